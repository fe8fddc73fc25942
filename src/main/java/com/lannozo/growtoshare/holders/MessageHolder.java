/*
 * Holds the views of one chat message row, which has two halves: one for a message from the other
 * person and one for the user's own message. Each half has text, image, time and date views, a
 * time layout and a map icon. The constructor fills all fields through ButterKnife, which uses
 * MessageHolder$$ViewBinder to look up each id in the row view. Code that draws the row then reads
 * these public fields directly.
 */
package com.lannozo.growtoshare.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannozo.growtoshare.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MessageHolder extends RecyclerView.ViewHolder {



    /**
     * The fields from here to mUserMapCliclable refer to the other person's half of the row, whose
     * ids contain user.
     */
    @BindView(R.id.usermsg_layout)
    public LinearLayout mOtherPersonMsgLayout;
    @BindView(R.id.userimage_layout)
    public LinearLayout mOtherPersonImageLayout;
    /**
     * Declared as CircleImageView, so the view with id chat_msgimage must be of that type or
     * binding fails at this field.
     */
    @BindView(R.id.chat_msgimage)
    public CircleImageView chat_msgimage;

    @BindView(R.id.chat_msgfromuser)
    public TextView mOtherPersonTextMsg;
    @BindView(R.id.chat_imagefromuser)
    public ImageView mOtherPersonImageMsg;

    @BindView(R.id.chat_msgfromusertime)
    public TextView mOtherPersonTextMsgTime;
    @BindView(R.id.chat_imagefromusertime)
    public TextView mOtherPersonImageMsgTime;
    @BindView(R.id.usertime_layout)
    public LinearLayout mOtherPersonTimeLayout;

    @BindView(R.id.chat_timefromuserdate)
    public TextView mOtherPersonTimeMsgDate;
    @BindView(R.id.chat_timefromuseryear)
    public TextView mOtherPersonTimeMsgYear;
    @BindView(R.id.chat_timefromusertime)
    public TextView mOtherPersonTimeMsgTime;
    @BindView(R.id.chat_timefromuserday)
    public TextView mOtherPersonTimeMsgDay;
    @BindView(R.id.chat_timefromusertimestamp)
    public TextView mOtherPersonTimeMsgTimeStamp;
    @BindView(R.id.user_layout)
    public LinearLayout mOtherPersonLayout;

    @BindView(R.id.map_clickable_user)
    public ImageView mUserMapCliclable;



    /**
     * The fields from here on refer to the user's own half of the row, whose ids contain sender.
     */
    @BindView(R.id.sendermsg_layout)
    public LinearLayout mMineMsgLayout;
    @BindView(R.id.senderimage_layout)
    public LinearLayout mMineImageLayout;
    @BindView(R.id.sender_layout)
    public LinearLayout mMineLayout;
    @BindView(R.id.chat_msgfromsender)
    public TextView mMineTextMsg;
    @BindView(R.id.chat_imagefromsender)
    public ImageView mMineImageMsg;

    @BindView(R.id.chat_msgfromsendertime)
    public TextView mMineTextMsgTime;
    @BindView(R.id.chat_imagefromsendertime)
    public TextView mMineImageMsgTime;

    @BindView(R.id.sendertime_layout)
    public LinearLayout mMineTimeLayout;
    @BindView(R.id.chat_timefromsenderdate)
    public TextView mMineTimeMsgDate;
    @BindView(R.id.chat_timefromsenderyear)
    public TextView mMineTimeMsgYear;
    @BindView(R.id.chat_timefromsendertime)
    public TextView mMineTimeMsgTime;
    @BindView(R.id.chat_timefromsenderday)
    public TextView mMineTimeMsgDay;
    @BindView(R.id.chat_timefromsendertimestamp)
    public TextView mMineTimeMsgTimeStamp;

    @BindView(R.id.map_clickable_sender)
    public ImageView mMineMapCliclable;




    /**
     * itemView must be a row inflated from a layout that holds every bound id.
     */
    public MessageHolder(View itemView) {
        super(itemView);
        try {
            // The returned Unbinder is not kept, so the fields stay set for the holder's whole
            // lifetime.
            ButterKnife.bind(this,itemView);
        }
        catch (Exception e)
        {
            // A failed lookup is only printed and the constructor still returns. The fields bound
            // before the failing id hold views and the rest are null, so callers can meet null
            // fields.
            e.printStackTrace();
        }
    }
}
