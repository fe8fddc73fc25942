/*
 * Binds ServiceActivity's two views by resource id into its mRecyclerView and mToolbar fields, and
 * returns an Unbinder that sets those fields back to null. bind finds each view through the
 * Finder, casts it to the field's type, and returns the InnerUnbinder made by createUnbinder.
 */
package com.lannozo.growtoshare.views.activities;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lannozo.growtoshare.R;

public class ServiceActivity$$ViewBinder<T extends ServiceActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ServiceActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.service_recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.service_recyclerview, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.service_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.service_toolbar, "field 'mToolbar'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ServiceActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call finds target already null and throws, so each binding can be cleared
      // only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mToolbar = null;
    }
  }
}
