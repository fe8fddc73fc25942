/*
 * RecyclerView row holder for a notification row. ButterKnife binds its message text, time text
 * and outer LinearLayout from the row view in the constructor, and the public fields are then read
 * and written directly.
 */
package com.lannozo.growtoshare.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannozo.growtoshare.R;

public class NotificationHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.notification_text)
    public TextView mMessage;

    @BindView(R.id.notification_time)
    public TextView mTime;

    @BindView(R.id.notification_main_layout)
    public LinearLayout mMainLay;

    public NotificationHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
