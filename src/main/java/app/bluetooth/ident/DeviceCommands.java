/*
 * Builds ASCII command lines of the form "#NAME \r\n" for device identity queries and sends them
 * over the SerialProtocol link through a BluetoothChatService. The battery, voltage, firmware,
 * Bluetooth and boot version queries each lock the service, send the command, then read a reply
 * into a scratch buffer sized like the caller's array. They copy the reply into that array only
 * when both the send and the read succeed. The head version and head serial queries clear a port
 * flag before sending and read no reply. The factory mode command sends one fixed argument, and
 * all three of these report only whether the send succeeded.
 */
package app.bluetooth.ident;

class DeviceCommands {

    private TextConverter converter;
    private SerialProtocol link;
    private final String label = "Device";

    DeviceCommands(SerialProtocol device) {
        converter = new TextConverter();
        link = device;
    }

    // get battery status
    boolean queryBattery(BluetoothChatService btService, byte[] result) {
        // The line is '#', the command name, one space, then CR LF, for example "#IDBAT \r\n".
        String txt = "#" + "IDBAT" + " " + "\r\n";

        // The scratch buffer keeps result unchanged when the read fails; only a full success
        // overwrites it.
        byte[] reply = new byte[result.length];
        // The lock is taken before the send and read pair, so both run after it.
        btService.lock();
        if (link.sendCommand(txt, btService)) {
            if (link.readResponse(btService, reply)) {
                // Copies exactly result.length bytes; a zero-length result returns true with
                // nothing copied.
                for (int i = 0; i < result.length; i++) {
                    result[i] = reply[i];
                }
                return true;
            }
        }
        // Reached when either the send or the read fails, with result left as it was.
        return false;
    }

    // get voltage
    boolean queryVoltage(BluetoothChatService btService, byte[] result) {
        // Same exchange as queryBattery, using the IDVOLTAGE command.
        String txt = "#" + "IDVOLTAGE" + " " + "\r\n";

        byte[] reply = new byte[result.length];
        btService.lock();
        if (link.sendCommand(txt, btService)) {
            if (link.readResponse(btService, reply)) {
                for (int i = 0; i < result.length; i++) {
                    result[i] = reply[i];
                }
                return true;
            }
        }
        return false;
    }

    // get firmware version
    boolean queryVersion(BluetoothChatService btService, byte[] result) {
        // Same exchange as queryBattery, using the IDVER command.
        String txt = "#" + "IDVER" + " " + "\r\n";

        byte[] reply = new byte[result.length];
        btService.lock();
        if (link.sendCommand(txt, btService)) {
            if (link.readResponse(btService, reply)) {
                for (int i = 0; i < result.length; i++) {
                    result[i] = reply[i];
                }
                return true;
            }
        }
        return false;
    }

    // get bluetooth controller version
    boolean queryBtVersion(BluetoothChatService btService, byte[] result) {
        // Same exchange as queryBattery, using the IDVERBT command.
        String txt = "#" + "IDVERBT" + " " + "\r\n";

        byte[] reply = new byte[result.length];
        btService.lock();
        if (link.sendCommand(txt, btService)) {
            if (link.readResponse(btService, reply)) {
                for (int i = 0; i < result.length; i++) {
                    result[i] = reply[i];
                }
                return true;
            }
        }
        return false;
    }

    // get boot sector version
    boolean queryBootVersion(BluetoothChatService btService, byte[] result) {
        // Same exchange as queryBattery, using the IDVERBOOT command.
        String txt = "#" + "IDVERBOOT" + " " + "\r\n";

        byte[] reply = new byte[result.length];
        btService.lock();
        if (link.sendCommand(txt, btService)) {
            if (link.readResponse(btService, reply)) {
                for (int i = 0; i < result.length; i++) {
                    result[i] = reply[i];
                }
                return true;
            }
        }
        return false;
    }

    // get version of the RFID or barcode head
    boolean queryHeadVersion(BluetoothChatService btService, boolean isRfid) {
        // isRfid picks the head argument: true gives "#IDVERHEAD RFID ", false gives "#IDVERHEAD
        // BARCODE ", and the trailing space stays before CR LF.
        String mod = isRfid ? "#" + "IDVERHEAD" + " " + "RFID" + " "
                : "#" + "IDVERHEAD" + " " + "BARCODE" + " ";
        String txt = mod + "\r\n";

        // No reply is read here, so true only means the command was sent. The line wait is armed
        // before the send, so the reply can't be taken as free-running data.
        link.setPortFlag(btService, false);
        if (link.sendCommand(txt, btService)) {
            return true;
        }
        return false;
    }


    // get serial of the RFID or barcode head
    boolean querySerialHead(BluetoothChatService btService, boolean isRfid) {
        // Same layout as queryHeadVersion, using IDSERHEAD; true again means only that the send
        // succeeded.
        String mod = isRfid ? "#" + "IDSERHEAD" + " " + "RFID" + " "
                : "#" + "IDSERHEAD" + " " + "BARCODE" + " ";
        String txt = mod + "\r\n";

        // As in queryHeadVersion, the port flag is cleared before the send.
        link.setPortFlag(btService, false);
        if (link.sendCommand(txt, btService)) {
            return true;
        }
        return false;
    }

    // enter factory mode
    boolean enterFactoryMode(BluetoothChatService btService) {
        // Takes no lock and clears no port flag before sending, and reads no reply.
        String txt = "#" + "IDFACTORY" + " " + "97959" + " " + "\r\n";

        if (link.sendCommand(txt, btService)) {
            return true;
        }
        return false;
    }
}
