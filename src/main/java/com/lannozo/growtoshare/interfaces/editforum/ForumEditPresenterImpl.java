/*
 * Builds JSON request bodies for editing a forum post and for uploading an image, sends them
 * through AsyncInteractor with this presenter as the listener, and turns the replies into view
 * callbacks. Each send first checks the view's network status and shows progress. The integer sent
 * with a request comes back as pid in onRequestCompletion or onRequestCompletionError, and that
 * pid decides how the reply is read. Progress is hidden in the error callback and in the pid 18
 * and 33 branches of the completion callback.
 */
package com.lannozo.growtoshare.interfaces.editforum;

import android.util.Log;

import com.lannozo.growtoshare.async.AsyncInteractor;
import com.lannozo.growtoshare.async.OnRequestListener;
import com.lannozo.growtoshare.interfaces.BasePresenterImpl;
import com.lannozo.growtoshare.utils.AppConstants;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ForumEditPresenterImpl extends BasePresenterImpl implements IForumEditPresenter, OnRequestListener {

    /**
     * The same view given to the superclass, kept here to reach the forum-edit callbacks.
     */
    IForumEditView iForumEditView;
    AsyncInteractor asyncInteractor;

    public ForumEditPresenterImpl(IForumEditView iForumEditView) {
        super(iForumEditView);
        this.iForumEditView = iForumEditView;
        // One interactor per presenter, reused for both kinds of request.
        asyncInteractor = new AsyncInteractor();
    }

    @Override
    public void onEdit(String uid, String cat, String title, String body, String fid, int forum_id) {
        // With no network nothing is sent and no progress is shown, so the caller gets no callback
        // at all.
        if (iForumEditView.checkNetworkStatus()) {
            iForumEditView.showProgress();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("uid", uid);
                jsonObject.put("cat", cat);
                jsonObject.put("title", title);
                jsonObject.put("body", body);
                jsonObject.put("fid", fid);
                // forum_id goes in as a JSON number, while the other fields go in as strings.
                jsonObject.put("forum_id", forum_id);

                System.out.println("jsondata-->" + jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();

            }
            // Request id 33 routes the reply to the matching branch of onRequestCompletion.
            asyncInteractor.validateCredentialsAsync(this, AppConstants.URL.FORUMEDIT.getUrl(), 33, jsonObject, true);

        }

    }

    @Override
    public void onImageUpload(int pid, String uid, String filename, String type, String base64) {
        if (iForumEditView.checkNetworkStatus()) {
            iForumEditView.showProgress();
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
            // Here the caller's pid is only the request id and is not put in the body; the reply
            // is read only when pid is 18 or 33.
            asyncInteractor.validateCredentialsAsync(this, AppConstants.URL.IMAGEUPLOAD.getUrl(), pid, jsonObject, true);

        }

    }


    @Override
    public void onRequestCompletion(int pid, JSONObject responseJson, JSONArray responseArray) {
        Log.d("response----->>", "onRequestCompletion: " + responseJson.toString());
        // Request 18 expects the new id at result.fid, e.g. {"status":"true","result":{"fid":"7"}}
        // ends in onSuccess(18, "7").
        if (pid == 18){
            iForumEditView.hideProgress();
            try {
                // Any status other than the string "false" counts as success; a missing field
                // throws, is caught below, and no view callback follows, though progress is
                // already hidden.
                if (responseJson.getString("status").equals("false")) {
                    iForumEditView.onError(responseJson.getString("message"));
                } else {
                    JSONObject jObject = new JSONObject(responseJson.toString()).getJSONObject("result");
                    iForumEditView.onSuccess(pid, jObject.getString("fid"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        else if (pid == 33){
            iForumEditView.hideProgress();

            try {
                if (responseJson.getString("status").equals("false")) {
                    iForumEditView.onError(responseJson.getString("message"));
                } else {
                    iForumEditView.onSuccess(pid, responseJson.getString("message"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }


    @Override
    public void onRequestCompletionError(int pid, String error) {
        // Errors are not split by pid, so any failed request hides progress and reports the error
        // text.
        iForumEditView.hideProgress();
        iForumEditView.onError(error);

    }
}
