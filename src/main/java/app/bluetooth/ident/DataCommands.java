/*
 * Builds Bluetooth address commands as text lines of the form "#NAME args \r\n" and sends them
 * through a SerialProtocol on a BluetoothChatService port. Most commands lock the port first,
 * which sets busy so the port's receive thread stops reading and the reply is left for
 * readResponse. status sends without locking and reads no reply.
 */
package app.bluetooth.ident;

class DataCommands {
    private final String tag = "Bluetooth";
    private SerialProtocol p;
    private TextConverter TC = new TextConverter();

    DataCommands(SerialProtocol proto) {
        p = proto;
    }

    boolean reset(BluetoothChatService s_port) {
        StringBuilder cmd = new StringBuilder();
        String command;

        cmd.append("#").append("BTPING").append(" ");
        cmd.append("\r\n");
        command = cmd.toString();

        byte[] response = new byte[100];

        // reset is true only if reading the reply leaves the last error at 0.
        s_port.lock();
        if (p.sendCommand(command, s_port)) {
            p.readResponse(s_port, response);
            if (p.getLastError() == 0) return true;
        }
        return false;
    }

    boolean read(BluetoothChatService s_port, byte[] response) {
        StringBuilder cmd = new StringBuilder();
        String command;

        cmd.append("#").append("BTADR").append(" ");
        cmd.append("\r\n");
        command = cmd.toString();

        byte[] rsp = new byte[response.length];
        s_port.lock();
        if (p.sendCommand(command, s_port)) {
            // response is filled only when the reply is read, up to its own length; on failure the
            // caller's array keeps its old contents.
            if (p.readResponse(s_port, rsp)) {
                for (int i = 0; i < response.length; i++)
                    response[i] = rsp[i];
                return true;
            }
        }
        return false;
    }

    boolean readAt(BluetoothChatService s_port, int adr, byte[] response) {
        String command;
        // For adr 3 the line is "#BTADRPAIR 3 \r\n".
        command = "#" + "BTADRPAIR" + " " + adr + " " + "\r\n";

        byte[] rsp = new byte[response.length];
        s_port.lock();
        if (p.sendCommand(command, s_port)) {
            if (p.readResponse(s_port, rsp)) {
                for (int i = 0; i < response.length; i++)
                    response[i] = rsp[i];
                return true;
            }
        }
        return false;
    }

    boolean status(BluetoothChatService s_port) {
        StringBuilder cmd = new StringBuilder();
        String command;

        cmd.append("#").append("BTADRUNPAIR").append(" ");
        cmd.append("\r\n");
        command = cmd.toString();

        // Succeeds as soon as the send does; no reply is read.
        if (p.sendCommand(command, s_port))
            return true;
        return false;
    }
}
