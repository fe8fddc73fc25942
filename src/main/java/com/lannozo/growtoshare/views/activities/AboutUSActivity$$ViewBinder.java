/*
 * Binds AboutUSActivity's toolbar and web view fields to the views with matching ids inside
 * source, and returns an Unbinder that later sets those same fields back to null. bind fills the
 * fields in order. Each lookup throws if its id is absent or its view has another type. The
 * unbinder holds the target until its one permitted unbind call.
 */
package com.lannozo.growtoshare.views.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lannozo.growtoshare.R;

public class AboutUSActivity$$ViewBinder<T extends AboutUSActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.about_us_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.about_us_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.aboutus_webview, "field 'aboutusWebview'");
    target.aboutusWebview = finder.castView(view, R.id.aboutus_webview, "field 'aboutusWebview'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends AboutUSActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws, so each unbinder clears the fields
      // only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mToolbar = null;
      target.aboutusWebview = null;
    }
  }
}
