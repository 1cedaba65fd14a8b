/*
 * Runs a waste-collection screen where barcodes from the camera detector, handleResult and two
 * text fields all go through afterBarcodeResult, then a block-list check, then validatebarcode.
 * Accepted bags become TempBag rows with mode "2", and check() reloads them into localtempbaglist
 * so getallbags can rebuild the per-colour totals. Normal mode takes the weight from the Bluetooth
 * scale reading in Constants.WEIGHTSCALLING; SOS mode takes it from DialogeWeight and adds the bag
 * with addbag2. Submitting checks permissions and device time, then either posts the bags as JSON
 * or, offline or on any server failure, saves them locally, before opening Aftersubmit.
 */
package com.lanvotix.butterfly;

import android.Manifest;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.media.ToneGenerator;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseArray;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvotix.butterfly.adaptor.CatagoryAdaptor;
import com.lanvotix.butterfly.adaptor.SlideAdaptor;
import com.lanvotix.butterfly.database.entities.Bag;
import com.lanvotix.butterfly.database.entities.BarcodeData;
import com.lanvotix.butterfly.database.entities.Blocked;
import com.lanvotix.butterfly.database.entities.HCF;
import com.lanvotix.butterfly.database.entities.LocalBarCode;
import com.lanvotix.butterfly.database.entities.TempBag;
import com.lanvotix.butterfly.database.entities.User;
import com.lanvotix.butterfly.model.Bagresponse;
import com.lanvotix.butterfly.model.BlockedUser;
import com.lanvotix.butterfly.model.GS_Hcfsataus;
import com.lanvotix.butterfly.model.GsBag;
import com.lanvotix.butterfly.model.Gsbarcodes;
import com.lanvotix.butterfly.retrofit.ApiClient;
import com.lanvotix.butterfly.retrofit.WebService;
import com.lanvotix.butterfly.service.Bagservice;
import com.lanvotix.butterfly.service.ForceLogoutservice;
import com.lanvotix.butterfly.utils.Constants;
import com.lanvotix.butterfly.utils.DecimalDigitsInputFilter;
import com.lanvotix.butterfly.utils.DialoagDismiss;
import com.lanvotix.butterfly.utils.NetworkUtils;
import com.lanvotix.butterfly.utils.SBEditText;
import com.lanvotix.butterfly.utils.SessionManager;
import com.lanvotix.butterfly.utils.TrackGPS;
import com.lanvotix.butterfly.utils.Utils;
import com.lanvotix.butterfly.weightscale.BLEController;
import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.google.gson.Gson;
import com.google.zxing.Result;

import java.io.IOException;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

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

// Scans and weighs normal waste bags and submits the collection
public class NormalWasteActivity extends BaseActivity implements ZXingScannerView.ResultHandler, DialoagDismiss {
    @BindView(R.id.recycle_catagory)
    RecyclerView recycle_catagory;
    @BindView(R.id.recycle_slide)
    RecyclerView recycle_slide;
    @BindView(R.id.expandable)
    LinearLayout expandable;
    @BindView(R.id.detailcard)
    CardView detailcard;
    @BindView(R.id.text_hospitalname)
    TextView text_hospitalname;
    @BindView(R.id.text_townname)
    TextView text_townname;
    @BindView(R.id.text_code)
    TextView text_code;
    CatagoryAdaptor catagoryAdaptor;
    SlideAdaptor slideAdaptor;
    @BindView(R.id.check_true)
    ImageView check_true;
    @BindView(R.id.txt_more)
    TextView txt_more;
    @BindView(R.id.rr_more)
    RelativeLayout rr_more;
    @BindView(R.id.rr_box)
    RelativeLayout rr_box;
    @BindView(R.id.lay_white)
    ImageView lay_white;
    @BindView(R.id.lay_cyto)
    ImageView lay_cyto;
    @BindView(R.id.lay_other)
    ImageView lay_other;
    @BindView(R.id.dim)
    View dim;
    @BindView(R.id.header_subcenter)
    TextView header_subcenter;
    @BindView(R.id.txt_weight)
    TextView txt_weight;
    @BindView(R.id.text_weightsos)
    TextView text_weightsos;
    @BindView(R.id.txt_barcode)
    TextView txt_barcode;
    @BindView(R.id.img_delete)
    ImageView img_delete;
    @BindView(R.id.User_setting_lay)
    RelativeLayout User_setting_lay;
    @BindView(R.id.rr_includesubcenter)
    RelativeLayout rr_includesubcenter;
    @BindView(R.id.addbag_btn)
    Button addbag_btn;
    @BindView(R.id.addbag2)
    Button addbag2;
    @BindView(R.id.ll_replace)
    RelativeLayout ll_replace;
    @BindView(R.id.rr3)
    CardView rr3;
    @BindView(R.id.card)
    RelativeLayout card;
    @BindView(R.id.rrprogress)
    RelativeLayout rrprogress;
    SurfaceView surfaceView;
    private CameraSource cameraSource;
    private BarcodeDetector barcodeDetector;
    @BindView(R.id.edit_hcfbox)
    EditText edit_hcfbox;
    Button btn_submit;
    /**
     * Pending weight for the current scan, already formatted by Utils.formatString; empty means no
     * weight is waiting. It is static, so every instance of this screen shares it, and addbag2 and
     * SOS submission both test it for emptiness.
     */
    public static String addedweight = "";
    String getHcfCodeValue;
    String BaarCodeAsHCFCode;
    TelephonyManager telephonyManager;
    /**
     * The open weight dialog; DialogeWeight's confirm handler dismisses through this field, so it
     * must be assigned before show().
     */
    DialogeWeight cdd;
    public TrackGPS gps;
    Date currentdatetime;
    /**
     * Six per-colour summary rows in colour-code order 0 to 5, rebuilt by getallbags.
     */
    ArrayList<GsBag> gsbaglist = new ArrayList<>();
    /**
     * One row per temp bag in localtempbaglist order; updateDeletedpos relies on both lists
     * sharing that order.
     */
    ArrayList<Gsbarcodes> listbarcode = new ArrayList<>();
    /**
     * gsbaglist index that setcolor derives from a colour code.
     */
    int currentposition;
    int totalbags = 0;
    double totalweight = 0.0;
    /**
     * Mode "2" temp bags as read by check(); each check() replaces the list object, so a reference
     * kept elsewhere goes stale.
     */
    List<TempBag> localtempbaglist = new ArrayList<>();
    /**
     * Saved bags delivered by the onResume observer; validatebarcode searches them for an earlier
     * record of the scanned barcode.
     */
    List<Bag> localbaglist = new ArrayList<>();
    /**
     * Bag rows built at submit time and inserted together in one call.
     */
    List<Bag> baglist = new ArrayList<>();
    User user;
    /**
     * Overwritten at submit with the two values from getlocation joined by a comma, or "0.0,0.0"
     * when permissions are denied.
     */
    String location = "0.0";

    HashMap<String, String> usermap;
    RelativeLayout scanner_begs;
    /**
     * Client id that every later bag in the session must match; validatebarcode sets it from the
     * first accepted bag, and showDialog or Constants.ROUTEHCFID can set it beforehand.
     */
    String sameclient;
    /**
     * Once true, validatebarcode accepts a bag from a different sub-centre without asking.
     */
    boolean ismultiplesubcenteraccess = false;
    /**
     * Set in onCreate for role "4" users whose selected role is not "2"; sub-centres are compared
     * only in this mode.
     */
    boolean isSubcentremode = false;
    /**
     * Selected role read from the user table; "2" makes createJson join each bag number with
     * tempsubcenter instead of subcenter.
     */
    String usertype = "";
    /**
     * Starts true and is cleared by the first network callback in checknetwork; nothing here sets
     * it back, so only one submission runs per instance.
     */
    Boolean aBoolean = true;
    boolean isFlashAvailable = false;

    /**
     * Gate for the camera detector: while true, new detections are dropped. Each detection sets
     * it, and it is cleared either at once or by startTimer, depending on isFrom.
     */
    boolean isScan = false;

    /**
     * Keeps the camera gate closed for 8 seconds after a result; onTick does nothing and only
     * onFinish reopens scanning.
     */
    private void startTimer() {
        new CountDownTimer(8000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                isScan = false;
            }

        }.start();
    }

    public void showprogressbar() {
        rrprogress.setVisibility(View.VISIBLE);
    }

    public void dismissprogressbar() {
        rrprogress.setVisibility(View.GONE);
    }

    EditText edt_scaner_code;



    /**
     * One handler for the back arrow, the expand and collapse links, delete, submit, the manual
     * add button and the weight card, chosen by view id.
     */
    @OnClick({R.id.img_back, R.id.txt_less, R.id.txt_more, R.id.img_delete, R.id.btn_submit, R.id.addbag2, R.id.card})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.txt_more:
                if (expandable.getVisibility() == View.GONE) {
                    rr_more.setVisibility(View.GONE);

                    expand();
                }
                break;
            case R.id.txt_less:
                if (expandable.getVisibility() == View.VISIBLE) {
                    collapse();
                    new Handler().postDelayed(() -> {
                        rr_more.setVisibility(View.VISIBLE);
                    }, 200);

                }
                break;
            case R.id.img_delete:
                // In SOS mode nothing is stored for the pending scan until addbag2, so delete only
                // clears the pending barcode, weight and display.
                if (issos) {
                    goneallcolor();
                    check_true.setVisibility(View.GONE);
                    text_weightsos.setText("");
                    img_delete.setVisibility(View.GONE);
                    txt_barcode.setText(getResources().getString(R.string.barcode));
                    txt_weight.setText(getResources().getString(R.string.weight));
                    check();

                    addedweight = "";
                    resultbarcode = "";
                } else {
                    // In normal mode the bag was stored on scan, so delete removes the newest temp
                    // row and drops its barcode from barcodeList, letting it be scanned again.
                    goneallcolor();
                    img_delete.setVisibility(View.GONE);
                    // localtempbaglist is newest first, so index 0 is the bag that deletelastentry removes.
                    if (localtempbaglist.size() > 0) {
                        String lastbarcode = localtempbaglist.get(0).getCompletebarcode();
                        // Walks backwards so a removal does not shift indexes still to be visited;
                        // every copy of the barcode is removed.
                        for (int i = barcodeList.size() - 1; i >= 0; i--) {
                            if (barcodeList.get(i).getBarcode().equals(lastbarcode)) {
                                barcodeList.remove(i);
                            }
                        }
                    }
                    getDb().tempBag_dao().deletelastentry();
                    txt_barcode.setText(getResources().getString(R.string.barcode));
                    txt_weight.setText(getResources().getString(R.string.weight));


                    // check() reloads the temp rows, so the summary lists drop the deleted bag.
                    check();
                }
                break;
            case R.id.btn_submit:
                // The background services are started on every submit tap, before any validation,
                // unless they are already running.
                startService();
                // listbarcode mirrors the stored temp bags, so an empty list means there is
                // nothing to submit.
                if (listbarcode.size() == 0) {
                    showSnackBarRed("Please scan your barcode");
                } else {

                    if (issos) {
                        // In SOS mode a scanned bag that was not yet added blocks submission: both
                        // pending fields must be empty, so the user has to add or delete that bag
                        // first.
                        if (addedweight.equals("") && resultbarcode.equals("")) {
                            img_delete.setVisibility(View.GONE);

                            // PermissionsDispatcher requests phone-state and location permissions
                            // and then calls needpermission, onshowRationale or
                            // onPermissiondenied.
                            NormalWasteActivityPermissionsDispatcher.needpermissionWithCheck(NormalWasteActivity.this);
                        } else {
                            showSnackBarRed("Please scan your barcode");
                        }
                    } else {
                        NormalWasteActivityPermissionsDispatcher.needpermissionWithCheck(NormalWasteActivity.this);

                    }

                }
                break;
            case R.id.addbag2:
                // SOS manual add needs a barcode accepted by validatebarcode and a weight from
                // DialogeWeight, checked in that order.
                if (resultbarcode.equals("")) {
                    showSnackBarRed("Please scan your barcode");

                } else {
                    if (addedweight.equals("")) {
                        showSnackBarRed("Please add bag weight");

                    } else {
                        goneallcolor();
                        // Recording the sub-centre here lets validatebarcode notice a bag from
                        // another sub-centre on the next scan.
                        currentsubcenter = subcenter;

                        img_delete.setVisibility(View.GONE);
                        check_true.setVisibility(View.VISIBLE);

                        if (usertype.equals("1")) {

                            // Mode "2" is the partition that check(), deletebymode and both submit
                            // paths read; tempbarcode2 holds the full scanned text.
                            long a = getDb().tempBag_dao().insertTempbag(new TempBag(colorcode, addedweight, barcode, "2", resultbarcode, subcenter, Constants.SELECTEDROLE, subcenter, tempbarcode2));


                        } else {
                            long a = getDb().tempBag_dao().insertTempbag(new TempBag(colorcode, addedweight, barcode, "2", resultbarcode, subcenter, Constants.SELECTEDROLE, subcenter, tempbarcode2));


                        }
                        // check() reloads the temp rows and rebuilds both lists before the pending
                        // fields are cleared below.
                        check();
                        showSnackBarGreen("Bag added sucessfully");
                        text_weightsos.setText("");
                        edit_hcfbox.setText("");
                        addedweight = "";
                        txt_barcode.setText(getResources().getString(R.string.barcode));

                        resultbarcode = "";
                        check_true.setVisibility(View.GONE);
                        barcode = "";

                    }
                }
                break;
            case R.id.card:
                if (resultbarcode.equals("")) {
                    showSnackBarRed("Please scan your barcode");

                } else {
                    // The weight belongs to a scanned barcode, so the dialog opens only after a
                    // scan; cdd is assigned before show because the confirm button dismisses
                    // through it.
                    cdd = new DialogeWeight(NormalWasteActivity.this);
                    cdd.show();
                }
                break;
            case R.id.img_back:

                onBackPressed();
                break;
        }
    }

    /**
     * Starts Bagservice and ForceLogoutservice only when isMyServiceRunning does not find them
     * already running.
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
     * Compares the fully qualified class name with each running service the system reports and
     * returns false when none matches.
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
     * Called when a warning dialog closes; it reopens camera scanning, after 8 seconds when the
     * screen was opened with isFrom, otherwise at once with the given value, and hides the
     * progress overlay.
     */
    @Override
    public void isDismiss(boolean isScan) {
        if (isFrom) {
            startTimer();
        } else {
            this.isScan = isScan;
        }
        dismissprogressbar();

    }

    /**
     * Weight entry dialog for SOS mode; a valid entry is shown in text_weightsos and stored in
     * addedweight for addbag2 to use.
     */
    public class DialogeWeight extends Dialog implements View.OnClickListener {
        public Activity c;
        public Dialog d;
        public ImageView txt_confirm;
        public ImageView txt_no;
        @BindView(R.id.editweight)
        SBEditText editweight;

        public DialogeWeight(Activity a) {
            super(a);
            this.c = a;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.weight_check_dialoge);
            txt_confirm = findViewById(R.id.txt_confirm);
            // Binding must follow setContentView so editweight can be found, and the filter below
            // needs editweight to be bound.
            ButterKnife.bind(this);
            txt_no = findViewById(R.id.txt_no);
            editweight.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2, 3)});
            txt_confirm.setOnClickListener(this);
            txt_no.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.txt_confirm:
                    // arr stays null for empty input, so the empty case and the parsed case are
                    // handled by separate checks.
                    Double arr = null;
                    if (!editweight.getText().toString().equals("")) {
                        arr = Double.valueOf(editweight.getText().toString());
                    }
                    if (editweight.getText().toString().equals("")) {

                        NormalWasteActivity.this.showSnackBarRed("Please enter a weight");
                    } else {
                        if (arr != null) {
                            // Anything above 99.999 is refused, so 99.999 itself passes and 100
                            // does not; the soft keyboard is hidden after the message.
                            if (Double.compare(arr, 99.999) > 0) {
                                text_weightsos.setText("");

                                NormalWasteActivity.this.showSnackBarRed("Weight should not be more than 99.999");
                                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(editweight.getWindowToken(), 0);

                            } else {
                                // A zero entry such as 0.000 parses to 0.0 and is refused; any
                                // other value up to 99.999 is kept.
                                if (Double.compare(arr, 0.0) != 0) {
                                    text_weightsos.setText(editweight.getText().toString());
                                    // addedweight holds the formatted value while text_weightsos
                                    // shows the raw text; the dialog closes through cdd, the outer
                                    // field.
                                    addedweight = Utils.formatString(editweight.getText().toString());
                                    cdd.dismiss();
                                } else {
                                    NormalWasteActivity.this.showSnackBarRed("Weight should not be zero");
                                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(editweight.getWindowToken(), 0);
                                    text_weightsos.setText("");
                                }


                            }
                        }

                    }
                    break;
                case R.id.txt_no:
                    dismiss();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Plays mAnimator, which the pre-draw listener in onCreate built from the panel's measured
     * height; before that first draw mAnimator is still null.
     */
    private void expand() {
        //set Visible
        expandable.setVisibility(View.VISIBLE);

        mAnimator.start();
    }

    /**
     * Static, so it outlives one instance; onStart sets it true and check() clears it, so the
     * continue-old-data prompt appears at most once per start.
     */
    static boolean isfirst = true;


    /**
     * Builds a fresh animator each time, from the panel's current height down to zero; expand
     * instead reuses the one made at first draw.
     */
    private void collapse() {

        final ValueAnimator mAnimator = slideAnimator(expandable.getHeight(), 0);

        mAnimator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                //Height=0, but it set visibility to GONE
                expandable.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        mAnimator.start();


    }

    /**
     * Reads the "sos" extra, false when absent, and stores it in issos, which scanning, deleting
     * and submitting all consult.
     */
    private boolean getIntenddata() {

        issos = getIntent().getBooleanExtra("sos", false);
        return issos;
    }

    /**
     * Rebuilds both lists from localtempbaglist: one slide row per bag and six per-colour rows
     * with counts and summed weights. For example, yellow bags weighing "1.500" and "2.250" give a
     * Yellow row of 2 bags and 3.75, and add 2 and 3.75 to the totals.
     */
    private void getallbags() {
        // Rebuilding the lists also reopens camera scanning, after 8 seconds when the screen was
        // opened with isFrom.
        if (isFrom) {
            startTimer();
        } else {
            isScan = false;
        }
        listbarcode.clear();

        double yellowweight = 0.0, redweight = 0.0, blueweight = 0.0, whiteweight = 0.0, cytotoxicweight = 0.0
                , otherweight = 0.0;
        int yellowbag = 0;
        int redbag = 0;
        int bluebag = 0;
        int whitebag = 0;
        int cytotoxicbag = 0;
        int otherbag = 0;

        // Weights are parsed as float and summed into double, so totals carry float rounding; a
        // colour code outside 0 to 5 still gets a slide row but no tally.
        for (TempBag temp : localtempbaglist) {
            if (temp.getColourcode().equals("0")) {
                yellowbag++;
                yellowweight = yellowweight + Float.parseFloat(temp.getWeight());

            } else if (temp.getColourcode().equals("1")) {
                redbag++;
                redweight = redweight + Float.parseFloat(temp.getWeight());

            } else if (temp.getColourcode().equals("2")) {
                bluebag++;
                blueweight = blueweight + Float.parseFloat(temp.getWeight());

            } else if (temp.getColourcode().equals("3")) {
                whitebag++;
                whiteweight = whiteweight + Float.parseFloat(temp.getWeight());

            } else if (temp.getColourcode().equals("4")) {
                cytotoxicbag++;
                cytotoxicweight = cytotoxicweight + Float.parseFloat(temp.getWeight());

            } else if (temp.getColourcode().equals("5")) {
                otherbag++;
                otherweight = otherweight + Float.parseFloat(temp.getWeight());

            }


            listbarcode.add(new Gsbarcodes(temp.getColourcode(), temp.getBarcode(), Double.parseDouble(temp.getWeight()), temp.getSubcenter()));
            System.out.println("----------1" + subcenter);


        }

        // Adapters are recreated rather than notified, so each call redraws both lists from
        // scratch.
        slideAdaptor = new SlideAdaptor(NormalWasteActivity.this, listbarcode, false, islastscan);
        recycle_slide.setAdapter(slideAdaptor);
        gsbaglist.clear();

        gsbaglist.add(new GsBag("Yellow", "#FFEB3B", "0", yellowbag, yellowweight));
        gsbaglist.add(new GsBag("Red", "#F44336", "1", redbag, redweight));
        gsbaglist.add(new GsBag("Blue", "#2196F3", "2", bluebag, blueweight));
        gsbaglist.add(new GsBag("White", "#ffffff", "3", whitebag, whiteweight));
        gsbaglist.add(new GsBag("Cytotoxic", "#F1F1F1", "4", cytotoxicbag, cytotoxicweight));
        gsbaglist.add(new GsBag("Others", "#F1F1F1", "5", otherbag, otherweight));


        // Totals are the sums of the six colour buckets, so bags with an unknown colour code are
        // left out.
        totalweight = yellowweight + redweight + blueweight + whiteweight + cytotoxicweight + otherweight;
        totalbags = yellowbag + redbag + bluebag + whitebag + cytotoxicbag + otherbag;

        catagoryAdaptor = new CatagoryAdaptor(NormalWasteActivity.this, gsbaglist, totalbags, totalweight);
        recycle_catagory.setAdapter(catagoryAdaptor);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Re-arms the old-data prompt and removes any queued mStatusChecker run from mHandler.
        isfirst = true;
        mHandler.removeCallbacks(mStatusChecker);

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        btn_submit.setEnabled(true);

        // Each emission from the bag query appends to localbaglist and reruns check(); each
        // emission of barcode data appends to barcodeDataList and hides the progress overlay.
        localbaglist.clear();
        getDb().bag_dao().getallBag("5", "6").observe(this, list -> {

            localbaglist.addAll(list);
            check();
            return;
        });

        getDb().barcodedata_dao().getAllBarcodes().observe(NormalWasteActivity.this, barcodeDataList -> {
            this.barcodeDataList.addAll(barcodeDataList);
            dismissprogressbar();

        });

        // In SOS mode the replace panel shows and the scale weight text is hidden, because the
        // weight is typed in; otherwise rr3 is shown.
        if (getIntenddata()) {
            ll_replace.setVisibility(View.VISIBLE);
            addbag_btn.setVisibility(View.VISIBLE);
            txt_weight.setVisibility(View.GONE);
            addbag_btn.setVisibility(View.GONE);

            slideAdaptor.notifyDataSetChanged();
        } else {
            ll_replace.setVisibility(View.GONE);
            addbag_btn.setVisibility(View.GONE);
            rr3.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Shown by check() when stored temp bags exist on the first check. Continuing adopts the first
     * stored bag's client and sub-centre; declining deletes all mode "2" temp bags. The dialog
     * cannot be cancelled, so one of the two must be chosen.
     */
    public void showDialog() {
        final Dialog dialog = new Dialog(NormalWasteActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);
        TextView text_msg = (TextView) dialog.findViewById(R.id.text_msg);


        text_msg.setText("Do you want to continue with old data");

        ImageView icon_confirm = (ImageView) dialog.findViewById(R.id.icon_confirm);
        ImageView icon_no = (ImageView) dialog.findViewById(R.id.icon_no);
        icon_confirm.setOnClickListener(view1 -> {

            // The first six characters of a full barcode are the client id, e.g. "123456" from
            // "1234560123456701"; index 0 is only valid because check() shows this dialog only
            // when bags exist.
            sameclient = localtempbaglist.get(0).getCompletebarcode().substring(0, 6);
            client_id = localtempbaglist.get(0).getCompletebarcode().substring(0, 6);
            // In sub-centre mode, stored bags that already span sub-centres count as the
            // multi-sub-centre question already answered.
            if (isSubcentremode) {
                currentsubcenter = localtempbaglist.get(0).getSubcenter();
                if (checkexistdatahasdiffsubcenters(localtempbaglist)) {
                    ismultiplesubcenteraccess = true;
                } else {
                    ismultiplesubcenteraccess = false;

                }
            }
            showcarddetail(client_id);
            getallbags();
            dialog.cancel();
        });


        // Declining wipes the stored session; a route HCF id, when set, becomes the client to
        // scan.
        icon_no.setOnClickListener(view1 -> {
            localtempbaglist.clear();

            getDb().tempBag_dao().deletebymode(mode);

            if (!Constants.ROUTEHCFID.equals("")) {
                sameclient = Constants.ROUTEHCFID;
                client_id = Constants.ROUTEHCFID;
                isfirst = false;
                getallbags();


                dialog.cancel();
            } else {
                getallbags();


                dialog.cancel();
            }
        });

        dialog.show();
    }

    /**
     * Returns true at the first bag whose sub-centre differs from the first bag's, so
     * "01","01","02" gives true and an all-"01" list gives false; the list must not be empty.
     */
    private boolean checkexistdatahasdiffsubcenters(List<TempBag> localtempbaglist) {
        String existsubcenter = localtempbaglist.get(0).getSubcenter();
        for (int i = 0; i < localtempbaglist.size(); i++) {

            if (existsubcenter.equals(localtempbaglist.get(i).getSubcenter())) {


            } else {


                return true;
            }
        }
        return false;


    }


    /**
     * Reloads mode "2" temp bags on the calling thread. On the first call of a start with bags
     * present, it seeds barcodeList with their barcodes and asks whether to continue; otherwise it
     * applies any route HCF id and rebuilds the lists.
     */
    private void check() {

        localtempbaglist.clear();

        localtempbaglist = getDb().tempBag_dao().getalltempBag2(mode);


        if (localtempbaglist.size() > 0 && isfirst) {
            isfirst = false;

            // Seeding barcodeList makes these stored barcodes count as already scanned in
            // validatebarcode.
            for (int i = 0; i < localtempbaglist.size(); i++) {
                barcodeList.add(new LocalBarCode(localtempbaglist.get(i).getCompletebarcode(), Constants.USERID, Constants.LOCALUSERID));

            }
            showDialog();


        } else {

            // A route HCF id sets the client before any scan, and once bags exist validatebarcode
            // compares later scans against it.
            if (!Constants.ROUTEHCFID.equals("")) {
                sameclient = Constants.ROUTEHCFID;
                client_id = Constants.ROUTEHCFID;
                isfirst = false;
                getallbags();
            } else {
                isfirst = false;

                getallbags();
            }
        }


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_normal_waste);
        scanner_begs = findViewById(R.id.scanner_begs);
        btn_submit = findViewById(R.id.btn_submit);

        surfaceView = findViewById(R.id.container);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Binding must happen before any bound field is used, such as edit_hcfbox in
        // editTextWatcher below.
        ButterKnife.bind(this);

        // Each screen starts with an empty in-memory barcode history; check() may refill it from
        // stored temp bags.
        barcodeList.clear();
        toneGen1 = new ToneGenerator(AudioManager.STREAM_MUSIC, 100);
        isFlashAvailable = getApplicationContext().getPackageManager().
                hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT);
        edt_scaner_code = findViewById(R.id.edt_scaner_code);

        Intent intent = getIntent();
        // isFrom chooses how scanning reopens after a result: through the 8-second startTimer when
        // true, or at once when false.
        isFrom = getIntent().getBooleanExtra("isFrom", false);

        // The caller must pass getHcfCodeOnly; without it the value is null and the equals call
        // below throws. The value "getHcfCodeOnly" hides the bag scanner and the submit button.
        getHcfCodeValue = intent.getStringExtra("getHcfCodeOnly");

        mCameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
        try {
            // The first camera id is kept for the torch toggles.
            mCameraId = mCameraManager.getCameraIdList()[0];
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
        if (getHcfCodeValue.equals("getHcfCodeOnly")) {
            scanner_begs.setVisibility(View.GONE);
            btn_submit.setVisibility(View.GONE);

        } else {
            scanner_begs.setVisibility(View.VISIBLE);
            btn_submit.setVisibility(View.VISIBLE);

        }


        editTextWatcher();

        // Role "3" may scan bags of any HCF in the local table; other roles are limited to
        // Constants.CODE, as validatebarcode checks.
        if (Constants.ROLEID.equals("3")) {
            isscanotherbarcode = true;
        } else {
            isscanotherbarcode = false;
        }

        usermap = getsessionManager().getLoginsettion();
        // look up the logged-in user
        user = getDb().userdao().getuserdata(usermap.get("username"));

        // A user row must exist for the logged-in name, since getId is called on it directly.
        usertype = getDb().userdao().getselectrole(user.getId());
        Log.e("USERID", Constants.USERID + "==>" + Constants.LOCALUSERID);


        // For role "4" the header shows the selected role; any role other than store role "2"
        // turns on sub-centre mode, which makes validatebarcode compare sub-centres.
        if (Constants.ROLEID.equals("4")) {
            rr_includesubcenter.setVisibility(View.VISIBLE);
            if (getDb().userdao().getselectrole(user.getId()).equals("2")) {
                header_subcenter.setText("Selected Role: Scan at Store");

            } else {
                header_subcenter.setText("Selected Role: Scan at Sub-Center");
                isSubcentremode = true;
            }

        }

        // Runs mStatusChecker once now, clearing any scale reading left over from before this
        // screen, and queues its next run on mHandler; onStart, which follows onCreate, removes
        // queued runs.
        startRepeatingTask();
        initialiseDetectorsAndSources();


        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

        recycle_catagory.setLayoutManager(new LinearLayoutManager(NormalWasteActivity.this));

        // issos is still false here, because getIntenddata first runs in onResume.
        slideAdaptor = new SlideAdaptor(NormalWasteActivity.this, listbarcode, issos, islastscan);
        recycle_slide.setAdapter(slideAdaptor);

        recycle_slide.setLayoutManager(new LinearLayoutManager(NormalWasteActivity.this));

        edt_scaner_code.setText("");
        // Handles a keyboard-style scanner typing into edt_scaner_code. beforeTextChanged sees the
        // text as it was before a change, so it fires once the field already holds 16 characters
        // and one more change arrives; 1.5 s later the trimmed text is processed and the field
        // cleared.
        edt_scaner_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                System.out.println("Barcode Result:  " + charSequence);
                if (charSequence.length() == 16) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            afterBarcodeResult(edt_scaner_code.getText().toString().trim());
                            edt_scaner_code.setText("");
                        }
                    }, 1500);
                }

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                hideKeyboardFrom(NormalWasteActivity.this, edt_scaner_code);

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // Measures the panel once, before its first draw, with unconstrained specs to get its full
        // height, then hides it and builds the expand animator from 0 to that height; the listener
        // removes itself so this runs only once.
        expandable.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                expandable.getViewTreeObserver().removeOnPreDrawListener(this);
                expandable.setVisibility(View.GONE);

                final int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                final int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                expandable.measure(widthSpec, heightSpec);

                mAnimator = slideAnimator(0, expandable.getMeasuredHeight());
                return true;
            }
        });

        // isFlashOn picks the action, so successive taps alternate the torch.
        flash_on.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isFlashOn) {
                    turnOffFlash();
                } else {
                    turnOnFlash();
                }
            }
        });
    }

    /**
     * edit_hcfbox is written by the camera detector and watched here: under 16 characters clears
     * the scan state and reopens the camera, while 16 or more hands the text to
     * afterBarcodeResult.
     */
    private void editTextWatcher() {
        edit_hcfbox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the field, as afterBarcodeResult does for a wrong barcode, also lands
                // here and sets isScan false.
                if (editable.toString().length() < 16) {
                    detailcard.setVisibility(View.GONE);
                    check_true.setVisibility(View.GONE);

                    isScan = false;
                    resultbarcode = "";
                } else {
                    afterBarcodeResult(editable.toString());
                }
            }
        });
    }

    /**
     * Connects a barcode detector for all formats to a 1920x1080 autofocus camera preview on
     * surfaceView; the camera starts when the surface is created and stops when it is destroyed.
     */
    private void initialiseDetectorsAndSources() {

        barcodeDetector = new BarcodeDetector.Builder(this)
                .setBarcodeFormats(Barcode.ALL_FORMATS)
                .build();

        cameraSource = new CameraSource.Builder(this, barcodeDetector)
                .setRequestedPreviewSize(1920, 1080)
                .setAutoFocusEnabled(true)
                .build();

        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                try {
                    // Without camera permission the preview does not start; the request uses code
                    // 101, and its result arrives in onRequestPermissionsResult.
                    if (ActivityCompat.checkSelfPermission(NormalWasteActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        cameraSource.start(surfaceView.getHolder());
                    } else {
                        ActivityCompat.requestPermissions(NormalWasteActivity.this, new String[]{Manifest.permission.CAMERA}, 101);
                    }


                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {


            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                cameraSource.stop();
            }
        });

        barcodeDetector.setProcessor(new Detector.Processor<Barcode>() {
            @Override
            public void release() {

            }

            @Override
            public void receiveDetections(Detector.Detections<Barcode> detections) {

                // Runs on the detector's thread for each frame. Setting isScan before posting to
                // the main thread drops later frames until something reopens scanning, and only
                // the first detected barcode is used.
                final SparseArray<Barcode> barcodes = detections.getDetectedItems();

                if (barcodes.size() != 0&&!isScan) {
                    isScan = true;
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            // Both branches beep and copy the value into edit_hcfbox; values of 16
                            // or more characters reach afterBarcodeResult through that field's
                            // watcher, while shorter ones are passed directly.
                            if (barcodes.valueAt(0).email != null) {
                                toneGen1.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
                                isScan = true;
                                Log.e("Displayvlaueeee2", barcodes.valueAt(0).displayValue);
                                edit_hcfbox.setText(barcodes.valueAt(0).displayValue);

                                if (barcodes.valueAt(0).displayValue.length() < 16) {
                                    afterBarcodeResult(barcodes.valueAt(0).displayValue);
                                }
                            } else {
                                isScan = true;
                                toneGen1.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
                                edit_hcfbox.setText(barcodes.valueAt(0).displayValue);

                                Log.e("Displayvlaueeee", barcodes.valueAt(0).displayValue);
                                if (barcodes.valueAt(0).displayValue.length() < 16) {
                                    afterBarcodeResult(barcodes.valueAt(0).displayValue);
                                }


                            }

                        }

                    });

                }


            }
        });
    }

    private boolean hasFlash;
    private boolean isFlashOn;
    private CameraManager mCameraManager;
    private String mCameraId;

    // turn on flashlight  
    private void turnOnFlash() {
        // The isFlashOn guard makes a repeated call do nothing; below Android M the flag and icon
        // change but the torch itself is not switched.
        if (!isFlashOn) {
            isFlashOn = true;

            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    mCameraManager.setTorchMode(mCameraId, true);
                }
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }

            toggleButtonImage();
        }
    }

    // turn off flashlight  
    private void turnOffFlash() {
        // Switches the torch off only when isFlashOn says it is on, the mirror of turnOnFlash.
        if (isFlashOn) {
            isFlashOn = false;

            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    mCameraManager.setTorchMode(mCameraId, false);
                }
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }

            toggleButtonImage();
        }
    }

    // toggling image on flash button  
    private void toggleButtonImage() {
        if (isFlashOn) {
            flash_on.setImageResource(R.drawable.dark_ray);
        } else {
            flash_on.setImageResource(R.drawable.flash);
        }
    }

    /**
     * Beep source on the music stream at volume 100, created in onCreate before the detector is
     * set up.
     */
    private ToneGenerator toneGen1;

    @BindView(R.id.flash_on)
    ImageView flash_on;

    public void hideKeyboardFrom(Context context, View view) {
        // Does nothing when the input service or the view is null.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Barcode records from barcodedata_dao, appended by the onResume observer; validatebarcode
     * compares their status with the user's selected role.
     */
    List<BarcodeData> barcodeDataList = new ArrayList<>();

    /**
     * Every scan source ends up here. The display is reset; a 16-character code is split into its
     * parts and checked against the block list before validatebarcode. Any other length shows a
     * warning and, in getHcfCodeOnly mode, also opens SOSoptn_3Activity with the raw text.
     */
    public void afterBarcodeResult(String result) {
        Log.e("afterBarcodeResult==>", result);
        showprogressbar();
        img_delete.setVisibility(View.GONE);
        check_true.setVisibility(View.GONE);
        goneallcolor();
        Utils.dismissdialog();
        txt_barcode.setText(getResources().getString(R.string.barcode));
        txt_weight.setText(getResources().getString(R.string.weight));

        // Cleared here so the duplicate searches in validatebarcode start from not-scanned.
        issacanned = false;


        tempresultbarcode = result;
        if (tempresultbarcode.length() == 16) {
            // barcode layout: client id (6), colour code (1), bag number (7), sub-center (2)
            resultbarcode = tempresultbarcode;
            // For "1234560123456701" this gives client "123456", colour "0", bag number "1234567"
            // and sub-centre "01".
            tempclient_id = tempresultbarcode.substring(0, 6);
            tempcolorcode = tempresultbarcode.substring(6, 7);

            tempbarcode = tempresultbarcode.substring(7, 14);

            tempbarcode2 = result;
            tempsubcenter = tempresultbarcode.substring(14, 16);
            System.out.println("----------" + tempsubcenter);


            // isFristTime false means no block check has passed yet. Online, the scan asks the
            // server; offline, it reads the local Blocked table, which does not set the flag, so
            // each offline scan is checked again.
            if (checkNetwork()) {
                if (isFristTime) {
                    validatebarcode(result);
                } else {
                    // Set before the request so the next scan skips the check; showalert clears it
                    // again if this client is blocked.
                    isFristTime = true;
                    getblosckList(tempclient_id);

                }

            } else {
                if (isFristTime) {
                    validatebarcode(result);
                } else {

                    LiveData<List<Blocked>> list = getDb().getBlockedDao().getdistrictlist();
                    ArrayList<Blocked> blockedList = new ArrayList<>();
                    // checkdata receives the whole Blocked table and looks for tempclient_id in
                    // it.
                    list.observe(NormalWasteActivity.this, new Observer<List<Blocked>>() {
                        @Override
                        public void onChanged(@Nullable List<Blocked> townList) {
                            blockedList.clear();
                            blockedList.addAll(townList);
                            checkdata(blockedList, result);
                        }
                    });


                }

            }
        } else {
            this.edit_hcfbox.setText("");
            dismissprogressbar();
            tempresultbarcode = "";
            resultbarcode = "";
            tempbarcode2 = "";
            edit_hcfbox.setText("");
            // The warning dialog reports back through isDismiss when it closes.
            Utils.showWarningDialog(NormalWasteActivity.this, "WRONG BARCODE", NormalWasteActivity.this);
            check_true.setVisibility(View.GONE);
            // In getHcfCodeOnly mode a code of the wrong length is forwarded as the HCF code to
            // SOSoptn_3Activity after the warning is shown.
            if (getHcfCodeValue.equals("getHcfCodeOnly")) {
                dismissprogressbar();
                BaarCodeAsHCFCode = result;
                Intent i = new Intent(NormalWasteActivity.this, SOSoptn_3Activity.class);
                i.putExtra("sos", true);
                i.putExtra("noWeghtScale_NoBarcode", "2");
                i.putExtra("BarCode", BaarCodeAsHCFCode);
                startActivity(i);

            }

        }

    }

    /**
     * Refuses the scan only when a Blocked row for tempclient_id has status "block" in any letter
     * case; an "unblock" row or no matching row passes the barcode to validatebarcode.
     */
    private void checkdata(List<Blocked> list, String result) {
        String flage = "";
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getClientId().equals(tempclient_id)) {
                if (list.get(i).getStatus().toLowerCase().equals("block")) {
                    flage = "1";
                    break;
                }


            }

        }

        if (flage.isEmpty()) {
            validatebarcode(result);
        } else {
            // Setting isFristTime here is undone at once by showalert, so the next scan is checked
            // against the block list again.
            isFristTime = true;

            showalert();

        }


    }

    /**
     * Asks the server for one client's block status and stops at the first entry for that client:
     * "block" shows the alert; "unblock" with a local block row deletes that row and continues.
     * Every other outcome, including an empty body, an error status or a network failure,
     * continues to validatebarcode with tempbarcode2.
     */
    private void getblosckList(String facilityidget) {
        showprogressbar();
        WebService api = ApiClient.getClient().create(WebService.class);
        api.blockedUser("https://api.example/api/" + Constants.BLOCKUSER + UserHomePage.LOGGEDIN_NAME + "&clientId=" + facilityidget).enqueue(new Callback<List<BlockedUser>>() {

            @Override
            public void onResponse(Call<List<BlockedUser>> call, Response<List<BlockedUser>> response) {
                dismissprogressbar();
                if (response.isSuccessful() && response.body().size() > 0) {

                    boolean handled = false;
                    for (int i = 0; i < response.body().size(); i++) {
                        String cid = String.valueOf(response.body().get(i).getClientId());
                        if (cid.equals(facilityidget) && response.body().get(i).getStatus().toLowerCase().equals("block")) {
                            handled = true;
                            showalert();
                            break;
                        } else if (cid.equals(facilityidget) && getDb().getBlockedDao().isExistEntry(facilityidget) && response.body().get(i).getStatus().toLowerCase().equals("unblock")) {
                            getDb().getBlockedDao().deletedblockerUser(facilityidget);

                            handled = true;
                            validatebarcode(tempbarcode2);
                            break;
                        }

                    }
                    if (!handled) {
                        validatebarcode(tempbarcode2);
                    }

                } else {
                    validatebarcode(tempbarcode2);
                }
            }

            @Override
            public void onFailure(Call<List<BlockedUser>> call, Throwable t) {
                dismissprogressbar();
                t.printStackTrace();
                validatebarcode(tempbarcode2);


            }
        });
    }

    /**
     * Clears isFristTime so the next scan checks the block list again, then shows the blocked
     * warning, which calls isDismiss when closed.
     */
    private void showalert() {
        isFristTime = false;

        Utils.showWarningDialog(this, "THIS HCF IS BLOCKED", NormalWasteActivity.this);
    }

    /**
     * Scanner results delivered here take the same path as camera and typed codes.
     */
    @Override
    public void handleResult(Result result) {

        afterBarcodeResult(result.getText());

    }

    boolean isvalidclient = false;
    /**
     * Partition key for this screen's temp bags; check(), deletebymode and createJson's mode field
     * all use it.
     */
    String mode = "2";
    /**
     * Main-thread handler created with the activity, used only for mStatusChecker.
     */
    Handler mHandler = new Handler();
    /**
     * True for role "3", letting validatebarcode accept the first bag from any HCF in the local
     * table.
     */
    boolean isscanotherbarcode = true;
    /**
     * True when validatebarcode finds the barcode already recorded for the selected role.
     */
    boolean issacanned;
    boolean isscan;
    /**
     * Parts of the latest scan, split in afterBarcodeResult before validation.
     */
    String tempclient_id = "", tempcolorcode = "", tempbarcode = "", tempsubcenter = "", tempresultbarcode = "";
    /**
     * Parts of the last accepted scan, copied only after validatebarcode accepts the bag; addbag2
     * stores these.
     */
    String colorcode = "", resultbarcode = "", barcode = "", subcenter = "", tempbarcode2 = "";
    String client_id = "";
    /**
     * Sub-centre of the last stored bag; empty means there is nothing to compare against yet.
     */
    String currentsubcenter = "";
    /**
     * Set once by submitAsyncTask; non-empty means the local save has already run.
     */
    String uid = "";

    /**
     * Checks in order a sub-centre change, whether this client may be scanned, earlier records of
     * this barcode and the local scan history, then stores or stages the bag. Each rejection shows
     * a warning and clears resultbarcode.
     */
    private void validatebarcode(String result) {

        // A different sub-centre asks the user first, but only in sub-centre mode, after a bag has
        // set currentsubcenter, and until Continue was chosen; Continue re-enters here with the
        // flag set.
        if (isSubcentremode && !currentsubcenter.equals("") && (ismultiplesubcenteraccess != true) && !currentsubcenter.equals(tempsubcenter)) {
            showmutiplesubcenteracccessDialog(result);
        } else {
            Utils.checklog("temp1");
            //check whether bags were already entered during this session
            if (localtempbaglist.size() == 0) {
                //not entered: check the barcode belongs to a known hcf
                int tempclientarray = getDb().hcf_dao().getmatchedcount(tempclient_id);
                if (tempclientarray > 0) {
                    //means have a client id
                    System.out.println("isscanotherbarcode" + tempclient_id + " " + Constants.CODE);
                    if (isscanotherbarcode || tempclient_id.equals(Constants.CODE)) {
                        isvalidclient = true;
                        sameclient = tempclient_id;

                    } else {
                        isvalidclient = false;

                    }
                } else {
                    isvalidclient = false;
                }


            } else {

                // Once bags exist, every scan must carry the same client id, so a bag from a
                // second HCF is refused.
                if (tempclient_id.equals(sameclient)) {
                    isvalidclient = true;

                } else {
                    isvalidclient = false;

                }
            }
            System.out.println("=========== clientid" + tempclient_id + "   " + sameclient);
            if (isvalidclient) {
                //show card

                if (detailcard.getVisibility() != View.VISIBLE) {
                    showcarddetail(tempclient_id);
                }

                // The three searches run in order and the last match decides issacanned. A record
                // counts as scanned when its status or role equals the selected role, status "12"
                // also counts in the first search, and an empty selected role treats any match as
                // scanned.
                for (int i = 0; i < barcodeDataList.size(); i++) {
                    if (barcodeDataList.get(i).getBarcode().equals(tempresultbarcode)) {

                        if (Constants.SELECTEDROLE.equals("")) {
                            issacanned = true;

                        } else if (barcodeDataList.get(i).getStatus().equals(getDb().userdao().getselectrole(user.getId())) || (barcodeDataList.get(i).getStatus().equals("12"))) {
                            issacanned = true;
                        } else {
                            issacanned = false;
                        }

                    }
                }
                for (int i = 0; i < localtempbaglist.size(); i++) {

                    if (localtempbaglist.get(i).getCompletebarcode().equals(tempresultbarcode)) {
                        if (Constants.SELECTEDROLE.equals("")) {
                            issacanned = true;

                        } else if (localtempbaglist.get(i).getSelectedrole().equals(Constants.SELECTEDROLE)) {
                            issacanned = true;
                        } else {
                            issacanned = false;
                        }
                    }
                }
                for (int i = 0; i < localbaglist.size(); i++) {
                    if (localbaglist.get(i).getCompletebarcode().equals(tempresultbarcode)) {

                        if (Constants.SELECTEDROLE.equals("")) {
                            issacanned = true;

                        } else if (localbaglist.get(i).getSelectedrole().equals(Constants.SELECTEDROLE)) {
                            issacanned = true;
                        } else {
                            issacanned = false;
                        }
                    }
                }

                // resultbarcode was set from the 16-character scan in afterBarcodeResult, so it is
                // short only if cleared since, for example by the edit_hcfbox watcher.
                if (resultbarcode.length() < 16) {
                    dismissprogressbar();

                    check_true.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            check_true.setVisibility(View.GONE);
                        }
                    }, 2000);

                    resultbarcode = "";
                    handlevibrate();
                    showalr: {
                        Utils.showWarningDialog(NormalWasteActivity.this, "Invalid BARCODE  SCANNED", NormalWasteActivity.this);

                    }
                } else {
                    String existingBarcode = "";

                    // A barcode already in barcodeList this session, or stored exactly once in the
                    // local history, is refused as already scanned.
                    for (LocalBarCode lb : barcodeList) {
                        if (lb.getBarcode().equals(result)) {
                            existingBarcode = result;
                        }
                    }

                    List<LocalBarCode> getlist = getDb().localbarcodedata_dao().getSingleBarcodes(result);
                    if (getlist.size() == 1 || existingBarcode.equals(result)) {
                        dismissprogressbar();

                        check_true.setVisibility(View.VISIBLE);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                check_true.setVisibility(View.GONE);
                            }
                        }, 2000);

                        resultbarcode = "";
                        handlevibrate();
                        showalr: {
                            Utils.showWarningDialog(NormalWasteActivity.this, "BARCODE ALREADY SCANNED", NormalWasteActivity.this);

                        }
                    } else {
                        boolean isaddedBarcode = false;

                        // keep the stored barcode history at about 1000 entries by dropping the oldest
                        if (getDb().localbarcodedata_dao().getAllBarcodes().size() <= 1000) {
                            // At exactly 1000 stored rows the first row returned is deleted,
                            // making room for the new one when barcodeList is saved; below 1000
                            // nothing is deleted.
                            if (getDb().localbarcodedata_dao().getAllBarcodes().size() == 1000) {
                                String barcodes = getDb().localbarcodedata_dao().getAllBarcodes().get(0).getBarcode();
                                getDb().localbarcodedata_dao().deletebarcode(barcodes);
                                // The new barcode only joins barcodeList here; checknetwork writes
                                // that list to the history table at submit.
                                barcodeList.add(new LocalBarCode(result, Constants.USERID, Constants.LOCALUSERID));

                            } else {
                                barcodeList.add(new LocalBarCode(result, Constants.USERID, Constants.LOCALUSERID));
                            }
                            isaddedBarcode = true;
                            Log.e("Entredbarcoce", "enterbarcode");

                        } else if (getDb().localbarcodedata_dao().getAllBarcodes().size() > 1000) {
                            Log.e("DELETEEntredbarcoce", "enterbarcode");

                            String barcodes = getDb().localbarcodedata_dao().getAllBarcodes().get(0).getBarcode();
                            getDb().localbarcodedata_dao().deletebarcode(barcodes);
                            isaddedBarcode = true;
                            barcodeList.add(new LocalBarCode(result, Constants.USERID, Constants.LOCALUSERID));

                        }
                        // The two size branches above cover every count, so isaddedBarcode is true
                        // on every path that reaches here.
                        if (isaddedBarcode) {
                            // Accepting the bag copies the temp parts into the stored fields and
                            // marks it as the latest scan.
                            if (!issacanned) {
                                Utils.checklog("temp1");

                                islastscan = true;
                                resultbarcode = result;
                                client_id = resultbarcode.substring(0, 6);
                                colorcode = resultbarcode.substring(6, 7);
                                barcode = resultbarcode.substring(7, 14);
                                subcenter = resultbarcode.substring(14, 16);
                                Log.e("subcenter", subcenter);

                                check_true.setVisibility(View.VISIBLE);

                                handlevibrate();

                                img_delete.setVisibility(View.VISIBLE);

                                // SOS mode stops with the bag staged: the placeholder weight is
                                // hidden, and the bag is stored only after DialogeWeight and
                                // addbag2.
                                if (issos) {
                                    check_true.setVisibility(View.VISIBLE);
                                    colorocode(colorcode);
                                    //set the barcode data
                                    String subcentename = getDb().subCenter_dao().getsubcenterbycode(subcenter);
                                    txt_barcode.setText(barcode + " | " + subcentename);
                                    txt_weight.setText("10.00");
                                    txt_weight.setVisibility(View.GONE);


                                    dismissprogressbar();

                                } else {


                                    Utils.checklog("temp3");
                                    // Without a live Bluetooth scale the reading is blanked, which
                                    // leads to the connectivity message below.
                                    if (!BLEController.isbluetoothconnected || !Constants.Bluetoothstate) {
                                        Constants.WEIGHTSCALLING = "";
                                    }
                                    String getresult = Constants.WEIGHTSCALLING.trim();
                                    getresult = getresult.replace("[", "");
                                    getresult = getresult.replace("]", "");
                                    Log.e("weghitscale", getresult);
                                    // The reading loses its brackets and gets a point after two
                                    // digits, e.g. "[12345]" becomes "12.345"; an empty reading
                                    // gives "." but the empty check below catches it before any
                                    // parsing.
                                    addedweight = firstTwo(getresult) + "." + lasttwo(getresult);
                                    //check weight scale connected or not if connected proceed
                                    if (Constants.WEIGHTSCALLING.equals("")) {
                                        Utils.checklog("temp6");
                                        img_delete.setVisibility(View.GONE);
                                        addedweight = "";
                                        Utils.checklog("onresultssss2222");
                                        if (isFrom) {
                                            startTimer();
                                        } else {
                                            isScan = false;
                                        }
                                        showSnackBarRed("Please check your Bluetooth connectivity");
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {

                                            }
                                        }, 2000);

                                        dismissprogressbar();
                                        check_true.setVisibility(View.GONE);
                                    } else {
                                        // Same bounds as the manual dialog: above 99.999 or
                                        // exactly zero is refused and scanning reopens so the bag
                                        // can be weighed again, after 2 s in the zero case.
                                        if (Double.compare(Double.parseDouble(addedweight), 99.999) > 0) {
                                            System.out.println("d1 is greater than d2");
                                            text_weightsos.setText("");
                                            showSnackBarRed("Weight should not be more than 99.999");
                                            addedweight = "";
                                            if (isFrom) {
                                                startTimer();
                                            } else {
                                                isScan = false;
                                            }
                                            img_delete.setVisibility(View.GONE);

                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                }
                                            }, 2000);
                                            check_true.setVisibility(View.GONE);
                                            dismissprogressbar();
                                        } else {

                                            if (Double.compare(Double.parseDouble(addedweight), 0) == 0) {
                                                showSnackBarRed("Weight should not be zero");
                                                addedweight = "";
                                                img_delete.setVisibility(View.GONE);

                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        if (isFrom) {
                                                            startTimer();
                                                        } else {
                                                            isScan = false;
                                                        }
                                                    }
                                                }, 2000);

                                                dismissprogressbar();

                                                check_true.setVisibility(View.GONE);

                                            } else {
                                                // Valid weight: the reading is consumed so the next
                                                // bag cannot reuse it, the bag is stored at once,
                                                // and check() rebuilds the lists.
                                                currentsubcenter = subcenter;
                                                Constants.WEIGHTSCALLING = "";
                                                addedweight = Utils.formatString(addedweight);
                                                colorocode(colorcode);
                                                Utils.checklog("temp7");
                                                long a = 0;
                                                if (usertype.equals("1")) {
                                                    a = getDb().tempBag_dao().insertTempbag(new TempBag(colorcode, addedweight, barcode, "2", resultbarcode, subcenter, Constants.SELECTEDROLE, subcenter, tempbarcode2));
                                                } else {
                                                    a = getDb().tempBag_dao().insertTempbag(new TempBag(colorcode, addedweight, barcode, "2", resultbarcode, subcenter, Constants.SELECTEDROLE, subcenter, tempbarcode2));
                                                }


                                                System.out.println("----------1" + subcenter);
                                                System.out.println("============= insert" + a);

                                                String subcentename = getDb().subCenter_dao().getsubcenterbycode(subcenter);
                                                txt_barcode.setText(barcode + " | " + subcentename);
                                                txt_weight.setVisibility(View.VISIBLE);
                                                txt_weight.setText(addedweight);
                                                addedweight = "";

                                                check();
                                                if (isFrom) {
                                                    startTimer();
                                                } else {
                                                    isScan = false;
                                                }
                                                dismissprogressbar();
                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {

                                                        check_true.setVisibility(View.GONE);
                                                    }
                                                }, 2000);

                                            }

                                        }
                                    }
                                }
                            } else {
                                // Already recorded for this role: both modes give the long alert
                                // and the same warning.
                                handlevibratelong();
                                if (issos) {
                                    dismissprogressbar();
                                    check_true.setVisibility(View.VISIBLE);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {

                                            check_true.setVisibility(View.GONE);
                                        }
                                    }, 2000);
                                    resultbarcode = "";
                                    showalr: {
                                        Utils.showWarningDialog(NormalWasteActivity.this, "BARCODE ALREADY SCANNED", NormalWasteActivity.this);

                                    }
                                } else {
                                    dismissprogressbar();
                                    check_true.setVisibility(View.VISIBLE);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {

                                            check_true.setVisibility(View.GONE);
                                        }
                                    }, 2000);
                                    resultbarcode = "";
                                    showalr: {
                                        Utils.showWarningDialog(NormalWasteActivity.this, "BARCODE ALREADY SCANNED", NormalWasteActivity.this);

                                    }
                                }

                            }
                        }
                    }
                }

            } else {
                //the scanned hcf is not assigned to this user
                dismissprogressbar();

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        check_true.setVisibility(View.GONE);
                    }
                }, 2000);

                // This branch is also reached when a later scan's client differs from sameclient.
                resultbarcode = "";
                showalr:
                {
                    Utils.showWarningDialog(NormalWasteActivity.this, "HCF NOT ASSIGNED TO YOU", NormalWasteActivity.this);

                }
                handlevibratelong();
            }
        }

    }

    /**
     * Maps colour codes 0 to 5 to a hex colour and stores the same number in currentposition as
     * the gsbaglist index; any other code returns "" and leaves currentposition unchanged.
     */
    private String setcolor(String temp) {
        String colorhex = "";
        switch (temp) {
            case "0":
                currentposition = 0;
                colorhex = "#E1CE2B";
                break;
            case "1":
                currentposition = 1;
                colorhex = "#FF5151";
                break;
            case "2":
                currentposition = 2;
                colorhex = "#4F3DF2";
                break;
            case "3":
                currentposition = 3;
                colorhex = "#F1F1F1";
                break;
            case "4":
                currentposition = 4;
                colorhex = "#F1F1F1";
                break;
            case "5":
                currentposition = 5;
                colorhex = "#F1F1F1";
                break;
        }
        return colorhex;
    }

    /**
     * Returns the whole string when it is shorter than 2, e.g. "7" stays "7".
     */
    public String firstTwo(String str) {
        return str.length() < 2 ? str : str.substring(0, 2);
    }

    /**
     * Takes three characters starting at index 2, e.g. "345" from "12345"; a string under 5
     * characters comes back whole.
     */
    public String lasttwo(String str) {
        return str.length() < 5 ? str : str.substring(2, 5);
    }

    /**
     * Long alert for refused scans: the notification sound plus a 2.5 s vibration; a sound failure
     * is logged and the vibration still runs.
     */
    public void handlevibratelong() {
        try {
            playSound(this);
        } catch (IOException e) {
            e.printStackTrace();
        }

        Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        v.vibrate(2500);


    }

    /**
     * Short alert for accepted or invalid scans: the same sound with a 0.5 s vibration.
     */
    private void handlevibrate() {
        try {
            playSound(this);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        v.vibrate(500);


    }

    /**
     * Adds one bag and a fixed 10 units of weight to the row at currentposition and to the totals,
     * then replaces the adapter; for example, a row of 2 bags and 5.0 becomes 3 bags and 15.0.
     */
    private void updatebagtable(int currentposition) {

        totalweight = totalweight + 10;
        totalbags = totalbags + 1;
        if (issos) {

            gsbaglist.set(currentposition, new GsBag(gsbaglist.get(currentposition).getColorname(), gsbaglist.get(currentposition).getColor(), gsbaglist.get(currentposition).getColorcode(), gsbaglist.get(currentposition).getBagcount() + 1, gsbaglist.get(currentposition).getWeight() + 10));

        } else {

            gsbaglist.set(currentposition, new GsBag(gsbaglist.get(currentposition).getColorname(), gsbaglist.get(currentposition).getColor(), gsbaglist.get(currentposition).getColorcode(), gsbaglist.get(currentposition).getBagcount() + 1, gsbaglist.get(currentposition).getWeight() + 10));

        }
        catagoryAdaptor = new CatagoryAdaptor(NormalWasteActivity.this, gsbaglist, totalbags, totalweight);
        recycle_catagory.setAdapter(catagoryAdaptor);
    }


    /**
     * The first pass runs immediately on the calling thread; later passes come from mHandler.
     */
    void startRepeatingTask() {
        mStatusChecker.run();
    }

    // clears the last weight-scale reading every 3 seconds
    Runnable mStatusChecker = new Runnable() {
        @Override
        public void run() {
            try {
                Constants.WEIGHTSCALLING = "";

            } finally {
                // always reschedule, even if the update throws
                mHandler.postDelayed(mStatusChecker, 3000);
            }
        }
    };

    /**
     * Plays the default notification sound, looping on the alarm stream, and stops it after 2
     * seconds; when the alarm volume is zero nothing plays. Both issacanned branches use the same
     * delay.
     */
    public void playSound(Context context) throws IllegalArgumentException, SecurityException, IllegalStateException, IOException {

        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        MediaPlayer mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setDataSource(context, soundUri);
        final AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

// Start playing only if the alarm volume is not muted
        if (audioManager.getStreamVolume(AudioManager.STREAM_ALARM) != 0) {
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);
            mMediaPlayer.setLooping(true);
            mMediaPlayer.prepare();
            mMediaPlayer.start();


            if (issacanned) {

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            mMediaPlayer.stop();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }, 2000);
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            mMediaPlayer.stop();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }, 2000);
            }

        }
    }

    /**
     * Expand animator built at first draw; collapse makes its own.
     */
    ValueAnimator mAnimator;
    boolean islastscan = false;

    /**
     * Each frame writes the animated integer into the panel's layout height, so the panel grows or
     * shrinks between start and end.
     */
    private ValueAnimator slideAnimator(int start, int end) {

        ValueAnimator animator = ValueAnimator.ofInt(start, end);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                //Update Height
                int value = (Integer) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = expandable.getLayoutParams();
                layoutParams.height = value;
                expandable.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }

    /**
     * SOS mode flag, false until onResume reads the intent.
     */
    boolean issos = false;

    /**
     * Runs once the three permissions are granted. It refuses to submit when Utils.isrighttime
     * rejects the device clock; otherwise it records location and device identifiers in Constants
     * and hands off to checknetwork.
     */
    @NeedsPermission({Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
    void needpermission() {
        currentdatetime = getcurrentdate();
        if (Utils.isrighttime(currentdatetime)) {
            location = getlocation().get(0) + "," + getlocation().get(1);
            // From Android Q both device fields take ANDROID_ID; earlier releases use
            // telephonyManager.getDeviceId for slots 0 and 1.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Constants.DEVICESTATE2 = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                Constants.DEVICESTATE = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                Constants.SIMCOUNT = String.valueOf(telephonyManager.getPhoneCount());
            } else {
                Constants.DEVICESTATE = telephonyManager.getDeviceId(0);
                Constants.DEVICESTATE2 = telephonyManager.getDeviceId(1);
                Constants.SIMCOUNT = String.valueOf(telephonyManager.getPhoneCount());
            }

            checknetwork();


        } else {

            Utils.showWarningDialog(NormalWasteActivity.this, " The time is incorrect kindly check the device time.", NormalWasteActivity.this);
        }

    }

    /**
     * Disables submit, saves barcodeList into the local barcode history, then asks NetworkUtils
     * for connectivity: when connected the bags go to the server, otherwise submitAsyncTask saves
     * them locally.
     */
    private void checknetwork() {

        btn_submit.setClickable(false);
        btn_submit.setEnabled(false);

        getDb().localbarcodedata_dao().insertbarcode(barcodeList);
        showprogressbar();
        NetworkUtils.hasActiveInternetConnection(this, new NetworkUtils.NetworkConnectionListener() {
            @Override
            public void onNetworkConnected() {
                // aBoolean lets only the first callback act, so a repeated callback cannot submit
                // twice.
                if (aBoolean) {
                    senddatatoserver();
                    aBoolean = false;
                }


            }

            @Override
            public void onNoInternetConnection() {
                if (aBoolean) {
                    aBoolean = false;
                    new submitAsyncTask().execute();


                }

            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to PermissionsDispatcher so that needpermission or onPermissiondenied
        // runs.
        NormalWasteActivityPermissionsDispatcher.onRequestPermissionsResult(NormalWasteActivity.this, requestCode, grantResults);
    }

    @OnShowRationale({Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
    void onshowRationale(PermissionRequest request) {
        // The rationale step goes straight on to the request without showing anything.
        request.proceed();
    }

    @OnPermissionDenied({Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
    void onPermissiondenied() {
        currentdatetime = getcurrentdate();
        if (Utils.isrighttime(currentdatetime)) {
            // Denied permissions still allow submission, with location "0.0,0.0" and the device
            // fields left as they were.
            location = "0.0,0.0";
            checknetwork();


        } else {

            Utils.showWarningDialog(NormalWasteActivity.this, " The time is incorrect kindly check the device time.", NormalWasteActivity.this);
        }
    }

    @OnNeverAskAgain({Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
    void onneverask() {
    }

    /**
     * For role "3", removes the submitted client from the next-HCF list kept by sessionManager and
     * saves the list back; other roles and an empty list leave it alone.
     */
    private void setnext(String client_id) {
        if (Constants.ROLEID.equals("3")) {
            List<GS_Hcfsataus> list = sessionManager.getNextHcflist(NormalWasteActivity.this);
            if (list != null && list.size() > 0) {

                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getClientID().equals(client_id)) {
                        list.remove(i);
                    }
                }
                sessionManager.setNextHcflist(list);
            }
        }
    }

    public void showprogressbarIfNeeded() {
    }

    /**
     * Codes 0 to 2 tint rr_box yellow, red or blue; 3 to 5 show the white, cytotoxic or other
     * image instead; any other code changes nothing.
     */
    public void colorocode(String temp) {
        switch (temp) {
            case "0":
                rr_box.setVisibility(View.VISIBLE);
                lay_white.setVisibility(View.GONE);
                lay_cyto.setVisibility(View.GONE);
                lay_other.setVisibility(View.GONE);
                rr_box.setBackgroundColor(Color.parseColor("#FFEB3B"));
                break;
            case "1":
                rr_box.setVisibility(View.VISIBLE);
                lay_white.setVisibility(View.GONE);
                lay_cyto.setVisibility(View.GONE);
                lay_other.setVisibility(View.GONE);
                rr_box.setBackgroundColor(Color.parseColor("#F44336"));
                break;
            case "2":
                rr_box.setVisibility(View.VISIBLE);
                lay_white.setVisibility(View.GONE);
                lay_cyto.setVisibility(View.GONE);
                lay_other.setVisibility(View.GONE);
                rr_box.setBackgroundColor(Color.parseColor("#2196F3"));
                break;
            case "3":
                rr_box.setVisibility(View.GONE);
                lay_white.setVisibility(View.VISIBLE);
                lay_cyto.setVisibility(View.GONE);
                lay_other.setVisibility(View.GONE);
                break;
            case "4":
                rr_box.setVisibility(View.GONE);
                lay_white.setVisibility(View.GONE);
                lay_cyto.setVisibility(View.VISIBLE);
                lay_other.setVisibility(View.GONE);
                break;
            case "5":
                rr_box.setVisibility(View.GONE);
                lay_white.setVisibility(View.GONE);
                lay_cyto.setVisibility(View.GONE);
                lay_other.setVisibility(View.VISIBLE);
                break;
        }
    }

    public void goneallcolor() {
        rr_box.setVisibility(View.GONE);
        lay_white.setVisibility(View.GONE);
        lay_cyto.setVisibility(View.GONE);
        lay_other.setVisibility(View.GONE);
    }

    /**
     * Posts the JSON from createJson. Only an HTTP success whose isSuccess is "true" stores the
     * bags with status "1", clears the temp rows and opens Aftersubmit; a false flag, an error
     * status or a failure falls back after 1 s to submitAsyncTask, which stores them locally.
     */
    public void senddatatoserver() {
        SessionManager sessionManager = new SessionManager(this);
        WebService api = ApiClient.getClientPostData("").create(WebService.class);


        Call<Bagresponse> call = api.ReceiveBag(createJson().toString());


        call.enqueue(new Callback<Bagresponse>() {
            @Override
            public void onResponse(Call<Bagresponse> call, Response<Bagresponse> response) {
                System.out.println("==SOSoptn_3Activity====== After json creation" + new Gson().toJson(response.body()));

                if (response.isSuccessful()) {
                    Log.e("Success", new Gson().toJson(response.body()));

                    if (response.body().getIsSuccess().equals("true")) {
                        baglist.clear();
                        System.out.println("============= submitted time" + currentdatetime.toString());

                        for (int h = 0; h < localtempbaglist.size(); h++) {
                            Log.e("tempbagservice", localtempbaglist.get(h).getTempsubcenter());
                            baglist.add(new Bag(Constants.DEVICESTATE, localtempbaglist.get(h).getBarcode(), localtempbaglist.get(h).getWeight(), client_id, localtempbaglist.get(h).getColourcode(), currentdatetime, location, Utils.Collectiontype(Constants.ROLEID, Constants.SELECTEDROLE), "2", localtempbaglist.get(h).getSubcenter(), localtempbaglist.get(h).getCompletebarcode(), "1", Constants.USERID, Constants.LOCALUSERID, Constants.SELECTEDROLE, usertype, localtempbaglist.get(h).getTempsubcenter(), "", tempbarcode2, "2", ""));
                        }
                        getDb().bag_dao().insertbag(baglist);
                        // The copy is taken before the temp rows are deleted; inserting into the
                        // bag table can fire the onResume observer, whose check() then replaces
                        // localtempbaglist with a fresh, empty read.
                        List<TempBag> dummylistbag = new ArrayList<TempBag>();
                        dummylistbag.addAll(localtempbaglist);

                        getDb().tempBag_dao().deletebymode(mode);
                        dismissprogressbar();

                        setnext(client_id);
                        showSnackBarGreen(response.body().getMessage());
                        // Aftersubmit gets the client, the printer-format time, the submitted bags
                        // and type "1", and this screen then finishes.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                Intent i = new Intent(NormalWasteActivity.this, Aftersubmit.class);
                                i.putExtra("clientid", client_id);
                                i.putExtra("datetime", Utils.changeFormatprinter(currentdatetime));
                                i.putExtra("baglist", (Serializable) dummylistbag);
                                i.putExtra("type", "1");
                                i.putExtra("nothistory", "nothisory");
                                startActivity(i);
                                finish();
                            }
                        }, 1000);
                    } else {
                        dismissprogressbar();
                        showSnackBarRed(response.body().getMessage());
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                new submitAsyncTask().execute();

                            }
                        }, 1000);
                    }
                } else {
                    dismissprogressbar();

                    showSnackBarRed("Server error");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            new submitAsyncTask().execute();

                        }
                    }, 1000);
                }
            }

            @Override
            public void onFailure(Call<Bagresponse> call, Throwable t) {
                dismissprogressbar();

                t.printStackTrace();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        new submitAsyncTask().execute();

                    }
                }, 1000);
            }
        });

    }

    /**
     * Builds a one-element array holding the collection: header fields, one weightDetails entry
     * per temp bag, and bag counts and weights per colour. Each bag's weight is sent as its stored
     * string, while per-colour weights are summed and formatted, with an empty weight counting as
     * 0. Returns null if a JSONException occurs.
     */
    public JSONArray createJson() {
        JSONArray jsonArray = new JSONArray();

        JSONObject childjsonObject = new JSONObject();

        JSONArray jsonArray1 = new JSONArray();
        try {
            childjsonObject.put("imeiCode", Constants.DEVICESTATE);
            childjsonObject.put("CreatedBy", "");

            // client_id must be numeric text such as "123456", because it is parsed to an int
            // here.
            childjsonObject.put("clientId", Integer.parseInt(client_id));

            childjsonObject.put("collectionDate", changeFormat(currentdatetime));

            int yellowbag = 0, redbag = 0, bluebag = 0, whitebag = 0, cytotoxicbag = 0, otherbag = 0;
            double cytotoxicweight = 0.0, yellowweight = 0.0, redweight = 0.0, blueweight = 0.0,
                    whiteweight = 0.0, otherweight = 0.0;

            // For two bags of colour 1 weighing "2.5" and "1.25", rBags becomes "2" and rWeight
            // the formatted 3.75.
            for (int i = 0; i < localtempbaglist.size(); i++) {
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("colour", Integer.parseInt(localtempbaglist.get(i).getColourcode()));
                jsonObject1.put("weight", localtempbaglist.get(i).getWeight());

                double weight = 0.0;
                if (Integer.parseInt(localtempbaglist.get(i).getColourcode()) == (0)) {
                    if (!localtempbaglist.get(i).getWeight().isEmpty()) {
                        weight = Double.parseDouble(localtempbaglist.get(i).getWeight());
                    }
                } else {
                    if (!localtempbaglist.get(i).getWeight().isEmpty()) {
                        weight = Double.parseDouble(localtempbaglist.get(i).getWeight());
                    }
                }
                switch (Integer.parseInt(localtempbaglist.get(i).getColourcode())) {

                    case 0:
                        yellowbag++;
                        yellowweight = yellowweight + weight;

                        break;
                    case 1:
                        redbag++;
                        redweight = redweight + weight;

                        break;

                    case 2:
                        bluebag++;
                        blueweight = blueweight + weight;

                        break;
                    case 3:
                        whitebag++;
                        whiteweight = whiteweight + weight;

                        break;
                    case 4:
                        cytotoxicbag++;
                        cytotoxicweight = cytotoxicweight + weight;

                        break;
                    case 5:
                        otherbag++;
                        otherweight = otherweight + weight;

                        break;
                }


                // For usertype "2" the bag number is joined with tempsubcenter, otherwise with
                // subcenter; flBCL carries the full scanned barcode.
                if (usertype.equals("2")) {
                    jsonObject1.put("barcode", localtempbaglist.get(i).getBarcode() + localtempbaglist.get(i).getTempsubcenter());

                } else {
                    jsonObject1.put("barcode", localtempbaglist.get(i).getBarcode() + localtempbaglist.get(i).getSubcenter());

                }
                jsonObject1.put("flBCL", localtempbaglist.get(i).getCompletebarcode());

                jsonObject1.put("mode", Integer.parseInt(mode));
                jsonArray1.put(jsonObject1);

            }
            childjsonObject.put("weightDetails", jsonArray1);
            childjsonObject.put("location", location);
            // uid is the current timestamp text from Constants.getdateTime, made fresh each time
            // the JSON is built.
            childjsonObject.put("uid", Constants.getdateTime());
            childjsonObject.put("collectionType", Utils.Collectiontype(Constants.ROLEID, Constants.SELECTEDROLE));
            String appversion = Utils.setAppVersion(NormalWasteActivity.this);

            childjsonObject.put("yBags", String.valueOf(yellowbag));
            childjsonObject.put("yWeight", Utils.formattedDouble(yellowweight));

            childjsonObject.put("rBags", String.valueOf(redbag));
            childjsonObject.put("rWeight", Utils.formattedDouble(redweight));

            childjsonObject.put("bBags", String.valueOf(bluebag));
            childjsonObject.put("bWeight", Utils.formattedDouble(blueweight));

            childjsonObject.put("wBags", String.valueOf(whitebag));
            childjsonObject.put("wWeight", Utils.formattedDouble(whiteweight));

            childjsonObject.put("cBags", String.valueOf(cytotoxicbag));
            childjsonObject.put("cWeight", Utils.formattedDouble(cytotoxicweight));

            childjsonObject.put("oBags", String.valueOf(otherbag));
            childjsonObject.put("oWeight", Utils.formattedDouble(otherweight));
            // facilityId is sent only when the session holds a non-empty value.
            if (sessionManager.getFACName() != null && !sessionManager.getFACName().isEmpty()) {
                childjsonObject.put("facilityId", sessionManager.getFACName());
            }
            childjsonObject.put("appVer", appversion);


            jsonArray.put(childjsonObject);
            System.out.println("==SOSoptn_3Activity====== After json creation" + childjsonObject.toString());
            return jsonArray;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Formats with minute precision in the device's default time zone, so seconds are dropped.
     */
    public String changeFormat(Date currentdatetime) {

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String date = df.format(currentdatetime);
        System.out.println("========collectiondatenew" + df.format(currentdatetime));

        return df.format(currentdatetime);
    }

    /**
     * Observes the HCF row for client_id and, on each emission, fills the detail card with its
     * code, name and the town name looked up by its town id.
     */
    private void showcarddetail(String client_id) {


        LiveData<HCF> list = getDb().hcf_dao().gethcfdata(client_id);

        list.observe(NormalWasteActivity.this, new
                Observer<HCF>() {
                    @Override
                    public void onChanged(@Nullable HCF hcf) {
                        detailcard.setVisibility(View.VISIBLE);
                        text_code.setText(hcf.getClientID());
                        String townname = getDb().town_dao().gettownbyid(hcf.getTownID());
                        text_townname.setText(townname);
                        text_hospitalname.setText(hcf.getName());
                    }
                });
    }

    /**
     * Shown when a bag's sub-centre differs from the current one. Continue sets
     * ismultiplesubcenteraccess and runs validatebarcode again on the same text; the other button
     * starts the submit flow for the bags already stored, leaving this scan out.
     */
    private void showmutiplesubcenteracccessDialog(String result) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("You are scanning multiple Sub-Centre. Do you want to continue?");
        builder.setCancelable(false);
        builder.setPositiveButton("Continue",
                new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        ismultiplesubcenteraccess = true;

                        dialog.cancel();
                        validatebarcode(result);

                    }
                });

        builder.setNegativeButton("Submit earlier Scan",
                new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {

                        dialog.cancel();
                        NormalWasteActivityPermissionsDispatcher.needpermissionWithCheck(NormalWasteActivity.this);
                    }
                });

        final AlertDialog alert11 = builder.create();

        dismissprogressbar();
        alert11.show();
    }

    /**
     * Barcodes scanned this session, including those seeded from stored bags; used for duplicate
     * checks and written to the history at submit.
     */
    List<LocalBarCode> barcodeList = new ArrayList<>();
    /**
     * True once a block check has passed this session; afterBarcodeResult then goes straight to
     * validatebarcode.
     */
    boolean isFristTime = false;
    /**
     * From the "isFrom" extra; true makes scanning reopen through the 8-second startTimer instead
     * of at once.
     */
    boolean isFrom = false;

    /**
     * Deletes the bag at one list position. listbarcode and localtempbaglist share order, so the
     * same index names the same bag, and the temp row's id is read before the in-memory entry is
     * removed. Position 0 also hides the detail card.
     */
    public void updateDeletedpos(int pos) {
        listbarcode.remove(pos);
        slideAdaptor.notifyDataSetChanged();
        getDb().tempBag_dao().deleteTempbagbyid(localtempbaglist.get(pos).getId());
        localtempbaglist.remove(pos);
        islastscan = false;
        getallbags();
        if (pos == 0) {
            detailcard.setVisibility(View.GONE);

        }

    }

    /**
     * Offline save: turns the temp bags into Bag rows with status "0" and a uid, deletes the temp
     * rows, then on the main thread opens Aftersubmit with type "0" and finishes.
     */
    private class submitAsyncTask extends AsyncTask {
        List<TempBag> dummylistbag;

        public submitAsyncTask() {
            dummylistbag = new ArrayList<>();

        }

        @Override
        protected Object doInBackground(Object[] objects) {

            // The uid check lets the save run only once; a later execution skips it, and its
            // dummylistbag stays empty.
            if (uid.isEmpty()) {
                uid = Constants.getdateTime();

                baglist.clear();

                System.out.println("============= submitted time" + currentdatetime.toString());


                for (int h = 0; h < localtempbaglist.size(); h++) {
                    Log.e("tempbagservice", localtempbaglist.get(h).getTempsubcenter());
                    baglist.add(new Bag(Constants.DEVICESTATE, localtempbaglist.get(h).getBarcode(), localtempbaglist.get(h).getWeight(), client_id, localtempbaglist.get(h).getColourcode(), currentdatetime, location, Utils.Collectiontype(Constants.ROLEID, Constants.SELECTEDROLE), "2", localtempbaglist.get(h).getSubcenter(), localtempbaglist.get(h).getCompletebarcode(), "0", Constants.USERID, Constants.LOCALUSERID, Constants.SELECTEDROLE, usertype, localtempbaglist.get(h).getTempsubcenter(), "", tempbarcode2, "2", uid));
                }
                getDb().bag_dao().insertbag(baglist);
                // The copy is made before deletebymode, so Aftersubmit still receives the saved
                // bags.
                dummylistbag.addAll(localtempbaglist);

                getDb().tempBag_dao().deletebymode(mode);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {

            dismissprogressbar();
            setnext(client_id);
            showSnackBarGreen("Data Saved");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    Intent i = new Intent(NormalWasteActivity.this, Aftersubmit.class);
                    i.putExtra("clientid", client_id);
                    i.putExtra("datetime", Utils.changeFormatprinter(currentdatetime));
                    i.putExtra("baglist", (Serializable) dummylistbag);
                    i.putExtra("type", "0");
                    i.putExtra("nothistory", "nothisory");
                    startActivity(i);
                    finish();
                }
            }, 1000);
        }
    }


}
