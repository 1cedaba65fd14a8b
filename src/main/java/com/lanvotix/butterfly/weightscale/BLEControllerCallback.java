package com.lanvotix.butterfly.weightscale;

import android.bluetooth.BluetoothDevice;

import java.util.HashMap;

/**
 * Events of BLEController, delivered on the main thread.
 */
public interface BLEControllerCallback {

    /**
     * The devices found by one scan, keyed by their MAC address; empty when none was found.
     */
    void OnBleScanComplete(HashMap<String, BluetoothDevice> result);

    /**
     * Raw bytes of one notification; DeviceScanActivity2 ignores them.
     */
    void NotificationReceived(byte[] result);

    void ErrorsOccured(String message);

    /**
     * DeviceScanActivity2 treats a call made while isbluetoothconnected is set as the link being
     * up.
     */
    void ShowProgressMessage(String message);

    void DeviceIsDisconnected();
}
