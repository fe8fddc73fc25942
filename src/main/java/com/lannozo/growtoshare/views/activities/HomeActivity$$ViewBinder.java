/*
 * Binds HomeActivity's toolbar, the five bottom-bar image views, the main fragment container and
 * the retry view into the activity's fields. bind finds each required view by id and casts it into
 * its field. Each bottom-bar view also gets a debouncing listener that calls its own no-argument
 * click method, and the view is recorded on the unbinder. The returned unbinder removes those five
 * listeners and nulls all eight fields, and a second unbind throws.
 */
package com.lannozo.growtoshare.views.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lannozo.growtoshare.R;

public class HomeActivity$$ViewBinder<T extends HomeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so each clickable view can be stored on it as it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string goes into Butter Knife's error when the id is missing or the view has
    // the wrong type.
    view = finder.findRequiredView(source, R.id.home_main_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.home_main_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.bottmbar_growimageview, "field 'mBottomGrowImageView' and method 'onBottomGrowClick'");
    target.mBottomGrowImageView = finder.castView(view, R.id.bottmbar_growimageview, "field 'mBottomGrowImageView'");
    // Saved so unbind can still reach the view to remove its listener.
    unbinder.growView = view;
    // These click methods take no view argument, so each bottom-bar view gets its own listener
    // instead of one shared switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomGrowClick();
      }
    });
    view = finder.findRequiredView(source, R.id.bottmbar_shareimageview, "field 'mBottomShareImageView' and method 'onBottomShareClick'");
    target.mBottomShareImageView = finder.castView(view, R.id.bottmbar_shareimageview, "field 'mBottomShareImageView'");
    unbinder.shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomShareClick();
      }
    });
    view = finder.findRequiredView(source, R.id.bottmbar_homeimageview, "field 'mBottomHomeImageView' and method 'onBottomHomeClick'");
    target.mBottomHomeImageView = finder.castView(view, R.id.bottmbar_homeimageview, "field 'mBottomHomeImageView'");
    unbinder.homeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomHomeClick();
      }
    });
    view = finder.findRequiredView(source, R.id.bottmbar_leaderboardimageview, "field 'mBottomLeaderBoardImageView' and method 'onBottomLeaderboardClick'");
    target.mBottomLeaderBoardImageView = finder.castView(view, R.id.bottmbar_leaderboardimageview, "field 'mBottomLeaderBoardImageView'");
    unbinder.leaderboardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomLeaderboardClick();
      }
    });
    view = finder.findRequiredView(source, R.id.bottmbar_myActivityimageview, "field 'mBottomMyActivitiesImageView' and method 'onBottomMyActivityClick'");
    target.mBottomMyActivitiesImageView = finder.castView(view, R.id.bottmbar_myActivityimageview, "field 'mBottomMyActivitiesImageView'");
    unbinder.myActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomMyActivityClick();
      }
    });
    // The container and retry view only get fields; they have no listener and are not kept on the
    // unbinder.
    view = finder.findRequiredView(source, R.id.main_screen_fragment_layout, "field 'mMainFragmentLayout'");
    target.mMainFragmentLayout = finder.castView(view, R.id.main_screen_fragment_layout, "field 'mMainFragmentLayout'");
    view = finder.findRequiredView(source, R.id.retry, "field 'mRetry'");
    target.mRetry = finder.castView(view, R.id.retry, "field 'mRetry'");
    return unbinder;
  }

  /**
   * Subclasses may override this to supply their own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends HomeActivity> implements Unbinder {
    private T target;

    /**
     * Each of these five fields holds the same view as the matching bottom-bar field, kept so
     * listeners can be removed.
     */
    View growView;

    View shareView;

    View homeView;

    View leaderboardView;

    View myActivityView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is null after the first unbind, so a repeated call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Each bottom-bar listener is removed just before its field is nulled; the toolbar, container
     * and retry fields are only nulled.
     */
    protected void unbind(T target) {
      target.mToolbar = null;
      growView.setOnClickListener(null);
      target.mBottomGrowImageView = null;
      shareView.setOnClickListener(null);
      target.mBottomShareImageView = null;
      homeView.setOnClickListener(null);
      target.mBottomHomeImageView = null;
      leaderboardView.setOnClickListener(null);
      target.mBottomLeaderBoardImageView = null;
      myActivityView.setOnClickListener(null);
      target.mBottomMyActivitiesImageView = null;
      target.mMainFragmentLayout = null;
      target.mRetry = null;
    }
  }
}
