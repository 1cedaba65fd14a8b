/*
 * Declares Room access to the Normalwaste table: inserting one bag record and reading every stored
 * row as a list.
 */
package com.lanvotix.butterfly.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.lanvotix.butterfly.database.entities.Normalwaste;

import java.util.List;

@Dao
public interface Normalwate_dao {

    @Insert
    public void insertbag(Normalwaste normalwaste);

    @Query("SELECT * from Normalwaste")
    public List<Normalwaste> allbags();
}
