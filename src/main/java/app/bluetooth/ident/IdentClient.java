/*
 * Wraps a Bluetooth serial link to a reader device for a UI. Public methods check the connection,
 * hand the command to a helper object and return true or false. On failure they record a code that
 * takeErrorBytes later turns into an error name. Every helper shares one SerialProtocol, and
 * BluetoothChatService sends its replies to chatHandler, which relays them to the UI Handler and
 * turns STATUS replies, events and failures into messages of their own. The connected flag is set
 * only when the chat service reports state 3 and is cleared by disconnect, so commands fail with
 * BT_NOT_CONNECTED_ERROR until that state arrives after connect.
 */
package app.bluetooth.ident;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.Objects;

/**
 * This class establishes the underlying Bluetooth communication to the IDent-r.
 * It has some specially designed methods to communicate IDent-r specific commands and data between UI and IDent-r.
 * It uses the SerialProtocol class to handle IDent-r special command and data communication
 * It uses different command classes to send IDent-r Commands and their data
 */


public class IdentClient {
    private final String tag = "Ident_Ex";
    /**==============================================================================================
     * Version
     * =============================================================================================*/
    private final String version = "1.2.0";

    /**
     * Member object for the chat services
     */
    private BluetoothChatService mChatService = null;

    /**
     * Local Bluetooth adapter
     */
    private BluetoothAdapter mBluetoothAdapter = null;
    /**
     * Used to register and unregister the ACL receiver: it is registered in connect and removed in
     * disconnect.
     */
    private Context context = null;
    /**
     * Gates every command method; it becomes true only in chatHandler on state 3 and false at the
     * start of disconnect.
     */
    private boolean connected = false;
    /**
     * Address taken from the device in connect; the ACL receiver ignores disconnect broadcasts for
     * any other device.
     */
    private String deviceAddress;
    private Handler mainHandler;
    private TextConverter converter = new TextConverter();
    private ReaderCommands reader = new ReaderCommands();
    /**
     * Last text sent through sendData, or a fixed marker for binary sends; chatHandler passes it
     * to splitBySeparator when a response arrives, so it must be set before the reply comes in.
     */
    private String lastInput;
    /**
     * Failure code recorded by this class; 0 means none is pending, and takeErrorBytes clears it
     * after reading it.
     */
    private int errorCode = 0;


    /**
     * Member object for subclass/helper classes which take over specific tasks
     */
    private SerialProtocol serialProtocol;
    private DeviceCommands deviceCommands;
    private DataCommands dataCommands;
    private EventCommands eventCommands;
    private XmlParameters xmlParameters;
    private TriggerSender triggerSender;
    private FileCommands fileCommands;

    /**
     * Constructor. Prepares the serial chat service.
     *
     * @param context The UI Activity context
     * @param handler A Handler to send messages back to the UI Activity
     */
    public IdentClient(Context context, Handler handler) {
        this.context = context;
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        mainHandler = handler;
        // chatHandler is a field initializer, so it already exists here even though it is declared
        // below the constructor; all replies from the chat service are delivered to it.
        mChatService = new BluetoothChatService(chatHandler, this.context);
        serialProtocol = new SerialProtocol();
        // All helpers get the same SerialProtocol instance, so serialProtocol.getLastError
        // reflects whichever helper or relayed reply used it last.
        deviceCommands = new DeviceCommands(serialProtocol);
        dataCommands = new DataCommands(serialProtocol);
        eventCommands = new EventCommands(serialProtocol);
        xmlParameters = new XmlParameters(serialProtocol);
        triggerSender = new TriggerSender(serialProtocol);
        fileCommands = new FileCommands(serialProtocol);
        Log.d(tag,"VERSION: " + version);
    }


    /**
     * The no-argument Handler constructor binds to the Looper of the thread that constructs
     * IdentClient, so that thread needs a Looper. Each incoming message is translated into one
     * message for mainHandler, or into none.
     */
    @SuppressLint("HandlerLeak")
    private final Handler chatHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Message mainMsg;
            // Only what codes 1, 2, 4, 5, 6, 7, 10 and 12 are handled; any other code is dropped
            // silently.
            switch (msg.what) {
                case 1: // state change
                    // Only states 1, 2, 3 and 5 are forwarded, each as what 1 with the same arg1;
                    // any other state, including 4, returns without a message, and state 4 reaches
                    // the UI only from disconnect and the ACL receiver.
                    switch (msg.arg1) {
                        case 1:
                            mainMsg = mainHandler.obtainMessage(1, 1, -1);
                            break;
                        case 2:
                            mainMsg = mainHandler.obtainMessage(1, 2, -1);
                            break;
                        case 3: // connected
                            // This is the only place connected becomes true, so a call to connect
                            // alone does not enable the command methods.
                            connected = true;
                            mainMsg = mainHandler.obtainMessage(1, 3, -1);
                            break;
                        case 5:
                            mainMsg = mainHandler.obtainMessage(1, 5, -1);
                            break;
                        default:
                            return;
                    }
                    mainMsg.sendToTarget();
                    break;
                case 5: // write
                    // Nothing is passed on to the UI for a write echo.
                    byte[] writeBuf = (byte[]) msg.obj;
                    String writeMessage = new String(writeBuf, 0, msg.arg1);
                    break;
                case 4: // read
                    byte[] readBuf = (byte[]) msg.obj;

                    String readMessage = new String(readBuf, 0, msg.arg1);

                    // The whole buffer is passed on with arg1 as the valid byte count, so the UI
                    // should read only arg1 bytes from it.
                    mainMsg = mainHandler.obtainMessage(4, msg.arg1, -1, readBuf);

                    mainMsg.sendToTarget();
                    break;
                case 6:
                    int toast2 = msg.getData().getInt("toast");
                    // A fresh Bundle carries only the toast int over to the UI message; cases 6
                    // and 7 differ only in the what code they keep.
                    mainMsg = mainHandler.obtainMessage(6);
                    Bundle bundle2 = new Bundle();
                    bundle2.putInt("toast", toast2);
                    mainMsg.setData(bundle2);
                    mainHandler.sendMessage(mainMsg);
                    break;
                case 7:
                    int toast = msg.getData().getInt("toast");
                    mainMsg = mainHandler.obtainMessage(7);
                    Bundle bundle = new Bundle();
                    bundle.putInt("toast", toast);
                    mainMsg.setData(bundle);
                    mainHandler.sendMessage(mainMsg);
                    break;

                case 10: // response

                    // Assumes at least one element; an empty array throws below. No data means the
                    // block wait timed out.
                    String[] readBufs = (String[]) msg.obj;
                    String idSettings;
                    // A null array is reported as NO_RESPONSE_ERROR: the UI gets what 11 with the
                    // bytes of the error name as obj and their length as arg1.
                    if (readBufs == null) {
                        errorCode = SerialProtocol.NO_RESPONSE_ERROR;
                        byte[] errorBytes = errorMessage(errorCode).getBytes();
                        mainHandler.obtainMessage(11, errorBytes.length, -1, errorBytes).sendToTarget();
                        break;
                    }
                    // The part returned by getRearData has line breaks and spaces removed and is
                    // then parsed. A result of -1 from stringToInt counts as unparsable and maps
                    // to 9101.
                    if(readBufs[0].contains("STATUS")){
                        idSettings = serialProtocol.getRearData(readBufs[0]);
                        idSettings = converter.stripNulls(idSettings);
                        idSettings = converter.stripLineBreaks(idSettings);
                        idSettings =converter.stripSpaces(idSettings);
                        // For example, a rear part of "12" followed by a line break parses to 12,
                        // which errorMessage turns into a constant's name if one equals 12, or
                        // into "12" otherwise.
                        int test = converter.stringToInt(idSettings);
                        if(test ==-1)
                            errorCode = SerialProtocol.INVALID_RESPONSE_ERROR;
                        else
                            errorCode= test;
                        // errorCode keeps this value until takeErrorBytes reads and clears it,
                        // even though the UI has already received the name here.
                        byte[] errorBytes = errorMessage(errorCode).getBytes();
                        mainHandler.obtainMessage(11, errorBytes.length, -1, errorBytes).sendToTarget();
                    }
                    else {
                        // Only the first buffer is checked for STATUS, but all buffers are split
                        // against lastInput. Two or more parts go to the UI as what 10 with arg1
                        // as the part count, so three parts give arg1 3; a null or single-part
                        // result counts as WRONG_VALUE_ERROR.
                        String[] toSend = serialProtocol.splitBySeparator(readBufs, lastInput);
                        if (toSend != null && toSend.length > 1) {
                            mainHandler.obtainMessage(10, toSend.length, -1, toSend).sendToTarget();
                        } else {//wrong value
                            errorCode = SerialProtocol.WRONG_VALUE_ERROR;
                            byte[] errorBytes = errorMessage(errorCode).getBytes();
                            mainHandler.obtainMessage(11, errorBytes.length, -1, errorBytes).sendToTarget();
                        }
                    }
                    break;
                case 12: // response error
                    byte[] bytes = (byte[]) msg.obj;
                    String result = new String(bytes, 0, msg.arg1);
                    // Both "0" and "0000" count as success and are reported as errorMessage(0);
                    // only the first arg1 bytes of the payload take part in this comparison.
                    if (result.equals("0") || result.equals("0000")) {
                        byte[] sendBufs = errorMessage(0).getBytes();
                        mainHandler.obtainMessage(11, sendBufs.length, -1, sendBufs).sendToTarget();
                        // While connected, handling ends here; when not connected, control falls
                        // past the if/else to disconnect().
                        if(connected)
                            break;
                    } else {
                        // Unlike the comparison above, the code is read from the whole byte array,
                        // not just its first arg1 bytes.
                        errorCode = converter.bytesToInt(bytes);
                        byte[] sendBufs = errorMessage(errorCode).getBytes();
                        mainHandler.obtainMessage(11, sendBufs.length, -1, sendBufs).sendToTarget();
                        if(connected)
                            break;
                        //wenn scanner disconnected wird
                        //bzw schonmal getrennt
                        //wird disconnect gerufen
                    }
                    // Reached only when connected is false, so a result report arriving after the
                    // link dropped also stops the chat service and removes the receiver.
                    disconnect();
                    break;
                case 2: // status and events
                    byte[] sendBuf = (byte[]) msg.obj;
                    String test2 = new String(sendBuf, 0, msg.arg1);
                    // Checks run in a fixed order: STATUS, then button event, then reader event,
                    // then the exact text "-1", and anything else is forwarded raw as what 2; a
                    // message matching several markers takes only the first matching branch.
                    if(test2.contains("STATUS")){
                        String status;
                        status = serialProtocol.getRearData(test2);
                        status = converter.stripLineBreaks(status);
                        status = converter.stripSpaces(status);
                        // Unlike the STATUS path of code 10, null characters are not stripped
                        // before parsing here.
                        int value = converter.stringToInt(status);

                        if(value == -1)
                            errorCode = SerialProtocol.INVALID_RESPONSE_ERROR;
                        else
                            errorCode = value;
                        byte[] errorBytes = errorMessage(errorCode).getBytes();
                        mainHandler.obtainMessage(11, errorBytes.length, -1, errorBytes).sendToTarget();
                        break;
                    }
                    if(test2.contains("#EVBUTTON:")){//button geklickt
                        String button;
                        button = serialProtocol.getRearData(test2);
                        button = converter.stripLineBreaks(button);
                        button = converter.stripSpaces(button);
                        int btn = converter.stringToInt(button);
                        //handle event
                        if(btn == -1)
                            errorCode = SerialProtocol.INVALID_RESPONSE_ERROR;

                        // A parse failure still sends -1 to the UI as what 8, and errorCode is
                        // also set, so a later takeErrorBytes reports INVALID_RESPONSE_ERROR; the
                        // byte layout comes from intToBytes.
                        byte[] test = converter.intToBytes(btn);
                        mainMsg = mainHandler.obtainMessage(8, test.length, -1, test);
                        mainMsg.sendToTarget();
                        break;

                    }
                    if(test2.contains("#EVREADER:")){
                        String reader;
                        reader = serialProtocol.getRearData(test2);
                        reader = converter.stripLineBreaks(reader);
                        reader = converter.stripSpaces(reader);
                        int read = converter.stringToInt(reader);
                        //handle event
                        if(read == -1)
                            errorCode = SerialProtocol.INVALID_RESPONSE_ERROR;

                        // Same handling as the button event, but delivered to the UI as what 9.
                        byte[] test = converter.intToBytes(read);
                        mainMsg = mainHandler.obtainMessage(9, test.length, -1, test);
                        mainMsg.sendToTarget();
                        break;
                    }

                    // The exact text "-1" is mapped to NO_RESPONSE_ERROR instead of being
                    // forwarded.
                    if( test2.equals("-1")){
                        errorCode = SerialProtocol.NO_RESPONSE_ERROR;
                        byte[] errorBytes = errorMessage(errorCode).getBytes();
                        mainHandler.obtainMessage(11, errorBytes.length, -1, errorBytes).sendToTarget();
                        break;
                    }
                    // Any other status text reaches the UI unchanged, with arg1 as its byte count.
                    mainMsg = mainHandler.obtainMessage(2, msg.arg1, -1, sendBuf);
                    mainMsg.sendToTarget();

                    break;

            }
        }
    };


    /**
     * Unregister receiver for BluetoothDevice.ACTION_ACL_CONNECTED
     * and BluetoothDevice.ACTION_ACL_DISCONNECTED.
     */
    private void unregisterAclReceiver() {
        /* Don't forget to unregister the ACL connected receiver */
        context.unregisterReceiver(aclReceiver);
    }

    /**
     * Register receiver for BluetoothDevice.ACTION_ACL_CONNECTED
     * and BluetoothDevice.ACTION_ACL_DISCONNECTED.
     */
    private void registerAclReceiver() {
        // The same receiver is registered once per filter, and disconnect removes it with one
        // unregisterReceiver call; each successful connect registers it again.
        IntentFilter filter1 = new IntentFilter(BluetoothDevice.ACTION_ACL_CONNECTED);
        IntentFilter filter2 = new IntentFilter(BluetoothDevice.ACTION_ACL_DISCONNECTED);

        context.registerReceiver(aclReceiver, filter1);
        context.registerReceiver(aclReceiver, filter2);
    }

    /*
     * Receiver to detect a Bluetooth connection is disconnected or lost.
     */
    private final BroadcastReceiver aclReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Connect broadcasts are only logged; no state changes.
            if (BluetoothDevice.ACTION_ACL_CONNECTED.equals(action)) {
                Log.d(tag, "BroadcastReceiver: ACTION_ACL_CONNECTED");
            }
            BluetoothDevice aclDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            // A disconnect is acted on when the broadcast carries no device or a device matching
            // deviceAddress. The UI gets state 4 here and, if disconnect succeeds, a second time
            // from disconnect.
            if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)
                    && (aclDevice == null || aclDevice.getAddress().equals(deviceAddress))) {
                Log.d(tag, "BroadcastReceiver: ACTION_ACL_DISCONNECTED");
                mainHandler.obtainMessage(1, 4, -1).sendToTarget();
                disconnect();
            }
        }
    };

    /**
     * Get error message for error code
     *
     * @param code the error code: 1000 general firmware error, 2000 firmware ID error,
     *             3000 bluetooth issue, 4000 TRG-Event, 5000 configuration error, 6000 range error
     *             9000 SDK error codes
     * @return error string
     */
    private String errorMessage(final int code) {
        // Maps a code to its constant's name. Because these are switch labels, each SerialProtocol
        // constant is a compile-time int and no two may be equal. A code matching none, such as a
        // number parsed from an unknown STATUS reply, falls to the default and comes back as its
        // decimal digits.
        switch (code) {
            case SerialProtocol.ALL_OK:
                return "ALL_OK";
            case SerialProtocol.ALL_OK_STATUS_OUTPUT:
                return "ALL_OK_STATUS_OUTPUT";
            //1000
            case SerialProtocol.GENERAL_ERROR:
                return "GENERAL_ERROR";
            case SerialProtocol.GENERAL_COMMAND_UNKNOWN:
                return "GENERAL_COMMAND_UNKNOWN";
            case SerialProtocol.GENERAL_COMMAND_TOO_MANY_PARAMETER:
                return "GENERAL_COMMAND_TOO_MANY_PARAMETER";
            case SerialProtocol.GENERAL_FUNCTION_NOT_ACTIVATE:
                return "GENERAL_FUNCTION_NOT_ACTIVATE";
            case SerialProtocol.GENERAL_COMMAND_WRONG_PW:
                return "GENERAL_COMMAND_WRONG_PW";
            //2000
            case SerialProtocol.ID_NO_SERIAL_NUMBER:
                return "ID_NO_SERIAL_NUMBER";
            case SerialProtocol.ID_ERROR:
                return "ID_ERROR";
            case SerialProtocol.ID_ERROR_SETTING_NOT_WRITE:
                return "ID_ERROR_SETTING_NOT_WRITE";
            //3000
            case SerialProtocol.BT_ERROR:
                return "BT_ERROR";
            //4000
            case SerialProtocol.TRG_ERROR:
                return "TRG_ERROR";
            //5000
            case SerialProtocol.PARAMETER_ERROR:
                return "PARAMETER_ERROR";
            case SerialProtocol.PARAMETER_DATA_TAG_UNKNOWN:
                return "PARAMETER_DATA_TAG_UNKNOWN";
            case SerialProtocol.PARAMETER_DATA_NOT_VALID:
                return "PARAMETER_DATA_NOT_VALID";
            case SerialProtocol.PARAMETER_DATA_NOT_WRITE_TO_HEAD:
                return "PARAMETER_DATA_NOT_WRITE_TO_HEAD";
            //6000
            case SerialProtocol.BR_ERROR:
                return "BR_ERROR";
            case SerialProtocol.BR_STORAGE_EMPTY:
                return "BR_STORAGE_EMPTY";
            case SerialProtocol.BR_STORAGE_EMPTY_OR_OUT_OF_RANGE:
                return "BR_STORAGE_EMPTY_OR_OUT_OF_RANGE";
            //9000
            case SerialProtocol.WRITE_ERROR:
                return "WRITE_ERROR";
            case SerialProtocol.READ_ERROR:
                return "READ_ERROR";
            case SerialProtocol.CONNECT_ERROR:
                return "CONNECT_ERROR";
            case SerialProtocol.DISCONNECT_ERROR:
                return "DISCONNECT_ERROR";
            case SerialProtocol.PATH_ERROR:
                return "PATH_ERROR";
            case SerialProtocol.IS_TRANSFERING_ERROR:
                return "IS_TRANSFERING_ERROR";
            case SerialProtocol.BT_NOT_CONNECTED_ERROR:
                return "BT_NOT_CONNECTED_ERROR";
            case SerialProtocol.ARRAY_SIZE_ERROR:
                return "ARRAY_SIZE_ERROR";
            case SerialProtocol.NO_RESPONSE_ERROR:
                return "NO_RESPONSE_ERROR";
            case SerialProtocol.INVALID_RESPONSE_ERROR:
                return "INVALID_RESPONSE_ERROR";
            case SerialProtocol.WRONG_VALUE_ERROR:
                return "WRONG_VALUE_ERROR";
            case SerialProtocol.WRONG_DATAPOINT_ERROR:
                return "WRONG_DATAPOINT_ERROR";
            case SerialProtocol.WRITE_FILE_ERROR:
                return "WRITE_FILE_ERROR";
            case SerialProtocol.VALUE_OUT_OFF_RANGE_ERROR:
                return "VALUE_OUT_OFF_RANGE_ERROR";
            default:
                return Integer.toString(code);
        }
    }
    /**==============================================================================================
     * PUBLIC METHODS
     * =============================================================================================*/

    public boolean sendData(byte[] data, boolean binm) {
        int error;
        // When not connected, BT_NOT_CONNECTED_ERROR is recorded and nothing is sent.
        if (!connected) {
            errorCode = SerialProtocol.BT_NOT_CONNECTED_ERROR;
            return false;

        }
        else {
            // In text mode the bytes are decoded with the platform default charset and kept in
            // lastInput, so the reply can later be split against them.
            if (!binm) {

                if(data!=null) {
                    try {
                        String test = new String(data, 0, data.length);
                        lastInput = test;
                        // An empty array decodes to "" and is rejected with WRONG_VALUE_ERROR, but
                        // lastInput has already been replaced by then.
                        if (Objects.equals(test, ""))
                        {
                            errorCode = SerialProtocol.WRONG_VALUE_ERROR;
                            return false;
                        }

                    }
                    catch (Exception e) {
                        errorCode = SerialProtocol.WRONG_VALUE_ERROR;
                        return false;
                    }
                    return fileCommands.send(mChatService,data, binm);
                }
                else {
                    // Null data in text mode falls through to the shared exit below and records
                    // ARRAY_SIZE_ERROR.
                    error = SerialProtocol.ARRAY_SIZE_ERROR;
                }

            }
            else {
                // Binary mode skips the null and empty checks and sets lastInput to a fixed marker
                // before sending.
                lastInput = "|;?|";
                return fileCommands.send(mChatService,data, binm);
            }
        }
        errorCode = error;
        return false;
    }

    /**
     * Get file from the read message. For BIN files no name or size
     */
    public boolean readFileData(byte[] data) {
        int error;
        if (!connected) {
            error = SerialProtocol.BT_NOT_CONNECTED_ERROR;
        }
        else if(data!=null) {
            // The helper fills a scratch buffer of the same length, which is then copied over the
            // caller's array whether or not found is true. readReaderData, readReaderDataAt,
            // getXmlParameter and the readSettings methods below work the same way.
            byte[] buffer = new byte[data.length];
            boolean found = fileCommands.readFile(mChatService, buffer);
            System.arraycopy(buffer,0,data,0,data.length);
            return found;
        }
        else
            error = SerialProtocol.ARRAY_SIZE_ERROR;

        errorCode = error;
        return false;
    }

    /**
     * Get SDK version string, Major.Minor.BugFix
     *
     * @return SDK version
     */
    public String getVersion() {
        return version;
    }

    /**
     * Returns whatever dataCommands.status reports; this method itself records a code only for the
     * disconnected case, as do the other single-call wrappers below.
     */
    public boolean readStatus() {
        int error;
        if (connected)
            return dataCommands.status(mChatService);
        else {
            error = SerialProtocol.BT_NOT_CONNECTED_ERROR;
        }
        errorCode = error;
        return false;
    }

    /**
     * param and value are passed on unchanged; XmlParameters builds the XMLSET line from them.
     */
    public boolean setXmlParameter(String param, byte[] value) {
        int error;
        if (connected)
            return xmlParameters.setXmlValue(mChatService, param, value);
        else {
            error = SerialProtocol.BT_NOT_CONNECTED_ERROR;
        }
        errorCode = error;
        return false;
    }

    /**
     * Sends the enterFactoryMode command of DeviceCommands; nothing is read back into a caller
     * buffer here.
     */
    public boolean readSettings(){
        int error;
        if(connected)
            return deviceCommands.enterFactoryMode(mChatService);
        else
            error = SerialProtocol.BT_NOT_CONNECTED_ERROR;

        errorCode = error;
        return false;
    }

    /**
     * XmlParameters.storeXml takes no lock around its command, unlike the get and set paths.
     */
    public boolean storeXml(){
        int error;
        if(connected)
            return xmlParameters.storeXml(mChatService);
        else
            error = SerialProtocol.BT_NOT_CONNECTED_ERROR;

        errorCode = error;
        return false;
    }

    /**
     * set is passed straight to sendTrigger.
     */
    public boolean setOutput(boolean set){
        int error;
        if(connected)
            return triggerSender.sendTrigger(mChatService,set);
        else
            error = SerialProtocol.BT_NOT_CONNECTED_ERROR;

        errorCode = error;
        return false;
    }

    /**
     * The fixed text "BOOT" is sent as the command header, and input becomes the payload through
     * sendCommand.
     */
    public boolean sendBootFile(String input) {
        String rear = "BOOT";
        return sendCommand(input,rear);
    }

    public boolean sendSettingsFile(String id){
        // The header is "#IDSETTING " plus CR LF; id becomes the payload passed to sendFile.
        String command = "#" +  "IDSETTING" + " " + "\r\n";
        return sendCommand(id,command);
    }

    public boolean resetReader(){
        int error;
        if(connected)
            return dataCommands.reset(mChatService);
        else
            error = SerialProtocol.BT_NOT_CONNECTED_ERROR;

        errorCode = error;
        return false;
    }


    /**
     * Returning true means only that no exception was thrown. connected stays false until
     * chatHandler sees state 3, so callers must wait for that UI message before sending commands.
     */
    public boolean connect(String address){
        try {
            // getRemoteDevice throws IllegalArgumentException for a malformed address, and
            // getDefaultAdapter returns null on hardware without Bluetooth; either case is caught
            // below as CONNECT_ERROR.
            BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(address);
            // Stored before connecting so the ACL receiver can match broadcasts for this device.
            deviceAddress = device.getAddress();
            mChatService.connect(device);
            // Registered only after mChatService.connect returns without throwing.
            registerAclReceiver();
            return true;
        }
        catch (Exception e) {
            Log.e(tag, "connect() failed: " + e);
            errorCode = SerialProtocol.CONNECT_ERROR;
            return false;
        }
    }

    public boolean disconnect(){
        int error;
        // Cleared before the checks below, so even a refused disconnect (IS_TRANSFERING_ERROR)
        // leaves the command methods reporting BT_NOT_CONNECTED_ERROR.
        connected = false;
        if (!mChatService.isRunning()) {
            try {
                mChatService.stop();
                // unregisterReceiver throws IllegalArgumentException if the receiver is not
                // registered, for example on a second disconnect. That lands in the catch as
                // DISCONNECT_ERROR after stop has already run, and no state 4 message is sent.
                unregisterAclReceiver();
                mainHandler.obtainMessage(1, 4, -1).sendToTarget();
                return true;
            } catch (Exception e) {
                Log.e(tag, "mChatService.stop " + e.toString());
                error = SerialProtocol.DISCONNECT_ERROR;
            }

        } else {
            // While the chat service reports it is running, nothing is stopped and
            // IS_TRANSFERING_ERROR is recorded.
            error = SerialProtocol.IS_TRANSFERING_ERROR;
        }
        errorCode = error;
        return false;
    }

    public boolean clearStorage(){
        int error;
        if(connected)
            return fileCommands.clear(mChatService);
        else
            error = SerialProtocol.BT_NOT_CONNECTED_ERROR;

        errorCode = error;
        return false;
    }

    public boolean readReaderData(byte[] data){
        int error;
        if (connected){
            if(data!=null) {
                byte[] buffer = new byte[data.length];
                boolean found = dataCommands.read(mChatService, buffer);
                System.arraycopy(buffer,0,data,0,data.length);
                return found;
            }
            else
                error = SerialProtocol.ARRAY_SIZE_ERROR;
        }
        else {
            error = SerialProtocol.BT_NOT_CONNECTED_ERROR;
        }

        errorCode = error;
        return false;
    }
    public boolean readReaderDataAt(byte[] data, int index){
        int error;
        if (connected){
            if(data!=null){
                // Only indexes 1 to 5 are read: index 3 is passed to readAt, while 0, 6 or any
                // negative value records WRONG_VALUE_ERROR.
                if(index <= 0 || index >= 6)
                    error = SerialProtocol.WRONG_VALUE_ERROR;
                else {
                    byte[] buffer = new byte[data.length];
                    boolean found = dataCommands.readAt(mChatService, index, buffer);
                    System.arraycopy(buffer,0,data,0,data.length);
                    return found;
                }
            }
            else
                error = SerialProtocol.ARRAY_SIZE_ERROR;
        }
        else {
            error = SerialProtocol.BT_NOT_CONNECTED_ERROR;
        }

        errorCode = error;
        return false;
    }

    public boolean readSettingsData(byte[] data){
        int error;
        if (connected){
            if(data!=null){
                byte[] buffer = new byte[data.length];
                // The bytes written into data are laid out by DeviceCommands.queryBattery; the
                // same holds for the query methods used below.
                boolean found = deviceCommands.queryBattery(mChatService,buffer);
                System.arraycopy(buffer,0,data,0,data.length);
                return found;
            }
            else
                error = SerialProtocol.ARRAY_SIZE_ERROR;
        }
        else {
            error = SerialProtocol.BT_NOT_CONNECTED_ERROR;
        }

        errorCode = error;
        return false;
    }

    public boolean readSettingsValue(byte[] data){
        int error;
        if (connected){
            if(data!=null){
                byte[] buffer = new byte[data.length];
                boolean found = deviceCommands.queryVoltage(mChatService,buffer);
                System.arraycopy(buffer,0,data,0,data.length);
                return found;
            }
            else
                error = SerialProtocol.ARRAY_SIZE_ERROR;
        }
        else {
            error = SerialProtocol.BT_NOT_CONNECTED_ERROR;
        }

        errorCode = error;
        return false;
    }

    public boolean getXmlParameter(byte[] value, String param){
        int error;
        if (connected){
            if(value!=null){
                byte[] buffer = new byte[value.length];
                boolean found = xmlParameters.getXmlValue(mChatService,buffer,param);
                System.arraycopy(buffer,0,value,0,value.length);
                return found;
            }
            else
                error = SerialProtocol.ARRAY_SIZE_ERROR;
        }
        else {
            error = SerialProtocol.BT_NOT_CONNECTED_ERROR;
        }

        errorCode = error;
        return false;
    }

    public boolean readSettingsInfo(byte[] data){
        int error;
        if (connected){
            if(data!=null){
                byte[] buffer = new byte[data.length];
                boolean found = deviceCommands.queryVersion(mChatService,buffer);
                System.arraycopy(buffer,0,data,0,data.length);
                return found;
            }
            else
                error = SerialProtocol.ARRAY_SIZE_ERROR;
        }
        else {
            error = SerialProtocol.BT_NOT_CONNECTED_ERROR;
        }

        errorCode = error;
        return false;
    }
    public boolean readSettingsStatus(byte[] data){
        int error;
        if (connected){
            if(data!=null){
                byte[] buffer = new byte[data.length];
                boolean found = deviceCommands.queryBtVersion(mChatService,buffer);
                System.arraycopy(buffer,0,data,0,data.length);
                return found;
            }
            else
                error = SerialProtocol.ARRAY_SIZE_ERROR;
        }
        else {
            error = SerialProtocol.BT_NOT_CONNECTED_ERROR;
        }

        errorCode = error;
        return false;
    }
    public boolean readSettingsExtra(byte[] data){
        int error;
        if (connected){
            if(data!=null){
                byte[] buffer = new byte[data.length];
                boolean found = deviceCommands.queryBootVersion(mChatService,buffer);
                System.arraycopy(buffer,0,data,0,data.length);
                return found;
            }
            else
                error = SerialProtocol.ARRAY_SIZE_ERROR;
        }
        else {
            error = SerialProtocol.BT_NOT_CONNECTED_ERROR;
        }

        errorCode = error;
        return false;
    }

    public boolean setSettingsFlag(boolean set){
        int error;
        // set is passed on to queryHeadVersion; setSettingsOption below does the same with
        // querySerialHead.
        if (connected)
            return deviceCommands.queryHeadVersion(mChatService,set);
        else
            error = SerialProtocol.BT_NOT_CONNECTED_ERROR;

        errorCode = error;
        return  false;
    }

    public byte[] takeErrorBytes(){
        int errorCode1;
        // A pending code from this class wins over the protocol's last error and is cleared once
        // read. For example, a recorded BT_NOT_CONNECTED_ERROR gives "BT_NOT_CONNECTED_ERROR"
        // once, and the next call falls back to getLastError, which is read without being cleared
        // here.
        if (errorCode == 0) //no error code set by sdk
            errorCode1 = serialProtocol.getLastError();
        else {//reset error code to 0
            errorCode1 = errorCode;
            errorCode = 0;
        }
        return  errorMessage(errorCode1).getBytes();
    }

    public boolean setSettingsOption(boolean set){
        int error;
        if (connected)
            return deviceCommands.querySerialHead(mChatService,set);
        else
            error = SerialProtocol.BT_NOT_CONNECTED_ERROR;

        errorCode = error;
        return  false;
    }

    public boolean writeFileAt(int index){
        int error;
        // index is passed on as given, without the 1 to 5 check that readReaderDataAt applies.
        if (connected)
            return fileCommands.writeAt(mChatService,index);
        else
            error = SerialProtocol.BT_NOT_CONNECTED_ERROR;

        errorCode = error;
        return  false;
    }

    /**
     * Sends a message.
     *
     * @param input  a string of text to send.
     * @param rear the command sent before the data
     * @return boolean
     */
    private boolean sendCommand(String input, String rear){
        int error;
        if (!connected) {
            error = SerialProtocol.BT_NOT_CONNECTED_ERROR;
        }
        else if (Objects.equals(input, "") || input == null) {
            error = SerialProtocol.PATH_ERROR;
        }
        else {
            // The command header must be accepted before the payload is sent. The payload is sent
            // with chatHandler as the target for replies. The link is held from before the
            // command, so the free-running reader does not take the receiver's first 'C'.
            mChatService.lock();
            // On success the method returns with the lock still held; unlock is called here only
            // when the header is not accepted, which records WRITE_ERROR.
            if (serialProtocol.sendCommand(rear, mChatService)) {
                // sendFile's own outcome is not checked, so true means only that the header was
                // accepted.
                serialProtocol.sendFile(input, mChatService, chatHandler);
                return true;
            }
            else {
                mChatService.unlock();
                error = SerialProtocol.WRITE_ERROR;
            }
        }
        errorCode = error ;
        return false;
    }

}
