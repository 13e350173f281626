package com.solnoria.configurator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import app.storage.ReaderConstants;

/** The settings pages General (tab 1), NL_TLB30 (4), NH_UNI13 (5), NU_UNI900 (6) and NT_LID (7). */
@RunWith(RobolectricTestRunner.class)
public class SettingsPagesTest extends AppTest {

    /** Robolectric otherwise calls the listener on every setSelection, which a device does only on a change. */
    private static void type(View page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    /** Types into the field and leaves it, as the user does by moving on. */
    private static void enter(View page, int id, String text) {
        EditText field = page.findViewById(id);
        field.requestFocus();
        field.setText(text);
        field.clearFocus();
        idle();
    }

    private static void click(View page, int id) {
        page.findViewById(id).performClick();
        idle();
    }

    private static boolean checked(View page, int id) {
        return ((CompoundButton) page.findViewById(id)).isChecked();
    }

    private String stored(String key) {
        return activity.getSettingValue(key);
    }

    private static void awaitWithin(long millis, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(5);
        }
        assertTrue("not within " + millis + " ms", condition.getAsBoolean());
    }

    /** Online mode is on after a read from or a send to the scanner (ConnectionPageTest); here it is simply set. */
    private void goOnline() {
        activity.onlineMode = true;
    }

    @Test
    public void offlineEditsAreStoredWhenTheAppPausesAndClampedWhenEachPageIsLeft() {
        type(page(1), R.id.btNameEdit, "Paused");
        type(page(1), R.id.signalDurationEdit, "5");
        controller.pause(); // Home while the General page is shown
        assertEquals("Paused", stored("GENERAL_BT_NAME"));
        assertEquals("100", stored("GENERAL_SIGNAL_DURATION"));
        controller.resume();
        type(page(1), R.id.signalDurationEdit, "5000");
        page(4);
        assertEquals("2000", stored("GENERAL_SIGNAL_DURATION"));
        type(page(4), R.id.timeoutEdit, "40");
        page(5);
        assertEquals("25", stored("NL_TIMEOUT"));
        type(page(5), R.id.timeout_edit_id, "40");
        page(6);
        assertEquals("25", stored("NH_TIMEOUT"));
        type(page(6), R.id.uni900_power_adjustment, "40");
        page(7);
        assertEquals("27", stored("NU_POWER_ADJUSTMENT"));
        type(page(7), R.id.LIDtimeoutEdit, "40");
        page(8);
        assertEquals("25", stored("NT_TIMEOUT"));
    }

    @Test
    public void onlineAnEditOnEachPageReachesTheScanner() throws Exception {
        connect();
        goOnline();
        enter(page(1), R.id.btNameEdit, "Online");
        await(() -> "Online".equals(stored("GENERAL_BT_NAME")));
        assertEquals("Online", scanner.settings.get("GENERAL_BT_NAME"));
        // the name only lasts on the scanner after #XMLSTORE, whose answer is the state ALL_OK
        await(() -> "ALL_OK".equals(activity.lastState));

        // the store ends with that answer, so the next edit goes out at once, not after the store's 17 s limit
        click(page(4), R.id.zoodiacCheck);
        awaitWithin(5000, () -> "49".equals(stored("NL_MASK")));
        assertEquals("49", scanner.settings.get("NL_MASK"));

        click(page(5), R.id.mifare_mask_checkbox_id);
        await(() -> "181".equals(stored("NH_MASK")));
        assertEquals("181", scanner.settings.get("NH_MASK"));

        click(page(6), R.id.as_a_word_radioButton);
        await(() -> "1".equals(stored("NU_CHANGE_HIGH_WITH_LOW_BYTE")));
        assertEquals("1", scanner.settings.get("NU_CHANGE_HIGH_WITH_LOW_BYTE"));

        click(page(7), R.id.LIDoutputOneRadio);
        await(() -> "1".equals(stored("NT_OUTPUT_DATA")));
        assertEquals("1", scanner.settings.get("NT_OUTPUT_DATA"));
        assertTrue(activity.supportsBatchSend());
    }

    @Test
    public void anUnansweredStoreGoesOfflineAndLaterReadsStillRun() throws Exception {
        connect();
        goOnline();
        EditText name = page(1).findViewById(R.id.btNameEdit);
        name.requestFocus();
        name.setText("Unstored");
        name.clearFocus(); // the name goes out, and its store waits for the main looper
        for (int i = 0; i < 4000 && !"Unstored".equals(scanner.settings.get("GENERAL_BT_NAME")); i++) Thread.sleep(5);
        scanner.silent = true; // #XMLSTORE gets no state
        awaitWithin(30000, () -> !activity.supportsBatchSend()); // the store's 17 s limit
        scanner.silent = false;
        View info = page(9);
        awaitPageReads(); // the read and its head module reply end within the test
        assertEquals("85%", ((TextView) info.findViewById(R.id.batteryLevel)).getText().toString());
    }

    /** The scanner answers 5001 for a key it does not know. */
    private void sendFails(String key, Runnable edit) throws InterruptedException {
        scanner.settings.remove(key);
        goOnline();
        edit.run();
        await(() -> !activity.supportsBatchSend());
        idle();
        assertEquals("Online Mode\nSend data failed", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
    }

    @Test
    public void aRejectedOnlineEditGoesOfflineAndReloadsThePageFromTheStore() throws Exception {
        connect();
        sendFails("GENERAL_BT_NAME", () -> enter(page(1), R.id.btNameEdit, "Rejected"));
        assertEquals("Scanner", ((EditText) page(1).findViewById(R.id.btNameEdit)).getText().toString());

        sendFails("NL_MASK", () -> click(page(4), R.id.zoodiacCheck));
        assertFalse(checked(page(4), R.id.zoodiacCheck));

        sendFails("NH_MASK", () -> click(page(5), R.id.mifare_mask_checkbox_id));
        assertFalse(checked(page(5), R.id.mifare_mask_checkbox_id));

        sendFails("NU_CHANGE_HIGH_WITH_LOW_BYTE", () -> click(page(6), R.id.as_a_word_radioButton));
        assertFalse(checked(page(6), R.id.as_a_word_radioButton));

        sendFails("NT_OUTPUT_DATA", () -> click(page(7), R.id.LIDoutputOneRadio));
        assertTrue(checked(page(7), R.id.LIDoutputZeroRadio));
    }

    @Test
    public void theBtNamePreviewShowsTheLastAddressPartsOnceConnected() throws Exception {
        activity.sendPair("GENERAL_BT_ADD_ID_TO_NAME", "2");
        assertEquals("Scanner XX:XX", ((TextView) page(1).findViewById(R.id.btNameLabel)).getText().toString());
        connect();
        assertEquals("Scanner AA:BB", ((TextView) page(1).findViewById(R.id.btNameLabel)).getText().toString());
    }

    @Test
    public void rightHandModifiersAreStoredAsHexAndShownAgain() {
        View general = page(1);
        ((Spinner) general.findViewById(R.id.modifierSpinner1)).setSelection(5); // RIGHT CTRL, 0x10
        ((Spinner) general.findViewById(R.id.modifierSpinner2)).setSelection(2); // LEFT SHIFT, 0x02
        idle();
        page(2);
        assertEquals("12", stored("GENERAL_MODIFIER"));
        general = page(1);
        assertEquals(ReaderConstants.LEFT_SHIFT_KEY, ((Spinner) general.findViewById(R.id.modifierSpinner1)).getSelectedItem());
        assertEquals(ReaderConstants.RIGHT_CTRL_KEY, ((Spinner) general.findViewById(R.id.modifierSpinner2)).getSelectedItem());
        assertEquals(ReaderConstants.NONE_OPTION, ((Spinner) general.findViewById(R.id.modifierSpinner3)).getSelectedItem());
    }
}
