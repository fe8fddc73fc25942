/*
 * Turns forum-post and image-upload input into JSON requests sent through AsyncInteractor, then
 * routes the replies back to the view. Each request carries a numeric id that comes back with the
 * reply to onRequestCompletion or onRequestCompletionError, which branch on it. Progress is shown
 * before sending and hidden when a reply for id 18 or 28, or any error, arrives.
 */
package com.lannozo.growtoshare.interfaces.uploadforum;

import android.util.Log;

import com.lannozo.growtoshare.async.AsyncInteractor;
import com.lannozo.growtoshare.async.OnRequestListener;
import com.lannozo.growtoshare.interfaces.BasePresenterImpl;
import com.lannozo.growtoshare.utils.AppConstants;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UploadForumPresenterImpl extends BasePresenterImpl implements OnRequestListener, IUploadForumPresenter {

   AsyncInteractor mAsyncInteractor;
    IUploadForumView iUploadForumView;



    public UploadForumPresenterImpl(IUploadForumView iUploadForumView) {
        super(iUploadForumView);
        this.iUploadForumView = iUploadForumView;
        mAsyncInteractor = new AsyncInteractor();

    }

    @Override
    public void onPostForum(String uid,String cat,String title,String body,String fid) {
        // With no network the method returns without showing progress or sending anything.
        if (iUploadForumView.checkNetworkStatus()) {

            iUploadForumView.showProgress();

            JSONObject jsonObject = new JSONObject();
            try {

                jsonObject.put("uid", uid);
                jsonObject.put("cat", cat );
                jsonObject.put("title", title );
                jsonObject.put("body", body );
                jsonObject.put("fid",fid);

                System.out.println("jsondata-->"+jsonObject.toString());
            } catch (JSONException e) {
                // A failed put is only printed, and the request below still goes out with whatever
                // keys were added.
                e.printStackTrace();
            }



            // Id 28 selects the branch in onRequestCompletion that hands the server's message to
            // onSuccess.
            mAsyncInteractor.validateCredentialsAsync(this, AppConstants.URL.ADDFORUM.getUrl(), 28, jsonObject, true);

        }
    }

    @Override
    public void onImageUpload(int pid, String uid, String filename, String type, String base64) {
        if (iUploadForumView.checkNetworkStatus()) {

            iUploadForumView.showProgress();

            JSONObject jsonObject = new JSONObject();
            try {

                jsonObject.put("uid", uid);
                jsonObject.put("filename",filename );
                jsonObject.put("type", type );
                jsonObject.put("base64", base64 );
                System.out.println("jsondata-->"+jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }



            // The caller's pid serves only as the request id and is not written into the request
            // body.
            mAsyncInteractor.validateCredentialsAsync(this, AppConstants.URL.IMAGEUPLOAD.getUrl(), pid, jsonObject, true);

        }
    }

    @Override
    public void onRequestCompletion(int pid, JSONObject response, JSONArray responseData) {
        // Every reply is logged, and ids other than 18 and 28 get nothing further.
        Log.d("response---->", "onRequestCompletion: " + response.toString());

        // Id 18 forwards the fid inside the result object, unless status is exactly the string
        // false, which sends the message to onError.
        if(pid==18){

            iUploadForumView.hideProgress();
            try {
                if (response.getString("status").equals("false")) {
                    iUploadForumView.onError((response.getString("message")));
                } else {
                    JSONObject jObject = new JSONObject(response.toString());
                    JSONObject result= jObject.getJSONObject("result");
                    iUploadForumView.onSuccess(pid,result.getString("fid"));
                }
            } catch (JSONException e) {
                // A missing status, message, result or fid ends up here, and the exception text is
                // reported as the error.
                iUploadForumView.onError(e.getMessage());
                e.printStackTrace();
            }

        }
        else if(pid==28){
            // Id 28 passes the message field as the second onSuccess argument, so the view gets
            // text there rather than a fid.
            iUploadForumView.hideProgress();
            try {
                if (response.getString("status").equals("false")) {
                    iUploadForumView.onError((response.getString("message")));
                } else {
                    iUploadForumView.onSuccess(pid,response.getString("message"));
                }
            } catch (JSONException e) {
                iUploadForumView.onError(e.getMessage());
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onRequestCompletionError(int pid, String errorMsg) {
        // Any failed request is reported to the view, whatever its id.
        iUploadForumView.onError(errorMsg);
        iUploadForumView.hideProgress();
    }

}
