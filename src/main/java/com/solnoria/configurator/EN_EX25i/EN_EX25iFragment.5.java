/*
 * Seven fixed-size tables, one per symbology, are kept as fields. A separate fill method for each
 * table writes every row's register name into column 0. It then stores in column 1 whatever
 * get_data.getValue returns for that name. The methods share only the get_data field and write to
 * no table but their own, so they can run in any order, and each call overwrites its whole table
 * with freshly read values. get_data must be assigned before any fill method runs, because each
 * one dereferences it on its first row and would throw a NullPointerException otherwise.
 */
package com.solnoria.configurator.EN_EX25i;

import androidx.fragment.app.Fragment;

// Fills the settings tables of several barcode symbologies: each row holds a register name
// and the value read for it.
public class EN_EX25iFragment extends Fragment {

    /**
     * In every table, the first dimension is the exact row count its fill method writes (3 here)
     * and the second is 2: index 0 holds the name, index 1 the value. Until the matching fill
     * method runs, every cell is null.
     */
    private String[][] codablockf_daten = new String[3][2];
    /**
     * Nine rows, matching indices 0 to 8 in fill_code11_array; adding a register there means
     * raising this size too, since writing row 9 into a 9-row array throws
     * ArrayIndexOutOfBoundsException.
     */
    private String[][] code11_daten = new String[9][2];
    private String[][] code39_daten = new String[15][2];
    private String[][] code93_daten = new String[7][2];
    /**
     * One table serves both Code 128 and GS1-128, which is why it has separate symbology ID and
     * code mark rows for each: rows 14 and 15 for Code 128, rows 16 and 17 for GS1-128.
     */
    private String[][] code128_gs1_128_daten = new String[19][2];
    private String[][] datamatrix_daten = new String[4][2];
    private String[][] dutchpost_daten = new String[3][2];

    /**
     * Every value stored in column 1 comes from getValue, called with the register name as its
     * key; the result is kept as returned.
     */
    Receive_Data get_data;

    private void fill_code11_array(){
        code11_daten[0][0] = "EN_CODE11_ENABLE";
        // The lookup reads the key back from column 0 instead of repeating the literal, so the
        // name stored in a row and the key it was read with stay the same even if the string on
        // the line above is edited.
        code11_daten[0][1] = get_data.getValue(code11_daten[0][0]);
        code11_daten[1][0] = "EN_CODE11_CHECK_DIGIT_VERIFICATION";
        code11_daten[1][1] = get_data.getValue(code11_daten[1][0]);
        code11_daten[2][0] = "EN_CODE11_TRANSMIT_CHECK_DIGIT";
        code11_daten[2][1] = get_data.getValue(code11_daten[2][0]);
        // MODE is followed by the three LENGTH rows; Code 39 (indices 9 to 12), Code 93 (1 to 4)
        // and Code 128 (10 to 13) use the same MODE-then-three-lengths order.
        code11_daten[3][0] = "EN_CODE11_MODE";
        code11_daten[3][1] = get_data.getValue(code11_daten[3][0]);
        code11_daten[4][0] = "EN_CODE11_LENGTH1";
        code11_daten[4][1] = get_data.getValue(code11_daten[4][0]);
        code11_daten[5][0] = "EN_CODE11_LENGTH2";
        code11_daten[5][1] = get_data.getValue(code11_daten[5][0]);
        code11_daten[6][0] = "EN_CODE11_LENGTH3";
        code11_daten[6][1] = get_data.getValue(code11_daten[6][0]);
        // The table ends with the user-defined symbology ID and then the code mark; every table in
        // this class ends with this pair.
        code11_daten[7][0] = "EN_CODE11_USER_DEFINED_SYMBOLOGY_ID";
        code11_daten[7][1] = get_data.getValue(code11_daten[7][0]);
        code11_daten[8][0] = "EN_CODE11_CODE_MARK";
        code11_daten[8][1] = get_data.getValue(code11_daten[8][0]);

    }

    /**
     * Writes indices 0 to 14, exactly the 15 rows allocated for code39_daten, so no row is left
     * null after this runs.
     */
    private void fill_code39_array(){
        code39_daten[0][0] = "EN_CODE39_ENABLE";
        code39_daten[0][1] = get_data.getValue(code39_daten[0][0]);
        code39_daten[1][0] = "EN_CODE39_START_STOP_TRANSMISSION";
        code39_daten[1][1] = get_data.getValue(code39_daten[1][0]);
        code39_daten[2][0] = "EN_CODE39_FULL_ASCII_CONVERSION";
        code39_daten[2][1] = get_data.getValue(code39_daten[2][0]);
        code39_daten[3][0] = "EN_CODE39_CHECK_DIGIT_VERIFICATION";
        code39_daten[3][1] = get_data.getValue(code39_daten[3][0]);
        code39_daten[4][0] = "EN_CODE39_TRANSMIT_CHECK_DIGIT";
        code39_daten[4][1] = get_data.getValue(code39_daten[4][0]);
        code39_daten[5][0] = "EN_CODE39_START_CHARACTER";
        code39_daten[5][1] = get_data.getValue(code39_daten[5][0]);
        code39_daten[6][0] = "EN_CODE39_READING_RANGE";
        code39_daten[6][1] = get_data.getValue(code39_daten[6][0]);
        code39_daten[7][0] = "EN_CODE39_READING_TOLERANCE";
        code39_daten[7][1] = get_data.getValue(code39_daten[7][0]);
        code39_daten[8][0] = "EN_CODE39_UNCONVENTIONAL_CODE39";
        code39_daten[8][1] = get_data.getValue(code39_daten[8][0]);
        code39_daten[9][0] = "EN_CODE39_MODE";
        code39_daten[9][1] = get_data.getValue(code39_daten[9][0]);
        code39_daten[10][0] = "EN_CODE39_LENGTH1";
        code39_daten[10][1] = get_data.getValue(code39_daten[10][0]);
        code39_daten[11][0] = "EN_CODE39_LENGTH2";
        code39_daten[11][1] = get_data.getValue(code39_daten[11][0]);
        code39_daten[12][0] = "EN_CODE39_LENGTH3";
        code39_daten[12][1] = get_data.getValue(code39_daten[12][0]);
        code39_daten[13][0] = "EN_CODE39_USER_DEFINED_SYMBOLOGY_ID";
        code39_daten[13][1] = get_data.getValue(code39_daten[13][0]);
        code39_daten[14][0] = "EN_CODE39_CODE_MARK";
        code39_daten[14][1] = get_data.getValue(code39_daten[14][0]);
    }

    /**
     * Seven rows: the enable flag, then the mode and length group, then the closing ID and code
     * mark pair.
     */
    private void fill_code93_array(){
        code93_daten[0][0] = "EN_CODE93_ENABLE";
        code93_daten[0][1] = get_data.getValue(code93_daten[0][0]);
        code93_daten[1][0] = "EN_CODE93_MODE";
        code93_daten[1][1] = get_data.getValue(code93_daten[1][0]);
        code93_daten[2][0] = "EN_CODE93_LENGTH1";
        code93_daten[2][1] = get_data.getValue(code93_daten[2][0]);
        code93_daten[3][0] = "EN_CODE93_LENGTH2";
        code93_daten[3][1] = get_data.getValue(code93_daten[3][0]);
        code93_daten[4][0] = "EN_CODE93_LENGTH3";
        code93_daten[4][1] = get_data.getValue(code93_daten[4][0]);
        code93_daten[5][0] = "EN_CODE93_USER_DEFINED_SYMBOLOGY_ID";
        code93_daten[5][1] = get_data.getValue(code93_daten[5][0]);
        code93_daten[6][0] = "EN_CODE93_CODE_MARK";
        code93_daten[6][1] = get_data.getValue(code93_daten[6][0]);
    }

    /**
     * Writes all 19 rows of code128_gs1_128_daten, indices 0 to 18; any new register has to be
     * added both here and to the array size.
     */
    private void fill_code128_array(){
        code128_gs1_128_daten[0][0] = "EN_CODE128_GS1_128_ENABLE";
        code128_gs1_128_daten[0][1] = get_data.getValue(code128_gs1_128_daten[0][0]);
        code128_gs1_128_daten[1][0] = "EN_CODE128_GS1_128_ENABLE_GS1_128";
        code128_gs1_128_daten[1][1] = get_data.getValue(code128_gs1_128_daten[1][0]);
        code128_gs1_128_daten[2][0] = "EN_CODE128_GS1_128_ENABLE_ISBT128";
        code128_gs1_128_daten[2][1] = get_data.getValue(code128_gs1_128_daten[2][0]);
        code128_gs1_128_daten[3][0] = "EN_CODE128_GS1_128_GS1_128_IDENTIFIER";
        code128_gs1_128_daten[3][1] = get_data.getValue(code128_gs1_128_daten[3][0]);
        code128_gs1_128_daten[4][0] = "EN_CODE128_GS1_128_CHECK_DIGIT_VERIFICATION";
        code128_gs1_128_daten[4][1] = get_data.getValue(code128_gs1_128_daten[4][0]);
        code128_gs1_128_daten[5][0] = "EN_CODE128_GS1_128_UNCONVENTIONAL_GS1_128";
        code128_gs1_128_daten[5][1] = get_data.getValue(code128_gs1_128_daten[5][0]);
        code128_gs1_128_daten[6][0] = "EN_CODE128_GS1_128_ISBT128_CONCATENATION_TRANSMISSION";
        code128_gs1_128_daten[6][1] = get_data.getValue(code128_gs1_128_daten[6][0]);
        code128_gs1_128_daten[7][0] = "EN_CODE128_GS1_128_CONCATENATE_ISBT128_CODES";
        code128_gs1_128_daten[7][1] = get_data.getValue(code128_gs1_128_daten[7][0]);
        code128_gs1_128_daten[8][0] = "EN_CODE128_GS1_128_READING_TOLERANCE";
        code128_gs1_128_daten[8][1] = get_data.getValue(code128_gs1_128_daten[8][0]);
        code128_gs1_128_daten[9][0] = "EN_CODE128_GS1_128_GTIN_PROCESSING";
        code128_gs1_128_daten[9][1] = get_data.getValue(code128_gs1_128_daten[9][0]);
        code128_gs1_128_daten[10][0] = "EN_CODE128_GS1_128_MODE";
        code128_gs1_128_daten[10][1] = get_data.getValue(code128_gs1_128_daten[10][0]);
        code128_gs1_128_daten[11][0] = "EN_CODE128_GS1_128_LENGTH1";
        code128_gs1_128_daten[11][1] = get_data.getValue(code128_gs1_128_daten[11][0]);
        code128_gs1_128_daten[12][0] = "EN_CODE128_GS1_128_LENGTH2";
        code128_gs1_128_daten[12][1] = get_data.getValue(code128_gs1_128_daten[12][0]);
        code128_gs1_128_daten[13][0] = "EN_CODE128_GS1_128_LENGTH3";
        code128_gs1_128_daten[13][1] = get_data.getValue(code128_gs1_128_daten[13][0]);
        code128_gs1_128_daten[14][0] = "EN_CODE128_GS1_128_CODE128_USER_DEFINED_SYMBOLOGY_ID";
        code128_gs1_128_daten[14][1] = get_data.getValue(code128_gs1_128_daten[14][0]);
        code128_gs1_128_daten[15][0] = "EN_CODE128_GS1_128_CODE128_CODE_MARK";
        code128_gs1_128_daten[15][1] = get_data.getValue(code128_gs1_128_daten[15][0]);
        code128_gs1_128_daten[16][0] = "EN_CODE128_GS1_128_GS1_128_USER_DEFINED_SYMBOLOGY_ID";
        code128_gs1_128_daten[16][1] = get_data.getValue(code128_gs1_128_daten[16][0]);
        code128_gs1_128_daten[17][0] = "EN_CODE128_GS1_128_GS1_128_CODE_MARK";
        code128_gs1_128_daten[17][1] = get_data.getValue(code128_gs1_128_daten[17][0]);
        // The separator row comes after both ID and code mark pairs, so it is the last index, 18.
        code128_gs1_128_daten[18][0] = "EN_CODE128_GS1_128_FCN1_SEPARATOR_CHARACTER";
        code128_gs1_128_daten[18][1] = get_data.getValue(code128_gs1_128_daten[18][0]);
    }

    /**
     * Four rows: the enable flag, the mirrored-labels setting, and the ID and code mark pair.
     */
    private void fill_datamatrix_array(){

         datamatrix_daten[0][0] = "EN_DATAMATRIX_ENABLE";
         datamatrix_daten[0][1] = get_data.getValue(datamatrix_daten[0][0]);
         datamatrix_daten[1][0] = "EN_DATAMATRIX_MIRRORED_LABELS";
         datamatrix_daten[1][1] = get_data.getValue(datamatrix_daten[1][0]);
         datamatrix_daten[2][0] = "EN_DATAMATRIX_USER_DEFINED_SYMBOLOGY_ID";
         datamatrix_daten[2][1] = get_data.getValue(datamatrix_daten[2][0]);
         datamatrix_daten[3][0] = "EN_DATAMATRIX_CODE_MARK";
         datamatrix_daten[3][1] = get_data.getValue(datamatrix_daten[3][0]);
    }

    /**
     * Same three-row layout as fill_codablockf_array: the enable flag at index 0, the symbology ID
     * at 1 and the code mark at 2.
     */
    private void fill_dutchpost_array(){
        dutchpost_daten[0][0] = "EN_DUTCHPOST_ENABLE";
        dutchpost_daten[0][1] = get_data.getValue(dutchpost_daten[0][0]);
        dutchpost_daten[1][0] = "EN_DUTCHPOST_USER_DEFINED_SYMBOLOGY_ID";
        dutchpost_daten[1][1] = get_data.getValue(dutchpost_daten[1][0]);
        dutchpost_daten[2][0] = "EN_DUTCHPOST_CODE_MARK";
        dutchpost_daten[2][1] = get_data.getValue(dutchpost_daten[2][0]);

    }

    /**
     * Fills codablockf_daten, the first table declared, with three rows; its layout matches
     * dutchpost_daten row for row.
     */
    private void fill_codablockf_array(){
        codablockf_daten[0][0] = "EN_CODABLOCKF_ENABLE";
        codablockf_daten[0][1] = get_data.getValue(codablockf_daten[0][0]);
        codablockf_daten[1][0] = "EN_CODABLOCKF_USER_DEFINED_SYMBOLOGY_ID";
        codablockf_daten[1][1] = get_data.getValue(codablockf_daten[1][0]);
        codablockf_daten[2][0] = "EN_CODABLOCKF_CODE_MARK";
        codablockf_daten[2][1] = get_data.getValue(codablockf_daten[2][0]);
    }

}
