/*
 * ButterKnife binder for the register-community form. bind assigns the toolbar and eight EditText
 * fields of target from required views in source, and sends debounced clicks on the submit view to
 * target.onViewClicked. The returned unbinder holds target and the submit view; its unbind clears
 * the same nine fields and the listener, and works only once.
 */
package com.lannozo.growtoshare.views.activities;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lannozo.growtoshare.R;

public class RegisterCommunityActivity$$ViewBinder<T extends RegisterCommunityActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each view is found, then cast to the field's type. A missing id or a wrong type throws, with
    // the quoted field name in the message.
    view = finder.findRequiredView(source, R.id.register_community_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.register_community_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.register_community_name_et, "field 'mCommunityNameEditText'");
    target.mCommunityNameEditText = finder.castView(view, R.id.register_community_name_et, "field 'mCommunityNameEditText'");
    view = finder.findRequiredView(source, R.id.register_community_address_et, "field 'mAddressEditText'");
    target.mAddressEditText = finder.castView(view, R.id.register_community_address_et, "field 'mAddressEditText'");
    view = finder.findRequiredView(source, R.id.register_community_contact_point_et, "field 'mContactPointEditText'");
    target.mContactPointEditText = finder.castView(view, R.id.register_community_contact_point_et, "field 'mContactPointEditText'");
    view = finder.findRequiredView(source, R.id.register_community_contact_details_et, "field 'mContactDetailsEditText'");
    target.mContactDetailsEditText = finder.castView(view, R.id.register_community_contact_details_et, "field 'mContactDetailsEditText'");
    view = finder.findRequiredView(source, R.id.register_community_person_name_et, "field 'mNameEditText'");
    target.mNameEditText = finder.castView(view, R.id.register_community_person_name_et, "field 'mNameEditText'");
    view = finder.findRequiredView(source, R.id.register_community_email_et, "field 'mEmailEditText'");
    target.mEmailEditText = finder.castView(view, R.id.register_community_email_et, "field 'mEmailEditText'");
    view = finder.findRequiredView(source, R.id.register_community_phone_et, "field 'mPhoneEditText'");
    target.mPhoneEditText = finder.castView(view, R.id.register_community_phone_et, "field 'mPhoneEditText'");
    view = finder.findRequiredView(source, R.id.register_community_comments_et, "field 'mCommentsEditText'");
    target.mCommentsEditText = finder.castView(view, R.id.register_community_comments_et, "field 'mCommentsEditText'");
    // The submit view has no field, so it is kept on the unbinder for unbind.
    view = finder.findRequiredView(source, R.id.register_community_submit_tv, "method 'onViewClicked'");
    unbinder.submitView = view;
    // The anonymous listener captures target, so the view keeps the activity reachable until
    // unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Overridable, so a binder subclass can return an InnerUnbinder subclass whose unbind(T) clears
   * more.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends RegisterCommunityActivity> implements Unbinder {
    private T target;

    View submitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws rather than clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Called with target before the field is nulled, since it needs the activity to clear its
     * fields.
     */
    protected void unbind(T target) {
      target.mToolbar = null;
      target.mCommunityNameEditText = null;
      target.mAddressEditText = null;
      target.mContactPointEditText = null;
      target.mContactDetailsEditText = null;
      target.mNameEditText = null;
      target.mEmailEditText = null;
      target.mPhoneEditText = null;
      target.mCommentsEditText = null;
      // Detaching the listener drops the hold on target that the view took at bind.
      submitView.setOnClickListener(null);
    }
  }
}
