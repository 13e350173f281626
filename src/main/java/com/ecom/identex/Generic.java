/*
 * Helpers for serial I/O that strip CR, LF, space and NUL characters from strings or byte buffers,
 * parse integers and write a number as four ASCII digits. The byte-array variants edit the
 * caller's array in place, shifting later bytes left and padding the end with zero, so the length
 * never changes. Parse failures are logged and a fallback value is returned instead of an
 * exception.
 */
package com.ecom.identex;

import android.util.Log;

class Generic {
    private static final String TAG = "Generic";

    // F Ü R    I N P U T / O U T P U T
    public static final String LF = "\r";
    public static final String CR = "\n";

    String removeCRLF(String s1) {
        while (s1.contains(Generic.LF)) {
            s1 = s1.replace(Generic.LF, "");
        }

        while (s1.contains(Generic.CR)) {
            s1 = s1.replace(Generic.CR, "");
        }

        return s1;
    }

    byte[] removeCRLF(byte[] b1) {
        if (b1 != null) {
            for (int i = 0; i < b1.length; ++i) {
                // A while, not an if, because the byte shifted into position i may be 13 or 10
                // too; e.g. {'A',13,10,'B'} becomes {'A','B',0,0}. The zero written at the end
                // stops the loop even if every byte was 13 or 10.
                while ((b1[i] == 13) || (b1[i] == 10)) {

                    // shift the rest one position left and pad with zero
                    for (int k = i; k < b1.length - 1; k++) {
                        b1[k] = b1[k+1];
                    }
                    b1[b1.length - 1] = 0x00;
                }
            }
        }

        return b1;
    }

    String removeSpace(String s1) {
        while (s1.contains(" ")) {
            s1 = s1.replace(" ", "");
        }
        return s1;
    }

    byte[] removeSpace(byte[] b1) {
        if (b1 != null) {
            for (int i = 0; i < b1.length; ++i) {
                // Same in-place shift as for CR/LF, so {' ',' ','7'} becomes {'7',0,0}.
                while (b1[i] == 32) {

                    // shift the rest one position left and pad with zero
                    for (int k = i; k < b1.length - 1; k++) {
                        b1[k] = b1[k+1];
                    }
                    b1[b1.length - 1] = 0x00;
                }
            }
        }

        return b1;
    }

    int stringToInt(String s1) {
        // Stays -1 when s1 is null or not a plain decimal integer, e.g. "12a".
        int ret = -1;

        try {
            ret = Integer.parseInt(s1);
        } catch (Exception e) {
            Log.e(TAG, "String to Int failed: " + e.getMessage());
        }

        return ret;
    }

    String bytesToString(byte[] b1) {
        // Stays null if decoding fails; the trailing zero padding from the byte helpers is removed
        // so the text parses.
        String sRet = null;

        try {
            sRet = new String(b1, "UTF-8");
            sRet = removeNull(sRet);
        } catch (Exception e) {
            Log.d(TAG, "bytesToString failed");
        }

        return sRet;
    }

    int bytetoInt(byte[] b1) {
        // Stays 0 when parsing fails, e.g. for a reply that still holds spaces or CR/LF.
        int retInt = 0;
        String currVersionString = bytesToString(b1);

        try {
            retInt = Integer.parseInt(currVersionString);
        } catch (Exception e) {
            Log.d(TAG, "bytetoInt: Integer.parseInt() failed: " + e.getMessage());
        }

        return retInt;
    }

    String removeNull(String s1) {
        while (s1.contains("\0")) {
            s1 = s1.replace("\0","");
        }

        return s1;
    }

    // Converts the four lowest decimal digits of i into ASCII characters.
    byte[] intToBytes (int i){

        byte[] byteArray = new byte[4];
        int value;

        // Adding 0x30 turns each decimal digit into its ASCII character: 1234 gives "1234", 56
        // gives "0056". For 12345 the first byte is 12+0x30, which is '<'.
        value = (int) (i/1000);
        byteArray[0] = (byte) ((value & 0xFF) + 0x30);
        value = i%1000;
        value = (int) (value/100);
        byteArray[1] = (byte) ((value & 0xFF) + 0x30);
        value = (i%1000)%100;
        value = (int)(value/10);
        byteArray[2] = (byte) ((value & 0xFF) + 0x30);
        value = ((i%1000)%100)%10;
        value = (int)(value/1);
        byteArray[3] = (byte) ((value & 0xFF) + 0x30);

        return byteArray;
    }

}// Generic
