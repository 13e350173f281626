/*
 * Shows device details that the hosting activity supplies. The fragment finds twelve text views
 * and only ever writes empty strings into them. It asks its DeviceInfoListener to load the info on
 * attach and whenever it becomes visible. When it is hidden while resumed, it calls pause on the
 * listener instead.
 */
package com.solnoria.configurator;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class DeviceInfoFragment extends Fragment {
    DeviceInfoListener listener;
    TextView brandText = null;
    TextView modelText = null;
    TextView cpuText = null;
    TextView ramText = null;
    TextView storageText = null;
    TextView batteryText = null;
    TextView screenText = null;
    TextView networkText = null;
    TextView imeiText = null;
    TextView macText = null;
    TextView ipText = null;
    TextView versionText = null;

    public DeviceInfoFragment() {
        // Required empty public constructor
    }

    /**
     * Blanks every field so that values from an earlier load do not stay on screen.
     */
    private void clearFields() {
        imeiText.setText("");
        macText.setText("");
        ipText.setText("");
        modelText.setText("");
        brandText.setText("");
        cpuText.setText("");
        ramText.setText("");
        storageText.setText("");
        batteryText.setText("");
        screenText.setText("");
        networkText.setText("");
        versionText.setText("");
    }

    public static DeviceInfoFragment newInstance() {
        DeviceInfoFragment fragment = new DeviceInfoFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The fields are cleared before loadDeviceInfo so that anything written during the load is not
     * wiped out afterwards.
     */
    private void refresh() {
        clearFields();
        listener.loadDeviceInfo();
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        Log.d("DeviceInfoFragment", "setUserVisibleHint: visible: " + visible);
        // The branches are chosen by visibility and isResumed(). Visible and resumed clears and
        // reloads. Hidden and resumed pauses. Visible before resume only reloads. Hidden before
        // resume does nothing.
        if (visible && isResumed()) {
            // Clear the fields and reload the device info
            Log.d("DeviceInfoFragment", "setUserVisibleHint all true");
            refresh();
        } else if (!visible && isResumed()) {
            // The fragment was hidden while resumed
            Log.d("DeviceInfoFragment", "not visible");
            listener.pause();
        } else if (visible && !isResumed()) {
            Log.d("DeviceInfoFragment", "visible && !isResumed()");
            // The listener is only set once the fragment is attached
            if (listener != null) {
                listener.loadDeviceInfo();
            }
        } else if (visible) Log.d("DeviceInfoFragment", "setUserVisibleHint visible");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Log.d("DeviceInfoFragment", "onViewCreated");
        // Each field is bound to a layout id, and several ids do not match the field they fill.
        // For example, cpuText takes versionHeadmodule and imeiText takes versionPaired4.
        brandText = view.findViewById(R.id.versionIdentBoot);
        modelText = view.findViewById(R.id.versionBt);
        cpuText = view.findViewById(R.id.versionHeadmodule);
        ramText = view.findViewById(R.id.versionPaired0);
        storageText = view.findViewById(R.id.versionPaired1);
        batteryText = view.findViewById(R.id.batteryLevel);
        screenText = view.findViewById(R.id.versionPaired2);
        networkText = view.findViewById(R.id.versionPaired3);
        imeiText = view.findViewById(R.id.versionPaired4);
        macText = view.findViewById(R.id.btAddress);
        ipText = view.findViewById(R.id.ipText);
        versionText = view.findViewById(R.id.versionIdent);

        // Starts with empty fields until the listener supplies values.
        clearFields();
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        Log.d("DeviceInfoFragment", "onAttach()");
        try {
            listener = (DeviceInfoListener) activity;
            // The load is requested as soon as the host is known, before onViewCreated has found
            // any of the text views.
            listener.loadDeviceInfo();
        } catch (ClassCastException e) {
            // The hosting activity does not implement the listener interface
            throw new ClassCastException(activity.toString()
                    + " must implement Send_data");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_device_info, container, false);
    }

    /**
     * Callbacks the hosting activity must provide: loadDeviceInfo is requested on attach and on
     * becoming visible, and pause is requested on being hidden while resumed.
     */
    public interface DeviceInfoListener {
        void loadDeviceInfo();

        void pause();
    }
}
