/*
 * Shows an admin the unsent bags of one of their users on one of the last seven days, and lets the
 * admin upload, share or print unsent bags. Loading runs off the main thread: getbagsofselection
 * fills localbagsbydate, groupbyhcf turns it into History rows, and shortbytime sorts the rows
 * newest first for the RecyclerView. Upload and share instead read every unsent bag of the admin
 * into localunsendbags, and splitbytime groups it into finalunsendbags before createJson or
 * makeCSV reads it. These lists are fields reused across the flows, so each builder must run
 * before the method that reads its output.
 */
package com.lanvotix.butterfly.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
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

import com.lanvotix.butterfly.AdminHistory;
import com.lanvotix.butterfly.HomeActivity;
import com.lanvotix.butterfly.R;
import com.lanvotix.butterfly.adaptor.SenddataAdaptor;
import com.lanvotix.butterfly.database.entities.Bag;
import com.lanvotix.butterfly.database.entities.HCF;
import com.lanvotix.butterfly.database.entities.User;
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

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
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
 * The admin's unsent tab in AdminHistory: the unsent bags of one of the admin's users for one of
 * the last seven days, grouped by collection; sends all unsent bags to the server, shares them as
 * an .xls sheet and prints them, as FragmentUnsentData does for the collector.
 */
public class AdminFragmentUnsentData extends Fragment implements AdapterView.OnItemSelectedListener {
    /**
     * The views below are injected by ButterKnife.bind in onCreateView and stay null until that
     * call.
     */
    @BindView(R.id.selectUser)
    NDSpinner selectUser;
    @BindView(R.id.selectdatespinner)
    NDSpinner selectdatespinner;
    @BindView(R.id.recycle_send)
    RecyclerView recycle_send;
    @BindView(R.id.txt_day)
    TextView txt_day;
    @BindView(R.id.text_compemp)
    TextView text_compemp;
    @BindView(R.id.text_username)
    TextView text_username;
    @BindView(R.id.rr_select_date)
    RelativeLayout rr_select_date;
    @BindView(R.id.ll_data)
    LinearLayout ll_data;
    @BindView(R.id.btn_login)
    Button btn_login;
    @BindView(R.id.rrprogress)
    RelativeLayout rrprogress;

    /**
     * A new adapter is created on every load that finds bags.
     */
    SenddataAdaptor senddataAdaptor;
    /**
     * Count onItemSelected calls for the date spinner (check1) and the user spinner (check2), so
     * that the first call of each can be ignored.
     */
    int check1 = 0, check2 = 0;
    /**
     * dateList and dateobjects are parallel. Index 0 is today and index 6 is six days ago, and a
     * date spinner position indexes both lists.
     */
    List<String> dateList = new ArrayList<>();
    List<Date> dateobjects = new ArrayList<>();
    /**
     * localuserlist and userlist are filled in the same order, so a user spinner position maps a
     * name to its User.
     */
    List<User> localuserlist = new ArrayList<>();
    List<String> userlist = new ArrayList<>();
    /**
     * historylistlist and maphistorylist share indexes. Entry j of the map list holds the bags
     * behind History j.
     */
    List<History> historylistlist = new ArrayList<>();
    List<HashMap<String, List<Bag>>> maphistorylist = new ArrayList<>();
    /**
     * datelistbysortfinal and sortedbaglist share indexes, and a RecyclerView row position indexes
     * both.
     */
    List<History> datelistbysortfinal = new ArrayList<>();
    List<List<Bag>> sortedbaglist = new ArrayList<>();
    /**
     * Holds the bags of the current selection. printdata may overwrite it with every unsent bag of
     * the admin.
     */
    public List<Bag> localbagsbydate = new ArrayList<>();
    /**
     * Filled for upload and share. splitbytime reads localunsendbags and rebuilds finalunsendbags.
     */
    List<Bag> localunsendbags = new ArrayList<>();
    List<List<Bag>> finalunsendbags = new ArrayList<>();
    Date selecteddate;
    /**
     * -1 means no user. getdatafromdate does nothing while it holds this value, and the date
     * spinner refuses to change.
     */
    int userselectid = -1;
    /**
     * Position of the chosen date, defaulting to 0 (today). tom0rrow reads it to find the end of
     * the day.
     */
    int selectedindex;
    /**
     * Count of all unsent bags of the admin. It is read once when the view is created, then passed
     * to the detail screen and printed on each slip.
     */
    int unsendcount = 0;
    /**
     * Guard for senddatatoserver. It is true while an upload is running or after one has
     * succeeded.
     */
    boolean isfirstcall = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registered as soon as the pager adds the fragment, so AdminHistory's page-scroll and
        // printer handlers never read the field before it is set.
        ((AdminHistory) getActivity()).setCurrObject_fragunsend(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Paired with the unregister in onDestroyView, so each created view registers the receiver
        // exactly once.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(myBroadcastReceiver, new IntentFilter("thisIsForMyFragment"));
        View view = inflater.inflate(R.layout.fragment_admin_endorseoffline_data, container, false);
        ButterKnife.bind(this, view);
        // The dates must exist before the spinner adapter is built over dateList. addusers must
        // set userselectid before the first getdatafromdate below, or nothing loads.
        adddates();
        addusers();
        // The status arguments are passed to the DAO as they stand. The count is not refreshed
        // when the list reloads.
        unsendcount = ((AdminHistory) getActivity()).getDb().bag_dao().admingetallUnsendBagsofusercount(Constants.USERID, "0", "5", "6");
        btn_login.setOnClickListener(v -> checknetwork());
        recycle_send.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter shows dateList, so each position lines up with dateobjects and selecteddate
        // can be looked up by position.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, dateList);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        selectdatespinner.setAdapter(dataAdapter);
        selectdatespinner.setOnItemSelectedListener(this);
        // The empty layout shows until a load returns bags.
        ll_data.setVisibility(View.GONE);
        rr_select_date.setVisibility(View.VISIBLE);

        recycle_send.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), recycle_send, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only the bags of this row's exact collection time are passed on.
                List<Bag> tempbaglist = new ArrayList<>();
                // sortedbaglist holds every bag of the row's HCF across all its collection times,
                // as groupbyhcf built it. The Date comparison narrows the list to this row.
                for (Bag bag : sortedbaglist.get(position)) {
                    if (bag.getCollectionDate().equals(datelistbysortfinal.get(position).getDd())) {
                        tempbaglist.add(bag);
                    }
                }
                Intent intent = new Intent(getActivity(), historydetail.class);
                Bundle args = new Bundle();
                args.putString("ExcelForm", "No");
                args.putSerializable("detail", (Serializable) tempbaglist);
                // Sent as a string, as the detail screen expects to read it from the bundle.
                args.putString("unsendcount", String.valueOf(unsendcount));
                args.putString("time", datelistbysortfinal.get(position).getTime());
                intent.putExtra("BUNDLE", args);
                startActivity(intent);
            }

            @Override
            public void onLongItemClick(View view, int position) {
            }
        }));
        // The first load, using the first user from addusers and today's date from adddates.
        getdatafromdate();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set here rather than in onCreateView: the other admin tabs set their own listener on the
        // same view when their views are created, and the share button is shown only on this tab.
        ((AdminHistory) getActivity()).textshare.setOnClickListener(v -> shortcsvdata());
    }

    @Override
    public void onDestroyView() {
        // Unregistered before super, so the receiver stops before the view is torn down.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(myBroadcastReceiver);
        super.onDestroyView();
    }

    private final BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The upload service has sent the bags: reload the list.
            getdatafromdate();
        }
    };

    private void addusers() {
        userlist.clear();
        // These are the users of the logged-in admin. Their order fixes the user spinner
        // positions.
        localuserlist = ((AdminHistory) getActivity()).getDb().userdao().userdatabyAdmin(Constants.USERID);
        for (int i = 0; i < localuserlist.size(); i++) {
            userlist.add(localuserlist.get(i).getName());
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, userlist);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        selectUser.setAdapter(dataAdapter);
        selectUser.setOnItemSelectedListener(this);
        // With no users, userselectid stays -1, so no list loads and date changes show a snackbar.
        if (localuserlist.size() > 0) {
            text_username.setText(userlist.get(0));
            userselectid = localuserlist.get(0).getId();
        }
    }

    private void adddates() {
        for (int i = 0; i < 7; i++) {
            Date date = yesterday(i);
            dateobjects.add(date);
            // The spinner shows abbreviated month, two-digit day and four-digit year. dateobjects
            // keeps the Date behind each label.
            dateList.add(new SimpleDateFormat("MMM dd, yyyy").format(date));
        }
        text_compemp.setText(dateList.get(0));
        selecteddate = dateobjects.get(0);
        // Date.toString starts with the weekday abbreviation, so the first space-separated token
        // gives the day name shown in txt_day.
        txt_day.setText(String.valueOf(dateobjects.get(0)).split(" ")[0]);
    }

    /**
     * Midnight (hours and minutes cleared) i days before today.
     */
    private Date yesterday(int i) {
        final Calendar cal = Calendar.getInstance();
        // A negative i moves forward in time, which tom0rrow uses to reach tomorrow.
        cal.add(Calendar.DATE, -i);
        Date date = cal.getTime();
        date.setHours(0);
        date.setMinutes(0);
        return date;
    }

    /**
     * Midnight of the day after the selected one, the upper end of the day's query.
     */
    private Date tom0rrow() {
        // For example, selectedindex 0 calls yesterday(-1), which gives tomorrow's midnight. Index
        // 3 calls yesterday(2), which gives the midnight after the day three days back.
        return yesterday(selectedindex - 1);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // One listener serves both spinners, so the view id decides which one fired.
        switch (parent.getId()) {
            case R.id.selectUser:
                // the first callback comes from attaching the listener, not from the user
                check2 = check2 + 1;
                // Ignoring the first callback keeps the load from addusers from running twice.
                // After that, position indexes localuserlist because userlist was built from it in
                // the same order.
                if (check2 > 1) {
                    text_username.setText(userlist.get(position));
                    userselectid = localuserlist.get(position).getId();
                    getdatafromdate();
                }
                break;
            case R.id.selectdatespinner:
                check1 = check1 + 1;
                if (check1 > 1) {
                    // A date change is refused while no user exists. selecteddate and the labels
                    // stay as they were.
                    if (userselectid == -1) {
                        ((AdminHistory) getActivity()).showSnackBarRed("Please select username first");
                    } else {
                        selecteddate = dateobjects.get(position);
                        txt_day.setText(String.valueOf(dateobjects.get(position)).split(" ")[0]);
                        // tom0rrow reads selectedindex, so it must be set before getdatafromdate
                        // runs the query.
                        selectedindex = position;
                        text_compemp.setText(dateList.get(position));
                        getdatafromdate();
                    }
                }
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    private List<Bag> getbagsofselection() {
        // Bags between the selected midnight and the next one, for the chosen user's id sent as a
        // string. The other arguments are passed to the DAO as they stand.
        return ((AdminHistory) getActivity()).getDb().bag_dao().adminunsentgetinbetweendata2(Constants.USERID, selecteddate, tom0rrow(), "0", String.valueOf(userselectid), "5", "6");
    }

    private List<Bag> getallunsentbags() {
        // Every unsent bag of the admin, not narrowed by user or day. Upload, share and printing
        // without a user read this.
        return ((AdminHistory) getActivity()).getDb().bag_dao().admingetallUnsendBagsofuser(Constants.USERID, "0", "5", "6");
    }

    private void getdatafromdate() {
        if (userselectid != -1) {
            new sossubmitAsyncTask1().execute();
        }
    }

    /**
     * Loads the selected user's unsent bags of the selected day, then groups them in the
     * background and lists them newest first.
     */
    class sossubmitAsyncTask1 extends AsyncTask {
        @Override
        protected Object doInBackground(Object[] params) {
            // If the fragment is already detached, nothing is loaded, and onPostExecute makes the
            // same check.
            if (getActivity() == null) return null;
            localbagsbydate = getbagsofselection();
            // Grouping runs only when bags exist. The else branch in onPostExecute never reads the
            // grouped lists.
            if (localbagsbydate.size() > 0) {
                groupbyhcf();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            if (getActivity() == null) return;
            if (localbagsbydate.size() > 0) {
                rr_select_date.setVisibility(View.GONE);
                ll_data.setVisibility(View.VISIBLE);
                // Sorting reads historylistlist, which was written in doInBackground. Because it
                // runs after that method, onPostExecute sees the finished groups.
                shortbytime();
                // shortbytime replaced datelistbysortfinal with a new list, so each adapter gets
                // its own list instance.
                senddataAdaptor = new SenddataAdaptor(getActivity(), datelistbysortfinal);
                recycle_send.setAdapter(senddataAdaptor);
            } else {
                ((AdminHistory) getActivity()).textshare.setVisibility(View.GONE);
                rr_select_date.setVisibility(View.VISIBLE);
                ll_data.setVisibility(View.GONE);
            }
        }
    }

    /**
     * One History entry per HCF and distinct collection time of localbagsbydate, with a one-key map
     * from the HCF name to that HCF's bags; both lists keep matching indexes.
     */
    private void groupbyhcf() {
        historylistlist.clear();
        maphistorylist.clear();
        // Each HCF is matched to bags by comparing its client id with the bag's client id as
        // strings.
        List<HCF> hcfgetdata = ((AdminHistory) getActivity()).getDb().hcf_dao().getAllhcffrag();
        for (int i = 0; i < hcfgetdata.size(); i++) {
            List<Bag> bagids = new ArrayList<>();
            for (Bag bag : localbagsbydate) {
                if (hcfgetdata.get(i).getClientID().equals(bag.getClientId())) {
                    bagids.add(bag);
                }
            }
            // The HashSet merges equal Dates. For example, five bags at 10:30 and two at 14:00 for
            // one HCF give two History entries, and both map to all seven bags.
            Set<Date> dates = new HashSet<>();
            for (Bag bag : bagids) {
                dates.add(bag.getCollectionDate());
            }
            // HashSet iteration order is undefined. shortbytime puts the entries in order
            // afterwards.
            for (Date date : dates) {
                HashMap<String, List<Bag>> map = new HashMap<>();
                historylistlist.add(new History(date, hcfgetdata.get(i).getName(), String.format("%02d:%02d", date.getHours(), date.getMinutes())));
                // The map keeps the HCF's full bag list, not only this time's bags. Row clicks and
                // printing filter it by Date later.
                map.put(hcfgetdata.get(i).getName(), bagids);
                maphistorylist.add(map);
            }
        }
    }

    /**
     * Orders the History entries newest first and rebuilds sortedbaglist in the same order, so
     * both lists share indices.
     */
    private void shortbytime() {
        sortedbaglist.clear();
        List<Date> sortedlist = new ArrayList<>();
        datelistbysortfinal = new ArrayList<>();
        for (int i = 0; i < historylistlist.size(); i++) {
            // contains uses Date.equals, so sortedlist holds each distinct collection time once.
            if (!sortedlist.contains(historylistlist.get(i).getDd()))
                sortedlist.add(historylistlist.get(i).getDd());
        }
        // Descending order puts the newest collection time first.
        Collections.sort(sortedlist, Collections.<Date>reverseOrder());
        for (int i = 0; i < sortedlist.size(); i++) {
            // For each time, every entry with that time is appended in historylistlist order. For
            // example, with A at 09:00, B at 11:00 and C at 09:00, the result is B, A, C.
            for (int j = 0; j < historylistlist.size(); j++) {
                if (sortedlist.get(i).equals(historylistlist.get(j).getDd())) {
                    datelistbysortfinal.add(historylistlist.get(j));
                    // The History name is the key groupbyhcf stored in that entry's one-key map,
                    // so this returns that HCF's bag list.
                    sortedbaglist.add(maphistorylist.get(j).get(historylistlist.get(j).getName()));
                }
            }
        }
    }

    private void checknetwork() {
        // The check reports through callbacks. The upload task starts only from
        // onNetworkConnected.
        NetworkUtils.hasActiveInternetConnection(getActivity(), new NetworkUtils.NetworkConnectionListener() {
            @Override
            public void onNetworkConnected() {
                new sumitbagsAsynk().execute();
            }

            @Override
            public void onNoInternetConnection() {
                ((AdminHistory) getActivity()).showSnackBarRed("No network");
            }
        });
    }

    /**
     * Loads every unsent bag of this admin, groups it by collection time and uploads the groups.
     */
    private class sumitbagsAsynk extends AsyncTask {
        @Override
        protected Object doInBackground(Object[] objects) {
            if (getActivity() == null) return null;
            // Cleared first because the share flow fills the same list.
            localunsendbags.clear();
            localunsendbags.addAll(getallunsentbags());
            splitbytime();
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            if (getActivity() == null) return;
            // finalunsendbags was filled by splitbytime in doInBackground. An empty result means
            // the admin has no unsent bags.
            if (finalunsendbags.size() > 0) {
                senddatatoserver();
            } else {
                ((AdminHistory) getActivity()).showSnackBarRed("No unsent data found");
            }
        }
    }

    /**
     * Groups localunsendbags into finalunsendbags, one list per distinct collection Date.
     */
    private void splitbytime() {
        // The grouping key is the collection Date alone, with no check of client or user.
        HashSet<Date> timelist = new HashSet<>();
        for (Bag bag : localunsendbags) {
            timelist.add(bag.getCollectionDate());
        }
        // Every group comes from a Date taken from a bag, so each inner list has at least one
        // element, and get(0) in createJson and makeCSV always finds a bag.
        finalunsendbags.clear();
        // HashSet order is undefined, so the groups are not sorted in the JSON or in the sheet.
        for (Date time : timelist) {
            List<Bag> templist = new ArrayList<>();
            for (Bag bag : localunsendbags) {
                if (time.equals(bag.getCollectionDate())) {
                    templist.add(bag);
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
        // A second tap while a request is running, or after a success, does nothing.
        if (!isfirstcall) {
            isfirstcall = true;
            showprogressbar();
            ApiClient.getClientPostData("").create(WebService.class).ReceiveBag(createJson().toString()).enqueue(new Callback<Bagresponse>() {
                @Override
                public void onResponse(Call<Bagresponse> call, Response<Bagresponse> response) {
                    dismissprogressbar();
                    // A non-2xx status goes to the outer else and shows "Server error".
                    if (response.isSuccessful()) {
                        // Success is the string "true" in the body, not the HTTP status alone.
                        if (response.body().getIsSuccess().equals("true")) {
                            // Every bag of every uploaded group is updated with "1" through
                            // updatebagtoserver.
                            for (List<Bag> group : finalunsendbags) {
                                for (Bag bag : group) {
                                    ((AdminHistory) getActivity()).getDb().bag_dao().updatebagtoserver(bag.getId(), "1");
                                }
                            }
                            rr_select_date.setVisibility(View.VISIBLE);
                            ll_data.setVisibility(View.GONE);
                            ((AdminHistory) getActivity()).showSnackBarGreen(response.body().getMessage());
                            // After one second the home screen starts on a cleared task.
                            // isfirstcall stays true, which blocks another upload until then.
                            new Handler().postDelayed(() -> {
                                Intent intent = new Intent(getActivity(), HomeActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                            }, 1000);
                        } else {
                            ((AdminHistory) getActivity()).showSnackBarRed(response.body().getMessage());
                            // Reset so the admin can retry after the server rejects the data.
                            isfirstcall = false;
                        }
                    } else {
                        ((AdminHistory) getActivity()).showSnackBarRed("Server error");
                        isfirstcall = false;
                    }
                }

                @Override
                public void onFailure(Call<Bagresponse> call, Throwable t) {
                    t.printStackTrace();
                    ((AdminHistory) getActivity()).showSnackBarRed("Server error");
                    dismissprogressbar();
                    // Reset on network failure, after the progress overlay is hidden.
                    isfirstcall = false;
                }
            });
        }
    }

    /**
     * One JSON object per group in finalunsendbags, in the form FragmentUnsentData sends.
     */
    public JSONArray createJson() {
        // Read only for facilityId, which is added when a name is stored.
        SessionManager sessionManager = new SessionManager(getContext());
        JSONArray jsonArray = new JSONArray();
        for (List<Bag> group : finalunsendbags) {
            JSONObject jsonObject = new JSONObject();
            JSONArray weightdetails = new JSONArray();
            try {
                jsonObject.put("CreatedBy", "");
                // Group-level fields come from the group's first bag. Every bag in the group
                // shares its collection Date.
                jsonObject.put("imeiCode", group.get(0).getImeiCode());
                // Integer.parseInt needs a numeric client id. A non-numeric id throws
                // NumberFormatException, which the JSONException catch does not handle.
                jsonObject.put("clientId", Integer.parseInt(group.get(0).getClientId()));
                jsonObject.put("collectionDate", changeFormat(group.get(0).getCollectionDate()));
                // bag counts and weights per colour code 0-5 (yellow, red, blue, white, cyto,
                // others); others count only when they carry a weight
                int[] counts = new int[6];
                // weights is indexed the same way as counts, by colour code.
                double[] weights = new double[6];
                for (Bag bag : group) {
                    int colorcode = Integer.parseInt(bag.getColourcode());
                    // An empty weight string counts as 0.00.
                    double localw = bag.getWeight().isEmpty() ? 0.00 : Double.parseDouble(bag.getWeight());
                    // For example, colour 2 with weight "1.5" gives counts[2]=1 and adds 1.5 to
                    // weights[2]. Colour 5 with weight "" is not counted. A colour outside 0-5 is
                    // left out of the totals but still gets a detail object.
                    if (colorcode >= 0 && colorcode <= 5 && (colorcode != 5 || localw > 0)) {
                        counts[colorcode]++;
                        if (localw > 0) {
                            weights[colorcode] = weights[colorcode] + localw;
                        }
                    }
                    JSONObject object = new JSONObject();
                    object.put("weight", bag.getWeight());
                    // The barcode and the subcenter are joined as strings with no separator.
                    object.put("barcode", bag.getBarcode() + "" + bag.getSubcenter());
                    object.put("mode", Integer.parseInt(bag.getMode()));
                    // Bags with isFrom "0" are sent with colour 6 whatever their stored colour.
                    if (bag.getIsFrom() != null && bag.getIsFrom().equals("0")) {
                        object.put("colour", 6);
                    } else {
                        object.put("colour", colorcode);
                    }
                    // Only bags with isFrom "2" carry the full-length barcode.
                    if (bag.getIsFrom() != null && bag.getIsFrom().equals("2")) {
                        object.put("flBCL", bag.getCompletebarcode());
                    } else {
                        object.put("flBCL", "");
                    }
                    weightdetails.put(object);
                }
                // facilityId is added only when a facility name is stored in the session.
                if (sessionManager.getFACName() != null && !sessionManager.getFACName().isEmpty()) {
                    jsonObject.put("facilityId", sessionManager.getFACName());
                }
                // The prefix index matches the colour code. For example, counts[1]=3 is written as
                // "rBags":"3", next to "rWeight".
                String[] prefixes = {"y", "r", "b", "w", "c", "o"};
                for (int k = 0; k < 6; k++) {
                    jsonObject.put(prefixes[k] + "Bags", String.valueOf(counts[k]));
                    jsonObject.put(prefixes[k] + "Weight", Utils.formattedDouble(weights[k]));
                }
                jsonObject.put("uid", group.get(0).getUid());
                jsonObject.put("weightDetails", weightdetails);
                jsonObject.put("location", group.get(0).getLocation());
                jsonObject.put("collectionType", group.get(0).getCollectionType());
                jsonObject.put("appVer", Utils.setAppVersion(getActivity()));
                jsonArray.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
                // A single JSONException discards every group and returns null.
                return null;
            }
        }
        return jsonArray;
    }

    public String changeFormat(Date inputDate) {
        // The result has a date part and a time part separated by one space, which makeCSV and
        // others split apart.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(inputDate);
    }

    public void showprogressbar() {
        rrprogress.setVisibility(View.VISIBLE);
    }

    public void dismissprogressbar() {
        rrprogress.setVisibility(View.GONE);
    }

    /**
     * Reads all unsent bags of this admin, groups them by collection time and shares them as a
     * timestamp-named .xls file.
     */
    private void shortcsvdata() {
        localunsendbags.clear();
        localunsendbags.addAll(getallunsentbags());
        if (localunsendbags.size() > 0) {
            splitbytime();
            // The file is named with the current Unix time in seconds plus ".xls".
            makeCSV(System.currentTimeMillis() / 1000 + ".xls");
        } else {
            ((AdminHistory) getActivity()).showSnackBarRed("No unsent data for shareing");
        }
    }

    /**
     * One sheet with the header row and one row per collection-time group, in the columns of
     * FragmentUnsentData's sheet.
     */
    public void makeCSV(String filename) {
        Workbook workbook = new HSSFWorkbook();
        CellStyle my_style = workbook.createCellStyle();
        my_style.setFillForegroundColor((short) 50);
        my_style.setFillPattern((short) 1);
        Sheet sheet = workbook.createSheet("Unsent Data");
        // There are 17 headings. Columns 5 to 16 pair bags and weight for each colour, in the
        // order of the colour codes.
        String[] headings = {"HCF Code", "HCF Name", "HCF Town", "Date", "Time", "Yellow Bags", "Yellow Weight", "Red Bags", "Red Weight",
                "Blue Bags", "Blue Weight", "White Bags", "White Weight", "Cyto Bags", "Cyto Weight", "Others Bags", "Others Weight"};
        Row rowforheading = sheet.createRow(0);
        for (int c = 0; c < headings.length; c++) {
            rowforheading.createCell(c).setCellValue(headings[c]);
            rowforheading.getCell(c).setCellStyle(my_style);
        }
        // Sheet row i+1 holds group i, because row 0 is the header.
        for (int i = 0; i < finalunsendbags.size(); i++) {
            Row datafollow = sheet.createRow(i + 1);
            String hcfcode = finalunsendbags.get(i).get(0).getClientId();
            datafollow.createCell(0).setCellValue(hcfcode);
            datafollow.createCell(1).setCellValue(((AdminHistory) getActivity()).getDb().hcf_dao().getname(hcfcode));
            String towncode = ((AdminHistory) getActivity()).getDb().hcf_dao().gettownid(hcfcode);
            datafollow.createCell(2).setCellValue(((AdminHistory) getActivity()).getDb().town_dao().gettownbyid(towncode));
            // Splitting the formatted Date on its space gives the Date and Time columns.
            String[] separated = changeFormat(finalunsendbags.get(i).get(0).getCollectionDate()).split(" ");
            datafollow.createCell(3).setCellValue(separated[0]);
            datafollow.createCell(4).setCellValue(separated[1]);
            int[] counts = new int[6];
            double[] weights = new double[6];
            for (Bag bag : finalunsendbags.get(i)) {
                int colorcode = Integer.parseInt(bag.getColourcode());
                // Unlike createJson, colour 5 is counted whatever its weight.
                if (colorcode >= 0 && colorcode <= 5) {
                    counts[colorcode]++;
                    weights[colorcode] = weights[colorcode] + FragmentUnsentData.weightOf(bag);
                }
            }
            for (int k = 0; k < 6; k++) {
                // Colour k goes to columns 5+2k and 6+2k. For example, k=0 uses columns 5 and 6
                // (Yellow), and k=5 uses columns 15 and 16 (Others).
                datafollow.createCell(5 + 2 * k).setCellValue(counts[k]);
                datafollow.createCell(6 + 2 * k).setCellValue(weights[k]);
            }
        }
        // The file goes in the app's external files directory.
        File file = new File(getActivity().getExternalFilesDir(null), filename);
        FileOutputStream outputStream = null;
        // The rows are already in the workbook, so clearing the lists here does not change what is
        // written.
        localunsendbags.clear();
        finalunsendbags.clear();
        try {
            outputStream = new FileOutputStream(file);
            workbook.write(outputStream);
        } catch (IOException e) {
            Log.w("FileUtils", "Error writing " + file, e);
        } finally {
            try {
                if (outputStream != null)
                    outputStream.close();
            } catch (Exception ex) {
            }
            // The chooser opens from the finally block, after the stream is closed, whether or not
            // the write threw.
            Intent sendIntent = new Intent("android.intent.action.SEND");
            sendIntent.setType("application/x-excel");
            sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            startActivity(Intent.createChooser(sendIntent, "Share image using"));
        }
    }

    /**
     * Loads the unsent bags of the selected user and day, or all of them when no user is
     * selected, and asks for confirmation before printing.
     */
    public void printdata() {
        // selecteddate is set in adddates, so in practice the user id decides between the
        // selection and every unsent bag.
        if (selecteddate != null && userselectid != -1) {
            localbagsbydate = getbagsofselection();
        } else {
            localbagsbydate = getallunsentbags();
        }
        if (localbagsbydate.size() > 0) {
            Utils.showdialog(getString(R.string.printer_data_msg), this, getActivity());
        } else {
            ((AdminHistory) getActivity()).showSnackBarRed("No unsent data to Print");
        }
    }

    /**
     * Called on confirm of the print dialog: groups localbagsbydate as the list does and prints.
     */
    public void gethistoryprint() {
        // The order matters. groupbyhcf groups the bags printdata loaded, and shortbytime rebuilds
        // the same lists the row click reads.
        groupbyhcf();
        shortbytime();
        printfdatafinally();
    }

    /**
     * One printer text for each distinct subcenter inside each history row, as
     * AdminFramentSentData prints its rows, all passed together to printerCheck.
     */
    private void printfdatafinally() {
        List<String> dateListprint = new ArrayList<>();
        for (int i = 0; i < sortedbaglist.size(); i++) {
            List<Bag> localbagsbydatesend = new ArrayList<>();
            for (Bag bag : sortedbaglist.get(i)) {
                // The bag list is the HCF's whole list, so only bags at this row's exact time are
                // kept.
                if (bag.getCollectionDate().equals(datelistbysortfinal.get(i).getDd())) {
                    localbagsbydatesend.add(bag);
                }
            }
            // The set holds each subcenter code once. Its iteration order decides the order of the
            // printouts within a row.
            Set<String> subcenters = new HashSet<>();
            for (Bag bag : localbagsbydatesend) {
                subcenters.add(bag.getSubcenter());
            }
            // one printout per subcenter
            for (String subcenter : subcenters) {
                List<Bag> tempbaglistnew = new ArrayList<>();
                for (Bag bag : localbagsbydatesend) {
                    if (bag.getSubcenter().equals(subcenter)) {
                        tempbaglistnew.add(bag);
                    }
                }
                String facility = Utils.getFacility() + "\n\n";
                String header;
                // For role "4", the header index comes from the DAO value for the first bag: "2"
                // selects header 2 and anything else selects header 1. Other roles use header 0.
                if (Constants.ROLEID.equals("4")) {
                    String timesetting = ((AdminHistory) getActivity()).getDb().bag_dao().getbagvyid(tempbaglistnew.get(0).getId());
                    if (timesetting.equals("2")) {
                        header = Utils.getconstantheader(2) + "\n";
                    } else {
                        header = Utils.getconstantheader(1) + "\n";
                    }
                } else {
                    header = Utils.getconstantheader(0) + "\n";
                }
                // Every bag here shares one collection time, so the first bag gives the date and
                // time printed.
                String[] time1 = Utils.changeFormatprinter(localbagsbydatesend.get(0).getCollectionDate()).split(" ");
                // A width of 2 pads only strings shorter than 2 characters, so each of these
                // formats just appends a newline.
                String data1 = String.format("%2s\n", "                " + time1[0] + "::" + time1[1]);

                String outletcode = tempbaglistnew.get(0).getClientId();
                String townsec1 = ((AdminHistory) getActivity()).getDb().town_dao().gettownbyid(((AdminHistory) getActivity()).getDb().hcf_dao().gettownid(outletcode));
                String outlet = ((AdminHistory) getActivity()).getDb().hcf_dao().getname(outletcode);
                String distname = ((AdminHistory) getActivity()).getDb().districtdao().getdistrictname(((AdminHistory) getActivity()).getDb().hcf_dao().getdistrictid(outletcode));
                String scodecode = tempbaglistnew.get(0).getSubcenter();
                String scodecodess1 = ((AdminHistory) getActivity()).getDb().subCenter_dao().getsubcenterbycode(scodecode);
                String outpare = Utils.newheader(townsec1, outletcode);
                // The outlet name is padded with spaces to at least 22 characters so the code in
                // parentheses lines up.
                while (outlet.length() < 22) {
                    outlet = outlet + " ";
                }
                String outletget = String.format("%2s\n", outlet + " (" + outletcode + ")");
                String outletget2 = String.format("%2s \n", townsec1 + " ; " + distname);
                // A null name counts as length 0. The loop adds headsd+1 spaces, so a 10-character
                // name gets 9 spaces and totals 19 characters.
                int subcenterlength = scodecodess1 != null ? scodecodess1.length() : 0;
                int headsd = subcenterlength < 18 ? 18 - subcenterlength : 0;
                for (int ww = 0; ww <= headsd; ww++) {
                    scodecodess1 = scodecodess1 + " ";
                }
                // Code "00" prints blank SC and ID fields. Any other code prints the name and the
                // code, each wrapped in the /b/ markers.
                if (scodecode.equals("00")) {
                    scodecodess1 = "SC:                    ID: ";
                } else {
                    scodecodess1 = "SC: " + "/b/" + scodecodess1 + "/b/" + " ID: /b/" + scodecode + "/b/";
                }
                String ddmm = String.format("%2s\n", scodecodess1);

                // colour codes 0-5: yellow, red, blue, white, cyto, others
                int[] counts = new int[6];
                double[] weights = new double[6];
                for (Bag bag : tempbaglistnew) {
                    int colorcode = Integer.parseInt(bag.getColourcode());
                    if (colorcode >= 0 && colorcode <= 5) {
                        counts[colorcode]++;
                        weights[colorcode] = weights[colorcode] + FragmentUnsentData.weightOf(bag);
                    }
                }
                // Each label is 12 characters wide, as wide as "    CATEGORY", so the columns line
                // up.
                String[] names = {"    YELLOW  ", "    RED     ", "    BLUE    ", "    WHITE   ", "    CYTO    ", "    OTHERS  "};
                String table = String.format("%2s %2s %2s\n", "    CATEGORY", " BAGS", "   WT(kg)")
                        + String.format("%2s %2s %2s\n", "    --------", " ----", "   ------");
                int totalcount = 0;
                double total = 0;
                for (int k = 0; k < 6; k++) {
                    table = table + String.format("%2s %2s %2s\n", names[k], " " + setdataforbagcount(counts[k]), "   " + Utils.weightsumformat(String.valueOf(Utils.formattedDouble(weights[k]))));
                    totalcount = totalcount + counts[k];
                    total = total + weights[k];
                }
                String ksddf = String.format("%2s %2s %2s\n", "    TOTAL   ", " " + setdataforbagcount(totalcount), "   " + Utils.weightsumformat(String.valueOf(Utils.formattedDouble(total))));
                // A count of 0 or below prints as 0.
                String finalst = String.format("%2s\n", "<S>UNSENT COUNT:" + (unsendcount > 0 ? unsendcount : 0) + "<S>");
                String data;
                // The role "4" layout prints the outpare line after the facility. The other layout
                // prints the outlet name and town lines after the date.
                if (Constants.ROLEID.equals("4")) {
                    data = facility + outpare + "--------------------------------\n" + header + "--------------------------------\n"
                            + data1 + "--------------------------------\n" + ddmm + "--------------------------------\n"
                            + table + "--------------------------------\n" + ksddf + finalst;
                } else {
                    data = facility + "--------------------------------\n" + header + "--------------------------------\n"
                            + data1 + outletget + outletget2 + "--------------------------------\n" + ddmm + "--------------------------------\n"
                            + table + "--------------------------------\n" + ksddf + finalst;
                }
                // Every slip of every row is collected, and printerCheck receives them all in one
                // call.
                dateListprint.add(data);
            }
        }
        ((AdminHistory) getActivity()).printerCheck(dateListprint);
    }

    /**
     * Pads a bag count to line up under " BAGS".
     */
    private String setdataforbagcount(int data) {
        // For example, 7 gives "   7", 42 gives "  42  " and 123 gives " 123 ". Four or more
        // digits are returned unpadded.
        String value = String.valueOf(data);
        if (value.length() == 1) {
            return "   " + value;
        } else if (value.length() == 2) {
            return "  " + value + "  ";
        } else if (value.length() == 3) {
            return " " + value + " ";
        }
        return value;
    }
}
