package app.storage;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Log;

/**
 * Finds a file path for a URI that a picker returned. Callers only show the path or check its
 * ending; they keep opening the URI itself.
 */
public class ContentPathResolver {

    /**
     * Returns the file's absolute path where the provider tells it, else "/" and the document's
     * display name, or null when neither is known.
     */
    public String getPath(Context context, Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) return uri.getPath();
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int column = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (column >= 0 && cursor.getString(column) != null) return cursor.getString(column);
                column = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (column >= 0 && cursor.getString(column) != null) return "/" + cursor.getString(column);
            }
        } catch (Exception e) {
            Log.e("ContentPathResolver", "getPath failed: " + e);
        }
        return null;
    }
}
