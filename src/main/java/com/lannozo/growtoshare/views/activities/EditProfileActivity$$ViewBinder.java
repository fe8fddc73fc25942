/*
 * Connects the edit-profile screen's views to the activity's fields with ButterKnife's Finder.
 * bind looks up each required view id in source, casts it to the field's type and stores it on
 * target. The change-password and done views also get click listeners that forward to target's
 * changePasswordClick and doneClick. Those two views are kept in the unbinder so unbind can detach
 * their listeners. One unbind call nulls every bound field, and a second call throws.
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

public class EditProfileActivity$$ViewBinder<T extends EditProfileActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made first so the click views can be recorded on it as they are bound.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is not in source; the quoted text names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.editProfile_name_et, "field 'mNameEditText'");
    target.mNameEditText = finder.castView(view, R.id.editProfile_name_et, "field 'mNameEditText'");
    view = finder.findRequiredView(source, R.id.editProfile_email_et, "field 'mEmailEditText'");
    target.mEmailEditText = finder.castView(view, R.id.editProfile_email_et, "field 'mEmailEditText'");
    view = finder.findRequiredView(source, R.id.editProfile_address_et, "field 'mAddressEditText'");
    target.mAddressEditText = finder.castView(view, R.id.editProfile_address_et, "field 'mAddressEditText'");
    view = finder.findRequiredView(source, R.id.editProfile_about_et, "field 'mAboutEditText'");
    target.mAboutEditText = finder.castView(view, R.id.editProfile_about_et, "field 'mAboutEditText'");
    view = finder.findRequiredView(source, R.id.editProfile_change_password_tv, "field 'mChangePasswordTextView' and method 'changePasswordClick'");
    target.mChangePasswordTextView = finder.castView(view, R.id.editProfile_change_password_tv, "field 'mChangePasswordTextView'");
    // The view itself is kept because unbind clears target's field, and the listener must still be
    // removed from the view.
    unbinder.changePasswordView = view;
    // The debouncing listener filters out rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePasswordClick();
      }
    });
    view = finder.findRequiredView(source, R.id.editProfile_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.editProfile_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.editProfile_done_tv, "field 'mDoneTextView' and method 'doneClick'");
    target.mDoneTextView = finder.castView(view, R.id.editProfile_done_tv, "field 'mDoneTextView'");
    unbinder.doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doneClick();
      }
    });
    view = finder.findRequiredView(source, R.id.editProfile_phonenum_et, "field 'mPhoneNum'");
    target.mPhoneNum = finder.castView(view, R.id.editProfile_phonenum_et, "field 'mPhoneNum'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own unbinder for a subclass target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends EditProfileActivity> implements Unbinder {
    private T target;

    View changePasswordView;

    View doneView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so the cleared-state check and the reset of target always wrap the overridable
     * unbind(T).
     */
    @Override
    public final void unbind() {
      // A null target means bindings were already cleared, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mNameEditText = null;
      target.mEmailEditText = null;
      target.mAddressEditText = null;
      target.mAboutEditText = null;
      // The anonymous listener holds target, so removing it stops the view from keeping the
      // activity reachable.
      changePasswordView.setOnClickListener(null);
      target.mChangePasswordTextView = null;
      target.mToolbar = null;
      doneView.setOnClickListener(null);
      target.mDoneTextView = null;
      target.mPhoneNum = null;
    }
  }
}
