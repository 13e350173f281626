/*
 * Edits the MaxiCode scanner settings passed in the launching intent under "EN_MAXICODE", as
 * key/value string rows. onCreate finds the two checkboxes and two text fields, copies the rows
 * into Settings and lets loadSettings fill the widgets from them. The home button sanitizes both
 * text fields, saveSettings writes the widget state back into the same rows, and the rows are
 * returned with RESULT_OK before the activity finishes. The system back key only shows a toast.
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

public class EN_EX25i_Maxicode_Activity extends AppCompatActivity {
    /**
     * Rows with the key at [0] and the value at [1], shared by loadSettings, saveSettings and the
     * returned result.
     */
    private String[][] Settings;
    CheckBox EnableCheckBox = null;
    CheckBox Mode0CheckBox = null;
    EditText UserSymbologyIdEdit = null;
    EditText CodeMarkEdit = null;

    /**
     * Writes checkbox state as "1" or "0", and the text fields as they stand, into rows with
     * matching keys. Rows whose value is null or "end" are not touched, and unknown keys are
     * ignored.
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
                    if (Settings[i][0].equals("EN_MAXICODE_ENABLE")) {
                        if (EnableCheckBox.isChecked()) {
                            Settings[i][1] = "1";
                        }
                        else {
                            Settings[i][1] = "0";
                        }
                    }

                    if (Settings[i][0].equals("EN_MAXICODE_MODE0")) {
                        if (Mode0CheckBox.isChecked()) {
                            Settings[i][1] = "1";
                        }
                        else {
                            Settings[i][1] = "0";
                        }
                    }

                    if (Settings[i][0].equals("EN_MAXICODE_USER_DEFINED_SYMBOLOGY_ID")) {
                        Settings[i][1] = UserSymbologyIdEdit.getText().toString();
                    }

                    if (Settings[i][0].equals("EN_MAXICODE_CODE_MARK")) {
                        Settings[i][1] = CodeMarkEdit.getText().toString();
                    }

                }
            }
        }
    }

    /**
     * The reverse of saveSettings: a checkbox is checked only for the exact value "1", and text
     * rows are shown verbatim. Null and "end" rows leave the layout defaults in place.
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
                    if (Settings[i][0].equals("EN_MAXICODE_ENABLE")) {
                        if (Settings[i][1].equals("1")) {
                            EnableCheckBox.setChecked(true);
                        }
                        else {
                            EnableCheckBox.setChecked(false);
                        }
                    }

                    if (Settings[i][0].equals("EN_MAXICODE_MODE0")) {
                        if (Settings[i][1].equals("1")) {
                            Mode0CheckBox.setChecked(true);
                        }
                        else {
                            Mode0CheckBox.setChecked(false);
                        }
                    }

                    if (Settings[i][0].equals("EN_MAXICODE_USER_DEFINED_SYMBOLOGY_ID")) {
                        UserSymbologyIdEdit.setText(Settings[i][1]);
                    }

                    if (Settings[i][0].equals("EN_MAXICODE_CODE_MARK")) {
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
        // Without a call to the superclass, back does not close the screen, so a result is
        // returned only through the home button.
        Log.d("EN_EX25i_Maxicode_Activ", "onBackPressed()");
        Toast.makeText(getApplicationContext(), "Use back-button on top left", Toast.LENGTH_SHORT).show();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Object[] serData=null;

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_en_maxicode);
        // Enables the up arrow, which onOptionsItemSelected handles as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        UserSymbologyIdEdit = findViewById(R.id.maxicode_user_defined_sym_id);
        CodeMarkEdit = findViewById(R.id.maxicode_code_mark);
        EnableCheckBox = (CheckBox) findViewById(R.id.maxicode_enable_checkbox);
        Mode0CheckBox = (CheckBox) findViewById(R.id.maxicode_mode0_checkbox);

        // Daten empfangen
        serData = (Object[]) getIntent().getExtras().getSerializable("EN_MAXICODE");
        // Each element of the received Object[] is cast to a String[] row. The rows are assigned,
        // not copied, so saveSettings later updates them in place.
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
            Log.d("EN_EX25i_Maxicode_Activ", "Daten: " + Settings[i][0] + " " + Settings[i][1]);
        }
        // Runs after all four widgets are found, since it sets them directly.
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
            // Sanitizing first puts the cleaned text back into the fields, and saveSettings then
            // reads it from there.
            TextSanitizer sanitizer = new TextSanitizer();
            UserSymbologyIdEdit.setText(sanitizer.sanitize(getBaseContext(),UserSymbologyIdEdit.getText().toString()));
            CodeMarkEdit.setText(sanitizer.sanitize(getBaseContext(),CodeMarkEdit.getText().toString()));
            saveSettings();
            Intent intent = new Intent();
            Bundle extras = new Bundle();
            // Returned under the same key it was received with.
            extras.putSerializable("EN_MAXICODE", Settings);
            intent.putExtras(extras);
            // An embedded activity hands the result to its parent instead.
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
