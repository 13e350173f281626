/*
 * Shows scanner settings as an expandable list with three groups: symbologies, symbology options
 * and trigger settings. Each entry is edited in its own activity. On a child click, a fill method
 * copies the host's current values (read through Receive_Data.getValue) into a {key, value}
 * String[][] array, which is sent as a serializable extra along with a request code.
 * onActivityResult uses the request code to find the array, calls save_data to write each changed
 * value to the host through Send_data, and then replaces the field with the returned array.
 * prepareListData builds the list from these arrays, so options and triggers must be filled before
 * the list is built, and onAttach must bind both host interfaces first.
 */
package com.solnoria.configurator.SN_SE955;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.solnoria.configurator.R;
import com.solnoria.configurator.SN_SE955.Activities.SN_SE955_Chinese_2_of_5_Activity;
import com.solnoria.configurator.SN_SE955.Activities.SN_SE955_Codabar_Activity;
import com.solnoria.configurator.SN_SE955.Activities.SN_SE955_Code11_Activity;
import com.solnoria.configurator.SN_SE955.Activities.SN_SE955_Code128_Activity;
import com.solnoria.configurator.SN_SE955.Activities.SN_SE955_Code39_Activity;
import com.solnoria.configurator.SN_SE955.Activities.SN_SE955_Code93_Activity;
import com.solnoria.configurator.SN_SE955.Activities.SN_SE955_DialogIntentActivity;
import com.solnoria.configurator.SN_SE955.Activities.SN_SE955_Discrete_2_of_5_Activity;
import com.solnoria.configurator.SN_SE955.Activities.SN_SE955_GS1_DataBar_Activity;
import com.solnoria.configurator.SN_SE955.Activities.SN_SE955_Interleaved2of5_Activity;
import com.solnoria.configurator.SN_SE955.Activities.SN_SE955_Korean_2_of_5_Activity;
import com.solnoria.configurator.SN_SE955.Activities.SN_SE955_MSI_Activity;
import com.solnoria.configurator.SN_SE955.Activities.SN_SE955_Matrix_2_of_5_Activity;
import com.solnoria.configurator.SN_SE955.Activities.SN_SE955_UpcEan_Activity;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Between a launch and its result, the only state this class keeps is the per-entry String[][]
 * arrays. In every row, column 0 holds the key and column 1 the value. The same key is the name
 * passed to getValue, the name save_data matches rows on, and the name given to the host when a
 * change is written.
 */
public class SN_SE955Fragment extends Fragment {

    private static final String TAG = "SN_SE955Fragment";
    /**
     * These hold the group and child names of the most recent click. Because they are fields, they
     * keep those names after the listener returns, until the next click overwrites them.
     */
    String header, child;
    ExpandableListView expListView;
    /**
     * This field is static, so every instance of this fragment shares the value read under
     * "GENERAL_HEADMODUL". It is overwritten each time onViewCreated or a visible
     * setUserVisibleHint runs.
     */
    public static String HeadModuleName = "";
    SN_SE955ExpandListAdapter ExpListAdapter;
    /**
     * onChildClick indexes this by groupPosition and childPosition. It must therefore always be
     * the same list the current adapter was built from, which is why every rebuild replaces it and
     * the adapter together.
     */
    private ArrayList<SN_SE955Group> ExpListItems;
    /**
     * These group names are set as group names in prepareListData and compared with equals in
     * onChildClick. Changing one text changes which branch a click on that group takes.
     */
    private static final String Symbologies = "Symbologies";
    private static final String Symbology_Options = "Symbology options";
    private static final String TriggerSettings = "Trigger settings";
    /**
     * The request codes 140 to 161 give 22 distinct values, one per editor. This is what lets
     * onActivityResult tell the editors apart. A new editor needs its own code, and reusing a code
     * would run two result blocks for one result.
     */
    private static final int upc_ean_requestCode = 140;
    private static final int code128_requestCode = 141;
    private static final int code39_requestCode = 142;
    private static final int code93_requestCode = 143;
    private static final int code11_requestCode = 144;
    private static final int interleaved2of5_requestCode = 145;
    private static final int discrete2of5_requestCode = 146;
    private static final int chinese2of5_requestCode = 147;
    private static final int codabar_requestCode = 148;
    private static final int msi_requestCode = 149;
    private static final int gs1_databar_requestCode = 150;
    private static final int symbology_identifier_requestCode = 151;
    private static final int laser_on_time_requestCode = 152;
    private static final int scan_angle_requestCode = 153;
    private static final int symbology_preamble_requestCode = 154;
    private static final int symbology_postamble_requestCode = 155;
    private static final int matrix2of5_requestCode = 156;
    private static final int korean2of5_requestCode = 157;
    private static final int Adaptive_Scanning_requestCode = 158;
    private static final int Inteference_Supression_Mode_requestCode = 159;
    private static final int Interference_Suppression_Scan_Angle_requestCode = 160;
    private static final int Quiet_Zone_Level_requestCode = 161;

    /**
     * Each row count equals the number of rows its fill method writes. For example, fill_upc_array
     * sets indices 0 to 22, so upc_ean_daten needs 23 rows. A fill method writing past an array's
     * length would throw ArrayIndexOutOfBoundsException.
     */
    private String[][] upc_ean_daten = new String[23][2];
    private String[][] code128_daten = new String[10][2];
    private String[][] code39_daten = new String[10][2];
    private String[][] code93_daten = new String[3][2];
    private String[][] code11_daten = new String[5][2];
    private String[][] interleaved2of5_daten = new String[7][2];
    private String[][] discrete2of5_daten = new String[3][2];
    private String[][] chinese2of5_daten = new String[1][2];
    private String[][] matrix2of5_daten = new String[5][2];
    private String[][] korean2of5_daten = new String[1][2];
    private String[][] codabar_daten = new String[6][2];
    private String[][] msi_daten = new String[6][2];
    private String[][] gs1_databar_daten = new String[5][2];
    /**
     * All three symbology option editors share this one array. Every option launch sends all three
     * rows, and a result from any of the three replaces the whole array.
     */
    private String[][] symbology_options_daten = new String[3][2];
    /**
     * All six trigger editors share this array in the same way. fill_trigger_settings_array writes
     * its rows at indices 0 to 5.
     */
    private String[][] trigger_settings_daten = new String[6][2];

    public static final String Symbology_Identifier_title = "Symbology identifier";
    /**
     * The upper-case constants are the child names. prepareListData lists them and onChildClick
     * compares against them, so both sides always use the same string. The row keys read from the
     * host carry an "SN_" prefix and are separate strings.
     */
    public static final String Symbology_Identifier = "SYMBOLOGY_IDENTIFIER";

    public static final String Symbology_preamble_title = "Symbology preamble";
    public static final String Symbology_preamble = "SYMBOLOGY_PREAMBLE";

    public static final String Symbology_postamble_title = "Symbology postamble";
    public static final String Symbology_postamble = "SYMBOLOGY_POSTAMBLE";

    public static final String Laser_On_Time_title = "Laser on time";
    public static final String Laser_On_Time = "LASER_ON_TIME";

    public static final String Scan_Angle_title = "Scan angle";
    public static final String Scan_Angle = "SCAN_ANGLE";

    public static final String Adaptive_Scanning_title = "Adaptive scanning";
    /**
     * The " *" suffix is part of the child name. onChildClick compares against this exact
     * constant, so the suffix goes wherever the constant is used; it is absent from the
     * "SN_ADAPTIVE_SCANNING" row key.
     */
    public static final String Adaptive_Scanning = "ADAPTIVE_SCANNING *";

    public static final String Inteference_Supression_Mode_title = "Interference Suppression Mode";
    public static final String Inteference_Supression_Mode = "INTERFERENCE_SUPPRESSION_MODE *";

    public static final String Interference_Suppression_Scan_Angle_title = "Interference Suppression Scan Angle";
    public static final String Interference_Suppression_Scan_Angle = "INTERFERENCE_SUPPRESSION_SCAN_ANGLE *";

    public static final String Quiet_Zone_Level_title = "1D Quiet Zone Level";
    /**
     * Like the other starred trigger names, this name begins with a digit and ends in " *". The
     * matching row key is "SN_1D_QUIET_ZONE_LEVEL", without the suffix.
     */
    public static final String Quiet_Zone_Level = "1D_QUIET_ZONE_LEVEL *";

    /**
     * Creates the fragment with an empty arguments Bundle. Nothing in this class reads the
     * arguments back.
     */
    public static SN_SE955Fragment newInstance() {
        SN_SE955Fragment fragment = new SN_SE955Fragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate()");
    }

    /**
     * Runs after onCreateView has inflated the layout, so findViewById below can find the list. In
     * the fragment lifecycle onAttach comes earlier, so get_data is already bound when the fill
     * methods call it.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Log.d(TAG, "onViewCreated()");
        // The option rows are filled before prepareListData, so the symbology options group shows
        // values from getValue rather than the nulls of the freshly allocated array.
        fill_symbology_options_array();

        //read selected head module
        HeadModuleName = get_data.getValue("GENERAL_HEADMODUL");
        // Only the four exact strings "30", "31", "32" and "34" set the flag to true. Any other
        // value sets it to false.
        if (HeadModuleName.equals("30") || HeadModuleName.equals("31") || HeadModuleName.equals("32") || HeadModuleName.equals("34")) {
            se965_head_selected = true;
        } else {
            se965_head_selected = false;
        }
        // The trigger rows are filled here so the trigger group built next shows the host's
        // current trigger values.
        fill_trigger_settings_array();

        expListView = view.findViewById(R.id.expandableListView2);
        // The list is built only after both fills above. Building it earlier would leave every
        // option and trigger child with a null value.
        ExpListItems = prepareListData();
        ExpListAdapter = new SN_SE955ExpandListAdapter(getActivity(), ExpListItems);
        expListView.setAdapter(ExpListAdapter);
        // Before launching, each click refills its array from getValue. The editor therefore
        // starts from the host's current values, not from what an earlier result left in the
        // field.
        expListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {


            // Both names come from ExpListItems at the clicked positions, and the header selects
            // one of three blocks. Inside that block the child name selects the fill method, the
            // editor activity, the extras key and the request code. A child name that matches no
            // check launches nothing.
            @Override
            public boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {
                Intent intent;
                // The names are read from the same list the adapter was given, so groupPosition
                // and childPosition point to the group and child that were actually clicked.
                header = ExpListItems.get(groupPosition).getName();
                child = ExpListItems.get(groupPosition).getItems().get(childPosition).getName();
                Log.d(TAG, "onChildClick(): " + header + " : " + child);
                // The header checks are separate ifs, but a header equals at most one group name,
                // so at most one block acts. The child checks inside each block work the same way.
                if (header.equals(Symbologies)) {
                    // For example, a click on the first child of group 0 gives header
                    // "Symbologies" and child "SN_UPC_EAN". upc_ean_daten is filled with 23 rows,
                    // sent under "SN_UPC_EAN", and launched with request code 140.
                    if (child.equals("SN_UPC_EAN")) {
                        fill_upc_array();
                        intent = new Intent(getActivity(), SN_SE955_UpcEan_Activity.class);
                        Bundle bundle = new Bundle();
                        // The extras key here must match the key onActivityResult reads for the
                        // same request code. If they differ, the result is read back as null and
                        // nothing is saved.
                        bundle.putSerializable("SN_UPC_EAN", upc_ean_daten);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, upc_ean_requestCode);
                    }
                    // Same launch pattern: fill the ten Code 128 rows, send them under
                    // "SN_CODE128", and launch with code 141.
                    if (child.equals("SN_CODE128")) {
                        fill_code128_array();
                        intent = new Intent(getActivity(), SN_SE955_Code128_Activity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("SN_CODE128", code128_daten);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, code128_requestCode);
                    }
                    if (child.equals("SN_CODE39")) {
                        fill_code39_array();
                        intent = new Intent(getActivity(), SN_SE955_Code39_Activity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("SN_CODE39", code39_daten);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, code39_requestCode);
                    }
                    if (child.equals("SN_CODE93")) {
                        fill_code93_array();
                        intent = new Intent(getActivity(), SN_SE955_Code93_Activity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("SN_CODE93", code93_daten);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, code93_requestCode);
                    }
                    if (child.equals("SN_CODE11")) {
                        fill_code11_array();
                        intent = new Intent(getActivity(), SN_SE955_Code11_Activity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("SN_CODE11", code11_daten);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, code11_requestCode);
                    }
                    if (child.equals("SN_INTERLEAVED2OF5")) {
                        fill_interleaved2of5_array();
                        intent = new Intent(getActivity(), SN_SE955_Interleaved2of5_Activity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("SN_INTERLEAVED2OF5", interleaved2of5_daten);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, interleaved2of5_requestCode);
                    }
                    if (child.equals("SN_DISCRETE2OF5")) {
                        fill_discrete2of5_array();
                        intent = new Intent(getActivity(), SN_SE955_Discrete_2_of_5_Activity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("SN_DISCRETE2OF5", discrete2of5_daten);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, discrete2of5_requestCode);
                    }
                    if (child.equals("SN_CHINESE2OF5")) {
                        fill_chinese2of5_array();
                        intent = new Intent(getActivity(), SN_SE955_Chinese_2_of_5_Activity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("SN_CHINESE2OF5", chinese2of5_daten);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, chinese2of5_requestCode);
                    }
                    // The child name carries " *" but the extras key "SN_MATRIX_2_OF_5" does not,
                    // and onActivityResult reads the key without the suffix.
                    if (child.equals("SN_MATRIX_2_OF_5 *")) {
                        fill_matrix2of5_array();
                        intent = new Intent(getActivity(), SN_SE955_Matrix_2_of_5_Activity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("SN_MATRIX_2_OF_5", matrix2of5_daten);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, matrix2of5_requestCode);
                    }
                    // As with the matrix entry, the child name includes " *" while the extras key
                    // "SN_KOREAN_3_OF_5" does not. The result is read back under that same key.
                    if (child.equals("SN_KOREAN_3_OF_5 *")) {
                        fill_korean2of5_array();
                        intent = new Intent(getActivity(), SN_SE955_Korean_2_of_5_Activity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("SN_KOREAN_3_OF_5", korean2of5_daten);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, korean2of5_requestCode);
                    }
                    if (child.equals("SN_CODABAR")) {
                        fill_codabar_array();
                        intent = new Intent(getActivity(), SN_SE955_Codabar_Activity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("SN_CODABAR", codabar_daten);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, codabar_requestCode);
                    }
                    if (child.equals("SN_MSI")) {
                        fill_msi_array();
                        intent = new Intent(getActivity(), SN_SE955_MSI_Activity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("SN_MSI", msi_daten);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, msi_requestCode);
                    }
                    if (child.equals("SN_GS1_DATABAR")) {
                        fill_gs1_databar_array();
                        intent = new Intent(getActivity(), SN_SE955_GS1_DataBar_Activity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("SN_GS1_DATABAR", gs1_databar_daten);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, gs1_databar_requestCode);
                    }
                }
                // The option and trigger blocks below open one shared activity class. They differ
                // only in the extras key and the request code, and onActivityResult uses both to
                // read each result back.
                if (header.equals(Symbology_Options)) {

                    // All three option entries send the same three-row array. Only the key it is
                    // stored under and the request code change between them.
                    if (child.equals(Symbology_Identifier)) {
                        // The array is refilled on every click because an earlier option result
                        // may have replaced symbology_options_daten with the returned array.
                        fill_symbology_options_array();
                        intent = new Intent(getActivity(), SN_SE955_DialogIntentActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("SN_SYMBOLOGY_IDENTIFIER", symbology_options_daten);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, symbology_identifier_requestCode);
                    }

                    if (child.equals(Symbology_preamble)) {
                        fill_symbology_options_array();
                        intent = new Intent(getActivity(), SN_SE955_DialogIntentActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("SN_SYMBOLOGY_PREAMBLE", symbology_options_daten);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, symbology_preamble_requestCode);
                    }

                    if (child.equals(Symbology_postamble)) {
                        fill_symbology_options_array();
                        intent = new Intent(getActivity(), SN_SE955_DialogIntentActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("SN_SYMBOLOGY_POSTAMBLE", symbology_options_daten);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, symbology_postamble_requestCode);
                    }

                }
                // Every trigger entry follows the same steps. It refills the six-row array, sends
                // it under its own key, and uses its own request code, so the result is read back
                // under that key.
                if (header.equals(TriggerSettings)) {

                    if (child.equals(Laser_On_Time)) {
                        // The array is refilled here, rather than reusing the field, so a value
                        // changed since the last rebuild reaches the editor.
                        fill_trigger_settings_array();
                        intent = new Intent(getActivity(), SN_SE955_DialogIntentActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("SN_LASER_ON_TIME", trigger_settings_daten);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, laser_on_time_requestCode);
                    }

                    if (child.equals(Scan_Angle)) {
                        fill_trigger_settings_array();
                        intent = new Intent(getActivity(), SN_SE955_DialogIntentActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("SN_SCAN_ANGLE", trigger_settings_daten);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, scan_angle_requestCode);
                    }

                    if (child.equals(Adaptive_Scanning)) {
                        fill_trigger_settings_array();
                        intent = new Intent(getActivity(), SN_SE955_DialogIntentActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("SN_ADAPTIVE_SCANNING", trigger_settings_daten);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, Adaptive_Scanning_requestCode);
                    }

                    // The extras key "SN_ADAPTIVE_INTERFERENCE_SUPPRESSION" differs from this
                    // child's name. onActivityResult reads that key for code 159, so the two
                    // places must stay in step.
                    if (child.equals(Inteference_Supression_Mode)) {
                        fill_trigger_settings_array();
                        intent = new Intent(getActivity(), SN_SE955_DialogIntentActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("SN_ADAPTIVE_INTERFERENCE_SUPPRESSION", trigger_settings_daten);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, Inteference_Supression_Mode_requestCode);
                    }

                    // The key "SN_ADAPTIVE_INTERFERENCE_SUPPRESSION_SCAN_ANGLE" is also the
                    // column-0 key of row 4. prepareListData uses that row key to fill slot 4 of
                    // the trigger values.
                    if (child.equals(Interference_Suppression_Scan_Angle)) {
                        fill_trigger_settings_array();
                        intent = new Intent(getActivity(), SN_SE955_DialogIntentActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("SN_ADAPTIVE_INTERFERENCE_SUPPRESSION_SCAN_ANGLE", trigger_settings_daten);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, Interference_Suppression_Scan_Angle_requestCode);
                    }

                    if (child.equals(Quiet_Zone_Level)) {
                        fill_trigger_settings_array();
                        intent = new Intent(getActivity(), SN_SE955_DialogIntentActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("SN_1D_QUIET_ZONE_LEVEL", trigger_settings_daten);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, Quiet_Zone_Level_requestCode);
                    }
                }
                // Returning false tells the ExpandableListView that this listener did not consume
                // the click.
                return false;
            }
        });

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "onActivityCreated()");
    }

    /**
     * Runs when the host pages this fragment in or out. The refresh happens only when the fragment
     * is both visible and resumed. Otherwise the hint is just logged.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.d(TAG, "setUserVisibleHint: visible: " + isVisibleToUser);
        // isResumed() guards the refresh because it uses expListView and get_data, which are set
        // up earlier in the lifecycle.
        if (isVisibleToUser && isResumed()) {
            Log.d(TAG, "setUserVisibleHint all true");
            // The trigger array is refilled from stored values first, so the rebuilt list shows
            // current trigger values.
            fill_trigger_settings_array();
            // A new list and a new adapter replace the old ones together, so values changed while
            // the fragment was hidden appear. onChildClick keeps reading the list the adapter
            // shows.
            ExpListItems = prepareListData();
            ExpListAdapter = new SN_SE955ExpandListAdapter(getActivity(), ExpListItems);
            expListView.setAdapter(ExpListAdapter);

            //read selected head module
            HeadModuleName = get_data.getValue("GENERAL_HEADMODUL");
            // The head module is reread on every visible transition, so a head-module value
            // changed while this fragment was hidden is picked up.
            if (HeadModuleName.equals("30") || HeadModuleName.equals("31") || HeadModuleName.equals("32") || HeadModuleName.equals("34")) {
                se965_head_selected = true;
            } else {
                se965_head_selected = false;
            }
            // The trigger rows are filled again after the head-module check. The list above was
            // already built from the first fill.
            fill_trigger_settings_array();

        } else if (!isVisibleToUser && isResumed()) {
            // Becoming hidden only logs. Nothing needs saving here, because onActivityResult
            // writes each change as soon as it arrives.
            Log.d(TAG, "not visible");
        }
    }

    /**
     * This is the host-side write interface. save_data picks one of its two methods for each
     * changed row, depending on get_online_state.
     */
    public interface Send_data {
        /**
         * Stores one setting by key while offline. The key is a row's column 0, for example
         * "SN_CODE93_LENGTH1".
         */
        public void saveValue(String name, String value);

        /**
         * Receives a two-element array {key, value} for one changed setting while online.
         */
        public void online_mode_send_data(String[] data);
    }

    /**
     * Bound in onAttach. Only save_data calls it.
     */
    Send_data daten_senden;

    /**
     * This is the host-side read interface. getValue supplies every value the fill methods and the
     * head-module check read.
     */
    public interface Receive_Data {
        /**
         * save_data consults this once per changed row to choose between online_mode_send_data and
         * saveValue.
         */
        boolean get_online_state();

        /**
         * Looked up by the same key that is written into column 0, so a value read here can be
         * written back under the same name.
         */
        String getValue(String name);
    }

    Receive_Data get_data;

    /**
     * Uses the Activity overload of onAttach. The host activity must implement both Send_data and
     * Receive_Data; if it does not, the rethrown ClassCastException names the missing interface
     * and the attachment fails.
     */
    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        try {
            daten_senden = (Send_data) activity;
        } catch (final ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement Send_data");
        }
        // The two casts are checked separately so the exception message says which interface the
        // host lacks.
        try {
            get_data = (Receive_Data) activity;
        } catch (final ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement Receive_Data");
        }
    }

    /**
     * Each result goes to the block whose request code matches, which reads the array under the
     * key used at launch. Symbology blocks save and replace only on RESULT_OK with a non-null
     * array. Option and trigger blocks also rebuild the list and re-expand their group on
     * RESULT_OK, and show a toast on RESULT_CANCELED.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        Log.d(TAG, "resultCode: " + resultCode + " requestCode: " + requestCode);
        String[][] objet_nach_string_daten;
        // arrays of arrays come back from the intent as Object[]
        Object[] string_nach_objekt_daten;

/*
        Intent data from SN_SE955_UpcEan_Activity
*/
        if (requestCode == upc_ean_requestCode) {
            // A cancelled or any other result leaves upc_ean_daten and the host values untouched,
            // and symbology blocks show no message.
            if (resultCode == Activity.RESULT_OK) {
                string_nach_objekt_daten = (Object[]) data.getExtras().getSerializable("SN_UPC_EAN");
                if (string_nach_objekt_daten != null) {
                    // The copy goes element by element into a new String[][] because the outer
                    // array is read back as Object[]. Each element is cast to String[], and an
                    // element of any other type throws ClassCastException.
                    objet_nach_string_daten = new String[string_nach_objekt_daten.length][];
                    for (int i = 0; i < string_nach_objekt_daten.length; i++) {
                        objet_nach_string_daten[i] = (String[]) string_nach_objekt_daten[i];
                    }
                    // The log line reads columns 0 and 1 of every row, so each returned row needs
                    // at least two entries.
                    for (String[] strings : objet_nach_string_daten) {
                        Log.d(TAG, "daten: " + strings[0] + " " + strings[1]);
                    }
                    // save_data must run before the field is replaced, because it compares the
                    // returned rows with the rows filled at launch. Swapping these two lines would
                    // compare the returned array with itself, and nothing would be written.
                    save_data(upc_ean_daten, objet_nach_string_daten);
                    // The field now holds the returned array. The next UPC/EAN click still refills
                    // it through fill_upc_array before launching.
                    upc_ean_daten = objet_nach_string_daten;
                } else {
                    Log.d(TAG, "daten: null");
                }
            }
        }

/*
        Intent data from SN_SE955_Code128_Activity
*/
        if (requestCode == code128_requestCode) {
            // Same sequence as the UPC/EAN block, using code128_daten and the "SN_CODE128" key.
            if (resultCode == Activity.RESULT_OK) {
                string_nach_objekt_daten = (Object[]) data.getExtras().getSerializable("SN_CODE128");
                if (string_nach_objekt_daten != null) {
                    objet_nach_string_daten = new String[string_nach_objekt_daten.length][];
                    for (int i = 0; i < string_nach_objekt_daten.length; i++) {
                        objet_nach_string_daten[i] = (String[]) string_nach_objekt_daten[i];
                    }
                    for (String[] strings : objet_nach_string_daten) {
                        Log.d(TAG, "daten: " + strings[0] + " " + strings[1]);
                    }
                    save_data(code128_daten, objet_nach_string_daten);
                    code128_daten = objet_nach_string_daten;
                } else {
                    Log.d(TAG, "daten: null");
                }
            }
        }

/*
        Intent data from SN_SE955_Code39_Activity
*/
        if (requestCode == code39_requestCode) {
            // Same sequence for Code 39: compare with the ten launch rows, write the differences,
            // then replace code39_daten.
            if (resultCode == Activity.RESULT_OK) {
                string_nach_objekt_daten = (Object[]) data.getExtras().getSerializable("SN_CODE39");
                if (string_nach_objekt_daten != null) {
                    objet_nach_string_daten = new String[string_nach_objekt_daten.length][];
                    for (int i = 0; i < string_nach_objekt_daten.length; i++) {
                        objet_nach_string_daten[i] = (String[]) string_nach_objekt_daten[i];
                    }
                    for (String[] strings : objet_nach_string_daten) {
                        Log.d(TAG, "daten: " + strings[0] + " " + strings[1]);
                    }
                    save_data(code39_daten, objet_nach_string_daten);
                    code39_daten = objet_nach_string_daten;
                } else {
                    Log.d(TAG, "daten: null");
                }
            }
        }

/*
        Intent data from SN_SE955_Code93_Activity
*/
        if (requestCode == code93_requestCode) {
            // Same sequence for Code 93, whose array has three rows: enable and two lengths.
            if (resultCode == Activity.RESULT_OK) {
                string_nach_objekt_daten = (Object[]) data.getExtras().getSerializable("SN_CODE93");
                if (string_nach_objekt_daten != null) {
                    objet_nach_string_daten = new String[string_nach_objekt_daten.length][];
                    for (int i = 0; i < string_nach_objekt_daten.length; i++) {
                        objet_nach_string_daten[i] = (String[]) string_nach_objekt_daten[i];
                    }
                    for (String[] strings : objet_nach_string_daten) {
                        Log.d(TAG, "daten: " + strings[0] + " " + strings[1]);
                    }
                    save_data(code93_daten, objet_nach_string_daten);
                    code93_daten = objet_nach_string_daten;
                } else {
                    Log.d(TAG, "daten: null");
                }
            }
        }

/*
        Intent data from SN_SE955_Code11_Activity
*/
        if (requestCode == code11_requestCode) {
            // Same sequence for Code 11, whose five rows include the check-digit options.
            if (resultCode == Activity.RESULT_OK) {
                string_nach_objekt_daten = (Object[]) data.getExtras().getSerializable("SN_CODE11");
                if (string_nach_objekt_daten != null) {
                    objet_nach_string_daten = new String[string_nach_objekt_daten.length][];
                    for (int i = 0; i < string_nach_objekt_daten.length; i++) {
                        objet_nach_string_daten[i] = (String[]) string_nach_objekt_daten[i];
                    }
                    for (String[] strings : objet_nach_string_daten) {
                        Log.d(TAG, "daten: " + strings[0] + " " + strings[1]);
                    }
                    save_data(code11_daten, objet_nach_string_daten);
                    code11_daten = objet_nach_string_daten;
                } else {
                    Log.d(TAG, "daten: null");
                }
            }
        }

/*
        Intent data from SN_SE955_Interleaved2of5_Activity
*/
        if (requestCode == interleaved2of5_requestCode) {
            // Same sequence for Interleaved 2 of 5, keyed "SN_INTERLEAVED2OF5".
            if (resultCode == Activity.RESULT_OK) {
                string_nach_objekt_daten = (Object[]) data.getExtras().getSerializable("SN_INTERLEAVED2OF5");
                if (string_nach_objekt_daten != null) {
                    objet_nach_string_daten = new String[string_nach_objekt_daten.length][];
                    for (int i = 0; i < string_nach_objekt_daten.length; i++) {
                        objet_nach_string_daten[i] = (String[]) string_nach_objekt_daten[i];
                    }
                    for (String[] strings : objet_nach_string_daten) {
                        Log.d(TAG, "daten: " + strings[0] + " " + strings[1]);
                    }
                    save_data(interleaved2of5_daten, objet_nach_string_daten);
                    interleaved2of5_daten = objet_nach_string_daten;
                } else {
                    Log.d(TAG, "daten: null");
                }
            }
        }

/*
        Intent data from SN_SE955_Discrete_2_of_5_Activity
*/
        if (requestCode == discrete2of5_requestCode) {
            // Same sequence for Discrete 2 of 5, with three rows.
            if (resultCode == Activity.RESULT_OK) {
                string_nach_objekt_daten = (Object[]) data.getExtras().getSerializable("SN_DISCRETE2OF5");
                if (string_nach_objekt_daten != null) {
                    objet_nach_string_daten = new String[string_nach_objekt_daten.length][];
                    for (int i = 0; i < string_nach_objekt_daten.length; i++) {
                        objet_nach_string_daten[i] = (String[]) string_nach_objekt_daten[i];
                    }
                    for (String[] strings : objet_nach_string_daten) {
                        Log.d(TAG, "daten: " + strings[0] + " " + strings[1]);
                    }
                    save_data(discrete2of5_daten, objet_nach_string_daten);
                    discrete2of5_daten = objet_nach_string_daten;
                } else {
                    Log.d(TAG, "daten: null");
                }
            }
        }

/*
        Intent data from SN_SE955_Chinese_2_of_5_Activity
*/
        if (requestCode == chinese2of5_requestCode) {
            // Same sequence for the single-row Chinese 2 of 5 array.
            if (resultCode == Activity.RESULT_OK) {
                string_nach_objekt_daten = (Object[]) data.getExtras().getSerializable("SN_CHINESE2OF5");
                if (string_nach_objekt_daten != null) {
                    objet_nach_string_daten = new String[string_nach_objekt_daten.length][];
                    for (int i = 0; i < string_nach_objekt_daten.length; i++) {
                        objet_nach_string_daten[i] = (String[]) string_nach_objekt_daten[i];
                    }
                    for (String[] strings : objet_nach_string_daten) {
                        Log.d(TAG, "daten: " + strings[0] + " " + strings[1]);
                    }
                    save_data(chinese2of5_daten, objet_nach_string_daten);
                    chinese2of5_daten = objet_nach_string_daten;
                } else {
                    Log.d(TAG, "daten: null");
                }
            }
        }

/*
        Intent data from SN_SE955_Matrix_2_of_5_Activity
*/
        if (requestCode == matrix2of5_requestCode) {
            // Read under "SN_MATRIX_2_OF_5", the launch extras key, not under the starred child
            // name.
            if (resultCode == Activity.RESULT_OK) {
                string_nach_objekt_daten = (Object[]) data.getExtras().getSerializable("SN_MATRIX_2_OF_5");
                if (string_nach_objekt_daten != null) {
                    objet_nach_string_daten = new String[string_nach_objekt_daten.length][];
                    for (int i = 0; i < string_nach_objekt_daten.length; i++) {
                        objet_nach_string_daten[i] = (String[]) string_nach_objekt_daten[i];
                    }
                    for (String[] strings : objet_nach_string_daten) {
                        Log.d(TAG, "daten: " + strings[0] + " " + strings[1]);
                    }
                    save_data(matrix2of5_daten, objet_nach_string_daten);
                    matrix2of5_daten = objet_nach_string_daten;
                } else {
                    Log.d(TAG, "daten: null");
                }
            }
        }

/*
        Intent data from SN_SE955_Korean_2_of_5_Activity
*/
        if (requestCode == korean2of5_requestCode) {
            // Read under "SN_KOREAN_3_OF_5", the same key used at launch.
            if (resultCode == Activity.RESULT_OK) {
                string_nach_objekt_daten = (Object[]) data.getExtras().getSerializable("SN_KOREAN_3_OF_5");
                if (string_nach_objekt_daten != null) {
                    objet_nach_string_daten = new String[string_nach_objekt_daten.length][];
                    for (int i = 0; i < string_nach_objekt_daten.length; i++) {
                        objet_nach_string_daten[i] = (String[]) string_nach_objekt_daten[i];
                    }
                    for (String[] strings : objet_nach_string_daten) {
                        Log.d(TAG, "daten: " + strings[0] + " " + strings[1]);
                    }
                    save_data(korean2of5_daten, objet_nach_string_daten);
                    korean2of5_daten = objet_nach_string_daten;
                } else {
                    Log.d(TAG, "daten: null");
                }
            }
        }

/*
        Intent data from SN_SE955_Codabar_Activity
*/
        if (requestCode == codabar_requestCode) {
            // Same sequence for Codabar, with six rows.
            if (resultCode == Activity.RESULT_OK) {
                string_nach_objekt_daten = (Object[]) data.getExtras().getSerializable("SN_CODABAR");
                if (string_nach_objekt_daten != null) {
                    objet_nach_string_daten = new String[string_nach_objekt_daten.length][];
                    for (int i = 0; i < string_nach_objekt_daten.length; i++) {
                        objet_nach_string_daten[i] = (String[]) string_nach_objekt_daten[i];
                    }
                    for (String[] strings : objet_nach_string_daten) {
                        Log.d(TAG, "daten: " + strings[0] + " " + strings[1]);
                    }
                    save_data(codabar_daten, objet_nach_string_daten);
                    codabar_daten = objet_nach_string_daten;
                } else {
                    Log.d(TAG, "daten: null");
                }
            }
        }

/*
        Intent data from SN_SE955_MSI_Activity
*/
        if (requestCode == msi_requestCode) {
            // Same sequence for MSI, with six rows.
            if (resultCode == Activity.RESULT_OK) {
                string_nach_objekt_daten = (Object[]) data.getExtras().getSerializable("SN_MSI");
                if (string_nach_objekt_daten != null) {
                    objet_nach_string_daten = new String[string_nach_objekt_daten.length][];
                    for (int i = 0; i < string_nach_objekt_daten.length; i++) {
                        objet_nach_string_daten[i] = (String[]) string_nach_objekt_daten[i];
                    }
                    for (String[] strings : objet_nach_string_daten) {
                        Log.d(TAG, "daten: " + strings[0] + " " + strings[1]);
                    }
                    save_data(msi_daten, objet_nach_string_daten);
                    msi_daten = objet_nach_string_daten;
                } else {
                    Log.d(TAG, "daten: null");
                }
            }
        }

/*
        Intent data from SN_SE955_GS1_DataBar_Activity
*/
        if (requestCode == gs1_databar_requestCode) {
            // Same sequence for GS1 DataBar, with five rows.
            if (resultCode == Activity.RESULT_OK) {
                string_nach_objekt_daten = (Object[]) data.getExtras().getSerializable("SN_GS1_DATABAR");
                if (string_nach_objekt_daten != null) {
                    objet_nach_string_daten = new String[string_nach_objekt_daten.length][];
                    for (int i = 0; i < string_nach_objekt_daten.length; i++) {
                        objet_nach_string_daten[i] = (String[]) string_nach_objekt_daten[i];
                    }
                    for (String[] strings : objet_nach_string_daten) {
                        Log.d(TAG, "daten: " + strings[0] + " " + strings[1]);
                    }
                    save_data(gs1_databar_daten, objet_nach_string_daten);
                    gs1_databar_daten = objet_nach_string_daten;
                } else {
                    Log.d(TAG, "daten: null");
                }
            }
        }

/*
        Intent data from SN_SE955_DialogIntentActivity -->Symbology Options
*/
        if (requestCode == symbology_identifier_requestCode) {
            // Option results differ from symbology results in two ways: on RESULT_OK the list is
            // rebuilt even if the returned array is null, and a cancel shows "Settings not saved".
            if (resultCode == Activity.RESULT_OK) {
                string_nach_objekt_daten = (Object[]) data.getExtras().getSerializable("SN_SYMBOLOGY_IDENTIFIER");
                if (string_nach_objekt_daten != null) {
                    objet_nach_string_daten = new String[string_nach_objekt_daten.length][];
                    for (int i = 0; i < string_nach_objekt_daten.length; i++) {
                        objet_nach_string_daten[i] = (String[]) string_nach_objekt_daten[i];
                    }

                    // The comparison is against the array filled at launch. For example, if the
                    // launch row was {"SN_SYMBOLOGY_IDENTIFIER", "0"} and the dialog returns "1",
                    // only that row is written; while offline the call is
                    // saveValue("SN_SYMBOLOGY_IDENTIFIER", "1").
                    save_data(symbology_options_daten, objet_nach_string_daten);
                    symbology_options_daten = objet_nach_string_daten;
                }
                // The list is rebuilt so the option children show the returned values.
                // prepareListData reads symbology_options_daten, which was just replaced.
                ExpListItems = prepareListData();
                ExpListAdapter = new SN_SE955ExpandListAdapter(getActivity(), ExpListItems);
                expListView.setAdapter(ExpListAdapter);
                // Index 1 is the symbology options group, because prepareListData always adds the
                // groups in the order symbologies, options, triggers.
                expListView.expandGroup(1);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                Toast.makeText(getActivity(), "Settings not saved", Toast.LENGTH_SHORT).show();
            }
        }

        // Handled like the identifier result. The preamble request code differs, but the same
        // shared array is saved and replaced.
        if (requestCode == symbology_preamble_requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                string_nach_objekt_daten = (Object[]) data.getExtras().getSerializable("SN_SYMBOLOGY_PREAMBLE");
                if (string_nach_objekt_daten != null) {
                    objet_nach_string_daten = new String[string_nach_objekt_daten.length][];
                    for (int i = 0; i < string_nach_objekt_daten.length; i++) {
                        objet_nach_string_daten[i] = (String[]) string_nach_objekt_daten[i];
                    }

                    // All three rows are compared, so if the returned array also changed the
                    // identifier or postamble, those rows are written too.
                    save_data(symbology_options_daten, objet_nach_string_daten);
                    symbology_options_daten = objet_nach_string_daten;

                }
                ExpListItems = prepareListData();
                ExpListAdapter = new SN_SE955ExpandListAdapter(getActivity(), ExpListItems);
                expListView.setAdapter(ExpListAdapter);
                expListView.expandGroup(1);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                Toast.makeText(getActivity(), "Settings not saved", Toast.LENGTH_SHORT).show();
            }
        }

        // The postamble result is handled exactly like the other two option results, including
        // re-expanding group 1.
        if (requestCode == symbology_postamble_requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                string_nach_objekt_daten = (Object[]) data.getExtras().getSerializable("SN_SYMBOLOGY_POSTAMBLE");
                if (string_nach_objekt_daten != null) {
                    objet_nach_string_daten = new String[string_nach_objekt_daten.length][];
                    for (int i = 0; i < string_nach_objekt_daten.length; i++) {
                        objet_nach_string_daten[i] = (String[]) string_nach_objekt_daten[i];
                    }

                    save_data(symbology_options_daten, objet_nach_string_daten);
                    symbology_options_daten = objet_nach_string_daten;

                }
                ExpListItems = prepareListData();
                ExpListAdapter = new SN_SE955ExpandListAdapter(getActivity(), ExpListItems);
                expListView.setAdapter(ExpListAdapter);
                expListView.expandGroup(1);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                Toast.makeText(getActivity(), "Settings not saved", Toast.LENGTH_SHORT).show();
            }
        }

/*
        Intent data from SN_SE955_DialogIntentActivity -->Trigger Settings
*/

        if (requestCode == laser_on_time_requestCode) {
            // Trigger results follow the option pattern but work on trigger_settings_daten and
            // re-expand group 2.
            if (resultCode == Activity.RESULT_OK) {
                string_nach_objekt_daten = (Object[]) data.getExtras().getSerializable("SN_LASER_ON_TIME");
                if (string_nach_objekt_daten != null) {
                    objet_nach_string_daten = new String[string_nach_objekt_daten.length][];
                    for (int i = 0; i < string_nach_objekt_daten.length; i++) {
                        objet_nach_string_daten[i] = (String[]) string_nach_objekt_daten[i];
                    }

                    // Every one of the six trigger rows is compared. A changed row is written no
                    // matter which trigger editor returned it.
                    save_data(trigger_settings_daten, objet_nach_string_daten);
                    trigger_settings_daten = objet_nach_string_daten;
                }
                ExpListItems = prepareListData();
                ExpListAdapter = new SN_SE955ExpandListAdapter(getActivity(), ExpListItems);
                expListView.setAdapter(ExpListAdapter);
                // Group 2 is the trigger settings group, the third group prepareListData adds.
                expListView.expandGroup(2);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                Toast.makeText(getActivity(), "Settings not saved", Toast.LENGTH_SHORT).show();
            }
        }

        // Scan angle result, read under "SN_SCAN_ANGLE" and handled like the laser-on-time result.
        if (requestCode == scan_angle_requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                string_nach_objekt_daten = (Object[]) data.getExtras().getSerializable("SN_SCAN_ANGLE");
                if (string_nach_objekt_daten != null) {
                    objet_nach_string_daten = new String[string_nach_objekt_daten.length][];
                    for (int i = 0; i < string_nach_objekt_daten.length; i++) {
                        objet_nach_string_daten[i] = (String[]) string_nach_objekt_daten[i];
                    }

                    save_data(trigger_settings_daten, objet_nach_string_daten);
                    trigger_settings_daten = objet_nach_string_daten;

                }
                ExpListItems = prepareListData();
                ExpListAdapter = new SN_SE955ExpandListAdapter(getActivity(), ExpListItems);
                expListView.setAdapter(ExpListAdapter);
                expListView.expandGroup(2);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                Toast.makeText(getActivity(), "Settings not saved", Toast.LENGTH_SHORT).show();
            }
        }

        // Adaptive scanning result. The extras key has no " *", although the child name that
        // launched it does.
        if (requestCode == Adaptive_Scanning_requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                string_nach_objekt_daten = (Object[]) data.getExtras().getSerializable("SN_ADAPTIVE_SCANNING");
                if (string_nach_objekt_daten != null) {
                    objet_nach_string_daten = new String[string_nach_objekt_daten.length][];
                    for (int i = 0; i < string_nach_objekt_daten.length; i++) {
                        objet_nach_string_daten[i] = (String[]) string_nach_objekt_daten[i];
                    }

                    save_data(trigger_settings_daten, objet_nach_string_daten);
                    trigger_settings_daten = objet_nach_string_daten;

                }
                ExpListItems = prepareListData();
                ExpListAdapter = new SN_SE955ExpandListAdapter(getActivity(), ExpListItems);
                expListView.setAdapter(ExpListAdapter);
                expListView.expandGroup(2);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                Toast.makeText(getActivity(), "Settings not saved", Toast.LENGTH_SHORT).show();
            }
        }

        // Interference suppression mode result, read under the same
        // "SN_ADAPTIVE_INTERFERENCE_SUPPRESSION" key used at launch.
        if (requestCode == Inteference_Supression_Mode_requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                string_nach_objekt_daten = (Object[]) data.getExtras().getSerializable("SN_ADAPTIVE_INTERFERENCE_SUPPRESSION");
                if (string_nach_objekt_daten != null) {
                    objet_nach_string_daten = new String[string_nach_objekt_daten.length][];
                    for (int i = 0; i < string_nach_objekt_daten.length; i++) {
                        objet_nach_string_daten[i] = (String[]) string_nach_objekt_daten[i];
                    }
                    save_data(trigger_settings_daten, objet_nach_string_daten);
                    trigger_settings_daten = objet_nach_string_daten;

                }
                ExpListItems = prepareListData();
                ExpListAdapter = new SN_SE955ExpandListAdapter(getActivity(), ExpListItems);
                expListView.setAdapter(ExpListAdapter);
                expListView.expandGroup(2);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                Toast.makeText(getActivity(), "Settings not saved", Toast.LENGTH_SHORT).show();
            }
        }

        // Interference suppression scan angle result, read under the longest trigger key, which is
        // also the key of row 4.
        if (requestCode == Interference_Suppression_Scan_Angle_requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                string_nach_objekt_daten = (Object[]) data.getExtras().getSerializable("SN_ADAPTIVE_INTERFERENCE_SUPPRESSION_SCAN_ANGLE");
                if (string_nach_objekt_daten != null) {
                    objet_nach_string_daten = new String[string_nach_objekt_daten.length][];
                    for (int i = 0; i < string_nach_objekt_daten.length; i++) {
                        objet_nach_string_daten[i] = (String[]) string_nach_objekt_daten[i];
                    }

                    save_data(trigger_settings_daten, objet_nach_string_daten);
                    trigger_settings_daten = objet_nach_string_daten;

                }
                ExpListItems = prepareListData();
                ExpListAdapter = new SN_SE955ExpandListAdapter(getActivity(), ExpListItems);
                expListView.setAdapter(ExpListAdapter);
                expListView.expandGroup(2);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                Toast.makeText(getActivity(), "Settings not saved", Toast.LENGTH_SHORT).show();
            }
        }

        // Quiet zone level result. The list is then rebuilt and group 2 expanded, as for the other
        // trigger results.
        if (requestCode == Quiet_Zone_Level_requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                string_nach_objekt_daten = (Object[]) data.getExtras().getSerializable("SN_1D_QUIET_ZONE_LEVEL");
                if (string_nach_objekt_daten != null) {
                    objet_nach_string_daten = new String[string_nach_objekt_daten.length][];
                    for (int i = 0; i < string_nach_objekt_daten.length; i++) {
                        objet_nach_string_daten[i] = (String[]) string_nach_objekt_daten[i];
                    }

                    save_data(trigger_settings_daten, objet_nach_string_daten);
                    trigger_settings_daten = objet_nach_string_daten;

                }
                ExpListItems = prepareListData();
                ExpListAdapter = new SN_SE955ExpandListAdapter(getActivity(), ExpListItems);
                expListView.setAdapter(ExpListAdapter);
                expListView.expandGroup(2);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                Toast.makeText(getActivity(), "Settings not saved", Toast.LENGTH_SHORT).show();
            }
        }


    }

    /**
     * The layout is inflated with attachToRoot false, because the fragment manager adds the
     * returned view to the container itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sn__se955, container, false);
    }

    /**
     * Each call allocates new group and child objects, in the fixed order symbologies, options,
     * triggers. Callers replace both ExpListItems and the adapter with the result. Option and
     * trigger child values are looked up by key in the two arrays; symbology children get only
     * names.
     */
    public ArrayList<SN_SE955Group> prepareListData() {
        String names_group[] = {Symbologies, Symbology_Options, TriggerSettings};
        // These symbology child names are compared as literal strings in onChildClick, so a rename
        // must be made in both places, including the " *" suffixes.
        String list_children[] = {"SN_UPC_EAN", "SN_CODE128", "SN_CODE39", "SN_CODE93", "SN_CODE11", "SN_INTERLEAVED2OF5", "SN_DISCRETE2OF5", "SN_CHINESE2OF5", "SN_MATRIX_2_OF_5 *", "SN_KOREAN_3_OF_5 *", "SN_CODABAR", "SN_MSI", "SN_GS1_DATABAR"};
        String list_children_settings[] = {Symbology_Identifier, Symbology_preamble, Symbology_postamble};
        String list_children_triggers[] = {Laser_On_Time, Scan_Angle, Adaptive_Scanning, Inteference_Supression_Mode, Interference_Suppression_Scan_Angle, Quiet_Zone_Level};
        // The value slots follow the order of the matching child-name arrays, so one index pairs a
        // name with its value. A slot stays null when no row with a usable value matches.
        String symbology_value[] = new String[3];
        String symbology_trigger_value[] = new String[6];

        //get values from array symbology_options_daten
        for (String[] strings : symbology_options_daten) {
            // Rows are matched by key, not by position, so row order does not matter, and if two
            // rows share a key the later one wins. A null value or the value "end" is skipped,
            // which leaves that child's value null.
            if (strings[1] != null && !strings[1].equals("end")) {
                if (strings[0].equals("SN_SYMBOLOGY_IDENTIFIER")) {
                    symbology_value[0] = strings[1];
                }
                if (strings[0].equals("SN_SYMBOLOGY_PREAMBLE")) {
                    symbology_value[1] = strings[1];
                }
                if (strings[0].equals("SN_SYMBOLOGY_POSTAMBLE")) {
                    symbology_value[2] = strings[1];
                }
            }
        }

        //get value from array trigger_settings_daten
        for (String[] strings : trigger_settings_daten) {
            // Same key-to-slot mapping for the six trigger rows. For example, a row
            // {"SN_SCAN_ANGLE", v} fills slot 1, which becomes the value of the Scan_Angle child.
            if (strings[1] != null && !strings[1].equals("end")) {
                if (strings[0].equals("SN_LASER_ON_TIME")) {
                    symbology_trigger_value[0] = strings[1];
                }
                if (strings[0].equals("SN_SCAN_ANGLE")) {
                    symbology_trigger_value[1] = strings[1];
                }
                if (strings[0].equals("SN_ADAPTIVE_SCANNING")) {
                    symbology_trigger_value[2] = strings[1];
                }
                if (strings[0].equals("SN_ADAPTIVE_INTERFERENCE_SUPPRESSION")) {
                    symbology_trigger_value[3] = strings[1];
                }
                if (strings[0].equals("SN_ADAPTIVE_INTERFERENCE_SUPPRESSION_SCAN_ANGLE")) {
                    symbology_trigger_value[4] = strings[1];
                }
                if (strings[0].equals("SN_1D_QUIET_ZONE_LEVEL")) {
                    symbology_trigger_value[5] = strings[1];
                }
            }


        }

        // Filled with exactly one group per loop pass, so positions 0, 1 and 2 match the
        // expandGroup calls in onActivityResult.
        ArrayList<SN_SE955Group> array_group_list = new ArrayList<>();

        // The loop bound 3 equals the length of names_group. Each index matches exactly one of the
        // three ifs below.
        for (int i = 0; i < 3; i++) {
            SN_SE955Group SN_SE955Group = new SN_SE955Group();
            SN_SE955Group.setName(names_group[i]);
            if (i == 0) {
                ArrayList<SN_SE955Child> array_child_list_symbologies = new ArrayList<>();
                // The bound 13 equals the length of list_children. Symbology children get a name
                // and no value.
                for (int a = 0; a < 13; a++) {
                    SN_SE955Child SN_SE955Child = new SN_SE955Child();
                    SN_SE955Child.setName(list_children[a]);
                    array_child_list_symbologies.add(SN_SE955Child);
                }
                SN_SE955Group.setItems(array_child_list_symbologies);
                array_group_list.add(SN_SE955Group);
            }
            if (i == 1) {
                ArrayList<SN_SE955Child> array_child_list_settings = new ArrayList<>();
                for (int b = 0; b < 3; b++) {
                    SN_SE955Child SN_SE955Child = new SN_SE955Child();
                    SN_SE955Child.setName(list_children_settings[b]);
                    // The value comes from the same index as the name. For example, b = 2 pairs
                    // Symbology_postamble with the value from the "SN_SYMBOLOGY_POSTAMBLE" row.
                    SN_SE955Child.setValue(symbology_value[b]);
                    array_child_list_settings.add(SN_SE955Child);
                }
                SN_SE955Group.setItems(array_child_list_settings);
                array_group_list.add(SN_SE955Group);
            }
            if (i == 2) {
                ArrayList<SN_SE955Child> array_child_list_triggers = new ArrayList<>();

                // Six trigger children: d indexes both list_children_triggers and
                // symbology_trigger_value.
                for (int d = 0; d < 6; d++) {
                    SN_SE955Child SN_SE955Child = new SN_SE955Child();
                    SN_SE955Child.setName(list_children_triggers[d]);
                    SN_SE955Child.setValue(symbology_trigger_value[d]);
                    array_child_list_triggers.add(SN_SE955Child);
                }
                SN_SE955Group.setItems(array_child_list_triggers);
                array_group_list.add(SN_SE955Group);
            }
        }
        return array_group_list;
    }

    /**
     * Set to true only when the head-module value is exactly "30", "31", "32" or "34", and reset
     * each time the head module is reread.
     */
    private boolean se965_head_selected = false;

    /**
     * Writes 23 fixed rows. Each key in column 0 is the same name looked up for column 1, so
     * save_data writes a changed value back under the key it was read from.
     */
    private void fill_upc_array() {
        upc_ean_daten[0][0] = "SN_UPC_EAN_UPC_A";
        upc_ean_daten[0][1] = get_data.getValue("SN_UPC_EAN_UPC_A");
        upc_ean_daten[1][0] = "SN_UPC_EAN_UPC_E";
        upc_ean_daten[1][1] = get_data.getValue("SN_UPC_EAN_UPC_E");
        upc_ean_daten[2][0] = "SN_UPC_EAN_UPC_E1";
        upc_ean_daten[2][1] = get_data.getValue("SN_UPC_EAN_UPC_E1");
        upc_ean_daten[3][0] = "SN_UPC_EAN_EAN_8";
        upc_ean_daten[3][1] = get_data.getValue("SN_UPC_EAN_EAN_8");
        upc_ean_daten[4][0] = "SN_UPC_EAN_EAN_13";
        upc_ean_daten[4][1] = get_data.getValue("SN_UPC_EAN_EAN_13");
        upc_ean_daten[5][0] = "SN_UPC_EAN_BOOKLAND_EAN";
        upc_ean_daten[5][1] = get_data.getValue("SN_UPC_EAN_BOOKLAND_EAN");
        upc_ean_daten[6][0] = "SN_UPC_EAN_DECODE_UPC_EAN_SUPPLEMENTALS";
        upc_ean_daten[6][1] = get_data.getValue("SN_UPC_EAN_DECODE_UPC_EAN_SUPPLEMENTALS");
        upc_ean_daten[7][0] = "SN_UPC_EAN_DECODE_UPC_EAN_SUPPLEMENTAL_REDUNDANCY";
        upc_ean_daten[7][1] = get_data.getValue("SN_UPC_EAN_DECODE_UPC_EAN_SUPPLEMENTAL_REDUNDANCY");
        upc_ean_daten[8][0] = "SN_UPC_EAN_SUPPLEMENTAL_AIM_ID_FORMAT";
        upc_ean_daten[8][1] = get_data.getValue("SN_UPC_EAN_SUPPLEMENTAL_AIM_ID_FORMAT");
        upc_ean_daten[9][0] = "SN_UPC_EAN_TRANSMIT_UPC_A_CHECK_DIGIT";
        upc_ean_daten[9][1] = get_data.getValue("SN_UPC_EAN_TRANSMIT_UPC_A_CHECK_DIGIT");
        upc_ean_daten[10][0] = "SN_UPC_EAN_TRANSMIT_UPC_E_CHECK_DIGIT";
        upc_ean_daten[10][1] = get_data.getValue("SN_UPC_EAN_TRANSMIT_UPC_E_CHECK_DIGIT");
        upc_ean_daten[11][0] = "SN_UPC_EAN_TRANSMIT_UPC_E1_CHECK_DIGIT";
        upc_ean_daten[11][1] = get_data.getValue("SN_UPC_EAN_TRANSMIT_UPC_E1_CHECK_DIGIT");
        upc_ean_daten[12][0] = "SN_UPC_EAN_UPC_A_PREAMBLE";
        upc_ean_daten[12][1] = get_data.getValue("SN_UPC_EAN_UPC_A_PREAMBLE");
        upc_ean_daten[13][0] = "SN_UPC_EAN_UPC_E_PREAMBLE";
        upc_ean_daten[13][1] = get_data.getValue("SN_UPC_EAN_UPC_E_PREAMBLE");
        upc_ean_daten[14][0] = "SN_UPC_EAN_UPC_E1_PREAMBLE";
        upc_ean_daten[14][1] = get_data.getValue("SN_UPC_EAN_UPC_E1_PREAMBLE");
        upc_ean_daten[15][0] = "SN_UPC_EAN_CONVERT_UPC_E_TO_A";
        upc_ean_daten[15][1] = get_data.getValue("SN_UPC_EAN_CONVERT_UPC_E_TO_A");
        upc_ean_daten[16][0] = "SN_UPC_EAN_CONVERT_UPC_E1_TO_A";
        upc_ean_daten[16][1] = get_data.getValue("SN_UPC_EAN_CONVERT_UPC_E1_TO_A");
        upc_ean_daten[17][0] = "SN_UPC_EAN_BOOKLAND_ISBN_FORMAT";
        upc_ean_daten[17][1] = get_data.getValue("SN_UPC_EAN_BOOKLAND_ISBN_FORMAT");
        upc_ean_daten[18][0] = "SN_UPC_EAN_SECURITY_LEVEL";
        upc_ean_daten[18][1] = get_data.getValue("SN_UPC_EAN_SECURITY_LEVEL");
        upc_ean_daten[19][0] = "SN_UPC_EAN_UCC_COUPON_EXTENDED_CODE";
        upc_ean_daten[19][1] = get_data.getValue("SN_UPC_EAN_UCC_COUPON_EXTENDED_CODE");
        upc_ean_daten[20][0] = "SN_UPC_EAN_UPC_COUPON_REPORT";
        upc_ean_daten[20][1] = get_data.getValue("SN_UPC_EAN_UPC_COUPON_REPORT");
        upc_ean_daten[21][0] = "SN_UPC_EAN_UPC_REDUCED_QUIET_ZONE";
        upc_ean_daten[21][1] = get_data.getValue("SN_UPC_EAN_UPC_REDUCED_QUIET_ZONE");
        upc_ean_daten[22][0] = "SN_UPC_EAN_UPC_ISSN_EAN";
        upc_ean_daten[22][1] = get_data.getValue("SN_UPC_EAN_UPC_ISSN_EAN");
    }

    /**
     * Ten rows at indices 0 to 9, matching the length of code128_daten.
     */
    private void fill_code128_array() {
        code128_daten[0][0] = "SN_CODE128_ENABLE";
        code128_daten[0][1] = get_data.getValue("SN_CODE128_ENABLE");
        code128_daten[1][0] = "SN_CODE128_LENGTH_ONE";
        code128_daten[1][1] = get_data.getValue("SN_CODE128_LENGTH_ONE");
        code128_daten[2][0] = "SN_CODE128_LENGTH_TWO";
        code128_daten[2][1] = get_data.getValue("SN_CODE128_LENGTH_TWO");
        code128_daten[3][0] = "SN_CODE128_UCC_EAN_128";
        code128_daten[3][1] = get_data.getValue("SN_CODE128_UCC_EAN_128");
        code128_daten[4][0] = "SN_CODE128_ISBT128";
        code128_daten[4][1] = get_data.getValue("SN_CODE128_ISBT128");
        code128_daten[5][0] = "SN_CODE128_ISBT128_CONCATENATION";
        code128_daten[5][1] = get_data.getValue("SN_CODE128_ISBT128_CONCATENATION");
        code128_daten[6][0] = "SN_CODE128_ISBT128_TABLE";
        code128_daten[6][1] = get_data.getValue("SN_CODE128_ISBT128_TABLE");
        code128_daten[7][0] = "SN_CODE128_ISBT128_CONCATENATION_REDUNDANCY";
        code128_daten[7][1] = get_data.getValue("SN_CODE128_ISBT128_CONCATENATION_REDUNDANCY");
        code128_daten[8][0] = "SN_CODE128_REDUCED_QUIET_ZONE";
        code128_daten[8][1] = get_data.getValue("SN_CODE128_REDUCED_QUIET_ZONE");
        code128_daten[9][0] = "SN_CODE128_PARAMETER_PASS_THROUGH";
        code128_daten[9][1] = get_data.getValue("SN_CODE128_PARAMETER_PASS_THROUGH");
    }

    /**
     * Ten rows at indices 0 to 9, matching the length of code39_daten.
     */
    private void fill_code39_array() {
        code39_daten[0][0] = "SN_CODE39_ENABLE";
        code39_daten[0][1] = get_data.getValue("SN_CODE39_ENABLE");
        code39_daten[1][0] = "SN_CODE39_TRIOPTIC_CODE39";
        code39_daten[1][1] = get_data.getValue("SN_CODE39_TRIOPTIC_CODE39");
        code39_daten[2][0] = "SN_CODE39_CONVERT_CODE39_TO_CODE32";
        code39_daten[2][1] = get_data.getValue("SN_CODE39_CONVERT_CODE39_TO_CODE32");
        code39_daten[3][0] = "SN_CODE39_CODE32_PREFIX";
        code39_daten[3][1] = get_data.getValue("SN_CODE39_CODE32_PREFIX");
        code39_daten[4][0] = "SN_CODE39_LENGTH1";
        code39_daten[4][1] = get_data.getValue("SN_CODE39_LENGTH1");
        code39_daten[5][0] = "SN_CODE39_LENGTH2";
        code39_daten[5][1] = get_data.getValue("SN_CODE39_LENGTH2");
        code39_daten[6][0] = "SN_CODE39_CHECK_DIGIT_VERIFICATION";
        code39_daten[6][1] = get_data.getValue("SN_CODE39_CHECK_DIGIT_VERIFICATION");
        code39_daten[7][0] = "SN_CODE39_TRANSMIT_CHECK_DIGIT";
        code39_daten[7][1] = get_data.getValue("SN_CODE39_TRANSMIT_CHECK_DIGIT");
        code39_daten[8][0] = "SN_CODE39_FULL_ASCII_CONVERSION";
        code39_daten[8][1] = get_data.getValue("SN_CODE39_FULL_ASCII_CONVERSION");
        code39_daten[9][0] = "SN_CODE39_REDUCED_QUIET_ZONE";
        code39_daten[9][1] = get_data.getValue("SN_CODE39_REDUCED_QUIET_ZONE");
    }

    /**
     * Three rows, matching the length of code93_daten.
     */
    private void fill_code93_array() {
        code93_daten[0][0] = "SN_CODE93_ENABLE";
        code93_daten[0][1] = get_data.getValue("SN_CODE93_ENABLE");
        code93_daten[1][0] = "SN_CODE93_LENGTH1";
        code93_daten[1][1] = get_data.getValue("SN_CODE93_LENGTH1");
        code93_daten[2][0] = "SN_CODE93_LENGTH2";
        code93_daten[2][1] = get_data.getValue("SN_CODE93_LENGTH2");
    }

    /**
     * Five rows, matching the length of code11_daten.
     */
    private void fill_code11_array() {
        code11_daten[0][0] = "SN_CODE11_ENABLE";
        code11_daten[0][1] = get_data.getValue("SN_CODE11_ENABLE");
        code11_daten[1][0] = "SN_CODE11_LENGTH1";
        code11_daten[1][1] = get_data.getValue("SN_CODE11_LENGTH1");
        code11_daten[2][0] = "SN_CODE11_LENGTH2";
        code11_daten[2][1] = get_data.getValue("SN_CODE11_LENGTH2");
        code11_daten[3][0] = "SN_CODE11_CHECK_DIGIT_VERIFICATION";
        code11_daten[3][1] = get_data.getValue("SN_CODE11_CHECK_DIGIT_VERIFICATION");
        code11_daten[4][0] = "SN_CODE11_TRANSMIT_CHECK_DIGIT";
        code11_daten[4][1] = get_data.getValue("SN_CODE11_TRANSMIT_CHECK_DIGIT");
    }

    /**
     * Seven rows, matching the length of interleaved2of5_daten.
     */
    private void fill_interleaved2of5_array() {
        interleaved2of5_daten[0][0] = "SN_INTERLEAVED2OF5_ENABLE";
        interleaved2of5_daten[0][1] = get_data.getValue("SN_INTERLEAVED2OF5_ENABLE");
        interleaved2of5_daten[1][0] = "SN_INTERLEAVED2OF5_LENGTH1";
        interleaved2of5_daten[1][1] = get_data.getValue("SN_INTERLEAVED2OF5_LENGTH1");
        interleaved2of5_daten[2][0] = "SN_INTERLEAVED2OF5_LENGTH2";
        interleaved2of5_daten[2][1] = get_data.getValue("SN_INTERLEAVED2OF5_LENGTH2");
        interleaved2of5_daten[3][0] = "SN_INTERLEAVED2OF5_CHECK_DIGIT_VERIFICATION";
        interleaved2of5_daten[3][1] = get_data.getValue("SN_INTERLEAVED2OF5_CHECK_DIGIT_VERIFICATION");
        interleaved2of5_daten[4][0] = "SN_INTERLEAVED2OF5_TRANSMIT_CHECK_DIGIT";
        interleaved2of5_daten[4][1] = get_data.getValue("SN_INTERLEAVED2OF5_TRANSMIT_CHECK_DIGIT");
        interleaved2of5_daten[5][0] = "SN_INTERLEAVED2OF5_CONVERT_INTERLEAVED2OF5_TO_EAN13";
        interleaved2of5_daten[5][1] = get_data.getValue("SN_INTERLEAVED2OF5_CONVERT_INTERLEAVED2OF5_TO_EAN13");
        interleaved2of5_daten[6][0] = "SN_INTERLEAVED2OF5_REDUCED_QUIET_ZONE";
        interleaved2of5_daten[6][1] = get_data.getValue("SN_INTERLEAVED2OF5_REDUCED_QUIET_ZONE");
    }

    /**
     * Three rows, matching the length of discrete2of5_daten.
     */
    private void fill_discrete2of5_array() {
        discrete2of5_daten[0][0] = "SN_DISCRETE2OF5_ENABLE";
        discrete2of5_daten[0][1] = get_data.getValue("SN_DISCRETE2OF5_ENABLE");
        discrete2of5_daten[1][0] = "SN_DISCRETE2OF5_LENGTH1";
        discrete2of5_daten[1][1] = get_data.getValue("SN_DISCRETE2OF5_LENGTH1");
        discrete2of5_daten[2][0] = "SN_DISCRETE2OF5_LENGTH2";
        discrete2of5_daten[2][1] = get_data.getValue("SN_DISCRETE2OF5_LENGTH2");
    }

    /**
     * One row, for the single-row chinese2of5_daten.
     */
    private void fill_chinese2of5_array() {
        chinese2of5_daten[0][0] = "SN_CHINESE2OF5_ENABLE";
        chinese2of5_daten[0][1] = get_data.getValue("SN_CHINESE2OF5_ENABLE");
    }

    /**
     * Five rows, keyed with the "SN_MATRIX_2_OF_5_" prefix that has no " *".
     */
    private void fill_matrix2of5_array() {
        matrix2of5_daten[0][0] = "SN_MATRIX_2_OF_5_ENABLE";
        matrix2of5_daten[0][1] = get_data.getValue("SN_MATRIX_2_OF_5_ENABLE");
        matrix2of5_daten[1][0] = "SN_MATRIX_2_OF_5_LENGTH_ONE";
        matrix2of5_daten[1][1] = get_data.getValue("SN_MATRIX_2_OF_5_LENGTH_ONE");
        matrix2of5_daten[2][0] = "SN_MATRIX_2_OF_5_LENGTH_TWO";
        matrix2of5_daten[2][1] = get_data.getValue("SN_MATRIX_2_OF_5_LENGTH_TWO");
        matrix2of5_daten[3][0] = "SN_MATRIX_2_OF_5_CHECK_DIGIT";
        matrix2of5_daten[3][1] = get_data.getValue("SN_MATRIX_2_OF_5_CHECK_DIGIT");
        matrix2of5_daten[4][0] = "SN_MATRIX_2_OF_5_TRANSMIT_CHECK_DIGIT";
        matrix2of5_daten[4][1] = get_data.getValue("SN_MATRIX_2_OF_5_TRANSMIT_CHECK_DIGIT");
    }

    /**
     * One row, keyed "SN_KOREAN_3_OF_5_ENABLE".
     */
    private void fill_korean2of5_array() {
        korean2of5_daten[0][0] = "SN_KOREAN_3_OF_5_ENABLE";
        korean2of5_daten[0][1] = get_data.getValue("SN_KOREAN_3_OF_5_ENABLE");
    }

    /**
     * Six rows, matching the length of codabar_daten.
     */
    private void fill_codabar_array() {
        codabar_daten[0][0] = "SN_CODABAR_ENABLE";
        codabar_daten[0][1] = get_data.getValue("SN_CODABAR_ENABLE");
        codabar_daten[1][0] = "SN_CODABAR_LENGTH1";
        codabar_daten[1][1] = get_data.getValue("SN_CODABAR_LENGTH1");
        codabar_daten[2][0] = "SN_CODABAR_LENGTH2";
        codabar_daten[2][1] = get_data.getValue("SN_CODABAR_LENGTH2");
        codabar_daten[3][0] = "SN_CODABAR_CLSI_EDITING";
        codabar_daten[3][1] = get_data.getValue("SN_CODABAR_CLSI_EDITING");
        codabar_daten[4][0] = "SN_CODABAR_NOTIS_EDITING";
        codabar_daten[4][1] = get_data.getValue("SN_CODABAR_NOTIS_EDITING");
        codabar_daten[5][0] = "SN_CODABAR_LOWER_CASE_START_STOP_CHARACTER";
        codabar_daten[5][1] = get_data.getValue("SN_CODABAR_LOWER_CASE_START_STOP_CHARACTER");
    }

    /**
     * Six rows, matching the length of msi_daten.
     */
    private void fill_msi_array() {
        msi_daten[0][0] = "SN_MSI_ENABLE";
        msi_daten[0][1] = get_data.getValue("SN_MSI_ENABLE");
        msi_daten[1][0] = "SN_MSI_LENGTH1";
        msi_daten[1][1] = get_data.getValue("SN_MSI_LENGTH1");
        msi_daten[2][0] = "SN_MSI_LENGTH2";
        msi_daten[2][1] = get_data.getValue("SN_MSI_LENGTH2");
        msi_daten[3][0] = "SN_MSI_CHECK_DIGITS";
        msi_daten[3][1] = get_data.getValue("SN_MSI_CHECK_DIGITS");
        msi_daten[4][0] = "SN_MSI_TRANSMIT_CHECK_DIGIT";
        msi_daten[4][1] = get_data.getValue("SN_MSI_TRANSMIT_CHECK_DIGIT");
        msi_daten[5][0] = "SN_MSI_CHECK_DIGIT_ALGORITHM";
        msi_daten[5][1] = get_data.getValue("SN_MSI_CHECK_DIGIT_ALGORITHM");
    }

    /**
     * Five rows, matching the length of gs1_databar_daten.
     */
    private void fill_gs1_databar_array() {
        gs1_databar_daten[0][0] = "SN_GS1_DATABAR_GS1_DATABAR14";
        gs1_databar_daten[0][1] = get_data.getValue("SN_GS1_DATABAR_GS1_DATABAR14");
        gs1_databar_daten[1][0] = "SN_GS1_DATABAR_GS1_DATABAR_LIMITED";
        gs1_databar_daten[1][1] = get_data.getValue("SN_GS1_DATABAR_GS1_DATABAR_LIMITED");
        gs1_databar_daten[2][0] = "SN_GS1_DATABAR_LIMITED_SECURITY_LEVEL";
        gs1_databar_daten[2][1] = get_data.getValue("SN_GS1_DATABAR_LIMITED_SECURITY_LEVEL");
        gs1_databar_daten[3][0] = "SN_GS1_DATABAR_GS1_DATABAR_EXPANDED";
        gs1_databar_daten[3][1] = get_data.getValue("SN_GS1_DATABAR_GS1_DATABAR_EXPANDED");
        gs1_databar_daten[4][0] = "SN_GS1_DATABAR_CONVERT_GS1_DATABAR_TO_UPC_EAN";
        gs1_databar_daten[4][1] = get_data.getValue("SN_GS1_DATABAR_CONVERT_GS1_DATABAR_TO_UPC_EAN");
    }

    /**
     * Called from onViewCreated and before every option launch. Its row keys are the ones
     * prepareListData matches when filling symbology_value.
     */
    private void fill_symbology_options_array() {
        symbology_options_daten[0][0] = "SN_SYMBOLOGY_IDENTIFIER";
        symbology_options_daten[0][1] = get_data.getValue("SN_SYMBOLOGY_IDENTIFIER");
        symbology_options_daten[1][0] = "SN_SYMBOLOGY_PREAMBLE";
        symbology_options_daten[1][1] = get_data.getValue("SN_SYMBOLOGY_PREAMBLE");
        symbology_options_daten[2][0] = "SN_SYMBOLOGY_POSTAMBLE";
        symbology_options_daten[2][1] = get_data.getValue("SN_SYMBOLOGY_POSTAMBLE");
    }

    /**
     * Called from onViewCreated, from setUserVisibleHint and before every trigger launch. Its six
     * keys are the ones prepareListData maps to trigger slots 0 to 5.
     */
    private void fill_trigger_settings_array() {
        trigger_settings_daten[0][0] = "SN_LASER_ON_TIME";
        trigger_settings_daten[0][1] = get_data.getValue("SN_LASER_ON_TIME");
        trigger_settings_daten[1][0] = "SN_SCAN_ANGLE";
        trigger_settings_daten[1][1] = get_data.getValue("SN_SCAN_ANGLE");
        trigger_settings_daten[2][0] = "SN_ADAPTIVE_SCANNING";
        trigger_settings_daten[2][1] = get_data.getValue("SN_ADAPTIVE_SCANNING");
        trigger_settings_daten[3][0] = "SN_ADAPTIVE_INTERFERENCE_SUPPRESSION";
        trigger_settings_daten[3][1] = get_data.getValue("SN_ADAPTIVE_INTERFERENCE_SUPPRESSION");
        trigger_settings_daten[4][0] = "SN_ADAPTIVE_INTERFERENCE_SUPPRESSION_SCAN_ANGLE";
        trigger_settings_daten[4][1] = get_data.getValue("SN_ADAPTIVE_INTERFERENCE_SUPPRESSION_SCAN_ANGLE");
        trigger_settings_daten[5][0] = "SN_1D_QUIET_ZONE_LEVEL";
        trigger_settings_daten[5][1] = get_data.getValue("SN_1D_QUIET_ZONE_LEVEL");
    }

    /**
     * The first argument holds the rows filled at launch and the second the returned rows. Every
     * pair of rows is compared, so for UPC/EAN with 23 rows on each side that is 23 × 23 = 529
     * comparisons.
     */
    private void save_data(String[][] objet_nach_string_daten, String[][] string_nach_objekt_daten) {
        Log.d(TAG, "save_data()");
        for (String[] strings2 : objet_nach_string_daten) {
            for (String[] strings : string_nach_objekt_daten) {
                // Objects.equals compares null keys and values without throwing. A returned row
                // whose key matches no launch row is never written.
                if (Objects.equals(strings2[0], strings[0])) {
                    // Only changed values are written. For example, launch row
                    // {"SN_CODE93_LENGTH2", "20"} against returned row {"SN_CODE93_LENGTH2", "30"}
                    // writes "30". A null on both sides counts as equal and writes nothing. If a
                    // key appears twice in the returned array, each differing copy is written.
                    if (!Objects.equals(strings2[1], strings[1])) {
                        // The online state is read again for every changed row, so each write
                        // takes whichever path the host reports at that moment.
                        if (get_data.get_online_state()) {
                            // A fresh two-element array is built for each change, holding the key
                            // first and then the new value.
                            String[] settings_information = {strings[0], strings[1]};
                            daten_senden.online_mode_send_data(settings_information);
                        } else {
                            // Offline, the new value is stored under the same key getValue reads,
                            // so the next fill method picks it up.
                            daten_senden.saveValue(strings[0], strings[1]);
                        }

                    }
                }
            }
        }
    }






}//class end
