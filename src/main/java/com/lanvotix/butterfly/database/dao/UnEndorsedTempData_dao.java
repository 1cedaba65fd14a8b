/*
 * Declares the temporary endorsement table operations: single-row insert, delete-all, an
 * observable full list, a row count and one client id.
 */
package com.lanvotix.butterfly.database.dao;

import androidx.lifecycle.LiveData;

import com.lanvotix.butterfly.database.entities.UnEndorsedTemData;

import java.util.List;

public interface UnEndorsedTempData_dao {

    public void insertUnEndorsedTemData(UnEndorsedTemData endorsedData);

    public void deleteUnEndorsedTemData();

    public LiveData<List<UnEndorsedTemData>> getallUnEndorsedTemData();

    public int getallUnEndorsedTemDatacount();

    public String getclentidTemData();
}
