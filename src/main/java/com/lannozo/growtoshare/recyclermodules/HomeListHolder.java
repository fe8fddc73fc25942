/*
 * Row holder with three TextViews and a LinearLayout, all looked up by id from the row view when
 * ButterKnife.bind runs in the constructor. If the layout lacks any of these ids, binding fails at
 * construction rather than later.
 */
package com.lannozo.growtoshare.recyclermodules;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannozo.growtoshare.R;

public class HomeListHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_home_list_name_tv)
    public TextView item_home_list_name_tv;

    @BindView(R.id.item_home_list_km_tv)
    public TextView item_home_list_km_tv;

    @BindView(R.id.item_home_list_produce_tv)
    public TextView item_home_list_produce_tv;

    @BindView(R.id.item_home_list_main_layout)
    public LinearLayout mMainLayout;

    public HomeListHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
