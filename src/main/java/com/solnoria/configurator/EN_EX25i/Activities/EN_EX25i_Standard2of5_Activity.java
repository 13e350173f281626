/*
 * Lets the user edit Standard 2 of 5 symbology settings received from the calling activity as rows
 * of key/value strings. onCreate reads the rows from the intent extra "EN_STANDARD2OF5", binds the
 * views and fills three dropdowns, then showSettings copies each known key into a checkbox, text
 * field or spinner. Spinner choices are tracked in three index fields, which onItemSelected keeps
 * current. When the Up button is pressed, the length fields are clamped and the two text fields
 * are passed through TextSanitizer. saveToSettings then writes the view state back into the same
 * rows, and the array is returned as the activity result.
 */
package com.solnoria.configurator.EN_EX25i.Activities;

import android.app.Activity;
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
 * Implements the spinner listener itself, so one callback serves all three dropdowns, and they are
 * told apart by the parent view id.
 */
public class EN_EX25i_Standard2of5_Activity extends AppCompatActivity implements AdapterView.OnItemSelectedListener{

    /**
     * Rows of {key, value}, filled from the intent in onCreate, updated in place by saveToSettings
     * and sent back with the same keys. Rows whose value is null or "end" are skipped both when
     * reading and when writing.
     */
    private String[][] settings;
    EditText length1Input = null;
    EditText length2Input = null;
    EditText length3Input = null;
    EditText symbologyIdInput = null;
    EditText codeMarkInput = null;
    Spinner modeSpinner = null;
    Spinner formatSpinner = null;
    Spinner checkDigitSpinner = null;
    CheckBox enableCheckBox = null;
    CheckBox transmitCheckDigitBox = null;

    /**
     * Numeric codes saved under the MODE, FORMAT and CHECK_DIGIT_VERIFICATION keys. They mirror
     * spinner positions and are set both by showSettings and by onItemSelected.
     */
    private int modeIndex = 0;
    private int formatIndex = 0;
    private int checkDigitIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.en_ex25i_standard2of5_layout);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        symbologyIdInput = findViewById(R.id.et_Stand2of5_UserDefinedSymbologyID);
        codeMarkInput = findViewById(R.id.et_Stand2of5_CodeMark);
        //check min/max when focus is lost. This will show the controlled value directly to the user
        length1Input = (EditText) findViewById(R.id.et_Stand2of5_Length1);
        // Each length field is clamped to 0..255 when it loses focus, so the user sees the
        // corrected value. checkLengthLimits repeats the check on exit, since a field that still
        // holds focus when Up is pressed has not been checked yet.
        limitOnFocusLoss(length1Input, 0, 255);
        length2Input = (EditText) findViewById(R.id.et_Stand2of5_Length2);
        limitOnFocusLoss(length2Input, 0, 255);
        length3Input = (EditText) findViewById(R.id.et_Stand2of5_Length3);
        limitOnFocusLoss(length3Input, 0, 255);
        enableCheckBox = (CheckBox) findViewById(R.id.cb_Stand2of5_Enable);
        transmitCheckDigitBox = (CheckBox) findViewById(R.id.cb_Stand2of5_TransmitCheckDigit);

        //get pointer to dropdown menu
        modeSpinner = (Spinner) findViewById(R.id.spinnerLengthMode);
        modeSpinner.setOnItemSelectedListener(this);
        formatSpinner = (Spinner) findViewById(R.id.spinnerFormat);
        formatSpinner.setOnItemSelectedListener(this);
        checkDigitSpinner = (Spinner) findViewById(R.id.spinnerCheckDigitMode);
        checkDigitSpinner.setOnItemSelectedListener(this);

        //fill dropdown menu with entries
        List<String> categories = new ArrayList<String>();
        // The order of these entries defines positions 0..2, which showSettings passes to
        // setSelection and onItemSelected maps back to modeIndex. Reordering these lines changes
        // what each stored code means.
        categories.add("Length 1 as minimum");
        categories.add("Lengths 1, 2, 3 as fixed");
        categories.add("Length 1 as minimum, Length 2 as maximum");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, categories);
        dataAdapter.setDropDownViewResource (android.R.layout.simple_list_item_1);
        modeSpinner.setAdapter(dataAdapter);

        List<String> categories2 = new ArrayList<String>();
        // Position 0 and position 1 here are the stored FORMAT codes.
        categories2.add("Identicon (6 start/stop bars)");
        categories2.add("Computer identics (4 start/stop bars)");
        ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, categories2);
        dataAdapter2.setDropDownViewResource (android.R.layout.simple_list_item_1);
        formatSpinner.setAdapter(dataAdapter2);

        List<String> categories3 = new ArrayList<String>();
        // Position 0 and position 1 here are the stored CHECK_DIGIT_VERIFICATION codes.
        categories3.add("Disable");
        categories3.add("Modulo 10");
        ArrayAdapter<String> dataAdapter3 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,categories3);
        dataAdapter3.setDropDownViewResource (android.R.layout.simple_list_item_1);
        checkDigitSpinner.setAdapter(dataAdapter3);

        //get setting from parent
        Intent intParent = getIntent();
        Bundle b = intParent.getExtras();
        // The extra is read as Object[], and each element is cast to String[] to rebuild the
        // two-dimensional array.
        Object objects[] = (Object[]) b.getSerializable("EN_STANDARD2OF5");
        if (objects != null) {
            settings = new String[objects.length][];
            for (int i = 0; i < objects.length; i++) {
                settings[i] = (String[])objects[i];
            }
        }
        for (int i = 0; i < settings.length; i++)
            Log.d("EN_EX25i_Standard_2of5_", "Daten: " + settings[i][0] + " " + settings[i][1]);
        // Runs after all adapters are attached, because setSelection needs the entries to be
        // present.
        showSettings();
    }

    /**
     * Does not call super, so the system back key only shows a hint and the screen stays open.
     * Results are returned only through the home case in onOptionsItemSelected.
     */
    @Override
    public void onBackPressed() {
        Log.d("EN_EX25i_Standard_2of5_", "onBackPressed()");
        Toast.makeText(getApplicationContext(),
                "Use back-button on top left", Toast.LENGTH_SHORT).show();
    }


       @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // Clamping and sanitizing write back into the views first, so saveToSettings reads
                // the corrected text.
                checkLengthLimits();
                TextSanitizer sanitizer = new TextSanitizer();
                symbologyIdInput.setText(sanitizer.sanitize(getBaseContext(), symbologyIdInput.getText().toString()));
                codeMarkInput.setText(sanitizer.sanitize(getBaseContext(), codeMarkInput.getText().toString()));
                saveToSettings();
                Intent intResult = new Intent();
                Bundle b = new Bundle();
                // This is the same array received in onCreate, now carrying the edited values.
                b.putSerializable("EN_STANDARD2OF5", settings);
                intResult.putExtras(b);
                // When this activity is embedded in a parent activity, the result is set on the
                // parent instead of on this activity.
                if (getParent() == null) {
                    setResult(Activity.RESULT_OK, intResult);
                } else {
                    getParent().setResult(Activity.RESULT_OK, intResult);
                }
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Maps the chosen label to its code by comparing text, so each string here must match a label
     * added in onCreate exactly. A label that matches none leaves the index unchanged. The
     * callback also fires after showSettings calls setSelection, which sets the same index again.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Log.d("EN_EX25i_Standard_2of5_", "onItemSelected position: " + parent.getItemAtPosition(position).toString() + " position: " + position);
        if (parent.getId() == R.id.spinnerFormat) {
            if (parent.getItemAtPosition(position).toString().equals("Identicon (6 start/stop bars)"))
                formatIndex = 0;
            if (parent.getItemAtPosition(position).toString().equals("Computer identics (4 start/stop bars)"))
                formatIndex = 1;
        }
        if (parent.getId() == R.id.spinnerCheckDigitMode) {
            if (parent.getItemAtPosition(position).toString().equals("Disable"))
                checkDigitIndex = 0;
            if (parent.getItemAtPosition(position).toString().equals("Modulo 10"))
                checkDigitIndex = 1;
        }
        if (parent.getId() == R.id.spinnerLengthMode) {
            if (parent.getItemAtPosition(position).toString().equals("Length 1 as minimum"))
                modeIndex = 0;
            if (parent.getItemAtPosition(position).toString().equals("Lengths 1, 2, 3 as fixed"))
                modeIndex = 1;
            if (parent.getItemAtPosition(position).toString().equals("Length 1 as minimum, Length 2 as maximum"))
                modeIndex = 2;
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Walks every row and pushes recognized keys into the views, ignoring unknown keys. For a
     * checkbox key, "1" checks the box and any other value unchecks it. Spinner codes are parsed
     * as int, and a code at or above the entry count falls back to 0. For example, FORMAT "5"
     * selects position 0. A non-numeric code also selects 0, after logging the error.
     */
    private void showSettings() {
        for (int i = 0; i < settings.length; i++) {
            if (settings[i][1] != null) {
                if (! settings[i][1].equals("end")) {
                    if (settings[i][0].equals("EN_STANDARD2OF5_ENABLE")) {
                        if (settings[i][1].equals("1"))
                            enableCheckBox.setChecked(true);
                        else
                            enableCheckBox.setChecked(false);
                    }
                    if (settings[i][0].equals("EN_STANDARD2OF5_TRANSMIT_CHECK_DIGIT")) {
                        if (settings[i][1].equals("1"))
                            transmitCheckDigitBox.setChecked(true);
                        else
                            transmitCheckDigitBox.setChecked(false);
                    }
                    if (settings[i][0].equals("EN_STANDARD2OF5_LENGTH1"))
                        length1Input.setText(settings[i][1]);
                    if (settings[i][0].equals("EN_STANDARD2OF5_LENGTH2"))
                        length2Input.setText(settings[i][1]);
                    if (settings[i][0].equals("EN_STANDARD2OF5_LENGTH3"))
                        length3Input.setText(settings[i][1]);
                    if (settings[i][0].equals("EN_STANDARD2OF5_USER_DEFINED_SYMBOLOGY_ID"))
                        symbologyIdInput.setText(settings[i][1]);
                    if (settings[i][0].equals("EN_STANDARD2OF5_CODE_MARK"))
                        codeMarkInput.setText(settings[i][1]);
                    if (settings[i][0].equals("EN_STANDARD2OF5_FORMAT") && (settings[i][1] != null)) {
                        try {
                            int x = Integer.parseInt(settings[i][1]);
                            // Two format entries exist, so codes 2 and above are out of range.
                            if (x >= 2)
                                x = 0;
                            formatSpinner.setSelection(x);
                            formatIndex = x;
                        } catch (NumberFormatException e) {
                            Log.e("EN_EX25i_Standard_2of5_", "setAnzeige(): EN_STANDARD2OF5_FORMAT " + e);
                            formatSpinner.setSelection(0);
                            formatIndex = 0;
                        }
                    }
                    if (settings[i][0].equals("EN_STANDARD2OF5_CHECK_DIGIT_VERIFICATION") && (settings[i][1] != null)) {
                        try {
                            int x = Integer.parseInt(settings[i][1]);
                            if (x >= 2)
                                x = 0;
                            checkDigitSpinner.setSelection(x);
                            checkDigitIndex = x;
                        } catch (NumberFormatException e) {
                            Log.e("EN_EX25i_Standard_2of5_", "setAnzeige(): EN_STANDARD2OF5_CHECK_DIGIT_VERIFICATION " + e);
                            checkDigitSpinner.setSelection(0);
                            checkDigitIndex = 0;
                        }
                    }
                    if (settings[i][0].equals("EN_STANDARD2OF5_MODE") && (settings[i][1] != null)) {
                        try {
                            int x = Integer.parseInt(settings[i][1]);
                            // Three mode entries exist, so the limit here is 3 rather than 2.
                            if (x >= 3)
                                x = 0;
                            modeSpinner.setSelection(x);
                            modeIndex = x;
                        } catch (NumberFormatException e) {
                            Log.e("EN_EX25i_Standard_2of5_", "setAnzeige(): Length_mode " + e);
                            modeSpinner.setSelection(0);
                            modeIndex = 0;
                        }
                    }
                }
            }
        }
    }

    /**
     * Inverse of showSettings: only rows already present with a non-null value other than "end"
     * are updated, so keys missing from the array are never added. Checkboxes become "1" or "0",
     * and spinner indexes become their decimal strings. An empty length field sets the value to
     * null, which showSettings and any later save then skip.
     */
    private void saveToSettings() {
        for (int i = 0; i < settings.length; i++) {
            if (settings[i][1] != null) {
                if (! settings[i][1].equals("end")) {
                    if (settings[i][0].equals("EN_STANDARD2OF5_ENABLE")) {
                        if (enableCheckBox.isChecked())
                            settings[i][1] = "1";
                        else
                            settings[i][1] = "0";
                    }
                    if (settings[i][0].equals("EN_STANDARD2OF5_TRANSMIT_CHECK_DIGIT")) {
                        if (transmitCheckDigitBox.isChecked())
                            settings[i][1] = "1";
                        else
                            settings[i][1] = "0";
                    }
                    if (settings[i][0].equals("EN_STANDARD2OF5_USER_DEFINED_SYMBOLOGY_ID"))
                        settings[i][1] = symbologyIdInput.getText().toString();
                    if (settings[i][0].equals("EN_STANDARD2OF5_CODE_MARK"))
                        settings[i][1] = codeMarkInput.getText().toString();
                    // The else binds to the inner if, so null is written only for this key when
                    // the field is empty.
                    if (settings[i][0].equals("EN_STANDARD2OF5_LENGTH1"))
                        if (!length1Input.getText().toString().equals(""))
                            settings[i][1] = length1Input.getText().toString();
                        else
                            settings[i][1] = null;
                    if (settings[i][0].equals("EN_STANDARD2OF5_LENGTH2"))
                        if (!length2Input.getText().toString().equals(""))
                            settings[i][1] = length2Input.getText().toString();
                        else
                            settings[i][1] = null;
                    if (settings[i][0].equals("EN_STANDARD2OF5_LENGTH3"))
                        if (!length3Input.getText().toString().equals(""))
                            settings[i][1] = length3Input.getText().toString();
                        else
                            settings[i][1] = null;
                    if (settings[i][0].equals("EN_STANDARD2OF5_FORMAT"))
                        settings[i][1] = String.valueOf(formatIndex);
                    if (settings[i][0].equals("EN_STANDARD2OF5_CHECK_DIGIT_VERIFICATION"))
                        settings[i][1] = String.valueOf(checkDigitIndex);
                    if (settings[i][0].equals("EN_STANDARD2OF5_MODE"))
                        settings[i][1] = String.valueOf(modeIndex);
                }
            }
        }
    }


    /**
     * Installs a focus listener that parses the text when focus leaves the field and rewrites it
     * into the range min..max. With 0..255, "300" becomes "255" and "-4" becomes "0". Text that
     * does not parse, including empty text, becomes min, and values already in range are left
     * untouched. Setting the listener replaces any focus listener previously set on the view.
     */
    private void limitOnFocusLoss(final EditText editText, final int min, final int max) {
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String inputString = editText.getText().toString();
                    try {
                        int inputInt = Integer.parseInt(inputString);
                        Log.d("EN_EX25i_Standard_2of5_", "limitEditText1 " + inputInt);
                        if (inputInt < min)
                            editText.setText("" + min);
                        else
                            if (inputInt > max)
                                editText.setText("" + max);
                    } catch (java.lang.NumberFormatException e) {
                        // set to min when no valid value was entered
                        editText.setText("" + min);
                    }
                }
            }
        });
    }



    /**
     * Applies the same 0..255 rule as the focus listener to all three fields at once, before
     * saving. A field that does not parse is set to "0" and its local variable stays 0, so it
     * passes the range checks unchanged. For example, "999" becomes "255" and "abc" becomes "0".
     * After this runs no length field is empty, so saveToSettings stores numeric text rather than
     * null.
     */
    private void checkLengthLimits() {
        int Length1 = 0;
        int Length2 = 0;
        int Length3 = 0;
        try {
            Length1 = Integer.parseInt(length1Input.getText().toString());
        } catch (java.lang.NumberFormatException e) {
            Log.e("EN_EX25i_Standard_2of5_", "check_min_max Exception length1: " + e);
            length1Input.setText(String.valueOf(0));
        }
        try {
            Length2 = Integer.parseInt(length2Input.getText().toString());
        } catch (java.lang.NumberFormatException e) {
            Log.e("EN_EX25i_Standard_2of5_", "check_min_max Exception length2: " + e);
            length2Input.setText(String.valueOf(0));
        }
        try {
            Length3 = Integer.parseInt(length3Input.getText().toString());
        } catch (java.lang.NumberFormatException e) {
            Log.e("EN_EX25i_Standard_2of5_", "check_min_max Exception length3: " + e);
            length3Input.setText(String.valueOf(0));
        }
        // clamp each length to 0..255
        if (Length1 > 255) {
            length1Input.setText(String.valueOf(255));
            Log.d("EN_EX25i_Standard_2of5_", "length1 to high, set to 255");
        } else if (Length1 < 0) {
            length1Input.setText(String.valueOf(0));
            Log.d("EN_EX25i_Standard_2of5_", "length1 to low, set to 0");
        }
        if (Length2 > 255) {
            length2Input.setText(String.valueOf(255));
            Log.d("EN_EX25i_Standard_2of5_", "length2 to high, set to 255");
        } else if (Length2 < 0) {
            length2Input.setText(String.valueOf(0));
            Log.d("EN_EX25i_Standard_2of5_", "length2 to low, set to 0");
        }
        if (Length3 > 255) {
            length3Input.setText(String.valueOf(255));
            Log.d("EN_EX25i_Standard_2of5_", "length3 to high, set to 255");
        } else if (Length3 < 0) {
            length3Input.setText(String.valueOf(0));
            Log.d("EN_EX25i_Standard_2of5_", "length3 to low, set to 0");
        }

    }

}
