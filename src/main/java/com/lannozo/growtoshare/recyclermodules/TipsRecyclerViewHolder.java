/*
 * Holds the views of one RecyclerView row as public fields, so code outside the holder can set
 * text, images and listeners on them directly. The constructor has ButterKnife fill every
 * @BindView field from itemView by matching each R id to a child view of the field's type.
 * TipsRecyclerViewHolder$$ViewBinder carries out that lookup and clearing for these same fields.
 */
package com.lannozo.growtoshare.recyclermodules;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannozo.growtoshare.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TipsRecyclerViewHolder extends RecyclerView.ViewHolder {
    /**
     * Each id must exist in the inflated row, and its view must be castable to the field's type,
     * for example a CircleImageView at tips_recycler_userimage.
     */
    @BindView(R.id.tips_recycler_userimage) public CircleImageView mUserImage;
    @BindView(R.id.tips_recycler_name) public TextView mName;
    @BindView(R.id.tips_recycler_time) public TextView mTime;
    @BindView(R.id.tips_recycler_typeimage) public ImageView mTypeImage;
    @BindView(R.id.tips_recycler_type) public TextView mTypeName;
    @BindView(R.id.tips_recycler_ques) public TextView mTitle;
    @BindView(R.id.tips_recycler_answer) public TextView mAnswers;
    @BindView(R.id.forumfeed_like_layout) public LinearLayout mLikeLayout;
    @BindView(R.id.forumfeed_comment_layout) public LinearLayout mCommentLayout;
    @BindView(R.id.forumfeed_share_layout) public LinearLayout mShareLayout;
    @BindView(R.id.forumfeed_like_imageview) public ImageView mLikeImage;
    @BindView(R.id.forumfeed_comment_imageview) public ImageView mCommentImage;
    @BindView(R.id.forumfeed_share_imageview) public ImageView mShareImage;
    @BindView(R.id.forum_feed_recyclerview_edit) public ImageView mEdit;
    @BindView(R.id.forum_feed_image) public ImageView mForumFeedImage;
    @BindView(R.id.forumfeed_comment_textview) public TextView mCommentText;
    @BindView(R.id.forumfeed_like_textview) public TextView mLikeText;
    @BindView(R.id.share_layout) public LinearLayout mFullShareLayout;
    @BindView(R.id.fb_share) public LinearLayout fbShare;
    @BindView(R.id.whatsapp_share) public LinearLayout whatsappShare;
    @BindView(R.id.twitter_share) public LinearLayout twitterShare;
    @BindView(R.id.tumbler_share) public LinearLayout tumblerShare;
    @BindView(R.id.forum_post_main) public LinearLayout forum_main;

    public TipsRecyclerViewHolder(View itemView) {
        super(itemView);
        // Binding errors are caught and printed rather than thrown, so a row whose layout lacks an
        // id still gets a holder. The fields not reached before the failure stay null, and using
        // them later throws NullPointerException.
        try {
            ButterKnife.bind(this, itemView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
