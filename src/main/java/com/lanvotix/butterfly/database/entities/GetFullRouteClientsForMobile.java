/*
 * Room row and JSON shape for one client on a route: its server id, routeId, sno, clientId,
 * cordinates and name, all kept as strings. Room builds objects through the six-argument
 * constructor, whose parameter names match the columns, and sets dbid through its setter.
 */
package com.lanvotix.butterfly.database.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Also the Gson type of the full-route answer, so the field names are its JSON keys. Local row key,
 * separate from the id string sent by the server.
 */
@Entity
public class GetFullRouteClientsForMobile {
    @PrimaryKey(autoGenerate = true)
    @NonNull
    private int dbid;

    /**
     * Stored in column "id" while the primary key is dbid, and no index makes it unique, so two
     * rows can hold the same server id.
     */
    @ColumnInfo(name = "id")
    private String id = "";

    @ColumnInfo(name = "routeId")
    private String routeId = "";

    @ColumnInfo(name = "sno")
    private String sno = "";

    @ColumnInfo(name = "clientId")
    private String clientId = "";

    @ColumnInfo(name = "cordinates")
    private String cordinates = "";

    @ColumnInfo(name = "name")
    private String name = "";

    /**
     * Gson does not call this constructor because it takes arguments, so the "" initializers are
     * skipped and a key missing from the answer leaves its field null.
     */
    public GetFullRouteClientsForMobile(String id, String routeId, String sno, String clientId, String cordinates, String name) {
        this.id = id;
        this.routeId = routeId;
        this.sno = sno;
        this.clientId = clientId;
        this.cordinates = cordinates;
        this.name = name;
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

    public String getRouteId() {
        return routeId;
    }

    public String getSno() {
        return sno;
    }

    public String getClientId() {
        return clientId;
    }

    public String getCordinates() {
        return cordinates;
    }

    public String getName() {
        return name;
    }
}
