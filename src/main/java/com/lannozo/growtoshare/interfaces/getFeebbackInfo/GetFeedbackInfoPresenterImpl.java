/*
 * Loads a user's feedback summary and sends feedback and favourite actions, reporting all three to
 * one view. Each public method checks the network, shows progress and queues a request on an
 * AsyncInteractor under a fixed ID: 52 to load, 53 to update feedback, 40 to add a favourite.
 * onRequestCompletion branches on that ID, and onSuccess is shared. Loading passes the parsed
 * FeedbackInfo with a null message, while the other two pass null info with the server's message.
 * Transport failures go to a toast rather than onError.
 */
package com.lannozo.growtoshare.interfaces.getFeebbackInfo;

import android.util.Log;

import com.lannozo.growtoshare.async.AsyncInteractor;
import com.lannozo.growtoshare.async.OnRequestListener;
import com.lannozo.growtoshare.interfaces.BasePresenterImpl;
import com.lannozo.growtoshare.models.feedbackInfo.FeedbackInfo;
import com.lannozo.growtoshare.utils.AppConstants;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetFeedbackInfoPresenterImpl extends BasePresenterImpl implements IGetFeedbackInfoPresenter, OnRequestListener {
    IGetFeedbackInfoView iGetFeedbackInfoView;
    AsyncInteractor mAsyncInteractor;

    public GetFeedbackInfoPresenterImpl(IGetFeedbackInfoView iGetFeedbackInfoView) {
        super(iGetFeedbackInfoView);
        this.iGetFeedbackInfoView = iGetFeedbackInfoView;
        mAsyncInteractor = new AsyncInteractor();
    }

    @Override
    public void getFeedbackInfo(String UID) {
        if (iGetFeedbackInfoView.checkNetworkStatus()) {
            iGetFeedbackInfoView.showProgress();
            // The UID is appended directly to the base URL with no separator, so a UID of 7 makes
            // the URL end in 7. The fixed ID 52 ties the reply to the parsing branch.
            mAsyncInteractor.validateCredentialsAsync(this, 52, AppConstants.URL.GETFEEDBACKINFO.getUrl()+UID,true);
        }
    }

    @Override
    public void updateFeedback(String fromuid, String touid, String comment, String qualitycheck, String sellcheck) {

        if (iGetFeedbackInfoView.checkNetworkStatus()) {
            iGetFeedbackInfoView.showProgress();

            JSONObject jsonObject = new JSONObject();
            try {
                // Sender and receiver go out as uid and touid, unlike addFavourite, which uses
                // fromuid and touid.
                jsonObject.put( "uid", fromuid );
                jsonObject.put("touid", touid);
                jsonObject.put("comment", comment );
                jsonObject.put( "quality_check", qualitycheck );
                jsonObject.put( "sell_check", sellcheck );
                System.out.println("jsondata-->" + jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            mAsyncInteractor.validateCredentialsAsync(this, AppConstants.URL.UPDATEFEEDBACK.getUrl(), 53, jsonObject, true);
        }
    }

    @Override
    public void addFavourite(String type, String Fromuid, String Touid) {
        if (iGetFeedbackInfoView.checkNetworkStatus()) {
            iGetFeedbackInfoView.showProgress();

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put( "type", type );
                jsonObject.put("fromuid", Fromuid);
                jsonObject.put("touid", Touid );
                System.out.println("jsondata-->" + jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Request ID 40 selects the favourite branch in onRequestCompletion.
            mAsyncInteractor.validateCredentialsAsync(this, AppConstants.URL.ADDFAVOURITE.getUrl(), 40, jsonObject, true);
        }

    }

    @Override
    public void onRequestCompletion(int requestID, JSONObject responseJson, JSONArray responseArray) {
        Log.d("response---->", "onRequestCompletion: " + responseJson);
        // IDs other than 52, 40 and 53 match no branch, so progress stays shown and the view is
        // not called.
        if (requestID==52){
            iGetFeedbackInfoView.hideProgress();
            if (responseJson != null) {
                try{
                    Boolean status = responseJson.getBoolean("status");
                    if (status) {
                        Gson gson = new Gson();
                        // The whole response, including status and message, is mapped to
                        // FeedbackInfo by Gson.
                        FeedbackInfo feedbackInfo = gson.fromJson(responseJson.toString(),FeedbackInfo.class);
                        iGetFeedbackInfoView.onSuccess(requestID,feedbackInfo,null);
                    } else {
                        iGetFeedbackInfoView.onError(requestID,responseJson.getString("message"));
                    }
                }catch (JSONException e){
                    // A missing status or message field is reported with the JSON exception's text
                    // under the same request ID.
                    iGetFeedbackInfoView.onError(requestID,e.getMessage());
                    e.printStackTrace();
                }
            }
        }
        else if (requestID==40){
            iGetFeedbackInfoView.hideProgress();
            // A null response hides progress but produces no success or error call.
            if (responseJson != null) {
                try{
                    Boolean status = responseJson.getBoolean("status");
                    if (status) {
                        // Favourite and feedback-update replies carry no model, so only the server
                        // message reaches the view.
                        iGetFeedbackInfoView.onSuccess(requestID,null,responseJson.getString("message"));
                    } else {
                        iGetFeedbackInfoView.onError(requestID,responseJson.getString("message"));
                    }
                }catch (JSONException e){
                    iGetFeedbackInfoView.onError(requestID,e.getMessage());
                    e.printStackTrace();
                }
            }
        }else if (requestID==53) {
            iGetFeedbackInfoView.hideProgress();
            if (responseJson != null) {
                try{
                    Boolean status = responseJson.getBoolean("status");
                    if (status) {
                       iGetFeedbackInfoView.onSuccess(requestID,null,responseJson.getString("message"));
                    } else {
                        iGetFeedbackInfoView.onError(requestID,responseJson.getString("message"));
                    }
                }catch (JSONException e){
                    iGetFeedbackInfoView.onError(requestID,e.getMessage());
                    e.printStackTrace();
                }
            }
        }

    }

    @Override
    public void onRequestCompletionError(int requestID, String error) {
        iGetFeedbackInfoView.hideProgress();
        // Errors here go to showToastMessage, not onError, so the view learns of them without the
        // request ID.
        iGetFeedbackInfoView.showToastMessage(error);
    }
}
