/*
 * Fetches leaderboard data for one user by appending the user id to the leaderboard URL and
 * sending a pid 35 request through AsyncInteractor. Replies come back to this presenter as the
 * listener. Progress is hidden first. A true status is parsed with Gson into a LeaderboardModel
 * and passed to onSuccess. A false status or a JSON error goes to onError with a message.
 */
package com.lannozo.growtoshare.interfaces.leaderboardinfo;

import android.util.Log;

import com.lannozo.growtoshare.async.AsyncInteractor;
import com.lannozo.growtoshare.async.OnRequestListener;
import com.lannozo.growtoshare.interfaces.BasePresenterImpl;
import com.lannozo.growtoshare.models.leaderboard.LeaderboardModel;
import com.lannozo.growtoshare.utils.AppConstants;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetLeaderBoardInfoPresenterImpl extends BasePresenterImpl implements IGetLeaderBoardInfoPresenter,OnRequestListener{

    IGetLeaderBoardInfoView iGetLeaderBoardInfoView;
    AsyncInteractor mAsyncInteractor;

    public GetLeaderBoardInfoPresenterImpl(IGetLeaderBoardInfoView iGetLeaderBoardInfoView) {
        super (iGetLeaderBoardInfoView);
        this.iGetLeaderBoardInfoView = iGetLeaderBoardInfoView;
        mAsyncInteractor = new AsyncInteractor();
    }

    @Override
    public void getLeaderBoardInfo(String uid) {
        // Without a network the call does nothing: no progress, no request and no message.
        if(iGetLeaderBoardInfoView.checkNetworkStatus()) {
            iGetLeaderBoardInfoView.showProgress();
            // Uses the overload without a JSON body; the uid is concatenated onto the path, so an
            // empty uid requests the bare leaderboard URL.
            mAsyncInteractor.validateCredentialsAsync(this, 35, AppConstants.URL.LEADERBOARD.getUrl() + uid, true);
        }
    }

    @Override
    public void onRequestCompletion(int pid, JSONObject responseJson, JSONArray responseArray) {
        Log.d("response---->", "onRequestCompletion: "+responseJson);
        iGetLeaderBoardInfoView.hideProgress();
        // A null reply only hides progress and gives the view no other callback.
        if (responseJson != null){
            try {
                Boolean status = responseJson.getBoolean("status");
                if(status){
                    Gson gson = new Gson();
                    LeaderboardModel leaderboardModel = gson.fromJson(responseJson.toString(), LeaderboardModel.class);
                    iGetLeaderBoardInfoView.onSuccess(pid,responseJson.getString("message"),leaderboardModel);
                }else {
                    // A false status is reported through the same onError as exceptions, carrying
                    // the server message.
                    iGetLeaderBoardInfoView.onError(responseJson.getString("message"));
                }
            }catch (JSONException e){
                iGetLeaderBoardInfoView.onError(e.getMessage());
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onRequestCompletionError(int pid, String error) {
        iGetLeaderBoardInfoView.hideProgress();
        iGetLeaderBoardInfoView.onError(error);
    }

}
