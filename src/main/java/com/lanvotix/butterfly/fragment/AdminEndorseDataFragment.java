/*
 * Shows an admin the bags recorded with status "1" and category "5" for one chosen user and one of
 * the last seven days, grouped by health-care facility and collection time, and builds text
 * receipts from the same data for printing. onCreateView fills the date and user spinners, then
 * sossubmitAsyncTask loads all such bags and finds which owners are not among this admin's users.
 * From there OthersossubmitAsyncTask (for "Other") or sossubmitAsyncTask1 (for a named user)
 * reloads one day's bags into localbagsbydate. sossubmitAsyncTask2 groups them into History rows
 * and shortbytime sorts and binds them. printdata and gethistoryprint run the same grouping
 * synchronously and end in printfdatafinally, which hands one receipt per row to
 * AdminHistory.printerCheck.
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

import com.lanvotix.butterfly.AdminHistory;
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
 * Every getActivity() cast assumes the host is AdminHistory, which supplies the database, the
 * snackbars and the printer entry point.
 */
public class AdminEndorseDataFragment extends Fragment implements AdapterView.OnItemSelectedListener {
    @BindView(R.id.recycle_send)
    RecyclerView recycle_send;
    /**
     * Spinner position of the chosen day, 0 for today up to 6. tom0rrow() uses it to work out the
     * exclusive end of the query window.
     */
    int selectedindex;
    SenddataAdaptor senddataAdaptor;
    @BindView(R.id.selectdatespinner)
    com.lanvotix.butterfly.utils.NDSpinner selectdatespinner;
    @BindView(R.id.selectUser)
    NDSpinner selectUser;
    @BindView(R.id.text_compemp)
    TextView text_compemp;
    @BindView(R.id.text_username)
    TextView text_username;
    /**
     * Counts selectUser callbacks; the first one is the spinner reporting its initial selection,
     * so only counts above 1 act on it.
     */
    int check2 = 0;
    @BindView(R.id.txt_day)
    TextView txt_day;
    @BindView(R.id.rrprogress)
    RelativeLayout rrprogress;
    /**
     * Midnight of the chosen day and the inclusive start of every per-day query. adddates sets it
     * to today.
     */
    Date selecteddate;
    List<String> dateList = new ArrayList<>();
    List<Date> dateobjects = new ArrayList<>();
    /**
     * Starts at 1, but onCreateView resets it to 0 once the adapter is attached, so, as with
     * check2, the first selectdatespinner callback is ignored.
     */
    int check1 = 1;
    /**
     * Parallel to historylistlist: entry j maps the facility name of History j to the bag list
     * built for that facility.
     */
    List<HashMap<String, List<Bag>>> maphistorylist = new ArrayList<>();
    List<History> historylistlist = new ArrayList<>();
    /**
     * Working set shared by every loader task and the print path; each loader clears or replaces
     * it before filling it, so the last load run decides what gethistory and gethistoryprint
     * group.
     */
    List<Bag> localbagsbydate = new ArrayList<>();
    /**
     * Parallel to datelistbysortfinal after shortbytime: index i holds the bag list behind row i,
     * which is why a row click can use the same position for both lists.
     */
    List<List<Bag>> sortedbaglist = new ArrayList<>();
    List<History> datelistbysortfinal = new ArrayList<>();
    List<User> localuserlist = new ArrayList<>();
    List<String> userlist = new ArrayList();
    /**
     * -1 means no user chosen, 0 means the "Other" entry, and any other value is the id of a user
     * from localuserlist.
     */
    int userselectid = -1;
    @BindView(R.id.ll_data)
    LinearLayout ll_data;
    @BindView(R.id.rr_select_date)
    RelativeLayout rr_select_date;
    /**
     * Ids of the users returned for this admin, filled by addusers before any task runs.
     */
    List<Integer> useridsexist = new ArrayList();
    /**
     * Distinct owner ids of loaded bags that are missing from useridsexist; these are the users
     * behind the "Other" entry.
     */
    List<Integer> useridnotsexist = new ArrayList();
    /**
     * Records whether the last "Other" selection found any unknown owners.
     */
    boolean otherexist = false;
    /**
     * Counted once when the view is created, then passed to the detail screen and printed on every
     * receipt.
     */
    int unsendcount = 0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        System.out.println("******************** onAttach");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_admin_endorse_data, container, false);
        // Binding must come first: adddates and addusers write to the bound TextViews and
        // spinners.
        ButterKnife.bind(this, view);
        adddates();
        addusers();
        System.out.println("******************** onCreateView");

        // Runs the count on the calling thread, before the adapter and the loader task are set up.
        unsendcount = ((AdminHistory) getActivity()).getDb().bag_dao().admingetallUnsendBagsofusercount(Constants.USERID,
                "0", "5", "6");

        // Starts with an empty list. shortbytime later replaces both the list and the adapter
        // instead of updating this one.
        senddataAdaptor = new SenddataAdaptor(getActivity(), datelistbysortfinal);
        recycle_send.setAdapter(senddataAdaptor);
        recycle_send.setLayoutManager(new LinearLayoutManager(getActivity()));

        ArrayAdapter aa = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, dateList);
        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //Setting the ArrayAdapter data on the Spinner
        selectdatespinner.setAdapter(aa);
        // Zero here means the automatic first selection after the adapter is attached raises it to
        // 1 and is skipped.
        check1 = 0;
        selectdatespinner.setOnItemSelectedListener(this);

        // Data stays hidden until a loader finds bags for the current user and day.
        ll_data.setVisibility(View.GONE);
        rr_select_date.setVisibility(View.VISIBLE);

        recycle_send.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), recycle_send, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                List<Bag> bagObjList = new ArrayList<>();

                // Valid because shortbytime fills sortedbaglist in step with datelistbysortfinal,
                // so row position indexes both.
                bagObjList = sortedbaglist.get(position);

                List<Bag> bagsdatesorted = new ArrayList<>();

                bagsdatesorted.clear();

                // keep only the bags collected at the clicked entry's time
                for (int i = 0; i < bagObjList.size(); i++) {

                    if (bagObjList.get(i).getCollectionDate().equals(datelistbysortfinal.get(position).getDd())) {
                        bagsdatesorted.add(bagObjList.get(i));
                    }
                }

                Intent editintent = new Intent(getActivity(), historydetail.class);
                Bundle b = new Bundle();
                // The cast relies on the runtime list being an ArrayList, which is Serializable.
                // Bag objects must be serializable as well for the bundle to carry them.
                b.putSerializable("detail", (Serializable) bagsdatesorted);
                b.putString("unsendcount", String.valueOf(unsendcount));
                b.putString("ExcelForm", "No");
                b.putString("time", datelistbysortfinal.get(position).getTime());
                b.putBoolean("isendorse", true);
                editintent.putExtra("BUNDLE", b);
                startActivity(editintent);

            }

            @Override
            public void onLongItemClick(View view, int position) {
            }
        }));

        // Starts the chain that loads data for the user and day set by adddates and addusers.
        getAlldata();

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        System.out.println("******************** onCreate");
    }

    @Override
    public void onStart() {
        super.onStart();

        System.out.println("******************** onStart");

    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        System.out.println("******************** onActivityCreated");
    }

    /**
     * Loads the bags to print for the current user and day on the calling thread, then asks the
     * user to confirm through Utils.showdialog, which receives this fragment.
     */
    public void printdata() {
        localbagsbydate.clear();
        // A named user: one query over the window from selecteddate up to tom0rrow().
        if (selecteddate != null && userselectid != -1 && userselectid != 0) {
            localbagsbydate = ((AdminHistory) getActivity()).getDb().bag_dao().adminunsentgetinbetweendata2EndorseData(Constants.USERID, selecteddate, tom0rrow(), "1", String.valueOf(userselectid), "5");
        } else if (selecteddate != null && userselectid == 0) {

            // "Other": one query per unknown owner id, with the results concatenated in id order.
            for (int i = 0; i < useridnotsexist.size(); i++) {
                List<Bag> locals = ((AdminHistory) getActivity()).getDb().bag_dao().adminunsentgetinbetweendata2EndorseData(Constants.USERID, selecteddate, tom0rrow(), "1", String.valueOf(useridnotsexist.get(i)), "5");
                localbagsbydate.addAll(locals);

            }

        } else {
            // Falls back to every matching bag when no day or no user is set.
            localbagsbydate = ((AdminHistory) getActivity()).getDb().bag_dao().admingetallUnsendBagsofuserEndorseData(Constants.USERID, "1", "5");

        }


        // Only a non-empty load leads to the dialog; an empty one shows a red snackbar and nothing
        // is printed.
        if (localbagsbydate.size() > 0) {
            Utils.showdialog(getString(R.string.printer_data_msg), this, getActivity());
        } else {
            ((AdminHistory) getActivity()).showSnackBarRed("No sent data to Print");
        }

    }

    /**
     * Builds seven entries, today first and six days back last, with labels such as "Mar 05, 2024"
     * formats, kept in step with dateobjects by index.
     */
    private void adddates() {
        for (int i = 0; i < 7; i++) {
            Date date = yesterday(i);
            dateobjects.add(date);
            DateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy");
            String calendertime = dateFormat.format(date);
            dateList.add(calendertime);
            // Repeated on every pass, but it always writes entry 0, so the header ends up showing
            // today.
            text_compemp.setText(dateList.get(0).toString());
            selecteddate = dateobjects.get(0);
            // Date.toString() starts with the weekday abbreviation, so the first space-separated
            // token is the day name.
            txt_day.setText((String.valueOf(dateobjects.get(0)).split(" "))[0]);

        }
    }

    /**
     * Both spinners share this listener; parent.getId() tells which one fired.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.selectdatespinner:
                // Position 0 is also delivered by the spinner's initial callback; check1 filters
                // that out.
                ++check1;
                if (check1 > 1) {
                    // addusers always sets a user, so this branch only matters if userselectid has
                    // been reset to -1.
                    if (userselectid == -1) {
                        ((AdminHistory) getActivity()).showSnackBarRed("Please select username first");
                    } else {
                        selecteddate = dateobjects.get(position);
                        txt_day.setText((String.valueOf(dateobjects.get(position)).split(" "))[0]);
                        selectedindex = position;
                        text_compemp.setText(dateList.get(position).toString());
                        // "Other" reloads only when unknown owners exist; otherwise the list is
                        // emptied by binding a fresh adapter to the cleared list.
                        if (userselectid == 0) {
                            if (useridnotsexist.size() > 0) {
                                new OthersossubmitAsyncTask().execute();
                                otherexist = true;
                            } else {
                                datelistbysortfinal.clear();
                                senddataAdaptor = new SenddataAdaptor(getActivity(), datelistbysortfinal);
                                recycle_send.setAdapter(senddataAdaptor);
                                recycle_send.setLayoutManager(new LinearLayoutManager(getActivity()));
                                ((AdminHistory) getActivity()).showSnackBarRed("No Other user exist");
                                otherexist = false;
                            }
                        } else {
                            getdatafromdate();
                        }
                    }
                }

                break;
            // The spinner order matches localuserlist, with "Other" appended last, so a position
            // below the user count maps straight to a user.
            case R.id.selectUser:
                ++check2;
                if (check2 > 1) {
                    text_username.setText(userlist.get(position).toString());
                    // Set to 0 first so "Other" keeps it; a named user overwrites it just below.
                    userselectid = 0;
                    if ((userlist.get(position).toString()).equals("Other")) {
                        if (selecteddate != null) {
                            if (useridnotsexist.size() > 0) {
                                new OthersossubmitAsyncTask().execute();
                                otherexist = true;
                            } else {
                                datelistbysortfinal.clear();
                                senddataAdaptor = new SenddataAdaptor(getActivity(), datelistbysortfinal);
                                recycle_send.setAdapter(senddataAdaptor);
                                recycle_send.setLayoutManager(new LinearLayoutManager(getActivity()));
                                ((AdminHistory) getActivity()).showSnackBarRed("No Other user exist");
                                otherexist = false;
                            }
                        }
                    } else {
                        // Safe only for positions before "Other", which the enclosing else
                        // guarantees.
                        userselectid = localuserlist.get(position).getId();
                        if (selecteddate != null) {
                            getdatafromdate();
                        }

                    }
                }

                break;

        }
    }

    /**
     * Loads one day's bags for the named user selected in userselectid.
     */
    private void getdatafromdate() {
        new sossubmitAsyncTask1().execute();
    }

    /**
     * Registers this instance with AdminHistory on every resume, so the activity always refers to
     * the fragment currently shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((AdminHistory) getActivity()).setCurrObject_fragEndorsedata(this);
        System.out.println("******************** onResume");
    }

    @Override
    public void onPause() {
        super.onPause();

        System.out.println("******************** onPause");
    }

    @Override
    public void onStop() {
        super.onStop();

        System.out.println("******************** onStop");

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        System.out.println("******************** onDestroyView");
    }

    @Override
    public void onDetach() {
        super.onDetach();

        System.out.println("******************** onDetach");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        System.out.println("******************** onDestroy");
    }





    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }


    /**
     * Fills localbagsbydate in the background with the named user's bags for the selected day.
     * onPostExecute, on the main thread, either shows the grouped rows or the day picker.
     */
    class sossubmitAsyncTask1 extends AsyncTask {

        @Override
        protected Object doInBackground(Object[] params) {
            if (getActivity() == null) return null;

            localbagsbydate.clear();
            // Window from selecteddate up to the next midnight given by tom0rrow(). For example,
            // selectedindex 2 gives the two midnights two days and one day ago.
            List<Bag> locals = ((AdminHistory) getActivity()).getDb().bag_dao().adminsentgetinbetweendata2EndorseData(Constants.USERID, selecteddate, tom0rrow(), "1", String.valueOf(userselectid), "5");

            localbagsbydate.addAll(locals);
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            // Non-empty results go on to gethistory for grouping; an empty result hides the list
            // and leaves the old rows unchanged.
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
     * Fills the user spinner from this admin's users plus a final "Other" entry and records their
     * ids. The first entry becomes the initial selection.
     */
    private void addusers() {
        useridsexist.clear();
        userlist.clear();
        localuserlist = ((AdminHistory) getActivity()).getDb().userdao().userdatabyAdmin(Constants.USERID);
        for (int i = 0; i < localuserlist.size(); i++) {
            userlist.add(localuserlist.get(i).getName());
            useridsexist.add(localuserlist.get(i).getId());
        }
        // Always present, so userlist is never empty and userlist.get(0) below cannot fail.
        userlist.add("Other");

        ArrayAdapter aa = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, userlist);
        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //Setting the ArrayAdapter data on the Spinner
        selectUser.setAdapter(aa);
        selectUser.setOnItemSelectedListener(this);
        text_username.setText(userlist.get(0).toString());
        // With no users for this admin, "Other" is the only entry and the selection becomes 0.
        if ((userlist.get(0).toString()).equals("Other")) {
            userselectid = 0;
        } else {
            userselectid = localuserlist.get(0).getId();
        }

    }

    /**
     * Midnight, in hours and minutes, of the day j days before today. For example, j = 0 is today
     * and j = 6 is six days back.
     */
    private Date yesterday(int j) {
        final Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -j);
        DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        Date date = cal.getTime();
        String calendertime = dateFormat.format(date);
        date.setHours(0);//00:00
        date.setMinutes(0);
        return date;
    }

    /**
     * Midnight of the day after the selected day, used as the end of the query window.
     */
    private Date tom0rrow() {
        final Calendar cal = Calendar.getInstance();
        // Subtracting (selectedindex - 1) days: index 0 adds one day to give tomorrow, and index 3
        // subtracts two days to give the day after the selected one.
        cal.add(Calendar.DATE, -(selectedindex - 1));
        DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        Date date = cal.getTime();
        String calendertime = dateFormat.format(date);
        date.setHours(0);//00:00
        date.setMinutes(0);
        return date;
    }

    /**
     * Groups localbagsbydate into History rows in the background, then sorts and binds them.
     */
    private void gethistory() {
        new sossubmitAsyncTask2().execute();

    }

    /**
     * Builds historylistlist and maphistorylist off the main thread; onPostExecute then sorts and
     * binds on the main thread.
     */
    class sossubmitAsyncTask2 extends AsyncTask {


        @Override
        protected Object doInBackground(Object[] params) {
            if (getActivity() == null) return null;

            historylistlist.clear();
            maphistorylist.clear();
            // Bags are grouped per facility by matching the facility client id against each bag's
            // client id; bags whose client matches no facility are left out.
            List<HCF> getAllhcffrag = ((AdminHistory) getActivity()).getDb().hcf_dao().getAllhcffrag();
            for (int i = 0; i < getAllhcffrag.size(); i++) {
                List<Bag> emplist = new ArrayList();
                List<Bag> localdatalistemp = new ArrayList();
                List<Date> list = new ArrayList<Date>();
                for (int j = 0; j < localbagsbydate.size(); j++) {
                    // list and emplist grow together, so index k in list is the collection time of
                    // bag k in emplist.
                    if (getAllhcffrag.get(i).getClientID().equals(localbagsbydate.get(j).getClientId())) {
                        list.add(localbagsbydate.get(j).getCollectionDate());
                        emplist.add(localbagsbydate.get(j));
                    }
                }
                ArrayList<Date> lst1 = new ArrayList<Date>();
                for (Date a : list) {
                    lst1.add(a);
                }
                // Removes duplicate collection times through a HashSet, so the order of lst1 is
                // unspecified; shortbytime sorts afterwards.
                Set<Date> hs = new HashSet<>();
                hs.addAll(lst1);
                lst1.clear();
                lst1.addAll(hs);


                // One History row per distinct collection time. localdatalistemp is shared by all
                // times of one facility, so it keeps growing; consumers filter by time later.
                for (int l = 0; l < lst1.size(); l++) {
                    HashMap<String, List<Bag>> m1 = new HashMap();
                    for (int k = 0; k < list.size(); k++) {

                        if (lst1.get(l).equals(list.get(k))) {
                            localdatalistemp.add(emplist.get(k));
                        }


                    }
                    // The row shows a 12-hour time plus AM or PM. For example, a bag at 14:05
                    // yields "2:05 PM".
                    historylistlist.add(new History(lst1.get(l), getAllhcffrag.get(i).getName(), convertin12(String.valueOf(lst1.get(l).getHours() + ":" + lst1.get(l).getMinutes())) + " " + onTimeSet(lst1.get(l).getHours(), lst1.get(l).getMinutes())));
                    // Keyed by facility name, which shortbytime uses to read the list back for the
                    // same index.
                    m1.put(getAllhcffrag.get(i).getName(), localdatalistemp);
                    maphistorylist.add(m1);
                }


            }


            return null;
        }

        @Override
        protected void onPostExecute(Object o) {

            shortbytime();
        }
    }

    /**
     * Collects the distinct collection times, sorts them newest first, then copies the rows for
     * each time in historylistlist order. This keeps sortedbaglist and datelistbysortfinal aligned
     * index by index.
     */
    private void shortbytime() {
        sortedbaglist.clear();
        List<Date> dateslist = new ArrayList();
        datelistbysortfinal = new ArrayList<>();
        dateslist.clear();
        datelistbysortfinal.clear();
        // Duplicates are removed with contains, which relies on Date.equals comparing exact
        // timestamps.
        for (int i = 0; i < historylistlist.size(); i++) {
            if (!dateslist.contains(historylistlist.get(i).getDd()))
                dateslist.add(historylistlist.get(i).getDd());
        }

        // Newest first. For example, rows at 09:00, 14:30 and 09:00 come out as 14:30, 09:00,
        // 09:00.
        Collections.sort(dateslist, Collections.reverseOrder());
        for (int i = 0; i < dateslist.size(); i++) {
            for (int j = 0; j < historylistlist.size(); j++) {
                if (dateslist.get(i).equals(historylistlist.get(j).getDd())) {
                    datelistbysortfinal.add(historylistlist.get(j));
                    System.out.println("===============dev-" + historylistlist.get(i).getDd() + " " + dateslist.get(i));
                    System.out.println("===============devaasdasd-" + historylistlist.get(i).getDd());
                    // Uses the same j for the map and the row, since maphistorylist was filled in
                    // step with historylistlist.
                    sortedbaglist.add(maphistorylist.get(j).get(historylistlist.get(j).getName()));

                }
            }
        }
        // A new adapter is built because datelistbysortfinal was reassigned to a new list above.
        senddataAdaptor = new SenddataAdaptor(getActivity(), datelistbysortfinal);
        recycle_send.setAdapter(senddataAdaptor);
        recycle_send.setLayoutManager(new LinearLayoutManager(getActivity()));

    }

    /**
     * Turns "H:mm" text into 12-hour "h:mm" without AM/PM. For example, "13:30" gives "1:30" and
     * "0:7" gives "12:07".
     */
    public String convertin12(String str) {
        Date dateObj = null;
        try {
            // "H" accepts one- or two-digit hours and "mm" is strict on the minute field, so
            // inputs like "9:5" built from getHours and getMinutes still parse.
            SimpleDateFormat sdf = new SimpleDateFormat("H:mm");
            dateObj = sdf.parse(str);
            System.out.println(dateObj);
            System.out.println(new SimpleDateFormat("h:mm").format(dateObj));
        } catch (final ParseException e) {
            e.printStackTrace();
        }

        return new SimpleDateFormat("h:mm").format(dateObj);

    }

    /**
     * Returns "AM" or "PM" for hour a of today's calendar. For example, (13, 30) gives "PM" and
     * (0, 7) gives "AM".
     */
    public String onTimeSet(int a, int b) {

        Calendar aCalendar = Calendar.getInstance();
        aCalendar.set(Calendar.HOUR_OF_DAY, a);
        aCalendar.set(Calendar.MINUTE, b);

        // Calendar.AM_PM is only ever 0 or 1, so the final empty return is not reached for a valid
        // hour.
        if (aCalendar.get(Calendar.AM_PM) == 0) {
            //AM

            return "AM";
        } else if (aCalendar.get(Calendar.AM_PM) == 1) {
            //PM
            return "PM";
        }
        return "";

    }

    /**
     * Shows the progress overlay; callers outside this class turn it on and off around long work.
     */
    public void showprogressbar() {
        rrprogress.setVisibility(View.VISIBLE);
    }

    public void dismissprogressbar() {
        rrprogress.setVisibility(View.GONE);
    }

    /**
     * Initial full load, started from onCreateView.
     */
    private void getAlldata() {
        new sossubmitAsyncTask().execute();
    }

    /**
     * Loads every matching bag, computes the owners that are not this admin's users, and then
     * starts the per-day load for the current selection.
     */
    private class sossubmitAsyncTask extends AsyncTask {


        @Override
        protected Object doInBackground(Object[] params) {
            if (getActivity() == null) return null;

            localbagsbydate.clear();
            // Replaces the list object rather than refilling it; later tasks clear and reuse this
            // new list.
            localbagsbydate = ((AdminHistory) getActivity()).getDb().bag_dao().admingetallUnsendBagsofuserEndorseData(Constants.USERID, "1", "5");

            // collect the ids of bag owners that are not among this admin's users
            useridnotsexist.clear();
            for (int i = 0; i < localbagsbydate.size(); i++) {
                boolean check = false;
                for (int j = 0; j < useridsexist.size(); j++) {
                    System.out.println("=======testlocalbagsbydate.get(i).getLocaluserid()" + localbagsbydate.get(i).getLocaluserid());
                    // Integer.parseInt returns an int, so the Integer from the list is unboxed and
                    // compared by value. A non-numeric owner id would throw here.
                    if (useridsexist.get(j) == Integer.parseInt(localbagsbydate.get(i).getLocaluserid())) {
                        check = true;
                    }
                }
                if (!check) {
                    useridnotsexist.add(Integer.parseInt(localbagsbydate.get(i).getLocaluserid()));
                }
            }

            // A HashSet removes duplicate ids, since one owner usually has many bags, and leaves
            // the order unspecified.
            Set<Integer> hs = new HashSet<>();
            hs.addAll(useridnotsexist);
            useridnotsexist.clear();
            useridnotsexist.addAll(hs);

            return null;
        }


        @Override
        protected void onPostExecute(Object o) {
            // The fragment may have been detached while the query ran; the UI work below needs the
            // activity.
            if (getActivity() == null) return;
            if (localbagsbydate.size() > 0) {
                rr_select_date.setVisibility(View.GONE);
                ll_data.setVisibility(View.VISIBLE);
                // Same choice as the spinner handler: "Other" needs unknown owners, and a named
                // user goes to sossubmitAsyncTask1.
                if (userselectid == 0) {
                    if (useridnotsexist.size() > 0) {
                        new OthersossubmitAsyncTask().execute();
                        otherexist = true;
                    } else {
                        datelistbysortfinal.clear();
                        senddataAdaptor = new SenddataAdaptor(getActivity(), datelistbysortfinal);
                        recycle_send.setAdapter(senddataAdaptor);
                        recycle_send.setLayoutManager(new LinearLayoutManager(getActivity()));
                        ((AdminHistory) getActivity()).showSnackBarRed("No Other user exist");
                        otherexist = false;
                    }
                } else {
                    getdatafromdate();
                }
            } else {
                rr_select_date.setVisibility(View.VISIBLE);
                ll_data.setVisibility(View.GONE);
                ((AdminHistory) getActivity()).showSnackBarRed("No Send data found");
            }
        }
    }

    /**
     * Loads the selected day's bags for every unknown owner into localbagsbydate, then groups them
     * like sossubmitAsyncTask1.
     */
    class OthersossubmitAsyncTask extends AsyncTask {


        @Override
        protected Object doInBackground(Object[] params) {
            if (getActivity() == null) return null;

            localbagsbydate.clear();
            // One query per owner id; tom0rrow() reads selectedindex, so it must match the
            // selected day before this runs.
            for (int i = 0; i < useridnotsexist.size(); i++) {

                List<Bag> locals = ((AdminHistory) getActivity()).getDb().bag_dao().adminunsentgetinbetweendata2EndorseData(Constants.USERID, selecteddate, tom0rrow(), "1", String.valueOf(useridnotsexist.get(i)), "5");
                localbagsbydate.addAll(locals);

            }

            return null;
        }


        @Override
        protected void onPostExecute(Object o) {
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
     * Same grouping as sossubmitAsyncTask2, but on the calling thread, and it ends in printing
     * rather than binding. localbagsbydate must already hold the bags to print, as printdata
     * leaves it.
     */
    public void gethistoryprint() {
        historylistlist.clear();
        maphistorylist.clear();
        List<HCF> getAllhcffrag = ((AdminHistory) getActivity()).getDb().hcf_dao().getAllhcffrag();
        for (int i = 0; i < getAllhcffrag.size(); i++) {
            List<Bag> emplist = new ArrayList();
            List<Bag> localdatalistemp = new ArrayList();
            List<Date> list = new ArrayList<Date>();
            for (int j = 0; j < localbagsbydate.size(); j++) {
                if (getAllhcffrag.get(i).getClientID().equals(localbagsbydate.get(j).getClientId())) {
                    list.add(localbagsbydate.get(j).getCollectionDate());
                    emplist.add(localbagsbydate.get(j));
                }
            }
            ArrayList<Date> lst1 = new ArrayList<Date>();
            for (Date a : list) {
                lst1.add(a);
            }
            Set<Date> hs = new HashSet<>();
            hs.addAll(lst1);
            lst1.clear();
            lst1.addAll(hs);


            for (int l = 0; l < lst1.size(); l++) {
                HashMap<String, List<Bag>> m1 = new HashMap();
                for (int k = 0; k < list.size(); k++) {

                    if (lst1.get(l).equals(list.get(k))) {
                        localdatalistemp.add(emplist.get(k));
                    }


                }
                historylistlist.add(new History(lst1.get(l), getAllhcffrag.get(i).getName(), convertin12(String.valueOf(lst1.get(l).getHours() + ":" + lst1.get(l).getMinutes())) + " " + onTimeSet(lst1.get(l).getHours(), lst1.get(l).getMinutes())));
                m1.put(getAllhcffrag.get(i).getName(), localdatalistemp);
                maphistorylist.add(m1);
            }


        }

        shortbytimeprint();
    }

    /**
     * Orders rows exactly as shortbytime does but does not touch the adapter; it then builds the
     * receipts.
     */
    private void shortbytimeprint() {
        sortedbaglist.clear();
        List<Date> dateslist = new ArrayList();
        datelistbysortfinal = new ArrayList<>();
        dateslist.clear();
        datelistbysortfinal.clear();
        for (int i = 0; i < historylistlist.size(); i++) {
            if (!dateslist.contains(historylistlist.get(i).getDd()))
                dateslist.add(historylistlist.get(i).getDd());
        }

        Collections.sort(dateslist, Collections.reverseOrder());
        for (int i = 0; i < dateslist.size(); i++) {
            for (int j = 0; j < historylistlist.size(); j++) {
                if (dateslist.get(i).equals(historylistlist.get(j).getDd())) {
                    datelistbysortfinal.add(historylistlist.get(j));
                    System.out.println("===============dev-" + historylistlist.get(i).getDd() + " " + dateslist.get(i));
                    System.out.println("===============devaasdasd-" + historylistlist.get(i).getDd());
                    sortedbaglist.add(maphistorylist.get(j).get(historylistlist.get(j).getName()));

                }
            }
        }

        // Relies on sortedbaglist and datelistbysortfinal being aligned, as built above.
        printfdatafinally();

    }

    /**
     * Builds one receipt string per sorted row and passes the whole list to
     * AdminHistory.printerCheck.
     */
    private void printfdatafinally() {
        List<String> plist = new ArrayList<>();
        System.out.println("==========size1" + sortedbaglist.size());
        for (int i = 0; i < sortedbaglist.size(); i++) {
            List<Bag> bagObjList = new ArrayList<>();

            bagObjList = sortedbaglist.get(i);

            List<Bag> bagsdatesorted = new ArrayList<>();

            bagsdatesorted.clear();

            for (int j = 0; j < bagObjList.size(); j++) {

                // Each row has at least one bag at its own time, because that time came from those
                // bags, so the get(0) calls below find an element.
                if (bagObjList.get(j).getCollectionDate().equals(datelistbysortfinal.get(i).getDd())) {
                    bagsdatesorted.add(bagObjList.get(j));
                }
            }

            List<String> currencies = new ArrayList<>();
            currencies.add("");

            // The list holds a single empty string, so this body runs exactly once per row.
            for (String cur : currencies) {
                List<Bag> bagrecordjosnarray = new ArrayList<>();
                bagrecordjosnarray.addAll(bagsdatesorted);
                System.out.println("unsent========" + bagsdatesorted.get(0).getCollectionDate());
                System.out.println("unsent========" + datelistbysortfinal.get(i).getTime());
                String printerdata = "";
                String facility = Utils.getFacility() + "\n\n";
                String version = Utils.getconstantheader(0) + "\n";
                String headertime = "";
                // The header time and the facility, town, district and subcenter lookups all come
                // from the first bag of the row.
                Date collectiondate = bagsdatesorted.get(0).getCollectionDate();


                // Only the first two space-separated tokens of the printer-formatted date are
                // used, joined by "::".
                String[] spliteddate = Utils.changeFormatprinter(collectiondate).split(" ");

                headertime = "ENDST           " + spliteddate[0] + "::" + spliteddate[1];

                // "%2s" only pads strings shorter than two characters, so these formats in effect
                // just append a newline.
                headertime = String.format("%2s\n", headertime);

                String towncode = ((AdminHistory) getActivity()).getDb().hcf_dao().gettownid(bagrecordjosnarray.get(0).getClientId());
                String townname = ((AdminHistory) getActivity()).getDb().town_dao().gettownbyid(towncode);
                String clientid = bagrecordjosnarray.get(0).getClientId();
                String hcfname = ((AdminHistory) getActivity()).getDb().hcf_dao().getname(clientid);
                String districtid = ((AdminHistory) getActivity()).getDb().hcf_dao().getdistrictid(clientid);
                String districtname = ((AdminHistory) getActivity()).getDb().districtdao().getdistrictname(districtid);
                String subcenterid = bagsdatesorted.get(0).getSubcenter();
                String subcentername = ((AdminHistory) getActivity()).getDb().subCenter_dao().getsubcenterbycode(subcenterid);

                // Used only in the layout for ROLEID "4".
                String header = Utils.newheader(townname, bagrecordjosnarray.get(0).getClientId());

                // pad the client name to 22 characters before appending the client id
                StringBuilder clientnameBuilder = new StringBuilder(hcfname);
                int trlength = clientnameBuilder.length();
                int padding2 = 0;
                // Names under 22 characters are padded to 22 so the client id lines up; longer
                // names are left as they are. For example, a 15-character name gets 7 spaces.
                if (trlength < 22) {
                    padding2 = 22 - trlength;
                }
                for (int i1 = 0; i1 < padding2; i1++) {
                    clientnameBuilder.append(" ");
                }
                clientnameBuilder.append(" (");
                clientnameBuilder.append(bagrecordjosnarray.get(0).getClientId());
                clientnameBuilder.append(")");
                String hcf = String.format("%2s\n", clientnameBuilder.toString());


                StringBuilder clientdetailsBuilder = new StringBuilder();
                clientdetailsBuilder.append(townname);
                clientdetailsBuilder.append(" ; ");
                clientdetailsBuilder.append(districtname);
                String hcfdetails = String.format("%2s \n", clientdetailsBuilder.toString());

                StringBuilder subcenterBuilder = new StringBuilder();
                subcenterBuilder.append(subcentername);
                // A null subcenter name counts as length 0 for the padding.
                int subcenterlength = subcentername != null ? subcentername.length() : 0;
                int subpadding2 = 0;
                if (subcenterlength < 18) {
                    subpadding2 = 18 - subcenterlength;
                }
                // The <= bound adds one space more than the shortfall. For example, a 10-character
                // name gets 9 spaces and ends at width 19.
                for (int i1 = 0; i1 <= subpadding2; i1++) {
                    subcenterBuilder.append(" ");
                }
                String ward = "";

                // Subcenter code "00" prints empty SC and ID labels; any other code prints the
                // name and code between "/b/" markers.
                if (subcenterid.equals("00")) {
                    ward = String.format("%2s\n", "SC:                    " + "ID: ");
                } else {
                    ward = String.format("%2s\n", "SC: /b/" + subcenterBuilder.toString() + "/b/" + " ID: /b/" + subcenterid + "/b/");
                }

                // Per-colour bag counts and weight sums. Codes "0" to "5" map to yellow, red,
                // blue, white, cyto and others, and any other code is skipped.
                double yellowtotalwt = 0.0, redtotalwt = 0.0, bluetotalwt = 0.0, whitetotalwt = 0.0, cytototalwt = 0.0, otherstotalwt = 0.0;
                int y = 0, r = 0, b = 0, w = 0, c = 0, o = 0;
                String bags = String.format("%2s %2s %2s\n", "    CATEGORY", " BAGS", "   WT(kg)");
                String bags2 = String.format("%2s %2s %2s\n", "    --------", " ----", "   ------");
                // Weights are parsed with Float.parseFloat and added into doubles. For example,
                // two code "1" bags of "1.5" and "2.25" give r = 2 and redtotalwt = 3.75.
                for (Bag bag : bagrecordjosnarray) {
                    if (bag.getColourcode().equals("0")) {
                        y++;

                        yellowtotalwt += Float.parseFloat(bag.getWeight());
                    } else if (bag.getColourcode().equals("1")) {
                        r++;

                        redtotalwt += Float.parseFloat(bag.getWeight());
                    } else if (bag.getColourcode().equals("2")) {
                        b++;

                        bluetotalwt += Float.parseFloat(bag.getWeight());
                    } else if (bag.getColourcode().equals("3")) {
                        w++;

                        whitetotalwt += Float.parseFloat(bag.getWeight());
                    } else if (bag.getColourcode().equals("4")) {
                        c++;

                        cytototalwt += Float.parseFloat(bag.getWeight());
                    } else if (bag.getColourcode().equals("5")) {
                        o++;

                        otherstotalwt += Float.parseFloat(bag.getWeight());
                    }
                }
                String yellowbags = String.format("%2s %2s %2s\n", "    YELLOW  ", " " + setdataforbagcount(y), "   " + Utils.weightsumformat(String.valueOf(Utils.formattedDouble(yellowtotalwt))));
                String redbags = String.format("%2s %2s %2s\n", "    RED     ", " " + setdataforbagcount(r), "   " + Utils.weightsumformat(String.valueOf(Utils.formattedDouble(redtotalwt))));
                String bluebags = String.format("%2s %2s %2s\n", "    BLUE    ", " " + setdataforbagcount(b), "   " + Utils.weightsumformat(String.valueOf(Utils.formattedDouble(bluetotalwt))));
                String whitebags = String.format("%2s %2s %2s\n", "    WHITE   ", " " + setdataforbagcount(w), "   " + Utils.weightsumformat(String.valueOf(Utils.formattedDouble(whitetotalwt))));
                String cytobags = String.format("%2s %2s %2s\n", "    CYTO    ", " " + setdataforbagcount(c), "   " + Utils.weightsumformat(String.valueOf(Utils.formattedDouble(cytototalwt))));
                String othersbags = String.format("%2s %2s %2s\n", "    OTHERS  ", " " + setdataforbagcount(o), "   " + Utils.weightsumformat(String.valueOf(Utils.formattedDouble(otherstotalwt))));

                // The totals cover only the six counted codes, so a skipped bag adds to neither
                // figure.
                int totalbags = y + r + b + w + c + o;
                Double TotalbagWaits = yellowtotalwt + redtotalwt + bluetotalwt + whitetotalwt + cytototalwt + otherstotalwt;
                String totalbags1 = String.format("%2s %2s %2s\n", "    TOTAL   ", " " + setdataforbagcount(totalbags), "   " + Utils.weightsumformat(String.valueOf(Utils.formattedDouble(TotalbagWaits))));
                String unsent = "";
                // Both branches produce the same line when the count is 0. The <S> markers are
                // part of the printed text.
                if (unsendcount > 0) {
                    unsent = "<S>UNSENT COUNT:" + unsendcount + "<S>";
                } else {
                    unsent = "<S>UNSENT COUNT:0<S>";
                }
                unsent = String.format("%2s\n", unsent);

                // ROLEID "4" prints the extra header block and leaves out the client name and town
                // lines; the other layout places them after the header time.
                if (Constants.ROLEID.equals("4")) {
                    printerdata = facility +header+"--------------------------------\n"+version + "--------------------------------\n" + headertime +"--------------------------------\n"+ ward +"--------------------------------\n"+ bags + bags2 + yellowbags + redbags + bluebags + whitebags + cytobags + othersbags + "--------------------------------\n" + totalbags1 + unsent;

                } else {
                    printerdata = facility + "--------------------------------\n" + version + "--------------------------------\n" + headertime + hcf + hcfdetails + "--------------------------------\n" + ward + "--------------------------------\n" + bags + bags2 + yellowbags + redbags + bluebags + whitebags + cytobags + othersbags + "--------------------------------\n" + totalbags1 + unsent;

                }
                System.out.println("Printer=========" + printerdata);
                plist.add(printerdata);

            }
        }
        System.out.println("========Count" + plist.size());

        ((AdminHistory) getActivity()).printerCheck(plist);

    }

    /**
     * Formats a date as "yyyy-MM-dd HH:mm", a 24-hour time such as "14:05".
     */
    public String changeFormat(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String d1 = sdf.format(date);
        System.out.println("========collectiondatenew" + sdf.format(date));
        return sdf.format(date);
    }

    /**
     * Pads a bag count for the receipt column: one digit gets three leading spaces (7 gives "
     * 7"), two digits get two spaces on each side (12 gives "  12  "), three digits get one space
     * on each side, and longer counts are left unpadded.
     */
    private String setdataforbagcount(int s) {
        if (String.valueOf(s).length() == 1) {
            String bags = "   " + String.valueOf(s);
            return bags;
        } else if (String.valueOf(s).length() == 2) {
            String bags = "  " + String.valueOf(s) + "  ";
            return bags;
        } else if (String.valueOf(s).length() == 3) {
            String bags = " " + String.valueOf(s) + " ";
            return bags;
        } else {
            return String.valueOf(s);
        }
    }
}
