/*
 * Shows the screen that follows a bag submission or an offline endorsement, where the user can
 * email a manifest, print receipts, or skip. Intent extras supply the client id, timestamp, bag
 * list and per-colour counters. printerFormat turns these into one receipt string per sub-center
 * in allrecit. printdata writes them over the shared Constants.mBluetoothSocket, or print sends
 * them by USB once mUsbReceiver gets permission. sentManifestMail posts JSON from createMailformat
 * and can start printing from its callback. Meanwhile two AsyncTasks group the user's unsent bags,
 * and shortbytime stores the batch count that each receipt footer prints.
 */
package com.lanvotix.butterfly;

import android.app.Dialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvotix.butterfly.database.entities.Bag;
import com.lanvotix.butterfly.database.entities.HCF;
import com.lanvotix.butterfly.database.entities.TempBag;
import com.lanvotix.butterfly.database.entities.UnEndorsedData;
import com.lanvotix.butterfly.database.entities.User;
import com.lanvotix.butterfly.model.History;
import com.lanvotix.butterfly.model.Mailresponse;
import com.lanvotix.butterfly.printer.DeviceListActivity;
import com.lanvotix.butterfly.retrofit.ApiClient;
import com.lanvotix.butterfly.retrofit.WebService;
import com.lanvotix.butterfly.utils.Constants;
import com.lanvotix.butterfly.utils.NetworkUtils;
import com.lanvotix.butterfly.utils.Utils;
import com.lanvotix.butterfly.utils.Utilsprinter;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class Aftersubmit extends BaseActivity implements  Runnable {
    /**
     * Slips handed in for an offline endorsement; only the offline branch of printerFormat reads
     * them, listing each slip's collection date and time.
     */
    ArrayList<UnEndorsedData> unEndorsedDataArrayList;
    int sendcount;
    /**
     * Receipt text for the sub-center currently being built; printerFormat overwrites it for each
     * sub-center and copies each result into allrecit.
     */
    String RECIPT;
    @BindView(R.id.btn_reprint)
    Button btn_reprint;
    @BindView(R.id.btn_login)
    Button btn_login;
    @BindView(R.id.checkboxmail)
    CheckBox checkboxmail;
    @BindView(R.id.checkbox_print)
    CheckBox checkbox_print;
    /**
     * Printer transport: -1 before any choice, 1 for USB, 0 for Bluetooth. The click handlers and
     * showPrinterdialog set it, and printerFormat branches on it. While it is still -1, the mail
     * callbacks and the offline login path open the chooser dialog instead of printing.
     */
    int isUsb = -1;
    /**
     * Assigned from BluetoothAdapter.getDefaultAdapter() inside printerFormat; onActivityResult
     * resolves the picked address through it, and a null adapter (no Bluetooth hardware) makes the
     * connect branches do nothing.
     */
    BluetoothAdapter mBluetoothAdapter;
    /**
     * Device resolved from the address returned by the device list; run() opens its RFCOMM socket.
     */
    BluetoothDevice mBluetoothDevice;
    /**
     * Refreshed by every call to checkisUsbconnect and usbPrinter from UsbManager.getDeviceList(),
     * so it reflects the devices attached at that moment.
     */
    Iterator<UsbDevice> mDeviceIterator;
    HashMap<String, UsbDevice> mDeviceList;
    private UsbManager mUsbManager;
    protected static final String TAG = "TAG";
    /**
     * Request codes that let onActivityResult tell the device-list result from the
     * enable-Bluetooth result.
     */
    private static final int REQUEST_CONNECT_DEVICE = 1;
    private static final int REQUEST_ENABLE_BT = 2;
    Button mScan, mPrint, mDisc;
    /**
     * Stream taken from the shared socket in printdata; printText and printNewLine write to the
     * same stream, so they only work after printdata has set it.
     */
    OutputStream mbtOutputStream;
    @BindView(R.id.rr_includesubcenter)
    RelativeLayout rr_includesubcenter;
    String BILL;
    private ProgressDialog mBluetoothConnectProgressDialog;
    /**
     * Client whose bags are reported; it defaults to empty, and printerFormat takes its offline
     * branch only when it is non-empty.
     */
    String Clientid = "";
    /**
     * Bags passed in by the previous screen, grouped by sub-center code for both the receipts and
     * the mail payload. In the offline endorsement case no list is read, so it stays empty.
     */
    List<TempBag> localtempbaglist = new ArrayList<>();
    /**
     * The same action string is used for the PendingIntent and the IntentFilter, which is what
     * lets mUsbReceiver receive the permission reply.
     */
    private static final String ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION";
    /**
     * Created by a field initialiser while the activity is constructed on the main thread, so a
     * message sent from run() on a worker thread shows the snackbar on the UI thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            showSnackBarGreen("Device connected");
        }
    };
    /**
     * Set true after any successful write and false after a write IOException; printdata reads the
     * final value to choose between the success path and just dismissing the dialog.
     */
    boolean isprint = false;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    TextView txt_back;

    @BindView(R.id.rrprogress)
    RelativeLayout rrprogress;

    @BindView(R.id.printlayout)
    LinearLayout printlayout;
    @BindView(R.id.maillayout)
    LinearLayout maillayout;
    @BindView(R.id.next_btn)
    ImageView next_btn;
    @BindView(R.id.skip_txt)
    TextView skip_txt;
    /**
     * USB state filled by mUsbReceiver once permission is granted; checkUSB reuses the open
     * connection when both it and the interface are set, which skips a new permission request.
     */
    private PendingIntent mPermissionIntent;
    private UsbDevice mDevice;
    private UsbDeviceConnection mConnection;
    private UsbInterface mInterface;
    private UsbEndpoint mEndPoint;
    User user;
    HashMap<String, String> usermap;
    /**
     * Per-colour bag counts from the intent; when isendorse is true they replace the counted
     * numbers in both the mail payload and the receipt.
     */
    int bluecouter1, cytoxiccouter1, othercouter1, whitecouter1, yellocouter1, redcouter1;
    @BindView(R.id.header_subcenter)
    TextView header_subcenter;
    /**
     * Midnights of today and the six days before it, with index 0 being today.
     */
    List<Date> dateobjects;
    /**
     * History entries ordered newest collection time first; its size becomes unsendcount2.
     */
    List<History> datelistbysortfinal;
    String image_base64;
    /**
     * Number of unsent batches found by the history tasks; it starts at 0 and is filled in
     * asynchronously, so a receipt built before the tasks finish uses the initial 0.
     */
    int unsendcount2;
    /**
     * Lower bound of the bag query window; tom0rrow derives the upper bound from selectedindex,
     * and with selectedindex at 0 the window runs from today's midnight to tomorrow's.
     */
    Date selecteddate;
    int selectedindex;
    /**
     * Count of the user's unsent bags, read from the DAO when the screen opens from a normal
     * submission.
     */
    int unsendcount;
    private String applicationUUID = "";
    String home = "";
    byte[] arrayOfByte1 = {};
    byte[] format = {};
    byte[] center = {};
    byte[] left = {};
    /**
     * Flags from the intent: isendorse comes from "endorse" and isendorseoffline from
     * "isendorseoffline". The offline flag disables mail and selects the slip-list receipt.
     */
    boolean isendorse = false;
    boolean isendorseoffline = false;
    /**
     * Label shown on the reprint button after a mail or print succeeds; whichever action ran last
     * sets it.
     */
    String re_function = "";
    /**
     * True when the "nothistory" extra is present; for role "4" it swaps the client and town lines
     * of the receipt for the Utils.newheader text.
     */
    boolean bnothistory = false;
    List<String> dateList = new ArrayList<>();
    /**
     * Unsent bags in the query window whose usertype matches logintype; task 1 refills it and task
     * 2 groups it.
     */
    public List<Bag> localbagsbydate = new ArrayList<>();
    String logintype = "";
    List<Bag> temaplocalbagsbydate = new ArrayList<>();
    List<History> historylistlist;
    /**
     * Index-aligned with historylistlist: entry j maps the client name of history j to its bag
     * list.
     */
    List<HashMap<String, List<Bag>>> maphistorylist;
    /**
     * Bag lists reordered to follow datelistbysortfinal one for one.
     */
    List<List<Bag>> sortedbaglist;
    /**
     * Submission timestamp. printerFormat splits it at spaces and reads the first two pieces, so
     * it needs at least one space; otherwise date[1] throws ArrayIndexOutOfBoundsException.
     */
    String datetime;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aftersubmit);
        // Binding must happen before the views are touched below, because every @BindView field
        // stays null until then.
        ButterKnife.bind(this);
        img_back.setVisibility(View.GONE);
        // Session map from the base activity. Its "username" entry selects the User row, and the
        // code assumes that row exists, since user.getId() follows without a null check.
        usermap = getsessionManager().getLoginsettion();
        historylistlist = new ArrayList<>();
        maphistorylist = new ArrayList<>();
        sortedbaglist = new ArrayList<>();
        dateobjects = new ArrayList<>();
        unsendcount2 = 0;
        user = getDb().userdao().getuserdata(usermap.get("username"));
        // Role the user selected at login; the history tasks keep only bags whose usertype equals
        // it.
        logintype = getDb().userdao().getselectrole(user.getId());
        // Only role "4" shows the role banner: a selected role of "2" reads as store scanning, and
        // any other value as sub-center scanning.
        if (Constants.ROLEID.equals("4")) {
            rr_includesubcenter.setVisibility(View.VISIBLE);
            if (getDb().userdao().getselectrole(user.getId()).equals("2")) {
                header_subcenter.setText("Selected Role: Scan at Store");
            } else {
                header_subcenter.setText("Selected Role: Scan at Sub-Center");
            }
        }
        getIntentdata();
        // Starts the two-task chain that ends in shortbytime setting unsendcount2; it runs in the
        // background while the user reads the screen.
        getAlldata();
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Get Intentdata data
     */
    private void getIntentdata() {
        // The offline flag decides which extras are read. The offline case takes only the slip
        // list, timestamp and client id, leaving the bag list empty and the colour counters at 0.
        isendorseoffline = getIntent().getBooleanExtra("isendorseoffline", false);
        if (isendorseoffline) {
            bnothistory = false;
            Utils.checklog("intentdataif");
            // The skip link is made visible only in the offline case; otherwise its visibility
            // comes from the layout.
            skip_txt.setVisibility(View.VISIBLE);
            unEndorsedDataArrayList = getIntent().getParcelableArrayListExtra("unEndorsedDataList");
            datetime = getIntent().getStringExtra("datetime");
            Clientid = getIntent().getStringExtra("clientid");
        } else {
            Utils.checklog("intentdataelse");
            Clientid = getIntent().getStringExtra("clientid");
            datetime = getIntent().getStringExtra("datetime");
            isendorse = getIntent().getBooleanExtra("endorse", false);
            yellocouter1 = getIntent().getIntExtra("yellocouter1", 0);
            redcouter1 = getIntent().getIntExtra("redcouter1", 0);
            bluecouter1 = getIntent().getIntExtra("bluecouter1", 0);
            whitecouter1 = getIntent().getIntExtra("whitecouter1", 0);
            cytoxiccouter1 = getIntent().getIntExtra("cytoxiccouter1", 0);
            othercouter1 = getIntent().getIntExtra("othercouter1", 0);
            // Only the presence of "nothistory" matters, not its value.
            if (getIntent().getStringExtra("nothistory") != null) {
                bnothistory = true;
            } else {
                bnothistory = false;
            }
            // The extra must be a serialized List of TempBag; if it is missing, the cast yields
            // null and the size() call just below throws NullPointerException.
            localtempbaglist = (List<TempBag>) getIntent().getSerializableExtra("baglist");
            localtempbaglist.size();
            // The user ids and the literal status codes are filters passed to the DAO query; the
            // count is kept in unsendcount.
            unsendcount = getDb().bag_dao().getallUnsendBagsofusercount(Constants.USERID, "0", Constants.LOCALUSERID, "5", "6");
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the device list or the enable-Bluetooth
        // prompt, so the title is restored each time.
        updatetoolbar();
    }

    /**
     * Builds the date list first so that selecteddate is set before task 1 reads it.
     */
    private void getAlldata() {
        adddates();
        getdatafromdate();
    }

    private void adddates() {
        // i = 0 is today and i = 6 is six days back; each date is also stored as text in the "MMM
        // dd, yyyy" pattern in dateList.
        for (int i = 0; i < 7; i++) {
            Date d1 = yesterday(i);
            dateobjects.add(d1);
            SimpleDateFormat myFormat = new SimpleDateFormat("MMM dd, yyyy");
            String formattedDate = myFormat.format(d1);
            dateList.add(formattedDate);
        }
        // Today's midnight becomes the default window start.
        selecteddate = dateobjects.get(0);
    }

    /**
     * Returns the date day days ago with hours and minutes zeroed; seconds and milliseconds of the
     * current time remain. Called at 14:37:22, yesterday(1) gives the previous day at 00:00:22.
     */
    private Date yesterday(int day) {
        final Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -day);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        Date dateObj = (cal.getTime());
        simpleDateFormat.format(dateObj);
        dateObj.setHours(0);
        dateObj.setMinutes(0);
        return dateObj;
    }

    /**
     * Task 1 loads the bags and, if it finds any, calls gethistory; task 2 builds the history and
     * then calls shortbytime, so the three steps always run in that order.
     */
    public void getdatafromdate() {
        new sossubmitAsyncTask1().execute();
    }

    private void gethistory() {
        new sossubmitAsyncTask2().execute();
    }

    /**
     * Adds 1 - selectedindex days to now and zeroes hours and minutes. Index 0 gives tomorrow and
     * index 3 gives two days ago: one day after the selected midnight, so the query covers one
     * calendar day.
     */
    private Date tom0rrow() {
        final Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -(selectedindex - 1));
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        Date dateObj = (cal.getTime());
        simpleDateFormat.format(dateObj);
        dateObj.setHours(0);
        dateObj.setMinutes(0);
        return dateObj;
    }

    /**
     * Orders the history entries newest first. It collects every entry's date, sorts the dates in
     * descending order, then appends each entry whose date equals the current one, keeping
     * sortedbaglist in step.
     */
    private void shortbytime() {
        sortedbaglist.clear();
        List<Date> dd2 = new ArrayList<>();
        datelistbysortfinal = new ArrayList<>();
        dd2.clear();
        datelistbysortfinal.clear();
        for (int i = 0; i < historylistlist.size(); i++) {
            dd2.add(historylistlist.get(i).getDd());
        }
        Collections.sort(dd2, Collections.reverseOrder());
        for (int i = 0; i < dd2.size(); i++) {

            for (int j = 0; j < historylistlist.size(); j++) {
                if (dd2.get(i).equals(historylistlist.get(j).getDd())) {
                    datelistbysortfinal.add(historylistlist.get(j));
                    System.out.println("" + historylistlist.get(i).getDd() + " " + dd2.get(i));
                    System.out.println("" + historylistlist.get(i).getDd());
                    // maphistorylist and historylistlist share indices, so the map at j holds the
                    // bag list of entry j under its client name.
                    sortedbaglist.add(maphistorylist.get(j).get(historylistlist.get(j).getName()));
                }
            }
        }
        // Batch count printed in each receipt footer.
        unsendcount2 = datelistbysortfinal.size();
        Log.e("unsendcount2", String.valueOf(unsendcount2));
    }

    /**
     * Sets the toolbar title and hides the forward arrow each time it runs.
     */
    private void updatetoolbar() {
        toolbar_title.setText("Turnout");
        next_btn.setVisibility(View.GONE);
        if (isendorseoffline) {
        } else {

        }
    }

    /**
     * Handles clicks by view id: skip, the two rows that toggle the checkboxes, and the two action
     * buttons. From the checkbox states, the action buttons choose between mail then print, mail
     * only, and print only.
     */
    public void OnClick(View view) throws JSONException {
        switch (view.getId()) {
            // Every branch returns RESULT_OK with an empty intent, so the caller sees the same
            // result whatever the role or endorse flags.
            case R.id.skip_txt:
                if (isendorseoffline || isendorse) {
                    setResult(RESULT_OK,new Intent());
                    finish();
                } else {
                    if (Constants.ROLEID.equals("4")) {
                        setResult(RESULT_OK,new Intent());
                        finish();
                    } else {
                        setResult(RESULT_OK,new Intent());
                        finish();
                    }
                }
                break;

            // Tapping anywhere on the row flips its checkbox.
            case R.id.printlayout:
                if (checkbox_print.isChecked()) {
                    checkbox_print.setChecked(false);
                } else {
                    checkbox_print.setChecked(true);
                }
                break;

            case R.id.maillayout:
                if (checkboxmail.isChecked()) {
                    checkboxmail.setChecked(false);
                } else {
                    checkboxmail.setChecked(true);
                }
                break;

            case R.id.btn_reprint:
                // At least one option must be ticked. With both ticked and a network available,
                // the mail is sent first and printing follows from the mail callback.
                if (checkbox_print.isChecked() || checkboxmail.isChecked()) {
                    if (checkbox_print.isChecked() && checkboxmail.isChecked()) {
                        re_function = "Re-Print";
                        if (NetworkUtils.isNetworkAvailable(Aftersubmit.this)) {
                            // Mail is refused in the offline endorsement case, and nothing is
                            // printed on this path either.
                            if (isendorseoffline) {
                                showSnackBarRed("Mail option is not for this case");
                            } else {
                                sentManifestMail(true);
                            }
                        } else {
                            // Without a network, this path goes straight to Bluetooth, ignoring
                            // isUsb, and then shows "No network" even though printing may go
                            // ahead.
                            if (Constants.mBluetoothSocket == null) {
                                if (mBluetoothAdapter != null) {
                                    if (!mBluetoothAdapter.isEnabled()) {
                                        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                        startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
                                    } else {
                                        Intent serverIntent = new Intent(Aftersubmit.this, DeviceListActivity.class);
                                        startActivityForResult(serverIntent, REQUEST_CONNECT_DEVICE);
                                    }
                                }
                            } else {
                                show_Progres_Dialog();
                                printdata();
                            }
                            showSnackBarRed("No network");
                        }
                    } else if (checkboxmail.isChecked()) {
                        re_function = "Re-Sent";
                        if (NetworkUtils.isNetworkAvailable(Aftersubmit.this)) {
                            if (isendorseoffline) {
                                showSnackBarRed("Mail option is not for this case");
                            } else {
                                sentManifestMail(false);
                            }
                        } else {
                            showSnackBarRed("No network");
                        }
                    } else {
                        re_function = "Re-Print";
                        // Print-only transport choice: with both transports available the user
                        // picks one; with only USB, isUsb becomes 1. A Bluetooth socket, or
                        // nothing at all, falls back to Bluetooth, whose branch in printerFormat
                        // prompts the user to enable Bluetooth or pick a device.
                        if (checkisbluetoothConnected()&&checkisUsbconnect()) {
                            showPrinterdialog();
                        }else if(checkisUsbconnect()){
                            isUsb = 1;
                            printerFormat();
                        }else if(checkisbluetoothConnected()){
                            isUsb = 0;
                            printerFormat();
                        }
                        else{
                            isUsb = 0;
                            printerFormat();
                        }
                    }
                } else {
                    showSnackBarRed("Please select one option");
                }

                break;

            case R.id.btn_login:
                if (checkbox_print.isChecked() || checkboxmail.isChecked()) {
                    // Same choices as the reprint button, except when both options are ticked and
                    // there is no network. It then prints through the transport already chosen, or
                    // opens the chooser while isUsb is still -1.
                    if (checkbox_print.isChecked() && checkboxmail.isChecked()) {
                        re_function = "Re-Print";
                        if (NetworkUtils.isNetworkAvailable(Aftersubmit.this)) {
                            if (isendorseoffline) {
                                showSnackBarRed("Mail option is not for this case");
                            } else {
                                sentManifestMail(true);
                            }
                        } else {
                            showSnackBarRed("Mail option is not for this case");
                            if (isUsb == -1) {
                                showPrinterdialog();
                            } else {
                                Utils.checklog("pnlyprint");
                                printerFormat();
                            }
                            showSnackBarRed("No network");
                        }
                    } else if (checkboxmail.isChecked()) {
                        re_function = "Re-Sent";
                        if (NetworkUtils.isNetworkAvailable(Aftersubmit.this)) {
                            if (isendorseoffline) {
                                showSnackBarRed("Mail option is not for this case");
                            } else {
                                sentManifestMail(false);
                            }

                        } else {
                            showSnackBarRed("No network");
                        }
                    } else {
                        re_function = "Re-Print";
                        if(checkisbluetoothConnected()&&checkisUsbconnect()) {
                            Utils.checklog("");
                            showPrinterdialog();
                        }else if(checkisUsbconnect()){
                            Utils.checklog("");
                            isUsb = 1;
                            System.out.println("");
                            printerFormat();
                        }else if(checkisbluetoothConnected()){
                            Utils.checklog("");
                            isUsb = 0;
                            printerFormat();
                        }
                        else{
                            Utils.checklog("");
                            isUsb = 0;
                            printerFormat();
                        }
                    }
                } else {
                    showSnackBarRed("Please select one option");
                }
                break;
        }
    }





    /**
     * Sends the manifest mail and, when isprinter is true, continues with printing from the
     * callback whether the mail succeeds or fails.
     */
    private void sentManifestMail(boolean isprinter) {
        show_Progres_Dialog();
        WebService apiService = ApiClient.getClient().create(WebService.class);
        // createMailformat runs twice, once for the log and once for the request. The database is
        // read twice and each payload carries its own uid from Constants.getdateTime(), so the
        // logged text can differ from the one sent.
        System.out.println("============= mail format " + createMailformat());
        Call<Mailresponse> call = apiService.sendmail(createMailformat());
        // Retrofit's Android default delivers callbacks on the main thread, so the views can be
        // touched inside them.
        call.enqueue(new retrofit2.Callback<Mailresponse>() {
            @Override
            public void onResponse(Call<Mailresponse> call, Response<Mailresponse> response) {
                dismiss_Progres_Dialog();
                if (response.isSuccessful()) {
                    // The button label changes as soon as the HTTP call succeeds, before the
                    // body's own success flag is checked.
                    btn_reprint.setText(re_function);
                    Log.e("Success", new Gson().toJson(response.body()));
                    // response.body() must be non-null for a successful response, and success is
                    // signalled by the string "true", not a boolean.
                    if (response.body().getIsSuccess().equals("true")) {
                        showSnackBarGreen(response.body().getMessage());
                        checkboxmail.setChecked(false);
                        Handler handler = new Handler();
                        // Printing starts 1000 ms later on the main thread and uses the same
                        // transport rules as a print-only click.
                        handler.postDelayed(() -> {
                            if(isprinter){
                                re_function = "Re-Print";
                                if(checkisbluetoothConnected()&&checkisUsbconnect()) {
                                    showPrinterdialog();
                                }else if(checkisUsbconnect()){
                                    isUsb = 1;
                                    printerFormat();
                                }else if(checkisbluetoothConnected()){
                                    isUsb = 0;
                                    printerFormat();
                                }
                                else{
                                    isUsb = 0;
                                    printerFormat();
                                }
                            }
                        }, 1000);
                    } else {
                        showSnackBarRed(response.body().getMessage());
                    }
                } else {
                    // An HTTP error still clears the mail checkbox and, if printing was requested,
                    // prints with the chosen transport or asks for one.
                    showSnackBarRed("Server error");
                    checkboxmail.setChecked(false);
                    if(isprinter){
                        if (isUsb == -1) {
                            showPrinterdialog();
                        } else {
                            printerFormat();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<Mailresponse> call, Throwable t) {
                // A transport failure behaves like an HTTP error but shows no message.
                dismiss_Progres_Dialog();
                checkboxmail.setChecked(false);
                if(isprinter){
                    if (isUsb == -1) {
                        showPrinterdialog();
                    } else {
                        printerFormat();
                    }
                }
                t.printStackTrace();
            }
        });

    }

    private String createMailformat() {
        // Roles other than "3" and "4", and any endorsement, get the single client entry. Roles
        // "3" and "4" without endorsement get one entry per sub-center.
        if ((!Constants.ROLEID.equals("4") && !Constants.ROLEID.equals("3")) || isendorse) {
            // One summary entry for all bags of the client
            JSONArray jsonArray = new JSONArray();
            JSONObject nameObject = new JSONObject();
            try {
                nameObject.put("clientName", getDb().hcf_dao().getname(Clientid));
                nameObject.put("clientId", Clientid);

                int bluecount = 0;
                int redcount = 0;
                int greencount = 0;
                int whitecount = 0;
                int cytoccount = 0;
                int projectIdcount = 0;
                double blueweight = 0.0;
                double redweight = 0.0;
                double greenweight = 0.0;
                double whiteweight = 0.0;
                double cytoweight = 0.0;
                double projectweight = 0.0;

                // Colour codes "0" to "5" map to the y, r, b, w, c and o keys; a bag with any
                // other code is left out of both the counts and the weights.
                for (int j = 0; j < localtempbaglist.size(); j++) {
                    if (localtempbaglist.get(j).getColourcode().equals("0")) {
                        // With isendorse, the count is replaced by the intent counter instead of
                        // incremented, so a colour's count equals its counter when at least one
                        // bag has that colour, and 0 otherwise. Two red bags with redcouter1 = 5
                        // give rBags 5, while rWeight is the sum of the two weights.
                        greencount = isendorse ? yellocouter1 : greencount + 1;
                        // Weights are parsed as float and widened to double, so "0.1" adds
                        // 0.10000000149011612. A non-numeric weight throws, and the catch below
                        // logs it and returns an empty payload.
                        greenweight = greenweight + Float.parseFloat(localtempbaglist.get(j).getWeight());
                    } else if (localtempbaglist.get(j).getColourcode().equals("1")) {
                        redcount = isendorse ? redcouter1 : redcount + 1;
                        redweight = redweight + Float.parseFloat(localtempbaglist.get(j).getWeight());
                    } else if (localtempbaglist.get(j).getColourcode().equals("2")) {
                        bluecount = isendorse ? bluecouter1 : bluecount + 1;
                        blueweight = blueweight + Float.parseFloat(localtempbaglist.get(j).getWeight());
                    } else if (localtempbaglist.get(j).getColourcode().equals("3")) {
                        whitecount = isendorse ? whitecouter1 : whitecount + 1;
                        whiteweight = whiteweight + Float.parseFloat(localtempbaglist.get(j).getWeight());
                    } else if (localtempbaglist.get(j).getColourcode().equals("4")) {
                        cytoccount = isendorse ? cytoxiccouter1 : cytoccount + 1;
                        cytoweight = cytoweight + Float.parseFloat(localtempbaglist.get(j).getWeight());
                    } else if (localtempbaglist.get(j).getColourcode().equals("5")) {
                        projectIdcount = isendorse ? othercouter1 : projectIdcount + 1;
                        projectweight = projectweight + Float.parseFloat(localtempbaglist.get(j).getWeight());
                    }
                }
                nameObject.put("subCentreName", "");
                nameObject.put("subCentreId", "");
                nameObject.put("town", getDb().town_dao().gettownbyid(getDb().hcf_dao().gettownid(Clientid)));
                nameObject.put("dateTime", datetime);

                nameObject.put("yBags", greencount);
                nameObject.put("yWeight", greenweight);
                // facilityId is added only when the session holds a non-null, non-empty facility
                // name.
                if (sessionManager.getFACName() != null && !sessionManager.getFACName().isEmpty()) {
                    nameObject.put("facilityId", sessionManager.getFACName());
                }
                nameObject.put("rBags", redcount);
                nameObject.put("rWeight", redweight);
                nameObject.put("bBags", bluecount);
                nameObject.put("bWeight", blueweight);
                nameObject.put("wBags", whitecount);
                nameObject.put("wWeight", whiteweight);
                nameObject.put("cBags", cytoccount);
                nameObject.put("cWeight", cytoweight);
                nameObject.put("oBags", projectIdcount);
                nameObject.put("oWeight", projectweight);

                // tWeight is written as a string, while the per-colour weights and tBags are
                // numbers.
                Double sum = greenweight + redweight + blueweight + whiteweight + cytoweight + projectweight;
                nameObject.put("tBags", greencount + redcount + bluecount + whitecount + cytoccount + projectIdcount);
                // Each entry gets its own uid from Constants.getdateTime().
                nameObject.put("uid", Constants.getdateTime());
                nameObject.put("tWeight", String.valueOf(sum));

                jsonArray.put(nameObject);
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
            return jsonArray.toString();
        } else {
            // One entry per sub-center
            JSONArray jsonArray = new JSONArray();
            // Sub-center codes are deduplicated through a HashSet, so the entries follow the set's
            // iteration order rather than the order of the bags.
            List<String> subcenterlist = new ArrayList<>();
            for (int i = 0; i < localtempbaglist.size(); i++) {
                subcenterlist.add(localtempbaglist.get(i).getSubcenter());
            }
            HashSet<String> set = new HashSet<String>();
            set.addAll(subcenterlist);
            subcenterlist.clear();
            subcenterlist.addAll(set);
            for (int i = 0; i < subcenterlist.size(); i++) {
                System.out.println("============subcenterlist.size()" + subcenterlist.size());
                List<TempBag> localtempbaglistnew = new ArrayList<>();
                for (int j = 0; j < localtempbaglist.size(); j++) {
                    if (localtempbaglist.get(j).getSubcenter().equals(subcenterlist.get(i))) {
                        localtempbaglistnew.add(localtempbaglist.get(j));
                    }
                }
                JSONObject nameObject = new JSONObject();
                try {
                    nameObject.put("clientName", getDb().hcf_dao().getname(Clientid));
                    nameObject.put("clientId", Clientid);
                    // userId carries the client id as well.
                    nameObject.put("userId", Clientid);

                    int bluecount = 0;
                    int redcount = 0;
                    int greencount = 0;
                    int whitecount = 0;
                    int cytoccount = 0;
                    int projectIdcount = 0;
                    double blueweight = 0.0;
                    double redweight = 0.0;
                    double greenweight = 0.0;
                    double whiteweight = 0.0;
                    double cytoweight = 0.0;
                    double projectweight = 0.0;

                    // Counts here are always incremented, since this branch is only reached when
                    // isendorse is false.
                    for (int j = 0; j < localtempbaglistnew.size(); j++) {
                        if (localtempbaglistnew.get(j).getColourcode().equals("0")) {
                            greencount++;
                            greenweight = greenweight + Float.parseFloat(localtempbaglistnew.get(j).getWeight());
                        } else if (localtempbaglistnew.get(j).getColourcode().equals("1")) {
                            redcount++;
                            redweight = redweight + Float.parseFloat(localtempbaglistnew.get(j).getWeight());
                        } else if (localtempbaglistnew.get(j).getColourcode().equals("2")) {
                            bluecount++;
                            blueweight = blueweight + Float.parseFloat(localtempbaglistnew.get(j).getWeight());
                        } else if (localtempbaglistnew.get(j).getColourcode().equals("3")) {
                            whitecount++;
                            whiteweight = whiteweight + Float.parseFloat(localtempbaglistnew.get(j).getWeight());
                        } else if (localtempbaglistnew.get(j).getColourcode().equals("4")) {
                            cytoccount++;
                            cytoweight = cytoweight + Float.parseFloat(localtempbaglistnew.get(j).getWeight());
                        } else if (localtempbaglistnew.get(j).getColourcode().equals("5")) {
                            projectIdcount++;
                            projectweight = projectweight + Float.parseFloat(localtempbaglistnew.get(j).getWeight());
                        }
                    }
                    // Sub-center name looked up by its code; the code itself goes into
                    // subCentreId.
                    nameObject.put("subCentreName", getDb().subCenter_dao().getsubcenterbycode(subcenterlist.get(i)));
                    nameObject.put("subCentreId", subcenterlist.get(i));
                    nameObject.put("town", getDb().town_dao().gettownbyid(getDb().hcf_dao().gettownid(Clientid)));
                    nameObject.put("dateTime", datetime);

                    nameObject.put("yBags", greencount);
                    nameObject.put("yWeight", greenweight);
                    nameObject.put("rBags", redcount);
                    if (sessionManager.getFACName() != null && !sessionManager.getFACName().isEmpty()) {
                        nameObject.put("facilityId", sessionManager.getFACName());
                    }
                    nameObject.put("rWeight", redweight);
                    nameObject.put("bBags", bluecount);
                    nameObject.put("bWeight", blueweight);
                    nameObject.put("wBags", whitecount);
                    nameObject.put("wWeight", whiteweight);
                    nameObject.put("cBags", cytoccount);
                    nameObject.put("cWeight", cytoweight);
                    nameObject.put("oBags", projectIdcount);
                    nameObject.put("oWeight", projectweight);

                    Double sum = greenweight + redweight + blueweight + whiteweight + cytoweight + projectweight;
                    nameObject.put("tBags", greencount + redcount + bluecount + whitecount + cytoccount + projectIdcount);
                    nameObject.put("uid", Constants.getdateTime());
                    nameObject.put("tWeight", String.valueOf(sum));

                    jsonArray.put(nameObject);
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }
            return jsonArray.toString();
        }

    }


    /**
     * Make Printer format
     */



    public void printerFormat() {
        // Builds the receipts into allrecit, then hands them to the chosen transport. The offline
        // endorsement case yields one receipt listing the endorsed slips; every other case yields
        // one receipt per distinct sub-center code in the bag list.
        Utils.checklog("prints");
        Log.e("bnothistory==>",String.valueOf(bnothistory));

        // Offline with an empty Clientid falls through to the sub-center branch, where the empty
        // bag list produces no receipts.
        if (!Clientid.equals("") && isendorseoffline) {
            Utils.checklog("isendorseoffline");
            // Cleared first so that a reprint does not repeat older receipts.
            allrecit.clear();
            RECIPT = "";
            String facility = Utils.getFacility() + "\n\n";
            String header = Utils.getconstantheader(0) + "\n";
            String[] date = datetime.split(" ");
            String datetimesingle = "";
            if (Constants.ROLEID.equals("3")) {
                String msg_headerpax_row = "";
                // In this branch isendorseoffline is true, so role "3" always gets the ENDST row
                // here.
                if (isendorse || isendorseoffline) {
                    msg_headerpax_row = "ENDST           "+date[0] + "::" + date[1];
                } else {
                    msg_headerpax_row = "SCAN             "+date[0] + "::" + date[1];
                }
                datetimesingle = String.format("", msg_headerpax_row);
            }  else {
                String msg_headerpax_row = "                 " + date[0] + "::" + date[1];
                datetimesingle = String.format("", msg_headerpax_row);
            }
            String town = getDb().town_dao().gettownbyid(getDb().hcf_dao().gettownid(Clientid));
            String clientname = getDb().hcf_dao().getname(Clientid);
            String district = getDb().districtdao().getdistrictname(getDb().hcf_dao().getdistrictid(Clientid));
            clientname = String.format("", clientname + " (" + Clientid + ")");
            town = String.format("", town + " ; " + district);
            String endorsedata = String.format("", "Following slips have been endorsed :");
            // Appends one line per slip: collection date, " :: ", collection time.
            for (int i = 0; i < unEndorsedDataArrayList.size(); i++) {
                endorsedata += unEndorsedDataArrayList.get(i).getCollectionDate() +
                        " :: " + unEndorsedDataArrayList.get(i).getCollectionTime() + "\n";
            }
            if (bnothistory==false) {
                RECIPT = facility +
                        "" + header.replace("", "") +
                        "" + datetimesingle + clientname + town +
                        "" + endorsedata +
                        "Since you were offline so slips would be processed as soon as you get net connectivity\n";
            } else {
                RECIPT = facility +
                        "" + header.replace("", "") +
                        "" + datetimesingle + clientname + town +
                        "" + endorsedata +
                        "Since you were offline so slips would be processed as soon as you get net connectivity\n";
            }
            Utils.checklog("RECIPT==>" + RECIPT);
            allrecit.add(RECIPT);

            // USB goes through checkUSB; any other value, including -1, goes through Bluetooth.
            if (isUsb == 1) {
                System.out.println("");
                checkUSB();
            } else {
                mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                // Without a socket, a null adapter means nothing happens, a disabled adapter
                // starts the enable request, and an enabled one opens the device list. Both
                // results continue in onActivityResult.
                if (Constants.mBluetoothSocket == null) {
                    if (mBluetoothAdapter != null) {
                        if (!mBluetoothAdapter.isEnabled()) {
                            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                            startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
                        } else {
                            Utils.checklog("notconnect");
                            Intent serverIntent = new Intent(Aftersubmit.this, DeviceListActivity.class);
                            startActivityForResult(serverIntent, REQUEST_CONNECT_DEVICE);
                        }
                    }
                } else {
                    // An existing socket prints at once under a progress dialog.
                    show_Progres_Dialog();
                    printdata();
                }
            }

        } else {
            Utils.checklog("isendorseonline");
            allrecit.clear();
            RECIPT = "";
            // Distinct sub-center codes from the bag list, deduplicated through a HashSet, so the
            // receipts come out in set iteration order.
            List<String> subcenterlist = new ArrayList<>();
            if (Constants.ROLEID.equals("3") ||isStore()) {
                Utils.checklog("isendorseonline1");
                for (int i = 0; i < localtempbaglist.size(); i++) {
                    subcenterlist.add(localtempbaglist.get(i).getSubcenter());
                }
                Log.e("sublistcenet==>",String.valueOf(subcenterlist.size()));
                HashSet<String> set = new HashSet<String>();
                set.addAll(subcenterlist);
                subcenterlist.clear();
                subcenterlist.addAll(set);
            } else {
                Utils.checklog("isendorseonline2");
                for (int i = 0; i < localtempbaglist.size(); i++) {
                    subcenterlist.add(localtempbaglist.get(i).getSubcenter());
                }
                HashSet<String> set = new HashSet<String>();
                set.addAll(subcenterlist);
                subcenterlist.clear();
                subcenterlist.addAll(set);
            }
            Utils.checklog("isendorseonline3");
            // Gathers the bags that carry each code. Every code came from at least one bag, so
            // get(0) on the group further down never meets an empty list.
            for (int i = 0; i < subcenterlist.size(); i++) {
                List<TempBag> localtempbaglistnew = new ArrayList<>();
                if (Constants.ROLEID.equals("3") || isStore()) {
                    Utils.checklog("isendorseonline4");
                    for (int j = 0; j < localtempbaglist.size(); j++) {
                        Utils.checklog("isendorseonline5=="+String.valueOf(j));
                        if (localtempbaglist.get(j).getSubcenter().equals(subcenterlist.get(i))) {
                            Utils.checklog("isendorseonline==6"+subcenterlist.get(i));
                            localtempbaglistnew.add(localtempbaglist.get(j));
                        }
                    }
                } else {
                    Utils.checklog("isendorseonline7");
                    for (int j = 0; j < localtempbaglist.size(); j++) {
                        if (localtempbaglist.get(j).getSubcenter().equals(subcenterlist.get(i))) {
                            Utils.checklog("isendorseonline9"+subcenterlist.get(i));
                            localtempbaglistnew.add(localtempbaglist.get(j));
                        }
                    }
                }
                String facility = Utils.getFacility() + "\n\n";
                String header;
                // Header variant: role "4" with selected role "2" uses 2, role "4" with any other
                // selection uses 1, and every other role uses 0.
                if (Constants.ROLEID.equals("4")) {
                    Utils.checklog("ROLEID4");
                    System.out.println("===========localtempbaglistnew" + localtempbaglistnew.get(0).getId());
                    Log.e("useriid==>",getDb().userdao().getselectrole(user.getId()));
                    if (getDb().userdao().getselectrole(user.getId()).equals("2")) {
                        header = Utils.getconstantheader(2) + "\n";
                    } else {
                        header = Utils.getconstantheader(1) + "\n";
                    }
                } else {
                    header = Utils.getconstantheader(0) + "\n";
                }
                String[] date = datetime.split(" ");
                String datetimesingle = "";
                // Timestamp row: role "3" is labelled as a scan or an endorsement, role "5" has no
                // label, and any other role is indented.
                if (Constants.ROLEID.equals("3")) {
                    Utils.checklog("ROLEID3");
                    String msg_headerpax_row = "";
                    if (isendorse || isendorseoffline) {
                        msg_headerpax_row = "ENDST           "+date[0] + "::" + date[1];
                    } else {
                        msg_headerpax_row = "SCAN             "+date[0] + "::" + date[1];
                    }
                    datetimesingle = String.format("", msg_headerpax_row);
                } else {
                    if (Constants.ROLEID.equals("5")) {
                        Utils.checklog("ROLEID5");
                        String msg_headerpax_row = "" + date[0] + "::" + date[1];
                        datetimesingle = String.format("", msg_headerpax_row);
                    } else {
                        String msg_headerpax_row = "                 " + date[0] + "::" + date[1];
                        datetimesingle = String.format("", msg_headerpax_row);
                    }
                }
                String town = getDb().town_dao().gettownbyid(getDb().hcf_dao().gettownid(Clientid));
                String clientname = getDb().hcf_dao().getname(Clientid);
                String district = getDb().districtdao().getdistrictname(getDb().hcf_dao().getdistrictid(Clientid));
                String subcentername = "";
                // Used only by the role "4" receipt when bnothistory is true.
                String newheader=Utils.newheader(town,Clientid);
                Log.e("newheader==>",newheader+"  "+town+"  "+Clientid);


                if (Constants.ROLEID.equals("3") || isStore()) {
                    String subcenterid = localtempbaglistnew.get(0).getSubcenter();
                    Utils.checklog("");
                    subcentername = getDb().subCenter_dao().getsubcenterbycode(subcenterid);
                } else {
                    Utils.checklog("");
                    String subcenterid = localtempbaglistnew.get(0).getSubcenter();
                    subcentername = getDb().subCenter_dao().getsubcenterbycode(subcenterid);
                }
                String newheader1=newheader;
                // Pads the client name with spaces to at least 22 characters: a 15-character name
                // gets 7 spaces, and a name of 22 or more gets none.
                int value = clientname.length();
                int leftspence = 0;
                if (value < 22) {
                    leftspence = 22 - value;
                }
                for (int k = 0; k < leftspence; k++) {
                    clientname = clientname + " ";
                }

                clientname = String.format("", clientname + " (" + Clientid + ")");
                town = String.format("", town + " ; " + district);
                Log.e("headtown==>",town);
                int leftspence2 = 0;
                int value2 = 0;
                // A null sub-center name, when the code has no row, counts as length 0.
                if (subcentername != null) {
                    Utils.checklog("");
                    value2 = subcentername.length();
                } else {
                    Utils.checklog("");
                    value2 = 0;
                }

                if (value2 < 18) {
                    Utils.checklog("");
                    leftspence2 = 18 - value2;
                }

                // The loop runs leftspence2 + 1 times, so a 10-character name gets 9 spaces and
                // ends at 19 characters, and even a name of 18 or more gets one. A null name
                // becomes the text "null" followed by spaces, which the replace("null", "") below
                // strips.
                for (int k = 0; k <= leftspence2; k++) {
                    Utils.checklog(""+String.valueOf(k));
                    subcentername = subcentername + " ";
                }
                String subcenterstring = "";
                // Code "00" is printed with the code itself turned into a space; for any other
                // code, role "3" gets no sub-center text.
                if (subcenterlist.get(i).equals("00")) {
                    Utils.checklog("");
                    subcenterstring = String.format("", "" + subcentername.replace("null", "") + ""
                            + subcenterlist.get(i).replace("00", " ") + "");
                } else {
                    Utils.checklog("");
                    if (Constants.ROLEID.equals("3")) {
                        subcenterstring = String.format("", "");
                    } else {
                        if(subcentername!=null&&subcentername.isEmpty()) {
                            subcenterstring = String.format("", "" + subcentername.replace("null", "") + ""
                                    + subcenterlist.get(i) + "");
                        }
                        else{
                            subcenterstring = String.format("", "" + subcentername.replace("null", "") + ""
                                    + subcenterlist.get(i) + "");
                        }
                    }
                }

                // Per-colour totals for this sub-center, using the same colour codes and the same
                // isendorse counter replacement as the mail payload.
                int bluecountsingle = 0;
                int redcountsingle = 0;
                int yellowcountsingle = 0;
                int whitecountsingle = 0;
                int cytoccountsingle = 0;
                int projectIdcountsingle = 0;
                double blueweightsingle = 0.0;
                double redweightsingle = 0.0;
                double yellowweightsingle = 0.0;
                double whiteweightsingle = 0.0;
                double cytoweightsingle = 0.0;
                double projectweightsingle = 0.0;
                for (int j = 0; j < localtempbaglistnew.size(); j++) {
                    if (localtempbaglistnew.get(j).getColourcode().equals("0")) {
                        yellowcountsingle = isendorse == true ? yellocouter1 : yellowcountsingle + 1;
                        yellowweightsingle = yellowweightsingle + Float.parseFloat(localtempbaglistnew.get(j).getWeight());
                    } else if (localtempbaglistnew.get(j).getColourcode().equals("1")) {
                        redcountsingle = isendorse == true ? redcouter1 : redcountsingle + 1;
                        redweightsingle = redweightsingle + Float.parseFloat(localtempbaglistnew.get(j).getWeight());
                    } else if (localtempbaglistnew.get(j).getColourcode().equals("2")) {
                        bluecountsingle = isendorse == true ? bluecouter1 : bluecountsingle + 1;
                        blueweightsingle = blueweightsingle + Float.parseFloat(localtempbaglistnew.get(j).getWeight());
                    } else if (localtempbaglistnew.get(j).getColourcode().equals("3")) {
                        whitecountsingle = isendorse == true ? whitecouter1 : whitecountsingle + 1;
                        whiteweightsingle = whiteweightsingle + Float.parseFloat(localtempbaglistnew.get(j).getWeight());
                    } else if (localtempbaglistnew.get(j).getColourcode().equals("4")) {
                        cytoccountsingle = isendorse == true ? cytoxiccouter1 : cytoccountsingle + 1;
                        cytoweightsingle = cytoweightsingle + Float.parseFloat(localtempbaglistnew.get(j).getWeight());
                    } else if (localtempbaglistnew.get(j).getColourcode().equals("5")) {
                        projectIdcountsingle = isendorse == true ? othercouter1 : projectIdcountsingle + 1;
                        projectweightsingle = projectweightsingle + Float.parseFloat(localtempbaglistnew.get(j).getWeight());
                    }
                }
                // Table rows: category label, bag count right-aligned by setdataforbagcount, and
                // weight passed through Utils.formattedDouble and Utils.weightsumformat.
                String catheading = String.format("", "    CATEGORY", " BAGS", "");
                String dash = String.format("", "    --------", " ----", "   ------");
                String yellow = String.format("", "    YELLOW  ", " " + setdataforbagcount(yellowcountsingle), "   " + Utils.weightsumformat(String.valueOf(Utils.formattedDouble(yellowweightsingle))));
                String red = String.format("", "    RED     ", " " + setdataforbagcount(redcountsingle), "   " + Utils.weightsumformat(String.valueOf(Utils.formattedDouble(redweightsingle))));
                String blue = String.format("", "    BLUE    ", " " + setdataforbagcount(bluecountsingle), "   " + Utils.weightsumformat(String.valueOf(Utils.formattedDouble(blueweightsingle))));
                String white = String.format("", "    WHITE   ", " " + setdataforbagcount(whitecountsingle), "   " + Utils.weightsumformat(String.valueOf(Utils.formattedDouble(whiteweightsingle))));
                String cyto = String.format("", "    CYTO    ", " " + setdataforbagcount(cytoccountsingle), "   " + Utils.weightsumformat(String.valueOf(Utils.formattedDouble(cytoweightsingle))));
                String other = String.format("", "    OTHERS  ", " " + setdataforbagcount(projectIdcountsingle), "   " + Utils.weightsumformat(String.valueOf(Utils.formattedDouble(projectweightsingle))));
                Double sumsingle = yellowweightsingle + redweightsingle + blueweightsingle + whiteweightsingle + cytoweightsingle + projectweightsingle;
                String total = String.format("", "    TOTAL   ", " " + setdataforbagcount(yellowcountsingle + redcountsingle + bluecountsingle + whitecountsingle + cytoccountsingle + projectIdcountsingle),
                        "   " + Utils.weightsumformat(String.valueOf(Utils.formattedDouble(sumsingle))));
                String if_version = "";
                // Footer with the unsent batch count from shortbytime and the version text.
                if_version = String.format("", ""+(unsendcount2>0?"<S>UNSENT COUNT:"+unsendcount2+"":"<S>UNSENT COUNT:0<S>")+""+version);
                // When bnothistory is true, role "4" receipts use newheader1 in place of the
                // client and town lines; other roles print the client and town lines either way.
                if (Constants.ROLEID.equals("4")) {
                    Log.e("consoleif==>",""+String.valueOf(bnothistory));
                    if (bnothistory==false) {
                        RECIPT = facility +
                                "" + header.replace("", "") +
                                "" + datetimesingle + clientname + town + "" + subcenterstring +
                                "" + catheading +
                                 dash + yellow +

                                  red+  blue +white + cyto + other + "" + total + if_version;
                    } else {
                        RECIPT = facility +
                                ""+newheader1+"" + header.replace("", "") +
                                "" + datetimesingle+"" +subcenterstring+"" + catheading +
                                 dash + yellow + red + blue +
                                white + cyto + other + "" + total + if_version;
                    }

                } else {
                    Log.e("consoleif==>",""+String.valueOf(bnothistory));
                    if (bnothistory==false) {
                        RECIPT = facility +
                                "" + header.replace("", "") +
                                "" + datetimesingle + clientname + town + "" + subcenterstring +
                                "" + catheading +
                                 dash + yellow +
                                 red +
                                 blue +
                                 white +
                                 cyto +
                                other + "" + total + if_version;
                    }
                    else{
                        RECIPT = facility +
                                "" + header.replace("", "") +
                                "" + datetimesingle + clientname + town + "" + subcenterstring +
                                "" + catheading +
                                dash + yellow + red + blue + white +
                                cyto +
                                other + "" + total + if_version;
                    }
                }

                Utils.checklog("");
                System.out.println("Printer=========" + RECIPT);
                // Adds one receipt per sub-center, in loop order.
                allrecit.add(RECIPT);
            }
            // Same dispatch as in the offline branch.
            if (isUsb == 1) {
                checkUSB();
            } else {
                mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                if (Constants.mBluetoothSocket == null) {
                    if (mBluetoothAdapter != null) {
                        if (!mBluetoothAdapter.isEnabled()) {
                            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                            startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
                        } else {
                            Intent serverIntent = new Intent(Aftersubmit.this, DeviceListActivity.class);
                            startActivityForResult(serverIntent, REQUEST_CONNECT_DEVICE);
                        }
                    }
                } else {
                    show_Progres_Dialog();
                    printdata();
                }
            }
        }
    }

    /**
     * Right-aligns a count to four characters: 7 becomes "   7", 42 "  42" and 123 " 123", while
     * 1234 and longer stay unpadded. The sign counts toward the length, so -5 becomes "  -5".
     */
    private String setdataforbagcount(int bag) {
        String count = "";
        if (String.valueOf(bag).length() == 1) {
            count = "   " + String.valueOf(bag);
        } else if (String.valueOf(bag).length() == 2) {
            count = "  " + String.valueOf(bag);
        } else if (String.valueOf(bag).length() == 3) {
            count = " " + String.valueOf(bag);
        } else {
            count = String.valueOf(bag);
        }
        return count;
    }

    /**
     * Receipts waiting to print; every printerFormat call rebuilds it, and printdata and print
     * read it in order.
     */
    List<String> allrecit = new ArrayList<>();


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CONNECT_DEVICE:

                // -1 is RESULT_OK. The chosen address is stored in Constants.Bluetoothdeviceadress
                // and resolved through the adapter that printerFormat set.
                if (resultCode == -1) {
                    String str = data.getExtras()
                            .getString("DeviceAddress");
                    Constants.Bluetoothdeviceadress = str;
                    System.out.println("====comming address" + str);
                    mBluetoothDevice = mBluetoothAdapter
                            .getRemoteDevice(str);
                    // printdata is passed as the callback to printAfterConnect, and the progress
                    // dialog is shown alongside.
                    printAfterConnect(this, () -> printdata());
                    show_Progres_Dialog();
                }
                break;
            case REQUEST_ENABLE_BT:

                // Once the user enables Bluetooth, the device list opens right away; a refusal
                // ends the flow.
                if (resultCode == RESULT_OK) {
                    Intent serverIntent = new Intent(Aftersubmit.this, DeviceListActivity.class);
                    startActivityForResult(serverIntent, REQUEST_CONNECT_DEVICE);
                }
                break;
        }
    }

    /**
     * Opens the Bluetooth socket unless one is already open: it creates an RFCOMM socket for
     * mBluetoothDevice, cancels discovery, connects, then messages mHandler. connect() blocks, so
     * this belongs on a worker thread.
     */
    @Override
    public void run() {
        try {
            if (Constants.mBluetoothSocket == null) {
                Constants.mBluetoothSocket = mBluetoothDevice
                        .createRfcommSocketToServiceRecord(UUID.fromString(applicationUUID));
                // Discovery is cancelled before connecting, because an active discovery slows the
                // connection.
                mBluetoothAdapter.cancelDiscovery();
                Constants.mBluetoothSocket.connect();
                mHandler.sendEmptyMessage(0);
            } else {
                Log.e("TAG", "Connected already");
            }
        } catch (IOException eConnectException) {
            Log.e("TAG", "CouldNotConnectToSocket", eConnectException);
            // Clearing the shared socket sends the next print attempt back through the
            // enable-or-pick flow.
            Constants.mBluetoothSocket = null;
            return;
        }
    }

    /**
     * Writes every receipt in allrecit, followed by the logo, to the Bluetooth printer, then
     * updates the buttons.
     */
    private void printdata() {
        // A null shared socket makes this throw, and the catch handles it. The stream field then
        // keeps whatever it held before, and the check below still requires the socket.
        try {
            mbtOutputStream = Constants.mBluetoothSocket
                    .getOutputStream();
        } catch (Exception e) {
            dismiss_Progres_Dialog();
            e.printStackTrace();
            System.out.println("Aftersubmit======" + e.toString());
        }
        if (mbtOutputStream != null && Constants.mBluetoothSocket != null) {
            Utils.checklog(String.valueOf(allrecit.size()));
            // Each receipt is split into segments. Segments at odd positions are skipped, and each
            // even segment is split again into alternating parts written with different prefixes.
            for (int s = 0; s < allrecit.size(); s++) {
                System.out.println("===== new Format=================" + BILL);
                String[] arr = allrecit.get(s).split("");
                System.out.println("=========Split arr size" + arr.length);
                for (int m = 0; m < arr.length; m++) {
                    if (m % 2 != 0) {
                        System.out.println("====================Wrong case");
                    } else {
                        String refs[] = arr[m].split("");
                        for (int c = 0; c < refs.length; c++) {
                            if (c % 2 != 0) {
                                String pp = refs[c];
                                try {
                                    byte[] arrayOfByte2 = {};
                                    arrayOfByte2[2] = ((byte) (0x1 | arrayOfByte1[2]));
                                    mbtOutputStream.write(arrayOfByte2);
                                    mbtOutputStream.write(left);
                                    mbtOutputStream.write(pp.getBytes());
                                    isprint = true;
                                } catch (IOException e) {
                                    // A write failure clears the shared socket and isprint, so the
                                    // next attempt reconnects.
                                    dismiss_Progres_Dialog();
                                    e.printStackTrace();
                                    Constants.mBluetoothSocket = null;
                                    showSnackBarRed("Could not connect to bluetooth device please try again to connect");
                                    isprint = false;
                                }
                            } else {
                                // Within a part, pieces at even positions are written after left
                                // and format, and pieces at odd positions after left and a
                                // three-byte nobold command.
                                String refs1[] = refs[c].split("");
                                for (int d = 0; d < refs1.length; d++) {
                                    if (d == 0 || d % 2 == 0) {
                                        String value = refs1[d];
                                        try {
                                            mbtOutputStream.write(left);
                                            mbtOutputStream.write(format);
                                            mbtOutputStream.write(value.getBytes());
                                            isprint = true;
                                        } catch (IOException e) {
                                            dismiss_Progres_Dialog();
                                            e.printStackTrace();
                                            Constants.mBluetoothSocket = null;
                                            showSnackBarRed("Could not connect to bluetooth device please try again to connect");
                                            isprint = false;
                                        }

                                    } else {
                                        String pp = refs1[d];
                                        try {
                                            byte[] nobold = new byte[] {
                                                    (byte) 27, (byte) 33, 0
                                            };
                                            nobold[2] = ((byte) (0x8 | arrayOfByte1[2]));
                                            mbtOutputStream.write(left);
                                            mbtOutputStream.write(nobold);
                                            mbtOutputStream.write(pp.getBytes());
                                            isprint = true;
                                        } catch (IOException e) {
                                            dismiss_Progres_Dialog();
                                            e.printStackTrace();
                                            Constants.mBluetoothSocket = null;
                                            showSnackBarRed("Could not connect to bluetooth device please try again to connect");
                                            isprint = false;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // The logo follows the text of each receipt.
                printPhoto(R.drawable.butterflyprint1);
            }
            // Success needs the last write to have succeeded and the socket to still be set; the
            // login button is then replaced by the reprint button.
            if (isprint == true && Constants.mBluetoothSocket != null) {
                btn_reprint.setVisibility(View.VISIBLE);
                btn_login.setVisibility(View.GONE);
                dismiss_Progres_Dialog();
                // A socket that is set but no longer connected gets the restart-printer message
                // instead of the success message.
                if (mbtOutputStream != null && Constants.mBluetoothSocket.isConnected()) {
                    checkbox_print.setChecked(false);
                    showSnackBarGreen("Data successfully printed");
                    btn_reprint.setText(re_function);
                } else {
                    showSnackBarRed("Printer is not connected with your Device.Please restart your printer.");
                }
                Handler handler = new Handler();
                handler.postDelayed(() -> {
                }, 1000);
                System.out.println("Aftersubmit no device but back========== ");
            } else {
                dismiss_Progres_Dialog();
                System.out.println("Aftersubmit no device not back========== ");
            }

        } else {
            dismiss_Progres_Dialog();
            System.out.println("===== new Format=================" + BILL);
            showSnackBarRed("Please Connect Bluetooth Device");
        }
    }

    /**
     * Decodes a drawable, scales it with Utils.scaleDown to 350 and turns it into printer bytes
     * with Utilsprinter.decodeBitmap before writing. Exceptions are only logged, so a logo failure
     * never stops the receipt.
     */
    public void printPhoto(int img) {
        try {
            Bitmap bmp = BitmapFactory.decodeResource(
                    getResources(), img);
            bmp = Utils.scaleDown(bmp, 350, true);
            if (bmp != null) {
                byte[] command = Utilsprinter.decodeBitmap(bmp);
                printText(command);
            } else {
                Log.e("Print Photo error", "the file isn't exists");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("PrintTools", "the file isn't exists");
        }
    }

    /**
     * Writes the bytes, then two blank lines through printNewLine; an IOException marks the print
     * as failed. The log shows the array's identity, not its contents.
     */
    private void printText(byte[] msg) {
        try {
            Log.e("printtexttt", String.valueOf(msg.toString()));
            mbtOutputStream.write(msg);
            printNewLine();
            isprint = true;
        } catch (IOException e) {
            dismiss_Progres_Dialog();
            isprint = false;
            showSnackBarRed("Could not connect to bluetooth device please try again to connect");
            e.printStackTrace();
        }
    }

    /**
     * Writes the format prefix and two newlines; a failure here also resets isprint.
     */
    private void printNewLine() {
        try {
            mbtOutputStream.write(format);
            mbtOutputStream.write("\n\n".getBytes());
            isprint = true;
        } catch (IOException e) {
            isprint = false;
            showSnackBarRed("Could not connect to bluetooth device please try again to connect");
            e.printStackTrace();
        }
    }

    /**
     * Returns a new ARGB_8888 bitmap widened by paddingLeft, filled white, with the original drawn
     * at that x offset. A 300 by 100 image padded by 50 becomes 350 by 100, with the image
     * starting at x 50.
     */
    public Bitmap addPaddingLeftForBitmap(Bitmap bitmap, int paddingLeft) {
        Bitmap paddedBitmap = Bitmap.createBitmap(bitmap.getWidth() + paddingLeft, bitmap.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(paddedBitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, paddingLeft, 0, null);

        return paddedBitmap;
    }

    /**
     * Get USB Printer
     */
    private void checkUSB() {

        // An already opened connection prints at once; otherwise permission is requested, and
        // printing continues in mUsbReceiver.
        if (mConnection != null && mInterface != null) {
            System.out.println("");
            print(mConnection, mInterface);
        } else {
            System.out.println("");
            usbPrinter();
        }
    }


    /**
     * USB version of printPhoto: the interface is claimed before each bulk transfer, and a timeout
     * of 0 makes each transfer wait until it completes.
     */
    public void printphotoUsb(int img, UsbDeviceConnection connection, UsbInterface mInterface) {
        Bitmap bmp = BitmapFactory.decodeResource(
                getResources(), img);
        bmp = Utils.scaleDown(bmp, 350, true);
        if (bmp != null) {
            byte[] command = Utilsprinter.decodeBitmap(bmp);
            connection.claimInterface(mInterface, forceCLaim);
            connection.bulkTransfer(mEndPoint, command, command.length, 0);
            connection.claimInterface(mInterface, forceCLaim);
            connection.bulkTransfer(mEndPoint, "\n\n".getBytes(), "\n\n".getBytes().length, 0);

        } else {
            Log.e("Print Photo error", "the file isn't exists");
        }
    }

    /**
     * With true, claimInterface detaches a kernel driver that holds the interface.
     */
    private static Boolean forceCLaim = true;

    /**
     * Picks a USB device and asks for permission. The answer arrives as a broadcast to
     * mUsbReceiver, which opens the device and prints.
     */
    private void usbPrinter() {
        mUsbManager = (UsbManager) getSystemService(Context.USB_SERVICE);
        mDeviceList = mUsbManager.getDeviceList();
        mDeviceIterator = mDeviceList.values().iterator();

        String i = "";
        // The loop leaves mDevice on the last device returned by the map's iterator, whatever its
        // class.
        while (mDeviceIterator.hasNext()) {
            UsbDevice usbDevice1 = mDeviceIterator.next();
            i += "\n" +
                    "DeviceID: " + usbDevice1.getDeviceId() + "\n" +
                    "DeviceName: " + usbDevice1.getDeviceName() + "\n" +
                    "DeviceClass: " + usbDevice1.getDeviceClass() + " - "
                    + translateDeviceClass(usbDevice1.getDeviceClass()) + "\n" +
                    "DeviceSubClass: " + usbDevice1.getDeviceSubclass() + "\n" +
                    "VendorID: " + usbDevice1.getVendorId() + "\n" +
                    "ProductID: " + usbDevice1.getProductId() + "\n";

            usbDevice1.getInterfaceCount();
            mDevice = usbDevice1;

        }
        mPermissionIntent = PendingIntent.getBroadcast(this, 0, new Intent(ACTION_USB_PERMISSION), 0);
        IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
        // The receiver is registered on every call, before the request, so it is already listening
        // when the reply comes.
        registerReceiver(mUsbReceiver, filter);
        try {
            // With no device attached, mDevice may be null or left over from an earlier scan; an
            // exception from the request shows the connect-printer message.
            mUsbManager.requestPermission(mDevice, mPermissionIntent);
        } catch (Exception e) {
            e.printStackTrace();
            showSnackBarRed("Please connect printer device");
        }
    }

    /**
     * Handles the permission reply. On a grant it opens the device, takes interface 0 and its
     * endpoint 0 as the output endpoint, and prints; on a denial it shows a toast.
     */
    private final BroadcastReceiver mUsbReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ACTION_USB_PERMISSION.equals(action)) {
                // Locks on the receiver instance, so two replies cannot set the USB fields at the
                // same time.
                synchronized (this) {
                    UsbDevice usbDevice = (UsbDevice) intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                    // The extra defaults to false, so a reply without it counts as a denial.
                    if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                        if (usbDevice != null) {
                            mInterface = usbDevice.getInterface(0);
                            mEndPoint = mInterface.getEndpoint(0);
                            // openDevice returns null when the device cannot be opened; print then
                            // falls back to usbPrinter.
                            mConnection = mUsbManager.openDevice(usbDevice);
                            System.out.println("");
                            print(mConnection, mInterface);
                        }
                    } else {
                        Toast.makeText(context, "PERMISSION DENIED FOR THIS DEVICE", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    };

    /**
     * Returns a label for a USB device class constant, used in the device summary text; unlisted
     * classes get the default label.
     */
    private String translateDeviceClass(int deviceClass) {
        switch (deviceClass) {
            case UsbConstants.USB_CLASS_APP_SPEC:
                return "Application specific USB class";
            case UsbConstants.USB_CLASS_AUDIO:
                return "USB class for audio devices";
            case UsbConstants.USB_CLASS_CDC_DATA:
                return "USB class for CDC devices (communications device class)";
            case UsbConstants.USB_CLASS_COMM:
                return "USB class for communication devices";
            case UsbConstants.USB_CLASS_CONTENT_SEC:
                return "USB class for content security devices";
            case UsbConstants.USB_CLASS_CSCID:
                return "USB class for content smart card devices";
            case UsbConstants.USB_CLASS_HID:
                return "USB class for human interface devices (for example, mice and keyboards)";
            case UsbConstants.USB_CLASS_HUB:
                return "USB class for USB hubs";
            case UsbConstants.USB_CLASS_MASS_STORAGE:
                return "USB class for mass storage devices";
            case UsbConstants.USB_CLASS_MISC:
                return "USB class for wireless miscellaneous devices";
            case UsbConstants.USB_CLASS_PER_INTERFACE:
                return "USB class indicating that the class is determined on a per-interface basis";
            case UsbConstants.USB_CLASS_PHYSICA:
                return "USB class for physical devices";
            case UsbConstants.USB_CLASS_PRINTER:
                return "USB class for printers";
            case UsbConstants.USB_CLASS_STILL_IMAGE:
                return "USB class for still image devices (digital cameras)";
            case UsbConstants.USB_CLASS_VENDOR_SPEC:
                return "Vendor specific USB class";
            case UsbConstants.USB_CLASS_VIDEO:
                return "USB class for video devices";
            case UsbConstants.USB_CLASS_WIRELESS_CONTROLLER:
                return "USB class for wireless controller devices";
            default:
                return "Unknown USB class!";
        }
    }

    /**
     * USB counterpart of printdata with the same segment and part scheme, sending each piece by
     * bulk transfer after claiming the interface. Without a connection it restarts the permission
     * flow.
     */
    private void print(UsbDeviceConnection mConnection, UsbInterface mInterface) {
        System.out.println("" + allrecit.size());
        if (mConnection != null && mInterface != null) {
            System.out.println("");
            for (int oo = 0; oo < allrecit.size(); oo++) {
                String[] arr = allrecit.get(oo).split("");
                System.out.println("=========Split arr size" + arr.length);
                ArrayList<String> format1 = new ArrayList<>();
                ArrayList<String> format2 = new ArrayList<>();
                ArrayList<String> format3 = new ArrayList<>();
                for (int m = 0; m < arr.length; m++) {

                    // Unlike printdata, this path sends the odd segments, each after a three-byte
                    // command.
                    if (m % 2 != 0) {
                        format1.add(arr[m]);
                        String pp = arr[m];
                        mConnection.claimInterface(mInterface, forceCLaim);
                        byte[] nobold = new byte[] {

                        };
                        mConnection.bulkTransfer(mEndPoint, nobold, 3, 0);
                        mConnection.claimInterface(mInterface, forceCLaim);
                        mConnection.bulkTransfer(mEndPoint, pp.getBytes(), pp.getBytes().length, 0);

                    } else {
                        format2.add(arr[m]);
                        String refs[] = arr[m].split("");
                        for (int c = 0; c < refs.length; c++) {
                            if (c % 2 != 0) {
                                String pp = refs[c];

                                mConnection.claimInterface(mInterface, forceCLaim);
                                // Every piece is preceded by the left prefix, as on the Bluetooth
                                // path.
                                byte[] tableformat = left;
                                mConnection.bulkTransfer(mEndPoint, tableformat, tableformat.length, 0);
                                byte[] arrayOfByte2 = {};
                                arrayOfByte2[2] = ((byte) (0x1 | arrayOfByte1[2]));
                                mConnection.claimInterface(mInterface, forceCLaim);
                                mConnection.bulkTransfer(mEndPoint, arrayOfByte2, 3, 0);
                                mConnection.claimInterface(mInterface, forceCLaim);
                                mConnection.bulkTransfer(mEndPoint, pp.getBytes(), pp.getBytes().length, 0);

                            } else {
                                String refs1[] = refs[c].split("");
                                for (int d = 0; d < refs1.length; d++) {
                                    if (d == 0 || d % 2 == 0) {
                                        String value = refs1[d];
                                        mConnection.claimInterface(mInterface, forceCLaim);
                                        byte[] tableformat = left;
                                        mConnection.bulkTransfer(mEndPoint, tableformat, tableformat.length, 0);
                                        mConnection.claimInterface(mInterface, forceCLaim);
                                        byte[] nobold = new byte[] {
                                        };
                                        mConnection.bulkTransfer(mEndPoint, nobold, 3, 0);
                                        mConnection.claimInterface(mInterface, forceCLaim);
                                        mConnection.bulkTransfer(mEndPoint, value.getBytes(), value.getBytes().length, 0);
                                    } else {
                                        String pp = refs1[d];
                                        mConnection.claimInterface(mInterface, forceCLaim);
                                        byte[] tableformat = left;
                                        mConnection.bulkTransfer(mEndPoint, tableformat, tableformat.length, 0);
                                        byte[] nobold = new byte[] {

                                        };
                                        nobold[2] = ((byte) (0x8 | arrayOfByte1[2]));
                                        mConnection.claimInterface(mInterface, forceCLaim);
                                        mConnection.bulkTransfer(mEndPoint, nobold, 3, 0);
                                        mConnection.claimInterface(mInterface, forceCLaim);
                                        mConnection.bulkTransfer(mEndPoint, pp.getBytes(), pp.getBytes().length, 0);
                                        isprint = true;
                                    }
                                }
                            }
                        }
                    }
                }
                // The logo follows each receipt, as on the Bluetooth path.
                printphotoUsb(R.drawable.butterflyprint1, mConnection, mInterface);
            }
            // Once all receipts have been sent, the buttons swap and the success message shows.
            btn_reprint.setVisibility(View.VISIBLE);
            btn_login.setVisibility(View.GONE);
            checkbox_print.setChecked(false);
            showSnackBarGreen("Data successfully printed");
            btn_reprint.setText(re_function);
        } else {
            System.out.println("");
            usbPrinter();
        }
    }

    /**
     * Lets the user pick USB or Bluetooth. OK records the choice in isUsb, closes the dialog and
     * rebuilds the receipts; OK with nothing selected keeps the dialog open.
     */
    public void showPrinterdialog() {

        final Dialog dialog = new Dialog(Aftersubmit.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.printerdialog);
        dialog.show();
        RadioGroup radiogroup = (RadioGroup) dialog.findViewById(R.id.radiogroup);
        Button Ok = (Button) dialog.findViewById(R.id.ok);
        Ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (radiogroup.getCheckedRadioButtonId() == R.id.usb) {
                    isUsb = 1;
                    dialog.dismiss();
                    printerFormat();
                } else if (radiogroup.getCheckedRadioButtonId() == R.id.bluetooth) {
                    isUsb = 0;
                    dialog.dismiss();
                    printerFormat();
                } else {
                    showSnackBarRed("Please select one option");
                }
            }
        });
    }

    /**
     * Returns true when UsbManager lists any attached device, of any class. As a side effect,
     * mDevice is left on the last listed device.
     */
    public boolean checkisUsbconnect() {
        System.out.println("");

        boolean isconnect=false;
        mUsbManager = (UsbManager) getSystemService(Context.USB_SERVICE);
        mDeviceList = mUsbManager.getDeviceList();
        mDeviceIterator = mDeviceList.values().iterator();

        String i = "";
        while (mDeviceIterator.hasNext()) {
            UsbDevice usbDevice1 = mDeviceIterator.next();
            i += "\n" +
                    "DeviceID: " + usbDevice1.getDeviceId() + "\n" +
                    "DeviceName: " + usbDevice1.getDeviceName() + "\n" +
                    "DeviceClass: " + usbDevice1.getDeviceClass() + " - "
                    + translateDeviceClass(usbDevice1.getDeviceClass()) + "\n" +
                    "DeviceSubClass: " + usbDevice1.getDeviceSubclass() + "\n" +
                    "VendorID: " + usbDevice1.getVendorId() + "\n" +
                    "ProductID: " + usbDevice1.getProductId() + "\n";

            usbDevice1.getInterfaceCount();
            mDevice = usbDevice1;
            if(mDevice!=null){
                isconnect=true;
            }

        }
        return isconnect;
    }

    /**
     * Returns true only when the shared socket exists and Constants.Bluetoothstate is true.
     */
    public boolean checkisbluetoothConnected() {
        boolean isconnect=false;
        if(Constants.mBluetoothSocket!=null&&Constants.Bluetoothstate==true){
            isconnect=true;
        }
        return isconnect;
    }

    /**
     * Loads the unsent bags in the window off the main thread; onPostExecute then runs on the main
     * thread.
     */
    class sossubmitAsyncTask1 extends AsyncTask {
        @Override
        protected Object doInBackground(Object[] params) {
            localbagsbydate.clear();
            // The window runs from selecteddate to tom0rrow(); the literal codes are filters
            // passed to the DAO.
            List<Bag> localallresult = getDb().bag_dao().unsentgetinbetweendata2(Constants.USERID, selecteddate, tom0rrow(), "0", Constants.LOCALUSERID, "5", "6");
            for (int i = 0; i < localallresult.size(); i++) {
                Log.e("localbagsateobserver==>",String.valueOf(i)+"==>"+localallresult.get(i).getUsertype());
                if(localallresult.get(i).getUsertype().equals(logintype)){
                    localbagsbydate.add(localallresult.get(i));
                    temaplocalbagsbydate.add(localallresult.get(i));
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            // With no bags, the history is not built and unsendcount2 keeps its previous value.
            if (localbagsbydate.size() > 0) {
                Log.e("localbagsize==>",String.valueOf(localbagsbydate.size()));
                for(int i=0;i<localbagsbydate.size();i++){
                    Log.e("data==>",localbagsbydate.get(i).getColourcode()+"=>"+localbagsbydate.get(i).getWeight());
                }
                gethistory();
            } else {
                showSnackBarRed("No unsent data found");
            }
        }
    }

    /**
     * Groups localbagsbydate by client and collection date, producing one History entry and one
     * map per pair; the grouping runs in the background and is sorted afterwards on the main
     * thread.
     */
    class sossubmitAsyncTask2 extends AsyncTask {
        @Override
        protected Object doInBackground(Object[] params) {
            historylistlist.clear();
            maphistorylist.clear();
            // Each client row from the HCF table is matched against the bags by client id.
            List<HCF> hcflist = getDb().hcf_dao().getAllhcffrag();
            for (int i = 0; i < hcflist.size(); i++) {
                List<Bag> bagbyclientid = new ArrayList<>();
                List<Bag> bagbyclientid1 = new ArrayList<>();
                ArrayList<Date> compaireid = new ArrayList<>();
                for (int j = 0; j < localbagsbydate.size(); j++) {
                    System.out.println("============= Position " + i);
                    if (hcflist.get(i).getClientID().equals(localbagsbydate.get(j).getClientId())) {
                        compaireid.add(localbagsbydate.get(j).getCollectionDate());
                        bagbyclientid.add(localbagsbydate.get(j));
                    }
                }
                ArrayList<Date> finalcompaireid = new ArrayList<>();
                finalcompaireid.addAll(compaireid);
                // Distinct collection dates for the client, taken through a HashSet; their order
                // does not matter, since shortbytime sorts later.
                HashSet<Date> set = new HashSet<Date>();
                set.addAll(finalcompaireid);
                finalcompaireid.clear();
                finalcompaireid.addAll(set);

                for (int k = 0; k < finalcompaireid.size(); k++) {
                    HashMap<String, List<Bag>> maplocalbagsbydatetest = new HashMap<>();
                    for (int l = 0; l < compaireid.size(); l++) {
                        if (finalcompaireid.get(k).equals(compaireid.get(l))) {
                            // Role "4" also requires the bag's usertype to equal logintype; other
                            // roles take every bag with that date.
                            if(Constants.ROLEID.equals("4")){
                                if(bagbyclientid.get(l).getUsertype().equals(logintype)){
                                    bagbyclientid1.add(bagbyclientid.get(l));
                                }
                            }else{
                                bagbyclientid1.add(bagbyclientid.get(l));
                            }
                        }
                    }

                    // Each History holds the collection date, the client name and a time text
                    // formatted from that date's hours and minutes.
                    historylistlist.add(new History(finalcompaireid.get(k), hcflist.get(i).getName(), String.format("", finalcompaireid.get(k).getHours(),
                            finalcompaireid.get(k).getMinutes())));
                    if (Constants.ROLEID.equals("5") || Constants.ROLEID.equals("3")) {
                        maplocalbagsbydatetest.put(hcflist.get(i).getName(), bagbyclientid1);
                    } else {
                        maplocalbagsbydatetest.put(hcflist.get(i).getName(), bagbyclientid1);
                    }
                    // One map per History entry keeps maphistorylist index-aligned with
                    // historylistlist, which shortbytime relies on.
                    maphistorylist.add(maplocalbagsbydatetest);
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            // The sorting and the unsendcount2 update run on the main thread.
            shortbytime();
        }
    }
}
