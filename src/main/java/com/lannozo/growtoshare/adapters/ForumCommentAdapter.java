/*
 * Shows forum comments in RecyclerView rows with the author's capitalised name, the creation time,
 * the message text and a profile picture. onCreateViewHolder inflates forum_comment_layout into a
 * ForumCommentHolder built with the adapter's context. onBindViewHolder fills that holder for one
 * position from the matching CommentsList entry.
 */
package com.lannozo.growtoshare.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lannozo.growtoshare.R;
import com.lannozo.growtoshare.holders.ForumCommentHolder;
import com.lannozo.growtoshare.models.forumfeedlistmodel.CommentsList;
import com.lannozo.growtoshare.utils.AppConstants;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ForumCommentAdapter extends RecyclerView.Adapter<ForumCommentHolder> {

    Context context;
    List<CommentsList> commentsList;

    public ForumCommentAdapter(Context context, List<CommentsList> commentsList) {
        this.context = context;
        this.commentsList = commentsList;
    }

    @Override
    public ForumCommentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.forum_comment_layout, parent, false);
        return new ForumCommentHolder(context, itemView);
    }

    @Override
    public void onBindViewHolder(ForumCommentHolder holder, int position) {
        if (commentsList != null) {
            // Capitalises the first letter of the full name, so "sam lee" becomes "Sam lee". An
            // empty name makes substring(0, 1) throw.
            String name = commentsList.get(position).getUser().getFullname().toString().substring(0, 1).toUpperCase() + commentsList.get(position).getUser().getFullname().toString().substring(1);
            // The time is shown exactly as getCreated returns it, without reformatting.
            holder.mTime.setText(commentsList.get(position).getCreated().toString());
            holder.mPersonName.setText(name);
            holder.mMessage.setText(commentsList.get(position).getText().toString());
            // Only a null image name goes straight to the blank drawable. An empty or broken name
            // is still requested from IMAGE_URL, and the error drawable shows if that load fails.
            if (commentsList.get(position).getUser().getImage() != null) {
                Picasso.with(context).load(AppConstants.IMAGE_URL + commentsList.get(position).getUser().getImage())
                        .error(R.drawable.com_facebook_profile_picture_blank_square).into(holder.mPersonImage);
            } else {
                Picasso.with(context).load(R.drawable.com_facebook_profile_picture_blank_square)
                        .error(R.drawable.com_facebook_profile_picture_blank_square).into(holder.mPersonImage);
            }
        }
    }

    @Override
    public int getItemCount() {
        return commentsList.size();
    }

}
