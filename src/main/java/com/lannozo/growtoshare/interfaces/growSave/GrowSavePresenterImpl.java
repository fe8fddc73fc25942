/*
 * Saves a grow category for a user and returns the server's saved-grow list to the view. saveGrow
 * posts a JSON body through AsyncInteractor with this presenter as the listener.
 * onRequestCompletion checks the status flag and maps a successful reply into SavedGrowList with
 * Gson. Server refusals, JSON read errors and request errors all end in the view's onError.
 * Progress is shown before posting and hidden in both callbacks.
 */
package com.lannozo.growtoshare.interfaces.growSave;

import android.util.Log;

import com.lannozo.growtoshare.async.AsyncInteractor;
import com.lannozo.growtoshare.async.OnRequestListener;
import com.lannozo.growtoshare.interfaces.BasePresenterImpl;
import com.lannozo.growtoshare.models.savedGrowList.SavedGrowList;
import com.lannozo.growtoshare.utils.AppConstants;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GrowSavePresenterImpl extends BasePresenterImpl implements IGrowSavePresenter, OnRequestListener
{
    AsyncInteractor mAsyncInteractor;
    IGrowSaveView iGrowSaveView;


    public GrowSavePresenterImpl(IGrowSaveView iGrowSaveView)
    {
        super(iGrowSaveView);
        this.iGrowSaveView = iGrowSaveView;
        mAsyncInteractor = new AsyncInteractor();
    }

    @Override
    public void saveGrow(String uid, int categoryID)
    {
        // Without network nothing is sent and the view gets no callback.
        if(iGrowSaveView.checkNetworkStatus())
        {
            iGrowSaveView.showProgress();

            // The body sent is {"uid": uid, "cid": categoryID}. If a put fails, the exception is
            // only printed and the partly filled object is still posted.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("uid",uid);
                jsonObject.put("cid",categoryID);
                System.out.println("jsondata-->"+jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // This overload takes the URL before the id, here the literal 39, followed by the JSON
            // body.
            mAsyncInteractor.validateCredentialsAsync(this, AppConstants.URL.GROWSAVE.getUrl(),39,jsonObject,true);

        }
    }

    @Override
    public void onRequestCompletion(int pid, JSONObject responseJson, JSONArray responseArray)
    {
        Log.d("response---->", "onRequestCompletion: "+responseJson);

        iGrowSaveView.hideProgress();

        if (responseJson != null)
        {
            try
            {
                Boolean status =responseJson.getBoolean("status");

                if(status)
                {
                    Gson gson = new Gson();
                    SavedGrowList savedGrowList = gson.fromJson(responseJson.toString(), SavedGrowList.class);
                    // The success text is fixed here, and the server's message is used only when
                    // status is false.
                    iGrowSaveView.onSuccess("Saved Successfully.", savedGrowList);

                }else{
                    iGrowSaveView.onError(responseJson.getString("message"));
                }

            }catch (JSONException e) {
                iGrowSaveView.onError(e.getMessage());
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onRequestCompletionError(int pid, String error)
    {

        iGrowSaveView.hideProgress();
        iGrowSaveView.onError(error);
    }
}
