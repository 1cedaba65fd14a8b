/*
 * Declares Room access to Blocked rows: insert a list, observe all rows as LiveData, test whether
 * any row has a given currentUserId, and delete rows by one blocker id or all at once.
 */
package com.lanvotix.butterfly.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.lanvotix.butterfly.database.entities.Blocked;

import java.util.List;

@Dao
public interface BlockDao {
    @Insert
    void insertBlockeduser(List<Blocked>blockedlist);

    @Query("select * from Blocked")
    LiveData<List<Blocked>> getdistrictlist();

    @Query("select exists(select * from Blocked where currentUserId= :currentuser)")
    boolean isExistEntry(String currentuser);

    @Query("delete from Blocked where `blocked/blockerId`= :useridss")
    void deletedblockerUser(String useridss);

    @Query("delete from Blocked")
    void deletedblockerUser();
}
