/*
 * Declares Room access to the Route table: a bulk insert that returns row ids, deleting every
 * route, observing all routes, and fetching one route by routeid.
 */
package com.lanvotix.butterfly.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.lanvotix.butterfly.database.entities.Route;

import java.util.List;

@Dao
public interface Route_dao {

    @Insert
    long[] insertroute(List<Route> route);


    @Query("delete from Route")
    void deleteroute();

    @Query("SELECT * FROM Route")
    LiveData<List<Route>> getAllRoute();

    /**
     * Returns the first matching Route, or null if none matches.
     */
    @Query("SELECT * FROM Route where routeid=:id")
    Route getroutebyid(String id);

}
