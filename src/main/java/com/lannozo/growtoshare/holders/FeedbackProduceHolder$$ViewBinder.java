/*
 * Binds the feedback_produce_title view from the given source into the holder's title field, and
 * returns an unbinder that later clears it. The lookup is required, so a layout without that id
 * fails at bind time instead of leaving title null.
 */
package com.lannozo.growtoshare.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lannozo.growtoshare.R;

public class FeedbackProduceHolder$$ViewBinder<T extends FeedbackProduceHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.feedback_produce_title, "field 'title'");
    target.title = finder.castView(view, R.id.feedback_produce_title, "field 'title'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FeedbackProduceHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind() throws, because target is nulled after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.title = null;
    }
  }
}
