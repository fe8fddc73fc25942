/*
 * Supplies a tab pager with a leaderboard fragment per page, all built from one leaderboard model
 * passed in at construction. Position 0 shows the model's "me" result, 1 its friends list and 2
 * its overall list, while the page count comes from the constructor rather than the model.
 */
package com.lannozo.growtoshare.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.lannozo.growtoshare.models.leaderboard.LeaderboardModel;
import com.lannozo.growtoshare.views.fragments.LeaderBoardFriendsFragment;
import com.lannozo.growtoshare.views.fragments.LeaderBoardMeFragment;
import com.lannozo.growtoshare.views.fragments.LeaderBoardOverallFragment;

public class LeaderboardPagerAdapter extends FragmentStatePagerAdapter {
    int tabcount;
    LeaderboardModel leaderboardModel;

    public LeaderboardPagerAdapter(FragmentManager fm, int noOfTabs, LeaderboardModel leaderboardModel) {
        super(fm);
        this.tabcount=noOfTabs;
        this.leaderboardModel=leaderboardModel;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions other than 0, 1 or 2 fall through the switch and return null, so the tab count
        // given to the constructor is expected to be at most three.
        Fragment fragment=null;
        switch (position){
            case 0:
                fragment=LeaderBoardMeFragment.newInstance(leaderboardModel.getResult().getMe());
                break;
            case 1:
                fragment=LeaderBoardFriendsFragment.newInstance(leaderboardModel.getResult().getFriends());
                break;
            case 2:
                fragment=LeaderBoardOverallFragment.newInstance(leaderboardModel.getResult().getAll());
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // The count given at construction, independent of how much data the model holds.
        return tabcount;
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        // A NullPointerException thrown while the base class finishes its pending fragment
        // transaction is caught and printed to standard output instead of propagating.
        try {
            super.finishUpdate(container);
        } catch (NullPointerException nullPointerException){
            System.out.println("Catch the NullPointerException in FragmentPagerAdapter.finishUpdate");
        }
    }
}
