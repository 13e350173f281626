/*
 * Lets the user edit the Aztec options sent by the caller under "EN_AZTEC": enable, runes, GS1-128
 * emulation and structured append as checkboxes, plus a symbology id and a code mark as text.
 * onCreate unpacks the serialized rows into settings and fills the widgets through applySettings.
 * The home button sanitizes both text fields, copies every widget back into the matching rows with
 * collectSettings, and returns the table as the RESULT_OK result under the same key. The system
 * back key only shows a hint.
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

public class EN_EX25i_Aztec_Activity extends AppCompatActivity
{
    CheckBox  enableCheckBox          = null;
    CheckBox  runesCheckBox           = null;
    CheckBox  gs1EmulationCheckBox    = null;
    CheckBox  structuredAppendCheckBox= null;
    EditText  symbologyIdInput        = null;
    EditText  codeMarkInput           = null;
    /**
     * Rows of {name, value} received from the caller and returned to it; a null or "end" value
     * marks a row that is passed through untouched.
     */
    private String[][] settings;


    /**
     * Reads all four checkboxes up front as "1"/"0", then a single pass over the rows assigns each
     * matching name its value; names not listed below are left as the caller sent them.
     */
    private void collectSettings()
    {
        String dbwert;
        String db_gs1;
        String db_runes;
        String db_append;

        if( enableCheckBox.isChecked() )       { dbwert = "1"; }   else{ dbwert = "0"; }
        if( gs1EmulationCheckBox.isChecked() ) { db_gs1 = "1"; }   else{ db_gs1 = "0"; }
        if( runesCheckBox.isChecked() )        { db_runes = "1"; } else{ db_runes = "0"; }
        if( structuredAppendCheckBox.isChecked() ) { db_append = "1"; } else{ db_append = "0"; }

        for(int i=0; i<settings.length; i++)
        {
            // Skip entries without value and the end marker
            if( settings[i][1] == null ) { continue; }
            // Without the null check above, a row with a null value would throw here.
            if( settings[i][1].equals("end") ) { continue; }

            // The name tests are independent ifs rather than else-if, so a name matching none of
            // them is simply kept, and repeated rows with the same name all receive the same
            // value.
            if( settings[i][0].equals("EN_AZTEC_ENABLE") )                     { settings[i][1] = dbwert; }
            if( settings[i][0].equals("EN_AZTEC_RUNES") )                      { settings[i][1] = db_runes; }
            if( settings[i][0].equals("EN_AZTEC_GS1_128_EMULATION") )          { settings[i][1] = db_gs1; }
            if( settings[i][0].equals("EN_AZTEC_STRUCTURED_APPEND") )          { settings[i][1] = db_append; }
            if( settings[i][0].equals("EN_AZTEC_USER_DEFINED_SYMBOLOGY_ID") )  { settings[i][1] = symbologyIdInput.getText().toString(); }
            if( settings[i][0].equals("EN_AZTEC_CODE_MARK") )                  { settings[i][1] = codeMarkInput.getText().toString(); }


        }
    }

    /**
     * Mirrors collectSettings: each checkbox is ticked only for the exact value "1" and cleared
     * for anything else, and the two text fields get the stored string verbatim.
     */
    private void applySettings()
    {

        for(int i=0; i<settings.length; i++)
        {
            // Skip entries without value and the end marker
            if( settings[i][1] == null ) { continue; }
            if( settings[i][1].equals("end") ) { continue; }
            if( settings[i][0].equals("EN_AZTEC_ENABLE") )
            {
                if( settings[i][1].equals("1") ) { enableCheckBox.setChecked(true); }                               else{ enableCheckBox.setChecked(false); }
            }

            if( settings[i][0].equals("EN_AZTEC_GS1_128_EMULATION") )
            {
                if( settings[i][1].equals("1") ) { gs1EmulationCheckBox.setChecked(true); }                         else{ gs1EmulationCheckBox.setChecked(false); }
            }

            if( settings[i][0].equals("EN_AZTEC_RUNES") )
            {
                if( settings[i][1].equals("1") ) { runesCheckBox.setChecked(true); }                                else{ runesCheckBox.setChecked(false); }
            }

            if( settings[i][0].equals("EN_AZTEC_STRUCTURED_APPEND") )
            {
                if( settings[i][1].equals("1") ) { structuredAppendCheckBox.setChecked(true); }                       else{ structuredAppendCheckBox.setChecked(false); }
            }


            if( settings[i][0].equals("EN_AZTEC_USER_DEFINED_SYMBOLOGY_ID") )  { symbologyIdInput.setText(settings[i][1]); }
            if( settings[i][0].equals("EN_AZTEC_CODE_MARK") )                  { codeMarkInput.setText(settings[i][1]); }

        }

    }

    /**
     * No call to super, so pressing back does not finish the activity and no result is sent.
     */
    @Override
    public void onBackPressed() {
        Log.d("EN_EX25i_Aztec_Activity", "onBackPressed()");
        Toast.makeText(getApplicationContext(), "Use back-button on top left", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.en_ex25i_aztec_layout);

        // Add back button to the Actionbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);  //set the back button


        enableCheckBox            = (CheckBox)findViewById(R.id.EN_EX25i_AZTEC_ENABLE_checkbox);
        runesCheckBox             = (CheckBox)findViewById(R.id.EN_EX25i_AZTEC_RUNES_checkbox);
        gs1EmulationCheckBox      = (CheckBox)findViewById(R.id.EN_EX25i_AZTEC_GS1_128_EMULATION_checkbox);
        structuredAppendCheckBox  = (CheckBox)findViewById(R.id.EN_EX25i_AZTEC_STRUCTURED_APPEND_checkbox);
        symbologyIdInput          = (EditText)findViewById(R.id.EN_EX25i_AZTEC_USER_DEFINED_SYMBOLOGY_ID);
        codeMarkInput             = (EditText)findViewById(R.id.EN_EX25i_AZTEC_CODE_MARK);

        // Requires the caller to have put the table under "EN_AZTEC"; each element must be a
        // String[] for the cast below to succeed.
        Object[] objectArray = (Object[]) getIntent().getExtras().getSerializable("EN_AZTEC");
        if (objectArray != null)
        {
            settings = new String[objectArray.length][];
            for (int i = 0; i < objectArray.length; i++)
            { settings[i] = (String[]) objectArray[i]; }
        }
        // Debug log of every received pair before the widgets are filled.
        for(int i=0; i<settings.length; i++)
        {
            Log.d("EN_EX25i_Aztec_Activity", "Daten: "+settings[i][0]+" "+settings[i][1]);
        }



        // Depends on the findViewById bindings above, since every widget field is null until then.
        applySettings();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                TextSanitizer sanitizer = new TextSanitizer();
                // Sanitized text is written back into the fields first because collectSettings
                // reads the fields, not these local results.
                symbologyIdInput.setText( sanitizer.sanitize(getBaseContext(), symbologyIdInput.getText().toString()) );
                codeMarkInput.setText( sanitizer.sanitize(getBaseContext(), codeMarkInput.getText().toString()) );
                collectSettings();
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The same key as the incoming extra, so the caller can read the updated table
                // where it put the original.
                bundle.putSerializable("EN_AZTEC", settings);
                intent.putExtras(bundle);
                if (getParent() == null)
                {
                    setResult(Activity.RESULT_OK, intent);
                }
                else
                {
                    // Inside a parent activity the result must go to the parent, which is the one
                    // its caller receives.
                    getParent().setResult(Activity.RESULT_OK, intent);
                }
                finish();
                return true;
            default:
                // Items other than home get the default menu handling.
                return super.onOptionsItemSelected(item);
        }
    }
}
