/*
 * Lets the user edit the GS1 DataBar settings for the limited, omni-directional and expanded
 * variants, each with an enable checkbox, a user defined symbology id and a code mark. onCreate
 * binds the nine widgets, unpacks the key/value rows sent under "EN_GS1_DATABAR" and shows them
 * through showDatabarValues. On the up button, the six text fields are sanitized,
 * storeDatabarValues copies widget state back into the same rows, and the array is returned as
 * RESULT_OK before the screen finishes. The back key only shows a toast.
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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.solnoria.configurator.R;

import app.scanner.symbology.TextSanitizer;

public class EN_EX25i_GS1Databar_Activity extends AppCompatActivity {

    /**
     * Rows of [key, value] strings from the caller. storeDatabarValues edits them in place, and
     * the array is returned whole, including rows whose keys this screen does not handle.
     */
    private String[][] databarSettings;

    EditText limitedUserDefinedIdField;
    EditText limitedCodeMarkField;

    EditText omniUserDefinedIdField;
    EditText omniCodeMarkField;

    EditText expandedUserDefinedIdField;
    EditText expandedCodeMarkField;

    CheckBox limitedEnableBox;
    CheckBox omniEnableBox;
    CheckBox expandedEnableBox;


    /**
     * Widget fields stay null until onCreate looks them up, so showDatabarValues and
     * storeDatabarValues depend on onCreate having run first.
     */
    public EN_EX25i_GS1Databar_Activity(){
        limitedUserDefinedIdField = null;
        limitedCodeMarkField = null;
        omniUserDefinedIdField = null;
        omniCodeMarkField = null;
        expandedUserDefinedIdField = null;
        expandedCodeMarkField = null;
        limitedEnableBox = null;
        omniEnableBox = null;
        expandedEnableBox = null;
    }

    /**
     * Does not call super, so the back key leaves the screen open. The result can only come from
     * the up button path, and the toast says so.
     */
    @Override
    public void onBackPressed() {
        Log.d("EN_EX25i_GS1_databar_Ac", "onBackPressed()");
        Toast.makeText(getApplicationContext(), "Use back-button on top left", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.en_ex25i_activity_gs1_databar);

        ActionBar aB = getSupportActionBar();
        // The up arrow is delivered as android.R.id.home, which saves and closes in
        // onOptionsItemSelected.
        aB.setDisplayHomeAsUpEnabled(true);

        limitedUserDefinedIdField = (EditText) findViewById(R.id.EN_GS1_DATABAR_TEXT_LIMITED_user_defined_symbology_id);
        limitedCodeMarkField = (EditText) findViewById(R.id.EN_GS1_DATABAR_TEXT_LIMITED_code_mark);

        omniUserDefinedIdField = (EditText) findViewById(R.id.EN_GS1_DATABAR_TEXT_OMNI_DIRECT_user_defined_symbology_id);
        omniCodeMarkField = (EditText) findViewById(R.id.EN_GS1_DATABAR_TEXT_OMNI_DIRECT_code_mark);

        expandedUserDefinedIdField = (EditText) findViewById(R.id.EN_GS1_DATABAR_TEXT_EXPANDED_user_defined_symbology_id);
        expandedCodeMarkField = (EditText) findViewById(R.id.EN_GS1_DATABAR_TEXT_EXPANDED_code_mark);

        limitedEnableBox = (CheckBox) findViewById(R.id.EN_GS1_DATABAR_CHECK_LIMITED_enable);
        omniEnableBox = (CheckBox) findViewById(R.id.EN_GS1_DATABAR_CHECK_OMNI_DIRECT_enable);
        expandedEnableBox = (CheckBox) findViewById(R.id.EN_GS1_DATABAR_CHECK_EXPANDED_enable);

        Bundle mainIntent = getIntent().getExtras();
        Object[] temp;
        // Read as Object[], with each element cast to String[]. The received row arrays are
        // therefore the ones later edited and returned.
        temp = (Object[]) mainIntent.getSerializable("EN_GS1_DATABAR");
        if(temp != null){
            databarSettings = new String[temp.length][];
            for(int i=0;i<temp.length;i++){
                databarSettings[i] = (String[]) temp[i];
            }
        }
        // Logs every received row before the widgets are filled.
        for(int i=0;i< databarSettings.length;i++){
            Log.d("EN_EX25i_GS1_databar_Ac", "Daten: "+ databarSettings[i][0] +" "+ databarSettings[i][1]);
        }
        // Called after all nine widgets are bound, since it writes into each of them.
        showDatabarValues();
    }

    /**
     * Writes each widget's state into the row with its key: checkboxes as "1" or "0", text fields
     * as their current text. Rows whose value is null or "end" are skipped and keep it. Unknown
     * keys are untouched, and duplicate keys all receive the same widget value.
     */
    private void storeDatabarValues(){
        for(int i=0; i< databarSettings.length;i++){
            if(databarSettings[i][1]==null || databarSettings[i][1].equals("end")){continue;}
            if(databarSettings[i][0].equals("EN_GS1_DATABAR_OMNI_DIRECTIONAL_ENABLE") ){
                if(omniEnableBox.isChecked()){
                    databarSettings[i][1] = "1";

                }else{
                    databarSettings[i][1] = "0";
                }
            }
            if(databarSettings[i][0].equals("EN_GS1_DATABAR_LIMITED_ENABLE") ){
                if(limitedEnableBox.isChecked()){
                    databarSettings[i][1] = "1";

                }else{
                    databarSettings[i][1] = "0";
                }
            }
            if(databarSettings[i][0].equals("EN_GS1_DATABAR_EXPANDED_ENABLE") ){
                if(expandedEnableBox.isChecked()){
                    databarSettings[i][1] = "1";

                }else{
                    databarSettings[i][1] = "0";
                }
            }
            if(databarSettings[i][0].equals("EN_GS1_DATABAR_OMNI_DIRECTIONAL_USER_DEFINED_SYMBOLOGY_ID")){
                databarSettings[i][1] = omniUserDefinedIdField.getText().toString();
            }
            if(databarSettings[i][0].equals("EN_GS1_DATABAR_OMNI_DIRECTIONAL_CODE_MARK")){
                databarSettings[i][1] = omniCodeMarkField.getText().toString();
            }
            if(databarSettings[i][0].equals("EN_GS1_DATABAR_LIMITED_USER_DEFINED_SYMBOLOGY_ID")){
                databarSettings[i][1] = limitedUserDefinedIdField.getText().toString();
            }
            if(databarSettings[i][0].equals("EN_GS1_DATABAR_LIMITED_CODE_MARK")){
                databarSettings[i][1] = limitedCodeMarkField.getText().toString();
            }
            if(databarSettings[i][0].equals("EN_GS1_DATABAR_EXPANDED_USER_DEFINED_SYMBOLOGY_ID")){
                databarSettings[i][1] = expandedUserDefinedIdField.getText().toString();
            }
            if(databarSettings[i][0].equals("EN_GS1_DATABAR_EXPANDED_CODE_MARK")){
                databarSettings[i][1] = expandedCodeMarkField.getText().toString();
            }

        }

    }


    /**
     * Does the reverse of storeDatabarValues, with the same skip rule for null or "end". An enable
     * box is ticked only for the exact value "1", so "0", "" or "yes" untick it. Text rows are
     * shown as they are, and with repeated keys the last row wins.
     */
    private void showDatabarValues(){
        for(int i=0; i< databarSettings.length;i++){

            if(databarSettings[i][1]== null || databarSettings[i][1]. equals("end")){continue;}

            if(databarSettings[i][0].equals("EN_GS1_DATABAR_OMNI_DIRECTIONAL_ENABLE") ){
                if(databarSettings[i][1].equals("1")){
                    omniEnableBox.setChecked(true);
                }else{
                    omniEnableBox.setChecked(false);
                }
            }
            if(databarSettings[i][0].equals("EN_GS1_DATABAR_LIMITED_ENABLE") ){
                if(databarSettings[i][1].equals("1")){
                    limitedEnableBox.setChecked(true);
                }else{
                    limitedEnableBox.setChecked(false);
                }
            }
            if(databarSettings[i][0].equals("EN_GS1_DATABAR_EXPANDED_ENABLE") ){
                if(databarSettings[i][1].equals("1")){
                    expandedEnableBox.setChecked(true);
                }else{
                    expandedEnableBox.setChecked(false);
                }
            }
            if(databarSettings[i][0].equals("EN_GS1_DATABAR_OMNI_DIRECTIONAL_USER_DEFINED_SYMBOLOGY_ID")){
                omniUserDefinedIdField.setText(databarSettings[i][1]);
            }
            if(databarSettings[i][0].equals("EN_GS1_DATABAR_OMNI_DIRECTIONAL_CODE_MARK")){
                omniCodeMarkField.setText(databarSettings[i][1]);
            }
            if(databarSettings[i][0].equals("EN_GS1_DATABAR_EXPANDED_USER_DEFINED_SYMBOLOGY_ID")){
                expandedUserDefinedIdField.setText(databarSettings[i][1]);
            }
            if(databarSettings[i][0].equals("EN_GS1_DATABAR_EXPANDED_CODE_MARK")){
                expandedCodeMarkField.setText(databarSettings[i][1]);
            }
            if(databarSettings[i][0].equals("EN_GS1_DATABAR_LIMITED_USER_DEFINED_SYMBOLOGY_ID")){
                limitedUserDefinedIdField.setText(databarSettings[i][1]);
            }
            if(databarSettings[i][0].equals("EN_GS1_DATABAR_LIMITED_CODE_MARK")){
                limitedCodeMarkField.setText(databarSettings[i][1]);
            }

        }


    }



    /**
     * On the up button, the six text fields are sanitized in place before the rows are stored and
     * returned. The order matters: storeDatabarValues reads the field text, so running it before
     * sanitizing would return the raw input.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case android.R.id.home:
                TextSanitizer sanitizer = new TextSanitizer();
                expandedUserDefinedIdField.setText(sanitizer.sanitize(getBaseContext(), expandedUserDefinedIdField.getText().toString()));
                limitedUserDefinedIdField.setText(sanitizer.sanitize(getBaseContext(), limitedUserDefinedIdField.getText().toString()));
                omniUserDefinedIdField.setText(sanitizer.sanitize(getBaseContext(), omniUserDefinedIdField.getText().toString()));
                expandedCodeMarkField.setText(sanitizer.sanitize(getBaseContext(), expandedCodeMarkField.getText().toString()));
                limitedCodeMarkField.setText(sanitizer.sanitize(getBaseContext(), limitedCodeMarkField.getText().toString()));
                omniCodeMarkField.setText(sanitizer.sanitize(getBaseContext(), omniCodeMarkField.getText().toString()));

                storeDatabarValues();
            Intent storeIntent = new Intent();
            Bundle mBundle;
            mBundle= new Bundle();
            // Returned under the same key it was read from.
            mBundle.putSerializable("EN_GS1_DATABAR", databarSettings);
            storeIntent.putExtras(mBundle);
            // If this activity is hosted in a parent activity, the result goes to the parent
            // instead.
            if(getParent()==null){
                setResult(Activity.RESULT_OK, storeIntent);
            }else
            {getParent().setResult(Activity.RESULT_OK, storeIntent);
            }
            finish();
            return true;
        }

        // Other menu items get the default handling.
        return super.onOptionsItemSelected(item);
    }
}
