/*
 * Supplies rows for an expandable list from a list of SettingsGroup objects, each holding
 * SettingItem children. Group rows show the group name, and child rows show the setting name and,
 * for a fixed set of names, a value whose raw code may be turned into a label. getChildView reads
 * the static ScannerSettingsFragment.headModel on every call, so the SCAN_ANGLE labels follow
 * whatever value is current when a row is drawn. Both row kinds reuse convertView when one is
 * given and inflate their layout otherwise.
 */
package app.scansettings;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.solnoria.configurator.R;

import java.util.ArrayList;

public class ScanSettingsAdapter extends BaseExpandableListAdapter {

    private Context context;
    /**
     * Raw list; every element is cast to SettingsGroup and its children to SettingItem on lookup.
     */
    private ArrayList groups;

    /**
     * Both fields are rewritten at the start of each getChildView call before use, so they carry
     * nothing from one row to the next.
     */
    private String lastSettingValue = "";
    private boolean isScanAngleWide = false;

    public ScanSettingsAdapter(Context context, ArrayList groups) {
        this.context = context;
        this.groups = groups;
    }

    public Object getChild(int groupPosition, int childPosition) {
        return ((SettingsGroup) groups.get(groupPosition))
                .getChildren().get(childPosition);
    }

    public long getChildId(int groupPosition, int childPosition) {
        // IDs are the child's index within its group, so equal IDs occur in different groups.
        return childPosition;
    }

    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        SettingItem child = (SettingItem) getChild(groupPosition,
                childPosition);

        // headModel must be non-null, since equals is called on it next.
        lastSettingValue = ScannerSettingsFragment.headModel;

        // Head model codes 30, 31, 32 and 34 select the SCAN_ANGLE labels for values 0 to 2; any
        // other code selects the labels for 5 and 6.
        if(lastSettingValue.equals("30") || lastSettingValue.equals("31") || lastSettingValue.equals("32") || lastSettingValue.equals("34")) {
            isScanAngleWide = true;
        } else {
            isScanAngleWide = false;
        }

        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.settings_item, null);
        }

        android.util.Log.d("SN_SE955ExpandListAdapt", child.getName()+ " " +child.getValue());

        TextView item = (TextView) convertView.findViewById(R.id.settingsItem);
        TextView value = (TextView) convertView.findViewById(R.id.settingsValue);

        // Only the listed names show the value text, and names with a trailing " *" must match
        // exactly; other rows hide it with GONE, though its text is still set. LASER_ON_TIME,
        // SYMBOLOGY_PREAMBLE and SYMBOLOGY_POSTAMBLE always show the raw value, since no branch
        // below maps them.
        value.setVisibility(child.getName().equals("SYMBOLOGY_IDENTIFIER")
                || child.getName().equals("LASER_ON_TIME") || child.getName().equals("SCAN_ANGLE")
                || child.getName().equals("ADAPTIVE_SCANNING *")  || child.getName().equals("INTERFERENCE_SUPPRESSION_MODE *")
                || child.getName().equals("INTERFERENCE_SUPPRESSION_SCAN_ANGLE *") || child.getName().equals("1D_QUIET_ZONE_LEVEL *")
                || child.getName().equals("SYMBOLOGY_PREAMBLE") || child.getName().equals("SYMBOLOGY_POSTAMBLE")
        ? View.VISIBLE : View.GONE);

        item.setText(child.getName());
        // Every row first shows its raw value string. The named settings below replace it with a
        // label, and a code not listed keeps the raw value.
        value.setText(child.getValue());
        // Example: value 1 shows "AIM Code ID Character", while an unlisted value such as 7 keeps
        // "7".
        if (child.getName().equals("SYMBOLOGY_IDENTIFIER")) {
            if(child.getValue().equals("0")) {
                value.setText("Disable");
            }
            if(child.getValue().equals("1")) {
                value.setText("AIM Code ID Character");
            }
            if(child.getValue().equals("2")) {
                value.setText("Symbol Code ID Character");
            }
        }
        else if (child.getName().equals("SCAN_ANGLE")) {
            // With a wide head model, 0, 1 and 2 get labels and 5 or 6 stay raw; otherwise only 5
            // and 6 get labels.
            if(isScanAngleWide) {
                if(child.getValue().equals("0")) {
                    value.setText("Narrow Angle (10°)");
                }
                if(child.getValue().equals("1")) {
                    value.setText("Medium Angle (35°)");
                }
                if(child.getValue().equals("2")) {
                    value.setText("Wide Angle (47°)");
                }
            } else {
                if(child.getValue().equals("5")) {
                    value.setText("Narrow Angle (35°)");
                }
                if(child.getValue().equals("6")) {
                    value.setText("Wide Angle (47°)");
                }
            }
        }
        else if (child.getName().equals("INTERFERENCE_SUPPRESSION_MODE *")) {
            if(child.getValue().equals("0")) {
                value.setText("Disable");
            }
            if(child.getValue().equals("1")) {
                value.setText("Always On");
            }
            if(child.getValue().equals("2")) {
                value.setText("Auto Detection");
            }
        }
        else if (child.getName().equals("INTERFERENCE_SUPPRESSION_SCAN_ANGLE *")) {
            // Value 0 has no label here and stays raw.
            if(child.getValue().equals("1")) {
                value.setText("Medium");
            }
            if(child.getValue().equals("2")) {
                value.setText("Wide");
            }
        }
        else if (child.getName().equals("1D_QUIET_ZONE_LEVEL *")) {
            if(child.getValue().equals("0")) {
                value.setText("Level 0");
            }
            if(child.getValue().equals("1")) {
                value.setText("Level 1");
            }
            if(child.getValue().equals("2")) {
                value.setText("Level 2");
            }
            if(child.getValue().equals("3")) {
                value.setText("Level 3");
            }
        }
        else if (child.getName().equals("ADAPTIVE_SCANNING *")) {
            // Here 0 maps to Enabled and 1 to Disabled.
            if(child.getValue().equals("0")) {
                value.setText("Enabled");
            }
            if(child.getValue().equals("1")) {
                value.setText("Disabled");
            }
        }

        return convertView;
    }

    public int getChildrenCount(int groupPosition) {
        return ((SettingsGroup) groups.get(groupPosition))
                .getChildren().size();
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
        SettingsGroup group = (SettingsGroup) getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater inf = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inf.inflate(R.layout.settings_group, null);
        }
        // Group rows set only the group name, in the view with id laptop.
        TextView item = (TextView) convertView.findViewById(R.id.laptop);
        item.setText(group.getName());
        return convertView;
    }

    public boolean hasStableIds() {
        return true;
    }

    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
