/*
 * Holds the views of one row in the list of the user's own posts, bound by ButterKnife: the user
 * image, name, time, category, sub-category, description, availability, produce image and an edit
 * icon. It also keeps the Context it is given.
 */
package com.lannozo.growtoshare.holders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannozo.growtoshare.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyPostHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.mypost_recycler_userimage)
    public CircleImageView mUserImage;
    @BindView(R.id.mypost_recycler_name)
    public TextView mUserName;
    @BindView(R.id.mypost_recycler_time)
    public TextView mTime;
    @BindView(R.id.mypost_recyclerview_edit)
    public ImageView mEdit;
    @BindView(R.id.mypost_recycler_category)
    public TextView mCatogery;
    @BindView(R.id.mypost_produceimage)
    public ImageView mProduceImage;
    @BindView(R.id.mypost_recycler_description)
    public TextView mDescription;
    @BindView(R.id.mypost_recycler_avilability)
    public TextView mAvilabity;
    @BindView(R.id.mypost_recycler_sub_category)
    public TextView mSubCatogery;

    /**
     * Package-private, so only code in this package can read it. It is set once after binding and
     * never changed here.
     */
    Context context;


    public MyPostHolder(Context context, View itemView) {
        super(itemView);
        // Unlike the other holders here, binding is not wrapped in a try. A missing or mistyped
        // view makes the constructor throw, so no holder is created.
        ButterKnife.bind(this,itemView);
        this.context=context;
    }
}
