/*
 * Shared base activity that sets things up in onCreate: it opens the app database, loads the
 * logged-in user named in the session, rewrites the fixed role rows and registers a Bluetooth
 * state receiver, which onDestroy unregisters. Subclasses get helpers for permission, network and
 * location checks, coloured snackbars, confirm and update dialogs, date formatting and a progress
 * dialog. Location goes from TrackGPS through getlocation into the JSON body that freezHCFlocation
 * posts with Retrofit, and the reply is shown in a snackbar. onStart and onStop toggle the
 * session's foreground flag, and Bluetooth turning on is passed on as a local "connected"
 * broadcast.
 */
package com.lanvotix.butterfly;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleRegistryOwner;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lanvotix.butterfly.database.AppDatabase;
import com.lanvotix.butterfly.database.entities.District;
import com.lanvotix.butterfly.database.entities.HCF;
import com.lanvotix.butterfly.database.entities.Role;
import com.lanvotix.butterfly.database.entities.SubCenters;
import com.lanvotix.butterfly.database.entities.Town;
import com.lanvotix.butterfly.database.entities.User;
import com.lanvotix.butterfly.dialog.Dialog_Progress;
import com.lanvotix.butterfly.model.Setlocationmodel;
import com.lanvotix.butterfly.retrofit.ApiClient;
import com.lanvotix.butterfly.retrofit.WebService;
import com.lanvotix.butterfly.service.DownloadApkService;
import com.lanvotix.butterfly.utils.Constants;
import com.lanvotix.butterfly.utils.SessionManager;
import com.lanvotix.butterfly.utils.TrackGPS;
import com.lanvotix.butterfly.utils.Utils;
import com.google.android.material.snackbar.Snackbar;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements LifecycleRegistryOwner by returning its own registry from getLifecycle.
 */
public class BaseActivity extends AppCompatActivity implements LifecycleRegistryOwner {


    /**
     * Set in onCreate; onDestroy calls AppDatabase.destroyInstance, so getDb must not be relied on
     * after that.
     */
    AppDatabase db;
    /**
     * Built with this activity as owner and handed out by the overridden getLifecycle.
     */
    LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    SessionManager sessionManager;
    /**
     * Looked up once in onCreate by the session's "username" entry; isStore reads its id.
     */
    User user;
    ArrayList<District> district = new ArrayList<>();

    ArrayList<Town> towns = new ArrayList<>();
    ArrayList<HCF> hcf = new ArrayList<>();
    ArrayList<SubCenters> subCenters = new ArrayList<>();
    HashMap<String, String> usermap;
    /**
     * Overwritten by every getlocation call; a pair of 0.0 values is what freezHCFlocation treats
     * as having no location.
     */
    double latitude, longitude;
    public TrackGPS gps;
    Dialog_Progress pdialog;
    TelephonyManager telephonyManager;
    ArrayList<Role> roles;
    String[] DeviceNamesL;
    BluetoothAdapter BluetoothAdapterL;
    /**
     * Empty until setAppversion runs near the end of onCreate.
     */
    String version="";




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built first so show_Progres_Dialog and dismiss_Progres_Dialog have a dialog to work on.
        pdialog=new Dialog_Progress(this);
        db = AppDatabase.getAppDatabase(this);
        sessionManager = new SessionManager(this);
        // The session map must be read before the user lookup, which is keyed on its "username"
        // value.
        usermap = getsessionManager().getLoginsettion();
        user = getDb().userdao().getuserdata(usermap.get("username"));
        telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        roles = new ArrayList<>();
        // deleteroles runs before insertrole so the two fixed role rows are written afresh each
        // time an activity is created, not stacked on earlier ones.
        deleteroles();
        insertrole();
        setAppversion();
        // Paired with the unregisterReceiver call in onDestroy.
        registerReceiver(mReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    /**
     * True as soon as the system reports any active network; the state of that network is not
     * checked further, and a null result gives false.
     */
    public boolean checkNetwork() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null) { // connected to the internet
            return true;
        } else {
            return false;
        }
    }

    private void setAppversion() {
        version= Utils.setAppVersion(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Set here and cleared in onStop, so the session flag tracks whether one of these
        // activities is started.
        sessionManager.setIsappinforegrond(true);
    }

    /**
     * Checks every permission instead of stopping at the first denial, so each result gets logged;
     * an empty list returns true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            if (!hasPermission(context, permission))
                granted = false;
        }

        return granted;
    }

    public static boolean hasPermission(Context context, String permission) {
        int res = context.checkCallingOrSelfPermission(permission);
        // Logs every check with an empty tag, showing GRANTED or DENIED.
        Log.v("", "permission: " + permission + " = \t\t" + (res == PackageManager.PERMISSION_GRANTED ? "GRANTED" : "DENIED"));
        return (res == PackageManager.PERMISSION_GRANTED);
    }

    public SessionManager getsessionManager() {
        return sessionManager;
    }


    /**
     * Each call creates a new TrackGPS and overwrites gps, latitude and longitude, returning them
     * as strings, e.g. 12.5 and 77.25 give ["12.5","77.25"].
     */
    public List<String> getlocation() {

        gps = new TrackGPS(this);
        longitude = gps.getLongitude();
        latitude = gps.getLatitude();
        System.out.println("=== lat lang" + latitude + " " + longitude);
        return Arrays.asList(String.valueOf(latitude), String.valueOf(longitude));
    }

    /**
     * Sends the device's location as the location of the facility clientId (freezeloc). The
     * coordinates "0.0","0.0" are read as "no location available", and nothing is sent in that
     * case.
     */
    public void freezHCFlocation(String clientId) {
        // Two separate getlocation calls, each with its own TrackGPS, feed this test; both strings
        // must be exactly "0.0" for the no-location branch.
        if ( getlocation().get(0).equals("0.0") && getlocation().get(1).equals("0.0")) {
            showSnackBarRed("No permission is for getting Location");
        } else {
            // The dialog is closed in both onResponse and onFailure, so it comes down whichever
            // way the request ends.
            show_Progres_Dialog();
            ApiClient.getClient().create(WebService.class).freezeloc(createsetlocation_json(clientId)).enqueue(new Callback<Setlocationmodel>() {
                @Override
                public void onResponse(Call<Setlocationmodel> call, Response<Setlocationmodel> response) {
                    dismiss_Progres_Dialog();
                    if (response.isSuccessful()) {
                        Setlocationmodel setlocationmodel=response.body();
                        showSnackBarGreen(setlocationmodel.getMessage());
                    } else {
                        // On an error response Retrofit leaves body() null.
                        Setlocationmodel setlocationmodel=response.body();
                        showSnackBarRed(setlocationmodel != null ? setlocationmodel.getMessage() : "Server Error");
                    }
                }

                @Override
                public void onFailure(Call<Setlocationmodel> call, Throwable t) {
                    dismiss_Progres_Dialog();
                    t.printStackTrace();
                    showSnackBarRed("Server Error");
                }
            });
        }
    }

    /**
     * Builds the body for freezeloc, for example {"clientId":"<clientId>","cordinates":"<lat>,<lng>"}.
     * It returns an empty string if building the JSON fails.
     */
    public String createsetlocation_json(String clientId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("clientId", clientId);
            // getlocation runs twice more here, so the coordinates sent come from fresh reads,
            // joined as "lat,lng", e.g. "12.5,77.25".
            jsonObject.put("cordinates", getlocation().get(0)+","+getlocation().get(1));
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }

    }

    /**
     * Reads the secure LOCATION_MODE setting; any mode other than LOCATION_MODE_OFF counts as
     * enabled, and a missing setting returns false.
     */
    public boolean isLocationEnabled() {
        int locationMode = 0;
        boolean isEnabled = false;
        try {
            locationMode = Settings.Secure.getInt(getContentResolver(), Settings.Secure.LOCATION_MODE);

        } catch (Settings.SettingNotFoundException e) {
            return isEnabled;
        }
        if (locationMode != Settings.Secure.LOCATION_MODE_OFF) {
            isEnabled = true;
        }
        return isEnabled;
    }

    @Override
    protected void onStop() {
        super.onStop();
        sessionManager.setIsappinforegrond(false);
    }


    /**
     * Short snackbar on the content root with the colorAccent background, white text and a DISMISS
     * action that closes it early.
     */
    public void showSnackBarRed(String message) {
        final Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT);
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(getResources().getColor(R.color.colorAccent));
        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snackbar.setActionTextColor(getResources().getColor(R.color.darkgrey));
        snackbar.setAction("DISMISS", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                snackbar.dismiss();
            }
        });
        snackbar.show();
    }

    /**
     * Same layout as showSnackBarRed, but with the green colour resource as background.
     */
    public void showSnackBarGreen(String message) {
        final Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT);
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(getResources().getColor(R.color.green));
        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snackbar.setActionTextColor(getResources().getColor(R.color.darkgrey));
        snackbar.setAction("DISMISS", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                snackbar.dismiss();
            }
        });
        snackbar.show();
    }


    public AppDatabase getDb() {
        return db;
    }


    /**
     * Cannot be cancelled by back or outside taps; "Update Now" passes Constants.APK_DOWNLOAD_URL
     * to goToDownload.
     */
    public void showUpdatedialog(String message, String title, Activity context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Add the buttons
        builder.setMessage(message).setTitle(title).setCancelable(false);
        builder.setPositiveButton("Update Now", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                goToDownload(getApplicationContext(), Constants.APK_DOWNLOAD_URL);
            }
        }).setNegativeButton("", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        // Get the AlertDialog from create()
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * The URL reaches the service through the session, not as an Intent extra, and it is saved
     * before the foreground service is started.
     */
    private void goToDownload(Context context, String url) {
        Intent intent = new Intent(context.getApplicationContext(), DownloadApkService.class);
        getsessionManager().setAPKurl(url);
        ContextCompat.startForegroundService(getApplicationContext(), intent);


    }


    /**
     * The focused view is captured before dispatch because handling the event can move focus
     * elsewhere.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // Get the focused view before the event is dispatched.
        View touchedView = this.getCurrentFocus();
        // Let super do the decision.
        boolean result = super.dispatchTouchEvent(e);

        // Hide the keyboard when a touch ends outside the focused EditText.
        if (touchedView instanceof EditText && this.getCurrentFocus() != null) {
            View w = this.getCurrentFocus();
            int scrcoords[] = new int[2];
            w.getLocationOnScreen(scrcoords);
            // Maps raw screen coordinates into the view's parent coordinates: raw x 500, left 40
            // and on-screen x 100 give 440, which is then compared with left and right.
            float x = e.getRawX() + w.getLeft() - scrcoords[0];
            float y = e.getRawY() + w.getTop() - scrcoords[1];

            // Only a finger lift outside the focused view's bounds hides the keyboard; taps inside
            // it and move events leave it open.
            if (e.getAction() == MotionEvent.ACTION_UP
                    && (x < w.getLeft() || x >= w.getRight()
                    || y < w.getTop() || y > w.getBottom())) {

                InputMethodManager imm = (InputMethodManager) getSystemService(this.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
            }
        }

        return result;
    }

    /**
     * Each role is a label plus a code; code "2" is the one isStore tests for.
     */
    private void insertrole() {
        roles.add(new Role("Scan At Sub Centre(S1)", "1"));
        roles.add(new Role("Scan At Store(S2)", "2"));
        getDb().roledao().insertrole(roles);

    }

    private void deleteroles() {
        getDb().roledao().deleterole();
    }


    /**
     * The action depends on the exact title: "Reset" clears bags sent with flag "1", the temp bag
     * table and all users, "Delete?" calls updateuser on context, which must then be a
     * UsersSettingActivity, and any other title only closes the dialog.
     */
    public void showdialog(String message, String title, Activity context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Add the buttons
        builder.setMessage(message).setTitle(title).setCancelable(false);
        builder.setPositiveButton("CONFIRM", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                if (title.equals("Reset")) {
                    getDb().bag_dao().deleteallSENDbags("1");
                    getDb().tempBag_dao().deletetabel();
                    getDb().userdao().deletalluser();
                } else if (title.equals("Delete?")) {
                    ((UsersSettingActivity) context).updateuser();
                }

            }
        }).setNegativeButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        // Get the AlertDialog from create()
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        // The try block catches the exception unregisterReceiver throws when the receiver is not
        // registered.
        AppDatabase.destroyInstance();
        try {
            if (mReceiver != null)
                this.unregisterReceiver(mReceiver);
        } catch (Exception e) {

        }
        super.onDestroy();
    }

    /**
     * Returns the current time as a Date with seconds and milliseconds kept; the yyyy-MM-dd HH:mm
     * pattern changes nothing that is returned.
     */
    public Date getcurrentdate() {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = new Date();
        String datetime = dateFormat.format(date);
        System.out.println("============== datebase" + date);
        return date;
    }
    /**
     * The query each list or label currently observes, keyed by name, so a reload replaces the
     * earlier observer instead of adding one more.
     */
    private final HashMap<String, LiveData<?>> sources = new HashMap<>();

    /**
     * Stores live under key and removes this activity's observers from the LiveData held there
     * before, then returns live for chaining; e.g. a second tracksource("bags", q2) detaches q1.
     * Only observers owned by this activity are removed.
     */
    protected <T> LiveData<T> tracksource(String key, LiveData<T> live) {
        LiveData<?> old = sources.put(key, live);
        if (old != null) {
            old.removeObservers(this);
        }
        return live;
    }

    /**
     * Runs the printer connect on its own thread, then the print on the main thread once the
     * connect attempt has ended, connected or not.
     */
    protected void printAfterConnect(Runnable connect, Runnable print) {
        // Each call starts a new thread; finally queues the print even when connect throws, and
        // that exception still ends the worker thread.
        new Thread(() -> {
            try {
                connect.run();
            } finally {
                runOnUiThread(print);
            }
        }).start();
    }

    /**
     * Returns the full current time as well; the time of day is not cleared from the Date.
     */
    public Date getcurrentdatewithouttime() {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        String datetime = dateFormat.format(date);
        return date;
    }

    @Override
    public LifecycleRegistry getLifecycle() {
        return lifecycleRegistry;

    }


    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the default zone, then adds that zone's offset before
     * formatting, so with a +5:30 zone an input of 10:00 shows as 15:30. Null or unparsable input
     * returns "".
     */
    public String formatDateTime(String datetimestring) {
        SimpleDateFormat simpleDateFormatt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        String chatTime = "";
        if (datetimestring != null) {
            try {
                date = simpleDateFormatt.parse(datetimestring);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date != null) {
                long when = date.getTime();

                int flags = 0;
                flags |= DateUtils.FORMAT_SHOW_TIME;
                flags |= DateUtils.FORMAT_SHOW_DATE;
                flags |= DateUtils.FORMAT_SHOW_YEAR;
                flags |= DateUtils.FORMAT_ABBREV_MONTH;
                long timeoffset = when + TimeZone.getDefault().getOffset(when);
                chatTime = DateUtils.formatDateTime(this,
                        timeoffset, flags);
                return chatTime;
            }
        }
        return "";
    }

    /**
     * The isShowing checks make repeated show or dismiss calls do nothing, and a null dialog is
     * skipped.
     */
    public void show_Progres_Dialog() {
        if (pdialog!=null){
            if (!pdialog.isShowing()){
                pdialog.show();
            }
        }
    }

    public void dismiss_Progres_Dialog() {
        if (pdialog!=null){
            if (pdialog.isShowing()){
                pdialog.dismiss();
            }
        }

    }
    /**
     * True only when the DAO returns role "2" for the user's id; any exception, including a null
     * user or role, returns false.
     */
    public boolean isStore(){
        try {
            String role=getDb().userdao().getselectrole(user.getId());
            if (role.equals("2")){
                return true;
            } else {
                return false;
            }
        } catch (Exception e){
            e.printStackTrace();
            return false;
        }
    }


    /**
     * Only STATE_ON does more than log: it sends a local broadcast with action "connected" and a
     * NOTIFICATION extra to LocalBroadcastManager receivers in this process.
     */
    public BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                // ERROR is the fallback when the extra is missing; it matches no case, so nothing
                // happens.
                final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);

                switch (state) {
                    case BluetoothAdapter.STATE_OFF:
                        Log.e("devicefound1", "devicefound");
                        break;
                    case BluetoothAdapter.STATE_TURNING_ON:
                        Log.e("devicefound1", "devicefound3");
                        break;
                    case BluetoothAdapter.STATE_ON:
                        Log.e("devicefound1", "devicefound2");
                        Intent broadCastIntent = new Intent("connected");
                        broadCastIntent.putExtra("NOTIFICATION", "NOTIFICATION");
                        LocalBroadcastManager.getInstance(BaseActivity.this).sendBroadcast(broadCastIntent);
                        break;
                    case BluetoothAdapter.STATE_TURNING_OFF:
                        Log.e("devicefound1", "devicefound1");
                        break;
                }
            }
        }
    };

}
