/*
 * Shows the clients of the route passed in the intent: either the route's full client list or the
 * trip assigned to today's weekday. Each client is flagged when its id is among the client ids the
 * bag DAO returns for the range from today to tomorrow. On every resume the intent is read again
 * and nested LiveData observers are registered: the outer one watches those bag client ids, the
 * inner one watches the route or trip clients. Whenever either emits, listroutestatus is rebuilt
 * in place, sorted by the spinner's current choice (name or sequence number), and the adapter
 * built in onCreate is notified.
 */
package com.lanvotix.butterfly;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvotix.butterfly.adaptor.HcfstatusAdaptor;
import com.lanvotix.butterfly.database.entities.Route;
import com.lanvotix.butterfly.database.entities.SubCenters;
import com.lanvotix.butterfly.database.entities.TripClients;
import com.lanvotix.butterfly.database.entities.Trips;
import com.lanvotix.butterfly.database.entities.User;
import com.lanvotix.butterfly.model.GS_Hcfsataus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class RoutestatusActivity extends BaseActivity  {
    //userdao
    User user;
    /**
     * Login session map; the entry under the session manager's USER_NAME key selects which user
     * row is loaded in onCreate.
     */
    HashMap<String, String> usermap;
    //userdao

    @BindView(R.id.hcflist)
    RecyclerView hcflist;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.next_btn)
    ImageView next_btn;
    @BindView(R.id.txt_route)
    TextView txt_route;
    @BindView(R.id.txt_schedule)
    TextView txt_schedule;
    @BindView(R.id.spinner_nav)
    Spinner spinner_nav;
    @BindView(R.id.rr_includesubcenter)
    RelativeLayout rr_includesubcenter;
    @BindView(R.id.header_subcenter)
    TextView header_subcenter;
    /**
     * Backing list handed to the adapter in onCreate; the observers clear and refill this same
     * instance, and sortData reorders it in place before notifying the adapter.
     */
    ArrayList<GS_Hcfsataus> listroutestatus=new ArrayList<>();
    Trips tripsobj;
    Route routeobject;
    SubCenters subCentersobj;
    List<TripClients> tripClientsList;
    /**
     * "0" selects the full route; any other value selects today's schedule.
     */
    String scheduletype="";
    HcfstatusAdaptor hcfstatusAdaptor;
    List<String> localSelectedClientid=new ArrayList<>();
    /**
     * Spinner position last passed to sortData: 1 sorts by name, any other value sorts by sequence
     * number.
     */
    int sorttype=0;
    /**
     * Only the back image is handled; clicks from any other view id fall through the switch and do
     * nothing.
     */
    public void OnClick(View view) {
        int id=view.getId();
        switch (id){
            case R.id.img_back:
                onBackPressed();
                break;


        }
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_routestatus);
        // find_id runs before ButterKnife.bind, so spinner_nav is still null here and is looked up
        // with findViewById; bind then assigns the same view again.
        find_id();
        ButterKnife.bind(this);
        //userdao
        usermap=getsessionManager().getLoginsettion();
        // Loads the user whose name is stored in the session map.
        user = getDb().userdao().getuserdata(usermap.get(getsessionManager().USER_NAME));
        //end UserDao
        hcfstatusAdaptor=new HcfstatusAdaptor(this,listroutestatus,getIntent().getStringExtra("scheduletype"),sorttype);
        hcflist.setAdapter(hcfstatusAdaptor);
        hcflist.setLayoutManager(new LinearLayoutManager(this));



    }
    /**
     * Attaches the sort listener to the spinner, looking the spinner up first if the field is not
     * yet bound.
     */
    private  void find_id(){
        if(spinner_nav==null)
        {
            spinner_nav=(Spinner)findViewById(R.id.spinner_nav);
        }
        spinner_nav.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Re-sorts the current rows on each spinner selection, including the first
                // selection the spinner reports.
                sortData(spinner_nav.getSelectedItemPosition());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }



    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the intent on every resume, so the title, the schedule label and the data
        // observers are set up again each time the screen returns to the foreground.
        getIntentdata();
    }

    private void getIntentdata(){

        scheduletype=getIntent().getStringExtra("scheduletype");
        // Requires the intent to carry a "scheduletype" extra; a null value throws here, outside
        // the try block below.
        if(scheduletype.equals("0")){
            updatetoolbar("Full Visit Report");
        }else
        {
            updatetoolbar("Today’s Visit Report");
        }
        // The serializable "routedata" Route is required by both data paths, which read its id and
        // name.
        routeobject=(Route) getIntent().getSerializableExtra("routedata");
        scheduletype=getIntent().getStringExtra("scheduletype");

        // Only the synchronous setup is covered by this catch; exceptions thrown later inside
        // observer callbacks, such as a failed sequence-number parse, are not caught here.
        try {
           if (scheduletype.equals("0")){
                txt_schedule.setText("FULL ROUTE");
               System.out.println("============currentDate"+ currentDate());
               System.out.println("============currentDate"+ tom0rrow());

               fullrouteData();
            }else {
                txt_schedule.setText("TODAY'S SCHEDULE");

               manageTodaySchedule();
            }
        }catch (Exception e){

        }

    }
    private  void fullrouteData(){
        // The bag ids cover today's midnight to tomorrow's midnight. Each time they change, a new
        // route observer replaces the one registered before.
        getDb().bag_dao().getclientids(currentDate(),tom0rrow()).observe(this, new Observer<List<String>>() {
            @Override
            public void onChanged(@Nullable List<String> hcflistdata) {

                // Inner observer over the route's full client list; it rebuilds the rows using the
                // bag ids captured by the enclosing callback.
                tracksource("fullroute", getDb().fullRouteClientsForMobile_dao().getFullrouteofRoute(routeobject.getRoute_id())).observe(RoutestatusActivity.this, fullrouteofRoute -> {
                    // On an empty route list only a snackbar is shown; listroutestatus is not
                    // cleared, so rows from an earlier emission stay on screen.
                    if (fullrouteofRoute.size() == 0) {
                        showSnackBarRed("No Full Routes for this route");
                    } else {
                        listroutestatus.clear();
                        // With no bag ids, every client gets the false flag without running the
                        // scan below.
                        if (hcflistdata.size() == 0) {
                            for (int i = 0; i < fullrouteofRoute.size(); i++) {
                                // The sequence number string is parsed into the position used by
                                // sortData; a non-numeric value throws NumberFormatException.
                                listroutestatus.add(new GS_Hcfsataus(fullrouteofRoute.get(i).getName(), fullrouteofRoute.get(i).getClientId(), false, "", "", Integer.parseInt(fullrouteofRoute.get(i).getSno()), fullrouteofRoute.get(i).getCordinates()));
                            }
                        } else {
                            for (int i = 0; i < fullrouteofRoute.size(); i++) {
                                boolean exist = false;
                                // Linear scan over all bag ids for each client, for example client
                                // "C7" against ids ["C2","C7"] sets exist on the second id; the
                                // loop keeps running after a match, so duplicate ids change
                                // nothing.
                                for (int j = 0; j < hcflistdata.size(); j++) {
                                    System.out.println("+++++++===hcflistdata.get(i).getClientID()========" + fullrouteofRoute.get(i).getClientId());
                                    System.out.println("+++++++===hcflistdata.get(i).getClientID()========" + hcflistdata.get(j));
                                    if (fullrouteofRoute.get(i).getClientId().equals(hcflistdata.get(j))) {
                                        exist = true;

                                    }
                                }

                                if (exist) {
                                    listroutestatus.add(new GS_Hcfsataus(fullrouteofRoute.get(i).getName(), fullrouteofRoute.get(i).getClientId(), true, "", "", Integer.parseInt(fullrouteofRoute.get(i).getSno()), fullrouteofRoute.get(i).getCordinates()));
                                } else {
                                    listroutestatus.add(new GS_Hcfsataus(fullrouteofRoute.get(i).getName(), fullrouteofRoute.get(i).getClientId(), false, "", "", Integer.parseInt(fullrouteofRoute.get(i).getSno()), fullrouteofRoute.get(i).getCordinates()));
                                }

                            }
                        }
                        // Sorting after the rebuild keeps the order the spinner currently shows,
                        // and sortData also notifies the adapter.
                        sortData(spinner_nav.getSelectedItemPosition());
                        // The total is the number of rows just built, one per client in the route
                        // list.
                        txt_route.setText("ROUTE :"+routeobject.getRoute()+" TOTAL HCF :"+listroutestatus.size() );
                    }
                });

            }
        });
    }
    /**
     * Looks up the trip for today's weekday code on this route and chooses which data path to
     * show.
     */
    private void manageTodaySchedule(){
        String day=getCurrentday();
        String getTripfromrouteandday=getDb().assignDaysForMobile_dao().getTripfromrouteandday(day,routeobject.getRoute_id());
        // A trip id of "0" means no trip is assigned for today, so the full route is shown
        // instead.
        if(getTripfromrouteandday.equals("0")){
            fullrouteData();
        }else
        {
            showTodayscheduleData(getTripfromrouteandday,routeobject.getRoute_id());
        }

    }
    /**
     * Same rebuild as fullrouteData but over the clients of the given trip; here the route id is
     * passed as the fifth row argument, where the full route passes an empty string.
     */
    private void showTodayscheduleData(String tripid, String route_id){
        getDb().bag_dao().getclientids(currentDate(),tom0rrow()).observe(this, new Observer<List<String>>() {
            @Override
            public void onChanged(@Nullable List<String> hcflistdata) {
                getDb().fullTripsClientsForMobile_dao().getFullTripofRoute(route_id,tripid).observe(RoutestatusActivity.this, fullTripofRoutelistobserver -> {
                        if (fullTripofRoutelistobserver.size() == 0) {
                            showSnackBarRed("No Today's schedule for this route");
                        } else {
                            listroutestatus.clear();
                            if (hcflistdata.size() == 0) {
                                for (int i = 0; i < fullTripofRoutelistobserver.size(); i++) {
                                    listroutestatus.add(new GS_Hcfsataus(fullTripofRoutelistobserver.get(i).getName(), fullTripofRoutelistobserver.get(i).getClientId(), false, "", routeobject.getRoute_id(), Integer.parseInt(fullTripofRoutelistobserver.get(i).getSno()), fullTripofRoutelistobserver.get(i).getCordinates()));
                                }
                            } else {
                                for (int i = 0; i < fullTripofRoutelistobserver.size(); i++) {
                                    boolean exist = false;
                                    for (int j = 0; j < hcflistdata.size(); j++) {
                                        System.out.println("+++++++===fullTripofRoutelistobserver.get(i).getClientID()========" + fullTripofRoutelistobserver.get(i).getClientId());
                                        System.out.println("+++++++===fullTripofRoutelistobserver.get(i).getClientID()========" + hcflistdata.get(j));

                                        if (fullTripofRoutelistobserver.get(i).getClientId().equals(hcflistdata.get(j))) {
                                            exist = true;

                                        }
                                    }

                                    if (exist) {
                                        listroutestatus.add(new GS_Hcfsataus(fullTripofRoutelistobserver.get(i).getName(), fullTripofRoutelistobserver.get(i).getClientId(), true, "", routeobject.getRoute_id(), (Integer.parseInt(fullTripofRoutelistobserver.get(i).getSno())), fullTripofRoutelistobserver.get(i).getCordinates()));
                                    } else {
                                        listroutestatus.add(new GS_Hcfsataus(fullTripofRoutelistobserver.get(i).getName(), fullTripofRoutelistobserver.get(i).getClientId(), false, "", routeobject.getRoute_id(), (Integer.parseInt(fullTripofRoutelistobserver.get(i).getSno())), fullTripofRoutelistobserver.get(i).getCordinates()));
                                    }

                                }
                            }
                            sortData(spinner_nav.getSelectedItemPosition());
                            txt_route.setText("ROUTE :"+routeobject.getRoute()+" TOTAL HCF :"+listroutestatus.size() );


                        }
                });

            }
        });
    }
    /**
     * Maps the calendar weekday to a string code counting from Sunday, for example Wednesday gives
     * "4" and Saturday gives "7".
     */
    private String getCurrentday(){
        Calendar calendar = Calendar.getInstance();
        int dayofweek=calendar.get(Calendar.DAY_OF_WEEK);


        switch (dayofweek){
            case Calendar.SUNDAY:
                return "1";
            case Calendar.MONDAY:
                return "2";
            case Calendar.TUESDAY:
                return "3";
            case Calendar.WEDNESDAY:
                return "4";
            case Calendar.THURSDAY:
                return "5";
            case Calendar.FRIDAY:
                return "6";
            case Calendar.SATURDAY:
                return "7";
        }
        return "0";

    }
    /**
     * Stores the chosen position, sorts the shared list in place and refreshes the adapter; an
     * empty or null list is left untouched and the adapter is not notified.
     */
    public void sortData(int pos){
        sorttype=pos;
        if(listroutestatus!=null && listroutestatus.size()!=0){
            if(sorttype==1){
                Collections.sort(listroutestatus, new Comparator<GS_Hcfsataus>() {
                    @Override
                    public int compare(GS_Hcfsataus s1, GS_Hcfsataus s2) {
                        // Case-insensitive name order via upper-casing, so "alpha" sorts before
                        // "Beta".
                        return s1.getName().toUpperCase().compareTo(s2.getName().toUpperCase());
                    }
                });
            }else {
                Collections.sort(listroutestatus, new Comparator<GS_Hcfsataus>() {
                    @Override
                    public int compare(GS_Hcfsataus s1, GS_Hcfsataus s2) {
                        // Ascending sequence-number order, for example positions 3 and 7 give 3 -
                        // 7 = -4, so 3 comes first.
                        return s1.getPos()- s2.getPos();
                    }
                });
            }

            hcfstatusAdaptor.notifyDataSetChanged();
        }



    }
    /**
     * Zeroes only the hours and minutes of the current time; seconds and milliseconds keep their
     * current values, so at 14:37:22 the result is today at 00:37:22 minus 37 minutes, that is
     * 00:00:22.
     */
    private Date currentDate(){
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        Date date = calendar.getTime();
        String timeStamp = df.format(date);
        date.setHours(0);
        date.setMinutes(0);
        return date;
    }
    /**
     * Same as currentDate after adding one day through Calendar, which rolls the month and year as
     * needed, so at 23:59:10 on the 31st the result is 00:00:10 on the 1st.
     */
    private Date tom0rrow(){
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 1);
        SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        Date date = calendar.getTime();
        String timeStamp = df.format(date);
        date.setHours(0);
        date.setMinutes(0);
        return date;
    }
    /**
     * Sets the title, hides the next button and shows the back button and the sort spinner.
     */
    private void updatetoolbar(String title) {
        toolbar_title.setText(title);
        next_btn.setVisibility(View.GONE);
        img_back.setVisibility(View.VISIBLE);
        spinner_nav.setVisibility(View.VISIBLE);
    }



    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }
    /**
     * Parses element 0 of getlocation() as a double; a non-numeric value throws
     * NumberFormatException.
     */
    public double getlat(){
        double doublelat=Double.parseDouble(getlocation().get(0));
        return doublelat;
    }
    /**
     * Parses element 1 of getlocation() as a double, with the same parse rule as getlat.
     */
    public double getlong(){
        double doublelong=Double.parseDouble(getlocation().get(1));
        return doublelong;
    }
}
