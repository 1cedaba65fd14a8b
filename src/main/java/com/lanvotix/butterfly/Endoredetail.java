/*
 * Summarises the checked endorse entries passed in the intent by bag colour and sends the
 * endorsement to the server. onCreate parses each entry's per-colour count and weight strings into
 * lists that line up with enroles by index. It sums the checked entries into the per-colour
 * totals, which feed both the on-screen category list and tempBagList. Pressing submit posts one
 * JSON object per checked entry. Only a reply whose isSuccess is "true" leads to saveHistory,
 * which writes one local Bag row per counted bag, opens Aftersubmit with the totals and closes
 * this screen.
 */
package com.lanvotix.butterfly;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvotix.butterfly.adaptor.CatagoryAdaptor;
import com.lanvotix.butterfly.database.entities.Bag;
import com.lanvotix.butterfly.database.entities.TempBag;
import com.lanvotix.butterfly.model.Endrose;
import com.lanvotix.butterfly.model.Enrole;
import com.lanvotix.butterfly.model.GsBag;
import com.lanvotix.butterfly.retrofit.ApiClient;
import com.lanvotix.butterfly.retrofit.WebService;
import com.lanvotix.butterfly.utils.Constants;
import com.lanvotix.butterfly.utils.Utils;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Endoredetail extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.next_btn)
    ImageView next_btn;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.recycle_slide)
    RecyclerView recycle_slide;
    CatagoryAdaptor catagoryAdaptor;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.txt_hcfname)
    TextView txt_hcfname;
    @BindView(R.id.txt_time)
    TextView txt_time;
    @BindView(R.id.txt_date)
    TextView txt_date;

    /**
     * Six summary rows, one per colour, built in onCreate and read again by saveHistory to decide
     * how many Bag rows to write for each colour.
     */
    ArrayList<GsBag> gsbaglist = new ArrayList<>();

    /**
     * Each per-colour list gets one value per element of enroles, at the same index, with zero for
     * unchecked entries or null values, so the summing loop can index them by the enroles
     * position.
     */
    ArrayList<Integer> yellocouter = new ArrayList<>();
    ArrayList<Double> yellowweightsum = new ArrayList<>();

    ArrayList<Integer> redcouter = new ArrayList<>();
    ArrayList<Double> redweightsum = new ArrayList<>();

    ArrayList<Integer> bluecouter = new ArrayList<>();
    ArrayList<Double> blueweightsum = new ArrayList<>();

    ArrayList<Integer> whitecouter = new ArrayList<>();
    ArrayList<Double> whiteweightsum = new ArrayList<>();

    ArrayList<Integer> cytoxiccouter = new ArrayList<>();
    ArrayList<Double> cytoxicweightsum = new ArrayList<>();

    ArrayList<Integer> othercouter = new ArrayList<>();
    ArrayList<Double> otherweightsum = new ArrayList<>();


    /**
     * Running totals over the checked entries only; they feed the category list, tempBagList and
     * the counts passed to Aftersubmit.
     */
    int yellocouter1 = 0;
    double yellowweightsum1 = 0.00;

    int redcouter1 = 0;
    double redweightsum1 = 0.00;

    int bluecouter1 = 0;
    double blueweightsum1 = 0.00;

    int whitecouter1 = 0;
    double whiteweightsum1 = 0.00;

    int cytoxiccouter1 = 0;
    double cytoxicweightsum1 = 0.00;

    int othercouter1 = 0;
    double otherweightsum1 = 0.00;

    /**
     * Read from the "enroles" extra; each entry's isIschecked flag decides whether it counts in
     * totals, header and request.
     */
    List<Enrole> enroles;

    /**
     * Totals across all six colours, passed to the adaptor alongside the per-colour rows.
     */
    int totalbags = 0;
    double totalweight = 0.00;
    List<TempBag> tempBagList = new ArrayList<>();
    /**
     * Read from the "clientid" extra and used for the header name, every Bag and the Aftersubmit
     * intent, while createMailformat reads the same extra again directly.
     */
    String Clientid = "";

    String usertype = "";
    /**
     * Passed unchanged into every Bag that adddataforhistory creates.
     */
    String mode = "5";
    List<Bag> baglist = new ArrayList<>();
    /**
     * Stays empty here and is copied into every TempBag and Bag.
     */
    String tempbarcode = "";
    /**
     * Empty until the first history row is built, then fixed for the rest of this activity, so all
     * rows of one save share it.
     */
    String uid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.endore_detail);
        ButterKnife.bind(this);

        // Both extras must be present before setheaderdata runs, because it reads enroles and
        // Clientid straight away.
        enroles = (List<Enrole>) getIntent().getExtras().getSerializable("enroles");
        Clientid = getIntent().getStringExtra("clientid");

        setheaderdata();

        // Role looked up for the current user; it is stored in each Bag written by
        // adddataforhistory.
        usertype = getDb().userdao().getselectrole(user.getId());

        recycle_slide.setLayoutManager(new LinearLayoutManager(this));

        // Null values become zero, but any non-null string must parse: Integer.parseInt and
        // Double.parseDouble throw on text such as "" or, for a count, "2.5". Unchecked entries
        // still get a zero in every list to keep the indexes aligned.
        for (int pos = 0; pos < enroles.size(); pos++) {
            if (enroles.get(pos).isIschecked()) {

                if (enroles.get(pos).getYellowBag() == null) {
                    yellocouter.add(0);
                } else {
                    yellocouter.add(Integer.parseInt(enroles.get(pos).getYellowBag()));
                }

                if (enroles.get(pos).getYellowWeight() == null) {
                    yellowweightsum.add(0.00);
                } else {
                    yellowweightsum.add(Double.parseDouble(enroles.get(pos).getYellowWeight()));
                }


                if (enroles.get(pos).getRedBag() == null) {
                    redcouter.add(0);
                } else {
                    redcouter.add(Integer.parseInt(enroles.get(pos).getRedBag()));
                }

                if (enroles.get(pos).getRedWeight() == null) {
                    redweightsum.add(0.00);
                } else {
                    redweightsum.add(Double.parseDouble(enroles.get(pos).getRedWeight()));
                }

                if (enroles.get(pos).getBlueBag() == null) {
                    bluecouter.add(0);
                } else {
                    bluecouter.add(Integer.parseInt(enroles.get(pos).getBlueBag()));
                }

                if (enroles.get(pos).getBlueWeight() == null) {
                    blueweightsum.add(0.00);
                } else {
                    blueweightsum.add(Double.parseDouble(enroles.get(pos).getBlueWeight()));
                }

                if (enroles.get(pos).getWhiteBag() == null) {
                    whitecouter.add(0);
                } else {
                    whitecouter.add(Integer.parseInt(enroles.get(pos).getWhiteBag()));
                }

                if (enroles.get(pos).getWhiteWeight() == null) {
                    whiteweightsum.add(0.00);
                } else {
                    whiteweightsum.add(Double.parseDouble(enroles.get(pos).getWhiteWeight()));
                }

                if (enroles.get(pos).getCytoBag() == null) {
                    cytoxiccouter.add(0);
                } else {
                    cytoxiccouter.add(Integer.parseInt(enroles.get(pos).getCytoBag()));
                }

                if (enroles.get(pos).getCytoWeight() == null) {
                    cytoxicweightsum.add(0.00);
                } else {
                    cytoxicweightsum.add(Double.parseDouble(enroles.get(pos).getCytoWeight()));
                }

                if (enroles.get(pos).getOthersBag() == null) {
                    othercouter.add(0);
                } else {
                    othercouter.add(Integer.parseInt(enroles.get(pos).getOthersBag()));
                }

                if (enroles.get(pos).getOthersWeight() == null) {
                    otherweightsum.add(0.00);
                } else {
                    otherweightsum.add(Double.parseDouble(enroles.get(pos).getOthersWeight()));
                }

            } else {
                yellocouter.add(0);
                yellowweightsum.add(0.00);

                redcouter.add(0);
                redweightsum.add(0.00);

                bluecouter.add(0);
                blueweightsum.add(0.00);

                whitecouter.add(0);
                whiteweightsum.add(0.00);

                cytoxiccouter.add(0);
                cytoxicweightsum.add(0.00);

                othercouter.add(0);
                otherweightsum.add(0.00);
            }
        }

        // Example: two checked entries with yellow counts "2" and "3" and weights "1.5" and "2.0",
        // plus one unchecked entry, give yellocouter1 = 5 and yellowweightsum1 = 3.5.
        for (int i = 0; i < enroles.size(); i++) {
            if (enroles.get(i).isIschecked()) {
                yellocouter1 = yellocouter1 + yellocouter.get(i);
                yellowweightsum1 = yellowweightsum1 + yellowweightsum.get(i);

                redcouter1 = redcouter1 + redcouter.get(i);
                redweightsum1 = redweightsum1 + redweightsum.get(i);

                bluecouter1 = bluecouter1 + bluecouter.get(i);
                blueweightsum1 = blueweightsum1 + blueweightsum.get(i);

                whitecouter1 = whitecouter1 + whitecouter.get(i);
                whiteweightsum1 = whiteweightsum1 + whiteweightsum.get(i);

                cytoxiccouter1 = cytoxiccouter1 + cytoxiccouter.get(i);
                cytoxicweightsum1 = cytoxicweightsum1 + cytoxicweightsum.get(i);

                othercouter1 = othercouter1 + othercouter.get(i);
                otherweightsum1 = otherweightsum1 + otherweightsum.get(i);
            }
        }

        // Clearing first keeps the list at exactly these six rows, in the fixed order yellow, red,
        // blue, white, cytotoxic, others.
        gsbaglist.clear();

        gsbaglist.add(new GsBag("Yellow", "#FFEB3B", "0", yellocouter1, yellowweightsum1));
        gsbaglist.add(new GsBag("Red", "#F44336", "1", redcouter1, redweightsum1));
        gsbaglist.add(new GsBag("Blue", "#2196F3", "2", bluecouter1, blueweightsum1));
        gsbaglist.add(new GsBag("White", "#ffffff", "3", whitecouter1, whiteweightsum1));
        gsbaglist.add(new GsBag("Cytotoxic", "#F1F1F1", "4", cytoxiccouter1, cytoxicweightsum1));
        gsbaglist.add(new GsBag("Others", "#F1F1F1", "5", othercouter1, otherweightsum1));

        // With the example above and all other colours zero, totalweight is 3.5 and totalbags is
        // 5.
        double sum = yellowweightsum1 + redweightsum1 + blueweightsum1 + whiteweightsum1 + cytoxicweightsum1 + otherweightsum1;
        totalweight = sum;
        totalbags = yellocouter1 + redcouter1 + bluecouter1 + whitecouter1 + cytoxiccouter1 + othercouter1;

        catagoryAdaptor = new CatagoryAdaptor(Endoredetail.this, gsbaglist, totalbags, totalweight);
        recycle_slide.setAdapter(catagoryAdaptor);


        // One TempBag per colour, with the summed weight passed through formattedDouble,
        // weightsumformat and formatString; this list is what Aftersubmit receives as "baglist".
        tempBagList.add(new TempBag("0", Utils.formatString(Utils.weightsumformat(String.valueOf(Utils.formattedDouble(yellowweightsum1)))), "", "", "", "00", Constants.SELECTEDROLE, "00", tempbarcode));
        tempBagList.add(new TempBag("1", Utils.formatString(Utils.weightsumformat(String.valueOf(Utils.formattedDouble(redweightsum1)))), "", "", "", "00", Constants.SELECTEDROLE, "00", tempbarcode));
        tempBagList.add(new TempBag("2", Utils.formatString(Utils.weightsumformat(String.valueOf(Utils.formattedDouble(blueweightsum1)))), "", "", "", "00", Constants.SELECTEDROLE, "00", tempbarcode));
        tempBagList.add(new TempBag("3", Utils.formatString(Utils.weightsumformat(String.valueOf(Utils.formattedDouble(whiteweightsum1)))), "", "", "", "00", Constants.SELECTEDROLE, "00", tempbarcode));
        tempBagList.add(new TempBag("4", Utils.formatString(Utils.weightsumformat(String.valueOf(Utils.formattedDouble(cytoxicweightsum1)))), "", "", "", "00", Constants.SELECTEDROLE, "00", tempbarcode));
        tempBagList.add(new TempBag("5", Utils.formatString(Utils.weightsumformat(String.valueOf(Utils.formattedDouble(otherweightsum1)))), "", "", "", "00", Constants.SELECTEDROLE, "00", tempbarcode));


        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent unless Utils.isrighttime accepts the current date. The same
                // getcurrentdate() supplies the endorsed date and time in the request and the date
                // of the history rows.
                if (Utils.isrighttime(getcurrentdate())) {
                    show_Progres_Dialog();
                    ApiClient.getClient().create(WebService.class)
                            .sendendrose(createMailformat())
                            .enqueue(new Callback<Endrose>() {
                                @Override
                                public void onResponse(Call<Endrose> call, Response<Endrose> response) {
                                    System.out.println("Aftersubmit====" + createMailformat());
                                    dismiss_Progres_Dialog();
                                    // Only an HTTP success whose body reports isSuccess "true"
                                    // saves history and leaves the screen; a false flag shows the
                                    // server's message and keeps the user here.
                                    if (response.isSuccessful()) {
                                        Log.e("Success", new Gson().toJson(response.body()));
                                        if (response.body().getIsSuccess().equals("true")) {
                                            showSnackBarGreen(response.body().getMessage());
                                            saveHistory();
                                        } else {
                                            showSnackBarRed(response.body().getMessage());
                                        }

                                    } else {
                                        showSnackBarRed("Server error");
                                    }
                                }

                                @Override
                                public void onFailure(Call<Endrose> call, Throwable t) {
                                    dismiss_Progres_Dialog();
                                    t.printStackTrace();
                                }
                            });
                } else {
                    Utils.showWarningDialog(Endoredetail.this, " The time is incorrect kindly check the device time.");
                }

            }
        });

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Each colour row yields getBagcount() Bag rows, and every listed code takes the same path, so
     * a code outside "0" to "5" adds none. Example: yellow with 3 bags and weight 4.5 gives rows
     * weighted "4.5", "00.00" and "00.00".
     */
    private void saveHistory() {
        baglist.clear();
        Date currentdate = getcurrentdate();
        for (int i = 0; i < gsbaglist.size(); i++) {
            for (int j = 0; j < gsbaglist.get(i).getBagcount(); j++) {
                if (gsbaglist.get(i).getColorcode().equals("0")) {
                    adddataforhistory(i, j, currentdate);
                } else if (gsbaglist.get(i).getColorcode().equals("1")) {
                    adddataforhistory(i, j, currentdate);
                } else if (gsbaglist.get(i).getColorcode().equals("2")) {
                    adddataforhistory(i, j, currentdate);
                } else if (gsbaglist.get(i).getColorcode().equals("3")) {
                    adddataforhistory(i, j, currentdate);
                } else if (gsbaglist.get(i).getColorcode().equals("4")) {
                    adddataforhistory(i, j, currentdate);
                } else if (gsbaglist.get(i).getColorcode().equals("5")) {
                    adddataforhistory(i, j, currentdate);
                }
            }
        }

        // Rows go to the database in one call, and only when there is at least one, but
        // openPrintscreen runs either way, including when every count is zero.
        if (baglist.size() > 0) {
            getDb().bag_dao().insertbag(baglist);
        }

        openPrintscreen();
    }

    // The first bag of each colour carries the colour's total weight, the rest are recorded with zero weight.
    public void adddataforhistory(int list, int bagc, Date currentdate) {
        // All rows from one save share this uid and the Date passed in by saveHistory.
        if (uid.isEmpty()) {
            uid = Constants.getdateTime();
        }
        if (bagc == 0) {
            baglist.add(new Bag(Constants.DEVICESTATE, "", String.valueOf(gsbaglist.get(list).getWeight()), Clientid, gsbaglist.get(list).getColorcode(), currentdate,
                    "0.0", Utils.Collectiontype(Constants.ROLEID, Constants.SELECTEDROLE), mode, "00", "", "1",
                    Constants.USERID, Constants.LOCALUSERID, Constants.SELECTEDROLE, usertype, "", "", tempbarcode, "", uid));
        } else {
            baglist.add(new Bag(Constants.DEVICESTATE, "", "00.00", Clientid, gsbaglist.get(list).getColorcode(), currentdate,
                    "0.0", Utils.Collectiontype(Constants.ROLEID, Constants.SELECTEDROLE), mode, "00", "", "1",
                    Constants.USERID, Constants.LOCALUSERID, Constants.SELECTEDROLE, usertype, "", "", tempbarcode, "", uid));
        }

    }


    /**
     * Compares store date and time across the checked entries with the first checked one and stops
     * early once both differ. Same date and time puts the date in txt_date and the time in
     * txt_time. Same time only puts the time in txt_date and hides txt_time. Same date only shows
     * the date and leaves txt_time as the layout set it, and if neither matches both views are
     * hidden.
     */
    private void setheaderdata() {

        txt_hcfname.setText(getDb().hcf_dao().getname(Clientid));

        // enroles.get(0) requires a non-empty list.
        System.out.println("=============DATA NEED TO FILTER" + new Gson().toJson(enroles.get(0)));
        boolean istiemsame = true;
        boolean isdatesame = true;
        String datefromresponse = "";
        String timefromresponse = "";
        for (int i = 0; i < enroles.size(); i++) {
            if (enroles.get(i).isIschecked()) {
                // The first checked entry sets the reference date and time that later checked
                // entries are compared against.
                if (datefromresponse.equals("")) {
                    datefromresponse = enroles.get(i).getStoreDate();
                    timefromresponse = enroles.get(i).getStoreTime();
                }
                if (!enroles.get(i).getStoreDate().equals(datefromresponse)) {
                    isdatesame = false;
                    if (!istiemsame) {
                        break;
                    }
                }

                if (!enroles.get(i).getStoreTime().equals(timefromresponse)) {
                    istiemsame = false;
                    if (!isdatesame) {
                        break;
                    }
                }
            }

        }
        if (isdatesame) {
            txt_date.setText(Utils.dateformat(datefromresponse));
        } else {
            txt_time.setVisibility(View.GONE);
        }
        if (istiemsame) {
            if (!isdatesame) {
                // At least one entry must be checked, otherwise timefromresponse stays empty and
                // Integer.parseInt fails on it. The time must have the form "H:M" with numeric
                // parts.
                txt_date.setText(Utils.convertin12(timefromresponse) + " " + Utils.onTimeSet(Integer.parseInt(timefromresponse.split(":")[0]), Integer.valueOf(timefromresponse.split(":")[1])));
            } else {
                txt_time.setText(Utils.convertin12(timefromresponse) + " " + Utils.onTimeSet(Integer.parseInt(timefromresponse.split(":")[0]), Integer.valueOf(timefromresponse.split(":")[1])));
            }

        } else {
            if (!isdatesame) {
                txt_date.setVisibility(View.GONE);
            }

        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The cast works because tempBagList is an ArrayList. finish() removes this screen, so going
     * back from Aftersubmit skips the summary that was just endorsed.
     */
    private void openPrintscreen() {
        Intent intent = new Intent(Endoredetail.this, Aftersubmit.class);
        intent.putExtra("clientid", Clientid);
        intent.putExtra("datetime", Utils.changeFormatprinter(getcurrentdate()));
        intent.putExtra("baglist", (Serializable) tempBagList);
        intent.putExtra("endorse", true);
        intent.putExtra("yellocouter1", yellocouter1);
        intent.putExtra("redcouter1", redcouter1);
        intent.putExtra("bluecouter1", bluecouter1);
        intent.putExtra("whitecouter1", whitecouter1);
        intent.putExtra("cytoxiccouter1", cytoxiccouter1);
        intent.putExtra("othercouter1", othercouter1);
        startActivity(intent);
        finish();
    }

    /**
     * Builds a JSON array with one object per checked entry, holding the client id, that entry's
     * store date and time, and the current date and time formatted for the endorsement. Each
     * object calls getcurrentdate() twice, and a JSONException turns the whole payload into an
     * empty string.
     */
    private String createMailformat() {
        JSONArray array = new JSONArray();
        try {
            for (int i = 0; i < enroles.size(); i++) {
                if (enroles.get(i).isIschecked()) {
                    JSONObject obj = new JSONObject();
                    obj.put("clientId", getIntent().getStringExtra("clientid"));
                    obj.put("collectionDate", enroles.get(i).getStoreDate());
                    obj.put("collectionTime", enroles.get(i).getStoreTime());
                    obj.put("endorsedDate", Utils.getCurrentDateforenorse(getcurrentdate()));
                    obj.put("endorsedTime", Utils.getCurrenttimeforendorse(getcurrentdate()));
                    array.put(obj);
                }
            }
            return array.toString();
        } catch (JSONException exp) {
            exp.printStackTrace();
            return "";
        }
    }

    /**
     * Runs on every resume so the shared toolbar shows this screen's title, hides the next button
     * and shows back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        updatetoolbar();
    }

    private void updatetoolbar() {
        toolbar_title.setText("Endorse Data");
        next_btn.setVisibility(View.GONE);
        img_back.setVisibility(View.VISIBLE);
    }
}
