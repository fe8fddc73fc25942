/*
 * Shows the signed-in user's message list as a vertical list under a custom toolbar. onCreate
 * inflates the layout, binds the views, logs a screen event, loads stored user data and creates
 * the presenter. onResume then asks the presenter for the messages of the stored uid. The
 * presenter answers through the IGetMessagesListView callbacks, where success rebuilds the list
 * and an error shows a toast and leaves the screen. Progress, toast and network checks go to Utils
 * and NetworkStatus, and mPrefs and the presenter must be set before onResume uses them.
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
import com.lannozo.growtoshare.adapters.MessageListAdapter;
import com.lannozo.growtoshare.interfaces.GetMessageList.GetMessagesListPresenterImpl;
import com.lannozo.growtoshare.interfaces.GetMessageList.IGetMessagesListPresenter;
import com.lannozo.growtoshare.interfaces.GetMessageList.IGetMessagesListView;
import com.lannozo.growtoshare.models.messagelist.MessageListModel;
import com.lannozo.growtoshare.utils.NetworkStatus;
import com.lannozo.growtoshare.utils.Sharedpreferences;
import com.lannozo.growtoshare.utils.Utils;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

public class MessageActivity extends AppCompatActivity implements IGetMessagesListView {

    @BindView(R.id.message_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.messgae_toolbar)
    Toolbar mToolbar;

    IGetMessagesListPresenter iGetMessagesListPresenter;
    MessageListAdapter messageListAdapter;
    Sharedpreferences mPrefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        initializeViews();
    }

    private void initializeViews() {
        // Must run after setContentView so the ids resolve, and before setUpToolbar reads
        // mToolbar.
        ButterKnife.bind(this);
        Answers.getInstance().logCustom(new CustomEvent("Messages Screen"));
        mPrefs = Sharedpreferences.getUserDataObj(this);
        // The presenter gets this activity as its view, so its results come back through the
        // callback methods below.
        iGetMessagesListPresenter = new GetMessagesListPresenterImpl(this);
        setUpToolbar();



    }

    private void getMessageList() {
        // Uses mPrefs and the presenter from initializeViews, which is safe here because onResume
        // always follows onCreate.
        iGetMessagesListPresenter.getMessage(mPrefs.getUid());
    }

    private void setUpToolbar() {
        setSupportActionBar(mToolbar);
        // The default title is hidden because the text is set on the toolbar layout's own TextView
        // instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        TextView mTextView = (TextView) mToolbar.findViewById(R.id.toobar_title_tv);
        mTextView.setText("Messages");
        // The left image in the toolbar acts as the back button.
        ImageView mImageView = (ImageView) mToolbar.findViewById(R.id.toolbar_left_iv);
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               onBackPressed();
            }
        });


    }




    private void appendData(MessageListModel messageListModel) {

        // Each result builds a new adapter and layout manager, so the previous list is replaced
        // rather than extended.
        messageListAdapter = new MessageListAdapter(this, messageListModel);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(messageListAdapter);
        messageListAdapter.notifyDataSetChanged();
        mRecyclerView.invalidate();


    }

    @Override
    public void onSuccessofGetMessageList(int pid, String success, MessageListModel messageListModel) {
        appendData(messageListModel);
    }

    @Override
    public void onErrorofGetMessageList(String error) {
        showToastMessage(error);
        // After the error toast, the screen is closed.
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
        // Only shows the throwable's message; unlike onErrorofGetMessageList, the screen stays
        // open.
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
        return NetworkStatus.checkNetworkStatus(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first start and on every return to this screen, so the list is refetched each
        // time.
        getMessageList();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
