/*
 * Lets the user edit MSI barcode settings passed in by the calling activity, then hands the edited
 * rows back as its result. onCreate unpacks the "EN_MSI" extra into settingRows, a table of
 * key/value string pairs. showMsiSettings then copies each known key into a checkbox, text field
 * or spinner. onItemSelected keeps the spinner choices in two int fields. The up button runs
 * checkMinMaxEingabe, sanitizes the two text fields, lets collectMsiSettings write the widgets
 * back into the same rows, and returns the table under the same key.
 */
package com.solnoria.configurator.EN_EX25i.Activities;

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

public class EN_EX25i_Msi_Activity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    private static final String TAG = "EN_EX25i_MSI_Activity";

    /**
     * Rows received from the caller: column 0 holds the setting key and column 1 its value as
     * text. Row order and keys stay as received, and only column 1 is rewritten before the table
     * goes back.
     */
    private String[][] settingRows;

    EditText length_1Edit, length_2Edit, length_3Edit;
    EditText edit_symbology_id, edit_code_mark;
    Spinner spinnerLengthMode = null; // Length_mode
    Spinner spinnerCheck_digit_verification = null; // MSI check digit verification
    CheckBox _checkBox_enable, checkBox_transmit_check_digit;     // Aktivieren

    /**
     * Check-digit method in the form written back to the row: 1 for "Module 10", 2 for "Double
     * Module 10". The spinner position is this value minus one, and the initial 0 matches no
     * spinner choice.
     */
    private int method_check_digit_verification = 0; // MSI check digit verification
    /**
     * Length mode as written back: 0, 1 or 2, equal to the position of its label in
     * spinnerLengthMode.
     */
    private int length_mode = 0; // Length_mode


    /**
     * Zeigt die Daten und Einstellungen im Fenster
     */
    private void showMsiSettings() {
        String sForm;
        // Walks every row and pushes each recognised key's value into its widget. Rows whose value
        // is null or "end" are skipped, and unknown keys are ignored. Each key test is separate,
        // so a repeated key is applied again and the last one wins.
        for (int i = 0; i < settingRows.length; i++) {
            if (settingRows[i][1] == null || settingRows[i][1].equals("end")) {
            } else {
                if (settingRows[i][0].equals("EN_MSI_ENABLE")) {
                    // Only the exact text "1" checks the box; "0" or any other value unchecks it.
                    if (settingRows[i][1].equals("1")) _checkBox_enable.setChecked(true);  // Aktiviere
                    else _checkBox_enable.setChecked(false);
                }
                if (settingRows[i][0].equals("EN_MSI_TRANSMIT_CHECK_DIGIT")) {
                    if (settingRows[i][1].equals("1")) checkBox_transmit_check_digit.setChecked(true);
                    else checkBox_transmit_check_digit.setChecked(false);
                }
                if (settingRows[i][0].equals("EN_MSI_LENGTH1")) {
                    // Length text is shown as received, with no range check. limitEditTextRange
                    // clamps it only when the field loses focus, and checkMinMaxEingabe when the
                    // user leaves with the up button.
                    length_1Edit.setText(settingRows[i][1]);  // Length 1
                }
                if (settingRows[i][0].equals("EN_MSI_LENGTH2")) {
                    length_2Edit.setText(settingRows[i][1]);  // Length 2
                }
                if (settingRows[i][0].equals("EN_MSI_LENGTH3")) {
                    length_3Edit.setText(settingRows[i][1]);  // Length 3
                }
                if (settingRows[i][0].equals("EN_MSI_USER_DEFINED_SYMBOLOGY_ID")) {
                    edit_symbology_id.setText(settingRows[i][1]);
                }
                if (settingRows[i][0].equals("EN_MSI_CODE_MARK")) {
                    edit_code_mark.setText(settingRows[i][1]);
                }
                if (settingRows[i][0].equals("EN_MSI_CHECK_DIGIT_VERIFICATION")) {
                    if (settingRows[i][1] != null) {
                        try {
                            int method;

                            // Out-of-range values fall back to method 1, so the spinner position
                            // method - 1 stays within its two entries. Example: "2" selects
                            // position 1, "Double Module 10", while "0" or "7" become 1 and select
                            // position 0, "Module 10".
                            method = Integer.parseInt(settingRows[i][1]);
                            if ((method >= 3) || (method == 0)) method = 1;
                            spinnerCheck_digit_verification.setSelection(method - 1);
                            method_check_digit_verification = method;
                        } catch (NumberFormatException e) { // couldn't parse int;
                            Log.e(TAG, "setAnzeige(): EN_MSI_CHECK_DIGIT_VERIFICATION " + e);
                            spinnerCheck_digit_verification.setSelection(0);
                            method_check_digit_verification = 1;
                        }
                    }
                }
                if (settingRows[i][0].equals("EN_MSI_MODE")) {
                    if (settingRows[i][1] != null) {
                        try {
                            int mode;

                            sForm = settingRows[i][1];
                            mode = Integer.parseInt(sForm);
                            // Values 0 to 2 are used directly as the spinner position, and 3 or
                            // more fall back to 0, "Length 1 as minimum". Example: "1" selects
                            // "Lengths 1, 2, 3 as fixed".
                            if (mode >= 3) mode = 0;
                            spinnerLengthMode.setSelection(mode);
                            length_mode = mode;
                        } catch (NumberFormatException e) { // couldn't parse int;
                            Log.e(TAG, "setAnzeige(): Length_mode " + e);
                            spinnerLengthMode.setSelection(0);
                            length_mode = 0;
                        }
                    }
                }
            }
        }
    }

    /**
     * Sammelt die Daten vom Formular ein
     */
    private void collectMsiSettings() {
        // Mirror of showMsiSettings that writes each widget's state back into column 1 of its row.
        // Rows already null or "end" are left untouched, so only settings the caller supplied are
        // updated.
        for (int i = 0; i < settingRows.length; i++) {
            if (settingRows[i][1] == null || settingRows[i][1].equals("end")) {
                // mach nix
            } else {
                if (settingRows[i][0].equals("EN_MSI_ENABLE")) {
                    // Checkboxes are stored as "1" or "0".
                    if (_checkBox_enable.isChecked()) settingRows[i][1] = "1";
                    else settingRows[i][1] = "0";
                }
                if (settingRows[i][0].equals("EN_MSI_TRANSMIT_CHECK_DIGIT")) {
                    if (checkBox_transmit_check_digit.isChecked()) settingRows[i][1] = "1";
                    else settingRows[i][1] = "0";
                }
                if (settingRows[i][0].equals("EN_MSI_USER_DEFINED_SYMBOLOGY_ID")) {
                    settingRows[i][1] = edit_symbology_id.getText().toString(); // Code ID
                }
                if (settingRows[i][0].equals("EN_MSI_CODE_MARK")) {
                    settingRows[i][1] = edit_code_mark.getText().toString(); // Code Mark
                }
                if (settingRows[i][0].equals("EN_MSI_LENGTH1")) {
                    // An empty length field clears the value to null. When this runs from the up
                    // button, checkMinMaxEingabe has already replaced empty text with "0", so this
                    // branch is not reached on that path.
                    if (!length_1Edit.getText().toString().equals("")) //wenn Feld gefüllt, wird der Wert übernommen
                        settingRows[i][1] = length_1Edit.getText().toString();    // Length 1
                    else settingRows[i][1] = null;  // wenn leer dann lösche Daten
                }
                if (settingRows[i][0].equals("EN_MSI_LENGTH2")) {
                    if (!length_2Edit.getText().toString().equals("")) //wenn Feld gefüllt, wird der Wert übernommen
                        settingRows[i][1] = length_2Edit.getText().toString();    // Length 2
                    else settingRows[i][1] = null;  // wenn leer dann lösche Daten
                }
                if (settingRows[i][0].equals("EN_MSI_LENGTH3")) {
                    if (!length_3Edit.getText().toString().equals("")) //wenn Feld gefüllt, wird der Wert übernommen
                        settingRows[i][1] = length_3Edit.getText().toString();    // Length 3
                    else settingRows[i][1] = null;  // wenn leer dann lösche Daten
                }
                if (settingRows[i][0].equals("EN_MSI_CHECK_DIGIT_VERIFICATION")) {
                    // Spinner choices come from the int fields kept by onItemSelected and
                    // showMsiSettings, not from reading the spinners directly.
                    settingRows[i][1] = String.valueOf(method_check_digit_verification);
                }
                if (settingRows[i][0].equals("EN_MSI_MODE")) {
                    settingRows[i][1] = String.valueOf(length_mode);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle extras;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_en_ex25i_msi);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        edit_symbology_id = (EditText) findViewById(R.id.msi_symbology_id_EditText);
        edit_code_mark = (EditText) findViewById(R.id.msi_code_mark_EditText);

        length_1Edit = (EditText) findViewById(R.id.msi_length_1_EditText);
        // Each length field is clamped to 0..255 when it loses focus, and checkMinMaxEingabe
        // enforces the same bounds again on exit.
        limitEditTextRange(length_1Edit, 0, 255);
        length_2Edit = (EditText) findViewById(R.id.msi_length_2_EditText);
        limitEditTextRange(length_2Edit, 0, 255);
        length_3Edit = (EditText) findViewById(R.id.msi_length_3_EditText);
        limitEditTextRange(length_3Edit, 0, 255);

        _checkBox_enable = (CheckBox) findViewById(R.id.enable_CheckBox);
        checkBox_transmit_check_digit = (CheckBox) findViewById(R.id.transmit_check_digit_CheckBox);

        spinnerLengthMode = (Spinner) findViewById(R.id.msi_mode_Spinner); // Length_mode
        spinnerLengthMode.setOnItemSelectedListener(this);
        spinnerCheck_digit_verification = (Spinner) findViewById(R.id.msi_check_digit_verification_Spinner); // MSI check digit verification
        spinnerCheck_digit_verification.setOnItemSelectedListener(this);

        // Spinner für Modus / Length_mode
        List<java.lang.String> list = new ArrayList<java.lang.String>();
        // onItemSelected matches these labels by exact text, which fixes the stored mode (first
        // label 0, second 1, third 2). showMsiSettings selects by position, so order and wording
        // must both stay in step with the handler.
        list.add("Length 1 as minimum");
        list.add("Lengths 1, 2, 3 as fixed");
        list.add("Length 1 as minimum, Length 2 as maximum");
        ArrayAdapter<java.lang.String> dataAdapter_length_mode = new ArrayAdapter<java.lang.String>(this, android.R.layout.simple_spinner_item, list);
        dataAdapter_length_mode.setDropDownViewResource(android.R.layout.simple_list_item_1);
        spinnerLengthMode.setAdapter(dataAdapter_length_mode);

        // Spinner für MSI check digit verification
        List<java.lang.String> list1 = new ArrayList<java.lang.String>();
        // Order matters because showMsiSettings selects position method - 1 and onItemSelected
        // maps these exact labels to 1 and 2.
        list1.add("Module 10");
        list1.add("Double Module 10");
        ArrayAdapter<java.lang.String> dataAdapter_check_digit_verification = new ArrayAdapter<java.lang.String>(this, android.R.layout.simple_spinner_item, list1);
        dataAdapter_check_digit_verification.setDropDownViewResource(android.R.layout.simple_list_item_1);
        spinnerCheck_digit_verification.setAdapter(dataAdapter_check_digit_verification);

        extras = getIntent().getExtras(); // Araay empfangen
        // The caller passes the table as a serialized array, and each element is cast back to
        // String[] to rebuild settingRows.
        Object[] a = (Object[]) extras.getSerializable("EN_MSI"); // Daten in object[] übertragen

        if (a != null) {
            settingRows = new String[a.length][];
            for (int i = 0; i < a.length; i++) { // daten im eigenen 2-dim String array ablegen.
                settingRows[i] = (String[]) a[i]; // cast back to String[]
            }
        }

        // ----------------------------------------------------------------------------------- //
        for (int i = 0; i < settingRows.length; i++) {
            Log.d(TAG, "Daten: " + settingRows[i][0] + " " + settingRows[i][1]);
        }
        // ----------------------------------------------------------------------------------- //

        showMsiSettings();  // bringt die Einstellungen auf die Activity
    }

    /*
    SPINNER
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // YOU can get the selected value with the parent object
        Log.d(TAG, "onItemSelected position: " + parent.getItemAtPosition(position).toString() + " position: " + position);
        // je nach Auswahl wird Spinnerauswahl gespeichert
        if (parent.getId() == R.id.msi_check_digit_verification_Spinner) {
            // Mapping is by label text, not position, so a label changed in onCreate but not here
            // would leave the stored value unchanged.
            if (parent.getItemAtPosition(position).toString().equals("Module 10")) {
                method_check_digit_verification = 1;  // 0 nicht beachten
            }
            if (parent.getItemAtPosition(position).toString().equals("Double Module 10")) {
                method_check_digit_verification = 2;  // 0 nicht beachten
            }
        }
        // Same label-to-value mapping for the length mode spinner, giving 0, 1 or 2.
        if (parent.getId() == R.id.msi_mode_Spinner) {
            if (parent.getItemAtPosition(position).toString().equals("Length 1 as minimum")) {
                length_mode = 0;
            }
            if (parent.getItemAtPosition(position).toString().equals("Lengths 1, 2, 3 as fixed")) {
                length_mode = 1;
            }
            if (parent.getItemAtPosition(position).toString().equals("Length 1 as minimum, Length 2 as maximum")) {
                length_mode = 2;
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {

    }

    /**
     * Fuellt eingegebene Daten in settingRows ab und uebergibt dieses an die Hauptactivity
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home: {
                // Validation runs before collectMsiSettings so that the clamped or zero-filled
                // length text is what gets stored.
                checkMinMaxEingabe();  // checkt ob die Angaben in den drei Feldern stimmen

                TextSanitizer sanitizer = new TextSanitizer();
                // Sanitised text is written back into the fields first, because collectMsiSettings
                // reads the fields rather than local values.
                edit_symbology_id.setText(sanitizer.sanitize(getBaseContext(), edit_symbology_id.getText().toString())); // Code ID
                edit_code_mark.setText(sanitizer.sanitize(getBaseContext(), edit_code_mark.getText().toString())); // Code Mark

                collectMsiSettings();                                          // holt die Daten vom Formular
                Intent returnIntent = new Intent();                            // Array erzeugen und füllen
                Bundle extras = new Bundle();
                // The result carries the whole edited table under the same "EN_MSI" key the data
                // arrived with.
                extras.putSerializable("EN_MSI", settingRows);                // existierendes Array setzen
                returnIntent.putExtras(extras);                                // Extras umladen
                // When this activity is embedded in a parent activity, the result is set on the
                // parent instead.
                if (getParent() == null) {
                    setResult(RESULT_OK, returnIntent);                       // Array in die Hauptactivity schreiben
                } else {
                    getParent().setResult(RESULT_OK, returnIntent);
                }
                finish();
                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * prüft ob in den Feldern der richtige Betrag ist
     */
    private void checkMinMaxEingabe() {
        int length_1_value, length_2_value, length_3_value; // Testwerte
        String message;
        try { // hole Wert 1
            // Empty or non-numeric text fails to parse, so the field is reset to "0" and treated
            // as 0.
            length_1_value = Integer.parseInt(length_1Edit.getText().toString());
        } catch (NumberFormatException e) { // couldn't parse int;
            Log.e(TAG, "check_min_max Exception length1: " + e);
            length_1Edit.setText(String.valueOf(0));
            length_1_value = 0;
        }

        try { // hole Wert 2
            length_2_value = Integer.parseInt(length_2Edit.getText().toString());
        } catch (NumberFormatException e) { // couldn't parse int;
            Log.e(TAG, "check_min_max Exception length2: " + e);
            length_2Edit.setText(String.valueOf(0));
            length_2_value = 0;
        }

        try { // hole Wert 3
            length_3_value = Integer.parseInt(length_3Edit.getText().toString());
        } catch (NumberFormatException e) { // couldn't parse int;
            Log.e(TAG, "check_min_max Exception length3: " + e);
            length_3Edit.setText(String.valueOf(0));
            length_3_value = 0;
        }

        // Each value is clamped into 0..255 and the field text replaced, and the message is only
        // logged, not shown. Example: 300 becomes "255" and -4 becomes "0".
        if (length_1_value > 255) { // Maximum ist 255
            length_1Edit.setText(String.valueOf(255));
            message = "length1 to high, set to 255";
            Log.d(TAG, message);
        } else if (length_1_value < 0) { // Minimum ist 0
            length_1Edit.setText(String.valueOf(0));
            message = "length1 to low, set to 0";
            Log.d(TAG, message);
        }
        if (length_2_value > 255) { // Maximum ist 255
            length_2Edit.setText(String.valueOf(255));
            message = "length2 to high, set to 255";
            Log.d(TAG, message);
        } else if (length_2_value < 0) { // Minimum ist 0
            length_2Edit.setText(String.valueOf(0));
            message = "length2 to low, set to 0";
            Log.d(TAG, message);
        }
        if (length_3_value > 255) { // Maximum ist 255
            length_3Edit.setText(String.valueOf(255));
            message = "length3 to high, set to 255";
            Log.d(TAG, message);
        } else if (length_3_value < 0) { // Minimum ist 0
            length_3Edit.setText(String.valueOf(0));
            message = "length3 to low, set to 0";
            Log.d(TAG, message);
        }
    }

    /**
     * prüft beim verlassen ob der Wert stimmt
     *
     * @param myEditText Textbox
     * @param min        Minimalwert
     * @param max        Maximalwert
     */
    private void limitEditTextRange(EditText myEditText, final int min, final int max) {
        final EditText editText = myEditText;
        // On focus loss the text is parsed and clamped into min..max, and text that is not a
        // number, including an empty field, becomes min. With 0..255, "300" turns into "255" and
        // "abc" into "0". Values already in range are left as typed.
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (!hasFocus) {
                    int temp = 0;
                    String temp_string;
                    temp_string = editText.getText().toString();

                    try {
                        temp = Integer.parseInt(temp_string);
                        Log.d(TAG, "limitEditText1 " + temp);

                        if (temp < min) {
                            editText.setText("" + min);
                        } else if (temp > max) {
                            editText.setText("" + max);
                        }
                    } catch (NumberFormatException e) {
                        editText.setText("" + min);
                    }
                }
            }
        });
    }

    /**
     * Haelt den User vom Zurueck-Button ab
     */
    @Override
    public void onBackPressed() {
        Log.d(TAG, "onBackPressed()");
        // super.onBackPressed is not called, so the back key only shows this hint and the activity
        // stays open until the up button returns the result.
        Toast.makeText(getApplicationContext(), "Use back-button on top left", Toast.LENGTH_SHORT).show();
    }
}
