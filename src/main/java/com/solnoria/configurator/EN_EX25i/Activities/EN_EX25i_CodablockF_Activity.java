/*
 * Edits the Codablock F settings rows passed in the launching intent under "EN_CODABLOCKF" and
 * returns them as the activity result under the same key. onCreate rebuilds the String[][] of
 * key/value rows from that extra. loadFromSettings then copies the matching values into one
 * checkbox and two text fields. Only the action bar Up button leaves with a result: it sanitizes
 * both texts, saveToSettings writes the widgets back into the same rows, and the array is set as
 * RESULT_OK before finish.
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

import androidx.appcompat.app.AppCompatActivity;

import com.solnoria.configurator.R;

import java.io.Serializable;

import app.scanner.symbology.TextSanitizer;

public class EN_EX25i_CodablockF_Activity extends AppCompatActivity {


    /**
     * Key/value rows: column 0 is the setting name and column 1 its value. saveToSettings
     * overwrites values in place, so the array returned is the one received.
     */
    private String [][] settings = null;

	EditText symbologyIdEdit = null;
    EditText codeMarkEdit = null;
    CheckBox enableCheck = null;

    
    private void saveToSettings()  {
    	String enable;
    	
    	// The checkbox is stored as the strings "1" or "0", the form loadFromSettings reads back.
    	if(enableCheck.isChecked() == true) {
    		enable = "1";
    	} else {
    		enable = "0";
    	}

        for (int i = 0; i < settings.length; i++) {
            String test = settings[i][1];
            // Rows whose value is null or "end" are skipped and keep their value; rows with any
            // other key are also left unchanged.
            if( (test != null) && (test.equals("end") == false) ) {
                if (settings[i][0].equals("EN_CODABLOCKF_ENABLE")) settings[i][1] = enable;
                if (settings[i][0].equals("EN_CODABLOCKF_USER_DEFINED_SYMBOLOGY_ID")) settings[i][1] = symbologyIdEdit.getText().toString();
                if (settings[i][0].equals("EN_CODABLOCKF_CODE_MARK")) settings[i][1] = codeMarkEdit.getText().toString();
            }
        }

    }
    
    private void loadFromSettings() {

        for (int i = 0; i < settings.length; i++) {
            String test = settings[i][1];
            if( (test != null) && (test.equals("end") == false) ) {

                if (settings[i][0].equals("EN_CODABLOCKF_ENABLE")) {
                    // Only the exact text "1" checks the box; "0" or any other text unchecks it.
                    if (settings[i][1].equals("1")) enableCheck.setChecked(true);
                    else enableCheck.setChecked(false);
                }
                if (settings[i][0].equals("EN_CODABLOCKF_USER_DEFINED_SYMBOLOGY_ID")) symbologyIdEdit.setText(settings[i][1]);
                if (settings[i][0].equals("EN_CODABLOCKF_CODE_MARK")) codeMarkEdit.setText(settings[i][1]);
            }
        }
    }
    
    @Override
    public void onBackPressed() {
    	Log.d("EN_EX25i_CodablockF_Act", "onBackPressed()");
    	Toast.makeText(getApplicationContext(), "Use back-button on top left", Toast.LENGTH_SHORT).show();
    }
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {	
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_en_ex25i__codablockf_);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	
		symbologyIdEdit = (EditText) findViewById(R.id.codablockf_user_defined_symbology_id);
		codeMarkEdit = (EditText) findViewById(R.id.codablockf_code_mark);
		enableCheck = (CheckBox) findViewById(R.id.codablockf_enable);
		
		Bundle extras = getIntent().getExtras();
		Object[] objString = (Object[]) extras.getSerializable("EN_CODABLOCKF");
		
		if(objString != null) {
			// The extra is read as Object[] and each element is cast to String[] to rebuild the
			// two-dimensional array of rows.
			settings = new String[objString.length][];
			for (int i=0;i<objString.length;i++){
		        settings[i] = (String[]) objString[i];
		    }
		}

        for (int i = 0; i < settings.length; i++) {
            Log.d("EN_EX25i_CodablockF_Act", "Daten: " + settings[i][0] + " " + settings[i][1]);
        }

        loadFromSettings();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	
		// Respond to the action bar's Up/Home button
		switch (item.getItemId()) {
	        case android.R.id.home:
	        	
	        	// Sanitizing first puts the cleaned text back into the fields, which
	        	// saveToSettings then copies into the rows.
	        	TextSanitizer sanitizer = new TextSanitizer();
	        	symbologyIdEdit.setText(sanitizer.sanitize(getBaseContext(), symbologyIdEdit.getText().toString()));
	        	codeMarkEdit.setText(sanitizer.sanitize(getBaseContext(), codeMarkEdit.getText().toString()));
	        	
	        	//set settings.
	        	saveToSettings();
	        	
        		Intent returnIntent = new Intent();

                Bundle b = new Bundle();
                b.putSerializable("EN_CODABLOCKF", (Serializable) settings);
                returnIntent.putExtras(b);
        		
        		
	         	 // When this activity is hosted inside a parent activity, the result is set on the
	         	 // parent instead.
	         	 if(getParent() == null) {
	         		 setResult(Activity.RESULT_OK, returnIntent);
	         	 } else {
	         		getParent().setResult(Activity.RESULT_OK, returnIntent);
	         	 }
	         	 
	            finish();
	        return true;
    	}
	    return super.onOptionsItemSelected(item);
	}

}
