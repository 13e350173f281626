/*
 * Shows the Plessey barcode settings from a key/value table in check boxes, three length fields,
 * two text fields and a length-mode spinner, and writes the edits back into that same table.
 * onCreate builds the widgets, copies the table from the intent and calls showPlesseySettings. The
 * spinner keeps length_mode up to date through onItemSelected. On the home arrow,
 * onOptionsItemSelected clamps the lengths and sanitizes the two text fields,
 * collectPlesseySettings copies the widget state into the rows, and the table goes back as the
 * result. Length fields are held to 0 to 255 both when they lose focus and when the user leaves.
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

/**
 * Edits the Plessey rows passed in under "EN_PLESSEY" and returns the same table, changed in
 * place, under the same key when the user leaves through the up button.
 */
public class EN_EX25i_Plessey_Activity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    private static final String TAG = "EN_EX25i_Plessey_Activi";

    /**
     * {key, value} rows from the intent extra. Rows whose value is null or "end" are skipped.
     */
    private String[][] settingRows;

    EditText length_1Edit, length_2Edit, length_3Edit;
    EditText edit_symbology_id, edit_code_mark;
    Spinner spinnerLengthMode = null;
    CheckBox enableCheckBox, transmitCheckDigitCheckBox, unconventionalStopCheckBox;

    /**
     * Stored as 0 to 2, equal to the spinner position.
     */
    private int length_mode = 0;

    // Fills the widgets from the rows.
    private void showPlesseySettings() {
        // Each row is checked against every key, so with duplicate keys the widget shows the value
        // of the last matching row; rows with unknown keys are left alone.
        for (int i = 0; i < settingRows.length; i++) {
            if (settingRows[i][1] == null || settingRows[i][1].equals("end")) {
                continue;
            }
            if (settingRows[i][0].equals("EN_PLESSEY_ENABLE")) {
                // Only the exact string "1" checks a box; "0", "true" or any other value leaves it
                // unchecked.
                enableCheckBox.setChecked(settingRows[i][1].equals("1"));
            }
            if (settingRows[i][0].equals("EN_PLESSEY_TRANSMIT_CHECK_DIGIT")) {
                transmitCheckDigitCheckBox.setChecked(settingRows[i][1].equals("1"));
            }
            if (settingRows[i][0].equals("EN_PLESSEY_UNCONVENTIONAL_STOP")) {
                unconventionalStopCheckBox.setChecked(settingRows[i][1].equals("1"));
            }
            if (settingRows[i][0].equals("EN_PLESSEY_LENGTH1")) {
                // Length text is shown as stored, without checks; range checks happen later, when
                // the field loses focus or the user leaves.
                length_1Edit.setText(settingRows[i][1]);
            }
            if (settingRows[i][0].equals("EN_PLESSEY_LENGTH2")) {
                length_2Edit.setText(settingRows[i][1]);
            }
            if (settingRows[i][0].equals("EN_PLESSEY_LENGTH3")) {
                length_3Edit.setText(settingRows[i][1]);
            }
            if (settingRows[i][0].equals("EN_PLESSEY_USER_DEFINED_SYMBOLOGY_ID")) {
                edit_symbology_id.setText(settingRows[i][1]);
            }
            if (settingRows[i][0].equals("EN_PLESSEY_CODE_MARK")) {
                edit_code_mark.setText(settingRows[i][1]);
            }
            // Sets both the spinner and length_mode, so the stored mode is written back even if
            // the user never touches the spinner.
            if (settingRows[i][0].equals("EN_PLESSEY_MODE")) {
                try {
                    int mode = Integer.parseInt(settingRows[i][1]);
                    // Values outside 0..2 fall back to "Length 1 as minimum".
                    if (mode >= 3 || mode < 0) mode = 0;
                    spinnerLengthMode.setSelection(mode);
                    // Kept in step with the spinner because collectPlesseySettings writes
                    // length_mode, not the spinner position.
                    length_mode = mode;
                } catch (NumberFormatException e) {
                    Log.e(TAG, "showPlesseySettings(): EN_PLESSEY_MODE " + e);
                    spinnerLengthMode.setSelection(0);
                    length_mode = 0;
                }
            }
        }
    }

    // Writes the widget state back into the rows in place.
    private void collectPlesseySettings() {
        for (int i = 0; i < settingRows.length; i++) {
            // Uses the same skip rule as showPlesseySettings, so a row that was null or "end" on
            // arrival is never written, and a length row set to null below is skipped on any later
            // pass over this table.
            if (settingRows[i][1] == null || settingRows[i][1].equals("end")) {
                continue;
            }
            if (settingRows[i][0].equals("EN_PLESSEY_ENABLE")) {
                settingRows[i][1] = enableCheckBox.isChecked() ? "1" : "0";
            }
            if (settingRows[i][0].equals("EN_PLESSEY_TRANSMIT_CHECK_DIGIT")) {
                settingRows[i][1] = transmitCheckDigitCheckBox.isChecked() ? "1" : "0";
            }
            if (settingRows[i][0].equals("EN_PLESSEY_UNCONVENTIONAL_STOP")) {
                settingRows[i][1] = unconventionalStopCheckBox.isChecked() ? "1" : "0";
            }
            if (settingRows[i][0].equals("EN_PLESSEY_USER_DEFINED_SYMBOLOGY_ID")) {
                // The ID and code mark are stored exactly as the field text, which may be empty.
                settingRows[i][1] = edit_symbology_id.getText().toString();
            }
            if (settingRows[i][0].equals("EN_PLESSEY_CODE_MARK")) {
                settingRows[i][1] = edit_code_mark.getText().toString();
            }
            // An empty length field stores null; checkMinMaxEingabe has already put at least "0"
            // into each field on the home-button path.
            if (settingRows[i][0].equals("EN_PLESSEY_LENGTH1")) {
                if (!length_1Edit.getText().toString().equals(""))
                    settingRows[i][1] = length_1Edit.getText().toString();
                else settingRows[i][1] = null;
            }
            if (settingRows[i][0].equals("EN_PLESSEY_LENGTH2")) {
                if (!length_2Edit.getText().toString().equals(""))
                    settingRows[i][1] = length_2Edit.getText().toString();
                else settingRows[i][1] = null;
            }
            if (settingRows[i][0].equals("EN_PLESSEY_LENGTH3")) {
                if (!length_3Edit.getText().toString().equals(""))
                    settingRows[i][1] = length_3Edit.getText().toString();
                else settingRows[i][1] = null;
            }
            if (settingRows[i][0].equals("EN_PLESSEY_MODE")) {
                // Written as "0", "1" or "2", the form showPlesseySettings parses back.
                settingRows[i][1] = String.valueOf(length_mode);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_en_ex25i_plessey);
        // The up arrow is the only exit that returns the edited rows.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        edit_symbology_id = (EditText) findViewById(R.id.plessey_symbology_id_EditText);
        edit_code_mark = (EditText) findViewById(R.id.plessey_code_mark_EditText);

        // Length fields accept 0..255.
        length_1Edit = (EditText) findViewById(R.id.plessey_length_1_EditText);
        limitEditTextRange(length_1Edit, 0, 255);
        length_2Edit = (EditText) findViewById(R.id.plessey_length_2_EditText);
        limitEditTextRange(length_2Edit, 0, 255);
        length_3Edit = (EditText) findViewById(R.id.plessey_length_3_EditText);
        limitEditTextRange(length_3Edit, 0, 255);

        enableCheckBox = (CheckBox) findViewById(R.id.plessey_enable_CheckBox);
        transmitCheckDigitCheckBox = (CheckBox) findViewById(R.id.plessey_transmit_check_digit_CheckBox);
        unconventionalStopCheckBox = (CheckBox) findViewById(R.id.plessey_unconventional_stop_CheckBox);

        spinnerLengthMode = (Spinner) findViewById(R.id.plessey_mode_Spinner);
        // The setSelection call in showPlesseySettings also reports through this listener, which
        // then sets the same mode again.
        spinnerLengthMode.setOnItemSelectedListener(this);
        // The order gives the stored mode (0, 1, 2); onItemSelected matches the exact labels.
        List<String> list = new ArrayList<String>();
        list.add("Length 1 as minimum");
        list.add("Lengths 1, 2, 3 as fixed");
        list.add("Length 1 as minimum, Length 2 as maximum");
        ArrayAdapter<String> dataAdapter_length_mode = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list);
        dataAdapter_length_mode.setDropDownViewResource(android.R.layout.simple_list_item_1);
        spinnerLengthMode.setAdapter(dataAdapter_length_mode);

        // The caller must supply this extra; rows are cast one by one.
        Object[] a = (Object[]) getIntent().getExtras().getSerializable("EN_PLESSEY");
        if (a != null) {
            // Serializable extras come back as Object[], so each row is cast to String[] into a
            // new outer array; a row of any other type throws ClassCastException.
            settingRows = new String[a.length][];
            for (int i = 0; i < a.length; i++) {
                settingRows[i] = (String[]) a[i];
            }
        }
        for (int i = 0; i < settingRows.length; i++) {
            Log.d(TAG, "Daten: " + settingRows[i][0] + " " + settingRows[i][1]);
        }

        // Called last, after every widget and the spinner adapter exist, since it writes into all
        // of them.
        showPlesseySettings();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Log.d(TAG, "onItemSelected position: " + parent.getItemAtPosition(position).toString() + " position: " + position);
        // Only the mode spinner is handled. Labels are matched as text, so a label changed in
        // onCreate but not here leaves length_mode unchanged.
        if (parent.getId() == R.id.plessey_mode_Spinner) {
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

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                // Clamp and sanitize first, because collectPlesseySettings reads the field text.
                checkMinMaxEingabe();
                TextSanitizer sanitizer = new TextSanitizer();
                edit_symbology_id.setText(sanitizer.sanitize(getBaseContext(), edit_symbology_id.getText().toString()));
                edit_code_mark.setText(sanitizer.sanitize(getBaseContext(), edit_code_mark.getText().toString()));

                collectPlesseySettings();
                Intent returnIntent = new Intent();
                Bundle extras = new Bundle();
                // The same settingRows array, now holding the edits, goes back under the key it
                // arrived with.
                extras.putSerializable("EN_PLESSEY", settingRows);
                returnIntent.putExtras(extras);
                // When embedded in a parent, the result is set on the parent to reach the caller.
                if (getParent() == null) {
                    setResult(RESULT_OK, returnIntent);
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
     * Empty or non-numeric text becomes "0", numbers are clamped to 0..255.
     */
    private void checkMinMaxEingabe() {
        // Example: "300" becomes "255", "-5" and "" become "0", and "12" stays. Non-numeric text
        // is replaced inside the catch, so value 0 then needs no further change.
        EditText[] lengthFields = {length_1Edit, length_2Edit, length_3Edit};
        for (int n = 0; n < lengthFields.length; n++) {
            int value;
            try {
                value = Integer.parseInt(lengthFields[n].getText().toString());
            } catch (NumberFormatException e) {
                Log.e(TAG, "check_min_max Exception length" + (n + 1) + ": " + e);
                lengthFields[n].setText(String.valueOf(0));
                value = 0;
            }
            if (value > 255) {
                lengthFields[n].setText(String.valueOf(255));
                Log.d(TAG, "length" + (n + 1) + " to high, set to 255");
            } else if (value < 0) {
                lengthFields[n].setText(String.valueOf(0));
                Log.d(TAG, "length" + (n + 1) + " to low, set to 0");
            }
        }
    }

    // Clamps the entered number to [min, max] when the field loses focus.
    private void limitEditTextRange(EditText myEditText, final int min, final int max) {
        final EditText editText = myEditText;
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Runs only when focus is lost, so a field that still has focus when the arrow is
                // tapped relies on checkMinMaxEingabe instead.
                if (!hasFocus) {
                    try {
                        int temp = Integer.parseInt(editText.getText().toString());
                        if (temp < min) {
                            editText.setText("" + min);
                        } else if (temp > max) {
                            editText.setText("" + max);
                        }
                    } catch (NumberFormatException e) {
                        // Empty or non-numeric text becomes min, here 0.
                        editText.setText("" + min);
                    }
                }
            }
        });
    }

    /**
     * System back is swallowed; only the home arrow returns the settings.
     */
    @Override
    public void onBackPressed() {
        Log.d(TAG, "onBackPressed()");
        Toast.makeText(getApplicationContext(), "Use back-button on top left", Toast.LENGTH_SHORT).show();
    }
}
