/*
 * Room row pairing a barcode with two user ids, user_id and localuser_id, in table "LocalBarCode";
 * no index makes barcode unique, so the same code can be stored more than once.
 */
package com.lanvotix.butterfly.database.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class LocalBarCode {
    /**
     * Zero on a new object; Room generates the key on insert and uses setId when it reads rows
     * back.
     */
    @PrimaryKey(autoGenerate = true)
    @NonNull
    private int id;

    @ColumnInfo(name = "barcode")
    private String barcode = "";

    @ColumnInfo(name = "user_id")
    private String user_id = "";

    @ColumnInfo(name = "localuser_id")
    private String localuser_id = "";

    public LocalBarCode(String barcode, String user_id, String localuser_id) {
        this.barcode = barcode;
        this.user_id = user_id;
        this.localuser_id = localuser_id;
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

    public String getUser_id() {
        return user_id;
    }

    public String getLocaluser_id() {
        return localuser_id;
    }
}
