/*
 * Shows the stored user's notifications as a paged list. initialiseView binds the views and asks
 * the presenter for page 0, using the user id from Sharedpreferences. The presenter answers
 * through the IGetNotificationView callbacks. onSuccess builds the list and adapter for the first
 * page and appends later pages to it. A scroll listener asks for the next page when the end of the
 * list is visible. nextPageNo, totalPages and isLoading are shared by the callback and the
 * listener to decide when a request may go out. Failures show a toast and leave the screen.
 */
package com.lannozo.growtoshare.views.activities;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannozo.growtoshare.R;
import com.lannozo.growtoshare.adapters.NotificationRecyclerViewAdapter;
import com.lannozo.growtoshare.interfaces.getnotification.GetNotificationPresenterImpl;
import com.lannozo.growtoshare.interfaces.getnotification.IGetNotificationPresenter;
import com.lannozo.growtoshare.interfaces.getnotification.IGetNotificationView;
import com.lannozo.growtoshare.models.notification.NotificationModel;
import com.lannozo.growtoshare.utils.NetworkStatus;
import com.lannozo.growtoshare.utils.Sharedpreferences;
import com.lannozo.growtoshare.utils.Utils;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

public class NotificationActivity extends AppCompatActivity implements IGetNotificationView {

    NotificationRecyclerViewAdapter adapter;
    LinearLayoutManager linearLayoutManager;
    IGetNotificationPresenter iGetNotificationPresenter;
    Sharedpreferences mSharedpreferences;
    /**
     * nextPageNo is the page number sent with the next request and is advanced only in onSuccess;
     * totalPages is taken from the page count in the last non-empty response.
     */
    int totalPages, nextPageNo =0;
    private boolean isLastPage = false;
    /**
     * The scroll listener sets isLoading before it posts a delayed request, and onSuccess clears
     * it when a later page arrives, so more scrolling does not queue duplicate requests.
     */
    private boolean isLoading = false;
    @BindView(R.id.no_data_noti)
    TextView noData;

    @BindView(R.id.notification_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.notification_recyclerview)
    RecyclerView notifucationRecyclerview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        initialiseView();
    }

    private void initialiseView() {
        // Binding must come first, because setUpToolbar and the response handling both use the
        // bound views.
        ButterKnife.bind(this);
        Answers.getInstance().logCustom(new CustomEvent("Notifications Screen"));
        mSharedpreferences = Sharedpreferences.getUserDataObj(this);
        // The presenter gets this activity as its view, so results come back through onSuccess and
        // the error callbacks.
        iGetNotificationPresenter = new GetNotificationPresenterImpl(this);
        setUpToolbar();
        getNotificationList();
    }

    private void setUpToolbar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        TextView title = (TextView) mToolbar.findViewById(R.id.toobar_title_tv);
        title.setText("Notification");
        ImageView mImageView = (ImageView) mToolbar.findViewById(R.id.toolbar_left_iv);
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               onBackPressed();
            }
        });
    }

    private void getNotificationList() {
        // When checkNetworkStatus returns false, no request is made and nothing else happens here.
        if (checkNetworkStatus()) {
            iGetNotificationPresenter.getNotification(mSharedpreferences.getUid(),nextPageNo);
        }
    }

    @Override
    public void onSuccess(String success, NotificationModel notificationModel) {
        hideProgress();
        System.out.println(".........     "+notificationModel
                .getResult().getData().size());
        try {
            // The outer branch handles every first-page response, even an empty one, and any later
            // page that carries items; an empty later page falls to the else branch.
            if (notificationModel
                    .getResult().getData().size() != 0 || nextPageNo == 0){
                // The first page sets up the list from scratch: a new adapter and layout manager,
                // plus the scroll listener. This is why linearLayoutManager exists before the
                // listener can read it.
                if (nextPageNo==0){
                    notifucationRecyclerview.setVisibility(View.VISIBLE);
                    noData.setVisibility(View.GONE);
                    adapter = new NotificationRecyclerViewAdapter(this);
                    linearLayoutManager = new LinearLayoutManager(this);
                    notifucationRecyclerview.setLayoutManager(linearLayoutManager);
                    notifucationRecyclerview.setAdapter(adapter);
                    notifucationRecyclerview.addOnScrollListener(recyclerViewOnScrollListener);
                    if (notificationModel != null && notificationModel.getResult()
                            .getData().size() >= 1) {
                        adapter.removeAll();
                        adapter.addAll(notificationModel.getResult().getData());

                        // Example: with pages = 3, the first response moves nextPageNo to 1, and
                        // since 1 <= 3 the adapter's loading flag is set. Each later page adds
                        // one, and the flag is cleared only when nextPageNo reaches 4.
                        totalPages = notificationModel.getResult().getPages();
                        nextPageNo++;
                        if (nextPageNo <= totalPages) {
                            adapter.setLoading(true);
                        } else {
                            adapter.setLoading(false);
                        }
                    } else {
                        System.out.println("ffffffff     "+notificationModel
                                .getResult().getData());
                        // A first page with no items hides the list and shows the noData text in
                        // its place.
                        notifucationRecyclerview.setVisibility(View.GONE);
                        noData.setVisibility(View.VISIBLE);
                        noData.setText("No notifications avilable.");
                    }
                }else{
                    // A later page works out the loading flag the same way and appends its items
                    // to the existing adapter; clearing isLoading lets the scroll listener ask for
                    // more.
                    totalPages = notificationModel.getResult()
                            .getPages();
                    nextPageNo++;
                    if (nextPageNo <= totalPages) {
                        adapter.setLoading(true);
                    } else {
                        adapter.setLoading(false);
                    }
                    isLoading = false;
                    adapter.addAll(notificationModel
                            .getResult().getData());
                }

            }else {
                // A later page with no items turns the adapter's loading flag off and clears
                // isLoading.
                adapter.setLoading(false);
                isLoading = false;
                adapter.addAll(notificationModel
                        .getResult().getData());
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
            showToastMessage("Please try again.");
        } catch (Exception e) {
            e.printStackTrace();
            // Only show the retry message when the list has at least one item,
            // so an empty list does not surface a pagination error.
            if (notificationModel
                    .getResult().getData().size() != 0) {
                showToastMessage("Please try again.");
            }
        }

    }


    private RecyclerView.OnScrollListener recyclerViewOnScrollListener = new
            RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    System.out.println("666666666   "+nextPageNo+"        77       "
                            +totalPages);
                    super.onScrolled(recyclerView, dx, dy);
                    int visibleItemCount = linearLayoutManager.getChildCount();
                    int totalItemCount = linearLayoutManager.getItemCount();
                    int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    // A request goes out only while nextPageNo <= totalPages and no earlier
                    // request is pending.
                    if ((nextPageNo <= totalPages) && !isLoading && !isLastPage) {
                        // The end is reached when the first visible position plus the visible
                        // count covers the item count, e.g. 7 + 3 >= 10. A list with fewer than 4
                        // items never asks for another page.
                        if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                                && firstVisibleItemPosition >= 0 && totalItemCount >= 4) {
                            // isLoading is set before posting, so scroll events during the
                            // one-second wait do not post more runnables.
                            isLoading = true;
                            // The handler adds a delay between two pagination calls.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Log.v("pagination", "onScrolled");
                                    if (checkNetworkStatus()) {
                                        // nextPageNo is read when the runnable runs, not when it
                                        // was posted.
                                        iGetNotificationPresenter.getNotification(mSharedpreferences.getUid(),nextPageNo);
                                    }

                                }
                            }, 1000);
                        }
                    }
                }
            };


    @Override
    public void onError(Throwable t) {
        hideProgress();
        onError(t.getMessage());
    }

    @Override
    public void onException(String message) {
        hideProgress();
        onError(message);
    }

    @Override
    public void onError(String error) {
        showToastMessage(error);
        // After the toast, the screen is left, whichever page failed.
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
