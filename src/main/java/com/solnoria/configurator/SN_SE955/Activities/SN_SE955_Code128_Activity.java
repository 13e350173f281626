/*
 * Lets the user edit the Code 128 settings of an SE955 scanner, held as key/value string pairs
 * passed in and back under the intent extra "SN_CODE128". onCreate wires the views and spinners,
 * rebuilds the String[][] from the extra and calls updateDisplay, which copies the values into
 * checkboxes, edit fields and the two spinners. While the user edits, onItemSelected keeps
 * lengthMode and concatenationMode in step with the spinners and shows only the length fields for
 * the chosen mode. The top-left home button is the only exit: it runs checkMinMax, then
 * storeValues, writes the same array back into the result intent and finishes.
 */
package com.solnoria.configurator.SN_SE955.Activities;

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
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import com.solnoria.configurator.R;

import app.scanner.symbology.TextSanitizer;

/**
 * Serves as its own spinner listener; onItemSelected tells the two spinners apart by view id, so
 * both spinners must keep the layout ids it tests for.
 */
public class SN_SE955_Code128_Activity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    CheckBox enableBox = null;
    CheckBox uccEan128Box = null;
    CheckBox isbt128Box = null;
    CheckBox isbt128TableBox = null;
    CheckBox reducedQuietZoneBox = null;
    CheckBox passThroughBox = null;
    EditText oneLengthEdit = null;
    EditText twoLengthsLowerEdit = null;
    EditText twoLengthsLargerEdit = null;
    EditText rangeFromEdit = null;
    EditText rangeUntilEdit = null;
    EditText redundancyEdit = null;
    TextView oneLengthLabel = null;
    TextView twoLengthsLowerLabel = null;
    TextView twoLengthsLargerLabel = null;
    TextView rangeFromLabel = null;
    TextView rangeUntilLabel = null;
    /**
     * Its item position, lengthMode and the stored length pair all encode the same four modes, so
     * all three must change together.
     */
    Spinner lengthModeSpinner = null;
    Spinner concatenationSpinner = null;
    /**
     * Length mode 0 to 3, matching the spinner positions: one discrete length, two discrete
     * lengths, a range, any length; storeValues uses it to decide which fields feed
     * SN_CODE128_LENGTH_ONE and SN_CODE128_LENGTH_TWO.
     */
    private int lengthMode = 0;
    /**
     * Concatenation mode 0 to 2 (disable, enable, autodiscriminate), written as a string into
     * SN_CODE128_ISBT128_CONCATENATION by storeValues.
     */
    private int concatenationMode = 0;
    /**
     * Rows of [key, value] taken from the intent; updateDisplay reads it, storeValues overwrites
     * its values in place, and the same array is returned as the result.
     */
    private String[][] parameters;

    /**
     * Overrides the system back key without calling super, so the screen stays open and no result
     * is set; leaving only through the home button makes sure the values are checked and stored
     * first.
     */
    @Override
    public void onBackPressed () {
        Log.d ("SN_SE955_Code128_Activi","onBackPressed()");
        Toast.makeText (getApplicationContext(), "Use back-button on top left", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        Log.d ("SN_SE955_Code128_Activi","onCreate()");
        setContentView (R.layout.activity_sn_se955_code128);

        // show the back button in the action bar
        getSupportActionBar ().setDisplayHomeAsUpEnabled (true);

        // Casts assume the layout defines these ids with these widget types; a mismatch fails here
        // at startup.
        enableBox = (CheckBox)findViewById (R.id.activity_sn_se955_code128_enable);
        uccEan128Box = (CheckBox)findViewById (R.id.activity_sn_se955_code128_ucc_ean_128);
        isbt128Box = (CheckBox)findViewById (R.id.activity_sn_se955_code128_isbt128);
        isbt128TableBox = (CheckBox)findViewById (R.id.activity_sn_se955_code128_isbt128_table);
        reducedQuietZoneBox = (CheckBox)findViewById (R.id.activity_sn_se955_code128_reduced_quiet_zone);
        passThroughBox = (CheckBox)findViewById (R.id.activity_sn_se955_code128_pass_through);

        oneLengthEdit = (EditText)findViewById (R.id.activity_sn_se955_code128_length_one);
        // Length fields are clamped to 0..255 when they lose focus; checkMinMax repeats the range
        // check on exit because a field that still has focus has not been clamped yet.
        limitOnFocusLost (oneLengthEdit,0,255);

        twoLengthsLowerEdit = (EditText)findViewById (R.id.activity_sn_se955_code128_length_two_lower);
        limitOnFocusLost (twoLengthsLowerEdit,0,255);
        twoLengthsLargerEdit = (EditText)findViewById (R.id.activity_sn_se955_code128_length_two_larger);
        limitOnFocusLost (twoLengthsLargerEdit,0,255);
        rangeFromEdit = (EditText)findViewById (R.id.activity_sn_se955_code128_range_from);
        limitOnFocusLost (rangeFromEdit,0,255);
        rangeUntilEdit = (EditText)findViewById (R.id.activity_sn_se955_code128_range_until);
        limitOnFocusLost (rangeUntilEdit,0,255);

        redundancyEdit = (EditText)findViewById (R.id.activity_sn_se955_code128_redundancy);
        // Redundancy uses its own range of 2 to 20; checkMinMax applies the same bounds again on
        // exit.
        limitOnFocusLost (redundancyEdit,2,20);

        oneLengthLabel = (TextView)findViewById (R.id.activity_sn_se955_code128_label_one);
        twoLengthsLowerLabel = (TextView)findViewById (R.id.activity_sn_se955_code128_label_two_lower);
        twoLengthsLargerLabel = (TextView)findViewById (R.id.activity_sn_se955_code128_label_two_larger);
        rangeFromLabel = (TextView)findViewById (R.id.activity_sn_se955_code128_label_range_from);
        rangeUntilLabel = (TextView)findViewById (R.id.activity_sn_se955_code128_label_range_until);

        // All length widgets start hidden; onItemSelected later shows the group that belongs to
        // the selected length mode.
        oneLengthLabel.setVisibility (View.GONE);
        twoLengthsLowerLabel.setVisibility (View.GONE);
        twoLengthsLargerLabel.setVisibility (View.GONE);
        rangeFromLabel.setVisibility (View.GONE);
        rangeUntilLabel.setVisibility (View.GONE);
        oneLengthEdit.setVisibility (View.GONE);
        twoLengthsLowerEdit.setVisibility (View.GONE);
        twoLengthsLargerEdit.setVisibility (View.GONE);
        rangeFromEdit.setVisibility (View.GONE);
        rangeUntilEdit.setVisibility (View.GONE);

        lengthModeSpinner = (Spinner)findViewById (R.id.activity_sn_se955_code128_length_mode_spinner);
        // Registered before the adapter is set; the selection made in updateDisplay is then
        // reported through onItemSelected, which sets the visibility.
        lengthModeSpinner.setOnItemSelectedListener (this);

        // Spinner Drop down elements
        final List<String> lengthModeList = new ArrayList<> ();
        // These labels are compared literally in onItemSelected, and their order must match
        // lengthMode 0 to 3 and the setSelection positions in updateDisplay.
        lengthModeList.add ("One discrete length");
        lengthModeList.add ("Two discrete lengths");
        lengthModeList.add ("Lengths within a range");
        lengthModeList.add ("Any length");
        // Creating adapter for spinner
        final ArrayAdapter<String> lengthModeDataAdapter = new ArrayAdapter<> (this, android.R.layout.simple_spinner_item, lengthModeList);
        // Drop down layout style
        lengthModeDataAdapter.setDropDownViewResource (android.R.layout.simple_list_item_1);
        // attaching data adapter to spinner
        lengthModeSpinner.setAdapter (lengthModeDataAdapter);

        concatenationSpinner = (Spinner)findViewById (R.id.activity_sn_se955_code128_concatenation_spinner);
        concatenationSpinner.setOnItemSelectedListener (this);

        // Spinner Drop down elements
        final List<String> concatenationList = new ArrayList<> ();
        // Order gives positions 0, 1, 2, which equal the stored concatenation values;
        // onItemSelected also matches these exact strings.
        concatenationList.add ("Disable");
        concatenationList.add ("Enable");
        concatenationList.add ("Autodiscriminate");
        // Creating adapter for spinner
        final ArrayAdapter<String> concatenationDataAdapter = new ArrayAdapter<> (this, android.R.layout.simple_spinner_item, concatenationList);
        // Drop down layout style
        concatenationDataAdapter.setDropDownViewResource (android.R.layout.simple_list_item_1);
        // attaching data adapter to spinner
        concatenationSpinner.setAdapter (concatenationDataAdapter);

        Intent intent = getIntent ();
        Bundle bundle = intent.getExtras();
        // The serialized String[][] comes back typed as Object[], so each row is cast back to
        // String[] to rebuild the two-dimensional array.
        Object[] aNr = (Object[])bundle.getSerializable("SN_CODE128");
        if (aNr !=null) {
            parameters = new String [aNr.length][];
            for (int i=0; i<aNr.length; i++) {
                parameters[i] = (String[])aNr[i];
            }
        }
        // Logging reads index 0 and 1 of every row, so each row is expected to hold at least a key
        // and a value.
        for (int k=0; k<parameters.length; k++) {
            Log.d ("SN_SE955_Code128_Activi","Daten: " + parameters[k][0] + " "+ parameters[k][1]);
        }

        // Must run after both spinners have adapters, because it selects spinner positions.
        updateDisplay();
    }

    /**
     * Walks every row once, setting each checkbox from "1" (checked) or any other value
     * (unchecked); the two length values are only collected during the loop and turned into a
     * length mode after it, because the mode depends on both numbers together.
     */
    private void updateDisplay () {
        // Stay 0 when a key is missing or its value does not parse, which makes a missing pair
        // read back as any length.
        int oneLengthInt = 0;
        int twoLengthInt = 0;
        Log.d ("SN_SE955_Code128_Activi","setAnzeige()");
        // skip entries without a value or marked as end
        for (int j=0; j<parameters.length; j++) {
            // Rows with a null value or the value "end" are skipped, the same filter storeValues
            // uses, so both methods touch the same set of rows.
            if ((parameters[j][1] != null) && !(parameters[j][1].equals ("end"))) {
                if (parameters[j][0].equals ("SN_CODE128_ENABLE")) {
                    if (parameters[j][1].equals ("1"))
                        enableBox.setChecked (true);
                    else
                        enableBox.setChecked (false);
                }
                if (parameters[j][0].equals ("SN_CODE128_LENGTH_ONE")) {
                    String lengthString = parameters[j][1];
                    if (lengthString != null ) {
                        try {
                            // A non-numeric value is logged and treated as 0 rather than stopping
                            // the screen from opening.
                            oneLengthInt = Integer.parseInt (lengthString);
                        } catch (NumberFormatException e) {
                            Log.e ("SN_SE955_Code128_Activi", "setAnzeige(): SN_CODE128_LENGTH_ONE " + e);
                            oneLengthInt = 0;
                        }
                    }
                }
                if (parameters[j][0].equals ("SN_CODE128_LENGTH_TWO")) {
                    String lengthString = parameters[j][1];
                    if (lengthString !=null) {
                        try {
                            twoLengthInt = Integer.parseInt (lengthString);
                        } catch (NumberFormatException e) {
                            Log.e ("SN_SE955_Code128_Activi", "setAnzeige(): SN_CODE128_LENGTH_TWO " + e);
                            twoLengthInt = 0;
                        }
                    }
                }
                if (parameters[j][0].equals ("SN_CODE128_UCC_EAN_128")) {
                    if (parameters[j][1].equals ("1"))
                        uccEan128Box.setChecked (true);
                    else
                        uccEan128Box.setChecked (false);
                }
                if (parameters[j][0].equals ("SN_CODE128_ISBT128")) {
                    if (parameters[j][1].equals ("1"))
                        isbt128Box.setChecked (true);
                    else
                        isbt128Box.setChecked (false);
                }
                if (parameters[j][0].equals ("SN_CODE128_ISBT128_CONCATENATION")) {
                    String concatenationString = parameters[j][1];
                    if (concatenationString !=null) {
                        try {
                            int concatenationInt = Integer.parseInt (concatenationString);
                            // Values of 3 or above fall back to position 0 (Disable), since only
                            // three spinner entries exist.
                            if (concatenationInt >= 3)
                                concatenationInt = 0;
                            concatenationSpinner.setSelection (concatenationInt);
                            // Set here too because the spinner callback for this selection may not
                            // have run yet when the user leaves.
                            concatenationMode = concatenationInt;
                        } catch (NumberFormatException e) {
                            Log.e ("SN_SE955_Code128_Activi", "setAnzeige(): SN_CODE128_ISBT128_CONCATENATION " + e);
                            concatenationSpinner.setSelection (0);
                            concatenationMode = 0;
                        }
                    }
                }
                if (parameters[j][0].equals ("SN_CODE128_ISBT128_CONCATENATION_REDUNDANCY")) {
                    String redundancyString = parameters[j][1];
                    if (redundancyString !=null) {
                        try {
                            // Text is copied unparsed, so an out-of-range value shows as is until
                            // limitOnFocusLost or checkMinMax clamps it.
                            redundancyEdit.setText (redundancyString);
                        } catch (NumberFormatException e) {
                            Log.e ("SN_SE955_Code128_Activi", "setAnzeige(): SN_CODE128_ISBT128_CONCATENATION_REDUNDANCY " + e);
                            redundancyEdit.setText (String.valueOf (10));
                        }
                    }
                }
                if (parameters[j][0].equals ("SN_CODE128_ISBT128_TABLE")) {
                    if (parameters[j][1].equals ("1"))
                        isbt128TableBox.setChecked (true);
                    else
                        isbt128TableBox.setChecked (false);
                }
                if (parameters[j][0].equals ("SN_CODE128_REDUCED_QUIET_ZONE")) {
                    if (parameters[j][1].equals ("1"))
                        reducedQuietZoneBox.setChecked (true);
                    else
                        reducedQuietZoneBox.setChecked (false);
                }
                if (parameters[j][0].equals ("SN_CODE128_PARAMETER_PASS_THROUGH")) {
                    if (parameters[j][1].equals ("1"))
                        passThroughBox.setChecked (true);
                    else
                        passThroughBox.setChecked (false);
                }
            }
        }

        // handle two lengths entries
        // initialisation
        oneLengthEdit.setText (String.valueOf (0));
        // Defaults for every length field are written first, so the fields hidden for the chosen
        // mode still hold valid numbers when checkMinMax checks all of them on exit.
        twoLengthsLowerEdit.setText (String.valueOf (0));
        twoLengthsLargerEdit.setText (String.valueOf (255));
        rangeFromEdit.setText (String.valueOf (0));
        rangeUntilEdit.setText (String.valueOf (255));
        // Decodes the stored pair: one > 0 and two == 0 is a single length, e.g. 20/0 shows 20;
        // one > two is two discrete lengths with two as lower, e.g. 30/12 shows lower 12, larger
        // 30; one < two is a range, e.g. 8/40 shows 8 to 40; 0/0 is any length. Equal nonzero
        // values match no branch, so the spinner and lengthMode keep their current state.
        if (oneLengthInt > 0 && twoLengthInt == 0) {
            lengthModeSpinner.setSelection (0);
            oneLengthEdit.setText (String.valueOf (oneLengthInt));
            lengthMode = 0;
        } else if (oneLengthInt > twoLengthInt) {
            lengthModeSpinner.setSelection (1);
            twoLengthsLowerEdit.setText (String.valueOf (twoLengthInt));
            twoLengthsLargerEdit.setText (String.valueOf (oneLengthInt));
            lengthMode = 1;
        } else if (oneLengthInt < twoLengthInt) {
            lengthModeSpinner.setSelection (2);
            rangeFromEdit.setText (String.valueOf (oneLengthInt));
            rangeUntilEdit.setText (String.valueOf (twoLengthInt));
            lengthMode = 2;
        } else if (oneLengthInt == 0 && twoLengthInt == 0) {
            lengthModeSpinner.setSelection (3);
            lengthMode = 3;
        }
    }

    /**
     * Writes widget states back into the matching rows of parameters in place; only rows that pass
     * the same null/"end" filter as updateDisplay are changed, and keys it does not know keep
     * their values.
     */
    private void storeValues () {
            for (int j=0; j< parameters.length; j++) {
                if ((parameters[j][1] != null) && !(parameters[j][1].equals ("end"))) {
                    if (parameters[j][0].equals ("SN_CODE128_ENABLE")) {
                        if (enableBox.isChecked())
                            parameters[j][1] = "1";
                        else
                            parameters[j][1] = "0";
                    }
                    // Encodes the length mode into the pair read by updateDisplay: mode 0 gives
                    // value/0, mode 1 gives larger/lower, mode 2 gives from/until, mode 3 gives
                    // 0/0. A one discrete length of 0 is therefore stored as 0/0 and reads back as
                    // any length.
                    if (parameters[j][0].equals ("SN_CODE128_LENGTH_ONE")) {
                        if (lengthMode == 0) {
                            parameters[j][1] = oneLengthEdit.getText().toString();
                        } else if (lengthMode == 1) {
                            parameters[j][1] = twoLengthsLargerEdit.getText().toString();
                        } else if (lengthMode == 2) {
                            parameters[j][1] = rangeFromEdit.getText().toString();
                        } else if (lengthMode == 3) {
                            parameters[j][1] = String.valueOf (0);
                        }
                    }
                    if (parameters[j][0].equals ("SN_CODE128_LENGTH_TWO")) {
                        if (lengthMode == 0) {
                            parameters[j][1] = String.valueOf (0);
                        } else if (lengthMode == 1) {
                            parameters[j][1] = twoLengthsLowerEdit.getText().toString();
                        } else if (lengthMode == 2) {
                            parameters[j][1] = rangeUntilEdit.getText().toString();
                        } else if (lengthMode == 3) {
                            parameters[j][1] = String.valueOf (0);
                        }
                    }
                    if (parameters[j][0].equals ("SN_CODE128_UCC_EAN_128")) {
                        if (uccEan128Box.isChecked())
                            parameters[j][1] = "1";
                        else
                            parameters[j][1] = "0";
                    }
                    if (parameters[j][0].equals ("SN_CODE128_ISBT128")) {
                        if (isbt128Box.isChecked())
                            parameters[j][1] = "1";
                        else
                            parameters[j][1] = "0";
                    }
                    // Takes the spinner state from concatenationMode rather than from the spinner,
                    // so the field must be kept current by onItemSelected and updateDisplay.
                    if (parameters[j][0].equals ("SN_CODE128_ISBT128_CONCATENATION")) {
                        parameters[j][1] = String.valueOf (concatenationMode);
                    }
                    if (parameters[j][0].equals ("SN_CODE128_ISBT128_TABLE")) {
                        if (isbt128TableBox.isChecked())
                            parameters[j][1] = "1";
                        else
                            parameters[j][1] = "0";
                    }
                    // Stores the field text as entered, so checkMinMax must run before this to
                    // bring it into 2..20.
                    if (parameters[j][0].equals ("SN_CODE128_ISBT128_CONCATENATION_REDUNDANCY")) {
                        parameters[j][1] = redundancyEdit.getText().toString();
                    }
                    if (parameters[j][0].equals ("SN_CODE128_REDUCED_QUIET_ZONE")) {
                        if (reducedQuietZoneBox.isChecked())
                            parameters[j][1] = "1";
                        else
                            parameters[j][1] = "0";
                    }
                    if (parameters[j][0].equals ("SN_CODE128_PARAMETER_PASS_THROUGH")) {
                        if (passThroughBox.isChecked())
                            parameters[j][1] = "1";
                        else
                            parameters[j][1] = "0";
                    }
                }
            }

    }

    /**
     * Validates every length field regardless of mode, since all of them hold text, then checks
     * the pair rules only for the active mode; fields are corrected through setText, so
     * storeValues must run after it to pick the corrected text up.
     */
    private void checkMinMax() {
        int oneLengthInt = 0;
        int twoLengthsLowerInt = 0;
        int twoLengthsLargerInt = 0;
        int rangeFromInt = 0;
        int rangeUntilInt = 0;

        // On unparsable text the field is reset to 0 and the local keeps its initial 0, so the
        // range checks below see 0.
        try {
            oneLengthInt = Integer.parseInt (oneLengthEdit.getText ().toString ());
            } catch (NumberFormatException e) {
                Log.e ("SN_SE955_Code128_Activi", "Exception - check_min_max() - one_discrete_length: " + e);
                oneLengthEdit.setText (String.valueOf (0));
        }
        // Clamps to the same 0..255 as limitOnFocusLost, e.g. 300 becomes 255 and -5 becomes 0.
        if (oneLengthInt > 255) {
            oneLengthEdit.setText (String.valueOf (255));
            Log.d ("SN_SE955_Code128_Activi", "one_discrete_length too high, will set to 255");
        } else if (oneLengthInt < 0) {
            oneLengthEdit.setText (String.valueOf (0));
            Log.d ("SN_SE955_Code128_Activi", "one_discrete_length too low, will set to 0");
        }

        try {
            twoLengthsLowerInt = Integer.parseInt (twoLengthsLowerEdit.getText ().toString ());
            } catch (NumberFormatException e) {
                Log.e ("SN_SE955_Code128_Activi", "Exception - check_min_max() - two_discrete_lengths_lower: " + e);
                twoLengthsLowerEdit.setText (String.valueOf (0));
        }
        if (twoLengthsLowerInt > 255) {
            twoLengthsLowerEdit.setText (String.valueOf (255));
            Log.d ("SN_SE955_Code128_Activi", "two_discrete_lengths_lower too high, will set to 255");
            twoLengthsLowerInt = 255;
        } else if (twoLengthsLowerInt < 0) {
            twoLengthsLowerEdit.setText (String.valueOf (0));
            Log.d ("SN_SE955_Code128_Activi", "two_discrete_lengths_lower too low, will set to 0");
            twoLengthsLowerInt = 0;
        }

        // Unparsable larger text becomes 0 here; in mode 1 that makes the lower value, at least 1
        // after the next block, exceed it, so the pair is reset to 1 and 255.
        try {
            twoLengthsLargerInt = Integer.parseInt (twoLengthsLargerEdit.getText ().toString ());
            } catch (NumberFormatException e) {
                Log.e ("SN_SE955_Code128_Activi", "Exception - check_min_max() - two_discrete_lengths_larger: " + e);
                twoLengthsLargerEdit.setText (String.valueOf (0));
        }
        if (twoLengthsLargerInt > 255) {
            twoLengthsLargerEdit.setText (String.valueOf (255));
            Log.d ("SN_SE955_Code128_Activi", "two_discrete_lengths_larger too high, will set to 255");
            twoLengthsLargerInt = 255;
        } else if (twoLengthsLargerInt < 0) {
            twoLengthsLargerEdit.setText (String.valueOf (0));
            Log.d ("SN_SE955_Code128_Activi", "two_discrete_lengths_larger too low, will set to 0");
            twoLengthsLargerInt = 0;
        }

        // Pair rules apply only when the two discrete lengths are the mode that will be stored; in
        // other modes these fields are written back to storage only as hidden values.
        if (lengthMode == 1) {
            // A lower value of 0 would be stored as larger/0 and read back as one discrete length.
            if (twoLengthsLowerInt < 1) {
                Log.d ("SN_SE955_Code128_Activi", "two_discrete_lengths_lower too low, will set to 1");
                twoLengthsLowerEdit.setText (String.valueOf (1));
                twoLengthsLowerInt = 1;
            }
            // Equal values would be stored as the same number twice, which updateDisplay cannot
            // decode as two discrete lengths, so they are reset, e.g. 12/12 becomes 1/255.
            if (twoLengthsLowerInt==twoLengthsLargerInt) {
                Log.d ("SN_SE955_Code128_Activi", "Equal values. Invalid! - two_discrete_lengths_lower: " + twoLengthsLowerInt + " two_discrete_lengths_larger: " + twoLengthsLargerInt);
                // set to extreme values to avoid wrong config
                twoLengthsLowerEdit.setText (String.valueOf (1));
                twoLengthsLargerEdit.setText (String.valueOf (255));
                Toast.makeText (this, "Equal length values. Invalid, will set to " + 1 + " and " + 255 + ".", Toast.LENGTH_LONG).show ();
                twoLengthsLowerInt = 1;
                twoLengthsLargerInt = 255;
            }
            // The equal case above resets to 1/255 and updates the variables, so this test no
            // longer fires after it. It only catches lower > larger, for example 40/10 becomes
            // 1/255.
            if (twoLengthsLowerInt > twoLengthsLargerInt) {
                Log.d ("SN_SE955_Code128_Activi", "Lower value higher than larger value. Invalid! - two_discrete_lengths_lower: " + twoLengthsLowerInt + " two_discrete_lengths_larger: " + twoLengthsLargerInt);
                // set to extreme values to avoid wrong config
                twoLengthsLowerEdit.setText (String.valueOf (1));
                twoLengthsLargerEdit.setText (String.valueOf (255));
                Toast.makeText (this, "Lower value higher than larger value. Invalid, will set to " + 1 + " and " + 255 + ".", Toast.LENGTH_LONG).show ();
            }
        }

        try {
            rangeFromInt = Integer.parseInt (rangeFromEdit.getText ().toString ());
            } catch (NumberFormatException e) {
                Log.e ("SN_SE955_Code128_Activi", "Exception - check_min_max() - lengths_within_a_range_from: " + e);
                rangeFromEdit.setText (String.valueOf (0));
        }
        if (rangeFromInt > 255) {
            rangeFromEdit.setText (String.valueOf (255));
            Log.d ("SN_SE955_Code128_Activi", "lengths_within_a_range_from too high, will set to 255");
            rangeFromInt = 255;
        } else if (rangeFromInt < 0) {
            rangeFromEdit.setText (String.valueOf (0));
            Log.d ("SN_SE955_Code128_Activi", "lengths_within_a_range_from too low, will set to 0");
            rangeFromInt = 0;
        }

        try {
            rangeUntilInt = Integer.parseInt (rangeUntilEdit.getText ().toString ());
            } catch (NumberFormatException e) {
                Log.e ("SN_SE955_Code128_Activi", "Exception - check_min_max() - lengths_within_a_range_until: " + e);
                rangeUntilEdit.setText (String.valueOf (0));
        }
        if (rangeUntilInt > 255) {
            rangeUntilEdit.setText (String.valueOf (255));
            Log.d ("SN_SE955_Code128_Activi", "lengths_within_a_range_until too high, will set to 255");
            rangeUntilInt = 255;
        } else if (rangeUntilInt < 0) {
            rangeUntilEdit.setText (String.valueOf (0));
            Log.d ("SN_SE955_Code128_Activi", "lengths_within_a_range_until too low, will set to 0");
            rangeUntilInt = 0;
        }

        // A range is stored as from/until and decoded by from < until, so the two checks below
        // force that order. A from value of 0 is allowed here because 0/until still reads back as
        // a range.
        if (lengthMode == 2) {
            // Equal ends, e.g. 30/30, would be stored as an equal pair that updateDisplay cannot
            // decode, so the range is reset to 0 and 255 and the variables updated.
            if (rangeFromInt==rangeUntilInt) {
                Log.d ("SN_SE955_Code128_Activi", "Equal values. Invalid! - lengths_within_a_range_from: " + rangeFromInt + " lengths_within_a_range_until: " + rangeUntilInt);
                // set to extreme values to avoid wrong config
                rangeFromEdit.setText (String.valueOf (0));
                rangeUntilEdit.setText (String.valueOf (255));
                Toast.makeText (this, "Equal length values. Invalid, will set to " + 0 + " and " + 255 + ".", Toast.LENGTH_LONG).show ();
                rangeFromInt = 0;
                rangeUntilInt = 255;
            }
            // Catches from > until only, e.g. 50/20 becomes 0/255; after the equal case has reset
            // the values this test cannot fire.
            if (rangeFromInt > rangeUntilInt) {
                Log.d ("SN_SE955_Code128_Activi", "From value higher than until value. Invalid! - lengths_within_a_range_from: " + rangeFromInt + " lengths_within_a_range_until: " + rangeUntilInt);
                // set to extreme values to avoid wrong config
                rangeFromEdit.setText (String.valueOf (0));
                rangeUntilEdit.setText (String.valueOf (255));
                Toast.makeText (this, "From value higher than until value. Invalid, will set to " + 0 + " and " + 255 + ".", Toast.LENGTH_LONG).show ();
            }
        }

        // If the redundancy text does not parse, this stays 0 and the next test sets the field to
        // 2.
        int laserOnTimeInt = 0;
        try {
            laserOnTimeInt = Integer.parseInt (redundancyEdit.getText().toString());
        } catch (NumberFormatException e) {
            Log.e ("SN_SE955_Code128_Activi", "check_min_max Exception laser_on_time: " +e);
        }
        // Bounds 2 and 20 match the limits given to limitOnFocusLost for this field, e.g. 25
        // becomes 20 and 1 becomes 2.
        if (laserOnTimeInt > 20) {
            redundancyEdit.setText (String.valueOf (20));
            Log.d ("SN_SE955_Code128_Activi", "value to high, set to 20");
            Toast.makeText (getBaseContext (),"value to high, set to 20",Toast.LENGTH_SHORT).show ();
        } else
        if (laserOnTimeInt < 2) {
            redundancyEdit.setText (String.valueOf (2));
            Log.d ("SN_SE955_Code128_Activi", "value to low, set to 2");
            Toast.makeText (getBaseContext (),"value to low, set to 2",Toast.LENGTH_SHORT).show ();
        }
        // The final text, already clamped, is passed through TextSanitizer.sanitize with the base
        // context and the returned string replaces the field content that storeValues then saves.
        TextSanitizer newSP = new TextSanitizer ();
        redundancyEdit.setText (newSP.sanitize (getBaseContext (),redundancyEdit.getText().toString()));
    }

    /**
     * Handles the home button, the only exit that returns data to the caller; other menu items go
     * to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected (MenuItem item) {
        switch (item.getItemId ()) {
            case android.R.id.home:
                Intent intent = new Intent ();
                // Order matters: checkMinMax corrects the field texts first, and only then does
                // storeValues copy them into parameters.
                checkMinMax();
                storeValues();
                Bundle bundle = new Bundle ();
                // Returns the same array under the same key it was received with, so the caller
                // can read the result the way it built the request.
                bundle.putSerializable ("SN_CODE128", parameters);
                intent.putExtras (bundle);
                // When hosted inside a parent activity the result is set on the parent, otherwise
                // on this activity.
                if(getParent() == null) {
                    setResult (Activity.RESULT_OK, intent);
                } else {
                    getParent().setResult (Activity.RESULT_OK, intent);
                }
                finish();
                return true;

            default:
                return super.onOptionsItemSelected (item);
        }
    }

    /**
     * Attaches a listener that checks the field only when it loses focus, so partial input is not
     * changed while typing. In-range values stay untouched, out-of-range numbers are clamped to
     * the nearest bound, e.g. 300 with 0..255 becomes 255, and text that is not an integer becomes
     * the minimum.
     */
    private void limitOnFocusLost(final EditText editText, final int minimum, final int maximum) {
        editText.setOnFocusChangeListener (new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange (View v, boolean hasFocus) {
                if (!hasFocus) {
                    // only once we have left the field we work on the entry
                    // not while we still type in the value
                    String str = editText.getText ().toString ();
                    try {
                        int digit = Integer.parseInt (str);
                        Log.d ("SN_SE955_Code128_Activi", "limitEditText1 " + digit);

                        // clamp the entered value to minimum..maximum
                        if (digit < minimum) {
                            editText.setText (minimum + "");
                        } else if (digit > maximum) {
                            editText.setText (maximum + "");
                        }
                    // in case that the user types characters that can not be matched to a digit
                    } catch (NumberFormatException nfe) {
                        // Covers empty text as well as letters, since both make parseInt throw,
                        // e.g. an empty redundancy field becomes 2.
                        editText.setText (minimum + "");
                    }
                }
            }
        });
    }

    /**
     * Receives selections from both spinners, including the ones made by setSelection in
     * updateDisplay. For the length spinner it sets lengthMode and shows only the label and field
     * group for that mode; for the concatenation spinner it sets concatenationMode. Matching is by
     * item text, so these strings must stay identical to the entries added in onCreate.
     */
    @Override
    public void onItemSelected (AdapterView<?> parent, View view, int position, long id) {
        Log.d ("SN_SE955_Code128_Activi", "onItemSelected position: " + parent.getItemAtPosition (position).toString() + " position: " + position);

        if (parent.getId ()==R.id.activity_sn_se955_code128_length_mode_spinner) {
            // if one discrete length was selected
            if (parent.getItemAtPosition (position).toString ().equals ("One discrete length")) {
                // set global variable for writting config later
                lengthMode = 0;
                // show the elements to enter one discrete length
                oneLengthLabel.setVisibility (View.VISIBLE);
                // Each branch sets the visibility of all ten length widgets, so the previously
                // shown group is always hidden again when the mode changes.
                twoLengthsLowerLabel.setVisibility (View.GONE);
                twoLengthsLargerLabel.setVisibility (View.GONE);
                rangeFromLabel.setVisibility (View.GONE);
                rangeUntilLabel.setVisibility (View.GONE);
                oneLengthEdit.setVisibility (View.VISIBLE);
                twoLengthsLowerEdit.setVisibility (View.GONE);
                twoLengthsLargerEdit.setVisibility (View.GONE);
                rangeFromEdit.setVisibility (View.GONE);
                rangeUntilEdit.setVisibility (View.GONE);
            }
            // if two discrete lengths was selected
            if (parent.getItemAtPosition (position).toString ().equals ("Two discrete lengths")) {
                // set global variable for writting config later
                lengthMode = 1;
                // show the elements to enter two discrete lengths
                oneLengthLabel.setVisibility (View.GONE);
                twoLengthsLowerLabel.setVisibility (View.VISIBLE);
                twoLengthsLargerLabel.setVisibility (View.VISIBLE);
                rangeFromLabel.setVisibility (View.GONE);
                rangeUntilLabel.setVisibility (View.GONE);
                oneLengthEdit.setVisibility (View.GONE);
                twoLengthsLowerEdit.setVisibility (View.VISIBLE);
                twoLengthsLargerEdit.setVisibility (View.VISIBLE);
                rangeFromEdit.setVisibility (View.GONE);
                rangeUntilEdit.setVisibility (View.GONE);
            }
            // if lengths within a range was selected
            if (parent.getItemAtPosition (position).toString ().equals ("Lengths within a range")) {
                // set global variable for writting config later
                lengthMode = 2;
                // show the elements to enter interval
                oneLengthLabel.setVisibility (View.GONE);
                twoLengthsLowerLabel.setVisibility (View.GONE);
                twoLengthsLargerLabel.setVisibility (View.GONE);
                rangeFromLabel.setVisibility (View.VISIBLE);
                rangeUntilLabel.setVisibility (View.VISIBLE);
                oneLengthEdit.setVisibility (View.GONE);
                twoLengthsLowerEdit.setVisibility (View.GONE);
                twoLengthsLargerEdit.setVisibility (View.GONE);
                rangeFromEdit.setVisibility (View.VISIBLE);
                rangeUntilEdit.setVisibility (View.VISIBLE);
            }
            // if any length was selected
            if (parent.getItemAtPosition (position).toString ().equals ("Any length")) {
                // set global variable for writting config later
                lengthMode = 3;
                // hide elements to enter one or two lengths
                oneLengthLabel.setVisibility (View.GONE);
                twoLengthsLowerLabel.setVisibility (View.GONE);
                twoLengthsLargerLabel.setVisibility (View.GONE);
                rangeFromLabel.setVisibility (View.GONE);
                rangeUntilLabel.setVisibility (View.GONE);
                oneLengthEdit.setVisibility (View.GONE);
                twoLengthsLowerEdit.setVisibility (View.GONE);
                twoLengthsLargerEdit.setVisibility (View.GONE);
                rangeFromEdit.setVisibility (View.GONE);
                rangeUntilEdit.setVisibility (View.GONE);
            }
        }
        // Position and stored value coincide for this spinner, and the text comparisons produce
        // the same numbers 0, 1 and 2.
        if (parent.getId ()==R.id.activity_sn_se955_code128_concatenation_spinner) {
            if (parent.getItemAtPosition (position).toString ().equals ("Disable")) {
                concatenationMode = 0;
            }
            if (parent.getItemAtPosition (position).toString ().equals ("Enable")) {
                concatenationMode = 1;
            }
            if (parent.getItemAtPosition (position).toString ().equals ("Autodiscriminate")) {
                concatenationMode = 2;
            }
        }
    }

    /**
     * Required by the listener interface; without a new selection, lengthMode and
     * concatenationMode keep their last values.
     */
    @Override
    public void onNothingSelected (AdapterView<?> parent) {

    }
}
