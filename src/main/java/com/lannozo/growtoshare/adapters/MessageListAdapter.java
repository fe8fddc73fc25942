/*
 * Binds each entry of a message-list model's result list to a row showing the sender's name, time,
 * message text, unread count and avatar. Rows are inflated from one layout and given the adapter's
 * context. Tapping a row starts a chat screen for that entry's user. The row count is the size of
 * the model's result list.
 */
package com.lannozo.growtoshare.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lannozo.growtoshare.R;
import com.lannozo.growtoshare.holders.MessageListHolder;
import com.lannozo.growtoshare.models.messagelist.MessageListModel;
import com.lannozo.growtoshare.utils.AppConstants;
import com.lannozo.growtoshare.views.activities.ChatActivity;
import com.squareup.picasso.Picasso;

public class MessageListAdapter extends RecyclerView.Adapter<MessageListHolder> {
    Context context;
    MessageListModel messageListModel;

    public MessageListAdapter(Context context, MessageListModel messageListModel) {
        this.context=context;
        this.messageListModel=messageListModel;
    }

    @Override
    public MessageListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.messagelist_layout,parent,false);
        return new MessageListHolder(context,itemView);
    }

    @Override
    public void onBindViewHolder(MessageListHolder holder, final int position) {
        if(messageListModel!=null) {
            String name;
            try {
                // Upper-cases the first letter of the full name and keeps the rest, e.g. "anna
                // lee" becomes "Anna lee"; an empty name makes substring(0,1) throw, which is
                // caught below.
                name = messageListModel.getResult().get(position).getFullname().toString().substring(0,1).toUpperCase()
                        +messageListModel.getResult().get(position).getFullname().toString().substring(1);
            } catch (StringIndexOutOfBoundsException e) {
                e.printStackTrace();
                name="UnKnown";
            }
            holder.mTime.setText(messageListModel.getResult().get(position).getDatetime().toString());
            holder.mPersonName.setText(name);
            holder.mMessage.setText(messageListModel.getResult().get(position).getMessage().toString());
            // The unread count is compared as a string, so only exactly "0" hides the badge, while
            // any other value such as "3" is shown as text; INVISIBLE keeps the badge's space in
            // the row.
            if(messageListModel.getResult().get(position).getCount().toString().equals("0")) {
                holder.mMessageUnread.setVisibility(View.INVISIBLE);
            } else {
                // Visibility is set in both branches because holders are reused, so a row that
                // last showed an unread entry would otherwise keep its badge.
                holder.mMessageUnread.setVisibility(View.VISIBLE);
                holder.mMessageUnread.setText(messageListModel.getResult().get(position).getCount().toString());
            }
            // A non-null image name is appended to AppConstants.IMAGE_URL; a null one loads the
            // blank profile drawable directly, and that drawable is also the fallback when a
            // download fails.
            if(messageListModel.getResult().get(position).getImage()!=null) {
                Picasso.with(context).load(AppConstants.IMAGE_URL+messageListModel.getResult().get(position).getImage().toString())
                        .error(R.drawable.com_facebook_profile_picture_blank_square)
                        .into(holder.mPersonImage);
            } else {
                Picasso.with(context).load(R.drawable.com_facebook_profile_picture_blank_square)
                        .error(R.drawable.com_facebook_profile_picture_blank_square)
                        .into(holder.mPersonImage);
            }
            // The listener captures the position at bind time and passes that entry's uid to the
            // chat screen under the "RecipientId" extra.
            holder.mMainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(context, ChatActivity.class);
                    i.putExtra("RecipientId", messageListModel.getResult().get(position).getUid().toString());
                    context.startActivity(i);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Row count equals the size of the model's result list.
        return messageListModel.getResult().size();
    }
}
