/*
 * Fills RecyclerView rows from a list of favourite results. Each row shows the person's name with
 * its first letter capitalised and cut to a fixed length, along with their points, their ratings
 * and a profile image loaded with Picasso. Tapping a row opens OthersProfileActivity for that
 * entry's uid. The given activity is used both as the Picasso context and to start the profile
 * screen. The number of rows is the list's size.
 */
package com.lannozo.growtoshare.adapters;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lannozo.growtoshare.R;
import com.lannozo.growtoshare.holders.FavouriteListHolder;
import com.lannozo.growtoshare.models.favouriteList.Result;
import com.lannozo.growtoshare.utils.AppConstants;
import com.lannozo.growtoshare.views.activities.OthersProfileActivity;
import com.squareup.picasso.Picasso;

import java.util.List;

public class FavouriteListRecyclerViewAdapter extends RecyclerView.Adapter<FavouriteListHolder> {

    Activity activity;
    List<Result> favouriteList;

    public FavouriteListRecyclerViewAdapter(Activity activity, List<Result> favouriteList) {
        this.activity = activity;
        this.favouriteList = favouriteList;
    }

    @Override
    public FavouriteListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.favourite_list_layout, parent, false);
        return new FavouriteListHolder(itemView);
    }

    @Override
    public void onBindViewHolder(FavouriteListHolder holder, final int position) {
        // When the list is null, binding leaves the row views as they are.
        if (favouriteList != null) {
            // Only the first character is uppercased and the rest is kept, so "anna smith" becomes
            // "Anna smith". The fullname needs at least one character for substring(0, 1).
            String name = favouriteList.get(position).getFullname().toString().substring(0, 1).toUpperCase() + favouriteList.get(position).getFullname().toString().substring(1);
            // Names over 16 characters keep their first 16 plus "....", so a 20-character name
            // displays as 20 characters.
            if (name.length() > 16) {
                holder.favouriteName.setText(name.substring(0, 16) + "....");
            } else {
                holder.favouriteName.setText(name);
            }
            holder.pointsNum.setText(favouriteList.get(position).getPoints().toString());
            holder.ratingsNum.setText(favouriteList.get(position).getRatings().toString());
            // If building the request throws NullPointerException, the blank square drawable is
            // loaded instead. That drawable is also the error image when the URL load fails.
            try {
                Picasso.with(activity).load(AppConstants.IMAGE_URL + favouriteList.get(position).getProfilepic()).
                        error(R.drawable.com_facebook_profile_picture_blank_square)
                        .into(holder.favouriteImage);
            } catch (NullPointerException e) {
                Picasso.with(activity).load(R.drawable.com_facebook_profile_picture_blank_square).
                        error(R.drawable.com_facebook_profile_picture_blank_square)
                        .into(holder.favouriteImage);
            }
            holder.mainLay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener captures this row's position, so a click reads the uid at that
                    // list index when it is clicked.
                    Intent intent = new Intent(activity, OthersProfileActivity.class);
                    intent.putExtra("OthersUid", favouriteList.get(position).getUid());
                    activity.startActivity(intent);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return favouriteList.size();
    }

}
