/*
 * Edits one scanner setting, chosen by which known key the starting intent carries, and returns
 * the whole setting table with that one value changed. onCreate checks the intent extras for each
 * known key in a fixed order. The first key found sets the title and the control the user sees: a
 * numeric or text field, a checkbox, or a spinner. showSetting copies that key's current value
 * from the table into the control, and onItemSelected turns spinner choices into int fields. On
 * OK, validateValue clamps and sanitizes the field text, saveValue writes the control state into
 * the row whose first column matches the key, and the table goes back under that key; Cancel
 * returns RESULT_CANCELED with no data.
 */
package com.solnoria.configurator.EN_EX25i.Activities;

import app.scanner.symbology.TextSanitizer;

import com.solnoria.configurator.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Implements the spinner listener itself, so one callback serves whichever list the current
 * setting fills into the shared spinner.
 */
public class DialogIntentActivity extends Activity implements AdapterView.OnItemSelectedListener {


    /**
     * The three input controls share one layout. onCreate hides the checkbox and the spinner, and
     * each setting branch then decides which control the user sees: the text field keeps its
     * layout visibility unless a branch hides it.
     */
    EditText valueField = null;
    CheckBox checkBox = null;
    Spinner choiceSpinner = null;

    /**
     * Symbology identifier choice as its index in the spinner list, 0 to 3. onItemSelected sets it
     * from the chosen label, saveValue writes it as text, and showSetting also assigns it from
     * parsed table values.
     */
    private int symbologyIdentifier = 0;

    /**
     * Aimer mode choice, 0 to 2, in the same order as the three aimer labels. onItemSelected is
     * the only method that assigns it.
     */
    private int aimerMode = 0;

    /**
     * Decode mode choice, 0 for the linear label and 1 for the 2D label. onItemSelected is the
     * only method that assigns it.
     */
    private int decodeMode = 0;

    /**
     * Initial search area choice, 0 to 4, in the order of the five area labels added in onCreate.
     */
    private int initialSearchArea = 0;

    /**
     * Optical setup choice, 0 to 2. onItemSelected sets it from the label, and showSetting sets it
     * from the stored value after that value is brought into range.
     */
    private int opticalSetup = 0;

    /**
     * Rows read from the intent extra. Column 0 holds a setting key and column 1 its value as
     * text, so every row needs at least two entries. A row whose value is "end" is skipped on read
     * and on write, and a null value is skipped on read. The whole table is returned on OK.
     */
    private String[][] settingTable;
    /**
     * The single extra key found in the intent. It picks the dialog variant, the range check in
     * validateValue, the table row that is read and written, and the key under which the result is
     * returned. It stays null if the intent carries none of the known keys.
     */
    private String settingKey;

    /*
     * Wird aufgerufen, wenn die Activity erzeugt wird.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters in this method. The window feature is requested first, then the views are
        // wired, then the table is loaded from the intent, and only then can showSetting fill the
        // control.
        super.onCreate(savedInstanceState);

        // requestWindowFeature has to run before setContentView, because the framework refuses
        // feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        setContentView(R.layout.dialog_intent);

        // Sets the default result up front, so leaving by any path other than OK, such as the back
        // key, reports RESULT_CANCELED to the caller.
        setResult(RESULT_CANCELED);

        valueField = findViewById(R.id.valueField);
        checkBox = findViewById(R.id.checkBox1);
        // The checkbox and the spinner start hidden. Only the on/off branches show the checkbox,
        // and only the list branches show the spinner.
        checkBox.setVisibility(View.GONE);
        choiceSpinner = findViewById(R.id.choiceSpinner);
        choiceSpinner.setVisibility(View.GONE);
        // With this activity as listener, each spinner choice reaches onItemSelected, which maps
        // the label text to the matching int field.
        choiceSpinner.setOnItemSelectedListener(this);
        // Holds the spinner labels. Whichever list branch matches below fills it in the order of
        // the stored values; for the other branches it stays empty.
        List<String> list = new ArrayList<String>();

        Button okButton = findViewById(R.id.button_ok);

        Button cancelButton = findViewById(R.id.button_cancel);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without attaching any data, so the caller receives only the cancel code.
                setResult(RESULT_CANCELED);
                finish();
            }
        });

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // validateValue must run before saveValue. It rewrites the field with clamped and
                // sanitized text, and saveValue then reads that text. For example, typing 30 for
                // the software timeout puts 25 in the field, so the table row becomes "25".
                validateValue();
                saveValue();

                Intent intentMessage = new Intent();

                Bundle extras = new Bundle();
                // The whole table goes back, not just the changed row, under the same key the
                // intent carried, so the caller reads it with that key. A String[][] is
                // Serializable because arrays are.
                extras.putSerializable(settingKey, settingTable);
                intentMessage.putExtras(extras);

                // When this activity runs embedded in a parent activity, getParent returns that
                // parent and the result must be set there. A standalone activity gets null and
                // sets the result on itself.
                Activity parent = getParent();

                if (parent == null) {
                    parent = DialogIntentActivity.this;
                }

                // RESULT_OK carries the updated table, and finish returns control to the caller.
                parent.setResult(RESULT_OK, intentMessage);
                finish();
            }
        });


        // Each branch below asks the extras for one known key, and the first non-null extra wins.
        // If an intent carried several keys, only the earliest one in this chain would be edited.
        // The starting intent must carry extras, since getExtras is dereferenced directly.
        Object obj[] = (Object[]) getIntent().getExtras().getSerializable("EN_TRIGGERSETTINGS_SOFTWARE_TIMEOUT");

        if (obj != null) {
            String title = "Software timeout";
            settingKey = "EN_TRIGGERSETTINGS_SOFTWARE_TIMEOUT";
            // Digits only, at most two characters. The hint shows the range, but the length filter
            // alone still allows 0 and 26 to 99, so validateValue enforces 1 to 25 when OK is
            // pressed.
            valueField.setInputType(InputType.TYPE_CLASS_NUMBER);
            valueField.setHint("1...25");
            InputFilter[] fArray1 = new InputFilter[1];
            fArray1[0] = new InputFilter.LengthFilter(2);
            valueField.setFilters(fArray1);

            // Builds a new outer String[][] whose rows are the same String[] objects cast from the
            // extra, so saveValue writes straight into those rows.
            settingTable = new String[obj.length][];
            for (int i = 0; i < obj.length; i++) {
                settingTable[i] = (String[]) obj[i];
            }
            setTitle(title);
        } else {
            // A range of 0 to 100 needs up to three digits, so the filter length is 3. A typed 150
            // passes the filter and is clamped to 100 on OK.
            obj = (Object[]) getIntent().getExtras().getSerializable("EN_DECODINGSECURITY_CENTER_DECODING_TOLERANCE");

            if (obj != null) {
                String title = "Center decoding tolerance";
                settingKey = "EN_DECODINGSECURITY_CENTER_DECODING_TOLERANCE";
                valueField.setInputType(InputType.TYPE_CLASS_NUMBER);
                valueField.setHint("0...100");
                InputFilter[] fArray1 = new InputFilter[1];
                fArray1[0] = new InputFilter.LengthFilter(3);
                valueField.setFilters(fArray1);

                settingTable = new String[obj.length][];
                for (int i = 0; i < obj.length; i++) {
                    settingTable[i] = (String[]) obj[i];
                }
                setTitle(title);
            } else {


                // Two digits allow up to 99, while validateValue caps this setting at 10, so 45 is
                // saved as 10.
                obj = (Object[]) getIntent().getExtras().getSerializable("EN_DECODINGSECURITY_CONSECUTIVE_SAME_READ_DATA_VALIDATION");

                if (obj != null) {
                    String title = "Consecutive same read data validation";
                    settingKey = "EN_DECODINGSECURITY_CONSECUTIVE_SAME_READ_DATA_VALIDATION";
                    valueField.setInputType(InputType.TYPE_CLASS_NUMBER);
                    valueField.setHint("0...10");
                    InputFilter[] fArray1 = new InputFilter[1];
                    fArray1[0] = new InputFilter.LengthFilter(2);
                    valueField.setFilters(fArray1);

                    settingTable = new String[obj.length][];
                    for (int i = 0; i < obj.length; i++) {
                        settingTable[i] = (String[]) obj[i];
                    }
                    setTitle(title);
                } else {


                    // Four digits allow up to 9999, while validateValue caps this setting at 2550,
                    // so 3000 is saved as 2550.
                    obj = (Object[]) getIntent().getExtras().getSerializable("EN_DECODINGSECURITY_TIMEOUT_BETWEEN_IDENTICAL_CONSECUTIVE_READS");

                    if (obj != null) {
                        String title = "Timeout between identical consecutive reads";
                        settingKey = "EN_DECODINGSECURITY_TIMEOUT_BETWEEN_IDENTICAL_CONSECUTIVE_READS";
                        valueField.setInputType(InputType.TYPE_CLASS_NUMBER);
                        valueField.setHint("0...2550");
                        InputFilter[] fArray1 = new InputFilter[1];
                        fArray1[0] = new InputFilter.LengthFilter(4);
                        valueField.setFilters(fArray1);

                        settingTable = new String[obj.length][];
                        for (int i = 0; i < obj.length; i++) {
                            settingTable[i] = (String[]) obj[i];
                        }
                        setTitle(title);
                    } else {


                        // Same input limits and the same 0 to 2550 clamp as the identical-reads
                        // timeout above.
                        obj = (Object[]) getIntent().getExtras().getSerializable("EN_DECODINGSECURITY_TIMEOUT_BETWEEN_DIFFERENT_CONSECUTIVE_READS");

                        if (obj != null) {
                            String title = "Timeout between different consecutive reads";
                            settingKey = "EN_DECODINGSECURITY_TIMEOUT_BETWEEN_DIFFERENT_CONSECUTIVE_READS";
                            valueField.setInputType(InputType.TYPE_CLASS_NUMBER);
                            valueField.setHint("0...2550");
                            InputFilter[] fArray1 = new InputFilter[1];
                            fArray1[0] = new InputFilter.LengthFilter(4);
                            valueField.setFilters(fArray1);

                            settingTable = new String[obj.length][];
                            for (int i = 0; i < obj.length; i++) {
                                settingTable[i] = (String[]) obj[i];
                            }
                            setTitle(title);
                        } else {


                            // Free text of at most 20 characters. No range check applies on OK,
                            // but the text still passes through TextSanitizer before it is saved.
                            obj = (Object[]) getIntent().getExtras().getSerializable("EN_MESSAGEFORMAT_PREAMBLE");

                            if (obj != null) {
                                String title = "Preamble";
                                settingKey = "EN_MESSAGEFORMAT_PREAMBLE";
                                valueField.setInputType(InputType.TYPE_CLASS_TEXT);
                                valueField.setHint("0...20 signs");
                                InputFilter[] fArray1 = new InputFilter[1];
                                fArray1[0] = new InputFilter.LengthFilter(20);
                                valueField.setFilters(fArray1);

                                settingTable = new String[obj.length][];
                                for (int i = 0; i < obj.length; i++) {
                                    settingTable[i] = (String[]) obj[i];
                                }
                                setTitle(title);
                            } else {


                                // Same text rules as the preamble: at most 20 characters, no range
                                // check, sanitized on OK.
                                obj = (Object[]) getIntent().getExtras().getSerializable("EN_MESSAGEFORMAT_POSTAMBLE");

                                if (obj != null) {
                                    String title = "Postamble";
                                    settingKey = "EN_MESSAGEFORMAT_POSTAMBLE";
                                    valueField.setInputType(InputType.TYPE_CLASS_TEXT);
                                    valueField.setHint("0...20 signs");
                                    InputFilter[] fArray1 = new InputFilter[1];
                                    fArray1[0] = new InputFilter.LengthFilter(20);
                                    valueField.setFilters(fArray1);

                                    settingTable = new String[obj.length][];
                                    for (int i = 0; i < obj.length; i++) {
                                        settingTable[i] = (String[]) obj[i];
                                    }
                                    setTitle(title);
                                } else {

                                    // The four labels are added in the order of the stored values
                                    // 0 to 3. onItemSelected maps them back by exact label text,
                                    // so renaming a label here needs the same change there.
                                    obj = (Object[]) getIntent().getExtras().getSerializable("EN_MESSAGEFORMAT_SYMBOLOGY_IDENTIFIER");

                                    if (obj != null) {
                                        String title = "Symbology identifier";
                                        settingKey = "EN_MESSAGEFORMAT_SYMBOLOGY_IDENTIFIER";
                                        list.add("Disable");
                                        list.add("Code Mark");
                                        list.add("AIM Format");
                                        list.add("User Defined Identifier");


                                        // simple_spinner_item draws the closed spinner, and
                                        // simple_list_item_1 draws each row of the opened list.
                                        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list);
                                        dataAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
                                        choiceSpinner.setAdapter(dataAdapter);

                                        // The text field is hidden so the spinner is the only
                                        // input. validateValue still runs on OK, but this key
                                        // matches none of its range checks.
                                        valueField.setVisibility(View.GONE);
                                        choiceSpinner.setVisibility(View.VISIBLE);

                                        settingTable = new String[obj.length][];
                                        for (int i = 0; i < obj.length; i++) {
                                            settingTable[i] = (String[]) obj[i];
                                        }
                                        setTitle(title);
                                    } else {


                                        // An on/off setting shown as a checkbox. saveValue stores
                                        // "1" when it is checked and "0" otherwise, and
                                        // showSetting checks it only for the exact text "1".
                                        obj = (Object[]) getIntent().getExtras().getSerializable("EN_DECODINGSECURITY_CENTER_DECODING");

                                        if (obj != null) {
                                            String title = "Center decoding";
                                            settingKey = "EN_DECODINGSECURITY_CENTER_DECODING";


                                            valueField.setVisibility(View.GONE);
                                            checkBox.setVisibility(View.VISIBLE);

                                            settingTable = new String[obj.length][];
                                            for (int i = 0; i < obj.length; i++) {
                                                settingTable[i] = (String[]) obj[i];
                                            }
                                            setTitle(title);
                                        } else {


                                            // Three labels in value order 0 to 2. showSetting
                                            // shows position 0 for stored values of 3 or more.
                                            obj = (Object[]) getIntent().getExtras().getSerializable("EN_TRIGGERSETTINGS_AIMER_MODE");

                                            if (obj != null) {
                                                String title = "Aimer mode";
                                                settingKey = "EN_TRIGGERSETTINGS_AIMER_MODE";
                                                list.add("Typical aimer");
                                                list.add("One pull aim and read");
                                                list.add("One pull aim, second pull read");


                                                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list);
                                                dataAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
                                                choiceSpinner.setAdapter(dataAdapter);

                                                valueField.setVisibility(View.GONE);
                                                choiceSpinner.setVisibility(View.VISIBLE);

                                                settingTable = new String[obj.length][];
                                                for (int i = 0; i < obj.length; i++) {
                                                    settingTable[i] = (String[]) obj[i];
                                                }
                                                setTitle(title);
                                            } else {


                                                // A range of 1 to 2550 in up to four digits. A value
                                                // of 0 is raised to 1 on OK, and values above 2550
                                                // are lowered to 2550.
                                                obj = (Object[]) getIntent().getExtras().getSerializable("EN_TRIGGERSETTINGS_AIMER_MODE_DURATION");

                                                if (obj != null) {
                                                    String title = "Aimer mode duration";
                                                    settingKey = "EN_TRIGGERSETTINGS_AIMER_MODE_DURATION";
                                                    valueField.setInputType(InputType.TYPE_CLASS_NUMBER);
                                                    valueField.setHint("1...2550");
                                                    InputFilter[] fArray1 = new InputFilter[1];
                                                    fArray1[0] = new InputFilter.LengthFilter(4);
                                                    valueField.setFilters(fArray1);

                                                    settingTable = new String[obj.length][];
                                                    for (int i = 0; i < obj.length; i++) {
                                                        settingTable[i] = (String[]) obj[i];
                                                    }
                                                    setTitle(title);
                                                } else {


                                                    // Two labels, for values 0 and 1. showSetting shows
                                                    // the second label for larger stored numbers and for
                                                    // text that does not parse.
                                                    obj = (Object[]) getIntent().getExtras().getSerializable("EN_IMAGERSETTINGS_DECODE_MODE");

                                                    if (obj != null) {
                                                        String title = "Decode mode";
                                                        settingKey = "EN_IMAGERSETTINGS_DECODE_MODE";
                                                        list.add("Linear imager emulation");
                                                        list.add("2D imager");


                                                        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list);
                                                        dataAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
                                                        choiceSpinner.setAdapter(dataAdapter);

                                                        valueField.setVisibility(View.GONE);
                                                        choiceSpinner.setVisibility(View.VISIBLE);

                                                        settingTable = new String[obj.length][];
                                                        for (int i = 0; i < obj.length; i++) {
                                                            settingTable[i] = (String[]) obj[i];
                                                        }
                                                        setTitle(title);
                                                    } else {


                                                        // A range of 0 to 255 needs three digits, so a typed
                                                        // 300 passes the filter and is clamped to 255 on OK.
                                                        obj = (Object[]) getIntent().getExtras().getSerializable("EN_IMAGERSETTINGS_LIGHTING_GOAL");

                                                        if (obj != null) {
                                                            String title = "Lighting goal";
                                                            settingKey = "EN_IMAGERSETTINGS_LIGHTING_GOAL";
                                                            valueField.setInputType(InputType.TYPE_CLASS_NUMBER);
                                                            valueField.setHint("0...255");
                                                            InputFilter[] fArray1 = new InputFilter[1];
                                                            fArray1[0] = new InputFilter.LengthFilter(3);
                                                            valueField.setFilters(fArray1);

                                                            settingTable = new String[obj.length][];
                                                            for (int i = 0; i < obj.length; i++) {
                                                                settingTable[i] = (String[]) obj[i];
                                                            }
                                                            setTitle(title);
                                                        } else {


                                                            // A range of 0 to 100 in up to three digits.
                                                            // validateValue clamps larger input, so 120 becomes
                                                            // 100.
                                                            obj = (Object[]) getIntent().getExtras().getSerializable("EN_IMAGERSETTINGS_ILLUMINATION_LEVEL");

                                                            if (obj != null) {
                                                                String title = "Illumination level";
                                                                settingKey = "EN_IMAGERSETTINGS_ILLUMINATION_LEVEL";
                                                        valueField.setInputType(InputType.TYPE_CLASS_NUMBER);
                                                                valueField.setHint("0...100");
                                                                InputFilter[] fArray1 = new InputFilter[1];
                                                                fArray1[0] = new InputFilter.LengthFilter(3);
                                                                valueField.setFilters(fArray1);

                                                                settingTable = new String[obj.length][];
                                                                for (int i = 0; i < obj.length; i++) {
                                                                    settingTable[i] = (String[]) obj[i];
                                                                }
                                                                setTitle(title);
                                                            } else {

                                                                // Five labels in value order 0 to 4. showSetting
                                                                // selects the last one, Smart raster, for stored
                                                                // values of 5 or more and for text that does not
                                                                // parse.
                                                                obj = (Object[]) getIntent().getExtras().getSerializable("EN_IMAGERSETTINGS_INITIAL_1D_SEARCH_AREA");

                                                                if (obj != null) {
                                                                    String title = "Initial 1D search area";
                                                                    settingKey = "EN_IMAGERSETTINGS_INITIAL_1D_SEARCH_AREA";
                                                                    list.add("Center");
                                                                    list.add("Upper half");
                                                                    list.add("Lower half");
                                                                    list.add("Full");
                                                                    list.add("Smart raster");


                                                                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list);
                                                                    dataAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
                                                                    choiceSpinner.setAdapter(dataAdapter);

                                                                    valueField.setVisibility(View.GONE);
                                                                    choiceSpinner.setVisibility(View.VISIBLE);

                                                                    settingTable = new String[obj.length][];
                                                                    for (int i = 0; i < obj.length; i++) {
                                                                        settingTable[i] = (String[]) obj[i];
                                                                    }
                                                                    setTitle(title);
                                                                } else {


                                                                    // Another on/off setting. It uses the same checkbox
                                                                    // and the same "1"/"0" convention as center
                                                                    // decoding.
                                                                    obj = (Object[]) getIntent().getExtras().getSerializable("EN_IMAGERSETTINGS_DAMAGED_1D_CODES");

                                                                    if (obj != null) {
                                                                        String title = "Damaged 1D codes";
                                                                        settingKey = "EN_IMAGERSETTINGS_DAMAGED_1D_CODES";


                                                                        valueField.setVisibility(View.GONE);
                                                                        checkBox.setVisibility(View.VISIBLE);

                                                                        settingTable = new String[obj.length][];
                                                                        for (int i = 0; i < obj.length; i++) {
                                                                            settingTable[i] = (String[]) obj[i];
                                                                        }
                                                                        setTitle(title);
                                                                    } else {


                                                                        // Three labels in value order 0 to 2. "Disable" is
                                                                        // also a symbology label, and onItemSelected matches
                                                                        // it in both checks, so picking it sets both fields.
                                                                        // Only opticalSetup is saved for this key.
                                                                        obj = (Object[]) getIntent().getExtras().getSerializable("EN_OPTICAL_SETUP");


                                                                        if (obj != null) {
                                                                            String title = "Optical Setup";
                                                                            settingKey = "EN_OPTICAL_SETUP";

                                                                            list.add("Always Enable");
                                                                            list.add("Inhibit for 1 minute");
                                                                            list.add("Disable");


                                                                            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list);
                                                                            dataAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
                                                                            choiceSpinner.setAdapter(dataAdapter);

                                                                            valueField.setVisibility(View.GONE);
                                                                            choiceSpinner.setVisibility(View.VISIBLE);

                                                                            settingTable = new String[obj.length][];
                                                                            for (int i = 0; i < obj.length; i++) {
                                                                                settingTable[i] = (String[]) obj[i];
                                                                            }
                                                                            setTitle(title);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

                /*
                 Testausgabe Parameter
                 */
        for (int i = 0; i < settingTable.length; i++) {
            // Logs each row's key and value at debug level. settingTable must have been set by one
            // of the branches above, and each row must hold at least two entries.
            Log.d("DialogIntentActivity", "Daten: " + settingTable[i][0] + " " + settingTable[i][1]);
        }

        // Loads the current value into the control the matching branch left visible. It depends on
        // settingKey and settingTable, so it has to come after the branch chain.
        showSetting();
    }

    /**
     * Runs on OK. It clamps the numeric field to the current setting's range, then passes the text
     * through TextSanitizer, and leaves the result in valueField for saveValue to read.
     */
    private void validateValue() {
        int value = 0;
        Toast toast;
        try {
            // Empty or non-numeric text throws NumberFormatException, which is logged, and value
            // stays 0. Non-numeric preamble or postamble text lands here too, and no range check
            // applies to those keys.
            value = Integer.parseInt(valueField.getText().toString());

        } catch (NumberFormatException e) {
            Log.e("DialogIntentActivity", "check_min_max Exception beep: " + e);
        }
        // Only one key can match among the blocks below, so at most one clamp runs. A clamp
        // replaces the field text and shows a short toast with the new value. When the text is
        // empty, value is 0; in a range that starts at 0 the field is left unchanged.
        if (Objects.equals(settingKey, "EN_DECODINGSECURITY_CONSECUTIVE_SAME_READ_DATA_VALIDATION")) {
            if (value > 10) {
                valueField.setText(String.valueOf(10));
                Log.d("DialogIntentActivity", "value to high, set to 10");
                toast = Toast.makeText(getBaseContext(), "value to high, set to 10",
                        Toast.LENGTH_SHORT);
                toast.show();
            } else if (value < 0) {
                valueField.setText(String.valueOf(0));
                Log.d("DialogIntentActivity", "value to low, set to 0");
                toast = Toast.makeText(getBaseContext(), "value to low, set to 0",
                        Toast.LENGTH_SHORT);
                toast.show();
            }
        }
        // Both read timeouts share the range 0 to 2550. A typed 9999 becomes 2550.
        if (settingKey.equals("EN_DECODINGSECURITY_TIMEOUT_BETWEEN_IDENTICAL_CONSECUTIVE_READS") || settingKey.equals("EN_DECODINGSECURITY_TIMEOUT_BETWEEN_DIFFERENT_CONSECUTIVE_READS")) {
            if (value > 2550) {
                valueField.setText(String.valueOf(2550));
                Log.d("DialogIntentActivity", "value to high, set to 2550");
                toast = Toast.makeText(getBaseContext(), "value to high, set to 2550",
                        Toast.LENGTH_SHORT);
                toast.show();
            } else if (value < 0) {
                valueField.setText(String.valueOf(0));
                Log.d("DialogIntentActivity", "value to low, set to 0");
                toast = Toast.makeText(getBaseContext(), "value to low, set to 0",
                        Toast.LENGTH_SHORT);
                toast.show();
            }
        }
        // The tolerance range is 0 to 100. Because the field takes digits only, typed input
        // reaches just the upper clamp; 101 and above become 100.
        if (settingKey.equals("EN_DECODINGSECURITY_CENTER_DECODING_TOLERANCE")) {
            if (value > 100) {
                valueField.setText(String.valueOf(100));
                Log.d("DialogIntentActivity", "value to high, set to 100");
                toast = Toast.makeText(getBaseContext(), "value to high, set to 100",
                        Toast.LENGTH_SHORT);
                toast.show();
            } else if (value < 0) {
                valueField.setText(String.valueOf(0));
                Log.d("DialogIntentActivity", "value to low, set to 0");
                toast = Toast.makeText(getBaseContext(), "value to low, set to 0",
                        Toast.LENGTH_SHORT);
                toast.show();
            }
        }
        // The lower bound is 1 rather than 0. A typed 0, or an empty field that parses as 0, is
        // replaced by 1.
        if (settingKey.equals("EN_TRIGGERSETTINGS_SOFTWARE_TIMEOUT")) {
            if (value > 25) {
                valueField.setText(String.valueOf(25));
                Log.d("DialogIntentActivity", "value to high, set to 25");
                toast = Toast.makeText(getBaseContext(), "value to high, set to 25",
                        Toast.LENGTH_SHORT);
                toast.show();
            } else if (value < 1) {
                valueField.setText(String.valueOf(1));
                Log.d("DialogIntentActivity", "value to low, set to 1");
                toast = Toast.makeText(getBaseContext(), "value to low, set to 1",
                        Toast.LENGTH_SHORT);
                toast.show();
            }
        }
        // Also bounded below by 1. An empty field or 0 becomes 1, and 5000 becomes 2550.
        if (settingKey.equals("EN_TRIGGERSETTINGS_AIMER_MODE_DURATION")) {
            if (value > 2550) {
                valueField.setText(String.valueOf(2550));
                Log.d("DialogIntentActivity", "value to high, set to 2550");
                toast = Toast.makeText(getBaseContext(), "value to high, set to 2550",
                        Toast.LENGTH_SHORT);
                toast.show();
            } else if (value < 1) {
                valueField.setText(String.valueOf(1));
                Log.d("DialogIntentActivity", "value to low, set to 1");
                toast = Toast.makeText(getBaseContext(), "value to low, set to 1",
                        Toast.LENGTH_SHORT);
                toast.show();
            }
        }
        // The lighting goal range is 0 to 255. Three digits allow up to 999, and anything above
        // 255 is replaced by 255.
        if (settingKey.equals("EN_IMAGERSETTINGS_LIGHTING_GOAL")) {
            if (value > 255) {
                valueField.setText(String.valueOf(255));
                Log.d("DialogIntentActivity", "value to high, set to 255");
                toast = Toast.makeText(getBaseContext(), "value to high, set to 255",
                        Toast.LENGTH_SHORT);
                toast.show();
            } else if (value < 0) {
                valueField.setText(String.valueOf(0));
                Log.d("DialogIntentActivity", "value to low, set to 0");
                toast = Toast.makeText(getBaseContext(), "value to low, set to 0",
                        Toast.LENGTH_SHORT);
                toast.show();
            }
        }
        // The illumination level range is 0 to 100, matching the hint set in onCreate.
        if (settingKey.equals("EN_IMAGERSETTINGS_ILLUMINATION_LEVEL")) {
            if (value > 100) {
                valueField.setText(String.valueOf(100));
                Log.d("DialogIntentActivity", "value to high, set to 100");
                toast = Toast.makeText(getBaseContext(), "value to high, set to 100",
                        Toast.LENGTH_SHORT);
                toast.show();
            } else if (value < 0) {
                valueField.setText(String.valueOf(0));
                Log.d("DialogIntentActivity", "value to low, set to 0");
                toast = Toast.makeText(getBaseContext(), "value to low, set to 0",
                        Toast.LENGTH_SHORT);
                toast.show();
            }
        }
        // Runs for every setting after any clamp, so the saved text is the sanitized form of the
        // clamped text. What gets changed is defined by TextSanitizer.
        TextSanitizer textSanitizer = new TextSanitizer();
        valueField.setText(textSanitizer.sanitize(getBaseContext(), valueField.getText().toString()));
    }

    /**
     * Writes the current control state into every row whose column 0 equals settingKey, always as
     * text. Numeric and text settings take the field text, checkboxes give "1" or "0", and spinner
     * settings take their int choice field.
     */
    private void saveValue() {

        // Scans the whole table without stopping early, so if several rows share the key, each of
        // them is written.
        for (int i = 0; i < settingTable.length; i++) {

            // The null test comes first because calling equals on a null value would throw. A null
            // value goes to the else branch, which fills the row when its key matches.
            if (settingTable[i][1] != null) {
                // Rows whose value is "end" are never overwritten, even if their key matches.
                if (!settingTable[i][1].equals("end")) {

                    // Column 0 must not be null in any row reaching this test, since equals is
                    // called on it.
                    if (settingTable[i][0].equals(settingKey)) {

                        switch (settingKey) {
                            case "EN_TRIGGERSETTINGS_SOFTWARE_TIMEOUT":
                                settingTable[i][1] = valueField.getText().toString();
                                break;
                            case "EN_MESSAGEFORMAT_SYMBOLOGY_IDENTIFIER":
                                // Example: choosing "AIM Format" set symbologyIdentifier to 2, so
                                // the row's value becomes "2".
                                settingTable[i][1] = String.valueOf(symbologyIdentifier);
                                break;
                            case "EN_DECODINGSECURITY_CENTER_DECODING":
                                // The checkbox state is stored as "1" or "0". showSetting reads it
                                // back by testing for "1".
                                if (checkBox.isChecked()) {
                                    settingTable[i][1] = "1";
                                } else {
                                    settingTable[i][1] = "0";
                                }
                                break;
                            case "EN_TRIGGERSETTINGS_AIMER_MODE":
                                settingTable[i][1] = String.valueOf(aimerMode);
                                break;
                            case "EN_TRIGGERSETTINGS_AIMER_MODE_DURATION":
                                settingTable[i][1] = valueField.getText().toString();
                                break;
                            case "EN_DECODINGSECURITY_CENTER_DECODING_TOLERANCE":
                                settingTable[i][1] = valueField.getText().toString();
                                break;
                            case "EN_DECODINGSECURITY_CONSECUTIVE_SAME_READ_DATA_VALIDATION":
                                settingTable[i][1] = valueField.getText().toString();
                                break;
                            case "EN_DECODINGSECURITY_TIMEOUT_BETWEEN_IDENTICAL_CONSECUTIVE_READS":
                                settingTable[i][1] = valueField.getText().toString();
                                break;
                            case "EN_DECODINGSECURITY_TIMEOUT_BETWEEN_DIFFERENT_CONSECUTIVE_READS":
                                settingTable[i][1] = valueField.getText().toString();
                                break;
                            case "EN_IMAGERSETTINGS_DECODE_MODE":
                                settingTable[i][1] = String.valueOf(decodeMode);
                                break;
                            case "EN_IMAGERSETTINGS_LIGHTING_GOAL":
                                settingTable[i][1] = valueField.getText().toString();
                                break;
                            case "EN_IMAGERSETTINGS_ILLUMINATION_LEVEL":
                                settingTable[i][1] = valueField.getText().toString();
                                break;
                            case "EN_IMAGERSETTINGS_INITIAL_1D_SEARCH_AREA":
                                settingTable[i][1] = String.valueOf(initialSearchArea);
                                break;
                            case "EN_IMAGERSETTINGS_DAMAGED_1D_CODES":
                                if (checkBox.isChecked()) {
                                    settingTable[i][1] = "1";
                                } else {
                                    settingTable[i][1] = "0";
                                }
                                break;
                            case "EN_OPTICAL_SETUP":
                                settingTable[i][1] = String.valueOf(opticalSetup);
                                break;
                            case "EN_MESSAGEFORMAT_PREAMBLE":
                                settingTable[i][1] = valueField.getText().toString();
                                break;
                            case "EN_MESSAGEFORMAT_POSTAMBLE":
                                settingTable[i][1] = valueField.getText().toString();
                                break;

                        }
                    }
                }
            } else {
                // Same mapping as the branch above, used for rows that had no value yet. It has no
                // "end" test, because a null value cannot equal "end".
                if (settingTable[i][0].equals(settingKey)) {

                    switch (settingKey) {
                        case "EN_TRIGGERSETTINGS_SOFTWARE_TIMEOUT":
                            settingTable[i][1] = valueField.getText().toString();
                            break;
                        case "EN_MESSAGEFORMAT_SYMBOLOGY_IDENTIFIER":
                            settingTable[i][1] = String.valueOf(symbologyIdentifier);
                            break;
                        case "EN_DECODINGSECURITY_CENTER_DECODING":
                            if (checkBox.isChecked()) {
                                settingTable[i][1] = "1";
                            } else {
                                settingTable[i][1] = "0";
                            }
                            break;
                        case "EN_TRIGGERSETTINGS_AIMER_MODE":
                            settingTable[i][1] = String.valueOf(aimerMode);
                            break;
                        case "EN_TRIGGERSETTINGS_AIMER_MODE_DURATION":
                            settingTable[i][1] = valueField.getText().toString();
                            break;
                        case "EN_DECODINGSECURITY_CENTER_DECODING_TOLERANCE":
                            settingTable[i][1] = valueField.getText().toString();
                            break;
                        case "EN_DECODINGSECURITY_CONSECUTIVE_SAME_READ_DATA_VALIDATION":
                            settingTable[i][1] = valueField.getText().toString();
                            break;
                        case "EN_DECODINGSECURITY_TIMEOUT_BETWEEN_IDENTICAL_CONSECUTIVE_READS":
                            settingTable[i][1] = valueField.getText().toString();
                            break;
                        case "EN_DECODINGSECURITY_TIMEOUT_BETWEEN_DIFFERENT_CONSECUTIVE_READS":
                            settingTable[i][1] = valueField.getText().toString();
                            break;
                        case "EN_IMAGERSETTINGS_DECODE_MODE":
                            settingTable[i][1] = String.valueOf(decodeMode);
                            break;
                        case "EN_IMAGERSETTINGS_LIGHTING_GOAL":
                            settingTable[i][1] = valueField.getText().toString();
                            break;
                        case "EN_IMAGERSETTINGS_ILLUMINATION_LEVEL":
                            settingTable[i][1] = valueField.getText().toString();
                            break;
                        case "EN_IMAGERSETTINGS_INITIAL_1D_SEARCH_AREA":
                            settingTable[i][1] = String.valueOf(initialSearchArea);
                            break;
                        case "EN_IMAGERSETTINGS_DAMAGED_1D_CODES":
                            if (checkBox.isChecked()) {
                                settingTable[i][1] = "1";
                            } else {
                                settingTable[i][1] = "0";
                            }
                            break;
                        case "EN_OPTICAL_SETUP":
                            settingTable[i][1] = String.valueOf(opticalSetup);
                            break;
                        case "EN_MESSAGEFORMAT_PREAMBLE":
                            settingTable[i][1] = valueField.getText().toString();
                            break;
                        case "EN_MESSAGEFORMAT_POSTAMBLE":
                            settingTable[i][1] = valueField.getText().toString();
                            break;
                    }
                }
            }
        }
    }

    /*
     * Methode setzt Einstellungen
     */
    private void showSetting() {

        // Reads the row for settingKey into the visible control. Rows with a null or "end" value
        // are skipped, so the control keeps its layout default.
        for (int i = 0; i < settingTable.length; i++) {

            if (settingTable[i][1] != null) {
                if (!settingTable[i][1].equals("end")) {

                    if (settingTable[i][0].equals(settingKey)) {

                        switch (settingKey) {
                            case "EN_TRIGGERSETTINGS_SOFTWARE_TIMEOUT":
                                valueField.setText(settingTable[i][1]);
                                break;
                            case "EN_MESSAGEFORMAT_SYMBOLOGY_IDENTIFIER":

                                try {
                                    // Stored numbers of 4 or more fall back to position 0,
                                    // "Disable". For example, a stored "7" shows Disable.
                                    int auswahl = Integer.parseInt(settingTable[i][1]);
                                    if (auswahl >= 4) {
                                        auswahl = 0;
                                    }
                                    choiceSpinner.setSelection(auswahl);
                                    symbologyIdentifier = Integer.parseInt(settingTable[i][1]);

                                } catch (NumberFormatException e) {
                                    // Text that does not parse also shows the first entry.
                                    choiceSpinner.setSelection(0);
                                    Log.e("DialogIntentActivity", "setAnzeige(): symbologie_identifier " + e);
                                }
                                break;
                            case "EN_DECODINGSECURITY_CENTER_DECODING":
                                // Only the exact text "1" checks the box. "0", "true" or any other
                                // text leaves it unchecked.
                                if (settingTable[i][1].equals("1")) {
                                    checkBox.setChecked(true);
                                } else {
                                    checkBox.setChecked(false);
                                }
                                break;
                            case "EN_TRIGGERSETTINGS_AIMER_MODE":

                                try {
                                    // Stored values of 3 or more show position 0, "Typical aimer",
                                    // the same as text that does not parse.
                                    int auswahl = Integer.parseInt(settingTable[i][1]);
                                    if (auswahl >= 3) {
                                        auswahl = 0;
                                    }
                                    choiceSpinner.setSelection(auswahl);
                                    symbologyIdentifier = Integer.parseInt(settingTable[i][1]);

                                } catch (NumberFormatException e) {
                                    choiceSpinner.setSelection(0);
                                    Log.e("DialogIntentActivity", "setAnzeige(): aimer mode " + e);
                                }
                                break;
                            case "EN_TRIGGERSETTINGS_AIMER_MODE_DURATION":
                                valueField.setText(settingTable[i][1]);
                                break;
                            case "EN_DECODINGSECURITY_CENTER_DECODING_TOLERANCE":
                                valueField.setText(settingTable[i][1]);
                                break;
                            case "EN_DECODINGSECURITY_CONSECUTIVE_SAME_READ_DATA_VALIDATION":
                                valueField.setText(settingTable[i][1]);
                                break;
                            case "EN_DECODINGSECURITY_TIMEOUT_BETWEEN_IDENTICAL_CONSECUTIVE_READS":
                                valueField.setText(settingTable[i][1]);
                                break;
                            case "EN_DECODINGSECURITY_TIMEOUT_BETWEEN_DIFFERENT_CONSECUTIVE_READS":
                                valueField.setText(settingTable[i][1]);
                                break;
                            case "EN_IMAGERSETTINGS_DECODE_MODE":

                                try {
                                    // Values of 2 or more show position 1, "2D imager". Text that
                                    // does not parse also shows 2D imager, unlike the lists that
                                    // fall back to position 0.
                                    int auswahl = Integer.parseInt(settingTable[i][1]);
                                    if (auswahl >= 2) {
                                        auswahl = 1;
                                    }
                                    choiceSpinner.setSelection(auswahl);
                                    symbologyIdentifier = Integer.parseInt(settingTable[i][1]);

                                } catch (NumberFormatException e) {
                                    choiceSpinner.setSelection(1);
                                    Log.e("DialogIntentActivity", "setAnzeige(): aimer mode " + e);
                                }
                                break;
                            case "EN_IMAGERSETTINGS_LIGHTING_GOAL":
                                valueField.setText(settingTable[i][1]);
                                break;
                            case "EN_IMAGERSETTINGS_ILLUMINATION_LEVEL":
                                valueField.setText(settingTable[i][1]);
                                break;
                            case "EN_IMAGERSETTINGS_INITIAL_1D_SEARCH_AREA":

                                try {
                                    // Values of 5 or more show position 4, "Smart raster", the
                                    // same fallback used for text that does not parse.
                                    int auswahl = Integer.parseInt(settingTable[i][1]);
                                    if (auswahl >= 5) {
                                        auswahl = 4;
                                    }
                                    choiceSpinner.setSelection(auswahl);
                                    symbologyIdentifier = Integer.parseInt(settingTable[i][1]);

                                } catch (NumberFormatException e) {
                                    choiceSpinner.setSelection(4);
                                    Log.e("DialogIntentActivity", "setAnzeige(): aimer mode " + e);
                                }
                                break;
                            case "EN_IMAGERSETTINGS_DAMAGED_1D_CODES":
                                // Same rule as center decoding: only "1" checks the box.
                                if (settingTable[i][1].equals("1")) {
                                    checkBox.setChecked(true);
                                } else {
                                    checkBox.setChecked(false);
                                }
                                break;
                            case "EN_OPTICAL_SETUP":

                                try {
                                    // opticalSetup takes the shown position. Values of 3 or more
                                    // and text that does not parse select position 0.
                                    int auswahl = Integer.parseInt(settingTable[i][1]);
                                    if (auswahl >= 3) {
                                        auswahl = 0;
                                    }
                                    choiceSpinner.setSelection(auswahl);
                                    opticalSetup = auswahl;

                                } catch (NumberFormatException e) {
                                    choiceSpinner.setSelection(0);
                                    Log.e("DialogIntentActivity", "setAnzeige(): optical setup " + e);
                                }
                                break;
                            case "EN_MESSAGEFORMAT_PREAMBLE":
                                // Text settings are put into the field as stored, so the user
                                // edits the current preamble or postamble.
                                valueField.setText(settingTable[i][1]);
                                break;
                            case "EN_MESSAGEFORMAT_POSTAMBLE":
                                valueField.setText(settingTable[i][1]);
                                break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps the chosen label text, not its position, to the matching int field. Every check runs on
     * each call, so a label found in more than one list sets each field it names. Labels must
     * match the strings added in onCreate exactly.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Showing selected spinner item
        Log.d("DialogIntentActivity", "onItemSelected position: " + parent.getItemAtPosition(position).toString() + " position: " + position);

        // Only the dialog's own spinner is handled; the id test ties the label mapping to that
        // view.
        if (parent.getId() == R.id.choiceSpinner) {

            // This label also matches the optical setup check at the end, so the same call sets
            // opticalSetup to 2.
            if (parent.getItemAtPosition(position).toString().equals("Disable")) {
                symbologyIdentifier = 0;
            }

            if (parent.getItemAtPosition(position).toString().equals("Code Mark")) {
                symbologyIdentifier = 1;
            }

            if (parent.getItemAtPosition(position).toString().equals("AIM Format")) {
                symbologyIdentifier = 2;
            }

            if (parent.getItemAtPosition(position).toString().equals("User Defined Identifier")) {
                symbologyIdentifier = 3;
            }

            // The three aimer labels map to 0, 1 and 2, in the order they are added in onCreate.
            if (parent.getItemAtPosition(position).toString().equals("Typical aimer")) {
                aimerMode = 0;
            }

            if (parent.getItemAtPosition(position).toString().equals("One pull aim and read")) {
                aimerMode = 1;
            }

            if (parent.getItemAtPosition(position).toString().equals("One pull aim, second pull read")) {
                aimerMode = 2;
            }

            // The two decode mode labels map to 0 and 1.
            if (parent.getItemAtPosition(position).toString().equals("Linear imager emulation")) {
                decodeMode = 0;
            }

            if (parent.getItemAtPosition(position).toString().equals("2D imager")) {
                decodeMode = 1;
            }

            // The five search area labels map to 0 to 4 in the order they are added, so "Full"
            // gives 3.
            if (parent.getItemAtPosition(position).toString().equals("Center")) {
                initialSearchArea = 0;
            }

            if (parent.getItemAtPosition(position).toString().equals("Upper half")) {
                initialSearchArea = 1;
            }

            if (parent.getItemAtPosition(position).toString().equals("Lower half")) {
                initialSearchArea = 2;
            }

            if (parent.getItemAtPosition(position).toString().equals("Full")) {
                initialSearchArea = 3;
            }

            if (parent.getItemAtPosition(position).toString().equals("Smart raster")) {
                initialSearchArea = 4;
            }

            // The three optical setup labels map to 0 to 2. "Inhibit for 1 minute" gives 1.
            if (parent.getItemAtPosition(position).toString().equals("Always Enable")) {
                opticalSetup = 0;
            }

            if (parent.getItemAtPosition(position).toString().equals("Inhibit for 1 minute")) {
                opticalSetup = 1;
            }

            // Reached for the same "Disable" label as the symbology check above. In the optical
            // setup dialog it gives 2, the third entry.
            if (parent.getItemAtPosition(position).toString().equals("Disable")) {
                opticalSetup = 2;
            }
        }
    }

    /**
     * Required by the listener interface. When nothing is selected, the int fields keep their last
     * values and only a debug line is logged.
     */
    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
        Log.d("DialogIntentActivity", "onNothingSelected");
    }
}
