/*
 * Wires the views of the ChangePasswordActivity layout into the activity's fields and later clears
 * them. bind finds each required view by resource id and casts it into the matching field on the
 * target. It gives the done view a click listener that calls onDoneClick. It returns an
 * InnerUnbinder holding the target and that done view. Calling unbind on that object nulls the
 * fields and detaches the listener; a second call throws.
 */
package com.lannozo.growtoshare.views.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lannozo.growtoshare.R;

public class ChangePasswordActivity$$ViewBinder<T extends ChangePasswordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made first so the done view can be stored on it while binding;
    // createUnbinder is protected so a subclass can supply its own InnerUnbinder.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The quoted description names the field in the error raised when a required view is missing
    // or cannot be cast.
    view = finder.findRequiredView(source, R.id.changePassword_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.changePassword_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.changePassword_name_et, "field 'mNameEditText'");
    target.mNameEditText = finder.castView(view, R.id.changePassword_name_et, "field 'mNameEditText'");
    view = finder.findRequiredView(source, R.id.changePassword_address_et, "field 'mAddressEditText'");
    target.mAddressEditText = finder.castView(view, R.id.changePassword_address_et, "field 'mAddressEditText'");
    view = finder.findRequiredView(source, R.id.changepassword_about_et, "field 'mAboutEditText'");
    target.mAboutEditText = finder.castView(view, R.id.changepassword_about_et, "field 'mAboutEditText'");
    view = finder.findRequiredView(source, R.id.changePassword_email_et, "field 'mEmailEditText'");
    target.mEmailEditText = finder.castView(view, R.id.changePassword_email_et, "field 'mEmailEditText'");
    view = finder.findRequiredView(source, R.id.changePassword_current_password_et, "field 'mCurrentPasswordEditText'");
    target.mCurrentPasswordEditText = finder.castView(view, R.id.changePassword_current_password_et, "field 'mCurrentPasswordEditText'");
    view = finder.findRequiredView(source, R.id.changePassword_new_password_et, "field 'mNewPasswordEditText'");
    target.mNewPasswordEditText = finder.castView(view, R.id.changePassword_new_password_et, "field 'mNewPasswordEditText'");
    view = finder.findRequiredView(source, R.id.changePassword_retypenew_password_et, "field 'mRetypenewpassEditText'");
    target.mRetypenewpassEditText = finder.castView(view, R.id.changePassword_retypenew_password_et, "field 'mRetypenewpassEditText'");
    view = finder.findRequiredView(source, R.id.changePassword_done_tv, "field 'mDoneTextView' and method 'onDoneClick'");
    target.mDoneTextView = finder.castView(view, R.id.changePassword_done_tv, "field 'mDoneTextView'");
    // Kept on the unbinder so unbind can still reach the view to remove its listener.
    unbinder.doneView = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap does not run
    // onDoneClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneClick();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ChangePasswordActivity> implements Unbinder {
    private T target;

    View doneView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: null means unbind has already run.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mToolbar = null;
      target.mNameEditText = null;
      target.mAddressEditText = null;
      target.mAboutEditText = null;
      target.mEmailEditText = null;
      target.mCurrentPasswordEditText = null;
      target.mNewPasswordEditText = null;
      target.mRetypenewpassEditText = null;
      // Removing the listener drops the anonymous class's reference to the target before the field
      // is cleared.
      doneView.setOnClickListener(null);
      target.mDoneTextView = null;
    }
  }
}
