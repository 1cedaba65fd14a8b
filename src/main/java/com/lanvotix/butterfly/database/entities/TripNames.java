package com.lanvotix.butterfly.database.entities;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class TripNames {

    /**
     * Room-generated key, separate from ID. The constructor leaves it at 0 until an insert assigns
     * it.
     */
    @PrimaryKey(autoGenerate = true)
    private int dbid;
    private String ID = "";
    private String NAME = "";

    public TripNames(String ID, String NAME) {
        this.ID = ID;
        this.NAME = NAME;
    }

    public int getDbid() {
        return dbid;
    }

    public void setDbid(int dbid) {
        this.dbid = dbid;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }
}
