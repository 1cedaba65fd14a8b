/*
 * Room DAO for TripFullroutes offering a batch insert that aborts on conflict, a full delete and
 * two lookups by column value.
 */
package com.lanvotix.butterfly.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.lanvotix.butterfly.database.entities.TripFullroutes;

import java.util.List;

@Dao
public interface TripFullroutes_dao {
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertTripfullroute(List<TripFullroutes> tripfullroutes);

    /**
     * GROUP BY ROUTEPOSITION keeps one row per position for the trip, so rows repeating a position
     * collapse into one entry.
     */
    @Query("SELECT * FROM TripFullroutes WHERE TRIPID=:e Group by ROUTEPOSITION")
    LiveData<List<TripFullroutes>> getTrripfullroutes(String e);

    @Query("Delete from TripFullroutes")
    void deleteTripfullroutes();

    @Query("select DISTINCT ROUTEPOSITION from TripFullroutes where ROUTEID=:e")
    String getpositionfromrouteid(String e);
}
