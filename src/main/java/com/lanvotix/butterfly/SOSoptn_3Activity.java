/*
 * Collects waste bags for one client (an HCF code) and submits them as one batch. The client is
 * fixed in one of four ways: typed or scanned into edit_hcfbox, picked from the
 * district/town/route/HCF spinner cascade, restored from earlier temporary bags, or taken from
 * session constants. Each added bag becomes a TempBag row keyed by `mode`, and every change
 * reloads those rows to redraw the per-colour totals. On submit, after a location-permission step,
 * the batch goes to the server as JSON; if that fails in any way, the bags are written locally as
 * Bag rows instead. Both paths then open Aftersubmit. clientid/sameclient, localtempbaglist and
 * the selected_* fields carry state between the callbacks.
 */
package com.lanvotix.butterfly;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputFilter;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvotix.butterfly.adaptor.CatagoryAdaptor;
import com.lanvotix.butterfly.database.entities.Bag;
import com.lanvotix.butterfly.database.entities.District;
import com.lanvotix.butterfly.database.entities.HCF;
import com.lanvotix.butterfly.database.entities.Route;
import com.lanvotix.butterfly.database.entities.SubCenters;
import com.lanvotix.butterfly.database.entities.TempBag;
import com.lanvotix.butterfly.database.entities.Town;
import com.lanvotix.butterfly.database.entities.User;
import com.lanvotix.butterfly.model.Bagresponse;
import com.lanvotix.butterfly.model.CheckSoSSattus;
import com.lanvotix.butterfly.model.GS_Hcfsataus;
import com.lanvotix.butterfly.model.GsBag;
import com.lanvotix.butterfly.retrofit.ApiClient;
import com.lanvotix.butterfly.retrofit.WebService;
import com.lanvotix.butterfly.service.Bagservice;
import com.lanvotix.butterfly.service.ForceLogoutservice;
import com.lanvotix.butterfly.utils.Constants;
import com.lanvotix.butterfly.utils.DecimalDigitsInputFilter;
import com.lanvotix.butterfly.utils.NDSpinner;
import com.lanvotix.butterfly.utils.NetworkUtils;
import com.lanvotix.butterfly.utils.SBEditText;
import com.lanvotix.butterfly.utils.SessionManager;
import com.lanvotix.butterfly.utils.TextWatcher;
import com.lanvotix.butterfly.utils.Utils;
import com.lanvotix.butterfly.weightscale.BLEController;
import com.google.gson.Gson;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lets PermissionsDispatcher generate SOSoptn_3ActivityPermissionsDispatcher, which the submit
 * paths call to reach needpemission or onpermissiondenied. The OnItemSelectedListener interface
 * sends every spinner in the cascade to the single onItemSelected handler.
 */
@RuntimePermissions
public class SOSoptn_3Activity extends BaseActivity implements AdapterView.OnItemSelectedListener {
    @BindView(R.id.edt_district)
    NDSpinner edt_district;
    @BindView(R.id.edt_town)
    NDSpinner edt_town;
    @BindView(R.id.edt_hcf)
    NDSpinner edt_hcf;
    @BindView(R.id.edt_route)
    NDSpinner edt_route;
    @BindView(R.id.ll_other)
    RelativeLayout ll_other;
    @BindView(R.id.rr_includesubcenter)
    RelativeLayout rr_includesubcenter;

    @BindView(R.id.detailcard)
    CardView detailcard;
    @BindView(R.id.recycle_catagory)
    RecyclerView recycle_catagory;
    @BindView(R.id.card)
    RelativeLayout card;
    @BindView(R.id.next_btn)
    ImageView next_btn;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.text_route)
    TextView text_route;
    @BindView(R.id.text_district)
    TextView text_district;
    @BindView(R.id.text_town)
    TextView text_town;
    @BindView(R.id.text_hcf)
    TextView text_hcf;
    @BindView(R.id.edt_subcenter)
    NDSpinner edt_subcenter;
    @BindView(R.id.text_subcrnter)
    TextView text_subcrnter;
    @BindView(R.id.text_hospitalname)
    TextView text_hospitalname;
    @BindView(R.id.text_code)
    TextView text_code;
    @BindView(R.id.text_townname)
    TextView text_townname;

    @BindView(R.id.ll_weight_pick)
    RelativeLayout ll_weight_pick;

    @BindView(R.id.text_color)
    TextView text_color;
    @BindView(R.id.rel_yellow)
    RelativeLayout rel_yellow;
    @BindView(R.id.ll_blue)
    RelativeLayout ll_blue;
    @BindView(R.id.ll_red)
    RelativeLayout ll_red;
    @BindView(R.id.ll_white)
    RelativeLayout ll_white;
    @BindView(R.id.rl_other)
    RelativeLayout rl_other;
    @BindView(R.id.llcyto)
    RelativeLayout llcyto;
    @BindView(R.id.text_weight)
    TextView text_weight;
    @BindView(R.id.text_weightsos)
    TextView text_weightsos;

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.ll_retrive_weight)
    RelativeLayout ll_retrive_weight;
    @BindView(R.id.lay_subcenter)
    RelativeLayout lay_subcenter;

    @BindView(R.id.rl_yellow)
    RelativeLayout rl_yellow;
    @BindView(R.id.rl_red)
    RelativeLayout rl_red;
    @BindView(R.id.rl_blue)
    RelativeLayout rl_blue;
    @BindView(R.id.rl_white)
    RelativeLayout rl_white;
    @BindView(R.id.rl_cyto)
    RelativeLayout rl_cyto;
    @BindView(R.id.ll_hide)
    LinearLayout ll_hide;
    @BindView(R.id.ll_replaceweight)
    RelativeLayout ll_replaceweight;
    @BindView(R.id.rrprogress)
    RelativeLayout rrprogress;
    @BindView(R.id.header_subcenter)
    TextView header_subcenter;
    @BindView(R.id.edit_hcfbox)
    EditText edit_hcfbox;
    @BindView(R.id.addbag2)
    Button addbag2;
    @BindView(R.id.btn_addbag)
    Button btn_addbag;

    /**
     * Not bound by ButterKnife; onCreate looks it up by id. checknetwork disables it to block a
     * second submit, and onResume enables it again.
     */
    Button btn_submit;
    Context context;


    /**
     * Each name list runs parallel to its entity list below, so a spinner position pos means the
     * same row in both. For example, districtnamelist.get(pos) and localdistrictlist.get(pos)
     * describe the same district.
     */
    ArrayList<String> districtnamelist, hcfnamelist, routenamelist, townnamelist, subcenternamelist;
    List<SubCenters> localsubcenterlist;
    List<District> localdistrictlist;
    List<HCF> localhcflist, localroutehcflist;
    List<Town> localtownlist;

    User user;


    HashMap<String, String> usermap;
    String userroute;


    ArrayAdapter<String> districtAdapter, routeAdapter;

    /**
     * currentselect records which spinner started the last cascade reload: 1 for district, 2 for
     * town, 3 for route. manageAutoselect reads it once and sets it back to 0.
     */
    int currentselect = 0, currentposition;
    boolean issos = false;
    boolean isscan;
    /**
     * A Spinner reports a selection as soon as an adapter is attached. Each counter is reset to 0
     * when its adapter is rebuilt, and the handler acts only when the counter goes past 1. The
     * automatic callback is therefore ignored and only a real user pick is handled.
     */
    int check1 = 0, check2 = 0, check3 = 0, check4 = 0, check5 = 0, check6 = 0;

    DialogeWeight cdd;

    /**
     * Holds "lat,lon" from needpemission, or "0.0,0.0" when location is denied. The value goes
     * into every saved Bag and into the JSON sent to the server.
     */
    String locationcurrent = "0.0";

    /**
     * An empty string means "no filter" for that level of the cascade. The query chosen in
     * getDistricts, gettownsfromdistrict, getroutelist and gethcflist depends on which of these
     * are empty.
     */
    String selected_distric = "", selected_town = "", selected_hcf = "", selected_route = "", selectedroutehcf = "";
    String selected_colorcode = "", selected_weight = "";
    /**
     * clientid is the client that passed validation, and it is emptied whenever a code is
     * rejected. addbag refuses to add a bag while it is empty.
     */
    String enteredhcfcode = "", clientid = "";
    String Selected_subcenter = "", BarCode;
    ArrayList<String> subcenter;

    /**
     * Static, so the value is shared by every instance. onStart sets it to true and check() sets
     * it to false, which means the "continue with old data" dialog can appear at most once per
     * start.
     */
    static boolean isfirst = true;
    public static String weightfromscale = "";

    String addedweight = "";
    Date currentdatetime;
    ArrayList<GsBag> gsbaglist;
    CatagoryAdaptor catagoryAdaptor;
    int totalbags = 0;
    double totalweight = 0;
    /**
     * Replaced wholesale by check() with the temp bags stored under the current mode. It drives
     * the totals table, the submit guard, createJson and both save paths.
     */
    List<TempBag> localtempbaglist;
    List<Bag> localbaglist;


    /**
     * Read from the launching intent. When it equals "2", the server access check (checkstatus) is
     * skipped for both typed and spinner-selected codes.
     */
    String noWeghtScale_noBarcode;


    List<Bag> baglist;
    ArrayList<Route> localroutedetaillist;
    ArrayList<String> routehcfnamelist;

    List<Route> localroutelist;

    /**
     * Set by checksos to "1" when the intent asks for SOS and to "0" otherwise. Temp bags are
     * stored, read and deleted per mode, so two modes never mix batches.
     */
    String mode = "";

    boolean isvalidclient = false;
    /**
     * Once the batch holds bags, this is the client they belong to. Any new code must equal it,
     * otherwise it is rejected with "DIFFERENT HCF BARCODE".
     */
    String sameclient = "";
    Handler mHandler = new Handler();
    BLEController TheBleControllerL;
    boolean isscanotherbarcode = true;
    /**
     * When false, getenterhcfdata does not load sub-centres. hideviews sets it to false for role
     * 5, which instead sets the sub-centre to "00".
     */
    boolean isshowsubcenter = true;
    /**
     * Computed in getsubcenters from the sorted sub-centre codes. When it is false, addbag
     * overrides the chosen sub-centre with "00" and skips the "Please select subcenter" check.
     */
    boolean isSelectsubcenter = true;
    /**
     * The sub-centre of bags already in the batch, in sub-centre mode. If a new bag names a
     * different one, addbag asks the multiple sub-centre question first.
     */
    String currentsubcenter = "";
    boolean ismultiplesubcenteraccess = false;
    /**
     * Set only by checkroletype, and only when the role is "4". The two flags choose between the
     * store and sub-centre branches in addbag and the layout choices in hideviews.
     */
    boolean isSubcentremode = false, isStore = false;
    /**
     * The selected role read from the user table. When it equals "1", addbag appends the
     * sub-centre to each bag's complete barcode and stores the sub-centre on the bag; any other
     * value leaves both empty.
     */
    String usertype = "";
    /**
     * Becomes "1" only when the server grants access for the entered code. A missing or "0"
     * permission resets it to "" and leaves the screen.
     */
    String checkstatus = "", ConnectedDeviceNameM;
    /**
     * The last barcode returned by the scanner in onActivityResult. It is copied into every
     * TempBag and into every Bag on both save paths.
     */
    String tempbarcode = "";
    /**
     * Empty until the first offline save. sumitbagsAsynk fills it with a date-time value before
     * inserting, so later runs in the same instance do not insert the batch again.
     */
    String uid = "";

    // Clears the cached weight scale reading every 3 seconds
    Runnable mStatusChecker = new Runnable() {
        @Override
        public void run() {
            try {
                Constants.WEIGHTSCALLING = "";
            } finally {
                // Because the repost sits in finally, the 3-second loop keeps running even if the
                // clear throws. Only onStop removes it. As a result, a scale reading is visible to
                // btn_weightrtrv for at most about 3 seconds.
                mHandler.postDelayed(mStatusChecker, 3000);
            }
        }
    };

    /**
     * The order of setup matters. checkroletype sets isStore before hideviews reads it. checksos
     * sets mode before the bag observer's check() reads temp bags by mode. All lists are created
     * before any observer or getAlldata can fill them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sos);

        ButterKnife.bind(this);

        checkroletype();

        checksos();
        context = this;
        btn_submit = findViewById(R.id.btn_submit);

        btn_submit.setVisibility(View.VISIBLE);


        gsbaglist = new ArrayList<>();
        localtempbaglist = new ArrayList<>();
        localdistrictlist = new ArrayList<>();
        localhcflist = new ArrayList<>();
        localroutehcflist = new ArrayList<>();
        routehcfnamelist = new ArrayList<>();
        localroutelist = new ArrayList<>();
        localroutedetaillist = new ArrayList<>();
        routenamelist = new ArrayList<>();
        localtownlist = new ArrayList<>();
        localsubcenterlist = new ArrayList<>();
        subcenternamelist = new ArrayList<>();
        townnamelist = new ArrayList<>();
        subcenter = new ArrayList<>();
        hcfnamelist = new ArrayList<>();
        districtnamelist = new ArrayList<>();
        localbaglist = new ArrayList<>();
        baglist = new ArrayList<>();


        // The code expects both extras to be present, because later code calls equals on
        // noWeghtScale_noBarcode and length on BarCode.
        Intent i = getIntent();
        noWeghtScale_noBarcode = i.getStringExtra("noWeghtScale_NoBarcode");
        Log.e("noWeghtScale_NoBarcode", noWeghtScale_noBarcode);
        BarCode = i.getStringExtra("BarCode");
        // Role "3" fills the spinner cascade so a client can be picked. Every other role skips the
        // cascade; hideviews fixes the client from Constants.CODE and shows the summary card
        // instead.
        if (Constants.ROLEID.equals("3")) {
            getAlldata();
            isscanotherbarcode = true;
        } else {
            isscanotherbarcode = false;
            hideviews();
        }


        startRepeatingTask();

        recycle_catagory.setLayoutManager(new LinearLayoutManager(this));

        // The box starts non-focusable so that text set from code does not open the keyboard. A
        // touch makes it focusable again for manual typing, and returning false lets the normal
        // touch handling continue.
        edit_hcfbox.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                edit_hcfbox.setFocusableInTouchMode(true);
                return false;
            }
        });

        edit_hcfbox.setText("");
        edit_hcfbox.setFocusable(false);
        edit_hcfbox.addTextChangedListener(new TextWatcher() {

            // Holds the text length captured in beforeTextChanged, so afterTextChanged can tell
            // whether the text grew or shrank.
            int len = 0;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                len = edit_hcfbox.getText().toString().length();
            }

            @Override
            public void afterTextChanged(Editable s) {
                String ren = edit_hcfbox.getText().toString();


                // Acts only when the text is exactly six characters and did not get shorter.
                // Typing the sixth digit (len 5, new length 6) is handled, and so is setting the
                // same six-character text again (6 to 6). Deleting from seven characters down to
                // six (len 7) is ignored.
                if (ren.length() == 6) {
                    if (len <= ren.length()) {
                        // Dropping focus here means any further edit needs a new touch, so one
                        // code is processed per entry.
                        edit_hcfbox.setFocusable(false);
                        enteredhcfcode = edit_hcfbox.getText().toString();

                        // Server call to check the access permission for this hcf
                        if (Utils.checkInternetConnection(context) == false) {
                            // Sets a flag on UserHomePage and then leaves the screen, because the
                            // access check cannot run without a network.
                            UserHomePage.checkpermission = "1";

                            Utils.show_ToastMessage(context, "No Network");
                            onBackPressed();
                        } else {

                            if (!noWeghtScale_noBarcode.equals("2")) {
                                checkstatus(enteredhcfcode);
                            }

                        }


                        // With an empty batch, any code found in the local HCF table is accepted
                        // and becomes the client the batch is locked to. An unknown code clears
                        // every detail field and the sub-centre.
                        if (localtempbaglist.size() == 0) {
                            if (getDb().hcf_dao().getmatchedcount(edit_hcfbox.getText().toString()) > 0) {
                                sameclient = edit_hcfbox.getText().toString();
                                isvalidclient = true;
                                clientid = edit_hcfbox.getText().toString();
                                getenterhcfdata("2");
                                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(edit_hcfbox.getWindowToken(), 0);
                            } else {
                                isvalidclient = false;
                                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(edit_hcfbox.getWindowToken(), 0);
                                clientid = "";
                                text_district.setText("");
                                text_town.setText("");
                                text_hcf.setText("");
                                text_subcrnter.setText("");
                                Selected_subcenter = "";
                                text_route.setText("");
                                Utils.showWarningDialog(SOSoptn_3Activity.this, "HCF NOT ASSIGNED TO YOU");
                            }
                        } else {
                            // Once bags exist, only the code they were collected for is accepted.
                            // Any other code clears the details and shows "DIFFERENT HCF BARCODE".
                            if (edit_hcfbox.getText().toString().equals(sameclient)) {
                                clientid = edit_hcfbox.getText().toString();
                                sameclient = clientid;
                                isvalidclient = true;
                                getenterhcfdata("2");
                                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(edit_hcfbox.getWindowToken(), 0);
                            } else {
                                isvalidclient = false;
                                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(edit_hcfbox.getWindowToken(), 0);

                                clientid = "";
                                text_district.setText("");
                                text_town.setText("");
                                text_hcf.setText("");
                                text_subcrnter.setText("");
                                Selected_subcenter = "";
                                Utils.showWarningDialog(SOSoptn_3Activity.this, "DIFFERENT HCF BARCODE");
                            }
                        }

                    }
                }


            }
        });


        localbaglist.clear();
        // The two arguments select which bag rows are observed. Every emission runs check(), which
        // reloads the temp bags and then either offers the resume dialog, applies a preset client,
        // or just refreshes the totals. LiveData delivers once the activity starts, which is after
        // onStart has set isfirst back to true.
        getDb().bag_dao().getallBag("5", "6").observe(this, list -> {

            localbaglist.addAll(list);
            check();

        });

        // This runs after the TextWatcher is attached. A six-character BarCode passed in is
        // therefore validated by the watcher exactly as if it had been typed.
        if (BarCode.length() != 0) {
            edit_hcfbox.setText(BarCode);
        } else {
            edit_hcfbox.setText("");
        }

    }

    /**
     * Expects a logged-in user: it looks up the session's username, then calls getId on the user
     * row it finds. For roles other than "4", isStore and isSubcentremode both stay false.
     */
    private void checkroletype() {
        usermap = getsessionManager().getLoginsettion();
        this.usermap = getsessionManager().getLoginsettion();
        user = getDb().userdao().getuserdata(usermap.get("username"));
        usertype = getDb().userdao().getselectrole(user.getId());

        // Role 4: selected role "2" means scanning at store, otherwise at sub-center
        if (Constants.ROLEID.equals("4")) {
            rr_includesubcenter.setVisibility(View.VISIBLE);
            if (getDb().userdao().getselectrole(user.getId()).equals("2")) {
                header_subcenter.setText("Selected Role: Scan at Store");
                isStore = true;
            } else {
                header_subcenter.setText("Selected Role: Scan at Sub-Center");
                isSubcentremode = true;
            }
        }

        Log.e("getrole==>", getDb().userdao().getselectrole(user.getId()));
    }


    void startRepeatingTask() {
        // The first run clears the cached weight straight away and schedules every later run 3
        // seconds apart.
        mStatusChecker.run();
    }

    /**
     * For roles other than "3", the client comes from Constants.CODE and is accepted without a
     * table lookup. Both clientid and sameclient are set so that addbag and the save paths can use
     * it.
     */
    private void hideviews() {

        // Role "5" hides the sub-centre row and sets the sub-centre to "00". It also stops
        // sub-centre loading, so every bag is tagged "00".
        if (Constants.ROLEID.equals("5")) {

            lay_subcenter.setVisibility(View.GONE);
            isshowsubcenter = false;
            Selected_subcenter = "00";
            ll_hide.setVisibility(View.GONE);

            System.out.println("==sos3===Constants.CODE;" + Constants.CODE);
            clientid = Constants.CODE;
            sameclient = Constants.CODE;
            isvalidclient = true;

        } else {
            isshowsubcenter = true;
            lay_subcenter.setVisibility(View.VISIBLE);
            ll_hide.setVisibility(View.GONE);
            System.out.println("sos3===Constants.CODE;" + Constants.CODE);
            clientid = Constants.CODE;
            sameclient = Constants.CODE;
            isvalidclient = true;

        }
        // Store mode hides the sub-centre row except under role "4", which shows it again.
        if (isStore) {
            lay_subcenter.setVisibility(View.GONE);
            if (Constants.ROLEID.equals("4")) {
                lay_subcenter.setVisibility(View.VISIBLE);
            }

        }

        detailcard.setVisibility(View.VISIBLE);
        // Mode "4" fills only the summary card: code, town name and hospital name.
        getenterhcfdata("4");
    }


    @Override
    protected void onResume() {
        super.onResume();
        btn_submit.setEnabled(true);
        // Re-checked on every resume, so the two background services are started again if they are
        // no longer running.
        startService();
        updatetoolbar();

    }

    private void startService() {
        if (!isMyServiceRunning(Bagservice.class)) {
            System.out.println("== service is first time running");
            startService(new Intent(this, Bagservice.class));
        } else System.out.println("== service is Already running");


        if (!isMyServiceRunning(ForceLogoutservice.class)) {
            System.out.println("== service is first time running");
            startService(new Intent(this, ForceLogoutservice.class));
        } else System.out.println("== service is Already running");
    }


    /**
     * Finds a running service by comparing class names. From API 26 the platform reports only the
     * caller's own services, which is enough here because both services belong to this app.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Offered by check() when temp bags of this mode are left over. "Yes" restores the old batch.
     * "No" deletes it and starts fresh, using the session's preset client if one exists.
     */
    public void showDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);
        TextView text = (TextView) dialog.findViewById(R.id.text_msg);
        text.setText("Do you want to continue with old data");

        ImageView yes = (ImageView) dialog.findViewById(R.id.icon_confirm);
        ImageView no = (ImageView) dialog.findViewById(R.id.icon_no);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The complete barcode starts with the client code, as built in addbag. For
                // example, "123456" + colour "0" + nine zeros + sub-centre "01" gives
                // "123456000000000001", and substring(0, 6) gives "123456" back.
                sameclient = localtempbaglist.get(0).getCompletebarcode().substring(0, 6);
                clientid = localtempbaglist.get(0).getCompletebarcode().substring(0, 6);
                // In sub-centre mode the first bag's sub-centre becomes the batch sub-centre. If
                // the old bags already span several sub-centres, the multiple sub-centre question
                // is treated as already answered.
                if (isSubcentremode) {
                    currentsubcenter = localtempbaglist.get(0).getSubcenter();
                    if (checkexistdatahasdiffsubcenters(localtempbaglist)) {
                        ismultiplesubcenteraccess = true;
                    } else {
                        ismultiplesubcenteraccess = false;
                    }
                }
                getallbags();
                getenterhcfdata("3");

                dialog.cancel();
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                localtempbaglist.clear();
                // Deletes only the temp bags stored under this mode. The list is cleared first so
                // the totals redrawn by getallbags show zero.
                getDb().tempBag_dao().deletebymode(mode);

                // Follows the same rule as check(): a non-empty Constants.ROUTEHCFID locks the
                // client, and Constants.SUBCENTERID, if set, becomes the sub-centre.
                if (!Constants.ROUTEHCFID.equals("")) {
                    sameclient = Constants.ROUTEHCFID;
                    clientid = Constants.ROUTEHCFID;
                    if (!Constants.SUBCENTERID.equals("")) {
                        Selected_subcenter = Constants.SUBCENTERID;
                    }
                    isfirst = false;
                    getallbags();
                    getenterhcfdata("3");

                    dialog.cancel();
                } else {
                    getallbags();
                    dialog.cancel();
                }
            }
        });
        dialog.show();
    }

    /**
     * Compares every bag's sub-centre with the first bag's and stops at the first difference. For
     * example, ["01","01","02"] returns true at index 2. The list must not be empty because get(0)
     * is read first.
     */
    private boolean checkexistdatahasdiffsubcenters(List<TempBag> localtempbaglist2) {
        String previoussubcenter = localtempbaglist2.get(0).getSubcenter();
        boolean ismultiplesubcentersc = false;
        for (int i = 0; i < localtempbaglist2.size(); i++) {
            String subcenter = localtempbaglist2.get(i).getSubcenter();
            if (!previoussubcenter.equals(subcenter)) {
                ismultiplesubcentersc = true;
                break;
            }
        }
        return ismultiplesubcentersc;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reset on every start so the next check() can offer the resume dialog again.
        isfirst = true;
    }

    /**
     * Observes the HCF row for clientid. The argument chooses which views are filled. "1" writes
     * the code back into edit_hcfbox. "2" fills district, town, HCF and route. "3" does both and
     * also shows the preset sub-centre. "4" fills the summary card. A null row, meaning the code
     * is not in the table, only shows "Wrong HCF code".
     */
    private void getenterhcfdata(String s) {
        tracksource("hcfdata", getDb().hcf_dao().gethcfdata(clientid)).observe(SOSoptn_3Activity.this, hcfdataobserver -> {
            if (hcfdataobserver == null) {

                showSnackBarRed("Wrong HCF code");


            } else {

                if (s.equals("1")) {
                    // Used when the client was picked from the spinner. A six-character code
                    // written here fires the TextWatcher, which validates it again and fills the
                    // details through mode "2".
                    edit_hcfbox.setText(clientid);
                } else if (s.equals("2")) {

                    text_district.setText(getDb().districtdao().getdistrictname(hcfdataobserver.getDistrictId()));
                    text_town.setText(getDb().town_dao().gettownbyid(hcfdataobserver.getTownID()));
                    text_hcf.setText(hcfdataobserver.getClientID() + " " + hcfdataobserver.getName());
                    // Role "4" shows no route, so the route lookup is skipped.
                    if (!Constants.ROLEID.equals("4")) {
                        text_route.setText(getDb().routedao().getroutebyid(hcfdataobserver.getRouteID()).getRoute());
                    }

                } else if (s.equals("3")) {

                    if (!Constants.SUBCENTERID.equals("")) {
                        text_subcrnter.setText(getDb().subCenter_dao().getsubcenterbycode(Constants.SUBCENTERID));
                    }
                    edit_hcfbox.setText(clientid);
                    text_district.setText(getDb().districtdao().getdistrictname(hcfdataobserver.getDistrictId()));
                    System.out.println("=======hcfdataobserver.getTownID()" + hcfdataobserver.getTownID());
                    text_town.setText(getDb().town_dao().gettownbyid(hcfdataobserver.getTownID()));
                    text_hcf.setText(hcfdataobserver.getClientID() + " " + hcfdataobserver.getName());
                    if (!Constants.ROLEID.equals("4")) {
                        if (getDb().routedao().getroutebyid(hcfdataobserver.getRouteID()).getRoute() != null) {
                            text_route.setText(getDb().routedao().getroutebyid(hcfdataobserver.getRouteID()).getRoute());
                        }

                    }

                } else if (s.equals("4")) {
                    text_code.setText(hcfdataobserver.getClientID());
                    text_townname.setText(getDb().town_dao().gettownbyid(hcfdataobserver.getTownID()));
                    text_hospitalname.setText(hcfdataobserver.getName());

                }
                // After filling the views, sub-centres are loaded for the client so the sub-centre
                // spinner matches the code just accepted.
                if (isshowsubcenter) {
                    getsubcenters(hcfdataobserver.getClientID());
                }


            }

        });
    }

    /**
     * A single handler serves all spinners, dispatched by view id. District, town and route picks
     * reset every counter and reload the whole cascade with that choice as a filter. HCF and
     * sub-centre picks only update the client or the sub-centre.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {


        System.out.println("=-===========================");

        switch (parent.getId()) {

            case R.id.edt_district:
                // Trace: attaching the adapter raises check1 to 1, which is ignored. A real pick
                // raises it to 2, which is handled and reset to 0. The rebuilt adapter then fires
                // again and takes it back to 1.
                if (++check1 > 1) {
                    // Re-picking the district already shown is skipped, so the cascade reload does
                    // not run for a selection that did not change.
                    if (!text_district.getText().equals(districtnamelist.get(pos))) {
                        text_district.setText(districtnamelist.get(pos));
                        selected_distric = localdistrictlist.get(pos).getDistrictId();
                        check1 = 0;
                        check2 = 0;
                        check3 = 0;
                        check4 = 0;
                        check5 = 0;
                        check6 = 0;
                        // Tells manageAutoselect to fill the town and route texts if the new
                        // filter leaves only one choice for either.
                        currentselect = 1;
                        getAlldata();
                    }


                }

                break;

            case R.id.edt_town:

                if (++check2 > 1) {
                    if (!text_town.getText().equals(townnamelist.get(pos))) {
                        text_town.setText(townnamelist.get(pos));
                        selected_town = localtownlist.get(pos).getTownId();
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

            case R.id.edt_hcf:
                if (++check3 > 1) {

                    // The chosen HCF goes through the same rules as a typed code: any known code
                    // when the batch is empty, and only the locked client once bags exist.
                    // getenterhcfdata("1") then writes the code into edit_hcfbox.
                    text_hcf.setText(hcfnamelist.get(pos));
                    selected_hcf = localhcflist.get(pos).getClientID();
                    System.out.println("================= client id " + selected_hcf);

                    if (localtempbaglist.size() == 0) {
                        if (getDb().hcf_dao().getmatchedcount(selected_hcf) > 0) {
                            sameclient = selected_hcf;
                            isvalidclient = true;
                            clientid = sameclient;
                            getenterhcfdata("1");
                        } else {
                            clientid = "";
                            isvalidclient = false;
                            Utils.showWarningDialog(SOSoptn_3Activity.this, "HCF NOT ASSIGNED TO YOU");
                        }
                    } else {
                        if (selected_hcf.equals(sameclient)) {
                            clientid = selected_hcf;
                            sameclient = clientid;
                            isvalidclient = true;
                            getenterhcfdata("1");
                        } else {
                            clientid = "";
                            isvalidclient = false;
                            Utils.showWarningDialog(SOSoptn_3Activity.this, "DIFFERENT HCF BARCODE");
                        }
                    }

                    // The network check runs after validation. Without a network the screen is
                    // left; otherwise the server access check runs unless the intent extra is "2".
                    if (Utils.checkInternetConnection(context) == false) {
                        Utils.show_ToastMessage(context, "No Network");

                        onBackPressed();

                    } else {
                        if (!noWeghtScale_noBarcode.equals("2")) {
                            checkstatus(selected_hcf);
                        }

                    }


                }

                break;
            case R.id.edt_route:

                if (++check4 > 1) {
                    if (!text_route.getText().equals(routenamelist.get(pos))) {
                        text_route.setText(routenamelist.get(pos));
                        selected_route = localroutedetaillist.get(pos).getRoute_id();
                        System.out.println("================= client id " + selected_hcf);
                        check1 = 0;
                        check2 = 0;
                        check3 = 0;
                        check4 = 0;
                        check5 = 0;
                        check6 = 0;
                        // Tells manageAutoselect to fill the district and town texts if only one
                        // of each is left for this route.
                        currentselect = 3;
                        getAlldata();
                    }


                }


                break;
            case R.id.edt_subcenter:
                // The counter is reset in getsubcenters each time the adapter is rebuilt, so only
                // a real pick sets Selected_subcenter. The value is the sub-centre code, not the
                // display label.
                if (++check6 > 1) {
                    Selected_subcenter = localsubcenterlist.get(pos).getSubcentercode();
                    text_subcrnter.setText(subcenternamelist.get(pos));
                    System.out.println("sos======" + Selected_subcenter);
                }

                break;

        }
    }


    /**
     * The third step of the cascade. It picks one of four route queries depending on which of the
     * district and town filters are set; the route filter itself is not applied. Rows are
     * converted to Route objects, the spinner is rebuilt, check4 is reset, and gethcflist runs
     * from inside the callback so the HCF list is built after the routes arrive.
     */
    private void getroutelist() {
        if (selected_distric.equals("") && selected_town.equals("")) {
            tracksource("route", getDb().routedao().getAllRoute()).observe(this, list -> {
                localroutedetaillist.clear();
                localroutedetaillist.addAll(list);


                routenamelist.clear();
                for (int i = 0; i < list.size(); i++) {
                    routenamelist.add(list.get(i).getRoute());
                }


                edt_route.setEnabled(true);
                edt_route.setClickable(true);
                ArrayAdapter<String> routeAdapter = new ArrayAdapter<>(SOSoptn_3Activity.this, android.R.layout.simple_spinner_item, routenamelist);
                routeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                edt_route.setAdapter(routeAdapter);
                check4 = 0;
                edt_route.setOnItemSelectedListener(SOSoptn_3Activity.this);
                gethcflist();
            });
        } else if (selected_distric.equals("")) {
            tracksource("route", getDb().alldatadao().getdistrictfrtownrr(selected_town)).observe(this, list -> {
                localroutedetaillist.clear();

                for (int i = 0; i < list.size(); i++) {
                    localroutedetaillist.add(new Route(list.get(i).getRouteName(), list.get(i).getRouteId()));

                }
                routenamelist.clear();
                for (int i = 0; i < list.size(); i++) {
                    routenamelist.add(list.get(i).getRouteName());
                }
                edt_route.setEnabled(true);
                edt_route.setClickable(true);
                ArrayAdapter<String> routeAdapter = new ArrayAdapter<>(SOSoptn_3Activity.this, android.R.layout.simple_spinner_item, routenamelist);
                routeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                edt_route.setAdapter(routeAdapter);
                check4 = 0;
                edt_route.setOnItemSelectedListener(SOSoptn_3Activity.this);
                gethcflist();
            });
        } else if (selected_town.equals("")) {
            tracksource("route", getDb().alldatadao().getfromdistrictrr(selected_distric)).observe(this, list -> {
                localroutedetaillist.clear();
                for (int i = 0; i < list.size(); i++) {
                    localroutedetaillist.add(new Route(list.get(i).getRouteName(), list.get(i).getRouteId()));

                }
                routenamelist.clear();
                for (int i = 0; i < list.size(); i++) {
                    routenamelist.add(list.get(i).getRouteName());
                }
                edt_route.setEnabled(true);
                edt_route.setClickable(true);
                ArrayAdapter<String> routeAdapter = new ArrayAdapter<>(SOSoptn_3Activity.this, android.R.layout.simple_spinner_item, routenamelist);
                routeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                edt_route.setAdapter(routeAdapter);
                check4 = 0;
                edt_route.setOnItemSelectedListener(SOSoptn_3Activity.this);
                gethcflist();

            });

        } else {
            tracksource("route", getDb().alldatadao().getfromdisttownidrr(selected_distric, selected_town)).observe(this, list -> {
                localroutedetaillist.clear();
                for (int i = 0; i < list.size(); i++) {
                    localroutedetaillist.add(new Route(list.get(i).getRouteName(), list.get(i).getRouteId()));
                }
                routenamelist.clear();
                for (int i = 0; i < list.size(); i++) {
                    routenamelist.add(list.get(i).getRouteName());
                }
                edt_route.setEnabled(true);
                edt_route.setClickable(true);
                ArrayAdapter<String> routeAdapter = new ArrayAdapter<>(SOSoptn_3Activity.this, android.R.layout.simple_spinner_item, routenamelist);
                routeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                edt_route.setAdapter(routeAdapter);
                check4 = 0;
                edt_route.setOnItemSelectedListener(SOSoptn_3Activity.this);
                gethcflist();

            });

        }


    }


    /**
     * A true "sos" intent extra selects mode "1" and shows the replace-weight panel with manual
     * entry. Otherwise mode "0" keeps the add-bag button and the scale retrieval panel.
     */
    private void checksos() {

        if (getIntenddata()) {
            mode = "1";
            ll_replaceweight.setVisibility(View.VISIBLE);
            ll_retrive_weight.setVisibility(View.GONE);
            btn_addbag.setVisibility(View.GONE);
        } else {

            mode = "0";
            btn_addbag.setVisibility(View.VISIBLE);
            ll_replaceweight.setVisibility(View.GONE);
        }
    }

    /**
     * Starts the chain getDistricts → gettownsfromdistrict → getroutelist → gethcflist →
     * manageAutoselect. Each step runs inside the previous step's observer, so every list is built
     * from the latest filters.
     */
    private void getAlldata() {
        getDistricts();
    }


    /**
     * The first step of the cascade. It chooses one of four district queries from the town and
     * route filters; the district filter is not applied, so every district compatible with the
     * other choices stays listed.
     */
    private void getDistricts() {
        if (selected_town.equals("") && selected_route.equals("")) {
            tracksource("district", getDb().districtdao().getdistrictlist()).observe(this, list -> {
                localdistrictlist.clear();
                localdistrictlist.addAll(list);

                districtnamelist.clear();
                for (int i = 0; i < localdistrictlist.size(); i++) {
                    districtnamelist.add(localdistrictlist.get(i).getDistrictName());
                }
                districtAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, districtnamelist);
                districtAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                edt_district.setAdapter(districtAdapter);
                edt_district.setOnItemSelectedListener(this);
                gettownsfromdistrict();

            });
        } else {
            if (selected_town.equals("")) {

                tracksource("district", getDb().alldatadao().getdistrictfrimroutedd(selected_route)).observe(this, list -> {
                    localdistrictlist.clear();
                    for (int i = 0; i < list.size(); i++) {
                        localdistrictlist.add(new District(list.get(i).getName(), list.get(i).getDistrictId()));
                    }
                    districtnamelist.clear();
                    for (int i = 0; i < localdistrictlist.size(); i++) {
                        districtnamelist.add(localdistrictlist.get(i).getDistrictName());
                    }

                    districtAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, districtnamelist);
                    districtAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    edt_district.setAdapter(districtAdapter);
                    edt_district.setOnItemSelectedListener(this);
                    gettownsfromdistrict();
                });
            } else {
                if (selected_route.equals("")) {
                    tracksource("district", getDb().alldatadao().getdistrictfrtowndd(selected_town)).observe(this, list -> {
                        localdistrictlist.clear();
                        for (int i = 0; i < list.size(); i++) {
                            localdistrictlist.add(new District(list.get(i).getName(), list.get(i).getDistrictId()));
                        }
                        districtnamelist.clear();
                        for (int i = 0; i < localdistrictlist.size(); i++) {
                            districtnamelist.add(localdistrictlist.get(i).getDistrictName());
                        }

                        districtAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, districtnamelist);
                        districtAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        edt_district.setAdapter(districtAdapter);
                        edt_district.setOnItemSelectedListener(SOSoptn_3Activity.this);
                        gettownsfromdistrict();

                    });
                } else {

                    tracksource("district", getDb().alldatadao().getdistrictfrtowndistrictdd(selected_town, selected_route)).observe(this, list -> {
                        localdistrictlist.clear();
                        for (int i = 0; i < list.size(); i++) {
                            localdistrictlist.add(new District(list.get(i).getName(), list.get(i).getDistrictId()));
                        }
                        districtnamelist.clear();
                        for (int i = 0; i < localdistrictlist.size(); i++) {
                            districtnamelist.add(localdistrictlist.get(i).getDistrictName());
                        }

                        districtAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, districtnamelist);
                        districtAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        edt_district.setAdapter(districtAdapter);
                        edt_district.setOnItemSelectedListener(this);
                        gettownsfromdistrict();

                    });
                }


            }

        }


    }

    /**
     * The last step of the cascade. It covers all eight combinations of the district, town and
     * route filters, one query each. Every branch labels entries as "clientID name", the same form
     * getenterhcfdata writes to text_hcf, then resets check3 and calls manageAutoselect.
     */
    private void gethcflist() {
        if (selected_distric.equals("") && selected_town.equals("") && selected_route.equals("")) {

            tracksource("hcf", getDb().hcf_dao().getAllHcf()).observe(this, list -> {
                localhcflist.clear();
                localhcflist.addAll(list);
                hcfnamelist.clear();

                for (int i = 0; i < localhcflist.size(); i++) {
                    hcfnamelist.add(localhcflist.get(i).getClientID() + " " + localhcflist.get(i).getName());

                }

                edt_hcf.setEnabled(true);
                edt_hcf.setClickable(true);
                ArrayAdapter<String> routeAdapter = new ArrayAdapter<>(SOSoptn_3Activity.this, android.R.layout.simple_spinner_item, hcfnamelist);
                routeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                edt_hcf.setAdapter(routeAdapter);
                check3 = 0;
                edt_hcf.setOnItemSelectedListener(SOSoptn_3Activity.this);

                manageAutoselect();


            });
        } else if (selected_distric.equals("") && selected_town.equals("")) {
            tracksource("hcf", getDb().hcf_dao().gethcffromroute(selected_route)).observe(this, list -> {
                localhcflist.clear();
                localhcflist.addAll(list);
                hcfnamelist.clear();

                for (int i = 0; i < localhcflist.size(); i++) {
                    hcfnamelist.add(localhcflist.get(i).getClientID() + " " + localhcflist.get(i).getName());

                }

                edt_hcf.setEnabled(true);
                edt_hcf.setClickable(true);
                ArrayAdapter<String> routeAdapter = new ArrayAdapter<>(SOSoptn_3Activity.this, android.R.layout.simple_spinner_item, hcfnamelist);
                routeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                edt_hcf.setAdapter(routeAdapter);
                check3 = 0;
                edt_hcf.setOnItemSelectedListener(SOSoptn_3Activity.this);

                manageAutoselect();


            });


        } else if (selected_distric.equals("") && selected_route.equals("")) {
            tracksource("hcf", getDb().hcf_dao().gethcffromtown(selected_town)).observe(this, list -> {
                localhcflist.clear();
                localhcflist.addAll(list);
                hcfnamelist.clear();

                for (int i = 0; i < localhcflist.size(); i++) {
                    hcfnamelist.add(localhcflist.get(i).getClientID() + " " + localhcflist.get(i).getName());

                }

                edt_hcf.setEnabled(true);
                edt_hcf.setClickable(true);
                ArrayAdapter<String> routeAdapter = new ArrayAdapter<>(SOSoptn_3Activity.this, android.R.layout.simple_spinner_item, hcfnamelist);
                routeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                edt_hcf.setAdapter(routeAdapter);
                check3 = 0;
                edt_hcf.setOnItemSelectedListener(SOSoptn_3Activity.this);

                manageAutoselect();


            });


        } else if (selected_town.equals("") && selected_route.equals("")) {
            tracksource("hcf", getDb().hcf_dao().gethcffromdistrict(selected_distric)).observe(this, list -> {
                localhcflist.clear();
                localhcflist.addAll(list);
                System.out.println("==============HCF LIST" + list.size());
                hcfnamelist.clear();

                for (int i = 0; i < localhcflist.size(); i++) {
                    hcfnamelist.add(localhcflist.get(i).getClientID() + " " + localhcflist.get(i).getName());

                }

                edt_hcf.setEnabled(true);
                edt_hcf.setClickable(true);
                ArrayAdapter<String> routeAdapter = new ArrayAdapter<>(SOSoptn_3Activity.this, android.R.layout.simple_spinner_item, hcfnamelist);
                routeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                edt_hcf.setAdapter(routeAdapter);
                check3 = 0;
                edt_hcf.setOnItemSelectedListener(SOSoptn_3Activity.this);

                manageAutoselect();


            });
        } else if (selected_distric.equals("")) {
            tracksource("hcf", getDb().hcf_dao().gethcftownroute(selected_town, selected_route)).observe(this, list -> {
                localhcflist.clear();
                localhcflist.addAll(list);
                hcfnamelist.clear();

                for (int i = 0; i < localhcflist.size(); i++) {
                    hcfnamelist.add(localhcflist.get(i).getClientID() + " " + localhcflist.get(i).getName());

                }

                edt_hcf.setEnabled(true);
                edt_hcf.setClickable(true);
                ArrayAdapter<String> routeAdapter = new ArrayAdapter<>(SOSoptn_3Activity.this, android.R.layout.simple_spinner_item, hcfnamelist);
                routeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                edt_hcf.setAdapter(routeAdapter);
                check3 = 0;
                edt_hcf.setOnItemSelectedListener(SOSoptn_3Activity.this);

                manageAutoselect();


            });


        } else if (selected_town.equals("")) {
            tracksource("hcf", getDb().hcf_dao().gethcffromdistrictroute(selected_distric, selected_route)).observe(this, list -> {
                localhcflist.clear();
                localhcflist.addAll(list);
                System.out.println("==============HCF LIST" + list.size());
                hcfnamelist.clear();

                for (int i = 0; i < localhcflist.size(); i++) {
                    hcfnamelist.add(localhcflist.get(i).getClientID() + " " + localhcflist.get(i).getName());

                }

                edt_hcf.setEnabled(true);
                edt_hcf.setClickable(true);
                ArrayAdapter<String> routeAdapter = new ArrayAdapter<>(SOSoptn_3Activity.this, android.R.layout.simple_spinner_item, hcfnamelist);
                routeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                edt_hcf.setAdapter(routeAdapter);
                check3 = 0;
                edt_hcf.setOnItemSelectedListener(SOSoptn_3Activity.this);

                manageAutoselect();


            });
        } else if (selected_route.equals("")) {
            tracksource("hcf", getDb().hcf_dao().gethcffromdistricttown(selected_distric, selected_town)).observe(this, list -> {
                localhcflist.clear();
                localhcflist.addAll(list);
                System.out.println("==============HCF LIST" + list.size());
                hcfnamelist.clear();

                for (int i = 0; i < localhcflist.size(); i++) {
                    hcfnamelist.add(localhcflist.get(i).getClientID() + " " + localhcflist.get(i).getName());

                }

                edt_hcf.setEnabled(true);
                edt_hcf.setClickable(true);
                ArrayAdapter<String> routeAdapter = new ArrayAdapter<>(SOSoptn_3Activity.this, android.R.layout.simple_spinner_item, hcfnamelist);
                routeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                edt_hcf.setAdapter(routeAdapter);
                check3 = 0;
                edt_hcf.setOnItemSelectedListener(SOSoptn_3Activity.this);

                manageAutoselect();


            });
        } else {
            tracksource("hcf", getDb().hcf_dao().gethcffromtown(selected_distric, selected_town, selected_route)).observe(this, list -> {
                localhcflist.clear();
                localhcflist.addAll(list);
                System.out.println("==============HCF LIST" + list.size());
                hcfnamelist.clear();

                for (int i = 0; i < localhcflist.size(); i++) {
                    hcfnamelist.add(localhcflist.get(i).getClientID() + " " + localhcflist.get(i).getName());

                }

                edt_hcf.setEnabled(true);
                edt_hcf.setClickable(true);
                ArrayAdapter<String> routeAdapter = new ArrayAdapter<>(SOSoptn_3Activity.this, android.R.layout.simple_spinner_item, hcfnamelist);
                routeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                edt_hcf.setAdapter(routeAdapter);
                check3 = 0;
                edt_hcf.setOnItemSelectedListener(SOSoptn_3Activity.this);
                edt_hcf.setOnItemSelectedListener(SOSoptn_3Activity.this);

                manageAutoselect();


            });
        }


    }

    /**
     * The second step of the cascade. It chooses one of four town queries from the route and
     * district filters, converts the rows to Town objects, rebuilds the spinner, resets check2 and
     * continues with getroutelist.
     */
    private void gettownsfromdistrict() {
        if (selected_route.equals("") && selected_distric.equals("")) {
            tracksource("town", getDb().town_dao().getAlltown()).observe(this, list -> {
                localtownlist.clear();
                localtownlist.addAll(list);

                townnamelist.clear();
                for (int i = 0; i < localtownlist.size(); i++) {
                    townnamelist.add(localtownlist.get(i).getTownname());
                    System.out.println("=============getTownname=" + localtownlist.get(i).getTownname());
                }
                ArrayAdapter<String> townAdapter = new ArrayAdapter<>(SOSoptn_3Activity.this, android.R.layout.simple_spinner_item, townnamelist);
                townAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                edt_town.setAdapter(townAdapter);
                check2 = 0;
                edt_town.setOnItemSelectedListener(SOSoptn_3Activity.this);
                getroutelist();

            });
        } else if (selected_distric.equals("")) {
            tracksource("town", getDb().alldatadao().getdistrictfrimroute(selected_route)).observe(this, list -> {
                localtownlist.clear();
                for (int i = 0; i < list.size(); i++) {
                    localtownlist.add(new Town(list.get(i).getTownName(), list.get(i).getTownId(), list.get(i).getDistrictId(), list.get(i).getRouteId(), list.get(i).getRouteName()));
                }
                System.out.println("=============");
                townnamelist.clear();
                for (int i = 0; i < localtownlist.size(); i++) {
                    townnamelist.add(localtownlist.get(i).getTownname());
                    System.out.println("=============getTownname=" + localtownlist.get(i).getTownname());
                }
                ArrayAdapter<String> townAdapter = new ArrayAdapter<>(SOSoptn_3Activity.this, android.R.layout.simple_spinner_item, townnamelist);
                townAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                edt_town.setAdapter(townAdapter);
                check2 = 0;
                edt_town.setOnItemSelectedListener(SOSoptn_3Activity.this);
                getroutelist();
            });
        } else {
            if (selected_route.equals("")) {
                tracksource("town", getDb().alldatadao().getfromdistrict(selected_distric)).observe(this, list -> {
                    localtownlist.clear();
                    for (int i = 0; i < list.size(); i++) {
                        localtownlist.add(new Town(list.get(i).getTownName(), list.get(i).getTownId(), list.get(i).getDistrictId(), list.get(i).getRouteId(), list.get(i).getRouteName()));
                    }
                    System.out.println("=============");
                    townnamelist.clear();
                    for (int i = 0; i < localtownlist.size(); i++) {
                        townnamelist.add(localtownlist.get(i).getTownname());
                        System.out.println("=============getTownname=" + localtownlist.get(i).getTownname());
                    }
                    ArrayAdapter<String> townAdapter = new ArrayAdapter<>(SOSoptn_3Activity.this, android.R.layout.simple_spinner_item, townnamelist);
                    townAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    edt_town.setAdapter(townAdapter);
                    check2 = 0;
                    edt_town.setOnItemSelectedListener(SOSoptn_3Activity.this);
                    getroutelist();
                });
            } else {
                tracksource("town", getDb().alldatadao().getfromdistroutr(selected_distric, selected_route)).observe(this, list -> {
                    localtownlist.clear();
                    for (int i = 0; i < list.size(); i++) {
                        localtownlist.add(new Town(list.get(i).getTownName(), list.get(i).getTownId(), list.get(i).getDistrictId(), list.get(i).getRouteId(), list.get(i).getRouteName()));
                    }
                    System.out.println("=============");
                    townnamelist.clear();
                    for (int i = 0; i < localtownlist.size(); i++) {
                        townnamelist.add(localtownlist.get(i).getTownname());
                        System.out.println("=============getTownname=" + localtownlist.get(i).getTownname());
                    }
                    ArrayAdapter<String> townAdapter = new ArrayAdapter<>(SOSoptn_3Activity.this, android.R.layout.simple_spinner_item, townnamelist);
                    townAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    edt_town.setAdapter(townAdapter);
                    check2 = 0;
                    edt_town.setOnItemSelectedListener(SOSoptn_3Activity.this);
                    getroutelist();
                });
            }

        }


    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }


    /**
     * Counts and sums the current temp bags by colour code, where "0" to "5" are yellow, red,
     * blue, white, cytotoxic and others. Any other code is left out. Each weight must parse as a
     * number. Example: yellow "1.25" and "2.5" plus red "0.4" gives yellow 2 bags weighing 3.75
     * and red 1 bag of about 0.4, for 3 bags in total weighing about 4.15.
     */
    private void getallbags() {
        double yellowweight = 0, redweight = 0, blueweight = 0, whiteweight = 0, cytoweight = 0, ortherweight = 0;
        int yellowbagcount = 0, redbagcount = 0, bluebagcount = 0, whitebagcount = 0, cytobagcount = 0, otherbagcount = 0;
        for (TempBag localdatobserver : localtempbaglist) {
            if (localdatobserver.getColourcode().equals("0")) {

                yellowbagcount = yellowbagcount + 1;
                System.out.println("=========== value" + localdatobserver.getWeight());
                // The weight is parsed as a float and then widened to double, so a value like 0.4
                // adds as about 0.4000000059604645.
                yellowweight = yellowweight + Float.parseFloat(localdatobserver.getWeight());
                float f = Float.parseFloat(localdatobserver.getWeight());

                System.out.println("====f" + f);
            } else if (localdatobserver.getColourcode().equals("1")) {
                redbagcount = redbagcount + 1;
                redweight = redweight + Float.parseFloat(localdatobserver.getWeight());
            } else if (localdatobserver.getColourcode().equals("2")) {
                bluebagcount = bluebagcount + 1;
                blueweight = blueweight + Float.parseFloat(localdatobserver.getWeight());
            } else if (localdatobserver.getColourcode().equals("3")) {
                whitebagcount = whitebagcount + 1;
                whiteweight = whiteweight + Float.parseFloat(localdatobserver.getWeight());
            } else if (localdatobserver.getColourcode().equals("4")) {
                cytobagcount = cytobagcount + 1;
                cytoweight = cytoweight + Float.parseFloat(localdatobserver.getWeight());
            } else if (localdatobserver.getColourcode().equals("5")) {
                otherbagcount = otherbagcount + 1;
                ortherweight = ortherweight + Float.parseFloat(localdatobserver.getWeight());
            }


        }
        gsbaglist.clear();
        gsbaglist.add(new GsBag("Yellow", "#FFEB3B", "0", yellowbagcount, yellowweight));
        gsbaglist.add(new GsBag("Red", "#F44336", "1", redbagcount, redweight));
        gsbaglist.add(new GsBag("Blue", "#2196F3", "2", bluebagcount, blueweight));
        gsbaglist.add(new GsBag("White", "#ffffff", "3", whitebagcount, whiteweight));
        gsbaglist.add(new GsBag("Cytotoxic", "#F1F1F1", "4", cytobagcount, cytoweight));
        gsbaglist.add(new GsBag("Others", "#F1F1F1", "5", otherbagcount, ortherweight));

        totalweight = yellowweight + redweight + blueweight + whiteweight + cytoweight + ortherweight;
        totalbags = yellowbagcount + redbagcount + bluebagcount + whitebagcount + cytobagcount + otherbagcount;

        // The adapter is rebuilt with the six rows in fixed colour order plus the overall totals.
        // Empty colours still appear with a count of 0.
        catagoryAdaptor = new CatagoryAdaptor(this, gsbaglist, totalbags, totalweight);
        recycle_catagory.setAdapter(catagoryAdaptor);


    }


    /**
     * Runs after every bag change and on the first bag emission. It reloads the temp bags for this
     * mode synchronously, then takes one of three paths: leftover bags on the first call open the
     * resume dialog; a preset Constants.ROUTEHCFID locks the client and fills its details;
     * otherwise only the totals are redrawn.
     */
    private void check() {
        localtempbaglist.clear();
        localtempbaglist = getDb().tempBag_dao().getalltempBag2(mode);
        if (localtempbaglist.size() > 0 && isfirst) {
            Utils.checklog("check2");

            isfirst = false;
            showDialog();

        } else if (!Constants.ROUTEHCFID.equals("")) {
            Utils.checklog("check1");
            sameclient = Constants.ROUTEHCFID;
            clientid = Constants.ROUTEHCFID;
            Log.e("sameclient==>", sameclient + " " + clientid);
            if (!Constants.SUBCENTERID.equals("")) {
                Selected_subcenter = Constants.SUBCENTERID;
            }
            isfirst = false;
            getallbags();
            getenterhcfdata("3");
        } else {
            Utils.checklog("check");
            isfirst = false;
            getallbags();
        }


    }

    private boolean getIntenddata() {
        // Also stores the result in issos, which addbag reads to choose between its SOS and normal
        // validation rules.
        return issos = getIntent().getBooleanExtra("sos", false);
    }


    private void updatetoolbar() {
        toolbar_title.setText("SOS Waste Collection Mode");
        next_btn.setVisibility(View.GONE);
        img_back.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        SOSoptn_3ActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Used with lasttwo to split a raw scale reading. Strings shorter than two characters are
     * returned whole.
     */
    public String firstTwo(String str) {
        return str.length() < 2 ? str : str.substring(0, 2);
    }

    /**
     * Returns characters 2 to 4, which is three characters. Example: "01250" gives "01" + "." +
     * "250" = "01.250", which parses to 1.25. A string shorter than five characters is returned
     * whole.
     */
    public String lasttwo(String str) {
        return str.length() < 5 ? str : str.substring(2, 5);
    }


    /**
     * The colour cases set selected_colorcode to the code getallbags uses, highlight only that
     * box, show only its marker and update the label. The code stays set until addbag stores a bag
     * and clears it.
     */
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();

                break;
            case R.id.ll_other:
                selected_colorcode = "5";

                ll_other.setBackgroundResource(R.drawable.box_fadded_outline);
                llcyto.setBackgroundResource(R.drawable.box_transperent_outline);
                ll_blue.setBackgroundResource(R.drawable.box_transperent_outline);
                ll_red.setBackgroundResource(R.drawable.box_transperent_outline);
                ll_white.setBackgroundResource(R.drawable.box_transperent_outline);
                rel_yellow.setBackgroundResource(R.drawable.box_transperent_outline);

                rl_yellow.setVisibility(View.GONE);
                rl_red.setVisibility(View.GONE);
                rl_blue.setVisibility(View.GONE);
                rl_white.setVisibility(View.GONE);
                rl_cyto.setVisibility(View.GONE);
                rl_other.setVisibility(View.VISIBLE);
                text_color.setText("Others");

                break;


            case R.id.rel_yellow:

                selected_colorcode = "0";

                rel_yellow.setBackgroundResource(R.drawable.box_fadded_outline);
                ll_red.setBackgroundResource(R.drawable.box_transperent_outline);
                ll_blue.setBackgroundResource(R.drawable.box_transperent_outline);
                ll_white.setBackgroundResource(R.drawable.box_transperent_outline);
                llcyto.setBackgroundResource(R.drawable.box_transperent_outline);
                ll_other.setBackgroundResource(R.drawable.box_transperent_outline);


                rl_yellow.setVisibility(View.VISIBLE);
                rl_red.setVisibility(View.GONE);
                rl_blue.setVisibility(View.GONE);
                rl_white.setVisibility(View.GONE);
                rl_cyto.setVisibility(View.GONE);
                rl_other.setVisibility(View.GONE);
                text_color.setText("Yellow");

                break;
            case R.id.ll_red:


                selected_colorcode = "1";


                ll_red.setBackgroundResource(R.drawable.box_fadded_outline);
                ll_blue.setBackgroundResource(R.drawable.box_transperent_outline);
                ll_white.setBackgroundResource(R.drawable.box_transperent_outline);
                llcyto.setBackgroundResource(R.drawable.box_transperent_outline);
                ll_other.setBackgroundResource(R.drawable.box_transperent_outline);
                rel_yellow.setBackgroundResource(R.drawable.box_transperent_outline);

                rl_yellow.setVisibility(View.GONE);
                rl_red.setVisibility(View.VISIBLE);
                rl_blue.setVisibility(View.GONE);
                rl_white.setVisibility(View.GONE);
                rl_cyto.setVisibility(View.GONE);
                rl_other.setVisibility(View.GONE);
                text_color.setText("Red");


                break;
            case R.id.ll_blue:

                selected_colorcode = "2";


                ll_blue.setBackgroundResource(R.drawable.box_fadded_outline);
                llcyto.setBackgroundResource(R.drawable.box_transperent_outline);
                ll_white.setBackgroundResource(R.drawable.box_transperent_outline);
                ll_red.setBackgroundResource(R.drawable.box_transperent_outline);
                ll_other.setBackgroundResource(R.drawable.box_transperent_outline);
                rel_yellow.setBackgroundResource(R.drawable.box_transperent_outline);

                rl_yellow.setVisibility(View.GONE);
                rl_red.setVisibility(View.GONE);
                rl_blue.setVisibility(View.VISIBLE);
                rl_white.setVisibility(View.GONE);
                rl_cyto.setVisibility(View.GONE);
                rl_other.setVisibility(View.GONE);
                text_color.setText("Blue");
                break;

            case R.id.llcyto:
                selected_colorcode = "4";
                llcyto.setBackgroundResource(R.drawable.box_fadded_outline);
                ll_blue.setBackgroundResource(R.drawable.box_transperent_outline);
                ll_white.setBackgroundResource(R.drawable.box_transperent_outline);
                ll_red.setBackgroundResource(R.drawable.box_transperent_outline);
                ll_other.setBackgroundResource(R.drawable.box_transperent_outline);
                rel_yellow.setBackgroundResource(R.drawable.box_transperent_outline);

                rl_yellow.setVisibility(View.GONE);
                rl_red.setVisibility(View.GONE);
                rl_blue.setVisibility(View.GONE);
                rl_white.setVisibility(View.GONE);
                rl_cyto.setVisibility(View.VISIBLE);
                rl_other.setVisibility(View.GONE);
                text_color.setText("Cytotoxic");
                break;

            case R.id.ll_white:
                selected_colorcode = "3";


                ll_white.setBackgroundResource(R.drawable.box_fadded_outline);
                llcyto.setBackgroundResource(R.drawable.box_transperent_outline);
                ll_blue.setBackgroundResource(R.drawable.box_transperent_outline);
                ll_red.setBackgroundResource(R.drawable.box_transperent_outline);
                ll_other.setBackgroundResource(R.drawable.box_transperent_outline);
                rel_yellow.setBackgroundResource(R.drawable.box_transperent_outline);

                rl_yellow.setVisibility(View.GONE);
                rl_red.setVisibility(View.GONE);
                rl_blue.setVisibility(View.GONE);
                rl_white.setVisibility(View.VISIBLE);
                rl_cyto.setVisibility(View.GONE);
                rl_other.setVisibility(View.GONE);
                text_color.setText("White");
                break;
            case R.id.btn_addbag:

                addbag();
                break;
            case R.id.addbag2:

                addbag();
                break;
            // With the scale connected over Bluetooth and the state flag on, the scanner is
            // started for a result under request code 1, which onActivityResult handles. Otherwise
            // the QR flow starts without expecting a result.
            case R.id.edit_qr:

                if (BLEController.isbluetoothconnected && Constants.Bluetoothstate) {
                    startActivityForResult(new Intent(this, ScanBarCode.class), 1);
                } else {
                    openQRScanner();
                }


                break;
            case R.id.btn_weightrtrv:


                System.out.println("=========jhjdhj");

                // A disconnected scale has its cached reading discarded, so the code below reports
                // a connectivity problem instead of using an old value.
                if (!BLEController.isbluetoothconnected || !Constants.Bluetoothstate) {

                    Constants.WEIGHTSCALLING = "";
                }


                // Example: a cached "[01250]" loses its brackets, becomes "01250" and is shown as
                // "01.250". The displayed text must parse as a double for the range checks below.
                String weight = Constants.WEIGHTSCALLING.trim().replace("[", "").replace("]", "");
                text_weight.setText(firstTwo(weight) + "." + lasttwo(weight));


                if (Constants.WEIGHTSCALLING.equals("")) {
                    text_weight.setText("");
                    Utils.checklog("onresultssss");
                    showSnackBarRed("Please check your bluetooth connectivity");

                } else {
                    // Only readings above 0 and no more than 99.999 are accepted. "01.250" becomes
                    // selected_weight after formatting; "00.000" is rejected as zero.
                    if (Double.compare(Double.parseDouble(text_weight.getText().toString()), 99.999) > 0) {
                        text_weightsos.setText("");
                        showSnackBarRed("Weight should not be more than 99.999");

                    } else if (Double.compare(Double.parseDouble(text_weight.getText().toString()), 0) == 0) {

                        showSnackBarRed("Weight should not be zero");
                    } else {
                        selected_weight = Utils.formatString(text_weight.getText().toString());

                    }

                }
                // Clearing the cache after every attempt means the same reading cannot be used for
                // a second bag.
                Constants.WEIGHTSCALLING = "";


                break;
            case R.id.card:

                cdd = new DialogeWeight(this);
                cdd.show();
                break;
            case R.id.btn_submit:


                startService();
                // Submitting needs at least one temp bag. Otherwise the permission request runs,
                // and then needpemission or onpermissiondenied.
                if (localtempbaglist.size() == 0) {
                    showSnackBarRed("Please add bags in table");
                } else {
                    SOSoptn_3ActivityPermissionsDispatcher.needpemissionWithCheck(this);
                }

                break;

        }
    }

    private void openQRScanner() {
        Intent intent = new Intent(SOSoptn_3Activity.this, NormalWasteActivity.class);
        intent.putExtra("getHcfCodeOnly", "getHcfCodeOnly");
        startActivity(intent);
    }

    /**
     * Resets only the visual selection. Callers clear selected_colorcode themselves.
     */
    private void disabelcolor() {

        ll_red.setBackgroundResource(R.drawable.box_transperent_outline);
        ll_blue.setBackgroundResource(R.drawable.box_transperent_outline);
        ll_white.setBackgroundResource(R.drawable.box_transperent_outline);
        llcyto.setBackgroundResource(R.drawable.box_transperent_outline);
        ll_other.setBackgroundResource(R.drawable.box_transperent_outline);
        rel_yellow.setBackgroundResource(R.drawable.box_transperent_outline);

        rl_yellow.setVisibility(View.GONE);
        rl_red.setVisibility(View.GONE);
        rl_blue.setVisibility(View.GONE);
        rl_white.setVisibility(View.GONE);
        rl_cyto.setVisibility(View.GONE);
        rl_other.setVisibility(View.GONE);
    }

    @NeedsPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    void needpemission() {
        currentdatetime = getcurrentdate();
        if (Utils.isrighttime(currentdatetime)) {
            locationcurrent = getlocation().get(0) + "," + getlocation().get(1);
            // From API 29 the hardware device ID cannot be read by ordinary apps, so both slots
            // get ANDROID_ID. Earlier versions read the ID of slots 1 and 0 separately.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Constants.DEVICESTATE2 = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                Constants.DEVICESTATE = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                Constants.SIMCOUNT = String.valueOf(telephonyManager.getPhoneCount());
            } else {
                Constants.DEVICESTATE2 = telephonyManager.getDeviceId(1);
                Constants.DEVICESTATE = telephonyManager.getDeviceId(0);
                Constants.SIMCOUNT = String.valueOf(telephonyManager.getPhoneCount());
            }
            checknetwork();
        } else {
            Utils.showWarningDialog(this, " The time is incorrect kindly check the device time.");

        }


    }

    private void checknetwork() {
        // The button is disabled before the network probe, so a second tap cannot submit the same
        // batch twice. onResume enables it again.
        btn_submit.setClickable(false);
        btn_submit.setEnabled(false);
        showprogressbar();
        NetworkUtils.hasActiveInternetConnection(this, new NetworkUtils.NetworkConnectionListener() {
            @Override
            public void onNetworkConnected() {
                System.out.println("jordan senddatatoserver");
                senddatatoserver();
            }

            @Override
            public void onNoInternetConnection() {
                // No network: store the bags locally
                Utils.checklog("onservice");
                // This path and every failed server outcome in senddatatoserver end in the same
                // local save.
                System.out.println("jordan savedatatolocal");

                new sumitbagsAsynk().execute();

            }
        });


    }

    @OnPermissionDenied(Manifest.permission.ACCESS_FINE_LOCATION)
    void onpermissiondenied() {


        currentdatetime = getcurrentdate();
        if (Utils.isrighttime(currentdatetime)) {
            locationcurrent = "0.0,0.0";
            checknetwork();

        } else {
            Utils.showWarningDialog(this, " The time is incorrect kindly check the device time.");
        }


    }

    @OnNeverAskAgain(Manifest.permission.ACCESS_FINE_LOCATION)
    void onneveraskagain() {


    }

    @OnShowRationale(Manifest.permission.ACCESS_FINE_LOCATION)
    void onrationali(final PermissionRequest request) {
        request.proceed();


    }

    /**
     * Loads the client's sub-centres sorted by name, ignoring case, and labels each "name(code)".
     * If the first code after sorting is "00", the loop leaves isSelectsubcenter set by the last
     * entry: codes ["00"] give false and ["00","03"] give true. Any other list, including an empty
     * one, gives true.
     */
    public void getsubcenters(String uid1) {
        tracksource("subcenter", db.subCenter_dao().getsubcenterbyhcf(uid1)).observe(this, list -> {
            localsubcenterlist.clear();
            localsubcenterlist.addAll(list);
            subcenternamelist.clear();
            Collections.sort(localsubcenterlist, new Comparator<SubCenters>() {
                @Override
                public int compare(SubCenters o1, SubCenters o2) {
                    return o1.getName().compareToIgnoreCase(o2.getName());
                }
            });

            for (int i = 0; i < localsubcenterlist.size(); i++) {
                subcenternamelist.add(localsubcenterlist.get(i).getName() + "(" + localsubcenterlist.get(i).getSubcentercode() + ")");
                Log.e("subcenterlist==>", localsubcenterlist.get(i).getName() + "(" + localsubcenterlist.get(i).getSubcentercode() + ")");
            }

            ArrayAdapter<String> subcenterAdapter = new ArrayAdapter<String>(SOSoptn_3Activity.this, android.R.layout.simple_spinner_item, subcenternamelist);
            subcenterAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            edt_subcenter.setAdapter(subcenterAdapter);
            check6 = 0;
            edt_subcenter.setOnItemSelectedListener(this);

            if (localsubcenterlist.size() > 0 && localsubcenterlist.get(0).getSubcentercode().equals("00")) {
                for (int i = 0; i < localsubcenterlist.size(); i++) {
                    String unsubcenterc = localsubcenterlist.get(i).getSubcentercode();
                    if (unsubcenterc.equals("00")) {
                        isSelectsubcenter = false;
                    } else {
                        isSelectsubcenter = true;
                    }

                }
            } else {
                isSelectsubcenter = true;
            }


        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {


        // Handles the scanner result requested with code 1. A true "msg" extra marks a barcode
        // from the wrong route. Otherwise the code follows the same client rules as typed input,
        // and writing it into edit_hcfbox also fires the TextWatcher checks when it is six
        // characters long.
        if (requestCode == 1 && resultCode == RESULT_OK) {

            String barcode = data.getStringExtra("result");
            Boolean iswronroot = Boolean.valueOf(data.getBooleanExtra("msg", false));
            if (iswronroot) {

                showSnackBarRed("Wrong barcode");

            } else {
                tempbarcode = barcode;
                if (localtempbaglist.size() == 0) {
                    if (getDb().hcf_dao().getmatchedcount(barcode) > 0) {
                        sameclient = barcode;
                        isvalidclient = true;
                        clientid = barcode;
                        getenterhcfdata("3");
                        edit_hcfbox.setText(barcode);
                    } else {
                        isvalidclient = false;
                        edit_hcfbox.setText(barcode);
                        clientid = "";
                        text_district.setText("");
                        text_route.setText("");
                        text_town.setText("");
                        text_hcf.setText("");
                        text_subcrnter.setText("");
                        Selected_subcenter = "";
                        Utils.showWarningDialog(SOSoptn_3Activity.this, "HCF NOT ASSIGNED TO YOU");
                    }
                } else {
                    if (barcode.equals(sameclient)) {
                        clientid = barcode;
                        sameclient = clientid;
                        isvalidclient = true;
                        getenterhcfdata("3");
                        edit_hcfbox.setText(barcode);
                    } else {
                        isvalidclient = false;
                        edit_hcfbox.setText(barcode);
                        clientid = "";
                        text_district.setText("");
                        text_town.setText("");
                        text_hcf.setText("");
                        text_route.setText("");
                        text_subcrnter.setText("");
                        Selected_subcenter = "";
                        Utils.showWarningDialog(SOSoptn_3Activity.this, "DIFFERENT HCF BARCODE");
                    }
                }

            }

        }

    }


    /**
     * A non-static inner dialog for entering a weight by hand, so it can write selected_weight and
     * text_weightsos on the activity. The input filter is built with (2, 3).
     */
    public class DialogeWeight extends Dialog implements
            android.view.View.OnClickListener {

        public Activity c;
        public Dialog d;
        public ImageView txt_confirm;
        @BindView(R.id.editweight)
        SBEditText editweight;
        public ImageView txt_no;

        public DialogeWeight(Activity a) {
            super(a);
            this.c = a;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.weight_check_dialoge);
            txt_confirm = (ImageView) findViewById(R.id.txt_confirm);
            ButterKnife.bind(this);
            txt_no = (ImageView) findViewById(R.id.txt_no);


            editweight.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2, 3)});
            txt_confirm.setOnClickListener(this);
            txt_no.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.txt_confirm:

                    // Empty input is reported before anything is parsed. A non-empty value must be
                    // accepted by Double.valueOf.
                    Double value2 = null;
                    if (!editweight.getText().toString().equals("")) {
                        value2 = Double.valueOf(editweight.getText().toString());
                    }
                    if (editweight.getText().toString().equals("")) {
                        showSnackBarRed("Please enter a weight");
                    } else {
                        if (value2 != null) {
                            // Follows the same limits as the scale path: more than 99.999 or
                            // exactly 0 is rejected and the shown weight is cleared. For example,
                            // "12.5" is formatted, stored as selected_weight and closes the
                            // dialog.
                            if (Double.compare(value2, 99.999) > 0) {
                                System.out.println("d1 is greater than d2");
                                text_weightsos.setText("");
                                showSnackBarRed("Weight should not be more than 99.999");
                                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(editweight.getWindowToken(), 0);

                            } else if (Double.compare(value2, 0) == 0) {
                                showSnackBarRed("Weight should not be zero");
                                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(editweight.getWindowToken(), 0);
                                text_weightsos.setText("");
                            } else {
                                text_weightsos.setText(Utils.formatString(editweight.getText().toString()));
                                selected_weight = text_weightsos.getText().toString();
                                cdd.dismiss();
                            }


                        }

                    }


                    break;

                case R.id.txt_no:
                    dismiss();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The local save, run whenever the server path is not used. In the background it turns each
     * temp bag into a Bag with status "0", the complete barcode plus "00", the flag "1" and one
     * shared uid, inserts them, copies the temp bags for the next screen and deletes the mode's
     * temp bags. On the main thread it shows "Data Saved" and moves on.
     */
    @SuppressLint("StaticFieldLeak")
    private class sumitbagsAsynk extends AsyncTask {
        List<TempBag> dummy = new ArrayList<>();

        @Override
        protected Object doInBackground(Object[] objects) {
            baglist.clear();
            // The uid guard makes the insert happen once per activity instance. A later run
            // inserts nothing, and dummy stays empty.
            if (uid.isEmpty()) {
                uid = Constants.getdateTime();
                for (int i = 0; i < localtempbaglist.size(); i++) {
                    Log.e("offlinebarcode", localtempbaglist.get(i).getCompletebarcode());
                    baglist.add(new Bag(Constants.DEVICESTATE,
                            localtempbaglist.get(i).getBarcode(),
                            localtempbaglist.get(i).getWeight(),
                            sameclient,
                            localtempbaglist.get(i).getColourcode(),
                            currentdatetime,
                            locationcurrent,
                            Utils.Collectiontype(Constants.ROLEID, Constants.SELECTEDROLE),
                            mode, localtempbaglist.get(i).getSubcenter(),
                            localtempbaglist.get(i).getCompletebarcode() + "00", "0",Constants.USERID,Constants.LOCALUSERID,Constants.SELECTEDROLE,usertype,"","",tempbarcode, "1", uid

                    ));

                }

                getDb().bag_dao().insertbag(baglist);

                dummy.addAll(localtempbaglist);

                getDb().tempBag_dao().deletebymode(mode);
            }
            return null;

        }

        @Override
        protected void onPostExecute(Object o) {
            dismissprogressbar();
            showSnackBarGreen("Data Saved");
            // The client is removed from the saved next-HCF list before Aftersubmit opens one
            // second later with type "0". finish() stops the user from coming back to the
            // submitted batch.
            setnext(sameclient);
            new Handler().postDelayed(() -> {
                startActivity(new Intent(SOSoptn_3Activity.this, Aftersubmit.class).putExtra("clientid", sameclient).putExtra("datetime", Utils.changeFormatprinter(currentdatetime)).putExtra("type", "0").putExtra("baglist", (Serializable) dummy).putExtra("nothistory", "nothisory"));
                finish();
            }, 1000);


        }
    }

    /**
     * Posts the batch JSON as a string and keeps a copy in Constants.jsonform_sentExcelData. Only
     * an HTTP success whose body reports "true" counts as sent. Then the bags are stored as Bag
     * rows with status "1", the mode's temp bags are deleted, and Aftersubmit opens with type "1".
     * Every other outcome falls back to sumitbagsAsynk after one second.
     */
    public void senddatatoserver() {
        Utils.checklog("retrofit");
        new SessionManager(this);
        @SuppressLint("SimpleDateFormat") Call<Bagresponse> call = ApiClient.getClientPostData("").create(WebService.class).ReceiveBag(createJson().toString());
        Constants.jsonform_sentExcelData = createJson().toString();
        call.enqueue(new Callback<Bagresponse>() {
            @Override
            public void onResponse(Call<Bagresponse> call, Response<Bagresponse> response) {
                System.out.println("==SOSoptn_3Activity======" +
                        " After json creation" + new Gson().toJson(response.body()));
                if (response.isSuccessful()) {

                    Log.e("Success", new Gson().toJson(response.body()));

                    if (response.body().getIsSuccess().equals("true")) {

                        btn_submit.setVisibility(View.GONE);
                        baglist.clear();
                        for (int i = 0; i < localtempbaglist.size(); i++) {

                            // Differs from the offline copy: status "1", the complete barcode
                            // unchanged, and empty values in the last two positions where the
                            // offline save puts "1" and its uid.
                            baglist.add(new Bag(Constants.DEVICESTATE, localtempbaglist.get(i).getBarcode(), localtempbaglist.get(i).getWeight(), sameclient, localtempbaglist.get(i).getColourcode(), currentdatetime, locationcurrent, Utils.Collectiontype(Constants.ROLEID, Constants.SELECTEDROLE),
                                    mode, localtempbaglist.get(i).getSubcenter(),
                                    localtempbaglist.get(i).getCompletebarcode(), "1",Constants.USERID,Constants.LOCALUSERID,Constants.SELECTEDROLE,usertype,"","",tempbarcode,"",""

                            ));
                        }
                        getDb().bag_dao().insertbag(baglist);

                        List<TempBag> dummy = new ArrayList<>();

                        dummy.addAll(localtempbaglist);
                        getDb().tempBag_dao().deletebymode(mode);
                        showSnackBarGreen(response.body().getMessage());
                        setnext(sameclient);
                        new Handler().postDelayed(() -> {
                            startActivity(new Intent(SOSoptn_3Activity.this, Aftersubmit.class).putExtra("clientid", sameclient).putExtra("datetime", Utils.changeFormatprinter(currentdatetime)).putExtra("baglist", (Serializable) dummy).putExtra("type", "1").putExtra("nothistory", "nothisory"));

                            finish();
                        }, 1000);

                    } else {
                        // The server answered but refused the batch. Its message is shown, and the
                        // bags are still saved locally.
                        dismissprogressbar();
                        showSnackBarRed(response.body().getMessage());
                        new Handler().postDelayed(() -> {
                            new sumitbagsAsynk().execute();
                        }, 1000);
                    }
                } else {
                    dismissprogressbar();
                    new Handler().postDelayed(() -> {
                        new sumitbagsAsynk().execute();
                    }, 1000);
                }

            }

            @Override
            public void onFailure(Call<Bagresponse> call, Throwable t) {
                dismissprogressbar();
                new Handler().postDelayed(() -> {
                    new sumitbagsAsynk().execute();
                }, 1000);
                t.printStackTrace();
            }
        });


    }

    /**
     * Builds a one-element array holding one object for the batch. It carries the client as an
     * integer (so sameclient must be numeric), a "yyyy-MM-dd HH:mm" date, one weightDetails entry
     * per bag with barcode plus sub-centre, and per-colour counts and weights. It returns null if
     * any put throws JSONException.
     */
    @SuppressLint("SimpleDateFormat")
    public JSONArray createJson() {
        JSONArray mainobj = new JSONArray();
        JSONObject obj = new JSONObject();
        JSONArray obj2 = new JSONArray();
        int yellowcount = 0;
        int redcount = 0;
        int bluecount = 0;
        int whitecount = 0;
        int othercount = 0;
        int cytocount = 0;

        double yellow = 0.0;
        double red = 0.0;
        double blue = 0.0;
        double white = 0.0;
        double other = 0.0;
        double cyto = 0.0;

        try {
            obj.put("imeiCode", Constants.DEVICESTATE);
            obj.put("clientId", Integer.parseInt(sameclient));
            obj.put("collectionDate", changeFormat(currentdatetime));
            obj.put("CreatedBy", "");
            for (int i = 0; i < localtempbaglist.size(); i++) {
                JSONObject tempobj1 = new JSONObject();


                int colorcode = Integer.parseInt(localtempbaglist.get(i).getColourcode());
                double actualweight;
                // An empty weight counts as 0 toward the colour total, but the bag is still
                // counted. For example, yellow "1.25" and "" give yBags "2" with a yellow weight
                // of 1.25.
                if (!localtempbaglist.get(i).getWeight().isEmpty()) {
                    actualweight = Double.parseDouble(localtempbaglist.get(i).getWeight());
                } else {
                    actualweight = 0;
                }
                tempobj1.put("colour", Integer.parseInt(localtempbaglist.get(i).getColourcode()));
                // The per-bag weight is sent as the original string, while the totals use the
                // parsed numbers.
                tempobj1.put("weight", localtempbaglist.get(i).getWeight());


                // A colour code outside 0 to 5 still produces a weightDetails entry but adds to no
                // colour total.
                switch (Integer.parseInt(localtempbaglist.get(i).getColourcode())) {
                    case 0:
                        yellowcount = yellowcount + 1;
                        yellow = yellow + actualweight;

                        break;
                    case 1:
                        redcount = redcount + 1;
                        red = red + actualweight;

                        break;
                    case 2:
                        bluecount = bluecount + 1;
                        blue = blue + actualweight;
                        break;
                    case 3:
                        whitecount = whitecount + 1;
                        white = white + actualweight;
                        break;
                    case 4:
                        cytocount = cytocount + 1;
                        cyto = cyto + actualweight;
                        break;
                    case 5:
                        othercount = othercount + 1;
                        other = other + actualweight;
                        break;
                }
                String sendbarcode = localtempbaglist.get(i).getBarcode() + localtempbaglist.get(i).getSubcenter();
                tempobj1.put("barcode", sendbarcode);
                tempobj1.put("mode", Integer.parseInt(mode));
                tempobj1.put("flBCL", "");
                obj2.put(tempobj1);
            }
            obj.put("weightDetails", obj2);
            obj.put("location", locationcurrent);

            obj.put("uid", Constants.getdateTime());

            obj.put("yBags", String.valueOf(yellowcount));
            obj.put("yWeight", Utils.formattedDouble(yellow));
            obj.put("rBags", String.valueOf(redcount));
            obj.put("rWeight", Utils.formattedDouble(red));
            obj.put("bBags", String.valueOf(bluecount));
            obj.put("bWeight", Utils.formattedDouble(blue));
            obj.put("wBags", String.valueOf(whitecount));
            obj.put("wWeight", Utils.formattedDouble(white));
            obj.put("cBags", String.valueOf(cytocount));
            obj.put("cWeight", Utils.formattedDouble(cyto));
            obj.put("oBags", String.valueOf(othercount));
            obj.put("oWeight", Utils.formattedDouble(other));

            // facilityId is included only when the session holds a non-empty value.
            if (sessionManager.getFACName() != null && !sessionManager.getFACName().isEmpty()) {
                obj.put("facilityId", sessionManager.getFACName());
            }


            obj.put("collectionType", Utils.Collectiontype(Constants.ROLEID, Constants.SELECTEDROLE));
            obj.put("appVer", Utils.setAppVersion(this));
            mainobj.put(obj);
            Log.e("mainjson", mainobj.toString());
            System.out.println("==SOSoptn_3Activity======" +
                    " After json creation" + mainobj.toString());
            return mainobj;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }


    @SuppressLint("SimpleDateFormat")
    public String changeFormat(Date date) {
        SimpleDateFormat output = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        output.format(date);
        System.out.println("========collectiondatenew" + output.format(date));
        return output.format(date);
    }

    /**
     * Shown when a sub-centre-mode bag names a different sub-centre from the batch. "Continue"
     * allows mixing for the rest of the batch and runs addbag again, which now passes that check.
     * "Submit earlier Scan" starts the submit flow without adding the pending bag.
     */
    private void showmutiplesubcenteracccessDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("You are scanning multiple Sub-Centre. Do you want to continue?");
        builder.setCancelable(true);
        builder.setPositiveButton("Continue",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        ismultiplesubcenteraccess = true;
                        dialog.cancel();
                        addbag();
                    }
                });
        builder.setNegativeButton("Submit earlier Scan", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                SOSoptn_3ActivityPermissionsDispatcher.needpemissionWithCheck(SOSoptn_3Activity.this);
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Checks the selection in order: client, then sub-centre, then colour, then weight, and in SOS
     * sub-centre mode also sub-centre consistency. It then stores one TempBag, clears the colour
     * and weight selection and calls check() to redraw the totals. The complete barcode is client
     * + colour + nine zeros, plus the sub-centre when usertype is "1". For example, "123456", "2"
     * and "05" give "123456200000000005".
     */
    public void addbag() {
        if (issos) {
            // With no selectable sub-centres, "00" is forced before validation, so the sub-centre
            // check below passes.
            if (!isSelectsubcenter) {
                Selected_subcenter = "00";
            }
            System.out.println("======selected color" + selected_colorcode);
            if (clientid.equals("")) {
                showSnackBarRed("Please select fields or check your ");
            } else if (isSelectsubcenter && Selected_subcenter.equals("") && !isStore) {
                showSnackBarRed("Please select subcenter");
            } else if (isSelectsubcenter && Selected_subcenter.equals("") && !isStore) {
                showSnackBarRed("Please select subcenter");
            } else if (selected_colorcode.equals("")) {
                showSnackBarRed("Please select color");
            } else if (selected_weight.equals("")) {
                showSnackBarRed("Please enetre bag weight");
            } else if (isSubcentremode && !currentsubcenter.equals("") && !ismultiplesubcenteraccess && !currentsubcenter.equals(Selected_subcenter)) {
                showmutiplesubcenteracccessDialog();

            } else {
                if (isStore) {

                    Log.e("isStore", "1--" + usertype);

                    // In store mode the current selection becomes the batch sub-centre and goes on
                    // the bag when usertype is "1".
                    currentsubcenter = Selected_subcenter;
                    System.out.println("sos====" + selected_weight);
                    if (usertype.equals("1")) {
                        getDb().tempBag_dao().insertTempbag(new TempBag(selected_colorcode, selected_weight, "000000000", mode, clientid + selected_colorcode + "000000000" + currentsubcenter, currentsubcenter, Constants.SELECTEDROLE,currentsubcenter,tempbarcode));
                    } else {
                        getDb().tempBag_dao().insertTempbag(new TempBag(selected_colorcode, selected_weight, "000000000", mode, clientid + selected_colorcode + "000000000", "", Constants.SELECTEDROLE,"",tempbarcode));
                    }
                    selected_colorcode = "";
                    selected_weight = "";

                    text_weightsos.setText("");
                    disabelcolor();
                    showSnackBarGreen("Bag added sucessfully");
                    check();
                } else {
                    currentsubcenter = Selected_subcenter;
                    System.out.println("sos====" + selected_weight);
                    Log.e("isStore", "2--" + usertype + "  " + mode);
                    if (usertype.equals("1")) {
                        getDb().tempBag_dao().insertTempbag(new TempBag(selected_colorcode, selected_weight, "000000000", mode, clientid + selected_colorcode + "000000000" + Selected_subcenter, Selected_subcenter, Constants.SELECTEDROLE,Selected_subcenter,tempbarcode));
                    } else {
                        getDb().tempBag_dao().insertTempbag(new TempBag(selected_colorcode, selected_weight, "000000000", mode, clientid + selected_colorcode + "000000000", "", Constants.SELECTEDROLE,"",tempbarcode));
                    }
                    selected_colorcode = "";
                    selected_weight = "";

                    text_weightsos.setText("");
                    disabelcolor();
                    showSnackBarGreen("Bag added sucessfully");
                    check();
                }
            }
        } else {
            // The non-SOS path has no multiple sub-centre check. It clears the scale weight text
            // (text_weight) instead of the manual one.
            if (!isSelectsubcenter) {
                Selected_subcenter = "00";
            }
            if (clientid.equals("")) {
                showSnackBarRed("Please select fields");
            } else if (isSelectsubcenter && Selected_subcenter.equals("") && !isStore) {
                showSnackBarRed("Please select subcenter");
            } else if (selected_colorcode.equals("")) {
                showSnackBarRed("Please select color");
            } else if (selected_weight.equals("")) {
                showSnackBarRed("Please get the bag weight");
            } else {
                if (isStore) {
                    Log.e("isStore", "3--" + usertype);
                    if (usertype.equals("1")) {
                        // Store mode on this path tags the complete barcode and the sub-centre
                        // field with "99" instead of the selected sub-centre.
                        getDb().tempBag_dao().insertTempbag(new TempBag(selected_colorcode, selected_weight, "000000000", mode, clientid + selected_colorcode + "000000000" + "99", "99", Constants.SELECTEDROLE,Selected_subcenter,tempbarcode));
                    } else {
                        getDb().tempBag_dao().insertTempbag(new TempBag(selected_colorcode, selected_weight, "000000000", mode, clientid + selected_colorcode + "000000000", "", Constants.SELECTEDROLE,"",tempbarcode));
                    }
                    selected_colorcode = "";
                    selected_weight = "";

                    disabelcolor();
                    showSnackBarGreen("Bag added sucessfully");

                    text_weight.setText("");
                    check();
                } else {
                    Log.e("isStore", "4--" + usertype);
                    if (usertype.equals("1")) {
                        getDb().tempBag_dao().insertTempbag(new TempBag(selected_colorcode, selected_weight, "000000000", mode, clientid + selected_colorcode + "000000000" + Selected_subcenter, Selected_subcenter, Constants.SELECTEDROLE,Selected_subcenter,tempbarcode));
                    } else {
                        getDb().tempBag_dao().insertTempbag(new TempBag(selected_colorcode, selected_weight, "000000000", mode, clientid + selected_colorcode + "000000000", "", Constants.SELECTEDROLE,"",tempbarcode));
                    }
                    selected_colorcode = "";
                    selected_weight = "";

                    disabelcolor();
                    showSnackBarGreen("Bag added sucessfully");

                    text_weight.setText("");
                    check();
                }
            }

        }
    }

    /**
     * Asks the server whether the entered code may be used. A missing or "0" permission shows a
     * toast, leaves the screen and sets the UserHomePage flag; any other value sets checkstatus to
     * "1". A failed call is only logged, and no connectivity hides the progress overlay with a
     * message.
     */
    private void checkstatus(String userid) {
        NetworkUtils.hasActiveInternetConnection(this, new NetworkUtils.NetworkConnectionListener() {
            @Override
            public void onNetworkConnected() {


                retrofit2.Call<CheckSoSSattus> call = ApiClient.getClient().create(WebService.class).checksosstatus(userid);
                call.enqueue(new Callback<CheckSoSSattus>() {
                    @Override
                    public void onResponse(retrofit2.Call<CheckSoSSattus> call, Response<CheckSoSSattus> response) {

                        if (response.isSuccessful()) {

                            if (response.body().getAccessPermission() == null) {

                                checkstatus = "";
                                Utils.show_ToastMessage(context, getString(R.string.permissionaccess));
                                onBackPressed();
                                UserHomePage.checkpermission = "1";


                            } else {

                                if (response.body().getAccessPermission().equals("0")) {
                                    checkstatus = "";
                                    Utils.show_ToastMessage(context, getString(R.string.permissionaccess));
                                    onBackPressed();
                                    UserHomePage.checkpermission = "1";
                                } else {
                                    checkstatus = "1";
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(retrofit2.Call<CheckSoSSattus> call, Throwable t) {

                        t.printStackTrace();
                        System.out.println("getroutes_error=----");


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


    /**
     * Only for role "3": removes entries whose client ID matches the submitted client from the
     * session's next-HCF list and saves the list back.
     */
    private void setnext(String s) {
        if (Constants.ROLEID.equals("3")) {
            List<GS_Hcfsataus> list = sessionManager.getNextHcflist(this);
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getClientID().equals(s)) {
                        list.remove(i);
                    }
                }
                sessionManager.setNextHcflist(list);
            }
        }
    }

    /**
     * The final step of the cascade. For the two levels not chosen by the user, a level left with
     * exactly one option has its text filled and any other count clears it. Example: a district
     * with one town and three routes shows that town and clears the route. currentselect then
     * returns to 0, so later reloads leave the texts alone.
     */
    public void manageAutoselect() {
        if (currentselect == 1) {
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
        } else if (currentselect == 2) {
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

        } else if (currentselect == 3) {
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
        }
        currentselect = 0;
    }

    public void showprogressbar() {
        rrprogress.setVisibility(View.VISIBLE);
    }

    public void dismissprogressbar() {
        rrprogress.setVisibility(View.GONE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the 3-second weight-cache clearing started in onCreate.
        mHandler.removeCallbacks(mStatusChecker);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
