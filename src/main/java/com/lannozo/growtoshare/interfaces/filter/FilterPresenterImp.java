/*
 * Presenter for the filter screen: filter fetches the filter options for a category by URL, and
 * filterSearch posts a search body. Both pass this object as the listener to AsyncInteractor, so
 * replies return through onRequestCompletion or onRequestCompletionError. The completion method
 * picks its parser by pid: 6 maps the reply to HomeModel and calls filterSearchSuccess, and 7 maps
 * it to FilterModel and calls filterSuccess. Errors from either path reach the view through
 * onfilterSearchError, and every reply hides the progress indicator first.
 */
package com.lannozo.growtoshare.interfaces.filter;

import android.util.Log;

import com.lannozo.growtoshare.async.AsyncInteractor;
import com.lannozo.growtoshare.async.OnRequestListener;
import com.lannozo.growtoshare.interfaces.BasePresenterImpl;
import com.lannozo.growtoshare.models.Filter.FilterModel;
import com.lannozo.growtoshare.models.Home.HomeModel;
import com.lannozo.growtoshare.utils.AppConstants;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FilterPresenterImp extends BasePresenterImpl implements FilterPresenter,OnRequestListener {
    FilterView filterView;
    AsyncInteractor mAsyncInteractor;


    public FilterPresenterImp(FilterView filterView) {
        super(filterView);
        attachView(filterView);
        this.filterView = filterView;
        mAsyncInteractor = new AsyncInteractor();
    }


    @Override
    public void filter(int filterId, String CategoryId) {
        // When checkNetworkStatus is false, nothing is sent and no progress is shown, so the view
        // gets no callback at all.
        if (filterView.checkNetworkStatus()) {
            filterView.showProgress();
            // Uses the overload that takes an id and then a URL, with no body. CategoryId is
            // appended straight onto the FILTER URL with no separator, so "12" gives that base URL
            // ending in 12.
            mAsyncInteractor.validateCredentialsAsync(this,filterId ,AppConstants.URL.FILTER.getUrl()+CategoryId,true);
        }
    }

    @Override
    public void filterSearch(int pid, String tid,String term,String latitude,String longitude,String distance,String uid) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Each value is put as given. With Android's JSONObject a null value removes the key,
            // so a null term leaves "term" out of the body.
            jsonObject.put("uid",uid);
            jsonObject.put("tid",tid);
            jsonObject.put("term",term);
            jsonObject.put("lat",latitude);
            jsonObject.put("long",longitude);
            jsonObject.put("distance",distance);
            System.out.println("jsondata-->" + jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();

        }
        // Unlike filter, this sends without a network check or showProgress. The caller's pid is
        // passed as the request id, and onRequestCompletion treats pid 6 as a search reply.
        mAsyncInteractor.validateCredentialsAsync(this, AppConstants.URL.HOMESEARCH.getUrl(), pid, jsonObject, true);

    }


    @Override
    public void onRequestCompletion(int pid, JSONObject responseJson, JSONArray responseArray) {

        Log.d("response--->", "onRequestCompletion:   "+responseJson);

        // In the search branch, a null response only hides progress, and a false status shows the
        // server message. Any exception here, including a missing "message", is swallowed with no
        // view callback.
        if (pid ==6){

            try {

                filterView.hideProgress();
                if (responseJson != null) {

                    Boolean status = responseJson.getBoolean("status");
                    if (status) {
                        Gson gson = new Gson();
                        HomeModel homeModel = gson.fromJson(responseJson.toString(), HomeModel.class);

                        filterView.filterSearchSuccess(pid,homeModel.getMessage(),homeModel);

                    }

                    else {

                        filterView.onfilterSearchError(responseJson.getString("message"));

                    }
                }
            }
            catch (Exception e){


            }


        }

        else {

            // Every pid other than 6 lands here. A null responseJson throws on getBoolean and is
            // reported as the generic error message.
            try {

                filterView.hideProgress();
                Gson gson = new Gson();
                Boolean status = responseJson.getBoolean("status");
                // Only pid 7 with a true status reaches the view. A false status, or any other
                // pid, ends after hideProgress with no callback.
                if (pid==7) {
                    if (status) {
                        FilterModel
                                filterModel = gson.fromJson(responseJson.toString(), FilterModel.class);
                        filterView.filterSuccess(pid, filterModel);
                    }
                }



            } catch (Exception e) {

                filterView.onfilterSearchError("Something went wrong.Please call it again.");

            }

        }

    }

    @Override
    public void onRequestCompletionError(int pid, String error) {
        // Transport failures from both request kinds share the search error callback.
        filterView.hideProgress();
        filterView.onfilterSearchError(error);

    }
}
