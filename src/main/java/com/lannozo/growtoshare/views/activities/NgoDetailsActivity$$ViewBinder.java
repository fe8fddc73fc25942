/*
 * Wires fifteen views from a layout into fields of the detail activity, then clears them again.
 * bind looks up each view by resource id in the given source, casts it to the field's type and
 * stores it on the target. It returns an unbinder that keeps the target. Calling unbind on that
 * unbinder nulls the same fifteen fields and drops its reference, so each bind allows one unbind.
 */
package com.lannozo.growtoshare.views.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lannozo.growtoshare.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Type parameter T lets the same binder serve NgoDetailsActivity or any subclass, with fields
 * assigned directly on the target.
 */
public class NgoDetailsActivity$$ViewBinder<T extends NgoDetailsActivity> implements ViewBinder<T> {
  /**
   * Each view is found and then cast in pairs; the quoted description names the field so a failure
   * message points to it, and a required view that cannot be found makes the lookup throw instead
   * of leaving the field null.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any lookup, but is only returned once every field has been
    // assigned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ngoDetail_userimage, "field 'mUserImage'");
    target.mUserImage = finder.castView(view, R.id.ngoDetail_userimage, "field 'mUserImage'");
    view = finder.findRequiredView(source, R.id.ngoDetail_username, "field 'mUserName'");
    target.mUserName = finder.castView(view, R.id.ngoDetail_username, "field 'mUserName'");
    view = finder.findRequiredView(source, R.id.ngoDetail_organisation_name, "field 'mOrganisationName'");
    target.mOrganisationName = finder.castView(view, R.id.ngoDetail_organisation_name, "field 'mOrganisationName'");
    view = finder.findRequiredView(source, R.id.ngoDetail_organisation_logo, "field 'mOrganisationLogo'");
    target.mOrganisationLogo = finder.castView(view, R.id.ngoDetail_organisation_logo, "field 'mOrganisationLogo'");
    // The two RecyclerView fields are bound here like the others; setting their adapters and
    // layout managers is left to the activity.
    view = finder.findRequiredView(source, R.id.ngoDetail_what_we_offer_recyclerview, "field 'mWhatweOfferRecyclerView'");
    target.mWhatweOfferRecyclerView = finder.castView(view, R.id.ngoDetail_what_we_offer_recyclerview, "field 'mWhatweOfferRecyclerView'");
    view = finder.findRequiredView(source, R.id.ngoDetail_reqiuements_recyclerview, "field 'mRequirmentsrRecyclerView'");
    target.mRequirmentsrRecyclerView = finder.castView(view, R.id.ngoDetail_reqiuements_recyclerview, "field 'mRequirmentsrRecyclerView'");
    view = finder.findRequiredView(source, R.id.ngodetails_contactus_username, "field 'mContactUsUserName'");
    target.mContactUsUserName = finder.castView(view, R.id.ngodetails_contactus_username, "field 'mContactUsUserName'");
    view = finder.findRequiredView(source, R.id.ngodetails_contactus_first_address, "field 'mContactUsAddress'");
    target.mContactUsAddress = finder.castView(view, R.id.ngodetails_contactus_first_address, "field 'mContactUsAddress'");
    view = finder.findRequiredView(source, R.id.ngodetails_contactus_website, "field 'mContactUsWebsite'");
    target.mContactUsWebsite = finder.castView(view, R.id.ngodetails_contactus_website, "field 'mContactUsWebsite'");
    view = finder.findRequiredView(source, R.id.ngodetails_contactus_email, "field 'mContactUsEmail'");
    target.mContactUsEmail = finder.castView(view, R.id.ngodetails_contactus_email, "field 'mContactUsEmail'");
    view = finder.findRequiredView(source, R.id.ngo_call_iv, "field 'mCall'");
    target.mCall = finder.castView(view, R.id.ngo_call_iv, "field 'mCall'");
    view = finder.findRequiredView(source, R.id.ngo_email_iv, "field 'mEmail'");
    target.mEmail = finder.castView(view, R.id.ngo_email_iv, "field 'mEmail'");
    view = finder.findRequiredView(source, R.id.ngo_left_iv, "field 'mBack'");
    target.mBack = finder.castView(view, R.id.ngo_left_iv, "field 'mBack'");
    view = finder.findRequiredView(source, R.id.requirement_layout, "field 'mRequirementLayout'");
    target.mRequirementLayout = finder.castView(view, R.id.requirement_layout, "field 'mRequirementLayout'");
    view = finder.findRequiredView(source, R.id.offer_layout, "field 'mOfferLayout'");
    target.mOfferLayout = finder.castView(view, R.id.offer_layout, "field 'mOfferLayout'");
    // The caller keeps this handle and calls unbind when the views go away, such as when the
    // activity is destroyed.
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target between bind and unbind; a null target marks bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends NgoDetailsActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the guard and clearing order cannot be skipped; subclasses override unbind(T)
     * instead.
     */
    @Override public final void unbind() {
      // A second call finds target null and throws rather than silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after clearing lets the activity be collected and arms the guard
      // above.
      target = null;
    }

    /**
     * Nulls every field set in bind, so the activity holds no views after teardown.
     */
    protected void unbind(T target) {
      target.mUserImage = null;
      target.mUserName = null;
      target.mOrganisationName = null;
      target.mOrganisationLogo = null;
      target.mWhatweOfferRecyclerView = null;
      target.mRequirmentsrRecyclerView = null;
      target.mContactUsUserName = null;
      target.mContactUsAddress = null;
      target.mContactUsWebsite = null;
      target.mContactUsEmail = null;
      target.mCall = null;
      target.mEmail = null;
      target.mBack = null;
      target.mRequirementLayout = null;
      target.mOfferLayout = null;
    }
  }
}
