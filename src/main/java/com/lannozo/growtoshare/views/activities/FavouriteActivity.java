/*
 * Shows the signed-in user's favourites. onCreate binds views, logs an Answers event, loads stored
 * user data, sets up the toolbar, then asks GetFavouriteListPresenterImpl for the favourites of
 * the stored uid. The request is sent only when the network check passes; when it fails, this
 * class shows no message. onSuccess shows the result in a vertical RecyclerView through
 * FavouriteListRecyclerViewAdapter.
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
import com.lannozo.growtoshare.adapters.FavouriteListRecyclerViewAdapter;
import com.lannozo.growtoshare.interfaces.getfavourits.GetFavouriteListPresenterImpl;
import com.lannozo.growtoshare.interfaces.getfavourits.IGetFavouriteListPresenter;
import com.lannozo.growtoshare.interfaces.getfavourits.IGetFavouriteListView;
import com.lannozo.growtoshare.models.favouriteList.FavouriteListModel;
import com.lannozo.growtoshare.utils.NetworkStatus;
import com.lannozo.growtoshare.utils.Sharedpreferences;
import com.lannozo.growtoshare.utils.Utils;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

public class FavouriteActivity extends AppCompatActivity implements IGetFavouriteListView {

    @BindView(R.id.favourite_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.favourite_recyclerview)
    RecyclerView favouriteRecyclerview;
    /**
     * Set in initialiseView; makeApiCall reads the uid from it, so it must be loaded before the
     * request.
     */
    Sharedpreferences mSharedpreferences;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourite);
        initialiseView();
    }

    private void initialiseView() {
        ButterKnife.bind(this);
        Answers.getInstance().logCustom(new CustomEvent("Favourite Screen"));
        // Loaded after binding and before makeApiCall, which needs the uid.
        mSharedpreferences=Sharedpreferences.getUserDataObj(this);
        setUpToolbar();
        makeApiCall();

    }

    private void setUpToolbar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        TextView text_title = (TextView) mToolbar.findViewById(R.id.toobar_title_tv);
        text_title.setText("Favourites");
        ImageView mImageView = (ImageView) mToolbar.findViewById(R.id.toolbar_left_iv);
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void makeApiCall() {
        // A new presenter is made on each call, holding this activity as its view.
        IGetFavouriteListPresenter iGetFavouriteListPresenter=new GetFavouriteListPresenterImpl(FavouriteActivity.this);
        // Offline, no request is made and the list stays empty.
        if (checkNetworkStatus())
        iGetFavouriteListPresenter.getFavouriteList(mSharedpreferences.getUid());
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
    public void onError(String error) {
        showToastMessage(error);
    }

    @Override
    public void onError(Throwable t) {

    }

    @Override
    public void onException(String message) {

    }

    @Override
    public void showToastMessage(String msg) {
        Utils.showToast(this,msg);
    }

    @Override
    public boolean checkNetworkStatus() {
        return NetworkStatus.checkNetworkStatus(this);
    }

    @Override
    public void onSuccess(int pid, FavouriteListModel favouriteListModel) {
        FavouriteListRecyclerViewAdapter adapter = new FavouriteListRecyclerViewAdapter(FavouriteActivity.this,
                favouriteListModel.getResult());
        // A new layout manager and adapter are made on each success and replace any earlier ones.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        favouriteRecyclerview.setLayoutManager(mLayoutManager);
        favouriteRecyclerview.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        favouriteRecyclerview.invalidate();
    }

    /**
     * Only calls the default; the toolbar's back icon goes through here.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
