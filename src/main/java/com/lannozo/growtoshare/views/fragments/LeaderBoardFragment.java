/*
 * Shows a three-tab leaderboard screen that must be hosted by HomeActivity. Each time the view is
 * created it logs an Answers event and asks a GetLeaderBoardInfoPresenterImpl for leaderboard data
 * for the stored user id; the presenter answers through the IGetLeaderBoardInfoView callbacks.
 * Tabs and pager are built only in onSuccess, so until a successful response the tab layout stays
 * empty. Swiping the pager updates the selected tab, and selecting a tab moves the pager. onResume
 * installs a back-key handler that wants a second press within two seconds before closing the
 * activity.
 */
package com.lannozo.growtoshare.views.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannozo.growtoshare.R;
import com.lannozo.growtoshare.adapters.LeaderboardPagerAdapter;
import com.lannozo.growtoshare.interfaces.leaderboardinfo.GetLeaderBoardInfoPresenterImpl;
import com.lannozo.growtoshare.interfaces.leaderboardinfo.IGetLeaderBoardInfoPresenter;
import com.lannozo.growtoshare.interfaces.leaderboardinfo.IGetLeaderBoardInfoView;
import com.lannozo.growtoshare.models.leaderboard.LeaderboardModel;
import com.lannozo.growtoshare.utils.NetworkStatus;
import com.lannozo.growtoshare.utils.Sharedpreferences;
import com.lannozo.growtoshare.utils.Utils;
import com.lannozo.growtoshare.views.activities.HomeActivity;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

public class LeaderBoardFragment extends Fragment implements TabLayout.OnTabSelectedListener, IGetLeaderBoardInfoView {
    @BindView(R.id.leaderboard_fragment_tab_layout)
    TabLayout leaderboardFragmentTabLayout;
    @BindView(R.id.leaderboard_fragement_view_pager)
    ViewPager leaderboardFragementViewPager;

    HomeActivity homeActivity;
    Sharedpreferences mPrefs;
    private boolean doublePress = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if the fragment is attached to any other activity;
        // mPrefs must be set here because makeApiCall, run later from onCreateView, reads the uid
        // from it.
        homeActivity = (HomeActivity) getActivity();
        mPrefs = Sharedpreferences.getUserDataObj(homeActivity);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_leader_board, container, false);
        ButterKnife.bind(this, view);
        Answers.getInstance().logCustom(new CustomEvent("LeaderBoardMe Screen"));
        // Runs on every view creation, so returning to this fragment after its view was destroyed
        // fetches the leaderboard again and rebuilds the tabs on the new layout.
        makeApiCall();

        return view;
    }

    private void makeApiCall() {
        // A fresh presenter is made per request and holds this fragment as the view it reports to.
        IGetLeaderBoardInfoPresenter iGetLeaderBoardInfoPresenter = new GetLeaderBoardInfoPresenterImpl(this);
        iGetLeaderBoardInfoPresenter.getLeaderBoardInfo(mPrefs.getUid());
    }

    private void setUpTabs(LeaderboardModel leaderboardModel) {
        // The order of these three tabs fixes positions 0, 1 and 2, which onTabSelected and the
        // pager adapter both rely on; getTabCount below therefore passes 3.
        leaderboardFragmentTabLayout.addTab(leaderboardFragmentTabLayout.newTab().setText("Me"));
        leaderboardFragmentTabLayout.addTab(leaderboardFragmentTabLayout.newTab().setText("Favourites"));
        leaderboardFragmentTabLayout.addTab(leaderboardFragmentTabLayout.newTab().setText("OverAll"));
        leaderboardFragmentTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        final LeaderboardPagerAdapter adapter = new LeaderboardPagerAdapter(getChildFragmentManager(), leaderboardFragmentTabLayout.getTabCount(), leaderboardModel);
        // Pager-to-tab sync: a swipe selects the matching tab, which in turn calls onTabSelected.
        leaderboardFragementViewPager.setOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(leaderboardFragmentTabLayout));
        leaderboardFragementViewPager.setAdapter(adapter);
        leaderboardFragmentTabLayout.setOnTabSelectedListener(this);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        System.out.println("tabposition" + tab.getPosition());

        if (tab.getPosition() == 0) {
            Answers.getInstance().logCustom(new CustomEvent("LeaderBoardMe Screen"));
        } else if (tab.getPosition() == 1) {
            Answers.getInstance().logCustom(new CustomEvent("LeaderBoardfriends Screen"));
        } else if (tab.getPosition() == 2) {
            Answers.getInstance().logCustom(new CustomEvent("LeaderBoardOverall Screen"));
        }

        // Any position logs at most one event, positions other than 0 to 2 log nothing, and the
        // pager is always moved to the selected tab.
        leaderboardFragementViewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onSuccess(int pid, String success, LeaderboardModel leaderboardModel) {
        // A failure while building tabs is caught and turned into a retry toast rather than ending
        // the screen.
        try {
            setUpTabs(leaderboardModel);
        }catch (Exception e){
            e.printStackTrace();
            showToastMessage("Please try again.");
        }
        System.out.println("hhhhhhh       "+leaderboardModel.getResult().getAll().size());
    }

    @Override
    public void onError(Throwable t) {

    }

    @Override
    public void onError(String error) {
        showToastMessage(error);
    }

    @Override
    public void onException(String message) {

    }

    @Override
    public void showToastMessage(String msg) {
        Utils.showToast(homeActivity,msg);
    }

    @Override
    public void showProgress() {
        Utils.showProgress(homeActivity);
    }

    @Override
    public void hideProgress() {
        Utils.stopProgress(homeActivity);
    }

    @Override
    public boolean checkNetworkStatus() {
        return NetworkStatus.checkNetworkStatus(homeActivity);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The root view must be focusable and focused, or it never receives the back key events
        // handled below.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener( new View.OnKeyListener()
        {
            @Override
            public boolean onKey( View v, int keyCode, KeyEvent event )
            {
                // Trace: first back release finds doublePress false, sets it true, schedules a
                // reset after 2000 ms and shows the toast. A second release within those 2 s finds
                // it true and schedules finish after 800 ms, then still sets the flag, schedules
                // another reset and shows the toast again. Each press is consumed.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    System.out.println("aaaaaaaaaaaaaaaaaaa");
                    if (doublePress) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                doublePress = false;
                                getActivity().finish();
                            }
                        }, 800);
                    }

                    doublePress = true;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            doublePress = false;
                        }
                    }, 2000);
                    Toast.makeText(getActivity(), "Double press back button to exit.", Toast.LENGTH_LONG).show();

                    return true;
                }else{
                    System.out.println("aaaaaaaaaaaaaaaaaaa666666666666666666");
                    // Other keys and the back key's ACTION_DOWN are left unconsumed so normal
                    // handling continues.
                    return false;
                }

            }
        });
    }
}
