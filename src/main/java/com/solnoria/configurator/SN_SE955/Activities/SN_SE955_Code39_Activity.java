/*
 * Lets the user edit the Code 39 settings of a scanner configuration. A table of key and value
 * rows arrives in the starting intent, is shown as checkboxes and length fields, and is written
 * back and returned as the activity result when the up button in the action bar is pressed.
 * onCreate binds the views, fills the spinner, copies the rows into settings and calls
 * updateDisplay, which sets the checkboxes and derives lengthMode from the two stored lengths.
 * onItemSelected keeps lengthMode and the visible length fields in step with the spinner. On
 * leaving, checkMinMax repairs the length fields first, then collectData copies every control back
 * into the same rows.
 */
package com.solnoria.configurator.SN_SE955.Activities;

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
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.solnoria.configurator.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnItemSelectedListener itself so the length mode spinner can report to
 * onItemSelected; onNothingSelected is left empty.
 */
public class SN_SE955_Code39_Activity extends AppCompatActivity implements AdapterView.OnItemSelectedListener
{
	/**
	 * Each checkbox is tied to one settings key, read as "1" or any other value in updateDisplay
	 * and written as "1" or "0" in collectData.
	 */
	CheckBox enableCheckBox = null;
	CheckBox triopticCheckBox = null;
	CheckBox convertToCode32CheckBox = null;
	CheckBox code32PrefixCheckBox = null;
	CheckBox checkDigitVerificationCheckBox = null;
	CheckBox transmitCheckDigitCheckBox = null;
	CheckBox fullAsciiConversionCheckBox = null;
	CheckBox reducedQuietZoneCheckBox = null;
	
	/**
	 * Length inputs; which ones are visible depends on lengthMode, and all of them are limited to
	 * 0 to 255 when they lose focus.
	 */
	EditText oneDiscreteLengthEdit = null;
	EditText twoDiscreteLengthsLowerEdit = null;
	EditText twoDiscreteLengthsLargerEdit = null;
	EditText rangeFromEdit = null;
	EditText rangeUntilEdit = null;
	
	TextView oneDiscreteLabel = null;
	TextView twoDiscreteLengthsLabel = null;
	TextView twoDiscreteLengthsLargerLabel = null;
	TextView rangeFromLabel = null;
	TextView rangeUntilLabel = null;
	
	Spinner lengthModeSpinner = null;
	private int lengthMode = 0; // 0 - OneDiscreteLength - 1 - TwoDiscreteLengths - 2 - LengthsWithinARange - 3 - AnyLength
	
	/**
	 * Rows received from and returned to the calling activity under the extra SN_CODE39; column 0
	 * holds the key, column 1 the value as text, and rows whose value is null or "end" are skipped
	 * by both loops.
	 */
	private String settings[][];
	
	/**
	 * Repairs the length fields before they are saved: each of the five fields is parsed, text
	 * that is not a number becomes 0, and values are clamped to 0 to 255, except the lower
	 * discrete length, whose floor is 1. Only the pair belonging to the current lengthMode is then
	 * checked for order, and an equal or reversed pair is reset to defaults with a toast. The
	 * fields are changed in place, and collectData reads their text afterwards.
	 */
	private void checkMinMax()
	{
		int lengthOne = 0;
		int lengthTwoLower = 0;
		int lengthTwoHigher = 0;
		int lengthsWithinARangeFrom = 0;
		int lengthsWithinARangeUntil = 0;
		
		// A failed parse leaves the local at 0 and writes 0 into the field, so the range checks
		// below then run on 0.
		try
		{
			lengthOne = Integer.parseInt(oneDiscreteLengthEdit.getText().toString());
		}
		catch (NumberFormatException e)
		{
			Log.e("SN_SE955_Code39_Activit", "Exception - check_min_max() - one_discrete_length: " + e);
			oneDiscreteLengthEdit.setText(String.valueOf(0));
		}
		
		// Only the field is rewritten here; lengthOne is not read again in this method.
		if (lengthOne > 255)
		{
			oneDiscreteLengthEdit.setText(String.valueOf(255));
			Log.d("SN_SE955_Code39_Activit", "one_discrete_length too high, will set to " + 255);
		}
		else if (lengthOne < 0)
		{
			oneDiscreteLengthEdit.setText(String.valueOf(0));
			Log.d("SN_SE955_Code39_Activit", "one_discrete_length too low, will set to " + 0);
		}
		
		
		try
		{
			lengthTwoLower = Integer.parseInt(twoDiscreteLengthsLowerEdit.getText().toString());
		}
		catch (NumberFormatException e)
		{
			Log.e("SN_SE955_Code39_Activit", "Exception - check_min_max() - two_discrete_lengths_lower: " + e);
			twoDiscreteLengthsLowerEdit.setText(String.valueOf(0));
		}
		
		// The floor here is 1 rather than 0. Example: empty text fails to parse, the local stays
		// 0, and the lower branch turns both the local and the field into 1.
		if (lengthTwoLower > 255)
		{
			twoDiscreteLengthsLowerEdit.setText(String.valueOf(255));
			lengthTwoLower = 255;
			Log.d("SN_SE955_Code39_Activit", "two_discrete_lengths_lower too high, will set to " + 255);
		}
		else if (lengthTwoLower < 1)
		{
			twoDiscreteLengthsLowerEdit.setText(String.valueOf(1));
			lengthTwoLower = 1;
			Log.d("SN_SE955_Code39_Activit", "two_discrete_lengths_lower too low, will set to " + 1);
		}
		
		
		try
		{
			lengthTwoHigher = Integer.parseInt(twoDiscreteLengthsLargerEdit.getText().toString());
		}
		catch (NumberFormatException e)
		{
			Log.e("SN_SE955_Code39_Activit", "Exception - check_min_max() - two_discrete_lengths_larger: " + e);
			twoDiscreteLengthsLargerEdit.setText(String.valueOf(0));
		}
		
		// The larger value keeps a floor of 0, so a pair of lower 1 and larger 0 is caught by the
		// order check below.
		if (lengthTwoHigher > 255)
		{
			twoDiscreteLengthsLargerEdit.setText(String.valueOf(255));
			lengthTwoHigher = 255;
			Log.d("SN_SE955_Code39_Activit", "two_discrete_lengths_larger too high, will set to " + 255);
		}
		else if (lengthTwoHigher < 0)
		{
			twoDiscreteLengthsLargerEdit.setText(String.valueOf(0));
			lengthTwoHigher = 0;
			Log.d("SN_SE955_Code39_Activit", "two_discrete_lengths_larger too low, will set to " + 0);
		}
		
		
		
		// The pair is only checked in the mode that uses it. The equal case is tested first and
		// resets the locals to 1 and 255, so the greater-than test below cannot fire on the same
		// values.
		if ((lengthMode == 1) && (lengthTwoLower == lengthTwoHigher))
		{
			Log.d("SN_SE955_Code39_Activit", "Equal values. Invalid! - two_discrete_lengths_lower: " + lengthTwoLower + " two_discrete_lengths_larger: " + lengthTwoHigher);
			twoDiscreteLengthsLowerEdit.setText(String.valueOf(1));
			lengthTwoLower = 1;
			twoDiscreteLengthsLargerEdit.setText(String.valueOf(255));
			lengthTwoHigher = 255;
			Toast.makeText(this, "Equal length values. Invalid, will set to " + lengthTwoLower + " and " + lengthTwoHigher + ".", Toast.LENGTH_LONG).show();
		}
		
		
		// Example: lower 40 and larger 12 in mode 1 are reset to 1 and 255. Only the fields are
		// written, since the locals are not read again.
		if ((lengthMode == 1) && (lengthTwoLower > lengthTwoHigher))
		{
			Log.d("SN_SE955_Code39_Activit", "Lower value higher than larger value. Invalid! - two_discrete_lengths_lower: " + lengthTwoLower + " two_discrete_lengths_larger: " + lengthTwoHigher);
			twoDiscreteLengthsLowerEdit.setText(String.valueOf(1));
			twoDiscreteLengthsLargerEdit.setText(String.valueOf(255));
			Toast.makeText(this, "Lower value higher than larger value. Invalid, will set to " + 1 + " and " + 255 + ".", Toast.LENGTH_LONG).show();
		}
		
		
		
		try
		{
			lengthsWithinARangeFrom = Integer.parseInt(rangeFromEdit.getText().toString());
		}
		catch (NumberFormatException e)
		{
			Log.e("SN_SE955_Code39_Activit", "Exception - check_min_max() - lengths_within_a_range_from: " + e);
			rangeFromEdit.setText(String.valueOf(0));
		}
		
		if (lengthsWithinARangeFrom > 255)
		{
			rangeFromEdit.setText(String.valueOf(255));
			lengthsWithinARangeFrom = 255;
			Log.d("SN_SE955_Code39_Activit", "lengths_within_a_range_from too high, will set to " + 255);
		}
		else if (lengthsWithinARangeFrom < 0)
		{
			rangeFromEdit.setText(String.valueOf(0));
			lengthsWithinARangeFrom = 0;
			Log.d("SN_SE955_Code39_Activit", "lengths_within_a_range_from too low, will set to " + 0);
		}
		
		
		try
		{
			lengthsWithinARangeUntil = Integer.parseInt(rangeUntilEdit.getText().toString());
		}
		catch (NumberFormatException e)
		{
			Log.e("SN_SE955_Code39_Activit", "Exception - check_min_max() - lengths_within_a_range_until: " + e);
			rangeUntilEdit.setText(String.valueOf(0));
		}
		
		if (lengthsWithinARangeUntil > 255)
		{
			rangeUntilEdit.setText(String.valueOf(255));
			lengthsWithinARangeUntil = 255;
			Log.d("SN_SE955_Code39_Activit", "lengths_within_a_range_until too high, will set to " + 255);
		}
		else if (lengthsWithinARangeUntil < 0)
		{
			rangeUntilEdit.setText(String.valueOf(0));
			lengthsWithinARangeUntil = 0;
			Log.d("SN_SE955_Code39_Activit", "lengths_within_a_range_until too low, will set to " + 0);
		}
		
		
		// Range pair in mode 2: equal ends such as 30 and 30 become 0 and 255, unlike the discrete
		// pair, whose reset starts at 1.
		if ((lengthMode == 2) && (lengthsWithinARangeFrom == lengthsWithinARangeUntil))
		{
			Log.d("SN_SE955_Code39_Activit", "Equal values. Invalid! - lengths_within_a_range_from: " + lengthsWithinARangeFrom + " lengths_within_a_range_until: " + lengthsWithinARangeUntil);
			rangeFromEdit.setText(String.valueOf(0));
			lengthsWithinARangeFrom = 0;
			rangeUntilEdit.setText(String.valueOf(255));
			lengthsWithinARangeUntil = 255;
			Toast.makeText(this, "Equal length values. Invalid, will set to " + lengthsWithinARangeFrom + " and " + lengthsWithinARangeUntil + ".", Toast.LENGTH_LONG).show();
		}
		
		
		// A reversed range such as from 50 until 20 is likewise reset to 0 and 255.
		if ((lengthMode == 2) && (lengthsWithinARangeFrom > lengthsWithinARangeUntil))
		{
			Log.d("SN_SE955_Code39_Activit", "From value higher than until value. Invalid! - lengths_within_a_range_from: " + lengthsWithinARangeFrom + " lengths_within_a_range_until: " + lengthsWithinARangeUntil);
			rangeFromEdit.setText(String.valueOf(0));
			rangeUntilEdit.setText(String.valueOf(255));
			Toast.makeText(this, "From value higher than until value. Invalid, will set to " + 0 + " and " + 255 + ".", Toast.LENGTH_LONG).show();
		}
	}
	
	
	
	/**
	 * Copies the controls back into settings by matching each row's key; rows with a null or "end"
	 * value and rows with keys not listed here are left as they are. The two length keys carry the
	 * length mode in an encoding that updateDisplay decodes.
	 */
	private void collectData()
	{
		Log.d("SN_SE955_Code39_Activit", "getData()");
		
		
		for (int x = 0; x < settings.length; x++)
		{
			if ((settings[x][1] != null) && (!settings[x][1].equals("end")))
			{
				if (settings[x][0].equals("SN_CODE39_ENABLE"))
				{
					if (enableCheckBox.isChecked()) settings[x][1] = "1";
					else settings[x][1] = "0";
				}
				
				if (settings[x][0].equals("SN_CODE39_TRIOPTIC_CODE39"))
				{
					if (triopticCheckBox.isChecked()) settings[x][1] = "1";
					else settings[x][1] = "0";
				}
				
				if (settings[x][0].equals("SN_CODE39_CONVERT_CODE39_TO_CODE32"))
				{
					if (convertToCode32CheckBox.isChecked()) settings[x][1] = "1";
					else settings[x][1] = "0";
				}
				
				if (settings[x][0].equals("SN_CODE39_CODE32_PREFIX"))
				{
					if (code32PrefixCheckBox.isChecked()) settings[x][1] = "1";
					else settings[x][1] = "0";
				}
				
				// Mode 1 stores the larger value in LENGTH1 and the lower in LENGTH2, while mode 2
				// stores from in LENGTH1 and until in LENGTH2, so LENGTH1 above LENGTH2 marks two
				// discrete lengths and LENGTH1 below it marks a range. Field text is stored
				// unparsed, which is why checkMinMax runs first.
				if (settings[x][0].equals("SN_CODE39_LENGTH1"))
				{
					if (lengthMode == 0) settings[x][1] = oneDiscreteLengthEdit.getText().toString();
					else if (lengthMode == 1) settings[x][1] = twoDiscreteLengthsLargerEdit.getText().toString();
					else if (lengthMode == 2) settings[x][1] = rangeFromEdit.getText().toString();
					else if (lengthMode == 3) settings[x][1] = String.valueOf(0);
				}
				
				// Mode 0 writes 0 here, so one length of 12 is saved as 12 and 0; mode 3 saves 0
				// and 0.
				if (settings[x][0].equals("SN_CODE39_LENGTH2"))
				{
					if (lengthMode == 0) settings[x][1] = String.valueOf(0);
					else if (lengthMode == 1) settings[x][1] = twoDiscreteLengthsLowerEdit.getText().toString();
					else if (lengthMode == 2) settings[x][1] = rangeUntilEdit.getText().toString();
					else if (lengthMode == 3) settings[x][1] = String.valueOf(0);
				}
				
				if (settings[x][0].equals("SN_CODE39_CHECK_DIGIT_VERIFICATION"))
				{
					if (checkDigitVerificationCheckBox.isChecked()) settings[x][1] = "1";
					else settings[x][1] = "0";
				}
				
				if (settings[x][0].equals("SN_CODE39_TRANSMIT_CHECK_DIGIT"))
				{
					if (transmitCheckDigitCheckBox.isChecked()) settings[x][1] = "1";
					else settings[x][1] = "0";
				}
				
				if (settings[x][0].equals("SN_CODE39_FULL_ASCII_CONVERSION"))
				{
					if (fullAsciiConversionCheckBox.isChecked()) settings[x][1] = "1";
					else settings[x][1] = "0";
				}
				
				if (settings[x][0].equals("SN_CODE39_REDUCED_QUIET_ZONE"))
				{
					if (reducedQuietZoneCheckBox.isChecked()) settings[x][1] = "1";
					else settings[x][1] = "0";
				}
			}
		}
	}
	
	
	
	// Clamps the entered value to [min, max] when the field loses focus
	private void limitEditText(final EditText editText, final int min, final int max)
	{
    	editText.setOnFocusChangeListener(new View.OnFocusChangeListener()
		{
    		@Override
    		public void onFocusChange(View v, boolean hasFocus)
			{
    			// Checks run only when focus leaves, so a field still focused when the up button
    			// is pressed is left to checkMinMax.
    			if (!hasFocus)
				{
    				int digit;
    				String theString = editText.getText().toString();
    				
    				// A value inside the range returns without touching the field. With 0 and 255,
    				// an entry of 300 becomes 255 and -5 becomes 0.
    				try
					{
						digit = Integer.parseInt(theString);
						Log.d("SN_SE955_Code39_Activit", "limitEditText1 " + digit);
						
						if (digit < min) editText.setText("" + min);
						else if (digit > max) editText.setText("" + max);
						else return;
					}
    				catch (NumberFormatException e)
					{
						// Empty or non-numeric text is replaced by min, which is 0 for every field
						// bound in onCreate.
						editText.setText("" + min);
    				}
    			}
    		}
    	});
    }
	
	
	
	/**
	 * Shows settings in the controls: each checkbox row sets its box from "1" versus any other
	 * value, and the two length rows are parsed into oneLength and twoLength, with unparseable
	 * text counting as 0. After the loop the length fields get defaults, and the pair of lengths
	 * chooses the spinner position and lengthMode, reversing the encoding collectData writes.
	 */
	private void updateDisplay()
	{
		Log.d("SN_SE955_Code39_Activit", "setAnzeige()");
        
        // These stay 0 when a length row is absent, skipped or unparseable.
        int oneLength = 0;
        int twoLength = 0;
        
		for (int x = 0; x < settings.length; x++)
		{
			if ((settings[x][1] != null) && (!settings[x][1].equals("end")))
			{
				if (settings[x][0].equals("SN_CODE39_ENABLE"))
				{
					if (settings[x][1].equals("1")) enableCheckBox.setChecked(true);
					else enableCheckBox.setChecked(false);
				}
				
				
				if (settings[x][0].equals("SN_CODE39_TRIOPTIC_CODE39"))
				{
					if (settings[x][1].equals("1")) triopticCheckBox.setChecked(true);
					else triopticCheckBox.setChecked(false);
				}
				
				
				if (settings[x][0].equals("SN_CODE39_CONVERT_CODE39_TO_CODE32"))
				{
					if (settings[x][1].equals("1")) convertToCode32CheckBox.setChecked(true);
					else convertToCode32CheckBox.setChecked(false);
				}
				
				
				if (settings[x][0].equals("SN_CODE39_CODE32_PREFIX"))
				{
					if (settings[x][1].equals("1")) code32PrefixCheckBox.setChecked(true);
					else code32PrefixCheckBox.setChecked(false);
				}
				
				
				if (settings[x][0].equals("SN_CODE39_LENGTH1"))
				{
					if (settings[x][1] != null)
					{
						try
						{
							oneLength = Integer.parseInt(settings[x][1]);
						}
						catch (NumberFormatException e)
						{
							oneLength = 0;
							Log.e("SN_SE955_Code39_Activit", "setAnzeige(): SN_CODE39_LENGTH1 " + e);
						}
					}
				}
				
				
				if (settings[x][0].equals("SN_CODE39_LENGTH2"))
				{
					if (settings[x][1] != null)
					{
						try
						{
							twoLength = Integer.parseInt(settings[x][1]);
						}
						catch (NumberFormatException e)
						{
							twoLength = 0;
							Log.e("SN_SE955_Code39_Activit", "setAnzeige(): SN_CODE39_LENGTH2 " + e);
						}
					}
				}
				
				
				if (settings[x][0].equals("SN_CODE39_CHECK_DIGIT_VERIFICATION"))
				{
					if (settings[x][1].equals("1")) checkDigitVerificationCheckBox.setChecked(true);
					else checkDigitVerificationCheckBox.setChecked(false);
				}
				
				
				if (settings[x][0].equals("SN_CODE39_TRANSMIT_CHECK_DIGIT"))
				{
					if (settings[x][1].equals("1")) transmitCheckDigitCheckBox.setChecked(true);
					else transmitCheckDigitCheckBox.setChecked(false);
				}
				
				
				if (settings[x][0].equals("SN_CODE39_FULL_ASCII_CONVERSION"))
				{
					if (settings[x][1].equals("1")) fullAsciiConversionCheckBox.setChecked(true);
					else fullAsciiConversionCheckBox.setChecked(false);
				}
				
				
				if (settings[x][0].equals("SN_CODE39_REDUCED_QUIET_ZONE"))
				{
					if (settings[x][1].equals("1")) reducedQuietZoneCheckBox.setChecked(true);
					else reducedQuietZoneCheckBox.setChecked(false);
				}
			}
		}
		
		
		// Defaults for the fields the chosen mode does not fill, so switching the spinner later
		// shows 0 and 255 instead of empty fields.
		oneDiscreteLengthEdit.setText(String.valueOf(0));
		twoDiscreteLengthsLowerEdit.setText(String.valueOf(0));
		twoDiscreteLengthsLargerEdit.setText(String.valueOf(255));
		rangeFromEdit.setText(String.valueOf(0));
		rangeUntilEdit.setText(String.valueOf(255));
		
		// Examples: 12 and 0 select one discrete length of 12; 12 and 4 select two discrete
		// lengths with lower 4 and larger 12; 4 and 20 select the range 4 to 20; 0 and 0 select
		// any length. A single length of 0 was saved as 0 and 0 and so reads back as any length.
		// Equal nonzero values match no branch and leave the spinner and lengthMode unchanged.
		if ((oneLength > 0) && (twoLength == 0))
		{
			// The spinner's selection callback, onItemSelected, is what shows the fields for this
			// mode; lengthMode is also set directly here rather than left to that callback.
			lengthModeSpinner.setSelection(0);
			oneDiscreteLengthEdit.setText(String.valueOf(oneLength));
			lengthMode = 0;
		}
		else if (oneLength > twoLength)
		{
			lengthModeSpinner.setSelection(1);
			twoDiscreteLengthsLowerEdit.setText(String.valueOf(twoLength));
			twoDiscreteLengthsLargerEdit.setText(String.valueOf(oneLength));
			lengthMode = 1;
		}
		else if (oneLength < twoLength)
		{
			lengthModeSpinner.setSelection(2);
			rangeFromEdit.setText(String.valueOf(oneLength));
			rangeUntilEdit.setText(String.valueOf(twoLength));
			lengthMode = 2;
		}
		else if ((oneLength == 0) && (twoLength == 0))
		{
			lengthModeSpinner.setSelection(3);
			lengthMode = 3;
		}
	}
	
	
	/**
	 * Does not call super, so the back key only shows a toast and never finishes the activity;
	 * leaving goes through the up button in onOptionsItemSelected, which is where the result is
	 * set.
	 */
	@Override
	public void onBackPressed()
	{
		Log.d("SN_SE955_Code39_Activit", "onBackPressed()");
		
		Toast.makeText(getApplicationContext(), "Use back-button on top left", Toast.LENGTH_SHORT).show();
    }
	
	
	@Override
    protected void onCreate(Bundle savedInstanceState)
	{
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_se955_code39_activity);
        
		Log.d("SN_SE955_Code39_Activit", "onCreate()");
       
        // The up arrow enabled here arrives as android.R.id.home in onOptionsItemSelected, the
        // only path that returns the settings.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
       
        
        enableCheckBox = (CheckBox) findViewById(R.id.checkBox_se955_code39_enable);
        triopticCheckBox = (CheckBox) findViewById(R.id.checkBox_se955_code39_trioptic_code39);
        convertToCode32CheckBox = (CheckBox) findViewById(R.id.checkBox_se955_code39_convert_to_code32);
        code32PrefixCheckBox = (CheckBox) findViewById(R.id.checkBox_se955_code39_code32_prefix);
        checkDigitVerificationCheckBox = (CheckBox) findViewById(R.id.checkBox_se955_code39_check_digit_verification);
        transmitCheckDigitCheckBox = (CheckBox) findViewById(R.id.checkBox_se955_code39_transmit_check_digit);
        fullAsciiConversionCheckBox = (CheckBox) findViewById(R.id.checkBox_se955_code39_full_ascii_conversion);
        reducedQuietZoneCheckBox = (CheckBox) findViewById(R.id.checkBox_se955_code39_reduced_quiet_zone);
        
        
        // Every length field shares the range 0 to 255, matching the clamps in checkMinMax.
        int maxLength = 255;
        
        oneDiscreteLengthEdit = (EditText) findViewById(R.id.length_one_edit);
        limitEditText(oneDiscreteLengthEdit, 0, maxLength);
        
        twoDiscreteLengthsLowerEdit = (EditText) findViewById(R.id.length_two_lower_edit);
        limitEditText(twoDiscreteLengthsLowerEdit, 0, maxLength);
        
        twoDiscreteLengthsLargerEdit = (EditText) findViewById(R.id.length_two_higher_edit);
        limitEditText(twoDiscreteLengthsLargerEdit, 0, maxLength);
        
        rangeFromEdit = (EditText) findViewById(R.id.range_from_edit);
        limitEditText(rangeFromEdit, 0, maxLength);
        
        rangeUntilEdit = (EditText) findViewById(R.id.range_until_edit);
        limitEditText(rangeUntilEdit, 0, maxLength);
        
        
        oneDiscreteLabel = (TextView) findViewById(R.id.length_one_label);
        twoDiscreteLengthsLabel = (TextView) findViewById(R.id.length_two_label);
        twoDiscreteLengthsLargerLabel = (TextView) findViewById(R.id.length_two_larger_label);
        rangeFromLabel = (TextView) findViewById(R.id.range_from_label);
        rangeUntilLabel = (TextView) findViewById(R.id.range_until_label);
        
        
        // All length labels and fields start hidden; onItemSelected shows the ones the selected
        // mode uses.
        oneDiscreteLabel.setVisibility(View.GONE);
        twoDiscreteLengthsLabel.setVisibility(View.GONE);
        twoDiscreteLengthsLargerLabel.setVisibility(View.GONE);
        rangeFromLabel.setVisibility(View.GONE);
        rangeUntilLabel.setVisibility(View.GONE);
        
        oneDiscreteLengthEdit.setVisibility(View.GONE);
        twoDiscreteLengthsLowerEdit.setVisibility(View.GONE);
        twoDiscreteLengthsLargerEdit.setVisibility(View.GONE);
        rangeFromEdit.setVisibility(View.GONE);
        rangeUntilEdit.setVisibility(View.GONE);
        
        
        // Spinner
        lengthModeSpinner = (Spinner) findViewById(R.id.length_mode_spinner);
		
        // onItemSelected compares item text with the four labels added below, so those strings
        // must stay identical in both places.
        lengthModeSpinner.setOnItemSelectedListener(this);
        // Spinner drop down elements
        List<String> list = new ArrayList<String>();
        list.add("One discrete length");
        list.add("Two discrete lengths");
        list.add("Lengths within a range");
        list.add("Any length");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list); // Creating adapter for spinner
        dataAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1); // Drop down layout style
        lengthModeSpinner.setAdapter(dataAdapter); // attaching data adapter to spinner
        
        
        // The rows are read as Object[] and each element is cast to String[], rebuilding a
        // two-dimensional array that updateDisplay, collectData and the result intent then share.
        Object[] temp_data = (Object[]) getIntent().getExtras().getSerializable("SN_CODE39");
        
        if (temp_data != null)
		{
			settings = new String[temp_data.length][];
			for (int x = 0; x < temp_data.length; x++)
			{
				settings[x] = (String[]) temp_data[x];
			}
		}
		
		for (int x = 0; x < settings.length; x++) Log.d("SN_SE955_Code39_Activit", "Daten: " + settings[x][0] + " " + settings[x][1]);
		
		// Runs after the spinner has its adapter, since it selects a spinner position.
		updateDisplay();
	}
	
	
	
	@Override
    public boolean onOptionsItemSelected(MenuItem item)
	{
        switch (item.getItemId())
		{
			case android.R.id.home:
				// checkMinMax must run before collectData, because collectData copies the field
				// text unparsed; in the other order unrepaired text would be saved.
				checkMinMax();
				collectData();
				
				Intent result = new Intent();
				Bundle res = new Bundle();
				// The same array, now updated in place, goes back under the key it arrived with.
				res.putSerializable("SN_CODE39", settings);
				result.putExtras(res);
				// When this activity is embedded in a parent activity, the result is set on the
				// parent instead.
				if (getParent() == null) setResult(RESULT_OK, result);
				else getParent().setResult(RESULT_OK, result);
				finish();
				return true;
			
			default:
				return super.onOptionsItemSelected(item);
        }
    }
	
	
	
	@Override
	public void onNothingSelected(AdapterView<?> arg0)
	{
	}



	/**
	 * Matches the selected item's text, not its position, against the four labels from onCreate,
	 * sets lengthMode to 0 through 3, and shows only the labels and fields that mode uses; any
	 * length shows none. The id check limits this to the length mode spinner.
	 */
	@Override
	public void onItemSelected(AdapterView<?> spinner, View arg1, int position, long arg3)
	{
	    Log.d("SN_SE955_Code39_Activit", "onItemSelected position: " + spinner.getItemAtPosition(position).toString() + " position: " + position);
		
		if (spinner.getId() == R.id.length_mode_spinner)
		{
			if (spinner.getItemAtPosition(position).toString().equals("One discrete length"))
			{
				lengthMode = 0;
				
				oneDiscreteLabel.setVisibility(View.VISIBLE);
		        twoDiscreteLengthsLabel.setVisibility(View.GONE);
		        twoDiscreteLengthsLargerLabel.setVisibility(View.GONE);
		        rangeFromLabel.setVisibility(View.GONE);
		        rangeUntilLabel.setVisibility(View.GONE);
		        
		        oneDiscreteLengthEdit.setVisibility(View.VISIBLE);
		        twoDiscreteLengthsLowerEdit.setVisibility(View.GONE);
		        twoDiscreteLengthsLargerEdit.setVisibility(View.GONE);
		        rangeFromEdit.setVisibility(View.GONE);
		        rangeUntilEdit.setVisibility(View.GONE);
			}
			
			// Two discrete lengths shows both the lower and the larger input with their two
			// labels.
			if (spinner.getItemAtPosition(position).toString().equals("Two discrete lengths"))
			{
				lengthMode = 1;
				
				oneDiscreteLabel.setVisibility(View.GONE);
		        twoDiscreteLengthsLabel.setVisibility(View.VISIBLE);
		        twoDiscreteLengthsLargerLabel.setVisibility(View.VISIBLE);
		        rangeFromLabel.setVisibility(View.GONE);
		        rangeUntilLabel.setVisibility(View.GONE);
		        
		        oneDiscreteLengthEdit.setVisibility(View.GONE);
		        twoDiscreteLengthsLowerEdit.setVisibility(View.VISIBLE);
		        twoDiscreteLengthsLargerEdit.setVisibility(View.VISIBLE);
		        rangeFromEdit.setVisibility(View.GONE);
		        rangeUntilEdit.setVisibility(View.GONE);
			}
			
			if (spinner.getItemAtPosition(position).toString().equals("Lengths within a range"))
			{
				lengthMode = 2;
				
				oneDiscreteLabel.setVisibility(View.GONE);
		        twoDiscreteLengthsLabel.setVisibility(View.GONE);
		        twoDiscreteLengthsLargerLabel.setVisibility(View.GONE);
		        rangeFromLabel.setVisibility(View.VISIBLE);
		        rangeUntilLabel.setVisibility(View.VISIBLE);
		        
		        oneDiscreteLengthEdit.setVisibility(View.GONE);
		        twoDiscreteLengthsLowerEdit.setVisibility(View.GONE);
		        twoDiscreteLengthsLargerEdit.setVisibility(View.GONE);
		        rangeFromEdit.setVisibility(View.VISIBLE);
		        rangeUntilEdit.setVisibility(View.VISIBLE);
			}
			
			if (spinner.getItemAtPosition(position).toString().equals("Any length"))
			{
				lengthMode = 3;
				
				oneDiscreteLabel.setVisibility(View.GONE);
		        twoDiscreteLengthsLabel.setVisibility(View.GONE);
		        twoDiscreteLengthsLargerLabel.setVisibility(View.GONE);
		        rangeFromLabel.setVisibility(View.GONE);
		        rangeUntilLabel.setVisibility(View.GONE);
		        
		        oneDiscreteLengthEdit.setVisibility(View.GONE);
		        twoDiscreteLengthsLowerEdit.setVisibility(View.GONE);
		        twoDiscreteLengthsLargerEdit.setVisibility(View.GONE);
		        rangeFromEdit.setVisibility(View.GONE);
		        rangeUntilEdit.setVisibility(View.GONE);
			}
        }
	}
}
