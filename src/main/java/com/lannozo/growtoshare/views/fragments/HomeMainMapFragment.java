/*
 * Hosts the home screen's search bar, filter and refresh buttons above a two-tab Map/List pager,
 * and re-runs a produce search whose results replace the pager's data. The HomeModel passed in
 * under "homemodel" seeds the first HomeMapListPagerAdapter. Each search builds a new
 * HomeSearchPresenterImpl that reports back through the IHomeSearchView callbacks here. The
 * success and fragment-error callbacks store the returned model on HomeActivity.homeModel and
 * install a fresh adapter. The search field and Utils.selectedSubCategory are kept in step: the
 * field is filled from it when the view is created, and typing, searching or refreshing overwrites
 * it.
 */
package com.lannozo.growtoshare.views.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannozo.growtoshare.R;
import com.lannozo.growtoshare.adapters.HomeMapListPagerAdapter;
import com.lannozo.growtoshare.interfaces.homesearch.HomeSearchPresenterImpl;
import com.lannozo.growtoshare.interfaces.homesearch.IHomeSearchPresenter;
import com.lannozo.growtoshare.interfaces.homesearch.IHomeSearchView;
import com.lannozo.growtoshare.models.Home.HomeModel;
import com.lannozo.growtoshare.utils.NetworkStatus;
import com.lannozo.growtoshare.utils.Sharedpreferences;
import com.lannozo.growtoshare.utils.Utils;
import com.lannozo.growtoshare.views.activities.FilterActivity;
import com.lannozo.growtoshare.views.activities.HomeActivity;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

public class HomeMainMapFragment extends Fragment implements TabLayout.OnTabSelectedListener, IHomeSearchView {
    @BindView(R.id.map_fragment_tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.map_search_ll)
    LinearLayout mSearchLinearLayout;
    @BindView(R.id.map_floating_button)
    FloatingActionButton mFloatingActionButton;
    @BindView(R.id.map_refresh_button)
    FloatingActionButton mRefresh;
    @BindView(R.id.map_serach_et)
    EditText mSearchEditText;
    HomeActivity homeActivity;
    Sharedpreferences mSharedpreferences;
    private HomeModel homeModel;
    /**
     * True for two seconds after a back press; a second back press inside that window schedules
     * the activity to finish.
     */
    private boolean doublePress = false;

    @BindView(R.id.home_fragement_view_pager)
    ViewPager mViewPager;

    @BindView(R.id.map_serach_iv)
    ImageView mSearchImageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast ties this fragment to HomeActivity, since toasts, progress and shared
        // preferences all go through it; any other host activity would throw ClassCastException
        // here.
        homeActivity = (HomeActivity) getActivity();
        if (getArguments() != null) {
            // Same argument key that HomeMapFragment reads; it stays null when no arguments were
            // set, and that null is then handed to the first pager adapter.
            homeModel = (HomeModel) getArguments().getSerializable("homemodel");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_main_map, container, false);
        ButterKnife.bind(this, view);
        mSharedpreferences = Sharedpreferences.getUserDataObj(homeActivity);
        try {
            // A sub-category chosen earlier is shown as the search text; if selectedSubCategory is
            // null, isEmpty throws and the catch just prints it.
            if (Utils.selectedSubCategory.isEmpty()) {
                Log.d("response", "initilaizeViews:  Nothing Selected");
            } else {
                mSearchEditText.setText(Utils.selectedSubCategory);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The watcher is attached only after the text is restored above, so restoring it does not
        // wipe Utils.selectedSubCategory.
        checkSearchData();
        setUpTabs(homeModel);
        return view;
    }

    // clear the selected sub-category once the user types into the search box
    private void checkSearchData() {
        TextWatcher mTextEditorWatcher = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit that leaves the field non-empty drops the stored sub-category, so a
                // later search is driven by the typed text; an edit that empties the field leaves
                // it as it is.
                if (mSearchEditText.getText().toString().length() == 0) {
                } else {
                    Utils.selectedSubCategory = "";
                }
            }

            public void afterTextChanged(Editable s) {
            }
        };

        mSearchEditText.addTextChangedListener(mTextEditorWatcher);
    }


    @OnClick(R.id.map_floating_button)
    public void onFloatingButtonClick() {

        Intent intent = new Intent(homeActivity, FilterActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.map_refresh_button)
    public void onViewClicked() {
        // Resets both the shared selection and the field, then searches again with empty text
        // around the stored location; the watcher clears nothing more because the field ends
        // empty.
        Utils.selectedSubCategory = "";
        mSearchEditText.getText().clear();
        // The stored latitude and longitude are strings and must parse as doubles; 17 goes through
        // as pid along with an empty search string.
        makeapicallforSearchProduce(17, Double.parseDouble(mSharedpreferences.getLatitude()), Double.parseDouble(mSharedpreferences.getLongitude()), "");

    }

    @OnClick(R.id.map_serach_iv)
    public void onSearchClick() {
        try {
            // Stored before the emptiness check, so pressing search on an empty field also sets
            // the selection to an empty string.
            Utils.selectedSubCategory = mSearchEditText.getText().toString();
            Utils.hideKeyboard(getContext());
            // Empty input only shows a toast and sends no request; any exception here, such as an
            // unparsable stored coordinate, is printed and swallowed.
            if (mSearchEditText.getText().toString().length() == 0) {
                homeActivity.showToastMessage("Please add some search.");
            } else {
                makeapicallforSearchProduce(17, Double.parseDouble(mSharedpreferences.getLatitude()), Double.parseDouble(mSharedpreferences.getLongitude()), mSearchEditText.getText().toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A new presenter is built for each call with this fragment as its view, so results come back
     * through onSuccess or the error callbacks below. Coordinates travel as their String.valueOf
     * forms, for example 12.5 becomes "12.5", together with the user's uid, an empty string and
     * the fixed "20".
     */
    public void makeapicallforSearchProduce(int pid, double latitude, double longitude, String searchText) {
        System.out.println("dataonhome99");

        //Answers FABRIC LOG CUSTOM EVENT
        Answers.getInstance().logCustom(new CustomEvent("HomeActivity Produce Search"));

        IHomeSearchPresenter iHomeSearchPresenter = new HomeSearchPresenterImpl(this);
        iHomeSearchPresenter.onHomeSearch(pid, mSharedpreferences.getUid(), "", searchText, String.valueOf(latitude), String.valueOf(longitude), "20");


    }

    private void setUpTabs(HomeModel homeModel) {
        mTabLayout.addTab(mTabLayout.newTab().setText("Map"));
        mTabLayout.addTab(mTabLayout.newTab().setText("List"));
        mTabLayout.setTabGravity(mTabLayout.GRAVITY_FILL);

        // Two tabs are added above, so the adapter gets a count of 2; the
        // TabLayoutOnPageChangeListener moves the tab indicator on swipes, while this fragment's
        // onTabSelected moves the pager on tab taps.
        HomeMapListPagerAdapter adapter = new HomeMapListPagerAdapter(getChildFragmentManager(), mTabLayout.getTabCount(), homeModel);
        mViewPager.setOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        mViewPager.setAdapter(adapter);
        mTabLayout.setOnTabSelectedListener(this);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        mViewPager.setCurrentItem(tab.getPosition());
        // Position 1 is the List tab, added second: the search bar and both buttons are hidden
        // there and shown again on the Map tab at position 0.
        if (tab.getPosition() == 1) {
            mSearchLinearLayout.setVisibility(View.GONE);
            mFloatingActionButton.setVisibility(View.GONE);
            mRefresh.setVisibility(View.GONE);
        }
        if (tab.getPosition() == 0) {
            mSearchLinearLayout.setVisibility(View.VISIBLE);
            mFloatingActionButton.setVisibility(View.VISIBLE);
            mRefresh.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onSuccess(int pid, String success, HomeModel homeModel) {
        // Stores the new results in HomeActivity's static field, then replaces the adapter so the
        // map and list pages are rebuilt from this model rather than the one passed in at
        // creation.
        HomeActivity.homeModel = homeModel;

        HomeMapListPagerAdapter adapter = new HomeMapListPagerAdapter(getChildFragmentManager(), mTabLayout.getTabCount(), homeModel);
        mViewPager.setOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        mViewPager.setAdapter(adapter);
        mTabLayout.setOnTabSelectedListener(this);
    }

    @Override
    public void onError(String error) {
        showToastMessage(error);
    }

    @Override
    public void onError(Throwable t) {

    }

    @Override
    public void onException(String message) {

    }

    @Override
    public void onHomeSearchError(String msg, HomeModel homeModel) {

    }

    @Override
    public void onHomeSearchFragmentError(String msg, HomeModel homeModel) {
        // Unlike onHomeSearchError, this path still carries a model: it shows the message and then
        // rebuilds the pager with that model, exactly as onSuccess does.
        HomeActivity.homeModel = homeModel;
        showToastMessage(msg);
        HomeMapListPagerAdapter adapter = new HomeMapListPagerAdapter(getChildFragmentManager(), mTabLayout.getTabCount(), homeModel);
        mViewPager.setOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        mViewPager.setAdapter(adapter);
        mTabLayout.setOnTabSelectedListener(this);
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
    public void showToastMessage(String msg) {
        Utils.showToast(homeActivity, msg);
    }

    @Override
    public boolean checkNetworkStatus() {
        return NetworkStatus.checkNetworkStatus(homeActivity);
    }

    @Override
    public void onResume() {
        super.onResume();

        //Implementing custome back press button here
        getView().setFocusableInTouchMode(true);
        // The root view is made focusable and given focus so that its key listener receives the
        // back key.
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-up of the back key is handled; every other key event returns false
                // and passes on.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    System.out.println("aaaaaaaaaaaaaaaaaaa");
                    // On a second press inside the window, the activity is finished after 800 ms;
                    // the code below still runs, restarting the 2000 ms window and showing the
                    // toast again.
                    if (doublePress) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                doublePress = false;
                                getActivity().finish();
                            }
                        }, 800);

                    }

                    // Opens a 2000 ms window: presses at 0 s and 1.5 s exit, while presses at 0 s
                    // and 2.5 s only show the toast twice.
                    doublePress = true;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            doublePress = false;
                        }
                    }, 2000);

                    Toast.makeText(getActivity(), "Double press back button to exit.", Toast.LENGTH_LONG).show();
                    // Consuming the event stops the default back handling from running.
                    return true;

                }
                System.out.println("aaaaaaaaaaaaaaaaaaa666666666666666666");
                return false;
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


}
