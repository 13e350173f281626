/*
 * Edits the CodablockA settings of the EN_EX25i with one check box and two text fields. onCreate
 * reads a String[][] table of name/value rows from the Intent under "EN_CODABLOCKA" and
 * loadSettings copies it into the widgets. The action-bar home button sanitizes both text fields,
 * writes the widgets back into the same table through saveSettings and returns it as the RESULT_OK
 * extra under the same key; the hardware back key only shows a toast.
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

// EN_EX25i CodablockA Activity
public class EN_EX25i_CodablockA_Activity extends AppCompatActivity {

    /**
     * Rows are [name, value] pairs; rows this screen does not know, or whose value is null or
     * "end", pass through unchanged.
     */
    private String[][]settings;
    EditText userIdField = null;
    EditText codeMarkField = null;
    CheckBox enableCheck = null;

    /**
     * Overwrites only the three known names: enable becomes "1" or "0" from the check box and the
     * two texts are copied as typed. A row whose value is null is skipped, so it stays null even
     * if its field holds text.
     */
    private void saveSettings() {
        for(int i=0;i<settings.length;i++) {
            // Abfrage von enable bis code mark
            String enable;
            if(enableCheck.isChecked())
                enable="1";
            else
                enable="0";

            if(settings[i][1] == null)
                continue;                   // ignoriere
            if(settings[i][1].equals("end")) {
                continue;                   // ignoriere
            }

            if(settings[i][0].equals("EN_CODABLOCKA_ENABLE"))
                settings[i][1] = enable;
            if(settings[i][0].equals("EN_CODABLOCKA_USER_DEFINED_SYMBOLOGY_ID"))
                settings[i][1]=userIdField.getText().toString();
            if(settings[i][0].equals("EN_CODABLOCKA_CODE_MARK"))
                settings[i][1]=codeMarkField.getText().toString();
            // Abfrage bis hier
        }
    }

    /**
     * A null or "end" value leaves the widget as the layout set it; the check box is ticked only
     * for exactly "1", and texts are set verbatim.
     */
    private void loadSettings() {
        for(int i=0;i< settings.length;i++) {
            // Abfrage von enable bis code mark
            if(settings[i][1] == null)        // ignoriere
                continue;
            if(settings[i][1].equals("end")) {
                continue;                     // ignoriere
            }

            if(settings[i][0].equals("EN_CODABLOCKA_ENABLE")) {
                if (settings[i][1].equals("1"))
                    enableCheck.setChecked(true);
                else
                    enableCheck.setChecked(false);
            }
            if(settings[i][0].equals("EN_CODABLOCKA_USER_DEFINED_SYMBOLOGY_ID"))
                userIdField.setText(settings[i][1]);
            if(settings[i][0].equals("EN_CODABLOCKA_CODE_MARK"))
                codeMarkField.setText(settings[i][1]);
            // Abfrage bis hier
        }
    }

    @Override
    public void onBackPressed() {
        Log.d("EN_EX25i_CodablockA_Act", "onBackPressed()");
        Toast.makeText(getApplicationContext(), "Use back-button on top left", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ex25i_codablocka);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        userIdField = (EditText)findViewById(2131231101);
        codeMarkField = (EditText)findViewById(2131231100);
        enableCheck = (CheckBox)findViewById(R.id.ex25i_codablocka_enable);

        // The extra is read as Object[] and each row cast to String[], rebuilding the table.
        Object[] settingsBundle = (Object[])getIntent().getExtras().getSerializable("EN_CODABLOCKA");
        if(settingsBundle != null) {
            settings = new String[settingsBundle.length][];
            for(int i = 0; i< settingsBundle.length; i++) {
                settings[i] = (String[])settingsBundle[i]; // Klammern, da sonst String...
            }
        }
        for(int i = 0; i<settings.length; i++)
            Log.d("EN_EX25i_CodablockA_Act", "Daten: " + settings[i][0] + " " + settings[i][1]);
        // Runs after the widgets are found, since it writes into them.
        loadSettings();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            // Sanitizing writes back into the fields before saveSettings reads them, so the
            // returned table holds the sanitized strings.
            case android.R.id.home:                // Rückkehr von Acitvity  // AppCompat das Pfeilchen links
                TextSanitizer textSanitizer = new TextSanitizer();
                userIdField.setText( textSanitizer.sanitize(getBaseContext(), userIdField.getText().toString()) );
                codeMarkField.setText( textSanitizer.sanitize(getBaseContext(), codeMarkField.getText().toString()) );

                saveSettings();
                Intent returnIntent = new Intent();
                Bundle bundle = new Bundle();
                // Returned under the same key it arrived with.
                bundle.putSerializable("EN_CODABLOCKA",settings);             // settings[][] wird in's bundle gesteckt
                returnIntent.putExtras(bundle);

                if(getParent() == null) {
                    setResult(Activity.RESULT_OK,returnIntent);
                } else {
                    getParent().setResult(Activity.RESULT_OK,returnIntent);
                }

                finish();
                return true;
            default:
                break;
        }
        // handle other action bar items...
        return super.onOptionsItemSelected(item);
    }

}
