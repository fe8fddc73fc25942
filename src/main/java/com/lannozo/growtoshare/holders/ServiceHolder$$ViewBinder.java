/*
 * Binds a ServiceHolder's five view fields: a CircleImageView, two TextViews, an ImageView and a
 * PercentRelativeLayout. bind puts each through the same two steps: findRequiredView finds the
 * view under source by id, then castView assigns it with the field's declared type. A layout whose
 * view at one of these ids has a different type therefore fails at bind time. The returned
 * InnerUnbinder holds the holder until unbind clears the fields.
 */
package com.lannozo.growtoshare.holders;

import android.support.percent.PercentRelativeLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lannozo.growtoshare.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ServiceHolder$$ViewBinder<T extends ServiceHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, but if a lookup throws, the exception leaves bind
    // and this unbinder is never returned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.service_recyclerview_userimage, "field 'mUserImage'");
    target.mUserImage = finder.castView(view, R.id.service_recyclerview_userimage, "field 'mUserImage'");
    view = finder.findRequiredView(source, R.id.service_recyclerview_username, "field 'mUserName'");
    target.mUserName = finder.castView(view, R.id.service_recyclerview_username, "field 'mUserName'");
    view = finder.findRequiredView(source, R.id.service_recyclerview_organisation_name, "field 'mOrganisationName'");
    target.mOrganisationName = finder.castView(view, R.id.service_recyclerview_organisation_name, "field 'mOrganisationName'");
    view = finder.findRequiredView(source, R.id.service_recyclerview_organisation_logo, "field 'mOrganisationLogo'");
    target.mOrganisationLogo = finder.castView(view, R.id.service_recyclerview_organisation_logo, "field 'mOrganisationLogo'");
    view = finder.findRequiredView(source, R.id.service_ngo_list_main_layout, "field 'mListLayout'");
    target.mListLayout = finder.castView(view, R.id.service_ngo_list_main_layout, "field 'mListLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the holder only between bind and unbind. The final unbind() stops a second call, and
   * unbind(T) is the overridable part that nulls each of the five fields.
   */
  protected static class InnerUnbinder<T extends ServiceHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mUserImage = null;
      target.mUserName = null;
      target.mOrganisationName = null;
      target.mOrganisationLogo = null;
      target.mListLayout = null;
    }
  }
}
