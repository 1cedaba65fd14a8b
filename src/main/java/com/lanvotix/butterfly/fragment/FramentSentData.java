/*
 * Shows the bags recorded as sent for one of the last seven days, grouped into one row per
 * collection timestamp and facility, and builds plain-text printer receipts from the same
 * grouping. Choosing a day stores that day's midnight in selecteddate and starts a chain:
 * sossubmitAsyncTask1 queries and filters bags into localbagsbydate, then sossubmitAsyncTask2
 * turns them into parallel History and bag-map lists, then shortbytime orders them newest first
 * into datelistbysortfinal and sortedbaglist for the adapter. Those two result lists stay
 * index-aligned, and row clicks and both receipt builders depend on that. Printing repeats the
 * grouping synchronously through gethistoryprint and shortbytimeprint, and every database access
 * goes through the hosting HistoryActivity.
 */
package com.lanvotix.butterfly.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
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
import com.lanvotix.butterfly.database.entities.User;
import com.lanvotix.butterfly.historydetail;
import com.lanvotix.butterfly.model.History;
import com.lanvotix.butterfly.utils.Constants;
import com.lanvotix.butterfly.utils.NDSpinner;
import com.lanvotix.butterfly.utils.RecyclerItemClickListener;
import com.lanvotix.butterfly.utils.Utils;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Fragment that listens to its own date spinner. The host must be a HistoryActivity, because every
 * lifecycle step, background task and print builder casts getActivity() to it.
 */
public class FramentSentData extends Fragment implements AdapterView.OnItemSelectedListener {

    /**
     * Holds one row per collection timestamp. shortbytime replaces its adapter, and its click
     * handler indexes into datelistbysortfinal and sortedbaglist with the same position.
     */
    @BindView(R.id.recycle_send)
    RecyclerView recycle_send;
   /**
    * Seven-day picker backed by dateList. Only selections after the spinner's first automatic
    * callback reload the data, as tracked by check1.
    */
   @BindView(R.id.selectdatespinner)
    NDSpinner selectdatespinner;
    /**
     * Shown only when the chosen day has at least one matching sent bag. sossubmitAsyncTask1 reads
     * its visibility back to decide whether to show the "No sent data found" message.
     */
    @BindView(R.id.ll_data)
    LinearLayout ll_data_sent;
    @BindView(R.id.rrprogress)
    RelativeLayout rrprogress;

    /**
     * Empty-state panel, shown in place of ll_data_sent. After each load exactly one of the two is
     * visible.
     */
    @BindView(R.id.rr_select_date)
    RelativeLayout rr_select_date;
    /**
     * Display text for the seven days, with index 0 for today. Index i matches dateobjects at the
     * same index and the spinner position i.
     */
    List<String> dateList = new ArrayList<>();
    /**
     * Date of each listed day with hour and minute zeroed, used as the lower bound of the range
     * query. The loop that fills dateList also fills this list, in the same order.
     */
    List<Date> dateobjects = new ArrayList<>();
    /**
     * Counts spinner callbacks so that the callback fired when the spinner applies its initial
     * selection is skipped. It is reset to 0 after the adapter is attached, so the first callback
     * lifts it to 1 and only values above 1 reload.
     */
    int check1 = 1;

    /**
     * Parallel to historylistlist: entry k maps the facility name of row k to a bag list. Both
     * shown builders store the same temaplocalbagsbydate list object there, not a per-facility
     * subset.
     */
    List<HashMap<String, List<Bag>>> maphistorylist = new ArrayList<>();

    /**
     * One History per distinct collection timestamp per facility. It is unordered, because the
     * timestamps pass through a HashSet before rows are created.
     */
    List<History> historylistlist = new ArrayList<>();


    /**
     * Bags of the chosen day. The background load fills it with the usertype filter applied, while
     * printdata refills it from an unfiltered query.
     */
    List<Bag> localbagsbydate = new ArrayList<>();
    /**
     * The same bags the background load puts in localbagsbydate, but in reversed order. Every
     * maphistorylist entry points to this list.
     */
    List<Bag> temaplocalbagsbydate = new ArrayList<>();
    /**
     * Bag list for the row at the same index of datelistbysortfinal. Row clicks and both receipt
     * builders narrow it to that row's exact timestamp.
     */
    List<List<Bag>> sortedbaglist = new ArrayList<>();
    /**
     * Rows in display order, newest timestamp first. Each sort assigns a fresh list, so an adapter
     * built by an earlier sort keeps the list it was given.
     */
    List<History> datelistbysortfinal = new ArrayList<>();
    User user;
    SenddataAdaptor senddataAdaptor;
    /**
     * Start of the chosen day. adddates sets it to today, and printdata uses the full unfiltered
     * sent query only while it is still null.
     */
    Date selecteddate;
    @BindView(R.id.txt_day)
    TextView txt_day;
    @BindView(R.id.text_compemp)
    TextView text_compemp;
    /**
     * Spinner position of the chosen day, equal to the number of days before today. It stays 0
     * until the user picks another day, and tom0rrow derives the range end from it.
     */
    int selectedindex;
    /**
     * Version text from Utils, printed in the footer of each receipt built by printfdatafinally.
     */
    String version = "";
    /**
     * Number of this user's bags with the unsent flag, read once when the view is created. It is
     * printed on receipts and passed to the detail screen as text.
     */
    int unsendcount = 0;
    /**
     * User type read from HistoryActivity.usertype. The background load keeps only bags whose
     * usertype equals it, and the receipt headers choose a variant by it.
     */
    String logintype = "";
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragmentsentdata, container, false);
        // Binding has to run before getAllDatasent, because adddates writes into txt_day and
        // text_compemp.
        ButterKnife.bind(this, view);
        // Fills dateList, selects today and starts the asynchronous load. The spinner adapter
        // built below wraps the already filled dateList.
        getAllDatasent();
        Log.e("rollid==>", Constants.ROLEID);
            // The cast requires a HistoryActivity host. With any other host, a ClassCastException
            // is thrown here.
            logintype = ((HistoryActivity) getActivity()).usertype;
         // Same query shape as the sent lookups but with flag "0" in place of "1", so it counts
         // the bags still waiting to be sent.
         unsendcount = ((HistoryActivity) getActivity()).getDb().bag_dao().getallUnsendBagsofusercount(Constants.USERID, "0", Constants.LOCALUSERID,
                "5", "6");
        recycle_send.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter wraps dateList itself, so it shows the seven strings adddates has already
        // added.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, dateList);
Log.e("unsentcount", String.valueOf(unsendcount));
        // Drop down layout style - list view with radio button
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // attaching data adapter to spinner
        selectdatespinner.setAdapter(dataAdapter);
        check1 = 0;
        setAppversion();
        selectdatespinner.setOnItemSelectedListener(this);
        // Start in the empty state. The onPostExecute of the load switches the panels once bags
        // are found.
        ll_data_sent.setVisibility(View.GONE);
        rr_select_date.setVisibility(View.VISIBLE);
        // Opens the detail screen for a tapped row. The position must be valid for both
        // sortedbaglist and datelistbysortfinal, which shortbytime always grows together.
        recycle_send.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), recycle_send, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {


                List<Bag> localtempbaglistnew = new ArrayList<>();
                // In the shown builders, the list at this position holds every filtered bag of the
                // day, so it is narrowed next.
                localtempbaglistnew = sortedbaglist.get(position);
                List<Bag> localbags1 = new ArrayList<>();
                localbags1.clear();
                for (int k = 0; k < localtempbaglistnew.size(); k++) {
                    // Keeps bags whose collection Date equals the row's Date exactly, down to the
                    // millisecond. The client ID is not compared, so bags of another facility with
                    // the same timestamp are kept as well.
                    if (localtempbaglistnew.get(k).getCollectionDate().equals(datelistbysortfinal.get(position).getDd())) {
                        localbags1.add(localtempbaglistnew.get(k));
                    }
                }

                Intent intent = new Intent(getActivity(), historydetail.class);
                Bundle bundle = new Bundle();
                // ArrayList implements Serializable, so the cast succeeds and the bag objects
                // travel inside the bundle.
                bundle.putSerializable("detail", (Serializable) localbags1);
                // The detail screen receives the unsent count as text, ExcelForm set to "No" and
                // the row's HH:mm time, all nested under the extra key "BUNDLE".
                bundle.putString("unsendcount", String.valueOf(unsendcount));
                bundle.putString("ExcelForm", "No");
                bundle.putString("time", datelistbysortfinal.get(position).getTime());
                intent.putExtra("BUNDLE", bundle);
                startActivity(intent);
            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));
        return view;
    }

    /**
     * Caches the version text once per view creation for use in the receipt footer.
     */
    private void setAppversion() {
        version = Utils.setAppVersion(getActivity());
    }

    /**
     * Builds the seven-day list with today selected, then starts the asynchronous load for today.
     */
    public void getAllDatasent() {

        adddates();

       getdatafromdate();

    }


    private void adddates() {
        dateList.clear();
        /**adding dates for spinner*/
        for (int i = 0; i < 7; i++) {
            // i = 0 gives today and i = 6 gives six days back, so a spinner index equals the
            // number of days before today.
            Date todaydate = yesterday(i);
            dateobjects.add(todaydate);
            // The pattern produces a month abbreviation, a two-digit day and a four-digit year in
            // the default locale.
            DateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy");
            String strDate = dateFormat.format(todaydate);
            dateList.add(strDate);
        }
        // The header text shows today until the user chooses another day.
        text_compemp.setText(dateList.get(0).toString());
        selecteddate = dateobjects.get(0);
        // Date.toString begins with the weekday abbreviation, so the first space-separated token
        // is the day name shown in txt_day.
        String datesetrof=String.valueOf(dateobjects.get(0)).split(" ")[0];

                txt_day.setText(datesetrof);
    }


    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

        check1 = check1 + 1;

        if (check1 > 1) {
            text_compemp.setText(dateList.get(i).toString() );
            // Position i indexes dateobjects and dateList in step, because the same loop in
            // adddates built both lists.
            selecteddate = dateobjects.get(i);
            String datesetrof=String.valueOf(dateobjects.get(i)).split(" ")[0];

            txt_day.setText(datesetrof);
            // Stored before the load starts, because tom0rrow reads it to compute the end of the
            // range.
            selectedindex = i;

            getdatafromdate();
        }

    }
/**
 * Each call starts a fresh sossubmitAsyncTask1. Its onPostExecute continues the chain into
 * gethistory when bags are found.
 */
private void getdatafromdate(){

    new sossubmitAsyncTask1().execute();
}
    @Override
    public void onResume() {
        super.onResume();
        ((HistoryActivity) getActivity()).setCurrObject_fragsend(FramentSentData.this);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }


    /**
     * Returns the current moment moved back k days, with hour and minute set to 0. Seconds and
     * milliseconds keep the values they had at the moment of the call. For example, k = 2 gives
     * two days ago at 00:00.
     */
    private Date yesterday(int k) {
        final Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -k);
        DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        Date strDate1 = cal.getTime();
        String strDate = dateFormat.format(strDate1);
        strDate1.setHours(0);
        strDate1.setMinutes(0);
        return strDate1;
    }

    /**
     * Gives the day after the selected one by going back selectedindex - 1 days. With index 0 the
     * offset is -1, so one day is added and the result is tomorrow at 00:00. With index 3 it is
     * two days ago. Together with selecteddate, this bounds the query to one calendar day.
     */
    private Date tom0rrow() {
        final Calendar cal = Calendar.getInstance();
        int k = selectedindex - 1;
        cal.add(Calendar.DATE, -k);
        DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        Date strDate1 = cal.getTime();
        String strDate = dateFormat.format(strDate1);
        strDate1.setHours(0);
        strDate1.setMinutes(0);
        return strDate1;
    }

    /**
     * Loads every bag of this user with sent flag "1", without a date range or a usertype filter.
     * It then switches the panels and starts gethistory if any bags were found.
     */
    private class sossubmitAsyncTask extends AsyncTask {
        @Override

        protected Object doInBackground(Object[] objects) {
            localbagsbydate.clear();
            // The query returns a new list that replaces the field, so the clear above only
            // empties the previous list object.
            localbagsbydate = ((HistoryActivity) getActivity()).getDb().bag_dao().getallUnsendBagsofuser(Constants.USERID,"1",Constants.LOCALUSERID,
                    "5", "6");


            return null;
        }


        @Override
        protected void onPostExecute(Object o) {

            if (localbagsbydate.size() > 0) {
                rr_select_date.setVisibility(View.GONE);
                ll_data_sent.setVisibility(View.VISIBLE);
                gethistory();
            } else {
                rr_select_date.setVisibility(View.VISIBLE);
                ll_data_sent.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Date-range load started for each day choice. It keeps bags of the current login type, then
     * shows the list or the empty state.
     */
    class sossubmitAsyncTask1 extends AsyncTask {
        @Override

        protected Object doInBackground(Object[] objects) {
            // Both lists are cleared before the activity check, so a detached fragment ends with
            // empty lists and onPostExecute shows the empty state.
            localbagsbydate.clear();
            temaplocalbagsbydate.clear();
            if((HistoryActivity) getActivity()!=null) {
                // Bounds are selecteddate and tom0rrow(), with sent flag "1". The end bound uses
                // selectedindex as it is when this background step runs.
                List<Bag> localbagsbydateNew = ((HistoryActivity) getActivity()).getDb().bag_dao().sentgetinbetweendata2(Constants.USERID, selecteddate, tom0rrow(), "1",
                        Constants.LOCALUSERID, "5", "6");

                for (int i = 0; i < localbagsbydateNew.size(); i++) {
                    // Bags with a null usertype are skipped before equals is called, so they never
                    // reach either list.
                    if (localbagsbydateNew.get(i).getUsertype()!=null){
                        Log.e("usertype==>", localbagsbydateNew.get(i).getUsertype());
                       // A matching bag is appended to both lists at the same point, so before the
                       // reverse below the two lists hold the same bags in the same order.
                       if (localbagsbydateNew.get(i).getUsertype().equals(logintype)){
                           localbagsbydate.add(localbagsbydateNew.get(i));
                           temaplocalbagsbydate.add(localbagsbydateNew.get(i));
                       }else{
                           if (localbagsbydateNew.get(i).getUsertype().equals(logintype)){
                               localbagsbydate.add(localbagsbydateNew.get(i));
                               temaplocalbagsbydate.add(localbagsbydateNew.get(i));
                           }
                       }
                    }

                        Log.e("localbagsateobserver==>", localbagsbydateNew.get(i).getSelectedrole() + localbagsbydateNew.get(i).getLocaluserid());
                }

                // Only the copy is reversed: localbagsbydate keeps the query order, while the row
                // map entries all point to the reversed temaplocalbagsbydate.
                Collections.reverse(temaplocalbagsbydate);
            }
            return null;
        }


        @Override
        protected void onPostExecute(Object o) {

            // Runs on the main thread, so touching views here is allowed. The list is shown only
            // when at least one bag passed the filter.
            if (localbagsbydate.size() > 0) {
                rr_select_date.setVisibility(View.GONE);
                ll_data_sent.setVisibility(View.VISIBLE);
                gethistory();
            } else {
                rr_select_date.setVisibility(View.VISIBLE);
                ll_data_sent.setVisibility(View.GONE);
            }

            // The snackbar appears exactly when the empty panel was chosen above, and only while
            // the fragment still has an activity.
            if((HistoryActivity) getActivity()!=null){
                if (ll_data_sent.getVisibility()==View.GONE){
                    ((HistoryActivity) getActivity()).showSnackBarRed("No sent data found");
                }
            }
        }
    }

    /**
     * Starts the grouping step. It is called only after a load has found at least one bag.
     */
    private void gethistory() {

        new sossubmitAsyncTask2().execute();

    }

    /**
     * Groups localbagsbydate by facility and collection timestamp off the main thread, then sorts
     * the rows and attaches the adapter on the main thread.
     */
    class sossubmitAsyncTask2 extends AsyncTask {
        @Override

        protected Object doInBackground(Object[] objects) {

            historylistlist.clear();
            maphistorylist.clear();
            // Without an activity, both lists stay cleared and shortbytime has nothing to show.
            if((HistoryActivity) getActivity()!=null){
            List<HCF> hcfList = ((HistoryActivity) getActivity()).getDb().hcf_dao().getAllhcffrag();
            // Every facility is checked against every bag, so the work grows as facilities times
            // bags.
            for (int i = 0; i < hcfList.size(); i++) {

                List<Bag> removedbulist = new ArrayList<>();
                List<Date> dateList = new ArrayList<>();
                HashMap<String, List<Bag>> datemap = new HashMap<>();
                List<Bag> localtempbaglist = new ArrayList<>();
                // dateList and localtempbaglist grow together, so index k of one matches index k
                // of the other for this facility.
                for (int k = 0; k < localbagsbydate.size(); k++) {
                    if (hcfList.get(i).getClientID().equals(localbagsbydate.get(k).getClientId())) {
                        dateList.add(localbagsbydate.get(k).getCollectionDate());
                        localtempbaglist.add(localbagsbydate.get(k));
                    }
                }
                List<Date> tempdatelist = new ArrayList<>();

                tempdatelist.addAll(dateList);
                // The HashSet drops duplicate timestamps but gives no order. For example, three
                // bags at 10:15 and one at 11:40 for the same facility give two Dates and
                // therefore two History rows.
                Set<Date> places = new HashSet<>();
                places.addAll(tempdatelist);
                tempdatelist.clear();
                tempdatelist.addAll(places);
                for (int s = 0; s < tempdatelist.size(); s++) {
                    HashMap<String, List<Bag>> datemap1 = new HashMap<>();
                    for (int l = 0; l < dateList.size(); l++) {
                        if (tempdatelist.get(s).equals(dateList.get(l))) {
                            removedbulist.add(localtempbaglist.get(l));
                        }
                    }

                    // The time text is the Date's hour and minute, zero-padded. For example, 9
                    // hours 5 minutes becomes "09:05".
                    historylistlist.add(new History(tempdatelist.get(s), hcfList.get(i).getName(), String.format("%02d:%02d", (tempdatelist.get(s).getHours()), tempdatelist.get(s).getMinutes())));
                    // Stores the shared day list object under the facility name. If
                    // temaplocalbagsbydate is cleared later, this entry empties too.
                    datemap1.put(hcfList.get(i).getName(), temaplocalbagsbydate);
                    maphistorylist.add(datemap1);
                    int y = localbagsbydate.size();
                }
            }
        }
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            // Runs on the main thread once grouping is done, so shortbytime may touch the
            // RecyclerView.
            System.out.println("************************** "+historylistlist.size());

            shortbytime();
        }
    }

    /**
     * Orders the grouped rows newest first and attaches a new adapter. It also mirrors the rows
     * and their bag lists into static lists in Constants.
     */
    private void shortbytime() {
        sortedbaglist.clear();
        List<Date> dateList = new ArrayList<>();
        datelistbysortfinal = new ArrayList<>();
        dateList.clear();
        datelistbysortfinal.clear();
        /**Sorting date by short and adding into string list*/
        for (int i = 0; i < historylistlist.size(); i++) {
            // Collects each distinct row Date once, in first-seen order. Equal timestamps from
            // different facilities merge into one entry here.
            if (historylistlist.size() > 0 && !dateList.contains(historylistlist.get(i).getDd()))
                dateList.add(historylistlist.get(i).getDd());
        }
        // The reverse comparator puts the newest Date first.
        Collections.sort(dateList, Collections.reverseOrder());
        if (historylistlist.size() != 0 && dateList.size() != 0) {
            for (int j = 0; j < dateList.size(); j++) {
                if (historylistlist.size() != 0) {
                    for (int k = 0; k < historylistlist.size(); k++) {
                        try {
                            if (historylistlist.get(k).getDd() != null) {
                                try {
                                    // For each date in order, every row with that date is appended
                                    // together with its bag list. This keeps both result lists the
                                    // same length, even when several facilities share a timestamp.
                                    if (dateList.get(j).equals(historylistlist.get(k).getDd())) {
                                        datelistbysortfinal.add(historylistlist.get(k));
                                        sortedbaglist.add(maphistorylist.get(k).get(historylistlist.get(k).getName()));
                                        // The static copy is rebuilt from the whole sortedbaglist
                                        // after each append, so it ends equal to sortedbaglist.
                                        Constants.sortedbaglist_excel_file.clear();
                                        Constants.sortedbaglist_excel_file.addAll(sortedbaglist);

                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            // The adapter is replaced only when there is at least one row. With none, the
            // previously attached adapter stays in place.
            senddataAdaptor = new SenddataAdaptor(getActivity(), datelistbysortfinal);
            // The static row copy is refreshed together with the new adapter, so it matches what
            // is on screen.
            Constants.sentDataList_excel_fn.clear();
            Constants.sentDataList_excel_fn.addAll(datelistbysortfinal);
            recycle_send.setAdapter(senddataAdaptor);
        }
    }

    /**
     * Builds a single combined receipt: counts and weights are summed over every row and
     * subcenter, and the header and history lines take the values from the last group visited. The
     * receipt is handed to printerCheck as a one-element list.
     */
    private void printfdatafinally_S2case() {
        Log.e("hehehehe", "jehehehe");
        String fn = Utils.getFacility() + "\n" + "\n";
        List<String> stringArray = new ArrayList<>();
        String hcf_info = "";
        String hcf_info_id = "";
        String subccenter_info = "";
        String hist_info = "";
        String constantheader="";
        double yellow_weight = 0.0;
        double red_weight = 0.0;
        double blue_weight = 0.0;
        double white_weight = 0.0;
        double cyto_weight = 0.0;
        double other_weight = 0.0;

        int yellow_count = 0;
        int red_count = 0;
        int blue_count = 0;
        int white_count = 0;
        int cyto_count = 0;
        int other_count = 0;
        // The totals declared above are never reset inside this loop, so they accumulate across
        // all rows.
        for (int j = 0; j < sortedbaglist.size(); j++) {
            System.out.println("FragmentUnsentData======" + temaplocalbagsbydate.size());
            System.out.println("FragmentUnsentData=localbagsbydate=====" + localbagsbydate.size());
            List<Bag> localtempbaglist = new ArrayList<>();
            localtempbaglist = sortedbaglist.get(j);
            List<Bag> localbags1 = new ArrayList<>();
            localbags1.clear();
            for (int k = 0; k < localtempbaglist.size(); k++) {
                // Same exact-timestamp narrowing as the row click, giving the bags of row j only.
                if (localtempbaglist.get(k).getCollectionDate().equals(datelistbysortfinal.get(j).getDd())) {
                    localbags1.add(localtempbaglist.get(k));
                }

            }


            List<String> subcenterlistarray = new ArrayList<>();
            for (int l = 0; l < localbags1.size(); l++) {
                subcenterlistarray.add(localbags1.get(l).getSubcenter());
            }
            // Removes duplicate subcenter codes, so each code is visited once, in HashSet order.
            Set<String> subcentermap = new HashSet<>();
            subcentermap.addAll(subcenterlistarray);
            subcenterlistarray.clear();
            subcenterlistarray.addAll(subcentermap);
            for (int k = 0; k < subcenterlistarray.size(); k++) {
                List<Bag> localbag2 = new ArrayList<>();
                for (int l = 0; l < localbags1.size(); l++) {
                    if (localbags1.get(l).getSubcenter().equals(subcenterlistarray.get(k))) {
                        localbag2.add(localbags1.get(l));
                    }
                }

                if (Constants.ROLEID.equals("4")) {
                    Log.e("satnamji=>", "5");
                    // Looks up a value by the first bag's ID: "2" selects header variant 2 and
                    // anything else selects variant 1. Utils.newheader below replaces this choice.
                    if (((HistoryActivity)getActivity()).getDb().bag_dao().getbagvyid(localbag2.get(0).getId()).equals("2")) {
                        Log.e("satnamji=>", "6");
                        constantheader = Utils.getconstantheader(2);
                    } else {
                        constantheader = Utils.getconstantheader(1);
                        Log.e("satnamji=>", "7");
                    }
                } else {
                    constantheader = Utils.getconstantheader(0);
                }
                // The formatted text must contain a space. The part before it is used as the date
                // and the part after it as the time, and text without a space throws
                // ArrayIndexOutOfBoundsException at arraydate[1].
                String formatedate = Utils.changeFormatprinter(localbags1.get(0).getCollectionDate());
                String[] arraydate = formatedate.split(" ");
                String datess = arraydate[0];
                String timess = arraydate[1];



                // Role "5" prints an HCF HIST label, role "3" prints a SCAN HIST label, and every
                // other role prints only spaces before the date and time.
                if (Constants.ROLEID.equals("5")){
                    hist_info = String.format("%2s\n", "HCF HIST         " + datess + "::" + timess);
                }else{
                    if (Constants.ROLEID.equals("3")){
                        hist_info = String.format("%2s\n", "SCAN HIST       " + datess + "::" + timess);
                    }else{
                        hist_info = String.format("%2s\n", "                " + datess + "::" + timess);
                    }

                }


                // Town, facility name and district are looked up from the first bag's client ID.
                // Subcenter grouping does not separate clients, so that ID stands for the whole
                // group.
                String townid = ((HistoryActivity)getActivity()).getDb().hcf_dao().gettownid(localbag2.get(0).getClientId());
                String towname = ((HistoryActivity)getActivity()).getDb().town_dao().gettownbyid(townid);
                String HCf_Name = ((HistoryActivity)getActivity()).getDb().hcf_dao().getname(localbag2.get(0).getClientId());
                String hcf_distid = ((HistoryActivity)getActivity()).getDb().hcf_dao().getdistrictid(localbag2.get(0).getClientId());
                String dist_name = ((HistoryActivity)getActivity()).getDb().districtdao().getdistrictname(hcf_distid);
                String subccnt_code = localbag2.get(0).getSubcenter();
                String subcetner_name = ((HistoryActivity)getActivity()).getDb().subCenter_dao().getsubcenterbycode(subccnt_code);

                // Overwrites the role-based header chosen above, so only this value reaches the
                // receipt.
                constantheader = Utils.newheader(towname,localbag2.get(0).getClientId());

                // Pads the facility name with spaces to 22 characters. A 15-character name gets 7
                // spaces, and names of 22 characters or more stay unchanged.
                int towwnlength = HCf_Name.length();
                int toweorradd = 22 - towwnlength;
                if (towwnlength < 22) {
                    for (int x = 0; x < toweorradd; x++) {
                        HCf_Name = HCf_Name + " ";
                    }
                }

                String hcf_info1 =   HCf_Name + " (" + localbag2.get(0).getClientId() + ")";
                hcf_info = String.format("%2s\n", hcf_info1);
                hcf_info_id = String.format("%2s \n", towname + " ; " + dist_name);

                int cntid = 0;
                int octoo=18;
                if (subcetner_name != null) {
                    cntid = subcetner_name.length();
                }

                // A 10-character subcenter name gives 8, and the loop below then adds 9 spaces
                // because it runs through h = 8 inclusive. A null name starts at 18 and becomes
                // the text "null" followed by 19 spaces.
                if (cntid < 18) {
                    octoo = 18 - cntid;
                }else{
                    octoo=0;
                }
                for (int h = 0; h <= octoo; h++) {
                    subcetner_name = subcetner_name + " ";
                }

                // This variant always prints the blank SC and ID line, whatever the subcenter.
                String k1 = "SC:                    ID: ";
                subccenter_info = String.format("%2s\n", k1);

                //---------------------------------------------------------------
                //Get All Details for Bag, summed over every subcenter
                for (Bag bag : localbag2) {
                    // Colour codes "0" to "4" map to yellow, red, blue, white and cyto. Weights
                    // are parsed with Float.parseFloat, which throws on text that is not a number.
                    if (bag.getColourcode().equals("0")) {
                        yellow_count = yellow_count + 1;
                        yellow_weight = yellow_weight + Float.parseFloat(bag.getWeight());
                    } else if (bag.getColourcode().equals("1")) {
                        red_count = red_count + 1;
                        red_weight = red_weight + Float.parseFloat(bag.getWeight());
                    } else if (bag.getColourcode().equals("2")) {
                        blue_count = blue_count + 1;
                        blue_weight = blue_weight + Float.parseFloat(bag.getWeight());
                    } else if (bag.getColourcode().equals("3")) {
                        white_count = white_count + 1;
                        white_weight = white_weight + Float.parseFloat(bag.getWeight());
                    } else if (bag.getColourcode().equals("4")) {
                        cyto_count = cyto_count + 1;
                        cyto_weight = cyto_weight + Float.parseFloat(bag.getWeight());
                    } else if (bag.getColourcode().equals("5")) {
                        // Code "5" bags with the weight text "0.0" are neither counted nor
                        // weighed. Codes outside "0" to "5" are ignored altogether.
                        if (!bag.getWeight().equalsIgnoreCase("0.0")) {
                            other_count = other_count + 1;
                            other_weight = other_weight + Float.parseFloat(bag.getWeight());
                        }
                    }
                }
                //----------------------------------------------------
            }
        }

        // %2s only sets a minimum width of 2, so the spacing inside each literal piece sets the
        // columns of the printed table.
        String headerrategory = String.format("%2s %2s %2s\n", "    CATEGORY", " BAGS", "   WT(kg)");
        String dotgory = String.format("%2s %2s %2s\n", "    --------", " ----", "   ------");
        String wiighttt = String.format("%2s %2s %2s\n", "    YELLOW  ", " " + setdataforbagcount(yellow_count) ,
                "   " +Utils.weightsumformat((String.valueOf(Utils.formattedDouble(yellow_weight)))));
        String wiighteddddd1 = String.format("%2s %2s %2s\n", "    RED     ", " " + setdataforbagcount(red_count) ,
                "   " +Utils.weightsumformat((String.valueOf(Utils.formattedDouble( red_weight)))));
        String wiighteddddd2 = String.format("%2s %2s %2s\n", "    BLUE    " ," " +setdataforbagcount( blue_count ),
                "   " + Utils.weightsumformat((String.valueOf(Utils.formattedDouble(blue_weight)))));
        String wiighteddddd3 = String.format("%2s %2s %2s\n", "    WHITE   ", " " + setdataforbagcount(white_count) ,
                "   " + Utils.weightsumformat((String.valueOf(Utils.formattedDouble(white_weight)))));
        String wiighteddddd4 = String.format("%2s %2s %2s\n", "    CYTO    " , " " +setdataforbagcount( cyto_count) ,
                "   " + Utils.weightsumformat((String.valueOf(Utils.formattedDouble(cyto_weight)))));
        String wiighteddddd5 = String.format("%2s %2s %2s\n", "    OTHERS  ", " " + setdataforbagcount(other_count) ,
                "   " + Utils.weightsumformat((String.valueOf(Utils.formattedDouble(other_weight)))));
        // Sum of the six category weights. The bag total on the next line likewise adds the six
        // counts.
        Double weightsum = yellow_weight + red_weight + blue_weight + white_weight + cyto_weight + other_weight;
        String wiighttt1 = String.format("%2s %2s %2s\n", "    TOTAL   ", " " +setdataforbagcount(yellow_count + red_count + blue_count + white_count + cyto_count + other_count),
                "   " +Utils.weightsumformat(String.valueOf(Utils.formattedDouble(weightsum))));

        String Unsentcountt = "";
        // A count of zero or less prints as 0.
        if (unsendcount > 0) {
            Unsentcountt = "<S>UNSENT COUNT:" + unsendcount + "<S>";
        } else {
            Unsentcountt = "<S>UNSENT COUNT:" + 0 + "<S>";
        }
        Unsentcountt = String.format("%2s\n", Unsentcountt);


        String headerconstant = "";

        // The header variant here comes from logintype alone. Its "S C A N" text is swapped for "H
        // I S T" when the receipt is assembled.
        if (logintype.equals("2")) {
            headerconstant= Utils.getconstantheader(2)+"\n";
        }else if (logintype.equals("1")) {
            headerconstant= Utils.getconstantheader(1)+"\n";
        }else{

            headerconstant= Utils.getconstantheader(0)+"\n";

        }


        // Role "4" receipts carry the Utils.newheader text and no facility lines. Other roles omit
        // that header and print the facility name, town and district instead.
        if (Constants.ROLEID.equals("4")){

            fn = fn + constantheader + "--------------------------------\n" +
                    headerconstant.replace("S C A N","H I S T") + "--------------------------------\n" +
                    hist_info +  "--------------------------------\n" +
                    subccenter_info +
                    "--------------------------------\n" +
                    headerrategory + dotgory + wiighttt + wiighteddddd1 + wiighteddddd2 + wiighteddddd3 + wiighteddddd4 + wiighteddddd5 +
                    "--------------------------------\n" +
                    wiighttt1 +
                    Unsentcountt;

        }else{

            fn = fn  + "--------------------------------\n" +
                    headerconstant.replace("S C A N","H I S T") +
                    "--------------------------------\n" +
                    hist_info +
                    hcf_info +
                    hcf_info_id +
                    "--------------------------------\n" +
                    subccenter_info +
                    "--------------------------------\n" +
                    headerrategory + dotgory + wiighttt + wiighteddddd1 + wiighteddddd2 + wiighteddddd3 + wiighteddddd4 + wiighteddddd5 +
                    "--------------------------------\n" +
                    wiighttt1 +
                    Unsentcountt;
        }

        System.out.println("Printer=========" + fn);
        stringArray.add(fn);
        System.out.println("========Count" + stringArray.size());
        ((HistoryActivity)getActivity()).printerCheck(stringArray);
    }

    /**
     * Builds one receipt per subcenter per row, each with its own totals, and passes the whole
     * list to printerCheck.
     */
    private void printfdatafinally() {
        List<String> stringArray = new ArrayList<>();
        System.out.println("==========size1" + sortedbaglist.size());
        for (int i = 0; i < temaplocalbagsbydate.size(); i++) {
        }
        for (int j = 0; j < sortedbaglist.size(); j++) {
            List<Bag> localtempbaglistnew = new ArrayList<>();
            localtempbaglistnew = sortedbaglist.get(j);
            List<Bag> localbags1 = new ArrayList<>();
            localbags1.clear();
            // Narrows row j's bag list to bags with exactly the row's timestamp, as the row click
            // does.
            for (int k = 0; k < localtempbaglistnew.size(); k++) {
                if (localtempbaglistnew.get(k).getCollectionDate().equals(datelistbysortfinal.get(j).getDd())) {
                    localbags1.add(localtempbaglistnew.get(k));
                }
            }
            List<String> subcntrlist = new ArrayList<>();
            for (int sf = 0; sf < localbags1.size(); sf++) {
                subcntrlist.add(localbags1.get(sf).getSubcenter());
            }
            // Removes duplicate subcenter codes. Each group built below then holds only bags with
            // one code.
            Set<String> subcntrlist12 = new HashSet<>();
            subcntrlist12.addAll(subcntrlist);
            subcntrlist.clear();
            subcntrlist.addAll(subcntrlist12);
            for (int k = 0; k < subcntrlist.size(); k++) {

                List<Bag> localtempbaglistnew1 = new ArrayList<>();
                for (int q = 0; q < localbags1.size(); q++) {
                    if (localbags1.get(q).getSubcenter().equals(subcntrlist.get(k)))
                        localtempbaglistnew1.add(localbags1.get(q));
                }

                String fn = Utils.getFacility()+ "\n" + "\n";

                String constantheader="";

                if (Constants.ROLEID.equals("4")) {
                    Log.e("satnamji=>", "1");

                    // Each group comes from a code seen in localbags1, so it holds at least one
                    // bag and get(0) is defined.
                    System.out.println("===========localtempbaglistnew" + localtempbaglistnew1.get(0).getId());

                    if (((HistoryActivity)getActivity()).getDb().bag_dao().getbagvyid(localtempbaglistnew1.get(0).getId()).equals("2")) {
                        Log.e("satnamji=>", "2");
                        constantheader = Utils.getconstantheader(2);
                    } else {
                        Log.e("satnamji=>", "3");
                        constantheader = Utils.getconstantheader(1);
                    }
                } else {
                    constantheader = Utils.getconstantheader(0);

                }
                // The date and time come from the whole row rather than the group. Every bag in
                // localbags1 shares the row's timestamp, so both give the same value.
                String formatedate = Utils.changeFormatprinter(localbags1.get(0).getCollectionDate());
                String[] arraydate = formatedate.split(" ");
                String datess = arraydate[0];
                String timess = arraydate[1];
                String hist_info = "";

                // Role "5" prints an HCF HIST label, role "3" prints a SCAN HIST label, and every
                // other role prints spaces before the date and time.
                if (Constants.ROLEID.equals("5")){
                    hist_info = String.format("%2s\n", "HCF HIST         " + datess + "::" + timess);
                }else{
                    if (Constants.ROLEID.equals("3")){
                        hist_info = String.format("%2s\n", "SCAN HIST       " + datess + "::" + timess);
                    }else{
                        hist_info = String.format("%2s\n", "                 " + datess + "::" + timess);
                    }

                }


                // Facility, town and district come from the first bag's client ID. The group is
                // split by subcenter only, so that ID stands for all bags in it.
                String townid = ((HistoryActivity)getActivity()).getDb().hcf_dao().gettownid(localtempbaglistnew1.get(0).getClientId());
                String towname = ((HistoryActivity)getActivity()).getDb().town_dao().gettownbyid(townid);
                String HCf_Name = ((HistoryActivity)getActivity()).getDb().hcf_dao().getname(localtempbaglistnew1.get(0).getClientId());
                String hcf_distid = ((HistoryActivity)getActivity()).getDb().hcf_dao().getdistrictid(localtempbaglistnew1.get(0).getClientId());
                String dist_name = ((HistoryActivity)getActivity()).getDb().districtdao().getdistrictname(hcf_distid);
                String subccnt_code = localtempbaglistnew1.get(0).getSubcenter();
                String subcetner_name = ((HistoryActivity)getActivity()).getDb().subCenter_dao().getsubcenterbycode(subccnt_code);

                // Replaces the role-based header chosen above. Only the role "4" layout prints
                // constantheader.
                constantheader = Utils.newheader(towname,localtempbaglistnew1.get(0).getClientId());

                // Pads the facility name to 22 characters. For example, a 15-character name gets 7
                // trailing spaces.
                int towwnlength = HCf_Name.length();
                int toweorradd = 22 - towwnlength;
                if (towwnlength < 22) {
                    for (int x = 0; x < toweorradd; x++) {
                        HCf_Name = HCf_Name + " ";
                    }
                }

                String hcf_info1 =   HCf_Name + " (" + localtempbaglistnew1.get(0).getClientId() + ")";
                String hcf_info = String.format("%2s\n", hcf_info1);
                String hcf_info_id = String.format("%2s \n", towname + " ; " + dist_name);

                int cntid = 0;
                int octoo=18;
                if (subcetner_name != null) {
                    cntid = subcetner_name.length();
                }

                // Same padding as in the combined receipt: a name of length n below 18 gets 19 - n
                // spaces, and a name of 18 or more characters gets one space. A null name becomes
                // "null" plus 19 spaces, which the replace below strips.
                if (cntid < 18) {
                    octoo = 18 - cntid;
                }else{
                    octoo=0;
                }
                for (int h = 0; h <= octoo; h++) {
                    subcetner_name = subcetner_name + " ";
                }



                String subccenter_info = "";
                // Subcenter code "00" or role "3" prints a blank SC and ID line. Otherwise the
                // padded name, with "null" removed, and the code are each wrapped in /b/ markers.
                if (subccnt_code.equals("00")) {
                    String k1 = "SC:                    ID: ";
                    subccenter_info = String.format("%2s\n", k1);
                } else if (Constants.ROLEID.equals("3")) {
                    String k1 = "SC:                    ID: ";
                    subccenter_info = String.format("%2s\n", k1);
                } else {
                    String k1 = "SC: /b/" + subcetner_name.replace("null", "") + "/b/ ID: /b/" + subccnt_code + "/b/" ;
                    subccenter_info = String.format("%2s\n", k1);
                }
                // Totals restart for every subcenter group, unlike the combined receipt, where
                // they run across all groups.
                double yellow_weight = 0.0;
                double red_weight = 0.0;
                double blue_weight = 0.0;
                double white_weight = 0.0;
                double cyto_weight = 0.0;
                double other_weight = 0.0;

                int yellow_count = 0;
                int red_count = 0;
                int blue_count = 0;
                int white_count = 0;
                int cyto_count = 0;
                int other_count = 0;

                //---------------------------------------------------------------
                //Get All Details for Bag
                for (Bag bag : localtempbaglistnew1) {
                    // Colour codes "0" to "4" map to yellow, red, blue, white and cyto. Code "5"
                    // with weight text "0.0" is skipped, and unknown codes add nothing.
                    if (bag.getColourcode().equals("0")) {
                        yellow_count = yellow_count + 1;
                        yellow_weight = yellow_weight + Float.parseFloat(bag.getWeight());
                    } else if (bag.getColourcode().equals("1")) {
                        red_count = red_count + 1;
                        red_weight = red_weight + Float.parseFloat(bag.getWeight());
                    } else if (bag.getColourcode().equals("2")) {
                        blue_count = blue_count + 1;
                        blue_weight = blue_weight + Float.parseFloat(bag.getWeight());
                    } else if (bag.getColourcode().equals("3")) {
                        white_count = white_count + 1;
                        white_weight = white_weight + Float.parseFloat(bag.getWeight());
                    } else if (bag.getColourcode().equals("4")) {
                        cyto_count = cyto_count + 1;
                        cyto_weight = cyto_weight + Float.parseFloat(bag.getWeight());
                    } else if (bag.getColourcode().equals("5")) {
                        if (!bag.getWeight().equalsIgnoreCase("0.0")) {
                            other_count = other_count + 1;
                            other_weight = other_weight + Float.parseFloat(bag.getWeight());
                        }
                    }
                }
                //----------------------------------------------------

                //Print to Printer
                String headerrategory = String.format("%2s %2s %2s\n", "    CATEGORY", " BAGS", "   WT(kg)");
                String dotgory = String.format("%2s %2s %2s\n", "    --------", " ----", "   ------");

                String wiighttt = String.format("%2s %2s %2s\n", "    YELLOW  ", " " + setdataforbagcount(yellow_count) ,
                        "   " +Utils.weightsumformat((String.valueOf(Utils.formattedDouble(yellow_weight)))));
                String wiighteddddd1 = String.format("%2s %2s %2s\n", "    RED     ", " " + setdataforbagcount(red_count) ,
                        "   " +Utils.weightsumformat((String.valueOf(Utils.formattedDouble( red_weight)))));
                String wiighteddddd2 = String.format("%2s %2s %2s\n", "    BLUE    " ," " +setdataforbagcount( blue_count ),
                        "   " + Utils.weightsumformat((String.valueOf(Utils.formattedDouble(blue_weight)))));
                String wiighteddddd3 = String.format("%2s %2s %2s\n", "    WHITE   ", " " + setdataforbagcount(white_count) ,
                        "   " + Utils.weightsumformat((String.valueOf(Utils.formattedDouble(white_weight)))));
                String wiighteddddd4 = String.format("%2s %2s %2s\n", "    CYTO    " , " " +setdataforbagcount( cyto_count) ,
                        "   " + Utils.weightsumformat((String.valueOf(Utils.formattedDouble(cyto_weight)))));
                String wiighteddddd5 = String.format("%2s %2s %2s\n", "    OTHERS  ", " " + setdataforbagcount(other_count) ,
                        "   " + Utils.weightsumformat((String.valueOf(Utils.formattedDouble(other_weight)))));
                Double weightsum = yellow_weight + red_weight + blue_weight + white_weight + cyto_weight + other_weight;
                String wiighttt1 = String.format("%2s %2s %2s\n", "    TOTAL   ", " " +setdataforbagcount(yellow_count + red_count + blue_count + white_count + cyto_count + other_count),
                        "   " +Utils.weightsumformat(String.valueOf(Utils.formattedDouble(weightsum))));
                //Append Unsent count
                String Unsentcountt = "";
                // A count of zero or less prints as 0.
                if (unsendcount > 0) {
                    Unsentcountt = "<S>UNSENT COUNT:" + unsendcount + "<S>";
                } else {
                    Unsentcountt = "<S>UNSENT COUNT:" + 0 + "<S>";
                }

                Log.e("rollid", Constants.ROLEID);

                String headerconstant = "";
                // Roles "5" and "3" always use header variant 0 without a trailing newline. Other
                // roles choose the variant by logintype and add a newline.
                if (Constants.ROLEID.equals("5") || Constants.ROLEID.equals("3")) {
                    headerconstant=Utils.getconstantheader(0);
                } else {
                    if (logintype.equals("2")){
                        headerconstant=Utils.getconstantheader(2)+"\n";
                    }else if (logintype.equals("1")){
                        headerconstant=Utils.getconstantheader(1)+"\n";
                    }else{
                        headerconstant=Utils.getconstantheader(0)+"\n";
                    }

                }

                String versiondata = "";

                versiondata     = version;

                // Footer holds the unsent count, the version on an indented line of its own and a
                // closing rule.
                String finaldata = String.format("%2s\n", Unsentcountt + "\n           " + versiondata + "\n--------------------------------\n");


                // Role "4" prints the Utils.newheader text and no facility lines. Other roles
                // print the facility name, town and district instead.
                if (Constants.ROLEID.equals("4")){
                    fn = fn + constantheader + "--------------------------------\n" +
                            headerconstant.replace("S C A N","H I S T")+ "--------------------------------\n" +
                            hist_info.replace("null","") +
                            "--------------------------------\n" +
                            subccenter_info +
                            "--------------------------------\n" +
                            headerrategory + dotgory + wiighttt + wiighteddddd1 + wiighteddddd2 + wiighteddddd3 + wiighteddddd4 + wiighteddddd5 +
                            "--------------------------------\n" +
                            wiighttt1 +
                            finaldata;

                }else{
                    fn = fn  + "--------------------------------\n" +
                            headerconstant.replace("S C A N","H I S T")+ "--------------------------------\n" +
                            hist_info.replace("null","") +
                            hcf_info + hcf_info_id +
                            "--------------------------------\n" +
                            subccenter_info +
                            "--------------------------------\n" +
                            headerrategory + dotgory + wiighttt + wiighteddddd1 + wiighteddddd2 + wiighteddddd3 + wiighteddddd4 + wiighteddddd5 +
                            "--------------------------------\n" +
                            wiighttt1 +
                            finaldata;
                }


                System.out.println("Printer=========3" + fn);
                // One string per subcenter group. The list follows rows newest first, and within a
                // row the subcenters appear in HashSet order.
                stringArray.add(fn);

            }

        }




        System.out.println("========Count" + stringArray.size());
        ((HistoryActivity)getActivity()).printerCheck(stringArray);
    }
    /**
     * Pads a count for the BAGS column. For example, 7 becomes three spaces then 7, 12 gets two
     * spaces on each side, 123 one space on each side, and four or more characters are left as
     * they are.
     */
    private String setdataforbagcount(int count)
    {
        String count1 = "";
        if (String.valueOf(count).length() == 1)
        {
            count1 = "   " + String.valueOf(count);
        } else if (String.valueOf(count).length() == 2)
        {
            count1 = "  " + String.valueOf(count) + "  ";
        } else if (String.valueOf(count).length() == 3)
        {
            count1 = " " + String.valueOf(count) + " ";
        }else{
            count1 = String.valueOf(count);
        }
        return  count1;
    }



    /**
     * Formats the Date as yyyy-MM-dd HH:mm in the default time zone. The value is also printed
     * once to standard output before it is returned.
     */
    public String changeFormat(Date time) {
        SimpleDateFormat DateFor = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String stringDate = DateFor.format(time);

        System.out.println("========collectiondatenew" + DateFor.format(time));
        return DateFor.format(time);
    }

    /**
     * Reloads the bags on the calling thread. If any are found, it opens the confirmation dialog
     * from Utils.showdialog with this fragment; otherwise it shows a red snackbar.
     */
    public void printdata() {


        localbagsbydate.clear();
        if (selecteddate == null) {
            // Without a selected day, every sent bag of this user is taken.
            localbagsbydate = ((HistoryActivity) getActivity()).getDb().bag_dao().getallUnsendBagsofuser(Constants.USERID,"1",Constants.LOCALUSERID,
                    "5", "6");
        } else {
            // Unlike the background load, this query result is not filtered by usertype, so
            // localbagsbydate may hold bags the list does not show.
            localbagsbydate = ((HistoryActivity) getActivity()).getDb().bag_dao().sentgetinbetweendata2(Constants.USERID, selecteddate, tom0rrow(), "1",Constants.LOCALUSERID,
                    "5", "6");
        }

        if (localbagsbydate.size() > 0) {
            Utils.showdialog(getString(R.string.printer_data_msg), this, getActivity());
        } else {
            ((HistoryActivity) getActivity()).showSnackBarRed("No sent data to Print");
        }
    }

    /**
     * Synchronous copy of the grouping in sossubmitAsyncTask2, without the activity null check,
     * followed by shortbytimeprint.
     */
    public void gethistoryprint() {


        historylistlist.clear();
        maphistorylist.clear();
        List<HCF> hcfList = ((HistoryActivity) getActivity()).getDb().hcf_dao().getAllhcffrag();
        for (int i = 0; i < hcfList.size(); i++) {
            List<Bag> removedbulist = new ArrayList<>();
            List<Date> dateList = new ArrayList<>();
            List<Bag> localtempbaglist = new ArrayList<>();
            // dateList and localtempbaglist grow together here as well, so index k of one matches
            // index k of the other.
            for (int k = 0; k < localbagsbydate.size(); k++) {
                if (hcfList.get(i).getClientID().equals(localbagsbydate.get(k).getClientId())) {
                    dateList.add(localbagsbydate.get(k).getCollectionDate());
                    localtempbaglist.add(localbagsbydate.get(k));
                }
            }
            List<Date> tempdatelist = new ArrayList<>();
            tempdatelist.addAll(dateList);
            // The HashSet removes duplicate timestamps, so each distinct timestamp yields exactly
            // one History row for this facility.
            Set<Date> places = new HashSet<>();
            places.addAll(tempdatelist);
            tempdatelist.clear();
            tempdatelist.addAll(places);
            for (int s = 0; s < tempdatelist.size(); s++) {
                HashMap<String, List<Bag>> datemap1 = new HashMap<>();
                for (int l = 0; l < dateList.size(); l++) {
                    if (tempdatelist.get(s).equals(dateList.get(l))) {
                        removedbulist.add(localtempbaglist.get(l));
                    }
                }

                historylistlist.add(new History(tempdatelist.get(s), hcfList.get(i).getName(), String.format("%02d:%02d", (tempdatelist.get(s).getHours()), tempdatelist.get(s).getMinutes())));
                // Stores the shared temaplocalbagsbydate object, which printdata does not refill.
                // Receipts therefore draw their bags from the last background load.
                datemap1.put(hcfList.get(i).getName(), temaplocalbagsbydate);
                maphistorylist.add(datemap1);

            }
        }
        shortbytimeprint();
    }

    /**
     * Same ordering as shortbytime, but without exception guards and without touching the adapter
     * or the static copies. It then chooses a receipt builder.
     */
    private void shortbytimeprint() {
        sortedbaglist.clear();
        List<Date> dateList = new ArrayList<>();
        datelistbysortfinal = new ArrayList<>();
        dateList.clear();
        datelistbysortfinal.clear();
        /**Sorting date by short and adding into string list*/
        for (int i = 0; i < historylistlist.size(); i++) {
            if (historylistlist.size() > 0 && !dateList.contains(historylistlist.get(i).getDd()))
                dateList.add(historylistlist.get(i).getDd());
        }
        Collections.sort(dateList, Collections.reverseOrder());

        for (int j = 0; j < dateList.size(); j++) {
            for (int k = 0; k < historylistlist.size(); k++) {
                // Rows with the same Date are appended together, keeping datelistbysortfinal and
                // sortedbaglist aligned by index.
                if (dateList.get(j).equals(historylistlist.get(k).getDd())) {
                    if (historylistlist.size() > 0) {
                        datelistbysortfinal.add(historylistlist.get(k));
                        System.out.println("===============jay-" + historylistlist.get(j).getDd() + " " + dateList.get(j));
                        System.out.println("===============jayaasdasd-" + historylistlist.get(k).getDd());

                        sortedbaglist.add(maphistorylist.get(k).get(historylistlist.get(k).getName()));
                    }
                }
            }
        }

        // Roles "5" and "3" always get per-subcenter receipts. For other roles,
        // Constants.selected_role "2" selects the single combined receipt, and every other value
        // gets per-subcenter receipts.
        if (Constants.ROLEID.equals("5")){
            Log.e("case==>", "3");
            printfdatafinally();
        }else{
            if (Constants.ROLEID.equals("3")){
                printfdatafinally();
            }else if (Constants.selected_role.equals("2")){
                printfdatafinally_S2case();
                Log.e("case==>", "1");
            }else{
                Log.e("case==>", "2");
                printfdatafinally();
            }
        }
    }

    /**
     * Converts 24-hour "H:mm" text to the 12-hour form "h:mm" with no AM/PM, for example
     * "13:05" becomes "1:05" and "12:30" stays "12:30".
     */
    public String convertin12(String time24) {

        String inputPattern = "H:mm";
        String outputPattern = "h:mm";

        Date date = null;
        try {
            // The parsed Date falls on the epoch day in the default zone, and only its hour and
            // minute feed the output.
            date = new SimpleDateFormat(inputPattern).parse(time24);
            System.out.println(date);
            System.out.println(new SimpleDateFormat(outputPattern).format(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new SimpleDateFormat(outputPattern).format(date);

    }

    /**
     * Returns only the AM or PM marker for a 24-hour time. Hours 0 to 11 give "AM" and 12 to 23
     * give "PM"; for example, 13 with any minute gives "PM".
     */
    public String onTimeSet(int hour, int minute) {
        final Calendar calend = Calendar.getInstance();

        // The Calendar keeps today's date, which does not affect the marker.
        calend.set(Calendar.HOUR_OF_DAY, hour);
        calend.set(Calendar.MINUTE, minute);
        String ampm = "";
        if (calend.get(Calendar.AM_PM) == 0) {
            ampm = "AM";
        } else {
            if (calend.get(Calendar.AM_PM) == 1)
                ampm = "PM";
        }
        return ampm;
    }

}
