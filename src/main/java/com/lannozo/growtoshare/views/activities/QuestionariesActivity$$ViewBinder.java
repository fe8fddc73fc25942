/*
 * Binds three views of the questionnaire layout onto a QuestionariesActivity: the toolbar, a
 * RecyclerView and the submit view. No listeners are attached, so the returned InnerUnbinder only
 * holds the target and nulls those three fields when unbound. A second unbind throws.
 */
package com.lannozo.growtoshare.views.activities;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lannozo.growtoshare.R;

public class QuestionariesActivity$$ViewBinder<T extends QuestionariesActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created even though no views are tracked, because bind must return an Unbinder the caller
    // can release.
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // A missing id fails the required lookup at this point; the submit view is cast but not given
    // a click handler here.
    view = finder.findRequiredView(source, R.id.Questionar_topbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.Questionar_topbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.questionairs_recyclerview, "field 'questionairsRecyclerview'");
    target.questionairsRecyclerview = finder.castView(view, R.id.questionairs_recyclerview, "field 'questionairsRecyclerview'");
    view = finder.findRequiredView(source, R.id.questionairs_submit, "field 'questionairsSubmit'");
    target.questionairsSubmit = finder.castView(view, R.id.questionairs_submit, "field 'questionairsSubmit'");
    return viewBinding;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Keeps only the target, since there are no listeners to detach.
   */
  protected static class InnerUnbinder<T extends QuestionariesActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Same guard as the other binders: a cleared target means bindings were already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the three fields bind assigned.
     */
    protected void unbind(T target) {
      target.mToolbar = null;

      target.questionairsRecyclerview = null;

      target.questionairsSubmit = null;
    }
  }
}
