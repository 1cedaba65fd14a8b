/*
 * Covers endorsement of collected bags, offline endorsement slips, the day report with its detail
 * screen, and the Excel export upload. Most tests first run collectAndUpload. It inserts bags into
 * the local table and runs one upload-service cycle, so the stub holds a collection and the app
 * holds the server time. Endorsement, reports and export then read that data back and are checked
 * against what the stub records. Other cases restart the stub on a shifted clock, or drop the
 * network and stop the stub, to reach the refusal and offline-slip paths.
 */
package com.lanvotix.butterfly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvotix.butterfly.database.entities.Bag;
import com.lanvotix.butterfly.database.entities.UnEndorsedData;
import com.lanvotix.butterfly.service.Bagservice;
import com.lanvotix.butterfly.utils.Constants;
import com.lanvotix.butterfly.utils.SessionManager;
import com.lanvotix.butterfly.utils.Utils;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayInputStream;
import java.text.SimpleDateFormat;
import java.time.Clock;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import stubserver.StubServer;
import stubserver.StubState;

/** Endorsement, reports and the Excel export, from the collector home. */
public class EndorseReportJobsTest extends AppTest {

    /**
     * The facility code shared by every seeded bag and typed into each screen.
     */
    private static final String HCF = "123456";

    @Test
    public void collectorEndorsesPendingCollection() throws Exception {
        UserHomePage home = collectorHome();
        // The returned collection time has no seconds, so it matches the HH:mm shown on screen.
        Date at = collectAndUpload();

        EndorseActivity endorse = openEndorse(home);
        RecyclerView list = endorse.findViewById(R.id.hcflist);
        // The row at position 1 must be bound before its views are read.
        waitUntil(() -> list.getAdapter().getItemCount() == 3 && list.findViewHolderForAdapterPosition(1) != null);
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        String time = new SimpleDateFormat("HH:mm", Locale.US).format(at);
        assertEquals(time, ((TextView) row.findViewById(R.id.txtheader1)).getText().toString());
        // Two bags are seeded by default, yellow and red.
        assertEquals("2", ((TextView) row.findViewById(R.id.txtheader2)).getText().toString());

        // The row's detail opens EndoreChilddetail for that collection.
        row.findViewById(R.id.imgdetail).performClick();
        // The collection's detail screen shows the facility name.
        Activity child = next(endorse);
        assertTrue(screenText(child.getWindow().getDecorView()).contains("City Hospital"));

        row.findViewById(R.id.checkbox_child).performClick();
        endorse.findViewById(R.id.btn_submit).performClick();
        // The ticked collection goes on to the endorsement detail screen, whose submit sends it.
        Endoredetail detail = (Endoredetail) next(endorse);
        detail.findViewById(R.id.btn_submit).performClick();
        assertEquals(Aftersubmit.class.getName(), nextScreen(detail).getComponent().getClassName());
        assertEquals(1, stub.endorsements().size());
        StubState.Endorsement e = stub.endorsements().get(0);
        assertEquals(HCF, e.clientId());
        // The endorsement carries the collection time in HH:mm form.
        assertEquals(time, e.collectionTime());

        // The endorsed collection has left the pending list.
        EndorseActivity again = openEndorse(home);
        // Opening the screen again finds nothing pending for the facility.
        waitUntil(() -> "No Data Found".equals(snackbar(again)));
    }

    @Test
    public void endorsementRefusedByDeviceClock() throws Exception {
        // The server's clock runs two hours ahead of the device's.
        int port = stub.port();
        stub.stop();
        // Clock.offset puts the stub's clock two hours ahead; the same port keeps the app's base
        // URL working.
        stub = new StubServer(port, StubServer.DEFAULT_DATA,
                Clock.offset(Clock.systemDefaultZone(), Duration.ofHours(2))).start();
        UserHomePage home = collectorHome();
        collectAndUpload();

        EndorseActivity endorse = openEndorse(home);
        RecyclerView list = endorse.findViewById(R.id.hcflist);
        waitUntil(() -> list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.checkbox_child).performClick();
        endorse.findViewById(R.id.btn_submit).performClick();
        Endoredetail detail = (Endoredetail) next(endorse);
        detail.findViewById(R.id.btn_submit).performClick();
        // Lets the clock check and its dialog run.
        idle();
        assertTrue(dialogText().contains("The time is incorrect"));
        // The refused endorsement never reached the stub.
        assertEquals(0, stub.endorsements().size());
        for (Intent i; (i = shadowOf(detail).getNextStartedActivity()) != null; ) {
            // Any started intent has no component, so no screen such as Aftersubmit was opened.
            assertEquals(null, i.getComponent());
        }
    }

    @Test
    public void offlineSlipsAreKeptAndUploadedLater() throws Exception {
        UserHomePage home = collectorHome();
        // The server time is stored first, while the stub is still up.
        runUploadService(() -> !new SessionManager(app).getservertime().isEmpty());

        // The device loses its network and the server is gone.
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        android.net.NetworkInfo network = cm.getActiveNetworkInfo();
        // With no active network, the endorsement screen offers the offline slip.
        shadowOf(cm).setActiveNetworkInfo(null);
        stub.stop();

        EndorseActivity endorse = openEndorse(home);
        // rr_off is the offline slip area, shown because there is no network.
        assertEquals(View.VISIBLE, endorse.findViewById(R.id.rr_off).getVisibility());
        endorse.findViewById(R.id.datepick).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months start at 0 here, so 2 is March, which the kept slip stores as "2024-03-05".
        date.updateDate(2024, 2, 5);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        endorse.findViewById(R.id.timepick).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 9 and 7 become "09:07".
        time.updateTime(9, 7);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        endorse.findViewById(R.id.btn_addslip).performClick();
        idle();
        assertEquals("Slip Added Successfully ", snackbar(endorse));
        endorse.findViewById(R.id.btn_submits).performClick();
        assertEquals(Aftersubmit.class.getName(), nextScreen(endorse).getComponent().getClassName());

        // The slip is kept in the local un-endorsed table.
        List<UnEndorsedData> kept = db().unEndorsedDatadao().getallUnendorsedata();
        assertEquals(1, kept.size());
        assertEquals(HCF, kept.get(0).getClientId());
        assertEquals("2024-03-05", kept.get(0).getCollectionDate());
        assertEquals("09:07", kept.get(0).getCollectionTime());

        // Back online, the upload service's next run sends the slip and clears the table.
        shadowOf(cm).setActiveNetworkInfo(network);
        stub.start();
        // Waits until the upload cycle has emptied the table, which means the slip was sent.
        runUploadService(() -> db().unEndorsedDatadao().getallUnendorsedata().isEmpty());
        assertEquals(1, stub.endorsements().size());
        assertEquals("2024-03-05", stub.endorsements().get(0).collectionDate());
    }

    @Test
    public void reportListsTheDaysCollectionsAndOpensDetail() throws Exception {
        UserHomePage home = collectorHome();
        // An extra bag of colour "5" weighing 0.500 makes three bags in all.
        Date at = collectAndUpload("5", "0.500");

        home.findViewById(R.id.reportcrd).performClick();
        Reports reports = (Reports) next(home);
        pickHcf(reports);
        reports.findViewById(R.id.tvSelectDate).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        reports.findViewById(R.id.tvGetData).performClick();
        RecyclerView list = reports.findViewById(R.id.rvreport);
        waitUntil(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(0) != null);
        // One collection today, shown as one row.
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        String time = new SimpleDateFormat("HH:mm", Locale.US).format(at);
        assertEquals(time, ((TextView) row.findViewById(R.id.text_time)).getText().toString());
        row.performClick();
        Activity detail = next(reports);
        assertTrue(detail instanceof historydetail);
        String shown = screenText(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains(time));
        // Others lists 1 bag of 00.500; the total is 3 bags weighing 1.250 + 0.750 + 0.500 =
        // 2.500.
        assertTrue(shown, shown.contains("Others\n1\n00.500\nTotal\n3\n2.500"));

        // A day with no collections says so.
        reports.findViewById(R.id.tvSelectDate).performClick();
        DatePickerDialog day = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar before = Calendar.getInstance();
        // Three days back, a day with no seeded bags.
        before.add(Calendar.DATE, -3);
        day.updateDate(before.get(Calendar.YEAR), before.get(Calendar.MONTH), before.get(Calendar.DAY_OF_MONTH));
        day.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        reports.findViewById(R.id.tvGetData).performClick();
        waitUntil(() -> reports.findViewById(R.id.noDataFound).getVisibility() == View.VISIBLE);
        // With no data, the list is hidden and the no-data view shown.
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void sentDataExportedAsWorkbookAndUploaded() throws Exception {
        // Reported as mounted so the export can write its file.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        UserHomePage home = collectorHome();
        collectAndUpload();
        // Waits until the upload has left no bag unsent, so the export counts them as sent.
        waitUntil(() -> db().bag_dao().getallUnsendBags("0", "5", "6").isEmpty());

        home.findViewById(R.id.upload_excel).performClick();
        UploadExcelFormatSentUnsentDataActivity export = (UploadExcelFormatSentUnsentDataActivity) next(home);
        export.findViewById(R.id.sent_data_files).performClick();
        waitUntil(() -> !stub.uploadedFiles().isEmpty());
        StubState.UploadedFile file = stub.uploadedFiles().get(0);
        // The file name is shown if the check fails.
        assertTrue(file.fileName(), file.fileName().startsWith("900001(SentData)_") && file.fileName().endsWith(".xls"));
        try (HSSFWorkbook wb = new HSSFWorkbook(new ByteArrayInputStream(file.content()))) {
            Sheet sheet = wb.getSheet("BMW_Time");
            // Two header rows, then one row per bag: yellow first, then red.
            assertEquals(3, sheet.getLastRowNum());
            assertEquals(HCF, sheet.getRow(2).getCell(4).getStringCellValue());
            assertEquals("1.250", sheet.getRow(2).getCell(8).getStringCellValue());
            // The red bag's 0.750 sits in a different column from the yellow weight.
            assertEquals("0.750", sheet.getRow(3).getCell(10).getStringCellValue());
        }

        // Nothing is unsent, so the unsent export writes no file.
        export.findViewById(R.id.unsent_data_files).performClick();
        // With nothing unsent, a snackbar says so.
        waitUntil(() -> "No Unsent Data Found".equals(snackbar(export)));
        // Still only the sent-data file was uploaded.
        assertEquals(1, stub.uploadedFiles().size());
    }

    /**
     * A yellow and a red bag for the HCF, and bags of the extra colour and weight pairs, kept unsent as NormalWasteActivity keeps an offline collection
     * (NormalWasteActivity.java:2340), then sent to mobile/ReceiveBag by the app's upload service (Bagservice),
     * with the JSON it builds; that run also stores the server time. Returns the collection time.
     */
    private Date collectAndUpload(String... extraColourWeight) throws Exception {
        Calendar c = Calendar.getInstance();
        // Seconds and milliseconds are zeroed so the returned time matches the HH:mm values the
        // screens and stub show.
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        Date at = c.getTime();
        // The role of the stored user is looked up, as a collection bag records it.
        String usertype = db().userdao().getselectrole(db().userdao().getuserdata("ravi").getId());
        List<Bag> bags = new ArrayList<>();
        // Colour and weight pairs, yellow "0" at 1.250 and red "1" at 0.750, always seeded.
        List<String[]> colourWeight = new ArrayList<>(Arrays.asList(new String[] {"0", "1.250"}, new String[] {"1", "0.750"}));
        // The extra arguments are read as colour then weight, two at a time.
        for (int i = 0; i < extraColourWeight.length; i += 2) {
            colourWeight.add(new String[] {extraColourWeight[i], extraColourWeight[i + 1]});
        }
        for (String[] cw : colourWeight) {
            // Each bag's code is "12345" followed by its colour, so each code is distinct.
            bags.add(new Bag(Constants.DEVICESTATE, "12345" + cw[0], cw[1], HCF, cw[0], at, "0.0",
                    Utils.Collectiontype(Constants.ROLEID, Constants.SELECTEDROLE), "2", "01", "", "0", Constants.USERID,
                    Constants.LOCALUSERID, Constants.SELECTEDROLE, usertype, "", "", "", "2", "u1"));
        }
        db().bag_dao().insertbag(bags);
        // Waits for both results of one upload cycle: the stub's collection and the stored server
        // time.
        runUploadService(() -> stub.collections().size() == 1 && !new SessionManager(app).getservertime().isEmpty());
        return at;
    }

    /** Runs one cycle of the upload service, as its start or its alarm does on the device, until the condition holds. */
    private void runUploadService(java.util.function.BooleanSupplier done) throws Exception {
        // A fresh service instance runs one start command each time it is called.
        Robolectric.buildService(Bagservice.class, new Intent(app, Bagservice.class)).create().startCommand(0, 1);
        waitUntil(done);
    }

    /** Opens the endorsement screen from the home's menu and types the HCF code. */
    private EndorseActivity openEndorse(UserHomePage home) throws Exception {
        home.findViewById(R.id.endorse).performClick();
        EndorseActivity endorse = (EndorseActivity) next(home);
        // The HCF is typed in as soon as the screen opens.
        pickHcf(endorse);
        return endorse;
    }

    private void pickHcf(Activity screen) {
        EditText box = screen.findViewById(R.id.edit_hcfbox);
        assertEquals(View.VISIBLE, box.getVisibility());
        // The box must be on screen, so the code is really typed where the user would enter it.
        assertTrue(box.isShown());
        box.setText(HCF);
        // Lets the lookup the typed code starts run.
        idle();
    }

    /** The intent of the next screen the activity starts (permission requests skipped), without starting it. */
    private Intent nextScreen(Activity from) throws Exception {
        Intent[] found = new Intent[1];
        // Drains the started-intent queue and skips intents without a component, such as
        // permission requests.
        waitUntil(() -> {
            for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null) { found[0] = i; return true; }
            }
            return false;
        });
        return found[0];
    }

    private static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        // An empty string when no dialog has been shown, so contains checks fail instead of
        // throwing.
        return d == null ? "" : screenText(d.getWindow().getDecorView());
    }
}
