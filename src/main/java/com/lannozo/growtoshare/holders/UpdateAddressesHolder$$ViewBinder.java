/*
 * Links an UpdateAddressesHolder to its row by id under source: three TextViews (savedAddressName,
 * savedAddressType, unSavedAddress) and the RelativeLayout savedAddressLayout, assigned in that
 * order. The Unbinder returned from bind is the handle for clearing them. Its unbind() nulls all
 * four fields and then drops its own reference to the holder, so keeping the Unbinder afterwards
 * does not keep the holder reachable.
 */
package com.lannozo.growtoshare.holders;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lannozo.growtoshare.R;

public class UpdateAddressesHolder$$ViewBinder<T extends UpdateAddressesHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.update_address_name, "field 'savedAddressName'");
    target.savedAddressName = finder.castView(view, R.id.update_address_name, "field 'savedAddressName'");
    view = finder.findRequiredView(source, R.id.update_address_type, "field 'savedAddressType'");
    target.savedAddressType = finder.castView(view, R.id.update_address_type, "field 'savedAddressType'");
    view = finder.findRequiredView(source, R.id.update_address_unsaved_address, "field 'unSavedAddress'");
    target.unSavedAddress = finder.castView(view, R.id.update_address_unsaved_address, "field 'unSavedAddress'");
    // saved_address_lay must resolve to a RelativeLayout, otherwise castView throws and the
    // earlier three fields stay assigned while bind aborts.
    view = finder.findRequiredView(source, R.id.saved_address_lay, "field 'savedAddressLayout'");
    target.savedAddressLayout = finder.castView(view, R.id.saved_address_lay, "field 'savedAddressLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends UpdateAddressesHolder> implements Unbinder {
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
      target.savedAddressName = null;
      target.savedAddressType = null;
      target.unSavedAddress = null;
      target.savedAddressLayout = null;
    }
  }
}
