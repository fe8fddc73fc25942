/*
 * Presenter that fetches the service list. getServiceList checks the network through the view,
 * shows progress and starts an asynchronous request with request id 11, with this object as the
 * listener. Either callback hides progress first. A true status then becomes a Gson-parsed
 * ServiceList passed to onSuccess, and anything else goes to onError.
 */
package com.lannozo.growtoshare.interfaces.servicelist;

import android.util.Log;

import com.lannozo.growtoshare.async.AsyncInteractor;
import com.lannozo.growtoshare.async.OnRequestListener;
import com.lannozo.growtoshare.interfaces.BasePresenterImpl;
import com.lannozo.growtoshare.models.servicelist.ServiceList;
import com.lannozo.growtoshare.utils.AppConstants;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServiceListPresenterImpl extends BasePresenterImpl implements IServiceListPresenter, OnRequestListener {
    IServiceListView iServiceListView;
    AsyncInteractor asyncInteractor;

    public ServiceListPresenterImpl(IServiceListView baseView) {
        super(baseView);
        iServiceListView = baseView;
        asyncInteractor = new AsyncInteractor();
    }

    @Override
    public void getServiceList() {
        // With no network the call returns silently: no progress is shown and this class makes no
        // callback.
        if (iServiceListView.checkNetworkStatus()) {
            iServiceListView.showProgress();
            asyncInteractor.validateCredentialsAsync(this, 11, AppConstants.URL.SERVICELIST.getUrl(), true);
        }
    }

    @Override
    public void onRequestCompletion(int pid, JSONObject responseJson, JSONArray responseArray) {
        Log.d("response--->>>", "onRequestCompletion: " + responseJson.toString());
        iServiceListView.hideProgress();
        try {
            // A missing status or message key throws JSONException, which is reported through
            // onError with the exception text.
            if (responseJson.getBoolean("status")) {
                // The whole response object is parsed, not only one field of it.
                ServiceList serviceList = new Gson().fromJson(responseJson.toString(), ServiceList.class);
                iServiceListView.onSuccess(pid, responseJson.getString("message"), serviceList);
            } else {
                iServiceListView.onError(responseJson.getString("message"));
            }
        } catch (JSONException e) {
            iServiceListView.onError(e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestCompletionError(int pid, String error) {
        iServiceListView.hideProgress();
        iServiceListView.onError(error);
    }
}
