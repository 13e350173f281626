/*
 * Checks the firmware page. A .bin document served by Documents is picked, shown by name and sent,
 * and the scanner's received bytes must equal the file's. A file of another type is refused, and
 * update without a file only shows a toast and sends nothing. choose() clicks chooseFile and
 * answers the chooser with the document URI.
 */
package com.solnoria.configurator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** The Firmware update page: a picked .bin/.srec file goes to the scanner by XMODEM. */
@RunWith(RobolectricTestRunner.class)
public class FirmwareUpdatePageTest extends AppTest {

    /** chooseFile, then the picker returns the file to the page. */
    private void choose(View page, Uri file) {
        page.findViewById(R.id.chooseFile).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        // The page starts a chooser that wraps the actual request, so the ACTION_GET_CONTENT
        // intent is read from its EXTRA_INTENT.
        Intent inner = picker.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, inner.getAction());
        // The result is delivered against the chooser's intent, which is the request the activity
        // started.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(file));
        idle();
    }

    @Test
    public void sendsPickedBinFileByXmodem() throws Exception {
        // 300 bytes is more than the 128-byte XMODEM block, so the transfer spans three blocks. i
        // * 7 wraps into a byte, so the values vary.
        byte[] firmware = new byte[300];
        for (int i = 0; i < firmware.length; i++) firmware[i] = (byte) (i * 7);
        Documents.install(activity);
        Files.write(new File(Documents.folder, "fw_0013.bin").toPath(), firmware);
        Uri file = Documents.uri("fw_0013.bin");
        connect();
        View firmwarePage = page(10);
        // Reads started by showing the page finish first, so they do not interleave with the
        // transfer.
        awaitPageReads();
        choose(firmwarePage, file);
        assertEquals("/fw_0013.bin", ((TextView) firmwarePage.findViewById(R.id.fileName)).getText().toString());
        firmwarePage.findViewById(R.id.update).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());
        await(() -> "File successfull transfered".equals(ShadowToast.getTextOfLatestToast()));
        // Comparing with the original array shows every byte arrived, in order, with nothing
        // extra.
        assertArrayEquals(firmware, scanner.receivedFile);
        assertFalse(progress.isShowing());
    }

    @Test
    public void refusesOtherFileTypesAndUpdateWithoutAFile() throws Exception {
        connect();
        View firmwarePage = page(10);
        // Update before any file is chosen.
        firmwarePage.findViewById(R.id.update).performClick();
        assertEquals("no file selected", ShadowToast.getTextOfLatestToast());

        Documents.install(activity);
        Files.write(new File(Documents.folder, "notes.txt").toPath(), new byte[200]);
        Uri text = Documents.uri("notes.txt");
        choose(firmwarePage, text);
        assertEquals("wrong file selected\nselect .srec or .bin file", ShadowToast.getTextOfLatestToast());
        // The rejected file leaves the name field empty, so the second update click is refused the
        // same way.
        assertEquals("", ((TextView) firmwarePage.findViewById(R.id.fileName)).getText().toString());
        firmwarePage.findViewById(R.id.update).performClick();
        assertEquals("no file selected", ShadowToast.getTextOfLatestToast());
        // No progress dialog was created and the scanner received nothing.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(scanner.receivedFile);
    }
}
