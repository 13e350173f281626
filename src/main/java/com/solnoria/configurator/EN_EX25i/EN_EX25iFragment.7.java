/*
 * Builds key/value tables of configuration settings inside an Android Fragment, one table per
 * group named in the trailing comments. Each group has a fixed-size String[n][2] field and a fill
 * method. The method writes each key string into column 0 and, into column 1, the result of
 * get_data.getValue for that same key. The only state the fill methods share is get_data, which
 * must refer to a Receive_Data before any of them runs, or the first getValue call throws
 * NullPointerException. Calling a fill method again overwrites its table with fresh lookups, so
 * the row order stays the same between calls.
 */
package com.solnoria.configurator.EN_EX25i;

import androidx.fragment.app.Fragment;

public class EN_EX25iFragment extends Fragment {


    /**
     * Three rows, with the key in [i][0] and its looked-up value in [i][1]. Java creates every
     * cell as null, so until fill_intelligent_mail_array runs, the table holds only nulls.
     */
    private String [][] intelligent_mail_daten = new String[3][2]; //Intelligent Mail
    /**
     * Each row passes the same literal to column 0 and to getValue, so column 0 always names where
     * column 1 came from. When a key is renamed, both literals on that row must change together or
     * the table becomes inconsistent.
     */
    private void fill_intelligent_mail_array(){
        intelligent_mail_daten[0][0] = "EN_INTELLIGENT_MAIL_ENABLE";
        intelligent_mail_daten[0][1] = get_data.getValue("EN_INTELLIGENT_MAIL_ENABLE");
        intelligent_mail_daten[1][0] = "EN_INTELLIGENT_MAIL_USER_DEFINED_SYMBOLOGY_ID";
        intelligent_mail_daten[1][1] = get_data.getValue("EN_INTELLIGENT_MAIL_USER_DEFINED_SYMBOLOGY_ID");
        intelligent_mail_daten[2][0] = "EN_INTELLIGENT_MAIL_CODE_MARK";
        intelligent_mail_daten[2][1] = get_data.getValue("EN_INTELLIGENT_MAIL_CODE_MARK");
    }


    /**
     * Ten rows, indices 0 to 9. Adding an eleventh key means raising the first dimension to 11;
     * otherwise writing row 10 throws ArrayIndexOutOfBoundsException.
     */
    private String [][] interleaved2of5_daten = new String[10][2]; //Interleaved2of5
    /**
     * The indices fix the row order: enable at 0, check-digit verification and transmission at 1
     * and 2, tolerance at 3, mode at 4, lengths at 5 to 7, then symbology ID and code mark.
     */
    private void fill_interleaved2of5_array() {
        interleaved2of5_daten[0][0] = "EN_INTERLEAVED2OF5_ENABLE";
        interleaved2of5_daten[0][1] = get_data.getValue("EN_INTERLEAVED2OF5_ENABLE");
        interleaved2of5_daten[1][0] = "EN_INTERLEAVED2OF5_CHECK_DIGIT_VERIFICATION";
        interleaved2of5_daten[1][1] = get_data.getValue("EN_INTERLEAVED2OF5_CHECK_DIGIT_VERIFICATION");
        interleaved2of5_daten[2][0] = "EN_INTERLEAVED2OF5_TRANSMIT_CHECK_DIGIT";
        interleaved2of5_daten[2][1] = get_data.getValue("EN_INTERLEAVED2OF5_TRANSMIT_CHECK_DIGIT");
        interleaved2of5_daten[3][0] = "EN_INTERLEAVED2OF5_READING_TOLERANCE";
        interleaved2of5_daten[3][1] = get_data.getValue("EN_INTERLEAVED2OF5_READING_TOLERANCE");
        interleaved2of5_daten[4][0] = "EN_INTERLEAVED2OF5_MODE";
        interleaved2of5_daten[4][1] = get_data.getValue("EN_INTERLEAVED2OF5_MODE");
        // The three length keys occupy consecutive rows 5, 6 and 7, directly after the mode row.
        interleaved2of5_daten[5][0] = "EN_INTERLEAVED2OF5_LENGTH1";
        interleaved2of5_daten[5][1] = get_data.getValue("EN_INTERLEAVED2OF5_LENGTH1");
        interleaved2of5_daten[6][0] = "EN_INTERLEAVED2OF5_LENGTH2";
        interleaved2of5_daten[6][1] = get_data.getValue("EN_INTERLEAVED2OF5_LENGTH2");
        interleaved2of5_daten[7][0] = "EN_INTERLEAVED2OF5_LENGTH3";
        interleaved2of5_daten[7][1] = get_data.getValue("EN_INTERLEAVED2OF5_LENGTH3");
        interleaved2of5_daten[8][0] = "EN_INTERLEAVED2OF5_USER_DEFINED_SYMBOLOGY_ID";
        interleaved2of5_daten[8][1] = get_data.getValue("EN_INTERLEAVED2OF5_USER_DEFINED_SYMBOLOGY_ID");
        interleaved2of5_daten[9][0] = "EN_INTERLEAVED2OF5_CODE_MARK";
        interleaved2of5_daten[9][1] = get_data.getValue("EN_INTERLEAVED2OF5_CODE_MARK");
    }


    /**
     * Four rows. It stays all null until fill_japanpost_array has run.
     */
    private String [][] japanpost_daten = new String[4][2]; //JapanPost
    private void fill_japanpost_array() {
        japanpost_daten[0][0] = "EN_JAPANPOST_ENABLE";
        japanpost_daten[0][1] = get_data.getValue("EN_JAPANPOST_ENABLE");
        japanpost_daten[1][0] = "EN_JAPANPOST_TRANSMIT_CHECK_DIGIT";
        japanpost_daten[1][1] = get_data.getValue("EN_JAPANPOST_TRANSMIT_CHECK_DIGIT");
        japanpost_daten[2][0] = "EN_JAPANPOST_USER_DEFINED_SYMBOLOGY_ID";
        japanpost_daten[2][1] = get_data.getValue("EN_JAPANPOST_USER_DEFINED_SYMBOLOGY_ID");
        japanpost_daten[3][0] = "EN_JAPANPOST_CODE_MARK";
        japanpost_daten[3][1] = get_data.getValue("EN_JAPANPOST_CODE_MARK");
    }


    /**
     * Eight rows. It has a start/stop key at row 1 and no check-digit or tolerance rows, so mode
     * lands at 2 and the lengths at 3 to 5 instead of 5 to 7 as in interleaved2of5_daten.
     */
    private String [][] matrix2of5_daten = new String[8][2]; //Matrix2of5
    private void fill_matrix2of5_array() {
        matrix2of5_daten[0][0] = "EN_MATRIX2OF5_ENABLE";
        matrix2of5_daten[0][1] = get_data.getValue("EN_MATRIX2OF5_ENABLE");
        matrix2of5_daten[1][0] = "EN_MATRIX2OF5_START_STOP_CHAR";
        matrix2of5_daten[1][1] = get_data.getValue("EN_MATRIX2OF5_START_STOP_CHAR");
        matrix2of5_daten[2][0] = "EN_MATRIX2OF5_MODE";
        matrix2of5_daten[2][1] = get_data.getValue("EN_MATRIX2OF5_MODE");
        matrix2of5_daten[3][0] = "EN_MATRIX2OF5_LENGTH1";
        matrix2of5_daten[3][1] = get_data.getValue("EN_MATRIX2OF5_LENGTH1");
        matrix2of5_daten[4][0] = "EN_MATRIX2OF5_LENGTH2";
        matrix2of5_daten[4][1] = get_data.getValue("EN_MATRIX2OF5_LENGTH2");
        matrix2of5_daten[5][0] = "EN_MATRIX2OF5_LENGTH3";
        matrix2of5_daten[5][1] = get_data.getValue("EN_MATRIX2OF5_LENGTH3");
        matrix2of5_daten[6][0] = "EN_MATRIX2OF5_USER_DEFINED_SYMBOLOGY_ID";
        matrix2of5_daten[6][1] = get_data.getValue("EN_MATRIX2OF5_USER_DEFINED_SYMBOLOGY_ID");
        matrix2of5_daten[7][0] = "EN_MATRIX2OF5_CODE_MARK";
        matrix2of5_daten[7][1] = get_data.getValue("EN_MATRIX2OF5_CODE_MARK");
    }


    /**
     * Four rows, with the mode key at row 1 between the enable row and the symbology ID row.
     */
    private String [][] maxicode_daten = new String[4][2]; //Maxicode
    private void fill_maxicode_array() {
        maxicode_daten[0][0] = "EN_MAXICODE_ENABLE";
        maxicode_daten[0][1] = get_data.getValue("EN_MAXICODE_ENABLE");
        maxicode_daten[1][0] = "EN_MAXICODE_MODE0";
        maxicode_daten[1][1] = get_data.getValue("EN_MAXICODE_MODE0");
        maxicode_daten[2][0] = "EN_MAXICODE_USER_DEFINED_SYMBOLOGY_ID";
        maxicode_daten[2][1] = get_data.getValue("EN_MAXICODE_USER_DEFINED_SYMBOLOGY_ID");
        maxicode_daten[3][0] = "EN_MAXICODE_CODE_MARK";
        maxicode_daten[3][1] = get_data.getValue("EN_MAXICODE_CODE_MARK");
    }


    /**
     * Four rows, with the emulation key at row 1.
     */
    private String [][] micropdf417_daten = new String[4][2]; //MicroPDF417
    private void fill_micropdf417_array() {
        micropdf417_daten[0][0] = "EN_MICROPDF417_ENABLE";
        micropdf417_daten[0][1] = get_data.getValue("EN_MICROPDF417_ENABLE");
        micropdf417_daten[1][0] = "EN_MICROPDF417_MICRO_PDF_CODE128_EMULATION";
        micropdf417_daten[1][1] = get_data.getValue("EN_MICROPDF417_MICRO_PDF_CODE128_EMULATION");
        micropdf417_daten[2][0] = "EN_MICROPDF417_USER_DEFINED_SYMBOLOGY_ID";
        micropdf417_daten[2][1] = get_data.getValue("EN_MICROPDF417_USER_DEFINED_SYMBOLOGY_ID");
        micropdf417_daten[3][0] = "EN_MICROPDF417_CODE_MARK";
        micropdf417_daten[3][1] = get_data.getValue("EN_MICROPDF417_CODE_MARK");
    }


    /**
     * Nine rows, indices 0 to 8. The layout is that of interleaved2of5_daten without its tolerance
     * row, so mode is at 3 and the lengths at 4 to 6.
     */
    private String [][] msi_daten = new String[9][2]; //MSI
    private void fill_msi_array() {
        msi_daten[0][0] = "EN_MSI_ENABLE";
        msi_daten[0][1] = get_data.getValue("EN_MSI_ENABLE");
        msi_daten[1][0] = "EN_MSI_CHECK_DIGIT_VERIFICATION";
        msi_daten[1][1] = get_data.getValue("EN_MSI_CHECK_DIGIT_VERIFICATION");
        msi_daten[2][0] = "EN_MSI_TRANSMIT_CHECK_DIGIT";
        msi_daten[2][1] = get_data.getValue("EN_MSI_TRANSMIT_CHECK_DIGIT");
        msi_daten[3][0] = "EN_MSI_MODE";
        msi_daten[3][1] = get_data.getValue("EN_MSI_MODE");
        msi_daten[4][0] = "EN_MSI_LENGTH1";
        msi_daten[4][1] = get_data.getValue("EN_MSI_LENGTH1");
        msi_daten[5][0] = "EN_MSI_LENGTH2";
        msi_daten[5][1] = get_data.getValue("EN_MSI_LENGTH2");
        msi_daten[6][0] = "EN_MSI_LENGTH3";
        msi_daten[6][1] = get_data.getValue("EN_MSI_LENGTH3");
        msi_daten[7][0] = "EN_MSI_USER_DEFINED_SYMBOLOGY_ID";
        msi_daten[7][1] = get_data.getValue("EN_MSI_USER_DEFINED_SYMBOLOGY_ID");
        msi_daten[8][0] = "EN_MSI_CODE_MARK";
        msi_daten[8][1] = get_data.getValue("EN_MSI_CODE_MARK");
    }


    /**
     * Four rows, with the irregular key at row 1.
     */
    private String [][] pdf417_daten = new String[4][2]; //PDF417
    private void fill_pdf417_array() {
        pdf417_daten[0][0] = "EN_PDF417_ENABLE";
        pdf417_daten[0][1] = get_data.getValue("EN_PDF417_ENABLE");
        pdf417_daten[1][0] = "EN_PDF417_IRREGULAR_PDF";
        pdf417_daten[1][1] = get_data.getValue("EN_PDF417_IRREGULAR_PDF");
        pdf417_daten[2][0] = "EN_PDF417_USER_DEFINED_SYMBOLOGY_ID";
        pdf417_daten[2][1] = get_data.getValue("EN_PDF417_USER_DEFINED_SYMBOLOGY_ID");
        pdf417_daten[3][0] = "EN_PDF417_CODE_MARK";
        pdf417_daten[3][1] = get_data.getValue("EN_PDF417_CODE_MARK");
    }


    /**
     * Four rows in the same layout as japanpost_daten: enable, transmit check digit, symbology ID,
     * code mark.
     */
    private String [][] planet_daten = new String[4][2]; //Planet
    private void fill_planet_array() {
        planet_daten[0][0] = "EN_PLANET_ENABLE";
        planet_daten[0][1] = get_data.getValue("EN_PLANET_ENABLE");
        planet_daten[1][0] = "EN_PLANET_TRANSMIT_CHECK_DIGIT";
        planet_daten[1][1] = get_data.getValue("EN_PLANET_TRANSMIT_CHECK_DIGIT");
        planet_daten[2][0] = "EN_PLANET_USER_DEFINED_SYMBOLOGY_ID";
        planet_daten[2][1] = get_data.getValue("EN_PLANET_USER_DEFINED_SYMBOLOGY_ID");
        planet_daten[3][0] = "EN_PLANET_CODE_MARK";
        planet_daten[3][1] = get_data.getValue("EN_PLANET_CODE_MARK");
    }


    /**
     * Nine rows, the same shape as msi_daten with mode at 3 and lengths at 4 to 6. Here row 1 is
     * transmit check digit and row 2 the unconventional stop key.
     */
    private String [][] plessey_daten = new String[9][2]; //Plessey
    /**
     * In every table the symbology ID and code mark keys are written last, so they sit at indices
     * n-2 and n-1. Here that is 7 and 8; in the four-row tables it is 2 and 3.
     */
    private void fill_plessey_array() {
        plessey_daten[0][0] = "EN_PLESSEY_ENABLE";
        plessey_daten[0][1] = get_data.getValue("EN_PLESSEY_ENABLE");
        plessey_daten[1][0] = "EN_PLESSEY_TRANSMIT_CHECK_DIGIT";
        plessey_daten[1][1] = get_data.getValue("EN_PLESSEY_TRANSMIT_CHECK_DIGIT");
        plessey_daten[2][0] = "EN_PLESSEY_UNCONVENTIONAL_STOP";
        plessey_daten[2][1] = get_data.getValue("EN_PLESSEY_UNCONVENTIONAL_STOP");
        plessey_daten[3][0] = "EN_PLESSEY_MODE";
        plessey_daten[3][1] = get_data.getValue("EN_PLESSEY_MODE");
        plessey_daten[4][0] = "EN_PLESSEY_LENGTH1";
        plessey_daten[4][1] = get_data.getValue("EN_PLESSEY_LENGTH1");
        plessey_daten[5][0] = "EN_PLESSEY_LENGTH2";
        plessey_daten[5][1] = get_data.getValue("EN_PLESSEY_LENGTH2");
        plessey_daten[6][0] = "EN_PLESSEY_LENGTH3";
        plessey_daten[6][1] = get_data.getValue("EN_PLESSEY_LENGTH3");
        plessey_daten[7][0] = "EN_PLESSEY_USER_DEFINED_SYMBOLOGY_ID";
        plessey_daten[7][1] = get_data.getValue("EN_PLESSEY_USER_DEFINED_SYMBOLOGY_ID");
        plessey_daten[8][0] = "EN_PLESSEY_CODE_MARK";
        plessey_daten[8][1] = get_data.getValue("EN_PLESSEY_CODE_MARK");
    }


    /**
     * Package-private, so code in the same package can assign it. Every fill method calls getValue
     * on it once per row, ten fill methods in all.
     */
    Receive_Data get_data;

}
