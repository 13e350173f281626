/*
 * Builds batch-reading commands as "#NAME args \r\n" text lines and sends them through a
 * SerialProtocol on a BluetoothChatService port. clear and readFile lock the port, which sets busy
 * so the receive thread leaves the reply, and then read it. writeAt only sends. send returns right
 * after sending, so its reply is not handled here.
 */
package app.bluetooth.ident;

class FileCommands {
    private final String tag = "BatchReading";
    private SerialProtocol p;
    private TextConverter TC = new TextConverter();

    FileCommands(SerialProtocol proto) {
        p = proto;
    }

    boolean clear(BluetoothChatService s_port) {
        StringBuilder cmd = new StringBuilder();
        String command;
        byte[] response = new byte[100];

        cmd.append("#").append("BRERASEALL").append(" ");
        cmd.append("\r\n");
        command = cmd.toString();

        s_port.lock();
        if (p.sendCommand(command, s_port)) {
            p.readResponse(s_port, response);
            // clear's result depends only on the last error after the read, not on the read's own
            // return value.
            if (p.getLastError() == 0) return true;
        }
        return false;
    }

    boolean writeAt(BluetoothChatService s_port, int number) {
        String command;
        // For number 7 the line is "#BRREAD 7 \r\n"; no reply is read.
        command = "#" + "BRREAD" + " " + number + " " + "\r\n";
        if (p.sendCommand(command, s_port))
            return true;
        return false;
    }

    // The block terminator is either the fixed marker or the given bytes
    boolean send(BluetoothChatService s_port, byte[] response, boolean filename) {
        String command;
        String end;
        if (filename) end = "|;?|";
        else {
            // The bytes are decoded with the default charset, so {'A','B'} gives "#BRREADALL AB
            // \r\n".
            end = new String(response, 0, response.length);
        }
        command = "#" + "BRREADALL" + " " + end + " " + "\r\n";
        // The block wait is armed before the send, so the reply can't be taken as free-running
        // data. No reply is read here.
        p.setPortFlag(s_port, true);
        if (p.sendCommand(command, s_port)) {
            return true;
        }
        return false;
    }

    boolean readFile(BluetoothChatService s_port, byte[] response) {
        StringBuilder cmd = new StringBuilder();
        String command;

        cmd.append("#").append("BRSIZE").append(" ");
        cmd.append("\r\n");
        command = cmd.toString();

        byte[] rsp = new byte[response.length];
        s_port.lock();
        if (p.sendCommand(command, s_port)) {
            // response is written only on success and only up to its own length.
            if (p.readResponse(s_port, rsp)) {
                for (int i = 0; i < response.length; i++)
                    response[i] = rsp[i];
                return true;
            }
        }
        return false;
    }
}
