/*
 * Loads another user's profile and sends add-favourite requests, both as JSON bodies through one
 * AsyncInteractor whose callbacks land back on this object. Each request carries an id, 54 for the
 * profile and 40 for the favourite. onRequestCompletion branches on that id: 54 is parsed by Gson
 * into an OthersProfileModel, and any other id is read as a favourite result from status and
 * message. Both request methods do nothing when the view reports no network. Transport errors from
 * either call go to the view's plain onError.
 */
package com.lannozo.growtoshare.interfaces.OthersProfile;

import android.util.Log;

import com.lannozo.growtoshare.async.AsyncInteractor;
import com.lannozo.growtoshare.async.OnRequestListener;
import com.lannozo.growtoshare.interfaces.BasePresenterImpl;
import com.lannozo.growtoshare.models.othersprofile.OthersProfileModel;
import com.lannozo.growtoshare.utils.AppConstants;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OthersProfilePresenterImpl extends BasePresenterImpl implements IOthersProfilePresenter, OnRequestListener{

    IOthersProfileView iOthersProfileView;
    AsyncInteractor asyncInteractor;

    public OthersProfilePresenterImpl(IOthersProfileView iOthersProfileView) {
        super(iOthersProfileView);
        this.iOthersProfileView = iOthersProfileView;
        asyncInteractor=new AsyncInteractor();
    }

    @Override
    public void getProfileData(String otheruid, String uid) {
        if (iOthersProfileView.checkNetworkStatus()) {
            iOthersProfileView.showProgress();

            // The caller's uid and the viewed user's otheruid are sent under the keys uid and
            // viewuid.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("uid", uid);
                jsonObject.put("viewuid", otheruid);
                System.out.println("jsondata-->"+jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // 54 is the request id of the profile call
            asyncInteractor.validateCredentialsAsync(this, AppConstants.URL.OTHERSPROFILE.getUrl(), 54, jsonObject, true);
        }
    }

    @Override
    public void addFavourite(String type, String userId, String otherPersonUid) {
        if (iOthersProfileView.checkNetworkStatus()) {
            iOthersProfileView.showProgress();

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("type", type);
                jsonObject.put("fromuid", userId);
                jsonObject.put("touid", otherPersonUid);
                System.out.println("jsondata-->"+jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // 40 is the request id of the add-favourite call
            asyncInteractor.validateCredentialsAsync(this, AppConstants.URL.ADDFAVOURITE.getUrl(), 40, jsonObject, true);
        }
    }

    @Override
    public void onRequestCompletion(int pid, JSONObject responseJson, JSONArray responseArray) {
        Log.d("response--->>>", "onRequestCompletion: "+responseJson);
        // Only id 54 takes the profile path; every other id, including 40, is handled as an
        // add-favourite reply.
        if (pid == 54) {
            iOthersProfileView.hideProgress();
            try {
                // getString throws JSONException when result is absent, and the catch reports it.
                // An empty string counts as no profile, so the server message is shown. A result
                // object or array stringifies to non-empty text and counts as success.
                if (responseJson.getString("result").isEmpty()) {
                    iOthersProfileView.onError(responseJson.getString("message"));
                } else {
                    Gson gson = new Gson();
                    // The whole response JSON, not only the result field, is mapped onto
                    // OthersProfileModel.
                    OthersProfileModel profileModel = gson.fromJson(responseJson.toString(), OthersProfileModel.class);
                    iOthersProfileView.onSuccess(pid, profileModel);
                }
            } catch (JSONException e) {
                iOthersProfileView.onError(e.getMessage());
                e.printStackTrace();
            }
        } else {
            iOthersProfileView.hideProgress();
            // A null favourite response hides progress but sends no callback.
            if (responseJson != null) {
                try {
                    Boolean status = responseJson.getBoolean("status");
                    if (status) {
                        // status is always true at this point, so the boolean argument adds no
                        // information beyond the call itself.
                        iOthersProfileView.onSuccessOfAddFavourite(pid, responseJson.getString("message"), status);
                    } else {
                        iOthersProfileView.onErrorofAddFavourite(pid, responseJson.getString("message"));
                    }
                } catch (JSONException e) {
                    iOthersProfileView.onErrorofAddFavourite(pid, e.getMessage());
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onRequestCompletionError(int pid, String error) {
        // Failures for both ids reach onError rather than onErrorofAddFavourite, so a failed
        // favourite request is reported the same way as a failed profile load.
        iOthersProfileView.hideProgress();
        iOthersProfileView.onError(error);
    }
}
