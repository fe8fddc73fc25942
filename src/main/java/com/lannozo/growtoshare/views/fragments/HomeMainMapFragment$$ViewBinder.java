/*
 * Binds views from a HomeMainMapFragment layout to the fragment's fields, and sends clicks on
 * three of those views to its handler methods. bind looks up each required view through the
 * Finder, casts it into the matching target field, and for clickable views records the view on the
 * InnerUnbinder and attaches a click listener. The returned Unbinder undoes all of this and may be
 * called only once.
 */
package com.lannozo.growtoshare.views.fragments;

import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lannozo.growtoshare.R;

public class HomeMainMapFragment$$ViewBinder<T extends HomeMainMapFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it while
    // binding proceeds.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string goes into the error the Finder reports when the id is absent from the
    // source.
    view = finder.findRequiredView(source, R.id.map_fragment_tab_layout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.map_fragment_tab_layout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.map_search_ll, "field 'mSearchLinearLayout'");
    target.mSearchLinearLayout = finder.castView(view, R.id.map_search_ll, "field 'mSearchLinearLayout'");
    view = finder.findRequiredView(source, R.id.map_floating_button, "field 'mFloatingActionButton' and method 'onFloatingButtonClick'");
    target.mFloatingActionButton = finder.castView(view, R.id.map_floating_button, "field 'mFloatingActionButton'");
    // The view is kept here so its listener can be removed during unbind without reading the
    // target's field.
    unbinder.viewFloatingButton = view;
    // The debouncing listener ignores rapid repeat clicks before forwarding to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onFloatingButtonClick();
      }
    });
    view = finder.findRequiredView(source, R.id.map_refresh_button, "field 'mRefresh' and method 'onViewClicked'");
    target.mRefresh = finder.castView(view, R.id.map_refresh_button, "field 'mRefresh'");
    unbinder.viewRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.map_serach_iv, "field 'mSearchImageView' and method 'onSearchClick'");
    target.mSearchImageView = finder.castView(view, R.id.map_serach_iv, "field 'mSearchImageView'");
    unbinder.viewSearchImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSearchClick();
      }
    });
    view = finder.findRequiredView(source, R.id.map_serach_et, "field 'mSearchEditText'");
    target.mSearchEditText = finder.castView(view, R.id.map_serach_et, "field 'mSearchEditText'");
    view = finder.findRequiredView(source, R.id.home_fragement_view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.home_fragement_view_pager, "field 'mViewPager'");
    return unbinder;
  }

  /**
   * Being protected lets a subclass binder supply its own InnerUnbinder that overrides unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HomeMainMapFragment> implements Unbinder {
    /**
     * The target is set to null once unbinding is done, which marks the bindings as cleared.
     */
    private T target;

    View viewFloatingButton;

    View viewRefresh;

    View viewSearchImage;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call fails here because the target was nulled by the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTabLayout = null;
      target.mSearchLinearLayout = null;
      // The listeners are detached through the recorded views. These views are kept and not set to
      // null.
      viewFloatingButton.setOnClickListener(null);
      target.mFloatingActionButton = null;
      viewRefresh.setOnClickListener(null);
      target.mRefresh = null;
      viewSearchImage.setOnClickListener(null);
      target.mSearchImageView = null;
      target.mSearchEditText = null;
      target.mViewPager = null;
    }
  }
}
