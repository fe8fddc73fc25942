/*
 * Binds four views of the forum layout to fields on a ForumActivity and returns an Unbinder that
 * later clears those same fields. bind looks up each id with findRequiredView, casts it to the
 * field's type with castView, and assigns it. InnerUnbinder keeps the target so unbind can null
 * the four fields once.
 */
package com.lannozo.growtoshare.views.activities;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lannozo.growtoshare.R;

public class ForumActivity$$ViewBinder<T extends ForumActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is built before any lookup through the overridable createUnbinder, so a
    // subclass can return its own InnerUnbinder subclass. The quoted third argument of each call
    // only names the field for the Finder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.forum_topbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.forum_topbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.forum_tab_layout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.forum_tab_layout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.forum_view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.forum_view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.forum_fragment_post_produce_tv, "field 'forumFragmentPostProduceTv'");
    target.forumFragmentPostProduceTv = finder.castView(view, R.id.forum_fragment_post_produce_tv, "field 'forumFragmentPostProduceTv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ForumActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The guard makes unbinding one-shot: after the first call target is null, so any second
      // call throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This is a separate protected step so a subclass can clear extra fields and call through. It
     * must list the same four fields that bind assigns.
     */
    protected void unbind(T target) {
      target.mToolbar = null;
      target.mTabLayout = null;
      target.mViewPager = null;
      target.forumFragmentPostProduceTv = null;
    }
  }
}
