/*
 * Binds FilterActivity's recycler view and toolbar to its fields by resource id, and returns an
 * unbinder that nulls both fields. No click listeners are attached here, so the unbinder stores
 * only the target.
 */
package com.lannozo.growtoshare.views.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lannozo.growtoshare.R;

public class FilterActivity$$ViewBinder<T extends com.lannozo.growtoshare.views.activities.FilterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // If either id is missing from the layout, findRequiredView throws and names the field in the
    // message.
    view = finder.findRequiredView(source, R.id.filter_recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.filter_recyclerview, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.filter_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.filter_toolbar, "field 'mToolbar'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lannozo.growtoshare.views.activities.FilterActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind a second time fails here, because the first call nulls target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Only the two view fields are cleared; there are no listeners to remove.
     */
    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mToolbar = null;
    }
  }
}
