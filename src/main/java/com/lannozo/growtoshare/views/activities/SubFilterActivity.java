/*
 * Shows the sub-entries of one category in a vertical list, taken from a FilterModel passed in the
 * launching Intent. Which of the extras "PostProduce" or "grow" is present (or neither) sets both
 * the toolbar title and the mode string given to the list adapter. makeSearchApicall runs a filter
 * search through a presenter on behalf of another activity and keeps that activity in a field. The
 * search callbacks then use it to show a toast and either open HomeActivity with the result or go
 * back, so they rely on makeSearchApicall having run first.
 */
package com.lannozo.growtoshare.views.activities;

import android.app.Activity;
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
import com.lannozo.growtoshare.adapters.SubFilterAdapter;
import com.lannozo.growtoshare.interfaces.filter.FilterPresenter;
import com.lannozo.growtoshare.interfaces.filter.FilterPresenterImp;
import com.lannozo.growtoshare.interfaces.filter.FilterView;
import com.lannozo.growtoshare.models.Filter.FilterModel;
import com.lannozo.growtoshare.models.Filter.Sub;
import com.lannozo.growtoshare.models.Home.HomeModel;
import com.lannozo.growtoshare.utils.NetworkStatus;
import com.lannozo.growtoshare.utils.Sharedpreferences;
import com.lannozo.growtoshare.utils.Utils;

import java.util.List;

public class SubFilterActivity extends AppCompatActivity implements FilterView {

    @BindView(R.id.sub_filter_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.sub_filter_toolbar)
    Toolbar mToolbar;

    SubFilterAdapter mSubFilterAdapter;
    String categoryNmae;
    FilterModel filterModel;
    /**
     * Set only in makeSearchApicall; filterSearchSuccess and onfilterSearchError dereference it
     * without a null check.
     */
    Activity activity;
    Sharedpreferences mPrefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_filter);
        ButterKnife.bind(this);
        setUpToolbar();
        initializeViews();
    }

    private void initializeViews() {
        ButterKnife.bind(this);
        mPrefs = Sharedpreferences.getUserDataObj(this);

        // Both extras are effectively required: if either is absent its field stays null and the
        // loop below throws when it reads it.
        if (getIntent().hasExtra("filterModel")) {
            filterModel = (FilterModel) getIntent().getExtras().get("filterModel");
        }

        if (getIntent().hasExtra("categoryName")) {
            categoryNmae = (String) getIntent().getExtras().get("categoryName");
        }


        setUpToolbar();

        // Visits every result (i <= size - 1 is the same as i < size). If several results share
        // the name, appendData runs for each one and the last match's adapter replaces the earlier
        // ones.
        for (int i=0; i<=filterModel.getResult().size() -1; i++)
        {
            if (categoryNmae.equals(filterModel.getResult().get(i).getName())) {
                if(filterModel.getResult().get(i).getSub().size() != 0) {
                    appendData(filterModel.getResult().get(i).getSub());
                }else {
                    // An empty sub list for the matching category shows a toast and leaves the
                    // screen instead of showing an empty list.
                    showToastMessage("There is no Produce added in this type.");
                    onBackPressed();
                }
            }
        }
    }

    private void setUpToolbar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        TextView title = (TextView) mToolbar.findViewById(R.id.toobar_title_tv);
        // "PostProduce" is tested before "grow", so if both extras are present the title is
        // "Category". appendData uses the same order.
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
                // In PostProduce mode the back arrow starts FilterActivity with CLEAR_TOP rather
                // than popping this screen. If a FilterActivity is already in the task, the
                // activities above it are cleared.
                if (getIntent().hasExtra("PostProduce")) {
                    Intent intent = new Intent(SubFilterActivity.this, FilterActivity.class);
                    intent.putExtra("PostProduce", "PostProduce");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else {
                    onBackPressed();
                }

            }
        });
    }

    /**
     * The parameter is the category's sub list and hides the field of the same name. The adapter
     * receives "" when neither mode extra is present.
     */
    private void appendData(List<Sub> filterModel) {
        if (getIntent().hasExtra("PostProduce")) {
            mSubFilterAdapter = new SubFilterAdapter(SubFilterActivity.this, filterModel, "PostProduce");
        } else if (getIntent().hasExtra("grow"))
        {
            mSubFilterAdapter = new SubFilterAdapter(SubFilterActivity.this, filterModel, "grow");
        }
        else {
            mSubFilterAdapter = new SubFilterAdapter(SubFilterActivity.this, filterModel, "");
        }
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mSubFilterAdapter);
        mSubFilterAdapter.notifyDataSetChanged();
        mRecyclerView.invalidate();
    }

    @Override
    public void filterSearchSuccess(int pid, String message, HomeModel homeModel) {
        Utils.showToast(activity, message);
        // The result goes to HomeActivity as a Serializable extra under "HomeModel", with NEW_TASK
        // | CLEAR_TOP flags.
        Intent i = new Intent(activity, HomeActivity.class);
        Bundle extras = new Bundle();
        extras.putSerializable("HomeModel", homeModel);
        i.putExtras(extras);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(i);
    }

    @Override
    public void onfilterSearchError(String error) {
        Utils.showToast(activity, error);
        activity.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void makeSearchApicall(String tid, String term, Activity activity) {

        System.out.println("/////////////          " + term);

        // The term is stored in the static Utils.selectedSubCategory before the request is sent,
        // so it is set even when the network check below fails.
        Utils.selectedSubCategory = term;
        this.activity = activity;
        // A new presenter is made on each call with this instance as its view, so its callbacks
        // return here even though the progress and toasts use the passed activity.
        FilterPresenter filterPresenter = new FilterPresenterImp(this);
        Sharedpreferences sharedpreferences = Sharedpreferences.getUserDataObj(activity);
        // Without a network connection nothing happens: no progress, no request and no message.
        if (NetworkStatus.checkNetworkStatus(activity)) {
            Utils.showProgress(activity);
            // Location and uid come from the passed activity's stored user data. The values 6 and
            // "20" are fixed arguments.
            filterPresenter.filterSearch(6, tid, term, sharedpreferences.getLatitude(), sharedpreferences.getLongitude(), "20", sharedpreferences.getUid());
        }

    }


    @Override
    public void showProgress() {
        Utils.showProgress(this);

    }

    @Override
    public void hideProgress() {
        Utils.stopProgress(this);

    }

    /**
     * Left empty: this screen gets its list from the Intent, not from this callback.
     */
    @Override
    public void filterSuccess(int pid, FilterModel filterModel) {

    }

    @Override
    public void onError(Throwable t) {


    }

    @Override
    public void onException(String error) {

    }

    @Override
    public void showToastMessage(String msg) {
        Utils.showToast(this, msg);

    }

    @Override
    public boolean checkNetworkStatus() {
        return NetworkStatus.checkNetworkStatus(this);
    }


}
