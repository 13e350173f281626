/*
 * Settings screen that loads, saves and sends configuration files and switches the device
 * connection. Every action goes to the host activity through SendData, while ReceiveData supplies
 * the file list, three stored file paths and the connection state. Both spinners show the same
 * list from getFileList. Choosing position 0–2 in either spinner sets selectedFile to the matching
 * stored path and moves the other spinner to the same position. The load, save and send buttons
 * act on selectedFile, while open and save-as go through the document picker with request codes 1
 * and 2. updateSpinners reads receiver and both spinners, so it needs onAttach and onViewCreated
 * to have run.
 */
package com.solnoria.configurator;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.storage.FileUtils;

import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link SettingsFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class SettingsFragment extends Fragment implements AdapterView.OnItemSelectedListener {

    /**
     * Actions carried out by the host activity; the paths passed in are content URI strings from
     * the picker or values returned by getFilePath.
     */
    public interface SendData {
        void toggleConnection();
        void loadDefaults();
        void reset();
        void loadFile(String filePath);
        void saveFile(String filePath);
        void sendCommand(String filePath, String command);
    }
    /**
     * getFilePath is queried with 1, 2 and 3, which correspond to spinner positions 0, 1 and 2.
     */
    public interface ReceiveData {
        String getFilePath(int fileNumber);
        List getFileList();
        Boolean isConnected();
    }

    public SettingsFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     * @return A new instance of fragment SettingsFragment.
     */
    public static SettingsFragment newInstance() {

        SettingsFragment fragment = new SettingsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    SendData sender;
    ReceiveData receiver;

    Button openButton = null;
    Button loadDefaultsButton = null;
    Button loadFileButton = null;
    Spinner loadSpinner= null;

    Button saveButton = null;
    Button saveAsButton = null;
    Spinner saveSpinner= null;

    Button sendButton = null;
    Button connectButton = null;
    Button resetButton = null;

    /**
     * Cached by updateSpinners and copied into selectedFile by onItemSelected.
     */
    private String firstFilePath = "";
    private String secondFilePath = "";
    private String thirdFilePath = "";

    /**
     * An empty string means no file is chosen; the load, save and send buttons check for it and
     * show a toast instead of acting.
     */
    private String selectedFile = "";

    /**
     * Read only in onViewCreated to choose the connect button label.
     */
    private Boolean connected = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.d("SettingsFragment", "setUserVisibleHint: visible: " + isVisibleToUser);
        // The spinners are refreshed only when resumed; the view is built by then, so the spinners
        // are set.
        if (isVisibleToUser && isResumed()) {
            Log.d("SettingsFragment", "setUserVisibleHint all true");
            connected = receiver.isConnected();
            updateSpinners();
        } else if (!isVisibleToUser && isResumed()) {
            Log.d("SettingsFragment", "not visible " + isVisibleToUser + " " + isResumed());
            // Not Visible anymore. Fragment is Paused.
        } else if (isVisibleToUser) {
            // Visible to the user but fragment is not resumed yet.
            if (receiver != null) {
                connected = receiver.isConnected();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("SettingsFragment", "onResume()");

        try {
            // An exception thrown while refreshing is logged rather than propagated, so onResume
            // still completes.
            updateSpinners();
        } catch (Exception e) {
            Log.e("SettingsFragment", "setAnzeige() Fehler : " + e);
        }
    }

    public void updateSpinners() {
        List items = receiver.getFileList();
        firstFilePath = receiver.getFilePath(1);
        secondFilePath = receiver.getFilePath(2);
        thirdFilePath = receiver.getFilePath(3);

        // Each spinner gets its own adapter over the same list, so the same position means the
        // same entry in both. This keeps the position mirroring in onItemSelected consistent.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        loadSpinner.setAdapter(adapter);

        ArrayAdapter<String> adapter2 = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, items);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        saveSpinner.setAdapter(adapter2);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Log.d("SettingsFragment", "onViewCreated");
        loadSpinner = view.findViewById(R.id.spinner_load);
        loadSpinner.setOnItemSelectedListener(this);

        openButton = view.findViewById(R.id.buttonOpen);
        loadDefaultsButton = view.findViewById(R.id.buttonLoadDefaultData);

        openButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is restricted to text/xml. Its result, under request code 1, is
                // loaded in onActivityResult but does not become selectedFile.
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.putExtra("android.content.extra.SHOW_ADVANCED", true);
                intent.setType("text/xml");
                startActivityForResult(intent, 1);
            }
        });

        loadDefaultsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("SettingsFragment", "load default data clicked");
                sender.loadDefaults();
            }
        });


        loadFileButton = view.findViewById(R.id.load_button);
        loadFileButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!selectedFile.equals("")) {
                    sender.loadFile(selectedFile);
                    // The spinners are refreshed after loading so they reflect the host's updated
                    // file list and paths.
                    updateSpinners();
                } else {
                    Toast.makeText(getActivity(), "no file selected\n" + "please click load other", Toast.LENGTH_SHORT).show();
                }
            }
        });

        saveSpinner = view.findViewById(R.id.spinner_save);
        saveSpinner.setOnItemSelectedListener(this);


        saveButton = view.findViewById(R.id.save_button);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!selectedFile.equals("")) {
                    sender.saveFile(selectedFile);
                    updateSpinners();
                } else {
                    Toast.makeText(getActivity(), "no file selected\n" + "please click save as", Toast.LENGTH_SHORT).show();
                }
            }
        });

        saveAsButton = view.findViewById(R.id.save_as_button);
        saveAsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lets the user create and name a new document. The result, under request code 2,
                // becomes selectedFile and is saved straight away.
                Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
                intent.putExtra("android.content.extra.SHOW_ADVANCED", true);
                intent.setType("text/xml");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(intent, 2);
            }
        });

        sendButton = view.findViewById(R.id.send_button);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!selectedFile.equals("")) {
                    // saveFile is called for the same path before sendCommand, with the spinners
                    // refreshed in between.
                    sender.saveFile(selectedFile);
                    updateSpinners();
                    sender.sendCommand(selectedFile, "#IDSETTING \n");
                } else {
                    Toast.makeText(getActivity(), "no file selected\n" + "please select file", Toast.LENGTH_SHORT).show();
                    Log.d("SettingsFragment", "send_data_button onClick(): no File selected");
                }
            }
        });

        // The label is set once here from the current state; clicking toggleConnection does not
        // change it in this code.
        connected = receiver.isConnected();
        connectButton = view.findViewById(R.id.connect_device);
        if (connected) {
            connectButton.setText("disconnect");
        } else {
            connectButton.setText("connect");
        }
        connectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sender.toggleConnection();
            }
        });
        resetButton = view.findViewById(R.id.button_reset);
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               sender.reset();
            }
        });

        // The spinners are filled only after every listener is attached.
        updateSpinners();
    }

    @Override
    public void onActivityResult(int requestCode, int resultcode, Intent data) {
        super.onActivityResult(requestCode, resultcode, data);
        Log.d("SettingsFragment", "onActivityResult requestCode: " + requestCode + " resultCode: " + resultcode);

        if (resultcode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 1) {
            String Result = null;
            try {
                // A null data intent or URI throws here; Result stays null and the "wrong file
                // path" toast below is shown.
                Result = data.getData().toString();
            } catch (Exception e) {
                Log.e("SettingsFragment", "onActivityResult getPath.getPath() exception: " + e);
            }
            Log.d("SettingsFragment", "Result: " + Result);

            if (!TextUtils.isEmpty(Result)) {
                try {
                    // FileUtils.persistUriPermission runs before loadFile, and an exception from
                    // either is caught and reported as "could not load file".
                    FileUtils.persistUriPermission(data.getData());
                    sender.loadFile(Result);
                    updateSpinners();
                } catch (NullPointerException exception) {
                    Log.e("SettingsFragment", "onActivityResult nullpointerexception" + exception);
                    Toast.makeText(getActivity(), "could not load file\n" + "select other file", Toast.LENGTH_LONG).show();
                } catch (Exception exception) {
                    Log.e("SettingsFragment", "onActivityResult exception: " + exception);
                    Toast.makeText(getActivity(), "could not load file\n" + "select other file", Toast.LENGTH_LONG).show();
                }

            } else {
                Toast.makeText(getActivity(), "wrong file path\n" + "select other file", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == 2) {
            // The created document is kept as selectedFile and written immediately; this branch
            // has no try/catch, unlike request code 1.
            FileUtils.persistUriPermission(data.getData());
            selectedFile = data.getData().toString();
            Log.d("SettingsFragment", "Result: " + selectedFile);
            sender.saveFile(selectedFile);
            updateSpinners();
        }
    }



    @Override
    public void onAttach(Activity activity) {
        Log.d("SettingsFragment", "onAttach():");
        super.onAttach(activity);
        try {
            // Each interface is cast separately, so the error message names the one the activity
            // lacks.
            sender = (SendData) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement Send_data");
        }
        try {
            receiver = (ReceiveData) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement Receive_Data");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("SettingsFragment", "onCreate");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        Log.d("SettingsFragment", "onCreateView");
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Log.d("SettingsFragment", "onItemSelected: position: " + position + " id: " + id);
        // One listener serves both spinners, so the view ID decides which one changed. For
        // example, choosing position 1 in the load spinner sets selectedFile to secondFilePath,
        // the value of getFilePath(2), and moves the save spinner to position 1. Positions above 2
        // leave selectedFile unchanged.
        if (parent.getId() == R.id.spinner_load) {
            Log.d("SettingsFragment", "onItemSelected: parent=Load");
            if (position == 0) {
                selectedFile = firstFilePath;
                saveSpinner.setSelection(0);
            }
            if (position == 1) {
                selectedFile = secondFilePath;
                saveSpinner.setSelection(1);
            }
            if (position == 2) {
                selectedFile = thirdFilePath;
                saveSpinner.setSelection(2);
            }

        }
        if (parent.getId() == R.id.spinner_save) {
            Log.d("SettingsFragment", "onItemSelected: parent=Save");
            if (position == 0) {
                selectedFile = firstFilePath;
                loadSpinner.setSelection(0);
            }
            if (position == 1) {
                selectedFile = secondFilePath;
                loadSpinner.setSelection(1);
            }
            if (position == 2) {
                selectedFile = thirdFilePath;
                loadSpinner.setSelection(2);
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // selectedFile is never cleared here, so the last choice stays in effect.
        Log.d("SettingsFragment", "onNothingSelected");
    }
}
