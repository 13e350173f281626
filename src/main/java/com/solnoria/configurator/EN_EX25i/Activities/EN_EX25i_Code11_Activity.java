/*
 * Edits the Code 11 settings rows passed under "EN_CODE11" and returns them as the activity result
 * under the same key. onCreate binds the widgets, gives three length fields 0–255 limits on focus
 * loss, and fills two spinners with fixed labels. It then rebuilds the String[][] rows and calls
 * loadFromSettings, which sets the widgets and the two int fields for the spinner choices.
 * onItemSelected keeps those ints in step with later spinner changes. On the Up button,
 * clampLengths, sanitizing and saveToSettings run in that order, then the rows are set as
 * RESULT_OK and the activity finishes.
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EN_EX25i_Code11_Activity extends AppCompatActivity  implements AdapterView.OnItemSelectedListener {

    /**
     * Key/value rows: column 0 is the setting name and column 1 its value. saveToSettings
     * overwrites values in place, so the array returned is the one received.
     */
    private String [][] settings = null;

	EditText length1Edit = null;
    EditText length2Edit = null;
    EditText length3Edit = null;
	EditText symbologyIdEdit = null;
    EditText codeMarkEdit = null;
    Spinner modeSpinner = null;
    Spinner checkDigitSpinner = null;
    
    CheckBox transmitCheckDigitBox = null;
    CheckBox enableBox = null;
    
    /**
     * Value written for EN_CODE11_CHECK_DIGIT_VERIFICATION. It is 1 or 2 when set from the
     * spinner, always one more than the spinner position.
     */
    private int checkDigitVerification = 0;
	/**
	 * Value written for EN_CODE11_MODE. It is 0, 1 or 2, equal to the mode spinner position and to
	 * the order of labels built in onCreate.
	 */
	private int lengthMode = 0;
	

	
    private void saveToSettings()  {
    	String enable;
    	
    	if(enableBox.isChecked() == true) {
    		enable = "1";
    	} else {
    		enable = "0";
    	}
    	
    	String transmitCheckDigit;
    	
    	if(transmitCheckDigitBox.isChecked() == true) {
    		transmitCheckDigit = "1";
    	} else {
    		transmitCheckDigit = "0";
    	}
    	
    	// The spinner choices are saved from the int fields kept by loadFromSettings and
    	// onItemSelected, not read from the spinners here.
    	String modeStr = String.valueOf(lengthMode);
    	String ckeckDigitStr = String.valueOf(checkDigitVerification);
    	
        for (int i = 0; i < settings.length; i++) {
            String test = settings[i][1];
            // Rows whose value is null or "end" are skipped and keep their value; rows with keys
            // not matched below are left unchanged.
            if( (test != null) && (test.equals("end") == false) ) {
                if (settings[i][0].equals("EN_CODE11_ENABLE")) settings[i][1] = enable;
                if (settings[i][0].equals("EN_CODE11_TRANSMIT_CHECK_DIGIT")) settings[i][1] = transmitCheckDigit;
                if (settings[i][0].equals("EN_CODE11_USER_DEFINED_SYMBOLOGY_ID")) settings[i][1] = symbologyIdEdit.getText().toString();
                if (settings[i][0].equals("EN_CODE11_CODE_MARK")) settings[i][1] = codeMarkEdit.getText().toString();
                if (settings[i][0].equals("EN_CODE11_CHECK_DIGIT_VERIFICATION")) settings[i][1] = ckeckDigitStr;

                if (settings[i][0].equals("EN_CODE11_LENGTH1")) {
                	// A blank length is stored as null rather than an empty string; in the Up
                	// flow, clampLengths has already turned a blank field into "0".
                	if(length1Edit.getText().toString().equals("") == false) {
                		settings[i][1] = length1Edit.getText().toString();
                	} else {
                		settings[i][1] = null;
                	}
                }

                if (settings[i][0].equals("EN_CODE11_LENGTH2")) {
                	if(length2Edit.getText().toString().equals("") == false) {
                		settings[i][1] = length2Edit.getText().toString();
                	} else {
                		settings[i][1] = null;
                	}
                }

                if (settings[i][0].equals("EN_CODE11_LENGTH3")) {
                	if(length3Edit.getText().toString().equals("") == false) {
                		settings[i][1] = length3Edit.getText().toString();
                	} else {
                		settings[i][1] = null;
                	}
                }

                if (settings[i][0].equals("EN_CODE11_MODE")) settings[i][1] = modeStr;
            }
        }


    }
    
    /**
     * Runs on Up before saving. A field that fails to parse (blank, non-numeric or beyond int
     * range) is reset to "0" and treated as 0. A parsed value above 255 becomes "255" and one
     * below 0 becomes "0". For example, "300" becomes "255", "-5" becomes "0" and "" becomes "0",
     * while "12" is left as typed.
     */
    private void clampLengths() {
    	
    	int length1 = 0;
    	
    	try{
    		length1 = Integer.parseInt(length1Edit.getText().toString());
    	} catch (NumberFormatException ex) {
    		Log.e("EN_EX25i_Code11_Activit", "check_min_max Exception length1: " + ex);
    		length1Edit.setText(String.valueOf(0));
    	}
    	
    	int length2 = 0;
    	
    	try{
    		length2 = Integer.parseInt(length2Edit.getText().toString());
    	} catch (NumberFormatException ex) {
    		Log.e("EN_EX25i_Code11_Activit", "check_min_max Exception length2: " + ex);
    		length2Edit.setText(String.valueOf(0));
    	}

    	int length3 = 0;
    	
    	try{
    		length3 = Integer.parseInt(length3Edit.getText().toString());
    	} catch (NumberFormatException ex) {
    		Log.e("EN_EX25i_Code11_Activit", "check_min_max Exception length3: " + ex);
    		length3Edit.setText(String.valueOf(0));
    	}

    	if(length1 > 255){
    		length1Edit.setText(String.valueOf(255));
    		Log.d("EN_EX25i_Code11_Activit", "length1 to high, set to 255");
    	} else if (length1 < 0) {
    		length1Edit.setText(String.valueOf(0));
    		Log.d("EN_EX25i_Code11_Activit", "length1 to low, set to 0");
    	} 
    	 
    	if(length2 > 255) {
    		length2Edit.setText(String.valueOf(255));
    		Log.d("EN_EX25i_Code11_Activit", "length2 to high, set to 255");
    	} else if (length2 < 0) {
    		length2Edit.setText(String.valueOf(0));
    		Log.d("EN_EX25i_Code11_Activit", "length2 to low, set to 0");
    	} 

    	if(length3 > 255) {
    		length3Edit.setText(String.valueOf(255));
    		Log.d("EN_EX25i_Code11_Activit", "length3 to high, set to 255");
    	} else if (length3 < 0) {
    		length3Edit.setText(String.valueOf(0));
    		Log.d("EN_EX25i_Code11_Activit", "length3 to low, set to 0");
    	} 
    	
    	
    	 
    }
    
    /**
     * Clamps only when the field loses focus. A number below min or above max is replaced by that
     * bound, and blank or non-numeric text by min. With 0 and 255, "999" becomes "255", "" becomes
     * "0" and "40" stays.
     */
    private void limitEditText(final EditText editText, final int min, final int max) {
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                   
                    String s = editText.getText().toString();
                    try {
                        int value = Integer.parseInt(s);
                        Log.d("EN_EX25i_Code11_Activit", "limitEditText1 " + value);
                        if (value < min) {
                            editText.setText("" + min);
                        } else if (value > max) {
                            editText.setText("" + max);
                        } 
                    } catch (NumberFormatException e) {
                        editText.setText("" + min);
                    }
                }
            }
        });
    }
    
    private void loadFromSettings() {

        for (int i = 0; i < settings.length; i++) {
            String test = settings[i][1];
            if( (test != null) && (test.equals("end") == false) ) {
	    	if (settings[i][0].equals("EN_CODE11_ENABLE")) {
	          // Only the exact text "1" checks the box; any other value unchecks it.
	          if (settings[i][1].equals("1")) enableBox.setChecked(true);
	          else enableBox.setChecked(false);
	        }
	    	
	    	// The same "1"-only rule applies to transmit check digit.
	    	if (settings[i][0].equals("EN_CODE11_TRANSMIT_CHECK_DIGIT")) {
                  if (settings[i][1].equals("1")) transmitCheckDigitBox.setChecked(true);
                  else transmitCheckDigitBox.setChecked(false);
              }
	    	
	    	// Length texts are shown as stored, with no range check; limits apply later on focus
	    	// loss and in clampLengths.
	    	if (settings[i][0].equals("EN_CODE11_LENGTH1")) length1Edit.setText(settings[i][1]);
	    	if (settings[i][0].equals("EN_CODE11_LENGTH2")) length2Edit.setText(settings[i][1]);
	    	if (settings[i][0].equals("EN_CODE11_LENGTH3")) length3Edit.setText(settings[i][1]);
	    	if (settings[i][0].equals("EN_CODE11_USER_DEFINED_SYMBOLOGY_ID")) symbologyIdEdit.setText(settings[i][1]);
	        if (settings[i][0].equals("EN_CODE11_CODE_MARK")) codeMarkEdit.setText(settings[i][1]);
              
	        if (settings[i][0].equals("EN_CODE11_CHECK_DIGIT_VERIFICATION")) {
	        	String testString = settings[i][1];
	        	// A null value leaves the spinner and checkDigitVerification as they were;
	        	// unparsable text selects "1 Digit" and value 1.
	        	if( testString != null) {
	        		try {
	        			int value = Integer.parseInt(settings[i][1]);

	        			// Values 0 and 3 or more fall back to 1. "2" selects position 1, while "0"
	        			// or "7" select position 0.
	        			if(value >= 3) {
	    					value = 1;
	    				}
	        			
	        			if(value == 0) {
	        				value = 1;
	        			}
	        			
	        			checkDigitSpinner.setSelection(value - 1);
	        			checkDigitVerification = value;
	        		} catch(NumberFormatException ex) { 
	        			Log.e("EN_EX25i_Code11_Activit", "setAnzeige(): Start_Stop_Transmission " + ex);
	        			checkDigitSpinner.setSelection(0);
	        			checkDigitVerification = 1;
	        		}       
	        	} 
	        }
	    	
	    	if (settings[i][0].equals("EN_CODE11_MODE")) {
                String testString= settings[i][1];
                
	        	if( testString != null) {
	        		try {
	        			int value = Integer.parseInt(settings[i][1]);

	        			// The stored mode equals the spinner position, so "2" selects position 2.
	        			// A value of "3" or more falls back to position 0, and unparsable text
	        			// also selects 0; a null value changes nothing.
	        			if(value >= 3) {
	    					value = 0;
	    				}
	        			
	        			modeSpinner.setSelection(value);
	        			lengthMode = value;
	        		} catch(NumberFormatException ex) {
	        			Log.e("EN_EX25i_Code11_Activit", "setAnzeige(): Length_mode " + ex);
	        			modeSpinner.setSelection(0);
	        			lengthMode = 0;
	        		}       
	        	} 
	        }
            }
        }
    }
    
    @Override
    public void onBackPressed() {
    	Log.d("EN_EX25i_Code11_Activit", "onBackPressed()");
    	// Does not call super, so the hardware back key only shows a toast and never finishes; the
    	// settings are returned only through the Up button.
    	Toast.makeText(getApplicationContext(), "Use back-button on top left", Toast.LENGTH_SHORT).show();
    }
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {	
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_en_ex25i__code11_);
                
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		symbologyIdEdit = (EditText) findViewById(R.id.code11_user_defined_symbology_id);
		codeMarkEdit = (EditText) findViewById(R.id.code11_code_mark);
		length1Edit = (EditText) findViewById(R.id.code11_length1);
		
		// Each length field gets its own focus listener with the same 0–255 bounds that
		// clampLengths enforces.
		limitEditText(length1Edit, 0, 255);

		length2Edit = (EditText) findViewById(R.id.code11_length2);
		
		limitEditText(length2Edit, 0, 255);

		length3Edit = (EditText) findViewById(R.id.code11_length3);
		
		limitEditText(length3Edit, 0, 255);

		
		enableBox = (CheckBox) findViewById(R.id.code11_enable);
		transmitCheckDigitBox = (CheckBox) findViewById(R.id.code11_transmit_check_digits);

		
		modeSpinner = (Spinner) findViewById(R.id.code11_length_verification);
		// Both spinners share this activity as listener, and onItemSelected tells them apart by
		// view id.
		modeSpinner.setOnItemSelectedListener(this);
		
		checkDigitSpinner = (Spinner) findViewById(R.id.code11_ckeck_digit_verification);
		checkDigitSpinner.setOnItemSelectedListener(this);
		
		// The label order fixes the mode values: positions 0, 1 and 2 map to lengthMode 0, 1 and
		// 2. onItemSelected matches these exact strings, so renaming a label here also needs a
		// change there.
		List<String> mode = new ArrayList<String>();
		mode.add("Length 1 as minimum");
		mode.add("Lengths 1, 2, 3 as fixed");
		mode.add("Length 1 as minimum, Length 2 as maximum");

		ArrayAdapter<String> modeAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, mode);
		modeAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
		modeSpinner.setAdapter(modeAdapter);
		
		// Position 0 is "1 Digit" (value 1) and position 1 is "2 Digits" (value 2), hence the
		// value - 1 in loadFromSettings.
		List<String> checkDigit = new ArrayList<String>();
		checkDigit.add("1 Digit");
		checkDigit.add("2 Digits");
		
		ArrayAdapter<String> checkDigitAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, checkDigit);
		checkDigitAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
		checkDigitSpinner.setAdapter(checkDigitAdapter);

		Bundle extras = getIntent().getExtras();
		// The extra is read as Object[] and each element is cast to String[] to rebuild the
		// two-dimensional array of rows.
		Object[] objString = (Object[]) extras.getSerializable("EN_CODE11");
		
		if(objString != null) {
			settings = new String[objString.length][];
			for (int i=0;i<objString.length;i++){
		        settings[i] = (String[]) objString[i];
		    }
		}

        for (int i = 0; i < settings.length; i++) {
            Log.d("EN_EX25i_Code11_Activit", "Daten: " + settings[i][0] + " " + settings[i][1]);
        }

        // Called after both adapters are set, so setSelection in loadFromSettings has items to
        // select.
        loadFromSettings();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	
		// Respond to the action bar's Up/Home button
		switch (item.getItemId()) {
	        case android.R.id.home:
	        	
	        	// Clamping and sanitizing run before saveToSettings so the rows receive the
	        	// corrected field text rather than what was typed.
	        	clampLengths();
	        	
	        	TextSanitizer sanitizer = new TextSanitizer();
	        	symbologyIdEdit.setText(sanitizer.sanitize(getBaseContext(), symbologyIdEdit.getText().toString()));
	        	codeMarkEdit.setText(sanitizer.sanitize(getBaseContext(), codeMarkEdit.getText().toString()));
	        	
	        	//set settings.
	        	saveToSettings();
	        	
        		Intent returnIntent = new Intent();

                Bundle b = new Bundle();
                b.putSerializable("EN_CODE11", (Serializable) settings);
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
	
	/**
	 * Maps the selected label back to the int that saveToSettings writes; a label not matched here
	 * leaves the field unchanged. For example, choosing "2 Digits" sets checkDigitVerification to
	 * 2, and choosing "Lengths 1, 2, 3 as fixed" sets lengthMode to 1.
	 */
	public void onItemSelected(AdapterView<?> adapter, View view, int position,long id) {
		   Log.d("EN_EX25i_Code11_Activit", "onItemSelected position: " + adapter.getItemAtPosition(position).toString() + " position: " + position);
		   
		   
		   if (adapter.getId() == R.id.code11_ckeck_digit_verification) {
			   
			   if(adapter.getItemAtPosition(position).toString().equals("1 Digit")) {
				   checkDigitVerification = 1;
			   }
			   
			   if(adapter.getItemAtPosition(position).toString().equals("2 Digits")) {
				   checkDigitVerification = 2;
			   }
			   
		   }
		   
		   if (adapter.getId() == R.id.code11_length_verification) {
			   
			   if(adapter.getItemAtPosition(position).toString().equals("Length 1 as minimum")) {
				   lengthMode = 0;
			   }
			   
			   if(adapter.getItemAtPosition(position).toString().equals("Lengths 1, 2, 3 as fixed")) {
				   lengthMode = 1;
			   }
			   
			   if(adapter.getItemAtPosition(position).toString().equals("Length 1 as minimum, Length 2 as maximum")) {
				   lengthMode = 2;
			   }
		   }
		   
	}

	/**
	 * When the selection is cleared nothing changes, so the last chosen values are still saved.
	 */
	public void onNothingSelected(AdapterView<?> arg0) {
	}

}
