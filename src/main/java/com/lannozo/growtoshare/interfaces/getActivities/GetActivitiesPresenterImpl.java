/*
 * Fetches a list of activities and passes it to a view, parsed into a MyActivitiesList.
 * getActivityList queues request 51 on an AsyncInteractor with no body. The reply arrives in
 * onRequestCompletion or onRequestCompletionError, and both hide progress before calling the view.
 */
package com.lannozo.growtoshare.interfaces.getActivities;

import android.util.Log;

import com.lannozo.growtoshare.async.AsyncInteractor;
import com.lannozo.growtoshare.async.OnRequestListener;
import com.lannozo.growtoshare.interfaces.BasePresenterImpl;
import com.lannozo.growtoshare.models.myActivitiesList.MyActivitiesList;
import com.lannozo.growtoshare.utils.AppConstants;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetActivitiesPresenterImpl extends BasePresenterImpl implements IGetActivitiesPresenter, OnRequestListener {
    IGetActivitiesView iGetActivitiesView;
    AsyncInteractor mAsyncInteractor;

    public GetActivitiesPresenterImpl(IGetActivitiesView iGetActivitiesView) {
        super(iGetActivitiesView);
        this.iGetActivitiesView = iGetActivitiesView;
        mAsyncInteractor = new AsyncInteractor();
    }

    @Override
    public void getActivityList() {
        if (iGetActivitiesView.checkNetworkStatus()) {
            iGetActivitiesView.showProgress();
            // Uses the overload that takes the request ID before the URL and no JSON body.
            mAsyncInteractor.validateCredentialsAsync(this, 51, AppConstants.URL.GETACTIVITIES.getUrl(),true);
        }
    }

    @Override
    public void onRequestCompletion(int requestID, JSONObject responseJson, JSONArray responseArray) {
        Log.d("response---->", "onRequestCompletion: " + responseJson);
        // The request ID is not checked, so every completion delivered to this listener is treated
        // as the activity list.
        iGetActivitiesView.hideProgress();
        // A null response hides progress but calls neither onSuccess nor onError.
        if (responseJson != null) {
            try{
                Boolean status = responseJson.getBoolean("status");
                if (status) {

                    Gson gson = new Gson();
                    MyActivitiesList myActivitiesList = gson.fromJson(responseJson.toString(),MyActivitiesList.class);
                    iGetActivitiesView.onSuccess(responseJson.getString("message"),myActivitiesList);
                } else {
                    iGetActivitiesView.onError(responseJson.getString("message"));
                }
            }catch (JSONException e){
                // A missing status or message field reaches the view as the JSON exception's own
                // text.
                iGetActivitiesView.onError(e.getMessage());
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRequestCompletionError(int requestID, String error) {
        iGetActivitiesView.hideProgress();
        iGetActivitiesView.onError(error);
    }
}
