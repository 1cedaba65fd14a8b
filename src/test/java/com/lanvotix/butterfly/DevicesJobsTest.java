/*
 * Exercises the device integrations through Robolectric shadows. A BLE weighing scale is found,
 * connected and sends readings. Barcode detections are fed to camera screens. After a submit, the
 * receipt flow mails a summary and prints to a paired Bluetooth printer. connectScale drives the
 * scale search screen and the GATT shadow, and scaleReads pushes a notification through the GATT
 * connection it opened, so readings only work after connectScale. detect reaches a screen's
 * barcodeDetector by reflection and calls its processor as Play Services would. freshProcess
 * resets the static Bluetooth state and registers media and camera before each test.
 */
package com.lanvotix.butterfly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanResult;
import android.hardware.camera2.CameraManager;
import android.media.RingtoneManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemClock;
import android.util.SparseArray;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.barcode.Barcode;
import com.lanvotix.butterfly.service.Bagservice;
import com.lanvotix.butterfly.utils.Constants;
import com.lanvotix.butterfly.utils.Utils;
import com.lanvotix.butterfly.utils.Utilsprinter;
import com.lanvotix.butterfly.utils.SessionManager;
import com.lanvotix.butterfly.weightscale.BLEController;
import com.lanvotix.butterfly.weightscale.DeviceScanActivity2;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.PipedInputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;
import java.util.UUID;

/** The Bluetooth weighing scale, barcodes from the camera, and the receipt after a submit. */
public class DevicesJobsTest extends AppTest {
    /**
     * Bluetooth address of the simulated scale, also expected as the saved device address after
     * connecting.
     */
    private static final String SCALE = "00:11:22:33:44:55";
    /**
     * UUID of the characteristic the scale notifies; connectScale exposes it and scaleReads writes
     * readings to it.
     */
    private static final UUID WEIGHT = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");

    @Before
    public void freshProcess() {
        // A new process starts with no scale link and no printer socket; Robolectric keeps statics between tests.
        BLEController.isbluetoothconnected = false;
        Constants.Bluetoothstate = false;
        Constants.mBluetoothSocket = null;
        UserHomePage.BLEControllerM = null;
        // Bluetooth is reported as switched on, so the scale and printer paths run.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // The default notification sound gets a 500 ms media entry so a player built on it can
        // prepare.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)),
                new ShadowMediaPlayer.MediaInfo(500, 0));
        // Registers camera "0" so screens that open the camera find one.
        shadowOf(app.getSystemService(CameraManager.class)).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
    }

    @Test
    public void scaleIsFoundConnectedAndWeighsTheBag() throws Exception {
        UserHomePage home = collectorHome();
        // Leaves the app on normal waste with the scale connected.
        NormalWasteActivity normal = connectScale(home);
        // The connected scale's address is saved under getPrinterAddress.
        assertEquals(SCALE, new SessionManager(app).getPrinterAddress());
        assertTrue(BLEController.isbluetoothconnected);

        // A raw reading as the scale sends it, bracketed five digits.
        scaleReads("[01250]");
        // The app keeps the reading unchanged in the static field.
        assertEquals("[01250]", Constants.WEIGHTSCALLING);
        // Typed as a hand scanner would type it, into the barcode box.
        scan(normal, "1234560000000101");
        // The scan becomes one temporary bag in the local table.
        waitUntil(() -> db().tempBag_dao().getalltempBag().size() == 1);
        // The digits 01250 are displayed as "1.250", with three decimal places.
        assertEquals("1.250", ((TextView) normal.findViewById(R.id.txt_weight)).getText().toString());
    }

    @Test
    public void cameraBarcodeReturnsToTheScreenThatAskedForIt() throws Exception {
        UserHomePage home = collectorHome();
        // The endorsement screen's QR item asks the camera screen for a result.
        home.findViewById(R.id.endorse).performClick();
        Activity endorse = next(home);
        endorse.findViewById(R.id.edit_qr).performClick();
        // The camera intent is recorded, not started, so the test starts it itself.
        Intent asked = shadowOf(endorse).getNextStartedActivityForResult().intent;
        Activity camera = start(asked);
        detect(camera, "123456");
        // One detection ends the camera screen with RESULT_OK and the code in the "result" extra.
        assertTrue(camera.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        assertEquals("123456", shadowOf(camera).getResultIntent().getStringExtra("result"));
        // Robolectric does not pass results between activities, so the camera's result is handed
        // back to the endorsement screen by hand.
        shadowOf(endorse).receiveResult(asked, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        // The code comes back followed by the facility name from the lookup.
        waitUntil(() -> screenText(endorse.getWindow().getDecorView()).contains("123456 City Hospital"));
    }

    @Test
    public void receiptIsPrintedAndMailedAfterSubmit() throws Exception {
        BluetoothDevice printer = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("66:77:88:99:AA:BB");
        shadowOf(printer).setName("Receipt Printer");
        // The printer is the only bonded device, so the picker lists exactly one row.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(printer));
        UserHomePage home = collectorHome();
        // The upload service the home starts stores the server's clock, which submit checks the device's against.
        Robolectric.buildService(Bagservice.class, new Intent(app, Bagservice.class)).create().startCommand(0, 1);
        waitUntil(() -> !new SessionManager(app).getservertime().isEmpty());
        NormalWasteActivity normal = connectScale(home);
        scaleReads("[01250]");
        // The barcode arrives through the camera detector here, not by typing.
        detect(normal, "1234560000000101");
        waitUntil(() -> db().tempBag_dao().getalltempBag().size() == 1);
        normal.findViewById(R.id.btn_submit).performClick();
        Activity after = next(normal);
        // The submitted collection has already reached the stub by the time Aftersubmit opens.
        assertEquals(1, stub.collections().size());

        after.findViewById(R.id.printlayout).performClick();
        after.findViewById(R.id.maillayout).performClick();
        // With both print and mail chosen, confirming sends the mail and opens the printer picker.
        after.findViewById(R.id.btn_login).performClick();
        waitUntil(() -> stub.mails().size() == 1);
        assertEquals("123456", stub.mails().get(0).get("clientId").getAsString());
        // The single bag's 1.250 reading is mailed as yWeight 1.25.
        assertEquals(1.25, stub.mails().get(0).get("yWeight").getAsDouble(), 0);
        // No printer yet: the paired devices are listed and the one picked comes back to Aftersubmit.
        Activity list = next(after);
        RecyclerView devices = list.findViewById(R.id.recycle_devices);
        // The list is filled asynchronously, so the test waits for its one row.
        waitUntil(() -> devices.getChildCount() == 1);
        assertTrue(screenText(devices).contains("Receipt Printer"));
        tap(devices, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        assertEquals("66:77:88:99:AA:BB", shadowOf(list).getResultIntent().getStringExtra("DeviceAddress"));
        // The picked address is handed back to Aftersubmit by hand, as Robolectric does not route
        // results.
        shadowOf(after).receiveResult(new Intent(after, list.getClass()), shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        // The printer is picked but not yet connected, so Aftersubmit asks for a connection.
        waitUntil(() -> "Please Connect Bluetooth Device".equals(snackbar(after)));

        // The app's RFCOMM connect names a hidden service UUID, so the printer's socket is connected on the device's side.
        PipedInputStream paper = printerConnected(printer.getAddress());
        after.findViewById(R.id.btn_reprint).performClick();
        waitUntil(() -> "Data successfully printed".equals(snackbar(after)));
        String text = received(paper);
        // The logo bytes are rebuilt with the app's own scaling and conversion, so the printed
        // bytes can be compared exactly.
        Bitmap logo = Utils.scaleDown(BitmapFactory.decodeResource(app.getResources(), R.drawable.butterflyprint1), 350, true);
        // ISO-8859-1 maps each byte to one character, so the byte sequence can be searched inside
        // the printed text.
        assertTrue(text.contains(new String(Utilsprinter.decodeBitmap(logo), StandardCharsets.ISO_8859_1)));
        // The receipt's lines before the logo; its hidden split separator leaves single characters, of which the
        // even ones are written, and its hidden formats blank the facility and weight lines.
        StringBuilder header = new StringBuilder();
        // Stepping by 2 keeps the characters at indexes 0, 2, 4 and so on; for example "ABCDE"
        // gives "ACE".
        for (int i = 0; i < Utils.getFacility().length(); i += 2) header.append(Utils.getFacility().charAt(i));
        assertTrue(text.startsWith(header.toString()));

        after.findViewById(R.id.skip_txt).performClick();
        // Skip closes Aftersubmit.
        assertTrue(after.isFinishing());
    }

    /** From the home's normal-waste item with no scale: the scan screen lists the scale, the tap connects it, normal waste opens. */
    private NormalWasteActivity connectScale(UserHomePage home) throws Exception {
        BluetoothDevice scale = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(SCALE);
        shadowOf(scale).setName("Phoenix Scale");
        // An RSSI of -50 with no scan record is enough for the scan screen to list the device by
        // name.
        shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner())
                .addScanResult(new ScanResult(scale, null, -50, SystemClock.elapsedRealtimeNanos()));
        home.findViewById(R.id.ll_normalwaste).performClick();
        DeviceScanActivity2 scan = (DeviceScanActivity2) next(home);
        // Moves the main looper six seconds forward so delayed scan work runs and the results are
        // listed.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        RecyclerView list = scan.findViewById(R.id.recycle_devices);
        waitUntil(() -> list.getChildCount() == 1);
        assertTrue(screenText(list).contains("Phoenix Scale"));
        tap(list, 0);
        // The tap opened a GATT connection to the scale; the first one is used.
        BluetoothGatt gatt = shadowOf(scale).getBluetoothGatts().get(0);
        // The service UUID is random because only the characteristic UUID is looked up later.
        BluetoothGattService service = new BluetoothGattService(UUID.randomUUID(), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(WEIGHT, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0));
        shadowOf(gatt).addDiscoverableService(service);
        // Reporting the connection as established moves the scan screen on to normal waste.
        shadowOf(scale).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        return (NormalWasteActivity) next(scan);
    }

    /** The scale notifies a reading, as the device does over GATT. */
    private void scaleReads(String reading) {
        BluetoothDevice scale = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(SCALE);
        BluetoothGatt gatt = shadowOf(scale).getBluetoothGatts().get(0);
        // The first service is the one connectScale added, so the characteristic is found in it.
        BluetoothGattCharacteristic weight = gatt.getServices().get(0).getCharacteristic(WEIGHT);
        weight.setValue(reading.getBytes(StandardCharsets.US_ASCII));
        // Calls the app's GATT callback directly, as a notification from the scale would.
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, weight);
    }

    /** The camera's barcode detector finds a barcode: its processor gets the detection, as Play Services hands it on. */
    @SuppressWarnings("unchecked")
    private void detect(Activity screen, String value) throws Exception {
        // The screen's private detector field is read by reflection.
        Field field = screen.getClass().getDeclaredField("barcodeDetector");
        field.setAccessible(true);
        Detector.Processor<Barcode> processor = null;
        // The processor is found by its field type, so the field's name in Detector does not
        // matter.
        for (Field f : Detector.class.getDeclaredFields()) {
            if (f.getType() == Detector.Processor.class) {
                f.setAccessible(true);
                processor = (Detector.Processor<Barcode>) f.get(field.get(screen));
            }
        }
        Barcode barcode = new Barcode();
        // Both the raw and the display value carry the code.
        barcode.rawValue = barcode.displayValue = value;
        SparseArray<Barcode> found = new SparseArray<>();
        found.put(0, barcode);
        // Detections with empty frame metadata, marked operational, go to the processor as Play
        // Services would deliver them.
        processor.receiveDetections(new Detector.Detections<>(found, new Frame.Metadata(), true));
        // Lets the result and finish calls posted by the processor run.
        idle();
    }

    /** A 16-character code typed by the hand scanner into the barcode box. */
    private void scan(Activity normal, String code) {
        ((EditText) normal.findViewById(R.id.edit_hcfbox)).setText(code);
    }
}
