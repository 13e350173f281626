/*
 * Edits the MSI settings from a list of key/value rows and hands the rows back to the activity
 * that started it. onCreate reads the rows from the "SN_MSI" intent extra into settings, and
 * updateDisplay copies their values into two check boxes, three spinners and five length fields.
 * Spinner changes go through onItemSelected, which records each choice in a counter field and
 * shows only the length fields of the chosen mode. When the up button is pressed, checkMinMax
 * clamps the length fields, getData writes the widgets and counters back into the same rows, and
 * the rows go back as the activity result under the same key. Both updateDisplay and getData match
 * rows by their key text, so row order does not matter.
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
 * Serves as the selection listener of all three spinners, and onItemSelected tells them apart by
 * view id. The counter fields hold the spinner positions that getData writes, so the stored values
 * come from them, not from the spinners.
 */
public class SN_SE955_MSI_Activity extends AppCompatActivity implements AdapterView.OnItemSelectedListener  {
    // settings
    private String[][] settings;

    // GUI variables
    CheckBox enable_check_box = null;
    CheckBox transmit_check_digit_check_box = null;
    /**
     * Each of the five length fields gets a focus listener from limitEditText in onCreate that
     * keeps it within 0 to 255. Only the fields of the current length mode are visible; the others
     * keep their values and are still clamped by checkMinMax.
     */
    EditText one_discrete_length_edit = null;
    EditText two_discrete_lengths_lower_edit = null;
    EditText two_discrete_lengths_larger_edit = null;
    EditText lengths_within_a_range_from_edit = null;
    EditText lengths_within_a_range_until_edit = null;
    /**
     * Each label is shown or hidden together with its edit field, in onCreate and in
     * onItemSelected.
     */
    TextView one_discrete_length_label = null;
    TextView two_discrete_lengths_lower_label = null;
    TextView two_discrete_lengths_larger_label = null;
    TextView lengths_within_a_range_from_label = null;
    TextView lengths_within_a_range_until_label = null;
    Spinner length_mode_spinner = null;
    Spinner check_digits_spinner = null;
    Spinner check_digit_algorithm_spinner = null;

    // variables
    private int length_mode_counter = 0;
    /**
     * Like length_mode_counter, these hold list positions, here 0 or 1. They are set by
     * onItemSelected or updateDisplay and written as text by getData.
     */
    private int check_digit_counter = 0;
    private int check_digit_algorithm_counter = 0;


    // back button does not return; only the up button on top left returns the settings
    @Override
    public void onBackPressed() {
        Log.d(SN_SE955_MSI_Activity.class.getSimpleName(), "onBackPressed()");
        // super.onBackPressed is not called, so the back key neither finishes the activity nor
        // sets a result; leaving happens only through onOptionsItemSelected.
        Toast.makeText(getApplicationContext(), "Use back-button on top left", Toast.LENGTH_SHORT).show();
    }


    /**
     * The steps run in a fixed order: views are looked up first, then the spinner adapters are
     * attached, and only then are the settings read and updateDisplay called, because
     * updateDisplay sets text and spinner selections on all of these views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before any findViewById call, or those calls find no views.
        setContentView(R.layout.activity_sn_se955_msi);

        Log.d(SN_SE955_MSI_Activity.class.getSimpleName(), "onCreate()");

        // enable "up" button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // asign GUI elements
        enable_check_box = (CheckBox) findViewById(R.id.sne_msi_enable_check_box);
        transmit_check_digit_check_box = (CheckBox) findViewById(R.id.sne_msi_transmit_check_digit_check_box);

        one_discrete_length_edit = (EditText) findViewById(R.id.one_discrete_length_edit);
        // Each length field is bounded to 0 to 255 when it loses focus; the lower field of two
        // discrete lengths gets its floor of 1 only later, in checkMinMax.
        limitEditText(one_discrete_length_edit, 0, 255);

        two_discrete_lengths_lower_edit = (EditText) findViewById(R.id.two_discrete_lengths_lower_edit);
        limitEditText(two_discrete_lengths_lower_edit, 0, 255);

        two_discrete_lengths_larger_edit = (EditText) findViewById(R.id.two_discrete_lengths_larger_edit);
        limitEditText(two_discrete_lengths_larger_edit, 0, 255);

        lengths_within_a_range_from_edit = (EditText) findViewById(R.id.lengths_within_a_range_from_edit);
        limitEditText(lengths_within_a_range_from_edit, 0, 255);

        lengths_within_a_range_until_edit = (EditText) findViewById(R.id.lengths_within_a_range_until_edit);
        limitEditText(lengths_within_a_range_until_edit, 0, 255);

        one_discrete_length_label = (TextView) findViewById(R.id.one_discrete_length_label); // oneDiscrete
        two_discrete_lengths_lower_label = (TextView) findViewById(R.id.two_discrete_lengths_lower_label); // twoDiscreteLower
        two_discrete_lengths_larger_label = (TextView) findViewById(R.id.two_discrete_lengths_larger_label); // twoDiscreteLarger
        lengths_within_a_range_from_label = (TextView) findViewById(R.id.lengths_within_a_range_from_label); // rangeFrom
        lengths_within_a_range_until_label = (TextView) findViewById(R.id.lengths_within_a_range_until_label); // rangeUntil

        // All length labels and fields start hidden; onItemSelected shows the ones that belong to
        // the selected mode.
        one_discrete_length_label.setVisibility(View.GONE);
        two_discrete_lengths_lower_label.setVisibility(View.GONE);
        two_discrete_lengths_larger_label.setVisibility(View.GONE);
        lengths_within_a_range_from_label.setVisibility(View.GONE);
        lengths_within_a_range_until_label.setVisibility(View.GONE);
        one_discrete_length_edit.setVisibility(View.GONE);
        two_discrete_lengths_lower_edit.setVisibility(View.GONE);
        two_discrete_lengths_larger_edit.setVisibility(View.GONE);
        lengths_within_a_range_from_edit.setVisibility(View.GONE);
        lengths_within_a_range_until_edit.setVisibility(View.GONE);

        // spinner for length mode
        length_mode_spinner = (Spinner) findViewById(R.id.sn_msi_length_mode);
        length_mode_spinner.setOnItemSelectedListener(this);

        // spinner data
        List<String> categories = new ArrayList<>();
        // onItemSelected compares the selected item's text with these strings, so a label changed
        // here but not there leaves length_mode_counter and the field visibility unchanged on
        // selection.
        categories.add("One discrete length");      // length_mode_counter = 0
        categories.add("Two discrete lengths");     // length_mode_counter = 1
        categories.add("Lengths within a range");   // length_mode_counter = 2
        categories.add("Any length");               // length_mode_counter = 3

        // create an ArrayAdapter using a simple category list and a default spinner layout
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, categories);

        // drop down layout style
        dataAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1);

        // attaching data adapter to spinner
        length_mode_spinner.setAdapter(dataAdapter);


        // spinner for checkdigits
        check_digits_spinner = (Spinner) findViewById(R.id.sn_msi_check_digits);
        check_digits_spinner.setOnItemSelectedListener(this);

        // spinner data
        List<String> categories2 = new ArrayList<>();
        // The position is what getData stores as SN_MSI_CHECK_DIGITS, and updateDisplay passes
        // the stored value straight to setSelection.
        categories2.add("One check digit");         // check_digit_counter = 0
        categories2.add("Two check digits");        // check_digit_counter = 1

        // create an ArrayAdapter using a simple category list and a default spinner layout
        ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, categories2);

        // drop down layout style
        dataAdapter2.setDropDownViewResource(android.R.layout.simple_list_item_1);

        // attaching data adapter to spinner
        check_digits_spinner.setAdapter(dataAdapter2);


        // check digit algorithm spinner
        check_digit_algorithm_spinner = (Spinner) findViewById(R.id.sn_msi_check_digit_algorithm);
        check_digit_algorithm_spinner.setOnItemSelectedListener(this);

        // spinner data
        List<String> categories3 = new ArrayList<>();
        // The position is what getData stores as SN_MSI_CHECK_DIGIT_ALGORITHM, read back the same
        // way as the check digits.
        categories3.add("Mod10/Mod11");         // check_digit_algorithm_counter = 0
        categories3.add("Mod10/Mod10");         // check_digit_algorithm_counter = 1

        // create an ArrayAdapter using a simple category list and a default spinner layout
        ArrayAdapter<String> dataAdapter3 = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, categories3);

        // drop down layout style
        dataAdapter3.setDropDownViewResource(android.R.layout.simple_list_item_1);

        // attaching data adapter to spinner
        check_digit_algorithm_spinner.setAdapter(dataAdapter3);


        // getting intent data (settings)
        Intent intent = getIntent();
        // The extras bundle must carry the settings under "SN_MSI", the same key under which
        // onOptionsItemSelected returns them.
        Bundle b = intent.getExtras();
        // The value is read as Object[] and each row is cast to String[] below, so only the outer
        // array has to be an Object[]; each row is expected to be a {key, value} pair.
        Object[] objectArray = (Object[]) b.getSerializable("SN_MSI"); // (String[][])

        // cast objectArray elements to strings
        if (objectArray != null)
        {
            // settings gets its own outer array, but its rows are the String[] objects taken from
            // the extra, so getData writes into those objects.
            settings = new String[objectArray.length][];

            for (int i = 0; i < objectArray.length; i++)
                settings[i] = (String[]) objectArray[i];
        }

        // log data just to be sure
        for (int i = 0; i < settings.length; i++)
        {
            // Every row needs at least two entries; a shorter row throws
            // ArrayIndexOutOfBoundsException here.
            Log.d(SN_SE955_MSI_Activity.class.getSimpleName(), "Daten: " + settings[i][0] + " " + settings[i][1]);
        }

        // set elements to contents
        updateDisplay();

    } // onCreate


    // spinner listener
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
    {
        Log.d(SN_SE955_MSI_Activity.class.getSimpleName(), "onItemSelected position: " + parent.getItemAtPosition(position).toString() + " position: " + position);

        // The three spinners share this listener and are told apart by view id; a selection from
        // any other view changes nothing.
        if (parent.getId() == R.id.sn_msi_length_mode) // length mode spinner
        {
            // Items are matched by text rather than by position; the counter set here is what
            // getData later turns into SN_MSI_LENGTH1 and SN_MSI_LENGTH2.
            if (parent.getItemAtPosition(position).toString().equals("One discrete length"))
            {
                length_mode_counter = 0;
                one_discrete_length_label.setVisibility(View.VISIBLE);
                two_discrete_lengths_lower_label.setVisibility(View.GONE);
                two_discrete_lengths_larger_label.setVisibility(View.GONE);
                lengths_within_a_range_from_label.setVisibility(View.GONE);
                lengths_within_a_range_until_label.setVisibility(View.GONE);
                one_discrete_length_edit.setVisibility(View.VISIBLE);
                two_discrete_lengths_lower_edit.setVisibility(View.GONE);
                two_discrete_lengths_larger_edit.setVisibility(View.GONE);
                lengths_within_a_range_from_edit.setVisibility(View.GONE);
                lengths_within_a_range_until_edit.setVisibility(View.GONE);
            }

            // Two discrete lengths shows the lower and larger fields; getData stores larger as
            // LENGTH1 and lower as LENGTH2.
            if (parent.getItemAtPosition(position).toString().equals("Two discrete lengths"))
            {
                length_mode_counter = 1;
                one_discrete_length_label.setVisibility(View.GONE);
                two_discrete_lengths_lower_label.setVisibility(View.VISIBLE);
                two_discrete_lengths_larger_label.setVisibility(View.VISIBLE);
                lengths_within_a_range_from_label.setVisibility(View.GONE);
                lengths_within_a_range_until_label.setVisibility(View.GONE);
                one_discrete_length_edit.setVisibility(View.GONE);
                two_discrete_lengths_lower_edit.setVisibility(View.VISIBLE);
                two_discrete_lengths_larger_edit.setVisibility(View.VISIBLE);
                lengths_within_a_range_from_edit.setVisibility(View.GONE);
                lengths_within_a_range_until_edit.setVisibility(View.GONE);
            }

            // A range shows the from and until fields, which getData stores as LENGTH1 and LENGTH2
            // in that order.
            if (parent.getItemAtPosition(position).toString().equals("Lengths within a range"))
            {
                length_mode_counter = 2;
                one_discrete_length_label.setVisibility(View.GONE);
                two_discrete_lengths_lower_label.setVisibility(View.GONE);
                two_discrete_lengths_larger_label.setVisibility(View.GONE);
                lengths_within_a_range_from_label.setVisibility(View.VISIBLE);
                lengths_within_a_range_until_label.setVisibility(View.VISIBLE);
                one_discrete_length_edit.setVisibility(View.GONE);
                two_discrete_lengths_lower_edit.setVisibility(View.GONE);
                two_discrete_lengths_larger_edit.setVisibility(View.GONE);
                lengths_within_a_range_from_edit.setVisibility(View.VISIBLE);
                lengths_within_a_range_until_edit.setVisibility(View.VISIBLE);
            }

            if (parent.getItemAtPosition(position).toString().equals("Any length"))
            {
                // Any length hides every field; getData then writes 0 for both lengths, whatever
                // the fields hold.
                length_mode_counter = 3;
                one_discrete_length_label.setVisibility(View.GONE);
                two_discrete_lengths_lower_label.setVisibility(View.GONE);
                two_discrete_lengths_larger_label.setVisibility(View.GONE);
                lengths_within_a_range_from_label.setVisibility(View.GONE);
                lengths_within_a_range_until_label.setVisibility(View.GONE);
                one_discrete_length_edit.setVisibility(View.GONE);
                two_discrete_lengths_lower_edit.setVisibility(View.GONE);
                two_discrete_lengths_larger_edit.setVisibility(View.GONE);
                lengths_within_a_range_from_edit.setVisibility(View.GONE);
                lengths_within_a_range_until_edit.setVisibility(View.GONE);
            }
        }
        else if (parent.getId() == R.id.sn_msi_check_digits) // check digits spinner
        {
            // The check digit choices only set a counter; no fields are shown or hidden for them.
            if (parent.getItemAtPosition(position).toString().equals("One check digit"))
            {
                check_digit_counter = 0;
            }
            if (parent.getItemAtPosition(position).toString().equals("Two check digits"))
            {
                check_digit_counter = 1;
            }
        }
        else if (parent.getId() == R.id.sn_msi_check_digit_algorithm) // check digit algorithm spinner
        {
            if (parent.getItemAtPosition(position).toString().equals("Mod10/Mod11"))
            {
                check_digit_algorithm_counter = 0;
            }
            if (parent.getItemAtPosition(position).toString().equals("Mod10/Mod10"))
            {
                check_digit_algorithm_counter = 1;
            }

        }
    }

    /**
     * Nothing changes when the selection disappears, so each counter keeps its last value.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent)
    {
    }


    /**
     * Limit EditView to a value between min and max. <br>
     * Set value to min or max.
     * @param editText EditText view
     * @param min minimum value
     * @param max maximum value
     */
    private void limitEditText( final EditText editText, final int min, final int max )
    {
        // The listener captures editText, min and max, so each field keeps its own bounds.
        final View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange( final View v, final boolean hasFocus )
            {
                // Clamping happens only when focus leaves the field, not while typing.
                if( hasFocus == false )
                {
                    final String editTextValue = editText.getText().toString();
                    try
                    {
                        final int dw = Integer.parseInt( editTextValue );
                        Log.d(SN_SE955_MSI_Activity.class.getSimpleName(), "limitEditText1 " + dw);
                        // With bounds 0 and 255, "300" becomes "255", "-4" becomes "0", and "42"
                        // is left as typed.
                        if( dw < min )
                            editText.setText( "" + min );
                        else if( dw > max )
                            editText.setText( "" +  max );
                    }
                    catch(NumberFormatException ex)
                    {
                        // Text that is not an integer, an empty field, or a number too large for
                        // an int all end up as min; for example "" becomes "0".
                        editText.setText( "" +  min );
                    }
                }
            } // onFocusChange
        }; // View.OnFocusChangeListener focusListener

        // setOnFocusChangeListener replaces any listener set before, so each field has a single
        // clamping rule.
        editText.setOnFocusChangeListener( focusListener );
    } // limitEditText


    // set elements to contents (from onCreate)
    private void updateDisplay()
    {
        Log.d(SN_SE955_MSI_Activity.class.getSimpleName(), "setAnzeige()");

        // Both lengths stay 0 if their rows are missing, null or unparsable, which selects any
        // length after the loop.
        int length1 = 0;
        int length2 = 0;

        // get settings and set GUI elements to them
        for (int i = 0; i < settings.length; i++)
        {
            // Rows with a null value or the value "end" are skipped. getData uses the same
            // filter, so such rows go back to the caller unchanged.
            if (settings[i][1] != null && !settings[i][1].equals("end"))
            {
                // SN_MSI_ENABLE
                if (settings[i][0].equals("SN_MSI_ENABLE"))
                {
                    // Only the exact text "1" checks the box; any other value, such as "true",
                    // clears it.
                    if (settings[i][1].equals("1"))
                        enable_check_box.setChecked(true);
                    else
                        enable_check_box.setChecked(false);
                }

                // SN_MSI_LENGTH1
                if (settings[i][0].equals("SN_MSI_LENGTH1"))
                {
                    if (settings[i][1] != null)
                    {
                        try
                        {
                            // The length is only kept here; which fields it fills depends on
                            // LENGTH2 as well and is decided after the loop.
                            length1 = Integer.parseInt(settings[i][1]);
                        }
                        catch(NumberFormatException e)
                        {
                            Log.e(SN_SE955_MSI_Activity.class.getSimpleName(), "setAnzeige(): SN_MSI_LENGTH1 " + e);
                            // A bad LENGTH1 counts as 0, so together with a LENGTH2 of 0 the mode
                            // becomes any length.
                            length1 = 0;
                        }
                    }
                }

                // SN_MSI_LENGTH2
                if (settings[i][0].equals("SN_MSI_LENGTH2"))
                {
                    if (settings[i][1] != null)
                    {
                        try
                        {
                            length2 = Integer.parseInt(settings[i][1]);
                        }
                        catch(NumberFormatException e)
                        {
                            Log.e(SN_SE955_MSI_Activity.class.getSimpleName(), "setAnzeige(): SN_MSI_LENGTH2 " + e);
                            length2 = 0;
                        }
                    }
                }

                // SN_MSI_CHECK_DIGITS
                if (settings[i][0].equals("SN_MSI_CHECK_DIGITS"))
                {
                    if (settings[i][1] != null)
                    {
                        try
                        {
                            int value = Integer.parseInt(settings[i][1]);
                            // The spinner has only positions 0 and 1, so 2 and above fall back to
                            // 0; for example "3" selects One check digit, and getData later stores
                            // "0".
                            if (value >= 2)
                                value = 0;
                            // The counter is set directly as well, so getData has the right value
                            // even if onItemSelected has not yet run for this selection.
                            check_digits_spinner.setSelection(value);
                            check_digit_counter = value;
                        }
                        catch(NumberFormatException e)
                        {
                            // An unparsable value selects the first item and keeps position 0 in
                            // the counter.
                            Log.e(SN_SE955_MSI_Activity.class.getSimpleName(), "setAnzeige(): SN_MSI_CHECK_DIGITS " + e);
                            check_digits_spinner.setSelection(0);
                            check_digit_counter = 0;
                        }
                    }
                }

                // SN_MSI_TRANSMIT_CHECK_DIGIT
                if (settings[i][0].equals("SN_MSI_TRANSMIT_CHECK_DIGIT"))
                {
                    // Same rule as SN_MSI_ENABLE: only "1" checks the box.
                    if (settings[i][1].equals("1"))
                        transmit_check_digit_check_box.setChecked(true);
                    else
                        transmit_check_digit_check_box.setChecked(false);
                }

                // SN_MSI_CHECK_DIGIT_ALGORITHM
                if (settings[i][0].equals("SN_MSI_CHECK_DIGIT_ALGORITHM"))
                {
                    if (settings[i][1] != null)
                    {
                        try
                        {
                            // Same clamping as SN_MSI_CHECK_DIGITS: values 2 and above select
                            // Mod10/Mod11.
                            int value = Integer.parseInt(settings[i][1]);
                            if (value >= 2)
                                value = 0;
                            check_digit_algorithm_spinner.setSelection(value);
                            check_digit_algorithm_counter = value;
                        }
                        catch(NumberFormatException e)
                        {
                            Log.e(SN_SE955_MSI_Activity.class.getSimpleName(), "setAnzeige(): SN_MSI_CHECK_DIGIT_ALGORITHM " + e);
                            check_digit_algorithm_spinner.setSelection(0);
                            check_digit_algorithm_counter = 0;
                        }
                    }
                }
            } // if (settings[i][1] != null && !settings[i][1].equals("end"))
        } // for (int i = 0; i < settings.length; i++)

        // default values for the length edit fields
        one_discrete_length_edit.setText( String.valueOf(0));
        // Every field is set before the mode-specific ones are filled, so fields of other modes
        // start from fixed values; switching to a range later shows 0 to 255.
        two_discrete_lengths_lower_edit.setText( String.valueOf(0));
        two_discrete_lengths_larger_edit.setText( String.valueOf(255));
        lengths_within_a_range_from_edit.setText( String.valueOf(0));
        lengths_within_a_range_until_edit.setText( String.valueOf(255));

        // set length mode
        if (length1 > 0 && length2 == 0) // one discrete length
        {
            // The branches decode the two stored lengths: for example LENGTH1 12 and LENGTH2 0
            // give one discrete length of 12.
            length_mode_spinner.setSelection(0);
            one_discrete_length_edit.setText( String.valueOf(length1));
            length_mode_counter = 0;
        }
        else if (length1 > length2) // two discrete lengths
        {
            // LENGTH1 20 and LENGTH2 10 give lower 10 and larger 20. length2 is never 0 here,
            // since a zero length2 with a larger length1 was taken by the branch above.
            length_mode_spinner.setSelection(1);
            two_discrete_lengths_lower_edit.setText( String.valueOf(length2));
            two_discrete_lengths_larger_edit.setText( String.valueOf(length1));
            length_mode_counter = 1;
        }
        else if (length1 < length2) // lengths within a range
        {
            // LENGTH1 4 and LENGTH2 30 give a range from 4 to 30.
            length_mode_spinner.setSelection(2);
            lengths_within_a_range_from_edit.setText( String.valueOf(length1));
            lengths_within_a_range_until_edit.setText( String.valueOf(length2));
            length_mode_counter = 2;
        }
        else if (length1 == 0 && length2 == 0) // any length
        {
            // Equal non-zero lengths match none of these branches and leave the spinner and
            // counter as they were.
            length_mode_spinner.setSelection(3);
            length_mode_counter = 3;
        }

    } // updateDisplay


    // check if different values are valid
    private void checkMinMax()
    {
        // Each field is parsed, clamped and written back in turn; min_value and max_value are
        // reused for each pair, so each pair check must come right after the two fields it
        // compares.
        int min_value = 0;
        int max_value = 0;

        // one_discrete_length_edit
        try
        {
            min_value = Integer.parseInt(one_discrete_length_edit.getText().toString());
        }
        catch(NumberFormatException e)
        {
            Log.e(SN_SE955_MSI_Activity.class.getSimpleName(), "Exception - check_min_max() - one_discrete_length: " + e);
            one_discrete_length_edit.setText( String.valueOf(0));
            min_value = 0;
        }
        // One discrete length has no partner field, so range clamping is its only check;
        // unparsable text has already become "0".
        if (min_value > 255)
        {
            one_discrete_length_edit.setText( String.valueOf(255));
            Log.d(SN_SE955_MSI_Activity.class.getSimpleName(), "one_discrete_length too high, will set to 255");
        }
        else if (min_value < 0)
        {
            one_discrete_length_edit.setText( String.valueOf(0));
            Log.d(SN_SE955_MSI_Activity.class.getSimpleName(), "one_discrete_length too low, will set to 0");
        }

        // two_discrete_lengths_lower_edit
        try
        {
            min_value = Integer.parseInt(two_discrete_lengths_lower_edit.getText().toString());
        }
        catch(NumberFormatException e)
        {
            Log.e(SN_SE955_MSI_Activity.class.getSimpleName(), "Exception - check_min_max() - two_discrete_lengths_lower: " + e);
            two_discrete_lengths_lower_edit.setText( String.valueOf(0));
            min_value = 0;
        }
        if (min_value > 255)
        {
            two_discrete_lengths_lower_edit.setText( String.valueOf(255));
            Log.d(SN_SE955_MSI_Activity.class.getSimpleName(), "two_discrete_lengths_lower too high, will set to 255");
            min_value = 255;
        }
        else if (min_value < 1)
        {
            // Unlike the other fields, this one has a floor of 1; an empty field is first written
            // as "0" by the catch block and then raised to "1" here.
            two_discrete_lengths_lower_edit.setText( String.valueOf(1));
            Log.d(SN_SE955_MSI_Activity.class.getSimpleName(), "two_discrete_lengths_lower too low, will set to 1");
            min_value = 1;
        }

        // two_discrete_lengths_larger_edit
        try
        {
            // An unparsable larger value becomes "0", which the pair check below then treats as
            // smaller than any lower value.
            max_value = Integer.parseInt(two_discrete_lengths_larger_edit.getText().toString());
        }
        catch(NumberFormatException e)
        {
            Log.e(SN_SE955_MSI_Activity.class.getSimpleName(), "Exception - check_min_max() - two_discrete_lengths_larger: " + e);
            two_discrete_lengths_larger_edit.setText( String.valueOf(0));
            max_value = 0;
        }
        if (max_value > 255)
        {
            two_discrete_lengths_larger_edit.setText( String.valueOf(255));
            Log.d(SN_SE955_MSI_Activity.class.getSimpleName(), "two_discrete_lengths_larger too high, will set to 255");
            max_value = 255;
        }
        else if (max_value < 0)
        {
            two_discrete_lengths_larger_edit.setText( String.valueOf(0));
            Log.d(SN_SE955_MSI_Activity.class.getSimpleName(), "two_discrete_lengths_larger too low, will set to 0");
            max_value = 0;
        }

        // A lower value above the larger one would be written as LENGTH1 < LENGTH2 and reload as a
        // range. Equal values would reload as no mode, or as any length when both are 0. Both
        // cases are reset to 1 and 255 before getData stores them. For example, lower 50 and
        // larger 20 become 1 and 255 with a toast.
        if (length_mode_counter == 1)
        {
            // min_value = two_discrete_lengths_lower_edit, max_value = two_discrete_lengths_larger_edit

            // could be wrong value
            if (min_value == max_value) // invalid
            {
                Log.d(SN_SE955_MSI_Activity.class.getSimpleName(), "Equal values. Invalid! " + "- two_discrete_lengths_lower: " + min_value + " two_discrete_lengths_larger: " + max_value);
                // Resetting to 1 and 255 keeps the pair valid for this mode: getData stores
                // LENGTH1 255 and LENGTH2 1, and 255 > 1 reloads as two discrete lengths.
                two_discrete_lengths_lower_edit.setText( String.valueOf(1));
                two_discrete_lengths_larger_edit.setText( String.valueOf(255));
                Toast.makeText(this, "Equal length values. Invalid, will set to " + 1 + " and " + 255 + ".", Toast.LENGTH_LONG).show();
                min_value = 1;
                max_value = 255;
            }
            // With both fields empty, lower has become 1 and larger 0, so this check resets the
            // pair to 1 and 255. min_value and max_value are not updated here because both are
            // parsed again below.
            if (min_value > max_value) // invalid
            {
                Log.d(SN_SE955_MSI_Activity.class.getSimpleName(), "Lower value higher than larger value. Invalid! " + "- two_discrete_lengths_lower: " + min_value + " two_discrete_lengths_larger: " + max_value);
                two_discrete_lengths_lower_edit.setText( String.valueOf(1));
                two_discrete_lengths_larger_edit.setText( String.valueOf(255));
                Toast.makeText(this, "Lower value higher than larger value. Invalid, will set to " + 1 + " and " + 255 + ".", Toast.LENGTH_LONG).show();
            }
        }

        // lengths_within_a_range_from_edit
        try
        {
            // From here on the range fields are checked the same way, with 0 as the lower bound.
            min_value = Integer.parseInt(lengths_within_a_range_from_edit.getText().toString());
        }
        catch(NumberFormatException e)
        {
            Log.e(SN_SE955_MSI_Activity.class.getSimpleName(), "Exception - check_min_max() - lengths_within_a_range_from: " + e);
            lengths_within_a_range_from_edit.setText( String.valueOf(0));
            min_value = 0;
        }
        if (min_value > 255)
        {
            lengths_within_a_range_from_edit.setText( String.valueOf(255));
            Log.d(SN_SE955_MSI_Activity.class.getSimpleName(), "lengths_within_a_range_from too high, will set to 255");
            min_value = 255;
        }
        else if (min_value < 0)
        {
            lengths_within_a_range_from_edit.setText( String.valueOf(0));
            Log.d(SN_SE955_MSI_Activity.class.getSimpleName(), "lengths_within_a_range_from too low, will set to 0");
            min_value = 0;
        }

        // lengths_within_a_range_until_edit
        try
        {
            max_value = Integer.parseInt(lengths_within_a_range_until_edit.getText().toString());
        }
        catch(NumberFormatException e)
        {
            Log.e(SN_SE955_MSI_Activity.class.getSimpleName(), "Exception - check_min_max() - lengths_within_a_range_until: " + e);
            lengths_within_a_range_until_edit.setText( String.valueOf(0));
            max_value = 0;
        }
        if (max_value > 255)
        {
            lengths_within_a_range_until_edit.setText( String.valueOf(255));
            Log.d(SN_SE955_MSI_Activity.class.getSimpleName(), "lengths_within_a_range_until too high, will set to 255");
            max_value = 255;
        }
        else if (max_value < 0)
        {
            lengths_within_a_range_until_edit.setText( String.valueOf(0));
            Log.d(SN_SE955_MSI_Activity.class.getSimpleName(), "lengths_within_a_range_until too low, will set to 0");
            max_value = 0;
        }

        // The pair check only runs in range mode; in other modes the range fields are only clamped
        // and getData does not store them.
        if (length_mode_counter == 2)
        {
            // min_value = lengths_within_a_range_from_edit, max_value = lengths_within_a_range_until_edit

            // could be wrong value
            if (min_value == max_value) // invalid
            {
                Log.d(SN_SE955_MSI_Activity.class.getSimpleName(), "Equal values. Invalid! " + "- lengths_within_a_range_from: " + min_value + " lengths_within_a_range_until: " + max_value);
                lengths_within_a_range_from_edit.setText( String.valueOf(0));
                lengths_within_a_range_until_edit.setText( String.valueOf(255));
                Toast.makeText(this, "Equal length values. Invalid, will set to " + 0 + " and " + 255 + ".", Toast.LENGTH_LONG).show();
                min_value = 0;
                max_value = 255;
            }
            // Unlike two discrete lengths, a range may start at 0, so both resets use 0 and 255;
            // for example from 200 and until 100 become 0 and 255 with a toast.
            if (min_value > max_value) // invalid
            {
                Log.d(SN_SE955_MSI_Activity.class.getSimpleName(), "From value higher than until value. Invalid! " + "- lengths_within_a_range_from: " + min_value + " lengths_within_a_range_until: " + max_value);
                lengths_within_a_range_from_edit.setText( String.valueOf(0));
                lengths_within_a_range_until_edit.setText( String.valueOf(255));
                Toast.makeText(this, "From value higher than until value. Invalid, will set to " + 0 + " and " + 255 + ".", Toast.LENGTH_LONG).show();
            }
        }

    } // checkMinMax


    // write editfield to settings (from back button)
    private void getData()
    {
        Log.d(SN_SE955_MSI_Activity.class.getSimpleName(), "getData()");

        // loop all settings
        for (int i = 0; i < settings.length; i++)
        {
            // Only rows whose key is named below are rewritten; every other row, the "end" row and
            // rows with a null value keep their contents.
            if (settings[i][1] != null)
            {
                if (!settings[i][1].equals("end")) // end of settings
                {
                    // SN_MSI_ENABLE
                    if (settings[i][0].equals("SN_MSI_ENABLE"))
                    {
                        if (enable_check_box.isChecked())
                            settings[i][1] = "1";
                        else
                            settings[i][1] = "0";
                    }

                    // SN_MSI_LENGTH1
                    if (settings[i][0].equals("SN_MSI_LENGTH1"))
                    {
                        // The mode decides which field feeds each length so that updateDisplay can
                        // tell the modes apart: two discrete lengths put the larger value first
                        // (LENGTH1 > LENGTH2), and a range puts from first (LENGTH1 < LENGTH2).
                        if (length_mode_counter == 0) // one discrete length
                        {
                                // The field text is stored without parsing; checkMinMax has
                                // already clamped it, for example "300" to "255".
                                settings[i][1] = one_discrete_length_edit.getText().toString();
                        }
                        else if (length_mode_counter == 1) // two_discrete_lengths
                        {
                                settings[i][1] = two_discrete_lengths_larger_edit.getText().toString();
                        }
                        else if (length_mode_counter == 2) // lengths_within_a_range
                        {
                                settings[i][1] = lengths_within_a_range_from_edit.getText().toString();
                        }
                        else if (length_mode_counter == 3) // any length
                        {
                            // Any length writes 0 for both lengths, the only pair that
                            // updateDisplay maps back to any length.
                            settings[i][1] = String.valueOf(0);
                        }
                    }

                    // SN_MSI_LENGTH2
                    if (settings[i][0].equals("SN_MSI_LENGTH2"))
                    {
                        if (length_mode_counter == 0) // one discrete length
                        {
                            // One discrete length stores LENGTH2 as 0; with a length of 0 both
                            // values are 0, which updateDisplay reads back as any length.
                            settings[i][1] = String.valueOf(0);
                        }
                        else if (length_mode_counter == 1) // two_discrete_lengths
                        {
                                settings[i][1] = two_discrete_lengths_lower_edit.getText().toString();
                        }
                        else if (length_mode_counter == 2) // lengths_within_a_range
                        {
                            // For a range, until becomes LENGTH2; after checkMinMax it is above
                            // from, so the pair reloads as a range.
                            settings[i][1] = lengths_within_a_range_until_edit.getText().toString();
                        }
                        else if (length_mode_counter == 3) // any length
                        {
                             settings[i][1] = String.valueOf(0);
                        }
                    }

                    // SN_MSI_CHECK_DIGITS
                    if (settings[i][0].equals("SN_MSI_CHECK_DIGITS"))
                    {
                        // The check digit values are the spinner positions, "0" or "1".
                        settings[i][1] = String.valueOf(check_digit_counter);
                    }

                    // SN_MSI_TRANSMIT_CHECK_DIGIT
                    if (settings[i][0].equals("SN_MSI_TRANSMIT_CHECK_DIGIT"))
                    {
                        if (transmit_check_digit_check_box.isChecked())
                            settings[i][1] = "1";
                        else
                            settings[i][1] = "0";
                    }

                    // SN_MSI_CHECK_DIGIT_ALGORITHM
                    if (settings[i][0].equals("SN_MSI_CHECK_DIGIT_ALGORITHM"))
                    {
                            settings[i][1] = String.valueOf(check_digit_algorithm_counter);
                    }

                } // if (!settings[i][1].equals("end")) // end of settings
            } // if (settings[i][1] != null)
        } // for (int i = 0; i < settings.length; i++)

    } // getData


    @Override
    public boolean onOptionsItemSelected(final MenuItem item)
    {
        final int id = item.getItemId();
        switch( id )
        {
            // android.R.id.home is the up button enabled in onCreate, and the only way this
            // activity returns a result.
            case android.R.id.home:
            {
                // Clamping must run before getData. limitEditText only clamps when a field loses
                // focus, so a field still focused when up is pressed would otherwise be stored as
                // typed, for example "300" or empty.
                checkMinMax(); // check if min/max values are allowed
                getData(); // write to settings

                // return settings to the calling activity
                Intent returnIntent = new Intent();
                Bundle b = new Bundle();
                // The rows go back under "SN_MSI", the key onCreate read them from.
                b.putSerializable("SN_MSI", settings);// (Serializable) settings
                returnIntent.putExtras(b);
                // When the activity runs inside a parent activity, the result is set on the parent
                // so that it reaches the caller.
                if (getParent() == null)
                {
                    setResult(RESULT_OK, returnIntent);
                } else
                {
                    getParent().setResult(RESULT_OK, returnIntent);
                }
                // setResult has already run, so the caller receives RESULT_OK with these settings
                // when the activity finishes.
                finish();

                return true;
            } // case android.R.id.home:
        } // switch id

        // Other menu items go to the default handling.
        return super.onOptionsItemSelected(item);
    } // onOptionsItemSelected

} // SN_SE955_MSI_Activity
