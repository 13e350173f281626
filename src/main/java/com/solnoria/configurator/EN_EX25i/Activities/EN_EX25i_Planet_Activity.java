/*
 * Shows PLANET settings received from the calling activity and returns the edited values. onCreate
 * unpacks the "EN_PLANET" extra into settingRows, a table of key/value string pairs, and
 * showPlanetSettings fills two checkboxes and two text fields from it. On the up button the text
 * fields are sanitized, collectPlanetSettings writes the widgets back into the same rows, and the
 * table is returned under the same key.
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

public class EN_EX25i_Planet_Activity extends AppCompatActivity {
    private static final String TAG = "EN_EX25i_Planet_Activit";

    // ----------------------------------------------------------------------------------------- //
    private String[][] settingRows;
    // ----------------------------------------------------------------------------------------- //

    CheckBox enableCheckBox, transmitCheckDigitCheckBox;     // Aktivieren
    // EditText field for symbology_id
    EditText edit_symbology_id, edit_code_mark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle extras;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_en_ex25i_planet);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        edit_symbology_id = (EditText) findViewById(R.id.planet_symbology_id_EditText);
        edit_code_mark = (EditText) findViewById(R.id.planet_code_mark_EditText);

        enableCheckBox = (CheckBox) findViewById(R.id.planet_enable_CheckBox);
        transmitCheckDigitCheckBox = (CheckBox) findViewById(R.id.planet_transmit_check_digit_CheckBox);

        extras = getIntent().getExtras(); // Araay empfangen
        // The extra arrives as a serialized array whose elements are cast back to String[].
        Object[] a = (Object[]) extras.getSerializable("EN_PLANET"); // Daten in object[] übertragen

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

        showPlanetSettings();  // bringt die Einstellungen auf die Activity
    }

    // Anzeiger auf Form
    private void showPlanetSettings() {
        // Rows with a null or "end" value are skipped and unknown keys are ignored. Checkboxes are
        // checked only for "1", and text fields show the value as received.
        for (int i = 0; i < settingRows.length; i++) {
            if (settingRows[i][1] == null || settingRows[i][1].equals("end")) {
                // mach nix
            } else {
                if (settingRows[i][0].equals("EN_PLANET_ENABLE")) {
                    if (settingRows[i][1].equals("1")) enableCheckBox.setChecked(true);  // Aktiviere
                    else enableCheckBox.setChecked(false);
                }
                if (settingRows[i][0].equals("EN_PLANET_TRANSMIT_CHECK_DIGIT")) {
                    if (settingRows[i][1].equals("1")) transmitCheckDigitCheckBox.setChecked(true);
                    else transmitCheckDigitCheckBox.setChecked(false);
                }
                if (settingRows[i][0].equals("EN_PLANET_USER_DEFINED_SYMBOLOGY_ID")) {
                    edit_symbology_id.setText(settingRows[i][1]); // Code Id
                }
                if (settingRows[i][0].equals("EN_PLANET_CODE_MARK")) {
                    edit_code_mark.setText(settingRows[i][1]); // Code Mark
                }
            }
        }
    }

    // Daten vom Formular sammeln
    private void collectPlanetSettings() {
        // Reverse of showPlanetSettings: checkboxes become "1" or "0" and text fields are copied
        // as they stand. Rows skipped on display are skipped here too, so they get no new value.
        for (int i = 0; i < settingRows.length; i++) {
            if (settingRows[i][1] == null || settingRows[i][1].equals("end")) {
                // mach nix
            } else {
                if (settingRows[i][0].equals("EN_PLANET_ENABLE")) {
                    if (enableCheckBox.isChecked()) settingRows[i][1] = "1";
                    else settingRows[i][1] = "0";
                }
                if (settingRows[i][0].equals("EN_PLANET_TRANSMIT_CHECK_DIGIT")) {
                    if (transmitCheckDigitCheckBox.isChecked()) settingRows[i][1] = "1";
                    else settingRows[i][1] = "0";
                }
                if (settingRows[i][0].equals("EN_PLANET_USER_DEFINED_SYMBOLOGY_ID")) {
                    settingRows[i][1] = edit_symbology_id.getText().toString(); // Code ID
                }
                if (settingRows[i][0].equals("EN_PLANET_CODE_MARK")) {
                    settingRows[i][1] = edit_code_mark.getText().toString(); // Code Mark
                }
            }
        }
    }

    /*
    OPTIONS MENU
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) { // hier kann auf die Menüs in der obern Leiste eigegangen werden
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home: {
                TextSanitizer sanitizer = new TextSanitizer();
                // Sanitising happens before collectPlanetSettings because that method reads the
                // field text.
                edit_symbology_id.setText(sanitizer.sanitize(getBaseContext(), edit_symbology_id.getText().toString())); // Code ID
                edit_code_mark.setText(sanitizer.sanitize(getBaseContext(), edit_code_mark.getText().toString())); // Code Mark

                collectPlanetSettings();                                          // holt die Daten vom Formular
                Intent returnIntent = new Intent();                            // Array erzeugen und füllen
                Bundle extras = new Bundle();
                // The table goes back under the same key as the incoming extra.
                extras.putSerializable("EN_PLANET", settingRows);              // existierendes Array setzen
                returnIntent.putExtras(extras);                                // Extras umladen
                // When this activity is hosted in a parent activity, the result is set on the
                // parent.
                if (getParent() == null) {
                    setResult(RESULT_OK, returnIntent);                       // Array in die Hauptactivity schreiben
                } else {
                    getParent().setResult(RESULT_OK, returnIntent);
                }
                finish();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Haelt den User vom Zurueck-Button ab
     */
    @Override
    public void onBackPressed() {
        Log.d(TAG, "onBackPressed()");
        // Back does not close the screen because super.onBackPressed is not called, so only the up
        // button path returns the result.
        Toast.makeText(getApplicationContext(), "Use back-button on top left", Toast.LENGTH_SHORT).show();
    }
}
