/*
 * ButterKnife binder for the login screen. bind finds each view by id in source, fills the two
 * EditText fields of target, and routes clicks on the three clickable views to
 * target.onViewClicked. The returned unbinder keeps those three views so that unbind can clear the
 * fields and detach the listeners.
 */
package com.lannozo.growtoshare.views.activities;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lannozo.growtoshare.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent, naming the field in its message; castView
    // throws when the view isn't an EditText.
    view = finder.findRequiredView(source, R.id.login_email_et, "field 'mEmailEditText'");
    target.mEmailEditText = finder.castView(view, R.id.login_email_et, "field 'mEmailEditText'");
    view = finder.findRequiredView(source, R.id.login_password_et, "field 'mPasswordEditText'");
    target.mPasswordEditText = finder.castView(view, R.id.login_password_et, "field 'mPasswordEditText'");
    view = finder.findRequiredView(source, R.id.login_button, "method 'onViewClicked'");
    // Held because this view has no field on target, yet unbind must remove its listener.
    unbinder.loginButtonView = view;
    // Debouncing ignores further clicks until the main thread's next pass, so a quick double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_forgot_password_tv, "method 'onViewClicked'");
    unbinder.forgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_facebook_tv, "method 'onViewClicked'");
    unbinder.facebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends LoginActivity> implements Unbinder {
    private T target;

    View loginButtonView;

    View forgotPasswordView;

    View facebookView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, since target is nulled after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mEmailEditText = null;
      target.mPasswordEditText = null;
      loginButtonView.setOnClickListener(null);
      forgotPasswordView.setOnClickListener(null);
      facebookView.setOnClickListener(null);
    }
  }
}
