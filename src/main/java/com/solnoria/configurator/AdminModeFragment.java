/*
 * Runs an admin screen that does two jobs. It mirrors four general flags and a hex
 * special-configuration value between widgets and the host activity, and it assembles single
 * serial protocol command lines from a command spinner plus parameter widgets. onAttach binds the
 * host as SendData and ReceiveData, onCreate fills the lookup tables and the combined setting-name
 * list, and onViewCreated binds the views, so the tables exist before any adapter copies them.
 * Choosing a command stores either a finished line in complete_command or a keyword in command1;
 * updateCommandPreview then runs buildCommand, which rebuilds the shared commands array that the
 * send button passes to sendCommand. refreshUi pulls settings in on resume or show, and they are
 * pushed back with sendPair on pause or hide, or one at a time with sendEntry when the host
 * supports it.
 */
package com.solnoria.configurator;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.storage.ReaderConstants;
import app.storage.SettingKeys;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Objects;

/**
 * Acts as its own click, focus and item-selected listener, so onClick, onFocusChange and
 * onItemSelected each tell their sources apart by view id.
 */
public class AdminModeFragment extends Fragment implements View.OnClickListener, View.OnFocusChangeListener, AdapterView.OnItemSelectedListener{

    CheckBox checkNotRead = null;
    CheckBox checkTrigger = null;
    CheckBox checkBtOffAfterRead = null;
    CheckBox checkBtDirectMode = null;
    Spinner serial_protocol_command_spinner = null;
    Spinner serial_protocol_parameter_spinner = null;
    Spinner serial_protocol_parameter_spinner_pair = null;
    Spinner serial_set_xml_spinner = null;
    /**
     * Shared free-text field whose hint, input type, length filter and visibility onItemSelected
     * resets per command; buildCommand reads it for #IDFACTORY, #XMLSET, #BRREADALL and #BRREAD.
     */
    EditText serial_protocol_value_editText = null;
    EditText serial_protocol_response_editText = null;
    EditText special_configuration_editText = null;
    Button serial_protocol_send_button = null;
    TextView show_command = null;
    TextView special_configuration_number_textView = null;
    LinearLayout serial_protocol_filter_layout = null;

    /**
     * Both refer to the host activity, cast in onAttach; every setting read or send in this class
     * goes through them.
     */
    SendData dataSender;
    ReceiveData dataReceiver;
    /**
     * Five slots filled by buildCommand in the order line, keyword, value, parameter, XML data. It
     * is null until buildCommand first runs and is replaced by a new array on every call, after
     * which updateCommandPreview overwrites slot 0.
     */
    String[] commands;

    /**
     * Rows of {spinner label, wire value}; the labels come from ReaderConstants and
     * lookupMediaValue translates them into the literals in column 1.
     */
    private String[][] medias = new String[2][2];

    /**
     * Rows of {label, value} where both columns hold the same digits, 1 to 5.
     */
    private  String[][] parameters_pairs = new String[5][2];
    /**
     * Every SettingKeys name from the seven groups, combined in onCreate; both XML spinner lists
     * are built from it.
     */
    private String[] settingNames;
    private String[][] status_numbers = new String[2][2];
    /**
     * Twenty {label, keyword} rows shown in the command spinner in this order.
     */
    private String[][] commands_table = new String[20][2];
    private String[][] roles = new String[2][2];

    /**
     * complete_command holds the finished line that is previewed and sent; command1 holds the
     * keyword of a command that still needs input. resetSelection clears both before each new
     * command choice.
     */
    String complete_command = "";
    String command1 = "";

    /**
     * Spinner labels in table order; the raw ArrayList goes straight into an ArrayAdapter.
     */
    public ArrayList getMediaNames() {
        ArrayList<String> arrayList = new ArrayList<String>();
        for (String[] setting : medias) {
            arrayList.add(setting[0]);
        }
        return arrayList;
    }

    public ArrayList getPairNames() {
        ArrayList<String> arrayList = new ArrayList<String>();
        for (String[] setting : parameters_pairs) {
            arrayList.add(setting[0]);
        }
        return arrayList;
    }

    /**
     * Maps a spinner label to its wire value. Every row is checked with no early exit, so with
     * duplicate labels the last match wins, and an unknown or null label yields "0". Example: the
     * label in medias[1][0] returns "BARCODE".
     */
    public String lookupMediaValue(String value) {
        String val = "0";
        for (String[] setting : medias) {
            if (Objects.equals(value, setting[0])) {
                val = setting[1];
            }
        }
        return val;
    }

    /**
     * Same lookup over parameters_pairs: label "3" returns "3", and anything outside 1 to 5
     * returns "0".
     */
    public String lookupPairValue(String value) {
        String val = "0";
        for (String[] setting : parameters_pairs) {
            if (Objects.equals(value, setting[0])) {
                val = setting[1];
            }
        }
        return val;
    }

    /**
     * Labels for the command spinner; onItemSelected and buildCommand compare against these exact
     * strings.
     */
    public ArrayList getCommandNames() {
        ArrayList<String> arrayList = new ArrayList<String>();
        for (String[] setting : commands_table) {
            arrayList.add(setting[0]);
        }
        return arrayList;
    }

    /**
     * Names for the XML spinner under #XMLSET: all combined setting names followed by one extra
     * name that is added only here.
     */
    public ArrayList getXmlSetSettings() {
        ArrayList<String> xmlSetSettingsList = new ArrayList<String>();
        Collections.addAll(xmlSetSettingsList, settingNames);
        xmlSetSettingsList.add("NU_WRUHF_PW");
        return xmlSetSettingsList;
    }

    /**
     * Differs from getXmlSetSettings only in its trailing extra name, so switching between #XMLSET
     * and #XMLGET swaps the adapter instead of reusing it.
     */
    public ArrayList getXmlGetSettings() {
        ArrayList<String> xmlGetSettingsList = new ArrayList<String>();
        Collections.addAll(xmlGetSettingsList, settingNames);
        xmlGetSettingsList.add("NU_WRUHF_PW_STORAGE");
        return xmlGetSettingsList;
    }

    /**
     * Encodes a checkbox state as the "1"/"0" strings the host stores; is_flag_set reads them
     * back.
     */
    public String to_flag(boolean value) {
        if (value) {
            return "1";
        } else {
            return "0";
        }
    }

    /**
     * Pushes all five general settings on every call, without checking supportsBatchSend, so
     * changes made while per-entry sends are off still reach the host on pause or hide. It reads
     * the views directly, so it only works after onViewCreated has bound them.
     */
    private void saveSettings() {
        dataSender.sendPair("GENERAL_NOT_READ_EVENT", to_flag(checkNotRead.isChecked()));
        dataSender.sendPair("GENERAL_TRIGGER_EVENT", to_flag(checkTrigger.isChecked()));
        dataSender.sendPair("GENERAL_BT_OFF_AFTER_READ", to_flag(checkBtOffAfterRead.isChecked()));
        dataSender.sendPair("GENERAL_BT_DIRECT_MODE", to_flag(checkBtDirectMode.isChecked()));
        dataSender.sendPair("GENERAL_SPECIAL_CONFIGURATION", special_configuration_editText.getText().toString());
    }

    /**
     * Clears the previous choice so a parameterless command does not inherit an old keyword and a
     * parameterized one does not inherit an old finished line.
     */
    private void resetSelection() {
        complete_command = "";
        command1 = "";
    }

    /**
     * Rebuilds the command and refreshes the preview according to buildCommand's result c. A
     * non-empty line replaces complete_command. "" means no parameterized keyword, and the line
     * stored by onItemSelected is kept. null means required input is empty and ends in the else
     * branch. Example: choosing #IDBAT leaves command1 empty, buildCommand returns "", and the
     * preview shows #IDBAT, a space and the escaped line endings.
     */
    private void updateCommandPreview() {
        String c;

        Log.d("AdminModeFragment", "show_command() / complete_command: " + complete_command);
        Log.d("AdminModeFragment", "show_command() / command1: " + command1);

        c = buildCommand();

        Log.d("AdminModeFragment", "show_command() / c: " + c);

        // null also reaches this assignment, because Objects.equals(null, "") is false; that is
        // how complete_command becomes null and the else branch runs.
        if (!Objects.equals(c, "")) {
            complete_command = c;
        }

        if (complete_command != null) {
            // buildCommand has just replaced the commands array. Slot 0 is overwritten so that
            // parameterless commands, for which buildCommand produced "", still send their full
            // line.
            commands[0] = complete_command;
            // show line endings as visible escape sequences
            String display = complete_command;
            // replace already swaps every occurrence, so each loop body runs once. The replacement
            // holds a backslash and a letter rather than the control character, so the condition
            // then fails and the loop ends.
            while (display.contains("\r")) {
                display = display.replace("\r", "\\r");
            }
            while (display.contains("\n")) {
                display = display.replace("\n", "\\n");
            }
            show_command.setText(display);
        } else {
            // After a null result, commands is the fresh array from buildCommand with every slot
            // still null. The preview is left blank.
            complete_command = "";
            show_command.setText(complete_command);
        }
    }

    /**
     * Factory that attaches an empty argument bundle; nothing in this class reads the arguments.
     */
    public static AdminModeFragment newInstance() {
        AdminModeFragment fragment = new AdminModeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reloads values from the host when the fragment becomes visible and pushes them back when it
     * is hidden, so the hint acts as a second show/hide signal besides onResume and onPause.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        Log.d("AdminModeFragment", "setUserVisibleHint: visible: " + isVisibleToUser);

        // only touch the views while the fragment is added
        if (isVisibleToUser && isAdded()) {
            Log.d("AdminModeFragment", "setUserVisibleHint all true");
            refreshUi();
        } else if (!isVisibleToUser && isAdded()){
            Log.d("AdminModeFragment", "not visible");
            saveSettings();
            Log.d("AdminModeFragment", "safe data OK");
        }
    }

    /**
     * Saves on every pause, so values in the widgets reach the host even when no click or
     * focus-loss callback has sent them.
     */
    @Override
    public void onPause() {
        super.onPause();

        Log.d("AdminModeFragment", "onPause()");

        saveSettings();
    }

    /**
     * The views are bound by now, so refreshUi can fill them; any exception is logged instead of
     * propagating.
     */
    @Override
    public void onResume() {
        super.onResume();

        Log.d("AdminModeFragment", "onResume()");

        try {
            refreshUi();
        } catch (Exception e) {
            Log.e("AdminModeFragment", "setAnzeige() Fehler : " + e);
        }
    }

    /**
     * Builds the line for the keyword in command1 from the widgets that command uses, and records
     * its parts in a fresh commands array. The keywords differ, so at most one branch runs; for an
     * empty command1 none does and "" is returned. When a required text field is empty it returns
     * null before filling commands, which leaves all five slots null. Example: #TRG with the
     * medias[0] label selected gives "#TRG RFID ON \r\n", with value "RFID" and parameter "ON".
     */
    public String buildCommand() {
        Log.d("AdminModeFragment", "buildCommand() / complete_command: " + complete_command);
        String value = "";
        String parameter = "";
        String xmlparameter = "";
        String com = "";

        // A new array on every call, so a send never sees slots left over from an earlier command.
        commands = new String[5];

        // #IDVERHEAD and #IDSERHEAD share one format: keyword, translated media value, line
        // ending. Example: the medias[1] label gives "#IDVERHEAD BARCODE \r\n".
        if (Objects.equals(command1, "#IDVERHEAD")) {
            value = serial_protocol_parameter_spinner.getSelectedItem().toString();
            value = lookupMediaValue(value);
            com = command1 + " " + value + " " + "\r\n";
        }

        if (Objects.equals(command1, "#IDSERHEAD")) {
            value = serial_protocol_parameter_spinner.getSelectedItem().toString();
            value = lookupMediaValue(value);

            com = command1 + " " + value + " " + "\r\n";
        }
        // The line is assembled before the empty check, but the early return discards it, so an
        // empty field gives null and a blank preview.
        if (Objects.equals(command1, "#IDFACTORY")) {
            value = serial_protocol_value_editText.getText().toString();
            com = command1 + " " + value + " " + "\r\n";
            if (Objects.equals(value, "")) {
                return null;
            }
        }
        // Reads the pair spinner, whose adapter onItemSelected reinstalls at selection 0 when
        // #BTADRPAIR is chosen. Example: label "2" gives "#BTADRPAIR 2 \r\n".
        if (Objects.equals(command1, "#BTADRPAIR")) {
            value = serial_protocol_parameter_spinner_pair.getSelectedItem().toString();
            value = lookupPairValue(value);
            com = command1 + " " + value + " " + "\r\n";
        }
        if (Objects.equals(command1, "#TRG")) {
            value = serial_protocol_parameter_spinner.getSelectedItem().toString();
            value = lookupMediaValue(value);
            com = command1 + " " + value + " " + "ON" + " " + "\r\n";
            parameter = "ON";
        }
        // The setting name goes in parameter and the typed data in xmlparameter; value is not
        // assigned here and stays empty, so the line is the keyword, two spaces, the name in angle
        // brackets, the data and the line ending.
        if (Objects.equals(command1, "#XMLSET")) {
            parameter = serial_set_xml_spinner.getSelectedItem().toString();
            xmlparameter = serial_protocol_value_editText.getText().toString();
            if (Objects.equals(xmlparameter, "")) {
                return null;
            }
            com = command1 + " " + value + " " + "<" + parameter + ">" + " " + xmlparameter + " " + "\r\n";
        }
        // Example: selecting setting name N gives "#XMLGET <N> \r\n", and N is stored in
        // commands[2] as value.
        if (Objects.equals(command1, "#XMLGET")) {
            value = serial_set_xml_spinner.getSelectedItem().toString();
            com = command1 + " " + "<" + value + ">" + " " + "\r\n";
        }
        // #BRREADALL and #BRREAD share this format and empty check; they differ only in the input
        // rules onItemSelected puts on the text field. Example: #BRREAD with 12 gives "#BRREAD 12
        // \r\n".
        if (Objects.equals(command1, "#BRREADALL")) {
            value = serial_protocol_value_editText.getText().toString();
            if (Objects.equals(value, "")) {
                return null;
            }
            com = command1 + " " + value + " " + "\r\n";
        }
        if (Objects.equals(command1, "#BRREAD")) {
            value = serial_protocol_value_editText.getText().toString();
            if (Objects.equals(value, "")) {
                return null;
            }
            com = command1 + " " + value + " " + "\r\n";
        }

        // This slot order is what sendCommand receives: line, keyword, value, parameter, XML data.
        commands[0] = com;
        commands[1] = command1;
        commands[2] = value;
        commands[3] = parameter;
        commands[4] = xmlparameter;

        Log.d("AdminModeFragment", "buildCommand() / commands[0]: " + commands[0]);
        Log.d("AdminModeFragment", "buildCommand() / commands[1]: " + commands[1]);
        Log.d("AdminModeFragment", "buildCommand() / commands[2]: " + commands[2]);
        Log.d("AdminModeFragment", "buildCommand() / commands[3]: " + commands[3]);
        Log.d("AdminModeFragment", "buildCommand() / commands[4]: " + commands[4]);

        return com;

    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d("AdminModeFragment", "onStart()");
    }

    /**
     * Binds every widget and wires its listeners. The tables from onCreate must already be filled,
     * because the adapters below copy their labels now.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Log.d("AdminModeFragment", "onViewCreated");

        checkNotRead = view.findViewById(R.id.checkNotRead);
        checkNotRead.setOnClickListener(this);

        checkTrigger = view.findViewById(R.id.checkTrigger);
        checkTrigger.setOnClickListener(this);

        checkBtOffAfterRead = view.findViewById(R.id.checkBtOffAfterRead);
        checkBtOffAfterRead.setOnClickListener(this);

        checkBtDirectMode = view.findViewById(R.id.checkBtDirectMode);
        checkBtDirectMode.setOnClickListener(this);

        serial_protocol_filter_layout = view.findViewById(R.id.sectionAdmMde);
        serial_protocol_filter_layout.setOnClickListener(this);

        // The admin section is shown only when the host reports admin mode. This is the only place
        // the check runs, so a later change is not picked up until the view is created again.
        if(dataReceiver.isAdminMode()) {
            serial_protocol_filter_layout.setVisibility(View.VISIBLE);
        }else{
            serial_protocol_filter_layout.setVisibility(View.GONE);
        }

        serial_protocol_value_editText = view.findViewById(R.id.serial_protocol_value_editText);
        // Every keystroke rebuilds the preview, so the commands array follows what is typed.
        serial_protocol_value_editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d("AdminModeFragment", "serial_protocol_value_editText.onTextChanged()");
                updateCommandPreview();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        show_command = view.findViewById(R.id.show_command);
        serial_protocol_response_editText = view.findViewById(R.id.etDwUi);
        special_configuration_editText = view.findViewById(R.id.special_configuration_editText);
        special_configuration_editText.setOnFocusChangeListener(this);
        // This watcher reads special_configuration_number_textView when it runs, not when it is
        // registered, so the assignment below is in place before refreshUi or the user first
        // changes the text.
        special_configuration_editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(special_configuration_editText.getText().length() >= 1) {
                    // hex input shown as binary digits, read as a decimal number for zero padding
                    try {
                        // Example: "A5" is 165, whose binary digits "10100101" are read as the
                        // decimal 10100101 and printed unchanged; "3" becomes "11", padded to
                        // "00000011" and shown as "0000 0011". From hex 400 upward the binary
                        // string has eleven or more digits, which overflow int, so parseInt throws
                        // and the label is cleared, just as for non-hex text.
                        int integer = Integer.parseInt(new BigInteger(special_configuration_editText.getText().toString(),16).toString(2));
                        String binary = String.format(Locale.getDefault(), "%08d", integer);
                        // With more than eight digits the split still falls after the fourth one.
                        // For example, "1FF" gives "1111 11111".
                        binary = binary.substring(0,4) + " " + binary.substring(4,binary.length());
                        special_configuration_number_textView.setText(binary);
                    } catch (NumberFormatException e) {
                        special_configuration_number_textView.setText("");
                    }
                }else{
                    special_configuration_number_textView.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        special_configuration_number_textView = view.findViewById(R.id.special_configuration_number_textView);
        serial_protocol_send_button = view.findViewById(R.id.serial_protocol_send_button);
        // Clears the old response before sending, then passes the shared commands array as the
        // latest preview update left it.
        serial_protocol_send_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("AdminModeFragment", "serial_protocol_send_button.OnClick()");
                serial_protocol_response_editText.setText("");
                dataSender.sendCommand(commands);
            }
        });

        // Android reports the initial selection to this listener once the spinner is laid out,
        // which fills the preview for the first command without user action.
        serial_protocol_command_spinner = view.findViewById(R.id.serial_protocol_command_spinner);
        ArrayAdapter<String> setting_names = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, getCommandNames());
        setting_names.setDropDownViewResource(android.R.layout.simple_list_item_1);
        serial_protocol_command_spinner.setAdapter(setting_names);
        serial_protocol_command_spinner.setOnItemSelectedListener(this);

        serial_protocol_parameter_spinner = view.findViewById(R.id.serial_protocol_parameter_spinner);
        ArrayAdapter<String> media_names = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, getMediaNames());
        media_names.setDropDownViewResource(android.R.layout.simple_list_item_1);
        serial_protocol_parameter_spinner.setAdapter(media_names);
        serial_protocol_parameter_spinner.setOnItemSelectedListener(this);

        // This spinner gets no listener here; onItemSelected attaches one when #BTADRPAIR is
        // chosen, so earlier changes to it do not update the preview.
        serial_protocol_parameter_spinner_pair = view.findViewById(R.id.serial_protocol_parameter_spinner_pair);
        ArrayAdapter<String> pair_names = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, getPairNames());
        pair_names.setDropDownViewResource(android.R.layout.simple_list_item_1);
        serial_protocol_parameter_spinner_pair.setAdapter(pair_names);

        // Starts with the #XMLSET name list; choosing #XMLSET or #XMLGET replaces the adapter and
        // attaches the listener.
        serial_set_xml_spinner = view.findViewById(R.id.serial_set_xml_spinner);
        ArrayAdapter<String> xml_set_names = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, getXmlSetSettings());
        xml_set_names.setDropDownViewResource(android.R.layout.simple_list_item_1);
        serial_set_xml_spinner.setAdapter(xml_set_names);

    }

    /**
     * Requires the host to be MainActivity, because the cast throws ClassCastException otherwise;
     * the listener is registered before the layout is inflated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        ((MainActivity)getActivity()).setListener(
                new MainActivity.StatusListener() {
                });

        return inflater.inflate(R.layout.activity_settings_fragment, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d("AdminModeFragment", "onActivityCreated()");
    }



    /**
     * Binds the host as both interfaces. Each failed cast is rethrown with a message naming the
     * missing interface, so attaching to a host that lacks either one fails at once.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            dataSender = (SendData) activity;
        }catch (ClassCastException cce){
            throw new  ClassCastException(activity.toString() + " must implement Send_data");
        }
        try {
            dataReceiver = (ReceiveData) activity;
        }catch (ClassCastException cce){
            throw new ClassCastException(activity.toString() + " must implement Receive_Data");
        }
    }

    /**
     * Fills every lookup table before any view exists, because onViewCreated and the getters read
     * them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        medias[0][0] = ReaderConstants.TYPE_RFID;
        medias[0][1] = "RFID";
        medias[1][0] = ReaderConstants.TYPE_BARCODE;
        medias[1][1] = "BARCODE";

        parameters_pairs[0][0] = "1";
        parameters_pairs[0][1] = "1";
        parameters_pairs[1][0] = "2";
        parameters_pairs[1][1] = "2";
        parameters_pairs[2][0] = "3";
        parameters_pairs[2][1] = "3";
        parameters_pairs[3][0] = "4";
        parameters_pairs[3][1] = "4";
        parameters_pairs[4][0] = "5";
        parameters_pairs[4][1] = "5";

        status_numbers[0][0] = "receive status";
        status_numbers[0][1] = "1";
        status_numbers[1][0] = "no status";
        status_numbers[1][1] = "0";


        roles[0][0] = "SLAVE";
        roles[0][1] = "0";
        roles[1][0] = "MASTER";
        roles[1][1] = "1";

        // Both columns are equal, so the spinner text is also the wire keyword. onItemSelected and
        // buildCommand compare against these exact strings, so a rename has to be made in all
        // three places.
        commands_table[0][0] = "#IDBAT";
        commands_table[0][1] = "#IDBAT";
        commands_table[1][0] = "#IDVOLTAGE";
        commands_table[1][1] = "#IDVOLTAGE";
        commands_table[2][0] = "#IDVER";
        commands_table[2][1] = "#IDVER";
        commands_table[3][0] = "#IDVERBOOT";
        commands_table[3][1] = "#IDVERBOOT";
        commands_table[4][0] = "#IDVERBT";
        commands_table[4][1] = "#IDVERBT";
        commands_table[5][0] = "#IDVERHEAD";
        commands_table[5][1] = "#IDVERHEAD";

        commands_table[6][0] = "#IDSERHEAD";
        commands_table[6][1] = "#IDSERHEAD";
        commands_table[7][0] = "#IDFACTORY";
        commands_table[7][1] = "#IDFACTORY";
        commands_table[8][0] = "#BTPING";
        commands_table[8][1] = "#BTPING";
        commands_table[9][0] = "#BTADR";
        commands_table[9][1] = "#BTADR";

        commands_table[10][0] = "#BTADRPAIR";
        commands_table[10][1] = "#BTADRPAIR";
        commands_table[11][0] = "#BTADRUNPAIR";
        commands_table[11][1] = "#BTADRUNPAIR";
        commands_table[12][0] = "#TRG";
        commands_table[12][1] = "#TRG";


        commands_table[13][0] = "#XMLSET";
        commands_table[13][1] = "#XMLSET";
        commands_table[14][0] = "#XMLGET";
        commands_table[14][1] = "#XMLGET";
        commands_table[15][0] = "#XMLSTORE";
        commands_table[15][1] = "#XMLSTORE";

        commands_table[16][0] = "#BRSIZE";
        commands_table[16][1] = "#BRSIZE";
        commands_table[17][0] = "#BRREADALL";
        commands_table[17][1] = "#BRREADALL";
        commands_table[18][0] = "#BRREAD";
        commands_table[18][1] = "#BRREAD";
        commands_table[19][0] = "#BRERASEALL";
        commands_table[19][1] = "#BRERASEALL";

        // settingNames is sized from all seven lengths, so the index below ends exactly at its
        // end. The general names are copied last even though they are counted first; for example,
        // with two NU names and three NN names, the NN names land at indexes 2 to 4 only if no
        // other group has entries.
        String[] NNsettingNames = SettingKeys.generalSettingNames;
        String[] NUsettingNames = SettingKeys.nuSettingNames;
        String[] NHsettingNames = SettingKeys.nhSettingNames;
        String[] NLsettingNames = SettingKeys.nlSettingNames;
        String[] NTsettingNames = SettingKeys.ntSettingNames;
        String[] SNsettingNames = SettingKeys.snSettingNames;
        String[] ENsettingNames = SettingKeys.enSettingNames;

        settingNames = new String[NNsettingNames.length + NUsettingNames.length + NHsettingNames.length + NLsettingNames.length + NTsettingNames.length + SNsettingNames.length + ENsettingNames.length];

        int settingNamesIndex = 0;
        for (String NUSetting : NUsettingNames) {
            settingNames[settingNamesIndex] = NUSetting;
            settingNamesIndex++;
        }
        for (String NHSetting : NHsettingNames) {
            settingNames[settingNamesIndex] = NHSetting;
            settingNamesIndex++;
        }
        for (String NLSetting : NLsettingNames) {
            settingNames[settingNamesIndex] = NLSetting;
            settingNamesIndex++;
        }
        for (String NTSetting : NTsettingNames) {
            settingNames[settingNamesIndex] = NTSetting;
            settingNamesIndex++;
        }
        for (String SNSetting : SNsettingNames) {
            settingNames[settingNamesIndex] = SNSetting;
            settingNamesIndex++;
        }
        for (String ENSetting : ENsettingNames) {
            settingNames[settingNamesIndex] = ENSetting;
            settingNamesIndex++;
        }
        for (String NNSetting : NNsettingNames) {
            settingNames[settingNamesIndex] = NNSetting;
            settingNamesIndex++;
        }
    }

    /**
     * Sends only the toggled flag, and only when the host supports per-entry sends; otherwise the
     * change waits for saveSettings. Clicks on the admin section layout also arrive here, but its
     * id matches none of the checks, so they send nothing.
     */
    @Override
    public void onClick(View v) {
        Log.d("AdminModeFragment", "onClick()");
        String[] setting = new String[2];

        if (dataReceiver.supportsBatchSend()) {
            if (v.getId() == R.id.checkNotRead) {
                setting[0] = "GENERAL_NOT_READ_EVENT";
                setting[1] = to_flag(checkNotRead.isChecked());
                dataSender.sendEntry(setting);
            }
            if (v.getId() == R.id.checkTrigger) {
                setting[0] = "GENERAL_TRIGGER_EVENT";
                setting[1] = to_flag(checkTrigger.isChecked());
                dataSender.sendEntry(setting);
            }
            if (v.getId() == R.id.checkBtOffAfterRead) {
                setting[0] = "GENERAL_BT_OFF_AFTER_READ";
                setting[1] = to_flag(checkBtOffAfterRead.isChecked());
                dataSender.sendEntry(setting);
            }
            if (v.getId() == R.id.checkBtDirectMode) {
                setting[0] = "GENERAL_BT_DIRECT_MODE";
                setting[1] = to_flag(checkBtDirectMode.isChecked());
                dataSender.sendEntry(setting);
            }
        }
    }

    /**
     * Sends the special configuration when the field loses focus, under the same supportsBatchSend
     * condition as onClick.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        Log.d("AdminModeFragment", "onFocusChange()");
        String[] setting = new String[2];

        if (dataReceiver.supportsBatchSend()) {
            if (v.getId() == R.id.special_configuration_editText && !hasFocus) {
                setting[0] = "GENERAL_SPECIAL_CONFIGURATION";
                setting[1] = special_configuration_editText.getText().toString();
                dataSender.sendEntry(setting);
            }
        }
    }

    /**
     * Only "1" counts as set; "0", null or any other string gives false, so a missing host value
     * leaves the box unchecked.
     */
    public boolean is_flag_set(String value) {
        if (!Objects.equals(value, "0")) {
            return Objects.equals(value, "1");
        } else {
            return false;
        }
    }

    /**
     * Copies host values into the widgets. Setting the special configuration text fires its
     * watcher, which refreshes the binary label. Any exception, such as a NullPointerException
     * while views are not yet bound, is logged and leaves the remaining widgets unchanged.
     */
    public void refreshUi(){
        Log.d("AdminModeFragment", "setAnzeige()");
        try {
            checkNotRead.setChecked(is_flag_set(dataReceiver.getSettingValue("GENERAL_NOT_READ_EVENT")));
            checkTrigger.setChecked(is_flag_set(dataReceiver.getSettingValue("GENERAL_TRIGGER_EVENT")));
            checkBtOffAfterRead.setChecked(is_flag_set(dataReceiver.getSettingValue("GENERAL_BT_OFF_AFTER_READ")));
            checkBtDirectMode.setChecked(is_flag_set(dataReceiver.getSettingValue("GENERAL_BT_DIRECT_MODE")));
            special_configuration_editText.setText(dataReceiver.getSettingValue("GENERAL_SPECIAL_CONFIGURATION"));
        } catch (Exception e) {
            Log.e("AdminModeFragment","setAnzeige(): " + e);
        }
    }

    /**
     * Handles all four spinners. A command choice resets the state, shows only the widgets that
     * command needs, and sets either complete_command (parameterless) or command1 (needs input); a
     * parameter spinner change only rebuilds the preview.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
        Log.d("AdminModeFragment","onItemSelected position: " + parent.getItemAtPosition(position).toString() + " position: " + position);

        if (parent.getId() == R.id.serial_protocol_command_spinner) {
            resetSelection();
            // Labels come from commands_table, are distinct and each has its own branch, so
            // exactly one branch matches any command choice.
            if (parent.getItemAtPosition(position).toString().equals("#IDBAT")) {

                serial_protocol_parameter_spinner.setVisibility(View.GONE);
                serial_protocol_parameter_spinner_pair.setVisibility(View.GONE);
                serial_set_xml_spinner.setVisibility(View.GONE);
                serial_protocol_value_editText.setVisibility(View.GONE);
                // Parameterless commands put their finished line straight into complete_command
                // and leave command1 empty, so buildCommand returns "" for them.
                complete_command = "#IDBAT" + " " + "\r\n";

            }
            if (parent.getItemAtPosition(position).toString().equals("#IDVOLTAGE")) {
                serial_protocol_parameter_spinner.setVisibility(View.GONE);
                serial_protocol_parameter_spinner_pair.setVisibility(View.GONE);
                serial_set_xml_spinner.setVisibility(View.GONE);
                serial_protocol_value_editText.setVisibility(View.GONE);
                complete_command = "#IDVOLTAGE" + " " + "\r\n";

            }
            if (parent.getItemAtPosition(position).toString().equals("#IDVER")) {

                serial_protocol_parameter_spinner.setVisibility(View.GONE);
                serial_protocol_parameter_spinner_pair.setVisibility(View.GONE);
                serial_set_xml_spinner.setVisibility(View.GONE);
                serial_protocol_value_editText.setVisibility(View.GONE);
                complete_command = "#IDVER" + " " + "\r\n";

            }
            if (parent.getItemAtPosition(position).toString().equals("#IDVERBOOT")) {

                serial_protocol_parameter_spinner.setVisibility(View.GONE);
                serial_protocol_parameter_spinner_pair.setVisibility(View.GONE);
                serial_set_xml_spinner.setVisibility(View.GONE);
                serial_protocol_value_editText.setVisibility(View.GONE);
                complete_command = "#IDVERBOOT" + " " + "\r\n";


            }
            if (parent.getItemAtPosition(position).toString().equals("#IDVERBT")) {

                serial_protocol_parameter_spinner.setVisibility(View.GONE);
                serial_protocol_parameter_spinner_pair.setVisibility(View.GONE);
                serial_set_xml_spinner.setVisibility(View.GONE);
                serial_protocol_value_editText.setVisibility(View.GONE);
                complete_command = "#IDVERBT" + " " + "\r\n";
            }
            if (parent.getItemAtPosition(position).toString().equals("#IDVERHEAD")) {
                serial_protocol_parameter_spinner.setVisibility(View.VISIBLE);
                serial_protocol_parameter_spinner_pair.setVisibility(View.GONE);
                serial_set_xml_spinner.setVisibility(View.GONE);
                serial_protocol_value_editText.setVisibility(View.GONE);
                command1 = "#IDVERHEAD";
            }
            if (parent.getItemAtPosition(position).toString().equals("#IDSERHEAD")) {
                serial_protocol_parameter_spinner.setVisibility(View.VISIBLE);
                serial_protocol_parameter_spinner_pair.setVisibility(View.GONE);
                serial_set_xml_spinner.setVisibility(View.GONE);
                serial_protocol_value_editText.setVisibility(View.GONE);
                command1 = "#IDSERHEAD";
            }
            if (parent.getItemAtPosition(position).toString().equals("#IDFACTORY")) {
                serial_protocol_parameter_spinner.setVisibility(View.GONE);
                serial_protocol_parameter_spinner_pair.setVisibility(View.GONE);
                serial_set_xml_spinner.setVisibility(View.GONE);
                serial_protocol_value_editText.setVisibility(View.VISIBLE);
                // setText fires the value watcher, which runs updateCommandPreview before command1
                // is assigned; the call after the branches then builds the real preview.
                serial_protocol_value_editText.setText("");
                serial_protocol_value_editText.setInputType(InputType.TYPE_CLASS_TEXT);
                serial_protocol_value_editText.setFilters(new InputFilter[] {});
                command1 = "#IDFACTORY";
            }

            if (parent.getItemAtPosition(position).toString().equals("#BTPING")) {
                serial_protocol_parameter_spinner.setVisibility(View.GONE);
                serial_protocol_parameter_spinner_pair.setVisibility(View.GONE);
                serial_set_xml_spinner.setVisibility(View.GONE);
                serial_protocol_value_editText.setVisibility(View.GONE);
                complete_command = "#BTPING" + " " + "\r\n";
            }
            if (parent.getItemAtPosition(position).toString().equals("#BTADR")) {
                serial_protocol_parameter_spinner.setVisibility(View.GONE);
                serial_protocol_parameter_spinner_pair.setVisibility(View.GONE);
                serial_set_xml_spinner.setVisibility(View.GONE);
                serial_protocol_value_editText.setVisibility(View.GONE);
                complete_command = "#BTADR" + " " + "\r\n";
            }
            if (parent.getItemAtPosition(position).toString().equals("#BTADRPAIR")) {
                // A fresh adapter and selection 0 reset the pair choice to label "1" each time
                // this command is picked.
                ArrayAdapter<String> pair_names = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, getPairNames());
                pair_names.setDropDownViewResource(android.R.layout.simple_list_item_1);
                serial_protocol_parameter_spinner_pair.setAdapter(pair_names);
                serial_protocol_parameter_spinner_pair.setOnItemSelectedListener(this);
                serial_protocol_parameter_spinner_pair.setSelection(0);
                serial_protocol_parameter_spinner.setVisibility(View.GONE);
                serial_protocol_parameter_spinner_pair.setVisibility(View.VISIBLE);
                serial_set_xml_spinner.setVisibility(View.GONE);
                serial_protocol_value_editText.setVisibility(View.GONE);
                command1 = "#BTADRPAIR";
            }
            if (parent.getItemAtPosition(position).toString().equals("#BTADRUNPAIR")) {
                serial_protocol_parameter_spinner.setVisibility(View.GONE);
                serial_protocol_parameter_spinner_pair.setVisibility(View.GONE);
                serial_set_xml_spinner.setVisibility(View.GONE);
                serial_protocol_value_editText.setVisibility(View.GONE);
                complete_command = "#BTADRUNPAIR" + " " + "\r\n";
            }

            if (parent.getItemAtPosition(position).toString().equals("#TRG")) {

                serial_protocol_parameter_spinner.setVisibility(View.VISIBLE);
                serial_protocol_parameter_spinner_pair.setVisibility(View.GONE);
                serial_set_xml_spinner.setVisibility(View.GONE);
                serial_protocol_value_editText.setVisibility(View.GONE);
                command1 = "#TRG";
            }
            if (parent.getItemAtPosition(position).toString().equals("#XMLSET")) {


                serial_protocol_parameter_spinner.setVisibility(View.GONE);
                serial_protocol_parameter_spinner_pair.setVisibility(View.GONE);
                // The set list ends with a different extra name than the get list, so the adapter
                // is replaced on every switch between the two commands.
                ArrayAdapter<String> xmlinhalte = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, getXmlSetSettings());
                xmlinhalte.setDropDownViewResource(android.R.layout.simple_list_item_1);
                serial_set_xml_spinner.setAdapter(xmlinhalte);
                serial_set_xml_spinner.setOnItemSelectedListener(this);
                serial_set_xml_spinner.setSelection(0);
                serial_set_xml_spinner.setVisibility(View.VISIBLE);
                // Hint, input type and filters are reset because #BRREAD may have left
                // number-only, three-character rules on this shared field.
                serial_protocol_value_editText.setHint("Data");
                serial_protocol_value_editText.setText("");
                serial_protocol_value_editText.setInputType(InputType.TYPE_CLASS_TEXT);
                serial_protocol_value_editText.setFilters(new InputFilter[] {});
                serial_protocol_value_editText.setVisibility(View.VISIBLE);
                command1 = "#XMLSET";
            }

            if (parent.getItemAtPosition(position).toString().equals("#XMLGET")) {
                serial_protocol_parameter_spinner.setVisibility(View.GONE);
                serial_protocol_parameter_spinner_pair.setVisibility(View.GONE);

                ArrayAdapter<String> xmlinhalte = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, getXmlGetSettings());
                xmlinhalte.setDropDownViewResource(android.R.layout.simple_list_item_1);
                serial_set_xml_spinner.setAdapter(xmlinhalte);
                serial_set_xml_spinner.setOnItemSelectedListener(this);

                // The value field is hidden because #XMLGET takes only the setting name from the
                // spinner.
                serial_set_xml_spinner.setVisibility(View.VISIBLE);
                serial_protocol_value_editText.setVisibility(View.GONE);
                command1 = "#XMLGET";
            }
            if (parent.getItemAtPosition(position).toString().equals("#XMLSTORE")) {
                serial_protocol_parameter_spinner.setVisibility(View.GONE);
                serial_protocol_parameter_spinner_pair.setVisibility(View.GONE);
                serial_set_xml_spinner.setVisibility(View.GONE);
                serial_protocol_value_editText.setVisibility(View.GONE);
                complete_command = "#XMLSTORE" + " " + "\r\n";
            }

            if (parent.getItemAtPosition(position).toString().equals("#BRSIZE")) {
                serial_protocol_parameter_spinner.setVisibility(View.GONE);
                serial_protocol_parameter_spinner_pair.setVisibility(View.GONE);
                serial_set_xml_spinner.setVisibility(View.GONE);
                serial_protocol_value_editText.setVisibility(View.GONE);
                complete_command = "#BRSIZE" + " " + "\r\n";
            }
            if (parent.getItemAtPosition(position).toString().equals("#BRREADALL")) {

                serial_protocol_parameter_spinner.setVisibility(View.GONE);
                serial_protocol_parameter_spinner_pair.setVisibility(View.GONE);
                serial_set_xml_spinner.setVisibility(View.GONE);
                serial_protocol_value_editText.setVisibility(View.VISIBLE);
                serial_protocol_value_editText.setHint("");
                serial_protocol_value_editText.setText("");
                serial_protocol_value_editText.setInputType(InputType.TYPE_CLASS_TEXT);
                serial_protocol_value_editText.setFilters(new InputFilter[] {});
                command1 = "#BRREADALL";
            }
            // Unlike #BRREADALL, which takes free text, this switches the shared field to number
            // input of at most three characters.
            if (parent.getItemAtPosition(position).toString().equals("#BRREAD")) {

                serial_protocol_parameter_spinner.setVisibility(View.GONE);
                serial_protocol_parameter_spinner_pair.setVisibility(View.GONE);
                serial_set_xml_spinner.setVisibility(View.GONE);
                serial_protocol_value_editText.setVisibility(View.VISIBLE);
                serial_protocol_value_editText.setHint("0...511");
                serial_protocol_value_editText.setText("");
                serial_protocol_value_editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                serial_protocol_value_editText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(3)});
                command1 = "#BRREAD";
            }
            if (parent.getItemAtPosition(position).toString().equals("#BRERASEALL")) {
                serial_protocol_parameter_spinner.setVisibility(View.GONE);
                serial_protocol_parameter_spinner_pair.setVisibility(View.GONE);
                serial_set_xml_spinner.setVisibility(View.GONE);
                serial_protocol_value_editText.setVisibility(View.GONE);
                complete_command = "#BRERASEALL" + " " + "\r\n";
            }

            // Runs once per command choice, after the branch has set complete_command or command1,
            // so the preview and commands array match the new command.
            updateCommandPreview();
        }

        // Parameter spinners only change a selection that buildCommand reads, so rebuilding the
        // preview is enough.
        if (parent.getId() == R.id.serial_protocol_parameter_spinner) {
            updateCommandPreview();
        }
        if (parent.getId() == R.id.serial_protocol_parameter_spinner_pair) {
            updateCommandPreview();
        }
        if (parent.getId() == R.id.serial_set_xml_spinner) {
            updateCommandPreview();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Implemented by the host activity. sendCommand receives the five-slot array built by
     * buildCommand.
     */
    public interface SendData {
        void sendCommand(String[] command);
        void sendEntry(String[] setting);
        void sendPair(String key, String value);
    }

    /**
     * Read side of the host: supportsBatchSend decides whether per-entry sends happen, isAdminMode
     * decides whether the admin section is shown, and getSettingValue supplies stored values, with
     * flags read as "1" or "0".
     */
    public interface ReceiveData {
        boolean supportsBatchSend();
        boolean isAdminMode();
        String getSettingValue(String key);
    }
}
