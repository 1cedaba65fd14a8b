/*
 * Declares Room access to AssignDaysForMobile rows, which pair a routeId and a days value with a
 * TripSheduleId: clear the table, insert rows, and look up the id for one route and day.
 */
package com.lanvotix.butterfly.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.lanvotix.butterfly.database.entities.AssignDaysForMobile;

import java.util.List;

@Dao
public interface AssignDaysForMobile_dao {

    @Query("delete from AssignDaysForMobile")
    void deleteAssignDaysForMobile();

    @Insert
    void insertAssignDaysForMobile(List<AssignDaysForMobile> assignDaysForMobiles);

    @Insert
    void testinsertTripsnames(AssignDaysForMobile assignDaysForMobile);

    @Query("select TripSheduleId from AssignDaysForMobile where routeId =:routeId and days=:days")
    String getTripfromrouteandday(String days,String routeId);




}
