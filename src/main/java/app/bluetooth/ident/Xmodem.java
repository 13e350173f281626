/*
 * Reads a whole file into memory and sends it over the given streams as XMODEM blocks. send drives
 * the transfer: it waits for the receiver's start byte, which picks CRC-16 or the 8-bit sum,
 * passes each block to sendBlock, then sends EOT. Every wait goes through readReply, which polls
 * so that a timeout or a call to abort() from another thread ends it. Progress reaches the handler
 * through post.
 */
package app.bluetooth.ident;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * XMODEM sender for settings and firmware files. The receiver asks for CRC-16 with 'C' or for the
 * 8-bit checksum with NAK. Each 128-byte block is resent on NAK, CAN aborts, and the transfer ends
 * with an acknowledged EOT. Message 6 carries the number of blocks and message 7 the blocks sent
 * so far, both as the int "toast".
 */
class Xmodem {
    private static final byte SOH = 0x01;
    private static final byte EOT = 0x04;
    private static final byte ACK = 0x06;
    private static final byte NAK = 0x15;
    private static final byte CAN = 0x18;
    private static final byte CRC_REQUEST = 'C';
    private static final byte PAD = 0x1A;
    private static final int BLOCK_SIZE = 128;
    private static final int RETRIES = 10;
    private static final long START_TIMEOUT = 10000;
    private static final long REPLY_TIMEOUT = 5000;

    private final DataInputStream in;
    private final DataOutputStream out;
    private final Handler handler;
    /**
     * Volatile so that readReply's polling loop sees a call to abort made on another thread;
     * nothing in this class clears it again.
     */
    private volatile boolean aborted = false;

    Xmodem(DataInputStream in, DataOutputStream out, Handler handler) {
        this.in = in;
        this.out = out;
        this.handler = handler;
    }

    void abort() {
        aborted = true;
    }

    /**
     * Sends a file path or a content:// URI. True only once the receiver has acknowledged the EOT.
     */
    boolean send(String path, Context context) {
        byte[] data;
        try (InputStream file = UriUtils.isContentUri(path)
                ? context.getContentResolver().openInputStream(Uri.parse(path)) : new FileInputStream(path)) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[1024];
            int length;
            while ((length = file.read(chunk)) > 0) buffer.write(chunk, 0, length);
            data = buffer.toByteArray();
        } catch (Exception e) {
            Log.e("Xmodem", "open " + path + " failed: " + e);
            return false;
        }
        // Rounds up: a 300-byte file gives (300 + 127) / 128 = 3 blocks, and an empty file gives 0
        // blocks, so it goes from the handshake straight to EOT.
        int blocks = (data.length + BLOCK_SIZE - 1) / BLOCK_SIZE;
        post(6, blocks);
        try {
            int start = readReply(START_TIMEOUT);
            // Bytes other than 'C' and NAK are skipped; CAN, 10 s of silence or an abort ends the
            // send with false.
            while (start != CRC_REQUEST && start != NAK) {
                if (start == CAN || start < 0) return false;
                start = readReply(START_TIMEOUT);
            }
            boolean crc = start == CRC_REQUEST;
            for (int block = 0; block < blocks; block++) {
                if (!sendBlock(data, block, crc)) return false;
                post(7, block + 1);
            }
            // Resends EOT until it is acknowledged; a NAK or a timeout uses up one of the 10
            // tries.
            for (int tries = 0; tries < RETRIES; tries++) {
                out.write(EOT);
                out.flush();
                if (readReply(REPLY_TIMEOUT) == ACK) return true;
            }
        } catch (IOException e) {
            Log.e("Xmodem", "send failed: " + e);
        }
        return false;
    }

    private boolean sendBlock(byte[] data, int block, boolean crc) throws IOException {
        byte[] packet = new byte[3 + BLOCK_SIZE + (crc ? 2 : 1)];
        packet[0] = SOH;
        // Block numbers start at 1 and wrap modulo 256, so the 256th block carries 0; the next
        // byte is its one's complement, for example 1 and 0xFE.
        packet[1] = (byte) (block + 1);
        packet[2] = (byte) ~(block + 1);
        int offset = block * BLOCK_SIZE;
        for (int i = 0; i < BLOCK_SIZE; i++) {
            // The last block is filled out with PAD: for a 300-byte file, block 2 holds bytes 256
            // to 299 and then 84 PAD bytes.
            packet[3 + i] = offset + i < data.length ? data[offset + i] : PAD;
        }
        if (crc) {
            int value = crc16(packet, 3, BLOCK_SIZE);
            packet[3 + BLOCK_SIZE] = (byte) (value >> 8);
            packet[4 + BLOCK_SIZE] = (byte) value;
        } else {
            int sum = 0;
            for (int i = 0; i < BLOCK_SIZE; i++) sum += packet[3 + i];
            packet[3 + BLOCK_SIZE] = (byte) sum;
        }
        for (int tries = 0; tries < RETRIES; tries++) {
            out.write(packet);
            out.flush();
            // A NAK, any other byte or a 5 s timeout without an abort sends the same packet again,
            // up to 10 times; CAN, or a timeout after an abort, gives up at once.
            int reply = readReply(REPLY_TIMEOUT);
            if (reply == ACK) return true;
            if (reply == CAN || reply < 0 && aborted) return false;
        }
        return false;
    }

    /**
     * CRC-16/XMODEM: polynomial 0x1021, initial value 0.
     */
    private static int crc16(byte[] data, int offset, int length) {
        int crc = 0;
        for (int i = offset; i < offset + length; i++) {
            crc ^= (data[i] & 0xFF) << 8;
            for (int bit = 0; bit < 8; bit++) {
                // Bits shifted above bit 15 never feed back into the low 16 bits, so masking once
                // at the end is enough.
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
        }
        return crc & 0xFFFF;
    }

    /**
     * The next byte from the receiver, or -1 after the timeout or an abort.
     */
    private int readReply(long timeout) throws IOException {
        long start = System.currentTimeMillis();
        // Polls available() instead of blocking in read, so a timeout or an abort can end the
        // wait; an interrupt also returns -1.
        while (in.available() == 0) {
            if (aborted || System.currentTimeMillis() - start > timeout) return -1;
            try {
                Thread.sleep(1);
            } catch (InterruptedException e) {
                return -1;
            }
        }
        return in.read();
    }

    private void post(int what, int value) {
        Message message = handler.obtainMessage(what);
        Bundle bundle = new Bundle();
        bundle.putInt("toast", value);
        message.setData(bundle);
        handler.sendMessage(message);
    }
}
