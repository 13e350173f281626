/*
 * Lets the user edit the Discrete 2 of 5 settings table that arrives in the "SN_DISCRETE2OF5"
 * intent extra, and returns the edited table as the activity result. onCreate copies the rows into
 * entries and calls updateDisplay. updateDisplay sets the check box and the length fields, and
 * picks a length mode by comparing the two stored lengths. The spinner callback then sets mode and
 * shows only the fields for that mode. When the up arrow is pressed, checkMinMax clamps and orders
 * the field values, collectData writes them back into entries according to mode, and the table is
 * returned under the same key before the activity finishes.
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

import com.solnoria.configurator.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnItemSelectedListener so the activity itself receives the length-mode spinner's
 * selections.
 */
public class SN_SE955_Discrete_2_of_5_Activity extends androidx.appcompat.app.AppCompatActivity
                                               implements AdapterView.OnItemSelectedListener {

    /**
     * Settings rows, with the key at index 0 and the value at index 1. Rows whose value is null or
     * the text "end" are skipped by both updateDisplay and collectData, which rewrite values in
     * place.
     */
    private String[][] entries;

    // Display elements in "Discrete 2 of 5"-box
    CheckBox enableCheckBox = null;
    EditText oneLengthEdit = null;
    EditText twoLengthsLowerEdit = null;
    EditText twoLengthsLargerEdit = null;
    EditText rangeFromEdit = null;
    EditText rangeUntilEdit = null;
    TextView oneLengthLabel = null;
    TextView twoLengthsLowerLabel = null;
    TextView twoLengthsLargerLabel = null;
    TextView rangeFromLabel = null;
    TextView rangeUntilLabel = null;
    Spinner lengthModeSpinner = null;

    // 0 = one discrete length, 1 = two discrete lengths, 2 = lengths within a range, 3 = any length
    private int mode = 0;

    @Override
    protected void onCreate ( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ex_settings_se955_discrete_2_of_5);
        Log.d("SN_SE955_Discrete_2_of_", "onCreate()");

        // Shows the up arrow. Its android.R.id.home item is the only path in onOptionsItemSelected
        // that saves and returns the settings.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        enableCheckBox        = (CheckBox) findViewById(R.id.SE955SettingsDiscrete2of5CheckBox);
        oneLengthEdit         = (EditText) findViewById(R.id.SE955SettingsDiscrete2of5EditText1);
        twoLengthsLowerEdit   = (EditText) findViewById(R.id.SE955SettingsDiscrete2of5EditText2);
        twoLengthsLargerEdit  = (EditText) findViewById(R.id.SE955SettingsDiscrete2of5EditText3);
        rangeFromEdit         = (EditText) findViewById(R.id.SE955SettingsDiscrete2of5EditText4);
        rangeUntilEdit        = (EditText) findViewById(R.id.SE955SettingsDiscrete2of5EditText5);
        oneLengthLabel        = (TextView) findViewById(R.id.SE955SettingsDiscrete2of5TextView1);
        twoLengthsLowerLabel  = (TextView) findViewById(R.id.SE955SettingsDiscrete2of5TextView9);
        twoLengthsLargerLabel = (TextView) findViewById(R.id.SE955SettingsDiscrete2of5TextView8);
        rangeFromLabel        = (TextView) findViewById(R.id.SE955SettingsDiscrete2of5TextView2);
        rangeUntilLabel       = (TextView) findViewById(R.id.SE955SettingsDiscrete2of5TextView3);

        // Each length field is clamped to 0..255 when it loses focus. checkMinMax repeats the
        // check at save time, and also raises the lower of two lengths to at least 1.
        limitEditText(oneLengthEdit,       0,255);
        limitEditText(twoLengthsLowerEdit, 0,255);
        limitEditText(twoLengthsLargerEdit,0,255);
        limitEditText(rangeFromEdit,       0,255);
        limitEditText(rangeUntilEdit,      0,255);

        // All length fields start hidden. They only become visible when onItemSelected reports a
        // spinner selection and shows the set for that mode.
        oneLengthLabel.setVisibility(View.GONE);
        twoLengthsLowerLabel.setVisibility(View.GONE);
        twoLengthsLargerLabel.setVisibility(View.GONE);
        rangeFromLabel.setVisibility(View.GONE);
        rangeUntilLabel.setVisibility(View.GONE);

        oneLengthEdit.setVisibility(View.GONE);
        twoLengthsLowerEdit.setVisibility(View.GONE);
        twoLengthsLargerEdit.setVisibility(View.GONE);
        rangeFromEdit.setVisibility(View.GONE);
        rangeUntilEdit.setVisibility(View.GONE);

        lengthModeSpinner = (Spinner) findViewById(R.id.SE955SettingsDiscrete2of5Spinner);
        lengthModeSpinner.setOnItemSelectedListener(this);
        // The item texts double as mode keys: onItemSelected compares against these exact strings,
        // so renaming one here needs the same change there.
        List<String> lengthModes = new ArrayList<>();
        lengthModes.add("One discrete length");
        lengthModes.add("Two discrete lengths");
        lengthModes.add("Lengths within a range");
        lengthModes.add("Any length");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, lengthModes);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1);

        lengthModeSpinner.setAdapter(dataAdapter);

        // The extra is read as an Object[] whose elements are String[] rows. Each row is cast back
        // so entries can be indexed as [row][column].
        Object[] intentObject = (Object[]) getIntent().getExtras().getSerializable("SN_DISCRETE2OF5");
        if (intentObject != null) {
            entries = new String[intentObject.length][];
            for (int i = 0; i < intentObject.length; i++) {
                entries[i] = (String[]) intentObject[i];
            }
        }

        for (int t=0;t<entries.length;t++) {
            Log.d("SN_SE955_Discrete_2_of_", "Daten: "+entries[t][0]+" "+entries[t][1]);
        }

        // Must run after entries is filled and the spinner has its adapter, because it selects a
        // spinner position from the stored lengths.
        updateDisplay();
    }

    /**
     * Reads every length field and forces it into its allowed range, writing each correction back
     * into the field text, because collectData later stores that text and not these locals. Fields
     * of inactive modes are clamped too, but the ordering of a pair is checked only in mode 1 and
     * mode 2.
     */
    private void checkMinMax() {
        int oneDiscreteLength = 0;
        try {
            oneDiscreteLength = Integer.parseInt(oneLengthEdit.getText().toString());
        } catch (NumberFormatException nfe) {
            Log.e("SN_SE955_Discrete_2_of_", "Exception - check_min_max() - one_discrete_length: "+nfe);
            oneLengthEdit.setText(String.valueOf(0));
        }
        if (oneDiscreteLength > 255) {
            oneLengthEdit.setText(String.valueOf(255));
            Log.d("SN_SE955_Discrete_2_of_", "one_discrete_length too high, will set to 255");
        } else if (oneDiscreteLength < 0) {
            oneLengthEdit.setText(String.valueOf(0));
            Log.d("SN_SE955_Discrete_2_of_", "one_discrete_length too low, will set to 0");
        }

        // For the lower of two lengths the minimum is 1, not 0. Example: an empty field fails to
        // parse and is first set to 0; the local 0 is then below 1, so the field ends up as 1.
        int twoDiscreteLengthsLower = 0;
        try {
            twoDiscreteLengthsLower = Integer.parseInt(twoLengthsLowerEdit.getText().toString());
        } catch (NumberFormatException nfe) {
            Log.e("SN_SE955_Discrete_2_of_", "Exception - check_min_max() - two_discrete_lengths_lower: "+nfe);
            twoLengthsLowerEdit.setText(String.valueOf(0));
        }
        if (twoDiscreteLengthsLower > 255) {
            twoLengthsLowerEdit.setText(String.valueOf(255));
            twoDiscreteLengthsLower = 255;
            Log.d("SN_SE955_Discrete_2_of_", "two_discrete_lengths_lower too high, will set to 255");
        } else if (twoDiscreteLengthsLower < 1) {
            twoLengthsLowerEdit.setText(String.valueOf(1));
            twoDiscreteLengthsLower = 1;
            Log.d("SN_SE955_Discrete_2_of_", "two_discrete_lengths_lower too low, will set to 1");
        }

        // The larger length keeps the 0..255 range. The local takes the clamped value, so the
        // ordering checks below compare what the fields now show.
        int twoDiscreteLengthsLarger = 0;
        try {
            twoDiscreteLengthsLarger = Integer.parseInt(twoLengthsLargerEdit.getText().toString());
        } catch (NumberFormatException nfe) {
            Log.e("SN_SE955_Discrete_2_of_", "Exception - check_min_max() - two_discrete_lengths_larger: "+nfe);
            twoLengthsLargerEdit.setText(String.valueOf(0));
        }
        if (twoDiscreteLengthsLarger > 255) {
            twoLengthsLargerEdit.setText(String.valueOf(255));
            twoDiscreteLengthsLarger = 255;
            Log.d("SN_SE955_Discrete_2_of_", "two_discrete_lengths_larger too high, will set to 255");
        } else if (twoDiscreteLengthsLarger < 0) {
            twoLengthsLargerEdit.setText(String.valueOf(0));
            twoDiscreteLengthsLarger = 0;
            Log.d("SN_SE955_Discrete_2_of_", "two_discrete_lengths_larger too low, will set to 0");
        }

        // In two-lengths mode the pair must be strictly ascending. An equal or reversed pair is
        // replaced by 1 and 255 and a toast is shown, since a lower value of 0 would be stored as
        // one discrete length. Example: 20 and 20 becomes 1 and 255.
        if (mode == 1) {
            if (twoDiscreteLengthsLower == twoDiscreteLengthsLarger) {
                Log.d("SN_SE955_Discrete_2_of_", "Equal values. Invalid! - two_discrete_lengths_lower: " + twoDiscreteLengthsLower + " two_discrete_lengths_larger: " + twoDiscreteLengthsLarger);
                twoLengthsLowerEdit.setText(String.valueOf(1));
                twoDiscreteLengthsLower = 1;
                twoLengthsLargerEdit.setText(String.valueOf(255));
                twoDiscreteLengthsLarger = 255;
                Toast.makeText(this, "Equal length values. Invalid, will set to " + twoDiscreteLengthsLower + " and " + twoDiscreteLengthsLarger + ".", Toast.LENGTH_LONG).show();
            }
            // This runs after the equality check. Once that check has reset the pair to 1 and 255,
            // this test cannot fire as well.
            if (twoDiscreteLengthsLower > twoDiscreteLengthsLarger) {
                Log.d("SN_SE955_Discrete_2_of_", "Lower value higher than larger value. Invalid! - two_discrete_lengths_lower: " + twoDiscreteLengthsLower + " two_discrete_lengths_larger: " + twoDiscreteLengthsLarger);
                twoLengthsLowerEdit.setText(String.valueOf(1));
                twoDiscreteLengthsLower = 1;
                twoLengthsLargerEdit.setText(String.valueOf(255));
                twoDiscreteLengthsLarger = 255;
                Toast.makeText(this, "Lower value higher than larger value. Invalid, will set to " + twoDiscreteLengthsLower + " and " + twoDiscreteLengthsLarger + ".", Toast.LENGTH_LONG).show();
            }
        }

        // The range start may be 0, so a range can begin at 0; both bounds are clamped to 0..255.
        int lengthsWithinARangeFrom = 0;
        try {
            lengthsWithinARangeFrom = Integer.parseInt(rangeFromEdit.getText().toString());
        } catch (NumberFormatException nfe) {
            Log.e("SN_SE955_Discrete_2_of_", "Exception - check_min_max() - lengths_within_a_range_from: "+nfe);
            rangeFromEdit.setText(String.valueOf(0));
        }
        if (lengthsWithinARangeFrom > 255) {
            rangeFromEdit.setText(String.valueOf(255));
            lengthsWithinARangeFrom = 255;
            Log.d("SN_SE955_Discrete_2_of_", "lengths_within_a_range_from too high, will set to 255");
        } else if (lengthsWithinARangeFrom < 0) {
            rangeFromEdit.setText(String.valueOf(0));
            lengthsWithinARangeFrom = 0;
            Log.d("SN_SE955_Discrete_2_of_", "lengths_within_a_range_from too low, will set to 0");
        }

        int lengthsWithinARangeUntil = 0;
        try {
            lengthsWithinARangeUntil = Integer.parseInt(rangeUntilEdit.getText().toString());
        } catch (NumberFormatException nfe) {
            Log.e("SN_SE955_Discrete_2_of_", "Exception - check_min_max() - lengths_within_a_range_until: "+nfe);
            rangeUntilEdit.setText(String.valueOf(0));
        }
        if (lengthsWithinARangeUntil > 255) {
            rangeUntilEdit.setText(String.valueOf(255));
            lengthsWithinARangeUntil = 255;
            Log.d("SN_SE955_Discrete_2_of_", "lengths_within_a_range_until too high, will set to 255");
        } else if (lengthsWithinARangeUntil < 0 ) {
            rangeUntilEdit.setText(String.valueOf(0));
            lengthsWithinARangeUntil = 0;
            Log.d("SN_SE955_Discrete_2_of_", "lengths_within_a_range_until too low, will set to 0");
        }

        // In range mode the start must be below the end. collectData stores from and until as
        // LENGTH1 and LENGTH2, and updateDisplay recognises a range only when LENGTH1 is smaller,
        // so an equal pair is reset to 0 and 255. Example: from 30 and until 30 becomes 0 and 255
        // with a toast.
        if (mode == 2) {
            if (lengthsWithinARangeFrom == lengthsWithinARangeUntil) {
                Log.d("SN_SE955_Discrete_2_of_", "Equal values. Invalid! - lengths_within_a_range_from: "+lengthsWithinARangeFrom+" lengths_within_a_range_until: "+lengthsWithinARangeUntil);
                rangeFromEdit.setText(String.valueOf(0));
                lengthsWithinARangeFrom = 0;
                rangeUntilEdit.setText(String.valueOf(255));
                lengthsWithinARangeUntil = 255;
                Toast.makeText(this, "Equal length values. Invalid, will set to "+lengthsWithinARangeFrom+" and "+lengthsWithinARangeUntil+".", Toast.LENGTH_LONG).show();
            }
            // Runs after the equality test, which leaves 0 and 255 behind, so at most one of the
            // two resets and toasts happens. Example: from 40 and until 10 becomes 0 and 255.
            if (lengthsWithinARangeFrom > lengthsWithinARangeUntil) {
                Log.d("SN_SE955_Discrete_2_of_", "From value higher than until value. Invalid! - lengths_within_a_range_from: "+lengthsWithinARangeFrom+" lengths_within_a_range_until: "+lengthsWithinARangeUntil);
                rangeFromEdit.setText(String.valueOf(0));
                lengthsWithinARangeFrom = 0;
                rangeUntilEdit.setText(String.valueOf(255));
                lengthsWithinARangeUntil = 255;
                Toast.makeText(this, "From value higher than until value. Invalid, will set to "+lengthsWithinARangeFrom+" and "+lengthsWithinARangeUntil+".", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Encodes the mode in the two length values. One length stores the length in LENGTH1 and 0 in
     * LENGTH2. Two lengths store the larger value in LENGTH1 and the lower in LENGTH2. A range
     * stores from and until in that order, and any length stores 0 for both. updateDisplay decodes
     * the mode from exactly this ordering, so the two methods must change together.
     */
    private void collectData() {
        Log.d("SN_SE955_Discrete_2_of_", "getData()");

        for (int i=0;i<entries.length;i++) {
            // Rows with a null value or the value "end" are left untouched.
            if (entries[i][1] != null && !entries[i][1].equals("end")) {

                if (entries[i][0].equals("SN_DISCRETE2OF5_ENABLE")) {
                    if (enableCheckBox.isChecked()) {
                        entries[i][1] = "1";
                    } else {
                        entries[i][1] = "0";
                    }
                }

                if (entries[i][0].equals("SN_DISCRETE2OF5_LENGTH1")) {
                    if (mode == 0) {
                        // Stores the raw field text, so checkMinMax must run first to make it a
                        // number in range.
                        entries[i][1] = oneLengthEdit.getText().toString();
                    } else if (mode == 1) {
                        // The larger value goes first. Example: lower 8 and larger 20 are stored
                        // as LENGTH1 20 and LENGTH2 8, which updateDisplay reads back as two
                        // lengths because 20 > 8.
                        entries[i][1] = twoLengthsLargerEdit.getText().toString();
                    } else if (mode == 2) {
                        entries[i][1] = rangeFromEdit.getText().toString();
                    } else if (mode == 3) {
                        entries[i][1] = String.valueOf(0);
                    }
                }

                if (entries[i][0].equals("SN_DISCRETE2OF5_LENGTH2")) {
                    if (mode == 0) {
                        // A zero second length marks one discrete length. If the single length is
                        // also 0, the pair 0 and 0 reads back as any length.
                        entries[i][1] = String.valueOf(0);
                    } else if (mode == 1) {
                        entries[i][1] = twoLengthsLowerEdit.getText().toString();
                    } else if (mode == 2) {
                        entries[i][1] = rangeUntilEdit.getText().toString();
                    } else if (mode == 3) {
                        entries[i][1] = String.valueOf(0);
                    }
                }

            }
        }

    }

    /**
     * Installs a focus listener that checks the field only when focus leaves it. A number below
     * min becomes min, one above max becomes max, and text that does not parse, such as an empty
     * field, becomes min. Example with 0 and 255: "300" becomes "255". A value in range is left as
     * typed. Typing alone does not trigger the check, so a field that still has focus at save time
     * relies on checkMinMax.
     */
    private void limitEditText(final EditText editText, final int min, final int max) {
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String inputText = editText.getText().toString();
                    try {
                        int inputInt = Integer.parseInt(inputText);
                        Log.d("SN_SE955_Discrete_2_of_", "limitEditText1 " + inputInt);
                        if (inputInt < min) {
                            editText.setText(min+"");
                        } else if (inputInt > max) {
                            editText.setText(max+"");
                        } else {
                            return;
                        }
                    } catch (NumberFormatException nfe) {
                        editText.setText(min+"");
                    }
                }
            }
        });
    }

    /**
     * Reads ENABLE, LENGTH1 and LENGTH2 from entries and sets the check box. It then fills the
     * fields and selects the spinner position and mode by comparing the two lengths.
     */
    private void updateDisplay() {
        Log.d("SN_SE955_Discrete_2_of_", "setAnzeige()");
        // Both start at 0, so a missing LENGTH row counts the same as a stored 0. An unparsable
        // value is also logged and treated as 0.
        int discrete2of5Length1 = 0, discrete2of5Length2 = 0;

        for (int i=0;i<entries.length;i++) {
            if (entries[i][1] != null && !entries[i][1].equals("end")) {

                // Only the exact value "1" checks the box; any other value unchecks it.
                if (entries[i][0].equals("SN_DISCRETE2OF5_ENABLE")) {
                    if (entries[i][1].equals("1")) {
                        enableCheckBox.setChecked(true);
                    } else {
                        enableCheckBox.setChecked(false);
                    }
                }

                if (entries[i][0].equals("SN_DISCRETE2OF5_LENGTH1")) {
                    if (entries[i][1] != null) {
                        try {
                            discrete2of5Length1 = Integer.parseInt(entries[i][1]);
                        } catch (NumberFormatException nfe) {
                            Log.e("SN_SE955_Discrete_2_of_", "setAnzeige(): SN_DISCRETE2OF5_LENGTH1 " + nfe);
                            discrete2of5Length1 = 0;
                        }
                    }
                }

                if (entries[i][0].equals("SN_DISCRETE2OF5_LENGTH2")) {
                    if (entries[i][1] != null) {
                        try {
                            discrete2of5Length2 = Integer.parseInt(entries[i][1]);
                        } catch (NumberFormatException nfe) {
                            Log.e("SN_SE955_Discrete_2_of_", "setAnzeige(): SN_DISCRETE2OF5_LENGTH2 " + nfe);
                            discrete2of5Length2 = 0;
                        }
                    }
                }
            }
        }

        // Every field first gets a default (0, 1 for the lower of two lengths, or 255 for the upper
        // bounds). Switching to a mode that was not stored then shows a valid ascending pair rather
        // than leftover text.
        oneLengthEdit.setText(String.valueOf(0));
        twoLengthsLowerEdit.setText(String.valueOf(1));
        twoLengthsLargerEdit.setText(String.valueOf(255));
        rangeFromEdit.setText(String.valueOf(0));
        rangeUntilEdit.setText(String.valueOf(255));

        // The mode is decoded from the pair in this order. Examples: 12 and 0 give one length 12,
        // 20 and 8 give two lengths with lower 8 and larger 20, 4 and 30 give the range 4 to 30,
        // and 0 and 0 give any length. This test must come before the LENGTH1 > LENGTH2 test, or
        // 12 and 0 would be read as two lengths with a lower value of 0.
        if (discrete2of5Length1 > 0 && discrete2of5Length2 == 0) {
            lengthModeSpinner.setSelection(0);
            // mode is assigned directly as well as through the spinner, so it does not depend on
            // when the spinner callback runs.
            mode = 0;
            oneLengthEdit.setText(String.valueOf(discrete2of5Length1));
        }

        else if (discrete2of5Length1 > discrete2of5Length2) {
            lengthModeSpinner.setSelection(1);
            mode = 1;
            twoLengthsLowerEdit.setText(String.valueOf(discrete2of5Length2));
            twoLengthsLargerEdit.setText(String.valueOf(discrete2of5Length1));
        }

        else if (discrete2of5Length1 < discrete2of5Length2) {
            lengthModeSpinner.setSelection(2);
            mode = 2;
            rangeFromEdit.setText(String.valueOf(discrete2of5Length1));
            rangeUntilEdit.setText(String.valueOf(discrete2of5Length2));
        }

        else if (discrete2of5Length1 == 0 && discrete2of5Length2 == 0) {
            lengthModeSpinner.setSelection(3);
            mode = 3;
        }

    }

    @Override
    public void onBackPressed () {
        Log.d("SN_SE955_Discrete_2_of_", "onBackPressed()");
        Toast.makeText(getApplicationContext(), "Use back-button on top left", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Log.d("SN_SE955_Discrete_2_of_", "onItemSelected position: "+parent.getItemAtPosition(position).toString()+" position: "+position);
        // Spinner Length Mode
        if (parent.getId() == R.id.SE955SettingsDiscrete2of5Spinner) {
            if (parent.getItemAtPosition(position).toString().equals("One discrete length")) {
                mode = 0;
                oneLengthLabel.setVisibility(View.VISIBLE);
                twoLengthsLowerLabel.setVisibility(View.GONE);
                twoLengthsLargerLabel.setVisibility(View.GONE);
                rangeFromLabel.setVisibility(View.GONE);
                rangeUntilLabel.setVisibility(View.GONE);
                oneLengthEdit.setVisibility(View.VISIBLE);
                twoLengthsLowerEdit.setVisibility(View.GONE);
                twoLengthsLargerEdit.setVisibility(View.GONE);
                rangeFromEdit.setVisibility(View.GONE);
                rangeUntilEdit.setVisibility(View.GONE);
            }
            if (parent.getItemAtPosition(position).toString().equals("Two discrete lengths")) {
                mode = 1;
                oneLengthLabel.setVisibility(View.GONE);
                twoLengthsLowerLabel.setVisibility(View.VISIBLE);
                twoLengthsLargerLabel.setVisibility(View.VISIBLE);
                rangeFromLabel.setVisibility(View.GONE);
                rangeUntilLabel.setVisibility(View.GONE);
                oneLengthEdit.setVisibility(View.GONE);
                twoLengthsLowerEdit.setVisibility(View.VISIBLE);
                twoLengthsLargerEdit.setVisibility(View.VISIBLE);
                rangeFromEdit.setVisibility(View.GONE);
                rangeUntilEdit.setVisibility(View.GONE);
            }
            if (parent.getItemAtPosition(position).toString().equals("Lengths within a range")) {
                mode = 2;
                oneLengthLabel.setVisibility(View.GONE);
                twoLengthsLowerLabel.setVisibility(View.GONE);
                twoLengthsLargerLabel.setVisibility(View.GONE);
                rangeFromLabel.setVisibility(View.VISIBLE);
                rangeUntilLabel.setVisibility(View.VISIBLE);
                oneLengthEdit.setVisibility(View.GONE);
                twoLengthsLowerEdit.setVisibility(View.GONE);
                twoLengthsLargerEdit.setVisibility(View.GONE);
                rangeFromEdit.setVisibility(View.VISIBLE);
                rangeUntilEdit.setVisibility(View.VISIBLE);
            }
            if (parent.getItemAtPosition(position).toString().equals("Any length")) {
                mode = 3;
                oneLengthLabel.setVisibility(View.GONE);
                twoLengthsLowerLabel.setVisibility(View.GONE);
                twoLengthsLargerLabel.setVisibility(View.GONE);
                rangeFromLabel.setVisibility(View.GONE);
                rangeUntilLabel.setVisibility(View.GONE);
                oneLengthEdit.setVisibility(View.GONE);
                twoLengthsLowerEdit.setVisibility(View.GONE);
                twoLengthsLargerEdit.setVisibility(View.GONE);
                rangeFromEdit.setVisibility(View.GONE);
                rangeUntilEdit.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item ) {
        switch ( item.getItemId() ) {
            case android.R.id.home:
                // save data

                checkMinMax();
                collectData();

                Intent i = new Intent();
                Bundle b = new Bundle();
                // The edited table goes back under the same key it arrived with.
                b.putSerializable("SN_DISCRETE2OF5", entries);
                i.putExtras(b);
                // When the activity is hosted inside a parent activity the result is set on the
                // parent, otherwise on this activity.
                if (getParent() == null) {
                    setResult(Activity.RESULT_OK, i);
                } else {
                    getParent().setResult(Activity.RESULT_OK, i);
                }
                finish();

                return true;
            default:
                // Other menu items get the default handling.
                return super.onOptionsItemSelected( item );
        }
    }

}
