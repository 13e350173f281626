/*
 * Lets the user edit the GS1 composite settings of a scanner configuration. The settings arrive as
 * rows of key/value strings in the launching intent and go back as the activity result. onCreate
 * binds the widgets, unpacks the rows under "EN_GS1_COMPOSITE" and calls showCompositeValues,
 * which copies each known value into a checkbox, a text field or the message decoding spinner.
 * While the screen is open, the spinner listener keeps messageDecodingMode in step with the chosen
 * entry. On the up button the text fields are sanitized, storeCompositeValues writes the widget
 * state back into the same rows, and the array is returned with RESULT_OK before the screen
 * finishes.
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
import androidx.appcompat.app.AppCompatActivity;

import com.solnoria.configurator.R;

import app.scanner.symbology.TextSanitizer;

import java.util.ArrayList;
import java.util.List;

public class EN_EX25i_GS1Composite_Activity extends AppCompatActivity implements AdapterView.OnItemSelectedListener{

    Spinner messageDecodingSpinner;

    EditText abUserDefinedIdField;
    EditText abCodeMarkField;

    EditText cUserDefinedIdField;
    EditText cCodeMarkField;

    CheckBox abEnableBox;
    CheckBox cEnableBox;
    CheckBox linearTransmissionOnlyBox;
    CheckBox unconventionalCompositeBox;

    /**
     * Decoding mode 0, 1 or 2, equal to the spinner position given the list order built in
     * onCreate. It is stored back as its decimal string, so 2 becomes "2".
     */
    private int messageDecodingMode = 0;
    /**
     * Rows received from the caller, where index 0 holds the setting key and index 1 its value as
     * text. storeCompositeValues edits these rows in place, and the whole array is returned,
     * including rows this screen does not know.
     */
    private String[][] compositeSettings;

    /**
     * Widgets are looked up in onCreate, so every view field stays null until then and no method
     * that touches them may run earlier.
     */
    public EN_EX25i_GS1Composite_Activity(){
        messageDecodingSpinner = null;
        abUserDefinedIdField = null;
        abCodeMarkField = null;
        cUserDefinedIdField = null;
        cCodeMarkField = null;
        abEnableBox = null;
        cEnableBox = null;
        linearTransmissionOnlyBox = null;
        unconventionalCompositeBox = null;

    }


    /**
     * Does not call super, so the system back key leaves this screen open. The result is only
     * returned through the up button path in onOptionsItemSelected, and the toast points the user
     * to it.
     */
    @Override
    public void onBackPressed() {
        Log.d("EN_EX25i_Gs_Composite_A", "onBackPressed()");
        Toast.makeText(getApplicationContext(), "Use back-button on top left", Toast.LENGTH_SHORT).show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.en_ex25i_activity_gs1_composite_);

        ActionBar aB = getSupportActionBar();
        // Shows the up arrow. Its click arrives as android.R.id.home in onOptionsItemSelected,
        // which is the path that saves and returns the settings.
        aB.setDisplayHomeAsUpEnabled(true);

        /**
         *	Verbinden des Layouts mit den Variablen
         */
        abUserDefinedIdField = (EditText)findViewById(R.id.EN_GS1_COMPOSITE_TEXT_A_B_user_defined_symbology_id);
        abCodeMarkField = (EditText)findViewById(R.id.EN_GS1_COMPOSITE_TEXT_A_B_code_mark);

        cUserDefinedIdField = (EditText)findViewById(R.id.EN_GS1_COMPOSITE_TEXT_C_user_defined_symbology_id);
        cCodeMarkField = (EditText)findViewById(R.id.EN_GS1_COMPOSITE_TEXT_C_code_mark);

        abEnableBox = (CheckBox) findViewById(R.id.EN_GS1_COMPOSITE_CHECK_A_B_enable);
        cEnableBox = (CheckBox) findViewById(R.id.EN_GS1_COMPOSITE_CHECK_C_enable);
        linearTransmissionOnlyBox = (CheckBox) findViewById(R.id.EN_GS1_COMPOSITE_CHECK_linear_transmission_only);
        unconventionalCompositeBox = (CheckBox) findViewById(R.id.EN_GS1_COMPOSITE_CHECK_unconventional_gs1_composite);

        messageDecodingSpinner = (Spinner)findViewById(R.id.EN_GS1_COMPOSITE_SPIN_message_decoding_mode);

        messageDecodingSpinner.setOnItemSelectedListener(this);

        // List order fixes the mode numbers: position 0 is "Never linked", 1 is "Always linked"
        // and 2 is "Autodiscriminate". onItemSelected maps these labels to the same numbers, and
        // showCompositeValues uses the stored number as a position, so a change here must be
        // matched in both places.
        List<String> symbologylist = new ArrayList<>();
        symbologylist.add("Never linked");
        symbologylist.add("Always linked");
        symbologylist.add("Autodiscriminate");

        ArrayAdapter<String> symbologyArrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, symbologylist);
        symbologyArrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1);

        messageDecodingSpinner.setAdapter(symbologyArrayAdapter);

        Bundle mainIntent = getIntent().getExtras();
        Object[] temp;
        // The extra is read as Object[] and each element is cast to String[]. The row arrays kept
        // are the same objects held in that array.
        temp = (Object[]) mainIntent.getSerializable("EN_GS1_COMPOSITE");
        if(temp != null){
            compositeSettings = new String[temp.length][];
            for(int i=0;i<temp.length;i++){
                compositeSettings[i] = (String[]) temp[i];
            }
        }
        // Logs the key and value of every row as received, before any widget is filled.
        for(int i=0;i< compositeSettings.length;i++){
            Log.d("EN_EX25i_Gs_Composite_A", "Daten: "+ compositeSettings[i][0] +" "+ compositeSettings[i][1]);
        }

        // Must run after every view and the spinner adapter are set, because it writes into them
        // and checks the spinner's item count.
        showCompositeValues();
    }

    /**
     * Copies widget state into the row with the matching key. Rows whose value is null or "end"
     * are skipped and keep that value, and rows with an unknown key are left unchanged. Checkboxes
     * write "1" or "0", text fields write their current text, and the decoding row gets the
     * decimal of messageDecodingMode. If a key appears twice, both rows get the same widget value.
     */
    private void storeCompositeValues(){
        for(int i=0; i< compositeSettings.length;i++){
            if(compositeSettings[i][1]==null || compositeSettings[i][1].equals("end")){continue;}
            if(compositeSettings[i][0].equals("EN_GS1_COMPOSITE_ENABLE_GS1_COMPOSITE_A_B")){
                if(abEnableBox.isChecked()){
                    compositeSettings[i][1] ="1";
                }else{
                    compositeSettings[i][1]="0";
                }
            }
            if(compositeSettings[i][0].equals("EN_GS1_COMPOSITE_ENABLE_GS1_COMPOSITE_C")){
                if(cEnableBox.isChecked()){
                    compositeSettings[i][1] ="1";
                }else{
                    compositeSettings[i][1]="0";
                }
            }
            if(compositeSettings[i][0].equals("EN_GS1_COMPOSITE_LINEAR_TRANSMISSION_ONLY")){
                if(linearTransmissionOnlyBox.isChecked()){
                    compositeSettings[i][1] ="1";
                }else{
                    compositeSettings[i][1]="0";
                }
            }
            if(compositeSettings[i][0].equals("EN_GS1_COMPOSITE_UNCONVENTIONAL_GS1_COMPOSITE")){
                if(unconventionalCompositeBox.isChecked()){
                    compositeSettings[i][1] ="1";
                }else{
                    compositeSettings[i][1]="0";
                }
            }
            // Text is stored as it stands at call time; onOptionsItemSelected sanitizes the fields
            // just before this runs.
            if(compositeSettings[i][0].equals("EN_GS1_COMPOSITE_A_B_USER_DEFINED_SYMBOLOGY_ID")){
                compositeSettings[i][1] = abUserDefinedIdField.getText().toString();
            }
            if(compositeSettings[i][0].equals("EN_GS1_COMPOSITE_A_B_CODE_MARK")){
                compositeSettings[i][1] = abCodeMarkField.getText().toString();
            }
            if(compositeSettings[i][0].equals("EN_GS1_COMPOSITE_C_USER_DEFINED_SYMBOLOGY_ID")){
                compositeSettings[i][1] = cUserDefinedIdField.getText().toString();
            }
            if(compositeSettings[i][0].equals("EN_GS1_COMPOSITE_C_CODE_MARK")){
                compositeSettings[i][1] = cCodeMarkField.getText().toString();
            }
            if(compositeSettings[i][0].equals("EN_GS1_COMPOSITE_EAN_UPC_COMPOSITE_MESSAGE_DECODING")){
                compositeSettings[i][1] = String.valueOf(messageDecodingMode);
            }
        }
    }

    /**
     * Fills the widgets from the rows, skipping null or "end" values the same way
     * storeCompositeValues does. A checkbox is ticked only when its value is exactly "1", so "0",
     * "true" or "" all untick it. When a key repeats, the last row in the array decides the widget
     * state.
     */
    private void showCompositeValues(){
        for(int i=0; i< compositeSettings.length;i++){
            if(compositeSettings[i][1]== null || compositeSettings[i][1]. equals("end")){continue;}
            if(compositeSettings[i][0].equals("EN_GS1_COMPOSITE_ENABLE_GS1_COMPOSITE_A_B") ){
                if(compositeSettings[i][1].equals("1")){
                    abEnableBox.setChecked(true);
                }else{
                    abEnableBox.setChecked(false);
                }
            }
            if(compositeSettings[i][0].equals("EN_GS1_COMPOSITE_ENABLE_GS1_COMPOSITE_C")){
                if(compositeSettings[i][1].equals("1")){
                    cEnableBox.setChecked(true);
                }else{
                    cEnableBox.setChecked(false);
                }
            }
            if(compositeSettings[i][0].equals("EN_GS1_COMPOSITE_LINEAR_TRANSMISSION_ONLY")){
                if(compositeSettings[i][1].equals("1")){
                    linearTransmissionOnlyBox.setChecked(true);
                }else{
                    linearTransmissionOnlyBox.setChecked(false);
                }
            }
            if(compositeSettings[i][0].equals("EN_GS1_COMPOSITE_UNCONVENTIONAL_GS1_COMPOSITE")){
                if(compositeSettings[i][1].equals("1")){
                    unconventionalCompositeBox.setChecked(true);
                }else{
                    unconventionalCompositeBox.setChecked(false);
                }
            }
            if(compositeSettings[i][0].equals("EN_GS1_COMPOSITE_A_B_USER_DEFINED_SYMBOLOGY_ID")){
                abUserDefinedIdField.setText(compositeSettings[i][1]);
            }
            if(compositeSettings[i][0].equals("EN_GS1_COMPOSITE_A_B_CODE_MARK")){
                abCodeMarkField.setText(compositeSettings[i][1]);
            }
            if(compositeSettings[i][0].equals("EN_GS1_COMPOSITE_C_USER_DEFINED_SYMBOLOGY_ID")){
                cUserDefinedIdField.setText(compositeSettings[i][1]);
            }
            if(compositeSettings[i][0].equals("EN_GS1_COMPOSITE_C_CODE_MARK")){
                cCodeMarkField.setText(compositeSettings[i][1]);
            }
            if(compositeSettings[i][0].equals("EN_GS1_COMPOSITE_EAN_UPC_COMPOSITE_MESSAGE_DECODING")){
                if(compositeSettings[i][1]!=null){
                    try{
                        // Out-of-range and non-numeric values both fall back to position 0. With
                        // three items, "5" or "-1" selects "Never linked", and "abc" lands in the
                        // catch below with the same result.
                        int tempi= Integer.parseInt(compositeSettings[i][1]);
                        if(tempi<0 || tempi>=messageDecodingSpinner.getCount()){tempi=0;}//als Default auf 0 zurücksetzen
                        messageDecodingSpinner.setSelection(tempi);
                        // Set directly as well, so the mode holds the loaded value even before the
                        // spinner reports the selection to onItemSelected.
                        messageDecodingMode= tempi;
                    }catch(NumberFormatException e){
                        Log.e("EN_EX25i_Gs_Composite_A", "setAnzeige(): EN_GS1_COMPOSITE_EAN_UPC_COMPOSITE_MESSAGE_DECODING " + e);
                        messageDecodingSpinner.setSelection(0);
                        messageDecodingMode = 0;
                    }
                }
            }
        }
    }



    /**
     * On the up button, the four text fields are sanitized, all widget state is written into the
     * rows, and the array is returned. Sanitizing must come first so that the stored rows receive
     * the sanitized text; the fields on screen are replaced with it too.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case android.R.id.home:
                TextSanitizer sanitizer = new TextSanitizer();
                abUserDefinedIdField.setText(sanitizer.sanitize(getBaseContext(), abUserDefinedIdField.getText().toString()));
                cUserDefinedIdField.setText(sanitizer.sanitize(getBaseContext(), cUserDefinedIdField.getText().toString()));
                abCodeMarkField.setText(sanitizer.sanitize(getBaseContext(), abCodeMarkField.getText().toString()));
                cCodeMarkField.setText(sanitizer.sanitize(getBaseContext(), cCodeMarkField.getText().toString()));

            storeCompositeValues();
            Intent storeIntent = new Intent();
            Bundle mBundle;
            mBundle= new Bundle();
            // Sent back under the same key it was read from, so the caller can unpack it the same
            // way.
            mBundle.putSerializable("EN_GS1_COMPOSITE", compositeSettings);
            storeIntent.putExtras(mBundle);
            // When this activity is hosted inside a parent activity, the result is set on the
            // parent instead of on this one.
            if(getParent()==null){
                setResult(Activity.RESULT_OK, storeIntent);
            }else
            {getParent().setResult(Activity.RESULT_OK, storeIntent);
            }
            // finish runs after setResult, so the caller receives the rows along with RESULT_OK.
            finish();
            return true;
        }

        // Any item other than the up arrow gets the default handling.
        return super.onOptionsItemSelected(item);
    }



    /**
     * With no selection, messageDecodingMode keeps its last value.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }


    /**
     * Maps the picked label to a mode number by its text, not by its position. A label that
     * matches none of the three strings leaves the mode unchanged. Only the message decoding
     * spinner is handled; any other view id falls to the default branch.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Log.d("EN_EX25i_Gs_Composite_A", "onItemSelected position: "+parent.getItemAtPosition(position).toString() + " position: " + position);
        switch(parent.getId()){
            case R.id.EN_GS1_COMPOSITE_SPIN_message_decoding_mode:{
                if(parent.getItemAtPosition(position).toString().equals("Never linked")){messageDecodingMode=0;}
                if(parent.getItemAtPosition(position).toString().equals("Always linked")){messageDecodingMode=1;}
                if(parent.getItemAtPosition(position).toString().equals("Autodiscriminate")){messageDecodingMode=2;}
                break;}
            default:{break;}
        }
    }
}
