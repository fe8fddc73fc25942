/*
 * Row holder whose one TextView is filled from the row view by ButterKnife.bind in the
 * constructor.
 */
package com.lannozo.growtoshare.recyclermodules;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannozo.growtoshare.R;

public class FilterHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_filter_name_tv)
    public TextView item_filter_name_tv;

    public FilterHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
