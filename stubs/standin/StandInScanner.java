// Stand-in for the Bluetooth scanner, a device that can't be had here. It sits on the far end of
// Robolectric's Bluetooth socket and answers the serial protocol from its own state: settings
// seeded from res/raw/configuration, versions, battery, addresses, stored scans, and an XMODEM
// receiver for settings and firmware files. Tests and the start command use it; the app doesn't.
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;

import com.solnoria.configurator.R;

import org.robolectric.shadows.ShadowBluetoothSocket;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.xml.parsers.DocumentBuilderFactory;

public class StandInScanner extends Thread {
    public static final String ADDRESS = "00:11:22:33:AA:BB";
    public static final String NAME = "Scanner 01";
    private static final UUID SERIAL_PORT = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private static final String PASSWORD = "97959";

    public final Map<String, String> settings = Collections.synchronizedMap(new LinkedHashMap<>());
    public final List<String> storage = Collections.synchronizedList(new ArrayList<>());
    public final String[] paired = {"AA:BB:CC:DD:EE:01", "", "", "", ""};
    public volatile String version = "00.12.00.01";
    public volatile String headVersion = "01.03";
    public volatile String headSerial = "";
    public volatile int battery = 85;
    /** While true the scanner reads commands but answers none. */
    public volatile boolean silent = false;
    /** The last file received by XMODEM, padding removed. */
    public volatile byte[] receivedFile;

    private final Context context;
    private final PipedInputStream fromApp;
    private final PipedOutputStream toApp;
    private final PipedInputStream appSide;
    private volatile boolean running = true;

    /**
     * Makes the scanner a bonded device of the default adapter, which is switched on, and starts
     * it on the socket that the app will open to it.
     */
    public static StandInScanner start(Context context) throws Exception {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice(ADDRESS);
        shadowOf(device).setName(NAME);
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(adapter).setBondedDevices(Collections.singleton(device));
        StandInScanner scanner = new StandInScanner(context, device.createRfcommSocketToServiceRecord(SERIAL_PORT));
        scanner.start();
        return scanner;
    }

    private StandInScanner(Context context, BluetoothSocket socket) throws Exception {
        super("StandInScanner");
        setDaemon(true);
        this.context = context;
        ShadowBluetoothSocket wire = shadowOf(socket);
        fromApp = wire.getOutputStreamSink();
        toApp = wire.getInputStreamFeeder();
        appSide = (PipedInputStream) socket.getInputStream();
        factoryReset();
    }

    public void shutdown() {
        running = false;
    }

    private void factoryReset() throws Exception {
        settings.clear();
        apply(context.getResources().openRawResource(R.raw.configuration));
    }

    private void apply(InputStream xml) throws Exception {
        Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(xml);
        NodeList elements = document.getDocumentElement().getElementsByTagName("*");
        for (int i = 0; i < elements.getLength(); i++) {
            Element element = (Element) elements.item(i);
            if (element.getElementsByTagName("*").getLength() == 0) settings.put(element.getTagName(), element.getTextContent());
        }
    }

    @Override
    public void run() {
        StringBuilder line = new StringBuilder();
        while (running) {
            try {
                int next = read(10);
                if (next < 0) continue;
                line.append((char) next);
                String command = line.toString();
                if (command.endsWith("\r\n") || command.equals("BOOT")) {
                    line.setLength(0);
                    if (!silent) answer(command);
                }
            } catch (Exception e) {
                line.setLength(0);
            }
        }
    }

    private void answer(String command) throws Exception {
        Thread.sleep(10);
        String[] words = command.trim().split(" ");
        String name = words[0];
        String argument = words.length > 1 ? words[1] : "";
        switch (name) {
            case "#IDVER": reply("#IDVER: " + version); break;
            case "#IDVERBOOT": reply("#IDVERBOOT: 00.02.00.00"); break;
            case "#IDVERBT": reply("#IDVERBT: 00.07.01.00"); break;
            case "#IDBAT": reply("#IDBAT: " + battery); break;
            case "#IDVOLTAGE": reply("#IDVOLTAGE: " + (3400 + 6 * battery)); break;
            case "#IDVERHEAD": reply("#IDVERHEAD: " + headVersion); break;
            case "#IDSERHEAD": if (headSerial.isEmpty()) status(2010); else reply("#IDSERHEAD: " + headSerial); break;
            case "#IDFACTORY":
                if (argument.equals(PASSWORD)) {
                    factoryReset();
                    status(0);
                } else status(1010);
                break;
            case "#IDSETTING":
                byte[] file = receive();
                try {
                    apply(new ByteArrayInputStream(file));
                    status(0);
                } catch (Exception e) {
                    status(2001);
                }
                break;
            case "BOOT": receive(); status(0); break;
            case "#BTPING": status(0); break;
            case "#BTADR": reply("#BTADR: " + ADDRESS); break;
            case "#BTADRPAIR": reply("#BTADRPAIR: " + paired[Integer.parseInt(argument) - 1]); break;
            case "#BTADRUNPAIR": Arrays.fill(paired, ""); status(0); break;
            case "#TRG": status(0); break;
            case "#XMLSET": {
                String key = between(command, "<", ">");
                if (!settings.containsKey(key)) status(5001);
                else {
                    settings.put(key, command.substring(command.indexOf("> ") + 2, command.length() - 3));
                    status(0);
                }
                break;
            }
            case "#XMLGET": {
                String key = between(command, "<", ">");
                if (settings.containsKey(key)) reply("#XMLGET: " + settings.get(key));
                else status(5001);
                break;
            }
            case "#XMLSTORE": status(0); break;
            case "#BRERASEALL": storage.clear(); status(0); break;
            case "#BRSIZE": reply("#BRSIZE: " + storage.size()); break;
            case "#BRREADALL": {
                if (storage.isEmpty()) {
                    status(6001);
                    break;
                }
                StringBuilder all = new StringBuilder();
                for (String item : storage) all.append(item).append(argument);
                send(all.toString());
                break;
            }
            case "#BRREAD": {
                int index = Integer.parseInt(argument);
                if (index >= 0 && index < storage.size()) reply("#BRREAD: " + storage.get(index));
                else status(6002);
                break;
            }
            default: status(1001);
        }
    }

    private static String between(String text, String open, String close) {
        return text.substring(text.indexOf(open) + 1, text.indexOf(close));
    }

    private void status(int code) throws IOException {
        reply("#STATUS: " + code);
    }

    private void reply(String text) throws IOException {
        send(text + "\r\n");
    }

    private void send(String text) throws IOException {
        write(text.getBytes(StandardCharsets.ISO_8859_1));
    }

    /**
     * A Java pipe refuses writes once the thread that read last has ended, as the app's transfer
     * thread does; the app reads on from its other threads, so that check is cleared first.
     */
    private void write(byte[] bytes) throws IOException {
        try {
            Field reader = PipedInputStream.class.getDeclaredField("readSide");
            reader.setAccessible(true);
            reader.set(appSide, null);
        } catch (ReflectiveOperationException e) {
            throw new IOException(e);
        }
        toApp.write(bytes);
        toApp.flush();
    }

    /** The next byte from the app, or -1 after the timeout. Only reads what is there. */
    private int read(long timeout) throws IOException {
        long start = System.currentTimeMillis();
        while (fromApp.available() == 0) {
            if (!running || System.currentTimeMillis() - start > timeout) return -1;
            try {
                Thread.sleep(1);
            } catch (InterruptedException e) {
                return -1;
            }
        }
        return fromApp.read();
    }

    /**
     * XMODEM receiver: asks for CRC-16 with 'C' once a second until the first block comes, checks
     * each block's number and CRC, acknowledges it or asks again with NAK, and acknowledges EOT.
     */
    private byte[] receive() throws IOException {
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        int expected = 1;
        int first = -1;
        // Only 'C' (CRC mode) is ever sent; an XMODEM receiver falls back to NAK and checksum
        // blocks when no sender answers, which this never does.
        for (int tries = 0; tries < 10 && first < 0; tries++) {
            write(new byte[] {'C'});
            first = read(1000);
        }
        int next = first;
        // Any first byte other than EOT is taken as the start of a block; a CAN byte does not
        // abort the transfer here, as it would under XMODEM.
        while (next != 0x04) {
            byte[] block = new byte[133];
            block[0] = (byte) next;
            int length = 1;
            for (int b; length < block.length && (b = read(1000)) >= 0; length++) block[length] = (byte) b;
            int crc = ((block[131] & 0xFF) << 8) | (block[132] & 0xFF);
            // A block that repeats the number of the last one accepted fails this check and gets
            // NAK. An XMODEM receiver would acknowledge such a duplicate and drop it, so a sender
            // that lost an ACK resends here without end.
            boolean good = length == block.length && block[0] == 0x01 && (block[1] & 0xFF) == (expected & 0xFF)
                    && (block[2] & 0xFF) == (~expected & 0xFF) && crc == crc16(block, 3, 128);
            if (good) {
                file.write(block, 3, 128);
                expected++;
            }
            write(new byte[] {(byte) (good ? 0x06 : 0x15)});
            next = read(5000);
            if (next < 0) throw new IOException("transfer stopped");
        }
        write(new byte[] {0x06});
        byte[] data = file.toByteArray();
        int end = data.length;
        while (end > 0 && data[end - 1] == 0x1A) end--;
        receivedFile = Arrays.copyOf(data, end);
        return receivedFile;
    }

    private static int crc16(byte[] data, int offset, int length) {
        int crc = 0;
        for (int i = offset; i < offset + length; i++) {
            crc ^= (data[i] & 0xFF) << 8;
            for (int bit = 0; bit < 8; bit++) crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
        }
        return crc & 0xFFFF;
    }
}
