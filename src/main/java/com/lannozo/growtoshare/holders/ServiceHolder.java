/*
 * Row holder for a RecyclerView that exposes five views plus the Context passed in at
 * construction. The constructor calls super(view) first, since RecyclerView.ViewHolder needs the
 * item view, then ButterKnife.bind resolves each @BindView id inside view, and finally it stores
 * context.
 */
package com.lannozo.growtoshare.holders;

import android.content.Context;
import android.support.percent.PercentRelativeLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannozo.growtoshare.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ServiceHolder extends RecyclerView.ViewHolder{

    Context context;

    @BindView(R.id.service_recyclerview_userimage)
    public CircleImageView mUserImage;

    @BindView(R.id.service_recyclerview_username)
    public TextView mUserName;

    @BindView(R.id.service_recyclerview_organisation_name)
    public TextView mOrganisationName;

    @BindView(R.id.service_recyclerview_organisation_logo)
    public ImageView mOrganisationLogo;

    /**
     * The view under this id in the row layout must be a PercentRelativeLayout or a subclass, or
     * binding fails.
     */
    @BindView(R.id.service_ngo_list_main_layout)
    public PercentRelativeLayout mListLayout;

    public ServiceHolder(Context context,View view)
    {
        super(view);
        ButterKnife.bind(this,view);
        this.context=context;
    }
}
