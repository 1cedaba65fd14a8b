/*
 * Declares the Room queries for the TempBag table: an insert that returns the new row id, deletes
 * by id, by mode, of the newest row or of all rows, and listing or counting rows by mode, with the
 * highest id first.
 */
package com.lanvotix.butterfly.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.lanvotix.butterfly.database.entities.TempBag;

import java.util.List;

@Dao
public interface TempBag_dao {
    @Insert
    long insertTempbag(TempBag bag);

    @Query("DELETE from TempBag WHERE id=:id")
    void deleteTempbagbyid(int id);

    /**
     * Removes only the row with the highest id; on an empty table the subquery yields NULL, so
     * nothing is deleted.
     */
    @Query("DELETE from TempBag WHERE id= (SELECT MAX(id) FROM TempBag)")
    void deletelastentry();

    @Query("DELETE FROM TempBag")
    void deletetabel();

    @Query("DELETE FROM TempBag WHERE mode=:mode")
    void deletebymode(String mode);

    @Query("select * from TempBag ORDER BY id DESC")
    List<TempBag> getalltempBag();

    @Query("select * from TempBag WHERE mode=:mode ORDER BY id DESC")
    List<TempBag> getalltempBag2(String mode);

    @Query("SELECT COUNT (*) FROM TempBag where mode=:mode")
    int getmodecount(String mode);
}
