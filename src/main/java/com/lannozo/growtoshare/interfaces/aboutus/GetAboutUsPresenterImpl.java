/*
 * Fetches either the about-us or the contact-us text and hands it to the view as a string.
 * getAboutUsInfo picks the URL from the request id, 46 for about us and anything else for contact
 * us. The same id passes through the interactor, so onRequestCompletion can read the matching
 * response shape. About-us replies carry result as a string; contact-us replies carry result as an
 * object whose body field holds the text.
 */
package com.lannozo.growtoshare.interfaces.aboutus;

import android.util.Log;

import com.lannozo.growtoshare.async.AsyncInteractor;
import com.lannozo.growtoshare.async.OnRequestListener;
import com.lannozo.growtoshare.interfaces.BasePresenterImpl;
import com.lannozo.growtoshare.utils.AppConstants;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetAboutUsPresenterImpl extends BasePresenterImpl implements IGetAboutUsPresenter, OnRequestListener {
    IGetAboutUsView iGetAboutUsView;
    AsyncInteractor mAsyncInteractor;

    public GetAboutUsPresenterImpl(IGetAboutUsView iGetAboutUsView) {
        super(iGetAboutUsView);
        this.iGetAboutUsView = iGetAboutUsView;
        mAsyncInteractor = new AsyncInteractor();
    }

    @Override
    public void getAboutUsInfo(int pid) {
        // When the network check fails, no request is made and the view gets no callback.
        if (iGetAboutUsView.checkNetworkStatus()) {
            iGetAboutUsView.showProgress();
            // 46 requests "about us"; any other id requests "contact us"
            if (pid == 46) {
                mAsyncInteractor.validateCredentialsAsync(this, pid, AppConstants.URL.ABOUTUS.getUrl(), true);
            } else {
                mAsyncInteractor.validateCredentialsAsync(this, pid, AppConstants.URL.CONTACTUS.getUrl(), true);
            }
        }
    }

    @Override
    public void onRequestCompletion(int pid, JSONObject responseJson, JSONArray responseArray) {
        Log.d("response---->", "onRequestCompletion: " + responseJson);
        iGetAboutUsView.hideProgress();
        // A null response only hides progress and reports nothing.
        if (responseJson != null) {
            try {
                Boolean status = responseJson.getBoolean("status");
                if (status) {
                    // With pid 46, result is returned directly, and getString would stringify an
                    // object. With any other pid, result.body is read, and getJSONObject throws
                    // into the catch if result is not an object.
                    if (pid == 46)
                        iGetAboutUsView.onSuccess(pid, responseJson.getString("result"));
                    else
                        iGetAboutUsView.onSuccess(pid, responseJson.getJSONObject("result").getString("body"));
                } else {
                    iGetAboutUsView.onError(responseJson.getString("message"));
                }
            } catch (JSONException e) {
                iGetAboutUsView.onError(e.getMessage());
                e.printStackTrace();

            }
        }
    }

    @Override
    public void onRequestCompletionError(int pid, String error) {
        // Transport failures hide progress first, then pass the interactor's error text to the
        // view.
        iGetAboutUsView.hideProgress();
        iGetAboutUsView.onError(error);
    }
}
