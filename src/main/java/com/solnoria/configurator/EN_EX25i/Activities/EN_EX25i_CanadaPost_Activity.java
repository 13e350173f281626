/*
 * Lets the user edit the Canada Post options sent by the caller under "EN_CANADAPOST": one enable
 * checkbox and two text fields for a symbology id and a code mark. onCreate converts the
 * serialized extra into the settings rows and fills the widgets with applySettings. On the
 * action-bar home button the text fields are sanitized, collectSettings copies the widgets back
 * into the matching rows, and the updated table is returned as RESULT_OK under the same key.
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

public class EN_EX25i_CanadaPost_Activity extends AppCompatActivity
{
    CheckBox  enableCheckBox     = null;
    EditText  symbologyIdInput   = null;
    EditText  codeMarkInput      = null;
    /**
     * Rows of {name, value}; a null or "end" value makes both loops skip the row, so it returns to
     * the caller unchanged.
     */
    private String[][] settings;


    /**
     * The checkbox becomes "1" or "0" and only rows with a matching name are overwritten; all
     * other rows keep the values the caller sent.
     */
    private void collectSettings()
    {
        String dbwert;
        if( enableCheckBox.isChecked() ) { dbwert = "1"; }       else{ dbwert = "0"; }

        for(int i=0; i<settings.length; i++)
        {
            // Skip entries without value and the end marker
            if( settings[i][1] == null ) { continue; }
            // Safe to call equals here only because the null case was skipped on the line above.
            if( settings[i][1].equals("end") ) { continue; }

            if( settings[i][0].equals("EN_CANADAPOST_ENABLE") )                     { settings[i][1] = dbwert; }
            if( settings[i][0].equals("EN_CANADAPOST_USER_DEFINED_SYMBOLOGY_ID") )  { settings[i][1] = symbologyIdInput.getText().toString(); }
            if( settings[i][0].equals("EN_CANADAPOST_CODE_MARK") )                  { settings[i][1] = codeMarkInput.getText().toString(); }


        }
    }

    /**
     * Only the exact string "1" ticks the box; every other value, "0" included, clears it.
     */
    private void applySettings()
    {

        for(int i=0; i<settings.length; i++)
        {
            // Skip entries without value and the end marker
            if( settings[i][1] == null ) { continue; }
            if( settings[i][1].equals("end") ) { continue; }
            if( settings[i][0].equals("EN_CANADAPOST_ENABLE") )
            {
                if( settings[i][1].equals("1") ) { enableCheckBox.setChecked(true); }                         else{ enableCheckBox.setChecked(false); }
            }



            // Text fields show the stored string as is, including "".
            if( settings[i][0].equals("EN_CANADAPOST_USER_DEFINED_SYMBOLOGY_ID") )   { symbologyIdInput.setText(settings[i][1]); }
            if( settings[i][0].equals("EN_CANADAPOST_CODE_MARK") )                   { codeMarkInput.setText(settings[i][1]); }


        }

    }

    /**
     * super is not called, so the back key leaves the screen open and returns nothing.
     */
    @Override
    public void onBackPressed() {
        Log.d("EN_EX25i_CanadaPost_Act", "onBackPressed()");
        Toast.makeText(getApplicationContext(), "Use back-button on top left", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.en_ex25i_canadapost_layout);

        // Add back button to the Actionbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);  //set the back button


        enableCheckBox     = (CheckBox)findViewById(R.id.EN_EX25i_CANADAPOST_ENABLE_checkbox);
        symbologyIdInput   = (EditText)findViewById(R.id.EN_EX25i_CANADAPOST_USER_DEFINED_SYMBOLOGY_ID);
        codeMarkInput      = (EditText)findViewById(R.id.EN_EX25i_CANADAPOST_CODE_MARK);

        // Each element of the extra is cast to String[] to rebuild the table, so the caller must
        // send rows of that type.
        Object[] objectArray = (Object[]) getIntent().getExtras().getSerializable("EN_CANADAPOST");
        if (objectArray != null)
        {
            settings = new String[objectArray.length][];
            for (int i = 0; i < objectArray.length; i++)
            { settings[i] = (String[]) objectArray[i]; }
        }
        for(int i=0; i<settings.length; i++)
        {
            Log.d("EN_EX25i_CanadaPost_Act", "Daten: "+settings[i][0]+" "+settings[i][1]);
        }



        // Runs after the widget bindings, since it sets their state.
        applySettings();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                TextSanitizer sanitizer = new TextSanitizer();
                // Sanitizing first means collectSettings reads the cleaned text from the fields.
                symbologyIdInput.setText( sanitizer.sanitize(getBaseContext(), symbologyIdInput.getText().toString()) );
                codeMarkInput.setText( sanitizer.sanitize(getBaseContext(), codeMarkInput.getText().toString()) );
                collectSettings();
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("EN_CANADAPOST", settings);
                intent.putExtras(bundle);
                // A hosted activity reports its result through the parent.
                if (getParent() == null)
                {
                    setResult(Activity.RESULT_OK, intent);
                }
                else
                {
                    getParent().setResult(Activity.RESULT_OK, intent);
                }
                // finish hands the result back to the caller.
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
