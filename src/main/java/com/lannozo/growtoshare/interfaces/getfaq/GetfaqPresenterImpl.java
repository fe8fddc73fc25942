/*
 * Fetches the FAQ content from the server and hands the parsed result to the FAQ view. getFaq
 * starts the request with this presenter as its listener, and the interactor then calls back
 * onRequestCompletion or onRequestCompletionError. Both callbacks stop the progress indicator
 * before reporting a success or an error to the view.
 */
package com.lannozo.growtoshare.interfaces.getfaq;

import android.util.Log;

import com.lannozo.growtoshare.async.AsyncInteractor;
import com.lannozo.growtoshare.async.OnRequestListener;
import com.lannozo.growtoshare.interfaces.BasePresenterImpl;
import com.lannozo.growtoshare.models.faq.FaqModel;
import com.lannozo.growtoshare.utils.AppConstants;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetfaqPresenterImpl extends BasePresenterImpl implements IGetfaqPresenter, OnRequestListener {
   /**
    * This is the same view object the base class receives, kept with its FAQ-specific type so that
    * onSuccess and onError can be called on it.
    */
   IGetfaqView iGetfaqView;
    AsyncInteractor mAsyncInteractor;

    public GetfaqPresenterImpl(IGetfaqView iBaseView) {
        super(iBaseView);
        this.iGetfaqView = iBaseView;
        mAsyncInteractor = new AsyncInteractor();
    }

    @Override
    public void getFaq() {
        // When the network check returns false, no progress is shown and no request is sent.
        if (iGetfaqView.checkNetworkStatus()){
            iGetfaqView.showProgress();
            // The value 36 comes back as pid in the callbacks, and this presenter does not branch
            // on it.
            mAsyncInteractor.validateCredentialsAsync(this, 36, AppConstants.URL.FAQ.getUrl(), true);
        }
    }

    @Override
    public void onRequestCompletion(int pid, JSONObject responseJson, JSONArray responseArray) {
        Log.d("response---->", "onRequestCompletion: "+responseJson);
        iGetfaqView.hideProgress();
        // A null response object gets no success or error callback, so the view only sees the
        // progress being hidden.
        if (responseJson != null) {
            try {
                // A missing or non-boolean status throws JSONException, which is reported through
                // onError with the exception text.
                Boolean status = responseJson.getBoolean("status");
                if (status){
                    Gson gson = new Gson();
                    FaqModel faqModel = gson.fromJson(responseJson.toString(), FaqModel.class);
                    iGetfaqView.onSuccess(responseJson.getString("message"),faqModel);
                }else{
                    iGetfaqView.onError(responseJson.getString("message"));
                }
            } catch (JSONException e) {
                iGetfaqView.onError(e.getMessage());
                e.printStackTrace();
            }
        } 
    }

    @Override
    public void onRequestCompletionError(int pid, String message) {
        iGetfaqView.hideProgress();
        iGetfaqView.onError(message);
    }
}
