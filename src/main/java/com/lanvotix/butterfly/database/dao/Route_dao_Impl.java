/*
 * Implements Route_dao on a Room database for the route table: a batch insert, a delete of all
 * rows, a live list of every row and a lookup by route_id. Both writes run inside a transaction on
 * __db, so a failure partway rolls back the whole call. Reads turn each cursor row into a Route by
 * building it from route and route_id, then setting id, the two flags and selectedposition. The
 * list query keeps one acquired statement and reruns it whenever the route table is invalidated.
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

import com.lanvotix.butterfly.database.entities.Route;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Route_dao_Impl implements Route_dao {
  private final RoomDatabase __db;

  /**
   * Binds one Route per INSERT and is reused for every element of a list.
   */
  private final EntityInsertionAdapter __insertionAdapterOfRoute;

  /**
   * Compiled once and handed out through acquire and release, so repeated deletes reuse one
   * statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteroute;

  public Route_dao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoute = new EntityInsertionAdapter<Route>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a Route whose id is still 0 gets a key from
        // the table instead of 0, while an id of 7 is stored as 7. OR ABORT makes a conflicting
        // row throw, which stops the batch.
        return "INSERT OR ABORT INTO `route`(`id`,`route`,`route_id`,`isfullselected`,`istodayselected`,`selectedposition`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Route value) {
        // Placeholders are numbered from 1 in the column order of the INSERT above, so changing
        // that column list means renumbering every bind here.
        stmt.bindLong(1, value.getId());
        if (value.getRoute() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRoute());
        }
        if (value.getRoute_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRoute_id());
        }
        final int _tmp;
        // Booleans are stored as 1 or 0, matching the != 0 test used when rows are read back.
        _tmp = value.isIsfullselected() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isIstodayselected() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        if (value.getSelectedposition() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSelectedposition());
        }
      }
    };
    this.__preparedStmtOfDeleteroute = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from Route";
        return _query;
      }
    };
  }

  @Override
  public long[] insertroute(List<Route> route) {
    __db.beginTransaction();
    try {
      // Returns the new row ids in list order, so _result[i] belongs to route.get(i); an empty
      // list gives an empty array.
      long[] _result = __insertionAdapterOfRoute.insertAndReturnIdsArray(route);
      // Without this mark, endTransaction rolls back every row already inserted, for instance when
      // a later row aborts on a conflict.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteroute() {
    // Taken before the transaction and given back in finally, after the transaction ends, so the
    // shared statement is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteroute.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteroute.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Route>> getAllRoute() {
    final String _sql = "SELECT * FROM Route";
    // Acquired once per call and reused by every recompute of the returned LiveData; it is
    // released only from finalize, not after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<Route>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Route> compute() {
        // The observer is created on the first compute and kept in a field because the tracker
        // holds it only weakly; without the field it could be collected and updates would stop.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("route") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Marks the data stale so compute runs again on the query executor and posts a fresh
              // list.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfRoute = _cursor.getColumnIndexOrThrow("route");
          final int _cursorIndexOfRouteId = _cursor.getColumnIndexOrThrow("route_id");
          final int _cursorIndexOfIsfullselected = _cursor.getColumnIndexOrThrow("isfullselected");
          final int _cursorIndexOfIstodayselected = _cursor.getColumnIndexOrThrow("istodayselected");
          final int _cursorIndexOfSelectedposition = _cursor.getColumnIndexOrThrow("selectedposition");
          final List<Route> _result = new ArrayList<Route>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Route _item;
            final String _tmpRoute;
            _tmpRoute = _cursor.getString(_cursorIndexOfRoute);
            final String _tmpRoute_id;
            _tmpRoute_id = _cursor.getString(_cursorIndexOfRouteId);
            // The constructor takes only route and route_id; the other columns are applied through
            // setters afterwards.
            _item = new Route(_tmpRoute,_tmpRoute_id);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final boolean _tmpIsfullselected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsfullselected);
            // Any nonzero value reads as true, so a stored 2 would also count as selected.
            _tmpIsfullselected = _tmp != 0;
            _item.setIsfullselected(_tmpIsfullselected);
            final boolean _tmpIstodayselected;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIstodayselected);
            _tmpIstodayselected = _tmp_1 != 0;
            _item.setIstodayselected(_tmpIstodayselected);
            final String _tmpSelectedposition;
            _tmpSelectedposition = _cursor.getString(_cursorIndexOfSelectedposition);
            _item.setSelectedposition(_tmpSelectedposition);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor closes on each compute, but _statement stays open for the next one.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public Route getroutebyid(String id) {
    // A null id binds NULL, and route_id=NULL matches no row in SQL, so the result is then null.
    final String _sql = "SELECT * FROM Route where route_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfRoute = _cursor.getColumnIndexOrThrow("route");
      final int _cursorIndexOfRouteId = _cursor.getColumnIndexOrThrow("route_id");
      final int _cursorIndexOfIsfullselected = _cursor.getColumnIndexOrThrow("isfullselected");
      final int _cursorIndexOfIstodayselected = _cursor.getColumnIndexOrThrow("istodayselected");
      final int _cursorIndexOfSelectedposition = _cursor.getColumnIndexOrThrow("selectedposition");
      final Route _result;
      // Only the first matching row is mapped; further rows with the same route_id are ignored,
      // and no match yields null.
      if(_cursor.moveToFirst()) {
        final String _tmpRoute;
        _tmpRoute = _cursor.getString(_cursorIndexOfRoute);
        final String _tmpRoute_id;
        _tmpRoute_id = _cursor.getString(_cursorIndexOfRouteId);
        _result = new Route(_tmpRoute,_tmpRoute_id);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final boolean _tmpIsfullselected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsfullselected);
        _tmpIsfullselected = _tmp != 0;
        _result.setIsfullselected(_tmpIsfullselected);
        final boolean _tmpIstodayselected;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIstodayselected);
        _tmpIstodayselected = _tmp_1 != 0;
        _result.setIstodayselected(_tmpIstodayselected);
        final String _tmpSelectedposition;
        _tmpSelectedposition = _cursor.getString(_cursorIndexOfSelectedposition);
        _result.setSelectedposition(_tmpSelectedposition);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the LiveData query, this statement serves one call and is released right after the
      // cursor closes.
      _statement.release();
    }
  }
}
