/*
 * Shows a list of NGOs fetched once when the screen is created. A presenter built with this
 * activity as its view returns the list to onSuccess. When the result is non-null, onSuccess puts
 * it into a new adapter on a vertical RecyclerView. A String error shows a toast and sends the
 * user to HomeActivity, while Throwable errors and exception messages are dropped silently.
 */
package com.lannozo.growtoshare.views.activities;

import android.content.Intent;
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
import com.lannozo.growtoshare.adapters.NgoAdapter;
import com.lannozo.growtoshare.interfaces.ngolist.INgoListPresenter;
import com.lannozo.growtoshare.interfaces.ngolist.INgoListView;
import com.lannozo.growtoshare.interfaces.ngolist.NgoListPresenterImpl;
import com.lannozo.growtoshare.models.ngolist.NgoList;
import com.lannozo.growtoshare.utils.NetworkStatus;
import com.lannozo.growtoshare.utils.Sharedpreferences;
import com.lannozo.growtoshare.utils.Utils;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

public class NgoActivity extends AppCompatActivity implements INgoListView {
    @BindView(R.id.service_recyclerview)
    RecyclerView mRecyclerView;

    NgoAdapter ngoAdapter;
    INgoListPresenter iNgoListPresenter;
    @BindView(R.id.service_toolbar)
    Toolbar mToolbar;
    private Sharedpreferences mPrefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ngo);
        initializeViews();
    }

    private void initializeViews() {
        ButterKnife.bind(this);
        Answers.getInstance().logCustom(new CustomEvent("Ngo Screen"));
        mPrefs = Sharedpreferences.getUserDataObj(this);
        // Must be assigned before getNgoList runs two lines later, which calls it directly.
        iNgoListPresenter = new NgoListPresenterImpl(this);
        setUpToolbar();
        getNgoList();
    }

    private void getNgoList() {
        // No connectivity check is made before this request, although checkNetworkStatus is
        // available to the view interface.
        iNgoListPresenter.getNgoList();
    }

    private void setUpToolbar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        TextView mTextView = (TextView) mToolbar.findViewById(R.id.toobar_title_tv);
        mTextView.setText("NGO");
        ImageView mImageView = (ImageView) mToolbar.findViewById(R.id.toolbar_left_iv);
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void showProgress() {
        Utils.showProgress(NgoActivity.this);
    }

    @Override
    public void hideProgress() {
        Utils.stopProgress(this);
    }

    /**
     * Ignored, so only onError(String) ever tells the user about a failure.
     */
    @Override
    public void onError(Throwable t) {

    }

    @Override
    public void onException(String message) {

    }

    @Override
    public void showToastMessage(String msg) {
        Utils.showToast(NgoActivity.this, msg);
    }

    @Override
    public boolean checkNetworkStatus() {
        return NetworkStatus.checkNetworkStatus(NgoActivity.this);
    }

    @Override
    public void onSuccess(int pid, String success, NgoList ngoListModel) {
        // ngoListModel itself is dereferenced without a null check. Only a null result list is
        // skipped, which leaves the RecyclerView without an adapter.
        if (ngoListModel.getResult() != null) {
            appendData(ngoListModel);
        }

    }

    private void appendData(NgoList ngoListModel) {
        // The adapter gets the whole NgoList model, not just its result list.
        ngoAdapter = new NgoAdapter(this, ngoListModel);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(ngoAdapter);
        ngoAdapter.notifyDataSetChanged();
        mRecyclerView.invalidate();

    }

    @Override
    public void onError(String error) {
        showToastMessage(error);
        Intent intent = new Intent(NgoActivity.this, HomeActivity.class);
        // With CLEAR_TOP, if HomeActivity is already in the back stack, the activities above it,
        // this one included, are finished instead of stacking a second home screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
