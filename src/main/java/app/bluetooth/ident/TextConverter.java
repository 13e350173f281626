/*
 * Converts device reply bytes to text and integers, and integers to four ASCII digits. It also
 * strips CR, LF, NUL and space characters from strings.
 */
package app.bluetooth.ident;

import android.util.Log;

// Converter utilities
class TextConverter {

    /**
     * Decodes the bytes as UTF-8, then removes NUL characters so zero-padded reply buffers read as
     * plain text. Returns null only if decoding throws.
     */
    String bytesToString(byte[] bytes) {
        String tmp;
        try {
            tmp = new String(bytes, "UTF-8");
            tmp = stripNulls(tmp);
            return tmp;
        } catch (Exception e) {
            Log.d("Generic", "bytesToString failed");
        }
        return null;
    }

    /**
     * A parse failure, including null text or leftover spaces or CR LF, is logged and gives 0,
     * which can't be told from a real 0.
     */
    int bytesToInt(byte[] bytes) {
        int res = 0;
        String msg = bytesToString(bytes);
        try {
            res = Integer.parseInt(msg);
        } catch (Exception e) {
            Log.d("Generic", "bytetoInt: Integer.parseInt() failed: " + e.getMessage());
        }
        return res;
    }

    /**
     * Writes val as four ASCII digits, thousands first: 1234 gives "1234" and 42 gives "0042".
     * Only values from 0 to 9999 give four decimal digits.
     */
    byte[] intToBytes(int val) {
        byte digit1 = (byte) ((val / 1000 & 0xFF) + 48);
        val = val % 1000;
        byte digit2 = (byte) ((val / 100 & 0xFF) + 48);
        val = val % 100;
        byte digit3 = (byte) ((val / 10 & 0xFF) + 48);
        val = val % 10;
        byte digit4 = (byte) ((val & 0xFF) + 48);

        byte[] result = {digit1, digit2, digit3, digit4};
        return result;
    }

    String stripLineBreaks(String text) {
        // String.replace already removes every occurrence, so each of these loops runs at most
        // once.
        while (text.contains("\r")) {
            text = text.replace("\r", "");
        }

        while (text.contains("\n")) {
            text = text.replace("\n", "");
        }
        return text;
    }

    String stripNulls(String text) {
        while (text.contains("\0")) {
            text = text.replace("\0", "");
        }
        return text;
    }

    String stripSpaces(String text) {
        while (text.contains(" ")) {
            text = text.replace(" ", "");
        }
        return text;
    }

    /**
     * Gives -1 on failure, unlike bytesToInt, which gives 0.
     */
    int stringToInt(String text) {
        try {
            return Integer.parseInt(text);
        } catch (Exception e) {
            Log.e("Generic", "String to Int failed: " + e.getMessage());
            return -1;
        }
    }
}
