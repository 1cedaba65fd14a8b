/*
 * Admin home screen that loads the signed-in admin's details from the local database into
 * Constants, shows a settings menu, and keeps two background services running. When a network is
 * available at start, it either asks the server for a newer app version or goes straight to
 * checkservices, which refills local tables when the HCF table is empty. The refill is a chain of
 * Retrofit calls. Each callback starts the next call on both success and failure, and each
 * successful step replaces one local table. Role "3" adds four trip and route steps before barcode
 * history, and the chain ends with getAlldata. Constants.ARROWPOSITION is shared state that picks
 * which menu row shows an arrow; OnClick sets it and onDestroy clears it.
 */
package com.lanvotix.butterfly;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvotix.butterfly.database.entities.Admin;
import com.lanvotix.butterfly.database.entities.Alldata;
import com.lanvotix.butterfly.database.entities.AssignDaysForMobile;
import com.lanvotix.butterfly.database.entities.BarcodeData;
import com.lanvotix.butterfly.database.entities.District;
import com.lanvotix.butterfly.database.entities.GetFullRouteClientsForMobile;
import com.lanvotix.butterfly.database.entities.GetFullTripsClientsForMobile;
import com.lanvotix.butterfly.database.entities.HCF;
import com.lanvotix.butterfly.database.entities.Route;
import com.lanvotix.butterfly.database.entities.SubCenters;
import com.lanvotix.butterfly.database.entities.Town;
import com.lanvotix.butterfly.database.entities.TripNames;
import com.lanvotix.butterfly.model.Clients;
import com.lanvotix.butterfly.model.Districts;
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

import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The view fields below are injected by ButterKnife.bind in onCreate, so they stay null until that
 * call has run.
 */
public class HomeActivity extends BaseActivity {
    /**
     * next_btn and img_back exist in the shared toolbar layout, but updatetoolbar hides both on
     * every resume because this is the top screen.
     */
    @BindView(R.id.next_btn)
    ImageView next_btn;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.img_back)
    ImageView img_back;

    @BindView(R.id.ll_history)
    LinearLayout ll_history;
    /**
     * Row shown only for role "3"; updatetoolbar decides its visibility each time the screen
     * resumes.
     */
    @BindView(R.id.ll_setlocation)
    LinearLayout ll_setlocation;

    /**
     * Full-screen progress overlay toggled by showprogressbar and dismissprogressbar around each
     * network step of the refresh chain.
     */
    @BindView(R.id.rrprogress)
    RelativeLayout rrprogress;
    @BindView(R.id.rr_change_pass)
    RelativeLayout rr_change_pass;
    @BindView(R.id.rr_imei)
    RelativeLayout rr_imei;
    @BindView(R.id.rr_factory_resset)
    RelativeLayout rr_factory_resset;

    /**
     * The six arrow views mark the menu row opened last; updatearrow keeps at most one of them
     * visible, chosen by Constants.ARROWPOSITION.
     */
    @BindView(R.id.user_arrow)
    ImageView user_arrow;

    @BindView(R.id.key_arrow)
    ImageView key_arrow;
    @BindView(R.id.reset_arrow)
    ImageView reset_arrow;
    @BindView(R.id.imei_arrow)
    ImageView imei_arrow;
    @BindView(R.id.historyarrow)
    ImageView historyarrow;
    @BindView(R.id.arrowloc)
    ImageView arrowloc;

    /**
     * Filled once in onCreate by setAppversion.
     */
    @BindView(R.id.txt_version)
    public TextView  txt_version;

    @BindView(R.id.imgprinter)
    public    ImageView imgprinter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_homepage);
        ButterKnife.bind(this);
        // Must run after ButterKnife.bind, otherwise txt_version would still be null.
        setAppversion();
        // Reads the first admin row into Constants; every later request and updatetoolbar depend
        // on these values.
        setstaticdata();
        // Without a network nothing is checked or refreshed at start; the user can still trigger a
        // refresh through btnUpdate.
        if(NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            System.out.println("getSubCenterSize==== " + getSubCenterSize());
            // If the session flag reports the intent service as running, the version check is
            // skipped and checkservices runs directly.
            if (!sessionManager.getisIntentServiceRunning()) {
                checkVersion();
            } else {
                checkservices();
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Puts the version text built by Utils.setAppVersion into the footer label.
     */
    private void setAppversion() {
        txt_version.setText(Utils.setAppVersion(this));
    }

    /**
     * First checks for a working internet connection through NetworkUtils. Only then does it ask
     * the server for the latest app version; the result either shows an update dialog or moves on
     * to checkservices.
     */
    private void checkVersion() {
        NetworkUtils.hasActiveInternetConnection(this, new NetworkUtils.NetworkConnectionListener() {
            @Override
            public void onNetworkConnected() {
                ApiClient.getClient().create(WebService.class).getMobileAppUpdate().enqueue(new Callback<MobileAppUpdate>() {
                    @Override
                    public void onResponse(Call<MobileAppUpdate> call, Response<MobileAppUpdate> response) {
                        // A response without a body counts as "no update" and falls through to
                        // checkservices, so the data refresh can still happen.
                        if (response.body()!=null){
                            int code=Utils.getVersionCode(getApplicationContext());
                            // The server version is cast to int and compared with the installed
                            // version code. For example, installed 12 and server 13 shows the
                            // update dialog and does not refresh data, while installed 12 and
                            // server 12 goes to checkservices.
                            if(code<(int) response.body().getVersion()){
                                showUpdatedialog("New Version is Available", "Update Available!",HomeActivity.this);
                                // Stored in a shared static field so that code outside this
                                // activity can read the download link.
                                Constants.APK_DOWNLOAD_URL=response.body().getUrl();
                            }
                            else {
                                checkservices();
                            }
                        }else   checkservices();

                    }

                    @Override
                    public void onFailure(Call<MobileAppUpdate> call, Throwable t) {
                        showSnackBarRed("Server error");
                        if (getSubCenterSize()==0){
                            getSubCenters(Constants.USERID);
                        }else {
                            showSnackBarRed("No network");
                        }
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
     * Copies the admin's role, user id, name, town and code into static Constants fields. It uses
     * only the first row, so the admin table must hold at least one row, or get(0) throws
     * IndexOutOfBoundsException. String.valueOf never returns null, so later equals calls on these
     * fields cannot hit a null.
     */
    private void setstaticdata() {
        List<Admin> alladmin=getDb().admindao().getAlladmin();
        Constants.ROLEID=String.valueOf(alladmin.get(0).getRoleId());
        Constants.USERID=String.valueOf(alladmin.get(0).getUserId());
        Constants.NAME=String.valueOf(alladmin.get(0).getName());
        Constants.TOWN=String.valueOf(alladmin.get(0).getTown());
        Constants.CODE=String.valueOf(alladmin.get(0).getCode());

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Constants.ARROWPOSITION=0;
    }

    @Override
    protected void onResume() {
        super.onResume();
        startService();
        updatetoolbar();
        updatearrow();

    }

    /**
     * Maps Constants.ARROWPOSITION to one visible arrow: 1 user settings, 2 password, 3 factory
     * reset, 4 IMEI, 5 history, 6 set location, matching the values OnClick assigns. For example,
     * after tapping history the value is 5, so only historyarrow is visible. A value of 0 hides
     * all six arrows.
     */
    private void updatearrow() {
        if (Constants.ARROWPOSITION==0){
            user_arrow.setVisibility(View.GONE);
            key_arrow.setVisibility(View.GONE);
            reset_arrow.setVisibility(View.GONE);
            imei_arrow.setVisibility(View.GONE);
            historyarrow.setVisibility(View.GONE);
            arrowloc.setVisibility(View.GONE);
        }else {
            // A nonzero value outside 1 to 6 matches no case, so every arrow keeps its current
            // visibility.
            switch (Constants.ARROWPOSITION){
                case 1:
                    user_arrow.setVisibility(View.VISIBLE);
                    key_arrow.setVisibility(View.GONE);
                    reset_arrow.setVisibility(View.GONE);
                    imei_arrow.setVisibility(View.GONE);
                    historyarrow.setVisibility(View.GONE);
                    arrowloc.setVisibility(View.GONE);
                    break;
                case 2:
                    user_arrow.setVisibility(View.GONE);
                    key_arrow.setVisibility(View.VISIBLE);
                    reset_arrow.setVisibility(View.GONE);
                    imei_arrow.setVisibility(View.GONE);
                    historyarrow.setVisibility(View.GONE);
                    arrowloc.setVisibility(View.GONE);
                    break;
                case 3:
                    user_arrow.setVisibility(View.GONE);
                    key_arrow.setVisibility(View.GONE);
                    reset_arrow.setVisibility(View.VISIBLE);
                    imei_arrow.setVisibility(View.GONE);
                    historyarrow.setVisibility(View.GONE);
                    arrowloc.setVisibility(View.GONE);
                    break;
                case 4:
                    user_arrow.setVisibility(View.GONE);
                    key_arrow.setVisibility(View.GONE);
                    reset_arrow.setVisibility(View.GONE);
                    imei_arrow.setVisibility(View.VISIBLE);
                    historyarrow.setVisibility(View.GONE);
                    arrowloc.setVisibility(View.GONE);
                    break;
                case 5:
                    user_arrow.setVisibility(View.GONE);
                    key_arrow.setVisibility(View.GONE);
                    reset_arrow.setVisibility(View.GONE);
                    imei_arrow.setVisibility(View.GONE);
                    historyarrow.setVisibility(View.VISIBLE);
                    arrowloc.setVisibility(View.GONE);
                    break;
                case 6:
                    user_arrow.setVisibility(View.GONE);
                    key_arrow.setVisibility(View.GONE);
                    reset_arrow.setVisibility(View.GONE);
                    imei_arrow.setVisibility(View.GONE);
                    historyarrow.setVisibility(View.GONE);
                    arrowloc.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * Shows the admin name as the title and hides the navigation buttons. The location row appears
     * only when Constants.ROLEID is exactly the string "3".
     */
    private void updatetoolbar() {
        toolbar_title.setText(Constants.NAME);
        next_btn.setVisibility(View.GONE);
        img_back.setVisibility(View.GONE);
        if (Constants.ROLEID.equals("3")){
            ll_setlocation.setVisibility(View.VISIBLE);
        }else {
            ll_setlocation.setVisibility(View.GONE);
        }
    }

    /**
     * Dispatches taps by view id. Navigation rows first set ARROWPOSITION and redraw the arrows,
     * then open their screen, so the arrow is already in place when the user comes back.
     */
    public void OnClick(View view) {
        switch (view.getId()){
            case R.id.imei:
                Constants.ARROWPOSITION=4;
                updatearrow();
                startActivity(new Intent(this,Imeicode.class));
                break;
            case R.id.User_setting_lay:
                Constants.ARROWPOSITION=1;
                updatearrow();
                startActivity(new Intent(this,UsersSettingActivity.class));
                break;
            case R.id.ll_key:
                Constants.ARROWPOSITION=2;
                updatearrow();
                startActivity(new Intent(this,Changepassword.class));
                break;
          // Sign-out is left to the session manager and leaves the arrow state unchanged.
          case R.id.btnsignout:
                getsessionManager().logout();
                break;
            // Factory reset marks its row, then shows a confirmation dialog with the reset message
            // instead of opening a new screen.
            case R.id.ll_factory:
                Constants.ARROWPOSITION=3;
                updatearrow();
                showdialog(getResources().getString(R.string.reset_mesage),"Reset",this);
                break;
            // Manual refresh runs the whole download chain whenever a network is available, even
            // when local tables already hold data, unlike checkservices.
            case R.id.btnUpdate:
                if(NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                    getSubCenters(Constants.USERID);
                }else {
                    showSnackBarRed("No network");
                }
                break;
          case R.id.ll_history:
                Constants.ARROWPOSITION=5;
                updatearrow();
                startActivity(new Intent(this,AdminHistory.class));
                break;
            case R.id.ll_setlocationclick:
                Constants.ARROWPOSITION=6;
                updatearrow();
                startActivity(new Intent(this,SetlocationActivity.class));
                break;


        }
    }

    /**
     * Goes through the PermissionsDispatcher-generated helper, which requests the location and
     * phone-state permissions and calls need() once they are granted.
     */
    private void checkpermission() {
        HomeActivityPermissionsDispatcher.needWithCheck(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    //Sub center api method
    private void getSubCenters(String id) {

        // First step of the refresh chain. It downloads the user's sub-centers, then always hands
        // over to getTown, so a failed step does not stop the later ones.
        System.out.println("====id===="+id);
        showprogressbar();
        ApiClient.getClient().create(WebService.class).getsubcenters(id).enqueue(new Callback<List<SubCenter>>() {
            @Override
            public void onResponse(Call<List<SubCenter>> call, Response<List<SubCenter>> response) {
               dismissprogressbar();
                // The table is emptied only after a successful response; on an HTTP error or a
                // failure the old rows stay in place.
                if (response.isSuccessful()){
                    List<SubCenter> subCenters1=response.body();
                    getDb().subCenter_dao().deletesubcentere();
                    subCenters=new ArrayList<>();

                    for (int i=0;i<subCenters1.size();i++){
                        // Each server model is converted to the local SubCenters entity from its
                        // name, HCF id and code before the batch insert.
                        subCenters.add(new SubCenters(subCenters1.get(i).getName(),subCenters1.get(i).getHcfId(),subCenters1.get(i).getCode()));
                    }
                    getDb().subCenter_dao().intserthcf(subCenters);

                }
                // Runs after both success and HTTP error, which keeps the chain moving.
                getTown(Constants.USERID);
            }

            @Override
            public void onFailure(Call<List<SubCenter>> call, Throwable t) {
                t.printStackTrace();
                dismissprogressbar();
                getTown(Constants.USERID);
            }
        });

    }

    //town api method
    private void getTown(String id) {
        // Second step: downloads towns, replaces the town table on success, and always continues
        // to getDistrict.
        System.out.println("====id===="+id);
        showprogressbar();
        ApiClient.getClient().create(WebService.class).gettown(id,"0").enqueue(new Callback<List<Towns>>() {
            @Override
            public void onResponse(Call<List<Towns>> call, Response<List<Towns>> response) {
                dismissprogressbar();
                if (response.isSuccessful()){
                    List<Towns> townsList=response.body();
                    getDb().town_dao().deletetown();
                    towns=new ArrayList<>();

                    for (int i=0;i<townsList.size();i++){
                        // Each Town row keeps its district and route ids and route name next to
                        // the town name and id.
                        towns.add(new Town(townsList.get(i).getTownName(),townsList.get(i).getTownId(),townsList.get(i).getDistrictId(),townsList.get(i).getRouteId(),townsList.get(i).getRouteName()));
                    }
                    getDb().town_dao().inserttown(towns);

                }
                getDistrict(Constants.USERID);
            }

            @Override
            public void onFailure(Call<List<Towns>> call, Throwable t) {
                t.printStackTrace();
                dismissprogressbar();
                getDistrict(Constants.USERID);
            }
        });
    }

    //district api method
    private void getDistrict(String id) {
        // Third step: replaces the district table with name and id pairs on success, and always
        // continues to getClients.
        System.out.println("====id===="+id);
        showprogressbar();
        ApiClient.getClient().create(WebService.class).getdistricts(id).enqueue(new Callback<List<Districts>>() {
            @Override
            public void onResponse(Call<List<Districts>> call, Response<List<Districts>> response) {
                dismissprogressbar();
                if (response.isSuccessful()){
                    List<Districts> districtsList=response.body();
                    getDb().districtdao().deletedistrict();
                    district=new ArrayList<>();

                    for (int i=0;i<districtsList.size();i++){
                        district.add(new District(districtsList.get(i).getDistrictName(),districtsList.get(i).getDistrictId()));
                    }
                    getDb().districtdao().insertdistrict(district);

                }
                getClients(Constants.USERID);
            }

            @Override
            public void onFailure(Call<List<Districts>> call, Throwable t) {
                dismissprogressbar();
                t.printStackTrace();
                getClients(Constants.USERID);
            }
        });
    }

    //clients api method
    private void getClients(String id) {

        // Fourth step: fills the HCF table with client rows, including district, town and route
        // ids and coordinates. This is the table getSubCenterSize counts, so after it is filled
        // the automatic refresh at start no longer runs.
        System.out.println("====id===="+id);
        showprogressbar();
        ApiClient.getClient().create(WebService.class).getclientsformobile(id).enqueue(new Callback<List<Clients>>() {
            @Override
            public void onResponse(Call<List<Clients>> call, Response<List<Clients>> response) {
                dismissprogressbar();
                if (response.isSuccessful()){
                    List<Clients> hcf1=response.body();
                    getDb().hcf_dao().deletehcf();
                    hcf=new ArrayList<>();

                    for (int i=0;i<hcf1.size();i++){
                        hcf.add(new HCF(hcf1.get(i).getClientId(),hcf1.get(i).getName(),hcf1.get(i).getDistrictId(),hcf1.get(i).getTownId(),hcf1.get(i).getRouteId(),hcf1.get(i).getCordinates()));
                    }
                    getDb().hcf_dao().intserthcf(hcf);

                }
                getRoutes(Constants.USERID);

            }

            @Override
            public void onFailure(Call<List<Clients>> call, Throwable t) {
                t.printStackTrace();
                dismissprogressbar();
                getRoutes(Constants.USERID);
            }
        });
    }

    //Route api method
    private void getRoutes(String id) {
        // Fifth step: replaces the route table, then branches on role. Role "3" goes through the
        // four trip and route steps before barcode history; every other role goes straight to
        // getBarcodeHistory.
        System.out.println("====id===="+id);
        showprogressbar();
        ApiClient.getClient().create(WebService.class).getroutes(id).enqueue(new Callback<List<Routes>>() {
            @Override
            public void onResponse(Call<List<Routes>> call, Response<List<Routes>> response) {
                dismissprogressbar();
                if (response.isSuccessful()){
                    List<Routes> routes=response.body();
                    getDb().routedao().deleteroute();
                    List<Route> route=new ArrayList<>();
                    for (int i=0;i<routes.size();i++){
                        // toString is called on the route name and id returned by the model, so
                        // the Route entity is built from their string forms.
                        route.add(new Route(routes.get(i).getRouteName().toString(),routes.get(i).getRouteId().toString()));
                    }
                    getDb().routedao().insertroute(route);
                }
                if (Constants.ROLEID.equals("3")){
                    getTripName(id);
                }else {
                    getBarcodeHistory(id);
                }

            }

            @Override
            public void onFailure(Call<List<Routes>> call, Throwable t) {
                dismissprogressbar();
                t.printStackTrace();
                // The failure path takes the same role branch as the success path, so the later
                // steps still run when route loading fails.
                if (Constants.ROLEID.equals("3")){
                    getTripName(id);
                }else {
                    getBarcodeHistory(id);
                }
                System.out.println("getroutes_error=----");
            }
        });
    }

    //Barcode_history api method
    private void getBarcodeHistory(String id) {
        // Joining point of both role branches. The request is built from Constants.CODE and
        // Constants.ROLEID rather than the id argument. The response list is stored as is, since
        // its elements are already BarcodeData rows.
        showprogressbar();
        ApiClient.getClient().create(WebService.class).getBarcodeHistoryForMobile(Constants.CODE,Constants.ROLEID).enqueue(new Callback<List<BarcodeData>>() {
            @Override
            public void onResponse(Call<List<BarcodeData>> call, Response<List<BarcodeData>> response) {
               dismissprogressbar();
                if (response.isSuccessful()){
                    List<BarcodeData> barcodeData=response.body();
                    getDb().barcodedata_dao().deletebarcode();
                    getDb().barcodedata_dao().insertbarcode(barcodeData);

                }
                // Barcode history always leads to getAlldata, the last step of the chain.
                getAlldata(Constants.USERID);

            }

            @Override
            public void onFailure(Call<List<BarcodeData>> call, Throwable t) {
                t.printStackTrace();
                dismissprogressbar();
                getAlldata(Constants.USERID);
                System.out.println("getroutes_error=----");
            }
        });
    }

    //All data api method
    private void getAlldata(String id) {
        // Last step of the chain. It does not show the progress bar itself; its dismiss calls only
        // make sure the bar is hidden when the chain ends. On success it replaces the alldata
        // table with copies holding town, route, district and name fields, and then starts no
        // further call.
        ApiClient.getClient().create(WebService.class).getAlldata(id).enqueue(new Callback<List<Alldata>>() {
            @Override
            public void onResponse(Call<List<Alldata>> call, Response<List<Alldata>> response) {
                if (response.isSuccessful()){
                    dismissprogressbar();
                    List<Alldata> alldatas=response.body();
                    getDb().alldatadao().deletealldata();
                    List<Alldata> all=new ArrayList<>();
                    for (int i=0;i<alldatas.size();i++){
                        all.add(new Alldata(alldatas.get(i).getTownId(),alldatas.get(i).getTownName(),alldatas.get(i).getRouteId(),alldatas.get(i).getRouteName(),alldatas.get(i).getDistrictId(),alldatas.get(i).getName()));
                    }
                    getDb().alldatadao().insertAlldata(all);
                }else {
                    dismissprogressbar();
                }

            }

            @Override
            public void onFailure(Call<List<Alldata>> call, Throwable t) {
                t.printStackTrace();
                dismissprogressbar();
                System.out.println("getroutes_error=----");
            }
        });
    }


    //method to show progressbar
    public void showprogressbar() {

        // Visibility changes are posted with runOnUiThread, so this method and dismissprogressbar
        // can be called from any thread. Each chain step calls show before its request and dismiss
        // in its callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rrprogress.setVisibility(View.VISIBLE);
            }
        });
    }

    //Method to dismiss progressbar
    public void dismissprogressbar() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rrprogress.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Counts rows in the HCF table written by getClients. A result of 0 is what makes checkVersion
     * and checkservices start the refresh chain.
     */
    public int getSubCenterSize(){
        return db.hcf_dao().getcount();
    }

    //method for run background services
    private void startService() {
        // Each service is started only if the activity manager does not already list it, so
        // repeated resumes do not launch duplicate start requests.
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

    //checks whether the given service is already running
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        // Matches running services by fully qualified class name. Since Android O,
        // getRunningServices returns only the caller's own services, which is enough here because
        // both services belong to this app.
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }


    /**
     * Starts the refresh chain only when the HCF table is empty; otherwise it only shows the
     * snackbar.
     */
    public void checkservices() {
        if (getSubCenterSize() == 0) {
            getSubCenters(Constants.USERID);
        } else {
            showSnackBarRed("No network");
        }
    }

    /**
     * Called by the generated dispatcher once all three permissions are granted. Without a network
     * it only shows the snackbar.
     */
    @NeedsPermission({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE})
    void need() {
        if (NetworkUtils.isNetworkAvailable(getApplicationContext())){
            freezHCFlocation(Constants.CODE);
        }else{
            showSnackBarRed("No network");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        HomeActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnShowRationale({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE})
    void rationale(final PermissionRequest request) {
        request.proceed();
    }

    /**
     * Denial runs the same code as a grant, so the location request goes ahead with or without
     * these permissions.
     */
    @OnPermissionDenied({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE})
    void denied() {
        if (NetworkUtils.isNetworkAvailable(getApplicationContext())){
            freezHCFlocation(Constants.CODE);
        }else{
            showSnackBarRed("No network");
        }
    }

    /**
     * When the user picks never ask again, nothing happens.
     */
    @OnNeverAskAgain({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE})
    void neverask() {
    }

    /**
     * Sixth step, for role "3" only. It replaces the trip-name table with the server list as is
     * and always continues to getAssignDaysForMobile.
     */
    private void getTripName(String id) {
        showprogressbar();
        ApiClient.getClient().create(WebService.class).getTripsName().enqueue(new Callback<List<TripNames>>() {
            @Override
            public void onResponse(Call<List<TripNames>> call, Response<List<TripNames>> response) {
                dismissprogressbar();
                if (response.isSuccessful()){
                    List<TripNames> barcodeData=response.body();
                    getDb().tripName_dao().deleteTripsnames();
                    getDb().tripName_dao().insertTripsName(barcodeData);

                }
                getAssignDaysForMobile(Constants.USERID);
            }

            @Override
            public void onFailure(Call<List<TripNames>> call, Throwable t) {
                t.printStackTrace();
                dismissprogressbar();
                getAssignDaysForMobile(Constants.USERID);
                System.out.println("getroutes_error=----");
            }
        });
    }

    /**
     * Keyed by Constants.CODE. It replaces the assigned-days table and always continues to
     * getFullTripsClientsForMobile.
     */
    private void getAssignDaysForMobile(String id) {
        showprogressbar();
        ApiClient.getClient().create(WebService.class).getAssignDaysForMobile(Constants.CODE).enqueue(new Callback<List<AssignDaysForMobile>>() {
            @Override
            public void onResponse(Call<List<AssignDaysForMobile>> call, Response<List<AssignDaysForMobile>> response) {
                dismissprogressbar();
                if (response.isSuccessful()){
                    List<AssignDaysForMobile> daysForMobiles=response.body();
                    getDb().assignDaysForMobile_dao().deleteAssignDaysForMobile();
                    getDb().assignDaysForMobile_dao().insertAssignDaysForMobile(daysForMobiles);
                }
                getFullTripsClientsForMobile(Constants.USERID);
            }

            @Override
            public void onFailure(Call<List<AssignDaysForMobile>> call, Throwable t) {
                t.printStackTrace();
                dismissprogressbar();
                getFullTripsClientsForMobile(Constants.USERID);
                System.out.println("getroutes_error=----");
            }
        });
    }

    /**
     * Replaces the trip-clients table for the admin code and always continues to
     * getFullRouteClientsForMobile.
     */
    private void getFullTripsClientsForMobile(String id) {
        showprogressbar();
        ApiClient.getClient().create(WebService.class).getFullTripsClientsForMobile(Constants.CODE).enqueue(new Callback<List<GetFullTripsClientsForMobile>>() {
            @Override
            public void onResponse(Call<List<GetFullTripsClientsForMobile>> call, Response<List<GetFullTripsClientsForMobile>> response) {
                dismissprogressbar();
                if (response.isSuccessful()){
                    List<GetFullTripsClientsForMobile> clientsForMobiles=response.body();
                    getDb().fullTripsClientsForMobile_dao().deleteFullTripsClientsForMobile();
                    getDb().fullTripsClientsForMobile_dao().insertFullTripsClientsForMobile(clientsForMobiles);

                }
                getFullRouteClientsForMobile(Constants.USERID);
            }
            @Override
            public void onFailure(Call<List<GetFullTripsClientsForMobile>> call, Throwable t) {
                t.printStackTrace();
                dismissprogressbar();
                getFullRouteClientsForMobile(Constants.USERID);
                System.out.println("getroutes_error=----");
            }
        });
    }

    /**
     * Last role "3" step. It replaces the route-clients table and then rejoins the common path at
     * getBarcodeHistory.
     */
    private void getFullRouteClientsForMobile(String id) {
        showprogressbar();
        ApiClient.getClient().create(WebService.class).getFullRouteClientsForMobile(Constants.CODE).enqueue(new Callback<List<GetFullRouteClientsForMobile>>() {
            @Override
            public void onResponse(Call<List<GetFullRouteClientsForMobile>> call, Response<List<GetFullRouteClientsForMobile>> response) {
                dismissprogressbar();
                if (response.isSuccessful()){
                    List<GetFullRouteClientsForMobile> sortedRoutesModels=response.body();
                    getDb().fullRouteClientsForMobile_dao().deleteGetFullRouteClientsForMobile();
                    getDb().fullRouteClientsForMobile_dao().insertGetFullRouteClientsForMobile(sortedRoutesModels);

                }
                // This joins the role "3" branch back to the common path, passing on the same id,
                // so barcode history and getAlldata run for every role.
                getBarcodeHistory(id);

            }

            @Override
            public void onFailure(Call<List<GetFullRouteClientsForMobile>> call, Throwable t) {
                t.printStackTrace();
                dismissprogressbar();
                getBarcodeHistory(id);
                System.out.println("getroutes_error=----");
            }
        });

    }



}
