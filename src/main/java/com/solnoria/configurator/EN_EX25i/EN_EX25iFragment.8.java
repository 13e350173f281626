/*
 * Reads fixed groups of string settings into key/value tables and writes back only the values that
 * changed. Each fill method puts a fixed list of keys into its table in row order and asks the
 * Receive_Data callback for each key's current value. save_data compares a reference table with an
 * edited one by key. For each changed value it either sends the pair through Send_data when
 * Receive_Data reports an online state, or passes it to saveValue otherwise. Both callback fields
 * must be set before any fill method or save_data runs, because each of them calls through those
 * fields.
 */
package com.solnoria.configurator.EN_EX25i;

import androidx.fragment.app.Fragment;

import java.lang.reflect.Array;
import java.util.Objects;

public class EN_EX25iFragment extends Fragment {
    /**
     * Source of current values: getValue returns the stored value for one setting key, and
     * get_online_state decides at save time which Send_data method receives a changed pair.
     */
    public interface Receive_Data {
        public String getValue(String use_case);

        public boolean get_online_state();
    }

    /**
     * Sink for changed settings: online_mode_send_data gets a two-element array of key then value,
     * while saveValue gets the same pair as two separate arguments.
     */
    public interface Send_data {
        public void online_mode_send_data(String[] send_data);

        public void saveValue(String use_case,String wert);
    }

    // Each row holds a setting key and its current value
    private String [] [] postnet_daten = (String[][]) Array.newInstance(String.class, 4, 2);
    /**
     * Each table's row count must equal the number of keys its fill method writes. A fill that
     * writes past the last row throws ArrayIndexOutOfBoundsException, and any row left unwritten
     * keeps null in both columns.
     */
    private String [] [] qr_code_daten = (String[][]) Array.newInstance(String.class, 4, 2);
    /**
     * Ten rows, matching indices 0 through 9 set by fill_standard2of5_array.
     */
    private String [] [] standard2of5_daten = (String[][]) Array.newInstance(String.class, 10, 2);
    private String [] [] swedenpost_daten = (String[][]) Array.newInstance(String.class, 3, 2);
    private String [] [] telepen_daten = (String[][]) Array.newInstance(String.class, 8, 2);
    private String [] [] tlc39_daten = (String[][]) Array.newInstance(String.class, 5, 2);

    private String [] [] message_format_daten = (String[][]) Array.newInstance(String.class, 3, 2);
    private String [] [] decoding_security_daten = (String[][]) Array.newInstance(String.class, 5, 2);
    private String [] [] trigger_settings_daten = (String[][]) Array.newInstance(String.class, 3, 2);
    private String [] [] imager_settings_daten = (String[][]) Array.newInstance(String.class, 5, 2);
    /**
     * A single row, since only one key is filled for this group.
     */
    private String [] [] optical_setup_daten = (String[][]) Array.newInstance(String.class, 1, 2);

    /**
     * Must be assigned before any fill method or save_data is called, because each of them calls
     * through this field without a null check.
     */
    Receive_Data get_data;
    /**
     * Used only by save_data, and only for rows whose value differs between the two compared
     * tables.
     */
    Send_data daten_senden;

    /**
     * Each row writes its key first and then looks up the value using that same cell, so the key
     * string appears once per row. Whatever getValue returns, including null, is stored as is.
     */
    private void fill_postnet_array() {
        postnet_daten[0][0] = "EN_POSTNET_ENABLE";
        postnet_daten[0][1] = get_data.getValue(postnet_daten[0][0]);

        postnet_daten[1][0] = "EN_POSTNET_TRANSMIT_CHECK_DIGIT";
        postnet_daten[1][1] = get_data.getValue(postnet_daten[1][0]);

        postnet_daten[2][0] = "EN_POSTNET_USER_DEFINED_SYMBOLOGY_ID";
        postnet_daten[2][1] = get_data.getValue(postnet_daten[2][0]);

        postnet_daten[3][0] = "EN_POSTNET_CODE_MARK";
        postnet_daten[3][1] = get_data.getValue(postnet_daten[3][0]);

    }

    /**
     * The four keys fill rows 0 to 3, which exactly matches the length of qr_code_daten.
     */
    private void fill_qr_code_array() {
        qr_code_daten[0][0] = "EN_QR_CODE_ENABLE";
        qr_code_daten[0][1] = get_data.getValue(qr_code_daten[0][0]);

        qr_code_daten[1][0] = "EN_QR_CODE_INVERSE_VIDEO";
        qr_code_daten[1][1] = get_data.getValue(qr_code_daten[1][0]);

        qr_code_daten[2][0] = "EN_QR_CODE_USER_DEFINED_SYMBOLOGY_ID";
        qr_code_daten[2][1] = get_data.getValue(qr_code_daten[2][0]);

        qr_code_daten[3][0] = "EN_QR_CODE_CODE_MARK";
        qr_code_daten[3][1] = get_data.getValue(qr_code_daten[3][0]);
    }

    /**
     * Fills all ten rows in order, with the three LENGTH keys in rows 5 to 7. Adding a key here
     * means enlarging the array where it is declared.
     */
    private void fill_standard2of5_array() {
        standard2of5_daten[0][0] = "EN_STANDARD2OF5_ENABLE";
        standard2of5_daten[0][1] = get_data.getValue(standard2of5_daten[0][0]);

        standard2of5_daten[1][0] = "EN_STANDARD2OF5_FORMAT";
        standard2of5_daten[1][1] = get_data.getValue(standard2of5_daten[1][0]);

        standard2of5_daten[2][0] = "EN_STANDARD2OF5_CHECK_DIGIT_VERIFICATION";
        standard2of5_daten[2][1] = get_data.getValue(standard2of5_daten[2][0]);

        standard2of5_daten[3][0] = "EN_STANDARD2OF5_TRANSMIT_CHECK_DIGIT";
        standard2of5_daten[3][1] = get_data.getValue(standard2of5_daten[3][0]);

        standard2of5_daten[4][0] = "EN_STANDARD2OF5_MODE";
        standard2of5_daten[4][1] = get_data.getValue(standard2of5_daten[4][0]);

        standard2of5_daten[5][0] = "EN_STANDARD2OF5_LENGTH1";
        standard2of5_daten[5][1] = get_data.getValue(standard2of5_daten[5][0]);

        standard2of5_daten[6][0] = "EN_STANDARD2OF5_LENGTH2";
        standard2of5_daten[6][1] = get_data.getValue(standard2of5_daten[6][0]);

        standard2of5_daten[7][0] = "EN_STANDARD2OF5_LENGTH3";
        standard2of5_daten[7][1] = get_data.getValue(standard2of5_daten[7][0]);

        standard2of5_daten[8][0] = "EN_STANDARD2OF5_USER_DEFINED_SYMBOLOGY_ID";
        standard2of5_daten[8][1] = get_data.getValue(standard2of5_daten[8][0]);

        standard2of5_daten[9][0] = "EN_STANDARD2OF5_CODE_MARK";
        standard2of5_daten[9][1] = get_data.getValue(standard2of5_daten[9][0]);
    }

    private void fill_swedenpost_array() {
        swedenpost_daten[0][0] = "EN_SWEDENPOST_ENABLE";
        swedenpost_daten[0][1] = get_data.getValue(swedenpost_daten[0][0]);

        swedenpost_daten[1][0] = "EN_SWEDENPOST_USER_DEFINED_SYMBOLOGY_ID";
        swedenpost_daten[1][1] = get_data.getValue(swedenpost_daten[1][0]);

        swedenpost_daten[2][0] = "EN_SWEDENPOST_CODE_MARK";
        swedenpost_daten[2][1] = get_data.getValue(swedenpost_daten[2][0]);
    }

    /**
     * Eight keys for eight rows; the FORMAT, MODE and three LENGTH entries sit between ENABLE in
     * row 0 and CODE_MARK in row 7.
     */
    private void fill_telepen_array() {
        telepen_daten[0][0] = "EN_TELEPEN_ENABLE";
        telepen_daten[0][1] = get_data.getValue(telepen_daten[0][0]);

        telepen_daten[1][0] = "EN_TELEPEN_FORMAT";
        telepen_daten[1][1] = get_data.getValue(telepen_daten[1][0]);

        telepen_daten[2][0] = "EN_TELEPEN_MODE";
        telepen_daten[2][1] = get_data.getValue(telepen_daten[2][0]);

        telepen_daten[3][0] = "EN_TELEPEN_LENGTH1";
        telepen_daten[3][1] = get_data.getValue(telepen_daten[3][0]);

        telepen_daten[4][0] = "EN_TELEPEN_LENGTH2";
        telepen_daten[4][1] = get_data.getValue(telepen_daten[4][0]);

        telepen_daten[5][0] = "EN_TELEPEN_LENGTH3";
        telepen_daten[5][1] = get_data.getValue(telepen_daten[5][0]);

        telepen_daten[6][0] = "EN_TELEPEN_USER_DEFINED_SYMBOLOGY_ID";
        telepen_daten[6][1] = get_data.getValue(telepen_daten[6][0]);

        telepen_daten[7][0] = "EN_TELEPEN_CODE_MARK";
        telepen_daten[7][1] = get_data.getValue(telepen_daten[7][0]);
    }

    private void fill_tlc39_array() {
        tlc39_daten[0][0] = "EN_TLC39_ENABLE";
        tlc39_daten[0][1] = get_data.getValue(tlc39_daten[0][0]);

        tlc39_daten[1][0] = "EN_TLC39_LINEAR_TRANSMISSION_ONLY";
        tlc39_daten[1][1] = get_data.getValue(tlc39_daten[1][0]);

        tlc39_daten[2][0] = "EN_TLC39_ECI_SECURITY";
        tlc39_daten[2][1] = get_data.getValue(tlc39_daten[2][0]);

        tlc39_daten[3][0] = "EN_TLC39_USER_DEFINED_SYMBOLOGY_ID";
        tlc39_daten[3][1] = get_data.getValue(tlc39_daten[3][0]);

        tlc39_daten[4][0] = "EN_TLC39_CODE_MARK";
        tlc39_daten[4][1] = get_data.getValue(tlc39_daten[4][0]);
    }




    /**
     * Three keys in rows 0 to 2, matching the array's length of 3.
     */
    private void fill_message_fromat_array() {
        message_format_daten[0][0] = "EN_MESSAGEFORMAT_PREAMBLE";
        message_format_daten[0][1] = get_data.getValue(message_format_daten[0][0]);

        message_format_daten[1][0] = "EN_MESSAGEFORMAT_POSTAMBLE";
        message_format_daten[1][1] = get_data.getValue(message_format_daten[1][0]);

        message_format_daten[2][0] = "EN_MESSAGEFORMAT_SYMBOLOGY_IDENTIFIER";
        message_format_daten[2][1] = get_data.getValue(message_format_daten[2][0]);
    }

    /**
     * Five keys in rows 0 to 4; the two TIMEOUT entries and the two CENTER_DECODING entries each
     * sit in adjacent rows.
     */
    private void fill_decoding_security_array() {
        decoding_security_daten[0][0] = "EN_DECODINGSECURITY_CONSECUTIVE_SAME_READ_DATA_VALIDATION";
        decoding_security_daten[0][1] = get_data.getValue(decoding_security_daten[0][0]);

        decoding_security_daten[1][0] = "EN_DECODINGSECURITY_TIMEOUT_BETWEEN_IDENTICAL_CONSECUTIVE_READS";
        decoding_security_daten[1][1] = get_data.getValue(decoding_security_daten[1][0]);

        decoding_security_daten[2][0] = "EN_DECODINGSECURITY_TIMEOUT_BETWEEN_DIFFERENT_CONSECUTIVE_READS";
        decoding_security_daten[2][1] = get_data.getValue(decoding_security_daten[2][0]);

        decoding_security_daten[3][0] = "EN_DECODINGSECURITY_CENTER_DECODING";
        decoding_security_daten[3][1] = get_data.getValue(decoding_security_daten[3][0]);

        decoding_security_daten[4][0] = "EN_DECODINGSECURITY_CENTER_DECODING_TOLERANCE";
        decoding_security_daten[4][1] = get_data.getValue(decoding_security_daten[4][0]);
    }

    /**
     * Three keys in rows 0 to 2, matching trigger_settings_daten.
     */
    private void fill_trigger_settings_array() {
        trigger_settings_daten[0][0] = "EN_TRIGGERSETTINGS_SOFTWARE_TIMEOUT";
        trigger_settings_daten[0][1] = get_data.getValue(trigger_settings_daten[0][0]);

        trigger_settings_daten[1][0] = "EN_TRIGGERSETTINGS_AIMER_MODE";
        trigger_settings_daten[1][1] = get_data.getValue(trigger_settings_daten[1][0]);

        trigger_settings_daten[2][0] = "EN_TRIGGERSETTINGS_AIMER_MODE_DURATION";
        trigger_settings_daten[2][1] = get_data.getValue(trigger_settings_daten[2][0]);
    }

    /**
     * Five keys in rows 0 to 4, matching imager_settings_daten.
     */
    private void fill_imager_settings_array() {
        imager_settings_daten[0][0] = "EN_IMAGERSETTINGS_DECODE_MODE";
        imager_settings_daten[0][1] = get_data.getValue(imager_settings_daten[0][0]);

        imager_settings_daten[1][0] = "EN_IMAGERSETTINGS_LIGHTING_GOAL";
        imager_settings_daten[1][1] = get_data.getValue(imager_settings_daten[1][0]);

        imager_settings_daten[2][0] = "EN_IMAGERSETTINGS_ILLUMINATION_LEVEL";
        imager_settings_daten[2][1] = get_data.getValue(imager_settings_daten[2][0]);

        imager_settings_daten[3][0] = "EN_IMAGERSETTINGS_INITIAL_1D_SEARCH_AREA";
        imager_settings_daten[3][1] = get_data.getValue(imager_settings_daten[3][0]);

        imager_settings_daten[4][0] = "EN_IMAGERSETTINGS_DAMAGED_1D_CODES";
        imager_settings_daten[4][1] = get_data.getValue(imager_settings_daten[4][0]);
    }

    /**
     * Only row 0 exists, so this group has exactly one setting.
     */
    private void fill_optical_setup_array() {
        optical_setup_daten[0][0] = "EN_OPTICAL_SETUP";
        optical_setup_daten[0][1] = get_data.getValue(optical_setup_daten[0][0]);
    }

    // Sends or stores every value of write_data whose key matches checked_data but whose value changed
    private void save_data(String checked_data[][],String write_data[][]) {
        // Every row of checked_data is compared with every row of write_data, so the work grows
        // with the product of the two row counts. A key that appears twice in write_data is
        // handled once for each occurrence.
        for (String[] pruefen : checked_data) {
            for (String[] schreiben : write_data) {
                // Objects.equals treats two null keys as equal, so unfilled rows in both tables
                // match each other. Their values are then compared like any other row.
                if (Objects.equals(pruefen[0], schreiben[0])) {
                    // For example, a checked row of EN_QR_CODE_ENABLE with 1 and a write row of
                    // EN_QR_CODE_ENABLE with 0 differ, so the pair with 0 goes out. If both rows
                    // hold 1, neither callback is called.
                    if (!Objects.equals(pruefen[1], schreiben[1])) {
                        // The online state is read again for each changed row, so if it flips
                        // partway through the loop, some pairs are sent and others are saved.
                        if (get_data.get_online_state()) {
                            // A new two-element array holding the key and then the value is
                            // passed, rather than the write_data row itself.
                            String[] send_data_online = {schreiben[0],schreiben[1]};

                            daten_senden.online_mode_send_data(send_data_online);
                        } else {
                            // When offline, the same key and new value go to saveValue as separate
                            // strings.
                            daten_senden.saveValue(schreiben[0],schreiben[1]);
                        }
                    }
                }
            }
        }
    }
}
