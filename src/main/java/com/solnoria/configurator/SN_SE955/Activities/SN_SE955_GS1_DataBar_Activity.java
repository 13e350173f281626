/*
 * Lets the user edit the GS1 DataBar settings table that arrives in the "SN_GS1_DATABAR" intent
 * extra, and returns it as the activity result. onCreate copies the rows into entries and calls
 * updateDisplay, which sets four check boxes and the security-level spinner from the stored
 * values. The spinner callback keeps securityLevel in step with the chosen level. The up arrow
 * runs collectData, which writes the check boxes as "1" or "0" and the level as a number back into
 * entries. The table is then returned under the same key and the activity finishes.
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
import android.widget.Spinner;
import android.widget.Toast;

import com.solnoria.configurator.R;

import java.util.ArrayList;
import java.util.List;

public class SN_SE955_GS1_DataBar_Activity extends androidx.appcompat.app.AppCompatActivity
                                           implements AdapterView.OnItemSelectedListener {

    /**
     * Settings rows as [key, value]. Rows whose value is null or "end" are ignored on both read
     * and write.
     */
    private String[][] entries;

    // Display elements in "GS1 Databar"-box
    CheckBox databar14CheckBox = null;
    CheckBox limitedCheckBox = null;
    CheckBox expandedCheckBox = null;
    CheckBox convertToUpcEanCheckBox = null;
    Spinner securityLevelSpinner = null;

    /**
     * Holds the level number 1 to 4, not the spinner position. updateDisplay and onItemSelected
     * both set it, and collectData stores whichever value was set last. It starts at 0 until one
     * of them assigns it.
     */
    private int securityLevel = 0;

    @Override
    protected void onCreate ( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ex_settings_se955_gs1_databar);
        Log.d("SN_SE955_GS1_DataBar_Ac", "onCreate()");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        databar14CheckBox                  = (CheckBox) findViewById(R.id.SE955SettingsDatabar14CheckBox);
        limitedCheckBox                    = (CheckBox) findViewById(R.id.SE955SettingsLimitedCheckBox);
        expandedCheckBox                   = (CheckBox) findViewById(R.id.SE955SettingsExpandedCheckBox);
        convertToUpcEanCheckBox            = (CheckBox) findViewById(R.id.SE955SettingsConvertToUpcCeanCheckBox);

        securityLevelSpinner = (Spinner) findViewById(R.id.SE955SettingsSecurityLevelSpinner);
        securityLevelSpinner.setOnItemSelectedListener(this);
        // The item texts are matched literally in onItemSelected, and their order makes position p
        // stand for level p + 1.
        List<String> securityLevels = new ArrayList<String>();
        securityLevels.add("Level 1");
        securityLevels.add("Level 2");
        securityLevels.add("Level 3");
        securityLevels.add("Level 4");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, securityLevels);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1);

        securityLevelSpinner.setAdapter(dataAdapter);

        // The extra is read as an Object[] whose elements are String[] rows. Each row is cast back
        // so entries can be indexed as [row][column].
        Object[] intentObject = (Object[]) getIntent().getExtras().getSerializable("SN_GS1_DATABAR");
        if (intentObject != null) {
            entries = new String[intentObject.length][];
            for(int i=0; i<intentObject.length; i++){
                entries[i] = (String[])intentObject[i];
            }
        }

        for (int t=0;t<entries.length;t++) {
            Log.d("SN_SE955_GS1_DataBar_Ac", "Daten: "+entries[t][0]+" "+entries[t][1]);
        }

        // Runs after the spinner has its adapter, because updateDisplay selects a spinner
        // position.
        updateDisplay();
    }

    @Override
    public void onBackPressed () {
        Log.d("SN_SE955_GS1_DataBar_Ac", "onBackPressed()");
        Toast.makeText(getApplicationContext(), "Use back-button on top left", Toast.LENGTH_SHORT).show();
    }

    /**
     * Copies the check box states and securityLevel into the matching rows in place, leaving rows
     * with other keys unchanged. Each check box becomes "1" or "0".
     */
    private void collectData() {
        Log.d("SN_SE955_GS1_DataBar_Ac", "getData()");

        for (int i=0;i<entries.length;i++) {
            if (entries[i][1] != null && !entries[i][1].equals("end")) {

                if (entries[i][0].equals("SN_GS1_DATABAR_GS1_DATABAR14")) {
                    if (databar14CheckBox.isChecked()) {
                        entries[i][1] = "1";
                    } else {
                        entries[i][1] = "0";
                    }
                }

                if (entries[i][0].equals("SN_GS1_DATABAR_GS1_DATABAR_LIMITED")) {
                    if (limitedCheckBox.isChecked()) {
                        entries[i][1] = "1";
                    } else {
                        entries[i][1] = "0";
                    }
                }

                if (entries[i][0].equals("SN_GS1_DATABAR_LIMITED_SECURITY_LEVEL")) {
                        // Stores the level number, so "Level 3" is written as "3".
                        entries[i][1] = String.valueOf(securityLevel);
                }

                if (entries[i][0].equals("SN_GS1_DATABAR_GS1_DATABAR_EXPANDED")) {
                    if (expandedCheckBox.isChecked()) {
                        entries[i][1] = "1";
                    } else {
                        entries[i][1] = "0";
                    }
                }

                if (entries[i][0].equals("SN_GS1_DATABAR_CONVERT_GS1_DATABAR_TO_UPC_EAN")) {
                    if (convertToUpcEanCheckBox.isChecked()) {
                        entries[i][1] = "1";
                    } else {
                        entries[i][1] = "0";
                    }
                }

            }
        }

    }

    /**
     * Sets each check box from its row, checking it only for the exact value "1", and selects the
     * security level.
     */
    private void updateDisplay() {
        Log.d("SN_SE955_GS1_DataBar_Ac", "setAnzeige()");

        for (int i=0;i<entries.length;i++) {
            if (entries[i][1] != null && !entries[i][1].equals("end")) {

                if (entries[i][0].equals("SN_GS1_DATABAR_GS1_DATABAR14")) {
                    if (entries[i][1].equals("1")) {
                        databar14CheckBox.setChecked(true);
                    } else {
                        databar14CheckBox.setChecked(false);
                    }
                }

                if (entries[i][0].equals("SN_GS1_DATABAR_GS1_DATABAR_LIMITED")) {
                    if (entries[i][1].equals("1")) {
                        limitedCheckBox.setChecked(true);
                    } else {
                        limitedCheckBox.setChecked(false);
                    }
                }

                if (entries[i][0].equals("SN_GS1_DATABAR_LIMITED_SECURITY_LEVEL")) {
                    if (entries[i][1] != null) {
                        try {
                            int secLevel = Integer.parseInt(entries[i][1]);

                            // Levels of 5 and above fall back to level 3, and the spinner position
                            // is the level minus one. Example: a stored "4" selects position 3
                            // ("Level 4"), while a stored "7" becomes 3 and selects position 2.
                            if (secLevel >= 5) {
                                secLevel = 3;
                            }
                            securityLevelSpinner.setSelection(secLevel-1);
                            securityLevel = secLevel;
                        } catch (NumberFormatException nfe) {
                            Log.e("SN_SE955_GS1_DataBar_Ac", "setAnzeige(): SN_GS1_DATABAR_LIMITED_SECURITY_LEVEL " + nfe);
                            // Unparsable text also falls back to level 3 at position 2.
                            securityLevelSpinner.setSelection(2);
                            securityLevel = 3;
                        }
                    }
                }

                if (entries[i][0].equals("SN_GS1_DATABAR_GS1_DATABAR_EXPANDED")) {
                    if (entries[i][1].equals("1")) {
                        expandedCheckBox.setChecked(true);
                    } else {
                        expandedCheckBox.setChecked(false);
                    }
                }

                if (entries[i][0].equals("SN_GS1_DATABAR_CONVERT_GS1_DATABAR_TO_UPC_EAN")) {
                    if (entries[i][1].equals("1")) {
                        convertToUpcEanCheckBox.setChecked(true);
                    } else {
                        convertToUpcEanCheckBox.setChecked(false);
                    }
                }

            }
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Log.d("SN_SE955_GS1_DataBar_Ac", "onItemSelected position: "+parent.getItemAtPosition(position).toString()+" position: "+position);
        // Security Level Spinner
        if (parent.getId() == R.id.SE955SettingsSecurityLevelSpinner) {
            if (parent.getItemAtPosition(position).toString().equals("Level 1")) {
                securityLevel = 1;
            }
            if (parent.getItemAtPosition(position).toString().equals("Level 2")) {
                securityLevel = 2;
            }
            if (parent.getItemAtPosition(position).toString().equals("Level 3")) {
                securityLevel = 3;
            }
            if (parent.getItemAtPosition(position).toString().equals("Level 4")) {
                securityLevel = 4;
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item ) {
        switch ( item.getItemId() ) {
            case android.R.id.home:
                // save data

                collectData();

                Intent i = new Intent();
                Bundle b = new Bundle();
                b.putSerializable("SN_GS1_DATABAR", entries);
                i.putExtras(b);
                if (getParent() == null) {
                    setResult(Activity.RESULT_OK, i);
                } else {
                    getParent().setResult(Activity.RESULT_OK, i);
                }
                finish();

                return true;
            default:
                return super.onOptionsItemSelected( item );
        }
    }

}
