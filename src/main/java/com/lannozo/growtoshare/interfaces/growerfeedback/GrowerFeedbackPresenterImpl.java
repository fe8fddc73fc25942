/*
 * Sends grower feedback and close-feedback requests and reports the server's answer to the view.
 * giveFeedback posts a rating and comment for a recipient, and closeFeedback posts a close request
 * for the same pair. Both use this presenter as the listener, so one onRequestCompletion serves
 * both. The pid it receives is forwarded to every onSuccess and onError call. Progress is shown
 * when posting and hidden in each callback.
 */
package com.lannozo.growtoshare.interfaces.growerfeedback;

import android.util.Log;

import com.lannozo.growtoshare.async.AsyncInteractor;
import com.lannozo.growtoshare.async.OnRequestListener;
import com.lannozo.growtoshare.interfaces.BasePresenterImpl;
import com.lannozo.growtoshare.utils.AppConstants;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GrowerFeedbackPresenterImpl extends BasePresenterImpl implements IGrowerFeedbackPresenter, OnRequestListener
{
    AsyncInteractor mAsyncInteractor;
    IGrowerFeedbackView iGrowerFeedbackView;


    public GrowerFeedbackPresenterImpl(IGrowerFeedbackView iGrowerFeedbackView)
    {
        super(iGrowerFeedbackView);
        this.iGrowerFeedbackView = iGrowerFeedbackView;
        mAsyncInteractor = new AsyncInteractor();
    }

    @Override
    public void giveFeedback(String userid, String recipientId, String comment, String rating)
    {
            // Progress is shown and the request sent without a checkNetworkStatus call.
            iGrowerFeedbackView.showProgress();

            // The body keys are uid, touid, comment and int_rate, and the rating is sent as the
            // String given. A JSON error is only printed, and the body is posted anyway.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("uid",userid);
                jsonObject.put("touid",recipientId);
                jsonObject.put("comment",comment);
                jsonObject.put("int_rate",rating);
                System.out.println("jsondata-->"+jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            mAsyncInteractor.validateCredentialsAsync(this, AppConstants.URL.GROWERFEEDBACK.getUrl(),43,jsonObject,true);

    }

    @Override
    public void closeFeedback(String userid, String recipientId)
    {
        iGrowerFeedbackView.showProgress();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid",userid);
            // This endpoint names the recipient key recipient, not touid as giveFeedback does.
            jsonObject.put("recipient",recipientId);
            System.out.println("jsondata-->"+jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mAsyncInteractor.validateCredentialsAsync(this, AppConstants.URL.CLOSEFEEDBACK.getUrl(),42,jsonObject,true);

    }

    @Override
    public void onRequestCompletion(int pid, JSONObject responseJson, JSONArray responseArray)
    {

        Log.d("response----->>", "onRequestCompletion: "+responseJson);
        try
        {
            // hideProgress runs before any JSON is read, so a null response ends here with no
            // further view call.
            iGrowerFeedbackView.hideProgress();
            if (responseJson != null)
            {
                Boolean status =responseJson.getBoolean("status");

                if(status)
                {

                    iGrowerFeedbackView.onSuccess(pid,String.valueOf(responseJson.getString("message")));
                } else {

                    iGrowerFeedbackView.onError(pid,String.valueOf(responseJson.getString("message")));
                }
            }
        }catch (Exception e)
        {
            // Catching Exception covers a missing status or message key, and the exception text
            // goes to onError with the same pid.
            iGrowerFeedbackView.onError(pid,e.getMessage());
        }


    }

    @Override
    public void onRequestCompletionError(int pid, String error)
    {

        iGrowerFeedbackView.hideProgress();
        iGrowerFeedbackView.onError(pid,error);
    }
}
