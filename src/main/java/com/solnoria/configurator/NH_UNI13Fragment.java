/*
 * Edits a group of reader settings that are stored under string keys such as NH_MASK, NH_TIMEOUT
 * and NH_OUTPUT_DATA, and keeps the screen widgets and the host activity in step. The activity is
 * cast in onAttach to Send_data and Receive_Data and supplies both the stored values and the
 * online state. setAnzeige pulls the stored values into the widgets on resume, when the page
 * becomes visible, and when the activity calls its refresh callback. getData writes every widget
 * back through saveValue on pause or when the page is hidden. In online mode each edit is also
 * sent at once as a two-element key/value array. Helper methods convert between widget states and
 * the stored string codes, for example a hexadecimal bit mask for the four card types.
 */
package com.solnoria.configurator;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Objects;

/**
 * The fragment itself is the listener for clicks, focus changes, spinner selection and spinner
 * touches, and each handler branches on the view id to decide which key and value to send.
 */
public class NH_UNI13Fragment extends Fragment implements AdapterView.OnItemSelectedListener, View.OnClickListener, View.OnTouchListener, View.OnFocusChangeListener
{
    private final static String TAG = "NH_UNI13Fragment";
    /**
     * These tag strings are only compared by equality in set_mask_checkbox to choose which mask
     * bit to test, so the value passed in must be one of these same fields.
     */
    private String ISO = "ISO 15693";
    private String ARIO = "ARIO 64bit";
    private String ICODE = "ICODE 1";
    private String MIFARE = "Mifare";

    /**
     * The widget fields are null until onViewCreated assigns them, and setAnzeige, getData and
     * check_min_max all dereference them.
     */
    EditText from_block_editText = null;
    EditText data_length_editText = null;
    EditText timeout_for_reading_block_editText = null;
    EditText preamble_editText = null;
    EditText postamble_editText = null;

    CheckBox set_uid_in_front_checkBox = null;
    CheckBox iso15693_checkBox = null;
    CheckBox ario64bit_checkBox = null;
    CheckBox icode1_checkBox = null;
    CheckBox mifare_checkBox = null;

    RadioButton hex_radioButton = null;
    RadioButton ascii_radioButton = null;

    RadioButton highLowEnable_radioButton = null;
    RadioButton highLowDisable_radioButton = null;

    Spinner from_offset_spinner = null;
    LinearLayout layout = null;

    /**
     * Its only use here is stringToInt, which decodes the radio-button values.
     */
    Generic generic = new Generic();

    /**
     * onTouch sets this flag and onItemSelected clears it, so that only a selection that follows a
     * touch on the spinner is sent to the device.
     */
    boolean user_interaction = false;

    private String[][] from_offset_array = new String[4][2];                                        // Der erste Wert ist auf dem Bildschirm zusehen der zweite wird an das Gerät gesendet

    /**
     * Both fields are assigned in onAttach from the activity. Every immediate send, every save and
     * every read goes through them, so they must be set before any listener or lifecycle callback
     * below runs.
     */
    Send_data daten_senden;
    Receive_Data get_data;

    /**
     * This is the outbound side. online_mode_send_data receives an array with the key at index 0
     * and the value at index 1. saveValue stores a value under the same keys that
     * Receive_Data.getValue reads back.
     */
    public interface Send_data
    {
        public void online_mode_send_data(String send_konfig[]);
        public void saveValue(String key, String value);
    }
    /**
     * This is the inbound side. get_online_state decides whether each edit is sent immediately,
     * and getValue returns the stored string for a key, which the set_* helpers decode.
     */
    public interface Receive_Data
    {
        public boolean get_online_state();
        public String getValue(String key);
    }

    /**
     * Builds the fragment with an empty argument bundle; nothing in this class reads arguments
     * back.
     */
    public static NH_UNI13Fragment newInstance()
    {
        NH_UNI13Fragment f = new NH_UNI13Fragment();

        Bundle args = new Bundle();
        f.setArguments(args);

        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate()");

        // Each row is filled with the same text in both columns, so the shown label and the value
        // sent are identical for offsets 0 to 3.
        from_offset_array[0][0] = "0";
        from_offset_array[0][1] = "0";
        from_offset_array[1][0] = "1";
        from_offset_array[1][1] = "1";
        from_offset_array[2][0] = "2";
        from_offset_array[2][1] = "2";
        from_offset_array[3][0] = "3";
        from_offset_array[3][1] = "3";
    }
    @Override
    public void onStart()
    {
        super.onStart();
        Log.d(TAG, "onStart()");
    }
    @Override
    public void onResume()
    {
        super.onResume();
        Log.d(TAG, "onResume()");

        // Refreshes the widgets from stored values each time the fragment resumes. A failure is
        // only logged, so the resume continues.
        try
        {
            setAnzeige();

        } catch (Exception e)
        {
            Log.e(TAG, "setAnzeige() Fehler : " + e);
        }
    }
    @Override
    public void onPause()
    {
        super.onPause();
        Log.d(TAG, "onPause()");

        // The timeout is clamped before getData runs, so the saved NH_TIMEOUT always lies in
        // 1..25, even when the field was left empty.
        check_min_max();
        getData();
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "onActivityCreated()");
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState)
    {
        ((MainActivity)getActivity()).setUNI13FragmentRefreshListener(new MainActivity.UNI13FragmentRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                setAnzeige();
            }
        });

        return inflater.inflate(R.layout.fragment_nh__uni13, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        Log.d(TAG, "onViewCreated");

        from_block_editText = view.findViewById(R.id.editText_uni13_from_block);
        // An input filter works on the text while it is typed, and limitEditText1 clamps the final
        // number to 0..99999 when focus leaves and then sends it.
        from_block_editText.setFilters(new InputFilter[]{new InputFilterMinMax("0", "9999")});
        limitEditText1(from_block_editText, 0, 99999);

        data_length_editText = view.findViewById(R.id.editText_uni13_data_length);
        data_length_editText.setFilters(new InputFilter[]{new InputFilterMinMax("0", "9999")});
        limitEditText1(data_length_editText, 0, 99999);

        timeout_for_reading_block_editText = view.findViewById(R.id.editText_uni13_timeout_reading);
        // The timeout has no input filter, only the focus-loss clamp to 1..25. check_min_max
        // applies the same bounds again on pause and when the page is hidden.
        limitEditText1(timeout_for_reading_block_editText, 1, 25);

        preamble_editText = view.findViewById(R.id.editText_uni13_preamble);
        // The preamble and postamble use the fragment's own onFocusChange. Their text is sent as
        // typed, with no limits.
        preamble_editText.setOnFocusChangeListener(this);
        postamble_editText = view.findViewById(R.id.editText_uni13_postamble);
        postamble_editText.setOnFocusChangeListener(this);

        set_uid_in_front_checkBox = view.findViewById(R.id.checkBox_uni13_set_uid_in_front);
        set_uid_in_front_checkBox.setOnClickListener(this);
        iso15693_checkBox = view.findViewById(R.id.checkBox_uni13_iso15693);
        iso15693_checkBox.setOnClickListener(this);
        ario64bit_checkBox = view.findViewById(R.id.checkBox_uni13_ario64bit);
        ario64bit_checkBox.setOnClickListener(this);
        icode1_checkBox = view.findViewById(R.id.checkBox_uni13_icode1);
        icode1_checkBox.setOnClickListener(this);
        mifare_checkBox = view.findViewById(R.id.checkBox_uni13_mifare);
        mifare_checkBox.setOnClickListener(this);

        hex_radioButton = view.findViewById(R.id.radioButton_uni13_output_data_hex);
        hex_radioButton.setOnClickListener(this);
        ascii_radioButton = view.findViewById(R.id.radioButton_uni13_output_data_ascii);
        ascii_radioButton.setOnClickListener(this);

        highLowEnable_radioButton = view.findViewById(R.id.radioButton_uni13_change_high_low_enable);
        highLowEnable_radioButton.setOnClickListener(this);
        highLowDisable_radioButton = view.findViewById(R.id.radioButton_uni13_change_high_low_disable);
        highLowDisable_radioButton.setOnClickListener(this);

        layout = view.findViewById(R.id.uni13_layout);
        // The layout's id matches no branch in onClick, so a click on the background sends
        // nothing.
        layout.setOnClickListener(this);

        from_offset_spinner = view.findViewById(R.id.spinner_from_offset);

        // The adapter shows only column 0 of from_offset_array, in row order, so a spinner
        // position equals the row index.
        ArrayAdapter<String> dataAdapterInput = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, get_from_offset_list());
        dataAdapterInput.setDropDownViewResource(android.R.layout.simple_list_item_1);
        from_offset_spinner.setAdapter(dataAdapterInput);
        from_offset_spinner.setOnItemSelectedListener(this);
        // The touch listener arms user_interaction, which onItemSelected needs before it sends
        // anything.
        from_offset_spinner.setOnTouchListener(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        Log.d(TAG, "setUserVisibleHint: visible: " + isVisibleToUser);

        // Both branches act only while the fragment is resumed. Becoming visible reloads the
        // widgets, and becoming hidden clamps the timeout and saves every widget.
        if(isVisibleToUser  &&  isResumed())
        {
            Log.d(TAG, "setUserVisibleHint all true");
            setAnzeige();
        }
        else if(!isVisibleToUser  &&  isResumed())
        {
            Log.d(TAG, "not visible");
            check_min_max();                                                            // Timeout kontrollieren
            getData();
            Log.d(TAG, "safe data OK");
        }
    }

    @Override
    public void onClick(View v)
    {
        Log.d(TAG, "onClick()");
        String send[] = new String[2];
        // In offline mode a click changes only the widget; getData persists that change later on
        // pause or when the page is hidden.
        if(get_data.get_online_state() == true)                                                                  // Befehe können nur im Online Modus gesendet werden
        {
            // Both output radios send the code computed from both buttons, so a click on either
            // one sends "0" while hex is checked and "1" while only ascii is checked.
            if (v.getId() == R.id.radioButton_uni13_output_data_hex)
            {
                send[0] = "NH_OUTPUT_DATA";                                                                     // Ausgabe der Daten, ASCII oder Hex
                send[1] = get_output_data(hex_radioButton.isChecked(), ascii_radioButton.isChecked());
                daten_senden.online_mode_send_data(send);
            }
            if (v.getId() == R.id.radioButton_uni13_output_data_ascii)
            {
                send[0] = "NH_OUTPUT_DATA";                                                                     // Ausgabe der Daten, ASCII oder Hex
                send[1] = get_output_data(hex_radioButton.isChecked(), ascii_radioButton.isChecked());
                daten_senden.online_mode_send_data(send);
            }
            // The high/low radios work the same way: get_high_low_data sends "1" only when enable
            // is checked and disable is not.
            if (v.getId() == R.id.radioButton_uni13_change_high_low_enable)
            {
                send[0] = "NH_CHANGE_HIGH_WITH_LOW_BYTE";                                                                 // tauscht das niederwertige Byte mit dem höherwertigen Byte
                send[1] = get_high_low_data(highLowEnable_radioButton.isChecked(), highLowDisable_radioButton.isChecked());
                daten_senden.online_mode_send_data(send);
            }
            if (v.getId() == R.id.radioButton_uni13_change_high_low_disable)
            {
                send[0] = "NH_CHANGE_HIGH_WITH_LOW_BYTE";                                                                 // tauscht das niederwertige Byte mit dem höherwertigen Byte
                send[1] = get_high_low_data(highLowEnable_radioButton.isChecked(), highLowDisable_radioButton.isChecked());
                daten_senden.online_mode_send_data(send);
            }
            if(v.getId() == R.id.checkBox_uni13_set_uid_in_front)
            {
                send[0] = "NH_SET_UID_IN_FRONT";
                send[1] = get_uid_in_front_checkbox(set_uid_in_front_checkBox.isChecked());
                daten_senden.online_mode_send_data(send);
            }
            // Each of the four card-type boxes sends the whole recomputed mask, not a single bit.
            // For example, with ISO and ICODE checked the value sent is "81".
            if(v.getId() == R.id.checkBox_uni13_iso15693)
            {
                send[0] = "NH_MASK";
                send[1] = get_mask_checkbox(iso15693_checkBox.isChecked(), ario64bit_checkBox.isChecked(), icode1_checkBox.isChecked(), mifare_checkBox.isChecked());
                daten_senden.online_mode_send_data(send);
            }
            if(v.getId() == R.id.checkBox_uni13_ario64bit)
            {
                send[0] = "NH_MASK";
                send[1] = get_mask_checkbox(iso15693_checkBox.isChecked(), ario64bit_checkBox.isChecked(), icode1_checkBox.isChecked(), mifare_checkBox.isChecked());
                daten_senden.online_mode_send_data(send);
            }
            if(v.getId() == R.id.checkBox_uni13_icode1)
            {
                send[0] = "NH_MASK";
                send[1] = get_mask_checkbox(iso15693_checkBox.isChecked(), ario64bit_checkBox.isChecked(), icode1_checkBox.isChecked(), mifare_checkBox.isChecked());
                daten_senden.online_mode_send_data(send);
            }
            if(v.getId() == R.id.checkBox_uni13_mifare)
            {
                send[0] = "NH_MASK";
                send[1] = get_mask_checkbox(iso15693_checkBox.isChecked(), ario64bit_checkBox.isChecked(), icode1_checkBox.isChecked(), mifare_checkBox.isChecked());
                daten_senden.online_mode_send_data(send);
            }
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus)
    {
        Log.d(TAG, "onFocusChange()");
        if(get_data.get_online_state() == true)                                                                  // Befehe können nur im Online Modus gesendet werden
        {
            String send[] = new String[2];

            if(v.getId() == R.id.editText_uni13_preamble)
            {
                // A value is sent only when focus is lost, so one edit session produces one send
                // for the field that was left.
                if(hasFocus == false)
                {
                    send[0] = "NH_PREAMBLE";
                    send[1] = preamble_editText.getText().toString();
                    daten_senden.online_mode_send_data(send);
                }
            }
            if(v.getId() == R.id.editText_uni13_postamble)
            {
                if(hasFocus == false)
                {
                    send[0] = "NH_POSTAMBLE";
                    send[1] = postamble_editText.getText().toString();
                    daten_senden.online_mode_send_data(send);
                }
            }
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
    {
        // The flag is cleared before the online check, so one touch allows at most one send.
        // Selections made by setAnzeige through setSelection arrive with the flag false and are
        // ignored.
        if(user_interaction == true)
        {
            user_interaction = false;

            Log.d(TAG, "onItemSelected()");
            if(get_data.get_online_state() == true)                                                                  // Befehe können nur im Online Modus gesendet werden
            {
                String send[] = new String[2];
                Log.d(TAG, "onItemSelected position: " + (parent.getItemAtPosition(position).toString() + " position: " + position));

                if (parent.getId() == R.id.spinner_from_offset)
                {
                    send[0] = "NH_FROM_OFFSET_BYTE";
                    // The value sent is looked up from the selected label through
                    // from_offset_array, not from the raw position.
                    send[1] = get_from_offset_selected_item(from_offset_spinner.getSelectedItem().toString());
                    daten_senden.online_mode_send_data(send);
                }
            }
        }
    }
    @Override
    public void onNothingSelected(AdapterView<?> parent)
    {
        Log.d(TAG, "onNothingSelected");
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        Log.d(TAG, "onTouch()");
        user_interaction = true;

        // Returning false leaves the touch unconsumed, so the spinner still opens its dropdown
        // normally.
        return false;
    }

    public void setAnzeige()
    {
        Log.d(TAG, "setAnzeige()");

        // All assignments share one try block. An exception at any step stops the rest, and the
        // widgets after that step keep their old contents.
        try
        {
            set_uid_in_front_checkBox.setChecked(set_uid_in_front_checkbox(get_data.getValue("NH_SET_UID_IN_FRONT")));

            from_block_editText.setText(get_data.getValue("NH_FROM"));

            // Converts the stored offset value to a spinner position. The onItemSelected that this
            // triggers is skipped because user_interaction is false at this point.
            from_offset_spinner.setSelection(set_from_offset_selected_item(get_data.getValue("NH_FROM_OFFSET_BYTE")));

            data_length_editText.setText(get_data.getValue("NH_LENGTH"));

            timeout_for_reading_block_editText.setText(get_data.getValue("NH_TIMEOUT"));

            preamble_editText.setText(get_data.getValue("NH_PREAMBLE"));

            postamble_editText.setText(get_data.getValue("NH_POSTAMBLE"));

            // The same NH_MASK string is decoded four times, and each call tests the single bit
            // that belongs to its tag.
            iso15693_checkBox.setChecked(set_mask_checkbox(ISO, get_data.getValue("NH_MASK")));
            ario64bit_checkBox.setChecked(set_mask_checkbox(ARIO, get_data.getValue("NH_MASK")));
            icode1_checkBox.setChecked(set_mask_checkbox(ICODE, get_data.getValue("NH_MASK")));
            mifare_checkBox.setChecked(set_mask_checkbox(MIFARE, get_data.getValue("NH_MASK")));

            // The hex and ascii decoders are complements of each other, so for any stored value
            // exactly one output radio ends up checked. The enable and disable pair below behaves
            // the same way.
            hex_radioButton.setChecked(set_hex_radiobutton(get_data.getValue("NH_OUTPUT_DATA")));

            ascii_radioButton.setChecked(set_ascii_radiobutton(get_data.getValue("NH_OUTPUT_DATA")));

            highLowEnable_radioButton.setChecked(set_enable_high_low_byte_radiobutton(get_data.getValue("NH_CHANGE_HIGH_WITH_LOW_BYTE")));

            highLowDisable_radioButton.setChecked(set_disable_high_low_byte_radiobutton(get_data.getValue("NH_CHANGE_HIGH_WITH_LOW_BYTE")));
        }
        catch (Exception ee)
        {
            Log.e(TAG, "setAnzeige(): " + ee);
        }
    }

    /**
     * Saves all ten keys that setAnzeige reads, converting the widget states with the same get_*
     * helpers that onClick uses for sending.
     */
    private void getData()
    {
        daten_senden.saveValue("NH_SET_UID_IN_FRONT", get_uid_in_front_checkbox(set_uid_in_front_checkBox.isChecked()));
        daten_senden.saveValue("NH_FROM", from_block_editText.getText().toString());
        daten_senden.saveValue("NH_FROM_OFFSET_BYTE", get_from_offset_selected_item(from_offset_spinner.getSelectedItem().toString()));
        daten_senden.saveValue("NH_LENGTH", data_length_editText.getText().toString());
        daten_senden.saveValue("NH_TIMEOUT", timeout_for_reading_block_editText.getText().toString());
        daten_senden.saveValue("NH_PREAMBLE", preamble_editText.getText().toString());
        daten_senden.saveValue("NH_POSTAMBLE", postamble_editText.getText().toString());
        daten_senden.saveValue("NH_MASK", get_mask_checkbox(iso15693_checkBox.isChecked(), ario64bit_checkBox.isChecked(), icode1_checkBox.isChecked(), mifare_checkBox.isChecked()));
        daten_senden.saveValue("NH_OUTPUT_DATA", get_output_data(hex_radioButton.isChecked(), ascii_radioButton.isChecked()));
        daten_senden.saveValue("NH_CHANGE_HIGH_WITH_LOW_BYTE", get_high_low_data(highLowEnable_radioButton.isChecked(), highLowDisable_radioButton.isChecked()));
    }
    /**
     * Both casts must succeed before the fragment is used. If the activity lacks either interface,
     * a ClassCastException is thrown with a message naming that interface.
     */
    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);

        try
        {
            daten_senden = (Send_data)activity;
        }
        catch (ClassCastException e)
        {
            throw new ClassCastException(activity.toString() + " must implement Send_data");
        }

        try
        {
            get_data = (Receive_Data)activity;
        }
        catch (ClassCastException e)
        {
            throw new ClassCastException(activity.toString() + " must implement Receive_Data");
        }
    }

    /**
     * Parses the timeout field and clamps it to 1..25. Empty or non-numeric text leaves timeout at
     * 0, so the field becomes "1", and "30" becomes "25". Only the text is rewritten; nothing is
     * sent here.
     */
    private void check_min_max()
    {
        int timeout = 0;
        try
        {
            timeout = Integer.parseInt(timeout_for_reading_block_editText.getText().toString());                                                          // wegen leere EditTexte
        }
        catch (NumberFormatException e)
        {
            Log.e(TAG, "check_min_max Exception timeout: " + e);
        }

        if(timeout > 25)
        {
            timeout_for_reading_block_editText.setText(String.valueOf(25));
            Log.d(TAG, "timeout to high, set to 25");
        }
        else if(timeout < 1)
        {
            timeout_for_reading_block_editText.setText(String.valueOf(1));
            Log.d(TAG, "timeout to low, set to 1");
        }

    }
    /**
     * Replaces any focus listener on the given field. On focus loss it clamps the number to
     * min..max, writing min for text that does not parse, and then, in online mode, sends the
     * field that matches the view id. For example, an empty timeout becomes "1" and "100000" in
     * the from-block field becomes "99999".
     */
    private void limitEditText1(final EditText editText, final int min, final int max)
    {
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                if(hasFocus == false)                                                                                   // nur aktualisieren, wenn der Focus weg ist
                {
                    String s = editText.getText().toString();
                    try
                    {
                        int value = Integer.parseInt(s);
                        Log.d(TAG, "limitEditText1 " + value);
                        if (value < min)
                            editText.setText("" + min);
                        else if (value > max)
                            editText.setText("" + max);
                    } catch (NumberFormatException e)
                    {
                        editText.setText("" + min);
                    }
                    // The send happens after clamping, so the value the device receives is the
                    // bounded text now shown in the field.
                    String send[] = new String[2];
                    if (get_data.get_online_state() == true)                                                                  // Befehe können nur im Online Modus gesendet werden
                    {

                        if (v.getId() == R.id.editText_uni13_from_block)
                        {
                            send[0] = "NH_FROM";
                            send[1] = from_block_editText.getText().toString();
                            daten_senden.online_mode_send_data(send);
                        }
                        if (v.getId() == R.id.editText_uni13_data_length)
                        {
                            send[0] = "NH_LENGTH";
                            send[1] = data_length_editText.getText().toString();
                            daten_senden.online_mode_send_data(send);
                        }
                        if (v.getId() == R.id.editText_uni13_timeout_reading)
                        {
                            send[0] = "NH_TIMEOUT";
                            send[1] = timeout_for_reading_block_editText.getText().toString();
                            daten_senden.online_mode_send_data(send);
                        }
                    }
                }
            }
        });
    }

    // // *** CheckBox
    public boolean set_uid_in_front_checkbox(String data_from_uni13)
    {
        // Only "1" checks the box. "0", null and any other text leave it unchecked, because
        // Objects.equals treats null without throwing.
        boolean tmp = false;

        if(Objects.equals(data_from_uni13, "0"))
            tmp = false;
        else
            if(Objects.equals(data_from_uni13, "1"))
                tmp = true;

        return tmp;
    }
    /**
     * Reads the stored mask as hexadecimal and tests one bit chosen by tag: ISO 0x01, ARIO 0x10,
     * ICODE 0x80, Mifare 0x100. For example, "181" is 0x181, so ISO, ICODE and Mifare are true and
     * ARIO is false.
     */
    public boolean set_mask_checkbox(String tag, String data_from_uni13)
    {
        boolean anzeige = false;
        int tmp = 0;

        try
        {
            // A null or non-hex string throws here, and the method then returns false for every
            // tag.
            tmp = Integer.valueOf(data_from_uni13, 16);
        }
        catch (Exception e)
        {
            Log.d(TAG, "UNI13: set_mask_checkbox(): konvertieren von String to Int nicht möglich");
            return anzeige;
        }

        if((Objects.equals(tag, ISO))  &&  ((tmp & 0x01) == 1))                                                       // Check ob auf dem String bzw. Int der Wert 1 enthalten ist
            anzeige = true;

        if((Objects.equals(tag, ARIO))  &&  ((tmp & 0x10) == 16))                                                       // Check ob auf dem String bzw. Int der Wert 16 enthalten ist
            anzeige = true;

        if((Objects.equals(tag, ICODE))  &&  ((tmp & 0x80) == 128))                                                   // Check ob auf dem String bzw. Int der Wert 128 enthalten ist
            anzeige = true;

        if((Objects.equals(tag, MIFARE))  &&  ((tmp & 0x100) == 256))                                                 // Check ob auf dem String bzw. Int der Wert 256 enthalten ist
            anzeige = true;

        return anzeige;
    }
    /**
     * Adds the bit value of each checked type and formats the sum as lowercase hex without
     * padding. ISO plus ICODE gives 1+128=129, which is "81", all four give 401, which is "191",
     * and none gives "0".
     */
    public String get_mask_checkbox(boolean iso, boolean ario64bit, boolean icode1, boolean mifare)
    {
        String get_anzeige;
        int tmp = 0;
        if(iso)
            tmp = tmp + 1;

        if(ario64bit)
            tmp = tmp + 16;

        if(icode1)
            tmp = tmp + 128;

        try
        {
            if(mifare)
                tmp = tmp + 256;

            get_anzeige = Integer.toHexString(tmp);
        }
        catch (Exception e)
        {
            get_anzeige = "81";                                                                                   // Default Wert bei Fehler ohne Mifare
            Log.d(TAG, "UNI13: get_mask_checkbox(): konvertieren von Int to String nicht möglich");
        }

        return get_anzeige;
    }

    // // *** RadioButtons
    public boolean set_hex_radiobutton(String data_from_uni13)
    {
        boolean anzeige = false;

        // Only the value 1 unchecks hex. The result -1, 0 and any other value all check it.
        int tmp = generic.stringToInt(data_from_uni13);

        switch (tmp)
        {
            case -1:
                anzeige = true;
                break;
            case 0:
                anzeige = true;
                break;
            case 1:
                anzeige = false;
                break;
            default:
                anzeige = true;
                break;
        }
        return anzeige;
    }
    /**
     * Ascii is checked only for the value 1, which mirrors set_hex_radiobutton.
     */
    public boolean set_ascii_radiobutton(String data_from_uni13)
    {
        boolean anzeige = false;

        int tmp = generic.stringToInt(data_from_uni13);

        switch (tmp)
        {
            case -1:
                anzeige = false;
                break;
            case 0:
                anzeige = false;
                break;
            case 1:
                anzeige = true;
                break;
            default:
                anzeige = false;
                break;
        }
        return anzeige;
    }
    /**
     * Enable is checked only for the value 1, and every other result unchecks it.
     */
    public boolean set_enable_high_low_byte_radiobutton(String data_from_uni13)
    {
        boolean anzeige = false;

        int tmp = generic.stringToInt(data_from_uni13);

        switch (tmp)
        {
            case -1:
                anzeige = false;
                break;
            case 1:
                anzeige = true;
                break;
            default:
                anzeige = false;
        }
        return anzeige;
    }
    /**
     * Disable is checked for any value other than 1, so it is the counterpart of the enable
     * decoder.
     */
    public boolean set_disable_high_low_byte_radiobutton(String data_from_uni13)
    {
        boolean anzeige = false;

        int tmp = generic.stringToInt(data_from_uni13);

        switch (tmp)
        {
            case -1:
                anzeige = true;
                break;
            case 1:
                anzeige = false;
                break;
            default:
                anzeige = true;
        }
        return anzeige;
    }

    // // *** Spinner
    public ArrayList<String> get_from_offset_list()
    {
        ArrayList<String> list = new ArrayList<String>();

        for(String s[] : from_offset_array)
            list.add(s[0]);

        return list;
    }
    /**
     * Returns the index of the last row whose column 1 equals the stored value, or 0 when no row
     * matches. For example, "2" gives 2 and "7" gives 0. Because equals is called on the argument,
     * a null value throws.
     */
    public int set_from_offset_selected_item(String rc532_data)
    {
        int rückgabe = 0;

        for(int i = 0;i < from_offset_array.length;i++)
        {
            if(rc532_data.equals(from_offset_array[i][1]))                                              // Eingabe aus dem Gerät, gibt die Position in der ArrayList an das wird an den Spinner gesendet, hier wird der Unterschied zwischen der Spinnerliste und der Eingabe gegeben
                rückgabe = i;
        }

        return rückgabe;
    }
    /**
     * Maps a shown label back to the value that is sent, defaulting to "0" when no label matches.
     */
    public String get_from_offset_selected_item(String data_key)
    {
        String rückgabe = "0";
        for(String s[] : from_offset_array)                                                   // Hier wird erst ein einzigar Wert übergeben.
        {
            if(data_key.equals(s[0]))
                rückgabe = s[1];
        }

        return rückgabe;
    }

    // // *** Was muss an das Device gesendet werden
    public String get_high_low_data(boolean enable, boolean disable)
    {
        String get_anzeige;
        if(disable)
            get_anzeige = "0";
        else
            get_anzeige = enable ? "1" : "0";                                                           // Kurzform für if

        return get_anzeige;
    }
    /**
     * Hex takes precedence. Ascii alone gives "1", and every other combination gives "0".
     */
    public String get_output_data(boolean hex, boolean ascii)
    {
        String get_anzeige;
        if(hex)
            get_anzeige = "0";
        else
            get_anzeige = ascii ? "1" : "0";                                                            // Kurzform für if

        return get_anzeige;
    }
    /**
     * Encodes the checkbox as "1" or "0", the same codes that set_uid_in_front_checkbox decodes.
     */
    public String get_uid_in_front_checkbox(boolean set_uid_in_front)
    {
        String get_anzeige;

        if(set_uid_in_front)
            get_anzeige = "1";
        else
            get_anzeige = "0";

        return get_anzeige;
    }
}
