// Stand-in for greenfrvr HashtagView: one TextView per tag.
package com.greenfrvr.hashtagview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class HashtagView extends LinearLayout {
    public HashtagView(Context context) {
        super(context);
    }

    public HashtagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Unlike the library, tags become plain TextViews, never wrapped into rows.
     */
    public void setData(List<String> tags) {
        removeAllViews();
        for (String tag : tags) {
            TextView view = new TextView(getContext());
            view.setText(tag);
            addView(view);
        }
    }
}
