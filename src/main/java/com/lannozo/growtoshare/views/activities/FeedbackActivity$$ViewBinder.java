/*
 * Wires FeedbackActivity's toolbar, spinner, rating bars, comment box, recycler view and three
 * clickable views to its fields by resource id, and returns an unbinder that later clears them.
 * bind first creates the InnerUnbinder. It then looks up each view in the source, casts it to the
 * field's type and assigns it to the target. For the three clickable views it also stores the view
 * on the unbinder and attaches a listener that forwards clicks to onViewClicked. The unbinder
 * works only once: after the first unbind its target is null, and a second call throws
 * IllegalStateException.
 */
package com.lannozo.growtoshare.views.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lannozo.growtoshare.R;

public class FeedbackActivity$$ViewBinder<T extends com.lannozo.growtoshare.views.activities.FeedbackActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded on it
    // as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is not in the source layout; the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.feedback_topbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.feedback_topbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.choose_user_spinner, "field 'chooseUserSpinner'");
    target.chooseUserSpinner = finder.castView(view, R.id.choose_user_spinner, "field 'chooseUserSpinner'");
    // The text mentions both a field and a method because this view also gets a click handler
    // below.
    view = finder.findRequiredView(source, R.id.spinner_hint, "field 'spinnerHint' and method 'onViewClicked'");
    target.spinnerHint = finder.castView(view, R.id.spinner_hint, "field 'spinnerHint'");
    // The raw view is kept here so that unbind can remove its listener after the activity's own
    // field has been nulled.
    unbinder.spinnerHintView = view;
    // ButterKnife's DebouncingOnClickListener ignores taps that come in rapid succession, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so one handler on the activity serves the spinner
        // hint, favourite and done views.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.favourite_lay, "field 'favouriteLay'");
    target.favouriteLay = finder.castView(view, R.id.favourite_lay, "field 'favouriteLay'");
    view = finder.findRequiredView(source, R.id.feedback_favourite, "field 'feedbackFavourite' and method 'onViewClicked'");
    target.feedbackFavourite = finder.castView(view, R.id.feedback_favourite, "field 'feedbackFavourite'");
    unbinder.feedbackFavouriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.feedback_user_produce_recyclerview, "field 'feedbackUserProduceRecyclerview'");
    target.feedbackUserProduceRecyclerview = finder.castView(view, R.id.feedback_user_produce_recyclerview, "field 'feedbackUserProduceRecyclerview'");
    view = finder.findRequiredView(source, R.id.feedback_comment, "field 'feedbackComment'");
    target.feedbackComment = finder.castView(view, R.id.feedback_comment, "field 'feedbackComment'");
    view = finder.findRequiredView(source, R.id.quality_check_rating, "field 'qualityCheckRating'");
    target.qualityCheckRating = finder.castView(view, R.id.quality_check_rating, "field 'qualityCheckRating'");
    view = finder.findRequiredView(source, R.id.sell_check_rating, "field 'sellCheckRating'");
    target.sellCheckRating = finder.castView(view, R.id.sell_check_rating, "field 'sellCheckRating'");
    view = finder.findRequiredView(source, R.id.feedback_done, "field 'feedbackDone' and method 'onViewClicked'");
    target.feedbackDone = finder.castView(view, R.id.feedback_done, "field 'feedbackDone'");
    unbinder.feedbackDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected factory so a subclass can supply its own InnerUnbinder carrying extra state.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound activity and the three views whose click listeners must be detached on unbind.
   */
  protected static class InnerUnbinder<T extends com.lannozo.growtoshare.views.activities.FeedbackActivity> implements Unbinder {
    private T target;

    View spinnerHintView;

    View feedbackDoneView;

    View feedbackFavouriteView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference stops the unbinder from keeping the activity alive and marks it
      // spent.
      target = null;
    }

    /**
     * Listeners are set to null because each anonymous listener holds a reference to the target;
     * fields are nulled so the activity no longer points at the views.
     */
    protected void unbind(T target) {
      target.mToolbar = null;
      target.chooseUserSpinner = null;
      spinnerHintView.setOnClickListener(null);
      target.spinnerHint = null;
      target.favouriteLay = null;
      feedbackFavouriteView.setOnClickListener(null);
      target.feedbackFavourite = null;
      target.feedbackUserProduceRecyclerview = null;
      target.feedbackComment = null;
      target.qualityCheckRating = null;
      target.sellCheckRating = null;
      feedbackDoneView.setOnClickListener(null);
      target.feedbackDone = null;
    }
  }
}
