/*
 * Login screen that signs a person in as an admin or as a user, checking local database rows first
 * and asking the server only when neither matches. On creation it shows the app version and logs
 * out a session whose admin table is empty. A session that is still logged in goes straight to
 * SelectRole_activity or HomeActivity, and then runtime permissions are requested. A login attempt
 * reads both fields and rejects empty input, then isadminExist tries the local admin table, then
 * the local user table, and otherwise asks the server for the account's role. Only a matching role
 * leads to adminlogin, which fetches the account, rebuilds several local tables and opens
 * HomeActivity. Constants.LOGINTYPE is set to "1" on user paths and "0" on admin paths before each
 * screen change.
 */
package com.lanvotix.butterfly;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvotix.butterfly.database.entities.Admin;
import com.lanvotix.butterfly.model.Data;
import com.lanvotix.butterfly.model.Userresponse;
import com.lanvotix.butterfly.retrofit.ApiClient;
import com.lanvotix.butterfly.retrofit.WebService;
import com.lanvotix.butterfly.utils.Constants;
import com.lanvotix.butterfly.utils.NetworkUtils;
import com.lanvotix.butterfly.utils.Utils;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import permissions.dispatcher.PermissionRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends BaseActivity {

    /**
     * Assigned by LoginActivity_ViewBinding when ButterKnife.bind runs in onCreate, which is why
     * these fields are not private; they are null before that and again after unbind.
     */
    @BindView(R.id.edit_username)
    EditText edit_username;

    @BindView(R.id.edit_password)
    EditText edit_password;

    @BindView(R.id.btn_login)
    Button btn_login;
    @BindView(R.id.txt_version)
    TextView txt_version;
    @BindView(R.id.rrprogress)
    RelativeLayout rrprogress;

    private View view;
    /**
     * Filled by login from the two fields and read afterwards by the database lookups and the
     * network callbacks, so they hold the most recently submitted values.
     */
    String user_name, user_pass;
    /**
     * Requires at least one digit and at least one ASCII letter and allows nothing else, e.g.
     * "abc123" matches while "abc", "123" and "abc_1" do not.
     */
    private static final String USERNAME_PATTERN = "^(?=.*[0-9])(?=.*[a-zA-Z])([a-zA-Z0-9]+)$";
    TelephonyManager telephonyManager;
    private static final int PERMISSION_REQUEST_CODE = 200;
    /**
     * Written by the server callbacks when they finish; on the server path isadminExist returns
     * whatever value it holds at the moment the request is queued.
     */
    boolean status=false;
    private String versioncode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must follow setContentView so the views exist, and must precede setAppversion, which
        // writes to txt_version.
        ButterKnife.bind(this);
        // Also runs checkDatabase, so a logged-in session with an empty admin table is logged out
        // before checksession decides whether to skip this screen.
        setAppversion();
        // A logged-in session starts the next screen and finishes here, yet the rest of onCreate
        // still runs.
        checksession();
        versioncode = String.valueOf(25);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Kept for needpermission, which reads device ids and the slot count from it.
        telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        // Asks for the runtime permissions on each start; answers arrive in
        // onRequestPermissionsResult under PERMISSION_REQUEST_CODE.
        requestPermission();
        edit_password.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Done on the password keyboard submits just like the login button; returning
                // false leaves the event unconsumed so the editor still runs its default handling.
                if (i == EditorInfo.IME_ACTION_DONE) {
                    login();
                }
                return false;
            }
        });
    }

    /**
     * True only when all six checks return PERMISSION_GRANTED; a single denied entry makes it
     * false.
     */
    private boolean checkPermission() {

        int access_fine_location_permission = ContextCompat.checkSelfPermission(getApplicationContext()
                , android.Manifest.permission.ACCESS_FINE_LOCATION);

        int access_camera_permission = ContextCompat.checkSelfPermission(getApplicationContext()
                , android.Manifest.permission_group.CAMERA);

        int read_phone_state_permission = ContextCompat.checkSelfPermission(getApplicationContext()
                , android.Manifest.permission.READ_PHONE_STATE);

        int write_external_storage_permission = ContextCompat.checkSelfPermission(getApplicationContext()
                , android.Manifest.permission.WRITE_EXTERNAL_STORAGE);

        int bluetooth_scan_permission = ContextCompat.checkSelfPermission(getApplicationContext()
                , android.Manifest.permission.BLUETOOTH_SCAN);

        int bluetooth_connect_permission = ContextCompat.checkSelfPermission(getApplicationContext()
                , android.Manifest.permission.BLUETOOTH_CONNECT);

        if (access_fine_location_permission == PackageManager.PERMISSION_GRANTED
                && access_camera_permission == PackageManager.PERMISSION_GRANTED
                && read_phone_state_permission == PackageManager.PERMISSION_GRANTED
                && write_external_storage_permission == PackageManager.PERMISSION_GRANTED
                && bluetooth_scan_permission == PackageManager.PERMISSION_GRANTED
                && bluetooth_connect_permission == PackageManager.PERMISSION_GRANTED) {

            return true;

        } else {

            return false;

        }
    }

    private void setAppversion() {
        txt_version.setText(Utils.setAppVersion(this));
        checkDatabase();
    }

    private void checkDatabase() {
        List<Admin> admins = new ArrayList<>();
        admins.addAll(getDb().admindao().getAlladmin());
        // With no stored admin but a logged-in session, logging out here leaves checksession
        // nothing to route, so the form stays on screen.
        if (admins.size() == 0 && getsessionManager().isLoggedIn()) {
            getsessionManager().logout();
        }
    }

    private void checksession() {

        getsessionManager().setisIntentServiceRunning(false);
        // isUser true leads to SelectRole_activity with LOGINTYPE "1", otherwise HomeActivity with
        // "0"; finish drops this screen so Back does not return to it.
        if (getsessionManager().isLoggedIn()) {
            if (getsessionManager().isUser()) {
                Constants.LOGINTYPE = "1";
                startActivity(new Intent(this, SelectRole_activity.class));
                finish();
            } else {
                Constants.LOGINTYPE = "0";
                startActivity(new Intent(this, HomeActivity.class));
                finish();
            }

        }
    }

    public void Onclick(View v) {
        this.view = v;
        // Storage write counts only below Android 11 (API 30, R); e.g. on API 30 with camera, fine
        // location and phone state granted, the result is true without it.
        boolean result = hasPermissions(this, Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE)
                && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R || hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE));
        if (result) {
            login();
        } else {
            // When any is missing, OK opens this app's system details page where permissions can
            // be switched on; Cancel just closes the dialog.
            showMessageOKCancel("Please allow all permission from app settings", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:com.lanvotix.butterfly")));
                }
            });
        }

    }


    /**
     * All entries go into one system request, and the answers for the whole array return together
     * in onRequestPermissionsResult.
     */
    private void requestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.CAMERA, android.Manifest.permission.BLUETOOTH_CONNECT,
                        android.Manifest.permission.BLUETOOTH_SCAN,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                },
                PERMISSION_REQUEST_CODE);
    }

    /**
     * Only the first failing check shows a message, so an empty name wins over an empty password.
     * The comparison is with the empty string, so a name of one space passes. With both filled,
     * isadminExist performs the sign-in and starts any next screen itself.
     */
    public void login() {

        user_name = edit_username.getText().toString();
        user_pass = edit_password.getText().toString();
        Pattern pattern = Pattern.compile(USERNAME_PATTERN);
        if (user_name.equals("")) {
            showSnackBarRed("Please enter user name");
        } else if (user_pass.equals("")) {
            showSnackBarRed("Please enter password");
        }
        else if (isadminExist()) {

        }

    }

    /**
     * Tries sign-in sources in order: a local admin row matching name and password, then a local
     * user row, then the server role check followed by adminlogin.
     */
    public boolean isadminExist() {
        // A count of zero means no local admin matches this name and password pair.
        if (getDb().admindao().isadminexist(user_name, user_pass) == 0) {
            if (isuserExist(user_name, user_pass)) {
                Log.e("edari", "2");

                showSnackBarGreen("User successfully logged in");
                // The session's first flag is true on this user path and false on both admin
                // paths.
                getsessionManager().createLoginSession(true, user_name, user_pass);
                showprogressbar();
                // The 1000 ms delay keeps the green snackbar and the progress overlay on screen
                // for a second before the next screen replaces this one.
                new Handler().postDelayed(() -> {
                    dismissprogressbar();
                    Constants.LOGINTYPE = "1";
                    Intent i = new Intent(LoginActivity.this, SelectRole_activity.class);
                    startActivity(i);
                    finish();
                }, 1000);
            } else {
                Log.e("edari", "3");

                NetworkUtils.hasActiveInternetConnection(LoginActivity.this, new NetworkUtils.NetworkConnectionListener() {
                    @Override
                    public void onNetworkConnected() {
                        showprogressbar();
                        // Only the user name is sent here to fetch the account's role; the
                        // password reaches the server later in adminlogin.
                        ApiClient.getClient().create(WebService.class).getadminstatus(user_name).enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                if (response.isSuccessful()) {

                                    try {
                                        dismissprogressbar();
                                        // isSuccessful accepts any 2xx code, but only 200 is
                                        // parsed; any other 2xx code just hides the overlay.
                                        if (response.code() == 200) {
                                            if (response.body() != null) {
                                                // The body is read once as text and parsed. Only a
                                                // "role" value equal to Constants.CBWTF goes on to
                                                // adminlogin, while another role, no role key or no
                                                // body each show "App mode error".
                                                JSONObject jsonResponse = new JSONObject(response.body().string());
                                                if (jsonResponse.has("role")) {
                                                    if (jsonResponse.getString("role").equals(Constants.CBWTF)) {
                                                        adminlogin();


                                                    } else
                                                        showSnackBarRed("App mode error");
                                                } else
                                                    showSnackBarRed("App mode error");
                                            } else
                                                showSnackBarRed("App mode error");
                                        }


                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    dismissprogressbar();

                                    showSnackBarRed("Server error");

                                }


                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                status = false;
                                dismissprogressbar();
                                showSnackBarRed("Server error");
                            }
                        });
                    }

                    @Override
                    public void onNoInternetConnection() {
                        dismissprogressbar();
                        showSnackBarRed("No network");
                        status = false;
                    }
                });
            }
            // Returns status as it stands when the request is queued; the callbacks update it
            // later.
            return status;
        } else {
            Log.e("edari", "1");
            // Local admin match: no network call, the session is stored with false, then
            // HomeActivity opens after one second with LOGINTYPE "0".
            status = true;
            getsessionManager().createLoginSession(false, user_name, user_pass);
            showSnackBarGreen("Admin successfully logged in");
            showprogressbar();
            new Handler().postDelayed(() -> {
                dismissprogressbar();
                Constants.LOGINTYPE = "0";
                Intent i = new Intent(LoginActivity.this, HomeActivity.class);
                startActivity(i);
                finish();
            }, 1000);
            return true;
        }

    }


    /**
     * Server sign-in with both name and password. On success it stores the facility id, clears the
     * local tables, saves an Admin row built from the response, stores the data URL, creates an
     * admin session and opens HomeActivity after one second.
     */
    private void adminlogin() {
        NetworkUtils.hasActiveInternetConnection(LoginActivity.this, new NetworkUtils.NetworkConnectionListener() {
            @Override
            public void onNetworkConnected() {
                showprogressbar();
                ApiClient.getClient().create(WebService.class).getUserdata(user_name, user_pass).enqueue(new Callback<Userresponse>() {
                    @Override
                    public void onResponse(Call<Userresponse> call, Response<Userresponse> response) {
                        if (response.isSuccessful()) {
                            System.out.println("==LoginActivity========= response" + new Gson().toJson(response.body()));
                            if (response.body().getIsSuccess()) {
                                status = true;
                                Data data = new Data();
                                data = response.body().getData();
                                // The facility id is written only when present, so an earlier
                                // stored value survives a response without one.
                                if (data.getFacilityId() != null) {
                                    sessionManager.setFAC_Name(data.getFacilityId());
                                    Log.e("faclityId", sessionManager.getFACName());

                                }

                                try {
                                    // The deletes run before the insert, so the new Admin row is
                                    // what isadminExist and checkDatabase find on later starts.
                                    getDb().admindao().delete();
                                    getDb().tempBag_dao().deletetabel();
                                    getDb().userdao().deletalluser();
                                    getDb().hcf_dao().deletehcf();
                                    getDb().tripName_dao().deleteTripsnames();
                                    getDb().assignDaysForMobile_dao().deleteAssignDaysForMobile();
                                    getDb().fullTripsClientsForMobile_dao().deleteFullTripsClientsForMobile();
                                    getDb().fullRouteClientsForMobile_dao().deleteGetFullRouteClientsForMobile();
                                    // String.valueOf turns the numeric fields into text, e.g. a
                                    // user id of 42 is stored as "42".
                                    getDb().admindao().insert(new Admin(user_name, user_pass, String.valueOf(data.getUserId()), String.valueOf(data.getRoleId()), data.getName(), data.getTown(), String.valueOf(data.getCode())));

                                    sessionManager.setDataUrl(data.getDataUrl());
                                    getsessionManager().createLoginSession(false, user_name, user_pass);
                                    showSnackBarGreen("Admin successfully logged in");
                                    // The overlay stays visible until this delayed step hides it
                                    // just before the screen changes.
                                    new Handler().postDelayed(() -> {
                                        dismissprogressbar();
                                        Constants.LOGINTYPE = "0";
                                        Intent i = new Intent(LoginActivity.this, HomeActivity.class);
                                        startActivity(i);
                                        finish();
                                    }, 1000);
                                } catch (Exception e) {
                                }

                            } else {
                                dismissprogressbar();
                                status = false;
                                // A successful HTTP reply that reports isSuccess false shows the
                                // server's own message.
                                showSnackBarRed(response.body().getMessage());
                            }
                        } else {
                            dismissprogressbar();
                            status = false;
                            showSnackBarRed("Server error");

                        }


                    }

                    @Override
                    public void onFailure(Call<Userresponse> call, Throwable t) {
                        status = false;
                        dismissprogressbar();
                        showSnackBarRed("Server error");
                    }
                });
            }

            @Override
            public void onNoInternetConnection() {
                dismissprogressbar();
                showSnackBarRed("No network");
                status = false;
            }
        });
    }


    /**
     * True when the user DAO reports a nonzero count for this name and password pair.
     */
    public boolean isuserExist(String username, String pass) {
        return getDb().userdao().isuserexist(username, pass) != 0;
    }

    /**
     * Called by LoginActivityPermissionsDispatcher once all six permissions are held. From API 29
     * both device constants take the Settings.Secure ANDROID_ID and SIMCOUNT takes the phone's
     * slot count. Below API 29 they take TelephonyManager's device ids for slots 1 and 0, and
     * SIMCOUNT is left as it was.
     */
    void needpermission() {
        if (Build.VERSION.SDK_INT >= 29) {
            Constants.DEVICESTATE2 = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            Constants.DEVICESTATE = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            Constants.SIMCOUNT = String.valueOf(telephonyManager.getPhoneCount());
        } else {
            Constants.DEVICESTATE2 = telephonyManager.getDeviceId(1);
            Constants.DEVICESTATE = telephonyManager.getDeviceId(0);
        }
        System.out.println("==========Device id1" + Constants.DEVICESTATE);
        System.out.println("==========Device id2" + Constants.DEVICESTATE2);
    }

    /**
     * Dispatcher callback for a denial with no rationale left; it takes no action.
     */
    void onneverask() {
    }

    /**
     * Dispatcher callback for a plain denial or a cancelled rationale; it takes no action.
     */
    void onpermissiondeny() {
    }

    /**
     * Handles only PERMISSION_REQUEST_CODE, so the dispatcher's code 2 falls outside this switch.
     * An empty grant array, which the system delivers when the request is interrupted, shows the
     * settings dialog.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                if (grantResults.length > 0) {
                    Log.e("Permission grant", "123");
                    int access_fine_location_permission = grantResults[0];
                    int access_camera_permission = grantResults[1];
                    // Re-reads the current state of all six permissions rather than relying on
                    // grantResults.
                    boolean result = hasPermissions(this, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (result) {

                        Log.e("Permission grant", "1235");
                        return;
                    } else {
                        if (Build.VERSION.SDK_INT >= 23) {
                            // The rationale check is false after "don't ask again" or before any
                            // denial, and in that case nothing is shown.
                            if (shouldShowRequestPermissionRationale(android.Manifest.permission.ACCESS_FINE_LOCATION)) {
                                showMessageOKCancel("You need to allow access to both the permissions", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (Build.VERSION.SDK_INT >= 23) {
                                            // The retry asks only for fine location and camera
                                            // with the same request code, so its answer comes back
                                            // into this method.
                                            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA},
                                                    PERMISSION_REQUEST_CODE);
                                        }
                                    }


                                });
                            }
                            return;
                        }
                    }

                } else {
                    Log.e("Permission grant", "1236");
                    showMessageOKCancel("Please allow all permission from app settings", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:com.lanvotix.butterfly")));
                        }
                    });


                }

                break;
        }
    }

    /**
     * Cancel has no listener, so it only closes the dialog.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new android.app.AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }

    /**
     * Rationale hook for the dispatcher: it proceeds at once, which re-issues the system request
     * for all six permissions.
     */
    void shorrationaly(PermissionRequest request) {
        request.proceed();
    }

    /**
     * runOnUiThread lets these helpers be called from any thread; on the UI thread it runs
     * straight away.
     */
    public void showprogressbar() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rrprogress.setVisibility(View.VISIBLE);
            }
        });
    }

    public void dismissprogressbar() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rrprogress.setVisibility(View.GONE);
            }
        });
    }
}
