/*
 * Presenter that adds or updates a user's saved location. Both public methods funnel into
 * sendLocation and differ only in request id, endpoint and whether a location id is sent. The JSON
 * body is posted asynchronously with this object as the listener. A true status in the reply
 * parses a LocationModel and calls onSuccess; otherwise onError gets the server message.
 */
package com.lannozo.growtoshare.interfaces.updatelocation;

import android.util.Log;

import com.lannozo.growtoshare.async.AsyncInteractor;
import com.lannozo.growtoshare.async.OnRequestListener;
import com.lannozo.growtoshare.interfaces.BasePresenterImpl;
import com.lannozo.growtoshare.models.location.LocationModel;
import com.lannozo.growtoshare.utils.AppConstants;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdateLocationPresenterImpl extends BasePresenterImpl implements IUpdateLocationPresenter, OnRequestListener {
    IUpdateLocationView iUpdateLocationView;
    AsyncInteractor mAsyncInteractor;

    public UpdateLocationPresenterImpl(IUpdateLocationView iUpdateLocationView) {
        super(iUpdateLocationView);
        this.iUpdateLocationView = iUpdateLocationView;
        mAsyncInteractor = new AsyncInteractor();
    }

    @Override
    public void addLocation(String uid, String latitude, String longitude, String type, String flatNo, String name) {
        // Adding has no id yet, so null is passed; JSONObject.put with a null value removes the
        // key, so the body carries no "id" at all.
        sendLocation(19, AppConstants.URL.ADDLOCATION.getUrl(), uid, null, latitude, longitude, type, flatNo, name);
    }

    @Override
    public void updateLocation(String uid, String locationId, String latitude, String longitude, String type, String flatNo, String name) {
        // Request id 27 lets onSuccess tell an update apart from an add (19), since both share the
        // same callbacks.
        sendLocation(27, AppConstants.URL.UPDATELOCATION.getUrl(), uid, locationId, latitude, longitude, type, flatNo, name);
    }

    private void sendLocation(int pid, String url, String uid, String locationId, String latitude, String longitude, String type, String flatNo, String name) {
        // Without network nothing is sent, no progress is shown and no callback fires.
        if (iUpdateLocationView.checkNetworkStatus()) {
            iUpdateLocationView.showProgress();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("uid", uid);
                jsonObject.put("id", locationId);
                jsonObject.put("latitude", latitude);
                jsonObject.put("longitude", longitude);
                jsonObject.put("type", type);
                jsonObject.put("flatno", flatNo);
                jsonObject.put("name", name);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mAsyncInteractor.validateCredentialsAsync(this, url, pid, jsonObject, true);
        }
    }

    @Override
    public void onRequestCompletion(int pid, JSONObject responseJson, JSONArray responseArray) {
        Log.d("response---->", "onRequestCompletion: " + responseJson.toString());
        iUpdateLocationView.hideProgress();
        try {
            if (responseJson.getBoolean("status")) {
                LocationModel locationModel = new Gson().fromJson(responseJson.toString(), LocationModel.class);
                // The message passed on is read from the parsed model rather than from the raw
                // JSON.
                iUpdateLocationView.onSuccess(pid, locationModel.getMessage(), locationModel);
            } else {
                iUpdateLocationView.onError(responseJson.getString("message"));
            }
        } catch (JSONException e) {
            iUpdateLocationView.onError(e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestCompletionError(int pid, String error) {
        iUpdateLocationView.hideProgress();
        iUpdateLocationView.onError(error);
    }
}
