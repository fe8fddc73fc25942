/*
 * Ties a DetectLocationActivity's search and detect text views, edit icon, toolbar, saved-location
 * layout and address list to its fields by id, and returns an unbinder that undoes this. Each
 * required view is looked up through the Finder and cast to its field's type. The two text views
 * also get debouncing click listeners that forward to onSearchLocationClick and
 * onDetectLocationClick, and their Views are kept in the unbinder. unbind may run at most once,
 * after bind.
 */
package com.lannozo.growtoshare.views.activities;

import android.support.v7.widget.RecyclerView;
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

public class DetectLocationActivity$$ViewBinder<T extends DetectLocationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description names both the field and the click handler that depend on this id, so an
    // error from the Finder about a missing view can say what needed it.
    view = finder.findRequiredView(source, R.id.detect_location_search_location_tv, "field 'mSearchTextView' and method 'onSearchLocationClick'");
    target.mSearchTextView = finder.castView(view, R.id.detect_location_search_location_tv, "field 'mSearchTextView'");
    unbinder.searchLocationView = view;
    // A debouncing listener drops a click that comes in while an earlier debounced click is still
    // being handled, so a double tap does not call onSearchLocationClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchLocationClick();
      }
    });
    view = finder.findRequiredView(source, R.id.detect_location_detect_tv, "field 'mDetectLocationTextView' and method 'onDetectLocationClick'");
    target.mDetectLocationTextView = finder.castView(view, R.id.detect_location_detect_tv, "field 'mDetectLocationTextView'");
    unbinder.detectLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDetectLocationClick();
      }
    });
    view = finder.findRequiredView(source, R.id.detect_location_edit_iv, "field 'mEditLocationImageView'");
    target.mEditLocationImageView = finder.castView(view, R.id.detect_location_edit_iv, "field 'mEditLocationImageView'");
    view = finder.findRequiredView(source, R.id.detect_location_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.detect_location_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.saved_location_layout, "field 'mSavedlocationlayout'");
    target.mSavedlocationlayout = finder.castView(view, R.id.saved_location_layout, "field 'mSavedlocationlayout'");
    view = finder.findRequiredView(source, R.id.other_addresses_recyclerview, "field 'otherAddressesListRecyclerView'");
    target.otherAddressesListRecyclerView = finder.castView(view, R.id.other_addresses_recyclerview, "field 'otherAddressesListRecyclerView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target and the two clickable Views until unbind; a subclass may override unbind(T)
   * to clear more bindings.
   */
  protected static class InnerUnbinder<T extends DetectLocationActivity> implements Unbinder {
    private T target;

    View searchLocationView;

    View detectLocationView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Setting target to null releases the activity and marks the bindings as cleared for the
      // check above.
      target = null;
    }

    /**
     * Listeners are removed through the stored Views before the fields are set to null; the other
     * four fields never had listeners and only need clearing.
     */
    protected void unbind(T target) {
      searchLocationView.setOnClickListener(null);
      target.mSearchTextView = null;
      detectLocationView.setOnClickListener(null);
      target.mDetectLocationTextView = null;
      target.mEditLocationImageView = null;
      target.mToolbar = null;
      target.mSavedlocationlayout = null;
      target.otherAddressesListRecyclerView = null;
    }
  }
}
