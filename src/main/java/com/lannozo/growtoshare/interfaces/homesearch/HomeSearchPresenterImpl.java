/*
 * Builds a location-based search request from the view's inputs, sends it through AsyncInteractor
 * with this presenter as the listener, and turns the JSON reply into a HomeModel for the view. The
 * request code decides both the payload and the reply handling. Code 6 sends only the user,
 * coordinates and distance, and shows no progress indicator. Any other code also sends tid and
 * term, and shows progress first. Replies are dispatched on the pid they come back with, and only
 * 6 and 17 are handled.
 */
package com.lannozo.growtoshare.interfaces.homesearch;

import android.util.Log;

import com.lannozo.growtoshare.async.AsyncInteractor;
import com.lannozo.growtoshare.async.OnRequestListener;
import com.lannozo.growtoshare.interfaces.BasePresenterImpl;
import com.lannozo.growtoshare.models.Home.HomeModel;
import com.lannozo.growtoshare.utils.AppConstants;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeSearchPresenterImpl extends BasePresenterImpl implements OnRequestListener, IHomeSearchPresenter{
    IHomeSearchView iHomeSearchView;
    AsyncInteractor mAsyncInteractor;

    /**
     * Keeps the view both in the base class and in its own field, and creates one AsyncInteractor
     * that serves every request from this presenter.
     */
    public HomeSearchPresenterImpl(IHomeSearchView iHomeSearchView) {
        super (iHomeSearchView);
        this.iHomeSearchView = iHomeSearchView;
        mAsyncInteractor = new AsyncInteractor();
    }

    @Override
    public void onHomeSearch(final int pid, String uid, String tid, String term, String latitude, String longitude, String distance) {
         // pid 6 takes the short payload, without tid, term or showProgress, and the case 6 reply
         // handler below likewise never calls hideProgress.
         if(pid == 6){
            if(iHomeSearchView.checkNetworkStatus()) {
                JSONObject jsonObject = new JSONObject();
                try{
                    jsonObject.put("uid",uid);
                    jsonObject.put("lat",latitude);
                    jsonObject.put("long",longitude);
                    jsonObject.put("distance",distance);
                    System.out.println("jsondata-->"+jsonObject.toString());
                }catch (JSONException e){
                    e.printStackTrace();
                }
                // Both branches post to the same HOMESEARCH URL; the pid passed here is the value
                // onRequestCompletion switches on.
                mAsyncInteractor.validateCredentialsAsync(this, AppConstants.URL.HOMESEARCH.getUrl(), pid, jsonObject, true);
            }else {
                iHomeSearchView.showToastMessage("No Internet Connection");
            }
        }else{
             if(iHomeSearchView.checkNetworkStatus()) {
                 iHomeSearchView.showProgress();
                 JSONObject jsonObject = new JSONObject();
                 try{
                     jsonObject.put("uid",uid);
                     jsonObject.put("tid",tid);
                     jsonObject.put("term",term);
                     jsonObject.put("lat",latitude);
                     jsonObject.put("long",longitude);
                     jsonObject.put("distance",distance);
                     System.out.println("jsondata-->"+jsonObject.toString());
                 }catch (JSONException e){
                     e.printStackTrace();
                 }
                 mAsyncInteractor.validateCredentialsAsync(this, AppConstants.URL.HOMESEARCH.getUrl(), pid, jsonObject, true);
             }else {
                 iHomeSearchView.showToastMessage("No Internet Connection");
             }
        }
    }

    @Override
    public void onRequestCompletion(int pid, JSONObject responseJson, JSONArray responseArray) {
        Log.d("response---->", "onRequestCompletion: "+responseJson);
        // A pid other than 6 or 17 falls through the switch and the view gets no callback at all.
        switch (pid) {
            case 6:
                // For pid 6 a null reply is ignored without any callback.
                if (responseJson != null) {
                    try {
                        // getBoolean throws when status is missing; the broad catch below also
                        // covers Gson parse failures, so both reach onError.
                        Boolean status = responseJson.getBoolean("status");
                        if (status) {
                            Gson gson = new Gson();
                            HomeModel homeModel = gson.fromJson(responseJson.toString(), HomeModel.class);
                            iHomeSearchView.onSuccess(pid, homeModel.getMessage(),homeModel);
                        }else {
                            Gson gson = new Gson();
                            HomeModel homeModel = gson.fromJson(responseJson.toString(), HomeModel.class);
                            // On a false status the body is still parsed, so the view gets any
                            // data the reply carries along with the server message.
                            iHomeSearchView.onHomeSearchError(responseJson.getString("message"),homeModel);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        iHomeSearchView.onError(e.getMessage());
                    }
                }
                break;
            case 17:
                try {
                    // Progress is hidden first, before any parsing, so it goes away even on a null
                    // reply or a parse error.
                    iHomeSearchView.hideProgress();
                    if (responseJson != null) {
                        Boolean status = responseJson.getBoolean("status");
                        if (status) {
                            Gson gson = new Gson();
                            HomeModel homeModel = gson.fromJson(responseJson.toString(), HomeModel.class);
                            iHomeSearchView.onSuccess(pid, homeModel.getMessage(),homeModel);
                        }else {
                            Gson gson = new Gson();
                            HomeModel homeModel = gson.fromJson(responseJson.toString(), HomeModel.class);
                            // A failed pid 17 search goes to onHomeSearchFragmentError, whereas a
                            // failed pid 6 search goes to onHomeSearchError.
                            iHomeSearchView.onHomeSearchFragmentError(responseJson.getString("message"),homeModel);
                        }
                    }
                } catch (Exception e) {
                    iHomeSearchView.onError(e.getMessage());
                }
                break;
        }
    }

    @Override
    public void onRequestCompletionError(int pid, String error) {
        // Transport errors hide progress for every pid, including 6, where none was shown.
        iHomeSearchView.hideProgress();
        iHomeSearchView.onError(error);
    }

}
