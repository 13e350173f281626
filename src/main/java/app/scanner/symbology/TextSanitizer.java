/*
 * Removes every '<' and '>' from a string and, when any were found, shows a short toast saying so;
 * text without them is returned unchanged.
 */
package app.scanner.symbology;

import android.content.Context;
import android.widget.Toast;

public class TextSanitizer {

    public String sanitize(Context context, String text){
        // A null text throws NullPointerException here.
        if (text.contains("<") || text.contains(">")){
            String temp = "";
            int index = 0;
            // After each removal the search continues at the same index, because the next
            // character has shifted into it; "a<<b" loses both brackets.
            while ((index = text.indexOf("<", index)) != -1){
                temp = text.substring(0, index) + text.substring(index + 1);
                text = temp;
            }
            index = 0;
            while ((index = text.indexOf(">", index)) != -1){
                temp = text.substring(0, index) + text.substring(index + 1);
                text = temp;
            }
            // temp holds the last string edited by whichever loop ran, so here it equals text.
            text = temp;
            Toast.makeText(context.getApplicationContext(), "String contains < or >\nCharacters will be removed", Toast.LENGTH_SHORT).show();
        }
        return text;
    }
}
