/*
 * Row holder for a leaderboard list. It keeps one row's rank counter, friend image, name, points,
 * ratings, background and rank views, and its root layout, all bound by ButterKnife from the item
 * view when the holder is created.
 */
package com.lannozo.growtoshare.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannozo.growtoshare.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LeaderBoardViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.counter)
    public TextView counter;
    @BindView(R.id.friend_image)
    public CircleImageView friendImage;
    @BindView(R.id.friends_name)
    public TextView friendsName;
    @BindView(R.id.points_num)
    public TextView pointsNum;

    @BindView(R.id.ratings_num)
    public TextView ratingsNum;

    @BindView(R.id.bg_color)
    public TextView bg_color;

    @BindView(R.id.top_rank_user_friends_adp)
    public TextView topRankFriend;

    @BindView(R.id.left_rank_user_friends_adp)
    public RelativeLayout leftRankFriend;

    @BindView(R.id.leaderboad_main)
    public  RelativeLayout mMain;

    public LeaderBoardViewHolder(View itemView) {
        super(itemView);
        // A binding failure is only printed, so the holder is still created with its view fields
        // left null.
        try {
            ButterKnife.bind(this, itemView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
