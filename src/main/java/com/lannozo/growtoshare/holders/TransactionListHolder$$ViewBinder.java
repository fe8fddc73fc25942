/*
 * Binds the transaction_text and transaction_time views from the source into the holder's mMessage
 * and mTime fields, in that order, and returns an unbinder that nulls both. Each lookup is
 * required, so a layout lacking either id fails at bind time.
 */
package com.lannozo.growtoshare.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lannozo.growtoshare.R;

public class TransactionListHolder$$ViewBinder<T extends TransactionListHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.transaction_text, "field 'mMessage'");
    target.mMessage = finder.castView(view, R.id.transaction_text, "field 'mMessage'");
    view = finder.findRequiredView(source, R.id.transaction_time, "field 'mTime'");
    target.mTime = finder.castView(view, R.id.transaction_time, "field 'mTime'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends TransactionListHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Guards against unbinding twice; target is cleared right after the fields are nulled.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Drops both view references so the holder no longer keeps the row's views.
      target.mMessage = null;
      target.mTime = null;
    }
  }
}
