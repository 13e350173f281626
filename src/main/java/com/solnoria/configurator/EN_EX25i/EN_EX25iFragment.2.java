/*
 * Shows a grouped, expandable list of scanner settings and opens the screen that edits whichever
 * child entry is tapped. onViewCreated fills the non-symbology arrays, builds the list from
 * prepareListData and installs a child-click listener. The listener compares the tapped group and
 * child names against fixed strings, runs a fill method, packs the matching String[][] into a
 * Bundle and calls startActivityForResult with a request code unique to that entry. Symbology
 * entries each open their own activity with codes 90 to 122, and the other groups all open
 * DialogIntentActivity with codes 123 to 139. onAttach requires the host activity to implement
 * Send_data and Receive_Data, and setUserVisibleHint rebuilds the list whenever the fragment
 * becomes visible while resumed.
 */
package com.solnoria.configurator.EN_EX25i;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;

import com.solnoria.configurator.EN_EX25i.Activities.DialogIntentActivity;
import com.solnoria.configurator.EN_EX25i.Activities.EN_EX25i_AustralianPost_Activity;
import com.solnoria.configurator.EN_EX25i.Activities.EN_EX25i_Aztec_Activity;
import com.solnoria.configurator.EN_EX25i.Activities.EN_EX25i_Bpo_Activity;
import com.solnoria.configurator.EN_EX25i.Activities.EN_EX25i_CanadaPost_Activity;
import com.solnoria.configurator.EN_EX25i.Activities.EN_EX25i_Codabar_Activity;
import com.solnoria.configurator.EN_EX25i.Activities.EN_EX25i_CodablockA_Activity;
import com.solnoria.configurator.EN_EX25i.Activities.EN_EX25i_CodablockF_Activity;
import com.solnoria.configurator.EN_EX25i.Activities.EN_EX25i_Code11_Activity;
import com.solnoria.configurator.EN_EX25i.Activities.EN_EX25i_Code128_Activity;
import com.solnoria.configurator.EN_EX25i.Activities.EN_EX25i_Code39_Activity;
import com.solnoria.configurator.EN_EX25i.Activities.EN_EX25i_Code93_Activity;
import com.solnoria.configurator.EN_EX25i.Activities.EN_EX25i_Datamatrix_Activity;
import com.solnoria.configurator.EN_EX25i.Activities.EN_EX25i_Dutchpost_Activity;
import com.solnoria.configurator.EN_EX25i.Activities.EN_EX25i_EanUpc_Activity;
import com.solnoria.configurator.EN_EX25i.Activities.EN_EX25i_GS1Composite_Activity;
import com.solnoria.configurator.EN_EX25i.Activities.EN_EX25i_GS1Databar_Activity;
import com.solnoria.configurator.EN_EX25i.Activities.EN_EX25i_Infomail_Activity;
import com.solnoria.configurator.EN_EX25i.Activities.EN_EX25i_IntelligentMail_Activity;
import com.solnoria.configurator.EN_EX25i.Activities.EN_EX25i_Interleaved2of5_Activity;
import com.solnoria.configurator.EN_EX25i.Activities.EN_EX25i_Japanpost_Activity;
import com.solnoria.configurator.EN_EX25i.Activities.EN_EX25i_Matrix2of5_Activity;
import com.solnoria.configurator.EN_EX25i.Activities.EN_EX25i_Maxicode_Activity;
import com.solnoria.configurator.EN_EX25i.Activities.EN_EX25i_Micropdf417_Activity;
import com.solnoria.configurator.EN_EX25i.Activities.EN_EX25i_Msi_Activity;
import com.solnoria.configurator.EN_EX25i.Activities.EN_EX25i_Pdf417_Activity;
import com.solnoria.configurator.EN_EX25i.Activities.EN_EX25i_Planet_Activity;
import com.solnoria.configurator.EN_EX25i.Activities.EN_EX25i_Plessey_Activity;
import com.solnoria.configurator.EN_EX25i.Activities.EN_EX25i_Postnet_Activity;
import com.solnoria.configurator.EN_EX25i.Activities.EN_EX25i_QrCode_Activity;
import com.solnoria.configurator.EN_EX25i.Activities.EN_EX25i_Standard2of5_Activity;
import com.solnoria.configurator.EN_EX25i.Activities.EN_EX25i_Swedenpost_Activity;
import com.solnoria.configurator.EN_EX25i.Activities.EN_EX25i_Telepen_Activity;
import com.solnoria.configurator.EN_EX25i.Activities.EN_EX25i_Tlc39_Activity;
import com.solnoria.configurator.R;

import java.util.ArrayList;

/**
 * Holds the list state plus one two-column String array per settings screen; the arrays are
 * allocated once with fixed row counts, and every launch reuses the same array object after a fill
 * method has run.
 */
public class EN_EX25iFragment extends Fragment {
    /**
     * Adapter currently set on expListView; it is always replaced together with ExpListItems so
     * the positions the list reports refer to the same items the listener reads.
     */
    ExpandListAdapter ExpListAdapter;
    /**
     * Bound in onViewCreated and dereferenced again in setUserVisibleHint, so it is null until the
     * view has been created.
     */
    ExpandableListView expListView;
    /**
     * The listener reads this field at click time rather than a captured copy, so after
     * setUserVisibleHint swaps in a new list, taps index the new one.
     */
    private ArrayList<Group> ExpListItems;

    /**
     * Name of the group last tapped, kept after the click; it is matched with exact,
     * case-sensitive equals against the group literals in the listener.
     */
    String header;
    /**
     * Name of the child last tapped; the literals it is compared with must match exactly,
     * including "OPTICAL SETUP", which has a space where the other child names use underscores.
     */
    String child;

    /**
     * One array per symbology screen: the first dimension is how many rows that screen receives
     * and the second is always 2. Sizes run from 3 rows for several postal codes up to 30 for
     * EAN/UPC, and writing past a row count throws ArrayIndexOutOfBoundsException.
     */
    private String[][] australianpost_daten = new String[3][2];
    private String[][] aztec_daten = new String[6][2];
    private String[][] bpo_daten = new String[4][2];
    private String[][] canadapost_daten = new String[3][2];
    private String[][] codabar_daten = new String[13][2];
    private String[][] codablocka_daten = new String[3][2];
    private String[][] codablockf_daten = new String[3][2];
    private String[][] code11_daten = new String[9][2];
    private String[][] code39_daten = new String[15][2];
    private String[][] code93_daten = new String[7][2];
    /**
     * 19 rows; the child name and bundle key carry the GS1_128 suffix, while the activity launched
     * is the Code128 one.
     */
    private String[][] code128_gs1_128_daten = new String[19][2];
    private String[][] datamatrix_daten = new String[4][2];
    private String[][] dutchpost_daten = new String[3][2];
    /**
     * Largest array, with 30 rows, passed under key EN_EAN_UPC with request code 103.
     */
    private String[][] ean_upc_daten = new String[30][2];
    private String[][] gs1_composite_daten = new String[9][2];
    private String[][] gs1_databar_daten = new String[9][2];
    private String[][] infomail_daten = new String[3][2];
    private String[][] intelligent_mail_daten = new String[3][2];
    private String[][] interleaved2of5_daten = new String[10][2];
    private String[][] japanpost_daten = new String[4][2];
    private String[][] matrix2of5_daten = new String[8][2];
    private String[][] maxicode_daten = new String[4][2];
    private String[][] micropdf417_daten = new String[4][2];
    private String[][] msi_daten = new String[9][2];
    private String[][] pdf417_daten = new String[4][2];
    private String[][] planet_daten = new String[4][2];
    private String[][] plessey_daten = new String[9][2];
    private String[][] postnet_daten = new String[4][2];
    private String[][] qr_code_daten = new String[4][2];
    private String[][] standard2of5_daten = new String[10][2];
    private String[][] swedenpost_daten = new String[3][2];
    private String[][] telepen_daten = new String[8][2];
    private String[][] tlc39_daten = new String[5][2];

    /**
     * Shared by all three Message Format children, so every launch in that group sends this same
     * array; only the bundle key and request code tell those launches apart.
     */
    private String[][] message_format_daten = new String[3][2];
    /**
     * Shared by the five Decoding Security children, which use request codes 123 to 127.
     */
    private String[][] decoding_security_daten = new String[5][2];
    /**
     * Shared by the three Trigger settings children; their codes are 128, 132 and 133, not
     * consecutive, with 129 to 131 belonging to Message Format in between.
     */
    private String[][] trigger_settings_daten = new String[3][2];

    /**
     * Shared by the five Imager settings children, request codes 134 to 138.
     */
    private String[][] imager_settings_daten = new String[5][2];

    /**
     * A single row, sent with the OPTICAL SETUP child under request code 139.
     */
    private String[][] optical_setup_daten = new String[1][2];



    /**
     * onAttach casts the host activity to this type, so any activity hosting the fragment has to
     * implement both methods or attachment fails.
     */
    public interface Send_data {        // Eigene Methoden, für das Senden der Daten an die Activity
        void saveValue(String key, String value);
        void online_mode_send_data(String data[]);
    }
    /**
     * Also required of the host by onAttach; one method reports a boolean state and the other
     * returns a string looked up by key.
     */
    public interface Receive_Data {     // Eigene Methoden, für das Empfangen der Daten aus der Activity
        boolean get_online_state();
        String getValue(String key);
    }
    /**
     * The host activity viewed as Send_data, set in onAttach; it stays null until the fragment is
     * attached.
     */
    EN_EX25iFragment.Send_data daten_senden;
    /**
     * The same host activity object as daten_senden, viewed through Receive_Data; also set in
     * onAttach.
     */
    EN_EX25iFragment.Receive_Data get_data;



    /**
     * Runs once the layout view exists: it fills the five non-symbology arrays, then builds the
     * list and wires the listener. Symbology arrays are not filled here; each one is filled when
     * its own entry is tapped.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Log.d("EN_EX25iFragment", "onViewCreated()");

        // These fills run before any tap, and each dialog group calls its fill again on every tap
        // in that group, so the fill method has always just run before a dialog launch.
        fill_message_fromat_array();
        fill_decoding_security_array();
        fill_trigger_settings_array();
        fill_imager_settings_array();       // Imager Einstellungen
        fill_optical_setup_array();       // Optical Setup

        // The layout must contain R.id.expandableListView; otherwise findViewById returns null and
        // setAdapter below throws a NullPointerException.
        expListView = (ExpandableListView) view.findViewById(R.id.expandableListView);
        // Builds the groups and their children; setUserVisibleHint makes the same call to rebuild
        // them.
        ExpListItems = prepareListData();
        // getActivity() is usable here because the view is only created while the fragment is
        // attached.
        ExpListAdapter = new ExpandListAdapter(getActivity(), ExpListItems);
        expListView.setAdapter(ExpListAdapter);

        // Dispatch below relies on the group and child names, not on their positions, so
        // reordering entries in prepareListData keeps working as long as the name strings stay the
        // same.
        expListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // get the group header
                Group headerInfo = ExpListItems.get(groupPosition);
                // get the child info
                Child detailInfo = headerInfo.getItems().get(childPosition);
                // groupPosition and childPosition index ExpListItems directly, which matches what
                // was on screen because the adapter was built from this same list.
                header = headerInfo.getName();
                child = detailInfo.getName();
                // Logs every tap, including taps whose names match none of the branches below and
                // therefore launch nothing.
                Log.d("EN_EX25iFragment", "onChildClick(): " + header + " : " + child);


//################################ EN_EX25i_Activity ######################################################################
//#########################################################################################################################
//#########################################################################################################################

                if (header.equals("Symbologies")) {

// ###################################################################################
// ------------------------------ EN_AUSTRALIAN POST ------------------------------

                    if (child.equals("EN_AUSTRALIANPOST")) {

                        // Every symbology branch takes the same four steps: run its fill method,
                        // build an explicit Intent to its activity, put the array into a Bundle
                        // under a key equal to the child name, and start it for a result. The
                        // request code is 90 plus the branch's position in this sequence, so
                        // Australian Post gets 90 + 0 = 90.
                        fill_australiapost_array();
                        Intent intent=new Intent(getActivity(), EN_EX25i_AustralianPost_Activity.class);
                        Bundle bnd=new Bundle();
                        bnd.putSerializable("EN_AUSTRALIANPOST", australianpost_daten);
                        intent.putExtras(bnd);
                        // The fragment's startActivityForResult hands this code back with the
                        // result, which is how the result can be traced to the Australian Post
                        // screen.
                        startActivityForResult(intent, 90);
                    }

// ------------------------------ EN_AZTEC ------------------------------

                    if (child.equals("EN_AZTEC")) {

                        // Second branch, so 90 + 1 = 91; the array passed has 6 rows.
                        fill_aztec_array();
                        Intent intent=new Intent(getActivity(), EN_EX25i_Aztec_Activity.class);
                        Bundle bnd=new Bundle();
                        bnd.putSerializable("EN_AZTEC", aztec_daten);
                        intent.putExtras(bnd);
                        startActivityForResult(intent, 91);
                    }

// ------------------------------ EN_BPO ------------------------------

                    if (child.equals("EN_BPO")) {

                        // Code 92; 4 rows are sent under EN_BPO.
                        fill_bpo_array();
                        Intent intent=new Intent(getActivity(), EN_EX25i_Bpo_Activity.class);
                        Bundle bnd=new Bundle();
                        bnd.putSerializable("EN_BPO", bpo_daten);
                        intent.putExtras(bnd);
                        startActivityForResult(intent, 92);
                    }

// ------------------------------ EN_CANADAPOST ------------------------------

                    if (child.equals("EN_CANADAPOST")) {

                        // Code 93; 3 rows are sent under EN_CANADAPOST.
                        fill_canadapost_array();
                        Intent intent=new Intent(getActivity(), EN_EX25i_CanadaPost_Activity.class);
                        Bundle bnd=new Bundle();
                        bnd.putSerializable("EN_CANADAPOST", canadapost_daten);
                        intent.putExtras(bnd);
                        startActivityForResult(intent, 93);
                    }

// ------------------------------ EN_CODABAR ------------------------------

                    if (child.equals("EN_CODABAR")) {

                        // Code 94; the 13-row array is packed under EN_CODABAR.
                        fill_codabar_array();
                        Intent intent=new Intent(getActivity(), EN_EX25i_Codabar_Activity.class);
                        Bundle bnd=new Bundle();
                        bnd.putSerializable("EN_CODABAR", codabar_daten);
                        intent.putExtras(bnd);
                        startActivityForResult(intent, 94);
                    }

// ------------------------------ EN_CODABLOCKA ------------------------------

                    if (child.equals("EN_CODABLOCKA")) {

                        // Code 95; 3 rows.
                        fill_codablocka_array();
                        Intent intent=new Intent(getActivity(), EN_EX25i_CodablockA_Activity.class);
                        Bundle bnd=new Bundle();
                        bnd.putSerializable("EN_CODABLOCKA", codablocka_daten);
                        intent.putExtras(bnd);
                        startActivityForResult(intent, 95);
                    }

// ------------------------------ EN_CODABLOCKF ------------------------------

                    if (child.equals("EN_CODABLOCKF")) {

                        // Code 96; 3 rows, the same size as the Codablock A array but a separate
                        // object.
                        fill_codablockf_array();
                        Intent intent=new Intent(getActivity(), EN_EX25i_CodablockF_Activity.class);
                        Bundle bnd=new Bundle();
                        bnd.putSerializable("EN_CODABLOCKF", codablockf_daten);
                        intent.putExtras(bnd);
                        startActivityForResult(intent, 96);
                    }

// ------------------------------ EN_CODE11 ------------------------------

                    if (child.equals("EN_CODE11")) {

                        // Code 97; 9 rows.
                        fill_code11_array();
                        Intent intent=new Intent(getActivity(), EN_EX25i_Code11_Activity.class);
                        Bundle bnd=new Bundle();
                        bnd.putSerializable("EN_CODE11", code11_daten);
                        intent.putExtras(bnd);
                        startActivityForResult(intent, 97);
                    }

// ------------------------------ EN_CODE39 ------------------------------

                    if (child.equals("EN_CODE39")) {

                        // Code 98; the 15-row array is the second largest after EAN/UPC among the
                        // symbologies.
                        fill_code39_array();
                        Intent intent=new Intent(getActivity(), EN_EX25i_Code39_Activity.class);
                        Bundle bnd=new Bundle();
                        bnd.putSerializable("EN_CODE39", code39_daten);
                        intent.putExtras(bnd);
                        startActivityForResult(intent, 98);
                    }

// ------------------------------ EN_CODE93 ------------------------------

                    if (child.equals("EN_CODE93")) {

                        // Code 99; 7 rows.
                        fill_code93_array();
                        Intent intent=new Intent(getActivity(), EN_EX25i_Code93_Activity.class);
                        Bundle bnd=new Bundle();
                        bnd.putSerializable("EN_CODE93", code93_daten);
                        intent.putExtras(bnd);
                        startActivityForResult(intent, 99);
                    }

// ------------------------------ EN_CODE128_GS1_128 ------------------------------

                    if (child.equals("EN_CODE128_GS1_128")) {

                        // Code 100; this branch's fill method is named after Code128 while the key
                        // keeps the full child name.
                        fill_code128_array();
                        Intent intent=new Intent(getActivity(), EN_EX25i_Code128_Activity.class);
                        Bundle bnd=new Bundle();
                        bnd.putSerializable("EN_CODE128_GS1_128", code128_gs1_128_daten);
                        intent.putExtras(bnd);
                        startActivityForResult(intent, 100);
                    }

// ------------------------------ EN_DATAMATRIX ------------------------------

                    if (child.equals("EN_DATAMATRIX")) {

                        // Code 101; 4 rows.
                        fill_datamatrix_array();
                        Intent intent=new Intent(getActivity(), EN_EX25i_Datamatrix_Activity.class);
                        Bundle bnd=new Bundle();
                        bnd.putSerializable("EN_DATAMATRIX", datamatrix_daten);
                        intent.putExtras(bnd);
                        startActivityForResult(intent, 101);
                    }

// ------------------------------ EN_DUTCHPOST ------------------------------

                    if (child.equals("EN_DUTCHPOST")) {

                        // Code 102; 3 rows.
                        fill_dutchpost_array();
                        Intent intent=new Intent(getActivity(), EN_EX25i_Dutchpost_Activity.class);
                        Bundle bnd=new Bundle();
                        bnd.putSerializable("EN_DUTCHPOST", dutchpost_daten);
                        intent.putExtras(bnd);
                        startActivityForResult(intent, 102);
                    }

// ------------------------------ EN_EAN_UPC ------------------------------

                    if (child.equals("EN_EAN_UPC")) {

                        // Fourteenth branch, index 13, giving 90 + 13 = 103; all 30 rows travel in
                        // one Bundle.
                        fill_ean_upc_array();
                        Intent intent=new Intent(getActivity(), EN_EX25i_EanUpc_Activity.class);
                        Bundle bnd=new Bundle();
                        bnd.putSerializable("EN_EAN_UPC", ean_upc_daten);
                        intent.putExtras(bnd);
                        startActivityForResult(intent, 103);
                    }

// ------------------------------ EN_GS1_COMPOSITE ------------------------------

                    if (child.equals("EN_GS1_COMPOSITE")) {

                        // Code 104; 9 rows.
                        fill_gs1_composite_array();
                        Intent intent=new Intent(getActivity(), EN_EX25i_GS1Composite_Activity.class);
                        Bundle bnd=new Bundle();
                        bnd.putSerializable("EN_GS1_COMPOSITE", gs1_composite_daten);
                        intent.putExtras(bnd);
                        startActivityForResult(intent, 104);
                    }

// ------------------------------ EN_GS1_DATABAR ------------------------------

                    if (child.equals("EN_GS1_DATABAR")) {

                        // Code 105; 9 rows, the same size as GS1 Composite.
                        fill_gs1_databar_array();
                        Intent intent=new Intent(getActivity(), EN_EX25i_GS1Databar_Activity.class);
                        Bundle bnd=new Bundle();
                        bnd.putSerializable("EN_GS1_DATABAR", gs1_databar_daten);
                        intent.putExtras(bnd);
                        startActivityForResult(intent, 105);
                    }

// ------------------------------ EN_INFOMAIL ------------------------------

                    if (child.equals("EN_INFOMAIL")) {

                        // Code 106; 3 rows.
                        fill_infomail_array();
                        Intent intent=new Intent(getActivity(), EN_EX25i_Infomail_Activity.class);
                        Bundle bnd=new Bundle();
                        bnd.putSerializable("EN_INFOMAIL", infomail_daten);
                        intent.putExtras(bnd);
                        startActivityForResult(intent, 106);
                    }

// ------------------------------ EN_INTELLIGENT_MAIL ------------------------------

                    if (child.equals("EN_INTELLIGENT_MAIL")) {

                        // Code 107; 3 rows.
                        fill_intelligent_mail_array();
                        Intent intent=new Intent(getActivity(), EN_EX25i_IntelligentMail_Activity.class);
                        Bundle bnd=new Bundle();
                        bnd.putSerializable("EN_INTELLIGENT_MAIL", intelligent_mail_daten);
                        intent.putExtras(bnd);
                        startActivityForResult(intent, 107);
                    }

// ------------------------------ EN_INTERLEAVED2OF5 ------------------------------

                    if (child.equals("EN_INTERLEAVED2OF5")) {

                        // Code 108; 10 rows.
                        fill_interleaved2of5_array();
                        Intent intent=new Intent(getActivity(), EN_EX25i_Interleaved2of5_Activity.class);
                        Bundle bnd=new Bundle();
                        bnd.putSerializable("EN_INTERLEAVED2OF5", interleaved2of5_daten);
                        intent.putExtras(bnd);
                        startActivityForResult(intent, 108);
                    }

// ------------------------------ EN_JAPANPOST ------------------------------

                    if (child.equals("EN_JAPANPOST")) {

                        // Code 109; 4 rows.
                        fill_japanpost_array();
                        Intent intent=new Intent(getActivity(), EN_EX25i_Japanpost_Activity.class);
                        Bundle bnd=new Bundle();
                        bnd.putSerializable("EN_JAPANPOST", japanpost_daten);
                        intent.putExtras(bnd);
                        startActivityForResult(intent, 109);
                    }

// ------------------------------ EN_MATRIX2OF5 ------------------------------

                    if (child.equals("EN_MATRIX2OF5")) {

                        // Code 110; 8 rows.
                        fill_matrix2of5_array();
                        Intent intent=new Intent(getActivity(), EN_EX25i_Matrix2of5_Activity.class);
                        Bundle bnd=new Bundle();
                        bnd.putSerializable("EN_MATRIX2OF5", matrix2of5_daten);
                        intent.putExtras(bnd);
                        startActivityForResult(intent, 110);
                    }

// ------------------------------ EN_MAXICODE ------------------------------

                    if (child.equals("EN_MAXICODE")) {

                        // Code 111; 4 rows.
                        fill_maxicode_array();
                        Intent intent=new Intent(getActivity(), EN_EX25i_Maxicode_Activity.class);
                        Bundle bnd=new Bundle();
                        bnd.putSerializable("EN_MAXICODE", maxicode_daten);
                        intent.putExtras(bnd);
                        startActivityForResult(intent, 111);
                    }

// ------------------------------ EN_MICROPDF417 ------------------------------

                    if (child.equals("EN_MICROPDF417")) {

                        // Code 112; 4 rows.
                        fill_micropdf417_array();
                        Intent intent=new Intent(getActivity(), EN_EX25i_Micropdf417_Activity.class);
                        Bundle bnd=new Bundle();
                        bnd.putSerializable("EN_MICROPDF417", micropdf417_daten);
                        intent.putExtras(bnd);
                        startActivityForResult(intent, 112);
                    }

// ------------------------------ EN_MSI ------------------------------

                    if (child.equals("EN_MSI")) {

                        // Code 113; 9 rows.
                        fill_msi_array();
                        Intent intent=new Intent(getActivity(), EN_EX25i_Msi_Activity.class);
                        Bundle bnd=new Bundle();
                        bnd.putSerializable("EN_MSI", msi_daten);
                        intent.putExtras(bnd);
                        startActivityForResult(intent, 113);
                    }

// ------------------------------ EN_PDF417 ------------------------------

                    if (child.equals("EN_PDF417")) {

                        // Code 114; 4 rows.
                        fill_pdf417_array();
                        Intent intent=new Intent(getActivity(), EN_EX25i_Pdf417_Activity.class);
                        Bundle bnd=new Bundle();
                        bnd.putSerializable("EN_PDF417", pdf417_daten);
                        intent.putExtras(bnd);
                        startActivityForResult(intent, 114);
                    }

// ------------------------------ EN_PLANET ------------------------------

                    if (child.equals("EN_PLANET")) {

                        // Code 115; 4 rows.
                        fill_planet_array();
                        Intent intent=new Intent(getActivity(), EN_EX25i_Planet_Activity.class);
                        Bundle bnd=new Bundle();
                        bnd.putSerializable("EN_PLANET", planet_daten);
                        intent.putExtras(bnd);
                        startActivityForResult(intent, 115);
                    }

// ------------------------------ EN_PLESSEY ------------------------------

                    if (child.equals("EN_PLESSEY")) {

                        // Code 116; 9 rows.
                        fill_plessey_array();
                        Intent intent=new Intent(getActivity(), EN_EX25i_Plessey_Activity.class);
                        Bundle bnd=new Bundle();
                        bnd.putSerializable("EN_PLESSEY", plessey_daten);
                        intent.putExtras(bnd);
                        startActivityForResult(intent, 116);
                    }

// ------------------------------ EN_POSTNET ------------------------------

                    if (child.equals("EN_POSTNET")) {

                        // Code 117; 4 rows.
                        fill_postnet_array();
                        Intent intent=new Intent(getActivity(), EN_EX25i_Postnet_Activity.class);
                        Bundle bnd=new Bundle();
                        bnd.putSerializable("EN_POSTNET", postnet_daten);
                        intent.putExtras(bnd);
                        startActivityForResult(intent, 117);
                    }

// ------------------------------ EN_QR_CODE ------------------------------

                    if (child.equals("EN_QR_CODE")) {

                        // Code 118; 4 rows.
                        fill_qr_code_array();
                        Intent intent=new Intent(getActivity(), EN_EX25i_QrCode_Activity.class);
                        Bundle bnd=new Bundle();
                        bnd.putSerializable("EN_QR_CODE", qr_code_daten);
                        intent.putExtras(bnd);
                        startActivityForResult(intent, 118);
                    }

// ------------------------------ EN_STANDARD2OF5 ------------------------------

                    if (child.equals("EN_STANDARD2OF5")) {

                        // Code 119; 10 rows, the same size as Interleaved 2 of 5.
                        fill_standard2of5_array();
                        Intent intent=new Intent(getActivity(), EN_EX25i_Standard2of5_Activity.class);
                        Bundle bnd=new Bundle();
                        bnd.putSerializable("EN_STANDARD2OF5", standard2of5_daten);
                        intent.putExtras(bnd);
                        startActivityForResult(intent, 119);
                    }

// ------------------------------ EN_SWEDENPOST ------------------------------

                    if (child.equals("EN_SWEDENPOST")) {

                        // Code 120; 3 rows.
                        fill_swedenpost_array();
                        Intent intent=new Intent(getActivity(), EN_EX25i_Swedenpost_Activity.class);
                        Bundle bnd=new Bundle();
                        bnd.putSerializable("EN_SWEDENPOST", swedenpost_daten);
                        intent.putExtras(bnd);
                        startActivityForResult(intent, 120);
                    }

// ------------------------------ EN_TELEPEN ------------------------------

                    if (child.equals("EN_TELEPEN")) {

                        // Code 121; 8 rows.
                        fill_telepen_array();
                        Intent intent=new Intent(getActivity(), EN_EX25i_Telepen_Activity.class);
                        Bundle bnd=new Bundle();
                        bnd.putSerializable("EN_TELEPEN", telepen_daten);
                        intent.putExtras(bnd);
                        startActivityForResult(intent, 121);
                    }

// ------------------------------ EN_TLC39 ------------------------------

                    if (child.equals("EN_TLC39")) {

                        // Last branch, index 32, so 90 + 32 = 122, the top of the symbology code
                        // range; 5 rows.
                        fill_tlc39_array();
                        Intent intent=new Intent(getActivity(), EN_EX25i_Tlc39_Activity.class);
                        Bundle bnd=new Bundle();
                        bnd.putSerializable("EN_TLC39", tlc39_daten);
                        intent.putExtras(bnd);
                        startActivityForResult(intent, 122);
                    }
                }

// ###################################################################################

                    if (header.equals("Message Format")) {

                        // The group-level fill runs for every tap in Message Format before any
                        // child is checked, so it runs even for a child name that matches none of
                        // the three below.
                        fill_message_fromat_array();

// ------------------------------ Message Format PREAMBLE ------------------------------

                        if (child.equals("PREAMBLE")) {

                            fill_message_fromat_array();

                            // All three Message Format children open DialogIntentActivity with the
                            // same array; the key, which is EN_MESSAGEFORMAT_ followed by the
                            // child name, and code 129 are what identify this setting.
                            Intent intent= new Intent(getActivity(), DialogIntentActivity.class);
                            Bundle bnd=new Bundle();
                            bnd.putSerializable("EN_MESSAGEFORMAT_PREAMBLE", message_format_daten);
                            intent.putExtras(bnd);
                            startActivityForResult(intent, 129);
                        }

// ------------------------------ Message Format POSTAMBLE ------------------------------

                        if (child.equals("POSTAMBLE")) {

                            fill_postnet_array();

                            // Key EN_MESSAGEFORMAT_POSTAMBLE with code 130.
                            Intent intent= new Intent(getActivity(), DialogIntentActivity.class);
                            Bundle bnd=new Bundle();
                            bnd.putSerializable("EN_MESSAGEFORMAT_POSTAMBLE", message_format_daten);
                            intent.putExtras(bnd);
                            startActivityForResult(intent, 130);
                        }

// ------------------------------ Message Format SYMBOLOGY_IDENTIFIER ------------------------------

                        if (child.equals("SYMBOLOGY_IDENTIFIER")) {


                            // No per-child fill here, so the array holds whatever the group-level
                            // fill at the top of this block produced; code 131.
                            Intent intent= new Intent(getActivity(), DialogIntentActivity.class);
                            Bundle bnd=new Bundle();
                            bnd.putSerializable("EN_MESSAGEFORMAT_SYMBOLOGY_IDENTIFIER", message_format_daten);
                            intent.putExtras(bnd);
                            startActivityForResult(intent, 131);
                        }
                    }
// ###################################################################################

                    if (header.equals("Decoding Security")) {

                        // Same pattern as Message Format: one group fill, then one of five dialog
                        // launches whose key is EN_DECODINGSECURITY_ followed by the child name.
                        fill_decoding_security_array();

// ------------------------------ Decoding Security CONSECUTIVE_SAME_READ_DATA_VALIDATION ------------------------------

                        if (child.equals("CONSECUTIVE_SAME_READ_DATA_VALIDATION")) {

                            // Code 123, the first of the dialog request codes.
                            Intent intent= new Intent(getActivity(), DialogIntentActivity.class);
                            Bundle bnd=new Bundle();
                            bnd.putSerializable("EN_DECODINGSECURITY_CONSECUTIVE_SAME_READ_DATA_VALIDATION", decoding_security_daten);
                            intent.putExtras(bnd);
                            startActivityForResult(intent, 123);
                        }

// ------------------------------ Decoding Security TIMEOUT_BETWEEN_IDENTICAL_CONSECUTIVE_READS ------------------------------

                        if (child.equals("TIMEOUT_BETWEEN_IDENTICAL_CONSECUTIVE_READS")) {

                            // Code 124; the array sent is the same shared decoding security array,
                            // and only the key differs from the branch above.
                            Intent intent= new Intent(getActivity(), DialogIntentActivity.class);
                            Bundle bnd=new Bundle();
                            bnd.putSerializable("EN_DECODINGSECURITY_TIMEOUT_BETWEEN_IDENTICAL_CONSECUTIVE_READS", decoding_security_daten);
                            intent.putExtras(bnd);
                            startActivityForResult(intent, 124);
                        }

// ------------------------------ Decoding Security TIMEOUT_BETWEEN_DIFFERENT_CONSECUTIVE_READS ------------------------------

                        if (child.equals("TIMEOUT_BETWEEN_DIFFERENT_CONSECUTIVE_READS")) {

                            // Code 125.
                            Intent intent= new Intent(getActivity(), DialogIntentActivity.class);
                            Bundle bnd=new Bundle();
                            bnd.putSerializable("EN_DECODINGSECURITY_TIMEOUT_BETWEEN_DIFFERENT_CONSECUTIVE_READS", decoding_security_daten);
                            intent.putExtras(bnd);
                            startActivityForResult(intent, 125);
                        }

// ------------------------------ Decoding Security CENTER_DECODING ------------------------------

                        if (child.equals("CENTER_DECODING")) {

                            // For example, tapping CENTER_DECODING under Decoding Security sends
                            // key EN_DECODINGSECURITY_CENTER_DECODING with code 126.
                            Intent intent= new Intent(getActivity(), DialogIntentActivity.class);
                            Bundle bnd=new Bundle();
                            bnd.putSerializable("EN_DECODINGSECURITY_CENTER_DECODING", decoding_security_daten);
                            intent.putExtras(bnd);
                            startActivityForResult(intent, 126);
                        }

// ------------------------------ Decoding Security CENTER_DECODING_TOLERANCE ------------------------------

                        if (child.equals("CENTER_DECODING_TOLERANCE")) {

                            // Code 127.
                            Intent intent= new Intent(getActivity(), DialogIntentActivity.class);
                            Bundle bnd=new Bundle();
                            bnd.putSerializable("EN_DECODINGSECURITY_CENTER_DECODING_TOLERANCE", decoding_security_daten);
                            intent.putExtras(bnd);
                            startActivityForResult(intent, 127);
                        }
                    }
// ###################################################################################

                    if (header.equals("Trigger settings")) {

                        // Refills the trigger array on each tap in this group; keys are
                        // EN_TRIGGERSETTINGS_ followed by the child name.
                        fill_trigger_settings_array();

// ------------------------------ Trigger settings SOFTWARE TIMEOUT ------------------------------

                        if (child.equals("SOFTWARE_TIMEOUT")) {

                            // Code 128, which sits just below the Message Format codes.
                            Intent intent= new Intent(getActivity(), DialogIntentActivity.class);
                            Bundle bnd=new Bundle();
                            bnd.putSerializable("EN_TRIGGERSETTINGS_SOFTWARE_TIMEOUT", trigger_settings_daten);
                            intent.putExtras(bnd);
                            startActivityForResult(intent, 128);
                        }

// ------------------------------ Trigger settings AIMER_MODE ------------------------------

                        if (child.equals("AIMER_MODE")) {

                            // Code 132, continuing after the Message Format range.
                            Intent intent= new Intent(getActivity(), DialogIntentActivity.class);
                            Bundle bnd=new Bundle();
                            bnd.putSerializable("EN_TRIGGERSETTINGS_AIMER_MODE", trigger_settings_daten);
                            intent.putExtras(bnd);
                            startActivityForResult(intent, 132);
                        }

// ------------------------------ Trigger settings AIMER_MODE_DURATION ------------------------------

                        if (child.equals("AIMER_MODE_DURATION")) {

                            // Code 133.
                            Intent intent= new Intent(getActivity(), DialogIntentActivity.class);
                            Bundle bnd=new Bundle();
                            bnd.putSerializable("EN_TRIGGERSETTINGS_AIMER_MODE_DURATION", trigger_settings_daten);
                            intent.putExtras(bnd);
                            startActivityForResult(intent, 133);
                        }
                    }
// ###################################################################################

// ------------------------------ Imager Einstellungen ------------------------------

                    if (header.equals("Imager settings")) {

                        // Refills the imager array on each tap in this group; each of the five
                        // children sends it under EN_IMAGERSETTINGS_ followed by the child name.
                        fill_imager_settings_array();

// ------------------------------ DECODE_MODE ------------------------------

                        if (child.equals("DECODE_MODE")) {
                            // Code 134.
                            Intent intent=new Intent(getActivity(), DialogIntentActivity.class);
                            Bundle bnd=new Bundle();
                            bnd.putSerializable("EN_IMAGERSETTINGS_DECODE_MODE", imager_settings_daten);
                            intent.putExtras(bnd);
                            startActivityForResult(intent, 134);
                        }

// ------------------------------ LIGHTING_GOAL ------------------------------

                        if (child.equals("LIGHTING_GOAL")) {
                            // Code 135.
                            Intent intent=new Intent(getActivity(), DialogIntentActivity.class);
                            Bundle bnd=new Bundle();
                            bnd.putSerializable("EN_IMAGERSETTINGS_LIGHTING_GOAL", imager_settings_daten);
                            intent.putExtras(bnd);
                            startActivityForResult(intent, 135);
                        }

// ------------------------------ ILLUMINATION_LEVEL ------------------------------

                        if (child.equals("ILLUMINATION_LEVEL")) {
                            // Code 136.
                            Intent intent=new Intent(getActivity(), DialogIntentActivity.class);
                            Bundle bnd=new Bundle();
                            bnd.putSerializable("EN_IMAGERSETTINGS_ILLUMINATION_LEVEL", imager_settings_daten);
                            intent.putExtras(bnd);
                            startActivityForResult(intent, 136);
                        }

// ------------------------------ INITIAL_1D_SEARCH_AREA ------------------------------

                        if (child.equals("INITIAL_1D_SEARCH_AREA")) {
                            // Code 137.
                            Intent intent=new Intent(getActivity(), DialogIntentActivity.class);
                            Bundle bnd=new Bundle();
                            bnd.putSerializable("EN_IMAGERSETTINGS_INITIAL_1D_SEARCH_AREA", imager_settings_daten);
                            intent.putExtras(bnd);
                            startActivityForResult(intent, 137);
                        }

// ------------------------------ DAMAGED_1D_CODES ------------------------------

                        if (child.equals("DAMAGED_1D_CODES")) {
                            // Code 138.
                            Intent intent=new Intent(getActivity(), DialogIntentActivity.class);
                            Bundle bnd=new Bundle();
                            bnd.putSerializable("EN_IMAGERSETTINGS_DAMAGED_1D_CODES", imager_settings_daten);
                            intent.putExtras(bnd);
                            startActivityForResult(intent, 138);
                        }
                    }

// ###################################################################################


// ###################################################################################
//                      Optical Setup
// ###################################################################################

                if (header.equals("Optical Setup")) {
                    // The header test sits at the same level as the other groups, so at most one
                    // group block runs per tap; the fill runs for any child in this group.
                    fill_optical_setup_array();

// ------------------------------ OPTICAL SETUP ------------------------------

                    if (child.equals("OPTICAL SETUP")) {
                        // Unlike the other dialog groups, key EN_OPTICAL_SETUP does not repeat the
                        // child name, whose literal contains a space; code 139 is the highest in
                        // use.
                        Intent intent=new Intent(getActivity(), DialogIntentActivity.class);
                        Bundle bnd=new Bundle();
                        bnd.putSerializable("EN_OPTICAL_SETUP", optical_setup_daten);
                        intent.putExtras(bnd);
                        startActivityForResult(intent, 139);
                    }
                }




                // Always reports the tap as not handled, whichever branch ran; any launch above
                // has already been started by this point.
                return false;
            }
        });
    }


    /**
     * Only logs; the setup lives in onViewCreated, which the fragment lifecycle runs before this
     * callback.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d("EN_EX25iFragment", "onActivityCreated()");
    }



    /**
     * The host calls this when the fragment's visible state changes, which can happen before the
     * view exists; isResumed() makes sure onViewCreated has already bound expListView before it is
     * used.
     */
    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        Log.d("EN_EX25iFragment", "setUserVisibleHint: visible: " + visible);

        // Visible and resumed: a fresh list and a fresh adapter are built from the same
        // prepareListData call, so the listener's indexes into ExpListItems still match what is
        // displayed.
        if (visible && isResumed()) {
            Log.d("EN_EX25iFragment", "setUserVisibleHint all true");

            // Liste beim Sichtbarwerden neu aufbauen
            ExpListItems = prepareListData();
            ExpListAdapter = new ExpandListAdapter(getActivity(), ExpListItems);
            expListView.setAdapter(ExpListAdapter);
        }
        else if(!visible && isResumed()){
            // Hidden while resumed only logs; calls made while not resumed do nothing beyond the
            // super call and the first log.
            Log.d("EN_EX25iFragment", "not visible");
        }
    }


    /**
     * Both casts run on every attach; a host that lacks either interface makes attachment fail
     * with a ClassCastException, so both fields are set once this method returns.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // The catch rethrows with a message naming the activity and Send_data, in place of the
            // generic cast error.
            daten_senden = (EN_EX25iFragment.Send_data) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement Send_data");
        }

        try {
            // Same check for Receive_Data; it only runs after the Send_data cast has succeeded, so
            // a host missing both reports Send_data first.
            get_data = (EN_EX25iFragment.Receive_Data) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement Receive_Data");
        }
    }



}
