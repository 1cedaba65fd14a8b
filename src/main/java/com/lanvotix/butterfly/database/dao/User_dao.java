/*
 * Declares user-table operations: inserting one or many users, deleting by entity, by id or all,
 * lookups by id, name or admin id, observable single and full lists, selected-role and route
 * reads, and updates with or without a password.
 */
package com.lanvotix.butterfly.database.dao;

import androidx.lifecycle.LiveData;

import com.lanvotix.butterfly.database.entities.User;

import java.util.List;

public interface User_dao {

    public void deletalluser();

    public long insertuser(User user);

    public void delete(User user);

    public void insertmultipleuser(List<User> mlist);

    public LiveData<User> userdata(int userid);

    public User getuserdata(String username);

    public LiveData<List<User>> getAllusers();

    public List<User> userdatabyAdmin(String id);

    public String getroutebyuser(String username);

    public String getuserselectedrole(String username);

    public String getselectrole(int userId);

    public void updateSelectedRole(int userId,String role);

    public int isuserexist(String name, String password);

    public void deleteUser(int userID);

    public int updateuser(String name,String password,String role,String route,int userID);

    /**
     * Takes the same fields as updateuser except the password, for edits that leave it unchanged.
     */
    public int updateuserwithoutpass(String name,String role,String route,int userID);
}
