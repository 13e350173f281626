package com.ecom.identex;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.Objects;

/**
 * Facade over one connected reader. Every command first requires isConnected. Local failures set
 * errorCode and return false. Replies and events arrive asynchronously on the handler given to the
 * constructor.
 */
public class IdentEx {
    private final String TAG = "Ident_Ex";

    private SerialProtocol serialProtocol;
    private Device device;
    private Parameter parameter;
    private Bluetooth bluetooth;
    private Trigger trigger;
    private BatchReading batchReading;
    private Event event;

    private Context context;
    private Handler myHandler;

    private BluetoothService mBluetoothService = null;
    private BluetoothAdapter mBluetoothAdapter = null;
    /**
     * This becomes true only via the state-3 message in mHandler, and false only in disconnect().
     */
    private boolean isConnected = false;

    /**
     * Set by getStorageItems() and used by mHandler to split storage replies on message 10.
     */
    private String usedSeparator;

    /**
     * Address of the reader passed to connect(), used by mReceiver to ignore other devices.
     */
    private String readerAddress;

    private Generic generic = new Generic();

    private GetPath getPath = new GetPath();

    /**
     * 0 means no local error is pending. It is cleared by getLastErrorCode() and also written by
     * mHandler from reader replies.
     */
    private int errorCode = 0;

    // Version ---------------------------------
    @SuppressWarnings("FieldCanBeLocal")
    private final String VERSION = "1.2.0";

    /** Returns the current version of this library */
    public String getVersion(){
        return VERSION;
    }

    /**
     * All protocol helpers share one SerialProtocol. The code getLastErrorCode() falls back to
     * therefore belongs to whichever helper ran last.
     */
    public IdentEx(Context context, Handler handler) {
        this.context = context;
        // getDefaultAdapter() returns null on hardware without Bluetooth. That is not checked here
        // and only surfaces when connect(String) fails.
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        this.myHandler = handler;
        // mHandler is an instance field initializer, so it already exists here even though it is
        // declared further down. Field initializers run before the constructor body. Because
        // mHandler is a no-argument Handler, the constructor must run on a thread that has a
        // Looper.
        mBluetoothService = new BluetoothService(mHandler);
        serialProtocol = new SerialProtocol();
        device = new Device(serialProtocol);
        bluetooth = new Bluetooth(serialProtocol);
        event = new Event(serialProtocol);
        parameter = new Parameter(serialProtocol);
        trigger = new Trigger(serialProtocol);
        batchReading = new BatchReading(serialProtocol);

        Log.d(TAG, "VERSION: " + VERSION);
    }

    /**
     * The same receiver is registered once per action. A single unregisterReceiver call removes
     * both registrations. Each successful connect() registers again.
     */
    private void setBroadcastreceiver() {
        IntentFilter filter1 = new IntentFilter(BluetoothDevice.ACTION_ACL_CONNECTED);
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        context.registerReceiver(mReceiver, filter1);
        context.registerReceiver(mReceiver, filter);
    }

    private void resetBroadcastreceiver() {
        context.unregisterReceiver(mReceiver);
    }

    /**
     * Only ACL_DISCONNECTED of the reader has an effect: it notifies the client and then tears the
     * connection down. ACL_CONNECTED is only logged.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (BluetoothDevice.ACTION_ACL_CONNECTED.equals(action)) {
                Log.d(TAG, "BroadcastReceiver: ACTION_ACL_CONNECTED");
            }

            if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
                Log.d(TAG, "BroadcastReceiver: ACTION_ACL_DISCONNECTED");

                BluetoothDevice lostDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (lostDevice != null && readerAddress != null
                        && !readerAddress.equals(lostDevice.getAddress())) {
                    return;
                }

                // State 4 is posted before disconnect(). If stop() and unregister succeed,
                // disconnect() posts state 4 again, so listeners can see it twice. If disconnect()
                // fails, this is the only notice.
                myHandler.obtainMessage(1, 4,-1).
                        sendToTarget();
                disconnect();
            }
        }
    };

    /***************************************************************************************************************************/

    /**
     * this function is for connecting with the IDenttec reader.
     * @param address      Bluetooth address of the desired IDenttec reader.
     * @return  boolean      true - connection successful
     *                                  false - error
     *                     check getLastErrorCode() for details
     */
    public boolean connect (String address) {

        // getRemoteDevice throws IllegalArgumentException for a malformed address. On hardware
        // without Bluetooth, mBluetoothAdapter is null. Both cases end here as 9005.
        try {
            // when connecting, check the MAC address
            BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(address);
            readerAddress = device.getAddress();
            // Attempt to connect to the device
            mBluetoothService.connect(device);
            // The receiver is registered only if BluetoothService.connect() returned without
            // throwing.
            setBroadcastreceiver();

        }catch (Exception e) {
            Log.e(TAG, "connect() failed: " + e);
            errorCode = 9005;
            return false;
        }
        return true;
    }

    public boolean connect (BluetoothDevice device) {
        try {
            // Attempt to connect to the device
            readerAddress = device.getAddress();
            mBluetoothService.connect(device);
            setBroadcastreceiver();

        }catch (Exception e) {
            Log.e(TAG, "connect() failed: " + e);
            errorCode = 9005;
            return false;
        }
        return true;
    }

    /**
     * this function is for connecting with the IDenttec reader.
     * @param socket      A BluetoothSocket which connects to the Bluetooth service data record
     *                    on the IDentTec
     * @param device      The BluetoothDevice that has been connected.
     * @param socketType  type of the socket
     * @return  boolean      true - connection successful
     *                                  false - error
     *                     check getLastErrorCode() for details
     */
    public boolean connected(BluetoothSocket socket, BluetoothDevice device, final String socketType) {
        // No broadcast receiver is registered on this path, so an ACL disconnect does not reach
        // mReceiver and nothing calls disconnect() automatically.
        try {
            // Attempt to connect to the device
            mBluetoothService.connected(socket,device, socketType);

        }catch (Exception e) {
            Log.e(TAG, "connected() failed: " + e);
            errorCode = 9005;
            return false;
        }
        return true;
    }

    /**
     * disconnect with the reader
     * @return boolean
     *                       true - successful disconnected
     *                       false - error
     *                     check getLastErrorCode() for details
     */
    public boolean disconnect() {
        // The flag is cleared before the transfer check, so a refused disconnect still makes every
        // command fail with 9003. The service itself keeps running until the result handling in
        // mHandler calls disconnect() again.
        isConnected = false;

        // While a transfer is running, nothing is stopped and the receiver stays registered. The
        // call returns 9007.
        if(!mBluetoothService.getIsTransfering()) {
            try {
                mBluetoothService.stop();
                // This runs only after stop() succeeded. If the receiver is not registered, as
                // after connected() or a repeated disconnect(), unregisterReceiver throws
                // IllegalArgumentException. The result is then false with 9006 even though the
                // service is already stopped.
                resetBroadcastreceiver();
                // Send the disconnected state back to the Activity
                myHandler.obtainMessage(1, 4,-1)
                        .sendToTarget();


            } catch (Exception e) {
                Log.e(TAG, "mChatService.stop " + e.toString());
                errorCode = 9006;
                return false;
            }
        }else {
            errorCode = 9007;
            return false;
        }

        return true;
    }

    /***************************************************************************************************************************/
    /***************************************************************************************************************************/
    /***************************************************************************************************************************/

    /***************************************************************************************************************************/
    /**************************************************** Device *****************************************************************/
    /***************************************************************************************************************************/

    /**
     * get the battery voltage of the connected IDenttec reader.
     * @param voltage buffer for the battery voltage
     * @return  boolean      true - working
     *                                  false - error
     *                     check getLastErrorCode() for details
     */
    public boolean getBatteryVoltage(byte[] voltage) {
        // Checks run in this order: connection (9003), then a null buffer (9004). A zero-length
        // buffer passes and receives nothing.
        if(isConnected) {
            if(voltage != null) {
                int size = voltage.length;
                // The reader fills a scratch array of the caller's length, which is then copied
                // back whole. Every byte of the caller's buffer is overwritten even when the
                // result is false, so unused positions end up as whatever the scratch array holds.
                byte[] voltage_temp = new byte[size];
                boolean result = device.getBatteryVoltage(mBluetoothService,voltage_temp);
                System.arraycopy(voltage_temp,0,voltage,0,size); // copy back
                return result;
            }else {
                errorCode = 9004;
            }
        }else {
            errorCode = 9003;
        }
        return false;
    }

    /**
     * get the battery charge level of the connected IDenttec reader.
     * @param batt_level buffer for the battery charge level
     * @return  boolean      true - working
     *                                  false - error
     *                     check getLastErrorCode() for details
     */
    public boolean getBatteryLevel(byte[] batt_level) {
        if(isConnected) {
            if(batt_level != null) {
                int size = batt_level.length;
                byte[] charge_temp = new byte[size];
                boolean result = device.getBatteryLevel(mBluetoothService,charge_temp);
                System.arraycopy(charge_temp,0,batt_level,0,size); // copy back
                return result;
            }else {
                errorCode = 9004;
            }
        }else {
            errorCode = 9003;
        }
        return false;
    }

    /**
     * get the current firmware version of the connected IDenttec reader
     * @param version buffer for the firmware version
     * @return  boolean      true - working
     *                                  false - error
     *                     check getLastErrorCode() for details
     */
    public boolean getFirmwareVersion(byte[] version) {
        if(isConnected) {
            if(version != null) {
                int size = version.length;
                byte[] version_temp = new byte[size];
                boolean result = device.getFirmwareVersion(mBluetoothService,version_temp);
                System.arraycopy(version_temp,0,version,0,size); // copy back
                return result;
            }else {
                errorCode = 9004;
            }
        }else {
            errorCode = 9003;
        }
        return false;
    }

    /**
     * get the current bootloader version of the connected IDenttec reader
     * @param version buffer for the bootloader version
     * @return  boolean      true - working
     *                                  false - error
     *                     check getLastErrorCode() for details
     */
    public boolean getFirmwareVersionBootloader(byte[] version) {
        if(isConnected) {
            if(version != null) {
                int size = version.length;
                byte[] version_temp = new byte[size];
                boolean result = device.getFirmwareVersionBootloader(mBluetoothService,version_temp);
                System.arraycopy(version_temp,0,version,0,size); // copy back
                return result;
            }else {
                errorCode = 9004;
            }
        }else {
            errorCode = 9003;
        }
        return false;
    }

    /**
     * get the current Bluetooth module version of the connected IDenttec reader
     * @param version buffer for the Bluetooth module version
     * @return  boolean      true - working
     *                                  false - error
     *                     check getLastErrorCode() for details
     */
    public boolean getFirmwareVersionBluetoothModule(byte[] version) {
        if(isConnected) {
            if(version != null) {
                int size = version.length;
                byte[] version_temp = new byte[size];
                boolean result = device.getFirmwareVersionBluetoothModule(mBluetoothService,version_temp);
                System.arraycopy(version_temp,0,version,0,size); // copy back
                return result;
            }else {
                errorCode = 9004;
            }
        }else {
            errorCode = 9003;
        }
        return false;
    }

    /**
     * get the current head module version of the connected IDenttec reader
     *
     * check getLastErrorCode() for details
     *
     * @param useXModeTransfer true if the XModem transfer mode is used, otherwise set FALSE.
     * @return  boolean      true - working
     *                                  false - error
     */
    public boolean getFirmwareVersionHeadmodule(boolean useXModeTransfer) {
        if(isConnected) {
            return device.getFirmwareVersionHeadmodule(mBluetoothService,useXModeTransfer);
        }else {
            errorCode = 9003;
        }
        return false;
    }

    /**
     * get the current head module serial Number of the connected IDenttec reader
     *
     * check getLastErrorCode() for details
     *
     * @param useXModeTransfer true if the XModem transfer mode is used, otherwise set FALSE.
     * @return  boolean      true - working
     *                                  false - error
     */
    public boolean getSerialnumberHeadmodule(boolean useXModeTransfer) {
        if(isConnected) {
            return device.getSerialnumberHeadmodule(mBluetoothService,useXModeTransfer);
        }else {
            errorCode = 9003;
        }
        return false;
    }

    /**
     * makes a factory reset to the connected IDenttec reader.
     * @return true factory reset started
     * @return  false - error; not connected to the reader
     *
     * Check getLastErrorCode for the error
     */
    public boolean setFactorySettings() {
        if(isConnected) {
            return device.setFactorySettings(mBluetoothService);
        }else {
            errorCode = 9003;
        }
        return false;
    }

    /**
     * sets the IDentTec to XModem Transfer.
     * @return  boolean      true - working
     *                                  false - error
     */
    public boolean setXModemTransferMode() {
        if(isConnected) {
            return device.setXModemTransferMode(mBluetoothService);
        }else {
            errorCode = 9003;
        }
        return false;
    }

    /***************************************************************************************************************************/

    /***************************************************************************************************************************/
    /************************************************** Bluetooth **************************************************************/
    /***************************************************************************************************************************/


    public boolean btPing() {
        if(isConnected) {
            return bluetooth.btPing(mBluetoothService);
        }else {
            errorCode = 9003;
        }
        return false;
    }

    /**
     * get the Bluetooth address of the connected IDenttec reader
     * @param address buffer for the bluetooth address
     * @return  boolean      true - working
     *                                  false - error
     *                     check getLastErrorCode() for details
     */
    public boolean getBTAddress(byte[] address) {
        if(isConnected) {
            if(address != null) {
                int size = address.length;
                byte[] address_temp = new byte[size];
                boolean result = bluetooth.getBTAddress(mBluetoothService,address_temp);
                System.arraycopy(address_temp,0,address,0,size); // copy back
                return result;
            }else {
                errorCode = 9004;
            }
        }else {
            errorCode = 9003;
        }
        return false;
    }

    /**
     * Returns the Bluetooth address of the paired devices
     * @param rank number of the desired paired device, max. 5
     * @param address buffer for the bluetooth address
     * @return  boolean      true - working
     *                                  false - error
     *                     check getLastErrorCode() for details
     */
    public boolean getBTAddressPaired(byte[] address, int rank) {
        if(isConnected) {
            if(address != null) {
                // Accepts ranks 1 to 5 only. 0 or 6 gives 9102, checked after the connection and
                // null checks.
                if(rank > 0 && rank < 6) {
                    int size = address.length;
                    byte[] address_temp = new byte[size];
                    boolean result = bluetooth.getBTAddressPaired(mBluetoothService,rank,address_temp);
                    System.arraycopy(address_temp,0,address,0,size); // copy back
                    return result;
                }else {
                    errorCode = 9102;
                }
            }else {
                errorCode = 9004;
            }
        }else {
            errorCode = 9003;
        }
        return false;
    }

    /**
     * removes all available Bluethooth pairings on the connected IDenttec reader
     * @return true pairings removed
     * @return  false - error; not connected to the reader
     *
     * Check getLastErrorCode for the error
     */
    public boolean setBTAddressUnpair() {
        if(isConnected) {
            return bluetooth.setBTAddressUnpair(mBluetoothService);
        }else {
            errorCode = 9003;
        }
        return false;
    }

    /***************************************************************************************************************************/

    /***************************************************************************************************************************/
    /**************************************************** Trigger **************************************************************/
    /***************************************************************************************************************************/

    /**
     * sets the trigger on or off of the connected IDenttec reader.
     * @param state true = trigger on; false = trigger off
     * @return true trigger is on/off
     * @return  false - error; not connected to the reader
     *
     * Check getLastErrorCode for the error
     */
    public boolean trigger(boolean state){
        if(isConnected) {
            return trigger.trigger(mBluetoothService,state);
        }else {
            errorCode = 9003;
        }
        return false;
    }

    /***************************************************************************************************************************/

    /***************************************************************************************************************************/
    /**************************************************** Parameter ************************************************************/
    /***************************************************************************************************************************/

    /**
     * write data to a specific tag on the connected IDenttec reader.
     * @param tag domain of the IDentTec. (e.g. #TRG = trigger, #IMG = Image settings and so on)
     *              check also the Parameters listed in the serial protocol.
     * @param data data for the specific tag.
     * @return true data written
     * @return  false - error; not connected to the reader
     *
     * Check getLastErrorCode for the error
     */
    public boolean setDatapoint(String tag, byte[] data) {
        if (isConnected) {
            return parameter.setDatapoint(mBluetoothService, tag, data);
        } else {
            errorCode = 9003;
        }
        return false;
    }

    /**
     * get the data from the specific tag.
     * @param buffer buffer for the data from the tag.
     * @param tag domain of the IDentTec. (e.g. #TRG = trigger, #IMG = Image settings and so on)
     *              check also the Parameters listed in the serial protocol.
     * @return true data read
     * @return  false - error; not connected to the reader
     *
     * Check getLastErrorCode for the error
     */
    public boolean getDatapoint(byte[] buffer, String tag) {
        if(isConnected) {
            if(buffer != null) {
                int size = buffer.length;
                byte[] buffer_temp = new byte[size];
                boolean result = parameter.getDatapoint(mBluetoothService,buffer_temp,tag);
                System.arraycopy(buffer_temp,0,buffer,0,size); // copy back
                return result;
            }else {
                errorCode = 9004;
            }
        }else {
            errorCode = 9003;
        }
        return false;
    }

    /**
     * save all changes in the reader.
     * @return true changes saved
     * @return  false - error; not connected to the reader
     *
     * Check getLastErrorCode for the error
     */
    public boolean storeDatapoints() {
        if(isConnected) {
            return parameter.storeDatapoints(mBluetoothService);
        }else {
            errorCode = 9003;
        }
        return false;
    }

    /***************************************************************************************************************************/

    /***************************************************************************************************************************/
    /******************************************************* Event *************************************************************/
    /***************************************************************************************************************************/

    /**
     * set the button event to on or off of the connected IDenttec reader.
     * @param state true = button even on; false = button event off
     * @return true button event is on/off
     * @return  false - error; not connected to the reader
     *
     * Check getLastErrorCode for the error
     *
     * the events are delivered to the handler passed to the constructor
     */
    public boolean setButtonEvent(boolean state) {
        // Button events reach the client handler on what 8. Their value is encoded by intToBytes,
        // with arg1 set to its byte length.
        if(isConnected) {
            return event.setButtonEvent(mBluetoothService,state);
        }else {
            errorCode = 9003;
        }
        return false;
    }

    /**
     * set the reader event to on or off of the connected IDenttec reader.
     * @param state true = reader event on; false = reader event off
     * @return true reader event is on/off
     * @return  false - error; not connected to the reader
     *
     * Check getLastErrorCode for the error
     *
     * the events are delivered to the handler passed to the constructor
     */
    public boolean setReaderEvent(boolean state){
        // Reader events reach the client handler on what 9, encoded the same way as button events.
        if(isConnected) {
            return event.setReaderEvent(mBluetoothService,state);
        }else {
            errorCode = 9003;
        }
        return false;
    }

    /***************************************************************************************************************************/

    /***************************************************************************************************************************/
    /*********************************************** Batch Reading *************************************************************/
    /***************************************************************************************************************************/

    /**
     * get the number of elements in the reader storage of the connected IDenttec reader.
     * @param n_elements buffer for the number of elements.
     * @return  boolean      true - working
     *                                  false - error
     *                     check getLastErrorCode() for details
     */
    public boolean getStorageSize(byte[] n_elements) {
        if(isConnected) {
            if(n_elements != null) {
                int size = n_elements.length;
                byte[] n_elements_temp = new byte[size];
                boolean result = batchReading.getStorageSize(mBluetoothService,n_elements_temp);
                System.arraycopy(n_elements_temp,0,n_elements,0,size); // copy back
                return result;
            }else {
                errorCode = 9004;
            }
        }else {
            errorCode = 9003;
        }
        return false;
    }

    /**
     * read all elements of the Storage and set the used separator string which separates the returned
     * items.
     * @param items the separator string to use when get_separator is false.
     * @param get_separator true uses the default separator of the protocol, otherwise the one in items.
     * @return  boolean      true - working
     *                                  false - error
     *                     check getLastErrorCode() for details
     */
    public boolean getStorageItems(byte[] items, boolean get_separator) {
        if(isConnected) {
            if(get_separator){
                // The fixed separator is used, and items is passed on unchecked, so it may be
                // null.
                usedSeparator = "|;?|";
            }else {
                if(items == null){
                    errorCode = 9004;
                    return false;
                }else {
                    try{
                        // The separator is decoded with the platform default charset from all
                        // bytes of items. A zero-length array yields no separator and is rejected
                        // with 9102.
                        usedSeparator = new String(items,0,items.length);
                        if(Objects.equals(usedSeparator, "")) {
                            errorCode = 9102;
                            return false;
                        }
                    }catch (Exception e) {
                        errorCode = 9102;
                        return false;
                    }
                }
            }
            // usedSeparator must be set before this call, since mHandler uses it to split the
            // reply that follows.
            return batchReading.getStorageItems(mBluetoothService,items, get_separator);
        }else {
            errorCode = 9003;
        }
        return false;
    }

    /**
     * select an element of the storage.
     *
     * @param num num of the element starting with 0.
     * @return  boolean      true - working
     *                                  false - error
     *                     check getLastErrorCode() for details
     */
    public boolean getStorageItem(int num) {
        if(isConnected) {
            return batchReading.getStorageItem(mBluetoothService, num);
        }else {
            errorCode = 9003;
        }
        return false;
    }

    /**
     * selects the erase tag of the storage and erases the whole storage of the reader
     *
     * @return  boolean      true - working
     *                                  false - error
     *                     check getLastErrorCode() for details
     */
    public boolean eraseStorage() {
        if(isConnected) {
            return batchReading.eraseStorage(mBluetoothService);
        }else {
            errorCode = 9003;
        }
        return false;
    }

    /***************************************************************************************************************************/

    /***********************************************************************************************************************************/
    /******************************************** Write File to Headmodule *************************************************************/
    /***********************************************************************************************************************************/

    /**
     * Writes a .xml file to the headmodule of the connected IDenttec reader.
     * @param filepath the filepath to the file. e.g. "Download/xmlfile.xml"
     *
     *@return  boolean      true - working
     *                                  false - error
     *                     check getLastErrorCode() for details
     *
     *
     * the results are delivered to the handler passed to the constructor
     */
     public boolean writeXMLfile(String filepath) {
        // writeFile sends this header line before streaming the XML file.
        String data = "#" + "IDSETTING" + " " + "\r\n";

        return writeFile(filepath,data);
    }

    /**
     * Writes a .xml file to the headmodule of the connected IDenttec reader.
     * @param uri the uri of the filepath. Just use the onActivityResult to get it
     * @param context Context of the app
     * @return  boolean      true - working
     *                                  false - error
     *                     check getLastErrorCode() for details
     *
     * the results are delivered to the handler passed to the constructor
     */
    public boolean writeXMLfile(Uri uri, Context context) {
        String data = "#" + "IDSETTING" + " " + "\r\n";

        // The context passed in is used only to resolve the path. Broadcasts stay bound to the
        // constructor's context.
        String filepath = getPath.getPath(context,uri);

        return writeFile(filepath, data);
    }

    /**
     * Writes a .bfsl file to the connected IDenttec reader.
     * @param filepath the filepath to the file. e.g. "Download/firmwareupdate.bfsl"
     *
     *                @return  boolean      true - working
     *                                  false - error
     *                     check getLastErrorCode() for details
     * the results are delivered to the handler passed to the constructor
     */
     public boolean writeFirmwareUpdate(String filepath){
        // The firmware variant sends this header instead of the XML one.
        String data = "BOOT";
        return writeFile(filepath,data);
    }

    /**
     * Writes a .bfsl file to the connected IDenttec reader.
     * @param uri the uri of the filepath. Just use the onActivityResult to get it
     * @param context Context of the app
     *
     * @return  boolean      true - working
     *                                  false - error
     *                     check getLastErrorCode() for details
     *
     * the results are delivered to the handler passed to the constructor
     */
     public boolean writeFirmwareUpdate(Uri uri, Context context) {
        String data = "BOOT";

        String filepath = getPath.getPath(context,uri);

        return writeFile(filepath, data);
    }

    private boolean writeFile(String filepath, String data) {
        if(isConnected) {
            // Objects.equals tolerates null, so checking empty before null cannot throw. A Uri
            // that GetPath cannot resolve ends here as 9011.
            if(Objects.equals(filepath, "") || filepath == null) {
                errorCode = 9011;
                return false;
            }else {
                // The header string goes out first, and the file is streamed only if that write
                // succeeded.
                if (serialProtocol.write(data, mBluetoothService)) {
                    serialProtocol.writeFile(filepath, mBluetoothService, mHandler);
                    // True means the transfer has started, not that it finished. The outcome
                    // arrives later through mHandler.
                    return true;
                } else {
                    errorCode = 9001;
                    return false;
                }
            }
        }else {
            errorCode = 9003;
        }
        return false;
    }

    /***************************************************************************************************************************/

    /***************************************************************************************************************************/
    /******************************************************** ErrorCode ********************************************************/
    /***************************************************************************************************************************/

    /**
     * error code from the reader and connection
     *
     * @return  byte[] name of the error code
     */
    public byte[] getLastErrorCode() {
        String error;
        // An error set locally, or stored by mHandler from a reader reply, takes precedence. Only
        // when none is pending does the last code kept by SerialProtocol get reported.
        if(errorCode == 0){
            error = getErrorCodeName(serialProtocol.getLastErrorCode());
            return error.getBytes();
        }else {
            error = getErrorCodeName(errorCode);
            // Reading the code consumes it. A second call without a new failure falls back to
            // SerialProtocol's code.
            errorCode = 0;
            return error.getBytes();
        }
    }

    private String getErrorCodeName(int errorcode) {
        switch (errorcode) {
            case 1010:
                return "GENERAL_COMMAND_WRONG_PW";
            case 0:
                return "ALL_OK";
            case 1:
                return "ALL_OK_STATUS_OUTPUT";
            case 1000:
                return "GENERAL_ERROR";
            case 1001:
                return "GENERAL_COMMAND_UNKNOWN";
            case 1002:
                return "GENERAL_COMMAND_TOO_MANY_PARAMETER";
            case 1003:
                return "GENERAL_FUNCTION_NOT_ACTIVATE";
            case 5000:
                return "PARAMETER_ERROR";
            case 5001:
                return "PARAMETER_DATA_TAG_UNKNOWN";
            case 5100:
                return "PARAMETER_DATA_NOT_VALID";
            case 5002:
                return "PARAMETER_DATA_NOT_WRITE_TO_HEAD";
            case 2000:
                return "ID_ERROR";
            case 2010:
                return "ID_NO_SERIAL_NUMBER";
            case 2001:
                return "ID_ERROR_SETTING_NOT_WRITE";
            case 3000:
                return "BT_ERROR";
            case 4000:
                return "TRG_ERROR";
            case 6000:
                return "BR_ERROR";
            case 6001:
                return "BR_STORAGE_EMPTY";
            case 6002:
                return "BR_STORAGE_EMPTY_OR_OUT_OF_RANGE";
            case 9010:
                return "WRITE_FILE_ERROR";
            case 9001:
                return "WRITE_ERROR";
            case 9002:
                return "READ_ERROR";
            case 9003:
                return "BT_NOT_CONNECTED_ERROR";
            case 9004:
                return "ARRAY_SIZE_ERROR";
            case 9005:
                return "CONNECT_ERROR";
            case 9011:
                return "PATH_ERROR";
            case 9006:
                return "DISCONNECT_ERROR";
            case 9007:
                return "IS_TRANSFERING_ERROR";
            case 9100:
                return "NO_RESPONSE_ERROR";
            case 9101:
                return "INVALID_RESPONSE_ERROR";
            case 9102:
                return "WRONG_VALUE_ERROR";
            case 9103:
                return "WRONG_DATAPOINT_ERROR";
            case 9104:
                return "VALUE_OUT_OFF_RANGE_ERROR";
            default:
                // Codes without a name come back as their decimal text, for example 1234 becomes
                // "1234".
                return Integer.toString(errorcode);
        }
    }
    /***************************************************************************************************************************/

    /***************************************************************************************************************************/
    /***************************************************** Message Handler *****************************************************/
    /***************************************************************************************************************************/
    private final Handler mHandler = new Handler() {
        // Translates BluetoothService messages into the messages the client handler receives.
        // Errors from replies are stored in errorCode and posted on what 11 as the error name,
        // with arg1 set to its byte length.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Only arg1 values 1, 2, 3 and 5 are forwarded, keeping the same arg1. Any other
                // value is dropped here. State 4 reaches the client only from disconnect() or
                // mReceiver.
                case 1:
                    // connection state
                    switch (msg.arg1) {
                        case 1:
                            myHandler.obtainMessage(1, 1, -1).
                                    sendToTarget();
                            break;
                        case 2:
                            myHandler.obtainMessage(1, 2, -1).
                                    sendToTarget();
                            break;
                        case 3:
                            // This is the only place isConnected becomes true. connect() returning
                            // true means only that the attempt started. Commands keep failing with
                            // 9003 until BluetoothService reports state 3 here.
                            isConnected = true;
                            myHandler.obtainMessage(1, 3, -1).
                                    sendToTarget();
                            break;
                        case 5:
                            myHandler.obtainMessage(1, 5, -1).
                                    sendToTarget();
                            break;
                    }
                    break;

                // A fresh Message is built because the one being handled is still in use by the
                // Looper and cannot be sent again. Only the "toast" int is carried over.
                case 6:
                    int toast = msg.getData().getInt("toast");
                    Message msgToast = myHandler.obtainMessage(6);
                    Bundle bundle = new Bundle();
                    bundle.putInt("toast", toast);
                    msgToast.setData(bundle);
                    myHandler.sendMessage(msgToast);
                    break;

                // Same copy-forward as message 6, under what 7.
                case 7:
                    toast = msg.getData().getInt("toast");
                    msgToast = myHandler.obtainMessage(7);
                    bundle = new Bundle();
                    bundle.putInt("toast", toast);
                    msgToast.setData(bundle);
                    myHandler.sendMessage(msgToast);
                    break;

                // obj is a String[] from the reader. A status reply is turned into an error on
                // message 11. Anything else is split with usedSeparator and forwarded on message
                // 10, with arg1 set to the number of parts.
                case 10:
                    String[] parameters = (String[]) msg.obj;
                    if(parameters[0].contains("STATUS")){
                        // getRearData extracts the text after the tag. CR, LF and spaces are
                        // stripped before parsing the number.
                        String errorcodestring = serialProtocol.getRearData(parameters[0]);
                        errorcodestring = generic.removeCRLF(errorcodestring);
                        errorcodestring = generic.removeSpace(errorcodestring);
                        int errorCode_temp = generic.stringToInt(errorcodestring);
                        // stringToInt signals failure with -1. A reader status of -1 therefore
                        // cannot be told apart from garbage and is reported as 9101.
                        if(errorCode_temp == -1){
                            errorCode = 9101;
                        }else{
                            errorCode = errorCode_temp;
                        }

                        // The code is also kept in errorCode, so the next getLastErrorCode()
                        // returns it once more.
                        byte[] error = getErrorCodeName(errorCode).getBytes();
                        myHandler.obtainMessage(11,error.length,-1,error).sendToTarget();
                    }else{
                        // usedSeparator is null until getStorageItems() has run.
                        String[] parametersSep = serialProtocol.substringData(parameters,usedSeparator);
                        // A split yielding one part or none is reported as 9102 on message 11
                        // instead of forwarding data.
                        if(parametersSep == null || parametersSep.length <=1) {
                            errorCode = 9102;
                            byte[] error = getErrorCodeName(errorCode).getBytes();
                            myHandler.obtainMessage(11,error.length,-1,error).sendToTarget();
                        }else{
                            myHandler.obtainMessage(10,parametersSep.length,-1, parametersSep).
                            sendToTarget();
                        }

                    }
                    break;

                // The order of checks matters. Any reply containing "STATUS" is treated as a
                // status code first, even if it also carries an event tag. Only then are
                // "#EVBUTTON:" and "#EVREADER:" tested.
                case 2:
                    byte[] statusString = (byte[]) msg.obj;
                    String statusStringValue = new String(statusString,0,msg.arg1);
                    if(statusStringValue.contains("STATUS")){
                        String errorcodestring = serialProtocol.getRearData(statusStringValue);
                        errorcodestring = generic.removeCRLF(errorcodestring);
                        errorcodestring = generic.removeSpace(errorcodestring);
                        int errorCode_temp = generic.stringToInt(errorcodestring);
                        if(errorCode_temp == -1){
                            errorCode = 9101;
                        }else{
                            errorCode = errorCode_temp;
                        }

                        byte[] error = getErrorCodeName(errorCode).getBytes();
                        myHandler.obtainMessage(11,error.length,-1,error).sendToTarget();
                    }else if(statusStringValue.contains("#EVBUTTON:")){
                        String buttonFromEvent = serialProtocol.getRearData(statusStringValue);
                        buttonFromEvent = generic.removeCRLF(buttonFromEvent);
                        buttonFromEvent = generic.removeSpace(buttonFromEvent);
                        int errorCode_temp = generic.stringToInt(buttonFromEvent);
                        // A value that fails to parse is still forwarded as -1 on message 8, with
                        // errorCode set to 9101 alongside it.
                        if(errorCode_temp == -1){
                            errorCode = 9101;
                        }

                        // The parsed value is sent as bytes on what 8, and arg1 gives their count.
                        byte[] buttonEventData = generic.intToBytes(errorCode_temp);
                        myHandler.obtainMessage(8,buttonEventData.length,-1,buttonEventData).sendToTarget();
                    }else if(statusStringValue.contains("#EVREADER:")){
                        String readerFromEvent = serialProtocol.getRearData(statusStringValue);
                        readerFromEvent = generic.removeCRLF(readerFromEvent);
                        readerFromEvent = generic.removeSpace(readerFromEvent);
                        int errorCode_temp = generic.stringToInt(readerFromEvent);
                        // As with button events, an unparsable value still goes out on message 9
                        // as -1, and errorCode is set to 9101.
                        if(errorCode_temp == -1){
                            errorCode = 9101;
                        }

                        byte[] readerEventData = generic.intToBytes(errorCode_temp);
                        myHandler.obtainMessage(9,readerEventData.length,-1, readerEventData).sendToTarget();
                    } else if(statusStringValue.equals("-1")) {
                        errorCode = 9100;
                        byte[] noResponse = getErrorCodeName(errorCode).getBytes();
                        myHandler.obtainMessage(11,noResponse.length,-1, noResponse).sendToTarget();
                    }else {
                        // Anything unrecognised goes to the client unchanged on message 2.
                        myHandler.obtainMessage(2, statusString.length, -1, statusString).sendToTarget();
                    }
                    break;

                case 4:
                    byte[] writeBuf = (byte[]) msg.obj;
                    // construct a string from the valid bytes in the buffer
                    new String(writeBuf, 0, msg.arg1);
                    // The whole buffer is forwarded, with arg1 set to its full length rather than
                    // msg.arg1.
                    myHandler.obtainMessage(4, writeBuf.length, -1, writeBuf).sendToTarget();
                    break;

                // The read buffer ends here. The client never receives a message 5 from this case.
                case 5:
                    byte[] readBuf = (byte[]) msg.obj;
                    // construct a string from the valid bytes in the buffer; not forwarded
                    new String(readBuf, 0, msg.arg1);
                    break;

                case 12:
                    byte[] resultBuf = (byte[]) msg.obj;
                    String resultValue = new String(resultBuf, 0, msg.arg1);
                    // Both "0" and "0000" count as success. Any other text is converted by
                    // bytetoInt into the stored error code.
                    if(!Objects.equals(resultValue, "0") && !Objects.equals(resultValue, "0000")) {
                        errorCode = generic.bytetoInt(resultBuf);
                        byte[] error = getErrorCodeName(errorCode).getBytes();
                        myHandler.obtainMessage(11, error.length, -1, error).sendToTarget();
                        // disconnect() clears isConnected even when it refuses with 9007 during a
                        // transfer, and then stops nothing. This call finishes that teardown once
                        // the transfer result arrives. A result that arrives while still connected
                        // leaves the link open.
                        if(!isConnected) {
                            disconnect();
                        }
                    }else {
                        // Success posts ALL_OK but leaves errorCode as it was.
                        byte[] error = getErrorCodeName(0).getBytes();
                        myHandler.obtainMessage(11, error.length, -1, error).sendToTarget();
                        if(!isConnected) {
                            disconnect();
                        }
                    }
                    break;
            }
        }
    };

}
