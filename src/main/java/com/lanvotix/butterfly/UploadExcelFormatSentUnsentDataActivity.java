/*
 * Exports the bags collected over recent days, either those already marked sent or those still
 * unsent, into one .xls sheet, then sends that file to the server. A tap sets sentdata, clears the
 * six colour lists and starts sossubmitAsyncTask1. That task queries the local database off the
 * main thread, then on the main thread sorts the rows into the lists by colour code and starts a
 * hospital-name lookup for each list. After a fixed four second delay, convertAllDataToExcel
 * builds the workbook with Apache POI from those lists and names, writes it to the app's external
 * files directory and, when a connection is found, passes it to updateFileToServer. The lists, the
 * hcfdetail_* names, sentdata, filename and filetime are fields shared by these steps, so each
 * step depends on the earlier ones having filled them.
 */
package com.lanvotix.butterfly;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvotix.butterfly.database.entities.Bag;
import com.lanvotix.butterfly.model.UploadExcelFileModel;
import com.lanvotix.butterfly.retrofit.ApiClient;
import com.lanvotix.butterfly.retrofit.WebService;
import com.lanvotix.butterfly.utils.Constants;
import com.lanvotix.butterfly.utils.NetworkUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.hssf.util.HSSFColor;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.CellRangeAddress;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The back image and both export rows share this single listener, and onClick tells them apart by
 * view id.
 */
public class UploadExcelFormatSentUnsentDataActivity extends BaseActivity implements View.OnClickListener {
    TextView toolbar_title;
    ImageView next_btn, img_back;
    LinearLayout sent_data_files, unsent_data_files;
    /**
     * Holds the workbook just written by convertAllDataToExcel so the network listener can hand
     * the same File to updateFileToServer.
     */
    File CompleteExcelFile;
    /**
     * AdminUserCode is read once in onCreate and starts every exported file name. filename and
     * filetime are set on each export and reused by updateFileToServer as the uploaded part's file
     * name, so the server receives the same name as the file on disk.
     */
    String AdminUserCode, filetime, filename;
    /**
     * Rows returned by the date-range query. doInBackground clears and refills this list on each
     * export, and onPostExecute then splits it by colour.
     */
    public List<Bag> localbagsbydate = new ArrayList<>();
    /**
     * Hospital names, one for each colour list. The getHospitalName_* observers fill them when
     * their data arrives, and convertAllDataToExcel writes each one into every row of that
     * colour's block.
     */
    String hcfdetail_y, hcfdetail_R, hcfdetail_B, hcfdetail_W, hcfdetail_C, hcfdetail_O;
    /**
     * isOk is set true in onPostExecute only when the query returned rows, and the delayed export
     * resets it. sentdata picks the query's status flag and the SentData/UnsentData label in the
     * file name.
     */
    Boolean isOk = false, sentdata = false;
    /**
     * One list per colour code, from "0" for yellow to "5" for others. onClick clears all six
     * before each export, and their sizes decide at which row each colour's block starts in the
     * sheet.
     */
    public List<Bag> YellowBagList = new ArrayList<>();
    public List<Bag> RedBagList = new ArrayList<>();
    public List<Bag> BlueBagList = new ArrayList<>();
    public List<Bag> WhiteBagList = new ArrayList<>();
    public List<Bag> CyclotoxicBagList = new ArrayList<>();
    public List<Bag> OthersBagList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_excel_format_sent_unsent_data);
        toolbar_title = findViewById(R.id.toolbar_title);
        next_btn = findViewById(R.id.next_btn);
        sent_data_files = findViewById(R.id.sent_data_files);
        unsent_data_files = findViewById(R.id.unsent_data_files);
        img_back = findViewById(R.id.img_back);
        /*image is used as back button*/
        toolbar_title.setText("Excel Files");
        next_btn.setVisibility(View.GONE);
        img_back.setOnClickListener(this);
        sent_data_files.setOnClickListener(this);
        unsent_data_files.setOnClickListener(this);
        // Requires at least one admin row, because get(0) throws on an empty list. The code read
        // here becomes the prefix of every exported file name.
        AdminUserCode = getDb().admindao().getAlladmin().get(0).getCode();
    }

    @Override
    public void onClick(View v) {
        // Both export rows take the same path and differ only in sentdata, which doInBackground
        // and convertAllDataToExcel read later. The lists are cleared here so that bags from a
        // previous export are not added a second time.
        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.sent_data_files:
                /*is used for the Sent Data of ALL Bags downloading in the sheet At last excel Files*/
                sentdata = true;
                YellowBagList.clear();
                RedBagList.clear();
                BlueBagList.clear();
                WhiteBagList.clear();
                CyclotoxicBagList.clear();
                OthersBagList.clear();
                getUnsentData();
                break;
            case R.id.unsent_data_files:
                /*is used for the Unsent Data of ALL Bags downloading in the sheet At last excel Files*/
                sentdata = false;
                YellowBagList.clear();
                RedBagList.clear();
                BlueBagList.clear();
                WhiteBagList.clear();
                CyclotoxicBagList.clear();
                OthersBagList.clear();
                getUnsentData();
                break;
        }
    }

    /**
     * Upper bound of the query window, used together with From_Date in doInBackground. Both are
     * computed from the clock on each call, so the window moves forward with the current day.
     */
    public Date To_Date() {
        /*used for the To Date of the time if 17/05/2019...then it will be 18/05/2019*/
        Date retval;
        Calendar cal = Calendar.getInstance();
        // Adding a day through Calendar carries over month and year boundaries, so the last day of
        // a month moves to the first day of the next.
        cal.add(Calendar.DATE, 1);
        DateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        retval = cal.getTime();
        String formatted = formatter.format(retval);
        // Only hours and minutes are cleared, so seconds and milliseconds keep the current clock
        // values. A call at 14:32:10 therefore gives tomorrow at 00:00:10.
        retval.setHours(0);
        retval.setMinutes(0);
        return retval;
    }

    /**
     * Lower bound of the query window: five days back at midnight. Paired with To_Date (tomorrow
     * at midnight), the query covers six calendar days, from five days ago through the end of
     * today.
     */
    private Date From_Date() {
        Date retval;
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -5);               //from date 5 days ago
        DateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        retval = cal.getTime();
        String formatted = formatter.format(retval);
        // As in To_Date, the seconds and milliseconds of the current time are kept.
        retval.setHours(0);
        retval.setMinutes(0);
        return retval;
    }

    /**
     * A new task object is created on every call, because an AsyncTask instance can only be
     * executed once.
     */
    private void getUnsentData() {
        /*loads the sent or unsent bags, depending on sentdata*/
        new sossubmitAsyncTask1().execute();
    }

    /**
     * doInBackground runs the database query on a worker thread. onPostExecute runs on the main
     * thread, where it sorts the rows, starts the name lookups and schedules the export.
     */
    class sossubmitAsyncTask1 extends AsyncTask {
        @Override
        protected Object doInBackground(Object[] params) {
            // Clearing first ensures the list holds only this run's rows, even when the same
            // screen exports several times.
            localbagsbydate.clear();
            // The fourth argument is the status flag: "1" for sent bags and "0" for unsent ones.
            // Every other argument is identical in the two branches.
            if (sentdata) {
                List<Bag> localbagsbydate1 = getDb().bag_dao().unsentgetinbetweendata2(Constants.USERID,
                        From_Date(), To_Date(), "1", Constants.LOCALUSERID, "5", "6");
                localbagsbydate.addAll(localbagsbydate1);
            } else {
                List<Bag> localbagsbydate1 = getDb().bag_dao().unsentgetinbetweendata2(Constants.USERID,
                        From_Date(), To_Date(), "0", Constants.LOCALUSERID, "5", "6");
                localbagsbydate.addAll(localbagsbydate1);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            // The dialog stays open until one of three things closes it: the no-data branch below,
            // the delayed export, or an upload callback.
            show_Progres_Dialog();
            // assign all data after filering into Differnt Lists
            if (localbagsbydate.size() > 0) {
                isOk = true;
                // Colour codes outside "0" to "5" match no branch and are left out of the sheet.
                // Each lookup always uses the first bag in its list, so a single hospital name
                // serves every bag of that colour.
                for (int i = 0; i <= localbagsbydate.size() - 1; i++) {
                    if (localbagsbydate.get(i).getColourcode().equals("0")) {
                        YellowBagList.add(localbagsbydate.get(i));
                        getHospitalName_Yellow();
                    } else if (localbagsbydate.get(i).getColourcode().equals("1")) {
                        RedBagList.add(localbagsbydate.get(i));
                        getHospitalName_Red();
                    } else if (localbagsbydate.get(i).getColourcode().equals("2")) {
                        BlueBagList.add(localbagsbydate.get(i));
                        getHospitalName_Blue();

                    } else if (localbagsbydate.get(i).getColourcode().equals("3")) {
                        WhiteBagList.add(localbagsbydate.get(i));
                        getHospitalName_White();

                    } else if (localbagsbydate.get(i).getColourcode().equals("4")) {
                        CyclotoxicBagList.add(localbagsbydate.get(i));
                        getHospitalName_Cyclo();

                    } else if (localbagsbydate.get(i).getColourcode().equals("5")) {
                        OthersBagList.add(localbagsbydate.get(i));
                        getHospitalName_Others();

                    }
                }
            } else {
                // When the query found nothing, the dialog closes at once, no file is written and
                // isOk stays false.
                dismiss_Progres_Dialog();
                isOk = false;
                showSnackBarRed("No Unsent Data Found");
            }
            // The export waits four seconds so the observers registered in the loop above can
            // deliver hospital names into the hcfdetail_* fields that convertAllDataToExcel reads.
            // This delay is the only thing that orders those callbacks before the sheet is built.
            if (isOk) {
                // create a handler here for 4 seconds
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        convertAllDataToExcel();
                        dismiss_Progres_Dialog();
                        // Reset so the next tap starts again from the no-data state.
                        isOk = false;
                    }
                }, 4000);
            }
        }
    }

    /**
     * Looks up the hospital record for the first Others bag's client id and copies its name into
     * hcfdetail_O when the observed data arrives. The callback can run after this method returns,
     * so the name is not ready at the moment of the call.
     */
    private void getHospitalName_Others() {
        if (OthersBagList.size() > 0) {
            getDb().hcf_dao().gethcfdata(OthersBagList.get(0).getClientId()).observe(this, hcf -> {
                hcfdetail_O = hcf.getName();
            });
        }
    }

    /**
     * Same lookup as getHospitalName_Others, for the first bag of the cyto list, filling
     * hcfdetail_C.
     */
    private void getHospitalName_Cyclo() {
        if (CyclotoxicBagList.size() > 0) {
            getDb().hcf_dao().gethcfdata(CyclotoxicBagList.get(0).getClientId()).observe(this, hcf -> {
                hcfdetail_C = hcf.getName();
            });
        }
    }

    /**
     * Same lookup, for the first white bag, filling hcfdetail_W.
     */
    private void getHospitalName_White() {
        if (WhiteBagList.size() > 0) {
            getDb().hcf_dao().gethcfdata(WhiteBagList.get(0).getClientId()).observe(this, hcf -> {
                hcfdetail_W = hcf.getName();
            });
        }
    }

    /**
     * Same lookup, for the first blue bag, filling hcfdetail_B.
     */
    private void getHospitalName_Blue() {
        if (BlueBagList.size() > 0) {
            getDb().hcf_dao().gethcfdata(BlueBagList.get(0).getClientId()).observe(this, hcf -> {
                hcfdetail_B = hcf.getName();
            });
        }
    }

    /**
     * Same lookup, for the first red bag, filling hcfdetail_R.
     */
    private void getHospitalName_Red() {
        if (RedBagList.size() > 0) {
            getDb().hcf_dao().gethcfdata(RedBagList.get(0).getClientId()).observe(this, hcf -> {
                hcfdetail_R = hcf.getName();
            });
        }
    }

    /**
     * Same lookup, for the first yellow bag, filling hcfdetail_y.
     */
    private void getHospitalName_Yellow() {
        if (YellowBagList.size() > 0) {
            getDb().hcf_dao().gethcfdata(YellowBagList.get(0).getClientId()).observe(this, hcf -> {
                hcfdetail_y = hcf.getName();
            });
        }
    }

    /**
     * Builds the sheet from the six lists and writes it to disk. The return value reports only
     * whether the file was written, because the upload happens later through callbacks.
     */
    public boolean convertAllDataToExcel() {
        int i = 0;
        boolean success = true;
        // Returns false without building anything unless shared storage is mounted for writing.
        if (!isExternalStorageAvailable() || isExternalStorageReadOnly()) {
            Log.e("===", "Storage not available or read only");
            return false;
        }
        // HSSFWorkbook produces the binary .xls format, which matches the .xls extension given to
        // the file below.
        Workbook wb = new HSSFWorkbook();
        Cell c = null;
        //Cell style for header row
        CellStyle cs = wb.createCellStyle();
        // One style object is shared by every header and data cell in the sheet.
        cs.setFillForegroundColor(HSSFColor.LIME.index);
        cs.setAlignment(CellStyle.ALIGN_CENTER);
        Font font = wb.createFont();
        font.setColor(HSSFColor.BLACK.index);
        cs.setFont(font);
//New Sheet
        Sheet sheet1 = null;
        sheet1 = wb.createSheet("BMW_Time");
//Create ROwS
        int k = 0;
        // k is the running column index. Each data loop resets it to 0 at the end of every row,
        // and the header code after the loops relies on k being 0 so that the first header after
        // SNo lands in column 1.
        Row rowss1 = null;
        // Row 0 holds the column and colour-group headers, row 1 holds the Bags/Weight
        // sub-headers, and data rows start at index 2.
        Row row0 = sheet1.createRow(0);
        Row row1 = sheet1.createRow(2);
        Row row2 = sheet1.createRow(3);
//Create columns
        c = row0.createCell(k);
        // SNo spans rows 0 and 1 through the merged region added next.
        c.setCellValue("SNo");
        c.setCellStyle(cs);
        sheet1.addMergedRegion(new CellRangeAddress(
                0, 1, k, k));
        /*sno increase*/
        int s_no = 1;
//        yellow
        if (YellowBagList.size() > 0) {
            // Yellow block, one row per bag at index i + 2, with serial numbers counting on from 1
            // across all blocks. Each row has 19 cells: SNo, date, time, hospital name, client id,
            // two subcenter cells, then a Bags/Weight pair for each of the six colours. Only this
            // colour's pair gets "1" and the bag weight, while the other five pairs get "00".
            for (i = 0; i <= YellowBagList.size() - 1; i++) {
                Row rowss2 = sheet1.createRow(i + 2);
                c = rowss2.createCell(k);
                c.setCellValue(s_no++);
                c.setCellStyle(cs);
                k++;
                c = rowss2.createCell(k);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String format = sdf.format(YellowBagList.get(i).getCollectionDate());
                c.setCellValue(format);
                c.setCellStyle(cs);
                k++;
                c = rowss2.createCell(k);
                // The pattern has two spaces between date and time. The ten-character date fills
                // indices 0 to 9 and the spaces fill 10 and 11, so substring(12, 17) is exactly
                // HH:mm. A bag collected at 09:05 therefore yields "09:05".
                SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd  HH:mm");
                String format1 = sdf2.format(YellowBagList.get(i).getCollectionDate());
                c.setCellValue(format1.substring(12, 17));
                c.setCellStyle(cs);
                k++;
                c = rowss2.createCell(k);
                // The same hcfdetail_y name goes into every yellow row.
                c.setCellValue(hcfdetail_y);
                c.setCellStyle(cs);
                k++;
                c = rowss2.createCell(k);
                c.setCellValue(YellowBagList.get(i).getClientId());
                c.setCellStyle(cs);
                k++;
                c = rowss2.createCell(k);
                // An empty subcenter is written as "00". In this block both subcenter columns take
                // getSubcenter; only the Others block writes getSubcentername into the name
                // column.
                if (YellowBagList.get(i).getSubcenter().isEmpty()) {
                    c.setCellValue("00");
                } else {
                    c.setCellValue(YellowBagList.get(i).getSubcenter());
                }
                c.setCellStyle(cs);
                k++;
                c = rowss2.createCell(k);
                if (YellowBagList.get(i).getSubcenter().isEmpty()) {
                    c.setCellValue("00");
                } else {
                    c.setCellValue(YellowBagList.get(i).getSubcenter());
                }
                c.setCellStyle(cs);
                k++;
                c = rowss2.createCell(k);
                // Each bag counts as one bag in its own colour's Bags column, here column 7, with
                // its weight in column 8.
                c.setCellValue("1");
                c.setCellStyle(cs);
                k++;
                c = rowss2.createCell(k);
                c.setCellValue(YellowBagList.get(i).getWeight());
                c.setCellStyle(cs);
                //                Red
                k++;
                c = rowss2.createCell(k);
                c.setCellValue("00");
                c.setCellStyle(cs);
                k++;
                c = rowss2.createCell(k);
                c.setCellValue("00");
                c.setCellStyle(cs);
                //                blue
                k++;
                c = rowss2.createCell(k);
                c.setCellValue("00");
                c.setCellStyle(cs);
                k++;
                c = rowss2.createCell(k);
                c.setCellValue("00");
                c.setCellStyle(cs);
                //                white
                k++;
                c = rowss2.createCell(k);
                c.setCellValue("00");
                c.setCellStyle(cs);
                k++;
                c = rowss2.createCell(k);
                c.setCellValue("00");
                c.setCellStyle(cs);
                //                cyto
                k++;
                c = rowss2.createCell(k);
                c.setCellValue("00");
                c.setCellStyle(cs);
                k++;
                c = rowss2.createCell(k);
                c.setCellValue("00");
                c.setCellStyle(cs);
//                orhers
                k++;
                c = rowss2.createCell(k);
                c.setCellValue("00");
                c.setCellStyle(cs);
                k++;
                c = rowss2.createCell(k);
                c.setCellValue("00");
                c.setCellStyle(cs);
                // Reset so the next row, and the header code after all the loops, start again from
                // column 0.
                k = 0;
            }
        }
//        Red
        if (RedBagList.size() > 0) {
            for (i = 0; i <= RedBagList.size() - 1; i++) {
                // Red rows follow the yellow ones directly. With 3 yellow and 2 red bags, yellow
                // fills rows 2 to 4 and red fills rows 5 and 6, and the red serial numbers are 4
                // and 5.
                Row rowss2 = sheet1.createRow(YellowBagList.size() + 2 + i);
                c = rowss2.createCell(k);
                c.setCellValue(s_no++);
                c.setCellStyle(cs);
                k++;
                c = rowss2.createCell(k);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String format = sdf.format(RedBagList.get(i).getCollectionDate());
                c.setCellValue(format);
                c.setCellStyle(cs);
                k++;
                c = rowss2.createCell(k);
                SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd  HH:mm");
                String format1 = sdf2.format(RedBagList.get(i).getCollectionDate());
                c.setCellValue(format1.substring(12, 17));
                c.setCellStyle(cs);
                k++;
                c = rowss2.createCell(k);
                c.setCellValue(hcfdetail_R);
                c.setCellStyle(cs);
                k++;
                c = rowss2.createCell(k);
                c.setCellValue(RedBagList.get(i).getClientId());
                c.setCellStyle(cs);
                k++;
                c = rowss2.createCell(k);
                if (RedBagList.get(i).getSubcenter().isEmpty()) {
                    c.setCellValue("00");
                } else {
                    c.setCellValue(RedBagList.get(i).getSubcenter());
                }
                c.setCellStyle(cs);
                k++;
                c = rowss2.createCell(k);
                if (RedBagList.get(i).getSubcenter().isEmpty()) {
                    c.setCellValue("00");
                } else {
                    c.setCellValue(RedBagList.get(i).getSubcenter());
                }
                c.setCellStyle(cs);
                k++;
                //       yellow
                c = rowss2.createCell(k);
                c.setCellValue("00");
                c.setCellStyle(cs);
                k++;
                c = rowss2.createCell(k);
                c.setCellValue("00");
                c.setCellStyle(cs);
                //                Red
                k++;
                c = rowss2.createCell(k);
                // Red's Bags/Weight pair sits in columns 9 and 10.
                c.setCellValue("1");
                c.setCellStyle(cs);
                k++;
                c = rowss2.createCell(k);
                c.setCellValue(RedBagList.get(i).getWeight());
                c.setCellStyle(cs);
                //                blue
                k++;
                c = rowss2.createCell(k);
                c.setCellValue("00");
                c.setCellStyle(cs);
                k++;
                c = rowss2.createCell(k);
                c.setCellValue("00");
                c.setCellStyle(cs);
                //                white
                k++;
                c = rowss2.createCell(k);
                c.setCellValue("00");
                c.setCellStyle(cs);
                k++;
                c = rowss2.createCell(k);
                c.setCellValue("00");
                c.setCellStyle(cs);
                //                cyto
                k++;
                c = rowss2.createCell(k);
                c.setCellValue("00");
                c.setCellStyle(cs);
                k++;
                c = rowss2.createCell(k);
                c.setCellValue("00");
                c.setCellStyle(cs);
//                orhers
                k++;
                c = rowss2.createCell(k);
                c.setCellValue("00");
                c.setCellStyle(cs);
                k++;
                c = rowss2.createCell(k);
                c.setCellValue("00");
                c.setCellStyle(cs);
                k = 0;
            }
        }


//        Blue
        if (BlueBagList.size() > 0) {
            for (i = 0; i <= BlueBagList.size() - 1; i++) {
                // Each start offset adds up the sizes of all earlier blocks, so an empty colour
                // takes no rows and leaves no gap.
                Row rowss2 = sheet1.createRow(YellowBagList.size() + RedBagList.size() + 2 + i);
                c = rowss2.createCell(k);
                c.setCellValue(s_no++);
                c.setCellStyle(cs);
                k++;
                c = rowss2.createCell(k);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String format = sdf.format(BlueBagList.get(i).getCollectionDate());
                c.setCellValue(format);
                c.setCellStyle(cs);
                k++;
                c = rowss2.createCell(k);
                SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd  HH:mm");
                String format1 = sdf2.format(BlueBagList.get(i).getCollectionDate());
                c.setCellValue(format1.substring(12, 17));
                c.setCellStyle(cs);
                k++;
                c = rowss2.createCell(k);
                c.setCellValue(hcfdetail_B);
                c.setCellStyle(cs);
                k++;
                c = rowss2.createCell(k);
                c.setCellValue(BlueBagList.get(i).getClientId());
                c.setCellStyle(cs);
                k++;
                c = rowss2.createCell(k);
                if (BlueBagList.get(i).getSubcenter().isEmpty()) {
                    c.setCellValue("00");
                } else {
                    c.setCellValue(BlueBagList.get(i).getSubcenter());
                }
                c.setCellStyle(cs);
                k++;
                c = rowss2.createCell(k);
                if (BlueBagList.get(i).getSubcenter().isEmpty()) {
                    c.setCellValue("00");
                } else {
                    c.setCellValue(BlueBagList.get(i).getSubcenter());
                }
                c.setCellStyle(cs);
                k++;
                //       yellow
                c = rowss2.createCell(k);
                c.setCellValue("00");
                c.setCellStyle(cs);
                k++;
                c = rowss2.createCell(k);
                c.setCellValue("00");
                c.setCellStyle(cs);
                //                Red
                k++;
                c = rowss2.createCell(k);
                c.setCellValue("00");
                c.setCellStyle(cs);
                k++;
                c = rowss2.createCell(k);
                c.setCellValue("00");
                c.setCellStyle(cs);
                //                blue
                k++;
                c = rowss2.createCell(k);
                // Blue's pair sits in columns 11 and 12.
                c.setCellValue("1");
                c.setCellStyle(cs);
                k++;
                c = rowss2.createCell(k);
                c.setCellValue(BlueBagList.get(i).getWeight());
                c.setCellStyle(cs);
                //                white
                k++;
                c = rowss2.createCell(k);
                c.setCellValue("00");
                c.setCellStyle(cs);
                k++;
                c = rowss2.createCell(k);
                c.setCellValue("00");
                c.setCellStyle(cs);
//                cyto
                k++;
                c = rowss2.createCell(k);
                c.setCellValue("00");
                c.setCellStyle(cs);
                k++;
                c = rowss2.createCell(k);
                c.setCellValue("00");
                c.setCellStyle(cs);
                //                orhers
                k++;
                c = rowss2.createCell(k);
                c.setCellValue("00");
                c.setCellStyle(cs);
                k++;
                c = rowss2.createCell(k);
                c.setCellValue("00");
                c.setCellStyle(cs);
                k = 0;
            }
        }
//        White

        if (WhiteBagList.size() > 0) {
            for (i = 0; i <= WhiteBagList.size() - 1; i++) {
                // White rows begin after the yellow, red and blue blocks.
                Row rowss2 = sheet1.createRow(YellowBagList.size() + RedBagList.size() + BlueBagList.size() + 2 + i);
                c = rowss2.createCell(k);
                c.setCellValue(s_no++);
                c.setCellStyle(cs);
                k++;
                c = rowss2.createCell(k);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String format = sdf.format(WhiteBagList.get(i).getCollectionDate());
                c.setCellValue(format);
                c.setCellStyle(cs);
                k++;
                c = rowss2.createCell(k);
                SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd  HH:mm");
                String format1 = sdf2.format(WhiteBagList.get(i).getCollectionDate());
                c.setCellValue(format1.substring(12, 17));
                c.setCellStyle(cs);
                k++;
                c = rowss2.createCell(k);
                c.setCellValue(hcfdetail_W);
                c.setCellStyle(cs);
                k++;
                c = rowss2.createCell(k);
                c.setCellValue(WhiteBagList.get(i).getClientId());
                c.setCellStyle(cs);
                k++;
                c = rowss2.createCell(k);
                if (WhiteBagList.get(i).getSubcenter().isEmpty()) {
                    c.setCellValue("00");
                } else {
                    c.setCellValue(WhiteBagList.get(i).getSubcenter());
                }
                c.setCellStyle(cs);
                k++;
                c = rowss2.createCell(k);
                if (WhiteBagList.get(i).getSubcenter().isEmpty()) {
                    c.setCellValue("00");
                } else {
                    c.setCellValue(WhiteBagList.get(i).getSubcenter());
                }
                c.setCellStyle(cs);
                k++;
                //       yellow
                c = rowss2.createCell(k);
                c.setCellValue("00");
                c.setCellStyle(cs);
                k++;
                c = rowss2.createCell(k);
                c.setCellValue("00");
                c.setCellStyle(cs);
                //                Red
                k++;
                c = rowss2.createCell(k);
                c.setCellValue("00");
                c.setCellStyle(cs);
                k++;
                c = rowss2.createCell(k);
                c.setCellValue("00");
                c.setCellStyle(cs);
                //                blue
                k++;
                c = rowss2.createCell(k);
                c.setCellValue("00");
                c.setCellStyle(cs);
                k++;
                c = rowss2.createCell(k);
                c.setCellValue("00");
                c.setCellStyle(cs);
                //                white
                k++;
                c = rowss2.createCell(k);
                // White's pair sits in columns 13 and 14.
                c.setCellValue("1");
                c.setCellStyle(cs);
                k++;
                c = rowss2.createCell(k);
                c.setCellValue(WhiteBagList.get(i).getWeight());
                c.setCellStyle(cs);
                //                cyto
                k++;
                c = rowss2.createCell(k);
                c.setCellValue("00");
                c.setCellStyle(cs);
                k++;
                c = rowss2.createCell(k);
                c.setCellValue("00");
                c.setCellStyle(cs);
                //                orhers
                k++;
                c = rowss2.createCell(k);
                c.setCellValue("00");
                c.setCellStyle(cs);
                k++;
                c = rowss2.createCell(k);
                c.setCellValue("00");
                c.setCellStyle(cs);
                k = 0;
            }
        }
//        CYcologic

        if (CyclotoxicBagList.size() > 0) {
            for (i = 0; i <= CyclotoxicBagList.size() - 1; i++) {
                // Cyto rows begin after the first four blocks.
                Row rowss2 = sheet1.createRow(YellowBagList.size() + RedBagList.size() + BlueBagList.size() + WhiteBagList.size() + 2 + i);
                c = rowss2.createCell(k);
                c.setCellValue(s_no++);
                c.setCellStyle(cs);
                k++;
                c = rowss2.createCell(k);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String format = sdf.format(CyclotoxicBagList.get(i).getCollectionDate());
                c.setCellValue(format);
                c.setCellStyle(cs);
                k++;
                c = rowss2.createCell(k);
                SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd  HH:mm");
                String format1 = sdf2.format(CyclotoxicBagList.get(i).getCollectionDate());
                c.setCellValue(format1.substring(12, 17));
                c.setCellStyle(cs);
                k++;
                c = rowss2.createCell(k);
                c.setCellValue(hcfdetail_C);
                c.setCellStyle(cs);
                k++;
                c = rowss2.createCell(k);
                c.setCellValue(CyclotoxicBagList.get(i).getClientId());
                c.setCellStyle(cs);
                k++;
                c = rowss2.createCell(k);
                if (CyclotoxicBagList.get(i).getSubcenter().isEmpty()) {
                    c.setCellValue("00");
                } else {
                    c.setCellValue(CyclotoxicBagList.get(i).getSubcenter());
                }
                c.setCellStyle(cs);
                k++;
                c = rowss2.createCell(k);
                if (CyclotoxicBagList.get(i).getSubcenter().isEmpty()) {
                    c.setCellValue("00");
                } else {
                    c.setCellValue(CyclotoxicBagList.get(i).getSubcenter());
                }
                c.setCellStyle(cs);
                k++;
                //       yellow
                c = rowss2.createCell(k);
                c.setCellValue("00");
                c.setCellStyle(cs);
                k++;
                c = rowss2.createCell(k);
                c.setCellValue("00");
                c.setCellStyle(cs);
                //                Red
                k++;
                c = rowss2.createCell(k);
                c.setCellValue("00");
                c.setCellStyle(cs);
                k++;
                c = rowss2.createCell(k);
                c.setCellValue("00");
                c.setCellStyle(cs);
                //                blue
                k++;
                c = rowss2.createCell(k);
                c.setCellValue("00");
                c.setCellStyle(cs);
                k++;
                c = rowss2.createCell(k);
                c.setCellValue("00");
                c.setCellStyle(cs);
                //                white
                k++;
                c = rowss2.createCell(k);
                c.setCellValue("00");
                c.setCellStyle(cs);
                k++;
                c = rowss2.createCell(k);
                c.setCellValue("00");
                c.setCellStyle(cs);
                //                cyto
                k++;
                c = rowss2.createCell(k);
                // Cyto's pair sits in columns 15 and 16.
                c.setCellValue("1");
                c.setCellStyle(cs);
                k++;
                c = rowss2.createCell(k);
                c.setCellValue(CyclotoxicBagList.get(i).getWeight());
                c.setCellStyle(cs);
                //                orhers
                k++;
                c = rowss2.createCell(k);
                c.setCellValue("00");
                c.setCellStyle(cs);
                k++;
                c = rowss2.createCell(k);
                c.setCellValue("00");
                c.setCellStyle(cs);
                k = 0;
            }
        }
//        OTHers
        if (OthersBagList.size() > 0) {
            for (i = 0; i <= OthersBagList.size() - 1; i++) {
                // The Others block comes last, so its final row index is the total number of bags
                // plus 1. With 6 bags in all, data occupies rows 2 to 7.
                Row rowss2 = sheet1.createRow(YellowBagList.size() + RedBagList.size() + BlueBagList.size() + WhiteBagList.size() + CyclotoxicBagList.size() + 2 + i);
                c = rowss2.createCell(k);
                c.setCellValue(s_no++);
                c.setCellStyle(cs);
                k++;
                c = rowss2.createCell(k);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String format = sdf.format(OthersBagList.get(i).getCollectionDate());
                c.setCellValue(format);
                c.setCellStyle(cs);
                k++;
                c = rowss2.createCell(k);
                SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd  HH:mm");
                String format1 = sdf2.format(OthersBagList.get(i).getCollectionDate());
                Log.e("timkoooooo", format1);
                c.setCellValue(format1.substring(12, 17));
                c.setCellStyle(cs);
                k++;
                c = rowss2.createCell(k);
                c.setCellValue(hcfdetail_O);
                c.setCellStyle(cs);
                k++;
                c = rowss2.createCell(k);
                c.setCellValue(OthersBagList.get(i).getClientId());
                c.setCellStyle(cs);
                k++;
                c = rowss2.createCell(k);
                // Unlike the other blocks, the name column here takes getSubcentername and stays
                // blank when that is empty. The code column still falls back to "00".
                if (OthersBagList.get(i).getSubcentername().isEmpty()) {
                    c.setCellValue("");
                } else {
                    Log.e("subcenternsmr", OthersBagList.get(i).getSubcentername());
                    c.setCellValue(OthersBagList.get(i).getSubcentername());
                }
                c.setCellStyle(cs);
                k++;
                c = rowss2.createCell(k);
                if (OthersBagList.get(i).getSubcenter().isEmpty()) {
                    c.setCellValue("00");
                } else {
                    c.setCellValue(OthersBagList.get(i).getSubcenter());
                }
                c.setCellStyle(cs);
                k++;
                //       yellow
                c = rowss2.createCell(k);
                c.setCellValue("00");
                c.setCellStyle(cs);
                k++;
                c = rowss2.createCell(k);
                c.setCellValue("00");
                c.setCellStyle(cs);
                //                Red
                k++;
                c = rowss2.createCell(k);
                c.setCellValue("00");
                c.setCellStyle(cs);
                k++;
                c = rowss2.createCell(k);
                c.setCellValue("00");
                c.setCellStyle(cs);
                //                blue
                k++;
                c = rowss2.createCell(k);
                c.setCellValue("00");
                c.setCellStyle(cs);
                k++;
                c = rowss2.createCell(k);
                c.setCellValue("00");
                c.setCellStyle(cs);
                //                white
                k++;
                c = rowss2.createCell(k);
                c.setCellValue("00");
                c.setCellStyle(cs);
                k++;
                c = rowss2.createCell(k);
                c.setCellValue("00");
                c.setCellStyle(cs);
                //                cyto
                k++;
                c = rowss2.createCell(k);
                c.setCellValue("00");
                c.setCellStyle(cs);
                k++;
                c = rowss2.createCell(k);
                c.setCellValue("00");
                c.setCellStyle(cs);
//                orhers
                k++;
                c = rowss2.createCell(k);
                // Here the Bags cell depends on the weight. A weight whose string form is "0.0"
                // gives "00" and any other weight gives "1", so a zero-weight Others bag shows no
                // bag count but still shows its weight in column 18.
                if (OthersBagList.get(i).getWeight().toString().equals("0.0")) {
                    c.setCellValue("00");
                    c.setCellStyle(cs);
                } else {
                    c.setCellValue("1");
                    c.setCellStyle(cs);
                }
                k++;
                c = rowss2.createCell(k);
                c.setCellValue(OthersBagList.get(i).getWeight());
                c.setCellStyle(cs);
                k = 0;
            }
        }


        // Because k is back to 0 here, the headers start at column 1 and follow the same column
        // order as the data cells written above.
        k++;
        c = row0.createCell(k);
        c.setCellValue("BMW_Date");
        c.setCellStyle(cs);
        sheet1.addMergedRegion(new CellRangeAddress(
                0, 1, k, k));
        k++;
        c = row0.createCell(k);
        c.setCellValue("BMW_Time");
        c.setCellStyle(cs);
        sheet1.addMergedRegion(new CellRangeAddress(
                0, 1, k, k));
        k++;
        c = row0.createCell(k);
        c.setCellValue("Hospital_Name");
        c.setCellStyle(cs);
        sheet1.addMergedRegion(new CellRangeAddress(
                0, 1, k, k));
        k++;
        c = row0.createCell(k);
        c.setCellValue("Hospital_Code");
        c.setCellStyle(cs);
        sheet1.addMergedRegion(new CellRangeAddress(
                0, 1, k, k));
        k++;
        c = row0.createCell(k);
        c.setCellValue("SubCenter_Name");
        c.setCellStyle(cs);
        sheet1.addMergedRegion(new CellRangeAddress(
                0, 1, k, k));
        k++;

        c = row0.createCell(k);
        c.setCellValue("SubCenter_Code");
        c.setCellStyle(cs);
        sheet1.addMergedRegion(new CellRangeAddress(
                0, 1, k, k));
        k++;
//        Yellow

        c = row0.createCell(k);
        // Each colour title spans two columns in row 0, above its Bags and Weight sub-headers in
        // row 1.
        sheet1.addMergedRegion(new CellRangeAddress(
                0, 0, k, k + 1));
        c.setCellValue("Yellow");
        c.setCellStyle(cs);
        // Row 1 is created only now, after the data. Data rows start at index 2, so creating it
        // does not replace anything written earlier.
        rowss1 = sheet1.createRow(1);
        c = rowss1.createCell(k);
        c.setCellValue("Bags");
        sheet1.addMergedRegion(new CellRangeAddress(
                1, 1, k, k));
        c.setCellStyle(cs);
        k++;
        c = rowss1.createCell(k);
        // k moves past the Weight column before the merge, hence k - 1 in the region. After the
        // Yellow group k is 9, the first column of Red.
        k++;
        c.setCellValue("Weight");
        sheet1.addMergedRegion(new CellRangeAddress(
                1, 1, k - 1, k - 1));
        c.setCellStyle(cs);

//        Red
        c = row0.createCell(k);
        c.setCellValue("Red");
        sheet1.addMergedRegion(new CellRangeAddress(
                0, 0, k, k + 1));
        c.setCellStyle(cs);
        c = rowss1.createCell(k);
        k++;
        c.setCellValue("Bags");
        sheet1.addMergedRegion(new CellRangeAddress(
                1, 1, k - 1, k - 1));
        c.setCellStyle(cs);
        c = rowss1.createCell(k);
        k++;
        c.setCellValue("Weight");
        sheet1.addMergedRegion(new CellRangeAddress(
                1, 1, k - 1, k - 1));
        c.setCellStyle(cs);
//        BLue
        c = row0.createCell(k);
        c.setCellValue("Blue");
        sheet1.addMergedRegion(new CellRangeAddress(
                0, 0, k, k + 1));
        c.setCellStyle(cs);
        c = rowss1.createCell(k);
        k++;
        c.setCellValue("Bags");
        sheet1.addMergedRegion(new CellRangeAddress(
                1, 1, k - 1, k - 1));
        c.setCellStyle(cs);
        c = rowss1.createCell(k);
        k++;
        c.setCellValue("Weight");
        sheet1.addMergedRegion(new CellRangeAddress(
                1, 1, k - 1, k - 1));
        c.setCellStyle(cs);
//        White
        c = row0.createCell(k);
        c.setCellValue("White");
        sheet1.addMergedRegion(new CellRangeAddress(
                0, 0, k, k + 1));
        c.setCellStyle(cs);
        c = rowss1.createCell(k);
        k++;
        c.setCellValue("Bags");
        sheet1.addMergedRegion(new CellRangeAddress(
                1, 1, k - 1, k - 1));
        c.setCellStyle(cs);
        c = rowss1.createCell(k);
        k++;
        c.setCellValue("Weight");
        sheet1.addMergedRegion(new CellRangeAddress(
                1, 1, k - 1, k - 1));
        c.setCellStyle(cs);
//       CytoToxic
        c = row0.createCell(k);
        c.setCellValue("Cyto");
        sheet1.addMergedRegion(new CellRangeAddress(
                0, 0, k, k + 1));
        c.setCellStyle(cs);
        c = rowss1.createCell(k);
        k++;
        c.setCellValue("Bags");
        sheet1.addMergedRegion(new CellRangeAddress(
                1, 1, k - 1, k - 1));
        c.setCellStyle(cs);
        c = rowss1.createCell(k);
        k++;
        c.setCellValue("Weight");
        sheet1.addMergedRegion(new CellRangeAddress(
                1, 1, k - 1, k - 1));
        c.setCellStyle(cs);
//       Others
        c = row0.createCell(k);
        // Others ends the header row at column 18, giving 19 columns in all, which matches the
        // widths set below.
        c.setCellValue("Others");
        sheet1.addMergedRegion(new CellRangeAddress(
                0, 0, k, k + 1));
        c.setCellStyle(cs);
        c = rowss1.createCell(k);
        k++;
        c.setCellValue("Bags");
        sheet1.addMergedRegion(new CellRangeAddress(
                1, 1, k - 1, k - 1));
        c.setCellStyle(cs);
        c = rowss1.createCell(k);
        k++;
        c.setCellValue("Weight");
        sheet1.addMergedRegion(new CellRangeAddress(
                1, 1, k - 1, k - 1));
        c.setCellStyle(cs);

        // POI column widths are in units of 1/256 of a character, so 1500 makes SNo about 6
        // characters wide and 4500 makes every other column about 17.5 characters wide.
        sheet1.setColumnWidth(0, (15 * 100));
        sheet1.setColumnWidth(1, (45 * 100));
        sheet1.setColumnWidth(2, (45 * 100));
        sheet1.setColumnWidth(3, (45 * 100));
        sheet1.setColumnWidth(4, (45 * 100));
        sheet1.setColumnWidth(5, (45 * 100));
        sheet1.setColumnWidth(6, (45 * 100));
        sheet1.setColumnWidth(7, (45 * 100));
        sheet1.setColumnWidth(8, (45 * 100));
        sheet1.setColumnWidth(9, (45 * 100));
        sheet1.setColumnWidth(10, (45 * 100));
        sheet1.setColumnWidth(11, (45 * 100));
        sheet1.setColumnWidth(12, (45 * 100));
        sheet1.setColumnWidth(13, (45 * 100));
        sheet1.setColumnWidth(14, (45 * 100));
        sheet1.setColumnWidth(15, (45 * 100));
        sheet1.setColumnWidth(16, (45 * 100));
        sheet1.setColumnWidth(17, (45 * 100));
        sheet1.setColumnWidth(18, (45 * 100));

        // The resulting name is AdminUserCode, then (SentData) or (UnsentData), an underscore,
        // filetime and .xls. It is placed in the app's own folder returned by
        // getExternalFilesDir(null).
        File file;
        if (sentdata) {
            // Must run before the name is built, because it sets the filetime field used both here
            // and in the upload.
            getCurrentFiletime();
            filename = AdminUserCode + "(" + "SentData" + ")";
            file = new File(getExternalFilesDir(null), filename + "_" + filetime + ".xls");
        } else {
            getCurrentFiletime();
            filename = AdminUserCode + "(" + "UnsentData" + ")";
            file = new File(getExternalFilesDir(null), filename + "_" + filetime + ".xls");
        }
        FileOutputStream os = null;

        try {
            // FileOutputStream creates the file, or truncates it if a file of that name already
            // exists.
            os = new FileOutputStream(file);
            wb.write(os);
            Log.w("FileUtils", "Writing file" + file);
            // Kept in a field so the network listener below can reach the file.
            CompleteExcelFile = file;
            // upload the file when online, otherwise just report the conversion
            NetworkUtils.hasActiveInternetConnection(this, new NetworkUtils.NetworkConnectionListener() {
                @Override
                public void onNetworkConnected() {
                    // updateFileToServer closes the progress dialog again inside its callbacks.
                    updateFileToServer(CompleteExcelFile);
                }

                @Override
                public void onNoInternetConnection() {
                    showSnackBarRed("Data Coverted Into Excel Successfully");
                }
            });
        } catch (IOException e) {
            // Any failure while writing marks the export as failed. The close in finally runs in
            // every case, and an error from closing is ignored.
            success = false;
            Log.w("FileUtils", "Error writing " + file, e);
        } catch (Exception e) {
            success = false;
            Log.w("FileUtils", "Failed to save file", e);
        } finally {
            try {
                if (null != os)
                    os.close();
            } catch (Exception ex) {
            }
        }
        return success;
    }

    /**
     * Formats the current time as 14 digits: year, month, day, hour, minute and second. hh is the
     * hour on a 12-hour clock, 01 to 12.
     */
    private void getCurrentFiletime() {
        Date date = new Date();
        SimpleDateFormat dfm = new SimpleDateFormat("yyyyMMddhhmmss");
        filetime = "" + dfm.format(date);

    }

    /**
     * Sends the written workbook as one multipart part named FileUpload, carrying the same file
     * name as on disk, through WebService.UpdateExcelFile. It must run after convertAllDataToExcel
     * has set filename and filetime. The call is queued, so this method returns before the server
     * answers.
     */
    private void updateFileToServer(File completeExcelFile) {
        if (completeExcelFile.isFile()) {
            Log.e("chacha g", "ddd");
        }

        WebService webService = ApiClient.getClient().create(WebService.class);
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data; boundary=----WebKitFormBoundary7MA4YWxkTrZu0gW"), completeExcelFile);
        MultipartBody.Part multipartExcelFile = MultipartBody.Part.createFormData("FileUpload", filename + "_" + filetime + ".xls", fileBody);
        Call<UploadExcelFileModel> call = webService.UpdateExcelFile(multipartExcelFile);
        // Retrofit on Android delivers these callbacks on the main thread, so they can close the
        // dialog and show snack bars directly.
        call.enqueue(new Callback<UploadExcelFileModel>() {
            @Override
            public void onResponse(Call<UploadExcelFileModel> call, Response<UploadExcelFileModel> response) {
                dismiss_Progres_Dialog();
                // With no parsed body, for example on a non-success HTTP status, the HTTP reason
                // phrase from the response is shown instead.
                if (response.body() == null) {
                    showSnackBarRed(response.message());
                    return;
                }
                // Both branches show the server's own message text.
                if (response.body().getIsSuccess() == "true") {
                    showSnackBarRed(response.body().getMessage());
                } else {
                    showSnackBarRed(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<UploadExcelFileModel> call, Throwable t) {
                // A network failure, or a response that cannot be converted, shows the exception's
                // message.
                dismiss_Progres_Dialog();
                showSnackBarGreen(t.getMessage());
            }
        });
    }


    /**
     * True only in the mounted read-only state; every other state, unmounted included, gives
     * false.
     */
    public static boolean isExternalStorageReadOnly() {
        String extStorageState = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(extStorageState)) {
            return true;
        }
        return false;
    }

    /**
     * True only when shared storage is mounted for both reading and writing.
     */
    public static boolean isExternalStorageAvailable() {
        String extStorageState = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(extStorageState)) {
            return true;
        }
        return false;
    }
}
