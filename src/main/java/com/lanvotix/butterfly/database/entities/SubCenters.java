/*
 * Room row for one sub-centre in table "SubCenters", built from three strings with a local id
 * generated on insert; several sub-centres can share one clientID since no index makes it unique.
 */
package com.lanvotix.butterfly.database.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A sub-centre of an HCF: clientID is the HCF's code, subcentercode the sub-centre's own code.
 */
@Entity
public class SubCenters {
    @PrimaryKey(autoGenerate = true)
    @NonNull
    private int id;

    @ColumnInfo(name = "clientID")
    private String clientID = "";

    @ColumnInfo(name = "name")
    private String name = "";

    @ColumnInfo(name = "subcentercode")
    private String subcentercode = "";

    /**
     * Argument order is name, clientID, subcentercode, unlike the field order, and swapping the
     * first two still compiles because all three are strings.
     */
    public SubCenters(String name, String clientID, String subcentercode) {
        this.name = name;
        this.clientID = clientID;
        this.subcentercode = subcentercode;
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

    public String getName() {
        return name;
    }

    public String getSubcentercode() {
        return subcentercode;
    }
}
