/*
 * Posts like and delete actions for forum posts and reports the outcomes to one view. onlike and
 * onDelete each check the network, show progress, build a JSON body and queue it on an
 * AsyncInteractor under a caller-supplied request ID. The interactor calls back
 * onRequestCompletion, which routes by that ID: 29 and 30 get the like result and 32 the delete
 * result. onRequestCompletionError handles transport failures for both actions.
 */
package com.lannozo.growtoshare.interfaces.forumLikeandDelete;

import android.util.Log;

import com.lannozo.growtoshare.async.AsyncInteractor;
import com.lannozo.growtoshare.async.OnRequestListener;
import com.lannozo.growtoshare.interfaces.BasePresenterImpl;
import com.lannozo.growtoshare.utils.AppConstants;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ForumLikeandEditPresenterImpl extends BasePresenterImpl implements IForumLikeandEditPresenter, OnRequestListener {
    IForumLikeandEditView iForumLikeandEditView;
    AsyncInteractor mAsyncInteractor;

    public ForumLikeandEditPresenterImpl(IForumLikeandEditView iForumLikeandEditView) {
        super(iForumLikeandEditView);
        this.iForumLikeandEditView = iForumLikeandEditView;
        this.mAsyncInteractor = new AsyncInteractor();
    }

    @Override
    public void onlike(String userid,String forumId,String likeStatus,int pid) {
        if (iForumLikeandEditView.checkNetworkStatus()) {
            iForumLikeandEditView.showProgress();

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put( "uid", userid );
                jsonObject.put("fid", forumId);
                jsonObject.put("like", likeStatus );
                System.out.println("jsondata-->" + jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }


            // pid is the request ID the response comes back with, and only 29 or 30 reach the like
            // handling.
            mAsyncInteractor.validateCredentialsAsync(this, AppConstants.URL.FORUMLIKE.getUrl(), pid, jsonObject, true);
        }


    }

    @Override
    public void onDelete(int requestID,String user_id,int forum_id ) {
        System.out.println( "jsondata-->" + forum_id );
        if (iForumLikeandEditView.checkNetworkStatus()) {
            iForumLikeandEditView.showProgress();

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put( "uid", user_id );
                // forum_id goes out as a number while uid stays a string.
                jsonObject.put( "forum_id", forum_id );
                System.out.println("jsondata-->" + jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }


            // requestID must be 32 for the reply to be handled as a delete.
            mAsyncInteractor.validateCredentialsAsync(this, AppConstants.URL.FORUMDELETE.getUrl(), requestID, jsonObject, true);
        }

    }

    @Override
    public void onRequestCompletion(int requestID, JSONObject responseJson, JSONArray responseArray) {
        Log.d("response----->>", "onRequestCompletion: " + responseJson);

        // Any other request ID falls through the switch, so progress stays visible and the view
        // hears nothing.
        switch (requestID) {
            case 29:
            case 30:
                try{
                    iForumLikeandEditView.hideProgress();
                    if (responseJson != null) {
                        Boolean status = responseJson.getBoolean("status");
                        if (status) {

                            // count and liked both come from the result object; if either is
                            // missing, the exception is caught below and the view gets no success
                            // or error call, though progress is already hidden.
                            String count = String.valueOf(responseJson.getJSONObject("result").getInt("count"));
                            String message = String.valueOf(responseJson.getString("message"));
                            boolean likedorNot = responseJson.getJSONObject("result").getBoolean("liked");

                            iForumLikeandEditView.onSuccess(requestID, message,count,likedorNot);

                        } else {
                            iForumLikeandEditView.onError(requestID, String.valueOf(responseJson.getString("message")));
                        }
                    }
                }catch (Exception ex){

                }

                break;
            case 32:
                try {

                    iForumLikeandEditView.hideProgress();
                    if (responseJson != null) {
                        Boolean status = responseJson.getBoolean("status");
                        if (status) {
                            // A delete carries no count or liked state, so an empty count and
                            // false are passed to fill the shared onSuccess signature.
                            iForumLikeandEditView.onSuccess(requestID, String.valueOf(responseJson.getString("message")), "", false);
                        } else {
                            iForumLikeandEditView.onError(requestID, String.valueOf(responseJson.getString("message")));
                        }
                    }
                } catch (Exception e) {

                    // Unlike the like branch, a parse failure here still reaches the view as a
                    // generic error.
                    iForumLikeandEditView.onError(requestID, "Something went wrong. please try again.");
                }
        }

    }

    @Override
    public void onRequestCompletionError(int requestID, String error) {
        // Progress is hidden first, so a failed request does not leave it showing.
        iForumLikeandEditView.hideProgress();
        iForumLikeandEditView.onError(requestID, error);
    }
}
