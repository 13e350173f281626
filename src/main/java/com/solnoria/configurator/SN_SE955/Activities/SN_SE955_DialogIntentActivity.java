/*
 * Lets the user edit a single scanner setting in a dialog and returns the edited settings table to
 * the caller. The caller passes a String[][] of name/value rows under one of nine known extra
 * keys, and the first key found fixes which setting is edited and which control is shown.
 * displaySetting copies the stored value into that control. Spinner callbacks keep integer code
 * fields up to date. On continue, the laser-on-time text is clamped, saveSettingsFromViews writes
 * the current control state back into every matching row, and the whole table is returned under
 * the same key with RESULT_OK.
 */
package com.solnoria.configurator.SN_SE955.Activities;

import app.scanner.symbology.TextSanitizer;

import app.scansettings.ScannerSettingsFragment;

import com.solnoria.configurator.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared by every spinner as their selection listener; onItemSelected tells them apart by view id.
 */
public class SN_SE955_DialogIntentActivity extends Activity implements AdapterView.OnItemSelectedListener {

    // Tag for logging.
    private static final String TAG = "SN_SE955_DialogIntentAc";	

    /**
     * Extra key that was found in the launching intent; selects the branch used by displaySetting,
     * saveSettingsFromViews and checkLaserOnTime, and is the key of the returned bundle.
     */
    private String setting_name;
    /**
     * Rows of at least two strings: index 0 is the setting name and index 1 its value, which may
     * be null or the marker "end".
     */
    private String[][] settings;

    Spinner symbology_identifier_spinner = null;

    EditText value_edit = null;

    Spinner scan_angle_spinner = null;
    CheckBox adaptive_scanning_box = null;

    Spinner adaptive_interference_suppression_spinner = null;
    Spinner adaptive_interference_suppression_scan_angle_spinner = null;
    Spinner quiet_zone_level_spinner = null;

    /**
     * Integer codes for the selected spinner items, set by displaySetting from the stored value
     * and by onItemSelected from the shown item; saveSettingsFromViews writes them back as
     * strings.
     */
    private int symbology_identifier_value = 0; 
    private int scan_angle_value = 0; 	
    private int adaptive_suppression_value = 0; 	
    private int adaptive_suppression_scan_angle_value = 0; 	
    private int quiet_zone_value_level = 0; 		
    /**
     * Copied from ScannerSettingsFragment.headModel in onCreate; models "30", "31", "32" and "34"
     * set narrow_range, which picks the scan angle item list and its codes.
     */
    private String deviceModel = "";
    private boolean narrow_range = false;
	
	/**
	 * Proofs given values
	 */
	private void checkLaserOnTime() {
        // Only acts when the laser on time is being edited; for every other setting the text field
        // is left alone.
        if (setting_name.equals("SN_LASER_ON_TIME")) {
            // Text that does not parse, such as an empty field, keeps 0 here and so is raised to 1
            // by the lower bound below.
            int value = 0;

            try {
                value = Integer.parseInt(value_edit.getText().toString());
			} 
			catch (NumberFormatException e) {
				Log.e(TAG, "check_min_max Exception laser_on_time: " + e);
			}
			
			// If the value is too big.
			if (value > 10) {
				value_edit.setText(String.valueOf(10));
				final String temp = "value to high, set to 10";
				Log.d(TAG, temp);
				Toast.makeText(getBaseContext(), temp, Toast.LENGTH_SHORT).show();
            } 
            // If the value is too small.
            else if (value < 1) {
                value_edit.setText(String.valueOf(1));
                final String temp = "value to low, set to 1";
                Log.d(TAG, temp);
                Toast.makeText(getBaseContext(), temp, Toast.LENGTH_SHORT).show();
            }

            // Runs after clamping, so the sanitizer sees the already clamped text.
            final TextSanitizer sanitizer = new TextSanitizer();
            value_edit.setText(sanitizer.sanitize(getBaseContext(), value_edit.getText().toString()));
        }
    }
	
	/**
	 * Read out setting values and put them into settings[] Array
	 */
	private void saveSettingsFromViews() {
		
	    // Every row whose name matches setting_name is updated, not only the first one.
	    for (int i = 0; i < settings.length; i++) {
	        if (settings[i][1] != null) {
	            // A matching row whose value is the marker "end" is skipped and keeps that marker;
	            // the null-value branch below writes the same values as this one.
	            if (!settings[i][1].equals("end") && (settings[i][0].equals(setting_name))) {
	                switch (setting_name) {
						case "SN_SYMBOLOGY_IDENTIFIER":
							settings[i][1] = String.valueOf(symbology_identifier_value);
							break;
						case "SN_SYMBOLOGY_PREAMBLE":
							settings[i][1] = value_edit.getText().toString();
							break;
						case "SN_SYMBOLOGY_POSTAMBLE":
							settings[i][1] = value_edit.getText().toString();
							break;
						// Stored value is inverted against the box: a checked box stores "0" and
						// an unchecked box stores "1", matching how displaySetting reads it.
						case "SN_ADAPTIVE_SCANNING":
							if (adaptive_scanning_box.isChecked()) {
								settings[i][1] = "0";
							} else {
								settings[i][1] = "1";
							}
							break;
						case "SN_SCAN_ANGLE":
							settings[i][1] = String.valueOf(scan_angle_value);
							break;
	    
						case "SN_LASER_ON_TIME":
							settings[i][1] = value_edit.getText().toString();
							break;
						case "SN_ADAPTIVE_INTERFERENCE_SUPPRESSION":
							settings[i][1] = String.valueOf(adaptive_suppression_value);
							break;
						case "SN_ADAPTIVE_INTERFERENCE_SUPPRESSION_SCAN_ANGLE":
							settings[i][1] = String.valueOf(adaptive_suppression_scan_angle_value);
							break;
						case "SN_1D_QUIET_ZONE_LEVEL":
							settings[i][1] = String.valueOf(quiet_zone_value_level);
							break;
					}
	            }
	        } 
	        else if (settings[i][0].equals(setting_name)) {
	        	switch (setting_name) {
				    case "SN_SYMBOLOGY_IDENTIFIER":
				    	settings[i][1] = String.valueOf(symbology_identifier_value);
				    	break;
				    case "SN_SYMBOLOGY_PREAMBLE":
				    	settings[i][1] = value_edit.getText().toString();
				    	break;
				    case "SN_SYMBOLOGY_POSTAMBLE":
				    	settings[i][1] = value_edit.getText().toString();
				    	break;
				    case "SN_ADAPTIVE_SCANNING":
				    	if (adaptive_scanning_box.isChecked()) {
				    		settings[i][1] = "0";
				    	} else {
				    		settings[i][1] = "1";
				    	}
				    	break;
				    case "SN_SCAN_ANGLE":
				    	settings[i][1] = String.valueOf(scan_angle_value);
				    	break;
				    case "SN_LASER_ON_TIME":
				    	settings[i][1] = value_edit.getText().toString();
				    	break;
				    case "SN_ADAPTIVE_INTERFERENCE_SUPPRESSION":
				    	settings[i][1] = String.valueOf(adaptive_suppression_value);
				    	break;
				    case "SN_ADAPTIVE_INTERFERENCE_SUPPRESSION_SCAN_ANGLE":
				    	settings[i][1] = String.valueOf(adaptive_suppression_scan_angle_value);
				    	break;
				    case "SN_1D_QUIET_ZONE_LEVEL":
				    	settings[i][1] = String.valueOf(quiet_zone_value_level);
				    	break;
	        	}
	        }
	    }
	}

	/**
	 *  Fill in controls with given values
	 */
	private void displaySetting() {

	    // Unlike saving, rows with a null value or the "end" marker are ignored here, so the
	    // controls keep their initial state for them.
	    for (int i = 0; i < settings.length; i++) {
	    	if (settings[i][1] != null) {
	    		if (!settings[i][1].equals("end") && (settings[i][0].equals(setting_name))) {
	    			switch (setting_name) {
					    case "SN_SYMBOLOGY_IDENTIFIER":
					    	try {
					    		int index = Integer.parseInt(settings[i][1]);
					    		// Values 0 to 2 select the matching item; larger numbers show
					    		// "Disable".
					    		if (index < 3) {
					    			symbology_identifier_spinner.setSelection(index);
					    		} else {
					    			symbology_identifier_spinner.setSelection(0);
					    		}
					    		// The code field keeps the stored number even when the spinner
					    		// shows "Disable" for it, until onItemSelected reports the shown
					    		// item and replaces it.
					    		symbology_identifier_value = Integer.parseInt(settings[i][1]);
					    	} catch (NumberFormatException e) {
					    		symbology_identifier_spinner.setSelection(0);
					    		Log.e(TAG, "setAnzeige(): symbology_identifier " + e);
					    	}
					    	break;
					    case "SN_SYMBOLOGY_PREAMBLE":
					    	value_edit.setText(settings[i][1]);
					    	break;
					    case "SN_SYMBOLOGY_POSTAMBLE":
					    	value_edit.setText(settings[i][1]);
					    	break;
					    case "SN_ADAPTIVE_SCANNING":
					    	if (settings[i][1].equals("0")) {
					    		adaptive_scanning_box.setChecked(true);
					    	} else {
					    		adaptive_scanning_box.setChecked(false);
					    	}
					    	break;
                        case "SN_SCAN_ANGLE":
                            try {
					    		int index = Integer.parseInt(settings[i][1]);

					    		// Narrow-range models list three items whose codes are their
					    		// positions 0 to 2, so a value of 3 or more shows the wide item at
					    		// position 2.
					    		if (narrow_range) {
                                    if (index < 3) {
                                        scan_angle_spinner.setSelection(index);
                                    } else {
                                        scan_angle_spinner.setSelection(2);
                                    }
                                } else {
                                    // Other models list two items with codes 5 and 6, so the code
                                    // minus 5 gives the position; for example 6 selects position
                                    // 1, and any other value also selects position 1, the wide
                                    // item.
                                    if (index > 4 && index < 7) {
                                        scan_angle_spinner.setSelection(index - 5);
                                    } else {
                                        scan_angle_spinner.setSelection(6 - 5);
                                    }
                                }

					    		scan_angle_value = Integer.parseInt(settings[i][1]);
                            }
                            catch (NumberFormatException e) {
                                // On unparsable text position 0 is shown, while scan_angle_value
                                // stays at its previous value until onItemSelected reports the
                                // shown item.
                                scan_angle_spinner.setSelection(0);
                                Log.e(TAG, "setAnzeige(): scan_angle " + e);
                            }
                            break;
					    case "SN_LASER_ON_TIME":
					    	value_edit.setText(settings[i][1]);
					    	break;
					    case "SN_ADAPTIVE_INTERFERENCE_SUPPRESSION":
					    	try {
					    		int index = Integer.parseInt(settings[i][1]);
					    		// Values 0 to 2 are positions of "Disable", "Always On" and "Auto
					    		// Detection"; larger numbers and unparsable text show "Auto
					    		// Detection".
					    		if (index < 3) {
					    			adaptive_interference_suppression_spinner.setSelection(index);
					    		} else {
					    			adaptive_interference_suppression_spinner.setSelection(2);
					    		}
						    	adaptive_suppression_value = Integer.parseInt(settings[i][1]);
					    	} catch (NumberFormatException e) {
					    		adaptive_interference_suppression_spinner.setSelection(2);
					    		Log.e(TAG, "setAnzeige(): interference_suppression_mode " + e);
					    	}
					    	break;
					    case "SN_ADAPTIVE_INTERFERENCE_SUPPRESSION_SCAN_ANGLE":
					    	try {
					    		int index = Integer.parseInt(settings[i][1]);
					    		// The two items carry codes 1 and 2, so the position is the code
					    		// minus 1: a stored 1 shows "Medium" and any value of 2 or more
					    		// shows "Wide".
					    		if (index < 2) {
					    			adaptive_interference_suppression_scan_angle_spinner.setSelection(index - 1);
					    		} else {
					    			adaptive_interference_suppression_scan_angle_spinner.setSelection(2 -1);
					    		}
						    	adaptive_suppression_scan_angle_value = Integer.parseInt(settings[i][1]);
					    	} catch (NumberFormatException e) {
					    		adaptive_interference_suppression_scan_angle_spinner.setSelection(1);
					    		Log.e(TAG, "setAnzeige(): interference_suppression_scan_angle " + e);
					    	}
					    	break;
					    case "SN_1D_QUIET_ZONE_LEVEL":
					    	try {
					    		int index = Integer.parseInt(settings[i][1]);
					    		// Values 0 to 3 map directly onto the four "Level" items.
					    		if (index < 4) {
					    			quiet_zone_level_spinner.setSelection(index);
					    		} else {
					    			// Numbers of 4 or more show Level 1, and so does unparsable
					    			// text.
					    			quiet_zone_level_spinner.setSelection(1);
					    		}
					    		quiet_zone_value_level = Integer.parseInt(settings[i][1]);
					    	} catch (NumberFormatException e) {
					    		quiet_zone_level_spinner.setSelection(1);
					    		Log.e(TAG, "setAnzeige(): quiet_zone_level " + e);
					    	}
					    	break;
	    			}
	    		}
	    	}
	    }
	}

	/**
	 * Order matters here: every control is looked up and filled before the extras decide which one
	 * is visible, and displaySetting runs last, after settings has been copied.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);

	    Log.d(TAG, "OnCreate");

	    requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
	    setContentView(R.layout.se955_activity_single_dialog);
	    // Set before anything else so that leaving the dialog by the back key or the cancel button
	    // returns RESULT_CANCELED without data.
	    setResult(RESULT_CANCELED );

	    adaptive_scanning_box = (CheckBox) findViewById(R.id.checkBox1);
        // Read once at creation, so the scan angle item list reflects the model known when the
        // dialog opens.
        this.deviceModel = ScannerSettingsFragment.headModel;

        if (deviceModel.equals("30") || deviceModel.equals("31") || deviceModel.equals("32") || deviceModel.equals("34")) {
            narrow_range = true;
        }
        else {
            narrow_range = false;
        }
	    
	    // Each spinner starts hidden and only the one for the chosen setting is made visible
	    // further down.
	    symbology_identifier_spinner = (Spinner) findViewById(R.id.spinner4);
	    symbology_identifier_spinner.setVisibility(View.GONE);
	    symbology_identifier_spinner.setOnItemSelectedListener(this);	
	    List<String> list = new ArrayList<String>();

	    list.add("Disable");
	    list.add("AIM Code ID Character");
	    list.add("Symbol Code ID Character");

	    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
	    android.R.layout.simple_spinner_item, list);

	    dataAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1);

	    symbology_identifier_spinner.setAdapter(dataAdapter);

	    value_edit = (EditText) findViewById(R.id.editText1);
	    
	    scan_angle_spinner = (Spinner) findViewById(R.id.spinner3);
	    scan_angle_spinner.setVisibility(View.GONE);
	    scan_angle_spinner.setOnItemSelectedListener(this);	
	    List<String> liste3 = new ArrayList<String>();

        // Narrow-range models offer three angles and other models two; the item text is what
        // onItemSelected uses to pick the code, so labels here and there must match exactly.
        if (narrow_range) {
            liste3.add("Narrow Angle (10°)");
            liste3.add("Medium Angle (35°)");
        }
        else {
            liste3.add("Narrow Angle (35°)");
        }

        liste3.add("Wide Angle (47°)");

	    ArrayAdapter<String> dataAdapter3 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, liste3);
	    dataAdapter3.setDropDownViewResource(android.R.layout.simple_list_item_1);
	    scan_angle_spinner.setAdapter(dataAdapter3);
	    
	    
	    
	    adaptive_interference_suppression_spinner = (Spinner) findViewById(R.id.spinner2);
	    adaptive_interference_suppression_spinner.setVisibility(View.GONE);
	    adaptive_interference_suppression_spinner.setOnItemSelectedListener(this);	
	    List<String> liste2 = new ArrayList<String>();

		liste2.add("Disable");
		liste2.add("Always On");
		liste2.add("Auto Detection");

		ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, liste2);

	    dataAdapter2.setDropDownViewResource(android.R.layout.simple_list_item_1);

	    adaptive_interference_suppression_spinner.setAdapter(dataAdapter2);
	    
	    
	    adaptive_interference_suppression_scan_angle_spinner = (Spinner) findViewById(R.id.spinner5);
	    adaptive_interference_suppression_scan_angle_spinner.setVisibility(View.GONE);
	    adaptive_interference_suppression_scan_angle_spinner.setOnItemSelectedListener(this);	
	    List<String> liste5 = new ArrayList<String>();

		liste5.add("Medium");
		liste5.add("Wide");

		ArrayAdapter<String> dataAdapter5 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, liste5);

	    dataAdapter5.setDropDownViewResource(android.R.layout.simple_list_item_1);

	    adaptive_interference_suppression_scan_angle_spinner.setAdapter(dataAdapter5);
	    
	    
	    
	    
	    quiet_zone_level_spinner = (Spinner) findViewById(R.id.spinner6);
	    quiet_zone_level_spinner.setVisibility(View.GONE);
	    quiet_zone_level_spinner.setOnItemSelectedListener(this);	
	    List<String> liste6 = new ArrayList<String>();

		liste6.add("Level 0");
		liste6.add("Level 1");
		liste6.add("Level 2");
		liste6.add("Level 3");

		ArrayAdapter<String> dataAdapter6 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, liste6);

	    dataAdapter6.setDropDownViewResource(android.R.layout.simple_list_item_1);

	    quiet_zone_level_spinner.setAdapter(dataAdapter6);
	    

	    // Cancel discards any edits; settings is not touched on this path.
	    Button cancel = (Button) findViewById(R.id.button1);
	    cancel.setOnClickListener(new View.OnClickListener() {
	      @Override
	      public void onClick(View v) {
	        setResult(RESULT_CANCELED);
	        finish();
	      }
	    });

	    // Continue validates, writes the controls back into settings and returns the full table,
	    // not only the edited row.
	    Button continu = (Button) findViewById(R.id.button2);
	    continu.setOnClickListener(new View.OnClickListener() {
	      @Override
	      public void onClick(View v) {

	        // Check for good input data
	        checkLaserOnTime();
	               
	        // Save changed data
	        saveSettingsFromViews();
	           
	        // The table goes back under the same key it arrived with, so the caller can tell which
	        // setting was edited.
	        Intent intent = new Intent();

	        Bundle bundle = new Bundle();
	        bundle.putSerializable(setting_name, settings);
	        intent.putExtras(bundle);

	        // When this activity runs inside a parent activity, the result is set on the parent so
	        // that it reaches the original caller.
	        if (getParent() == null) {
		    	SN_SE955_DialogIntentActivity.this.setResult(RESULT_OK, intent);
		    } else {
		    	SN_SE955_DialogIntentActivity.this.getParent().setResult(RESULT_OK, intent);
		   	}
	        finish();
	      }
	    });

	    // The extra keys are tried in a fixed order and the first one present wins; any later keys
	    // in the same intent are ignored.
	    String title = "";
	    Object tempArray[] = (Object[]) getIntent().getExtras().getSerializable("SN_SYMBOLOGY_IDENTIFIER");
	    if (tempArray != null) {
	    	setting_name = "SN_SYMBOLOGY_IDENTIFIER";
	    	title = "Symbology identifier";

	    	value_edit.setVisibility(View.GONE);
	    	adaptive_scanning_box.setVisibility(View.GONE);			
	    	adaptive_interference_suppression_spinner.setVisibility(View.GONE);
	    	adaptive_interference_suppression_scan_angle_spinner.setVisibility(View.GONE);
	    	quiet_zone_level_spinner.setVisibility(View.GONE);
	    	symbology_identifier_spinner.setVisibility(View.VISIBLE);
	    } 
	    else {
	    	// Laser on time uses the text field limited to two digits with a numeric keyboard;
	    	// checkLaserOnTime enforces the 1..10 range on continue.
	    	tempArray = (Object[]) getIntent().getExtras().getSerializable("SN_LASER_ON_TIME");
	    	if (tempArray != null) {
	    		setting_name = "SN_LASER_ON_TIME";
	    		title = "Laser on time";

	    		adaptive_scanning_box.setVisibility(View.GONE);			
	    		adaptive_interference_suppression_spinner.setVisibility(View.GONE);
	    		adaptive_interference_suppression_scan_angle_spinner.setVisibility(View.GONE);
	    		quiet_zone_level_spinner.setVisibility(View.GONE);    		
	    		// A number-only input type with a two-character limit keeps the text within "0" to
	    		// "99" before clamping.
	    		value_edit.setInputType(InputType.TYPE_CLASS_NUMBER);
	    		value_edit.setHint("1...10");

	    		InputFilter[] FilterArray = new InputFilter[1];
	    		FilterArray[0] = new InputFilter.LengthFilter(2);
	    		value_edit.setFilters(FilterArray);   		

	    	} 
	    	else {
	    		tempArray = (Object[]) getIntent().getExtras().getSerializable("SN_SCAN_ANGLE");
	    		if (tempArray != null) {
	    			setting_name = "SN_SCAN_ANGLE";
	    			title = "Scan angle";

	    			adaptive_scanning_box.setVisibility(View.GONE);
	    			value_edit.setVisibility(View.GONE);
	    			adaptive_interference_suppression_spinner.setVisibility(View.GONE);
	    			adaptive_interference_suppression_scan_angle_spinner.setVisibility(View.GONE);
	    			quiet_zone_level_spinner.setVisibility(View.GONE);
	    			scan_angle_spinner.setVisibility(View.VISIBLE);
	    		} 
	    		else {
	    			tempArray = (Object[]) getIntent().getExtras().getSerializable("SN_SYMBOLOGY_PREAMBLE");
	    			if (tempArray != null) {
	    				setting_name = "SN_SYMBOLOGY_PREAMBLE";
	    				title = "Symbology preamble";

	    				adaptive_scanning_box.setVisibility(View.GONE);			
               			adaptive_interference_suppression_spinner.setVisibility(View.GONE);
	               		adaptive_interference_suppression_scan_angle_spinner.setVisibility(View.GONE);
	               		quiet_zone_level_spinner.setVisibility(View.GONE);
	               		// Preamble and postamble share the same free-text field with a limit of 48
	               		// characters, and their text is saved without further checks.
	               		value_edit.setInputType(InputType.TYPE_CLASS_TEXT);
	               		value_edit.setHint("0...48 signs");

	    				InputFilter[] FilterArray = new InputFilter[1];
	    				FilterArray[0] = new InputFilter.LengthFilter(48);
	    				value_edit.setFilters(FilterArray);
	    			} 
	    			else {
	    				tempArray = (Object[]) getIntent().getExtras().getSerializable("SN_SYMBOLOGY_POSTAMBLE");
	    				if (tempArray != null) {
	    					setting_name = "SN_SYMBOLOGY_POSTAMBLE";
	    					title = "Symbology postamble";

	    					adaptive_scanning_box.setVisibility(View.GONE);			
	    					adaptive_interference_suppression_spinner.setVisibility(View.GONE);
	    					adaptive_interference_suppression_scan_angle_spinner.setVisibility(View.GONE);
	    					quiet_zone_level_spinner.setVisibility(View.GONE);
	    					value_edit.setInputType(InputType.TYPE_CLASS_TEXT);
	    					value_edit.setHint("0...48 signs");

	    					InputFilter[] FilterArray = new InputFilter[1];
	    					FilterArray[0] = new InputFilter.LengthFilter(48);
	    					value_edit.setFilters(FilterArray);
	    				} 
	    				else {
	    					// Adaptive scanning is the only setting edited with the check box
	    					// instead of a spinner or the text field.
	    					tempArray = (Object[]) getIntent().getExtras().getSerializable("SN_ADAPTIVE_SCANNING");
	    					if (tempArray != null) {
	    						setting_name = "SN_ADAPTIVE_SCANNING";
	    						title = "Adaptive scanning";

	    						value_edit.setVisibility(View.GONE);			
	    						adaptive_scanning_box.setVisibility(View.VISIBLE);
	    						adaptive_interference_suppression_spinner.setVisibility(View.GONE);
	    						adaptive_interference_suppression_scan_angle_spinner.setVisibility(View.GONE);
	    						quiet_zone_level_spinner.setVisibility(View.GONE);
	    					} 
	    					else {
		    					tempArray = (Object[]) getIntent().getExtras().getSerializable("SN_ADAPTIVE_INTERFERENCE_SUPPRESSION");
		    					if (tempArray != null) {
		    						setting_name = "SN_ADAPTIVE_INTERFERENCE_SUPPRESSION";
		    						title = "Interference Suppression Mode";
		    						
		    						value_edit.setVisibility(View.GONE);			
	    							adaptive_scanning_box.setVisibility(View.GONE);
	    							adaptive_interference_suppression_scan_angle_spinner.setVisibility(View.GONE);
	    							quiet_zone_level_spinner.setVisibility(View.GONE);
	    							adaptive_interference_suppression_spinner.setVisibility(View.VISIBLE);
	    							
		    					}
		    					else {
		    						tempArray = (Object[]) getIntent().getExtras().getSerializable("SN_ADAPTIVE_INTERFERENCE_SUPPRESSION_SCAN_ANGLE");
			    					if (tempArray != null) {
			    						setting_name = "SN_ADAPTIVE_INTERFERENCE_SUPPRESSION_SCAN_ANGLE";
			    						title = "Interference Suppression Scan Angle";
			    						
			    						value_edit.setVisibility(View.GONE);			
		    							adaptive_scanning_box.setVisibility(View.GONE);
		    							adaptive_interference_suppression_spinner.setVisibility(View.GONE);
		    							quiet_zone_level_spinner.setVisibility(View.GONE);
		    							adaptive_interference_suppression_scan_angle_spinner.setVisibility(View.VISIBLE);
		    							
			    					}
			    					else {
			    						tempArray = (Object[]) getIntent().getExtras().getSerializable("SN_1D_QUIET_ZONE_LEVEL");
				    					if (tempArray != null) {
				    						setting_name = "SN_1D_QUIET_ZONE_LEVEL";
				    						title = "1D Quiet Zone Level";
				    						
				    						value_edit.setVisibility(View.GONE);			
			    							adaptive_scanning_box.setVisibility(View.GONE);
			    							adaptive_interference_suppression_scan_angle_spinner.setVisibility(View.GONE);
			    							adaptive_interference_suppression_spinner.setVisibility(View.GONE);
			    							quiet_zone_level_spinner.setVisibility(View.VISIBLE);			    							
				    					}
			    					}
		    					}
		    				}
	    				}
	    			}
	    		}
	    	}
	    }

	    // Copy the passed settings and set the title only if one of the known settings was passed
	    if (tempArray != null) {
	    	// The serialized table arrives as an Object[] of rows, so each row is cast back to
	    	// String[] into a new outer array.
	    	settings = new String[tempArray.length][];
	    	for (int i = 0; i < tempArray.length; i++) {
	    		settings[i] = (String[]) tempArray[i];
	    	}

	    	setTitle(title);
	    }

	    // Logs each row's name and value for debugging; it needs settings to have been filled by
	    // the copy above.
	    for (int i = 0; i < settings.length; i++) {
	    	Log.d(TAG, "Daten: " + settings[i][0] + " " + settings[i][1]);
	    }

        // Runs after settings is copied and after the visible control is chosen, so the control
        // shows the stored value.
        displaySetting();
	}
	
	/**
    * Called when an item in one of the spinners has been selected;
    * stores the value belonging to the selected item.
    *
    * @param spinner    The AdapterView where the selection happened
    * @param view    The view within the AdapterView that was clicked
    * @param position    The position of the view in the adapter
    * @param id    The row id of the item that is selected
    */
	@Override
	public void onItemSelected(AdapterView<?> spinner, View view, int position, long id) {
		// Called for the initial selection and whenever the user picks an item; it only updates
		// the code fields, and settings changes only when continue is pressed.
		Log.d(TAG, "onItemSelected position: " + spinner.getItemAtPosition(position).toString() + " position: " + position);
		
		// Symbology identifier codes are 0 for "Disable", 1 for AIM and 2 for Symbol, which are
		// also the item positions.
		if (spinner.getId() == R.id.spinner4) {
			final String item = spinner.getItemAtPosition(position).toString();
			if (item.equals("Disable")) {
				symbology_identifier_value = 0;
			}

			if (item.equals("AIM Code ID Character")) {
				symbology_identifier_value = 1;
			}

			if (item.equals("Symbol Code ID Character")) {
				symbology_identifier_value = 2;
			}
		}
		
		// The same item label "Wide Angle (47°)" maps to 2 on narrow-range models and to 6 on the
		// others, so the code depends on narrow_range as well as the text.
		if (spinner.getId() == R.id.spinner3) {
            if (narrow_range) {
                final String item = spinner.getItemAtPosition(position).toString();
                if (item.equals("Narrow Angle (10°)")) {
                    scan_angle_value = 0;
                }

                if (item.equals("Medium Angle (35°)")) {
                    scan_angle_value = 1;
                }

                if (item.equals("Wide Angle (47°)")) {
                    scan_angle_value = 2;
                }
            }
            else {
                // On other models the first item maps to 5 and the second to 6, the codes that
                // displaySetting turns back into positions by subtracting 5.
                if (spinner.getItemAtPosition(position).toString().equals("Narrow Angle (35°)")) {
                    scan_angle_value = 5;
                }

                if (spinner.getItemAtPosition(position).toString().equals("Wide Angle (47°)")) {
                    scan_angle_value = 6;
                }
            }
		}
		
		if (spinner.getId() == R.id.spinner2) {
			if (spinner.getItemAtPosition(position).toString().equals("Disable")) {
				adaptive_suppression_value = 0;
			}

			if (spinner.getItemAtPosition(position).toString().equals("Always On")) {
				adaptive_suppression_value = 1;
			}

			if (spinner.getItemAtPosition(position).toString().equals("Auto Detection")) {
				adaptive_suppression_value = 2;
			}
		}
		
		// Codes here start at 1, not 0: "Medium" is 1 and "Wide" is 2.
		if (spinner.getId() == R.id.spinner5) {
			if (spinner.getItemAtPosition(position).toString().equals("Medium")) {
				adaptive_suppression_scan_angle_value = 1;
			}

			if (spinner.getItemAtPosition(position).toString().equals("Wide")) {
				adaptive_suppression_scan_angle_value = 2;
			}
		}
		
		// Each "Level n" item maps to the code n, the same as its position.
		if (spinner.getId() == R.id.spinner6) {
			if (spinner.getItemAtPosition(position).toString().equals("Level 0")) {
				quiet_zone_value_level = 0;
			}

			if (spinner.getItemAtPosition(position).toString().equals("Level 1")) {
				quiet_zone_value_level = 1;
			}

			if (spinner.getItemAtPosition(position).toString().equals("Level 2")) {
				quiet_zone_value_level = 2;
			}

			if (spinner.getItemAtPosition(position).toString().equals("Level 3")) {
				quiet_zone_value_level = 3;
			}
		}
	}

	/**
	 * Nothing needs resetting when a spinner loses its selection, so the code fields keep their
	 * last values.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> spinner) {
		Log.d(TAG, "onNothingSelected");
	}

}
