/*
 * Looks up the leaderboard fragment's tab layout and view pager by id in the given source and
 * assigns them to the target's fields. It returns an unbinder that nulls those same two fields
 * later. Each view goes through findRequiredView and then castView before it is stored.
 */
package com.lannozo.growtoshare.views.fragments;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lannozo.growtoshare.R;

public class LeaderBoardFragment$$ViewBinder<T extends LeaderBoardFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.leaderboard_fragment_tab_layout, "field 'leaderboardFragmentTabLayout'");
    target.leaderboardFragmentTabLayout = finder.castView(view, R.id.leaderboard_fragment_tab_layout, "field 'leaderboardFragmentTabLayout'");
    view = finder.findRequiredView(source, R.id.leaderboard_fragement_view_pager, "field 'leaderboardFragementViewPager'");
    target.leaderboardFragementViewPager = finder.castView(view, R.id.leaderboard_fragement_view_pager, "field 'leaderboardFragementViewPager'");
    return unbinder;
  }

  /**
   * Overridable hook, so a subclass can supply an unbinder that also clears its own extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends LeaderBoardFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The target is nulled after the first unbind, so a second call throws instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.leaderboardFragmentTabLayout = null;
      target.leaderboardFragementViewPager = null;
    }
  }
}
