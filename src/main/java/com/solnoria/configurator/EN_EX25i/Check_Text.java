/*
 * Removes every < and > from user text and shows a short toast when any were found; text without
 * them comes back unchanged.
 */
package com.solnoria.configurator.EN_EX25i;

import android.content.Context;
import android.widget.Toast;

public class Check_Text {

    public Check_Text() {
    }

    public String check_text(Context ctx, String str) {

        if(str.contains("\u003C") || str.contains("\u003E")==true) // remove < and > characters
        {
            int z = 0;
            do {
                // Searching again from z is needed because the next character shifts into z after
                // a removal: "a<<b" finds 1, becomes "a<b", finds 1 again, then becomes "ab".
                z=str.indexOf("\u003C",z);
                if (z != -1) str = (str.substring(0, z) + str.substring(z + 1));
            } while (z != -1);

            int y = 0;
            do {
                y=str.indexOf("\u003E",y);
                if (y != -1) str = (str.substring(0, y) + str.substring(y + 1));
            } while (y != -1);
            Toast.makeText(ctx.getApplicationContext(), "String contains < or >\nCharacters will be removed", Toast.LENGTH_SHORT).show();
        }
        return str;
    }
}
