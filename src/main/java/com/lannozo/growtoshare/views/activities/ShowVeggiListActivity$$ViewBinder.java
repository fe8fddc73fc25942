/*
 * Connects the views of ShowVeggiListActivity to its fields, using the Butter Knife library. bind
 * looks up each required view by id in the source, casts it and stores it in the matching activity
 * field. Three of those views also get debouncing click listeners, and every one of them forwards
 * to the activity's single onClick. bind returns an InnerUnbinder that keeps those three views.
 * Calling unbind once removes their listeners and nulls every bound field; a second call throws.
 */
package com.lannozo.growtoshare.views.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lannozo.growtoshare.R;

public class ShowVeggiListActivity$$ViewBinder<T extends ShowVeggiListActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, so each click-bound view can be stored in it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from the layout, and the quoted description
    // names the field in that failure; castView does the same for a view of the wrong type.
    view = finder.findRequiredView(source, R.id.toolbar_left_iv, "field 'toolbarLeftIv'");
    target.toolbarLeftIv = finder.castView(view, R.id.toolbar_left_iv, "field 'toolbarLeftIv'");
    view = finder.findRequiredView(source, R.id.toobar_title_tv, "field 'toobarTitleTv'");
    target.toobarTitleTv = finder.castView(view, R.id.toobar_title_tv, "field 'toobarTitleTv'");
    view = finder.findRequiredView(source, R.id.toobar_right_tv, "field 'toobarRightTv'");
    target.toobarRightTv = finder.castView(view, R.id.toobar_right_tv, "field 'toobarRightTv'");
    view = finder.findRequiredView(source, R.id.veggilist_topbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.veggilist_topbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.veggilist_previous, "field 'veggilistPrevious' and method 'onClick'");
    target.veggilistPrevious = finder.castView(view, R.id.veggilist_previous, "field 'veggilistPrevious'");
    // The view reference is kept in the unbinder so its listener can still be removed after the
    // activity field has been nulled.
    unbinder.veggilistPreviousView = view;
    // DebouncingOnClickListener ignores rapid repeated taps. All three buttons call the same
    // target.onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.veggilist_next, "field 'veggilistNext' and method 'onClick'");
    target.veggilistNext = finder.castView(view, R.id.veggilist_next, "field 'veggilistNext'");
    unbinder.veggilistNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.veggilist_save, "field 'veggilistSave' and method 'onClick'");
    target.veggilistSave = finder.castView(view, R.id.veggilist_save, "field 'veggilistSave'");
    unbinder.veggilistSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.last, "field 'last'");
    target.last = finder.castView(view, R.id.last, "field 'last'");
    view = finder.findRequiredView(source, R.id.veggi_front_image, "field 'mVeggiImageFront'");
    target.mVeggiImageFront = finder.castView(view, R.id.veggi_front_image, "field 'mVeggiImageFront'");
    view = finder.findRequiredView(source, R.id.veggi_back_image, "field 'mVeggiImageBack'");
    target.mVeggiImageBack = finder.castView(view, R.id.veggi_back_image, "field 'mVeggiImageBack'");
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ShowVeggiListActivity> implements Unbinder {
    /**
     * Holds the activity until unbind runs; it is then set to null and acts as the marker that
     * bindings were cleared.
     */
    private T target;

    View veggilistPreviousView;

    View veggilistNextView;

    View veggilistSaveView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Unbinding is allowed once; a second call throws instead of touching views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * For each click-bound view the listener is cleared through the stored view reference, and
     * then the field is nulled; the remaining fields are simply nulled.
     */
    protected void unbind(T target) {
      target.toolbarLeftIv = null;
      target.toobarTitleTv = null;
      target.toobarRightTv = null;
      target.toolbar = null;
      veggilistPreviousView.setOnClickListener(null);
      target.veggilistPrevious = null;
      veggilistNextView.setOnClickListener(null);
      target.veggilistNext = null;
      veggilistSaveView.setOnClickListener(null);
      target.veggilistSave = null;
      target.last = null;
      target.mVeggiImageFront = null;
      target.mVeggiImageBack = null;
    }
  }
}
