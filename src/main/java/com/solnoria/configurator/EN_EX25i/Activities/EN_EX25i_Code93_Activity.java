/*
 * Lets the user edit the Code 93 settings of an EN_EX25i entry and hands the edited table back to
 * the calling activity. onCreate reads a key/value table from the intent extra "EN_CODE93", finds
 * the views, adds range guards to the three length fields and fills the widgets through
 * loadSettings. The edits live only in the widgets and the mode field until the action bar home
 * button is pressed. onOptionsItemSelected then clamps the lengths, sanitizes the two text fields,
 * writes everything back with saveSettings and returns the same table under the same key.
 */
package com.solnoria.configurator.EN_EX25i.Activities;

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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.solnoria.configurator.R;

import app.scanner.symbology.TextSanitizer;

import java.util.ArrayList;
import java.util.List;

public class EN_EX25i_Code93_Activity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    /**
     * The three length fields are kept within 0 to 255, on focus loss by limitEditText and again
     * by checkMinMax when leaving.
     */
    EditText length1Field = null;
    EditText length2Field = null;
    EditText length3Field = null;
    EditText userSymbologyIdField = null;
    EditText codeMarkField = null;
    Spinner modeSpinner = null;
    CheckBox enableBox = null;

    /**
     * Each row is a pair: index 0 is a setting key such as "EN_CODE93_MODE" and index 1 is its
     * value as text.
     */
    private String[][] settings;
    /**
     * Spinner position 0, 1 or 2; it is set by loadSettings and onItemSelected and saved under
     * "EN_CODE93_MODE".
     */
    private int mode = 0;

    /**
     * Runs just before saveSettings, so any text that fails to parse, the empty string included,
     * has already been replaced by "0" when the lengths are saved.
     */
    private void checkMinMax() {
        int length1; int length2; int length3;
        try {
            length1 = Integer.parseInt(length1Field.getText().toString());
        } catch (NumberFormatException e){
            Log.e("EN_EX25i_Code93_Activit", "check_min_max Exception length1: " + e);
            length1Field.setText(String.valueOf(0));
            length1 = 0;
        }

        try {
            length2 = Integer.parseInt(length2Field.getText().toString());
        } catch (NumberFormatException e){
            Log.e("EN_EX25i_Code93_Activit", "check_min_max Exception length2: " + e);
            length2Field.setText(String.valueOf(0));
            length2 = 0;
        }

        try {
            length3 = Integer.parseInt(length3Field.getText().toString());
        } catch (NumberFormatException e){
            Log.e("EN_EX25i_Code93_Activit", "check_min_max Exception length3: " + e);
            length3Field.setText(String.valueOf(0));
            length3 = 0;
        }
        // Only the field text is corrected, not the local variable; for example "300" becomes
        // "255" and "-4" becomes "0".
        if(length1 > 255) {
            length1Field.setText(String.valueOf(255));
            Log.d("EN_EX25i_Code93_Activit", "length1 to high, set to 255");
        } else if(length1 < 0) {
            length1Field.setText(String.valueOf(0));
            Log.d("EN_EX25i_Code93_Activit", "length1 to low, set to 0");
        }
        if(length2 > 255) {
            length2Field.setText(String.valueOf(255));
            Log.d("EN_EX25i_Code93_Activit", "length2 to high, set to 255");
        } else if(length2 < 0) {
            length2Field.setText(String.valueOf(0));
            Log.d("EN_EX25i_Code93_Activit", "length2 to low, set to 0");
        }
        if(length3 > 255) {
            length3Field.setText(String.valueOf(255));
            Log.d("EN_EX25i_Code93_Activit", "length3 to high, set to 255");
        } else if(length3 < 0) {
            length3Field.setText(String.valueOf(0));
            Log.d("EN_EX25i_Code93_Activit", "length3 to low, set to 0");
        }
    }

    /**
     * Copies widget state into the rows of settings in place, so the array sent back to the caller
     * is the one received in onCreate.
     */
    private void saveSettings() {
        for(int i = 0; i < settings.length; i++) {
            // entries without a value or marked "end" are left untouched
            if(settings[i][1] == null || settings[i][1].equals("end")) {
                continue;
            }
            // The checkbox is stored as "1" when checked and "0" otherwise, matching what
            // loadSettings expects.
            if(settings[i][0].equals("EN_CODE93_ENABLE")) {
                if(enableBox.isChecked()) {
                    settings[i][1] = "1";
                } else {
                    settings[i][1] = "0";
                }
            }
            if(settings[i][0].equals("EN_CODE93_USER_DEFINED_SYMBOLOGY_ID")) {
                    settings[i][1] = userSymbologyIdField.getText().toString();
            }
            if(settings[i][0].equals("EN_CODE93_CODE_MARK")) {
                settings[i][1] = codeMarkField.getText().toString();
            }
            // An empty field stores null; on the home-button path checkMinMax has already turned
            // empty text into "0", so this branch is not reached there.
            if(settings[i][0].equals("EN_CODE93_LENGTH1")) {
                if(!length1Field.getText().toString().equals("")) {
                    settings[i][1] = length1Field.getText().toString();
                } else {
                    settings[i][1] = null;
                }
            }
            if(settings[i][0].equals("EN_CODE93_LENGTH2")) {
                if(!length2Field.getText().toString().equals("")) {
                    settings[i][1] = length2Field.getText().toString();
                } else {
                    settings[i][1] = null;
                }
            }
            if(settings[i][0].equals("EN_CODE93_LENGTH3")) {
                if(!length3Field.getText().toString().equals("")) {
                    settings[i][1] = length3Field.getText().toString();
                } else {
                    settings[i][1] = null;
                }
            }
            // The mode comes from the field, not from the spinner directly, so it follows the last
            // selection or the last loaded value.
            if(settings[i][0].equals("EN_CODE93_MODE")) {
                settings[i][1] = String.valueOf(mode);
            }
        }
    }

    // clamps the entered number to [min, max] when the field loses focus
    private void limitEditText(EditText editText, int min, int max) {
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String numberString = editText.getText().toString();
                    int today;
                    // Numbers beyond the int range, such as "99999999999", throw here and fall to
                    // min rather than max.
                    try {
                        today = Integer.parseInt(numberString);
                        Log.d("EN_EX25i_Code93_Activit", "limitEditText1 " + today);
                        if (today < min) {
                            editText.setText(""+min);
                        } else if (today > max) {
                            editText.setText(""+max);
                        }
                    } catch (NumberFormatException e) {
                         // Empty or non-numeric text falls back to the minimum, so with the bounds
                         // used here it becomes "0".
                         editText.setText("" + min);
                    }
                }
            }
        });
    }

    /**
     * Must run after onCreate has found the views, since every branch writes to a widget field.
     */
    private void loadSettings() {
        for(int i = 0; i < settings.length; i++) {
            // entries without a value or marked "end" are skipped
            if(settings[i][1] == null || settings[i][1].equals("end")) {
                continue;
            }
            // Any stored value other than "1" leaves the box unchecked.
            if(settings[i][0].equals("EN_CODE93_ENABLE")) {
                if(settings[i][1].equals("1")) {
                    enableBox.setChecked(true);
                } else {
                    enableBox.setChecked(false);
                }
            }
            if(settings[i][0].equals("EN_CODE93_LENGTH1")) {
                length1Field.setText(settings[i][1]);
            }
            if(settings[i][0].equals("EN_CODE93_LENGTH2")) {
                length2Field.setText(settings[i][1]);
            }
            if(settings[i][0].equals("EN_CODE93_LENGTH3")) {
                length3Field.setText(settings[i][1]);
            }
            if(settings[i][0].equals("EN_CODE93_USER_DEFINED_SYMBOLOGY_ID")) {
                    userSymbologyIdField.setText(settings[i][1]);
            }
            if(settings[i][0].equals("EN_CODE93_CODE_MARK")) {
                codeMarkField.setText(settings[i][1]);
            }
            if(settings[i][0].equals("EN_CODE93_MODE")) {
                if(settings[i][1] != null) {
                    try {
                        int today = Integer.parseInt(settings[i][1]);
                        // Values above 2 have no spinner entry, so they fall back to position 0;
                        // for example "5" selects "Length 1 as minimum".
                        if( today<= 2) {
                            // Selecting a position also makes the spinner call onItemSelected,
                            // which derives mode again from that position's label.
                            modeSpinner.setSelection(today);
                            mode = today;
                        } else {
                            modeSpinner.setSelection(0);
                            mode = 0;
                        }
                    } catch (NumberFormatException e){
                        Log.e("EN_EX25i_Code93_Activit", "setAnzeige(): Length_mode " + e);
                        modeSpinner.setSelection(0);
                        mode = 0;
                    }
                }
            }
        }
    }

    /**
     * The system back action is not passed on, so the activity only closes, with a result, through
     * the action bar home button.
     */
    @Override
    public void onBackPressed() {
        Log.d("EN_EX25i_Code93_Activit", "onBackPressed()");
        Toast.makeText(getApplicationContext(), "Use back-button on top left", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_en_ex25i_code93);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        userSymbologyIdField = findViewById(R.id.EN_Code93_Symbology);
        codeMarkField = findViewById(R.id.EN_Code93_Mark);
        length1Field = findViewById(R.id.EN_Code93_Lenght1);
        // Each length field gets its own focus listener that clamps its text to 0..255.
        limitEditText(length1Field,0,255);
        length2Field = findViewById(R.id.EN_Code93_Lenght2);
        limitEditText(length2Field,0,255);
        length3Field = findViewById(R.id.EN_Code93_Lenght3);
        limitEditText(length3Field,0,255);
        enableBox = findViewById(R.id.EN_Code93_Enable);

        modeSpinner = findViewById(R.id.EN_Code93_Mode);
        modeSpinner.setOnItemSelectedListener(this);
        // The order of these labels defines the mode numbers: index 0, 1 and 2 are the values
        // stored and restored for "EN_CODE93_MODE".
        List<String> list = new ArrayList<String>();
        list.add("Length 1 as minimum");
        list.add("Lengths 1, 2, 3 as fixed");
        list.add("Length 1 as minimum, Length 2 as maximum");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
        modeSpinner.setAdapter(dataAdapter);

        // The extra arrives as an Object array whose items are String arrays, so each row is cast
        // back one by one.
        Object[] objectArray = (Object[]) getIntent().getExtras().getSerializable("EN_CODE93");
        if (objectArray != null) {
            settings = new String[objectArray.length][];
            for (int i = 0; i < objectArray.length; i++) {
                settings[i] = (String[]) objectArray[i];
            }
        }
        for(int i = 0; i < settings.length; i++) {
            Log.d("EN_EX25i_Code93_Activit", "Daten: " + settings[i][0] + " " + settings[i][1]);
        }
        // Widgets are filled only after all views and the spinner adapter exist.
        loadSettings();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case android.R.id.home:
                // Clamping and sanitizing change the field text first, so saveSettings reads the
                // corrected values.
                checkMinMax();
                TextSanitizer sanitizer = new TextSanitizer();
                userSymbologyIdField.setText(sanitizer.sanitize(getBaseContext(),userSymbologyIdField.getText().toString()));
                codeMarkField.setText(sanitizer.sanitize(getBaseContext(),codeMarkField.getText().toString()));
                saveSettings();
                Intent mIntent = new Intent();
                Bundle extras = new Bundle();
                // The table goes back under the same key it arrived with, so the caller can read
                // it the same way it stored it.
                extras.putSerializable("EN_CODE93", settings);
                mIntent.putExtras(extras);
                // When this activity runs inside a parent activity, the result is set on the
                // parent instead.
                if(getParent() == null){
                    setResult(RESULT_OK,mIntent);
                } else {
                    getParent().setResult(RESULT_OK,mIntent);
                }
                this.finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        Log.d("EN_EX25i_Code93_Activit", "onItemSelected position: " + parent.getItemAtPosition(pos).toString() + " position: " + pos);
        if(parent.getId() == R.id.EN_Code93_Mode) {
            // The mode is chosen by matching the label text, so these strings must stay identical
            // to the ones added in onCreate; a label with no match leaves mode unchanged.
            if(parent.getItemAtPosition(pos).toString().equals("Length 1 as minimum"))
                mode = 0;
            if(parent.getItemAtPosition(pos).toString().equals("Lengths 1, 2, 3 as fixed"))
                mode = 1;
            if(parent.getItemAtPosition(pos).toString().equals("Length 1 as minimum, Length 2 as maximum"))
                mode = 2;
        }
    }

    /**
     * With nothing selected, mode keeps its previous value.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
