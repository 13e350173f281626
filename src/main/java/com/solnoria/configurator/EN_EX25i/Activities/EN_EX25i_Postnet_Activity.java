/*
 * Shows the Postnet settings from a key/value table taken from the intent in two check boxes and
 * two text fields, and writes the edits back into that table. onCreate finds the widgets, copies
 * the rows and calls showPostnetSettings. On the up arrow, onOptionsItemSelected sanitizes the two
 * fields, collectPostnetSettings copies the widget state into the rows, and the table is returned
 * as the result. No length or mode settings are handled here.
 */
package com.solnoria.configurator.EN_EX25i.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.solnoria.configurator.R;

import app.scanner.symbology.TextSanitizer;

/**
 * Same pattern as the Planet screen for the "EN_POSTNET" rows: two check boxes and two text
 * fields, returned in place under the same key through the up button.
 */
public class EN_EX25i_Postnet_Activity extends AppCompatActivity {
    private static final String TAG = "EN_EX25i_Postnet_Activi";

    /**
     * {key, value} rows; neither loop reads or writes a row whose value is null or "end".
     */
    private String[][] settingRows;

    CheckBox enableCheckBox, transmitCheckDigitCheckBox;
    EditText edit_symbology_id, edit_code_mark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_en_ex25i_postnet);
        // The up arrow is the only exit that returns the edited rows.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        edit_symbology_id = (EditText) findViewById(R.id.postnet_symbology_id_EditText);
        edit_code_mark = (EditText) findViewById(R.id.postnet_code_mark_EditText);

        enableCheckBox = (CheckBox) findViewById(R.id.postnet_enable_CheckBox);
        transmitCheckDigitCheckBox = (CheckBox) findViewById(R.id.postnet_transmit_check_digit_CheckBox);

        // The caller must supply this extra; rows are cast one by one.
        Object[] a = (Object[]) getIntent().getExtras().getSerializable("EN_POSTNET");
        if (a != null) {
            settingRows = new String[a.length][];
            for (int i = 0; i < a.length; i++) {
                settingRows[i] = (String[]) a[i];
            }
        }
        for (int i = 0; i < settingRows.length; i++) {
            Log.d(TAG, "Daten: " + settingRows[i][0] + " " + settingRows[i][1]);
        }

        // Runs after all four widgets are found, since it writes into each of them.
        showPostnetSettings();
    }

    // Fills the widgets; rows whose value is null or "end" are skipped.
    private void showPostnetSettings() {
        for (int i = 0; i < settingRows.length; i++) {
            if (settingRows[i][1] == null || settingRows[i][1].equals("end")) {
                continue;
            }
            if (settingRows[i][0].equals("EN_POSTNET_ENABLE")) {
                // Only the exact string "1" checks a box; any other value leaves it unchecked.
                enableCheckBox.setChecked(settingRows[i][1].equals("1"));
            }
            if (settingRows[i][0].equals("EN_POSTNET_TRANSMIT_CHECK_DIGIT")) {
                transmitCheckDigitCheckBox.setChecked(settingRows[i][1].equals("1"));
            }
            if (settingRows[i][0].equals("EN_POSTNET_USER_DEFINED_SYMBOLOGY_ID")) {
                edit_symbology_id.setText(settingRows[i][1]);
            }
            if (settingRows[i][0].equals("EN_POSTNET_CODE_MARK")) {
                edit_code_mark.setText(settingRows[i][1]);
            }
        }
    }

    // Writes the widget state back into the rows in place.
    private void collectPostnetSettings() {
        for (int i = 0; i < settingRows.length; i++) {
            if (settingRows[i][1] == null || settingRows[i][1].equals("end")) {
                continue;
            }
            if (settingRows[i][0].equals("EN_POSTNET_ENABLE")) {
                // Boxes are stored as "1" or "0", the form showPostnetSettings reads back.
                settingRows[i][1] = enableCheckBox.isChecked() ? "1" : "0";
            }
            if (settingRows[i][0].equals("EN_POSTNET_TRANSMIT_CHECK_DIGIT")) {
                settingRows[i][1] = transmitCheckDigitCheckBox.isChecked() ? "1" : "0";
            }
            if (settingRows[i][0].equals("EN_POSTNET_USER_DEFINED_SYMBOLOGY_ID")) {
                // Text is stored exactly as shown, even when empty; nothing beyond the sanitizing
                // done before the call checks it.
                settingRows[i][1] = edit_symbology_id.getText().toString();
            }
            if (settingRows[i][0].equals("EN_POSTNET_CODE_MARK")) {
                settingRows[i][1] = edit_code_mark.getText().toString();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                // Sanitize first, because collectPostnetSettings reads the field text.
                TextSanitizer sanitizer = new TextSanitizer();
                edit_symbology_id.setText(sanitizer.sanitize(getBaseContext(), edit_symbology_id.getText().toString()));
                edit_code_mark.setText(sanitizer.sanitize(getBaseContext(), edit_code_mark.getText().toString()));

                collectPostnetSettings();
                Intent returnIntent = new Intent();
                Bundle extras = new Bundle();
                // The same settingRows array goes back under the key it arrived with, so the
                // caller finds its rows by that key.
                extras.putSerializable("EN_POSTNET", settingRows);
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
        }
        // Any item other than the up arrow goes to the default handling.
        return super.onOptionsItemSelected(item);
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
