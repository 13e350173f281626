/*
 * Feeds an ExpandableListView two levels of rows from a list of SettingGroup objects, each of
 * which holds a list of SettingItem children. Group rows show only the group name. Child rows show
 * the setting name and, for a fixed set of setting names, a second text with the value, where some
 * numeric codes are replaced by readable labels. Rows are inflated once and then reused through
 * convertView, and each call rewrites every field it touches, so a recycled row keeps no stale
 * text or visibility. Group and child IDs are the positions themselves.
 */
package app.scanner.symbology;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import app.scansettings.SettingItem;

import com.solnoria.configurator.R;

import java.util.ArrayList;

public class ExpandListAdapter extends BaseExpandableListAdapter {
    /**
     * Raw list in which every element is cast to SettingGroup, so any other type stored here fails
     * with a ClassCastException as soon as a row for it is built.
     */
    private ArrayList groups;
    private Context context;

    /**
     * The list is kept by reference, so changes the caller makes to it show up here once the view
     * is refreshed.
     */
    public ExpandListAdapter(Context context, ArrayList groups) {
        this.context = context;
        this.groups = groups;
    }

    /**
     * Looks up the group and then its child list. An out-of-range position throws
     * IndexOutOfBoundsException, and a group whose children were never set throws
     * NullPointerException.
     */
    public Object getChild(int groupPosition, int childPosition) {
        ArrayList children = ((SettingGroup) groups.get(groupPosition))
                .getChildren();
        return children.get(childPosition);
    }

    /**
     * Children at the same index in different groups therefore get the same ID.
     */
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        SettingItem si = (SettingItem) getChild(groupPosition, childPosition);
        // Inflate only when no recycled row is passed in; otherwise the old row's two TextViews
        // are reused and overwritten below.
        if (convertView == null) {
            LayoutInflater inf = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with a null parent means layout params from the XML root element are not
            // applied.
            convertView = inf.inflate(R.layout.child_row, null);
        }

        Log.d("ExpandListAdapter", si.getName() + " " + si.getValue());

        TextView tv1 = (TextView) convertView.findViewById(R.id.childItem);
        TextView tv2 = (TextView) convertView.findViewById(R.id.childItem_value);

        // Only these names show the value column. For every other setting the value view is GONE,
        // although its text is still set below.
        if (si.getName().equals("CONSECUTIVE_SAME_READ_DATA_VALIDATION")
                || si.getName().equals("CONSECUTIVE_SAME_READ_DATA_VALIDATION")
                || si.getName().equals("TIMEOUT_BETWEEN_DIFFERENT_CONSECUTIVE_READS")
                || si.getName().equals("TIMEOUT_BETWEEN_IDENTICAL_CONSECUTIVE_READS")
                || si.getName().equals("CENTER_DECODING")
                || si.getName().equals("CENTER_DECODING_TOLERANCE")
                || si.getName().equals("SOFTWARE_TIMEOUT")
                || si.getName().equals("PREAMBLE") || si.getName().equals("POSTAMBLE")
                || si.getName().equals("SYMBOLOGY_IDENTIFIER")
                || si.getName().equals("AIMER_MODE")
                || si.getName().equals("AIMER_MODE_DURATION")
                || si.getName().equals("DECODE_MODE")
                || si.getName().equals("LIGHTING_GOAL")
                || si.getName().equals("ILLUMINATION_LEVEL")
                || si.getName().equals("INITIAL_1D_SEARCH_AREA")
                || si.getName().equals("DAMAGED_1D_CODES")
                || si.getName().equals("OPTICAL SETUP")) {
            tv2.setVisibility(View.VISIBLE);
        } else {
            tv2.setVisibility(View.GONE);
        }

        // The raw value is written first, so a code that no branch below maps stays visible as the
        // number itself: SYMBOLOGY_IDENTIFIER with value "5" shows "5".
        tv1.setText(si.getName());
        tv2.setText(si.getValue());

        // Each branch replaces the codes it knows with a label. The ifs are independent, but a
        // value can equal only one string, so at most one label applies. For example, AIMER_MODE
        // with value "2" shows "One pull aim, second pull read".
        if (si.getName().equals("SYMBOLOGY_IDENTIFIER")) {
            if (si.getValue().equals("0")) {
                tv2.setText("Disable");
            }
            if (si.getValue().equals("1")) {
                tv2.setText("Code Mark");
            }
            if (si.getValue().equals("2")) {
                tv2.setText("AIM Format");
            }
            if (si.getValue().equals("3")) {
                tv2.setText("User Defined Identifier");
            }
        } else if (si.getName().equals("CENTER_DECODING") || si.getName().equals("DAMAGED_1D_CODES")) {
            if (si.getValue().equals("0")) tv2.setText("disabled");
            if (si.getValue().equals("1")) tv2.setText("enabled");
        } else if (si.getName().equals("AIMER_MODE")) {
            if (si.getValue().equals("0")) tv2.setText("Typical aimer");
            if (si.getValue().equals("1")) tv2.setText("One pull aim and read");
            if (si.getValue().equals("2")) tv2.setText("One pull aim, second pull read");
        } else if (si.getName().equals("DECODE_MODE")) {
            if (si.getValue().equals("0")) tv2.setText("Linear imager emulation");
            if (si.getValue().equals("1")) tv2.setText("2D imager");
        } else if (si.getName().equals("INITIAL_1D_SEARCH_AREA")) {
            if (si.getValue().equals("0")) tv2.setText("Center");
            if (si.getValue().equals("1")) tv2.setText("Upper half");
            if (si.getValue().equals("2")) tv2.setText("Lower half");
            if (si.getValue().equals("3")) tv2.setText("Full");
            if (si.getValue().equals("4")) tv2.setText("Smart raster");
        } else if (si.getName().equals("OPTICAL SETUP")) {
            if (si.getValue().equals("0")) tv2.setText("Always Enable");
            if (si.getValue().equals("1")) tv2.setText("Inhibit for 1 minute");
            if (si.getValue().equals("2")) tv2.setText("Disable");
        }

        return convertView;

    }

    /**
     * Uses the same lookup as getChild, so the same range and null rules apply.
     */
    public int getChildrenCount(int groupPosition) {
        ArrayList children = ((SettingGroup) groups.get(groupPosition))
                .getChildren();
        return children.size();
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

    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        SettingGroup sg = (SettingGroup) getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater inf = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Group rows use their own layout, separate from child_row.
            convertView = inf.inflate(R.layout.group_row, null);
        }
        TextView tv = (TextView) convertView.findViewById(R.id.groupItem);

        tv.setText(sg.getName());
        return convertView;
    }

    public boolean hasStableIds() {
        return true;
    }

    /**
     * Every child row reports itself as selectable, whatever its position.
     */
    public boolean isChildSelectable(int arg0, int arg1) {
        return true;
    }
}
