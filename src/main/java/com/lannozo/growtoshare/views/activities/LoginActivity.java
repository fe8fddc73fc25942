/*
 * Runs the login screen: email and password login, a forgotten-password request, and Facebook
 * login through the Facebook SDK. Button taps go to two presenters built with this activity as
 * their view, and the presenters answer through the onSuccess, onError, progress and toast
 * callbacks below. A Facebook login comes back through onActivityResult to the CallbackManager,
 * then two chained Graph requests feed the presenter's social-media login. A successful login
 * first rewrites the stored addresses (home, work, others and the full list) from the reply,
 * geocoding home and work into text, and only then opens HomeActivity as a new task.
 */
package com.lannozo.growtoshare.views.activities;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.lannozo.growtoshare.R;
import com.lannozo.growtoshare.interfaces.forgetPassword.ForgetpasswordPresenterImpl;
import com.lannozo.growtoshare.interfaces.forgetPassword.IForgetpasswordPresenter;
import com.lannozo.growtoshare.interfaces.forgetPassword.IForgetpasswordView;
import com.lannozo.growtoshare.interfaces.loginpagepresenters.ILoginPagePresenter;
import com.lannozo.growtoshare.interfaces.loginpagepresenters.ILoginPageView;
import com.lannozo.growtoshare.interfaces.loginpagepresenters.LoginPagePresenterImpl;
import com.lannozo.growtoshare.models.loginRegistrationUserProfile.LocationDetails;
import com.lannozo.growtoshare.models.loginRegistrationUserProfile.LoginRegistrationUserProfileModel;
import com.lannozo.growtoshare.utils.NetworkStatus;
import com.lannozo.growtoshare.utils.Sharedpreferences;
import com.lannozo.growtoshare.utils.Utils;

import org.json.JSONObject;

import java.io.IOException;
import java.util.Arrays;
import java.util.Locale;

public class LoginActivity extends AppCompatActivity implements ILoginPageView, IForgetpasswordView {
    @BindView(R.id.login_email_et)
    EditText mEmailEditText;
    @BindView(R.id.login_password_et)
    EditText mPasswordEditText;

    /**
     * Both presenters keep this activity as their view, so their replies arrive on this object's
     * callbacks and may come after a network call.
     */
    private ILoginPagePresenter iLoginPagePresenter;
    private IForgetpasswordPresenter iForgetpasswordPresenter;
    private Sharedpreferences mSharedpreferences;
    private CallbackManager callbackManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDK is initialised before LoginManager is used further down in this method.
        FacebookSdk.sdkInitialize(getApplicationContext());
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        mSharedpreferences = Sharedpreferences.getUserDataObj(this);
        iLoginPagePresenter = new LoginPagePresenterImpl(this);
        iForgetpasswordPresenter = new ForgetpasswordPresenterImpl(this);
        // The callback registered here fires only when onActivityResult forwards the SDK's result
        // to this manager.
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                getFacebookProfile(loginResult.getAccessToken());
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
                // Errors are shown as a toast; a cancelled login does nothing and leaves the
                // screen as it was.
                showToastMessage(error.getMessage());
            }
        });
    }

    @OnClick({R.id.login_button, R.id.login_forgot_password_tv, R.id.login_facebook_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_button:
                // The device type is the literal "android", and the FCM token is the one currently
                // stored in preferences, so a refreshed token goes out with the next login.
                iLoginPagePresenter.onLogIn(mEmailEditText.getText().toString(), mPasswordEditText.getText().toString(), "android", mSharedpreferences.getFcmtoken());
                break;
            case R.id.login_forgot_password_tv:
                iForgetpasswordPresenter.onForgetPassword(mEmailEditText.getText().toString());
                break;
            case R.id.login_facebook_tv:
                // The SDK opens its own activity to sign in; its answer arrives later through
                // onActivityResult.
                LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email", "user_friends"));
                break;
        }
    }

    /**
     * Reads the Facebook profile, then the friends list, and logs in with both.
     */
    private void getFacebookProfile(final AccessToken accessToken) {
        // The friends request starts only inside this callback, so it runs after the profile has
        // arrived and can use the profile's id.
        GraphRequest meRequest = GraphRequest.newMeRequest(accessToken, new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(final JSONObject profile, GraphResponse response) {
                // A null profile means the profile request gave no JSON object, so no login is
                // attempted.
                if (profile == null) {
                    showToastMessage("Facebook login failed. Please try again.");
                    return;
                }
                new GraphRequest(accessToken, "/me/friends", null, HttpMethod.GET, new GraphRequest.Callback() {
                    @Override
                    public void onCompleted(GraphResponse friendsResponse) {
                        // When the friends request yields no JSON, an empty object is sent
                        // instead, so the presenter always receives a non-null friends value.
                        JSONObject friends = friendsResponse.getJSONObject() != null ? friendsResponse.getJSONObject() : new JSONObject();
                        String id = profile.optString("id");
                        iLoginPagePresenter.onSocilMediaLogIn(profile.optString("email"), id, "facebook", profile.optString("name"), "",
                                "https://graph.facebook.com/" + id + "/picture?type=large", "android", mSharedpreferences.getFcmtoken(), friends);
                    }
                }).executeAsync();
            }
        });
        // The fields parameter limits the profile reply to id, name and email, the three values
        // read above.
        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,name,email");
        meRequest.setParameters(parameters);
        meRequest.executeAsync();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding, the Facebook login result never reaches the callback registered
        // in onCreate.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSuccess(int pid, String message, LoginRegistrationUserProfileModel loginRegistrationUserProfileModel) {
        showToastMessage(message);
        // Addresses are stored before HomeActivity starts, so that screen reads this member's
        // addresses.
        setAddressToPrefrences(loginRegistrationUserProfileModel);
        Intent intent = new Intent(this, HomeActivity.class);
        // NEW_TASK with CLEAR_TASK empties the back stack, so Back from home does not return to
        // login.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Stores the member's saved addresses from the login answer, as ProfileActivity.setAddressToPrefrences does.
     */
    private void setAddressToPrefrences(LoginRegistrationUserProfileModel model) {
        // The static caches and the stored addresses are cleared even when the reply has no
        // locations, so a previous member's addresses never remain.
        Sharedpreferences.otherAddresses = null;
        Sharedpreferences.allSavedAddresses = null;
        mSharedpreferences.deleteAllSavedAddress();
        if (model.getResult().getLocationDetails() == null) {
            return;
        }
        // Every location goes into the full saved list, whatever its type; a type other than home
        // or office is also stored as an other address and skips geocoding.
        for (LocationDetails locationDetails : model.getResult().getLocationDetails()) {
            mSharedpreferences.setAllSavedAddresses(locationDetails);
            // Only the exact spellings "Home"/"home" and "Office"/"office" count; for example
            // "Farm" or "HOME" is stored as an other address.
            boolean home = locationDetails.getType().equals("Home") || locationDetails.getType().equals("home");
            if (!home && !locationDetails.getType().equals("Office") && !locationDetails.getType().equals("office")) {
                mSharedpreferences.setOtherAddresses(locationDetails);
                continue;
            }
            String fullAddress = fullAddress(locationDetails);
            // A home or office location whose position gives no address sets neither slot; with
            // several home entries, the last one that resolves wins.
            if (fullAddress != null && home) {
                mSharedpreferences.setHomeaddress(fullAddress);
                mSharedpreferences.setHomeaddressid(locationDetails.getId().toString());
            } else if (fullAddress != null) {
                mSharedpreferences.setWorkaddress(fullAddress);
                mSharedpreferences.setWorkaddressid(locationDetails.getId().toString());
            }
        }
    }

    /** The flat number and the geocoded address lines, or null when the position has no address. */
    private String fullAddress(LocationDetails locationDetails) {
        try {
            // Only one result is requested; an empty result list makes get(0) throw
            // IndexOutOfBoundsException, which is caught below and turned into null.
            Address address = new Geocoder(this, Locale.getDefault()).getFromLocation(locationDetails.getLatitude(), locationDetails.getLongitude(), 1).get(0);
            // A non-empty flat number becomes a prefix followed by ", ".
            StringBuilder fullAddress = new StringBuilder(TextUtils.isEmpty(locationDetails.getFlatno()) ? "" : locationDetails.getFlatno() + ", ");
            for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                // Lines are joined with ", " and the last one ends with "."; flat "12B" and the
                // single line "12.9716, 77.5946 Main Road, Bengaluru" give "12B, 12.9716, 77.5946
                // Main Road, Bengaluru.".
                fullAddress.append(address.getAddressLine(i)).append(i < address.getMaxAddressLineIndex() ? ", " : ".");
            }
            return fullAddress.toString();
        } catch (IOException | IndexOutOfBoundsException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onSuccess(int pid, String message) {
        // This two-argument success only shows the message and leaves the screen open.
        showToastMessage(message);
    }

    @Override
    public void onError(String error) {
        showToastMessage(error);
    }

    @Override
    public void showProgress() {
        Utils.showProgress(this);
    }

    @Override
    public void hideProgress() {
        Utils.stopProgress(this);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public boolean checkNetworkStatus() {
        // The presenters call this to check the network before they send a request.
        return NetworkStatus.checkNetworkStatus(this);
    }

    @Override
    public void showToastMessage(String message) {
        Utils.showToast(this, message);
    }

    @Override
    public void onException(String exceptionMsg) {

    }
}
