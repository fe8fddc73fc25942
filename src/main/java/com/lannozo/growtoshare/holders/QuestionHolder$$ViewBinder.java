/*
 * Fills a QuestionHolder's mQues, mCount and mAns from the views with ids ques, count and ans, and
 * findRequiredView fails if any of them is absent. It hands back an InnerUnbinder tied to that
 * holder, whose unbind nulls all three fields so the holder stops referencing the views.
 */
package com.lannozo.growtoshare.holders;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lannozo.growtoshare.R;

public class QuestionHolder$$ViewBinder<T extends QuestionHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ques, "field 'mQues'");
    target.mQues = finder.castView(view, R.id.ques, "field 'mQues'");
    view = finder.findRequiredView(source, R.id.count, "field 'mCount'");
    target.mCount = finder.castView(view, R.id.count, "field 'mCount'");
    view = finder.findRequiredView(source, R.id.ans, "field 'mAns'");
    target.mAns = finder.castView(view, R.id.ans, "field 'mAns'");
    return unbinder;
  }

  /**
   * A subclass can override this to return its own InnerUnbinder that clears extra fields in
   * unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends QuestionHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is nulled after the first unbind, so a repeated call fails here instead of clearing
      // the holder twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mQues = null;
      target.mCount = null;
      target.mAns = null;
    }
  }
}
