/*
 * Loads the key/value rows from the intent extra in onCreate, fills the check boxes and numeric
 * fields through updateDisplay, and leaves them to the user. The up button is the exit path:
 * checkMinMax first corrects the two bounded fields, then collectData writes every widget back
 * into the same settings rows, and that array is put back into the result intent. The settings
 * array and the widget fields are the state shared by these steps. Rows whose value is null or
 * "end", and rows with keys this screen does not know, are never touched.
 */
package com.solnoria.configurator.SN_SE955.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.solnoria.configurator.R;

/**
 * Edits the UPC/EAN settings rows passed in the "SN_UPC_EAN" extra. The edited array is returned
 * with RESULT_OK only when the up button is used. On/off keys are check boxes storing "1"/"0".
 * Keys whose value codes are not known here are numeric fields that pass the stored value
 * through; only the supplemental redundancy (2..30, MinMaxValues) and the security level (0..3,
 * "Level 0".."Level 3" in SpinnerValues) are clamped.
 */
public class SN_SE955_UpcEan_Activity extends AppCompatActivity {
    // settings
    private String[][] settings;

    // GUI variables: on/off keys
    CheckBox upc_a_check_box = null;
    CheckBox upc_e_check_box = null;
    CheckBox upc_e1_check_box = null;
    CheckBox ean_8_check_box = null;
    CheckBox ean_13_check_box = null;
    CheckBox bookland_ean_check_box = null;
    CheckBox transmit_upc_a_check_digit_check_box = null;
    CheckBox transmit_upc_e_check_digit_check_box = null;
    CheckBox transmit_upc_e1_check_digit_check_box = null;
    CheckBox convert_upc_e_to_a_check_box = null;
    CheckBox convert_upc_e1_to_a_check_box = null;
    CheckBox ucc_coupon_extended_code_check_box = null;
    CheckBox reduced_quiet_zone_check_box = null;
    CheckBox issn_ean_check_box = null;

    // GUI variables: numeric keys
    EditText decode_supplementals_edit = null;
    EditText supplemental_redundancy_edit = null;
    EditText supplemental_aim_id_format_edit = null;
    EditText upc_a_preamble_edit = null;
    EditText upc_e_preamble_edit = null;
    EditText upc_e1_preamble_edit = null;
    EditText bookland_isbn_format_edit = null;
    /**
     * Only this field and supplemental_redundancy_edit get bounds, both once through limitEditText
     * on focus loss and again through clamp in checkMinMax.
     */
    EditText security_level_edit = null;
    EditText upc_coupon_report_edit = null;


    // back button does not return; only the up button on top left returns the settings
    @Override
    public void onBackPressed() {
        // super is not called, so the activity stays open and no result reaches the caller through
        // system back.
        Log.d(SN_SE955_UpcEan_Activity.class.getSimpleName(), "onBackPressed()");
        Toast.makeText(getApplicationContext(), "Use back-button on top left", Toast.LENGTH_SHORT).show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sn_se955_upc_ean);

        Log.d(SN_SE955_UpcEan_Activity.class.getSimpleName(), "onCreate()");

        // enable "up" button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // asign GUI elements
        upc_a_check_box = (CheckBox) findViewById(R.id.sn_upc_ean_upc_a_check_box);
        upc_e_check_box = (CheckBox) findViewById(R.id.sn_upc_ean_upc_e_check_box);
        upc_e1_check_box = (CheckBox) findViewById(R.id.sn_upc_ean_upc_e1_check_box);
        ean_8_check_box = (CheckBox) findViewById(R.id.sn_upc_ean_ean_8_check_box);
        ean_13_check_box = (CheckBox) findViewById(R.id.sn_upc_ean_ean_13_check_box);
        bookland_ean_check_box = (CheckBox) findViewById(R.id.sn_upc_ean_bookland_ean_check_box);
        transmit_upc_a_check_digit_check_box = (CheckBox) findViewById(R.id.sn_upc_ean_transmit_upc_a_check_digit_check_box);
        transmit_upc_e_check_digit_check_box = (CheckBox) findViewById(R.id.sn_upc_ean_transmit_upc_e_check_digit_check_box);
        transmit_upc_e1_check_digit_check_box = (CheckBox) findViewById(R.id.sn_upc_ean_transmit_upc_e1_check_digit_check_box);
        convert_upc_e_to_a_check_box = (CheckBox) findViewById(R.id.sn_upc_ean_convert_upc_e_to_a_check_box);
        convert_upc_e1_to_a_check_box = (CheckBox) findViewById(R.id.sn_upc_ean_convert_upc_e1_to_a_check_box);
        ucc_coupon_extended_code_check_box = (CheckBox) findViewById(R.id.sn_upc_ean_ucc_coupon_extended_code_check_box);
        reduced_quiet_zone_check_box = (CheckBox) findViewById(R.id.sn_upc_ean_reduced_quiet_zone_check_box);
        issn_ean_check_box = (CheckBox) findViewById(R.id.sn_upc_ean_issn_ean_check_box);

        decode_supplementals_edit = (EditText) findViewById(R.id.sn_upc_ean_decode_supplementals_edit);
        supplemental_redundancy_edit = (EditText) findViewById(R.id.sn_upc_ean_supplemental_redundancy_edit);
        // The listener corrects the text only when focus leaves the field, e.g. typing 40 and
        // tapping another field turns it into 30.
        limitEditText(supplemental_redundancy_edit, 2, 30);
        supplemental_aim_id_format_edit = (EditText) findViewById(R.id.sn_upc_ean_supplemental_aim_id_format_edit);
        upc_a_preamble_edit = (EditText) findViewById(R.id.sn_upc_ean_upc_a_preamble_edit);
        upc_e_preamble_edit = (EditText) findViewById(R.id.sn_upc_ean_upc_e_preamble_edit);
        upc_e1_preamble_edit = (EditText) findViewById(R.id.sn_upc_ean_upc_e1_preamble_edit);
        bookland_isbn_format_edit = (EditText) findViewById(R.id.sn_upc_ean_bookland_isbn_format_edit);
        security_level_edit = (EditText) findViewById(R.id.sn_upc_ean_security_level_edit);
        // For example "7" becomes "3" and "-1" or "abc" becomes "0" once focus leaves.
        limitEditText(security_level_edit, 0, 3);
        upc_coupon_report_edit = (EditText) findViewById(R.id.sn_upc_ean_upc_coupon_report_edit);

        // getting intent data (settings): rows of {key, value}, read as Object[] and cast row by row
        Intent intent = getIntent();
        // Precondition: the starting intent carries extras holding this key; without them settings
        // is never assigned and the loop below cannot run.
        Bundle b = intent.getExtras();
        // The outer array may arrive typed as Object[] rather than String[][], so it is cast to
        // Object[] and each row cast to String[] on its own.
        Object[] objectArray = (Object[]) b.getSerializable("SN_UPC_EAN"); // (String[][])

        if (objectArray != null)
        {
            // Every row is read at [0] and [1] below, so each must hold at least a key and a
            // value.
            settings = new String[objectArray.length][];

            for (int i = 0; i < objectArray.length; i++)
                settings[i] = (String[]) objectArray[i];
        }

        // log data just to be sure
        for (int i = 0; i < settings.length; i++)
        {
            // Every row is logged, including the null and "end" rows that the loops below skip.
            Log.d(SN_SE955_UpcEan_Activity.class.getSimpleName(), "Daten: " + settings[i][0] + " " + settings[i][1]);
        }

        // set elements to contents
        updateDisplay();

    } // onCreate


    /**
     * Limit EditView to a value between min and max when it loses focus. <br>
     * Text that does not parse becomes min.
     */
    private void limitEditText( final EditText editText, final int min, final int max )
    {
        // Setting a listener replaces any earlier focus listener on the same field.
        editText.setOnFocusChangeListener( new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange( final View v, final boolean hasFocus )
            {
                // Values already inside min..max are left exactly as typed, so "05" in the
                // redundancy field stays "05" and is stored that way.
                if( hasFocus == false )
                {
                    final String editTextValue = editText.getText().toString();
                    try
                    {
                        // parseInt accepts a leading sign, so "-1" lands in the below-min branch;
                        // a number too large for an int fails to parse and is handled as text.
                        final int dw = Integer.parseInt( editTextValue );
                        if( dw < min )
                            editText.setText( "" + min );
                        else if( dw > max )
                            editText.setText( "" +  max );
                    }
                    catch(NumberFormatException ex)
                    {
                        // An empty field also ends here, e.g. a cleared redundancy field becomes
                        // "2".
                        editText.setText( "" +  min );
                    }
                }
            } // onFocusChange
        });
    } // limitEditText


    // set elements to contents (from onCreate); only "1" checks a box
    private void updateDisplay()
    {
        Log.d(SN_SE955_UpcEan_Activity.class.getSimpleName(), "updateDisplay()");

        // Each row is compared against every key with no else, so if a key appears in two rows the
        // later row decides the widget.
        for (int i = 0; i < settings.length; i++)
        {
            // rows with a null value or "end" are skipped here and in collectData
            if (settings[i][1] == null || settings[i][1].equals("end"))
                continue;

            String key = settings[i][0];
            String value = settings[i][1];

            // Any value other than exactly "1" unchecks the box, e.g. "true" or " 1"; collectData
            // will then write "0" for that row.
            if (key.equals("SN_UPC_EAN_UPC_A"))
                upc_a_check_box.setChecked(value.equals("1"));
            if (key.equals("SN_UPC_EAN_UPC_E"))
                upc_e_check_box.setChecked(value.equals("1"));
            if (key.equals("SN_UPC_EAN_UPC_E1"))
                upc_e1_check_box.setChecked(value.equals("1"));
            if (key.equals("SN_UPC_EAN_EAN_8"))
                ean_8_check_box.setChecked(value.equals("1"));
            if (key.equals("SN_UPC_EAN_EAN_13"))
                ean_13_check_box.setChecked(value.equals("1"));
            if (key.equals("SN_UPC_EAN_BOOKLAND_EAN"))
                bookland_ean_check_box.setChecked(value.equals("1"));
            if (key.equals("SN_UPC_EAN_DECODE_UPC_EAN_SUPPLEMENTALS"))
                decode_supplementals_edit.setText(value);
            // Stored values are shown without checks, so an out-of-range "40" appears as is until
            // the field loses focus or checkMinMax runs.
            if (key.equals("SN_UPC_EAN_DECODE_UPC_EAN_SUPPLEMENTAL_REDUNDANCY"))
                supplemental_redundancy_edit.setText(value);
            if (key.equals("SN_UPC_EAN_SUPPLEMENTAL_AIM_ID_FORMAT"))
                supplemental_aim_id_format_edit.setText(value);
            if (key.equals("SN_UPC_EAN_TRANSMIT_UPC_A_CHECK_DIGIT"))
                transmit_upc_a_check_digit_check_box.setChecked(value.equals("1"));
            if (key.equals("SN_UPC_EAN_TRANSMIT_UPC_E_CHECK_DIGIT"))
                transmit_upc_e_check_digit_check_box.setChecked(value.equals("1"));
            if (key.equals("SN_UPC_EAN_TRANSMIT_UPC_E1_CHECK_DIGIT"))
                transmit_upc_e1_check_digit_check_box.setChecked(value.equals("1"));
            if (key.equals("SN_UPC_EAN_UPC_A_PREAMBLE"))
                upc_a_preamble_edit.setText(value);
            if (key.equals("SN_UPC_EAN_UPC_E_PREAMBLE"))
                upc_e_preamble_edit.setText(value);
            if (key.equals("SN_UPC_EAN_UPC_E1_PREAMBLE"))
                upc_e1_preamble_edit.setText(value);
            if (key.equals("SN_UPC_EAN_CONVERT_UPC_E_TO_A"))
                convert_upc_e_to_a_check_box.setChecked(value.equals("1"));
            if (key.equals("SN_UPC_EAN_CONVERT_UPC_E1_TO_A"))
                convert_upc_e1_to_a_check_box.setChecked(value.equals("1"));
            if (key.equals("SN_UPC_EAN_BOOKLAND_ISBN_FORMAT"))
                bookland_isbn_format_edit.setText(value);
            if (key.equals("SN_UPC_EAN_SECURITY_LEVEL"))
                security_level_edit.setText(value);
            if (key.equals("SN_UPC_EAN_UCC_COUPON_EXTENDED_CODE"))
                ucc_coupon_extended_code_check_box.setChecked(value.equals("1"));
            if (key.equals("SN_UPC_EAN_UPC_COUPON_REPORT"))
                upc_coupon_report_edit.setText(value);
            if (key.equals("SN_UPC_EAN_UPC_REDUCED_QUIET_ZONE"))
                reduced_quiet_zone_check_box.setChecked(value.equals("1"));
            // Widgets whose key has no row keep their layout defaults; collectData has no row to
            // write them to either.
            if (key.equals("SN_UPC_EAN_UPC_ISSN_EAN"))
                issn_ean_check_box.setChecked(value.equals("1"));
        }

    } // updateDisplay


    // clamps a field to min..max with a toast; text that does not parse becomes min
    private void clamp(EditText editText, int min, int max)
    {
        // The value is kept only for the comparisons below; the method returns nothing and changes
        // only the field text.
        int value = 0;
        try
        {
            value = Integer.parseInt(editText.getText().toString());
        }
        catch(NumberFormatException e)
        {
            Log.e(SN_SE955_UpcEan_Activity.class.getSimpleName(), "Exception - checkMinMax(): " + e);
            // Setting min - 1 forces unparseable text into the below-min branch, e.g. an empty
            // security level gives -1 and is set to "0" with a toast.
            value = min - 1;
        }
        // A value inside min..max keeps its text and shows no toast.
        if (value > max)
        {
            editText.setText(String.valueOf(max));
            Toast.makeText(getBaseContext(), "value to high, set to " + max, Toast.LENGTH_SHORT).show();
        }
        else if (value < min)
        {
            editText.setText(String.valueOf(min));
            Toast.makeText(getBaseContext(), "value to low, set to " + min, Toast.LENGTH_SHORT).show();
        }
    }


    // check if different values are valid (limitEditText only runs when a field loses focus)
    private void checkMinMax()
    {
        // These bounds must match the ones given to limitEditText in onCreate, or a value accepted
        // on focus loss would be changed on exit.
        clamp(supplemental_redundancy_edit, 2, 30);
        clamp(security_level_edit, 0, 3);
    }


    // a number is stored as typed; any other text keeps the stored value
    private String passThrough(EditText editText, String storedValue)
    {
        // The text is returned as typed, so "007" is stored as "007"; "", "1.5" or a number beyond
        // the int range keep the previous stored value instead.
        String text = editText.getText().toString();
        try
        {
            // The parsed value is discarded; the call only decides between the two returns.
            Integer.parseInt(text);
            return text;
        }
        catch(NumberFormatException e)
        {
            Log.e(SN_SE955_UpcEan_Activity.class.getSimpleName(), "not a number, keeping " + storedValue + ": " + e);
            return storedValue;
        }
    }


    // "1" for a checked box, "0" otherwise
    private String checkedValue(CheckBox checkBox)
    {
        if (checkBox.isChecked())
            return "1";
        else
            return "0";
    }


    // write GUI elements to settings (from up button)
    private void collectData()
    {
        Log.d(SN_SE955_UpcEan_Activity.class.getSimpleName(), "collectData()");

        // As in updateDisplay, each key test runs on its own, so the last matching widget writes a
        // row, and unknown keys pass through unchanged.
        for (int i = 0; i < settings.length; i++)
        {
            if (settings[i][1] == null || settings[i][1].equals("end"))
                continue;

            String key = settings[i][0];

            if (key.equals("SN_UPC_EAN_UPC_A"))
                settings[i][1] = checkedValue(upc_a_check_box);
            if (key.equals("SN_UPC_EAN_UPC_E"))
                settings[i][1] = checkedValue(upc_e_check_box);
            if (key.equals("SN_UPC_EAN_UPC_E1"))
                settings[i][1] = checkedValue(upc_e1_check_box);
            if (key.equals("SN_UPC_EAN_EAN_8"))
                settings[i][1] = checkedValue(ean_8_check_box);
            if (key.equals("SN_UPC_EAN_EAN_13"))
                settings[i][1] = checkedValue(ean_13_check_box);
            if (key.equals("SN_UPC_EAN_BOOKLAND_EAN"))
                settings[i][1] = checkedValue(bookland_ean_check_box);
            // The row's current value is handed in so that non-numeric text in the field reverts
            // to it.
            if (key.equals("SN_UPC_EAN_DECODE_UPC_EAN_SUPPLEMENTALS"))
                settings[i][1] = passThrough(decode_supplementals_edit, settings[i][1]);
            if (key.equals("SN_UPC_EAN_DECODE_UPC_EAN_SUPPLEMENTAL_REDUNDANCY"))
                settings[i][1] = supplemental_redundancy_edit.getText().toString(); // clamped by checkMinMax
            if (key.equals("SN_UPC_EAN_SUPPLEMENTAL_AIM_ID_FORMAT"))
                settings[i][1] = passThrough(supplemental_aim_id_format_edit, settings[i][1]);
            if (key.equals("SN_UPC_EAN_TRANSMIT_UPC_A_CHECK_DIGIT"))
                settings[i][1] = checkedValue(transmit_upc_a_check_digit_check_box);
            if (key.equals("SN_UPC_EAN_TRANSMIT_UPC_E_CHECK_DIGIT"))
                settings[i][1] = checkedValue(transmit_upc_e_check_digit_check_box);
            if (key.equals("SN_UPC_EAN_TRANSMIT_UPC_E1_CHECK_DIGIT"))
                settings[i][1] = checkedValue(transmit_upc_e1_check_digit_check_box);
            if (key.equals("SN_UPC_EAN_UPC_A_PREAMBLE"))
                settings[i][1] = passThrough(upc_a_preamble_edit, settings[i][1]);
            if (key.equals("SN_UPC_EAN_UPC_E_PREAMBLE"))
                settings[i][1] = passThrough(upc_e_preamble_edit, settings[i][1]);
            if (key.equals("SN_UPC_EAN_UPC_E1_PREAMBLE"))
                settings[i][1] = passThrough(upc_e1_preamble_edit, settings[i][1]);
            if (key.equals("SN_UPC_EAN_CONVERT_UPC_E_TO_A"))
                settings[i][1] = checkedValue(convert_upc_e_to_a_check_box);
            if (key.equals("SN_UPC_EAN_CONVERT_UPC_E1_TO_A"))
                settings[i][1] = checkedValue(convert_upc_e1_to_a_check_box);
            if (key.equals("SN_UPC_EAN_BOOKLAND_ISBN_FORMAT"))
                settings[i][1] = passThrough(bookland_isbn_format_edit, settings[i][1]);
            if (key.equals("SN_UPC_EAN_SECURITY_LEVEL"))
                settings[i][1] = security_level_edit.getText().toString(); // clamped by checkMinMax
            if (key.equals("SN_UPC_EAN_UCC_COUPON_EXTENDED_CODE"))
                settings[i][1] = checkedValue(ucc_coupon_extended_code_check_box);
            if (key.equals("SN_UPC_EAN_UPC_COUPON_REPORT"))
                settings[i][1] = passThrough(upc_coupon_report_edit, settings[i][1]);
            if (key.equals("SN_UPC_EAN_UPC_REDUCED_QUIET_ZONE"))
                settings[i][1] = checkedValue(reduced_quiet_zone_check_box);
            if (key.equals("SN_UPC_EAN_UPC_ISSN_EAN"))
                settings[i][1] = checkedValue(issn_ean_check_box);
        }

    } // collectData


    @Override
    public boolean onOptionsItemSelected(final MenuItem item)
    {
        switch( item.getItemId() )
        {
            case android.R.id.home:
            {
                // Reversing these two calls would store the unclamped text of a field that still
                // has focus.
                checkMinMax(); // clamp first, a focused field has not been limited yet
                collectData(); // write to settings

                // return settings to the calling activity under the same key
                Intent returnIntent = new Intent();
                Bundle b = new Bundle();
                // The array returned is the one read in onCreate, now changed in place by
                // collectData, under the same key the caller supplied.
                b.putSerializable("SN_UPC_EAN", settings);
                returnIntent.putExtras(b);
                // An activity embedded in a parent activity has its result set on the parent,
                // since that is the one the caller started.
                if (getParent() == null)
                {
                    setResult(RESULT_OK, returnIntent);
                } else
                {
                    getParent().setResult(RESULT_OK, returnIntent);
                }
                // finish ends the screen so the result set above is delivered back to the caller.
                finish();

                return true;
            }
        }

        // Any item other than up is left to the default handling of the superclass.
        return super.onOptionsItemSelected(item);
    } // onOptionsItemSelected

} // SN_SE955_UpcEan_Activity
