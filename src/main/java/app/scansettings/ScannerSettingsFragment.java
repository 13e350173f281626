/*
 * Shows the scanner settings as an expandable list with three groups (symbologies, symbology
 * options and trigger settings) and sends each edit out to a separate editor activity and back. In
 * onAttach the host activity supplies a SettingsReader and a SettingsWriter. onViewCreated reads
 * the current values through the reader, builds the list with buildGroups and installs a
 * child-click listener. A click fills that page's name/value array from the reader, puts it in a
 * Bundle and starts an editor under a request code. onActivityResult reads the edited array back,
 * and saveChangedSettings sends through the writer only the rows whose value changed; the field is
 * replaced after that. The reader must be attached before any load method runs.
 */
package app.scansettings;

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
 * Holds one String[][] per settings page, with a setting name at index 0 of each row and its value
 * at index 1. Each array is both what the editor receives and the baseline that the editor's
 * result is compared against.
 */
public class ScannerSettingsFragment extends Fragment {

    /**
     * Read side of the host activity's settings store, obtained by casting the activity in
     * onAttach.
     */
    public interface SettingsReader {
        /**
         * Returns the value stored under a setting name. The load methods call it once per row,
         * and onViewCreated and setUserVisibleHint call it for the head model.
         */
        String getSettingValue(String settingName);

        /**
         * saveChangedSettings asks this for each changed row to choose between sendEntry and
         * sendPair.
         */
        boolean supportsBatchSend();
    }

    /**
     * Write side of the host activity, also obtained by casting the activity in onAttach. Only
     * saveChangedSettings calls it.
     */
    public interface SettingsWriter {
        /**
         * Receives one changed row as a two-element {name, value} array when the reader reports
         * batch support.
         */
        void sendEntry(String[] settingValuePair);

        /**
         * Receives a changed row as two separate strings when the reader reports no batch support.
         */
        void sendPair(String settingName, String settingValue);
    }
    /**
     * Group label of the last clicked child, taken from the group list so the click handler can
     * compare it with the fixed labels from buildGroups.
     */
    String selectedGroup;
    /**
     * Label of the last clicked child. For some entries it ends in " *", and the click handler
     * compares it including that suffix.
     */
    String selectedChild;
    /**
     * Set in onAttach from the host activity and null until then.
     */
    SettingsWriter sender;
    /**
     * Set in onAttach from the host activity. Every load method and each head model lookup call
     * into it, so none of them may run before attachment.
     */
    SettingsReader receiver;
    /**
     * Assigned in onViewCreated. setUserVisibleHint and the option and trigger result branches
     * call into it, so they depend on the view already existing.
     */
    ExpandableListView listView;
    /**
     * Raw list of SettingsGroup objects returned by buildGroups, replaced as a whole on every
     * rebuild. The click handler indexes it by the positions the list view reports, so it must be
     * the same list the current adapter was built from.
     */
    private ArrayList groups;
    /**
     * Created again together with groups on every rebuild; the code never updates an existing
     * adapter.
     */
    ScanSettingsAdapter adapter;
    /**
     * Static, so the head model value most recently read by any instance can be seen through the
     * class. It starts empty and is overwritten in onViewCreated and setUserVisibleHint.
     */
    public static String headModel="";

    /**
     * Row counts are fixed here and must equal the number of rows each load method writes, for
     * example 23 for UPC/EAN (indexes 0 to 22). When an editor returns, the field is replaced by
     * the returned array, so from then on its length follows what the editor sent back.
     */
    private String[][] upcEanSettings=new String[23][2];
    private String[][] code128Settings=new String[10][2];
    private String[][] code39Settings=new String[10][2];
    private String[][] code93Settings=new String[3][2];
    private String[][] code11Settings=new String[5][2];
    private String[][] interleaved2of5Settings=new String[7][2];
    private String[][] discrete2of5Settings=new String[3][2];
    private String[][] chineseSettings=new String[1][2];
    private String[][] matrix2of5Settings=new String[5][2];
    private String[][] koreanSettings=new String[1][2];
    private String[][] codabarSettings=new String[6][2];
    private String[][] msiSettings=new String[6][2];
    private String[][] gs1DataBarSettings=new String[5][2];
    /**
     * Three rows shared by the identifier, preamble and postamble entries. buildGroups reads this
     * array to show their values.
     */
    private String[][] symbologyOptions=new String[3][2];
    /**
     * Six rows shared by all six trigger entries. buildGroups reads this array to show their
     * values, so it must be loaded before any rebuild.
     */
    private String[][] triggerSettings=new String[6][2];
    /**
     * True when the head model read from the reader equals one of the four codes tested in
     * onViewCreated and setUserVisibleHint. It is recomputed on every such read.
     */
    private boolean headModelFlag=false;

    /**
     * Reloads the UPC/EAN page from the reader just before its editor starts, so the editor and
     * the later change check both begin from the stored values.
     */
    private void loadUpcEanSettings(){

        // Each pair writes the key into column 0 and queries the reader with the same key for
        // column 1. If the two copies of a key drift apart, the row shows one name but holds
        // another setting's value.
        upcEanSettings[0][0]="SN_UPC_EAN_UPC_A";
        upcEanSettings[0][1]=receiver.getSettingValue("SN_UPC_EAN_UPC_A");
        upcEanSettings[1][0]="SN_UPC_EAN_UPC_E";
        upcEanSettings[1][1]=receiver.getSettingValue("SN_UPC_EAN_UPC_E");
        upcEanSettings[2][0]="SN_UPC_EAN_UPC_E1";
        upcEanSettings[2][1]=receiver.getSettingValue("SN_UPC_EAN_UPC_E1");
        upcEanSettings[3][0]="SN_UPC_EAN_EAN_8";
        upcEanSettings[3][1]=receiver.getSettingValue("SN_UPC_EAN_EAN_8");
        upcEanSettings[4][0]="SN_UPC_EAN_EAN_13";
        upcEanSettings[4][1]=receiver.getSettingValue("SN_UPC_EAN_EAN_13");
        upcEanSettings[5][0]="SN_UPC_EAN_BOOKLAND_EAN";
        upcEanSettings[5][1]=receiver.getSettingValue("SN_UPC_EAN_BOOKLAND_EAN");
        upcEanSettings[6][0]="SN_UPC_EAN_DECODE_UPC_EAN_SUPPLEMENTALS";
        upcEanSettings[6][1]=receiver.getSettingValue("SN_UPC_EAN_DECODE_UPC_EAN_SUPPLEMENTALS");
        upcEanSettings[7][0]="SN_UPC_EAN_DECODE_UPC_EAN_SUPPLEMENTAL_REDUNDANCY";
        upcEanSettings[7][1]=receiver.getSettingValue("SN_UPC_EAN_DECODE_UPC_EAN_SUPPLEMENTAL_REDUNDANCY");
        upcEanSettings[8][0]="SN_UPC_EAN_SUPPLEMENTAL_AIM_ID_FORMAT";
        upcEanSettings[8][1]=receiver.getSettingValue("SN_UPC_EAN_SUPPLEMENTAL_AIM_ID_FORMAT");
        upcEanSettings[9][0]="SN_UPC_EAN_TRANSMIT_UPC_A_CHECK_DIGIT";
        upcEanSettings[9][1]=receiver.getSettingValue("SN_UPC_EAN_TRANSMIT_UPC_A_CHECK_DIGIT");
        upcEanSettings[10][0]="SN_UPC_EAN_TRANSMIT_UPC_E_CHECK_DIGIT";
        upcEanSettings[10][1]=receiver.getSettingValue("SN_UPC_EAN_TRANSMIT_UPC_E_CHECK_DIGIT");
        upcEanSettings[11][0]="SN_UPC_EAN_TRANSMIT_UPC_E1_CHECK_DIGIT";
        upcEanSettings[11][1]=receiver.getSettingValue("SN_UPC_EAN_TRANSMIT_UPC_E1_CHECK_DIGIT");
        upcEanSettings[12][0]="SN_UPC_EAN_UPC_A_PREAMBLE";
        upcEanSettings[12][1]=receiver.getSettingValue("SN_UPC_EAN_UPC_A_PREAMBLE");
        upcEanSettings[13][0]="SN_UPC_EAN_UPC_E_PREAMBLE";
        upcEanSettings[13][1]=receiver.getSettingValue("SN_UPC_EAN_UPC_E_PREAMBLE");
        upcEanSettings[14][0]="SN_UPC_EAN_UPC_E1_PREAMBLE";
        upcEanSettings[14][1]=receiver.getSettingValue("SN_UPC_EAN_UPC_E1_PREAMBLE");
        upcEanSettings[15][0]="SN_UPC_EAN_CONVERT_UPC_E_TO_A";
        upcEanSettings[15][1]=receiver.getSettingValue("SN_UPC_EAN_CONVERT_UPC_E_TO_A");
        upcEanSettings[16][0]="SN_UPC_EAN_CONVERT_UPC_E1_TO_A";
        upcEanSettings[16][1]=receiver.getSettingValue("SN_UPC_EAN_CONVERT_UPC_E1_TO_A");
        upcEanSettings[17][0]="SN_UPC_EAN_BOOKLAND_ISBN_FORMAT";
        upcEanSettings[17][1]=receiver.getSettingValue("SN_UPC_EAN_BOOKLAND_ISBN_FORMAT");
        upcEanSettings[18][0]="SN_UPC_EAN_SECURITY_LEVEL";
        upcEanSettings[18][1]=receiver.getSettingValue("SN_UPC_EAN_SECURITY_LEVEL");
        upcEanSettings[19][0]="SN_UPC_EAN_UCC_COUPON_EXTENDED_CODE";
        upcEanSettings[19][1]=receiver.getSettingValue("SN_UPC_EAN_UCC_COUPON_EXTENDED_CODE");
        upcEanSettings[20][0]="SN_UPC_EAN_UPC_COUPON_REPORT";
        upcEanSettings[20][1]=receiver.getSettingValue("SN_UPC_EAN_UPC_COUPON_REPORT");
        upcEanSettings[21][0]="SN_UPC_EAN_UPC_REDUCED_QUIET_ZONE";
        upcEanSettings[21][1]=receiver.getSettingValue("SN_UPC_EAN_UPC_REDUCED_QUIET_ZONE");
        upcEanSettings[22][0]="SN_UPC_EAN_UPC_ISSN_EAN";
        upcEanSettings[22][1]=receiver.getSettingValue("SN_UPC_EAN_UPC_ISSN_EAN");

    }

    /**
     * Factory that attaches an empty argument Bundle. The fragment never reads its arguments; all
     * its state comes from the host activity's reader.
     */
    public static ScannerSettingsFragment createInstance(){
        ScannerSettingsFragment f=new ScannerSettingsFragment();
        Bundle bundle=new Bundle();
        f.setArguments(bundle);
        return f;
    }


    /**
     * Loads the symbology option and trigger arrays before buildGroups runs, because buildGroups
     * reads them to fill in the displayed values. Without them every option and trigger row would
     * show no value. It then reads the head model, binds the list and installs the click dispatch.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Log.d("SN_SE955Fragment","onViewCreated()");
        loadSymbologyOptionSettings();
        // Refreshes the shared static head model from the reader under the key GENERAL_HEADMODUL.
        headModel= receiver.getSettingValue("GENERAL_HEADMODUL");
        headModelFlag=headModel.equals("30")||headModel.equals("31")||headModel.equals("32")||headModel.equals("34");
        // Must come before buildGroups below, for the same reason as the symbology option load
        // above.
        loadTriggerSettings();
        // The layout inflated in onCreateView must contain this id. The list view is kept in a
        // field so later rebuilds can swap its adapter.
        listView = (ExpandableListView) view.findViewById(R.id.settings_expandable_list_view);
        groups = buildGroups();
        // The adapter receives the same list that is stored in groups, which keeps click positions
        // and the groups field in step.
        adapter = new ScanSettingsAdapter(getActivity(),groups);
        listView.setAdapter(adapter);

        // Dispatches on the clicked group's and child's labels by comparing them with the literal
        // strings used in buildGroups. The labels are all distinct, so at most one branch runs per
        // click. If an entry is renamed in buildGroups but not here, clicking it does nothing.
        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Looks up both labels in the groups field by position. This works because the
                // adapter was built from this same list.
                selectedGroup = ((SettingsGroup) groups.get(groupPosition)).getName();
                selectedChild = ((SettingItem)
                        ((SettingsGroup) groups.get(groupPosition)).getChildren().get(childPosition)).getName();
                Log.d("SN_SE955Fragment","onChildClick(): "+selectedGroup+" : "+selectedChild);
                // The branches for the three groups are independent if statements. Only one can
                // match, because the group labels differ.
                if(selectedGroup.equals("Symbologies")){
                    if(selectedChild.equals("SN_UPC_EAN")){
                        // Every symbology branch takes the same four steps: reload that page's
                        // array from the reader, wrap it in a Bundle under a key, start its editor
                        // activity, and pass a request code whose case in onActivityResult reads
                        // the result back under the same key.
                        loadUpcEanSettings();
                        Intent settings = new Intent(getActivity(), SN_SE955_UpcEan_Activity.class);
                        Bundle bundle=new Bundle();
                        bundle.putSerializable("SN_UPC_EAN",upcEanSettings);
                        settings.putExtras(bundle);
                        startActivityForResult(settings,ACTIVITY_RESULT_UPC_EAN);
                    }
                    if(selectedChild.equals("SN_CODE128")){
                        loadCode128Settings();
                        Intent settings = new Intent(getActivity(), SN_SE955_Code128_Activity.class);
                        Bundle bundle=new Bundle();
                        bundle.putSerializable("SN_CODE128",code128Settings);
                        settings.putExtras(bundle);
                        startActivityForResult(settings,ACTIVITY_RESULT_CODE128);
                    }
                    if(selectedChild.equals("SN_CODE39")){
                        loadCode39Settings();
                        Intent settings = new Intent(getActivity(), SN_SE955_Code39_Activity.class);
                        Bundle bundle=new Bundle();
                        bundle.putSerializable("SN_CODE39",code39Settings);
                        settings.putExtras(bundle);
                        startActivityForResult(settings,ACTIVITY_RESULT_CODE39);
                    }
                    if(selectedChild.equals("SN_CODE93")){
                        loadCode93Settings();
                        Intent settings = new Intent(getActivity(), SN_SE955_Code93_Activity.class);
                        Bundle bundle=new Bundle();
                        bundle.putSerializable("SN_CODE93",code93Settings);
                        settings.putExtras(bundle);
                        startActivityForResult(settings,ACTIVITY_RESULT_CODE93);
                    }
                    if(selectedChild.equals("SN_CODE11")){
                        loadCode11Settings();
                        Intent settings = new Intent(getActivity(), SN_SE955_Code11_Activity.class);
                        Bundle bundle=new Bundle();
                        bundle.putSerializable("SN_CODE11",code11Settings);
                        settings.putExtras(bundle);
                        startActivityForResult(settings,ACTIVITY_RESULT_CODE11);
                    }
                    if(selectedChild.equals("SN_INTERLEAVED2OF5")){
                        loadInterleaved2of5Settings();
                        Intent settings = new Intent(getActivity(), SN_SE955_Interleaved2of5_Activity.class);
                        Bundle bundle=new Bundle();
                        bundle.putSerializable("SN_INTERLEAVED2OF5",interleaved2of5Settings);
                        settings.putExtras(bundle);
                        startActivityForResult(settings,ACTIVITY_RESULT_INTERLEAVED2OF5);
                    }
                    if(selectedChild.equals("SN_DISCRETE2OF5")){
                        loadDiscrete2of5Settings();
                        Intent settings = new Intent(getActivity(), SN_SE955_Discrete_2_of_5_Activity.class);
                        Bundle bundle=new Bundle();
                        bundle.putSerializable("SN_DISCRETE2OF5",discrete2of5Settings);
                        settings.putExtras(bundle);
                        startActivityForResult(settings,ACTIVITY_RESULT_DISCRETE2OF5);
                    }
                    if(selectedChild.equals("SN_CHINESE2OF5")){
                        loadChineseSettings();
                        Intent settings = new Intent(getActivity(), SN_SE955_Chinese_2_of_5_Activity.class);
                        Bundle bundle=new Bundle();
                        bundle.putSerializable("SN_CHINESE2OF5",chineseSettings);
                        settings.putExtras(bundle);
                        startActivityForResult(settings,ACTIVITY_RESULT_CHINESE2OF5);
                    }
                    // The child label ends in " *" but the Bundle key leaves it off.
                    // onActivityResult reads SN_MATRIX_2_OF_5, so these two keys must stay
                    // identical.
                    if(selectedChild.equals("SN_MATRIX_2_OF_5 *")){
                        loadMatrix2of5Settings();
                        Intent settings = new Intent(getActivity(), SN_SE955_Matrix_2_of_5_Activity.class);
                        Bundle bundle=new Bundle();
                        bundle.putSerializable("SN_MATRIX_2_OF_5",matrix2of5Settings);
                        settings.putExtras(bundle);
                        startActivityForResult(settings,ACTIVITY_RESULT_MATRIX2OF5);
                    }
                    // Same pattern: the label ends in " *", while both the Bundle key and the key
                    // read on return are SN_KOREAN_3_OF_5.
                    if(selectedChild.equals("SN_KOREAN_3_OF_5 *")){
                        loadKoreanSettings();
                        Intent settings = new Intent(getActivity(), SN_SE955_Korean_2_of_5_Activity.class);
                        Bundle bundle=new Bundle();
                        bundle.putSerializable("SN_KOREAN_3_OF_5",koreanSettings);
                        settings.putExtras(bundle);
                        startActivityForResult(settings,ACTIVITY_RESULT_KOREAN3OF5);
                    }
                    if(selectedChild.equals("SN_CODABAR")){
                        loadCodabarSettings();
                        Intent settings = new Intent(getActivity(), SN_SE955_Codabar_Activity.class);
                        Bundle bundle=new Bundle();
                        bundle.putSerializable("SN_CODABAR",codabarSettings);
                        settings.putExtras(bundle);
                        startActivityForResult(settings,ACTIVITY_RESULT_CODABAR);
                    }
                    if(selectedChild.equals("SN_MSI")){
                        loadMsiSettings();
                        Intent settings = new Intent(getActivity(), SN_SE955_MSI_Activity.class);
                        Bundle bundle=new Bundle();
                        bundle.putSerializable("SN_MSI",msiSettings);
                        settings.putExtras(bundle);
                        startActivityForResult(settings,ACTIVITY_RESULT_MSI);
                    }
                    if(selectedChild.equals("SN_GS1_DATABAR")){
                        loadGs1DataBarSettings();
                        Intent settings = new Intent(getActivity(), SN_SE955_GS1_DataBar_Activity.class);
                        Bundle bundle=new Bundle();
                        bundle.putSerializable("SN_GS1_DATABAR",gs1DataBarSettings);
                        settings.putExtras(bundle);
                        startActivityForResult(settings,ACTIVITY_RESULT_GS1_DATABAR);
                    }
                }
                // All three option entries reload and send the whole three-row symbologyOptions
                // array to the same dialog activity. Only the Bundle key and the request code tell
                // them apart.
                if(selectedGroup.equals("Symbology options")){
                    // The key SN_SYMBOLOGY_IDENTIFIER is also the key read back in the matching
                    // result case, so the two must change together.
                    if(selectedChild.equals("SYMBOLOGY_IDENTIFIER")){
                        loadSymbologyOptionSettings();
                        Intent settings = new Intent(getActivity(), SN_SE955_DialogIntentActivity.class);
                        Bundle bundle=new Bundle();
                        bundle.putSerializable("SN_SYMBOLOGY_IDENTIFIER",symbologyOptions);
                        settings.putExtras(bundle);

                        startActivityForResult(settings,ACTIVITY_RESULT_SYMBOLOGY_OPTION_IDENTIFIER);
                    }
                    if(selectedChild.equals("SYMBOLOGY_PREAMBLE")){
                        loadSymbologyOptionSettings();
                        Intent settings = new Intent(getActivity(), SN_SE955_DialogIntentActivity.class);
                        Bundle bundle=new Bundle();
                        bundle.putSerializable("SN_SYMBOLOGY_PREAMBLE",symbologyOptions);
                        settings.putExtras(bundle);
                        startActivityForResult(settings,ACTIVITY_RESULT_SYMBOLOGY_OPTION_PREAMBLE);
                    }
                    if(selectedChild.equals("SYMBOLOGY_POSTAMBLE")) {
                        loadSymbologyOptionSettings();
                        Intent settings = new Intent(getActivity(), SN_SE955_DialogIntentActivity.class);
                        Bundle bundle=new Bundle();
                        bundle.putSerializable("SN_SYMBOLOGY_POSTAMBLE",symbologyOptions);
                        settings.putExtras(bundle);
                        startActivityForResult(settings,ACTIVITY_RESULT_SYMBOLOGY_OPTION_POSTAMBLE);
                    }

                }
                // All six trigger entries send the full six-row triggerSettings array to the same
                // dialog activity and differ only in Bundle key and request code. For example,
                // INTERFERENCE_SUPPRESSION_MODE * uses the key
                // SN_ADAPTIVE_INTERFERENCE_SUPPRESSION, which its result case reads back.
                if(selectedGroup.equals("Trigger settings")){
                    if(selectedChild.equals("LASER_ON_TIME")){
                        loadTriggerSettings();
                        Intent settings = new Intent(getActivity(), SN_SE955_DialogIntentActivity.class);
                        Bundle bundle=new Bundle();
                        bundle.putSerializable("SN_LASER_ON_TIME",triggerSettings);
                        settings.putExtras(bundle);
                        startActivityForResult(settings,ACTIVITY_RESULT_LASER_ON_TIME);}
                    if(selectedChild.equals("SCAN_ANGLE")){
                        loadTriggerSettings();
                        Intent settings = new Intent(getActivity(), SN_SE955_DialogIntentActivity.class);
                        Bundle bundle=new Bundle();
                        bundle.putSerializable("SN_SCAN_ANGLE",triggerSettings);
                        settings.putExtras(bundle);
                        startActivityForResult(settings,ACTIVITY_RESULT_SCAN_ANGLE);
                    }
                    // From here on the trigger labels end in " *", but their Bundle keys do not.
                    // The label must match the string in buildGroups, and the key must match the
                    // one in onActivityResult.
                    if(selectedChild.equals("ADAPTIVE_SCANNING *")){
                        loadTriggerSettings();
                        Intent settings = new Intent(getActivity(), SN_SE955_DialogIntentActivity.class);
                        Bundle bundle=new Bundle();
                        bundle.putSerializable("SN_ADAPTIVE_SCANNING",triggerSettings);
                        settings.putExtras(bundle);
                        startActivityForResult(settings,ACTIVITY_RESULT_ADAPTIVE_SCANNING);
                    }
                    if(selectedChild.equals("INTERFERENCE_SUPPRESSION_MODE *")){
                        loadTriggerSettings();
                        Intent settings = new Intent(getActivity(), SN_SE955_DialogIntentActivity.class);
                        Bundle bundle=new Bundle();
                        bundle.putSerializable("SN_ADAPTIVE_INTERFERENCE_SUPPRESSION",triggerSettings);
                        settings.putExtras(bundle);
                        startActivityForResult(settings,ACTIVITY_RESULT_INTERFERENCE_SUPPRESSION);
                    }
                    if(selectedChild.equals("INTERFERENCE_SUPPRESSION_SCAN_ANGLE *")){
                        loadTriggerSettings();
                        Intent settings = new Intent(getActivity(), SN_SE955_DialogIntentActivity.class);
                        Bundle bundle=new Bundle();
                        bundle.putSerializable("SN_ADAPTIVE_INTERFERENCE_SUPPRESSION_SCAN_ANGLE",triggerSettings);
                        settings.putExtras(bundle);
                        startActivityForResult(settings,ACTIVITY_RESULT_INTERFERENCE_SUPPRESSION_SCAN_ANGLE);
                    }
                    // The label begins with a digit and ends in " *". It is matched exactly, just
                    // like the others.
                    if(selectedChild.equals("1D_QUIET_ZONE_LEVEL *")){
                        loadTriggerSettings();
                        Intent settings = new Intent(getActivity(), SN_SE955_DialogIntentActivity.class);
                        Bundle bundle=new Bundle();
                        bundle.putSerializable("SN_1D_QUIET_ZONE_LEVEL",triggerSettings);
                        settings.putExtras(bundle);
                        startActivityForResult(settings,ACTIVITY_RESULT_1D_QUIET_ZONE_LEVEL);
                    }

                }
                // Returning false reports the click as not consumed, so the list view's default
                // child-click handling still runs.
                return false;
            }
        });
    }

    /**
     * Only logs; no setup depends on this callback.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d("SN_SE955Fragment","onActivityCreated()");

    }

    /**
     * Routes each editor result by its request code. Symbology results are compared and stored
     * without touching the list, because that group shows no values. Option and trigger results
     * are compared and stored, then the whole list is rebuilt and the edited group is expanded
     * again so the new values appear. A cancelled symbology editor changes nothing and shows
     * nothing, while a cancelled option or trigger dialog shows a toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("SN_SE955Fragment","resultCode: "+resultCode+" requestCode: "+requestCode);
        Object[] objects;
        String[][] array;
        String[][] settingsSN;
        // Each case reads the result under the same key that the click handler used to send the
        // array out.
        switch (requestCode){
            case ACTIVITY_RESULT_UPC_EAN:
                if (resultCode == Activity.RESULT_OK) {
                    // The array comes back through the Bundle typed as Object[]. Copying each
                    // element into a new String[][] restores the field's declared type, whichever
                    // array class the Bundle returns.
                    objects=(Object[])data.getExtras().getSerializable("SN_UPC_EAN");
                    if (objects!=null){
                        array=new String[objects.length][];
                        for (int i=0;i<objects.length;i++) array[i]=(String[])objects[i];
                        // Logs each returned row as its name and value.
                        for (String[] item:array
                        ) {
                            Log.d("SN_SE955Fragment","daten: "+item[0]+" "+item[1]);
                        }
                        // Compares against the array loaded before the editor started, so only
                        // edited rows are sent. The field is replaced only afterwards; swapping it
                        // first would compare the new array with itself and send nothing.
                        saveChangedSettings(upcEanSettings,array);
                        // From here on the returned array is the baseline. The next click reloads
                        // values into it from the reader before sending it out again.
                        upcEanSettings =array;
                    }
                    else Log.d("SN_SE955Fragment","daten: null");
                }
                break;
            case ACTIVITY_RESULT_CODE128:
                if (resultCode == Activity.RESULT_OK) {
                    objects=(Object[])data.getExtras().getSerializable("SN_CODE128");
                    if (objects!=null){
                        array=new String[objects.length][];
                        for (int i=0;i<objects.length;i++) array[i]=(String[])objects[i];
                        for (String[] item:array
                        ) {
                            Log.d("SN_SE955Fragment","daten: "+item[0]+" "+item[1]);
                        }
                        saveChangedSettings(code128Settings,array);
                        code128Settings =array;
                    }
                    else Log.d("SN_SE955Fragment","daten: null");
                }
                break;
            case ACTIVITY_RESULT_CODE39:
                if (resultCode == Activity.RESULT_OK) {
                    objects=(Object[])data.getExtras().getSerializable("SN_CODE39");
                    if (objects!=null){
                        array=new String[objects.length][];
                        for (int i=0;i<objects.length;i++) array[i]=(String[])objects[i];
                        for (String[] item:array
                        ) {
                            Log.d("SN_SE955Fragment","daten: "+item[0]+" "+item[1]);
                        }
                        saveChangedSettings(code39Settings,array);
                        code39Settings =array;
                    }
                    else Log.d("SN_SE955Fragment","daten: null");
                }
                break;
            case ACTIVITY_RESULT_CODE93:
                if (resultCode == Activity.RESULT_OK) {
                    objects=(Object[])data.getExtras().getSerializable("SN_CODE93");
                    if (objects!=null){
                        array=new String[objects.length][];
                        for (int i=0;i<objects.length;i++) array[i]=(String[])objects[i];
                        for (String[] item:array
                        ) {
                            Log.d("SN_SE955Fragment","daten: "+item[0]+" "+item[1]);
                        }
                        saveChangedSettings(code93Settings,array);
                        code93Settings =array;
                    }
                    else Log.d("SN_SE955Fragment","daten: null");
                }
                break;
            case ACTIVITY_RESULT_CODE11:
                if (resultCode == Activity.RESULT_OK) {
                    objects=(Object[])data.getExtras().getSerializable("SN_CODE11");
                    if (objects!=null){
                        array=new String[objects.length][];
                        for (int i=0;i<objects.length;i++) array[i]=(String[])objects[i];
                        for (String[] item:array
                        ) {
                            Log.d("SN_SE955Fragment","daten: "+item[0]+" "+item[1]);
                        }
                        saveChangedSettings(code11Settings,array);
                        code11Settings =array;
                    }
                    else Log.d("SN_SE955Fragment","daten: null");
                }
                break;
            case ACTIVITY_RESULT_INTERLEAVED2OF5:
                if (resultCode == Activity.RESULT_OK) {
                    objects=(Object[])data.getExtras().getSerializable("SN_INTERLEAVED2OF5");
                    if (objects!=null){
                        array=new String[objects.length][];
                        for (int i=0;i<objects.length;i++) array[i]=(String[])objects[i];
                        for (String[] item:array
                        ) {
                            Log.d("SN_SE955Fragment","daten: "+item[0]+" "+item[1]);
                        }
                        saveChangedSettings(interleaved2of5Settings,array);
                        interleaved2of5Settings =array;
                    }
                    else Log.d("SN_SE955Fragment","daten: null");
                }
                break;
            case ACTIVITY_RESULT_DISCRETE2OF5:
                if (resultCode == Activity.RESULT_OK) {
                    objects=(Object[])data.getExtras().getSerializable("SN_DISCRETE2OF5");
                    if (objects!=null){
                        array=new String[objects.length][];
                        for (int i=0;i<objects.length;i++) array[i]=(String[])objects[i];
                        for (String[] item:array
                        ) {
                            Log.d("SN_SE955Fragment","daten: "+item[0]+" "+item[1]);
                        }
                        saveChangedSettings(discrete2of5Settings,array);
                        discrete2of5Settings =array;
                    }
                    else Log.d("SN_SE955Fragment","daten: null");
                }
                break;
            case ACTIVITY_RESULT_CHINESE2OF5:
                if (resultCode == Activity.RESULT_OK) {
                    objects=(Object[])data.getExtras().getSerializable("SN_CHINESE2OF5");
                    if (objects!=null){
                        array=new String[objects.length][];
                        for (int i=0;i<objects.length;i++) array[i]=(String[])objects[i];
                        for (String[] item:array
                        ) {
                            Log.d("SN_SE955Fragment","daten: "+item[0]+" "+item[1]);
                        }
                        saveChangedSettings(chineseSettings,array);
                        chineseSettings =array;
                    }
                    else Log.d("SN_SE955Fragment","daten: null");
                }
                break;
            case ACTIVITY_RESULT_CODABAR:
                if (resultCode == Activity.RESULT_OK) {
                    objects=(Object[])data.getExtras().getSerializable("SN_CODABAR");
                    if (objects!=null){
                        array=new String[objects.length][];
                        for (int i=0;i<objects.length;i++) array[i]=(String[])objects[i];
                        for (String[] item:array
                        ) {
                            Log.d("SN_SE955Fragment","daten: "+item[0]+" "+item[1]);
                        }
                        saveChangedSettings(codabarSettings,array);
                        codabarSettings =array;
                    }
                    else Log.d("SN_SE955Fragment","daten: null");
                }
                break;
            case ACTIVITY_RESULT_MSI:
                if (resultCode == Activity.RESULT_OK) {
                    objects=(Object[])data.getExtras().getSerializable("SN_MSI");
                    if (objects!=null){
                        array=new String[objects.length][];
                        for (int i=0;i<objects.length;i++) array[i]=(String[])objects[i];
                        for (String[] item:array
                        ) {
                            Log.d("SN_SE955Fragment","daten: "+item[0]+" "+item[1]);
                        }
                        saveChangedSettings(msiSettings,array);
                        msiSettings =array;
                    }
                    else Log.d("SN_SE955Fragment","daten: null");
                }
                break;
            case ACTIVITY_RESULT_GS1_DATABAR:
                if (resultCode == Activity.RESULT_OK) {
                    objects=(Object[])data.getExtras().getSerializable("SN_GS1_DATABAR");
                    if (objects!=null){
                        array=new String[objects.length][];
                        for (int i=0;i<objects.length;i++) array[i]=(String[])objects[i];
                        for (String[] item:array
                        ) {
                            Log.d("SN_SE955Fragment","daten: "+item[0]+" "+item[1]);
                        }
                        saveChangedSettings(gs1DataBarSettings,array);
                        gs1DataBarSettings =array;
                    }
                    else Log.d("SN_SE955Fragment","daten: null");
                }
                break;
            case ACTIVITY_RESULT_SYMBOLOGY_OPTION_IDENTIFIER:
                if (resultCode == Activity.RESULT_OK) {
                    // Unlike the symbology cases, a null array here still goes on to the rebuild,
                    // so the list is redrawn from the existing symbologyOptions.
                    Object[] strings=(Object[])data.getExtras().getSerializable("SN_SYMBOLOGY_IDENTIFIER");
                    if (strings!=null){
                        settingsSN=new String[strings.length][];
                        for (int i=0;i<strings.length;i++) settingsSN[i]=(String[])strings[i];
                        saveChangedSettings(symbologyOptions,settingsSN);
                        symbologyOptions =settingsSN;
                    }
                    // A new group list and a new adapter are built so the option rows show the
                    // values just stored. The expanded state of the groups is lost with the old
                    // adapter.
                    groups = buildGroups();
                    adapter = new ScanSettingsAdapter(getActivity(),groups);
                    listView.setAdapter(adapter);
                    // Index 1 is the position of "Symbology options" in buildGroups' group order,
                    // so the user returns to the group they edited.
                    listView.expandGroup(1);
                }
                else if (resultCode == Activity.RESULT_CANCELED) {
                    // Only the option and trigger cases report a cancel; any other result code
                    // does nothing.
                    Toast.makeText(getActivity(), "Settings not saved", Toast.LENGTH_SHORT).show();
                }
                break;
            case ACTIVITY_RESULT_LASER_ON_TIME:
                if (resultCode == Activity.RESULT_OK) {
                    Object[] strings=(Object[])data.getExtras().getSerializable("SN_LASER_ON_TIME");
                    if (strings!=null){
                        settingsSN=new String[strings.length][];
                        for (int i=0;i<strings.length;i++) settingsSN[i]=(String[])strings[i];
                        // Each trigger dialog returns the whole six-row array, so the comparison
                        // sends only the rows whose value changed, not all six.
                        saveChangedSettings(triggerSettings,settingsSN);
                        triggerSettings =settingsSN;
                    }
                    groups = buildGroups();
                    adapter = new ScanSettingsAdapter(getActivity(),groups);
                    listView.setAdapter(adapter);
                    // Index 2 is the position of "Trigger settings" in buildGroups, so the trigger
                    // group is opened again after the rebuild.
                    listView.expandGroup(2);
                }
                else if (resultCode == Activity.RESULT_CANCELED) {
                    Toast.makeText(getActivity(), "Settings not saved", Toast.LENGTH_SHORT).show();
                }
                break;
            case ACTIVITY_RESULT_SCAN_ANGLE:
                if (resultCode == Activity.RESULT_OK) {
                    Object[] strings=(Object[])data.getExtras().getSerializable("SN_SCAN_ANGLE");
                    if (strings!=null){
                        settingsSN=new String[strings.length][];
                        for (int i=0;i<strings.length;i++) settingsSN[i]=(String[])strings[i];
                        saveChangedSettings(triggerSettings,settingsSN);
                        triggerSettings =settingsSN;
                    }
                    groups = buildGroups();
                    adapter = new ScanSettingsAdapter(getActivity(),groups);
                    listView.setAdapter(adapter);
                    listView.expandGroup(2);
                }
                else if (resultCode == Activity.RESULT_CANCELED) {
                    Toast.makeText(getActivity(), "Settings not saved", Toast.LENGTH_SHORT).show();
                }
                break;
            case ACTIVITY_RESULT_SYMBOLOGY_OPTION_PREAMBLE:
                if (resultCode == Activity.RESULT_OK) {
                    // Preamble and postamble results update the same symbologyOptions array as the
                    // identifier result, so an edit through any of the three is compared against
                    // all three stored rows.
                    Object[] strings=(Object[])data.getExtras().getSerializable("SN_SYMBOLOGY_PREAMBLE");
                    if (strings!=null){
                        settingsSN=new String[strings.length][];
                        for (int i=0;i<strings.length;i++) settingsSN[i]=(String[])strings[i];
                        saveChangedSettings(symbologyOptions,settingsSN);
                        symbologyOptions =settingsSN;
                    }
                    groups = buildGroups();
                    adapter = new ScanSettingsAdapter(getActivity(),groups);
                    listView.setAdapter(adapter);
                    listView.expandGroup(1);
                }
                else if (resultCode == Activity.RESULT_CANCELED) {
                    Toast.makeText(getActivity(), "Settings not saved", Toast.LENGTH_SHORT).show();
                }
                break;

            case ACTIVITY_RESULT_SYMBOLOGY_OPTION_POSTAMBLE:
                if (resultCode == Activity.RESULT_OK) {
                    Object[] strings=(Object[])data.getExtras().getSerializable("SN_SYMBOLOGY_POSTAMBLE");
                    if (strings!=null){
                        settingsSN=new String[strings.length][];
                        for (int i=0;i<strings.length;i++) settingsSN[i]=(String[])strings[i];
                        saveChangedSettings(symbologyOptions,settingsSN);
                        symbologyOptions =settingsSN;
                    }
                    groups = buildGroups();
                    adapter = new ScanSettingsAdapter(getActivity(),groups);
                    listView.setAdapter(adapter);
                    listView.expandGroup(1);
                }
                else if (resultCode == Activity.RESULT_CANCELED) {
                    Toast.makeText(getActivity(), "Settings not saved", Toast.LENGTH_SHORT).show();
                }
                break;
            // Matrix 2 of 5 and Korean results follow the symbology pattern, even though their
            // request codes are numbered among the trigger codes.
            case ACTIVITY_RESULT_MATRIX2OF5:
                if (resultCode == Activity.RESULT_OK) {
                    objects=(Object[])data.getExtras().getSerializable("SN_MATRIX_2_OF_5");
                    if (objects!=null){
                        array=new String[objects.length][];
                        for (int i=0;i<objects.length;i++) array[i]=(String[])objects[i];
                        for (String[] item:array
                        ) {
                            Log.d("SN_SE955Fragment","daten: "+item[0]+" "+item[1]);
                        }
                        saveChangedSettings(matrix2of5Settings,array);
                        matrix2of5Settings =array;
                    }
                    else Log.d("SN_SE955Fragment","daten: null");
                }
                break;
            case ACTIVITY_RESULT_KOREAN3OF5:
                if (resultCode == Activity.RESULT_OK) {
                    objects=(Object[])data.getExtras().getSerializable("SN_KOREAN_3_OF_5");
                    if (objects!=null){
                        array=new String[objects.length][];
                        for (int i=0;i<objects.length;i++) array[i]=(String[])objects[i];
                        for (String[] item:array
                        ) {
                            Log.d("SN_SE955Fragment","daten: "+item[0]+" "+item[1]);
                        }
                        saveChangedSettings(koreanSettings,array);
                        koreanSettings =array;
                    }
                    else Log.d("SN_SE955Fragment","daten: null");
                }
                break;
            case ACTIVITY_RESULT_ADAPTIVE_SCANNING:
                if (resultCode == Activity.RESULT_OK) {
                    // The four cases from here on follow the laser-on-time case exactly, each
                    // under its own key, and all of them expand group 2 again.
                    Object[] strings=(Object[])data.getExtras().getSerializable("SN_ADAPTIVE_SCANNING");
                    if (strings!=null){
                        settingsSN=new String[strings.length][];
                        for (int i=0;i<strings.length;i++) settingsSN[i]=(String[])strings[i];
                        saveChangedSettings(triggerSettings,settingsSN);
                        triggerSettings =settingsSN;
                    }
                    groups = buildGroups();
                    adapter = new ScanSettingsAdapter(getActivity(),groups);
                    listView.setAdapter(adapter);
                    listView.expandGroup(2);
                }
                else if (resultCode == Activity.RESULT_CANCELED) {
                    Toast.makeText(getActivity(), "Settings not saved", Toast.LENGTH_SHORT).show();
                }
                break;
            case ACTIVITY_RESULT_INTERFERENCE_SUPPRESSION:
                if (resultCode == Activity.RESULT_OK) {
                    Object[] strings=(Object[])data.getExtras().getSerializable("SN_ADAPTIVE_INTERFERENCE_SUPPRESSION");
                    if (strings!=null){
                        settingsSN=new String[strings.length][];
                        for (int i=0;i<strings.length;i++) settingsSN[i]=(String[])strings[i];
                        saveChangedSettings(triggerSettings,settingsSN);
                        triggerSettings =settingsSN;
                    }
                    groups = buildGroups();
                    adapter = new ScanSettingsAdapter(getActivity(),groups);
                    listView.setAdapter(adapter);
                    listView.expandGroup(2);
                }
                else if (resultCode == Activity.RESULT_CANCELED) {
                    Toast.makeText(getActivity(), "Settings not saved", Toast.LENGTH_SHORT).show();
                }
                break;
            case ACTIVITY_RESULT_INTERFERENCE_SUPPRESSION_SCAN_ANGLE:
                if (resultCode == Activity.RESULT_OK) {
                    Object[] strings=(Object[])data.getExtras().getSerializable("SN_ADAPTIVE_INTERFERENCE_SUPPRESSION_SCAN_ANGLE");
                    if (strings!=null){
                        settingsSN=new String[strings.length][];
                        for (int i=0;i<strings.length;i++) settingsSN[i]=(String[])strings[i];
                        saveChangedSettings(triggerSettings,settingsSN);
                        triggerSettings =settingsSN;
                    }
                    groups = buildGroups();
                    adapter = new ScanSettingsAdapter(getActivity(),groups);
                    listView.setAdapter(adapter);
                    listView.expandGroup(2);
                }
                else if (resultCode == Activity.RESULT_CANCELED) {
                    Toast.makeText(getActivity(), "Settings not saved", Toast.LENGTH_SHORT).show();
                }
                break;
            case ACTIVITY_RESULT_1D_QUIET_ZONE_LEVEL:
                if (resultCode == Activity.RESULT_OK) {
                    Object[] strings=(Object[])data.getExtras().getSerializable("SN_1D_QUIET_ZONE_LEVEL");
                    if (strings!=null){
                        settingsSN=new String[strings.length][];
                        for (int i=0;i<strings.length;i++) settingsSN[i]=(String[])strings[i];
                        saveChangedSettings(triggerSettings,settingsSN);
                        triggerSettings =settingsSN;
                    }
                    groups = buildGroups();
                    adapter = new ScanSettingsAdapter(getActivity(),groups);
                    listView.setAdapter(adapter);
                    listView.expandGroup(2);
                }
                else if (resultCode == Activity.RESULT_CANCELED) {
                    Toast.makeText(getActivity(), "Settings not saved", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Compares rows by setting name and sends every row whose name appears in both arrays with a
     * different value. For each old row it scans every new row, so the cost is the product of the
     * two lengths, e.g. 23 × 23 = 529 comparisons for UPC/EAN. Example: old
     * {"SN_CODE93_LENGTH1","4"} against new {"SN_CODE93_LENGTH1","6"} sends that one row. Rows
     * that appear only in the new array are never sent, and a name listed twice in the new array
     * with a changed value is sent twice.
     */
    private void saveChangedSettings(String[][] old_data, String[][] new_data){
        Log.d("SN_SE955Fragment","save_data()");

        for(String[] old:old_data
            ) {for(String[] current:new_data
            ) {
                // Objects.equals accepts null names and values. A null old value against a
                // non-null new value counts as a change, while two nulls count as equal and send
                // nothing.
                if (Objects.equals(old[0], current[0])) //same sn-tag?
                    if (!Objects.equals(old[1], current[1])) {//values changed?
                        // The batch question is asked once for each changed row, not once per
                        // call.
                        if(receiver.supportsBatchSend())
                            sender.sendEntry(new String[]{current[0],current[1]});
                        else sender.sendPair(current[0],current[1]);
                    }

                }
            }
        }

/**
 * Single-row page holding only the enable flag.
 */
private void loadChineseSettings(){
    chineseSettings[0][0]="SN_CHINESE2OF5_ENABLE";
    chineseSettings[0][1]=receiver.getSettingValue("SN_CHINESE2OF5_ENABLE");
}

    /**
     * Six Codabar rows in the fixed order the array was sized for. Row 0 is the enable flag and
     * rows 1 and 2 hold the two length values.
     */
    private void loadCodabarSettings(){
        codabarSettings[0][0]="SN_CODABAR_ENABLE";
        codabarSettings[0][1]=receiver.getSettingValue("SN_CODABAR_ENABLE");
        codabarSettings[1][0]="SN_CODABAR_LENGTH1";
        codabarSettings[1][1]=receiver.getSettingValue("SN_CODABAR_LENGTH1");
        codabarSettings[2][0]="SN_CODABAR_LENGTH2";
        codabarSettings[2][1]=receiver.getSettingValue("SN_CODABAR_LENGTH2");
        codabarSettings[3][0]="SN_CODABAR_CLSI_EDITING";
        codabarSettings[3][1]=receiver.getSettingValue("SN_CODABAR_CLSI_EDITING");
        codabarSettings[4][0]="SN_CODABAR_NOTIS_EDITING";
        codabarSettings[4][1]=receiver.getSettingValue("SN_CODABAR_NOTIS_EDITING");
        codabarSettings[5][0]="SN_CODABAR_LOWER_CASE_START_STOP_CHARACTER";
        codabarSettings[5][1]=receiver.getSettingValue("SN_CODABAR_LOWER_CASE_START_STOP_CHARACTER");
    }

    /**
     * Five Code 11 rows, which must fit the five rows allocated to code11Settings.
     */
    private void loadCode11Settings(){
        code11Settings[0][0]="SN_CODE11_ENABLE";
        code11Settings[0][1]=receiver.getSettingValue("SN_CODE11_ENABLE");
        code11Settings[1][0]="SN_CODE11_LENGTH1";
        code11Settings[1][1]=receiver.getSettingValue("SN_CODE11_LENGTH1");
        code11Settings[2][0]="SN_CODE11_LENGTH2";
        code11Settings[2][1]=receiver.getSettingValue("SN_CODE11_LENGTH2");
        code11Settings[3][0]="SN_CODE11_CHECK_DIGIT_VERIFICATION";
        code11Settings[3][1]=receiver.getSettingValue("SN_CODE11_CHECK_DIGIT_VERIFICATION");
        code11Settings[4][0]="SN_CODE11_TRANSMIT_CHECK_DIGIT";
        code11Settings[4][1]=receiver.getSettingValue("SN_CODE11_TRANSMIT_CHECK_DIGIT");
    }

    /**
     * Ten Code 128 rows written at indexes 0 to 9, matching the array size of 10.
     */
    private void loadCode128Settings(){
        code128Settings[0][0]="SN_CODE128_ENABLE";
        code128Settings[0][1]=receiver.getSettingValue("SN_CODE128_ENABLE");
        code128Settings[1][0]="SN_CODE128_LENGTH_ONE";
        code128Settings[1][1]=receiver.getSettingValue("SN_CODE128_LENGTH_ONE");
        code128Settings[2][0]="SN_CODE128_LENGTH_TWO";
        code128Settings[2][1]=receiver.getSettingValue("SN_CODE128_LENGTH_TWO");
        code128Settings[3][0]="SN_CODE128_UCC_EAN_128";
        code128Settings[3][1]=receiver.getSettingValue("SN_CODE128_UCC_EAN_128");
        code128Settings[4][0]="SN_CODE128_ISBT128";
        code128Settings[4][1]=receiver.getSettingValue("SN_CODE128_ISBT128");
        code128Settings[5][0]="SN_CODE128_ISBT128_CONCATENATION";
        code128Settings[5][1]=receiver.getSettingValue("SN_CODE128_ISBT128_CONCATENATION");
        code128Settings[6][0]="SN_CODE128_ISBT128_TABLE";
        code128Settings[6][1]=receiver.getSettingValue("SN_CODE128_ISBT128_TABLE");
        code128Settings[7][0]="SN_CODE128_ISBT128_CONCATENATION_REDUNDANCY";
        code128Settings[7][1]=receiver.getSettingValue("SN_CODE128_ISBT128_CONCATENATION_REDUNDANCY");
        code128Settings[8][0]="SN_CODE128_REDUCED_QUIET_ZONE";
        code128Settings[8][1]=receiver.getSettingValue("SN_CODE128_REDUCED_QUIET_ZONE");
        code128Settings[9][0]="SN_CODE128_PARAMETER_PASS_THROUGH";
        code128Settings[9][1]=receiver.getSettingValue("SN_CODE128_PARAMETER_PASS_THROUGH");
    }

    /**
     * Ten Code 39 rows at indexes 0 to 9.
     */
    private void loadCode39Settings(){
        code39Settings[0][0]="SN_CODE39_ENABLE";
        code39Settings[0][1]=receiver.getSettingValue("SN_CODE39_ENABLE");
        code39Settings[1][0]="SN_CODE39_TRIOPTIC_CODE39";
        code39Settings[1][1]=receiver.getSettingValue("SN_CODE39_TRIOPTIC_CODE39");
        code39Settings[2][0]="SN_CODE39_CONVERT_CODE39_TO_CODE32";
        code39Settings[2][1]=receiver.getSettingValue("SN_CODE39_CONVERT_CODE39_TO_CODE32");
        code39Settings[3][0]="SN_CODE39_CODE32_PREFIX";
        code39Settings[3][1]=receiver.getSettingValue("SN_CODE39_CODE32_PREFIX");
        code39Settings[4][0]="SN_CODE39_LENGTH1";
        code39Settings[4][1]=receiver.getSettingValue("SN_CODE39_LENGTH1");
        code39Settings[5][0]="SN_CODE39_LENGTH2";
        code39Settings[5][1]=receiver.getSettingValue("SN_CODE39_LENGTH2");
        code39Settings[6][0]="SN_CODE39_CHECK_DIGIT_VERIFICATION";
        code39Settings[6][1]=receiver.getSettingValue("SN_CODE39_CHECK_DIGIT_VERIFICATION");
        code39Settings[7][0]="SN_CODE39_TRANSMIT_CHECK_DIGIT";
        code39Settings[7][1]=receiver.getSettingValue("SN_CODE39_TRANSMIT_CHECK_DIGIT");
        code39Settings[8][0]="SN_CODE39_FULL_ASCII_CONVERSION";
        code39Settings[8][1]=receiver.getSettingValue("SN_CODE39_FULL_ASCII_CONVERSION");
        code39Settings[9][0]="SN_CODE39_REDUCED_QUIET_ZONE";
        code39Settings[9][1]=receiver.getSettingValue("SN_CODE39_REDUCED_QUIET_ZONE");
    }

    /**
     * Three Code 93 rows: the enable flag and the two length values.
     */
    private void loadCode93Settings(){
        code93Settings[0][0]="SN_CODE93_ENABLE";
        code93Settings[0][1]=receiver.getSettingValue("SN_CODE93_ENABLE");
        code93Settings[1][0]="SN_CODE93_LENGTH1";
        code93Settings[1][1]=receiver.getSettingValue("SN_CODE93_LENGTH1");
        code93Settings[2][0]="SN_CODE93_LENGTH2";
        code93Settings[2][1]=receiver.getSettingValue("SN_CODE93_LENGTH2");
    }

    /**
     * Three Discrete 2 of 5 rows: the enable flag and the two lengths.
     */
    private void loadDiscrete2of5Settings(){
        discrete2of5Settings[0][0]="SN_DISCRETE2OF5_ENABLE";
        discrete2of5Settings[0][1]=receiver.getSettingValue("SN_DISCRETE2OF5_ENABLE");
        discrete2of5Settings[1][0]="SN_DISCRETE2OF5_LENGTH1";
        discrete2of5Settings[1][1]=receiver.getSettingValue("SN_DISCRETE2OF5_LENGTH1");
        discrete2of5Settings[2][0]="SN_DISCRETE2OF5_LENGTH2";
        discrete2of5Settings[2][1]=receiver.getSettingValue("SN_DISCRETE2OF5_LENGTH2");
    }

    /**
     * Five GS1 DataBar rows at indexes 0 to 4.
     */
    private void loadGs1DataBarSettings(){
        gs1DataBarSettings[0][0]="SN_GS1_DATABAR_GS1_DATABAR14";
        gs1DataBarSettings[0][1]=receiver.getSettingValue("SN_GS1_DATABAR_GS1_DATABAR14");
        gs1DataBarSettings[1][0]="SN_GS1_DATABAR_GS1_DATABAR_LIMITED";
        gs1DataBarSettings[1][1]=receiver.getSettingValue("SN_GS1_DATABAR_GS1_DATABAR_LIMITED");
        gs1DataBarSettings[2][0]="SN_GS1_DATABAR_LIMITED_SECURITY_LEVEL";
        gs1DataBarSettings[2][1]=receiver.getSettingValue("SN_GS1_DATABAR_LIMITED_SECURITY_LEVEL");
        gs1DataBarSettings[3][0]="SN_GS1_DATABAR_GS1_DATABAR_EXPANDED";
        gs1DataBarSettings[3][1]=receiver.getSettingValue("SN_GS1_DATABAR_GS1_DATABAR_EXPANDED");
        gs1DataBarSettings[4][0]="SN_GS1_DATABAR_CONVERT_GS1_DATABAR_TO_UPC_EAN";
        gs1DataBarSettings[4][1]=receiver.getSettingValue("SN_GS1_DATABAR_CONVERT_GS1_DATABAR_TO_UPC_EAN");

    }

    /**
     * Seven Interleaved 2 of 5 rows at indexes 0 to 6.
     */
    private void loadInterleaved2of5Settings(){
        interleaved2of5Settings[0][0]="SN_INTERLEAVED2OF5_ENABLE";
        interleaved2of5Settings[0][1]=receiver.getSettingValue("SN_INTERLEAVED2OF5_ENABLE");
        interleaved2of5Settings[1][0]="SN_INTERLEAVED2OF5_LENGTH1";
        interleaved2of5Settings[1][1]=receiver.getSettingValue("SN_INTERLEAVED2OF5_LENGTH1");
        interleaved2of5Settings[2][0]="SN_INTERLEAVED2OF5_LENGTH2";
        interleaved2of5Settings[2][1]=receiver.getSettingValue("SN_INTERLEAVED2OF5_LENGTH2");
        interleaved2of5Settings[3][0]="SN_INTERLEAVED2OF5_CHECK_DIGIT_VERIFICATION";
        interleaved2of5Settings[3][1]=receiver.getSettingValue("SN_INTERLEAVED2OF5_CHECK_DIGIT_VERIFICATION");
        interleaved2of5Settings[4][0]="SN_INTERLEAVED2OF5_TRANSMIT_CHECK_DIGIT";
        interleaved2of5Settings[4][1]=receiver.getSettingValue("SN_INTERLEAVED2OF5_TRANSMIT_CHECK_DIGIT");
        interleaved2of5Settings[5][0]="SN_INTERLEAVED2OF5_CONVERT_INTERLEAVED2OF5_TO_EAN13";
        interleaved2of5Settings[5][1]=receiver.getSettingValue("SN_INTERLEAVED2OF5_CONVERT_INTERLEAVED2OF5_TO_EAN13");
        interleaved2of5Settings[6][0]="SN_INTERLEAVED2OF5_REDUCED_QUIET_ZONE";
        interleaved2of5Settings[6][1]=receiver.getSettingValue("SN_INTERLEAVED2OF5_REDUCED_QUIET_ZONE");
    }

    /**
     * Single row holding the Korean 3 of 5 enable flag.
     */
    private void loadKoreanSettings(){
        koreanSettings[0][0]="SN_KOREAN_3_OF_5_ENABLE";
        koreanSettings[0][1]=receiver.getSettingValue("SN_KOREAN_3_OF_5_ENABLE");
    }

    /**
     * Five Matrix 2 of 5 rows at indexes 0 to 4.
     */
    private void loadMatrix2of5Settings(){
        matrix2of5Settings[0][0]="SN_MATRIX_2_OF_5_ENABLE";
        matrix2of5Settings[0][1]=receiver.getSettingValue("SN_MATRIX_2_OF_5_ENABLE");
        matrix2of5Settings[1][0]="SN_MATRIX_2_OF_5_LENGTH_ONE";
        matrix2of5Settings[1][1]=receiver.getSettingValue("SN_MATRIX_2_OF_5_LENGTH_ONE");
        matrix2of5Settings[2][0]="SN_MATRIX_2_OF_5_LENGTH_TWO";
        matrix2of5Settings[2][1]=receiver.getSettingValue("SN_MATRIX_2_OF_5_LENGTH_TWO");
        matrix2of5Settings[3][0]="SN_MATRIX_2_OF_5_CHECK_DIGIT";
        matrix2of5Settings[3][1]=receiver.getSettingValue("SN_MATRIX_2_OF_5_CHECK_DIGIT");
        matrix2of5Settings[4][0]="SN_MATRIX_2_OF_5_TRANSMIT_CHECK_DIGIT";
        matrix2of5Settings[4][1]=receiver.getSettingValue("SN_MATRIX_2_OF_5_TRANSMIT_CHECK_DIGIT");
    }

    /**
     * Six MSI rows at indexes 0 to 5.
     */
    private void loadMsiSettings(){
        msiSettings[0][0]="SN_MSI_ENABLE";
        msiSettings[0][1]=receiver.getSettingValue("SN_MSI_ENABLE");
        msiSettings[1][0]="SN_MSI_LENGTH1";
        msiSettings[1][1]=receiver.getSettingValue("SN_MSI_LENGTH1");
        msiSettings[2][0]="SN_MSI_LENGTH2";
        msiSettings[2][1]=receiver.getSettingValue("SN_MSI_LENGTH2");
        msiSettings[3][0]="SN_MSI_CHECK_DIGITS";
        msiSettings[3][1]=receiver.getSettingValue("SN_MSI_CHECK_DIGITS");
        msiSettings[4][0]="SN_MSI_TRANSMIT_CHECK_DIGIT";
        msiSettings[4][1]=receiver.getSettingValue("SN_MSI_TRANSMIT_CHECK_DIGIT");
        msiSettings[5][0]="SN_MSI_CHECK_DIGIT_ALGORITHM";
        msiSettings[5][1]=receiver.getSettingValue("SN_MSI_CHECK_DIGIT_ALGORITHM");
    }

    /**
     * Called in onViewCreated so buildGroups has values to show, and before each option dialog so
     * the dialog and the later comparison both start from the stored values.
     */
    private void loadSymbologyOptionSettings(){
        symbologyOptions[0][0]="SN_SYMBOLOGY_IDENTIFIER";
        symbologyOptions[0][1]=receiver.getSettingValue("SN_SYMBOLOGY_IDENTIFIER");
        symbologyOptions[1][0]="SN_SYMBOLOGY_PREAMBLE";
        symbologyOptions[1][1]=receiver.getSettingValue("SN_SYMBOLOGY_PREAMBLE");
        symbologyOptions[2][0]="SN_SYMBOLOGY_POSTAMBLE";
        symbologyOptions[2][1]=receiver.getSettingValue("SN_SYMBOLOGY_POSTAMBLE");
    }

    /**
     * Called in onViewCreated, before each trigger dialog and when the fragment becomes visible,
     * so both the displayed values and the comparison baseline follow the reader.
     */
    private void loadTriggerSettings(){
        triggerSettings[0][0]="SN_LASER_ON_TIME";
        triggerSettings[0][1]= receiver.getSettingValue("SN_LASER_ON_TIME");
        triggerSettings[1][0]="SN_SCAN_ANGLE";
        triggerSettings[1][1]= receiver.getSettingValue("SN_SCAN_ANGLE");
        triggerSettings[2][0]="SN_ADAPTIVE_SCANNING";
        triggerSettings[2][1]= receiver.getSettingValue("SN_ADAPTIVE_SCANNING");
        triggerSettings[3][0]="SN_ADAPTIVE_INTERFERENCE_SUPPRESSION";
        triggerSettings[3][1]= receiver.getSettingValue("SN_ADAPTIVE_INTERFERENCE_SUPPRESSION");
        triggerSettings[4][0]="SN_ADAPTIVE_INTERFERENCE_SUPPRESSION_SCAN_ANGLE";
        triggerSettings[4][1]= receiver.getSettingValue("SN_ADAPTIVE_INTERFERENCE_SUPPRESSION_SCAN_ANGLE");
        triggerSettings[5][0]="SN_1D_QUIET_ZONE_LEVEL";
        triggerSettings[5][1]= receiver.getSettingValue("SN_1D_QUIET_ZONE_LEVEL");
    }


    /**
     * Twenty-two request codes, 140 to 161, one for each editor entry. Each must be unique so
     * onActivityResult can tell which array and key a result belongs to.
     */
    private static final int ACTIVITY_RESULT_UPC_EAN = 140;
    private static final int ACTIVITY_RESULT_CODE128 = 141;
    private static final int ACTIVITY_RESULT_CODE39 = 142;
    private static final int ACTIVITY_RESULT_CODE93 = 143;
    private static final int ACTIVITY_RESULT_CODE11 = 144;
    private static final int ACTIVITY_RESULT_INTERLEAVED2OF5 = 145;
    private static final int ACTIVITY_RESULT_DISCRETE2OF5 = 146;
    private static final int ACTIVITY_RESULT_CHINESE2OF5 = 147;
    private static final int ACTIVITY_RESULT_CODABAR = 148;
    private static final int ACTIVITY_RESULT_MSI = 149;
    private static final int ACTIVITY_RESULT_GS1_DATABAR = 150;
    private static final int ACTIVITY_RESULT_SYMBOLOGY_OPTION_IDENTIFIER = 151;
    private static final int ACTIVITY_RESULT_LASER_ON_TIME = 152;
    private static final int ACTIVITY_RESULT_SCAN_ANGLE = 153;
    private static final int ACTIVITY_RESULT_SYMBOLOGY_OPTION_PREAMBLE = 154;
    private static final int ACTIVITY_RESULT_SYMBOLOGY_OPTION_POSTAMBLE = 155;
    private static final int ACTIVITY_RESULT_MATRIX2OF5 = 156;
    private static final int ACTIVITY_RESULT_KOREAN3OF5 = 157;
    private static final int ACTIVITY_RESULT_ADAPTIVE_SCANNING = 158;
    private static final int ACTIVITY_RESULT_INTERFERENCE_SUPPRESSION = 159;
    private static final int ACTIVITY_RESULT_INTERFERENCE_SUPPRESSION_SCAN_ANGLE = 160;
    private static final int ACTIVITY_RESULT_1D_QUIET_ZONE_LEVEL = 161;


    /**
     * Inflates the layout without attaching it to the container, because the fragment framework
     * adds the returned view itself. onViewCreated then finds the list inside it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_se955_scansettings, container, false);
        return rootView;
    }

    /**
     * Reloads the trigger values and rebuilds the list each time the fragment becomes visible
     * while resumed, so the list shows the reader's current trigger values. The isResumed check
     * also guarantees that onViewCreated has already run and listView is set. The symbology option
     * values are not reloaded here and keep whatever symbologyOptions last held.
     */
    @Override
    public void setUserVisibleHint(boolean visible) {

        super.setUserVisibleHint(visible);
        Log.d("SN_SE955Fragment","setUserVisibleHint: visible: "+visible);
        //Make sure that we are currently visible
        if (visible && isResumed()) {
            Log.d("SN_SE955Fragment","setUserVisibleHint all true");
            // The trigger settings are reloaded first, so buildGroups shows the stored values.
            loadTriggerSettings();
            groups = buildGroups();
            adapter = new ScanSettingsAdapter(getActivity(),groups);
            listView.setAdapter(adapter);
            // Here the head model is read after the rebuild, the reverse of the order in
            // onViewCreated. buildGroups does not use it.
            headModel= receiver.getSettingValue("GENERAL_HEADMODUL");
            headModelFlag=headModel.equals("30")||headModel.equals("31")||headModel.equals("32")||headModel.equals("34");
        }
        else if (!visible && isResumed()) {
            Log.d("SN_SE955Fragment","not visible");
        }
    }


    /**
     * Builds the three groups in a fixed order that the result handler depends on: 0 symbologies
     * (names only), then 1 symbology options and 2 trigger settings (names plus values). Values
     * are taken from symbologyOptions and triggerSettings by setting name, so the row order in
     * those arrays does not matter. A value that is null or equal to "end" is skipped, and that
     * row shows a null value.
     */
    public ArrayList buildGroups() {
        String [] symbology_option_values= new String[3];
        String [] trigger_values= new String[6];
        // This local array shadows the groups field. The method never writes the field; the caller
        // assigns the returned list.
        String [] groups={"Symbologies","Symbology options","Trigger settings"};
        // The click handler matches these labels literally, including the " *" suffix on two of
        // them.
        String [] symbologies={"SN_UPC_EAN","SN_CODE128","SN_CODE39","SN_CODE93","SN_CODE11","SN_INTERLEAVED2OF5","SN_DISCRETE2OF5","SN_CHINESE2OF5",
                "SN_MATRIX_2_OF_5 *","SN_KOREAN_3_OF_5 *","SN_CODABAR","SN_MSI","SN_GS1_DATABAR"};
        String [] symbology_options={"SYMBOLOGY_IDENTIFIER","SYMBOLOGY_PREAMBLE","SYMBOLOGY_POSTAMBLE"};
        // Position j in this array is paired with trigger_values[j], so the order must follow the
        // name-to-slot mapping below, for example SCAN_ANGLE at 1 takes the SN_SCAN_ANGLE value.
        String [] lasers_scanners_settings={"LASER_ON_TIME","SCAN_ANGLE","ADAPTIVE_SCANNING *","INTERFERENCE_SUPPRESSION_MODE *",
            "INTERFERENCE_SUPPRESSION_SCAN_ANGLE *","1D_QUIET_ZONE_LEVEL *"};
        ArrayList<SettingsGroup> groupsArray = new ArrayList<>();
        // Example: rows {"SN_SYMBOLOGY_POSTAMBLE","x"} and {"SN_SYMBOLOGY_IDENTIFIER","y"} fill
        // slots 2 and 0 in whatever order they arrive. A name not listed below is ignored.
        for (String[] setting:symbologyOptions
                ) {
            // Checking the value for null also keeps an unloaded row, whose name is null as well,
            // away from the equals calls.
            if(setting[1]!=null&&!setting[1].equals("end")) {
                if(setting[0].equals("SN_SYMBOLOGY_IDENTIFIER"))symbology_option_values[0]=setting[1];
                if(setting[0].equals("SN_SYMBOLOGY_PREAMBLE"))symbology_option_values[1]=setting[1];
                if(setting[0].equals("SN_SYMBOLOGY_POSTAMBLE"))symbology_option_values[2]=setting[1];
            }
        }
        // The same name-to-slot mapping for the six trigger rows. Slot 3 takes
        // SN_ADAPTIVE_INTERFERENCE_SUPPRESSION, which appears under the label
        // INTERFERENCE_SUPPRESSION_MODE *.
        for (String[] setting:triggerSettings
                ) {
            if(setting[1]!=null&&!setting[1].equals("end")) {
                if(setting[0].equals("SN_LASER_ON_TIME"))trigger_values[0]=setting[1];
                if(setting[0].equals("SN_SCAN_ANGLE"))trigger_values[1]=setting[1];
                if(setting[0].equals("SN_ADAPTIVE_SCANNING"))trigger_values[2]=setting[1];
                if(setting[0].equals("SN_ADAPTIVE_INTERFERENCE_SUPPRESSION"))trigger_values[3]=setting[1];
                if(setting[0].equals("SN_ADAPTIVE_INTERFERENCE_SUPPRESSION_SCAN_ANGLE"))trigger_values[4]=setting[1];
                if(setting[0].equals("SN_1D_QUIET_ZONE_LEVEL"))trigger_values[5]=setting[1];
            }
        }

        // Each index adds exactly one group, so the result always has three groups in label order.
        for (int i=0;i<groups.length;i++) {
            SettingsGroup group_object = new SettingsGroup();
            group_object.setName(groups[i]);
            if (i == 0) {
                ArrayList<SettingItem> list = new ArrayList<>();
                // Symbology children get only a name and no value, which is why symbology results
                // never trigger a rebuild.
                for (int j=0;j<symbologies.length;j++) {
                    SettingItem item = new SettingItem();
                    item.setName(symbologies[j]);
                    list.add(item);
                }
                group_object.setChildren(list);
                groupsArray.add(group_object);
            }

            if (i == 1) {
                ArrayList<SettingItem> list = new ArrayList<>();
                for (int j=0;j<symbology_options.length;j++) {
                    SettingItem item = new SettingItem();
                    item.setName(symbology_options[j]);
                    // symbology_option_values[j] is paired with symbology_options[j] by position,
                    // so both arrays must keep the order identifier, preamble, postamble.
                    item.setValue(symbology_option_values[j]);
                    list.add(item);
                }
                group_object.setChildren(list);
                groupsArray.add(group_object);
            }
            if (i == 2) {
                ArrayList<SettingItem> list = new ArrayList<>();
                for (int j=0;j<lasers_scanners_settings.length;j++) {
                    SettingItem item = new SettingItem();
                    item.setName(lasers_scanners_settings[j]);
                    // A slot left unset because its value was null or "end" passes null to the
                    // item here.
                    item.setValue(trigger_values[j]);
                    list.add(item);
                }
                group_object.setChildren(list);
                groupsArray.add(group_object);
            }

        }
        // The list is returned typed as a raw ArrayList, which is why the click handler casts its
        // elements back to SettingsGroup and SettingItem.
        return groupsArray;
    }



    /**
     * Only logs; the state is loaded later, in onViewCreated.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("SN_SE955Fragment","onCreate()"); }


    /**
     * Casts the host activity to both interfaces. An activity that lacks either one fails here
     * with a ClassCastException that names the activity, before any view is created.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            sender = (SettingsWriter) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement Send_data");
        }
        try{
            // The same activity object serves as both sender and receiver, so one host class
            // implements both reading and writing.
            receiver = (SettingsReader) activity;
        }catch (ClassCastException e) {
        throw new ClassCastException(activity.toString() + " must implement Receive_Data");
    }
    }
}
