/*
 * Binds a FilterHolder's single TextView from a source view by id and returns an Unbinder that
 * clears the field again. unbind may run only once per binding.
 */
package com.lannozo.growtoshare.recyclermodules;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lannozo.growtoshare.R;

public class FilterHolder$$ViewBinder<T extends FilterHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Looks up the view by id in source. The description string is what the finder reports if the
    // lookup or the cast fails.
    view = finder.findRequiredView(source, R.id.item_filter_name_tv, "field 'item_filter_name_tv'");
    target.item_filter_name_tv = finder.castView(view, R.id.item_filter_name_tv, "field 'item_filter_name_tv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FilterHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind throws, because the first one sets target to null after clearing the
      // field.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.item_filter_name_tv = null;
    }
  }
}
