/*
 * Edits the Codabar settings of the EN_EX25i. onCreate reads a String[][] table of name/value rows
 * from the starting Intent under "EN_CODABAR", fills four spinners with their choices and copies
 * the stored values into the check boxes, text fields and spinners through loadSettings. While the
 * screen is open, onItemSelected keeps four int fields in step with the spinners, and focus
 * listeners clamp the three length fields to 0–255. The action-bar home button clamps the lengths
 * again, sanitizes the two text fields, writes every widget back into the same table with
 * saveSettings and returns it as the RESULT_OK extra under the same key. The hardware back key
 * only shows a toast and does not leave the screen.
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

// EN_EX25i Codabar Activity
public class EN_EX25i_Codabar_Activity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    /**
     * Rows are [name, value] pairs taken from the Intent, changed in place and sent back, so rows
     * this screen does not recognise pass through unchanged; rows whose value is null or "end" are
     * skipped by both loadSettings and saveSettings.
     */
    private String[][]settings;
    EditText length1Field = null;
    EditText length2Field = null;
    EditText length3Field = null;
    EditText userIdField = null;
    EditText codeMarkField = null;
    Spinner modeSpinner = null;
    Spinner concatenationSpinner = null;
    Spinner concatenationModeSpinner = null;
    Spinner startStopSpinner = null;
    CheckBox enableCheck = null;
    CheckBox clsiLibraryCheck = null;
    CheckBox checkDigitVerificationCheck = null;
    CheckBox transmitCheckDigitCheck = null;
    /**
     * The four ints hold the spinner choices as the numeric codes written to the table;
     * loadSettings sets them from stored values and onItemSelected updates them on each user
     * choice, and saveSettings reads these ints rather than the spinners themselves.
     */
    private int startStopTransmission=0;
    private int concatenation=0;
    private int concatenationMode=0;
    private int lengthMode=0;

    /**
     * Parses each length field and rewrites only the field text: text that is not a number,
     * including an empty field, becomes "0", then values above 255 become "255" and below 0 become
     * "0"; for example "300" gives "255", "-4" gives "0" and "abc" gives "0". It runs just before
     * saveSettings so the stored text is within 0–255.
     */
    private void validateLengths() {            // Input kontrollieren
        int length1;
        try {
            length1 = Integer.parseInt(length1Field.getText().toString());
        } catch(java.lang.NumberFormatException e) {
            Log.e("EN_EX25i_Codabar_Activi", "check_min_max Exception length1: " + e);
            length1Field.setText(String.valueOf(0));
            // The local value is set to 0 as well, so the range check further down sees the same
            // value now shown in the field.
            length1=0;
        }
        int length2;
        try {
            length2 = Integer.parseInt(length2Field.getText().toString());
        } catch(java.lang.NumberFormatException e) {
            Log.e("EN_EX25i_Codabar_Activi", "check_min_max Exception length2: " + e);
            length2Field.setText(String.valueOf(0));
            length2=0;
        }
        int length3;
        try {
            length3 = Integer.parseInt(length3Field.getText().toString());
        } catch(java.lang.NumberFormatException e) {
            Log.e("EN_EX25i_Codabar_Activi", "check_min_max Exception length3: " + e);
            length3Field.setText(String.valueOf(0));
            length3=0;
        }


        // The three checks are independent; a value already in range, such as "42", leaves its
        // field untouched.
        if(length1>255) {
            length1Field.setText(String.valueOf(255));
            Log.d("EN_EX25i_Codabar_Activi", "length1 to high, set to 255");
        }
        else if(length1<0) {
            length1Field.setText(String.valueOf(0));
            Log.d("EN_EX25i_Codabar_Activi", "length1 to low, set to 0");
        }

        if(length2>255) {
            length2Field.setText(String.valueOf(255));
            Log.d("EN_EX25i_Codabar_Activi", "length2 to high, set to 255");
        }
        else if(length2<0) {
            length2Field.setText(String.valueOf(0));
            Log.d("EN_EX25i_Codabar_Activi", "length2 to low, set to 0");
        }

        if(length3>255) {
            length3Field.setText(String.valueOf(255));
            Log.d("EN_EX25i_Codabar_Activi", "length3 to high, set to 255");
        }
        else if(length3<0) {
            length3Field.setText(String.valueOf(0));
            Log.d("EN_EX25i_Codabar_Activi", "length3 to low, set to 0");
        }
    }

    /**
     * Walks every row and, when the name in column 0 matches a known Codabar setting, overwrites
     * column 1 from its widget: check boxes become "1" or "0", text fields are copied as typed,
     * and spinner settings become the decimal text of their int field. A row whose value is null
     * is never filled here, even if its widget now holds something.
     */
    private void saveSettings() {
        for(int i=0;i<settings.length;i++) {
            // Abfrage von length1 bis Stop-Start
            if(settings[i][1] == null)
                continue;                   // ignoriere
            if(settings[i][1].equals("end")) {
                continue;                   // ignoriere
            }
            if(settings[i][0].equals("EN_CODABAR_ENABLE"))
            {
                if(enableCheck.isChecked())
                    settings[i][1]="1";
                else
                    settings[i][1]="0";
            }
            if(settings[i][0].equals("EN_CODABAR_CLSI_LIBRARY_SYSTEM"))
            {
                if(clsiLibraryCheck.isChecked())
                    settings[i][1]="1";
                else
                    settings[i][1]="0";
            }
            if(settings[i][0].equals("EN_CODABAR_CHECK_DIGIT_VERIFICATION"))
            {
                if(checkDigitVerificationCheck.isChecked())
                    settings[i][1]="1";
                else
                    settings[i][1]="0";
            }
            if(settings[i][0].equals("EN_CODABAR_TRANSMIT_CHECK_DIGIT"))
            {
                if(transmitCheckDigitCheck.isChecked())
                    settings[i][1]="1";
                else
                    settings[i][1]="0";
            }
            // User ID and code mark are copied verbatim; on the home path they have already been
            // sanitized and written back to the fields.
            if(settings[i][0].equals("EN_CODABAR_USER_DEFINED_SYMBOLOGY_ID"))
            {
                settings[i][1]=userIdField.getText().toString();
            }
            if(settings[i][0].equals("EN_CODABAR_CODE_MARK"))
            {
                settings[i][1]=codeMarkField.getText().toString();
            }
            // A non-empty length text is stored as is; an empty field stores null, which makes
            // this row skipped by any later load or save of the same table.
            if(settings[i][0].equals("EN_CODABAR_LENGTH1"))
            {
                if(!length1Field.getText().toString().equals("")) {
                    settings[i][1] = length1Field.getText().toString();
                } else {
                    settings[i][1] = null;                                  // kein Wert
                }
            }
            if(settings[i][0].equals("EN_CODABAR_LENGTH2"))
            {
                if(!length2Field.getText().toString().equals("")) {
                    settings[i][1] = length2Field.getText().toString();
                } else {
                    settings[i][1] = null;                                  // kein Wert
                }
            }
            if(settings[i][0].equals("EN_CODABAR_LENGTH3"))
            {
                if(!length3Field.getText().toString().equals("")) {
                    settings[i][1] = length3Field.getText().toString();
                } else {
                    settings[i][1] = null;                                  // kein Wert
                }
            }
            // Spinner settings store the int code, not the item text; for example
            // startStopTransmission 3 is stored as "3".
            if(settings[i][0].equals("EN_CODABAR_START_STOP_TRANSMISSION"))
            {
                settings[i][1] = String.valueOf(startStopTransmission);
            }
            if(settings[i][0].equals("EN_CODABAR_CONCATENATION"))
            {
                settings[i][1] = String.valueOf(concatenation);
            }
            if(settings[i][0].equals("EN_CODABAR_CONCATENATION_MODE"))
            {
                settings[i][1] = String.valueOf(concatenationMode);
            }
            if(settings[i][0].equals("EN_CODABAR_MODE"))
            {
                settings[i][1] = String.valueOf(lengthMode);
            }

            // Abfrage bis hier

        }
    }

    /**
     * Installs a focus listener that, when the field loses focus, parses its text and clamps it to
     * [minValue, maxValue]; text that does not parse, including an empty field, becomes minValue.
     * With 0 and 255, "999" becomes "255", "" becomes "0" and "12" stays. Values already in range
     * are not rewritten, so text such as "007" keeps its leading zeros.
     */
    private void limitInputRange(final EditText editText, final int minValue, final int maxValue) {
        // wenn Focus verlassen wird, dann wird geschaut, ob Wert größer als max oder min
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String text = editText.getText().toString();
                    try {
                        int enteredValue = Integer.parseInt(text);
                        Log.d("EN_EX25i_Codabar_Activi", "limitEditText1 " + enteredValue);
                        if (enteredValue < minValue) {
                            editText.setText("" + minValue);
                        } else if (enteredValue > maxValue) {
                            editText.setText("" + maxValue);
                        }
                    } catch (NumberFormatException e) {
                        // invalid input: reset to minimum
                        editText.setText("" + minValue);
                    }
                }
            }
        });
    }


    /**
     * The reverse of saveSettings: each row with a known name pushes its value into the widget. A
     * check box is ticked only for exactly "1", any other value unticks it, and text values are
     * set verbatim. Spinner values are parsed, and a value at or above the spinner's item count,
     * or one that fails to parse, falls back to position 0; the matching int field is set too, so
     * saving without touching that spinner writes back the same code.
     */
    private void loadSettings() {
        for(int i=0;i< settings.length;i++) {
            if(settings[i][1] == null)        // ignoriere
                continue;
            if(settings[i][1].equals("end")) {
                continue;                     // ignoriere
            }
            // Abfrage von length1 bis Stop-Start
            if(settings[i][0].equals("EN_CODABAR_ENABLE")) {
                if (settings[i][1].equals("1"))
                    enableCheck.setChecked(true);
                else
                    enableCheck.setChecked(false);
            }
            if(settings[i][0].equals("EN_CODABAR_CLSI_LIBRARY_SYSTEM")) {
                if (settings[i][1].equals("1"))
                    clsiLibraryCheck.setChecked(true);
                else
                    clsiLibraryCheck.setChecked(false);
            }
            if(settings[i][0].equals("EN_CODABAR_CHECK_DIGIT_VERIFICATION")) {
                if (settings[i][1].equals("1"))
                    checkDigitVerificationCheck.setChecked(true);
                else
                    checkDigitVerificationCheck.setChecked(false);
            }
            if(settings[i][0].equals("EN_CODABAR_TRANSMIT_CHECK_DIGIT")) {
                if (settings[i][1].equals("1"))
                    transmitCheckDigitCheck.setChecked(true);
                else
                    transmitCheckDigitCheck.setChecked(false);
            }
            if(settings[i][0].equals("EN_CODABAR_LENGTH1"))
                length1Field.setText(settings[i][1]);
            if(settings[i][0].equals("EN_CODABAR_LENGTH2"))
                length2Field.setText(settings[i][1]);
            if(settings[i][0].equals("EN_CODABAR_LENGTH3"))
                length3Field.setText(settings[i][1]);
            if(settings[i][0].equals("EN_CODABAR_USER_DEFINED_SYMBOLOGY_ID"))
                userIdField.setText(settings[i][1]);
            if(settings[i][0].equals("EN_CODABAR_CODE_MARK"))
                codeMarkField.setText(settings[i][1]);
            // Start/stop transmission has five items, so the cutoff is 5: "4" selects the last
            // item, while "7" falls back to "0 Disable".
            if(settings[i][0].equals("EN_CODABAR_START_STOP_TRANSMISSION")) {
                // Spinner
                if(settings[i][1] != null) {
                    try {
                        int byteValue = Integer.parseInt(settings[i][1]);
                        if(byteValue >= 5) byteValue = 0;
                        startStopSpinner.setSelection(byteValue );
                        startStopTransmission = byteValue;
                    } catch (java.lang.NumberFormatException e) {
                        Log.e("EN_EX25i_Codabar_Activi", "setAnzeige(): Start_Stop_Transmission " + e);
                        startStopSpinner.setSelection(0 );
                        startStopTransmission = 0;
                    }
                }
            }
            // Concatenation, concatenation mode and length mode each have three items, so their
            // cutoff is 3: "2" is kept and "3" falls back to 0.
            if(settings[i][0].equals("EN_CODABAR_CONCATENATION")) {
                // Spinner
                if(settings[i][1] != null) {
                    try {
                        int byteValue = Integer.parseInt(settings[i][1]);
                        if(byteValue >= 3) byteValue = 0;
                        concatenationSpinner.setSelection(byteValue );
                        concatenation = byteValue;
                    } catch (java.lang.NumberFormatException e) {
                        Log.e("EN_EX25i_Codabar_Activi", "setAnzeige(): Concatenation " + e);
                        concatenationSpinner.setSelection(0 );
                        concatenation = 0;
                    }
                }
            }
            if(settings[i][0].equals("EN_CODABAR_CONCATENATION_MODE")) {
                // Spinner
                if(settings[i][1] != null) {
                    try {
                        int byteValue = Integer.parseInt(settings[i][1]);
                        if(byteValue >= 3) byteValue = 0;
                        concatenationModeSpinner.setSelection(byteValue );
                        concatenationMode = byteValue;
                    } catch (java.lang.NumberFormatException e) {
                        Log.e("EN_EX25i_Codabar_Activi", "setAnzeige(): Concatenation_mode " + e);
                        concatenationModeSpinner.setSelection(0 );
                        concatenationMode = 0;
                    }
                }
            }
            if(settings[i][0].equals("EN_CODABAR_MODE")) {
                // Spinner
                if(settings[i][1] != null) {
                    try {
                        int byteValue = Integer.parseInt(settings[i][1]);
                        if(byteValue >=3) byteValue = 0;
                        modeSpinner.setSelection(byteValue);
                        lengthMode = byteValue;
                    } catch (java.lang.NumberFormatException e) {
                        Log.e("EN_EX25i_Codabar_Activi", "setAnzeige(): Length_mode " + e);
                        modeSpinner.setSelection(0 );
                        lengthMode = 0;
                    }
                }
            }
            // Abfrage bis hier
        }
    }

    /**
     * super is not called, so the system back key only shows a toast and the activity stays open;
     * leaving goes through the home button, the only path here that sets a result.
     */
    @Override
    public void onBackPressed() {
        Log.d("EN_EX25i_Codabar_Activi", "onBackPressed()");
        Toast.makeText(getApplicationContext(),"Use back-button on top left", Toast.LENGTH_SHORT).show();
    }

    /**
     * The order matters: widgets are looked up and the spinner adapters set before loadSettings,
     * which writes into those widgets and calls setSelection on positions that must already exist.
     * All four spinners report to this activity's onItemSelected.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ex25i_codabar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        userIdField = (EditText)findViewById(R.id.ex25i_userID);
        codeMarkField = (EditText)findViewById(R.id.ex25i_code_mark);
        length1Field = (EditText)findViewById(R.id.ex25i_lengh1);
        // Each length field is limited to 0–255 whenever it loses focus.
        limitInputRange(length1Field,0,255);
        length2Field = (EditText)findViewById(R.id.ex25i_lengh2);
        limitInputRange(length2Field,0,255);
        length3Field = (EditText)findViewById(R.id.ex25i_lengh3);
        limitInputRange(length3Field,0,255);
        enableCheck = (CheckBox)findViewById(R.id.ex25i_codabar_enable);
        clsiLibraryCheck = (CheckBox)findViewById(R.id.ex25i_codabar_clsi_library);
        checkDigitVerificationCheck = (CheckBox)findViewById(R.id.ex25i_codabar_check_digit_verification);
        transmitCheckDigitCheck = (CheckBox)findViewById(R.id.ex25i_codabar_transmit_check_digit);
        modeSpinner = (Spinner)findViewById(R.id.ex25i_codabar_lengthMode);
        modeSpinner.setOnItemSelectedListener(this);
        concatenationSpinner = (Spinner)findViewById(R.id.ex25i_codabar_concatenation);
        concatenationSpinner.setOnItemSelectedListener(this);
        concatenationModeSpinner = (Spinner)findViewById(R.id.ex25i_codabar_concatenationMode);
        concatenationModeSpinner.setOnItemSelectedListener(this);
        startStopSpinner = (Spinner)findViewById(R.id.ex25i_codabar_start_stop_transmission);
        startStopSpinner.setOnItemSelectedListener(this);


        // The item position equals the stored code (0, 1, 2) and the index loadSettings selects,
        // while onItemSelected matches these exact strings, so a changed text must be changed
        // there as well.
        List<String> list = new ArrayList<String>();
        list.add("Length 1 as minimum");
        list.add("Lengths 1, 2, 3 as fixed");
        list.add("Length 1 as minimum, Length 2 as maximum");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                list);
        dataAdapter.setDropDownViewResource(
                android.R.layout.simple_list_item_1);
        modeSpinner.setAdapter(dataAdapter);

        list = new ArrayList<String>();
        list.add("Disable");
        list.add("Transmit concatenated codes only");
        list.add("Transmit concatenated or single codes");
        dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                list);
        dataAdapter.setDropDownViewResource(
                android.R.layout.simple_list_item_1);
        concatenationSpinner.setAdapter(dataAdapter);

        list = new ArrayList<String>();
        list.add("no restriction");
        list.add("2nd code start = 1st code stop");
        list.add("ABD (American Blood Commission)");
        dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                list);
        dataAdapter.setDropDownViewResource(
                android.R.layout.simple_list_item_1);
        concatenationModeSpinner.setAdapter(dataAdapter);

        // Five start/stop items at positions 0–4, matching the cutoff of 5 in loadSettings and the
        // codes set in onItemSelected.
        list = new ArrayList<String>();
        list.add("0 Disable");
        list.add("1 a, b, c, d");
        list.add("2 A, B, C, D");
        list.add("3 a, b, c, d/t n, *, e");
        list.add("4 DC1, DC2, DC3, DC4");
        dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                list);
        dataAdapter.setDropDownViewResource(
                android.R.layout.simple_list_item_1);
        startStopSpinner.setAdapter(dataAdapter);

        // The extra is read as Object[] and each row cast to String[] one by one, rebuilding the
        // String[][] table that loadSettings and saveSettings work on.
        Object[] settingsBundle = (Object[])getIntent().getExtras().getSerializable("EN_CODABAR");
        if(settingsBundle != null) {
            settings = new String[settingsBundle.length][];
            for(int i = 0; i< settingsBundle.length; i++) {
                settings[i] = (String[])settingsBundle[i]; // Klammern, da sonst String...
            }
        }
        // Logs every name/value row received.
        for(int i = 0; i<settings.length; i++)
            Log.d("EN_EX25i_Codabar_Activi", "Daten: " + settings[i][0] + " " + settings[i][1]);

        // Runs last, once every widget is found and every spinner has its adapter.
        loadSettings();

    }

    /**
     * Shared by all four spinners: the parent's view id picks the setting, then the selected
     * item's text is compared to each known item to choose its code; for example picking "2 A, B,
     * C, D" on the start/stop spinner sets startStopTransmission to 2. Text matching none of the
     * items leaves the field unchanged.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Log.d("EN_EX25i_Codabar_Activi", "onItemSelected position: " + parent.getItemAtPosition(position).toString() + " position: "+position);
        if(parent.getId()==R.id.ex25i_codabar_start_stop_transmission) {
            if (parent.getItemAtPosition(position).toString().equals("0 Disable"))
                startStopTransmission = 0;
            if (parent.getItemAtPosition(position).toString().equals("1 a, b, c, d"))
                startStopTransmission = 1;
            if (parent.getItemAtPosition(position).toString().equals("2 A, B, C, D"))
                startStopTransmission = 2;
            if (parent.getItemAtPosition(position).toString().equals("3 a, b, c, d/t n, *, e"))
                startStopTransmission = 3;
            if (parent.getItemAtPosition(position).toString().equals("4 DC1, DC2, DC3, DC4"))
                startStopTransmission = 4;
        }
        if(parent.getId()==R.id.ex25i_codabar_concatenation) {
            if (parent.getItemAtPosition(position).toString().equals("Disable"))
                concatenation = 0;
            if (parent.getItemAtPosition(position).toString().equals("Transmit concatenated codes only"))
                concatenation = 1;
            if (parent.getItemAtPosition(position).toString().equals("Transmit concatenated or single codes"))
                concatenation = 2;

        }
        if(parent.getId()==R.id.ex25i_codabar_concatenationMode) {
            if (parent.getItemAtPosition(position).toString().equals("no restriction"))
                concatenationMode = 0;
            if (parent.getItemAtPosition(position).toString().equals("2nd code start = 1st code stop"))
                concatenationMode = 1;
            if (parent.getItemAtPosition(position).toString().equals("ABD (American Blood Commission)"))
                concatenationMode = 2;

        }
        if(parent.getId()==R.id.ex25i_codabar_lengthMode) {
            if(parent.getItemAtPosition(position).toString().equals("Length 1 as minimum"))
                lengthMode = 0;
            if(parent.getItemAtPosition(position).toString().equals("Lengths 1, 2, 3 as fixed"))
                lengthMode = 1;
            if(parent.getItemAtPosition(position).toString().equals("Length 1 as minimum, Length 2 as maximum"))
                lengthMode = 2;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }

    /**
     * On the home arrow the steps run in a fixed order: clamp the lengths, sanitize user ID and
     * code mark back into their fields, then saveSettings, which reads the adjusted field text, so
     * the returned table holds in-range lengths and sanitized strings. Other menu items go to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:                // Rückkehr von Acitvity // AppCompat das Pfeilchen links
                validateLengths();

                TextSanitizer textSanitizer = new TextSanitizer();
                userIdField.setText( textSanitizer.sanitize(getBaseContext(), userIdField.getText().toString()) );
                codeMarkField.setText( textSanitizer.sanitize(getBaseContext(), codeMarkField.getText().toString()) );

                saveSettings();
                Intent returnIntent = new Intent();
                Bundle bundle = new Bundle();
                // The table goes back under the same key it arrived with.
                bundle.putSerializable("EN_CODABAR",settings);             // settings[][] wird in's bundle gesteckt
                returnIntent.putExtras(bundle);

                // When this activity is hosted as an embedded child, the parent activity receives
                // the result instead.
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
