/*
 * Shows per-colour bag counts and weights for one waste collection and prints them as text
 * receipts on a Bluetooth or USB printer, or writes a header-only spreadsheet. The data comes from
 * one of two sources, chosen in getIntentdata. In bag-list mode a serialized list of Bag entities
 * is passed in. In report mode a row of the static Reports.reportdata is read. getallbags turns
 * either source into six GsBag rows and totals for the RecyclerView adapter. The printer click
 * fills allrecipts through one of two builders, and checkprinter then routes by isUsb to a chooser
 * dialog, the USB permission flow, or Bluetooth. The Bluetooth socket is shared through
 * Constants.mBluetoothSocket, and the USB connection is kept in fields set by the permission
 * receiver.
 */
package com.lanvotix.butterfly;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvotix.butterfly.adaptor.CatagoryAdaptor;
import com.lanvotix.butterfly.database.dao.User_dao;
import com.lanvotix.butterfly.database.entities.Bag;
import com.lanvotix.butterfly.database.entities.HCF;
import com.lanvotix.butterfly.database.entities.User;
import com.lanvotix.butterfly.model.GsBag;
import com.lanvotix.butterfly.printer.DeviceListActivity;
import com.lanvotix.butterfly.utils.Constants;
import com.lanvotix.butterfly.utils.Utils;
import com.lanvotix.butterfly.utils.Utilsprinter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.CellRangeAddress;

/**
 * Activity for one collection's summary. It implements Runnable only so that run() can open the
 * shared RFCOMM socket when none exists yet.
 */
public class historydetail extends BaseActivity implements Runnable {
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.next_btn)
    ImageView next_btn;
    @BindView(R.id.recycle_catagory)
    RecyclerView recycle_catagory;
    @BindView(R.id.imgprinter)
    ImageView imgprinter;
    @BindView(R.id.txt_hospital)
    TextView txt_hospital;
    @BindView(R.id.text_date)
    TextView text_date;
    @BindView(R.id.header_subcenter)
    TextView header_subcenter;
    @BindView(R.id.txt_time)
    TextView txt_time;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.text_compemp)
    TextView text_compemp;
    @BindView(R.id.text_role)
    TextView text_role;
    @BindView(R.id.rr_includesubcenter)
    RelativeLayout rr_includesubcenter;

    @BindView(R.id.UpdateExcelLayout)
    RelativeLayout UpdateExcelLayout;

    @BindView(R.id.UpdateExcel)
    Button UpdateExcel;
    /**
     * Total bag count over all six categories, set by getallbags and handed to both the adapter
     * and the Excel export.
     */
    int totalbags = 0;
    /**
     * Total weight over all six categories, computed alongside totalbags in getallbags.
     */
    double totalweight = 0;
    /**
     * Always holds exactly six rows after getallbags, in the order Yellow, Red, Blue, White,
     * Cytotoxic, Others, with colour codes "0" to "5".
     */
    ArrayList<GsBag> gsbaglist = new ArrayList<>();


    CatagoryAdaptor catagoryAdaptor;
    /**
     * Day, month and year text built in the onResume observer from the first bag's collection
     * date.
     */
    String dateselect;
    BluetoothAdapter mBluetoothAdapter;
    BluetoothDevice mBluetoothDevice;
    private String applicationUUID = "";
    private ProgressDialog mBluetoothConnectProgressDialog;
    OutputStream mbtOutputStream;
    /**
     * Copy of baglist made in getIntentdata. It feeds the on-screen counts and the header lookups
     * in onResume, while the receipt builders read baglist directly.
     */
    List<Bag> localtempbaglist = new ArrayList<>();
    HCF hospitalname;
    String time = "";
    /**
     * Bags passed in the intent. In bag-list mode both receipt builders group this list by
     * sub-center.
     */
    ArrayList<Bag> baglist = new ArrayList<>();
    /**
     * Must hold a decimal integer whenever a receipt is built, because every builder parses it
     * with Integer.valueOf and picks the unsent-count line from the result.
     */
    String unsendcount = "0";
    /**
     * The command byte arrays format, center, left and right are written ahead of text chunks by
     * printdata and print; over USB, left is sent using its own length.
     */
    byte[] format = {};
    byte[] center = {};
    byte[] left = {};
    byte[] right = {};
    /**
     * Records the outcome of the latest Bluetooth write. Every successful write sets it true and
     * every failed one sets it false, and printdata reads it at the end to decide whether to show
     * the success message.
     */
    boolean isprint = false;
    /**
     * Receipt text built in report mode, just before it is added to allrecipts.
     */
    String RECIPT = "";
    /**
     * Receipts waiting to be printed. Each builder clears this list and refills it, and the
     * Bluetooth and USB senders each walk it in order, printing the logo after every entry.
     */
    List<String> allrecipts = new ArrayList<>();
    /**
     * Only index 2 of this array is read, and it is ORed with a flag bit to form the third byte of
     * a print-mode command.
     */
    byte[] arrayOfByte1 = {};
    protected static final String TAG = "TAG";
    /**
     * Request codes that onActivityResult uses to tell the device picker's result apart from the
     * Bluetooth-enable prompt.
     */
    private static final int REQUEST_CONNECT_DEVICE = 1;
    private static final int REQUEST_ENABLE_BT = 2;
    /**
     * Printer route read by checkprinter: -1 opens the chooser dialog, 1 sends to USB, and any
     * other value sends to Bluetooth.
     */
    int isUsb = -1;
    /**
     * When true, the receipt date line is labelled as endorsement history.
     */
    boolean isendorse = false;
    /**
     * The value "Yes" swaps the printer icon for the Excel button in updatetoolbar. Report mode
     * never sets this field, so it keeps "" there.
     */
    String ExcelForm = "";
    /**
     * Empty in bag-list mode and "1" in report mode. getIntentdata sets it, and onResume,
     * getallbags and printfdatafinally all branch on it.
     */
    String fromreports = "";
    /**
     * Index into Reports.reportdata.getData() of the row shown in report mode.
     */
    int reportpostion = 0;
    //=========for usb printing =========
    Button mPrint, mDisc, mScan;
    /**
     * Last device seen in a USB enumeration, overwritten by both usbPrinter and checkisUsbconnect.
     */
    private UsbDevice mDevice;
    private UsbManager mUsbManager;
    HashMap<String, UsbDevice> mDeviceList;
    Iterator<UsbDevice> mDeviceIterator;
    private PendingIntent mPermissionIntent;
    /**
     * The same action string is used for the permission PendingIntent and for the receiver's
     * IntentFilter, so the grant broadcast reaches mUsbReceiver only while the two match.
     */
    private static final String ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION";
    /**
     * The receiver sets mInterface, mEndpoint and mConnection after permission is granted.
     * checkUSB and print then reuse them, so later prints skip the permission request.
     */
    private UsbInterface mInterface;
    private UsbEndpoint mEndpoint;
    private UsbDeviceConnection mConnection;
    /**
     * Passed to every claimInterface call; true lets Android detach a kernel driver that holds the
     * interface.
     */
    private static Boolean forceCLaim = true;
    User user;
    /**
     * Login session map, filled only for role 4 with login type 1 and used to look up the user
     * record.
     */
    HashMap<String, String> usermap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views must be bound before the role header is filled and before getIntentdata writes
        // into the text views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_historydetail);
        ButterKnife.bind(this);
        UpdateExcel = findViewById(R.id.UpdateExcel);
        // The sub-center header row appears only for role 4 with login type 1. The text depends on
        // the user's selected role: "2" reads as store scanning, and any other value reads as
        // sub-center scanning.
        if (Constants.ROLEID.equals("4") && Constants.LOGINTYPE.equals("1")) {
            usermap = getsessionManager().getLoginsettion();
            User_dao user_dao = getDb().userdao();
            user = user_dao.getuserdata(usermap.get(getsessionManager().USER_NAME));
            rr_includesubcenter.setVisibility(View.VISIBLE);
            if (getDb().userdao().getselectrole(user.getId()).equals("2")) {
                header_subcenter.setText("Selected Role: Scan at Store");
            } else {
                header_subcenter.setText("Selected Role: Scan at Sub-Center");
            }
        }
        // Must run after the views are bound, because getIntentdata fills them in report mode and
        // then builds the category list.
        getIntentdata();
    }

    /**
     * Reads the Bundle extra "BUNDLE", which must be present on the launching intent. The presence
     * of "reportpos" selects report mode, and the other mode is chosen otherwise.
     */
    private void getIntentdata() {
        Intent intent = getIntent();
        Bundle b_get = intent.getBundleExtra("BUNDLE");
        // Report mode takes the header texts from the static Reports.reportdata, so that object
        // must already hold the report. For example, reportpos "3" makes reportpostion 3, and the
        // time is then read from getData().get(3).
        if (b_get.getString("reportpos") != null) {
            fromreports = "1";
            txt_hospital.setText(Reports.reportdata.getCategoryName());
            toolbar_title.setText(txt_hospital.getText().toString());
            text_date.setText(b_get.getString("date"));
            reportpostion = Integer.valueOf(b_get.getString("reportpos"));
            Log.e("postions", String.valueOf(reportpostion));
            txt_time.setText(Reports.reportdata.getData().get(reportpostion).getcTime());
            text_compemp.setText(String.valueOf(Reports.reportdata.getClientId()));

        } else {
            // The "detail" extra must be an ArrayList of Bag, or this cast fails. The list is
            // copied into localtempbaglist so onResume and getallbags work from the same bags.
            baglist = (ArrayList<Bag>) b_get.getSerializable("detail");
            time = b_get.getString("time");
            unsendcount = b_get.getString("unsendcount");
            ExcelForm = b_get.getString("ExcelForm");
            isendorse = b_get.getBoolean("isendorse", false);
            localtempbaglist.clear();
            localtempbaglist.addAll(baglist);
        }
        // Called last because getallbags branches on fromreports and reads the list or the report
        // position set above.
        getallbags();

    }

    @Override
    protected void onResume() {
        super.onResume();

        // The header lookup applies only to bag-list mode. It reads element 0, so the bag list
        // must not be empty here.
        if (fromreports.isEmpty()) {
            // The observer runs whenever the LiveData for the first bag's client emits. It stores
            // the HCF and fills the name, date, time and town lines from that bag.
            getDb().hcf_dao().gethcfdata(localtempbaglist.get(0).getClientId()).observe(this, hcf -> {
                hospitalname = hcf;
                Date collectionDate = localtempbaglist.get(0).getCollectionDate();
                // One is added to the month because Date.getMonth counts from zero.
                dateselect = collectionDate.getDate() + " - " + (collectionDate.getMonth() + 1) + " - " + (collectionDate.getYear());
                txt_hospital.setText(hospitalname.getName());
                // Shows the collection date as an abbreviated month name, a two-digit day and a
                // four-digit year.
                String reportDate = new SimpleDateFormat("MMM dd, yyyy").format(collectionDate);
                txt_time.setText(time);
                text_date.setText(reportDate);
                String getTownName = getDb().town_dao().gettownbyid(hospitalname.getTownID());
                getDb().districtdao().getdistrictname(hospitalname.getDistrictId());
                // The company line combines the town name with the first bag's client id.
                text_compemp.setText(getTownName + " " + localtempbaglist.get(0).getClientId());
                // Role 4 also shows the collection type, taken from the first bag of baglist.
                if (Constants.ROLEID.equals("4")) {
                    text_role.setVisibility(View.VISIBLE);
                    text_role.setText(baglist.get(0).getCollectionType());
                }
            });
            // This reads whatever HCF an earlier observer callback stored. Until one has run,
            // hospitalname is null and the title is left unchanged.
            if (hospitalname != null) {
                if (hospitalname.getName() != null) {
                    toolbar_title.setText(hospitalname.getName());
                }
            }
        }

        updatetoolbar();
    }

    /**
     * Back is always shown and next always hidden. Only ExcelForm "Yes" shows the Excel button and
     * its layout, and every other value shows the printer icon.
     */
    private void updatetoolbar() {
        img_back.setVisibility(View.VISIBLE);
        next_btn.setVisibility(View.GONE);
        if (ExcelForm.equals("Yes")) {
            imgprinter.setVisibility(View.GONE);
            UpdateExcel.setVisibility(View.VISIBLE);
            UpdateExcelLayout.setVisibility(View.VISIBLE);
        } else {
            imgprinter.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills gsbaglist with one row per colour code and sets the totals. In bag-list mode it
     * tallies localtempbaglist; in report mode it copies the report row at reportpostion.
     */
    private void getallbags() {
        int yellowbag = 0;
        double yellowweight = 0;
        int redbag = 0;
        double redweight = 0;
        int bluebag = 0;
        double blueweight = 0;
        int whitebag = 0;
        double whiteweight = 0;
        int cytobag = 0;
        double cytoweight = 0;
        int othersbag = 0;
        double othersweight = 0;
        if (fromreports.isEmpty()) {
            // Colour codes "0" to "5" map to the six categories, and bags with any other code are
            // skipped. Weights go through Double.parseDouble, so a weight that is not numeric
            // throws NumberFormatException. For example, yellow bags of 1.5 and 2.0 plus a red bag
            // of 0.75 give Yellow 2 bags and 3.5, Red 1 bag and 0.75, and totals of 3 bags and
            // 4.25.
            for (Bag bag : localtempbaglist) {
                if (bag.getColourcode().equals("0")) {
                    yellowbag = yellowbag + 1;
                    yellowweight = yellowweight + Double.parseDouble(bag.getWeight());
                } else if (bag.getColourcode().equals("1")) {
                    redbag = redbag + 1;
                    redweight = redweight + Double.parseDouble(bag.getWeight());
                } else if (bag.getColourcode().equals("2")) {
                    bluebag = bluebag + 1;
                    blueweight = blueweight + Double.parseDouble(bag.getWeight());
                } else if (bag.getColourcode().equals("3")) {
                    whitebag = whitebag + 1;
                    whiteweight = whiteweight + Double.parseDouble(bag.getWeight());
                } else if (bag.getColourcode().equals("4")) {
                    cytobag = cytobag + 1;
                    cytoweight = cytoweight + Double.parseDouble(bag.getWeight());
                } else if (bag.getColourcode().equals("5")) {
                    // An Others bag whose weight text equals "0.0" (ignoring case) is left out of
                    // both the count and the weight. Other spellings of zero, such as "0" or
                    // "0.00", are still counted.
                    if (!bag.getWeight().equalsIgnoreCase("0.0")) {
                        othersbag = othersbag + 1;
                        othersweight = othersweight + Double.parseDouble(bag.getWeight());
                    }

                }
            }

        } else {
            yellowbag = Reports.reportdata.getData().get(reportpostion).getYellowBag();
            yellowweight = Reports.reportdata.getData().get(reportpostion).getYellowWeight();
            redbag = Reports.reportdata.getData().get(reportpostion).getRedBag();
            redweight = Reports.reportdata.getData().get(reportpostion).getRedWeight();
            bluebag = Reports.reportdata.getData().get(reportpostion).getBlueBag();
            blueweight = Reports.reportdata.getData().get(reportpostion).getBlueWeight();
            whitebag = Reports.reportdata.getData().get(reportpostion).getWhiteBag();
            whiteweight = Reports.reportdata.getData().get(reportpostion).getWhiteWeight();
            cytobag = Reports.reportdata.getData().get(reportpostion).getCytoBag();
            cytoweight = Reports.reportdata.getData().get(reportpostion).getCytoWeight();
            othersbag = Reports.reportdata.getData().get(reportpostion).getOthersBag();
            othersweight = Reports.reportdata.getData().get(reportpostion).getOthersWeight();
        }

        // The list is cleared before the rows are added, so calling this again rebuilds the rows
        // instead of appending to them.
        gsbaglist.clear();
        gsbaglist.add(new GsBag("Yellow", "", "0", yellowbag, yellowweight));
        gsbaglist.add(new GsBag("Red", "", "1", redbag, redweight));
        gsbaglist.add(new GsBag("Blue", "", "2", bluebag, blueweight));
        gsbaglist.add(new GsBag("White", "", "3", whitebag, whiteweight));
        gsbaglist.add(new GsBag("Cytotoxic", "", "4", cytobag, cytoweight));
        gsbaglist.add(new GsBag("Others", "", "5", othersbag, othersweight));
        // The totals are the plain sums of the six categories and go to the adapter together with
        // the rows.
        totalweight = yellowweight + redweight + blueweight + whiteweight + cytoweight + othersweight;
        totalbags = yellowbag + redbag + bluebag + whitebag + cytobag + othersbag;
        catagoryAdaptor = new CatagoryAdaptor(this, gsbaglist, totalbags, totalweight);
        // A new adapter and layout manager are attached on every call, replacing any earlier ones.
        recycle_catagory.setAdapter(catagoryAdaptor);
        recycle_catagory.setLayoutManager(new LinearLayoutManager(historydetail.this));
    }

    /**
     * Click handler for the back button, the printer icon and the Excel button. For the printer,
     * it sets isUsb from the connections found and then builds the receipts.
     */
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.imgprinter:
                // checkisUsbconnect counts any attached USB device, whatever its class.
                // checkisbluetoothConnected needs both the shared socket and
                // Constants.Bluetoothstate.
                if (checkisbluetoothConnected() && checkisUsbconnect()) {
                    // isUsb -1: checkprinter asks which printer once the receipts are built.
                    isUsb = -1;
                    Log.e("", "");
                    if (Constants.selected_role.equals("2")) {
                        printfdatafinally_S2_case();
                    } else {
                        printfdatafinally();
                    }
                } else if (checkisUsbconnect()) {
                    isUsb = 1;
                    Log.e("", "");
                    if (Constants.selected_role.equals("2")) {
                        printfdatafinally_S2_case();
                    } else {
                        printfdatafinally();
                    }
                } else if (checkisbluetoothConnected()) {
                    isUsb = 0;
                    Log.e("", "");
                    if (Constants.selected_role.equals("2")) {
                        printfdatafinally_S2_case();
                    } else {
                        printfdatafinally();
                    }
                } else {
                    // With neither link found, route 0 is still used, so startprinting goes
                    // through the Bluetooth enable or device-picker steps.
                    isUsb = 0;
                    // In every branch, selected role "2" uses the S2 builder and all other roles
                    // use printfdatafinally. Both end by calling checkprinter.
                    if (Constants.selected_role.equals("2")) {
                        printfdatafinally_S2_case();
                    } else {
                        printfdatafinally();
                    }
                }
                break;

            case R.id.UpdateExcel:
                // The toast appears whatever the export returns.
                datainExcelForm(historydetail.this, gsbaglist, totalbags, totalweight);
                Toast.makeText(historydetail.this, "Update Excel", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * True only when external storage is mounted read-only.
     */
    public static boolean isExternalStorageReadOnly() {
        String extStorageState = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(extStorageState)) {
            return true;
        }
        return false;
    }

    /**
     * True only when external storage is mounted with write access.
     */
    public static boolean isExternalStorageAvailable() {
        String extStorageState = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(extStorageState)) {
            return true;
        }
        return false;
    }

    /**
     * Writes a two-row header layout into a new HSSF workbook and saves it as "sentUnsent.xlsx" in
     * the app's external files directory. It returns true only if the write succeeded, and false
     * if storage is missing or read-only.
     */
    public static boolean datainExcelForm(Context context, ArrayList<GsBag> gsbaglist, int totalbags, double totalweight) {
        if (!isExternalStorageAvailable() || isExternalStorageReadOnly()) {
            Log.e(TAG, "Storage not available or read only");
            return false;
        }

        boolean success = false;

        //New Workbook
        Workbook wb = new HSSFWorkbook();
        CellStyle cellStyle = wb.createCellStyle();
        // lime fill, centred, black text
        cellStyle.setFillForegroundColor((short) 50);
        cellStyle.setAlignment((short) 2);
        Font font = wb.createFont();
        font.setColor((short) 8);
        cellStyle.setFont(font);

        //New Sheet
        Sheet sheet1;
        sheet1 = wb.createSheet("");
        int rowno = 0;
        // In row 0, columns 0 to 6 each merge down over rows 0 and 1. Each colour title merges
        // across two columns, with "Bags" and "Weight" under it in row 1. For example, Yellow
        // covers columns 7 and 8, Red covers 9 and 10, and so on up to Others at 17 and 18.
        Row row = sheet1.createRow(rowno);


        Cell cell1 = row.createCell(0);
        cell1.setCellValue("");
        cell1.setCellStyle(cellStyle);
        sheet1.addMergedRegion(new CellRangeAddress(rowno, rowno + 1, 0, 0));//row from, row to, col from, col to

        Cell cell2 = row.createCell(1);
        cell2.setCellValue("");
        cell2.setCellStyle(cellStyle);
        sheet1.addMergedRegion(new CellRangeAddress(rowno, rowno + 1, 1, 1));

        Cell cell3 = row.createCell(2);
        cell3.setCellValue("");
        cell3.setCellStyle(cellStyle);
        sheet1.addMergedRegion(new CellRangeAddress(rowno, rowno + 1, 2, 2));

        Cell cell4 = row.createCell(3);
        cell4.setCellValue("Hospital_Name");
        cell4.setCellStyle(cellStyle);
        sheet1.addMergedRegion(new CellRangeAddress(rowno, rowno + 1, 3, 3));

        Cell cell5 = row.createCell(4);
        cell5.setCellValue("Hospital_Code");
        cell5.setCellStyle(cellStyle);
        sheet1.addMergedRegion(new CellRangeAddress(rowno, rowno + 1, 4, 4));

        Cell cell6 = row.createCell(5);
        cell6.setCellValue("SubCenter_Name");
        cell6.setCellStyle(cellStyle);
        sheet1.addMergedRegion(new CellRangeAddress(rowno, rowno + 1, 5, 5));

        Cell cell7 = row.createCell(6);
        cell7.setCellValue("SubCenter_Code");
        cell7.setCellStyle(cellStyle);
        sheet1.addMergedRegion(new CellRangeAddress(rowno, rowno + 1, 6, 6));

        Cell cell8 = row.createCell(7);
        sheet1.addMergedRegion(new CellRangeAddress(rowno, rowno, 7, 8));//row from, row to, col from, col to
        cell8.setCellValue("Yellow");
        cell8.setCellStyle(cellStyle);

        // Row 1 holds only the Bags and Weight sub-headings under the colour titles.
        Row row1 = sheet1.createRow(1);

        Cell cell81 = row1.createCell(7);
        cell81.setCellValue("Bags");
        sheet1.addMergedRegion(new CellRangeAddress(rowno + 1, rowno + 1, 7, 7));//row from, row to, col from, col to
        cell81.setCellStyle(cellStyle);

        Cell cell82 = row1.createCell(8);
        cell82.setCellValue("Weight");
        sheet1.addMergedRegion(new CellRangeAddress(rowno + 1, rowno + 1, 8, 8));
        cell82.setCellStyle(cellStyle);


        Cell cell9 = row.createCell(9);
        cell9.setCellValue("Red");
        sheet1.addMergedRegion(new CellRangeAddress(rowno, rowno, 9, 10));//row from, row to, col from, col to
        cell9.setCellStyle(cellStyle);

        Cell cell91 = row1.createCell(9);
        cell91.setCellValue("Bags");
        sheet1.addMergedRegion(new CellRangeAddress(rowno + 1, rowno + 1, 9, 9));//row from, row to, col from, col to
        cell91.setCellStyle(cellStyle);

        Cell cell92 = row1.createCell(10);
        cell92.setCellValue("Weight");
        sheet1.addMergedRegion(new CellRangeAddress(rowno + 1, rowno + 1, 10, 10));
        cell92.setCellStyle(cellStyle);

        Cell cell10 = row.createCell(11);
        cell10.setCellValue("Blue");
        sheet1.addMergedRegion(new CellRangeAddress(rowno, rowno, 11, 12));//row from, row to, col from, col to
        cell10.setCellStyle(cellStyle);

        Cell cell101 = row1.createCell(11);
        cell101.setCellValue("Bags");
        sheet1.addMergedRegion(new CellRangeAddress(rowno + 1, rowno + 1, 11, 11));//row from, row to, col from, col to
        cell101.setCellStyle(cellStyle);

        Cell cell102 = row1.createCell(12);
        cell102.setCellValue("Weight");
        sheet1.addMergedRegion(new CellRangeAddress(rowno + 1, rowno + 1, 12, 12));
        cell102.setCellStyle(cellStyle);

        Cell cell11 = row.createCell(13);
        cell11.setCellValue("White");
        sheet1.addMergedRegion(new CellRangeAddress(rowno, rowno, 13, 14));//row from, row to, col from, col to
        cell11.setCellStyle(cellStyle);

        Cell cell111 = row1.createCell(13);
        cell111.setCellValue("Bags");
        sheet1.addMergedRegion(new CellRangeAddress(rowno + 1, rowno + 1, 13, 13));//row from, row to, col from, col to
        cell111.setCellStyle(cellStyle);

        Cell cell112 = row1.createCell(14);
        cell112.setCellValue("Weight");
        sheet1.addMergedRegion(new CellRangeAddress(rowno + 1, rowno + 1, 14, 14));
        cell112.setCellStyle(cellStyle);

        Cell cell12 = row.createCell(15);
        cell12.setCellValue("Cyto");
        sheet1.addMergedRegion(new CellRangeAddress(rowno, rowno, 15, 16));//row from, row to, col from, col to
        cell12.setCellStyle(cellStyle);

        Cell cell121 = row1.createCell(15);
        cell121.setCellValue("Bags");
        sheet1.addMergedRegion(new CellRangeAddress(rowno + 1, rowno + 1, 15, 15));//row from, row to, col from, col to
        cell121.setCellStyle(cellStyle);

        Cell cell122 = row1.createCell(16);
        cell122.setCellValue("Weight");
        sheet1.addMergedRegion(new CellRangeAddress(rowno + 1, rowno + 1, 16, 16));
        cell122.setCellStyle(cellStyle);

        Cell cell13 = row.createCell(17);
        cell13.setCellValue("Others");
        sheet1.addMergedRegion(new CellRangeAddress(rowno, rowno, 17, 18));//row from, row to, col from, col to
        cell13.setCellStyle(cellStyle);

        Cell cell131 = row1.createCell(17);
        cell131.setCellValue("Bags");
        sheet1.addMergedRegion(new CellRangeAddress(rowno + 1, rowno + 1, 17, 17));//row from, row to, col from, col to
        cell131.setCellStyle(cellStyle);

        Cell cell132 = row1.createCell(18);
        cell132.setCellValue("Weight");
        sheet1.addMergedRegion(new CellRangeAddress(rowno + 1, rowno + 1, 18, 18));
        cell132.setCellStyle(cellStyle);

        // POI column widths are in 1/256ths of a character. Column 0 gets 1500 units, about 5.9
        // characters, and every other column gets 4500 units, about 17.6 characters.
        sheet1.setColumnWidth(0, (15 * 100));
        sheet1.setColumnWidth(1, (15 * 300));
        sheet1.setColumnWidth(2, (15 * 300));
        sheet1.setColumnWidth(3, (15 * 300));
        sheet1.setColumnWidth(4, (15 * 300));
        sheet1.setColumnWidth(5, (15 * 300));
        sheet1.setColumnWidth(6, (15 * 300));
        sheet1.setColumnWidth(7, (15 * 300));
        sheet1.setColumnWidth(8, (15 * 300));
        sheet1.setColumnWidth(9, (15 * 300));
        sheet1.setColumnWidth(10, (15 * 300));
        sheet1.setColumnWidth(11, (15 * 300));
        sheet1.setColumnWidth(12, (15 * 300));
        sheet1.setColumnWidth(13, (15 * 300));
        sheet1.setColumnWidth(14, (15 * 300));
        sheet1.setColumnWidth(15, (15 * 300));
        sheet1.setColumnWidth(16, (15 * 300));
        sheet1.setColumnWidth(17, (15 * 300));
        sheet1.setColumnWidth(18, (15 * 300));

        // The file name is fixed, so each export overwrites the last one. The app-specific
        // external directory needs no storage permission.
        File file = new File(context.getExternalFilesDir(null), "sentUnsent" + ".xlsx");
        FileOutputStream os = null;

        try {
            os = new FileOutputStream(file);
            wb.write(os);
            Log.w("FileUtils", "Writing file" + file);
            success = true;
        } catch (IOException e) {
            Log.w("FileUtils", "Error writing " + file, e);
        } catch (Exception e) {
            Log.w("FileUtils", "Failed to save file", e);
        } finally {
            // A failure while closing is ignored and does not change the result returned.
            try {
                if (null != os)
                    os.close();
            } catch (Exception ex) {
            }
        }

        return success;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Fills allrecipts and then hands off to checkprinter. Report mode builds a single receipt
     * from the report row. Bag-list mode builds one receipt for each distinct sub-center in
     * baglist.
     */
    private void printfdatafinally() {
        Log.e("", "1234");
        if (fromreports.equals("1")) {
            allrecipts.clear();
            String centerheader, centerheaderfacility;
            String receipyellowSplit;
            String fullrecept, yellowbag;
            String redtype, bluetype, whitetype, cytotype, otherstype;
            String typestrtotal;
            String hospitalname;
            String hnamesplit = String.format("", "REPORT          " + text_date.getText().toString() + "::" + txt_time.getText().toString());
            String townNmaeHeader;
            getDb().hcf_dao().gettownid(String.valueOf(Reports.reportdata.getClientId()));
            if (Reports.reportdata.getTown() != null) {
                townNmaeHeader = Reports.reportdata.getTown();
            } else {
                townNmaeHeader = "";
            }
            hospitalname = Reports.reportdata.getClientName();
            String id = getDb().hcf_dao().getdistrictid(String.valueOf(Reports.reportdata.getClientId()));
            getDb().districtdao().getdistrictname(id);
            String subCcenterNmaeHeader = getDb().subCenter_dao().getsubcenterbycode("");
            centerheader = Utils.newheader(townNmaeHeader, String.valueOf(Reports.reportdata.getClientId()));
            // Hospital names shorter than 22 characters are padded with spaces to 22, and then the
            // client id is added in parentheses. For example, "City Clinic" has 11 characters, so
            // it gets 11 spaces before " (42)". Names of 22 characters or more get no padding.
            int namelenth = hospitalname.length();
            int a = '0';
            centerheaderfacility = Utils.getFacility() + "\n" + "\n";
            if (namelenth < 22) {
                a = 22 - namelenth;

            } else {
                a = 0;
            }
            for (int i = 0; i < a; i++) {
                hospitalname = hospitalname + " ";

            }
            hospitalname = hospitalname + " (" + Reports.reportdata.getClientId() + ")";
            hospitalname = String.format("", hospitalname); // Hospital Name
            townNmaeHeader = String.format("", townNmaeHeader);
            // Role 3 receipts carry no sub-center line.
            if (Constants.ROLEID.equals("3")) {
                subCcenterNmaeHeader = String.format("", "");
            } else {
                subCcenterNmaeHeader = String.format("", subCcenterNmaeHeader.replace("null", " ") + "");

            }

            // Bag counts and weights come straight from the report row at reportpostion, not from
            // any Bag list.
            int yellowbagcount = Reports.reportdata.getData().get(reportpostion).getYellowBag();
            double yellowwt = Reports.reportdata.getData().get(reportpostion).getYellowWeight();
            int redcount = Reports.reportdata.getData().get(reportpostion).getRedBag();
            double redwt = Reports.reportdata.getData().get(reportpostion).getRedWeight();
            int blue = Reports.reportdata.getData().get(reportpostion).getBlueBag();
            double bluewt = Reports.reportdata.getData().get(reportpostion).getBlueWeight();
            int whitecount = Reports.reportdata.getData().get(reportpostion).getWhiteBag();
            double whitewt = Reports.reportdata.getData().get(reportpostion).getWhiteWeight();
            int cytocount = Reports.reportdata.getData().get(reportpostion).getCytoBag();
            double cytowt = Reports.reportdata.getData().get(reportpostion).getCytoWeight();


            int othercount = 0;
            double otherewt = 0;
            fullrecept = String.format("", "    CATEGORY", " BAGS", "");
            receipyellowSplit = String.format("", "    --------", " ----", "   ------");

            yellowbag = String.format("", "    YELLOW  ", " " + setdataforbagcount(yellowbagcount), "   " + Utils.weightsumformat(String.valueOf(Utils.formattedDouble(yellowwt)) + ""));
            redtype = String.format("", "    RED     ", " " + setdataforbagcount(redcount), "   " + Utils.weightsumformat(String.valueOf(Utils.formattedDouble(redwt)) + ""));
            bluetype = String.format("", "    BLUE    ", " " + setdataforbagcount(blue), "   " + Utils.weightsumformat(String.valueOf(Utils.formattedDouble(bluewt)) + ""));
            whitetype = String.format("", "    WHITE   ", " " + setdataforbagcount(whitecount), "   " + Utils.weightsumformat(String.valueOf(Utils.formattedDouble(whitewt)) + ""));
            cytotype = String.format("", "    CYTO    ", " " + setdataforbagcount(cytocount), "   " + Utils.weightsumformat(String.valueOf(Utils.formattedDouble(cytowt)) + ""));
            otherstype = String.format("", "    OTHERS  ", " " + setdataforbagcount(othercount), "   " + Utils.weightsumformat(String.valueOf(Utils.formattedDouble(otherewt)) + ""));
            Double totalsumex = 0.0;
            totalsumex = yellowwt + redwt + bluewt + whitewt + cytowt + otherewt;
            int totalbag = yellowbagcount + redcount + blue + whitecount + cytocount + othercount;
            typestrtotal = String.format("", "    TOTAL   ", " " + setdataforbagcount(totalbag), "   " + Utils.weightsumformat(String.valueOf(Utils.formattedDouble(totalsumex))));

            String android;
            // The unsent line shows unsendcount only when it is above zero and otherwise prints a
            // count of 0. The version follows it.
            String countunsent = Integer.valueOf(unsendcount) > 0 ? "<S>UNSENT COUNT:" + unsendcount + "" : "<S>UNSENT COUNT:0<S>";
            String bagvarient = Utils.getconstantheader(0) + "\n";
            android = String.format("", countunsent + "" + version);
            // Role 4 receipts use the town and client header from Utils.newheader and omit the
            // hospital and town lines. All other roles print the hospital name and town but not
            // that header.
            if (Constants.ROLEID.equals("4")) {
                RECIPT = centerheaderfacility + centerheader + "" + bagvarient.replace("", "") + "" + hnamesplit + "" + subCcenterNmaeHeader + "" + fullrecept + "" +
                        receipyellowSplit + yellowbag + redtype + bluetype + whitetype + cytotype + otherstype + "" + typestrtotal + android;

            } else {
                RECIPT = centerheaderfacility + "" + bagvarient.replace("", "") + "" + hnamesplit + hospitalname + townNmaeHeader + "" + subCcenterNmaeHeader + "" + fullrecept + "" +
                        receipyellowSplit + yellowbag + redtype + bluetype + whitetype + cytotype + otherstype + "" + typestrtotal + android;

            }

            System.out.println("Printer=========" + RECIPT);
            allrecipts.add(RECIPT);
        } else {
            allrecipts.clear();
            String centerheader, centerheaderfacility, RECEIPT5;
            String receipyellowSplit;
            String fullrecept, yellowbag;
            String redtype, bluetype, whitetype, cytotype, otherstype;
            String typestrtotal;
            String hospitalname;
            String hnamesplit;

            String townHeader, datelevel;
            // one receipt per distinct sub-center
            List<String> subcentercode = new ArrayList<>();
            for (int i = 0; i < baglist.size(); i++) {
                subcentercode.add(baglist.get(i).getSubcenter());
            }
            // Duplicates are removed through a HashSet, so receipts come out in the set's
            // iteration order, not in the order the bags first appear.
            HashSet<String> hashSet = new HashSet<>();
            hashSet.addAll(subcentercode);
            subcentercode.clear();
            subcentercode.addAll(hashSet);
            for (int i = 0; i < subcentercode.size(); i++) {
                // Collects the bags whose sub-center code equals the current code. Each group
                // therefore has at least one bag, which makes the get(0) calls below valid.
                List<Bag> localtempnew = new ArrayList<>();
                for (int j = 0; j < baglist.size(); j++) {
                    if (baglist.get(j).getSubcenter().equals(subcentercode.get(i))) {
                        localtempnew.add(baglist.get(j));
                    }
                }
                System.out.println("unsent========" + baglist.get(0).getCollectionDate());
                centerheaderfacility = Utils.getFacility() + "" + "\n" + "" + "\n";
                // For role 4, the header variant depends on the vendor id of the group's first
                // bag: "2" selects header 2, and anything else selects header 1. Every other role
                // uses header 0.
                if (Constants.ROLEID.equals("4")) {
                    System.out.println("===========localtempbaglistnew" + localtempnew.get(0).getId());
                    String bagvendorid = getDb().bag_dao().getbagvyid(localtempnew.get(0).getId());
                    if (bagvendorid.equals("2")) {
                        datelevel = Utils.getconstantheader(2) + "\n";
                    } else {
                        datelevel = Utils.getconstantheader(1) + "\n";
                    }
                } else {
                    datelevel = Utils.getconstantheader(0) + "\n";
                }


                // Date and time come from the first bag of the whole baglist, so every receipt in
                // one print run shares them. Utils.changeFormatprinter must return text containing
                // a space, or reading element 1 fails.
                String head = Utils.changeFormatprinter(baglist.get(0).getCollectionDate());
                String[] anotherNameOfHead = head.split(" ");
                String date = anotherNameOfHead[0];
                String time = anotherNameOfHead[1];

                // The label is chosen in this order: endorsement first, then role 5 (no label),
                // role 3 (scan history), and finally a blank prefix.
                if (isendorse) {
                    hnamesplit = String.format("", "ENDST HIST           " + date + "::" + time);
                } else {
                    if (Constants.ROLEID.equals("5")) {
                        hnamesplit = String.format("", "" + date + "::" + time);
                    } else if (Constants.ROLEID.equals("3")) {
                        hnamesplit = String.format("", "SCAN HIST       " + date + "::" + time);
                    } else {
                        hnamesplit = String.format("", "                " + date + "::" + time);
                    }
                }

                // Town, hospital name and district are looked up by the client id of the group's
                // first bag.
                String townid = getDb().hcf_dao().gettownid(localtempnew.get(0).getClientId());
                townHeader = getDb().town_dao().gettownbyid(townid);
                hospitalname = getDb().hcf_dao().getname(localtempnew.get(0).getClientId()); //getting hospital name by id
                String id = getDb().hcf_dao().getdistrictid(localtempnew.get(0).getClientId());
                String districtHeader = getDb().districtdao().getdistrictname(id);
                String subCcenterNmaeHeader = localtempnew.get(0).getSubcenter();
                String subCenterlevel = getDb().subCenter_dao().getsubcenterbycode(subCcenterNmaeHeader);
                centerheader = Utils.newheader(townHeader, localtempnew.get(0).getClientId());
                int namelenth = hospitalname.length();
                int a = '0';
                if (namelenth < 22) {
                    a = 22 - namelenth;

                } else {
                    a = 0;
                }
                for (int i2 = 0; i2 < a; i2++) {
                    hospitalname = hospitalname + " ";

                }
                hospitalname = hospitalname + " (" + localtempnew.get(0).getClientId() + ")";
                // The sub-center name is padded to 19 characters, because the loop runs a1 + 1
                // times. For example, "North" has 5 characters, so a1 is 13 and 14 spaces are
                // added. A name of 18 or more characters gets one space. A null name gives a1 =
                // 18, and concatenation then produces "null" followed by 19 spaces. The later
                // replace turns "null" into a single space, leaving 20 spaces.
                int a1;
                int sublenth;
                if (subCenterlevel != null) {
                    sublenth = subCenterlevel.length();
                } else {
                    sublenth = 0;
                }
                if (sublenth < 18) {
                    a1 = 18 - sublenth;
                } else {
                    a1 = 0;

                }
                for (int i3 = 0; i3 <= a1; i3++) {
                    subCenterlevel = subCenterlevel + " ";

                }

                hospitalname = String.format("", hospitalname); // Hospital Name
                townHeader = String.format("", townHeader + " ; " + districtHeader);
                if (Constants.ROLEID.equals("3")) {
                    subCenterlevel = String.format("", "");

                } else {
                    // Code "00" is dropped from the printed sub-center line, and any other code is
                    // printed after the padded name.
                    if (subCcenterNmaeHeader.equals("00")) {
                        subCenterlevel = String.format("", "" + subCenterlevel.replace("null", " ") + "" + subCcenterNmaeHeader.replace("00", "") + "");
                    } else {
                        subCenterlevel = String.format("", "" + subCenterlevel.replace("null", " ") + "" + subCcenterNmaeHeader + "");
                    }

                }

                int yellowbagcount = 0;
                double yellowwt = 0;
                int redcount = 0;
                double redwt = 0;
                int blue = 0;
                double bluewt = 0;
                int whitecount = 0;
                double whitewt = 0;
                int cytocount = 0;
                double cytowt = 0;
                int othercount = 0;
                double otherewt = 0;
                // Same colour tally as getallbags, but only over this sub-center's bags. Weights
                // are parsed as float and widened to double, so the sums carry float precision
                // before Utils.formattedDouble formats them.
                for (Bag bag : localtempnew) {
                    if (bag.getColourcode().equals("0")) {
                        yellowbagcount = yellowbagcount + 1;
                        yellowwt = yellowwt + Float.parseFloat(bag.getWeight());
                    } else if (bag.getColourcode().equals("1")) {
                        redcount = redcount + 1;
                        redwt = redwt + Float.parseFloat(bag.getWeight());
                    } else if (bag.getColourcode().equals("2")) {
                        blue = blue + 1;
                        bluewt = bluewt + Float.parseFloat(bag.getWeight());
                    } else if (bag.getColourcode().equals("3")) {
                        whitecount = whitecount + 1;
                        whitewt = whitewt + Float.parseFloat(bag.getWeight());
                    } else if (bag.getColourcode().equals("4")) {
                        cytocount = cytocount + 1;
                        cytowt = cytowt + Float.parseFloat(bag.getWeight());
                    } else if (bag.getColourcode().equals("5")) {
                        if (!bag.getWeight().equalsIgnoreCase("0.0")) {
                            othercount = othercount + 1;
                            otherewt = otherewt + Float.parseFloat(bag.getWeight());
                        }

                    }
                }
                fullrecept = String.format("", "    CATEGORY", " BAGS", "");
                receipyellowSplit = String.format("", "    --------", " ----", "   ------");

                yellowbag = String.format("", "    YELLOW  ", " " + setdataforbagcount(yellowbagcount), "   " + Utils.weightsumformat(String.valueOf(Utils.formattedDouble(yellowwt)) + ""));
                redtype = String.format("", "    RED     ", " " + setdataforbagcount(redcount), "   " + Utils.weightsumformat(String.valueOf(Utils.formattedDouble(redwt)) + ""));
                bluetype = String.format("", "    BLUE    ", " " + setdataforbagcount(blue), "   " + Utils.weightsumformat(String.valueOf(Utils.formattedDouble(bluewt)) + ""));
                whitetype = String.format("", "    WHITE   ", " " + setdataforbagcount(whitecount), "   " + Utils.weightsumformat(String.valueOf(Utils.formattedDouble(whitewt)) + ""));
                cytotype = String.format("", "    CYTO    ", " " + setdataforbagcount(cytocount), "   " + Utils.weightsumformat(String.valueOf(Utils.formattedDouble(cytowt)) + ""));
                otherstype = String.format("", "    OTHERS  ", " " + setdataforbagcount(othercount), "   " + Utils.weightsumformat(String.valueOf(Utils.formattedDouble(otherewt)) + ""));
                Double totalsumex = 0.0;
                totalsumex = yellowwt + redwt + bluewt + whitewt + cytowt + otherewt;
                // The total row sums the six category values of this group.
                int totalbag = yellowbagcount + redcount + blue + whitecount + cytocount + othercount;
                typestrtotal = String.format("", "    TOTAL   ", " " + setdataforbagcount(totalbag), "   " + Utils.weightsumformat(String.valueOf(Utils.formattedDouble(totalsumex))));

                String android = String.format("", (Integer.valueOf(unsendcount) > 0 ? "<S>UNSENT COUNT:" + unsendcount + "" + "" : "<S>UNSENT COUNT:0<S>") + "" + version);
                String bagvarient = datelevel;
                if (Constants.ROLEID.equals("4")) {
                    RECEIPT5 = centerheaderfacility + centerheader + "" + bagvarient.replace("", "") + "" + hnamesplit + "" + subCenterlevel + "" + fullrecept + "" +
                            receipyellowSplit + yellowbag + redtype + bluetype + whitetype + cytotype + otherstype + "" + typestrtotal + android;

                } else {
                    RECEIPT5 = centerheaderfacility + "" + bagvarient.replace("", "") + "" + hnamesplit + hospitalname + townHeader + "" + subCenterlevel + "" + fullrecept + "" +
                            receipyellowSplit + yellowbag + redtype + bluetype + whitetype + cytotype + otherstype + "" + typestrtotal + android;

                }

                System.out.println("Printer=========" + RECEIPT5);
                allrecipts.add(RECEIPT5);
            }
        }
        // Runs once, after every receipt has been added to allrecipts.
        checkprinter();
    }

    /**
     * Receipt builder used when the selected role is "2". It always groups baglist by sub-center,
     * even when the screen came from reports. An empty baglist leaves allrecipts empty before
     * checkprinter runs.
     */
    private void printfdatafinally_S2_case() {
        Log.e("", "123");
        String centerheaderfacility = Utils.getFacility();
        allrecipts.clear();
        String centerheader, hospitalname, townNmaeHeader, fullrecept, receipyellowSplit;
        String RECEIPT5, typestrtotal, hnamesplit;

        // one receipt per distinct sub-center
        List<String> subcentercode = new ArrayList<>();
        for (int i = 0; i < baglist.size(); i++) {
            subcentercode.add(baglist.get(i).getSubcenter());
        }
        HashSet<String> hashSet = new HashSet<>();
        hashSet.addAll(subcentercode);
        subcentercode.clear();
        subcentercode.addAll(hashSet);
        // The grouping matches printfdatafinally: distinct codes in HashSet order, each with the
        // bags that share it.
        for (int i = 0; i < subcentercode.size(); i++) {
            List<Bag> localtempnew = new ArrayList<>();
            for (int j = 0; j < baglist.size(); j++) {
                if (baglist.get(j).getSubcenter().equals(subcentercode.get(i))) {
                    localtempnew.add(baglist.get(j));
                }
            }
            System.out.println("unsent========" + baglist.get(0).getCollectionDate());
            centerheaderfacility = Utils.getFacility() + "" + "\n" + "" + "\n";
            String bagvendorid;
            // The vendor-based header choice works as in printfdatafinally, with the result kept
            // in bagvendorid.
            if (Constants.ROLEID.equals("4")) {
                System.out.println("===========localtempbaglistnew" + localtempnew.get(0).getId());
                bagvendorid = getDb().bag_dao().getbagvyid(localtempnew.get(0).getId());
                if (bagvendorid.equals("2")) {
                    bagvendorid = Utils.getconstantheader(2) + "\n";
                } else {
                    bagvendorid = Utils.getconstantheader(1) + "\n";
                }
            } else {
                bagvendorid = Utils.getconstantheader(0) + "\n";
            }


            String head = Utils.changeFormatprinter(baglist.get(0).getCollectionDate());
            String[] anotherNameOfHead = head.split(" ");
            String date = anotherNameOfHead[0];
            String time = anotherNameOfHead[1];

            // Unlike printfdatafinally, role 3 takes the scan-history label even when isendorse is
            // true, and role 5 has no label of its own.
            if (Constants.ROLEID.equals("3")) {
                hnamesplit = String.format("", "SCAN HIST       " + date + "::" + time);

            } else {
                if (isendorse) {
                    hnamesplit = String.format("", "ENDST HIST       " + date + "::" + time);
                } else {
                    hnamesplit = String.format("", "                " + date + "::" + time);
                }

            }

            String townheaderName;
            townheaderName = getDb().hcf_dao().gettownid(localtempnew.get(0).getClientId());
            String townHeader;

            townHeader = getDb().town_dao().gettownbyid(townheaderName);
            hospitalname = getDb().hcf_dao().getname(localtempnew.get(0).getClientId()); //getting hospital name by id
            String id = getDb().hcf_dao().getdistrictid(localtempnew.get(0).getClientId());
            String districtHeader = getDb().districtdao().getdistrictname(id);
            String subCcenterNmaeHeader = localtempnew.get(0).getSubcenter();
            String subCenterlevel = getDb().subCenter_dao().getsubcenterbycode(subCcenterNmaeHeader);
            centerheader = Utils.newheader(townHeader, localtempnew.get(0).getClientId());
            int namelenth = hospitalname.length();
            int a = '0';
            if (namelenth < 22) {
                a = 22 - namelenth;

            } else {
                a = 0;
            }
            for (int i2 = 0; i2 < a; i2++) {
                hospitalname = hospitalname + " ";

            }
            hospitalname = hospitalname + " (" + localtempnew.get(0).getClientId() + ")";
            townNmaeHeader = townHeader;
            int a1;
            int sublenth;
            if (subCenterlevel != null) {
                sublenth = subCenterlevel.length();
            } else {
                sublenth = 0;
            }
            if (sublenth < 18) {
                a1 = 18 - sublenth;
            } else {
                a1 = 0;

            }
            // Padding to 19 characters as in printfdatafinally; a null name turns into "null" plus
            // spaces until replace runs below.
            for (int i3 = 0; i3 <= a1; i3++) {
                subCenterlevel = subCenterlevel + " ";

            }

            hospitalname = String.format("", hospitalname); // Hospital Name
            townNmaeHeader = String.format("", townNmaeHeader + " ; " + districtHeader);
            if (Constants.ROLEID.equals("3")) {
                subCenterlevel = String.format("", "");

            } else {
                // Every "00" inside the code is replaced by a space, and this is not limited to
                // the code "00" itself. For example, code "1002" prints as "1 2".
                subCenterlevel = String.format("", "" + subCenterlevel.replace("null", " ") + "" + subCcenterNmaeHeader.replace("00", " ") + "");
            }


            // totals of this sub-center's bags
            int yellowbag = 0;
            double yellowweight = 0;
            int redbag = 0;
            double redweight = 0;
            int bluebag = 0;
            double blueweight = 0;
            int whitebag = 0;
            double whiteweight = 0;
            int cytobag = 0;
            double cytoweight = 0;
            int othersbag = 0;
            double othersweight = 0;
            for (Bag bag : localtempnew) {
                if (bag.getColourcode().equals("0")) {
                    yellowbag = yellowbag + 1;
                    yellowweight = yellowweight + Float.parseFloat(bag.getWeight());
                } else if (bag.getColourcode().equals("1")) {
                    redbag = redbag + 1;
                    redweight = redweight + Float.parseFloat(bag.getWeight());
                } else if (bag.getColourcode().equals("2")) {
                    bluebag = bluebag + 1;
                    blueweight = blueweight + Float.parseFloat(bag.getWeight());
                } else if (bag.getColourcode().equals("3")) {
                    whitebag = whitebag + 1;
                    whiteweight = whiteweight + Float.parseFloat(bag.getWeight());
                } else if (bag.getColourcode().equals("4")) {
                    cytobag = cytobag + 1;
                    cytoweight = cytoweight + Float.parseFloat(bag.getWeight());
                } else if (bag.getColourcode().equals("5")) {
                    if (!bag.getWeight().equalsIgnoreCase("0.0")) {
                        othersbag = othersbag + 1;
                        othersweight = othersweight + Float.parseFloat(bag.getWeight());
                    }

                }
            }
            fullrecept = String.format("", "    CATEGORY", " BAGS", "");
            receipyellowSplit = String.format("", "    --------", " ----", "   ------");

            String yellowtype = "", redtype = "", bluetype = "", whitetype = "", cytotype = "", otherstype = "";

            yellowtype = String.format("", "    YELLOW  ", " " + setdataforbagcount(yellowbag), "   " + Utils.weightsumformat(String.valueOf(Utils.formattedDouble(yellowweight))));
            redtype = String.format("", "    RED     ", " " + setdataforbagcount(redbag), "   " + Utils.weightsumformat(String.valueOf(Utils.formattedDouble(redweight))));
            bluetype = String.format("", "    BLUE    ", " " + setdataforbagcount(bluebag), "   " + Utils.weightsumformat(String.valueOf(Utils.formattedDouble(blueweight))));
            whitetype = String.format("", "    WHITE   ", " " + setdataforbagcount(whitebag), "   " + Utils.weightsumformat(String.valueOf(Utils.formattedDouble(whiteweight))));
            cytotype = String.format("", "    CYTO    ", " " + setdataforbagcount(cytobag), "   " + Utils.weightsumformat(String.valueOf(Utils.formattedDouble(cytoweight))));
            otherstype = String.format("", "    OTHERS  ", " " + setdataforbagcount(othersbag), "   " + Utils.weightsumformat(String.valueOf(Utils.formattedDouble(othersweight))));

            Double totalsumex = 0.0;
            totalsumex = yellowweight + redweight + blueweight + whiteweight + cytoweight + othersweight;
            int totalbag = yellowbag + redbag + bluebag + whitebag + cytobag + othersbag;
            typestrtotal = String.format("", "    TOTAL   ", " " + setdataforbagcount(totalbag), "   " + Utils.weightsumformat(String.valueOf(Utils.formattedDouble(totalsumex))));


            // This unsent line carries no version text, unlike the one in printfdatafinally.
            String android = String.format("", Integer.valueOf(unsendcount) > 0 ? "<S>UNSENT COUNT:" + unsendcount + "" + "" : "<S>UNSENT COUNT:0<S>");
            String bagvarient = bagvendorid;
            // Role 4 again uses the Utils.newheader header, and the other roles print hospital,
            // town and district lines.
            if (Constants.ROLEID.equals("4")) {
                RECEIPT5 = centerheaderfacility + centerheader + "" + bagvarient.replace("", "") + "" + hnamesplit + "" + subCenterlevel + "" + fullrecept + "" +
                        receipyellowSplit + yellowtype + redtype + bluetype + whitetype + cytotype + otherstype + "" + typestrtotal + android;

            } else {
                RECEIPT5 = centerheaderfacility + "" + bagvarient.replace("", "") + "" + hnamesplit + hospitalname + townNmaeHeader + "" + subCenterlevel + "" + fullrecept + "" +
                        receipyellowSplit + yellowtype + redtype + bluetype + whitetype + cytotype + otherstype + "" + typestrtotal + android;

            }
            System.out.println("Printer=========" + RECEIPT5);
            allrecipts.add(RECEIPT5);
        }
        checkprinter();
    }

    /**
     * Routes the built receipts. -1 asks the user, 1 goes to checkUSB, and any other value goes to
     * startprinting.
     */
    public void checkprinter() {
        if (isUsb == -1) {
            showPrinterdialog();
        } else {
            if (isUsb == 1)
                checkUSB();
            else
                startprinting();
        }
    }

    /**
     * Pads a bag count for the receipt column. One digit gets three leading spaces (7 becomes "
     * 7"). Two digits get two spaces on each side (12 becomes "  12  "). Three digits get one
     * space on each side (123 becomes " 123 "). Four or more digits are returned unchanged.
     */
    private String setdataforbagcount(int bluebag) {
        String bluebagselect;
        bluebagselect = String.valueOf(bluebag);
        if (bluebagselect.length() == 1) {
            bluebagselect = "   " + String.valueOf(bluebag);
        } else if (bluebagselect.length() == 2) {
            bluebagselect = "  " + String.valueOf(bluebag) + "  ";
        } else if (bluebagselect.length() == 3) {
            bluebagselect = " " + String.valueOf(bluebag) + " ";
        }
        return bluebagselect;
    }

    /**
     * Sends every receipt over the shared Bluetooth socket. When no output stream is available it
     * dismisses the progress dialog and asks the user to connect.
     */
    private void printdata() {
        try {
            mbtOutputStream = (Constants.mBluetoothSocket.getOutputStream());
        } catch (Exception e) {
            dismiss_Progres_Dialog();
            e.printStackTrace();
        }
        if (mbtOutputStream != null) {

            // Each receipt is cut into segments. Segments at odd positions go out after left and
            // format. Segments at even positions are cut again, and the same odd and even rule
            // repeats at the next two levels, each level using different command bytes.
            for (int i1 = 0; i1 < allrecipts.size(); i1++) {
                String str = allrecipts.get(i1);
                System.out.println("===== new Format=================" + str);

                String myStr = str;
                String[] arr = myStr.split("");
                System.out.println("=========Split arr size" + arr.length);
                ArrayList<String> forbold = new ArrayList<>();
                ArrayList<String> fornormal = new ArrayList<>();
                ArrayList<String> fordoublesize = new ArrayList<>();
                for (int x = 0; x < arr.length; x++) {
                    if (x % 2 != 0) {
                        forbold.add(arr[x]);
                        String valnew = arr[x];
                        try {
                            mbtOutputStream.write(left);
                            mbtOutputStream.write(format);
                            mbtOutputStream.write(valnew.getBytes());
                            isprint = true;
                        } catch (IOException e) {
                            isprint = false;
                            dismiss_Progres_Dialog();
                            e.printStackTrace();
                            // On a write failure the shared socket is dropped, so the next print
                            // attempt goes back through the Bluetooth connect path in
                            // startprinting.
                            Constants.mBluetoothSocket = null;
                            showSnackBarRed("Could not connect to bluetooth device please try again to connect");
                        }
                    } else {
                        fornormal.add(arr[x]);
                        String strarr[] = arr[x].split("");
                        for (int c = 0; c < strarr.length; c++) {

                            if (c % 2 != 0) {
                                String valnew = strarr[c];
                                try {
                                    byte[] doublesize = new byte[]{};
                                    doublesize[2] = (byte) (arrayOfByte1[2] | 0x01);
                                    mbtOutputStream.write(doublesize);
                                    mbtOutputStream.write(left);
                                    mbtOutputStream.write(valnew.getBytes());
                                    isprint = true;
                                } catch (IOException e) {
                                    isprint = false;
                                    dismiss_Progres_Dialog();
                                    Constants.mBluetoothSocket = null;
                                    showSnackBarRed("Could not connect to bluetooth device please try again to connect");
                                    e.printStackTrace();
                                }
                            } else {
                                String strarrdouble[] = strarr[c].split("");
                                for (int d = 0; d < strarrdouble.length; d++) {

                                    if (d % 2 != 0) {
                                        String valnew = strarrdouble[d];
                                        try {
                                            byte[] doublesize = new byte[]{0x1B, 0x21, 0x00};
                                            // The third command byte is arrayOfByte1[2] with bit
                                            // 0x08 set.
                                            doublesize[2] = (byte) (arrayOfByte1[2] | 0x08);
                                            mbtOutputStream.write(left);
                                            mbtOutputStream.write(doublesize);
                                            mbtOutputStream.write(valnew.getBytes());
                                            isprint = true;
                                        } catch (IOException e) {
                                            dismiss_Progres_Dialog();
                                            e.printStackTrace();
                                            Constants.mBluetoothSocket = null;
                                            showSnackBarRed("Could not connect to bluetooth device please try again to connect");
                                            isprint = false;
                                        }
                                    } else {
                                        String valnew = strarrdouble[d];
                                        try {
                                            mbtOutputStream.write(left);
                                            mbtOutputStream.write(format);
                                            mbtOutputStream.write(valnew.getBytes());
                                            isprint = true;
                                        } catch (IOException e) {
                                            dismiss_Progres_Dialog();
                                            e.printStackTrace();
                                            Constants.mBluetoothSocket = null;
                                            showSnackBarRed("Could not connect to bluetooth device please try again to connect");
                                            isprint = false;
                                        }
                                    }
                                }
                            }


                        }

                    }
                }
                // The logo bitmap is printed after each receipt, so every receipt ends with the
                // image and a blank gap.
                printPhoto(R.drawable.butterflyprint1);
                System.out.println("==action on Print " + forbold.size());
            }

            // The success message depends only on isprint, which reflects the most recent write.
            if (isprint) {
                dismiss_Progres_Dialog();
                showSnackBarGreen("Data successfully printed");
                new Handler().postDelayed(() -> {

                }, 1000);

            } else {
                dismiss_Progres_Dialog();
            }
        } else {
            dismiss_Progres_Dialog();
            showSnackBarRed("Please Connect Bluetooth Device");
        }
    }

    /**
     * Decodes the drawable, scales it through Utils.scaleDown with a size of 350, converts it to
     * printer bytes with Utilsprinter.decodeBitmap, and writes it with printText. Any exception
     * closes the progress dialog and is only logged.
     */
    public void printPhoto(int personsImage) {
        try {
            Bitmap bmp;
            bmp = BitmapFactory.decodeResource(getResources(),
                    personsImage);

            bmp = Utils.scaleDown(bmp, 350, true);
            if (bmp != null) {
                byte[] command = Utilsprinter.decodeBitmap(bmp);

                printText(command);

            } else {
                Log.e("Print Photo error", "the file isn't exists");
            }
        } catch (Exception e) {
            dismiss_Progres_Dialog();
            e.printStackTrace();
            Log.e("PrintTools", "the file isn't exists");
        }
    }

    /**
     * Writes the raw bytes and then a blank gap through printNewLine. A write failure closes the
     * progress dialog and shows the reconnect message.
     */
    private void printText(byte[] msg) {
        try {
            mbtOutputStream.write(msg);
            printNewLine();

            isprint = true;
        } catch (IOException e) {
            dismiss_Progres_Dialog();
            isprint = false;
            showSnackBarRed("Could not connect to bluetooth device please try again to connect");
            e.printStackTrace();
        }
    }

    /**
     * Writes format followed by two newlines to leave space between printed items.
     */
    private void printNewLine() {
        try {
            mbtOutputStream.write(format);
            mbtOutputStream.write("\n\n".getBytes());
            isprint = true;
        } catch (IOException e) {
            dismiss_Progres_Dialog();
            isprint = false;
            showSnackBarRed("Could not connect to bluetooth device please try again to connect");
            e.printStackTrace();
        }
    }

    /**
     * Bluetooth entry point. With no shared socket, it asks the user to enable Bluetooth or pick a
     * device, and the printing then continues in onActivityResult. With a socket, it prints at
     * once. If the device has no Bluetooth adapter, nothing happens.
     */
    public void startprinting() {
        System.out.println("allrecipts==========" + allrecipts.size());
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (Constants.mBluetoothSocket == null) {
            if (mBluetoothAdapter != null) {
                if (!mBluetoothAdapter.isEnabled()) {
                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
                } else {
                    Intent requestPrint = new Intent(this, DeviceListActivity.class);
                    startActivityForResult(requestPrint, REQUEST_CONNECT_DEVICE);
                }
            }
        } else {
            show_Progres_Dialog();
            printdata();
        }
    }

    /**
     * Continues the Bluetooth flow. When the Bluetooth-enable prompt returns OK, the device picker
     * opens. When the picker returns OK, the chosen device address is saved in Constants and a
     * print callback is handed to printAfterConnect.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CONNECT_DEVICE:
                if (resultCode == Activity.RESULT_OK) {
                    // When the result is OK, the picker must return extras that contain
                    // "DeviceAddress".
                    Bundle mExtra = data.getExtras();
                    String mDeviceAddress = mExtra.getString("DeviceAddress");
                    Constants.Bluetoothdeviceadress = mDeviceAddress;
                    System.out.println("====comming address" + mDeviceAddress);
                    // mBluetoothAdapter was set in startprinting, which is the only place the
                    // picker is launched from this screen.
                    mBluetoothDevice = mBluetoothAdapter.getRemoteDevice(mDeviceAddress);
                    // The callback shows the progress dialog and prints the receipts already held
                    // in allrecipts.
                    printAfterConnect(this, () -> {
                        show_Progres_Dialog();
                        printdata();
                    });
                    System.out.println("allrecipts==========" + allrecipts.size());
                }
                break;
            case REQUEST_ENABLE_BT:
                // The progress dialog is dismissed whatever the outcome. A refused prompt ends the
                // flow without printing.
                dismiss_Progres_Dialog();
                if (resultCode == Activity.RESULT_OK) {
                    Intent BluetoothPrinterIntent = new Intent(this, DeviceListActivity.class);
                    startActivityForResult(
                            BluetoothPrinterIntent, REQUEST_CONNECT_DEVICE);
                }
                break;
        }
    }

    /**
     * Opens and stores the shared RFCOMM socket only when none exists. Discovery is cancelled
     * before connect, as Android advises, because an active scan slows connection setup.
     */
    @Override
    public void run() {
        try {
            if (Constants.mBluetoothSocket == null) {
                Constants.mBluetoothSocket = mBluetoothDevice.createRfcommSocketToServiceRecord(UUID.fromString(applicationUUID));
                mBluetoothAdapter.cancelDiscovery();
                Constants.mBluetoothSocket.connect();
                // The message goes to mHandler, which shows the connected message on the thread
                // that created the handler.
                mHandler.sendEmptyMessage(0);
            } else {
                Log.e(TAG, "Connected already");
            }
        } catch (IOException eConnectException) {
            Log.e(TAG, "CouldNotConnectToSocket", eConnectException);
            // Clearing the socket on failure makes the next print attempt start the connect path
            // again.
            Constants.mBluetoothSocket = null;
            showSnackBarRed("Could not connect to bluetooth device");
            return;
        }
    }

    /**
     * Created during construction, so it uses the looper of the thread that built the activity.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            showSnackBarGreen("Deviec connected");
        }

    };

    /**
     * Non-cancelable message dialog. The YES button only closes it, and the second button cancels
     * it.
     */
    public void showprinterdialog(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(msg).setCancelable(false).setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
            }
        }).setNegativeButton("", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {

                dialog.cancel();

            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    //========usb print==============================================
    private final BroadcastReceiver mUsbReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (ACTION_USB_PERMISSION.equals(action)) {
                synchronized (this) {
                    UsbDevice usbDevice = (UsbDevice) intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                    if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                        if (usbDevice != null) {
                            mInterface = usbDevice.getInterface(0);
                            mEndpoint = mInterface.getEndpoint(0);
                            mConnection = mUsbManager.openDevice(usbDevice);
                            print(mConnection, mInterface);
                        }
                    } else {
                        Toast.makeText(context, "PERMISSION DENIED FOR THIS DEVICE", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    };

    /**
     * Reuses the stored connection if it has one; otherwise it asks for permission, and printing
     * then resumes in mUsbReceiver.
     */
    private void checkUSB() {
        if (mConnection == null || mInterface == null) {
            usbPrinter();
        } else {
            print(mConnection, mInterface);
        }
    }

    /**
     * Sends the logo bitmap and then two newlines over USB, claiming the interface before each
     * transfer. A timeout of 0 makes bulkTransfer wait without limit.
     */
    public void printphotoUsb(int personsImage, UsbDeviceConnection mConnection, UsbInterface mInterface) {
        Bitmap bmp;
        bmp = BitmapFactory.decodeResource(getResources(), personsImage);
        bmp = Utils.scaleDown(bmp, 350, true);
        if (bmp != null) {
            byte[] command = Utilsprinter.decodeBitmap(bmp);
            mConnection.claimInterface(mInterface, forceCLaim);
            mConnection.bulkTransfer(mEndpoint, command, command.length, 0);
            mConnection.claimInterface(mInterface, forceCLaim);
            mConnection.bulkTransfer(mEndpoint, "\n\n".getBytes(), "\n\n".getBytes().length, 0);
        } else {
            Log.e("Print Photo error", "the file isn't exists");
        }
    }

    /**
     * Scans the attached USB devices, keeps the last one found, registers mUsbReceiver, and
     * requests permission for that device. The grant broadcast then starts printing in the
     * receiver.
     */
    private void usbPrinter() {
        mUsbManager = (UsbManager) getSystemService(Context.USB_SERVICE);
        mDeviceList = mUsbManager.getDeviceList();
        String s = "";
        mDeviceIterator = mDeviceList.values().iterator();

        while (mDeviceIterator.hasNext()) {
            UsbDevice usbDevice = mDeviceIterator.next();
            s += "\nDeviceID: " + usbDevice.getDeviceId() +
                    "\nDeviceName: " + usbDevice.getDeviceName() +
                    "\nDeviceClass: " + usbDevice.getDeviceClass() + " - " + translateDeviceClass(usbDevice.getDeviceClass()) +
                    "\nDeviceSubClass: " + usbDevice.getDeviceSubclass() +
                    "\nVendorID: " + usbDevice.getVendorId() +
                    "\nProductID: " + usbDevice.getProductId() + "\n";
            int interfaceCount = usbDevice.getInterfaceCount();
            // If the list is empty, mDevice keeps whatever an earlier scan stored, which may be
            // null.
            mDevice = usbDevice;//keeps the last device of the list

        }

        mPermissionIntent = PendingIntent.getBroadcast(this, 0,
                new Intent(ACTION_USB_PERMISSION), 0);
        IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
        registerReceiver(mUsbReceiver, filter);

        // Any exception from the request is caught and shown as a prompt to connect the printer.
        try {
            mUsbManager.requestPermission(mDevice, mPermissionIntent);
        } catch (Exception e) {
            e.printStackTrace();
            showSnackBarRed("Please connect printer device");
        }

    }

    /**
     * Maps a UsbConstants class code to a readable label for the device summary text; any unlisted
     * code gives "Unknown USB class!".
     */
    private String translateDeviceClass(int deviceClass) {
        switch (deviceClass) {
            case UsbConstants.USB_CLASS_APP_SPEC:
                return "Application specific USB class";
            case UsbConstants.USB_CLASS_AUDIO:
                return "USB class for audio devices";
            case UsbConstants.USB_CLASS_CDC_DATA:
                return "USB class for CDC devices (communications device class)";
            case UsbConstants.USB_CLASS_COMM:
                return "USB class for communication devices";
            case UsbConstants.USB_CLASS_CONTENT_SEC:
                return "USB class for content security devices";
            case UsbConstants.USB_CLASS_CSCID:
                return "USB class for content smart card devices";
            case UsbConstants.USB_CLASS_HID:
                return "USB class for human interface devices (for example, mice and keyboards)";
            case UsbConstants.USB_CLASS_HUB:
                return "USB class for USB hubs";
            case UsbConstants.USB_CLASS_MASS_STORAGE:
                return "USB class for mass storage devices";
            case UsbConstants.USB_CLASS_MISC:
                return "USB class for wireless miscellaneous devices";
            case UsbConstants.USB_CLASS_PER_INTERFACE:
                return "USB class indicating that the class is determined on a per-interface basis";
            case UsbConstants.USB_CLASS_PHYSICA:
                return "USB class for physical devices";
            case UsbConstants.USB_CLASS_PRINTER:
                return "USB class for printers";
            case UsbConstants.USB_CLASS_STILL_IMAGE:
                return "USB class for still image devices (digital cameras)";
            case UsbConstants.USB_CLASS_VENDOR_SPEC:
                return "Vendor specific USB class";
            case UsbConstants.USB_CLASS_VIDEO:
                return "USB class for video devices";
            case UsbConstants.USB_CLASS_WIRELESS_CONTROLLER:
                return "USB class for wireless controller devices";
            default:
                return "Unknown USB class!";
        }
    }

    /**
     * The null check reads the stored fields, not the parameters. If either is missing, the
     * permission flow starts again instead of printing.
     */
    private void print(UsbDeviceConnection mConnection, UsbInterface mInterface) {
        if (this.mConnection == null || this.mInterface == null) {
            usbPrinter();
        } else {
            // Same three-level segment walk as printdata, but each piece goes out as a USB bulk
            // transfer with the interface claimed first. The logo follows each receipt.
            for (int i1 = 0; i1 < allrecipts.size(); i1++) {
                String str = allrecipts.get(i1);

                String myStr = str;
                String[] arr = myStr.split("");
                System.out.println("=========Split arr size" + arr.length);
                ArrayList<String> forbold = new ArrayList<>();
                ArrayList<String> fornormal = new ArrayList<>();
                ArrayList<String> fordoublesize = new ArrayList<>();
                for (int x = 0; x < arr.length; x++) {
                    if (x % 2 != 0) {
                        forbold.add(arr[x]);
                        String valnew = arr[x];
                        System.out.println("");
                        mConnection.claimInterface(mInterface, forceCLaim);
                        mConnection.bulkTransfer(mEndpoint, new byte[]{}, 3, 0);
                        mConnection.claimInterface(mInterface, forceCLaim);
                        mConnection.bulkTransfer(mEndpoint, valnew.getBytes(), valnew.getBytes().length, 0);


                    } else {
                        fornormal.add(arr[x]);
                        String strarr[] = arr[x].split("");
                        for (int c = 0; c < strarr.length; c++) {

                            if (c % 2 != 0) {
                                String valnew = strarr[c];
                                System.out.println("");
                                byte[] doublesize = new byte[]{};
                                mConnection.claimInterface(mInterface, forceCLaim);
                                mConnection.bulkTransfer(mEndpoint, left, left.length, 0);
                                doublesize[2] = (byte) (arrayOfByte1[2] | 0x01);
                                mConnection.claimInterface(mInterface, forceCLaim);
                                mConnection.bulkTransfer(mEndpoint, doublesize, 3, 0);
                                mConnection.claimInterface(mInterface, forceCLaim);
                                mConnection.bulkTransfer(mEndpoint, valnew.getBytes(), valnew.getBytes().length, 0);

                            } else {
                                String strarrdouble[] = strarr[c].split("");
                                for (int d = 0; d < strarrdouble.length; d++) {

                                    if (d % 2 != 0) {
                                        String valnew = strarrdouble[d];

                                        byte[] mformat = new byte[]{};
                                        mConnection.claimInterface(mInterface, forceCLaim);
                                        mConnection.bulkTransfer(mEndpoint, left, left.length, 0);
                                        mformat[2] = (byte) (arrayOfByte1[2] | 0x08);
                                        mConnection.claimInterface(mInterface, forceCLaim);
                                        mConnection.bulkTransfer(mEndpoint, mformat, 3, 0);
                                        mConnection.claimInterface(mInterface, forceCLaim);
                                        mConnection.bulkTransfer(mEndpoint, valnew.getBytes(), valnew.getBytes().length, 0);
                                        isprint = true;


                                    } else {
                                        String valnew = strarrdouble[d];
                                        mConnection.claimInterface(mInterface, forceCLaim);
                                        mConnection.bulkTransfer(mEndpoint, left, left.length, 0);
                                        mConnection.claimInterface(mInterface, forceCLaim);
                                        mConnection.bulkTransfer(mEndpoint, new byte[]{}, 3, 0);
                                        mConnection.claimInterface(mInterface, forceCLaim);
                                        mConnection.bulkTransfer(mEndpoint, valnew.getBytes(), valnew.getBytes().length, 0);
                                        isprint = true;
                                    }

                                }
                            }
                        }
                    }
                }
                printphotoUsb(R.drawable.butterflyprint1, mConnection, mInterface);
            }
            // The success message is shown once the loop ends.
            showSnackBarGreen("Data successfully printed");
        }
    }

    /**
     * Lets the user pick USB or Bluetooth for the receipts already built. The choice is stored in
     * isUsb and starts the matching path. Pressing OK with nothing selected shows a prompt and
     * leaves the dialog open.
     */
    public void showPrinterdialog() {
        final Dialog dialog = new Dialog(historydetail.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //set content
        dialog.setContentView(R.layout.printerdialog);
        dialog.show();
        final RadioGroup radiogroup = dialog.findViewById(R.id.radiogroup);

        Button btn_yes = dialog.findViewById(R.id.ok);
        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int selectedId = radiogroup.getCheckedRadioButtonId();
                if (selectedId == R.id.usb) {
                    isUsb = 1;
                    dialog.dismiss();
                    checkUSB();
                } else if (selectedId == R.id.bluetooth) {
                    isUsb = 0;
                    dialog.dismiss();
                    startprinting();
                } else {
                    showSnackBarRed("Please select one option");
                }
            }
        });

    }

    /**
     * Returns true when at least one USB device of any class is attached. As a side effect it sets
     * mUsbManager and leaves the last device in mDevice. The local isUsb shadows the field, so the
     * printer route is not changed here.
     */
    public boolean checkisUsbconnect() {
        System.out.println("");
        mUsbManager = (UsbManager) getSystemService(Context.USB_SERVICE);
        mDeviceList = mUsbManager.getDeviceList();
        String s = "";
        mDeviceIterator = mDeviceList.values().iterator();
        boolean isUsb = false;
        while (mDeviceIterator.hasNext()) {
            UsbDevice usbDevice = mDeviceIterator.next();
            s += "\nDeviceID: " + usbDevice.getDeviceId() +
                    "\nDeviceName: " + usbDevice.getDeviceName() +
                    "\nDeviceClass: " + usbDevice.getDeviceClass() + " - " + translateDeviceClass(usbDevice.getDeviceClass()) +
                    "\nDeviceSubClass: " + usbDevice.getDeviceSubclass() +
                    "\nVendorID: " + usbDevice.getVendorId() +
                    "\nProductID: " + usbDevice.getProductId() + "\n";
            int interfaceCount = usbDevice.getInterfaceCount();
            mDevice = usbDevice;//keeps the last device of the list
            if (mDevice != null) {
                isUsb = true;
            } else {
                isUsb = false;
            }
        }
        return isUsb;
    }

    /**
     * True only when the shared socket exists and Constants.Bluetoothstate is true.
     */
    public boolean checkisbluetoothConnected() {
        if (Constants.mBluetoothSocket != null && Constants.Bluetoothstate) {
            return true;
        } else {
            return false;
        }
    }
}
