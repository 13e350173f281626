/*
 * Lets the user edit the BPO options sent by the caller under "EN_BPO": an enable flag and a
 * transmit-check-digit flag as checkboxes, plus a symbology id and a code mark as text fields.
 * onCreate rebuilds the String[][] settings table from the intent and shows it through
 * applySettings. Pressing the action-bar home button sanitizes the text, writes the widgets back
 * into the rows with collectSettings, and hands the table back with RESULT_OK under the same key
 * before finishing.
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

public class EN_EX25i_Bpo_Activity extends AppCompatActivity
{
    CheckBox  enableCheckBox               = null;
    CheckBox  transmitCheckDigitCheckBox   = null;
    EditText  symbologyIdInput             = null;
    EditText  codeMarkInput                = null;
    /**
     * Two-element rows {name, value}; only rows whose name matches one of this screen's keys are
     * read or changed, and rows with a null or "end" value are never touched.
     */
    private String[][] settings;


    /**
     * Maps each checkbox to "1" or "0" once, then replaces the value of each row whose name
     * matches; with the transmit box unticked, {"EN_BPO_TRANSMIT_CHECK_DIGIT","1"} becomes
     * {"EN_BPO_TRANSMIT_CHECK_DIGIT","0"}.
     */
    private void collectSettings()
    {
        String dbwert;
        String db_transmit;

        if( enableCheckBox.isChecked() )             { dbwert = "1"; }        else{ dbwert = "0"; }
        if( transmitCheckDigitCheckBox.isChecked() ) { db_transmit = "1"; }   else{ db_transmit = "0"; }


        for(int i=0; i<settings.length; i++)
        {
            // Skip entries without value and the end marker
            if( settings[i][1] == null ) { continue; }
            // Checked after the null test, since equals on a null value would throw.
            if( settings[i][1].equals("end") ) { continue; }

            if( settings[i][0].equals("EN_BPO_ENABLE") )                     { settings[i][1] = dbwert; }
            if( settings[i][0].equals("EN_BPO_TRANSMIT_CHECK_DIGIT") )       { settings[i][1] = db_transmit; }

            // Text values are copied as typed, after sanitizing in onOptionsItemSelected; an empty
            // field stores "".
            if( settings[i][0].equals("EN_BPO_USER_DEFINED_SYMBOLOGY_ID") )  { settings[i][1] = symbologyIdInput.getText().toString(); }
            if( settings[i][0].equals("EN_BPO_CODE_MARK") )                  { settings[i][1] = codeMarkInput.getText().toString(); }


        }
    }

    /**
     * Reverse of collectSettings: the string "1" ticks a checkbox, any other string clears it, and
     * text rows are shown verbatim.
     */
    private void applySettings()
    {

        for(int i=0; i<settings.length; i++)
        {
            // Skip entries without value and the end marker
            if( settings[i][1] == null ) { continue; }
            if( settings[i][1].equals("end") ) { continue; }
            if( settings[i][0].equals("EN_BPO_ENABLE") )
            {
                if( settings[i][1].equals("1") ) { enableCheckBox.setChecked(true); }                               else{ enableCheckBox.setChecked(false); }
            }

            if( settings[i][0].equals("EN_BPO_TRANSMIT_CHECK_DIGIT") )
            {
                if( settings[i][1].equals("1") ) { transmitCheckDigitCheckBox.setChecked(true); }                   else{ transmitCheckDigitCheckBox.setChecked(false); }
            }



            if( settings[i][0].equals("EN_BPO_USER_DEFINED_SYMBOLOGY_ID") )  { symbologyIdInput.setText(settings[i][1]); }
            if( settings[i][0].equals("EN_BPO_CODE_MARK") )                  { codeMarkInput.setText(settings[i][1]); }


        }

    }

    /**
     * Deliberately omits super, so back never ends the screen; the home button is the only way to
     * return a result.
     */
    @Override
    public void onBackPressed() {
        Log.d("EN_EX25i_Bpo_Activity", "onBackPressed()");
        Toast.makeText(getApplicationContext(), "Use back-button on top left", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.en_ex25i_bpo_layout);

        // Add back button to the Actionbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);  //set the back button


        enableCheckBox             = (CheckBox)findViewById(R.id.EN_EX25i_BPO_ENABLE_checkbox);
        transmitCheckDigitCheckBox = (CheckBox)findViewById(R.id.EN_EX25i_BPO_TRANSMIT_CHECK_DIGIT_checkbox);

        symbologyIdInput           = (EditText)findViewById(R.id.EN_EX25i_BPO_USER_DEFINED_SYMBOLOGY_ID);
        codeMarkInput              = (EditText)findViewById(R.id.EN_EX25i_BPO_CODE_MARK);

        // Reads the table the caller stored under "EN_BPO"; each element is cast to String[], so
        // any other element type throws ClassCastException.
        Object[] objectArray = (Object[]) getIntent().getExtras().getSerializable("EN_BPO");
        if (objectArray != null)
        {
            settings = new String[objectArray.length][];
            for (int i = 0; i < objectArray.length; i++)
            { settings[i] = (String[]) objectArray[i]; }
        }
        for(int i=0; i<settings.length; i++)
        {
            Log.d("EN_EX25i_Bpo_Activity", "Daten: "+settings[i][0]+" "+settings[i][1]);
        }



        // Called only after every widget has been bound, because it writes straight into them.
        applySettings();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                TextSanitizer sanitizer = new TextSanitizer();
                // Sanitized before collectSettings runs, so the table receives the cleaned text.
                symbologyIdInput.setText( sanitizer.sanitize(getBaseContext(), symbologyIdInput.getText().toString()) );
                codeMarkInput.setText( sanitizer.sanitize(getBaseContext(), codeMarkInput.getText().toString()) );
                collectSettings();
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("EN_BPO", settings);
                intent.putExtras(bundle);
                // Without a parent the result is set on this activity; otherwise it is set on the
                // parent that actually reports back.
                if (getParent() == null)
                {
                    setResult(Activity.RESULT_OK, intent);
                }
                else
                {
                    getParent().setResult(Activity.RESULT_OK, intent);
                }
                // Closing the screen delivers the result to the caller.
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
