/*
 * Runs an endorsement screen for one HCF. The HCF is chosen by typing a 6-character code, by
 * scanning a barcode, or through district, town, route and HCF spinners whose lists reload from
 * the local database in that chained order. Online, the chosen code is sent to the web service to
 * fetch bag records, their totals are summed for a list, and checked records go on to
 * Endoredetail. Offline, collection slips for a single HCF are held in a temporary table, then on
 * submit copied to the unendorsed table, logged as Bag rows and shown in Aftersubmit. The static
 * clientid, sameclientid and isfirst carry the chosen HCF between these paths.
 */
package com.lanvotix.butterfly;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvotix.butterfly.adaptor.EndorsestatusAdaptor;
import com.lanvotix.butterfly.database.entities.Bag;
import com.lanvotix.butterfly.database.entities.District;
import com.lanvotix.butterfly.database.entities.HCF;
import com.lanvotix.butterfly.database.entities.Route;
import com.lanvotix.butterfly.database.entities.SubCenters;
import com.lanvotix.butterfly.database.entities.Town;
import com.lanvotix.butterfly.database.entities.UnEndorsedData;
import com.lanvotix.butterfly.database.entities.UnEndorsedTemData;
import com.lanvotix.butterfly.database.entities.User;
import com.lanvotix.butterfly.model.Enrole;
import com.lanvotix.butterfly.retrofit.ApiClient;
import com.lanvotix.butterfly.retrofit.WebService;
import com.lanvotix.butterfly.utils.Constants;
import com.lanvotix.butterfly.utils.NDSpinner;
import com.lanvotix.butterfly.utils.NetworkUtils;
import com.lanvotix.butterfly.utils.TextWatcher;
import com.lanvotix.butterfly.utils.Utils;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Selections on all four spinners arrive through the single onItemSelected callback, which tells
 * the spinners apart by view id.
 */
public class EndorseActivity extends BaseActivity implements AdapterView.OnItemSelectedListener {

    @BindView(R.id.edit_qr) Button edit_qr;
    @BindView(R.id.edit_hcfbox) EditText edit_hcfbox;
    @BindView(R.id.rr_on) RelativeLayout rr_on;
    @BindView(R.id.rr_off) RelativeLayout rr_off;
    @BindView(R.id.edt_district) NDSpinner edt_district;
    @BindView(R.id.text_district) TextView text_district;
    @BindView(R.id.text_town) TextView text_town;
    @BindView(R.id.text_hcf) TextView text_hcf;
    @BindView(R.id.text_route) TextView text_route;
    @BindView(R.id.hcflist) RecyclerView hcflist;
    @BindView(R.id.toolbar_title) TextView toolbar_title;
    @BindView(R.id.next_btn) ImageView next_btn;
    @BindView(R.id.img_back) ImageView img_back;
    @BindView(R.id.btn_submit) Button btn_submit;
    @BindView(R.id.btnUpdate) Button btnUpdate;
    @BindView(R.id.edt_town) NDSpinner edt_town;
    @BindView(R.id.edt_hcf) NDSpinner edt_hcf;
    @BindView(R.id.edt_hcf1) NDSpinner edt_hcf1;
    @BindView(R.id.edt_route) NDSpinner edt_route;
    ArrayAdapter<String> districtAdapter;
    private EndorsestatusAdaptor endorsestatusAdaptor;
    /**
     * Records which filter the user last changed: 1 district, 2 town, 3 route, 0 none.
     * manageAutoselect reads it once, after the HCF list reloads, and then resets it to 0.
     */
    int currentselect =0;

    @BindView(R.id.datepick)
    TextView datepick;

    @BindView(R.id.timepick)
    TextView timepick;
    @BindView(R.id.btn_addslip)
    Button btn_addslip;
    @BindView(R.id.btn_submits)
    Button btn_submits;



    private MyApplication global;
    User user;
    List<Bag> baglist = new ArrayList<>();
    ArrayList<String> stringdate = new ArrayList<>();
    ArrayList<String> stringtime = new ArrayList<>();
    ArrayList<Integer> totalbag = new ArrayList<>();
    ArrayList<Integer> totalweight = new ArrayList<>();
    /**
     * Ids of the chosen filters, where an empty string means no filter. The four load methods pick
     * their database query according to which of these are empty.
     */
    String selected_distric="",selected_town="",selected_hcf="",Selected_subcenter="";
    /**
     * Each local list and its matching name list are filled in the same order, so one spinner
     * position indexes both: the name list feeds the adapter and the entity list supplies the id.
     */
    List<District> localdistrictlist = new ArrayList<>();
    ArrayList<String> districtnamelist = new ArrayList<>();
    List<HCF> localhcflist = new ArrayList<>();
    ArrayList<String> hcfnamelist = new ArrayList<>();
    List<Town> localtownlist = new ArrayList<>();
    ArrayList<String> townnamelist = new ArrayList<>();
    List<SubCenters> localsubcenterlist = new ArrayList<>();
    ArrayList<String> subcenternamelist = new ArrayList<>();
    /**
     * Per-spinner callback counters: check1 district, check2 town, check3 HCF, check4 route. A
     * spinner acts only from the second callback after its counter was zeroed, so the first
     * callback after a new adapter is installed is ignored.
     */
    int check1=0,check2=0,check3=0,check4=0,check5=0,check6=0;
    ArrayList<String> routenamelist = new ArrayList<>();
    ArrayList<Route> localroutedetaillist = new ArrayList<>();
    String selected_route = "";
    HashMap<String, String> usermap;
    String enteredhcfcode = "";
    boolean isnetwork = false;
    /**
     * Static, so the chosen HCF code outlives this instance and other classes can read it. Empty
     * means no valid HCF is chosen, and adding a slip is then refused.
     */
    public static String clientid = "";
    /**
     * HCF code of the current batch of offline slips. The first added slip sets it, or on resume
     * it is read from the temporary table, and every later slip must match it.
     */
    String sameclientid = "";
    /**
     * True until a slip is added or old slips are resumed. While it is true, any valid HCF may
     * start a batch.
     */
    boolean isfirst = true;
    ArrayList<Enrole> enroles = new ArrayList<>();
    /**
     * Written unchanged into every Bag history row built by addofflineDataHistory.
     */
    String mode = "6";
    /**
     * Bag and weight totals of the fetched records, kept as strings and handed to the list adapter
     * when it is built.
     */
    String oversllbsg = "";
    String oversllweight = "";

    String usertype = "";
    /**
     * Raw text of the last barcode scan, stored in the Bag history rows. It stays empty when the
     * HCF was typed or picked from a spinner.
     */
    String tempbarcode = "";
    /**
     * Batch id shared by all Bag rows of one submit. It is empty until the first history write,
     * and once set it stops addofflineDataHistory from writing again in this activity instance.
     */
    String uid = "";


    /**
     * Holds the last picked collection date, so reopening the date dialog starts from that date
     * rather than from today.
     */
    Calendar myCalendar;
    /**
     * Device time captured when a slip is added. Utils.isrighttime checks it, and it supplies the
     * slip's endorsed date and time.
     */
    Date currentdatetime;



    /**
     * Builds the screen in a fixed order. The list adapter is attached with an empty list, the
     * logged-in user and role are read, spinners and the online/offline panel are set up, and then
     * the input listeners are wired. usertype must be loaded before any submit, because
     * addofflineDataHistory copies it into Bag rows.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_endore);
        ButterKnife.bind(this);


        global =(MyApplication)getApplicationContext();
        // Starts an online visit with an empty temporary slip table, so slips added in an earlier
        // visit are not carried into this one. Offline, checkNetworkStatus offers to resume them.
        if (NetworkUtils.isNetworkAvailable(this)) {
            getDb().unEndorsedTempDatadao().deleteUnEndorsedTemData();
        }

        // Totals start as empty strings; getOnlinebags builds a new adapter carrying the real
        // totals once records arrive.
        endorsestatusAdaptor = new EndorsestatusAdaptor(this, enroles, oversllbsg, oversllweight);
        hcflist.setAdapter(endorsestatusAdaptor);
        hcflist.setLayoutManager(new LinearLayoutManager(this));
        usermap = getsessionManager().getLoginsettion();
        // The session map's username selects the local user row, and that row's id selects the
        // role string later stored in Bag rows.
        user = getDb().userdao().getuserdata((usermap.get("username")));
        usertype = getDb().userdao().getselectrole(user.getId());

        // Loads the spinner data and shows the online or offline panel. Offline, it may open the
        // resume dialog for slips left in the temporary table.
        checkNetworkStatus();

        // The box starts unfocusable, so the keyboard does not open on entry. The first touch
        // makes it focusable, and returning false lets the same touch still place the cursor.
        edit_hcfbox.setOnTouchListener((v, event) -> {
            edit_hcfbox.setFocusableInTouchMode(true);
            return false;
        });
        // Request code 1 ties the scanner's result to the check in onActivityResult.
        edit_qr.setOnClickListener(view -> {
            Intent in = new Intent(EndorseActivity.this, ScanBarCode.class);
            startActivityForResult(in, 1);
        });

        edit_hcfbox.setText("");
        edit_hcfbox.setFocusable(false);
        // Looks up the code as soon as the box holds exactly 6 characters after an edit that did
        // not shorten the text. len is the length captured just before each edit.
        edit_hcfbox.addTextChangedListener(new TextWatcher() {
            int len = 0;

            @Override
            public void afterTextChanged(Editable s) {

                // Example: typing the sixth character gives len 5 and a new length of 6, so the
                // lookup runs. Deleting from 7 characters down to 6 gives len 7, so the lookup is
                // skipped.
                String str = edit_hcfbox.getText().toString();
                // a complete 6-character HCF code was typed
                if (str.length() == 6 && (len<=str.length())) {
                    // Dropping focus ends editing until the next touch re-enables it through the
                    // touch listener.
                    edit_hcfbox.setFocusable(false);
                    // getmatchedcount checks the code against the local HCF table. A match makes
                    // the code the active clientid, then fills its labels and fetches its records
                    // in mode 2.
                    if (getDb().hcf_dao().getmatchedcount(edit_hcfbox.getText().toString())>0) {

                        clientid = edit_hcfbox.getText().toString();
                        getenterhcfdata("2");

                        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.hideSoftInputFromWindow(edit_hcfbox.getWindowToken(), 0);
                    } else {
                        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.hideSoftInputFromWindow(edit_hcfbox.getWindowToken(), 0);

                        // An unknown code clears clientid and every label, so neither the online
                        // fetch nor slip adding can keep using the previous HCF.
                        clientid = "";
                        text_district.setText("");
                        text_town.setText("");
                        text_hcf.setText("");
                        text_route.setText("");
                        Selected_subcenter = "";
                        com.lanvotix.butterfly.utils.Utils.showWarningDialog(EndorseActivity.this, "HCF NOT ASSIGNED TO YOU");

                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Runs before each edit, so afterTextChanged can compare the old length with the
                // new one.
                len=edit_hcfbox.getText().toString().length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }


        });
        myCalendar = Calendar.getInstance();

        // The picker's month is 0-based, like Calendar.MONTH, so it is stored without adjustment.
        final DatePickerDialog.OnDateSetListener date = (DatePicker view, int year, int month,
                                                         int day) -> {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, month);
            myCalendar.set(Calendar.DAY_OF_MONTH, day);
            updateLabel();
        };
        // The dialog opens on the date held in myCalendar: today at first, and afterwards the last
        // picked date.
        datepick.setOnClickListener(v -> new DatePickerDialog(EndorseActivity.this, R.style.DialogTheme, date, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH)).show());


        // Opens on the current time in 24-hour mode and writes the pick as zero-padded hours and
        // minutes, e.g. 9 h 5 min becomes 09:05, which replaces the Pick Time placeholder.
        timepick.setOnClickListener(v -> {
            final Calendar cldr = Calendar.getInstance();
            int hour = cldr.get(Calendar.HOUR_OF_DAY);
            int minutes = cldr.get(Calendar.MINUTE);
            // time picker dialog
            TimePickerDialog picker = new TimePickerDialog(EndorseActivity.this,
                    TimePickerDialog.THEME_HOLO_LIGHT,
                    (tp, sHour, sMinute) -> timepick.setText(String.format("%02d:%02d", sHour, sMinute)), hour, minutes, true);
            picker.setTitle("Select Time");
            picker.show();
        });

        // Only wires the offline add and submit buttons; nothing is stored until they are pressed.
        saveofflinemodedata();

        img_back.setOnClickListener(v -> onBackPressed());


    }

    /**
     * Standalone entry point that the activity never calls. It prints the current time followed by
     * the zone, where kk gives hours 1 to 24, so the hour after midnight prints as 24.
     */
    public static void main(String[] args) throws Exception {
        // Create a SimpleDateFormat instance
        SimpleDateFormat sdf = new SimpleDateFormat("kk:mm:ss z");
        String strDate = sdf.format(new Date());
        System.out.println(strDate);
    }

    /**
     * Fetches the chosen HCF's bag records for a date window that Utils derives from the current
     * date. It then replaces the shown list and totals and wires the update and submit buttons.
     * Without a network it does nothing. When a request is made, the progress dialog is closed on
     * every reply and on failure.
     */
    private void getOnlinebags() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            show_Progres_Dialog();
            Call<List<Enrole>> getEnrole = ApiClient.getClient().create(WebService.class).getEnrole(clientid,Utils.getpreviousfifteendate(getcurrentdate()),Utils.getCurrentDateforenorse(getcurrentdate()));
            getEnrole.enqueue(new retrofit2.Callback<List<Enrole>>() {
                @Override
                public void onResponse(Call<List<Enrole>> call, Response<List<Enrole>> response) {
                    dismiss_Progres_Dialog();

                    // A reply that is not successful leaves the list, totals and buttons as they
                    // were.
                    if (response.isSuccessful()) {
                        totalbag.clear();
                        totalweight.clear();
                        stringdate.clear();
                        stringtime.clear();
                        List<Enrole> modelList = response.body();
                        enroles.clear();
                        int sumbags = 0;
                        Double sumsweight = 0.0;

                        System.out.println("********response"+response.toString());
                        // Each record is copied into enroles with its checked flag false, so a new
                        // fetch never carries old check marks over. Example: records with 3 and 2
                        // total bags and weights 1.5 and 2.25 give sumbags 5 and sumsweight 3.75
                        // before Utils.formattedDouble formats it.
                        for (int i = 0; i < modelList.size(); i++) {
                            enroles.add(new Enrole(modelList.get(i).getBlueWeight(), modelList.get(i).getBlueBag(), modelList.get(i).getRedBag(), modelList.get(i).getRedWeight(), modelList.get(i).getYellowBag(), modelList.get(i).getYellowWeight(), modelList.get(i).getCytoBag(), modelList.get(i).getCytoWeight(), modelList.get(i).getOthersBag(), modelList.get(i).getOthersWeight(), modelList.get(i).getWhiteBag(), modelList.get(i).getWhiteWeight(), modelList.get(i).getStoreTime(), modelList.get(i).getStoreDate(), modelList.get(i).getTotalWeight(), modelList.get(i).getTotalBag(),false));
                            sumbags = sumbags + Integer.valueOf(modelList.get(i).getTotalBag());
                            sumsweight = sumsweight + Double.valueOf(modelList.get(i).getTotalWeight());
                        }
                        if (enroles.size() == 0) {
                            //no data found
                            oversllbsg = "0";
                            oversllweight = "0";
                            showSnackBarRed("No Data Found");
                            // With no records, both buttons are disabled and hidden, so nothing
                            // can be sent on.
                            btn_submit.setEnabled(false);
                            btnUpdate.setEnabled(false);
                            btn_submit.setVisibility(View.GONE);
                            btnUpdate.setVisibility(View.GONE);
                            endorsestatusAdaptor = new EndorsestatusAdaptor(EndorseActivity.this, enroles, oversllbsg, oversllweight);
                            hcflist.setAdapter(endorsestatusAdaptor);
                            hcflist.setLayoutManager(new LinearLayoutManager(EndorseActivity.this));
                        } else {

                            oversllbsg = String.valueOf(sumbags);
                            oversllweight = String.valueOf(Utils.formattedDouble(sumsweight));

                            btn_submit.setEnabled(true);
                            btnUpdate.setEnabled(true);
                            btn_submit.setVisibility(View.VISIBLE);
                            btnUpdate.setVisibility(View.VISIBLE);

                            // The adapter is rebuilt rather than notified, because the totals are
                            // passed in only when it is constructed.
                            endorsestatusAdaptor = new EndorsestatusAdaptor(EndorseActivity.this, enroles, oversllbsg, oversllweight);
                            hcflist.setAdapter(endorsestatusAdaptor);
                            hcflist.setLayoutManager(new LinearLayoutManager(EndorseActivity.this));

                            // Clears every check mark in the list and sets the application-wide
                            // checkforclear flag to "false".
                            btnUpdate.setOnClickListener(v -> {
                                global.setCheckforclear("false");
                                for(int j=0;j<enroles.size();j++){
                                    enroles.get(j).setIschecked(false);
                                    endorsestatusAdaptor.notifyDataSetChanged();
                                }
                            });

                            // Counts the checked records and opens Endoredetail only when at least
                            // one is checked. The whole list goes along with clientid, checked and
                            // unchecked records alike, and each record carries its own flag.
                            btn_submit.setOnClickListener(v -> {

                                ArrayList<String>mystring=new ArrayList<>();
                                mystring.clear();
                                for(int k=0;k<enroles.size();k++){
                                    if(enroles.get(k).isIschecked()){
                                        // Only the count matters here; the strings added are
                                        // empty.
                                        mystring.add("");
                                    }
                                }
                                if(mystring.size()!=0) {
                                    Intent intent = new Intent(EndorseActivity.this, Endoredetail.class);
                                    Bundle args = new Bundle();
                                    args.putSerializable("enroles", enroles);
                                    intent.putExtras(args);
                                    intent.putExtra("clientid",clientid);
                                    startActivity(intent);
                                }
                            });
                        }
                    }
                }

                // On a transport failure the dialog closes and the previous list stays on screen.
                @Override
                public void onFailure(Call<List<Enrole>> call, Throwable t) {
                    dismiss_Progres_Dialog();
                    t.printStackTrace();
                }
            });
        }
    }

    /**
     * Sets up the two offline buttons. Add slip validates the form and stores one slip in the
     * temporary table; submit moves all stored slips on. A batch belongs to one HCF: the first
     * slip or a resume fixes sameclientid, and a slip for another HCF is refused with a warning.
     */
    private void saveofflinemodedata() {

        btn_addslip.setOnClickListener(view -> {
            // Checks run in order and stop at the first failure: HCF, then date, then time. The
            // placeholder texts count as not picked.
            if (clientid.equals("")){
                showSnackBarRed("Please select all fields");
            }else if (datepick.getText().toString().equals("") || datepick.getText().toString().equals("Pick Date")){
                showSnackBarRed("Please select date");
            }else if (timepick.getText().toString().equals("") || timepick .getText().toString().equals("Pick Time")) {
                showSnackBarRed("Please select time");
            }else if (!isfirst&&sameclientid.equals(clientid)) {
                // A later slip for the same HCF as the batch.
                sameclientid = clientid;

                // The device time is read once, so the time check and the slip's endorsed date and
                // time use the same instant.
                currentdatetime = getcurrentdate();

                // When Utils.isrighttime rejects the device time, nothing is stored and the form
                // keeps its values.
                if (com.lanvotix.butterfly.utils.Utils.isrighttime(currentdatetime)) {


                    // Fields in order: HCF code, picked collection date, picked collection time,
                    // then the endorsed date and time formatted from the device time.
                    UnEndorsedTemData unEndorsedTemData = new UnEndorsedTemData(clientid, datepick.getText().toString(), timepick.getText().toString(),Utils.getCurrentDateforenorse(currentdatetime),Utils.getCurrenttimeforendorse(currentdatetime));
                    getDb().unEndorsedTempDatadao().insertUnEndorsedTemData(unEndorsedTemData);


                    System.out.println("===================== size tem Slips" + getDb().unEndorsedTempDatadao().getallUnEndorsedTemDatacount());
                    showSnackBarGreen("Slip Added Successfully ");

                    // Resetting to the placeholders forces a fresh date and time for the next
                    // slip, and isfirst false then locks the batch to this HCF.
                    datepick.setText("Pick Date");
                    timepick.setText("Pick Time");
                    isfirst = false;
                }else {
                    com.lanvotix.butterfly.utils.Utils.showWarningDialog(EndorseActivity.this, " The time is incorrect kindly check the device time.");
                }



            } else if (isfirst) {
                // First slip of a batch: whichever valid HCF is chosen becomes the batch's HCF.
                sameclientid = clientid;

                currentdatetime = getcurrentdate();

                if (com.lanvotix.butterfly.utils.Utils.isrighttime(currentdatetime)) {

                    UnEndorsedTemData unEndorsedTemData = new UnEndorsedTemData(clientid, datepick.getText().toString(), timepick.getText().toString(), Utils.getCurrentDateforenorse(currentdatetime),Utils.getCurrenttimeforendorse(currentdatetime));


                    getDb().unEndorsedTempDatadao().insertUnEndorsedTemData(unEndorsedTemData);
                    System.out.println("===================== size tem Slips" + getDb().unEndorsedTempDatadao().getallUnEndorsedTemDatacount());

                    showSnackBarGreen("Slip Added Successfully ");

                    datepick.setText("Pick Date");
                    timepick.setText("Pick Time");
                    isfirst = false;
                } else {
                    com.lanvotix.butterfly.utils.Utils.showWarningDialog(EndorseActivity.this, " The time is incorrect kindly check the device time.");
                }
            }else {
                // Reached when this is not the first slip and the HCF differs from the batch's, so
                // the slip is refused.
                com.lanvotix.butterfly.utils.Utils.showWarningDialog(EndorseActivity.this, " Wrong HCF code.");
            }
        });
        // Disables itself before observing, so repeated taps cannot start a second copy. The
        // temporary rows become unendorsed rows plus Bag history, then Aftersubmit opens after one
        // second and this screen finishes.
        btn_submits.setOnClickListener(view -> {
            if (getDb().unEndorsedTempDatadao().getallUnEndorsedTemDatacount() > 0) {
                btn_submits.setEnabled(false);
                LiveData<List<UnEndorsedTemData>> unEndorsedDataliveData = getDb().unEndorsedTempDatadao().getallUnEndorsedTemData();
                // The rows arrive through the LiveData, so all the work below happens inside the
                // observer and not at the moment of the tap.
                unEndorsedDataliveData.observe(EndorseActivity.this, unEndorsedTemData -> {
                    ArrayList<UnEndorsedData> unEndorsedDataList = new ArrayList<>();
                    for (int j = 0; j < unEndorsedTemData.size(); j++) {
                        unEndorsedDataList.add(new UnEndorsedData(unEndorsedTemData.get(j).getClientId(), unEndorsedTemData.get(j).getCollectionDate(), unEndorsedTemData.get(j).getCollectionTime(), unEndorsedTemData.get(j).getEndorsedDate(), unEndorsedTemData.get(j).getEndorsedTime()));
                    }
                    // The unendorsed rows are inserted before the history is written, and both
                    // steps use the same in-memory list.
                    getDb().unEndorsedDatadao().insertUnendorsedata(unEndorsedDataList);
                    Log.e("endorseofflinedata",String.valueOf( unEndorsedDataList.size()));
                    addofflineDataHistory(unEndorsedDataList);
                    showSnackBarGreen("Slip Added Successfully");

                    // The one-second delay keeps this screen and its snackbar up before
                    // Aftersubmit starts. Aftersubmit receives the slips as a parcelable list,
                    // together with sameclientid and a printer-format time, and finish then closes
                    // this screen.
                    new Handler().postDelayed(() -> {
                        Intent intent = new Intent(EndorseActivity.this, Aftersubmit.class);
                        intent.putExtra("clientid", sameclientid);
                        intent.putParcelableArrayListExtra("unEndorsedDataList", unEndorsedDataList);
                        intent.putExtra("datetime", Utils.changeFormatprinter(getcurrentdate()));
                        System.out.println("==============unEndorsedDataList"+unEndorsedDataList.toString());
                        intent.putExtra("isendorseoffline", true);
                        startActivity(intent);
                        finish();
                    }, 1000);
                });
            } else {
                showSnackBarRed("Please add slips first");
            }
        });
    }

    /**
     * Writes one Bag row per slip, all sharing one uid from Constants.getdateTime and one capture
     * time. It runs at most once per activity instance, because uid is non-empty after the first
     * call and later calls write nothing. Device state, role, user ids and usertype come from
     * Constants and from fields set in onCreate.
     */
    private void addofflineDataHistory(ArrayList<UnEndorsedData> unEndorsedData) {
        if (uid.isEmpty()) {
            uid = Constants.getdateTime();
            baglist.clear();
            Date currentdate = getcurrentdate();
            for(int j=0;j<unEndorsedData.size();j++){
                // Every row stores the whole batch serialized by ObjecttoString, not just its own
                // slip. Example: 3 slips give 3 rows, each holding all 3 slips joined by //.
                baglist.add(new Bag(Constants.DEVICESTATE, "", "",unEndorsedData.get(j).getClientId(),ObjecttoString(unEndorsedData), currentdate, "0.0", com.lanvotix.butterfly.utils.Utils.Collectiontype(Constants.ROLEID, Constants.SELECTEDROLE), mode,"00", "000000000", "0", Constants.USERID,Constants.LOCALUSERID,Constants.SELECTEDROLE,usertype,"","",tempbarcode,"",uid));
            }

            // An empty slip list writes no rows, though uid has already been set.
            if (baglist.size() > 0) {
                Log.e("insidebag==>",String.valueOf(baglist.size()));
                        getDb().bag_dao().insertbag(baglist);

            }
        }
    }

    /**
     * Serializes each element with Gson and joins the results with // between elements and none
     * after the last. Two elements give {...}//{...}, one element gives just its own JSON, and an
     * empty list gives an empty string.
     */
    public String ObjecttoString(ArrayList<UnEndorsedData> list){
        String string="";
        for(int k=0;k<list.size();k++){
            if((list.size()-1)==k){
                string=string+ new Gson().toJson(list.get(k));
            }else {
                string=string+ new Gson().toJson(list.get(k))+"//";
            }
        }
        return string;
    }

    /**
     * Loads the spinner data first, whatever the network state, and then shows the online or
     * offline panel. Offline, with slips left in the temporary table, it asks whether to resume
     * them; online, onCreate has already emptied that table.
     */
    private void checkNetworkStatus() {
        getAlldata();
        if (NetworkUtils.isNetworkAvailable(EndorseActivity.this)) {
            isnetwork = true;
            rr_on.setVisibility(View.VISIBLE);
            rr_off.setVisibility(View.GONE);
        } else {
            isnetwork = false;
            rr_off.setVisibility(View.VISIBLE);
            rr_on.setVisibility(View.GONE);
            if(getDb().unEndorsedTempDatadao().getallUnEndorsedTemDatacount()>0) {
            showDialog();
            }
        }
    }

    /**
     * Writes the picked date as zero-padded yyyy-MM-dd, replacing the Pick Date placeholder that
     * add slip checks for. Locale.US keeps the digits ASCII whatever the device locale.
     */
    private void updateLabel() {
        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        datepick.setText(sdf.format(myCalendar.getTime()));
    }

    /**
     * Starts the reload chain: districts, then towns, then routes, then HCFs. Each step is called
     * from the previous step's observer, and the chain ends in manageAutoselect.
     */
    private void getAlldata() {

        getDistricts();

    }
    /**
     * Chooses the district query from the town and route filters only, so the district filter
     * never narrows this list. Each branch rebuilds both district lists and a new adapter, then
     * moves on to the towns.
     */
    private void getDistricts() {
        if (selected_town.equals("") && selected_route.equals("")) {
            // No town or route chosen: all districts are listed.
            tracksource("district", getDb().districtdao().getdistrictlist()).observe(this, district -> {

                localdistrictlist.clear();
                localdistrictlist.addAll(district);
                districtnamelist.clear();

                for (int i = 0; i < localdistrictlist.size(); i++) {
                    districtnamelist.add(localdistrictlist.get(i).getDistrictName());
                }
                districtAdapter = new ArrayAdapter<String>(this,
                        android.R.layout.simple_spinner_item, districtnamelist);
                districtAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                edt_district.setAdapter(districtAdapter);
                edt_district.setOnItemSelectedListener(this);
                gettownsfromdistrict();
            });
        } else if (selected_town.equals("")) {
            //get district from selected route
            tracksource("district", getDb().alldatadao().getdistrictfrimroutedd(selected_route)).observe(this, districtlist -> {
                localdistrictlist.clear();
                for (int i = 0; i < districtlist.size(); i++) {
                    // Rows from the joined query are mapped into District entities, so every
                    // branch fills the same list type.
                    localdistrictlist.add(new District(districtlist.get(i).getName(), districtlist.get(i).getDistrictId()));
                }
                districtnamelist.clear();
                for (int i = 0; i < localdistrictlist.size(); i++) {
                    districtnamelist.add(localdistrictlist.get(i).getDistrictName());
                }
                districtAdapter = new ArrayAdapter<String>(this,
                        android.R.layout.simple_spinner_item, districtnamelist);
                districtAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                edt_district.setAdapter(districtAdapter);
                edt_district.setOnItemSelectedListener(this);
                gettownsfromdistrict();
            });
        } else if (selected_route.equals("")) {
            //get district from selected town
            tracksource("district", getDb().alldatadao().getdistrictfrtowndd(selected_town)).observe(this, districtlist -> {
                localdistrictlist.clear();
                for (int i = 0; i < districtlist.size(); i++) {
                    localdistrictlist.add(new District(districtlist.get(i).getName(), districtlist.get(i).getDistrictId()));
                }
                districtnamelist.clear();
                for (int i = 0; i < localdistrictlist.size(); i++) {
                    districtnamelist.add(localdistrictlist.get(i).getDistrictName());
                }
                districtAdapter = new ArrayAdapter<String>(this,
                        android.R.layout.simple_spinner_item, districtnamelist);
                districtAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                edt_district.setAdapter(districtAdapter);
                edt_district.setOnItemSelectedListener(this);
                gettownsfromdistrict();
            });
        } else {
            //get district from selected town route
            tracksource("district", getDb().alldatadao().getdistrictfrtowndistrictdd(selected_town, selected_route)).observe(this, districtlist -> {
                localdistrictlist.clear();
                for (int i = 0; i < districtlist.size(); i++) {
                    localdistrictlist.add(new District(districtlist.get(i).getName(), districtlist.get(i).getDistrictId()));
                }
                districtnamelist.clear();
                for (int i = 0; i < localdistrictlist.size(); i++) {
                    districtnamelist.add(localdistrictlist.get(i).getDistrictName());
                }
                districtAdapter = new ArrayAdapter<String>(this,
                        android.R.layout.simple_spinner_item, districtnamelist);
                districtAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                edt_district.setAdapter(districtAdapter);
                edt_district.setOnItemSelectedListener(this);
                gettownsfromdistrict();
            });
        }
    }

    /**
     * Chooses the town query from the route and district filters. It zeroes check2 so the callback
     * that follows the new adapter is ignored, then continues to the routes.
     */
    private void gettownsfromdistrict() {
        if (selected_route.equals("") && selected_distric.equals("")) {
            // No route or district chosen: all towns are listed.
            tracksource("town", getDb().town_dao().getAlltown()).observe(this, town -> {
                localtownlist.clear();
                localtownlist.addAll(town);
                townnamelist.clear();
                for (int i = 0; i < localtownlist.size(); i++) {
                    townnamelist.add(localtownlist.get(i).getTownname());
                    System.out.println("=============getTownname=" + localtownlist.get(i).getTownname());
                }
                ArrayAdapter<String> townspinneradapter = new ArrayAdapter<String>(this,
                        android.R.layout.simple_spinner_item, townnamelist);
                townspinneradapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                edt_town.setAdapter(townspinneradapter);
                check2 = 0;
                edt_town.setOnItemSelectedListener(this);
                getroutelist();
            });

        } else if (selected_distric.equals("")) {
            //get town from selected route
            tracksource("town", getDb().alldatadao().getdistrictfrimroute(selected_route)).observe(this, townsdistricts -> {
                localtownlist.clear();
                for (int i = 0; i < townsdistricts.size(); i++) {
                    // The joined rows also carry route fields, and these are copied into each
                    // Town.
                    localtownlist.add(new Town(townsdistricts.get(i).getTownName(), townsdistricts.get(i).getTownId(),townsdistricts.get(i).getDistrictId(),townsdistricts.get(i).getRouteId(),townsdistricts.get(i).getRouteName()));
                }
                System.out.println("=============");
                townnamelist.clear();
                for (int i = 0; i < localtownlist.size(); i++) {
                    townnamelist.add(localtownlist.get(i).getTownname());
                    System.out.println("=============getTownname=" + localtownlist.get(i).getTownname());
                }
                ArrayAdapter<String> townspinneradapter = new ArrayAdapter<String>(this,
                        android.R.layout.simple_spinner_item, townnamelist);
                townspinneradapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                edt_town.setAdapter(townspinneradapter);
                check2 = 0;
                edt_town.setOnItemSelectedListener(this);
                getroutelist();
            });

        } else if (selected_route.equals("")) {
            //get town from selected district
            tracksource("town", getDb().alldatadao().getfromdistrict(selected_distric)).observe(this, townsdistricts -> {
                localtownlist.clear();
                for (int i = 0; i < townsdistricts.size(); i++) {
                    localtownlist.add(new Town(townsdistricts.get(i).getTownName(), townsdistricts.get(i).getTownId(),townsdistricts.get(i).getDistrictId(),townsdistricts.get(i).getRouteId(),townsdistricts.get(i).getRouteName()));
                }
                System.out.println("=============");
                townnamelist.clear();
                for (int i = 0; i < localtownlist.size(); i++) {
                    townnamelist.add(localtownlist.get(i).getTownname());
                    System.out.println("=============getTownname=" + localtownlist.get(i).getTownname());
                }
                ArrayAdapter<String> townspinneradapter = new ArrayAdapter<String>(this,
                        android.R.layout.simple_spinner_item, townnamelist);
                townspinneradapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                edt_town.setAdapter(townspinneradapter);
                check2 = 0;
                edt_town.setOnItemSelectedListener(this);
                getroutelist();
            });
        } else {
            //get town from selected district route
            tracksource("town", getDb().alldatadao().getfromdistroutr(selected_distric, selected_route)).observe(this, townsdistricts -> {
                localtownlist.clear();
                for (int i = 0; i < townsdistricts.size(); i++) {
                    localtownlist.add(new Town(townsdistricts.get(i).getTownName(), townsdistricts.get(i).getTownId(),townsdistricts.get(i).getDistrictId(),townsdistricts.get(i).getRouteId(),townsdistricts.get(i).getRouteName()));

                }
                System.out.println("=============");
                townnamelist.clear();
                for (int i = 0; i < localtownlist.size(); i++) {
                    townnamelist.add(localtownlist.get(i).getTownname());
                    System.out.println("=============getTownname=" + localtownlist.get(i).getTownname());
                }
                ArrayAdapter<String> townspinneradapter = new ArrayAdapter<String>(this,
                        android.R.layout.simple_spinner_item, townnamelist);
                townspinneradapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                edt_town.setAdapter(townspinneradapter);
                check2 = 0;
                edt_town.setOnItemSelectedListener(this);
                getroutelist();
            });
        }
    }

    /**
     * Filters routes by district and town, re-enables the route spinner and zeroes check4, then
     * continues to the HCFs.
     */
    private void getroutelist() {
        if (selected_distric.equals("") && selected_town.equals("")) {
            tracksource("route", getDb().routedao().getAllRoute()).observe(this, routes -> {
                localroutedetaillist.clear();
                localroutedetaillist.addAll(routes);
                routenamelist.clear();
                for (int i = 0; i < routes.size(); i++) {
                    routenamelist.add(routes.get(i).getRoute());
                }
                edt_route.setEnabled(true);
                edt_route.setClickable(true);
                ArrayAdapter<String> routeadapter = new ArrayAdapter<String>(this,
                        android.R.layout.simple_spinner_item, routenamelist);
                routeadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                edt_route.setAdapter(routeadapter);
                check4 = 0;
                edt_route.setOnItemSelectedListener(this);
                gethcflist();
            });
        } else if (selected_distric.equals("")) {
            //get route from selected town
            tracksource("route", getDb().alldatadao().getdistrictfrtownrr(selected_town)).observe(this, routes -> {
                localroutedetaillist.clear();
                for (int i = 0; i < routes.size(); i++) {
                    // Only the name and id are kept from each route row.
                    localroutedetaillist.add(new Route(routes.get(i).getRouteName(), routes.get(i).getRouteId()));
                }
                routenamelist.clear();
                for (int i = 0; i < routes.size(); i++) {
                    routenamelist.add(routes.get(i).getRouteName());
                }
                edt_route.setEnabled(true);
                edt_route.setClickable(true);
                ArrayAdapter<String> routeadapter = new ArrayAdapter<String>(this,
                        android.R.layout.simple_spinner_item, routenamelist);
                routeadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                edt_route.setAdapter(routeadapter);
                check4 = 0;
                edt_route.setOnItemSelectedListener(this);
                gethcflist();
            });
        } else if (selected_town.equals("")) {
            //get route from selected district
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
                ArrayAdapter<String> routeadapter = new ArrayAdapter<String>(this,
                        android.R.layout.simple_spinner_item, routenamelist);
                routeadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                edt_route.setAdapter(routeadapter);
                check4 = 0;
                edt_route.setOnItemSelectedListener(this);
                gethcflist();
            });

        } else {
            //get route from selected district town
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
                ArrayAdapter<String> routeadapter = new ArrayAdapter<String>(this,
                        android.R.layout.simple_spinner_item, routenamelist);
                routeadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                edt_route.setAdapter(routeadapter);
                check4 = 0;
                edt_route.setOnItemSelectedListener(this);
                gethcflist();
            });
        }
    }

    /**
     * Picks one of eight queries, one for each combination of empty and non-empty district, town
     * and route filters. Each HCF is shown as its code followed by its name. The method zeroes
     * check3 and ends the chain with manageAutoselect.
     */
    private void gethcflist() {
        if (selected_distric.equals("") && selected_town.equals("") && selected_route.equals("")) {
            //get all hcf
            tracksource("hcf", getDb().hcf_dao().getAllHcf()).observe(this, hcfs -> {
                localhcflist.clear();
                localhcflist.addAll(hcfs);
                hcfnamelist.clear();
                for (int i = 0; i < localhcflist.size(); i++) {
                    // The label is the client id and the name joined by one space, and
                    // onItemSelected copies it unchanged into text_hcf.
                    hcfnamelist.add(localhcflist.get(i).getClientID() + " " + localhcflist.get(i).getName());
                }
                edt_hcf.setEnabled(true);
                edt_hcf.setClickable(true);
                ArrayAdapter<String> hcfadapter = new ArrayAdapter<String>(this,
                        android.R.layout.simple_spinner_item, hcfnamelist);
                hcfadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                edt_hcf.setAdapter(hcfadapter);
                check3 = 0;
                edt_hcf.setOnItemSelectedListener(this);
                manageAutoselect();
            });

        } else if (selected_distric.equals("") && selected_town.equals("")) {
            //get hcf list from selected route
            tracksource("hcf", getDb().hcf_dao().gethcffromroute(selected_route)).observe(this, hcfs -> {
                localhcflist.clear();
                localhcflist.addAll(hcfs);
                hcfnamelist.clear();
                for (int i = 0; i < localhcflist.size(); i++) {
                    hcfnamelist.add(localhcflist.get(i).getClientID() + " " + localhcflist.get(i).getName());
                }
                edt_hcf.setEnabled(true);
                edt_hcf.setClickable(true);
                ArrayAdapter<String> hcfadapter = new ArrayAdapter<String>(this,
                        android.R.layout.simple_spinner_item, hcfnamelist);
                hcfadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                edt_hcf.setAdapter(hcfadapter);
                check3 = 0;
                edt_hcf.setOnItemSelectedListener(this);
                manageAutoselect();
            });
        } else if (selected_distric.equals("") && selected_route.equals("")) {
            //get hcf list from town
            tracksource("hcf", getDb().hcf_dao().gethcffromtown(selected_town)).observe(this, hcfs -> {
                localhcflist.clear();
                localhcflist.addAll(hcfs);
                hcfnamelist.clear();
                for (int i = 0; i < localhcflist.size(); i++) {
                    hcfnamelist.add(localhcflist.get(i).getClientID() + " " + localhcflist.get(i).getName());
                }
                edt_hcf.setEnabled(true);
                edt_hcf.setClickable(true);
                ArrayAdapter<String> hcfadapter = new ArrayAdapter<String>(this,
                        android.R.layout.simple_spinner_item, hcfnamelist);
                hcfadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                edt_hcf.setAdapter(hcfadapter);
                check3 = 0;
                edt_hcf.setOnItemSelectedListener(this);
                manageAutoselect();
            });
        } else if (selected_town.equals("") && selected_route.equals("")) {
            //get hcf list from district
            tracksource("hcf", getDb().hcf_dao().gethcffromdistrict(selected_distric)).observe(this, hcfs -> {
                localhcflist.clear();
                localhcflist.addAll(hcfs);
                System.out.println("==============HCF LIST" + hcfs.size());
                hcfnamelist.clear();
                for (int i = 0; i < localhcflist.size(); i++) {
                    hcfnamelist.add(localhcflist.get(i).getClientID() + " " + localhcflist.get(i).getName());
                }
                edt_hcf.setEnabled(true);
                edt_hcf.setClickable(true);
                ArrayAdapter<String> hcfadapter = new ArrayAdapter<String>(this,
                        android.R.layout.simple_spinner_item, hcfnamelist);
                hcfadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                edt_hcf.setAdapter(hcfadapter);
                check3 = 0;
                edt_hcf.setOnItemSelectedListener(this);
                manageAutoselect();
            });
        } else if (selected_distric.equals("")) {
            //get hcf from town route
            tracksource("hcf", getDb().hcf_dao().gethcftownroute(selected_town, selected_route)).observe(this, hcfs -> {
                localhcflist.clear();
                localhcflist.addAll(hcfs);
                hcfnamelist.clear();
                for (int i = 0; i < localhcflist.size(); i++) {
                    hcfnamelist.add(localhcflist.get(i).getClientID() + " " + localhcflist.get(i).getName());
                }
                edt_hcf.setEnabled(true);
                edt_hcf.setClickable(true);
                ArrayAdapter<String> hcfadapter = new ArrayAdapter<String>(this,
                        android.R.layout.simple_spinner_item, hcfnamelist);
                hcfadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                edt_hcf.setAdapter(hcfadapter);
                check3 = 0;
                edt_hcf.setOnItemSelectedListener(this);
                manageAutoselect();
            });
        } else if (selected_town.equals("")) {
            //get hcf from district route
            tracksource("hcf", getDb().hcf_dao().gethcffromdistrictroute(selected_distric, selected_route)).observe(this, hcfs -> {
                localhcflist.clear();
                localhcflist.addAll(hcfs);
                System.out.println("==============HCF LIST" + hcfs.size());
                hcfnamelist.clear();
                for (int i = 0; i < localhcflist.size(); i++) {
                    hcfnamelist.add(localhcflist.get(i).getClientID() + " " + localhcflist.get(i).getName());
                }
                edt_hcf.setEnabled(true);
                edt_hcf.setClickable(true);
                ArrayAdapter<String> hcfadapter = new ArrayAdapter<String>(this,
                        android.R.layout.simple_spinner_item, hcfnamelist);
                hcfadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                edt_hcf.setAdapter(hcfadapter);
                check3 = 0;
                edt_hcf.setOnItemSelectedListener(this);
                manageAutoselect();
            });
        } else if (selected_route.equals("")) {
            //get hcf from district town
            tracksource("hcf", getDb().hcf_dao().gethcffromdistricttown(selected_distric, selected_town)).observe(this, hcfs -> {
                localhcflist.clear();
                localhcflist.addAll(hcfs);
                System.out.println("==============HCF LIST" + hcfs.size());
                hcfnamelist.clear();
                for (int i = 0; i < localhcflist.size(); i++) {
                    hcfnamelist.add(localhcflist.get(i).getClientID() + " " + localhcflist.get(i).getName());
                }
                edt_hcf.setEnabled(true);
                edt_hcf.setClickable(true);
                ArrayAdapter<String> hcfadapter = new ArrayAdapter<String>(this,
                        android.R.layout.simple_spinner_item, hcfnamelist);
                hcfadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                edt_hcf.setAdapter(hcfadapter);
                check3 = 0;
                edt_hcf.setOnItemSelectedListener(this);
                manageAutoselect();
            });
        } else {
            //get hcf from selected district town route
            tracksource("hcf", getDb().hcf_dao().gethcffromtown(selected_distric, selected_town, selected_route)).observe(this, hcfs -> {
                localhcflist.clear();
                localhcflist.addAll(hcfs);
                System.out.println("==============HCF LIST" + hcfs.size());
                hcfnamelist.clear();
                for (int i = 0; i < localhcflist.size(); i++) {
                    hcfnamelist.add(localhcflist.get(i).getClientID() + " " + localhcflist.get(i).getName());
                }
                edt_hcf.setEnabled(true);
                edt_hcf.setClickable(true);
                ArrayAdapter<String> hcfadapter = new ArrayAdapter<String>(this,
                        android.R.layout.simple_spinner_item, hcfnamelist);
                hcfadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                edt_hcf.setAdapter(hcfadapter);
                check3 = 0;
                edt_hcf.setOnItemSelectedListener(this);
                edt_hcf.setOnItemSelectedListener(this);
                manageAutoselect();
            });
        }
    }

    /**
     * Loads the HCF row for clientid and, when one is found, fills the form by mode and then
     * fetches its bag records. Mode 1 (spinner pick) writes the code into the box, mode 2 (typed
     * code) fills the district, town, HCF and route labels, and mode 3 (scan) does both. A missing
     * row only shows a red snackbar, and any other mode does nothing.
     */
    private void getenterhcfdata(String s) {
        tracksource("hcfdata", getDb().hcf_dao().gethcfdata(clientid)).observe(this, hcf -> {
            if (hcf == null) {
                showSnackBarRed("HCF NOT ASSIGNED TO YOU");
            } else {

                if (s.equals("1")) {
                    // Setting the box text fires its TextWatcher. A 6-character code that matches
                    // locally then runs this lookup again in mode 2, which fills the labels.
                    edit_hcfbox.setText(clientid);
                    getOnlinebags();
                } else if (s.equals("2")) {
                    // The names come from direct DAO lookups by the HCF's district, town and route
                    // ids.
                    text_district.setText(getDb().districtdao().getdistrictname(hcf.getDistrictId()));
                    text_town.setText(getDb().town_dao().gettownbyid(hcf.getTownID()));
                    text_hcf.setText(hcf.getClientID() + " " + hcf.getName());
                    text_route.setText(getDb().routedao().getroutebyid(hcf.getRouteID()).getRoute());
                    getOnlinebags();
                } else if (s.equals("3")) {
                    // As in mode 1, a 6-character code written here also triggers the
                    // TextWatcher's lookup.
                    edit_hcfbox.setText(clientid);
                    text_district.setText(getDb().districtdao().getdistrictname(hcf.getDistrictId()));
                    text_town.setText(getDb().town_dao().gettownbyid(hcf.getTownID()));
                    text_hcf.setText(hcf.getClientID() + " " + hcf.getName());
                    text_route.setText(getDb().routedao().getroutebyid(hcf.getRouteID()).getRoute());
                    getOnlinebags();
                }
            }
        });
    }

    /**
     * Returns the code box to its start state: empty, and unfocusable until touched. Clearing the
     * text fires the TextWatcher with length 0, so no lookup runs.
     */
    private void offlinemodeview() {
        edit_hcfbox.setOnTouchListener((v, event) -> {
            edit_hcfbox.setFocusableInTouchMode(true);
            return false;
        });
        edit_hcfbox.setText("");
        edit_hcfbox.setFocusable(false);
    }


    /**
     * Reapplies the toolbar on every resume, including the return from the scanner.
     */
    @Override
    protected void onResume() {
        super.onResume();
        updatetoolbar();
    }

    private void updatetoolbar() {
        toolbar_title.setText("Pending Endorsement");
        next_btn.setVisibility(View.GONE);
        img_back.setVisibility(View.VISIBLE);
    }

    /**
     * No action is taken when a spinner loses its selection; the labels keep their last text.
     */
    @Override
    public void onNothingSelected(AdapterView<?> arg0) {

    }

    /**
     * For district, town and route, acts only from the second callback and only when the pick
     * differs from the label. It then stores the id, zeroes every counter, records which filter
     * changed and reloads all lists. The HCF branch has no label comparison and does not reset its
     * counter, so every later pick acts.
     */
    @Override
    public void onItemSelected(AdapterView<?> arg0, View arg1, int position,
                               long arg3) {
        switch (arg0.getId()) {
            case R.id.edt_route:
                check4++;

                // Example: after a new route adapter, check4 goes from 0 to 1 on the first
                // callback and nothing happens; a user pick then raises it to 2 and the route is
                // applied.
                if (check4 > 1 && !text_route.getText().equals(routenamelist.get(position))) {
                    text_route.setText(routenamelist.get(position));
                    // The position indexes the id list, which was built in step with
                    // routenamelist.
                    selected_route = localroutedetaillist.get(position).getRoute_id();
                    System.out.println("================= client id selected_routeselected_route " + selected_route);
                    check1 = 0;
                    check2 = 0;
                    check3 = 0;
                    check4 = 0;
                    check5 = 0;
                    check6 = 0;
                    currentselect = 3;
                    // Reloading from districts re-filters every list with the new id, and
                    // manageAutoselect then uses currentselect.
                    getAlldata();
                }

                break;

                case R.id.edt_district:
                check1++;
                if (check1 > 1 && !text_district.getText().equals(districtnamelist.get(position))) {
                    text_district.setText(districtnamelist.get(position));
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

                break;

            case R.id.edt_hcf:
                check3++;
                if (check3 > 1) {
                    System.out.println("");
                    text_hcf.setText(hcfnamelist.get(position));
                    selected_hcf = localhcflist.get(position).getClientID();
                    System.out.println("================= client id "+ selected_hcf);
                    // The picked code is checked against the local table before it becomes
                    // clientid; when there is no match, clientid keeps its previous value.
                    if (getDb().hcf_dao().getmatchedcount(selected_hcf)>0) {
                        clientid = selected_hcf;
                        getenterhcfdata("1");
                    } else {
                        showSnackBarRed("Wrong HCF code");
                    }
                }
                break;
            case R.id.edt_town:
                System.out.println("=-===========================222222");
                check2++;
                if (check2 > 1 && !text_town.getText().equals(townnamelist.get(position))) {
                    text_town.setText(townnamelist.get(position));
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
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the scanner started with request code 1 is handled, and a cancelled scan leaves
        // every field as it was.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            String result = data.getStringExtra("result");
            enteredhcfcode = result;
            // The raw scanned text is kept in tempbarcode for the Bag rows, even when it matches
            // no HCF.
            tempbarcode = enteredhcfcode;
            // The scanned text is looked up in mode "3", which reports the case where no HCF row
            // matches; clientid is kept only when a local HCF row matches.
            clientid = enteredhcfcode;
            getenterhcfdata("3");
            if (getDb().hcf_dao().getmatchedcount(enteredhcfcode) == 0) {
                clientid = "";
            }
        }
    }

    /**
     * Default back handling; the toolbar back icon is routed here in onCreate.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * After a filter change, shows the value of each of the other two filters when its filtered
     * list has exactly one entry, and clears it otherwise. Example: a district pick (1) that
     * leaves one town and three routes shows that town and blanks the route label. The HCF label
     * is never touched here.
     */
    public void manageAutoselect(){
        switch (currentselect){
            case 1:
                //town route
                if(townnamelist.size()==1){
                    text_town.setText(townnamelist.get(0));
                }else {
                    text_town.setText("");
                }
                if(routenamelist.size()==1){
                    text_route.setText(routenamelist.get(0));
                }else {
                    text_route.setText("");
                }

                break;
            case 2:
                //district route
                if(districtnamelist.size()==1){
                    text_district.setText(districtnamelist.get(0));
                }else {
                    text_district.setText("");
                }
                if(routenamelist.size()==1){
                    text_route.setText(routenamelist.get(0));
                }else {
                    text_route.setText("");
                }

                break;
            case 3:
                //district town
                if(districtnamelist.size()==1){
                    text_district.setText(districtnamelist.get(0));
                }else {
                    text_district.setText("");
                }
                if(townnamelist.size()==1){
                    text_town.setText(townnamelist.get(0));
                }else {
                    text_town.setText("");
                }

                break;
            default:
                break;
        }
        // Cleared so that only the reload following a filter change rewrites these labels.
        currentselect =0;
    }

    /**
     * Asks whether to keep the slips left in the temporary table, and cannot be dismissed without
     * an answer. Yes binds the batch to the stored HCF by setting sameclientid and clearing
     * isfirst. No deletes all temporary slips, so the next add starts a new batch.
     */
    public void showDialog() {
        Dialog dialog = new Dialog(EndorseActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);

        TextView textView = dialog.findViewById(R.id.text_msg);
        TextView txt = dialog.findViewById(R.id.txt);
        txt.setText("Resume with old added slips");
        textView.setText("Do you want to continue with old data");
        ImageView iconConfirm = dialog.findViewById(R.id.icon_confirm);
        ImageView iconNo = dialog.findViewById(R.id.icon_no);


        iconConfirm.setOnClickListener(view -> {

            isfirst = false;
            // getclentidTemData supplies the HCF of the stored slips. clientid is not changed
            // here, so adding a slip still needs a chosen HCF equal to this code.
            sameclientid = getDb().unEndorsedTempDatadao().getclentidTemData();
            System.out.println("=============== DISTINCT CLIENT ID"+sameclientid);
            dialog.cancel();

        });
        iconNo.setOnClickListener(view -> {
            getDb().unEndorsedTempDatadao().deleteUnEndorsedTemData();
            dialog.cancel();
        });
        dialog.show();

    }
}
