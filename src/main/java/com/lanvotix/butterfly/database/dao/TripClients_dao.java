/*
 * Room DAO for TripClients: a batch insert that aborts on a conflict, removal of every row, and an
 * observable list of rows whose TRIPID equals the given value.
 */
package com.lanvotix.butterfly.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.lanvotix.butterfly.database.entities.TripClients;

import java.util.List;

@Dao
public interface TripClients_dao {
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertTripclients(List<TripClients> tripclients);

    @Query("Delete from TripClients")
    void deleteTripClients();

    @Query("select * from TripClients where TRIPID=:e")
    LiveData<List<TripClients>> getTripclientbytrip(String e);
}
