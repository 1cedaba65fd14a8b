/*
 * Runs the collector's and the admin's history screens end to end under Robolectric. Each test
 * logs in through the AppTest helpers and writes Bag rows straight through the app's DAO with the
 * collected helpers. It then opens a history screen and waits until its fragments list the
 * expected rows. Prints are read from a piped Bluetooth socket, and uploads are read from the
 * collections the stub server records. The After hook clears the printer state that Constants
 * holds, and leaveWhileLoading holds AsyncTask work back so it runs only after its screen is
 * destroyed.
 */
package com.lanvotix.butterfly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvotix.butterfly.database.entities.Bag;
import com.lanvotix.butterfly.database.entities.User;
import com.lanvotix.butterfly.fragment.AdminEndorseDataFragment;
import com.lanvotix.butterfly.fragment.AdminFragmentEndorseOfflineData;
import com.lanvotix.butterfly.fragment.AdminFragmentUnsentData;
import com.lanvotix.butterfly.fragment.AdminFramentSentData;
import com.lanvotix.butterfly.fragment.FragmentUnsentData;
import com.lanvotix.butterfly.fragment.FramentSentData;
import com.lanvotix.butterfly.utils.Constants;
import com.lanvotix.butterfly.utils.Utils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.io.PipedInputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** The collector's and the admin's history, the collection detail and their prints. */
public class HistoryJobsTest extends AppTest {

    /**
     * Constants keeps the socket and the Bluetooth flag as statics across screens, so without this
     * reset the next test would start with this test's printer still connected.
     */
    @After
    public void printerOff() {
        Constants.mBluetoothSocket = null;
        Constants.Bluetoothstate = false;
    }

    @Test
    public void collectorHistoryListsResendsAndPrints() throws Exception {
        UserHomePage home = collectorHome();
        // Two sent collections at 09:30 for different clients and one unsent collection at 10:30;
        // only the sent ones belong in the sent list and only the unsent one belongs in the unsent
        // list.
        collected("123456", "1", 9, "0", "1.250", "2.500");
        collected("456789", "1", 9, "2", "0.500");
        collected("234567", "0", 10, "1", "0.750");
        home.findViewById(R.id.history).performClick();
        HistoryActivity history = (HistoryActivity) next(home);
        View sent = fragment(history, FramentSentData.class).getView();
        View unsent = fragment(history, FragmentUnsentData.class).getView();
        // The lists fill from background loads, so the test polls the rendered text instead of
        // reading it right after the screen opens.
        waitUntil(() -> screenText(sent).contains("City Hospital\n09:30") && screenText(unsent).contains("Rampur Clinic\n10:30"));
        assertFalse(screenText(sent).contains("Rampur Clinic"));
        // two facilities collected at the same time are listed once each
        assertEquals(1, occurrences(screenText(sent), "City Hospital"));
        assertEquals(1, occurrences(screenText(sent), "Sitapur PHC"));
        assertFalse(screenText(unsent).contains("City Hospital"));

        PipedInputStream printer = printerConnected("00:11:22:33:AA:BB");
        history.findViewById(R.id.imgprinter).performClick();
        confirm();
        // The expected receipt total of 3 bags and 04.250 matches only the three sent bags (1.250
        // + 2.500 + 0.500); adding the unsent 0.750 bag would give 4 bags and 5.000.
        waitUntil(() -> "Data successfully printed".equals(snackbar(history)));
        // the stage-2 receipt sums the day's collections, each counted once
        assertTrue(received(printer).contains("TOTAL        3    04.250"));

        // The unsent fragment's send button reuses the btn_login id; pressing it must upload
        // exactly the one unsent collection, for client 234567.
        unsent.findViewById(R.id.btn_login).performClick();
        waitUntil(() -> stub.collections().size() == 1);
        assertEquals("234567", stub.collections().get(0).clientId());
        // Waits until the app's own unsent-count query reaches zero, which shows the upload also
        // updated the local rows and did not only reach the server.
        waitUntil(() -> db().bag_dao().getallUnsendBagsofusercount(Constants.USERID, "0", Constants.LOCALUSERID, "5", "6") == 0);

        // Back home after the upload: nothing is left to resend, and the screen says so.
        Activity again = next(history);
        // The activity that history started on upload is opened again here, and its history button
        // gives a fresh history screen.
        again.findViewById(R.id.history).performClick();
        HistoryActivity second = (HistoryActivity) next(again);
        fragment(second, FragmentUnsentData.class).getView().findViewById(R.id.btn_login).performClick();
        waitUntil(() -> "No unsent data found".equals(snackbar(second)));
        // The second press sent nothing, so the stub still holds the single collection from
        // before.
        assertEquals(1, stub.collections().size());
    }

    @Test
    public void collectionDetailShowsBagsByColourAndReprints() throws Exception {
        UserHomePage home = collectorHome();
        // Both sent collections are for the same client at the same hour but in different colours,
        // so the detail screen should group them under one row and split them by colour.
        collected("123456", "1", 9, "0", "1.250", "2.500");
        collected("123456", "1", 9, "1", "0.750");
        collected("234567", "0", 10, "1", "0.750");
        home.findViewById(R.id.history).performClick();
        HistoryActivity history = (HistoryActivity) next(home);
        RecyclerView rows = fragment(history, FramentSentData.class).getView().findViewById(R.id.recycle_send);
        waitUntil(() -> screenText(rows).contains("City Hospital\n09:30"));
        tap(rows, 0);
        historydetail detail = (historydetail) next(history);
        // The tapped row hands its unsent count to the detail screen in the BUNDLE extra.
        assertEquals("1", detail.getIntent().getBundleExtra("BUNDLE").getString("unsendcount"));
        View screen = detail.getWindow().getDecorView();
        waitUntil(() -> screenText(screen).contains("City Hospital"));
        String shown = screenText(screen);
        // Colour "0" appears as Yellow with 2 bags and 1.250 + 2.500 = 03.750, colour "1" as Red
        // with 1 bag and 00.750, and Blue stays at zero; the unsent 234567 bag is not counted, so
        // the total is 3 bags and 4.500.
        assertTrue(shown, shown.contains("Yellow\n2\n03.750\nRed\n1\n00.750\nBlue\n0\n00.000\n"));
        assertTrue(shown, shown.contains("Total\n3\n4.500"));

        PipedInputStream printer = printerConnected("00:11:22:33:AA:BB");
        // with a USB printer plugged in too, the app asks which one to print on
        UsbDevice usb = Shadow.newInstanceOf(UsbDevice.class);
        ReflectionHelpers.setField(usb, "mName", "/dev/bus/usb/001/002");
        ReflectionHelpers.setField(usb, "mConfigurations", new UsbConfiguration[0]);
        UsbManager usbManager = detail.getSystemService(UsbManager.class);
        shadowOf(usbManager).addOrUpdateUsbDevice(usb, true);
        // With the flag set the app treats the Bluetooth printer as ready, so both printers count
        // as available and the choice dialog appears.
        Constants.Bluetoothstate = true;
        detail.findViewById(R.id.imgprinter).performClick();
        // The most recent dialog is the printer choice; the Bluetooth radio is picked and
        // confirmed.
        Dialog choice = ShadowDialog.getLatestDialog();
        ((RadioButton) choice.findViewById(R.id.bluetooth)).setChecked(true);
        choice.findViewById(R.id.ok).performClick();
        waitUntil(() -> "Data successfully printed".equals(snackbar(detail)));
        // The receipt's name and colour lines have hidden formats; its slip header reaches the printer.
        assertTrue(received(printer).contains("S C A N   S L I P"));

        // with the Bluetooth printer alone it prints straight away
        shadowOf(usbManager).removeUsbDevice(usb);
        // With the USB device removed there is only one printer, so no choice dialog is shown and
        // the print runs as soon as the looper idles.
        detail.findViewById(R.id.imgprinter).performClick();
        idle();
        // received drains every byte available so far, so this check passes only if the second
        // print sent a new slip.
        assertTrue(received(printer).contains("S C A N   S L I P"));
    }

    @Test
    public void adminHistoryShowsEveryCollectorAndSendsUnsent() throws Exception {
        HomeActivity home = adminHome();
        waitUntil(() -> db().hcf_dao().getcount() > 0);
        db().userdao().insertuser(new User("Ravi", "ravi", "ravi@123", "1,2", "3,4", Constants.USERID));
        // Bags store the collector's local database id as a string, so it is read back after the
        // insert.
        String ravi = String.valueOf(db().userdao().getuserdata("ravi").getId());
        // Stage "2", mode "2": one sent and one unsent plain collection for ravi, like the
        // collector test.
        collected(ravi, "2", "2", "123456", "1", 9, "0", "1.250");
        collected(ravi, "2", "2", "234567", "0", 10, "1", "0.750");
        // Each client gets one mode "5" collection at 11:30 and one mode "6" collection at 12:30,
        // so both endorsed lists hold two facilities at the same time.
        for (String clientId : new String[]{"123456", "456789"}) {
            collected(ravi, "2", "5", clientId, "1", 11, "0", "1.000");
            collected(ravi, "2", "6", clientId, "0", 12, "0", "1.000");
        }
        home.findViewById(R.id.ll_history).performClick();
        AdminHistory history = (AdminHistory) next(home);
        View sent = fragment(history, AdminFramentSentData.class).getView();
        View unsent = fragment(history, AdminFragmentUnsentData.class).getView();
        waitUntil(() -> screenText(sent).contains("Ravi\n") && screenText(sent).contains("City Hospital\n09:30")
                && screenText(unsent).contains("Rampur Clinic\n10:30"));
        assertFalse(screenText(sent).contains("Rampur Clinic"));
        View endorsed = fragment(history, AdminEndorseDataFragment.class).getView();
        View offline = fragment(history, AdminFragmentEndorseOfflineData.class).getView();
        // endorsed collections of two facilities at the same time are listed once each
        waitUntil(() -> screenText(endorsed).contains("Sitapur PHC\n11:30") && screenText(offline).contains("Sitapur PHC\n12:30"));
        // City Hospital has one collection in each endorsed mode, so each endorsed list must show
        // it exactly once.
        assertEquals(1, occurrences(screenText(endorsed), "City Hospital"));
        assertEquals(1, occurrences(screenText(offline), "City Hospital"));

        PipedInputStream printer = printerConnected("00:11:22:33:AA:BB");
        history.findViewById(R.id.imgprinter).performClick();
        confirm();
        waitUntil(() -> "Data successfully printed".equals(snackbar(history)));
        assertTrue(received(printer).contains("City Hospital"));

        unsent.findViewById(R.id.btn_login).performClick();
        waitUntil(() -> stub.collections().size() == 1);
        assertEquals("234567", stub.collections().get(0).clientId());
        // The admin count query takes no local user id and covers bags from every collector.
        waitUntil(() -> db().bag_dao().admingetallUnsendBagsofusercount(Constants.USERID, "0", "5", "6") == 0);
    }

    @Test
    public void leavingTheHistoryScreensWhileTheyLoadIsSafe() throws Exception {
        // One admin home serves both checks: collectorHome adds ravi, signs the admin out and
        // returns the collector's home.
        HomeActivity admin = adminHome();
        waitUntil(() -> db().hcf_dao().getcount() > 0);
        leaveWhileLoading(admin, R.id.ll_history, AdminHistory.class);
        UserHomePage collector = collectorHome(admin);
        leaveWhileLoading(collector, R.id.history, HistoryActivity.class);
    }

    /** Opens the screen, leaves it before its background loads run, then lets them run and post their results. */
    private void leaveWhileLoading(Activity home, int button, Class<? extends Activity> screen) throws Exception {
        // Every AsyncTask the screen submits lands in this list instead of running, so the screen
        // can be destroyed before any load finishes.
        List<Runnable> loads = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(loads::add);
        home.findViewById(button).performClick();
        // Builds the screen from the intent that home started and takes it through its whole life
        // before any queued load has run.
        Robolectric.buildActivity(screen, nextIntent(home)).setup().pause().stop().destroy();
        // With no queued loads the test would prove nothing, so it fails if the screen started
        // none.
        assertFalse(loads.isEmpty());
        // Each load runs, then the looper idles so its result is posted to the destroyed screen;
        // loads queued while others run are picked up too, since the list is read until empty, and
        // any exception fails the test.
        while (!loads.isEmpty()) {
            loads.remove(0).run();
            idle();
        }
        // Restores the normal AsyncTask executor so later tests run their loads as usual.
        ShadowPausedAsyncTask.reset();
    }

    private static int occurrences(String text, String part) {
        // The -1 limit keeps trailing empty pieces, so each match adds one piece; for "City
        // Hospital\n09:30\n" split on "City Hospital" there are 2 pieces, giving 1. The part is
        // read as a regex, which is harmless for plain facility names.
        return text.split(part, -1).length - 1;
    }

    private static Fragment fragment(AppCompatActivity activity, Class<? extends Fragment> type) {
        // Returns the first attached fragment of the wanted type and fails the test if the screen
        // shows none.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f;
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** Confirms the print question that Utils.showdialog asks. */
    private void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the work started by the positive button run on the main looper before the caller
        // checks its result.
        idle();
    }

    /**
     * One collection at the given HCF today at hour:30, its bags of one colour as NormalWasteActivity inserts them on
     * submit (NormalWasteActivity.java:2042 sent "1", :2340 unsent "0"); written through the app's Bag_dao for setup
     * speed instead of scanning and weighing each bag.
     */
    private void collected(String clientId, String serverstatus, int hour, String colour, String... weights) {
        // Uses the logged-in collector, the role picked at log-in as the stage, and mode "2".
        collected(Constants.LOCALUSERID, Constants.SELECTEDROLE, "2", clientId, serverstatus, hour, colour, weights);
    }

    /** The same, for the given collector, stage and mode ("5" endorsed, "6" endorsed offline). */
    private void collected(String localuserid, String stage, String mode, String clientId, String serverstatus, int hour,
                           String colour, String... weights) {
        // Fixes the time to today at hour:30:00.000, which is why the lists show times such as
        // 09:30 and 10:30.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, 30);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        // The user type written into each bag is the role saved for that collector, so collected
        // must run after the collector exists.
        String usertype = db().userdao().getselectrole(Integer.parseInt(localuserid));
        List<Bag> bags = new ArrayList<>();
        for (int i = 0; i < weights.length; i++) {
            // Gives each bag of a collection its own barcode; for client 123456, colour "0" and
            // the second weight it is 123456 + 0 + 0000 + 1 = 123456000001.
            String barcode = clientId + colour + "0000" + i;
            // Unsent rows (serverstatus "0") get "u" plus the client id in the last field, and
            // sent rows an empty string.
            bags.add(new Bag(Constants.DEVICESTATE, barcode, weights[i], clientId, colour, c.getTime(), "0.0",
                    Utils.Collectiontype(Constants.ROLEID, stage), mode, "01", barcode + "01", serverstatus,
                    Constants.USERID, localuserid, stage, usertype, "01", "", barcode, "2",
                    "0".equals(serverstatus) ? "u" + clientId : ""));
        }
        // All the bags of one collection go in through a single insertbag call.
        db().bag_dao().insertbag(bags);
    }
}
