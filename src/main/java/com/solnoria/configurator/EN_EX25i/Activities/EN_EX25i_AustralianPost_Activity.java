/*
 * Lets the user edit the Australia Post options sent by the caller under the extra key
 * "EN_AUSTRALIANPOST". onCreate unpacks those name/value rows into settings, and applySettings
 * copies them into one checkbox and two text fields. When the action-bar home button is pressed,
 * both text fields go through TextSanitizer, collectSettings writes the widget state back into the
 * same rows, and the whole table is returned as a RESULT_OK extra under the same key.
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

public class EN_EX25i_AustralianPost_Activity extends AppCompatActivity
{
    EditText  symbologyIdInput   = null;
    EditText  codeMarkInput      = null;
    CheckBox  enableCheckBox     = null;
    /**
     * Each row is {name, value}; rows whose value is null or "end" are skipped both when reading
     * and when writing, so they go back to the caller unchanged.
     */
    private String[][] settings;


    /**
     * Turns the checkbox into "1" or "0" and overwrites only the rows whose name matches a key
     * below; for example {"EN_AUSTRALIANPOST_ENABLE","0"} becomes {"EN_AUSTRALIANPOST_ENABLE","1"}
     * when the box is ticked, while rows with any other name stay as sent.
     */
    private void collectSettings()
    {
        String dbwert;
        if( enableCheckBox.isChecked() )     { dbwert = "1"; }  else{ dbwert = "0"; }

        for(int i=0; i<settings.length; i++)
        {
            // Skip entries without value and the end marker
            if( settings[i][1] == null ) { continue; }
            // The null test must come first, because calling equals on a null value would throw.
            if( settings[i][1].equals("end") ) { continue; }

            if( settings[i][0].equals("EN_AUSTRALIANPOST_ENABLE") )                     { settings[i][1] = dbwert; }
            if( settings[i][0].equals("EN_AUSTRALIANPOST_USER_DEFINED_SYMBOLOGY_ID") )  { settings[i][1] = symbologyIdInput.getText().toString(); }
            if( settings[i][0].equals("EN_AUSTRALIANPOST_CODE_MARK") )                  { settings[i][1] = codeMarkInput.getText().toString(); }


        }
    }

    /**
     * Only a value of exactly "1" ticks the enable box; "0", "", "true" or any other string clears
     * it.
     */
    private void applySettings()
    {

        for(int i=0; i<settings.length; i++)
        {
            // Skip entries without value and the end marker
            if( settings[i][1] == null ) { continue; }
            if( settings[i][1].equals("end") ) { continue; }
            if( settings[i][0].equals("EN_AUSTRALIANPOST_ENABLE") )
            {
                if( settings[i][1].equals("1") ) { enableCheckBox.setChecked(true); }                               else{ enableCheckBox.setChecked(false); }
            }


            // Text fields receive the stored value as is, including an empty string.
            if( settings[i][0].equals("EN_AUSTRALIANPOST_USER_DEFINED_SYMBOLOGY_ID") )   { symbologyIdInput.setText(settings[i][1]); }
            if( settings[i][0].equals("EN_AUSTRALIANPOST_CODE_MARK") )                   { codeMarkInput.setText(settings[i][1]); }


        }

    }

    /**
     * super is not called, so the system back key neither closes the screen nor returns a result;
     * only the home button saves.
     */
    @Override
    public void onBackPressed() {
        Log.d("EN_EX25i_AustralianPost", "onBackPressed()");
        Toast.makeText(getApplicationContext(), "Use back-button on top left", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.en_ex25i_australianpost_layout);

        // Add back button to the Actionbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);  //set the back button


        symbologyIdInput   = (EditText)findViewById(R.id.EN_EX25i_AUSTRALIANPOST_USER_DEFINED_SYMBOLOGY_ID);
        codeMarkInput      = (EditText)findViewById(R.id.EN_EX25i_AUSTRALIANPOST_CODE_MARK);
        enableCheckBox     = (CheckBox)findViewById(R.id.EN_EX25i_AUSTRALIANPOST_ENABLE_checkbox);

        // The extra is read as Object[] and each element is cast to String[], which rebuilds the
        // two-level table; an element of another type would throw ClassCastException.
        Object[] objectArray = (Object[]) getIntent().getExtras().getSerializable("EN_AUSTRALIANPOST");
        if (objectArray != null)
        {
            settings = new String[objectArray.length][];
            for (int i = 0; i < objectArray.length; i++)
            { settings[i] = (String[]) objectArray[i]; }
        }
        for(int i=0; i<settings.length; i++)
        {
            Log.d("EN_EX25i_AustralianPost", "Daten: "+settings[i][0]+" "+settings[i][1]);
        }



        // Must run after the widgets are bound above, because it writes into them.
        applySettings();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                TextSanitizer sanitizer = new TextSanitizer();
                // Sanitizing happens before collectSettings so that the cleaned text, not the raw
                // input, is stored in settings.
                symbologyIdInput.setText( sanitizer.sanitize(getBaseContext(), symbologyIdInput.getText().toString()) );
                codeMarkInput.setText( sanitizer.sanitize(getBaseContext(), codeMarkInput.getText().toString()) );
                collectSettings();
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("EN_AUSTRALIANPOST", settings);
                intent.putExtras(bundle);
                // When this screen is hosted inside a parent activity, the result is set on the
                // parent instead.
                if (getParent() == null)
                {
                    setResult(Activity.RESULT_OK, intent);
                }
                else
                {
                    getParent().setResult(Activity.RESULT_OK, intent);
                }
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
