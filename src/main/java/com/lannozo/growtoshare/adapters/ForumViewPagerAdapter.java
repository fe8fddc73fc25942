/*
 * Supplies the three forum feed tabs to a ViewPager. Position 0 creates a GlobalFeedFragment, 1 a
 * FavouriteFeedFragment and 2 a YourFeedFragment, each new and without arguments.
 */
package com.lannozo.growtoshare.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.lannozo.growtoshare.models.forumfeedlistmodel.ForumFeedListModel;
import com.lannozo.growtoshare.views.fragments.FavouriteFeedFragment;
import com.lannozo.growtoshare.views.fragments.GlobalFeedFragment;
import com.lannozo.growtoshare.views.fragments.YourFeedFragment;

public class ForumViewPagerAdapter extends FragmentStatePagerAdapter {

    int tabCount;
    ForumFeedListModel forumFeedListModel;

    public ForumViewPagerAdapter(FragmentManager fm, int tabCount, ForumFeedListModel forumFeedListModel) {
        super(fm);
        this.tabCount = tabCount;
        this.forumFeedListModel = forumFeedListModel;
    }

    @Override
    public Fragment getItem(int i) {
        Fragment fragment = null;
        // Positions other than 0 to 2 yield null, so the tabCount passed to the constructor must
        // stay at most three for every page to get a fragment.
        switch (i) {
            case 0:
                fragment = new GlobalFeedFragment();
                break;
            case 1:
                fragment = new FavouriteFeedFragment();
                break;
            case 2:
                fragment = new YourFeedFragment();
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return tabCount;
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        // A NullPointerException raised by the superclass while committing the pager's fragment
        // transaction is caught and printed instead of crashing the app.
        try {
            super.finishUpdate(container);
        } catch (NullPointerException nullPointerException) {
            System.out.println("Catch the NullPointerException in FragmentPagerAdapter.finishUpdate");
        }
    }

}
