/*
 * Checks log-in, role choice, both home screens and the background services against the stub
 * server. Tests drive the real screens through the AppTest helpers and read the activities and
 * services they started from Robolectric's shadows. Services are then created and given start
 * commands by hand through ServiceController, so the test controls when they run. Results are read
 * from the stub's records, from SessionManager and from raw SQL on the app's Room database through
 * count and text.
 */
package com.lanvotix.butterfly;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.provider.Settings;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lanvotix.butterfly.database.entities.Bag;
import com.lanvotix.butterfly.database.entities.UnEndorsedData;
import com.lanvotix.butterfly.database.entities.User;
import com.lanvotix.butterfly.service.Bagservice;
import com.lanvotix.butterfly.service.DownloadApkService;
import com.lanvotix.butterfly.service.ForceLogoutservice;
import com.lanvotix.butterfly.utils.Constants;
import com.lanvotix.butterfly.utils.SessionManager;
import com.lanvotix.butterfly.weightscale.DeviceScanActivity2;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Date;

/** Log-in, role choice, the two home screens and the background services. */
public class LoginJobsTest extends AppTest {

    /**
     * Written as the device's ANDROID_ID before log-in so that the stub can grant or revoke this
     * exact device.
     */
    private static final String DEVICE_ID = "a1b2c3d4e5f60718";

    @Test
    public void adminLogsInAgainstServerAndIsSaved() throws Exception {
        HomeActivity home = adminHome();
        // A successful server log-in leaves one saved admin row, and the sync that follows fills
        // HCF with four rows and sets Constants.CODE from the server's answer.
        assertEquals("greencbwtf", db().admindao().getAlladmin().get(0).getUser_name());
        waitUntil(() -> db().hcf_dao().getcount() == 4);
        assertEquals("900001", Constants.CODE);
    }

    @Test
    public void logInErrorsAndKeptSession() throws Exception {
        Activity login = launch();
        logIn(login, "greencbwtf", "");
        // Messages are polled because the invalid-password one comes only after the server
        // answers.
        waitUntil(() -> shows(login, "Please enter password"));
        logIn(login, "", "green@123");
        waitUntil(() -> shows(login, "Please enter user name"));
        logIn(login, "greencbwtf", "wrong");
        waitUntil(() -> shows(login, "Invalid username or password"));
        // None of the failed attempts may leave an admin row behind.
        assertEquals(0, db().admindao().getAlladmin().size());

        // storage permission is not asked for on Android 11 and later
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Log-in must still reach the next screen with the storage permission denied.
        logIn(login, "greencbwtf", "green@123");
        next(login);
        // The session is marked as logged in only after the successful attempt.
        assertTrue(new SessionManager(app).isLoggedIn());
        // the session keeps the user name, not the password
        assertNull(new SessionManager(app).getLoginsettion().get(SessionManager.PASSWORD));
        // a later start goes past the log-in screen to the admin's home
        assertEquals(HomeActivity.class, next(launch()).getClass());
    }

    @Test
    public void collectorLogsInLocally() throws Exception {
        UserHomePage home = collectorHome();
        // After log-in through the role step, the role stored for ravi is "2".
        assertEquals("2", db().userdao().getselectrole(db().userdao().getuserdata("ravi").getId()));
        // The collector's home shows the collector's display name.
        assertTrue(screenText(home.getWindow().getDecorView()).contains("Ravi"));
        // a later start goes past the log-in screen through the role screen to the collector's home
        assertEquals(UserHomePage.class, next(next(launch())).getClass());
    }

    @Test
    public void collectorOfRole4AdminPicksRole() throws Exception {
        Activity login = launch();
        logIn(login, "cityhospital", "city@123");
        HomeActivity home = (HomeActivity) next(login);
        // Alldata filling up marks the end of the admin's sync, which the collector's local log-in
        // relies on.
        waitUntil(() -> count("Alldata") > 0);
        // With one role string this collector has to pass through the role screen, which
        // collectorHome might skip.
        db().userdao().insertuser(new User("Ravi", "ravi", "ravi@123", "1,2", "3", Constants.USERID));
        home.findViewById(R.id.btnsignout).performClick();
        login = next(home);
        logIn(login, "ravi", "ravi@123");
        SelectRole_activity select = (SelectRole_activity) next(login);

        // Continuing before any role is chosen must leave the screen with an error message.
        select.findViewById(R.id.btn_login).performClick();
        waitUntil(() -> shows(select, "Please select a role"));
        select.findViewById(R.id.edt_role).performClick();
        ListView list = select.list1;
        idle();
        // Builds the adapter's second row and clicks it directly, which should pick S2 and write
        // it into the role field.
        list.getAdapter().getView(1, null, list).performClick();
        assertEquals("Scan At Store(S2)", ((TextView) select.findViewById(R.id.edt_role)).getText().toString());
        select.findViewById(R.id.btn_login).performClick();
        UserHomePage userHome = (UserHomePage) next(select);
        // Picking S2 saves role "2" for ravi and the home screen names that role.
        assertEquals("2", db().userdao().getselectrole(db().userdao().getuserdata("ravi").getId()));
        assertTrue(screenText(userHome.getWindow().getDecorView()).contains("Selected Role: Scan at Store"));
    }

    @Test
    public void newerVersionIsDownloadedAndHandedToInstaller() throws Exception {
        byte[] apk = "new app build".getBytes();
        // The stub offers version 26 with these bytes, so the sync after log-in should offer the
        // update in a dialog.
        stub.setAppUpdate(26, "butterfly-26.apk", apk);
        adminHome();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Accepting the update starts DownloadApkService; its intent is caught and the service is
        // run by hand.
        Intent start = nextService(DownloadApkService.class);
        ServiceController<DownloadApkService> service = Robolectric.buildService(DownloadApkService.class, start).create().startCommand(0, 1);
        Intent[] install = new Intent[1];
        // The install intent is started from a background download, so it is polled until it shows
        // up.
        waitUntil(() -> (install[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        Uri uri = install[0].getData();
        // The APK is handed over through the app's FileProvider as update.apk, and the saved file
        // must match the served bytes exactly.
        assertEquals("content://com.lanvotix.butterfly.fileprovider/apk/update.apk", uri.toString());
        assertArrayEquals(apk, Files.readAllBytes(new File(app.getExternalFilesDir(null), "update.apk").toPath()));
        service.destroy();
    }

    @Test
    public void adminSyncResetAndSignOut() throws Exception {
        HomeActivity home = adminHome();
        // Every table the admin sync fills; each must be refilled by the update button.
        String[] tables = {"SubCenters", "Town", "District", "HCF", "route", "TripNames", "AssignDaysForMobile",
                "GetFullTripsClientsForMobile", "GetFullRouteClientsForMobile", "Alldata"};
        waitUntil(() -> count("Alldata") > 0);
        // Tables are emptied with raw SQL so that only the update button can refill them.
        for (String t : tables) db().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM " + t);
        home.findViewById(R.id.btnUpdate).performClick();
        waitUntil(() -> count("Alldata") > 0);
        for (String t : tables) assertTrue(t, count(t) > 0);
        assertEquals(4, count("HCF"));

        db().userdao().insertuser(new User("Ravi", "ravi", "ravi@123", "1,2", "3,4", Constants.USERID));
        // The factory reset asks first; only after the positive button is pressed and the looper
        // idles must the user table be empty.
        home.findViewById(R.id.ll_factory).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, count("user"));

        home.findViewById(R.id.btnsignout).performClick();
        Activity login = next(home);
        assertEquals(LoginActivity.class, login.getClass());
        // Signing out ends the session and returns to the log-in screen.
        assertFalse(new SessionManager(app).isLoggedIn());
        // the saved admin's password is compared as typed
        logIn(login, "greencbwtf", "GREEN@123");
        // The upper-case password fails against the saved admin.
        waitUntil(() -> shows(login, "Invalid username or password"));
    }

    @Test
    public void collectorMenuSyncBlockedListAndSignOut() throws Exception {
        UserHomePage home = collectorHome();
        // The collector's sync stores one blocked client, 456789.
        waitUntil(() -> count("Blocked") == 1);
        assertEquals("456789", text("SELECT * FROM Blocked", "clientId"));

        grantBluetooth(home);
        // items and screens are read pair by pair by index, so both arrays must stay in the same
        // order.
        int[] items = {R.id.ll_normalwaste, R.id.ll_soswaste, R.id.zeror_wate, R.id.history, R.id.endorse,
                R.id.ll_assignedroute, R.id.reportcrd, R.id.upload_excel};
        Class<?>[] screens = {DeviceScanActivity2.class, SosWasteActivity.class, ZeroWasteCollectionActivity.class,
                HistoryActivity.class, EndorseActivity.class, HcfListActivity.class, Reports.class,
                UploadExcelFormatSentUnsentDataActivity.class};
        // Drains the activities started so far so that each check below sees only the one its
        // click started.
        while (shadowOf(home).getNextStartedActivity() != null) { }
        for (int i = 0; i < items.length; i++) {
            home.findViewById(items[i]).performClick();
            // Only the started intent's class name is checked; the screens are not built.
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }

        db().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM HCF");
        // The collector's update button refills HCF with the same four rows as the admin sync.
        home.findViewById(R.id.btnUpdate).performClick();
        waitUntil(() -> count("HCF") == 4);

        home.findViewById(R.id.btnsignout).performClick();
        assertEquals(LoginActivity.class, next(home).getClass());
        assertFalse(new SessionManager(app).isLoggedIn());
    }

    @Test
    public void bluetoothOnReconnectsScale() throws Exception {
        UserHomePage home = collectorHome();
        grantBluetooth(home);
        // A saved device address lets the Bluetooth handler try to connect again.
        new SessionManager(app).setPrinterAddress("00:11:22:33:44:55");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // Waits for the progress bar to be hidden first, so that seeing it again proves the
        // broadcast below showed it.
        waitUntil(() -> home.findViewById(R.id.rrprogress).getVisibility() == android.view.View.GONE);
        // The Bluetooth state-change broadcast with STATE_ON is what drives autoConnect().
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        idle();
        // autoConnect() starts the scan for the saved scale and shows the progress bar
        assertEquals(android.view.View.VISIBLE, home.findViewById(R.id.rrprogress).getVisibility());
    }

    @Test
    public void deviceAccessKeepsOrEndsSession() throws Exception {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE_ID);
        adminHome();
        waitUntil(() -> count("HCF") == 4);
        // The admin home starts ForceLogoutservice; it is created here and given start commands
        // one at a time.
        Intent start = nextService(ForceLogoutservice.class);
        ServiceController<ForceLogoutservice> service = Robolectric.buildService(ForceLogoutservice.class, start).create();
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);

        // With the device granted, one run schedules the next check through AlarmManager and
        // leaves both the session and the synced data as they were.
        stub.grantDevice("greencbwtf", DEVICE_ID);
        service.startCommand(0, 1);
        waitUntil(() -> shadowOf(alarms).getNextScheduledAlarm() != null);
        assertTrue(new SessionManager(app).isLoggedIn());
        assertEquals(4, count("HCF"));

        // After the stub revokes the device, the next run ends the session and clears HCF.
        stub.revokeDevice("greencbwtf", DEVICE_ID);
        service.startCommand(0, 2);
        waitUntil(() -> !new SessionManager(app).isLoggedIn());
        waitUntil(() -> count("HCF") == 0);
    }

    @Test
    public void networkReturnUploadsBagsServerTimeAndEndorsements() throws Exception {
        adminHome();
        waitUntil(() -> count("Alldata") > 0);
        // One unsent bag (serverstatus "0") for client 234567, waiting for the network to come
        // back.
        db().bag_dao().insertbag(Collections.singletonList(new Bag(DEVICE_ID, "B1000001", "2.5", "234567", "0",
                new Date(), "26.85,80.94", "1", "2", "01", "", "0", Constants.USERID, "1", "2", "1", "", "", "", "2", "U1")));
        db().unEndorsedDatadao().insertUnendorsedata(Collections.singletonList(
                new UnEndorsedData("123456", "2024-03-05", "09:07", "2024-03-05", "10:00")));
        // Drains the services already started so that nextService finds the Bagservice this
        // broadcast starts.
        while (shadowOf(app).getNextStartedService() != null) { }

        // A connectivity change broadcast is what starts Bagservice.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Intent start = nextService(Bagservice.class);
        ServiceController<Bagservice> service = Robolectric.buildService(Bagservice.class, start).create().startCommand(0, 1);

        // Both conditions matter: the stub received the collection and the local row was marked
        // sent.
        waitUntil(() -> stub.collections().size() == 1 && count("Bag WHERE serverstatus='1'") == 1);
        assertEquals("234567", stub.collections().get(0).clientId());
        // Only the first eight characters are compared, since the uploaded barcode may be longer
        // than the stored one.
        assertEquals("B1000001", stub.collections().get(0).bags().get(0).barcode().substring(0, 8));
        // an endorsement saved while the others are on their way stays for the next cycle
        while (stub.endorsements().isEmpty()) {
            // Polls in short steps until the first batch of endorsements reaches the stub, then
            // inserts another one while that batch is still in flight.
            idle();
            Thread.sleep(5);
        }
        db().unEndorsedDatadao().insertUnendorsedata(Collections.singletonList(
                new UnEndorsedData("234567", "2024-03-05", "10:07", "2024-03-05", "11:00")));
        // Bagservice also stores the server time in the session.
        waitUntil(() -> !new SessionManager(app).getservertime().isEmpty());
        // Only the endorsement that was sent is deleted; the one inserted later stays, and the
        // stub got one endorsement.
        waitUntil(() -> count("UnEndorsedData") == 1);
        assertEquals(1, stub.endorsements().size());
        assertEquals("234567", db().unEndorsedDatadao().getallUnendorsedata().get(0).getClientId());
        service.destroy();
    }

    /** Gives the collector home the Bluetooth permissions it asks for, as the device's dialog does. */
    private void grantBluetooth(UserHomePage home) {
        // Calls the result callback directly with both permissions granted, as the system dialog
        // would.
        home.onRequestPermissionsResult(11111, new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        idle();
    }

    /** The next started-service intent for that service class. */
    private Intent nextService(Class<? extends Service> cls) throws InterruptedException {
        // Services of other classes are dropped while searching, and it fails through waitUntil if
        // none of this class starts in time.
        Intent[] found = new Intent[1];
        waitUntil(() -> {
            for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private boolean shows(Activity activity, String text) {
        return screenText(activity.getWindow().getDecorView()).contains(text);
    }

    private int count(String table) {
        // The table name is joined into the SQL as written, so callers may add a WHERE clause such
        // as "Bag WHERE serverstatus='1'".
        try (Cursor c = db().getOpenHelper().getReadableDatabase().query("SELECT COUNT(*) FROM " + table)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    private String text(String sql, String column) {
        try (Cursor c = db().getOpenHelper().getReadableDatabase().query(sql)) {
            // Fails the test if the query returns no rows, then reads the named column of the
            // first row.
            assertTrue(c.moveToFirst());
            return c.getString(c.getColumnIndexOrThrow(column));
        }
    }
}
