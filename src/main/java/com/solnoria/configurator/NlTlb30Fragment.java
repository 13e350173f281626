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

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.Objects;


/**
 * Fragment with the NL (TLB30) settings: chip type mask (Unique, HITAG S, Zoodiac, TIRIS), timeout, pre-/postamble and output.
 */

public class NlTlb30Fragment extends Fragment implements View.OnClickListener, View.OnFocusChangeListener {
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
  private String uniqueTypeName = "Unique";
  private String hitagSTypeName = "Hitag S";
  private String zoodiacTypeName = "Zoodiac";
  private String tirisTypeName = "Tiris";

  EditText fromEdit = null;
  EditText lengthEdit = null;
  EditText timeoutEdit = null;
  EditText preambleEdit = null;
  EditText postambleEdit = null;
  CheckBox uniqueCheck = null;
  CheckBox hitagCheck = null;
  CheckBox zoodiacCheck = null;
  CheckBox tirisCheck = null;
  RadioButton outputZeroRadio = null;
  RadioButton outputOneRadio = null;
  LinearLayout containerLayout = null;
  BytesConverter outputParser = new BytesConverter();


  public static NlTlb30Fragment newInstance() {
    NlTlb30Fragment fragment = new NlTlb30Fragment();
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
    Log.d("NL_TLB30Fragment","setUserVisibleHint: visible: " + isVisibleToUser);
    // Both branches read the views and the callbacks set in onAttach, so they are skipped until
    // the fragment is added.
    if (isVisibleToUser && isAdded()) { // fragment now visible
      Log.d("NL_TLB30Fragment", "setUserVisibleHint all true");
      refreshDisplay();
    }
    else if(!isVisibleToUser && isAdded()) { // fragment not visible
      Log.d("NL_TLB30Fragment", "not visible");
      // Clamping before sending keeps the stored timeout within 1..25 even if the field never lost
      // focus.
      clampTimeout();
      sendAllValues();
      Log.d("NL_TLB30Fragment", "safe data OK");
    }
  }
  /**
   * Android method, called if the Activity becomes not dominant (an other Activity is on the screen)
   */
  @Override
  public void onPause() {
    super.onPause();
    Log.d("NL_TLB30Fragment","onPause()");
    // Uses sendPair whether or not batch sending is supported, so every value reaches MainActivity
    // on pause. The timeout is clamped to 1..25 first.
    clampTimeout();
    sendAllValues();   // send all data to MainActivity
  }
  /**
   * Android method, called when Fragment becomes dominant (the fragment is on the screen)
   */
  @Override
  public void onResume() {
    super.onResume();
    Log.d("NL_TLB30Fragment","onResume()");
      try {
        refreshDisplay(); // display current values
      }
      catch (Exception e) {
        Log.e("NL_TLB30Fragment","setAnzeige() Fehler : " + e);
      }
  }
  /**
   * Android method, called when the Fragment is started
   */
  @Override
  public void onStart() {
    super.onStart();
    Log.d("NL_TLB30Fragment","onStart()");
  }
  /**
   * Convert mask checkboxes to string
   * @param uniq  TLB30 chip_type Uniq check box
   * @param hit  TLB30 chip_type HITAG S check box
   * @param zood TLB30 chip_type Zoodiac check box
   * @param tir  TLB30 chip_type Tiris check box
   * @return  String filled with Hexadecimal Numbers e.g. "48" to read HITAG S and Zoodiac chips
   */
  public String computeMask(boolean uniq, boolean hit, boolean zood, boolean tir)	{
    // Each chip type adds its own bit: Unique 1, HITAG S 8, Zoodiac 64, Tiris 256. HITAG S plus
    // Zoodiac gives 72, sent as "48". All four give 329, sent as "149". None gives "0". isMaskSet
    // must test the same bits.
    int m = 0;
    String k;

    if (uniq)
      m = m + 1;
    if (hit)
      m = m + 8;
    if (zood)
      m = m + 64;
    if (tir)
      m = m + 256;
    try {
      // toHexString gives lowercase digits with no padding and no prefix, and isMaskSet reads them
      // back with radix 16.
      k = Integer.toHexString(m);	// convert m to String
    }
    catch (Exception e)	{
      Log.d("NL_TLB30Fragment","TLB30: get_mask_checkbox(): konvertieren von Int to String nicht möglich");
      k = "9";
    }
    return k;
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

    // Zero wins when both flags are true, and the result is also "0" when neither is selected, so
    // it is always "0" or "1".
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
        // Replaces any focus listener already on the field. On focus loss the text is clamped to
        // min..max, and empty or non-numeric text becomes min.
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
          @Override
          public void onFocusChange(View v, boolean hasFocus) {
            if (!hasFocus) {
              String s = editText.getText().toString();
              int k;
              try {
                k = Integer.parseInt(s);
                Log.d("NL_TLB30Fragment","limitEditText1 " + k );
                if (k < min) {
                  editText.setText("" + min);
                }
                else if (k > max) {
                  editText.setText("" + max);
                }
              } catch (NumberFormatException e) {
                editText.setText("" + min);
              }
              // clamp the timeout field
              clampTimeout();

              // send data ready out
              String[] temp_par = new String[2]; // Wert fuer Key
              // Per-field updates go out only when batch sending is supported. Otherwise the
              // values travel only with sendAllValues on pause or hide.
              if(dataReceiver.supportsBatchSend()) {
                // Only timeout, length and from are mapped, so a field with any other id sends
                // nothing.
                switch (v.getId()) {
                  case R.id.timeoutEdit:
                    temp_par[0] = "NL_TIMEOUT";
                    temp_par[1] = timeoutEdit.getText().toString();
                    dataSender.sendEntry(temp_par);
                    break;
                  case R.id.lengthEdit:
                    temp_par[0] = "NL_LENGTH";
                    temp_par[1] = lengthEdit.getText().toString();
                    dataSender.sendEntry(temp_par);
                    break;
                  case R.id.fromEdit:
                    temp_par[0] = "NL_FROM";
                    temp_par[1] = fromEdit.getText().toString();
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

    try {
      // The host activity must implement both interfaces. If either is missing, attachment fails
      // with a ClassCastException naming it.
      dataSender = (NlTlb30Fragment.DataSender) activity;
    }
    catch (ClassCastException e) {
      throw new ClassCastException(activity.toString() + " must implement Send_data");
    }

    try {
      dataReceiver = (NlTlb30Fragment.DataReceiver) activity;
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
    Log.d("NL_TLB30Fragment","onCreate()");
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

    ((MainActivity) getActivity()).setNlListener(new MainActivity.NlCallback() {
      // MainActivity calls this when settings change so that the fields reload. Each view creation
      // registers a new callback.
      @Override
      public void onCallback() {
        refreshDisplay();
      }
    });

    // Inflate the layout for this fragment
    return inflater.inflate(R.layout.fragment_net_link, container, false);
  }
  /**
   * Android method, called after onCreateView when the fragments view is displayed
   * @param view    View to be displayed
   * @param savedInstanceState    not used
   */
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Log.d("NL_TLB30Fragment","onViewCreated");
    // fill editText field
    fromEdit = view.findViewById(R.id.fromEdit);
    // The input filter limits what can be typed, and limitRange also clamps the value on focus
    // loss.
    fromEdit.setFilters(new InputFilter[]{new InputFilterMinMax("0", "9999")});
    limitRange(fromEdit, 0, 99999);
    lengthEdit = view.findViewById(R.id.lengthEdit);
    lengthEdit.setFilters(new InputFilter[]{new InputFilterMinMax("0", "9999")});
    limitRange(lengthEdit, 0, 99999);
    timeoutEdit = view.findViewById(R.id.timeoutEdit);
    // The timeout has no input filter, so clamping on focus loss and clampTimeout are its only
    // bounds.
    limitRange(timeoutEdit, 1, 25);
    preambleEdit = view.findViewById(R.id.preambleEdit);
    preambleEdit.setOnFocusChangeListener(this);
    postambleEdit = view.findViewById(R.id.postambleEdit);
    postambleEdit.setOnFocusChangeListener(this);

    // fill Checkboxes
    uniqueCheck = view.findViewById(R.id.uniqueCheck);
    uniqueCheck.setOnClickListener(this);
    hitagCheck = view.findViewById(R.id.hitagCheck);
    hitagCheck.setOnClickListener(this);
    zoodiacCheck = view.findViewById(R.id.zoodiacCheck);
    zoodiacCheck.setOnClickListener(this);
    tirisCheck = view.findViewById(R.id.tirisCheck);
    tirisCheck.setOnClickListener(this);

    // fill RadioButtons
    outputZeroRadio = view.findViewById(R.id.outputZeroRadio);
    outputZeroRadio.setOnClickListener(this);
    outputOneRadio = view.findViewById(R.id.outputOneRadio);
    outputOneRadio.setOnClickListener(this);

    // fill Container
    containerLayout = view.findViewById(R.id.netLinkLayout);
    // The container is routed to onClick too, but its id matches no branch there, so a click on it
    // sends nothing.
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
      // Empty or non-numeric text counts as 0 and is therefore replaced by 1.
      k = Integer.parseInt(timeoutEdit.getText().toString());
    } catch (NumberFormatException e) {
      Log.e("NL_TLB30Fragment","check_min_max Exception timeout: " + e);
      k = 0;
    }
    if (k > 25) {
      timeoutEdit.setText(String.valueOf(25));
      Log.d("NL_TLB30Fragment","timeout to high, set to 25");
    }
    else if(k < 1) {
      timeoutEdit.setText(String.valueOf(1));
      Log.d("NL_TLB30Fragment","timeout to low, set to 1");
    }
  }
  /**
   * send all values in the edit fields to MainActivity
   */
  private void sendAllValues() {
    // Reads every view, so onViewCreated must have run first.
    dataSender.sendPair("NL_FROM",fromEdit.getText().toString());
    dataSender.sendPair("NL_LENGTH",lengthEdit.getText().toString());
    dataSender.sendPair("NL_TIMEOUT",timeoutEdit.getText().toString());
    dataSender.sendPair("NL_MASK",computeMask(uniqueCheck.isChecked(),
            hitagCheck.isChecked(), zoodiacCheck.isChecked(), tirisCheck.isChecked()));
    dataSender.sendPair("NL_OUTPUT_DATA",outputDataValue(outputZeroRadio.isChecked(),
            outputOneRadio.isChecked()));
    dataSender.sendPair("NL_PREAMBLE",preambleEdit.getText().toString());
    dataSender.sendPair("NL_POSTAMBLE",postambleEdit.getText().toString());
  }

  public void refreshDisplay() {
    Log.d("NL_TLB30Fragment","setAnzeige()");
    try {
      // Any exception, including one from views not yet bound, is caught below and only logged.
      // Fields set before it keep their new values.
      fromEdit.setText(dataReceiver.getSettingValue("NL_FROM"));
      lengthEdit.setText(dataReceiver.getSettingValue("NL_LENGTH"));
      timeoutEdit.setText(dataReceiver.getSettingValue("NL_TIMEOUT"));
      uniqueCheck.setChecked(isMaskSet(uniqueTypeName, dataReceiver.getSettingValue("NL_MASK")));
      hitagCheck.setChecked(isMaskSet(hitagSTypeName, dataReceiver.getSettingValue("NL_MASK")));
      zoodiacCheck.setChecked(isMaskSet(zoodiacTypeName, dataReceiver.getSettingValue("NL_MASK")));
      tirisCheck.setChecked(isMaskSet(tirisTypeName, dataReceiver.getSettingValue("NL_MASK")));
      outputZeroRadio.setChecked(isOutputZero(dataReceiver.getSettingValue("NL_OUTPUT_DATA")));
      outputOneRadio.setChecked(isOutputOne(dataReceiver.getSettingValue("NL_OUTPUT_DATA")));
      preambleEdit.setText(dataReceiver.getSettingValue("NL_PREAMBLE"));
      postambleEdit.setText(dataReceiver.getSettingValue("NL_POSTAMBLE"));
    }
    catch (Exception e){
      Log.e("NL_TLB30Fragment","setAnzeige(): " + e);
    }
  }
  public boolean isOutputOne(String string) {
    // Only a parsed value of exactly 1 returns true. See isOutputZero for the complementary
    // default.
    boolean empty = false;
    int usb_value = outputParser.stringToInt(string);
    if (usb_value == -1) {
      //no valid value
      empty = false;
    }
    else if (usb_value == 0) {
      empty = false;
    }
    else if (usb_value == 1) {
      empty = true;
    }
    return empty;
  }
  public boolean isOutputZero(String string) {
    // Together with isOutputOne this checks exactly one radio button for any input. A value of 1
    // selects one, while 0, -1 and every other value select zero.
    boolean empty = true;
    int usb_value = outputParser.stringToInt(string);
    if (usb_value == -1) {
      //no valid value
      empty = true;
    }
    else if (usb_value == 0) {
      empty = true;
    }
    else if (usb_value == 1) {
      empty = false;
    }
    return empty;
  }
  /**
   * set_mask_checkbox: Prueft welche Checkboxen angehakt werden muessen
   * @param m	TLB30 mask Hexadecimal character
   * @param chip_type  TLB30 chip type name to check
   * @return true if the chip_type is set in mask m
   */
  public boolean isMaskSet(String chip_type, String m) {
    int m_int = 0;
    boolean result = false;
    try {
      // The mask is read as hexadecimal, so "48" becomes 72. 72 & 8 is set (HITAG S) while 72 & 1
      // is not (Unique). Null or non-hex input throws, and every box ends up unchecked.
      m_int = Integer.valueOf(m, 16);
    }
    catch (Exception e) {
      Log.d("NL_TLB30Fragment","TLB30: set_mask_checkbox(): konvertieren von String to Int nicht möglich");
      return result;
    }
    // chip_type is compared with the type name fields, so any other string returns false.
    if (Objects.equals(chip_type, uniqueTypeName)) {
      // chip_type uniq
      if ((m_int & 1) == 1)
        result = true;
    }
    if (Objects.equals(chip_type, hitagSTypeName)) {
      // chip_type hit
      if ((m_int & 8) == 8)
        result = true;
    }
    if (Objects.equals(chip_type, zoodiacTypeName)) {
      // chip_type zood
      if ((m_int & 0x40) == 0x40)
        result = true;
    }
    if (Objects.equals(chip_type, tirisTypeName)) {
      // chip_type tiris
      if ((m_int & 0x100) == 0x100)
        result = true;
    }
    return result;
  }
  /**
   * Android method, called after Activity has been created
   * @param savedInstanceState  not used
   */
  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    Log.d("NL_TLB30Fragment","onActivityCreated()");
  }
  /**
   * Android method, called when a registered view is clicked
   * @param v   current view
   */
  @Override
  public void onClick(View v) {
    // data changed
    Log.d("NL_TLB30Fragment","onClick()");
    String[] temp_par = new String[2]; // Wert fuer Key

    // Both radio branches send the same key with the state of both buttons, so the stored value
    // follows whichever button is checked after the click.
    if(dataReceiver.supportsBatchSend()) {
      if (v.getId() == R.id.outputOneRadio) {
        temp_par[0] = "NL_OUTPUT_DATA";
        temp_par[1] = outputDataValue(outputZeroRadio.isChecked(), outputOneRadio.isChecked());
        dataSender.sendEntry(temp_par);
      }
      if (v.getId() == R.id.outputZeroRadio) {
        temp_par[0] = "NL_OUTPUT_DATA";
        temp_par[1] = outputDataValue(outputZeroRadio.isChecked(), outputOneRadio.isChecked());
        dataSender.sendEntry(temp_par);
      }
      if(    (v.getId() == R.id.hitagCheck)
          || (v.getId() == R.id.uniqueCheck)
          || (v.getId() == R.id.zoodiacCheck)
          || (v.getId() == R.id.tirisCheck)) {
        // The whole mask is rebuilt from all four boxes, not only the clicked one.
        temp_par[0] = "NL_MASK";
        temp_par[1] = computeMask(uniqueCheck.isChecked(), hitagCheck.isChecked(),
                zoodiacCheck.isChecked(),tirisCheck.isChecked());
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
    // Pre- or Postamble changed
    Log.d("NL_TLB30Fragment","onFocusChange()");
    if(dataReceiver.supportsBatchSend()) {
      String[] temp_par = new String[2]; // Wert fuer Key

      // b is false when the field loses focus, and only then is the edited text sent.
      if (   (view.getId() == R.id.preambleEdit)
          && (!b)) {
        temp_par[0] = "NL_PREAMBLE";
        temp_par[1] = preambleEdit.getText().toString();
        dataSender.sendEntry(temp_par);
      }
      if (   (view.getId() == R.id.postambleEdit)
          && (!b)) {
        temp_par[0] = "NL_POSTAMBLE";
        temp_par[1] = postambleEdit.getText().toString();
        dataSender.sendEntry(temp_par);
      }
    }
  }
}
