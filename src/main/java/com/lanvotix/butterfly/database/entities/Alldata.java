package com.lanvotix.butterfly.database.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Also the Gson type of the all-data answer, so the field names are its JSON keys; name holds the
 * district name.
 */
@Entity
public class Alldata {
    /**
     * Left at 0 on new objects so that Room assigns the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @NonNull
    private int id;

    @ColumnInfo(name = "townId")
    private String townId = "";

    @ColumnInfo(name = "townName")
    private String townName = "";

    @ColumnInfo(name = "routeId")
    private String routeId = "";

    @ColumnInfo(name = "routeName")
    private String routeName = "";

    @ColumnInfo(name = "districtId")
    private String districtId = "";

    @ColumnInfo(name = "name")
    private String name = "";

    /**
     * Replaces every empty-string default, so a null argument stays null.
     */
    public Alldata(String townId, String townName, String routeId, String routeName, String districtId, String name) {
        this.townId = townId;
        this.townName = townName;
        this.routeId = routeId;
        this.routeName = routeName;
        this.districtId = districtId;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTownId() {
        return townId;
    }

    public String getTownName() {
        return townName;
    }

    public String getRouteId() {
        return routeId;
    }

    public String getRouteName() {
        return routeName;
    }

    public String getDistrictId() {
        return districtId;
    }

    public String getName() {
        return name;
    }
}
