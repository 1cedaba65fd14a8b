/*
 * Shows the user's unsent bag collections for a chosen day, uploads the unsent bags to the server,
 * exports them to a shared spreadsheet and builds receipt text for printing. Loading runs in two
 * AsyncTasks: sossubmitAsyncTask1 fetches the day's bags for the login user type into
 * localbagsbydate, then sossubmitAsyncTask2 groups them per HCF and collection time into the
 * parallel lists historylistlist and maphistorylist, which shortbytime orders newest first for the
 * RecyclerView. Upload and export both refill localunsendbags from the database and group it with
 * splitbytime into finalunsendbags, which createJson, senddatatoserver and makeCSV then read.
 * Printing reloads bags in printdata, regroups them in gethistoryprint and formats receipts that
 * are handed to HistoryActivity.printerCheck. The host activity must be a HistoryActivity, which
 * supplies the database, user type, share button and snackbars.
 */
package com.lanvotix.butterfly.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvotix.butterfly.HistoryActivity;
import com.lanvotix.butterfly.R;
import com.lanvotix.butterfly.UserHomePage;
import com.lanvotix.butterfly.adaptor.SenddataAdaptor;
import com.lanvotix.butterfly.database.entities.Bag;
import com.lanvotix.butterfly.database.entities.HCF;
import com.lanvotix.butterfly.historydetail;
import com.lanvotix.butterfly.model.Bagresponse;
import com.lanvotix.butterfly.model.History;
import com.lanvotix.butterfly.retrofit.ApiClient;
import com.lanvotix.butterfly.retrofit.WebService;
import com.lanvotix.butterfly.utils.Constants;
import com.lanvotix.butterfly.utils.NDSpinner;
import com.lanvotix.butterfly.utils.NetworkUtils;
import com.lanvotix.butterfly.utils.RecyclerItemClickListener;
import com.lanvotix.butterfly.utils.SessionManager;
import com.lanvotix.butterfly.utils.Utils;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The interface methods at the end of the class have empty bodies; the date spinner is given its
 * own anonymous listener in onCreateView instead.
 */
public class FragmentUnsentData extends Fragment implements AdapterView.OnItemSelectedListener {
    @BindView(R.id.recycle_send)
    RecyclerView recycle_send;
    /**
     * Looked up with findViewById rather than bound; tapping it runs checknetwork, which starts
     * the upload when a connection is found.
     */
    Button btn_login;

    @BindView(R.id.selectdatespinner)
    NDSpinner selectdatespinner;
    /**
     * dateList and dateobjects are parallel: index i holds the label and the midnight Date for i
     * days before today, as filled by adddates, and a spinner position indexes both.
     */
    List<String> dateList = new ArrayList<>();
    List<Date> dateobjects = new ArrayList<>();
    /**
     * Lower bound of the day query in sossubmitAsyncTask1 and printdata; tom0rrow supplies the
     * upper bound.
     */
    Date selecteddate;
    @BindView(R.id.text_compemp)
    TextView text_compemp;
    @BindView(R.id.txt_day)
    TextView txt_day;
    @BindView(R.id.rr_select_date)
    RelativeLayout rr_select_date;
    @BindView(R.id.rrprogress)
    RelativeLayout rrprogress;

    SenddataAdaptor senddataAdaptor;
    /**
     * Incremented on every spinner selection before it is tested in onItemSelected.
     */
    int check1 = 1;
    /**
     * Parallel to historylistlist: entry j maps the HCF name of historylistlist entry j to that
     * entry's bag list, so the two lists must always be cleared and appended together.
     */
    List<HashMap<String,List<Bag>>> maphistorylist = new ArrayList<>();
    List<History> historylistlist = new ArrayList<>();

    /**
     * Bags returned by the most recent load; sossubmitAsyncTask2 and gethistoryprint both group
     * this list. Some loaders clear and refill it, others replace it with the list the DAO
     * returns.
     */
    public List<Bag>localbagsbydate = new ArrayList<>();
    /**
     * Bag lists reordered so that index i matches datelistbysortfinal index i; the item click
     * handler and the print formatters rely on this alignment.
     */
    List<List<Bag>> sortedbaglist = new ArrayList<>();
    @BindView(R.id.ll_data)
    LinearLayout ll_data;
    /**
     * All unsent bags for upload or export, reloaded from the database each time and grouped by
     * splitbytime.
     */
    List<Bag> localunsendbags = new ArrayList<>();

    /**
     * Groups of localunsendbags by collection date, aligned index for index with timelist. Upload
     * sends one JSON object per group, export writes one spreadsheet row per group, and makeCSV
     * empties it afterwards.
     */
    List<List<Bag>> finalunsendbags = new ArrayList<>();

    ArrayList<Date> timelist = new ArrayList<>();

    List<List<Bag>> csvfinalunsendbags = new ArrayList<>();

    ArrayList<Date> csvtimelist = new ArrayList<>();

    /**
     * History entries sorted newest first; this list is the adapter's data and gives each row's
     * date and time.
     */
    List<History> datelistbysortfinal;
    int count = 0;

    /**
     * Starts as the database count read in onCreateView and is replaced in shortbytime by the
     * number of list entries; it is passed to the detail screen and printed in receipt footers.
     */
    int unsendcount = 0;

    String logintype="";
    /**
     * Spinner position, which equals the number of days back from today; tom0rrow derives the
     * query's end date from it.
     */
    int selectedindex;

    List<Bag> temaplocalbagsbydate = new ArrayList<>();
    String version = "";
    boolean isfirstcall = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Registered here and unregistered in onDestroyView, so the receiver only reacts while the
        // view exists.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(myBroadcastReceiver, new IntentFilter("thisIsForMyFragment"));
        View v = inflater.inflate(R.layout.fragment_un_sentdata,container,false);
        ButterKnife.bind(this, v);
        // Read before any loader starts, because sossubmitAsyncTask1 and the print grouping filter
        // bags by this user type.
        logintype = ((HistoryActivity)getActivity()).usertype;
        btn_login = v.findViewById(R.id.btn_login);

        Log.e("sampleid==>",logintype+"->"+ Constants.ROLEID);

        // Runs on the main thread while the view is created; the value seeds unsendcount until
        // shortbytime replaces it.
        unsendcount = ((HistoryActivity)getActivity()).getDb().bag_dao().getallUnsendBagsofusercount(Constants.USERID,"0",Constants.LOCALUSERID,"5","6");
        Log.e("unserntcount", String.valueOf(unsendcount));

        // Fills dateList before the spinner adapter is created below, so the spinner shows all
        // seven days, and starts the first query for today.
        getAlldata();

        btn_login.setOnClickListener(v1 -> {
            checknetwork();

            System.out.println("unsent======== clicked");
        });

        recycle_send.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter wraps dateList itself, so the list must already be filled when it is set.
        ArrayAdapter dataAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, dateList);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        selectdatespinner.setAdapter(dataAdapter);
        selectdatespinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each selection shows the chosen label and weekday, stores the position for
                // tom0rrow and reruns the query for that day.
                check1 = check1 + 1;
                if(check1 > 1) {
                    text_compemp.setText(dateList.get(position).toString());
                    selecteddate = dateobjects.get(position);
                    // Date.toString starts with the weekday abbreviation, so the first
                    // space-separated token is a value such as "Mon".
                    txt_day.setText(String.valueOf(dateobjects.get(position)).split(" ")[0]);
                    selectedindex = position;
                    getdatafromdate();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The loader's onPostExecute is posted to the main thread and so runs after onCreateView
        // returns; these defaults are overwritten by the query result.
        ll_data.setVisibility(View.GONE);
        rr_select_date.setVisibility(View.VISIBLE);
        setAppversion();

        // The clicked position indexes both sortedbaglist and datelistbysortfinal, which
        // shortbytime keeps aligned.
        recycle_send.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), recycle_send, new RecyclerItemClickListener.OnItemClickListener() {
            public void onItemClick(View view, int position) {

                List<Bag> templist = new ArrayList<>();

                templist =  sortedbaglist.get(position);

                List<Bag> tempbaglist = new ArrayList<>();
                tempbaglist.clear();

                Log.e("beforebagsize",String.valueOf(tempbaglist.size()));


                // One HCF's bag list is shared by all of its date entries, so only bags whose
                // collection date equals the clicked entry's date are kept. Example: an HCF with
                // collections at 09:00 and 14:00 has one list holding both; tapping the 14:00 row
                // passes only the 14:00 bags.
                for(int i=0;i<templist.size();i++){
                    if(templist.get(i).getCollectionDate().equals(datelistbysortfinal.get(position).getDd())) {
                        tempbaglist.add(templist.get(i));
                    }
                }


                // The detail screen receives a Bundle under "BUNDLE" holding the filtered bags as
                // a Serializable list, "ExcelForm" set to "No", the unsent count and the row's
                // time string.
                Intent intent = new Intent(getActivity(), historydetail.class);
                Bundle args = new Bundle();
                args.putString("ExcelForm", "No");
                args.putSerializable("detail", (Serializable) tempbaglist);
                args.putString("unsendcount", String.valueOf(unsendcount));
                args.putString("time", datelistbysortfinal.get(position).getTime());
                intent.putExtra("BUNDLE",args);
                Log.e("afterbagsize",String.valueOf(tempbaglist.size()));
                startActivity(intent);

            }

            public void onLongItemClick(View view, int position) {
            }
        }));



        ((HistoryActivity)getActivity()).textshare.setOnClickListener(v1 -> shortcsvdata());

        return v;
    }

    private void setAppversion() {

            // Cached once so the printed footer can show the app version.
            version = Utils.setAppVersion(getActivity());

    }



    public void getdatafromdate(){

        // A new task object is created on every call because an AsyncTask instance can only be
        // executed once.
        new sossubmitAsyncTask1().execute();

    }

    private void adddates() {
        // Index 0 is today and index 6 is six days ago; both lists grow together so they stay
        // parallel.
        for (int i = 0; i < 7; i++) {
            Date date = yesterday(i);
            dateobjects.add(date);
            SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy");
            dateList.add(sdf.format(date));
        }
        // Preselects today so selecteddate is set before the first query reads it.
        text_compemp.setText(dateList.get(0).toString());
        selecteddate = dateobjects.get(0);
        txt_day.setText(String.valueOf(dateobjects.get(0)).split(" ")[0]);
    }

    /**
     * Returns the date i days before now with hour and minute set to 0; i = 0 gives today, i = 3
     * gives three days ago.
     */
    private Date yesterday(int i) {
        final Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -i);
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        date = cal.getTime();
        String startDate = sdf.format(date);
        date.setHours(0);
        date.setMinutes(0);
        return date;
    }


    private Date tom0rrow() {
        final Calendar cal = Calendar.getInstance();
        // Moves back selectedindex - 1 days, which is the day after the selected day. Example:
        // selectedindex 0 gives tomorrow at 00:00 and selectedindex 3 gives two days ago at 00:00,
        // so the range from selecteddate to this value covers just the selected day.
        cal.add(Calendar.DATE, -(selectedindex - 1 ));
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        date = cal.getTime();
        String startDate = sdf.format(date);
        date.setHours(0);
        date.setMinutes(0);
        return date;
    }

    private void gethistory() {
        // Grouping runs off the main thread; the task's onPostExecute calls shortbytime to build
        // the list.
        new sossubmitAsyncTask2().execute();
    }

    /**
     * Export path: reloads the unsent bags, groups them by collection date and writes them to an
     * .xls file named after the current time in seconds since the epoch.
     */
    private void shortcsvdata() {

        // Cleared first, since an earlier upload attempt may have left bags in this list; makeCSV
        // also clears it afterwards.
        localunsendbags.clear();
        localunsendbags.addAll(((HistoryActivity)getActivity()).getDb().bag_dao().getallUnsendBagsofuser(Constants.USERID,"0",Constants.LOCALUSERID,"5","6"));

        if (localunsendbags.size() > 0) {

            // splitbytime fills finalunsendbags, which makeCSV reads row by row.
            splitbytime();

            Long tsLong = System.currentTimeMillis() / 1000;
            String ts = tsLong.toString();

            makeCSV(ts + ".xls");
        }

        else {
            ((HistoryActivity)getActivity()).showSnackBarRed("No unsent data for shareing");
        }

    }

    /**
     * Upload task: doInBackground refreshes and groups the unsent bags, and onPostExecute, on the
     * main thread, starts the network call when groups exist.
     */
    private class sumitbagsAsynk extends AsyncTask{


        @Override
        protected Object doInBackground(Object[] objects) {
            // With no attached activity there is no database to read, so the task does nothing and
            // onPostExecute returns early as well.
            if (getActivity() == null) return null;


            // Cleared first so a repeated upload attempt does not add the same bags twice.
            localunsendbags.clear();
            localunsendbags.addAll(((HistoryActivity)getActivity()).getDb().bag_dao().getallUnsendBagsofuser(Constants.USERID,"0",Constants.LOCALUSERID,"5","6"));

            if (localunsendbags.size() > 0) {

                splitbytime();

            }
            else {
                ((HistoryActivity)getActivity()).showSnackBarRed("No unsent data found");
            }

            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            if (getActivity() == null) return;
            System.out.println("Service=" + "finalunsendbags=" + finalunsendbags.size());
            System.out.println("Service=" + "timelist=" + timelist.size());

            // The request is only started when finalunsendbags holds at least one group.
            if (finalunsendbags.size() > 0) {
                senddatatoserver();
            }

        }
    }

    /**
     * Loads every unsent bag of the user with no date or user-type filter, then either shows the
     * list and groups it or hides the share button and shows the date selector.
     */
    private class sossubmitAsyncTask extends AsyncTask {
        @Override
        protected Object doInBackground(Object[] objects) {

            localbagsbydate.clear();
            localbagsbydate = ((HistoryActivity)getActivity()).getDb().bag_dao().getallUnsendBagsofuser(Constants.USERID,"0",Constants.LOCALUSERID,"5","6");

            return null;
        }

        @Override
        protected void onPostExecute(Object o) {

            if (localbagsbydate.size() > 0) {
                rr_select_date.setVisibility(View.GONE);
                ll_data.setVisibility(View.VISIBLE);
                gethistory();
            } else {
                ((HistoryActivity)getActivity()).textshare.setVisibility(View.GONE);
                rr_select_date.setVisibility(View.VISIBLE);
                ll_data.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Orders the grouped entries newest first and builds the adapter. Example: entries HCF A at
     * 10:00, HCF B at 15:00 and HCF C at 10:00 give dates [15:00, 10:00] and rows B, A, C; entries
     * with equal dates keep their order from historylistlist.
     */
    private void shortbytime() {

        sortedbaglist.clear();

        List<Date> sortedlist = new ArrayList<>();
        datelistbysortfinal = new ArrayList<>();

        sortedlist.clear();
        datelistbysortfinal.clear();

        for (int i = 0; i < historylistlist.size(); i++) {

            // Duplicates are removed with List.contains, so each distinct date appears once; Date
            // equality compares exact milliseconds.
            if (!sortedlist.contains(historylistlist.get(i).getDd()))
                sortedlist.add(historylistlist.get(i).getDd());

        }

        Collections.sort(sortedlist, Collections.<Date>reverseOrder());

        for (int i = 0; i < sortedlist.size(); i++) {

            for (int j = 0; j < historylistlist.size(); j++) {
                if (sortedlist.get(i).equals(historylistlist.get(j).getDd())) {
                    datelistbysortfinal.add(historylistlist.get(j));
                    System.out.println("===============jay-" + historylistlist.get(i).getDd() + " " + sortedlist.get(i));
                    System.out.println("===============jayaasdasd-" + historylistlist.get(j).getDd());
                    // maphistorylist entry j belongs to historylistlist entry j, so the bag list
                    // is fetched from that same entry by its HCF name key.
                    sortedbaglist.add(maphistorylist.get(j).get( historylistlist.get(j).getName()));
                }
            }
        }

        senddataAdaptor = new SenddataAdaptor(getActivity(), datelistbysortfinal);
        // From here on unsendcount counts list rows, one per HCF and collection time, rather than
        // bags.
        unsendcount = datelistbysortfinal.size();
        recycle_send.setAdapter(senddataAdaptor);

    }

    /**
     * Converts a 24-hour "H:mm" string to the 1-12 hour form "h:mm" without AM/PM; "13:05" gives
     * "1:05" and "0:30" becomes "12:30".
     */
    public String convertin12(String time24)
    {
        final SimpleDateFormat sdf = new SimpleDateFormat("H:mm");
        Date dt = null;
        try
        {
            dt = sdf.parse(time24);
            System.out.println(dt);
            System.out.println(new SimpleDateFormat("h:mm").format(dt));
        }
        catch (ParseException ex)
        {
            ex.printStackTrace();
        }

        return new SimpleDateFormat("h:mm").format(dt);
    }

    /**
     * Calendar derives AM_PM from HOUR_OF_DAY, so hour 13 returns "PM" and hour 0 returns "AM".
     */
    public String onTimeSet(int hourOfDay, int minutes) {

        String onTimeSet = "";

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY,hourOfDay);
        calendar.set(Calendar.MINUTE,minutes);

        if (calendar.get(Calendar.AM_PM)==Calendar.AM){
            onTimeSet= "AM";
        }
        else if(calendar.get(Calendar.AM_PM)==Calendar.PM) {
            onTimeSet="PM";
        }
        return onTimeSet;
    }
    /**
     * Dates are added first so selecteddate is set before the query started by getdatafromdate
     * reads it.
     */
    public void getAlldata() {

        adddates();
        getdatafromdate();

    }

    @Override
    public void onResume() {
        // Registers this fragment with the host activity on every resume.
        super.onResume();

        ((HistoryActivity) getActivity()).setCurrObject_fragunsend(this);

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * On a working connection, switches the views on the UI thread and starts the upload task;
     * without one, only a red snackbar is shown.
     */
    private void checknetwork(){

        NetworkUtils.hasActiveInternetConnection(getActivity(), new NetworkUtils.NetworkConnectionListener() {
            @Override
            public void onNetworkConnected() {


                requireActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        // The view switch only happens when groups from an earlier run are still
                        // held in finalunsendbags.
                        if (finalunsendbags.size() > 0) {
                            rr_select_date.setVisibility(View.VISIBLE);
                            ll_data.setVisibility(View.GONE);
                        }
                    }
                });

                getunsendbags();

                System.out.println("unsent======goot network");
            }

            @Override
            public void onNoInternetConnection() {
                System.out.println("unsent======no network");
                ((HistoryActivity)getActivity()).showSnackBarRed("No network");
            }
        });
    }

    /**
     * Handles the local broadcast with action "thisIsForMyFragment": when no grouped bags are
     * pending, it returns the screen to the date selector.
     */
    private final BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            if (finalunsendbags.size() ==0)
            {
                rr_select_date.setVisibility(View.VISIBLE);
                ll_data.setVisibility(View.GONE);
            }
        }
    };

    public void getunsendbags() {

        new sumitbagsAsynk().execute();

    }

    /**
     * Groups localunsendbags by exact collection date. Example: bags dated A, B, A give timelist
     * {A, B} in some order and groups [bag1, bag3] and [bag2], each at the same index as its date.
     */
    private void splitbytime() {
        timelist.clear();

        for (int i = 0; i < localunsendbags.size(); i++) {
            timelist.add(localunsendbags.get(i).getCollectionDate());
        }

        // The HashSet removes duplicate dates but does not keep order, so the order of the groups,
        // and of the JSON objects and spreadsheet rows built from them, is not defined.
        HashSet<Date> hashSet = new HashSet<Date>();
        hashSet.addAll(timelist);
        timelist.clear();
        timelist.addAll(hashSet);

        finalunsendbags.clear();

        for (int i = 0; i < timelist.size(); i++) {

            List<Bag> templist = new ArrayList<>();
            for (int j = 0; j < localunsendbags.size(); j++) {
                // Every bag is compared against every distinct date, so each bag lands in exactly
                // one group, and no group is empty because each date came from a bag.
                if (timelist.get(i).equals(localunsendbags.get(j).getCollectionDate())) {
                    templist.add(localunsendbags.get(j));

                }
            }

            finalunsendbags.add(templist);

        }

    }

    /**
     * isfirstcall blocks a second upload while one is running or after one succeeds; a failed
     * upload resets it.
     */
    private void senddatatoserver() {
        if (!isfirstcall) {
            isfirstcall = true;
            showprogressbar();
            SessionManager sessionManager = new SessionManager(getContext());
            // The request body is the JSON array built by createJson from finalunsendbags,
            // serialized to a string.
            ApiClient.getClientPostData("").create(WebService.class).ReceiveBag(createJson().toString()).enqueue(new Callback<Bagresponse>() {
                @Override
                public void onResponse(Call<Bagresponse> call, Response<Bagresponse> response) {
                    if (response.isSuccessful()) {
                        Log.e("Success", new Gson().toJson(response.body()));
                        System.out.println("unsent==" + "SOSoptn_3Activity====== After json creation" + new Gson().toJson(response.body()));
                        // The server's success flag is compared as the string "true".
                        if (response.body().getIsSuccess().equals("true")) {

                            // Each bag of each sent group is marked "1" through updatebagtoserver
                            // by its ID; Retrofit on Android delivers this callback on the main
                            // thread, so the updates run there.
                            for (int i = 0; i < finalunsendbags.size(); i++) {

                                for (int j = 0; j < finalunsendbags.get(i).size(); j++) {
                                    ((HistoryActivity)getActivity()).getDb().bag_dao().updatebagtoserver(finalunsendbags.get(i).get(j).getId(), "1");
                                }

                            }
                            rr_select_date.setVisibility(View.VISIBLE);
                            ll_data.setVisibility(View.GONE);
                            dismissprogressbar();

                            ((HistoryActivity)getActivity()).showSnackBarGreen(response.body().getMessage());

                            // After 1000 ms, starts UserHomePage with NEW_TASK and CLEAR_TASK,
                            // which replaces the current task so this screen is not returned to.
                            new Handler().postDelayed(() -> {

                                        Intent intent = new Intent(getActivity(), UserHomePage.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        startActivity(intent);

                                    }
                            ,1000);


                        } else {

                            // The server answered but reported failure: its message is shown and
                            // the guard is reset so the upload can be retried.
                            dismissprogressbar();
                            ((HistoryActivity)getActivity()).showSnackBarRed(response.body().getMessage());
                            isfirstcall = false;
                        }
                    } else {

                        dismissprogressbar();
                        ((HistoryActivity)getActivity()).showSnackBarRed("Server error");
                        isfirstcall = false;

                    }
                }

                @Override
                public void onFailure(Call<Bagresponse> call, Throwable t) {

                    // Network or conversion failure: the guard is reset so another tap can send
                    // again.
                    t.printStackTrace();
                    ((HistoryActivity)getActivity()).showSnackBarRed("Server error");
                    dismissprogressbar();
                    isfirstcall = false;
                }
            });

        }
    }

    /**
     * Builds one JSON object per group in finalunsendbags, with header fields taken from the
     * group's first bag, per-colour bag counts and weight subtotals, and a weightDetails array
     * with one entry per bag.
     */
    public JSONArray createJson() {

        SessionManager sessionManager = new SessionManager(getContext());

        JSONArray jsonArray = new JSONArray();

        for (int j = 0; j < finalunsendbags.size(); j++) {

            JSONObject jsonObject = new JSONObject();
            JSONArray weightdetails = new JSONArray();

            try {

                jsonObject.put("CreatedBy", "");
                // Every bag in a group shares the collection date, and IMEI, client, uid, location
                // and collection type are read from the first bag only.
                jsonObject.put("imeiCode", finalunsendbags.get(j).get(0).getImeiCode());
                // The client ID, colour code and mode must be numeric strings: Integer.parseInt
                // throws NumberFormatException, which the JSONException catch below does not
                // handle.
                jsonObject.put("clientId", Integer.parseInt(finalunsendbags.get(j).get(0).getClientId()));
                jsonObject.put("collectionDate", changeFormat(finalunsendbags.get(j).get(0).getCollectionDate()));

                // Example: yellow bags weighing "1.5" and "" plus a red bag weighing "2" give
                // yBags 2 with a yellow subtotal of 1.5, and rBags 1 with a red subtotal of 2.0.
                int yellowCount = 0, redCount = 0, blueCount = 0, whiteCount = 0, cytoCount = 0, othersCount = 0;
                double yellowweightsubtotal = 0, redweightsubtotal = 0, blueweightsubtotal = 0, whiteweightsubtotal = 0,
                        cytoweightsubtotal = 0, othersweightsubtotal = 0;

                for (int i = 0; i < finalunsendbags.get(j).size(); i++) {
                    // Codes 0 to 5 are tallied as yellow, red, blue, white, cyto and others; any
                    // other code still appears in weightDetails but in no count.
                    int colorcode = Integer.parseInt(finalunsendbags.get(j).get(i).getColourcode());

                    // An empty weight counts as 0 and is left out of the subtotal.
                    double localw=finalunsendbags.get(j).get(i).getWeight().isEmpty() ?
                            0.00 : Double.parseDouble(finalunsendbags.get(j).get(i).getWeight());

                    switch (colorcode) {

                        case 0:
                            yellowCount = yellowCount + 1;
                            if (localw > 0) {
                                yellowweightsubtotal = yellowweightsubtotal + Double.parseDouble(finalunsendbags.get(j).get(i).getWeight());
                            }
                            break;
                        case 1:
                            redCount = redCount + 1;
                            if (localw > 0) {
                                redweightsubtotal = redweightsubtotal + Double.parseDouble(finalunsendbags.get(j).get(i).getWeight());
                            }
                            break;
                        case 2:
                            blueCount = blueCount + 1;
                            if (localw > 0) {
                                blueweightsubtotal = blueweightsubtotal + Double.parseDouble(finalunsendbags.get(j).get(i).getWeight());
                            }
                            break;
                        case 3:
                            whiteCount = whiteCount + 1;
                            if (localw > 0) {
                                whiteweightsubtotal = whiteweightsubtotal + Double.parseDouble(finalunsendbags.get(j).get(i).getWeight());
                            }
                            DecimalFormat df2 = new DecimalFormat("###.###");
                            break;
                        case 4:
                            cytoCount = cytoCount + 1;
                            if (localw > 0) {
                                cytoweightsubtotal = cytoweightsubtotal + Double.parseDouble(finalunsendbags.get(j).get(i).getWeight());
                            }
                            break;
                        case 5:
                            // other bags are only counted when they carry a weight
                            if (localw > 0) {
                                othersCount = othersCount + 1;
                                othersweightsubtotal = othersweightsubtotal + Double.parseDouble(finalunsendbags.get(j).get(i).getWeight());
                            }
                            break;
                    }

                    JSONObject object = new JSONObject();
                    object.put("weight", finalunsendbags.get(j).get(i).getWeight());
                    // The barcode sent is the bag's barcode with its subcenter code appended.
                    object.put("barcode", finalunsendbags.get(j).get(i).getBarcode()+""+finalunsendbags.get(j).get(i).getSubcenter());
                    object.put("mode", Integer.parseInt(finalunsendbags.get(j).get(i).getMode()));

                    // Bags whose isFrom is "0" are sent with colour 6 instead of their stored
                    // code; a null isFrom falls back to the stored code. The counts above still
                    // use the stored code.
                    if (finalunsendbags.get(j).get(i).getIsFrom() !=null &&
                            finalunsendbags.get(j).get(i).getIsFrom().equals("0")) {
                        object.put("colour", 6);
                    } else {
                        object.put("colour", Integer.parseInt(finalunsendbags.get(j).get(i).getColourcode()));
                    }

                    finalunsendbags.get(j).get(i).getClientId();
                    finalunsendbags.get(j).get(i).getColourcode();
                    finalunsendbags.get(j).get(i).getBarcode();

                    if (finalunsendbags.get(j).get(i).getIsFrom() !=null &&
                            finalunsendbags.get(j).get(i).getIsFrom().equals("2")) {
                        // The full-length barcode is sent only for bags whose isFrom is "2"; all
                        // others send an empty string.
                        object.put("flBCL",finalunsendbags.get(j).get(i).getCompletebarcode());

                    } else {
                        object.put("flBCL","");          //Full length barcode
                    }

                    weightdetails.put(object);
                }
                // facilityId is added only when the session holds a non-empty value.
                if (sessionManager.getFACName() != null && !sessionManager.getFACName().isEmpty()) {
                    jsonObject.put("facilityId", sessionManager.getFACName());
                }
                // Counts are sent as strings and weights go through Utils.formattedDouble.
                jsonObject.put("yBags", String.valueOf(yellowCount));
                jsonObject.put("yWeight", Utils.formattedDouble(yellowweightsubtotal));
                jsonObject.put("rBags", String.valueOf(redCount));
                jsonObject.put("rWeight", Utils.formattedDouble(redweightsubtotal));
                jsonObject.put("bBags", String.valueOf(blueCount));
                jsonObject.put("bWeight", Utils.formattedDouble(blueweightsubtotal));
                jsonObject.put("wBags", String.valueOf(whiteCount));
                jsonObject.put("wWeight", Utils.formattedDouble(whiteweightsubtotal));
                jsonObject.put("cBags", String.valueOf(cytoCount));
                jsonObject.put("cWeight", Utils.formattedDouble(cytoweightsubtotal));
                jsonObject.put("oBags", String.valueOf(othersCount));
                jsonObject.put("oWeight", Utils.formattedDouble(othersweightsubtotal));
                jsonObject.put("uid",  finalunsendbags.get(j).get(0).getUid());
                jsonObject.put("weightDetails", weightdetails);
                jsonObject.put("location", finalunsendbags.get(j).get(0).getLocation());
                jsonObject.put("collectionType", finalunsendbags.get(j).get(0).getCollectionType());
                jsonObject.put("appVer", Utils.setAppVersion(getActivity()));

                jsonArray.put(jsonObject);

            } catch (JSONException e) {

                e.printStackTrace();
                // Any JSONException abandons the whole array and the method returns null rather
                // than a partial array.
                return null;
            }

        }

        System.out.println("unsent==" + "SOSoptn_3Activity====== After json creation" + jsonArray.toString());


        return jsonArray;
    }

    /**
     * Formats as "yyyy-MM-dd HH:mm"; makeCSV splits the result on the space into a date cell and a
     * time cell.
     */
    public String changeFormat(Date inputDate) {
        SimpleDateFormat target = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String targetDateString = target.format(inputDate);
        return target.format(inputDate);
    }


    public void showprogressbar() {


        rrprogress.setVisibility(View.VISIBLE);

    }

    public void dismissprogressbar() {

        rrprogress.setVisibility(View.GONE);
    }


    /**
     * Writes one .xls sheet with a header row and one row per group in finalunsendbags, then
     * empties the shared bag lists and offers the file through the share chooser.
     */
    public void makeCSV(String filename) {

        if (!isExternalStorageAvailable() || isExternalStorageReadOnly()) {
            System.out.println("======");
        }

        // Create a new workbook
        Workbook workbook = new HSSFWorkbook();

        CellStyle my_style = workbook.createCellStyle();
        my_style.setFillForegroundColor((short) 50);
        my_style.setFillPattern((short) 1);
        Sheet sheet = workbook.createSheet("Unsent Data");

        // Row 0 has 17 columns: HCF code, name and town, date and time, then bag count and weight
        // pairs for yellow, red, blue, white, cyto and others, matching the data columns 5 to 16.
        Row rowforheading = sheet.createRow(0); // 0 represents the first row
        Cell celldd = rowforheading.createCell(0);
        celldd.setCellValue("HCF Code");
        celldd.setCellStyle(my_style);

        Cell celltime = rowforheading.createCell(1);
        celltime.setCellValue("HCF Name");
        celltime.setCellStyle(my_style);

        Cell cellcoll = rowforheading.createCell(2);
        cellcoll.setCellValue("HCF Town");
        cellcoll.setCellStyle(my_style);

        Cell cellyellowbags = rowforheading.createCell(3);
        cellyellowbags.setCellValue("Date");
        cellyellowbags.setCellStyle(my_style);

        Cell cellyellowweight = rowforheading.createCell(4);
        cellyellowweight.setCellValue("Time");
        cellyellowweight.setCellStyle(my_style);

        Cell cellredbags = rowforheading.createCell(5);
        cellredbags.setCellValue("Yellow Bags");
        cellredbags.setCellStyle(my_style);

        Cell cellredweight = rowforheading.createCell(6);
        cellredweight.setCellValue("Yellow Weight");
        cellredweight.setCellStyle(my_style);

        Cell cellbluebags = rowforheading.createCell(7);
        cellbluebags.setCellValue("Red Bags");
        cellbluebags.setCellStyle(my_style);

        Cell cellblueweight = rowforheading.createCell(8);
        cellblueweight.setCellValue("Red Weight");
        cellblueweight.setCellStyle(my_style);

        Cell cellwhitebags = rowforheading.createCell(9);
        cellwhitebags.setCellValue("Blue Bags");
        cellwhitebags.setCellStyle(my_style);

        Cell cellwhiteweight = rowforheading.createCell(10);
        cellwhiteweight.setCellValue("Blue Weight");
        cellwhiteweight.setCellStyle(my_style);

        Cell cellcytobags = rowforheading.createCell(11);
        cellcytobags.setCellValue("White Bags");
        cellcytobags.setCellStyle(my_style);

        Cell cellcytoweight = rowforheading.createCell(12);
        cellcytoweight.setCellValue("White Weight");
        cellcytoweight.setCellStyle(my_style);

        Cell cellothersbags = rowforheading.createCell(13);
        cellothersbags.setCellValue("Cyto Bags");
        cellothersbags.setCellStyle(my_style);

        Cell cellotherweight = rowforheading.createCell(14);
        cellotherweight.setCellValue("Cyto Weight");
        cellotherweight.setCellStyle(my_style);

        Cell cellhcfbags = rowforheading.createCell(15);
        cellhcfbags.setCellValue("Others Bags");
        cellhcfbags.setCellStyle(my_style);

        Cell cellhcfweight = rowforheading.createCell(16);
        cellhcfweight.setCellValue("Others Weight");
        cellhcfweight.setCellStyle(my_style);


        System.out.println("unsent==" + "csv Size" + finalunsendbags.size());

        // Group i goes to row i + 1 below the header; the HCF and date columns come from the
        // group's first bag.
        for (int i = 0; i < finalunsendbags.size(); i++) {

            Row datafollow = sheet.createRow(i + 1);
            Cell celldate = datafollow.createCell(0);
            String hcfcode = finalunsendbags.get(i).get(0).getClientId();
            celldate.setCellValue(hcfcode);

            Cell cellbarcode = datafollow.createCell(1);
            // The HCF name is looked up by code, and the town is looked up through the HCF's town
            // ID.
            String hcfname = ((HistoryActivity)getActivity()).getDb().hcf_dao().getname(hcfcode);
            cellbarcode.setCellValue(hcfname);

            Cell cellhcfname = datafollow.createCell(2);

            String towncode = ((HistoryActivity)getActivity()).getDb().hcf_dao().gettownid(hcfcode);
            String townname = ((HistoryActivity)getActivity()).getDb().town_dao().gettownbyid(towncode);

            cellhcfname.setCellValue(townname);

            String dateandtime = changeFormat(finalunsendbags.get(i).get(0).getCollectionDate());
            // separated[0] is the date part and separated[1] the time part of the "yyyy-MM-dd
            // HH:mm" string.
            String[] separated = dateandtime.split(" ");

            Cell celldate1 = datafollow.createCell(3);
            celldate1.setCellValue(separated[0]);

            Cell cellbytime = datafollow.createCell(4);
            cellbytime.setCellValue(separated[1]);


            // Weights are summed as doubles and counts as ints, so counts are written as whole
            // numbers and weights as decimals.
            double yellowcount = 0, redcount = 0, bluecount = 0, whitecount = 0, cytocount = 0, otherscount = 0;
            int yellowcountint = 0, redcountint = 0, bluecountint = 0, whitecountint = 0, cytocountint = 0, otherscountint = 0;

            for (Bag bag : finalunsendbags.get(i)) {

                if (bag.getColourcode().equals("0")) {
                    ++yellowcountint;
                    // Weights are parsed through weightOf, so an empty weight counts as 0, as in
                    // createJson.
                    yellowcount = yellowcount + weightOf(bag);
                } else if (bag.getColourcode().equals("1")){
                    ++redcountint;
                    redcount = redcount + weightOf(bag);
                } else if (bag.getColourcode().equals("2")){
                  ++bluecountint;
                   bluecount = bluecount + weightOf(bag);
                } else if (bag.getColourcode().equals("3")){
                   ++whitecountint;
                    whitecount = whitecount + weightOf(bag);
                } else if (bag.getColourcode().equals("4")){
                   ++cytocountint;
                    cytocount = cytocount + weightOf(bag);
                } else if (bag.getColourcode().equals("5")){
                    ++otherscountint;
                   otherscount = otherscount + weightOf(bag);
                }
            }


            Cell cellyellow = datafollow.createCell(5);
            cellyellow.setCellValue(yellowcountint);

            Cell cellytotalw = datafollow.createCell(6);
            cellytotalw.setCellValue(yellowcount);

            Cell cellred = datafollow.createCell(7);
            cellred.setCellValue(redcountint);

            Cell cellytotalr = datafollow.createCell(8);
            cellytotalr.setCellValue(redcount);

            Cell cellblue = datafollow.createCell(9);
            cellblue.setCellValue(bluecountint);

            Cell cellytotalblue = datafollow.createCell(10);
            cellytotalblue.setCellValue(bluecount);

            Cell cellwhite = datafollow.createCell(11);
            cellwhite.setCellValue(whitecountint);

            Cell cellwhitetotal = datafollow.createCell(12);
            cellwhitetotal.setCellValue(whitecount);

            Cell cellcyto = datafollow.createCell(13);
            cellcyto.setCellValue(cytocountint);

            Cell cytotal = datafollow.createCell(14);
            cytotal.setCellValue(cytocount);

            Cell cellothers = datafollow.createCell(15);
            cellothers.setCellValue(otherscountint);

            Cell cellothersweight = datafollow.createCell(16);
            cellothersweight.setCellValue(otherscount);


        }

        // The file goes into the app's own directory on external storage, under the name given by
        // the caller.
        File file = new File(getActivity().getExternalFilesDir(null), filename);
        FileOutputStream outputStream = null;

        // Both lists are emptied once the workbook holds all rows, so the next upload or export
        // reloads them from the database.
        localunsendbags.clear();
        finalunsendbags.clear();
        try {
            try {

                outputStream = new FileOutputStream(file);
                workbook.write(outputStream);
                Log.w("FileUtils", "Writing file" + file);

            } catch (IOException e) {
                Log.w("FileUtils", "Error writing " + file, e);
            } catch (Exception e) {
                Log.w("FileUtils", "Failed to save file", e);
            }
        } finally {
            try {
                if (null != outputStream)
                    outputStream.close();
            } catch (Exception ex) {
            }

            // After the stream is closed, the file is offered through an ACTION_SEND chooser with
            // a file URI and the type application/x-excel.
            Intent sendIntent = new Intent("android.intent.action.SEND");
            Uri U= Uri.fromFile(file);
            sendIntent.setType("application/x-excel");
            sendIntent.putExtra(Intent.EXTRA_STREAM, U);
            startActivity(Intent.createChooser(sendIntent, "Share image using"));
        }

    }


    /**
     * Returns the bag weight as a float, an empty weight counting as 0 as in createJson.
     */
    static float weightOf(Bag bag) {
        return bag.getWeight().isEmpty() ? 0f : Float.parseFloat(bag.getWeight());
    }

    /* Checks if external storage is mounted read-only */
    public static boolean isExternalStorageReadOnly() {
        // True only in the MEDIA_MOUNTED_READ_ONLY state.
        String extStorageState = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(extStorageState)) {
            return true;
        }
        return false;
    }

    /* Checks if external storage is mounted for read and write */
    public static boolean isExternalStorageAvailable() {
        // True only in the MEDIA_MOUNTED state, which allows reading and writing.
        String extStorageState = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(extStorageState)) {
            return true;
        }
        return false;
    }

    /**
     * Loads the bags to print and, when there are any, hands this fragment to Utils.showdialog
     * with the printer message; otherwise a red snackbar is shown.
     */
    public void printdata() {

        localbagsbydate.clear();

          if (selecteddate == null){
              // With no day selected, every unsent bag of the user is loaded.
              localbagsbydate = ((HistoryActivity)getActivity()).getDb().bag_dao().getallUnsendBagsofuser(Constants.USERID,"0",Constants.LOCALUSERID,"5","6");
          }

        else {
            // Loads the selected day's bags, from selecteddate up to tom0rrow(); unlike
            // sossubmitAsyncTask1, no user-type filter is applied here.
            localbagsbydate = ((HistoryActivity)getActivity()).getDb().bag_dao().unsentgetinbetweendata2(Constants.USERID,selecteddate,tom0rrow(),"0",Constants.LOCALUSERID,"5","6");

        }

        if(localbagsbydate.size() > 0) {

            Utils.showdialog(getString(R.string.printer_data_msg),this,getActivity());

        }
        else {
            ((HistoryActivity)getActivity()).showSnackBarRed("No unsent data to Print");
        }

    }

    /**
     * Groups localbagsbydate per HCF and distinct collection time on the calling thread, like
     * sossubmitAsyncTask2, and then starts formatting through shortbytimeprint.
     */
    public void gethistoryprint() {

        historylistlist.clear();
        maphistorylist.clear();

        List<HCF> tempalhcfs = ((HistoryActivity)getActivity()).getDb().hcf_dao().getAllhcffrag();

        for (int i = 0; i < tempalhcfs.size(); i++) {
            ArrayList<Date> b = new ArrayList<>();

            List<Bag> tempallbags = new ArrayList<>();
            tempallbags.clear();

            for (int j = 0; j < localbagsbydate.size(); j++) {

                if (tempalhcfs.get(i).getClientID().equals(localbagsbydate.get(j).getClientId())) {

                    b.add(localbagsbydate.get(j).getCollectionDate());
                    tempallbags.add(localbagsbydate.get(j));
                }

            }

            ArrayList<Date> unique = new ArrayList();
            unique.addAll(b);

            HashSet<Date> hashSet = new HashSet<Date>();
            hashSet.addAll(unique);
            unique.clear();
            unique.addAll(hashSet);

            for (int k = 0; k < unique.size(); k++) {

                List<Bag> tempbyuserlist = new ArrayList<>();
                tempbyuserlist.clear();
                HashMap<String, List<Bag>> temapmap1 = new HashMap<>();

                // b and tempallbags are filled together and have the same length, so index l
                // addresses a bag. Every date entry gets all of the HCF's bags (only those of
                // logintype for role "4"); the print formatters later keep just the bags of the
                // entry's date.
                for (int l = 0; l < b.size(); l++) {
                    if (Constants.ROLEID.equals("4")) {

                        if (tempallbags.get(l).getUsertype().equals(logintype)) {

                            tempbyuserlist.add(tempallbags.get(l));
                        }

                    } else {

                        tempbyuserlist.add(tempallbags.get(l));
                    }
                }

                // The time string is zero-padded "HH:mm"; a collection at 9:05 gives "09:05".
                historylistlist.add(new History(unique.get(k), tempalhcfs.get(i).getName(), String.format("%02d:%02d", unique.get(k).getHours(), unique.get(k).getMinutes())));
                // Both branches store the same list under the HCF name.
                if (Constants.ROLEID.equals("5") || Constants.ROLEID.equals("3") ) {

                    temapmap1.put(tempalhcfs.get(i).getName(), tempbyuserlist);

                } else {

                    temapmap1.put(tempalhcfs.get(i).getName(), tempbyuserlist);
                }

                maphistorylist.add(temapmap1);


            }
        }

        shortbytimeprint();

    }

    /**
     * Sorts the entries newest first exactly as shortbytime does, without creating an adapter, and
     * then picks the receipt layout.
     */
    private void shortbytimeprint() {

        sortedbaglist.clear();

        List<Date> sortedlist = new ArrayList<>();
        datelistbysortfinal = new ArrayList<>();

        sortedlist.clear();
        datelistbysortfinal.clear();

        for (int i = 0; i < historylistlist.size(); i++) {

            if (!sortedlist.contains(historylistlist.get(i).getDd()))
                sortedlist.add(historylistlist.get(i).getDd());

        }

        Collections.sort(sortedlist, Collections.<Date>reverseOrder());

        for (int i = 0; i < sortedlist.size(); i++) {
            for (int j = 0; j < historylistlist.size(); j++) {
                if (sortedlist.get(i).equals(historylistlist.get(j).getDd())) {
                    datelistbysortfinal.add(historylistlist.get(j));
                    System.out.println("===============jay-" + historylistlist.get(i).getDd() + " " + sortedlist.get(i));
                    System.out.println("===============jayaasdasd-" + historylistlist.get(j).getDd());
                    sortedbaglist.add(maphistorylist.get(j).get(historylistlist.get(j).getName()));
                }
            }
        }

        // Role IDs "5" and "3" always get one receipt per subcenter; other roles get the single
        // combined receipt only when selected_role is "2".
        if (Constants.ROLEID.equals("5")) {
            Utils.checklog("user1");
            printfdatafinally();
        } else if (Constants.ROLEID.equals("3")) {
            Utils.checklog("user2");
            printfdatafinally();
        }
        else {
            if (Constants.selected_role.equals("2")) {
                Utils.checklog("user3");
                printfdatafinally_S2case();
            } else {
                Utils.checklog("user4");
                printfdatafinally();
            }
        }

    }

    /**
     * Builds one receipt string per subcenter within each sorted collection entry and passes the
     * whole list to printerCheck.
     */
    private void printfdatafinally() {
        String footer = "";
        String title = "";

        List<String> printdatanew = new ArrayList<>();

        Log.e("sortedbaglist==>", String.valueOf(sortedbaglist.size()));

        for (int i = 0; i < sortedbaglist.size(); i++) {
            System.out.println("FragmentUnsentData======" + sortedbaglist.size() );
            System.out.println("FragmentUnsentData=localbagsbydate=====" + localbagsbydate.size());
            List<Bag> tempbaglist = new ArrayList<>();
            List<Bag> localtempbaglist = new ArrayList<>();
            tempbaglist =  sortedbaglist.get(i);


            localtempbaglist.clear();
            for(int j=0;j<tempbaglist.size();j++){
                // Keeps only bags from the entry's own collection date, because the grouped lists
                // hold all dates of the HCF.
                if(tempbaglist.get(j).getCollectionDate().equals(datelistbysortfinal.get(i).getDd())) {
                    localtempbaglist.add(tempbaglist.get(j));
                }
            }

            List<String> tempsubcentercodel = new ArrayList<>();

            for (int x = 0; x<localtempbaglist.size(); x++){
                tempsubcentercodel.add(localtempbaglist.get(x).getSubcenter());
            }

            HashSet<String> hashSet = new HashSet<String>();
            hashSet.addAll(tempsubcentercodel);
            tempsubcentercodel.clear();
            tempsubcentercodel.addAll(hashSet);

            // one printout per subcenter
            for (int w = 0; w < tempsubcentercodel.size(); w++) {

                // Collects the bags of subcenter w within this entry.
                List<Bag> bagslist = new ArrayList<>();

                for (int k = 0; k < localtempbaglist.size(); k++) {
                    if (localtempbaglist.get(k).getSubcenter().equals(tempsubcentercodel.get(w))) {
                        bagslist.add(localtempbaglist.get(k));
                    }
                }

                // Each receipt begins with the facility text followed by a blank line.
                String date = Utils.getFacility() + "\n" + "\n";

                if (Constants.ROLEID.equals("4")) {

                    System.out.println("===========localtempbaglistnew"+bagslist.get(0).getId());

                    String typeId = ((HistoryActivity)getActivity()).getDb().bag_dao().getbagvyid(bagslist.get(0).getId());

                    if (typeId.equals("2")) {
                        title = Utils.getconstantheader(2);
                    } else {
                        title = Utils.getconstantheader(1);
                    }

                } else {
                    title = Utils.getconstantheader(0);
                }

                // Date and time come from the first bag of the date-filtered list, split on spaces
                // into separated[0] and separated[1].
                String dateandtime = Utils.changeFormatprinter(localtempbaglist.get(0).getCollectionDate());
                String[] separated = dateandtime.split(" ");

                String dateandtime1 ="";

                // The date line carries a label that depends on the role: "HCF HIST" for "5",
                // "SCAN HIST" for "3", blank otherwise.
                if(Constants.ROLEID.equals("5")) {
                    dateandtime1 = String.format("%2s\n", "HCF HIST         " + separated[0] + "::" + separated[1]);
                }
                else {
                    if (Constants.ROLEID.equals("3")) {
                        dateandtime1 = String.format("%2s\n", "SCAN HIST       " + separated[0] + "::" + separated[1]);
                    } else {
                        dateandtime1 = String.format("%2s\n", "                " + separated[0] + "::" + separated[1]);
                    }
                }

                String towncode = ((HistoryActivity)getActivity()).getDb().hcf_dao().gettownid(bagslist.get(0).getClientId());
                String townname = ((HistoryActivity)getActivity()).getDb().town_dao().gettownbyid(towncode);

                String hcfnamesingle = ((HistoryActivity)getActivity()).getDb().hcf_dao().getname(bagslist.get(0).getClientId());

                String districtcode = ((HistoryActivity)getActivity()).getDb().hcf_dao().getdistrictid(bagslist.get(0).getClientId());
                String districtname = ((HistoryActivity)getActivity()).getDb().districtdao().getdistrictname(districtcode);

                String subcentername = "";

                String subcentercode = bagslist.get(0).getSubcenter();
                String subcentercodenew = ((HistoryActivity)getActivity()).getDb().subCenter_dao().getsubcenterbycode(subcentercode);

                String finaltown = Utils.newheader(townname, bagslist.get(0).getClientId());
                String finalsc = subcentercodenew;

                // Right-pads the HCF name to 22 characters; an 11-character name gets 11 spaces
                // before " (code)". Longer names are left as they are.
                int len = hcfnamesingle.length();
                if (len < 22) {
                    int finallen = 22 - len;
                    for (int k = 0; k < finallen; k++) {
                        hcfnamesingle = hcfnamesingle + " ";
                    }

                }

                String hcfnamenew = String.format("%2s\n", hcfnamesingle + " (" + bagslist.get(0).getClientId() + ")");
                // Builds the "town ; district" line from the HCF's town and district lookups.
                String hcffinal = townname + " ; " + districtname;

                String hcftown = String.format("%2s \n", hcffinal);

                int scleng = 0;

                if (finalsc != null)
                    scleng = finalsc.length();


                // pads to 18 characters plus one trailing space, at least one space is always added
                int finallen = scleng < 18 ? 18 - scleng : 0;
                for (int k = 0; k <= finallen; k++) {
                    finalsc = finalsc + " ";
                }

                // Subcenter "00" and role "3" print an empty SC and ID line; otherwise the padded
                // subcenter name and its code are each wrapped in "/b/" markers.
                if (subcentercode.equals("00")) {
                    subcentername = String.format("%2s\n", "SC:                    ID: ");
                } else {
                    if (Constants.ROLEID.equals("3")) {
                        subcentername = String.format("%2s\n", "SC:                    ID: ");
                    } else {
                        // A null subcenter lookup concatenated with spaces becomes text starting
                        // with "null", which this replace removes.
                        finalsc = finalsc.replace("null", "");
                        subcentername = String.format("%2s\n", "SC: " +"/b/"+ finalsc +"/b/"+ " ID: " +"/b/"+ subcentercode +"/b/");
                    }
                }


                double yellowcount = 0, redcount = 0, bluecount = 0, whitecount = 0, cytocount = 0, otherscount = 0;
                int yellowcountint = 0, redcountint = 0, bluecountint = 0, whitecountint = 0, cytocountint = 0, otherscountint = 0;


                // Tallies counts and weights per colour for this subcenter, using the same colour
                // codes as createJson.
                for (Bag bag : bagslist) {

                    if (bag.getColourcode().equals("0")) {
                        ++yellowcountint;
                        yellowcount = yellowcount + weightOf(bag);
                    } else if (bag.getColourcode().equals("1")) {
                        ++redcountint;
                        redcount = redcount + weightOf(bag);
                    } else if (bag.getColourcode().equals("2")) {
                        ++bluecountint;
                        bluecount = bluecount + weightOf(bag);
                    } else if (bag.getColourcode().equals("3")) {
                        ++whitecountint;
                        whitecount = whitecount + weightOf(bag);
                    } else if (bag.getColourcode().equals("4")) {
                        ++cytocountint;
                        cytocount = cytocount + weightOf(bag);
                    } else if (bag.getColourcode().equals("5")) {
                        ++otherscountint;
                        otherscount = otherscount + weightOf(bag);
                    }
                }

                // Table lines are built from fixed-width labels; counts are padded by
                // setdataforbagcount and weights pass through formattedDouble and then
                // weightsumformat.
                String catgory1 = String.format("%2s %2s %2s\n", "    CATEGORY", " BAGS", "   WT(kg)");
                String catgory2 = String.format("%2s %2s %2s\n", "    --------", " ----", "   ------");
                String finaloutput1 = String.format("%2s %2s %2s\n", "    YELLOW  ", " " + setdataforbagcount(yellowcountint)+ "","   " + Utils.weightsumformat(String.valueOf(Utils.formattedDouble(yellowcount)))+ "");
                String finaloutput2 = String.format("%2s %2s %2s\n", "    RED     ", " " + setdataforbagcount(redcountint)+ "","   " +  Utils.weightsumformat(String.valueOf(Utils.formattedDouble(redcount))) + "");
                String finaloutput3 = String.format("%2s %2s %2s\n", "    BLUE    ", " " + setdataforbagcount(bluecountint)+ "","   " + Utils.weightsumformat(String.valueOf(Utils.formattedDouble(bluecount)))+ "");
                String finaloutput4 = String.format("%2s %2s %2s\n", "    WHITE   ", " " + setdataforbagcount(whitecountint)+ "","   " + Utils.weightsumformat(String.valueOf(Utils.formattedDouble(whitecount)))+"");
                String finaloutput5 = String.format("%2s %2s %2s\n", "    CYTO    ", " " + setdataforbagcount(cytocountint)+ "","   " + Utils.weightsumformat(String.valueOf(Utils.formattedDouble(cytocount)))+"");
                String finaloutput6 = String.format("%2s %2s %2s\n", "    OTHERS  ", " " + setdataforbagcount(otherscountint)+ "","   " +Utils.weightsumformat(String.valueOf(Utils.formattedDouble(otherscount))) +"");
                String dasher = "--------------------------------" + "\n";

                // Totals add up all six categories; bags with a colour code outside 0 to 5 appear
                // in neither the rows nor the total.
                double doubletotal = yellowcount + redcount + bluecount + whitecount + cytocount + otherscount;
                int intcount = yellowcountint + redcountint + bluecountint + whitecountint + cytocountint + otherscountint;

                String finaltotal = String.format("%2s %2s %2s\n","    TOTAL   "," "+setdataforbagcount(intcount),"   " + Utils.weightsumformat(String.valueOf(Utils.formattedDouble(doubletotal))));

                // The footer shows unsendcount between "<S>" markers, followed by the app version
                // and a dash line.
                if(unsendcount > 0) {
                    footer = String.format("%2s\n", "<S>UNSENT COUNT:" + unsendcount + "<S>" + "\n" + "           " +
                           version +  "\n" + dasher);
                }
                else {
                    footer = String.format("%2s\n", "<S>UNSENT COUNT:0<S>" + "\n" + "           " + version + "\n" + dasher);
                }

                String titlenew = "";

                // Roles "5" and "3" use header 0 with no trailing newline; other roles choose
                // header 2, 1 or 0 from logintype. In every case "S C A N" in the header is
                // replaced by "H I S T".
                if (Constants.ROLEID.equals("5") || Constants.ROLEID.equals("3")) {
                    titlenew = Utils.getconstantheader(0);
                } else {

                    if (logintype.equals("2")) {
                        titlenew = Utils.getconstantheader(2);
                        titlenew = titlenew + "\n";
                    } else if (logintype.equals("1")) {
                        titlenew = Utils.getconstantheader(1);
                        titlenew = titlenew + "\n";
                    } else {
                        titlenew = Utils.getconstantheader(0);
                        titlenew = titlenew + "\n";
                    }

                }

                String finaladdstring;

                // Role "4" prints the town header from Utils.newheader in place of the HCF name
                // line and the town and district line.
                if (Constants.ROLEID.equals("4")) {

                    finaladdstring = date + finaltown + dasher + titlenew.replace("S C A N", "H I S T")  + dasher + dateandtime1 +
                            dasher + subcentername + dasher + catgory1 + catgory2 +
                            finaloutput1 + finaloutput2 + finaloutput3 + finaloutput4 + finaloutput5 + finaloutput6 + dasher + finaltotal +
                            footer;

                } else {

                    finaladdstring = date + dasher + titlenew.replace("S C A N", "H I S T")  + dasher + dateandtime1 +hcfnamenew+
                            hcftown + dasher + subcentername + dasher + catgory1 + catgory2 +
                            finaloutput1 + finaloutput2 + finaloutput3 + finaloutput4 + finaloutput5 + finaloutput6 + dasher + finaltotal +
                            footer;

                }

                System.out.println("Printer=========1"+finaladdstring);
                printdatanew.add(finaladdstring);

            }
        }


        // The whole list of receipts goes to the host in one printerCheck call.
        count = 0;
        System.out.println("========Count"+printdatanew.size());

        ((HistoryActivity)getActivity()).printerCheck(printdatanew);

    }

    /**
     * Builds one combined receipt: counts and weights are summed over every entry and subcenter,
     * while the header fields are overwritten on each pass, so they describe the last subcenter
     * processed.
     */
    private void printfdatafinally_S2case() {
        String footer = "";
        String title = "";

        String newfacilitytitle =  Utils.getFacility() + "\n" + "\n";
        List<String> printdatanew = new ArrayList<>();

        Log.e("sortedbaglist1==>", String.valueOf(sortedbaglist.size()));

        String hcftown = "";
        String hcfnamenew = "";
        String subcentername = "";
        String dateandtime1 = "";
        String finaltown = "";

        // counts and weights are summed over all collections into one printout
        double yellowcount = 0, redcount = 0, bluecount = 0, whitecount = 0, cytocount = 0, otherscount = 0;
        // Assigned inside the loop and read after it when the receipt is assembled.
        String titlerowdata = null;
        int yellowcountint = 0, redcountint = 0, bluecountint = 0, whitecountint = 0, cytocountint = 0, otherscountint = 0;

        for (int i = 0; i < sortedbaglist.size(); i++) {

            System.out.println("FragmentUnsentData======" + sortedbaglist.size());
            System.out.println("FragmentUnsentData=localbagsbydate=====" + localbagsbydate.size());

            List<Bag> tempbaglist = new ArrayList<>();
            List<Bag> localtempbaglist = new ArrayList<>();
            tempbaglist =  sortedbaglist.get(i);


            localtempbaglist.clear();
            for(int j=0;j<tempbaglist.size();j++){
                if(tempbaglist.get(j).getCollectionDate().equals(datelistbysortfinal.get(i).getDd())) {
                    localtempbaglist.add(tempbaglist.get(j));
                }
            }

            List<String> tempsubcentercodel = new ArrayList<>();

            for (int x = 0; x<localtempbaglist.size(); x++){
                tempsubcentercodel.add(localtempbaglist.get(x).getSubcenter());
            }

            HashSet<String> hashSet = new HashSet<String>();
            hashSet.addAll(tempsubcentercodel);
            tempsubcentercodel.clear();
            tempsubcentercodel.addAll(hashSet);

            for (int w = 0; w < tempsubcentercodel.size(); w++) {

                List<Bag> bagslist = new ArrayList<>();

                for (int k = 0; k < localtempbaglist.size(); k++) {
                    if (localtempbaglist.get(k).getSubcenter().equals(tempsubcentercodel.get(w))) {
                        bagslist.add(localtempbaglist.get(k));
                    }
                }

                if (Constants.ROLEID.equals("4")) {

                    String typeId = ((HistoryActivity) getActivity()).getDb().bag_dao().getbagvyid(bagslist.get(0).getId());

                    if (typeId.equals("2")) {
                        title = Utils.getconstantheader(2);
                    } else {
                        title = Utils.getconstantheader(1);
                    }

                } else {
                    title = Utils.getconstantheader(0);
                }

                String dateandtime = Utils.changeFormatprinter(localtempbaglist.get(0).getCollectionDate());
                String[] separated = dateandtime.split(" ");

                // The date line, HCF lines and town header are reassigned for each subcenter, so
                // only the last one is printed.
                if(Constants.ROLEID.equals("5")) {
                    dateandtime1 = String.format("%2s\n", "HCF HIST         " + separated[0] + "::" + separated[1]);
                }
                else {
                    if (Constants.ROLEID.equals("3")) {
                        dateandtime1 = String.format("%2s\n", "SCAN HIST        " + separated[0] + "::" + separated[1]);
                    } else {
                        dateandtime1 = String.format("%2s\n", "                " + separated[0] + "::" + separated[1]);
                    }
                }


                String towncode = ((HistoryActivity)getActivity()).getDb().hcf_dao().gettownid(bagslist.get(0).getClientId());
                String townname = ((HistoryActivity)getActivity()).getDb().town_dao().gettownbyid(towncode);

                String hcfnamesingle = ((HistoryActivity)getActivity()).getDb().hcf_dao().getname(bagslist.get(0).getClientId());

                String districtcode = ((HistoryActivity)getActivity()).getDb().hcf_dao().getdistrictid(bagslist.get(0).getClientId());
                String districtname = ((HistoryActivity)getActivity()).getDb().districtdao().getdistrictname(districtcode);

                String subcentercode = bagslist.get(0).getSubcenter();
                String subcentercodenew = ((HistoryActivity)getActivity()).getDb().subCenter_dao().getsubcenterbycode(subcentercode);

                finaltown = Utils.newheader(townname, bagslist.get(0).getClientId());
                String finalsc = subcentercodenew;

                int len = hcfnamesingle.length();
                if (len < 22) {
                    int finallen = 22 - len;
                    for (int k = 0; k < finallen; k++) {
                        hcfnamesingle = hcfnamesingle + " ";
                    }

                }

                hcfnamenew = String.format("%2s\n", hcfnamesingle + " (" + bagslist.get(0).getClientId() + ")");
                String hcffinal = townname + " ; " + districtname;

                hcftown = String.format("%2s \n", hcffinal);

                int scleng = 0;

                if (finalsc != null)
                    scleng = finalsc.length();


                int finallen = scleng < 18 ? 18 - scleng : 0;
                for (int k = 0; k <= finallen; k++) {
                    finalsc = finalsc + " ";
                }

                // The SC and ID line is always printed empty in the combined receipt.
                subcentername = String.format("%2s\n", "SC:                    ID: ");

                if (Constants.ROLEID.equals("5") || Constants.ROLEID.equals("3")) {
                    titlerowdata = Utils.getconstantheader(0);
                } else {

                    if (logintype.equals("2")) {
                        titlerowdata = Utils.getconstantheader(2);
                        titlerowdata = titlerowdata + "\n";
                    } else if (logintype.equals("1")) {
                        titlerowdata = Utils.getconstantheader(1);
                        titlerowdata = titlerowdata + "\n";
                    } else {
                        titlerowdata = Utils.getconstantheader(0);
                        titlerowdata = titlerowdata + "\n";
                    }

                }

                for (Bag bag : bagslist) {

                    if (bag.getColourcode().equals("0")) {
                        ++yellowcountint;
                        yellowcount = yellowcount + weightOf(bag);
                    } else if (bag.getColourcode().equals("1")) {
                        ++redcountint;
                        redcount = redcount + weightOf(bag);
                    } else if (bag.getColourcode().equals("2")) {
                        ++bluecountint;
                        bluecount = bluecount + weightOf(bag);
                    } else if (bag.getColourcode().equals("3")) {
                        ++whitecountint;
                        whitecount = whitecount + weightOf(bag);
                    } else if (bag.getColourcode().equals("4")) {
                        ++cytocountint;
                        cytocount = cytocount + weightOf(bag);
                    } else if (bag.getColourcode().equals("5")) {
                        ++otherscountint;
                        otherscount = otherscount + weightOf(bag);
                    }
                }

            }

        }

        String catgory1 = String.format("%2s %2s %2s\n", "    CATEGORY", " BAGS", "   WT(kg)");
        String catgory2 = String.format("%2s %2s %2s\n", "    --------", " ----", "   ------");
        String finaloutput1 = String.format("%2s %2s %2s\n", "    YELLOW  ", " " + setdataforbagcount(yellowcountint)+ "","   " + Utils.weightsumformat(String.valueOf(Utils.formattedDouble(yellowcount)))+ "");
        String finaloutput2 = String.format("%2s %2s %2s\n", "    RED     ", " " + setdataforbagcount(redcountint)+ "","   " +  Utils.weightsumformat(String.valueOf(Utils.formattedDouble(redcount))) + "");
        String finaloutput3 = String.format("%2s %2s %2s\n", "    BLUE    ", " " + setdataforbagcount(bluecountint)+ "","   " + Utils.weightsumformat(String.valueOf(Utils.formattedDouble(bluecount)))+ "");
        String finaloutput4 = String.format("%2s %2s %2s\n", "    WHITE   ", " " + setdataforbagcount(whitecountint)+ "","   " + Utils.weightsumformat(String.valueOf(Utils.formattedDouble(whitecount)))+"");
        String finaloutput5 =String.format("%2s %2s %2s\n", "    CYTO    ", " " + setdataforbagcount(cytocountint)+ "","   " + Utils.weightsumformat(String.valueOf(Utils.formattedDouble(cytocount)))+"");
        String finaloutput6 = String.format("%2s %2s %2s\n", "    OTHERS  ", " " + setdataforbagcount(otherscountint)+ "","   " +Utils.weightsumformat(String.valueOf(Utils.formattedDouble(otherscount))) +"");
        String dasher = "--------------------------------" + "\n";

        double doubletotal = yellowcount + redcount + bluecount + whitecount + cytocount + otherscount;
        int intcount = yellowcountint + redcountint + bluecountint + whitecountint + cytocountint + otherscountint;

        String finaltotal = String.format("%2s %2s %2s\n","    TOTAL   "," "+setdataforbagcount(intcount),"   " + Utils.weightsumformat(String.valueOf(Utils.formattedDouble(doubletotal))));

        // Unlike printfdatafinally, this footer has no app version or dash line.
        if(unsendcount > 0)
        footer = String.format("%2s\n", "<S>UNSENT COUNT:" + unsendcount + "<S>");
        else {
            footer = String.format("%2s\n", "<S>UNSENT COUNT:0<S>");
        }

        String finaladdstring;

        if (Constants.ROLEID.equals("4")) {
            finaladdstring = newfacilitytitle + finaltown + dasher + titlerowdata.replace("S C A N", "H I S T") + dasher + dateandtime1 +
                    dasher + subcentername + dasher + catgory1 + catgory2 +
                    finaloutput1 + finaloutput2 + finaloutput3 + finaloutput4 + finaloutput5 + finaloutput6 + dasher + finaltotal +
                    footer;
        } else {
            finaladdstring = newfacilitytitle + dasher + titlerowdata.replace("S C A N", "H I S T") + dasher + dateandtime1 + hcfnamenew +
                    hcftown + dasher + subcentername + dasher + catgory1 + catgory2 +
                    finaloutput1 + finaloutput2 + finaloutput3 + finaloutput4 + finaloutput5 + finaloutput6 + dasher + finaltotal +
                    footer;
        }

        System.out.println("Printer=========2"+finaladdstring);

        printdatanew.add(finaladdstring);

        count = 0;

        System.out.println("========Count"+printdatanew.size());

        ((HistoryActivity)getActivity()).printerCheck(printdatanew);

    }


    /**
     * Pads a count for the BAGS column: one digit gets three leading spaces ("   7"), two digits
     * two spaces on each side ("  12  "), three digits one on each side (" 123 "), and longer
     * numbers are returned unpadded.
     */
    private String setdataforbagcount(int localcount){

        String data = "";

        if (String.valueOf(localcount).length() == 1){
            data =  "   "+String.valueOf(localcount);
        }
        else if (String.valueOf(localcount).length() ==2)
        {
            data = "  "+String.valueOf(localcount)+"  ";

        }else if(String.valueOf(localcount).length() ==3){
            data = " "+String.valueOf(localcount)+" ";

        }
        else {
            data = String.valueOf(localcount);
        }

        return data;

    }

    /**
     * Background grouping for the on-screen list: for each HCF, one History entry per distinct
     * collection time of its bags in localbagsbydate, with the entry's bag map at the same index
     * in maphistorylist.
     */
    class sossubmitAsyncTask2 extends AsyncTask {
        @Override
        protected Object doInBackground(Object[] objects) {
            if (getActivity() == null) return null;

            historylistlist.clear();
            maphistorylist.clear();

            List<HCF> tempalhcfs = ((HistoryActivity)getActivity()).getDb().hcf_dao().getAllhcffrag();

            for (int i = 0; i < tempalhcfs.size(); i++) {
                ArrayList<Date> b = new ArrayList<>();

                List<Bag> localbags = new ArrayList<>();
               // b and localbags are filled together, so the same index gives a bag and its
               // collection date.
               for (int temppos = 0; temppos < localbagsbydate.size(); temppos++){
                    System.out.println("============= Position "+i);

                   if (tempalhcfs.get(i).getClientID().equals(localbagsbydate.get(temppos).getClientId())) {
                       b.add(localbagsbydate.get(temppos).getCollectionDate());
                       localbags.add(localbagsbydate.get(temppos));
                   }
                }

                // shared by every date entry of this HCF, the detail view filters it by date
                List<Bag> tempbyuserlist = new ArrayList<>();

                ArrayList<Date> unique = new ArrayList<Date>();
                unique.addAll(b);

                HashSet<Date> hashSet = new HashSet<Date>();
                hashSet.addAll(unique);
                unique.clear();
                unique.addAll(hashSet);

                for (int k = 0; k < unique.size(); k++) {
                    HashMap<String, List<Bag>> temapmap1 = new HashMap<>();

                    // Only bags of date k are added; for role "4" they must also match the login
                    // user type.
                    for (int j = 0; j < b.size(); j++) {
                        if (unique.get(k).equals(b.get(j)))
                        {

                        if (Constants.ROLEID.equals("4")) {

                            if (localbags.get(j).getUsertype().equals(logintype)) {
                                tempbyuserlist.add(localbags.get(j));
                            }

                        } else {

                            tempbyuserlist.add(localbags.get(j));
                        }
                    }
                    }

                    historylistlist.add(new History(unique.get(k), tempalhcfs.get(i).getName(), String.format("%02d:%02d", unique.get(k).getHours(), unique.get(k).getMinutes())));
                    if (Constants.ROLEID.equals("5") || Constants.ROLEID.equals("3") ) {

                        temapmap1.put(tempalhcfs.get(i).getName(), tempbyuserlist);

                    } else {

                        temapmap1.put(tempalhcfs.get(i).getName(), tempbyuserlist);
                    }

                    // Each entry gets its own map, but all maps of one HCF share the same bag
                    // list, which the click handler filters by date.
                    maphistorylist.add(temapmap1);

                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Object o) {

            // Runs on the main thread, where shortbytime may set the RecyclerView adapter.
            shortbytime();


        }

    }

    /**
     * Loads the selected day's unsent bags of the login user type and either shows and groups them
     * or returns to the date selector.
     */
    class sossubmitAsyncTask1 extends AsyncTask {
        @Override
        protected Object doInBackground(Object[] objects) {
            if (getActivity() == null) return null;

            localbagsbydate.clear();

            // The range runs from the selected day's midnight to the next day's midnight given by
            // tom0rrow.
            List<Bag> splittedData = ((HistoryActivity) getActivity()).getDb().bag_dao().unsentgetinbetweendata2(Constants.USERID, selecteddate, tom0rrow(), "0",Constants.LOCALUSERID,"5","6");

            for(int i =0; i<splittedData.size(); i++){

                Log.e("localbagsateobserver==>", String.valueOf(i)+"==>"+splittedData.get(i).getUsertype());
                // Only bags whose user type equals logintype are kept; each kept bag is also
                // appended to temaplocalbagsbydate, which is not cleared here.
                if(splittedData.get(i).getUsertype().equals(logintype)) {
                    localbagsbydate.add(splittedData.get(i));
                    temaplocalbagsbydate.add(splittedData.get(i));
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            if (getActivity() == null) return;

            // With results, the list view replaces the selector and grouping starts; with none,
            // the share button is hidden and a red snackbar is shown.
            if (localbagsbydate.size() > 0) {
                Log.e("localbagsize==>", String.valueOf(localbagsbydate.size()));

                for(int i =0; i<localbagsbydate.size(); i++){

                    Log.e("data==>",localbagsbydate.get(i).getColourcode()+"=>"+localbagsbydate.get(i).getWeight());

                }

                rr_select_date.setVisibility(View.GONE);

                ll_data.setVisibility(View.VISIBLE);

                gethistory();
            } else {
                rr_select_date.setVisibility(View.VISIBLE);
                ((HistoryActivity)getActivity()).textshare.setVisibility(View.GONE);
                ll_data.setVisibility(View.GONE);
                ((HistoryActivity)getActivity()).showSnackBarRed("No unsent data found");
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration in onCreateView, so the receiver does not outlive the view.
        LocalBroadcastManager
                .getInstance(getActivity())
                .unregisterReceiver(myBroadcastReceiver);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) { }

    @Override
    public void onNothingSelected(AdapterView<?> parent) { }

    public void updateList() {

    }

}
