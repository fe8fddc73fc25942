/*
 * Presenter for three screens (profile display, profile editing and password change): it checks
 * input and network, builds each request, sends it through AsyncInteractor with a numeric request
 * id, and onRequestCompletion routes the reply to a handler by that same id. Ids 3 (profile
 * fetch), 15 (profile update) and 16 (password change) are fixed here, while image upload sends
 * the caller's pid and only 18 has a result handler. The constructor used decides which view
 * fields are set: onUserProfile, onProfileUpdate and onImageUpload need the view-based
 * constructor, and onPasswordChange needs the change-password one. Successful profile fetches and
 * image uploads also store the returned user data in Sharedpreferences.
 */
package com.lannozo.growtoshare.interfaces.userprofile;

import android.text.TextUtils;
import android.util.Log;

import com.lannozo.growtoshare.async.AsyncInteractor;
import com.lannozo.growtoshare.async.OnRequestListener;
import com.lannozo.growtoshare.interfaces.BasePresenterImpl;
import com.lannozo.growtoshare.models.loginRegistrationUserProfile.LoginRegistrationUserProfileModel;
import com.lannozo.growtoshare.utils.AppConstants;
import com.lannozo.growtoshare.utils.Sharedpreferences;
import com.lannozo.growtoshare.views.activities.ChangePasswordActivity;
import com.lannozo.growtoshare.views.activities.EditProfileActivity;
import com.lannozo.growtoshare.views.activities.ProfileActivity;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserProfilePresenterImpl extends BasePresenterImpl implements IUserProfilePresenter, OnRequestListener {

    /**
     * One interactor per presenter, created in either constructor; every request passes this
     * presenter as its listener.
     */
    AsyncInteractor mAsyncInteractor;
    IUserProfileView iUserProfileView;
    Sharedpreferences mSharedpreferences;
    /**
     * Only one of mProfileActivity and mEditProfileActivity is set, chosen by the constructor's
     * pid.
     */
    ProfileActivity mProfileActivity;
    /**
     * Set only by the change-password constructor; stays null in presenters built for the profile
     * screens.
     */
    IChangePasswordView mIChangePasswordView;
    ChangePasswordActivity mChangePasswordActivity;
    EditProfileActivity mEditProfileActivity;


    /**
     * pid 15 means the view must be an EditProfileActivity, and any other pid casts it to
     * ProfileActivity, so a view of the wrong class throws ClassCastException here. Both branches
     * store the view and take Sharedpreferences from that activity.
     */
    public UserProfilePresenterImpl(int pid,IUserProfileView iUserProfileView) {
        super(iUserProfileView);
        if (pid==15)  {
            this.iUserProfileView = iUserProfileView;
            mAsyncInteractor = new AsyncInteractor();
            mEditProfileActivity= (EditProfileActivity) iUserProfileView;
            mSharedpreferences = Sharedpreferences.getUserDataObj(mEditProfileActivity);
        }
        else {
            this.iUserProfileView = iUserProfileView;
            mAsyncInteractor = new AsyncInteractor();
            mProfileActivity = (ProfileActivity) iUserProfileView;
            mSharedpreferences = Sharedpreferences.getUserDataObj(mProfileActivity);
        }

    }

    /**
     * Leaves iUserProfileView null, so the view must be a ChangePasswordActivity and only the
     * password flow and its callbacks may be used.
     */
    public UserProfilePresenterImpl(IChangePasswordView iChangePasswordView) {
        super(iChangePasswordView);
        this.mIChangePasswordView = iChangePasswordView;
        mAsyncInteractor = new AsyncInteractor();
        mChangePasswordActivity = (ChangePasswordActivity) iChangePasswordView;
        mSharedpreferences = Sharedpreferences.getUserDataObj(mChangePasswordActivity);
    }

    @Override
    public void onUserProfile(String uid){
        // When offline the presenter sends nothing and shows no progress.
        if (iUserProfileView.checkNetworkStatus()) {

            iUserProfileView.showProgress();
            // This overload takes the id before the URL, and the uid is appended straight to the
            // URL; id 3 selects the Gson parsing branch in onRequestCompletion.
            mAsyncInteractor.validateCredentialsAsync(this, 3,
                    AppConstants.URL.USERPROFILE.getUrl()+uid, false);

        }
    }

    @Override
    public void onProfileUpdate(int pid, String uid, String name, String email, String phno,String fid, String deviceid, String address,String about) {

        // Phone, fid and device id are not checked; Android's JSONObject.put drops a key whose
        // value is null, so those fields can be missing from the body.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(email) || TextUtils.isEmpty(address) || TextUtils.isEmpty(about)) {
            iUserProfileView.showToastMessage("Fields cannot remain empty.");
        } else {

            if (iUserProfileView.checkNetworkStatus()) {

                iUserProfileView.showProgress();

                JSONObject jsonObject = new JSONObject();
                // If put throws, the trace is printed and the partly built object is still sent.
                try {

                    jsonObject.put("uid", uid);
                    jsonObject.put("name", name);
                    jsonObject.put("email", email);
                    jsonObject.put("phone", phno);
                    jsonObject.put("fid",fid );
                    jsonObject.put("device_id", deviceid);
                    jsonObject.put("aboutme", about);
                    jsonObject.put("address", address);
                    System.out.println("jsondata-->"+jsonObject.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }



                // The id is fixed at 15 whatever pid the caller passed, so the reply always
                // reaches the profile-update branch.
                mAsyncInteractor.validateCredentialsAsync(this, AppConstants.URL.UPDATEPROFILE.getUrl(), 15, jsonObject, true);

            }
        }
    }

    @Override
    public void onPasswordChange(int pid, String uid, String name, String email, String address, String about, String oldpassword, String newpassword) {

        // Only the two passwords are required and sent; name, email, address and about are
        // accepted but not used.
        if (TextUtils.isEmpty(oldpassword) || TextUtils.isEmpty(newpassword)) {
            mIChangePasswordView.showToastMessage("Fields cannot remain empty.");
        } else {

            if (mIChangePasswordView.checkNetworkStatus()) {

                mIChangePasswordView.showProgress();

                JSONObject jsonObject = new JSONObject();
                try {

                    jsonObject.put("uid", uid);
                    jsonObject.put("oldpassword", oldpassword);
                    jsonObject.put("newpassword", newpassword);
                } catch (JSONException e) {
                    e.printStackTrace();
                }


                // Id 16 routes the reply to the change-password branch, which uses
                // mIChangePasswordView.
                mAsyncInteractor.validateCredentialsAsync(this, AppConstants.URL.CHANGEPASSWORD.getUrl(), 16, jsonObject, true);

            }
        }

    }

    @Override
    public void onImageUpload(int pid, String uid, String filename, String type, String base64) {
        // No field checks here, unlike the update and password flows.
        if (iUserProfileView.checkNetworkStatus()) {

            iUserProfileView.showProgress();

            JSONObject jsonObject = new JSONObject();
            try {

                jsonObject.put("uid", uid);
                jsonObject.put("filename",filename );
                jsonObject.put("type", type );
                jsonObject.put("base64", base64 );
                System.out.println("jsondata-->"+jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }



            // The caller's pid is passed through, and only 18 has a handler, so any other id gets
            // no result callback, just the log line.
            mAsyncInteractor.validateCredentialsAsync(this, AppConstants.URL.IMAGEUPLOAD.getUrl(), pid, jsonObject, true);

        }
    }

    @Override
    public void onRequestCompletion(int pid, JSONObject response, JSONArray responseData) {
        // Calling toString dereferences response, so a null response throws before any branch
        // runs.
        Log.d("response---->", "onRequestCompletion: " + response.toString());
        if (pid == 16) {
            mIChangePasswordView.hideProgress();
            try {
                // Only the exact string "false" counts as failure. A missing status makes
                // getString throw, and the catch shows that message.
                if (response.getString("status").equals("false")) {
                    mIChangePasswordView.showToastMessage((response.getString("message")));

                } else {
                    mIChangePasswordView.showToastMessage((response.getString("message")));
                    mIChangePasswordView.onChangePasswordSuccess(pid, response.getString("message"));
                }
            } catch (JSONException e) {
                mIChangePasswordView.showToastMessage(e.getMessage());
                e.printStackTrace();
            }

        } else if (pid == 3) {
            iUserProfileView.hideProgress();
            try {
                if (response.getString("status").equals("false")) {
                    iUserProfileView.showToastMessage((response.getString("message")));

                } else {

                    Gson gson = new Gson();
                    LoginRegistrationUserProfileModel loginRegisterModel = gson.fromJson(response.toString(), LoginRegistrationUserProfileModel.class);
                    // The view is told before Sharedpreferences is updated, so preference reads
                    // inside onSuccess still see the old values.
                    iUserProfileView.onSuccess(3, loginRegisterModel.getMessage(), loginRegisterModel);


                    // Caches the API key, image URL, full name, phone and email from the parsed
                    // result for later screens.
                    mSharedpreferences.setApikey(loginRegisterModel.getResult().getApiKey());
                    mSharedpreferences.setUserimage(loginRegisterModel.getResult().getImage().getUrl());
                    mSharedpreferences.setUsername(loginRegisterModel.getResult().getFullname());
                    mSharedpreferences.setPhonenum(loginRegisterModel.getResult().getPhoneno());
                    mSharedpreferences.setEmail(loginRegisterModel.getResult().getEmail());
                }
            } catch (JSONException e) {
                iUserProfileView.onError(e.getMessage());

                e.printStackTrace();
            }

        } else if(pid==15){

            iUserProfileView.hideProgress();
            try {
                // The server message is shown on both success and failure, and success also calls
                // onUpdateProfileSuccess.
                iUserProfileView.showToastMessage((response.getString("message")));
                if (!response.getString("status").equals("false")) {
                    iUserProfileView.onUpdateProfileSuccess(response.getString("message"));
                }
            } catch (JSONException e) {
                iUserProfileView.onError(e.getMessage());
                e.printStackTrace();
            }

        }
        else if (pid==18) {
            iUserProfileView.hideProgress();
            try {
                if (response.getString("status").equals("false")) {
                    iUserProfileView.showToastMessage((response.getString("message")));
                } else {

                    // fid arrives as a string and is parsed to an int, for example "42" is stored
                    // as 42, and the returned url replaces the cached user image.
                    JSONObject jObject = new JSONObject(response.toString());
                    JSONObject result= jObject.getJSONObject("result");
                    mSharedpreferences.setFileid(Integer.parseInt(result.getString("fid")));
                    System.out.println("fffffffff       "+result.getString("url"));
                    mSharedpreferences.setUserimage(result.getString("url"));
                    // No model comes with an upload result, so the view gets null for it.
                    iUserProfileView.onSuccess(pid, response.getString("message"),null);
                }
            } catch (JSONException e) {
                iUserProfileView.onError(e.getMessage());
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRequestCompletionError(int pid, String errorMsg) {
        // The change-password constructor leaves iUserProfileView unset
        if (iUserProfileView != null) {
            // Profile screens report errors through onError, and the password screen shows them as
            // a toast.
            iUserProfileView.hideProgress();
            iUserProfileView.onError(errorMsg);
        } else if (mIChangePasswordView != null) {
            mIChangePasswordView.hideProgress();
            mIChangePasswordView.showToastMessage(errorMsg);
        }
    }

}
