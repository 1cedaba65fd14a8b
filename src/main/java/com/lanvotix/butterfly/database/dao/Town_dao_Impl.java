/*
 * Maps the Town table to Town objects for the Town_dao interface over one RoomDatabase. Inserts
 * use one shared insertion adapter inside a transaction. The full delete uses one reusable shared
 * statement. Each read builds a RoomSQLiteQuery, runs it and turns every cursor row into a Town
 * with the same column-by-column pattern. Three readers return plain values on the caller's
 * thread. The rest return LiveData whose query runs on the database's query executor and runs
 * again whenever the Town table is written.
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

import com.lanvotix.butterfly.database.entities.Town;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class Town_dao_Impl implements Town_dao {
  /**
   * Every statement, transaction and cursor in this class goes through this database, and it also
   * supplies the query executor and invalidation tracker for the LiveData readers.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by each inserttown call; it holds the INSERT text and
   * the binding of one Town to six parameters.
   */
  private final EntityInsertionAdapter __insertionAdapterOfTown;

  /**
   * Reusable DELETE statement; each use must acquire it and hand it back with release, as
   * deletetown does.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeletetown;

  public Town_dao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The column order in the INSERT text must match the indexes used in bind: 1 id, 2 townname, 3
    // townId, 4 districtid, 5 routeId, 6 routeName. Reordering one side without the other stores
    // values in the wrong columns.
    this.__insertionAdapterOfTown = new EntityInsertionAdapter<Town>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) writes NULL instead of 0 into id, so a Town whose id is still 0 is inserted
        // without an explicit key, while an id of 12 is stored as 12. OR ABORT makes a constraint
        // conflict, such as a repeated key, fail the statement with an exception.
        return "INSERT OR ABORT INTO `Town`(`id`,`townname`,`townId`,`districtid`,`routeId`,`routeName`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Town value) {
        // The id is bound as a plain long with no null check because getId supplies a number. Each
        // string field below is checked and written as SQL NULL when it is null.
        stmt.bindLong(1, value.getId());
        if (value.getTownname() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTownname());
        }
        if (value.getTownId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTownId());
        }
        if (value.getDistrictid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDistrictid());
        }
        if (value.getRouteId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRouteId());
        }
        if (value.getRouteName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRouteName());
        }
      }
    };
    // Removes every row in Town, with no filter; the same statement object is reused across calls.
    this.__preparedStmtOfDeletetown = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Town";
        return _query;
      }
    };
  }

  @Override
  public void inserttown(List<Town> town) {
    // The whole list is written in one transaction. If any row aborts on a conflict, the exception
    // skips setTransactionSuccessful and reaches the caller, and endTransaction rolls back every
    // row of the list. For example, in a list of three where the third repeats a key, the first
    // two are undone too.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTown.insert(town);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only when setTransactionSuccessful was reached and otherwise rolls
      // back. It sits in finally so the transaction is never left open after a failure.
      __db.endTransaction();
    }
  }

  @Override
  public void deletetown() {
    // The statement is acquired before the transaction and released after endTransaction in
    // finally, so it returns to the shared slot even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletetown.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletetown.release(_stmt);
    }
  }

  /**
   * Reads every Town row at once on the calling thread. The SQL has no ORDER BY, so row order is
   * whatever SQLite returns, and an empty table gives an empty list rather than null.
   */
  @Override
  public List<Town> gettownlist() {
    final String _sql = "select * from Town";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once per query rather than once per row.
      // getColumnIndexOrThrow throws IllegalArgumentException if the result lacks a named column.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTownname = _cursor.getColumnIndexOrThrow("townname");
      final int _cursorIndexOfTownId = _cursor.getColumnIndexOrThrow("townId");
      final int _cursorIndexOfDistrictid = _cursor.getColumnIndexOrThrow("districtid");
      final int _cursorIndexOfRouteId = _cursor.getColumnIndexOrThrow("routeId");
      final int _cursorIndexOfRouteName = _cursor.getColumnIndexOrThrow("routeName");
      // getCount sizes the list to the row count up front, so adding rows never grows it.
      final List<Town> _result = new ArrayList<Town>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Town _item;
        final String _tmpTownname;
        _tmpTownname = _cursor.getString(_cursorIndexOfTownname);
        final String _tmpTownId;
        _tmpTownId = _cursor.getString(_cursorIndexOfTownId);
        final String _tmpDistrictid;
        _tmpDistrictid = _cursor.getString(_cursorIndexOfDistrictid);
        final String _tmpRouteId;
        _tmpRouteId = _cursor.getString(_cursorIndexOfRouteId);
        final String _tmpRouteName;
        _tmpRouteName = _cursor.getString(_cursorIndexOfRouteName);
        // Town's constructor takes only the five string columns, so the key is read separately
        // with getInt and set afterwards.
        _item = new Town(_tmpTownname,_tmpTownId,_tmpDistrictid,_tmpRouteId,_tmpRouteName);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the query are both released here, even if mapping throws; the query is used
      // once, so it can be released right away.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Uses the same mapping as gettownlist, filtered to rows whose districtid equals the argument,
   * and runs synchronously on the caller's thread.
   */
  @Override
  public List<Town> gettwontfromdist(String districtid) {
    final String _sql = "select * from Town where districtid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument is bound as SQL NULL, and districtid = NULL is never true in SQL. So a null
    // districtid returns an empty list, not the rows with a NULL district.
    if (districtid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, districtid);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTownname = _cursor.getColumnIndexOrThrow("townname");
      final int _cursorIndexOfTownId = _cursor.getColumnIndexOrThrow("townId");
      final int _cursorIndexOfDistrictid = _cursor.getColumnIndexOrThrow("districtid");
      final int _cursorIndexOfRouteId = _cursor.getColumnIndexOrThrow("routeId");
      final int _cursorIndexOfRouteName = _cursor.getColumnIndexOrThrow("routeName");
      final List<Town> _result = new ArrayList<Town>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Town _item;
        final String _tmpTownname;
        _tmpTownname = _cursor.getString(_cursorIndexOfTownname);
        final String _tmpTownId;
        _tmpTownId = _cursor.getString(_cursorIndexOfTownId);
        final String _tmpDistrictid;
        _tmpDistrictid = _cursor.getString(_cursorIndexOfDistrictid);
        final String _tmpRouteId;
        _tmpRouteId = _cursor.getString(_cursorIndexOfRouteId);
        final String _tmpRouteName;
        _tmpRouteName = _cursor.getString(_cursorIndexOfRouteName);
        _item = new Town(_tmpTownname,_tmpTownId,_tmpDistrictid,_tmpRouteId,_tmpRouteName);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same filter as gettwontfromdist but observable. Nothing is queried here; the query runs on the
   * query executor once the LiveData becomes active, and again after each change to Town.
   */
  @Override
  public LiveData<List<Town>> gettownbydistrict(String districtId) {
    final String _sql = "select * from Town where districtid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (districtId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, districtId);
    }
    // This object captures the bound query and reuses it for every compute run, so it is not
    // released after a single run.
    return new ComputableLiveData<List<Town>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Town> compute() {
        // The observer is created and registered only on the first compute, so later runs add no
        // more observers. The field keeps a strong reference because addWeakObserver leaves the
        // tracker holding it only weakly.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("Town") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // invalidate marks the data stale and schedules compute again. Any write to Town,
              // including inserttown and deletetown, therefore pushes a fresh list to observers.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Runs the same bound query each time; the cursor is closed after each run, but the
        // statement stays open.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfTownname = _cursor.getColumnIndexOrThrow("townname");
          final int _cursorIndexOfTownId = _cursor.getColumnIndexOrThrow("townId");
          final int _cursorIndexOfDistrictid = _cursor.getColumnIndexOrThrow("districtid");
          final int _cursorIndexOfRouteId = _cursor.getColumnIndexOrThrow("routeId");
          final int _cursorIndexOfRouteName = _cursor.getColumnIndexOrThrow("routeName");
          final List<Town> _result = new ArrayList<Town>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Town _item;
            final String _tmpTownname;
            _tmpTownname = _cursor.getString(_cursorIndexOfTownname);
            final String _tmpTownId;
            _tmpTownId = _cursor.getString(_cursorIndexOfTownId);
            final String _tmpDistrictid;
            _tmpDistrictid = _cursor.getString(_cursorIndexOfDistrictid);
            final String _tmpRouteId;
            _tmpRouteId = _cursor.getString(_cursorIndexOfRouteId);
            final String _tmpRouteName;
            _tmpRouteName = _cursor.getString(_cursorIndexOfRouteName);
            _item = new Town(_tmpTownname,_tmpTownId,_tmpDistrictid,_tmpRouteId,_tmpRouteName);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The shared query is handed back only when the garbage collector finalizes this object,
      // since compute may need it again at any earlier time.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Returns the townname of the first row whose townId matches, or null when none does. With no
   * ORDER BY, which row comes first among several sharing a townId is not fixed. A null id also
   * gives null, since townId = NULL matches no row.
   */
  @Override
  public String gettownbyid(String id) {
    final String _sql = "select townname from Town where townId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final String _result;
      // Column 0 is townname, the only selected column. moveToFirst is false on an empty result,
      // such as an unknown townId, which leads to the null below.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * A row must match both townId and districtid, and a null in either argument yields an empty
   * list. Otherwise it behaves like gettownbydistrict, including re-running after each change to
   * Town.
   */
  @Override
  public LiveData<List<Town>> getroutebytowndistrict(String townId, String districtId) {
    final String _sql = "select * from Town where townId=? AND districtid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (townId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, townId);
    }
    // Parameter indexes follow the order of the ? marks in the SQL: townId first, districtid
    // second.
    _argIndex = 2;
    if (districtId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, districtId);
    }
    return new ComputableLiveData<List<Town>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Town> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("Town") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfTownname = _cursor.getColumnIndexOrThrow("townname");
          final int _cursorIndexOfTownId = _cursor.getColumnIndexOrThrow("townId");
          final int _cursorIndexOfDistrictid = _cursor.getColumnIndexOrThrow("districtid");
          final int _cursorIndexOfRouteId = _cursor.getColumnIndexOrThrow("routeId");
          final int _cursorIndexOfRouteName = _cursor.getColumnIndexOrThrow("routeName");
          final List<Town> _result = new ArrayList<Town>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Town _item;
            final String _tmpTownname;
            _tmpTownname = _cursor.getString(_cursorIndexOfTownname);
            final String _tmpTownId;
            _tmpTownId = _cursor.getString(_cursorIndexOfTownId);
            final String _tmpDistrictid;
            _tmpDistrictid = _cursor.getString(_cursorIndexOfDistrictid);
            final String _tmpRouteId;
            _tmpRouteId = _cursor.getString(_cursorIndexOfRouteId);
            final String _tmpRouteName;
            _tmpRouteName = _cursor.getString(_cursorIndexOfRouteName);
            _item = new Town(_tmpTownname,_tmpTownId,_tmpDistrictid,_tmpRouteId,_tmpRouteName);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Uses the same SQL, binding and mapping as gettownbydistrict; each call returns a separate
   * LiveData with its own query and observer.
   */
  @Override
  public LiveData<List<Town>> getroutebydistrict(String districtId) {
    final String _sql = "select * from Town where districtid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (districtId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, districtId);
    }
    return new ComputableLiveData<List<Town>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Town> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("Town") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfTownname = _cursor.getColumnIndexOrThrow("townname");
          final int _cursorIndexOfTownId = _cursor.getColumnIndexOrThrow("townId");
          final int _cursorIndexOfDistrictid = _cursor.getColumnIndexOrThrow("districtid");
          final int _cursorIndexOfRouteId = _cursor.getColumnIndexOrThrow("routeId");
          final int _cursorIndexOfRouteName = _cursor.getColumnIndexOrThrow("routeName");
          final List<Town> _result = new ArrayList<Town>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Town _item;
            final String _tmpTownname;
            _tmpTownname = _cursor.getString(_cursorIndexOfTownname);
            final String _tmpTownId;
            _tmpTownId = _cursor.getString(_cursorIndexOfTownId);
            final String _tmpDistrictid;
            _tmpDistrictid = _cursor.getString(_cursorIndexOfDistrictid);
            final String _tmpRouteId;
            _tmpRouteId = _cursor.getString(_cursorIndexOfRouteId);
            final String _tmpRouteName;
            _tmpRouteName = _cursor.getString(_cursorIndexOfRouteName);
            _item = new Town(_tmpTownname,_tmpTownId,_tmpDistrictid,_tmpRouteId,_tmpRouteName);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Observable list of every row sharing the given townId, across all districts; a null townId
   * gives an empty list.
   */
  @Override
  public LiveData<List<Town>> getroutebytown(String townId) {
    final String _sql = "select * from Town where townId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (townId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, townId);
    }
    return new ComputableLiveData<List<Town>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Town> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("Town") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfTownname = _cursor.getColumnIndexOrThrow("townname");
          final int _cursorIndexOfTownId = _cursor.getColumnIndexOrThrow("townId");
          final int _cursorIndexOfDistrictid = _cursor.getColumnIndexOrThrow("districtid");
          final int _cursorIndexOfRouteId = _cursor.getColumnIndexOrThrow("routeId");
          final int _cursorIndexOfRouteName = _cursor.getColumnIndexOrThrow("routeName");
          final List<Town> _result = new ArrayList<Town>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Town _item;
            final String _tmpTownname;
            _tmpTownname = _cursor.getString(_cursorIndexOfTownname);
            final String _tmpTownId;
            _tmpTownId = _cursor.getString(_cursorIndexOfTownId);
            final String _tmpDistrictid;
            _tmpDistrictid = _cursor.getString(_cursorIndexOfDistrictid);
            final String _tmpRouteId;
            _tmpRouteId = _cursor.getString(_cursorIndexOfRouteId);
            final String _tmpRouteName;
            _tmpRouteName = _cursor.getString(_cursorIndexOfRouteName);
            _item = new Town(_tmpTownname,_tmpTownId,_tmpDistrictid,_tmpRouteId,_tmpRouteName);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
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
  public LiveData<List<Town>> getAlltown() {
    // GROUP BY townId collapses rows with the same townId into one. For a plain SELECT * grouped
    // this way, SQLite fills the other columns from one row of the group. For example, two rows
    // with townId T1 and routes R1 and R2 yield a single T1 entry carrying just one of those
    // routes.
    final String _sql = "select DISTINCT * from Town group by townId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<Town>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Town> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("Town") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfTownname = _cursor.getColumnIndexOrThrow("townname");
          final int _cursorIndexOfTownId = _cursor.getColumnIndexOrThrow("townId");
          final int _cursorIndexOfDistrictid = _cursor.getColumnIndexOrThrow("districtid");
          final int _cursorIndexOfRouteId = _cursor.getColumnIndexOrThrow("routeId");
          final int _cursorIndexOfRouteName = _cursor.getColumnIndexOrThrow("routeName");
          final List<Town> _result = new ArrayList<Town>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Town _item;
            final String _tmpTownname;
            _tmpTownname = _cursor.getString(_cursorIndexOfTownname);
            final String _tmpTownId;
            _tmpTownId = _cursor.getString(_cursorIndexOfTownId);
            final String _tmpDistrictid;
            _tmpDistrictid = _cursor.getString(_cursorIndexOfDistrictid);
            final String _tmpRouteId;
            _tmpRouteId = _cursor.getString(_cursorIndexOfRouteId);
            final String _tmpRouteName;
            _tmpRouteName = _cursor.getString(_cursorIndexOfRouteName);
            _item = new Town(_tmpTownname,_tmpTownId,_tmpDistrictid,_tmpRouteId,_tmpRouteName);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As in the other LiveData readers, the query lives until this object is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }
}
