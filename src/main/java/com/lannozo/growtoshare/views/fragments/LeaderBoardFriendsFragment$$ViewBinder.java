/*
 * Finds twelve views of the friends leaderboard fragment by id and stores each in a field of the
 * target fragment. The binding runs in order from the recycler view to rt, each through
 * findRequiredView and castView. The returned InnerUnbinder holds the target and clears every one
 * of those twelve fields when unbind is called. It can be called only once, because it forgets the
 * target afterwards.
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

public class LeaderBoardFriendsFragment$$ViewBinder<T extends LeaderBoardFriendsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Required lookup, so a layout without this id makes binding fail rather than leave the field
    // null; castView then checks the view against the field's declared type.
    view = finder.findRequiredView(source, R.id.friends_recyclerview, "field 'friendsRecyclerview'");
    target.friendsRecyclerview = finder.castView(view, R.id.friends_recyclerview, "field 'friendsRecyclerview'");
    view = finder.findRequiredView(source, R.id.no_fav, "field 'no_fav'");
    target.no_fav = finder.castView(view, R.id.no_fav, "field 'no_fav'");
    view = finder.findRequiredView(source, R.id.user_rank_friend, "field 'userRankFriend'");
    target.userRankFriend = finder.castView(view, R.id.user_rank_friend, "field 'userRankFriend'");
    view = finder.findRequiredView(source, R.id.friend_user_image, "field 'friendUserImage'");
    target.friendUserImage = finder.castView(view, R.id.friend_user_image, "field 'friendUserImage'");
    view = finder.findRequiredView(source, R.id.friends_user_name, "field 'friendsUserName'");
    target.friendsUserName = finder.castView(view, R.id.friends_user_name, "field 'friendsUserName'");
    view = finder.findRequiredView(source, R.id.user_points_num, "field 'userPointsNum'");
    target.userPointsNum = finder.castView(view, R.id.user_points_num, "field 'userPointsNum'");
    view = finder.findRequiredView(source, R.id.user_ratings_num, "field 'userRatingsNum'");
    target.userRatingsNum = finder.castView(view, R.id.user_ratings_num, "field 'userRatingsNum'");
    // The ids top_rank_user_friends and left_rank_user_friends feed fields named topRankUser and
    // leftRankUser, so the id and the field name must be changed separately.
    view = finder.findRequiredView(source, R.id.top_rank_user_friends, "field 'topRankUser'");
    target.topRankUser = finder.castView(view, R.id.top_rank_user_friends, "field 'topRankUser'");
    view = finder.findRequiredView(source, R.id.left_rank_user_friends, "field 'leftRankUser'");
    target.leftRankUser = finder.castView(view, R.id.left_rank_user_friends, "field 'leftRankUser'");
    view = finder.findRequiredView(source, R.id.point, "field 'point'");
    target.point = finder.castView(view, R.id.point, "field 'point'");
    view = finder.findRequiredView(source, R.id.raiting, "field 'raiting'");
    target.raiting = finder.castView(view, R.id.raiting, "field 'raiting'");
    view = finder.findRequiredView(source, R.id.rt, "field 'rt'");
    target.rt = finder.castView(view, R.id.rt, "field 'rt'");
    return unbinder;
  }

  /**
   * Kept separate from bind so subclasses can return a subclass of InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends LeaderBoardFriendsFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target means unbind already ran once, so a repeat call is rejected with an
      // exception.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This list must match the assignments in bind. A field bound there but not cleared here keeps
     * its view referenced after unbinding.
     */
    protected void unbind(T target) {
      target.friendsRecyclerview = null;
      target.no_fav = null;
      target.userRankFriend = null;
      target.friendUserImage = null;
      target.friendsUserName = null;
      target.userPointsNum = null;
      target.userRatingsNum = null;
      target.topRankUser = null;
      target.leftRankUser = null;
      target.point = null;
      target.raiting = null;
      target.rt = null;
    }
  }
}
