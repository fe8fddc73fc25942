/*
 * Shows a list of sub-category names and sends a tap to one of three places, chosen by the tag
 * passed to the constructor. Each bound row shows its name with the first letter uppercased. A tap
 * stores the chosen name in a static field on Utils and its cid in the user's shared preferences,
 * then branches. An empty tag starts a search call through a SubFilterActivity instance, "grow"
 * opens the vegetable list through GrowFragment, and any other tag starts PostProduceActivity.
 */
package com.lannozo.growtoshare.adapters;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lannozo.growtoshare.R;
import com.lannozo.growtoshare.interfaces.openveggilist.OpenVeggiCheckList;
import com.lannozo.growtoshare.models.Filter.Sub;
import com.lannozo.growtoshare.recyclermodules.FilterHolder;
import com.lannozo.growtoshare.utils.Sharedpreferences;
import com.lannozo.growtoshare.utils.Utils;
import com.lannozo.growtoshare.views.activities.PostProduceActivity;
import com.lannozo.growtoshare.views.activities.SubFilterActivity;
import com.lannozo.growtoshare.views.fragments.GrowFragment;

import java.util.List;

/**
 * Each row is a FilterHolder inflated from item_filter_list.
 */
public class SubFilterAdapter extends RecyclerView.Adapter<FilterHolder> {

    List<Sub> subList;
    Activity activity;
    /**
     * Picks the tap branch. It must be non-null, because onClick calls isEmpty and equals on it.
     */
    String tag;
    Sharedpreferences mSharedpreferences;

    public SubFilterAdapter(Activity activity1, List<Sub> subList1, String tag1){
        subList = subList1;
        activity = activity1;
        tag = tag1;
        // The preferences object is fetched once here and reused by every row's click handler.
        mSharedpreferences = Sharedpreferences.getUserDataObj(activity);

    }



    @Override
    public FilterHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_list,parent,false);
        return new FilterHolder(v);
    }

    @Override
    public void onBindViewHolder(final FilterHolder holder, final int position) {
        if (subList != null) {
            // Names must be at least one character long, so "tomato" is shown as "Tomato". The
            // rest of the name is left as it is.
            holder.item_filter_name_tv.setText(subList.get(position).getName().substring(0, 1).toUpperCase() + subList.get(position).getName().substring(1));


            // The listener captures the bound position and reads subList at that index when the
            // tap happens.
            holder.item_filter_name_tv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    System.out.println("ssssssssssssssssssssss            "+subList.get(position).getName());
                    // Name and cid are stored before the branch, so they are set whichever path
                    // runs next.
                    Utils.mPostProduceCatogery = subList.get(position).getName();
                    mSharedpreferences.setSubcatogeryid(String.valueOf(subList.get(position).getCid()));
                    if(tag.isEmpty())
                    {
                        SubFilterActivity subFilterActivity = new SubFilterActivity();

                        subFilterActivity.makeSearchApicall(String.valueOf(subList.get(position).getCid()),subList.get(position).getName(),activity);
                    }
                    else if (tag.equals("grow")) {
                        OpenVeggiCheckList openVeggiCheckList = new GrowFragment();
                        openVeggiCheckList.showVeggiList(activity, subList.get(position).getCid());
                    } else {
                        Intent i = new Intent(activity, PostProduceActivity.class);
                        i.putExtra("PostProduce","PostProduce");
                        i.putExtra("CatogeryName", subList.get(position).getName());
                        // CLEAR_TOP removes activities above an existing PostProduceActivity in
                        // its task, and NEW_TASK lets the start work from a non-activity context.
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        activity.startActivity(i);
                    }
                }
            });
        }


    }

    @Override
    public int getItemCount() {
        // subList must be non-null here, since size() is called without a check.
        return subList.size();
    }
}
