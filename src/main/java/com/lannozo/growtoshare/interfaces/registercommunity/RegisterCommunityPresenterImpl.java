/*
 * Validates and submits the community registration form, then reports the reply to the view.
 * onSubmitForm checks the fields and network, shows progress and sends a JSON body with this
 * presenter as the listener. onRequestCompletion and onRequestCompletionError both hide that
 * progress and pass a message to the view's onSuccess or onError.
 */
package com.lannozo.growtoshare.interfaces.registercommunity;

import android.text.TextUtils;
import android.util.Log;

import com.lannozo.growtoshare.async.AsyncInteractor;
import com.lannozo.growtoshare.async.OnRequestListener;
import com.lannozo.growtoshare.interfaces.BasePresenterImpl;
import com.lannozo.growtoshare.utils.AppConstants;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RegisterCommunityPresenterImpl extends BasePresenterImpl implements IRegisterCommunityPresenter, OnRequestListener {

    IRegisterCommunityView iRegisterCommunityView;
    AsyncInteractor mAsyncInteractor;

    public RegisterCommunityPresenterImpl(IRegisterCommunityView baseView) {
        super(baseView);
        this.iRegisterCommunityView = baseView;
        mAsyncInteractor = new AsyncInteractor();
    }

    @Override
    public void onSubmitForm(String uid, String communityName, String communityAddress, String pointofContact, String contactDetails, String name, String email, String phoneNum, String comment) {
        // Every field except uid must be non-empty; TextUtils.isEmpty treats null and "" alike, so
        // a single blank field, such as an empty email, skips the request and shows a toast
        // instead.
        if (!TextUtils.isEmpty(communityName) && !TextUtils.isEmpty(communityAddress) && !TextUtils.isEmpty(pointofContact) && !TextUtils.isEmpty(contactDetails) && !TextUtils.isEmpty(name) && !TextUtils.isEmpty(email) && !TextUtils.isEmpty(phoneNum) && !TextUtils.isEmpty(comment)) {
            if (iRegisterCommunityView.checkNetworkStatus()) {
                iRegisterCommunityView.showProgress();
                // Body keys differ from the parameter names: pointofContact becomes con_point,
                // contactDetails con_details, phoneNum phoneno and comment comments.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("uid", uid);
                    jsonObject.put("com_name", communityName);
                    jsonObject.put("address", communityAddress);
                    jsonObject.put("con_details", contactDetails);
                    jsonObject.put("con_point", pointofContact);
                    jsonObject.put("name", name);
                    jsonObject.put("phoneno", phoneNum);
                    jsonObject.put("email", email);
                    jsonObject.put("comments", comment);
                    System.out.println("jsondata-->" + jsonObject.toString());

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mAsyncInteractor.validateCredentialsAsync(this,AppConstants.URL.REGISTERCOMMUNITY.getUrl(), 49, jsonObject, true);

            }
        } else {
            iRegisterCommunityView.showToastMessage("Fields cannot remain empty.");
        }
    }

    @Override
    public void onRequestCompletion(int pid, JSONObject responseJson, JSONArray responseArray) {
        Log.d("response---->", "onRequestCompletion: " + responseJson);
        iRegisterCommunityView.hideProgress();
        // A null response only hides the progress; the view gets neither onSuccess nor onError.
        if (responseJson != null) {
            try {
                // The "status" flag picks the callback, and both branches forward the response's
                // "message"; a missing status or message key lands in the catch and reports the
                // exception text.
                Boolean status = responseJson.getBoolean("status");
                if (status) {
                    iRegisterCommunityView.onSuccess(responseJson.getString("message"));
                }else{
                    iRegisterCommunityView.onError(responseJson.getString("message"));

                }
            } catch (JSONException e) {
                iRegisterCommunityView.onError(e.getMessage());
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRequestCompletionError(int pid, String error) {
        iRegisterCommunityView.hideProgress();
        iRegisterCommunityView.onError(error);

    }
}
