/*
 * Requests one page of notifications for a user and delivers either the parsed NotificationModel
 * or an error message to the view. getNotification checks network status, builds a body with uid
 * and pageno, and sends it under request id 48. onRequestCompletion handles any returned id the
 * same way.
 */
package com.lannozo.growtoshare.interfaces.getnotification;

import android.util.Log;

import com.lannozo.growtoshare.async.AsyncInteractor;
import com.lannozo.growtoshare.async.OnRequestListener;
import com.lannozo.growtoshare.interfaces.BasePresenterImpl;
import com.lannozo.growtoshare.models.notification.NotificationModel;
import com.lannozo.growtoshare.utils.AppConstants;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetNotificationPresenterImpl extends BasePresenterImpl implements IGetNotificationPresenter,OnRequestListener
{
    IGetNotificationView iGetNotificationView;
    AsyncInteractor mAsyncInteractor;

    public GetNotificationPresenterImpl(IGetNotificationView iGetNotificationView) {
        super(iGetNotificationView);
        this.iGetNotificationView = iGetNotificationView;
        mAsyncInteractor = new AsyncInteractor();
    }

    @Override
    public void getNotification(String uid,int pageNo) {

        if (iGetNotificationView.checkNetworkStatus())
        {
            // Only the first page (pageNo 0) shows the progress indicator, so loading later pages
            // does not block the screen; completion hides progress for every page regardless.
            if (pageNo==0){
                iGetNotificationView.showProgress();
            }
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("uid", uid);
                jsonObject.put("pageno", pageNo);
                System.out.println("jsondata-->"+jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Id 48 is not checked on completion, since this presenter issues only this one
            // request.
            mAsyncInteractor.validateCredentialsAsync(this, AppConstants.URL.GETNOTIFICATION.getUrl(),
                    48, jsonObject,
                    true);
        }


    }


    @Override
    public void onRequestCompletion(int pid, JSONObject responseJson, JSONArray responseArray) {
        Log.d("response---->", "onRequestCompletion: " + responseJson);
        // Progress is hidden before the null check, so a null body ends loading without any
        // onSuccess or onError.
        iGetNotificationView.hideProgress();
        if (responseJson != null) {
            try {
                // A missing or non-boolean status throws JSONException and is reported through
                // onError with the exception text.
                Boolean status = responseJson.getBoolean("status");
                if (status) {

                    Log.d("response---->", "onRequestCompletion: " + responseJson.toString());
                    Gson gson = new Gson();
                    NotificationModel notificationModel= gson.fromJson(responseJson.toString(), NotificationModel.class);
                    iGetNotificationView.onSuccess(notificationModel.getMessage(),notificationModel);
                } else {
                    iGetNotificationView.onError(responseJson.getString("message"));



                }
            } catch (JSONException e) {
                iGetNotificationView.onError(e.getMessage());

                e.printStackTrace();
            }

        }


    }

    @Override
    public void onRequestCompletionError(int pid, String error) {
        // Transport failures hide progress and pass the interactor's error text straight to
        // onError.
        iGetNotificationView.hideProgress();
        iGetNotificationView.onError(error);
    }
}
