/*
 * Presenter for the forgotten-password screen: onForgetPassword checks the email and the network,
 * then posts {"email": ...} to the FORGETPASSWORD URL with request id 5. It passes this object as
 * the listener to AsyncInteractor. The reply's "status" flag decides between onSuccess and
 * onError, and both completion paths hide the progress shown before the request.
 */
package com.lannozo.growtoshare.interfaces.forgetPassword;

import android.text.TextUtils;
import android.util.Log;

import com.lannozo.growtoshare.async.AsyncInteractor;
import com.lannozo.growtoshare.async.OnRequestListener;
import com.lannozo.growtoshare.interfaces.BasePresenterImpl;
import com.lannozo.growtoshare.utils.AppConstants;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ForgetpasswordPresenterImpl extends BasePresenterImpl implements IForgetpasswordPresenter, OnRequestListener {

    IForgetpasswordView iForgetpasswordView;
    AsyncInteractor mAsyncInteractor;

    public ForgetpasswordPresenterImpl(IForgetpasswordView iForgetpasswordView) {
        super(iForgetpasswordView);
        this.iForgetpasswordView = iForgetpasswordView;
        mAsyncInteractor = new AsyncInteractor();

    }

    @Override
    public void onForgetPassword(String email) {
        // TextUtils.isEmpty treats null and "" alike, so either one gives the toast and sends no
        // request. When offline, nothing is sent and nothing is shown.
        if (TextUtils.isEmpty(email)) {
            iForgetpasswordView.showToastMessage("Fields cannot remain empty.");
        } else if (iForgetpasswordView.checkNetworkStatus()) {
            iForgetpasswordView.showProgress();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("email", email);
                System.out.println("jsondata-->" + jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();

            }
            mAsyncInteractor.validateCredentialsAsync(this, AppConstants.URL.FORGETPASSWORD.getUrl(), 5, jsonObject, true);
        }


    }

    @Override
    public void onRequestCompletion(int pid, JSONObject responseJson, JSONArray responseArray) {

        // responseJson is dereferenced here before hideProgress, so this path expects a non-null
        // reply.
        Log.d("response---->", "onRequestCompletion: "+responseJson.toString());

        iForgetpasswordView.hideProgress();
        try {
            // A reply missing "status" or "message" throws JSONException, which is shown through
            // onError with the exception text.
            if (responseJson.getBoolean("status")) {
                // The id 5 is fixed here rather than taken from pid.
                iForgetpasswordView.onSuccess(5, responseJson.getString("message").toString());
            } else {
                iForgetpasswordView.onError(responseJson.getString("message"));
            }
        } catch (JSONException e) {
            iForgetpasswordView.onError(e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestCompletionError(int pid, String error) {
        iForgetpasswordView.hideProgress();
        // Transport errors hide progress and pass the error text through unchanged.
        iForgetpasswordView.onError(error);
    }
}
