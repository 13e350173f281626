/*
 * Lets the user edit Japan Post settings that arrive as [key, value] string rows under the extra
 * "EN_JAPANPOST", and returns the edited array as the activity result. onCreate binds two
 * checkboxes and two text fields, copies the rows into settings and calls set_anzeige to show the
 * values. Pressing the action-bar home button sanitizes the text fields, writes widget state back
 * into the same rows with save_settings, sets the result and finishes. The hardware back button
 * only shows a toast and does not close the activity.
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

public class EN_EX25i_Japanpost_Activity extends AppCompatActivity {

    private static final String TAG = "EN_EX25i_Japanpost_Acti";

    /**
     * Rows are {key, value}; rows with a null or "end" value are skipped both on load and on save,
     * so their value is never filled in.
     */
    private String[][] settings;
    CheckBox enableCheckBox = null;
    CheckBox transmitCheckDigitCheckBox = null;
    EditText symbologyIdInput = null;
    EditText codeMarkInput = null;

    /**
     * Updates values in place inside the shared row arrays: checkboxes become "1" or "0" and the
     * text fields are copied as entered, empty text included.
     */
    private void save_settings() {
        for (int i = 0; i < settings.length; i++) {
            if (settings[i][1] == null || settings[i][1].equals("end")) {
                continue;
            }

            if (settings[i][0].equals("EN_JAPANPOST_ENABLE")) {
                if (enableCheckBox.isChecked()) {
                    settings[i][1] = "1";
                } else {
                    settings[i][1] = "0";
                }
            }

            if (settings[i][0].equals("EN_JAPANPOST_TRANSMIT_CHECK_DIGIT")) {
                if (transmitCheckDigitCheckBox.isChecked()) {
                    settings[i][1] = "1";
                } else {
                    settings[i][1] = "0";
                }
            }

            if (settings[i][0].equals("EN_JAPANPOST_USER_DEFINED_SYMBOLOGY_ID")) {
                settings[i][1] = symbologyIdInput.getText().toString();
            }

            if (settings[i][0].equals("EN_JAPANPOST_CODE_MARK")) {
                settings[i][1] = codeMarkInput.getText().toString();
            }
        }
    }

    /**
     * A checkbox is ticked only when its value is exactly "1"; any other non-null value clears it.
     */
    private void set_anzeige() {
        for (int i = 0; i < settings.length; i++) {
            if (settings[i][1] == null || settings[i][1].equals("end")) {
                continue;
            }

            if (settings[i][0].equals("EN_JAPANPOST_ENABLE")) {
                if (settings[i][1].equals("1")) {
                    enableCheckBox.setChecked(true);
                } else {
                    enableCheckBox.setChecked(false);
                }
            }

            if (settings[i][0].equals("EN_JAPANPOST_TRANSMIT_CHECK_DIGIT")) {
                if (settings[i][1].equals("1")) {
                    transmitCheckDigitCheckBox.setChecked(true);
                } else {
                    transmitCheckDigitCheckBox.setChecked(false);
                }
            }

            if (settings[i][0].equals("EN_JAPANPOST_USER_DEFINED_SYMBOLOGY_ID")) {
                symbologyIdInput.setText(settings[i][1]);
            }

            if (settings[i][0].equals("EN_JAPANPOST_CODE_MARK")) {
                codeMarkInput.setText(settings[i][1]);
            }
        }
    }

    /**
     * super is not called, so back leaves the activity open and no result is set.
     */
    public void onBackPressed() {
        Log.d(TAG, "onBackPressed()");
        Toast.makeText(getApplicationContext(),"Use back-button on top left", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //--------------------------------------------------------------------
        setContentView( R.layout.activity_en_ex25i_japanpost );
        //Menü in der Titelzeile des Handys anlegen
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        symbologyIdInput = findViewById(R.id.activity_en_ex25i_japanpost_edittext_symbology_id);
        codeMarkInput = findViewById(R.id.activity_en_ex25i_japanpost_edittext_code_mark);
        enableCheckBox = findViewById(R.id.activity_en_ex25i_japanpost_checkbox_enable);
        transmitCheckDigitCheckBox = findViewById(R.id.activity_en_ex25i_japanpost_checkbox_transmit_check_digit);

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // The extra must be present, since the loop below reads settings; rows are cast one by one
        // so the array may arrive as String[][] or Object[].
        Object[] tmp_settings = (Object[]) bundle.getSerializable("EN_JAPANPOST");
        if (tmp_settings != null) {
            settings = new String[tmp_settings.length][];
            for (int i = 0; i < tmp_settings.length; i++) {
                settings[i] = (String[]) tmp_settings[i];
            }
        }

        for (int i = 0; i < settings.length; i++) {
            Log.d(TAG, "Daten: " + settings[i][0] + " " + settings[i][1]);
        }
        set_anzeige();
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item ) {
        if( item.getItemId() == android.R.id.home ) {
            //----------------------------------------------------
            //Daten speichern und beenden
            //----------------------------------------------------
            TextSanitizer textSanitizer = new TextSanitizer();
            // Sanitized text is written back into the fields first because save_settings reads it
            // from the widgets.
            symbologyIdInput.setText(textSanitizer.sanitize(getBaseContext(), symbologyIdInput.getText().toString()));
            codeMarkInput.setText(textSanitizer.sanitize(getBaseContext(), codeMarkInput.getText().toString()));

            save_settings();

            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("EN_JAPANPOST", settings);
            intent.putExtras(bundle);

            // When embedded in a parent activity the result is set on the parent instead.
            if(getParent() == null) {
                setResult(Activity.RESULT_OK, intent);
            }else {
                getParent().setResult(Activity.RESULT_OK, intent);
            }
            finish();
            return true;
            //=========================================================
        }else {
            return super.onOptionsItemSelected(item);
        }
    }
    //==========================================================================
}
