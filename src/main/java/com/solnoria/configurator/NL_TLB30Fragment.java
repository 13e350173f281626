/*
 * Edits a reader's settings: start block, data length, read timeout, a tag-type bit mask shown as
 * four checkboxes, hex or ASCII output, and a preamble and postamble. Widgets are filled from the
 * host activity through Receive_Data.getValue with "NL_*" keys when the fragment resumes, when it
 * becomes the visible tab, or when the activity fires the refresh listener. On pause or when the
 * tab is hidden, the timeout is clamped to 1..25 and every value is written back through
 * Send_data.saveValue. While get_online_state() is true, single changes are also sent at once as a
 * two-element key/value array through online_mode_send_data. onAttach must bind both interfaces
 * and onViewCreated must bind the views before any of these paths run.
 */
package com.solnoria.configurator;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import java.util.Objects;

public class NL_TLB30Fragment extends Fragment implements View.OnClickListener, View.OnFocusChangeListener {

	
	//***************************************************************************
    // interfaces
    //***************************************************************************
	/** 
	 * Interface to save data, Implementation in the main activity
	 * Fragmente müssen sich in der onAttach() Methode bei der Activity anmelden
	 */
	public interface Send_data {
		/**
		 * Called only from getData, once per "NL_*" key, always with the widget content as a
		 * string.
		 */
		public void saveValue( String index, String value);
		/**
		 * Every caller passes a two-element array: index 0 is an "NL_*" key, index 1 is the value
		 * string in the same encoding getData saves.
		 */
		public void online_mode_send_data(String[] array);
	}
	/**
	 * Assigned in onAttach and null before it; the click and focus handlers dereference it without
	 * a check.
	 */
	Send_data daten_senden;
	
	/** 
	 * Interface to read data, Implementation in the main activity
	 * Fragmente müssen sich in der onAttach() Methode bei der Activity anmelden
	 */
	public interface Receive_Data {
		/**
		 * Must return the same string encodings that getData saves, because setAnzeige decodes
		 * them back into widget states.
		 */
		public String getValue ( String index );
		/**
		 * Gates every immediate send; when it returns false, edits reach the activity only through
		 * getData.
		 */
		public boolean get_online_state();
	}
	Receive_Data get_data;
	
	private static final String TAG = "NL_TLB30Fragment";
	/**
	 * set_mask_checkbox compares these four names with Objects.equals to choose which mask bit to
	 * test.
	 */
	private String UNIQUE 	= "Unique";
	private String HITAG_S 	= "Hitag S";
	private String ZOODIAC 	= "Zoodiac";
	private String TIRIS 	= "Tiris";
	
	/**
	 * View references stay null until onViewCreated, so setAnzeige or getData run earlier would
	 * throw NullPointerException.
	 */
	EditText from_block_editText = null;
	EditText data_length_editText = null;
	EditText timeout_for_reading_editText = null;
	EditText preamble_editText = null;
	EditText postamble_editText = null;
	
	CheckBox unique_checkBox = null;
	CheckBox hitags_checkBox = null;
	CheckBox zoodiac_checkBox = null;
	CheckBox tiris_checkBox = null;
	
	RadioButton hex_radioButton = null;
	RadioButton ascii_radioButton = null;
	
	LinearLayout layout = null;
	
	/**
	 * Used only by the two radio-button helpers to parse the stored output-data value.
	 */
	Generic generic = new Generic();
	

	//************************************************************************************************************
	public NL_TLB30Fragment() {}
	/**
	 * The argument bundle is empty and nothing reads it back; the fragment gets all its data from
	 * the activity interfaces.
	 */
	public static NL_TLB30Fragment newInstance() {

        NL_TLB30Fragment fragment = new NL_TLB30Fragment();

        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }
	
	//************************************************************************************************************
    //************************************************************************************************************
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		Log.d( TAG, "onCreate()");

	}
	
	//************************************************************************************************************
	@Override
    public void onStart(){
        super.onStart();
        Log.d( TAG, "onStart()");
    }
	
	//************************************************************************************************************
	@Override
    public void onResume(){
        super.onResume();
        Log.d( TAG, "onResume()");
       
        
        try {
        	
        	// The exception here is only logged, so a failed fill leaves the widgets partly filled
        	// instead of crashing the resume.
        	setAnzeige();
        	
        } catch (Exception e){
        	Log.e( TAG, "setAnzeige() Fehler : " + e);
        }
    }
	
	//************************************************************************************************************
	@Override
	public void onPause(){
		super.onPause();
		Log.d( TAG, "onPause()");
		
		// The timeout is clamped first so the value that getData stores always lies within 1..25,
		// even if the field never lost focus.
		check_min_max();
		getData();
	}
	
	//************************************************************************************************************
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d( TAG, "onActivityCreated()");
        
        
    }
    
    //************************************************************************************************************
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {

    	//--------------- Listener --------------------------------------- 						
		MainActivity ma = (MainActivity) getActivity();
		// Lets the activity push a redisplay, for example after it has read new values. The cast
		// above throws ClassCastException if the host is not MainActivity.
		ma.setTLB30FragmentRefreshListener(new MainActivity.TLB30FragmentRefreshListener() {					
			@Override
			public void onRefresh() {								
				setAnzeige();			
			}
		});
		
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_nl__tlb30, container, false);
        
        
        
        return view;
    }
    
    //************************************************************************************************************
    @Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
    	// Called immediately after onCreateView(LayoutInflater, ViewGroup, Bundle) has returned, but before any saved state has been restored in to the view
    	Log.d( TAG, "onViewCreated");
    	
    	from_block_editText = (EditText) view.findViewById(R.id.editText_tlb30_from_block);
    	// setFilters replaces any filters from the layout with this single one; limitEditText1
    	// then adds the clamp that runs on focus loss.
    	from_block_editText.setFilters(new InputFilter[]{ new InputFilterMinMax("0", "9999")});
    	limitEditText1(from_block_editText, 0, 99999);
    	
    	data_length_editText = (EditText) view.findViewById(R.id.editText_tlb30_data_length);
    	data_length_editText.setFilters(new InputFilter[]{ new InputFilterMinMax("0", "9999")});
    	limitEditText1(data_length_editText, 0, 99999);
    	
    	timeout_for_reading_editText = (EditText) view.findViewById(R.id.editText_tlb30_timeout_reading);
    	// The timeout field gets no input filter; it is bounded only on focus loss, with the same
    	// 1..25 range that check_min_max enforces.
    	limitEditText1(timeout_for_reading_editText, 1, 25);
    	
    	preamble_editText = (EditText) view.findViewById(R.id.editText_tlb30_preamble);
    	// Preamble and postamble use the fragment's own onFocusChange. The three numeric fields
    	// get separate listeners from limitEditText1, because a view holds only one focus
    	// listener.
    	preamble_editText.setOnFocusChangeListener(this);
    	
    	postamble_editText = (EditText) view.findViewById(R.id.editText_tlb30_postamble);
    	postamble_editText.setOnFocusChangeListener(this);
    	
    	unique_checkBox = (CheckBox) view.findViewById(R.id.checkBox_tlb30_unique);
    	unique_checkBox.setOnClickListener(this);
    	
    	hitags_checkBox = (CheckBox) view.findViewById(R.id.checkBox_tlb30_hitags);
    	hitags_checkBox.setOnClickListener(this);
    	
    	zoodiac_checkBox = (CheckBox) view.findViewById(R.id.checkBox_tlb30_zoodiac);
    	zoodiac_checkBox.setOnClickListener(this);
    	
    	tiris_checkBox = (CheckBox) view.findViewById(R.id.checkBox_tlb30_tiris);
    	tiris_checkBox.setOnClickListener(this);
    	
    	hex_radioButton = (RadioButton) view.findViewById(R.id.radioButton_tlb30_output_data_hex);
    	hex_radioButton.setOnClickListener(this);
    	
    	ascii_radioButton = (RadioButton) view.findViewById(R.id.radioButton_tlb30_output_data_ascii);
    	ascii_radioButton.setOnClickListener(this);
    	
    	layout = (LinearLayout) view.findViewById(R.id.tlb30_layout);
    	// A click on the background layout reaches onClick but matches none of the ids tested
    	// there, so it only logs.
    	layout.setOnClickListener(this);
	}
    
	//************************************************************************************************************
    @Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
    	super.setUserVisibleHint(isVisibleToUser);
    	Log.d(TAG, "setUserVisibleHint: visible: " + isVisibleToUser);
    	// isResumed() is checked because the views are bound and filled only by then. Showing the
    	// tab reloads the values; hiding a resumed tab clamps and saves them.
    	if ( isVisibleToUser && isResumed() ){
    		Log.d(TAG, "setUserVisibleHint all true");  
    		setAnzeige();
    	} else if ( ! isVisibleToUser && isResumed()  ){
    		Log.d(TAG, "not visible");        	
    		check_min_max();
        	getData();// save data if user changes the Tab
        	Log.d(TAG, "safe data OK" );
    	}    	    	
     }
    
    //************************************************************************************************************
    @Override
	public void onClick(View v) {
    	Log.d( TAG, "onClick()");
    	// One array per click; each branch below overwrites both slots before sending.
    	String[] array_send_data = new String[2];
    	
    	// When offline, clicks send nothing; the new widget state is stored later by getData.
    	if ( get_data.get_online_state() ){
	    	if ( v.getId() == R.id.radioButton_tlb30_output_data_ascii ){
	    		array_send_data[0] = "NL_OUTPUT_DATA";
				// Both radio branches send a value computed from the two button states, not from
				// the clicked button alone; for example, with hex checked, "0" is sent.
				array_send_data[1] = get_output_data(hex_radioButton.isChecked(), ascii_radioButton.isChecked());
	    		daten_senden.online_mode_send_data(array_send_data);
	    	} 
	    	if ( v.getId() == R.id.radioButton_tlb30_output_data_hex ){
	    		array_send_data[0] = "NL_OUTPUT_DATA";
				array_send_data[1] = get_output_data(hex_radioButton.isChecked(), ascii_radioButton.isChecked());
	    		daten_senden.online_mode_send_data(array_send_data);
	    	} 
	    	// A click on any mask checkbox sends the whole mask rebuilt from all four boxes; for
	    	// example, with unique and tiris checked, 0x101 is sent as "101".
	    	if ( v.getId() == R.id.checkBox_tlb30_hitags || v.getId() == R.id.checkBox_tlb30_unique || v.getId() == R.id.checkBox_tlb30_zoodiac || v.getId() == R.id.checkBox_tlb30_tiris) {
	    		array_send_data[0] = "NL_MASK";
	    		array_send_data[1] = get_mask_checkbox(unique_checkBox.isChecked(), hitags_checkBox.isChecked(), zoodiac_checkBox.isChecked(), tiris_checkBox.isChecked());
	    		daten_senden.online_mode_send_data(array_send_data);
	    	} 
    	} // end if online
       
	} // end of onClick()
    
    //************************************************************************************************************
    @Override
	public void onFocusChange(View v, boolean hasFocus) {
    	Log.d( TAG, "onFocusChange()");
    	if ( get_data.get_online_state() ){
	    	String[] array_send_data = new String[2];	    	
	    	// Values are sent only when the field loses focus, so typing does not send each
	    	// keystroke.
	    	if ( v.getId() == R.id.editText_tlb30_preamble && !hasFocus ){
	    		array_send_data[0] = "NL_PREAMBLE";
	    		array_send_data[1] = preamble_editText.getText().toString();
	    		daten_senden.online_mode_send_data(array_send_data);	    		
	    	}
	    	if ( v.getId() == R.id.editText_tlb30_postamble && !hasFocus ){
	    		array_send_data[0] = "NL_POSTAMBLE";
	    		array_send_data[1] = postamble_editText.getText().toString();
	    		daten_senden.online_mode_send_data(array_send_data);	    		
	    	}
    	}
	}
    
    //****************************************************************************************************************
    public void setAnzeige(){    	    	
    	Log.d( TAG, "setAnzeige()");
    	
    	try {
    		// The first exception thrown stops all later assignments in this block; for example, a
    		// null view leaves the rest of the widgets unchanged and only logs.
    		from_block_editText.setText( get_data.getValue( "NL_FROM"));    	
    	    data_length_editText.setText( get_data.getValue( "NL_LENGTH")); 
    	    timeout_for_reading_editText.setText( get_data.getValue( "NL_TIMEOUT"));
    		
    		
    		// The stored mask is read once per checkbox, and each checkbox tests only its own bit
    		// in it.
    		unique_checkBox.setChecked( set_mask_checkbox( UNIQUE, get_data.getValue( "NL_MASK")));
    		hitags_checkBox.setChecked(set_mask_checkbox( HITAG_S, get_data.getValue( "NL_MASK")));
    		zoodiac_checkBox.setChecked( set_mask_checkbox( ZOODIAC, get_data.getValue( "NL_MASK")));
    		tiris_checkBox.setChecked(set_mask_checkbox( TIRIS, get_data.getValue( "NL_MASK")));
    		
    		// Both buttons are derived from the same stored value. "1" selects only ASCII; any
    		// other value, including one that fails to parse, selects only hex.
    		hex_radioButton.setChecked( set_hex_radiobutton( get_data.getValue( "NL_OUTPUT_DATA")));
    		ascii_radioButton.setChecked( set_ascii_radiobutton( get_data.getValue( "NL_OUTPUT_DATA")));
    		
    		preamble_editText.setText( get_data.getValue( "NL_PREAMBLE")); 
    		postamble_editText.setText( get_data.getValue( "NL_POSTAMBLE")); 
    	}
    	catch ( Exception e ){
	    	Log.e( TAG, "setAnzeige(): " + e );
	    }
    } 
    
  //****************************************************************************************************************
    private void getData(){
    	// Rückgabe als String
    	daten_senden.saveValue("NL_FROM", from_block_editText.getText().toString());
    	// Values go out as raw text, except the mask, which is a hex string, and the output
    	// format, which is "0" or "1". These are the encodings that setAnzeige decodes.
    	daten_senden.saveValue("NL_LENGTH", data_length_editText.getText().toString());
    	daten_senden.saveValue("NL_TIMEOUT", timeout_for_reading_editText.getText().toString());
    	
    	daten_senden.saveValue("NL_MASK", get_mask_checkbox(unique_checkBox.isChecked(), hitags_checkBox.isChecked(), 
    			zoodiac_checkBox.isChecked(), tiris_checkBox.isChecked()));
    	daten_senden.saveValue("NL_OUTPUT_DATA", get_output_data(hex_radioButton.isChecked(), ascii_radioButton.isChecked()));
    	
    	daten_senden.saveValue("NL_PREAMBLE", preamble_editText.getText().toString());
    	daten_senden.saveValue("NL_POSTAMBLE", postamble_editText.getText().toString());
    	
    } 
    
    
  //****************************************************************************************************************
    @Override
	public void onAttach( Activity activity ) {
    	// Both interface fields are cast from this same activity object; a missing interface turns
    	// into a ClassCastException that names it.
    	super.onAttach(activity);
    	
    	// This makes sure that the container activity has implemented the callback interface. If not, it throws an exception.
	      try {
	    	  daten_senden = (Send_data) activity;
	       } catch (ClassCastException e) {
	           throw new ClassCastException(activity.toString() + " must implement Send_data");
	       }
	      
	    // This makes sure that the container activity has implemented the callback interface. If not, it throws an exception.
	      try {
	           get_data = (Receive_Data) activity;
	       } catch (ClassCastException e) {
	           throw new ClassCastException(activity.toString() + " must implement Receive_Data");
	       }
	}
    
  //****************************************************************************************************************
    private void check_min_max(){
    	int timeout;
    	
    	try {        			
    		// Empty or non-numeric text becomes 0 and is then raised to 1 below; for example, "30"
    		// is cut to "25".
    		timeout = Integer.parseInt(timeout_for_reading_editText.getText().toString());
    	}
    	catch ( NumberFormatException e){
    		timeout = 0;
       		Log.e( TAG, "check_min_max Exception timeout: " + e);
    	}
    	
		if ( timeout > 25){        			
			timeout_for_reading_editText.setText(  String.valueOf(25));
			Log.d( TAG, "timeout to high, set to 25");
		}
		else if ( timeout < 1){        			
			timeout_for_reading_editText.setText(  String.valueOf(1));
			Log.d( TAG, "timeout to low, set to 1");
		}
    }
    
  //****************************************************************************************************************
    private void limitEditText1( final EditText ed, final int min, final int max ){
    	
		
			// This replaces any focus listener already set on ed. The preamble and postamble
			// fields are not passed here, so they keep the fragment listener.
			ed.setOnFocusChangeListener(new View.OnFocusChangeListener() {
				
				@Override
				public void onFocusChange( View v, boolean hasFocus ) {
					if ( !hasFocus) {
						int zahl = 0;
	        			String text = ed.getText().toString();
	        			
	        			try {
	        				// With the range 1..25, "0" becomes "1" and "40" becomes "25"; empty
	        				// or non-numeric text falls into the catch and becomes the minimum.
	        				zahl = Integer.parseInt(text);
	        				Log.d( TAG, "limitEditText1 " + zahl);
	        				if ( zahl < min ){
	        					ed.setText("" + min);
	        				}
	        				else if ( zahl > max){
	        					ed.setText("" + max);
	        				}
	        			}
	        			catch ( NumberFormatException e ){
	        				ed.setText("" + min);
	        			}
					
	        			String[] array_send_data = new String[2];
						// Runs for each of the three numeric fields, so the timeout is re-clamped
						// even when another field lost focus.
						check_min_max();
						if ( get_data.get_online_state() ){
					    	// v is the field that lost focus; its id picks the key, and the value
					    	// sent is the text after clamping.
					    	if ( v.getId() == R.id.editText_tlb30_timeout_reading ){
					    		array_send_data[0] = "NL_TIMEOUT";
					    		array_send_data[1] = timeout_for_reading_editText.getText().toString();
					    		daten_senden.online_mode_send_data(array_send_data);
					    	} 
					    	if ( v.getId() == R.id.editText_tlb30_data_length ){
					    		array_send_data[0] = "NL_LENGTH";
					    		array_send_data[1] = data_length_editText.getText().toString();
					    		daten_senden.online_mode_send_data(array_send_data);
					    	} 
					    	if ( v.getId() == R.id.editText_tlb30_from_block ){
					    		array_send_data[0] = "NL_FROM";
					    		array_send_data[1] = from_block_editText.getText().toString();
					    		daten_senden.online_mode_send_data(array_send_data);
					    	} 
						} 
					} 
				} // end of onFocusChange
			});
		
    }
    
    //****************************************************************************************************************
    /**
     * Set the value for the mask in the checkboxes
     * @param String which checkbox, String value by which the checkbox is set
     * @return boolean true -> checkbox ON, false -> checkbox OFF
     */
    public boolean set_mask_checkbox ( String checkbox, String value ){
    	// Example: value "109" parses to 0x109 = 265, which has bits 0x001, 0x008 and 0x100 set,
    	// so Unique, Hitag S and Tiris are checked and Zoodiac is not.
    	boolean checked = false;
    	int numberInt;
    	int maske; /* Unique =x001; Hitag S =x000 1000; Zoodiac =x100 0000; Tiris =x1 0000 0000
		hitags  8
		unique  1
		zoodiac 64
		tiris	256
    	*/    	
    	// String zu Int mit Basis 16
    	try {
			// Integer.valueOf with radix 16 throws NumberFormatException for null, empty or
			// non-hex text, so every checkbox then shows unchecked.
			numberInt = Integer.valueOf(value, 16);
		} catch (Exception e) {
			Log.d( TAG, "TLB30: set_mask_checkbox(): konvertieren von String to Int nicht möglich");
			return false;
		}
    	
    	// The four blocks are independent; a name that matches none of them returns false.
    	if ( Objects.equals(checkbox, UNIQUE)){
			// bit test mit dem binären Ergebnis
    		maske = 0x001;
			if ( (numberInt & maske) == maske ){
				checked = true;
			}
		}
    	if ( Objects.equals(checkbox, HITAG_S)){
			// bit test mit dem binären Ergebnis
    		maske = 0x008;
			if ( (numberInt & maske) == maske ){
				checked = true;
			}
		}
    	if ( Objects.equals(checkbox, ZOODIAC)){
			// bit test mit dem binären Ergebnis
    		maske = 0x40;
			if ( (numberInt & maske) == maske ){
				checked = true;
			}
		}
    	if ( Objects.equals(checkbox, TIRIS)){
			// bit test mit dem binären Ergebnis
    		maske = 0x100;
			if ( (numberInt & maske) == maske ){
				checked = true;
			}
		}
    	return checked;
    }
    
  //****************************************************************************************************************
    /**
     * Get the value for the mask from the checkboxes
     * @param boolean state of each checkbox
     * @return String hex value for the mask
     */
    public String get_mask_checkbox ( boolean unique, boolean hitags, boolean zoodiac, boolean tiris ){
    	// HEX String Rückgabe
    	int maske = 0;
    	String number;
    	
    	
    	// The bits are distinct, so this addition works like a bitwise OR. Example: all four
    	// checked gives 0x149, returned as "149"; none checked gives "0".
    	if ( unique ){
			maske = maske + 0x001;
		}
    	if ( hitags ){
			maske = maske + 0x008;
		}
    	if ( zoodiac ){
			maske = maske + 0x40;
		}
    	if ( tiris ){
			maske = maske + 0x100;
		}
    	
    	// Int zu Hex-String
    	try {
			// toHexString gives lowercase digits without leading zeros, which set_mask_checkbox
			// parses back with radix 16.
			number = Integer.toHexString(maske);
		} catch (Exception e) {
			Log.d( TAG, "TLB30: get_mask_checkbox(): konvertieren von Int to String nicht möglich");
			number = "9"; // Unique und Hitag S
		}
    	return number;
    	
    }
    
  //****************************************************************************************************************
    /**
     * Set the radiobutton
     * @param String value from the controller
     * @return boolean for the radiobutton, true -> set button; false -> not set
     */
    public boolean set_hex_radiobutton ( String hex_ascii ){
    	// Only a parsed 1 leaves hex unselected; -1, 0 and any other number select hex, so hex is
    	// the default.
    	int number = generic.stringToInt(hex_ascii);
    	
    	if ( number == -1 ){//error
    		return true;
    	}
    	else if ( number == 0 ){//hex
    		return true;
    	}
    	else if ( number == 1 ){//ascii
    		return false;
    	}
    	return true;
    }
    
  //****************************************************************************************************************
    /**
     * Set the radiobutton
     * @param String value from controller
     * @return boolean for the radiobutton, true -> set button; false -> not set
     */
    public boolean set_ascii_radiobutton ( String hex_ascii ){
    	// The mirror of set_hex_radiobutton: only a parsed 1 selects ASCII, so the two buttons
    	// never end up both checked or both unchecked.
    	int number = generic.stringToInt(hex_ascii);
    	
    	if ( number == -1 ){//error
    		return false;
    	}
    	else if ( number == 0 ){//hex
    		return false;
    	}
    	else if ( number == 1 ){//ascii
    		return true;
    	}
    	return false;
    }
    
  //****************************************************************************************************************
    /**
     * Set the Value for the controller
     * @param boolean checkbox for HEX, boolean checkbox for ASCII
     * @return String (0 for hex, 1 for ascii 
     */
    public String get_output_data (boolean hex, boolean ascii ){
    	
    	// Hex is tested first, so hex wins if both buttons are checked, and "0" is returned if
    	// neither is.
    	if ( hex ){
    		return "0";
    	}
    	else if ( ascii ){
    		return "1";
    	}
    	return "0";
    }
    
}// end of class
