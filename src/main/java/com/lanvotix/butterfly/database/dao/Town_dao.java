/*
 * Declares the data access for Town records: a bulk insert, a clear, and reads returned either as
 * LiveData or as plain lists, including lookups keyed by district or town strings and an id lookup
 * that returns a String.
 */
package com.lanvotix.butterfly.database.dao;

import androidx.lifecycle.LiveData;

import com.lanvotix.butterfly.database.entities.Town;

import java.util.List;

public interface Town_dao {

    void inserttown(List<Town> towns);

    void deletetown();

    LiveData<List<Town>> getAlltown();

    List<Town> gettownlist();

    LiveData<List<Town>> gettownbydistrict(String distid);

    String gettownbyid(String id);

    LiveData<List<Town>> getroutebytowndistrict(String town, String district);

    LiveData<List<Town>> getroutebytown(String town);

    LiveData<List<Town>> getroutebydistrict(String district);

    List<Town> gettwontfromdist(String district);
}
