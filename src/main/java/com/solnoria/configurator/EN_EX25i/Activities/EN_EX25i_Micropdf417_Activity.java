/*
 * Edits the MicroPDF417 scanner settings received in the launching intent under "EN_MICROPDF417",
 * as key/value string rows. onCreate looks up the enable and Code 128 emulation checkboxes and two
 * text fields, copies the rows into Settings and calls loadSettings to show their values. On the
 * home button the text fields are sanitized, saveSettings copies the widget state back into the
 * rows, and the rows are returned with RESULT_OK before the activity finishes. The system back key
 * only shows a toast.
 */
package com.solnoria.configurator.EN_EX25i.Activities;

import android.app.Activity;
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

public class EN_EX25i_Micropdf417_Activity extends AppCompatActivity {
    /**
     * Rows with the key at [0] and the value at [1]. The array is received in onCreate, shown by
     * loadSettings, updated by saveSettings and returned as the result.
     */
    private String[][] Settings;
    CheckBox EnableCheckBox = null;
    CheckBox Code128EmulationCheckBox = null;
    EditText UserSymbologyIdEdit = null;
    EditText CodeMarkEdit = null;

    /**
     * For each row with a known key and a value that is neither null nor "end", it stores checkbox
     * state as "1" or "0" and the text fields as they stand. Other rows keep their values.
     */
    private void saveSettings()
    {
        int i;
        for(i=0; i<Settings.length; i++)
        {
            if(Settings[i][1] != null)
            {
                if (!Settings[i][1].equals("end"))
                {
                    if (Settings[i][0].equals("EN_MICROPDF417_ENABLE")) {
                        if (EnableCheckBox.isChecked()) {
                            Settings[i][1] = "1";
                        }
                        else {
                            Settings[i][1] = "0";
                        }
                    }

                    if (Settings[i][0].equals("EN_MICROPDF417_MICRO_PDF_CODE128_EMULATION")) {
                        if (Code128EmulationCheckBox.isChecked()) {
                            Settings[i][1] = "1";
                        }
                        else {
                            Settings[i][1] = "0";
                        }
                    }

                    if (Settings[i][0].equals("EN_MICROPDF417_USER_DEFINED_SYMBOLOGY_ID")) {
                        Settings[i][1] = UserSymbologyIdEdit.getText().toString();
                    }

                    if (Settings[i][0].equals("EN_MICROPDF417_CODE_MARK")) {
                        Settings[i][1] = CodeMarkEdit.getText().toString();
                    }

                }
            }
        }
    }

    /**
     * Checks a checkbox only when its row holds exactly "1" and copies text rows into the fields
     * unchanged. Rows with null or "end" values are skipped, so the layout defaults remain.
     */
    private void loadSettings()
    {
        int i;
        for(i=0; i<Settings.length; i++)
        {
            if(Settings[i][1] != null)
            {
                if(!Settings[i][1].equals("end"))
                {
                    if (Settings[i][0].equals("EN_MICROPDF417_ENABLE")) {
                        if (Settings[i][1].equals("1")) {
                            EnableCheckBox.setChecked(true);
                        }
                        else {
                            EnableCheckBox.setChecked(false);
                        }
                    }

                    if (Settings[i][0].equals("EN_MICROPDF417_MICRO_PDF_CODE128_EMULATION")) {
                        if (Settings[i][1].equals("1")) {
                            Code128EmulationCheckBox.setChecked(true);
                        }
                        else {
                            Code128EmulationCheckBox.setChecked(false);
                        }
                    }

                    if (Settings[i][0].equals("EN_MICROPDF417_USER_DEFINED_SYMBOLOGY_ID")) {
                        UserSymbologyIdEdit.setText(Settings[i][1]);
                    }

                    if (Settings[i][0].equals("EN_MICROPDF417_CODE_MARK")) {
                        CodeMarkEdit.setText(Settings[i][1]);
                    }
                }
            }
        }
    }

    /**
     * overwrite the standard on back pressed key behaviour on the bottom left of the device.
     */
    @Override
    public void onBackPressed() {
        // The superclass is not called, so back does not finish the activity, and a result is set
        // only in the home-button branch of onOptionsItemSelected.
        Log.d("EN_EX25i_MicroPdf417_Ac", "onBackPressed()");
        Toast.makeText(getApplicationContext(), "Use back-button on top left", Toast.LENGTH_SHORT).show();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Object[] serData=null;

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_en_micropdf417);
        // Enables the up arrow, whose android.R.id.home click saves and returns.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        UserSymbologyIdEdit = findViewById(R.id.micropdf417_user_defined_sym_id);
        CodeMarkEdit = findViewById(R.id.micropdf417_code_mark);
        EnableCheckBox = (CheckBox) findViewById(R.id.micropdf417_enable_checkbox);
        Code128EmulationCheckBox = (CheckBox) findViewById(R.id.micropdf417_code128_emulation_checkbox);

        // Daten empfangen
        serData = (Object[]) getIntent().getExtras().getSerializable("EN_MICROPDF417");
        // Each element of the received Object[] is cast to a String[] row. The rows are assigned,
        // not copied, so saveSettings writes into these same row objects.
        if(serData != null)
        {
            Settings = new String[serData.length][];
            int i;
            for(i=0; i<serData.length; i++)
            {
                Settings[i] = (String[]) serData[i];
            }
        }
        int i;
        for(i=0; i<Settings.length; i++)
        {
            Log.d("EN_EX25i_MicroPdf417_Ac", "Daten: " + Settings[i][0] + " " + Settings[i][1]);
        }
        // Runs after all widgets are looked up, because it sets them directly.
        loadSettings();
    }


    /**
     * Handles the home button: sanitizes the input, stores it in the settings
     * and returns them to the calling activity.
     * @param item the selected menu item
     * @return true if id home was selected
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if(id == android.R.id.home) {
            // The fields are sanitized before saveSettings, which reads the cleaned text back from
            // them.
            TextSanitizer sanitizer = new TextSanitizer();
            UserSymbologyIdEdit.setText(sanitizer.sanitize(getBaseContext(),UserSymbologyIdEdit.getText().toString()));
            CodeMarkEdit.setText(sanitizer.sanitize(getBaseContext(),CodeMarkEdit.getText().toString()));
            saveSettings();
            Intent intent = new Intent();
            Bundle extras = new Bundle();
            // Returned under the same key it was received with.
            extras.putSerializable("EN_MICROPDF417", Settings);
            intent.putExtras(extras);
            // When embedded in a parent activity, the result goes to the parent.
            if(getParent()==null)
                setResult(Activity.RESULT_OK, intent);
            else
                getParent().setResult(Activity.RESULT_OK, intent);
            finish();
            return true;
        }
        // Other menu items get the default handling.
        return super.onOptionsItemSelected(item);
    }
}
