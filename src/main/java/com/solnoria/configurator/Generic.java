/*
 * Helpers convert device text between strings, raw bytes and integers. The byte-array cleaners
 * work in place and keep the array length, pushing removed bytes out as trailing zero bytes;
 * bytesToString later strips these as NUL characters. The number parsers return a fixed fallback
 * instead of throwing.
 */
package com.solnoria.configurator;

import android.util.Log;

class Generic {
    public static final String CR = "\n";
    public static final String LF = "\r";
    private static final String TAG = "Generic";

// #######################     removeCRLF()      ########################
    //  String entfernen
    String removeCRLF(String text){
        while (text.contains("\r"))
            text = text.replace("\r","");
        while (text.contains("\n"))
            text = text.replace("\n","");
        return text;
    }
    //  Bytes entfernen
    byte[] removeCRLF(byte[] daten){
        if (daten != null){
            for (int x = 0; x < daten.length; x++) {
                // This is a while rather than an if because after a shift the next byte lands at x
                // and may also be CR or LF. Zero-filling the last slot keeps the length, so
                // {'1','\r','\n','2'} becomes {'1','2',0,0}, and the loop ends once zeros reach x.
                while ((daten[x]==0x0D) || (daten[x]==0x0A)) {
                    //  shift the rest one position to the left
                    for (int y=x;y<daten.length-1; y++){
                        daten[y]=daten[y+1];
                    }
                    daten[daten.length-1]=0x00;
                }
            }
        }
        return daten;
    }

// #######################     removeSpace()      ########################
    //  String entfernen
    String removeSpace(String text){
        while (text.contains(" "))
            text = text.replace(" ","");
        return text;
    }
    //  Bytes entfernen
    byte[] removeSpace(byte[] daten){
        if (daten != null){
            for (int x = 0; x < daten.length; x++) {
                // This uses the same in-place shift as the byte removeCRLF, so {' ','7'} becomes
                // {'7',0}.
                while (daten[x]==0x20) {
                    //  shift the rest one position to the left
                    for (int y=x;y<daten.length-1; y++){
                        daten[y]=daten[y+1];
                    }
                    daten[daten.length-1]=0x00;
                }
            }
        }
        return daten;
    }


// #############################################################################
    /*****   String   ************************************************************/
    int stringToInt(String data){
        // -1 is returned for null or unparsable text, so a caller cannot tell it apart from a real
        // -1.
        int output = -1;
        try {
            output = Integer.parseInt(data);
        } catch (Exception ex) {
            Log.e(TAG, "String to Int failed: " + ex.getMessage());
        }
        return output;
    }

    //  bytesToString
    String bytesToString(byte[] data){
        String output = null;
        try {
            output = new String(data, "UTF-8");
            // Trailing zero bytes left by the cleaners decode to NUL characters and are dropped
            // here. If decoding throws, for example on a null array, null is returned.
            output = removeNull(output);
        } catch (Exception ex) {
            Log.d(TAG, "bytesToString failed");
        }
        return output;
    }

    //  bytetoInt
    int byteToInt(byte[] data){
        // 0 is the fallback when the bytes are null or do not form a number, unlike the -1 that
        // stringToInt returns.
        int output = 0;
        String output_string = bytesToString(data);
        try {
            output = Integer.parseInt(output_string);
        } catch (Exception ex) {
            Log.d(TAG, "bytetoInt: Integer.parseInt() failed: " + ex.getMessage());
        }
        return output;
    }

    //  removeNull
    String removeNull(String data_in){

        String data_out = data_in;
        while (data_out.contains("\0"))
            data_out = data_out.replace("\0","");
        return data_out;
    }

    //  intToBytes: four ASCII digits of input_value
    byte[] intToBytes(int input_value) {
        byte[] output_array = new byte[4];

        // Each digit is offset by 48, the ASCII code of '0'. For example, 1234 gives bytes
        // 49,50,51,52 ("1234"), and 42 is zero-padded to "0042".
        output_array[0] = (byte)(((input_value/1000) & 0xFF) + 48);
        int x = ((input_value%1000));
        output_array[1] = (byte)(((x/100) & 0xFF) + 48);
        int y = ((x%100));
        output_array[2] = (byte)(((y/10) & 0xFF) + 48);
        int z = ((y%10));
        output_array[3] = (byte)((z/1 & 0xFF) + 48);

        return output_array;
    }

    String intToString(int input_value){
        String output_string = "";
        try {
            output_string = Integer.toString(input_value);
        } catch (Exception ex) {
        }
        return output_string;
    }


    //  StringToByte
    byte[] stringToByte(String text){
        // This encodes with the platform default charset, while bytesToString always decodes as
        // UTF-8.
        byte[] bytes = text.getBytes();
        return bytes;
    }

}
