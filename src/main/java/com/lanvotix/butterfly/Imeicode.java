/*
 * Shows the device's phone identifiers in a list and lets the user copy them all at once. onCreate
 * binds the views and hands the READ_PHONE_STATE check to ImeicodePermissionsDispatcher. Once the
 * permission is held, needpermission fills codelist with one entry per phone slot, stores
 * identifiers in the shared Constants and attaches the adapter. A click on the tab joins codelist
 * into numbered lines, copies them and leaves the screen a second later, so the copy only has
 * content after needpermission has run.
 */
package com.lanvotix.butterfly;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvotix.butterfly.adaptor.ImeiAdaptor;
import com.lanvotix.butterfly.utils.Clipboard_Utils;
import com.lanvotix.butterfly.utils.Constants;

import java.util.ArrayList;

import permissions.dispatcher.PermissionRequest;

public class Imeicode extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView img_back;

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;

    @BindView(R.id.next_btn)
    ImageView next_btn;

    @BindView(R.id.txt_tab)
    TextView txt_tab;

    @BindView(R.id.recycle)
    RecyclerView recycle;

    /**
     * Set in onCreate before the permission check, because the dispatcher may call needpermission
     * straight away and needpermission reads this manager.
     */
    TelephonyManager telephonyManager;
    /**
     * One identifier per phone slot, filled by needpermission and read by both the adapter and the
     * copy action.
     */
    ArrayList<String> codelist = new ArrayList<>();
    ImeiAdaptor adaptor;
    /**
     * Text built by the copy action; it is not cleared between clicks.
     */
    String data="";

    @Override
     protected void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
         setContentView(R.layout.imei_code_activity);
         ButterKnife.bind(this);
         telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
         // Calls needpermission at once if the permission is already held; otherwise shows the
         // rationale path or the system prompt.
         ImeicodePermissionsDispatcher.needpermissionWithCheck(Imeicode.this);
     }

     @Override
     protected void onResume() {
         super.onResume();
         Constants.ARROWPOSITION=4;
         updatetoolbar();
     }

    private void updatetoolbar() {
        toolbar_title.setText("IMEI Code");
        next_btn.setVisibility(View.GONE);
    }

    public void OnClick(View view) {
        switch(view.getId()){
            case R.id.img_back:

                onBackPressed();

                break;
            case R.id.txt_tab:

                // With two entries "a" and "b" this builds "IMEI Number 1: a" then appends "\nIMEI
                // Number 2: b", numbering from 1.
                for (int i = 0; i<codelist.size(); i++){

                    if(data.equals("")){
                        data = "IMEI Number "+(i+1)+": "+ codelist.get(i);
                    }else {
                        data = data+"\n"+"IMEI Number "+(i+1)+": "+ codelist.get(i);
                    }

                }

                // Stays empty when codelist is empty, for example when the permission was never
                // granted.
                if(!data.equals("")){
                    System.out.println("Imeicode========="+data);
                    Clipboard_Utils.copyToClipboard(this, data);
                    showSnackBarGreen("Copy sucessfully");
                    // The one-second delay leaves the snackbar visible before the screen closes.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            onBackPressed();
                        }
                    }, 1000);
                }else{
                    showSnackBarRed("No IMEI code found");
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    // Called once READ_PHONE_STATE is granted
    void needpermission(){

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From Android Q the Android ID is used instead of per-slot device IDs, so both
            // DEVICESTATE values hold the same string.
            Constants.DEVICESTATE = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            Constants.DEVICESTATE2 = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

            // The slot count is stored as a string and parsed back for each loop check.
            Constants.SIMCOUNT=String.valueOf(telephonyManager.getPhoneCount());

            for (int i =0; i<Integer.valueOf(Constants.SIMCOUNT);i++){
                // Every slot gets the same Android ID, so two slots give two identical rows.
                codelist.add(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
            }

        }else {

            // Below Q the device IDs of slots 0 and 1 are read separately.
            Constants.DEVICESTATE = telephonyManager.getDeviceId(0);
            Constants.DEVICESTATE2 = telephonyManager.getDeviceId(1);
            Constants.SIMCOUNT=String.valueOf(telephonyManager.getPhoneCount());

            for (int i =0; i<Integer.valueOf(Constants.SIMCOUNT);i++){
                codelist.add(telephonyManager.getDeviceId(i));
            }
        }

        // Guards get(0), which would throw when the device reports zero slots.
        if (!codelist.isEmpty()) {
            System.out.println("======codelist==="+codelist.get(0));
        }

        adaptor = new ImeiAdaptor(Imeicode.this, codelist);
        recycle.setAdapter(adaptor);
        recycle.setLayoutManager(new LinearLayoutManager(Imeicode.this));

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher matches the request code and routes the result to needpermission,
        // askagain or deny.
        ImeicodePermissionsDispatcher.onRequestPermissionsResult(Imeicode.this, requestCode, grantResults);
    }

    void rstionali(final PermissionRequest request) {
        // Goes straight on to the system prompt without showing any explanation first.
        request.proceed();
    }

    void deny() {
        // Runs the whole check again, so a denial leads to another request.
        ImeicodePermissionsDispatcher.needpermissionWithCheck(Imeicode.this);
    }

    void askagain() {

    }


}
