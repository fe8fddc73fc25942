package com.lannozo.growtoshare.views.activities;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lannozo.growtoshare.R;

public class FeedbackActivity$$ViewBinder<T extends com.lannozo.growtoshare.views.activities.FeedbackActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.feedback_topbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) finder.castView(view, R.id.feedback_topbar, "field 'mToolbar'");
    view = (View) finder.findRequiredView(source, R.id.choose_user_spinner, "field 'chooseUserSpinner'");
    target.chooseUserSpinner = (Spinner) finder.castView(view, R.id.choose_user_spinner, "field 'chooseUserSpinner'");
    view = (View) finder.findRequiredView(source, R.id.spinner_hint, "field 'spinnerHint' and method 'onViewClicked'");
    target.spinnerHint = (TextView) finder.castView(view, R.id.spinner_hint, "field 'spinnerHint'");
    unbinder.spinnerHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.favourite_lay, "field 'favouriteLay'");
    target.favouriteLay = (LinearLayout) finder.castView(view, R.id.favourite_lay, "field 'favouriteLay'");
    view = (View) finder.findRequiredView(source, R.id.feedback_favourite, "field 'feedbackFavourite' and method 'onViewClicked'");
    target.feedbackFavourite = (ImageView) finder.castView(view, R.id.feedback_favourite, "field 'feedbackFavourite'");
    unbinder.feedbackFavouriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.feedback_user_produce_recyclerview, "field 'feedbackUserProduceRecyclerview'");
    target.feedbackUserProduceRecyclerview = (RecyclerView) finder.castView(view, R.id.feedback_user_produce_recyclerview, "field 'feedbackUserProduceRecyclerview'");
    view = (View) finder.findRequiredView(source, R.id.feedback_comment, "field 'feedbackComment'");
    target.feedbackComment = (EditText) finder.castView(view, R.id.feedback_comment, "field 'feedbackComment'");
    view = (View) finder.findRequiredView(source, R.id.quality_check_rating, "field 'qualityCheckRating'");
    target.qualityCheckRating = (RatingBar) finder.castView(view, R.id.quality_check_rating, "field 'qualityCheckRating'");
    view = (View) finder.findRequiredView(source, R.id.sell_check_rating, "field 'sellCheckRating'");
    target.sellCheckRating = (RatingBar) finder.castView(view, R.id.sell_check_rating, "field 'sellCheckRating'");
    view = (View) finder.findRequiredView(source, R.id.feedback_done, "field 'feedbackDone' and method 'onViewClicked'");
    target.feedbackDone = (TextView) finder.castView(view, R.id.feedback_done, "field 'feedbackDone'");
    unbinder.feedbackDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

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
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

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
