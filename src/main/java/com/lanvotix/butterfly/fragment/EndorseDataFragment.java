/*
 * Shows the user's endorsed bag records for one of the last seven days and prints summary slips of
 * them, one slip per client and collection time. A spinner picks the day. sossubmitAsyncTask1
 * loads that day's bags into localbagsbydate off the main thread. sossubmitAsyncTask2 groups them
 * by client and exact collection time into the index-paired lists historylistlist and
 * maphistorylist, and shortbytime orders the groups newest first into datelistbysortfinal and
 * sortedbaglist, which back the RecyclerView and its click handler. The print path repeats the
 * same load, grouping and ordering synchronously, then builds the slips for HistoryActivity,
 * through which all database access goes, so the fragment must be hosted by that activity.
 */
package com.lanvotix.butterfly.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvotix.butterfly.HistoryActivity;
import com.lanvotix.butterfly.R;
import com.lanvotix.butterfly.adaptor.SenddataAdaptor;
import com.lanvotix.butterfly.database.entities.Bag;
import com.lanvotix.butterfly.database.entities.HCF;
import com.lanvotix.butterfly.historydetail;
import com.lanvotix.butterfly.model.History;
import com.lanvotix.butterfly.utils.Constants;
import com.lanvotix.butterfly.utils.NDSpinner;
import com.lanvotix.butterfly.utils.RecyclerItemClickListener;
import com.lanvotix.butterfly.utils.Utils;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Acts as its own spinner listener, so choosing another day reloads the list for that day.
 */
public class EndorseDataFragment extends Fragment implements AdapterView.OnItemSelectedListener {

    @BindView(R.id.recycle_send)
    RecyclerView recycle_send;
    @BindView(R.id.ll_data)
    LinearLayout ll_data;
    @BindView(R.id.rrprogress)
    RelativeLayout rrprogress;
    @BindView(R.id.selectdatespinner)
    NDSpinner selectdatespinner;
    @BindView(R.id.rr_select_date)
    RelativeLayout rr_select_date;
    @BindView(R.id.text_compemp)
    TextView text_compemp;
    @BindView(R.id.txt_day)
    TextView txt_day;
    /**
     * Start of the queried range: the chosen day with hours and minutes set to zero, keeping the
     * seconds and milliseconds of the moment it was built. It is null only before adddates runs,
     * which printdata checks for.
     */
    Date selecteddate;
    /**
     * dateList holds the spinner labels and dateobjects the matching Date values. Both share index
     * i, which counts days back from today: 0 is today and 6 is six days ago.
     */
    List<String> dateList = new ArrayList<>();
    List<Date> dateobjects = new ArrayList<>();

    /**
     * Counts spinner selection callbacks. onCreateView resets it to 0 just before setting the
     * listener, so the selection the spinner reports when first laid out only raises it to 1 and
     * is ignored, because that day is already being loaded.
     */
    int check1 = 1;
    /**
     * Days back from today of the chosen spinner entry. tom0rrow reads it to build the end of the
     * range.
     */
    int selectedindex;

    SenddataAdaptor senddataAdaptor;
    /**
     * One single-entry map per History in historylistlist, at the same index, from client name to
     * that client's bags.
     */
    List<HashMap<String, List<Bag>>> maphistorylist = new ArrayList<>();
    /**
     * One History per client and distinct collection time of the selected day, in client order.
     */
    List<History> historylistlist = new ArrayList<>();
    /**
     * Bags of the selected day, shared by the loading task, the grouping step and the print path.
     */
    List<Bag> localbagsbydate = new ArrayList<>();
    /**
     * Paired with datelistbysortfinal: entry i is the bag list of the group shown at row i.
     */
    List<List<Bag>> sortedbaglist = new ArrayList<>();
    List<History> datelistbysortfinal = new ArrayList<>();
    String version = "";
    /**
     * Count of unsent bags, read once per view creation; it goes to the detail screen and onto
     * every printed slip.
     */
    int unsendcount=0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_endorse_data, container, false);
        ButterKnife.bind(this, view);
        // adddates must run first because it sets selecteddate, which the load started by
        // getAllData uses as the start of its query.
        adddates();
        getAllData();

        // Runs on the main thread with the string arguments "0", "5" and "6" passed to the query
        // as they are.
        unsendcount=((HistoryActivity) getActivity()).getDb().bag_dao().getallUnsendBagsofusercount(Constants.USERID,"0",Constants.LOCALUSERID, "5", "6");

        recycle_send.setLayoutManager(new LinearLayoutManager(getActivity()));
        ArrayAdapter dateAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, dateList);
        dateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        selectdatespinner.setAdapter(dateAdapter);
        check1 = 0;
        selectdatespinner.setOnItemSelectedListener(this);

        // Starts in the empty state. sossubmitAsyncTask1.onPostExecute swaps the two panels once
        // it knows whether the day has bags.
        ll_data.setVisibility(View.GONE);
        rr_select_date.setVisibility(View.VISIBLE);

        setAppversion();
        recycle_send.addOnItemTouchListener(
                new RecyclerItemClickListener(getActivity(), recycle_send, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // position indexes both sortedbaglist and datelistbysortfinal, which
                        // shortbytime fills in step. The stored list of a client holds that
                        // client's bags of every collection time of the day, so only bags whose
                        // collection date equals this row's exact date and time are passed on.
                        List<Bag> currbaglist = new ArrayList<>();
                        currbaglist = sortedbaglist.get(position);
                        List<Bag> currbaglistbytime = new ArrayList<>();
                        currbaglistbytime.clear();
                        for (int j = 0; j < currbaglist.size(); j++) {
                            if (currbaglist.get(j).getCollectionDate().equals(datelistbysortfinal.get(position).getDd())) {
                                currbaglistbytime.add(currbaglist.get(j));
                            }
                        }
                        // The extras travel inside one Bundle under "BUNDLE": the filtered bags,
                        // "ExcelForm" set to "No", the unsent count as text, the row's "HH:mm"
                        // time and isendorse set to true.
                        Intent intent = new Intent(getActivity(), historydetail.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("detail", (Serializable) currbaglistbytime);
                        bundle.putString("ExcelForm", "No");
                        bundle.putString("unsendcount", String.valueOf(unsendcount));
                        bundle.putString("time", datelistbysortfinal.get(position).getTime());
                        bundle.putBoolean("isendorse",true);
                        intent.putExtra("BUNDLE", bundle);
                        startActivity(intent);
                    }

                    @Override
                    public void onLongItemClick(View view, int position) {
                    }
                })
        );

        return view;
    }

    /**
     * Caches the version text that printfdatafinally puts at the foot of every slip.
     */
    private void setAppversion() {
        version = Utils.setAppVersion(getActivity());

    }//setAppversion

    private void getAllData() {
        getdatafromdate();
    }//getAllData

    /**
     * Fills the seven spinner entries with today first, labelled in the "MMM dd, yyyy" pattern,
     * and shows today's label and weekday as the first choice.
     */
    private void adddates() {
        for (int i = 0; i < 7; i++) {

            Date currdate = yesterday(i);
            dateobjects.add(currdate);
            SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy");
            String datestring = sdf.format(currdate);

            //MMM dd, yyyy
            dateList.add(datestring);
        }
        text_compemp.setText(dateList.get(0).toString());
        selecteddate = dateobjects.get(0);
        // Date.toString begins with the weekday abbreviation, so the first part after splitting on
        // spaces is just the weekday.
        txt_day.setText(String.valueOf(dateobjects.get(0)).split(" ")[0]);

    }//adddates

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        check1++;
        if (check1 > 1) {
            text_compemp.setText(dateList.get(position).toString());
            selecteddate = dateobjects.get(position);
            txt_day.setText(String.valueOf(dateobjects.get(position)).split(" ")[0]);
            // selectedindex must be set before getdatafromdate, because the query's end date comes
            // from tom0rrow, which reads it.
            selectedindex = position;
            getdatafromdate();

        }
    }//onItemSelected

    /**
     * Each call starts a fresh sossubmitAsyncTask1, whose result chains into sossubmitAsyncTask2
     * and then shortbytime on the main thread.
     */
    private void getdatafromdate() {
        new sossubmitAsyncTask1().execute();
    }//getdatafromdate

    @Override
    public void onResume() {
        // Hands the current instance to the host activity every time the fragment resumes.
        super.onResume();
        ((HistoryActivity) getActivity()).setCurrObject_fragEndorsedata(this);
    }

    /**
     * Returns the moment i days before now with hours and minutes set to zero; seconds and
     * milliseconds stay as they were. Example: i = 2 gives the start of the day before yesterday.
     */
    private Date yesterday(int i) {
        final Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -i);
        SimpleDateFormat dateformat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        Date date = cal.getTime();
        String raiseDate = dateformat.format(date);
        date.setHours(0);
        date.setMinutes(0);
        return date;
    }//yesterday

    /**
     * Built the same way as yesterday, but moved by -(selectedindex - 1) days. With selectedindex
     * 0 (today) it moves forward one day, to tomorrow; with selectedindex 3 it moves back two
     * days, the day after the three-days-ago entry.
     */
    private Date tom0rrow() {
        final Calendar cal = Calendar.getInstance();
        // day after the selected date
        cal.add(Calendar.DATE, -(selectedindex - 1));

        SimpleDateFormat dateformat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        Date date = cal.getTime();
        String raiseDate = dateformat.format(date);
        date.setHours(0);
        date.setMinutes(0);
        return date;
    }//tommorow

    private void gethistory() {
        new sossubmitAsyncTask2().execute();
    }

    /**
     * Orders the groups newest first. It collects each distinct collection date once, sorts the
     * dates in descending order, then for each date appends every group with that date, in
     * historylistlist order, to datelistbysortfinal, with the matching bag list going to
     * sortedbaglist. Example: groups at 10:00, 08:30 and 10:00 become rows 10:00, 10:00, 08:30. A
     * new adapter then replaces the old one.
     */
    private void shortbytime() {
        sortedbaglist.clear();
        List<Date> sortby_time = new ArrayList<>();
        datelistbysortfinal = new ArrayList<>();
        sortby_time.clear();
        datelistbysortfinal.clear();
        for(int i=0;i<historylistlist.size();i++){
            // List.contains compares with equals, so two Date objects with the same millisecond
            // value are kept only once.
            if (!sortby_time.contains(historylistlist.get(i).getDd()))
                sortby_time.add(historylistlist.get(i).getDd());
        }//for

        Collections.sort(sortby_time,Collections.reverseOrder());
        for(int k=0;k<sortby_time.size();k++){
            for (int l=0;l<historylistlist.size();l++){
                if(sortby_time.get(k).equals(historylistlist.get(l).getDd())){
                    datelistbysortfinal.add(historylistlist.get(l));
                    System.out.println("===============jay-"+historylistlist.get(k).getDd() +" "+sortby_time.get(k));
                    System.out.println("===============jayaasdasd-"+historylistlist.get(l).getDd());
                    // historylistlist and maphistorylist were filled in step, so index l finds
                    // this group's map, which is keyed by the client name.
                    sortedbaglist.add(maphistorylist.get(l).get(historylistlist.get(l).getName()));
                }
            }
        }

        senddataAdaptor=new SenddataAdaptor(getActivity(),datelistbysortfinal);
        recycle_send.setAdapter(senddataAdaptor);


    }//shortbytime
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }//onNothingSelected


    /**
     * Loads the selected day's bags in the background. Back on the main thread, it shows the list
     * panel and starts grouping if there are any bags, or shows the select-date panel if there are
     * none.
     */
    class sossubmitAsyncTask1 extends AsyncTask {

        @Override
        protected Object doInBackground(Object[] params) {
            // The shared list is cleared before the query, so a reload never mixes in bags of an
            // earlier day.
            localbagsbydate.clear();
            List<Bag> localbagsbydate2 = new ArrayList<>();
            // getActivity() is cast to HistoryActivity, so this fragment must be hosted by that
            // activity. If it is no longer attached when the task runs, nothing is loaded.
            HistoryActivity activity = (HistoryActivity) getActivity();
            if (activity == null) {
                return null;
            }
            // The range runs from selecteddate to the start of the following day. The strings "1"
            // and "5" and the two user constants go to the query as they are.
            localbagsbydate2 = activity.getDb().bag_dao().sentgetinbetweendata2Endorse(Constants.USERID, selecteddate, tom0rrow(), "1",Constants.LOCALUSERID, "5");
            localbagsbydate.addAll(localbagsbydate2);
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            if (localbagsbydate.size() > 0) {
                rr_select_date.setVisibility(View.GONE);
                ll_data.setVisibility(View.VISIBLE);
                // Grouping runs only for a non-empty day, so for an empty day the adapter keeps
                // its old rows while the list panel is hidden.
                gethistory();

            } else {
                rr_select_date.setVisibility(View.VISIBLE);
                ll_data.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Groups localbagsbydate by client and exact collection time in the background, then orders
     * and displays the groups on the main thread.
     */
    class sossubmitAsyncTask2 extends AsyncTask {

        @Override
        protected Object doInBackground(Object[] params) {
            if (getActivity() == null) return null;
            // Both lists are cleared together because later code pairs them by index.
            historylistlist.clear();
            maphistorylist.clear();
            List<HCF> allhcf = ((HistoryActivity) getActivity()).getDb().hcf_dao().getAllhcffrag();
            for (int i = 0; i < allhcf.size(); i++) {

                List<Bag> currbag = new ArrayList<>();
                List<Bag> currbagtostore = new ArrayList<>();
                HashMap<Date, List<Bag>> mapcurrbag = new HashMap<>();
                ArrayList<Date> alldates = new ArrayList<>();
                ArrayList<Date> alldates_remove_duplicate = new ArrayList<>();

                // Gathers this client's bags, keeping each bag's date in alldates at the same
                // index as the bag in currbag.
                for (int j = 0; j < localbagsbydate.size(); j++) {
                    if ((allhcf.get(i).getClientID()).equals(localbagsbydate.get(j).getClientId())) {
                        alldates.add(localbagsbydate.get(j).getCollectionDate());
                        currbag.add(localbagsbydate.get(j));
                    }
                }

                // A HashSet removes repeated collection times, with Dates matching by millisecond
                // value. The set's iteration order is not defined, which is why shortbytime sorts
                // the groups afterwards.
                alldates_remove_duplicate.addAll(alldates);
                HashSet<Date> uniqueDate = new HashSet<Date>();
                uniqueDate.addAll(alldates_remove_duplicate);
                alldates_remove_duplicate.clear();
                alldates_remove_duplicate.addAll(uniqueDate);

                // Adds one History per distinct time. currbagtostore is created once per client,
                // so every group of that client stores the same list, and it ends up holding all
                // of that client's bags for the day; readers filter it by the group's date. The
                // time text is zero-padded, so 9:05 becomes "09:05".
                for (int k = 0; k < alldates_remove_duplicate.size(); k++) {
                    HashMap<String, List<Bag>> mapcurrbag1 = new HashMap<>();
                    for (int l = 0; l < alldates.size(); l++) {
                        if (((alldates_remove_duplicate.get(k)).equals(alldates.get(l)))) {
                            currbagtostore.add(currbag.get(l));
                        }
                    }
                    historylistlist.add(new History(alldates_remove_duplicate.get(k), allhcf.get(i).getName(), String.format("%02d:%02d", alldates_remove_duplicate.get(k).getHours(), alldates_remove_duplicate.get(k).getMinutes())));
                    mapcurrbag1.put(allhcf.get(i).getName(), currbagtostore);
                    maphistorylist.add(mapcurrbag1);
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            // Runs on the main thread, where shortbytime can replace the RecyclerView adapter.
            shortbytime();
        }
    }//sossubmitAsyncTask2=gethistory

    /**
     * Converts "H:mm" to "h:mm", where hours run from 1 to 12 and there is no AM/PM marker.
     * Example: "13:05" becomes "1:05" and "12:30" stays "12:30". If parsing fails, date stays
     * null when it is formatted.
     */
    public String convertin12(String dt) {
        Date date = null;
        try {
            date = new SimpleDateFormat("H:mm").parse(dt);
            System.out.println(date);
            System.out.println(new SimpleDateFormat("h:mm").format(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new SimpleDateFormat("h:mm").format(date);
    }

    /**
     * Returns "AM" for hours 0 to 11 and "PM" for 12 to 23, by letting Calendar derive AM_PM from
     * HOUR_OF_DAY; for example, 13 gives "PM". The minutes don't change the result.
     */
    public String onTimeSet(int hours, int minutes) {
        Calendar mcurrentTime = Calendar.getInstance();
        mcurrentTime.set(Calendar.HOUR_OF_DAY, hours);
        mcurrentTime.set(Calendar.MINUTE, minutes);
        String anm = "";
        if (mcurrentTime.get(Calendar.AM_PM) == Calendar.AM)
            anm = "AM";
        else if (mcurrentTime.get(Calendar.AM_PM) == Calendar.PM)
            anm = "PM";
        return anm;
    }//onTimeSet

    /**
     * Runs on the main thread, unlike the list load. It refills localbagsbydate, then passes this
     * fragment to Utils.showdialog if there is data, or shows a red snackbar if there is none.
     */
    public void printdata() {
        localbagsbydate.clear();

        if (selecteddate == null) {
            // localbagsbydate is replaced by the list the query returns, so the clear above
            // affects only the previous list. With no day set, it fetches all of the user's
            // matching sent bags.
            localbagsbydate = ((HistoryActivity) getActivity()).getDb().bag_dao().getallsendBagsofuserEndorseData(Constants.USERID, "1", Constants.LOCALUSERID, "5");
        } else {
            localbagsbydate = ((HistoryActivity) getActivity()).getDb().bag_dao().sentgetinbetweendata2Endorse(Constants.USERID, selecteddate, tom0rrow(), "1",Constants.LOCALUSERID, "5");
        }

        if (localbagsbydate.size() > 0) {
            Utils.showdialog(getString(R.string.printer_data_msg), this, getActivity());
        } else {
            ((HistoryActivity) getActivity()).showSnackBarRed("No sent data to Print");
        }
    }//printdata

    /**
     * Does the same grouping as sossubmitAsyncTask2, but synchronously on the calling thread, and
     * then goes on to ordering and slip building.
     */
    public void gethistoryprint() {
        historylistlist.clear();
        maphistorylist.clear();
        List<HCF> allhcf = ((HistoryActivity) getActivity()).getDb().hcf_dao().getAllhcffrag();
        for (int i = 0; i < allhcf.size(); i++) {

            List<Bag> currbag = new ArrayList<>();
            List<Bag> currbagtostore = new ArrayList<>();
            ArrayList<Date> alldates = new ArrayList<>();

            for (int j = 0; j < localbagsbydate.size(); j++) {
                if ((allhcf.get(i).getClientID()).equals(localbagsbydate.get(j).getClientId())) {
                    alldates.add(localbagsbydate.get(j).getCollectionDate());
                    currbag.add(localbagsbydate.get(j));
                }
            }

            ArrayList<Date> alldates_remove_duplicate = new ArrayList<>();
            alldates_remove_duplicate.addAll(alldates);
            HashSet<Date> uniqueDate = new HashSet<Date>();
            uniqueDate.addAll(alldates_remove_duplicate);
            alldates_remove_duplicate.clear();
            alldates_remove_duplicate.addAll(uniqueDate);

            for (int k = 0; k < alldates_remove_duplicate.size(); k++) {
                HashMap<String, List<Bag>> mapcurrbag1 = new HashMap<>();
                for (int l = 0; l < alldates.size(); l++) {
                    if (((alldates_remove_duplicate.get(k)).equals(alldates.get(l)))) {
                        currbagtostore.add(currbag.get(l));
                    }
                }
                historylistlist.add(new History(alldates_remove_duplicate.get(k), allhcf.get(i).getName(), String.format("%02d:%02d", alldates_remove_duplicate.get(k).getHours(), alldates_remove_duplicate.get(k).getMinutes())));
                mapcurrbag1.put(allhcf.get(i).getName(), currbagtostore);
                maphistorylist.add(mapcurrbag1);
            }
        }
        shortbytimeprint();
    }//gethistoryprint

    /**
     * Orders the groups the same way as shortbytime, but ends by building slips instead of setting
     * an adapter.
     */
    private void shortbytimeprint() {
        sortedbaglist.clear();
        List<Date> sortby_time = new ArrayList<>();
        datelistbysortfinal = new ArrayList<>();
        sortby_time.clear();
        datelistbysortfinal.clear();
        for(int i=0;i<historylistlist.size();i++){
            if (!sortby_time.contains(historylistlist.get(i).getDd()))
                sortby_time.add(historylistlist.get(i).getDd());
        }//for

        Collections.sort(sortby_time,Collections.reverseOrder());
        for(int k=0;k<sortby_time.size();k++){
            for (int l=0;l<historylistlist.size();l++){
                if(sortby_time.get(k).equals(historylistlist.get(l).getDd())){
                    datelistbysortfinal.add(historylistlist.get(l));
                    System.out.println("===============jay-"+historylistlist.get(k).getDd() +" "+sortby_time.get(k));
                    System.out.println("===============jayaasdasd-"+historylistlist.get(l).getDd());
                    sortedbaglist.add(maphistorylist.get(l).get(historylistlist.get(l).getName()));
                }
            }
        }

        printfdatafinally();
    }//shortbytimeprint

    /**
     * Builds one text slip per ordered group and hands the whole list to
     * HistoryActivity.printerCheck at the end. Each slip carries the facility and header text, the
     * collection time, the client, the subcenter, and bag counts and weights per colour code.
     */
    private void printfdatafinally() {

        List<String> printerdata = new ArrayList<String>();
        System.out.println("==========size1" + sortedbaglist.size());
        for (int g = 0; g < sortedbaglist.size(); g++) {
            List<Bag> currbaglist = new ArrayList<>();
            currbaglist = sortedbaglist.get(g);

            List<Bag> currbaglistbytime = new ArrayList<>();
            currbaglistbytime.clear();
            // Keeps only the bags at this group's exact time, as the click handler does, because
            // the stored list holds all times of the client.
            for (int j = 0; j < currbaglist.size(); j++) {
                if (currbaglist.get(j).getCollectionDate().equals(datelistbysortfinal.get(g).getDd())) {
                    currbaglistbytime.add(currbaglist.get(j));
                }
            }


            List<String> damagelist = new ArrayList<>();
            // damagelist holds a single entry, so the inner loop runs exactly once per group.
            damagelist.add("");
            for (int index = 0; index < damagelist.size(); index++) {
                List<Bag> unsentselectedbaglist = new ArrayList<>();
                unsentselectedbaglist.addAll(currbaglistbytime);
                // The filtered list is never empty here, because the group's date was taken from
                // one of these bags.
                System.out.println("unsent========" + currbaglistbytime.get(0).getCollectionDate());
                System.out.println("unsent========" + datelistbysortfinal.get(g).getTime());
                String facility = Utils.getFacility() + "\n\n";
                String headertext = Utils.getconstantheader(0) + "\n";
                // The text from changeFormatprinter is split on spaces; its first and second parts
                // are joined with "::" after the "ENDST HIST" label.
                String datetime = String.format("%2s\n", "ENDST HIST        " + Utils.changeFormatprinter(currbaglistbytime.get(0).getCollectionDate()).split(" ")[0] + "::" + Utils.changeFormatprinter(currbaglistbytime.get(0).getCollectionDate()).split(" ")[1]);
                // The client, town, district and subcenter are all looked up from the group's
                // first bag, since every bag in a group has the same client.
                String townid = ((HistoryActivity) getActivity()).getDb().hcf_dao().gettownid(unsentselectedbaglist.get(0).getClientId());
                String townname = ((HistoryActivity) getActivity()).getDb().town_dao().gettownbyid(townid);
                String hospitalname = ((HistoryActivity) getActivity()).getDb().hcf_dao().getname(unsentselectedbaglist.get(0).getClientId());
                String districtid = ((HistoryActivity) getActivity()).getDb().hcf_dao().getdistrictid(unsentselectedbaglist.get(0).getClientId());
                String districtname = ((HistoryActivity) getActivity()).getDb().districtdao().getdistrictname(districtid);
                String subcentercode = unsentselectedbaglist.get(0).getSubcenter();
                String subcentername = ((HistoryActivity) getActivity()).getDb().subCenter_dao().getsubcenterbycode(subcentercode);
                String clientheader = Utils.newheader(townname, unsentselectedbaglist.get(0).getClientId());

                // pad the hospital name to 22 characters
                int count = hospitalname.length();
                // Example: a 15-character name gets 7 spaces and reaches 22 characters; a name of
                // 22 or more characters is left as it is.
                if ((count < 22)) {
                    count = 22 - count;
                } else {
                    count = 0;
                }
                for (int i = 0; i < count; i++) {
                    hospitalname += " ";
                }
                String clientddata = String.format("%2s\n", hospitalname + " (" + unsentselectedbaglist.get(0).getClientId() + ")");
                String townnameanddistrict = String.format("%2s \n", townname + " ; " + districtname);

                int count1 = 0;
                if (subcentername != null) {
                    count1 = subcentername.length();
                } else {
                    count1 = 0;
                }

                // The loop below runs count1 + 1 times, so a 10-character name gets 9 spaces and
                // ends at 19 characters, and a name of 18 or more characters still gets one space.
                if (count1 < 18) {
                    count1 = 18 - count1;
                } else {
                    count1 = 0;
                }
                for (int i = 0; i <= count1; i++) {
                    subcentername += " ";
                }
                String subcenterlocationid;
                // Code "00" prints an SC line with no name or ID. Any other code has each "00"
                // replaced by a space, so "0012" prints as " 12", and the name and code are
                // wrapped in /b/ markers.
                if (subcentercode.equals("00")) {
                    subcenterlocationid = String.format("%2s\n", "SC:                    ID: ");
                } else {
                    subcenterlocationid = String.format("%2s\n", "SC: /b/" + subcentername + "/b/ ID: /b/" + subcentercode.replace("00", " ") + "/b/");
                }

                double M = 0.0;
                double F = 0.0;
                double P = 0.0;
                double A = 0.0;
                double B = 0.0;
                double O = 0.0;
                int countyellow = 0;
                int countred = 0;
                int countblue = 0;
                int countblack = 0;
                int countwhite = 0;
                int countgreen = 0;
                // Tallies the bag count and summed weight per colour code: "0" yellow, "1" red,
                // "2" blue, "3" white, "4" cyto (countblack, A) and "5" others (countgreen, O).
                // Bags with any other code are not counted. Float.parseFloat throws
                // NumberFormatException on a non-numeric weight, which stops the whole print.
                for (Bag currbag2 : unsentselectedbaglist) {
                    if ((currbag2.getColourcode()).equals("0")) {
                        countyellow = countyellow + 1;
                        M = M + Float.parseFloat(currbag2.getWeight());
                    } else if ((currbag2.getColourcode()).equals("1")) {
                        countred = countred + 1;
                        F = F + Float.parseFloat(currbag2.getWeight());
                    } else if ((currbag2.getColourcode()).equals("2")) {
                        countblue = countblue + 1;
                        P = P + Float.parseFloat(currbag2.getWeight());
                    } else if ((currbag2.getColourcode()).equals("3")) {
                        countwhite = countwhite + 1;
                        B = B + Float.parseFloat(currbag2.getWeight());
                    } else if ((currbag2.getColourcode()).equals("4")) {
                        countblack = countblack + 1;
                        A = A + Float.parseFloat(currbag2.getWeight());
                    } else if ((currbag2.getColourcode()).equals("5")) {
                        countgreen = countgreen + 1;
                        O = O + Float.parseFloat(currbag2.getWeight());
                    }
                }

                // %2s only sets a minimum width of 2, so each column's alignment comes from the
                // spacing written into its literals and from setdataforbagcount.
                String category = String.format("%2s %2s %2s\n", "    CATEGORY", " BAGS", "   WT(kg)");
                String underline = String.format("%2s %2s %2s\n", "    --------", " ----", "   ------");
                String yellows = String.format("%2s %2s %2s\n", "    YELLOW  ", " " + setdataforbagcount(countyellow), "   " + Utils.weightsumformat(String.valueOf(Utils.formattedDouble(M))));
                String reds = String.format("%2s %2s %2s\n", "    RED     ", " " + setdataforbagcount(countred), "   " + Utils.weightsumformat(String.valueOf(Utils.formattedDouble(F))));
                String blues = String.format("%2s %2s %2s\n", "    BLUE    ", " " + setdataforbagcount(countblue), "   " + Utils.weightsumformat(String.valueOf(Utils.formattedDouble(P))));
                String whites = String.format("%2s %2s %2s\n", "    WHITE   ", " " + setdataforbagcount(countwhite), "   " + Utils.weightsumformat(String.valueOf(Utils.formattedDouble(B))));
                String cytos = String.format("%2s %2s %2s\n", "    CYTO    ", " " + setdataforbagcount(countblack), "   " + Utils.weightsumformat(String.valueOf(Utils.formattedDouble(A))));
                String others = String.format("%2s %2s %2s\n", "    OTHERS  ", " " + setdataforbagcount(countgreen), "   " + Utils.weightsumformat(String.valueOf(Utils.formattedDouble(O))));

                // The total row adds the six per-colour counts and weights, so it matches the sum
                // of the rows above it.
                String totals = String.format("%2s %2s %2s\n", "    TOTAL   ", " " + setdataforbagcount(countyellow + countred + countblue + countwhite + countblack + countgreen), "   " + Utils.weightsumformat(String.valueOf(Utils.formattedDouble(M + F + P + B + A + O))));
                String unsendcount1;
                // The count sits between <S> markers; a zero or negative count prints as 0.
                if (unsendcount > 0) {
                    unsendcount1 = "<S>UNSENT COUNT:" + unsendcount + "<S>";
                } else {
                    unsendcount1 = "<S>UNSENT COUNT:0<S>";
                }
                String version1 = String.format("%2s\n", unsendcount1 + "\n           " + version + "\n--------------------------------\n");
                String  reportdata;
                // For role "4" the slip carries clientheader from Utils.newheader and leaves out
                // the hospital and town lines. Other roles instead get clientddata and
                // townnameanddistrict right after the date line.
                if (Constants.ROLEID.equals("4")) {
                    reportdata = facility + clientheader + "--------------------------------\n" + headertext +"--------------------------------\n" + datetime + "--------------------------------\n" + subcenterlocationid + "--------------------------------\n" + category + underline + yellows + reds + blues + whites + cytos + others + "--------------------------------\n" + totals + version1;
                } else {
                    reportdata = facility + "--------------------------------\n" + headertext + "--------------------------------\n" + datetime + clientddata + townnameanddistrict + "--------------------------------\n" + subcenterlocationid + "--------------------------------\n" + category + underline + yellows + reds + blues + whites + cytos + others + "--------------------------------\n" + totals + version1;

                }

                System.out.println("Printer=========" + reportdata);
                printerdata.add(reportdata);

            }
        }
        System.out.println("========Count" + printerdata.size());
        ((HistoryActivity) getActivity()).printerCheck(printerdata);
    }

    /**
     * Pads a count for the BAGS column: 7 becomes "   7", 12 becomes "  12  ", 123 becomes " 123
     * ", and counts of four or more digits are left unpadded.
     */
    private String setdataforbagcount(int count) {

        String bagcount;
        if (String.valueOf(count).length() == 1) {
            bagcount = "   " + String.valueOf(count);
        } else if (String.valueOf(count).length() == 2) {
            bagcount = "  " + String.valueOf(count) + "  ";
        } else if (String.valueOf(count).length() == 3) {
            bagcount = " " + String.valueOf(count) + " ";
        } else {
            bagcount = String.valueOf(count);
        }
        return bagcount;
    }//setdataforbagcount

    /**
     * Formats the date with the "yyyy-MM-dd HH:mm" pattern in the default time zone, logging the
     * result before returning it.
     */
    public String changeFormat(Date d) {
        SimpleDateFormat dateformat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String raiseDate1 = dateformat1.format(d);
        System.out.println("========collectiondatenew" + dateformat1.format(d));
        return dateformat1.format(d);
    }
}
