/*
 * Supplies the home screen's two ViewPager pages: a HomeMapFragment at position 0 and a
 * HomeListFragment at position 1. Each is created fresh with the same HomeModel passed as a
 * Serializable under the "homemodel" key. Any other position returns null, so tabCount must be at
 * most two.
 */
package com.lannozo.growtoshare.adapters;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.lannozo.growtoshare.models.Home.HomeModel;
import com.lannozo.growtoshare.views.fragments.HomeListFragment;
import com.lannozo.growtoshare.views.fragments.HomeMapFragment;

public class HomeMapListPagerAdapter extends FragmentStatePagerAdapter {

    int tabCount;
    HomeModel homeModel;

    public HomeMapListPagerAdapter(FragmentManager fragmentManager, int tabCount, HomeModel homeModel) {
        super(fragmentManager);
        this.tabCount = tabCount;
        this.homeModel = homeModel;

    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new HomeMapFragment();
                Bundle bundle = new Bundle();
                // Fragment arguments survive when the state pager recreates the fragment, unlike
                // fields set on it directly.
                bundle.putSerializable("homemodel", homeModel);
                fragment.setArguments(bundle);
                break;
            case 1:
                fragment = new HomeListFragment();
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("homemodel", homeModel);
                fragment.setArguments(bundle1);
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return tabCount;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        super.restoreState(state, loader);
    }

}
