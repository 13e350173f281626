/*
 * Drives IdentClient against a StandInScanner started on the Robolectric context, copying every
 * message the client posts to a main-looper Handler into a list that the tests search by what and
 * arg1. Each test starts connected, because the Before method waits for a message 1 with arg1 3.
 * The After method disconnects the client before shutting the scanner down. The handler only runs
 * when the main looper is idled, so the polling helpers idle it between short sleeps until a
 * condition holds or the rounds run out. Errors are read back through takeErrorBytes, and NUL
 * padding is stripped from byte buffers before they are compared.
 */
package app.bluetooth.ident;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.StandInScanner;

/** IdentClient wired to a Handler on the main looper, as MainActivity wires it, against the stand-in scanner. */
@RunWith(RobolectricTestRunner.class)
public class IdentClientTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Message> messages = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Message.obtain(msg) takes a copy because the looper recycles the dispatched message
            // after handleMessage returns; storing msg itself would let its fields be overwritten
            // later.
            messages.add(Message.obtain(msg));
        }
    };
    private StandInScanner scanner;
    private IdentClient client;

    @Before
    public void connect() throws Exception {
        scanner = StandInScanner.start(context);
        client = new IdentClient(context, handler);
        assertTrue(client.connect(StandInScanner.ADDRESS));
        // connect returning true is not the end of setup; only once message 1 with arg1 3 has been
        // posted does each test begin.
        await(() -> find(1, 3) != null);
    }

    @After
    public void stop() {
        // Some tests have already disconnected, so disconnect may run a second time here, still
        // ahead of the scanner shutdown.
        client.disconnect();
        scanner.shutdown();
    }

    private void await(BooleanSupplier condition) throws InterruptedException {
        // At most 2000 rounds of an idle and a 5 ms sleep, roughly ten seconds. The condition is
        // checked once more after the loop, so one that never holds fails with "timed out".
        for (int i = 0; i < 2000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    private Message find(int what, int arg1) {
        for (Message message : messages) {
            // A negative arg1 matches any arg1, so find(what, -1) returns the first message with
            // that what in arrival order.
            if (message.what == what && (arg1 < 0 || message.arg1 == arg1)) return message;
        }
        return null;
    }

    private Message await(int what) throws InterruptedException {
        await(() -> find(what, -1) != null);
        return find(what, -1);
    }

    private static String text(byte[] bytes) {
        // Reply buffers are fixed-size and padded with NUL bytes. Removing them lets a 50-byte
        // buffer holding "85" compare equal to the string "85".
        return new String(bytes, StandardCharsets.UTF_8).replace("\0", "");
    }

    private String error() {
        return text(client.takeErrorBytes());
    }

    @Test
    public void connectsAndDisconnects() throws Exception {
        // The first message recorded during connect carries arg1 2, ahead of the arg1 3 that setup
        // waited for.
        assertEquals(2, messages.get(0).arg1);
        assertEquals(StandInScanner.NAME, text((byte[]) await(4).obj));
        messages.clear();
        BluetoothDevice headset = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(scanner.paired[0]);
        // The ACL disconnect names the scanner's first paired device, not the scanner. The session
        // must survive it: no message 1 with arg1 4 appears, and the following read still
        // succeeds.
        context.sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, headset));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(find(1, 4));
        assertTrue(client.readSettingsInfo(new byte[50]));
        assertTrue(client.disconnect());
        // After disconnect, message 1 with arg1 4 is posted asynchronously, and later calls fail
        // with BT_NOT_CONNECTED_ERROR in the error bytes.
        await(() -> find(1, 4) != null);
        assertFalse(client.readSettingsInfo(new byte[50]));
        assertEquals("BT_NOT_CONNECTED_ERROR", error());
    }

    @Test
    public void settingIsWrittenReadBackAndStored() throws Exception {
        assertTrue(client.setXmlParameter("NT_TIMEOUT", "9".getBytes()));
        // The write is checked on the scanner's own settings map before it is read back over the
        // link. storeXml's status then arrives asynchronously as message 11.
        assertEquals("9", scanner.settings.get("NT_TIMEOUT"));
        byte[] value = new byte[100];
        assertTrue(client.getXmlParameter(value, "NT_TIMEOUT"));
        assertEquals("9", text(value));
        assertTrue(client.storeXml());
        assertEquals("ALL_OK", text((byte[]) await(11).obj));
    }

    @Test
    public void readsTheDeviceInfo() throws Exception {
        byte[] value = new byte[50];
        assertTrue(client.readSettingsData(value));
        assertEquals("85", text(value));
        assertTrue(client.readSettingsInfo(value = new byte[50]));
        assertEquals(scanner.version, text(value));
        assertTrue(client.readSettingsExtra(value = new byte[50]));
        assertEquals("00.02.00.00", text(value));
        assertTrue(client.readSettingsStatus(value = new byte[50]));
        assertEquals("00.07.01.00", text(value));
        assertTrue(client.readReaderData(value = new byte[50]));
        assertEquals(StandInScanner.ADDRESS, text(value));
        // Index 1 returns paired[0] while readReaderData returns the scanner's own address, so
        // readReaderDataAt counts from one; index 6 is rejected with WRONG_VALUE_ERROR.
        assertTrue(client.readReaderDataAt(value = new byte[50], 1));
        assertEquals(scanner.paired[0], text(value));
        assertFalse(client.readReaderDataAt(new byte[50], 6));
        assertEquals("WRONG_VALUE_ERROR", error());
        messages.clear();
        assertTrue(client.setSettingsFlag(true));
        // Once setSettingsFlag(true) is set, the head version arrives unsolicited as message 2,
        // with the #IDVERHEAD prefix and a trailing CRLF.
        assertEquals("#IDVERHEAD: " + scanner.headVersion + "\r\n", text((byte[]) await(2).obj));
    }

    @Test
    public void readsAndErasesTheStoredScans() throws Exception {
        scanner.storage.addAll(Arrays.asList("4006381333931", "", "ABC-123"));
        byte[] size = new byte[10];
        assertTrue(client.readFileData(size));
        assertEquals("3", text(size));
        // An empty payload with true starts a read of all stored records, which comes back as a
        // String array in message 10.
        assertTrue(client.sendData("".getBytes(), true));
        String[] items = (String[]) await(10).obj;
        // The empty middle record survives as an empty string. The array is longer than the three
        // records, so the slot after them is null.
        assertArrayEquals(new String[] {"4006381333931", "", "ABC-123", null}, Arrays.copyOf(items, 4));
        // A large memory holds more records than the 511 first slots of the split.
        String[] many = new SerialProtocol().splitBySeparator(new String[] {String.join("|;?|", Collections.nCopies(601, "S"))}, "|;?|");
        assertEquals(600, Arrays.stream(many).filter("S"::equals).count());
        assertTrue(client.clearStorage());
        assertTrue(scanner.storage.isEmpty());
        assertTrue(client.readFileData(size = new byte[10]));
        assertEquals("0", text(size));
        messages.clear();
        assertTrue(client.sendData("".getBytes(), true));
        // With storage empty, the same read posts BR_STORAGE_EMPTY as message 11 instead of an
        // array.
        assertEquals("BR_STORAGE_EMPTY", text((byte[]) await(11).obj));
    }

    /** The transfer's own result and then the scanner's status each arrive as message 11. */
    private void awaitTransfer(int blocks) throws InterruptedException {
        await(() -> messages.stream().filter(m -> m.what == 11).count() == 2);
        for (Message message : messages) {
            if (message.what == 11) assertEquals("ALL_OK", text((byte[]) message.obj));
        }
        // Message 6 and some message 7 each carry the block count in their "toast" extra, and both
        // are checked against it.
        assertEquals(blocks, find(6, -1).getData().getInt("toast"));
        assertTrue(messages.stream().anyMatch(m -> m.what == 7 && m.getData().getInt("toast") == blocks));
        // Clearing lets the next transfer count its two message 11s from zero.
        messages.clear();
    }

    @Test
    public void sendsSettingsAndFirmwareFiles() throws Exception {
        File settings = folder.newFile("settings.xml");
        Files.write(settings.toPath(), "<configuration><NL_TIMEOUT>12</NL_TIMEOUT></configuration>".getBytes(StandardCharsets.UTF_8));
        messages.clear();
        assertTrue(client.sendSettingsFile(settings.getPath()));
        awaitTransfer(1);
        // The scanner gets the file byte for byte and also applies it, so NL_TIMEOUT becomes 12.
        assertArrayEquals(Files.readAllBytes(settings.toPath()), scanner.receivedFile);
        assertEquals("12", scanner.settings.get("NL_TIMEOUT"));

        // 1000 bytes in 128-byte blocks make 8 blocks: seven full ones and one padded.
        byte[] firmware = new byte[1000];
        for (int i = 0; i < firmware.length; i++) firmware[i] = (byte) (i * 7);
        Uri uri = Uri.parse("content://downloads/firmware.bin");
        // The firmware is read through the content resolver from a registered content URI, not
        // from a file path.
        shadowOf(context.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(firmware));
        assertTrue(client.sendBootFile(uri.toString()));
        awaitTransfer(8);
        assertArrayEquals(firmware, scanner.receivedFile);
        // A read after the boot transfer still succeeds, so the link stays up through it.
        assertTrue(client.readSettingsInfo(new byte[50]));
    }

    @Test
    public void reportsDeviceAndLinkErrors() throws Exception {
        assertFalse(client.getXmlParameter(new byte[100], "NO_SUCH_KEY"));
        assertEquals("PARAMETER_DATA_TAG_UNKNOWN", error());
        // An empty path fails at once with PATH_ERROR, before anything is sent.
        assertFalse(client.sendSettingsFile(""));
        assertEquals("PATH_ERROR", error());
        // With the scanner silent, a synchronous read fails with NO_RESPONSE_ERROR. The
        // asynchronous read-all reports the same error as message 11 and posts no message 10.
        scanner.silent = true;
        assertFalse(client.readSettingsInfo(new byte[50]));
        assertEquals("NO_RESPONSE_ERROR", error());
        messages.clear();
        assertTrue(client.sendData("".getBytes(), true));
        assertEquals("NO_RESPONSE_ERROR", text((byte[]) await(11).obj));
        assertNull(find(10, -1));
    }
}
