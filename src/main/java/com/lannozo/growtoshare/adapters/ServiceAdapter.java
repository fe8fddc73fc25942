/*
 * Builds one list row per entry of a ServiceList, showing a person's name, organisation name,
 * profile image and organisation logo. onCreateViewHolder inflates the row layout and
 * onBindViewHolder fills it from serviceList.getResult() at that position. Images are fetched with
 * Picasso from AppConstants.IMAGE_URL plus the stored path, or fall back to a blank profile
 * drawable. Tapping a row opens ServiceDetailActivity with the row's sid and the whole list.
 */
package com.lannozo.growtoshare.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lannozo.growtoshare.R;
import com.lannozo.growtoshare.holders.ServiceHolder;
import com.lannozo.growtoshare.models.servicelist.ServiceList;
import com.lannozo.growtoshare.utils.AppConstants;
import com.lannozo.growtoshare.views.activities.ServiceDetailActivity;
import com.squareup.picasso.Picasso;

public class ServiceAdapter extends RecyclerView.Adapter<ServiceHolder> {

    /**
     * Used for Picasso loads and for starting the detail activity from the click listener.
     */
    Context context;
    ServiceList serviceList;

    public ServiceAdapter(Context context, ServiceList serviceList) {


        this.context = context;
        this.serviceList = serviceList;
    }

    @Override
    public ServiceHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // gives the row correct layout params.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.service_ngo_recyclerview_layout, parent, false);
        return new ServiceHolder(context, v);

    }

    @Override
    public void onBindViewHolder(ServiceHolder holder, int position) {


        System.out.println("position" + position);
        // With no list, the holder is left as inflated or as last bound.
        if (serviceList != null) {

            // Declared final so the anonymous click listener below can capture it.
            final int sid = serviceList.getResult().get(position).getSid();

            // Only the first character is upper-cased and the rest is kept, so "john smith" shows
            // as "John smith"; an empty name shows as "".
            holder.mUserName.setText(serviceList.getResult().get(position).getFullname().isEmpty() ? "" : serviceList.getResult().get(position).getFullname().toString().substring(0, 1).toUpperCase() + serviceList.getResult().get(position).getFullname().toString().substring(1));
            holder.mOrganisationName.setText(serviceList.getResult().get(position).getOrganizationName().isEmpty() ? "" : serviceList.getResult().get(position).getOrganizationName().toString().substring(0, 1).toUpperCase() + serviceList.getResult().get(position).getOrganizationName().toString().substring(1));

            // A non-null path is appended to IMAGE_URL; the blank square is shown if loading fails
            // and is loaded directly when there is no path.
            if (serviceList.getResult().get(position).getImage() != null) {

                Picasso.with(context)
                        .load(AppConstants.IMAGE_URL + serviceList.getResult().get(position).getImage())
                        .error(R.drawable.com_facebook_profile_picture_blank_square)
                        .into(holder.mUserImage);
            } else {
                Picasso.with(context)
                        .load(R.drawable.com_facebook_profile_picture_blank_square)

                        .error(R.drawable.com_facebook_profile_picture_blank_square)
                        .into(holder.mUserImage);
            }
            // Same rule as the profile image, applied to the organisation logo.
            if (serviceList.getResult().get(position).getOrganizationLogo() != null) {

                Picasso.with(context)
                        .load(AppConstants.IMAGE_URL + serviceList.getResult().get(position).getOrganizationLogo())
                        .error(R.drawable.com_facebook_profile_picture_blank_square)
                        .into(holder.mOrganisationLogo);
            } else {
                Picasso.with(context)
                        .load(R.drawable.com_facebook_profile_picture_blank_square)

                        .error(R.drawable.com_facebook_profile_picture_blank_square)
                        .into(holder.mOrganisationLogo);
            }

            holder.mListLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    Intent i = new Intent(context, ServiceDetailActivity.class);
                    i.putExtra("Sid", sid);
                    // The whole list is sent, not only the tapped item, so the detail screen can
                    // find the entry by "Sid".
                    i.putExtra("Model", serviceList);
                    context.startActivity(i);
                }
            });


        }

    }

    @Override
    public int getItemCount() {
        // Row count equals the number of results.
        return serviceList.getResult().size();
    }
}
