/*
 * Serves files from one folder as content URIs, so tests can answer open and create document
 * pickers with a URI the app reads and writes through. install sets the static folder that file,
 * query and openFile all resolve against, and registers the provider under the docs.test
 * authority; it has to run before a URI is handed to the app. Insert, delete and update change
 * nothing.
 */
package com.solnoria.configurator;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * A document provider over one folder, as the system picker hands out documents:
 * content://docs.test/document/NAME is the file NAME there.
 */
public class Documents extends ContentProvider {
    /**
     * Static, so the registered provider instance and the test share it; each install call
     * replaces it.
     */
    static File folder;

    /** Serves a fresh folder in the app's files. */
    static void install(Context context) {
        folder = new File(context.getFilesDir(), "documents");
        folder.mkdirs();
        Robolectric.setupContentProvider(Documents.class, "docs.test");
    }

    static Uri uri(String name) {
        return Uri.parse("content://docs.test/document/" + name);
    }

    static File file(Uri uri) {
        return new File(folder, uri.getLastPathSegment());
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        File file = file(uri);
        // Without a projection, the cursor offers an id, the display name and the size.
        String[] columns = projection != null ? projection : new String[] {"document_id", OpenableColumns.DISPLAY_NAME, "_size"};
        MatrixCursor cursor = new MatrixCursor(columns);
        // A missing file gives an empty cursor rather than an error.
        if (!file.exists()) return cursor;
        Object[] row = new Object[columns.length];
        // _size gets the file length, and every other column, the id and display name included,
        // gets the file name.
        for (int i = 0; i < columns.length; i++) row[i] = columns[i].equals("_size") ? (Object) file.length() : file.getName();
        cursor.addRow(row);
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // The mode string, such as "r" or "w", becomes open flags, so the app's reads and writes
        // go straight to the file in folder.
        return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return "text/xml";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
