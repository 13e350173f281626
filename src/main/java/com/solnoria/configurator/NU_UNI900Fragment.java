/*
 * Shows the settings for the keys prefixed "NU_" and moves them between the widgets and the host
 * activity. setAnzeige fills the widgets from Receive_Data.getValue when the fragment resumes,
 * becomes visible or gets a refresh call from MainActivity. When the fragment is hidden or paused,
 * check_min_max repairs the numeric fields and getData then saves every widget through
 * Send_data.saveValue. In online mode, a click, or focus leaving a text field, also sends that one
 * key and value at once through online_mode_send_data. Check boxes and radio pairs are stored as
 * the strings "0" and "1".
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

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.Objects;

public class NU_UNI900Fragment extends Fragment implements View.OnClickListener, View.OnFocusChangeListener {

    private String TAG = "NU_UNI900Fragment";

    LinearLayout layout = null;

    private EditText fromEditText;
    private EditText lenghtEditText;
    private EditText timeoutEditText;
    private EditText powerAdjustmentEditText;
    private EditText preamble_EditText;
    private EditText postamble_EditText;

    private CheckBox enableEpcCheckBox;
    private CheckBox crAfterEpcCheckBox;
    private RadioButton hexRadioButton;
    private RadioButton asciiRadioButton;
    private RadioButton highLowEnableRadioButton;
    private RadioButton highLowDisableRadioButton;

    // Callbacks into the hosting activity and a helper for value parsing

    Receive_Data get_data;
    /**
     * Both fields hold the host activity, cast in onAttach; every stored value is read through
     * get_data and written through daten_senden.
     */
    Send_data daten_senden;
    /**
     * The radio-button setters use this to turn a stored string into the int that their switch
     * tests.
     */
    Generic generic = new Generic();

    public NU_UNI900Fragment() {
        // Required empty public constructor
    }

    /**
     * The argument bundle stays empty, because the fragment reads all its values from the host
     * activity.
     */
    public static NU_UNI900Fragment newInstance() {
        NU_UNI900Fragment fragment = new NU_UNI900Fragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate()");
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d(TAG, "onStart()");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume()");
        // Each resume reloads the widgets, so values changed elsewhere while this page was away
        // are shown again.
        try {
            setAnzeige();
        } catch (Exception e) {
            Log.e(TAG, "setAnzeige() Fehler : " + e);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d(TAG, "onPause()");
        // Pausing runs check_min_max before saving all values, as hiding does.
        check_min_max();
        // Saving after the repair stores the clamped text; for example, a blank timeout parses to
        // nothing, stays 0, is reset to "1", and "1" is what gets saved.
        getData();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "onActivityCreated()");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Becoming visible reloads the widgets and becoming hidden while resumed repairs and saves
        // them. Becoming visible before resume still calls setAnzeige, which catches its own
        // errors if the views are not bound yet. Becoming hidden while not resumed does nothing.
        if (isVisibleToUser && isResumed()) {
            Log.d(TAG, "setUserVisibleHint");
            setAnzeige();
        } else if (!isVisibleToUser && isResumed()) {
            Log.d(TAG, "not visible");
            check_min_max();
            getData();
            Log.d(TAG, "safe data OK");
        } else if (isVisibleToUser) {
            setAnzeige();
        }
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);

        // Attaching fails at once, with a message naming the missing interface, so daten_senden
        // and get_data are set before any widget callback uses them.
        try {
            daten_senden = (Send_data) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()+ " must implement Send_data");
        }

        try {
            get_data = (Receive_Data) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()+ " must implement Receive_Data");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView()");

        MainActivity mainActivity = (MainActivity) getActivity();
        // The cast requires the host to be MainActivity, which keeps this listener so it can ask
        // the page to reload its widgets.
        mainActivity.setUNI900FragmentRefreshListener(new MainActivity.UNI900FragmentRefreshListener() {
            @Override
            public void onRefresh() {
                setAnzeige();
            }
        });
        return inflater.inflate(R.layout.fragment_nu__uni900, container, false);
    }

    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        Log.d(TAG, "onViewCreated()");

        enableEpcCheckBox = view.findViewById(R.id.checkBoxEpc);
        enableEpcCheckBox.setOnClickListener(this);

        crAfterEpcCheckBox = view.findViewById(R.id.checkBoxCrAfterEpc);
        crAfterEpcCheckBox.setOnClickListener(this);

        hexRadioButton = view.findViewById(R.id.radioButtonHex);
        hexRadioButton.setOnClickListener(this);

        asciiRadioButton = view.findViewById(R.id.radioButtonAscii);
        asciiRadioButton.setOnClickListener(this);

        highLowEnableRadioButton = view.findViewById(R.id.radioButtonChangeHighLowEnable);
        highLowEnableRadioButton.setOnClickListener(this);

        highLowDisableRadioButton = view.findViewById(R.id.radioButtonChangeHighLowDisable);
        highLowDisableRadioButton.setOnClickListener(this);

        fromEditText = view.findViewById(R.id.editTextFrom);
        // The input filter limits typing to the range 0 to 9999. Then limitEditText1 clamps to 0
        // to 99999 on focus loss and sends the value in online mode.
        fromEditText.setFilters(new InputFilter[]{new InputFilterMinMax("0", "9999")});
        limitEditText1(fromEditText, 0, 99999);

        lenghtEditText = view.findViewById(R.id.editTextLenght);
        lenghtEditText.setFilters(new InputFilter[]{new InputFilterMinMax("0", "9999")});
        limitEditText1(lenghtEditText, 0, 99999);

        timeoutEditText = view.findViewById(R.id.editTextTimeout);
        // These bounds of 1 to 25 match the clamp in check_min_max, so leaving the field and
        // hiding the page give the same result.
        limitEditText1(timeoutEditText, 1, 25);

        powerAdjustmentEditText = view.findViewById(R.id.editTextPowerAdjustment);
        // The range 6 to 27 is the same one that check_min_max applies to the power field.
        limitEditText1(powerAdjustmentEditText, 6, 27);

        preamble_EditText = view.findViewById(R.id.editText_uni900_preamble);
        // Only the preamble and postamble fields use this fragment's onFocusChange, since
        // limitEditText1 gives each numeric field its own anonymous listener.
        preamble_EditText.setOnFocusChangeListener(this);

        postamble_EditText = view.findViewById(R.id.editText_uni900_postamble);
        postamble_EditText.setOnFocusChangeListener(this);

        layout = view.findViewById(R.id.uni900_layout);
        layout.setOnClickListener(this);
    }

    /**
     * Clicks send only in online mode. Offline, a click changes just the widget, and the new state
     * is saved later by getData. Both buttons of a radio pair send the same key, computed from
     * both buttons.
     */
    public void onClick(View v) {
        Log.d(TAG, "onClick()");

        String[] daten = new String[2];

        if (get_data.get_online_state()) {
            if (v.getId() == R.id.radioButtonHex) {
                daten[0] = "NU_OUTPUT_DATA";
                // For example, hex checked gives "0", and ascii checked with hex unchecked gives
                // "1".
                daten[1] = get_output_data(hexRadioButton.isChecked(), asciiRadioButton.isChecked());
                daten_senden.online_mode_send_data(daten);
            }
            if (v.getId() == R.id.radioButtonAscii) {
                daten[0] = "NU_OUTPUT_DATA";
                daten[1] = get_output_data(hexRadioButton.isChecked(), asciiRadioButton.isChecked());
                daten_senden.online_mode_send_data(daten);
            }
            if (v.getId() == R.id.radioButtonChangeHighLowEnable) {
                daten[0] = "NU_CHANGE_HIGH_WITH_LOW_BYTE";
                daten[1] = get_high_low_data(highLowEnableRadioButton.isChecked(), highLowDisableRadioButton.isChecked());
                daten_senden.online_mode_send_data(daten);
            }
            if (v.getId() == R.id.radioButtonChangeHighLowDisable) {
                daten[0] = "NU_CHANGE_HIGH_WITH_LOW_BYTE";
                daten[1] = get_high_low_data(highLowEnableRadioButton.isChecked(), highLowDisableRadioButton.isChecked());
                daten_senden.online_mode_send_data(daten);
            }
            if (v.getId() == R.id.checkBoxEpc) {
                daten[0] = "NU_SET_EPC_IN_FRONT";
                daten[1] = get_uid_in_front_checkbox(enableEpcCheckBox.isChecked());
                daten_senden.online_mode_send_data(daten);
            }
            if (v.getId() == R.id.checkBoxCrAfterEpc) {
                daten[0] = "NU_ADD_CR_AFTER_EACH_EPC";
                daten[1] = get_add_cr_after_each_epc_checkbox(crAfterEpcCheckBox.isChecked());
                daten_senden.online_mode_send_data(daten);
            }
        }
    }

    /**
     * On focus loss in online mode, the preamble or postamble text is sent as typed, with no
     * validation.
     */
    public void onFocusChange(View v, boolean hasFocus) {
        Log.d(TAG, "onFocusChange()");
        if (get_data.get_online_state()) {
            String[] daten = new String[2];

            if (v.getId() == R.id.editText_uni900_preamble) {
                if (!hasFocus) {
                    daten[0] = "NU_PREAMBLE";
                    daten[1] = preamble_EditText.getText().toString();
                    daten_senden.online_mode_send_data(daten);
                }
            }
            if (v.getId() == R.id.editText_uni900_postamble) {
                if (!hasFocus) {
                    daten[0] = "NU_POSTAMBLE";
                    daten[1] = postamble_EditText.getText().toString();
                    daten_senden.online_mode_send_data(daten);
                }
            }
        }
    }

    /**
     * One try block covers every widget, so the first failure, such as a missing value or unbound
     * views, leaves the later widgets unchanged.
     */
    public void setAnzeige() {
        Log.d(TAG, "setAnzeige()");
        try {
            enableEpcCheckBox.setChecked(set_uid_in_front_checkbox(get_data.getValue("NU_SET_EPC_IN_FRONT")));
            crAfterEpcCheckBox.setChecked(set_add_cr_after_each_epc_checkbox(get_data.getValue("NU_ADD_CR_AFTER_EACH_EPC")));
            fromEditText.setText(get_data.getValue("NU_FROM"));
            lenghtEditText.setText(get_data.getValue("NU_LENGTH"));
            timeoutEditText.setText(get_data.getValue("NU_TIMEOUT"));
            powerAdjustmentEditText.setText(get_data.getValue("NU_POWER_ADJUSTMENT"));
            preamble_EditText.setText(get_data.getValue("NU_PREAMBLE"));
            postamble_EditText.setText(get_data.getValue("NU_POSTAMBLE"));
            // Each radio pair is set from the same stored value, and the setters are
            // complementary. Only a value of 1 checks ascii, and every other int checks hex, so
            // exactly one button of the pair ends up checked.
            hexRadioButton.setChecked(set_hex_radiobutton(get_data.getValue("NU_OUTPUT_DATA")));
            asciiRadioButton.setChecked(set_ascii_radiobutton(get_data.getValue("NU_OUTPUT_DATA")));
            highLowEnableRadioButton.setChecked(set_enable_high_low_byte_radiobutton(get_data.getValue("NU_CHANGE_HIGH_WITH_LOW_BYTE")));
            highLowDisableRadioButton.setChecked(set_disable_high_low_byte_radiobutton(get_data.getValue("NU_CHANGE_HIGH_WITH_LOW_BYTE")));
        } catch (Exception e) {
            Log.e(TAG, "setAnzeige() value failure: " + e);
        }
    }

    /**
     * All ten keys are saved. Numeric fields are saved as the text shown, so check_min_max must
     * run first to keep them valid.
     */
    private void getData() {
        daten_senden.saveValue("NU_SET_EPC_IN_FRONT", get_uid_in_front_checkbox(enableEpcCheckBox.isChecked()));
        daten_senden.saveValue("NU_ADD_CR_AFTER_EACH_EPC", get_add_cr_after_each_epc_checkbox(crAfterEpcCheckBox.isChecked()));
        daten_senden.saveValue("NU_FROM", fromEditText.getText().toString());
        daten_senden.saveValue("NU_LENGTH", lenghtEditText.getText().toString());
        daten_senden.saveValue("NU_TIMEOUT", timeoutEditText.getText().toString());
        daten_senden.saveValue("NU_POWER_ADJUSTMENT", powerAdjustmentEditText.getText().toString());
        daten_senden.saveValue("NU_PREAMBLE", preamble_EditText.getText().toString());
        daten_senden.saveValue("NU_POSTAMBLE", postamble_EditText.getText().toString());
        daten_senden.saveValue("NU_OUTPUT_DATA", get_output_data(hexRadioButton.isChecked(), asciiRadioButton.isChecked()));
        daten_senden.saveValue("NU_CHANGE_HIGH_WITH_LOW_BYTE", get_high_low_data(highLowEnableRadioButton.isChecked(), highLowDisableRadioButton.isChecked()));
    }

    /**
     * From and length are only tested for being parseable, and are reset to "0" if not, since
     * their range is left to the input filter. Timeout and power are clamped, so "30" in the
     * timeout becomes "25".
     */
    private void check_min_max() {
        try {
            Integer.parseInt(fromEditText.getText().toString());
        }
        catch (NumberFormatException e) {
            Log.e(TAG, "check_min_max Exception UNI900_FROM: " + e);
            fromEditText.setText(String.valueOf(0));
        }

        try {
            Integer.parseInt(lenghtEditText.getText().toString());
        }
        catch (NumberFormatException e) {
            Log.e(TAG, "check_min_max Exception UNI900_LENGTH: " + e);
            lenghtEditText.setText(String.valueOf(0));
        }

        // The value stays 0 when parsing fails, so an empty or non-numeric timeout falls into the
        // branch below 1 and becomes "1".
        int uni900_timeout = 0;
        try {
            uni900_timeout = Integer.parseInt(timeoutEditText.getText().toString());
        }
        catch (NumberFormatException e) {
            Log.e(TAG, "check_min_max Exception UNI900_TIMEOUT: " + e);
        }

        // In the same way, a power field that cannot be parsed keeps 0 and is raised to the
        // minimum of 6.
        int uni900_power_adjustment = 0;
        try {
            uni900_power_adjustment = Integer.parseInt(powerAdjustmentEditText.getText().toString());
        }
        catch (NumberFormatException e) {
            Log.e(TAG, "check_min_max Exception power adjustment: " + e);
        }

        if (uni900_timeout > 25) {
            timeoutEditText.setText(String.valueOf(25));
            Log.d(TAG, "UNI900_TIMEOUT to high, set to 25");
        } else if (uni900_timeout < 1) {
            timeoutEditText.setText(String.valueOf(1));
            Log.d(TAG, "UNI900_TIMEOUT to low, set to 1");
        }

        if (uni900_power_adjustment > 27) {
            powerAdjustmentEditText.setText(String.valueOf(27));
            Log.d(TAG, "power adjustment to high, set to 27");
        } else if (uni900_power_adjustment < 6) {
            powerAdjustmentEditText.setText(String.valueOf(6));
            Log.d(TAG, "power adjustment to low, set to 6");
        }
    }

    /**
     * The installed focus-loss listener replaces any focus listener the field had before. It
     * clamps the text to min and max, sets min when the text is not an int (including values too
     * large for int), and then, in online mode, sends the result under the key for that field's
     * view id. For example, power "40" becomes "27" and is sent as NU_POWER_ADJUSTMENT.
     */
    private void limitEditText1(final EditText ed, final int min, final int max) {
        ed.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String str = ed.getText().toString();
                    String[] daten = new String[2];

                    try {
                        int i = Integer.parseInt(str);
                        Log.d(TAG, "limitEditText1 " + i);
                        if (i < min) {
                            ed.setText("" + min);
                        } else if (i > max) {
                            ed.setText("" + max);
                        }

                    } catch (NumberFormatException e) {
                        ed.setText("" + min);
                    }

                    if (get_data.get_online_state()) {
                        if (v.getId() == R.id.editTextFrom) {
                            daten[0] = "NU_FROM";
                            daten[1] = fromEditText.getText().toString();
                            daten_senden.online_mode_send_data(daten);
                        }
                        if (v.getId() == R.id.editTextLenght) {
                            daten[0] = "NU_LENGTH";
                            daten[1] = lenghtEditText.getText().toString();
                            daten_senden.online_mode_send_data(daten);
                        }
                        if (v.getId() == R.id.editTextTimeout) {
                            daten[0] = "NU_TIMEOUT";
                            daten[1] = timeoutEditText.getText().toString();
                            daten_senden.online_mode_send_data(daten);
                        }
                        if (v.getId() == R.id.editTextPowerAdjustment) {
                            daten[0] = "NU_POWER_ADJUSTMENT";
                            daten[1] = powerAdjustmentEditText.getText().toString();
                            daten_senden.online_mode_send_data(daten);
                        }
                    }
                }
            }
        });
    }

    /**
     * The result is true only for exactly "1"; "0", null and any other string give false.
     */
    public boolean set_uid_in_front_checkbox(String data) {
        boolean uid_in_front = false;
        if (!Objects.equals(data, "0")) {
            if (Objects.equals(data, "1")) {
                uid_in_front = true;
            }
        }
        return uid_in_front;
    }

    /**
     * As with the EPC box, only "1" checks this box.
     */
    public boolean set_add_cr_after_each_epc_checkbox(String data) {
        boolean add_cr_after_each_epc = false;
        if (!Objects.equals(data, "0")) {
            if (Objects.equals(data, "1")) {
                add_cr_after_each_epc = true;
            }
        }
        return add_cr_after_each_epc;
    }

    /**
     * Hex is checked for every result of stringToInt except 1, so it is the fallback choice.
     */
    public boolean set_hex_radiobutton(String value) {
        boolean hex_radiobutton = false;
        switch (generic.stringToInt(value)) {
            case -1:
                hex_radiobutton = true;
                break;
            case 0:
                hex_radiobutton = true;
                break;
            case 1:
                break;
            default:
                hex_radiobutton = true;
        }
        return hex_radiobutton;
    }

    /**
     * Ascii is checked only when stringToInt returns 1, which is the complement of
     * set_hex_radiobutton.
     */
    public boolean set_ascii_radiobutton(String value) {
        boolean ascii_radiobutton = false;
        switch (generic.stringToInt(value)) {
            case -1:
                break;
            case 0:
                break;
            case 1:
                ascii_radiobutton = true;
                break;
            default:
        }
        return ascii_radiobutton;
    }

    /**
     * Enable is checked only when the value is 1.
     */
    public boolean set_enable_high_low_byte_radiobutton(String value) {
        boolean enable_high_low_radiobutton = false;
        switch (generic.stringToInt(value)) {
            case -1:
                break;
            case 0:
                break;
            case 1:
                enable_high_low_radiobutton = true;
                break;
            default:
        }
        return enable_high_low_radiobutton;
    }

    /**
     * Disable is checked for every value except 1, so it is the fallback of the pair.
     */
    public boolean set_disable_high_low_byte_radiobutton(String value) {
        boolean disable_high_low_radiobutton = false;
        switch (generic.stringToInt(value)) {
            case -1:
                disable_high_low_radiobutton = true;
                break;
            case 0:
                disable_high_low_radiobutton = true;
                break;
            case 1:
                break;
            default:
                disable_high_low_radiobutton = true;
        }
        return disable_high_low_radiobutton;
    }

    /**
     * The result is "1" when checked and "0" otherwise.
     */
    public String get_add_cr_after_each_epc_checkbox(boolean checked) {
        String add_cr_after_each_epc = "0";
        if (checked) {
            add_cr_after_each_epc = "1";
        }
        return add_cr_after_each_epc;
    }

    /**
     * The result is "1" only when enable is checked and disable is not; both unchecked gives "0".
     */
    public String get_high_low_data(boolean enable, boolean disable) {
        String high_low = "0";
        if (!disable) {
            if (enable) {
                high_low = "1";
            }
        }
        return high_low;
    }

    /**
     * Hex wins, so the result is "1" only when ascii is checked and hex is not.
     */
    public String get_output_data(boolean hex, boolean ascii) {
        String output_data = "0";
        if (!hex) {
            if (ascii) {
                output_data = "1";
            }
        }
        return output_data;
    }

    public String get_uid_in_front_checkbox(boolean checked) {
        String uid_in_front = "0";
        if (checked) {
            uid_in_front = "1";
        }
        return uid_in_front;
    }

    /**
     * The host implements this interface. get_online_state decides whether changes are sent at
     * once, and getValue supplies the stored string for a key.
     */
    public interface Receive_Data {
        boolean get_online_state();
        String getValue(String param);
    }

    /**
     * online_mode_send_data receives a two-element array, key then value. saveValue stores one key
     * and its string value.
     */
    public interface Send_data {
        void online_mode_send_data(String[] daten);
        void saveValue(String param, String value);
    }
}
