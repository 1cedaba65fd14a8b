/*
 * Room row holding a clientId and its status string, stored in a table named "Blocked" because the
 * entity gives no tableName; the constructor sets both strings and id is assigned on insert.
 */
package com.lanvotix.butterfly.database.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class Blocked {
    /**
     * A new object keeps id 0, which Room treats as unset and replaces with a generated key on
     * insert.
     */
    @PrimaryKey(autoGenerate = true)
    @NonNull
    private int id;

    @ColumnInfo(name = "clientId")
    private String clientId = "";

    @ColumnInfo(name = "status")
    private String status = "";

    public Blocked(String clientId, String status) {
        this.clientId = clientId;
        this.status = status;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getClientId() {
        return clientId;
    }

    public String getStatus() {
        return status;
    }
}
