/*
 * Uploads locally stored bag collection records and endorsement rows to a web API, then schedules
 * itself to run again. Each start checks connectivity. With no internet it only sets a 30-second
 * wake-up alarm. Otherwise an AsyncTask loads unsent bags and unendorsed rows from the database,
 * groups the bags by collection date and turns both into JSON strings held in fields. The network
 * work then runs as a chain of Retrofit callbacks: bag upload, server time fetch, endorsement
 * upload, and finally the alarm that starts the service again. The fields are shared by the
 * AsyncTask, the callbacks and short worker threads, so each step relies on the one before it
 * having filled them.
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
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lanvotix.butterfly.database.AppDatabase;
import com.lanvotix.butterfly.database.entities.Bag;
import com.lanvotix.butterfly.database.entities.UnEndorsedData;
import com.lanvotix.butterfly.fragment.FragmentUnsentData;
import com.lanvotix.butterfly.model.AppStatus;
import com.lanvotix.butterfly.model.Bagresponse;
import com.lanvotix.butterfly.model.Endrose;
import com.lanvotix.butterfly.model.Servertime;
import com.lanvotix.butterfly.retrofit.ApiClient;
import com.lanvotix.butterfly.retrofit.WebService;
import com.lanvotix.butterfly.utils.Constants;
import com.lanvotix.butterfly.utils.NetworkUtils;
import com.lanvotix.butterfly.utils.SessionManager;
import com.lanvotix.butterfly.utils.Utils;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Runs in started mode only, because onBind returns no binder. Each start, whether from the app or
 * from the alarm set in repetedAlarm, begins one upload cycle through onStartCommand.
 */
public class Bagservice extends Service {

    TelephonyManager telephonyManager;
    SessionManager sessionManager;
    AppDatabase db;
    /**
     * Rows loaded by the background task in one cycle; the list is cleared and refilled on each
     * run before grouping.
     */
    List<Bag> localunsendbags = new ArrayList<>();
    /**
     * Bags from localunsendbags grouped so each inner list shares one collection date. Each group
     * becomes one JSON object in createJson, and the outer list is copied before upload so the
     * rows sent can be marked afterwards.
     */
    List<List<Bag>> finalunsendbags = new ArrayList<>();
    /**
     * Distinct collection dates found by splitbytime; their order follows the HashSet, not the
     * order of the rows, so group order in the request is not fixed.
     */
    ArrayList<Date> timelist = new ArrayList<>();
    /**
     * Bag request body built by createJson; it is rebuilt only when the load returns at least one
     * row.
     */
    String jsonString = "";
    /**
     * Rows loaded for the endorsement upload; the delete after a successful post removes whatever
     * this list holds at that moment.
     */
    List<UnEndorsedData> unEndorsedDataList = new ArrayList<>();
    /**
     * Reset to an empty string when no unendorsed rows exist, so nothing is posted then.
     */
    String jsonEndorse = "";

    Timer appstatustimer;
    /**
     * Set by the listener in checknetwork and read by ForegroundCheckTask to decide whether
     * checkAppStatus runs.
     */
    boolean isnetwork = false;

    FragmentUnsentData fragmentUnsentData;


    @Override
    public void onCreate() {
        super.onCreate();

        // Session and database handles are created once per service instance and reused by every
        // cycle and callback.
        sessionManager = new SessionManager(getApplicationContext());
        db = AppDatabase.getAppDatabase(getApplicationContext());

        System.out.println("Service======oncreate");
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
        return START_STICKY;
    }

    /**
     * Returning null means clients cannot bind, so all work is driven by start requests.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Nothing is cancelled here, so an alarm already set still starts the service again later.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        System.out.println("Service======onDestroy");
    }

    /**
     * Schedules this service to start again about 30 seconds from now, waking the device if
     * needed; the cycle keeps repeating only because each chain ends here. The same request code
     * and intent are used each time, so set replaces an alarm already held for an equal
     * PendingIntent instead of adding another.
     */
    private void repetedAlarm() {

        Intent alarmIntent = new Intent(this, Bagservice.class);
        PendingIntent pending =null;
        // From Android 12 a PendingIntent needs an explicit mutability flag, so FLAG_MUTABLE is
        // given there; older releases take FLAG_ONE_SHOT, which lets the intent be sent only once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
              pending = PendingIntent.getService(this, 0, alarmIntent, PendingIntent.FLAG_MUTABLE);
        }
        else{
              pending = PendingIntent.getService(this, 0, alarmIntent, PendingIntent.FLAG_ONE_SHOT);
        }

        AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // Example: when called at time t in milliseconds, the alarm is due at t + 30000. With set,
        // newer releases may deliver it later than that so they can batch alarms.
        long tisec = System.currentTimeMillis() + 30000;
        am.set(AlarmManager.RTC_WAKEUP, tisec, pending);
    }


    /**
     * The listener picks the path: with internet the load-and-upload task starts; without it only
     * the alarm is set and nothing is read from the database. isnetwork is updated in the same
     * callback, after that choice.
     */
    private void checknetwork() {
        NetworkUtils.hasActiveInternetConnection(this, new NetworkUtils.NetworkConnectionListener() {
            @Override
            public void onNetworkConnected() {
                getunsendbags();
                System.out.println("Service======goot network");
                isnetwork = true;
            }

            @Override
            public void onNoInternetConnection() {
                System.out.println("Service======no network");
                repetedAlarm();
                isnetwork = false;
            }
        });
    }


    /**
     * Database reads and JSON building run on the AsyncTask's background thread; its onPostExecute
     * then starts the network chain on the main thread.
     */
    private void getunsendbags() {
        new sumitbagsAsynk().execute();

    }


    /**
     * Turns each loaded unendorsed row, in list order, into an object holding its client id and
     * its collection and endorsement date and time. On a JSONException the whole result becomes an
     * empty string, which sendEndorsedata treats as nothing to send.
     */
    private String createJsonEndorse() {
        JSONObject endorseobj;
        JSONArray arrayendorse = new JSONArray();
        String jsonString;
        try {

            for (int k = 0; k < unEndorsedDataList.size(); k++) {
                endorseobj = new JSONObject();

                endorseobj.put("clientId", unEndorsedDataList.get(k).getClientId());
                endorseobj.put("collectionDate", unEndorsedDataList.get(k).getCollectionDate());
                endorseobj.put("collectionTime", unEndorsedDataList.get(k).getCollectionTime());
                endorseobj.put("endorsedDate", unEndorsedDataList.get(k).getEndorsedDate());
                endorseobj.put("endorsedTime", unEndorsedDataList.get(k).getEndorsedTime());

                arrayendorse.put(endorseobj);
            }
            jsonString = arrayendorse.toString();

        } catch (JSONException e) {
            e.printStackTrace();
            jsonString = "";
        }

        return jsonString;
    }


    /**
     * Groups by exact Date equality, so two rows whose times differ by even one millisecond land
     * in separate groups. Example: rows dated A, B, A give the distinct dates {A, B} and the
     * groups [row1, row3] and [row2], in the order the set returns them.
     */
    private void splitbytime() {
        timelist.clear();
        for (int i = 0; i < localunsendbags.size(); i++) {
            timelist.add(localunsendbags.get(i).getCollectionDate());
        }
        // The HashSet drops duplicate dates; copying back into timelist loses the original row
        // order.
        Set<Date> ts = new HashSet<>();
        ts.addAll(timelist);
        timelist.clear();
        timelist.addAll(ts);

        // Cleared before rebuilding, so groups from an earlier cycle are not added again.
        finalunsendbags.clear();
        for (int k = 0; k < timelist.size(); k++) {
            List<Bag> addsimpalinbags = new ArrayList<>();
            for (int j = 0; j < localunsendbags.size(); j++) {
                if (timelist.get(k).equals(localunsendbags.get(j).getCollectionDate())) {
                    addsimpalinbags.add(localunsendbags.get(j));
                }
            }
            finalunsendbags.add(addsimpalinbags);
        }


    }


    /**
     * On success every bag sent is marked as uploaded; every outcome, success or not, goes on to
     * a new cycle or to saveServertime, so the chain always reaches an alarm.
     */
    private void senddatatoserver() {

        Log.e("jsonstring==>", jsonString);

        new SessionManager(this);

        // Shallow copy of the outer list taken before the request. A later cycle clears
        // finalunsendbags and refills it with new inner lists, so the callback still marks exactly
        // the rows in this request.
        final List<List<Bag>> sentbags = new ArrayList<>(finalunsendbags);

        // Every date group goes in this one request, so success or failure applies to the whole
        // batch.
        retrofit2.Call<Bagresponse> call = ApiClient.getClientPostData("").create(WebService.class).ReceiveBag(jsonString);
        call.enqueue(new retrofit2.Callback<Bagresponse>() {
            @Override
            public void onResponse(retrofit2.Call<Bagresponse> call, Response<Bagresponse> response) {

                // Rows are marked only for an HTTP success whose body says isSuccess "true". Any
                // other status, a "false" answer or a network failure leaves every row unsent, so
                // a later load picks them up again.
                if (response.isSuccessful()) {
                    Log.e("Success", response.toString());
                    System.out.println("service==SOSoptn_3Activity====== After json creation" + new Gson().toJson(response.body()) + "  " + response.body().getMessageNew());
                    if (response.body().getIsSuccess().equals("true")) {
                        // Retrofit on Android delivers this callback on the main thread, so the
                        // database updates run on a new thread.
                        new Thread(() -> {

                            for (int k = 0; k < sentbags.size(); k++) {
                                for (int j = 0; j < sentbags.get(k).size(); j++) {
                                    // Marks each sent row with the value "1" by its id, one update
                                    // per row.
                                    db.bag_dao().updatebagtoserver(sentbags.get(k).get(j).getId(), "1");
                                    System.out.println("service============upadte ids" + sentbags.get(k).get(j).getId());
                                }
                            }
                            // Cleared once rows are marked, so a later cycle that loads no bags
                            // does not find these groups still waiting.
                            finalunsendbags.clear();

                            // A local broadcast with the action "thisIsForMyFragment" lets a
                            // screen in the same process refresh its unsent list; it is not
                            // delivered outside the app.
                            Intent intent = new Intent("thisIsForMyFragment");
                            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);

                            // With more than one row still unsent, a new cycle starts at once
                            // instead of waiting for the alarm; otherwise the chain goes on to
                            // saveServertime.
                            if (db.bag_dao().getUnSendBagsCount() > 1) {
                                checknetwork();
                            } else {
                                saveServertime();
                            }

                        }).start();


                    }else {
                        saveServertime();
                    }
                }else{
                    saveServertime();
                }
            }

            @Override
            public void onFailure(retrofit2.Call<Bagresponse> call, Throwable t) {
                t.printStackTrace();
                saveServertime();

            }
        });

    }

    /**
     * Builds one JSON object per date group. Each group is non-empty because splitbytime builds it
     * from a date found in the rows, so get(0) is present, and the group-level fields come from
     * that first row. Each row adds one weightDetails entry and counts toward per-colour totals. A
     * JSONException drops only the group being built; a client id, colour code or mode that is not
     * numeric throws NumberFormatException, which is not caught here.
     */
    public JSONArray createJson() {

        JSONArray allBagDetails = new JSONArray();

        for (int i = 0; i < finalunsendbags.size(); i++) {

            JSONObject bagDetails = new JSONObject();
            JSONArray weightDetails = new JSONArray();

            try {
                bagDetails.put("imeiCode", finalunsendbags.get(i).get(0).getImeiCode());

                // clientId is sent as a number, so the stored string must parse as an int.
                bagDetails.put("clientId", Integer.parseInt(finalunsendbags.get(i).get(0).getClientId()));

                // Dates go out as "yyyy-MM-dd HH:mm" text, which drops the seconds.
                final String date = changeFormat(finalunsendbags.get(i).get(0).getCollectionDate());
                bagDetails.put("collectionDate", date);

                bagDetails.put("CreatedBy", "");

                // Counters and weight sums for colour codes 0 to 5; a code outside that range
                // still gets a weightDetails entry but adds to no total.
                int yBag = 0, rBag = 0, bBag = 0, wBag = 0, cBag = 0, oBag = 0;
                double yWeight = 0, rWeight = 0, bWeight = 0, wWeight = 0, cWeight = 0, oWeight = 0;

                for (int j = 0; j < finalunsendbags.get(i).size(); j++) {
                    JSONObject weightDetail = new JSONObject();

                    // Rows with isFrom "0" are reported with colour 6 whatever their own code, yet
                    // the totals below still use the stored colour code.
                    if (finalunsendbags.get(i).get(j).getIsFrom() !=  null && finalunsendbags.get(i).get(j).getIsFrom().equals("0")){
                        weightDetail.put("colour", 6);
                    }else {
                        weightDetail.put("colour", Integer.parseInt(finalunsendbags.get(i).get(j).getColourcode()));
                    }
                    // The weight is sent as its stored string, not as a number.
                    weightDetail.put("weight", finalunsendbags.get(i).get(j).getWeight());

                    double wii = 0.0;


                    int com = Integer.parseInt(finalunsendbags.get(i).get(j).getColourcode());

                    // An empty weight counts as 0.0, so for codes 0 to 4 the bag is still counted
                    // but adds nothing to the weight sum.
                    if (!finalunsendbags.get(i).get(j).getWeight().isEmpty()){
                        wii = Double.parseDouble(finalunsendbags.get(i).get(j).getWeight());
                    }

                    // Example: a group with code 0 weight "2.5", code 0 weight "" and code 5
                    // weight "0" gives yBag 2, yWeight 2.5 and oBag 0, because code 5 counts a bag
                    // only when its weight is above zero.
                    switch (Integer.parseInt(finalunsendbags.get(i).get(j).getColourcode())) {
                        case 0:
                            yBag = yBag + 1;
                            if (wii > 0) {

                                yWeight = yWeight + Double.parseDouble(finalunsendbags.get(i).get(j).getWeight());
                            }
                            break;
                        case 1:
                            rBag = rBag + 1;
                            if (wii > 0) {
                                rWeight = rWeight + Double.parseDouble(finalunsendbags.get(i).get(j).getWeight());
                            }
                            break;
                        case 2:
                            bBag = bBag + 1;
                            if (wii > 0) {
                                bWeight = bWeight + Double.parseDouble(finalunsendbags.get(i).get(j).getWeight());
                            }

                            break;
                        case 3:
                            wBag = wBag + 1;
                            if (wii > 0) {
                                wWeight = wWeight + Double.parseDouble(finalunsendbags.get(i).get(j).getWeight());
                            }
                            DecimalFormat decim = new DecimalFormat("###.###");
                            break;
                        case 4:
                            cBag = cBag + 1;
                            if (wii > 0) {
                                cWeight = cWeight + Double.parseDouble(finalunsendbags.get(i).get(j).getWeight());
                            }

                            break;
                        case 5:
                            if (wii > 0) {
                                oBag = oBag + 1;
                                oWeight = oWeight + Double.parseDouble(finalunsendbags.get(i).get(j).getWeight());
                            }
                            break;
                    }


                    // Barcode choice: for user type "2" with a non-empty temporary subcenter, the
                    // barcode is joined with that temporary subcenter; in every other case it is
                    // joined with the regular subcenter.
                    if (finalunsendbags.get(i).get(j).getUsertype().equals("2")) {
                        Log.e("timtimtim", "1");

                        if (finalunsendbags.get(i).get(j).getTempsubcenter().isEmpty()) {

                            Log.e("timtimtim", "2==>" + finalunsendbags.get(i).get(j).getBarcode() + finalunsendbags.get(i).get(j).getTempsubcenter());

                            weightDetail.put("barcode", finalunsendbags.get(i).get(j).getBarcode() + finalunsendbags.get(i).get(j).getSubcenter());
                            // flBCL carries the complete barcode only for rows with isFrom "2";
                            // every other row sends an empty string.
                            if (finalunsendbags.get(i).get(j).getIsFrom() != null && finalunsendbags.get(i).get(j).getIsFrom().equals("2")) {
                                weightDetail.put("flBCL", finalunsendbags.get(i).get(j).getCompletebarcode());
                            } else {
                                weightDetail.put("flBCL", "");
                            }

                        } else {
                            Log.e("timtimtim", "3==>" + finalunsendbags.get(i).get(j).getBarcode() + finalunsendbags.get(i).get(j).getTempsubcenter());

                            weightDetail.put("barcode", finalunsendbags.get(i).get(j).getBarcode() + finalunsendbags.get(i).get(j).getTempsubcenter());
                            weightDetail.put("flBCL", finalunsendbags.get(i).get(j).getCompletebarcode());

                            if (finalunsendbags.get(i).get(j).getIsFrom() != null && finalunsendbags.get(i).get(j).getIsFrom().equals("2")) {
                                weightDetail.put("flBCL", finalunsendbags.get(i).get(j).getCompletebarcode());
                            } else {
                                weightDetail.put("flBCL", "");
                            }
                        }
                    } else {


                        Log.e("timtimtim", "4=>" + finalunsendbags.get(i).get(j).getBarcode() + finalunsendbags.get(i).get(j).getTempsubcenter());
                        weightDetail.put("barcode", finalunsendbags.get(i).get(j).getBarcode() + finalunsendbags.get(i).get(j).getSubcenter());

                        if (finalunsendbags.get(i).get(j).getIsFrom() != null && finalunsendbags.get(i).get(j).getIsFrom().equals("2")) {
                            weightDetail.put("flBCL", finalunsendbags.get(i).get(j).getCompletebarcode());
                        } else {
                            weightDetail.put("flBCL", "");
                        }


                    }

                    // mode is sent as an int and must parse as one.
                    weightDetail.put("mode", Integer.parseInt(finalunsendbags.get(i).get(j).getMode()));
                    weightDetails.put(weightDetail);
                    System.out.println("service============ ids ready to update" + finalunsendbags.get(i).get(j).getId());

                }

                bagDetails.put("uid", finalunsendbags.get(i).get(0).getUid());
                bagDetails.put("weightDetails", weightDetails);

                bagDetails.put("location", finalunsendbags.get(i).get(0).getLocation());

                // Counts go out as decimal strings, for example "2" for two bags, and each weight
                // sum is passed through Utils.formattedDouble.
                bagDetails.put("yBags", String.valueOf(yBag));
                bagDetails.put("yWeight", Utils.formattedDouble(yWeight));
                bagDetails.put("rBags", String.valueOf(rBag));
                bagDetails.put("rWeight", Utils.formattedDouble(rWeight));
                bagDetails.put("bBags", String.valueOf(bBag));
                bagDetails.put("bWeight", Utils.formattedDouble(bWeight));
                bagDetails.put("wBags", String.valueOf(wBag));
                bagDetails.put("wWeight", Utils.formattedDouble(wWeight));
                bagDetails.put("cBags", String.valueOf(cBag));
                bagDetails.put("cWeight", Utils.formattedDouble(cWeight));
                bagDetails.put("oBags", String.valueOf(oBag));
                bagDetails.put("oWeight", Utils.formattedDouble(oWeight));

                // facilityId is added only when the session holds a non-empty facility name;
                // otherwise the key is absent from the object.
                if (sessionManager.getFACName() != null && !sessionManager.getFACName().isEmpty()) {
                    bagDetails.put("facilityId", sessionManager.getFACName());
                }

                bagDetails.put("collectionType", finalunsendbags.get(i).get(0).getCollectionType());
                bagDetails.put("appVer", Utils.setAppVersion(this));

                allBagDetails.put(bagDetails);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        return allBagDetails;

    }

    /**
     * Uses the device's default time zone and a 24-hour clock, so a time of 14:07:59 comes out as
     * the date followed by 14:07. A new formatter is made on each call, so no SimpleDateFormat
     * instance is shared between threads.
     */
    public String changeFormat(Date date) {

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        formatter.format(date);

        return formatter.format(date);

    }



    /**
     * Second link of the chain: asks the server for its time and then moves on to sendEndorsedata
     * whatever the outcome. On a network failure an alarm is also set here before sendEndorsedata
     * runs.
     */
    public void saveServertime() {
        retrofit2.Call<Servertime> call = ApiClient.getClient().create(WebService.class).getServertime();
        call.enqueue(new retrofit2.Callback<Servertime>() {
            @Override
            public void onResponse(retrofit2.Call<Servertime> call, Response<Servertime> response) {

                if (response.isSuccessful()) {
                    System.out.println("Service==SOSoptn_3Activity====== After json creation" + new Gson().toJson(response.body()));
                    // The stored server time is updated only when the body says isSuccess "true";
                    // any other answer leaves the previous value in Constants and in the session.
                    new Thread(() -> {
                        if (response.body().getIsSuccess().equals("true")) {
                            Constants.SERVERTIME = response.body().getData();
                            sessionManager.setservertime(Constants.SERVERTIME);

                            sendEndorsedata();

                        }else{
                            sendEndorsedata();
                        }
                    }).start();
                } else {

                    sendEndorsedata();

                }

            }

            @Override
            public void onFailure(retrofit2.Call<Servertime> call, Throwable t) {
                repetedAlarm();
                t.printStackTrace();
                sendEndorsedata();

            }
        });

    }



    /**
     * Last link of the chain: posts the endorsement JSON built in the same cycle, and every branch
     * ends in repetedAlarm. An empty jsonEndorse, which also results from a JSON build error,
     * skips the request entirely.
     */
    public void sendEndorsedata() {

        if (!jsonEndorse.equals("")) {

            retrofit2.Call<Endrose> call = ApiClient.getClient().create(WebService.class).sendendrose(jsonEndorse);
            call.enqueue(new retrofit2.Callback<Endrose>() {
                @Override
                public void onResponse(retrofit2.Call<Endrose> call, Response<Endrose> response) {

                    if (response.isSuccessful()) {
                        System.out.println("Service==sendEndorsedata======AfterJson" + jsonEndorse);
                        System.out.println("Service==sendEndorsedata======response" + new Gson().toJson(response.body()));

                        // The delete runs on a new thread because the Retrofit callback arrives on
                        // the main thread.
                        new Thread(() -> {

                            if (response.body().getIsSuccess().equals("true")) {
                                // The rows sent are deleted only after the server reports success;
                                // rows saved since then wait for the next cycle.
                                db.unEndorsedDatadao().deleteUnendorsedata(unEndorsedDataList);
                                repetedAlarm();

                            } else {
                                repetedAlarm();
                            }

                        }).start();

                    } else {
                        repetedAlarm();

                    }
                }

                @Override
                public void onFailure(retrofit2.Call<Endrose> call, Throwable t) {
                    t.printStackTrace();
                    repetedAlarm();
                }
            });

        } else {
            repetedAlarm();
        }

    }

    /**
     * Needs at least one admin row, since get(0) throws on an empty list. A "false" answer
     * logs the user out and clears admin, user and facility tables; any other answer changes nothing.
     */
    public void checkAppStatus() {

        WebService webService = ApiClient.getClient().create(WebService.class);
        String userName = db.admindao().getAlladmin().get(0).getUser_name();

        // Without READ_PHONE_STATE granted, no status request is made and the session stays as it
        // is.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        telephonyManager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);

        String imeiNo;
        // From Android 10 ordinary apps can no longer read the IMEI, so the Settings.Secure
        // ANDROID_ID is sent in its place; older releases read the device id of slot 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //Android 10 and above
            imeiNo = Settings.Secure.getString(this.getContentResolver(),Settings.Secure.ANDROID_ID);
        }else{
            //below Android 10
            imeiNo= telephonyManager.getDeviceId(0);
        }

        // The device id and the stored admin user name are the two values the status endpoint
        // receives.
        Call<AppStatus> status = webService.getAppStatus(String.valueOf(imeiNo), userName);
        status.enqueue(new Callback<AppStatus>() {
            @Override
            public void onResponse(Call<AppStatus> call, Response<AppStatus> response) {
                if (response.isSuccessful()) {
                    if (response.body().getIsSuccess().equals("false")) {
                         sessionManager.logout();
                         db.admindao().delete();
                         db.userdao().deletalluser();
                         db.hcf_dao().deletehcf();
                    }
                }
            }

            @Override
            public void onFailure(Call<AppStatus> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }


    /**
     * Decides on a background thread whether this app's process is in the foreground, then on the
     * main thread calls checkAppStatus only when it is, the session is logged in, and the last
     * connectivity check found internet.
     */
    class ForegroundCheckTask extends AsyncTask<Context, Void, Boolean> {
        @Override
        protected Boolean doInBackground(Context... params) {
            final Context context = params[0].getApplicationContext();
            return isAppOnForeground(context);
        }

        /**
         * A process counts only if its name equals the package name, so only the main process is
         * considered; a null process list is read as not in the foreground.
         */
        private boolean isAppOnForeground(Context context) {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
            if (appProcesses == null) {
                return false;
            }
            final String packageName = context.getPackageName();
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        && appProcess.processName.equals(packageName)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean isAppForeground) {
            if (isAppForeground && sessionManager.isLoggedIn()) {
                if (isnetwork) {
                    checkAppStatus();
                }
                System.out.println("******************** checkAppStatus");
            } else {
                System.out.println("******************** NOTcheckAppStatus");
            }
        }
    }

    /**
     * Raw AsyncTask that fills the shared fields on its background thread: unsent bags, their date
     * groups, the bag JSON, the unendorsed rows and their JSON. onPostExecute then reads
     * finalunsendbags on the main thread to choose between uploading bags and going straight to
     * the server time step.
     */
    private class sumitbagsAsynk extends AsyncTask {

        @Override
        protected Object doInBackground(Object[] objects) {

            localunsendbags.clear();
            // The three string arguments are passed to the DAO query as they stand; clearing first
            // means the list holds only this cycle's rows.
            localunsendbags.addAll(db.bag_dao().getallUnsendBags("0", "5","6"));

            // Grouping and JSON building run only when at least one row came back; otherwise
            // finalunsendbags and jsonString are not touched in this step.
            if (localunsendbags.size()>0){
                splitbytime();
                jsonString = createJson().toString();
            }

            unEndorsedDataList.clear();
            unEndorsedDataList.addAll(db.unEndorsedDatadao().getallUnendorsedata());

            if (unEndorsedDataList.size()>0){
                jsonEndorse = createJsonEndorse();
            } else {
                jsonEndorse = "";
            }



            return null;
        }

        @Override
        protected void onPostExecute(Object o) {

            System.out.println("Service=finalunsendbags="+finalunsendbags.size());
            System.out.println("Service=timelist="+timelist.size());

            // Non-empty groups start the bag upload; with none, the cycle goes straight to
            // saveServertime and from there to the endorsement upload.
            if (finalunsendbags.size()>0){
                senddatatoserver();
            }else{
                saveServertime();
            }


        }
    }


}
