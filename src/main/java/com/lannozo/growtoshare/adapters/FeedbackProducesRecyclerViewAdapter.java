/*
 * Binds a list of feedback Produce items into RecyclerView rows that show only each produce's
 * title, with its first letter capitalised. onCreateViewHolder inflates feedback_produce_layout
 * into a FeedbackProduceHolder, and onBindViewHolder sets the title for one position.
 */
package com.lannozo.growtoshare.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lannozo.growtoshare.R;
import com.lannozo.growtoshare.holders.FeedbackProduceHolder;
import com.lannozo.growtoshare.models.feedbackInfo.Produce;

import java.util.List;

public class FeedbackProducesRecyclerViewAdapter extends RecyclerView.Adapter<FeedbackProduceHolder> {

    Context context;
    List<Produce> produces;

    public FeedbackProducesRecyclerViewAdapter(Context context, List<Produce> produces) {
        this.context = context;
        this.produces = produces;
    }

    @Override
    public FeedbackProduceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.feedback_produce_layout, parent, false);
        return new FeedbackProduceHolder(itemView);
    }

    @Override
    public void onBindViewHolder(FeedbackProduceHolder holder, final int position) {
        if (produces != null) {
            // A title "carrots" shows as "Carrots". An empty title makes substring(0, 1) throw.
            holder.title.setText(produces.get(position).getTitle().substring(0, 1).toUpperCase() + produces.get(position).getTitle().substring(1));

        }
    }

    @Override
    public int getItemCount() {
        // The count is the list size, so the list passed to the constructor must not be null.
        return produces.size();
    }

}
