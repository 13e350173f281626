/*
 * Lets the user edit the SN_CODE93_* settings passed in through an intent extra, then returns them
 * as the activity result. onCreate copies the key/value rows from the "SN_CODE93" extra into
 * settings. updateDisplay then derives the checkbox state and one of four length modes from the
 * LENGTH1 and LENGTH2 values. The spinner's onItemSelected sets lengthMode and shows only the
 * fields of that mode. When the up button is pressed, checkMinMax corrects the visible text,
 * collectData writes it back into the same rows according to lengthMode, and the array is returned
 * under the same key before the activity finishes.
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

import androidx.appcompat.app.AppCompatActivity;

import com.solnoria.configurator.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnItemSelectedListener so that the length mode spinner reports its choice straight
 * back to this activity, which registers itself in onCreate.
 */
public class SN_SE955_Code93_Activity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    /**
     * Rows of {key, value}; rows whose value is null or "end" are skipped both when reading and
     * when writing. collectData replaces the value strings in place, and this same array is sent
     * back as the result.
     */
    private String[][] settings;
    CheckBox enableCheckBox = null;
    EditText oneDiscreteLength = null;
    EditText twoDiscreteLengthsLower = null;
    EditText twoDiscreteLengthsLarger = null;
    EditText lengthsRangeFrom = null;
    EditText lengthsRangeUntil = null;
    TextView oneDiscreteLabel = null;
    TextView twoDiscreteLabelLower = null;
    TextView twoDiscreteLabelLarger = null;
    TextView rangeLabelFrom = null;
    TextView rangeLabelUntil = null;
    Spinner lengthModeSpinner = null;
    /**
     * Index 0..3 of the active length mode, in the spinner's option order: one length, two
     * lengths, range, any length. It is set by onItemSelected and updateDisplay, and read by
     * checkMinMax and collectData to decide which fields count.
     */
    private int lengthMode = 0;

    @Override
    public void onBackPressed() {
        Log.d("SN_SE955_Code93_Activit", "onBackPressed()");
        Toast.makeText(getApplicationContext(), "Use back-button on top left", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_se955_code93);
        Log.d("SN_SE955_Code93_Activit", "onCreate()");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        enableCheckBox = findViewById(R.id.sn_se955_code93_enable);
        oneDiscreteLength = findViewById(R.id.sn_se955_code93_one_discrete_length);
        // Each length field is clamped to 0..255 when it loses focus; the stricter minimum of 1
        // for the lower of two lengths is applied only by checkMinMax.
        limitEditText(oneDiscreteLength,0,255);
        twoDiscreteLengthsLower = findViewById(R.id.sn_se955_code93_two_discrete_lengths_lower);
        limitEditText(twoDiscreteLengthsLower,0,255);
        twoDiscreteLengthsLarger = findViewById(R.id.sn_se955_code93_two_discrete_lengths_larger);
        limitEditText(twoDiscreteLengthsLarger,0,255);
        lengthsRangeFrom = findViewById(R.id.sn_se955_code93_lengths_within_a_range_from);
        limitEditText(lengthsRangeFrom,0,255);
        lengthsRangeUntil = findViewById(R.id.sn_se955_code93_lengths_within_a_range_until);
        limitEditText(lengthsRangeUntil,0,255);
        oneDiscreteLabel = findViewById(R.id.sn_se955_code93_one_discrete_length_label);
        twoDiscreteLabelLower = findViewById(R.id.sn_se955_code93_two_discrete_lengths_lower_label);
        twoDiscreteLabelLarger = findViewById(R.id.sn_se955_code93_two_discrete__lengths_larger_label);
        rangeLabelFrom = findViewById(R.id.sn_se955_code93_lengths_within_a_range_from_label);
        rangeLabelUntil = findViewById(R.id.sn_se955_code93_lengths_within_a_range_until_label);
        // All mode-specific labels and fields start hidden; onItemSelected reveals the ones for
        // the selected mode.
        oneDiscreteLabel.setVisibility(View.GONE);
        twoDiscreteLabelLower.setVisibility(View.GONE);
        twoDiscreteLabelLarger.setVisibility(View.GONE);
        rangeLabelFrom.setVisibility(View.GONE);
        rangeLabelUntil.setVisibility(View.GONE);
        oneDiscreteLength.setVisibility(View.GONE);
        twoDiscreteLengthsLower.setVisibility(View.GONE);
        twoDiscreteLengthsLarger.setVisibility(View.GONE);
        lengthsRangeFrom.setVisibility(View.GONE);
        lengthsRangeUntil.setVisibility(View.GONE);

        lengthModeSpinner = findViewById(R.id.sn_se955_code93_length_mode_spinner);
        lengthModeSpinner.setOnItemSelectedListener(this);
        // Spinner Drop down elements
        List<String> options = new ArrayList<>();
        // Order matters: positions 0..3 match the lengthMode values and the indices updateDisplay
        // passes to setSelection. onItemSelected matches on this exact text, so a renamed option
        // must be renamed there too.
        options.add("One discrete length");
        options.add("Two discrete lengths");
        options.add("Lengths within a range");
        options.add("Any length");
        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, options);
        // Drop down layout style
        dataAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
        // attaching data adapter to spinner
        lengthModeSpinner.setAdapter(dataAdapter);

        Bundle extras = getIntent().getExtras();

        // get values, if any
        Object[] temp = (Object[]) extras.getSerializable("SN_CODE93");

        // copy to settings
        if(temp != null) {
            // The extra arrives as an Object array whose elements are String arrays, so each
            // element is cast on its own into the typed settings array.
            settings = new String[temp.length][];
            for(int i=0; i<temp.length; i++) {
                settings[i] = (String[]) temp[i];
            }
        }

        // print current list into log
        for (String[] setting : settings) {
            Log.d("SN_SE955_Code93_Activit", "Daten: " + setting[0] + " " + setting[1]);
        }
        // update display
        updateDisplay();
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
        // Do nothing
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // On selecting dropdown
        Log.d("SN_SE955_Code93_Activit", "onItemSelected position: " + parent.getItemAtPosition(position).toString() + " position: " + position);
        // Only the length mode spinner is handled here. The option text, not the position, picks
        // the mode, and each branch hides every field that does not belong to that mode.
        if(parent.getId() == R.id.sn_se955_code93_length_mode_spinner) {
            if (parent.getItemAtPosition(position).toString().equals("One discrete length")) {
                lengthMode = 0;
                oneDiscreteLabel.setVisibility(View.VISIBLE);
                twoDiscreteLabelLower.setVisibility(View.GONE);
                twoDiscreteLabelLarger.setVisibility(View.GONE);
                rangeLabelFrom.setVisibility(View.GONE);
                rangeLabelUntil.setVisibility(View.GONE);
                oneDiscreteLength.setVisibility(View.VISIBLE);
                twoDiscreteLengthsLower.setVisibility(View.GONE);
                twoDiscreteLengthsLarger.setVisibility(View.GONE);
                lengthsRangeFrom.setVisibility(View.GONE);
                lengthsRangeUntil.setVisibility(View.GONE);
            }
            if (parent.getItemAtPosition(position).toString().equals("Two discrete lengths")) {
                lengthMode = 1;
                oneDiscreteLabel.setVisibility(View.GONE);
                twoDiscreteLabelLower.setVisibility(View.VISIBLE);
                twoDiscreteLabelLarger.setVisibility(View.VISIBLE);
                rangeLabelFrom.setVisibility(View.GONE);
                rangeLabelUntil.setVisibility(View.GONE);
                oneDiscreteLength.setVisibility(View.GONE);
                twoDiscreteLengthsLower.setVisibility(View.VISIBLE);
                twoDiscreteLengthsLarger.setVisibility(View.VISIBLE);
                lengthsRangeFrom.setVisibility(View.GONE);
                lengthsRangeUntil.setVisibility(View.GONE);
            }
            if (parent.getItemAtPosition(position).toString().equals("Lengths within a range")) {
                lengthMode = 2;
                oneDiscreteLabel.setVisibility(View.GONE);
                twoDiscreteLabelLower.setVisibility(View.GONE);
                twoDiscreteLabelLarger.setVisibility(View.GONE);
                rangeLabelFrom.setVisibility(View.VISIBLE);
                rangeLabelUntil.setVisibility(View.VISIBLE);
                oneDiscreteLength.setVisibility(View.GONE);
                twoDiscreteLengthsLower.setVisibility(View.GONE);
                twoDiscreteLengthsLarger.setVisibility(View.GONE);
                lengthsRangeFrom.setVisibility(View.VISIBLE);
                lengthsRangeUntil.setVisibility(View.VISIBLE);
            }
            if (parent.getItemAtPosition(position).toString().equals("Any length")) {
                lengthMode = 3;
                oneDiscreteLabel.setVisibility(View.GONE);
                twoDiscreteLabelLower.setVisibility(View.GONE);
                twoDiscreteLabelLarger.setVisibility(View.GONE);
                rangeLabelFrom.setVisibility(View.GONE);
                rangeLabelUntil.setVisibility(View.GONE);
                oneDiscreteLength.setVisibility(View.GONE);
                twoDiscreteLengthsLower.setVisibility(View.GONE);
                twoDiscreteLengthsLarger.setVisibility(View.GONE);
                lengthsRangeFrom.setVisibility(View.GONE);
                lengthsRangeUntil.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Attaches a focus listener that rewrites the field's text once the user leaves it, so values
     * are kept in range without blocking typing.
     */
    private void limitEditText(final EditText editText, final int minValue, final int maxValue) {

        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Acts only on focus loss, so partial input such as an empty field while typing is
                // left alone.
                if (!hasFocus) {
                    String text = editText.getText().toString();

                    // Example with 0..255: "300" becomes "255", "-3" becomes "0", and empty or
                    // non-numeric text becomes the minimum, "0".
                    try {
                        final int value = Integer.parseInt(text);
                        Log.d("SN_SE955_Code93_Activit", "limitEditText1 " + value);

                        if (value < minValue) {
                            editText.setText(minValue + "");

                        } else if (value > maxValue) {
                            editText.setText(maxValue + "");
                        }

                    } catch (NumberFormatException e) {
                        editText.setText(minValue + "");
                    }
                }
            }
        });
    }

    /**
     * Sets the checkbox from SN_CODE93_ENABLE ("1" means checked, any other value unchecked) and
     * reads LENGTH1 and LENGTH2 into int01 and int02, where missing or unparsable values count as
     * 0. It then chooses the mode and field values from that pair.
     */
    private void updateDisplay() {
        // print values to screen
        Log.d("SN_SE955_Code93_Activit", "setAnzeige()");
        int int01 = 0;
        int int02 = 0;

        for (String[] setting : settings) {
            if (setting[1] != null && !setting[1].equals("end")) {
                if (setting[0].equals("SN_CODE93_ENABLE")) {
                    if (setting[1].equals("1")) {
                        enableCheckBox.setChecked(true);
                    } else {
                        enableCheckBox.setChecked(false);
                    }
                }
                if (setting[0].equals("SN_CODE93_LENGTH1")) {
                    if (setting[1] != null) {
                        try {
                            int01 = Integer.parseInt(setting[1]);
                        } catch (NumberFormatException e) {
                            Log.e("SN_SE955_Code93_Activit", "setAnzeige(): SN_CODE93_LENGTH1 " + e);
                            int01 = 0;
                        }
                    }
                }
                if (setting[0].equals("SN_CODE93_LENGTH2")) {
                    if (setting[1] != null) {
                        try {
                            int02 = Integer.parseInt(setting[1]);
                        } catch (NumberFormatException e) {
                            Log.e("SN_SE955_Code93_Activit", "setAnzeige(): SN_CODE93_LENGTH2 " + e);
                            int02 = 0;
                        }
                    }
                }
            }
        }
        // Defaults are written first, so the fields of the modes not chosen below still hold
        // in-range values if the user switches mode later.
        oneDiscreteLength.setText(String.valueOf(0));
        twoDiscreteLengthsLower.setText(String.valueOf(0));
        twoDiscreteLengthsLarger.setText(String.valueOf(255));
        lengthsRangeFrom.setText(String.valueOf(0));
        lengthsRangeUntil.setText(String.valueOf(255));
        // Decodes the pair as written by collectData. LENGTH1 > 0 with LENGTH2 = 0 means one
        // length; for example 12 and 0 shows one length of 12.
        if (int01 > 0 && int02 == 0) {
            // setSelection only picks the item; field visibility is handled by onItemSelected, not
            // here.
            lengthModeSpinner.setSelection(0);
            oneDiscreteLength.setText(String.valueOf(int01));
            lengthMode = 0;
        } else {
            // For non-negative inputs, int02 is at least 1 here, since the int02 = 0 case with
            // int01 > 0 was taken above. For example, LENGTH1 20 and LENGTH2 10 show as two
            // lengths, 10 and 20, with the larger stored first.
            if (int01 > int02) {
                lengthModeSpinner.setSelection(1);
                twoDiscreteLengthsLower.setText(String.valueOf(int02));
                twoDiscreteLengthsLarger.setText(String.valueOf(int01));
                lengthMode = 1;
            } else {
                // For example, LENGTH1 4 and LENGTH2 30 show as a range from 4 to 30; a start of 0
                // is allowed, as in 0 and 30.
                if (int01 < int02) {
                    lengthModeSpinner.setSelection(2);
                    lengthsRangeFrom.setText(String.valueOf(int01));
                    lengthsRangeUntil.setText(String.valueOf(int02));
                    lengthMode = 2;
                } else {
                    // Equal nonzero values, such as 10 and 10, fall through every branch, leaving
                    // the spinner and lengthMode as they were.
                    if (int01 == 0 && int02 == 0) {
                        lengthModeSpinner.setSelection(3);
                        lengthMode = 3;
                    }
                }
            }
        }
    }


    /**
     * Clamps every length field to 0..255, the lower of two lengths to 1..255, and turns
     * unparsable or empty text into 0. For the active mode, it also resets an equal or reversed
     * pair to 1 and 255 (two lengths) or 0 and 255 (range). Only the text fields are changed;
     * collectData reads them afterwards.
     */
    private void checkMinMax() {
        // check min/max values
        int oneDiscreteLength01;
        // A parse failure both zeroes the local value and rewrites the field. Out-of-range values
        // also rewrite the field, so the text collectData copies is always a number in range.
        try {
            oneDiscreteLength01 = Integer.parseInt(oneDiscreteLength.getText().toString());
        } catch (NumberFormatException e) {
            Log.e("SN_SE955_Code93_Activit", "Exception - check_min_max() - one_discrete_length: "+e);
            oneDiscreteLength01 = 0;
            oneDiscreteLength.setText(String.valueOf(oneDiscreteLength01));
        }
        if(oneDiscreteLength01 > 255) {
            oneDiscreteLength.setText(String.valueOf(255));
            Log.d("SN_SE955_Code93_Activit", "one_discrete_length too high, will set to 255");
        } else if (oneDiscreteLength01 < 0) {
            oneDiscreteLength.setText(String.valueOf(0));
            Log.d("SN_SE955_Code93_Activit", "one_discrete_length too low, will set to 0");
        }

        int twoDiscreteLengthsLower01;
        try {
            twoDiscreteLengthsLower01 = Integer.parseInt(twoDiscreteLengthsLower.getText().toString());
        } catch (NumberFormatException e) {
            Log.e("SN_SE955_Code93_Activit", "Exception - check_min_max() - two_discrete_lengths_lower: "+e);
            twoDiscreteLengthsLower01 = 0;
            twoDiscreteLengthsLower.setText(String.valueOf(twoDiscreteLengthsLower01));
        }
        if(twoDiscreteLengthsLower01 > 255) {
            twoDiscreteLengthsLower01 = 255;
            twoDiscreteLengthsLower.setText(String.valueOf(twoDiscreteLengthsLower01));
            Log.d("SN_SE955_Code93_Activit", "two_discrete_lengths_lower too high, will set to 255");
        } else if (twoDiscreteLengthsLower01 < 1) {
            twoDiscreteLengthsLower01 = 1;
            twoDiscreteLengthsLower.setText(String.valueOf(twoDiscreteLengthsLower01));
            Log.d("SN_SE955_Code93_Activit", "two_discrete_lengths_lower too low, will set to 1");
        }

        int twoDiscreteLengthsLarger01;
        try {
            twoDiscreteLengthsLarger01 = Integer.parseInt(twoDiscreteLengthsLarger.getText().toString());
        } catch (NumberFormatException e) {
            Log.e("SN_SE955_Code93_Activit", "Exception - check_min_max() - two_discrete_lengths_larger: "+e);
            twoDiscreteLengthsLarger01 = 0;
            twoDiscreteLengthsLarger.setText(String.valueOf(twoDiscreteLengthsLarger01));
        }
        if(twoDiscreteLengthsLarger01 > 255) {
            twoDiscreteLengthsLarger01 = 255;
            twoDiscreteLengthsLarger.setText(String.valueOf(twoDiscreteLengthsLarger01));
            Log.d("SN_SE955_Code93_Activit", "two_discrete_lengths_larger too high, will set to 255");
        } else if (twoDiscreteLengthsLarger01 < 0) {
            twoDiscreteLengthsLarger01 = 0;
            twoDiscreteLengthsLarger.setText(String.valueOf(twoDiscreteLengthsLarger01));
            Log.d("SN_SE955_Code93_Activit", "two_discrete_lengths_larger too low, will set to 0");
        }

        // In two-discrete mode the lower value must be below the larger one. collectData writes
        // the larger to LENGTH1, so an equal or reversed pair would be read back by updateDisplay
        // as a different mode. Either case resets the fields to 1 and 255.
        if(lengthMode == 1) {
            // check for equal values
            if(twoDiscreteLengthsLower01 == twoDiscreteLengthsLarger01) {
                Log.d("SN_SE955_Code93_Activit", "Equal values. Invalid! - two_discrete_lengths_lower: " + twoDiscreteLengthsLower01 + " two_discrete_lengths_larger: " + twoDiscreteLengthsLarger01);
                twoDiscreteLengthsLower.setText(String.valueOf(1));
                twoDiscreteLengthsLarger.setText(String.valueOf(255));
                Toast.makeText(this, "Equal length values. Invalid, will set to 1 and 255.", Toast.LENGTH_LONG).show();
                twoDiscreteLengthsLower01 = 1; // lower
                twoDiscreteLengthsLarger01 = 255; // larger
            }
            if(twoDiscreteLengthsLower01 > twoDiscreteLengthsLarger01){
                Log.d("SN_SE955_Code93_Activit", "Lower value higher than larger value. Invalid! - two_discrete_lengths_lower: " + twoDiscreteLengthsLower01 + " two_discrete_lengths_larger: " + twoDiscreteLengthsLarger01);
                twoDiscreteLengthsLower.setText(String.valueOf(1));
                twoDiscreteLengthsLarger.setText(String.valueOf(255));
                Toast.makeText(this, "Lower value higher than larger value. Invalid, will set to 1 and 255.", Toast.LENGTH_LONG).show();
            }
        }

        // The range fields are clamped to 0..255 in every mode, not only when the range mode is
        // active.
        int lengthsRangeFrom01;
        try {
            lengthsRangeFrom01 = Integer.parseInt(lengthsRangeFrom.getText().toString());
        } catch (NumberFormatException e) {
            Log.e("SN_SE955_Code93_Activit", "Exception - check_min_max() - lengths_within_a_range_from: "+e);
            lengthsRangeFrom01 = 0;
            lengthsRangeFrom.setText(String.valueOf(lengthsRangeFrom01));
        }
        if(lengthsRangeFrom01 > 255) {
            lengthsRangeFrom01 = 255;
            lengthsRangeFrom.setText(String.valueOf(lengthsRangeFrom01));
            Log.d("SN_SE955_Code93_Activit", "lengths_within_a_range_from too high, will set to 255");
        } else if (lengthsRangeFrom01 < 0) {
            lengthsRangeFrom01 = 0;
            lengthsRangeFrom.setText(String.valueOf(lengthsRangeFrom01));
            Log.d("SN_SE955_Code93_Activit", "lengths_within_a_range_from too low, will set to 0");
        }

        int lengthsRangeUntil01;
        try {
            lengthsRangeUntil01 = Integer.parseInt(lengthsRangeUntil.getText().toString());
        } catch (NumberFormatException e) {
            Log.e("SN_SE955_Code93_Activit", "Exception - check_min_max() - lengths_within_a_range_until: "+e);
            lengthsRangeUntil01 = 0;
            lengthsRangeUntil.setText(String.valueOf(lengthsRangeUntil01));
        }
        if(lengthsRangeUntil01 > 255) {
            lengthsRangeUntil01 = 255;
            lengthsRangeUntil.setText(String.valueOf(lengthsRangeUntil01));
            Log.d("SN_SE955_Code93_Activit", "lengths_within_a_range_until too high, will set to 255");
        } else if (lengthsRangeUntil01 < 0) {
            lengthsRangeUntil01 = 0;
            lengthsRangeUntil.setText(String.valueOf(lengthsRangeUntil01));
            Log.d("SN_SE955_Code93_Activit", "lengths_within_a_range_until too low, will set to 0");
        }

        // From must be below until: collectData stores from in LENGTH1 and until in LENGTH2, and
        // updateDisplay picks a range only when LENGTH1 < LENGTH2. Reversed values 30 and 4 would
        // reload as two lengths 4 and 30, and equal values 10 and 10 would match no mode.
        if(lengthMode == 2) {
            // check for equal values
            if(lengthsRangeFrom01 == lengthsRangeUntil01) {
                Log.d("SN_SE955_Code93_Activit", "Equal values. Invalid! - lengths_within_a_range_from: " + lengthsRangeFrom01 + " lengths_within_a_range_until: " + lengthsRangeUntil01);
                lengthsRangeFrom.setText(String.valueOf(0));
                lengthsRangeUntil.setText(String.valueOf(255));
                Toast.makeText(this, "Equal length values. Invalid, will set to 0 and 255.", Toast.LENGTH_LONG).show();
                lengthsRangeFrom01 = 0; // lower
                lengthsRangeUntil01 = 255; // larger
            }
            if(lengthsRangeFrom01 > lengthsRangeUntil01){
                Log.d("SN_SE955_Code93_Activit", "From value higher than until value. Invalid! - lengths_within_a_range_from: " + lengthsRangeFrom01 + " lengths_within_a_range_until: " + lengthsRangeUntil01);
                lengthsRangeFrom.setText(String.valueOf(0));
                lengthsRangeUntil.setText(String.valueOf(255));
                Toast.makeText(this, "From value higher than until value. Invalid, will set to 0 and 255.", Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * Writes the current UI state into the value strings of settings. Length fields are copied as
     * raw text, so checkMinMax must run first to make them numeric and in range.
     */
    private void collectData() {
        // get data after checks
        Log.d("SN_SE955_Code93_Activit", "getData()");
        int i = 0;
        while(i < settings.length) {
            if (settings[i][1] != null && !settings[i][1].equals("end")) {
                if (settings[i][0].equals("SN_CODE93_ENABLE")) {
                    if (enableCheckBox.isChecked()) {
                        settings[i][1] = "1";
                    } else {
                        settings[i][1] = "0";
                    }
                }
                // Encoding per mode, as LENGTH1/LENGTH2: one length is value/0, two lengths is
                // larger/lower, range is from/until, and any length is 0/0. For example, two
                // lengths 10 and 20 store 20/10. A single length of 0 stores 0/0, which
                // updateDisplay reloads as any length.
                if (settings[i][0].equals("SN_CODE93_LENGTH1")) {
                    if(lengthMode == 0) {
                        settings[i][1] = oneDiscreteLength.getText().toString();
                    } else if(lengthMode == 1) {
                        settings[i][1] = twoDiscreteLengthsLarger.getText().toString();
                    } else if(lengthMode == 2) {
                        settings[i][1] = lengthsRangeFrom.getText().toString();
                    } else if(lengthMode == 3) {
                        settings[i][1] = String.valueOf(0);
                    }
                }
                if (settings[i][0].equals("SN_CODE93_LENGTH2")) {
                    if(lengthMode == 0) {
                        settings[i][1] = String.valueOf(0);
                    } else if(lengthMode == 1) {
                        settings[i][1] = twoDiscreteLengthsLower.getText().toString();
                    } else if(lengthMode == 2) {
                        settings[i][1] = lengthsRangeUntil.getText().toString();
                    } else if(lengthMode == 3) {
                        settings[i][1] = String.valueOf(0);
                    }
                }
            }
            i++;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handles the up button: validate first, then collect. The order matters because
        // collectData copies the text that checkMinMax corrects.
        if (item.getItemId() == android.R.id.home) {
            checkMinMax();
            collectData();
            // Go back
            Intent returnIntent = new Intent();
            Bundle b = new Bundle();
            // Returns the settings array, edited in place, under the same key it was received
            // with, so the caller reads it the same way it wrote it.
            b.putSerializable("SN_CODE93", settings);
            returnIntent.putExtras(b);
            // -1 is the value of Activity.RESULT_OK. When this activity is hosted inside a parent
            // activity, the result is set on the parent instead.
            if (getParent() == null) {
                setResult(-1, returnIntent);
            } else {
                getParent().setResult(-1, returnIntent);
            }
            finish();
            return true;
        }
        // Other menu items keep the default handling.
        return super.onOptionsItemSelected(item);
    }

}
