/*
 * Lets the user pick a firmware file, checks it, and hands its path to the host activity to send.
 * A button opens the system file picker, and onActivityResult turns the chosen Uri into a file
 * system path through GetPath. It keeps the path only if it ends in .srec or .bin, and shows it.
 * The path is stored in file_path, which the update button reads, so a file must be picked and
 * accepted before an update can start. onAttach requires the host activity to implement SendFile,
 * and both sending and downloading go through it.
 */
package com.solnoria.configurator;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

public class SoftwareupdateFragment extends Fragment {

    private String TAG = "SoftwareupdateFragment";
    /**
     * Host activity cast in onAttach; the update button calls through it, so it must be set before
     * any click.
     */
    SendFile file_senden;
    /**
     * Null until a picked file passes every check in onActivityResult, and reset to null on each
     * rejection, so the update button never sends a rejected path.
     */
    private String file_path    = null;

    Button find_file_button     = null;
    Button update_button        = null;
    Button download_firmware_button = null;
    TextView file_path_textview = null;

    /**
     * Implemented by the host activity; this fragment calls only sendFile itself.
     */
    public interface SendFile {
        void sendFile(String file_path, String IdentString);
        void startDownloadingFile(String url);
    }

    public SoftwareupdateFragment() {
        // Required empty public constructor
    }

    public static SoftwareupdateFragment newInstance() {
        SoftwareupdateFragment fragment = new SoftwareupdateFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG , "onCreate()");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        Log.d(TAG , "onCreateView()");
        View view = inflater.inflate(R.layout.fragment_softwareupdate, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Log.d(TAG , "onViewCreated()");

        // The layout must contain all four ids, or the setOnClickListener calls below fail on
        // null.
        find_file_button = (Button) view.findViewById(R.id.button_find_file);
        update_button = (Button) view.findViewById(R.id.button_update);
        download_firmware_button = (Button)view.findViewById(R.id.button_download_firmware);
        file_path_textview = (TextView) view.findViewById(R.id.textView_file_path);

        find_file_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d(TAG , "search for file clicked");
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.putExtra("android.content.extra.SHOW_ADVANCED", true);
                intent.setType("*/*");

                // Start the open activity with unique code
                int load_firmware_activity_code = 3 ;
                // Request code 3 must match the code checked in onActivityResult, or the result is
                // ignored.
                startActivityForResult(Intent.createChooser(intent,"Select file"), load_firmware_activity_code);
            }
        });

        update_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d(TAG , "update button clicked");
                // Null means no accepted file yet, so a toast is shown instead of calling the
                // host.
                if( file_path != null)
                {
                    file_senden.sendFile( file_path,"#IDBOOT");
                }
                else
                {
                    Toast.makeText(getActivity() , "no file selected" , Toast.LENGTH_SHORT ).show();
                }

            }
        });

        download_firmware_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opened in an external viewer through ACTION_VIEW, not through
                // SendFile.startDownloadingFile.
                String link="https://support.vendor.example/files?path=/FirmwareReleases";

                Uri webaddress = Uri.parse(link);
                Intent gotoNewLink = new Intent(Intent.ACTION_VIEW,webaddress);
                startActivity(gotoNewLink);
                }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);

        Log.d(TAG,
                "onActivityResult requestCode: " + requestCode
                        + " resultCode: " + resultCode
        );

        if( resultCode == Activity.RESULT_OK ) {
            // Results with any other request code, or with no data Uri, change nothing.
            if (requestCode == 3 && data.getData() != null)
            {
                Uri uri;
                if ( isDownloadsDocument(data.getData()) )
                {

                    // For a downloads document a numeric id, say 42, becomes the public downloads
                    // content Uri with 42 appended; a non-numeric id throws NumberFormatException
                    // and the picked Uri is kept.
                    final String id = DocumentsContract.getDocumentId(data.getData());
                    try {
                        uri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
                    }
                    catch (NumberFormatException e)
                    {
                        uri = data.getData();
                    }
                }
                else
                {
                    uri = data.getData();
                }

                GetPath path = new GetPath();
                try {
                    // Any exception from GetPath is logged and treated as no path, so the
                    // rejection branch below runs.
                    file_path = path.getPath(getActivity(), uri );
                }
                catch ( Exception e )
                {
                    Log.e(TAG , "onActivityResult getPath.getPath() exception: " + e);
                    file_path = null;
                }

                Log.d(TAG, "Result: " + file_path);

                String last_characters;
                // Paths of five characters or fewer are rejected; for example "a.bin" has length 5
                // and fails.
                if( file_path != null && file_path.length() > 5 ) {
                    try {
                        // The extension is taken from the last dot, so "/sdcard/fw.v2.bin" gives
                        // ".bin"; with no dot lastIndexOf returns -1, substring throws, and the
                        // catch rejects the file.
                        last_characters = file_path.substring( file_path.lastIndexOf(".") , file_path.length());
                    }
                    catch (Exception e)
                    {
                        file_path = null;
                        Toast.makeText(getActivity()
                                , "incorrect file path\nselect other file",
                                Toast.LENGTH_LONG).show();
                        file_path_textview.setText("");
                        return;
                    }

                    // The comparison is case-sensitive, so ".BIN" is rejected.
                    if(last_characters.equals(".srec") || last_characters.equals(".bin") ) {
                        file_path_textview.setText(file_path);
                    }
                    else
                    {
                        file_path = null;
                        Toast.makeText(getActivity()
                                , "wrong file selected\nselect .srec or .bin file",
                                Toast.LENGTH_LONG).show();
                        file_path_textview.setText("");
                    }
                }
                else
                {
                    file_path = null;
                    Toast.makeText(getActivity()
                            , "wrong file path\nselect other file",
                            Toast.LENGTH_LONG).show();
                    file_path_textview.setText("");
                }
            }
        }

    }
//========================================================================================================

    public static boolean isExternalStorageDocument(Uri uri) {
        // Compares the Uri authority with a fixed provider name; calling equals on the literal
        // gives false for a null authority rather than throwing.
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    //========================================================================================================


    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);

        try {
            // Throws at attach time if the host does not implement SendFile, rather than failing
            // later on a click.
            file_senden = (SendFile)activity;
        }
        catch (ClassCastException e)
        {
            throw new ClassCastException(activity.toString() + " must implement SendFile");
        }
    }
}
