package com.ecom.identex;

/**
 * Sends device commands over the SerialProtocol through the given BluetoothService. Each command
 * is an ASCII line ending in " \r\n".
 */
class Device {
    private final String TAG = "Device";

    private Generic generic = new Generic();
    private SerialProtocol serialProtocol;

    Device(SerialProtocol serialProtocol) {
        this.serialProtocol = serialProtocol;
    }

    /**
     * Asks the device for the current battery voltage.
     *
     * @param res byte[] for storing the voltage.
     * @return true if requesting the voltage was successfull, otherwise false.
     */
    boolean getBatteryVoltage(BluetoothService m_bluetoothService, byte[] res){
        boolean erg = false;

        String command = "#IDVOLTAGE \r\n";
        // The reply is read into a scratch buffer of the same size. This leaves res untouched
        // unless both the write and the read succeed.
        byte[] buffer = new byte[res.length];

        if (serialProtocol.write(command, m_bluetoothService)) {
            if (serialProtocol.read(m_bluetoothService, buffer)) {
                erg = true;
                // On success, res is overwritten in full with the first res.length bytes of the
                // buffer.
                int len = res.length;
                for (int i = 0; i < len; i++) {
                    res[i] = buffer[i];
                }
            }
        }

        return erg;
    }

    /**
     * Asks the device for the current battery level.
     *
     * @param res byte[] for storing the level.
     * @return true if requesting the level was successfull, otherwise false.
     */
    boolean getBatteryLevel(BluetoothService m_bluetoothService, byte[] res){
        // Same write-then-read pattern as getBatteryVoltage. res changes only when the method
        // returns true.
        boolean erg = false;

        String command = "#IDBAT \r\n";
        byte[] buffer = new byte[res.length];

        if (serialProtocol.write(command, m_bluetoothService)) {
            if (serialProtocol.read(m_bluetoothService, buffer)) {
                erg = true;
                int len = res.length;
                for (int i = 0; i < len; i++) {
                    res[i] = buffer[i];
                }
            }
        }

        return erg;
    }

    /**
     * Asks the device for the firmware version of its main module.
     *
     * @param res byte[] for storing the version.
     * @return true if requesting the version was successfull, otherwise false.
     */
    boolean getFirmwareVersion(BluetoothService m_bluetoothService, byte[] res) {
        // Same write-then-read pattern. res is left as it was on any failure.
        boolean erg = false;

        String command = "#IDVER \r\n";
        byte[] buffer = new byte[res.length];

        if (serialProtocol.write(command, m_bluetoothService)) {
            if (serialProtocol.read(m_bluetoothService, buffer)) {
                erg = true;
                int len = res.length;
                for (int i = 0; i < len; i++) {
                    res[i] = buffer[i];
                }
            }
        }

        return erg;
    }

    /**
     * Asks the device for the firmware version of its Bootloader.
     *
     * @param res byte[] for storing the version.
     * @return true if requesting the version was successfull, otherwise false.
     */
    boolean getFirmwareVersionBootloader(BluetoothService m_bluetoothService, byte[] res) {
        boolean erg = false;

        String command = "#IDVERBOOT \r\n";
        byte[] buffer = new byte[res.length];

        if (serialProtocol.write(command, m_bluetoothService)) {
            if (serialProtocol.read(m_bluetoothService, buffer)) {
                erg = true;
                int len = res.length;
                for (int i = 0; i < len; i++) {
                    res[i] = buffer[i];
                }
            }
        }

        return erg;
    }

    /**
     * Asks the device for the firmware version of its Bluetooth Module.
     *
     * @param res byte[] for storing the version.
     * @return true if requesting the version was successfull, otherwise false.
     */
    boolean getFirmwareVersionBluetoothModule(BluetoothService m_bluetoothService, byte[] res) {
        boolean erg = false;

        String command = "#IDVERBT \r\n";
        byte[] buffer = new byte[res.length];

        if (serialProtocol.write(command, m_bluetoothService)) {
            if (serialProtocol.read(m_bluetoothService, buffer)) {
                erg = true;
                int len = res.length;
                for (int i = 0; i < len; i++) {
                    res[i] = buffer[i];
                }
            }
        }

        return erg;
    }

    /**
     * Asks the device for the firmware version of its Headmodule. The Headmodule can be a Barcode- or RFID-Reader.
     * The answer is read asynchronously.
     *
     * @param ftype true = RFID; false = Barcode-Reader.
     * @return true if the request was sent, otherwise false.
     */
    boolean getFirmwareVersionHeadmodule(BluetoothService m_bluetoothService, boolean ftype) {
        boolean erg = false;

        String command;

        // ftype chooses the head module argument: RFID for true, BARCODE for false.
        if (ftype == true) {
            command = "#IDVERHEAD RFID \r\n";
        } else {
            command = "#IDVERHEAD BARCODE \r\n";
        }

        // A true result only means the request was written. The answer is not read here; it goes
        // to read_async, so callers must collect it from there.
        if (serialProtocol.write(command, m_bluetoothService)) {
            serialProtocol.read_async(m_bluetoothService, false);
            erg = true;
        }

        return erg;
    }

    /**
     * Asks the device for the serial number of its Headmodule. The Headmodule can be a Barcode- or RFID-Reader.
     * The answer is read asynchronously.
     *
     * @param ftype true = RFID; false = Barcode-Reader.
     * @return true if the request was sent, otherwise false.
     */
    boolean getSerialnumberHeadmodule(BluetoothService m_bluetoothService, boolean ftype) {
        boolean erg = false;

        String command;

        // ftype chooses RFID or BARCODE in the same way as getFirmwareVersionHeadmodule.
        if (ftype == true) {
            command = "#IDSERHEAD RFID \r\n";
        } else {
            command = "#IDSERHEAD BARCODE \r\n";
        }

        if (serialProtocol.write(command, m_bluetoothService)) {
            serialProtocol.read_async(m_bluetoothService, false);
            erg = true;
        }

        return erg;
    }


    /**
     * Resets the device settings to factory defaults.
     *
     * @return true if the command was sent, otherwise false.
     */
    boolean setFactorySettings(BluetoothService m_bluetoothService){
        boolean reti = false;

        // Only the command is written and no reply is read. A true result does not confirm that
        // the device applied the reset.
        String command = "#IDFACTORY 97959 \r\n";

        if (serialProtocol.write(command, m_bluetoothService)) {
            reti = true;
        }

        return reti;
    }

    /**
     * Changes the device mode from default to XModem receive mode.
     *
     * @return true if the command was sent, otherwise false.
     */
    boolean setXModemTransferMode(BluetoothService m_bluetoothService){
        boolean reti = false;

        String command = "#IDSETTING \r\n";

        // No reply is read here either. true only means the write succeeded.
        if (serialProtocol.write(command, m_bluetoothService)) {
            reti = true;
        }

        return reti;
    }

    /**
     * Returns the last error code reported by the serial protocol.
     * @return int result from serialProtocol
     */
    int getLastErrorCode(){
        // This reflects whichever call on the serialProtocol instance ran last, so read it right
        // after the call it should describe.
        return serialProtocol.getLastErrorCode();
    }

} //Device
