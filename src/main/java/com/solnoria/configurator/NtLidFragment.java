package com.solnoria.configurator;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * Fragment with the NT LID settings: timeout, pre-/postamble and output data
 */

public class NtLidFragment extends Fragment implements View.OnClickListener, View.OnFocusChangeListener {
  /**
   * Implement DataSender in MainActivity
   */
  public interface DataSender {
    void sendPair(String key, String value);
    void sendEntry(String[] entry);
  }

  /**
   * Implement DataReceiver to receive parameter value requests from MainActivity
   */
  public interface DataReceiver {
    boolean supportsBatchSend();

    String getSettingValue(String name);
  }
  DataSender dataSender;                          // send data to MainActivity
  DataReceiver dataReceiver;                      // get data request from MainActivity
  private String logTag = "NT_LID_FRAGMENT";      // Log tag name

  private EditText timeoutEdit;
  private RadioButton outputZeroRadio;
  private RadioButton outputOneRadio;
  private EditText preambleEdit;
  private EditText postambleEdit;

  LinearLayout containerLayout = null;
  BytesConverter outputParser = new BytesConverter();


  public static NtLidFragment newInstance() {
    NtLidFragment fragment = new NtLidFragment();
    Bundle args = new Bundle();
    fragment.setArguments(args);
    return fragment;
  }
  /**
   * Property "visibility" of the fragment has changed
   * @param isVisibleToUser   true if the fragment becomes visible; false if it becomes invisible
   */
  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    if (isVisibleToUser && isAdded()) { // fragment now visible
      Log.d(logTag, "setUserVisibleHint");
      refreshDisplay();
    }
    else if(!isVisibleToUser && isAdded()) { // fragment not visible
      Log.d(logTag, "not visible");
      // Clamping before sending keeps the stored timeout within 1..25 even if the field never lost
      // focus.
      clampTimeout();
      sendAllValues();
      Log.d(logTag, "safe data OK");
    }
    else if (isVisibleToUser) { // visible, but not yet added
      refreshDisplay();
    }
  }
  /**
   * Android method, called if the Activity becomes not dominant (an other Activity is on the screen)
   */
  @Override
  public void onPause() {
    super.onPause();
    Log.d(logTag,"onPause()");
    // Uses sendPair regardless of supportsBatchSend, so every value reaches MainActivity on pause.
    // The timeout is clamped to 1..25 first.
    clampTimeout();
    sendAllValues();   // send all data to MainActivity
  }
  /**
   * Android method, called when Fragment becomes dominant (the fragment is on the screen)
   */
  @Override
  public void onResume() {
    super.onResume();
    Log.d(logTag,"onResume()");
    try {
      refreshDisplay(); // display current values
    }
    catch (Exception e) {
      Log.e(logTag,"setAnzeige() Fehler : " + e);
    }
  }
  /**
   * Android method, called when the Fragment is started
   */
  @Override
  public void onStart() {
    super.onStart();
    Log.d(logTag,"onStart()");
  }
  /**
   * Convert radio buttons zero/one or none to string
   * @param z  true chosen the zero radio button
   * @param o  true chosen the one radio button
   * @return   string "0" or "1"
   */

  public String  outputDataValue(boolean z, boolean o) {
    String k;
    String zero = "0";
    String one = "1";

    // Zero wins when both flags are true, and the result is also "0" when neither is selected.
    k = "0";
    if(z)
      k = zero;
    else {
      if(o)
        k = one;
    }
    return k;
  }


  /**
   * Limit a number range, if lower, set to lower limit, if greater, set to upper limit
   * @param editText   Edit view with key value, number or hex value in edit view, can be changed by user
   * @param min        minimum value
   * @param max        maximum value
   */
  private void limitRange(final EditText editText, final int min, final int max) {
        // Replaces any focus listener on the field. Empty or non-numeric text becomes min. No
        // clampTimeout call follows, since the timeout's range 1..25 is applied here directly.
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
          @Override
          public void onFocusChange(View v, boolean hasFocus) {
            if (!hasFocus) {
              String s = editText.getText().toString();
              int k;
              try {
                k = Integer.parseInt(s);
                Log.d(logTag,"limitEditText1 " + k );
                if (k < min) {
                  editText.setText("" + min);
                }
                else if (k > max) {
                  editText.setText("" + max);
                }
              } catch (NumberFormatException e) {
                editText.setText("" + min);
              }

              // send data ready out
              String[] temp_par = new String[2]; // Wert fuer Key
              // Sent per field only when batch sending is supported. Otherwise only sendAllValues
              // delivers the timeout.
              if(dataReceiver.supportsBatchSend()) {
                switch (v.getId()) {
                  // Only the timeout field is mapped, so other ids send nothing.
                  case R.id.LIDtimeoutEdit:
                    temp_par[0] = "NT_TIMEOUT";
                    temp_par[1] = timeoutEdit.getText().toString();
                    dataSender.sendEntry(temp_par);
                    break;
                }
              }
            }
          }
        });
  }
  /**
   * Android method, called the Fragment was connected to an Activity
   * @param activity  Main Activity
   */
  @Override
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // The host must implement both interfaces, or attachment fails with a ClassCastException.
    try {
      dataSender = (DataSender) activity;
    }
    catch (ClassCastException e) {
      throw new ClassCastException(activity.toString() + " must implement Send_data");
    }

    try {
      dataReceiver = (DataReceiver) activity;
    }
    catch (ClassCastException e) {
      throw new ClassCastException(activity.toString() + " must implement Receive_Data");
    }
  }
  /**
   * Android method, called during creation of Fragment
   * @param savedInstanceState  not used
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Log.d(logTag,"onCreate()");
  }
  /**
   * Called after onCreate to display the fragment's view
   * @param inflater             inflater for the layout
   * @param container            parent view
   * @param savedInstanceState   not used
   * @return fragment view
   */
  @NonNull
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater,
                           ViewGroup container, Bundle savedInstanceState) {
    Log.d(logTag,"onCreateView()");
    ((MainActivity) getActivity()).setNtListener(new MainActivity.NtCallback() {
      // MainActivity calls this when settings change so that the fields reload. Each view creation
      // registers a new callback.
      @Override
      public void onCallback() {
        refreshDisplay();
      }
    });

    // Inflate the layout for this fragment
    return inflater.inflate(R.layout.fragment_lio, container, false);
  }
  /**
   * Android method, called after onCreateView when the fragments view is displayed
   * @param view    View to be displayed
   * @param savedInstanceState    not used
   */
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Log.d(logTag,"onViewCreated()");
    // fill radio buttons
    outputZeroRadio = view.findViewById(R.id.LIDoutputZeroRadio);
    outputZeroRadio.setOnClickListener(this);
    outputOneRadio = view.findViewById(R.id.LIDoutputOneRadio);
    outputOneRadio.setOnClickListener(this);

    // fill editText field
    timeoutEdit = view.findViewById(R.id.LIDtimeoutEdit);
    // The timeout has no input filter, so its range is enforced only on focus loss and by
    // clampTimeout.
    limitRange(timeoutEdit, 1, 25);
    preambleEdit = view.findViewById(R.id.LIDpreambleEdit);
    preambleEdit.setOnFocusChangeListener(this);
    postambleEdit = view.findViewById(R.id.LIDpostambleEdit);
    postambleEdit.setOnFocusChangeListener(this);

    // fill container
    containerLayout = view.findViewById(R.id.lidLayout);
    // The container's id matches no branch in onClick, so a click on it sends nothing.
    containerLayout.setOnClickListener(this);
  }
  /**
   * Check timeoutEdit:
   * Round to max timeout 25s, if greater than 25
   * Round to min timeout 1s, if lesser than 1
   */
  private void clampTimeout() {
    int k;
    try {
      // Empty or non-numeric text counts as 0 and is replaced by 1.
      k = Integer.parseInt(timeoutEdit.getText().toString());
    } catch (NumberFormatException e) {
      Log.e(logTag,"check_min_max Exception LID_TIMEOUT: " + e);
      k = 0;
    }
    if (k > 25) {
      timeoutEdit.setText(String.valueOf(25));
      Log.d(logTag,"LID_TIMEOUT to high, set to 25");
    }
    else if(k < 1) {
      timeoutEdit.setText(String.valueOf(1));
      Log.d(logTag,"LID_TIMEOUT to low, set to 1");
    }
  }
  /**
   * send all values in the edit fields to MainActivity
   */
  private void sendAllValues() {
    // Reads every view, so onViewCreated must have run first.
    dataSender.sendPair("NT_TIMEOUT",timeoutEdit.getText().toString());
    dataSender.sendPair("NT_PREAMBLE",preambleEdit.getText().toString());
    dataSender.sendPair("NT_POSTAMBLE",postambleEdit.getText().toString());
    dataSender.sendPair("NT_OUTPUT_DATA",outputDataValue(outputZeroRadio.isChecked(),
            outputOneRadio.isChecked()));
  }

  public void refreshDisplay() {
    Log.d(logTag,"setAnzeige()");
    try {
      // Werte in die Felder
      timeoutEdit.setText(dataReceiver.getSettingValue("NT_TIMEOUT"));
      preambleEdit.setText(dataReceiver.getSettingValue("NT_PREAMBLE"));
      postambleEdit.setText(dataReceiver.getSettingValue("NT_POSTAMBLE"));
      outputZeroRadio.setChecked(isOutputZero(dataReceiver.getSettingValue("NT_OUTPUT_DATA")));
      outputOneRadio.setChecked(isOutputOne(dataReceiver.getSettingValue("NT_OUTPUT_DATA")));
    }
    catch (Exception e) {
        Log.e(logTag,"setAnzeige() value failure: " + e);
      }
  }
  public boolean isOutputOne(String string) {
    // Only a parsed value of exactly 1 returns true.
    boolean radio_button_state = false;
    int usb_value = outputParser.stringToInt(string);
    if (usb_value == -1) {
      //no valid value
      radio_button_state = false;
    }
    else if (usb_value == 0) {
      radio_button_state = false;
    }
    else if (usb_value == 1) {
      radio_button_state = true;
    }
    return radio_button_state;
  }
  public boolean isOutputZero(String string) {
    // With isOutputOne this checks exactly one radio button. A value of 1 selects one, while 0, -1
    // and every other value select zero.
    boolean radio_button_state = true;
    int usb_value = outputParser.stringToInt(string);
    if (usb_value == -1) {
      //no valid value
      radio_button_state = true;
    }
    else if (usb_value == 0) {
      radio_button_state = true;
    }
    else if (usb_value == 1) {
      radio_button_state = false;
    }
    return radio_button_state;
  }
  /**
   * Android method, called after Activity has been created
   * @param savedInstanceState  not used
   */
  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    Log.d(logTag,"onActivityCreated()");
  }
  /**
   * Android method, called when a registered view is clicked
   * @param v   current view
   */
  @Override
  public void onClick(View v) {
    Log.d(logTag,"onClick()");
    String[] temp_par = new String[2]; // Wert fuer Key

    // Both branches send the state of both buttons under one key, so the stored value follows
    // whichever button is checked after the click.
    if(dataReceiver.supportsBatchSend()) {
      if (v.getId() == R.id.LIDoutputZeroRadio) {
        temp_par[0] = "NT_OUTPUT_DATA";
        temp_par[1] = outputDataValue(outputZeroRadio.isChecked(),outputOneRadio.isChecked());
        dataSender.sendEntry(temp_par);
      }
      if (v.getId() == R.id.LIDoutputOneRadio) {
        temp_par[0] = "NT_OUTPUT_DATA";
        temp_par[1] = outputDataValue(outputZeroRadio.isChecked(),outputOneRadio.isChecked());
        dataSender.sendEntry(temp_par);
      }
    }
  }
  /**
   * Android method, called if the Focus changes
   * @param view    current view
   * @param b   true if the Focus changed from outside to the current focus (touch), false if it changed to an other focus
   */
  @Override
  public void onFocusChange(View view, boolean b) {
    Log.d(logTag,"onFocusChange()");
    if(dataReceiver.supportsBatchSend()) {
      String[] temp_par = new String[2]; // Wert fuer Key

      // b is false on focus loss, and only then is the text sent.
      if ( (view.getId() == R.id.LIDpreambleEdit) && (!b)) {
        temp_par[0] = "NT_PREAMBLE";
        temp_par[1] = preambleEdit.getText().toString();
        dataSender.sendEntry(temp_par);
      }
      if ( (view.getId() == R.id.LIDpostambleEdit) && (!b)) {
        temp_par[0] = "NT_POSTAMBLE";
        temp_par[1] = postambleEdit.getText().toString();
        dataSender.sendEntry(temp_par);
      }
    }
  }
}
