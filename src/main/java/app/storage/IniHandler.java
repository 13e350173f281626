package app.storage;

import android.util.Log;

import com.solnoria.configurator.XMLHandler;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 *  Load Save Ini-File
 */

public class IniHandler {
    public static final String TAG = "IniHandler";
    public static final String LOADED_PATH1 = "LOADED_PATH1";
    public static final String LOADED_PATH2 = "LOADED_PATH2";
    public static final String LOADED_PATH3 = "LOADED_PATH3";
    XMLHandler xmlHandler = new XMLHandler();
    private String load_path1;
    private String load_path2;
    private String load_path3;



    /**
     * Loads the XML settings file. If it is missing or zero length, the stream content is first
     * copied to filename and then read. An existing non-empty file that fails to parse returns
     * false without using the stream.
     */
    public boolean load(String filename, InputStream inputStream){
        //First check for empty file
        File file=new File(filename);

        if(file.exists()) {
            Log.d(TAG, "loadIniFile() File exists = true");
            Log.d(TAG, "File name: " + file.getPath());
            long length = file.length();
            if (length != 0) {
                Log.d(TAG, "loadIniFile() File not empty " + length);
                if (xmlHandler.readXML(true, filename, inputStream)) {
                    Log.d(TAG, "loadIniFile() successfully loaded");
                    return true;
                }
            } else {
                Log.d(TAG, "load_ini() File empty");
                return copy_and_read_file(filename, inputStream);
            }
        } else {
            Log.d(TAG, "load_ini() File exists = false");
            return copy_and_read_file(filename, inputStream);
        }

        return false;
    }

    public boolean save(String filename){
        return xmlHandler.saveXML(filename);
    }

    /**
     * Reads the three recently-loaded path slots; slot 1 is the newest.
     */
    private void get_ini_data(){
        load_path1 = xmlHandler.getValue(LOADED_PATH1);
        load_path2 = xmlHandler.getValue(LOADED_PATH2);
        load_path3 = xmlHandler.getValue(LOADED_PATH3);
    }

    private void set_ini_data(){
        xmlHandler.saveValue(LOADED_PATH1, load_path1);
        xmlHandler.saveValue(LOADED_PATH2, load_path2);
        xmlHandler.saveValue(LOADED_PATH3, load_path3);
    }

    /**
     * Keeps up to three paths, newest first. An empty slot marks the end of the list. E.g. with
     * slots [a, b, c], loading d gives [d, a, b] and c is dropped. Only a match with slot 1 is
     * skipped, so a path already in slot 2 or 3 is added again.
     */
    public void addEntry(String loaded_path){
        get_ini_data();
        // Objects.equals does not treat null as "", so a null slot counts as filled.
        if (Objects.equals(load_path1, "")){
            //  Speicher leer
            load_path1 = loaded_path;
        } else if (Objects.equals(load_path2, "")){
            //  Speicher 1 gefüllt
            //  wenn Pfad schon vorhanden, nichts tun
            if (Objects.equals(load_path1, loaded_path)) return;
            //  Sonst
            //  verschieben und aktuellen Pfad im Speicher 1 speichern
            load_path2 = load_path1;
            load_path1 = loaded_path;
        } else {
            //  Speicher 1 und 2 gefüllt
            //  wenn Pfad schon vorhanden, nichts tun
            if (Objects.equals(load_path1, loaded_path)) return;
            //  Sonst
            //  verschieben und aktuellen Pfad im Speicher 1 speichern
            load_path3 = load_path2;
            load_path2 = load_path1;
            load_path1 = loaded_path;
        }
        // This only updates xmlHandler; save has to be called to write the file.
        set_ini_data();
    }

    /**
     * An index outside 1..3 returns "".
     */
    public String getEntry(int path_index) {
        get_ini_data();
        if (path_index == 1){
            return load_path1;
        } else if (path_index == 2){
            return load_path2;
        } else if (path_index == 3){
            return load_path3;
        }
        return "";
    }

    public List<String> getEntries(){
        List<String> list = new ArrayList<>();
        get_ini_data();
        if (!Objects.equals(load_path1, "")) {
            //  nur den Namen speichern
            list.add(load_path1.substring(load_path1.lastIndexOf("/") + 1, load_path1.length()));
        }
        if (!Objects.equals(load_path2, "")) {
            //  nur den Namen speichern
            list.add(load_path2.substring(load_path2.lastIndexOf("/") + 1, load_path2.length()));
        }
        if (!Objects.equals(load_path3, "")) {
            //  nur den Namen speichern
            list.add(load_path3.substring(load_path3.lastIndexOf("/") + 1, load_path3.length()));
        }
        return list;
    }


    // #######################     copy_ini()      ########################
    //	if the file is missing or empty, copy it from the given stream
    private boolean copy_and_read_file(String target_name, InputStream inputStream){
        //	Copy File from stream into File system
        //	then read it
        if (copy_file(target_name, inputStream)) return xmlHandler.readXML(true, target_name, inputStream);
        else {
            Log.d(TAG, "copy_and_read_file copy_file failed");
            return false;
        }
    }

    /**
     * Reads the whole stream into memory and closes it, then writes the bytes to target_name,
     * replacing any content there. Returns false on a read or write failure.
     */
    private boolean copy_file(String target_name, InputStream inputStream){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int buffIndex = 0;
        int nextByte;
        byte[] buff = new byte[1024];
        try {
            while( true )
            {
                // buffIndex stays 0, so each read refills the buffer from its start, up to 1024
                // bytes.
                nextByte = inputStream.read( buff, buffIndex, buff.length - buffIndex );
                if( nextByte < 0 ) {
                    // The input stream is done
                    break;
                }
                // Write the data to the current buffer
                baos.write( buff, buffIndex, nextByte );
            }
            // Close the input stream.
            inputStream.close();

        } catch (IOException e) {
            Log.e(TAG, "Read failed: " + e);
            return false;
        }
        byte[] data = baos.toByteArray();
        // Create the file at the target path
        try (FileOutputStream fos = new FileOutputStream(target_name)) {
            fos.write(data);
        } catch (IOException e) {
            Log.e(TAG, "Write failed: " + e);
            return false;
        }
        Log.d(TAG, "File created: " + target_name);
        return true;
    }

}
