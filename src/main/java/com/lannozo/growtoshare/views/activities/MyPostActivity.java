/*
 * Shows the signed-in user's own produce posts in a vertical list and lets them be deleted. A
 * presenter built with this activity as its view fetches posts by the user id from preferences,
 * and the results come back through the IGetProduceView callbacks. The fetch runs from onResume,
 * so it also repeats each time the screen returns to the foreground, and nothing happens when the
 * network check fails. A successful delete triggers a fresh fetch, and a failed fetch shows the
 * error and closes the screen.
 */
package com.lannozo.growtoshare.views.activities;

import android.content.Context;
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
import com.lannozo.growtoshare.adapters.MyPostAdapter;
import com.lannozo.growtoshare.interfaces.getproduce.GetProducePresenterImpl;
import com.lannozo.growtoshare.interfaces.getproduce.IGetProducePresenter;
import com.lannozo.growtoshare.interfaces.getproduce.IGetProduceView;
import com.lannozo.growtoshare.models.getproduce.GetProduceModel;
import com.lannozo.growtoshare.utils.NetworkStatus;
import com.lannozo.growtoshare.utils.Sharedpreferences;
import com.lannozo.growtoshare.utils.Utils;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

public class MyPostActivity extends AppCompatActivity implements IGetProduceView {
    @BindView(R.id.mypost_topbar)
    Toolbar mToolbar;
    @BindView(R.id.mypost_recyclerView)
    RecyclerView mRecyclerView;
    MyPostAdapter myPostAdapter;
    /**
     * Set only by makeApiCallforDeletePost; onSuccessofGetProduce and onErrorofDeleteProduce read
     * it.
     */
    Context context;
    IGetProducePresenter iGetProducePresenter;
    Sharedpreferences mSharedpreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_post);
        initializeViews();
    }

    private void initializeViews() {

        // Must run after setContentView so the @BindView fields resolve to views in the inflated
        // layout; setUpToolbar relies on mToolbar already being bound.
        ButterKnife.bind(this);
        Answers.getInstance().logCustom(new CustomEvent("My Post Screen"));
        mSharedpreferences = Sharedpreferences.getUserDataObj(this);
        // Created before any fetch can run, because onResume calls getProduceApiCall after
        // onCreate has finished.
        iGetProducePresenter = new GetProducePresenterImpl(this);
        setUpToolbar();
    }

    private void getProduceApiCall() {
        // When offline, nothing happens: no spinner, no toast and no request.
        if (checkNetworkStatus()) {
            showProgress();
            iGetProducePresenter.getProduce(mSharedpreferences.getUid());
        }
    }

    private void setUpToolbar() {

        setSupportActionBar(mToolbar);
        // The default title is hidden because the toolbar's own TextView shows the screen name.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        TextView mTextView = (TextView) mToolbar.findViewById(R.id.toobar_title_tv);
        mTextView.setText("My Post");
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
        Utils.showProgress(MyPostActivity.this);
    }

    @Override
    public void hideProgress() {
        Utils.stopProgress(this);
    }

    @Override
    public void onError(Throwable t) {
        showToastMessage(t.getMessage());
    }

    @Override
    public void onException(String message) {

    }

    @Override
    public void showToastMessage(String msg) {
        Utils.showToast(MyPostActivity.this, msg);
    }

    @Override
    public boolean checkNetworkStatus() {
        return NetworkStatus.checkNetworkStatus(MyPostActivity.this);
    }


    @Override
    public void onSuccessofGetProduce(int pid, String success, GetProduceModel getProduceModel) {

        // A null model leaves whatever list is already shown untouched.
        if (getProduceModel != null) {

            // Each response gets a new adapter that replaces the old one, so the list always
            // matches the latest response.
            myPostAdapter = new MyPostAdapter(MyPostActivity.this, getProduceModel);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            mRecyclerView.setLayoutManager(mLayoutManager);
            mRecyclerView.setAdapter(myPostAdapter);
            myPostAdapter.notifyDataSetChanged();
            mRecyclerView.invalidate();
        }
    }

    /**
     * Reassigns the stored context, preferences and presenter before deleting. produceId must be a
     * decimal integer string: "42" becomes 42, and a non-numeric value makes Integer.parseInt
     * throw NumberFormatException before any request is made.
     */
    public void makeApiCallforDeletePost(final Context context, String produceId) {
        this.context = context;
        mSharedpreferences = Sharedpreferences.getUserDataObj(MyPostActivity.this);
        iGetProducePresenter = new GetProducePresenterImpl(this);
        if (NetworkStatus.checkNetworkStatus(context)) {
            // The spinner is shown on the caller-supplied context rather than on this activity.
            Utils.showProgress(context);
            System.out.println("hdfkjsdfhg   " + produceId + "jdhgvjhgfhgvb" + mSharedpreferences.getUid());
            iGetProducePresenter.deleteProduce(Integer.parseInt(produceId), mSharedpreferences.getUid());
        }
    }

    @Override
    public void onErrorofGetProduce(String error) {
        Utils.showToast(MyPostActivity.this, error);
        // A fetch failure closes the screen after the toast, so the user is not left on an empty
        // list.
        onBackPressed();
    }

    @Override
    public void onSuccessofDeleteProduce(String msg) {
        mSharedpreferences = Sharedpreferences.getUserDataObj(MyPostActivity.this);
        // This local presenter shadows the field. Its result still arrives through
        // onSuccessofGetProduce, which rebuilds the list from the server's post-delete state.
        IGetProducePresenter iGetProducePresenter = new GetProducePresenterImpl(this);
        iGetProducePresenter.getProduce(mSharedpreferences.getUid());

    }

    @Override
    public void onErrorofDeleteProduce(String error) {
        // Uses the context stored by makeApiCallforDeletePost, the same one the delete spinner was
        // shown on.
        Utils.showToast(context, error);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate refreshes the list whenever the user comes back
        // from another screen.
        getProduceApiCall();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
