/*
 * Shows an Android settings screen for the Telepen options it receives under the "EN_TELEPEN"
 * extra, as rows of key/value string pairs, and returns the edited rows as its result. onCreate
 * binds the views, puts limits on the length fields, fills both spinners, copies the incoming rows
 * into entries and calls showValues to load them into the widgets. While the screen is open, the
 * spinner listener keeps modeIndex and formatIndex in step with the selections. Pressing the
 * action-bar up button clamps the lengths, runs the text fields through TextSanitizer, writes
 * every widget back into the same entries array with collectValues, and sends that array back with
 * RESULT_OK before finishing.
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

import androidx.appcompat.app.ActionBar;

import com.solnoria.configurator.R;

import app.scanner.symbology.TextSanitizer;

import java.util.ArrayList;
import java.util.List;

public class EN_EX25i_Telepen_Activity extends androidx.appcompat.app.AppCompatActivity implements
        AdapterView.OnItemSelectedListener {
    /**
     * Rows of {key, value} shared by showValues and collectValues; any row whose value is null or
     * "end" is skipped by both, so neither method reads nor changes it.
     */
    private String[][] entries;
    EditText length1Field = null;
    EditText length2Field = null;
    EditText length3Field = null;
    EditText symbologyIdField = null;
    EditText codeMarkField = null;
    Spinner modeSpinner = null;
    Spinner formatSpinner = null;
    CheckBox enableCheckBox = null;

    /**
     * Position in the length-mode spinner (0 to 2), set by onItemSelected or showValues and
     * written to EN_TELEPEN_MODE as a decimal string.
     */
    private int modeIndex = 0;
    /**
     * Position in the format spinner: 0 is "ASCII", 1 is "Numeric"; written to EN_TELEPEN_FORMAT.
     */
    private int formatIndex = 0;

    /**
     * Rewrites each length field's text so it lies in 0..255, for example "300" becomes "255",
     * "-5" becomes "0", and empty or non-numeric text becomes "0". It runs on the up-button path
     * before collectValues, which covers a field that still has focus and so was never clamped by
     * its focus-loss listener.
     */
    private void checkMinMax() {

        int l1 = 0, l2 = 0, l3 = 0;

        try {
            l1 = Integer.parseInt(length1Field.getText().toString());
        } catch (NumberFormatException nfe) {
            Log.e("EN_EX25i_Telepen_Activi", "check_min_max Exception length1: " + nfe);
            l1 = 0;
            length1Field.setText(String.valueOf(0));
        }
        try {
            l2 = Integer.parseInt(length2Field.getText().toString());
        } catch (NumberFormatException nfe) {
            Log.e("EN_EX25i_Telepen_Activi", "check_min_max Exception length2: " + nfe);
            l2 = 0;
            length2Field.setText(String.valueOf(0));
        }
        try {
            l3 = Integer.parseInt(length3Field.getText().toString());
        } catch (NumberFormatException nfe) {
            Log.e("EN_EX25i_Telepen_Activi", "check_min_max Exception length3: " + nfe);
            l3 = 0;
            length3Field.setText(String.valueOf(0));
        }

        // 0xFF is 255, the same upper bound passed to limitEditText for these fields.
        if (l1 > 0xFF) {
            length1Field.setText(String.valueOf(255));
            Log.d("EN_EX25i_Telepen_Activi", "length1 to high, set to 255");
        } else if (l1 < 0) {
            length1Field.setText(String.valueOf(0));
            Log.d("EN_EX25i_Telepen_Activi", "length1 to low, set to 0");
        }

        if (l2 > 0xFF) {
            length2Field.setText(String.valueOf(255));
            Log.d("EN_EX25i_Telepen_Activi", "length2 to high, set to 255");
        } else if (l2 < 0) {
            length2Field.setText(String.valueOf(0));
            Log.d("EN_EX25i_Telepen_Activi", "length2 to low, set to 0");
        }

        if (l3 > 0xFF) {
            length3Field.setText(String.valueOf(255));
            Log.d("EN_EX25i_Telepen_Activi", "length3 to high, set to 255");
        } else if (l3 < 0) {
            length3Field.setText(String.valueOf(0));
            Log.d("EN_EX25i_Telepen_Activi", "length3 to low, set to 0");
        }
    }

    /**
     * Copies widget state into the value of each matching row, matched by key; keys not found in
     * entries are never added. A row that came in with a null value is skipped, so it goes back as
     * null.
     */
    private void collectValues() {
        for (int i = 0; i < entries.length; i++) {
            if (entries[i][1] != null && !entries[i][1].equals("end")) {
                if (entries[i][0].equals("EN_TELEPEN_ENABLE")) {
                    if (enableCheckBox.isChecked())
                        entries[i][1] = "1";
                    else
                        entries[i][1] = "0";
                }
                if (entries[i][0].equals("EN_TELEPEN_USER_DEFINED_SYMBOLOGY_ID"))
                    entries[i][1] = symbologyIdField.getText().toString();
                if (entries[i][0].equals("EN_TELEPEN_CODE_MARK"))
                    entries[i][1] = codeMarkField.getText().toString();
                // An empty field stores null, which makes showValues skip this row the next time
                // it is displayed; on the up-button path checkMinMax has already replaced empty
                // text with "0".
                if (entries[i][0].equals("EN_TELEPEN_LENGTH1")) {
                    if (!length1Field.getText().toString().equals(""))
                        entries[i][1] = length1Field.getText().toString();
                    else
                        entries[i][1] = null;
                }
                if (entries[i][0].equals("EN_TELEPEN_LENGTH2")) {
                    if (!length2Field.getText().toString().equals(""))
                        entries[i][1] = length2Field.getText().toString();
                    else
                        entries[i][1] = null;
                }
                if (entries[i][0].equals("EN_TELEPEN_LENGTH3")) {
                    if (!length3Field.getText().toString().equals(""))
                        entries[i][1] = length3Field.getText().toString();
                    else
                        entries[i][1] = null;
                }
                // Both spinner settings are stored as their positions, not their labels, for
                // example "Numeric" is stored as "1".
                if (entries[i][0].equals("EN_TELEPEN_FORMAT"))
                    entries[i][1] = String.valueOf(formatIndex);
                if (entries[i][0].equals("EN_TELEPEN_MODE"))
                    entries[i][1] = String.valueOf(modeIndex);
            }
        }
    }

    /**
     * Installs a focus-change listener that clamps the text when the field loses focus. With min 0
     * and max 255, "999" becomes "255", and "abc" or empty text becomes "0" because a parse
     * failure falls back to minValue. The listener replaces any earlier focus listener on the
     * view.
     */
    private void limitEditText(final EditText editText , final int minValue , final int maxValue)  {

        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean gainFocus) {
                if (!gainFocus)  {
                    String numberStr = editText.getText().toString();

                    try {
                        int value = Integer.parseInt(numberStr);
                        Log.d("EN_EX25i_Telepen_Activi" , "limitEditText1 " + value );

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
     * Pushes each row value into its widget by key. The enable checkbox is checked only for the
     * exact value "1", and text values are shown as stored. Spinner values are parsed, and a value
     * past the last item falls back to position 0.
     */
    private void showValues() {
        for (int i = 0; i < entries.length; i++) {
            if (entries[i][1] != null && !entries[i][1].equals("end")) {
                if (entries[i][0].equals("EN_TELEPEN_ENABLE")) {
                    if (entries[i][1].equals("1"))
                        enableCheckBox.setChecked(true);
                    else
                        enableCheckBox.setChecked(false);
                }
                if (entries[i][0].equals("EN_TELEPEN_LENGTH1"))
                    length1Field.setText(entries[i][1]);
                if (entries[i][0].equals("EN_TELEPEN_LENGTH2"))
                    length2Field.setText(entries[i][1]);
                if (entries[i][0].equals("EN_TELEPEN_LENGTH3"))
                    length3Field.setText(entries[i][1]);
                if (entries[i][0].equals("EN_TELEPEN_USER_DEFINED_SYMBOLOGY_ID"))
                    symbologyIdField.setText(entries[i][1]);
                if (entries[i][0].equals("EN_TELEPEN_CODE_MARK"))
                    codeMarkField.setText(entries[i][1]);
                if (entries[i][0].equals("EN_TELEPEN_FORMAT")) {
                    if (entries[i][1] != null)
                        try {
                            int i_value = Integer.parseInt(entries[i][1]);
                            // The format spinner has two items, so a stored 2 or higher is shown
                            // as "ASCII" (0).
                            if (i_value >= 0x02) {
                                i_value = 0;
                            }
                            formatSpinner.setSelection(i_value);
                            // The index is set here as well as the selection, so the value
                            // collectValues writes matches what is shown without depending on the
                            // listener.
                            formatIndex = i_value;
                        } catch (NumberFormatException nfe) {
                            Log.e("EN_EX25i_Telepen_Activi", "setAnzeige(): Concatenation_mode " + nfe);
                            formatSpinner.setSelection(0);
                            formatIndex = 0;
                        }
                }
                if (entries[i][0].equals("EN_TELEPEN_MODE")) {
                    if (entries[i][1] != null)
                        try {
                            int j_value = Integer.parseInt(entries[i][1]);
                            // The length-mode spinner has three items, so a stored 3 or higher
                            // falls back to "Length 1 as minimum" (0).
                            if (j_value >= 0x03) {
                                j_value = 0;
                            }
                            modeSpinner.setSelection(j_value);
                            modeIndex = j_value;
                        } catch (NumberFormatException nfe) {
                            Log.e("EN_EX25i_Telepen_Activi", "setAnzeige(): Length_mode " + nfe);
                            modeSpinner.setSelection(0);
                            modeIndex = 0;
                        }
                }
            }
        }
    }

    /**
     * Consumes the hardware back key without calling super, so the screen stays open; it can only
     * be left through the up button, which returns the edited rows.
     */
    @Override
    public void onBackPressed() {
        Log.d("EN_EX25i_Telepen_Activi", "onBackPressed()");
        Toast.makeText(getApplicationContext(), "Use back-button on top left", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_en_ex25i__telepen);

        ActionBar actionBar = getSupportActionBar();
        // The up arrow's clicks reach onOptionsItemSelected as android.R.id.home.
        actionBar.setDisplayHomeAsUpEnabled(true);

        symbologyIdField = findViewById(R.id.en_ex25i__telepen_id_eingabe);
        codeMarkField = findViewById(R.id.en_ex25i__telepen_code_mark_eingabe);
        length1Field = findViewById(R.id.en_ex25i__telepen_length1_eingabe);
        // Lengths are limited to one byte, 0x00..0xFF.
        limitEditText(length1Field, 0x00, 0xFF);
        length2Field = findViewById(R.id.en_ex25i__telepen_length2_eingabe);
        limitEditText(length2Field, 0x00, 0xFF);
        length3Field = findViewById(R.id.en_ex25i__telepen_length3_eingabe);
        limitEditText(length3Field, 0x00, 0xFF);
        enableCheckBox = findViewById(R.id.en_ex25i__telepen_enable_auswahl);

        modeSpinner = findViewById(R.id.en_ex25i__telepen_length_mode_auswahl);
        modeSpinner.setOnItemSelectedListener(this);
        formatSpinner = findViewById(R.id.en_ex25i__telepen_concatenation_mode_auswahl);
        formatSpinner.setOnItemSelectedListener(this);

        // The order of these labels sets the modeIndex values 0, 1 and 2, and onItemSelected
        // compares against these exact strings.
        List<String> categories = new ArrayList<String>();
        categories.add("Length 1 as minimum");
        categories.add("Lengths 1, 2, 3 as fixed");
        categories.add("Length 1 as minimum, Length 2 as maximum");

        // Creating adapter for spinner
        ArrayAdapter<String> lengthModeAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, categories);
        lengthModeAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
        // attaching data adapter to spinner
        modeSpinner.setAdapter(lengthModeAdapter);

        // Labels for formatSpinner; "ASCII" is position 0 and "Numeric" is position 1.
        List<String> mode = new ArrayList<String>();
        mode.add("ASCII");
        mode.add("Numeric");

        // Creating adapter for spinner
        ArrayAdapter<String> concatenationModeAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, mode);
        concatenationModeAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
        // attaching data adapter to spinner
        formatSpinner.setAdapter(concatenationModeAdapter);

        final Intent intent = getIntent();

        // The extra is read as an Object[] whose elements are each cast to String[] and copied
        // into a new outer array.
        Object objArray[] = (Object[]) intent.getExtras().getSerializable("EN_TELEPEN");
        if( objArray != null) {
            entries = new String [objArray.length][];
            for(int i=0; i< objArray.length; i++)
                entries[i] = (String[]) objArray[i];
        }

        for(int i = 0 ; i < entries.length ; i++)
            Log.d("EN_EX25i_Telepen_Activi" , "Daten: " + entries[i][0] + " " + entries[i][1]);
        // Called after both adapters are attached, because setSelection needs the spinner items to
        // be present.
        showValues();

    }

    /**
     * Both spinners share this listener; the parent's view id tells them apart. The selected label
     * text, not its position, is compared with the onCreate labels, so renaming a label there
     * without changing it here leaves the index unchanged.
     */
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Log.d("EN_EX25i_Telepen_Activi" , "onItemSelected position: " + parent.getItemAtPosition(position).toString() + " position: " + position);
        if (parent.getId() == R.id.en_ex25i__telepen_concatenation_mode_auswahl) {
            // On selecting a spinner item
            if (parent.getItemAtPosition(position).toString().equals("ASCII"))
                formatIndex = 0;
            if (parent.getItemAtPosition(position).toString().equals("Numeric"))
                formatIndex = 1;
        }
        if (parent.getId() == R.id.en_ex25i__telepen_length_mode_auswahl) {
            // On selecting a spinner item
            if (parent.getItemAtPosition(position).toString().equals("Length 1 as minimum"))
                modeIndex = 0;
            if (parent.getItemAtPosition(position).toString().equals("Lengths 1, 2, 3 as fixed"))
                modeIndex = 1;
            if (parent.getItemAtPosition(position).toString().equals("Length 1 as minimum, Length 2 as maximum"))
                modeIndex = 2;
        }
    }

    public void onNothingSelected(AdapterView<?> arg0) {

    }

    /**
     * On the up button, the steps run in order: clamp, sanitize, collect, return. Sanitizing
     * before collectValues means the sanitized text is what gets stored in entries.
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
                // zurueck zum Parent
                Intent mIntent = new Intent();
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("EN_TELEPEN", entries);
                mIntent.putExtras(mBundle);
                // getParent() is non-null only when this activity is embedded as a child, in which
                // case the result is set on the parent.
                if (getParent() == null) {
                    setResult(Activity.RESULT_OK, mIntent);
                } else {
                    getParent().setResult(Activity.RESULT_OK, mIntent);
                }
                finish();
                return true;
        }
        // Menu items other than up are handled by the superclass.
        return super.onOptionsItemSelected(item);
    }
}
