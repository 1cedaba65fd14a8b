package com.lanvotix.butterfly.database.entities;

import androidx.room.ColumnInfo;
import androidx.room.Entity;

/**
 * Temporary copy of an UnEndorsedData row, with the same five columns plus test.
 */
@Entity
public class UnEndorsedTemData extends UnEndorsedData {
    @ColumnInfo(name = "test")
    private String test = "";

    /**
     * test is not a constructor argument. It starts as "" and changes only through setTest.
     */
    public UnEndorsedTemData(String clientId, String collectionDate, String collectionTime, String endorsedDate,
                             String endorsedTime) {
        super(clientId, collectionDate, collectionTime, endorsedDate, endorsedTime);
    }

    public String getTest() {
        return test;
    }

    public void setTest(String test) {
        this.test = test;
    }
}
