/*
 * Room DAO for Trips: list and single inserts that abort on conflict, a full delete, an observable
 * list of all trips, and a lookup by ROUTEID.
 */
package com.lanvotix.butterfly.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.lanvotix.butterfly.database.entities.Trips;

import java.util.List;

@Dao
public interface Trip_dao {

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertTrips(List<Trips> trips);

    @Query("Delete from Trips")
    void deleteTrips();

    /**
     * Room returns the first matching row, or null when none matches.
     */
    @Query("SELECT * FROM Trips WHERE ROUTEID = :id")
    Trips getTripbyroute(String id);
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void testinsertTrips(Trips trips);

    @Query("Select * from Trips")
    LiveData<List<Trips>> testalltrip();

}
