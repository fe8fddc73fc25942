/*
 * Fetches a user's questionnaire and submits their answers, reporting both results to the
 * IGetQuesView. getQuestions and submitAns each check connectivity, show progress and start a
 * request through one AsyncInteractor, tagged 37 or 38. The interactor then calls back
 * onRequestCompletion or onRequestCompletionError with that tag. onRequestCompletion uses the tag
 * to pick the handler, hides progress and forwards the server's status and message to the view.
 * When the view reports no network, nothing is sent and no progress is shown.
 */
package com.lannozo.growtoshare.interfaces.getQuestions;

import android.util.Log;

import com.lannozo.growtoshare.async.AsyncInteractor;
import com.lannozo.growtoshare.async.OnRequestListener;
import com.lannozo.growtoshare.interfaces.BasePresenterImpl;
import com.lannozo.growtoshare.models.AnswerClass;
import com.lannozo.growtoshare.models.questionaries.QuesModel;
import com.lannozo.growtoshare.utils.AppConstants;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetQuesPresenterImpl extends BasePresenterImpl implements IGetQuesPresenter, OnRequestListener {
    IGetQuesView iGetQuesView;
    AsyncInteractor mAsyncInteractor;

    public GetQuesPresenterImpl(IGetQuesView iBaseView) {
        super(iBaseView);
        this.iGetQuesView = iBaseView;
        mAsyncInteractor = new AsyncInteractor();
    }

    @Override
    public void getQuestions(String uid) {
        if (iGetQuesView.checkNetworkStatus()) {
            iGetQuesView.showProgress();
            // The uid is appended directly to the questions URL, and tag 37 is what
            // onRequestCompletion matches to parse the reply into a QuesModel.
            mAsyncInteractor.validateCredentialsAsync(this, 37, AppConstants.URL.GETQUES.getUrl() + uid, true);
        }
    }

    @Override
    public void submitAns(String uid, List<AnswerClass> ansList) {
        if (iGetQuesView.checkNetworkStatus()) {
            iGetQuesView.showProgress();
            JSONObject jsonObject = new JSONObject();
            JSONObject ansJsonObj = new JSONObject();
            try {
                jsonObject.put("uid", uid);
                for (AnswerClass ansclass : ansList) {
                    System.out.println("ssssssssssssss55555555        "+ansclass.getAnswer() + "    //////       "+ansclass.getCount());
                    try {
                    // Keys are the one-based position of each answer, so count 0 becomes "1" and
                    // count 4 becomes "5". Two answers with the same count leave only the later
                    // one in the object.
                    ansJsonObj.put(String.valueOf(ansclass.getCount()+1),ansclass.getAnswer().toString());   }
                    catch (NullPointerException e){
                        ansJsonObj.put(String.valueOf(ansclass.getCount()+1),"");
                    }
                }
            jsonObject.put("answers", ansJsonObj);
            System.out.println("jsondata-->" + jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // This runs even after a JSONException, so the body may lack "answers" or hold only
            // part of them.
            mAsyncInteractor.validateCredentialsAsync(this, AppConstants.URL.UPDATEANSWER.getUrl(), 38, jsonObject,true);
        }

    }

    @Override
    public void onRequestCompletion(int pid, JSONObject responseJson, JSONArray responseArray) {
        Log.d("response---->", "onRequestCompletion: " + responseJson);
        // A null response hides progress but gives the view no callback. A reply without a boolean
        // "status" fails getBoolean and reaches the error callback with the exception message.
        if (pid == 37) {
            iGetQuesView.hideProgress();
            if (responseJson != null) {
                try {
                    Boolean status = responseJson.getBoolean("status");
                    if (status) {
                        Gson gson = new Gson();
                        QuesModel quesModel = gson.fromJson(responseJson.toString(), QuesModel.class);
                        iGetQuesView.onSuccessofGetQues(pid,responseJson.getString("message"), quesModel);
                    } else {
                        iGetQuesView.onErrorofGetQues(responseJson.getString("message"));
                    }
                } catch (JSONException e) {
                    iGetQuesView.onErrorofGetQues(e.getMessage());
                    e.printStackTrace();
                }
            }
        }
        // Tags other than 37 and 38 match neither branch, so progress stays visible for them.
        if (pid == 38) {
            iGetQuesView.hideProgress();
            if (responseJson != null) {
                try {
                    Boolean status = responseJson.getBoolean("status");
                    if (status) {
                        iGetQuesView.onSuccessofSubmitQues(responseJson.getString("message"));
                    } else {
                        iGetQuesView.onErrorofSubmitQues(responseJson.getString("message"));
                    }
                } catch (JSONException e) {
                    iGetQuesView.onErrorofSubmitQues(e.getMessage());
                    e.printStackTrace();
                }
            }
        }

    }

    @Override
    public void onRequestCompletionError(int pid, String message) {
        // Failures for both tags end here, so the user sees a toast rather than the onError
        // callbacks.
        iGetQuesView.hideProgress();
        iGetQuesView.showToastMessage(message);
    }
}
