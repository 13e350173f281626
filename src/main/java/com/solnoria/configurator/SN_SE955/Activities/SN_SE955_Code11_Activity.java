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
 * Edits the Code 11 settings rows passed in the "SN_CODE11" extra. The edited array is returned
 * with RESULT_OK only when the up button is used.
 */
public class SN_SE955_Code11_Activity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    // settings
    private String[][] settings;

    // GUI variables
    CheckBox enable_check_box = null;
    CheckBox transmit_check_digit_check_box = null;
    EditText one_discrete_length_edit = null;
    EditText two_discrete_lengths_lower_edit = null;
    EditText two_discrete_lengths_larger_edit = null;
    EditText lengths_within_a_range_from_edit = null;
    EditText lengths_within_a_range_until_edit = null;
    EditText check_digit_verification_edit = null;
    TextView one_discrete_length_label = null;
    TextView two_discrete_lengths_lower_label = null;
    TextView two_discrete_lengths_larger_label = null;
    TextView lengths_within_a_range_from_label = null;
    TextView lengths_within_a_range_until_label = null;
    Spinner length_mode_spinner = null;

    // 0 = one discrete length, 1 = two discrete lengths, 2 = lengths within a range, 3 = any length
    private int length_mode_counter = 0;


    // back button does not return; only the up button on top left returns the settings
    @Override
    public void onBackPressed() {
        Log.d(SN_SE955_Code11_Activity.class.getSimpleName(), "onBackPressed()");
        Toast.makeText(getApplicationContext(), "Use back-button on top left", Toast.LENGTH_SHORT).show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sn_se955_code11);

        Log.d(SN_SE955_Code11_Activity.class.getSimpleName(), "onCreate()");

        // enable "up" button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // asign GUI elements
        enable_check_box = (CheckBox) findViewById(R.id.sn_code11_enable_check_box);
        transmit_check_digit_check_box = (CheckBox) findViewById(R.id.sn_code11_transmit_check_digit_check_box);

        // Every length field is limited to 0..255, the same bounds checkMinMax enforces.
        one_discrete_length_edit = (EditText) findViewById(R.id.sn_code11_one_discrete_length_edit);
        limitEditText(one_discrete_length_edit, 0, 255);
        two_discrete_lengths_lower_edit = (EditText) findViewById(R.id.sn_code11_two_discrete_lengths_lower_edit);
        limitEditText(two_discrete_lengths_lower_edit, 0, 255);
        two_discrete_lengths_larger_edit = (EditText) findViewById(R.id.sn_code11_two_discrete_lengths_larger_edit);
        limitEditText(two_discrete_lengths_larger_edit, 0, 255);
        lengths_within_a_range_from_edit = (EditText) findViewById(R.id.sn_code11_lengths_within_a_range_from_edit);
        limitEditText(lengths_within_a_range_from_edit, 0, 255);
        lengths_within_a_range_until_edit = (EditText) findViewById(R.id.sn_code11_lengths_within_a_range_until_edit);
        limitEditText(lengths_within_a_range_until_edit, 0, 255);

        // The codes of SN_CODE11_CHECK_DIGIT_VERIFICATION are not known here, so the stored
        // number is shown and passed through unclamped.
        check_digit_verification_edit = (EditText) findViewById(R.id.sn_code11_check_digit_verification_edit);

        one_discrete_length_label = (TextView) findViewById(R.id.sn_code11_one_discrete_length_label);
        two_discrete_lengths_lower_label = (TextView) findViewById(R.id.sn_code11_two_discrete_lengths_lower_label);
        two_discrete_lengths_larger_label = (TextView) findViewById(R.id.sn_code11_two_discrete_lengths_larger_label);
        lengths_within_a_range_from_label = (TextView) findViewById(R.id.sn_code11_lengths_within_a_range_from_label);
        lengths_within_a_range_until_label = (TextView) findViewById(R.id.sn_code11_lengths_within_a_range_until_label);

        // All length labels and fields start hidden; onItemSelected shows those of the mode.
        showLengthFields(-1);

        // spinner for length mode
        length_mode_spinner = (Spinner) findViewById(R.id.sn_code11_length_mode);
        length_mode_spinner.setOnItemSelectedListener(this);

        // spinner data; the position is length_mode_counter, the text is matched in onItemSelected
        List<String> categories = new ArrayList<>();
        categories.add("One discrete length");      // length_mode_counter = 0
        categories.add("Two discrete lengths");     // length_mode_counter = 1
        categories.add("Lengths within a range");   // length_mode_counter = 2
        categories.add("Any length");               // length_mode_counter = 3

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, categories);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
        length_mode_spinner.setAdapter(dataAdapter);

        // getting intent data (settings): rows of {key, value}, read as Object[] and cast row by row
        Intent intent = getIntent();
        Bundle b = intent.getExtras();
        Object[] objectArray = (Object[]) b.getSerializable("SN_CODE11"); // (String[][])

        if (objectArray != null)
        {
            settings = new String[objectArray.length][];

            for (int i = 0; i < objectArray.length; i++)
                settings[i] = (String[]) objectArray[i];
        }

        // log data just to be sure
        for (int i = 0; i < settings.length; i++)
        {
            Log.d(SN_SE955_Code11_Activity.class.getSimpleName(), "Daten: " + settings[i][0] + " " + settings[i][1]);
        }

        // set elements to contents
        updateDisplay();

    } // onCreate


    // spinner listener
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
    {
        Log.d(SN_SE955_Code11_Activity.class.getSimpleName(), "onItemSelected position: " + parent.getItemAtPosition(position).toString() + " position: " + position);

        if (parent.getId() == R.id.sn_code11_length_mode) // length mode spinner
        {
            if (parent.getItemAtPosition(position).toString().equals("One discrete length"))
                length_mode_counter = 0;
            if (parent.getItemAtPosition(position).toString().equals("Two discrete lengths"))
                length_mode_counter = 1;
            if (parent.getItemAtPosition(position).toString().equals("Lengths within a range"))
                length_mode_counter = 2;
            if (parent.getItemAtPosition(position).toString().equals("Any length"))
                length_mode_counter = 3;

            showLengthFields(length_mode_counter);
        }
    }


    @Override
    public void onNothingSelected(AdapterView<?> parent)
    {
    }


    // shows the labels and fields of one length mode (0..3) and hides the others; -1 hides all
    private void showLengthFields(int mode)
    {
        one_discrete_length_label.setVisibility(mode == 0 ? View.VISIBLE : View.GONE);
        one_discrete_length_edit.setVisibility(mode == 0 ? View.VISIBLE : View.GONE);
        two_discrete_lengths_lower_label.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
        two_discrete_lengths_lower_edit.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
        two_discrete_lengths_larger_label.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
        two_discrete_lengths_larger_edit.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
        lengths_within_a_range_from_label.setVisibility(mode == 2 ? View.VISIBLE : View.GONE);
        lengths_within_a_range_from_edit.setVisibility(mode == 2 ? View.VISIBLE : View.GONE);
        lengths_within_a_range_until_label.setVisibility(mode == 2 ? View.VISIBLE : View.GONE);
        lengths_within_a_range_until_edit.setVisibility(mode == 2 ? View.VISIBLE : View.GONE);
    }


    /**
     * Limit EditView to a value between min and max when it loses focus. <br>
     * Text that does not parse becomes min.
     */
    private void limitEditText( final EditText editText, final int min, final int max )
    {
        editText.setOnFocusChangeListener( new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange( final View v, final boolean hasFocus )
            {
                if( hasFocus == false )
                {
                    final String editTextValue = editText.getText().toString();
                    try
                    {
                        final int dw = Integer.parseInt( editTextValue );
                        if( dw < min )
                            editText.setText( "" + min );
                        else if( dw > max )
                            editText.setText( "" +  max );
                    }
                    catch(NumberFormatException ex)
                    {
                        editText.setText( "" +  min );
                    }
                }
            } // onFocusChange
        });
    } // limitEditText


    // set elements to contents (from onCreate)
    private void updateDisplay()
    {
        Log.d(SN_SE955_Code11_Activity.class.getSimpleName(), "updateDisplay()");

        int length1 = 0;
        int length2 = 0;

        for (int i = 0; i < settings.length; i++)
        {
            // rows with a null value or "end" are skipped here and in collectData
            if (settings[i][1] != null && !settings[i][1].equals("end"))
            {
                // SN_CODE11_ENABLE
                if (settings[i][0].equals("SN_CODE11_ENABLE"))
                {
                    if (settings[i][1].equals("1"))
                        enable_check_box.setChecked(true);
                    else
                        enable_check_box.setChecked(false);
                }

                // SN_CODE11_LENGTH1
                if (settings[i][0].equals("SN_CODE11_LENGTH1"))
                {
                    try
                    {
                        length1 = Integer.parseInt(settings[i][1]);
                    }
                    catch(NumberFormatException e)
                    {
                        Log.e(SN_SE955_Code11_Activity.class.getSimpleName(), "updateDisplay(): SN_CODE11_LENGTH1 " + e);
                        length1 = 0;
                    }
                }

                // SN_CODE11_LENGTH2
                if (settings[i][0].equals("SN_CODE11_LENGTH2"))
                {
                    try
                    {
                        length2 = Integer.parseInt(settings[i][1]);
                    }
                    catch(NumberFormatException e)
                    {
                        Log.e(SN_SE955_Code11_Activity.class.getSimpleName(), "updateDisplay(): SN_CODE11_LENGTH2 " + e);
                        length2 = 0;
                    }
                }

                // SN_CODE11_CHECK_DIGIT_VERIFICATION: shown as stored
                if (settings[i][0].equals("SN_CODE11_CHECK_DIGIT_VERIFICATION"))
                {
                    check_digit_verification_edit.setText(settings[i][1]);
                }

                // SN_CODE11_TRANSMIT_CHECK_DIGIT
                if (settings[i][0].equals("SN_CODE11_TRANSMIT_CHECK_DIGIT"))
                {
                    if (settings[i][1].equals("1"))
                        transmit_check_digit_check_box.setChecked(true);
                    else
                        transmit_check_digit_check_box.setChecked(false);
                }
            }
        }

        // default values for the length edit fields
        one_discrete_length_edit.setText( String.valueOf(0));
        two_discrete_lengths_lower_edit.setText( String.valueOf(0));
        two_discrete_lengths_larger_edit.setText( String.valueOf(255));
        lengths_within_a_range_from_edit.setText( String.valueOf(0));
        lengths_within_a_range_until_edit.setText( String.valueOf(255));

        // set length mode: L1>0/L2=0 one length, L1>L2 two lengths, L1<L2 range, 0/0 any length
        if (length1 > 0 && length2 == 0) // one discrete length
        {
            length_mode_spinner.setSelection(0);
            one_discrete_length_edit.setText( String.valueOf(length1));
            length_mode_counter = 0;
        }
        else if (length1 > length2) // two discrete lengths
        {
            length_mode_spinner.setSelection(1);
            two_discrete_lengths_lower_edit.setText( String.valueOf(length2));
            two_discrete_lengths_larger_edit.setText( String.valueOf(length1));
            length_mode_counter = 1;
        }
        else if (length1 < length2) // lengths within a range
        {
            length_mode_spinner.setSelection(2);
            lengths_within_a_range_from_edit.setText( String.valueOf(length1));
            lengths_within_a_range_until_edit.setText( String.valueOf(length2));
            length_mode_counter = 2;
        }
        else if (length1 == 0 && length2 == 0) // any length
        {
            length_mode_spinner.setSelection(3);
            length_mode_counter = 3;
        }

    } // updateDisplay


    // parses a length field; text that does not parse is set to 0, values are clamped to 0..255
    private int checkLength(EditText editText, String name)
    {
        int value;
        try
        {
            value = Integer.parseInt(editText.getText().toString());
        }
        catch(NumberFormatException e)
        {
            Log.e(SN_SE955_Code11_Activity.class.getSimpleName(), "Exception - checkMinMax() - " + name + ": " + e);
            value = 0;
            editText.setText( String.valueOf(0));
        }
        if (value > 255)
        {
            Log.d(SN_SE955_Code11_Activity.class.getSimpleName(), name + " too high, will set to 255");
            value = 255;
            editText.setText( String.valueOf(255));
        }
        else if (value < 0)
        {
            Log.d(SN_SE955_Code11_Activity.class.getSimpleName(), name + " too low, will set to 0");
            value = 0;
            editText.setText( String.valueOf(0));
        }
        return value;
    }


    // check if different values are valid (limitEditText only runs when a field loses focus)
    private void checkMinMax()
    {
        checkLength(one_discrete_length_edit, "one_discrete_length");
        int lower = checkLength(two_discrete_lengths_lower_edit, "two_discrete_lengths_lower");
        int larger = checkLength(two_discrete_lengths_larger_edit, "two_discrete_lengths_larger");
        int from = checkLength(lengths_within_a_range_from_edit, "lengths_within_a_range_from");
        int until = checkLength(lengths_within_a_range_until_edit, "lengths_within_a_range_until");

        // An equal or reversed pair (or a lower value of 0 for two lengths) of the active mode would
        // reload as another mode: reset to 1/255 for two lengths and 0/255 for a range.
        if (length_mode_counter == 1)
        {
            if (lower == larger)
            {
                two_discrete_lengths_lower_edit.setText( String.valueOf(1));
                two_discrete_lengths_larger_edit.setText( String.valueOf(255));
                Toast.makeText(this, "Equal length values. Invalid, will set to " + 1 + " and " + 255 + ".", Toast.LENGTH_LONG).show();
            }
            else if (lower > larger)
            {
                two_discrete_lengths_lower_edit.setText( String.valueOf(1));
                two_discrete_lengths_larger_edit.setText( String.valueOf(255));
                Toast.makeText(this, "Lower value higher than larger value. Invalid, will set to " + 1 + " and " + 255 + ".", Toast.LENGTH_LONG).show();
            }
            else if (lower == 0)
            {
                two_discrete_lengths_lower_edit.setText( String.valueOf(1));
                two_discrete_lengths_larger_edit.setText( String.valueOf(255));
                Toast.makeText(this, "Lower value 0 is invalid, will set to " + 1 + " and " + 255 + ".", Toast.LENGTH_LONG).show();
            }
        }

        if (length_mode_counter == 2)
        {
            if (from == until)
            {
                lengths_within_a_range_from_edit.setText( String.valueOf(0));
                lengths_within_a_range_until_edit.setText( String.valueOf(255));
                Toast.makeText(this, "Equal length values. Invalid, will set to " + 0 + " and " + 255 + ".", Toast.LENGTH_LONG).show();
            }
            else if (from > until)
            {
                lengths_within_a_range_from_edit.setText( String.valueOf(0));
                lengths_within_a_range_until_edit.setText( String.valueOf(255));
                Toast.makeText(this, "From value higher than until value. Invalid, will set to " + 0 + " and " + 255 + ".", Toast.LENGTH_LONG).show();
            }
        }

    } // checkMinMax


    // a number is stored as typed; any other text keeps the stored value
    private String passThrough(EditText editText, String storedValue)
    {
        String text = editText.getText().toString();
        try
        {
            Integer.parseInt(text);
            return text;
        }
        catch(NumberFormatException e)
        {
            Log.e(SN_SE955_Code11_Activity.class.getSimpleName(), "not a number, keeping " + storedValue + ": " + e);
            return storedValue;
        }
    }


    // write GUI elements to settings (from up button)
    private void collectData()
    {
        Log.d(SN_SE955_Code11_Activity.class.getSimpleName(), "collectData()");

        for (int i = 0; i < settings.length; i++)
        {
            if (settings[i][1] != null && !settings[i][1].equals("end"))
            {
                // SN_CODE11_ENABLE
                if (settings[i][0].equals("SN_CODE11_ENABLE"))
                {
                    if (enable_check_box.isChecked())
                        settings[i][1] = "1";
                    else
                        settings[i][1] = "0";
                }

                // SN_CODE11_LENGTH1: one length, larger of two, or range from
                if (settings[i][0].equals("SN_CODE11_LENGTH1"))
                {
                    if (length_mode_counter == 0) // one discrete length
                        settings[i][1] = one_discrete_length_edit.getText().toString();
                    else if (length_mode_counter == 1) // two discrete lengths
                        settings[i][1] = two_discrete_lengths_larger_edit.getText().toString();
                    else if (length_mode_counter == 2) // lengths within a range
                        settings[i][1] = lengths_within_a_range_from_edit.getText().toString();
                    else if (length_mode_counter == 3) // any length
                        settings[i][1] = String.valueOf(0);
                }

                // SN_CODE11_LENGTH2: 0, lower of two, or range until
                if (settings[i][0].equals("SN_CODE11_LENGTH2"))
                {
                    if (length_mode_counter == 0) // one discrete length
                        settings[i][1] = String.valueOf(0);
                    else if (length_mode_counter == 1) // two discrete lengths
                        settings[i][1] = two_discrete_lengths_lower_edit.getText().toString();
                    else if (length_mode_counter == 2) // lengths within a range
                        settings[i][1] = lengths_within_a_range_until_edit.getText().toString();
                    else if (length_mode_counter == 3) // any length
                        settings[i][1] = String.valueOf(0);
                }

                // SN_CODE11_CHECK_DIGIT_VERIFICATION
                if (settings[i][0].equals("SN_CODE11_CHECK_DIGIT_VERIFICATION"))
                {
                    settings[i][1] = passThrough(check_digit_verification_edit, settings[i][1]);
                }

                // SN_CODE11_TRANSMIT_CHECK_DIGIT
                if (settings[i][0].equals("SN_CODE11_TRANSMIT_CHECK_DIGIT"))
                {
                    if (transmit_check_digit_check_box.isChecked())
                        settings[i][1] = "1";
                    else
                        settings[i][1] = "0";
                }
            }
        }

    } // collectData


    @Override
    public boolean onOptionsItemSelected(final MenuItem item)
    {
        switch( item.getItemId() )
        {
            case android.R.id.home:
            {
                checkMinMax(); // clamp first, a focused field has not been limited yet
                collectData(); // write to settings

                // return settings to the calling activity under the same key
                Intent returnIntent = new Intent();
                Bundle b = new Bundle();
                b.putSerializable("SN_CODE11", settings);
                returnIntent.putExtras(b);
                if (getParent() == null)
                {
                    setResult(RESULT_OK, returnIntent);
                } else
                {
                    getParent().setResult(RESULT_OK, returnIntent);
                }
                finish();

                return true;
            }
        }

        return super.onOptionsItemSelected(item);
    } // onOptionsItemSelected

} // SN_SE955_Code11_Activity
