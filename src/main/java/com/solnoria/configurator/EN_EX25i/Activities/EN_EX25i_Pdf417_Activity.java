/*
 * Lets the user edit PDF417 settings received from the calling activity and returns them as its
 * result. onCreate unpacks the "EN_PDF417" extra into settingRows, a table of key/value string
 * pairs. showPdf417Settings fills a checkbox, two text fields and the irregular-mode spinner from
 * that table. onItemSelected keeps the chosen mode in irregular_pdf_mode. The up button sanitizes
 * the text fields, has collectPdf417Settings write every widget back into the same rows, and
 * returns the table under the same key.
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

public class EN_EX25i_Pdf417_Activity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    private static final String TAG = "EN_EX25i_Pdf417_Activit";

    // ----------------------------------------------------------------------------------------- //
    private String[][] settingRows;
    // ----------------------------------------------------------------------------------------- //

    EditText edit_symbology_id, edit_code_mark;
    Spinner spinnerIrregular_pdfMode = null; // irregular pdf mode
    CheckBox _checkBox_enable;     // Aktivieren

    /**
     * Mode value 0 to 3, equal both to the number that starts each spinner label and to that
     * label's position.
     */
    private int irregular_pdf_mode = 0; // irregular pdf mode
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle extras;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_en_ex25i_pdf417);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        edit_symbology_id = (EditText) findViewById(R.id.pdf417_symbology_id_EditText);
        edit_code_mark = (EditText) findViewById(R.id.pdf417_code_mark_EditText);

        _checkBox_enable = (CheckBox) findViewById(R.id.enable_checkBox);

        spinnerIrregular_pdfMode = (Spinner) findViewById(R.id.irregular_pdf_mode_Spinner); // irregular pdf mode
        spinnerIrregular_pdfMode.setOnItemSelectedListener(this);

        // Spinner für irregular pdf mode
        List<java.lang.String> list1 = new ArrayList<java.lang.String>();
        // onItemSelected matches these exact strings and showPdf417Settings selects by position,
        // so each label must stay at the index given by its leading number.
        list1.add("0 Disable");
        list1.add("1 Read labels with Symbol length Descriptor set to 0");
        list1.add("2 Remove automatic add off the AIM Identifier");
        list1.add("3 Read labels with Symbol Length Descriptor set to 0 & Remove automatic add off the AIM Identifier");
        ArrayAdapter<java.lang.String> dataAdapter_irregularMode = new ArrayAdapter<java.lang.String>(this, android.R.layout.simple_list_item_1, list1);
        dataAdapter_irregularMode.setDropDownViewResource(android.R.layout.simple_list_item_1);
        spinnerIrregular_pdfMode.setAdapter(dataAdapter_irregularMode);

        extras = getIntent().getExtras(); // Araay empfangen
        // Each element of the serialized array is cast back to String[] to rebuild the table.
        Object[] a = (Object[]) extras.getSerializable("EN_PDF417"); // Daten in object[] übertragen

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

        showPdf417Settings();  // bringt die Einstellungen auf die Activity
    }

    /*
    SPINNER
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // YOU can get the selected value with the parent object
        Log.d(TAG, "onItemSelected position: " + parent.getItemAtPosition(position).toString() + " position: " + position);
        // je nach Auswahl wird Spinnerauswahl gespeichert
        if (parent.getId() == R.id.irregular_pdf_mode_Spinner) {
            // Mapping is by full label text, so any change to a label in onCreate must be repeated
            // here.
            if (parent.getItemAtPosition(position).toString().equals("0 Disable")) {
                irregular_pdf_mode = 0;
            }
            if (parent.getItemAtPosition(position).toString().equals("1 Read labels with Symbol length Descriptor set to 0")) {
                irregular_pdf_mode = 1;
            }
            if (parent.getItemAtPosition(position).toString().equals("2 Remove automatic add off the AIM Identifier")) {
                irregular_pdf_mode = 2;
            }
            if (parent.getItemAtPosition(position).toString().equals("3 Read labels with Symbol Length Descriptor set to 0 & Remove automatic add off the AIM Identifier")) {
                irregular_pdf_mode = 3;
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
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
                // The sanitised text is put back into the fields because collectPdf417Settings
                // reads from the widgets.
                edit_symbology_id.setText(sanitizer.sanitize(getBaseContext(), edit_symbology_id.getText().toString())); // Code ID
                edit_code_mark.setText(sanitizer.sanitize(getBaseContext(), edit_code_mark.getText().toString())); // Code Mark

                collectPdf417Settings();                                          // holt die Daten vom Formular
                Intent returnIntent = new Intent();                            // Array erzeugen und füllen
                Bundle extras = new Bundle();
                // The table is returned under the same key it arrived with.
                extras.putSerializable("EN_PDF417", settingRows);              // existierendes Array setzen
                returnIntent.putExtras(extras);                                // Extras umladen
                // If this activity is hosted inside a parent activity, the result goes to the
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
     * Zeigt die Daten und Einstellungen im Fenster
     */
    private void showPdf417Settings() {
        // Rows whose value is null or "end" are skipped and unlisted keys are ignored. A repeated
        // key is applied again, so the last one wins.
        for (int i = 0; i < settingRows.length; i++) {
            if (settingRows[i][1] == null || settingRows[i][1].equals("end")) {
                // mach nix
            } else {
                if (settingRows[i][0].equals("EN_PDF417_ENABLE")) {
                    // Only the exact text "1" checks the box, and any other value unchecks it.
                    if (settingRows[i][1].equals("1")) _checkBox_enable.setChecked(true);  // Aktiviere
                    else _checkBox_enable.setChecked(false);
                }
                if (settingRows[i][0].equals("EN_PDF417_USER_DEFINED_SYMBOLOGY_ID")) {
                    edit_symbology_id.setText(settingRows[i][1]); // Code Id
                }
                if (settingRows[i][0].equals("EN_PDF417_CODE_MARK")) {
                    edit_code_mark.setText(settingRows[i][1]); // Code Mark
                }
                if (settingRows[i][0].equals("EN_PDF417_IRREGULAR_PDF")) {
                    if (settingRows[i][1] != null) {
                        try {
                            int mode;
                            mode = Integer.parseInt(settingRows[i][1]);
                            // Values of 4 or more fall back to "0 Disable"; otherwise the number
                            // is used as the spinner position.
                            if (mode >= 4) mode = 0;
                            spinnerIrregular_pdfMode.setSelection(mode);
                            irregular_pdf_mode = mode;
                        } catch (NumberFormatException e) { // couldn't parse int;
                            Log.e(TAG, "setAnzeige(): EN_PDF417_IRREGULAR_PDF " + e);
                            spinnerIrregular_pdfMode.setSelection(0);
                            irregular_pdf_mode = 0;
                        }
                    }
                }
            }
        }
    }

    /**
     * Sammelt die Daten vom Formular ein
     */
    private void collectPdf417Settings() {
        // Writes each widget back into column 1 of its row: the checkbox as "1" or "0", the mode
        // as its digit. Rows that are null or "end" stay as they were, so only supplied settings
        // change.
        for (int i = 0; i < settingRows.length; i++) {
            if (settingRows[i][1] == null || settingRows[i][1].equals("end")) {
                // mach nix
            } else {
                if (settingRows[i][0].equals("EN_PDF417_ENABLE")) {
                    if (_checkBox_enable.isChecked()) settingRows[i][1] = "1";
                    else settingRows[i][1] = "0";
                }
                if (settingRows[i][0].equals("EN_PDF417_USER_DEFINED_SYMBOLOGY_ID")) {
                    settingRows[i][1] = edit_symbology_id.getText().toString(); // Code ID
                }
                if (settingRows[i][0].equals("EN_PDF417_CODE_MARK")) {
                    settingRows[i][1] = edit_code_mark.getText().toString(); // Code Mark
                }
                if (settingRows[i][0].equals("EN_PDF417_IRREGULAR_PDF")) {
                    settingRows[i][1] = String.valueOf(irregular_pdf_mode);
                }
            }
        }
    }

    /**
     * Haelt den User vom Zurueck-Button ab
     */
    @Override
    public void onBackPressed() {
        Log.d(TAG, "onBackPressed()");
        // super.onBackPressed is not called, so the back key does not close the activity, and
        // leaving through the up button is what delivers the result.
        Toast.makeText(getApplicationContext(), "Use back-button on top left", Toast.LENGTH_SHORT).show();
    }
}
