package com.lanvotix.butterfly;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvotix.butterfly.database.AppDatabase;
import com.lanvotix.butterfly.database.entities.User;
import com.lanvotix.butterfly.utils.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Test helper: a fresh stub server per test, the app started from its launcher intent, and waits on the main looper. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTest {
    private static int port;
    protected StubServer stub;
    protected Application app;

    @Before
    public void startStub() throws IOException {
        if (port == 0) {
            try (ServerSocket s = new ServerSocket(0)) { port = s.getLocalPort(); }
        }
        stub = new StubServer(port).start();
        System.setProperty("butterfly.server", stub.baseUrl());
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT);
    }

    @After
    public void stopStub() {
        AppDatabase.getAppDatabase(app).close();
        AppDatabase.destroyInstance();
        stub.stop();
    }

    /** Starts the activity that the manifest's MAIN/LAUNCHER intent names, as the launcher does. */
    protected Activity launch() throws Exception {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(intent);
    }

    /** Starts the activity that an intent names. */
    @SuppressWarnings("unchecked")
    protected Activity start(Intent intent) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    /** Waits for the next screen that the given one starts (permission requests skipped) and starts it. */
    protected Activity next(Activity from) throws Exception {
        return start(nextIntent(from));
    }

    /** Waits for the intent of the next screen that the given one starts (permission requests skipped). */
    protected Intent nextIntent(Activity from) throws Exception {
        Intent[] found = new Intent[1];
        waitUntil(() -> {
            for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null) { found[0] = i; return true; }
            }
            return false;
        });
        return found[0];
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in from the log-in screen with the given name and password. */
    protected void logIn(Activity login, String name, String password) {
        ((EditText) login.findViewById(R.id.edit_username)).setText(name);
        ((EditText) login.findViewById(R.id.edit_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
    }

    /** Starts the app and logs the facility administrator in against the stub; returns the admin home once its sync is done. */
    protected HomeActivity adminHome() throws Exception {
        Activity login = launch();
        logIn(login, "greencbwtf", "green@123");
        return (HomeActivity) next(login);
    }

    /** The admin home after it added the collector "ravi" (roles S1 and S2, both routes), signed out, and the collector logged in. */
    protected UserHomePage collectorHome() throws Exception {
        return collectorHome(adminHome());
    }

    /** The same, from the given admin home. */
    protected UserHomePage collectorHome(HomeActivity home) throws Exception {
        waitUntil(() -> db().hcf_dao().getcount() > 0);
        db().userdao().insertuser(new User("Ravi", "ravi", "ravi@123", "1,2", "3,4", Constants.USERID));
        home.findViewById(R.id.btnsignout).performClick();
        Activity login = next(home);
        logIn(login, "ravi", "ravi@123");
        Activity role = next(login);
        return (UserHomePage) (role instanceof UserHomePage ? role : next(role));
    }

    protected AppDatabase db() {
        return AppDatabase.getAppDatabase(app);
    }

    /** Taps a list row as a finger does (the app's RecyclerItemClickListener reads taps through a GestureDetector). */
    protected void tap(RecyclerView list, int position) {
        View row = list.getChildAt(position);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Runs the main looper until the condition holds (server answers arrive on other threads). */
    protected void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
        throw new AssertionError("timed out");
    }

    /** The text of the snackbar that the activity shows, or null. */
    protected String snackbar(Activity activity) {
        TextView t = activity.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        return t == null ? null : t.getText().toString();
    }

    /** Every text shown on the activity's screen, one per line. */
    protected static String screenText(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView t = (TextView) view;
            CharSequence shown = t.getText().length() > 0 ? t.getText() : t.getHint();
            if (shown != null && shown.length() > 0) out.append(shown).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /**
     * A paired Bluetooth printer already connected in this session (the app keeps the socket in Constants across
     * screens). Its service UUID is a hidden string in the code, so the socket is opened here, on the device's side;
     * returns what the printer receives.
     */
    protected static PipedInputStream printerConnected(String address) throws IOException {
        BluetoothSocket socket = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address)
                .createRfcommSocketToServiceRecord(UUID.randomUUID());
        PipedInputStream received = new PipedInputStream(1 << 20);
        shadowOf(socket).setOutputStream(new PipedOutputStream(received));
        socket.connect();
        Constants.mBluetoothSocket = socket;
        return received;
    }

    /** What the printer has received so far. */
    protected static String received(PipedInputStream printer) throws IOException {
        byte[] bytes = new byte[printer.available()];
        printer.read(bytes);
        return new String(bytes, StandardCharsets.ISO_8859_1);
    }
}
