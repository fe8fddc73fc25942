/*
 * Loads a user's produce list and deletes single produce entries, routing replies by request id 24
 * or 25 to the matching view callbacks. getProduce appends uid to the URL and uses the
 * interactor's overload that takes no JSON body, while deleteProduce sends pid and uid in a JSON
 * body. Neither method checks network status or shows progress here. JSON parse failures in
 * responses are only printed, so the view gets no callback for them.
 */
package com.lannozo.growtoshare.interfaces.getproduce;

import android.util.Log;

import com.lannozo.growtoshare.async.AsyncInteractor;
import com.lannozo.growtoshare.async.OnRequestListener;
import com.lannozo.growtoshare.interfaces.BasePresenterImpl;
import com.lannozo.growtoshare.models.getproduce.GetProduceModel;
import com.lannozo.growtoshare.utils.AppConstants;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetProducePresenterImpl extends BasePresenterImpl implements IGetProducePresenter, OnRequestListener {
    IGetProduceView iGetProduceView;
    AsyncInteractor mAsyncInteractor;


    public GetProducePresenterImpl(IGetProduceView iGetProduceView) {
        super(iGetProduceView);
        this.iGetProduceView = iGetProduceView;
        mAsyncInteractor = new AsyncInteractor();
    }

    @Override
    public void getProduce(String uid) {
        // uid is concatenated onto the URL as is, with no encoding.
        mAsyncInteractor.validateCredentialsAsync(this, 24, AppConstants.URL.GETPRODUCE.getUrl() + uid, true);
    }

    /**
     * pid here is the produce entry's id, unrelated to the request id that onRequestCompletion
     * also calls pid.
     */
    @Override
    public void deleteProduce(int pid, String uid) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pid", pid);
            jsonObject.put("uid", uid);
            System.out.println("jsondata-->"+jsonObject.toString());
            // The send sits inside the try, so if building the body throws, no request is made and
            // the view is not told.
            mAsyncInteractor.validateCredentialsAsync(this, AppConstants.URL.DELETEPRODUCE.getUrl(), 25, jsonObject,
                    true);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onRequestCompletion(int pid, JSONObject responseJson, JSONArray responseArray) {
        Log.d("response---->", "onRequestCompletion: " + responseJson);
        if (pid == 24) {
            // Only the list request hides progress; the delete branch below leaves it untouched.
            iGetProduceView.hideProgress();
            if (responseJson != null) {
                try {
                    Boolean status = responseJson.getBoolean("status");
                    if (status) {
                        Gson gson = new Gson();
                        GetProduceModel getProduceModel = gson.fromJson(responseJson.toString(), GetProduceModel.class);
                        iGetProduceView.onSuccessofGetProduce(pid, responseJson.getString("message"), getProduceModel);
                    } else {
                        iGetProduceView.onErrorofGetProduce(responseJson.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
        if (pid == 25) {
            if (responseJson != null) {
                try {
                    Boolean status = responseJson.getBoolean("status");
                    if (status) {
                        iGetProduceView.onSuccessofDeleteProduce(responseJson.getString("message"));
                    } else {
                        iGetProduceView.onErrorofDeleteProduce(responseJson.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

        }

    }

    @Override
    public void onRequestCompletionError(int pid, String error) {
        // Failures of either request, including deletes, reach the view as onErrorofGetProduce.
        iGetProduceView.hideProgress();
        iGetProduceView.onErrorofGetProduce(error);
    }
}
