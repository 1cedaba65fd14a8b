/*
 * Holds app-wide values in static fields: fixed names, delays and role keys, plus mutable statics
 * that act as shared state across the app. That state includes login and role details, Bluetooth
 * address, state and socket, and the ISEDIT flag. Two shared lists and a JSON string are kept here
 * as well. Because the mutable fields are plain statics, each write is visible to every reader in
 * the process and lasts until the process ends.
 */
package com.lanvotix.butterfly.utils;

import android.bluetooth.BluetoothSocket;

import com.lanvotix.butterfly.database.entities.Bag;
import com.lanvotix.butterfly.model.History;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Constants {
    public static final String DATABASE_NAME = "Butterfly";
    public  static  final int SPLASH_TIME_OUT=1000;
    public static  final int SnackbarDELAY=1000;
    public static  final int SnackbarDELAY1=200;
    public static  final int SCANNERDELAY=2000;
    public static final String NORMALWASTE = "Normalwaste";
    public static final  String ROLE = "role";
    public static String DEVICESTATE="";
    public static String DEVICESTATE2="";
    public static final String USERCREDENTIAL = "user";
    public static final String ADMINCREDENTIAL = "admin";
    public static final String ROUTEDETAIL = "RouteDetaildb";
    public static String LOGINTYPE="";
    public static String TOWN="";
    public static String SERVERTIME="";
    public static String WEIGHTSCALLING ="";
    public static final String ROUTE = "route";
    public static String Bluetoothdeviceadress="";
    public static boolean Bluetoothstate=false;
    public static boolean isappinforegound=false;
    public static boolean isdisconectrequire=false;
    public static BluetoothSocket mBluetoothSocket;
    /**
     * Set to true on every text change by the TextWatcher in this package.
     */
    public static boolean ISEDIT =false;
    public static String Composite="Composite";
    public static String Detailed="Detailed";
    public static String CODE="";
    public static String LOCALUSERID;
    public static String selected_role ="";
    public static String ROLEID="";
    public static String NAME="";
    public static String USERID="";
    public static String ROUTEHCFID="";
    public static String SUBCENTERID="";
    public static String APK_DOWNLOAD_URL="";
    public static String CBWTF="CBWTF";
    public static String SELECTEDROLE ="";
    public static String SIMCOUNT="";
    public static int ARROWPOSITION;
    /**
     * A relative path that ends with an open facilityId query parameter, so the id is appended
     * directly after it.
     */
    public static String BLOCKUSER="mobile/GetBlockedClientsForS3?facilityId=";

    public static List<History> sentDataList_excel_fn=new ArrayList<>();
    public static List<List<Bag>> sortedbaglist_excel_file=new ArrayList<>();
    public static String jsonform_sentExcelData="";

   boolean isfirst =true;

    /**
     * Returns the current epoch time in milliseconds as a decimal string, currently thirteen
     * digits long.
     */
    public static String getdateTime() {

        String time_stamp;

         time_stamp = String.valueOf(System.currentTimeMillis());

        SimpleDateFormat sdf = new SimpleDateFormat("yyMMddHHmmssZ",Locale.getDefault());
        sdf.format(new Date());
        return time_stamp;
    }

}
