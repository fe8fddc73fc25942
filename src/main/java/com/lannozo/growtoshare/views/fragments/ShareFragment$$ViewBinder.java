/*
 * Connects a ShareFragment's view fields and click handlers to views found in a layout, and
 * returns an object that later undoes that wiring. bind looks up each required view by resource
 * id, casts it into the matching field on the target, and attaches click listeners to the three
 * clickable views, which it also stores in the unbinder. Calling unbind once clears those
 * listeners and nulls every bound field; a second call throws.
 */
package com.lannozo.growtoshare.views.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lannozo.growtoshare.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShareFragment$$ViewBinder<T extends ShareFragment> implements ViewBinder<T> {
  /**
   * The Finder searches source for each id, and findRequiredView reports a missing id using the
   * description string. If the layout lacks an id, binding stops there and the fields assigned
   * before it stay set.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // This is a protected factory, so a subclass binder can return its own InnerUnbinder subclass.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.myactivities_fragment_post_produce_tv, "field 'mPostProduceTextView' and method 'onPostProduceClick'");
    target.mPostProduceTextView = finder.castView(view, R.id.myactivities_fragment_post_produce_tv, "field 'mPostProduceTextView'");
    // The unbinder keeps this exact view so that unbind can detach its listener even after the
    // target's field has been nulled or replaced.
    unbinder.postProduceView = view;
    // Butter Knife's debouncing listener suppresses rapid repeat clicks, so a double tap calls the
    // fragment's handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPostProduceClick();
      }
    });
    view = finder.findRequiredView(source, R.id.myactivities_fragment_photo_tv, "field 'mPhotoTextView' and method 'onPhotoClick'");
    target.mPhotoTextView = finder.castView(view, R.id.myactivities_fragment_photo_tv, "field 'mPhotoTextView'");
    unbinder.photoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPhotoClick();
      }
    });
    // The edit texts have no click handlers, so the unbinder keeps no reference to them.
    view = finder.findRequiredView(source, R.id.myactivities_fragment_subject_et, "field 'mSubjectEditText'");
    target.mSubjectEditText = finder.castView(view, R.id.myactivities_fragment_subject_et, "field 'mSubjectEditText'");
    view = finder.findRequiredView(source, R.id.myactivities_fragment_write_recpie_et, "field 'mWriteRecipeEditText'");
    target.mWriteRecipeEditText = finder.castView(view, R.id.myactivities_fragment_write_recpie_et, "field 'mWriteRecipeEditText'");
    view = finder.findRequiredView(source, R.id.myactivities_fragment_submit_tv, "field 'mSubmitTextView' and method 'onSubmitClick'");
    target.mSubmitTextView = finder.castView(view, R.id.myactivities_fragment_submit_tv, "field 'mSubmitTextView'");
    unbinder.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
    view = finder.findRequiredView(source, R.id.myactivities_fragment_photo_imageview, "field 'mForumPhoto'");
    target.mForumPhoto = finder.castView(view, R.id.myactivities_fragment_photo_imageview, "field 'mForumPhoto'");
    // The radio group and its three buttons are bound separately, which lets the fragment read the
    // group and also address each option directly.
    view = finder.findRequiredView(source, R.id.radiogroup_myactivity, "field 'mRadioGroup'");
    target.mRadioGroup = finder.castView(view, R.id.radiogroup_myactivity, "field 'mRadioGroup'");
    view = finder.findRequiredView(source, R.id.myactivities_recipe_rb, "field 'mRadioReceipe'");
    target.mRadioReceipe = finder.castView(view, R.id.myactivities_recipe_rb, "field 'mRadioReceipe'");
    view = finder.findRequiredView(source, R.id.myactivities_links_rb, "field 'mRadioLinks'");
    target.mRadioLinks = finder.castView(view, R.id.myactivities_links_rb, "field 'mRadioLinks'");
    view = finder.findRequiredView(source, R.id.myactivities_tips_rb, "field 'mRadioUnavilableTips'");
    target.mRadioUnavilableTips = finder.castView(view, R.id.myactivities_tips_rb, "field 'mRadioUnavilableTips'");
    view = finder.findRequiredView(source, R.id.main_layout_share, "field 'mainLayoutShare'");
    target.mainLayoutShare = finder.castView(view, R.id.main_layout_share, "field 'mainLayoutShare'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ShareFragment> implements Unbinder {
    /**
     * A null target marks the bindings as already cleared.
     */
    private T target;

    View postProduceView;

    View photoView;

    View submitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * This method is final, so subclasses extend unbind(T) instead and cannot bypass the guard
     * against unbinding twice.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Nulling target after the clearing work makes any later unbind call throw, and it also
      // drops this object's reference to the fragment.
      target = null;
    }

    /**
     * The three listeners are cleared from the stored views, and every field that bind set is
     * reset to null.
     */
    protected void unbind(T target) {
      postProduceView.setOnClickListener(null);
      target.mPostProduceTextView = null;

      photoView.setOnClickListener(null);
      target.mPhotoTextView = null;

      target.mSubjectEditText = null;
      target.mWriteRecipeEditText = null;

      submitView.setOnClickListener(null);
      target.mSubmitTextView = null;

      target.mForumPhoto = null;

      target.mRadioGroup = null;
      target.mRadioReceipe = null;
      target.mRadioLinks = null;
      target.mRadioUnavilableTips = null;

      target.mainLayoutShare = null;
    }
  }
}
