/*
 * Shows and edits one set of barcode scanner settings, the Matrix 2 of 5 options, passed in as
 * key/value string pairs and hands the edited pairs back to the caller as the activity result.
 * onCreate reads the pairs from the launching intent and showSettings fills three check boxes, a
 * length-mode spinner and five length fields from them. The spinner picks one of four length modes
 * and shows only the fields that mode uses. Pressing the up arrow in the action bar clamps and
 * cross-checks the fields (checkMinMax), writes them back into the same pairs (collectSettings)
 * and returns them under the key they arrived with. The four modes are stored as just two numbers,
 * LENGTH_ONE and LENGTH_TWO, and the mode is recovered from how those two compare.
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
 * Registers itself as the listener of its own mode spinner, so spinner changes arrive in
 * onItemSelected.
 */
public class SN_SE955_Matrix_2_of_5_Activity extends AppCompatActivity implements Spinner.OnItemSelectedListener {

    /**
     * Rows from the intent; index 0 of each row is the setting key and index 1 its value as a
     * string. Values are read and overwritten in place, and rows whose value is null or "end" are
     * never touched.
     */
    private String[][] settings;

    /**
     * Each box maps to one key whose value is stored as "1" when checked and "0" otherwise.
     */
    CheckBox enableCheckBox = null;
    CheckBox checkDigitCheckBox = null;
    CheckBox transmitCheckDigitCheckBox = null;

    /**
     * Length fields, each clamped to 0..255 when it loses focus. Which of them reaches the
     * settings depends on lengthMode.
     */
    EditText oneLengthEdit = null;
    EditText twoLengthsLowerEdit = null;
    EditText twoLengthsLargerEdit = null;
    EditText rangeFromEdit = null;
    EditText rangeUntilEdit = null;

    /**
     * Labels for the length fields, shown and hidden together with their fields.
     */
    TextView oneLengthLabel = null;
    TextView twoLengthsLowerLabel = null;
    TextView twoLengthsLargerLabel = null;
    TextView rangeFromLabel = null;
    TextView rangeUntilLabel = null;

    /**
     * Its four entries, in order, match modes 0 to 3, so showSettings can select a mode by its
     * index.
     */
    Spinner modeSpinner = null;

    /*
     * Mode 0 = one discrete length
     * Mode 1 = two discrete lengths
     * Mode 2 = length within a range
     * Mode 3 = any length
     */
    private int lengthMode = 0;

    /**
     * Runs just before collectSettings. It parses all five fields whatever the mode, clamps each
     * into its range and writes the clamped text back, then checks the pair used by the current
     * mode. Only the field text matters afterwards, since collectSettings reads the fields and not
     * these locals.
     */
    private void checkMinMax() { // Check min/max range of length parameters

        String tmpString;
        int one_discrete_length = 0;
        int two_discrete_lengths_lower = 0;
        int two_discrete_lengths_larger = 0;
        int lengths_within_a_range_from = 0;
        int lengths_within_a_range_until = 0;

        // On a parse failure, such as an empty field, the local stays 0 and the field is set to
        // "0".
        tmpString = oneLengthEdit.getText().toString();
        try {
            one_discrete_length = Integer.parseInt(tmpString);
        }
        catch(NumberFormatException e) {
            Log.e("SN_SE955_Matrix_2_of_5_", "Exception - check_min_max() - one_discrete_length: " +e);
            oneLengthEdit.setText(String.valueOf(0));
        }
        if(one_discrete_length > 255){
            oneLengthEdit.setText(String.valueOf(255));
            Log.d("SN_SE955_Matrix_2_of_5_", "one_discrete_length too high, will set to 255");
        }
        else{
            if(one_discrete_length < 0){
                oneLengthEdit.setText(String.valueOf(0));
                Log.d("SN_SE955_Matrix_2_of_5_", "one_discrete_length too low, will set to 0");
            }
        }

        // The lower of two lengths has a floor of 1, not 0. An empty or non-numeric field is first
        // set to "0", and then the local 0 fails the < 1 test, so the field ends up as "1".
        tmpString = twoLengthsLowerEdit.getText().toString();
        try {
            two_discrete_lengths_lower = Integer.parseInt(tmpString);
        }
        catch(NumberFormatException e) {
            Log.e("SN_SE955_Matrix_2_of_5_", "Exception - check_min_max() - two_discrete_lengths_lower: " +e);
            twoLengthsLowerEdit.setText(String.valueOf(0));
        }
        if(two_discrete_lengths_lower > 255){
            twoLengthsLowerEdit.setText(String.valueOf(255));
            two_discrete_lengths_lower = 255;
            Log.d("SN_SE955_Matrix_2_of_5_", "two_discrete_lengths_lower too high, will set to 255");
        }
        else{
            if(two_discrete_lengths_lower < 1){
                twoLengthsLowerEdit.setText(String.valueOf(1));
                two_discrete_lengths_lower = 1;
                Log.d("SN_SE955_Matrix_2_of_5_", "two_discrete_lengths_lower too low, will set to 1");
            }
        }

        // Both bounds are written back to the local here so that the mode 1 pair checks below
        // compare the clamped values.
        tmpString = twoLengthsLargerEdit.getText().toString();
        try {
            two_discrete_lengths_larger = Integer.parseInt(tmpString);
        }
        catch(NumberFormatException e) {
            Log.e("SN_SE955_Matrix_2_of_5_", "Exception - check_min_max() - two_discrete_lengths_larger: " +e);
            twoLengthsLargerEdit.setText(String.valueOf(0));
        }
        if(two_discrete_lengths_larger > 255){
            twoLengthsLargerEdit.setText(String.valueOf(255));
            two_discrete_lengths_larger = 255;
            Log.d("SN_SE955_Matrix_2_of_5_", "two_discrete_lengths_larger too high, will set to 255");
        }
        else{
            if(two_discrete_lengths_larger < 0){
                twoLengthsLargerEdit.setText(String.valueOf(0));
                two_discrete_lengths_larger = 0;
                Log.d("SN_SE955_Matrix_2_of_5_", "two_discrete_lengths_larger too low, will set to 0");
            }
        }
        // Equal lengths are rejected because LENGTH_ONE == LENGTH_TWO would decode to no mode.
        // Lower > larger is rejected because it would be stored as one<two and read back as a
        // range. Both cases reset the pair to 1 and 255. After the equal-case reset, the second
        // check sees 1 > 255 and does nothing.
        if(lengthMode == 1){
            if(two_discrete_lengths_lower == two_discrete_lengths_larger){
                Log.d("SN_SE955_Matrix_2_of_5_", "Equal values. Invalid! - two_discrete_lengths_lower: " + two_discrete_lengths_lower + " two_discrete_lengths_larger: " + two_discrete_lengths_larger);
                twoLengthsLowerEdit.setText(String.valueOf(1));
                twoLengthsLargerEdit.setText(String.valueOf(255));
                two_discrete_lengths_lower = 1;
                two_discrete_lengths_larger = 255;
                Toast.makeText(this, "Equal length values. Invalid, will set to " + 1 + " and " + 255 + ".", Toast.LENGTH_LONG).show();

            }
            // Only the field text is reset here. The locals are not read again, so they are left
            // as they are.
            if(two_discrete_lengths_lower > two_discrete_lengths_larger){
                Log.d("SN_SE955_Matrix_2_of_5_", "Lower value higher than larger value. Invalid! - two_discrete_lengths_lower: " + two_discrete_lengths_lower + " two_discrete_lengths_larger: " + two_discrete_lengths_larger);
                twoLengthsLowerEdit.setText(String.valueOf(1));
                twoLengthsLargerEdit.setText(String.valueOf(255));
                Toast.makeText(this, "Lower value higher than larger value. Invalid, will set to " + 1 + " and " + 255 + ".", Toast.LENGTH_LONG).show();
            }
        }

        // The two range bounds are clamped to 0..255. The order of the pair is only checked below,
        // when mode 2 is active.
        tmpString = rangeFromEdit.getText().toString();
        try {
            lengths_within_a_range_from = Integer.parseInt(tmpString);
        }
        catch(NumberFormatException e) {
            Log.e("SN_SE955_Matrix_2_of_5_", "Exception - check_min_max() - lengths_within_a_range_from: " +e);
            rangeFromEdit.setText(String.valueOf(0));
        }
        if(lengths_within_a_range_from > 255){
            rangeFromEdit.setText(String.valueOf(255));
            lengths_within_a_range_from = 255;
            Log.d("SN_SE955_Matrix_2_of_5_", "lengths_within_a_range_from too high, will set to 255");
        }
        else{
            if(lengths_within_a_range_from < 0){
                rangeFromEdit.setText(String.valueOf(0));
                lengths_within_a_range_from = 0;
                Log.d("SN_SE955_Matrix_2_of_5_", "lengths_within_a_range_from too low, will set to 0");
            }
        }

        tmpString = rangeUntilEdit.getText().toString();
        try {
            lengths_within_a_range_until = Integer.parseInt(tmpString);
        }
        catch(NumberFormatException e) {
            Log.e("SN_SE955_Matrix_2_of_5_", "Exception - check_min_max() - lengths_within_a_range_until: " +e);
            rangeUntilEdit.setText(String.valueOf(0));
        }
        if(lengths_within_a_range_until > 255){
            rangeUntilEdit.setText(String.valueOf(255));
            lengths_within_a_range_until = 255;
            Log.d("SN_SE955_Matrix_2_of_5_", "lengths_within_a_range_until too high, will set to 255");
        }
        else{
            if(lengths_within_a_range_until < 0){
                rangeUntilEdit.setText(String.valueOf(0));
                lengths_within_a_range_until = 0;
                Log.d("SN_SE955_Matrix_2_of_5_", "lengths_within_a_range_until too low, will set to 0");
            }
        }
        // The range pair resets to 0 and 255, not 1 and 255. After an equal-value reset, the
        // following check sees 0 > 255 and does nothing. From below until would otherwise be
        // stored as one>two and read back as two discrete lengths.
        if(lengthMode == 2){
            if(lengths_within_a_range_from == lengths_within_a_range_until){
                Log.d("SN_SE955_Matrix_2_of_5_", "Equal values. Invalid! - lengths_within_a_range_from: " + lengths_within_a_range_from + " lengths_within_a_range_until: " + lengths_within_a_range_until);
                rangeFromEdit.setText(String.valueOf(0));
                rangeUntilEdit.setText(String.valueOf(255));
                lengths_within_a_range_from = 0;
                lengths_within_a_range_until = 255;
                Toast.makeText(this, "Equal length values. Invalid, will set to " + 0 + " and " + 255 + ".", Toast.LENGTH_LONG).show();

            }
            if(lengths_within_a_range_from > lengths_within_a_range_until){
                Log.d("SN_SE955_Matrix_2_of_5_", "From value higher than until value. Invalid! - lengths_within_a_range_from: " + lengths_within_a_range_from + " lengths_within_a_range_until: " + lengths_within_a_range_until);
                rangeFromEdit.setText(String.valueOf(0));
                rangeUntilEdit.setText(String.valueOf(255));
                Toast.makeText(this, "From value higher than until value. Invalid, will set to " + 0 + " and " + 255 + ".", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Writes the check boxes and the current mode's length fields into the matching rows of
     * settings. It copies field text as it stands, so it relies on checkMinMax having already
     * clamped the fields.
     */
    private void collectSettings() { // Get UI values into settings
        int i;
        for(i = 0; i < settings.length; i++){
            // A row with a null or "end" value is skipped before its key is compared, so it keeps
            // that value.
            if (settings[i][1] == null || settings[i][1].equals("end")) continue;
            // enable
            if(settings[i][0].equals("SN_MATRIX_2_OF_5_ENABLE")){
                if(enableCheckBox.isChecked())
                    settings[i][1] = "1";
                else
                    settings[i][1] = "0";
            }
            // length one
            if(settings[i][0].equals("SN_MATRIX_2_OF_5_LENGTH_ONE")){
                // In mode 1 the larger length goes into LENGTH_ONE and the lower into LENGTH_TWO,
                // so that one > two marks the two-lengths mode. Example: lower 12 and larger 30
                // store ONE=30, TWO=12. In mode 2, from 4 and until 40 store ONE=4, TWO=40, so one
                // < two marks a range.
                if(lengthMode == 0) // Mode 0 = one discrete length
                    settings[i][1] = oneLengthEdit.getText().toString();
                if(lengthMode == 1) // Mode 1 = two discrete lengths
                    settings[i][1] = twoLengthsLargerEdit.getText().toString();
                if(lengthMode == 2) // Mode 2 = length within a range
                    settings[i][1] = rangeFromEdit.getText().toString();
                if(lengthMode == 3) // Mode 3 = any length
                    settings[i][1] = String.valueOf(0);
            }
            // length two
            if(settings[i][0].equals("SN_MATRIX_2_OF_5_LENGTH_TWO")){
                // Modes 0 and 3 both store 0 here. Mode 0 is told apart by a nonzero LENGTH_ONE,
                // so a single length of 0 is stored as 0/0, the same pair as any length.
                if(lengthMode == 0) // Mode 0 = one discrete length
                    settings[i][1] = String.valueOf(0);
                if(lengthMode == 1) // Mode 1 = two discrete lengths
                    settings[i][1] = twoLengthsLowerEdit.getText().toString();
                if(lengthMode == 2) // Mode 2 = length within a range
                    settings[i][1] = rangeUntilEdit.getText().toString();
                if(lengthMode == 3) // Mode 3 = any length
                    settings[i][1] = String.valueOf(0);
            }
            // check digit
            if(settings[i][0].equals("SN_MATRIX_2_OF_5_CHECK_DIGIT")){
                if(checkDigitCheckBox.isChecked())
                    settings[i][1] = "1";
                else
                    settings[i][1] = "0";
            }
            // transmit check digit
            if(settings[i][0].equals("SN_MATRIX_2_OF_5_TRANSMIT_CHECK_DIGIT")){
                if(transmitCheckDigitCheckBox.isChecked())
                    settings[i][1] = "1";
                else
                    settings[i][1] = "0";
            }
        }
    }

    /**
     * Clamps a field as soon as it loses focus, so out-of-range text is corrected before
     * checkMinMax runs. The listener keeps min and max from the call that attached it.
     */
    private void limitEditOnFocusLost(final EditText editText, final int min, final int max) {
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(final View v, final boolean hasFocus) {
                if (!hasFocus) {
                    String val = editText.getText().toString();
                    int number;
                    try {
                        number = Integer.parseInt(val);
                        Log.d("SN_SE955_Matrix_2_of_5_", "limitEditText1 " + number);
                        // Example with 0..255: "300" becomes "255" and "-5" becomes "0", while a
                        // value already in range is left unchanged.
                        if( number < min ) {
                            editText.setText(""+min);
                        } else if( number > max ) {
                            editText.setText(""+max);
                        }
                    }
                    catch(NumberFormatException e) {
                        // Anything that does not parse, including an empty field, is replaced by
                        // the minimum.
                        editText.setText(""+ min);
                    }
                }
            }
        });
    }

    /**
     * Fills the check boxes from settings, then rebuilds the length mode from the LENGTH_ONE and
     * LENGTH_TWO values. Unparsable values count as 0, and so does a missing key, because the
     * locals start at 0.
     */
    private void showSettings() {
        Log.d("SN_SE955_Matrix_2_of_5_", "setAnzeige()");
        int length_one = 0;
        int length_two = 0;
        // Set UI values from settings
        for(int i = 0; i < settings.length; i++){
            // Skipping null and "end" values here also keeps the equals calls below from running
            // on a null value.
            if (settings[i][1] == null || settings[i][1].equals("end")) continue;
            // enable
            if(settings[i][0].equals("SN_MATRIX_2_OF_5_ENABLE")){
                if(settings[i][1].equals("1"))
                    enableCheckBox.setChecked(true);
                else
                    enableCheckBox.setChecked(false);
            }
            // length one
            if(settings[i][0].equals("SN_MATRIX_2_OF_5_LENGTH_ONE")){
                // The null test is already guaranteed by the skip at the top of the loop.
                if(settings[i][1] != null) try {
                    length_one = Integer.parseInt(settings[i][1]);
                } catch(NumberFormatException e){
                    length_one = 0;
                    Log.e("SN_SE955_Matrix_2_of_5_", "setAnzeige(): SN_MATRIX_2_OF_5_LENGTH_ONE " + e);
                }
            }
            // length two
            if(settings[i][0].equals("SN_MATRIX_2_OF_5_LENGTH_TWO")){
                if(settings[i][1] != null) try {
                    length_two = Integer.parseInt(settings[i][1]);
                } catch(NumberFormatException e){
                    length_two = 0;
                    Log.e("SN_SE955_Matrix_2_of_5_", "setAnzeige(): SN_MATRIX_2_OF_5_LENGTH_TWO " + e);
                }
            }
            // check digit
            if(settings[i][0].equals("SN_MATRIX_2_OF_5_CHECK_DIGIT")){
                if(settings[i][1].equals("1"))
                    checkDigitCheckBox.setChecked(true);
                else
                    checkDigitCheckBox.setChecked(false);
            }
            // transmit check digit
            if(settings[i][0].equals("SN_MATRIX_2_OF_5_TRANSMIT_CHECK_DIGIT")){
                if(settings[i][1].equals("1"))
                    transmitCheckDigitCheckBox.setChecked(true);
                else
                    transmitCheckDigitCheckBox.setChecked(false);
            }
        }
        // reset length edits to default values
        oneLengthEdit.setText(String.valueOf(0));
        // All five fields are reset first, so the fields of the modes that are not chosen show
        // defaults and not stale text.
        twoLengthsLowerEdit.setText(String.valueOf(0));
        twoLengthsLargerEdit.setText(String.valueOf(255));
        rangeFromEdit.setText(String.valueOf(0));
        rangeUntilEdit.setText(String.valueOf(255));
        // Decodes the mode by comparing the two stored lengths. ONE=20, TWO=0 gives mode 0 with
        // 20. ONE=30, TWO=12 gives mode 1 with lower 12 and larger 30. ONE=4, TWO=40 gives mode 2
        // from 4 until 40. ONE=0, TWO=0 gives mode 3. Equal nonzero values match no branch, so the
        // spinner and lengthMode keep their previous values.
        if(length_one > 0 && length_two == 0){
            // length one -> Mode 0 = one discrete length 
            modeSpinner.setSelection(0);
            // setSelection also leads to onItemSelected, which sets the visibilities. lengthMode
            // is also set directly here so it is right even before that callback arrives.
            oneLengthEdit.setText(String.valueOf(length_one));
            lengthMode = 0;
        } else if(length_one > length_two){
            // length one -> Mode 1 = two discrete lengths
            modeSpinner.setSelection(1);
            // LENGTH_TWO holds the lower length and LENGTH_ONE the larger, mirroring
            // collectSettings.
            twoLengthsLowerEdit.setText(String.valueOf(length_two));
            twoLengthsLargerEdit.setText(String.valueOf(length_one));
            lengthMode = 1;
        } else if(length_one < length_two){
            // length one -> Mode 2 = length within a range
            modeSpinner.setSelection(2);
            // For a range, LENGTH_ONE is the start and LENGTH_TWO the end.
            rangeFromEdit.setText(String.valueOf(length_one));
            rangeUntilEdit.setText(String.valueOf(length_two));
            lengthMode = 2;
        } else if(length_one == 0 && length_two == 0){
            // length one -> Mode 3 = any length
            modeSpinner.setSelection(3);
            lengthMode = 3;
        }

    }

    /**
     * super is not called, so the system back button only shows a hint and leaves the activity
     * open. The result is returned only through the up arrow handled in onOptionsItemSelected.
     */
    @Override
    public void onBackPressed() {
        Log.d("SN_SE955_Matrix_2_of_5_", "onBackPressed()");
        Toast.makeText(getApplicationContext(), "Use back-button on top left", Toast.LENGTH_SHORT).show();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views must all be looked up before showSettings runs at the end, because it writes to
        // every one of them.
        super.onCreate(savedInstanceState);
        Log.d("SN_SE955_Matrix_2_of_5_", "onCreate()");
        setContentView(R.layout.sn_symbology_parameter_matrix_2_of_5);
        // Shows the up arrow, whose press reaches onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //enable
        enableCheckBox = (CheckBox) findViewById(R.id.cb_matrix_2_of_5_enable);
        //check digit
        checkDigitCheckBox = (CheckBox) findViewById(R.id.cb_matrix_2_of_5_checkdigit);
        //check digit transmit
        transmitCheckDigitCheckBox = (CheckBox) findViewById(R.id.cb_matrix_2_of_5_trandigit);
        //length one
        oneLengthEdit = (EditText) findViewById(R.id.sn_matrix_2_of_5_edit_length_one);
        // All five fields share the 0..255 focus clamp. The stricter floor of 1 for the lower of
        // two lengths is applied only in checkMinMax.
        limitEditOnFocusLost(oneLengthEdit, 0, 255);
        //length two lower
        twoLengthsLowerEdit = (EditText) findViewById(R.id.sn_matrix_2_of_5_edit_length_two_lower);
        limitEditOnFocusLost(twoLengthsLowerEdit, 0, 255);
        //length two larger
        twoLengthsLargerEdit = (EditText) findViewById(R.id.sn_matrix_2_of_5_edit_length_two_larger);
        limitEditOnFocusLost(twoLengthsLargerEdit, 0, 255);
        //range from
        rangeFromEdit = (EditText) findViewById(R.id.sn_matrix_2_of_5_edit_range_from);
        limitEditOnFocusLost(rangeFromEdit, 0, 255);
        //range until
        rangeUntilEdit = (EditText) findViewById(R.id.sn_matrix_2_of_5_edit_range_until);
        limitEditOnFocusLost(rangeUntilEdit, 0, 255);
        //label length one
        oneLengthLabel = (TextView) findViewById(R.id.sn_matrix_2_of_5_label_one_length);
        //label length two lower
        twoLengthsLowerLabel = (TextView) findViewById(R.id.sn_matrix_2_of_5_label_two_lengths_lower);
        //label length two larger
        twoLengthsLargerLabel = (TextView) findViewById(R.id.sn_matrix_2_of_5_label_two_lengths_larger);
        //label from range
        rangeFromLabel = (TextView) findViewById(R.id.sn_matrix_2_of_5_label_range_from);
        //label until range
        rangeUntilLabel = (TextView) findViewById(R.id.sn_matrix_2_of_5_label_range_until);
        // Hide all length controls until a mode is selected
        oneLengthLabel.setVisibility(View.GONE);
        // Everything starts hidden. onItemSelected makes the right set visible once the spinner
        // reports a selection.
        twoLengthsLowerLabel.setVisibility(View.GONE);
        twoLengthsLargerLabel.setVisibility(View.GONE);
        rangeFromLabel.setVisibility(View.GONE);
        rangeUntilLabel.setVisibility(View.GONE);
        oneLengthEdit.setVisibility(View.GONE);
        twoLengthsLowerEdit.setVisibility(View.GONE);
        twoLengthsLargerEdit.setVisibility(View.GONE);
        rangeFromEdit.setVisibility(View.GONE);
        rangeUntilEdit.setVisibility(View.GONE);
        //spinner
        modeSpinner = (Spinner) findViewById(R.id.sn_matrix_2_of_5_spinner_length_mode);
        // The listener compares entry text, not position, so the strings added below must match
        // those tested in onItemSelected exactly.
        modeSpinner.setOnItemSelectedListener(this);
        // The entry order must stay 0..3 as in the lengthMode comment, because showSettings
        // selects entries by index.
        final List<String> mode = new ArrayList<>();
        mode.add("One discrete length");
        mode.add("Two discrete lengths");
        mode.add("Lengths within a range");
        mode.add("Any length");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, mode);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
        modeSpinner.setAdapter(dataAdapter);
        // Get the message from the intent
        Intent intent = getIntent();
        Bundle extrasDataObjects = intent.getExtras();
        Object[] data;
        // The extra is expected to be an array whose elements are String[] rows. Each element is
        // cast to String[] below, so any other element type throws ClassCastException.
        data = (Object[]) extrasDataObjects.getSerializable("SN_MATRIX_2_OF_5");
        if (data != null) {
            settings = new String[data.length][];
            for(int i = 0; i < data.length; i++){
                // fill array
                settings[i] = (String[]) data[i];
            }
        }
        for(int i = 0; i < settings.length; i++){
            Log.d("SN_SE955_Matrix_2_of_5_", "Daten: " +settings[i][0]+" "+settings[i][1]);
        }
        // Runs last, once the views, the spinner adapter and settings are all in place.
        showSettings();
    }

    // Spinner item selection
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        // Handles both user choices and the selections made by showSettings. It sets lengthMode
        // and shows only the label and field pairs that mode uses.
        Log.d("SN_SE955_Matrix_2_of_5_", "onItemSelected position: " +parent.getItemAtPosition(pos).toString()+" position: "+pos);
        // The id check limits the handling to the length-mode spinner.
        if (parent.getId() == (R.id.sn_matrix_2_of_5_spinner_length_mode)) {
            // Modes are matched by the visible entry text built in onCreate, so renaming an entry
            // there without changing it here would leave that mode unhandled.
            if (parent.getItemAtPosition(pos).toString().equals("One discrete length")) {
                lengthMode = 0;
                oneLengthLabel.setVisibility(View.VISIBLE);
                twoLengthsLowerLabel.setVisibility(View.GONE);
                twoLengthsLargerLabel.setVisibility(View.GONE);
                rangeFromLabel.setVisibility(View.GONE);
                rangeUntilLabel.setVisibility(View.GONE);
                oneLengthEdit.setVisibility(View.VISIBLE);
                twoLengthsLowerEdit.setVisibility(View.GONE);
                twoLengthsLargerEdit.setVisibility(View.GONE);
                rangeFromEdit.setVisibility(View.GONE);
                rangeUntilEdit.setVisibility(View.GONE);
            }
            if (parent.getItemAtPosition(pos).toString().equals("Two discrete lengths")) {
                lengthMode = 1;
                oneLengthLabel.setVisibility(View.GONE);
                twoLengthsLowerLabel.setVisibility(View.VISIBLE);
                twoLengthsLargerLabel.setVisibility(View.VISIBLE);
                rangeFromLabel.setVisibility(View.GONE);
                rangeUntilLabel.setVisibility(View.GONE);
                oneLengthEdit.setVisibility(View.GONE);
                twoLengthsLowerEdit.setVisibility(View.VISIBLE);
                twoLengthsLargerEdit.setVisibility(View.VISIBLE);
                rangeFromEdit.setVisibility(View.GONE);
                rangeUntilEdit.setVisibility(View.GONE);
            }
            if (parent.getItemAtPosition(pos).toString().equals("Lengths within a range")) {
                lengthMode = 2;
                oneLengthLabel.setVisibility(View.GONE);
                twoLengthsLowerLabel.setVisibility(View.GONE);
                twoLengthsLargerLabel.setVisibility(View.GONE);
                rangeFromLabel.setVisibility(View.VISIBLE);
                rangeUntilLabel.setVisibility(View.VISIBLE);
                oneLengthEdit.setVisibility(View.GONE);
                twoLengthsLowerEdit.setVisibility(View.GONE);
                twoLengthsLargerEdit.setVisibility(View.GONE);
                rangeFromEdit.setVisibility(View.VISIBLE);
                rangeUntilEdit.setVisibility(View.VISIBLE);
            }
            // Any length uses no field, so all of them are hidden and collectSettings stores 0 for
            // both lengths.
            if (parent.getItemAtPosition(pos).toString().equals("Any length")) {
                lengthMode = 3;
                oneLengthLabel.setVisibility(View.GONE);
                twoLengthsLowerLabel.setVisibility(View.GONE);
                twoLengthsLargerLabel.setVisibility(View.GONE);
                rangeFromLabel.setVisibility(View.GONE);
                rangeUntilLabel.setVisibility(View.GONE);
                oneLengthEdit.setVisibility(View.GONE);
                twoLengthsLowerEdit.setVisibility(View.GONE);
                twoLengthsLargerEdit.setVisibility(View.GONE);
                rangeFromEdit.setVisibility(View.GONE);
                rangeUntilEdit.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        // lengthMode and the visible fields stay as they were.
        return;
    }

    // Options
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Only the up arrow is handled here. Other items go to the default handling.
        switch (item.getItemId())
        {
            case android.R.id.home: {

                // The order matters: checkMinMax corrects the field text that collectSettings then
                // copies into settings.
                checkMinMax();
                collectSettings();
                Intent intent = new Intent();
                Bundle extras = new Bundle();
                // The same key used to read the settings in onCreate, so the caller can read them
                // back the same way. The String[][] array is stored as the result.
                extras.putSerializable("SN_MATRIX_2_OF_5", settings);
                intent.putExtras(extras);
                // If this activity is embedded in a parent activity, the result is set on the
                // parent. Otherwise it is set on this activity.
                if (getParent() == null) {
                    setResult(RESULT_OK,intent);
                }
                else {
                    getParent().setResult(RESULT_OK,intent);
                }
                // Closes the activity so the caller receives RESULT_OK with the edited settings.
                finish();
                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
