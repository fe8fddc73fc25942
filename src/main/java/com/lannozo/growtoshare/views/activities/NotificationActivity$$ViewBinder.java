/*
 * Wires three views from NotificationActivity's layout into its fields and later clears them. bind
 * looks up each view by id through the Finder, which fails if the view is missing. It casts the
 * view to the field's type, assigns it, and returns an InnerUnbinder that holds the target.
 * Calling unbind on that object nulls the same three fields, and it can be called only once.
 */
package com.lannozo.growtoshare.views.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lannozo.growtoshare.R;

public class NotificationActivity$$ViewBinder<T extends NotificationActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.notification_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.notification_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.notification_recyclerview, "field 'notifucationRecyclerview'");
    target.notifucationRecyclerview = finder.castView(view, R.id.notification_recyclerview, "field 'notifucationRecyclerview'");
    view = finder.findRequiredView(source, R.id.no_data_noti, "field 'noData'");
    target.noData = finder.castView(view, R.id.no_data_noti, "field 'noData'");
    return unbinder;
  }

  /**
   * This is protected, so a subclass binder can override it to return an InnerUnbinder subclass
   * that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends NotificationActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a second call throws instead of clearing
      // the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mToolbar = null;
      target.notifucationRecyclerview = null;
      target.noData = null;
    }
  }
}
