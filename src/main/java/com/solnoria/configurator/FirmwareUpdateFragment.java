/*
 * Lets the user pick a firmware file with the system chooser, checks the picked file's resolved
 * path, and hands the choice to the host activity to send. onAttach binds the activity as a
 * FileSender, and onViewCreated wires the choose, update and website buttons. The chooser result
 * returns in onActivityResult under request code 3. There the content URI string is stored in
 * selectedFilePath and the resolved path is shown, or both are cleared when the file is rejected.
 * The update button calls sendCommand only while selectedFilePath is non-null, so a rejected pick
 * blocks sending.
 */
package com.solnoria.configurator;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.storage.ContentPathResolver;
import app.storage.FileUtils;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link FirmwareUpdateFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class FirmwareUpdateFragment extends Fragment {

    /**
     * Implemented by the host activity, which receives the stored content URI string together with
     * the "#IDBOOT" command when update is pressed.
     */
    public interface FileSender {
        void sendCommand(String filePath, String command);
    }

    public FirmwareUpdateFragment() {
        // Required empty public constructor
    }

    private String tag = "SoftwareupdateFragment";
    /**
     * Holds the chooser's content URI string, not the resolved file path; null means no accepted
     * file, and the update button then only shows a toast.
     */
    private String selectedFilePath = null;

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     * @return A new instance of fragment FirmwareUpdateFragment.
     */
    public static FirmwareUpdateFragment newInstance() {

        FirmwareUpdateFragment fragment = new FirmwareUpdateFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Assigned in onAttach from the host activity; the update button dereferences it without a
     * check.
     */
    FileSender fileSender;

    Button chooseFileButton = null;
    Button updateButton = null;
    Button websiteButton = null;
    TextView fileNameView = null;
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Log.d(tag, "onViewCreated()");

        chooseFileButton = view.findViewById(R.id.chooseFile);
        updateButton = view.findViewById(R.id.update);
        websiteButton = view.findViewById(R.id.website);
        fileNameView = view.findViewById(R.id.fileName);

        chooseFileButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(tag, "search for file clicked");
                // Any MIME type may be picked here; the .srec/.bin filter is applied afterwards in
                // onActivityResult. Request code 3 must match the check there.
                Intent chooseFileIntent = new Intent(Intent.ACTION_GET_CONTENT);
                chooseFileIntent.putExtra("android.content.extra.SHOW_ADVANCED", true);
                chooseFileIntent.setType("*/*");
                startActivityForResult(Intent.createChooser(chooseFileIntent, "Select file"), 3);
            }
        });

        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(tag, "update button clicked");
                if (selectedFilePath != null) {
                    fileSender.sendCommand(selectedFilePath, "#IDBOOT");
                } else {
                    Toast.makeText(getActivity(), "no file selected", Toast.LENGTH_SHORT).show();
                }
            }
        });

        websiteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri webpage = Uri.parse("https://downloads.example/?path=/firmware");
                Intent webIntent = new Intent(Intent.ACTION_VIEW, webpage);
                startActivity(webIntent);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultcode, Intent intent) {
        super.onActivityResult(requestCode, resultcode, intent);
        Log.d(tag, "onActivityResult requestCode: " + requestCode + " resultCode: " + resultcode);

        // A cancelled pick returns here and keeps the previous selection and displayed name.
        if (resultcode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 3 ) {
            if (intent.getData() != null) {
                Uri uri = intent.getData();

                // request permission to access file
                FileUtils.grantReadUriPermission(intent.getData());

                ContentPathResolver resolver = new ContentPathResolver();
                // The URI is stored before validation, so each rejection branch below must reset
                // it to null.
                selectedFilePath = intent.getData().toString();
                Log.d(tag, "Result: " + selectedFilePath);

                // convert URI to absolute file Path
                String filePath = null;
                try {
                    // A resolver exception is logged and leaves filePath null, which the length
                    // check below then rejects.
                    filePath = resolver.getPath(getActivity(), uri);
                } catch (Exception e ) {
                    Log.e(tag, "onActivityResult getPath.getPath() exception: " + e);
                }
                Log.d(tag, "Result: " + filePath);


                // Paths of five characters or fewer are rejected; for example "/a.bi" (5) fails,
                // while "/x.bin" (6) passes.
                if ((filePath == null) || (filePath.length() <= 5)) {
                    selectedFilePath = null;
                    Toast.makeText(getActivity(), "wrong file path\n" + "select other file", Toast.LENGTH_LONG).show();
                    fileNameView.setText("");
                    return;
                }
                String fileExtension = null;
                try {
                    // With no dot, lastIndexOf gives -1 and substring(-1) throws, which the catch
                    // turns into a rejection. A dot in a folder name also counts: "/v1.2/fw"
                    // yields ".2/fw", which fails the check below.
                    fileExtension = filePath.substring(filePath.lastIndexOf("."));
                } catch (Exception e) {
                    selectedFilePath = null;
                    Toast.makeText(getActivity(), "incorrect file path\n" + "select other file", Toast.LENGTH_LONG).show();
                    fileNameView.setText("");
                    return;
                }
                // The comparison is case-sensitive, so "FW.BIN" is rejected.
                if (fileExtension.equals(".srec") || fileExtension.equals(".bin")) {
                    fileNameView.setText(filePath);
                }else {
                    selectedFilePath = null;
                    Toast.makeText(getActivity(), "wrong file selected\n" + "select .srec or .bin file", Toast.LENGTH_LONG).show();
                    fileNameView.setText("");
                }
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // If the activity does not implement FileSender, the cast fails and attaching throws.
            fileSender = (FileSender) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement SendFile");
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(tag, "onCreate()");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        Log.d(tag, "onCreateView()");
        return inflater.inflate(R.layout.fragment_firmware_update, container, false);
    }
}
