/*
 * Shows the bags stored locally for one of the last seven days chosen in a spinner, grouped by
 * client and collection time, and can turn the same data into printable receipts. A date pick sets
 * selecteddate and selectedindex. sossubmitAsyncTask1 then loads bags into localbagsbydate, and
 * its completion starts sossubmitAsyncTask2, which fills the parallel lists historylistlist and
 * maphistorylist before shortbytime orders them newest first for the adapter. printdata loads bags
 * and shows a dialog, while the public gethistoryprint regroups localbagsbydate and builds
 * receipts through shortbytimeprint and printfdatafinally, reusing the same shared lists. All
 * database access goes through the host, which must be a HistoryActivity.
 */
package com.lanvotix.butterfly.fragment;

import android.content.Context;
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
import com.lanvotix.butterfly.database.entities.UnEndorsedData;
import com.lanvotix.butterfly.model.History;
import com.lanvotix.butterfly.utils.Constants;
import com.lanvotix.butterfly.utils.NDSpinner;
import com.lanvotix.butterfly.utils.RecyclerItemClickListener;
import com.lanvotix.butterfly.utils.Utils;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class EndorseOfflineFragment extends Fragment implements AdapterView.OnItemSelectedListener {


    @BindView(R.id.selectdatespinner)
    NDSpinner selectdatespinner;
    @BindView(R.id.text_compemp)
    TextView text_compemp;
    @BindView(R.id.recycle_send)
    RecyclerView recycle_send;
    @BindView(R.id.txt_day)
    TextView txt_day;
    @BindView(R.id.ll_data)
    LinearLayout ll_data;
    @BindView(R.id.rr_select_date)
    RelativeLayout rr_select_date;
    @BindView(R.id.rrprogress)
    RelativeLayout rrprogress;

    /**
     * These two lists share indexes with the spinner: position 0 is today and position i is i days
     * earlier, with dateList holding the display text and dateobjects the Date.
     */
    List<String> dateList = new ArrayList<>();
    List<Date> dateobjects = new ArrayList<>();
    Date selecteddate;
    /**
     * Spinner position of selecteddate; tom0rrow derives the end of the query range from it, so
     * the two must stay in step.
     */
    int selectedindex;
    // Counts spinner callbacks so the initial automatic selection is ignored
    int check1 = 1;

    SenddataAdaptor senddataAdaptor;
    /**
     * Built in step with historylistlist: entry j is a one-key map from that History's name to its
     * bag group, and both sort passes rely on the shared index j.
     */
    List<HashMap<String, List<Bag>>> maphistorylist = new ArrayList<>();
    List<History> historylistlist = new ArrayList<>();
    /**
     * Bags for the current date range; written by sossubmitAsyncTask1 or printdata and read by
     * both grouping passes.
     */
    List<Bag> localbagsbydate = new ArrayList<>();
    /**
     * Bag groups in the same order as datelistbysortfinal, newest collection time first;
     * printfdatafinally prints one receipt per entry.
     */
    List<List<Bag>> sortedbaglist = new ArrayList<>();
    List<History> datelistbysortfinal = new ArrayList<>();
    /**
     * Computed once per view creation, from the DAO count query with the arguments "5" and "6".
     */
    int unsendcount = 0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_endorse_data, container, false);
        ButterKnife.bind(this,rootView);
        // Dates must exist before getAllData runs, since the first query reads selecteddate and
        // tom0rrow() from them.
        adddates();
        getAllData();
        // Runs synchronously on the main thread, unlike the date query, which goes through an
        // AsyncTask.
        unsendcount = ((HistoryActivity) getActivity()).getDb().bag_dao().getallUnsendBagsofusercount(Constants.USERID, "0", Constants.LOCALUSERID, "5", "6");
        recycle_send.setLayoutManager(new LinearLayoutManager(getActivity()));
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, dateList);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        selectdatespinner.setAdapter(dataAdapter);
        // Resetting check1 to 0 just before attaching the listener means the spinner's first
        // automatic callback only raises it to 1 and is ignored; later picks push it above 1.
        check1 = 0;
        selectdatespinner.setOnItemSelectedListener(this);
        // Starts with the empty-state panel shown; sossubmitAsyncTask1 swaps the two panels once
        // it knows whether the range has bags.
        ll_data.setVisibility(View.GONE);
        rr_select_date.setVisibility(View.VISIBLE);
        recycle_send.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), recycle_send, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));

        return rootView;
    }

    private void getAllData() {
        getdatafromdate();
    }

    /**
     * Builds seven entries, i = 0 for today back to i = 6, each formatted as "MMM dd, yyyy" in the
     * default locale, and preselects today.
     */
    private void adddates() {
        for (int i = 0; i < 7; i++) {
            Date moddate = yesterday(i);
            dateobjects.add(moddate);
            String newdeadline = new SimpleDateFormat("MMM dd, yyyy").format(moddate);
            dateList.add(newdeadline);
        }
        text_compemp.setText(dateList.get(0).toString());
        selecteddate = dateobjects.get(0);
        // Date.toString begins with a three-letter English weekday, so the first space-separated
        // token is the day name shown in txt_day.
        txt_day.setText(String.valueOf(dateobjects.get(0)).split(" ")[0]);
    }

    /**
     * The same position indexes both date lists, so picking position 3 loads the day three days
     * before today.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        check1 = check1 + 1;
        if (check1 > 1) {
            text_compemp.setText(dateList.get(position).toString());
            selecteddate = dateobjects.get(position);
            txt_day.setText(String.valueOf(dateobjects.get(position)).split(" ")[0]);
            selectedindex = position;
            getdatafromdate();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    private void getdatafromdate() {
        // Each call needs a fresh task, since an AsyncTask instance can be executed only once;
        // tasks started with execute() run one after another on AsyncTask's default serial
        // executor.
        sossubmitAsyncTask1 sossunSubmitAsyncTask = new sossubmitAsyncTask1();
        sossunSubmitAsyncTask.execute();
    }

    /**
     * Registers this instance with the host each time it resumes; the cast throws
     * ClassCastException if the host is not a HistoryActivity.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((HistoryActivity) getActivity()).setCurrObject_fragunendorseoffline(this);
    }


    /**
     * Returns the current moment moved back i days with hour and minute set to 0; seconds and
     * milliseconds keep the values Calendar.getInstance gave them.
     */
    private Date yesterday(int i) {
        final Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -i);


        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        Date olddate = cal.getTime();
        sdf.format(olddate);
        olddate.setHours(0);
        olddate.setMinutes(0);
        return olddate;

    }

    // Start of the day following the selected date
    private Date tom0rrow() {
        final Calendar cal = Calendar.getInstance();
        // -(selectedindex - 1) equals 1 - selectedindex days: index 0 gives tomorrow, and index 3
        // gives two days ago, i.e. the day after the selected one.
        cal.add(Calendar.DATE, -(selectedindex - 1));


        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        Date olddate = cal.getTime();
        sdf.format(olddate);
        olddate.setHours(0);
        olddate.setMinutes(0);
        return olddate;

    }


    /**
     * Called only from sossubmitAsyncTask1's onPostExecute, and only when bags were found, so
     * grouping starts from a nonempty localbagsbydate.
     */
    private void gethistory() {
        sossubmitAsyncTask2 sossunSubmitAsyncTask = new sossubmitAsyncTask2();
        sossunSubmitAsyncTask.execute();
    }

    /**
     * Orders the grouped History rows by collection time, newest first, and shows them. Distinct
     * times are sorted descending, then for each time every History with that time is appended
     * together with its bag group from maphistorylist at the same index. For example, rows at
     * 10:00 (A), 09:00 (B) and 10:00 (C) come out as A, C, B.
     */
    private void shortbytime() {

        sortedbaglist.clear();
        List<Date> datelistbysort = new ArrayList<>();
        datelistbysortfinal = new ArrayList<>();
        datelistbysort.clear();
        datelistbysortfinal.clear();
        for (int i = 0; i < historylistlist.size(); i++) {
            datelistbysort.add(historylistlist.get(i).getDd());
        }
        // Each distinct date is kept once, so groups sharing a date are each added a single time.
        datelistbysort = new ArrayList<>(new HashSet<>(datelistbysort));
        // reverseOrder on Date puts the latest time first.
        Collections.sort(datelistbysort, Collections.reverseOrder());

        for (int i = 0; i < datelistbysort.size(); i++) {
            for (int j = 0; j < historylistlist.size(); j++) {
                if (datelistbysort.get(i).equals(historylistlist.get(j).getDd())) {
                    datelistbysortfinal.add(historylistlist.get(j));
                    System.out.println("===============jay-" + historylistlist.get(i).getDd() + " " + datelistbysort.get(i));
                    System.out.println("===============jayaasdasd-" + historylistlist.get(i).getDd());
                    // Index j is valid for maphistorylist because both lists grow together in
                    // sossubmitAsyncTask2, and the key is the name the map was stored under.
                    sortedbaglist.add(maphistorylist.get(j).get(historylistlist.get(j).getName()));
                }
            }
        }

        senddataAdaptor = new SenddataAdaptor(getActivity(), datelistbysortfinal);
        // A new adapter is built on each pass, so the list reflects only the current selection.
        recycle_send.setAdapter(senddataAdaptor);
    }

    /**
     * Converts 24-hour "H:mm" to 12-hour "h:mm", e.g. "13:05" becomes "1:05"; on a parse failure
     * mDate stays null and the final format throws.
     */
    public String convertin12(String inputTime) {
        Date mDate = null;
        try {
            final SimpleDateFormat sdf = new SimpleDateFormat("H:mm");
            mDate = sdf.parse(inputTime);
            System.out.println(mDate);
            SimpleDateFormat formattedDate = new SimpleDateFormat("h:mm");
            System.out.println(formattedDate.format(mDate));

        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat formattedDate = new SimpleDateFormat("h:mm");
        return formattedDate.format(mDate);
    }

    /**
     * Returns only the half-day marker for the given 24-hour time on today's calendar. AM_PM is 0
     * for hours 0-11 and 1 for 12-23, so (13, 5) gives "PM" and (0, 30) gives "AM".
     */
    public String onTimeSet(int hours, int minutes) {
        String DayTime = "";
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hours);
        calendar.set(Calendar.MINUTE, minutes);

        if (calendar.get(Calendar.AM_PM) == 0)
            DayTime = "AM";
        else if (calendar.get(Calendar.AM_PM) == 1)
            DayTime = "PM";
        return DayTime;
    }

    /**
     * Reloads bags on the calling thread. When any exist, it opens a dialog with the
     * printer_data_msg text and this fragment passed along; otherwise it shows a red snackbar.
     * With no selecteddate it takes every matching bag regardless of date; otherwise it uses the
     * selected day's range, as sossubmitAsyncTask1 does.
     */
    public void printdata() {

        localbagsbydate.clear();
        if (selecteddate == null) {
            localbagsbydate = ((HistoryActivity) getActivity()).getDb().bag_dao().getallUnsendBagsofuserEndorse(Constants.USERID, "0", Constants.LOCALUSERID, "6");
        } else {
            localbagsbydate = ((HistoryActivity) getActivity()).getDb().bag_dao().sentgetinbetweendata2Endorse(Constants.USERID, selecteddate, tom0rrow(), "0", Constants.LOCALUSERID, "6");
        }

        if (localbagsbydate.size() > 0) {
            Utils.showdialog(getString(R.string.printer_data_msg), EndorseOfflineFragment.this, getActivity());
        } else {
            ((HistoryActivity) getActivity()).showSnackBarRed("No sent data to Print");
        }

    }

    /**
     * Does the same grouping as sossubmitAsyncTask2, but on the calling thread, and then goes
     * straight on to receipt building. localbagsbydate must already hold the bags, as printdata
     * leaves it.
     */
    public void gethistoryprint() {
        historylistlist.clear();
        maphistorylist.clear();
        final List<HCF> hcflist = ((HistoryActivity) getActivity()).getDb().hcf_dao().getAllhcffrag();
        for (int i = 0; i < hcflist.size(); i++) {

            List<Bag> innerbaglisttt = new ArrayList<>();
            List<Bag> groupedbaglist = new ArrayList<>();

            ArrayList<Date> asd = new ArrayList<>();
            // For each client, matching bags and their collection dates are appended at the same
            // index, so asd.get(j) belongs to innerbaglisttt.get(j).
            for (int j = 0; j < localbagsbydate.size(); j++) {
                if (hcflist.get(i).getClientID().equals(localbagsbydate.get(j).getClientId())) {
                    asd.add(localbagsbydate.get(j).getCollectionDate());
                    innerbaglisttt.add(localbagsbydate.get(j));
                }
            }
            ArrayList<Date> newList = new ArrayList<>();
            newList.addAll(asd);

            // A HashSet drops repeated collection times, and its iteration order is unspecified,
            // so one client's rows have no set order until the later sort.
            HashSet<Date> uniqueValues = new HashSet<>();
            uniqueValues.addAll(newList);

            newList.clear();
            newList.addAll(uniqueValues);
            for (int z = 0; z < newList.size(); z++) {
                HashMap<String, List<Bag>> innerhashmp1 = new HashMap<>();
                groupedbaglist = new ArrayList<>();
                for (int j = 0; j < asd.size(); j++) {
                    if (newList.get(z).equals(asd.get(j))) {
                        // groupedbaglist is renewed for each time group, so it holds only that
                        // group's bags.
                        groupedbaglist.add(innerbaglisttt.get(j));
                    }
                }
                // Each History carries the group's date, the client name and an "HH:mm" label, so
                // 9:05 becomes "09:05". The matching map is added next so the indexes stay
                // aligned.
                historylistlist.add(new History(newList.get(z), hcflist.get(i).getName(), String.format("%02d:%02d", newList.get(z).getHours(), newList.get(z).getMinutes())));
                innerhashmp1.put(hcflist.get(i).getName(), groupedbaglist);
                maphistorylist.add(innerhashmp1);
            }
        }
        shortbytimeprint();

    }

    /**
     * Uses the same newest-first ordering as shortbytime, but instead of setting an adapter it
     * fills sortedbaglist and goes on to build the printouts.
     */
    private void shortbytimeprint() {

        sortedbaglist.clear();
        List<Date> datelistbysort = new ArrayList<>();
        datelistbysortfinal = new ArrayList<>();
        datelistbysort.clear();
        datelistbysortfinal.clear();
        for (int i = 0; i < historylistlist.size(); i++) {
            datelistbysort.add(historylistlist.get(i).getDd());
        }
        datelistbysort = new ArrayList<>(new HashSet<>(datelistbysort));
        Collections.sort(datelistbysort, Collections.reverseOrder());

        for (int i = 0; i < datelistbysort.size(); i++) {
            for (int j = 0; j < historylistlist.size(); j++) {
                if (datelistbysort.get(i).equals(historylistlist.get(j).getDd())) {
                    datelistbysortfinal.add(historylistlist.get(j));
                    System.out.println("===============jay-" + historylistlist.get(i).getDd() + " " + datelistbysort.get(i));
                    System.out.println("===============jayaasdasd-" + historylistlist.get(i).getDd());
                    sortedbaglist.add(maphistorylist.get(j).get(historylistlist.get(j).getName()));
                }
            }
        }

        printfdatafinally();
    }

    /**
     * Builds one receipt string per bag group and passes the whole list to the host's
     * printerCheck. Each group is nonempty, because every time in it came from at least one bag,
     * so get(0) exists and supplies the time, client and endorsed-slip data.
     */
    private void printfdatafinally() {
        List<String> listnew = new ArrayList<>();
        System.out.println("==========size1" + sortedbaglist.size());
        listnew.clear();
        for (int at = 0; at < sortedbaglist.size(); at++) {


            String title = Utils.getFacility() + "\n\n";
            String content = Utils.getconstantheader(0) + "\n";
            String asdasda = Utils.changeFormatprinter(sortedbaglist.get(at).get(0).getCollectionDate());
            // Relies on changeFormatprinter returning text with a space between date and time; the
            // two parts are rejoined with "::".
            String finalnewdate = "ENDST HIST    " + asdasda.split(" ")[0] + "::" + asdasda.split(" ")[1];
            // "%2s" pads only values shorter than two characters, so "A" becomes " A"; for longer
            // text the format just appends the newline.
            finalnewdate = String.format("%2s\n", finalnewdate);
            String clientid = sortedbaglist.get(at).get(0).getClientId();
            // Town and district names each take two lookups: client id to town or district id,
            // then id to name.
            String townid = ((HistoryActivity)getActivity()).getDb().hcf_dao().gettownid(clientid);
            String townname = ((HistoryActivity) getActivity()).getDb().town_dao().gettownbyid(townid);
            String hcfnamenew = ((HistoryActivity) getActivity()).getDb().hcf_dao().getname(clientid);
            String districtid = ((HistoryActivity) getActivity()).getDb().hcf_dao().getdistrictid(clientid);
            String districtname = ((HistoryActivity) getActivity()).getDb().districtdao().getdistrictname(districtid);

            String endshedurs = "Following slips have been endorsed :";
            String endshedcount = "";
            String valueToSet = sortedbaglist.get(at).get(0).getColourcode();
            // The first bag's colourcode field is read as a "//"-separated list of endorsed slips,
            // and each slip adds a "date :: time" line.
            ArrayList<UnEndorsedData> mlistendorsed = convertStringAraylist(valueToSet);

            for (int zz = 0; zz < mlistendorsed.size(); zz++) {
                endshedcount = endshedcount + mlistendorsed.get(zz).getCollectionDate() + " :: " + mlistendorsed.get(zz).getCollectionTime() + "\n";
            }

            hcfnamenew = String.format("%2s\n", hcfnamenew + " (" + clientid + ")");
            townname = String.format("%2s \n", townname + " ; " + districtname);
            endshedurs = String.format("%2s\n", endshedurs);


            StringBuilder bagstestbuilder2 = new StringBuilder();
            bagstestbuilder2.append("Since you were offline so slips would be processed as soon as you get net connectivity").append("\n");
            // The receipt layout is facility title, rule, header, rule, date line, client line,
            // town line, rule, endorsement heading, slip lines, and then the offline note.
            String newhiesut = title + "--------------------------------" + "\n" + content + "--------------------------------" + "\n" + finalnewdate + hcfnamenew + townname + "--------------------------------" + "\n" + endshedurs + endshedcount + bagstestbuilder2;


            listnew.add(newhiesut);
        }

        System.out.println("========Count" + listnew.size());
        ((HistoryActivity) getActivity()).printerCheck(listnew);

    }

    // Entries are JSON objects separated by "//"
    private ArrayList<UnEndorsedData> convertStringAraylist(String valueToSet) {
        // Each piece is parsed on its own by Gson into UnEndorsedData, so "{...}//{...}" yields
        // two entries and input without "//" yields one.
        ArrayList<UnEndorsedData> listendors = new ArrayList<>();
        System.out.println("************************" + valueToSet);
        String newstringarray[] = valueToSet.split("//");
        for (int i = 0; i < newstringarray.length; i++) {
            listendors.add(new Gson().fromJson(newstringarray[i], UnEndorsedData.class));
        }
        return listendors;
    }

    /**
     * doInBackground groups localbagsbydate on a worker thread, and onPostExecute displays the
     * result on the main thread. On the early return when detached, onPostExecute still runs
     * shortbytime on whatever the lists hold.
     */
    class sossubmitAsyncTask2 extends AsyncTask {
        sossubmitAsyncTask2() {
        }

        @Override
        protected Object doInBackground(Object[] params) {
            if (getActivity() == null) return null;
            historylistlist.clear();
            maphistorylist.clear();
            final List<HCF> hcflist = ((HistoryActivity) getActivity()).getDb().hcf_dao().getAllhcffrag();
            for (int i = 0; i < hcflist.size(); i++) {

                List<Bag> innerbaglisttt = new ArrayList<>();
                List<Bag> groupedbaglist = new ArrayList<>();
                HashMap<String, List<Bag>> innerhashmp = new HashMap<>();

                ArrayList<Date> asd = new ArrayList<>();
                for (int j = 0; j < localbagsbydate.size(); j++) {
                    if (hcflist.get(i).getClientID().equals(localbagsbydate.get(j).getClientId())) {
                        asd.add(localbagsbydate.get(j).getCollectionDate());
                        innerbaglisttt.add(localbagsbydate.get(j));
                    }
                }
                ArrayList<Date> newList = new ArrayList<>();
                newList.addAll(asd);

                HashSet<Date> uniqueValues = new HashSet<>();
                uniqueValues.addAll(newList);

                newList.clear();
                newList.addAll(uniqueValues);
                for (int z = 0; z < newList.size(); z++) {
                    HashMap<String, List<Bag>> innerhashmp1 = new HashMap<>();
                    groupedbaglist = new ArrayList<>();
                    for (int j = 0; j < asd.size(); j++) {
                        if (newList.get(z).equals(asd.get(j))) {
                            groupedbaglist.add(innerbaglisttt.get(j));
                        }
                    }
                    historylistlist.add(new History(newList.get(z), hcflist.get(i).getName(), String.format("%02d:%02d", newList.get(z).getHours(), newList.get(z).getMinutes())));
                    innerhashmp1.put(hcflist.get(i).getName(), groupedbaglist);
                    maphistorylist.add(innerhashmp1);
                }
            }

            return null;
        }

        protected void onPostExecute(Object result) {
            shortbytime();
        }
    }

    /**
     * Loads bags from selecteddate up to tom0rrow() off the main thread. onPostExecute then picks
     * the panel and, when bags exist, starts the grouping task.
     */
    class sossubmitAsyncTask1 extends AsyncTask {
        sossubmitAsyncTask1() {
        }

        @Override
        protected Object doInBackground(Object[] params) {
            if (getActivity() == null) return null;
            // The list is cleared and refilled in place rather than replaced, so the grouping
            // passes keep reading the same list object.
            localbagsbydate.clear();
            List<Bag> modaltaken = ((HistoryActivity) getActivity()).getDb().bag_dao().sentgetinbetweendata2Endorse(Constants.USERID, selecteddate, tom0rrow(), "0", Constants.LOCALUSERID, "6");
            localbagsbydate.addAll(modaltaken);
            return null;
        }

        protected void onPostExecute(Object result) {
            if (localbagsbydate.size() > 0) {
                rr_select_date.setVisibility(View.GONE);
                ll_data.setVisibility(View.VISIBLE);
                gethistory();
            } else {
                rr_select_date.setVisibility(View.VISIBLE);
                ll_data.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Pads a count by its number of digits: one digit gets three leading spaces ("   7"), two
     * digits get two on each side ("  42  "), three digits get one on each side (" 123 "), and
     * four or more get none.
     */
    private String setdataforbagcount(int size) {
        String finalsize;
        if (String.valueOf(size).length() == 1) {
            finalsize = "   " + String.valueOf(size);
        } else if (String.valueOf(size).length() == 2) {
            finalsize = "  " + String.valueOf(size) + "  ";
        } else if (String.valueOf(size).length() == 3) {
            finalsize = " " + String.valueOf(size) + " ";
        } else {
            finalsize = String.valueOf(size);
        }
        return finalsize;
    }

    /**
     * Formats a Date as "yyyy-MM-dd HH:mm" in the default time zone and prints it to stdout before
     * returning the same text.
     */
    public String changeFormat(Date data) {
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        sdf1.format(data);
        System.out.println("========collectiondatenew" + sdf1.format(data));
        return sdf1.format(data);
    }
}
