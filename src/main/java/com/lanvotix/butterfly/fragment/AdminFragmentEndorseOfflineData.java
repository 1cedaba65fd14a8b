/*
 * Lets an admin browse, print and export locally stored unsent bags, filtered by one of the last
 * seven days and by either a user from the admin's own list or "Other", meaning user ids found on
 * bags but not on that list. On resume a chain of AsyncTasks runs: sossubmitAsyncTask loads every
 * matching bag and collects the unknown user ids, then OthersossubmitAsyncTask or
 * sossubmitAsyncTask1 narrows the bags to the selected day, and sossubmitAsyncTask2 groups them by
 * HCF and collection time into History rows that shortbytime sorts newest first into the
 * RecyclerView. Spinner picks rerun the middle of that chain. The print path (printdata,
 * gethistoryprint, shortbytimeprint, printfdatafinally) repeats the grouping on the calling thread
 * and passes formatted slips to the host activity, while createJson and makeCSV read the bag
 * groups held in finalunsendbags. All of these steps share the fragment's list fields, so
 * historylistlist and maphistorylist must stay index-aligned.
 */
package com.lanvotix.butterfly.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvotix.butterfly.AdminHistory;
import com.lanvotix.butterfly.R;
import com.lanvotix.butterfly.adaptor.SenddataAdaptor;
import com.lanvotix.butterfly.database.entities.Bag;
import com.lanvotix.butterfly.database.entities.HCF;
import com.lanvotix.butterfly.database.entities.UnEndorsedData;
import com.lanvotix.butterfly.database.entities.User;
import com.lanvotix.butterfly.model.History;
import com.lanvotix.butterfly.utils.Constants;
import com.lanvotix.butterfly.utils.NDSpinner;
import com.lanvotix.butterfly.utils.RecyclerItemClickListener;
import com.lanvotix.butterfly.utils.Utils;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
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

/**
 * Serves as the item listener for both spinners; onItemSelected tells them apart by view id.
 */
public class AdminFragmentEndorseOfflineData extends Fragment implements AdapterView.OnItemSelectedListener {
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
    SenddataAdaptor senddataAdaptor;
    /**
     * Start of the chosen day at 00:00. Its upper bound comes from tom0rrow(), which reads
     * selectedindex, so the two fields must always be changed together.
     */
    Date selecteddate;
    List<String> dateList = new ArrayList<>();
    List<Date> dateobjects = new ArrayList<>();
    /**
     * userselectid is 0 for "Other" and otherwise the id of a user in localuserlist; -1 is only
     * its initial value. check1 and check2 count callbacks per spinner so that the first,
     * automatic selection can be ignored.
     */
    int userselectid = -1, check1 = 0, check2 = 0;
    /**
     * Holds one single-entry map per History row, at the same index as in historylistlist, mapping
     * the HCF name to the bags of that row.
     */
    List<HashMap<String, List<Bag>>> maphistorylist = new ArrayList<>();
    List<History> historylistlist = new ArrayList<>();
    /**
     * Working set of bags that each loader replaces or refills. The background tasks write it in
     * doInBackground, and onPostExecute and the print path read it afterwards.
     */
    public List<Bag> localbagsbydate = new ArrayList<>();
    List<History> datelistbysortfinal = new ArrayList<>();
    List<String> userlist = new ArrayList<>();
    /**
     * Bag groups in the same order as datelistbysortfinal. The print path turns each group into
     * one slip.
     */
    List<List<Bag>> sortedbaglist = new ArrayList<>();
    List<Bag> localunsendbags = new ArrayList<>();
    /**
     * localunsendbags grouped by equal collection time, filled by splitbytime and read by
     * createJson and makeCSV.
     */
    List<List<Bag>> finalunsendbags = new ArrayList<>();
    ArrayList<Date> timelist = new ArrayList<>();
    List<User> localuserlist = new ArrayList<>();
    /**
     * Ids of the admin's own users, in spinner order. The next list holds distinct ids that appear
     * on bags but are absent here.
     */
    List<Integer> useridsexist = new ArrayList<>();
    List<Integer> useridnotsexist = new ArrayList<>();
  int count=0;
  int unsendcount=0;
    /**
     * Position in dateList, where 0 is today. The default of 0 matches the initial selecteddate.
     */
    int selectedindex;

    public AdminFragmentEndorseOfflineData() {
        // Required empty public constructor
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_admin_endorseoffline_data, container, false);
        // Binding must happen before adddates and addusers, because both write into bound
        // TextViews.
        ButterKnife.bind(this, view);

        // Fills dateList before the date adapter below wraps it, and sets the initial
        // selecteddate.
        adddates();
        addusers();
        // Stores a count from the admin bag query for three status codes. The query runs
        // synchronously on the UI thread.
        unsendcount=((AdminHistory) getActivity()).getDb().bag_dao().admingetallUnsendBagsofusercount(Constants.USERID,"0", "5", "6");
        btn_login.setVisibility(View.GONE);
        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {



            }
        });
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, dateList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        selectdatespinner.setAdapter(adapter);
        selectdatespinner.setOnItemSelectedListener(this);
        // Starts with the date panel visible and the data list hidden. sossubmitAsyncTask swaps
        // the two once it finds any bags.
        ll_data.setVisibility(View.GONE);
        rr_select_date.setVisibility(View.VISIBLE);
        recycle_send.addOnItemTouchListener(
                new RecyclerItemClickListener(getActivity(), recycle_send, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {


                    }

                    @Override
                    public void onLongItemClick(View view, int position) {

                    }
                })
        );
        ((AdminHistory) getActivity()).textshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads the data on every resume and hands this fragment to the host activity.
        getAlldata();
        ((AdminHistory) getActivity()).setCurrObject_fragunendorseoffline(this);

    }

    /**
     * Rebuilds localbagsbydate with the same filters the screen uses, then asks for confirmation
     * before printing.
     */
    public void printdata() {
        localbagsbydate.clear();
        // Named user with a chosen day: only that user's bags between selecteddate and the day
        // after it.
        if (selecteddate != null && userselectid!= -1 && userselectid != 0) {
            localbagsbydate = ((AdminHistory) getActivity()).getDb().bag_dao().adminsentgetinbetweendata2Endorseoffline(Constants.USERID, selecteddate, tom0rrow(), "0", String.valueOf(userselectid),"6");
        }  else if (selecteddate != null && userselectid== 0) {
            // "Other": one query per unknown user id, concatenated. If sossubmitAsyncTask found no
            // such ids, the result is empty.
            for (int i = 0; i < useridnotsexist.size(); i++) {
                List<Bag> list = ((AdminHistory) getActivity()).getDb().bag_dao().adminunsentgetinbetweendata2EndorseDataoffline(Constants.USERID, selecteddate, tom0rrow(), "0", String.valueOf(useridnotsexist.get(i)),"6");
                localbagsbydate.addAll(list);
            }
        }
        else {
            // Fallback when no day is set: every matching bag, with no date window.
            localbagsbydate =
                    ((AdminHistory) getActivity()).getDb().bag_dao().admingetallUnsendBagsofuserEndorseDataoffline(Constants.USERID, "0","6");
        }
        // Dialog text comes from resources, and this fragment is passed along as the callback
        // target.
        if (localbagsbydate.size()>0){
            Utils.showdialog(getString(R.string.printer_data_msg),this,getActivity());


        }else {
            ((AdminHistory) getActivity()).showSnackBarRed("No unsent data to Print");

        }
    }


    private void addusers() {
        // Both lists are cleared first, so calling this again cannot duplicate entries.
        useridsexist.clear();

        userlist.clear();
        localuserlist = ((AdminHistory) getActivity()).getDb().userdao().userdatabyAdmin(Constants.USERID);
        for (int i = 0; i < localuserlist.size(); i++) {
            userlist.add(localuserlist.get(i).getName());
            useridsexist.add(localuserlist.get(i).getId());

        }
        // "Other" is always appended last. Because of this, any spinner position i below
        // localuserlist.size() maps directly to localuserlist.get(i).
        userlist.add("Other");
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, userlist);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        selectUser.setAdapter(adapter);
        selectUser.setOnItemSelectedListener(this);
        text_username.setText(userlist.get(0).toString());
        // When the admin has no users, the list is just "Other", and the screen starts in "Other"
        // mode with userselectid 0.
        if (userlist.get(0).toString().equals("Other")) {
            userselectid = 0;
        } else {
            userselectid = localuserlist.get(0).getId();

        }
    }

    private void getdatafromdate() {

        new sossubmitAsyncTask1().execute();
    }

    private void adddates() {
        // Seven entries: index 0 is today and index 6 is six days ago. Each entry is a Date at
        // 00:00 with a "MMM dd, yyyy" label.
        for (int i = 0; i < 7; ++i) {
            Date date = yesterday(i);
            dateobjects.add(date);
            String formattedDate = new SimpleDateFormat("MMM dd, yyyy").format(date);
            dateList.add(formattedDate);

        }


        text_compemp.setText(dateList.get(0).toString());
        selecteddate = dateobjects.get(0);
        // The first token of Date.toString() is the weekday abbreviation, so txt_day shows
        // something like "Mon".
        txt_day.setText(String.valueOf(dateobjects.get(0)).split(" ")[0]);

    }

    //it will return previous days based on parameter passed like -0 will return present date and so on
    private Date yesterday(int count) {
        // Goes back count days from now and clears hour and minute. Seconds and milliseconds keep
        // the values of the moment of the call. Example: count 0 gives today at 00:00.
        final Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -count);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        String newDate = sdf.format(cal.getTime());
        Date date = cal.getTime();
        date.setHours(0);
        date.setMinutes(0);

        return date;
    }

    private Date tom0rrow() {
        final Calendar cal = Calendar.getInstance();
        // Subtracts selectedindex - 1 days, which gives the day after the selected one. Example:
        // index 0 moves forward 1 day to tomorrow; index 3 goes back 2 days. The result is the
        // upper bound of the one-day query window.
        cal.add(Calendar.DATE, -(selectedindex - 1));
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        String newDate = sdf.format(cal.getTime());
        Date date = cal.getTime();
        date.setHours(0);
        date.setMinutes(0);


        return date;
    }


    private void gethistory() {
        // Continues the chain: sossubmitAsyncTask2 groups localbagsbydate into rows and then calls
        // shortbytime.
        new sossubmitAsyncTask2().execute();

    }

    private void shortbytime() {
        // Orders the History rows newest first and fills sortedbaglist in step with them. Example:
        // rows A at 10:00, B at 09:00 and C at 10:00 give distinct dates [10:00, 09:00], so the
        // final order is A, C, B.
        sortedbaglist.clear();
        List<Date> datelist = new ArrayList<>();
        datelistbysortfinal = new ArrayList<>();
        datelist.clear();
        datelistbysortfinal.clear();
        for (int i = 0; i < historylistlist.size(); i++) {
            // contains relies on Date.equals, so only timestamps that match to the millisecond
            // count as the same date.
            if (!datelist.contains(historylistlist.get(i).getDd()))
                datelist.add(historylistlist.get(i).getDd());

        }
        // datelist holds each date once, so rows that share a timestamp are listed once each.
        Collections.sort(datelist,Collections.<Date>reverseOrder());

        for (int i = 0; i < datelist.size(); i++) {
            for (int j = 0; j < historylistlist.size(); j++)
                if (datelist.get(i).equals(historylistlist.get(j).getDd())) {
                    datelistbysortfinal.add(historylistlist.get(j));
                    System.out.println("===============alex-"+historylistlist.get(i).getDd()+" "+datelist.get(i));
                    System.out.println("===============alexaasdasd-"+historylistlist.get(i).getDd());
                    // The bags are looked up by the row's HCF name in the map at the same index j,
                    // which depends on both lists being index-aligned.
                    sortedbaglist.add(maphistorylist.get(j).get(historylistlist.get(j).getName()));
                }
        }
        System.out.println("=========datelistbysortfinaldatelistbysortfinal" + datelistbysortfinal.size());
        // A new adapter is built on every call rather than an existing one being updated.
        senddataAdaptor = new SenddataAdaptor(getActivity(), datelistbysortfinal);
        recycle_send.setAdapter(senddataAdaptor);
        recycle_send.setLayoutManager(new LinearLayoutManager(getActivity()));

    }


    /**
     * Turns "H:mm" into 12-hour "h:mm", where hours run 1 to 12. For example "13:5" becomes "1:05"
     * and "0:30" becomes "12:30".
     */
    public String convertin12(String time) {
        Date dt = null;
        try {
            dt = new SimpleDateFormat("H:mm").parse(time);
            System.out.println(dt);
            System.out.println(new SimpleDateFormat("h:mm").format(dt));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new SimpleDateFormat("h:mm").format(dt);
    }

    /**
     * Returns only the "AM" or "PM" suffix that goes with convertin12. Calendar.AM_PM is 0 for
     * hours 0 to 11 and 1 for hours 12 to 23. Example: (12, 0) gives "PM" and (0, 15) gives "AM".
     */
    public String onTimeSet(int hour, int minute) {
        String status = "";
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);

        if (c.get(Calendar.AM_PM) == 0) {
            status = "AM";
        } else if (c.get(Calendar.AM_PM) == 1) {
            status = "PM";
        }

        return status;

    }


    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        switch (adapterView.getId()) {

            case R.id.selectdatespinner: {


                // The first callback, which arrives when the spinner first lays out its adapter,
                // only increments the counter. Only later picks by the user reload the data.
                if (++check1 > 1) {

                    if (userselectid==-1){
                        ((AdminHistory)getActivity()).showSnackBarRed("Please select username first");
                    }
                    else {
                        // selecteddate and selectedindex are updated together so that tom0rrow()
                        // matches the chosen day.
                        selecteddate = dateobjects.get(i);
                        txt_day.setText(String.valueOf(dateobjects.get(i)).split(" ")[0]);
                        selectedindex = i;
                        text_compemp.setText(dateList.get(i).toString());

                        if (userselectid == 0) {
                            // "Other" mode needs the unknown ids. When there are none, the list is
                            // replaced by an empty adapter and a message is shown.
                            if (useridnotsexist.size() > 0) {
                                new OthersossubmitAsyncTask().execute();

                            } else {
                                datelistbysortfinal.clear();
                                senddataAdaptor = new SenddataAdaptor(getActivity(), datelistbysortfinal);
                                recycle_send.setAdapter(senddataAdaptor);
                                recycle_send.setLayoutManager(new LinearLayoutManager(getActivity()));
                                ((AdminHistory) getActivity()).showSnackBarRed("No Other user exist");
                            }

                        } else {
                            // Named-user mode reloads only that user's bags for the chosen day.
                            getdatafromdate();

                        }

                    }

                }


            }
            break;
            case R.id.selectUser: {


                if (++check2 > 1) {

                    text_username.setText(userlist.get(i).toString());

                    // Reset to "Other" first. The else branch below overwrites it for a named
                    // user.
                    userselectid = 0;

                    if (userlist.get(i).toString().equals("Other")) {

                        if (selecteddate != null) {
                            if (useridnotsexist.size() > 0) {
                                new OthersossubmitAsyncTask().execute();

                            } else {
                                datelistbysortfinal.clear();
                                senddataAdaptor = new SenddataAdaptor(getActivity(), datelistbysortfinal);
                                recycle_send.setAdapter(senddataAdaptor);
                                recycle_send.setLayoutManager(new LinearLayoutManager(getActivity()));
                                ((AdminHistory) getActivity()).showSnackBarRed("No Other user exist");
                            }
                        }
                    } else {
                        // Uses the same index in localuserlist, which works because "Other" sits
                        // last in userlist.
                        userselectid = localuserlist.get(i).getId();
                        if (selecteddate != null) {

                            getdatafromdate();
                        }

                    }



                }
            }
            break;
        }


    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * First stage of the chain: loads every matching bag, then works out which user ids on those
     * bags are not the admin's users.
     */
    private class sossubmitAsyncTask extends AsyncTask {

        @Override
        protected Object doInBackground(Object[] objects) {
            // If the fragment has been detached from its activity, the task stops here. The same
            // guard appears in the other tasks.
            if (getActivity() == null) return null;
            localbagsbydate.clear();
            localbagsbydate = ((AdminHistory) getActivity()).getDb().bag_dao().admingetallUnsendBagsofuserEndorseDataoffline(Constants.USERID, "0","6");
            useridnotsexist.clear();
            for (int p = 0; p < localbagsbydate.size(); p++) {
                boolean exist = false;
                for (int j = 0; j < useridsexist.size(); j++) {

                    // Comparing an Integer with an int unboxes the Integer, so this is a numeric
                    // comparison. A non-numeric localuserid makes parseInt throw, which fails the
                    // task.
                    if (useridsexist.get(j)==(Integer.parseInt(localbagsbydate.get(p).getLocaluserid()))) {
                        exist = true;

                    }
                }
                if (!exist) {
                    useridnotsexist.add((Integer.parseInt(localbagsbydate.get(p).getLocaluserid())));
                }

            }
            // drop duplicate user ids
            HashSet<Integer> hashSet = new HashSet<Integer>();
            // Going through a HashSet removes duplicates but does not keep the original order of
            // the ids.
            hashSet.addAll(useridnotsexist);
            useridnotsexist.clear();
            useridnotsexist.addAll(hashSet);
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            if (getActivity() == null) return;
            // The next stage runs only when at least one bag exists. Otherwise the date panel
            // stays visible.
            if (localbagsbydate.size() > 0) {
                rr_select_date.setVisibility(View.GONE);
                ll_data.setVisibility(View.VISIBLE);
                if (userselectid == 0) {
                    if (useridnotsexist.size() > 0) {
                        new OthersossubmitAsyncTask().execute();

                    } else {
                        datelistbysortfinal.clear();
                        senddataAdaptor = new SenddataAdaptor(getActivity(), datelistbysortfinal);
                        recycle_send.setAdapter(senddataAdaptor);
                        recycle_send.setLayoutManager(new LinearLayoutManager(getActivity()));
                        ((AdminHistory) getActivity()).showSnackBarRed("No Other user exist");
                    }
                } else {


                    getdatafromdate();
                }

            } else {
                rr_select_date.setVisibility(View.VISIBLE);
                ll_data.setVisibility(View.GONE);
            }

        }
    }

    private void getAlldata() {

        new sossubmitAsyncTask().execute();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private void splitbytime() {
        // Groups localunsendbags by equal collection Date. Every group is non-empty because its
        // date came from one of the bags. Group order follows HashSet iteration, not time.
        // Example: bag times t1, t2, t1 give the groups [b0, b2] and [b1].
        timelist.clear();
        for (int i = 0; i < localunsendbags.size(); i++) {
            timelist.add(localunsendbags.get(i).getCollectionDate());
        }
        HashSet<Date> hashSet = new HashSet<Date>();
        hashSet.addAll(timelist);
        timelist.clear();
        timelist.addAll(hashSet);
        finalunsendbags.clear();
        for (int i = 0; i < timelist.size(); i++) {
            List<Bag> bags = new ArrayList<>();
            for (int j = 0; j < localunsendbags.size(); j++) {
                if (timelist.get(i).equals(localunsendbags.get(j).getCollectionDate())) {
                    bags.add(localunsendbags.get(j));
                }
            }
            finalunsendbags.add(bags);
        }
    }

    /**
     * Loads the selected day's bags for every unknown user id and concatenates them before
     * grouping.
     */
    class OthersossubmitAsyncTask extends AsyncTask {

        @Override
        protected Object doInBackground(Object[] objects) {
            if (getActivity() == null) return null;
            localbagsbydate.clear();


            for (int i = 0; i < useridnotsexist.size(); i++) {
                // tom0rrow() runs on the background thread and reads selectedindex as it was set
                // by the last date pick.
                List<Bag> list = ((AdminHistory) getActivity()).getDb().bag_dao().adminunsentgetinbetweendata2EndorseDataoffline(Constants.USERID, selecteddate, tom0rrow(), "0", String.valueOf(useridnotsexist.get(i)),"6");
                localbagsbydate.addAll(list);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            if (getActivity() == null) return;
            if (localbagsbydate.size() > 0) {
               rr_select_date.setVisibility(View.GONE);
                ll_data.setVisibility(View.VISIBLE);
                gethistory();
            } else {

                rr_select_date.setVisibility(View.VISIBLE);
                ((AdminHistory) getActivity()).textshare.setVisibility(View.GONE);
                ll_data.setVisibility(View.GONE);
            }


        }
    }

    /**
     * Loads the selected day's bags for the single user in userselectid.
     */
    class sossubmitAsyncTask1 extends AsyncTask {

        @Override
        protected Object doInBackground(Object[] objects) {
            if (getActivity() == null) return null;
            localbagsbydate.clear();


            List<Bag> list = ((AdminHistory) getActivity()).getDb().bag_dao().adminunsentgetinbetweendata2EndorseDataoffline(Constants.USERID, selecteddate, tom0rrow(), "0", String.valueOf(userselectid),"6");

            localbagsbydate.addAll(list);
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            if (getActivity() == null) return;
            if (localbagsbydate.size() > 0) {
               rr_select_date.setVisibility(View.GONE);
                ll_data.setVisibility(View.VISIBLE);
                gethistory();
            } else {

                rr_select_date.setVisibility(View.VISIBLE);
                ((AdminHistory) getActivity()).textshare.setVisibility(View.GONE);
                ll_data.setVisibility(View.GONE);
            }


        }
    }

    /**
     * Groups localbagsbydate by HCF and then by distinct collection time, producing one History
     * row per group.
     */
    class sossubmitAsyncTask2 extends AsyncTask {

        @Override
        protected Object doInBackground(Object[] objects) {
            if (getActivity() == null) return null;
            historylistlist.clear();
            maphistorylist.clear();
            List<HCF> hhfcurrent = new ArrayList<>();
            // Every HCF is scanned, and HCFs with no matching bags add no rows.
            hhfcurrent = ((AdminHistory) getActivity()).getDb().hcf_dao().getAllhcffrag();

            for (int i = 0; i < hhfcurrent.size(); i++) {
                List<Bag> bag = new ArrayList<>();
                HashMap<String, List<Bag>> map = new HashMap<>();
                ArrayList<Date> datelist = new ArrayList<>();
                for (int j = 0; j < localbagsbydate.size(); j++) {

                    // Client ids are matched by String equality.
                    if (hhfcurrent.get(i).getClientID().equals(localbagsbydate.get(j).getClientId())) {
                        datelist.add(localbagsbydate.get(j).getCollectionDate());
                        bag.add(localbagsbydate.get(j));
                    }

                }
                // distinct collection dates of this HCF
                ArrayList<Date> datelist2 = new ArrayList<>();
                datelist2.addAll(datelist);
                HashSet hs = new HashSet();
                hs.addAll(datelist2);
                datelist2.clear();
                datelist2.addAll(hs);

                // Each distinct collection time of this HCF becomes one row with its own bag list.
                for (int m = 0; m < datelist2.size(); m++) {

                    map = new HashMap<>();
                    List<Bag> bagrecord = new ArrayList<>();

                    // datelist and bag were filled together, so index os points to the same bag in
                    // both lists.
                    for (int os = 0; os < datelist.size(); os++) {
                        if (datelist2.get(m).equals(datelist.get(os))) {
                            bagrecord.add(bag.get(os));
                        }


                    }

                    // Builds the row label from hour and minute. Example: 13 and 5 give "13:5",
                    // convertin12 turns that into "1:05", and onTimeSet adds " PM", giving "1:05
                    // PM".
                    historylistlist.add(new History(datelist2.get(m), hhfcurrent.get(i).getName(), convertin12(String.valueOf(datelist2.get(m).getHours() + ":" + datelist2.get(m).getMinutes())) + " " + onTimeSet(datelist2.get(m).getHours(), datelist2.get(m).getMinutes())));
                    map.put(hhfcurrent.get(i).getName(), bagrecord);
                    // Added at the same index as the History row above, which keeps the two lists
                    // aligned.
                    maphistorylist.add(map);
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {


            // Runs on the UI thread, where shortbytime can safely set the RecyclerView adapter.
            shortbytime();

        }
    }

    /**
     * Builds one JSON object per group in finalunsendbags, with the shared header fields and a
     * weightDetails array holding one entry per bag.
     */
    public JSONArray createJson() {
        JSONArray userJson = new JSONArray();

        for (int i = 0; i < finalunsendbags.size(); i++) {
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArrayweight = new JSONArray();
            try {
                // The header values come from the group's first bag, which splitbytime guarantees
                // to exist.
                jsonObject.put("imeiCode", finalunsendbags.get(i).get(0).getImeiCode());
                jsonObject.put("clientId", Integer.parseInt(finalunsendbags.get(i).get(0).getClientId()));
                jsonObject.put("collectionDate", changeFormat(finalunsendbags.get(i).get(0).getCollectionDate()));
                for (int j = 0; j < finalunsendbags.get(i).size(); j++) {
                    JSONObject jsonObject1 = new JSONObject();
                    jsonObject1.put("colour", Integer.parseInt(finalunsendbags.get(i).get(j).getColourcode()));
                    jsonObject1.put("weight", finalunsendbags.get(i).get(j).getWeight());
                    // The barcode sent is the bag's barcode with its subcenter appended directly,
                    // without a separator.
                    jsonObject1.put("barcode", finalunsendbags.get(i).get(j).getBarcode() + finalunsendbags.get(i).get(j).getSubcenter());
                    jsonObject1.put("mode", Integer.parseInt(finalunsendbags.get(i).get(j).getMode()));
                    jsonArrayweight.put(jsonObject1);
                }

                jsonObject.put("weightDetails", jsonArrayweight);
                jsonObject.put("location", finalunsendbags.get(i).get(0).getLocation());
                jsonObject.put("collectionType", finalunsendbags.get(i).get(0).getCollectionType());

                userJson.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
                // Any JSONException discards the whole array and returns null. A non-numeric
                // clientId, colour or mode throws NumberFormatException instead, and this catch
                // does not handle it.
                return null;
            }
        }
        System.out.println("unsent==SOSoptn_3Activity====== After json creation" + userJson.toString());
        return userJson;
    }

    public String changeFormat(Date time) {
        // The date and the 24-hour time are separated by exactly one space, for example a time
        // part of "14:07". makeCSV relies on that space to split the two.
        SimpleDateFormat obj = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return obj.format(time);

    }

    public void showprogressbar() {
        rrprogress.setVisibility(View.VISIBLE);

    }

    public void dismissprogressbar() {
        rrprogress.setVisibility(View.GONE);

    }

    /**
     * Writes finalunsendbags as an HSSF (.xls) workbook named s in the app's external files
     * directory, then opens a share chooser.
     */
    public void makeCSV(String s) {


        // Check for the external storage of the device
        if (!isExternalStorageAvailable() || isExternalStorageReadOnly()) {
            System.out.println("======");
        }
        // New Workbook
        Workbook wb = new HSSFWorkbook();

        // Cell style for header row
        CellStyle cs = wb.createCellStyle();
        cs.setFillForegroundColor((short) 50);
        cs.setFillPattern(CellStyle.SOLID_FOREGROUND);
        // New Sheet
        Sheet sheet1 = null;
        // Row 0 is the header, with 17 styled columns numbered 0 to 16.
        sheet1 = wb.createSheet("Unsent Data");
        Row row = sheet1.createRow(0);

        Cell cell = row.createCell(0);
        cell.setCellValue("HCF Code");
        cell.setCellStyle(cs);
        cell = row.createCell(1);
        cell.setCellValue("HCF Name");
        cell.setCellStyle(cs);
        cell = row.createCell(2);
        cell.setCellValue("HCF Town");
        cell.setCellStyle(cs);
        cell = row.createCell(3);
        cell.setCellValue("Date");
        cell.setCellStyle(cs);
        cell = row.createCell(4);
        cell.setCellValue("Time");
        cell.setCellStyle(cs);
        cell = row.createCell(5);
        cell.setCellValue("Yellow Bags");
        cell.setCellStyle(cs);
        cell = row.createCell(6);
        cell.setCellValue("Yellow Weight");
        cell.setCellStyle(cs);
        cell = row.createCell(7);
        cell.setCellValue("Red Bags");
        cell.setCellStyle(cs);
        cell = row.createCell(8);
        cell.setCellValue("Red Weight");
        cell.setCellStyle(cs);
        cell = row.createCell(9);
        cell.setCellValue("Blue Bags");
        cell.setCellStyle(cs);
        cell = row.createCell(10);
        cell.setCellValue("Blue Weight");
        cell.setCellStyle(cs);
        cell = row.createCell(11);
        cell.setCellValue("White Bags");
        cell.setCellStyle(cs);
        cell = row.createCell(12);
        cell.setCellValue("White Weight");
        cell.setCellStyle(cs);
        cell = row.createCell(13);
        cell.setCellValue("Cyto Bags");
        cell.setCellStyle(cs);
        cell = row.createCell(14);
        cell.setCellValue("Cyto Weight");
        cell.setCellStyle(cs);
        cell = row.createCell(15);
        cell.setCellValue("Others Bags");
        cell.setCellStyle(cs);
        cell = row.createCell(16);
        cell.setCellValue("Others Weight");
        cell.setCellStyle(cs);
        System.out.println("unsent=======csv Size" + finalunsendbags.size());
        for (int i = 0; i < finalunsendbags.size(); i++) {

            int yellowbag = 0, redbag = 0, bluebag = 0, whitebag = 0, cytolabbag = 0, otherbag = 0;
            double yellowbagweight = 0, redbagweight = 0, bluebagweight = 0, whitebagweight = 0, cytolabbagweight = 0, otherbagweight = 0;

            // One data row per group, placed at i + 1 to leave room for the header.
            Row row1 = sheet1.createRow(i + 1);

            String clientid = finalunsendbags.get(i).get(0).getClientId();
            cell = row1.createCell(0);
            cell.setCellValue(clientid);

            // Name, town and town id are looked up per row through the DAOs on the calling thread.
            String hcfname = ((AdminHistory) getActivity()).getDb().hcf_dao().getname(clientid);
            cell = row1.createCell(1);
            cell.setCellValue(hcfname);

            String hcfcid = ((AdminHistory) getActivity()).getDb().hcf_dao().gettownid(clientid);
            String townname = ((AdminHistory) getActivity()).getDb().town_dao().gettownbyid(hcfcid);
            cell = row1.createCell(2);
            cell.setCellValue(townname);


            // Splitting at the single space yields [date, HH:mm] for the Date and Time columns.
            String dateparts[] = changeFormat(finalunsendbags.get(i).get(0).getCollectionDate()).split(" ");
            cell = row1.createCell(3);
            cell.setCellValue(dateparts[0]);
            cell = row1.createCell(4);
            cell.setCellValue(dateparts[1]);

            // Colour codes "0" to "5" fill the column pairs 5/6 through 15/16, and any other code
            // is counted nowhere. Example: two "1" bags weighing "2.5" and "1.0" give Red Bags 2
            // and Red Weight 3.5. A non-numeric weight throws NumberFormatException.
            for (int j = 0; j < finalunsendbags.get(i).size(); j++) {
                if (finalunsendbags.get(i).get(j).getColourcode().equals("0")) {
                    yellowbag = yellowbag + 1;
                    yellowbagweight = yellowbagweight + Float.parseFloat(finalunsendbags.get(i).get(j).getWeight());
                } else if (finalunsendbags.get(i).get(j).getColourcode().equals("1")) {
                    redbag = redbag + 1;
                    redbagweight = redbagweight + Float.parseFloat(finalunsendbags.get(i).get(j).getWeight());

                } else if (finalunsendbags.get(i).get(j).getColourcode().equals("2")) {
                    bluebag = bluebag + 1;
                    bluebagweight = bluebagweight + Float.parseFloat(finalunsendbags.get(i).get(j).getWeight());

                } else if (finalunsendbags.get(i).get(j).getColourcode().equals("3")) {
                    whitebag = whitebag + 1;
                    whitebagweight = whitebagweight + Float.parseFloat(finalunsendbags.get(i).get(j).getWeight());

                } else if (finalunsendbags.get(i).get(j).getColourcode().equals("4")) {
                    cytolabbag = cytolabbag + 1;
                    cytolabbagweight = cytolabbagweight + Float.parseFloat(finalunsendbags.get(i).get(j).getWeight());

                } else if (finalunsendbags.get(i).get(j).getColourcode().equals("5")) {
                    otherbag = otherbag + 1;
                    otherbagweight = otherbagweight + Float.parseFloat(finalunsendbags.get(i).get(j).getWeight());

                }
            }
            cell = row1.createCell(5);
            cell.setCellValue(yellowbag);
            cell = row1.createCell(6);
            cell.setCellValue(yellowbagweight);


            cell = row1.createCell(7);
            cell.setCellValue(redbag);
            cell = row1.createCell(8);
            cell.setCellValue(redbagweight);


            cell = row1.createCell(9);
            cell.setCellValue(bluebag);
            cell = row1.createCell(10);
            cell.setCellValue(bluebagweight);

            cell = row1.createCell(11);
            cell.setCellValue(whitebag);
            cell = row1.createCell(12);
            cell.setCellValue(whitebagweight);

            cell = row1.createCell(13);
            cell.setCellValue(cytolabbag);
            cell = row1.createCell(14);
            cell.setCellValue(cytolabbagweight);

            cell = row1.createCell(15);
            cell.setCellValue(otherbag);
            cell = row1.createCell(16);
            cell.setCellValue(otherbagweight);


        }

        // Create a path where we will place our List of objects on external storage
        File file = new File(getActivity().getExternalFilesDir(null), s);

        FileOutputStream os = null;

        // Both lists are cleared before the file is written. The rows have already been copied
        // into wb, but any later createJson call will see an empty list.
        localunsendbags.clear();
        finalunsendbags.clear();
        try {
            os = new FileOutputStream(file);
            wb.write(os);
            android.util.Log.w("FileUtils", "Writing file" + file);
        } catch (IOException e) {
            android.util.Log.w("FileUtils", "Error writing " + file, e);
        } catch (Exception e) {
            android.util.Log.w("FileUtils", "Failed to save file", e);
        } finally {
            try {
                if (null != os)
                    os.close();
            } catch (Exception ex) {
            }
            // This runs in finally, so the chooser opens whether or not the write succeeded.
            Intent share = new Intent(Intent.ACTION_SEND);
            Uri uri = Uri.fromFile(file);
            share.setType("application/x-excel");
            share.putExtra(android.content.Intent.EXTRA_STREAM, uri);
            startActivity(Intent.createChooser(share, "Share image using"));
        }
    }


    /**
     * For External Memory
     */
    public static boolean isExternalStorageReadOnly() {
        // Returns true only when the storage state is exactly MEDIA_MOUNTED_READ_ONLY.
        String extStorageState = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(extStorageState)) {
            return true;
        }
        return false;
    }

    public static boolean isExternalStorageAvailable() {
        // Returns true only when the storage state is exactly MEDIA_MOUNTED.
        String extStorageState = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(extStorageState)) {
            return true;
        }
        return false;
    }


    /**
     * Performs the same grouping as sossubmitAsyncTask2, but synchronously on the caller's thread,
     * using the localbagsbydate that printdata built. It then continues into shortbytimeprint and
     * printfdatafinally.
     */
    public void gethistoryprint() {
        historylistlist.clear();
        maphistorylist.clear();
        List<HCF> hhfcurrent = new ArrayList<>();
        hhfcurrent = ((AdminHistory) getActivity()).getDb().hcf_dao().getAllhcffrag();

        for (int i = 0; i < hhfcurrent.size(); i++) {
            List<Bag> bag = new ArrayList<>();
            HashMap<String, List<Bag>> map = new HashMap<>();
            ArrayList<Date> datelist = new ArrayList<>();
            for (int j = 0; j < localbagsbydate.size(); j++) {

                if (hhfcurrent.get(i).getClientID().equals(localbagsbydate.get(j).getClientId())) {
                    datelist.add(localbagsbydate.get(j).getCollectionDate());
                    bag.add(localbagsbydate.get(j));
                }

            }
            // distinct collection dates of this HCF
            ArrayList<Date> datelist2 = new ArrayList<>();
            datelist2.addAll(datelist);
            HashSet hs = new HashSet();
            hs.addAll(datelist2);
            datelist2.clear();
            datelist2.addAll(hs);

            for (int m = 0; m < datelist2.size(); m++) {

                map = new HashMap<>();
                List<Bag> bagrecord = new ArrayList<>();

                for (int os = 0; os < datelist.size(); os++) {
                    if (datelist2.get(m).equals(datelist.get(os))) {
                        bagrecord.add(bag.get(os));
                    }


                }

                historylistlist.add(new History(datelist2.get(m), hhfcurrent.get(i).getName(), convertin12(String.valueOf(datelist2.get(m).getHours() + ":" + datelist2.get(m).getMinutes())) + " " + onTimeSet(datelist2.get(m).getHours(), datelist2.get(m).getMinutes())));
                map.put(hhfcurrent.get(i).getName(), bagrecord);
                maphistorylist.add(map);
            }
        }
        // Orders the rows and sends them to the printer in one synchronous call chain.
        shortbytimeprint();
    }

    /**
     * Uses the same newest-first ordering as shortbytime, but ends by building print slips instead
     * of setting the list adapter.
     */
    private void shortbytimeprint() {
        sortedbaglist.clear();
        List<Date> datelist = new ArrayList<>();
        datelistbysortfinal = new ArrayList<>();
        datelist.clear();
        datelistbysortfinal.clear();
        for (int i = 0; i < historylistlist.size(); i++) {
            if (!datelist.contains(historylistlist.get(i).getDd()))
                datelist.add(historylistlist.get(i).getDd());
        }
        Collections.sort(datelist,Collections.<Date>reverseOrder());
        for (int i = 0; i < datelist.size(); i++) {
            for (int j = 0; j < historylistlist.size(); j++)
                if (datelist.get(i).equals(historylistlist.get(j).getDd())) {
                    datelistbysortfinal.add(historylistlist.get(j));
                    System.out.println("===============alex-"+historylistlist.get(i).getDd()+" "+datelist.get(i));
                    System.out.println("===============alexaasdasd-"+historylistlist.get(i).getDd());
                    sortedbaglist.add(maphistorylist.get(j).get(historylistlist.get(j).getName()));

                }
        }
        printfdatafinally();


    }

    private void printfdatafinally() {
        // Builds one slip string per group in sortedbaglist and passes the whole list to the
        // activity's printerCheck.
        List<String> printformate = new ArrayList<>();
        System.out.println("==========size1"+sortedbaglist.size());
        printformate.clear();

        for (int i=0;i<sortedbaglist.size();i++){
            String hh = Utils.getFacility() + "\n\n" + "--------------------------------\n" + Utils.getconstantheader(0) + "\n" +
                    "--------------------------------\n";
            // Utils.changeFormatprinter output is split at spaces, and addr[1] requires at least
            // one space in it.
            String  addr[]=Utils.changeFormatprinter(sortedbaglist.get(i).get(0).getCollectionDate()).split(" ");


            // "%2s" only pads strings shorter than two characters, so for these strings its effect
            // is just the trailing newline.
            String receiverlabel=String.format("%2s\n", "ENDST           " + addr[0] + "::" + addr[1]);
            String receiver="";
            String clientid=sortedbaglist.get(i).get(0).getClientId();
            String cityname = ((AdminHistory) getActivity()).getDb().hcf_dao().gettownid(clientid);
            String cityname1 = ((AdminHistory) getActivity()).getDb().town_dao().gettownbyid(cityname);
            String hcfname = ((AdminHistory) getActivity()).getDb().hcf_dao().getname(clientid);
            String districtid=((AdminHistory) getActivity()).getDb().hcf_dao().getdistrictid(clientid);
            String districtname = ((AdminHistory) getActivity()).getDb().districtdao().getdistrictname(districtid);
            String hcfcode=String.format("%2s\n",hcfname+" ("+clientid+")");
            String hcfcity=String.format("%2s \n",cityname1+" ; "+districtname);
            receiver=  hcfcode+hcfcity;
            String reason=String.format("%2s\n","Following slips have been endorsed :");
            // In this path the first bag's colour-code field holds "//"-joined slip JSON rather
            // than a colour number.
            ArrayList<UnEndorsedData> unEndorsedDataArrayList=convertStringAraylist(sortedbaglist.get(i).get(0).getColourcode());
            String slipdetails = "",slipdata="";
            for (int j=0;j<unEndorsedDataArrayList.size();j++){
                // One line per endorsed slip, in the form "date :: time".
                slipdata=slipdata+unEndorsedDataArrayList.get(j).getCollectionDate()+" :: "+unEndorsedDataArrayList.get(j).getCollectionTime()+"\n";

            }
            slipdetails=slipdata;
            String email="Since you were offline so slips would be processed as soon as you get net connectivity\n";
            // Slip layout order: facility header, endorsement label with date and time, HCF name
            // and code, town and district, separator, reason, slip lines, closing note.
            String finaldata=hh+receiverlabel+receiver+"--------------------------------\n"+reason+slipdetails+email;
            printformate.add(finaldata);


        }
        // printformate has one entry per group in sortedbaglist.
        System.out.println("========Count"+printformate.size());
        ((AdminHistory)getActivity()). printerCheck(printformate);

    }

    // the stored string holds UnEndorsedData JSON objects separated by "//"
    private ArrayList<UnEndorsedData> convertStringAraylist(String beanString) {
        ArrayList<UnEndorsedData> array = new ArrayList<>();
        System.out.println("************************"+beanString);

        String mesage= beanString;
        // A string without "//" gives a single token, and a null beanString throws
        // NullPointerException.
        String[] tokens = mesage.split("//");

        for (int i=0;i<tokens.length;i++){
            Gson gson = new Gson();
            // Each token is parsed into an UnEndorsedData object. A malformed token makes Gson
            // throw JsonSyntaxException.
            array.add(gson.fromJson(tokens[i], UnEndorsedData.class));

        }

        return array;
    }

    private String setdataforbagcount( int count) {
        // Pads the count by its digit count: one digit gets three leading spaces, two digits get
        // two spaces on each side, three digits get one on each side, and longer values are left
        // as they are. Example: 7 becomes "   7" and 42 becomes "  42  ".
        String bagcount = String.valueOf(count);
        if ((String.valueOf(count).length())==1){
            bagcount="   "+String.valueOf(count);
        }else if ((String.valueOf(count).length())==2){
            bagcount="  "+String.valueOf(count)+"  ";
        }else if ((String.valueOf(count).length())==3){
            bagcount=" "+String.valueOf(count)+" ";
        }
        else {
            bagcount=String.valueOf(count);
        }
        return bagcount;
    }


}
