/*
 * Room row for one district, holding its display name and its districtId string, kept in table
 * "District" because no tableName is given; the local id is separate from districtId and is
 * assigned on insert.
 */
package com.lanvotix.butterfly.database.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class District {
    /**
     * A new object has id 0, which Room treats as unset and replaces with a generated key.
     */
    @PrimaryKey(autoGenerate = true)
    @NonNull
    private int id;

    @ColumnInfo(name = "districtName")
    private String districtName = "";

    @ColumnInfo(name = "districtId")
    private String districtId = "";

    public District(String districtName, String districtId) {
        this.districtName = districtName;
        this.districtId = districtId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getDistrictId() {
        return districtId;
    }
}
