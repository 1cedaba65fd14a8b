/*
 * Declares the Room queries on the admin table: insert one row, clear all rows, check a user name
 * and password pair, list every row, and change one row's password by its id.
 */
package com.lanvotix.butterfly.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.lanvotix.butterfly.database.entities.Admin;

import java.util.List;

@Dao
public interface Admin_dao {
    @Insert
    long insert(Admin admin);


    @Query("DELETE FROM admin")
    public void delete();

    @Query("SELECT * FROM admin WHERE UPPER(user_name) = UPPER(:userName) and password = :password")
    int isadminexist(String userName,String password);

    @Query("SELECT * FROM admin")
    List<Admin> getAlladmin();

    @Query("UPDATE admin SET password=:password WHERE id=:id")
    void updatepassword(int id,String password);

}
