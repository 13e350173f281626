/*
 * Lets the user edit the Dutch Post settings of an EN_EX25i entry and returns the edited table to
 * the calling activity. onCreate reads a key/value table from the intent extra "EN_DUTCHPOST",
 * finds one checkbox and two text fields, and fills them through loadSettings. Pressing the action
 * bar home button sanitizes the text fields, writes the widget state back into the same table with
 * saveSettings, sets it as the result under the same key and finishes the activity.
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

public class EN_EX25i_Dutchpost_Activity extends AppCompatActivity {

    EditText userSymbologyIdField = null;
    EditText codeMarkField = null;
    CheckBox enableBox = null;

    /**
     * Rows of key at index 0 and text value at index 1, edited in place and sent back to the
     * caller.
     */
    private String[][] settings;

    /**
     * Copies widget state into the matching rows; the checkbox is read once before the loop rather
     * than per row.
     */
    private void saveSettings() {
        // Defaults to "0" and becomes "1" only when the box is checked, the encoding loadSettings
        // expects.
        String enableStatus = "0";
        if(enableBox.isChecked()) {
            enableStatus = "1";
        }
        // Rows with any other key are left as they were.
        for(int i = 0; i < settings.length; i++) {
            // entries without a value or marked "end" are left untouched
            if(settings[i][1] == null || settings[i][1].equals("end")) {
                continue;
            }
            if(settings[i][0].equals("EN_DUTCHPOST_ENABLE")) {
                settings[i][1] = enableStatus;
            }
            if(settings[i][0].equals("EN_DUTCHPOST_USER_DEFINED_SYMBOLOGY_ID")) {
                    settings[i][1] = userSymbologyIdField.getText().toString();
            }
            if(settings[i][0].equals("EN_DUTCHPOST_CODE_MARK")) {
                settings[i][1] = codeMarkField.getText().toString();
            }
        }
    }

    /**
     * Must run after the views are found, since matching keys write straight into the widgets.
     */
    private void loadSettings() {
        for(int i = 0; i < settings.length; i++) {
            // entries without a value or marked "end" are skipped
            if(settings[i][1] == null || settings[i][1].equals("end")) {
                continue;
            }
            // Only the exact value "1" checks the box; any other text clears it.
            if(settings[i][0].equals("EN_DUTCHPOST_ENABLE")) {
                if(settings[i][1].equals("1")) {
                    enableBox.setChecked(true);
                } else {
                    enableBox.setChecked(false);
                }
            }
            if(settings[i][0].equals("EN_DUTCHPOST_USER_DEFINED_SYMBOLOGY_ID")) {
                    userSymbologyIdField.setText(settings[i][1]);
            }
            if(settings[i][0].equals("EN_DUTCHPOST_CODE_MARK")) {
                codeMarkField.setText(settings[i][1]);
            }
        }
    }

    /**
     * Back is not forwarded, so the activity closes only through the home button, which saves and
     * returns the result.
     */
    @Override
    public void onBackPressed() {
        Log.d("EN_EX25i_Dutchpost_Acti", "onBackPressed()");
        Toast.makeText(getApplicationContext(), "Use back-button on top left", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_en_ex25i_dutchpost);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        userSymbologyIdField = findViewById(R.id.EN_Dutchpost_Symbology);
        codeMarkField = findViewById(R.id.EN_Dutchpost_Mark);
        enableBox = findViewById(R.id.EN_Dutchpost_Enable);

        // The extra is an Object array of String arrays, so each row is cast back separately.
        Object[] objectArray = (Object[]) getIntent().getExtras().getSerializable("EN_DUTCHPOST");
        if (objectArray != null) {
            settings = new String[objectArray.length][];
            for (int i = 0; i < objectArray.length; i++) {
                settings[i] = (String[]) objectArray[i];
            }
        }
        for(int i = 0; i < settings.length; i++) {
            Log.d("EN_EX25i_Dutchpost_Acti", "Daten: " + settings[i][0] + " " + settings[i][1]);
        }
        loadSettings();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case android.R.id.home:
                // Both text fields are rewritten with their sanitized text before being saved.
                TextSanitizer sanitizer = new TextSanitizer();
                userSymbologyIdField.setText(sanitizer.sanitize(getBaseContext(),userSymbologyIdField.getText().toString()));
                codeMarkField.setText(sanitizer.sanitize(getBaseContext(),codeMarkField.getText().toString()));
                // Must come after the sanitizing so the stored values are the cleaned ones; the
                // same array is then returned under "EN_DUTCHPOST".
                saveSettings();
                Intent mIntent = new Intent();
                Bundle extras = new Bundle();
                extras.putSerializable("EN_DUTCHPOST", settings);
                mIntent.putExtras(extras);
                // When this activity runs inside a parent activity, the result is set on the
                // parent instead.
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
