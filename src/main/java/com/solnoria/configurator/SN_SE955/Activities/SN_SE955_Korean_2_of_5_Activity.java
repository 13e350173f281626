/*
 * Edits one setting, the enable flag of the Korean 2 of 5 symbology, in a list of name/value rows
 * received and returned under the extra "SN_KOREAN_3_OF_5". onCreate loads the rows, and
 * updateDisplay sets the checkbox from the row "SN_KOREAN_3_OF_5_ENABLE". The action bar's up
 * arrow runs collectSettings, which writes the checkbox back as "1" or "0", then returns the rows
 * with RESULT_OK and finishes.
 */
package com.solnoria.configurator.SN_SE955.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.solnoria.configurator.R;

public class SN_SE955_Korean_2_of_5_Activity extends AppCompatActivity  {
    /* Symbologie Korean 2 of 5 */

    private String[][] settings;
    CheckBox enableCheckBox = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("SN_SE955_Korean_2_of_5_", "onCreate()");
        setContentView(R.layout.content_sn_se955_korean2of5);
        // Show back button in action bar
        ActionBar actionBar;
        actionBar = getSupportActionBar();
        // The up arrow is the only exit that returns a result, because onBackPressed below does
        // not call super.
        actionBar.setDisplayHomeAsUpEnabled(true);

        enableCheckBox = findViewById(R.id.checkBoxKorean2of5Enable);

        Bundle extras = getIntent().getExtras();
        // Rows are read and returned under the same key, so the caller gets its own rows back with
        // only the enable value changed. Each row holds the name at index 0 and the value at index
        // 1.
        Object[] array0 = (Object[]) extras.getSerializable("SN_KOREAN_3_OF_5");
        if(null != array0){
            settings = new String[array0.length][];
            for(int i = 0; i < array0.length ; i++){
                settings[i]=(String[]) array0[i];
            }
        }
        for(int i = 0; i < settings.length ; i++){
            Log.d("SN_SE955_Korean_2_of_5_", "Daten: "+settings[i][0]+" "+settings[i][1]);
        }
        updateDisplay();
    }

    // Handle an action bar item click here.
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // Respond to a click on the back button in the action bar
                //get data from layout
                collectSettings();
                //close activity
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("SN_KOREAN_3_OF_5", settings);
                intent.putExtras(bundle);
                // When the activity is hosted inside a parent activity, the result is given to the
                // parent instead.
                if (getParent() == null) {
                    setResult(RESULT_OK, intent);
                } else {
                    getParent().setResult(RESULT_OK, intent);
                }

                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Shows a hint instead of closing, so leaving always goes through the up arrow and
        // collectSettings.
        Log.d("SN_SE955_Korean_2_of_5_", "onBackPressed()");
        Toast.makeText(getApplicationContext(), "Use back-button on top left", Toast.LENGTH_SHORT).show();
    }


    //re-read layout data
    private void collectSettings() {
        for(int i = 0; i < settings.length ; i++) {
            // Rows with a null value or the value "end" are skipped, and every row other than the
            // enable row is left unchanged.
            if(settings[i][1]==null || settings[i][1].equals("end"))   //no valued command
                continue;
            if(settings[i][0].equals("SN_KOREAN_3_OF_5_ENABLE")){
                if(enableCheckBox.isChecked()){
                    settings[i][1]="1";
                } else {
                    settings[i][1]="0";
                }
            }
        }
    }

    private void updateDisplay(){
        Log.d("SN_SE955_Korean_2_of_5_", "setAnzeige()");
        for(int i = 0; i < settings.length ; i++){
            if(settings[i][1]==null || settings[i][1].equals("end"))   //no valued command
                continue;
            /* ENABLE */
            if(settings[i][0].equals("SN_KOREAN_3_OF_5_ENABLE")){
                // Any value other than "1" leaves the box unchecked.
                if(settings[i][1].equals("1")) {
                    enableCheckBox.setChecked(true);
                } else {
                    enableCheckBox.setChecked(false);
                }
            }
        }
    }

} //end Korean 2 of 5
