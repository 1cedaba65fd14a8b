/*
 * Declares Room queries for the Bag table, whose rows carry clerk, user, client, route and town
 * ids, a date, an amount and a sendstatus. It covers inserts, deletes, reads filtered by those ids
 * and by date range, and updates that set sendstatus. Many filters use LIKE with the argument
 * wrapped in %, so they match substrings. Many results sort by amount read as a number.
 */
package com.lanvotix.butterfly.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Transaction;

import com.lanvotix.butterfly.database.entities.Bag;

import java.util.Date;
import java.util.List;

@Dao
public interface Bag_dao {
    /**
     * Inserts the list in one call and returns the new row ids in list order.
     */
    @Insert
    long[] insertbag(List<Bag> bags);


    @Insert
    void insertsinglebag(Bag bag);

    /**
     * Removes at most 400 rows whose sendstatus differs from the argument. Rows with a null
     * sendstatus stay, since != against NULL is never true.
     */
    @Query("DELETE FROM Bag WHERE sendstatus !=:usern Limit 400")
    void deleteallSENDbags(String usern);

    @Query("DELETE FROM Bag")
    void deleteallbags();

    @Transaction
    @Query("Select * from Bag Limit 400")
    List<Bag> getUnsendBagsBy10(String userId, String centerId, String routeId, String townId);

    @Transaction
    @Query("Select count(*) from Bag")
    int getUnSendBagsCount();


    @Transaction
    @Query("Select * from Bag where user_id=:userId and client_id=:clintId and town_id=:townId")
    List<Bag> getallUnsendBags(String userId, String clintId, String townId);

    @Transaction
    @Query("Select * from Bag where user_id=:userId and clerk_id=:clerkId")
    LiveData<List<Bag>> getallBag(String userId, String clerkId);

    /**
     * Requires an exact match on all four ids and a fixed 'pending' status. CAST(amount AS
     * INTEGER) sorts amounts as numbers, so "100" comes before "95"; a text sort DESC would put
     * "95" first.
     */
    @Transaction
    @Query(value="Select * from Bag where clerk_id=:userId and client_id=:centerId and route_id=:routeId and town_id=:townId and sendstatus='pending' ORDER BY CAST(amount AS INTEGER) DESC")
    List<Bag> getallUnsendBagsofuser(String userId, String centerId, String routeId, String townId,String sendstatus);

    @Transaction
    @Query(value="Select * from Bag where clerk_id=:userId and client_id=:centerId and route_id=:routeId and town_id=:townId and sendstatus='pending' ORDER BY CAST(amount AS INTEGER) DESC")
    int getallUnsendBagsofusercount(String userId, String centerId, String routeId, String townId,String sendstatus);


    /**
     * client_id is a substring match, while clerk, route and status must equal their arguments.
     */
    @Transaction
    @Query(value="Select * from Bag where clerk_id=:userId and client_id LIKE '%' || :centerId || '%' and route_id=:routeId and sendstatus=:str  ORDER BY CAST(amount AS INTEGER) DESC")
    List<Bag> admingetallUnsendBagsofuser(String userId, String centerId, String routeId,String str);

    /**
     * Each argument is wrapped in %, so it matches anywhere in the column: centerId "12" matches
     * "112" and "120". A null argument makes the pattern null and matches no row, and rows with a
     * null column never match.
     */
    @Transaction
    @Query(value="Select count(*) from Bag where clerk_id LIKE '%' || :userId || '%' and client_id LIKE '%' || :centerId || '%' and route_id LIKE '%' || :routeId || '%' and town_id LIKE '%' || :townId || '%'")
    int admingetallUnsendBagsofusercount(String userId, String centerId, String routeId, String townId);


    @Transaction
    @Query(value="Select * from Bag where clerk_id LIKE '%' || :userId || '%' and client_id LIKE '%' || :centerId || '%' and route_id LIKE '%' || :routeId || '%'  ORDER BY CAST(amount AS INTEGER) DESC")
    List<Bag> admingetallUnsendBagsofuserEndorseData(String userId, String centerId, String routeId);

    /**
     * Uses the same substring filters, limited to rows whose sendstatus is exactly 'Completed'.
     * LIKE ignores ASCII case, but = does not.
     */
    @Transaction
    @Query(value="Select * from Bag where clerk_id LIKE '%' || :userId || '%' and client_id LIKE '%' || :centerId || '%' and route_id LIKE '%' || :routeId || '%' and sendstatus='Completed'  ORDER BY CAST(amount AS INTEGER) DESC")
    List<Bag> admingetallUnsendBagsofuserEndorseDataoffline(String userId, String centerId, String routeId);

    @Transaction
    @Query(value="Select * from Bag where clerk_id LIKE '%' || :userId || '%' and client_id LIKE '%' || :centerId || '%' and route_id LIKE '%' || :routeId || '%'  ORDER BY CAST(amount AS INTEGER) DESC")
    List<Bag> getallUnsendBagsofuserEndorse( String userId, String centerId, String routeId,String sendstatus);


    @Transaction
    @Query(value="Select * from Bag where clerk_id LIKE '%' || :userId || '%' and client_id LIKE '%' || :centerId || '%' and route_id LIKE '%' || :routeId || '%' and sendstatus=:sendstatus ORDER BY CAST(amount AS INTEGER) DESC")
    List<Bag> getallsendBagsofuserEndorseData( String userId, String centerId, String routeId,String sendstatus);

    /**
     * BETWEEN includes both end dates. distinct keeps each client_id once, and the LiveData reruns
     * when Bag changes.
     */
    @Query("Select distinct client_id from Bag where date between :startDate and :endDate ")
    LiveData<List<String>> getclientids(Date startDate, Date endDate);

    /**
     * distinct applies to the three selected columns together, so one client_id appears once for
     * each different pair of sub-center values.
     */
    @Query("Select distinct client_id,PrimerySubCenter,SubCenter from Bag where date between :startDate and :endDate ")
    LiveData<List<Bag>> getclientidsandsubcenters(Date startDate, Date endDate);

    /**
     * Six substring filters plus an inclusive date range. These four report queries differ only in
     * that the last one sorts by numeric amount.
     */
    @Query("Select * from Bag where username LIKE '%' || :userName || '%' and date between :startDate and :toDate and user_id LIKE '%' || :userId || '%' and client_id LIKE '%' || :centerId || '%' and route_id LIKE '%' || :routeId || '%' and town_id LIKE '%' || :townId || '%'")
    List<Bag> adminsentgetinbetweendata2( String userName, Date startDate, Date toDate, String userId, String centerId, String routeId, String townId);

    @Query("Select * from Bag where username LIKE '%' || :userName || '%' and date between :startDate and :toDate and user_id LIKE '%' || :userId || '%' and client_id LIKE '%' || :centerId || '%' and route_id LIKE '%' || :routeId || '%' and town_id LIKE '%' || :townId || '%'")
    List<Bag> adminunsentgetinbetweendata2( String userName, Date startDate, Date toDate, String userId, String centerId, String routeId, String townId);

    @Query("Select * from Bag where username LIKE '%' || :userName || '%' and date between :startDate and :toDate and user_id LIKE '%' || :userId || '%' and client_id LIKE '%' || :centerId || '%' and route_id LIKE '%' || :routeId || '%' and town_id LIKE '%' || :townId || '%'")
    List<Bag> sentgetinbetweendata2( String userName, Date startDate, Date toDate, String userId, String centerId, String routeId, String townId);

    @Query("Select * from Bag where username LIKE '%' || :userName || '%' and date between :startDate and :toDate and user_id LIKE '%' || :userId || '%' and client_id LIKE '%' || :centerId || '%' and route_id LIKE '%' || :routeId || '%' and town_id LIKE '%' || :townId || '%' ORDER BY CAST(amount AS INTEGER) DESC")
    List<Bag> unsentgetinbetweendata2( String userName, Date startDate, Date toDate, String userId, String centerId, String routeId, String townId);

    /**
     * Sets sendstatus on every row with this barcodeid. The return type is void, so the number of
     * changed rows is not reported.
     */
    @Query("UPDATE Bag SET sendstatus=:result WHERE barcodeid=:barcodeid")
    void updatebagtoserver(int barcodeid, String result);


    /**
     * Matches rows by server_generated_id using the given string.
     */
    @Query("UPDATE Bag SET sendstatus=:result  WHERE server_generated_id=:barcodeid")
    void updateUnendorsebagstoserver( String barcodeid, String result);

    @Query("UPDATE Bag SET sendstatus=:result WHERE barcodeid=:barcodeid")
    void updateOfflineEndorsebagtoserver(String barcodeid, String result);


    /**
     * Returns server_generated_id of the first row with this barcodeid, or null when none matches.
     */
    @Query("Select server_generated_id from Bag where barcodeid=:id")
    String getbagvyid(int id);


    /**
     * The status argument is matched as a substring of town_id. The parameter order differs from
     * the SQL, so callers pass routeId last.
     */
    @Query("Select * from Bag where user_id LIKE '%' || :userId || '%' and date between :startDate and :toDate and client_id LIKE '%' || :centerId || '%' and route_id LIKE '%' || :routeId || '%' and town_id LIKE '%' || :status || '%'")
    List<Bag> adminsentgetinbetweendata2EndorseData( String userId, Date startDate, Date toDate, String centerId, String status, String routeId);


    /**
     * Rows must have sendstatus exactly 'Completed' and a date inside the inclusive range.
     */
    @Query("Select * from Bag where user_id LIKE '%' || :userId || '%' and date between :startDate and :toDate and client_id LIKE '%' || :centerId || '%' and route_id LIKE '%' || :routeId || '%' and sendstatus='Completed' ")
    List<Bag> adminsentgetinbetweendata2Endorseoffline( String userId, Date startDate, Date toDate, String centerId, String status, String routeId);

    @Query("Select * from Bag where user_id LIKE '%' || :userId || '%' and date between :startDate and :toDate and client_id LIKE '%' || :centerId || '%' and route_id LIKE '%' || :routeId || '%' and town_id LIKE '%' || :status || '%'")
    List<Bag> adminunsentgetinbetweendata2EndorseData( String userId, Date startDate, Date toDate, String centerId, String status, String routeId);


    @Query("Select * from Bag where user_id LIKE '%' || :userId || '%' and date between :startDate and :toDate and client_id LIKE '%' || :centerId || '%' and route_id LIKE '%' || :routeId || '%' and sendstatus='Completed' ")
    List<Bag> adminunsentgetinbetweendata2EndorseDataoffline( String userId, Date startDate, Date toDate, String centerId, String status, String routeId);

    @Query("Select * from Bag where user_id LIKE '%' || :userId || '%' and date between :startDate and :toDate and client_id LIKE '%' || :centerId || '%' and route_id LIKE '%' || :routeId || '%' and town_id LIKE '%' || :status || '%'")
    List<Bag> sentgetinbetweendata2Endorse( String userId, Date startDate, Date toDate, String centerId, String status, String routeId);
}
