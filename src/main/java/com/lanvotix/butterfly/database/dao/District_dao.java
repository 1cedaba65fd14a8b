/*
 * Declares the District operations: a list insert that aborts on conflict, a delete of the whole
 * table, an observable list with one row per districtId, and a lookup of the name for a
 * districtId.
 */
package com.lanvotix.butterfly.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.lanvotix.butterfly.database.entities.District;

import java.util.List;

@Dao
public interface District_dao {
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertdistrict(List<District> district);

    @Query("DELETE FROM District")
    void deletedistrict();

    @Query("select DISTINCT * from District group by districtId")
    LiveData<List<District>> getdistrictlist();


    @Query("select districtName from District where districtId=:districtId")
    String getdistrictname(String districtId);
}
