/*
 * Lets the user edit the Infomail settings: one enable checkbox, a user defined symbology id and a
 * code mark. The key/value rows come in under "EN_INFOMAIL" and are shown by showInfomailValues.
 * When the up button is pressed, storeInfomailValues updates them from the widgets, and they are
 * returned with RESULT_OK before the screen finishes.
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

public class EN_EX25i_Infomail_Activity extends AppCompatActivity {

    /**
     * Rows of [key, value] strings, edited in place and returned whole under the key they arrived
     * with.
     */
    private String[][] infomailSettings;


    CheckBox enableBox;
    EditText userDefinedIdField;
    EditText codeMarkField;


    /**
     * Each widget field is null until onCreate binds it, so the show and store methods need
     * onCreate to have run.
     */
    public EN_EX25i_Infomail_Activity(){
        enableBox = null;
        userDefinedIdField = null;
        codeMarkField = null;
    }


    /**
     * Without a call to super, the back key does not close the screen; only the up button saves
     * and closes.
     */
    @Override
    public void onBackPressed() {
        Log.d("EN_EX25i_Infomail_Activ", "onBackPressed()");
        Toast.makeText(getApplicationContext(), "Use back-button on top left", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.en_ex25i_activity_infomail);

        ActionBar aB = getSupportActionBar();
        aB.setDisplayHomeAsUpEnabled(true);

        userDefinedIdField = (EditText)findViewById(R.id.EN_INFOMAIL_TEXT_user_defined_symbology_id);
        codeMarkField = (EditText)findViewById(R.id.EN_INFOMAIL_TEXT_code_mark);
        enableBox = (CheckBox)findViewById(R.id.EN_INFOMAIL_CHECK_enable);


        Bundle mainIntent = getIntent().getExtras();
        Object[] temp;
        // Each Object element is cast to String[], so the rows edited later are the received
        // arrays themselves.
        temp = (Object[]) mainIntent.getSerializable("EN_INFOMAIL");
        if(temp != null){
            infomailSettings = new String[temp.length][];
            for(int i=0;i<temp.length;i++){
                infomailSettings[i] = (String[]) temp[i];
            }
        }
        for(int i=0;i< infomailSettings.length;i++){
            Log.d("EN_EX25i_Infomail_Activ", "Daten: "+infomailSettings[i][0]+" "+infomailSettings[i][1]);
        }
        // Runs only after the three widgets are bound, because it writes into them.
        showInfomailValues();
    }


    /**
     * Rows with a null or "end" value are skipped. The enable row becomes "1" or "0" from the
     * checkbox, and the two text rows take the fields' current text; rows with other keys stay as
     * they are.
     */
    private void storeInfomailValues(){
        for(int i=0; i< infomailSettings.length;i++){

            if(infomailSettings[i][1]==null || infomailSettings[i][1].equals("end")){continue;}

            if(infomailSettings[i][0].equals("EN_INFOMAIL_ENABLE") ){
                if(enableBox.isChecked()){
                    infomailSettings[i][1] = "1";

                }else{
                    infomailSettings[i][1] = "0";
                }
            }
            if(infomailSettings[i][0].equals("EN_INFOMAIL_USER_DEFINED_SYMBOLOGY_ID")){
                infomailSettings[i][1] = userDefinedIdField.getText().toString();
            }
            if(infomailSettings[i][0].equals("EN_INFOMAIL_CODE_MARK")){
                infomailSettings[i][1] = codeMarkField.getText().toString();
            }
        }
    }


    /**
     * The checkbox is ticked only for the exact value "1"; any other value, such as "0" or "",
     * unticks it. For a repeated key, the last row decides what is shown.
     */
    private void showInfomailValues(){
        for(int i=0; i< infomailSettings.length;i++){

            if(infomailSettings[i][1]== null || infomailSettings[i][1]. equals("end")){continue;}

            if(infomailSettings[i][0].equals("EN_INFOMAIL_ENABLE") ){
                if(infomailSettings[i][1].equals("1")){
                    enableBox.setChecked(true);
                }else{
                    enableBox.setChecked(false);
                }
            }
            if(infomailSettings[i][0].equals("EN_INFOMAIL_USER_DEFINED_SYMBOLOGY_ID")){
                userDefinedIdField.setText(infomailSettings[i][1]);
            }
            if(infomailSettings[i][0].equals("EN_INFOMAIL_CODE_MARK")){
                codeMarkField.setText(infomailSettings[i][1]);
            }
        }
    }


    /**
     * The two fields are sanitized and written back before storeInfomailValues reads them, so the
     * returned rows hold the sanitized text. If a parent activity is present, it receives the
     * result instead of this one.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case android.R.id.home:
                TextSanitizer sanitizer = new TextSanitizer();
                userDefinedIdField.setText(sanitizer.sanitize(getBaseContext(), userDefinedIdField.getText().toString()));
                codeMarkField.setText(sanitizer.sanitize(getBaseContext(), codeMarkField.getText().toString()));

                storeInfomailValues();
            Intent storeIntent = new Intent();
            Bundle mBundle;
            mBundle= new Bundle();
            mBundle.putSerializable("EN_INFOMAIL", infomailSettings);
            storeIntent.putExtras(mBundle);
            if(getParent()==null){
                setResult(Activity.RESULT_OK, storeIntent);
            }else
            {getParent().setResult(Activity.RESULT_OK, storeIntent);
            }
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
