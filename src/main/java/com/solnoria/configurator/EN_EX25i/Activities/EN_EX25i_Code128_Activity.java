/*
 * Lets the user view and edit a table of Code128 and GS1-128 reader settings that a calling
 * activity passes in and receives back. onCreate reads a String[][] table from the intent extra
 * "EN_CODE128_GS1_128" and builds the option lists of the five spinners. populateFields then
 * copies each known key's value into a checkbox, a text field, or a spinner together with its
 * matching int field. While the screen is open, onItemSelected keeps the int fields in step with
 * the spinners, and focus loss clamps the three length fields to 0..255. Pressing the up button
 * clamps the lengths again, sanitizes four text fields, lets collectSettings write the widgets
 * back into the same table, and returns it as the result under the same key before finishing.
 */
package com.solnoria.configurator.EN_EX25i.Activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.solnoria.configurator.R;

import app.scanner.symbology.TextSanitizer;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the settings table and the widgets that edit it. It registers itself as the item-selected
 * listener of all five spinners, so a single callback tells them apart by view id.
 */
public class EN_EX25i_Code128_Activity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    /**
     * Rows of key/value pairs: column 0 is the setting key and column 1 its value as text. Rows
     * whose value is null or "end" are skipped both when filling the widgets and when writing them
     * back, so such rows are returned exactly as they arrived.
     */
    private String[][] settings;
    /**
     * Widget references stay null until onCreate looks them up, so populateFields and
     * collectSettings may only run after those lookups.
     */
    EditText length1Edit = null;
    EditText length2Edit = null;
    EditText length3Edit = null;
    EditText userDefinedIdEdit = null;
    EditText codeMarkEdit = null;
    EditText gs1UserDefinedIdEdit = null;
    EditText gs1CodeMarkEdit = null;
    EditText fcn1SeparatorEdit = null;
    Spinner modeSpinner = null;
    Spinner toleranceSpinner = null;
    Spinner isbtConcatenationSpinner = null;
    Spinner unconventionalGs1Spinner = null;
    Spinner checkDigitSpinner = null;
    CheckBox enableCheckBox = null;
    CheckBox enableGs1CheckBox = null;
    CheckBox enableIsbtCheckBox = null;
    CheckBox gs1IdentifierCheckBox = null;
    CheckBox isbtConcatenateCheckBox = null;
    CheckBox gtinProcessingCheckBox = null;
    /**
     * Numeric codes for the five spinners, each equal to the chosen position in its list.
     * populateFields sets them from the incoming table, onItemSelected updates them, and
     * collectSettings writes them back as text.
     */
    private int mode = 0;
    private int readingTolerance = 0;
    private int isbtConcatenation = 0;
    private int unconventionalGs1 = 0;
    private int checkDigitVerification = 0;

    /**
     * Clamps the three length fields to 0..255 by rewriting their text, so the up button never
     * returns a length outside that range from these fields. For example, "300" becomes "255" and
     * "-5" becomes "0".
     */
    private void checkLengthLimits() {
        int length1 = 0;
        int length2 = 0;
        int length3 = 0;

        // When parsing fails, the local value stays 0, so the range checks below leave the reset
        // "0" text alone. Empty text, letters, and numbers too large for an int all take this
        // path; "abc" and "" both become "0".
        try {
            length1 = Integer.parseInt(length1Edit.getText().toString());
        }
        catch (NumberFormatException e) {
            Log.e("EN_EX25i_Code128_GS1_12", "check_min_max Exception length1: " + e);
            length1Edit.setText(String.valueOf(0));
        }

        try {
            length2 = Integer.parseInt(length2Edit.getText().toString());
        }
        catch (NumberFormatException e) {
            Log.e("EN_EX25i_Code128_GS1_12", "check_min_max Exception length2: " + e);
            length2Edit.setText(String.valueOf(0));
        }

        try {
            length3 = Integer.parseInt(length3Edit.getText().toString());
        }
        catch (NumberFormatException e) {
            Log.e("EN_EX25i_Code128_GS1_12", "check_min_max Exception length3: " + e);
            length3Edit.setText(String.valueOf(0));
        }
        // Only values that parsed can reach these branches. 0 and 255 are the same bounds that
        // limitEditTextRange applies on focus loss.
        if (length1 > 255) {
            length1Edit.setText(String.valueOf(255));
            Log.d("EN_EX25i_Code128_GS1_12", "length1 to high, set to 255");
        } else if (length1 < 0) {
            length1Edit.setText(String.valueOf(0));
            Log.d("EN_EX25i_Code128_GS1_12", "length1 to low, set to 0");
        }
        if (length2 > 255) {
            length2Edit.setText(String.valueOf(255));
            Log.d("EN_EX25i_Code128_GS1_12", "length2 to high, set to 255");
        } else if (length2 < 0) {
            length2Edit.setText(String.valueOf(0));
            Log.d("EN_EX25i_Code128_GS1_12", "length2 to low, set to 0");
        }
        if (length3 > 255) {
            length3Edit.setText(String.valueOf(255));
            Log.d("EN_EX25i_Code128_GS1_12", "length3 to high, set to 255");
        } else if (length3 < 0) {
            length3Edit.setText(String.valueOf(0));
            Log.d("EN_EX25i_Code128_GS1_12", "length3 to low, set to 0");
        }
    }

    /**
     * Writes the current widget state back into settings in place, matching each row by its key;
     * rows with unknown keys keep their incoming value. Checkboxes become "1" or "0", text fields
     * are copied verbatim, and spinner settings come from the int fields rather than from the
     * spinners themselves.
     */
    private void collectSettings() {
        for (int i = 0; i < settings.length; i++) {
            // A row whose value is null is never overwritten here, so a key that arrives with null
            // stays null in the result even if its widget was edited.
            if ((settings[i][1] == null) || (settings[i][1].equals("end")))
                continue;

            if (settings[i][0].equals("EN_CODE128_GS1_128_ENABLE")) {
                if (enableCheckBox.isChecked())
                    settings[i][1] = "1";
                else
                    settings[i][1] = "0";
            }
            if (settings[i][0].equals("EN_CODE128_GS1_128_ENABLE_GS1_128")) {
                if (enableGs1CheckBox.isChecked())
                    settings[i][1] = "1";
                else
                    settings[i][1] = "0";
            }
            if (settings[i][0].equals("EN_CODE128_GS1_128_ENABLE_ISBT128")) {
                if (enableIsbtCheckBox.isChecked())
                    settings[i][1] = "1";
                else
                    settings[i][1] = "0";
            }
            if (settings[i][0].equals("EN_CODE128_GS1_128_CONCATENATE_ISBT128_CODES")) {
                if (isbtConcatenateCheckBox.isChecked())
                    settings[i][1] = "1";
                else
                    settings[i][1] = "0";
            }
            if (settings[i][0].equals("EN_CODE128_GS1_128_GS1_128_IDENTIFIER")) {
                if (gs1IdentifierCheckBox.isChecked())
                    settings[i][1] = "1";
                else
                    settings[i][1] = "0";
            }
            if (settings[i][0].equals("EN_CODE128_GS1_128_GTIN_PROCESSING")) {
                if (gtinProcessingCheckBox.isChecked())
                    settings[i][1] = "1";
                else
                    settings[i][1] = "0";
            }
            if (settings[i][0].equals("EN_CODE128_GS1_128_CODE128_USER_DEFINED_SYMBOLOGY_ID")) {
                settings[i][1] = userDefinedIdEdit.getText().toString();
            }
            if (settings[i][0].equals("EN_CODE128_GS1_128_CODE128_CODE_MARK")) {
                settings[i][1] = codeMarkEdit.getText().toString();
            }
            if (settings[i][0].equals("EN_CODE128_GS1_128_GS1_128_USER_DEFINED_SYMBOLOGY_ID")) {
                settings[i][1] = gs1UserDefinedIdEdit.getText().toString();
            }
            if (settings[i][0].equals("EN_CODE128_GS1_128_GS1_128_CODE_MARK")) {
                settings[i][1] = gs1CodeMarkEdit.getText().toString();
            }
            if (settings[i][0].equals("EN_CODE128_GS1_128_FCN1_SEPARATOR_CHARACTER")) {
                settings[i][1] = fcn1SeparatorEdit.getText().toString();
            }

            // An empty length field is stored as null rather than as an empty string. A row
            // holding null is then skipped by populateFields and by this loop.
            if (settings[i][0].equals("EN_CODE128_GS1_128_LENGTH1")) {
                if (!length1Edit.getText().toString().equals(""))
                    settings[i][1] = length1Edit.getText().toString();
                else
                    settings[i][1] = null;
            }
            if (settings[i][0].equals("EN_CODE128_GS1_128_LENGTH2")) {
                if (!length2Edit.getText().toString().equals(""))
                    settings[i][1] = length2Edit.getText().toString();
                else
                    settings[i][1] = null;
            }
            if (settings[i][0].equals("EN_CODE128_GS1_128_LENGTH3")) {
                if (!length3Edit.getText().toString().equals(""))
                    settings[i][1] = length3Edit.getText().toString();
                else
                    settings[i][1] = null;
            }

            // These five rows take the int codes kept by populateFields and onItemSelected; for
            // example, choosing "Medium" tolerance stores "1".
            if (settings[i][0].equals("EN_CODE128_GS1_128_CHECK_DIGIT_VERIFICATION")) {
                settings[i][1] = String.valueOf(checkDigitVerification);
            }
            if (settings[i][0].equals("EN_CODE128_GS1_128_UNCONVENTIONAL_GS1_128")) {
                settings[i][1] = String.valueOf(unconventionalGs1);
            }
            if (settings[i][0].equals("EN_CODE128_GS1_128_ISBT128_CONCATENATION_TRANSMISSION")) {
                settings[i][1] = String.valueOf(isbtConcatenation);
            }
            if (settings[i][0].equals("EN_CODE128_GS1_128_MODE")) {
                settings[i][1] = String.valueOf(mode);
            }
            if (settings[i][0].equals("EN_CODE128_GS1_128_READING_TOLERANCE")) {
                settings[i][1] = String.valueOf(readingTolerance);
            }
        }
    }

    /**
     * Installs a focus listener that clamps the field when it loses focus, that is, when b is
     * false. Any text that is not an int, including empty text, becomes min. With the range
     * 0..255, "" becomes "0", "300" becomes "255", and "42" stays as typed. The call replaces any
     * focus listener already set on the field.
     */
    private void limitEditTextRange(EditText editText, int min, int max) {
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    String value = editText.getText().toString();
                    try {
                        int number = Integer.parseInt(value);
                        Log.d("EN_EX25i_Code128_GS1_12", "limitEditText1 " + number);
                        if (number < min) {
                            // Wenn nötig, <min> Text setzen, um den Wert zu begrenzen
                            editText.setText("" + min);
                        } else if (number > max) {
                            // Wenn nötig, <max> Text setzen, um den Wert zu begrenzen
                            editText.setText("" + max);
                        }
                    } catch (NumberFormatException e) {
                        // Wenn ein ungültiger Wert eingegeben wurde, <min> Text setzen
                        editText.setText("" + min);
                    }
                }
            }
        });
    }

    /**
     * Copies each row's value into its widget. A checkbox is ticked only for exactly "1"; any
     * other text unticks it. Text fields receive the value unchanged. Spinner values are parsed,
     * positions past the end of the list are reset to 0, and both the spinner selection and the
     * int field are set, so collectSettings returns the shown choice even if the user never
     * touches that spinner.
     */
    private void populateFields() {
        for (int i = 0; i < settings.length; i++) {
            if ((settings[i][1] == null) || (settings[i][1].equals("end")))
                continue;

            if (settings[i][0].equals("EN_CODE128_GS1_128_ENABLE")) {
                if (settings[i][1].equals("1"))
                    enableCheckBox.setChecked(true);
                else
                    enableCheckBox.setChecked(false);
            }

            if (settings[i][0].equals("EN_CODE128_GS1_128_ENABLE_GS1_128")) {
                if (settings[i][1].equals("1"))
                    enableGs1CheckBox.setChecked(true);
                else
                    enableGs1CheckBox.setChecked(false);
            }


            if (settings[i][0].equals("EN_CODE128_GS1_128_ENABLE_ISBT128")) {
                if (settings[i][1].equals("1"))
                    enableIsbtCheckBox.setChecked(true);
                else
                    enableIsbtCheckBox.setChecked(false);
            }

            if (settings[i][0].equals("EN_CODE128_GS1_128_CONCATENATE_ISBT128_CODES")) {
                if (settings[i][1].equals("1"))
                    isbtConcatenateCheckBox.setChecked(true);
                else
                    isbtConcatenateCheckBox.setChecked(false);
            }

            if (settings[i][0].equals("EN_CODE128_GS1_128_GTIN_PROCESSING")) {
                if (settings[i][1].equals("1"))
                    gtinProcessingCheckBox.setChecked(true);
                else
                    gtinProcessingCheckBox.setChecked(false);
            }

            if (settings[i][0].equals("EN_CODE128_GS1_128_GS1_128_IDENTIFIER")) {
                if (settings[i][1].equals("1"))
                    gs1IdentifierCheckBox.setChecked(true);
                else
                    gs1IdentifierCheckBox.setChecked(false);
            }

            if (settings[i][0].equals("EN_CODE128_GS1_128_LENGTH1"))
                length1Edit.setText(settings[i][1]);

            if (settings[i][0].equals("EN_CODE128_GS1_128_LENGTH2"))
                length2Edit.setText(settings[i][1]);


            if (settings[i][0].equals("EN_CODE128_GS1_128_LENGTH3"))
                length3Edit.setText(settings[i][1]);

            if (settings[i][0].equals("EN_CODE128_GS1_128_CODE128_USER_DEFINED_SYMBOLOGY_ID"))
                userDefinedIdEdit.setText(settings[i][1]);

            if (settings[i][0].equals("EN_CODE128_GS1_128_CODE128_CODE_MARK"))
                codeMarkEdit.setText(settings[i][1]);

            if (settings[i][0].equals("EN_CODE128_GS1_128_GS1_128_USER_DEFINED_SYMBOLOGY_ID"))
                gs1UserDefinedIdEdit.setText(settings[i][1]);

            if (settings[i][0].equals("EN_CODE128_GS1_128_GS1_128_CODE_MARK"))
                gs1CodeMarkEdit.setText(settings[i][1]);

            if (settings[i][0].equals("EN_CODE128_GS1_128_FCN1_SEPARATOR_CHARACTER"))
                fcn1SeparatorEdit.setText(settings[i][1]);

            if (settings[i][0].equals("EN_CODE128_GS1_128_CHECK_DIGIT_VERIFICATION")) {
                if (settings[i][1] != null) {
                    try {
                        int position = Integer.parseInt(settings[i][1]);
                        // Values of 2 or more are reset to 0. For example, "7" becomes 0 and "1"
                        // selects "French CIP".
                        if (position >= 2)
                            position = 0;
                        checkDigitSpinner.setSelection(position);
                        checkDigitVerification = position;
                    } catch (NumberFormatException e) {
                        // Non-numeric text falls back to the first option, "Disable", and code 0.
                        Log.e("EN_EX25i_Code128_GS1_12", "setAnzeige(): EN_CODE128_GS1_128_CHECK_DIGIT_VERIFICATION " + e);
                        checkDigitSpinner.setSelection(0);
                        checkDigitVerification = 0;
                    }
                }
            }
            if (settings[i][0].equals("EN_CODE128_GS1_128_UNCONVENTIONAL_GS1_128")) {
                if (settings[i][1] != null) {
                    try {
                        int position = Integer.parseInt(settings[i][1]);
                        // the spinner offers the values 0 to 7
                        if (position >= 8)
                            position = 0;
                        unconventionalGs1Spinner.setSelection(position);
                        unconventionalGs1 = position;
                    } catch (NumberFormatException e) {
                        // Non-numeric text falls back to "0 Disable" and code 0.
                        Log.e("EN_EX25i_Code128_GS1_12", "setAnzeige(): EN_CODE128_GS1_128_UNCONVENTIONAL_GS1_128 " + e);
                        unconventionalGs1Spinner.setSelection(0);
                        unconventionalGs1 = 0;
                    }
                }
            }
            if (settings[i][0].equals("EN_CODE128_GS1_128_ISBT128_CONCATENATION_TRANSMISSION")) {
                if (settings[i][1] != null) {
                    try {
                        int position = Integer.parseInt(settings[i][1]);
                        // There are three options, so only 0, 1 and 2 are kept; "3" or more shows
                        // the first option, "Disable".
                        if (position >= 3)
                            position = 0;
                        isbtConcatenationSpinner.setSelection(position);
                        isbtConcatenation = position;
                    } catch (NumberFormatException e) {
                        Log.e("EN_EX25i_Code128_GS1_12", "setAnzeige(): EN_CODE128_GS1_128_ISBT128_CONCATENATION_TRANSMISSION " + e);
                        isbtConcatenationSpinner.setSelection(0);
                        isbtConcatenation = 0;
                    }
                }
            }
            if (settings[i][0].equals("EN_CODE128_GS1_128_READING_TOLERANCE")) {
                if (settings[i][1] != null) {
                    try {
                        int position = Integer.parseInt(settings[i][1]);
                        // The same three-position rule applies here: "5" selects "High" and stores
                        // 0.
                        if (position >= 3)
                            position = 0;
                        toleranceSpinner.setSelection(position);
                        readingTolerance = position;
                    } catch (NumberFormatException e) {
                        Log.e("EN_EX25i_Code128_GS1_12", "setAnzeige(): EN_CODE128_GS1_128_READING_TOLERANCE " + e);
                        toleranceSpinner.setSelection(0);
                        readingTolerance = 0;
                    }
                }
            }
            if (settings[i][0].equals("EN_CODE128_GS1_128_MODE")) {
                if (settings[i][1] != null) {
                    try {
                        int position = Integer.parseInt(settings[i][1]);
                        // For example, "2" selects "Length 1 as minimum, Length 2 as maximum",
                        // while "3" falls back to "Length 1 as minimum".
                        if (position >= 3)
                            position = 0;
                        modeSpinner.setSelection(position);
                        mode = position;
                    } catch (NumberFormatException e) {
                        Log.e("EN_EX25i_Code128_GS1_12", "setAnzeige(): Length_mode " + e);
                        modeSpinner.setSelection(0);
                        mode = 0;
                    }
                }
            }
        }
    }

    /**
     * Does not call super, so the hardware back key neither finishes the activity nor returns a
     * result. Only the up button in onOptionsItemSelected hands the edited table back.
     */
    @Override
    public void onBackPressed() {
        Log.d("EN_EX25i_Code128_GS1_12", "onBackPressed()");
        Context cont = getApplicationContext();
        Toast.makeText(cont, "Use back-button on top left", Toast.LENGTH_SHORT).show();
    }

    /**
     * The order of steps matters here. Widgets are looked up first, then every spinner gets its
     * adapter, and only then is the table read and populateFields run, so that setSelection has
     * items to select.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_en_ex25i_code128);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        userDefinedIdEdit = (EditText)findViewById(R.id.CODE128_USER_DEFINED_SYMBOLOGY_ID);
        codeMarkEdit = (EditText)findViewById(R.id.CODE128_CODE_MARK);
        gs1UserDefinedIdEdit = (EditText)findViewById(R.id.GS1_128_USER_DEFINED_SYMBOLOGY_ID);
        gs1CodeMarkEdit = (EditText)findViewById(R.id.GS1_128_CODE_MARK);
        length1Edit = (EditText)findViewById(R.id.LENGTH1);
        // Clamping happens only on focus loss. checkLengthLimits repeats it on leaving, because a
        // field that still has focus when the up button is pressed may not have been clamped yet.
        limitEditTextRange(length1Edit, 0, 255);
        length2Edit = (EditText)findViewById(R.id.LENGTH2);
        limitEditTextRange(length2Edit, 0, 255);
        length3Edit = (EditText)findViewById(R.id.LENGTH3);
        limitEditTextRange(length3Edit, 0, 255);
        fcn1SeparatorEdit = (EditText)findViewById(R.id.FCN1_SEPARATOR_CHARACTER);
        enableCheckBox = (CheckBox)findViewById(R.id.CODE128_ENABLE_CHECK);
        enableGs1CheckBox = (CheckBox)findViewById(R.id.GS1_128_ENABLE_CHECK);
        enableIsbtCheckBox = (CheckBox)findViewById(R.id.GS1_128_ENABLE_ISBT128);
        gs1IdentifierCheckBox = (CheckBox)findViewById(R.id.GS1_128_IDENTIFIER);
        isbtConcatenateCheckBox = (CheckBox)findViewById(R.id.GS1_128_ENABLE_CONCATENATE_ISBT128);
        gtinProcessingCheckBox = (CheckBox)findViewById(R.id.GS1_128_GTIN_PROCESSING_CHECK);

        modeSpinner = (Spinner) findViewById(R.id.LENGTH_MODE);
        // The activity itself is the listener for every spinner; onItemSelected tells them apart
        // by parent.getId().
        modeSpinner.setOnItemSelectedListener(this);

        toleranceSpinner = (Spinner) findViewById(R.id.READING_TOLERANCE);
        toleranceSpinner.setOnItemSelectedListener(this);

        isbtConcatenationSpinner = (Spinner) findViewById(R.id.GS1_128_ISBT128_CONCATENATION_TRANSMISSION);
        isbtConcatenationSpinner.setOnItemSelectedListener(this);

        unconventionalGs1Spinner = (Spinner) findViewById(R.id.GS1_128_UNCONVENTIONAL);
        unconventionalGs1Spinner.setOnItemSelectedListener(this);

        checkDigitSpinner = (Spinner) findViewById(R.id.CHECK_DIGIT_VERIFICATION);
        checkDigitSpinner.setOnItemSelectedListener(this);

        // Mode
        List<String> categories_mode = new ArrayList<String>();
        // The list order defines the stored codes: positions 0, 1 and 2 map to mode 0, 1 and 2.
        // onItemSelected compares against these exact label strings, so any change to a label here
        // must be repeated there.
        categories_mode.add("Length 1 as minimum");
        categories_mode.add("Lengths 1, 2, 3 as fixed");
        categories_mode.add("Length 1 as minimum, Length 2 as maximum");
        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter_mode = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, categories_mode);
        // Drop down layout style - simple list item
        dataAdapter_mode.setDropDownViewResource(android.R.layout.simple_list_item_1);
        // attaching data adapter to spinner
        modeSpinner.setAdapter(dataAdapter_mode);

        // Reading Tolerance
        List<String> categories_tolerance = new ArrayList<String>();
        // Position order gives High = 0, Medium = 1 and Low = 2, matching both the bound of 3 in
        // populateFields and the codes assigned in onItemSelected.
        categories_tolerance.add("High");
        categories_tolerance.add("Medium");
        categories_tolerance.add("Low");
        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter_tolerance = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, categories_tolerance);
        // Drop down layout style - simple list item
        dataAdapter_tolerance.setDropDownViewResource(android.R.layout.simple_list_item_1);
        // attaching data adapter to spinner
        toleranceSpinner.setAdapter(dataAdapter_tolerance);

        // Concatenation ISBT-128
        List<String> categories_isbt_concatenation = new ArrayList<String>();
        // Three entries with codes 0 to 2; the labels must match the strings compared in
        // onItemSelected.
        categories_isbt_concatenation.add("Disable");
        categories_isbt_concatenation.add("Only concatenated codes");
        categories_isbt_concatenation.add("Concatenated or single codes");
        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter_isbt_concatenation = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, categories_isbt_concatenation);
        // Drop down layout style - simple list item
        dataAdapter_isbt_concatenation.setDropDownViewResource(android.R.layout.simple_list_item_1);
        // attaching data adapter to spinner
        isbtConcatenationSpinner.setAdapter(dataAdapter_isbt_concatenation);

        // Unconventional GS1-128
        List<String> categories_unconventional_gs1 = new ArrayList<String>();
        // Eight options at positions 0..7, matching the bound of 8 used in populateFields and the
        // labels compared in onItemSelected.
        categories_unconventional_gs1.add("0 Disable");
        categories_unconventional_gs1.add("1 Irregular EAN128");
        categories_unconventional_gs1.add("2 FCN2 append disabled");
        categories_unconventional_gs1.add("3 Irregular EAN128 & FNC2 append disabled");
        categories_unconventional_gs1.add("4 FNC4 ASCII extensions disabled");
        categories_unconventional_gs1.add("5 Irregular EAN128 & FNC4 ASCII extensions disabled");
        categories_unconventional_gs1.add("6 FNC2 append disabled & FNC4 ASCII extensions disabled");
        categories_unconventional_gs1.add("7 Irregular EAN128 & FNC2 append disabled & FNC4 ASCII extensions disabled");
        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter_unconventional_gs1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, categories_unconventional_gs1);
        // Drop down layout style - simple list item
        dataAdapter_unconventional_gs1.setDropDownViewResource(android.R.layout.simple_list_item_1);
        // attaching data adapter to spinner
        unconventionalGs1Spinner.setAdapter(dataAdapter_unconventional_gs1);

        // Check Digit verification
        List<String> categories_check_digit_verification = new ArrayList<String>();
        // Two options only, so populateFields resets stored values of 2 or more to 0 to stay
        // inside this list.
        categories_check_digit_verification.add("Disable");
        categories_check_digit_verification.add("French CIP");
        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter_check_digit_verification = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, categories_check_digit_verification);
        // Drop down layout style - simple list item
        dataAdapter_check_digit_verification.setDropDownViewResource(android.R.layout.simple_list_item_1);
        // attaching data adapter to spinner
        checkDigitSpinner.setAdapter(dataAdapter_check_digit_verification);

        Bundle b = getIntent().getExtras();
        // The caller passes the table as a serializable Object[] whose elements are String[] rows,
        // and each row is cast back individually. The result in onOptionsItemSelected is stored
        // under the same key.
        Object[] array = (Object[])b.getSerializable("EN_CODE128_GS1_128");
        if (array != null) {
            settings = new String[array.length][];
            for (int i = 0; i < array.length; i++) {
                settings[i] = (String[]) array[i];
            }
        }

        for (int i=0;i<settings.length;i++)
            Log.d("EN_EX25i_Code128_GS1_12", "Daten: " + settings[i][0] + " " + settings[i][1]);

        // Runs after all adapters are attached so that the spinner selections take effect.
        populateFields();
    }

    /**
     * Converts the chosen label back to a numeric code by comparing it with the labels built in
     * onCreate; a label that matches none leaves the field unchanged. Each match yields the item's
     * list position; for example, picking "Low" tolerance at position 2 sets readingTolerance to
     * 2. Selections made through setSelection in populateFields can also arrive here and set the
     * same value again.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Log.d("EN_EX25i_Code128_GS1_12", "onItemSelected position: " + parent.getItemAtPosition(position).toString() + " position: " + position);

        if (parent.getId() == R.id.GS1_128_ISBT128_CONCATENATION_TRANSMISSION) {
            if (parent.getItemAtPosition(position).toString().equals("Disable"))
                isbtConcatenation = 0;
            if (parent.getItemAtPosition(position).toString().equals("Only concatenated codes"))
                isbtConcatenation = 1;
            if (parent.getItemAtPosition(position).toString().equals("Concatenated or single codes"))
                isbtConcatenation = 2;
        }

        if (parent.getId() == R.id.CHECK_DIGIT_VERIFICATION) {
            if (parent.getItemAtPosition(position).toString().equals("Disable"))
                checkDigitVerification = 0;
            if (parent.getItemAtPosition(position).toString().equals("French CIP"))
                checkDigitVerification = 1;
        }

        if (parent.getId() == R.id.READING_TOLERANCE) {
            if (parent.getItemAtPosition(position).toString().equals("High"))
                readingTolerance = 0;
            if (parent.getItemAtPosition(position).toString().equals("Medium"))
                readingTolerance = 1;
            if (parent.getItemAtPosition(position).toString().equals("Low"))
                readingTolerance = 2;
        }

        if (parent.getId() == R.id.LENGTH_MODE) {
            if (parent.getItemAtPosition(position).toString().equals("Length 1 as minimum"))
                mode = 0;
            if (parent.getItemAtPosition(position).toString().equals("Lengths 1, 2, 3 as fixed"))
                mode = 1;
            if (parent.getItemAtPosition(position).toString().equals("Length 1 as minimum, Length 2 as maximum"))
                mode = 2;
        }

        if (parent.getId() == R.id.GS1_128_UNCONVENTIONAL) {
            if (parent.getItemAtPosition(position).toString().equals("0 Disable"))
                unconventionalGs1 = 0;
            if (parent.getItemAtPosition(position).toString().equals("1 Irregular EAN128"))
                unconventionalGs1 = 1;
            if (parent.getItemAtPosition(position).toString().equals("2 FCN2 append disabled"))
                unconventionalGs1 = 2;
            if (parent.getItemAtPosition(position).toString().equals("3 Irregular EAN128 & FNC2 append disabled"))
                unconventionalGs1 = 3;
            if (parent.getItemAtPosition(position).toString().equals("4 FNC4 ASCII extensions disabled"))
                unconventionalGs1 = 4;
            if (parent.getItemAtPosition(position).toString().equals("5 Irregular EAN128 & FNC4 ASCII extensions disabled"))
                unconventionalGs1 = 5;
            if (parent.getItemAtPosition(position).toString().equals("6 FNC2 append disabled & FNC4 ASCII extensions disabled"))
                unconventionalGs1 = 6;
            if (parent.getItemAtPosition(position).toString().equals("7 Irregular EAN128 & FNC2 append disabled & FNC4 ASCII extensions disabled"))
                unconventionalGs1 = 7;
        }
    }

    /**
     * Leaves the int fields as they were, so the last known choice is still returned.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Another interface callback
    }

    /**
     * Handles only the up (home) button. It clamps the lengths, sanitizes the text fields, writes
     * everything into settings, returns the table as RESULT_OK, and then finishes. Any other menu
     * item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // Must run before collectSettings, which copies the length text exactly as it
                // stands.
                checkLengthLimits();

                // Each of the four symbology-ID and code-mark fields is replaced by
                // TextSanitizer's output before collection, so the visible text and the returned
                // value agree. The FCN1 separator field is collected without this step.
                TextSanitizer textSanitizer = new TextSanitizer();
                String ClearText = userDefinedIdEdit.getText().toString();
                ClearText = textSanitizer.sanitize(getBaseContext(), ClearText);
                userDefinedIdEdit.setText(ClearText);

                ClearText = gs1UserDefinedIdEdit.getText().toString();
                ClearText = textSanitizer.sanitize(getBaseContext(), ClearText);
                gs1UserDefinedIdEdit.setText(ClearText);

                ClearText = codeMarkEdit.getText().toString();
                ClearText = textSanitizer.sanitize(getBaseContext(), ClearText);
                codeMarkEdit.setText(ClearText);

                ClearText = gs1CodeMarkEdit.getText().toString();
                ClearText = textSanitizer.sanitize(getBaseContext(), ClearText);
                gs1CodeMarkEdit.setText(ClearText);

                // Reads the widgets after sanitizing, so the table receives the sanitized text.
                collectSettings();
                // home button clicked: return the settings
                Intent mIntent = new Intent();
                Bundle b = new Bundle();
                b.putSerializable("EN_CODE128_GS1_128", settings);
                mIntent.putExtras(b);

                // When this activity is hosted inside a parent activity, the result is set on the
                // parent; otherwise it is set on this activity. In either case finish() follows,
                // so the result is delivered to the caller.
                if (getParent() == null) {
                    setResult(Activity.RESULT_OK, mIntent);
                } else {
                    getParent().setResult(Activity.RESULT_OK, mIntent);
                }
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
