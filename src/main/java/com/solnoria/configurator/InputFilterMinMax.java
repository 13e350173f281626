package com.solnoria.configurator;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Filter for Min Max values in inputfield
 * Usage:
 * edittext.setFilters(new InputFilter[]{ new InputFilterMinMax(min, max)});
 */

public class InputFilterMinMax implements InputFilter{

    private int min, max;

    public InputFilterMinMax(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public InputFilterMinMax(String min, String max) {
        this.min = Integer.parseInt(min);
        this.max = Integer.parseInt(max);
    }


    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        try
        {

            // Builds the text as it would look after the edit: drop the replaced range
            // dstart..dend from dest, then insert source at dstart.
            String newVal = dest.toString().substring(0, dstart) + dest.toString().substring(dend, dest.toString().length());

            newVal = newVal.substring(0, dstart) + source.toString() + newVal.substring(dstart, newVal.length());

            int input = Integer.parseInt(newVal);

            // Returning null accepts the edit and "" rejects it. Text that does not parse,
            // including the empty field after a delete, is rejected. With range 1..100, typing "0"
            // after "10" gives "100" and is accepted; another "0" gives "1000" and is rejected.
            if (isInRange(min, max, input))
                return null;
        } catch (NumberFormatException nfe) { }
        return "";
    }

    /**
     * Helper Method
     * Testet, ob der nummerische Wert l in dem Bereich 
     * [min..max]

     * @param a
     *        Minimum des Bereichs
     * @param b
     *        Maximum des Bereichs
     * @param l
     * @return true, wenn l in dem Bereich ist, sonst false
     */
    private boolean isInRange(int a, int b, int l) {
        // The bounds may be given in either order.
        return b > a ? l >= a && l <= b : l >= b && l <= a;
    }
}
