/*
 * Binds the views of the produce-posting layout onto a PostProduceActivity's fields and wires four
 * of them to its click methods, using ButterKnife's Finder to look each view up by resource id
 * inside source. bind looks up and casts each view in turn, and stores every view that gets a
 * listener in an InnerUnbinder, which it returns. A later unbind on that object detaches those
 * listeners and nulls every field bind assigned. A second unbind throws.
 */
package com.lannozo.growtoshare.views.activities;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lannozo.growtoshare.R;

public class PostProduceActivity$$ViewBinder<T extends PostProduceActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    // One local is reused for every lookup, so each view that gets a listener is copied into the
    // unbinder before the local is reassigned; unbind needs that reference to remove the listener.
    View view;
    view = finder.findRequiredView(source, R.id.post_produce_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.post_produce_toolbar, "field 'mToolbar'");
    // The description names both the field and the click method, so an error for this id points at
    // both bindings.
    view = finder.findRequiredView(source, R.id.post_produce_done_tv, "field 'mDoneTextView' and method 'onDoneClick'");
    target.mDoneTextView = finder.castView(view, R.id.post_produce_done_tv, "field 'mDoneTextView'");
    viewBinding.doneTextView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap calls onDoneClick once; target is final so the anonymous listener can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onDoneClick();
      }
    });
    view = finder.findRequiredView(source, R.id.post_produce_description_et, "field 'mDescriptionEditText'");
    target.mDescriptionEditText = finder.castView(view, R.id.post_produce_description_et, "field 'mDescriptionEditText'");
    view = finder.findRequiredView(source, R.id.post_produce_category_spinner, "field 'mCategorySpinner' and method 'onCatogeryClick'");
    target.mCategorySpinner = finder.castView(view, R.id.post_produce_category_spinner, "field 'mCategorySpinner'");
    viewBinding.categorySpinner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onCatogeryClick();
      }
    });
    view = finder.findRequiredView(source, R.id.post_produce_location_spinner, "field 'mLocationSpinner' and method 'onChooseLocationClick'");
    target.mLocationSpinner = finder.castView(view, R.id.post_produce_location_spinner, "field 'mLocationSpinner'");
    viewBinding.locationSpinner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onChooseLocationClick();
      }
    });
    view = finder.findRequiredView(source, R.id.post_produce_fab, "field 'mCameraFloatingActionButton' and method 'onCameraClick'");
    target.mCameraFloatingActionButton = finder.castView(view, R.id.post_produce_fab, "field 'mCameraFloatingActionButton'");
    viewBinding.cameraFloatingActionButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onCameraClick();
      }
    });
    // Title image, radio group and both radio buttons are bound without listeners, so unbind only
    // has to null their fields.
    view = finder.findRequiredView(source, R.id.post_produce_main_iv, "field 'mTitleImageView'");
    target.mTitleImageView = finder.castView(view, R.id.post_produce_main_iv, "field 'mTitleImageView'");
    view = finder.findRequiredView(source, R.id.radiogroup, "field 'mRadioGroup'");
    target.mRadioGroup = finder.castView(view, R.id.radiogroup, "field 'mRadioGroup'");
    view = finder.findRequiredView(source, R.id.radio_avilable, "field 'mRadioAvilable'");
    target.mRadioAvilable = finder.castView(view, R.id.radio_avilable, "field 'mRadioAvilable'");
    view = finder.findRequiredView(source, R.id.radio_unavilable, "field 'mRadioUnavilable'");
    target.mRadioUnavilable = finder.castView(view, R.id.radio_unavilable, "field 'mRadioUnavilable'");
    return viewBinding;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder subclass; bind only relies on
   * the four view slots it fills.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Keeps the target until unbind and the four views that carry listeners, which are the only
   * views unbind must touch besides the target's fields.
   */
  protected static class InnerUnbinder<T extends PostProduceActivity> implements Unbinder {
    private T target;

    /**
     * Filled by bind; unbind calls setOnClickListener on it, so it must have been set by a
     * completed bind.
     */
    View doneTextView;

    View categorySpinner;

    View locationSpinner;

    View cameraFloatingActionButton;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings already released, so a repeated call fails loudly instead of
      // touching fields that were cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after unbind(target) returns, so if that step throws the target is kept.
      target = null;
    }

    /**
     * Receives the target as a parameter because the field is private, letting a subclass override
     * the clearing without access to it.
     */
    protected void unbind(T target) {
      target.mToolbar = null;

      // Removing the listener first drops the listener's reference to the activity before the
      // field itself is nulled.
      doneTextView.setOnClickListener(null);
      target.mDoneTextView = null;

      target.mDescriptionEditText = null;

      categorySpinner.setOnClickListener(null);
      target.mCategorySpinner = null;

      locationSpinner.setOnClickListener(null);
      target.mLocationSpinner = null;

      cameraFloatingActionButton.setOnClickListener(null);
      target.mCameraFloatingActionButton = null;

      target.mTitleImageView = null;

      target.mRadioGroup = null;

      target.mRadioAvilable = null;

      target.mRadioUnavilable = null;
    }
  }
}
