/*
 * Builds text commands for a device reached through a BluetoothChatService and interprets its
 * replies. sendCommand encodes a command string and writes it, and readResponse reads one reply,
 * removes NUL characters and line breaks, then either copies the text after the reply header into
 * the caller's buffer or records why it could not. The only mutable state is errorCode:
 * sendCommand and readResponse set it on failure and getLastError returns it, so after a false
 * return the cause is read with getLastError. sendFile runs on its own thread and reports through
 * a Handler message instead, and splitBySeparator cuts chunked text into parts.
 */
package app.bluetooth.ident;

import android.os.Handler;
import android.util.Log;

import java.util.Arrays;

class SerialProtocol
{
    private final String TAG = "SerialProtocol";
    /**
     * Conversion helper: readResponse uses its stripLineBreaks, stripSpaces and stringToInt, and
     * sendFile uses intToBytes for the handler payload.
     */
    TextConverter generic = new TextConverter();

    /*
        own SerialProtocol parameters
     */
    public final String STARTCHAR = "#";
    public final String IDBAT = "IDBAT";
    public final String IDVOLTAGE = "IDVOLTAGE";
    public final String IDVER = "IDVER";
    public final String IDVERBOOT = "IDVERBOOT";
    public final String IDVERBT = "IDVERBT";
    public final String IDVERHEAD = "IDVERHEAD";
    public final String IDSERHEAD = "IDSERHEAD";
    public final String IDFACTORY = "IDFACTORY";
    public final String IDSETTING = "IDSETTING";
    public final String BTPING = "BTPING";
    public final String BTADR = "BTADR";
    public final String BTADRPAIR = "BTADRPAIR";
    public final String BTADRUNPAIR = "BTADRUNPAIR";
    public final String TRG = "TRG";
    public final String XMLSET = "XMLSET";
    public final String XMLGET = "XMLGET";
    public final String XMLSTORE = "XMLSTORE";
    public final String BRSIZE = "BRSIZE";
    public final String BRREADALL = "BRREADALL";
    public final String BRREAD = "BRREAD";
    public final String BRERASEALL = "BRERASEALL";
    /**
     * Terminates each command line; TriggerSender puts a space before it, so its trigger line ends
     * with a space, carriage return and line feed.
     */
    public final String ENDCHAR = "\r\n";
    public final String BOOT = "BOOT";
    public final String CR = "\n";
    public final String LF = "\r";

    public final String STATUS = "STATUS";
    public final String RFID = "RFID";
    public final String BARCODE = "BARCODE";
    public final String PASSWORD = "97959";
    /**
     * When this four-character sequence is passed to splitBySeparator, each match is removed
     * whole, since the cut there skips separator.length() characters.
     */
    public final String DEFAULT_SEPARATOR = "|;?|";          // default separator

    /**
     * Holds the cause of the latest failure. Only sendCommand and readResponse write it, and no
     * success path resets it to ALL_OK, so a successful call leaves an earlier code in place;
     * sendFile never touches it.
     */
    private int errorCode = 0;
    /*
        own SerialProtocol error codes
     */
    public final static int ALL_OK = 0;
    /**
     * readResponse stores the number from a STATUS reply unchanged, with no check against this
     * list, so getLastError can also return a value not named here.
     */
    public final static int ALL_OK_STATUS_OUTPUT = 1;
    public final static int GENERAL_ERROR = 1000;
    public final static int GENERAL_COMMAND_UNKNOWN = 1001;
    public final static int GENERAL_COMMAND_TOO_MANY_PARAMETER = 1002;
    public final static int GENERAL_FUNCTION_NOT_ACTIVATE = 1003;
    public final static int GENERAL_COMMAND_WRONG_PW = 1010;
    public final static int BT_ERROR = 3000;
    public final static int TRG_ERROR = 4000;
    public final static int PARAMETER_ERROR = 5000;
    public final static int PARAMETER_DATA_TAG_UNKNOWN = 5001;
    public final static int PARAMETER_DATA_NOT_WRITE_TO_HEAD = 5002;
    public final static int PARAMETER_DATA_NOT_VALID = 5100;
    public final static int ID_ERROR = 2000;
    public final static int ID_ERROR_SETTING_NOT_WRITE = 2001;
    public final static int BR_ERROR = 6000;
    public final static int BR_STORAGE_EMPTY = 6001;
    public final static int BR_STORAGE_EMPTY_OR_OUT_OF_RANGE = 6002;

    // own error codes
    public final static int ID_NO_SERIAL_NUMBER = 2010;
    /**
     * Of this block, sendCommand sets WRITE_ERROR, readResponse sets READ_ERROR, NO_RESPONSE_ERROR
     * and ARRAY_SIZE_ERROR, and sendFile reports WRITE_FILE_ERROR through its handler message
     * rather than through errorCode.
     */
    public final static int WRITE_ERROR = 9001;
    public final static int READ_ERROR = 9002;
    public final static int BT_NOT_CONNECTED_ERROR = 9003;
    public final static int ARRAY_SIZE_ERROR = 9004;
    public final static int CONNECT_ERROR = 9005;
    public final static int DISCONNECT_ERROR = 9006;
    public final static int IS_TRANSFERING_ERROR = 9007;
    public final static int PATH_ERROR = 9011;
    public final static int WRITE_FILE_ERROR = 9010;
    public final static int NO_RESPONSE_ERROR = 9100;
    public final static int INVALID_RESPONSE_ERROR = 9101;
    public final static int WRONG_VALUE_ERROR = 9102;
    public final static int WRONG_DATAPOINT_ERROR = 9103;
    public final static int VALUE_OUT_OFF_RANGE_ERROR = 9104;


    public SerialProtocol() {
    }

    /**
     * Returns true once bluetoothService.write returns without throwing; any exception becomes
     * WRITE_ERROR and false. Nothing here waits for or reads a reply.
     */
    public boolean sendCommand(String str, BluetoothChatService bluetoothService) {
        // Encoded with the platform default charset, the same one readResponse decodes with.
        byte[] sendData = str.getBytes();

        try
        {
            bluetoothService.write(sendData);
        }
        catch (Exception e)
        {
            Log.d(TAG, "write failed: " + e.getMessage() );
            errorCode = WRITE_ERROR;
            return false;
        }
        return true;
    }

    /**
     * The transfer runs on its own thread so the caller returns at once. The result reaches
     * myHandler as message 12, with the payload length in arg1 and intToBytes of 0 or
     * WRITE_FILE_ERROR as the object. If bluetoothService.sendFile throws, it is logged and
     * WRITE_FILE_ERROR is sent.
     */
    public void sendFile(final String _path, final BluetoothChatService bluetoothService, final Handler myHandler)
    {
        // Each of the three branches sends one message 12, so a false result from sendFile and a
        // thrown exception look the same to the handler.
        Runnable sendFile = new Runnable()
        {
            @Override
            public void run()
            {
                boolean checkOut = false;
                byte [] response;

                try
                {
                    checkOut = bluetoothService.sendFile(_path);
                    if (checkOut)
                    {
                        response = generic.intToBytes(0);
                        myHandler.obtainMessage(12, response.length, -1, response).sendToTarget();
                    }
                    else
                    {
                        response = generic.intToBytes(WRITE_FILE_ERROR);
                        myHandler.obtainMessage(12, response.length, -1, response).sendToTarget();
                    }
                }
                catch (Exception e){
                    Log.e(TAG,"sendFile() runnable failed " + e);
                    response = generic.intToBytes(WRITE_FILE_ERROR);
                    myHandler.obtainMessage(12, response.length, -1, response).sendToTarget();
                }
            }
        };
        // A new thread per call that is never joined, so two calls run their transfers in parallel
        // and the order of their messages is not fixed.
        Thread thread = new Thread(sendFile);
        thread.start();
    }

    /**
     * Returns true when a reply was read that is not empty, not -1 and not a STATUS reply, and
     * whose payload fits _data; the payload bytes go to the start of _data and the rest of _data
     * keeps its contents, with no terminator or length written. Every false return sets errorCode
     * first.
     */
    public boolean readResponse(BluetoothChatService bluetoothService, byte[] _data) {
        String readStr = "";

        try
        {
            byte [] readDataTemp = bluetoothService.readResponse();
            // Decodes every byte returned; a null array from readResponse would throw on .length
            // here and end as READ_ERROR.
            readStr = new String(readDataTemp, 0, readDataTemp.length);
        }
        catch (Exception e)
        {
            Log.d(TAG, "read failed: " + e.getMessage() );
            errorCode = READ_ERROR;
            return false;
        }

        // replace removes every NUL in one pass, so the loop body runs at most once; NULs go
        // before the empty check, so a reply of only NULs counts as empty.
        while(readStr.contains("\0"))
        {
            readStr = readStr.replace("\0","");
        }
        readStr = generic.stripLineBreaks(readStr);

        if( readStr.equals(""))
        {
            errorCode = READ_ERROR;
            return false;
        }
        else if (readStr.equals("-1"))
        {
            // The literal text -1 is taken as no reply at all and gets its own code,
            // NO_RESPONSE_ERROR, instead of READ_ERROR.
            errorCode = NO_RESPONSE_ERROR;
            return false;
        }
        else
        {
            // The test matches STATUS anywhere in the cleaned text, and such a reply always
            // returns false, even when the number it carries is 0.
            if (readStr.contains(STATUS))
            {               // contains status code from the failed write pattern. The format is: <STATUS x> / #STATUS x -> for example status code 1001 -> general command unknown
                // Example: for <STATUS> 1001 the '>' is at index 7, so the text from index 9 is
                // 1001, which stringToInt turns into GENERAL_COMMAND_UNKNOWN.
                String statusTemp = getRearData(readStr);
                statusTemp = generic.stripSpaces(statusTemp);
                errorCode = generic.stringToInt(statusTemp);
                return false;
            }
            else
            {                   // normal response
                // Only the text after the header is kept; for #XMLGET: 42 that is 42, two bytes. A
                // reply starting with neither # nor < comes back from getRearData as -1 and is
                // copied as data.
                byte readData[] = getRearData(readStr).getBytes();
                // An over-long payload copies nothing, so _data keeps its old contents.
                if(readData.length > _data.length)
                {
                    errorCode = ARRAY_SIZE_ERROR;
                    return false;
                }
                for(int i = 0; i < readData.length; i++)
                {
                    _data[i] = readData[i];
                }
            }

        }
        return true;
    }

    /**
     * Passes the flag straight to bluetoothService.setAwaiting; nothing here reads or stores it.
     */
    public void setPortFlag(BluetoothChatService bluetoothService, boolean _state) {
        bluetoothService.setAwaiting(_state);
    }

    /**
     * Returns the text after the header of a reply, or -1 when the reply is empty, starts with
     * neither # nor <, or the cut would begin past its end.
     */
    public String getRearData(String _readStr)
    {
        // Returned as is on every path that skips both substring calls, and on any exception.
        String rearData = "-1";
        try
        {
            if(_readStr.charAt(0) == STARTCHAR.charAt(0))           // for example #XML
            {
                // Skips the colon and the one character after it. With no colon, indexOf gives -1
                // and the cut starts at index 1, keeping all but the #; with a colon as the last
                // character, as in #A:, the start index 4 exceeds the length 3 and the catch
                // returns -1.
                rearData = _readStr.substring(_readStr.indexOf(':')+2, _readStr.length());
            }
            else if (_readStr.charAt(0) == '<')                     // for example <BT xx>
            {
                // Same rule with '>': <BT xx> ok gives ok, since '>' at index 6 makes the cut
                // start at 8.
                rearData = _readStr.substring(_readStr.indexOf('>')+2, _readStr.length());
            }
            else
            {
                Log.e(TAG,"# is not start character: " + _readStr);
            }

        }
        catch (Exception e)
        {
            // Catches the out-of-range index from charAt on an empty string or from substring, so
            // callers get -1 instead of an exception.
            Log.e(TAG,"getRearData() error: " + e.getMessage());
        }
        return rearData;
    }


    /**
     * Returns the code stored by the latest failing sendCommand or readResponse, or by a STATUS
     * reply; 0 until one of those happens.
     */
    public int getLastError() {
        return errorCode;
    }

    // joins the chunks and splits the result at the separator; the rest after the last separator is dropped
    public String[] splitBySeparator(String[] _data, String _separator)
    {
        // A null or empty _data array returns null, not an empty array.
        if (_data != null && _data.length > 0)
        {
            String buffer = "";
            // A null separator also returns null.
            if (_separator != "" && _separator != null)
            {
                // The result has at least 511 slots and unused slots stay null, so readers stop at
                // the first null. The array doubles in size when more parts are found.
                String[] parts = new String[511];
                int index = 0;
                for (int i = 0; i < _data.length; i++)
                {
                    // Chunks are appended before searching, so a separator split across two chunks
                    // is still found. Example with |;?|: chunks a|;?|b and |;?|c give parts a then
                    // b, leaving c in buffer.
                    buffer = buffer + _data[i];
                    int separatorPos = buffer.indexOf(_separator);
                    while (separatorPos >= 0)
                    {
                        if (index == parts.length)
                        {
                            parts = Arrays.copyOf(parts, parts.length * 2);
                        }
                        parts[index] = buffer.substring(0, separatorPos);
                        // Cuts past the whole separator so the next search starts right after it;
                        // two adjacent separators yield an empty part.
                        buffer = buffer.substring(separatorPos + _separator.length(), buffer.length());
                        separatorPos = buffer.indexOf(_separator);
                        index++;
                    }
                }
                return parts;
            }
        }
        return null;
    }

    /**
     * Bounds for device settings, mostly in _MIN/_MAX pairs; several, such as BT_NAME_MAX and
     * PREAMBLE_POSTAMBLE_MAX, have only an upper bound, and lower bounds are not all 0, for
     * example SCAN_ANGLE_MIN is 5 and POWER_ADJUSTMENT_MIN is 6.
     */
    private static final int ADD_ON_DIGITS_MIN = 0;
    private static final int ADD_ON_DIGITS_MAX = 1;
    private static final int ADD_ON_SECURITY_LEVEL_MIN = 0;
    private static final int ADD_ON_SECURITY_LEVEL_MAX = 100;
    private static final int TRIGGER_MIN = 0;
    private static final int TRIGGER_MAX = 3;
    private static final int TRIGGERSETTINGS_AIMER_MODE_MIN = 0;
    private static final int TRIGGERSETTINGS_AIMER_MODE_MAX = 3;
    private static final int TRIGGERSETTINGS_AIMER_MODE_DURATION_MIN = 0;
    private static final int TRIGGERSETTINGS_AIMER_MODE_DURATION_MAX = 2550;
    private static final int TRIGGERSETTINGS_IMAGER_DAMAGED_1D_CODES_MIN = 0;
    private static final int TRIGGERSETTINGS_IMAGER_DAMAGED_1D_CODES_MAX = 1;
    private static final int TRIGGERSETTINGS_IMAGER_DECODE_MODE_MIN = 0;
    private static final int TRIGGERSETTINGS_IMAGER_DECODE_MODE_MAX = 1;
    private static final int TRIGGERSETTINGS_IMAGER_ILLUMINATION_LEVEL_MIN = 0;
    private static final int TRIGGERSETTINGS_IMAGER_ILLUMINATION_LEVEL_MAX = 100;
    private static final int TRIGGERSETTINGS_IMAGER_INITIAL_1D_SEARCH_AREA_MIN = 0;
    private static final int TRIGGERSETTINGS_IMAGER_INITIAL_1D_SEARCH_AREA_MAX = 4;
    private static final int TRIGGERSETTINGS_IMAGER_LIGHTING_GOAL_MIN = 0;
    private static final int TRIGGERSETTINGS_IMAGER_LIGHTING_GOAL_MAX = 255;
    private static final int TRIGGERSETTINGS_LIGHTING_MODE_MIN = 0;
    private static final int TRIGGERSETTINGS_LIGHTING_MODE_MAX = 1;
    private static final int SOFTWARE_TIMEOUT_MIN = 1;
    private static final int SOFTWARE_TIMEOUT_MAX = 25;
    private final static int FROM_MAX = 9999;
    private final static int FROM_MIN = 0;
    private final static int LENGTHS_WITHIN_A_RANGE_MIN = 0;
    private final static int LENGTHS_WITHIN_A_RANGE_MAX = 255;
    private final static int LENGTH_MAX = 255;
    private final static int LENGTH_MIN = 0;
    private final static int ENABLE_BEEP_MIN = 0;            // ToDo Enable Beep MAX value
    private final static int ENABLE_BEEP_MAX = 4;
    private static final int SIGNAL_DURATION_MIN = 100;
    private static final int SIGNAL_DURATION_MAX = 2000;
    private final static int TIMEOUT_BETWEEN_MIN = 0;
    private final static int TIMEOUT_BETWEEN_MAX = 2550;
    private final static int DATA_LENGTH_MIN = 0;
    private final static int DATA_LENGTH_MAX = 9999;
    private final static int SECURITY_LEVEL_MIN = 0;
    private final static int SECURITY_LEVEL_MAX = 3;
    private final static int FORMAT_MIN = 0;
    private final static int FORMAT_MAX = 1;
    private final static int BT_DIRECT_MODE_MIN = 0;
    private final static int BT_DIRECT_MODE_MAX = 1;
    private final static int MESSAGE_FORMAT_SYMBOLOGY_IDENTIFIER_MIN = 0;
    private final static int MESSAGE_FORMAT_SYMBOLOGY_IDENTIFIER_MAX = 3;
    private final static int SYMBOLOGY_IDENTIFIER_MIN = 0;
    private final static int SYMBOLOGY_IDENTIFIER_MAX = 2;
    private final static int CHECK_DIGITS_MIN = 0;
    private final static int CHECK_DIGITS_MAX = 1;
    private final static int CHECK_DIGIT_ALGORITHM_MAX = 1;
    private final static int ChECK_DIGIT_ALGORITHM_MIN = 0;
    private final static int CONCATENATION_MODE_MIN = 0;
    private final static int CONCATENATION_MODE_MAX = 2;
    private final static int BT_HID_LAST_SEARCH_MIN = 1;
    private final static int BT_HID_LAST_SEARCH_MAX = 5;
    private final static int BT_ADD_BT_ID_TO_NAME_MIN = 0;
    private final static int BT_ADD_BT_ID_TO_NAME_MAX = 6;
    private final static int BT_NAME_MAX = 140;
    private final static int CONCATENATION_MIN = 0;
    private final static int CONCATENATION_MAX = 2;
    private static final int CODE39_CHECK_DIGIT_VERIFICATION_MIN = 0;
    private static final int CODE39_CHECK_DIGIT_VERIFICATION_MAX = 3;
    private static final int CODE11_CHECK_DIGIT_VERIFICATION_MIN = 0;
    private static final int CODE11_CHECK_DIGIT_VERIFICATION_MAX = 2;
    private static final int CODE128_CHECK_DIGIT_VERIFICATION_MIN = 0;
    private static final int CODE128_CHECK_DIGIT_VERIFICATION_MAX = 1;
    private static final int INTERLEAVED2OF5_CHECK_DIGIT_VERIFICATION_MIN = 0;
    private static final int INTERLEAVED2OF5_CHECK_DIGIT_VERIFICATION_MAX = 2;
    private static final int STANDARD2OF5_CHECK_DIGIT_VERIFICATION_MIN = 0;
    private static final int STANDARD2OF5_CHECK_DIGIT_VERIFICATION_MAX = 1;
    private static final int MSI_CHECK_DIGIT_VERIFICATION_MIN = 0;
    private static final int MSI_CHECK_DIGIT_VERIFICATION_MAX = 1;
    private static final int DECODE_UPC_EAN_SUPPLEMENTALS_MIN = 0;
    private static final int DECODE_UPC_EAN_SUPPLEMENTALS_MAX = 5;
    private static final int DECODE_UPC_EAN_SUPPLEMENTAL_REDUNDANCY_MIN = 2;
    private static final int DECODE_UPC_EAN_SUPPLEMENTAL_REDUNDANCY_MAX = 30;
    private static final int UPC_A_PREAMBLE_MIN  = 0;
    private static final int UPC_A_PREAMBLE_MAX = 2;
    private static final int EAN_UPC_COMPOSITE_MESSAGE_DECODING_MIN = 0;
    private static final int EAN_UPC_COMPOSITE_MESSAGE_DECODING_MAX = 2;
    private final static int ISBT128_CONCATENATION_TRANSMISSION_MIN = 0;
    private final static int ISBT128_CONCATENATION_TRANSMISSION_MAX = 2;
    private final static int UNCONVENTIONAL_GS1_128_MIN = 0;
    private final static int UNCONVENTIONAL_GS1_128_MAX = 7;
    private final static int USER_DEFINED_SYMBOLOGY_ID_MAX = 4;
    private final static int START_STOP_CHAR_MIN = 0;
    private final static int START_STOP_CHAR_MAX = 1;
    private final static int CONSECUTIVE_SAME_READ_DATA_VALIDATION_MIN = 0;
    private final static int CONSECUTIVE_SAME_READ_DATA_VALIDATION_MAX = 10;
    private final static int FNC1_SEPARATOR_CHARACTER_MAX = 4;
    private final static int CODE_MARK_MAX = 1;
    private final static int SN_NL_NH_NU_PREAMBLE_POSTAMBLE_MAX = 16;
    private final static int PREAMBLE_POSTAMBLE_MAX = 20;
    private final static int SCAN_ANGEL_MAX = 6;
    private final static int SCAN_ANGLE_MIN = 5;
    private final static int LENGTH_MODE_MIN = 0;
    private final static int LENGTH_MODE_MAX = 2;
    private final static int CENTER_DECODING_TOLERANCE_MIN = 0;
    private final static int CENTER_DECODING_TOLERANCE_MAX = 100;
    private final static int READING_RANGE_MIN = 0;
    private final static int READING_RANGE_MAX = 1;
    private final static int IRREGULAR_PDF_MIN = 0;
    private final static int IRREGULAR_PDF_MAX = 3;
    private final static int READING_TOLERANCE_MIN = 0;
    private final static int READING_TOLERANCE_MAX = 2;
    private final static int INVERSE_VIDEO_MIN = 0;
    private final static int INVERSE_VIDEO_MAX = 2;
    private final static int TIMEOUT_FOR_READING_MIN = 1;
    private final static int TIMEOUT_FOR_READING_MAX = 25;
    private final static int START_CHARACTER_MIN = 1;
    private final static int START_CHARACTER_MAX = 3;
    private final static int ECI_SECURITY_MIN = 0;
    private final static int ECI_SECURITY_MAX = 100;
    private final static int LASER_ON_TIME_MIN = 1;
    private final static int LASER_ON_TIME_MAX = 25;
    private final static int SWITCH_OFF_TIME_MIN = 0;
    private final static int SWITCH_OFF_TIME_MAX = 10;
    private final static int CHECKBOX_MIN = 0;
    private final static int CHECKBOX_MAX = 1;
    private final static int POWER_ADJUSTMENT_MIN = 6;
    private final static int POWER_ADJUSTMENT_MAX = 27;
    private final static int START_STOP_TRANSMISSION_MIN = 0;
    private final static int START_STOP_TRANSMISSION_MAX = 4;

    // table size 9
    private final static int[] HEADMODULE_VALUES = {10,20,1,2,3,4,11,12,14};

    private final static int[] LANGUGAGE =  {9,33,8};
    /**
     * TLB30_MASK and UNI13_MASK hold 16 entries each, in non-decreasing order.
     */
    private static final int[] TLB30_MASK = {0,1,8,9,40,41,48,49,100,101,108,109,140,141,148,148};
    private static final int[] UNI13_MASK = {0,1,10,11,80,81,90,91,100,101,110,111,180,181,190,191};
}
