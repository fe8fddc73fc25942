/*
 * Shows a list of services. On creation it binds the toolbar and list views, logs a custom screen
 * event, sets up the toolbar and asks a presenter for the service list. Results come back through
 * the IServiceListView callbacks: onSuccess fills the RecyclerView through appendData, and
 * onError(String) shows the message and leaves the screen. Binding must come first, because
 * setUpToolbar and appendData both use the bound fields.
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
import com.lannozo.growtoshare.adapters.ServiceAdapter;
import com.lannozo.growtoshare.interfaces.servicelist.IServiceListPresenter;
import com.lannozo.growtoshare.interfaces.servicelist.IServiceListView;
import com.lannozo.growtoshare.interfaces.servicelist.ServiceListPresenterImpl;
import com.lannozo.growtoshare.models.servicelist.ServiceList;
import com.lannozo.growtoshare.utils.NetworkStatus;
import com.lannozo.growtoshare.utils.Utils;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

public class ServiceActivity extends AppCompatActivity implements IServiceListView {

    @BindView(R.id.service_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.service_recyclerview)
    RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service);
        initializeViews();
    }

    private void initializeViews() {
        // If the first bind throws, the trace is printed and bind is tried once more; a second
        // failure is not caught and escapes onCreate.
        try {
            ButterKnife.bind(this);
        } catch (Exception e) {
            e.printStackTrace();
            ButterKnife.bind(this);
        }
        Answers.getInstance().logCustom(new CustomEvent("Service Screen"));
        setUpToolbar();
        // The list is requested only after the toolbar is set up, so the screen already has its
        // title and back action while the request is pending.
        getServiceList();
    }

    private void getServiceList() {
        // The presenter is given this activity as its view and is not kept in a field, so each
        // call builds a fresh one.
        IServiceListPresenter iServiceListPresenter = new ServiceListPresenterImpl(this);
        iServiceListPresenter.getServiceList();
    }

    private void setUpToolbar() {
        setSupportActionBar(mToolbar);
        // The built-in title is hidden so that only the custom TextView inside the toolbar shows
        // "Services".
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        TextView mTitle = (TextView) mToolbar.findViewById(R.id.toobar_title_tv);
        mTitle.setText("Services");
        ImageView mImageView = (ImageView) mToolbar.findViewById(R.id.toolbar_left_iv);
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the toolbar's left image behaves like the system back button and leaves
                // this screen.
                onBackPressed();
            }
        });
    }

    private void appendData(ServiceList serviceList) {
        try {
            // A null result leaves the list empty and shows no message.
            if (serviceList.getResult() != null) {
                // Each call builds a new adapter and layout manager and replaces any that were set
                // before, so a repeated success redraws the list from the new data.
                ServiceAdapter mServiceAdapter = new ServiceAdapter(ServiceActivity.this, serviceList);
                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
                mRecyclerView.setLayoutManager(mLayoutManager);
                mRecyclerView.setAdapter(mServiceAdapter);
                mServiceAdapter.notifyDataSetChanged();
                mRecyclerView.invalidate();
            }
        } catch (Exception e) {
            e.printStackTrace();
            showToastMessage("Please try again.");
        }

    }

    @Override
    public void onError(Throwable t) {

    }

    @Override
    public void onError(String error) {
        showToastMessage(error);
        // After showing the error the screen closes, returning the user to the previous one.
        onBackPressed();
    }

    @Override
    public void onSuccess(int pid, String success, ServiceList serviceList) {
        appendData(serviceList);
    }

    @Override
    public void onException(String message) {

    }

    @Override
    public void showProgress() {
        Utils.showProgress(this);
    }

    @Override
    public void hideProgress() {
        Utils.stopProgress(this);
    }

    @Override
    public void showToastMessage(String msg) {
        Utils.showToast(this, msg);
    }

    @Override
    public boolean checkNetworkStatus() {
        return NetworkStatus.checkNetworkStatus(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
