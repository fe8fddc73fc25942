/*
 * Shows each feedback Result as a spinner row with the user's capitalised full name and a profile
 * picture loaded by Picasso. The constructor keeps the row layout id and the list, and getView
 * inflates that layout and fills it for one position. getDropDownView reuses getView, so the
 * closed spinner and its popup show the same row. A picture is fetched from AppConstants.IMAGE_URL
 * plus the user's image name, and the blank profile drawable stands in when that name is empty,
 * null or fails to load.
 */
package com.lannozo.growtoshare.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannozo.growtoshare.R;
import com.lannozo.growtoshare.models.feedbackInfo.Result;
import com.lannozo.growtoshare.utils.AppConstants;
import com.squareup.picasso.Picasso;

import java.util.List;

public class FeedbackDropDownAdapter extends ArrayAdapter {

    Context context;
    LayoutInflater inflater;
    List<Result> list;
    /**
     * Layout id inflated for every row. It comes from the constructor's resource argument, while
     * the superclass receives textViewResourceId instead.
     */
    int groupid;

    public FeedbackDropDownAdapter(Context context, int resource, int textViewResourceId, List<Result> objects) {
        super(context, textViewResourceId, objects);
        this.context = context;
        this.list = objects;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.groupid = resource;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {

        View itemView = inflater.inflate(
                groupid,
                parent,
                false);

        ImageView imageView = (ImageView) itemView.findViewById(R.id.user_image_spinner);
        TextView textView = (TextView) itemView.findViewById(R.id.user_name_spiner);
        // Upper-cases only the first letter, so "anna" becomes "Anna". An empty full name makes
        // substring(0, 1) throw, and this line sits outside the try below.
        textView.setText(list.get(position).getUser().getFullname().substring(0, 1).toUpperCase() + list.get(position).getUser().getFullname().substring(1));
        try {
            if (list.get(position).getUser().getImage().length() != 0) {
                Picasso.with(context).load(AppConstants.IMAGE_URL + list.get(position).getUser().getImage())
                .placeholder(R.drawable.com_facebook_profile_picture_blank_square)
                .error(R.drawable.com_facebook_profile_picture_blank_square)
                .into(imageView);

            } else {
                Picasso.with(context).load(R.drawable.com_facebook_profile_picture_blank_square)
                        .placeholder(R.drawable.com_facebook_profile_picture_blank_square)
                        .error(R.drawable.com_facebook_profile_picture_blank_square)
                        .into(imageView);
            }
        } catch (NullPointerException e) {
            // A null image name makes length() above throw. The row then still gets the blank
            // drawable instead of failing.
            e.printStackTrace();
            Picasso.with(context).load(R.drawable.com_facebook_profile_picture_blank_square)
                    .placeholder(R.drawable.com_facebook_profile_picture_blank_square)
                    .error(R.drawable.com_facebook_profile_picture_blank_square)
                    .into(imageView);
        }
        return itemView;
    }

    // It gets a View that displays in the drop down popup the data at the specified position
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getView(position, convertView, parent);
    }


}
