/*
 * Holds string constants for framing command text, along with a readable table of numeric status
 * codes and their names.
 */
package com.solnoria.configurator;

public class Main {
// command framing characters
    public static final String END_CHARACTER = "\r\n";
    public static final String START_CHARACTER = "#";

    public static final String XML_TAG_START = "<";
    public static final String XML_TAG_STOP = ">";
    public static final String LF = "\r";
    public static final String CR = "\n";

    /**
     * There is one entry per code, written as "number - NAME" and separated by carriage returns,
     * with none after the last. Codes are grouped by thousands; for example, 5001 and 5100 both
     * fall under the 5000 PARAMETER_ERROR group.
     */
    public static final String STATUS_CODE_TABLE = "0 - ALL_OK\r" +
            "1 - ALL_OK_STATUS_OUTPUT\r" +
            "1000 - GENERAL_ERROR\r" +
            "1001 - GENERAL_COMMAND_UNKNOWN\r" +
            "1002 - GENERAL_COMMAND_TOO_MANY_PARAMETER\r" +
            "1003 - GENERAL_FUNCTION_NOT_ACTIVATE\r" +
            "1010 - GENERAL_COMMAND_WRONG_PW\r" +
            "2000 - ID_ERROR\r" +
            "2001 - ID_ERROR_SETTING_NOT_WRITE\r" +
            "2010 - ID_NO_SERIAL_NUMBER\r" +
            "3000 - BT_ERROR\r" +
            "4000 - TRG_ERROR\r" +
            "5000 - PARAMETER_ERROR\r" +
            "5001 - PARAMETER_DATA_TAG_UNKNOWN\r" +
            "5002 - PARAMETER_DATA_NOT_WRITE_TO_HEAD\r" +
            "5100 - PARAMETER_DATA_NOT_VALID\r" +
            "6000 - BR_ERROR\r" +
            "6001 - BR_STORAGE_EMPTY\r" +
            "6002 - BR_STORAGE_EMPTY_OR_OUT_OF_RANGE";

}
