/*
 * Holds the views of one conversation list row: the person's round image, name, time, last
 * message, an unread text and the row layout, all filled by ButterKnife from the given row view.
 */
package com.lannozo.growtoshare.holders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannozo.growtoshare.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MessageListHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.message_image)
    public CircleImageView mPersonImage;
    @BindView(R.id.message_name)
    public TextView mPersonName;
    @BindView(R.id.message_time)
    public TextView mTime;
    @BindView(R.id.message_text)
    public TextView mMessage;
    @BindView(R.id.message_text_unread)
    public TextView mMessageUnread;
    @BindView(R.id.message_layout)
    public LinearLayout mMainLayout;



    public MessageListHolder(Context context, View itemView) {
        super(itemView);

        // Binding errors are printed and swallowed, so a row missing one of these ids gives a
        // holder with some null fields instead of a crash here. The context argument is not used
        // in the constructor.
        try {

            ButterKnife.bind(this, itemView);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }
}
