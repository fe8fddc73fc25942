/*
 * ButterKnife binder for the grow screen that uses one helper for every view: each id is looked up
 * as required, cast to its field's type and, when a listener is given, made clickable. The two
 * choice views go to target.onClick, the fifteen saved-item views in three rows go to
 * target.onViewClicked, and the rest get no listener. It returns Unbinder.EMPTY, so nothing is
 * cleared on unbind.
 */
package com.lannozo.growtoshare.views.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lannozo.growtoshare.R;

public class GrowFragment$$ViewBinder<T extends GrowFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // One listener instance is shared by all views bound to onClick.
    View.OnClickListener onClick = new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    View.OnClickListener onViewClicked = new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    target.growFragmentChooseVeg = view(finder, source, R.id.grow_fragment_choose_veg, onClick);
    // A null listener leaves the view without click handling.
    target.growFragmentMainIv = view(finder, source, R.id.grow_fragment_main_iv, null);
    target.growFragmentServiceProvider = view(finder, source, R.id.grow_fragment_service_provider, onClick);
    target.savedItemOnelayOne = view(finder, source, R.id.saved_item_one_layone, onViewClicked);
    target.savedItemTwolayOne = view(finder, source, R.id.saved_item_two_layone, onViewClicked);
    target.savedItemThreelayOne = view(finder, source, R.id.saved_item_three_layone, onViewClicked);
    target.savedItemFourlayOne = view(finder, source, R.id.saved_item_four_layone, onViewClicked);
    target.savedItemFivelayOne = view(finder, source, R.id.saved_item_five_layone, onViewClicked);
    target.savedItemOnelayTwo = view(finder, source, R.id.saved_item_one_lay_two, onViewClicked);
    target.savedItemTwolayTwo = view(finder, source, R.id.saved_item_two_lay_two, onViewClicked);
    target.savedItemThreelayTwo = view(finder, source, R.id.saved_item_three_lay_two, onViewClicked);
    target.savedItemFourlayTwo = view(finder, source, R.id.saved_item_four_lay_two, onViewClicked);
    target.savedItemFivelayTwo = view(finder, source, R.id.saved_item_five_lay_two, onViewClicked);
    target.savedItemOnelayThree = view(finder, source, R.id.saved_item_one_lay_three, onViewClicked);
    target.savedItemTwolayThree = view(finder, source, R.id.saved_item_two_lay_three, onViewClicked);
    target.savedItemThreelayThree = view(finder, source, R.id.saved_item_three_lay_three, onViewClicked);
    target.savedItemFourlayThree = view(finder, source, R.id.saved_item_four_lay_three, onViewClicked);
    target.savedItemFivelayThree = view(finder, source, R.id.saved_item_five_lay_three, onViewClicked);
    target.savedLayOne = view(finder, source, R.id.saved_lay_one, null);
    target.savedLayTwo = view(finder, source, R.id.saved_lay_two, null);
    target.savedLayThree = view(finder, source, R.id.saved_lay_three, null);
    target.noProduce = view(finder, source, R.id.no_produce, null);
    // EMPTY does nothing on unbind, so the fields and listeners stay set after the view is
    // destroyed.
    return Unbinder.EMPTY;
  }

  /**
   * V is inferred from the field being assigned, and castView throws if the found view is not of
   * that type. Error messages name the numeric id, not the field.
   */
  private static <V extends View> V view(Finder finder, Object source, int id, View.OnClickListener listener) {
    V view = finder.castView(finder.findRequiredView(source, id, "view " + id), id, "view " + id);
    if (listener != null) view.setOnClickListener(listener);
    return view;
  }
}
