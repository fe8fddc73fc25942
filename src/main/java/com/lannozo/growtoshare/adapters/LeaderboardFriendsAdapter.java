package com.lannozo.growtoshare.adapters;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lannozo.growtoshare.R;
import com.lannozo.growtoshare.holders.LeaderBoardViewHolder;
import com.lannozo.growtoshare.models.leaderboard.Friend;
import com.lannozo.growtoshare.utils.AppConstants;
import com.lannozo.growtoshare.views.activities.OthersProfileActivity;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Random;

public class LeaderboardFriendsAdapter extends RecyclerView.Adapter<LeaderBoardViewHolder>{

    /**
     * The activity is the Picasso context and starts the profile screen. The list is the caller's;
     * it is only read here, by position.
     */
    Activity activity;
    List<Friend> friendList;



    public LeaderboardFriendsAdapter(Activity activity, List<Friend> friends) {
        this.activity=activity;
        this.friendList=friends;
    }

    @Override
    public LeaderBoardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false leaves attaching the row to the RecyclerView.
        View itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.leaderboard_friends_recyclerview_layout,parent,false);
        return new LeaderBoardViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final LeaderBoardViewHolder holder, final int position) {
        if (friendList !=null) {
            // mutate() lets this row's background be recoloured without affecting other views that
            // share the same drawable. The cast requires bg_color's background to be a
            // GradientDrawable.
            GradientDrawable bgShape = (GradientDrawable) holder.bg_color.getBackground().mutate();
            // Each bind picks a new colour, so a recycled row is recoloured whenever it is bound
            // again.
            bgShape.setColor(getRandomColor());

            String name;
            try {
                // Capitalises only the first letter and keeps the rest, so "sam" becomes "Sam". An
                // empty name throws on substring(0,1) and is shown as "Undefined".
                name = friendList.get(position).getFullname().toString().substring(0,1).toUpperCase()
                        +friendList.get(position).getFullname().toString().substring(1);
            } catch (StringIndexOutOfBoundsException e) {
                e.printStackTrace();
                name="Undefined";
            }

            // Names longer than 16 characters show their first 16 characters plus "....". A
            // 17-character name therefore shows as 20 characters.
            if(name.length()>16) {
                holder.friendsName.setText(name.substring(0, 16)+"....");
            } else {
                holder.friendsName.setText(name);
            }

            // Points are shown through the returned object's toString().
            holder.pointsNum.setText(friendList.get(position).getPoints().toString());

            holder.ratingsNum.setText(friendList.get(position).getRatings().toString());

            // Both rank views get an explicit visibility in each branch because holders are
            // reused. A row bound at rank 2 and then at rank 5 must swap back to the plain
            // counter.
            if(friendList.get(position).getPosition()<=3){
                // Top 3 ranks get a gold, silver or bronze badge
                holder.leftRankFriend.setVisibility(View.GONE);
                holder.topRankFriend.setVisibility(View.VISIBLE);
                if(friendList.get(position).getPosition()==1) {
                    holder.topRankFriend.setBackgroundResource(R.drawable.gold);
                } else if(friendList.get(position).getPosition()==2) {
                    holder.topRankFriend.setBackgroundResource(R.drawable.silver);
                } else if(friendList.get(position).getPosition()==3) {
                    holder.topRankFriend.setBackgroundResource(R.drawable.bronze);
                }
                holder.topRankFriend.setText(friendList.get(position).getPosition().toString());
            } else {
                holder.leftRankFriend.setVisibility(View.VISIBLE);
                holder.topRankFriend.setVisibility(View.GONE);
                holder.counter.setText(friendList.get(position).getPosition().toString());
            }

            // An empty image name uses the bundled blank picture. Otherwise the name is appended
            // to AppConstants.IMAGE_URL, with the same picture as the error fallback.
            if(friendList.get(position).getImage().length()!=0) {
                Picasso.with(activity).load(AppConstants.IMAGE_URL+friendList.get(position).getImage())
                        .error(R.drawable.com_facebook_profile_picture_blank_square)
                        .into(holder.friendImage);
            } else {
                Picasso.with(activity).load(R.drawable.com_facebook_profile_picture_blank_square)
                        .error(R.drawable.com_facebook_profile_picture_blank_square)
                        .into(holder.friendImage);
            }
        }
        // The listener is attached on every bind, outside the list check. It keeps this bind's
        // position and reads that friend's uid when tapped, sending it as the "OthersUid" extra.
        holder.mMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(activity, OthersProfileActivity.class);
                i.putExtra("OthersUid", friendList.get(position).getUid());
                activity.startActivity(i);
            }
        });
    }
    /**
     * Makes a new Random on each call and returns an opaque colour with each RGB channel drawn
     * from 0 to 255.
     */
    public int getRandomColor() {
        Random rnd = new Random();
        return Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
    }

    @Override
    public int getItemCount() {
        // Caps the rows at ten, so 3 friends give 3 rows and 40 give 10.
        return friendList.size()<=10?friendList.size():10;
    }
}
