/*
 * Lets the user edit the Intelligent Mail settings, made up of an enable checkbox, a user defined
 * symbology id and a code mark. The rows of key/value strings arrive under "EN_INTELLIGENT_MAIL"
 * and are copied into the widgets by showIntelligentMailValues. Pressing the up button sanitizes
 * the two text fields, copies the widgets back into those same rows with
 * storeIntelligentMailValues, returns the array with RESULT_OK and finishes.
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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.solnoria.configurator.R;

import app.scanner.symbology.TextSanitizer;

public class EN_EX25i_IntelligentMail_Activity extends AppCompatActivity {

    /**
     * Rows of [key, value] strings from the caller, changed in place and returned as one array.
     */
    private String[][] intelligentMailSettings;

    CheckBox enableBox;
    EditText userDefinedIdField;
    EditText codeMarkField;


    /**
     * All three widget fields remain null until onCreate looks them up.
     */
    public EN_EX25i_IntelligentMail_Activity() {
        enableBox = null;
        userDefinedIdField = null;
        codeMarkField = null;
    }


    /**
     * Because super is not called, the back key does not close the screen. Saving happens only
     * through the up button, which the toast points to.
     */
    @Override
    public void onBackPressed() {
        Log.d("EN_EX25i_Intelligent_ma", "onBackPressed()");
        Toast.makeText(getApplicationContext(), "Use back-button on top left", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.en_ex25i_activity_intelligent_mail_);

        ActionBar aB = getSupportActionBar();
        aB.setDisplayHomeAsUpEnabled(true);

        enableBox = (CheckBox) findViewById(R.id.EN_INTELLIGENT_MAIL_CHECK_enable);
        userDefinedIdField = (EditText) findViewById(R.id.EN_INTELLIGENT_MAIL_TEXT_user_defined_symbology_id);
        codeMarkField = (EditText) findViewById(R.id.EN_INTELLIGENT_MAIL_TEXT_code_mark);

        Bundle mainIntent = getIntent().getExtras();
        Object[] temp;
        // The Object[] elements are cast to String[] rows, and these same row arrays are later
        // updated and sent back.
        temp = (Object[]) mainIntent.getSerializable("EN_INTELLIGENT_MAIL");
        if (temp != null) {
            intelligentMailSettings = new String[temp.length][];
            for (int i = 0; i < temp.length; i++) {
                intelligentMailSettings[i] = (String[]) temp[i];
            }
        }
        // Logs every received key and value before the widgets are filled.
        for (int i = 0; i < intelligentMailSettings.length; i++) {
            Log.d("EN_EX25i_Intelligent_ma", "Daten: " + intelligentMailSettings[i][0] + " " + intelligentMailSettings[i][1]);
        }

        showIntelligentMailValues();
    }


    /**
     * Skips rows whose value is null or "end". It sets the enable row to "1" when the box is
     * ticked and to "0" otherwise, and copies the current field text into the symbology id and
     * code mark rows. Rows with any other key are left alone.
     */
    private void storeIntelligentMailValues() {
        for (int i = 0; i < intelligentMailSettings.length; i++) {
            if (intelligentMailSettings[i][1] == null || intelligentMailSettings[i][1].equals("end")) {
                continue;
            }
            if (intelligentMailSettings[i][0].equals("EN_INTELLIGENT_MAIL_ENABLE")) {
                if (enableBox.isChecked()) {
                    intelligentMailSettings[i][1] = "1";

                } else {
                    intelligentMailSettings[i][1] = "0";
                }
            }
            if (intelligentMailSettings[i][0].equals("EN_INTELLIGENT_MAIL_USER_DEFINED_SYMBOLOGY_ID")) {
                intelligentMailSettings[i][1] = userDefinedIdField.getText().toString();
            }
            if (intelligentMailSettings[i][0].equals("EN_INTELLIGENT_MAIL_CODE_MARK")) {
                intelligentMailSettings[i][1] = codeMarkField.getText().toString();
            }
        }
    }


    /**
     * Skips the same null or "end" rows as storeIntelligentMailValues. Only the exact value "1"
     * ticks the checkbox, so "0" or "" untick it. Text rows fill their fields unchanged, and if a
     * key appears twice the later row is what remains shown.
     */
    private void showIntelligentMailValues() {
        for (int i = 0; i < intelligentMailSettings.length; i++) {
            if (intelligentMailSettings[i][1] == null || intelligentMailSettings[i][1].equals("end")) {
                continue;
            }
            if (intelligentMailSettings[i][0].equals("EN_INTELLIGENT_MAIL_ENABLE")) {
                if (intelligentMailSettings[i][1].equals("1")) {
                    enableBox.setChecked(true);
                } else {
                    enableBox.setChecked(false);
                }
            }
            if (intelligentMailSettings[i][0].equals("EN_INTELLIGENT_MAIL_USER_DEFINED_SYMBOLOGY_ID")) {
                userDefinedIdField.setText(intelligentMailSettings[i][1]);
            }
            if (intelligentMailSettings[i][0].equals("EN_INTELLIGENT_MAIL_CODE_MARK")) {
                codeMarkField.setText(intelligentMailSettings[i][1]);
            }
        }
    }


    /**
     * Sanitizing comes before storing because storeIntelligentMailValues reads the field text;
     * reversed, the returned rows would hold the unsanitized input.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case android.R.id.home:
                TextSanitizer sanitizer = new TextSanitizer();
                userDefinedIdField.setText(sanitizer.sanitize(getBaseContext(), userDefinedIdField.getText().toString()));
                codeMarkField.setText(sanitizer.sanitize(getBaseContext(), codeMarkField.getText().toString()));

                storeIntelligentMailValues();
            Intent storeIntent = new Intent();
            Bundle mBundle;
            mBundle= new Bundle();
            // Returned under the key it was read from, so the caller unpacks it the same way.
            mBundle.putSerializable("EN_INTELLIGENT_MAIL", intelligentMailSettings);
            storeIntent.putExtras(mBundle);
            // When this activity is hosted in a parent activity, the parent receives the result
            // instead of this one.
            if(getParent()==null){
                setResult(Activity.RESULT_OK, storeIntent);
            }else
            {getParent().setResult(Activity.RESULT_OK, storeIntent);
            }
            finish();
            return true;
        }
        // Other items fall through to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
