/*
 * Keeps the app's session state in one private SharedPreferences file: login flags and user name,
 * data URL, facility name, printer address, schedule and endorsement identifiers, and a
 * Gson-serialized list of GS_Hcfsataus. Each setter writes through one shared editor and commits
 * synchronously, so the value is on disk when the call returns. Getters return a fixed default for
 * an absent key, either null or "". logout wipes the file but carries the data URL and facility
 * name across, blanks the printer address and starts LoginActivity in a fresh task.
 */
package com.lanvotix.butterfly.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.lanvotix.butterfly.LoginActivity;
import com.lanvotix.butterfly.model.GS_Hcfsataus;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SessionManager {
    // Shared Preferences keys
    public static final String NAME="name";
    public static final String ENDORSEID="endorseid";
    public static final String SCHEDULETYPE="scheduletype";
    public static final String PREVIOUSHCF="previoushcf";
    public static final String NEXTHCF="nexthcf";
    public static final String NEXTHCFLIST="nexthcflist";
    public static final String PASSWORD="password";
    public static final String SERVERTIME="servertime";
    public static final String DATA_URL="dataUrl";
    public static final String FAC_NAME="fname";
    SharedPreferences pref;
    /**
     * Created once in the constructor and reused by every setter, so any pending edit is written
     * by whichever method commits next.
     */
    SharedPreferences.Editor editor;
    Context context;
    /**
     * 0 is the value of Context.MODE_PRIVATE, so the file is readable only by this app.
     */
    int PRIVATE_MODE = 0;
    public static final String USER_NAME = "username";
    public static final String PRINTADDRESS = "print_deviceaddress";
    public static final String ISAPPINFOREGROND = "isappinforeground";
    // Shared preferences file name
    private static final String PREF_NAME = "Butterfly App";
    private static final String IS_LOGIN = "IsLoggedIn";
    private static final String IS_USER = "isuser";

    // Constructor
    public SessionManager(Context context) {
        this.context = context;
        pref = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    public void setFAC_Name(String fname){
        editor.putString(FAC_NAME, fname);
        editor.commit();
    }

    public String getFACName(){
        return pref.getString(FAC_NAME, "");
    }

    public void setDataUrl(String dataurl){
        editor.putString(DATA_URL, dataurl);
        editor.commit();
    }

    public String getDataUrl(){
        // Returns null, not "", when no URL has been saved, so callers must check for null.
        return pref.getString(DATA_URL, null);
    }
    public String getPrinterAddress() {
        return pref.getString(PRINTADDRESS, null);
    }

     public void setName( String name){
        editor.putString(NAME, name);
        editor.commit();
    }

    public void setPrinterAddress(String address){
        editor.putString(PRINTADDRESS, address);
        editor.commit();
    }


    public String getName(){
        return pref.getString(NAME, null);
    }

    public void setIsappinforegrond( boolean value){
        editor.putBoolean(ISAPPINFOREGROND, value);
        editor.commit();
    }

    public boolean getIsappinforegrond(){
        // Defaults to false, which is also what every read returns after logout until the flag is
        // set again.
        return pref.getBoolean(ISAPPINFOREGROND, false);
    }

    /**
     * Create login session. The password is not kept: nothing reads it back, and one kept by an
     * earlier session is removed.
     */
    public void createLoginSession(boolean isuser, String username, String password) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putBoolean(IS_USER, isuser);
        editor.putString(USER_NAME, username);
        // Removing the key means a later getLoginsettion reports a null password.
        editor.remove(PASSWORD);
        editor.commit();
    }

    /**
     * Builds a new map on each call; the user name is null before the first login or after logout,
     * and the password entry is null after any createLoginSession.
     */
    public HashMap<String, String> getLoginsettion(){
        HashMap<String, String> LoginDetail = new HashMap<String, String>();
        LoginDetail.put(USER_NAME, pref.getString(USER_NAME, null));
        LoginDetail.put(PASSWORD, pref.getString(PASSWORD, null));

        return LoginDetail;
    }

    public String getservertime(){
        return pref.getString(SERVERTIME, "");
    }

    public void setservertime( String servertime){
        editor.putString(SERVERTIME, servertime);
        editor.commit();
    }

    /**
     * Get login Status
     */
    public boolean isLoggedIn(){
        return pref.getBoolean(IS_LOGIN, false);
    }


    /**
     * Get Type of User
     */
    public boolean isUser(){
        return pref.getBoolean(IS_USER, false);
    }


    /**
     * Clear session details
     */
    public void logout() {
        // Both values are read before clear(), because clear() would erase them and the reads
        // would then return the defaults.
        String url=getDataUrl();
        String fname =getFACName();
        editor.clear();
        editor.commit();
        setDataUrl(url);
        setFAC_Name(fname);
        // Stored as an empty string rather than removed, so getPrinterAddress returns "" instead
        // of null after logout.
        setPrinterAddress("");
        Intent i = new Intent(context, LoginActivity.class);
        // NEW_TASK lets a non-activity context start the screen, and CLEAR_TASK drops existing
        // activities so Back cannot return to the logged-out screens.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(i);
    }

    public List<GS_Hcfsataus> getNextHcflist(Context context) {
        List<GS_Hcfsataus> defaultlist = new ArrayList<>();
        Gson gson = new Gson();
        Type type = new TypeToken<List<GS_Hcfsataus>>() {}.getType();
        // With no list saved the stored text is "", and Gson returns null for empty input, so
        // callers receive null rather than an empty list.
        String json = pref.getString(NEXTHCFLIST, "");
        List<GS_Hcfsataus> dataArrlist = gson.fromJson(json, type);
        return dataArrlist;
    }

    public void setNextHcflist( List<GS_Hcfsataus> dataList){
        Gson gson = new Gson();
        // A null list serializes to the text "null", which getNextHcflist reads back as null.
        String json = gson.toJson(dataList);
        editor.putString(NEXTHCFLIST, json);
        editor.commit();
    }

    public void setNexthcf(String enodrseid){
        editor.putString(NEXTHCF, enodrseid);
        editor.commit();
    }

    public String getNexthcf(){
        return pref.getString(NEXTHCF, "");
    }

    public void setPrevioushcf(String enodrseid){
        editor.putString(PREVIOUSHCF, enodrseid);
        editor.commit();
    }

    public String getPrevioushcf(){
        return pref.getString(PREVIOUSHCF, "");
    }

    public void setScheduletype(String enodrseid){
        editor.putString(SCHEDULETYPE, enodrseid);
        editor.commit();
    }


    public String getScheduletype(){
        return pref.getString(SCHEDULETYPE, "");
    }

    public void setEndorseid( String enodrseid){
        editor.putString(ENDORSEID, enodrseid);
        editor.commit();
    }

    public String getEndorseid(){
        return pref.getString(ENDORSEID, "");
    }

    public void setisIntentServiceRunning( boolean runningservice){
        // This key has no named constant. logout clears it like any other, so it reads false
        // afterwards.
        editor.putBoolean("isIntentServiceRunning", runningservice);
        editor.commit();
    }

    public boolean getisIntentServiceRunning(){
        return pref.getBoolean("isIntentServiceRunning", false);
    }

    public void setAPKurl(String url){
        // The key "url" is separate from DATA_URL, so logout does not keep the APK URL; it reads
        // "" afterwards.
        editor.putString("url",url );
        editor.commit();
    }
    public String getApkUrl(){
        return pref.getString("url", "");
    }
}
