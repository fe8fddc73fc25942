/*
 * Keeps references to the four views of one address row, so whoever fills the row can set them
 * without searching the view tree each time. ButterKnife.bind fills them in the constructor, right
 * after super(view) stores the row as itemView.
 */
package com.lannozo.growtoshare.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannozo.growtoshare.R;

public class UpdateAddressesHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.update_address_name)
    public TextView savedAddressName;

    @BindView(R.id.update_address_type)
    public TextView savedAddressType;

    @BindView(R.id.update_address_unsaved_address)
    public TextView unSavedAddress;

    @BindView(R.id.saved_address_lay)
    public RelativeLayout savedAddressLayout;

    public UpdateAddressesHolder(View view)
    {
        super(view);
        ButterKnife.bind(this,view);
    }
}
