/*
 * Sends a zero-waste collection for one facility. onCreate decides by role how the facility is
 * found: role "3" uses the inherited spinners and code box, and other roles take Constants.CODE
 * directly. The facility's sub-centers are loaded unless role "5" has fixed the sub-center to
 * "00". btn_zeroweight checks the input and requests permissions; needpermisiion or
 * onpermissiondeny then reads the time, location and device ids and calls checknetwork. When the
 * device is online checknetwork posts the bag, and every outcome ends in savebag, which stores the
 * bag marked sent or unsent and closes the screen.
 */
package com.lanvotix.butterfly;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvotix.butterfly.database.entities.Bag;
import com.lanvotix.butterfly.database.entities.SubCenters;
import com.lanvotix.butterfly.model.Bagresponse;
import com.lanvotix.butterfly.retrofit.ApiClient;
import com.lanvotix.butterfly.retrofit.WebService;
import com.lanvotix.butterfly.utils.Constants;
import com.lanvotix.butterfly.utils.NDSpinner;
import com.lanvotix.butterfly.utils.NetworkUtils;
import com.lanvotix.butterfly.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Records a collection with no waste for one facility (cloned from Reports, whose layout it uses).
 * The facility is picked as in Reports; btn_zeroweight sends one bag of weight 0 through
 * mobile/ReceiveBag as SOSoptn_3Activity sends its bags. The bag is stored with isFrom "0", which
 * the upload code sends as colour 6, and with colour code 5 (others), which is counted only with a
 * weight, so the collection carries no bags in the colour totals.
 */
public class ZeroWasteCollectionActivity extends HcfPickerActivity {
    @BindView(R.id.img_back) ImageView img_back;
    @BindView(R.id.btn_zeroweight) Button btn_zeroweight;
    @BindView(R.id.toolbar_title) TextView toolbar_title;
    @BindView(R.id.next_btn) ImageView next_btn;
    @BindView(R.id.lay_subcenter) RelativeLayout lay_subcenter;
    @BindView(R.id.edt_subcenter) NDSpinner edt_subcenter;
    @BindView(R.id.text_hospitalname) TextView text_hospitalname;
    @BindView(R.id.text_code) TextView text_code;
    @BindView(R.id.detailcard) CardView detailcard;
    @BindView(R.id.text_townname) TextView text_townname;
    @BindView(R.id.rrprogress) RelativeLayout rrprogress;
    @BindView(R.id.ll_hide) LinearLayout ll_hide;
    @BindView(R.id.text_subcrnter) TextView text_subcrnter;
    @BindView(R.id.rr_includesubcenter) RelativeLayout rr_includesubcenter;
    @BindView(R.id.header_subcenter) TextView header_subcenter;

    /**
     * Mode "3" as Reports sets it: the mode of the zero-waste bag.
     */
    String mode = "3";
    /**
     * Selected_subcenter stays empty until a sub-center is chosen, and "00" means no sub-center.
     * locationcurrent holds two numbers joined by a comma; it is "0.0,0.0" until a location is
     * read and when permission is denied. uid stays empty until the first send attempt.
     */
    String Selected_subcenter = "", subcentername = "", usertype = "", locationcurrent = "0.0,0.0", uid = "";
    /**
     * This is the HCF whose sub-centers are currently loaded. A change of HCF clears the chosen
     * sub-center.
     */
    String subcenterhcf = "";
    /**
     * isshowsubcenter is false for role "5", so sub-centers are never loaded for it.
     * isSelectsubcenter tells whether the loaded HCF has any code other than "00". isStore lifts
     * the requirement to choose a sub-center.
     */
    boolean isshowsubcenter = true, isSelectsubcenter = true, isStore = false;
    /**
     * This counts the sub-center spinner's callbacks, in the same way as the parent class's
     * counters.
     */
    int check6 = 0;
    Date currentdatetime;
    List<SubCenters> localsubcenterlist = new ArrayList<>();
    ArrayList<String> subcenternamelist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reports);
        ButterKnife.bind(this);
        // The report-only controls of the shared layout have no use here.
        findViewById(R.id.tvSelectDate).setVisibility(View.GONE);
        findViewById(R.id.edDay).setVisibility(View.GONE);
        findViewById(R.id.tvGetData).setVisibility(View.GONE);
        btn_zeroweight.setVisibility(View.VISIBLE);
        toolbar_title.setText("Zero Waste Collection");
        next_btn.setVisibility(View.GONE);
        img_back.setVisibility(View.VISIBLE);

        // This is the role chosen by the current user, read from the local user table. Under role
        // "4", a value of "2" makes the user a store user.
        usertype = getDb().userdao().getselectrole(user.getId());
        if (Constants.ROLEID.equals("4")) {
            rr_includesubcenter.setVisibility(View.VISIBLE);
            if (usertype.equals("2")) {
                header_subcenter.setText("Selected Role: Scan at Store");
                isStore = true;
            } else {
                header_subcenter.setText("Selected Role: Scan at Sub-Center");
            }
        }
        // As in Reports: role "3" picks the HCF; other roles collect from their own HCF.
        if (Constants.ROLEID.equals("3")) {
            getDistricts();
        } else {
            if (Constants.ROLEID.equals("5")) {
                lay_subcenter.setVisibility(View.GONE);
                // Role "5" hides the sub-center spinner and always sends "00".
                Selected_subcenter = "00";
                isshowsubcenter = false;
            }
            detailcard.setVisibility(View.VISIBLE);
            ll_hide.setVisibility(View.GONE);
            clientid = Constants.CODE;
            // Mode "4" fills the fixed detail card instead of the picker labels.
            getenterhcfdata("4");
        }

        // The code box is set up for every role, including roles whose facility is fixed.
        setcodebox();

        img_back.setOnClickListener(v -> onBackPressed());
        btn_zeroweight.setOnClickListener(v -> {
            // When the HCF has no selectable sub-center, "00" is used, as in SOSoptn_3Activity.
            if (!isSelectsubcenter) {
                Selected_subcenter = "00";
            }
            if (clientid.equals("")) {
                showSnackBarRed("Please select fields");
            } else if (isSelectsubcenter && Selected_subcenter.equals("") && !isStore) {
                showSnackBarRed("Please select subcenter");
            } else {
                // The PermissionsDispatcher class for this activity asks for location and phone
                // state, then calls needpermisiion or one of the handlers for denial.
                ZeroWasteCollectionActivityPermissionsDispatcher.needpermisiionWithCheck(this);
            }
        });
    }

    @Override
    void onhcfentered() {
        // A typed, scanned or spinner-picked code fills the picker labels.
        getenterhcfdata("2");
    }

    @Override
    void onhcfnotassigned() {
        // The sub-center is cleared so that an earlier choice is not sent with a rejected code.
        text_subcrnter.setText("");
        Selected_subcenter = "";
    }

    /**
     * Mode "2" (typed code) fills the detail labels, mode "4" the fixed card; the sub-centers of
     * the HCF are loaded when the spinner is in use.
     */
    private void getenterhcfdata(String mode) {
        tracksource("hcfdata", getDb().hcf_dao().gethcfdata(clientid)).observe(this, hcf -> {
            if (hcf == null) {
                showSnackBarRed("HCF NOT ASSIGNED TO YOU");
            } else {
                if (mode.equals("2")) {
                    text_district.setText(getDb().districtdao().getdistrictname(hcf.getDistrictId()));
                    text_town.setText(getDb().town_dao().gettownbyid(hcf.getTownID()));
                    text_hcf.setText(hcf.getClientID() + " " + hcf.getName());
                    // Role "4" leaves the route label untouched.
                    if (!Constants.ROLEID.equals("4")) {
                        text_route.setText(getDb().routedao().getroutebyid(hcf.getRouteID()).getRoute());
                    }
                } else if (mode.equals("4")) {
                    text_code.setText(hcf.getClientID());
                    text_townname.setText(getDb().town_dao().gettownbyid(hcf.getTownID()));
                    text_hospitalname.setText(hcf.getName());
                }
                // Sub-centers are loaded only while the spinner is in use, which means never for
                // role "5".
                if (isshowsubcenter) {
                    getsubcenters(hcf.getClientID());
                }
            }
        });
    }

    /**
     * The sub-centers of the HCF sorted by code, as Reports.getsubcenters fills them.
     */
    private void getsubcenters(String clientID) {
        // The chosen sub-center survives a reload of the same HCF; for example, entering the same
        // code again keeps it.
        if (!clientID.equals(subcenterhcf)) {
            subcenterhcf = clientID;
            Selected_subcenter = "";
            subcentername = "";
            text_subcrnter.setText("");
        }
        tracksource("subcenter", getDb().subCenter_dao().getsubcenterbyhcf(clientID)).observe(this, list -> {
            localsubcenterlist.clear();
            localsubcenterlist.addAll(list);
            // Sorting by code, ignoring case, lets the "00" test below look only at the first and
            // last entries.
            Collections.sort(localsubcenterlist, (obj1, obj2) -> obj1.getSubcentercode().compareToIgnoreCase(obj2.getSubcentercode()));
            subcenternamelist.clear();
            for (SubCenters subCenter : localsubcenterlist) {
                // Each label shows the name followed by the code in brackets, such as "Main(01)".
                subcenternamelist.add(subCenter.getName() + "(" + subCenter.getSubcentercode() + ")");
            }
            setspinner(edt_subcenter, subcenternamelist);
            check6 = 0;
            // An HCF whose only sub-center is "00" has nothing to select.
            isSelectsubcenter = true;
            // After sorting, the first and last codes are both "00" only when every code equals
            // "00". So ["00"] gives false and ["00","01"] gives true. An empty list leaves the
            // value true.
            if (localsubcenterlist.size() > 0 && localsubcenterlist.get(0).getSubcentercode().equals("00")) {
                isSelectsubcenter = !localsubcenterlist.get(localsubcenterlist.size() - 1).getSubcentercode().equals("00");
            }
        });
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Only the sub-center spinner is handled here; every other spinner id goes to the picker's
        // handler.
        if (parent.getId() == R.id.edt_subcenter) {
            check6++;
            // The automatic first callback after the adapter is set is skipped.
            if (check6 > 1) {
                Selected_subcenter = localsubcenterlist.get(position).getSubcentercode();
                subcentername = localsubcenterlist.get(position).getName();
                text_subcrnter.setText(subcenternamelist.get(position));
            }
        } else {
            super.onItemSelected(parent, view, position, id);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ZeroWasteCollectionActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @NeedsPermission({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE})
    void needpermisiion() {
        currentdatetime = getcurrentdate();
        // If Utils.isrighttime rejects the device clock, nothing is sent and only a warning is
        // shown.
        if (Utils.isrighttime(currentdatetime)) {
            // The location string joins the first two elements that getlocation returns, and
            // getlocation is called once for each element.
            locationcurrent = getlocation().get(0) + "," + getlocation().get(1);
            // Device id as SOSoptn_3Activity reads it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // On Android Q and later, ANDROID_ID is used for both device-id slots.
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

    @OnShowRationale({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE})
    void onrationali(final PermissionRequest request) {
        // The request goes ahead without showing any rationale.
        request.proceed();
    }

    @OnPermissionDenied({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE})
    void onpermissiondeny() {
        // A denial still sends the bag, with location "0.0,0.0". The device ids keep whatever
        // values Constants already holds.
        currentdatetime = getcurrentdate();
        if (Utils.isrighttime(currentdatetime)) {
            locationcurrent = "0.0,0.0";
            checknetwork();
        } else {
            Utils.showWarningDialog(this, " The time is incorrect kindly check the device time.");
        }
    }

    /**
     * After "never ask again", nothing happens and the tap has no effect.
     */
    @OnNeverAskAgain({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE})
    void onneveraskagain() {
    }

    private void checknetwork() {
        // Disabled so a second tap cannot send the same collection twice.
        btn_zeroweight.setEnabled(false);
        rrprogress.setVisibility(View.VISIBLE);
        // The uid is created once per screen, so the JSON and the stored bag carry the same uid.
        if (uid.isEmpty()) {
            uid = Constants.getdateTime();
        }
        NetworkUtils.hasActiveInternetConnection(this, new NetworkUtils.NetworkConnectionListener() {
            @Override
            public void onNetworkConnected() {
                senddatatoserver();
            }

            @Override
            public void onNoInternetConnection() {
                // Without internet, the bag is stored unsent for the upload service and no request
                // is made.
                savebag("0", "Data Saved");
            }
        });
    }

    /**
     * The zero-weight bag: barcode "000000000", weight "0", colour code 5, isFrom "0".
     */
    private Bag zerobag(String serverstatus) {
        // The key joins clientid, "5", the barcode and the sub-center. For clientid "123456" and
        // sub-center "00", the key is "123456500000000000".
        return new Bag(Constants.DEVICESTATE, "000000000", "0", clientid, "5", currentdatetime, locationcurrent,
                Utils.Collectiontype(Constants.ROLEID, Constants.SELECTEDROLE), mode, Selected_subcenter,
                clientid + "5" + "000000000" + Selected_subcenter, serverstatus, Constants.USERID, Constants.LOCALUSERID,
                Constants.SELECTEDROLE, usertype, "", subcentername, "", "0", uid);
    }

    /**
     * Stores the bag, sent ("1") or unsent ("0") for the upload service, and closes the screen.
     */
    private void savebag(String serverstatus, String message) {
        // The bag is wrapped in a one-item list because insertbag takes a list.
        List<Bag> baglist = new ArrayList<>();
        baglist.add(zerobag(serverstatus));
        getDb().bag_dao().insertbag(baglist);
        rrprogress.setVisibility(View.GONE);
        showSnackBarGreen(message);
        // The screen closes one second later, so the message can still be seen.
        new Handler().postDelayed(this::finish, 1000);
    }

    private void senddatatoserver() {
        ApiClient.getClientPostData("").create(WebService.class).ReceiveBag(createJson().toString()).enqueue(new Callback<Bagresponse>() {
            @Override
            public void onResponse(Call<Bagresponse> call, Response<Bagresponse> response) {
                // Success needs both an HTTP success and an isSuccess of "true". The server's
                // message becomes the snackbar text.
                if (response.isSuccessful() && response.body().getIsSuccess().equals("true")) {
                    savebag("1", response.body().getMessage());
                } else {
                    if (response.isSuccessful()) {
                        showSnackBarRed(response.body().getMessage());
                    }
                    // The one-second delay lets the server's error snackbar show before savebag
                    // replaces it and closes the screen.
                    new Handler().postDelayed(() -> savebag("0", "Data Saved"), 1000);
                }
            }

            @Override
            public void onFailure(Call<Bagresponse> call, Throwable t) {
                t.printStackTrace();
                // A network failure is treated like a rejected reply: the bag is stored unsent
                // after one second.
                new Handler().postDelayed(() -> savebag("0", "Data Saved"), 1000);
            }
        });
    }

    /**
     * The collection in the form the upload code (service/Bagservice) sends a stored bag: one
     * weightDetails entry of colour 6 and weight 0, and no bags in the colour totals.
     */
    public JSONArray createJson() {
        // The JSON is built from the same zerobag that is saved. The status passed here does not
        // appear in the JSON.
        Bag bag = zerobag("0");
        JSONArray mainobj = new JSONArray();
        JSONObject obj = new JSONObject();
        JSONArray weightDetails = new JSONArray();
        try {
            obj.put("imeiCode", bag.getImeiCode());
            obj.put("clientId", Integer.parseInt(bag.getClientId()));
            // The collection date is formatted to the minute.
            obj.put("collectionDate", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(bag.getCollectionDate()));
            obj.put("CreatedBy", "");
            JSONObject weightDetail = new JSONObject();
            weightDetail.put("colour", 6);
            weightDetail.put("weight", bag.getWeight());
            // The barcode is followed by the sub-center, so "000000000" with "00" gives
            // "00000000000".
            weightDetail.put("barcode", bag.getBarcode() + bag.getSubcenter());
            weightDetail.put("flBCL", "");
            // Mode "3" is sent as the integer 3.
            weightDetail.put("mode", Integer.parseInt(bag.getMode()));
            weightDetails.put(weightDetail);
            obj.put("uid", bag.getUid());
            obj.put("weightDetails", weightDetails);
            obj.put("location", bag.getLocation());
            // Each of the six prefixes gets zero bags and a zero weight, such as yBags "0" and
            // yWeight from formattedDouble(0).
            String[] prefixes = {"y", "r", "b", "w", "c", "o"};
            for (String prefix : prefixes) {
                obj.put(prefix + "Bags", "0");
                obj.put(prefix + "Weight", Utils.formattedDouble(0));
            }
            // facilityId is added only when the session holds a non-empty facility name.
            if (sessionManager.getFACName() != null && !sessionManager.getFACName().isEmpty()) {
                obj.put("facilityId", sessionManager.getFACName());
            }
            obj.put("collectionType", bag.getCollectionType());
            obj.put("appVer", Utils.setAppVersion(this));
            mainobj.put(obj);
            return mainobj;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This is reached only after a JSONException, and in that case no array is returned.
        return null;
    }
}
