/*
 * Room DAO for TripNames with two operations: insert a whole list, aborting on a conflict, and
 * delete every row.
 */
package com.lanvotix.butterfly.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.lanvotix.butterfly.database.entities.TripNames;

import java.util.List;

@Dao
public interface TripName_dao {

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertTripsName(List<TripNames> town);

    @Query("Delete from TripNames")
    void deleteTripsnames();

}
