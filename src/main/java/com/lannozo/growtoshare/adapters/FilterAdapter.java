/*
 * Lists filter categories from a FilterModel as RecyclerView rows showing the capitalised category
 * name, and opens SubFilterActivity when a name is tapped. The tag given to the constructor picks
 * the flow. An empty tag opens it plainly, "grow" adds a "grow" extra and finishes the current
 * activity, and any other tag adds a "PostProduce" extra. In every flow the whole FilterModel and
 * the tapped category's name go into the intent. The category id is saved in Sharedpreferences
 * before the activity starts, so the next screen can read it from there.
 */
package com.lannozo.growtoshare.adapters;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lannozo.growtoshare.R;
import com.lannozo.growtoshare.models.Filter.FilterModel;
import com.lannozo.growtoshare.recyclermodules.FilterHolder;
import com.lannozo.growtoshare.utils.Sharedpreferences;
import com.lannozo.growtoshare.views.activities.SubFilterActivity;

public class FilterAdapter extends RecyclerView.Adapter<FilterHolder> {

    Activity activity;
    FilterModel filterModel;
    /**
     * Must not be null, because the click handler calls isEmpty and equals on it.
     */
    String tag;
    Sharedpreferences mSharedpreferences;

    public FilterAdapter(Activity activity, FilterModel filterModel, String tag) {
        this.filterModel = filterModel;
        this.activity = activity;
        this.tag = tag;
        mSharedpreferences = Sharedpreferences.getUserDataObj(this.activity);
    }

    @Override
    public FilterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_filter_list, parent, false);
        return new FilterHolder(itemView);
    }

    @Override
    public void onBindViewHolder(FilterHolder holder, final int position) {
        if (filterModel != null) {
            // Capitalises the first letter, so "fruits" shows as "Fruits". The intent extra
            // carries the name as stored, not this capitalised form.
            String upperStringNAme = filterModel.getResult().get(position).getName().substring(0, 1).toUpperCase() + filterModel.getResult().get(position).getName().substring(1);
            holder.item_filter_name_tv.setText(upperStringNAme);
            holder.item_filter_name_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (tag.isEmpty()) {
                        Intent intent =  new Intent(activity, SubFilterActivity.class);
                        intent.putExtra("filterModel", filterModel);
                        intent.putExtra("categoryName", String.valueOf(filterModel.getResult().get(position).getName()));
                        mSharedpreferences.setCatogerid(String.valueOf(filterModel.getResult().get(position).getCid()));
                        // CLEAR_TOP closes any activities above an existing SubFilterActivity in
                        // its task rather than stacking another copy.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        activity.startActivity(intent);
                    } else if (tag.equals("grow")) {
                            Intent intent = new Intent(activity, SubFilterActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("filterModel", filterModel);
                            intent.putExtra("categoryName", String.valueOf(filterModel.getResult().get(position).getName()));
                            mSharedpreferences.setCatogerid(String.valueOf(filterModel.getResult().get(position).getCid()));
                            intent.putExtra("grow", "grow");
                            activity.startActivity(intent);
                        // Only the "grow" flow closes the calling activity, so pressing Back from
                        // the sub-filter screen does not return here.
                        activity.finish();
                    }else {
                        Intent intent = new Intent(activity, SubFilterActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("filterModel", filterModel);
                        intent.putExtra("categoryName", String.valueOf(filterModel.getResult().get(position).getName()));
                        mSharedpreferences.setCatogerid(String.valueOf(filterModel.getResult().get(position).getCid()));
                        intent.putExtra("PostProduce", "PostProduce");
                        activity.startActivity(intent);

                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // The count is the number of categories in the model's result list.
        return filterModel.getResult().size();
    }

}
