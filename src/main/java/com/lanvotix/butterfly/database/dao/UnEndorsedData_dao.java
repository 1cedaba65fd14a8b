package com.lanvotix.butterfly.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.lanvotix.butterfly.database.entities.UnEndorsedData;

import java.util.List;

/**
 * DAO for UnEndorsedData: bulk insert, synchronous full read, full delete and delete of given rows.
 */
@Dao
public interface UnEndorsedData_dao {
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertUnendorsedata(List<UnEndorsedData> unEndorsedData);

    /**
     * This is a synchronous read, so it must run off the main thread unless main-thread queries
     * are allowed.
     */
    @Query("SELECT * FROM UnEndorsedData")
    List<UnEndorsedData> getallUnendorsedata();

    @Query("DELETE FROM UnEndorsedData")
    void deleteUnendorsedata();

    @Delete
    void deleteUnendorsedata(List<UnEndorsedData> sent);


}
