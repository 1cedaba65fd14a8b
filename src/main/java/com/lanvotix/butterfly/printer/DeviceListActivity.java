/*
 * Fills a list with the bonded Bluetooth devices and returns the tapped one to the caller. A row
 * tap reaches onItemClick through RecyclerItemClickListener, which passes the row's adapter
 * position.
 */
package com.lanvotix.butterfly.printer;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvotix.butterfly.BaseActivity;
import com.lanvotix.butterfly.R;
import com.lanvotix.butterfly.adaptor.PairedAdaptor;
import com.lanvotix.butterfly.utils.RecyclerItemClickListener;

import java.util.ArrayList;

/**
 * Lists the paired Bluetooth devices; the one picked is returned as RESULT_OK with its MAC in the
 * extra "DeviceAddress". The caller opens the socket itself.
 */
public class DeviceListActivity extends BaseActivity {
    RecyclerView recycle_devices;
    TextView txt_status;
    /**
     * devicenames and deviceaddresses are filled in the same loop and order, so a row position in
     * one list indexes the same device in the other.
     */
    ArrayList<String> devicenames = new ArrayList<>();
    ArrayList<String> deviceaddresses = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_list);
        recycle_devices = findViewById(R.id.recycle_devices);
        txt_status = findViewById(R.id.txt_status);

        for (BluetoothDevice device : BluetoothAdapter.getDefaultAdapter().getBondedDevices()) {
            // Each row shows the name above the MAC address, since device names alone need not be
            // unique.
            devicenames.add(device.getName() + "\n" + device.getAddress());
            deviceaddresses.add(device.getAddress());
        }
        // With nothing bonded the list stays empty and only this message tells the user why.
        txt_status.setText(devicenames.size() == 0 ? "No paired devices" : "Select your printer");

        recycle_devices.setLayoutManager(new LinearLayoutManager(this));
        recycle_devices.setAdapter(new PairedAdaptor(this, devicenames));
        recycle_devices.addOnItemTouchListener(new RecyclerItemClickListener(this, recycle_devices, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                // The position is the adapter position, which matches deviceaddresses because the
                // adapter shows devicenames in list order.
                intent.putExtra("DeviceAddress", deviceaddresses.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }

            // Long presses are ignored here.
            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));
    }
}
