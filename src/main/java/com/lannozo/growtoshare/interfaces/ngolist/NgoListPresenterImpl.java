/*
 * Loads the NGO list and hands it to the view. getNgoList checks the network, shows progress and
 * starts the request with this presenter as the listener. The two completion callbacks each hide
 * that progress first, then report either a parsed NgoList or an error.
 */
package com.lannozo.growtoshare.interfaces.ngolist;

import android.util.Log;

import com.lannozo.growtoshare.async.AsyncInteractor;
import com.lannozo.growtoshare.async.OnRequestListener;
import com.lannozo.growtoshare.interfaces.BasePresenterImpl;
import com.lannozo.growtoshare.models.ngolist.NgoList;
import com.lannozo.growtoshare.utils.AppConstants;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NgoListPresenterImpl extends BasePresenterImpl implements INgoListPresenter, OnRequestListener {
    INgoListView iNgoListView;
    AsyncInteractor asyncInteractor;

    public NgoListPresenterImpl(INgoListView baseView) {
        super(baseView);
        iNgoListView = baseView;
        asyncInteractor = new AsyncInteractor();
    }

    @Override
    public void getNgoList() {
        // Without a network connection nothing is started and no progress is shown.
        if (iNgoListView.checkNetworkStatus()) {
            iNgoListView.showProgress();
            asyncInteractor.validateCredentialsAsync(this, 12, AppConstants.URL.NGO.getUrl(),true);
        }
    }

    @Override
    public void onRequestCompletion(int pid, JSONObject responseJson, JSONArray responseArray) {
        Log.d("response--->>>", "onRequestCompletion: " + responseJson.toString());
        iNgoListView.hideProgress();
        try {
            // An empty "result" string counts as failure and its "message" goes to the view; any
            // other value is success. A missing key throws JSONException, handled below.
            if (responseJson.getString("result").isEmpty()) {
                iNgoListView.onError(responseJson.getString("message"));
            } else {
                Gson gson = new Gson();
                // Gson maps the whole response object, not only the result field, into NgoList.
                NgoList ngoListModel = gson.fromJson(responseJson.toString(), NgoList.class);
                iNgoListView.onSuccess(pid, ngoListModel.getMessage(), ngoListModel);
            }
        } catch (JSONException e) {
            iNgoListView.onError(e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestCompletionError(int pid, String error) {
        iNgoListView.hideProgress();
        iNgoListView.onError(error);
    }
}
