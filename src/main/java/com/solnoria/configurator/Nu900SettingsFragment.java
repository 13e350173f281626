/*
 * Edits the NU_ settings group. Values are read from the host activity through
 * ReceiveDataListener.getSettingValue and shown by refreshView. Changes go back through
 * SendDataListener, in two ways. While supportsBatchSend() is true, each click or focus loss sends
 * one key with sendEntry. On pause, or when the page is hidden, the numeric fields are clamped and
 * all ten keys are sent with sendPair. The host must implement both listener interfaces and also
 * be a MainActivity, because onCreateView registers a callback there that triggers refreshView.
 */
package com.solnoria.configurator;

import android.annotation.SuppressLint;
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

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.Objects;

public class Nu900SettingsFragment extends Fragment implements View.OnClickListener, View.OnFocusChangeListener {
    private String logTag = "NU_UNI900Fragment";

    /**
     * Both listeners are set in onAttach and are used by every send and read, so no handler may
     * run before attachment.
     */
    Nu900SettingsFragment.SendDataListener sendListener;
    Nu900SettingsFragment.ReceiveDataListener receiveListener;

    BytesConverter valueParser = new BytesConverter();

    // Functional variables
    private CheckBox epcFrontCheck;
    private CheckBox crAfterEpcCheck;
    private RadioButton outputFirstRadio;
    private RadioButton outputSecondRadio;
    private RadioButton highLowFirstRadio;
    private RadioButton highLowSecondRadio;
    private EditText fromEdit;
    private EditText lengthEdit;
    private EditText timeoutEdit;
    private EditText powerAdjustEdit;
    private EditText preambleEdit;
    private EditText postambleEdit;

    LinearLayout clickableLayout = null;

    /**
     * The arguments Bundle is empty, so the fragment depends on no arguments and gets all of its
     * state through the listeners.
     */
    public static Nu900SettingsFragment newInstance() {
        Nu900SettingsFragment fragment = new Nu900SettingsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Encodes the checkbox as "1" or "0", the pair that isEpcFrontOn decodes.
     */
    public String epcFrontFlag(boolean onOff) {
        if (onOff) {
            return "1";
        } else {
            return "0";
        }
    }

    /**
     * The second button wins: it gives "0" whenever it is checked. Otherwise the first gives "1",
     * and with neither checked the result is "0". This group uses "1" for the first button, the
     * reverse of outputFlag.
     */
    public String highLowFlag(boolean firstOn, boolean secondOn) {
        if (secondOn) {
            return "0";
        } else if (firstOn) {
            return "1";
        } else {
            return "0";
        }
    }

    /**
     * Becoming visible reloads the widgets. Becoming hidden while attached clamps the fields and
     * pushes every key, just as onPause does. The last branch covers becoming visible before the
     * fragment is added; refreshView catches any exception, so calling it before onViewCreated has
     * bound the widgets only logs the failure.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isAdded()) {
            Log.d(logTag, "setUserVisibleHint");
            refreshView();
        } else if (!isVisibleToUser && isAdded()) {
            Log.d(logTag, "not visible");
            checkMinMaxValues();
            saveSettings();
            Log.d(logTag, "safe data OK");
        } else if (isVisibleToUser) {
            refreshView();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Each cast failure is rethrown as a ClassCastException that names the missing interface,
        // so the host activity must implement both SendDataListener and ReceiveDataListener.
        try {
            sendListener = (Nu900SettingsFragment.SendDataListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement Send_data");
        }

        try {
            receiveListener = (Nu900SettingsFragment.ReceiveDataListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement Receive_Data");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(logTag, "onCreate()");
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        Log.d(logTag, "onCreateView()");
        ((MainActivity) getActivity()).setNuListener(new MainActivity.NuCallback() {
            @Override
            public void onCallback() {
                refreshView();
            }
        });
        return inflater.inflate(R.layout.fragment_nu_uni900, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(logTag, "onActivityCreated()");
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d(logTag, "onStart()");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(logTag, "onResume()");
        // A failure here is only logged, so a bad stored value cannot stop the page from resuming.
        try {
            this.refreshView();
        } catch (Exception e) {
            Log.e(logTag, "setAnzeige() Fehler : " + e);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d(logTag, "onPause()");
        // Every key is sent on pause, whether or not it was already sent per change. The numeric
        // fields are clamped first.
        checkMinMaxValues();
        saveSettings();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Log.d(logTag, "onViewCreated()");
        // Checkboxes and radio buttons route to onClick. The four numeric fields get limitEditText
        // focus listeners. Preamble and postamble use this class's onFocusChange.
        epcFrontCheck = view.findViewById(R.id.set_epc_in_front_checkBox);
        epcFrontCheck.setOnClickListener(this);

        crAfterEpcCheck = view.findViewById(R.id.add_cr_after_each_epc_checkBox);
        crAfterEpcCheck.setOnClickListener(this);

        outputFirstRadio = view.findViewById(R.id.at_top_radioButton);
        outputFirstRadio.setOnClickListener(this);

        outputSecondRadio = view.findViewById(R.id.behind_low_byte_radioButton);
        outputSecondRadio.setOnClickListener(this);

        highLowFirstRadio = view.findViewById(R.id.as_a_word_radioButton);
        highLowFirstRadio.setOnClickListener(this);

        highLowSecondRadio = view.findViewById(R.id.higher_low_radioButton);
        highLowSecondRadio.setOnClickListener(this);

        fromEdit = view.findViewById(R.id.uni900_from);
        // The field gets an InputFilterMinMax while typing, plus the focus-loss clamp that
        // limitEditText sets up with the bounds 0 and 99999.
        fromEdit.setFilters(new InputFilter[]{new InputFilterMinMax
                ("0", "9999")});
        String stringMax99999 = "99999";
        limitEditText(fromEdit, 0, Integer.parseInt(stringMax99999));

        lengthEdit = view.findViewById(R.id.uni900_length);
        lengthEdit.setFilters(new InputFilter[]{new InputFilterMinMax
                ("0", "9999")});
        limitEditText(lengthEdit, 0, Integer.parseInt(stringMax99999));

        timeoutEdit = view.findViewById(R.id.uni900_max_timeout);
        int timeoutMin = 1;
        // These bounds must match the constants in checkMinMaxValues, which applies the same range
        // before saving.
        int timeoutMax = 25;
        limitEditText(timeoutEdit, timeoutMin, timeoutMax);

        powerAdjustEdit = view.findViewById(R.id.uni900_power_adjustment);
        int powerMin = 6;
        int powerMax = 27;
        limitEditText(powerAdjustEdit, powerMin, powerMax);

        preambleEdit = view.findViewById(R.id.uni900_preamble);
        preambleEdit.setOnFocusChangeListener(this);
        postambleEdit = view.findViewById(R.id.uni900_postamble);
        postambleEdit.setOnFocusChangeListener(this);

        //Layout
        clickableLayout = view.findViewById(R.id.item_nu);
        clickableLayout.setOnClickListener(this);
    }

    @SuppressLint("SetTextI18n")
    private void limitEditText(final EditText editText, final int min, final int max) {
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    String s = editText.getText().toString();
                    try {
                        int t = Integer.parseInt(s);
                        Log.d(logTag, "limitEditText1 " + t);
                        if (t < min) {
                            editText.setText("" + min);
                        } else if (t > max) {
                            editText.setText("" + max);
                        }
                    } catch (NumberFormatException e) {
                        editText.setText("" + min);
                    }
                    // args is filled in only by the branch whose id matches the field that lost
                    // focus, so exactly one key is sent per event.
                    String[] args = new String[2];
                    if (receiveListener.supportsBatchSend()) {
                        if (view.getId() == R.id.uni900_from) {
                            args[0] = "NU_FROM";
                            args[1] = fromEdit.getText().toString();
                            sendListener.sendEntry(args);
                        }
                        if (view.getId() == R.id.uni900_length) {
                            args[0] = "NU_LENGTH";
                            args[1] = lengthEdit.getText().toString();
                            sendListener.sendEntry(args);
                        }
                        if (view.getId() == R.id.uni900_max_timeout) {
                            args[0] = "NU_TIMEOUT";
                            args[1] = timeoutEdit.getText().toString();
                            sendListener.sendEntry(args);
                        }
                        if (view.getId() == R.id.uni900_power_adjustment) {
                            args[0] = "NU_POWER_ADJUSTMENT";
                            args[1] = powerAdjustEdit.getText().toString();
                            sendListener.sendEntry(args);
                        }
                    }
                }
            }
        });
    }

    /**
     * Encodes the checkbox as "1" or "0" for isCrAfterEpcOn.
     */
    public String crFlag(boolean onOff) {
        if (onOff) {
            return "1";
        } else {
            return "0";
        }
    }

    /**
     * The first button wins: it gives "0" whenever it is checked. The second alone gives "1", and
     * with neither checked the result is "0".
     */
    public String outputFlag(boolean firstOn, boolean secondOn) {
        if (firstOn) {
            return "0";
        } else if (secondOn) {
            return "1";
        } else {
            return "0";
        }
    }

    @Override
    public void onClick(View view) {
        Log.d(logTag, "onClick()");
        // Nothing is sent unless supportsBatchSend() is true; otherwise a change reaches the
        // listener only through saveSettings.
        String[] args = new String[2];
        if (receiveListener.supportsBatchSend()) {
            // Both buttons of a group send the same key, built from both buttons' states, so the
            // whole group's current choice is sent whichever button was clicked. For example,
            // clicking behind_low_byte checks the second button, and outputFlag returns "1".
            if (view.getId() == R.id.at_top_radioButton) {
                args[0] = "NU_OUTPUT_DATA";
                args[1] = outputFlag(outputFirstRadio.isChecked(), outputSecondRadio.isChecked());
                sendListener.sendEntry(args);
            }

            if (view.getId() == R.id.behind_low_byte_radioButton) {
                args[0] = "NU_OUTPUT_DATA";
                args[1] = outputFlag(outputFirstRadio.isChecked(), outputSecondRadio.isChecked());
                sendListener.sendEntry(args);
            }

            if (view.getId() == R.id.as_a_word_radioButton) {
                args[0] = "NU_CHANGE_HIGH_WITH_LOW_BYTE";
                args[1] = highLowFlag(highLowFirstRadio.isChecked(), highLowSecondRadio.isChecked());
                sendListener.sendEntry(args);
            }

            if (view.getId() == R.id.higher_low_radioButton) {
                args[0] = "NU_CHANGE_HIGH_WITH_LOW_BYTE";
                args[1] = highLowFlag(highLowFirstRadio.isChecked(), highLowSecondRadio.isChecked());
                sendListener.sendEntry(args);
            }
            if (view.getId() == R.id.set_epc_in_front_checkBox) {
                args[0] = "NU_SET_EPC_IN_FRONT";
                args[1] = epcFrontFlag(epcFrontCheck.isChecked());
                sendListener.sendEntry(args);
            }

            if (view.getId() == R.id.add_cr_after_each_epc_checkBox) {
                args[0] = "NU_ADD_CR_AFTER_EACH_EPC";
                args[1] = crFlag(crAfterEpcCheck.isChecked());
                sendListener.sendEntry(args);
            }
        }
    }

    /**
     * Only reached for preamble and postamble. Their text is sent as typed on focus loss, with no
     * parsing or range check.
     */
    @Override
    public void onFocusChange(View view, boolean b) {
        Log.d(logTag, "onFocusChange()");
        if (receiveListener.supportsBatchSend()) {
            String[] args = new String[2];
            if ((view.getId() == R.id.uni900_preamble) && (!b)) {
                args[0] = "NU_PREAMBLE";
                args[1] = preambleEdit.getText().toString();
                sendListener.sendEntry(args);
            }
            if ((view.getId() == R.id.uni900_postamble) && (!b)) {
                args[0] = "NU_POSTAMBLE";
                args[1] = postambleEdit.getText().toString();
                sendListener.sendEntry(args);
            }
        }
    }

    /**
     * "from" and "length" are reset to "0" only when they do not parse; they get no range check
     * here. For timeout and power, text that fails to parse leaves the local value at 0, which is
     * below both minimums, so the field is set to its minimum. For example, an empty power field
     * becomes "6" and "30" becomes "27".
     */
    private void checkMinMaxValues() {
        int timeout = 0;
        int power_adjustment = 0;

        try {
            Integer.parseInt(fromEdit.getText().toString());
        } catch (NumberFormatException e) {
            Log.e(logTag, "check_min_max Exception UNI900_FROM: " + e);
            fromEdit.setText("0");
        }

        try {
            Integer.parseInt(lengthEdit.getText().toString());
        } catch (NumberFormatException e) {
            Log.e(logTag, "check_min_max Exception UNI900_LENGTH: " + e);
            lengthEdit.setText("0");
        }

        try {
            timeout = Integer.parseInt(timeoutEdit.getText().toString());
        } catch (NumberFormatException e) {
            Log.e(logTag, "check_min_max Exception UNI900_TIMEOUT: " + e);
        }

        try {
            power_adjustment = Integer.parseInt(powerAdjustEdit.getText().toString());
        } catch (NumberFormatException e) {
            Log.e(logTag, "check_min_max Exception power adjustment: " + e);
        }

        if (timeout > 25) {
            timeoutEdit.setText(String.valueOf(25));
            Log.d(logTag, "UNI900_TIMEOUT to high, set to 25");
        } else if (timeout < 1) {
            timeoutEdit.setText(String.valueOf(1));
            Log.d(logTag, "UNI900_TIMEOUT to low, set to 1");
        }
        if (power_adjustment > 27) {
            powerAdjustEdit.setText(String.valueOf(27));
            Log.d(logTag, "power adjustment to high, set to 27");
        } else if (power_adjustment < 6) {
            powerAdjustEdit.setText(String.valueOf(6));
            Log.d(logTag, "power adjustment to low, set to 6");
        }
    }

    /**
     * Sends all ten keys on every call, whether or not supportsBatchSend() is true. Callers run
     * checkMinMaxValues first, so the numeric text sent is already clamped.
     */
    private void saveSettings() {
        sendListener.sendPair("NU_SET_EPC_IN_FRONT", epcFrontFlag(epcFrontCheck.isChecked()));
        sendListener.sendPair("NU_ADD_CR_AFTER_EACH_EPC", crFlag(crAfterEpcCheck.isChecked()));
        sendListener.sendPair("NU_FROM", fromEdit.getText().toString());
        sendListener.sendPair("NU_LENGTH", lengthEdit.getText().toString());
        sendListener.sendPair("NU_TIMEOUT", timeoutEdit.getText().toString());
        sendListener.sendPair("NU_POWER_ADJUSTMENT", powerAdjustEdit.getText().toString());
        sendListener.sendPair("NU_PREAMBLE", preambleEdit.getText().toString());
        sendListener.sendPair("NU_POSTAMBLE", postambleEdit.getText().toString());
        sendListener.sendPair("NU_OUTPUT_DATA", outputFlag(outputFirstRadio.isChecked(), outputSecondRadio.isChecked()));
        sendListener.sendPair("NU_CHANGE_HIGH_WITH_LOW_BYTE", highLowFlag(highLowFirstRadio.isChecked(), highLowSecondRadio.isChecked()));
    }

    /**
     * Each widget is set from its stored key. setText and setChecked fire neither the click nor
     * the focus listeners, so a refresh sends nothing back. If any lookup or parse throws, the
     * remaining widgets keep their old values and the error is only logged.
     */
    public void refreshView() {
        Log.d(logTag, "setAnzeige()");
        try {
            epcFrontCheck.setChecked(isEpcFrontOn(receiveListener.getSettingValue("NU_SET_EPC_IN_FRONT")));
            crAfterEpcCheck.setChecked(isCrAfterEpcOn(receiveListener.getSettingValue("NU_ADD_CR_AFTER_EACH_EPC")));
            fromEdit.setText(receiveListener.getSettingValue("NU_FROM"));
            lengthEdit.setText(receiveListener.getSettingValue("NU_LENGTH"));
            timeoutEdit.setText(receiveListener.getSettingValue("NU_TIMEOUT"));
            powerAdjustEdit.setText(receiveListener.getSettingValue("NU_POWER_ADJUSTMENT"));
            preambleEdit.setText(receiveListener.getSettingValue("NU_PREAMBLE"));
            postambleEdit.setText(receiveListener.getSettingValue("NU_POSTAMBLE"));
            // Both radio buttons in each pair read the same key, and the matching is...Selected
            // methods always return opposite values, so exactly one button of each pair ends up
            // checked.
            outputFirstRadio.setChecked(isFirstOutputSelected(receiveListener.getSettingValue("NU_OUTPUT_DATA")));
            outputSecondRadio.setChecked(isSecondOutputSelected(receiveListener.getSettingValue("NU_OUTPUT_DATA")));
            highLowFirstRadio.setChecked(isFirstHighLowSelected(receiveListener.getSettingValue("NU_CHANGE_HIGH_WITH_LOW_BYTE")));
            highLowSecondRadio.setChecked(isSecondHighLowSelected(receiveListener.getSettingValue("NU_CHANGE_HIGH_WITH_LOW_BYTE")));
        } catch (Exception e) {
            Log.e(logTag, "setAnzeige() value failure: " + e);
        }
    }

    /**
     * Returns true only for exactly "1"; null and every other string give false. isCrAfterEpcOn
     * follows the same rule.
     */
    public boolean isEpcFrontOn(String value) {
        if (Objects.equals(value, "0")) {
            return false;
        } else {
            return Objects.equals(value, "1");
        }
    }

    public boolean isCrAfterEpcOn(String value) {
        if (Objects.equals(value, "0")) {
            return false;
        } else {
            return Objects.equals(value, "1");
        }
    }

    /**
     * Returns false only when the parsed value is 1; any other result, including -1, leaves it
     * true. isSecondOutputSelected is its exact complement.
     */
    public boolean isFirstOutputSelected(String value) {
        int input = valueParser.stringToInt(value);
        boolean iscr = true;
        if (input == -1) {
            iscr = true;
        } else if (input == 0) {
            iscr = true;
        } else if (input == 1) {
            iscr = false;
        }
        return iscr;
    }

    public boolean isSecondOutputSelected(String value) {
        int input = valueParser.stringToInt(value);
        boolean iscr = false;
        if (input == -1) {
            iscr = false;
        } else if (input == 0) {
            iscr = false;
        } else if (input == 1) {
            iscr = true;
        }
        return iscr;
    }

    /**
     * Returns true only when the parsed value is 1, matching highLowFlag's "1" for the first
     * button. isSecondHighLowSelected returns the opposite for every input.
     */
    public boolean isFirstHighLowSelected(String value) {
        int input = valueParser.stringToInt(value);
        boolean iscr = false;
        if (input == -1) {
            iscr = false;
        } else if (input == 1) {
            iscr = true;
        }
        return iscr;
    }

    public boolean isSecondHighLowSelected(String value) {
        int input = valueParser.stringToInt(value);
        boolean iscr = true;
        if (input == -1) {
            iscr = true;
        } else if (input == 1) {
            iscr = false;
        }
        return iscr;
    }

    /**
     * getSettingValue supplies the stored string for a key. supportsBatchSend decides whether
     * single changes are sent right away.
     */
    public interface ReceiveDataListener {
        String getSettingValue(String sVar);

        boolean supportsBatchSend();
    }

    /**
     * sendEntry takes a two-element array of key and value; sendPair takes the same two strings
     * separately and is used for the full send.
     */
    public interface SendDataListener {
        void sendEntry(String[] params);
        void sendPair(final String key, final String value);
    }
}
