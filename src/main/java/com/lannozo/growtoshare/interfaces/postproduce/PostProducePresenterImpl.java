/*
 * Presenter for posting, editing and image upload of produce listings. Each request method checks
 * the network through the view, shows progress, builds a JSON body and hands it to AsyncInteractor
 * with a numeric request id and this object as listener. The interactor later calls
 * onRequestCompletion or onRequestCompletionError with that same id, which routes the response
 * back to the view and hides progress. Ids 20 and 26 mark post and edit. Image upload uses
 * whatever id its caller passes, and responses under id 18 also store the returned file id in
 * shared preferences.
 */
package com.lannozo.growtoshare.interfaces.postproduce;

import android.util.Log;

import com.lannozo.growtoshare.async.AsyncInteractor;
import com.lannozo.growtoshare.async.OnRequestListener;
import com.lannozo.growtoshare.interfaces.BasePresenterImpl;
import com.lannozo.growtoshare.models.postproducemodel.PostYourProduceModel;
import com.lannozo.growtoshare.utils.AppConstants;
import com.lannozo.growtoshare.utils.Sharedpreferences;
import com.lannozo.growtoshare.views.activities.PostProduceActivity;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PostProducePresenterImpl extends BasePresenterImpl implements OnRequestListener, IPostProducePresenter {

    IPostProduceView iPostProduceView;
    AsyncInteractor mAsyncInteractor;
    PostProduceActivity postProduceActivity;
    Sharedpreferences mSharedpreferences;


    /**
     * The view must also be a PostProduceActivity, because it is cast to one and used as the
     * context for the shared preferences object; any other IPostProduceView implementation throws
     * ClassCastException here.
     */
    public PostProducePresenterImpl(IPostProduceView baseView) {
        super(baseView);
        this.iPostProduceView = baseView;
        mAsyncInteractor = new AsyncInteractor();
        postProduceActivity = (PostProduceActivity) baseView;
        mSharedpreferences = Sharedpreferences.getUserDataObj(postProduceActivity);
    }

    @Override
    public void onPostProduce(String uid, String description, String catogeryId, String subCategoryId, int fid, double lat, double lng, String status) {
        // When the view reports no network, the method returns without showing progress or sending
        // anything, so the view gets no callback at all.
        if (iPostProduceView.checkNetworkStatus()) {
            iPostProduceView.showProgress();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("uid", uid);
                jsonObject.put("category", catogeryId);
                jsonObject.put("subcat", subCategoryId);
                jsonObject.put("body", description);
                jsonObject.put("fid", fid);
                jsonObject.put("lat", lat);
                jsonObject.put("long", lng);
                jsonObject.put("status", status);

                System.out.println("jsondata-->" + jsonObject.toString());

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // If a put fails, the exception is only printed and the request still goes out with
            // the fields added before the failure; request id 20 is what selects the post branch
            // in onRequestCompletion.
            mAsyncInteractor.validateCredentialsAsync(this,AppConstants.URL.POSTPRODUCE.getUrl(), 20, jsonObject, true);

        }
    }


    /**
     * The pid parameter is not sent in the body; it only becomes the request id, so the response
     * is dispatched by whatever value the caller chose, with 18 leading to the file id and url
     * handling below.
     */
    @Override
    public void onImageUpload(int pid, String uid, String filename, String type, String base64) {
        if (iPostProduceView.checkNetworkStatus()) {
            iPostProduceView.showProgress();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("uid", uid);
                jsonObject.put("filename", filename);
                jsonObject.put("type", type);
                jsonObject.put("base64", base64);

                System.out.println("jsondata-->" + jsonObject.toString());

            } catch (JSONException e) {
                e.printStackTrace();
            }
            mAsyncInteractor.validateCredentialsAsync(this,AppConstants.URL.IMAGEUPLOAD.getUrl(), pid, jsonObject, true);

        }
    }


    /**
     * Builds the same body as onPostProduce plus the listing's pid as a string, and sends it to
     * the edit endpoint under request id 26.
     */
    @Override
    public void onEditProduce(String uid, String description, String catogeryId, String subCategoryId, int fid, double lat, double lng, String pid, String status) {
        if (iPostProduceView.checkNetworkStatus()) {
            iPostProduceView.showProgress();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("pid", pid);
                jsonObject.put("uid", uid);
                jsonObject.put("category", catogeryId);
                jsonObject.put("subcat", subCategoryId);
                jsonObject.put("body", description);
                jsonObject.put("fid", fid);
                jsonObject.put("lat", lat);
                jsonObject.put("long", lng);
                jsonObject.put("status", status);

                System.out.println("jsondata-->" + jsonObject.toString());

            } catch (JSONException e) {
                e.printStackTrace();
            }
            mAsyncInteractor.validateCredentialsAsync(this,AppConstants.URL.EDITPRODUCE.getUrl(), 26, jsonObject, true);

        }
    }

    @Override
    public void onRequestCompletion(int pid, JSONObject responseJson, JSONArray responseArray) {
        Log.d("response---->", "onRequestCompletion: " + responseJson);

        // The branches are separate if statements keyed on the request id; an id matching none of
        // 18, 20 or 26 is only logged and leaves progress showing.
        if (pid == 18) {
            iPostProduceView.hideProgress();
            try {
                // Here status is read as a string, and only the exact text "false" counts as
                // failure; any other value falls to the success branch.
                if (responseJson.getString("status").equals("false")) {
                    iPostProduceView.showToastMessage(responseJson.getString("message"));

                } else {
                    // The response is reparsed from its text before taking result; fid arrives as
                    // a string and is parsed to int, so a non-numeric fid throws
                    // NumberFormatException, which the JSONException handler does not catch.
                    JSONObject jObject = new JSONObject(responseJson.toString()).getJSONObject("result");
                    mSharedpreferences.setPostProduceFileId(Integer.parseInt(jObject.getString("fid")));
                    iPostProduceView.onSuccess(pid, jObject.getString("url"));
                }
            } catch (JSONException e) {
                iPostProduceView.onError(e.getMessage());
                e.printStackTrace();
            }

        }
        if (pid == 20) {

            iPostProduceView.hideProgress();
            // A null response in this branch hides progress but calls no view callback.
            if (responseJson != null) {
                try {
                    // getBoolean accepts a boolean or the strings "true" or "false"; any other
                    // value throws JSONException, which is reported through onError.
                    Boolean status = responseJson.getBoolean("status");
                    if (status) {
                        Gson gson = new Gson();
                        PostYourProduceModel model = gson.fromJson(responseJson.toString(), PostYourProduceModel.class);
                        // The view receives only the message text together with the request id.
                        iPostProduceView.onSuccess(pid, responseJson.getString("message"));
                    } else {
                        iPostProduceView.onError(responseJson.getString("message"));
                    }
                } catch (JSONException e) {
                    iPostProduceView.onError(e.getMessage());
                    e.printStackTrace();
                }
            }
        }

        // Mirrors the id 20 branch for edit responses, so the view tells post and edit apart only
        // by the id passed to onSuccess.
        if (pid == 26) {

            iPostProduceView.hideProgress();
            if (responseJson != null) {
                try {
                    Boolean status = responseJson.getBoolean("status");
                    if (status) {
                        Gson gson = new Gson();
                        PostYourProduceModel model = gson.fromJson(responseJson.toString(), PostYourProduceModel.class);
                        iPostProduceView.onSuccess(pid, responseJson.getString("message"));
                    } else {
                        iPostProduceView.onError(responseJson.getString("message"));
                    }
                } catch (JSONException e) {
                    iPostProduceView.onError(e.getMessage());
                    e.printStackTrace();
                }
            }
        }


    }

    @Override
    public void onRequestCompletionError(int pid, String error) {
        // Transport errors reach the view for any request id, unlike the completion branches,
        // which only handle 18, 20 and 26.
        iPostProduceView.onError(error);
        iPostProduceView.hideProgress();

    }
}
