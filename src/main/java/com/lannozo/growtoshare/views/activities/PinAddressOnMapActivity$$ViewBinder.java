/*
 * Binds a PinAddressOnMapActivity's view fields to views found by id in a layout source, and gives
 * the save-location view a debounced click handler that calls the activity's onViewClicked. bind
 * looks up and casts each view into its field, then returns an unbinder holding the target and the
 * clickable view. unbind clears that listener and nulls the four fields; calling it a second time
 * throws.
 */
package com.lannozo.growtoshare.views.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lannozo.growtoshare.R;

public class PinAddressOnMapActivity$$ViewBinder<T extends PinAddressOnMapActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.pin_address_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.pin_address_toolbar, "field 'mToolbar'");
    // The save-location view is kept in the unbinder so its click listener can be removed later.
    view = finder.findRequiredView(source, R.id.save_location, "field 'saveLocation' and method 'onViewClicked'");
    target.saveLocation = finder.castView(view, R.id.save_location, "field 'saveLocation'");
    unbinder.saveLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.map_parent_view, "field 'mapParentView'");
    target.mapParentView = finder.castView(view, R.id.map_parent_view, "field 'mapParentView'");
    view = finder.findRequiredView(source, R.id.marker_icon_view, "field 'markerView'");
    target.markerView = finder.castView(view, R.id.marker_icon_view, "field 'markerView'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder that clears more bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends PinAddressOnMapActivity> implements Unbinder {
    View saveLocationView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so this guard rejects a repeated call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mToolbar = null;
      // Removing the listener drops the anonymous handler's reference to the activity.
      saveLocationView.setOnClickListener(null);
      target.saveLocation = null;
      target.mapParentView = null;
      target.markerView = null;
    }
  }
}
