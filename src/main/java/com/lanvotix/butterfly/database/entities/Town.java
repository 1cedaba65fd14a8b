/*
 * Room row for one town, linking its name and townId with a districtid and the routeId and
 * routeName of a route; all five are text, and the local id is generated on insert.
 */
package com.lanvotix.butterfly.database.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class Town {
    @PrimaryKey(autoGenerate = true)
    @NonNull
    private int id;

    @ColumnInfo(name = "townname")
    private String townname = "";

    @ColumnInfo(name = "townId")
    private String townId = "";

    @ColumnInfo(name = "districtid")
    private String districtid = "";

    @ColumnInfo(name = "routeId")
    private String routeId = "";

    @ColumnInfo(name = "routeName")
    private String routeName = "";

    /**
     * The five strings are positional and of one type, so the order townname, townId, districtid,
     * routeId, routeName must be kept at each call; a swap compiles but stores values in the wrong
     * columns.
     */
    public Town(String townname, String townId, String districtid, String routeId, String routeName) {
        this.townname = townname;
        this.townId = townId;
        this.districtid = districtid;
        this.routeId = routeId;
        this.routeName = routeName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTownname() {
        return townname;
    }

    public String getTownId() {
        return townId;
    }

    public String getDistrictid() {
        return districtid;
    }

    public String getRouteId() {
        return routeId;
    }

    public String getRouteName() {
        return routeName;
    }
}
