/*
 * Sends a user's comment on a forum post to the server and hands the reply to the comment view.
 * onComment builds a JSON body and queues it on an AsyncInteractor with this presenter as the
 * listener. The interactor later calls back onRequestCompletion or onRequestCompletionError with
 * the same request ID. A progress indicator is shown before sending and hidden in either callback.
 */
package com.lannozo.growtoshare.interfaces.forumComment;

import android.util.Log;

import com.lannozo.growtoshare.async.AsyncInteractor;
import com.lannozo.growtoshare.async.OnRequestListener;
import com.lannozo.growtoshare.interfaces.BasePresenterImpl;
import com.lannozo.growtoshare.models.forumfeedlistmodel.ListofCommentAfterresponse;
import com.lannozo.growtoshare.utils.AppConstants;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ForumCommentPresenterImpl extends BasePresenterImpl implements IForumCommentPresenter, OnRequestListener {
    IForumCommentView iForumCommentView;
    AsyncInteractor mAsyncInteractor;

    public ForumCommentPresenterImpl(IForumCommentView iForumCommentView) {
        super(iForumCommentView);
        this.iForumCommentView = iForumCommentView;
        this.mAsyncInteractor = new AsyncInteractor();
    }

    @Override
    public void onComment(String userid,String forumId,String comment,int pid) {
        // With no network nothing is sent and no progress is shown, so the view gets no callback
        // from this call.
        if (iForumCommentView.checkNetworkStatus()) {
            iForumCommentView.showProgress();

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put( "uid", userid );
                jsonObject.put("fid", forumId);
                jsonObject.put("comment", comment );
                System.out.println("jsondata-->" + jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }


            // pid becomes the request ID echoed back to onRequestCompletion, which only handles
            // 31, so any other value gets no result and leaves progress showing.
            mAsyncInteractor.validateCredentialsAsync(this, AppConstants.URL.FORUMCOMMENT.getUrl(), pid, jsonObject, true);
        }


    }

    @Override
    public void onRequestCompletion(int requestID, JSONObject responseJson, JSONArray responseArray) {
        Log.d("response----->>", "onRequestCompletion: " + responseJson);

        try{
            switch (requestID) {
                case 31:
                    iForumCommentView.hideProgress();
                    if (responseJson != null) {
                        Boolean status = responseJson.getBoolean("status");
                        if (status) {

                            // Reads result.count as an int and turns it into text, so a count of 5
                            // reaches the view as "5".
                            String count = String.valueOf(responseJson.getJSONObject("result").getInt("count"));

                            Gson gson = new Gson();
                            // The whole response is mapped, and the comment list is then taken
                            // from its result part.
                            ListofCommentAfterresponse commentsLists = gson.fromJson(responseJson.toString(), ListofCommentAfterresponse.class);

                            iForumCommentView.onSuccessofComment(requestID, count, commentsLists.getResult().getCommentList());
                        } else {
                            iForumCommentView.onError(requestID, String.valueOf(responseJson.getString("message")));
                        }
                    }
                    break;
            }
        }catch (Exception ex){

        }

    }

    @Override
    public void onRequestCompletionError(int requestID, String error) {
        iForumCommentView.hideProgress();
        iForumCommentView.onError(requestID, error);
    }
}
