/*
 * Shows transaction results as rows holding a message and a time, with the first character of each
 * uppercased. The list and context are passed in at construction, and each row is a
 * TransactionListHolder inflated from transaction_list_layout.
 */
package com.lannozo.growtoshare.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lannozo.growtoshare.R;
import com.lannozo.growtoshare.holders.TransactionListHolder;

import java.util.List;

public class TransactionListRecyclerViewAdapter extends RecyclerView.Adapter<TransactionListHolder> {

    List<com.lannozo.growtoshare.models.transactionList.Result> transactionList;
    Context context;


    public TransactionListRecyclerViewAdapter(Context context, List<com.lannozo.growtoshare.models.transactionList.Result> transactionList) {
        super();
        this.context = context;
        this.transactionList = transactionList;

    }

    @Override
    public TransactionListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.transaction_list_layout, parent, false);
        return new TransactionListHolder(v);
    }

    @Override
    public void onBindViewHolder(TransactionListHolder holder, int position) {

        if (transactionList != null) {
            // Message and datetime must each be non-empty. For example, "paid" shows as "Paid",
            // while text starting with a digit, such as a date, is unchanged.
            holder.mMessage.setText(transactionList.get(position).getMessage().substring(0, 1).toUpperCase() + transactionList.get(position).getMessage().substring(1));
            holder.mTime.setText(transactionList.get(position).getDatetime().substring(0, 1).toUpperCase() + transactionList.get(position).getDatetime().substring(1));
        }
    }

    @Override
    public int getItemCount() {
        // transactionList must be non-null, since there is no null check here.
        return transactionList.size();
    }
}
