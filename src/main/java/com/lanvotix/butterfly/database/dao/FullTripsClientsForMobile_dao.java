/*
 * Declares the operations on GetFullTripsClientsForMobile rows: a list insert and a single-entity
 * insert, both aborting on conflict, a delete of the whole table, and a LiveData query that
 * filters rows by route and by trip schedule.
 */
package com.lanvotix.butterfly.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.lanvotix.butterfly.database.entities.GetFullTripsClientsForMobile;

import java.util.List;

@Dao
public interface FullTripsClientsForMobile_dao {

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertFullTripsClientsForMobile(List<GetFullTripsClientsForMobile> getFullTripsClientsForMobileList);

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void testinsertTripsnames(GetFullTripsClientsForMobile getFullTripsClientsForMobileList);

    @Query("DELETE FROM GetFullTripsClientsForMobile")
    void deleteFullTripsClientsForMobile();

    /**
     * Both routeId and tripScheduleId must match; a null for either matches no row and gives an empty
     * list.
     */
    @Query("select * from GetFullTripsClientsForMobile where routeId =:routeId and tripScheduleId= :tripid")
    LiveData<List<GetFullTripsClientsForMobile>> getFullTripofRoute(String routeId, String tripid);
}
