/*
 * Implements FullRouteClientsForMobile_dao over a RoomDatabase for the
 * GetFullRouteClientsForMobile table. One insert adapter serves both the list insert and the
 * single-entity insert, and a shared statement deletes the whole table. Every write runs in its
 * own transaction that commits only when the statement completes. getFullrouteofRoute binds the
 * routeId once and returns LiveData whose compute reruns the same query on the query executor
 * whenever the table changes.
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

import com.lanvotix.butterfly.database.entities.GetFullRouteClientsForMobile;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class FullRouteClientsForMobile_dao_Impl implements FullRouteClientsForMobile_dao {
  private final RoomDatabase __db;

  /**
   * Shared by insertGetFullRouteClientsForMobile and testinsertTripsnames, so both write the same
   * columns in the same order.
   */
  private final EntityInsertionAdapter __insertionAdapterOfGetFullRouteClientsForMobile;

  private final SharedSQLiteStatement __preparedStmtOfDeleteGetFullRouteClientsForMobile;

  public FullRouteClientsForMobile_dao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGetFullRouteClientsForMobile = new EntityInsertionAdapter<GetFullRouteClientsForMobile>(__db) {
      @Override
      public String createQuery() {
        // The seven placeholders map, in order, to dbid, id, routeId, sno, clientId, cordinates
        // and name. nullif stores a dbid of 0 as NULL, while id is an ordinary text value.
        return "INSERT OR ABORT INTO `GetFullRouteClientsForMobile`(`dbid`,`id`,`routeId`,`sno`,`clientId`,`cordinates`,`name`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GetFullRouteClientsForMobile value) {
        // Only dbid is bound as a number; the six string fields are bound as text, or as SQL NULL
        // when they are null.
        stmt.bindLong(1, value.getDbid());
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getRouteId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRouteId());
        }
        if (value.getSno() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSno());
        }
        if (value.getClientId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getClientId());
        }
        if (value.getCordinates() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCordinates());
        }
        if (value.getName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getName());
        }
      }
    };
    this.__preparedStmtOfDeleteGetFullRouteClientsForMobile = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM GetFullRouteClientsForMobile";
        return _query;
      }
    };
  }

  @Override
  public void insertGetFullRouteClientsForMobile(
      final List<GetFullRouteClientsForMobile> getFullRouteClientsForMobileList) {
    // All list elements go in under one transaction, so a conflict on any one of them rolls back
    // the earlier ones and nothing from the list is kept.
    __db.beginTransaction();
    try {
      __insertionAdapterOfGetFullRouteClientsForMobile.insert(getFullRouteClientsForMobileList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void testinsertTripsnames(final GetFullRouteClientsForMobile getFullRouteClientsForMobileList) {
    // The single entity gets its own transaction, so a conflict throws before
    // setTransactionSuccessful and leaves the table unchanged.
    __db.beginTransaction();
    try {
      __insertionAdapterOfGetFullRouteClientsForMobile.insert(getFullRouteClientsForMobileList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteGetFullRouteClientsForMobile() {
    // Removes every row. The statement is released in finally after the transaction ends, so it
    // can be reused even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGetFullRouteClientsForMobile.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteGetFullRouteClientsForMobile.release(_stmt);
    }
  }

  @Override
  public LiveData<List<GetFullRouteClientsForMobile>> getFullrouteofRoute(final String routeId) {
    final String _sql = "select * from GetFullRouteClientsForMobile where routeId =?";
    // The routeId is bound once, when the LiveData is created, and stays fixed for every
    // recompute. A null routeId is bound as NULL, and every compute then returns an empty list
    // because "routeId = NULL" is never true.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (routeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, routeId);
    }
    return new ComputableLiveData<List<GetFullRouteClientsForMobile>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<GetFullRouteClientsForMobile> compute() {
        // The observer is created on the first compute and added weakly, so any write to
        // GetFullRouteClientsForMobile invalidates and recomputes this LiveData without the
        // tracker keeping it alive.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("GetFullRouteClientsForMobile") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Columns are looked up by name on each compute, and a column absent from the result
          // makes the lookup throw.
          final int _cursorIndexOfDbid = _cursor.getColumnIndexOrThrow("dbid");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfRouteId = _cursor.getColumnIndexOrThrow("routeId");
          final int _cursorIndexOfSno = _cursor.getColumnIndexOrThrow("sno");
          final int _cursorIndexOfClientId = _cursor.getColumnIndexOrThrow("clientId");
          final int _cursorIndexOfCordinates = _cursor.getColumnIndexOrThrow("cordinates");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          // The list is sized to the row count, so a route with no rows gives an empty list rather
          // than null.
          final List<GetFullRouteClientsForMobile> _result = new ArrayList<GetFullRouteClientsForMobile>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GetFullRouteClientsForMobile _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpRouteId;
            _tmpRouteId = _cursor.getString(_cursorIndexOfRouteId);
            final String _tmpSno;
            _tmpSno = _cursor.getString(_cursorIndexOfSno);
            final String _tmpClientId;
            _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
            final String _tmpCordinates;
            _tmpCordinates = _cursor.getString(_cursorIndexOfCordinates);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            // The constructor takes the six string fields; dbid is read as an int and set
            // afterwards.
            _item = new GetFullRouteClientsForMobile(_tmpId,_tmpRouteId,_tmpSno,_tmpClientId,_tmpCordinates,_tmpName);
            final int _tmpDbid;
            _tmpDbid = _cursor.getInt(_cursorIndexOfDbid);
            _item.setDbid(_tmpDbid);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the query once this object is collected, since every recompute reuses the same
      // bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }
}
