package com.lanvotix.butterfly.database.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class HCF {
    /**
     * Not set by the constructor; it stays 0 until Room assigns a generated key on insert or setId
     * is called.
     */
    @PrimaryKey(autoGenerate = true)
    @NonNull
    private int id;


    @NonNull
    private String clientID = "";

    @ColumnInfo(name = "Name")
    private String name = "";

    @ColumnInfo(name = "districtId")
    private String districtId = "";


    @ColumnInfo(name = "townID")
    private String townID = "";

    @ColumnInfo(name = "routeID")
    private String routeID = "";

    @ColumnInfo(name = "cordinates")
    private String cordinates = "";

    public HCF(String clientID, String name, String districtId, String townID, String routeID, String cordinates) {
        this.clientID = clientID;
        this.name = name;
        this.districtId = districtId;
        this.townID = townID;
        this.routeID = routeID;
        this.cordinates = cordinates;
    }

    /**
     * Normalises on read: null, "", "," and "00,00" all become "00.00,00.00", and that value is
     * stored back into the field, so this never returns null. Any other string is returned
     * unchanged, whatever its shape. For example, an HCF built with cordinates "," returns
     * "00.00,00.00" here and keeps that value afterwards.
     */
    public String getCordinates() {
        if (cordinates == null) {
            cordinates = "00.00,00.00";
        } else if (cordinates.equals("") || cordinates.equals(",") || cordinates.equals("00,00")) {
            cordinates = "00.00,00.00";
        }
        return cordinates;
    }

    public void setCordinates(String cordinates) {
        this.cordinates = cordinates;
    }

    public String getRouteID() {
        return routeID;
    }

    public void setRouteID(String routeID) {
        this.routeID = routeID;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getClientID() {
        return clientID;
    }

    public void setClientID(String clientID) {
        this.clientID = clientID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public String getTownID() {
        return townID;
    }

    public void setTownID(String townID) {
        this.townID = townID;
    }
}
