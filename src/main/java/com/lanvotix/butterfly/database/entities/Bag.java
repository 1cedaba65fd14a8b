/*
 * Holds one collected bag record: identifying codes, weight, client, location, collection details,
 * user and role strings and a server status. Every field is a String except the integer id and the
 * collection date. Values arrive through the one constructor and are then read or changed through
 * plain getters and setters. The class is Serializable, so an instance can be passed whole where
 * Java serialization is used. Fields carry Room column annotations, and the collection date goes
 * through DateConverter, which stores it as a millisecond count and turns a null on either side
 * into the epoch.
 */
package com.lanvotix.butterfly.database.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.lanvotix.butterfly.database.type_converters.DateConverter;

import java.io.Serializable;
import java.util.Date;

public class Bag implements Serializable {
    @PrimaryKey(autoGenerate = true)
    @NonNull
    private int id;

    /**
     * Converted by DateConverter. A null here is written as 0 milliseconds, and a stored null
     * reads back as the epoch date rather than null, so a loaded record never has a null date.
     */
    @TypeConverters(DateConverter.class)
    private Date collectionDate;

    /**
     * Declared non-null with an empty-string default, but the constructor overwrites that default
     * with whatever imeiCode it is given.
     */
    @PrimaryKey
    @NonNull
    private String imeiCode = "";

    @ColumnInfo(name = "barcode")
    private String barcode = "";

    @ColumnInfo(name = "weight")
    private String weight = "";


    @ColumnInfo(name = "clientId")
    private String clientId = "";


    @ColumnInfo(name = "colourcode")
    private String colourcode = "";

    @ColumnInfo(name = "location")
    private String location = "";

    @ColumnInfo(name = "collectionType")
    private String collectionType = "";

    @ColumnInfo(name = "mode")
    private String mode = "";


    @ColumnInfo(name = "subcenter")
    private String subcenter = "";

    @ColumnInfo(name = "completebarcode")
    private String completebarcode = "";

    @ColumnInfo(name = "serverstatus")
    private String serverstatus = "";

    @ColumnInfo(name = "userId")
    private String userId = "";

    @ColumnInfo(name = "localuserid")
    private String localuserid = "";

    @ColumnInfo(name = "selectedrole")
    private String selectedrole = "";

    @ColumnInfo(name = "usertype")
    private String usertype = "";

    @ColumnInfo(name = "tempsubcenter")
    private String tempsubcenter = "";

    @ColumnInfo(name = "tempbarcode")
    private String tempbarcode = "";

    @ColumnInfo(name = "subcentername")
    private String subcentername;

    @ColumnInfo(name = "isFrom")
    private String isFrom;

    @ColumnInfo(name = "uid")
    private String uid;


    /**
     * Assigns every field except id. The empty-string defaults on the fields are always
     * overwritten here, so a null argument leaves that field null. The argument order differs from
     * the field order: subcentername comes before tempbarcode, and both are Strings, so swapping
     * them still compiles.
     */
    public Bag(@NonNull String imeiCode, String barcode, String weight, String clientId, String colourcode,
               Date collectionDate, String location, String collectionType, String mode, String subcenter,
               String completebarcode, String serverstatus, String userId, String localuserid, String selectedrole, String usertype, String tempsubcenter, String subcentername, String tempbarcode, String isFrom, String uid) {

        this.imeiCode = imeiCode;
        this.barcode = barcode;
        this.weight = weight;
        this.clientId = clientId;
        this.colourcode = colourcode;
        this.collectionDate = collectionDate;
        this.location = location;
        this.collectionType = collectionType;
        this.mode = mode;
        this.subcenter = subcenter;
        this.completebarcode = completebarcode;
        this.serverstatus = serverstatus;
        this.userId = userId;
        this.localuserid = localuserid;
        this.selectedrole = selectedrole;
        this.usertype = usertype;
        this.tempsubcenter = tempsubcenter;
        this.subcentername = subcentername;
        this.tempbarcode = tempbarcode;
        this.isFrom = isFrom;
        this.uid = uid;


    }

    /**
     * subcentername, tempbarcode, isFrom, tempsubcenter, usertype and uid have getters but no
     * setters, so each keeps the value given at construction.
     */
    public String getSubcentername() {
        return subcentername;
    }

    public String getTempbarcode() {
        return tempbarcode;
    }

    public String getIsFrom() {
        return isFrom;
    }

    public String getTempsubcenter() {
        return tempsubcenter;
    }

    public String getSelectedrole() {
        return selectedrole;
    }

    public void setSelectedrole(String selectedrole) {
        this.selectedrole = selectedrole;
    }

    public String getLocaluserid() {
        return localuserid;
    }

    public void setLocaluserid(String localuserid) {
        this.localuserid = localuserid;
    }

    public String getUserId() {
        return userId;
    }

    public String getUid() {
        return uid;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getServerstatus() {
        return serverstatus;
    }

    public void setServerstatus(String serverstatus) {
        this.serverstatus = serverstatus;
    }

    public String getCompletebarcode() {
        return completebarcode;
    }

    public void setCompletebarcode(String completebarcode) {
        this.completebarcode = completebarcode;
    }

    public String getUsertype() {
        return usertype;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImeiCode() {
        return imeiCode;
    }

    public void setImeiCode(String imeiCode) {
        this.imeiCode = imeiCode;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    /**
     * Turns a null or empty client id into "0" and writes it back into the field, so the first
     * call changes the object. For example, a Bag built with clientId "" returns "0" here and
     * holds "0" from then on, including if it is serialized afterwards. If setClientId later
     * stores "" again, the next call replaces it again.
     */
    public String getClientId() {
        if (clientId == null || clientId.equals("")) {
            clientId = "0";
        }
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getColourcode() {
        return colourcode;
    }

    public void setColourcode(String colourcode) {
        this.colourcode = colourcode;
    }

    public Date getCollectionDate() {
        return collectionDate;
    }

    public void setCollectionDate(Date collectionDate) {
        this.collectionDate = collectionDate;
    }


    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getCollectionType() {
        return collectionType;
    }

    public void setCollectionType(String collectionType) {
        this.collectionType = collectionType;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getSubcenter() {
        return subcenter;
    }

    public void setSubcenter(String subcenter) {
        this.subcenter = subcenter;
    }
}
