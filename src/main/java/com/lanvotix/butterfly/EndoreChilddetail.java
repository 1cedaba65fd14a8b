/*
 * Shows the bag summary for one endorsement record passed in through the intent. onCreate reads
 * the Enrole extra and a client id, fills the header through setheaderdata, and parses each
 * colour's bag count and weight strings into per-colour lists. It sums those lists and hands six
 * GsBag rows plus grand totals to CatagoryAdaptor for the RecyclerView. The same per-colour weight
 * sums are also formatted into six TempBag entries kept in tempBagList. onResume sets the toolbar
 * title and shows the back arrow, which routes to onBackPressed.
 */
package com.lanvotix.butterfly;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvotix.butterfly.adaptor.CatagoryAdaptor;
import com.lanvotix.butterfly.database.entities.TempBag;
import com.lanvotix.butterfly.model.Enrole;
import com.lanvotix.butterfly.model.GsBag;
import com.lanvotix.butterfly.utils.Constants;
import com.lanvotix.butterfly.utils.Utils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class EndoreChilddetail extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.recycle_slide)
    RecyclerView recycle_slide;
    CatagoryAdaptor catagoryAdaptor;
    @BindView(R.id.txt_hcfname)
    TextView txt_hcfname;
    @BindView(R.id.next_btn)
    ImageView next_btn;
    @BindView(R.id.txt_time)
    TextView txt_time;
    @BindView(R.id.txt_date)
    TextView txt_date;
    /**
     * Holds the records to summarise; onCreate adds exactly one, but the parsing, summing and
     * header loops work for any size.
     */
    List<Enrole> enroles = new ArrayList<>();
    ArrayList<GsBag> gsbaglist = new ArrayList<>();
    /**
     * Each colour has a count list and a weight list with one slot per entry of enroles,
     * index-aligned, so slot i always comes from the same record.
     */
    ArrayList<Integer> YELLOWBAG = new ArrayList<>();
    ArrayList<Double> YELLOWBAGWEIGHT = new ArrayList<>();
    ArrayList<Integer> REDBAG = new ArrayList<>();
    ArrayList<Double> REDBAGWEIGHT = new ArrayList<>();
    ArrayList<Integer> BLUEBAG = new ArrayList<>();
    ArrayList<Double> BLUEBAGWEIGHT = new ArrayList<>();
    ArrayList<Integer> WHITEBAG = new ArrayList<>();
    ArrayList<Double> WHITEBAGWEIGHT = new ArrayList<>();
    ArrayList<Integer> CYTOBAG = new ArrayList<>();
    ArrayList<Double> CYTOBAGWEIGHT = new ArrayList<>();
    ArrayList<Integer> OTHERBAG = new ArrayList<>();
    ArrayList<Double> OTHERBAGWEIGHT = new ArrayList<>();
    /**
     * Per-colour sums over all entries, filled by the second loop in onCreate.
     */
    int YELLOWBAGCOUNT = 0;
    double YELLOWBAGWEIGHTCOUNT = 0.0;
    int REDBAGCOUNT = 0;
    double REDBAGWEIGHTCOUNT = 0.0;
    int BLUEBAGCOUNT = 0;
    double BLUEBAGWEIGHTCOUNT = 0.0;
    int WHITEBAGCOUNT = 0;
    double WHITEBAGWEIGHTCOUNT = 0.0;
    int CYTOBAGCOUNT = 0;
    double CYTOBAGWEIGHTCOUNT = 0.0;
    int OTHERBAGCOUNT = 0;
    double OTHERBAGWEIGHTCOUNT = 0.0;
    /**
     * Grand totals across the six colours, passed to the adapter alongside the rows.
     */
    int TOTALCount = 0;
    double TOTALWEIGHT = 0.0;
    List<TempBag> tempBagList = new ArrayList<>();
    String Clientid = "";
    String tempbarcode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.childendore_detail);
        ButterKnife.bind(this);
        // Extras must be present and carry a Serializable Enrole under "enroles"; a missing bundle
        // makes the getSerializable call throw a NullPointerException.
        Bundle b = getIntent().getExtras();
        Enrole enrole = (Enrole) b.getSerializable("enroles");
        enroles.add(enrole);
        Clientid = getIntent().getStringExtra("clientid");
        // Runs after Clientid is read, because the header name is looked up by that id, and after
        // the Enrole is added, because it reads enroles.
        setheaderdata();

        next_btn.setVisibility(View.GONE);
        recycle_slide.setLayoutManager(new LinearLayoutManager(this));
        // A null field counts as zero; any other value must be numeric, since parseInt and
        // parseDouble throw NumberFormatException otherwise. For example, yellowBag "2" and
        // yellowWeight "1.5" give YELLOWBAG [2] and YELLOWBAGWEIGHT [1.5].
        for (int i = 0; i < enroles.size(); i++) {
            if (enroles.get(i).getYellowBag() == null) {
                YELLOWBAG.add(0);
            } else {
                YELLOWBAG.add(Integer.parseInt(enroles.get(i).getYellowBag()));
            }

            if (enroles.get(i).getYellowWeight() == null) {
                YELLOWBAGWEIGHT.add(0.0);
            } else {
                YELLOWBAGWEIGHT.add(Double.parseDouble(enroles.get(i).getYellowWeight()));
            }

            if (enroles.get(i).getRedBag() == null) {
                REDBAG.add(0);
            } else {
                REDBAG.add(Integer.parseInt(enroles.get(i).getRedBag()));
            }

            if (enroles.get(i).getRedWeight() == null) {
                REDBAGWEIGHT.add(0.0);
            } else {
                REDBAGWEIGHT.add(Double.parseDouble(enroles.get(i).getRedWeight()));
            }

            if (enroles.get(i).getBlueBag() == null) {
                BLUEBAG.add(0);
            } else {
                BLUEBAG.add(Integer.parseInt(enroles.get(i).getBlueBag()));
            }

            if (enroles.get(i).getBlueWeight() == null) {
                BLUEBAGWEIGHT.add(0.0);
            } else {
                BLUEBAGWEIGHT.add(Double.parseDouble(enroles.get(i).getBlueWeight()));
            }

            if (enroles.get(i).getWhiteBag() == null) {
                WHITEBAG.add(0);
            } else {
                WHITEBAG.add(Integer.parseInt(enroles.get(i).getWhiteBag()));
            }
            if (enroles.get(i).getWhiteWeight() == null) {
                WHITEBAGWEIGHT.add(0.0);
            } else {
                WHITEBAGWEIGHT.add(Double.parseDouble(enroles.get(i).getWhiteWeight()));

            }
            if (enroles.get(i).getCytoBag() == null) {
                CYTOBAG.add(0);
            } else {
                CYTOBAG.add(Integer.parseInt(enroles.get(i).getCytoBag()));
            }
            if (enroles.get(i).getCytoWeight() == null) {
                CYTOBAGWEIGHT.add(0.0);

            } else {
                CYTOBAGWEIGHT.add(Double.parseDouble(enroles.get(i).getCytoWeight()));

            }

            if (enroles.get(i).getOthersBag() == null) {
                OTHERBAG.add(0);

            } else {
                OTHERBAG.add(Integer.parseInt(enroles.get(i).getOthersBag()));
            }
            if (enroles.get(i).getOthersWeight() == null) {
                OTHERBAGWEIGHT.add(0.0);

            } else {
                OTHERBAGWEIGHT.add(Double.parseDouble(enroles.get(i).getOthersWeight()));
            }
        }
        // Sums the aligned lists; the bound is enroles.size() because each list got exactly one
        // value per entry above.
        for (int j = 0; j < enroles.size(); j++) {
            YELLOWBAGCOUNT = YELLOWBAGCOUNT + YELLOWBAG.get(j);
            YELLOWBAGWEIGHTCOUNT = YELLOWBAGWEIGHTCOUNT + YELLOWBAGWEIGHT.get(j);
            REDBAGCOUNT = REDBAGCOUNT + REDBAG.get(j);
            REDBAGWEIGHTCOUNT = REDBAGWEIGHTCOUNT + REDBAGWEIGHT.get(j);
            BLUEBAGCOUNT = BLUEBAGCOUNT + BLUEBAG.get(j);
            BLUEBAGWEIGHTCOUNT = BLUEBAGWEIGHTCOUNT + BLUEBAGWEIGHT.get(j);
            WHITEBAGCOUNT = WHITEBAGCOUNT + WHITEBAG.get(j);
            WHITEBAGWEIGHTCOUNT = WHITEBAGWEIGHTCOUNT + WHITEBAGWEIGHT.get(j);
            CYTOBAGCOUNT = CYTOBAGCOUNT + CYTOBAG.get(j);
            CYTOBAGWEIGHTCOUNT = CYTOBAGWEIGHTCOUNT + CYTOBAGWEIGHT.get(j);
            OTHERBAGCOUNT = OTHERBAGCOUNT + OTHERBAG.get(j);
            OTHERBAGWEIGHTCOUNT = OTHERBAGWEIGHTCOUNT + OTHERBAGWEIGHT.get(j);

        }
        // Each row's third argument, "0" to "5", is the same colour code used for the matching
        // TempBag below.
        gsbaglist.clear();
        gsbaglist.add(new GsBag("Yellow", "#FFEB3B", "0", YELLOWBAGCOUNT, YELLOWBAGWEIGHTCOUNT));
        gsbaglist.add(new GsBag("Red", "#F44336", "1", REDBAGCOUNT, REDBAGWEIGHTCOUNT));
        gsbaglist.add(new GsBag("Blue", "#2196F3", "2", BLUEBAGCOUNT, BLUEBAGWEIGHTCOUNT));
        gsbaglist.add(new GsBag("White", "#ffffff", "3", WHITEBAGCOUNT, WHITEBAGWEIGHTCOUNT));
        gsbaglist.add(new GsBag("Cytotoxic", "#F1F1F1", "4", CYTOBAGCOUNT, CYTOBAGWEIGHTCOUNT));
        gsbaglist.add(new GsBag("Others", "#F1F1F1", "5", OTHERBAGCOUNT, OTHERBAGWEIGHTCOUNT));
        // Continuing the example with every other colour null: TOTALCount is 2 and TOTALWEIGHT is
        // 1.5.
        TOTALWEIGHT = YELLOWBAGWEIGHTCOUNT + REDBAGWEIGHTCOUNT + BLUEBAGWEIGHTCOUNT + WHITEBAGWEIGHTCOUNT + CYTOBAGWEIGHTCOUNT + OTHERBAGWEIGHTCOUNT;
        TOTALCount = YELLOWBAGCOUNT + REDBAGCOUNT + BLUEBAGCOUNT + WHITEBAGCOUNT + CYTOBAGCOUNT + OTHERBAGCOUNT;
        catagoryAdaptor = new CatagoryAdaptor(EndoreChilddetail.this, gsbaglist, TOTALCount, TOTALWEIGHT);
        recycle_slide.setAdapter(catagoryAdaptor);
        // Each weight sum goes through Utils.formattedDouble, String.valueOf,
        // Utils.weightsumformat and Utils.formatString in that order, then is stored with its
        // colour code, Constants.SELECTEDROLE and tempbarcode.
        tempBagList.add(new TempBag("0", Utils.formatString(Utils.weightsumformat(String.valueOf(Utils.formattedDouble(YELLOWBAGWEIGHTCOUNT)))), "", "", "", "00", Constants.SELECTEDROLE, "00", tempbarcode));
        tempBagList.add(new TempBag("1", Utils.formatString(Utils.weightsumformat(String.valueOf(Utils.formattedDouble(REDBAGWEIGHTCOUNT)))), "", "", "", "00", Constants.SELECTEDROLE, "00", tempbarcode));
        tempBagList.add(new TempBag("2", Utils.formatString(Utils.weightsumformat(String.valueOf(Utils.formattedDouble(BLUEBAGWEIGHTCOUNT)))), "", "", "", "00", Constants.SELECTEDROLE, "00", tempbarcode));
        tempBagList.add(new TempBag("3", Utils.formatString(Utils.weightsumformat(String.valueOf(Utils.formattedDouble(WHITEBAGWEIGHTCOUNT)))), "", "", "", "00", Constants.SELECTEDROLE, "00", tempbarcode));
        tempBagList.add(new TempBag("4", Utils.formatString(Utils.weightsumformat(String.valueOf(Utils.formattedDouble(CYTOBAGWEIGHTCOUNT)))), "", "", "", "00", Constants.SELECTEDROLE, "00", tempbarcode));
        tempBagList.add(new TempBag("5", Utils.formatString(Utils.weightsumformat(String.valueOf(Utils.formattedDouble(OTHERBAGWEIGHTCOUNT)))), "", "", "", "00", Constants.SELECTEDROLE, "00", tempbarcode));

        // The toolbar back arrow behaves like the system back key.
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Sets the facility name from the local database and decides which of the date and time views
     * to show or reuse.
     */
    private void setheaderdata() {
        txt_hcfname.setText(getDb().hcf_dao().getname(Clientid));
        // Reads index 0, so enroles must be non-empty when this runs.
        System.out.println("=============DATA NEED TO FILTER" + new Gson().toJson(enroles.get(0)));

        // Date and time are shown only if all entries share them
        String date = "";
        String time = "";
        boolean sametime = true;
        boolean samedate = true;
        // The first entry seeds date and time, and later entries only clear the flags. Once both
        // flags are false the loop breaks, because nothing further can change the outcome.
        for (int i = 0; i < enroles.size(); i++) {
            if (date.equals("")) {
                date = enroles.get(i).getStoreDate();
                time = enroles.get(i).getStoreTime();
            }
            if (!enroles.get(i).getStoreDate().equals(date)) {
                samedate = false;
                if (!sametime) {
                    break;
                }
            }
            if (!enroles.get(i).getStoreTime().equals(time)) {
                sametime = false;
                if (!samedate) {
                    break;
                }
            }
        }

        // Shared date and time fill txt_date and txt_time. A shared date alone fills txt_date and
        // leaves txt_time as laid out. A shared time alone hides txt_time and moves the time into
        // txt_date. When neither is shared, both views are hidden.
        if (samedate) {
            txt_date.setText(Utils.dateformat(date));
        } else {
            txt_time.setVisibility(View.GONE);

        }
        if (sametime) {
            if (!samedate) {
                // The time is split on ':', so it needs at least two numeric parts; for "14:30",
                // hour 14 and minute 30 go to Utils.onTimeSet, appended after Utils.convertin12 of
                // the whole string.
                txt_date.setText(Utils.convertin12(time) + " " + Utils.onTimeSet(Integer.parseInt(time.split(":")[0]), Integer.valueOf(time.split(":")[1])));
            } else {
                txt_time.setText(Utils.convertin12(time) + " " + Utils.onTimeSet(Integer.parseInt(time.split(":")[0]), Integer.valueOf(time.split(":")[1])));
            }
        } else {
            if (!samedate) {
                txt_date.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The toolbar is refreshed on every resume, not just on creation.
     */
    @Override
    protected void onResume() {
        super.onResume();
        updatetoolbar();
    }

    private void updatetoolbar() {
        toolbar_title.setText("Endorse Data Detail");
        img_back.setVisibility(View.VISIBLE);
    }
}
