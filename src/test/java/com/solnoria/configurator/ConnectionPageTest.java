/*
 * Drives the Connection page's buttons through the real MainActivity and checks the settings
 * store, the toasts and the files written. Each test starts from AppTest's started activity.
 * documents() then points files at the app's files folder and serves a documents folder through
 * Documents, so open and create pickers can be answered with content URIs. usedBefore registers a
 * file through saveIni and makes the page rebuild its recent-files spinner. restart builds a fresh
 * activity, which runs the start-up load of the last used file.
 */
package com.solnoria.configurator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The Connection page (tab 0) and the start-up load of the last used settings file. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionPageTest extends AppTest {

    /**
     * The app's private files folder; recent-file tests keep their settings files here, and
     * ini.xml in it records the used files.
     */
    private File files;

    @Before
    public void documents() {
        // Runs after AppTest.startApp, because JUnit runs the superclass @Before first, so
        // activity is already set here.
        files = activity.getFilesDir();
        Documents.install(activity);
    }

    /**
     * Replaces any earlier content with the UTF-8 text and returns the same file, so a call can be
     * nested inside usedBefore or saveIni.
     */
    private static File write(File file, String xml) throws IOException {
        Files.write(file.toPath(), xml.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /**
     * Reads the whole file back as UTF-8 so assertions can search it for the XML element the store
     * wrote.
     */
    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /**
     * Looks the view up on the freshly shown tab 0 each time, because page() returns the
     * fragment's current view. The idle afterwards lets work the click posted run before the
     * assertion.
     */
    private void click(int id) {
        page(0).findViewById(id).performClick();
        idle();
    }

    /** A file used before: it stands in the recent-files list, and the page shows the list when it comes back. */
    private void usedBefore(File file) {
        // saveIni records the path as the last used file. Showing tab 1 and then tab 0 again is
        // what makes the page pick up the new entry.
        activity.saveIni(file.getPath());
        page(1);
        page(0);
    }

    private void restart() {
        // Ends the old activity's lifecycle before building the new one, so one MainActivity runs.
        // The fields are replaced, so later page() calls and the @After disconnect act on the new
        // activity.
        controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
    }

    @Test
    public void loadDefaultDataReturnsAChangedValueToItsDefault() {
        // The entry is changed first so that the return to the default value "Scanner" can be
        // observed.
        activity.sendPair("GENERAL_BT_NAME", "Changed");
        click(R.id.buttonLoadDefaultData);
        assertEquals("Scanner", activity.getSettingValue("GENERAL_BT_NAME"));
        assertEquals("default data\nsuccessfully loaded", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loadOtherFileMergesThePickedDocumentOverTheDefaultsAndListsIt() throws Exception {
        // The document sits in the Documents folder, not in files, so the app reaches it through
        // the content URI the open picker returns.
        write(new File(Documents.folder, "picked.xml"), "<configuration><GENERAL_BT_NAME>Picked</GENERAL_BT_NAME></configuration>");
        // GENERAL_PREAMBLE is edited but absent from the picked file. It coming back empty shows
        // the load starts from the defaults instead of merging over the current store.
        activity.sendPair("GENERAL_PREAMBLE", "edited");
        click(R.id.buttonOpen);
        IntentForResult open = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, open.intent.getAction());
        // Answers the ACTION_OPEN_DOCUMENT request as the system picker would, with the content
        // URI as the result's data.
        shadowOf(activity).receiveResult(open.intent, Activity.RESULT_OK, new Intent().setData(Documents.uri("picked.xml")));
        // The load finishes after the result is delivered, so the test waits for the picked value
        // instead of asserting at once.
        await(() -> "Picked".equals(activity.getSettingValue("GENERAL_BT_NAME")));
        assertEquals("", activity.getSettingValue("GENERAL_PREAMBLE"));
        assertEquals("successfully loaded", ShadowToast.getTextOfLatestToast());
        // The recent-files record in ini.xml names the picked document by its URI string.
        assertTrue(read(new File(files, "ini.xml")).contains(Documents.uri("picked.xml").toString()));
        assertEquals("picked.xml", ((Spinner) page(0).findViewById(R.id.spinner_load)).getSelectedItem());
    }

    @Test
    public void loadOfTheSecondRecentEntryLoadsThatFile() throws Exception {
        // older.xml is registered first and newer.xml second, which puts newer at position 0 and
        // older at 1. Selecting index 1 therefore shows that the button loads the chosen entry,
        // not the newest.
        usedBefore(write(new File(files, "older.xml"), "<configuration><NL_TIMEOUT>17</NL_TIMEOUT></configuration>"));
        usedBefore(write(new File(files, "newer.xml"), "<configuration><NL_TIMEOUT>5</NL_TIMEOUT></configuration>"));
        Spinner recent = page(0).findViewById(R.id.spinner_load);
        assertEquals("older.xml", recent.getItemAtPosition(1));
        recent.setSelection(1);
        idle();
        click(R.id.load_button);
        await(() -> "17".equals(activity.getSettingValue("NL_TIMEOUT")));
        assertEquals("successfully loaded", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveWritesTheStoreToTheSelectedRecentFile() throws Exception {
        // The target exists and is in the recent list before the save, since the save button
        // writes to the selected recent entry.
        File target = write(new File(files, "saved.xml"), "<configuration/>");
        usedBefore(target);
        activity.sendPair("GENERAL_BT_NAME", "Saved");
        click(R.id.save_button);
        assertTrue(read(target).contains("<GENERAL_BT_NAME>Saved</GENERAL_BT_NAME>"));
        assertEquals("data written", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveAsWritesTheStoreToTheCreatedDocument() throws Exception {
        // The file is made up front, as the system's create picker would have made it before
        // returning its URI.
        File created = write(new File(Documents.folder, "new.xml"), "");
        activity.sendPair("GENERAL_BT_NAME", "SavedAs");
        click(R.id.save_as_button);
        IntentForResult create = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.intent.getAction());
        shadowOf(activity).receiveResult(create.intent, Activity.RESULT_OK, new Intent().setData(Documents.uri("new.xml")));
        // The write happens during receiveResult, so the file is read straight after without
        // waiting.
        assertTrue(read(created).contains("<GENERAL_BT_NAME>SavedAs</GENERAL_BT_NAME>"));
        assertEquals("data written", ShadowToast.getTextOfLatestToast());
        assertEquals("new.xml", ((Spinner) page(0).findViewById(R.id.spinner_save)).getSelectedItem());
    }

    @Test
    public void sendSettingsToDeviceTransfersTheSavedFileAndGoesOnline() throws Exception {
        // The link comes first, and usedBefore then gives the send button a saved file to
        // transfer.
        connect();
        usedBefore(write(new File(files, "send.xml"), "<configuration/>"));
        activity.sendPair("GENERAL_BT_NAME", "Sent");
        // No idle after the click, so the progress dialog can be checked while the transfer is
        // still under way.
        page(0).findViewById(R.id.send_button).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());
        // the scanner applies the file after the transfer's end, which the toast tells
        await(() -> ShadowToast.showedToast("File successfull transfered") && "Sent".equals(scanner.settings.get("GENERAL_BT_NAME")));
        // receivedFile holds the bytes the scanner got, and they include the value just set, so
        // the store was written to the file before sending.
        assertTrue(new String(scanner.receivedFile, StandardCharsets.UTF_8).contains("<GENERAL_BT_NAME>Sent</GENERAL_BT_NAME>"));
        assertFalse(progress.isShowing());
        assertFalse("the receiver's 'C' was taken as free-running data", ShadowToast.showedToast("C"));
        assertTrue(activity.supportsBatchSend());
    }

    @Test
    public void readDataFromDeviceFillsTheStoreForEveryTabAndGoesOnline() throws Exception {
        connect();
        // The scanner's own settings differ from the defaults, so the values read can be told
        // apart from what the store held.
        scanner.settings.put("GENERAL_BT_NAME", "FromDevice");
        scanner.settings.put("GENERAL_SIGNAL_DURATION", "900");
        scanner.settings.put("NL_TIMEOUT", "17");
        // Clicking button_reset starts the read from the device, and the progress dialog shows at
        // once.
        page(0).findViewById(R.id.button_reset).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());
        await(() -> "read data successfull".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(progress.isShowing());
        assertTrue(activity.supportsBatchSend());
        // the General page beside this one still shows the old fields: Home and back, and a far tab, keep the read ones
        controller.pause().stop().restart().resume();
        // Tab 8 is far from tab 1, so the General page is dropped here and built again from the
        // store when it is shown next.
        page(8);
        assertEquals("17", activity.getSettingValue("NL_TIMEOUT"));
        assertEquals("FromDevice", activity.getSettingValue("GENERAL_BT_NAME"));
        assertEquals("900", activity.getSettingValue("GENERAL_SIGNAL_DURATION"));
        // The rebuilt General page's fields show the values read from the device.
        View general = page(1);
        assertEquals("FromDevice", ((EditText) general.findViewById(R.id.btNameEdit)).getText().toString());
        assertEquals("900", ((EditText) general.findViewById(R.id.signalDurationEdit)).getText().toString());
    }

    @Test
    public void theLastUsedFileIsLoadedAtTheNextStart() throws Exception {
        // Records last.xml as the last used file; the next start loads it with no click.
        activity.saveIni(write(new File(files, "last.xml"), "<configuration><GENERAL_BT_NAME>LastUsed</GENERAL_BT_NAME></configuration>").getPath());
        restart();
        await(() -> "LastUsed".equals(activity.getSettingValue("GENERAL_BT_NAME")));
        assertEquals("LastUsed", ((EditText) page(1).findViewById(R.id.btNameEdit)).getText().toString());
    }

    @Test
    public void aMissingEmptyOrBrokenLastFileFallsBackToTheDefaultsAtStart() throws Exception {
        // gone.xml is recorded but never written. It is the first of three start-ups that fall
        // back to the defaults: missing, empty and not XML, each with its own toast.
        activity.saveIni(new File(files, "gone.xml").getPath());
        restart();
        assertTrue(ShadowToast.showedToast("file does not exist\ntry to load default data"));
        assertEquals("Scanner", activity.getSettingValue("GENERAL_BT_NAME"));

        activity.saveIni(write(new File(files, "empty.xml"), "").getPath());
        restart();
        assertTrue(ShadowToast.showedToast("file is empty\ntry to load default data"));
        assertEquals("Scanner", activity.getSettingValue("GENERAL_BT_NAME"));

        activity.saveIni(write(new File(files, "broken.xml"), "not xml").getPath());
        restart();
        assertTrue(ShadowToast.showedToast("load data failed\ntry to load default data"));
        assertEquals("Scanner", activity.getSettingValue("GENERAL_BT_NAME"));
    }
}
