package com.solnoria.configurator;

import android.util.Log;

class BytesConverter {
    @SuppressWarnings("CharsetObjectCanBeUsed")
    String bytesToString(byte[] bytes) {
        try {
            return stripNulls(new String(bytes, "UTF-8"));
        } catch (Exception e) {
            Log.d("Generic", "bytesToString failed");
            return null;
        }
    }

    String intToString(int input) {
        try {
            return Integer.toString(input);
        } catch (Exception e) {
            return "";
        }
    }

    byte[] stringToBytes(String input) {
        return input.getBytes();
    }

    String stripLineBreaks(String input) {
        while (input.contains("\r")) {
            input = input.replace("\r", "");
        }
        while (input.contains("\n")) {
            input = input.replace("\n", "");
        }
        return input;
    }

    String stripNulls(String input) {
        while (input.contains("\u0000"))
            input = input.replace("\u0000", "");
        return input;
    }

    String stripSpaces(String input) {
        while (input.contains(" ")) {
            input = input.replace(" ", "");
        }
        return input;
    }

    int bytesToInt(byte[] bytes) {
        String convertedString = bytesToString(bytes);
        int value = 0;
        try {
            value = Integer.parseInt(convertedString);
        } catch (Exception e) {
            Log.d("Generic", "bytetoInt: Integer.parseInt() failed: " + e.getMessage());
        }
        return value;
    }

    int stringToInt(String string) {
        return stringToInt(string, 10);
    }

    int stringToInt(String string, int radix) {
        int value;
        try {
            value = Integer.parseInt(string, radix);
        } catch (Exception e) {
            Log.e("Generic", "String to Int failed: " + e.getMessage());
            value = -1;
        }
        return value;

    }
}
