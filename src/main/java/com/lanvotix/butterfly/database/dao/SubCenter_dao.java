package com.lanvotix.butterfly.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.lanvotix.butterfly.database.entities.SubCenters;

import java.util.List;

@Dao
public interface SubCenter_dao {
    /**
     * A plain insert aborts on a duplicate id and rolls back the whole list.
     */
    @Insert
    void intserthcf(List<SubCenters> subCenters);

    @Query("DELETE FROM SubCenters")
    void deletesubcentere();

    /**
     * Returns the name of the sub-centre with this code, or null when none has it.
     */
    @Query("SELECT name FROM SubCenters WHERE subcentercode=:code")
    String getsubcenterbycode(String code);

    /**
     * A null clientID matches no row, so the list is empty.
     */
    @Query("SELECT * FROM SubCenters WHERE clientID=:clientID")
    LiveData<List<SubCenters>> getsubcenterbyhcf(String clientID);
}
