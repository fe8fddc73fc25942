/*
 * Binds the feedback screen's close, rating, comment and done views into a GrowerFeedbackActivity
 * and sends taps on close and done to its onViewClicked. bind looks up each required view by id,
 * casts it into the matching target field, and for the two clickable views also records the view
 * on the unbinder and attaches a debouncing listener. The returned unbinder detaches those
 * listeners and nulls the fields, and it can be used only once.
 */
package com.lannozo.growtoshare.views.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lannozo.growtoshare.R;

public class GrowerFeedbackActivity$$ViewBinder<T extends GrowerFeedbackActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.close_grower_feedback, "field 'growerFeedbackClose' and method 'onViewClicked'");
    target.growerFeedbackClose = finder.castView(view, R.id.close_grower_feedback, "field 'growerFeedbackClose'");
    // Kept on the unbinder so unbind can still reach the view to remove its listener.
    unbinder.closeView = view;
    // Butter Knife's debouncing listener ignores a repeat tap that arrives before the previous
    // click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Rating and comment get no listener, so the unbinder keeps no reference to them.
    view = finder.findRequiredView(source, R.id.grower_feedback_rating, "field 'growerFeedbackRating'");
    target.growerFeedbackRating = finder.castView(view, R.id.grower_feedback_rating, "field 'growerFeedbackRating'");
    view = finder.findRequiredView(source, R.id.grower_feedback_comment, "field 'growerFeedbackComment'");
    target.growerFeedbackComment = finder.castView(view, R.id.grower_feedback_comment, "field 'growerFeedbackComment'");
    view = finder.findRequiredView(source, R.id.grower_feedback_done, "field 'growerFeedbackDone' and method 'onViewClicked'");
    target.growerFeedbackDone = finder.castView(view, R.id.grower_feedback_done, "field 'growerFeedbackDone'");
    unbinder.doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Subclasses may override this to supply their own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends GrowerFeedbackActivity> implements Unbinder {
    private T target;

    View closeView;

    View doneView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target becomes null after the first unbind, so a second call fails here instead of
      // touching nulled fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Listeners are removed through the saved views, and then each target field is nulled.
     */
    protected void unbind(T target) {
      closeView.setOnClickListener(null);
      target.growerFeedbackClose = null;
      target.growerFeedbackRating = null;
      target.growerFeedbackComment = null;
      doneView.setOnClickListener(null);
      target.growerFeedbackDone = null;
    }
  }
}
