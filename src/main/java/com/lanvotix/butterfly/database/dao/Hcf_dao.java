/*
 * Declares Room queries over the hcf table: a bulk insert, a full delete, lookups filtered by
 * district, town and route, and single-value lookups keyed on hcf_id. Methods returning LiveData
 * are observed and run their query again when the table changes. The other methods run once per
 * call and return their result directly.
 */
package com.lanvotix.butterfly.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.lanvotix.butterfly.database.entities.HCF;

import java.util.List;

@Dao
public interface Hcf_dao {

    @Insert
    public void intserthcf(List<HCF> hcf);

    @Query("select * from hcf")
    public LiveData<List<HCF>> getAllHcf();

    /**
     * Returns the same rows as getAllHcf, and getAllhcffrag runs the same SQL without LiveData.
     */
    @Query("select * from hcf")
    public LiveData<List<HCF>> getAllhcf();

    @Query("select * from hcf")
    public List<HCF> getAllhcffrag();

    @Query("delete from hcf")
    public void deletehcf();

    @Query("select * from hcf where Dist_id=:dist")
    public LiveData<List<HCF>> gethcffromdistrict(String dist);

    @Query("select * from hcf where route_id =:routeid")
    public LiveData<List<HCF>> gethcffromroute(String routeid);

    @Query("select * from hcf" +
            " where Dist_id=:dist and route_id =:routeid")
    public LiveData<List<HCF>> gethcffromdistrictroute(String dist, String routeid);

    @Query("select * from hcf where town_id=:townid and route_id =:routeid")
    public LiveData<List<HCF>> gethcftownroute(String townid, String routeid);

    /**
     * Parameters bind by name, so the argument order (districtid, townid, routeid) need not match
     * their order in the WHERE clause.
     */
    @Query("select * from hcf where town_id=:townid and Dist_id=:districtid and route_id =:routeid")
    public LiveData<List<HCF>> gethcffromtown(String districtid, String townid, String routeid);

    /**
     * Returns null when no row has that hcf_id; if several rows match, the first row's value is
     * returned.
     */
    @Query("select town_id from hcf where hcf_id=:hcfname")
    public String gettownid(String hcfname);

    @Query("select name from hcf where hcf_id=:hcfname")
    public String getname(String hcfname);

    @Query("select Dist_id from hcf where hcf_id=:hcfname")
    public String getdistrictid(String hcfname);

    @Query("select count(*) from hcf")
    public int getcount();

    /**
     * A result of 0 means hcf_id is absent, and a result above 1 means it repeats in the table.
     */
    @Query("select count(*) from hcf where hcf_id=:hcfname")
    public int getmatchedcount(String hcfname);

    @Query("select * from hcf where hcf_id=:hcfid")
    public LiveData<HCF> gethcfdata(String hcfid);

    @Query("select * from hcf where Dist_id=:districtid and town_id=:townid")
    public LiveData<List<HCF>> gethcffromdistricttown(String districtid, String townid);

    /**
     * Overload of the three-argument gethcffromtown that filters on town_id alone.
     */
    @Query("select * from hcf where town_id=:townid")
    public LiveData<List<HCF>> gethcffromtown(String townid);

    @Query("select * from hcf where route_id=:routeid")
    public LiveData<List<HCF>> gethcfbyroute(String routeid);
}
