/*
 * Binds the edit-forum screen's views to fields of an EditForumActivity and wires two click
 * handlers, then returns an unbinder that undoes this. bind looks up each view by resource id in
 * the source, casts it to the field's type and stores it on the target. The photo and submit views
 * also get click listeners that call onPhotoClick and onDoneClick on the target. The unbinder
 * keeps those two views so it can detach their listeners later. bind must run before the target's
 * view fields are used, and unbind may run only once per bind.
 */
package com.lannozo.growtoshare.views.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lannozo.growtoshare.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class EditForumActivity$$ViewBinder<T extends EditForumActivity> implements ViewBinder<T> {
  /**
   * Each lookup carries a description naming the field and, where relevant, the click method, so a
   * missing or wrongly typed view reports which binding failed.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first so the clickable views can be recorded on it as they are bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.edit_forum_topbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.edit_forum_topbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.edit_forum_fragment_photo_tv, "field 'mPhotoTextView' and method 'onPhotoClick'");
    target.mPhotoTextView = finder.castView(view, R.id.edit_forum_fragment_photo_tv, "field 'mPhotoTextView'");
    // Held on the unbinder so unbind can still reach the view to remove its listener, even though
    // it nulls the target's field.
    unbinder.photoView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap calls onPhotoClick
    // once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPhotoClick();
      }
    });
    view = finder.findRequiredView(source, R.id.edit_forum_fragment_subject_et, "field 'mSubjectEditText'");
    target.mSubjectEditText = finder.castView(view, R.id.edit_forum_fragment_subject_et, "field 'mSubjectEditText'");
    view = finder.findRequiredView(source, R.id.edit_forum_fragment_write_recpie_et, "field 'mWriteRecipeEditText'");
    target.mWriteRecipeEditText = finder.castView(view, R.id.edit_forum_fragment_write_recpie_et, "field 'mWriteRecipeEditText'");
    view = finder.findRequiredView(source, R.id.edit_forum_fragment_submit_tv, "field 'mSubmitTextView' and method 'onDoneClick'");
    target.mSubmitTextView = finder.castView(view, R.id.edit_forum_fragment_submit_tv, "field 'mSubmitTextView'");
    unbinder.doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onDoneClick();
      }
    });
    view = finder.findRequiredView(source, R.id.edit_forum_fragment_photo_imageview, "field 'mForumPhoto'");
    target.mForumPhoto = finder.castView(view, R.id.edit_forum_fragment_photo_imageview, "field 'mForumPhoto'");
    view = finder.findRequiredView(source, R.id.radiogroup_edit_forum, "field 'mRadioGroup'");
    target.mRadioGroup = finder.castView(view, R.id.radiogroup_edit_forum, "field 'mRadioGroup'");
    view = finder.findRequiredView(source, R.id.edit_forum_recipe_rb, "field 'mRadioReceipe'");
    target.mRadioReceipe = finder.castView(view, R.id.edit_forum_recipe_rb, "field 'mRadioReceipe'");
    view = finder.findRequiredView(source, R.id.edit_forum_links_rb, "field 'mRadioLinks'");
    target.mRadioLinks = finder.castView(view, R.id.edit_forum_links_rb, "field 'mRadioLinks'");
    view = finder.findRequiredView(source, R.id.edit_forum_tips_rb, "field 'mRadioTips'");
    target.mRadioTips = finder.castView(view, R.id.edit_forum_tips_rb, "field 'mRadioTips'");
    return unbinder;
  }

  /**
   * A protected hook, so a subclass binder can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends EditForumActivity> implements Unbinder {
    private T target;

    View photoView;

    View doneView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second call fails here because the first call sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mToolbar = null;
      // The listener is removed through the stored view, which keeps working after the target's
      // field is set to null.
      photoView.setOnClickListener(null);
      target.mPhotoTextView = null;
      target.mSubjectEditText = null;
      target.mWriteRecipeEditText = null;
      doneView.setOnClickListener(null);
      target.mSubmitTextView = null;
      target.mForumPhoto = null;
      target.mRadioGroup = null;
      target.mRadioReceipe = null;
      target.mRadioLinks = null;
      target.mRadioTips = null;
    }
  }
}
