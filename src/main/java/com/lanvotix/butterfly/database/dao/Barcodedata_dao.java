/*
 * Declares Room access to BarcodeData: insert a list of rows, observe every row as LiveData, and
 * delete all rows.
 */
package com.lanvotix.butterfly.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.lanvotix.butterfly.database.entities.BarcodeData;

import java.util.List;

@Dao
public interface Barcodedata_dao {
    @Insert
    void insertbarcode(List<BarcodeData> barcodeData);

    @Query("Select * from BarcodeData")
    LiveData<List<BarcodeData>> getAllBarcodes();

    @Query("DELETE FROM BarcodeData")
    void deletebarcode();
}
