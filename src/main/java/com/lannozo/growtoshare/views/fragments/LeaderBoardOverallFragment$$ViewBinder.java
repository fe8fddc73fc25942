/*
 * Copies eleven views from a LeaderBoardOverallFragment layout into its fields, and later releases
 * them. bind finds each id in the source, casts the view to the field's declared type and assigns
 * it, then returns an InnerUnbinder tied to that fragment. That unbinder's unbind nulls the same
 * eleven fields and can be called only once. The views include the overall_recyclerview list plus
 * widgets named for rank, image, name, points and ratings.
 */
package com.lannozo.growtoshare.views.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lannozo.growtoshare.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LeaderBoardOverallFragment$$ViewBinder<T extends LeaderBoardOverallFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created up front but returned only after all eleven lookups succeed. A failure part way
    // throws and leaves the fields bound before it assigned.
    LeaderBoardOverallFragment$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair uses findRequiredView, which throws naming the quoted field when the id is
    // missing, and castView, which throws when the view's class does not match the field.
    view = finder.findRequiredView(source, R.id.overall_recyclerview, "field 'overallRecyclerview'");
    target.overallRecyclerview = finder.castView(view, R.id.overall_recyclerview, "field 'overallRecyclerview'");
    view = finder.findRequiredView(source, R.id.user_rank_overall, "field 'userRankOverall'");
    target.userRankOverall = finder.castView(view, R.id.user_rank_overall, "field 'userRankOverall'");
    view = finder.findRequiredView(source, R.id.overall_user_image, "field 'overallUserImage'");
    target.overallUserImage = finder.castView(view, R.id.overall_user_image, "field 'overallUserImage'");
    view = finder.findRequiredView(source, R.id.overall_user_name, "field 'overallUserName'");
    target.overallUserName = finder.castView(view, R.id.overall_user_name, "field 'overallUserName'");
    view = finder.findRequiredView(source, R.id.user_points_num, "field 'userPointsNum'");
    target.userPointsNum = finder.castView(view, R.id.user_points_num, "field 'userPointsNum'");
    view = finder.findRequiredView(source, R.id.user_ratings_num, "field 'userRatingsNum'");
    target.userRatingsNum = finder.castView(view, R.id.user_ratings_num, "field 'userRatingsNum'");
    view = finder.findRequiredView(source, R.id.top_rank_user, "field 'topRankUser'");
    target.topRankUser = finder.castView(view, R.id.top_rank_user, "field 'topRankUser'");
    view = finder.findRequiredView(source, R.id.left_rank_user, "field 'leftRankUser'");
    target.leftRankUser = finder.castView(view, R.id.left_rank_user, "field 'leftRankUser'");
    // point, raiting and gh are bound the same way as the others, each to a field with exactly the
    // id's name.
    view = finder.findRequiredView(source, R.id.point, "field 'point'");
    target.point = finder.castView(view, R.id.point, "field 'point'");
    view = finder.findRequiredView(source, R.id.raiting, "field 'raiting'");
    target.raiting = finder.castView(view, R.id.raiting, "field 'raiting'");
    view = finder.findRequiredView(source, R.id.gh, "field 'gh'");
    target.gh = finder.castView(view, R.id.gh, "field 'gh'");
    return unbinder;
  }

  /**
   * Because this method is protected, a subclass can override it to supply its own InnerUnbinder
   * subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends LeaderBoardOverallFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the released flag. After the first unbind it is null, so a repeat call
      // throws IllegalStateException, and the fragment is no longer referenced.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must null the same eleven fields that bind sets, so keep the two lists in step when views
     * are added or removed.
     */
    protected void unbind(T target) {
      target.overallRecyclerview = null;
      target.userRankOverall = null;
      target.overallUserImage = null;
      target.overallUserName = null;
      target.userPointsNum = null;
      target.userRatingsNum = null;
      target.topRankUser = null;
      target.leftRankUser = null;
      target.point = null;
      target.raiting = null;
      target.gh = null;
    }
  }
}
