/*
 * Binds a list of chat messages to RecyclerView rows, each row holding both the other person's
 * half and the user's own half. onBindViewHolder compares each message's sender id with the
 * recipient id and hands the row to one of two mirror-image private methods. Each method sets the
 * text, image, date-time and address parts visible or gone from the message's fields and type.
 * Images load through Picasso with a blank profile picture as placeholder and error image. Tapping
 * an image or an address opens it through an ACTION_VIEW intent started from the held activity.
 */
package com.lannozo.growtoshare.adapters;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lannozo.growtoshare.R;
import com.lannozo.growtoshare.holders.MessageHolder;
import com.lannozo.growtoshare.models.getmessage.Message;
import com.lannozo.growtoshare.utils.AppConstants;
import com.lannozo.growtoshare.views.activities.ChatActivity;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Locale;

public class MessageRecyclerViewAdapter extends RecyclerView.Adapter<MessageHolder> {
    /**
     * Reference to the caller's list, read on every bind and by getItemCount, so edits the caller
     * makes to that list appear once rows are rebound.
     */
    List<Message> messageList;
    /**
     * A message whose sender id, as a string, equals this value is drawn on the other person's
     * side; any other sender goes on the user's side.
     */
    String recipientId;
    /**
     * Used as the Picasso context, and click listeners call startActivity on it directly.
     */
    Activity activity;

    public MessageRecyclerViewAdapter(Activity context, List<Message> messageList, String recipientId) {
        this.activity = context;
        this.messageList = messageList;
        this.recipientId = recipientId;
    }

    @Override
    public MessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the same layout
        // serves both senders and binding picks the half to show.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.msg_recyclerview_layout,parent,false);
        return new MessageHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MessageHolder holder, int position) {
        if(messageList != null){
            // getSenderId is converted to a string before comparing, so sender "42" with
            // recipientId "42" picks otherPersonFields, and sender "7" picks mineFields.
            if(messageList.get(position).getSenderId().toString().equals(recipientId)) {
                otherPersonFields(holder, position);
            }else {
                mineFields(holder, position);
            }
        }

    }

    /**
     * Fills the user's half of the row. Holders are recycled, so each part is set visible or gone
     * on every call to clear what an earlier message left. The type checks run after the text and
     * image steps and can override their visibility, so this order matters.
     */
    private void mineFields(MessageHolder holder,int position) {
        holder.mOtherPersonLayout.setVisibility(View.GONE);
        holder.mMineLayout.setVisibility(View.VISIBLE);
        // getText must be non-null; an empty string hides the text bubble.
        if(messageList.get(position).getText().length()!=0) {
            holder.mMineMsgLayout.setVisibility(View.VISIBLE);
            holder.mMineTextMsg.setText(messageList.get(position).getText().toString());
            holder.mMineTextMsgTime.setText(messageList.get(position).getTime().toString());
        }else {
            holder.mMineMsgLayout.setVisibility(View.GONE);
            holder.mOtherPersonMsgLayout.setVisibility(View.VISIBLE);
        }
        // A non-empty image name is appended to AppConstants.IMAGE_URL, both for loading and for
        // the click intent.
        if(messageList.get(position).getImage().length()!=0) {
            holder.mMineImageLayout.setVisibility(View.VISIBLE);
            Picasso.with(activity).load(AppConstants.IMAGE_URL + messageList.get(position).getImage())
                    .placeholder(R.drawable.com_facebook_profile_picture_blank_square)
                    .error(R.drawable.com_facebook_profile_picture_blank_square)
                    .fit()
                    .into(holder.mMineImageMsg);
            holder.mMineImageMsgTime.setText(messageList.get(position).getTime().toString());
            // The listener looks up messageList at click time, so it opens whatever image is at
            // that position when tapped.
            holder.mMineImageLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.IMAGE_URL +
                            messageList.get(position).getImage())));
                }
            });
        }else {
            holder.mMineImageLayout.setVisibility(View.GONE);
            holder.mOtherPersonImageLayout.setVisibility(View.VISIBLE);
            // The blank picture replaces any bitmap a recycled view still holds from an earlier
            // message, even though its layout is hidden.
            Picasso.with(activity).load(R.drawable.com_facebook_profile_picture_blank_square)
                    .placeholder(R.drawable.com_facebook_profile_picture_blank_square)
                    .error(R.drawable.com_facebook_profile_picture_blank_square)
                    .fit()
                    .into(holder.mMineImageMsg);
        }
        //Time Message Fields
        if (messageList.get(position).getType().equals("datetime")){
            // For a datetime message the text holds four comma-separated parts shown in separate
            // fields, and the text bubble shown above is hidden again. Text "A,B,C,D" puts A in
            // date, B in year, C in time and D in day.
            holder.mMineTimeLayout.setVisibility(View.VISIBLE);
            holder.mMineMsgLayout.setVisibility(View.GONE);
            try {
            String[] timeparts = messageList.get(position).getText().split(",");
                // This print reads all four parts before any field is set, so a text with fewer
                // than four parts throws here and nothing in the time layout changes.
                System.out.println("hhhhhhhhhhhh           "+timeparts[0]+"     "+timeparts[1]+"     "+
                        timeparts[2]+"     "+timeparts[3]);
            holder.mMineTimeMsgDate.setText(timeparts[0]);
            holder.mMineTimeMsgYear.setText(timeparts[1]);
            holder.mMineTimeMsgTime.setText(timeparts[2]);
            holder.mMineTimeMsgDay.setText(timeparts[3]);
            holder.mMineTimeMsgTimeStamp.setText(messageList.get(position).getTime().toString());
            }catch (ArrayIndexOutOfBoundsException e){
                e.printStackTrace();
            }
        }else {
            holder.mMineTimeLayout.setVisibility(View.GONE);
            holder.mOtherPersonTimeLayout.setVisibility(View.VISIBLE);
        }
        //Address Message Fields
        if(messageList.get(position).getType().equals("address")){
            // An address message is shown bold with a map button. The address is read back from
            // the text view, which the text step above filled from this message only when its text
            // was non-empty.
            holder.mMineTextMsg.setTypeface(Typeface.DEFAULT_BOLD);
            holder.mMineMapCliclable.setVisibility(View.VISIBLE);
            // Split happens at bind time. The second line, index 1, becomes the map query.
            final String[] address = holder.mMineTextMsg.getText().toString().split("\n");
            holder.mMineMapCliclable.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                    // Text "Label\nPlace" gives geo:0,0?q=Place. Locale.ENGLISH keeps the
                    // formatting independent of the device locale. A one-line address throws at
                    // address[1], and the catch below prints it.
                    String map = String.format(Locale.ENGLISH, "geo:0,0?q=%s", address[1]);
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(map));
                    // setPackage sends the intent to the Google Maps app package instead of
                    // offering a chooser.
                    intent.setPackage("com.google.android.apps.maps");
                    activity.startActivity(intent);
                    }catch (ArrayIndexOutOfBoundsException e){
                        e.printStackTrace();
                    }
                }
            });
        }else {
            // A recycled view may still be bold from an address or phone row, so the typeface is
            // reset here.
            holder.mMineTextMsg.setTypeface(Typeface.DEFAULT);
            holder.mMineMapCliclable.setVisibility(View.GONE);
        }
        //phoneNumber clickable Fields
        if(messageList.get(position).getType().equals("phoneno")){
            // Phone number messages are shown bold. This check runs after the address one, so bold
            // is applied even when the address step reset the typeface.
            holder.mMineTextMsg.setTypeface(Typeface.DEFAULT_BOLD);
            holder.mMineTextMsg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(activity instanceof ChatActivity){
                    }
                }
            });
        }

        // The sender's avatar comes from IMAGE_URL plus getSenderImage, or the blank picture when
        // that name is empty. Unlike message images, it is loaded without fit().
        if(messageList.get(position).getSenderImage().length()!=0) {
            Picasso.with(activity)
                    .load(AppConstants.IMAGE_URL + messageList.get(position).getSenderImage())
                    .placeholder(R.drawable.com_facebook_profile_picture_blank_square)
                    .error(R.drawable.com_facebook_profile_picture_blank_square)
                    .into(holder.chat_msgimage);
        }else {
            Picasso.with(activity)
                    .load(R.drawable.com_facebook_profile_picture_blank_square)
                    .placeholder(R.drawable.com_facebook_profile_picture_blank_square)
                    .error(R.drawable.com_facebook_profile_picture_blank_square)
                    .into(holder.chat_msgimage);
        }
    }

    /**
     * Mirror of mineFields for messages from recipientId, using the other person's views and the
     * mUserMapCliclable button, with the same order of steps and the same parsing rules.
     */
    private void otherPersonFields(MessageHolder holder, int position) {
        holder.mMineLayout.setVisibility(View.GONE);
        holder.mOtherPersonLayout.setVisibility(View.VISIBLE);
        if(messageList.get(position).getText().length()!=0) {
            holder.mOtherPersonMsgLayout.setVisibility(View.VISIBLE);
            holder.mOtherPersonTextMsg.setText(messageList.get(position).getText().toString());
            holder.mOtherPersonTextMsgTime.setText(messageList.get(position).getTime().toString());
        }else {
            holder.mOtherPersonMsgLayout.setVisibility(View.GONE);
            holder.mMineMsgLayout.setVisibility(View.VISIBLE);
        }
        if(messageList.get(position).getImage().length()!=0) {
            holder.mOtherPersonImageLayout.setVisibility(View.VISIBLE);
            Picasso.with(activity).load(AppConstants.IMAGE_URL+messageList.get(position).getImage())
                    .placeholder(R.drawable.com_facebook_profile_picture_blank_square)
                    .error(R.drawable.com_facebook_profile_picture_blank_square)
                    .fit()
                    .into(holder.mOtherPersonImageMsg);
            holder.mOtherPersonImageMsgTime.setText(messageList.get(position).getTime().toString());
            holder.mOtherPersonImageLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.IMAGE_URL+
                            messageList.get(position).getImage())));
                }
            });
        }else {
            holder.mOtherPersonImageLayout.setVisibility(View.GONE);
            holder.mMineImageLayout.setVisibility(View.VISIBLE);
            Picasso.with(activity).load(R.drawable.com_facebook_profile_picture_blank_square)
                    .placeholder(R.drawable.com_facebook_profile_picture_blank_square)
                    .error(R.drawable.com_facebook_profile_picture_blank_square)
                    .fit()
                    .into(holder.mMineImageMsg);
        }
        if (messageList.get(position).getType().equals("datetime")){
            holder.mOtherPersonTimeLayout.setVisibility(View.VISIBLE);
            holder.mOtherPersonMsgLayout.setVisibility(View.GONE);
            // Here the fields are set one by one, so a text "A,B" fills date and year, then throws
            // at index 2 and leaves time and day unchanged.
            try {
                String[] timeparts = messageList.get(position).getText().split(",");
                holder.mOtherPersonTimeMsgDate.setText(timeparts[0]);
                holder.mOtherPersonTimeMsgYear.setText(timeparts[1]);
                holder.mOtherPersonTimeMsgTime.setText(timeparts[2]);
                holder.mOtherPersonTimeMsgDay.setText(timeparts[3]);
                holder.mOtherPersonTimeMsgTimeStamp.setText(messageList.get(position).getTime().toString());
            }catch (ArrayIndexOutOfBoundsException e){
                e.printStackTrace();
            }
        }else {
            holder.mOtherPersonTimeLayout.setVisibility(View.GONE);
            holder.mMineTimeLayout.setVisibility(View.VISIBLE);
        }
        //Address Message Fields
        if(messageList.get(position).getType().equals("address")){
            holder.mOtherPersonTextMsg.setTypeface(Typeface.DEFAULT_BOLD);
            holder.mUserMapCliclable.setVisibility(View.VISIBLE);
            final String[] address = holder.mOtherPersonTextMsg.getText().toString().split("\n");
            holder.mUserMapCliclable.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                    String map = String.format(Locale.ENGLISH, "geo:0,0?q=%s", address[1]);
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(map));
                    intent.setPackage("com.google.android.apps.maps");
                    activity.startActivity(intent);
                    }catch (ArrayIndexOutOfBoundsException e){
                        e.printStackTrace();
                    }
                }
            });
        }else {
            holder.mOtherPersonTextMsg.setTypeface(Typeface.DEFAULT);
            holder.mUserMapCliclable.setVisibility(View.GONE);
        }
        //phoneNumber clickable Fields
        if(messageList.get(position).getType().equals("phoneno")){
            holder.mOtherPersonTextMsg.setTypeface(Typeface.DEFAULT_BOLD);
            holder.mOtherPersonTextMsg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(activity instanceof ChatActivity){
                    }
                }
            });
        }
        if(messageList.get(position).getSenderImage().length()!=0) {
            Picasso.with(activity)
                    .load(AppConstants.IMAGE_URL + messageList.get(position).getSenderImage())
                    .placeholder(R.drawable.com_facebook_profile_picture_blank_square)
                    .error(R.drawable.com_facebook_profile_picture_blank_square)
                    .into(holder.chat_msgimage);
        }else {
            Picasso.with(activity)
                    .load(R.drawable.com_facebook_profile_picture_blank_square)
                    .placeholder(R.drawable.com_facebook_profile_picture_blank_square)
                    .error(R.drawable.com_facebook_profile_picture_blank_square)
                    .into(holder.chat_msgimage);
        }
    }

    @Override
    public int getItemCount() {
        // RecyclerView calls this to size the list; it reads messageList directly, so the list
        // must be non-null.
        return messageList.size();
    }
}
