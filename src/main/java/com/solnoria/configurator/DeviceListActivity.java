/*
 * Fills a list with the name and address of every device bonded to the default Bluetooth adapter.
 * When a row is tapped, the activity finishes with that device's address as its result.
 */
package com.solnoria.configurator;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the bonded Bluetooth devices. A tap returns the device's address under EXTRA_ADDRESS;
 * leaving without a pick returns RESULT_CANCELED.
 */
public class DeviceListActivity extends AppCompatActivity {
    public static final String EXTRA_ADDRESS = "device_address";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_list);
        // Set first, so leaving without a tap keeps RESULT_CANCELED as the result.
        setResult(RESULT_CANCELED);

        List<String> names = new ArrayList<>();
        // Kept in the same order as the shown names, so the tapped position indexes its address
        // directly.
        final List<String> addresses = new ArrayList<>();
        for (BluetoothDevice device : BluetoothAdapter.getDefaultAdapter().getBondedDevices()) {
            names.add(device.getName() + "\n" + device.getAddress());
            addresses.add(device.getAddress());
        }
        ListView list = findViewById(R.id.paired_devices);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_ADDRESS, addresses.get(position)));
            finish();
        });
    }
}
