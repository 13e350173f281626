/*
 * Lets the user edit a table of Code 39 settings passed in through the launching Intent and hands
 * the edited table back as the activity result. onCreate reads the String[][] rows stored under
 * "EN_CODE39", builds the spinners and calls showSettings to copy each row's value into its
 * checkbox, text field or spinner. Spinner choices are tracked in the int index fields, which
 * onItemSelected updates whenever the user picks an entry. When the home button is pressed, the
 * length fields are clamped and the text fields sanitized, saveSettings writes every widget back
 * into the same rows, and the table is returned under the same key.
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

/**
 * Also acts as the selection listener for all five spinners, so onItemSelected must tell them
 * apart by view id.
 */
public class EN_EX25i_Code39_Activity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
	EditText length1Input = null;
	EditText length2Input = null;
	EditText length3Input = null;
	EditText userDefinedIdInput = null;
	EditText codeMarkInput = null;
	Spinner modeSpinner = null;
	Spinner startCharacterSpinner = null;
	Spinner checkDigitSpinner = null;
	Spinner readingRangeSpinner = null;
	Spinner toleranceSpinner = null;
	CheckBox enableCheckBox = null;
	CheckBox fullAsciiCheckBox = null;
	CheckBox startStopCheckBox = null;
	CheckBox transmitCheckDigitCheckBox = null;
	CheckBox unconventionalCheckBox = null;
	
	/**
	 * Rows of {key, value}; key is column 0 and value column 1. The same array is loaded, edited
	 * in place and returned, so rows and their order pass through unchanged; only values are
	 * rewritten.
	 */
	private String[][] settings;
	/**
	 * Stored code for the start-character option, 1 to 3, one more than its spinner position,
	 * unlike the other four indices, which equal their positions.
	 */
	private int startCharacterIndex = 0;
	private int checkDigitIndex = 0;
	private int readingRangeIndex = 0;
	private int toleranceIndex = 0;
	private int modeIndex = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Reused as the loop counter for both the copy loop and the logging loop.
		int len;
		Intent i;
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_en_ex25i_code39);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		userDefinedIdInput = findViewById(R.id.userDefinedIdEditText);
		codeMarkInput = findViewById(R.id.codemarkEditText);
		length1Input = findViewById(R.id.length1EditText);
		// Each length field is kept to 0..255 when it loses focus; checkMinMax applies the same
		// bounds again before saving.
		limitEditText(length1Input, 0, 255);
		length2Input = findViewById(R.id.length2EditText);
		limitEditText(length2Input, 0, 255);
		length3Input = findViewById(R.id.length3EditText);
		limitEditText(length3Input, 0, 255);
		enableCheckBox = findViewById(R.id.enableCheckBox);
		fullAsciiCheckBox = findViewById(R.id.fullAsciiCheckBox);
		startStopCheckBox = findViewById(R.id.startStopCheckBox);
		transmitCheckDigitCheckBox = findViewById(R.id.transmitCheckDigitCheckBox);
		unconventionalCheckBox = findViewById(R.id.unconventionalCheckBox);
		modeSpinner = findViewById(R.id.modeSpinner);
		// Every spinner reports to this activity, so a selection in any of them lands in
		// onItemSelected.
		modeSpinner.setOnItemSelectedListener(this);
		startCharacterSpinner = findViewById(R.id.startCharacterSpinner);
		startCharacterSpinner.setOnItemSelectedListener(this);
		checkDigitSpinner = findViewById(R.id.checkDigitSpinner);
		checkDigitSpinner.setOnItemSelectedListener(this);
		readingRangeSpinner = findViewById(R.id.readingRangeSpinner);
		readingRangeSpinner.setOnItemSelectedListener(this);
		toleranceSpinner = findViewById(R.id.toleranceSpinner);
		toleranceSpinner.setOnItemSelectedListener(this);
		
		// These labels are also matched as literal strings in onItemSelected, so renaming an entry
		// here without changing it there would stop that choice from updating modeIndex.
		List<String> modeSpinnerArray =  new ArrayList<String>();
		modeSpinnerArray.add("Length 1 as minimum");
		modeSpinnerArray.add("Lengths 1, 2, 3 as fixed");
		modeSpinnerArray.add("Length 1 as minimum, Length 2 as maximum");

		ArrayAdapter<String> modeAdapter = new ArrayAdapter<String>(
		        this, android.R.layout.simple_spinner_item, modeSpinnerArray);

		modeAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
		modeSpinner.setAdapter(modeAdapter);

		// Position 0, 1, 2 maps to stored codes 1, 2, 3 through onItemSelected and showSettings.
		List<String> startCharacterSpinnerArray = new ArrayList<String>();
		startCharacterSpinnerArray.add("$ only");
		startCharacterSpinnerArray.add("* only");
		startCharacterSpinnerArray.add("$ and *");

		ArrayAdapter<String> startCharacterAdapter = new ArrayAdapter<String>(
		        this, android.R.layout.simple_spinner_item, startCharacterSpinnerArray);

		startCharacterAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
		startCharacterSpinner.setAdapter(startCharacterAdapter);

		// Stored codes 0..3 equal the positions in this list.
		List<String> checkDigitSpinnerArray = new ArrayList<String>();
		checkDigitSpinnerArray.add("Disable");
		checkDigitSpinnerArray.add("Modulo 43");
		checkDigitSpinnerArray.add("French CIP");
		checkDigitSpinnerArray.add("Italian CPI");


		ArrayAdapter<String> checkDigitAdapter = new ArrayAdapter<String>(
		        this, android.R.layout.simple_spinner_item, checkDigitSpinnerArray);

		checkDigitAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
		checkDigitSpinner.setAdapter(checkDigitAdapter);

		List<String> readingRangeSpinnerArray = new ArrayList<String>();
		readingRangeSpinnerArray.add("Normal");
		readingRangeSpinnerArray.add("Extended");
		
		ArrayAdapter<String> readingRangeAdapter = new ArrayAdapter<String>(
		        this, android.R.layout.simple_spinner_item, readingRangeSpinnerArray);

		readingRangeAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
		readingRangeSpinner.setAdapter(readingRangeAdapter);
		
		List<String> toleranceSpinnerArray = new ArrayList<String>();
		toleranceSpinnerArray.add("High");
		toleranceSpinnerArray.add("Medium");
		toleranceSpinnerArray.add("Low");
		
		ArrayAdapter<String> toleranceAdapter = new ArrayAdapter<String>(
		        this, android.R.layout.simple_spinner_item, toleranceSpinnerArray);

		toleranceAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
		toleranceSpinner.setAdapter(toleranceAdapter);
		
		i = getIntent();
		// The extra is read as a plain Object[] and each element is cast to String[], so every
		// element of the sent array must be a String array.
		Object[] inhalt = (Object[]) i.getExtras().getSerializable("EN_CODE39");
		
		if(inhalt != null) {
			// Copying into a fresh outer array gives a typed String[][] that can be sent back
			// unchanged through putSerializable.
			settings = new String[inhalt.length][]; 
		
			for(len = 0 ; len < inhalt.length ; len++) {
				settings[len] = (String[])inhalt[len];
			}
		}
		
		// Debug dump of each key and value as received.
		for(len = 0 ; len < settings.length ; len++) {
			Log.d("EN_EX25i_Code39_Activit", "Daten: " + settings[len][0] + " " + settings[len][1]);
		}
		
		// Widgets must exist and have their adapters set before this call, because it sets
		// checkbox states, text and spinner selections.
		showSettings();
	}
	
	
	/**
	 * Walks every row once and pushes its value into the matching widget; keys that match no
	 * widget are ignored. Rows whose value is null or the literal "end" are skipped, so those
	 * widgets keep their layout defaults.
	 */
	private void showSettings() {
		int len, minlen;
		
		for(len = 0 ; len < settings.length ; len++) {
			if(settings[len][1] != null) {
				if(!settings[len][1].equals("end")) {
					if(settings[len][0].equals("EN_CODE39_ENABLE")) {
						// Only the exact string "1" checks a box; "0", "true" or any other text
						// leaves it unchecked.
						if(settings[len][1].equals("1")) {
							enableCheckBox.setChecked(true);
						}
						else {
							enableCheckBox.setChecked(false);
						}
					}
					
					if(settings[len][0].equals("EN_CODE39_FULL_ASCII_CONVERSION")) {
						if(settings[len][1].equals("1")) {
							fullAsciiCheckBox.setChecked(true);
						}
						else {
							fullAsciiCheckBox.setChecked(false);
						}
					}
					
					if(settings[len][0].equals("EN_CODE39_START_STOP_TRANSMISSION")) {
						if(settings[len][1].equals("1")) {
							startStopCheckBox.setChecked(true);
						}
						else {
							startStopCheckBox.setChecked(false);
						}
					}
					
					if(settings[len][0].equals("EN_CODE39_TRANSMIT_CHECK_DIGIT")) {
						if(settings[len][1].equals("1")) {
							transmitCheckDigitCheckBox.setChecked(true);
						}
						else {
							transmitCheckDigitCheckBox.setChecked(false);
						}
					}
					
					if(settings[len][0].equals("EN_CODE39_UNCONVENTIONAL_CODE39")) {
						if(settings[len][1].equals("1")) {
							unconventionalCheckBox.setChecked(true);
						}
						else {
							unconventionalCheckBox.setChecked(false);
						}
					}
					
					// Length values are copied as raw text; range checks happen only on focus loss
					// or in checkMinMax.
					if(settings[len][0].equals("EN_CODE39_LENGTH1")) {
						length1Input.setText(settings[len][1]);
					}
					
					if(settings[len][0].equals("EN_CODE39_LENGTH2")) {
						length2Input.setText(settings[len][1]);
					}
					
					if(settings[len][0].equals("EN_CODE39_LENGTH3")) {
						length3Input.setText(settings[len][1]);
					}
					
					if(settings[len][0].equals("EN_CODE39_USER_DEFINED_SYMBOLOGY_ID")) { 
						userDefinedIdInput.setText(settings[len][1]);
					}
						
					if(settings[len][0].equals("EN_CODE39_CODE_MARK")) {
						codeMarkInput.setText(settings[len][1]);
					}
					
					if(settings[len][0].equals("EN_CODE39_START_CHARACTER")) {
						if(settings[len][1] != null) {
							try {
								// Non-numeric text falls through to the catch, which selects "$
								// only" and stores code 1.
								minlen = Integer.parseInt(settings[len][1]);
								// 0 and codes of 4 or more fall back to 1, the "$ only" entry. For
								// example, a stored "3" selects position 2, "$ and *".
								if(minlen >= 4 || minlen == 0) minlen = 1;
								// Code 1 shows position 0, code 2 position 1, code 3 position 2.
								startCharacterSpinner.setSelection(minlen - 1);
								// The stored code itself, not the position, is kept so
								// saveSettings can write it back unchanged even if no selection
								// event follows.
								startCharacterIndex = minlen;
							}
							catch(NumberFormatException e) {
								Log.e("EN_EX25i_Code39_Activit", "setAnzeige(): EN_CODE39_START_CHARACTER " + e);
								startCharacterSpinner.setSelection(0);
								startCharacterIndex = 1;
							}
						}
					}
					
					if(settings[len][0].equals("EN_CODE39_CHECK_DIGIT_VERIFICATION")) {
						if(settings[len][1] != null) {
							try {
								minlen = Integer.parseInt(settings[len][1]);
								// four options: Disable, Modulo 43, French CIP, Italian CPI
								if(minlen >= 4) minlen = 0;
								checkDigitSpinner.setSelection(minlen);
								checkDigitIndex = minlen;
							}
							catch(NumberFormatException e) {
								Log.e("EN_EX25i_Code39_Activit", "setAnzeige(): EN_CODE39_CHECK_DIGIT_VERIFICATION " + e);
								checkDigitSpinner.setSelection(0);
								checkDigitIndex = 0;
							}
						}
					}
					
					if(settings[len][0].equals("EN_CODE39_READING_RANGE")) {
						if(settings[len][1] != null) {
							try {
								minlen = Integer.parseInt(settings[len][1]);
								// Codes of 2 or more fall back to position 0, "Normal".
								if(minlen >= 2) minlen = 0;
								readingRangeSpinner.setSelection(minlen);
								readingRangeIndex = minlen;
							}
							catch(NumberFormatException e) {
								Log.e("EN_EX25i_Code39_Activit", "setAnzeige(): EN_CODE39_READING_RANGE " + e);
								readingRangeSpinner.setSelection(0);
								readingRangeIndex = 0;
							}
						}
					}
					
					if(settings[len][0].equals("EN_CODE39_READING_TOLERANCE")) {
						if(settings[len][1] != null) {
							try {
								minlen = Integer.parseInt(settings[len][1]);
								// Three tolerance entries exist, so codes of 3 or more reset to
								// position 0, "High".
								if(minlen >= 3) minlen = 0;
								toleranceSpinner.setSelection(minlen);
								toleranceIndex = minlen;
							}
							catch(NumberFormatException e) {
								Log.e("EN_EX25i_Code39_Activit", "setAnzeige(): EN_CODE39_READING_TOLERANCE " + e);
								toleranceSpinner.setSelection(0);
								toleranceIndex = 0;
							}
						}
					}
					
					if(settings[len][0].equals("EN_CODE39_MODE")) {
						if(settings[len][1] != null) {
							try {
								minlen = Integer.parseInt(settings[len][1]);
								// Three modes exist; for example, a stored "7" selects "Length 1
								// as minimum" and is saved back as "0".
								if(minlen >= 3) minlen = 0;
								modeSpinner.setSelection(minlen);
								modeIndex = minlen;
							}
							catch(NumberFormatException e) {
								Log.e("EN_EX25i_Code39_Activit", "setAnzeige(): Length_mode " + e);
								modeSpinner.setSelection(0);
								modeIndex = 0;
							}
						}
					}
				}
			}
		}
	}
	
	
	/**
	 * Reverse of showSettings: writes each widget's state into the value column of its row, with
	 * the same skipping of null and "end" rows. Because it checks the value before the key, a row
	 * whose value was null on arrival is never refilled, even if the user typed into its field.
	 */
	private void saveSettings() {
		int len;
		
		for(len = 0 ; len < settings.length ; len++) {
			if(settings[len][1] != null) {
				if(!settings[len][1].equals("end")) {
					if(settings[len][0].equals("EN_CODE39_ENABLE")) {
						if(enableCheckBox.isChecked()) {
							settings[len][1] = "1";
						}
						else {
							settings[len][1] = "0";
						}
					}
					
					if(settings[len][0].equals("EN_CODE39_FULL_ASCII_CONVERSION")) {
						if(fullAsciiCheckBox.isChecked()) {
							settings[len][1] = "1";
						}
						else {
							settings[len][1] = "0";
						}
					}
					
					if(settings[len][0].equals("EN_CODE39_START_STOP_TRANSMISSION")) {
						if(startStopCheckBox.isChecked()) {
							settings[len][1] = "1";
						}
						else {
							settings[len][1] = "0";
						}
					}
					
					if(settings[len][0].equals("EN_CODE39_TRANSMIT_CHECK_DIGIT")) {
						if(transmitCheckDigitCheckBox.isChecked()) {
							settings[len][1] = "1";
						}
						else {
							settings[len][1] = "0";
						}
					}
					
					if(settings[len][0].equals("EN_CODE39_UNCONVENTIONAL_CODE39")) {
						if(unconventionalCheckBox.isChecked()) {
							settings[len][1] = "1";
						}
						else {
							settings[len][1] = "0";
						}
					}
					
					if(settings[len][0].equals("EN_CODE39_USER_DEFINED_SYMBOLOGY_ID")) { 
						// The text is stored as shown; sanitizing is done by the home handler
						// before this method runs.
						settings[len][1] = userDefinedIdInput.getText().toString();
					}
					
					if(settings[len][0].equals("EN_CODE39_CODE_MARK")) { 
						settings[len][1] = codeMarkInput.getText().toString();
					}
					
					// An empty field stores null, which later makes showSettings and this method
					// skip the row. On the home path, checkMinMax has already replaced empty text
					// with "0", so this branch is reached only if that order changes.
					if(settings[len][0].equals("EN_CODE39_LENGTH1")) {
						if(!length1Input.getText().toString().equals(""))
							settings[len][1] = length1Input.getText().toString();
						else {
							settings[len][1] = null;
						}
					}
					
					if(settings[len][0].equals("EN_CODE39_LENGTH2")) {
						if(!length2Input.getText().toString().equals(""))
							settings[len][1] = length2Input.getText().toString();
						else {
							settings[len][1] = null;
						}
					}
					
					if(settings[len][0].equals("EN_CODE39_LENGTH3")) {
						if(!length3Input.getText().toString().equals(""))
							settings[len][1] = length3Input.getText().toString();
						else {
							settings[len][1] = null;
						}
					}
					
					if(settings[len][0].equals("EN_CODE39_START_CHARACTER")) {
						// Written from the tracked field rather than read from the spinner, so the
						// value is 1..3 and not the spinner position.
						settings[len][1] = String.valueOf(startCharacterIndex);
					}
					
					if(settings[len][0].equals("EN_CODE39_CHECK_DIGIT_VERIFICATION")) {
						settings[len][1] = String.valueOf(checkDigitIndex);
					}
					
					if(settings[len][0].equals("EN_CODE39_READING_RANGE")) {
						settings[len][1] = String.valueOf(readingRangeIndex);
					}
					
					if(settings[len][0].equals("EN_CODE39_READING_TOLERANCE")) {
						settings[len][1] = String.valueOf(toleranceIndex);
					}
					
					if(settings[len][0].equals("EN_CODE39_MODE")) {
						settings[len][1] = String.valueOf(modeIndex);
					}
				}
			}
		}
	}
	
	
	/**
	 * Installs a focus listener that corrects the field only when focus leaves it; values typed
	 * while the field keeps focus stay unchecked until then.
	 */
	private void limitEditText(final EditText editText, final int min, final int max) {
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus) {
					String val = editText.getText().toString();
					
                	try {
                		int value = Integer.parseInt(val);
                		
                		Log.d("EN_EX25i_Code39_Activit", "limitEditText1 " + value);
                		
                		// For example, with bounds 0 and 255, "300" becomes "255" and "-4" becomes
                		// "0"; values inside the range are left as typed.
                		if(value < min)
                    		editText.setText("" + min);
                    	else if(value > max)
                    		editText.setText("" + max);
                	}
                	catch (NumberFormatException e) {
                		// Empty or non-numeric text, including a number too large for an int, is
                		// replaced by the lower bound.
                		editText.setText("" + min);
                	}
                }
            }
        });
    }
    
    /**
     * Applies the 0..255 bounds to all three length fields at once, covering a field that still
     * has focus when the user leaves the screen, since its focus listener may not have fired.
     */
    private void checkMinMax() {
    	int len1, len2, len3;
    	
    	try {
        	// Empty or non-numeric text becomes "0" here, so after this method every length field
        	// holds a number.
        	len1 = Integer.parseInt(length1Input.getText().toString());
        }
        catch (NumberFormatException e) {
        	Log.e("EN_EX25i_Code39_Activit", "check_min_max Exception length1: " + e);
        	length1Input.setText(String.valueOf(0));
        	len1 = 0;
        }
        
        try {
        	len2 = Integer.parseInt(length2Input.getText().toString());
        }
        catch (NumberFormatException e) {
        	Log.e("EN_EX25i_Code39_Activit", "check_min_max Exception length2: " + e);
        	length2Input.setText(String.valueOf(0));
        	len2 = 0;
        }
        
        try {
        	len3 = Integer.parseInt(length3Input.getText().toString());
        }
        catch (NumberFormatException e) {
        	Log.e("EN_EX25i_Code39_Activit", "check_min_max Exception length3: " + e);
        	length3Input.setText(String.valueOf(0));
        	len3 = 0;
        }
        
    	// For example, "999" is rewritten as "255"; the field text is changed, and saveSettings
    	// later copies that text into the row.
    	if(len1 > 255) {
    		length1Input.setText(String.valueOf(255));
        	Log.d("EN_EX25i_Code39_Activit", "length1 to high, set to 255");
        }
        else if(len1 < 0) {
        	length1Input.setText(String.valueOf(0));
        	Log.d("EN_EX25i_Code39_Activit", "length1 to low, set to 0");
        }
        
        if(len2 > 255) {
    		length2Input.setText(String.valueOf(255));
        	Log.d("EN_EX25i_Code39_Activit", "length2 to high, set to 255");
        }
        else if( len2 < 0) {
        	length2Input.setText(String.valueOf(0));
        	Log.d("EN_EX25i_Code39_Activit", "length2 to low, set to 0");
        }
        
        if(len3 > 255) {
    		length3Input.setText(String.valueOf(255));
        	Log.d("EN_EX25i_Code39_Activit", "length3 to high, set to 255");
        }
        else if( len3 < 0) {
        	length3Input.setText(String.valueOf(0));
        	Log.d("EN_EX25i_Code39_Activit", "length3 to low, set to 0");
        }
    }
    
    // The back key is blocked; results are returned through the home button.
    @Override
    public void onBackPressed() {
    	Log.d("EN_EX25i_Code39_Activit", "onBackPressed()");
    	
    	Toast.makeText(getApplicationContext(), "Use back-button on top left", Toast.LENGTH_SHORT).show();
    }
    
    
    /**
     * The home button is the only path that returns data; it validates, sanitizes, saves and
     * finishes in that order, so each step sees the previous one's result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
        	// Must run before saveSettings so the clamped text, not the raw input, is stored.
        	checkMinMax();
			
        	TextSanitizer textSanitizer = new TextSanitizer();
        	
        	String newUserDefinedIdInput = textSanitizer.sanitize(getBaseContext(), userDefinedIdInput.getText().toString());
        	// The sanitized text is written back into the field because saveSettings reads the
        	// field, not these local strings.
        	userDefinedIdInput.setText(newUserDefinedIdInput);
        	
        	String newCodeMarkInput = textSanitizer.sanitize(getBaseContext(), codeMarkInput.getText().toString());
        	codeMarkInput.setText(newCodeMarkInput);
			
			saveSettings();
			
			Intent i = new Intent();
			Bundle data = new Bundle();
			// Sent under the same key it was read from, so the caller can read the reply the same
			// way it built the request.
			data.putSerializable("EN_CODE39", settings);
			i.putExtras(data);

			// When this activity is embedded in a parent activity, the result is set on the parent
			// so it reaches the caller.
			if (getParent() == null) {
				setResult(Activity.RESULT_OK, i);
			} else {
				getParent().setResult(Activity.RESULT_OK, i);
			}
			
			finish();
			
			return(true);
        }
        // Menu items other than home get the default handling and return no data.
        return(super.onOptionsItemSelected(item));
    }
    

	/**
	 * Maps the chosen entry's label text to its stored code for whichever spinner fired; a label
	 * with no matching string leaves the index unchanged.
	 */
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		Log.d("EN_EX25i_Code39_Activit", "onItemSelected position: " + parent.getItemAtPosition((int)position).toString() + " position: " + position);
		
		// Only here do start-character codes start at 1; picking "* only" at position 1 stores
		// code 2.
		if(parent.getId() == R.id.startCharacterSpinner) {
			if(parent.getItemAtPosition(position).toString().equals("$ only"))
				startCharacterIndex = 1;
			if(parent.getItemAtPosition(position).toString().equals("* only"))
				startCharacterIndex = 2;
			if(parent.getItemAtPosition(position).toString().equals("$ and *"))
				startCharacterIndex = 3;
		}
		
		if(parent.getId() == R.id.checkDigitSpinner) {
			if(parent.getItemAtPosition(position).toString().equals("Disable"))
				checkDigitIndex = 0;
			if(parent.getItemAtPosition(position).toString().equals("Modulo 43"))
				checkDigitIndex = 1;
			if(parent.getItemAtPosition(position).toString().equals("French CIP"))
				checkDigitIndex = 2;
			if(parent.getItemAtPosition(position).toString().equals("Italian CPI"))
				checkDigitIndex = 3;
		}
		
		if(parent.getId() == R.id.readingRangeSpinner) {
			if(parent.getItemAtPosition(position).toString().equals("Normal"))
				readingRangeIndex = 0;
			if(parent.getItemAtPosition(position).toString().equals("Extended"))
				readingRangeIndex = 1;
		}
		
		if(parent.getId() == R.id.toleranceSpinner) {
			if(parent.getItemAtPosition(position).toString().equals("High"))
				toleranceIndex = 0;
			if(parent.getItemAtPosition(position).toString().equals("Medium"))
				toleranceIndex = 1;
			if(parent.getItemAtPosition(position).toString().equals("Low"))
				toleranceIndex = 2;
		}
		
		if(parent.getId() == R.id.modeSpinner) {
			if(parent.getItemAtPosition(position).toString().equals("Length 1 as minimum"))
				modeIndex = 0;
			if(parent.getItemAtPosition(position).toString().equals("Lengths 1, 2, 3 as fixed"))
				modeIndex = 1;
			if(parent.getItemAtPosition(position).toString().equals("Length 1 as minimum, Length 2 as maximum"))
				modeIndex = 2;
		}
	}

	/**
	 * Deliberately empty: when nothing is selected, the previous index value is kept and saved.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}
}
