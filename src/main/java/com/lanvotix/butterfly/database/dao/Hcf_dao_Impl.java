/*
 * Reads and writes the HCF table through Room for the Hcf_dao interface, using the one
 * RoomDatabase given to the constructor. The bulk insert and the full-table delete each run in
 * their own transaction, so observers hear about a change once, after it commits. The LiveData
 * queries bind their arguments once, keep the pooled statement for the LiveData's lifetime and
 * re-run it on the query executor whenever the invalidation tracker reports a write to HCF. The
 * plain queries run on the caller's thread and release their statement at once. Every method that
 * returns HCF objects maps cursor rows the same way.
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

import com.lanvotix.butterfly.database.entities.HCF;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The interface's queries name Dist_id, route_id, town_id and hcf_id; the HCF table's columns are
 * districtId, routeID, townID and clientID, and the SQL here uses those.
 */
public final class Hcf_dao_Impl implements Hcf_dao {
  /**
   * Every query, transaction and invalidation observer here runs against this database; writes
   * must go through this same instance for the LiveData results below to refresh.
   */
  private final RoomDatabase __db;

  /**
   * Holds the compiled INSERT and binds one HCF per row; only intserthcf uses it.
   */
  private final EntityInsertionAdapter __insertionAdapterOfHCF;

  /**
   * Compiled once and reused by each deletehcf call; every acquire must be matched by a release so
   * that the statement is free for the next call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeletehcf;

  public Hcf_dao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHCF = new EntityInsertionAdapter<HCF>(__db) {
      @Override
      public String createQuery() {
        // nullif writes an id of 0 as NULL, so an HCF built without an id gets a key chosen by
        // SQLite when id is the integer primary key; a nonzero id is stored as given. OR ABORT
        // makes a row that breaks a constraint, such as an id already in the table, fail with an
        // exception instead of replacing the row.
        return "INSERT OR ABORT INTO `HCF`(`id`,`clientID`,`townID`,`name`,`routeID`,`districtId`,`cordinates`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HCF value) {
        // Placeholders follow the column list of the INSERT: 1 id, 2 clientID, 3 townID, 4 name, 5
        // routeID, 6 districtId, 7 cordinates. Changing that list means renumbering every bind
        // below.
        stmt.bindLong(1, value.getId());
        // Each nullable string is checked because bindString does not take null. A null field is
        // stored as SQL NULL, which none of the equality filters below can ever match.
        if (value.getClientID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getClientID());
        }
        if (value.getTownID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTownID());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getRouteID() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRouteID());
        }
        if (value.getDistrictId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDistrictId());
        }
        if (value.getCordinates() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCordinates());
        }
      }
    };
    this.__preparedStmtOfDeletehcf = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every HCF row is removed.
        final String _query = "delete from hcf";
        return _query;
      }
    };
  }

  @Override
  public void intserthcf(List<HCF> hcf) {
    // The whole list goes in under one transaction, so it lands all or nothing: if the third of
    // five rows aborts, the exception skips setTransactionSuccessful and endTransaction rolls back
    // the first two. Observers of HCF are told about the batch once, after commit, not once per
    // row. An empty list commits an empty transaction and changes nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfHCF.insert(hcf);
      // Reached only when every row was inserted; without this call, endTransaction rolls
      // everything back.
      __db.setTransactionSuccessful();
    } finally {
      // Placed in finally so that the transaction closes even when insert throws; the exception
      // still reaches the caller.
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<HCF>> getAllHcf() {
    // Same SQL as getAllhcf and getAllhcffrag. This method and getAllhcf both return a LiveData
    // that stays current, and each call creates its own statement and observer.
    final String _sql = "select * from hcf";
    // The pooled query object is not released when this method returns, because compute re-runs it
    // on every change; it goes back to the pool only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // ComputableLiveData runs compute on the query executor, not on the calling thread, once an
    // observer becomes active and again after each invalidation. Observers therefore get the list
    // off the main thread even though the builder allows main-thread queries.
    return new ComputableLiveData<List<HCF>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<HCF> compute() {
        // Registered lazily on the first compute, so a LiveData that nobody observes never touches
        // the tracker; later computes find the field set and skip this block.
        if (_observer == null) {
          // Watches the HCF table by name. SQLite table names are case-insensitive, so this
          // matches the lower-case hcf in the queries and in deletehcf.
          _observer = new InvalidationTracker.Observer("HCF") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Marks the value stale and schedules compute again on the executor; observers then
              // get a fresh list, for example an empty one right after deletehcf commits.
              invalidate();
            }
          };
          // The tracker holds only a weak reference, so the _observer field is what keeps this
          // observer alive; once this object is unreachable, the observer can be collected and
          // stops receiving invalidations.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Indexes are looked up by column name on each run. getColumnIndexOrThrow throws
          // IllegalArgumentException if a name is absent from the result, so renaming an HCF
          // column also means changing these strings.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfClientID = _cursor.getColumnIndexOrThrow("clientID");
          final int _cursorIndexOfTownID = _cursor.getColumnIndexOrThrow("townID");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfRouteID = _cursor.getColumnIndexOrThrow("routeID");
          final int _cursorIndexOfDistrictId = _cursor.getColumnIndexOrThrow("districtId");
          final int _cursorIndexOfCordinates = _cursor.getColumnIndexOrThrow("cordinates");
          // Sized from the row count; a table with no rows gives an empty list, never null.
          final List<HCF> _result = new ArrayList<HCF>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HCF _item;
            final String _tmpClientID;
            _tmpClientID = _cursor.getString(_cursorIndexOfClientID);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpDistrictId;
            _tmpDistrictId = _cursor.getString(_cursorIndexOfDistrictId);
            final String _tmpTownID;
            _tmpTownID = _cursor.getString(_cursorIndexOfTownID);
            final String _tmpRouteID;
            _tmpRouteID = _cursor.getString(_cursorIndexOfRouteID);
            final String _tmpCordinates;
            _tmpCordinates = _cursor.getString(_cursorIndexOfCordinates);
            // The values are passed as clientID, name, districtId, townID, routeID, cordinates,
            // which is not the table's column order. This order must match the HCF constructor's
            // parameters, or fields swap silently, because all six are strings.
            _item = new HCF(_tmpClientID,_tmpName,_tmpDistrictId,_tmpTownID,_tmpRouteID,_tmpCordinates);
            final int _tmpId;
            // id is not a constructor argument, so it is read separately and set afterwards;
            // getInt reads it as an int.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement stays acquired for the next compute.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled statement when this object is garbage-collected, not when observers
        // are removed.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<List<HCF>> getAllhcf() {
    // Identical to getAllHcf in SQL and mapping; a change made to one of the two does not reach
    // the other.
    final String _sql = "select * from hcf";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<HCF>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<HCF> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("HCF") {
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
          final int _cursorIndexOfClientID = _cursor.getColumnIndexOrThrow("clientID");
          final int _cursorIndexOfTownID = _cursor.getColumnIndexOrThrow("townID");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfRouteID = _cursor.getColumnIndexOrThrow("routeID");
          final int _cursorIndexOfDistrictId = _cursor.getColumnIndexOrThrow("districtId");
          final int _cursorIndexOfCordinates = _cursor.getColumnIndexOrThrow("cordinates");
          final List<HCF> _result = new ArrayList<HCF>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HCF _item;
            final String _tmpClientID;
            _tmpClientID = _cursor.getString(_cursorIndexOfClientID);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpDistrictId;
            _tmpDistrictId = _cursor.getString(_cursorIndexOfDistrictId);
            final String _tmpTownID;
            _tmpTownID = _cursor.getString(_cursorIndexOfTownID);
            final String _tmpRouteID;
            _tmpRouteID = _cursor.getString(_cursorIndexOfRouteID);
            final String _tmpCordinates;
            _tmpCordinates = _cursor.getString(_cursorIndexOfCordinates);
            _item = new HCF(_tmpClientID,_tmpName,_tmpDistrictId,_tmpTownID,_tmpRouteID,_tmpCordinates);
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
  public List<HCF> getAllhcffrag() {
    // Runs on the caller's thread and returns a snapshot. The list does not change when the table
    // does, so a caller must query again after an insert or delete.
    final String _sql = "select * from hcf";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs straight away on the calling thread; calling it from the main thread works only because
    // the database builder allows main-thread queries.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfClientID = _cursor.getColumnIndexOrThrow("clientID");
      final int _cursorIndexOfTownID = _cursor.getColumnIndexOrThrow("townID");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfRouteID = _cursor.getColumnIndexOrThrow("routeID");
      final int _cursorIndexOfDistrictId = _cursor.getColumnIndexOrThrow("districtId");
      final int _cursorIndexOfCordinates = _cursor.getColumnIndexOrThrow("cordinates");
      final List<HCF> _result = new ArrayList<HCF>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HCF _item;
        final String _tmpClientID;
        _tmpClientID = _cursor.getString(_cursorIndexOfClientID);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpDistrictId;
        _tmpDistrictId = _cursor.getString(_cursorIndexOfDistrictId);
        final String _tmpTownID;
        _tmpTownID = _cursor.getString(_cursorIndexOfTownID);
        final String _tmpRouteID;
        _tmpRouteID = _cursor.getString(_cursorIndexOfRouteID);
        final String _tmpCordinates;
        _tmpCordinates = _cursor.getString(_cursorIndexOfCordinates);
        _item = new HCF(_tmpClientID,_tmpName,_tmpDistrictId,_tmpTownID,_tmpRouteID,_tmpCordinates);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released here, unlike in the LiveData queries, because this statement is used only once.
      _statement.release();
    }
  }

  @Override
  public void deletehcf() {
    // Takes the shared compiled DELETE; the release in finally hands it back so that the next call
    // reuses it instead of compiling it again.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletehcf.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed. That number is dropped, so a
      // caller cannot tell an empty table from one that was just cleared.
      _stmt.executeUpdateDelete();
      // After this commit, the invalidation tracker fires for HCF. Every live HCF query above then
      // recomputes: list queries to empty lists, and gethcfdata to null.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletehcf.release(_stmt);
    }
  }

  @Override
  public LiveData<List<HCF>> gethcffromdistrict(String dist) {
    // A null dist is bound as NULL, and districtId=NULL is never true in SQL, so null gives an
    // empty list, not the rows whose districtId is null. Example: with rows in districts D1 and
    // D2, dist D1 yields only the rows of D1.
    final String _sql = "select * from hcf where districtId=?";
    // The argument is bound once, here, and not in compute, so every recompute filters by the same
    // district; showing another district needs another call and a new LiveData.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (dist == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dist);
    }
    return new ComputableLiveData<List<HCF>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<HCF> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("HCF") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Each recompute re-executes the statement bound above; no arguments are rebound.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfClientID = _cursor.getColumnIndexOrThrow("clientID");
          final int _cursorIndexOfTownID = _cursor.getColumnIndexOrThrow("townID");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfRouteID = _cursor.getColumnIndexOrThrow("routeID");
          final int _cursorIndexOfDistrictId = _cursor.getColumnIndexOrThrow("districtId");
          final int _cursorIndexOfCordinates = _cursor.getColumnIndexOrThrow("cordinates");
          final List<HCF> _result = new ArrayList<HCF>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HCF _item;
            final String _tmpClientID;
            _tmpClientID = _cursor.getString(_cursorIndexOfClientID);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpDistrictId;
            _tmpDistrictId = _cursor.getString(_cursorIndexOfDistrictId);
            final String _tmpTownID;
            _tmpTownID = _cursor.getString(_cursorIndexOfTownID);
            final String _tmpRouteID;
            _tmpRouteID = _cursor.getString(_cursorIndexOfRouteID);
            final String _tmpCordinates;
            _tmpCordinates = _cursor.getString(_cursorIndexOfCordinates);
            _item = new HCF(_tmpClientID,_tmpName,_tmpDistrictId,_tmpTownID,_tmpRouteID,_tmpCordinates);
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
  public LiveData<List<HCF>> gethcffromroute(String routeid) {
    // Same filter as gethcfbyroute; the two SQL strings differ only by a space before the equals
    // sign, which SQLite ignores.
    final String _sql = "select * from hcf where routeID =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (routeid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, routeid);
    }
    return new ComputableLiveData<List<HCF>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<HCF> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("HCF") {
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
          final int _cursorIndexOfClientID = _cursor.getColumnIndexOrThrow("clientID");
          final int _cursorIndexOfTownID = _cursor.getColumnIndexOrThrow("townID");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfRouteID = _cursor.getColumnIndexOrThrow("routeID");
          final int _cursorIndexOfDistrictId = _cursor.getColumnIndexOrThrow("districtId");
          final int _cursorIndexOfCordinates = _cursor.getColumnIndexOrThrow("cordinates");
          final List<HCF> _result = new ArrayList<HCF>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HCF _item;
            final String _tmpClientID;
            _tmpClientID = _cursor.getString(_cursorIndexOfClientID);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpDistrictId;
            _tmpDistrictId = _cursor.getString(_cursorIndexOfDistrictId);
            final String _tmpTownID;
            _tmpTownID = _cursor.getString(_cursorIndexOfTownID);
            final String _tmpRouteID;
            _tmpRouteID = _cursor.getString(_cursorIndexOfRouteID);
            final String _tmpCordinates;
            _tmpCordinates = _cursor.getString(_cursorIndexOfCordinates);
            _item = new HCF(_tmpClientID,_tmpName,_tmpDistrictId,_tmpTownID,_tmpRouteID,_tmpCordinates);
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
  public LiveData<List<HCF>> gethcffromdistrictroute(String dist, String routeid) {
    // Both conditions must hold: with rows (D1, R1), (D1, R2) and (D2, R1), the arguments D1 and
    // R1 give only the first row. A null in either argument makes the result empty.
    final String _sql = "select * from hcf where districtId=? and routeID =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (dist == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dist);
    }
    // Placeholder 2 is routeID, so routeid is bound second, following the SQL.
    _argIndex = 2;
    if (routeid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, routeid);
    }
    return new ComputableLiveData<List<HCF>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<HCF> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("HCF") {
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
          final int _cursorIndexOfClientID = _cursor.getColumnIndexOrThrow("clientID");
          final int _cursorIndexOfTownID = _cursor.getColumnIndexOrThrow("townID");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfRouteID = _cursor.getColumnIndexOrThrow("routeID");
          final int _cursorIndexOfDistrictId = _cursor.getColumnIndexOrThrow("districtId");
          final int _cursorIndexOfCordinates = _cursor.getColumnIndexOrThrow("cordinates");
          final List<HCF> _result = new ArrayList<HCF>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HCF _item;
            final String _tmpClientID;
            _tmpClientID = _cursor.getString(_cursorIndexOfClientID);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpDistrictId;
            _tmpDistrictId = _cursor.getString(_cursorIndexOfDistrictId);
            final String _tmpTownID;
            _tmpTownID = _cursor.getString(_cursorIndexOfTownID);
            final String _tmpRouteID;
            _tmpRouteID = _cursor.getString(_cursorIndexOfRouteID);
            final String _tmpCordinates;
            _tmpCordinates = _cursor.getString(_cursorIndexOfCordinates);
            _item = new HCF(_tmpClientID,_tmpName,_tmpDistrictId,_tmpTownID,_tmpRouteID,_tmpCordinates);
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
  public LiveData<List<HCF>> gethcftownroute(String townid, String routeid) {
    // Works like gethcffromdistrictroute but filters on town instead of district. District is not
    // checked, so rows with this town and route match under any district.
    final String _sql = "select * from hcf where townID=? and routeID =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (townid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, townid);
    }
    _argIndex = 2;
    if (routeid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, routeid);
    }
    return new ComputableLiveData<List<HCF>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<HCF> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("HCF") {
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
          final int _cursorIndexOfClientID = _cursor.getColumnIndexOrThrow("clientID");
          final int _cursorIndexOfTownID = _cursor.getColumnIndexOrThrow("townID");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfRouteID = _cursor.getColumnIndexOrThrow("routeID");
          final int _cursorIndexOfDistrictId = _cursor.getColumnIndexOrThrow("districtId");
          final int _cursorIndexOfCordinates = _cursor.getColumnIndexOrThrow("cordinates");
          final List<HCF> _result = new ArrayList<HCF>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HCF _item;
            final String _tmpClientID;
            _tmpClientID = _cursor.getString(_cursorIndexOfClientID);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpDistrictId;
            _tmpDistrictId = _cursor.getString(_cursorIndexOfDistrictId);
            final String _tmpTownID;
            _tmpTownID = _cursor.getString(_cursorIndexOfTownID);
            final String _tmpRouteID;
            _tmpRouteID = _cursor.getString(_cursorIndexOfRouteID);
            final String _tmpCordinates;
            _tmpCordinates = _cursor.getString(_cursorIndexOfCordinates);
            _item = new HCF(_tmpClientID,_tmpName,_tmpDistrictId,_tmpTownID,_tmpRouteID,_tmpCordinates);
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
  public LiveData<List<HCF>> gethcffromtown(String districtid, String townid, String routeid) {
    // The SQL puts townID first although the method takes districtid first, so the binds below
    // follow the placeholders, not the parameters: townid to 1, districtid to 2, routeid to 3. The
    // call gethcffromtown("D1", "T1", "R1") matches rows with districtId D1, townID T1 and routeID
    // R1. Reordering the WHERE clause means reordering these binds too.
    final String _sql = "select * from hcf where townID=? and districtId=? and routeID =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (townid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, townid);
    }
    _argIndex = 2;
    if (districtid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, districtid);
    }
    _argIndex = 3;
    if (routeid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, routeid);
    }
    return new ComputableLiveData<List<HCF>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<HCF> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("HCF") {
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
          final int _cursorIndexOfClientID = _cursor.getColumnIndexOrThrow("clientID");
          final int _cursorIndexOfTownID = _cursor.getColumnIndexOrThrow("townID");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfRouteID = _cursor.getColumnIndexOrThrow("routeID");
          final int _cursorIndexOfDistrictId = _cursor.getColumnIndexOrThrow("districtId");
          final int _cursorIndexOfCordinates = _cursor.getColumnIndexOrThrow("cordinates");
          final List<HCF> _result = new ArrayList<HCF>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HCF _item;
            final String _tmpClientID;
            _tmpClientID = _cursor.getString(_cursorIndexOfClientID);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpDistrictId;
            _tmpDistrictId = _cursor.getString(_cursorIndexOfDistrictId);
            final String _tmpTownID;
            _tmpTownID = _cursor.getString(_cursorIndexOfTownID);
            final String _tmpRouteID;
            _tmpRouteID = _cursor.getString(_cursorIndexOfRouteID);
            final String _tmpCordinates;
            _tmpCordinates = _cursor.getString(_cursorIndexOfCordinates);
            _item = new HCF(_tmpClientID,_tmpName,_tmpDistrictId,_tmpTownID,_tmpRouteID,_tmpCordinates);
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
  public String gettownid(String hcfname) {
    // The argument, despite its name hcfname, is compared with clientID. The first matching row's
    // townID is returned. Null comes back both when no row matches and when that row's townID is
    // null, and the caller cannot tell the two apart. When several rows share a clientID, which
    // one comes first is not fixed, because there is no ORDER BY.
    final String _sql = "select townID from hcf where clientID=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (hcfname == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, hcfname);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        final String _tmp;
        // Column 0 is the only selected column, townID.
        _tmp = _cursor.getString(0);
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getname(String hcfname) {
    // Same lookup by clientID as gettownid, returning the name column; an unknown clientID or a
    // null argument gives null.
    final String _sql = "select name from hcf where clientID=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (hcfname == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, hcfname);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        final String _tmp;
        _tmp = _cursor.getString(0);
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getdistrictid(String hcfname) {
    // Same lookup again, for districtId. Reading town, name and district this way takes three
    // queries, while gethcfdata returns all of them in one row.
    final String _sql = "select districtId from hcf where clientID=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (hcfname == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, hcfname);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        final String _tmp;
        _tmp = _cursor.getString(0);
        _result = _tmp;
      } else {
        // Also reached for a null hcfname, because clientID=NULL matches no row.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getcount() {
    // count(*) without GROUP BY always yields exactly one row, so moveToFirst succeeds and an
    // empty table reports 0 from the query itself.
    final String _sql = "select count(*) from hcf";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getmatchedcount(String hcfname) {
    // Counts the rows that share one clientID: two rows with clientID C1 give 2, an unknown
    // clientID gives 0, and a null argument also gives 0 because clientID=NULL matches nothing.
    final String _sql = "select count(*) from hcf where clientID=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (hcfname == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, hcfname);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<HCF> gethcfdata(String hcfid) {
    // Emits one HCF, not a list: the first matching row, or null when none matches. Null is also
    // emitted after deletehcf empties the table, so observers must handle it.
    final String _sql = "select * from hcf where clientID=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (hcfid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, hcfid);
    }
    return new ComputableLiveData<HCF>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected HCF compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("HCF") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Runs the query bound at the start of gethcfdata; because the clientID is fixed there,
        // this LiveData follows exactly one client for its whole life.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfClientID = _cursor.getColumnIndexOrThrow("clientID");
          final int _cursorIndexOfTownID = _cursor.getColumnIndexOrThrow("townID");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfRouteID = _cursor.getColumnIndexOrThrow("routeID");
          final int _cursorIndexOfDistrictId = _cursor.getColumnIndexOrThrow("districtId");
          final int _cursorIndexOfCordinates = _cursor.getColumnIndexOrThrow("cordinates");
          final HCF _result;
          // Only the first row is mapped; any further rows with the same clientID are skipped.
          if(_cursor.moveToFirst()) {
            final String _tmpClientID;
            _tmpClientID = _cursor.getString(_cursorIndexOfClientID);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpDistrictId;
            _tmpDistrictId = _cursor.getString(_cursorIndexOfDistrictId);
            final String _tmpTownID;
            _tmpTownID = _cursor.getString(_cursorIndexOfTownID);
            final String _tmpRouteID;
            _tmpRouteID = _cursor.getString(_cursorIndexOfRouteID);
            final String _tmpCordinates;
            _tmpCordinates = _cursor.getString(_cursorIndexOfCordinates);
            _result = new HCF(_tmpClientID,_tmpName,_tmpDistrictId,_tmpTownID,_tmpRouteID,_tmpCordinates);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
          } else {
            // When no row matches, the LiveData value becomes null; it does not keep the previous
            // HCF.
            _result = null;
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
  public LiveData<List<HCF>> gethcffromdistricttown(String districtid, String townid) {
    // District and town must both match, and route is not checked. The binds follow the SQL order,
    // districtid then townid, which here is also the parameter order.
    final String _sql = "select * from hcf where districtId=? and townID=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (districtid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, districtid);
    }
    _argIndex = 2;
    if (townid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, townid);
    }
    return new ComputableLiveData<List<HCF>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<HCF> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("HCF") {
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
          final int _cursorIndexOfClientID = _cursor.getColumnIndexOrThrow("clientID");
          final int _cursorIndexOfTownID = _cursor.getColumnIndexOrThrow("townID");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfRouteID = _cursor.getColumnIndexOrThrow("routeID");
          final int _cursorIndexOfDistrictId = _cursor.getColumnIndexOrThrow("districtId");
          final int _cursorIndexOfCordinates = _cursor.getColumnIndexOrThrow("cordinates");
          final List<HCF> _result = new ArrayList<HCF>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HCF _item;
            final String _tmpClientID;
            _tmpClientID = _cursor.getString(_cursorIndexOfClientID);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpDistrictId;
            _tmpDistrictId = _cursor.getString(_cursorIndexOfDistrictId);
            final String _tmpTownID;
            _tmpTownID = _cursor.getString(_cursorIndexOfTownID);
            final String _tmpRouteID;
            _tmpRouteID = _cursor.getString(_cursorIndexOfRouteID);
            final String _tmpCordinates;
            _tmpCordinates = _cursor.getString(_cursorIndexOfCordinates);
            _item = new HCF(_tmpClientID,_tmpName,_tmpDistrictId,_tmpTownID,_tmpRouteID,_tmpCordinates);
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
  public LiveData<List<HCF>> gethcffromtown(String townid) {
    // One-argument overload of gethcffromtown that filters on townID alone, so rows of that town
    // match on every route and in every district. Java picks this form or the three-argument form
    // by the number of arguments.
    final String _sql = "select * from hcf where townID=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (townid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, townid);
    }
    return new ComputableLiveData<List<HCF>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<HCF> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("HCF") {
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
          final int _cursorIndexOfClientID = _cursor.getColumnIndexOrThrow("clientID");
          final int _cursorIndexOfTownID = _cursor.getColumnIndexOrThrow("townID");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfRouteID = _cursor.getColumnIndexOrThrow("routeID");
          final int _cursorIndexOfDistrictId = _cursor.getColumnIndexOrThrow("districtId");
          final int _cursorIndexOfCordinates = _cursor.getColumnIndexOrThrow("cordinates");
          final List<HCF> _result = new ArrayList<HCF>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HCF _item;
            final String _tmpClientID;
            _tmpClientID = _cursor.getString(_cursorIndexOfClientID);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpDistrictId;
            _tmpDistrictId = _cursor.getString(_cursorIndexOfDistrictId);
            final String _tmpTownID;
            _tmpTownID = _cursor.getString(_cursorIndexOfTownID);
            final String _tmpRouteID;
            _tmpRouteID = _cursor.getString(_cursorIndexOfRouteID);
            final String _tmpCordinates;
            _tmpCordinates = _cursor.getString(_cursorIndexOfCordinates);
            _item = new HCF(_tmpClientID,_tmpName,_tmpDistrictId,_tmpTownID,_tmpRouteID,_tmpCordinates);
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
  public LiveData<List<HCF>> gethcfbyroute(String routeid) {
    // Returns the same rows as gethcffromroute; each method returns its own LiveData with its own
    // statement, observer and recomputes.
    final String _sql = "select * from hcf where routeID=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (routeid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, routeid);
    }
    return new ComputableLiveData<List<HCF>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<HCF> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("HCF") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Re-executed on every HCF change, including changes to rows of other routes, because the
        // tracker reports whole tables, not single rows.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfClientID = _cursor.getColumnIndexOrThrow("clientID");
          final int _cursorIndexOfTownID = _cursor.getColumnIndexOrThrow("townID");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfRouteID = _cursor.getColumnIndexOrThrow("routeID");
          final int _cursorIndexOfDistrictId = _cursor.getColumnIndexOrThrow("districtId");
          final int _cursorIndexOfCordinates = _cursor.getColumnIndexOrThrow("cordinates");
          final List<HCF> _result = new ArrayList<HCF>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HCF _item;
            final String _tmpClientID;
            _tmpClientID = _cursor.getString(_cursorIndexOfClientID);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpDistrictId;
            _tmpDistrictId = _cursor.getString(_cursorIndexOfDistrictId);
            final String _tmpTownID;
            _tmpTownID = _cursor.getString(_cursorIndexOfTownID);
            final String _tmpRouteID;
            _tmpRouteID = _cursor.getString(_cursorIndexOfRouteID);
            final String _tmpCordinates;
            _tmpCordinates = _cursor.getString(_cursorIndexOfCordinates);
            _item = new HCF(_tmpClientID,_tmpName,_tmpDistrictId,_tmpTownID,_tmpRouteID,_tmpCordinates);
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
        // As in every LiveData query here, the statement is released only in finalize, so it stays
        // held for as long as this object is reachable.
        _statement.release();
      }
    }.getLiveData();
  }
}
