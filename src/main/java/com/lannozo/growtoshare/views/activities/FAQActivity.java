/*
 * Shows the FAQ screen. onCreate inflates the layout, binds views, logs an Answers event, sets up
 * the toolbar title and back icon, then asks GetfaqPresenterImpl for the FAQs. The presenter
 * reports back through the IGetfaqView methods. onSuccess turns the result into a title list and a
 * title-to-body map and hands both to CustomFaqExpandableListAdapter. makeApiCall does not check
 * the network itself.
 */
package com.lannozo.growtoshare.views.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannozo.growtoshare.R;
import com.lannozo.growtoshare.adapters.CustomFaqExpandableListAdapter;
import com.lannozo.growtoshare.interfaces.getfaq.GetfaqPresenterImpl;
import com.lannozo.growtoshare.interfaces.getfaq.IGetfaqPresenter;
import com.lannozo.growtoshare.interfaces.getfaq.IGetfaqView;
import com.lannozo.growtoshare.models.faq.FaqModel;
import com.lannozo.growtoshare.utils.NetworkStatus;
import com.lannozo.growtoshare.utils.Utils;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FAQActivity extends AppCompatActivity implements IGetfaqView {

    @BindView(R.id.faq_topbar)
    Toolbar mToolbar;
    @BindView(R.id.faq_expandablelistview)
    ExpandableListView faqExpandablelistview;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        initialiseView();
    }

    private void initialiseView() {
        try {
            // Binding must happen before setUpToolbar, which dereferences mToolbar. On an
            // exception it is tried once more, and a second failure propagates.
            ButterKnife.bind(this);
        } catch (Exception e) {
            e.printStackTrace();
            ButterKnife.bind(this);
        }
        Answers.getInstance().logCustom(new CustomEvent("FAQ Screen"));
        setUpToolbar();
        makeApiCall();
    }

    private void setUpToolbar() {
        setSupportActionBar(mToolbar);
        // The built-in title is hidden so the TextView inside the toolbar layout shows the title
        // instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        TextView text_title = (TextView) mToolbar.findViewById(R.id.toobar_title_tv);
        text_title.setText("FAQ'S");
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
        IGetfaqPresenter iGetfaqPresenter = new GetfaqPresenterImpl(FAQActivity.this);
        iGetfaqPresenter.getFaq();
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

    /**
     * Left empty, so failures reported as a Throwable or exception message show nothing on this
     * screen.
     */
    @Override
    public void onError(Throwable t) {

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
        return NetworkStatus.checkNetworkStatus(this);
    }

    @Override
    public void onSuccess(String success, FaqModel faqModel) {
        try {
            // A null result leaves the list without an adapter and shows no message.
            if (faqModel.getResult() != null) {
                HashMap<String, String> expandableListDetail = new HashMap<>();
                List<String> dataTitle = new ArrayList<>();
                List<String> dataBody = new ArrayList<>();
                // The bound i <= size - 1 is the same as i < size: for 3 items, i runs 0, 1, 2.
                for (int i = 0; i <= faqModel.getResult().size() - 1; i++) {
                    dataTitle.add(faqModel.getResult().get(i).getTitle());
                    dataBody.add(faqModel.getResult().get(i).getBody());
                    // The map is keyed by title, so for duplicate titles the later body replaces
                    // the earlier one, while dataTitle keeps both entries.
                    expandableListDetail.put(faqModel.getResult().get(i).getTitle(), faqModel.getResult().get(i).getBody());
                }
                // The left indicator bound sits 70 px before the screen width: a width of 1080
                // gives 1010.
                faqExpandablelistview.setIndicatorBounds(Utils.getScreenWidth() - 70, 0);
                CustomFaqExpandableListAdapter faqExpandableListAdapter = new CustomFaqExpandableListAdapter(FAQActivity.this, dataTitle, expandableListDetail);
                faqExpandablelistview.setAdapter(faqExpandableListAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
            showToastMessage("Please try again.");
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
