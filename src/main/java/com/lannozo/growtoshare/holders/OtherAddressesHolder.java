/*
 * Holds the name and tag TextViews of one RecyclerView row; the constructor passes the row to
 * super first, then ButterKnife.bind fills both fields from that view's ids.
 */
package com.lannozo.growtoshare.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannozo.growtoshare.R;

public class OtherAddressesHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.saved_address_name)
    public TextView mName;

    @BindView(R.id.saved_address_tag)
    public TextView mTag;

    public OtherAddressesHolder(View view)
    {
        super(view);
        ButterKnife.bind(this,view);
    }
}
