/*
 * Loads a user's favourites list and hands it to an IGetFavouriteListView. getFavouriteList checks
 * the network, shows progress and starts a request tagged 45. The interactor answers through
 * onRequestCompletion or onRequestCompletionError, and both hide progress before telling the view
 * the outcome.
 */
package com.lannozo.growtoshare.interfaces.getfavourits;

import android.util.Log;

import com.lannozo.growtoshare.async.AsyncInteractor;
import com.lannozo.growtoshare.async.OnRequestListener;
import com.lannozo.growtoshare.interfaces.BasePresenterImpl;
import com.lannozo.growtoshare.models.favouriteList.FavouriteListModel;
import com.lannozo.growtoshare.utils.AppConstants;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetFavouriteListPresenterImpl extends BasePresenterImpl implements IGetFavouriteListPresenter, OnRequestListener {
    IGetFavouriteListView iGetFavouriteListView;
    AsyncInteractor mAsyncInteractor;

    public GetFavouriteListPresenterImpl(IGetFavouriteListView iBaseView) {
        super(iBaseView);
        this.iGetFavouriteListView = iBaseView;
        mAsyncInteractor = new AsyncInteractor();
    }

    @Override
    public void getFavouriteList(String uid) {
        if (iGetFavouriteListView.checkNetworkStatus()) {
            iGetFavouriteListView.showProgress();
            mAsyncInteractor.validateCredentialsAsync(this, 45, AppConstants.URL.FAVOURITELIST.getUrl() + uid, true);
        }
    }

    @Override
    public void onRequestCompletion(int pid, JSONObject responseJson, JSONArray responseArray) {
        Log.d("response---->", "onRequestCompletion: " + responseJson);
        // The pid is not checked, so any completion delivered to this listener is treated as the
        // favourites reply.
        iGetFavouriteListView.hideProgress();
        // A null response only hides progress, and the view gets neither a success nor an error
        // call.
        if (responseJson != null) {
            try {
                Boolean status = responseJson.getBoolean("status");
                if (status) {
                    Gson gson = new Gson();
                    // When status is true, the whole response object is mapped by Gson into
                    // FavouriteListModel, not just a nested field.
                    FavouriteListModel favouriteListModel = gson.fromJson(responseJson.toString(), FavouriteListModel.class);
                    iGetFavouriteListView.onSuccess(pid,favouriteListModel);
                } else {
                    iGetFavouriteListView.onError(responseJson.getString("message"));
                }
            } catch (JSONException e) {
                iGetFavouriteListView.onError(e.getMessage());
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRequestCompletionError(int pid, String error) {
        // Request failures reach the user as a toast rather than through onError.
        iGetFavouriteListView.hideProgress();
        iGetFavouriteListView.showToastMessage(error);
    }
}
