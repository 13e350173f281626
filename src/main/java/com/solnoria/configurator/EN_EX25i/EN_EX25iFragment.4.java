/*
 * A screen that shows scanner configuration settings as a two-level expandable list. onCreateView
 * inflates the expandable-list layout. prepareListData turns five section tables of [key, value]
 * rows into Group objects with Child entries, plus a first "Symbologies" group that lists names
 * only. The fill_* methods copy values from get_data into per-symbology tables of the same [key,
 * value] shape. Those tables and the section tables are instance fields, so their contents persist
 * between calls.
 */
package com.solnoria.configurator.EN_EX25i;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import com.solnoria.configurator.R;

import java.util.ArrayList;

public class EN_EX25iFragment extends Fragment {
    String child;
    /**
     * Every fill_* method reads its values through getValue(key) on this object, so it must be
     * assigned before any of them runs; otherwise the first lookup throws a NullPointerException.
     */
    Receive_Data get_data;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.d("EN_EX25iFragment","onCreateView()");
        // attachToRoot is false because the fragment machinery adds the returned view to container
        // itself; attaching it here as well would leave the view with a parent already when the
        // framework tries to add it.
        return inflater.inflate(R.layout.fragment_expandable_list_view, container, false);
    }

    /**
     * Builds a fresh list on every call and only reads the section tables, so it can be called
     * repeatedly. The result always has six groups in the order of headers.
     */
    public ArrayList<Group> prepareListData() {
        // Each werte slot lines up by index with the matching *_items label further down. A slot
        // stays null when no usable row for its key exists, and that null becomes the Child's
        // value.
        String[] message_format_werte = new String[3];
        String[] decoding_security_werte = new String[5];
        String[] trigger_settings_werte = new String[3];
        String[] imager_settings_werte = new String[5];
        String[] optical_setup = new String[1];

        // The position in this array is the group index i used by the building loop below.
        String[] headers = new String[]{"Symbologies","Message Format", "Decoding Security","Trigger settings", "Imager settings", "Optical Setup" };
        // These are 33 names; the Symbologies loop hard-codes j<33, so adding or removing a name
        // requires changing that bound, or the loop throws ArrayIndexOutOfBoundsException or
        // silently drops names.
        String[] items = new String[]{"EN_AUSTRALIANPOST", "EN_AZTEC", "EN_BPO", "EN_CANADAPOST", "EN_CODABAR", "EN_CODABLOCKA", "EN_CODABLOCKF", "EN_CODE11", "EN_CODE39", "EN_CODE93",
                "EN_CODE128_GS1_128", "EN_DATAMATRIX", "EN_DUTCHPOST", "EN_EAN_UPC", "EN_GS1_COMPOSITE", "EN_GS1_DATABAR", "EN_INFOMAIL", "EN_INTELLIGENT_MAIL",
                "EN_INTERLEAVED2OF5", "EN_JAPANPOST", "EN_MATRIX2OF5", "EN_MAXICODE", "EN_MICROPDF417", "EN_MSI", "EN_PDF417", "EN_PLANET", "EN_PLESSEY", "EN_POSTNET", "EN_QR_CODE",
                "EN_STANDARD2OF5", "EN_SWEDENPOST", "EN_TELEPEN", "EN_TLC39"};

        // Display labels for the sections; label j is paired with werte slot j, so both arrays
        // must keep the same order.
        String[] message_format_items = new String[]{"PREAMBLE","POSTAMBLE","SYMBOLOGY_IDENTIFIER"};
        String[] decoding_security_items = new String[]{"CONSECUTIVE_SAME_READ_DATA_VALIDATION","TIMEOUT_BETWEEN_IDENTICAL_CONSECUTIVE_READS","TIMEOUT_BETWEEN_DIFFERENT_CONSECUTIVE_READS",
                "CENTER_DECODING", "CENTER_DECODING_TOLERANCE"};
        String[] trigger_settings_items = new String[]{"SOFTWARE_TIMEOUT","AIMER_MODE","AIMER_MODE_DURATION"};
        String[] imager_settings_items = new String[]{"DECODE_MODE","LIGHTING_GOAL","ILLUMINATION_LEVEL", "INITIAL_1D_SEARCH_AREA","DAMAGED_1D_CODES"};
        String[] optical_setup_items = new String[]{"OPTICAL SETUP"};

        //Werte aus der Liste der Menüeinträge
        for (String[] strings : message_format_daten){
            // Rows with a null value are skipped, which includes every row never written, since a
            // fresh String[n][2] starts all null. Rows whose value is the "end" marker are skipped
            // too.
            if (strings[1] != null) {
                if (!strings[1].equals("end")){
                    // The ifs are independent and later rows overwrite earlier ones, so for a
                    // duplicated key the last row wins. Example:
                    // {"EN_MESSAGEFORMAT_POSTAMBLE","X"} puts "X" in slot 1, which ends up under
                    // the label "POSTAMBLE".
                    if(strings[0].equals("EN_MESSAGEFORMAT_PREAMBLE")){
                        message_format_werte[0] = strings[1];
                    }
                    if(strings[0].equals("EN_MESSAGEFORMAT_POSTAMBLE")){
                        message_format_werte[1] = strings[1];
                    }
                    if(strings[0].equals("EN_MESSAGEFORMAT_SYMBOLOGY_IDENTIFIER")){
                        message_format_werte[2] = strings[1];
                    }
                }
            }

        }
        // The same filter as above; each key is "EN_DECODINGSECURITY_" followed by the label at
        // the same index in decoding_security_items.
        for (String[] strings : decoding_security_daten){
            if (strings[1] != null) {
                if (!strings[1].equals("end")){
                    if(strings[0].equals("EN_DECODINGSECURITY_CONSECUTIVE_SAME_READ_DATA_VALIDATION")){
                        decoding_security_werte[0] = strings[1];
                    }
                    if(strings[0].equals("EN_DECODINGSECURITY_TIMEOUT_BETWEEN_IDENTICAL_CONSECUTIVE_READS")){
                        decoding_security_werte[1] = strings[1];
                    }
                    if(strings[0].equals("EN_DECODINGSECURITY_TIMEOUT_BETWEEN_DIFFERENT_CONSECUTIVE_READS")){
                        decoding_security_werte[2] = strings[1];
                    }
                    if(strings[0].equals("EN_DECODINGSECURITY_CENTER_DECODING")){
                        decoding_security_werte[3] = strings[1];
                    }
                    if(strings[0].equals("EN_DECODINGSECURITY_CENTER_DECODING_TOLERANCE")){
                        decoding_security_werte[4] = strings[1];
                    }
                }
            }

        }
        // Keys are "EN_TRIGGERSETTINGS_" plus the label; an unrecognised key is ignored and leaves
        // every slot unchanged.
        for (String[] strings : trigger_settings_daten){
            if (strings[1] != null) {
                if (!strings[1].equals("end")){
                    if(strings[0].equals("EN_TRIGGERSETTINGS_SOFTWARE_TIMEOUT")){
                        trigger_settings_werte[0] = strings[1];
                    }
                    if(strings[0].equals("EN_TRIGGERSETTINGS_AIMER_MODE")){
                        trigger_settings_werte[1] = strings[1];
                    }
                    if(strings[0].equals("EN_TRIGGERSETTINGS_AIMER_MODE_DURATION")){
                        trigger_settings_werte[2] = strings[1];
                    }
                }
            }

        }
        // Keys are "EN_IMAGERSETTINGS_" plus the label, mapped to slots 0 to 4 in label order.
        for (String[] strings : imager_settings_daten){
            if (strings[1] != null) {
                if (!strings[1].equals("end")){
                    if(strings[0].equals("EN_IMAGERSETTINGS_DECODE_MODE")){
                        imager_settings_werte[0] = strings[1];
                    }
                    if(strings[0].equals("EN_IMAGERSETTINGS_LIGHTING_GOAL")){
                        imager_settings_werte[1] = strings[1];
                    }
                    if(strings[0].equals("EN_IMAGERSETTINGS_ILLUMINATION_LEVEL")){
                        imager_settings_werte[2] = strings[1];
                    }
                    if(strings[0].equals("EN_IMAGERSETTINGS_INITIAL_1D_SEARCH_AREA")){
                        imager_settings_werte[3] = strings[1];
                    }
                    if(strings[0].equals("EN_IMAGERSETTINGS_DAMAGED_1D_CODES")){
                        imager_settings_werte[4] = strings[1];
                    }
                }
            }

        }
        for (String[] strings : optical_setup_daten){
            if (strings[1] != null){
                if(!strings[1].equals("end")){
                    // Unlike the other sections, this key is not built from its label "OPTICAL
                    // SETUP"; renaming either one does not update the other.
                    if(strings[0].equals("EN_OPTICAL_SETUP")){
                        optical_setup[0] = strings[1];
                    }
                }
            }

        }

        ArrayList<Group> list = new ArrayList<>();
        // Each i matches exactly one of the following if blocks, so groups are appended in headers
        // order, and every group gets its own new child list.
        for (int i=0; i<6; i++)
        {
            Group group = new Group();
            group.setName(headers[i]);
            if (i==0)
            {
                ArrayList<Child> childList = new ArrayList<>();
                // Symbology children get a name but no setValue call, so their value is whatever a
                // new Child holds by default.
                for (int j=0; j<33; j++)
                {
                    Child child = new Child();
                    child.setName(items[j]);
                    childList.add(child);
                }
                group.setItems(childList);
                list.add(group);
            }
            if (i==1)
            {
                ArrayList<Child> childList = new ArrayList<>();
                // The bound 3 matches both message_format_items and message_format_werte; for
                // example, j=2 pairs "SYMBOLOGY_IDENTIFIER" with the value read from
                // EN_MESSAGEFORMAT_SYMBOLOGY_IDENTIFIER.
                for (int j=0; j<3; j++)
                {
                    Child child = new Child();
                    child.setName(message_format_items[j]);
                    child.setValue(message_format_werte[j]);
                    childList.add(child);
                }
                group.setItems(childList);
                list.add(group);
            }
            if (i==2)
            {
                ArrayList<Child> childList = new ArrayList<>();
                // Five children, one per decoding-security slot; the bound must match both arrays'
                // length of 5.
                for (int j=0; j<5; j++)
                {
                    Child child = new Child();
                    child.setName(decoding_security_items[j]);
                    child.setValue(decoding_security_werte[j]);
                    childList.add(child);
                }
                group.setItems(childList);
                list.add(group);
            }
            if (i==3)
            {
                ArrayList<Child> childList = new ArrayList<>();
                // Three trigger children, pairing labels and values by index.
                for (int j=0; j<3; j++)
                {
                    Child child = new Child();
                    child.setName(trigger_settings_items[j]);
                    child.setValue(trigger_settings_werte[j]);
                    childList.add(child);
                }
                group.setItems(childList);
                list.add(group);
            }
            if (i==4)
            {
                ArrayList<Child> childList = new ArrayList<>();
                // Five imager children; a slot left null by the filter above shows up as a child
                // with a null value.
                for (int j=0; j<5; j++)
                {
                    Child child = new Child();
                    child.setName(imager_settings_items[j]);
                    child.setValue(imager_settings_werte[j]);
                    childList.add(child);
                }
                group.setItems(childList);
                list.add(group);
            }
            if (i==5)
            {
                ArrayList<Child> childList = new ArrayList<>();
                // Optical Setup always has exactly one child, from slot 0.
                for (int j=0; j<1; j++)
                {
                    Child child = new Child();
                    child.setName(optical_setup_items[j]);
                    child.setValue(optical_setup[j]);
                    childList.add(child);
                }
                group.setItems(childList);
                list.add(group);
            }
        }
        return list;
    }

    //Symbologies
    private String[][] australianpost_daten = new String[3][2];
    /**
     * Every symbology table holds one row per setting: column 0 is the key and column 1 its value.
     * The row count must equal the number of rows its fill method writes, e.g. 6 for aztec.
     */
    private String[][] aztec_daten = new String[6][2];
    private String[][] bpo_daten = new String[4][2];
    private String[][] canadapost_daten = new String[3][2];
    /**
     * Sized for the 13 Codabar settings, indexes 0 to 12, written by fill_codabar_array.
     */
    private String[][] codabar_daten = new String[13][2];
    private String[][] codablocka_daten = new String[3][2];

    //Message Format
    private String[][] message_format_daten = new String[3][2];

    //Decoding Security
    private String[][] decoding_security_daten = new String[5][2];

    //Trigger Settings
    private String[][] trigger_settings_daten = new String[3][2];

    //Imager Settings
    private String[][] imager_settings_daten = new String[5][2];

    //Optical Setup
    private String[][] optical_setup_daten = new String [1][2];

    //Symbologies
    private void fill_australiapost_array(){
        // Each row writes the key into column 0 and then asks get_data for that same key into
        // column 1, so the key and its value always stay paired within the row. Calling the method
        // again overwrites the previous values.
        australianpost_daten[0][0] = "EN_AUSTRALIANPOST_ENABLE";
        australianpost_daten[0][1] = get_data.getValue("EN_AUSTRALIANPOST_ENABLE");
        australianpost_daten[1][0] = "EN_AUSTRALIANPOST_USER_DEFINED_SYMBOLOGY_ID";
        australianpost_daten[1][1] = get_data.getValue("EN_AUSTRALIANPOST_USER_DEFINED_SYMBOLOGY_ID");
        australianpost_daten[2][0] = "EN_AUSTRALIANPOST_CODE_MARK";
        australianpost_daten[2][1] = get_data.getValue("EN_AUSTRALIANPOST_CODE_MARK");
    }
    /**
     * Writes rows 0 to 5, which exactly fills aztec_daten; a seventh setting would need a larger
     * array, or the write throws ArrayIndexOutOfBoundsException.
     */
    private void fill_aztec_array(){
        aztec_daten[0][0] = "EN_AZTEC_ENABLE";
        aztec_daten[0][1] = get_data.getValue("EN_AZTEC_ENABLE");
        aztec_daten[1][0] = "EN_AZTEC_RUNES";
        aztec_daten[1][1] = get_data.getValue("EN_AZTEC_RUNES");
        aztec_daten[2][0] = "EN_AZTEC_GS1_128_EMULATION";
        aztec_daten[2][1] = get_data.getValue("EN_AZTEC_GS1_128_EMULATION");
        aztec_daten[3][0] = "EN_AZTEC_STRUCTURED_APPEND";
        aztec_daten[3][1] = get_data.getValue("EN_AZTEC_STRUCTURED_APPEND");
        aztec_daten[4][0] = "EN_AZTEC_USER_DEFINED_SYMBOLOGY_ID";
        aztec_daten[4][1] = get_data.getValue("EN_AZTEC_USER_DEFINED_SYMBOLOGY_ID");
        aztec_daten[5][0] = "EN_AZTEC_CODE_MARK";
        aztec_daten[5][1] = get_data.getValue("EN_AZTEC_CODE_MARK");
    }
    /**
     * Four BPO settings fill rows 0 to 3 of bpo_daten.
     */
    private void fill_bpo_array(){
        bpo_daten[0][0] = "EN_BPO_ENABLE";
        bpo_daten[0][1] = get_data.getValue("EN_BPO_ENABLE");
        bpo_daten[1][0] = "EN_BPO_TRANSMIT_CHECK_DIGIT";
        bpo_daten[1][1] = get_data.getValue("EN_BPO_TRANSMIT_CHECK_DIGIT");
        bpo_daten[2][0] = "EN_BPO_USER_DEFINED_SYMBOLOGY_ID";
        bpo_daten[2][1] = get_data.getValue("EN_BPO_USER_DEFINED_SYMBOLOGY_ID");
        bpo_daten[3][0] = "EN_BPO_CODE_MARK";
        bpo_daten[3][1] = get_data.getValue("EN_BPO_CODE_MARK");
    }
    /**
     * Three Canada Post settings fill rows 0 to 2.
     */
    private void fill_canadapost_array(){
        canadapost_daten[0][0] = "EN_CANADAPOST_ENABLE";
        canadapost_daten[0][1] = get_data.getValue("EN_CANADAPOST_ENABLE");
        canadapost_daten[1][0] = "EN_CANADAPOST_USER_DEFINED_SYMBOLOGY_ID";
        canadapost_daten[1][1] = get_data.getValue("EN_CANADAPOST_USER_DEFINED_SYMBOLOGY_ID");
        canadapost_daten[2][0] = "EN_CANADAPOST_CODE_MARK";
        canadapost_daten[2][1] = get_data.getValue("EN_CANADAPOST_CODE_MARK");
    }
    /**
     * The three length keys take rows 8 to 10, and the last index written, 12, is why
     * codabar_daten has 13 rows.
     */
    private void fill_codabar_array(){
        codabar_daten[0][0] = "EN_CODABAR_ENABLE";
        codabar_daten[0][1] = get_data.getValue("EN_CODABAR_ENABLE");
        codabar_daten[1][0] = "EN_CODABAR_START_STOP_TRANSMISSION";
        codabar_daten[1][1] = get_data.getValue("EN_CODABAR_START_STOP_TRANSMISSION");
        codabar_daten[2][0] = "EN_CODABAR_CLSI_LIBRARY_SYSTEM";
        codabar_daten[2][1] = get_data.getValue("EN_CODABAR_CLSI_LIBRARY_SYSTEM");
        codabar_daten[3][0] = "EN_CODABAR_CHECK_DIGIT_VERIFICATION";
        codabar_daten[3][1] = get_data.getValue("EN_CODABAR_CHECK_DIGIT_VERIFICATION");
        codabar_daten[4][0] = "EN_CODABAR_TRANSMIT_CHECK_DIGIT";
        codabar_daten[4][1] = get_data.getValue("EN_CODABAR_TRANSMIT_CHECK_DIGIT");
        codabar_daten[5][0] = "EN_CODABAR_CONCATENATION";
        codabar_daten[5][1] = get_data.getValue("EN_CODABAR_CONCATENATION");
        codabar_daten[6][0] = "EN_CODABAR_CONCATENATION_MODE";
        codabar_daten[6][1] = get_data.getValue("EN_CODABAR_CONCATENATION_MODE");
        codabar_daten[7][0] = "EN_CODABAR_MODE";
        codabar_daten[7][1] = get_data.getValue("EN_CODABAR_MODE");
        codabar_daten[8][0] = "EN_CODABAR_LENGTH1";
        codabar_daten[8][1] = get_data.getValue("EN_CODABAR_LENGTH1");
        codabar_daten[9][0] = "EN_CODABAR_LENGTH2";
        codabar_daten[9][1] = get_data.getValue("EN_CODABAR_LENGTH2");
        codabar_daten[10][0] = "EN_CODABAR_LENGTH3";
        codabar_daten[10][1] = get_data.getValue("EN_CODABAR_LENGTH3");
        codabar_daten[11][0] = "EN_CODABAR_USER_DEFINED_SYMBOLOGY_ID";
        codabar_daten[11][1] = get_data.getValue("EN_CODABAR_USER_DEFINED_SYMBOLOGY_ID");
        codabar_daten[12][0] = "EN_CODABAR_CODE_MARK";
        codabar_daten[12][1] = get_data.getValue("EN_CODABAR_CODE_MARK");
    }
    /**
     * Three Codablock A settings fill rows 0 to 2, the same layout as the Australian Post table.
     */
    private void fill_codablocka_array(){
        codablocka_daten[0][0] = "EN_CODABLOCKA_ENABLE";
        codablocka_daten[0][1] = get_data.getValue("EN_CODABLOCKA_ENABLE");
        codablocka_daten[1][0] = "EN_CODABLOCKA_USER_DEFINED_SYMBOLOGY_ID";
        codablocka_daten[1][1] = get_data.getValue("EN_CODABLOCKA_USER_DEFINED_SYMBOLOGY_ID");
        codablocka_daten[2][0] = "EN_CODABLOCKA_CODE_MARK";
        codablocka_daten[2][1] = get_data.getValue("EN_CODABLOCKA_CODE_MARK");
    }

}
