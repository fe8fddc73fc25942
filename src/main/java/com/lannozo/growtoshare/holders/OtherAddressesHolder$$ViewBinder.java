/*
 * Copies two views from a bound source into an OtherAddressesHolder's mName and mTag fields and
 * returns an Unbinder that later sets them back to null. In bind, findRequiredView finds each view
 * by id and castView converts it to the field's type. createUnbinder supplies the Unbinder, and a
 * second unbind call on it throws.
 */
package com.lannozo.growtoshare.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lannozo.growtoshare.R;

public class OtherAddressesHolder$$ViewBinder<T extends OtherAddressesHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted text only names the field in ButterKnife's error when the id is missing or the
    // view has the wrong type.
    view = finder.findRequiredView(source, R.id.saved_address_name, "field 'mName'");
    target.mName = finder.castView(view, R.id.saved_address_name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.saved_address_tag, "field 'mTag'");
    target.mTag = finder.castView(view, R.id.saved_address_tag, "field 'mTag'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OtherAddressesHolder> implements Unbinder {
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
      target.mName = null;
      target.mTag = null;
    }
  }
}
