/*
 * Polls the server while the app is in the foreground with a logged-in session, and logs out when
 * the server rejects this device. Each start runs a network check and an AsyncTask that tests
 * whether the app's process is foreground. On the main thread, that result leads to one of three
 * things: a status request, a new start of this service in eight seconds through AlarmManager, or
 * a stop. A reply whose success flag is the string "false" ends the session and the loop; any
 * other outcome re-arms the alarm.
 */
package com.lanvotix.butterfly.service;

import android.Manifest;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import androidx.core.app.ActivityCompat;

import com.lanvotix.butterfly.database.AppDatabase;
import com.lanvotix.butterfly.database.entities.Admin;
import com.lanvotix.butterfly.model.AppStatus;
import com.lanvotix.butterfly.retrofit.ApiClient;
import com.lanvotix.butterfly.retrofit.WebService;
import com.lanvotix.butterfly.utils.NetworkUtils;
import com.lanvotix.butterfly.utils.SessionManager;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForceLogoutservice extends Service {

    /**
     * This and sessionManager are built in onCreate, which the system runs before any
     * onStartCommand, so the start path and the network callbacks can use them.
     */
    AppDatabase db;
    SessionManager sessionManager;
    /**
     * Assigned only in checkAppStatus, after the phone-state permission check has passed.
     */
    TelephonyManager telephonyManager;
    /**
     * Written by the listener in checknetwork and read in ForegroundCheckTask.onPostExecute; it
     * holds whatever result the listener last reported, and false until one arrives.
     */
    boolean isnetwork =false;
    @Override
    public void onCreate() {
        super.onCreate();
        sessionManager=new SessionManager(getApplicationContext());
        db= AppDatabase.getAppDatabase(getApplicationContext());
        System.out.println("Service======oncreate");
    }
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        System.out.println("Service======onStart");
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        System.out.println("Service======onStartCommand");

        checknetwork();

        // Passes the service itself as the Context; the task reduces it to the application context
        // on its background thread.
        new ForegroundCheckTask().execute(this);

        // START_STICKY asks the system to recreate the service if its process is killed while the
        // service is started.
        return START_STICKY;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        System.out.println("Service======onDestroy");
    }

    /**
     * Every path that neither stops the service nor logs out ends here, which is what makes the
     * check repeat.
     */
    private void repetedAlarm() {
        Intent serviceIntent = new Intent(this, ForceLogoutservice.class);
        PendingIntent servicepending;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Android 12 and above require an explicit mutability flag. The same request code 0
            // and the same intent give the same PendingIntent on each call.
            servicepending = PendingIntent.getService(this, 0,
                    serviceIntent, PendingIntent.FLAG_MUTABLE);
        }else {
            servicepending = PendingIntent.getService(this, 0,
                    serviceIntent, PendingIntent.FLAG_ONE_SHOT);
        }
        AlarmManager alarm = (AlarmManager)getSystemService(Context.ALARM_SERVICE);
        // Setting an alarm for a PendingIntent that already has one replaces the earlier alarm, so
        // at most one restart is pending, 1000*8 = 8000 ms from now.
        alarm.set(
                AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis()+(1000*8),
                servicepending
        );
    }

    private void checknetwork() {
        NetworkUtils.hasActiveInternetConnection(this, new NetworkUtils.NetworkConnectionListener() {
            @Override
            public void onNetworkConnected() {
                System.out.println("Service======goot network");
                isnetwork=true;
            }

            @Override
            public void onNoInternetConnection() {
                System.out.println("Service======no network");
                isnetwork=false;
            }
        });
    }

    /**
     * Reads the first admin's user name and builds a device identifier, then asks the server
     * whether this device may keep its session. Without READ_PHONE_STATE it only re-arms the alarm
     * and sends no request.
     */
    public void checkAppStatus() {
        WebService service= ApiClient.getClient().create(WebService.class);
        String adminuser=db.admindao().getAlladmin().get(0).getUser_name();
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED){
            repetedAlarm();
            return;
        }
        telephonyManager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);

        String deviceidentifier="";

        // Android 10 and above use the ANDROID_ID setting; older versions read the device id for
        // SIM slot 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            String android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

            deviceidentifier=android_id;

        }else {
            deviceidentifier=   telephonyManager.getDeviceId(0);
        }
        Call<AppStatus> call=service.getAppStatus(String.valueOf(deviceidentifier),adminuser);
        call.enqueue(new Callback<AppStatus>() {
            @Override
            public void onResponse(Call<AppStatus> call, Response<AppStatus> response) {
                // Only an HTTP success whose flag equals exactly "false" ends the session; "true"
                // or any other string counts as allowed.
                if(response.isSuccessful()){
                    if(response.body().getIsSuccess().equals("false")){
                        // This path schedules no alarm, so polling stops until something starts
                        // the service again.
                        sessionManager.logout();
                        db.hcf_dao().deletehcf();
                        stopSelf();
                    }else {
                        System.out.println("*************************** Latest version");
                        repetedAlarm();
                    }


                }else {
                    // HTTP errors and transport failures are retried through the alarm instead of
                    // logging out.
                    repetedAlarm();
                }
            }

            @Override
            public void onFailure(Call<AppStatus> call, Throwable t) {
                repetedAlarm();
                t.printStackTrace();
            }
        });
    }

    /**
     * This is a non-static inner class, so onPostExecute, which runs on the main thread, can read
     * the service's sessionManager and isnetwork and call its methods.
     */
    class ForegroundCheckTask extends AsyncTask<Context, Void, Boolean> {

        @Override
        protected Boolean doInBackground(Context... params) {
            final Context context = params[0].getApplicationContext();
            return isAppOnForeground(context);
        }

        /**
         * Returns true only when a running process named exactly like the package has
         * IMPORTANCE_FOREGROUND, so a process named "pkg:remote" does not match. A null process
         * list counts as background.
         */
        private boolean isAppOnForeground(Context context) {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
            if (appProcesses == null) {
                return false;
            }
            final String packageName = context.getPackageName();
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcess.processName.equals(packageName)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean isAppOnForeground) {
            // Polling continues only when both hold; a background app or a logged-out session
            // stops the service without setting an alarm.
            if (isAppOnForeground && sessionManager.isLoggedIn()) {
                // App is in the foreground with a logged-in user
                if(isnetwork){
                    checkAppStatus();
                }else {
                    repetedAlarm();
                }
                System.out.println("******************** checkAppStatus");
            } else {
                stopSelf();
                System.out.println("******************** StopselfApp in foreground");
            }
        }
    }
}
