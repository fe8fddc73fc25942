/*
 * Fetches one user's message list from the server and reports the outcome to its view. getMessage
 * checks connectivity, shows progress and starts a request tagged 23, with the uid appended to the
 * list URL. The interactor then calls back onRequestCompletion or onRequestCompletionError on this
 * same object. When status is true, Gson maps the response into a MessageListModel. Otherwise the
 * server message or the parse error goes to the view's error callback.
 */
package com.lannozo.growtoshare.interfaces.GetMessageList;

import android.util.Log;

import com.lannozo.growtoshare.async.AsyncInteractor;
import com.lannozo.growtoshare.async.OnRequestListener;
import com.lannozo.growtoshare.interfaces.BasePresenterImpl;
import com.lannozo.growtoshare.models.messagelist.MessageListModel;
import com.lannozo.growtoshare.utils.AppConstants;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetMessagesListPresenterImpl extends BasePresenterImpl implements IGetMessagesListPresenter, OnRequestListener {
    IGetMessagesListView iGetMessagesListView;
    AsyncInteractor mAsyncInteractor;

    public GetMessagesListPresenterImpl(IGetMessagesListView iGetMessagesListView) {
        super(iGetMessagesListView);
        this.iGetMessagesListView = iGetMessagesListView;
        mAsyncInteractor = new AsyncInteractor();
    }

    @Override
    public void getMessage(String uid) {
        // When the view reports no network, nothing is sent, progress is never shown and this
        // method makes no callback.
        if (iGetMessagesListView.checkNetworkStatus()) {
            iGetMessagesListView.showProgress();
            // 23 is the request id of the message list call
            mAsyncInteractor.validateCredentialsAsync(this, 23, AppConstants.URL.GETMESSAGESLIST.getUrl()+ uid, true);
        }
    }
    @Override
    public void onRequestCompletion(int pid, JSONObject responseJson, JSONArray responseArray) {
        Log.d("response---->", "onRequestCompletion: "+responseJson);
        iGetMessagesListView.hideProgress();
        // A null response only hides progress; neither success nor error reaches the view.
        if (responseJson != null) {
            try {
                // getBoolean throws JSONException when status is missing or cannot be read as a
                // boolean, which sends control to the catch below.
                Boolean status = responseJson.getBoolean("status");
                if (status) {
                    Gson gson = new Gson();
                    // The whole response JSON, not just a nested field, is handed to Gson for
                    // mapping.
                    MessageListModel messageListModel = gson.fromJson(responseJson.toString(), MessageListModel.class);
                    iGetMessagesListView.onSuccessofGetMessageList(pid, responseJson.getString("message"),messageListModel);
                } else {
                    iGetMessagesListView.onErrorofGetMessageList(responseJson.getString("message"));
                }
            } catch (JSONException e) {
                iGetMessagesListView.onErrorofGetMessageList(e.getMessage());
                e.printStackTrace();

            }
        }
    }

    @Override
    public void onRequestCompletionError(int pid, String error) {
        // Transport failures pass the interactor's error text straight to the view.
        iGetMessagesListView.onErrorofGetMessageList(error);
        iGetMessagesListView.hideProgress();
    }

}
