package app.storage;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.solnoria.configurator.App;

import java.io.File;

import app.bluetooth.ident.UriUtils;

/**
 * File and URI helpers for the settings, firmware and export files.
 */
public abstract class FileUtils {

    private static final String TAG = "FileUtils";

    public static boolean isContentUri(String uri) {
        return UriUtils.isContentUri(uri);
    }

    /**
     * From API 29 on, tells whether the app still has the old shared storage view. Below API 29
     * there is no such mode, and the given default is returned.
     */
    public static boolean isExternalStorageLegacy(boolean defaultValue) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return Environment.isExternalStorageLegacy();
        }
        return defaultValue;
    }

    /**
     * Moves a folder with its content to targetPath on the same storage volume.
     */
    public static boolean moveDirectory(File source, String targetPath) {
        return source.renameTo(new File(targetPath));
    }

    public static void grantReadUriPermission(Uri uri) {
        takePermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    public static void grantReadWriteUriPermission(Uri uri) {
        takePermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    }

    /**
     * Keeps read and write access to a picked document across restarts, so that a settings file
     * named in the ini list can be opened again at the next start.
     */
    public static void persistUriPermission(Uri uri) {
        grantReadWriteUriPermission(uri);
    }

    /**
     * A document from ACTION_GET_CONTENT may not offer a lasting grant; then the access given with
     * the result is used as it is.
     */
    private static void takePermission(Uri uri, int flags) {
        try {
            App.getContext().getContentResolver().takePersistableUriPermission(uri, flags);
        } catch (SecurityException e) {
            Log.d(TAG, "no persistable permission for " + uri + ": " + e.getMessage());
        }
    }
}
