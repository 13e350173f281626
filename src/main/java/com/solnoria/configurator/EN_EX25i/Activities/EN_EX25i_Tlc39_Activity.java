/*
 * Shows an Android screen for the TLC39 options it receives under the "EN_TLC39" extra, as
 * key/value string rows, and returns them edited. onCreate binds two checkboxes and three text
 * fields, limits the ECI security field to 0..100, copies the incoming rows into entries and loads
 * them with showValues. The up button clamps ECI security, sanitizes the symbology-id and
 * code-mark text, writes the widgets back into the same array with collectValues, and returns it
 * with RESULT_OK.
 */
package com.solnoria.configurator.EN_EX25i.Activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import com.solnoria.configurator.R;

import app.scanner.symbology.TextSanitizer;

public class EN_EX25i_Tlc39_Activity extends androidx.appcompat.app.AppCompatActivity {

    /**
     * Rows of {key, value}; rows whose value is null or "end" are left alone by both showValues
     * and collectValues.
     */
    private String[][] entries;

    CheckBox enableCheckBox = null;
    CheckBox linearOnlyCheckBox = null;
    EditText symbologyIdField = null;
    EditText codeMarkField = null;
    EditText eciSecurityField = null;

    /**
     * Clamps the ECI security text to 0..100, for example "150" becomes "100" and "-3" becomes
     * "0". Text that does not parse is counted as 0 but left as it is, so an empty field stays
     * empty and collectValues then stores null.
     */
    private void checkMinMax() {

        int iEciSecurity = 0;
        try {
            iEciSecurity = Integer.parseInt(eciSecurityField.getText().toString());
        } catch (NumberFormatException nfe) {
            Log.e("EN_EX25i_Tlc39_Activity", "check_min_max Exception beep: " + nfe);
            iEciSecurity = 0;
        }
        if(iEciSecurity > 100 ) {
            eciSecurityField.setText( String.valueOf(100));
            Log.d("EN_EX25i_Tlc39_Activity", "led duration to high, set to 100");
        } else if(iEciSecurity < 0 ){
            eciSecurityField.setText( String.valueOf(0));
            Log.d("EN_EX25i_Tlc39_Activity", "led duration to low, set to 0");
        }
    }


    /**
     * Writes the checkbox states as "1"/"0" and the text fields as typed into the rows with
     * matching keys; a row that arrived null is not touched.
     */
    private void collectValues() {
        for(int i = 0 ;  i < entries.length ; i++) {
            if(entries[i][1] != null && !entries[i][1].equals("end")) {
                if(  entries[i][0].equals("EN_TLC39_ENABLE")) {
                    if(enableCheckBox.isChecked())
                        entries[i][1] = "1";
                    else
                        entries[i][1] = "0";
                }
                if(  entries[i][0].equals("EN_TLC39_LINEAR_TRANSMISSION_ONLY")) {
                    if(linearOnlyCheckBox.isChecked())
                        entries[i][1] = "1";
                    else
                        entries[i][1] = "0";
                }
                if(  entries[i][0].equals("EN_TLC39_USER_DEFINED_SYMBOLOGY_ID"))
                    entries[i][1] = symbologyIdField.getText().toString();
                if(  entries[i][0].equals("EN_TLC39_CODE_MARK"))
                    entries[i][1] = codeMarkField.getText().toString();
                // An empty field stores null, so this row is skipped by showValues on later
                // display.
                if(  entries[i][0].equals("EN_TLC39_ECI_SECURITY")) {
                    if (!eciSecurityField.getText().toString().equals(""))
                        entries[i][1] = eciSecurityField.getText().toString();
                    else
                        entries[i][1] = null;
                }
            }
        }
    }

    /**
     * On focus loss, parses the field and clamps it to minValue..maxValue. Empty or non-numeric
     * text becomes minValue, so with 0..100, "abc" becomes "0" and "250" becomes "100".
     */
    private void limitEditText(final EditText editText , final int minValue , final int maxValue)  {

        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean gainFocus) {
                if (!gainFocus)  {
                    String numberStr = editText.getText().toString();

                    try {
                        int value = Integer.parseInt(numberStr);
                        Log.d("EN_EX25i_Tlc39_Activity" , "limitEditText1 " + value );

                        if (value < minValue)
                            editText.setText(""+minValue);
                        else if (value > maxValue)
                            editText.setText(""+maxValue);
                    } catch (NumberFormatException nfe)  {
                        editText.setText(""+minValue);
                    }
                }
            }
        });
    }

    /**
     * Loads each row into its widget by key; checkboxes are checked only for exactly "1", and text
     * values, including ECI security, are shown without parsing.
     */
    private void showValues() {
        for (int i = 0; i < entries.length; i++) {
            if (entries[i][1] != null && !entries[i][1].equals("end")) {
                if (entries[i][0].equals("EN_TLC39_ENABLE")) {
                    if (entries[i][1].equals("1"))
                        enableCheckBox.setChecked(true);
                    else
                        enableCheckBox.setChecked(false);
                }
                if (entries[i][0].equals("EN_TLC39_LINEAR_TRANSMISSION_ONLY")) {
                    if (entries[i][1].equals("1"))
                        linearOnlyCheckBox.setChecked(true);
                    else
                        linearOnlyCheckBox.setChecked(false);
                }
                if (entries[i][0].equals("EN_TLC39_USER_DEFINED_SYMBOLOGY_ID"))
                    symbologyIdField.setText(entries[i][1]);
                if (entries[i][0].equals("EN_TLC39_CODE_MARK"))
                    codeMarkField.setText(entries[i][1]);
                if (entries[i][0].equals("EN_TLC39_ECI_SECURITY"))
                    eciSecurityField.setText(entries[i][1]);
            }
        }
    }

    @Override
    public void onBackPressed() {
        Log.d("EN_EX25i_Tlc39_Activity", "onBackPressed()");
        Toast.makeText(getApplicationContext(), "Use back-button on top left", Toast.LENGTH_SHORT).show();
    }

     @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

         setContentView(R.layout.activity_en_ex25i__tlc39);

         ActionBar actionBar = getSupportActionBar();
         // Enables the up arrow handled in onOptionsItemSelected as android.R.id.home.
         actionBar.setDisplayHomeAsUpEnabled(true);

         symbologyIdField = findViewById(R.id.en_ex25i__tlc39_id_eingabe);
         codeMarkField = findViewById(R.id.en_ex25i__tlc39_code_mark_eingabe);
         eciSecurityField = findViewById(R.id.en_ex25i__tlc39_eci_security_eingabe);
         // 0x64 is 100, the same upper bound checkMinMax enforces.
         limitEditText(eciSecurityField,0x00, 0x64);
         enableCheckBox = findViewById(R.id.en_ex25i__tlc39_enable_auswahl);
         linearOnlyCheckBox = findViewById(R.id.en_ex25i__tlc39_linear_only_auswahl);

         final Intent intent = getIntent();

         // Reads the rows as an Object[] and casts each element to String[].
         Object objArray[] = (Object[]) intent.getExtras().getSerializable("EN_TLC39");
         if( objArray != null) {
             entries = new String [objArray.length][];
             for(int i=0; i< objArray.length; i++)
                 entries[i] = (String[]) objArray[i];
         }

         for(int i = 0 ; i < entries.length ; i++)
             Log.d("EN_EX25i_Tlc39_Activity" , "Daten: " + entries[i][0] + " " + entries[i][1]);
         showValues();
    }

    /**
     * Clamps, sanitizes, collects, then returns the rows; sanitizing first ensures collectValues
     * stores the sanitized text.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                checkMinMax();
                TextSanitizer textSanitizer= new TextSanitizer();
                symbologyIdField.setText (textSanitizer.sanitize(getBaseContext(), symbologyIdField.getText().toString()));
                codeMarkField.setText (textSanitizer.sanitize(getBaseContext(), codeMarkField.getText().toString()));
                collectValues();
                // send back to parent
                Intent mIntent = new Intent();
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("EN_TLC39", entries);
                mIntent.putExtras(mBundle);
                // The result goes to the parent activity when this one is embedded as a child, and
                // to this activity otherwise.
                if (getParent() == null) {
                    setResult(Activity.RESULT_OK, mIntent);
                } else {
                    getParent().setResult(Activity.RESULT_OK, mIntent);
                }
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
