/*
 * Declares Room access to the LocalBarCode table: single and list inserts, deletion by barcode
 * value, and reads of all rows or of the rows matching one barcode.
 */
package com.lanvotix.butterfly.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.lanvotix.butterfly.database.entities.LocalBarCode;

import java.util.List;

@Dao
public interface LocalBarcodedata_dao {

    @Insert
    void insertbarcode(LocalBarCode localBarCode);

    /**
     * Returns one row id per inserted item, in list order.
     */
    @Insert
    long[] insertbarcode(List<LocalBarCode> localBarCode);

    @Query("DELETE FROM LocalBarCode WHERE barcode=:barcode")
    void deletebarcode(String barcode);

    @Query("Select * from LocalBarCode")
    List<LocalBarCode> getAllBarcodes();

    @Query("SELECT * FROM  LocalBarCode WHERE barcode=:input_barcode")
    List<LocalBarCode> getSingleBarcodes(String input_barcode);
}
