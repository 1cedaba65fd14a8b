/*
 * Room row for one item with a colour code, its weight and a barcode, all as text, so weight has
 * to be parsed before any arithmetic and can hold any string.
 */
package com.lanvotix.butterfly.database.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.lanvotix.butterfly.utils.Constants;

/**
 * The table name comes from Constants.NORMALWASTE, so any query on this table has to use that same
 * constant value.
 */
@Entity(tableName = Constants.NORMALWASTE)
public class Normalwaste {
    @PrimaryKey(autoGenerate = true)
    @NonNull
    private int id;

    @ColumnInfo(name = "colorcode")
    private String colorcode = "";

    @ColumnInfo(name = "weight")
    private String weight = "";

    @ColumnInfo(name = "barcode")
    private String barcode = "";

    public Normalwaste(String colorcode, String weight, String barcode) {
        this.colorcode = colorcode;
        this.weight = weight;
        this.barcode = barcode;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getColorcode() {
        return colorcode;
    }

    public String getWeight() {
        return weight;
    }

    public String getBarcode() {
        return barcode;
    }
}
