package com.lannozo.growtoshare.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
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
import com.lannozo.growtoshare.models.loginRegistrationUserProfile.LoginRegistrationUserProfileModel;
import com.lannozo.growtoshare.utils.NetworkStatus;
import com.lannozo.growtoshare.utils.Sharedpreferences;
import com.lannozo.growtoshare.utils.Utils;

import org.json.JSONObject;

import java.util.Arrays;

public class LoginActivity extends AppCompatActivity implements ILoginPageView, IForgetpasswordView {
    @BindView(R.id.login_email_et)
    EditText mEmailEditText;
    @BindView(R.id.login_password_et)
    EditText mPasswordEditText;

    private ILoginPagePresenter iLoginPagePresenter;
    private IForgetpasswordPresenter iForgetpasswordPresenter;
    private Sharedpreferences mSharedpreferences;
    private CallbackManager callbackManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FacebookSdk.sdkInitialize(getApplicationContext());
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        mSharedpreferences = Sharedpreferences.getUserDataObj(this);
        iLoginPagePresenter = new LoginPagePresenterImpl(this);
        iForgetpasswordPresenter = new ForgetpasswordPresenterImpl(this);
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
                showToastMessage(error.getMessage());
            }
        });
    }

    @OnClick({R.id.login_button, R.id.login_forgot_password_tv, R.id.login_facebook_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_button:
                iLoginPagePresenter.onLogIn(mEmailEditText.getText().toString(), mPasswordEditText.getText().toString(), "android", mSharedpreferences.getFcmtoken());
                break;
            case R.id.login_forgot_password_tv:
                iForgetpasswordPresenter.onForgetPassword(mEmailEditText.getText().toString());
                break;
            case R.id.login_facebook_tv:
                LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email", "user_friends"));
                break;
        }
    }

    /**
     * Reads the Facebook profile, then the friends list, and logs in with both.
     */
    private void getFacebookProfile(final AccessToken accessToken) {
        GraphRequest meRequest = GraphRequest.newMeRequest(accessToken, new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(final JSONObject profile, GraphResponse response) {
                if (profile == null) {
                    showToastMessage("Facebook login failed. Please try again.");
                    return;
                }
                new GraphRequest(accessToken, "/me/friends", null, HttpMethod.GET, new GraphRequest.Callback() {
                    @Override
                    public void onCompleted(GraphResponse friendsResponse) {
                        JSONObject friends = friendsResponse.getJSONObject() != null ? friendsResponse.getJSONObject() : new JSONObject();
                        String id = profile.optString("id");
                        iLoginPagePresenter.onSocilMediaLogIn(profile.optString("email"), id, "facebook", profile.optString("name"), "",
                                "https://graph.facebook.com/" + id + "/picture?type=large", "android", mSharedpreferences.getFcmtoken(), friends);
                    }
                }).executeAsync();
            }
        });
        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,name,email");
        meRequest.setParameters(parameters);
        meRequest.executeAsync();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSuccess(int i, String message, LoginRegistrationUserProfileModel loginRegistrationUserProfileModel) {
        showToastMessage(message);
        Intent intent = new Intent(this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onSuccess(int pid, String message) {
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
