/*
 * Sets, reads and stores device datapoints by sending XMLSET, XMLGET and XMLSTORE command lines
 * through a SerialProtocol over a BluetoothService. setDatapoint and getDatapoint write a command
 * and then read the reply, while storeDatapoints only writes.
 */
package com.ecom.identex;

class Parameter
{

    private final String TAG = "Parameter";
    private SerialProtocol serialProtocol;
    private Generic generic = new Generic();

    Parameter(SerialProtocol sp) {
        serialProtocol = sp;
    }

    boolean setDatapoint(BluetoothService bluetoothService, String _datapoint, byte[] _data) {
        String data = new String(_data, 0, _data.length);
        String sendStr = serialProtocol.STARTCHAR + serialProtocol.XMLSET + " " + "1 <"+_datapoint+"> " + data + " " + serialProtocol.ENDCHAR;
        byte[] readData = new byte[100];

        if(serialProtocol.write(sendStr, bluetoothService))
        {
            // The boolean from read is not used here; the result depends only on getLastErrorCode
            // being ALL_OK afterwards.
            serialProtocol.read(bluetoothService, readData);
            if (serialProtocol.getLastErrorCode() == SerialProtocol.ALL_OK)
            {
                // everything fine
                return true;
            }
        }

        return false;
    }

    boolean getDatapoint(BluetoothService bluetoothService, byte[] _data, String _datapoint) {
        String sendStr = serialProtocol.STARTCHAR + serialProtocol.XMLGET + " " + "<"+_datapoint+">" + " " + " " +serialProtocol.ENDCHAR;
        int dataLength = _data.length;
        byte[] readData = new byte[dataLength];
        // Marks the service busy before writing; both false paths below call resetIsTransfering
        // before returning.
        bluetoothService.setIsTransfering();

        if(serialProtocol.write(sendStr, bluetoothService))
        {
            if(serialProtocol.read(bluetoothService, readData))
            {
                // Copies the whole buffer, dataLength bytes, whatever the reply's length, so bytes
                // the read did not fill arrive as 0.
                System.arraycopy(readData, 0, _data, 0, dataLength);
                return true;
            }
            bluetoothService.resetIsTransfering();
            return false;
        }
        bluetoothService.resetIsTransfering();
        return false;
    }

    boolean storeDatapoints(BluetoothService bluetoothService) {
        String strToSend = serialProtocol.STARTCHAR + serialProtocol.XMLSTORE + " " + serialProtocol.ENDCHAR;

        // Returns the write result only; no reply is read.
        if(serialProtocol.write(strToSend, bluetoothService))
        {
            return true;
        }
        return false;
    }
}
