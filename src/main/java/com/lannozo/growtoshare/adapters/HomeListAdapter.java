/*
 * Shows the nearby products of a HomeModel as RecyclerView rows with the author's capitalised
 * name, the distance in km and the produce titles. Tapping a row opens ChatActivity with the
 * author's uid as RecipientId. If that uid equals the logged-in user's uid stored in
 * Sharedpreferences, a toast refuses the chat instead. Every lookup goes through
 * homeModel.getResult().getProducts() at the bound position.
 */
package com.lannozo.growtoshare.adapters;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lannozo.growtoshare.R;
import com.lannozo.growtoshare.models.Home.HomeModel;
import com.lannozo.growtoshare.models.Home.Produce;
import com.lannozo.growtoshare.recyclermodules.HomeListHolder;
import com.lannozo.growtoshare.utils.Sharedpreferences;
import com.lannozo.growtoshare.utils.Utils;
import com.lannozo.growtoshare.views.activities.ChatActivity;

public class HomeListAdapter extends RecyclerView.Adapter<HomeListHolder> {

    Activity activity;
    HomeModel homeModel;
    Sharedpreferences mSharedpreferences;

    public HomeListAdapter(Activity activity, HomeModel homeModel) {
        this.homeModel = homeModel;
        this.activity = activity;
        mSharedpreferences = Sharedpreferences.getUserDataObj(this.activity);
    }

    @Override
    public HomeListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_home_list, parent, false);
        return new HomeListHolder(itemView);
    }

    @Override
    public void onBindViewHolder(HomeListHolder holder, final int position) {
        if (homeModel != null) {
            String upperStringNAme = homeModel.getResult().getProducts().get(position).getAuthor().getName().substring(0, 1).toUpperCase() + homeModel.getResult().getProducts().get(position).getAuthor().getName().substring(1);
            holder.item_home_list_name_tv.setText(upperStringNAme);
            try {
                // Keeps the first four characters of the distance, so 3.14159 shows as "3.14 km".
                // A shorter value such as 2.5 makes substring throw, and the catch then shows the
                // full "2.5 km".
                holder.item_home_list_km_tv.setText(String.valueOf(homeModel.getResult().getProducts().get(position).getDistance()).substring(0, 4) + " km");
            } catch (Exception e) {
                holder.item_home_list_km_tv.setText(homeModel.getResult().getProducts().get(position).getDistance() + " km");
            }
            // Produce titles are joined here. One produce reads as "Tomato.", several read as
            // "Tomato, Basil, " including the trailing separator, and with none the text view is
            // left as it was.
            String comma = "";
            for (Produce produce : homeModel.getResult().getProducts().get(position).getProduce()) {
                if (homeModel.getResult().getProducts().get(position).getProduce().size() == 1) {
                    holder.item_home_list_produce_tv.setText(produce.getTitle() + ".");
                } else {
                    comma = comma + produce.getTitle() + ", ";
                    holder.item_home_list_produce_tv.setText(comma.toString());
                }
            }
            holder.mMainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Comparing uids stops a user from opening a chat with themselves. A null
                        // author uid makes toString throw, which the catch below absorbs, so
                        // nothing opens.
                        if (homeModel.getResult().getProducts().get(position).getAuthor().getUid().toString().equals(mSharedpreferences.getUid())) {
                            Utils.showToast(activity, "You cannot chat with yourself.");
                        } else {
                            Intent intent = new Intent(activity, ChatActivity.class);
                            intent.putExtra("RecipientId", homeModel.getResult().getProducts().get(position).getAuthor().getUid().toString());
                            // The "fromhome" extra marks that the chat was opened from the home
                            // list.
                            intent.putExtra("fromhome", "fromhome");
                            activity.startActivity(intent);
                        }
                    }catch (NullPointerException e){
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return homeModel.getResult().getProducts().size();
    }

}
