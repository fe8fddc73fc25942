/*
 * Loads a user's vegetable list and reports the parsed result to the vegetable-list view.
 * getVeggiList sends a request for uid with this presenter as its listener. The completion
 * callbacks hide the progress indicator and then choose between onSuccess and onError.
 */
package com.lannozo.growtoshare.interfaces.getgrowveggilist;

import android.util.Log;

import com.lannozo.growtoshare.async.AsyncInteractor;
import com.lannozo.growtoshare.async.OnRequestListener;
import com.lannozo.growtoshare.interfaces.BasePresenterImpl;
import com.lannozo.growtoshare.models.veggilistmodel.VeggiListModel;
import com.lannozo.growtoshare.utils.AppConstants;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetVeggiListPresenterImpl extends BasePresenterImpl implements IGetVeggiListPresenter, OnRequestListener {

   IGetVeggiListView iGetVeggiListView;
    AsyncInteractor asyncInteractor;

    public GetVeggiListPresenterImpl(IGetVeggiListView iGetVeggiListView) {
        super(iGetVeggiListView);
        this.iGetVeggiListView = iGetVeggiListView;
        asyncInteractor = new AsyncInteractor();
    }

    @Override
    public void getVeggiList(String uid) {
        if (iGetVeggiListView.checkNetworkStatus()) {
            iGetVeggiListView.showProgress();
            // The uid is appended to the URL as-is, and 34 comes back as pid, which is passed on
            // to onSuccess.
            asyncInteractor.validateCredentialsAsync(this, 34, AppConstants.URL.GETVEGGILIST.getUrl()+uid, true);
        }
    }

    @Override
    public void onRequestCompletion(int pid, JSONObject responseJson, JSONArray responseArray) {
        Log.d("response--->>>", "onRequestCompletion: " + responseJson.toString());
        iGetVeggiListView.hideProgress();
        try {
            // A missing result key throws JSONException, which goes to onError with the exception
            // text. Non-string values are coerced to text, so an empty JSON array becomes "[]" and
            // takes the success path.
            String result = responseJson.getString("result");
            // Only an empty string counts as a failure here, and in that case the server's message
            // is shown instead of the list.
            if (result.isEmpty()) {
                iGetVeggiListView.onError(responseJson.getString("message"));
            } else {
                Gson gson = new Gson();
                VeggiListModel veggiListModel = gson.fromJson(responseJson.toString(), VeggiListModel.class);
                // The message passed to the view comes from the Gson-mapped model rather than
                // being read from the JSON directly.
                iGetVeggiListView.onSuccess(pid,veggiListModel.getMessage(),veggiListModel);
            }
        } catch (JSONException e) {
            iGetVeggiListView.onError(e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestCompletionError(int pid, String message) {
        iGetVeggiListView.hideProgress();
        iGetVeggiListView.onError(message);
    }
}
