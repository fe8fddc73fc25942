/*
 * Expandable list adapter in which each group is a title string and its single child is the body
 * looked up by that title in the map. Both rows use the stock one-line Android item layouts,
 * filled by one shared helper that reuses a recycled view when one is passed in.
 */
package com.lannozo.growtoshare.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

/**
 * FAQ titles that expand to their answers.
 */
public class CustomFaqExpandableListAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<String> titles;
    private HashMap<String, String> titleToBody;

    public CustomFaqExpandableListAdapter(Context context, List<String> titles, HashMap<String, String> titleToBody) {
        this.context = context;
        this.titles = titles;
        this.titleToBody = titleToBody;
    }

    @Override
    public int getGroupCount() {
        return titles.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every title has exactly one child, its body, so the framework only asks for
        // childPosition 0.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return titles.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // The body is found by title text, so duplicate titles share one body, and a title missing
        // from the map yields a null body.
        return titleToBody.get(titles.get(groupPosition));
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, so they shift whenever the title list changes.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return textView(convertView, parent, android.R.layout.simple_expandable_list_item_1, (String) getGroup(groupPosition));
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return textView(convertView, parent, android.R.layout.simple_list_item_1, (String) getChild(groupPosition, childPosition));
    }

    private View textView(View convertView, ViewGroup parent, int layout, String text) {
        // Inflates only when no recycled view is given; a reused view just has its text1 replaced.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layout, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(text);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Answer rows are not selectable.
        return false;
    }
}
