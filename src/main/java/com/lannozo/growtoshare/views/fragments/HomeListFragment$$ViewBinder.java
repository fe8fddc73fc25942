/*
 * ButterKnife binder that sets the RecyclerView field of target from a required view and clears it
 * on unbind.
 */
package com.lannozo.growtoshare.views.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lannozo.growtoshare.R;

public class HomeListFragment$$ViewBinder<T extends HomeListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Throws if source has no home_list_recyclerview or if it isn't a RecyclerView.
    view = finder.findRequiredView(source, R.id.home_list_recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.home_list_recyclerview, "field 'mRecyclerView'");
    return unbinder;
  }

  /**
   * Overridable hook for a binder subclass to supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends HomeListFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbind works once; the second call throws because target was nulled.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mRecyclerView = null;
    }
  }
}
