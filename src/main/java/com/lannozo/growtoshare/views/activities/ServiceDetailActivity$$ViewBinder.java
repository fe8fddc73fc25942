/*
 * Binds fifteen views of ServiceDetailActivity by resource id into its fields, and returns an
 * Unbinder that sets the same fields back to null. The fields cover the user, the organisation,
 * the service and product lists, four contact-us fields, the call, email and back controls, and
 * the product and service layouts. Each view is found through the Finder and cast to its field's
 * type, so bind stops at the first missing id or wrong type. Each InnerUnbinder clears its target
 * once; a second unbind throws.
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

public class ServiceDetailActivity$$ViewBinder<T extends ServiceDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup but is returned only if every lookup succeeds, so
    // a failed bind hands back nothing to clear.
    ServiceDetailActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair below finds the view by id, with the quoted field name used in the failure message
    // if it is absent, then casts it to the declared type of that field.
    view = finder.findRequiredView(source, R.id.servicesDetail_userimage, "field 'mUserImage'");
    target.mUserImage = finder.castView(view, R.id.servicesDetail_userimage, "field 'mUserImage'");
    view = finder.findRequiredView(source, R.id.servicesDetail_username, "field 'mUserName'");
    target.mUserName = finder.castView(view, R.id.servicesDetail_username, "field 'mUserName'");
    view = finder.findRequiredView(source, R.id.servicesDetail_organisation_name, "field 'mOrganisationName'");
    target.mOrganisationName = finder.castView(view, R.id.servicesDetail_organisation_name, "field 'mOrganisationName'");
    view = finder.findRequiredView(source, R.id.servicesDetail_organisation_logo, "field 'mOrganisationLogo'");
    target.mOrganisationLogo = finder.castView(view, R.id.servicesDetail_organisation_logo, "field 'mOrganisationLogo'");
    view = finder.findRequiredView(source, R.id.servicesDetail_services_recyclerview, "field 'mServiceRecyclerView'");
    target.mServiceRecyclerView = finder.castView(view, R.id.servicesDetail_services_recyclerview, "field 'mServiceRecyclerView'");
    view = finder.findRequiredView(source, R.id.servicesDetail_products_recyclerview, "field 'mProductRecyclerView'");
    target.mProductRecyclerView = finder.castView(view, R.id.servicesDetail_products_recyclerview, "field 'mProductRecyclerView'");
    view = finder.findRequiredView(source, R.id.servicesdetails_contactus_username, "field 'mContactUsUserName'");
    target.mContactUsUserName = finder.castView(view, R.id.servicesdetails_contactus_username, "field 'mContactUsUserName'");
    view = finder.findRequiredView(source, R.id.servicesdetails_contactus_first_address, "field 'mContactUsAddress'");
    target.mContactUsAddress = finder.castView(view, R.id.servicesdetails_contactus_first_address, "field 'mContactUsAddress'");
    view = finder.findRequiredView(source, R.id.servicesdetails_contactus_email, "field 'mContactUsEmail'");
    target.mContactUsEmail = finder.castView(view, R.id.servicesdetails_contactus_email, "field 'mContactUsEmail'");
    view = finder.findRequiredView(source, R.id.servicesdetails_contactus_website, "field 'mContactUsWebsite'");
    target.mContactUsWebsite = finder.castView(view, R.id.servicesdetails_contactus_website, "field 'mContactUsWebsite'");
    view = finder.findRequiredView(source, R.id.services_call_iv, "field 'mCall'");
    target.mCall = finder.castView(view, R.id.services_call_iv, "field 'mCall'");
    view = finder.findRequiredView(source, R.id.services_email_iv, "field 'mEmail'");
    target.mEmail = finder.castView(view, R.id.services_email_iv, "field 'mEmail'");
    view = finder.findRequiredView(source, R.id.services_left_iv, "field 'mBack'");
    target.mBack = finder.castView(view, R.id.services_left_iv, "field 'mBack'");
    view = finder.findRequiredView(source, R.id.product_layout, "field 'mProductLayout'");
    target.mProductLayout = finder.castView(view, R.id.product_layout, "field 'mProductLayout'");
    view = finder.findRequiredView(source, R.id.service_layout, "field 'mServiceLayout'");
    target.mServiceLayout = finder.castView(view, R.id.service_layout, "field 'mServiceLayout'");
    return unbinder;
  }

  /**
   * Kept as a separate protected factory so that a subclass binder can return its own
   * InnerUnbinder, whose unbind(T) can clear further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ServiceDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference keeps the unbinder from holding the activity after its views are
      // released, and marks the binding as cleared.
      target = null;
    }

    /**
     * Nulls exactly the fields that bind sets; a field added to bind must also be cleared here, or
     * the activity keeps a stale view after unbinding.
     */
    protected void unbind(T target) {
      target.mUserImage = null;
      target.mUserName = null;
      target.mOrganisationName = null;
      target.mOrganisationLogo = null;
      target.mServiceRecyclerView = null;
      target.mProductRecyclerView = null;
      target.mContactUsUserName = null;
      target.mContactUsAddress = null;
      target.mContactUsEmail = null;
      target.mContactUsWebsite = null;
      target.mCall = null;
      target.mEmail = null;
      target.mBack = null;
      target.mProductLayout = null;
      target.mServiceLayout = null;
    }
  }
}
