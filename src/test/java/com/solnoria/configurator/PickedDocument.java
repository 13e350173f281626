package com.solnoria.configurator;

import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.provider.OpenableColumns;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;

/** A document as a picker returns it: a content URI whose provider tells its display name. */
final class PickedDocument extends BaseCursor {
    private final String name;

    private PickedDocument(String name) {
        this.name = name;
    }

    static Uri named(String name) {
        Uri uri = Uri.parse("content://com.android.externalstorage.documents/document/primary%3A" + name);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).setCursor(uri, new PickedDocument(name));
        return uri;
    }

    @Override
    public boolean moveToFirst() {
        return true;
    }

    @Override
    public int getColumnIndex(String column) {
        return OpenableColumns.DISPLAY_NAME.equals(column) ? 0 : -1;
    }

    @Override
    public String getString(int column) {
        return name;
    }

    @Override
    public void close() {
    }
}
