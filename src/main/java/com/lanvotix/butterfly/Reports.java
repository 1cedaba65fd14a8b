/*
 * Lets the user pick an HCF and a day, fetch that day's report list from the web service, show it
 * in a RecyclerView, and open a detail screen for a tapped row. For role "3" the HCF is chosen
 * through district, town, route and HCF spinners fed by LiveData queries on the local database, or
 * by typing a six-character code into edit_hcfbox. Other roles get a fixed card for
 * Constants.CODE. A spinner change stores its id as a filter, resets the skip counters and reruns
 * getAlldata, which walks getDistricts, gettownsfromdistrict, getroutelist, gethcflist and finally
 * manageAutoselect. The chosen code lives in clientid, which the Get Data button requires and the
 * request sends.
 */
package com.lanvotix.butterfly;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvotix.butterfly.adaptor.ReportsAdapter;
import com.lanvotix.butterfly.database.entities.District;
import com.lanvotix.butterfly.database.entities.HCF;
import com.lanvotix.butterfly.database.entities.Route;
import com.lanvotix.butterfly.database.entities.SubCenters;
import com.lanvotix.butterfly.database.entities.TempBag;
import com.lanvotix.butterfly.database.entities.Town;
import com.lanvotix.butterfly.database.entities.User;
import com.lanvotix.butterfly.model.Datum;
import com.lanvotix.butterfly.retrofit.ApiClient;
import com.lanvotix.butterfly.retrofit.WebService;
import com.lanvotix.butterfly.utils.Constants;
import com.lanvotix.butterfly.utils.NDSpinner;
import com.lanvotix.butterfly.utils.NetworkUtils;
import com.lanvotix.butterfly.utils.TextWatcher;
import com.lanvotix.butterfly.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Acts as the listener for every spinner on the screen and as the report adapter's click callback,
 * so onItemSelected tells the spinners apart by view id.
 */
public class Reports extends BaseActivity implements AdapterView.OnItemSelectedListener, ReportsAdapter.Itemclick {
    /**
     * Holds the last response that had at least one row. It is static, so it outlives this
     * activity instance. An empty or failed fetch leaves the previous value in place.
     */
    public static com.lanvotix.butterfly.model.Reports reportdata;
    @BindView(R.id.rvreport)
    RecyclerView rvreport;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.detailcard)
    CardView detailcard;
    @BindView(R.id.next_btn)
    ImageView next_btn;
    @BindView(R.id.edt_district)
    NDSpinner edt_district;
    @BindView(R.id.edt_town)
    NDSpinner edt_town;
    @BindView(R.id.edt_hcf)
    NDSpinner edt_hcf;
    @BindView(R.id.edt_route)
    NDSpinner edt_route;
    @BindView(R.id.header_subcenter)
    TextView header_subcenter;
    @BindView(R.id.rr_includesubcenter)
    RelativeLayout rr_includesubcenter;
    @BindView(R.id.edt_subcenter)
    NDSpinner edt_subcenter;
    @BindView(R.id.text_district)
    TextView text_district;
    @BindView(R.id.text_town)
    TextView text_town;
    @BindView(R.id.text_hcf)
    TextView text_hcf;
    @BindView(R.id.edDay)
    TextView edDay;
    @BindView(R.id.noDataFound)
    TextView noDataFound;
    @BindView(R.id.text_route)
    TextView text_route;
    @BindView(R.id.text_code)
    TextView text_code;
    @BindView(R.id.text_townname)
    TextView text_townname;
    @BindView(R.id.text_hospitalname)
    TextView text_hospitalname;
    @BindView(R.id.text_subcrnter)
    TextView text_subcrnter;
    @BindView(R.id.btn_zeroweight)
    Button btn_zeroweight;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.ll_hide)
    LinearLayout ll_hide;
    @BindView(R.id.lay_subcenter)
    RelativeLayout lay_subcenter;
    @BindView(R.id.rrprogress)
    RelativeLayout rrprogress;
    @BindView(R.id.tvGetData)
    TextView tvGetData;
    @BindView(R.id.tvSelectDate)
    TextView tvSelectDate;
    @BindView(R.id.edit_hcfbox)
    EditText edit_hcfbox;
    /**
     * The lists in the block below are parallel pairs. Each entity list and its name list hold the
     * same rows in the same order, so a spinner position indexes both.
     */
    List<Town> townlist = new ArrayList<>();
    List<District> districtlist = new ArrayList<>();
    List<Datum> reportlist = new ArrayList<>();
    ArrayAdapter<String> districtAdapter, routeAdapter;
    ArrayList<String> districtname = new ArrayList<>();
    ArrayList<String> townanme = new ArrayList<>();
    ArrayList<String> hcfname = new ArrayList<>();
    ArrayAdapter<CharSequence> townAdapter;
    List<HCF> hcflist;
    /**
     * clientid holds the chosen HCF code. An empty string means nothing is chosen, and the Get
     * Data button refuses to fetch in that case.
     */
    String town, clientid = "", userroute, townname, hcf_code, hcf_name;
    /**
     * Each counter counts the onItemSelected calls for one spinner since its adapter was last set.
     * Only a count above 1 is treated as a real user choice, which skips the automatic callback
     * for position 0.
     */
    int check1 = 0, check2 = 0, check3 = 0, check4 = 0, check5 = 0, check6 = 0;
    boolean isscan = false, issos = false;
    Date currentdatetime;
    DatePickerDialog picker;
    /**
     * An empty selected_distric means no district filter. The three selected_* filter strings
     * together decide which query branch each loader takes.
     */
    String selected_distric = "", selected_town = "", selected_hcf = "", selected_colorcode = "", locationcurrent = "0.0", selected_weight = "10:00";
    HashMap<String, String> usermap;
    List<Route> routelist = new ArrayList<>();
    ArrayList<String> routename = new ArrayList<>();
    String selectedroutehcf, enteredhcfcode = "";
    ArrayList<String> subcenter = new ArrayList<>();
    User user;
    List<District> localdistrictlist = new ArrayList<>();
    ArrayList<String> districtnamelist = new ArrayList<>();
    List<HCF> localhcflist = new ArrayList<>();
    ArrayList<String> hcfnamelist = new ArrayList<>();
    List<HCF> localroutehcflist = new ArrayList<>();
    ArrayList<String> routehcfnamelist = new ArrayList<>();
    List<Route> localroutelist = new ArrayList<>();
    List<Town> localtownlist = new ArrayList<>();
    ArrayList<String> townnamelist = new ArrayList<>();
    List<SubCenters> localsubcenterlist = new ArrayList<>();
    ArrayList<String> subcenternamelist = new ArrayList<>();
    String mode = "";
    String Selected_subcenter = "", selected_route = "";
    boolean isscanotherbarcode = true;
    boolean isshowsubcenter = true;
    List<TempBag> localtempbaglist = new ArrayList<>();
    boolean isSelectsubcenter = true;
    ArrayList<String> routenamelist = new ArrayList<>();
    ArrayList<Route> localroutedetaillist = new ArrayList<>();
    /**
     * Records which spinner triggered the current rebuild: 1 for district, 2 for town, 3 for
     * route. manageAutoselect reads it once and then sets it back to 0.
     */
    int currentselect = 0;
    String usertype = "", subcentername = "";
    /**
     * Holds the picked day as day-month-year without zero padding and is handed to the detail
     * screen. edDay holds the same day as year/month/day, and that text is what the request sends.
     */
    String date = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reports);
        mode = "3";
        usermap = getsessionManager().getLoginsettion();
        // Binding has to happen before getAlldata or hideviews, because both of them touch the
        // bound views immediately.
        ButterKnife.bind(this);
        // Role "3" gets the full filter UI and can pick any HCF. Every other role goes through
        // hideviews, which pins clientid to Constants.CODE.
        if (Constants.ROLEID.equals("3")) {
            isscanotherbarcode = true;
            getAlldata();

        } else {
            isscanotherbarcode = false;
            hideviews();
        }
        usermap = getsessionManager().getLoginsettion();
        // The user row is looked up by the session's "username" entry. Its id is needed below to
        // read the selected role.
        user = getDb().userdao().getuserdata(usermap.get("username"));
        usertype = getDb().userdao().getselectrole(user.getId());
        // For role "4" the sub-center header is shown. Its text depends on whether the stored role
        // for this user is "2".
        if (Constants.ROLEID.equals("4")) {
            rr_includesubcenter.setVisibility(View.VISIBLE);
            if (getDb().userdao().getselectrole(user.getId()).equals("2")) {
                header_subcenter.setText("Selected Role: Scan at Store");
            } else {
                header_subcenter.setText("Selected Role: Scan at Sub-Center");
            }
        }

        // Touching the box makes it focusable again so it can take typed input after the watcher
        // or onCreate turned focus off. Returning false lets the EditText still handle the touch
        // itself.
        edit_hcfbox.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                edit_hcfbox.setFocusableInTouchMode(true);
                return false;
            }
        });

        edit_hcfbox.setText("");
        // Starts out non-focusable so the code box does not take focus and raise the keyboard on
        // its own.
        edit_hcfbox.setFocusable(false);
        edit_hcfbox.addTextChangedListener(new TextWatcher() {
            // len captures the text length just before each edit, in beforeTextChanged. That lets
            // afterTextChanged tell growth from deletion.
            int len = 0;

            @Override
            public void afterTextChanged(Editable s) {
                String val = edit_hcfbox.getText().toString();


                // Only a code of exactly six characters is looked up. For example, typing the
                // sixth character gives len 5 and val length 6, so the lookup runs. Deleting from
                // seven characters down to six gives len 7, so it is skipped.
                if (val.length() == 6) {


                    // only react when the code was typed or scanned in, not when text got shorter
                    if (len <= val.length()) {


                        // Focus is dropped again after a full code, so editing it once more needs
                        // another touch.
                        edit_hcfbox.setFocusable(false);
                        System.out.println("*************** QR after change" + clientid);

                        // A match count above zero means the code exists in the local HCF table.
                        // Only then does it become clientid, and mode "2" fills the district,
                        // town, HCF and route labels.
                        if (getDb().hcf_dao().getmatchedcount(edit_hcfbox.getText().toString()) > 0) {
                            System.out.println("*************** QR after change" + clientid);

                            clientid = edit_hcfbox.getText().toString();

                            getenterhcfdata("2");
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(edit_hcfbox.getWindowToken(), 0);
                        } else {
                            InputMethodManager imm1 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm1.hideSoftInputFromWindow(edit_hcfbox.getWindowToken(), 0);
                            // An unknown code clears clientid, so Get Data refuses to run. It also
                            // blanks every label and the stored sub-center, so nothing from a
                            // previous HCF is left showing.
                            clientid = "";
                            text_district.setText("");
                            text_town.setText("");
                            text_hcf.setText("");
                            text_subcrnter.setText("");
                            text_route.setText("");
                            Selected_subcenter = "";

                            Utils.showWarningDialog(Reports.this, "HCF NOT ASSIGNED TO YOU");
                        }
                    }


                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                len = edit_hcfbox.getText().toString().length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });


    }

    /**
     * Builds a fresh layout manager and adapter on every fetch, over the shared reportlist.
     * Passing this as the click target routes row taps to click(pos).
     */
    private void setreportAdapter(String catname) {
        rvreport.setVisibility(View.VISIBLE);
        noDataFound.setVisibility(View.GONE);
        rvreport.setLayoutManager(new LinearLayoutManager(this));
        ReportsAdapter reportsAdapter = new ReportsAdapter(this, reportlist, catname, this);
        rvreport.setAdapter(reportsAdapter);
    }

    private void getAlldata() {
        // getAlldata runs again after every spinner change, so these listeners are simply replaced
        // each time rather than stacked.
        tvSelectDate.setOnClickListener(v -> showdatepicker());

        // Checks run in order: a missing HCF is reported before a missing date. The progress
        // overlay is shown only once both pass.
        tvGetData.setOnClickListener(v -> {
            if (clientid.equals("")) {
                showSnackBarRed("Please select fields");
            } else if (edDay.getText().toString().trim().isEmpty()) {
                showSnackBarRed("Please select date");
            } else {
                rrprogress.setVisibility(View.VISIBLE);
                // Every outcome inside getreports, including no network, hides the overlay again
                // through dismissprogressbar.
                getreports();
            }

        });
        getDistricts();
    }

    private void showdatepicker() {
        // The dialog opens on today's day, month and year from the device calendar.
        final Calendar cldr = Calendar.getInstance();
        int day = cldr.get(Calendar.DAY_OF_MONTH);
        int month = cldr.get(Calendar.MONTH);
        int year = cldr.get(Calendar.YEAR);
        picker = new DatePickerDialog(Reports.this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {

                        // DatePicker months count from zero, so one is added. For example,
                        // monthOfYear 2 and dayOfMonth 5 give date "5-3-" followed by the year,
                        // and edDay the year followed by "/3/5".
                        date = String.valueOf(dayOfMonth) + "-" + String.valueOf(monthOfYear + 1) + "-" + String.valueOf(year);
                        edDay.setText(year + "/" + (monthOfYear + 1) + "/" + dayOfMonth);

                    }
                }, year, month, day);
        picker.show();
    }

    private void getreports() {
        // The request is only built after the connectivity check reports a connection. Otherwise
        // the overlay is hidden and "No network" is shown.
        NetworkUtils.hasActiveInternetConnection(this, new NetworkUtils.NetworkConnectionListener() {
            @Override
            public void onNetworkConnected() {
                // The edDay text is passed as both of the first two arguments, so the same single
                // day is sent twice, along with clientid and Constants.CODE.
                Call<com.lanvotix.butterfly.model.Reports> call = ApiClient.getClient().create(WebService.class).getreportdata(edDay.getText().toString(), edDay.getText().toString(), clientid, Constants.CODE);
                call.enqueue(new retrofit2.Callback<com.lanvotix.butterfly.model.Reports>() {
                    @Override
                    public void onResponse(Call<com.lanvotix.butterfly.model.Reports> call, Response<com.lanvotix.butterfly.model.Reports> response) {
                        dismissprogressbar();
                        if (response.isSuccessful()) {
                            // The shared list is cleared and refilled in place. The adapter built
                            // in setreportAdapter reads the same list object.
                            reportlist.clear();
                            reportlist.addAll(response.body().getData());
                            // Only a non-empty result replaces reportdata and rebuilds the list.
                            // An empty one hides the RecyclerView and shows the no-data text.
                            if (reportlist.size() > 0) {
                                reportdata = response.body();
                                setreportAdapter(response.body().getCategoryName());
                            } else {
                                rvreport.setVisibility(View.GONE);
                                noDataFound.setVisibility(View.VISIBLE);
                            }
                        } else {
                            dismissprogressbar();
                            showSnackBarRed("Server error");
                        }
                    }

                    @Override
                    public void onFailure(Call<com.lanvotix.butterfly.model.Reports> call, Throwable t) {
                        dismissprogressbar();
                        showSnackBarRed("Server error");
                    }
                });
            }

            @Override
            public void onNoInternetConnection() {
                dismissprogressbar();
                showSnackBarRed("No network");
            }
        });
    }

    public void dismissprogressbar() {
        rrprogress.setVisibility(View.GONE);
    }

    /**
     * Runs after onCreate and on every return to this screen. A non-empty Constants.ROUTEHCFID
     * overrides whatever clientid onCreate or the spinners set, including the Constants.CODE that
     * hideviews uses.
     */
    @Override
    protected void onResume() {
        super.onResume();
        updatetoolbar();
        if (!Constants.ROUTEHCFID.equals("")) {
            clientid = Constants.ROUTEHCFID;
            // The sub-center is taken from Constants only when one is set, so an earlier
            // Selected_subcenter survives otherwise.
            if (!Constants.SUBCENTERID.equals("")) {
                Selected_subcenter = Constants.SUBCENTERID;
            }
            // Mode "3" fills both the code box and the detail labels. It also shows the sub-center
            // name from Constants.SUBCENTERID.
            getenterhcfdata("3");
        }
    }

    private void hideviews() {
        // Role "5" hides the sub-center row and fixes the sub-center to "00". Clearing
        // isshowsubcenter stops getenterhcfdata from loading the sub-center spinner.
        if (Constants.ROLEID.equals("5")) {
            lay_subcenter.setVisibility(View.GONE);
            Selected_subcenter = "00";
            isshowsubcenter = false;
        } else {
            isshowsubcenter = true;
            lay_subcenter.setVisibility(View.VISIBLE);
        }
        detailcard.setVisibility(View.VISIBLE);
        ll_hide.setVisibility(View.GONE);
        // Non-"3" roles never pick an HCF, so the report is always for Constants.CODE unless
        // onResume replaces it.
        clientid = Constants.CODE;
        // Mode "4" fills the fixed card with the code, town name and HCF name.
        getenterhcfdata("4");

    }

    /**
     * Observes the stored HCF for clientid and fills the UI according to mode. "1" puts the code
     * into the code box, "2" fills the detail labels, "3" does both and adds the sub-center, "4"
     * fills the fixed card. Each call replaces the observer set up by the previous call.
     */
    private void getenterhcfdata(String mode) {
        // The LiveData callback runs on every change to that HCF row, so the labels refresh
        // whenever the stored row changes.
        tracksource("hcfdata", getDb().hcf_dao().gethcfdata(clientid)).observe(this, hcfs -> {
            // A null row means the code is not in the local table. The message is shown and no
            // labels or sub-centers are loaded.
            if (hcfs == null) {
                showSnackBarRed("HCF NOT ASSIGNED TO YOU");
            } else {
                if (mode.equals("1")) {
                    // Setting the text fires the code box's watcher. If the code has six
                    // characters and is found, that watcher also runs mode "2", so the labels get
                    // filled as well.
                    edit_hcfbox.setText(clientid);

                } else if (mode.equals("2")) {
                    text_district.setText(getDb().districtdao().getdistrictname(hcfs.getDistrictId()));
                    text_town.setText(getDb().town_dao().gettownbyid(hcfs.getTownID()));
                    text_hcf.setText(hcfs.getClientID() + " " + hcfs.getName());
                    // Role "4" leaves the route label untouched.
                    if (!Constants.ROLEID.equals("4")) {
                        text_route.setText(getDb().routedao().getroutebyid(hcfs.getRouteID()).getRoute());
                    }
                } else if (mode.equals("3")) {
                    System.out.println("*************** QR " + clientid);


                    // As in mode "1", this setText also goes through the six-character watcher.
                    edit_hcfbox.setText(clientid);

                    if (!Constants.SUBCENTERID.equals("")) {
                        text_subcrnter.setText(getDb().subCenter_dao().getsubcenterbycode(Constants.SUBCENTERID));
                    }
                    text_district.setText(getDb().districtdao().getdistrictname(hcfs.getDistrictId()));
                    text_town.setText(getDb().town_dao().gettownbyid(hcfs.getTownID()));
                    text_hcf.setText(hcfs.getClientID() + " " + hcfs.getName());
                    if (!Constants.ROLEID.equals("4")) {
                        text_route.setText(getDb().routedao().getroutebyid(hcfs.getRouteID()).getRoute());
                    }


                } else if (mode.equals("4")) {
                    text_code.setText(hcfs.getClientID());
                    text_townname.setText(getDb().town_dao().gettownbyid(hcfs.getTownID()));
                    text_hospitalname.setText(hcfs.getName());
                }
                // After any mode except the null case, the sub-center spinner is reloaded for this
                // HCF unless hideviews switched it off.
                if (isshowsubcenter) {
                    getsubcenters(hcfs.getClientID());
                }

            }
        });
    }

    /**
     * Rebuilds the sub-center spinner from the local sub-centers of one HCF. The list is sorted by
     * sub-center code, ignoring case, and each label reads as name followed by the code in
     * brackets.
     */
    public void getsubcenters(String clientID) {
        tracksource("subcenter", db.subCenter_dao().getsubcenterbyhcf(clientID)).observe(this, list -> {
            localsubcenterlist.clear();
            localsubcenterlist.addAll(list);
            subcenternamelist.clear();
            Collections.sort(localsubcenterlist, new Comparator<SubCenters>() {
                public int compare(SubCenters obj1, SubCenters obj2) {
                    // ## Ascending order
                    return obj1.getSubcentercode().compareToIgnoreCase(obj2.getSubcentercode()); // To compare string values
                }
            });

            for (int i = 0; i < localsubcenterlist.size(); i++) {
                subcenternamelist.add(localsubcenterlist.get(i).getName() + "(" + localsubcenterlist.get(i).getSubcentercode() + ")");
            }
            ArrayAdapter districtAdapter = new ArrayAdapter<String>(Reports.this, android.R.layout.simple_spinner_item, subcenternamelist);
            districtAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            edt_subcenter.setAdapter(districtAdapter);
            // Resetting the counter makes the automatic callback from the new adapter count as 1,
            // so it is ignored.
            check6 = 0;
            edt_subcenter.setOnItemSelectedListener(Reports.this);
            // The loop leaves isSelectsubcenter set by the last item only. Codes ["00"] give
            // false, but ["00","05"] give true. An empty list, or a first code other than "00",
            // also gives true.
            if (localsubcenterlist.size() > 0) {
                if (localsubcenterlist.get(0).getSubcentercode().equals("00")) {
                    for (int i = 0; i < localsubcenterlist.size(); i++) {
                        if (localsubcenterlist.get(i).getSubcentercode().equals("00")) {
                            isSelectsubcenter = false;
                        } else {
                            isSelectsubcenter = true;
                        }
                    }
                } else {
                    isSelectsubcenter = true;
                }
            } else {
                isSelectsubcenter = true;
            }


        });
    }

    /**
     * Only the back image id is handled. Any other view passed in is ignored.
     */
    public void OnClick(View view) {
        if (view.getId() == R.id.img_back) {
            onBackPressed();
        }
    }

    /**
     * Picks one of four district queries based on which of town and route are already chosen. The
     * district filter itself is not applied here, so the district spinner keeps every district
     * that fits the other two filters.
     */
    private void getDistricts() {
        if (selected_town.equals("") && selected_route.equals("")) {
            // With no town or route chosen, the full district table is used as-is.
            tracksource("district", getDb().districtdao().getdistrictlist()).observe(this, new Observer<List<District>>() {
                @Override
                public void onChanged(List<District> districts) {
                    localdistrictlist.clear();
                    localdistrictlist.addAll(districts);
                    districtnamelist.clear();
                    for (int i = 0; i < localdistrictlist.size(); i++) {
                        districtnamelist.add(localdistrictlist.get(i).getDistrictName());
                    }

                    districtAdapter = new ArrayAdapter<String>(Reports.this, android.R.layout.simple_spinner_item, districtnamelist);
                    districtAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    edt_district.setAdapter(districtAdapter);
                    edt_district.setOnItemSelectedListener(Reports.this);

                    // Each branch ends by loading towns, which continues the chain through routes
                    // and HCFs to manageAutoselect.
                    gettownsfromdistrict();
                }
            });
        } else if (selected_town.equals("")) {
            // Route-only filter. The joined rows are turned into District objects of name and id
            // so the rest of the code can treat every branch alike.
            tracksource("district", getDb().alldatadao().getdistrictfrimroutedd(selected_route)).observe(this, districts -> {
                localdistrictlist.clear();
                for (int i = 0; i < districts.size(); i++) {
                    localdistrictlist.add(new District(districts.get(i).getName(), districts.get(i).getDistrictId()));
                }
                districtnamelist.clear();
                for (int i = 0; i < localdistrictlist.size(); i++) {
                    districtnamelist.add(localdistrictlist.get(i).getDistrictName());
                }

                districtAdapter = new ArrayAdapter<String>(Reports.this, android.R.layout.simple_spinner_item, districtnamelist);
                districtAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                edt_district.setAdapter(districtAdapter);
                edt_district.setOnItemSelectedListener(Reports.this);

                gettownsfromdistrict();
            });
        } else if (selected_route.equals("")) {
            // Town-only filter, with rows mapped into District objects in the same way as the
            // route branch.
            tracksource("district", getDb().alldatadao().getdistrictfrtowndd(selected_town)).observe(this, districts -> {
                localdistrictlist.clear();
                for (int i = 0; i < districts.size(); i++) {
                    localdistrictlist.add(new District(districts.get(i).getName(), districts.get(i).getDistrictId()));
                }
                districtnamelist.clear();
                for (int i = 0; i < localdistrictlist.size(); i++) {
                    districtnamelist.add(localdistrictlist.get(i).getDistrictName());
                }

                districtAdapter = new ArrayAdapter<String>(Reports.this, android.R.layout.simple_spinner_item, districtnamelist);
                districtAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                edt_district.setAdapter(districtAdapter);
                edt_district.setOnItemSelectedListener(Reports.this);

                gettownsfromdistrict();
            });
        } else {
            // Both town and route are chosen, so the districts must match both.
            tracksource("district", getDb().alldatadao().getdistrictfrtowndistrictdd(selected_town, selected_route)).observe(this, districts -> {
                localdistrictlist.clear();
                for (int i = 0; i < districts.size(); i++) {
                    localdistrictlist.add(new District(districts.get(i).getName(), districts.get(i).getDistrictId()));
                }
                districtnamelist.clear();
                for (int i = 0; i < localdistrictlist.size(); i++) {
                    districtnamelist.add(localdistrictlist.get(i).getDistrictName());
                }

                districtAdapter = new ArrayAdapter<String>(Reports.this, android.R.layout.simple_spinner_item, districtnamelist);
                districtAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                edt_district.setAdapter(districtAdapter);
                edt_district.setOnItemSelectedListener(Reports.this);

                gettownsfromdistrict();
            });
        }


    }

    /**
     * Runs from onResume, so the title and button states are restored each time the screen comes
     * back.
     */
    private void updatetoolbar() {
        toolbar_title.setText("Reports");
        next_btn.setVisibility(View.GONE);
        img_back.setVisibility(View.VISIBLE);

    }

    /**
     * Chooses among four town queries based on the route and district filters. Each one rebuilds
     * localtownlist and townnamelist in the same order, so a spinner position maps to a town id.
     */
    private void gettownsfromdistrict() {
        if (selected_route.equals("") && selected_distric.equals("")) {
            tracksource("town", getDb().town_dao().getAlltown()).observe(this, new Observer<List<Town>>() {
                @Override
                public void onChanged(List<Town> towns) {
                    localtownlist.clear();
                    localtownlist.addAll(towns);
                    townnamelist.clear();
                    for (int i = 0; i < localtownlist.size(); i++) {
                        townnamelist.add(localtownlist.get(i).getTownname());
                        System.out.println("=============getTownname=" + localtownlist.get(i).getTownname());
                    }

                    ArrayAdapter townAdapter = new ArrayAdapter<String>(Reports.this, android.R.layout.simple_spinner_item, townnamelist);
                    townAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    edt_town.setAdapter(townAdapter);
                    // Reset before the listener is attached, so the new adapter's automatic
                    // selection is skipped.
                    check2 = 0;
                    edt_town.setOnItemSelectedListener(Reports.this);
                    getroutelist();
                }
            });
        } else if (selected_distric.equals("")) {
            // Route-only branch. Each joined row becomes a Town carrying its name, town id,
            // district id, route id and route name.
            tracksource("town", getDb().alldatadao().getdistrictfrimroute(selected_route)).observe(this, towns -> {
                localtownlist.clear();
                for (int i = 0; i < towns.size(); i++) {
                    localtownlist.add(new Town(towns.get(i).getTownName(), towns.get(i).getTownId(), towns.get(i).getDistrictId(), towns.get(i).getRouteId(), towns.get(i).getRouteName()));
                }
                System.out.println("=============");
                townnamelist.clear();
                for (int i = 0; i < localtownlist.size(); i++) {
                    townnamelist.add(localtownlist.get(i).getTownname());
                    System.out.println("=============getTownname=" + localtownlist.get(i).getTownname());
                }

                ArrayAdapter townAdapter = new ArrayAdapter<String>(Reports.this, android.R.layout.simple_spinner_item, townnamelist);
                townAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                edt_town.setAdapter(townAdapter);
                check2 = 0;
                edt_town.setOnItemSelectedListener(Reports.this);
                getroutelist();
            });


        } else if (selected_route.equals("")) {
            // District-only branch. It uses the same row-to-Town mapping as the route branch.
            tracksource("town", getDb().alldatadao().getfromdistrict(selected_distric)).observe(this, towns -> {
                localtownlist.clear();
                for (int i = 0; i < towns.size(); i++) {
                    localtownlist.add(new Town(towns.get(i).getTownName(), towns.get(i).getTownId(), towns.get(i).getDistrictId(), towns.get(i).getRouteId(), towns.get(i).getRouteName()));
                }
                System.out.println("=============");
                townnamelist.clear();
                for (int i = 0; i < localtownlist.size(); i++) {
                    townnamelist.add(localtownlist.get(i).getTownname());
                    System.out.println("=============getTownname=" + localtownlist.get(i).getTownname());
                }

                ArrayAdapter townAdapter = new ArrayAdapter<String>(Reports.this, android.R.layout.simple_spinner_item, townnamelist);
                townAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                edt_town.setAdapter(townAdapter);
                check2 = 0;
                edt_town.setOnItemSelectedListener(Reports.this);
                getroutelist();
            });


        } else {
            // District and route are both chosen, so the towns must match both.
            tracksource("town", getDb().alldatadao().getfromdistroutr(selected_distric, selected_route)).observe(this, towns -> {
                localtownlist.clear();
                for (int i = 0; i < towns.size(); i++) {
                    localtownlist.add(new Town(towns.get(i).getTownName(), towns.get(i).getTownId(), towns.get(i).getDistrictId(), towns.get(i).getRouteId(), towns.get(i).getRouteName()));
                }
                System.out.println("=============");
                townnamelist.clear();
                for (int i = 0; i < localtownlist.size(); i++) {
                    townnamelist.add(localtownlist.get(i).getTownname());
                    System.out.println("=============getTownname=" + localtownlist.get(i).getTownname());
                }

                ArrayAdapter townAdapter = new ArrayAdapter<String>(Reports.this, android.R.layout.simple_spinner_item, townnamelist);
                townAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                edt_town.setAdapter(townAdapter);
                check2 = 0;
                edt_town.setOnItemSelectedListener(Reports.this);
                getroutelist();
            });
        }

    }

    /**
     * Chooses among four route queries based on the district and town filters.
     * localroutedetaillist supplies the route id that onItemSelected stores for a chosen position.
     */
    private void getroutelist() {
        if (selected_distric.equals("") && selected_town.equals("")) {
            // With no district or town chosen, the stored Route rows are used directly instead of
            // being mapped.
            tracksource("route", getDb().routedao().getAllRoute()).observe(this, routes -> {
                localroutedetaillist.clear();
                localroutedetaillist.addAll(routes);
                routenamelist.clear();
                for (int i = 0; i < routes.size(); i++) {
                    routenamelist.add(routes.get(i).getRoute());
                }

                edt_route.setEnabled(true);
                edt_route.setClickable(true);

                ArrayAdapter routeAdapter = new ArrayAdapter<String>(Reports.this, android.R.layout.simple_spinner_item, routenamelist);
                routeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                edt_route.setAdapter(routeAdapter);
                check4 = 0;
                edt_route.setOnItemSelectedListener(Reports.this);
                gethcflist();
            });
        } else if (selected_distric.equals("")) {
            // Town-only branch. Joined rows are mapped to Route objects of name and id.
            tracksource("route", getDb().alldatadao().getdistrictfrtownrr(selected_town)).observe(this, routes -> {
                localroutedetaillist.clear();
                for (int i = 0; i < routes.size(); i++) {
                    localroutedetaillist.add(new Route(routes.get(i).getRouteName(), routes.get(i).getRouteId()));
                }
                routenamelist.clear();
                for (int i = 0; i < routes.size(); i++) {
                    routenamelist.add(routes.get(i).getRouteName());
                }

                edt_route.setEnabled(true);
                edt_route.setClickable(true);

                ArrayAdapter routeAdapter = new ArrayAdapter<String>(Reports.this, android.R.layout.simple_spinner_item, routenamelist);
                routeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                edt_route.setAdapter(routeAdapter);
                check4 = 0;
                edt_route.setOnItemSelectedListener(Reports.this);
                gethcflist();
            });
        } else if (selected_town.equals("")) {
            // District-only branch, using the same mapping to Route objects.
            tracksource("route", getDb().alldatadao().getfromdistrictrr(selected_distric)).observe(this, routes -> {
                localroutedetaillist.clear();
                for (int i = 0; i < routes.size(); i++) {
                    localroutedetaillist.add(new Route(routes.get(i).getRouteName(), routes.get(i).getRouteId()));
                }
                routenamelist.clear();
                for (int i = 0; i < routes.size(); i++) {
                    routenamelist.add(routes.get(i).getRouteName());
                }

                edt_route.setEnabled(true);
                edt_route.setClickable(true);

                ArrayAdapter routeAdapter = new ArrayAdapter<String>(Reports.this, android.R.layout.simple_spinner_item, routenamelist);
                routeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                edt_route.setAdapter(routeAdapter);
                check4 = 0;
                edt_route.setOnItemSelectedListener(Reports.this);
                gethcflist();
            });
        } else {
            // District and town are both chosen, so the routes must match both.
            tracksource("route", getDb().alldatadao().getfromdisttownidrr(selected_distric, selected_town)).observe(this, routes -> {
                localroutedetaillist.clear();
                for (int i = 0; i < routes.size(); i++) {
                    localroutedetaillist.add(new Route(routes.get(i).getRouteName(), routes.get(i).getRouteId()));
                }
                routenamelist.clear();
                for (int i = 0; i < routes.size(); i++) {
                    routenamelist.add(routes.get(i).getRouteName());
                }

                edt_route.setEnabled(true);
                edt_route.setClickable(true);

                ArrayAdapter routeAdapter = new ArrayAdapter<String>(Reports.this, android.R.layout.simple_spinner_item, routenamelist);
                routeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                edt_route.setAdapter(routeAdapter);
                check4 = 0;
                edt_route.setOnItemSelectedListener(Reports.this);
                gethcflist();
            });

        }

    }

    /**
     * Covers all eight combinations of the district, town and route filters, each with its own DAO
     * query. Every branch labels an HCF as its code, a space, then its name, and ends the chain
     * with manageAutoselect.
     */
    private void gethcflist() {
        if (selected_distric.equals("") && selected_town.equals("") && selected_route.equals("")) {
            tracksource("hcf", getDb().hcf_dao().getAllHcf()).observe(this, new Observer<List<HCF>>() {
                @Override
                public void onChanged(List<HCF> hcfs) {
                    localhcflist.clear();
                    localhcflist.addAll(hcfs);
                    hcfnamelist.clear();
                    for (int i = 0; i < localhcflist.size(); i++) {
                        hcfnamelist.add(localhcflist.get(i).getClientID() + " " + localhcflist.get(i).getName());
                    }

                    edt_hcf.setEnabled(true);
                    edt_hcf.setClickable(true);

                    ArrayAdapter hcfAdapter = new ArrayAdapter<String>(Reports.this, android.R.layout.simple_spinner_item, hcfnamelist);
                    hcfAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    edt_hcf.setAdapter(hcfAdapter);
                    check3 = 0;
                    edt_hcf.setOnItemSelectedListener(Reports.this);
                    manageAutoselect();
                }
            });
        } else if (selected_distric.equals("") && selected_town.equals("")) {
            // Route only.
            tracksource("hcf", getDb().hcf_dao().gethcffromroute(selected_route)).observe(this, new Observer<List<HCF>>() {
                @Override
                public void onChanged(List<HCF> hcfs) {
                    localhcflist.clear();
                    localhcflist.addAll(hcfs);
                    hcfnamelist.clear();
                    for (int i = 0; i < localhcflist.size(); i++) {
                        hcfnamelist.add(localhcflist.get(i).getClientID() + " " + localhcflist.get(i).getName());
                    }

                    edt_hcf.setEnabled(true);
                    edt_hcf.setClickable(true);

                    ArrayAdapter hcfAdapter = new ArrayAdapter<String>(Reports.this, android.R.layout.simple_spinner_item, hcfnamelist);
                    hcfAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    edt_hcf.setAdapter(hcfAdapter);
                    check3 = 0;
                    edt_hcf.setOnItemSelectedListener(Reports.this);
                    manageAutoselect();
                }
            });
        } else if (selected_distric.equals("") && selected_route.equals("")) {
            // Town only.
            tracksource("hcf", getDb().hcf_dao().gethcffromtown(selected_town)).observe(this, new Observer<List<HCF>>() {
                @Override
                public void onChanged(List<HCF> hcfs) {
                    localhcflist.clear();
                    localhcflist.addAll(hcfs);
                    hcfnamelist.clear();
                    for (int i = 0; i < localhcflist.size(); i++) {
                        hcfnamelist.add(localhcflist.get(i).getClientID() + " " + localhcflist.get(i).getName());
                    }

                    edt_hcf.setEnabled(true);
                    edt_hcf.setClickable(true);

                    ArrayAdapter hcfAdapter = new ArrayAdapter<String>(Reports.this, android.R.layout.simple_spinner_item, hcfnamelist);
                    hcfAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    edt_hcf.setAdapter(hcfAdapter);
                    check3 = 0;
                    edt_hcf.setOnItemSelectedListener(Reports.this);
                    manageAutoselect();
                }
            });
        } else if (selected_town.equals("") && selected_route.equals("")) {
            // District only.
            tracksource("hcf", getDb().hcf_dao().gethcffromdistrict(selected_distric)).observe(this, new Observer<List<HCF>>() {
                @Override
                public void onChanged(List<HCF> hcfs) {
                    localhcflist.clear();
                    localhcflist.addAll(hcfs);
                    System.out.println("==============HCF LIST" + hcfs.size());
                    hcfnamelist.clear();
                    for (int i = 0; i < localhcflist.size(); i++) {
                        hcfnamelist.add(localhcflist.get(i).getClientID() + " " + localhcflist.get(i).getName());
                    }

                    edt_hcf.setEnabled(true);
                    edt_hcf.setClickable(true);

                    ArrayAdapter hcfAdapter = new ArrayAdapter<String>(Reports.this, android.R.layout.simple_spinner_item, hcfnamelist);
                    hcfAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    edt_hcf.setAdapter(hcfAdapter);
                    check3 = 0;
                    edt_hcf.setOnItemSelectedListener(Reports.this);
                    manageAutoselect();
                }
            });
        } else if (selected_distric.equals("")) {
            // Town and route, without district.
            tracksource("hcf", getDb().hcf_dao().gethcftownroute(selected_town, selected_route)).observe(this, new Observer<List<HCF>>() {
                @Override
                public void onChanged(List<HCF> hcfs) {
                    localhcflist.clear();
                    localhcflist.addAll(hcfs);
                    hcfnamelist.clear();
                    for (int i = 0; i < localhcflist.size(); i++) {
                        hcfnamelist.add(localhcflist.get(i).getClientID() + " " + localhcflist.get(i).getName());
                    }

                    edt_hcf.setEnabled(true);
                    edt_hcf.setClickable(true);

                    ArrayAdapter hcfAdapter = new ArrayAdapter<String>(Reports.this, android.R.layout.simple_spinner_item, hcfnamelist);
                    hcfAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    edt_hcf.setAdapter(hcfAdapter);
                    check3 = 0;
                    edt_hcf.setOnItemSelectedListener(Reports.this);
                    manageAutoselect();
                }
            });
        } else if (selected_town.equals("")) {
            // District and route, without town.
            tracksource("hcf", getDb().hcf_dao().gethcffromdistrictroute(selected_distric, selected_route)).observe(this, new Observer<List<HCF>>() {
                @Override
                public void onChanged(List<HCF> hcfs) {
                    localhcflist.clear();
                    localhcflist.addAll(hcfs);
                    System.out.println("==============HCF LIST" + hcfs.size());
                    hcfnamelist.clear();
                    for (int i = 0; i < localhcflist.size(); i++) {
                        hcfnamelist.add(localhcflist.get(i).getClientID() + " " + localhcflist.get(i).getName());
                    }

                    edt_hcf.setEnabled(true);
                    edt_hcf.setClickable(true);

                    ArrayAdapter hcfAdapter = new ArrayAdapter<String>(Reports.this, android.R.layout.simple_spinner_item, hcfnamelist);
                    hcfAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    edt_hcf.setAdapter(hcfAdapter);
                    check3 = 0;
                    edt_hcf.setOnItemSelectedListener(Reports.this);
                    manageAutoselect();
                }
            });
        } else if (selected_route.equals("")) {
            // District and town, without route.
            tracksource("hcf", getDb().hcf_dao().gethcffromdistricttown(selected_distric, selected_town)).observe(this, new Observer<List<HCF>>() {
                @Override
                public void onChanged(List<HCF> hcfs) {
                    localhcflist.clear();
                    localhcflist.addAll(hcfs);
                    System.out.println("==============HCF LIST" + hcfs.size());
                    hcfnamelist.clear();
                    for (int i = 0; i < localhcflist.size(); i++) {
                        hcfnamelist.add(localhcflist.get(i).getClientID() + " " + localhcflist.get(i).getName());
                    }

                    edt_hcf.setEnabled(true);
                    edt_hcf.setClickable(true);

                    ArrayAdapter hcfAdapter = new ArrayAdapter<String>(Reports.this, android.R.layout.simple_spinner_item, hcfnamelist);
                    hcfAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    edt_hcf.setAdapter(hcfAdapter);
                    check3 = 0;
                    edt_hcf.setOnItemSelectedListener(Reports.this);
                    manageAutoselect();

                }
            });

        } else {
            // All three filters are set, so this uses the three-argument gethcffromtown overload.
            tracksource("hcf", getDb().hcf_dao().gethcffromtown(selected_distric, selected_town, selected_route)).observe(this, new Observer<List<HCF>>() {
                @Override
                public void onChanged(List<HCF> hcfs) {
                    localhcflist.clear();
                    localhcflist.addAll(hcfs);
                    System.out.println("==============HCF LIST" + hcfs.size());
                    hcfnamelist.clear();
                    for (int i = 0; i < localhcflist.size(); i++) {
                        hcfnamelist.add(localhcflist.get(i).getClientID() + " " + localhcflist.get(i).getName());
                    }

                    edt_hcf.setEnabled(true);
                    edt_hcf.setClickable(true);

                    ArrayAdapter hcfAdapter = new ArrayAdapter<String>(Reports.this, android.R.layout.simple_spinner_item, hcfnamelist);
                    hcfAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    edt_hcf.setAdapter(hcfAdapter);
                    check3 = 0;
                    edt_hcf.setOnItemSelectedListener(Reports.this);
                    edt_hcf.setOnItemSelectedListener(Reports.this);
                    manageAutoselect();
                }
            });

        }
    }

    /**
     * Runs last in the chain, after all four lists have been rebuilt. For the two filters the user
     * did not just change, it shows the only remaining option, or blanks the label if there are
     * zero or several. For example, picking a district that has a single town shows that town.
     * Only the labels change; selected_town and selected_route are not set here.
     */
    public void manageAutoselect() {
        switch (currentselect) {
            case 1:
                if (townnamelist.size() == 1) {
                    text_town.setText(townnamelist.get(0));
                } else {
                    text_town.setText("");
                }

                if (routenamelist.size() == 1) {
                    text_route.setText(routenamelist.get(0));
                } else {
                    text_route.setText("");
                }

                break;
            case 2:
                if (districtnamelist.size() == 1) {
                    text_district.setText(districtnamelist.get(0));
                } else {
                    text_district.setText("");
                }
                if (routenamelist.size() == 1) {
                    text_route.setText(routenamelist.get(0));
                } else {
                    text_route.setText("");
                }
                break;
            case 3:
                if (districtnamelist.size() == 1) {
                    text_district.setText(districtnamelist.get(0));
                } else {
                    text_district.setText("");
                }
                if (townnamelist.size() == 1) {
                    text_town.setText(townnamelist.get(0));
                } else {
                    text_town.setText("");
                }
                break;
        }
        // Resetting means a later LiveData re-emit, which reruns gethcflist, leaves the labels
        // alone.
        currentselect = 0;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.edt_district:
                check1 = check1 + 1;
                if (check1 > 1) {
                    // A choice is ignored when its name already matches the label, so the whole
                    // chain is not rebuilt for the same value.
                    if (!text_district.getText().equals(districtnamelist.get(position))) {
                        text_district.setText(districtnamelist.get(position));
                        // The district id becomes a filter, and every counter is reset so the
                        // rebuilt spinners' automatic callbacks are skipped. currentselect 1 tells
                        // manageAutoselect to fill the town and route labels, and getAlldata
                        // reruns the chain.
                        selected_distric = localdistrictlist.get(position).getDistrictId();
                        check1 = 0;
                        check2 = 0;
                        check3 = 0;
                        check4 = 0;
                        check5 = 0;
                        check6 = 0;
                        currentselect = 1;
                        getAlldata();

                    }
                }
                break;
            case R.id.edt_town:
                System.out.println("=-===========================222222");
                check2 = check2 + 1;
                if (check2 > 1) {
                    if (!text_town.getText().equals(townnamelist.get(position))) {
                        text_town.setText(townnamelist.get(position));
                        // Town works the same way as district; currentselect 2 makes
                        // manageAutoselect fill the district and route labels.
                        selected_town = localtownlist.get(position).getTownId();
                        check1 = 0;
                        check2 = 0;
                        check3 = 0;
                        check4 = 0;
                        check5 = 0;
                        check6 = 0;
                        currentselect = 2;
                        getAlldata();
                    }
                }
                break;
            case R.id.edt_route:
                check4 = check4 + 1;
                if (check4 > 1) {
                    if (!text_route.getText().equals(routenamelist.get(position))) {
                        text_route.setText(routenamelist.get(position));
                        // The route id comes from localroutedetaillist, which is filled in the
                        // same order as routenamelist. currentselect 3 fills the district and town
                        // labels.
                        selected_route = localroutedetaillist.get(position).getRoute_id();
                        System.out.println("================= client id selected_routeselected_route " + selected_route);
                        check1 = 0;
                        check2 = 0;
                        check3 = 0;
                        check4 = 0;
                        check5 = 0;
                        check6 = 0;
                        currentselect = 3;
                        getAlldata();

                    }
                }
                break;
            case R.id.edt_hcf:
                // An HCF choice does not rebuild any lists. It checks the code against the local
                // table, makes it clientid, and mode "1" puts it in the code box, which in turn
                // can trigger the watcher's label fill.
                check3 = check3 + 1;
                if (check3 > 1) {
                    System.out.println("");
                    text_hcf.setText(hcfnamelist.get(position));
                    selected_hcf = localhcflist.get(position).getClientID();
                    System.out.println("================= client id " + selected_hcf);
                    if (getDb().hcf_dao().getmatchedcount(selected_hcf) > 0) {
                        clientid = selected_hcf;
                        getenterhcfdata("1");
                    } else {
                        showSnackBarRed("Wrong HCF code");
                    }
                }
                break;
            case R.id.edt_subcenter:
                check6 = check6 + 1;
                if (check6 > 1) {
                    // The stored code and name come from localsubcenterlist, which shares its
                    // sorted order with subcenternamelist.
                    Selected_subcenter = localsubcenterlist.get(position).getSubcentercode();
                    subcentername = localsubcenterlist.get(position).getName();
                    text_subcrnter.setText(subcenternamelist.get(position));
                    Log.e("subcentercode", Selected_subcenter);
                }


                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Opens historydetail with a bundle stored under "BUNDLE". Only the row position is passed, as
     * a string. It lines up with reportdata.getData(), because reportlist was filled from that
     * list in order.
     */
    @Override
    public void click(int pos) {
        Intent intent = new Intent(this, historydetail.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("from", "reports");
        bundle.putSerializable("reportpos", String.valueOf(pos));
        // Sends the day-month-year form from the date picker, not the edDay text that was used for
        // the request.
        bundle.putSerializable("date", date);
        bundle.putString("ExcelForm", "No");

        intent.putExtra("BUNDLE", bundle);
        startActivity(intent);
    }
}
