/*
 * Shows one group of keyed settings (offset, length, timeout, preamble and postamble text, a
 * four-bit type mask, output choice and byte-swap choice) and turns them into widget states and
 * back into strings. When the page is shown or resumed, setAnzeige reads each value from the host
 * activity through DataReceiver. Edits leave the page by two paths. If supportsBatchSend is true,
 * each changed control sends its own key and value at once through sendEntry. On pause, or when
 * the page is hidden while resumed, saveData pushes every key through sendPair. The host must
 * implement both interfaces and be a MainActivity, and offset_array must be filled in onCreate
 * before onViewCreated builds the spinner from it.
 */
package com.solnoria.configurator;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputFilter;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Objects;

/**
 * The fragment is the spinner's selection and touch listener, the click listener of all
 * checkboxes, radio buttons and the root layout, and the focus listener of the preamble and
 * postamble fields.
 */
public class Uni13Fragment extends Fragment implements AdapterView.OnItemSelectedListener,
                                                       View.OnClickListener,
                                                       View.OnTouchListener,
                                                       View.OnFocusChangeListener {

    //interface für übergabe der daten
    DataSender dataSender;
    /**
     * Implemented by the host activity. sendEntry gets a two-element array, key first and value
     * second, for a single immediate change; sendPair is used by saveData for the full dump.
     */
    public interface DataSender{
        void sendEntry(String[] entry);
        void sendPair(String key, String value);
    }

    //interface für abfrage:---------------------------------------------------
    DataReceiver dataReceiver;
    /**
     * getSettingValue returns the stored string for a key such as "NH_TIMEOUT". supportsBatchSend
     * decides whether listeners send changes immediately or leave them to saveData.
     */
    public interface DataReceiver{
        String getSettingValue(String uniQueue);
        boolean supportsBatchSend();
    }

    /**
     * These four labels are only selectors passed to set_mask_checkbox, which compares them with
     * Objects.equals to choose the bit to test, so they must stay distinct.
     */
    private String maskIso15693 = "ISO 15693";
    private String maskAriio64 = "ARIO 64bit";
    private String maskIcode1 = "ICODE 1";
    private String maskMifare = "Mifare";

    /**
     * All widget fields stay null until onViewCreated binds them.
     */
    EditText from_edit = null;
    EditText length_edit = null;
    EditText timeout_edit = null;
    EditText preamble_edit = null;
    EditText postamble_edit = null;

    CheckBox uid_in_front_checkbox = null;
    CheckBox mask_iso_checkbox = null;
    CheckBox mask_ario_checkbox = null;
    CheckBox mask_icode_checkbox = null;
    CheckBox mask_mifare_checkbox = null;

    RadioButton output_first_radiobutton = null;
    RadioButton output_two_radiobutton = null;

    RadioButton highlow_first_radiobutton = null;
    RadioButton highlow_two_radiobutton = null;

    Spinner offset_spinner = null;

    LinearLayout linearLayout = null;

    //zugriff, prüfen und konvertieren String / Int
    BytesConverter options = new BytesConverter();

    /**
     * Each row holds a spinner label in column 0 and the stored value in column 1. onCreate fills
     * the rows with identical pairs "0" to "3", so the translation is one-to-one.
     */
    private String[][] offset_array = new String[4][2];

    /**
     * Set by onTouch and cleared by the next onItemSelected, so only a selection that follows a
     * user touch is sent. Selections from setAdapter, or from setSelection in setAnzeige, normally
     * arrive with the flag false and are ignored.
     */
    boolean SpinnerFirstTouch = false;

    /**
     * Attaches an empty argument bundle; nothing in this class reads arguments.
     */
    public static Uni13Fragment newInstance(){

        Uni13Fragment uni13Fragment = new Uni13Fragment();

        Bundle args = new Bundle();

        uni13Fragment.setArguments(args);

        return uni13Fragment;
    }

    //check min max
    private void checkTimeoutMinMax() {
        // Stays 0 when the text is not a number, so an empty or invalid field ends up as 1.
        int timeout = 0;

        //get Timeout
        try {
            timeout = Integer.parseInt(timeout_edit.getText().toString());
        }catch (NumberFormatException e){
            Log.e("NH_UNI13Fragment", "check_min_max Exception timeout: " + e);
        }

        // Example: "30" is rewritten as "25", "abc" as "1", and "12" is left unchanged.
        if(timeout > 25){
            Log.d("NH_UNI13Fragment", "timeout to high, set to 25");
            timeout_edit.setText(String.valueOf(25));
        }
        else if(timeout < 1){
            Log.d("NH_UNI13Fragment", "timeout to low, set to 1");
            timeout_edit.setText(String.valueOf(1));
        }
    }

    //sichern:--------------------------------------------------------------------------------------
    private void saveData() {
        //Parameter: "NH_SET_UID_IN_FRONT", "1"/"0" -> BOX: "1"/"0"
        dataSender.sendPair("NH_SET_UID_IN_FRONT", get_uid_front_from_checkbox(uid_in_front_checkbox.isChecked()));

        //from
        dataSender.sendPair("NH_FROM", from_edit.getText().toString());

        //offset byte
        dataSender.sendPair("NH_FROM_OFFSET_BYTE", get_offset_from_spinner(offset_spinner.getSelectedItem().toString()));

        //length
        dataSender.sendPair("NH_LENGTH", length_edit.getText().toString());

        //timeout
        dataSender.sendPair("NH_TIMEOUT", timeout_edit.getText().toString());

        //preamble
        dataSender.sendPair("NH_PREAMBLE", preamble_edit.getText().toString());

        //postamble
        dataSender.sendPair("NH_POSTAMBLE", postamble_edit.getText().toString());

        // mask
        dataSender.sendPair("NH_MASK", get_mask_from_checkbox(mask_iso_checkbox.isChecked(), mask_ario_checkbox.isChecked(), mask_icode_checkbox.isChecked(), mask_mifare_checkbox.isChecked()));

        //output data
        dataSender.sendPair("NH_OUTPUT_DATA", get_output_data_from_radio(output_first_radiobutton.isChecked(), output_two_radiobutton.isChecked()));

        //highlow
        dataSender.sendPair("NH_CHANGE_HIGH_WITH_LOW_BYTE", get_highlow_from_radio(highlow_first_radiobutton.isChecked(), highlow_two_radiobutton.isChecked()));
    }

    /**
     * Acts only while resumed. Becoming visible reloads the widgets from the stored settings;
     * becoming hidden clamps the timeout and pushes all values through saveData. Before onResume,
     * only the log line runs.
     */
    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);

        Log.d("NH_UNI13Fragment", "setUserVisibleHint: visible: " + visible);
        if (visible && this.isResumed()) {
            Log.d("NH_UNI13Fragment", "setUserVisibleHint all true");

            //anzeigen:----------------------------------------------------------------------------
            setAnzeige();

        } else if(!visible && this.isResumed()){
            Log.d("NH_UNI13Fragment", "not visible");

            // Clamping first means saveData sends the corrected value, so a typed 40 goes out as
            // 25.
            checkTimeoutMinMax();

            saveData();

            Log.d("NH_UNI13Fragment", "safe data OK");
        }
    }


    /**
     * Runs each time the fragment leaves the foreground, so settings are saved even when
     * setUserVisibleHint is never called. saveData dereferences every widget, so the view must
     * already exist.
     */
    @Override
    public void onPause() {
        super.onPause();
        Log.d("NH_UNI13Fragment", "onPause()");
        // The timeout is clamped before saveData, as on the hide path.
        checkTimeoutMinMax();

        saveData();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("NH_UNI13Fragment", "onResume()");

        //anzeigen:----------------------------------------------------------------------------------
        try{

            // A second guard; setAnzeige already catches its own exceptions.
            setAnzeige();

        }catch (Exception e){
            Log.e("NH_UNI13Fragment", "setAnzeige() Fehler : " + e);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d("NH_UNI13Fragment", "onStart()");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d("NH_UNI13Fragment", "onActivityCreated()");

    }

    /**
     * Both casts must succeed or attachment fails with a ClassCastException naming the activity.
     * Every listener and saveData use these fields, so they must be set before any view exists.
     */
    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);

        try{
            dataSender = (Uni13Fragment.DataSender) activity;
        }catch (ClassCastException e){
            throw new ClassCastException(activity.toString() + " must implement Send_data");
        }

        try{
            dataReceiver = (Uni13Fragment.DataReceiver) activity;
        }catch (ClassCastException e){
            throw new ClassCastException(activity.toString() + " must implement Receive_Data");
        }
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("NH_UNI13Fragment", "onCreate()");

        // Must run before onViewCreated, which builds the spinner labels from column 0.
        offset_array[0][0] = "0";
        offset_array[0][1] = "0";
        offset_array[1][0] = "1";
        offset_array[1][1] = "1";
        offset_array[2][0] = "2";
        offset_array[2][1] = "2";
        offset_array[3][0] = "3";
        offset_array[3][1] = "3";
    }

    /**
     * The cast means this fragment only works inside a MainActivity. The registered callback lets
     * the activity ask for a reload of all widgets through setAnzeige.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        //Callback der MainActivity: Anzeige neu laden
        ((MainActivity)getActivity()).setNhListener(new MainActivity.NhCallback() {
            @Override
            public void onCallback() {
                setAnzeige();
            }
        });


        // attachToRoot is false because the fragment machinery adds the view to the container
        // itself.
        return inflater.inflate(R.layout.uni13, container, false);
    }

    /**
     * Binds every widget, installs the input limits and listeners, and fills the spinner. Until
     * this runs, setAnzeige throws on null fields, and the exception is caught and logged.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Log.d("NH_UNI13Fragment", "onViewCreated");

        //from
        from_edit = view.findViewById(R.id.from_edit_id);
        //SDK
        from_edit.setFilters(new InputFilter[]{new InputFilterMinMax("0", "9999")});
        //NH
        limitEditText(from_edit, 0, 99999);

        //length
        length_edit = view.findViewById(R.id.length_edit_id);
        //SDK
        length_edit.setFilters(new InputFilter[]{new InputFilterMinMax("0", "9999")});
        //NH
        limitEditText(length_edit, 0, 99999);

        //timout
        timeout_edit = view.findViewById(R.id.timeout_edit_id);
        //NH
        limitEditText(timeout_edit, 1, 25);

        // preamble
        preamble_edit = view.findViewById(R.id.preamble_edit_id);
        // A view holds only one focus listener. The numeric fields get theirs from limitEditText,
        // while preamble and postamble, which have no numeric limit, use the fragment's
        // onFocusChange.
        preamble_edit.setOnFocusChangeListener(this);

        // pstamble
        postamble_edit = view.findViewById(R.id.postamble_edit_id);
        postamble_edit.setOnFocusChangeListener(this);


        //checkbox:
        uid_in_front_checkbox = view.findViewById(R.id.uid_in_front_checkbox_id);
        // Each checkbox click goes to onClick, which recomputes the whole value for that key.
        uid_in_front_checkbox.setOnClickListener(this);

        mask_iso_checkbox = view.findViewById(R.id.iso_mask_checkbox_id);
        mask_iso_checkbox.setOnClickListener(this);
        mask_ario_checkbox = view.findViewById(R.id.ario_mask_checkbox_id);
        mask_ario_checkbox.setOnClickListener(this);
        mask_icode_checkbox = view.findViewById(R.id.icode_mask_checkbox_id);
        mask_icode_checkbox.setOnClickListener(this);
        mask_mifare_checkbox = view.findViewById(R.id.mifare_mask_checkbox_id);
        mask_mifare_checkbox.setOnClickListener(this);

        //radiobutton:
        output_first_radiobutton = view.findViewById(R.id.buid_output_radio_id);
        // Radio buttons also report through onClick, after their checked state has changed.
        output_first_radiobutton.setOnClickListener(this);
        output_two_radiobutton = view.findViewById(R.id.uid_output_radio_id);
        output_two_radiobutton.setOnClickListener(this);

        highlow_first_radiobutton = view.findViewById(R.id.nothing_highlow_radio_id);
        highlow_first_radiobutton.setOnClickListener(this);
        highlow_two_radiobutton = view.findViewById(R.id.repalce_highlow_radio_id);
        highlow_two_radiobutton.setOnClickListener(this);

        // Get the widgets reference from XML layout
        linearLayout = view.findViewById(R.id.uni13_linear_id);
        // Set a click listener for LinearLayout
        linearLayout.setOnClickListener(this);

        //spinner
        offset_spinner = view.findViewById(R.id.offset_spinner_layout_id);

        // Labels come from column 0 of offset_array, so spinner position i matches row i.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                getActivity(),
                android.R.layout.simple_spinner_item,
                getFromOffsetSpinnerList());

        adapter.setDropDownViewResource(android.R.layout.simple_list_item_1);

        offset_spinner.setAdapter(adapter);

        //set listener
        offset_spinner.setOnItemSelectedListener(this);
        // The touch listener arms SpinnerFirstTouch so that the following selection is sent.
        offset_spinner.setOnTouchListener(this);


    }

    /**
     * Returns the labels in array order. set_offset_to_spinner_pos relies on that order to turn a
     * stored value into a spinner position.
     */
    public ArrayList getFromOffsetSpinnerList(){

        ArrayList<String> list = new ArrayList<>();

        //aus array:
        for(String[] item:offset_array){

            list.add(item[0]);
        }

        return list;
    }

    //Listener: OnFocusChangeListener
    //Problem: überschreiben wenn Eingabe sich geändert hat und Fokus nicht geändert wird.
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Sends the preamble or postamble text as soon as its field loses focus, but only when
        // supportsBatchSend is true; otherwise the value goes out only with saveData. The text is
        // sent unchanged, with no limit applied.
        Log.d("NH_UNI13Fragment", "onFocusChange()");

        //Prüfen ob Sender existiert:
        if(dataReceiver.supportsBatchSend()){

            // One array is filled per call, and at most one branch matches because a view has a
            // single id.
            String[] item = new String[2];

            //preamble:
            if(v.getId() == R.id.preamble_edit_id && !hasFocus){

                item[0] = "NH_PREAMBLE";
                item[1] = preamble_edit.getText().toString();

                dataSender.sendEntry(item);
            }

            //postamble:
            if(v.getId() == R.id.postamble_edit_id && !hasFocus){

                item[0] = "NH_POSTAMBLE";
                item[1] = postamble_edit.getText().toString();

                dataSender.sendEntry(item);
            }
        }
    }

    //Listener: onClickListener
    @Override
    public void onClick(View v) {
        // A click on a radio button or checkbox sends the key it belongs to, with a value
        // recomputed from the whole group. For example, ticking ISO while Mifare is set sends
        // NH_MASK "101". A click on the root layout matches no branch and sends nothing.
        Log.d("NH_UNI13Fragment", "onClick()");

        //neue daten speichern wenn rediobuttons geklickt werden:
        //
        //Prüfen ob Sender existiert:
        if(dataReceiver.supportsBatchSend()){

            String[] item = new String[2];

            //output_data:
            if(v.getId() == R.id.buid_output_radio_id) {

                item[0] = "NH_OUTPUT_DATA";
                // Both output radios send the same key; the value depends only on which one is
                // checked after the click.
                item[1] = get_output_data_from_radio(output_first_radiobutton.isChecked(), output_two_radiobutton.isChecked());

                dataSender.sendEntry(item);
            }
            if(v.getId() == R.id.uid_output_radio_id) {

                item[0] = "NH_OUTPUT_DATA";
                item[1] = get_output_data_from_radio(output_first_radiobutton.isChecked(), output_two_radiobutton.isChecked());

                dataSender.sendEntry(item);
            }

            //highlow:
            if(v.getId() == R.id.nothing_highlow_radio_id) {

                item[0] = "NH_CHANGE_HIGH_WITH_LOW_BYTE";
                item[1] = get_highlow_from_radio(highlow_first_radiobutton.isChecked(), highlow_two_radiobutton.isChecked());

                dataSender.sendEntry(item);
            }
            if(v.getId() == R.id.repalce_highlow_radio_id) {

                item[0] = "NH_CHANGE_HIGH_WITH_LOW_BYTE";
                item[1] = get_highlow_from_radio(highlow_first_radiobutton.isChecked(), highlow_two_radiobutton.isChecked());

                dataSender.sendEntry(item);
            }

            //uid front:
            if(v.getId() == R.id.uid_in_front_checkbox_id) {

                item[0] = "NH_SET_UID_IN_FRONT";
                item[1] = get_uid_front_from_checkbox(uid_in_front_checkbox.isChecked());

                dataSender.sendEntry(item);
            }

            //mask
            if(v.getId() == R.id.iso_mask_checkbox_id){

                item[0] = "NH_MASK";
                item[1] = get_mask_from_checkbox(mask_iso_checkbox.isChecked(), mask_ario_checkbox.isChecked(), mask_icode_checkbox.isChecked(), mask_mifare_checkbox.isChecked());

                dataSender.sendEntry(item);
            }
            if(v.getId() == R.id.ario_mask_checkbox_id){

                item[0] = "NH_MASK";
                item[1] = get_mask_from_checkbox(mask_iso_checkbox.isChecked(), mask_ario_checkbox.isChecked(), mask_icode_checkbox.isChecked(), mask_mifare_checkbox.isChecked());

                dataSender.sendEntry(item);
            }
            if(v.getId() == R.id.icode_mask_checkbox_id){

                item[0] = "NH_MASK";
                item[1] = get_mask_from_checkbox(mask_iso_checkbox.isChecked(), mask_ario_checkbox.isChecked(), mask_icode_checkbox.isChecked(), mask_mifare_checkbox.isChecked());

                dataSender.sendEntry(item);
            }
            if(v.getId() == R.id.mifare_mask_checkbox_id){

                item[0] = "NH_MASK";
                item[1] = get_mask_from_checkbox(mask_iso_checkbox.isChecked(), mask_ario_checkbox.isChecked(), mask_icode_checkbox.isChecked(), mask_mifare_checkbox.isChecked());

                dataSender.sendEntry(item);
            }
        }
    }

    //Listener: OnItemSelected
    //nur nach Berührung durch den Benutzer senden
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // The flag is reset before anything else, so one touch sends at most one selection.
        if(SpinnerFirstTouch){
            SpinnerFirstTouch = false;

            Log.d("NH_UNI13Fragment", "onItemSelected()");


            //Prüfen ob Sender existiert:
            if(dataReceiver.supportsBatchSend()){

                //nur offset änderungen wegschicken...

                 //Anzeige
                Log.d("NH_UNI13Fragment", "onItemSelected"
                        + " position: " + parent.getItemAtPosition(position).toString()
                        + " position: " + position);

                //überprüfen ob Offset Spinner verändert wurde: id weiss...
                if(parent.getId() == R.id.offset_spinner_layout_id){

                    //send data "NH_FROM_OFFSET_BYTE",string)
                    String item[] = new String[]{"NH_FROM_OFFSET_BYTE",
                                                get_offset_from_spinner(offset_spinner.getSelectedItem().toString())
                                                };

                    // The label is translated through offset_array, so label "2" is sent as "2".
                    dataSender.sendEntry(item);
                }
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        Log.d("NH_UNI13Fragment", "onNothingSelected");
    }

    //Listener: onTouchListener
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Log.d("NH_UNI13Fragment", "onTouch()");

        // Returns false so the spinner still handles the touch and opens its drop-down.
        SpinnerFirstTouch = true;

        return false;
    }

    //ereignisse:

    //EditText bei Fokusverlust auf min-max begrenzen und Wert senden
    private void limitEditText(@NonNull EditText editText, int min, int max) {

        // Replaces any earlier focus listener on the field. On focus loss the text is clamped to
        // min..max, and non-numeric text (empty included) becomes min. Then, if supportsBatchSend
        // is true, the clamped text is sent under the key that matches the field. Example with
        // 1..25: "0" becomes "1" and "99" becomes "25".
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {

                    String string = editText.getText().toString();

                    try {
                        // Text too large for an int, such as "99999999999", also throws
                        // NumberFormatException and so becomes min.
                        int value = Integer.parseInt(string);

                        Log.d("NH_UNI13Fragment", "limitEditText1 " + value);

                        //limitieren
                        if (value < min) {
                            editText.setText("" + min);
                        } else if (value > max) {
                            editText.setText("" + max);
                        }

                    } catch (NumberFormatException e) {
                        //set min
                        editText.setText("" + min);
                    }

                    //Prüfen ob Sender existiert:
                    if(dataReceiver.supportsBatchSend()){

                    // min and max are captured per call, so each field keeps its own range.
                    String[] item = new String[2];

                    //from edit
                    if(v.getId() == R.id.from_edit_id) {

                        item[0] = "NH_FROM";
                        item[1] = from_edit.getText().toString();

                        dataSender.sendEntry(item);
                    }

                    //length edit
                    if(v.getId() == R.id.length_edit_id) {

                        item[0] = "NH_LENGTH";
                        item[1] = length_edit.getText().toString();

                        dataSender.sendEntry(item);
                    }

                    //timeout edit
                    if(v.getId() == R.id.timeout_edit_id) {

                        item[0] = "NH_TIMEOUT";
                        item[1] = timeout_edit.getText().toString();

                        dataSender.sendEntry(item);
                    }
                }
                }
            }
        });
    }

    //ausgabe:
    public String get_offset_from_spinner(String selected)
    {
        // Returns column 1 of the row whose label matches; an unmatched label gives "0". The loop
        // does not stop at a match, so with duplicate labels the last one wins.
        String tmp = "0";

        //aus array:
        for(String[] item:offset_array){
            if(selected.equals(item[0])){
                tmp = item[1];
            }
        }

        return tmp;
    }

    public String get_highlow_from_radio(boolean one, boolean two)
    {
        // Gives "1" only for (true, false); (false, true), (true, true) and (false, false) all
        // give "0". set_highlow_radio_first maps "1" back to a checked first button, so the pair
        // round-trips.
        String tmp = "0";

        if(two == false){
            //ist rot choosed -> replace
            if(one == true){
                tmp = "1";
            }
            //nicht rot -> nothing
            if(one == false){
                tmp = "0";
            }
        }

        return tmp;
    }

    public String get_output_data_from_radio(boolean one, boolean two)
    {
        // Gives "1" only when the first button is unchecked and the second checked; every other
        // combination gives "0". set_output_radio_first and set_output_radio_two map the value
        // back.
        String tmp = "0";
        //prüfung:
        //erster button (buid) nicht geklickt
        if(one == false){
            //zweiter button geklickt, also uid
            if(two == true)
                tmp = "1";
        }

        //ausgabe
        return tmp;
    }

    public String get_uid_front_from_checkbox(boolean uid)
    {
        // true maps to "1" and false to "0", the same strings set_uid_front_checkbox accepts.
        String tmp = "0";
        //prüfung:
        //ist true
        if(uid == true)
            tmp = "1";
        //ist false:
        if(uid == false)
            tmp = "0";

        //ausgabe
        return tmp;
    }

    public String get_mask_from_checkbox(boolean iso, boolean ario, boolean icode, boolean mifare)
    {
        //mit werte
        Long tmp_long = 0L;
        // Adds one bit per checked type: ISO 0x01, ARIO 0x10, ICODE 0x80, Mifare 0x100.
        // Integer.toHexString gives lowercase hex without leading zeros: ISO plus ICODE is 0x81,
        // giving "81"; all four is 0x191, giving "191"; none gives "0".
        String tmp_hex = "81";

        //iso
        if(iso == true){
            //ISO_15693 Bit 0
            tmp_long = tmp_long + (long) 0x01;
        }

        //ario
        if(ario == true){
            //Ario Bit 4
            tmp_long = tmp_long + (long) 0x10;
        }

        //icode
        if(icode == true){
            //ICode Bit 7
            tmp_long = tmp_long + (long) 0x80;
        }

        //mifare
        if(mifare == true){
            //Mifare Bit 8
            tmp_long = tmp_long + (long) 0x100;
        }

        //convert Int to String
        try{
            tmp_hex = Integer.toHexString(tmp_long.intValue());
        }
        catch (Exception e){
            Log.d("NH_UNI13Fragment", "UNI13: get_mask_checkbox(): konvertieren von Int to String nicht möglich");
        }

        return tmp_hex;
    }
    //
    public void setAnzeige(){
        // Reads keys in the same order saveData writes them. Any exception, for example on widgets
        // not yet bound, stops the remaining assignments and is only logged. setText and
        // setChecked move no focus and trigger no click, so the listeners do not send these values
        // back.
        Log.d("NH_UNI13Fragment", "setAnzeige()");

        try{

            //uid front
            uid_in_front_checkbox.setChecked(set_uid_front_checkbox(dataReceiver.getSettingValue("NH_SET_UID_IN_FRONT")));

            //from
            from_edit.setText(dataReceiver.getSettingValue("NH_FROM"));

            //from offset byte
            offset_spinner.setSelection(set_offset_to_spinner_pos(dataReceiver.getSettingValue("NH_FROM_OFFSET_BYTE")));

            //length
            length_edit.setText(dataReceiver.getSettingValue("NH_LENGTH"));

            //timeout
            timeout_edit.setText(dataReceiver.getSettingValue("NH_TIMEOUT"));

            //preamble
            preamble_edit.setText(dataReceiver.getSettingValue("NH_PREAMBLE"));

            //postamble
            postamble_edit.setText(dataReceiver.getSettingValue("NH_POSTAMBLE"));

            //mask
            mask_iso_checkbox.setChecked(set_mask_checkbox(maskIso15693, dataReceiver.getSettingValue("NH_MASK")));
            // NH_MASK is fetched once per checkbox, and each call tests a different bit of the
            // same value.
            mask_ario_checkbox.setChecked(set_mask_checkbox(maskAriio64, dataReceiver.getSettingValue("NH_MASK")));
            mask_icode_checkbox.setChecked(set_mask_checkbox(maskIcode1, dataReceiver.getSettingValue("NH_MASK")));
            mask_mifare_checkbox.setChecked(set_mask_checkbox(maskMifare, dataReceiver.getSettingValue("NH_MASK")));

            //output
            output_first_radiobutton.setChecked(set_output_radio_first(dataReceiver.getSettingValue("NH_OUTPUT_DATA")));
            // The two output radios get complementary states, so exactly one is checked for any
            // stored value.
            output_two_radiobutton.setChecked(set_output_radio_two(dataReceiver.getSettingValue("NH_OUTPUT_DATA")));

            //highlow
            highlow_first_radiobutton.setChecked(set_highlow_radio_first(dataReceiver.getSettingValue("NH_CHANGE_HIGH_WITH_LOW_BYTE")));
            // The two high/low radios are likewise complementary for any stored value.
            highlow_two_radiobutton.setChecked(set_highlow_radio_two(dataReceiver.getSettingValue("NH_CHANGE_HIGH_WITH_LOW_BYTE")));

        }catch (Exception e){
            Log.e("NH_UNI13Fragment", "setAnzeige(): " + e);
        }
    }

    /**
     * Inverse of get_offset_from_spinner. It returns the index of the row whose column 1 equals
     * pos; no match gives position 0, and a duplicated value gives the last row. pos must not be
     * null, because pos.equals is called on it; in setAnzeige such an exception is caught.
     */
    public int set_offset_to_spinner_pos(String pos)
    {

        int value = 0;
        int i = 0;
        //aus array:
        for(String[] item:offset_array){
            if(pos.equals(item[1])){
                value = i;
            }

            i++;
        }

        return value;
    }

    /**
     * True only when stringToInt returns 1. A result of 0, -1 or anything else leaves it false.
     */
    public boolean set_highlow_radio_first(String number)
    {
        boolean tmp = false;

        int tmp_int = options.stringToInt(number);

        //falls es nichts ist
        if(tmp_int == -1){
            tmp = false;
        }

        //NICHTS
        if(tmp_int == 0){
            tmp = false;
        }

        //ERSETZEN
        if(tmp_int == 1){
            tmp = true;
        }

        return tmp;
    }

    /**
     * True unless stringToInt returns 1, the exact complement of set_highlow_radio_first.
     */
    public boolean set_highlow_radio_two(String number)
    {
        boolean tmp = true;

        int tmp_int = options.stringToInt(number);

        //falls es nichts ist
        if(tmp_int == -1){
            tmp = true;
        }

        //NICHTS
        if(tmp_int == 0){
            tmp = true;
        }

        //ERSETZEN
        if(tmp_int == 1){
            tmp = false;
        }

        return tmp;
    }


    /**
     * True unless stringToInt returns 1, so the first output button is the default for any other
     * value.
     */
    public boolean set_output_radio_first(String number)
    {
        boolean tmp = true;
        //Prüfung
        int tmp_int = options.stringToInt(number);

        //es ist irgendwas
        if(tmp_int == -1){
            //dann bleibst einfach erstes trues
            tmp = true;
        }

        //erste auswahl gewählt
        if(tmp_int == 0){
            tmp = true;
        }

        //zweite auswahl gewählt
        if(tmp_int == 1){
            tmp = false;
        }

        return tmp;
    }

    /**
     * True only for 1, the complement of set_output_radio_first.
     */
    public boolean set_output_radio_two(String number)
    {
        boolean tmp = false;

        int tmp_int = options.stringToInt(number);

        //es ist irgendwas
        if(tmp_int == -1){
            //dann bleibst einfach erstes trues
            tmp = false;
        }

        //erste auswahl gewählt
        if(tmp_int == 0){
            tmp = false;
        }

        //zweite auswahl gewählt
        if(tmp_int == 1){
            tmp = true;
        }

        return tmp;
    }

    /**
     * Objects.equals accepts null. Only the exact string "1" gives true; null, "0" or any other
     * text gives false.
     */
    public boolean set_uid_front_checkbox(String boolean_int)
    {
        //return false if ==0
        //return true if ==1

        boolean tmp = false;

        if(Objects.equals(boolean_int, "0")){
            tmp = false;
        }
        //war true
        if(Objects.equals(boolean_int, "1")){
            tmp = true;
        }

        return tmp;
    }

    public boolean set_mask_checkbox(String mask, String number)
    {
        boolean tmp = false;

        int tmp_int;

        try{
            // Parses the value as hex, matching get_mask_from_checkbox's output; null or non-hex
            // text returns false for every box. Example: "191" is 0x191, which has bits 0x01,
            // 0x10, 0x80 and 0x100 set, so all four boxes are checked; "81" checks ISO and ICODE
            // only.
            tmp_int = Integer.valueOf(number, 16);
        }
        catch (Exception e){
            Log.d("NH_UNI13Fragment", "UNI13: set_mask_checkbox(): konvertieren von String to Int nicht möglich");
            return tmp;
        }

        //iso
        if(Objects.equals(mask, maskIso15693) && (tmp_int & 0x01) == 1)
            tmp = true;

        //ario
        if(Objects.equals(mask, maskAriio64) && (tmp_int & 0x10) == 16)
            tmp = true;

        //icode
        if(Objects.equals(mask, maskIcode1) && (tmp_int & 0x80) == 128)
            tmp = true;

        //mifare
        if(Objects.equals(mask, maskMifare) && (tmp_int & 0x100) == 256)
            tmp = true;

        return tmp;
    }

}
