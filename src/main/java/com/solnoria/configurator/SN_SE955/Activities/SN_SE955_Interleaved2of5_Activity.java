/*
 * Edits the Interleaved 2 of 5 settings in a list of name/value rows that the calling activity
 * passes under the extra "SN_INTERLEAVED2OF5", and returns the edited list under the same key.
 * onCreate binds the widgets, fills both spinners and loads the rows. updateDisplay then maps the
 * row values onto checkboxes, the check-digit spinner and one of four length modes, which it
 * derives from the LENGTH1/LENGTH2 pair. onItemSelected keeps lengthMode and checkDigitMode
 * current and shows only the length fields of the chosen mode. The up arrow runs validateLengths,
 * then collectSettings, which encodes the mode back into LENGTH1/LENGTH2, then sets RESULT_OK and
 * finishes; the system back key does not leave.
 */
package com.solnoria.configurator.SN_SE955.Activities;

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
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.solnoria.configurator.R;

import java.util.ArrayList;
import java.util.List;

public class SN_SE955_Interleaved2of5_Activity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    /* Symbologie Interleaved 2 of 5 */

    private String[][] settings;
    /**
     * These widgets are bound in onCreate. updateDisplay fills them from settings and
     * collectSettings reads them back, so both methods need them bound first.
     */
    CheckBox enableCheckBox = null;
    CheckBox transmitCheckDigitBox = null;
    CheckBox convertToEan13Box = null;
    CheckBox reducedQuietZoneBox = null;
    /**
     * All five length fields keep their text while hidden. collectSettings reads only the fields
     * that belong to lengthMode, and attachRangeLimit clamps each field to 0..255 when it loses
     * focus.
     */
    EditText oneLengthField = null;
    EditText twoLengthsLowerField = null;
    EditText twoLengthsLargerField = null;
    EditText rangeFromField = null;
    EditText rangeUntilField = null;
    TextView oneLengthLabel = null;
    TextView twoLengthsLowerLabel = null;
    TextView twoLengthsLargerLabel = null;
    TextView rangeFromLabel = null;
    TextView rangeUntilLabel = null;
    /**
     * Both spinners share this activity as their listener; onItemSelected tells them apart by view
     * id.
     */
    Spinner lengthModeSpinner = null;
    Spinner checkDigitSpinner = null;
    private int lengthMode = 0;  //0=One discrete length 1=Two discrete lengths 2=Lengths within a range 3=Any length
    private int checkDigitMode = 0;  //0=Disable 1=USS check digit 2=OPCC check digit


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.content_sn_se955_interleaved2of5);
        Log.d("SN_SE955_Interleaved2of", "onCreate()");
        // Show back button in action bar
        ActionBar actionBar;
        actionBar = getSupportActionBar();
        // Needs the theme to supply an action bar, since getSupportActionBar returns null
        // otherwise. The up arrow enabled here is the only exit that returns the edited rows,
        // handled as android.R.id.home in onOptionsItemSelected.
        actionBar.setDisplayHomeAsUpEnabled(true);

        enableCheckBox = findViewById(R.id.checkBoxInterleaved2of5Enable);
        transmitCheckDigitBox = findViewById(R.id.checkBoxInterleaved2of5TransmitCheckDigit);
        convertToEan13Box = findViewById(R.id.checkBoxInterleaved2of5ConvertToEan13);
        reducedQuietZoneBox = findViewById(R.id.checkBoxInterleaved2of5ReducedQuietZone);
        oneLengthField = findViewById(R.id.editTextInterleaved2of5OneLength);
        // The focus listener acts only when focus leaves the field. Text still being edited when
        // the user presses the up arrow is checked again by validateLengths before it is saved.
        attachRangeLimit(oneLengthField, 0, 255);
        twoLengthsLowerField = findViewById(R.id.editTextInterleaved2of5TwoLengthsLower);
        attachRangeLimit(twoLengthsLowerField, 0, 255);
        twoLengthsLargerField = findViewById(R.id.editTextInterleaved2of5TwoLengthsLarger);
        attachRangeLimit(twoLengthsLargerField, 0, 255);
        rangeFromField = findViewById(R.id.editTextInterleaved2of5RangeFrom);
        attachRangeLimit(rangeFromField, 0, 255);
        rangeUntilField = findViewById(R.id.editTextInterleaved2of5RangeUntil);
        attachRangeLimit(rangeUntilField, 0, 255);
        oneLengthLabel = findViewById(R.id.editTextInterleaved2of5DummyOneLength);
        twoLengthsLowerLabel = findViewById(R.id.editTextInterleaved2of5DummyTwoLengthsLower);
        twoLengthsLargerLabel = findViewById(R.id.editTextInterleaved2of5DummyTwoLengthsLarger);
        rangeFromLabel = findViewById(R.id.editTextInterleaved2of5DummyRangeFrom);
        rangeUntilLabel = findViewById(R.id.editTextInterleaved2of5DummyRangeUntil);

        //Make all invisible in order to show the selected later
        oneLengthLabel.setVisibility(View.GONE);
        twoLengthsLowerLabel.setVisibility(View.GONE);
        twoLengthsLargerLabel.setVisibility(View.GONE);
        rangeFromLabel.setVisibility(View.GONE);
        rangeUntilLabel.setVisibility(View.GONE);
        oneLengthField.setVisibility(View.GONE);
        twoLengthsLowerField.setVisibility(View.GONE);
        twoLengthsLargerField.setVisibility(View.GONE);
        rangeFromField.setVisibility(View.GONE);
        rangeUntilField.setVisibility(View.GONE);


        lengthModeSpinner = findViewById(R.id.spinnerInterleaved2of5LengthMode);
        lengthModeSpinner.setOnItemSelectedListener(this);
        // A list position equals the lengthMode value. updateDisplay selects by index 0..3 and
        // onItemSelected compares these exact labels, so the order and spelling must stay in step
        // with both.
        List<String> categories = new ArrayList<String>();
        categories.add("One discrete length");
        categories.add("Two discrete lengths");
        categories.add("Lengths within a range");
        categories.add("Any length");

        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, categories);
        dataAdapter1.setDropDownViewResource(android.R.layout.simple_list_item_1);
        lengthModeSpinner.setAdapter(dataAdapter1);

        checkDigitSpinner = findViewById(R.id.spinnerInterleaved2of5CheckDigit);
        checkDigitSpinner.setOnItemSelectedListener(this);
        // Positions 0..2 equal the checkDigitMode value that collectSettings writes into
        // SN_INTERLEAVED2OF5_CHECK_DIGIT_VERIFICATION. onItemSelected compares these labels
        // literally.
        List<String> categories2 = new ArrayList<String>();
        categories2.add("Disable");
        categories2.add("USS check digit");
        categories2.add("OPCC check digit");

        ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, categories2);
        dataAdapter2.setDropDownViewResource(android.R.layout.simple_list_item_1);
        checkDigitSpinner.setAdapter(dataAdapter2);


        Bundle extras = getIntent().getExtras();
        // The activity must be started with an extras bundle, because getExtras returns null
        // otherwise. Each element is cast to String[], holding the command name at index 0 and its
        // value at index 1. These row arrays are later changed in place and sent back.
        Object[] array0 = (Object[]) extras.getSerializable("SN_INTERLEAVED2OF5");
        if(null != array0){
            settings = new String[array0.length][];
            for(int i = 0; i < array0.length ; i++){
                settings[i]=(String[]) array0[i];
            }
        }
        // Reads indexes 0 and 1 of every row, so each row needs at least two elements.
        for(int i = 0; i < settings.length ; i++){
            Log.d("SN_SE955_Interleaved2of", "Daten: "+settings[i][0]+" "+settings[i][1]);
        }
        // Runs after both adapters are attached, because updateDisplay selects spinner positions
        // by index.
        updateDisplay();
    }

    // Handle an action bar item click here.
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // Respond to a click on the back button in the action bar
                validateLengths();
                //get data from layout
                collectSettings();
                //close activity
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The rows go back under the key they were read from, so the caller gets its own
                // row layout with updated values.
                bundle.putSerializable("SN_INTERLEAVED2OF5", settings);
                intent.putExtras(bundle);
                // When the activity is hosted inside a parent activity, the result is given to the
                // parent instead.
                if (getParent() == null) {
                    setResult(RESULT_OK, intent);
                } else {
                    getParent().setResult(RESULT_OK, intent);
                }

                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so the system back key never finishes the activity or returns a
        // result; only the up arrow does.
        Log.d("SN_SE955_Interleaved2of", "onBackPressed()");
        Toast.makeText(getApplicationContext(), "Use back-button on top left", Toast.LENGTH_SHORT).show();
    }

    /**
     * Clamps every length field to 0..255, the lower of two lengths to 1..255, and replaces
     * unparsable text with 0. An invalid pair for the selected mode is reset to 1 and 255 (two
     * lengths) or 0 and 255 (range). Only the field text is rewritten, and collectSettings copies
     * that text afterwards, so this has to run first.
     */
    private void validateLengths() {
        // Each field is parsed, clamped and rewritten if needed. The locals keep the clamped
        // values for the pair checks below. A failed parse leaves a local at its previous value,
        // which here is the initial 0.
        int one_length = 0;
        int upper_length = 0;
        int lower_length = 0;

        try {
            one_length = Integer.parseInt(oneLengthField.getText().toString());
        } catch (NumberFormatException e) {
            Log.e("SN_SE955_Interleaved2of", "Exception - check_min_max() - one_discrete_length: "+e);
            oneLengthField.setText(String.valueOf(0));
        }
        // one_length is only corrected in the field and not used again, because a single length
        // has no pair rule.
        if (one_length > 255) {
            oneLengthField.setText(String.valueOf(255));
            Log.d("SN_SE955_Interleaved2of", "one_discrete_length too high, will set to 255");
        } else if(one_length < 0){
            oneLengthField.setText(String.valueOf(0));
            Log.d("SN_SE955_Interleaved2of", "one_discrete_length too low, will set to 0");
        }

        try {
            lower_length = Integer.parseInt(twoLengthsLowerField.getText().toString());
        } catch (NumberFormatException e) {
            Log.e("SN_SE955_Interleaved2of", "Exception - check_min_max() - two_discrete_lengths_lower: "+e);
            // After a failed parse lower_length is still 0, so the check below rewrites this field
            // to 1. For example, "abc" ends as "1".
            twoLengthsLowerField.setText(String.valueOf(0));
        }
        if (lower_length > 255) {
            twoLengthsLowerField.setText(String.valueOf(255));
            lower_length = 255;
            Log.d("SN_SE955_Interleaved2of", "two_discrete_lengths_lower too high, will set to 255");
        } else if(lower_length < 1){
            twoLengthsLowerField.setText(String.valueOf(1));
            lower_length = 1;
            Log.d("SN_SE955_Interleaved2of", "two_discrete_lengths_lower too low, will set to 1");
        }

        try {
            upper_length = Integer.parseInt(twoLengthsLargerField.getText().toString());
        } catch (NumberFormatException e) {
            Log.e("SN_SE955_Interleaved2of", "Exception - check_min_max() - two_discrete_lengths_larger: "+e);
            twoLengthsLargerField.setText(String.valueOf(0));
        }
        // The larger value gets only the 0..255 clamp here; its relation to the lower value is
        // checked below.
        if (upper_length > 255) {
            twoLengthsLargerField.setText(String.valueOf(255));
            upper_length = 255;
            Log.d("SN_SE955_Interleaved2of", "two_discrete_lengths_larger too high, will set to 255");
        } else if(upper_length < 0){
            twoLengthsLargerField.setText(String.valueOf(0));
            upper_length = 0;
            Log.d("SN_SE955_Interleaved2of", "two_discrete_lengths_larger too low, will set to 0");
        }

        // The pair rule applies only when two lengths are selected, and lower must be strictly
        // below larger. collectSettings writes larger as LENGTH1, and updateDisplay recognises two
        // lengths only when LENGTH1 > LENGTH2. Example: 8 and 8, or 10 and 4, both become 1 and
        // 255.
        if(lengthMode == 1) {
            //Validate two discrete lengths
            //Upper limit larger value than lower limit value
            if (lower_length == upper_length) {
                Log.d("SN_SE955_Interleaved2of", "Equal values. Invalid! - two_discrete_lengths_lower: " + lower_length + " two_discrete_lengths_larger: " + upper_length);
                twoLengthsLowerField.setText(String.valueOf(1));
                twoLengthsLargerField.setText(String.valueOf(255));
                Toast.makeText(this, "Equal length values. Invalid, will set to " + 1 + " and " + 255 + ".", Toast.LENGTH_LONG).show();
                lower_length = 1;
                upper_length = 255;
            }
            // After the equal case the locals hold 1 and 255, so this check cannot fire a second
            // time.
            if (lower_length > upper_length) {
                Log.d("SN_SE955_Interleaved2of", "Lower value higher than larger value. Invalid! - two_discrete_lengths_lower: " + lower_length + " two_discrete_lengths_larger: " + upper_length);
                twoLengthsLowerField.setText(String.valueOf(1));
                twoLengthsLargerField.setText(String.valueOf(255));
                Toast.makeText(this, "Lower value higher than larger value. Invalid, will set to " + 1 + " and " + 255 + ".", Toast.LENGTH_LONG).show();
            }
        }

        // The range fields are parsed and clamped whatever the mode, so hidden fields are
        // corrected too.
        try {
            lower_length = Integer.parseInt(rangeFromField.getText().toString());
        } catch (NumberFormatException e) {
            Log.e("SN_SE955_Interleaved2of", "Exception - check_min_max() - lengths_within_a_range_from: "+e);
            rangeFromField.setText(String.valueOf(0));
            // The reset is needed because lower_length still holds the two-lengths value from
            // above. Without it, unparsable text would be checked against that old number.
            lower_length = 0;
        }
        if (lower_length > 255) {
            rangeFromField.setText(String.valueOf(255));
            lower_length = 255;
            Log.d("SN_SE955_Interleaved2of", "lengths_within_a_range_from too high, will set to 255");
        } else if(lower_length < 0){
            rangeFromField.setText(String.valueOf(0));
            lower_length = 0;
            Log.d("SN_SE955_Interleaved2of", "lengths_within_a_range_from too low, will set to 0");
        }

        try {
            upper_length = Integer.parseInt(rangeUntilField.getText().toString());
        } catch (NumberFormatException e) {
            Log.e("SN_SE955_Interleaved2of", "Exception - check_min_max() - lengths_within_a_range_until: "+e);
            rangeUntilField.setText(String.valueOf(0));
            upper_length = 0;
        }
        if (upper_length > 255) {
            rangeUntilField.setText(String.valueOf(255));
            upper_length = 255;
            Log.d("SN_SE955_Interleaved2of", "lengths_within_a_range_until too high, will set to 255");
        } else if(upper_length < 0){
            rangeUntilField.setText(String.valueOf(0));
            upper_length = 0;
            Log.d("SN_SE955_Interleaved2of", "lengths_within_a_range_until too low, will set to 0");
        }

        // From must be strictly below until, matching updateDisplay, which reads LENGTH1 < LENGTH2
        // as a range. Example: from 30 and until 12 become 0 and 255, and so do 9 and 9.
        if(lengthMode == 2) {
            //Validate lengths within a range
            //Upper limit larger value than lower limit value
            if (lower_length == upper_length) {
                Log.d("SN_SE955_Interleaved2of", "Equal values. Invalid! - lengths_within_a_range_from: " + lower_length + " lengths_within_a_range_until: " + upper_length);
                rangeFromField.setText(String.valueOf(0));
                rangeUntilField.setText(String.valueOf(255));
                Toast.makeText(this, "Equal length values. Invalid, will set to " + 0 + " and " + 255 + ".", Toast.LENGTH_LONG).show();
                lower_length = 0;
                upper_length = 255;
            }
            if (lower_length > upper_length) {
                Log.d("SN_SE955_Interleaved2of", "From value higher than until value. Invalid! - lengths_within_a_range_from: " + lower_length + " lengths_within_a_range_until: " + upper_length);
                rangeFromField.setText(String.valueOf(0));
                rangeUntilField.setText(String.valueOf(255));
                Toast.makeText(this, "From value higher than until value. Invalid, will set to " + 0 + " and " + 255 + ".", Toast.LENGTH_LONG).show();
            }
        }
    } //End of validateLengths()

    //re-read layout data
    private void collectSettings() {
        Log.d("SN_SE955_Interleaved2of", "getData()");
        // Rows are matched by name and changed in place. Rows with a null value or the value "end"
        // are left untouched, and names not listed here pass through unchanged.
        for(int i = 0; i < settings.length ; i++) {
            if(settings[i][1]==null || settings[i][1].equals("end"))   //no valued command
            continue;
            if(settings[i][0].equals("SN_INTERLEAVED2OF5_ENABLE")){
                if(enableCheckBox.isChecked()){
                    settings[i][1]="1";
                } else {
                    settings[i][1]="0";
                }
            }
            // Inverse of the decoding in updateDisplay: mode 0 writes (length, 0), mode 1 writes
            // (larger, lower), mode 2 writes (from, until) and mode 3 writes (0, 0). Example: two
            // lengths 6 and 14 give LENGTH1 "14" and LENGTH2 "6".
            if(settings[i][0].equals("SN_INTERLEAVED2OF5_LENGTH1")){     //Value LENGTH1 of command SN_INTERLEAVED2OF5 are taken from different fields depending on selected length mode
                if(lengthMode == 0) {
                    // A single length of 0 is written as 0/0, which updateDisplay reads back as
                    // any length.
                    settings[i][1] = oneLengthField.getText().toString();
                } else if(lengthMode == 1) {
                    settings[i][1] = twoLengthsLargerField.getText().toString();
                } else if(lengthMode == 2) {
                    settings[i][1] = rangeFromField.getText().toString();
                } else if(lengthMode == 3) {
                    settings[i][1] =String.valueOf(0);
                }
            }
            // Example: a range of 4 to 20 gives LENGTH1 "4" and LENGTH2 "20"; one length of 12
            // gives "12" and "0".
            if(settings[i][0].equals("SN_INTERLEAVED2OF5_LENGTH2")){     //Value LENGTH2 of command SN_INTERLEAVED2OF5 are taken from different fields depending on selected length mode
                if(lengthMode == 0) {
                    settings[i][1] =String.valueOf(0);
                } else if(lengthMode == 1) {
                    settings[i][1] = twoLengthsLowerField.getText().toString();
                } else if(lengthMode == 2) {
                    settings[i][1] = rangeUntilField.getText().toString();
                } else if(lengthMode == 3) {
                    settings[i][1] = String.valueOf(0);
                }
            }
            if(settings[i][0].equals("SN_INTERLEAVED2OF5_CHECK_DIGIT_VERIFICATION")){
                // checkDigitMode is the check-digit spinner position, kept current by
                // onItemSelected and written as a decimal string.
                settings[i][1]=String.valueOf(checkDigitMode);
            }
            if(settings[i][0].equals("SN_INTERLEAVED2OF5_TRANSMIT_CHECK_DIGIT")){
                if(transmitCheckDigitBox.isChecked()){
                    settings[i][1]="1";
                } else {
                    settings[i][1]="0";
                }
            }
            if(settings[i][0].equals("SN_INTERLEAVED2OF5_CONVERT_INTERLEAVED2OF5_TO_EAN13")){
                if(convertToEan13Box.isChecked()){
                    settings[i][1]="1";
                } else {
                    settings[i][1]="0";
                }
            }
            if(settings[i][0].equals("SN_INTERLEAVED2OF5_REDUCED_QUIET_ZONE")){
                if(reducedQuietZoneBox.isChecked()){
                    settings[i][1]="1";
                } else {
                    settings[i][1]="0";
                }
            }
        } //end for, no more commands in settings
    }  //end of collectSettings()

    // clamps the entered value to [min, max] when the field loses focus
    private void attachRangeLimit(final EditText tv, final int min, final int max) {
        // Text that does not parse as an int, including numbers too large for int, is replaced by
        // min. Example with 0..255: "300" becomes "255", "-4" becomes "0", and "42" is left as it
        // is.
        tv.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {  // out of focus
                    String str = tv.getText().toString();
                    try {
                        int val = Integer.parseInt(str);
                        Log.d("SN_SE955_Interleaved2of", "limitEditText1 "+val);
                        if (val < min) {
                            tv.setText("" + min);
                        } else if (val > max) {
                            tv.setText("" + max);
                        }
                    } catch (NumberFormatException e) {
                        tv.setText("" + min);
                    }
                }
            }
        });
    }


    /**
     * Copies row values into the widgets and then derives the length mode. Rows are read in order,
     * so a repeated name keeps its last value. LENGTH1 and LENGTH2 are only collected inside the
     * loop and decoded after it, because the mode depends on both.
     */
    private void updateDisplay(){
        Log.d("SN_SE955_Interleaved2of", "setAnzeige()");
        // one_length receives LENGTH1 and upper_length receives LENGTH2. A value that does not
        // parse counts as 0.
        int one_length = 0;
        int upper_length = 0;
        for(int i = 0; i < settings.length ; i++){
            if(settings[i][1]==null || settings[i][1].equals("end"))   //no valued command
                continue;
            /* ENABLE */
            if(settings[i][0].equals("SN_INTERLEAVED2OF5_ENABLE")){
                // Any value other than "1" leaves the box unchecked; the same holds for the other
                // checkboxes below.
                if(settings[i][1].equals("1")) {
                    enableCheckBox.setChecked(true);
                } else {
                    enableCheckBox.setChecked(false);
                }
            }

            /* one_discrete_length, two_discrete_length_larger, lengths_within_a_range_from */
            if(settings[i][0].equals("SN_INTERLEAVED2OF5_LENGTH1")){
                if(settings[i][1]!=null) {
                    try {
                        one_length = Integer.parseInt(settings[i][1]);
                    } catch (NumberFormatException e) {
                        Log.e("SN_SE955_Interleaved2of", "setAnzeige(): SN_INTERLEAVED2OF5_LENGTH1 "+e);
                        one_length=0;
                    }
                }
            }

            /* two_discrete_length_lower, lengths_within_a_range_until */
            if(settings[i][0].equals("SN_INTERLEAVED2OF5_LENGTH2")){
                if(settings[i][1]!=null) {
                    try {
                        upper_length = Integer.parseInt(settings[i][1]);
                    } catch (NumberFormatException e) {
                        Log.e("SN_SE955_Interleaved2of", "setAnzeige(): SN_INTERLEAVED2OF5_LENGTH2 "+e);
                        upper_length = 0;
                    }
                }
            }

            /* Check digit verification */
            if(settings[i][0].equals("SN_INTERLEAVED2OF5_CHECK_DIGIT_VERIFICATION")){
                if(settings[i][1]!=null) {
                    try {
                            int value = Integer.parseInt(settings[i][1]);
                            // Values up to 2 select the matching spinner position directly; values
                            // from 3 up fall back to 0, which is Disable.
                            if (value < 3) {
                                checkDigitSpinner.setSelection(value);
                                checkDigitMode = value;
                            } else {
                                checkDigitSpinner.setSelection(0);
                                checkDigitMode = 0;
                            }
                    } catch (NumberFormatException e) {
                        Log.e("SN_SE955_Interleaved2of", "setAnzeige(): SN_INTERLEAVED2OF5_CHECK_DIGIT_VERIFICATION "+e);
                        checkDigitSpinner.setSelection(0);
                        checkDigitMode = 0;
                    }
                }
            }

            /* Transmit check digit */
            if(settings[i][0].equals("SN_INTERLEAVED2OF5_TRANSMIT_CHECK_DIGIT")){
                if(settings[i][1].equals("1")) {
                    transmitCheckDigitBox.setChecked(true);
                } else {
                    transmitCheckDigitBox.setChecked(false);
                }
            }

            /* Convert Interleaved 2 of 5 to EAN-13 */
            if(settings[i][0].equals("SN_INTERLEAVED2OF5_CONVERT_INTERLEAVED2OF5_TO_EAN13")){
                if(settings[i][1].equals("1")) {
                    convertToEan13Box.setChecked(true);
                } else {
                    convertToEan13Box.setChecked(false);
                }
            }

            /* Reduced quiet zone */
            if(settings[i][0].equals("SN_INTERLEAVED2OF5_REDUCED_QUIET_ZONE")){
                if(settings[i][1].equals("1")) {
                    reducedQuietZoneBox.setChecked(true);
                } else {
                    reducedQuietZoneBox.setChecked(false);
                }
            }

        }
        //defaults for the length fields
        oneLengthField.setText(String.valueOf(0));
        // Defaults are written first, so the fields of modes not chosen below still show 0 or 255
        // if the user switches to them.
        twoLengthsLowerField.setText(String.valueOf(0));
        twoLengthsLargerField.setText(String.valueOf(255));
        rangeFromField.setText(String.valueOf(0));
        rangeUntilField.setText(String.valueOf(255));
        //decides length mode according to one_length and upper_length
        if(one_length > 0 && upper_length == 0){
            // The spinner reports the selected position to onItemSelected, which then shows the
            // fields for that mode.
            lengthModeSpinner.setSelection(0);
            oneLengthField.setText(String.valueOf(one_length));
            lengthMode = 0;
        } else if(one_length > upper_length){
            lengthModeSpinner.setSelection(1);
            twoLengthsLowerField.setText(String.valueOf(upper_length));
            twoLengthsLargerField.setText(String.valueOf(one_length));
            lengthMode = 1;
        } else if(one_length < upper_length){
            lengthModeSpinner.setSelection(2);
            rangeFromField.setText(String.valueOf(one_length));
            rangeUntilField.setText(String.valueOf(upper_length));
            lengthMode = 2;
        } else if(one_length == 0 && upper_length == 0){
            lengthModeSpinner.setSelection(3);
            lengthMode = 3;
        }
    }

    //the spinners use this code
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Both spinners call this method. The view id picks the spinner, and the item's label,
        // compared as a literal string, picks the mode, so the labels must match those added in
        // onCreate.
        Log.d("SN_SE955_Interleaved2of", "onItemSelected position: "+parent.getItemAtPosition(position).toString()+" position: "+position);
        // Each length mode shows its own labels and fields and hides all others. Any length hides
        // every one, because it needs no value.
        if(parent.getId() == R.id.spinnerInterleaved2of5LengthMode) {
            if (parent.getItemAtPosition(position).toString().equals("One discrete length")) {
                lengthMode=0;
                oneLengthLabel.setVisibility(View.VISIBLE);
                twoLengthsLowerLabel.setVisibility(View.GONE);
                twoLengthsLargerLabel.setVisibility(View.GONE);
                rangeFromLabel.setVisibility(View.GONE);
                rangeUntilLabel.setVisibility(View.GONE);
                oneLengthField.setVisibility(View.VISIBLE);
                twoLengthsLowerField.setVisibility(View.GONE);
                twoLengthsLargerField.setVisibility(View.GONE);
                rangeFromField.setVisibility(View.GONE);
                rangeUntilField.setVisibility(View.GONE);
            }

            if (parent.getItemAtPosition(position).toString().equals("Two discrete lengths")) {
                lengthMode=1;
                oneLengthLabel.setVisibility(View.GONE);
                twoLengthsLowerLabel.setVisibility(View.VISIBLE);
                twoLengthsLargerLabel.setVisibility(View.VISIBLE);
                rangeFromLabel.setVisibility(View.GONE);
                rangeUntilLabel.setVisibility(View.GONE);
                oneLengthField.setVisibility(View.GONE);
                twoLengthsLowerField.setVisibility(View.VISIBLE);
                twoLengthsLargerField.setVisibility(View.VISIBLE);
                rangeFromField.setVisibility(View.GONE);
                rangeUntilField.setVisibility(View.GONE);
            }

            if (parent.getItemAtPosition(position).toString().equals("Lengths within a range")) {
                lengthMode=2;
                oneLengthLabel.setVisibility(View.GONE);
                twoLengthsLowerLabel.setVisibility(View.GONE);
                twoLengthsLargerLabel.setVisibility(View.GONE);
                rangeFromLabel.setVisibility(View.VISIBLE);
                rangeUntilLabel.setVisibility(View.VISIBLE);
                oneLengthField.setVisibility(View.GONE);
                twoLengthsLowerField.setVisibility(View.GONE);
                twoLengthsLargerField.setVisibility(View.GONE);
                rangeFromField.setVisibility(View.VISIBLE);
                rangeUntilField.setVisibility(View.VISIBLE);
            }

            if (parent.getItemAtPosition(position).toString().equals("Any length")) {
                lengthMode=3;
                oneLengthLabel.setVisibility(View.GONE);
                twoLengthsLowerLabel.setVisibility(View.GONE);
                twoLengthsLargerLabel.setVisibility(View.GONE);
                rangeFromLabel.setVisibility(View.GONE);
                rangeUntilLabel.setVisibility(View.GONE);
                oneLengthField.setVisibility(View.GONE);
                twoLengthsLowerField.setVisibility(View.GONE);
                twoLengthsLargerField.setVisibility(View.GONE);
                rangeFromField.setVisibility(View.GONE);
                rangeUntilField.setVisibility(View.GONE);
            }
        }
        // Only updates checkDigitMode; the value reaches settings when collectSettings runs.
        if(parent.getId() == R.id.spinnerInterleaved2of5CheckDigit) {
            if (parent.getItemAtPosition(position).toString().equals("Disable")) {
                checkDigitMode = 0;
            }
            if (parent.getItemAtPosition(position).toString().equals("USS check digit")) {
                checkDigitMode = 1;
            }
            if (parent.getItemAtPosition(position).toString().equals("OPCC check digit")) {
                checkDigitMode = 2;
            }
        }
    }

    /**
     * Nothing to do here: lengthMode and checkDigitMode keep their last values.
     */
    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }

} //end Interleaved2of5
