/*
 * Lets the user edit EAN and UPC decoder options held as a table of key/value string rows, which
 * come in through the launching intent and go back as the activity result. onCreate binds the
 * check boxes, the text fields and a two-entry add-on spinner. It then copies the serialized rows
 * into settings and calls loadSettings to push each value into its widget. While the user edits,
 * the spinner listener keeps add_on_digits in step and a focus listener clamps the security level.
 * Pressing the up button clamps and sanitizes the text fields, runs storeSettings to write widget
 * state back into the same rows, and returns them under the same extra key; the system back button
 * does not leave.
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

import androidx.appcompat.app.AppCompatActivity;

import com.solnoria.configurator.R;

import app.scanner.symbology.TextSanitizer;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnItemSelectedListener itself so the add-on spinner can report its choice through
 * onItemSelected; it is registered on that spinner only, but the handler still checks the view id.
 */
public class EN_EX25i_EanUpc_Activity extends AppCompatActivity
                                      implements AdapterView.OnItemSelectedListener {


    private final static String TAG = "EN_EX25i_Ean_Upc_Activi";

    /**
     * Widget references stay null until onCreate binds them with findViewById; loadSettings,
     * storeSettings and the up handler all dereference them, so none of these may run before that
     * binding.
     */
    CheckBox enableUpcA   = null;
    CheckBox enableUpcE   = null;
    CheckBox enableEan8   = null;
    CheckBox enableEan13  = null;
    CheckBox enableUpcE1  = null;
    CheckBox enableAddOn2 = null;
    CheckBox enableAddOn5 = null;

    CheckBox transmitUpcACheckDigit    = null;
    CheckBox transmitUpcECheckDigit    = null;
    CheckBox transmitEan8CheckDigit    = null;
    CheckBox transmitEan13CheckDigit   = null;
    CheckBox upcANumberSystem          = null;
    CheckBox upcENumberSystem          = null;
    CheckBox transmitUpcAAsEan13       = null;
    CheckBox transmitUpcEAsUpcA        = null;
    CheckBox transmitEan8AsEan13       = null;
    CheckBox enableIsbn                = null;
    CheckBox enableIsmn                = null;
    CheckBox enableIssn                = null;
    CheckBox gtinProcessing            = null;

    /**
     * Holds the add-on security level as text; the focus listener from limitEditTextRange and
     * checkAddOnSecurityLevel keep it within 0..100.
     */
    EditText addOnSecurityLevel     = null;

    EditText upcAUserDefinedSymbologyId = null;
    EditText upcACodeMark               = null;

    EditText upcEUserDefinedSymbologyId = null;
    EditText upcECodeMark               = null;

    EditText ean8UserDefinedSymbologyId = null;
    EditText ean8CodeMark               = null;

    EditText ean13UserDefinedSymbologyId = null;
    EditText ean13CodeMark               = null;

    Spinner  add_on_digits_spinner = null;
    /**
     * Spinner choice in stored form: 0 for the first entry, 1 for the second; storeSettings writes
     * it back as the string "0" or "1".
     */
    private int    add_on_digits         = 0;

    /**
     * Rows of [key, value] strings taken from the launching intent. loadSettings reads them into
     * widgets, storeSettings overwrites values in place, and the same array is returned as the
     * result. Keys that neither method recognizes pass through unchanged.
     */
    private String[][] settings;


    /**
     * Final clamp run from the up handler, because the focus listener only fires when the field
     * loses focus and the user may press up while still typing. Text that is not an integer,
     * including an empty field, becomes "0". For example "250" becomes "100" and "-5" becomes "0".
     */
    private void checkAddOnSecurityLevel() {
        int add_on_security_level = 0;

        try {
            add_on_security_level = Integer.parseInt(addOnSecurityLevel.getText().toString());
        } catch (final NumberFormatException e) {
            Log.e(TAG, "check_min_max Exception add_on_security_level: " + e);
            addOnSecurityLevel.setText(String.valueOf(0));
            add_on_security_level = 0;
        }

        // The early returns only skip the second check. A value already in range leaves the field
        // text exactly as typed, so "0042" stays "0042".
        if (add_on_security_level > 100) {
            addOnSecurityLevel.setText(String.valueOf(100));
            Log.d(TAG, "add_on_security_level to high, set to 100");
            return;
        }
        if (add_on_security_level < 0) {
            addOnSecurityLevel.setText(String.valueOf(0));
            Log.d(TAG, "add_on_security_level to low, set to 0");
            return;
        }
    }

    /**
     * Walks every row and, for each key it recognizes, replaces the value with the matching
     * widget's state: check boxes give "1" or "0", text fields give their raw text, and the add-on
     * row gets add_on_digits. Each row is compared against every key, so if a key occurs in two
     * rows both receive the same value.
     */
    private void storeSettings() {
        for (int i = 0; i < settings.length; i++) {
            // Rows with a null value or the literal value "end" are left as they are and never
            // reach the key comparison, so a row must already carry a non-null value to be updated
            // here.
            if(settings[i][1] == null) continue;
            if(settings[i][1].equals("end")) continue;
            if (settings[i][0].equals("EN_EAN_UPC_ENABLE_UPC_A")) {
                if (enableUpcA.isChecked()) {
                    settings[i][1] = "1";
                } else {
                    settings[i][1] = "0";
                }
            }
            if (settings[i][0].equals("EN_EAN_UPC_ENABLE_UPC_E")) {
                if (enableUpcE.isChecked()) {
                    settings[i][1] = "1";
                } else {
                    settings[i][1] = "0";
                }
            }
            if (settings[i][0].equals("EN_EAN_UPC_ENABLE_EAN_8")) {
                if (enableEan8.isChecked()) {
                    settings[i][1] = "1";
                } else {
                    settings[i][1] = "0";
                }
            }
            if (settings[i][0].equals("EN_EAN_UPC_ENABLE_EAN_13")) {
                if (enableEan13.isChecked()) {
                    settings[i][1] = "1";
                } else {
                    settings[i][1] = "0";
                }
            }
            if (settings[i][0].equals("EN_EAN_UPC_ENABLE_UPC_E1")) {
                if (enableUpcE1.isChecked()) {
                    settings[i][1] = "1";
                } else {
                    settings[i][1] = "0";
                }
            }
            if (settings[i][0].equals("EN_EAN_UPC_ENABLE_ADD_ON_2")) {
                if (enableAddOn2.isChecked()) {
                    settings[i][1] = "1";
                } else {
                    settings[i][1] = "0";
                }
            }
            if (settings[i][0].equals("EN_EAN_UPC_ENABLE_ADD_ON_5")) {
                if (enableAddOn5.isChecked()) {
                    settings[i][1] = "1";
                } else {
                    settings[i][1] = "0";
                }
            }


            // The check-digit, number-system, conversion, ISBN/ISMN/ISSN and GTIN boxes follow the
            // same pattern: checked gives "1", unchecked gives "0".
            if (settings[i][0].equals("EN_EAN_UPC_TRANSMIT_UPC_A_CHECK_DIGIT")) {
                if (transmitUpcACheckDigit.isChecked()) {
                    settings[i][1] = "1";
                } else {
                    settings[i][1] = "0";
                }
            }
            if (settings[i][0].equals("EN_EAN_UPC_TRANSMIT_UPC_E_CHECK_DIGIT")) {
                if (transmitUpcECheckDigit.isChecked()) {
                    settings[i][1] = "1";
                } else {
                    settings[i][1] = "0";
                }
            }
            if (settings[i][0].equals("EN_EAN_UPC_TRANSMIT_EAN_8_CHECK_DIGIT")) {
                if (transmitEan8CheckDigit.isChecked()) {
                    settings[i][1] = "1";
                } else {
                    settings[i][1] = "0";
                }
            }
            if (settings[i][0].equals("EN_EAN_UPC_TRANSMIT_EAN_13_CHECK_DIGIT")) {
                if (transmitEan13CheckDigit.isChecked()) {
                    settings[i][1] = "1";
                } else {
                    settings[i][1] = "0";
                }
            }
            if (settings[i][0].equals("EN_EAN_UPC_UPC_A_NUMBER_SYSTEM")) {
                if (upcANumberSystem.isChecked()) {
                    settings[i][1] = "1";
                } else {
                    settings[i][1] = "0";
                }
            }
            if (settings[i][0].equals("EN_EAN_UPC_UPC_E_NUMBER_SYSTEM")) {
                if (upcENumberSystem.isChecked()) {
                    settings[i][1] = "1";
                } else {
                    settings[i][1] = "0";
                }
            }
            if (settings[i][0].equals("EN_EAN_UPC_TRANSMIT_UPC_A_AS_EAN13")) {
                if (transmitUpcAAsEan13.isChecked()) {
                    settings[i][1] = "1";
                } else {
                    settings[i][1] = "0";
                }
            }
            if (settings[i][0].equals("EN_EAN_UPC_TRANSMIT_UPC_E_AS_UPC_A")) {
                if (transmitUpcEAsUpcA.isChecked()) {
                    settings[i][1] = "1";
                } else {
                    settings[i][1] = "0";
                }
            }
            if (settings[i][0].equals("EN_EAN_UPC_TRANSMIT_EAN_8_AS_EAN13")) {
                if (transmitEan8AsEan13.isChecked()) {
                    settings[i][1] = "1";
                } else {
                    settings[i][1] = "0";
                }
            }
            if (settings[i][0].equals("EN_EAN_UPC_ENABLE_ISMN")) {
                if (enableIsmn.isChecked()) {
                    settings[i][1] = "1";
                } else {
                    settings[i][1] = "0";
                }
            }
            if (settings[i][0].equals("EN_EAN_UPC_ENABLE_ISSN")) {
                if (enableIssn.isChecked()) {
                    settings[i][1] = "1";
                } else {
                    settings[i][1] = "0";
                }
            }
            if (settings[i][0].equals("EN_EAN_UPC_ENABLE_ISBN")) {
                if (enableIsbn.isChecked()) {
                    settings[i][1] = "1";
                } else {
                    settings[i][1] = "0";
                }
            }
            if (settings[i][0].equals("EN_EAN_UPC_GTIN_PROCESSING")) {
                if (gtinProcessing.isChecked()) {
                    settings[i][1] = "1";
                } else {
                    settings[i][1] = "0";
                }
            }

            // Only this key maps an empty field to null instead of an empty string. On the up path
            // checkAddOnSecurityLevel has already replaced empty text with "0", so there a number
            // is stored.
            if (settings[i][0].equals("EN_EAN_UPC_ADD_ON_SECURITY_LEVEL")) {
                if (!addOnSecurityLevel.getText().toString().equals("")) {
                    settings[i][1] = addOnSecurityLevel.getText().toString();
                } else {
                    settings[i][1] = null;
                }
            }

            // Symbology id and code mark fields are copied verbatim, with an empty field giving an
            // empty string; on the up path they have already been passed through the sanitizer and
            // written back.
            if (settings[i][0].equals("EN_EAN_UPC_UPC_A_USER_DEFINED_SYMBOLOGY_ID")) {
                settings[i][1] = upcAUserDefinedSymbologyId.getText().toString();
            }
            if (settings[i][0].equals("EN_EAN_UPC_UPC_A_CODE_MARK")) {
                settings[i][1] = upcACodeMark.getText().toString();
            }

            if (settings[i][0].equals("EN_EAN_UPC_UPC_E_USER_DEFINED_SYMBOLOGY_ID")) {
                settings[i][1] = upcEUserDefinedSymbologyId.getText().toString();
            }
            if (settings[i][0].equals("EN_EAN_UPC_UPC_E_CODE_MARK")) {
                settings[i][1] = upcECodeMark.getText().toString();
            }

            if (settings[i][0].equals("EN_EAN_UPC_EAN_8_USER_DEFINED_SYMBOLOGY_ID")) {
                settings[i][1] = ean8UserDefinedSymbologyId.getText().toString();
            }
            if (settings[i][0].equals("EN_EAN_UPC_EAN_8_CODE_MARK")) {
                settings[i][1] = ean8CodeMark.getText().toString();
            }

            if (settings[i][0].equals("EN_EAN_UPC_EAN_13_USER_DEFINED_SYMBOLOGY_ID")) {
                settings[i][1] = ean13UserDefinedSymbologyId.getText().toString();
            }
            if (settings[i][0].equals("EN_EAN_UPC_EAN_13_CODE_MARK")) {
                settings[i][1] = ean13CodeMark.getText().toString();
            }

            // Taken from the field kept by onItemSelected and loadSettings rather than read from
            // the spinner, so it is 0 or 1 as set by the last of those.
            if (settings[i][0].equals("EN_EAN_UPC_ADD_ON_DIGITS")) {
                settings[i][1] = String.valueOf(add_on_digits);
            }

        }
    }

    // Clamps the entered number to [min, max] when the field loses focus.
    private void limitEditTextRange(final EditText editText, final int min, final int max) {
        // Installs a listener that replaces any earlier focus listener on this field. Text that
        // does not parse falls back to min; with the 0..100 range used in onCreate, "150" becomes
        // "100", "abc" or an empty field becomes "0", and "42" is left alone.
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Acting only on focus loss lets the user pass through intermediate text, such as
                // an empty field, without being corrected mid-edit.
                if (!hasFocus) {
                    int value = min;
                    final String valueInString = editText.getText().toString();
                    try {
                        value = Integer.parseInt(valueInString);
                        Log.d(TAG, "limitEditText1 " + value);

                        if (value < min) {
                            editText.setText("" + min);
                            return;
                        }
                        if (value > max) {
                            editText.setText("" + max);
                            return;
                        }
                    } catch (final NumberFormatException e) {
                        editText.setText("" + min);
                        return;
                    }
                }
            }

        });
    }

    /**
     * Mirror of storeSettings: for each recognized key it sets the widget from the row value. A
     * check box is checked only for the exact string "1", so any other value, such as "true" or
     * "01", unchecks it. Rows with null or "end" values are skipped, so their widgets keep their
     * layout defaults; with duplicate keys the later row wins.
     */
    private void loadSettings() {
        for (int i = 0; i < settings.length; i++) {
            if(settings[i][1] == null) continue;
            if(settings[i][1].equals("end")) continue;
            if (settings[i][0].equals("EN_EAN_UPC_ENABLE_UPC_A")) {
                if (settings[i][1].equals("1")) {
                    enableUpcA.setChecked(true);
                } else {
                    enableUpcA.setChecked(false);
                }
            }
            if (settings[i][0].equals("EN_EAN_UPC_ENABLE_UPC_E")) {
                if (settings[i][1].equals("1")) {
                    enableUpcE.setChecked(true);
                } else {
                    enableUpcE.setChecked(false);
                }
            }
            if (settings[i][0].equals("EN_EAN_UPC_ENABLE_EAN_8")) {
                if (settings[i][1].equals("1")) {
                    enableEan8.setChecked(true);
                } else {
                    enableEan8.setChecked(false);
                }
            }
            if (settings[i][0].equals("EN_EAN_UPC_ENABLE_EAN_13")) {
                if (settings[i][1].equals("1")) {
                    enableEan13.setChecked(true);
                } else {
                    enableEan13.setChecked(false);
                }
            }
            if (settings[i][0].equals("EN_EAN_UPC_ENABLE_UPC_E1")) {
                if (settings[i][1].equals("1")) {
                    enableUpcE1.setChecked(true);
                } else {
                    enableUpcE1.setChecked(false);
                }
            }
            if (settings[i][0].equals("EN_EAN_UPC_ENABLE_ADD_ON_2")) {
                if (settings[i][1].equals("1")) {
                    enableAddOn2.setChecked(true);
                } else {
                    enableAddOn2.setChecked(false);
                }
            }
            if (settings[i][0].equals("EN_EAN_UPC_ENABLE_ADD_ON_5")) {
                if (settings[i][1].equals("1")) {
                    enableAddOn5.setChecked(true);
                } else {
                    enableAddOn5.setChecked(false);
                }
            }
            
            if (settings[i][0].equals("EN_EAN_UPC_TRANSMIT_UPC_A_CHECK_DIGIT")) {
                if (settings[i][1].equals("1")) {
                    transmitUpcACheckDigit.setChecked(true);
                } else {
                    transmitUpcACheckDigit.setChecked(false);
                }
            }
            if (settings[i][0].equals("EN_EAN_UPC_TRANSMIT_UPC_E_CHECK_DIGIT")) {
                if (settings[i][1].equals("1")) {
                    transmitUpcECheckDigit.setChecked(true);
                } else {
                    transmitUpcECheckDigit.setChecked(false);
                }
            }
            if (settings[i][0].equals("EN_EAN_UPC_TRANSMIT_EAN_8_CHECK_DIGIT")) {
                if (settings[i][1].equals("1")) {
                    transmitEan8CheckDigit.setChecked(true);
                } else {
                    transmitEan8CheckDigit.setChecked(false);
                }
            }
            if (settings[i][0].equals("EN_EAN_UPC_TRANSMIT_EAN_13_CHECK_DIGIT")) {
                if (settings[i][1].equals("1")) {
                    transmitEan13CheckDigit.setChecked(true);
                } else {
                    transmitEan13CheckDigit.setChecked(false);
                }
            }
            if (settings[i][0].equals("EN_EAN_UPC_UPC_A_NUMBER_SYSTEM")) {
                if (settings[i][1].equals("1")) {
                    upcANumberSystem.setChecked(true);
                } else {
                    upcANumberSystem.setChecked(false);
                }
            }
            if (settings[i][0].equals("EN_EAN_UPC_UPC_E_NUMBER_SYSTEM")) {
                if (settings[i][1].equals("1")) {
                    upcENumberSystem.setChecked(true);
                } else {
                    upcENumberSystem.setChecked(false);
                }
            }
            if (settings[i][0].equals("EN_EAN_UPC_TRANSMIT_UPC_A_AS_EAN13")) {
                if (settings[i][1].equals("1")) {
                    transmitUpcAAsEan13.setChecked(true);
                } else {
                    transmitUpcAAsEan13.setChecked(false);
                }
            }
            if (settings[i][0].equals("EN_EAN_UPC_TRANSMIT_UPC_E_AS_UPC_A")) {
                if (settings[i][1].equals("1")) {
                    transmitUpcEAsUpcA.setChecked(true);
                } else {
                    transmitUpcEAsUpcA.setChecked(false);
                }
            }
            if (settings[i][0].equals("EN_EAN_UPC_TRANSMIT_EAN_8_AS_EAN13")) {
                if (settings[i][1].equals("1")) {
                    transmitEan8AsEan13.setChecked(true);
                } else {
                    transmitEan8AsEan13.setChecked(false);
                }
            }
            if (settings[i][0].equals("EN_EAN_UPC_ENABLE_ISBN")) {
                if (settings[i][1].equals("1")) {
                    enableIsbn.setChecked(true);
                } else {
                    enableIsbn.setChecked(false);
                }
            }
            if (settings[i][0].equals("EN_EAN_UPC_ENABLE_ISMN")) {
                if (settings[i][1].equals("1")) {
                    enableIsmn.setChecked(true);
                } else {
                    enableIsmn.setChecked(false);
                }
            }
            if (settings[i][0].equals("EN_EAN_UPC_ENABLE_ISSN")) {
                if (settings[i][1].equals("1")) {
                    enableIssn.setChecked(true);
                } else {
                    enableIssn.setChecked(false);
                }
            }
            if (settings[i][0].equals("EN_EAN_UPC_GTIN_PROCESSING")) {
                if (settings[i][1].equals("1")) {
                    gtinProcessing.setChecked(true);
                } else {
                    gtinProcessing.setChecked(false);
                }
            }

            // Text rows are copied as stored without any range check; the security level is
            // clamped only later, on focus loss or by the up handler.
            if (settings[i][0].equals("EN_EAN_UPC_ADD_ON_SECURITY_LEVEL")) {
                addOnSecurityLevel.setText(settings[i][1]);
            }

            if (settings[i][0].equals("EN_EAN_UPC_UPC_A_USER_DEFINED_SYMBOLOGY_ID")) {
                upcAUserDefinedSymbologyId.setText(settings[i][1]);
            }
            if (settings[i][0].equals("EN_EAN_UPC_UPC_A_CODE_MARK")) {
                upcACodeMark.setText(settings[i][1]);
            }

            if (settings[i][0].equals("EN_EAN_UPC_UPC_E_USER_DEFINED_SYMBOLOGY_ID")) {
                upcEUserDefinedSymbologyId.setText(settings[i][1]);
            }
            if (settings[i][0].equals("EN_EAN_UPC_UPC_E_CODE_MARK")) {
                upcECodeMark.setText(settings[i][1]);
            }

            if (settings[i][0].equals("EN_EAN_UPC_EAN_8_USER_DEFINED_SYMBOLOGY_ID")) {
                ean8UserDefinedSymbologyId.setText(settings[i][1]);
            }
            if (settings[i][0].equals("EN_EAN_UPC_EAN_8_CODE_MARK")) {
                ean8CodeMark.setText(settings[i][1]);
            }

            if (settings[i][0].equals("EN_EAN_UPC_EAN_13_USER_DEFINED_SYMBOLOGY_ID")) {
                ean13UserDefinedSymbologyId.setText(settings[i][1]);
            }
            if (settings[i][0].equals("EN_EAN_UPC_EAN_13_CODE_MARK")) {
                ean13CodeMark.setText(settings[i][1]);
            }

            // A stored value of 0 or 1 selects that spinner entry, and 2 or more falls back to the
            // first entry, so "5" selects entry 0. Text that is not a number is logged and also
            // resets the selection to 0.
            if (settings[i][0].equals("EN_EAN_UPC_ADD_ON_DIGITS")) {
                if(settings[i][1] == null) continue;
                try {
                    int add_on_digits = Integer.parseInt(settings[i][1]);
                    // Values of 2 and above fall back to the first entry.
                    if (add_on_digits >= 2) add_on_digits = 0;
                    add_on_digits_spinner.setSelection(add_on_digits);
                    // The field is set directly as well as through the spinner, so it holds the
                    // loaded value even before the spinner's listener reports the selection.
                    this.add_on_digits = add_on_digits;
                } catch (final NumberFormatException e) {
                    Log.e(TAG, "setAnzeige(): EN_EAN_UPC_ADD_ON_DIGITS " + e);
                    add_on_digits_spinner.setSelection(0);
                    // The local declared in the try block is out of scope here, so this assignment
                    // resets the field.
                    add_on_digits = 0;
                }
            }
        }
    }

    /**
     * Does not call super, so the system back button only shows a hint and the activity stays
     * open. Within this class, the up button is the only path that stores settings, sets a result
     * and finishes.
     */
    @Override
    public void onBackPressed() {
        Log.d(TAG, "onBackPressed()");
        Toast toast;
        toast = Toast.makeText(getApplicationContext(), "Use back-button on top left", android.widget.Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Order matters: every widget must be bound and the spinner adapter set before loadSettings
     * runs, since loadSettings dereferences each widget and calls setSelection on the spinner.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.en_ex25i_ean_upc_layout);
        // Shows the up arrow, whose click arrives in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        addOnSecurityLevel = findViewById(R.id.add_on_security_level);
        // Attaches the focus-loss clamp for 0..100, the same range that checkAddOnSecurityLevel
        // enforces.
        limitEditTextRange(addOnSecurityLevel, 0, 100);

        (upcAUserDefinedSymbologyId) = findViewById(R.id.upc_a_user_defined_symbology_id);
        (upcACodeMark)                 = findViewById(R.id.upc_a_code_mark);
        (upcEUserDefinedSymbologyId) = findViewById(R.id.upc_e_user_defined_symbology_id);
        (upcECodeMark)                 = findViewById(R.id.upc_e_code_mark);
        (ean8UserDefinedSymbologyId) = findViewById(R.id.ean_8_user_defined_symbology_id);
        (ean8CodeMark)                 = findViewById(R.id.ean_8_code_mark);
        (ean13UserDefinedSymbologyId) = findViewById(R.id.ean_13_user_defined_symbology_id);
        (ean13CodeMark)                 = findViewById(R.id.ean_13_code_mark);

        enableUpcA   = findViewById(R.id.checkBox_Enable_UPC_A);
        enableUpcE   = findViewById(R.id.checkBox_Enable_UPC_E);
        enableEan8   = findViewById(R.id.checkBox_Enable_EAN_8);
        enableEan13  = findViewById(R.id.checkBox_Enable_EAN_13);
        enableUpcE1  = findViewById(R.id.checkBox_Enable_UPC_E1);
        enableAddOn2 = findViewById(R.id.checkBox_Enable_Add_On_2);
        enableAddOn5 = findViewById(R.id.checkBox_Enable_Add_On_5);

        transmitUpcACheckDigit  = findViewById(R.id.checkBox_Transmit_UPC_A_Check_Digit);
        transmitUpcECheckDigit  = findViewById(R.id.checkBox_Transmit_UPC_E_Check_Digit);
        transmitEan8CheckDigit  = findViewById(R.id.checkBox_Transmit_EAN_8_Check_Digit);
        transmitEan13CheckDigit = findViewById(R.id.checkBox_Transmit_EAN_13_Check_Digit);

        upcANumberSystem = findViewById(R.id.checkBox_UPC_A_Number_System);
        upcENumberSystem = findViewById(R.id.checkBox_UPC_E_Number_System);

        transmitUpcAAsEan13 = findViewById(R.id.checkBox_Transmit_UPC_A_As_EAN13);
        transmitUpcEAsUpcA  = findViewById(R.id.checkBox_Transmit_UPC_E_As_UPC_A);
        transmitEan8AsEan13 = findViewById(R.id.checkBox_Transmit_EAN_8_As_EAN13);

        enableIsbn = findViewById(R.id.checkBox_Enable_ISBN);
        enableIsmn = findViewById(R.id.checkBox_Enable_ISMN);
        enableIssn = findViewById(R.id.checkBox_Enable_ISSN);

        gtinProcessing = findViewById(R.id.checkBox_GTIN_Processing);

        (add_on_digits_spinner) = findViewById(R.id.add_on_digits);
        // The listener is attached before the adapter and before loadSettings, so selections made
        // programmatically later are also reported through onItemSelected.
        add_on_digits_spinner.setOnItemSelectedListener(this);
        // Entry order defines the stored value: position 0 maps to 0 and position 1 maps to 1.
        // onItemSelected matches these exact strings, so a label changed here must be changed
        // there too.
        final List<String> spinnerList = new ArrayList<String>();
        spinnerList.add("Not required but transmitted if read");
        spinnerList.add("Required and transmitted");
        final ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                spinnerList);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1);

        add_on_digits_spinner.setAdapter(dataAdapter);

        // The rows arrive as a serialized Object array under the key "EN_EAN_UPC". Each element is
        // cast to String[] and placed in a new outer array, so an element of another type raises
        // ClassCastException. settings is assigned only when the extra is present.
        final Bundle bundle = getIntent().getExtras();
        final Object[] arrayBundle = (Object[]) bundle.getSerializable("EN_EAN_UPC");
        if (arrayBundle != null) {
            settings = new String[arrayBundle.length][];
            for (int i = 0; i < arrayBundle.length; i++) {
                settings[i] = (String[]) arrayBundle[i];
            }
        }
        // Logs every key/value pair as received, before any widget is changed.
        for (int i = 0; i < settings.length; i++) {
            Log.d(TAG, "Daten: " + settings[i][0] + " " + settings[i][1]);
        }
        loadSettings();
    }

    /**
     * Maps the chosen label back to 0 or 1 by comparing text, not position; a label matching
     * neither string leaves add_on_digits unchanged. With the two entries built in onCreate,
     * choosing "Required and transmitted" gives 1.
     */
    @Override
    public void onItemSelected(final AdapterView<?> parent, View view, final int position, final long id) {
        Log.d(TAG, "onItemSelected position: " + parent.getItemAtPosition(position).toString() + " position: " + position);
        if (parent.getId() == R.id.add_on_digits) {
            if (parent.getItemAtPosition(position).toString().equals("Not required but transmitted if read")) {
                add_on_digits = 0;
            }
            if (parent.getItemAtPosition(position).toString().equals("Required and transmitted")) {
                add_on_digits = 1;
            }
        }
    }

    /**
     * Leaves add_on_digits at its last value when the spinner reports no selection.
     */
    @Override
    public void onNothingSelected(final AdapterView<?> parent) {
    }

    /**
     * Handles only the up button; other items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Clamping and sanitizing must come before storeSettings, because storeSettings
                // reads the widgets' current text. Each sanitized string is written back into its
                // field, so the stored value and the visible value agree.
                checkAddOnSecurityLevel();
                // One TextSanitizer instance is used for all eight symbology id and code mark
                // fields; the security level and the check boxes are not passed through it.
                final TextSanitizer sanitizer = new TextSanitizer();
                ean13UserDefinedSymbologyId.setText(sanitizer.sanitize(getBaseContext(), ean13UserDefinedSymbologyId.getText().toString()));
                ean8UserDefinedSymbologyId.setText(sanitizer.sanitize(getBaseContext(), ean8UserDefinedSymbologyId.getText().toString()));
                upcAUserDefinedSymbologyId.setText(sanitizer.sanitize(getBaseContext(), upcAUserDefinedSymbologyId.getText().toString()));
                upcEUserDefinedSymbologyId.setText(sanitizer.sanitize(getBaseContext(), upcEUserDefinedSymbologyId.getText().toString()));
                ean13CodeMark.setText(sanitizer.sanitize(getBaseContext(), ean13CodeMark.getText().toString()));
                ean8CodeMark.setText(sanitizer.sanitize(getBaseContext(), ean8CodeMark.getText().toString()));
                upcACodeMark.setText(sanitizer.sanitize(getBaseContext(), upcACodeMark.getText().toString()));
                upcECodeMark.setText(sanitizer.sanitize(getBaseContext(), upcECodeMark.getText().toString()));
                storeSettings();
                final Intent returnIntent = new Intent();
                final Bundle bundle = new Bundle();
                // The result uses the same "EN_EAN_UPC" key the launching intent supplied, and
                // carries the settings array updated in place by storeSettings.
                bundle.putSerializable("EN_EAN_UPC", settings);
                returnIntent.putExtras(bundle);

                // When this activity is hosted inside a parent activity the result is set on the
                // parent; otherwise it is set on this activity.
                if (getParent() == null) {
                    setResult(RESULT_OK, returnIntent);
                } else {
                    getParent().setResult(RESULT_OK, returnIntent);
                }
                // finish runs after the result is set, and returning true marks the menu event as
                // handled.
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
