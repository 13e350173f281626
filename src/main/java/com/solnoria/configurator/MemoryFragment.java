/*
 * Shows a screen for reading stored data through the host activity and exporting it to a document
 * the user picks. The read, clear and stop buttons forward to the MemoryListener that onAttach
 * takes from the host activity. Export opens a create-document picker with request code 99.
 * onActivityResult then resolves the chosen URI to a path and checks its extension. It writes
 * every entry from getData, with a line ending chosen by that extension. Visibility changes
 * trigger readData or pause.
 */
package com.solnoria.configurator;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.storage.ContentPathResolver;
import app.storage.FileUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class MemoryFragment extends Fragment implements AdapterView.OnItemSelectedListener {
    MemoryListener listener;
    Button readButton = null;
    Button clearButton = null;
    Button stopButton = null;
    Button exportButton = null;
    TextView statusText = null;
    ProgressBar progressBar = null;
    Spinner extensionSpinner = null;
    /**
     * Set only by onItemSelected, and it stays null until the spinner reports a selection.
     */
    String selectedExtension;
    /**
     * Listed in this order in the spinner, so the first entry, .txt, is shown first.
     */
    private String[] extensions = {".txt", ".csv"};

    public MemoryFragment() {
        // Required empty public constructor
    }

    public static MemoryFragment newInstance() {
        MemoryFragment fragment = new MemoryFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private void loadData() {
        listener.readData();
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        Log.d("MemoryFragment", "setUserVisibleHint: visible: " + visible + " isResumed(): " + isResumed());
        // Visible and resumed reads the data again. Hidden and resumed pauses the listener.
        // Visible before resume reads only if onAttach has already set the listener.
        if (visible && isResumed()) {
            Log.d("MemoryFragment", "visible && isResumed()");
            loadData();
        } else if (!visible && isResumed()) {
            // This block is called when fragment goes from visible to invisible
            Log.d("MemoryFragment", "!visible && isResumed()");
            listener.pause();
        } else if (visible && !isResumed()) {
            Log.d("MemoryFragment", "visible && !isResumed()");
            // The listener is only set once the fragment is attached
            if (listener == null) return;
            loadData();
        } else if (visible) Log.d("MemoryFragment", "visible");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Log.d("MemoryFragment", "onViewCreated");
        readButton = view.findViewById(R.id.readButton);
        clearButton = view.findViewById(R.id.clearButton);
        stopButton = view.findViewById(R.id.stopButton);
        exportButton = view.findViewById(R.id.exportButton);
        statusText = view.findViewById(R.id.sizeEeprom);
        progressBar = view.findViewById(R.id.progress_storage);
        extensionSpinner = view.findViewById(R.id.extensionSpinner);

        // The fragment itself receives the spinner's selection callbacks and updates
        // selectedExtension from them.
        extensionSpinner.setOnItemSelectedListener(this);

        readButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.readData();
            }
        });
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.clearData();
            }
        });
        stopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.stopReading();
            }
        });
        exportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Export starts only when getData has at least one entry, and otherwise a toast
                // asks the user to read first.
                if (listener.getData().size() > 0) {

                    Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
                    // Asks the document picker to show the advanced storage locations as well.
                    intent.putExtra("android.content.extra.SHOW_ADVANCED", true);
                    intent.setType("text/*");

                    // The suggested file name is only the extension, so the user still has to type
                    // a name. If no extension has been selected yet, no title is set at all.
                    if (Objects.equals(selectedExtension, ".txt")) {
                        intent.putExtra(Intent.EXTRA_TITLE, ".txt");
                    }
                    if (Objects.equals(selectedExtension, ".csv")) {
                        intent.putExtra(Intent.EXTRA_TITLE, ".csv");
                    }
                    // The same request code 99 is checked in onActivityResult before anything is
                    // written.
                    startActivityForResult(intent, 99);
                } else
                    Toast.makeText(getActivity(), "No data to export.\nRead first", Toast.LENGTH_SHORT).show();
            }
        });

        ArrayList<String> list = new ArrayList<>();
        Collections.addAll(list, extensions);

        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, list);
        adapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
        extensionSpinner.setAdapter(adapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("MemoryFragment", "onActivityResult requestCode: " + requestCode + " resultCode: " + resultCode);

        String extension, endSymbol;

        // Results with any other request code, or with a result code other than RESULT_OK, are
        // ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 99) {
            FileUtils.grantReadWriteUriPermission(data.getData());

            String compare = data.getData().toString();

            ContentPathResolver getPath = new ContentPathResolver();

            String result = null;
            Log.d("MemoryFragment", "Result: " + compare);

            try {
                // Resolving the path can throw, and then result stays null and the user gets the
                // wrong-file-name toast.
                result = getPath.getPath(getActivity(), data.getData());
                Log.d("MemoryFragment", "Result: " + result);
            } catch (Exception e) {
                Log.e("MemoryFragment", "onActivityResult getPath.getPath() exception: " + e);
            }
            if (result != null) {
                // The extension is taken from the name the user chose in the picker, not from the
                // spinner, so the typed name decides the format.
                if (result.endsWith(".txt") || result.endsWith(".csv")) {

                    // For a resolved path like /docs/log.csv, lastIndexOf(".") gives ".csv", so
                    // endSymbol becomes ",\n".
                    extension = result.substring(result.lastIndexOf("."));
                    Log.d("MemoryFragment", "Type: " + extension);

                    endSymbol = "";
                    // A .txt file gets each entry on its own line, while a .csv file gets a
                    // trailing comma before each newline. For example, entries "12" and "34"
                    // become "12,\n34,\n".
                    if (Objects.equals(extension, ".txt")) endSymbol = "\n";
                    if (Objects.equals(extension, ".csv")) endSymbol = ",\n";

                    List<String> toExport = listener.getData();

                    OutputStream outputStream = null;
                    try {
                        // The data is written to the URI the picker returned. The resolved path is
                        // used only for the extension check.
                        outputStream = App.getContext().getContentResolver().openOutputStream(data.getData());
                        OutputStreamWriter myWriter = new OutputStreamWriter(outputStream);
                        for (String string : toExport) myWriter.write(string + endSymbol);
                        myWriter.flush();
                        // Closing the writer also closes the stream. The finally block closes it
                        // again for the path where writing threw.
                        myWriter.close();
                        Log.d("MemoryFragment", "export successful");
                        Toast.makeText(getActivity(), "Data successful exported", Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                        Log.d("MemoryFragment", "export data to file failed");
                        Toast.makeText(getActivity(), "Data export failed", Toast.LENGTH_SHORT).show();
                    } finally {
                        if (outputStream != null) {
                            try {
                                outputStream.close();
                            } catch (IOException ignored) {
                            }
                        }
                    }

                } else
                    Toast.makeText(getActivity(), "Wrong file name, please enter file name", Toast.LENGTH_SHORT).show();
            } else
                Toast.makeText(getActivity(), "Wrong file name, please enter file name", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        Log.d("MemoryFragment", "onAttach()");
        try {
            listener = (MemoryListener) activity;
            // Attaching asks the host to read the data at once, before the views of this fragment
            // exist.
            loadData();
        } catch (ClassCastException e) {
            // The hosting activity does not implement the listener interface
            throw new ClassCastException(activity.toString() + " must implement Send_data");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_memory, container, false);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Log.d("MemoryFragment", "onItemSelected: position: " + position + " id: " + id);
        // The selected text is read from the spinner rather than looked up by position, so it
        // matches the shown entry.
        selectedExtension = extensionSpinner.getSelectedItem().toString();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        Log.d("MemoryFragment", "onNothingSelected");
    }

    /**
     * Callbacks the hosting activity must provide. getData returns the entries that export writes
     * out, one per line.
     */
    public interface MemoryListener {
        void readData();

        void clearData();

        void stopReading();

        void pause();

        List getData();
    }
}
