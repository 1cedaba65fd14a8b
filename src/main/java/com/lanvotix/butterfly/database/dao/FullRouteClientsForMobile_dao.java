/*
 * Declares the operations on GetFullRouteClientsForMobile rows: inserting a list or a single
 * entity with abort on conflict, deleting the whole table, and observing, as LiveData that follows
 * table changes, the rows whose routeId equals a given value.
 */
package com.lanvotix.butterfly.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.lanvotix.butterfly.database.entities.GetFullRouteClientsForMobile;

import java.util.List;

@Dao
public interface FullRouteClientsForMobile_dao {
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertGetFullRouteClientsForMobile(List<GetFullRouteClientsForMobile> getFullRouteClientsForMobileList);

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void testinsertTripsnames(GetFullRouteClientsForMobile getFullRouteClientsForMobileList);

    @Query("DELETE FROM GetFullRouteClientsForMobile")
    void deleteGetFullRouteClientsForMobile();

    @Query("select * from GetFullRouteClientsForMobile where routeId =:routeId")
    LiveData<List<GetFullRouteClientsForMobile>> getFullrouteofRoute(String routeId);

}
