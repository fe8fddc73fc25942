/*
 * Connects the FAQ screen's expandable list and toolbar to the activity's fields by view id
 * through ButterKnife's Finder. No click handlers are bound, so the unbinder only has to null
 * those two fields. Calling unbind a second time throws.
 */
package com.lannozo.growtoshare.views.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lannozo.growtoshare.R;

public class FAQActivity$$ViewBinder<T extends FAQActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Made first and returned at the end; it only holds target until unbind.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.faq_expandablelistview, "field 'faqExpandablelistview'");
    target.faqExpandablelistview = finder.castView(view, R.id.faq_expandablelistview, "field 'faqExpandablelistview'");
    view = finder.findRequiredView(source, R.id.faq_topbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.faq_topbar, "field 'mToolbar'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends FAQActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks the bindings as cleared, so a repeat unbind throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.faqExpandablelistview = null;
      target.mToolbar = null;
    }
  }
}
