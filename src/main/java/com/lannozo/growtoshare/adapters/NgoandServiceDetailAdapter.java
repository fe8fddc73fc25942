/*
 * Shows a list of strings in a RecyclerView, one row per string, with each string's first letter
 * upper-cased in the holder's text view.
 */
package com.lannozo.growtoshare.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lannozo.growtoshare.R;
import com.lannozo.growtoshare.holders.WhatWeOfferAndRequirementsHolder;

import java.util.List;

public class NgoandServiceDetailAdapter extends RecyclerView.Adapter<WhatWeOfferAndRequirementsHolder> {
    Context context;
    List<String> list;

    public NgoandServiceDetailAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public WhatWeOfferAndRequirementsHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false since the RecyclerView attaches each row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.whatweoffer_and_requirement_adapter_layout, viewGroup, false);
        return new WhatWeOfferAndRequirementsHolder(context, view);
    }

    @Override
    public void onBindViewHolder(WhatWeOfferAndRequirementsHolder whatWeOfferAndRequirementsHolder, int i) {
        if (list.size() != 0) {
            // substring(0, 1) throws on an empty string, so the catch handles blank entries:
            // "seeds" shows as "Seeds", while "" shows "Not Defined".
            try {
                whatWeOfferAndRequirementsHolder.mText.setText(list.get(i).toString().substring(0, 1).toUpperCase() + list.get(i).toString().substring(1));
            } catch (StringIndexOutOfBoundsException aa) {
                if(list.get(i).length()!=0){
                    whatWeOfferAndRequirementsHolder.mText.setText(list.get(i).toString());
                }else {
                    whatWeOfferAndRequirementsHolder.mText.setText("Not Defined");
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Returns the list size directly, so an empty list yields no rows and onBindViewHolder is
        // never called.
        return list.size();
    }
}
