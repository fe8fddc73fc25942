/*
 * Shows a three-tab forum screen. onCreate inflates the layout, binds views with ButterKnife, logs
 * an Answers event, then wires the toolbar and the tabs. The tabs and the ViewPager are linked
 * both ways: swipes move the selected tab, and onTabSelected moves the pager and shows the post
 * button only on the third tab. A returning result with the shared Utils.commented flag set resets
 * the flag and installs a fresh adapter. Back navigation restarts HomeActivity in a cleared task
 * when the launching intent carried the "home" extra.
 */
package com.lannozo.growtoshare.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannozo.growtoshare.R;
import com.lannozo.growtoshare.adapters.ForumViewPagerAdapter;
import com.lannozo.growtoshare.models.forumfeedlistmodel.ForumFeedListModel;
import com.lannozo.growtoshare.utils.Utils;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

public class ForumActivity extends AppCompatActivity implements TabLayout.OnTabSelectedListener {
    @BindView(R.id.forum_tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.forum_view_pager)
    ViewPager mViewPager;
    @BindView(R.id.forum_topbar)
    Toolbar mToolbar;
    @BindView(R.id.forum_fragment_post_produce_tv)
    TextView forumFragmentPostProduceTv;
    /**
     * The field is handed to every ForumViewPagerAdapter built here and is not assigned anywhere
     * in this class.
     */
    ForumFeedListModel forumFeedListModel;
    /**
     * Set to true only when a result arrives with Utils.commented set; it is not read in this
     * class.
     */
    boolean activityResult = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_forum);
        ButterKnife.bind(this);
        // Must run after binding, because the toolbar and tab setup dereference the bound fields.
        initialiseViews();

    }

    private void initialiseViews() {
        ButterKnife.bind(this);
        Answers.getInstance().logCustom(new CustomEvent("Forum Screen"));
        setUpToolbar();
        setUpTabs();
    }

    private void setUpToolbar() {
        setSupportActionBar(mToolbar);
        // getSupportActionBar is non-null here because setSupportActionBar was just called. The
        // built-in title is hidden and the toolbar's own title TextView is filled instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        TextView mTextView = (TextView) mToolbar.findViewById(R.id.toobar_title_tv);
        mTextView.setText("Forum");
        ImageView mImageView = (ImageView) mToolbar.findViewById(R.id.toolbar_left_iv);
        // The post button opens HomeActivity with the showshareactivity extra and finishes this
        // screen, so back from there does not return here.
        forumFragmentPostProduceTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ForumActivity.this, HomeActivity.class);
                intent.putExtra("showshareactivity", "showshareactivity");
                startActivity(intent);
                finish();
            }
        });

        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routed through onBackPressed so the "home" extra check below applies to the
                // toolbar arrow as well.
                ForumActivity.this.onBackPressed();

            }
        });
    }

    private void setUpTabs() {
        mTabLayout.setVisibility(View.VISIBLE);
        // Starts hidden because the first tab added, Global, is the one selected at start, and
        // only position 2 shows the button.
        forumFragmentPostProduceTv.setVisibility(View.GONE);
        mTabLayout.addTab(mTabLayout.newTab().setText("Global"));
        mTabLayout.addTab(mTabLayout.newTab().setText("Favourite"));
        mTabLayout.addTab(mTabLayout.newTab().setText("My Forum"));
        mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // The tab count, three after the calls above, is given to the adapter together with
        // forumFeedListModel.
        final ForumViewPagerAdapter forumViewPagerAdapter = new ForumViewPagerAdapter
                (getSupportFragmentManager(), mTabLayout.getTabCount(), forumFeedListModel);
        mViewPager.setAdapter(forumViewPagerAdapter);
        mViewPager.setOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        mTabLayout.setOnTabSelectedListener(this);

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        System.out.println("tabposition" + tab.getPosition());
        mViewPager.setCurrentItem(tab.getPosition());
        // Positions 0 and 1 hide the post button and 2 shows it. For example, tapping My Forum
        // gives position 2, so the pager moves to page 2 and the button appears. Any other
        // position leaves visibility unchanged.
        if (tab.getPosition() == 0 || tab.getPosition() == 1) {
            forumFragmentPostProduceTv.setVisibility(View.GONE);
        } else if (tab.getPosition() == 2) {
            forumFragmentPostProduceTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Utils.commented is static state shared with other screens. Clearing it here means a
        // later result rebuilds the pages only if the flag is set again.
        if (Utils.commented) {
            Utils.commented = false;
            activityResult = true;
            forumFragmentPostProduceTv.setVisibility(View.GONE);
            final ForumViewPagerAdapter forumViewPagerAdapter = new ForumViewPagerAdapter
                    (getSupportFragmentManager(), mTabLayout.getTabCount(), forumFeedListModel);
            // A new adapter over the same fragment manager replaces the old one, so the pages are
            // rebuilt. The listeners are then registered again exactly as in setUpTabs.
            mViewPager.setAdapter(forumViewPagerAdapter);
            mViewPager.setOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
            mTabLayout.setOnTabSelectedListener(this);
        } else {
            // When the flag is not set, nothing is rebuilt and only a console line is printed.
            System.out.println("////////");
        }

    }

    @Override
    public void onBackPressed() {
        // NEW_TASK with CLEAR_TASK empties the current task, so HomeActivity becomes its only
        // activity. Without the "home" extra, the default back behaviour applies.
        if (getIntent().hasExtra("home")) {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

}
