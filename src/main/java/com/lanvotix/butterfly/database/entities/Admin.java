package com.lanvotix.butterfly.database.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.lanvotix.butterfly.utils.Constants;

/**
 * Local copy of the logged-in admin; user_name is unique.
 */
@Entity(tableName = Constants.ADMINCREDENTIAL, indices = {@Index(value = {"user_name"}, unique = true)})
public class Admin {
    // Stays 0 until the row is inserted; with autoGenerate, Room treats 0 as unset and assigns the
    // key itself.
    @PrimaryKey(autoGenerate = true)
    @NonNull
    private int id;

    @ColumnInfo(name = "user_name")
    private String user_name = "";

    @ColumnInfo(name = "password")
    private String password = "";

    @ColumnInfo(name = "userId")
    private String userId = "";

    @ColumnInfo(name = "roleId")
    private String roleId = "";

    @ColumnInfo(name = "name")
    private String name = "";

    @ColumnInfo(name = "town")
    private String town = "";

    @ColumnInfo(name = "code")
    private String code = "";

    // Overwrites each empty-string default, so any null argument is kept as null rather than
    // becoming an empty string.
    public Admin(String user_name, String password, String userId, String roleId, String name, String town, String code) {
        this.user_name = user_name;
        this.password = password;
        this.userId = userId;
        this.roleId = roleId;
        this.name = name;
        this.town = town;
        this.code = code;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getPassword() {
        return password;
    }

    public String getUserId() {
        return userId;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getName() {
        return name;
    }

    public String getTown() {
        return town;
    }

    public String getCode() {
        return code;
    }
}
