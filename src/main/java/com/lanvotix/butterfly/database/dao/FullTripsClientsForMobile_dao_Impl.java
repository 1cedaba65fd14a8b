/*
 * Implements FullTripsClientsForMobile_dao with Room: it inserts rows into the
 * GetFullTripsClientsForMobile table, clears that table, and exposes an observable query for one
 * route and trip schedule. Each write runs inside its own transaction, so a list insert is either
 * written whole or not at all. The read returns LiveData that reruns its SQL on the database's
 * query executor whenever the invalidation tracker reports a change to that table. Every member
 * works through the one RoomDatabase passed to the constructor.
 */
package com.lanvotix.butterfly.database.dao;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanvotix.butterfly.database.entities.GetFullTripsClientsForMobile;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class FullTripsClientsForMobile_dao_Impl implements FullTripsClientsForMobile_dao {
  /**
   * Every statement runs against this database, and it also supplies the transaction calls, the
   * query executor and the invalidation tracker.
   */
  private final RoomDatabase __db;

  /**
   * Reusable insert statement that binds one GetFullTripsClientsForMobile entity each time it
   * executes.
   */
  private final EntityInsertionAdapter __insertionAdapterOfGetFullTripsClientsForMobile;

  /**
   * Pooled DELETE statement; each acquire must be paired with a release so the compiled statement
   * can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteFullTripsClientsForMobile;

  public FullTripsClientsForMobile_dao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGetFullTripsClientsForMobile = new EntityInsertionAdapter<GetFullTripsClientsForMobile>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT makes a conflicting row fail the statement instead of replacing it.
        // nullif(?, 0) writes a dbid of 0 as NULL, while a dbid of 5 is written as 5.
        return "INSERT OR ABORT INTO `GetFullTripsClientsForMobile`(`dbid`,`id`,`sno`,`clientId`,`name`,`tripScheduleId`,`cordinates`,`routeId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GetFullTripsClientsForMobile value) {
        // Placeholder numbers follow the column order in the INSERT, and each null String is bound
        // explicitly as SQL NULL.
        stmt.bindLong(1, value.getDbid());
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getSno() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSno());
        }
        if (value.getClientId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getClientId());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getTripScheduleId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTripScheduleId());
        }
        if (value.getCordinates() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCordinates());
        }
        if (value.getRouteId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRouteId());
        }
      }
    };
    this.__preparedStmtOfDeleteFullTripsClientsForMobile = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it removes every row; because it takes no arguments, one
        // compiled statement serves every call.
        final String _query = "DELETE FROM GetFullTripsClientsForMobile";
        return _query;
      }
    };
  }

  @Override
  public void insertFullTripsClientsForMobile(List<GetFullTripsClientsForMobile> dashtripdata) {
    // The adapter inserts the list one element at a time. If the third of five items hits an ABORT
    // conflict, setTransactionSuccessful is skipped and endTransaction rolls back the first two as
    // well.
    __db.beginTransaction();
    try {
      __insertionAdapterOfGetFullTripsClientsForMobile.insert(dashtripdata);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void testinsertTripsnames(GetFullTripsClientsForMobile dashtripdata) {
    // Uses the same transaction pattern as the list insert, for a single entity, so an exception
    // leaves nothing written.
    __db.beginTransaction();
    try {
      __insertionAdapterOfGetFullTripsClientsForMobile.insert(dashtripdata);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFullTripsClientsForMobile() {
    // The statement is taken from the pool before the transaction and handed back in finally,
    // after endTransaction, so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFullTripsClientsForMobile.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFullTripsClientsForMobile.release(_stmt);
    }
  }

  @Override
  public LiveData<List<GetFullTripsClientsForMobile>> getFullTripofRoute(String routeid,
      String triptId) {
    // A null routeid or triptId is bound as NULL, and '= NULL' never matches in SQL, so a null
    // argument yields an empty list rather than rows whose column is null.
    final String _sql = "select * from GetFullTripsClientsForMobile where routeId =? and tripScheduleId=?";
    // Acquired once and reused by every recomputation, so the bound route and trip values stay
    // fixed for the life of the returned LiveData.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (routeid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, routeid);
    }
    _argIndex = 2;
    if (triptId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, triptId);
    }
    // compute runs on the query executor, not on the caller's thread. The caller gets the LiveData
    // at once, and values arrive after it becomes active.
    return new ComputableLiveData<List<GetFullTripsClientsForMobile>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<GetFullTripsClientsForMobile> compute() {
        // The observer is created and registered only on the first compute. The tracker holds it
        // weakly, so this field is what keeps it reachable while the LiveData lives.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("GetFullTripsClientsForMobile") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Any write to GetFullTripsClientsForMobile, including this DAO's own insert or
              // delete, marks the result stale and schedules another compute.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name once per run, and getColumnIndexOrThrow throws
          // if the result lacks a column.
          final int _cursorIndexOfDbid = _cursor.getColumnIndexOrThrow("dbid");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfSno = _cursor.getColumnIndexOrThrow("sno");
          final int _cursorIndexOfClientId = _cursor.getColumnIndexOrThrow("clientId");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfTripScheduleId = _cursor.getColumnIndexOrThrow("tripScheduleId");
          final int _cursorIndexOfCordinates = _cursor.getColumnIndexOrThrow("cordinates");
          final int _cursorIndexOfRouteId = _cursor.getColumnIndexOrThrow("routeId");
          // The list is pre-sized to the row count, and no matching rows gives an empty list,
          // never null.
          final List<GetFullTripsClientsForMobile> _result = new ArrayList<GetFullTripsClientsForMobile>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GetFullTripsClientsForMobile _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpSno;
            _tmpSno = _cursor.getString(_cursorIndexOfSno);
            final String _tmpClientId;
            _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpTripScheduleId;
            _tmpTripScheduleId = _cursor.getString(_cursorIndexOfTripScheduleId);
            final String _tmpCordinates;
            _tmpCordinates = _cursor.getString(_cursorIndexOfCordinates);
            final String _tmpRouteId;
            _tmpRouteId = _cursor.getString(_cursorIndexOfRouteId);
            // The constructor takes every column except dbid, which is read as an int and applied
            // afterwards through setDbid.
            _item = new GetFullTripsClientsForMobile(_tmpId,_tmpSno,_tmpClientId,_tmpName,_tmpTripScheduleId,_tmpCordinates,_tmpRouteId);
            final int _tmpDbid;
            _tmpDbid = _cursor.getInt(_cursorIndexOfDbid);
            _item.setDbid(_tmpDbid);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run, because the statement is kept for the next
          // compute.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is returned only here, because every compute call reuses it.
        _statement.release();
      }
    }.getLiveData();
  }
}
