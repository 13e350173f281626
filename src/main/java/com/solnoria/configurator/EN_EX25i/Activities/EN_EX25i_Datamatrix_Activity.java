/*
 * Lets the user edit the Data Matrix settings of an EN_EX25i entry and returns the edited table to
 * the calling activity. onCreate reads a key/value table from the intent extra "EN_DATAMATRIX",
 * finds the two checkboxes and two text fields, and fills them with loadSettings. Pressing the
 * action bar home button sanitizes both text fields, copies the widget state back into the same
 * table with saveSettings, sets it as the result under the same key and closes the activity.
 */
package com.solnoria.configurator.EN_EX25i.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.solnoria.configurator.R;

import app.scanner.symbology.TextSanitizer;

public class EN_EX25i_Datamatrix_Activity extends AppCompatActivity {

    EditText userSymbologyIdField = null;
    EditText codeMarkField = null;
    CheckBox enableBox  = null;
    CheckBox mirroredLabelsBox  = null;

    /**
     * Rows of key at index 0 and text value at index 1, received from and returned to the caller.
     */
    private String[][] settings;

    /**
     * Updates the rows in place; keys that do not match any branch keep their values.
     */
    private void saveSettings() {
        for(int i = 0; i < settings.length; i++) {
            // entries without a value or marked "end" are left untouched
            if(settings[i][1] == null || settings[i][1].equals("end")) {
                continue;
            }
            // Both checkboxes are stored as "1" when checked and "0" otherwise, which is the form
            // loadSettings reads back.
            if(settings[i][0].equals("EN_DATAMATRIX_ENABLE")) {
                if(enableBox.isChecked()) {
                    settings[i][1] = "1";
                } else {
                    settings[i][1] = "0";
                }
            }
            // The mirrored-labels flag uses the same "1"/"0" encoding as the enable flag.
            if(settings[i][0].equals("EN_DATAMATRIX_MIRRORED_LABELS")) {
                if(mirroredLabelsBox.isChecked()) {
                    settings[i][1] = "1";
                } else {
                    settings[i][1] = "0";
                }
            }
            if(settings[i][0].equals("EN_DATAMATRIX_USER_DEFINED_SYMBOLOGY_ID")) {
                    settings[i][1] = userSymbologyIdField.getText().toString();
            }
            if(settings[i][0].equals("EN_DATAMATRIX_CODE_MARK")) {
                settings[i][1] = codeMarkField.getText().toString();
            }
        }
    }

    /**
     * Needs the widgets found in onCreate, because every matching key writes straight into a view.
     */
    private void loadSettings() {
        for(int i = 0; i < settings.length; i++) {
            // entries without a value or marked "end" are skipped
            if(settings[i][1] == null || settings[i][1].equals("end")) {
                continue;
            }
            if(settings[i][0].equals("EN_DATAMATRIX_ENABLE")) {
                // Only the exact value "1" checks the box; anything else clears it.
                if(settings[i][1].equals("1")) {
                    enableBox.setChecked(true);
                } else {
                    enableBox.setChecked(false);
                }
            }
            if(settings[i][0].equals("EN_DATAMATRIX_MIRRORED_LABELS")) {
                if(settings[i][1].equals("1")) {
                    mirroredLabelsBox.setChecked(true);
                } else {
                    mirroredLabelsBox.setChecked(false);
                }
            }
            if(settings[i][0].equals("EN_DATAMATRIX_USER_DEFINED_SYMBOLOGY_ID")) {
                    userSymbologyIdField.setText(settings[i][1]);
            }
            if(settings[i][0].equals("EN_DATAMATRIX_CODE_MARK")) {
                codeMarkField.setText(settings[i][1]);
            }
        }
    }

    /**
     * Back is swallowed so the only way out is the home button, which is the path that saves and
     * returns a result.
     */
    @Override
    public void onBackPressed() {
        Log.d("EN_EX25i_Datamatrix_Act", "onBackPressed()");
        Toast.makeText(getApplicationContext(), "Use back-button on top left", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_en_ex25i_datamatrix);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        userSymbologyIdField = findViewById(R.id.EN_Datamatrix_Symbology);
        codeMarkField = findViewById(R.id.EN_Datamatrix_Mark);
        enableBox = findViewById(R.id.EN_Datamatrix_Enable);
        mirroredLabelsBox = findViewById(R.id.EN_Datamatrix_Mirror);

        // The extra is an Object array of String arrays, so each row is cast back individually.
        Object[] objectArray = (Object[]) getIntent().getExtras().getSerializable("EN_DATAMATRIX");
        if (objectArray != null) {
            settings = new String[objectArray.length][];
            for (int i = 0; i < objectArray.length; i++) {
                settings[i] = (String[]) objectArray[i];
            }
        }
        for(int i = 0; i < settings.length; i++) {
            Log.d("EN_EX25i_Datamatrix_Act", "Daten: " + settings[i][0] + " " + settings[i][1]);
        }
        // Runs last in onCreate, after all four views are available.
        loadSettings();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case android.R.id.home:
                // Sanitizing rewrites the field text before saveSettings reads it, so the cleaned
                // values are what get stored.
                TextSanitizer sanitizer = new TextSanitizer();
                userSymbologyIdField.setText(sanitizer.sanitize(getBaseContext(),userSymbologyIdField.getText().toString()));
                codeMarkField.setText(sanitizer.sanitize(getBaseContext(),codeMarkField.getText().toString()));
                // Must follow the sanitizing above; the same array is then placed in the result
                // extras.
                saveSettings();
                Intent mIntent = new Intent();
                Bundle extras = new Bundle();
                extras.putSerializable("EN_DATAMATRIX", settings);
                mIntent.putExtras(extras);
                // When hosted inside a parent activity, the result is set on the parent.
                if(getParent() == null){
                    setResult(RESULT_OK,mIntent);
                } else {
                    getParent().setResult(RESULT_OK,mIntent);
                }
                this.finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
