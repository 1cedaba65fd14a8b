/*
 * Serves as the app's home screen after login, and it drives three kinds of work: Bluetooth scale
 * setup, a background refresh of local tables from the server, and menu navigation. onCreate
 * copies the first admin row and the logged-in user into Constants, then hides views by role;
 * updatebtns reads the user loaded by setstaticdata, so that order matters. Bluetooth setup waits
 * for runtime permission on API 31 and above. Setup then checks the app version, and unless an
 * update is offered, that check starts a chain of Retrofit calls, each replacing one table and
 * then calling the next even on failure. For role 3 the chain ends by finding the next HCF to
 * visit. Menu clicks set Constants.ARROWPOSITION, redraw the arrow markers and open the matching
 * screen.
 */
package com.lanvotix.butterfly;

import android.Manifest;
import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvotix.butterfly.database.entities.Admin;
import com.lanvotix.butterfly.database.entities.Alldata;
import com.lanvotix.butterfly.database.entities.AssignDaysForMobile;
import com.lanvotix.butterfly.database.entities.BarcodeData;
import com.lanvotix.butterfly.database.entities.Blocked;
import com.lanvotix.butterfly.database.entities.District;
import com.lanvotix.butterfly.database.entities.GetFullRouteClientsForMobile;
import com.lanvotix.butterfly.database.entities.GetFullTripsClientsForMobile;
import com.lanvotix.butterfly.database.entities.HCF;
import com.lanvotix.butterfly.database.entities.Route;
import com.lanvotix.butterfly.database.entities.SubCenters;
import com.lanvotix.butterfly.database.entities.Town;
import com.lanvotix.butterfly.database.entities.TripNames;
import com.lanvotix.butterfly.database.entities.User;
import com.lanvotix.butterfly.model.BlockedUser;
import com.lanvotix.butterfly.model.Clients;
import com.lanvotix.butterfly.model.Districts;
import com.lanvotix.butterfly.model.GS_Hcfsataus;
import com.lanvotix.butterfly.model.MobileAppUpdate;
import com.lanvotix.butterfly.model.Routes;
import com.lanvotix.butterfly.model.SubCenter;
import com.lanvotix.butterfly.model.Towns;
import com.lanvotix.butterfly.retrofit.ApiClient;
import com.lanvotix.butterfly.retrofit.WebService;
import com.lanvotix.butterfly.service.Bagservice;
import com.lanvotix.butterfly.service.ForceLogoutservice;
import com.lanvotix.butterfly.utils.Constants;
import com.lanvotix.butterfly.utils.NetworkUtils;
import com.lanvotix.butterfly.utils.Utils;
import com.lanvotix.butterfly.weightscale.BLEController;
import com.lanvotix.butterfly.weightscale.BLEControllerCallback;
import com.lanvotix.butterfly.weightscale.DeviceScanActivity2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserHomePage extends BaseActivity implements BLEControllerCallback {
    /**
     * Request code for the enable-Bluetooth intent; onActivityResult reacts only to this code.
     */
    private static final int REQUEST_ENABLE_BT = 1;
    private static final int MY_CAMERA_REQUEST_CODE = 100;

    /**
     * Static so other screens can reach the live scale controller; the disconnect handler replaces
     * it with a fresh, initialised instance.
     */
    public static BLEController BLEControllerM;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;

    /**
     * Filled by getblosckList with the admin's user name before the blocked-user request is sent.
     */
    public static String LOGGEDIN_NAME = "";
    @BindView(R.id.llheader)
    LinearLayout llheader;
    @BindView(R.id.endorse_arrow)
    ImageView endorse_arrow;
    @BindView(R.id.imei_arrow)
    ImageView imei_arrow;
    @BindView(R.id.reset_arrow)
    ImageView reset_arrow;
    @BindView(R.id.key_arrow)
    ImageView key_arrow;
    @BindView(R.id.user_arrow)
    ImageView user_arrow;
    @BindView(R.id.txt_version)
    TextView txt_version;
    @BindView(R.id.next_btn)
    ImageView next_btn;
    @BindView(R.id.dummytext)
    TextView dummytext;
    @BindView(R.id.dummytext1)
    TextView dummytext1;
    @BindView(R.id.img_direction)
    ImageView img_direction;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.imgroutesassigned)
    ImageView imgroutesassigned;
    @BindView(R.id.ivreport)
    ImageView ivreport;
    @BindView(R.id.ll_progress)
    LinearLayout ll_progress;
    @BindView(R.id.reportcrd)
    LinearLayout reportcrd;
    @BindView(R.id.ll_assignedroute)
    LinearLayout ll_assignedroute;
    @BindView(R.id.ll_endover)
    LinearLayout ll_endover;
    @BindView(R.id.upload_excel)
    public LinearLayout uploadExcelLayout;
    @BindView(R.id.rrprogress)
    RelativeLayout rrprogress;
    @BindView(R.id.header_subcenter)
    TextView header_subcenter;
    @BindView(R.id.rr_includesubcenter)
    RelativeLayout rr_includesubcenter;
    @BindView(R.id.rr_disconnect)
    RelativeLayout rr_disconnect;

    /**
     * Row from the user table matching the session's user name, loaded in setstaticdata;
     * updatebtns and the role label read its id, so it must be loaded first.
     */
    User user;


    /**
     * Login session map; its "username" entry picks the user row here and the assigned routes in
     * findefaultvalue.
     */
    HashMap<String, String> usermap;
    ArrayList<GS_Hcfsataus> listroutestatus = new ArrayList<>();

    private static final int PERMISSION_REQUEST_COARSE_LOCATION = 1;

    public static String checkpermission = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_home_page);
        ButterKnife.bind(this);
        // Copies the stored server time into Constants before isrighttime checks the current date
        // against it.
        Constants.SERVERTIME = getsessionManager().getservertime();
        Utils.isrighttime(getcurrentdate());
        setAppversion();
        // Clears any route HCF and sub-center chosen on earlier screens, so a new visit to the
        // home page starts with no selection; onRestart does the same.
        Constants.ROUTEHCFID = "";
        Constants.SUBCENTERID = "";
        // Must run before updatebtns, which reads the user field that this call loads.
        setstaticdata();
        updatebtns();

        // API 31 introduced the BLUETOOTH_SCAN and BLUETOOTH_CONNECT runtime permissions, so setup
        // waits for the permission result there; older versions set up at once.
        if (Build.VERSION.SDK_INT >= 31) {
            checkRunTimePermission();
        } else {
            setautobluetooth();
        }


        // When the session flag is set, the refresh is started here directly; otherwise it starts
        // only after the version check in setautobluetooth.
        if (sessionManager.getisIntentServiceRunning()) {
            getSubCenterData();
        }

        // Acts only while both connection flags report a live scale. The old controller is dropped
        // and a new initialised one takes its place, so a later scan starts from a clean
        // controller; checkdevicelist registers the callback again before scanning.
        rr_disconnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (BLEController.isbluetoothconnected && Constants.Bluetoothstate) {
                    BLEControllerM.Disconnect();
                    BLEControllerM.StopScan();
                    BLEControllerM = new BLEController();
                    BLEControllerM.SetContext(UserHomePage.this);
                    BLEControllerM.Initialize();

                    rr_disconnect.setVisibility(View.GONE);
                    showSnackBarGreen("Weight scale disconnect sucessfully");
                }
            }
        });

    }

    /**
     * Asks for both Bluetooth permissions under code 11111; setup then continues in
     * onRequestPermissionsResult.
     */
    private void checkRunTimePermission() {
        String[] PERMISSIONS = {Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT};

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(PERMISSIONS, 11111);

        } else {

            setautobluetooth();
        }


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);


        // 11111 is the code used by checkRunTimePermission; other request codes are ignored here.
        switch (requestCode) {
            case 11111: {

                boolean permissionDenied = false;
                for (int i = 0; i < grantResults.length; i++) {

                    String permission = permissions[i];

                    // The flag is overwritten on each pass, so after the loop it holds only the
                    // last entry's outcome. For example, if SCAN is granted and CONNECT is denied,
                    // the flag ends false and setup is skipped.
                    permissionDenied = (grantResults[i] == PackageManager.PERMISSION_GRANTED) ? true : false;

                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        shouldShowRequestPermissionRationale(permission);
                    }
                }

                // Bluetooth setup continues only when the flag ended true.
                if (permissionDenied) {

                    setautobluetooth();
                }
            }
        }
    }

    /**
     * Returns early when the device has no adapter; in that case no controller is made, the
     * receiver is not registered and no version check or refresh starts.
     */
    private void setautobluetooth() {
        Log.e("autolenght", "123");
        BluetoothAdapterL = BluetoothAdapter.getDefaultAdapter();
        if (BluetoothAdapterL == null) {
            showSnackBarRed("There is no bluetooth support on this device");
            return;
        }
        // The enable request runs asynchronously, so autoConnect below sees the adapter still off
        // and does nothing; onActivityResult calls autoConnect again once the user turns Bluetooth
        // on.
        if (!BluetoothAdapterL.isEnabled()) {
            Intent turnOn = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(turnOn, REQUEST_ENABLE_BT);
        }

        BLEControllerM = new BLEController();
        BLEControllerM.SetContext(UserHomePage.this);
        BLEControllerM.Initialize();
        // Listens for local "connected" broadcasts so the scale can be reconnected; onDestroy
        // unregisters the receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter("connected"));
        // The version check also starts the server data refresh when no update is needed.
        checkVersion();
        autoConnect();
    }

    /**
     * Tries to reconnect only when the adapter is on and a scale address has been saved in the
     * session. It is called from setup, from the enable-Bluetooth result and from the broadcast
     * receiver.
     */
    public void autoConnect() {
        Log.e("satnamji", "satnamji");
        if (BluetoothAdapterL.isEnabled()) {

            if (getsessionManager().getPrinterAddress() != null && !getsessionManager().getPrinterAddress().isEmpty()) {

                checkdevicelist();
            }
        }
    }


    /**
     * Shows the progress overlay, drops any current link, registers this activity as the scan
     * callback and starts a scan. The result arrives in OnBleScanComplete, which hides the overlay
     * and connects to the saved address.
     */
    private void checkdevicelist() {

        if (BluetoothAdapterL.isEnabled ()) {
            showprogressbar();

            if (BLEControllerM != null) {
                if (UserHomePage.this.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
                    BLEControllerM.Disconnect();
                    BLEControllerM.SetCallBack((BLEControllerCallback) UserHomePage.this);
                    BLEControllerM.StartScan(true, 1);

                } else {
                    Toast.makeText(UserHomePage.this, "Your Phone is not BLE Not Support", Toast.LENGTH_SHORT).show();
                }
            } else {
                System.out.println("DeviceScanActivity2=========TheBleControllerL");
            }
        }

    }


    private void setAppversion() {

        txt_version.setText(Utils.setAppVersion(this));

    }

    /**
     * Compares the installed version code with the server's version. When the server's is higher,
     * for example 12 installed and 13 served, it shows the update dialog and skips the refresh.
     * Otherwise, or when the request fails, it refreshes data. An unsuccessful response that still
     * reaches onResponse does neither.
     */
    private void checkVersion() {
        NetworkUtils.hasActiveInternetConnection(this, new NetworkUtils.NetworkConnectionListener() {
            @Override
            public void onNetworkConnected() {
                ApiClient.getClient().create(WebService.class).getMobileAppUpdate().enqueue(new Callback<MobileAppUpdate>() {
                    @Override
                    public void onResponse(Call<MobileAppUpdate> call, Response<MobileAppUpdate> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            if (Utils.getVersionCode(getApplicationContext()) < response.body().getVersion()) {
                                showUpdatedialog("New Version is Available", "Update Available!", UserHomePage.this);
                                // The download URL is kept in Constants for later use by the
                                // update flow.
                                Constants.APK_DOWNLOAD_URL = response.body().getUrl();
                            } else {
                                getSubCenterData();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<MobileAppUpdate> call, Throwable t) {
                        showSnackBarRed("Server error");
                        getSubCenterData();
                    }
                });

            }

            @Override
            public void onNoInternetConnection() {
                showSnackBarRed("No network");
            }
        });


    }

    /**
     * getSubCenterSize counts HCF rows, so the full refresh chain runs only while no HCF is
     * stored. Once getClients has filled that table, later calls leave local data as is; the
     * Update button bypasses this count.
     */
    public void getSubCenterData() {
        if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            if (getSubCenterSize() == 0) {
                Utils.checklog("inif");
                getSubCenters(Constants.USERID);
            } else {
                Utils.checklog("inelse");
            }
        } else {
            showSnackBarRed("No network");
        }
    }

    /**
     * Shows the next/previous header when a schedule type is stored. All four role and schedule
     * branches apply the same test: the header is hidden when both the previous and next HCF
     * values are empty. Any exception is only printed, leaving the header as it was.
     */
    private void setnexthcf() {
        try {
            if (!getsessionManager().getScheduletype().equals("")) {

                llheader.setVisibility(View.VISIBLE);
                if (getsessionManager().getScheduletype().equals("1")) {
                    if (Constants.ROLEID.equals("4")) {

                        if (getsessionManager().getPrevioushcf().equals("") && getsessionManager().getNexthcf().equals("")) {
                            llheader.setVisibility(View.GONE);
                        }

                    } else {
                        if (getsessionManager().getPrevioushcf().equals("") && getsessionManager().getNexthcf().equals("")) {
                            llheader.setVisibility(View.GONE);
                        }
                    }


                } else {

                    if (Constants.ROLEID.equals("4")) {
                        if (getsessionManager().getPrevioushcf().equals("") && getsessionManager().getNexthcf().equals("")) {
                            llheader.setVisibility(View.GONE);
                        }

                    } else {
                        if (getsessionManager().getPrevioushcf().equals("") && getsessionManager().getNexthcf().equals("")) {
                            llheader.setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                llheader.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the first entry of getlocation() as latitude; a non-numeric entry throws
     * NumberFormatException.
     */
    public double getlat() {
        return Double.parseDouble((String) getlocation().get(0));
    }

    /**
     * Parses the second entry of getlocation() as longitude, in the same way.
     */
    public double getlong() {
        return Double.parseDouble((String) getlocation().get(1));
    }


    /**
     * Role "5" loses the header, the progress and end-over rows. Role "4" loses progress and
     * directions and gains a label for its selected role, where "2" means scanning at store and
     * any other value means scanning at sub-center. Other roles keep the layout as inflated.
     */
    private void updatebtns() {
        if (Constants.ROLEID.equals("5")) {
            llheader.setVisibility(View.GONE);
            ll_progress.setVisibility(View.GONE);
            ll_endover.setVisibility(View.GONE);

        } else if (Constants.ROLEID.equals("4")) {
            ll_progress.setVisibility(View.GONE);
            img_direction.setVisibility(View.GONE);
            img_direction.setVisibility(View.GONE);
            rr_includesubcenter.setVisibility(View.VISIBLE);

            if (getDb().userdao().getselectrole(user.getId()).equals("2")) {
                header_subcenter.setText("Selected Role: Scan at Store");
            } else {
                header_subcenter.setText("Selected Role: Scan at Sub-Center");
            }

            ll_endover.setVisibility(View.GONE);

        }
    }

    /**
     * Loads identity into static Constants that the rest of the screen and the API calls read.
     * With network it fetches the blocked-client list; without network it only observes the stored
     * list.
     */
    private void setstaticdata() {

        List<Admin> adminlist = getDb().admindao().getAlladmin();

        // Only the first admin row is used; an empty admin table throws IndexOutOfBoundsException
        // here.
        Constants.ROLEID = String.valueOf(adminlist.get(0).getRoleId());
        Constants.USERID = String.valueOf(adminlist.get(0).getUserId());
        Constants.NAME = String.valueOf(adminlist.get(0).getName());
        Constants.TOWN = String.valueOf(adminlist.get(0).getTown());
        Constants.CODE = String.valueOf(adminlist.get(0).getCode());

        usermap = getsessionManager().getLoginsettion();
        user = getDb().userdao().getuserdata(usermap.get("username"));
        getsessionManager().setName(user.getName());
        Constants.LOCALUSERID = String.valueOf(user.getId());

        // SELECTEDROLE is taken from the user row only for role "4"; every other role gets an
        // empty value.
        if (Constants.ROLEID.equals("4")) {
            Constants.SELECTEDROLE = user.getSelected_roles();
        } else {
            Constants.SELECTEDROLE = "";
        }

        if (checkNetwork()) {
            getblosckList(adminlist.get(0).getUser_name());
        } else {
            checklistsize();
        }
    }

    /**
     * Clears the same selections as onCreate when the user comes back to this screen.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        Constants.ROUTEHCFID = "";

        Constants.SUBCENTERID = "";
    }

    /**
     * With a scale connected, it goes straight to NormalWasteActivity with its scan extras.
     * Otherwise it opens DeviceScanActivity2 with case 2, so a device can be picked first.
     */
    public void ScanForDevices() {
        if (BLEController.isbluetoothconnected && Constants.Bluetoothstate) {
            Intent intent = new Intent(UserHomePage.this, NormalWasteActivity.class);
            intent.putExtra("sos", false);
            intent.putExtra("scan", true);
            intent.putExtra("isFrom", true);
            intent.putExtra("getHcfCodeOnly", "abc");
            startActivity(intent);
        } else {
            Intent intent = new Intent(UserHomePage.this, DeviceScanActivity2.class);
            intent.putExtra("case", 2);
            startActivity(intent);
        }
    }

    /**
     * Only the enable-Bluetooth result is handled; results for code 0, used by the menu screens,
     * are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_ENABLE_BT) {
            if (BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                autoConnect();
            } else {
                Utils.show_ToastMessage(this, "Please enable your bluetooth");
            }
        }
    }


    /**
     * On each return to the screen it starts any stopped services and redraws the toolbar and
     * arrows. For role "3", once HCFs are stored, it also recomputes the next HCF.
     */
    @Override
    protected void onResume() {
        super.onResume();

        startService();
        updatetoolbar();
        updatearrow();
        if (getSubCenterSize() > 0) {
            if (Constants.ROLEID.equals("3")) {
                findNextHCF();
            }
        }
    }

    /**
     * The disconnect button is shown only while both connection flags are true. The BLE callbacks
     * below leave the UI unchanged, so a drop is reflected here on the next resume.
     */
    private void updatetoolbar() {
        toolbar_title.setText(getsessionManager().getName());
        next_btn.setVisibility(View.GONE);
        img_back.setVisibility(View.GONE);

        if (BLEController.isbluetoothconnected && Constants.Bluetoothstate) {
            rr_disconnect.setVisibility(View.VISIBLE);
        } else {
            rr_disconnect.setVisibility(View.GONE);
        }


    }

    /**
     * ARROWPOSITION picks one marker: 1 user, 2 key, 3 reset, 4 imei, 5 assigned routes, 6 endorse
     * and 7 report; 0 and 8 show none. The report marker is set INVISIBLE rather than GONE, so it
     * keeps its space. Values outside 0 to 8 leave all markers unchanged. The value lives in
     * Constants, so it survives the trip to the opened screen and back until onDestroy resets it.
     */
    private void updatearrow() {

        if (Constants.ARROWPOSITION == 0) {

            user_arrow.setVisibility(View.GONE);
            key_arrow.setVisibility(View.GONE);
            reset_arrow.setVisibility(View.GONE);
            imei_arrow.setVisibility(View.GONE);
            ivreport.setVisibility(View.INVISIBLE);
            imgroutesassigned.setVisibility(View.GONE);
            endorse_arrow.setVisibility(View.GONE);


        } else {
            switch (Constants.ARROWPOSITION) {

                case 1:
                    user_arrow.setVisibility(View.VISIBLE);
                    key_arrow.setVisibility(View.GONE);
                    reset_arrow.setVisibility(View.GONE);
                    ivreport.setVisibility(View.INVISIBLE);
                    imei_arrow.setVisibility(View.GONE);
                    imgroutesassigned.setVisibility(View.GONE);
                    endorse_arrow.setVisibility(View.GONE);

                    break;
                case 2:
                    user_arrow.setVisibility(View.GONE);
                    key_arrow.setVisibility(View.VISIBLE);
                    reset_arrow.setVisibility(View.GONE);
                    ivreport.setVisibility(View.INVISIBLE);
                    imei_arrow.setVisibility(View.GONE);
                    imgroutesassigned.setVisibility(View.GONE);
                    endorse_arrow.setVisibility(View.GONE);

                    break;

                case 3:
                    user_arrow.setVisibility(View.GONE);
                    key_arrow.setVisibility(View.GONE);
                    reset_arrow.setVisibility(View.VISIBLE);
                    imei_arrow.setVisibility(View.GONE);
                    ivreport.setVisibility(View.INVISIBLE);
                    imgroutesassigned.setVisibility(View.GONE);
                    endorse_arrow.setVisibility(View.GONE);
                    break;


                case 4:
                    user_arrow.setVisibility(View.GONE);
                    key_arrow.setVisibility(View.GONE);
                    reset_arrow.setVisibility(View.GONE);
                    ivreport.setVisibility(View.INVISIBLE);
                    imei_arrow.setVisibility(View.VISIBLE);
                    imgroutesassigned.setVisibility(View.GONE);
                    endorse_arrow.setVisibility(View.GONE);

                    break;
                case 5:
                    user_arrow.setVisibility(View.GONE);
                    key_arrow.setVisibility(View.GONE);
                    ivreport.setVisibility(View.INVISIBLE);
                    reset_arrow.setVisibility(View.GONE);
                    imei_arrow.setVisibility(View.GONE);
                    imgroutesassigned.setVisibility(View.VISIBLE);
                    endorse_arrow.setVisibility(View.GONE);

                    break;

                case 6:
                    user_arrow.setVisibility(View.GONE);
                    key_arrow.setVisibility(View.GONE);
                    reset_arrow.setVisibility(View.GONE);
                    ivreport.setVisibility(View.INVISIBLE);
                    imei_arrow.setVisibility(View.GONE);
                    imgroutesassigned.setVisibility(View.GONE);
                    endorse_arrow.setVisibility(View.VISIBLE);
                    break;


                case 7:
                    user_arrow.setVisibility(View.GONE);
                    key_arrow.setVisibility(View.GONE);
                    reset_arrow.setVisibility(View.GONE);
                    ivreport.setVisibility(View.VISIBLE);
                    imei_arrow.setVisibility(View.GONE);
                    imgroutesassigned.setVisibility(View.GONE);
                    endorse_arrow.setVisibility(View.GONE);
                    break;

                case 8:
                    user_arrow.setVisibility(View.GONE);
                    key_arrow.setVisibility(View.GONE);
                    reset_arrow.setVisibility(View.GONE);
                    ivreport.setVisibility(View.INVISIBLE);
                    imei_arrow.setVisibility(View.GONE);
                    imgroutesassigned.setVisibility(View.GONE);
                    endorse_arrow.setVisibility(View.GONE);
                    break;

            }
        }

    }

    /**
     * Each menu entry records its arrow position, redraws the markers, then opens its screen.
     * Screens opened with request code 0 have their results ignored by onActivityResult.
     */
    public void OnClick(View v) {
        checkpermission = "";
        switch (v.getId()) {

            // A manual refresh runs the whole chain from sub-centers, whatever is stored.
            case R.id.btnUpdate:
                //CALL USER DATA API AND INSERT RECORD IN LOCAL DATABASE
                if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                    getSubCenters(Constants.USERID);
                } else {
                    showSnackBarRed("No network");
                }
                break;

            // Normal waste goes through ScanForDevices, which needs a connected scale or asks for
            // one.
            case R.id.ll_normalwaste:
                Constants.ARROWPOSITION = 1;
                updatearrow();
                ScanForDevices();
                break;
            case R.id.ll_soswaste:
                Constants.ARROWPOSITION = 2;
                updatearrow();
                startActivityForResult(new Intent(this, SosWasteActivity.class), 0);
                break;

            case R.id.zeror_wate:
                Constants.ARROWPOSITION = 3;
                updatearrow();
                startActivityForResult(new Intent(this, ZeroWasteCollectionActivity.class), 0);
                break;
            case R.id.history:
                Constants.ARROWPOSITION = 4;
                updatearrow();
                startActivityForResult(new Intent(this, HistoryActivity.class), 0);
                break;
            case R.id.endorse:
                Constants.ARROWPOSITION = 6;
                updatearrow();
                startActivityForResult(new Intent(this, EndorseActivity.class), 0);
                break;

            case R.id.ll_assignedroute:
                Constants.ARROWPOSITION = 5;
                updatearrow();
                startActivityForResult(new Intent(this, HcfListActivity.class), 0);
                break;
            // Sign-out drops the scale link, empties the temporary bag table, closes any classic
            // Bluetooth socket while ignoring close errors, and then ends the session.
            case R.id.btnsignout:
                if (BLEControllerM != null)
                    BLEControllerM.Disconnect();
                getDb().tempBag_dao().deletetabel();
                try {
                    if (Constants.mBluetoothSocket != null)
                        Constants.mBluetoothSocket.close();
                } catch (Exception ignored) {
                }
                getsessionManager().logout();
                break;
            case R.id.reportcrd:
                Constants.ARROWPOSITION = 7;
                updatearrow();
                startActivityForResult(new Intent(this, Reports.class), 0);
                break;
            // Position 8 hides every marker, since no arrow belongs to this entry.
            case R.id.upload_excel:
                Constants.ARROWPOSITION = 8;
                updatearrow();
                uploadExcelFormatData();
                break;
        }
    }

    private void uploadExcelFormatData() {
        Intent intent = new Intent(UserHomePage.this, UploadExcelFormatSentUnsentDataActivity.class);
        startActivity(intent);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Unregisters the receiver added in setautobluetooth and resets the arrow, so the next home
     * page starts with no marker shown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        Constants.ARROWPOSITION = 0;
    }

    /**
     * First step of the refresh chain. It shows the overlay, which stays up until getAlldata at
     * the end of the chain hides it. A successful response replaces the stored sub-centers; the
     * chain moves on to towns either way.
     */
    private void getSubCenters(String uid) {
        showprogressbar();
        ApiClient.getClient().create(WebService.class).getsubcenters(uid).enqueue(new Callback<List<SubCenter>>() {
            @Override
            public void onResponse(Call<List<SubCenter>> call, Response<List<SubCenter>> response) {
                if (response.isSuccessful()) {
                    List<SubCenter> subCenterList = response.body();
                    getDb().subCenter_dao().deletesubcentere();
                    List<SubCenters> roomSubcenterlist = new ArrayList<>();
                    subCenters = new ArrayList<>();
                    for (int i = 0; i < subCenterList.size(); i++) {
                        subCenters.add(new SubCenters(subCenterList.get(i).getName(), subCenterList.get(i).getHcfId(), subCenterList.get(i).getCode()));
                    }
                    getDb().subCenter_dao().intserthcf(subCenters);

                }
                getTown(Constants.USERID);
            }

            @Override
            public void onFailure(Call<List<SubCenter>> call, Throwable t) {
                t.printStackTrace();
                getTown(Constants.USERID);

            }
        });
    }


    /**
     * The request URL is built from a fixed base, Constants.BLOCKUSER, the user name and a
     * clientId of 0. A non-empty result replaces the stored blocked list with client id and status
     * pairs. An empty or failed result clears the table.
     */
    private void getblosckList(String username) {
        LOGGEDIN_NAME = username;
        showprogressbar();
        ApiClient.getClient().create(WebService.class).blockedUser("https://api.collector.example/api/" + Constants.BLOCKUSER + username + "&clientId=0").enqueue(new Callback<List<BlockedUser>>() {
            @Override
            public void onResponse(Call<List<BlockedUser>> call, Response<List<BlockedUser>> response) {
                dismissprogressbar();
                if (response.isSuccessful() && response.body().size() > 0) {
                    Log.e("HaiBhai", "12333333");

                    List<Blocked> blockedlis = new ArrayList<>();
                    blockedlis.clear();
                    getDb().getBlockedDao().deletedblockerUser();
                    for (int j = 0; j < response.body().size(); j++) {
                        blockedlis.add(new Blocked(String.valueOf(response.body().get(j).getClientId()), response.body().get(j).getStatus()));
                    }
                    getDb().getBlockedDao().insertBlockeduser(blockedlis);
                    checklistsize();
                } else {
                    getDb().getBlockedDao().deletedblockerUser();
                }
            }

            @Override
            public void onFailure(Call<List<BlockedUser>> call, Throwable t) {
                dismissprogressbar();
                t.printStackTrace();
                getDb().getBlockedDao().deletedblockerUser();
            }
        });
    }

    /**
     * Observes the stored blocked list for the activity's lifetime and logs its size on each
     * change.
     */
    private void checklistsize() {
        getDb().getBlockedDao().getdistrictlist().observe(UserHomePage.this, list -> {
            Log.e("getblockesizeeeee", String.valueOf(list.size()));
        });
    }


    /**
     * Second step: replaces stored towns with name, town, district and route ids and the route
     * name, then moves on to districts whether or not the call succeeded.
     */
    private void getTown(String uid) {
        ApiClient.getClient().create(WebService.class).gettown(uid, "0").enqueue(new Callback<List<Towns>>() {
            @Override
            public void onResponse(Call<List<Towns>> call, Response<List<Towns>> response) {
                if (response.isSuccessful()) {

                    List<com.lanvotix.butterfly.model.Towns> towns = response.body();

                    getDb().town_dao().deletetown();
                    UserHomePage.this.towns = new ArrayList<>();

                    for (int i = 0; i < towns.size(); i++) {
                        UserHomePage.this.towns.add(new Town(towns.get(i).getTownName(), towns.get(i).getTownId(), towns.get(i).getDistrictId(), towns.get(i).getRouteId(), towns.get(i).getRouteName()));
                    }
                    getDb().town_dao().inserttown(UserHomePage.this.towns);

                }
                getDistrict(Constants.USERID);

            }

            @Override
            public void onFailure(Call<List<Towns>> call, Throwable t) {
                t.printStackTrace();
                getDistrict(Constants.USERID);

            }
        });
    }

    /**
     * Third step: replaces stored districts, then fetches clients (HCFs) either way.
     */
    private void getDistrict(String uid) {
        ApiClient.getClient().create(WebService.class).getdistricts(uid).enqueue(new Callback<List<Districts>>() {
            @Override
            public void onResponse(Call<List<Districts>> call, Response<List<Districts>> response) {
                if (response.isSuccessful()) {

                    List<Districts> districtsList = response.body();
                    getDb().districtdao().deletedistrict();
                    UserHomePage.this.district = new ArrayList<>();
                    for (int i = 0; i < districtsList.size(); i++) {
                        UserHomePage.this.district.add(new District(districtsList.get(i).getDistrictName(), districtsList.get(i).getDistrictId()));
                    }
                    getDb().districtdao().insertdistrict(UserHomePage.this.district);

                }
                getClients(Constants.USERID);// for getting hcfs list
            }

            @Override
            public void onFailure(Call<List<Districts>> call, Throwable t) {
                t.printStackTrace();
                getClients(Constants.USERID);// for getting hcfs list
            }
        });
    }


    // For Getting Hcfs
    private void getClients(String uid) {
        // Fourth step: replaces stored HCFs with id, name, district, town, route and coordinates.
        // After this table has rows, getSubCenterData stops starting automatic refreshes.
        ApiClient.getClient().create(WebService.class).getclientsformobile(uid).enqueue(new Callback<List<Clients>>() {
            @Override
            public void onResponse(Call<List<Clients>> call, Response<List<Clients>> response) {
                if (response.isSuccessful()) {

                    List<Clients> clients = response.body();
                    getDb().hcf_dao().deletehcf();
                    UserHomePage.this.hcf = new ArrayList<>();

                    for (int i = 0; i < clients.size(); i++) {
                        UserHomePage.this.hcf.add(new HCF(clients.get(i).getClientId(), clients.get(i).getName(), clients.get(i).getDistrictId(), clients.get(i).getTownId(), clients.get(i).getRouteId(), clients.get(i).getCordinates()));
                    }
                    getDb().hcf_dao().intserthcf(UserHomePage.this.hcf);

                }
                getRoutes(Constants.USERID);
            }


            @Override
            public void onFailure(Call<List<Clients>> call, Throwable t) {
                t.printStackTrace();
                getRoutes(Constants.USERID);
            }
        });
    }


    /**
     * Fifth step. Role "3" continues through trip names, assigned days and full trip and route
     * clients before barcode history; other roles go straight to barcode history. Success and
     * failure branch the same way.
     */
    private void getRoutes(String uid) {
        ApiClient.getClient().create(WebService.class).getroutes(uid).enqueue(new Callback<List<Routes>>() {
            @Override
            public void onResponse(Call<List<Routes>> call, Response<List<Routes>> response) {
                if (response.isSuccessful()) {

                    List<Routes> routes = response.body();
                    getDb().routedao().deleteroute();
                    ArrayList<Route> routes_room = new ArrayList<>();

                    for (int i = 0; i < routes.size(); i++) {
                        routes_room.add(new Route(routes.get(i).getRouteName().toString(), routes.get(i).getRouteId().toString()));

                    }
                    getDb().routedao().insertroute(routes_room);

                }


                if (Constants.ROLEID.equals("3")) {
                    getTripName(uid);
                } else {
                    getBarcodeHistory(uid);
                }


            }


            @Override
            public void onFailure(Call<List<Routes>> call, Throwable t) {
                t.printStackTrace();
                if (Constants.ROLEID.equals("3")) {
                    getTripName(uid);
                } else {
                    getBarcodeHistory(uid);
                }

            }
        });
    }


    /**
     * Final step: replaces the combined town, route and district table and hides the overlay on
     * success, error response or failure. Role "3" then computes the next HCF from the freshly
     * stored data.
     */
    private void getAlldata(String uid) {
        ApiClient.getClient().create(WebService.class).getAlldata(uid).enqueue(new Callback<List<Alldata>>() {
            @Override
            public void onResponse(Call<List<Alldata>> call, Response<List<Alldata>> response) {
                if (response.isSuccessful()) {

                    dismissprogressbar();
                    List<Alldata> alldataList = response.body();
                    getDb().alldatadao().deletealldata();
                    ArrayList<Alldata> getalldata = new ArrayList<>();

                    for (int i = 0; i < alldataList.size(); i++) {
                        getalldata.add(new Alldata(alldataList.get(i).getTownId().toString(), alldataList.get(i).getTownName().toString(),
                                alldataList.get(i).getRouteId().toString(), alldataList.get(i).getRouteName().toString(),
                                alldataList.get(i).getDistrictId().toString(), alldataList.get(i).getName().toString()));

                    }
                    getDb().alldatadao().insertAlldata(getalldata);

                } else {
                    dismissprogressbar();
                }

                if (Constants.ROLEID.equals("3")) {
                    findNextHCF();
                }
            }

            @Override
            public void onFailure(Call<List<Alldata>> call, Throwable t) {
                t.printStackTrace();
                dismissprogressbar();
                if (Constants.ROLEID.equals("3")) {
                    findNextHCF();
                }

            }
        });
    }


    /**
     * Posts to the UI thread, so callers on any thread can show the overlay.
     */
    public void showprogressbar() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rrprogress.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Posts to the UI thread, so callers on any thread can hide the overlay.
     */
    public void dismissprogressbar() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rrprogress.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Counts HCF rows, not sub-centers. The result decides whether the refresh runs and whether
     * onResume looks up the next HCF.
     */
    public int getSubCenterSize() {
        return db.hcf_dao().getcount();
    }


    /**
     * Starts the bag service and the forced-logout service only when each is not already listed as
     * running.
     */
    private void startService() {
        if (!isMyServiceRunning(Bagservice.class)) {
            System.out.println("== service is first time running");
            startService(new Intent(this, Bagservice.class));
        } else {
            System.out.println("== service is Already running");

        }

        if (!isMyServiceRunning(ForceLogoutservice.class)) {
            System.out.println("== service is first time running");
            startService(new Intent(this, ForceLogoutservice.class));
        } else {
            System.out.println("== service is Already running");

        }
    }

    /**
     * Matches running services by fully qualified class name. From API 26, getRunningServices
     * lists only the caller's own services, which still covers these two app services.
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

    /**
     * A local broadcast with a NOTIFICATION extra triggers another reconnect attempt to the saved
     * scale.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.hasExtra("NOTIFICATION")) {
               autoConnect();
            }
        }
    };


    /**
     * An empty schedule type means the list is built from today's route data; otherwise the list
     * kept in the session is used.
     */
    private void findNextHCF() {
        if (isSessionnull()) {
            findefaultvalue();
        } else {
            getFromsession();
        }
    }

    /**
     * Shows the first entry of the stored next-HCF list. An empty or missing list leaves the
     * header untouched.
     */
    private void getFromsession() {
        List<GS_Hcfsataus> getlistingsession = new ArrayList<>();
        if (sessionManager.getNextHcflist(UserHomePage.this) != null && sessionManager.getNextHcflist(UserHomePage.this).size() > 0) {
            shownext((GS_Hcfsataus) sessionManager.getNextHcflist(UserHomePage.this).get(0));
        }

    }


    /**
     * The user's routes are stored as one comma-separated string, and only the first is used; for
     * example, "R12,R14" gives "R12". A null value throws inside the try, and the method returns
     * without showing anything.
     */
    private void findefaultvalue() {
        String routelist = getDb().userdao().getroutebyuser(usermap.get("username"));
        String routename;
        try {
            routename = routelist.split(",")[0];
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // Two nested live queries: the bag client ids collected between midnight today and
        // midnight tomorrow, and the HCFs of the first route assigned to the user. The inner block
        // runs again whenever either source changes; each new bag id list replaces the inner query.
        getDb().bag_dao().getclientids(currentDate(), tom0rrow()).observe(UserHomePage.this, result -> {
            // Full-route clients are kept in stored order, so the first one left after filtering
            // becomes the next HCF shown.
            tracksource("fullroute", getDb().fullRouteClientsForMobile_dao().getFullrouteofRoute(routename)).observe(UserHomePage.this, hcfondaylist -> {
                // Drop the HCFs that already have bags collected today
                for (int i = 0; i < result.size(); i++) {
                    for (int b = 0; b < hcfondaylist.size(); b++) {
                        if (hcfondaylist.get(b).getClientId().equals(result.get(i))) {
                            hcfondaylist.remove(b);
                        }
                    }
                }

                // When every HCF on the route already has a bag today, nothing is stored in the
                // session and the header keeps its previous state.
                if (hcfondaylist.size() == 0) {
                    return;
                }

                List<GS_Hcfsataus> mesgesstatus = new ArrayList<>();
                for (int j = 0; j < hcfondaylist.size(); j++) {
                    // Each remaining HCF becomes a status entry with a false flag and empty text.
                    // Its serial number is taken through Utils.checknullInteger before it is
                    // turned into an int.
                    mesgesstatus.add(new GS_Hcfsataus(hcfondaylist.get(j).getName(), hcfondaylist.get(j).getClientId(), false, "", hcfondaylist.get(j).getRouteId(), (Integer.valueOf(Utils.checknullInteger(hcfondaylist.get(j).getSno())).intValue()), hcfondaylist.get(j).getCordinates()));
                }

                // The list is saved to the session, where getFromsession reads it; the first entry
                // is shown now.
                sessionManager.setNextHcflist(mesgesstatus);
                shownext(mesgesstatus.get(0));

            });
        });
    }

    /**
     * Shows the header with the HCF name and id, and binds the direction icon to this HCF. If
     * setup throws, the header is hidden again.
     */
    public void shownext(GS_Hcfsataus clientiddetailobj) {
        try {
            llheader.setVisibility(View.VISIBLE);

            dummytext1.setText("Next HCF: ");

            dummytext.setText(clientiddetailobj.getName() + " " + clientiddetailobj.getClientID());

            img_direction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Opens Google Maps at the next HCF's coordinates.
                    String cordinates = clientiddetailobj.getCoordinates();
                    // These two coordinate strings mean no location was recorded. Any other text
                    // is split on the comma, so "12.9,77.5" gives latitude 12.9 and longitude
                    // 77.5, and non-numeric text shows the same message.
                    if ((cordinates.equals("00.00,00.00") || cordinates.equals(","))) {
                        showSnackBarRed("No map found !");
                        return;
                    }
                    Double nextLatitude;
                    Double nextLongitude;
                    try {
                        String[] split = cordinates.split(",");

                        nextLatitude = Double.parseDouble(split[0]);
                        nextLongitude = Double.parseDouble(split[1]);
                    } catch (RuntimeException e) {
                        showSnackBarRed("No map found !");
                        return;
                    }

                    // The map opens only when the current latitude is non-zero; a zero reading
                    // makes the tap do nothing.
                    if (getlat() != 0) {
                        if (NetworkUtils.isNetworkAvailable(UserHomePage.this)) {
                            String uri = "http://maps.google.com/maps?q=loc:" + nextLatitude + "," + nextLongitude + " (" + clientiddetailobj.getName() + ")";
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                            // Pins the intent to the Maps app's activity, so the location opens
                            // there and not in a browser.
                            intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
                            startActivity(intent);
                        } else {
                            showSnackBarRed("No network");

                        }

                    }
                }
            });


        } catch (Exception e) {
            llheader.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }


    // For Getting Barcode history (scanner)
    private void getBarcodeHistory(String uid) {
        // Shared tail for all roles. The request is keyed by Constants.CODE and ROLEID, not by
        // uid. A successful response replaces the stored barcodes; the chain then fetches the
        // combined data either way.
        ApiClient.getClient().create(WebService.class).getBarcodeHistoryForMobile(Constants.CODE, Constants.ROLEID).enqueue(new Callback<List<BarcodeData>>() {
            @Override
            public void onResponse(Call<List<BarcodeData>> call, Response<List<BarcodeData>> response) {
                if (response.isSuccessful()) {
                    List<BarcodeData> barcodeData = response.body();
                    getDb().barcodedata_dao().deletebarcode();
                    getDb().barcodedata_dao().insertbarcode(barcodeData);
                }
                getAlldata(Constants.USERID);
            }


            @Override
            public void onFailure(Call<List<BarcodeData>> call, Throwable t) {
                t.printStackTrace();
                getAlldata(Constants.USERID);


            }
        });
    }

    /**
     * Resets the previous HCF, next HCF and endorse id in the session to empty values.
     */
    private void emptyNext_session() {
        getsessionManager().setPrevioushcf("");
        getsessionManager().setNexthcf("");
        getsessionManager().setEndorseid("");
    }

    /**
     * Lower bound of today's bag query: the current time with hours and minutes set to 0. Seconds
     * and milliseconds are kept, so at 14:37:22 it returns 00:00:22 today, in the default time
     * zone.
     */
    private Date currentDate() {

        final Calendar c = Calendar.getInstance();
        SimpleDateFormat dateformat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        Date date1 = c.getTime();
        String date = dateformat.format(date1);
        date1.setHours(0);
        date1.setMinutes(0);

        return date1;
    }

    /**
     * Upper bound of the same query, built the same way one calendar day later: at 14:37:22 it
     * returns 00:00:22 tomorrow.
     */
    private Date tom0rrow() {

        final Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, 1);

        SimpleDateFormat dateformat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        Date date1 = c.getTime();
        String date = dateformat.format(date1);
        date1.setHours(0);
        date1.setMinutes(0);

        return date1;
    }


    private void getTripName(String userId) {
        // Role "3" step: the trip-name request takes no user argument. It replaces stored trip
        // names, then moves on to assigned days either way.
        ApiClient.getClient().create(WebService.class).getTripsName().enqueue(new Callback<List<TripNames>>() {
            @Override
            public void onResponse(Call<List<TripNames>> call, Response<List<TripNames>> response) {
                if (response.isSuccessful()) {
                    List<TripNames> tripName = response.body();
                    getDb().tripName_dao().deleteTripsnames();
                    getDb().tripName_dao().insertTripsName(tripName);
                }
                getAssignDaysForMobile(Constants.USERID);
            }

            @Override
            public void onFailure(Call<List<TripNames>> call, Throwable t) {
                t.printStackTrace();
                getAssignDaysForMobile(Constants.USERID);
                System.out.println("getroutes_error=----");
            }
        });
    }


    private void getAssignDaysForMobile(String userId) {
        // Replaces the assigned-days table fetched for Constants.CODE, then continues to full trip
        // clients either way.
        ApiClient.getClient().create(WebService.class).getAssignDaysForMobile(Constants.CODE).enqueue(new Callback<List<AssignDaysForMobile>>() {
            @Override
            public void onResponse(Call<List<AssignDaysForMobile>> call, Response<List<AssignDaysForMobile>> response) {
                if (response.isSuccessful()) {
                    List<AssignDaysForMobile> assignDaysForMobile = response.body();
                    getDb().assignDaysForMobile_dao().deleteAssignDaysForMobile();
                    getDb().assignDaysForMobile_dao().insertAssignDaysForMobile(assignDaysForMobile);
                }
                getFullTripsClientsForMobile(Constants.USERID);
            }

            @Override
            public void onFailure(Call<List<AssignDaysForMobile>> call, Throwable t) {
                t.printStackTrace();
                getFullTripsClientsForMobile(Constants.USERID);
                System.out.println("getroutes_error=----");
            }
        });
    }

    private void getFullTripsClientsForMobile(String userId) {
        // Replaces the full trip client list fetched for Constants.CODE, then continues to full
        // route clients either way.
        ApiClient.getClient().create(WebService.class).getFullTripsClientsForMobile(Constants.CODE).enqueue(new Callback<List<GetFullTripsClientsForMobile>>() {
            @Override
            public void onResponse(Call<List<GetFullTripsClientsForMobile>> call, Response<List<GetFullTripsClientsForMobile>> response) {
                if (response.isSuccessful()) {
                    List<GetFullTripsClientsForMobile> getFullTripsClientsForMobile = response.body();
                    getDb().fullTripsClientsForMobile_dao().deleteFullTripsClientsForMobile();
                    getDb().fullTripsClientsForMobile_dao().insertFullTripsClientsForMobile(getFullTripsClientsForMobile);
                }
                getFullRouteClientsForMobile(Constants.USERID);
            }

            @Override
            public void onFailure(Call<List<GetFullTripsClientsForMobile>> call, Throwable t) {
                t.printStackTrace();
                getFullRouteClientsForMobile(Constants.USERID);
                System.out.println("getroutes_error=----");
            }
        });
    }


    private void getFullRouteClientsForMobile(String userid) {
        // Replaces the full route client list that findefaultvalue reads, then joins the shared
        // barcode-history tail.
        ApiClient.getClient().create(WebService.class).getFullRouteClientsForMobile(Constants.CODE).enqueue(new Callback<List<GetFullRouteClientsForMobile>>() {
            @Override
            public void onResponse(Call<List<GetFullRouteClientsForMobile>> call, Response<List<GetFullRouteClientsForMobile>> response) {
                if (response.isSuccessful()) {
                    List<GetFullRouteClientsForMobile> getFullRouteClientsForMobile = response.body();
                    getDb().fullRouteClientsForMobile_dao().deleteGetFullRouteClientsForMobile();
                    getDb().fullRouteClientsForMobile_dao().insertGetFullRouteClientsForMobile(getFullRouteClientsForMobile);
                }
                getBarcodeHistory(userid);
            }

            @Override
            public void onFailure(Call<List<GetFullRouteClientsForMobile>> call, Throwable t) {
                t.printStackTrace();
                getBarcodeHistory(userid);
                System.out.println("getroutes_error=----");
            }
        });
    }

    /**
     * True when no schedule type is stored; findNextHCF then builds the list from today's route
     * data.
     */
    private boolean isSessionnull() {
        if (sessionManager.getScheduletype().equals("")) {
            return true;
        } else {
            return false;
        }


    }

    @Override
    public void OnBleScanComplete(HashMap<String, BluetoothDevice> result) {

        // An empty scan ends with a toast; from API 23, the toast also says that scanning may need
        // location to be on. The overlay shown by checkdevicelist is hidden on both branches.
        if (result.size() == 0) {
            dismissprogressbar();
            String Msg = "No Phoenix Scale Found!";


            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && !isLocationEnabled()) {
                Msg += " Your device may require you to turn on GPS for bluetooth scanning.";

            }
            dismissprogressbar();
            Utils.show_ToastMessage(this, Msg);
        } else {
            // Result keys are compared with the saved scale address, and a connection starts only
            // on an exact match.
            DeviceNamesL = result.keySet().toArray(new String[result.keySet().size()]);

            if (getsessionManager().getPrinterAddress() != null && !getsessionManager().getPrinterAddress().isEmpty()) {
                for (int i = 0; i < DeviceNamesL.length; i++) {
                    if (getsessionManager().getPrinterAddress().equals(DeviceNamesL[i])) {
                        Utils.checklog(getsessionManager().getPrinterAddress());
                        BLEControllerM.ConnectToDevice(getsessionManager().getPrinterAddress(), true);
                    }
                }
            }
            dismissprogressbar();
        }
    }

    /**
     * Scale notifications are not used on this screen.
     */
    @Override
    public void NotificationReceived(byte[] result) {

    }

    /**
     * Controller errors are not shown on this screen.
     */
    @Override
    public void ErrorsOccured(String message) {

    }

    /**
     * Progress messages from the controller are ignored here.
     */
    @Override
    public void ShowProgressMessage(String message) {

    }

    /**
     * Disconnects are not handled here; the disconnect button is refreshed only by updatetoolbar
     * in onResume.
     */
    @Override
    public void DeviceIsDisconnected() {

    }


}
