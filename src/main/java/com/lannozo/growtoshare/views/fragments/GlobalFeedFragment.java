/*
 * Shows a paged global forum feed in a RecyclerView. When the view is created, the fragment binds
 * its views, builds a presenter with itself as the view, and requests page 0 for the stored user
 * id. Results come back through the IForumView callbacks onSuccess and onError. Those callbacks
 * share nextPageNo, totalPages and isLoading with the scroll listener: the first page builds a
 * fresh adapter and layout manager, and later pages are appended. Scrolling to the end asks for
 * the next page after a one-second delay, and isLoading blocks repeat requests in the meantime.
 */
package com.lannozo.growtoshare.views.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannozo.growtoshare.R;
import com.lannozo.growtoshare.adapters.ForumFeedAdapter;
import com.lannozo.growtoshare.interfaces.ShareActivityResult;
import com.lannozo.growtoshare.interfaces.forum.ForumPresenterImpl;
import com.lannozo.growtoshare.interfaces.forum.IForumPresenter;
import com.lannozo.growtoshare.interfaces.forum.IForumView;
import com.lannozo.growtoshare.models.forumfeedlistmodel.ForumFeedListModel;
import com.lannozo.growtoshare.utils.NetworkStatus;
import com.lannozo.growtoshare.utils.Sharedpreferences;
import com.lannozo.growtoshare.utils.Utils;
import com.facebook.FacebookSdk;

public class GlobalFeedFragment extends Fragment implements IForumView  {

    /**
     * Receives every forwarded activity result; it is a separate ForumFeedAdapter built without
     * arguments, not the adapter shown in the list.
     */
    ShareActivityResult shareActivityResult;

    @BindView(R.id.local_feed_recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.no_data)
    TextView noData;

    @BindView(R.id.loadmore_progress)
    ProgressBar progressBar;



    ForumFeedAdapter adapter;
    /**
     * Holds the index of the next page to request. A full reload sets it back to 0 and each
     * non-empty page adds one, so onSuccess also uses it to tell the first page from later ones.
     */
    int nextPageNo = 0;
    int totalPages;
    private boolean isLastPage = false;

    /**
     * Set when a scroll request is scheduled; cleared when a later page is appended, on a string
     * error, or when the network is down at request time.
     */
    private boolean isLoading = false;


    private IForumPresenter iForumPresenter;
    private Sharedpreferences mPrefs;

    /**
     * Created only when the first page arrives, which is also when the scroll listener that reads
     * it is attached.
     */
    LinearLayoutManager linearLayoutManager;

    public GlobalFeedFragment() {
        // Required empty public constructor
    }



    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.local_feed_layout, container, false);

        initialiseView(view);

        return view;
    }

    private void initialiseView(View view) {

        // Binding has to come before getGlobalFeed, which uses progressBar and noData right away.
        ButterKnife.bind(this, view);

        FacebookSdk.sdkInitialize(getActivity());
        shareActivityResult = new ForumFeedAdapter();


        mPrefs = Sharedpreferences.getUserDataObj(getActivity());
        iForumPresenter = new ForumPresenterImpl(this);


        getGlobalFeed();
    }

    /**
     * When offline, nothing changes and no request is sent. Otherwise nextPageNo goes back to 0 so
     * that the response rebuilds the adapter.
     */
    public void getGlobalFeed() {
        if (checkNetworkStatus()) {
            nextPageNo=0;
            progressBar.setVisibility(View.VISIBLE);
            noData.setVisibility(View.INVISIBLE);
            iForumPresenter.getGlobalFeedList(mPrefs.getUid(), nextPageNo);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on, whatever its request code.
        shareActivityResult.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void showProgress() {
        Utils.showProgress(getActivity());

    }

    @Override
    public void hideProgress() {
        Utils.stopProgress(getActivity());

    }

    @Override
    public void onSuccess(final int pid, String success, final ForumFeedListModel forumFeedListModel) {
        progressBar.setVisibility(View.INVISIBLE);
        noData.setVisibility(View.INVISIBLE);
        try {

            // An empty data list skips all the branches below, so the list stays as it was and
            // noData stays hidden. A null model, result or data list throws a
            // NullPointerException, which is caught below.
            if (forumFeedListModel.getResult().getData().size() != 0) {


                if (nextPageNo == 0) {

                    mRecyclerView.setVisibility(View.VISIBLE);
                    noData.setVisibility(View.GONE);

                    adapter = new ForumFeedAdapter(getActivity(),"");
                    linearLayoutManager = new LinearLayoutManager(getActivity());
                    mRecyclerView.setLayoutManager(linearLayoutManager);

                    mRecyclerView.setAdapter(adapter);
                    mRecyclerView.addOnScrollListener(recyclerViewOnScrollListener);

                    if (forumFeedListModel != null && forumFeedListModel.getResult().getData().size() >= 1) {
                        // The new adapter is cleared first and then filled with this page's items.
                        adapter.removeAll();
                        adapter.addAll(forumFeedListModel.getResult().getData());

                        totalPages = forumFeedListModel.getResult().getPages();
                        nextPageNo++;

                        // With pages = 2: page 0 makes nextPageNo 1 and page 1 makes it 2, so both
                        // pass true. Page 2 makes it 3, which is greater than 2, so false is
                        // passed.
                        if (nextPageNo <= totalPages) {
                            adapter.setLoading(true);
                        } else {
                            adapter.setLoading(false);
                        }
                    } else {
                        System.out.println("ffffffff     " + forumFeedListModel.getResult().getData());
                        mRecyclerView.setVisibility(View.GONE);
                        noData.setVisibility(View.VISIBLE);
                        noData.setText("No feed avilable.");
                    }
                } else {

                    totalPages = forumFeedListModel.getResult().getPages();
                    nextPageNo++;

                    if (nextPageNo <= totalPages) {
                        adapter.setLoading(true);
                    } else {
                        adapter.setLoading(false);
                    }
                    // Clearing the flag lets the scroll listener request the following page.
                    isLoading = false;
                    adapter.addAll(forumFeedListModel.getResult().getData());

                }
            }
        }
        catch (NullPointerException e){
            e.printStackTrace();
            showToastMessage("Please try again.");
        }catch (Exception e){
            e.printStackTrace();
            showToastMessage("Please try again.");
        }

    }

    @Override
    public void onError(String error) {
        progressBar.setVisibility(View.INVISIBLE);
        noData.setVisibility(View.VISIBLE);
        // Resetting the flag lets the next scroll retry the failed page.
        isLoading = false;
    }

    /**
     * Throwable errors and exceptions are ignored, which leaves the progress bar and isLoading as
     * they were.
     */
    @Override
    public void onError(Throwable t) {

    }

    @Override
    public void onException(String message) {

    }

    @Override
    public void showToastMessage(String msg) {
        Utils.showToast(getActivity(),msg);
    }

    @Override
    public boolean checkNetworkStatus() {
        return NetworkStatus.checkNetworkStatus(getActivity());
    }



    private RecyclerView.OnScrollListener recyclerViewOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Example: with 5 visible items, the first visible at 15 and 20 in total, 5 + 15 >=
            // 20, so a load is triggered. A load also needs at least 4 items and a first position
            // that is not -1.
            int visibleItemCount = linearLayoutManager.getChildCount();
            int totalItemCount = linearLayoutManager.getItemCount();
            int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();

            if (nextPageNo <= totalPages) {
                System.out.println("666666666   " + nextPageNo + "        77       " + totalPages);
                if (!isLoading && !isLastPage) {
                    if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                            && firstVisibleItemPosition >= 0 && totalItemCount >= 4) {

                        // The flag is set before the delay so that further scroll events during
                        // that second schedule no duplicate request.
                        isLoading = true;

                        // The request reads nextPageNo when it runs, one second later, not when it
                        // was scheduled.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Log.v("pagination", "onScrolled");

                                if (checkNetworkStatus()) {
                                    iForumPresenter.getGlobalFeedList(mPrefs.getUid(), nextPageNo);
                                } else {
                                    // When offline, the flag is cleared so that a later scroll can
                                    // try again.
                                    isLoading = false;
                                }

                            }
                        }, 1000);
                    }
                }
            }

        }
    };



    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);


    }


}
