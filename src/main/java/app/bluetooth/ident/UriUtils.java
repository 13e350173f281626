package app.bluetooth.ident;

import android.text.TextUtils;

// Utilities for URIs.
public abstract class UriUtils {

    /**
     * Null or empty input gives false. The prefix match is case-sensitive.
     */
    public static boolean isContentUri(String uri) {
        if (TextUtils.isEmpty(uri)) {
            return false;
        }

        return uri.startsWith("content://");
    }

}
