/*
 * Declares Room queries over the Alldata table: a bulk insert that returns the new row ids, a
 * delete of all rows, and LiveData reads that filter rows by district, by town, or by district and
 * route.
 */
package com.lanvotix.butterfly.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.lanvotix.butterfly.database.entities.Alldata;

import java.util.List;

@Dao
public interface Alldata_dao {
    @Insert
    long[] insertAlldata(List<Alldata> clientDistrictTowns);

    /**
     * Each read returns LiveData, which Room refreshes when the Alldata table changes; rows match
     * only on the columns named in each WHERE clause.
     */
    @Query("select * from Alldata where district= :district")
    LiveData<List<Alldata>>getdistrictfrtownrr(String district);

    @Query("select * from Alldata where district= :district")
    LiveData<List<Alldata>>getfromdisttownidrr(String district,String routeId);

    @Query("select * from Alldata where district= :district")
    LiveData<List<Alldata>>getfromdistrictrr(String district);

    @Query("select * from Alldata where district= :district")
    LiveData<List<Alldata>>getdistrictfrimroutedd(String district);

    @Query("select * from Alldata where district= :district")
    LiveData<List<Alldata>>getdistrictfrimroute(String district);

    @Query("select * from Alldata where district= :district")
    LiveData<List<Alldata>>getdistrictfrtowndd(String district);

    @Query("select * from Alldata where district= :district")
    LiveData<List<Alldata>>getdistrictfrtown(String district);

    @Query("select * from Alldata where town= :town")
    LiveData<List<Alldata>>getdistrictfrtowndistrict(String town,String district);

    @Query("select * from Alldata where town= :town")
    LiveData<List<Alldata>>getdistrictfrtowndistrictdd(String town,String district);

    @Query("select * from Alldata where district= :district")
    LiveData<List<Alldata>>getfromdisttownid(String district,String routeId);

    /**
     * Both district and route must equal the arguments. When nothing matches, the result is an
     * empty list, not null.
     */
    @Query("select * from Alldata where district= :district and route = :route")
    LiveData<List<Alldata>>getfromdistroutr(String district,String route);

    /**
     * Compares the district column with the argument passed as town.
     */
    @Query("select * from Alldata where district= :town")
    LiveData<List<Alldata>>getfromdistrict(String town);

    @Query("delete from Alldata")
    void deletealldata();


}
