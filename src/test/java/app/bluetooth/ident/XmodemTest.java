/*
 * Plays the XMODEM receiver by hand against Xmodem.send, which runs on its own thread over two
 * pipes. Bytes written to toSender reach the sender's input, and each 132-byte packet it writes is
 * read from fromSender. An opening NAK selects checksum mode, and a second NAK must bring the same
 * packet again. An ACK advances to block 2, and a CAN makes send return false.
 */
package app.bluetooth.ident;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Handler;
import android.os.Looper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.nio.file.Files;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/** The receiver's side of XMODEM played by hand: checksum mode, a block asked for again, and a cancel. */
@RunWith(RobolectricTestRunner.class)
public class XmodemTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void checksumModeResendsOnNakAndStopsOnCancel() throws Exception {
        byte[] data = new byte[200];
        for (int i = 0; i < data.length; i++) data[i] = (byte) i;
        File file = folder.newFile("firmware.bin");
        Files.write(file.toPath(), data);
        PipedOutputStream toSender = new PipedOutputStream();
        // The 4096-byte pipe buffers let either side write a whole packet without waiting for the
        // other to read.
        PipedInputStream senderIn = new PipedInputStream(toSender, 4096);
        PipedInputStream fromSender = new PipedInputStream(4096);
        PipedOutputStream senderOut = new PipedOutputStream(fromSender);
        Xmodem xmodem = new Xmodem(new DataInputStream(senderIn), new DataOutputStream(senderOut), new Handler(Looper.getMainLooper()));
        FutureTask<Boolean> result = new FutureTask<>(() -> xmodem.send(file.getPath(), RuntimeEnvironment.getApplication()));
        // send blocks on the pipes, so it runs on a separate thread through a FutureTask whose
        // result is collected at the end.
        new Thread(result).start();

        toSender.write(0x15);
        byte[] first = read(fromSender);
        assertEquals(1, first[1]);
        // Byte 1 is the block number and byte 2 its one's complement: 1 and 0xFE.
        assertEquals((byte) 0xFE, first[2]);
        int sum = 0;
        for (int i = 0; i < 128; i++) sum += data[i];
        // The checksum in byte 131 is the low byte of the sum of data bytes 0 to 127. That sum is
        // 8128, which truncates to 0xC0.
        assertEquals((byte) sum, first[131]);
        toSender.write(0x15);
        assertArrayEquals(first, read(fromSender));
        toSender.write(0x06);
        byte[] second = read(fromSender);
        assertEquals(2, second[1]);
        // Block 2 holds bytes 128 to 199, 72 of them, at offsets 3 to 74. Padding with 0x1A begins
        // at offset 75.
        assertEquals(data[199], second[3 + 71]);
        assertEquals(0x1A, second[3 + 72]);
        toSender.write(0x18);
        // The 10-second limit stops a sender that ignores CAN from hanging the test.
        assertFalse(result.get(10, TimeUnit.SECONDS));
    }

    private static byte[] read(PipedInputStream in) throws Exception {
        byte[] packet = new byte[132];
        new DataInputStream(in).readFully(packet);
        return packet;
    }
}
