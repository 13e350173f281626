/*
 * Turns a table of tag/value rows into an XML string and writes it to a file on a new background
 * thread. safeData stores its arguments in fields and starts saveData. saveData opens either the
 * app-private ini.xml or the given path, writes the result of writeXml, and reports through the
 * handler. The worker reads the fields when it runs, so they hold whatever the latest safeData
 * call set.
 */
package com.solnoria.configurator;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.Xml;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringWriter;

import org.xmlpull.v1.XmlSerializer;

public class WriteXml{

    private int bufferSize = 10000;
    private static final String TAG = "WriteXml";
    String datenXmlString;
    /**
     * Each row is {tag name, value}; safeData replaces this array with the caller's.
     */
    String[][] daten = new String[10000][2];
    Handler mHandler;
    FileOutputStream fOut = null;
    OutputStreamWriter osw = null;
    Boolean save_ini = false;
    Context ctx;


    public void safeData(String datenXmlStringa,String[][] datena,Handler mHandlera,Boolean saveInia,Context ctxa) {
        Log.d(TAG, "in safeData()");
        mHandler = mHandlera;
        daten = datena;
        datenXmlString = datenXmlStringa;
        save_ini = saveInia;
        ctx=ctxa;

        Thread t = new Thread(new saveData());
        t.start();
    }

    public class saveData implements Runnable {
            public void run() {
                Log.d(TAG, "in run() " + save_ini);

                try {
                    // With save_ini the file is ini.xml in the app's private storage, where mode 0
                    // is Context.MODE_PRIVATE and replaces any old content. Otherwise
                    // datenXmlString is used as a full file path.
                    if (save_ini) {
                        fOut = ctx.openFileOutput("ini.xml", 0);
                    } else {
                        fOut = new FileOutputStream(datenXmlString);
                    }
                    osw = new OutputStreamWriter(fOut);
                    osw.write(writeXml(daten));
                    osw.flush();
                    // Only the user-chosen file reports success; a failure of either kind posts
                    // message 5 with a "toast" string.
                    if (!save_ini) {
                        Message msg = mHandler.obtainMessage(5);
                        Bundle bundle = new Bundle();
                        bundle.putString("toast", "Data written");
                        msg.setData(bundle);
                        mHandler.sendMessage(msg);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Log.d("safeData exception ", e.toString());
                    Message msg = mHandler.obtainMessage(5);
                    Bundle bundle = new Bundle();
                    bundle.putString("toast", "Data not written " + e.toString());
                    msg.setData(bundle);
                    mHandler.sendMessage(msg);
                } finally {

                    if (osw  != null) {
                        try {
                        osw .close();
                            fOut.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
    }

    /**
     * Rows are read in order until the first row with a null name. A null value opens the tag with
     * empty text, "end" closes it, and any other value opens it with that text. For example
     * {config,null}, {a,1}, {a,end}, {config,end} gives <config><a>1</a>, a newline, then
     * </config>. Without a null-name row the loop runs past the array and the error surfaces as a
     * RuntimeException.
     */
    public String writeXml(String[][] daten) {
        Log.d(TAG,"in writeXml()");
        XmlSerializer serial = Xml.newSerializer();
        StringWriter writer = new StringWriter();

        try {
            serial.setOutput(writer);
            serial.startDocument("utf-8", null);
            serial.text("\n");
            for (int i = 0; daten[i][0] != null; i++) {
                if (daten[i][1] != null) {
                    if (!daten[i][1].equals("end")) {
                        serial.startTag("", daten[i][0]);
                        if (daten[i][1] != null)
                            serial.text(daten[i][1]);
                        else
                            serial.text("");
                    } else {
                        serial.endTag("", daten[i][0]);
                        serial.text("\n");
                    }
                } else {
                    serial.startTag("", daten[i][0]);
                    serial.text("");
                }
            }
            // endDocument closes any start tags still open, so missing end rows do not lose data.
            serial.endDocument();
            serial.flush();
            // Logcat truncates long entries, so log in parts of 4000 characters
            if(writer.toString().length()>4000)
            {
                int i=0;
                // For 9000 characters this runs three times, logging 0 to 4000, then 4000 to 8000,
                // then 8000 to the end.
                while(i<=(writer.toString().length()/4000))
                {
                    i++;
                    if((i*4000)>=writer.toString().length())
                        Log.d("WriteXml Teil "+ (i-1) + " " ," "+writer.toString().substring((i-1)*4000));
                    else Log.d("WriteXml Teil "+ (i-1) + " ",	" "+writer.toString().substring((i-1)*4000,(((i)*4000))));
                }
            }
            else Log.d("WriteXml: ",writer.toString());
            return writer.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
