/*
 * Screen that fetches a list of filter entries through the presenter and shows it in a vertical
 * RecyclerView. The intent extra it was started with sets the toolbar title, the adapter mode and
 * what the back arrow does. onCreate binds the views, creates the presenter with this activity as
 * its FilterView, sets up the toolbar and sends the request. The presenter reports back through
 * the FilterView callbacks. When both "PostProduce" and "grow" are present, "PostProduce" wins;
 * when neither is present, the screen runs in plain filter mode.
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
import com.lannozo.growtoshare.adapters.FilterAdapter;
import com.lannozo.growtoshare.interfaces.filter.FilterPresenter;
import com.lannozo.growtoshare.interfaces.filter.FilterPresenterImp;
import com.lannozo.growtoshare.interfaces.filter.FilterView;
import com.lannozo.growtoshare.models.Filter.FilterModel;
import com.lannozo.growtoshare.models.Home.HomeModel;
import com.lannozo.growtoshare.utils.NetworkStatus;
import com.lannozo.growtoshare.utils.Sharedpreferences;
import com.lannozo.growtoshare.utils.Utils;

public class FilterActivity extends AppCompatActivity implements FilterView {
    @BindView(R.id.filter_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.filter_toolbar)
    Toolbar mToolbar;
    FilterPresenter mFilterPresenter;
    FilterAdapter mFilterAdapter;
    Sharedpreferences mPrefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        initializeViews();

    }

    private void initializeViews() {
        // Must run before setUpToolbar, because mToolbar stays null until it is bound.
        ButterKnife.bind(this);
        mPrefs = Sharedpreferences.getUserDataObj(this);
        // The presenter is given this activity so its results come back through filterSuccess,
        // onfilterSearchError and the progress callbacks.
        mFilterPresenter = new FilterPresenterImp(this);
        setUpToolbar();
        makeapicall();
    }

    private void makeapicall() {
        // Always sends the same fixed arguments; the pid passed back to filterSuccess is not read.
        mFilterPresenter.filter(7, "0");
    }

    private void setUpToolbar() {
        setSupportActionBar(mToolbar);
        // Hides the built-in title so that only the custom TextView inside the toolbar shows text.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        TextView title = (TextView) mToolbar.findViewById(R.id.toobar_title_tv);
        // The checks run in this order, so "PostProduce" takes precedence if both extras are set;
        // the same order is used in appendData.
        if (getIntent().hasExtra("PostProduce")) {
            title.setText("Category");
        } else if (getIntent().hasExtra("grow")) {
            title.setText("Choose your Vegetable");
        } else {
            title.setText("Filter");
        }
        ImageView mImageView = (ImageView) mToolbar.findViewById(R.id.toolbar_left_iv);
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getIntent().hasExtra("PostProduce")) {
                    // In PostProduce mode the arrow opens PostProduceActivity instead of going
                    // back. CLEAR_TOP brings an existing instance of it forward and removes the
                    // activities above it in the task, this one included.
                    Intent intent = new Intent(FilterActivity.this, PostProduceActivity.class);
                    intent.putExtra("CatogeryName", "CatogeryName");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);

                } else {
                    // Outside PostProduce mode the arrow acts like the system back button.
                    onBackPressed();

                }


            }
        });
    }

    /**
     * Each call builds a new adapter, and the mode string matches the one used for the title. For
     * example, a "grow" launch produces a FilterAdapter in "grow" mode, while a launch with no
     * extra passes "".
     */
    private void appendData(FilterModel filterModel) {

        if (getIntent().hasExtra("PostProduce")) {
            mFilterAdapter = new FilterAdapter(this, filterModel, "PostProduce");
        } else if (getIntent().hasExtra("grow")) {
            mFilterAdapter = new FilterAdapter(this, filterModel, "grow");
        } else {
            mFilterAdapter = new FilterAdapter(this, filterModel, "");
        }
        // The layout manager is created for each result alongside the adapter, and the list does
        // not reverse its order.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mFilterAdapter);
        mFilterAdapter.notifyDataSetChanged();
        mRecyclerView.invalidate();

    }

    @Override
    public void filterSuccess(int pid, FilterModel filterModel) {

        appendData(filterModel);

    }

    @Override
    public void filterSearchSuccess(int pid, String message, HomeModel homeModel) {

    }

    @Override
    public void onfilterSearchError(String message) {
        // On a search error the message is shown and the screen closes immediately.
        showToastMessage(message);
        onBackPressed();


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
    public void onError(Throwable t) {
        // Shows the throwable's message and keeps the screen open, unlike onfilterSearchError.
        showToastMessage(t.getMessage());
    }

    @Override
    public void onException(String message) {

    }

    @Override
    public void showToastMessage(String msg) {
        Utils.showToast(this, msg);
    }

    @Override
    public boolean checkNetworkStatus() {
        // Passes the question on to NetworkStatus using this activity's context.
        return NetworkStatus.checkNetworkStatus(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    public void onBackPressed() {
        // Adds no behaviour of its own; the toolbar arrow reaches this outside PostProduce mode.
        super.onBackPressed();
    }
}
