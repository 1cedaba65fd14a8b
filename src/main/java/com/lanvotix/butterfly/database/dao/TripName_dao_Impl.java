/*
 * Implements TripName_dao in the same way as the Town DAO. One insertion adapter binds a TripNames
 * to three parameters and is used inside a transaction. One shared DELETE statement is acquired
 * and released around its own transaction.
 */
package com.lanvotix.butterfly.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanvotix.butterfly.database.entities.TripNames;

import java.util.List;

@SuppressWarnings("unchecked")
public final class TripName_dao_Impl implements TripName_dao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfTripNames;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTripsnames;

  public TripName_dao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTripNames = new EntityInsertionAdapter<TripNames>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a dbid of 0 into NULL, so a row whose dbid is still 0 is inserted without
        // an explicit key; OR ABORT makes a conflict throw.
        return "INSERT OR ABORT INTO `TripNames`(`dbid`,`ID`,`NAME`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TripNames value) {
        stmt.bindLong(1, value.getDbid());
        if (value.getID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getID());
        }
        if (value.getNAME() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNAME());
        }
      }
    };
    this.__preparedStmtOfDeleteTripsnames = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TripNames";
        return _query;
      }
    };
  }

  @Override
  public void insertTripsName(List<TripNames> town) {
    // If any row aborts, setTransactionSuccessful is skipped and endTransaction rolls back the
    // whole list.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTripNames.insert(town);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTripsnames() {
    // The shared statement goes back through release in finally, after the transaction ends, even
    // when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTripsnames.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTripsnames.release(_stmt);
    }
  }
}
