/*
 * Drives the chat screen's server calls. Each of the four public methods checks the view's network
 * status, builds a JSON body and hands it to an AsyncInteractor with a numeric request id: 21 to
 * fetch the thread, 22 to send, 40 to favourite, 41 to end the transaction. Replies come back
 * through onRequestCompletion, where the id decides which view callbacks get the parsed result or
 * the server's message. sendMessages, addFavourite and endTransaction show progress before sending
 * and rely on the completion or error callback to hide it. getMessage shows none.
 */
package com.lannozo.growtoshare.interfaces.getmessages;

import android.util.Log;

import com.lannozo.growtoshare.async.AsyncInteractor;
import com.lannozo.growtoshare.async.OnRequestListener;
import com.lannozo.growtoshare.interfaces.BasePresenterImpl;
import com.lannozo.growtoshare.models.getmessage.GetMessageModel;
import com.lannozo.growtoshare.utils.AppConstants;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts both as the presenter the view calls and as the OnRequestListener the interactor calls
 * back, so every request passes this as its listener.
 */
public class GetMessagesPresenterImpl extends BasePresenterImpl implements IGetMessagesPresenter, OnRequestListener {
    /**
     * Typed view reference used for all callbacks; the same object also goes to the base class.
     */
    IGetMessagesView iGetMessagesView;
    AsyncInteractor mAsyncInteractor;

    /**
     * One AsyncInteractor is created per presenter and shared by all four requests.
     */
    public GetMessagesPresenterImpl(IGetMessagesView iGetMessagesView) {
        super(iGetMessagesView);
        this.iGetMessagesView = iGetMessagesView;
        mAsyncInteractor = new AsyncInteractor();
    }

    @Override
    public void getMessage(String uid, String recipientId) {

        // When the view reports no network, nothing is sent and no callback fires, so the view
        // gets neither data nor an error.
        if (iGetMessagesView.checkNetworkStatus()) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("uid", uid);
                jsonObject.put("recipient", recipientId);
                System.out.println("jsondata-->"+jsonObject.toString());
            } catch (JSONException e) {
                // A put failure is only printed; the request below still goes out with whatever
                // keys were added before it.
                e.printStackTrace();
            }
            // Id 21 comes back as pid in onRequestCompletion and selects the thread branch there.
            mAsyncInteractor.validateCredentialsAsync(this, AppConstants.URL.GETMESSAGES.getUrl(),
                    21, jsonObject,
                    true);
        }
    }

    @Override
    public void sendMessages(String uid, String recepientId, String textMsg, String type, String fileNmae, String ImageBase64) {
        if (iGetMessagesView.checkNetworkStatus()) {
            // Progress shown here is hidden in the pid 22 branch or in onRequestCompletionError.
            iGetMessagesView.showProgress();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("uid", uid);
                jsonObject.put("recipient", recepientId);
                jsonObject.put("text", textMsg);
                jsonObject.put("type", type);
                // Keys filename and base64 carry the attachment name and its Base64 text alongside
                // the message text and type.
                jsonObject.put("filename", fileNmae);
                jsonObject.put("base64", ImageBase64);
                System.out.println("jsondata-->"+jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mAsyncInteractor.validateCredentialsAsync(this, AppConstants.URL.SENDMESSAGES.getUrl(),
                    22, jsonObject,
                    true);
        }

    }

    @Override
    public void addFavourite(String type, String userId, String otherPersonUid) {
        if (iGetMessagesView.checkNetworkStatus()) {
            iGetMessagesView.showProgress();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("type", type);
                jsonObject.put("fromuid", userId);
                jsonObject.put("touid", otherPersonUid);
                System.out.println("jsondata-->"+jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Id 40 shares its result callbacks with id 41, so the view tells them apart by pid.
            mAsyncInteractor.validateCredentialsAsync(this, AppConstants.URL.ADDFAVOURITE.getUrl(),
                    40, jsonObject,
                    true);
        }
    }

    @Override
    public void endTransaction(String userId, String recipientId) {
        if (iGetMessagesView.checkNetworkStatus()) {
            iGetMessagesView.showProgress();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("uid", userId);
                jsonObject.put("recipient", recipientId);
                System.out.println("jsondata-->"+jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mAsyncInteractor.validateCredentialsAsync(this, AppConstants.URL.ENDTRANSACTION.getUrl(),
                    41, jsonObject,
                    true);
        }

    }


    /**
     * The four if blocks are independent checks on pid, so an id other than 21, 22, 40 or 41 is
     * logged and otherwise ignored.
     */
    @Override
    public void onRequestCompletion(int pid, JSONObject responseJson, JSONArray responseArray) {
        Log.d("response---->", "onRequestCompletion: " + responseJson);
        // A null body for id 21 is dropped without a callback, and no hideProgress is needed
        // because getMessage never showed progress.
        if (pid == 21 && responseJson != null) {
            try {
                // getBoolean throws JSONException when status is missing or not boolean, which
                // lands in the catch below and reaches the view as onErrorofGetMessage with the
                // exception text.
                Boolean status = responseJson.getBoolean("status");
                if (status) {
                    Log.d("response---->", "onRequestCompletion: " + responseJson.toString());
                    Gson gson = new Gson();
                    // Gson maps the whole response into GetMessageModel, and the view receives
                    // both its top-level message and the model.
                    GetMessageModel getMessageModel = gson.fromJson(responseJson.toString(), GetMessageModel.class);
                    System.out.println("555555555555555          "+getMessageModel.getResult().getMessages().size());
                    iGetMessagesView.onSuccessofGetMessage(pid, getMessageModel.getMessage(), getMessageModel);
                } else {
                    iGetMessagesView.onErrorofGetMessage(responseJson.getString("message"));
                }
            } catch (JSONException e) {
                iGetMessagesView.onErrorofGetMessage(e.getMessage());

                e.printStackTrace();
            }

        }

        // Progress is hidden before the null check, so a null body for id 22 clears the spinner
        // but reports nothing.
        if (pid == 22) {
            iGetMessagesView.hideProgress();
            if (responseJson != null) {
                try {
                    Boolean status = responseJson.getBoolean("status");
                    if (status) {
                        iGetMessagesView.onSuccessofSendMessage(pid, responseJson.getString("message"));
                    } else {
                        iGetMessagesView.onErrorofSendMessage(responseJson.getString("message"));
                    }
                } catch (JSONException e) {
                    iGetMessagesView.onErrorofSendMessage(e.getMessage());
                    e.printStackTrace();
                }
            }
        }
        if (pid == 40) {
            iGetMessagesView.hideProgress();
            if (responseJson != null) {
                try {
                    Boolean status = responseJson.getBoolean("status");
                    if (status) {
                        iGetMessagesView.onSuccessOfAddFavouriteandEndTransaction(pid, responseJson.getString("message"));
                    } else {
                        iGetMessagesView.onErrorofAddFavouriteandEndTransaction(pid, responseJson.getString("message"));

                    }
                } catch (JSONException e) {
                    iGetMessagesView.onErrorofAddFavouriteandEndTransaction(pid, e.getMessage());

                    e.printStackTrace();
                }
            }
        }
        if (pid == 41) {
            iGetMessagesView.hideProgress();
            if (responseJson != null) {
                try {
                    Boolean status = responseJson.getBoolean("status");
                    if (status) {
                        iGetMessagesView.onSuccessOfAddFavouriteandEndTransaction(pid, responseJson.getString("message"));
                    } else {
                        iGetMessagesView.onErrorofAddFavouriteandEndTransaction(pid, responseJson.getString("message"));

                    }
                } catch (JSONException e) {
                    iGetMessagesView.onErrorofAddFavouriteandEndTransaction(pid, e.getMessage());

                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Every failed request, including the thread fetch and send, is reported through
     * onErrorofAddFavouriteandEndTransaction with its pid, so the view must branch on pid to know
     * which action failed.
     */
    @Override
    public void onRequestCompletionError(int pid, String error) {
        iGetMessagesView.hideProgress();
        iGetMessagesView.onErrorofAddFavouriteandEndTransaction(pid, error);
    }
}
