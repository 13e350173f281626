/*
 * Lets the user edit Interleaved 2 of 5 settings that arrive as an array of [key, value] string
 * rows under the extra "EN_INTERLEAVED2OF5", and hands the edited array back as the activity
 * result. onCreate binds the views, fills the three spinners, copies the incoming rows into
 * settings and calls set_anzeige to push each value into its widget. Spinner choices update three
 * int fields through onItemSelected. Pressing the action-bar home button clamps the length fields,
 * sanitizes the two text fields, writes widget state back into the same rows with save_settings,
 * sets the result and finishes.
 */
package com.solnoria.configurator.EN_EX25i.Activities;

import android.annotation.SuppressLint;
import android.app.Activity;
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

import java.util.ArrayList;
import java.util.List;

import app.scanner.symbology.TextSanitizer;

public class EN_EX25i_Interleaved2of5_Activity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    private static final String TAG = "EN_EX25i_Interleaved_2o";

    /**
     * Each row is {key, value}; rows whose value is null or "end" are skipped both when loading
     * into widgets and when saving back.
     */
    private String[][] settings;
    EditText symbologyIdInput = null;
    EditText codeMarkInput = null;
    EditText length1Input = null;
    EditText length2Input = null;
    EditText length3Input = null;
    Spinner modeSpinner = null;
    Spinner toleranceSpinner = null;
    Spinner checkDigitSpinner = null;
    CheckBox enableCheckBox = null;
    CheckBox transmitCheckDigitCheckBox = null;
    /**
     * These three hold spinner indexes 0 to 2, kept in step by onItemSelected and set_anzeige and
     * written into settings as strings by save_settings.
     */
    private int check_digit_verification = 0;
    private int reading_tolerance = 0;
    private int mode = 0;

    @SuppressLint("SetTextI18n")
    private void check_min_max() {
        int length1 = 0;
        try {
            length1 = Integer.parseInt(length1Input.getText().toString());
        }catch (NumberFormatException ex){
            Log.e(TAG, "check_min_max Exception length1: " + ex);
            // The parsed value stays 0 after a failed parse, so the range check below leaves this
            // reset text alone.
            length1Input.setText(String.valueOf(0));
        }

        int length2 = 0;
        try {
            length2 = Integer.parseInt(length2Input.getText().toString());
        }catch (NumberFormatException ex){
            Log.e(TAG, "check_min_max Exception length2: " + ex);
            length2Input.setText(String.valueOf(0));
        }

        int length3 = 0;
        try {
            length3 = Integer.parseInt(length3Input.getText().toString());
        }catch (NumberFormatException ex){
            Log.e(TAG, "check_min_max Exception length3: " + ex);
            length3Input.setText(String.valueOf(0));
        }

        if(length1 > 255) {
            length1Input.setText(String.valueOf(255));
            Log.d(TAG, "length1 to high, set to 255");
        }else if(length1 < 0){
            length1Input.setText(String.valueOf(0));
            Log.d(TAG, "length1 to low, set to 0");
        }

        if(length2 > 255){
            length2Input.setText(String.valueOf(255));
            Log.d(TAG, "length2 to high, set to 255");
        }else if(length2 < 0) {
            length2Input.setText(String.valueOf(0));
            Log.d(TAG, "length2 to low, set to 0");
        }

        if(length3 > 255){
            length3Input.setText(String.valueOf(255));
            Log.d(TAG, "length3 to high, set to 255");
        }else if(length3 < 0) {
            length3Input.setText(String.valueOf(0));
            Log.d(TAG, "length3 to low, set to 0");
        }
    }

    /**
     * Maps the selected label back to an index by exact string match, so labels here must match
     * those added in onCreate; an unmatched label leaves the field unchanged. Because the lists
     * are built in the same order, the stored value equals the position, e.g. "Medium" gives 1.
     */
    public void onItemSelected(AdapterView parent, View view, int position, long id) {
        Log.d(TAG, "onItemSelected position: " + parent.getItemAtPosition(position).toString() + " position: " + position);
        // An item was selected. You can retrieve the selected item using
        // parent.getItemAtPosition(pos)
        if (parent.getId() == R.id.activity_en_ex25i_interleaved_spinner_check_digit_verification) {
            if (parent.getItemAtPosition(position).toString().equals("Disable")) {
                check_digit_verification = 0;
            }
            if (parent.getItemAtPosition(position).toString().equals("Modulo 10")) {
                check_digit_verification = 1;
            }
            if (parent.getItemAtPosition(position).toString().equals("French CIP HR")) {
                check_digit_verification = 2;
            }
        }

        if (parent.getId() == R.id.activity_en_ex25i_interleaved_spinner_reading_tolerance) {
            if (parent.getItemAtPosition(position).toString().equals("High")) {
                reading_tolerance = 0;
            }
            if (parent.getItemAtPosition(position).toString().equals("Medium")) {
                reading_tolerance = 1;
            }
            if (parent.getItemAtPosition(position).toString().equals("Low")) {
                reading_tolerance = 2;
            }
        }

        if (parent.getId() == R.id.activity_en_ex25i_interleaved_spinner_mode) {
            if (parent.getItemAtPosition(position).toString().equals("Length 1 as minimum")) {
                mode = 0;
            }
            if (parent.getItemAtPosition(position).toString().equals("Lengths 1, 2, 3 as fixed")) {
                mode = 1;
            }
            if (parent.getItemAtPosition(position).toString().equals("Length 1 as minimum, Length 2 as maximum")) {
                mode = 2;
            }
        }
    }

    /**
     * Nothing is reset here; the fields keep their last selected value.
     */
    public void onNothingSelected(AdapterView parent) {

    }

    /**
     * Rewrites values in place inside the existing rows. A row that arrived with a null value is
     * skipped and so stays null, even if its widget now holds text. An empty length field is
     * stored as null rather than "".
     */
    private void save_settings() {
        for (int i = 0; i < settings.length; i++) {
            if (settings[i][1] == null || settings[i][1].equals("end")) {
                continue;
            }

            if (settings[i][0].equals("EN_INTERLEAVED2OF5_ENABLE")) {
                if (enableCheckBox.isChecked()) {
                    settings[i][1] = "1";
                } else {
                    settings[i][1] = "0";
                }
            }

            if (settings[i][0].equals("EN_INTERLEAVED2OF5_TRANSMIT_CHECK_DIGIT")) {
                if (transmitCheckDigitCheckBox.isChecked()) {
                    settings[i][1] = "1";
                } else {
                    settings[i][1] = "0";
                }
            }

            if(settings[i][0].equals("EN_INTERLEAVED2OF5_USER_DEFINED_SYMBOLOGY_ID")) {
                settings[i][1] = symbologyIdInput.getText().toString();
            }

            if(settings[i][0].equals("EN_INTERLEAVED2OF5_CODE_MARK")) {
                settings[i][1] = codeMarkInput.getText().toString();
            }

            if (settings[i][0].equals("EN_INTERLEAVED2OF5_LENGTH1")) {
                if (!length1Input.getText().toString().equals("")) {
                    settings[i][1] = length1Input.getText().toString();
                } else {
                    settings[i][1] = null;
                }
            }

            if (settings[i][0].equals("EN_INTERLEAVED2OF5_LENGTH2")) {
                if (!length2Input.getText().toString().equals("")) {
                    settings[i][1] = length2Input.getText().toString();
                } else {
                    settings[i][1] = null;
                }
            }

            if (settings[i][0].equals("EN_INTERLEAVED2OF5_LENGTH3")) {
                if (!length3Input.getText().toString().equals("")) {
                    settings[i][1] = length3Input.getText().toString();
                } else {
                    settings[i][1] = null;
                }
            }

            if (settings[i][0].equals("EN_INTERLEAVED2OF5_CHECK_DIGIT_VERIFICATION")) {
                settings[i][1] = String.valueOf(check_digit_verification);
            }

            if (settings[i][0].equals("EN_INTERLEAVED2OF5_READING_TOLERANCE")) {
                settings[i][1] = String.valueOf(reading_tolerance);
            }

            if (settings[i][0].equals("EN_INTERLEAVED2OF5_MODE")) {
                settings[i][1] = String.valueOf(mode);
            }
        }
    }

    /**
     * Installs a focus listener that clamps the field into [min, max] when focus leaves it. With
     * max 255, "999" becomes "255"; text that does not parse, including an empty field, becomes
     * min. Text in a field that keeps focus is not checked by this listener.
     */
    private void limitEditText( final EditText editText,
                                final int min,
                                final int max ) {

        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @SuppressLint("SetTextI18n")
            @Override public void onFocusChange( View view, boolean focused ) {
                if( ! focused ) {
                    String s = editText.getText().toString();
                    try {
                        int i = Integer.parseInt(s);

                        Log.d(TAG, "limitEditText1 " + i);

                        if (i < min) {
                            editText.setText("" + min);
                        } else if (i > max) {
                            editText.setText("" + max);
                        }
                    }catch(NumberFormatException ex){
                        editText.setText("" + min);
                    }
                }
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void set_anzeige() {
        for (int i = 0; i < settings.length; i++) {
            if (settings[i][1] == null || settings[i][1].equals("end")) {
                continue;
            }

            if (settings[i][0].equals("EN_INTERLEAVED2OF5_ENABLE")) {
                if (settings[i][1].equals("1")) {
                    enableCheckBox.setChecked(true);
                } else {
                    enableCheckBox.setChecked(false);
                }
            }

            if (settings[i][0].equals("EN_INTERLEAVED2OF5_TRANSMIT_CHECK_DIGIT")) {
                if (settings[i][1].equals("1")) {
                    transmitCheckDigitCheckBox.setChecked(true);
                } else {
                    transmitCheckDigitCheckBox.setChecked(false);
                }
            }

            if (settings[i][0].equals("EN_INTERLEAVED2OF5_LENGTH1")) {
                length1Input.setText(settings[i][1]);
            }

            if (settings[i][0].equals("EN_INTERLEAVED2OF5_LENGTH2")) {
                length2Input.setText(settings[i][1]);
            }

            if (settings[i][0].equals("EN_INTERLEAVED2OF5_LENGTH3")) {
                length3Input.setText(settings[i][1]);
            }

            if (settings[i][0].equals("EN_INTERLEAVED2OF5_USER_DEFINED_SYMBOLOGY_ID")) {
                symbologyIdInput.setText(settings[i][1]);
            }

            if (settings[i][0].equals("EN_INTERLEAVED2OF5_CODE_MARK")) {
                codeMarkInput.setText(settings[i][1]);
            }

            if (settings[i][0].equals("EN_INTERLEAVED2OF5_CHECK_DIGIT_VERIFICATION") && settings[i][1] != null) {

                try {
                    int tmp_check_digit_verification = Integer.parseInt(settings[i][1]);
                    // Each spinner has three entries, so a stored index of 3 or more falls back to
                    // 0 before it reaches setSelection.
                    if (tmp_check_digit_verification >= 3) {
                        tmp_check_digit_verification = 0;
                    }
                    checkDigitSpinner.setSelection(tmp_check_digit_verification);
                    // The field is also set directly so it matches the spinner without waiting for
                    // the onItemSelected callback.
                    check_digit_verification = tmp_check_digit_verification;
                } catch (NumberFormatException ex) {
                    Log.e(TAG, "setAnzeige(): EN_INTERLEAVED2OF5_CHECK_DIGIT_VERIFICATION " + ex);
                    checkDigitSpinner.setSelection(0);
                    check_digit_verification = 0;
                }
            }

            if (settings[i][0].equals("EN_INTERLEAVED2OF5_READING_TOLERANCE") && settings[i][1] != null) {

                try {
                    int tmp_reading_tolerance = Integer.parseInt(settings[i][1]);
                    if (tmp_reading_tolerance >= 3) {
                        tmp_reading_tolerance = 0;
                    }
                    toleranceSpinner.setSelection(tmp_reading_tolerance);
                    reading_tolerance = tmp_reading_tolerance;
                } catch (NumberFormatException ex) {
                    Log.e(TAG, "setAnzeige(): EN_INTERLEAVED2OF5_READING_TOLERANCE " + ex);
                    toleranceSpinner.setSelection(0);
                    reading_tolerance = 0;
                }
            }

            if (settings[i][0].equals("EN_INTERLEAVED2OF5_MODE") && settings[i][1] != null) {

                try {
                    int tmp_mode = Integer.parseInt(settings[i][1]);
                    if (tmp_mode >= 3) {
                        tmp_mode = 0;
                    }
                    modeSpinner.setSelection(tmp_mode);
                    mode = tmp_mode;
                } catch (NumberFormatException ex) {
                    Log.e(TAG, "setAnzeige(): Length_mode " + ex);
                    modeSpinner.setSelection(0);
                    mode = 0;
                }
            }
        }
    }

    /**
     * super is not called, so the hardware back button leaves the activity open; results are set
     * only from the home handler in onOptionsItemSelected.
     */
    public void onBackPressed() {
        Log.d(TAG, "onBackPressed()");
        Toast.makeText(getApplicationContext(),"Use back-button on top left", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //--------------------------------------------------------------------
        setContentView( R.layout.activity_en_ex25i_interleaved_2of5 );
        //Menü in der Titelzeile des Handys anlegen
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        symbologyIdInput = findViewById(R.id.activity_en_ex25i_interleaved_edittext_symbology_id);
        codeMarkInput = findViewById(R.id.activity_en_ex25i_interleaved_edittext_code_mark);
        length1Input = findViewById(R.id.activity_en_ex25i_interleaved_edittext_length1);
        // Bounds 0..255 match those applied again by check_min_max.
        limitEditText(length1Input, 0, 255);
        length2Input = findViewById(R.id.activity_en_ex25i_interleaved_edittext_length2);
        limitEditText(length2Input, 0, 255);
        length3Input = findViewById(R.id.activity_en_ex25i_interleaved_edittext_length3);
        limitEditText(length3Input, 0, 255);
        enableCheckBox = findViewById(R.id.activity_en_ex25i_interleaved_checkbox_enable);
        transmitCheckDigitCheckBox = findViewById(R.id.activity_en_ex25i_interleaved_checkbox_transmit_check_digit);
        modeSpinner = findViewById(R.id.activity_en_ex25i_interleaved_spinner_mode);
        modeSpinner.setOnItemSelectedListener(this);

        checkDigitSpinner = findViewById(R.id.activity_en_ex25i_interleaved_spinner_check_digit_verification);
        checkDigitSpinner.setOnItemSelectedListener(this);
        toleranceSpinner = findViewById(R.id.activity_en_ex25i_interleaved_spinner_reading_tolerance);
        toleranceSpinner.setOnItemSelectedListener(this);

        // Order here fixes the index values: 0 is "Length 1 as minimum", 1 is fixed lengths, 2 is
        // min/max.
        List<String> mode_list = new ArrayList<String>();
        mode_list.add("Length 1 as minimum");
        mode_list.add("Lengths 1, 2, 3 as fixed");
        mode_list.add("Length 1 as minimum, Length 2 as maximum");

        ArrayAdapter<String> mode_adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, mode_list);
        mode_adapter
                .setDropDownViewResource(android.R.layout.simple_list_item_1);

        modeSpinner.setAdapter(mode_adapter);



        List<String> tolerance_list = new ArrayList<String>();
        tolerance_list.add("High");
        tolerance_list.add("Medium");
        tolerance_list.add("Low");

        ArrayAdapter<String> tolerance_adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, tolerance_list);
        tolerance_adapter
                .setDropDownViewResource(android.R.layout.simple_list_item_1);

        toleranceSpinner.setAdapter(tolerance_adapter);


        List<String> check_digit_verification_list = new ArrayList<String>();
        check_digit_verification_list.add("Disable");
        check_digit_verification_list.add("Modulo 10");
        check_digit_verification_list.add("French CIP HR");

        ArrayAdapter<String> check_digit_verification_adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, check_digit_verification_list);
        check_digit_verification_adapter
                .setDropDownViewResource(android.R.layout.simple_list_item_1);

        checkDigitSpinner.setAdapter(check_digit_verification_adapter);


        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Read as Object[] and each row is cast to String[], which works whether the extra arrives
        // as String[][] or as a plain Object[] of rows.
        Object[] tmp_settings = (Object[]) bundle.getSerializable("EN_INTERLEAVED2OF5");
        if (tmp_settings != null) {
            // A new outer array is made but the row arrays are the same objects, so save_settings
            // writes into those rows.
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
        // Order matters: clamp the lengths, sanitize the two text fields and write them back into
        // the EditTexts, then save_settings reads the corrected widget text.
        if( item.getItemId() == android.R.id.home ) {
            //----------------------------------------------------
            //Daten speichern und beenden
            //----------------------------------------------------
            check_min_max();

            TextSanitizer textSanitizer = new TextSanitizer();
            symbologyIdInput.setText(textSanitizer.sanitize(getBaseContext(), symbologyIdInput.getText().toString()));
            codeMarkInput.setText(textSanitizer.sanitize(getBaseContext(), codeMarkInput.getText().toString()));


            save_settings();

            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("EN_INTERLEAVED2OF5", settings);
            intent.putExtras(bundle);

            // When hosted inside a parent activity the result goes to the parent; otherwise to
            // this activity's caller.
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
