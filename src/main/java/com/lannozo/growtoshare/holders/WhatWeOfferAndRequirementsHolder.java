/*
 * Wraps one list row holding a single TextView, mText, which ButterKnife.bind finds under the row
 * view's whatweoffer_and_requirements_text id. It also keeps the constructor's Context in a
 * package-visible field.
 */
package com.lannozo.growtoshare.holders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannozo.growtoshare.R;

public class WhatWeOfferAndRequirementsHolder  extends RecyclerView.ViewHolder{

    Context context;

    @BindView(R.id.whatweoffer_and_requirements_text)
    public TextView mText;

    public WhatWeOfferAndRequirementsHolder(Context context,View view)
    {
        super(view);
        ButterKnife.bind(this,view);
        this.context=context;
    }
}
