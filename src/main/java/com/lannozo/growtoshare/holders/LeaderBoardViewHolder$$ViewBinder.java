/*
 * Binds LeaderBoardViewHolder's nine view fields to their layout views by id, and nulls them all
 * on unbind. bind looks up each required view in the source, casts it to the declared field type
 * and assigns it. It returns an InnerUnbinder holding the target, and that unbinder clears the
 * same nine fields in a single call that cannot be repeated.
 */
package com.lannozo.growtoshare.holders;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lannozo.growtoshare.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LeaderBoardViewHolder$$ViewBinder<T extends LeaderBoardViewHolder> implements ViewBinder<T> {
  /**
   * Each lookup requires the id to exist, and each cast requires the view's class to match the
   * field. A layout change that removes an id or swaps a view type therefore makes bind fail at
   * that field.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.counter, "field 'counter'");
    target.counter = finder.castView(view, R.id.counter, "field 'counter'");
    view = finder.findRequiredView(source, R.id.friend_image, "field 'friendImage'");
    target.friendImage = finder.castView(view, R.id.friend_image, "field 'friendImage'");
    view = finder.findRequiredView(source, R.id.friends_name, "field 'friendsName'");
    target.friendsName = finder.castView(view, R.id.friends_name, "field 'friendsName'");
    view = finder.findRequiredView(source, R.id.points_num, "field 'pointsNum'");
    target.pointsNum = finder.castView(view, R.id.points_num, "field 'pointsNum'");
    view = finder.findRequiredView(source, R.id.ratings_num, "field 'ratingsNum'");
    target.ratingsNum = finder.castView(view, R.id.ratings_num, "field 'ratingsNum'");
    // bg_color is declared as a TextView, so the view with id bg_color must be a TextView or a
    // subclass of it for the cast to succeed.
    view = finder.findRequiredView(source, R.id.bg_color, "field 'bg_color'");
    target.bg_color = finder.castView(view, R.id.bg_color, "field 'bg_color'");
    view = finder.findRequiredView(source, R.id.top_rank_user_friends_adp, "field 'topRankFriend'");
    target.topRankFriend = finder.castView(view, R.id.top_rank_user_friends_adp, "field 'topRankFriend'");
    // leftRankFriend is a RelativeLayout, while the neighbouring topRankFriend is a TextView, so
    // each id must keep its own view type in the layout.
    view = finder.findRequiredView(source, R.id.left_rank_user_friends_adp, "field 'leftRankFriend'");
    target.leftRankFriend = finder.castView(view, R.id.left_rank_user_friends_adp, "field 'leftRankFriend'");
    view = finder.findRequiredView(source, R.id.leaderboad_main, "field 'mMain'");
    target.mMain = finder.castView(view, R.id.leaderboad_main, "field 'mMain'");
    return unbinder;
  }

  /**
   * A protected hook, so a binder subclass can return an unbinder that also clears its own extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends LeaderBoardViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * target is set to null after the first call, so any later call throws IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same nine fields that bind assigned, so the holder keeps no references to the
     * views after unbinding.
     */
    protected void unbind(T target) {
      target.counter = null;
      target.friendImage = null;
      target.friendsName = null;
      target.pointsNum = null;
      target.ratingsNum = null;
      target.bg_color = null;
      target.topRankFriend = null;
      target.leftRankFriend = null;
      target.mMain = null;
    }
  }
}
