package com.lanvotix.butterfly.database.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Gson type of the assigned-days answer, inserted as received, so the field names are its JSON
 * keys (TripSheduleId with its capital T).
 */
@Entity
public class AssignDaysForMobile {
    /**
     * Stays 0 until inserted; Room generates the key while it is 0.
     */
    @PrimaryKey(autoGenerate = true)
    @NonNull
    private int id;

    @ColumnInfo(name = "routeId")
    private String routeId = "";

    @ColumnInfo(name = "days")
    private String days = "";

    @ColumnInfo(name = "TripSheduleId")
    private String TripSheduleId = "";

    public int getId() {
        return id;
    }

    public String getRouteId() {
        return routeId;
    }

    public String getDays() {
        return days;
    }

    public String getTripSheduleId() {
        return TripSheduleId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public void setDays(String days) {
        this.days = days;
    }

    /**
     * The parameter has the same name as the field, so this. is what makes the assignment reach
     * the field.
     */
    public void setTripSheduleId(String TripSheduleId) {
        this.TripSheduleId = TripSheduleId;
    }
}
