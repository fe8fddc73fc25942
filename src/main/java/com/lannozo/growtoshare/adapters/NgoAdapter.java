/*
 * Fills a RecyclerView with one row per entry of an NgoList result, showing each entry's
 * capitalised full name, NGO name, profile image and logo. Rows use a layout held by
 * ServiceHolder. Images are fetched through Picasso from a base URL plus the entry's path, and
 * fall back to a blank square drawable. Tapping a row opens NgoDetailsActivity with the entry's
 * nid and the whole list model.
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
import com.lannozo.growtoshare.models.ngolist.NgoList;
import com.lannozo.growtoshare.utils.AppConstants;
import com.lannozo.growtoshare.views.activities.NgoDetailsActivity;
import com.squareup.picasso.Picasso;

public class NgoAdapter extends RecyclerView.Adapter<ServiceHolder> {
    /**
     * Source of every row: binding and getItemCount both read its result list, so adapter
     * positions index that list directly.
     */
    NgoList ngoListModel;
    Context context;

    public NgoAdapter(Context context, NgoList ngoListModel) {
        this.context=context;
        this.ngoListModel=ngoListModel;
    }

    @Override
    public ServiceHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.service_ngo_recyclerview_layout,viewGroup,false);
        return new ServiceHolder(context,view);
    }

    @Override
    public void onBindViewHolder(ServiceHolder holder, final int i) {
        if(ngoListModel!=null) {
            // Declared final so the click listener created below can capture this row's id.
            final int nid=ngoListModel.getResult().get(i).getNid();
            // Upper-cases only the first character and keeps the rest unchanged, so "green hands"
            // becomes "Green hands".
            holder.mUserName.setText(ngoListModel.getResult().get(i).getFullname().toString().
                    substring(0,1).toUpperCase()+ngoListModel.getResult().get(i).getFullname().toString().substring(1));
            holder.mOrganisationName.setText(ngoListModel.getResult().get(i).getNgoname());
            // A null image path skips the network load and shows the blank square directly; a
            // failed load shows the same drawable.
            if (ngoListModel.getResult().get(i).getImage() != null) {
                Picasso.with(context).load(AppConstants.IMAGE_URL + ngoListModel.getResult().get(i).getImage())
                        .error(R.drawable.com_facebook_profile_picture_blank_square).into(holder.mUserImage);
            } else {
                Picasso.with(context).load(R.drawable.com_facebook_profile_picture_blank_square)
                        .error(R.drawable.com_facebook_profile_picture_blank_square).into(holder.mUserImage);
            }
            if(ngoListModel.getResult().get(i).getLogo()!=null){
                Picasso.with(context).load(AppConstants.IMAGE_URL+ngoListModel.getResult().get(i).getLogo())
                        .error(R.drawable.com_facebook_profile_picture_blank_square).into(holder.mOrganisationLogo);
            }else {
                Picasso.with(context).load(R.drawable.com_facebook_profile_picture_blank_square)
                        .error(R.drawable.com_facebook_profile_picture_blank_square).into(holder.mOrganisationLogo);
            }

            holder.mListLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The detail screen receives both the selected nid and the full list, under
                    // the keys "Nid" and "Model".
                    Intent intent=new Intent(context, NgoDetailsActivity.class);
                    intent.putExtra("Nid",nid);
                    intent.putExtra("Model",ngoListModel);
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return ngoListModel.getResult().size();
    }
}
