/*
 * Edits the Matrix 2 of 5 scanner settings that arrive in the launching intent under
 * "EN_MATRIX2OF5", as an array of key/value string rows. onCreate builds the two spinners, copies
 * the rows into Settings and calls loadSettings, which puts each known value into a checkbox, text
 * field or spinner. While the screen is open, focus listeners clamp the three length fields, and
 * onItemSelected keeps StartStopIndex and ModeIndex in step with the spinners. The home button
 * clamps and sanitizes the input, saveSettings writes the widget state back into the same rows,
 * and the rows are returned with RESULT_OK before the activity finishes.
 */
package com.solnoria.configurator.EN_EX25i.Activities;

import android.app.Activity;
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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.solnoria.configurator.R;

import app.scanner.symbology.TextSanitizer;

import java.util.ArrayList;
import java.util.List;

public class EN_EX25i_Matrix2of5_Activity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    /**
     * Rows with the key at [0] and the value at [1]. They are filled in onCreate, read by
     * loadSettings, rewritten by saveSettings and sent back as the result.
     */
    private String[][] Settings;
    EditText Length1Edit = null;
    EditText Length2Edit = null;
    EditText Length3Edit = null;
    EditText UserSymbologyIdEdit = null;
    EditText CodeMarkEdit = null;
    Spinner ModeSpinner = null;
    Spinner StartStopSpinner = null;
    CheckBox EnableCheckBox = null;

    /**
     * Position chosen in StartStopSpinner: 0 for Regular, 1 for ChinaPost. It is saved as the
     * START_STOP_CHAR value.
     */
    private int StartStopIndex=0;
    /**
     * Position chosen in ModeSpinner, from 0 to 2 in the order of the mode labels. It is saved as
     * the MODE value.
     */
    private int ModeIndex=0;

    /**
     * Forces the three length fields to whole numbers in 0..255 before they are saved. The focus
     * listeners from limitInputRange act only when a field loses focus, so without this step the
     * field being edited could be saved unchecked. For example "300" becomes "255", "-4" becomes
     * "0", and empty or non-numeric text becomes "0".
     */
    private void check_min_max()
    {
        // A value stays 0 when its text does not parse, so the range checks below leave alone a
        // field that the catch block has already reset to "0".
        int i1=0, i2=0, i3=0;

        try{
            i1 = Integer.parseInt(Length1Edit.getText().toString());
        }
        catch(NumberFormatException nfe)
        {
            Log.e("EN_EX25i_Matrix_2of5_Ac", "check_min_max Exception length1: " + nfe);
            Length1Edit.setText("" + 0);
        }

        try{
            i2 = Integer.parseInt(Length2Edit.getText().toString());
        }
        catch(NumberFormatException nfe)
        {
            Log.e("EN_EX25i_Matrix_2of5_Ac", "check_min_max Exception length2: " + nfe);
            Length2Edit.setText("" + 0);
        }

        try{
            i3 = Integer.parseInt(Length3Edit.getText().toString());
        }
        catch(NumberFormatException nfe)
        {
            Log.e("EN_EX25i_Matrix_2of5_Ac", "check_min_max Exception length3: " + nfe);
            Length3Edit.setText("" + 0);
        }

        // Only the field text is corrected; saveSettings later reads the text, not i1.
        if(i1 > 255)
        {
            Length1Edit.setText("" + 255);
            Log.d("EN_EX25i_Matrix_2of5_Ac", "length1 to high, set to 255");
        }
        else if(i1 < 0)
        {
            Length1Edit.setText("" + 0);
            Log.d("EN_EX25i_Matrix_2of5_Ac", "length1 to low, set to 0");
        }

        if(i2 > 255)
        {
            Length2Edit.setText("" + 255);
            Log.d("EN_EX25i_Matrix_2of5_Ac", "length2 to high, set to 255");
        }
        else if(i2 < 0)
        {
            Length2Edit.setText("" + 0);
            Log.d("EN_EX25i_Matrix_2of5_Ac", "length2 to low, set to 0");
        }

        if(i3 > 255)
        {
            Length3Edit.setText("" + 255);
            Log.d("EN_EX25i_Matrix_2of5_Ac", "length3 to high, set to 255");
        }
        else if(i3 < 0)
        {
            Length3Edit.setText("" + 0);
            Log.d("EN_EX25i_Matrix_2of5_Ac", "length3 to low, set to 0");
        }
    }

    /**
     * Copies widget state into the value of each row whose key it recognises. Rows with a null
     * value or the value "end" are left untouched, and so are rows with unknown keys. Text is
     * copied as it stands, which is why onOptionsItemSelected clamps and sanitizes the fields
     * first.
     */
    private void saveSettings()
    {
        int i;
        for(i=0; i<Settings.length; i++)
        {
            if(Settings[i][1] != null)
            {
                if (!Settings[i][1].equals("end"))
                {
                    if (Settings[i][0].equals("EN_MATRIX2OF5_ENABLE")) {
                        // Stored as "1" or "0", the same strings that loadSettings tests for.
                        if (EnableCheckBox.isChecked()) {
                            Settings[i][1] = "1";
                        }
                        else {
                            Settings[i][1] = "0";
                        }
                    }

                    if (Settings[i][0].equals("EN_MATRIX2OF5_USER_DEFINED_SYMBOLOGY_ID")) {
                        // The symbology ID and code mark are saved as shown, after the sanitizer
                        // has rewritten them in onOptionsItemSelected.
                        Settings[i][1] = UserSymbologyIdEdit.getText().toString();
                    }

                    if (Settings[i][0].equals("EN_MATRIX2OF5_CODE_MARK")) {
                        Settings[i][1] = CodeMarkEdit.getText().toString();
                    }

                    if (Settings[i][0].equals("EN_MATRIX2OF5_LENGTH1")) {
                        // An empty length field is stored as null rather than as an empty string.
                        if (!Length1Edit.getText().toString().equals("")) {
                            Settings[i][1] = Length1Edit.getText().toString();
                        }
                        else {
                            Settings[i][1] = null;
                        }
                    }

                    if (Settings[i][0].equals("EN_MATRIX2OF5_LENGTH2")) {
                        if (!Length2Edit.getText().toString().equals("")) {
                            Settings[i][1] = Length2Edit.getText().toString();
                        }
                        else {
                            Settings[i][1] = null;
                        }
                    }

                    if (Settings[i][0].equals("EN_MATRIX2OF5_LENGTH3")) {
                        if (!Length3Edit.getText().toString().equals("")) {
                            Settings[i][1] = Length3Edit.getText().toString();
                        }
                        else {
                            Settings[i][1] = null;
                        }
                    }

                    // Spinner positions are stored as decimal strings; for example ChinaPost is
                    // stored as "1".
                    if (Settings[i][0].equals("EN_MATRIX2OF5_START_STOP_CHAR")) {
                        Settings[i][1] = String.valueOf(StartStopIndex);
                    }

                    if (Settings[i][0].equals("EN_MATRIX2OF5_MODE")) {
                        Settings[i][1] = String.valueOf(ModeIndex);
                    }
                }
            }
        }
    }

    /**
     * Installs a focus listener that clamps the field to min..max when the field loses focus. With
     * 0..255, "999" becomes "255", and "" or "12a" becomes the minimum, "0". Installing it
     * replaces any focus listener already set on the field.
     */
    private void limitInputRange(final EditText LimitEditText, final int min, final int max)
    {
        LimitEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus)
                {
                    String limit_str = LimitEditText.getText().toString();
                    int limit;
                    try {
                        limit = Integer.parseInt(limit_str);
                        Log.d("EN_EX25i_Matrix_2of5_Ac", "limitEditText1 " + limit);
                        if(limit < min)
                            LimitEditText.setText("" + min);
                        else if(limit > max)
                            LimitEditText.setText("" + max);
                    }
                    catch(NumberFormatException nfe) {
                        LimitEditText.setText("" + min);
                    }
                }
            }
        });
    }


    /**
     * Puts each recognised row value into its widget. Rows with null or "end" values are skipped,
     * so their widgets keep the layout defaults. It must run after the spinner adapters are
     * attached, so that setSelection can refer to their entries.
     */
    private void loadSettings()
    {
        int i;
        for(i=0; i<Settings.length; i++)
        {
            if(Settings[i][1] != null)
            {
                if (!Settings[i][1].equals("end")) {
                    if (Settings[i][0].equals("EN_MATRIX2OF5_ENABLE")) {
                        // Any value other than "1" leaves the checkbox unchecked.
                        if (Settings[i][1].equals("1")) {
                            EnableCheckBox.setChecked(true);
                        }
                        else {
                            EnableCheckBox.setChecked(false);
                        }
                    }

                    if (Settings[i][0].equals("EN_MATRIX2OF5_LENGTH1")) {
                        Length1Edit.setText(Settings[i][1]);
                    }

                    if (Settings[i][0].equals("EN_MATRIX2OF5_LENGTH2")) {
                        Length2Edit.setText(Settings[i][1]);
                    }

                    if (Settings[i][0].equals("EN_MATRIX2OF5_LENGTH3")) {
                        Length3Edit.setText(Settings[i][1]);
                    }

                    if (Settings[i][0].equals("EN_MATRIX2OF5_USER_DEFINED_SYMBOLOGY_ID")) {
                        UserSymbologyIdEdit.setText(Settings[i][1]);
                    }

                    if (Settings[i][0].equals("EN_MATRIX2OF5_CODE_MARK")) {
                        CodeMarkEdit.setText(Settings[i][1]);
                    }

                    if (Settings[i][0].equals("EN_MATRIX2OF5_START_STOP_CHAR")) {
                        String data = Settings[i][1];
                        if(data != null) {
                            try {
                                int index = Integer.parseInt(data);
                                // Values of 2 or more fall back to the first entry. The index is
                                // stored here as well as selected, so StartStopIndex is set even
                                // before the spinner reports the selection.
                                if(index >= 2) index = 0;
                                StartStopSpinner.setSelection(index);
                                StartStopIndex = index;
                            } catch (NumberFormatException nfe) {
                                Log.e("EN_EX25i_Matrix_2of5_Ac", "setAnzeige(): Start_Stop_Transmission " + nfe);
                                StartStopSpinner.setSelection(0);
                                StartStopIndex=0;
                            }
                        }
                    }

                    if (Settings[i][0].equals("EN_MATRIX2OF5_MODE")) {
                        String data = Settings[i][1];
                        if(data != null) {
                            try {
                                int index = Integer.parseInt(data);
                                // Values of 3 or more fall back to the first of the three mode
                                // entries, and a value that does not parse also selects entry 0.
                                // As with the start/stop spinner, ModeIndex is set here directly.
                                if(index >= 3) index = 0;
                                ModeSpinner.setSelection(index);
                                ModeIndex = index;
                            } catch (NumberFormatException nfe) {
                                Log.e("EN_EX25i_Matrix_2of5_Ac", "setAnzeige(): Length_mode " + nfe);
                                ModeSpinner.setSelection(0);
                                ModeIndex=0;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * overwrite the standard on back pressed key behaviour on the bottom left of the device.
     */
    @Override
    public void onBackPressed() {
        // This does not call the superclass, so the system back key neither closes the screen nor
        // returns a result. Leaving and saving happen through the home button.
        Log.d("EN_EX25i_Matrix_2of5_Ac", "onBackPressed()");
        Toast.makeText(getApplicationContext(), "Use back-button on top left", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Object[] serData=null;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_en_matrix2of5);
        // Shows the up arrow, whose android.R.id.home click onOptionsItemSelected handles to save
        // and return.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        UserSymbologyIdEdit = findViewById(R.id.matrix_2of5_user_defined_sym_id);
        CodeMarkEdit = findViewById(R.id.matrix_2of5_code_mark);
        Length1Edit = findViewById(R.id.matrix_2of5_length1);
        // Clamping is attached as each field is looked up. check_min_max repeats it on exit for a
        // field that never lost focus.
        limitInputRange(Length1Edit, 0, 255);
        Length2Edit = findViewById(R.id.matrix_2of5_length2);
        limitInputRange(Length2Edit, 0, 255);
        Length3Edit = findViewById(R.id.matrix_2of5_length3);
        limitInputRange(Length3Edit, 0, 255);

        EnableCheckBox = findViewById(R.id.matrix_2of5_enable_checkbox);

        // Spinner element
        ModeSpinner = (Spinner) findViewById(R.id.lengthModeSpinner);

        // Spinner click listener
        ModeSpinner.setOnItemSelectedListener(this);

        // Spinner element
        StartStopSpinner = (Spinner) findViewById(R.id.startStopTransSpinner);

        // Spinner click listener
        StartStopSpinner.setOnItemSelectedListener(this);

        // Spinner Drop down elements
        List<String> listLengthMode = new ArrayList<String>();
        // These labels are matched literally in onItemSelected. Their order must match the index
        // values 0, 1 and 2 that loadSettings selects and saveSettings stores.
        listLengthMode.add("Length 1 as minimum");
        listLengthMode.add("Lengths 1, 2, 3 as fixed");
        listLengthMode.add("Length 1 as minimum, Length 2 as maximum");


        // Creating adapter for spinner for field number 1
        ArrayAdapter<String> dataAdapterLengthMode = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, listLengthMode);

        // Drop down layout style - simple list view
        dataAdapterLengthMode.setDropDownViewResource(android.R.layout.simple_list_item_1);

        // attaching data adapter to spinner
        ModeSpinner.setAdapter(dataAdapterLengthMode);

        // Spinner Drop down elements
        List<String> listStartStopTrans = new ArrayList<String>();
        // The same rule applies here: "Regular" is index 0 and "ChinaPost" is index 1, as bounded
        // by the index >= 2 check in loadSettings.
        listStartStopTrans.add("Regular");
        listStartStopTrans.add("ChinaPost");

        // Creating adapter for spinner for field number 2
        ArrayAdapter<String> dataAdapterStartStopTrans = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, listStartStopTrans);

        // Drop down layout style - simple list view
        dataAdapterStartStopTrans.setDropDownViewResource(android.R.layout.simple_list_item_1);

        // attaching data adapter to spinner
        StartStopSpinner.setAdapter(dataAdapterStartStopTrans);

        // Daten empfangen
        serData = (Object[]) getIntent().getExtras().getSerializable("EN_MATRIX2OF5");
        // Each element of the received Object[] is cast to a String[] row. The row arrays are
        // assigned, not copied, so saveSettings later writes into these same row objects.
        if(serData != null)
        {
            Settings = new String[serData.length][];
            int i;
            for(i=0; i<serData.length; i++)
            {
                Settings[i] = (String[]) serData[i];
            }
        }
        int i;
        for(i=0; i<Settings.length; i++)
        {
            Log.d("EN_EX25i_Matrix_2of5_Ac", "Daten: " + Settings[i][0] + " " + Settings[i][1]);
        }
        // Called last, after both adapters are set, so the spinner selections find their entries.
        loadSettings();


    }


    /**
     * Handles the home button: checks and sanitizes the input, stores it in the settings
     * and returns them to the calling activity.
     * @param item the selected menu item
     * @return true if id home was selected
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if(id == android.R.id.home) {
            // Clamping runs before saveSettings, so the length rows receive values in 0..255.
            check_min_max();
            // The two free-text fields are sanitized and written back into the fields, because
            // saveSettings reads the field text.
            TextSanitizer sanitizer = new TextSanitizer();
            UserSymbologyIdEdit.setText(sanitizer.sanitize(getBaseContext(),UserSymbologyIdEdit.getText().toString()));
            CodeMarkEdit.setText(sanitizer.sanitize(getBaseContext(),CodeMarkEdit.getText().toString()));
            saveSettings();
            Intent intent = new Intent();
            Bundle extras = new Bundle();
            // The Settings array is returned under the same key it arrived with.
            extras.putSerializable("EN_MATRIX2OF5", Settings);
            intent.putExtras(extras);
            // When this activity is embedded in a parent activity, the result is set on the parent
            // instead.
            if(getParent()==null)
            {
                setResult(Activity.RESULT_OK, intent);
            }
            else
            {
                getParent().setResult(Activity.RESULT_OK, intent);
            }
            finish();

            return true;
        }
        // Any other menu item gets the default handling.
        return super.onOptionsItemSelected(item);
    }

    // implement interface OnItemSelectedListener for spinner
    // Performing action onItemSelected and onNothing selected
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // On selecting a spinner item
        Log.d("EN_EX25i_Matrix_2of5_Ac", "onItemSelected position: " + parent.getItemAtPosition(position).toString() + " position: " + position);
        // startStopSpinner
        if(parent.getId() == R.id.startStopTransSpinner)
        {
            // Items are identified by label text, not by position. A label changed in onCreate but
            // not here leaves StartStopIndex unchanged.
            if(parent.getItemAtPosition(position).toString().equals("Regular"))
            {
               StartStopIndex = 0;
            }
            if(parent.getItemAtPosition(position).toString().equals("ChinaPost"))
            {
                StartStopIndex = 1;
            }

        }
        // lengthModeSpinner
        if(parent.getId() == R.id.lengthModeSpinner)
        {
            // The same rule applies to ModeIndex: the three strings must match the mode labels
            // exactly.
            if(parent.getItemAtPosition(position).toString().equals("Length 1 as minimum"))
            {
                ModeIndex = 0;
            }
            if(parent.getItemAtPosition(position).toString().equals("Lengths 1, 2, 3 as fixed"))
            {
                ModeIndex = 1;
            }
            if(parent.getItemAtPosition(position).toString().equals("Length 1 as minimum, Length 2 as maximum"))
            {
                ModeIndex = 2;
            }
        }
    }

    /**
     * No action is needed; the last stored index stays in effect.
     */
    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }
}
