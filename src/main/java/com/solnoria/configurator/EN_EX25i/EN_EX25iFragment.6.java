/*
 * A fragment that keeps four tables of scanner setting pairs for the EAN/UPC, GS1 Composite, GS1
 * Databar and Infomail groups, each a String[n][2] whose column 0 holds a setting key and column 1
 * the value that get_data.getValue returned for that same key. Each fill method writes one table
 * top to bottom from get_data, so get_data must be assigned before any of them runs. The four
 * methods touch separate arrays and share only get_data, so they can run in any order, and running
 * one again overwrites its rows with fresh values.
 */
package com.solnoria.configurator.EN_EX25i;

import androidx.fragment.app.Fragment;

public class EN_EX25iFragment extends Fragment{

    /**
     * Shared source for every fill method; while it is null, the first getValue call in any of
     * them throws a NullPointerException and leaves that table unfilled.
     */
    Receive_Data get_data;


    //Alle EAN/UPC Dateien dekleriert
    private String[][] ean_upc_daten = new String [30][2];

    //Alle GS1 Composite dateien deklariert
    private String[][] gs1_composite_daten = new String [9][2];

    //Alle GS1 Databar Dateien deklariert
    private String[][] gs1_databar_daten = new String [9][2];

    //Alle Infomail Dateien deklariert
    private String[][] infomail_daten = new String [3][2];



    /**
     * Fills all 30 rows of ean_upc_daten, whose size is fixed at 30 where it is declared; adding a
     * setting here without raising that size throws ArrayIndexOutOfBoundsException at the new row,
     * and removing one leaves a row whose two cells stay null.
     */
    private void fill_ean_upc_array(){

        // Column 0 repeats the exact string passed to getValue on the next line, so anything
        // reading a row sees which key produced its value; a typo in only one of the two strings
        // makes the row name one key but hold another key's value.
        ean_upc_daten[0][0] = "EN_EAN_UPC_ENABLE_UPC_A";
        ean_upc_daten[0][1] = get_data.getValue("EN_EAN_UPC_ENABLE_UPC_A");

        ean_upc_daten[1][0] = "EN_EAN_UPC_ENABLE_UPC_E";
        ean_upc_daten[1][1] = get_data.getValue("EN_EAN_UPC_ENABLE_UPC_E");

        ean_upc_daten[2][0] = "EN_EAN_UPC_ENABLE_EAN_8";
        ean_upc_daten[2][1] = get_data.getValue("EN_EAN_UPC_ENABLE_EAN_8");

        ean_upc_daten[3][0] = "EN_EAN_UPC_ENABLE_EAN_13";
        ean_upc_daten[3][1] = get_data.getValue("EN_EAN_UPC_ENABLE_EAN_13");

        ean_upc_daten[4][0] = "EN_EAN_UPC_ENABLE_UPC_E1";
        ean_upc_daten[4][1] = get_data.getValue("EN_EAN_UPC_ENABLE_UPC_E1");

        // Rows 0 to 4 enable single symbologies, rows 5 to 8 set add-on handling, rows 9 to 21 set
        // check digits, number systems, conversions and ISBN/ISMN/ISSN/GTIN options, and rows 22
        // to 29 pair a user-defined symbology ID with a code mark for UPC-A, UPC-E, EAN-8 and
        // EAN-13 in turn.
        ean_upc_daten[5][0] = "EN_EAN_UPC_ADD_ON_DIGITS";
        ean_upc_daten[5][1] = get_data.getValue("EN_EAN_UPC_ADD_ON_DIGITS");

        ean_upc_daten[6][0] = "EN_EAN_UPC_ENABLE_ADD_ON_2";
        ean_upc_daten[6][1] = get_data.getValue("EN_EAN_UPC_ENABLE_ADD_ON_2");

        ean_upc_daten[7][0] = "EN_EAN_UPC_ENABLE_ADD_ON_5";
        ean_upc_daten[7][1] = get_data.getValue("EN_EAN_UPC_ENABLE_ADD_ON_5");

        ean_upc_daten[8][0] = "EN_EAN_UPC_ADD_ON_SECURITY_LEVEL";
        ean_upc_daten[8][1] = get_data.getValue("EN_EAN_UPC_ADD_ON_SECURITY_LEVEL");

        ean_upc_daten[9][0] = "EN_EAN_UPC_TRANSMIT_UPC_A_CHECK_DIGIT";
        ean_upc_daten[9][1] = get_data.getValue("EN_EAN_UPC_TRANSMIT_UPC_A_CHECK_DIGIT");

        ean_upc_daten[10][0] = "EN_EAN_UPC_TRANSMIT_UPC_E_CHECK_DIGIT";
        ean_upc_daten[10][1] = get_data.getValue("EN_EAN_UPC_TRANSMIT_UPC_E_CHECK_DIGIT");

        ean_upc_daten[11][0] = "EN_EAN_UPC_TRANSMIT_EAN_8_CHECK_DIGIT";
        ean_upc_daten[11][1] = get_data.getValue("EN_EAN_UPC_TRANSMIT_EAN_8_CHECK_DIGIT");

        ean_upc_daten[12][0] = "EN_EAN_UPC_TRANSMIT_EAN_13_CHECK_DIGIT";
        ean_upc_daten[12][1] = get_data.getValue("EN_EAN_UPC_TRANSMIT_EAN_13_CHECK_DIGIT");

        ean_upc_daten[13][0] = "EN_EAN_UPC_UPC_A_NUMBER_SYSTEM";
        ean_upc_daten[13][1] = get_data.getValue("EN_EAN_UPC_UPC_A_NUMBER_SYSTEM");

        ean_upc_daten[14][0] = "EN_EAN_UPC_UPC_E_NUMBER_SYSTEM";
        ean_upc_daten[14][1] = get_data.getValue("EN_EAN_UPC_UPC_E_NUMBER_SYSTEM");

        ean_upc_daten[15][0] = "EN_EAN_UPC_TRANSMIT_UPC_A_AS_EAN13";
        ean_upc_daten[15][1] = get_data.getValue("EN_EAN_UPC_TRANSMIT_UPC_A_AS_EAN13");

        ean_upc_daten[16][0] = "EN_EAN_UPC_TRANSMIT_UPC_E_AS_UPC_A";
        ean_upc_daten[16][1] = get_data.getValue("EN_EAN_UPC_TRANSMIT_UPC_E_AS_UPC_A");

        ean_upc_daten[17][0] = "EN_EAN_UPC_TRANSMIT_EAN_8_AS_EAN13";
        ean_upc_daten[17][1] = get_data.getValue("EN_EAN_UPC_TRANSMIT_EAN_8_AS_EAN13");

        ean_upc_daten[18][0] = "EN_EAN_UPC_ENABLE_ISBN";
        ean_upc_daten[18][1] = get_data.getValue("EN_EAN_UPC_ENABLE_ISBN");

        ean_upc_daten[19][0] = "EN_EAN_UPC_ENABLE_ISMN";
        ean_upc_daten[19][1] = get_data.getValue("EN_EAN_UPC_ENABLE_ISMN");

        ean_upc_daten[20][0] = "EN_EAN_UPC_ENABLE_ISSN";
        ean_upc_daten[20][1] = get_data.getValue("EN_EAN_UPC_ENABLE_ISSN");

        ean_upc_daten[21][0] = "EN_EAN_UPC_GTIN_PROCESSING";
        ean_upc_daten[21][1] = get_data.getValue("EN_EAN_UPC_GTIN_PROCESSING");

        // From here each symbology takes two consecutive rows, the ID first and the code mark
        // second, so for example EAN-13 uses rows 28 and 29.
        ean_upc_daten[22][0] = "EN_EAN_UPC_UPC_A_USER_DEFINED_SYMBOLOGY_ID";
        ean_upc_daten[22][1] = get_data.getValue("EN_EAN_UPC_UPC_A_USER_DEFINED_SYMBOLOGY_ID");

        ean_upc_daten[23][0] = "EN_EAN_UPC_UPC_A_CODE_MARK";
        ean_upc_daten[23][1] = get_data.getValue("EN_EAN_UPC_UPC_A_CODE_MARK");

        ean_upc_daten[24][0] = "EN_EAN_UPC_UPC_E_USER_DEFINED_SYMBOLOGY_ID";
        ean_upc_daten[24][1] = get_data.getValue("EN_EAN_UPC_UPC_E_USER_DEFINED_SYMBOLOGY_ID");

        ean_upc_daten[25][0] = "EN_EAN_UPC_UPC_E_CODE_MARK";
        ean_upc_daten[25][1] = get_data.getValue("EN_EAN_UPC_UPC_E_CODE_MARK");

        ean_upc_daten[26][0] = "EN_EAN_UPC_EAN_8_USER_DEFINED_SYMBOLOGY_ID";
        ean_upc_daten[26][1] = get_data.getValue("EN_EAN_UPC_EAN_8_USER_DEFINED_SYMBOLOGY_ID");

        ean_upc_daten[27][0] = "EN_EAN_UPC_EAN_8_CODE_MARK";
        ean_upc_daten[27][1] = get_data.getValue("EN_EAN_UPC_EAN_8_CODE_MARK");

        ean_upc_daten[28][0] = "EN_EAN_UPC_EAN_13_USER_DEFINED_SYMBOLOGY_ID";
        ean_upc_daten[28][1] = get_data.getValue("EN_EAN_UPC_EAN_13_USER_DEFINED_SYMBOLOGY_ID");

        ean_upc_daten[29][0] = "EN_EAN_UPC_EAN_13_CODE_MARK";
        ean_upc_daten[29][1] = get_data.getValue("EN_EAN_UPC_EAN_13_CODE_MARK");
    }

    /**
     * Fills the 9 rows of gs1_composite_daten; the array is sized 9, so row 8 is the last valid
     * index, and any extra key needs a larger array.
     */
    private void fill_gs1_composite_array(){

        gs1_composite_daten[0][0] = "EN_GS1_COMPOSITE_ENABLE_GS1_COMPOSITE_A_B";
        gs1_composite_daten[0][1] = get_data.getValue("EN_GS1_COMPOSITE_ENABLE_GS1_COMPOSITE_A_B");

        gs1_composite_daten[1][0] = "EN_GS1_COMPOSITE_ENABLE_GS1_COMPOSITE_C";
        gs1_composite_daten[1][1] = get_data.getValue("EN_GS1_COMPOSITE_ENABLE_GS1_COMPOSITE_C");

        gs1_composite_daten[2][0] = "EN_GS1_COMPOSITE_LINEAR_TRANSMISSION_ONLY";
        gs1_composite_daten[2][1] = get_data.getValue("EN_GS1_COMPOSITE_LINEAR_TRANSMISSION_ONLY");

        gs1_composite_daten[3][0] = "EN_GS1_COMPOSITE_EAN_UPC_COMPOSITE_MESSAGE_DECODING";
        gs1_composite_daten[3][1] = get_data.getValue("EN_GS1_COMPOSITE_EAN_UPC_COMPOSITE_MESSAGE_DECODING");

        gs1_composite_daten[4][0] = "EN_GS1_COMPOSITE_UNCONVENTIONAL_GS1_COMPOSITE";
        gs1_composite_daten[4][1] = get_data.getValue("EN_GS1_COMPOSITE_UNCONVENTIONAL_GS1_COMPOSITE");

        // Rows 5 to 8 are two ID and code mark pairs, one for Composite A/B and one for Composite
        // C, in the same order as the enable flags in rows 0 and 1.
        gs1_composite_daten[5][0] = "EN_GS1_COMPOSITE_A_B_USER_DEFINED_SYMBOLOGY_ID";
        gs1_composite_daten[5][1] = get_data.getValue("EN_GS1_COMPOSITE_A_B_USER_DEFINED_SYMBOLOGY_ID");

        gs1_composite_daten[6][0] = "EN_GS1_COMPOSITE_A_B_CODE_MARK";
        gs1_composite_daten[6][1] = get_data.getValue("EN_GS1_COMPOSITE_A_B_CODE_MARK");

        gs1_composite_daten[7][0] = "EN_GS1_COMPOSITE_C_USER_DEFINED_SYMBOLOGY_ID";
        gs1_composite_daten[7][1] = get_data.getValue("EN_GS1_COMPOSITE_C_USER_DEFINED_SYMBOLOGY_ID");

        gs1_composite_daten[8][0] = "EN_GS1_COMPOSITE_C_CODE_MARK";
        gs1_composite_daten[8][1] = get_data.getValue("EN_GS1_COMPOSITE_C_CODE_MARK");
    }

    /**
     * Fills the 9 rows of gs1_databar_daten: three enable flags for omni-directional, limited and
     * expanded, then one ID and code mark pair for each of them in that same order.
     */
    private void fill_gs1_databar_array(){

        gs1_databar_daten[0][0] = "EN_GS1_DATABAR_OMNI_DIRECTIONAL_ENABLE";
        gs1_databar_daten[0][1] = get_data.getValue("EN_GS1_DATABAR_OMNI_DIRECTIONAL_ENABLE");

        gs1_databar_daten[1][0] = "EN_GS1_DATABAR_LIMITED_ENABLE";
        gs1_databar_daten[1][1] = get_data.getValue("EN_GS1_DATABAR_LIMITED_ENABLE");

        gs1_databar_daten[2][0] = "EN_GS1_DATABAR_EXPANDED_ENABLE";
        gs1_databar_daten[2][1] = get_data.getValue("EN_GS1_DATABAR_EXPANDED_ENABLE");

        // Pair order matches the enable flags above, so omni-directional takes rows 3 and 4,
        // limited rows 5 and 6, and expanded rows 7 and 8.
        gs1_databar_daten[3][0] = "EN_GS1_DATABAR_OMNI_DIRECTIONAL_USER_DEFINED_SYMBOLOGY_ID";
        gs1_databar_daten[3][1] = get_data.getValue("EN_GS1_DATABAR_OMNI_DIRECTIONAL_USER_DEFINED_SYMBOLOGY_ID");

        gs1_databar_daten[4][0] = "EN_GS1_DATABAR_OMNI_DIRECTIONAL_CODE_MARK";
        gs1_databar_daten[4][1] = get_data.getValue("EN_GS1_DATABAR_OMNI_DIRECTIONAL_CODE_MARK");

        gs1_databar_daten[5][0] = "EN_GS1_DATABAR_LIMITED_USER_DEFINED_SYMBOLOGY_ID";
        gs1_databar_daten[5][1] = get_data.getValue("EN_GS1_DATABAR_LIMITED_USER_DEFINED_SYMBOLOGY_ID");

        gs1_databar_daten[6][0] = "EN_GS1_DATABAR_LIMITED_CODE_MARK";
        gs1_databar_daten[6][1] = get_data.getValue("EN_GS1_DATABAR_LIMITED_CODE_MARK");

        gs1_databar_daten[7][0] = "EN_GS1_DATABAR_EXPANDED_USER_DEFINED_SYMBOLOGY_ID";
        gs1_databar_daten[7][1] = get_data.getValue("EN_GS1_DATABAR_EXPANDED_USER_DEFINED_SYMBOLOGY_ID");

        gs1_databar_daten[8][0] = "EN_GS1_DATABAR_EXPANDED_CODE_MARK";
        gs1_databar_daten[8][1] = get_data.getValue("EN_GS1_DATABAR_EXPANDED_CODE_MARK");
    }

    /**
     * Fills all 3 rows of infomail_daten: one enable flag followed by one ID and code mark pair,
     * the same pattern as the other groups on a single symbology.
     */
    private void fill_infomail_array(){

        infomail_daten[0][0] = "EN_INFOMAIL_ENABLE";
        infomail_daten[0][1] = get_data.getValue("EN_INFOMAIL_ENABLE");

        infomail_daten[1][0] = "EN_INFOMAIL_USER_DEFINED_SYMBOLOGY_ID";
        infomail_daten[1][1] = get_data.getValue("EN_INFOMAIL_USER_DEFINED_SYMBOLOGY_ID");

        infomail_daten[2][0] = "EN_INFOMAIL_CODE_MARK";
        infomail_daten[2][1] = get_data.getValue("EN_INFOMAIL_CODE_MARK");

    }
}
