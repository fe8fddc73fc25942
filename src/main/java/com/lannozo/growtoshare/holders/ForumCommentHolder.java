/*
 * Row holder for one forum comment. It keeps the author image, name, time and message views, which
 * ButterKnife binds from the item view in the constructor.
 */
package com.lannozo.growtoshare.holders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannozo.growtoshare.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ForumCommentHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.forum_image)
    public CircleImageView mPersonImage;
    @BindView(R.id.forum_name)
    public TextView mPersonName;
    @BindView(R.id.forum_time)
    public TextView mTime;

    @BindView(R.id.forum_text)
    public TextView mMessage;


    public ForumCommentHolder(Context context, View itemView) {
        super(itemView);


        // A binding exception is printed and swallowed, which leaves the view fields null.
        try {
            ButterKnife.bind(this, itemView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
