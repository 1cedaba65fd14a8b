package com.lanvotix.butterfly;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvotix.butterfly.utils.NetworkUtils;

/**
 * Admin screen that sets a facility's location: the facility is picked with the district, town,
 * route and HCF spinners (filled from the local tables as in EndorseActivity), by typing its code
 * or by a scan, and btn_fixloc sends the device's location for it (BaseActivity.freezHCFlocation).
 */
public class SetlocationActivity extends HcfPickerActivity {
    @BindView(R.id.toolbar_title) TextView toolbar_title;
    @BindView(R.id.img_back) ImageView img_back;
    @BindView(R.id.btn_fixloc) Button btn_fixloc;
    @BindView(R.id.next_btn) ImageView next_btn;
    @BindView(R.id.edit_qr) Button edit_qr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setlocation);
        // Binding must follow setContentView and come before setcodebox and getDistricts, which
        // use the bound views.
        ButterKnife.bind(this);
        toolbar_title.setText("Set Location");
        next_btn.setVisibility(View.GONE);
        img_back.setVisibility(View.VISIBLE);
        img_back.setOnClickListener(v -> onBackPressed());

        // Request code 1 is the one onActivityResult accepts.
        edit_qr.setOnClickListener(view -> startActivityForResult(new Intent(this, ScanBarCode.class), 1));
        setcodebox();

        btn_fixloc.setOnClickListener(v -> {
            // clientid stays empty until a code found in the local HCF table is typed, picked or
            // scanned.
            if (clientid.equals("")) {
                showSnackBarRed("Please select fields");
            } else if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                freezHCFlocation(clientid);
            } else {
                showSnackBarRed("No network");
            }
        });

        // Starts the load chain: districts, then towns, routes and HCFs.
        getDistricts();
    }

    /**
     * Fills the labels from the local row of clientid.
     */
    @Override
    void onhcfentered() {
        tracksource("hcfdata", getDb().hcf_dao().gethcfdata(clientid)).observe(this, hcf -> {
            if (hcf == null) {
                showSnackBarRed("HCF NOT ASSIGNED TO YOU");
            } else {
                text_district.setText(getDb().districtdao().getdistrictname(hcf.getDistrictId()));
                text_town.setText(getDb().town_dao().gettownbyid(hcf.getTownID()));
                text_hcf.setText(hcf.getClientID() + " " + hcf.getName());
                text_route.setText(getDb().routedao().getroutebyid(hcf.getRouteID()).getRoute());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The scanned code goes into the code box, whose watcher checks it and fills the labels.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // A scanned value whose length is not 6 is ignored by the code box's watcher.
            edit_hcfbox.setText(data.getStringExtra("result"));
        }
    }
}
