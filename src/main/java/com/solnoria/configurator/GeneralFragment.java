/*
 * Presents a reader device's general settings and edits them, with stored values supplied by the
 * host activity through DataReceiver and changes handed back through DataSender. onCreate fills
 * nine two-column tables that pair each spinner label with the value stored for it. onViewCreated
 * builds spinner adapters from those tables and registers this fragment as listener on every
 * control. loadSettings maps stored values back to spinner rows, checkboxes, radios and text.
 * Changes leave in two ways: when the host reports supportsBatchSend, a touched spinner, a clicked
 * box or a field losing focus sends one entry at once; and when the page is hidden or paused while
 * shown, check_min_max clamps and filters the text fields and saveAllSettings sends the whole page
 * as key/value pairs.
 */
package com.solnoria.configurator;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Objects;

import app.scanner.symbology.TextSanitizer;
import app.storage.ReaderConstants;

/**
 * Implements every listener interface itself, so one instance handles item selection, focus,
 * clicks, touches and name-field edits for all its views, and each handler tells views apart by
 * getId().
 */
public class GeneralFragment extends Fragment implements
        AdapterView.OnItemSelectedListener,
        View.OnFocusChangeListener,
        View.OnClickListener,
        View.OnTouchListener, TextWatcher
{

    /**
     * Both interface references are assigned in onAttach by casting the host activity, which
     * happens before onCreate, so they are set before any view or listener exists.
     */
    DataSender send_data; // settings are sent through the host activity
    DataReceiver receive_data; // settings are read from the host activity
    private String LOGTAG = "GeneralFragment";

    /**
     * Each table row pairs a label shown in a spinner (column 0) with the value stored for it
     * (column 1). Row order is spinner position order, because the adapters list column 0 row by
     * row and the indexOf methods return row numbers that go straight into setSelection. Rows stay
     * null until onCreate fills them, so each size here must match the rows written there.
     */
    private String[][] keycode_table = new String[32][2];
    /**
     * Column 1 holds single-bit hex masks, so ORing any chosen rows in combineModifierValues keeps
     * each choice recoverable by buildModifierArray.
     */
    private String[][] modifier_table = new String[9][2];
    private String[][] headmod_table = new String[13][2];
    /**
     * Four rows shared by both trigger spinners and both trigger keys.
     */
    private String[][] maintrigger_table = new String[4][2];
    private String[][] beep_table = new String[5][2];
    private String[][] lang_table = new String[5][2];
    private String[][] lastsearch_table = new String[5][2];
    private String[][] btid_table = new String[7][2];
    private String[][] mastslav_table = new String[2][2];

    /**
     * Set by onTouch and cleared by the first onItemSelected after it, so only selections that
     * follow a real touch are sent; selections made in code by loadSettings find it false and are
     * ignored.
     */
    boolean touched = false;
    /**
     * Last bt id count shown in the name preview; onTextChanged reuses it so typing in the name
     * field keeps the appended id parts.
     */
    String lastBtIdName = "";

    /**
     * View references stay null until onViewCreated binds them; code that reads them earlier
     * throws NullPointerException.
     */
    Spinner mainTriggerSpinner = null;
    Spinner triggerSpinner = null;
    Spinner headmodulSpinner = null;
    Spinner beepSpinner = null;
    Spinner modifierSpinner1 = null;
    Spinner modifierSpinner2 = null;
    Spinner modifierSpinner3 = null;
    Spinner keyCodeSpinner1 = null;
    Spinner keyCodeSpinner2 = null;
    Spinner keyCodeSpinner3 = null;
    Spinner keyCodeSpinner4 = null;
    Spinner keyCodeSpinner5 = null;
    Spinner keyCodeSpinner6 = null;
    Spinner langSpinner = null;
    Spinner lastSearchSpinner = null;
    Spinner btIdSpinner = null;
    Spinner masterSlaveSpinner = null;

    EditText preambleEdit = null;
    EditText postambleEdit = null;
    EditText signalDurationEdit = null;
    EditText btNameEdit = null;
    EditText switchOffTimeEdit = null;

    CheckBox btOffAfterReadCheck = null;
    CheckBox btHidAutoconnectCheck = null;
    CheckBox batchScanCheck = null;

    LinearLayout additionalKeysLayout = null;

    TextView btNameLabel = null;

    RadioButton additionalKeyNoneRadio = null;
    RadioButton additionalKeyAllRadio = null;

    /**
     * Shared converter used for the string/number conversions in the modifier, additional-key and
     * device-name code.
     */
    BytesConverter bytesConverter = new BytesConverter();


    // min/max check and remove illegal characters
    // the temp int values are only needed for comparison/setText()

    private void check_min_max(){

        // Stay 0 when parsing fails; the range checks below then see 0, which for signal duration
        // writes "100" a second time and for switch-off time leaves the "0" just written.
        int sig_dur_temp = 0;
        int switch_off_temp = 0;

        try {

            // An empty or non-numeric field throws NumberFormatException; for example "" or "12a"
            // is replaced by "100".
            sig_dur_temp = Integer.parseInt(signalDurationEdit.getText().toString());
        } catch (NumberFormatException e) {
            
            Log.e(LOGTAG, "check_min_max Exception signal duration: " + e);
            
            signalDurationEdit.setText("100");

        }
        try {

            // Same handling for switch-off time, with "0" as the fallback text.
            switch_off_temp = Integer.parseInt(switchOffTimeEdit.getText().toString());

        } catch (NumberFormatException e) {

            Log.e(LOGTAG, "check_min_max Exception switch off time: " + e);
            
            switchOffTimeEdit.setText("0");

        }

        // check min/max values
        if (sig_dur_temp > 2000) {
            
            // Example: "2500" is written back as "2000"; "50" falls to the next branch and becomes
            // "100"; any value from 100 to 2000 is left as typed.
            signalDurationEdit.setText(String.valueOf(2000));
            
            Log.d(LOGTAG, "signal duration to high, set to 2000");
        
        } else if (sig_dur_temp < 100) {
         
            signalDurationEdit.setText(String.valueOf(100));
            
            Log.d(LOGTAG, "signal duration to low, set to 100");
        }

        if (switch_off_temp > 10) {
            
            // Example: "15" becomes "10" and "-3" becomes "0"; values from 0 to 10 are left
            // unchanged.
            switchOffTimeEdit.setText(String.valueOf(10));
            
            Log.d(LOGTAG, "switch off time to high, set to 10");
        
        } else if (switch_off_temp < 0) {
            
            switchOffTimeEdit.setText(String.valueOf(0));
            
            Log.d(LOGTAG, "switch off time to low, set to 0");
        }

        // filter characters
        TextSanitizer asciiFilter = new TextSanitizer();            // initiate an ASCII filter instance
        // The sanitized text returned for the activity context replaces the field on every call,
        // even when nothing was filtered out.
        preambleEdit.setText(asciiFilter.sanitize(getActivity(), preambleEdit.getText().toString())); // set new text from filter into preamble field

        postambleEdit.setText(asciiFilter.sanitize(getActivity(), postambleEdit.getText().toString())); // set new text from filter into postamble field

        // Setting the name text fires onTextChanged, so the device-name preview is redrawn from
        // the filtered name.
        btNameEdit.setText(asciiFilter.sanitize(getActivity(), btNameEdit.getText().toString())); // set new text from filter into btname field
    }

    // send all relevant setting data when settings page is left
    private void saveAllSettings() {
        // Reads the current widget state directly: text fields as they are, spinner labels mapped
        // to their column-1 values, checkboxes as "1"/"0". Both callers run check_min_max first,
        // so the numbers sent here are already clamped. Each spinner needs a selection, since
        // getSelectedItem() returning null would throw on toString().
        send_data.sendPair("GENERAL_SIGNAL_DURATION", signalDurationEdit.getText().toString());
        send_data.sendPair("GENERAL_SWITCH_OFF_TIME", switchOffTimeEdit.getText().toString());
        send_data.sendPair("GENERAL_PREAMBLE", preambleEdit.getText().toString());
        send_data.sendPair("GENERAL_POSTAMBLE", postambleEdit.getText().toString());
        send_data.sendPair("GENERAL_BT_NAME", btNameEdit.getText().toString());
        send_data.sendPair("GENERAL_MAIN_TRIGGER", getMainTriggerValue(mainTriggerSpinner.getSelectedItem().toString()));
        // The secondary trigger uses getMainTriggerValue because its spinner lists the same table
        // as the main trigger.
        send_data.sendPair("GENERAL_TRIGGER", getMainTriggerValue(triggerSpinner.getSelectedItem().toString()));
        send_data.sendPair("GENERAL_HEADMODUL", getHeadmodulValue(headmodulSpinner.getSelectedItem().toString()));
        send_data.sendPair("GENERAL_ENABLE_BEEP", getBeepValue(beepSpinner.getSelectedItem().toString()));
        send_data.sendPair("GENERAL_BT_OFF_AFTER_READ", getBoolValue(btOffAfterReadCheck.isChecked()));
        send_data.sendPair("GENERAL_BT_HID_AUTOCONNECT", getBoolValue(btHidAutoconnectCheck.isChecked()));
        // The three modifier spinners collapse into one two-digit hex byte; for example
        // LEFT_SHIFT, RIGHT_CTRL and NONE give "12".
        send_data.sendPair("GENERAL_MODIFIER", combineModifierValues(modifierSpinner1.getSelectedItem().toString(), modifierSpinner2.getSelectedItem().toString(),modifierSpinner3.getSelectedItem().toString()));
        send_data.sendPair("GENERAL_KEY_CODE_1", getKeyCodeValue(keyCodeSpinner1.getSelectedItem().toString()));
        send_data.sendPair("GENERAL_KEY_CODE_2", getKeyCodeValue(keyCodeSpinner2.getSelectedItem().toString()));
        send_data.sendPair("GENERAL_KEY_CODE_3", getKeyCodeValue(keyCodeSpinner3.getSelectedItem().toString()));
        send_data.sendPair("GENERAL_KEY_CODE_4", getKeyCodeValue(keyCodeSpinner4.getSelectedItem().toString()));
        send_data.sendPair("GENERAL_KEY_CODE_5", getKeyCodeValue(keyCodeSpinner5.getSelectedItem().toString()));
        send_data.sendPair("GENERAL_KEY_CODE_6", getKeyCodeValue(keyCodeSpinner6.getSelectedItem().toString()));
        send_data.sendPair("GENERAL_LANGID", getLangValue(langSpinner.getSelectedItem().toString()));
        send_data.sendPair("GENERAL_BT_HID_LAST_SEARCH", getLastSearchValue(lastSearchSpinner.getSelectedItem().toString()));
        send_data.sendPair("GENERAL_BT_ADD_ID_TO_NAME", getBtIdValue(btIdSpinner.getSelectedItem().toString()));
        send_data.sendPair("GENERAL_BT_MASTER_SLAVE", getMasterSlaveValue(masterSlaveSpinner.getSelectedItem().toString()));
        send_data.sendPair("GENERAL_BATCH_SCAN", getBoolValue(batchScanCheck.isChecked()));
        // Stored as "0" when the none radio is checked and "1" otherwise.
        send_data.sendPair("GENERAL_ADDITIONALKEY_PREAMBLE_POSTAMBLE", getAdditionalKeyValue(additionalKeyNoneRadio.isChecked(), additionalKeyAllRadio.isChecked()));
    }

    // Constructor
    public GeneralFragment() {

    }

    // modifier check function
    private String[] buildModifierArray(int mode){

        // Splits a modifier bitmask into up to three labels, one per modifier spinner. Bits are
        // tested from 0x01 upward and each set bit takes the first slot still holding NONE_OPTION,
        // so labels come out in bit order, not the order the user picked them. Example: 0x22 gives
        // {LEFT_SHIFT, RIGHT_SHIFT, NONE}; 0x0F gives {LEFT_CTRL, LEFT_SHIFT, LEFT_ALT}, and the
        // GUI_L bit finds no free slot and is dropped.
        String[] modifierArray = new String[3];

        // Every slot starts as NONE_OPTION, the marker the free-slot tests below look for.
        modifierArray[0] = ReaderConstants.NONE_OPTION;
        modifierArray[1] = ReaderConstants.NONE_OPTION;
        modifierArray[2] = ReaderConstants.NONE_OPTION;

        // Each test compares the masked result with the bit's own value, so it works for every
        // bit; for example 0x12 & 0x10 is 16, matching the CTRL_R test.
        if ((mode & 0x01) == 1){        // CTRL_L
            if (modifierArray[0].equals(ReaderConstants.NONE_OPTION)){ modifierArray[0] = ReaderConstants.LEFT_CTRL_KEY;}
            else if (modifierArray[1].equals(ReaderConstants.NONE_OPTION)){ modifierArray[1] = ReaderConstants.LEFT_CTRL_KEY;}
            else if (modifierArray[2].equals(ReaderConstants.NONE_OPTION)){ modifierArray[2] = ReaderConstants.LEFT_CTRL_KEY;}}

        if ((mode & 0x02) == 2){        // SHIFT_L
            if (modifierArray[0].equals(ReaderConstants.NONE_OPTION)){ modifierArray[0] = ReaderConstants.LEFT_SHIFT_KEY;}
            else if (modifierArray[1].equals(ReaderConstants.NONE_OPTION)){ modifierArray[1] = ReaderConstants.LEFT_SHIFT_KEY;}
            else if (modifierArray[2].equals(ReaderConstants.NONE_OPTION)){ modifierArray[2] = ReaderConstants.LEFT_SHIFT_KEY;}}

        if ((mode & 0x04) == 4){        // ALT_L
            if (modifierArray[0].equals(ReaderConstants.NONE_OPTION)){ modifierArray[0] = ReaderConstants.LEFT_ALT_KEY;}
            else if (modifierArray[1].equals(ReaderConstants.NONE_OPTION)){ modifierArray[1] = ReaderConstants.LEFT_ALT_KEY;}
            else if (modifierArray[2].equals(ReaderConstants.NONE_OPTION)){ modifierArray[2] = ReaderConstants.LEFT_ALT_KEY;}}

        if ((mode & 0x08) == 8){        // GUI_L
            if (modifierArray[0].equals(ReaderConstants.NONE_OPTION)){ modifierArray[0] = ReaderConstants.LEFT_GUI_KEY;}
            else if (modifierArray[1].equals(ReaderConstants.NONE_OPTION)){ modifierArray[1] = ReaderConstants.LEFT_GUI_KEY;}
            else if (modifierArray[2].equals(ReaderConstants.NONE_OPTION)){ modifierArray[2] = ReaderConstants.LEFT_GUI_KEY;}}

        if ((mode & 0x10) == 16){       // CTRL_R    16
            if (modifierArray[0].equals(ReaderConstants.NONE_OPTION)){ modifierArray[0] = ReaderConstants.RIGHT_CTRL_KEY;}
            else if (modifierArray[1].equals(ReaderConstants.NONE_OPTION)){ modifierArray[1] = ReaderConstants.RIGHT_CTRL_KEY;}
            else if (modifierArray[2].equals(ReaderConstants.NONE_OPTION)){ modifierArray[2] = ReaderConstants.RIGHT_CTRL_KEY;}}

        if ((mode & 0x20) == 32){       // SHIFT_R   32
            if (modifierArray[0].equals(ReaderConstants.NONE_OPTION)){ modifierArray[0] = ReaderConstants.RIGHT_SHIFT_KEY;}
            else if (modifierArray[1].equals(ReaderConstants.NONE_OPTION)){ modifierArray[1] = ReaderConstants.RIGHT_SHIFT_KEY;}
            else if (modifierArray[2].equals(ReaderConstants.NONE_OPTION)){ modifierArray[2] = ReaderConstants.RIGHT_SHIFT_KEY;}}

        if ((mode & 0x40) == 64){       // ALT_R     64
            if (modifierArray[0].equals(ReaderConstants.NONE_OPTION)){ modifierArray[0] = ReaderConstants.RIGHT_ALT_KEY;}
            else if (modifierArray[1].equals(ReaderConstants.NONE_OPTION)){ modifierArray[1] = ReaderConstants.RIGHT_ALT_KEY;}
            else if (modifierArray[2].equals(ReaderConstants.NONE_OPTION)){ modifierArray[2] = ReaderConstants.RIGHT_ALT_KEY;}}

        if ((mode & 0x80) == 128) {     // GUI_R    128
            if (modifierArray[0].equals(ReaderConstants.NONE_OPTION)){ modifierArray[0] = ReaderConstants.RIGHT_GUI_KEY;}
            else if (modifierArray[1].equals(ReaderConstants.NONE_OPTION)){ modifierArray[1] = ReaderConstants.RIGHT_GUI_KEY;}
            else if (modifierArray[2].equals(ReaderConstants.NONE_OPTION)){ modifierArray[2] = ReaderConstants.RIGHT_GUI_KEY;}
        }

        // Slots left unfilled still hold NONE_OPTION, which indexOfModifier maps to row 0.
        return modifierArray;
    }

    // check for min/max value and correct if necessary
    private void limitEditTextRange(final EditText editText, final int minValue, final int maxValue){

        // Installs a listener that checks the field when it loses focus. A number below minValue
        // or above maxValue is replaced by that bound and a short toast names the limit; text that
        // does not parse is replaced by minValue without a toast.
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (!hasFocus){
                    int changedText = 0;
                    String tempString = editText.getText().toString();
                    try {
                        changedText = Integer.parseInt(tempString);
                        Log.d(LOGTAG, "limitEditText1 " + changedText);

                        // Example with bounds 0 and 10: "12" becomes "10" with a toast, "-1"
                        // becomes "0" with a toast, "7" is kept.
                        if (changedText < minValue) {
                            editText.setText("" + minValue);
                            Toast.makeText(getActivity(), "Minimum allowed is " + minValue, Toast.LENGTH_SHORT).show();

                        } else if (changedText > maxValue) {
                            editText.setText("" + maxValue);
                            Toast.makeText(getActivity(), "Maximum allowed is " + maxValue, Toast.LENGTH_SHORT).show();
                        }

                    } catch (NumberFormatException e) {

                        // Empty or non-numeric text falls back to the lower bound.
                        editText.setText("" + minValue);

                    }

                }

            }
        });
    }

    // new instance of fragment creator function
    public static GeneralFragment newInstance(){
        // Sets an empty argument Bundle, so getArguments() returns a Bundle with no values in it.
        GeneralFragment fragment = new GeneralFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setUserVisibleHint( boolean visible ) {
        // Called as the page gains or loses visibility. isResumed() limits both branches to the
        // time after onViewCreated has bound the views, since loadSettings, check_min_max and
        // saveAllSettings dereference them; hints arriving earlier do nothing here, and onResume
        // loads the page instead.
        super.setUserVisibleHint(visible);

        Log.d(LOGTAG, "setUserVisibleHint: visible: " + visible);

        // General Settings page is shown
        if( visible && isResumed())  {
            Log.d(LOGTAG, "setUserVisibleHint all true");
            // Refreshes the widgets from stored values each time the page comes into view, so
            // edits made elsewhere show up.
            loadSettings();
        }
        // when General Settings page left
        else if( !visible && isResumed() )  {  // tab has just become invisible
            Log.d(LOGTAG, "not visible");

            // Validation runs before sending so saveAllSettings reads clamped, filtered text.
            check_min_max();      // length validity check for userinput fields
            saveAllSettings();      // all entered settings are sent
            Log.d(LOGTAG, "safe data OK");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d(LOGTAG, "onPause()");
        // Validates the fields with check_min_max, then sends them. Only the page shown
        // sends: a neighbour kept by the pager still holds fields from before a read or a load.
        if (getUserVisibleHint()) {
            check_min_max();      // length validity check for userinput fields
            saveAllSettings();      // send all applied settings
        }
    }

    @Override
    public void onResume() {
        // Reloads the page from the host's stored values on every resume.
        super.onResume();
        Log.d(LOGTAG, "onResume()");

        // loadSettings catches only NullPointerException itself; this catch logs any other
        // exception so resume still completes.
        try {
            loadSettings();
        } catch (Exception e) {
            Log.e(LOGTAG, "setAnzeige() Fehler : " + e);
        }
    }

    @Override
    public void onStart() {
        // Lifecycle logging only; onStop, onActivityCreated and onDestroy below likewise change no
        // state.
        super.onStart();
        Log.d(LOGTAG, "onStart()");
    }

    public String getAdditionalKeyValue(boolean noneRadio, boolean allRadio){

        String returnValue;

        // The result is read from noneRadio alone: true gives "0", false gives "1".
        // isAdditionalKeyNone and isAdditionalKeyAll turn the stored value back into radio states.
        if (noneRadio){

            returnValue = "0";

        } else {

            returnValue = "1";
        }

        return returnValue;

    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d(LOGTAG, "onStop()");
    }

    public ArrayList getBtIdNames(){

        // Collects column 0 in row order; the bt id spinner built from this list therefore has
        // position i equal to table row i, which indexOfBtIdName relies on.
        ArrayList<String> list_ = new ArrayList<String>();

        for (String[] temp : btid_table) {

            list_.add(temp[0]);

        }

        return list_;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs after onCreate, so the tables are already filled when each adapter copies their
        // labels. Every spinner gets both this item-selected listener and this touch listener; the
        // touch sets touched, and onItemSelected acts only when it is set. simple_spinner_item
        // draws the closed spinner and simple_list_item_1 each dropdown row.
        Log.d(LOGTAG, "onViewCreated()");

        // Headmodul spinner
        headmodulSpinner = (Spinner) view.findViewById(R.id.headmodulSpinner);
        ArrayAdapter<String> headmod_adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, getHeadmodulNames());
        headmod_adapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
        headmodulSpinner.setAdapter(headmod_adapter);
        // Every spinner below is wired the same way, so onItemSelected must tell them apart by
        // parent.getId().
        headmodulSpinner.setOnItemSelectedListener(this);
        headmodulSpinner.setOnTouchListener(this);

        // Main Trigger spinner
        mainTriggerSpinner = (Spinner) view.findViewById(R.id.mainTriggerSpinner);
        ArrayAdapter<String> maintrigger_adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, getMainTriggerNames());
        maintrigger_adapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
        mainTriggerSpinner.setAdapter(maintrigger_adapter);
        mainTriggerSpinner.setOnItemSelectedListener(this);
        mainTriggerSpinner.setOnTouchListener(this);

        // Trigger Second spinner
        triggerSpinner = (Spinner) view.findViewById(R.id.triggerSpinnerSecondary);
        // uses the same table (content) as mainTriggerSpinner
        ArrayAdapter<String> trigger_adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, getMainTriggerNames());
        trigger_adapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
        // The secondary trigger has its own adapter over the same labels, so equal positions mean
        // equal labels in both trigger spinners.
        triggerSpinner.setAdapter(trigger_adapter);
        triggerSpinner.setOnItemSelectedListener(this);
        triggerSpinner.setOnTouchListener(this);


        // Beep spinner
        beepSpinner = (Spinner) view.findViewById(R.id.beepSpinner);
        ArrayAdapter<String> beep_adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, getBeepNames());
        beep_adapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
        beepSpinner.setAdapter(beep_adapter);
        beepSpinner.setOnItemSelectedListener(this);
        beepSpinner.setOnTouchListener(this);

        // Modifier spinner 1-3
        modifierSpinner1 = (Spinner) view.findViewById(R.id.modifierSpinner1);
        ArrayAdapter<String> modifier_adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, getModifierNames());
        modifier_adapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
        modifierSpinner1.setAdapter(modifier_adapter);
        modifierSpinner1.setOnItemSelectedListener(this);
        modifierSpinner1.setOnTouchListener(this);

        modifierSpinner2 = (Spinner) view.findViewById(R.id.modifierSpinner2);
        // The three modifier spinners share one adapter, so a position means the same label in
        // each and indexOfModifier's row can be used for any of them.
        modifierSpinner2.setAdapter(modifier_adapter);
        modifierSpinner2.setOnItemSelectedListener(this);
        modifierSpinner2.setOnTouchListener(this);

        modifierSpinner3 = (Spinner) view.findViewById(R.id.modifierSpinner3);
        modifierSpinner3.setAdapter(modifier_adapter);
        modifierSpinner3.setOnItemSelectedListener(this);
        modifierSpinner3.setOnTouchListener(this);

        // KeyCode spinner 1-6
        keyCodeSpinner1 = (Spinner) view.findViewById(R.id.keyCodeSpinner1);
        ArrayAdapter<String> keycode_adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, getKeyCodeNames());
        keycode_adapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
        keyCodeSpinner1.setAdapter(keycode_adapter);
        keyCodeSpinner1.setOnItemSelectedListener(this);
        keyCodeSpinner1.setOnTouchListener(this);

        keyCodeSpinner2 = (Spinner) view.findViewById(R.id.keyCodeSpinner2);
        // The six key-code spinners share one adapter in the same way.
        keyCodeSpinner2.setAdapter(keycode_adapter);
        keyCodeSpinner2.setOnItemSelectedListener(this);
        keyCodeSpinner2.setOnTouchListener(this);

        keyCodeSpinner3 = (Spinner) view.findViewById(R.id.keyCodeSpinner3);
        keyCodeSpinner3.setAdapter(keycode_adapter);
        keyCodeSpinner3.setOnItemSelectedListener(this);
        keyCodeSpinner3.setOnTouchListener(this);

        keyCodeSpinner4 = (Spinner) view.findViewById(R.id.keyCodeSpinner4);
        keyCodeSpinner4.setAdapter(keycode_adapter);
        keyCodeSpinner4.setOnItemSelectedListener(this);
        keyCodeSpinner4.setOnTouchListener(this);

        keyCodeSpinner5 = (Spinner) view.findViewById(R.id.keyCodeSpinner5);
        keyCodeSpinner5.setAdapter(keycode_adapter);
        keyCodeSpinner5.setOnItemSelectedListener(this);
        keyCodeSpinner5.setOnTouchListener(this);

        keyCodeSpinner6 = (Spinner) view.findViewById(R.id.keyCodeSpinner6);
        keyCodeSpinner6.setAdapter(keycode_adapter);
        keyCodeSpinner6.setOnItemSelectedListener(this);
        keyCodeSpinner6.setOnTouchListener(this);


        // language spinner
        langSpinner = (Spinner) view.findViewById(R.id.langSpinner);
        ArrayAdapter<String> lang_adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, getLangNames());
        lang_adapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
        langSpinner.setAdapter(lang_adapter);
        langSpinner.setOnItemSelectedListener(this);
        langSpinner.setOnTouchListener(this);

        // BT HID last search spinner
        lastSearchSpinner = (Spinner) view.findViewById(R.id.searchSpinner);
        ArrayAdapter<String> lastsearch_adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, getLastSearchNames());
        lastsearch_adapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
        lastSearchSpinner.setAdapter(lastsearch_adapter);
        lastSearchSpinner.setOnItemSelectedListener(this);
        lastSearchSpinner.setOnTouchListener(this);

        // Bluetooth id added to the name
        btIdSpinner = (Spinner) view.findViewById(R.id.btIdSpinner);
        ArrayAdapter<String> btid_adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, getBtIdNames());
        btid_adapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
        btIdSpinner.setAdapter(btid_adapter);
        btIdSpinner.setOnItemSelectedListener(this);
        btIdSpinner.setOnTouchListener(this);

        // BT OFF after read checkbox
        btOffAfterReadCheck = (CheckBox) view.findViewById(R.id.btOffAfterReadCheck);
        btOffAfterReadCheck.setOnClickListener(this);

        // BT hid autoconnect checkbox
        btHidAutoconnectCheck = (CheckBox) view.findViewById(R.id.btHidAutoconnectCheck);
        btHidAutoconnectCheck.setOnClickListener(this);

        // Switch off time editText
        switchOffTimeEdit = (EditText) view.findViewById(R.id.switchOffTimeEdit);
        limitEditTextRange(switchOffTimeEdit, 0, 10);
        // The focus handler runs check_min_max, which clamps this field to 0..10, and sends the
        // field when it loses focus.
        switchOffTimeEdit.setOnFocusChangeListener(this);

        // Preamble editText
        preambleEdit = (EditText) view.findViewById(R.id.preambleEdit);
        preambleEdit.setOnFocusChangeListener(this);

        // Postamble editText
        postambleEdit = (EditText) view.findViewById(R.id.postambleEdit);
        postambleEdit.setOnFocusChangeListener(this);

        // Signal duration editText
        signalDurationEdit = (EditText) view.findViewById(R.id.signalDurationEdit);
        limitEditTextRange(signalDurationEdit, 100, 2000);
        // Clamped to 100..2000 by check_min_max through the same focus handler.
        signalDurationEdit.setOnFocusChangeListener(this);

        // Bluetooth name editText
        btNameEdit = (EditText) view.findViewById(R.id.btNameEdit);
        btNameEdit.setOnFocusChangeListener(this);
        // The text watcher redraws btNameLabel on every change, both typed and set in code, so the
        // preview follows the name.
        btNameEdit.addTextChangedListener(this);

        // additional keys layout
        additionalKeysLayout = (LinearLayout)view.findViewById(R.id.additional_keys_layout);
        additionalKeysLayout.setOnClickListener(this);

        // Master/Slave spinner
        masterSlaveSpinner = (Spinner) view.findViewById(R.id.masterSlaveSpinner);
        ArrayAdapter<String> masterslave_adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, getMasterSlaveNames());
        masterslave_adapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
        masterSlaveSpinner.setAdapter(masterslave_adapter);
        masterSlaveSpinner.setOnItemSelectedListener(this);
        masterSlaveSpinner.setOnTouchListener(this);

        // label view for display changed dev name in extra textview
        btNameLabel = (TextView) view.findViewById(R.id.btNameLabel);

        // batchscan checkbox
        batchScanCheck = (CheckBox) view.findViewById(R.id.batchScanCheck);
        batchScanCheck.setOnClickListener(this);

        // additional keys radiobuttons
        additionalKeyNoneRadio = (RadioButton) view.findViewById(R.id.additional_key_none);
        // Both radios route to onClick, which sends the pair's combined value.
        additionalKeyNoneRadio.setOnClickListener(this);

        additionalKeyAllRadio = (RadioButton) view.findViewById(R.id.additional_key_all);
        additionalKeyAllRadio.setOnClickListener(this);
    }

    public String getBtIdValue(String actualBtIdName){

        // Label-to-value lookup: scans every row and returns column 1 of the last row whose label
        // equals actualBtIdName, or "0" when none matches. Here labels equal values, so "4"
        // returns "4". A null name throws NullPointerException.
        String temp = "0";

        for (String[] entry : btid_table) {

            if (actualBtIdName.equals(entry[0])) temp = entry[1];
        }

        return temp;
    }

    public ArrayList getLastSearchNames(){

        // Labels "1" to "5" in row order, for the last-search spinner.
        ArrayList<String> list_ = new ArrayList<String>();

        for (String[] temp : lastsearch_table) {

            list_.add(temp[0]);

        }

        return list_;
    }

    public String getLastSearchValue(String actualLastSearchName){

        // Same lookup as getBtIdValue over the last-search table; an unknown label gives "0",
        // which is not one of its values.
        String temp = "0";

        for (String[] entry : lastsearch_table) {

            if (actualLastSearchName.equals(entry[0])) temp = entry[1];
        }

        return temp;
    }

    // Checkbox info: returns 0 for false and 1 for true
    public String getBoolValue(boolean bool){

        String temp;

        // Checkbox state in the "1"/"0" form that parseBoolSetting reads back.
        if (bool){

            temp = "1";

        } else {

            temp = "0";
        }

        return temp;
    }

    public ArrayList getBeepNames(){

        // Beep labels in row order; row i is spinner position i.
        ArrayList<String> list_ = new ArrayList<String>();

        for (String[] temp : beep_table) {

            list_.add(temp[0]);

        }

        return list_;
    }

    public String getBeepValue(String actualBeepName){

        // Example: the label in row 3 returns "3"; an unknown label returns "0", the first row's
        // value.
        String temp = "0";

        for (String[] entry : beep_table) {

            if (actualBeepName.equals(entry[0])) temp = entry[1];
        }

        return temp;
    }

    public ArrayList getHeadmodulNames(){

        // Head-module labels in row order, used by the head-module spinner adapter.
        ArrayList<String> list_ = new ArrayList<String>();

        for (String[] temp : headmod_table) {

            list_.add(temp[0]);

        }

        return list_;
    }

    public String getHeadmodulValue(String actualHeadmodulName){

        // Returns the head-module code string for a label, or "0" when the label is not in the
        // table.
        String temp = "0";

        for (String[] entry : headmod_table) {

            if (actualHeadmodulName.equals(entry[0])) temp = entry[1];
        }

        return temp;
    }

    public String getKeyCodeValue(String actualKeyCodeName){

        // Returns the two-digit key code for a label, for example "2A" for KEY_DELETE; an unknown
        // label gives "0", which differs from KEY_NONE's "00".
        String temp = "0";

        for (String[] entry : keycode_table) {

            if (actualKeyCodeName.equals(entry[0])) temp = entry[1];
        }

        return temp;
    }

    public ArrayList getKeyCodeNames(){

        // Key-code labels in row order, shared by all six key-code spinners through one adapter.
        ArrayList<String> list_ = new ArrayList<String>();

        for (String[] temp : keycode_table) {

            list_.add(temp[0]);

        }

        return list_;
    }

    public ArrayList getLangNames(){

        // Language labels in row order; their values are not in row order, so only the lookups
        // below connect them.
        ArrayList<String> list_ = new ArrayList<String>();

        for (String[] temp : lang_table) {

            list_.add(temp[0]);

        }

        return list_;
    }

    public String getLangValue(String actualLangName){

        // Returns the language value for a label, or "0" when no row matches.
        String temp = "0";

        for (String[] entry : lang_table) {

            if (actualLangName.equals(entry[0])) temp = entry[1];
        }

        return temp;
    }

    public ArrayList getMasterSlaveNames(){

        // Two labels, "SLAVE" then "MASTER", so position 0 is SLAVE.
        ArrayList<String> list_ = new ArrayList<String>();

        for (String[] temp : mastslav_table) {

            list_.add(temp[0]);

        }

        return list_;
    }

    public String getMasterSlaveValue(String actualMasterSlaveName){

        // Same lookup, but an unknown label yields "1", the MASTER value, instead of "0".
        String temp = "1";

        for (String[] entry : mastslav_table) {

            if (actualMasterSlaveName.equals(entry[0])) temp = entry[1];
        }

        return temp;
    }


    public ArrayList getModifierNames(){

        // Modifier labels, row 0 being NONE_OPTION; shared by the three modifier spinners.
        ArrayList<String> list_ = new ArrayList<String>();

        for (String[] temp : modifier_table) {

            list_.add(temp[0]);

        }

        return list_;
    }

    // combines the three different modifier keys (spinner 1-3) in one hex modifier value
    public String combineModifierValues(String name1, String name2, String name3){

        // A name that matches no row keeps "0" and adds no bits.
        String temp1 = "0";
        String temp2 = "0";
        String temp3 = "0";
        String sumValue = "";

        // One pass checks all three names against each row; picking the same label in two spinners
        // ORs the same bit twice and it counts once.
        for (String[] entry : modifier_table) {

            if (name1.equals(entry[0])) temp1 = entry[1];
            if (name2.equals(entry[0])) temp2 = entry[1];
            if (name3.equals(entry[0])) temp3 = entry[1];
        }

        // Each value is read with radix 16 and the three are ORed, then printed with
        // Integer.toString in radix 16, which uses lowercase digits. Example: LEFT_SHIFT "02" OR
        // LEFT_GUI "08" gives 10, printed as "a".
        sumValue = Integer.toString(bytesConverter.stringToInt(temp1, 16) | bytesConverter.stringToInt(temp2, 16) | bytesConverter.stringToInt(temp3, 16), 16);

        // lead_zero_check, when only one digit in hex is returned, insert leading 0 for 2 hex digit representation
        if (sumValue.length() <= 1){

            // Pads single digits: "a" becomes "0a", and three NONE choices give "0" and then "00";
            // two-digit results such as "81" pass unchanged.
            sumValue = "0" + sumValue;
        }

        return sumValue;
    }

    // Spinner info
    public ArrayList getMainTriggerNames(){

        // Main-trigger labels in row order; both trigger adapters are built from this list.
        ArrayList<String> list_ = new ArrayList<String>();

        for (String[] temp : maintrigger_table) {

            list_.add(temp[0]);

        }

        return list_;
    }

    public String getMainTriggerValue(String actualMainTriggerName){

        // Used for both trigger keys; an unknown label gives "0", the first row's value.
        String temp = "0";

        for (String[] entry : maintrigger_table) {

            if (actualMainTriggerName.equals(entry[0])) temp = entry[1];
        }

        return temp;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(LOGTAG, "onActivityCreated()");

    }

    public void loadSettings(){
        // Copies every stored setting from receive_data into the widgets. Text goes in as stored;
        // each spinner is positioned by matching the stored value to column 1 of its table, with
        // row 0 as fallback; checkboxes use parseBoolSetting. The setSelection calls send nothing
        // unless a touch has left touched set. onCreateView also registers this method with the
        // host so the host can trigger a reload.
        Log.d(LOGTAG, "setAnzeige()");

        // A NullPointerException at any step, for example a setting returned as null reaching an
        // equals call in an indexOf method, ends the load there: widgets before it keep their new
        // values and those after keep their previous state.
        try{
            btHidAutoconnectCheck.setChecked(parseBoolSetting(receive_data.getSettingValue("GENERAL_BT_HID_AUTOCONNECT")));
            btOffAfterReadCheck.setChecked(parseBoolSetting(receive_data.getSettingValue("GENERAL_BT_OFF_AFTER_READ")));
            preambleEdit.setText(receive_data.getSettingValue("GENERAL_PREAMBLE"));
            postambleEdit.setText(receive_data.getSettingValue("GENERAL_POSTAMBLE"));
            signalDurationEdit.setText(receive_data.getSettingValue("GENERAL_SIGNAL_DURATION"));
            switchOffTimeEdit.setText(receive_data.getSettingValue("GENERAL_SWITCH_OFF_TIME"));
            // Setting the name fires onTextChanged, which redraws the label with the previous
            // lastBtIdName; the lines below redraw it with the newly loaded id count.
            btNameEdit.setText(receive_data.getSettingValue("GENERAL_BT_NAME"));
            mainTriggerSpinner.setSelection(indexOfMainTrigger(receive_data.getSettingValue("GENERAL_MAIN_TRIGGER")));
            triggerSpinner.setSelection(indexOfMainTrigger(receive_data.getSettingValue("GENERAL_TRIGGER")));
            beepSpinner.setSelection(indexOfBeep(receive_data.getSettingValue("GENERAL_ENABLE_BEEP")));
            // GENERAL_MODIFIER is one hex byte; each spinner takes one slot of
            // buildModifierArray's result. Example: "12" gives LEFT_SHIFT (row 2), RIGHT_CTRL (row
            // 5) and NONE (row 0).
            modifierSpinner1.setSelection(indexOfModifier(receive_data.getSettingValue("GENERAL_MODIFIER"), 0));
            modifierSpinner2.setSelection(indexOfModifier(receive_data.getSettingValue("GENERAL_MODIFIER"), 1));
            modifierSpinner3.setSelection(indexOfModifier(receive_data.getSettingValue("GENERAL_MODIFIER"), 2));
            keyCodeSpinner1.setSelection(indexOfKeyCode(receive_data.getSettingValue("GENERAL_KEY_CODE_1")));
            keyCodeSpinner2.setSelection(indexOfKeyCode(receive_data.getSettingValue("GENERAL_KEY_CODE_2")));
            keyCodeSpinner3.setSelection(indexOfKeyCode(receive_data.getSettingValue("GENERAL_KEY_CODE_3")));
            keyCodeSpinner4.setSelection(indexOfKeyCode(receive_data.getSettingValue("GENERAL_KEY_CODE_4")));
            keyCodeSpinner5.setSelection(indexOfKeyCode(receive_data.getSettingValue("GENERAL_KEY_CODE_5")));
            keyCodeSpinner6.setSelection(indexOfKeyCode(receive_data.getSettingValue("GENERAL_KEY_CODE_6")));
            langSpinner.setSelection(indexOfLang(receive_data.getSettingValue("GENERAL_LANGID")));
            headmodulSpinner.setSelection(indexOfHeadmodul(receive_data.getSettingValue("GENERAL_HEADMODUL")));
            lastSearchSpinner.setSelection(indexOfLastSearch(receive_data.getSettingValue("GENERAL_BT_HID_LAST_SEARCH")));
            masterSlaveSpinner.setSelection(indexOfMasterSlave(receive_data.getSettingValue("GENERAL_BT_MASTER_SLAVE")));
            // Read once because it is used three times: spinner position, label preview and
            // lastBtIdName.
            String temp = receive_data.getSettingValue("GENERAL_BT_ADD_ID_TO_NAME");
            btIdSpinner.setSelection(indexOfBtIdName(temp));
            // Shows the plain name first; updateDeviceNameLabel then overwrites it for id counts
            // 1..6 and leaves it for counts above 6.
            btNameLabel.setText(btNameEdit.getText());
            updateDeviceNameLabel(temp);
            // Stored as the value string; onItemSelected stores the spinner label instead, which
            // is the same text because btid_table labels equal their values.
            lastBtIdName = temp;
            batchScanCheck.setChecked(parseBoolSetting(receive_data.getSettingValue("GENERAL_BATCH_SCAN")));
            // Both radios are set from the same stored value and the two helpers give opposite
            // answers, so exactly one ends up checked: 0 checks none, any other number including
            // -1 checks all.
            additionalKeyNoneRadio.setChecked(isAdditionalKeyNone(receive_data.getSettingValue("GENERAL_ADDITIONALKEY_PREAMBLE_POSTAMBLE")));
            additionalKeyAllRadio.setChecked(isAdditionalKeyAll(receive_data.getSettingValue("GENERAL_ADDITIONALKEY_PREAMBLE_POSTAMBLE")));

        } catch (NullPointerException e){
            Log.e(LOGTAG, "setAnzeige() failed: " + e.getMessage());
        }
    }

    public boolean isAdditionalKeyAll(String additional_keys){

        boolean value = false;
        // A converter result of -1 is treated as "all" here.
        int int_value = bytesConverter.stringToInt(additional_keys);

        if (int_value == -1){

            value = true;

        } else {

            // Any non-zero number means all; only 0 gives false.
            value = (int_value != 0);
        }

        return value;
    }

    // global check if boolean settings are 1 or 0
    public boolean parseBoolSetting(String value){

        boolean local = false;

        // Objects.equals is null-safe, so a null setting gives false rather than throwing; only
        // the exact string "1" gives true, while "0", "true" or " 1" give false.
        local = !Objects.equals(value, "0") && Objects.equals(value, "1");

        return local;
    }

    @Override
    public void onAttach(Activity activity) {
        // Uses the Activity overload of onAttach, which runs before onCreate.
        super.onAttach(activity);
        Log.d(LOGTAG, "onAttach()");

        // the host activity must implement both interfaces
        try {
            send_data = (DataSender) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement Send_data");
        }

        try {
            receive_data = (DataReceiver) activity;
        } catch (ClassCastException e){
            throw new ClassCastException(activity.toString() + " must implement Receive_Data");
        }
    }

    public boolean isAdditionalKeyNone(String additional_keys){

        boolean value = false;
        // Shares the converter call with isAdditionalKeyAll so both read the stored value the same
        // way.
        int int_value = bytesConverter.stringToInt(additional_keys);

        if (int_value == -1){

            value = false;

        } else {

            // Only a value equal to 0 selects none; -1 was excluded above.
            value = (int_value == 0);
        }

        return value;
    }

    public int indexOfBtIdName(String actualValue){

        // Value-to-row lookup, the reverse of getBtIdValue: returns the last row whose column 1
        // equals actualValue, or 0 when none does, so an unknown stored value shows the first row.
        // Matching is exact string equality and a null actualValue throws NullPointerException.
        int index = 0;

        for (int i = 0; i < btid_table.length; i++) {

            if (actualValue.equals(btid_table[i][1])){

                index = i;
            }
        }

        return index;
    }

    public int indexOfLastSearch(String actualValue){

        // Example: "3" gives row 2, because labels start at "1"; an out-of-range "9" gives row 0,
        // shown as "1".
        int index = 0;

        for (int i = 0; i < lastsearch_table.length; i++) {

            if (actualValue.equals(lastsearch_table[i][1])){

                index = i;
            }
        }

        return index;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Fills every table before the view exists; onViewCreated copies their labels into
        // adapters, so rows must be written here, in the order the spinners should show them.
        // Values are compared as exact strings by the indexOf methods, so stored values must use
        // the same spelling, for example uppercase "2A" for KEY_DELETE.
        super.onCreate(savedInstanceState);
        Log.d(LOGTAG, "onCreate()");

        // Tables for the spinners
        keycode_table[0][0] = ReaderConstants.KEY_NONE;               keycode_table[0][1] = "00";
        // Row 0 maps KEY_NONE to "00"; rows follow in the order the dropdown lists them.
        keycode_table[1][0] = ReaderConstants.KEY_RETURN;             keycode_table[1][1] = "28";
        keycode_table[2][0] = ReaderConstants.KEY_ESCAPE;             keycode_table[2][1] = "29";
        keycode_table[3][0] = ReaderConstants.KEY_DELETE;             keycode_table[3][1] = "2A";
        keycode_table[4][0] = ReaderConstants.KEY_TAB;                keycode_table[4][1] = "2B";
        keycode_table[5][0] = ReaderConstants.KEY_SPACEBAR;           keycode_table[5][1] = "2C";
        keycode_table[6][0] = ReaderConstants.KEY_CAPS_LOCK;          keycode_table[6][1] = "39";
        keycode_table[7][0] = ReaderConstants.KEY_F1;                 keycode_table[7][1] = "3A";
        keycode_table[8][0] = ReaderConstants.KEY_F2;                 keycode_table[8][1] = "3B";
        keycode_table[9][0] = ReaderConstants.KEY_F3;                 keycode_table[9][1] = "3C";
        keycode_table[10][0] = ReaderConstants.KEY_F4;                keycode_table[10][1] = "3D";
        keycode_table[11][0] = ReaderConstants.KEY_F5;                keycode_table[11][1] = "3E";
        keycode_table[12][0] = ReaderConstants.KEY_F6;                keycode_table[12][1] = "3F";
        keycode_table[13][0] = ReaderConstants.KEY_F7;                keycode_table[13][1] = "40";
        keycode_table[14][0] = ReaderConstants.KEY_F8;                keycode_table[14][1] = "41";
        keycode_table[15][0] = ReaderConstants.KEY_F9;                keycode_table[15][1] = "42";
        keycode_table[16][0] = ReaderConstants.KEY_F10;               keycode_table[16][1] = "43";
        keycode_table[17][0] = ReaderConstants.KEY_F11;               keycode_table[17][1] = "44";
        keycode_table[18][0] = ReaderConstants.KEY_F12;               keycode_table[18][1] = "45";
        keycode_table[19][0] = ReaderConstants.KEY_PRINT_SCREEN;      keycode_table[19][1] = "46";
        keycode_table[20][0] = ReaderConstants.KEY_SCROLL_LOCK;       keycode_table[20][1] = "47";
        keycode_table[21][0] = ReaderConstants.KEY_PAUSE;             keycode_table[21][1] = "48";
        keycode_table[22][0] = ReaderConstants.KEY_INSERT;            keycode_table[22][1] = "49";
        keycode_table[23][0] = ReaderConstants.KEY_HOME;              keycode_table[23][1] = "4A";
        keycode_table[24][0] = ReaderConstants.KEY_PAGE_UP;           keycode_table[24][1] = "4B";
        keycode_table[25][0] = ReaderConstants.KEY_DELETE_FORWARD;    keycode_table[25][1] = "4C";
        keycode_table[26][0] = ReaderConstants.KEY_END;               keycode_table[26][1] = "4D";
        keycode_table[27][0] = ReaderConstants.KEY_PAGE_DOWN;         keycode_table[27][1] = "4E";
        keycode_table[28][0] = ReaderConstants.KEY_RIGHT_ARROW;       keycode_table[28][1] = "4F";
        keycode_table[29][0] = ReaderConstants.KEY_LEFT_ARROW;        keycode_table[29][1] = "50";
        keycode_table[30][0] = ReaderConstants.KEY_DOWN_ARROW;        keycode_table[30][1] = "51";
        keycode_table[31][0] = ReaderConstants.KEY_UP_ARROW;          keycode_table[31][1] = "52";

        // tables in hex value
        modifier_table[0][0] = ReaderConstants.NONE_OPTION;           modifier_table[0][1] = "00";
        // Row 0 above is the NONE_OPTION entry that buildModifierArray also uses as its empty-slot
        // marker; every row from here on is one distinct bit, lowest first.
        modifier_table[1][0] = ReaderConstants.LEFT_CTRL_KEY;         modifier_table[1][1] = "01";
        modifier_table[2][0] = ReaderConstants.LEFT_SHIFT_KEY;        modifier_table[2][1] = "02";
        modifier_table[3][0] = ReaderConstants.LEFT_ALT_KEY;          modifier_table[3][1] = "04";
        modifier_table[4][0] = ReaderConstants.LEFT_GUI_KEY;          modifier_table[4][1] = "08";
        modifier_table[5][0] = ReaderConstants.RIGHT_CTRL_KEY;        modifier_table[5][1] = "10";
        modifier_table[6][0] = ReaderConstants.RIGHT_SHIFT_KEY;       modifier_table[6][1] = "20";
        modifier_table[7][0] = ReaderConstants.RIGHT_ALT_KEY;         modifier_table[7][1] = "40";
        modifier_table[8][0] = ReaderConstants.RIGHT_GUI_KEY;         modifier_table[8][1] = "80";

        // Values are compared as strings; indexOfHeadmodul falls back to row 0 for any stored
        // value not listed here.
        headmod_table[0][0] = ReaderConstants.DEVICE_SN_SE955_SCANNER;         headmod_table[0][1] = "10";
        headmod_table[1][0] = ReaderConstants.DEVICE_EN_EX25_IMAGER;           headmod_table[1][1] = "20";
        headmod_table[2][0] = ReaderConstants.DEVICE_ZN_SE965_SCANNER;         headmod_table[2][1] = "30";
        headmod_table[3][0] = ReaderConstants.DEVICE_NL_NF_TLB30_RFID;         headmod_table[3][1] = "01";
        headmod_table[4][0] = ReaderConstants.DEVICE_NH_UNI13_RFID;            headmod_table[4][1] = "02";
        headmod_table[5][0] = ReaderConstants.DEVICE_NE_NU_UNI900_RFID;        headmod_table[5][1] = "03";
        headmod_table[6][0] = ReaderConstants.DEVICE_NT_LID_RFID;              headmod_table[6][1] = "04";
        headmod_table[7][0] = ReaderConstants.DEVICE_SL_SF_TLB30_DUAL;         headmod_table[7][1] = "11";
        headmod_table[8][0] = ReaderConstants.DEVICE_SH_UNI13_DUAL;            headmod_table[8][1] = "12";
        headmod_table[9][0] = ReaderConstants.DEVICE_ST_LID_DUAL;              headmod_table[9][1] = "14";
        headmod_table[10][0] = ReaderConstants.DEVICE_ZL_ZF_TLB30_DUAL;        headmod_table[10][1] = "31";
        headmod_table[11][0] = ReaderConstants.DEVICE_ZH_UNI123_DUAL;          headmod_table[11][1] = "32";
        headmod_table[12][0] = ReaderConstants.DEVICE_ZT_LID_DUAL;             headmod_table[12][1] = "34";

        // Values equal their row numbers, "0" to "3".
        maintrigger_table[0][0] = ReaderConstants.NO_DEVICE_NAME;             maintrigger_table[0][1] = "0";
        maintrigger_table[1][0] = ReaderConstants.TYPE_BARCODE;               maintrigger_table[1][1] = "1";
        maintrigger_table[2][0] = ReaderConstants.TYPE_RFID;                  maintrigger_table[2][1] = "2";
        maintrigger_table[3][0] = ReaderConstants.ERASE_LAST_BATCH_SCAN;      maintrigger_table[3][1] = "3";

        // Values equal their row numbers, so indexOfBeep("2") is 2.
        beep_table[0][0] = ReaderConstants.VOLUME_OFF;                beep_table[0][1] = "0";
        beep_table[1][0] = ReaderConstants.VOLUME_SOFT;               beep_table[1][1] = "1";
        beep_table[2][0] = ReaderConstants.VOLUME_MIDDLE;             beep_table[2][1] = "2";
        beep_table[3][0] = ReaderConstants.VOLUME_LOUD;               beep_table[3][1] = "3";
        beep_table[4][0] = ReaderConstants.VOLUME_RESOUNDING;         beep_table[4][1] = "4";

        // Values are not in row order; indexOfLang maps, for example, "33" back to row 1.
        lang_table[0][0] = ReaderConstants.LANG_GERMAN;               lang_table[0][1] = "09";
        lang_table[1][0] = ReaderConstants.LANG_ENGLISH;              lang_table[1][1] = "33";
        lang_table[2][0] = ReaderConstants.LANG_FRENCH;               lang_table[2][1] = "08";
        lang_table[3][0] = ReaderConstants.LANG_ITALIAN;              lang_table[3][1] = "14";
        lang_table[4][0] = ReaderConstants.LANG_SPANISH;              lang_table[4][1] = "25";

        // Labels and values are the same strings, "1" to "5".
        lastsearch_table[0][0] = "1";     lastsearch_table[0][1] = "1";
        lastsearch_table[1][0] = "2";    lastsearch_table[1][1] = "2";
        lastsearch_table[2][0] = "3";   lastsearch_table[2][1] = "3";
        lastsearch_table[3][0] = "4";   lastsearch_table[3][1] = "4";
        lastsearch_table[4][0] = "5";   lastsearch_table[4][1] = "5";

        // Label equals value, "0" to "6"; the number is how many id parts updateDeviceNameLabel
        // appends, with "0" showing the bare name.
        btid_table[0][0] = "0";     btid_table[0][1] = "0";
        btid_table[1][0] = "1";     btid_table[1][1] = "1";
        btid_table[2][0] = "2";     btid_table[2][1] = "2";
        btid_table[3][0] = "3";     btid_table[3][1] = "3";
        btid_table[4][0] = "4";     btid_table[4][1] = "4";
        btid_table[5][0] = "5";     btid_table[5][1] = "5";
        btid_table[6][0] = "6";     btid_table[6][1] = "6";

        // Row 0 is SLAVE ("0") and row 1 MASTER ("1"); these labels are literal strings, not
        // ReaderConstants.
        mastslav_table[0][0] = "SLAVE";     mastslav_table[0][1] = "0";
        mastslav_table[1][0] = "MASTER";    mastslav_table[1][1] = "1";

    }

    public int indexOfBeep(String actualValue){
        // Example: "4" gives row 4; a value not listed gives row 0.
        int index = 0;

        for (int i = 0; i < beep_table.length; i++) {
            if (actualValue.equals(beep_table[i][1])){
                index = i;
            }
        }

        return index;
    }

    public int indexOfHeadmodul(String actualValue){
        // Example: "12" gives row 8; "13" matches nothing and gives row 0.
        int index = 0;

        for (int i = 0; i < headmod_table.length; i++) {
            if (actualValue.equals(headmod_table[i][1])){
                index = i;
            }
        }

        return index;
    }

    public int indexOfKeyCode(String actualValue){
        // Example: "4A" gives row 23; "4a" matches nothing, since the comparison is
        // case-sensitive, and gives row 0, KEY_NONE.
        int index = 0;

        for (int i = 0; i < keycode_table.length; i++) {
            if (actualValue.equals(keycode_table[i][1])){
                index = i;
            }
        }

        return index;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs after onCreate and before onViewCreated.
        Log.d(LOGTAG, "onCreateView()");

        ((MainActivity) getActivity()).setGeneralListener(() -> loadSettings());

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.general_fragment, container, false);
    }

    public int indexOfLang(String actualValue){

        // Example: "25" gives row 4; unknown values give row 0.
        int index = 0;

        for (int i = 0; i < lang_table.length; i++) {
            if (actualValue.equals(lang_table[i][1])){
                index = i;
            }
        }

        return index;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(LOGTAG, "onDestroy()");
    }

    public int indexOfMasterSlave(String actualValue){
        // Example: "1" gives row 1, MASTER; "0" and unknown values give row 0, SLAVE.
        int index = 0;

        for (int i = 0; i < mastslav_table.length; i++) {
            if (actualValue.equals(mastslav_table[i][1])){
                index = i;
            }
        }

        return index;
    }

    public int indexOfModifier(String actualValue, int array_index){

        //initialize
        int index = 0;
        // Decodes the hex modifier byte with buildModifierArray and returns the table row of the
        // label in slot array_index; only 0..2 are valid and other indexes throw
        // ArrayIndexOutOfBoundsException. Example: "0a" decodes to LEFT_SHIFT and LEFT_GUI, so
        // index 0 gives row 2, index 1 row 4 and index 2 row 0.
        String modifier[] = buildModifierArray(bytesConverter.stringToInt(actualValue, 16));

        for (int i = 0; i < modifier_table.length; i++) {
            if (modifier[array_index].equals(modifier_table[i][0])){
                index = i;
            }
        }

        return index;
    }

    public int indexOfMainTrigger(String actualValue){
        // Example: "2" gives row 2; used for both the main and the secondary trigger spinner.
        int index = 0;

        for (int i = 0; i < maintrigger_table.length; i++) {
            if (actualValue.equals(maintrigger_table[i][1])){
                index = i;
            }
        }

        return index;
    }


    public interface DataReceiver { // Methods which have to be implemented by the host activity
        /**
         * getSettingValue returns the stored string for a key such as "GENERAL_BT_NAME";
         * supportsBatchSend decides whether single changes are sent at once; getIdParts may return
         * null, shown as XX placeholders, and otherwise must hold at least six parts.
         */
        public String getSettingValue(String identifier_name);

        public boolean supportsBatchSend();

        String[] getIdParts();
    }

    public interface DataSender {

        /**
         * sendPair carries one key and value from saveAllSettings; sendEntry carries an array
         * whose [0] is the key and [1] the value, plus [2] the view id as text and [3] "edittext"
         * when it comes from a text field.
         */
        void sendPair(String identifier_name, String value);

        void sendEntry(String[] settingEntry);
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // not needed
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // not needed
    }

    @Override
    public void onClick(View v) {
        // Sends the clicked control's new state at once, but only when the host supports batch
        // send; otherwise the value waits for saveAllSettings. CompoundButton toggles its checked
        // state before calling the click listener, so isChecked() here is the state after the
        // click.
        Log.d(LOGTAG, "onClick()");

        // Filled by whichever branch matches; view ids differ, so at most one branch sends per
        // click.
        String entry[] = new String[2];

        if(receive_data.supportsBatchSend()){

            if (v.getId() == R.id.btHidAutoconnectCheck) {
                entry[0] = "GENERAL_BT_HID_AUTOCONNECT";
                entry[1] = getBoolValue(btHidAutoconnectCheck.isChecked());
                send_data.sendEntry(entry);
            }

            if (v.getId() == R.id.btOffAfterReadCheck) {
                entry[0] = "GENERAL_BT_OFF_AFTER_READ";
                entry[1] = getBoolValue(btOffAfterReadCheck.isChecked());
                send_data.sendEntry(entry);
            }

            if (v.getId() == R.id.batchScanCheck) {
                entry[0] = "GENERAL_BATCH_SCAN";
                entry[1] = getBoolValue(batchScanCheck.isChecked());
                send_data.sendEntry(entry);
            }

            // Both radio ids send the same key and the same combined value.
            if (v.getId() == R.id.additional_key_none) {
                entry[0] = "GENERAL_ADDITIONALKEY_PREAMBLE_POSTAMBLE";
                entry[1] = getAdditionalKeyValue(additionalKeyNoneRadio.isChecked(), additionalKeyAllRadio.isChecked());
                send_data.sendEntry(entry);
            }

            if (v.getId() == R.id.additional_key_all) {
                entry[0] = "GENERAL_ADDITIONALKEY_PREAMBLE_POSTAMBLE";
                entry[1] = getAdditionalKeyValue(additionalKeyNoneRadio.isChecked(), additionalKeyAllRadio.isChecked());
                send_data.sendEntry(entry);
            }
        }

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Runs when any of the five text fields gains or loses focus.
        Log.d(LOGTAG, "onFocusChange()");

        // Four slots: key, value, the view id as text, and a type tag.
        String entry[] = new String[4];

        // Runs on every focus change, even without batch send: it clamps the two numeric fields
        // and rewrites the three text fields, so the value sent below is already clamped and
        // filtered.
        check_min_max();

        if(receive_data.supportsBatchSend()){

            if (v.getId() == R.id.switchOffTimeEdit) {

                // Only focus loss sends, once editing of that field is finished.
                if (!hasFocus) {
                    entry[0] = "GENERAL_SWITCH_OFF_TIME";
                    entry[1] = switchOffTimeEdit.getText().toString();
                    entry[2] = bytesConverter.intToString(R.id.switchOffTimeEdit);
                    entry[3] = "edittext";
                    send_data.sendEntry(entry);
                }

            }
            if (v.getId() == R.id.signalDurationEdit) {

                if(!hasFocus) {
                    entry[0] = "GENERAL_SIGNAL_DURATION";
                    entry[1] = signalDurationEdit.getText().toString();
                    entry[2] = bytesConverter.intToString(R.id.signalDurationEdit);
                    entry[3] = "edittext";
                    send_data.sendEntry(entry);
                }
            }

            if (v.getId() == R.id.btNameEdit) {

                if (!hasFocus) {
                    entry[0] = "GENERAL_BT_NAME";
                    entry[1] = btNameEdit.getText().toString();
                    entry[2] = bytesConverter.intToString(R.id.btNameEdit);
                    entry[3] = "edittext";
                    send_data.sendEntry(entry);
                }

            }
            if (v.getId() == R.id.preambleEdit) {

                if (!hasFocus) {
                    entry[0] = "GENERAL_PREAMBLE";
                    entry[1] = preambleEdit.getText().toString();
                    entry[2] = bytesConverter.intToString(R.id.preambleEdit);
                    entry[3] = "edittext";
                    send_data.sendEntry(entry);
                }

            }
            if (v.getId() == R.id.postambleEdit) {

                if (!hasFocus) {
                    entry[0] = "GENERAL_POSTAMBLE";
                    entry[1] = postambleEdit.getText().toString();
                    entry[2] = bytesConverter.intToString(R.id.postambleEdit);
                    entry[3] = "edittext";
                    send_data.sendEntry(entry);
                }

            }
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // Acts only on selections that follow a touch; clearing the flag first means each touch
        // lets exactly one selection through.
        if (touched){
            touched = false;
            Log.d(LOGTAG, "onItemSelected()");

            // The bt id spinner refreshes the name preview whether or not batch send is supported.
            if (parent.getId() == R.id.btIdSpinner){
                // The label is stored here; it equals the value because btid_table labels and
                // values match.
                lastBtIdName = btIdSpinner.getSelectedItem().toString();
                updateDeviceNameLabel(btIdSpinner.getSelectedItem().toString());
            }

            if(receive_data.supportsBatchSend()){

                // Two slots, key and value; spinners never send the view-id and type fields used
                // for text fields.
                String entry[] = new String[2];
                Log.d(LOGTAG, "onItemSelected position: " + parent.getItemAtPosition(position).toString() + " position: " + position);

                if (parent.getId() == R.id.headmodulSpinner) {
                    entry[0] = "GENERAL_HEADMODUL";
                    entry[1] = getHeadmodulValue(headmodulSpinner.getSelectedItem().toString());
                    send_data.sendEntry(entry);
                }
                if (parent.getId() == R.id.beepSpinner) {
                    entry[0] = "GENERAL_ENABLE_BEEP";
                    entry[1] = getBeepValue(beepSpinner.getSelectedItem().toString());
                    send_data.sendEntry(entry);

                }
                if (parent.getId() == R.id.mainTriggerSpinner) {
                    entry[0] = "GENERAL_MAIN_TRIGGER";
                    entry[1] = getMainTriggerValue(mainTriggerSpinner.getSelectedItem().toString());
                    send_data.sendEntry(entry);
                }
                if (parent.getId() == R.id.triggerSpinnerSecondary) {
                    entry[0] = "GENERAL_TRIGGER";
                    entry[1] = getMainTriggerValue(triggerSpinner.getSelectedItem().toString());
                    send_data.sendEntry(entry);
                }
                if (parent.getId() == R.id.btIdSpinner) {
                    entry[0] = "GENERAL_BT_ADD_ID_TO_NAME";
                    entry[1] = getBtIdValue(btIdSpinner.getSelectedItem().toString());
                    send_data.sendEntry(entry);
                }
                if (parent.getId() == R.id.searchSpinner) {
                    entry[0] = "GENERAL_BT_HID_LAST_SEARCH";
                    entry[1] = getLastSearchValue(lastSearchSpinner.getSelectedItem().toString());
                    send_data.sendEntry(entry);
                }
                if (parent.getId() == R.id.masterSlaveSpinner) {
                    entry[0] = "GENERAL_BT_MASTER_SLAVE";
                    entry[1] = getMasterSlaveValue(masterSlaveSpinner.getSelectedItem().toString());
                    send_data.sendEntry(entry);
                }
                // Any of the three modifier spinners sends the full combined byte, because the
                // three share one key.
                if (parent.getId() == R.id.modifierSpinner1) {
                    entry[0] = "GENERAL_MODIFIER";
                    entry[1] = combineModifierValues(modifierSpinner1.getSelectedItem().toString(), modifierSpinner2.getSelectedItem().toString(), modifierSpinner3.getSelectedItem().toString());
                    send_data.sendEntry(entry);
                }
                if (parent.getId() == R.id.modifierSpinner2) {
                    entry[0] = "GENERAL_MODIFIER";
                    entry[1] = combineModifierValues(modifierSpinner1.getSelectedItem().toString(), modifierSpinner2.getSelectedItem().toString(), modifierSpinner3.getSelectedItem().toString());
                    send_data.sendEntry(entry);
                }
                if (parent.getId() == R.id.modifierSpinner3) {
                    entry[0] = "GENERAL_MODIFIER";
                    entry[1] = combineModifierValues(modifierSpinner1.getSelectedItem().toString(), modifierSpinner2.getSelectedItem().toString(), modifierSpinner3.getSelectedItem().toString());
                    send_data.sendEntry(entry);
                }
                if (parent.getId() == R.id.keyCodeSpinner1) {
                    entry[0] = "GENERAL_KEY_CODE_1";
                    entry[1] = getKeyCodeValue(keyCodeSpinner1.getSelectedItem().toString());
                    send_data.sendEntry(entry);
                }
                if (parent.getId() == R.id.keyCodeSpinner2) {
                    entry[0] = "GENERAL_KEY_CODE_2";
                    entry[1] = getKeyCodeValue(keyCodeSpinner2.getSelectedItem().toString());
                    send_data.sendEntry(entry);
                }
                if (parent.getId() == R.id.keyCodeSpinner3) {
                    entry[0] = "GENERAL_KEY_CODE_3";
                    entry[1] = getKeyCodeValue(keyCodeSpinner3.getSelectedItem().toString());
                    send_data.sendEntry(entry);
                }
                if (parent.getId() == R.id.keyCodeSpinner4) {
                    entry[0] = "GENERAL_KEY_CODE_4";
                    entry[1] = getKeyCodeValue(keyCodeSpinner4.getSelectedItem().toString());
                    send_data.sendEntry(entry);
                }
                if (parent.getId() == R.id.keyCodeSpinner5) {
                    entry[0] = "GENERAL_KEY_CODE_5";
                    entry[1] = getKeyCodeValue(keyCodeSpinner5.getSelectedItem().toString());
                    send_data.sendEntry(entry);
                }
                if (parent.getId() == R.id.keyCodeSpinner6) {
                    entry[0] = "GENERAL_KEY_CODE_6";
                    entry[1] = getKeyCodeValue(keyCodeSpinner6.getSelectedItem().toString());
                    send_data.sendEntry(entry);
                }
                if (parent.getId() == R.id.langSpinner) {
                    entry[0] = "GENERAL_LANGID";
                    entry[1] = getLangValue(langSpinner.getSelectedItem().toString());
                    send_data.sendEntry(entry);
                }
                if (parent.getId() == R.id.btIdSpinner) {
                    entry[0] = "GENERAL_BT_ADD_ID_TO_NAME";
                    entry[1] = getBtIdValue(btIdSpinner.getSelectedItem().toString());
                    send_data.sendEntry(entry);
                }
            }
        }


    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        // Logging only; the spinner keeps its previous selection.
        Log.d(LOGTAG, "onNothingSelected");
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Fires on each change to btNameEdit, typed or set in code, and rebuilds the preview from
        // the new text and the last known id count.
        Log.d(LOGTAG, "onTextChanged()");
        updateDeviceNameLabel(lastBtIdName);

    }

    // shows the device name with the selected number of id parts appended
    private void updateDeviceNameLabel(String currentBtId){

        Log.d(LOGTAG, "set_bt_id_to_name() " + currentBtId);
        // Number of id parts to append, read from the bt id value "0".."6".
        int idLength = bytesConverter.stringToInt(currentBtId);
        CharSequence btLabel;

        // A count of 0 or below shows the bare name.
        if (idLength > 0) {

            // getIdParts may return null; otherwise parts are indexed 0..5 and the last ones are
            // appended.
            String[] idParts = receive_data.getIdParts();

            if (idParts != null) {

                // Takes the last idLength parts joined by ':'. Example: count 3 with parts
                // {A0,B1,C2,D3,E4,F5} gives "name D3:E4:F5".
                switch (idLength) {
                    case 1:
                        btLabel = btNameEdit.getText() + " " + idParts[5];
                        break;
                    case 2:
                        btLabel = btNameEdit.getText() + " " + idParts[4] + ":" + idParts[5];
                        break;
                    case 3:
                        btLabel = btNameEdit.getText() + " " + idParts[3]  + ":" + idParts[4] + ":" + idParts[5];
                        break;
                    case 4:
                        btLabel = btNameEdit.getText() + " " + idParts[2] + ":" + idParts[3]  + ":" + idParts[4] + ":" + idParts[5];
                        break;
                    case 5:
                        btLabel = btNameEdit.getText() + " " + idParts[1] + ":" + idParts[2] + ":" + idParts[3]  + ":" + idParts[4] + ":" + idParts[5];
                        break;
                    case 6:
                        btLabel = btNameEdit.getText() + " " + idParts[0] + ":" + idParts[1] + ":" + idParts[2] + ":" + idParts[3]  + ":" + idParts[4] + ":" + idParts[5];
                        break;
                    // Counts above 6 return without touching the label, leaving whatever it showed
                    // before.
                    default:
                        return;
                }

            } else {

                // id parts not known, show placeholders
                switch (idLength) {
                    // One "XX" per requested part, for example count 2 gives "name XX:XX".
                    case 1:
                        btLabel = btNameEdit.getText() + " XX";
                        break;
                    case 2:
                        btLabel = btNameEdit.getText() + " XX:XX";
                        break;
                    case 3:
                        btLabel = btNameEdit.getText() + " XX:XX:XX";
                        break;
                    case 4:
                        btLabel = btNameEdit.getText() + " XX:XX:XX:XX";
                        break;
                    case 5:
                        btLabel = btNameEdit.getText() + " XX:XX:XX:XX:XX";
                        break;
                    case 6:
                        btLabel = btNameEdit.getText() + " XX:XX:XX:XX:XX:XX";
                        break;
                    default:
                        return;
                }
            }

        } else {

            // Plain name with nothing appended.
            btLabel = btNameEdit.getText();
        }

        // Single point where the label changes in this method; the default branches return before
        // it.
        btNameLabel.setText(btLabel);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Fires for each touch event on a spinner and marks the next selection as user-made.
        Log.d(LOGTAG, "onTouch()");
        touched = true; // indicates that the user has interacted with a spinner

        // Returning false leaves the event unconsumed, so the spinner still handles it and opens
        // its dropdown.
        return false;
    }
}
