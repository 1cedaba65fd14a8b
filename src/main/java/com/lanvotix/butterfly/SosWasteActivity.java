/*
 * Lets the user pick one option in each of two radio groups, barcode and weight, then opens a
 * collection screen chosen by that pair. Tapping barcode_checkno does not select it directly.
 * Instead it asks the server for permission using the first stored admin's user name, and only a
 * granting reply checks it and sets checkstatus to "1", which the both-no route requires. Pairs
 * that include weight_check also need both Bluetooth flags true; otherwise a scan screen opens.
 * Each resume starts the two background services if they are absent, and leaves at once when
 * UserHomePage.checkpermission is non-empty.
 */
package com.lanvotix.butterfly;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvotix.butterfly.database.entities.Admin;
import com.lanvotix.butterfly.database.entities.User;
import com.lanvotix.butterfly.model.CheckSoSSattus;
import com.lanvotix.butterfly.retrofit.ApiClient;
import com.lanvotix.butterfly.retrofit.WebService;
import com.lanvotix.butterfly.service.Bagservice;
import com.lanvotix.butterfly.service.ForceLogoutservice;
import com.lanvotix.butterfly.utils.Constants;
import com.lanvotix.butterfly.utils.NetworkUtils;
import com.lanvotix.butterfly.utils.Utils;
import com.lanvotix.butterfly.weightscale.BLEController;
import com.lanvotix.butterfly.weightscale.DeviceScanActivity2;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class SosWasteActivity extends BaseActivity {

    @BindView(R.id.weight_relay)
    RelativeLayout weight_relay;
    @BindView(R.id.barcode_relay)
    RelativeLayout barcode_relay;
    @BindView(R.id.barcode_check)
    RadioButton barcode_check;
    @BindView(R.id.barcode_checkno)
    RadioButton barcode_checkno;
    @BindView(R.id.weight_check)
    RadioButton weight_check;
    @BindView(R.id.weight_checkno)
    RadioButton weight_checkno;
    @BindView(R.id.radiogroupbarcode)
    RadioGroup radiogroupbarcode;
    @BindView(R.id.radiogroupweight)
    RadioGroup radiogroupweight;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.next_btn)
    ImageView next_btn;
    @BindView(R.id.rr_includesubcenter)
    RelativeLayout rr_includesubcenter;
    @BindView(R.id.header_subcenter)
    TextView header_subcenter;
    @BindView(R.id.rrprogress)
    RelativeLayout rrprogress;

    /**
     * Passed as the BarCode extra on both SOSoptn_3Activity routes; no code in this class
     * reassigns it.
     */
    String abc = "";
    /**
     * Permission flag. It becomes "1" only after a granting server reply in checkstatus() and is
     * cleared when barcode_check is tapped. radioButtons opens the both-no route only when it is
     * "1".
     */
    String checkstatus = "";
    HashMap<String, String> usermap;
    User user;
    /**
     * User name of the first admin row, sent as the id in the SOS status request.
     */
    String adminname = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sos_waste);
        ButterKnife.bind(this);
        usermap = getsessionManager().getLoginsettion();
        user= getDb().userdao().getuserdata(usermap.get(getsessionManager().USER_NAME));
        // Expects at least one admin row in the local database, since it reads index 0 directly.
        adminname = ((Admin) getDb().admindao().getAlladmin().get(0)).getUser_name();
        // Only role id "4" shows the sub-center header. The stored selected role for this user
        // picks the text: "2" gives the store label, and any other value gives the sub-center
        // label.
        if (Constants.ROLEID.equals("4")) {
            rr_includesubcenter.setVisibility(View.VISIBLE);
            String rootId = getDb().userdao().getselectrole(user.getId());
            if (rootId.equals("2")) {
                header_subcenter.setText("Selected Role: Scan at Store");
            } else {
                header_subcenter.setText("Selected Role: Scan at Sub-Center");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        startService();
        updatetoolbar();
     // Runs after the services are started, so they are started even when a non-empty
     // UserHomePage.checkpermission sends the user straight back.
     if(!UserHomePage.checkpermission.isEmpty()){
         onBackPressed();
     }
    }
    /**
     * Private no-argument helper, not Context.startService. It requests a start for Bagservice and
     * ForceLogoutservice only when each is not found running, so repeated resumes send no
     * duplicate start requests.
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
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Matches by fully qualified class name against every running service the system reports;
        // Integer.MAX_VALUE removes the count limit.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
    private void updatetoolbar() {
        toolbar_title.setText("SOS Waste Collection Mode");
        next_btn.setVisibility(View.GONE);
        img_back.setVisibility(View.VISIBLE);
    }


    public void OnClick(View view) {

        switch (view.getId()) {
            case R.id.btn_submit:
                // getCheckedRadioButtonId returns -1 for a group with nothing checked, so submit
                // proceeds only when both groups have a selection.
                if (radiogroupbarcode.getCheckedRadioButtonId() != -1 && radiogroupweight.getCheckedRadioButtonId() != -1) {
                    radioButtons(view);
                } else {
                    showSnackBarRed("Please select one option from each");
                }
                break;
            case R.id.barcode_relay:
                barcode_check.isChecked();
                break;
            case R.id.weight_relay:
                barcode_check.isChecked();
                break;
            // Tapping barcode_check drops any earlier permission grant by clearing checkstatus,
            // greys barcode_checkno and moves the check icon here.
            case R.id.barcode_check:
                checkstatus = "";
                barcode_checkno.setBackgroundColor(Color.parseColor("#aaaaaa"));
                barcode_check.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.check, 0);
                barcode_checkno.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                chekRadioButton();
                break;
            case R.id.barcode_checkno:
                // barcode_checkno is unchecked right away in both branches. When online, both
                // barcode buttons are cleared and only a granting reply in checkstatus() checks it
                // again, so a refused or failed request leaves the barcode group with no
                // selection.
                if (Utils.checkInternetConnection(this)){
                    barcode_checkno.setChecked(false);
                    barcode_check.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    barcode_check.setChecked(false);
                    checkstatus(adminname);
                }else{
                    barcode_checkno.setChecked(false);
                    showSnackBarRed("No network");
                }
                break;
            case R.id.weight_check:
                weight_check.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.check, 0);
                weight_checkno.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                chekRadioButton();
                break;

            // Unlike weight_check, this only swaps the icons and does not call chekRadioButton.
            case R.id.weight_checkno:
                weight_checkno.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.check, 0);
                weight_check.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                break;
            case R.id.img_back:
                onBackPressed();
                break;
        }


    }

    /**
     * When barcode_check and weight_check are both checked, clears all four buttons and both check
     * icons, leaving both groups unselected until the user picks again. Any other combination is
     * left alone.
     */
    private void chekRadioButton() {
        if (barcode_check.isChecked() && weight_check.isChecked()) {
            weight_check.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            barcode_check.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            barcode_check.setChecked(false);
            weight_check.setChecked(false);
            barcode_checkno.setChecked(false);
            weight_checkno.setChecked(false);
        }

    }

    private void checkstatus(String userid) {
        // Works in two steps: NetworkUtils first confirms a working connection, then the status
        // request runs asynchronously. The progress overlay is shown between them and hidden on
        // every outcome of the request.
        NetworkUtils.hasActiveInternetConnection(this, new NetworkUtils.NetworkConnectionListener() {
            @Override
            public void onNetworkConnected() {
                showprogressbar();
                retrofit2.Call<CheckSoSSattus> call = ApiClient.getClient().create(WebService.class).checksosstatus(userid);
                call.enqueue(new retrofit2.Callback<CheckSoSSattus>() {
                    @Override
                    public void onResponse(Call<CheckSoSSattus> call, Response<CheckSoSSattus> response) {
                        if (response.isSuccessful()) {
                            dismissprogressbar();
                            // A non-null accessPermission other than "0" grants permission, for
                            // example "1". Then checkstatus becomes "1" and barcode_checkno is
                            // checked, turned red and given the icon. A null or "0" value only
                            // shows the permission message and leaves checkstatus as it was.
                            if (response.body().getAccessPermission() != null && !response.body().getAccessPermission().equals("0")) {
                                checkstatus = "1";
                                barcode_checkno.setBackgroundColor(Color.parseColor("#F6403E"));
                                barcode_checkno.setChecked(true);
                                barcode_checkno.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.check, 0);
                                barcode_check.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

                            } else {
                                showSnackBarRed(getString(R.string.permissionaccess));

                            }
                        } else {
                            // A non-success HTTP status only hides the overlay; no message is
                            // shown and the barcode selection stays cleared.
                            dismissprogressbar();
                        }
                    }

                    @Override
                    public void onFailure(Call<CheckSoSSattus> call, Throwable t) {
                        // A network or parsing failure has the same outcome as a non-success
                        // status, except that the stack trace is printed.
                        t.printStackTrace();
                        dismissprogressbar();
                        System.out.println("getroutes_error=" + "----");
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
     * Posts to the UI thread, so it works whichever thread the connectivity callback runs on.
     * dismissprogressbar sets visibility directly and relies on being called on the UI thread,
     * where Retrofit's enqueue callbacks run on Android.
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
     * Chooses the next screen from the two checked ids, with one branch for each of the four
     * pairs. The extras sos, scan, isFrom and noWeghtScale_NoBarcode differ per branch. For
     * example, barcode_check with weight_checkno opens NormalWasteActivity with sos true and scan
     * true, and needs neither Bluetooth nor permission.
     */
    public void radioButtons(View view) {
        int bartstatus = radiogroupbarcode.getCheckedRadioButtonId();
        int weiststatus = radiogroupweight.getCheckedRadioButtonId();
        Utils.checklog("stanamji135");
        if (bartstatus == R.id.barcode_check && weiststatus == R.id.weight_check) {
            // Both BLEController.isbluetoothconnected and Constants.Bluetoothstate must be true;
            // otherwise DeviceScanActivity2 opens with case 2 instead of the waste screen.
            if (BLEController.isbluetoothconnected && Constants.Bluetoothstate) {

                Utils.checklog("stanamji2");
                Utils.show_ToastMessage(this, "level1");
                Intent intent = new Intent(this, NormalWasteActivity.class);
                intent.putExtra("sos", false);
                intent.putExtra("scan", true);
                intent.putExtra("getHcfCodeOnly", "abc");
                startActivity(intent);


            } else {
                Utils.checklog("stanamji3");
                Intent intent = new Intent(this, DeviceScanActivity2.class).putExtra("case", 2);
                startActivity(intent);
            }

        } else if (bartstatus == R.id.barcode_check && weiststatus == R.id.weight_checkno) {
            Utils.checklog("stanamji4");
            Intent intent = new Intent(this, NormalWasteActivity.class);
            intent.putExtra("sos", true);
            intent.putExtra("scan", true);
            intent.putExtra("isFrom", false);
            intent.putExtra("getHcfCodeOnly", "abc");
            startActivity(intent);

        } else if (bartstatus == R.id.barcode_checkno && weiststatus == R.id.weight_check) {
            Utils.checklog("stanmaji5");
            // Same Bluetooth gate as the first pair, but the fallback scan screen gets case 1.
            if (BLEController.isbluetoothconnected && Constants.Bluetoothstate) {
                Utils.checklog("stanamji7");
                Intent intent = new Intent(this, SOSoptn_3Activity.class);
                intent.putExtra("sos", false);
                // This route sends sos false with "1"; the both-no route sends sos true with "2".
                intent.putExtra("noWeghtScale_NoBarcode", "1");
                intent.putExtra("BarCode", abc);
                startActivity(intent);
            } else {
                Utils.checklog("stanamji6");
                Intent intent = new Intent(this, DeviceScanActivity2.class).putExtra("case", 1);
                startActivity(intent);
            }


        } else if (bartstatus == R.id.barcode_checkno && weiststatus == R.id.weight_checkno) {
            Utils.checklog("stanamji8");
            // Requires the grant recorded by checkstatus(); without it, submit only shows the
            // permission message.
            if (checkstatus.equals("1")) {
                Intent intent = new Intent(this, SOSoptn_3Activity.class);
                intent.putExtra("sos", true);
                intent.putExtra("noWeghtScale_NoBarcode", "2");
                intent.putExtra("BarCode", abc);
                startActivity(intent);

            } else {
                showSnackBarRed(getString(R.string.permissionaccess));
            }


        }
    }


}
