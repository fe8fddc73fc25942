/*
 * Binds a MyActivityFragment's views: bind finds the recycler view and the learn text view in the
 * source by id, casts them into the target's fields, and attaches a click listener that calls the
 * fragment's onViewClicked. It returns an InnerUnbinder holding the target and the clickable view.
 * Calling unbind on it removes the listener and nulls both fields, and only the first call is
 * allowed.
 */
package com.lannozo.growtoshare.views.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lannozo.growtoshare.R;

public class MyActivityFragment$$ViewBinder<T extends com.lannozo.growtoshare.views.fragments.MyActivityFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    com.lannozo.growtoshare.views.fragments.MyActivityFragment$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the binding in the error ButterKnife raises when no view has
    // this id.
    view = finder.findRequiredView(source, R.id.myactivity_recyvlerview, "field 'myactivityRecyclerview'");
    target.myactivityRecyclerview = finder.castView(view, R.id.myactivity_recyvlerview, "field 'myactivityRecyclerview'");
    view = finder.findRequiredView(source, R.id.myactivity_learn_textview, "field 'myactivityLearnTextview' and method 'onViewClicked'");
    target.myactivityLearnTextview = finder.castView(view, R.id.myactivity_learn_textview, "field 'myactivityLearnTextview'");
    // Kept so unbind can detach the listener from the view itself.
    unbinder.learnView = view;
    // The debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    return unbinder;
  }

  /**
   * Overridable, so a subclass binder can return an unbinder that clears more bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lannozo.growtoshare.views.fragments.MyActivityFragment> implements Unbinder {
    private T target;

    View learnView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // A null target marks the bindings as cleared, so a second call throws.
      target = null;
    }

    protected void unbind(T target) {
      target.myactivityRecyclerview = null;
      learnView.setOnClickListener(null);
      target.myactivityLearnTextview = null;
    }
  }
}
