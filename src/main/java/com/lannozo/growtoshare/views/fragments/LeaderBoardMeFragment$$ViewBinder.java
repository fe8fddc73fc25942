/*
 * Copies eight views from a LeaderBoardMeFragment layout into the fragment's fields, and later
 * clears them. bind looks up each view id in the given source, casts the view to the field's type
 * and assigns it. It then returns an InnerUnbinder that holds the fragment. Calling unbind on that
 * object nulls the same eight fields, and it can be called only once.
 */
package com.lannozo.growtoshare.views.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lannozo.growtoshare.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LeaderBoardMeFragment$$ViewBinder<T extends LeaderBoardMeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, but it is returned only after every lookup and
    // cast succeeds.
    LeaderBoardMeFragment$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws, naming the quoted field, if the id is absent from the source, and
    // castView throws if the view is not the field's type. So a layout missing any of these eight
    // views cannot be bound.
    view = finder.findRequiredView(source, R.id.leaderboard_profile_iv, "field 'leaderboardProfileIv'");
    target.leaderboardProfileIv = finder.castView(view, R.id.leaderboard_profile_iv, "field 'leaderboardProfileIv'");
    view = finder.findRequiredView(source, R.id.leaderboard_points_tv, "field 'leaderboardPointsTv'");
    target.leaderboardPointsTv = finder.castView(view, R.id.leaderboard_points_tv, "field 'leaderboardPointsTv'");
    view = finder.findRequiredView(source, R.id.leaderboard_ratings_tv, "field 'leaderboardRatingsTv'");
    target.leaderboardRatingsTv = finder.castView(view, R.id.leaderboard_ratings_tv, "field 'leaderboardRatingsTv'");
    view = finder.findRequiredView(source, R.id.profile_ll_points_ratings, "field 'profileLlPointsRatings'");
    target.profileLlPointsRatings = finder.castView(view, R.id.profile_ll_points_ratings, "field 'profileLlPointsRatings'");
    view = finder.findRequiredView(source, R.id.leaderboard_points_title_tv, "field 'leaderboardPointsTitleTv'");
    target.leaderboardPointsTitleTv = finder.castView(view, R.id.leaderboard_points_title_tv, "field 'leaderboardPointsTitleTv'");
    view = finder.findRequiredView(source, R.id.leaderboard_ratings_title_tv, "field 'leaderboardRatingsTitleTv'");
    target.leaderboardRatingsTitleTv = finder.castView(view, R.id.leaderboard_ratings_title_tv, "field 'leaderboardRatingsTitleTv'");
    view = finder.findRequiredView(source, R.id.profile_ll_points_ratings1, "field 'profileLlPointsRatings1'");
    target.profileLlPointsRatings1 = finder.castView(view, R.id.profile_ll_points_ratings1, "field 'profileLlPointsRatings1'");
    view = finder.findRequiredView(source, R.id.leaderboard_name_tv, "field 'leaderboardNameTv'");
    target.leaderboardNameTv = finder.castView(view, R.id.leaderboard_name_tv, "field 'leaderboardNameTv'");
    return unbinder;
  }

  /**
   * Because this method is protected, a subclass can override it to supply its own InnerUnbinder
   * subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends LeaderBoardMeFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks the bindings as already released, so a second call throws instead of
      // clearing twice. Nulling target afterwards also drops this object's reference to the
      // fragment.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields that bind assigns, so a field added to bind must be added here too.
     */
    protected void unbind(T target) {
      target.leaderboardProfileIv = null;
      target.leaderboardPointsTv = null;
      target.leaderboardRatingsTv = null;
      target.profileLlPointsRatings = null;
      target.leaderboardPointsTitleTv = null;
      target.leaderboardRatingsTitleTv = null;
      target.profileLlPointsRatings1 = null;
      target.leaderboardNameTv = null;
    }
  }
}
