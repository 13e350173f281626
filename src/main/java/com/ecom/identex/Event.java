package com.ecom.identex;

/**
 * Switches device events on or off through #XMLSET commands. Each call sets one event to 1 or 0.
 */
class Event {
    private final String TAG = "Event";

    private Generic generic = new Generic();
    private SerialProtocol serialProtocol;

    Event(SerialProtocol serialProtocol) {
        this.serialProtocol = serialProtocol;
    }

    /**
     * Enables or disables the trigger button event.
     *
     * @param m_bluetoothService Type: BluetoothService; BluetoothService instance object
     * @param enable indicates whether to activate or deactivate the event
     * @return boolean true for success and false for failure
     */
    boolean setButtonEvent(BluetoothService m_bluetoothService, boolean enable) {

        String value;

        if (enable) {
            value = "1";
        } else {
            value = "0";
        }

        String command = "#XMLSET 1 <GENERAL_TRIGGER_EVENT> " + value + " \r\n";

        // This buffer only receives the reply, which is discarded.
        byte[] buffer = new byte[100];

        if (serialProtocol.write(command, m_bluetoothService)) {
            // The result of read is not used and the reply bytes are never inspected. Success
            // depends only on the last error code being 0, and a failed write returns false
            // without checking it.
            serialProtocol.read(m_bluetoothService, buffer);
            if (serialProtocol.getLastErrorCode() == 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * Enables or disables the reader "not read" event.
     *
     * @param m_bluetoothService Type: BluetoothService; BluetoothService instance object
     * @param enable indicates whether to activate or deactivate the event
     * @return boolean true for success and false for failure
     */
    boolean setReaderEvent(BluetoothService m_bluetoothService, boolean enable) {

        String value;

        if (enable) {
            value = "1";
        } else {
            value = "0";
        }

        String command = "#XMLSET 1 <GENERAL_NOT_READ_EVENT> " + value + " \r\n";

        byte[] buffer = new byte[100];

        if (serialProtocol.write(command, m_bluetoothService)) {
            serialProtocol.read(m_bluetoothService, buffer);
            if (serialProtocol.getLastErrorCode() == 0) {
                return true;
            }
        }

        return false;
    }

} // Event
