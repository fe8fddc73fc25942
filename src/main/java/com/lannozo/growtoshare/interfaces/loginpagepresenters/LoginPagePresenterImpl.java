/*
 * Sends email/password or social-account login requests through AsyncInteractor. On a reply with a
 * non-empty result, it parses the reply into a LoginRegistrationUserProfileModel, notifies the
 * view and stores the session fields in Sharedpreferences. Password login uses pid 2 and the LOGIN
 * URL, and social login uses pid 4 and the SOCIALMEDIA URL; both replies share one completion
 * handler. The view must be a LoginActivity, because the constructor casts it to obtain the
 * preferences object.
 */
package com.lannozo.growtoshare.interfaces.loginpagepresenters;

import android.text.TextUtils;
import android.util.Log;

import com.lannozo.growtoshare.async.AsyncInteractor;
import com.lannozo.growtoshare.async.OnRequestListener;
import com.lannozo.growtoshare.interfaces.BasePresenterImpl;
import com.lannozo.growtoshare.models.loginRegistrationUserProfile.LoginRegistrationUserProfileModel;
import com.lannozo.growtoshare.utils.AppConstants;
import com.lannozo.growtoshare.utils.Sharedpreferences;
import com.lannozo.growtoshare.views.activities.LoginActivity;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginPagePresenterImpl extends BasePresenterImpl implements OnRequestListener, ILoginPagePresenter {
    LoginActivity mLoginActivity;
    ILoginPageView iLoginPageView;
    AsyncInteractor mAsyncInteractor;
    Sharedpreferences mSharedpreferences;

    public LoginPagePresenterImpl(ILoginPageView iLoginPageView) {
        super(iLoginPageView);
        this.iLoginPageView = iLoginPageView;
        // The cast throws ClassCastException for any other ILoginPageView implementation; the
        // activity is needed as the argument to getUserDataObj.
        mLoginActivity = (LoginActivity) iLoginPageView;
        mSharedpreferences = Sharedpreferences.getUserDataObj(mLoginActivity);
        mAsyncInteractor = new AsyncInteractor();
    }

    @Override
    public void onLogIn(String email, String password, String type,String fcmtoken) {

        // A null or empty email or password stops here with a toast, before the network is
        // checked.
        if (!TextUtils.isEmpty(email) && !TextUtils.isEmpty(password)) {
            if (iLoginPageView.checkNetworkStatus()) {
                iLoginPageView.showProgress();
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("email", email);
                    jsonObject.put("password", password);
                    jsonObject.put("token", fcmtoken);
                    jsonObject.put("type", type);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The last argument is false here and in social login, while the search and
                // leaderboard presenters pass true.
                mAsyncInteractor.validateCredentialsAsync(this, AppConstants.URL.LOGIN.getUrl(), 2, jsonObject, false);

            } else {
                iLoginPageView.showToastMessage("Please connect to network.");
            }
        } else {
            iLoginPageView.showToastMessage("Fields cannot remain empty.");
        }


    }

    @Override
    public void onSocilMediaLogIn(String mailId, String facebookORtwitterId, String provider, String fullname, String phoneNum, String imageUrl, String type, String fcmToken, JSONObject friendsList) {
        // Social login has no empty-field check, and a null value leaves its key out of the body,
        // since JSONObject.put removes a key given null.
        if (iLoginPageView.checkNetworkStatus()) {
            iLoginPageView.showProgress();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("email", mailId);
                jsonObject.put("oauth_uid", facebookORtwitterId);
                jsonObject.put("oauth_provider", provider);
                jsonObject.put("full_name", fullname);
                jsonObject.put("phoneno", phoneNum);
                jsonObject.put("image", imageUrl);
                jsonObject.put("type", type);
                jsonObject.put("token", fcmToken);
                // The friends list is nested as a whole JSON object under the friends key.
                jsonObject.put("friends", friendsList);
                System.out.println("jsondata-->         " + jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            mAsyncInteractor.validateCredentialsAsync(this, AppConstants.URL.SOCIALMEDIA.getUrl(), 4, jsonObject, false);

        } else {
            iLoginPageView.showToastMessage("Please connect to network.");
        }
    }

    @Override
    public void onRequestCompletion(int pid, JSONObject responseJson, JSONArray responseArray) {
        // responseJson is dereferenced here, so this handler requires a non-null reply.
        Log.d("response---->", "onRequestCompletion: " + responseJson.toString());
        iLoginPageView.hideProgress();
        // The social-media flag is set on any pid 4 reply before the result is checked, so it is
        // set even when the login result is empty.
        if (pid == 4) {
            mSharedpreferences.setLoggedInWithSocailMedia(true);
        }
        Gson gson = new Gson();
        try {
            // getString throws when result is missing, and that goes to onError. An empty string
            // counts as failure and only the server message is shown. Any other value, including a
            // nested object returned as text, counts as success.
            if(responseJson.getString("result").isEmpty()){
                iLoginPageView.showToastMessage(responseJson.getString("message"));
            }else {
                LoginRegistrationUserProfileModel loginRegistrationUserProfileModel = gson.fromJson(responseJson.toString(), LoginRegistrationUserProfileModel.class);
                // The view always gets pid 2 and a fixed message here, for both login routes, and
                // it is notified before the preference writes below.
                iLoginPageView.onSuccess(2, "You are logged In successfully.", loginRegistrationUserProfileModel);
                mSharedpreferences.setApikey(loginRegistrationUserProfileModel.getResult().getApiKey());
                // The uid is stored as text through String.valueOf, whatever type the model holds
                // it in.
                mSharedpreferences.setUid(String.valueOf(loginRegistrationUserProfileModel.getResult().getUid()));
                // This read and the image URL read below require the reply's result to contain an
                // image object.
                mSharedpreferences.setFileid(loginRegistrationUserProfileModel.getResult().getImage().getFid());
                mSharedpreferences.setUsername(loginRegistrationUserProfileModel.getResult().getFullname());
                mSharedpreferences.setPhonenum(loginRegistrationUserProfileModel.getResult().getPhoneno());
                mSharedpreferences.setEmail(loginRegistrationUserProfileModel.getResult().getEmail());
                mSharedpreferences.setUserimage(loginRegistrationUserProfileModel.getResult().getImage().getUrl());
                // The stored login status comes from the top-level status field, not from the
                // result object.
                mSharedpreferences.setLoginStatus(loginRegistrationUserProfileModel.getStatus());
            }
        } catch (JSONException e) {
            iLoginPageView.onError(e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestCompletionError(int pid, String error) {
        // The error is passed to the view before progress is hidden, the reverse of the order used
        // in the other presenters.
        iLoginPageView.onError(error);
        iLoginPageView.hideProgress();
    }
}
