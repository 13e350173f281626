/*
 * Sends the command that switches on the RFID or barcode trigger through the shared
 * SerialProtocol; it only writes and reads no reply.
 */
package app.bluetooth.ident;

class TriggerSender
{

    private final String TAG = "Trigger";
    private SerialProtocol serialProtocol;
    private TextConverter generic = new TextConverter();

    TriggerSender(SerialProtocol sp) {
        serialProtocol = sp;
    }

    boolean sendTrigger(BluetoothChatService bluetoothService, boolean _rfid) {
        String trigger;

        if (_rfid)
        {
            trigger = serialProtocol.RFID;
        }
        else
        {
            trigger = serialProtocol.BARCODE;
        }

        // For _rfid true this is #TRG RFID ON followed by a space and \r\n; a failed write leaves
        // WRITE_ERROR in serialProtocol.
        String strToSend = serialProtocol.STARTCHAR + serialProtocol.TRG + " " + trigger + " " + "ON" + " " + serialProtocol.ENDCHAR;

        if(serialProtocol.sendCommand(strToSend, bluetoothService))
        {
            return true;
        }
        return false;
    }
}
