/*
 * Checks that showing tab 9 while connected fills the Device Info page from the scanner's answers.
 * It also checks that an info read asked for during a size read runs after that read. text() reads
 * a TextView within a given page view.
 */
package com.solnoria.configurator;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInScanner;

/** The Device Info page filled from the scanner when shown. */
@RunWith(RobolectricTestRunner.class)
public class DeviceInfoPageTest extends AppTest {

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void showingThePageFillsTheScannerInfo() throws Exception {
        // Set before connect, so the scanner answers with these values once the page is shown.
        scanner.headVersion = "02.07";
        // Five addresses ending 01 to 05, one for each versionPaired field.
        for (int i = 0; i < 5; i++) scanner.paired[i] = "AA:BB:CC:DD:EE:0" + (i + 1);
        connect();
        View info = page(9);
        // The battery level is awaited first; the head module version arrives later, hence the
        // separate await at the end.
        await(() -> text(info, R.id.batteryLevel).equals("85%"));
        assertEquals("00.12.00.01", text(info, R.id.versionIdent));
        assertEquals("00.02.00.00", text(info, R.id.versionIdentBoot));
        assertEquals("00.07.01.00", text(info, R.id.versionBt));
        assertEquals(StandInScanner.ADDRESS, text(info, R.id.btAddress));
        assertEquals("AA:BB:CC:DD:EE:01", text(info, R.id.versionPaired0));
        assertEquals("AA:BB:CC:DD:EE:02", text(info, R.id.versionPaired1));
        assertEquals("AA:BB:CC:DD:EE:03", text(info, R.id.versionPaired2));
        assertEquals("AA:BB:CC:DD:EE:04", text(info, R.id.versionPaired3));
        assertEquals("AA:BB:CC:DD:EE:05", text(info, R.id.versionPaired4));
        await(() -> text(info, R.id.versionHeadmodule).equals("02.07"));
    }

    @Test
    public void anInfoReadAskedForWhileASizeReadWaitsRunsAfterIt() throws Exception {
        connect();
        // Showing tab 8 starts a size read, and awaitPageReads lets it and the info read finish
        // before the test issues its own.
        View memory = page(8);
        awaitPageReads();
        scanner.storage.add("one");
        activity.loadDeviceInfo(); // ends with a head module request, answered on the main looper
        activity.readData(); // waits for that answer
        activity.loadDeviceInfo(); // queued behind the size read
        awaitPageReads();
        // The count includes the item added after the first reads, so a size read ran again after
        // the queued calls.
        assertEquals("1 of 511", text(memory, R.id.sizeEeprom));
    }
}
