/*
 * Room row for a local user built from six strings, with selected_role and selected_route left
 * null until their setters run; the table name comes from Constants.USERCREDENTIAL and the id is
 * generated on insert.
 */
package com.lanvotix.butterfly.database.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.lanvotix.butterfly.utils.Constants;

/**
 * A local user added by the admin on this device; user_name is unique. role and route hold
 * comma-separated id lists, user_id the id of the admin who added the user.
 */
@Entity(tableName = Constants.USERCREDENTIAL, indices = {@Index(value = {"user_name"}, unique = true)})
public class User {
    @PrimaryKey(autoGenerate = true)
    @NonNull
    private int id;

    @ColumnInfo(name = "name")
    private String name = "";

    // A duplicate user_name violates the unique index, and whether that throws or replaces the old
    // row depends on the conflict strategy of the insert that writes it.
    @ColumnInfo(name = "user_name")
    private String user_name = "";

    @ColumnInfo(name = "password")
    private String password = "";

    @ColumnInfo(name = "role")
    private String role = "";

    @ColumnInfo(name = "route")
    private String route = "";

    // The field is selected_roles but the column is selected_role, so SQL must use the singular
    // column name while the getter and setter use the plural.
    @ColumnInfo(name = "selected_role")
    private String selected_roles;

    @ColumnInfo(name = "selected_route")
    private String selected_route;

    @ColumnInfo(name = "user_id")
    private String user_id = "";

    // Parameter names match the column fields, which lets Room construct rows through it; the two
    // selected values are then filled by their setters.
    public User(String name, String user_name, String password, String role, String route, String user_id) {
        this.name = name;
        this.user_name = user_name;
        this.password = password;
        this.role = role;
        this.route = route;
        this.user_id = user_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getPassword() {
        return password;
    }

    public String getRole() {
        return role;
    }

    public String getRoute() {
        return route;
    }

    public String getSelected_roles() {
        return selected_roles;
    }

    public void setSelected_roles(String selected_role) {
        this.selected_roles = selected_role;
    }

    public String getSelected_route() {
        return selected_route;
    }

    public void setSelected_route(String selected_route) {
        this.selected_route = selected_route;
    }

    public String getUser_id() {
        return user_id;
    }
}
