/*
 * Room row for one role, holding its display text and role_id string, with a local id that Room
 * generates on insert.
 */
package com.lanvotix.butterfly.database.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.lanvotix.butterfly.utils.Constants;

/**
 * The table name is taken from Constants.ROLE, so changing that constant changes the table Room
 * creates and expects.
 */
@Entity(tableName = Constants.ROLE)
public class Role {
    @PrimaryKey(autoGenerate = true)
    @NonNull
    private int id;

    @ColumnInfo(name = "role")
    private String role = "";

    @ColumnInfo(name = "role_id")
    private String role_id = "";

    public Role(String role, String role_id) {
        this.role = role;
        this.role_id = role_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRole() {
        return role;
    }

    public String getRole_id() {
        return role_id;
    }
}
