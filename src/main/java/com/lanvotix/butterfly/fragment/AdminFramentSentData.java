/*
 * Lists bags from the activity's database for one chosen user, or for "Other" (bags whose local
 * user id is missing from the admin's user list), on one of the last seven days, as rows per HCF
 * and collection time, and turns the same grouping into printer text. onCreateView fills both
 * spinners and starts sossubmitAsyncTask, which loads bags and collects the missing ids, then
 * chains a per-day query task, sossubmitAsyncTask2 for grouping and shortbytime for newest-first
 * sorting into the adapter. Spinner choices rerun the per-day step. The print path repeats this
 * synchronously and ends in printfdatafinally. Tasks and UI code share the list fields.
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
 * Acts as the item-selected listener for both spinners, so onItemSelected tells them apart by the
 * parent view id.
 */
public class AdminFramentSentData extends Fragment implements AdapterView.OnItemSelectedListener {


    @BindView(R.id.recycle_send)
    RecyclerView recycle_send;
    @BindView(R.id.rrprogress)
    RelativeLayout rrprogress;
    @BindView(R.id.txt_day)
    TextView txt_day;
    @BindView(R.id.ll_data)
    LinearLayout ll_data;
    @BindView(R.id.rr_select_date)
    RelativeLayout rr_select_date;
    /**
     * Holds the seven day labels from dateList; a position here is also the number of days back
     * from today.
     */
    @BindView(R.id.selectdatespinner)
    NDSpinner selectdatespinner;
    /**
     * Holds userlist, the admin's user names followed by a final "Other" entry.
     */
    @BindView(R.id.selectUser)
    NDSpinner selectUser;
    /**
     * Rebuilt whenever datelistbysortfinal is replaced or cleared, because the adapter keeps the
     * list instance it was given.
     */
    SenddataAdaptor senddataAdaptor;
    @BindView(R.id.text_username)
    TextView text_username;
    @BindView(R.id.text_compemp)
    TextView text_compemp;
    /**
     * Counts selectUser callbacks; the first comes from attaching the listener in addusers and is
     * skipped by the check2 > 1 test.
     */
    int check2=0;
    /**
     * Parallel to dateobjects: index i in both lists is the day i days before today.
     */
    List<String> dateList=new ArrayList<>();
    List<Date> dateobjects=new ArrayList<>();
    /**
     * One History per distinct HCF and collection date, built by the grouping step; parallel to
     * maphistorylist.
     */
    List<History> historylistlist=new ArrayList<>();
    /**
     * Reset to 0 in onCreateView just before the date listener is attached, so that attach
     * callback raises it to 1 and is ignored.
     */
    int check1=1;
    /**
     * Parallel to datelistbysortfinal: entry i is the bag list behind adapter row i.
     */
    List<List<Bag>> sortedbaglist=new ArrayList<>();
    List<User> localuserlist=new ArrayList<>();
    List<String> userlist=new ArrayList<>();
    /**
     * Each map has a single entry, keyed by HCF name, holding that HCF's bags; index k matches
     * historylistlist index k.
     */
    List<HashMap<String,List<Bag>>> maphistorylist=new ArrayList<>();
    /**
     * Rows given to the adapter, sorted newest date first.
     */
    List<History> datelistbysortfinal=new ArrayList<>();
    /**
     * Bags from the latest query; every grouping and print step reads this list.
     */
    List<Bag> localbagsbydate=new ArrayList<>();
    Date selecteddate;
    /**
     * -1 means no user chosen, 0 means "Other", any other value is the chosen user's id.
     */
    int userselectid=-1;
    /**
     * Days back from today of the chosen date; tom0rrow uses it to compute the end of the query
     * range.
     */
    int selectedindex;
    @Override
public void onAttach(Context context) {
    super.onAttach(context);
    System.out.println("******************** onAttach");
}
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        System.out.println("******************** onCreate");
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView =  inflater.inflate(R.layout.adminfragmentsentdata, container, false);
        // Binding must come before adddates and addusers, since both write into bound views.
        ButterKnife.bind(this,rootView);
        adddates();
        // Runs after adddates, so a valid selecteddate already exists when the user is first
        // resolved.
        addusers();
        System.out.println("******************** onCreateView");
        // Runs on the calling thread; the count is passed to the detail screen and printed in each
        // printout's unsent line.
        unsendcount=((AdminHistory)getActivity()).getDb().bag_dao().admingetallUnsendBagsofusercount(Constants.USERID,"0","5","6");
        // Starts empty; shortbytime later swaps in a new list and a new adapter.
        senddataAdaptor=new SenddataAdaptor(getActivity(),datelistbysortfinal);
        recycle_send.setAdapter(senddataAdaptor);
        recycle_send.setLayoutManager(new LinearLayoutManager(getActivity()));
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, dateList);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        selectdatespinner.setAdapter(dataAdapter);
        // Zeroed here, after adddates, so the spinner's attach callback counts as the skipped
        // first one.
        check1=0;

        selectdatespinner.setOnItemSelectedListener(this);
        // Data stays hidden until a query returns bags.
        ll_data.setVisibility(View.GONE);
        rr_select_date.setVisibility(View.VISIBLE);

        recycle_send.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), recycle_send, new RecyclerItemClickListener.OnItemClickListener()
        {
            @Override
            public void onItemClick(View view, int position)
            {
                // The row's bag list can hold bags for other dates of the same HCF, so it is
                // narrowed to the row's date below.
                List<Bag> localtempbaglistnew=new ArrayList<>();

                localtempbaglistnew=sortedbaglist.get(position);
                List<Bag> localbagsbydatesend=new ArrayList<>();
                localbagsbydatesend.clear();
                // Date.equals compares exact milliseconds, so only bags whose collection time
                // equals the row's date are kept.
                for (int i=0;i<localtempbaglistnew.size();i++)
                {
                    if (localtempbaglistnew.get(i).getCollectionDate().equals(datelistbysortfinal.get(position).getDd()))
                    {
                        localbagsbydatesend.add(localtempbaglistnew.get(i));
                    }
                }

                Intent intent=new Intent(getActivity(),historydetail.class);
                Bundle bundle=new Bundle();
                // The local list is an ArrayList, which implements Serializable, so the cast holds
                // for it.
                bundle.putSerializable("detail",(Serializable) localbagsbydatesend);
                // These keys are what the historydetail screen receives; "ExcelForm" is fixed to
                // "No" from this screen.
                bundle.putString("unsendcount",String.valueOf(unsendcount));
                bundle.putString("ExcelForm","No");
                bundle.putString("time",datelistbysortfinal.get(position).getTime());
                intent.putExtra("BUNDLE",bundle);
                startActivity(intent);
            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));
        getAlldata();
        return rootView;
    }
    @Override
    public void onItemSelected(AdapterView<?> parent, View view,
                               int position, long id) {
        // Both spinners report here, so the parent id picks which one changed.
        switch (parent.getId())
        {
            case R.id.selectUser:
                // the first callback comes from attaching the listener, not from the user
                check2=check2+1;
                if (check2 > 1)
                {
                    // The selection label is updated even if no query follows.
                    text_username.setText(userlist.get(position).toString());
                    // 0 marks "Other"; it is overwritten below when a real user was picked.
                    userselectid=0;
                    // "Other" is always the last userlist entry, appended in addusers.
                    if (userlist.get(position).toString().equals("Other"))
                    {
                        if (selecteddate!=null)
                        {
                            // useridnotsexist is filled by sossubmitAsyncTask; when empty there is
                            // nothing to query, so the table is emptied instead.
                            if (useridnotsexist.size()>0)
                            {
                                new OthersossubmitAsyncTask().execute();
                                otherexist=true;
                            }else {
                                datelistbysortfinal.clear();
                                // A fresh adapter over the cleared list makes the table show no
                                // rows.
                                senddataAdaptor=new SenddataAdaptor(getActivity(),datelistbysortfinal);
                                recycle_send.setAdapter(senddataAdaptor);
                                recycle_send.setLayoutManager(new LinearLayoutManager(getActivity()));
                                ((AdminHistory)getActivity()).showSnackBarRed("No Other user exist");
                                otherexist=false;
                            }
                        }
                    }else {
                        // userlist and localuserlist share indices for every entry before "Other",
                        // because addusers fills them in the same loop.
                        userselectid = localuserlist.get(position).getId();
                        if (selecteddate!=null)
                        {
                            // Only the single-user query is needed here; the "Other" path goes
                            // through OthersossubmitAsyncTask.
                            getdatafromdate();
                        }
                    }
                }
                break;
            case R.id.selectdatespinner:
                // the first callback comes from attaching the listener, not from the user
                check1=check1+1;
                if (check1 > 1)
                {
                    // A date change needs a user choice first; -1 means none.
                    if (userselectid==-1)
                    {
                        ((AdminHistory)getActivity()).showSnackBarRed("Please select username first");
                    }else {
                        // Each dateobjects entry is that day at 00:00 (seconds kept), which is the
                        // start of the query range.
                        selecteddate=dateobjects.get(position);
                        // Date.toString begins with the weekday abbreviation, so the first
                        // space-separated token is the day name.
                        txt_day.setText(String.valueOf(dateobjects.get(position)).split(" ")[0]);
                        // Stored for tom0rrow, which builds the end of the range from this index.
                        selectedindex=position;
                        text_compemp.setText(dateList.get(position).toString());
                        if (userselectid==0)
                        {
                            if (useridnotsexist.size()>0)
                            {
                                new OthersossubmitAsyncTask().execute();
                                otherexist=true;
                            }else {
                                datelistbysortfinal.clear();
                                senddataAdaptor=new SenddataAdaptor(getActivity(),datelistbysortfinal);
                                recycle_send.setAdapter(senddataAdaptor);
                                recycle_send.setLayoutManager(new LinearLayoutManager(getActivity()));
                                ((AdminHistory)getActivity()).showSnackBarRed("No Other user exist");
                                otherexist=false;
                            }
                        }else {
                            getdatafromdate();
                        }
                    }
                }
                break;
        }

    }


    /**
     * Starts the single-user query for selecteddate; its result chains into grouping and sorting.
     */
    private void getdatafromdate()
    {
        new sossubmitAsyncTask1().execute();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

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

@Override
public void onResume() {
    super.onResume();
    ((AdminHistory)getActivity()).setCurrObject_fragsend(this);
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

    /**
     * Builds seven entries, index 0 being today and index 6 six days back, each formatted as "MMM
     * dd, yyyy" for the spinner.
     */
    private void adddates()
    {
        for (int i=0;i<7;i++)
        {
            Date yesterday=yesterday(i);
            dateobjects.add(yesterday);
            String df = new SimpleDateFormat("MMM dd, yyyy").format(yesterday);
            dateList.add(df);
            // These labels are set on every pass but always from index 0, so the screen starts on
            // today.
            text_compemp.setText(dateList.get(0).toString());
            selecteddate=dateobjects.get(0);
            txt_day.setText(String.valueOf(dateobjects.get(0)).split(" ")[0]);
        }

    }

    /**
     * Reloads the admin's users, so repeated calls do not duplicate entries, and resets the known
     * id list used to find missing owners.
     */
    private void addusers()
    {
        useridsexist.clear();
        userlist.clear();
        localuserlist=((AdminHistory)getActivity()).getDb().userdao().userdatabyAdmin(Constants.USERID);
        for (int i=0;i<localuserlist.size();i++)
        {
            userlist.add(localuserlist.get(i).getName());
            useridsexist.add(localuserlist.get(i).getId());
        }
        // Added after the real users so every earlier index still maps into localuserlist.
        userlist.add("Other");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, userlist);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        selectUser.setAdapter(dataAdapter);
        // Attaching triggers an initial callback, which check2 absorbs.
        selectUser.setOnItemSelectedListener(this);
        text_username.setText(userlist.get(0).toString());
        // With no users for the admin, "Other" is the only entry and becomes the default choice.
        if (userlist.get(0).toString().equals("Other"))
        {
            userselectid=0;
        } else
        {
            userselectid = localuserlist.get(0).getId();
        }
    }


    /**
     * Returns the date day days before now with hours and minutes set to 0; seconds and
     * milliseconds stay from the current time. For example, day 2 at 14:37:12 gives two days back
     * at 00:00:12.
     */
    private Date yesterday(int day) {
        final Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -day);
        java.text.DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        Date localdate=cal.getTime();
        String dd=dateFormat.format(localdate);
        // Date.setHours and setMinutes use the default time zone, matching the calendar used
        // above.
        localdate.setHours(0);
        localdate.setMinutes(0);
        return localdate;
    }

    /**
     * Returns the day after the selected day at 00:00 (seconds kept): selectedindex 0 moves one
     * day forward to tomorrow, selectedindex 3 moves back two days.
     */
    private Date tom0rrow() {
        final Calendar cal0 = Calendar.getInstance();
        // Subtracting selectedindex-1 days ends the range one day after the start returned by
        // yesterday(selectedindex).
        cal0.add(Calendar.DATE, -(selectedindex-1));
        java.text.DateFormat dateFormat0 = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        Date localdate0=cal0.getTime();
        String dd=dateFormat0.format(localdate0);
        localdate0.setHours(0);
        localdate0.setMinutes(0);
        return localdate0;
    }

    /**
     * Loads the selected user's bags between selecteddate and tom0rrow, then shows the data area
     * and starts grouping, or hides the data area when nothing comes back.
     */
    class sossubmitAsyncTask1 extends AsyncTask {
        @Override
        protected Object doInBackground(Object[] params) {
            // Returns early when the fragment has been detached, since the database is reached
            // through the activity.
            if (getActivity() == null) return null;
            // Cleared and refilled, so grouping always sees only this query's bags.
            localbagsbydate.clear();
            List<Bag> localbagsbydate1=((AdminHistory)getActivity()).getDb().bag_dao().adminsentgetinbetweendata2(Constants.USERID,selecteddate,tom0rrow(),"1",String.valueOf(userselectid),"5","6");
            localbagsbydate.addAll(localbagsbydate1);
            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            // Runs on the main thread, so the view changes here are allowed.
            if (localbagsbydate.size()>0)
            {
                rr_select_date.setVisibility(View.GONE);
                ll_data.setVisibility(View.VISIBLE);
                // Grouping runs only after this query has finished, since it reads
                // localbagsbydate.
                gethistory();
            }else {
                rr_select_date.setVisibility(View.VISIBLE);
                ll_data.setVisibility(View.GONE);
            }
        }
    }

    private void gethistory()
    {
        new sossubmitAsyncTask2().execute();
    }

    /**
     * Groups localbagsbydate into one History per HCF and distinct collection date, pairing each
     * with a map entry holding that HCF's bags. Bags whose client id matches no HCF row are left
     * out.
     */
    class sossubmitAsyncTask2 extends AsyncTask {
        @Override
        protected Object doInBackground(Object[] params) {
            if (getActivity() == null) return null;
            historylistlist.clear();
            maphistorylist.clear();
            // Every HCF row is scanned, including ones with no matching bags, which add nothing.
            List<HCF> hcfgetdata = ((AdminHistory) getActivity()).getDb().hcf_dao().getAllhcffrag();
            for (int i = 0; i < hcfgetdata.size(); i++) {
                List<Bag> bagIdsToBeEditedhcf = new ArrayList<>();
                List<Bag> bagids = new ArrayList<>();
                // Each map entry is built in the k loop below.
                HashMap<String, List<Bag>> maphistorylist1 = new HashMap<>();
                ArrayList<Date> datelistbysort1 = new ArrayList<>();
                // datelistbysort1 and bagids are filled together, so index l in one matches index
                // l in the other.
                for (int j = 0; j < localbagsbydate.size(); j++) {
                    if (hcfgetdata.get(i).getClientID().equals(localbagsbydate.get(j).getClientId())) {
                        datelistbysort1.add(localbagsbydate.get(j).getCollectionDate());
                        bagids.add(localbagsbydate.get(j));
                    }
                }

                ArrayList<Date> datelistbysort2 = new ArrayList<>();
                datelistbysort2.addAll(datelistbysort1);
                // HashSet removes repeated dates but leaves their order unspecified; shortbytime
                // sorts them later.
                Set<Date> hs = new HashSet<>();
                hs.addAll(datelistbysort2);
                datelistbysort2.clear();
                datelistbysort2.addAll(hs);

                // bagIdsToBeEditedhcf is created once per HCF, so it grows across the dates here
                // and every map entry of that HCF points to the same list. Example: bags A and B
                // on d1 and C on d2 give [A, B, C] for both dates, which is why the row tap and
                // printing filter by date again.
                for (int k = 0; k < datelistbysort2.size(); k++) {
                    HashMap<String, List<Bag>> maphistorylist10 = new HashMap<>();
                    for (int l = 0; l < datelistbysort1.size(); l++) {
                        if (datelistbysort2.get(k).equals(datelistbysort1.get(l))) {
                            bagIdsToBeEditedhcf.add(bagids.get(l));
                        }
                    }
                    // Time label is zero-padded hours and minutes of the date in local time, for
                    // example 9:05 becomes "09:05".
                    historylistlist.add(new History(datelistbysort2.get(k), hcfgetdata.get(i).getName(), String.format("%02d:%02d", datelistbysort2.get(k).getHours(), datelistbysort2.get(k).getMinutes())));
                    // The map is keyed by HCF name, which shortbytime uses for lookup.
                    maphistorylist10.put(hcfgetdata.get(i).getName(), bagIdsToBeEditedhcf);
                    maphistorylist.add(maphistorylist10);
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            // Sorting and adapter binding run on the main thread.
            shortbytime();
        }
    }

    /**
     * Orders rows newest date first and builds sortedbaglist in the same order. Example: entries
     * h0 on d1, h1 on d2, h2 on d1 with d2 later give [h1, h0, h2].
     */
    private void shortbytime()
    {
        sortedbaglist.clear();
        List<Date> datelistbysort2=new ArrayList<>();
        // A new list instance, so the adapter made in onCreateView no longer sees these rows; a
        // new adapter is bound at the end.
        datelistbysortfinal=new ArrayList<>();
        datelistbysort2.clear();
        datelistbysortfinal.clear();
        for (int i=0;i<historylistlist.size();i++)
        {
            // contains uses Date.equals, so only dates with equal milliseconds count as one.
            if (!datelistbysort2.contains(historylistlist.get(i).getDd()))
                datelistbysort2.add(historylistlist.get(i).getDd());
        }
        Collections.sort(datelistbysort2,Collections.reverseOrder());
        // newest first: pick each history entry and its bags in sorted date order
        for (int j=0;j<datelistbysort2.size();j++)
        {
            for (int k=0;k<historylistlist.size();k++)
            {
                // Entries sharing a date keep their original relative order.
                if (datelistbysort2.get(j).equals(historylistlist.get(k).getDd()))
                {
                    datelistbysortfinal.add(historylistlist.get(k));
                    System.out.println("===============jay-"+historylistlist.get(j).getDd()+" "+datelistbysort2.get(j));
                    System.out.println("===============jayaasdasd-"+historylistlist.get(j).getDd());
                    // Index k is used for both historylistlist and maphistorylist because the two
                    // are built in step.
                    sortedbaglist.add(maphistorylist.get(k).get(historylistlist.get(k).getName()));
                }
            }
        }

        // Rebinding a new adapter is how the refreshed rows appear.
        senddataAdaptor=new SenddataAdaptor(getActivity(),datelistbysortfinal);
        recycle_send.setAdapter(senddataAdaptor);
        recycle_send.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    /**
     * Converts a 24-hour "H:mm" string to a 1–12 hour with "h:mm". For example, "13:05" becomes
     * "1:05" and "12:30" stays "12:30". No AM/PM marker is added.
     */
    public  String convertin12(String time)
    {
        Date dt = null;
        try {
            // Pattern "H" accepts one or two hour digits, so "9:05" and "13:05" both parse.
            dt = new SimpleDateFormat("H:mm").parse(time);
            System.out.println(dt);
            System.out.println(new SimpleDateFormat("h:mm").format(dt));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new SimpleDateFormat("h:mm").format(dt);
    }

    /**
     * Returns "AM" or "PM" for the given time of day: hours 0 to 11 give "AM" and 12 to 23 give
     * "PM", for example (13, 5) gives "PM". The calendar is lenient, so hour 24 rolls into the
     * next day and gives "AM".
     */
    public String onTimeSet(int hourOfDay, int minute) {
        Calendar datetime = Calendar.getInstance();
        datetime.set(Calendar.HOUR_OF_DAY, hourOfDay);
        datetime.set(Calendar.MINUTE, minute);
        String hour="";
        if (datetime.get(Calendar.AM_PM) == Calendar.AM) {
            hour = "AM";
        } else if (datetime.get(Calendar.AM_PM) == Calendar.PM) {
            hour = "PM";
        }
        return hour;
    }

    /**
     * Public so code outside this fragment can show the progress overlay.
     */
    public void showprogressbar()
    {
        rrprogress.setVisibility(View.VISIBLE);
    }

    public void dismissprogressbar()
    {
        rrprogress.setVisibility(View.GONE);
    }

    /**
     * Starts the first load; later steps depend on the missing-owner ids it collects.
     */
    private void getAlldata() {
        new sossubmitAsyncTask().execute();
    }
    /**
     * Same grouping as sossubmitAsyncTask2, but run synchronously on the calling thread and ending
     * in the print path instead of the adapter. It reads localbagsbydate as last filled, normally
     * by printdata.
     */
    public void gethistoryprint()
    {
        historylistlist.clear();
        maphistorylist.clear();
        // HCF names from these rows become the map keys read back in shortbytimeprint.
        List<HCF> hcfgetdata=((AdminHistory)getActivity()).getDb().hcf_dao().getAllhcffrag();
        for (int i=0;i<hcfgetdata.size();i++)
        {
            List<Bag> bagIdsToBeEditedhcf=new ArrayList<>();
            List<Bag> bagids=new ArrayList<>();
            ArrayList<Date> datelistbysort1=new ArrayList<>();

            for (int j=0;j<localbagsbydate.size();j++)
            {
                if (hcfgetdata.get(i).getClientID().equals(localbagsbydate.get(j).getClientId()))
                {
                    datelistbysort1.add(localbagsbydate.get(j).getCollectionDate());
                    bagids.add(localbagsbydate.get(j));
                }
            }
            // Dates are deduplicated through a HashSet, so their order is unspecified until the
            // sort that follows.
            ArrayList<Date> datelistbysort=new ArrayList<>();
            datelistbysort.addAll(datelistbysort1);
            Set<Date> hs = new HashSet<>();
            hs.addAll(datelistbysort);
            datelistbysort.clear();
            datelistbysort.addAll(hs);

            // The bag list here grows across dates of the same HCF exactly as in
            // sossubmitAsyncTask2, and printfdatafinally filters it by date.
            for (int k=0;k<datelistbysort.size();k++)
            {
                HashMap<String,List<Bag>> maphistorylist10=new HashMap<>();
                for (int l=0;l<datelistbysort1.size();l++)
                {
                    if (datelistbysort.get(k).equals(datelistbysort1.get(l)))
                        bagIdsToBeEditedhcf.add(bagids.get(l));
                }
                historylistlist.add(new History(datelistbysort.get(k),hcfgetdata.get(i).getName(),String.format("%02d:%02d",datelistbysort.get(k).getHours(),datelistbysort.get(k).getMinutes())));
                maphistorylist10.put(hcfgetdata.get(i).getName(),bagIdsToBeEditedhcf);
                maphistorylist.add(maphistorylist10);
            }
        }
        shortbytimeprint();
    }

    /**
     * Same newest-first ordering as shortbytime, but it leaves the adapter alone and goes on to
     * build printer text.
     */
    private void shortbytimeprint()
    {
        sortedbaglist.clear();
        List<Date> datelistbysort2=new ArrayList<>();
        datelistbysortfinal=new ArrayList<>();
        datelistbysort2.clear();
        datelistbysortfinal.clear();

        for (int i=0;i<historylistlist.size();i++)
        {
            if (!datelistbysort2.contains(historylistlist.get(i).getDd()))
                datelistbysort2.add(historylistlist.get(i).getDd());
        }
        Collections.sort(datelistbysort2,Collections.reverseOrder());
        // newest first: pick each history entry and its bags in sorted date order
        for (int j=0;j<datelistbysort2.size();j++)
        {
            for (int k=0;k<historylistlist.size();k++)
            {
                if (datelistbysort2.get(j).equals(historylistlist.get(k).getDd()))
                {
                    datelistbysortfinal.add(historylistlist.get(k));
                    System.out.println("===============jay-"+historylistlist.get(j).getDd()+" "+datelistbysort2.get(j));
                    System.out.println("===============jayaasdasd-"+historylistlist.get(j).getDd());
                    sortedbaglist.add(maphistorylist.get(k).get(historylistlist.get(k).getName()));
                }
            }
        }
        printfdatafinally();
    }


    /**
     * Builds one text block per row and subcenter and passes the whole list to the activity's
     * printerCheck. Example: one row with bags in subcenters S1 and S2 gives two blocks.
     */
    private void printfdatafinally()
    {
        // Collects every block so the activity receives all of them in one call.
        List<String> dateListprint=new ArrayList<>();
        for (int i=0;i<sortedbaglist.size();i++) {
            List<Bag> localtempbaglistnew=new ArrayList<>();
            localtempbaglistnew=sortedbaglist.get(i);
            List<Bag> localbagsbydatesend=new ArrayList<>();
            localbagsbydatesend.clear();
            for (int m=0;m<localtempbaglistnew.size();m++)
            {
                // Needed because a row's bag list can include other dates of the same HCF.
                if (localtempbaglistnew.get(m).getCollectionDate().equals(datelistbysortfinal.get(i).getDd()))
                {
                    localbagsbydatesend.add(localtempbaglistnew.get(m));
                }
            }
            List<String> subcenters = new ArrayList<>();
            for (int j = 0; j < localbagsbydatesend.size(); j++) {
                subcenters.add(localbagsbydatesend.get(j).getSubcenter());
            }
            // HashSet removes repeats, so the order of subcenter blocks within a row is
            // unspecified.
            Set<String> hs = new HashSet<>();
            hs.addAll(subcenters);
            subcenters.clear();
            subcenters.addAll(hs);

            // one printout per subcenter
            for (int l=0;l<subcenters.size();l++) {
                List<Bag> tempbaglistnew = new ArrayList<>();
                for (int k=0;k<localbagsbydatesend.size();k++) {
                    if (localbagsbydatesend.get(k).getSubcenter().equals(subcenters.get(l))) {
                        tempbaglistnew.add(localbagsbydatesend.get(k));
                    }
                }
                // get(0) is safe here because this loop runs only when subcenters is non-empty,
                // which requires localbagsbydatesend to have bags.
                System.out.println("unsent========"+localbagsbydatesend.get(0).getCollectionDate());
                System.out.println("unsent========"+datelistbysortfinal.get(i).getTime());
                String facility=Utils.getFacility()+"\n\n";
                String header;
                // Role "4" picks header 2 or 1 from the value stored for the block's first bag
                // ("2" gives 2, anything else 1); every other role uses header 0.
                if (Constants.ROLEID.equals("4")) {
                    System.out.println("===========localtempbaglistnew"+tempbaglistnew.get(0).getId());
                    String timesetting = ((AdminHistory) getActivity()).getDb().bag_dao().getbagvyid(tempbaglistnew.get(0).getId());
                    if (timesetting.equals("2")) {
                        header = Utils.getconstantheader(2) + "\n";
                    } else {
                        header = Utils.getconstantheader(1) + "\n";
                    }
                } else {
                    header = Utils.getconstantheader(0) + "\n";
                }

                // The formatted collection time must split into at least two space-separated
                // parts, joined here with "::" after a 16-space indent.
                String time= Utils.changeFormatprinter(localbagsbydatesend.get(0).getCollectionDate());
                String [] time1=time.split(" ");
                String sene = "                "+time1[0]+"::"+time1[1];
                // "%2s" pads only strings shorter than two characters, so these lines pass through
                // unchanged apart from the trailing newline.
                String data1 = String.format("%2s\n", sene);

                String hcfcode = tempbaglistnew.get(0).getClientId();
                String hcfcodesec = "";
                // Town and district names are reached in two steps: HCF code to id, then id to
                // name.
                hcfcodesec = ((AdminHistory) getActivity()).getDb().hcf_dao().gettownid(hcfcode);
                String townsec1 = ((AdminHistory) getActivity()).getDb().town_dao().gettownbyid(hcfcodesec);

                String outlet = ((AdminHistory) getActivity()).getDb().hcf_dao().getname(tempbaglistnew.get(0).getClientId());
                String outletcode = tempbaglistnew.get(0).getClientId();
                String distcode=((AdminHistory) getActivity()).getDb().hcf_dao().getdistrictid(outletcode);
                String distname = ((AdminHistory) getActivity()).getDb().districtdao().getdistrictname(distcode);
                String scodecode = tempbaglistnew.get(0).getSubcenter();
                String subcenters2 = "SC: ";
                String scodecodess = scodecode;
                String scodecodess1 = "";
                scodecodess1 = ((AdminHistory) getActivity()).getDb().subCenter_dao().getsubcenterbycode(scodecodess);

                // Used only in the role "4" layout.
                String outpare = Utils.newheader(townsec1, tempbaglistnew.get(0).getClientId());
                int headsss = 0;
                // Pads the outlet name to 22 characters so the code in parentheses starts in one
                // column; longer names are neither padded nor cut. For example, an 11-character
                // name gets 11 spaces.
                if (outlet.length() < 22)
                    headsss = 22 - outlet.length();
                for (int ws = 0; ws < headsss; ws++) {
                    outlet = outlet + " ";
                }
                String outletcodeprint=outlet + " (" + outletcode + ")";
                String outletget = String.format("%2s\n", outletcodeprint);

                String outletget2 = String.format("%2s \n", townsec1+" ; "+distname);

                int headsd = 0;
                // A null name counts as length 0 for padding; string concatenation then turns it
                // into the text "null" followed by the spaces.
                int subcenterlength = scodecodess1 != null ? scodecodess1.length() : 0;
                if (subcenterlength < 18)
                    headsd = 18 - subcenterlength;
                // The loop runs headsd+1 times, so a 10-character name gets 9 spaces and ends at
                // 19 characters, and names of 18 or more get one space.
                for (int ww = 0; ww <= headsd; ww++) {
                    scodecodess1 = scodecodess1 + " ";
                }
                // Code "00" prints an empty subcenter line with no name or id; any other code
                // prints name and code each wrapped in "/b/" markers.
                if (scodecode.equals("00")) {
                    scodecodess1 = "SC:                    ID: ";
                }else {
                    scodecodess1 = subcenters2 + "/b/" + scodecodess1 + "/b/"+" ID: /b/"+scodecode+"/b/";
                }
                String ddmm = String.format("%2s\n", scodecodess1);

                double yshit = 0;
                double earlys = 0;
                double nomal = 0;
                double unulits = 0;
                double sle = 0;
                double misd = 0;
                int info = 0;
                int sindi1 = 0;
                int sindi2 = 0;
                int sle1 = 0;
                int sindi = 0;
                int ae = 0;
                // Tallies weight and bag count per colour code: "0" feeds YELLOW, "1" RED, "2"
                // BLUE, "3" WHITE, "4" CYTO and "5" OTHERS. Bags with any other code are left out
                // of every row and of the totals.
                for (Bag bag : tempbaglistnew) {
                    // Weights are parsed as float, so a weight that is not a number throws
                    // NumberFormatException, and a float adds its own rounding error, for example
                    // "0.1" adds 0.10000000149011612.
                    if (bag.getColourcode().equals("0")) {
                        unulits = unulits + Float.parseFloat(bag.getWeight());
                        info = info + 1;
                    } else if (bag.getColourcode().equals("1")) {
                        yshit = yshit + Float.parseFloat(bag.getWeight());
                        sindi1 = sindi1 + 1;
                    } else if (bag.getColourcode().equals("2")) {
                        sle = sle + Float.parseFloat(bag.getWeight());
                        sindi2 = sindi2 + 1;
                    } else if (bag.getColourcode().equals("3")) {
                        misd = misd + Float.parseFloat(bag.getWeight());
                        sle1 = sle1 + 1;
                    } else if (bag.getColourcode().equals("4")) {
                        nomal = nomal + Float.parseFloat(bag.getWeight());
                        sindi = sindi + 1;
                    } else if (bag.getColourcode().equals("5")) {
                        earlys = earlys + Float.parseFloat(bag.getWeight());
                        ae = ae + 1;
                    }
                }

                // Each table line joins label, bag count padded by setdataforbagcount and
                // formatted weight, separated by single spaces.
                String splitsss = String.format ("%2s %2s %2s\n", "    CATEGORY", " BAGS", "   WT(kg)");
                String dfdd= String.format ("%2s %2s %2s\n", "    --------", " ----", "   ------");
                String qwe = String.format ("%2s %2s %2s\n", "    YELLOW  ", " " + setdataforbagcount(info), "   " + Utils.weightsumformat(String.valueOf(Utils.formattedDouble(unulits))));
                String cxzasdf = String.format ("%2s %2s %2s\n", "    RED     ", " " + setdataforbagcount(sindi1), "   " + Utils.weightsumformat(String.valueOf(Utils.formattedDouble(yshit))));
                String vxcvsdfew = String.format ("%2s %2s %2s\n", "    BLUE    ", " " + setdataforbagcount(sindi2), "   " + Utils.weightsumformat(String.valueOf(Utils.formattedDouble(sle))));
                String dfsew = String.format ("%2s %2s %2s\n", "    WHITE   ", " " + setdataforbagcount(sle1), "   " + Utils.weightsumformat(String.valueOf(Utils.formattedDouble(misd))));
                String cvbds = String.format ("%2s %2s %2s\n", "    CYTO    ", " " + setdataforbagcount(sindi), "   " + Utils.weightsumformat(String.valueOf(Utils.formattedDouble(nomal))));
                String cvnbmds = String.format ("%2s %2s %2s\n", "    OTHERS  ", " " + setdataforbagcount(ae), "   " + Utils.weightsumformat(String.valueOf(Utils.formattedDouble(earlys))));
                // Total weight and total count cover only the six codes above.
                Double total = unulits + yshit + sle + misd + nomal + earlys;
                String ksddf = String.format ("%2s %2s %2s\n", "    TOTAL   ", " " + setdataforbagcount(info + sindi1 + sindi2 + sle1 + sindi + ae), "   " + Utils.weightsumformat(String.valueOf(Utils.formattedDouble(total))));
                String finalst;
                // unsendcount is the value read once in onCreateView.
                if (unsendcount > 0) {
                    int delete = unsendcount;
                    finalst =  String.format("%2s\n", "<S>UNSENT COUNT:" + delete + "<S>");
                }else {
                    finalst = String.format("%2s\n", "<S>UNSENT COUNT:0<S>");
                }
                String data="";
                // Role "4" prints the newheader block and leaves out the outlet and town lines;
                // other roles do the opposite.
                if (Constants.ROLEID.equals("4"))
                {
                    data =facility+
                            outpare+
                            "--------------------------------\n"+
                            header+
                            "--------------------------------\n" +
                            data1 +
                            "--------------------------------\n" +
                            ddmm +
                            "--------------------------------\n" +
                            splitsss +
                            dfdd +
                            qwe +
                            cxzasdf +
                            vxcvsdfew +
                            dfsew+
                            cvbds +
                            cvnbmds +
                            "--------------------------------\n" +
                            ksddf +
                            finalst;
                }else {
                    data = facility+
                            "--------------------------------\n"+
                            header+
                            "--------------------------------\n" +
                            data1 +
                            outletget +
                            outletget2 +
                            "--------------------------------\n" +
                            ddmm +
                            "--------------------------------\n" +
                            splitsss +
                            dfdd +
                            qwe +
                            cxzasdf +
                            vxcvsdfew +
                            dfsew+
                            cvbds +
                            cvnbmds +
                            "--------------------------------\n" +
                            ksddf +
                            finalst;
                }

                System.out.println("Printer========="+data);
                // One entry per row and subcenter, in row order.
                dateListprint.add(data);

            }
        }
        ((AdminHistory)getActivity()).printerCheck(dateListprint);
    }

    /**
     * Returns the date as "yyyy-MM-dd HH:mm" in the default time zone.
     */
    public String changeFormat(Date selecteddate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        sdf.format(selecteddate);
        System.out.println("========collectiondatenew"+sdf.format(selecteddate));
        return sdf.format(selecteddate);
    }

    /**
     * Pads a bag count for the table column: one digit gets three leading spaces ("   7"), two
     * digits two spaces each side ("  12  "), three digits one space each side, and four or more
     * digits none.
     */
    private String setdataforbagcount(int data)
    {
        String sddf;
        if (String.valueOf(data).length()==1)
        {
            sddf="   "+String.valueOf( data);
        }else if (String.valueOf(data).length()==2)
        {
            sddf="  "+String.valueOf( data)+"  ";
        }
        else if (String.valueOf(data).length()==3)
        {
            sddf=" "+String.valueOf( data)+" ";
        }else
        {
            sddf=String.valueOf( data);
        }
        return  sddf;
    }

    /**
     * Ids of the admin's own users, filled by addusers and compared against each bag's local user
     * id.
     */
    List<Integer> useridsexist=new ArrayList<>();
    /**
     * Distinct bag-owner ids missing from useridsexist, filled by sossubmitAsyncTask; the "Other"
     * choice queries bags for these ids.
     */
    List<Integer> useridnotsexist=new ArrayList<>();
    /**
     * Records whether the last "Other" request found any missing owners.
     */
    boolean otherexist=false;
    int unsendcount=0;

    /**
     * Runs the day-range bag query once per id in useridnotsexist and joins all results in
     * localbagsbydate, then switches the view and starts grouping as sossubmitAsyncTask1 does.
     */
    class OthersossubmitAsyncTask extends AsyncTask {
        @Override
        protected Object doInBackground(Object[] params) {
            if (getActivity() == null) return null;
            localbagsbydate.clear();
            // One query per id; the combined list can be large when many ids are missing.
            for (int i=0;i<useridnotsexist.size();i++)
            {
                List<Bag>  localbagsbydate1=((AdminHistory)getActivity()).getDb().bag_dao().adminunsentgetinbetweendata2(Constants.USERID,selecteddate,tom0rrow(),"1",String.valueOf(useridnotsexist.get(i)),"5","6");
                localbagsbydate.addAll(localbagsbydate1);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            if (localbagsbydate.size()>0)
            {
                rr_select_date.setVisibility(View.GONE);
                ll_data.setVisibility(View.VISIBLE);
                gethistory();
            }else {
                rr_select_date.setVisibility(View.VISIBLE);
                ll_data.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fetches bags synchronously on the calling thread and, if any exist, shows the print
     * confirmation dialog; with none a message is shown instead.
     */
    public void printdata()
    {
        localbagsbydate.clear();
        // A real user with a date runs the same range query as sossubmitAsyncTask1.
        if (selecteddate!=null && userselectid!=-1 && userselectid!=0)
        {
            localbagsbydate=((AdminHistory)getActivity()).getDb().bag_dao().adminsentgetinbetweendata2(Constants.USERID,selecteddate,tom0rrow(),"1",String.valueOf(userselectid),"5","6");
        }else if (selecteddate!=null && userselectid==0){
            for (int i=0;i<useridnotsexist.size();i++)
            {
                List<Bag>  localbagsbydate1=((AdminHistory)getActivity()).getDb().bag_dao().adminunsentgetinbetweendata2(Constants.USERID,selecteddate,tom0rrow(),"1",String.valueOf(useridnotsexist.get(i)),"5","6");
                localbagsbydate.addAll(localbagsbydate1);
            }
        }else {
            // Without a date or a user choice, the query without a date range is used.
            localbagsbydate=((AdminHistory)getActivity()).getDb().bag_dao().admingetallUnsendBagsofuser(Constants.USERID,"1","5","6");
        }
        if (localbagsbydate.size()>0)
        {
            // The dialog is given this fragment, which the dialog code can use to reach the print
            // path.
            Utils.showdialog(getString(R.string.printer_data_msg), AdminFramentSentData.this, getActivity());
        }else {
            ((AdminHistory)getActivity()).showSnackBarRed("No sent data to Print");
        }
    }

    /**
     * First load from onCreateView: reads the admin's bags with the query that has no date range,
     * works out which owner ids are missing from the user list, and then starts the per-day query
     * for the current user choice.
     */
    private class sossubmitAsyncTask extends AsyncTask {
        @Override
        protected Object doInBackground(Object[] params) {
            if (getActivity() == null) return null;
            localbagsbydate.clear();
            List<Bag>  localbagsbydate1=((AdminHistory)getActivity()).getDb().bag_dao().admingetallUnsendBagsofuser(Constants.USERID,"1","5","6");
            // Assigned rather than copied in, so localbagsbydate becomes the list the DAO
            // returned.
            localbagsbydate=localbagsbydate1;
            // collect the ids of bag owners that are not in this admin's user list
            useridnotsexist.clear();
            for (int i=0;i<localbagsbydate.size();i++)
            {
                int tt=0;
                for (int ik=0;ik<useridsexist.size();ik++)
                {
                    System.out.println("=======testlocalbagsbydate.get(i).getLocaluserid()"+localbagsbydate.get(i).getLocaluserid());
                    // The Integer from useridsexist is unboxed before ==, so this compares numeric
                    // values; a local user id that is not a number throws NumberFormatException.
                    if (useridsexist.get(ik)==Integer.parseInt(localbagsbydate.get(i).getLocaluserid()))
                    {
                        tt=1;
                    }
                }
                // Only ids matching none of the admin's users are collected.
                if (tt==0)
                {
                    useridnotsexist.add(Integer.parseInt(localbagsbydate.get(i).getLocaluserid()));
                }
            }
            // The HashSet drops repeated ids, since many bags can share one owner.
            Set<Integer> hs = new HashSet<>();
            hs.addAll(useridnotsexist);
            useridnotsexist.clear();
            useridnotsexist.addAll(hs);
            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            // Stops if the fragment was detached while the query ran.
            if (getActivity() == null) return;
            // The per-day query runs only when the load found bags; otherwise the screen stays on
            // the date prompt and shows a message.
            if (localbagsbydate.size()>0)
            {
                rr_select_date.setVisibility(View.GONE);
                ll_data.setVisibility(View.VISIBLE);
                // An "Other" choice needs missing owner ids; with none the table is emptied and a
                // message is shown.
                if (userselectid==0)
                {
                    if (useridnotsexist.size()>0)
                    {
                        new OthersossubmitAsyncTask().execute();
                        otherexist=true;
                    }else {
                        datelistbysortfinal.clear();
                        senddataAdaptor=new SenddataAdaptor(getActivity(),datelistbysortfinal);
                        recycle_send.setAdapter(senddataAdaptor);
                        recycle_send.setLayoutManager(new LinearLayoutManager(getActivity()));
                        ((AdminHistory)getActivity()).showSnackBarRed("No Other user exist");
                        otherexist=false;
                    }
                }else {
                    getdatafromdate();
                }
            }else {
                rr_select_date.setVisibility(View.VISIBLE);
                ll_data.setVisibility(View.GONE);
                ((AdminHistory)getActivity()).showSnackBarRed("No Send data found");
            }
        }
    }


}
