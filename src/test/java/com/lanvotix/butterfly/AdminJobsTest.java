/*
 * Robolectric tests that drive the real admin and collector screens against the stub server from
 * AppTest. Each test clicks views, waits on the main looper, and then checks snackbar text,
 * on-screen text, the local database and what the stub recorded. open() and back() keep an
 * ActivityController for each screen opened from the users list, so that list is stopped while a
 * child screen is up and is restarted and resumed before its rows are checked again. next() from
 * AppTest starts a screen without that tracking. everyDayIsTripDay() swaps in a stub whose seed
 * has a trip on every weekday, so the schedule test does not depend on the day it runs.
 */
package com.lanvotix.butterfly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanvotix.butterfly.database.entities.Bag;
import com.lanvotix.butterfly.database.entities.User;
import com.lanvotix.butterfly.service.ForceLogoutservice;
import com.lanvotix.butterfly.utils.Constants;
import com.lanvotix.butterfly.utils.SessionManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import stubserver.StubServer;

/** The admin's device id, device users, password and facility location screens, and the collector's assigned routes. */
public class AdminJobsTest extends AppTest {

    @Test
    public void deviceIdIsTheOneTheAccessCheckSendsAndIsCopied() throws Exception {
        // A fixed ANDROID_ID makes the shown id, the copied text and the id registered with the
        // stub the same known value.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c0e2b7d4411");
        HomeActivity home = adminHome();
        home.findViewById(R.id.imei).performClick();
        Imeicode imei = (Imeicode) next(home);
        // screenText puts each visible text on its own line, so the contains check matches a
        // single row's text.
        waitUntil(() -> screenText(imei.findViewById(R.id.recycle)).contains("IMEI Number 1: 5f3a9c0e2b7d4411"));

        imei.findViewById(R.id.txt_tab).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("IMEI Number 1: 5f3a9c0e2b7d4411", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        says(imei, "Copy sucessfully");

        // The device access check accepts the account once the shown id is registered for it.
        stub.grantDevice("greencbwtf", "5f3a9c0e2b7d4411");
        Robolectric.buildService(ForceLogoutservice.class).create().get().checkAppStatus();
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        SessionManager session = new SessionManager(app);
        // The wait ends either when an alarm is scheduled or when the session is logged out, so a
        // refused check fails at the next assertion instead of timing out.
        waitUntil(() -> shadowOf(alarms).peekNextScheduledAlarm() != null || !session.isLoggedIn());
        assertTrue(session.isLoggedIn());
    }

    @Test
    public void adminAddsEditsAndDeletesDeviceUsers() throws Exception {
        UsersSettingActivity users = usersScreen(adminHome());
        users.findViewById(R.id.floatingActionButton).performClick();
        Adduser_activity add = open(users);
        // The route list has to be loaded from the stub before the route pop-up is opened; the
        // seed yields two routes.
        waitUntil(() -> add.arr_route.size() == 2);
        fillUser(add, "Ravi", "ravi", "ravi@123", "ravi@123");
        add.findViewById(R.id.edt_route).performClick();
        // Row 1 of the pop-up is R-4; the stored user keeps only the number, "4".
        clickPopupRow(1);
        assertEquals("R-4", ((TextView) add.findViewById(R.id.edt_route)).getText().toString());
        add.findViewById(R.id.btn_login).performClick();
        says(add, "User sucessfully inserted");
        back(add, users);
        User ravi = db().userdao().getuserdata("ravi");
        assertEquals("ravi@123", ravi.getPassword());
        assertEquals("2", ravi.getRole());
        assertEquals("4", ravi.getRoute());
        // The new user carries the id of the account that is logged in, taken from
        // Constants.USERID.
        assertEquals(Constants.USERID, ravi.getUser_id());
        waitUntil(() -> screenText(users.findViewById(R.id.recycler_userlist)).contains("Ravi\nravi\n"));

        userRow(users, 0).findViewById(R.id.img_useredit).performClick();
        Adduser_activity edit = open(users);
        // The edit screen fills its fields from the stored user, so the wait holds until the route
        // shows R-4.
        waitUntil(() -> "R-4".equals(((TextView) edit.findViewById(R.id.edt_route)).getText().toString()));
        assertEquals("Ravi", ((EditText) edit.findViewById(R.id.edit_name)).getText().toString());
        ((EditText) edit.findViewById(R.id.edit_name)).setText("Ravi Kumar");
        edit.findViewById(R.id.edt_route).performClick();
        // Ticking row 0 (R-3) adds to the already ticked R-4; the stored route then lists 4 before
        // 3, joined by a comma and a space.
        clickPopupRow(0);
        edit.findViewById(R.id.btn_login).performClick();
        says(edit, "User sucessfully updated");
        back(edit, users);
        assertEquals("Ravi Kumar", db().userdao().getuserdata("ravi").getName());
        assertEquals("4, 3", db().userdao().getuserdata("ravi").getRoute());
        waitUntil(() -> screenText(users.findViewById(R.id.recycler_userlist)).contains("Ravi Kumar\nravi\n"));

        userRow(users, 0).findViewById(R.id.img_userdelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(db().userdao().getuserdata("ravi"));
        waitUntil(() -> !screenText(users.findViewById(R.id.recycler_userlist)).contains("ravi"));
    }

    @Test
    public void addUserRefusesTakenNameAndDifferingPasswords() throws Exception {
        // A hospital's administrator (role 4) picks the collector's roles, not routes.
        Activity login = launch();
        logIn(login, "cityhospital", "city@123");
        UsersSettingActivity users = usersScreen((HomeActivity) next(login));
        // Written straight to the database so that the user name "ravi" is already taken when the
        // form is sent.
        db().userdao().insertuser(new User("Ravi", "ravi", "ravi@123", "2", "", Constants.USERID));
        users.findViewById(R.id.floatingActionButton).performClick();
        Adduser_activity add = open(users);
        // For this account the form loads two roles and hides the route field.
        waitUntil(() -> add.arr_role.size() == 2);
        assertEquals(View.GONE, add.findViewById(R.id.edt_route).getVisibility());
        add.findViewById(R.id.edt_role).performClick();
        clickPopupRow(1);
        assertEquals("Scan At Store(S2)", ((TextView) add.findViewById(R.id.edt_role)).getText().toString());

        // The passwords differ in their last character, so the mismatch message comes up while the
        // user name is still free.
        fillUser(add, "Ravi Two", "ravi2", "ravi@123", "ravi@124");
        add.findViewById(R.id.btn_login).performClick();
        says(add, "Password and confirm password not matched");

        // With matching passwords, the taken user name is refused next.
        fillUser(add, "Ravi Two", "ravi", "ravi@124", "ravi@124");
        add.findViewById(R.id.btn_login).performClick();
        says(add, "User already exist");
        // Neither refused attempt changed the stored user or added a new one.
        assertEquals("Ravi", db().userdao().getuserdata("ravi").getName());
        assertNull(db().userdao().getuserdata("ravi2"));
    }

    @Test
    public void adminChangesPasswordOnServerAndDevice() throws Exception {
        Changepassword screen = passwordScreen(adminHome());
        fillPassword(screen, "green@123", "green@456", "green@456");
        screen.findViewById(R.id.btn_change).performClick();
        // The trailing space is part of the message the screen shows.
        says(screen, "Password sucessfully changed ");
        assertEquals("green@456", stub.password("greencbwtf"));
        assertEquals("green@456", db().admindao().getAlladmin().get(0).getPassword());
    }

    @Test
    public void changePasswordRefusesWrongOldPasswordAndEmptyFields() throws Exception {
        Changepassword screen = passwordScreen(adminHome());
        // With every field empty, the old password is the first field asked for.
        screen.findViewById(R.id.btn_change).performClick();
        says(screen, "Please enter old password");
        fillPassword(screen, "green@000", "green@456", "green@456");
        screen.findViewById(R.id.btn_change).performClick();
        says(screen, "Wrong old password");
        fillPassword(screen, "green@123", "", "");
        screen.findViewById(R.id.btn_change).performClick();
        says(screen, "Please enter new password");
        // Lets any pending work run before the checks that neither the stub nor the local admin
        // row changed.
        idle();
        assertEquals("green@123", stub.password("greencbwtf"));
        assertEquals("green@123", db().admindao().getAlladmin().get(0).getPassword());
    }

    @Test
    public void adminSetsFacilityLocationFromDevice() throws Exception {
        HomeActivity home = adminHome();
        // The typed facility id is resolved to a name from the local facility table, so the four
        // seeded facilities must be synced first.
        waitUntil(() -> db().hcf_dao().getcount() == 4);
        home.findViewById(R.id.ll_setlocationclick).performClick();
        SetlocationActivity screen = (SetlocationActivity) next(home);
        ((EditText) screen.findViewById(R.id.edit_hcfbox)).setText("234567");
        waitUntil(() -> ((TextView) screen.findViewById(R.id.text_hcf)).getText().toString().equals("234567 Rampur Clinic"));

        // No GPS fix has been set yet, so the screen shows this message and the stub records no
        // location.
        screen.findViewById(R.id.btn_fixloc).performClick();
        says(screen, "No permission is for getting Location");
        assertTrue(stub.locations().isEmpty());

        setDeviceLocation(26.8601, 80.9355);
        screen.findViewById(R.id.btn_fixloc).performClick();
        says(screen, "Location saved");
        // The stub stores the coordinates as "latitude,longitude" with the values as set.
        assertEquals("26.8601,80.9355", stub.cordinates("234567"));
        assertEquals("234567", stub.locations().get(0).clientId());
    }

    @Test
    public void collectorSeesTodaysTripOfRouteAndOpensFacilityMap() throws Exception {
        // Must run before collectorHome, because it replaces the stub that the log-in then talks
        // to.
        everyDayIsTripDay();
        UserHomePage userHome = collectorHome();
        // The bag belongs to facility 123456, whose row later shows its img; facility 234567 has
        // no bag and its img is gone.
        db().bag_dao().insertsinglebag(new Bag("5f3a9c0e2b7d4411", "123456Y0001", "1.250", "123456", "Y", new Date(),
                "", "1", "1", "", "123456Y0001", "0", Constants.USERID, "1", "2", "user", "", "", "", "0", "u1"));
        userHome.findViewById(R.id.ll_assignedroute).performClick();
        HcfListActivity routes = (HcfListActivity) next(userHome);
        RecyclerView routeList = routes.findViewById(R.id.routelist);
        waitUntil(() -> screenText(routeList).contains("R-3\n") && screenText(routeList).contains("R-4\n"));

        routeList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.check_2).performClick();
        routes.findViewById(R.id.btn_submit).performClick();
        RoutestatusActivity status = (RoutestatusActivity) next(routes);
        RecyclerView rows = status.findViewById(R.id.hcflist);
        // Three items: position 0 is not a facility row, and positions 1 and 2 are the two
        // facilities of route R-3.
        waitUntil(() -> rows.getAdapter().getItemCount() == 3);
        // Lets the list lay out its rows so findViewHolderForAdapterPosition returns them.
        idle();
        assertEquals("TODAY'S SCHEDULE", ((TextView) status.findViewById(R.id.txt_schedule)).getText().toString());
        assertEquals("ROUTE :R-3 TOTAL HCF :2", ((TextView) status.findViewById(R.id.txt_route)).getText().toString());
        View first = rows.findViewHolderForAdapterPosition(1).itemView;
        View second = rows.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("1\n234567\nRampur Clinic\n", screenText(first));
        assertEquals(View.GONE, first.findViewById(R.id.img).getVisibility());
        assertEquals("2\n123456\nCity Hospital\n", screenText(second));
        assertEquals(View.VISIBLE, second.findViewById(R.id.img).getVisibility());

        setDeviceLocation(26.8601, 80.9355);
        second.findViewById(R.id.img_direction).performClick();
        Intent map = shadowOf(status).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // The map query holds the facility's own coordinates and name, not the device fix set just
        // before.
        assertEquals("http://maps.google.com/maps?q=loc:26.8467,80.9462 (City Hospital)", map.getData().toString());
    }

    // ---------------------------------------------------------------- shared steps

    /** Waits for the snackbar that the screen shows with this message. */
    private void says(Activity activity, String message) throws InterruptedException {
        // waitUntil throws an AssertionError on timeout; catching it and comparing again makes a
        // failure report the snackbar text that was actually shown.
        try {
            waitUntil(() -> message.equals(snackbar(activity)));
        } catch (AssertionError timedOut) {
            assertEquals(message, snackbar(activity));
        }
    }

    private UsersSettingActivity usersScreen(HomeActivity home) throws Exception {
        home.findViewById(R.id.User_setting_lay).performClick();
        return open(home);
    }

    /** The screens opened with open(), by their lifecycle, so the test can take them through it as the device does. */
    private final Map<Activity, ActivityController<? extends Activity>> screens = new HashMap<>();

    /** Waits for the screen that the given one starts, and starts it over the given one, which is stopped. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T open(Activity from) throws Exception {
        Intent[] found = new Intent[1];
        // Unlike nextIntent in AppTest, this takes the first started intent without skipping those
        // that have no component.
        waitUntil(() -> (found[0] = shadowOf(from).getNextStartedActivity()) != null);
        // Only a screen that was itself opened with open() is stopped; screens started with next()
        // are not in the map and stay resumed.
        if (screens.containsKey(from)) screens.get(from).pause().stop();
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                (Class<? extends Activity>) Class.forName(found[0].getComponent().getClassName()), found[0]).setup();
        screens.put(screen.get(), screen);
        idle();
        return (T) screen.get();
    }

    /** Once the screen finished itself, it is destroyed and the one under it comes back to the front. */
    private void back(Activity finished, Activity under) throws InterruptedException {
        waitUntil(finished::isFinishing);
        // Both screens must have come from open(), otherwise remove or get returns null here.
        screens.remove(finished).pause().stop().destroy();
        // Restarting and resuming the list screen lets it run its resume work before the test
        // reads its rows.
        screens.get(under).restart().resume();
        idle();
    }

    private Changepassword passwordScreen(HomeActivity home) throws Exception {
        home.findViewById(R.id.ll_key).performClick();
        return (Changepassword) next(home);
    }

    /**
     * All four fields are overwritten on each call, so a second call fully replaces what the first
     * one typed.
     */
    private static void fillUser(Activity add, String name, String userName, String password, String confirm) {
        ((EditText) add.findViewById(R.id.edit_name)).setText(name);
        ((EditText) add.findViewById(R.id.edit_username)).setText(userName);
        ((EditText) add.findViewById(R.id.edit_password)).setText(password);
        ((EditText) add.findViewById(R.id.edit_confrm_password)).setText(confirm);
    }

    private static void fillPassword(Activity screen, String old, String fresh, String confirm) {
        ((EditText) screen.findViewById(R.id.edit_password)).setText(old);
        ((EditText) screen.findViewById(R.id.edit_newpassword)).setText(fresh);
        ((EditText) screen.findViewById(R.id.edit_confirmpassword)).setText(confirm);
    }

    /** Ticks the check box of a row in the pop-up list that the screen shows last. */
    private void clickPopupRow(int row) {
        // Lets the pop-up appear before the newest pop-up window is looked up.
        idle();
        ListView list = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.dropDownList);
        // getView with a null view builds a fresh row from the adapter, and its checkbox click
        // reaches the adapter's own listener.
        list.getAdapter().getView(row, null, list).findViewById(R.id.checkbox).performClick();
    }

    private View userRow(UsersSettingActivity users, int position) {
        // Without a layout pass the view holder for the position can be null.
        idle();
        RecyclerView list = users.findViewById(R.id.recycler_userlist);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A GPS fix on the device, as TrackGPS reads it. */
    private void setDeviceLocation(double latitude, double longitude) {
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        // The fix is stamped with the current time so it reads as recent.
        fix.setTime(System.currentTimeMillis());
        // The provider is enabled and a last known location is set, since the fix is read from the
        // GPS provider.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** Restarts the stub with the seed's trip on route 3 on every weekday, so today always has a trip. */
    private void everyDayIsTripDay() throws Exception {
        JsonObject seed = JsonParser.parseString(Files.readString(StubServer.DEFAULT_DATA, StandardCharsets.UTF_8)).getAsJsonObject();
        JsonArray days = new JsonArray();
        // Days 1 to 7 each get an entry for route 3 with the same trip, so every weekday has a
        // trip.
        for (int day = 1; day <= 7; day++) {
            JsonObject o = new JsonObject();
            o.addProperty("routeId", "3");
            o.addProperty("days", String.valueOf(day));
            o.addProperty("tripId", "7");
            days.add(o);
        }
        // Replaces any routeDays array that the seed already had.
        seed.add("routeDays", days);
        Path data = Files.createTempDirectory("stub").resolve("data.json");
        Files.writeString(data, seed.toString());
        // deleteOnExit runs in reverse order of registration, so the file is removed before its
        // directory, which must be empty to be deleted.
        data.getParent().toFile().deleteOnExit();
        data.toFile().deleteOnExit();
        // The same port keeps the server address that AppTest put into the system property valid,
        // and assigning stub lets stopStub stop the new server.
        int port = stub.port();
        stub.stop();
        stub = new StubServer(port, data).start();
    }
}
