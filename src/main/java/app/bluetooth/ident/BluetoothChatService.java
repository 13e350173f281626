/*
 * Manages one RFCOMM link to a Bluetooth device and turns its byte stream into Handler messages.
 * connect starts a ConnectThread, which on success calls connected to start a ConnectedThread that
 * owns the socket streams; sendFile can instead accept an incoming link and run an Xmodem transfer
 * over it. The receive thread shares volatile flags with callers: busy makes it stop reading so
 * readResponse or a transfer gets the stream, and awaitingLine or awaitingBlock, armed by
 * setAwaiting, make it collect a CR LF line or a large block under a timeout. Results go to the
 * handler as message what 1 (state), 2 (received), 3 (sent), 4 (device name) or 10 (block).
 */
package app.bluetooth.ident;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.UUID;

class BluetoothChatService {
    /**
     * Service UUID used both for outgoing sockets in ConnectThread and for the listening socket in
     * sendFile.
     */
    private static final UUID SERIAL_PORT_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private final BluetoothAdapter adapter;
    private final Handler handler;
    /**
     * Values used: 0 idle or stopped, 2 connecting, 3 connected, 5 after a failed connect; each
     * change is posted as arg1 of message 1, and write only sends in state 3.
     */
    private int state;
    private ConnectedThread connectedThread;
    private ConnectThread connectThread;
    /**
     * While true the receive thread reads nothing, leaving incoming bytes to readResponse or the
     * Xmodem transfer; stop spins until it is false.
     */
    private volatile Boolean busy = false;
    /**
     * Kept so stop can abort a running transfer before it waits on busy.
     */
    Xmodem xmodemTransfer = null;


    public BluetoothChatService(final Handler handler, final Context context) {
        this.context = context;
        this.adapter = BluetoothAdapter.getDefaultAdapter();
        this.state = 0;
        this.handler = handler;
    }

    /**
     * Stream of the most recent ConnectedThread, set in its constructor; readResponse and the
     * block reader read it directly.
     */
    private InputStream inStream = null;

    private void setStateWaiting() {
        setState(5);
    }

    private void notifyConnectionFailed() {
        // Posts message 1 with arg1 4; the state field itself keeps its last value.
        handler.obtainMessage(1, 4, -1).sendToTarget();
    }

    /**
     * Synchronized, so the stored state and the posted messages follow the same order as the
     * calls.
     */
    private synchronized void setState(int state) {
        this.state = state;
        handler.obtainMessage(1, state, -1).sendToTarget();
    }

    private Context context;


    public synchronized void connect(final BluetoothDevice bluetoothDevice) {
        Log.d("BluetoothChatService", "connect to: " + bluetoothDevice);
        // A pending attempt is cancelled only while connecting (state 2); any open link is closed
        // before the new attempt starts.
        if (this.state == 2 &&  this.connectThread != null) {
             this.connectThread.cancel();
             this.connectThread = null;
         }
        if ( this.connectedThread != null) {
             this.connectedThread.cancel();
             this.connectedThread = null;
        }
         this.connectThread = new ConnectThread(bluetoothDevice);
         this.connectThread.start();
         // connect holds the monitor, so a fast failure in the new thread can only post state 5
         // after this 2, since setStateWaiting goes through the synchronized setState.
         this.setState(2);
    }

    public synchronized void connected(final BluetoothSocket bluetoothSocket, final BluetoothDevice bluetoothDevice, final String socketType) {
        Log.d("BluetoothChatService", "connected, Socket Type:" + socketType);
        if ( this.connectThread != null) {
             this.connectThread.cancel();
             this.connectThread = null;
        }
        if ( this.connectedThread != null) {
             this.connectedThread.cancel();
             this.connectedThread = null;
        }
         this.connectedThread = new ConnectedThread(bluetoothSocket, socketType);
         this.connectedThread.start();
        final String name = bluetoothDevice.getName();
        // A null device name is sent as an empty array; arg1 carries the byte count.
        final byte[] bytes = (name != null ? name : "").getBytes();
        this.handler.obtainMessage(4, bytes.length, -1, bytes).sendToTarget();
        this.setState(3);
    }

    /**
     * Also true while readResponse or sendFile has the stream.
     */
    public boolean isRunning() {
        return this.busy;
    }

    /**
     * Reads one reply from inStream while busy keeps the receive thread away. It spins up to 1.5 s
     * for a first byte and then returns the bytes of "-1". Otherwise it reads byte by byte into a
     * 254-byte array, allowing about 300 ms (150 × 2 ms) of silence between bytes. It returns the
     * whole zero-padded array, or null if a read throws.
     */
    public byte[] readResponse() {
        this.busy = true;
        final byte[] array = new byte[254];
        final long currentTimeMillis = System.currentTimeMillis();
        // wait up to 1.5 s for the first byte
        try {
            while (inStream.available() == 0) {
                if (System.currentTimeMillis() - currentTimeMillis > 1500L) {
                    this.busy = false;
                    return "-1".getBytes();
                }
            }
        }
        catch (Exception obj) {
            // Even after this failure the read loop below is still attempted; if it throws too,
            // null is returned.
            Log.e("BluetoothChatService", "mInStream.available() failed: " + obj.getMessage());
        }
        int n3 = 0;
        try {
            // Example: the reply "OK\r\n" stops after its fourth byte once nothing more is
            // pending, giving O, K, CR, LF and then 250 zero bytes; 254 bytes end the loop without
            // any terminator.
            while (n3 < array.length && inStream.available() > 0) {
                array[n3] = (byte) inStream.read();
                final int n = n3 + 1;
                // stop at a "\r\n" terminator once nothing more is pending
                if (n > 2 && array[n3] == 10 && array[n3 - 1] == 13 && inStream.available() == 0) {
                    break;
                }
                // The silence window lets a reply that arrives in pieces still be read as one.
                for (int i = 0; i < 150 && inStream.available() == 0; ++i) {
                    final long currentTimeMillis2 = System.currentTimeMillis();
                    while (System.currentTimeMillis() - currentTimeMillis2 < 2L) {}
                }
                n3 = n;
            }
            this.busy = false;
            return array;
        }
        catch (Exception ex) {
            Log.e("BluetoothChatService", "read data failed: " + ex.getMessage());
            this.busy = false;
            return null;
        }
    }

    /**
     * Stamps lastTime, from which the receive thread measures its timeout: 2 s for a line (block
     * false) or 5 s for a block (block true).
     */
    public void setAwaiting(final boolean block) {
        this.lastTime = System.currentTimeMillis();
        if (!block) {
            this.awaitingLine = true;
            return;
        }
        this.awaitingBlock = true;
    }

    public void unlock() {
        this.busy = false;
    }

    /**
     * Only sets busy; readResponse and unlock clear it, and stop waits until one of them has.
     */
    public void lock() {
        this.busy = true;
    }

    /**
     * Aborts any transfer first, then spins until busy is false, so the socket is not closed under
     * readResponse or a transfer; if busy is never cleared, stop does not return.
     */
    public synchronized void stop() {
        Log.d("BluetoothChatService", "stop");
        if (this.xmodemTransfer != null) {
            this.xmodemTransfer.abort();
        }
        while (this.busy) {}
         if (this.connectThread != null) {
             this.connectThread.cancel();
             this.connectThread = null;
        }
        if ( this.connectedThread != null) {
             // The interrupt and the 20 ms pause let the receive loop see isInterrupted and leave
             // before the socket closes. Without them it would fail on the closed stream and post
             // a connection loss.
             this.connectedThread.interrupt();
            SystemClock.sleep(20);
             this.connectedThread.cancel();
             this.connectedThread = null;
        }
         this.setState(0);
        Log.d("BluetoothChatService", "setState(Constants.STATE_NONE);");
    }

    public void write(final byte[] array) {
        ConnectedThread thread;
        // The thread is taken under the monitor but written to outside it, so a slow write does
        // not hold up connect, stop or state changes.
        synchronized (this) {
            if (this.state != 3) {
                return;
            }
            thread = this.connectedThread;
        }
        thread.write(array);
    }

    volatile boolean awaitingLine;
    volatile boolean awaitingBlock;
    long lastTime;

    /**
     * With no open link, this listens for one incoming connection on SERIAL_PORT_UUID and blocks
     * in accept. The accepted socket then goes through connected like an outgoing one. busy is
     * held during the transfer so the receive thread leaves the Xmodem traffic alone. It returns
     * false when there is no link or the transfer reports failure.
     */
    public Boolean sendFile(final Object path) {
        ConnectedThread thread;
        synchronized (this) {
            thread = this.connectedThread;
        }
        if (thread == null) {
            try {
                BluetoothServerSocket serverSocket = this.adapter.listenUsingRfcommWithServiceRecord("Test", BluetoothChatService.SERIAL_PORT_UUID);
                BluetoothSocket socket;
                try {
                    socket = serverSocket.accept();
                } finally {
                    // The server socket is closed in finally, even when accept throws, so only the
                    // accepted socket stays open.
                    serverSocket.close();
                }
                this.connected(socket, socket.getRemoteDevice(), "");
                synchronized (this) {
                    thread = this.connectedThread;
                }
            }
            catch (IOException ex) {
                // After a failure here, thread is still null and the method returns false.
                ex.printStackTrace();
            }
        }
        if (thread == null) {
            return false;
        }
        this.busy = true;
        if (thread.transferFile(path)) {
            this.busy = false;
            return true;
        }
        this.busy = false;
        return false;
    }

    /**
     * Opens an outgoing socket in the background; on success it hands the socket to connected, on
     * failure it sets state 5.
     */
    private class ConnectThread extends Thread {
        private final BluetoothDevice device;
        private String socketType;
        private final BluetoothSocket socket;

        public ConnectThread(final BluetoothDevice device) {
            this.device = device;
            this.socketType = "Secure";
            BluetoothSocket socket;
            try {
                socket = device.createRfcommSocketToServiceRecord(BluetoothChatService.SERIAL_PORT_UUID);
            }
            catch (IOException ex) {
                Log.e("BluetoothChatService", "Socket Type: " + this.socketType + "create() failed", ex);
                socket = null;
            }
            this.socket = socket;
        }

        public void cancel() {
            try {
                this.socket.close();
            }
            catch (IOException ex) {
                Log.e("BluetoothChatService", "close() of connect " + this.socketType + " socket failed", ex);
            }
        }

        public void run() {
            this.setName("ConnectThread" + this.socketType);
            // Discovery is cancelled first because an ongoing scan slows a connection attempt.
            BluetoothChatService.this.adapter.cancelDiscovery();
            try {
                Log.d("ConnectThread", "trying to connect to device");
                this.socket.connect();
                Log.d("ConnectThread", "connected");
            }
            catch (IOException ex) {
                Log.e("BluetoothChatService", "connection failed " + ex.toString());
                try {
                    this.socket.close();
                }
                catch (IOException ex2) {
                    Log.e("BluetoothChatService", "unable to close() " + this.socketType + " socket during connection failure", ex2);
                }
                BluetoothChatService.this.setStateWaiting();
                return;
            }
            // connectThread is cleared first because connected cancels any non-null connectThread,
            // which would close the socket that just connected.
            synchronized (BluetoothChatService.this) {
                BluetoothChatService.this.connectThread = null;
            }
            BluetoothChatService.this.connected(this.socket, this.device, this.socketType);
        }
    }

    /**
     * Owns the connected socket and runs the receive loop that posts incoming data to the handler.
     */
    private class ConnectedThread extends Thread {
        private final InputStream inputStream;

        private final OutputStream outputStream;
        private final BluetoothSocket socket;

        /**
         * If the streams cannot be obtained they stay null, and the receive loop fails on first
         * use and posts a connection loss.
         */
        ConnectedThread(final BluetoothSocket socket, final String socketType) {
            this.socket = socket;
            InputStream inputStream = null;
            OutputStream outputStream = null;
            try {
                inputStream = socket.getInputStream();
                outputStream = socket.getOutputStream();
            }
            catch (IOException ex) {
                Log.e("BluetoothChatService", "temp sockets not created", ex);
            }
            this.inputStream = inputStream;
            this.outputStream = outputStream;
            // Publishing the stream to the outer class makes readResponse and the block reader use
            // this connection.
            inStream = this.inputStream;
        }

        public void cancel() {
            try {
                this.socket.close();
            }
            catch (IOException ex) {
                Log.e("BluetoothChatService", "close() of connect socket failed", ex);
            }
        }


        public void run() {
            Log.i("BluetoothChatService", "BEGIN mConnectedThread");
            final byte[] buffer = new byte[4096];
            String command = "";
            int timeout = 0;
            // The loop ends on interrupt, or on an I/O error, which is posted.
            while (!this.isInterrupted()) {

                try {
                    // While busy the loop spins without reading, so every byte reaches
                    // readResponse or the Xmodem transfer.
                    if (busy) {
                        continue;
                    }
                    int available;
                    // Line mode adds chunks to command until the text ends in CR LF with at least
                    // 3 bytes, then posts all of it as message 2. For example, "OK\r" then "\n"
                    // posts 4 bytes. If no data is pending 2 s after lastTime, it posts the bytes
                    // of "-1" instead.
                    if (awaitingLine) {
                        Arrays.fill(buffer, (byte) 0);
                        if (this.inputStream.available() <= 0) {
                            final long currentTimeMillis = System.currentTimeMillis();
                            if (currentTimeMillis - lastTime > 2000L) {
                                awaitingLine = false;
                                command = "";
                                final byte[] bytes = "-1".getBytes();
                                BluetoothChatService.this.handler.obtainMessage(2, bytes.length, -1, bytes).sendToTarget();
                            }
                        } else {
                            available = this.inputStream.read(buffer);
                            command = command + new String(buffer, 0, available);
                            byte[] bytes2 = command.getBytes();
                            if (bytes2.length > 2) {
                                if (bytes2[bytes2.length - 2] == 13) {
                                    if (bytes2[bytes2.length - 1] == 10) {
                                        awaitingLine = false;
                                        BluetoothChatService.this.handler.obtainMessage(2, bytes2.length, -1, bytes2).sendToTarget();
                                        command = "";
                                    }
                                }
                            }
                        }

                    }
                    // Block mode runs only when no line is awaited. Bytes are read one at a time
                    // into 4096-byte chunks, and each full chunk becomes a String in buf. Reading
                    // goes on while the next byte arrives within about 300 ms, up to 512 chunks.
                    if (awaitingBlock && (!awaitingLine)) {
                        if (this.inputStream.available() > 0) {
                            Arrays.fill(buffer, (byte) 0);
                            String[] buf = new String[512];
                            int n = 0, Cnt = 0;

                            while (inStream.available() > 0) {

                                buffer[n] = (byte) inStream.read();
                                n++;
                                if (n >= 4096) {
                                    if (Cnt >= buf.length - 1) {
                                        break;
                                    }
                                    // Full chunks are decoded with the default charset, unlike the
                                    // last chunk below.
                                    buf[Cnt] = new String(buffer, 0, n);
                                    Cnt ++;
                                    Arrays.fill(buffer, (byte) 0);
                                    n = 0;
                                }

                                for (int i = 0; i < 300; i++) {
                                    if (inStream.available() != 0) break;
                                    long time = System.currentTimeMillis();
                                    while ((System.currentTimeMillis() - time) < 1) {
                                        // timeout
                                    }
                                }
                            }

                            // n is never negative, so the last chunk is always stored as 4096
                            // chars, each the unsigned value of its byte, with trailing zeros
                            // kept. Example: 5000 bytes give buf[0] from the first 4096 bytes and
                            // buf[1] with 904 data chars plus 3192 zero chars; later entries stay
                            // null.
                            if (n >= 0) {
                                char[] ch = new char[4096];
                                for (int i = 0; i < 4096; i++)
                                    ch[i] = (char) (buffer[i] & 0x00FF);
                                buf[Cnt] = String.valueOf(ch);
                            }

                            // arg1 is always 512, the array size, not the number of chunks filled.
                            handler.obtainMessage(10, 512, -1, buf).sendToTarget();
                            awaitingBlock = false;
                        } else {
                            long currentTimeMillis2 = System.currentTimeMillis();
                            // With no data 5 s after lastTime, the block wait ends with a null
                            // payload.
                            if (currentTimeMillis2 - lastTime > 5000) {
                                awaitingBlock = false;
                                handler.obtainMessage(10, 0, -1, null).sendToTarget();
                            }
                        }
                    }
                    // While a wait is armed, free-running data is left unread so the reply reaches
                    // the waiting mode.
                    if (awaitingBlock || awaitingLine) {
                        continue;
                    }
                    // after 55000 idle passes, pause for a millisecond
                    if (timeout == 55000) {
                        long time = System.currentTimeMillis();
                        while (System.currentTimeMillis() - time < 1) {
                            // timeout
                        }
                        timeout = 0;
                    }

                    ++timeout;
                    // Unsolicited data is read until 4096 bytes, about 100 ms of silence or busy, then
                    // posted as message 2: a copy of the n bytes, as the next read refills buffer.
                    if (this.inputStream.available() > 0 && !BluetoothChatService.this.busy) {
                        Arrays.fill(buffer, (byte) 0);
                        int n = 0;

                        while (n < buffer.length && !BluetoothChatService.this.busy && inStream.available() > 0) {
                            buffer[n] = (byte) inStream.read();
                            n++;
                            for (int i = 0; i < 100; i++) {
                                if (inStream.available() != 0) {
                                    break;
                                }
                                long time = System.currentTimeMillis();
                                while ((System.currentTimeMillis() - time) < 1) {
                                    // timeout
                                }
                            }
                        }
                        BluetoothChatService.this.handler.obtainMessage(2, n, -1, Arrays.copyOf(buffer, n)).sendToTarget();
                    }

                } catch (Exception ex2) {
                    Log.e("BluetoothChatService", "disconnected " + ex2);
                    BluetoothChatService.this.notifyConnectionFailed();
                    // Once ended, the thread does not restart; only a new connect or connected
                    // reads again.
                    break;
                }
            }
        }

        /**
         * The Xmodem is stored in xmodemTransfer so stop can abort it; an IOException while
         * getting the streams yields false.
         */
        public Boolean transferFile(final Object path) {
            Boolean sent = false;
            try {
                BluetoothChatService.this.xmodemTransfer = new Xmodem(new DataInputStream(this.socket.getInputStream()),
                        new DataOutputStream(this.socket.getOutputStream()), BluetoothChatService.this.handler);
                Log.d("BluetoothChatService", "writeFile() xmodem.send()");
                sent = BluetoothChatService.this.xmodemTransfer.send(path.toString(), BluetoothChatService.this.context);
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            return sent;
        }

        public void write(final byte[] array) {
            try {
                this.outputStream.write(array);
                // Each written array is echoed as message 3; nothing is posted when the write
                // fails.
                BluetoothChatService.this.handler.obtainMessage(3, -1, -1, array).sendToTarget();
            } catch (IOException ex){
                Log.e("BluetoothChatService", "Exception during write", ex);
            }
        }
    }
}
