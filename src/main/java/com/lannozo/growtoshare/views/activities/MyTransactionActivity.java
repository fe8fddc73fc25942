/*
 * Lists the signed-in user's transactions in a vertical RecyclerView. During creation it binds
 * views, logs a screen event, reads the user id from preferences and asks a presenter for the list
 * once. The presenter reports back through onSuccess, which builds an adapter from the model's
 * result. It also reports through onError(String), which shows the message and leaves the screen.
 */
package com.lannozo.growtoshare.views.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannozo.growtoshare.R;
import com.lannozo.growtoshare.adapters.TransactionListRecyclerViewAdapter;
import com.lannozo.growtoshare.interfaces.gettransactionlist.GetTransactionListPresenterImpl;
import com.lannozo.growtoshare.interfaces.gettransactionlist.IGetTransactionListPresenter;
import com.lannozo.growtoshare.interfaces.gettransactionlist.IGetTransactionListView;
import com.lannozo.growtoshare.models.transactionList.TransactionListModel;
import com.lannozo.growtoshare.utils.NetworkStatus;
import com.lannozo.growtoshare.utils.Sharedpreferences;
import com.lannozo.growtoshare.utils.Utils;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

public class MyTransactionActivity extends AppCompatActivity implements IGetTransactionListView {

    @BindView(R.id.my_transaction_recyclerview)
    RecyclerView myTransactionRecyclerview;
    @BindView(R.id.my_transaction_toolbar)
    Toolbar mToolbar;
    Sharedpreferences mSharedpreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_transaction);
        initialiseView();
    }

    private void initialiseView() {
        ButterKnife.bind(this);
        Answers.getInstance().logCustom(new CustomEvent("My Transaction Screen"));

        mSharedpreferences = Sharedpreferences.getUserDataObj(this);
        setUpToolbar();
        // The list is requested only here, once per creation, so coming back to this screen shows
        // the earlier list without reloading.
        makeApiCall();
    }

    private void setUpToolbar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        TextView mTextView = (TextView) mToolbar.findViewById(R.id.toobar_title_tv);
        mTextView.setText("My Transaction");
        ImageView mImageView = (ImageView) mToolbar.findViewById(R.id.toolbar_left_iv);
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void makeApiCall() {
        // Offline, no request is made and no message is shown, leaving the list empty.
        if (checkNetworkStatus()) {
            // The presenter is a local, created per call and not kept in a field.
            IGetTransactionListPresenter iGetTransactionListPresenter = new GetTransactionListPresenterImpl(this);
            iGetTransactionListPresenter.getTransactionList(mSharedpreferences.getUid());

        }

    }

    @Override
    public void onSuccess(int pid, TransactionListModel transactionListModel) {
        // If transactionListModel is null, getResult() throws NullPointerException. The catch
        // below turns that into a retry toast instead of a crash and leaves the list as it was.
        try {

            TransactionListRecyclerViewAdapter transactionListRecyclerViewAdapter = new TransactionListRecyclerViewAdapter(this, transactionListModel.getResult());
            // Uses the application context for the layout manager, unlike the adapter, which gets
            // this activity.
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
            myTransactionRecyclerview.setLayoutManager(mLayoutManager);
            myTransactionRecyclerview.setAdapter(transactionListRecyclerViewAdapter);
            transactionListRecyclerViewAdapter.notifyDataSetChanged();
            myTransactionRecyclerview.invalidate();
        } catch (NullPointerException e) {
            showToastMessage("Please try again");
        }
    }

    /**
     * This String overload closes the screen after the toast. The Throwable overload below only
     * shows the message and stays.
     */
    @Override
    public void onError(String error) {
        showToastMessage(error);
        onBackPressed();
    }

    @Override
    public void showProgress() {
        Utils.showProgress(MyTransactionActivity.this);
    }

    @Override
    public void hideProgress() {
        Utils.stopProgress(MyTransactionActivity.this);
    }

    @Override
    public void onError(Throwable t) {
        showToastMessage(t.getMessage());
    }

    /**
     * Messages passed here are ignored; nothing is shown to the user.
     */
    @Override
    public void onException(String message) {

    }

    @Override
    public void showToastMessage(String msg) {
        Utils.showToast(MyTransactionActivity.this, msg);
    }

    @Override
    public boolean checkNetworkStatus() {
        return NetworkStatus.checkNetworkStatus(MyTransactionActivity.this);
    }

    /**
     * Only delegates, so the toolbar back icon and the error path both finish this activity
     * normally.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
