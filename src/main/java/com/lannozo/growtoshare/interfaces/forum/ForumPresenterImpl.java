/*
 * Presenter for the forum feeds. Three loaders, for all posts, the user's own posts and
 * favourites, each post the same {"uid", "pageno"} body to their own URL with ids 8, 10 and 9,
 * passing this object as the listener to AsyncInteractor. One completion handler parses any
 * successful reply into ForumFeedListModel and forwards pid with it, so the view must tell the
 * three lists apart by that id. Transport failures and false statuses both reach the view through
 * onError.
 */
package com.lannozo.growtoshare.interfaces.forum;

import android.util.Log;

import com.lannozo.growtoshare.async.AsyncInteractor;
import com.lannozo.growtoshare.async.OnRequestListener;
import com.lannozo.growtoshare.interfaces.BasePresenterImpl;
import com.lannozo.growtoshare.models.forumfeedlistmodel.ForumFeedListModel;
import com.lannozo.growtoshare.utils.AppConstants;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ForumPresenterImpl  extends BasePresenterImpl implements IForumPresenter,OnRequestListener {

    IForumView iForumView;
    AsyncInteractor mAsyncInteractor;



    public ForumPresenterImpl(IForumView iForumView) {
        super(iForumView);
        this.iForumView = iForumView;
        mAsyncInteractor = new AsyncInteractor();
    }


    @Override
    public void getGlobalFeedList(String userid, int pageno) {
        // When offline, nothing is sent and the view gets no callback. No progress is shown here,
        // although completion hides it.
        if (iForumView.checkNetworkStatus()){
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("uid", userid);
                // pageno goes in as a JSON number, so user "u" on page 2 sends
                // {"uid":"u","pageno":2}.
                jsonObject.put("pageno", pageno);
                System.out.println("jsondata-->" + jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();

            }
            mAsyncInteractor.validateCredentialsAsync(this, AppConstants.URL.GETFORUMLISTALL.getUrl(), 8, jsonObject, true);
        }

    }

    @Override
    public void getYourFeedList(String userid, int pageno) {
        if (iForumView.checkNetworkStatus()){
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("uid", userid);
                jsonObject.put("pageno", pageno);
                System.out.println("jsondata-->" + jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();

            }
            // The own-posts list uses id 10 while favourites below use 9, and the view must match
            // these ids in onSuccess.
            mAsyncInteractor.validateCredentialsAsync(this, AppConstants.URL.GETFORUMLISTME.getUrl(), 10, jsonObject, true);
        }

    }

    @Override
    public void getFavouriteFeedList(String userid, int pageno) {
        if (iForumView.checkNetworkStatus()) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("uid", userid);
                jsonObject.put("pageno", pageno);
                System.out.println("jsondata-->" + jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();

            }
            // Favourites use id 9, which completes the set of 8, 9 and 10 that onRequestCompletion
            // may forward.
            mAsyncInteractor.validateCredentialsAsync(this, AppConstants.URL.GETFORUMLISTFAVOUTITE.getUrl(), 9, jsonObject, true);

        }

    }

    @Override
    public void onRequestCompletion(int pid, JSONObject responseJson, JSONArray responseArray) {

        Log.d("response----->>", "onRequestCompletion: "+responseJson);


        iForumView.hideProgress();
        // A null reply only hides progress and gives the view no further callback.
        if (responseJson != null) {
            try {
                Boolean status = responseJson.getBoolean("status");
                if (status) {
                    Gson gson = new Gson();
                    ForumFeedListModel forumFeedListModel = gson.fromJson(responseJson.toString(), ForumFeedListModel.class);
                    // pid is passed on unchanged, so one model type serves all three lists.
                    iForumView.onSuccess(pid,responseJson.getString("message"), forumFeedListModel);
                } else {
                    iForumView.onError(responseJson.getString("message"));

                }
            } catch (JSONException e) {
                e.printStackTrace();

            }

        }

    }

    @Override
    public void onRequestCompletionError(int pid, String error) {
        // Transport errors from any of the three lists reach the same onError with no pid, so the
        // view can't tell which list failed.
        iForumView.hideProgress();
        iForumView.onError(error);
    }
}
