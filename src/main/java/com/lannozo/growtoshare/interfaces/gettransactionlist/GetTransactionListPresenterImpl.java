/*
 * Fetches a user's transaction list over the network and passes it to the view. getTransactionList
 * starts an asynchronous request with this presenter as the listener. The interactor then calls
 * onRequestCompletion or onRequestCompletionError. A successful reply is mapped as a whole into a
 * TransactionListModel with Gson. The view's progress indicator is shown before the request and
 * hidden in both callbacks.
 */
package com.lannozo.growtoshare.interfaces.gettransactionlist;

import android.util.Log;

import com.lannozo.growtoshare.async.AsyncInteractor;
import com.lannozo.growtoshare.async.OnRequestListener;
import com.lannozo.growtoshare.interfaces.BasePresenterImpl;
import com.lannozo.growtoshare.models.transactionList.TransactionListModel;
import com.lannozo.growtoshare.utils.AppConstants;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetTransactionListPresenterImpl extends BasePresenterImpl implements IGetTransactionListPresenter, OnRequestListener
{
    AsyncInteractor mAsyncInteractor;
    IGetTransactionListView iGetTransactionListView;

    public GetTransactionListPresenterImpl(IGetTransactionListView iGetTransactionListView)
    {
        super(iGetTransactionListView);
        this.iGetTransactionListView = iGetTransactionListView;
        mAsyncInteractor = new AsyncInteractor();
    }

    @Override
    public void getTransactionList(String uid)
    {
        // When checkNetworkStatus returns false, the method returns without showing progress or
        // calling the view, so the caller never gets a callback.
        if(iGetTransactionListView.checkNetworkStatus())
        {
            iGetTransactionListView.showProgress();
            // The uid is appended to the endpoint URL as it is, with no encoding, and the literal
            // 44 goes along as the request id argument.
            mAsyncInteractor.validateCredentialsAsync(this, 44,(AppConstants.URL.TRANSACTIONLIST.getUrl()+uid),true);

        }


    }

    @Override
    public void onRequestCompletion(int pid, JSONObject responseJson, JSONArray responseArray)
    {

        Log.d("response---->", "onRequestCompletion: "+responseJson);

        iGetTransactionListView.hideProgress();

        // A null response hides progress but reaches neither onSuccess nor onError.
        if (responseJson != null)
        {
            try
            {
                // getBoolean throws JSONException if status is missing, as getString does for
                // message, and the catch turns either into onError with the exception text.
                Boolean status =responseJson.getBoolean("status");

                if(status)
                {
                    Gson gson = new Gson();
                    TransactionListModel transactionListModel = gson.fromJson(responseJson.toString(), TransactionListModel.class);
                    iGetTransactionListView.onSuccess(pid,transactionListModel);

                }else{
                    iGetTransactionListView.onError(responseJson.getString("message"));
                }

            }catch (JSONException e) {
                iGetTransactionListView.onError(e.getMessage());
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRequestCompletionError(int pid, String error)
    {
        iGetTransactionListView.hideProgress();
        iGetTransactionListView.showToastMessage(error);
    }
}
