/*
 * Ties the close view and the info view of a ContactUsActivity to its fields, and returns an
 * unbinder that later undoes this. bind looks up each required view by id through the Finder and
 * casts it to the field's type. The close view also gets a debouncing click listener that calls
 * onViewClicked, and that View is stored in the unbinder. The unbinder can be used only once.
 */
package com.lannozo.growtoshare.views.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lannozo.growtoshare.R;

public class ContactUsActivity$$ViewBinder<T extends ContactUsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.close_grower_feedback, "field 'closeGrowerFeedback' and method 'onViewClicked'");
    target.closeGrowerFeedback = finder.castView(view, R.id.close_grower_feedback, "field 'closeGrowerFeedback'");
    // Stored so that unbind can remove this view's click listener without going through the
    // activity's field.
    unbinder.closeGrowerFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.contactus_info, "field 'contactusInfo'");
    target.contactusInfo = finder.castView(view, R.id.contactus_info, "field 'contactusInfo'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ContactUsActivity> implements Unbinder {
    private T target;

    View closeGrowerFeedbackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call fails here, because the first call sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      closeGrowerFeedbackView.setOnClickListener(null);
      target.closeGrowerFeedback = null;
      target.contactusInfo = null;
    }
  }
}
