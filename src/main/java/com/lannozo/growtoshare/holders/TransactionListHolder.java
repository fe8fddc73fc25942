/*
 * RecyclerView row holder for a transaction entry. ButterKnife binds its message and time
 * TextViews from the row view during construction, and they are then used directly through the
 * public fields.
 */
package com.lannozo.growtoshare.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannozo.growtoshare.R;

public class TransactionListHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.transaction_text)
    public TextView mMessage;

    @BindView(R.id.transaction_time)
    public TextView mTime;

    public TransactionListHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
