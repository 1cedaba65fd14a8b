/*
 * Room row and JSON shape for one client of a trip schedule: server id, sno, clientId, name,
 * tripScheduleId, cordinates and routeId, all strings. The seven-argument constructor's parameter
 * names match the columns, which lets Room build rows through it, and dbid is set separately.
 */
package com.lanvotix.butterfly.database.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Also the Gson type of the full-trips answer, so the field names are its JSON keys. Local row key,
 * separate from the id string sent by the server.
 */
@Entity
public class GetFullTripsClientsForMobile {
    @PrimaryKey(autoGenerate = true)
    @NonNull
    private int dbid;

    /**
     * Server id in column "id"; the key is dbid and nothing makes this column unique, so repeated
     * inserts of one answer store duplicates.
     */
    @ColumnInfo(name = "id")
    private String id = "";

    @ColumnInfo(name = "sno")
    private String sno = "";

    @ColumnInfo(name = "clientId")
    private String clientId = "";

    @ColumnInfo(name = "name")
    private String name = "";

    @ColumnInfo(name = "tripScheduleId")
    private String tripScheduleId = "";

    @ColumnInfo(name = "cordinates")
    private String cordinates = "";

    @ColumnInfo(name = "routeId")
    private String routeId = "";

    /**
     * Gson builds these objects without calling this constructor, so fields the answer lacks stay
     * null instead of "", and readers must allow for null.
     */
    public GetFullTripsClientsForMobile(String id, String sno, String clientId, String name, String tripScheduleId, String cordinates, String routeId) {
        this.id = id;
        this.sno = sno;
        this.clientId = clientId;
        this.name = name;
        this.tripScheduleId = tripScheduleId;
        this.cordinates = cordinates;
        this.routeId = routeId;
    }

    public int getDbid() {
        return dbid;
    }

    public void setDbid(int dbid) {
        this.dbid = dbid;
    }

    public String getId() {
        return id;
    }

    public String getSno() {
        return sno;
    }

    public String getClientId() {
        return clientId;
    }

    public String getName() {
        return name;
    }

    public String getTripScheduleId() {
        return tripScheduleId;
    }

    public String getCordinates() {
        return cordinates;
    }

    public String getRouteId() {
        return routeId;
    }
}
