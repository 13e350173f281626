/*
 * Edits the Codabar settings (an enable flag, three option flags and a length rule) held in a
 * name/value table passed in the SN_CODABAR extra, and returns the edited table as the activity
 * result. The length rule is kept in two stored values, SN_CODABAR_LENGTH1 and SN_CODABAR_LENGTH2,
 * and a spinner picks one of four ways to read them: one length, two lengths, a range or any
 * length. showValues works out the mode from the stored pair and selects the spinner,
 * onItemSelected shows only the fields for that mode, and the shared mode field then drives
 * validation and storing. On the up button, validateLengths must run before storeValues, because
 * storeValues copies the text of the fields as they stand.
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

import com.solnoria.configurator.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity, um Codabar-Werte zu setzen / auszulesen
 *
 */
public class SN_SE955_Codabar_Activity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    /**
     * Rows of {name, value}; rows with other names pass through unchanged into the result.
     */
    private String[][] entries;
    CheckBox enableBox = null;
    CheckBox clsiEditingBox = null;
    CheckBox notisEditingBox = null;
    CheckBox lowerCaseStartStopBox = null;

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
    Spinner modeSpinner = null;
    /**
     * Written by showValues and onItemSelected and read by validateLengths and storeValues; its
     * value decides which length fields are checked and which are stored.
     */
    private int mode = 0; // 0: One discrete lengths, 1: Two discrete lengths, 2: Lengths within a range, 3: Any lengths

    /**
     * Re-checks all five length fields on exit, because the focus listener only clamps a field
     * once it loses focus, and the field being edited may still hold it. Each value is parsed,
     * with non-numbers set to 0, clamped to 0..255, and written back into its field when changed.
     * The pair checks apply only to the active mode.
     */
    private void validateLengths() {

        int one_discrete_length;
        int first_of_two_discrete_lengths;
        int second_of_two_discrete_lengths;
        int lengths_within_a_range_from;
        int lengths_within_a_range_until;

        // An empty field also throws NumberFormatException and so becomes 0.
        try {
            one_discrete_length = Integer.parseInt(oneLengthEdit.getText().toString());
        } catch (NumberFormatException e) {
            Log.e("SN_SE955_Codabar_Activi", "Exception - check_min_max() - one_discrete_length: " + e);
            one_discrete_length = 0;
            oneLengthEdit.setText(String.valueOf(one_discrete_length));
        }
        // For example, 300 is written back as 255, and -4 as 0.
        if (one_discrete_length > 255) {
            one_discrete_length = 255;
            oneLengthEdit.setText(String.valueOf(one_discrete_length));
            Log.d("SN_SE955_Codabar_Activi", "one_discrete_length too high, will set to 255");
        } else if (one_discrete_length < 0) {
            one_discrete_length = 0;
            oneLengthEdit.setText(String.valueOf(one_discrete_length));
            Log.d("SN_SE955_Codabar_Activi", "one_discrete_length too low, will set to 0");
        }



        try {
            first_of_two_discrete_lengths = Integer.parseInt(twoLengthsLowerEdit.getText().toString());
        } catch (NumberFormatException e) {
            Log.e("SN_SE955_Codabar_Activi", "Exception - check_min_max() - two_discrete_lengths_lower: " + e);
            first_of_two_discrete_lengths = 0;
            twoLengthsLowerEdit.setText(String.valueOf(first_of_two_discrete_lengths));
        }
        if (first_of_two_discrete_lengths > 255) {
            first_of_two_discrete_lengths = 255;
            twoLengthsLowerEdit.setText(String.valueOf(first_of_two_discrete_lengths));
            Log.d("SN_SE955_Codabar_Activi", "two_discrete_lengths_lower too high, will set to 255");
        } else if (first_of_two_discrete_lengths < 0) {
            first_of_two_discrete_lengths = 0;
            twoLengthsLowerEdit.setText(String.valueOf(first_of_two_discrete_lengths));
            Log.d("SN_SE955_Codabar_Activi", "two_discrete_lengths_lower too low, will set to 0");
        }


        try {
            second_of_two_discrete_lengths = Integer.parseInt(twoLengthsLargerEdit.getText().toString());
        } catch (NumberFormatException e) {
            Log.e("SN_SE955_Codabar_Activi", "Exception - check_min_max() - two_discrete_lengths_larger: " + e);
            second_of_two_discrete_lengths = 0;
            twoLengthsLargerEdit.setText(String.valueOf(second_of_two_discrete_lengths));
        }
        if (second_of_two_discrete_lengths > 255) {
            second_of_two_discrete_lengths = 255;
            twoLengthsLargerEdit.setText(String.valueOf(second_of_two_discrete_lengths));
            Log.d("SN_SE955_Codabar_Activi", "two_discrete_lengths_larger too high, will set to 255");
        } else if (second_of_two_discrete_lengths < 0) {
            second_of_two_discrete_lengths = 0;
            twoLengthsLargerEdit.setText(String.valueOf(second_of_two_discrete_lengths));
            Log.d("SN_SE955_Codabar_Activi", "two_discrete_lengths_larger too low, will set to 0");
        }

        // An equal or reversed pair, or a lower length of 0, is reset to 1 and 255. For example,
        // lower 30 and larger 12 becomes 1 and 255. A lower length of 0 would be stored like one
        // discrete length. After the first reset, 1 < 255 holds, so the second check cannot
        // fire again.
        if (mode == 1) {
            if ((first_of_two_discrete_lengths == second_of_two_discrete_lengths) || (first_of_two_discrete_lengths == 0)) {
                Log.d("SN_SE955_Codabar_Activi", "Equal values. Invalid! - two_discrete_lengths_lower: " +
                        first_of_two_discrete_lengths + " two_discrete_lengths_larger: " + second_of_two_discrete_lengths);
                first_of_two_discrete_lengths = 1;
                twoLengthsLowerEdit.setText(String.valueOf(first_of_two_discrete_lengths));
                second_of_two_discrete_lengths = 255;
                twoLengthsLargerEdit.setText(String.valueOf(second_of_two_discrete_lengths));
                Toast.makeText(this, "Equal length values. Invalid, will set to " +
                        first_of_two_discrete_lengths + " and " + second_of_two_discrete_lengths +".", Toast.LENGTH_LONG).show();
            }
            if (first_of_two_discrete_lengths > second_of_two_discrete_lengths) {
                Log.d("SN_SE955_Codabar_Activi", "Lower value higher than larger value. Invalid! - two_discrete_lengths_lower: " +
                        first_of_two_discrete_lengths + " two_discrete_lengths_larger: " + second_of_two_discrete_lengths);
                first_of_two_discrete_lengths = 1;
                twoLengthsLowerEdit.setText(String.valueOf(first_of_two_discrete_lengths));
                second_of_two_discrete_lengths = 255;
                twoLengthsLargerEdit.setText(String.valueOf(second_of_two_discrete_lengths));
                Toast.makeText(this, "Lower value higher than larger value. Invalid, will set to " +
                        first_of_two_discrete_lengths + " and " + second_of_two_discrete_lengths +".", Toast.LENGTH_LONG).show();
            }
        }

        try {
            lengths_within_a_range_from = Integer.parseInt(rangeFromEdit.getText().toString());
        } catch (NumberFormatException e) {
            Log.e("SN_SE955_Codabar_Activi", "Exception - check_min_max() - lengths_within_a_range_from: " + e);
            lengths_within_a_range_from = 0;
            rangeFromEdit.setText(String.valueOf(lengths_within_a_range_from));
        }
        if (lengths_within_a_range_from > 255) {
            lengths_within_a_range_from = 255;
            rangeFromEdit.setText(String.valueOf(lengths_within_a_range_from));
            Log.d("SN_SE955_Codabar_Activi", "lengths_within_a_range_from too high, will set to 255");
        } else if (lengths_within_a_range_from < 0) {
            lengths_within_a_range_from = 0;
            rangeFromEdit.setText(String.valueOf(lengths_within_a_range_from));
            Log.d("SN_SE955_Codabar_Activi", "lengths_within_a_range_from too low, will set to 0");
        }


        try {
            lengths_within_a_range_until = Integer.parseInt(rangeUntilEdit.getText().toString());
        } catch (NumberFormatException e) {
            Log.e("SN_SE955_Codabar_Activi", "Exception - check_min_max() - lengths_within_a_range_until: " + e);
            lengths_within_a_range_until = 0;
            rangeUntilEdit.setText(String.valueOf(lengths_within_a_range_until));
        }
        if (lengths_within_a_range_until > 255) {
            lengths_within_a_range_until = 255;
            rangeUntilEdit.setText(String.valueOf(lengths_within_a_range_until));
            Log.d("SN_SE955_Codabar_Activi", "lengths_within_a_range_until too high, will set to 255");
        } else if (lengths_within_a_range_until < 0) {
            lengths_within_a_range_until = 0;
            rangeUntilEdit.setText(String.valueOf(lengths_within_a_range_until));
            Log.d("SN_SE955_Codabar_Activi", "lengths_within_a_range_until too low, will set to 0");
        }

        // An equal or reversed range is reset to 0 and 255, not 1 and 255 as in mode 1. For
        // example, from 40 until 40 becomes 0 and 255. After the first reset, 0 < 255 holds, so
        // the second check cannot fire again. Equal values would not map to any mode when
        // showValues reads them back.
        if (mode == 2) {

            if (lengths_within_a_range_from == lengths_within_a_range_until) {
                Log.d("SN_SE955_Codabar_Activi", "Equal values. Invalid! - lengths_within_a_range_from: " +
                        lengths_within_a_range_from + " lengths_within_a_range_until: " + lengths_within_a_range_until);
                lengths_within_a_range_from = 0;
                rangeFromEdit.setText(String.valueOf(lengths_within_a_range_from));
                lengths_within_a_range_until = 255;
                rangeUntilEdit.setText(String.valueOf(lengths_within_a_range_until));
                Toast.makeText(this, "Equal length values. Invalid, will set to " +
                        lengths_within_a_range_from + " and " + lengths_within_a_range_until +".", Toast.LENGTH_LONG).show();
            }
            if (lengths_within_a_range_from > lengths_within_a_range_until) {
                Log.d("SN_SE955_Codabar_Activi", "From value higher than until value. Invalid! - lengths_within_a_range_from: " +
                        lengths_within_a_range_from + " lengths_within_a_range_until: " + lengths_within_a_range_until);
                lengths_within_a_range_from = 0;
                rangeFromEdit.setText(String.valueOf(lengths_within_a_range_from));
                lengths_within_a_range_until = 255;
                rangeUntilEdit.setText(String.valueOf(lengths_within_a_range_until));
                Toast.makeText(this, "From value higher than until value. Invalid, will set to " +
                        lengths_within_a_range_from + " and " + lengths_within_a_range_until +".", Toast.LENGTH_LONG).show();
            }

        }

    }

    /**
     * Copies the checkboxes and the active mode's length fields into the matching rows. Lengths
     * are stored as the field text, so it relies on validateLengths having rewritten any value
     * that was out of range.
     */
    private void storeValues() {
        Log.d("SN_SE955_Codabar_Activi", "getData()");

        for (int i = 0; i < entries.length; i++) {
            if ((entries[i][1] != null) && !(entries[i][1].equals("end"))) {
                if ((entries[i][0].equals("SN_CODABAR_ENABLE"))) {
                    if (enableBox.isChecked()) entries[i][1] = "1";
                    else entries[i][1] = "0";
                }
                // The encoding is the inverse of showValues: mode 0 stores (n, 0), mode 1 stores
                // (larger, lower), mode 2 stores (from, until) and mode 3 stores (0, 0). For
                // example, two lengths 8 and 20 are stored as LENGTH1=20 and LENGTH2=8.
                if ((entries[i][0].equals("SN_CODABAR_LENGTH1"))) {
                    if (mode == 0) entries[i][1] = oneLengthEdit.getText().toString();
                    else if (mode == 1) entries[i][1] = twoLengthsLargerEdit.getText().toString();
                    else if (mode == 2) entries[i][1] = rangeFromEdit.getText().toString();
                    else if (mode == 3) entries[i][1] = String.valueOf(0);
                }
                // In mode 1 LENGTH2 takes the lower value, so LENGTH1 > LENGTH2 marks two discrete
                // lengths, while a range keeps LENGTH1 < LENGTH2.
                if ((entries[i][0].equals("SN_CODABAR_LENGTH2"))) {
                    if (mode == 0) entries[i][1] = String.valueOf(0);
                    else if (mode == 1) entries[i][1] = twoLengthsLowerEdit.getText().toString();
                    else if (mode == 2) entries[i][1] = rangeUntilEdit.getText().toString();
                    else if (mode == 3) entries[i][1] = String.valueOf(0);
                }
                if ((entries[i][0].equals("SN_CODABAR_CLSI_EDITING"))) {
                    if (clsiEditingBox.isChecked()) entries[i][1] = "1";
                    else entries[i][1] = "0";
                }
                if ((entries[i][0].equals("SN_CODABAR_NOTIS_EDITING"))) {
                    if (notisEditingBox.isChecked()) entries[i][1] = "1";
                    else entries[i][1] = "0";
                }
                if ((entries[i][0].equals("SN_CODABAR_LOWER_CASE_START_STOP_CHARACTER"))) {
                    if (lowerCaseStartStopBox.isChecked()) entries[i][1] = "1";
                    else entries[i][1] = "0";
                }
            }
        }
    }

    // Funktion für die EditText f. min. bzw. max. value
    private void clampOnFocusLoss(final EditText edit, final int min, final int max) {
        // The listener fires on every focus change, but only acts when the field loses focus;
        // while focused, any text is allowed.
        edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String input = edit.getText().toString();
                    try {
                        int value = Integer.parseInt(input);
                        Log.d("SN_SE955_Codabar_Activi", "limitEditText1 " + value);
                        // A value inside min..max is left as typed, so text such as "007" stays
                        // unchanged.
                        if (value < min) {
                            edit.setText("" + min);
                        } else if (value > max) {
                            edit.setText("" + max);
                        }
                    } catch (NumberFormatException e) {
                        // Text that is not a number, including an empty field, is replaced with
                        // min, for example "abc" becomes 0.
                        edit.setText("" + min);
                    }
                }
            }
        });
    }

    /**
     * Sets the checkboxes from their rows, then decodes LENGTH1 and LENGTH2 into a mode and fills
     * the fields for that mode. Unparsable lengths count as 0.
     */
    private void showValues() {
        Log.d("SN_SE955_Codabar_Activi", "setAnzeige()");
        int len1 = 0;
        int len2 = 0;


        // Only the last row with a given name takes effect if a name appears more than once.
        for (int i = 0; i < entries.length; i++) {
            if ((entries[i][1] != null) && !(entries[i][1].equals("end"))) {
                if ((entries[i][0].equals("SN_CODABAR_ENABLE"))) {
                    if (entries[i][1].equals("1"))
                        enableBox.setChecked(true);
                    else enableBox.setChecked(false);
                }
                if ((entries[i][0].equals("SN_CODABAR_LENGTH1"))) {
                    try {
                        if (entries[i][1] != null) {
                            len1 = Integer.parseInt(entries[i][1]);
                        }
                    } catch (NumberFormatException e) {
                        Log.e("SN_SE955_Codabar_Activi", "setAnzeige(): " + "SN_CODABAR_LENGTH1 " + e);
                        len1 = 0;
                    }
                }
                if ((entries[i][0].equals("SN_CODABAR_LENGTH2"))) {
                    try {
                        if (entries[i][1] != null) {
                            len2 = Integer.parseInt(entries[i][1]);
                        }
                    } catch (NumberFormatException e) {
                        Log.e("SN_SE955_Codabar_Activi", "setAnzeige(): " + "SN_CODABAR_LENGTH2 " + e);
                        len2 = 0;
                    }
                }
                if ((entries[i][0].equals("SN_CODABAR_CLSI_EDITING"))) {
                    if (entries[i][1].equals("1")) clsiEditingBox.setChecked(true);
                    else clsiEditingBox.setChecked(false);
                }
                if ((entries[i][0].equals("SN_CODABAR_NOTIS_EDITING"))) {
                    if (entries[i][1].equals("1")) notisEditingBox.setChecked(true);
                    else notisEditingBox.setChecked(false);
                }
                if ((entries[i][0].equals("SN_CODABAR_LOWER_CASE_START_STOP_CHARACTER"))) {
                    if (entries[i][1].equals("1")) lowerCaseStartStopBox.setChecked(true);
                    else lowerCaseStartStopBox.setChecked(false);
                }
            }
        }

        // Every field first gets a default, so switching the spinner later shows 0, or 0..255,
        // instead of empty text that would be reset on exit.
        oneLengthEdit.setText(String.valueOf(0));
        twoLengthsLowerEdit.setText(String.valueOf(0));
        twoLengthsLargerEdit.setText(String.valueOf(255));
        rangeFromEdit.setText(String.valueOf(0));
        rangeUntilEdit.setText(String.valueOf(255));

        // Checks run in this order: (12, 0) gives one length 12; (20, 8) gives two lengths 8 and
        // 20; (4, 55) gives the range 4..55; (0, 0) gives any length. A pair such as (12, 0) also
        // fits len1 > len2, so this check must come first.
        if ((len1 > 0) && (len2 == 0)) { // One discrete length
            modeSpinner.setSelection(0);
            oneLengthEdit.setText(String.valueOf(len1));
            mode = 0;
            return;
        }

        // The larger stored value is LENGTH1, so it goes into the larger field, and LENGTH2 goes
        // into the lower field.
        if ((len1 > len2)) { // Two discrete lengths
            modeSpinner.setSelection(1);
            twoLengthsLowerEdit.setText(String.valueOf(len2));
            twoLengthsLargerEdit.setText(String.valueOf(len1));
            mode = 1;
            return;
        }
        if ((len1 < len2)) { // Lengths within a range
            modeSpinner.setSelection(2);
            rangeFromEdit.setText(String.valueOf(len1));
            rangeUntilEdit.setText(String.valueOf(len2));
            mode = 2;
            return;
        }
        // Equal nonzero lengths match none of the checks, so the mode and the spinner stay as they
        // were.
        if ((len1 == 0) && (len2 == 0)) { // Any length
            modeSpinner.setSelection(3);
            mode = 3;
            return;
        }

    }

    /**
     * Does not call super, so the hardware back key never closes the screen; only the up button
     * validates, stores and returns the table.
     */
    @Override
    public void onBackPressed() {
        Log.d("SN_SE955_Codabar_Activi", "onBackPressed()");
        Toast.makeText(getApplicationContext(), "Use back-button on top left", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sn_se955_codabar);

        Log.d("SN_SE955_Codabar_Activi", "onCreate()");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        enableBox = findViewById(R.id.SN_CODABAR_ENABLE);
        clsiEditingBox = findViewById(R.id.SN_CODABAR_CLSI_EDITING);
        notisEditingBox = findViewById(R.id.SN_CODABAR_NOTIS_EDITING);
        lowerCaseStartStopBox = findViewById(R.id.SN_CODABAR_LOWER_CASE_START_STOP_CHARACTER);


        // EditText initialisieren, unten bei der Funktion für Focus change soll sichergestellt werden, dass immer nur nummerische Werte in diesen sind


        oneLengthEdit= findViewById(R.id.SN_CODABAR_ONE_DISCRETE_LENGTH);
        // Each length field is limited to 0..255 when it loses focus; validateLengths applies the
        // same bounds again on exit.
        clampOnFocusLoss(oneLengthEdit, 0, 255);

        twoLengthsLowerEdit= findViewById(R.id.SN_CODABAR_FIRST_OF_TWO_DISCRETE_LENGTHS);
        clampOnFocusLoss(twoLengthsLowerEdit, 0, 255);
        twoLengthsLargerEdit= findViewById(R.id.SN_CODABAR_SECOND_OF_TWO_DISCRETE_LENGTHS);
        clampOnFocusLoss(twoLengthsLargerEdit, 0, 255);

        rangeFromEdit= findViewById(R.id.SN_CODABAR_LENGTHS_WITHIN_A_RANGE_FROM);
        clampOnFocusLoss(rangeFromEdit, 0, 255);
        rangeUntilEdit= findViewById(R.id.SN_CODABAR_LENGTHS_WITHIN_A_RANGE_UNTIL);
        clampOnFocusLoss(rangeUntilEdit, 0, 255);


        oneLengthLabel = findViewById(R.id.SN_CODABAR_ONE_DISCRETE_LENGTH_label);
        twoLengthsLowerLabel = findViewById(R.id.SN_CODABAR_FIRST_OF_TWO_DISCRETE_LENGTHS_label);
        twoLengthsLargerLabel = findViewById(R.id.SN_CODABAR_SECOND_OF_TWO_DISCRETE_LENGTHS_label);
        rangeFromLabel = findViewById(R.id.SN_CODABAR_LENGTHS_WITHIN_A_RANGE_FROM_label);
        rangeUntilLabel = findViewById(R.id.SN_CODABAR_LENGTHS_WITHIN_A_RANGE_UNTIL_label);


        // All length fields start hidden; onItemSelected makes the current mode's fields visible
        // once the spinner reports its selection.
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



        // Spinner fürs Umschalten zw. den Anzeigen, je nach der send_only_one_discrete_length
        modeSpinner = findViewById(R.id.send_only_one_discrete_length);
        // The listener is registered before the adapter and before showValues calls setSelection,
        // so the selection made from the stored values is reported to onItemSelected.
        modeSpinner.setOnItemSelectedListener(this);

        // Spinner Drop down elements
        List<String> modes = new ArrayList<String>();
        // These labels are compared as text in onItemSelected, and their order gives positions 0
        // to 3, which match the mode numbers used by showValues. Changing a label or its order
        // needs the same change there.
        modes.add("One discrete length");
        modes.add("Two discrete lengths");
        modes.add("Lengths within a range");
        modes.add("Any length");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, modes);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1);

        // attaching data adapter to spinner
        modeSpinner.setAdapter(dataAdapter);


        Bundle gotBundle = getIntent().getExtras();
        // The extra is read as Object[] and each element is cast to String[] to rebuild the
        // two-level table.
        Object[] objectArray = (Object[]) gotBundle.getSerializable("SN_CODABAR");
        if (objectArray != null) {
            entries = new String[objectArray.length][];
            for(int i=0; i<objectArray.length; i++) {
                entries[i] = (String[]) objectArray[i];
            }
        }

        for (int i = 0; i < entries.length; i++) {
            Log.d("SN_SE955_Codabar_Activi", "Daten: " + entries[i][0] + " " + entries[i][1]);
        }

        // Runs after the widgets and the spinner adapter are set up, because it writes into the
        // fields and selects a spinner position.
        showValues();
    }


    /**
     * Sets mode and shows the label and field(s) for the chosen item while hiding the rest. The
     * mode follows the item's text, not its position, so the value depends on the labels matching
     * exactly.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {


        Log.d("SN_SE955_Codabar_Activi", "onItemSelected position: " + parent.getItemAtPosition(position).toString() + " position: " + position);

        if (parent.getId() ==  R.id.send_only_one_discrete_length)
        {
            if ( parent.getItemAtPosition(position).toString().equals("One discrete length")) {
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
            if ( parent.getItemAtPosition(position).toString().equals("Two discrete lengths")) {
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
            if ( parent.getItemAtPosition(position).toString().equals("Lengths within a range")) {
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
            if ( parent.getItemAtPosition(position).toString().equals("Any length")) {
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

    /**
     * Left empty: with nothing selected, the current mode and visible fields stay as they are.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {

            // Validation must come first: it rewrites the fields that storeValues then copies into
            // the table.
            validateLengths();

            storeValues();

            Intent i = new Intent();
            Bundle extras = new Bundle();
            // The edited table goes back under the same key it came in with.
            extras.putSerializable("SN_CODABAR", entries);
            i.putExtras(extras);
            // When this activity is embedded in a parent activity, the result is set on the parent
            // instead.
            if (getParent() == null) {
                setResult(Activity.RESULT_OK, i);
            } else {
                getParent().setResult(Activity.RESULT_OK, i);
            }
            finish();

            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
