/*
 * Checks the Memory page against the scanner's stored items: the size read and progress bar,
 * listing, CSV export and erase, plus the toasts when there is no link or nothing is stored.
 * showMemory fills the scanner's storage before connecting, so the size read on showing the page
 * counts those items. It also waits for the Device Info page's head-module reply, so no read is
 * pending when a test clicks. memory holds the page view that text and list search.
 */
package com.solnoria.configurator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

/** The Memory page: the scanner's stored scans, their count, export and erase. */
@RunWith(RobolectricTestRunner.class)
public class MemoryPageTest extends AppTest {

    /**
     * Set by showMemory or directly; text() and list() look inside it, so it must be set before
     * they are called.
     */
    private View memory;

    /**
     * Connected, the Memory page shown and its size read, and the neighbouring Device Info page's
     * read finished (its head-module reply shown).
     */
    private void showMemory(String... stored) throws Exception {
        // Items go in before connect, so the first size read already counts them.
        scanner.storage.addAll(Arrays.asList(stored));
        connect();
        memory = page(8);
        // For three items this is "3 of 511".
        String expected = stored.length + " of 511";
        await(() -> text(R.id.sizeEeprom).equals(expected));
        // versionHeadmodule is on the Device Info page, found through the activity because that
        // neighbouring page stays built.
        await(() -> ((TextView) activity.findViewById(R.id.versionHeadmodule)).getText().toString().equals(scanner.headVersion));
    }

    private String text(int id) {
        return ((TextView) memory.findViewById(id)).getText().toString();
    }

    private ListView list() {
        return memory.findViewById(R.id.bt_storage_items);
    }

    /** stopButton reads all stored items into the list. */
    private void readItems(int count) throws InterruptedException {
        memory.findViewById(R.id.stopButton).performClick();
        // The adapter is null until the first read fills it, so the null check comes before the
        // count.
        await(() -> list().getAdapter() != null && list().getAdapter().getCount() == count);
    }

    @Test
    public void showingThePageReadsTheSizeAndStopButtonListsTheItems() throws Exception {
        showMemory("4711", "0815", "AB-12");
        // The progress bar's value equals the stored count, 3.
        assertEquals(3, ((ProgressBar) memory.findViewById(R.id.progress_storage)).getProgress());
        readItems(3);
        // Builds the second row directly from the adapter; its number field shows the zero-based
        // index 1.
        View second = list().getAdapter().getView(1, null, list());
        assertEquals("1", ((TextView) second.findViewById(R.id.number)).getText().toString());
        assertEquals("0815", ((TextView) second.findViewById(R.id.value)).getText().toString());
        // getData holds the items in the scanner's order.
        assertEquals(Arrays.asList("4711", "0815", "AB-12"), activity.getData());

        // A fourth item is added, so readButton's size read should now give "4 of 511".
        scanner.storage.add("X9");
        memory.findViewById(R.id.readButton).performClick();
        await(() -> text(R.id.sizeEeprom).equals("4 of 511"));
        assertEquals(4, ((ProgressBar) memory.findViewById(R.id.progress_storage)).getProgress());
    }

    @Test
    public void exportWritesTheItemsToTheCreatedCsvDocument() throws Exception {
        showMemory("4711", "0815");
        readItems(2);
        Spinner extension = memory.findViewById(R.id.extensionSpinner);
        // Index 1 selects .csv, which becomes the suggested document title.
        extension.setSelection(1);
        idle();
        memory.findViewById(R.id.exportButton).performClick();
        ShadowActivity.IntentForResult create = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.intent.getAction());
        assertEquals(".csv", create.intent.getStringExtra(Intent.EXTRA_TITLE));

        // The provider is installed only now, after the click, since it is needed once the result
        // arrives.
        Documents.install(activity);
        File created = new File(Documents.folder, "scans.csv");
        created.createNewFile();
        Uri document = Documents.uri("scans.csv");
        shadowOf(activity).receiveResult(create.intent, Activity.RESULT_OK, new Intent().setData(document));
        idle();
        // Each item becomes one line ending with a comma.
        assertEquals("4711,\n0815,\n", new String(Files.readAllBytes(created.toPath())));
        assertEquals("Data successful exported", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clearErasesTheScannerStorageOnYes() throws Exception {
        showMemory("4711", "0815");
        readItems(2);
        memory.findViewById(R.id.clearButton).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Confirming erases the scanner's storage. The size is then read again as 0, and the list
        // and the data are emptied.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> text(R.id.sizeEeprom).equals("0 of 511"));
        assertTrue(scanner.storage.isEmpty());
        assertNull(list().getAdapter());
        assertTrue(activity.getData().isEmpty());
    }

    @Test
    public void refusesWithoutLinkOrStoredItems() throws Exception {
        // The page is shown without connecting, so the buttons refuse with toasts.
        memory = page(8);
        memory.findViewById(R.id.stopButton).performClick();
        assertEquals("No Bluetooth connection\nconnect first", ShadowToast.getTextOfLatestToast());
        memory.findViewById(R.id.exportButton).performClick();
        assertEquals("No data to export.\nRead first", ShadowToast.getTextOfLatestToast());
        // No create-document request was started, since there was nothing to export.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        connect();
        // Connected with an empty scanner, readButton gives "0 of 511", and stop and clear then
        // refuse on that empty size.
        memory.findViewById(R.id.readButton).performClick();
        await(() -> text(R.id.sizeEeprom).equals("0 of 511"));
        memory.findViewById(R.id.stopButton).performClick();
        assertEquals("Storage Size is empty, nothing to read", ShadowToast.getTextOfLatestToast());
        memory.findViewById(R.id.clearButton).performClick();
        assertEquals("Storage Size is empty, nothing to delete", ShadowToast.getTextOfLatestToast());
        // No confirm dialog was shown.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
