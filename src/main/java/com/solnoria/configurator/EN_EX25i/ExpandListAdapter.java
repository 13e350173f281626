/*
 * Feeds groups of name/value setting rows to an expandable list view. The view asks for counts,
 * then for a header view per group and a row view per child, and both reuse a recycled view when
 * one is passed in. Each row shows the setting name and, for a fixed set of scanner settings, also
 * the value, with coded numbers turned into readable labels. The adapter keeps the list it was
 * given rather than a copy, so it always reads that list's current contents.
 */
package com.solnoria.configurator.EN_EX25i;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.solnoria.configurator.R;

import java.util.ArrayList;

public class ExpandListAdapter extends BaseExpandableListAdapter {
 
    private Context context;
    private ArrayList<Group> groups;
 
    public ExpandListAdapter(Context context, ArrayList<Group> groups) {
        this.context = context;
        this.groups = groups;
    }
 
    /**
     * Positions must be below getGroupCount and getChildrenCount, otherwise the list lookup
     * throws.
     */
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getItems().get(childPosition);
    }
 
    /**
     * Child ids are just the index inside the group, so the same index in two groups gives the
     * same id.
     */
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }
 
    public View getChildView(final int groupPosition, final int childPosition,
            boolean isLastChild, View convertView, ViewGroup parent) {
 
        final Child child = (Child) getChild(groupPosition, childPosition);
        // A recycled row still holds the text and visibility of whatever row it showed before,
        // which is why both are set again on every call below.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.list_item, null);
        }
        Log.d("ExpandListAdapter",child.getName()+" "+child.getValue());
        TextView tv1 = (TextView) convertView.findViewById(R.id.lblListItem);
        TextView tv2 = (TextView) convertView.findViewById(R.id.textView_child_data);
        // Only these exact names, including case and the space in "OPTICAL SETUP", show the value
        // text. Any other name sets it to GONE, so a reused row never shows a stale value. Name
        // and value must not be null, since equals is called on them.
        if(child.getName().equals("CONSECUTIVE_SAME_READ_DATA_VALIDATION") || child.getName().equals("CONSECUTIVE_SAME_READ_DATA_VALIDATION") ||
                child.getName().equals("TIMEOUT_BETWEEN_DIFFERENT_CONSECUTIVE_READS") || child.getName().equals("TIMEOUT_BETWEEN_IDENTICAL_CONSECUTIVE_READS")||
                child.getName().equals("CENTER_DECODING") || child.getName().equals("CENTER_DECODING_TOLERANCE")||
                child.getName().equals("SOFTWARE_TIMEOUT")  || child.getName().equals("PREAMBLE")||
                child.getName().equals("POSTAMBLE") ||child.getName().equals("SYMBOLOGY_IDENTIFIER") ||
                child.getName().equals("AIMER_MODE") ||child.getName().equals("AIMER_MODE_DURATION")||
                child.getName().equals("DECODE_MODE") ||child.getName().equals("LIGHTING_GOAL")||
                child.getName().equals("ILLUMINATION_LEVEL") ||child.getName().equals("INITIAL_1D_SEARCH_AREA")||
                child.getName().equals("DAMAGED_1D_CODES") ||child.getName().equals("OPTICAL SETUP"))
        {
            tv2.setVisibility(View.VISIBLE);
        }
        else tv2.setVisibility(View.GONE);
        tv1.setText(child.getName());

        // Coded settings show a label instead of the raw number, for example AIMER_MODE "1" shows
        // "One pull aim and read". A code not listed shows its raw value.
        tv2.setText(child.getValue());
        // Codes match as exact strings, so "01" or " 1" is not "1" and shows as typed.
        if (child.getName().equals("SYMBOLOGY_IDENTIFIER"))
        {
            if(child.getValue().equals("0")) tv2.setText("Disable");
            if(child.getValue().equals("1")) tv2.setText("Code Mark");
            if(child.getValue().equals("2")) tv2.setText("AIM Format");
            if(child.getValue().equals("3")) tv2.setText("User Defined Identifier");
        }
        else if (child.getName().equals("CENTER_DECODING") || child.getName().equals("DAMAGED_1D_CODES"))
        {
            if(child.getValue().equals("0")) tv2.setText("disabled");
            if(child.getValue().equals("1")) tv2.setText("enabled");
        }
        else if (child.getName().equals("AIMER_MODE"))
        {
            if(child.getValue().equals("0")) tv2.setText("Typical aimer");
            if(child.getValue().equals("1")) tv2.setText("One pull aim and read");
            if(child.getValue().equals("2")) tv2.setText("One pull aim, second pull read");
        }
        else if (child.getName().equals("DECODE_MODE"))
        {
            if(child.getValue().equals("0")) tv2.setText("Linear imager emulation");
            if(child.getValue().equals("1")) tv2.setText("2D imager");
        }
        else if (child.getName().equals("INITIAL_1D_SEARCH_AREA"))
        {
            if(child.getValue().equals("0")) tv2.setText("Center");
            if(child.getValue().equals("1")) tv2.setText("Upper half");
            if(child.getValue().equals("2")) tv2.setText("Lower half");
            if(child.getValue().equals("3")) tv2.setText("Full");
            if(child.getValue().equals("4")) tv2.setText("Smart raster");
        }
        else if (child.getName().equals("OPTICAL SETUP"))
        {
            if(child.getValue().equals("0")) tv2.setText("Always Enable");
            if(child.getValue().equals("1")) tv2.setText("Inhibit for 1 minute");
            if(child.getValue().equals("2")) tv2.setText("Disable");
        }
        return convertView;
    }
 
    /**
     * Every group needs its items list set, because the count is read straight from it.
     */
    public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).getItems().size();
    }
 
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }
 
    public int getGroupCount() {
        return groups.size();
    }
 
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }
 
    /**
     * Uses the same recycling as child rows; only the header text changes, so nothing else needs
     * resetting.
     */
    public View getGroupView(int groupPosition, boolean isExpanded,
            View convertView, ViewGroup parent) {
        Group group = (Group) getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.list_group, null);
        }

        TextView tv = (TextView) convertView.findViewById(R.id.lblListHeader);
        tv.setText(group.getName());

        return convertView;
    }
 
    public boolean hasStableIds() {
        return true;
    }
 
    /**
     * Every row can be selected, so child click listeners on the list fire for all settings,
     * including those whose value is hidden.
     */
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
