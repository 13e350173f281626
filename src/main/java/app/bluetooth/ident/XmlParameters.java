/*
 * Builds the XML parameter get, set and store command lines and runs them over a
 * BluetoothChatService through the shared SerialProtocol. Any reply is copied into the caller's
 * buffer, and the return value tells whether the exchange succeeded.
 */
package app.bluetooth.ident;

/**
 * Xml (Extensible Markup Language) Parameter commands: Get/ Set & Store
 */
class XmlParameters {

    private final String tag = "Parameter";

    private SerialProtocol serialProtocol;
    private TextConverter converter = new TextConverter();

    XmlParameters(SerialProtocol serialProtocol1){


        serialProtocol = serialProtocol1;
    }



    boolean getXmlValue(BluetoothChatService chat, byte[] value, String param){
        // For param "mode" the line is "#XMLGET <mode>  " plus CR LF; the reply is read into a
        // copy sized like value.
        String rear = "#"
                + "XMLGET" + " "
                + "<" + param + ">" + "  "
                + "\r\n";

        chat.lock();
        boolean getXmlValue = serialProtocol.sendCommand(rear,chat);
        if(getXmlValue)
        {
            byte[] response = new byte[value.length];
            if(serialProtocol.readResponse(chat,response)){
                System.arraycopy(response,0,value,0,value.length);
                return true;
            }
            else {
                // The lock taken above is released only on the failure paths; a successful read
                // returns with it still held.
                chat.unlock();
                return false;
            }
        }
        chat.unlock();
        return false;
    }

    boolean setXmlValue(BluetoothChatService chat, String param, byte[] value){
        String stringValue = new String(value, 0, value.length);
        String rear = "#"
                + "XMLSET" + " "
                + "1" + " "
                + "<" + param + ">" + " "
                + stringValue + " "
                + "\r\n";
        byte[] header = new byte[100];
        chat.lock();
        boolean setXmlValue = serialProtocol.sendCommand(rear,chat);
        if(setXmlValue)
        {
            serialProtocol.readResponse(chat,header);
            // Success is judged by the protocol's last error being 0, not by readResponse's
            // result, and the 100-byte header is discarded.
            if(serialProtocol.getLastError() == 0) //a write error is reported by the device
                return true;
            return false;
        }
        chat.unlock();
        return false;
    }
    boolean storeXml(BluetoothChatService mChatService){
        String rear = "#"
                + "XMLSTORE" + " "
                + "\r\n";

        // No lock is taken around the store command.
        boolean storeXml = serialProtocol.sendCommand(rear,mChatService);
        if(storeXml)
            return true;

        return false;

    }

}
