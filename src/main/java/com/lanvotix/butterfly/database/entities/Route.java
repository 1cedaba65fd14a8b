/*
 * Room row for one route: the constructor sets the name and route_id, while the two selection
 * flags and selectedposition start at false, false and null and are changed only through their
 * setters.
 */
package com.lanvotix.butterfly.database.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.lanvotix.butterfly.utils.Constants;

import java.io.Serializable;

/**
 * Serializable because a selected route is handed to the next screen as an Intent extra. The two
 * flags are primitives, so their columns are NOT NULL.
 */
@Entity(tableName = Constants.ROUTE)
public class Route implements Serializable {
    /**
     * The id is serialized with the other fields, so a copy received through an Intent still names
     * the row it came from.
     */
    @PrimaryKey(autoGenerate = true)
    @NonNull
    private int id;

    @ColumnInfo(name = "route")
    private String route = "";

    @ColumnInfo(name = "route_id")
    private String route_id = "";

    @ColumnInfo(name = "isfullselected")
    private boolean isfullselected;

    @ColumnInfo(name = "istodayselected")
    private boolean istodayselected;

    /**
     * Nullable text column; a new Route leaves it null, and because it is text any position stored
     * here must be parsed back to a number.
     */
    @ColumnInfo(name = "selectedposition")
    private String selectedposition;

    public Route(String route, String route_id) {
        this.route = route;
        this.route_id = route_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRoute() {
        return route;
    }

    public String getRoute_id() {
        return route_id;
    }

    public boolean isIsfullselected() {
        return isfullselected;
    }

    public void setIsfullselected(boolean isfullselected) {
        this.isfullselected = isfullselected;
    }

    public boolean isIstodayselected() {
        return istodayselected;
    }

    public void setIstodayselected(boolean istodayselected) {
        this.istodayselected = istodayselected;
    }

    public String getSelectedposition() {
        return selectedposition;
    }

    public void setSelectedposition(String selectedposition) {
        this.selectedposition = selectedposition;
    }
}
