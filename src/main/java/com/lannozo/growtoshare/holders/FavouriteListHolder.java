/*
 * Row holder for a favourites list. It keeps references to one item's image, name, points, ratings
 * and root layout views, which ButterKnife fills in from the item view when the holder is created.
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

public class FavouriteListHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.favourite_image)
    public CircleImageView favouriteImage;
    @BindView(R.id.favourite_name)
    public TextView favouriteName;
    @BindView(R.id.favourite_points_num)
    public TextView pointsNum;

    @BindView(R.id.favourite_ratings_num)
    public TextView ratingsNum;


    @BindView(R.id.main)
    public RelativeLayout mainLay;

    public FavouriteListHolder(View itemView) {
        super(itemView);
        // A binding failure is only printed, so the fields stay null and the holder is still
        // returned.
        try {
            ButterKnife.bind(this, itemView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
