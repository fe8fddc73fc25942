/*
 * ButterKnife binder that fills target's feed RecyclerView, no-data view and load-more ProgressBar
 * fields from required views; its unbinder sets the three back to null, once.
 */
package com.lannozo.growtoshare.views.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lannozo.growtoshare.R;

public class YourFeedFragment$$ViewBinder<T extends YourFeedFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup throws if the id is missing from source or the view is of the wrong type.
    view = finder.findRequiredView(source, R.id.local_feed_recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.local_feed_recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.no_data, "field 'noData'");
    target.noData = finder.castView(view, R.id.no_data, "field 'noData'");
    view = finder.findRequiredView(source, R.id.loadmore_progress, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.loadmore_progress, "field 'progressBar'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    // Overridable so a subclass binder can hand back its own unbinder.
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends YourFeedFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws because the first nulled target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.noData = null;
      target.progressBar = null;
    }
  }
}
