/*
 * Shows a list of activity entries as filter-list rows and turns a tap on each row's name into an
 * action. The constructor stores the host activity and the list, and creates the click listener.
 * onCreateViewHolder inflates the row layout into a FilterHolder. onBindViewHolder writes the
 * capitalised name and attaches a click handler that chooses an action from the entry's numeric
 * id. Ids 1 and 2 go through the listener, ids 3, 5, 6 and 7 start a screen or a share chooser
 * directly, and any other id does nothing.
 */
package com.lannozo.growtoshare.adapters;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lannozo.growtoshare.R;
import com.lannozo.growtoshare.interfaces.MyActivitiesCilck.MyActivitiesClicklistener;
import com.lannozo.growtoshare.models.myActivitiesList.Result;
import com.lannozo.growtoshare.recyclermodules.FilterHolder;
import com.lannozo.growtoshare.views.activities.ForumActivity;
import com.lannozo.growtoshare.views.activities.HomeActivity;
import com.lannozo.growtoshare.views.activities.MessageActivity;
import com.lannozo.growtoshare.views.activities.MyTransactionActivity;

import java.util.List;

public class MyActivitiesRecyclerViewAdapter extends RecyclerView.Adapter<FilterHolder> {
    Activity activity;
    List<Result> activityList;
    MyActivitiesClicklistener clicklistener;
    /**
     * The passed Activity serves as the context for every Intent started here and is also handed
     * to the listener for ids 1 and 2.
     */
    public MyActivitiesRecyclerViewAdapter(Activity context, List<Result> activityList){
        this.activity = context;
        this.activityList = activityList;
        clicklistener = new HomeActivity();
    }

    @Override
    public FilterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_list, parent, false);
        return new FilterHolder(view);
    }

    @Override
    public void onBindViewHolder(FilterHolder holder, final int position) {
        if(activityList != null){

            // Only the first character is upper-cased, so "grow" shows as "Grow"; each name must
            // be at least one character long, because substring(0, 1) throws on an empty string.
            holder.item_filter_name_tv.setText(activityList.get(position).getName().substring(0, 1).toUpperCase()+
            activityList.get(position).getName().substring(1));

            // The handler reads the entry at the position captured when the row was bound, not the
            // holder's current adapter position.
            holder.item_filter_name_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  // Ids 1 and 2 send a fixed label and the host activity to the listener instead
                  // of starting a screen here.
                  if(activityList.get(position).getId() == 1){
                      clicklistener.activityClickListener("Grow",activity);
                  }else if(activityList.get(position).getId()==2) {
                      clicklistener.activityClickListener("Share",activity);
                  }else if(activityList.get(position).getId()==3){
                      activity.startActivity(new Intent(activity, ForumActivity.class));
                  }
                  else if(activityList.get(position).getId()==5){
                      // A plain-text send intent is wrapped in a chooser titled "Share", so the
                      // user picks which app receives the message.
                      String body = "Hey friends! check out Grow2Share, a great new app for urban gardeners! \n https://social.example/gardenpage ";
                      Intent txtIntent = new Intent(android.content.Intent.ACTION_SEND);
                      txtIntent.setType("text/plain");
                      txtIntent.putExtra(android.content.Intent.EXTRA_TEXT,body);
                      activity.startActivity(Intent.createChooser(txtIntent,"Share"));
                  }
                  else if(activityList.get(position).getId()==6) {
                      activity.startActivity(new Intent(activity, MessageActivity.class));
                  }else if(activityList.get(position).getId()==7) {
                      activity.startActivity(new Intent(activity, MyTransactionActivity.class));
                  }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Each list entry yields exactly one row.
        return activityList.size();
    }
}
