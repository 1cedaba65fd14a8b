/*
 * Declares Room access to the role table: a bulk insert that returns row ids, clearing the table,
 * an observable list of all roles, and a one-off lookup by role_id.
 */
package com.lanvotix.butterfly.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.lanvotix.butterfly.database.entities.Role;

import java.util.List;

@Dao
public interface Role_dao {

    @Insert
    public long[] insertrole(List<Role> role);

    @Query("DELETE FROM role")
    public void deleterole();


    @Query("SELECT * FROM role")
    public LiveData<List<Role>> getAllRole();

    /**
     * Returns null when no role has that role_id.
     */
    @Query("SELECT * FROM role WHERE role_id=:id")
    public Role getrole(String id);
}
