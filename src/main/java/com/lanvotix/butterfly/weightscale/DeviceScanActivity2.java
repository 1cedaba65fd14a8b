/*
 * Runs a scan, pick and connect flow for a BLE scale. onCreate wires the list and the scan button,
 * takes the shared controller and starts a first scan. Scan results fill two lists by the same
 * index, names for the adapter and addresses for connect(), so a tapped row position leads to an
 * address. The connection is started from the tap, and the controller's later progress callback
 * saves the address and hands over to the next screen. selectedaddress links these steps: scan()
 * clears it, connect() sets it, and ShowProgressMessage moves on only when it is non-empty.
 */
package com.lanvotix.butterfly.weightscale;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvotix.butterfly.BaseActivity;
import com.lanvotix.butterfly.NormalWasteActivity;
import com.lanvotix.butterfly.R;
import com.lanvotix.butterfly.SOSoptn_3Activity;
import com.lanvotix.butterfly.UserHomePage;
import com.lanvotix.butterfly.adaptor.PairedAdaptor;
import com.lanvotix.butterfly.utils.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lists the weight scales found by a scan through UserHomePage's controller and connects the one
 * picked. Once connected its address is saved for auto-connect and the screen named by the int
 * extra "case" opens: 1 = SOSoptn_3Activity, 2 = NormalWasteActivity.
 */
public class DeviceScanActivity2 extends BaseActivity implements BLEControllerCallback {
    RecyclerView recycle_devices;
    TextView txt_status;
    Button btn_scan;
    ProgressBar progress_scan;
    PairedAdaptor pairedAdaptor;
    /**
     * Filled together with deviceaddresses in OnBleScanComplete, so index i of both lists belongs
     * to the same device.
     */
    ArrayList<String> devicenames = new ArrayList<>();
    ArrayList<String> deviceaddresses = new ArrayList<>();
    /**
     * Empty until a scale is picked.
     */
    String selectedaddress = "";
    BLEController bleController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_scan2);
        recycle_devices = findViewById(R.id.recycle_devices);
        txt_status = findViewById(R.id.txt_status);
        btn_scan = findViewById(R.id.btn_scan);
        progress_scan = findViewById(R.id.progress_scan);

        recycle_devices.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built over devicenames, and OnBleScanComplete refills that same list
        // object before calling notifyDataSetChanged.
        pairedAdaptor = new PairedAdaptor(this, devicenames);
        recycle_devices.setAdapter(pairedAdaptor);
        recycle_devices.addOnItemTouchListener(new RecyclerItemClickListener(this, recycle_devices, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The row position is used directly as an index into deviceaddresses.
                connect(position);
            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));
        btn_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                scan();
            }
        });

        // The home page's controller is used, so its disconnect button and auto-connect act on
        // the scale connected here.
        if (UserHomePage.BLEControllerM == null) {
            UserHomePage.BLEControllerM = new BLEController();
            UserHomePage.BLEControllerM.SetContext(this);
            UserHomePage.BLEControllerM.Initialize();
        }
        bleController = UserHomePage.BLEControllerM;
        bleController.SetCallBack(this);
        // A scan starts as soon as the screen opens, without waiting for the button.
        scan();
    }

    private void scan() {
        bleController.Disconnect();
        // Clearing the pick means a progress message during or after this scan cannot open the
        // next screen with an address from an earlier tap.
        selectedaddress = "";
        progress_scan.setVisibility(View.VISIBLE);
        txt_status.setText("Scanning for weight scales...");
        bleController.StartScan(true, 5);
    }

    private void connect(int position) {
        selectedaddress = deviceaddresses.get(position);
        progress_scan.setVisibility(View.VISIBLE);
        txt_status.setText("Connecting...");
        bleController.ConnectToDevice(selectedaddress, false);
    }

    private void opencollection() {
        Intent intent = null;
        switch (getIntent().getIntExtra("case", 0)) {
            case 1:
                intent = new Intent(this, SOSoptn_3Activity.class);
                intent.putExtra("sos", false);
                intent.putExtra("noWeghtScale_NoBarcode", "1");
                intent.putExtra("BarCode", "");
                break;
            case 2:
                intent = new Intent(this, NormalWasteActivity.class);
                intent.putExtra("sos", false);
                intent.putExtra("scan", true);
                intent.putExtra("isFrom", true);
                intent.putExtra("getHcfCodeOnly", "abc");
                break;
        }
        startActivity(intent);
        // Finishing removes this list from the back stack, so going back from the opened screen
        // skips it.
        finish();
    }

    @Override
    public void OnBleScanComplete(HashMap<String, BluetoothDevice> result) {
        progress_scan.setVisibility(View.GONE);
        devicenames.clear();
        deviceaddresses.clear();
        // HashMap keys have no defined order, so the rows may come in a different order on each
        // scan.
        for (String address : result.keySet()) {
            String name = result.get(address).getName();
            // A device with no name shows its address alone; a named one shows the name on the
            // first line and the address on the second.
            devicenames.add(name == null ? address : name + "\n" + address);
            deviceaddresses.add(address);
        }
        pairedAdaptor.notifyDataSetChanged();
        txt_status.setText(result.size() == 0 ? "No weight scale found" : "Select your weight scale");
    }

    @Override
    public void NotificationReceived(byte[] result) {

    }

    @Override
    public void ErrorsOccured(String message) {
        progress_scan.setVisibility(View.GONE);
        txt_status.setText(message);
    }

    /**
     * Called once the link to the picked scale is up.
     */
    @Override
    public void ShowProgressMessage(String message) {
        txt_status.setText(message);
        // isbluetoothconnected is a static flag on the controller; the address is saved and the
        // screen changes only when it is set and a row has been tapped since the last scan.
        if (BLEController.isbluetoothconnected && !selectedaddress.equals("")) {
            getsessionManager().setPrinterAddress(selectedaddress);
            opencollection();
        }
    }

    @Override
    public void DeviceIsDisconnected() {
        progress_scan.setVisibility(View.GONE);
        txt_status.setText("Weight scale disconnected");
    }
}
