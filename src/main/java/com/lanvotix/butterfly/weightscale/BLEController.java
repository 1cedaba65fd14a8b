/*
 * Expects SetContext, SetCallBack and Initialize before scanning or connecting, since those calls
 * use the context, callback and adapter. StartScan collects devices into scanresult until the
 * timer fires, then hands the map to OnBleScanComplete. ConnectToDevice starts a chain of GATT
 * callbacks: the connection leads to service discovery, discovery queues descriptor writes, and
 * the writes enable notifications. Connection state is shared through the static
 * isbluetoothconnected and Constants.Bluetoothstate. Readings are shared through
 * Constants.WEIGHTSCALLING.
 */
package com.lanvotix.butterfly.weightscale;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;

import com.lanvotix.butterfly.utils.Constants;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * Scans for the BLE weight scale, connects to it by address and enables the notifications of
 * every characteristic that has them. Each notification is the scale's reading as ASCII text, e.g.
 * "[01250]", and is kept in Constants.WEIGHTSCALLING for the collection screens.
 */
public class BLEController {
    /**
     * True while the GATT link to the scale is up.
     */
    public static boolean isbluetoothconnected = false;
    /**
     * This is the Bluetooth standard Client Characteristic Configuration descriptor (0x2902);
     * writing it turns notifications on at the scale.
     */
    private static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    Activity context;
    BLEControllerCallback callback;
    BluetoothAdapter mBluetoothAdapter;
    BluetoothLeScanner mBluetoothLeScanner;
    BluetoothGatt mBluetoothGatt;
    HashMap<String, BluetoothDevice> scanresult = new HashMap<>();
    /**
     * Only one GATT write may be pending, so the notification descriptors are written one after
     * the other from onDescriptorWrite.
     */
    List<BluetoothGattDescriptor> notifydescriptors = new ArrayList<>();
    /**
     * Handles the scan timeout and moves GATT events onto the main thread.
     */
    Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * True only between startScan and stopScan; it keeps StopScan from touching a scanner that was
     * never fetched.
     */
    boolean isscanning = false;

    public void SetContext(Activity context) {
        this.context = context;
    }

    public void Initialize() {
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Constants.Bluetoothstate is false when the device has no adapter or Bluetooth is off.
        Constants.Bluetoothstate = mBluetoothAdapter != null && mBluetoothAdapter.isEnabled();
    }

    public void SetCallBack(BLEControllerCallback callback) {
        this.callback = callback;
    }

    /**
     * Scans for the given number of seconds, then reports every device found, keyed by address.
     */
    public void StartScan(boolean enable, int seconds) {
        // Any earlier scan and its pending timeout are cancelled first, so at most one scan and
        // one timer are ever live.
        StopScan();
        if (!enable) {
            return;
        }
        if (mBluetoothAdapter == null || !mBluetoothAdapter.isEnabled()) {
            callback.ErrorsOccured("Please enable your bluetooth");
            return;
        }
        // A new map per scan, so devices from an earlier scan are not reported again.
        scanresult = new HashMap<>();
        mBluetoothLeScanner = mBluetoothAdapter.getBluetoothLeScanner();
        isscanning = true;
        mBluetoothLeScanner.startScan(scanCallback);
        // For example, seconds = 10 posts scanComplete 10000 ms later.
        mHandler.postDelayed(scanComplete, seconds * 1000L);
    }

    public void StopScan() {
        // Removing the timeout first keeps a manual stop from later firing OnBleScanComplete.
        mHandler.removeCallbacks(scanComplete);
        if (isscanning) {
            isscanning = false;
            mBluetoothLeScanner.stopScan(scanCallback);
        }
    }

    public void ConnectToDevice(String address, boolean autoConnect) {
        // Needs Initialize first, because mBluetoothAdapter is set only there.
        BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(address);
        // With autoConnect true, Android waits for the scale to come in range instead of trying
        // once directly.
        mBluetoothGatt = device.connectGatt(context, autoConnect, gattCallback);
    }

    public void Disconnect() {
        if (mBluetoothGatt != null) {
            mBluetoothGatt.disconnect();
            // close releases the GATT client. The field is cleared so a second Disconnect does
            // nothing more than reset the flag.
            mBluetoothGatt.close();
            mBluetoothGatt = null;
        }
        isbluetoothconnected = false;
    }

    Runnable scanComplete = new Runnable() {
        @Override
        public void run() {
            StopScan();
            // The map is reported even when empty, so the caller learns that the scan ended.
            callback.OnBleScanComplete(scanresult);
        }
    };

    ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            // A device seen many times is keyed by address, so it appears once, holding the latest
            // result.
            scanresult.put(result.getDevice().getAddress(), result.getDevice());
        }
    };

    /**
     * GATT events come on a binder thread; the callback is posted to the main thread.
     */
    BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                isbluetoothconnected = true;
                Constants.Bluetoothstate = true;
                // Discovery must finish before notifications can be enabled; its result arrives in
                // onServicesDiscovered.
                gatt.discoverServices();
                mHandler.post(() -> callback.ShowProgressMessage("Weight scale connected"));
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                isbluetoothconnected = false;
                // The last reading is cleared on disconnect, so screens cannot use a weight from a
                // scale that is gone.
                Constants.WEIGHTSCALLING = "";
                mHandler.post(() -> callback.DeviceIsDisconnected());
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // Clearing first drops writes left over from an earlier connection.
            notifydescriptors.clear();
            for (BluetoothGattService service : gatt.getServices()) {
                for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                    if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                        gatt.setCharacteristicNotification(characteristic, true);
                        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
                        if (descriptor != null) {
                            // Only characteristics that offer the config descriptor get a queued
                            // write; the others just have notification turned on locally.
                            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                            notifydescriptors.add(descriptor);
                        }
                    }
                }
            }
            // Starts the chain. Each completed write triggers the next, in service then
            // characteristic order.
            writeNextDescriptor(gatt);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            // The next write goes out whatever the status, so one refused write does not stop the
            // rest.
            writeNextDescriptor(gatt);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            final byte[] value = characteristic.getValue();
            // The reading is stored on the binder thread at once, while NotificationReceived runs
            // later on the main thread.
            Constants.WEIGHTSCALLING = new String(value, StandardCharsets.US_ASCII);
            mHandler.post(() -> callback.NotificationReceived(value));
        }
    };

    private void writeNextDescriptor(BluetoothGatt gatt) {
        if (!notifydescriptors.isEmpty()) {
            // Removing the head each time empties the list after the last write, which ends the
            // chain.
            gatt.writeDescriptor(notifydescriptors.remove(0));
        }
    }
}
