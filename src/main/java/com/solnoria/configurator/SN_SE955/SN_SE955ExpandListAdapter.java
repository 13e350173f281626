/*
 * Feeds an expandable list with groups of name and value settings and turns certain coded values
 * into readable labels. The caller's group list is kept by reference. Every count and view method
 * reaches it through getGroup and getChild. On each call, getChildView reads the head module name
 * from the fragment's static field, so scan angle labels follow whatever module is set when a row
 * is drawn. Rows are inflated only when no recycled view is offered, so each call rewrites the
 * text and visibility of its views.
 */
package com.solnoria.configurator.SN_SE955;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.solnoria.configurator.R;

import java.util.ArrayList;

// 확장 리스트 어댑터
public class SN_SE955ExpandListAdapter extends BaseExpandableListAdapter {
    private static final String TAG = "SN_SE955ExpandListAdapter";
    private Context context;
    private ArrayList<SN_SE955Group> groups;
    /**
     * Recomputed at the start of every getChildView call; it picks which SCAN_ANGLE code table
     * applies.
     */
    private boolean se965_head_selected = false;
    /**
     * Copy of the fragment's head module name, refreshed on each child render.
     */
    private String HeadModule = "";

    /**
     * Stores the given list itself, not a copy, so later changes the caller makes to it are seen
     * on the next lookup.
     */
    public SN_SE955ExpandListAdapter(Context context, ArrayList<SN_SE955Group> groups) {
        this.context = context;
        this.groups = groups;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // ArrayList.get throws IndexOutOfBoundsException for a position outside the group or item
        // list.
        return groups.get(groupPosition).getItems().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The child position is used directly as the id, so the same ids repeat in every group.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Head modules 30, 31, 32 and 34 use the SE965 scan angle values
        HeadModule = SN_SE955Fragment.HeadModuleName;
        // Matching is exact string equality, so "030" or " 30" would not select the SE965 table.
        if (HeadModule.equals("30") || HeadModule.equals("31") ||
                HeadModule.equals("32") || HeadModule.equals("34"))
            se965_head_selected = true;
        else
            se965_head_selected = false;

        SN_SE955Child child = (SN_SE955Child) getChild(groupPosition, childPosition);

        if (convertView == null) {
            LayoutInflater inf = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inf.inflate(R.layout.list_item, null);
        }

        Log.d("SN_SE955ExpandListAdapt", child.getName() + " " + child.getValue());
        TextView tv = (TextView) convertView.findViewById(R.id.lblListItem);
        TextView tv_data = convertView.findViewById(R.id.textView_child_data);

        // Only these names show the value text view, and every other row hides it. Names ending in
        // " *" must match with that suffix included.
        if(child.getName().equals("SYMBOLOGY_IDENTIFIER")
                || child.getName().equals("LASER_ON_TIME")
                || child.getName().equals("SCAN_ANGLE")
                || child.getName().equals("ADAPTIVE_SCANNING *")
                || child.getName().equals("INTERFERENCE_SUPPRESSION_MODE *")
                || child.getName().equals("INTERFERENCE_SUPPRESSION_SCAN_ANGLE *")
                || child.getName().equals("1D_QUIET_ZONE_LEVEL *")
                || child.getName().equals("SYMBOLOGY_PREAMBLE")
                || child.getName().equals("SYMBOLOGY_POSTAMBLE"))
            tv_data.setVisibility(View.VISIBLE);
        else
            tv_data.setVisibility(View.GONE);

        tv.setText(child.getName());

        if(child.getName().equals("SYMBOLOGY_IDENTIFIER")){
            if( child.getValue().equals("0") ){
                tv_data.setText("Disable");
            }
            if( child.getValue().equals("1") ){
                tv_data.setText("AIM Code ID Character");
            }
            if( child.getValue().equals("2") ){
                tv_data.setText("Symbol Code ID Character");
            }
        }else if(child.getName().equals("SCAN_ANGLE")){
            // The raw value is set first, so a code with no label, such as "5" with an SE965 head,
            // is shown as it is.
            tv_data.setText(child.getValue());
            if( se965_head_selected){

                // With an SE965 head, codes 0, 1 and 2 map to narrow, medium and wide.
                if( child.getValue().equals("0") ){
                    tv_data.setText("Narrow Angle (10°)");
                }
                if( child.getValue().equals("1") ){
                    tv_data.setText("Medium Angle (35°)");
                }
                if( child.getValue().equals("2") ){
                    tv_data.setText("Wide Angle (47°)");
                }

            }else{
                // Other heads use only codes 5 and 6; for example "0" here keeps the raw value set
                // above.
                if( child.getValue().equals("5") ){
                    tv_data.setText("Narrow Angle (35°)");
                }
                if( child.getValue().equals("6") ){
                    tv_data.setText("Wide Angle (47°)");
                }
            }
        }
        else if(child.getName().equals("INTERFERENCE_SUPPRESSION_MODE *")){
            if( child.getValue().equals("0") ){
                tv_data.setText("Disable");
            }
            if( child.getValue().equals("1") ){
                tv_data.setText("Always On");
            }
            if( child.getValue().equals("2") ){
                tv_data.setText("Auto Detection");
            }
        }
        else if(child.getName().equals("INTERFERENCE_SUPPRESSION_SCAN_ANGLE *")){
            if( child.getValue().equals("1") ){
                tv_data.setText("Medium");
            }
            if( child.getValue().equals("2") ){
                tv_data.setText("Wide");
            }
        }
        else if(child.getName().equals("1D_QUIET_ZONE_LEVEL *")){
            if( child.getValue().equals("0") ){
                tv_data.setText("Level 0");
            }
            if( child.getValue().equals("1") ){
                tv_data.setText("Level 1");
            }
            if( child.getValue().equals("2") ){
                tv_data.setText("Level 2");
            }
            if( child.getValue().equals("3") ){
                tv_data.setText("Level 3");
            }
        }
        else if(child.getName().equals("ADAPTIVE_SCANNING *")){
            // For this setting, code 0 means enabled and 1 means disabled.
            if( child.getValue().equals("0") ){
                tv_data.setText("Enabled");
            }
            if( child.getValue().equals("1") ){
                tv_data.setText("Disabled");
            }
        }
        else{
            // Shows the raw value for LASER_ON_TIME, SYMBOLOGY_PREAMBLE and SYMBOLOGY_POSTAMBLE,
            // and sets text on rows whose value view is hidden.
            tv_data.setText(child.getValue());
        }


        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {

        return groups.get(groupPosition).getItems().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Like child ids, the group id is simply its position in the list.
        return groupPosition;

    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        SN_SE955Group group = (SN_SE955Group) getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater inf = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inf.inflate(R.layout.list_group, null);
        }
        TextView tv = (TextView) convertView.findViewById(R.id.lblListHeader);
        tv.setText(group.getName());
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Reports ids as stable; they are the positions returned by getGroupId and getChildId.
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row can be selected, so clicks on child rows are passed on by the list.
        return true;
    }

}
