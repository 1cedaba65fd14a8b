/*
 * Drives the collector's waste-collection flows from start to finish against the local stub
 * server: normal waste by barcode and typed weight, the SOS modes, and zero-waste collections.
 * Each test starts from the collector home and moves through the app by clicking views. It then
 * checks either what the stub recorded or what stayed unsent in the local bag table. Scans are
 * simulated by passing a decoded Result to the scan screen's handler, and weights go through the
 * dialog opened from the card view. storeServerTime copies the stub's clock into the app before
 * each submit, because submit compares the device clock with it. Tests that stop the stub, or
 * restart it on a shifted clock, exercise the offline and refusal paths.
 */
package com.lanvotix.butterfly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.camera2.CameraManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.lanvotix.butterfly.utils.Constants;
import com.lanvotix.butterfly.utils.SessionManager;
import com.lanvotix.butterfly.weightscale.DeviceScanActivity2;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.time.Duration;
import java.time.LocalDate;

import stubserver.StubServer;
import stubserver.StubState;

/** Normal waste (scan, weigh, list, submit), SOS waste, zero-waste collection. */
public class CollectJobsTest extends AppTest {

    /** Facility code (6), colour (1), bag number (7), sub-centre (2): City Hospital, yellow, Ward A. */
    private static final String BAG = "123456" + "0" + "0000001" + "01";

    @Test
    public void normalWasteScanWeighListRemoveAndSubmit() throws Exception {
        // Reaches the scan screen through the SOS "barcode yes, weight no" choice, with a camera
        // registered first.
        NormalWasteActivity scan = scanScreen();
        // Stored before scanning, so the submit at the end has the stub's time to compare the
        // device clock with.
        storeServerTime();

        scanAndWeigh(scan, BAG, "12.5");
        // Same facility and sub-centre as BAG, but colour digit 1 and bag number 0000002, so it
        // joins the same collection as a second row.
        scanAndWeigh(scan, "123456" + "1" + "0000002" + "01", "3.25");
        RecyclerView list = scan.findViewById(R.id.recycle_slide);
        // One list row per accepted bag, two so far.
        assertEquals(2, list.getAdapter().getItemCount());

        // the list's remove button takes the second bag off the list and out of the session
        layOut(list);
        // Rows are matched by the 7-digit bag-number text rather than by position, so the test
        // does not depend on row order.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.txt_slidebarcode)).getText().toString().equals("0000002")) {
                row.findViewById(R.id.img_slideremove).performClick();
                break;
            }
        }
        // Lets the removal's posted work run before the adapter is counted again.
        idle();
        assertEquals(1, list.getAdapter().getItemCount());

        scan.findViewById(R.id.btn_submit).performClick();
        // Submit reaches the stub asynchronously, so the test waits for the stub to record exactly
        // one collection.
        waitUntil(() -> stub.collections().size() == 1);
        StubState.Collection sent = stub.collections().get(0);
        assertEquals("123456", sent.clientId());
        assertEquals(1, sent.bags().size());
        // Colour 0 is BAG's colour digit, which shows that the removed colour-1 bag was not sent.
        assertEquals(0, sent.bags().get(0).colour());
        // A prefix match accepts any extra digits the app adds after "12.5"; the failure message
        // shows the weight actually sent.
        assertTrue(sent.bags().get(0).weight(), sent.bags().get(0).weight().startsWith("12.5"));
        // The intent for Aftersubmit is only read, not started, so the test ends on the scan
        // screen.
        assertEquals(Aftersubmit.class.getName(), awaitScreen(scan).getComponent().getClassName());
    }

    @Test
    public void normalWasteKeepsBagsUnsentWhenServerIsUnreachable() throws Exception {
        NormalWasteActivity scan = scanScreen();
        storeServerTime();
        scanAndWeigh(scan, BAG, "7.5");

        // With the stub stopped, the submit cannot reach any server.
        stub.stop();
        scan.findViewById(R.id.btn_submit).performClick();
        // Even offline, the flow still moves on to Aftersubmit.
        assertEquals(Aftersubmit.class.getName(), awaitScreen(scan).getComponent().getClassName());
        // The bag stays in the local table as the single unsent bag, ready for a later upload.
        assertEquals(1, db().bag_dao().getUnSendBagsCount());
        // The stored bag keeps the full 16-character code it was scanned with.
        assertEquals(BAG, db().bag_dao().getallUnsendBags("0", "5", "6").get(0).getCompletebarcode());
    }

    @Test
    public void normalWasteRefusals() throws Exception {
        // Each warningAfterScan call shows one refusal alert, returns its text and dismisses it,
        // so the next check starts clean.
        NormalWasteActivity scan = scanScreen();

        // blocked facility (the stub blocks Sitapur PHC for this CBWTF), asked online on the first scan
        assertEquals("THIS HCF IS BLOCKED", warningAfterScan(scan, "456789" + "0" + "0000009" + "01"));
        // unknown facility
        assertEquals("HCF NOT ASSIGNED TO YOU", warningAfterScan(scan, "999999" + "0" + "0000003" + "01"));
        // not a 16-character code
        assertEquals("WRONG BARCODE", warningAfterScan(scan, "12345601"));

        // A valid bag starts the collection, so the facility-mismatch and duplicate checks below
        // have something to compare against.
        scanAndWeigh(scan, BAG, "1");
        // another facility than the one this collection has begun with
        assertEquals("HCF NOT ASSIGNED TO YOU", warningAfterScan(scan, "234567" + "0" + "0000004" + "01"));
        // the same bag again
        assertEquals("BARCODE ALREADY SCANNED", warningAfterScan(scan, BAG));

        // the device clock is two hours behind the server's: nothing is sent
        int port = stub.port();
        // The stub is restarted on the same port so the app's base URL still reaches it; only its
        // clock changes.
        stub.stop();
        // Clock.offset moves the stub's clock two hours ahead of the device's system clock.
        stub = new StubServer(port, StubServer.DEFAULT_DATA,
                Clock.offset(Clock.systemDefaultZone(), Duration.ofHours(2))).start();
        // The app now holds a server time two hours later than its own clock, which submit
        // refuses.
        storeServerTime();
        scan.findViewById(R.id.btn_submit).performClick();
        // The refusal appears as an alert after the server time is checked, so the test waits for
        // it to show.
        waitUntil(() -> latestAlert() != null && latestAlert().isShowing());
        assertEquals(" The time is incorrect kindly check the device time.", latestWarning());
        // Dismisses the alert; the collection is not sent.
        latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The stub recorded nothing, so the clock check stopped the submit before upload.
        assertEquals(0, stub.collections().size());
        // weights out of range: the dialog's filter drops "123.4" (2 whole digits at most), zero is refused
        scan.handleResult(new Result("123456" + "2" + "0000005" + "01", null, null, BarcodeFormat.CODE_128));
        waitUntil(() -> scan.findViewById(R.id.check_true).getVisibility() == View.VISIBLE);
        Dialog weight = openWeightDialog(scan);
        EditText edit = weight.findViewById(R.id.editweight);
        edit.setText("123.4");
        // The filter rejects the whole input rather than trimming it, so the box stays empty.
        assertEquals("", edit.getText().toString());
        // Confirming with the box empty leads to the "Please enter a weight" snackbar.
        weight.findViewById(R.id.txt_confirm).performClick();
        waitUntil(() -> "Please enter a weight".equals(snackbar(scan)));
        edit.setText("0");
        weight.findViewById(R.id.txt_confirm).performClick();
        // A zero weight is typed in, but confirm refuses it with its own snackbar.
        waitUntil(() -> "Weight should not be zero".equals(snackbar(scan)));
        // After either refusal the dialog stays open for another try.
        assertTrue(weight.isShowing());
        // The dialog is closed without adding a weight.
        weight.findViewById(R.id.txt_no).performClick();

    }

    @Test
    public void sosWasteModes() throws Exception {
        UserHomePage home = collectorHome();
        storeServerTime();
        // Opens the SOS choice screen, where barcode and weight are each answered yes or no.
        home.findViewById(R.id.ll_soswaste).performClick();
        Activity sos = next(home);

        // barcode and weight: with no scale connected the scale search opens
        sos.findViewById(R.id.barcode_check).performClick();
        // With both "yes" and no scale connected, submit does not open a collection screen.
        sos.findViewById(R.id.weight_check).performClick();
        sos.findViewById(R.id.btn_submit).performClick();
        // The intent for the scale search is read from the started queue, not launched.
        Intent started = startedScreen(sos);
        assertEquals(DeviceScanActivity2.class.getName(), started.getComponent().getClassName());
        // The default of 0 means a missing "case" extra fails here instead of passing.
        assertEquals(2, started.getIntExtra("case", 0));

        // no barcode: locked until the server grants SOS collection to this CBWTF
        View noBarcode = sos.findViewById(R.id.barcode_checkno);
        noBarcode.performClick();
        // Before any grant, tapping "no barcode" only shows the permission-access snackbar.
        waitUntil(() -> app.getString(R.string.permissionaccess).equals(snackbar(sos)));
        sos.findViewById(R.id.weight_checkno).performClick();
        sos.findViewById(R.id.btn_submit).performClick();
        // With the locked option unchosen, submit starts nothing; idle lets any posted start run
        // first.
        idle();
        assertEquals(null, startedScreen(sos));
        // The grant runs until tomorrow, so it is current today when the app asks.
        stub.grantSos("greencbwtf", LocalDate.now().plusDays(1));
        noBarcode.performClick();
        // The app marks the option as chosen by a red background; the server check is
        // asynchronous, so the colour is awaited.
        waitUntil(() -> noBarcode.getBackground() instanceof ColorDrawable
                && ((ColorDrawable) noBarcode.getBackground()).getColor() == Color.parseColor("#F6403E"));
        sos.findViewById(R.id.btn_submit).performClick();
        // "No barcode, no weight" opens the manual entry screen.
        SOSoptn_3Activity manual = (SOSoptn_3Activity) next(sos);

        // manual facility, colour and weight
        ((EditText) manual.findViewById(R.id.edit_hcfbox)).setText("234567");
        // After lookup the label shows the typed code followed by more text, hence the prefix
        // match.
        waitUntil(() -> ((TextView) manual.findViewById(R.id.text_hcf)).getText().toString().startsWith("234567"));
        // The red box, which the stub receives as colour 1 below.
        manual.findViewById(R.id.ll_red).performClick();
        // The weight dialog is opened from the manual screen's card view and takes "4.75".
        Dialog weight = openWeightDialog(manual);
        ((EditText) weight.findViewById(R.id.editweight)).setText("4.75");
        weight.findViewById(R.id.txt_confirm).performClick();
        // A sub-centre is chosen before the bag is added.
        pickSubCentre(manual);
        manual.findViewById(R.id.addbag2).performClick();
        // The snackbar confirms the bag is on the collection.
        waitUntil(() -> "Bag added sucessfully".equals(snackbar(manual)));

        manual.findViewById(R.id.btn_submit).performClick();
        waitUntil(() -> stub.collections().size() == 1);
        StubState.Collection sent = stub.collections().get(0);
        assertEquals("234567", sent.clientId());
        assertEquals(1, sent.bags().get(0).colour());
        // A prefix match again, with the weight sent shown if the check fails.
        assertTrue(sent.bags().get(0).weight(), sent.bags().get(0).weight().startsWith("4.75"));
        assertEquals(Aftersubmit.class.getName(), awaitScreen(manual).getComponent().getClassName());
    }

    @Test
    public void zeroWasteCollection() throws Exception {
        UserHomePage home = collectorHome();
        storeServerTime();
        // A zero-waste screen is opened afresh for each collection in this test.
        Activity zero = openZeroWaste(home);
        ((EditText) zero.findViewById(R.id.edit_hcfbox)).setText("234567");
        // Lets the facility lookup and the sub-centre list load after the code is typed.
        idle();
        pickSubCentre(zero);
        // The zero-weight button submits at once, with no bag scanned or weighed.
        zero.findViewById(R.id.btn_zeroweight).performClick();
        waitUntil(() -> stub.collections().size() == 1);
        StubState.Collection sent = stub.collections().get(0);
        assertEquals("234567", sent.clientId());
        // A zero-waste collection is sent as a single bag of colour 6.
        assertEquals(6, sent.bags().get(0).colour());
        // Parsed as a number, so "0", "0.0" and "0.000" all pass.
        assertEquals(0.0, Double.parseDouble(sent.bags().get(0).weight()), 0.0);
        // The screen finishes once the collection has been sent.
        waitUntil(zero::isFinishing);

        // offline the collection is kept (isFrom "0"); the upload service sends it later with colour 6
        int port = stub.port();
        // The port is kept so the stub can come back where the app expects it.
        stub.stop();
        zero = openZeroWaste(home);
        ((EditText) zero.findViewById(R.id.edit_hcfbox)).setText("123456");
        idle();
        pickSubCentre(zero);
        zero.findViewById(R.id.btn_zeroweight).performClick();
        // Offline, the zero-waste collection becomes one unsent bag in the local table.
        waitUntil(() -> db().bag_dao().getUnSendBagsCount() == 1);
        assertEquals("0", db().bag_dao().getallUnsendBags("0", "5", "6").get(0).getIsFrom());

        // Restarted with the default data and clock on the same port.
        stub = new StubServer(port).start();
        // The upload service is created directly, and onStartCommand is called by hand to run one
        // upload cycle.
        Service upload = Robolectric.buildService(com.lanvotix.butterfly.service.Bagservice.class).create().get();
        upload.onStartCommand(new Intent(), 0, 1);
        // The kept collection arrives at the now-empty stub as its only collection.
        waitUntil(() -> stub.collections().size() == 1);
        sent = stub.collections().get(0);
        assertEquals("123456", sent.clientId());
        // The stored zero-waste bag keeps colour 6 through the upload.
        assertEquals(6, sent.bags().get(0).colour());
    }

    /** From the collector home: SOS waste, "barcode yes, weight no", which opens the scan screen with the weight dialog. */
    private NormalWasteActivity scanScreen() throws Exception {
        UserHomePage home = collectorHome();
        // the device's back camera
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // Without a registered camera, the camera manager would list none for the scan screen to
        // open.
        shadowOf(app.getSystemService(CameraManager.class)).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        home.findViewById(R.id.ll_soswaste).performClick();
        Activity sos = next(home);
        // Barcode "yes" and weight "no" lead to NormalWasteActivity rather than the scale search.
        sos.findViewById(R.id.barcode_check).performClick();
        sos.findViewById(R.id.weight_checkno).performClick();
        sos.findViewById(R.id.btn_submit).performClick();
        return (NormalWasteActivity) next(sos);
    }

    /** Waits for the next screen the activity starts (permission requests skipped) without starting it. */
    private Intent awaitScreen(Activity from) throws InterruptedException {
        // A one-element array lets the polling lambda hand out the intent it found, since a lambda
        // cannot assign a local variable.
        Intent[] found = new Intent[1];
        // Polls until a started intent with a component appears, and keeps that intent.
        waitUntil(() -> (found[0] = startedScreen(from)) != null);
        return found[0];
    }

    /** The next screen the activity started (permission requests skipped), or null. */
    private static Intent startedScreen(Activity from) {
        // Drains the shadow's queue of started intents; the ones skipped here are consumed and
        // cannot be read again.
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
            // Intents without a component, such as permission requests, are passed over.
            if (i.getComponent() != null) return i;
        }
        return null;
    }

    /** The first sub-centre picked in the sub-centre list, once the screen has loaded it from the database. */
    private void pickSubCentre(Activity screen) throws InterruptedException {
        android.widget.Spinner list = screen.findViewById(R.id.edt_subcenter);
        // The list fills from the database asynchronously, so the test waits for at least one
        // entry.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // the list's own first selection is skipped by the screen, as on the device
        for (int i = 0; i < 2; i++) {
            list.setSelection(0);
            // Idling after each selection lets its callback run before the next one.
            idle();
        }
    }

    private Activity openZeroWaste(UserHomePage home) throws Exception {
        // The home's zero-waste item opens the zero-waste screen.
        home.findViewById(R.id.zeror_wate).performClick();
        return next(home);
    }

    /** A decoded barcode handed to the scan screen's handler, its weight typed into the weight dialog, the bag added. */
    private void scanAndWeigh(NormalWasteActivity scan, String code, String kg) throws Exception {
        // The Result carries only the text and format; raw bytes and result points are null.
        scan.handleResult(new Result(code, null, null, BarcodeFormat.CODE_128));
        // check_true becoming visible marks the scan as accepted, so weighing waits for it.
        waitUntil(() -> scan.findViewById(R.id.check_true).getVisibility() == View.VISIBLE);
        Dialog weight = openWeightDialog(scan);
        ((EditText) weight.findViewById(R.id.editweight)).setText(kg);
        weight.findViewById(R.id.txt_confirm).performClick();
        // An accepted weight closes the dialog; a refused one would leave it open.
        assertFalse(weight.isShowing());
        // Puts the scanned, weighed bag on the collection list.
        scan.findViewById(R.id.addbag2).performClick();
        waitUntil(() -> "Bag added sucessfully".equals(snackbar(scan)));
    }

    private Dialog openWeightDialog(Activity screen) {
        // The card view opens the weight dialog; after idling, the latest dialog is that one.
        screen.findViewById(R.id.card).performClick();
        idle();
        return ShadowDialog.getLatestDialog();
    }

    private String warningAfterScan(NormalWasteActivity scan, String code) throws Exception {
        // The current alert is remembered so the wait detects a new one and not one left by an
        // earlier scan.
        AlertDialog before = latestAlert();
        scan.handleResult(new Result(code, null, null, BarcodeFormat.CODE_128));
        waitUntil(() -> latestAlert() != before && latestAlert().isShowing());
        String message = latestWarning();
        // Dismissed before returning so the next scan starts with no alert in front.
        latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        return message;
    }

    private static AlertDialog latestAlert() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Null when no dialog has been shown or the latest one, such as the weight dialog, is not
        // an AlertDialog.
        return d instanceof AlertDialog ? (AlertDialog) d : null;
    }

    private static String latestWarning() {
        // Reads the alert's standard message view; it expects the latest dialog to be an alert.
        return ((TextView) latestAlert().findViewById(android.R.id.message)).getText().toString();
    }

    /** The stub's time stored as the app's server time, as the upload service stores what Masters/GetDateTime answers. */
    private void storeServerTime() throws Exception {
        // Fetches the stub's time endpoint directly over HTTP, without going through the app.
        try (InputStream in = new URL(stub.baseUrl() + "/api/Masters/GetDateTime").openStream()) {
            // The time is the "data" string of the JSON body, stored as is.
            String time = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject().get("data").getAsString();
            // Written both to the static field and to the session store, so the app sees the
            // stub's time in both places.
            Constants.SERVERTIME = time;
            new SessionManager(app).setservertime(time);
        }
    }

    private static void layOut(View view) {
        // An exact 720 by 1280 size gives the list room to lay out its rows.
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 1280);
    }
}
