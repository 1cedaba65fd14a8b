package com.lanvotix.butterfly.database.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Also the Gson type of the barcode history answer, so the field names are its JSON keys.
 */
@Entity
public class BarcodeData {
    @PrimaryKey(autoGenerate = true)
    @NonNull
    private int id;

    @ColumnInfo(name = "barcode")
    private String barcode = "";

    @ColumnInfo(name = "status")
    private String status = "";

    /**
     * There is no no-argument constructor, so Gson skips the initializers. A barcode or status
     * missing from the answer stays null, not "".
     */
    public BarcodeData(String barcode, String status) {
        this.barcode = barcode;
        this.status = status;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBarcode() {
        return barcode;
    }

    public String getStatus() {
        return status;
    }
}
