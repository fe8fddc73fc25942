/*
 * RecyclerView row holder exposing the produce title TextView, which ButterKnife fills from the
 * row view as soon as the holder is built.
 */
package com.lannozo.growtoshare.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannozo.growtoshare.R;

public class FeedbackProduceHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.feedback_produce_title)
    public TextView title;

    public FeedbackProduceHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
