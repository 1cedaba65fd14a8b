/*
 * Stores and queries rows of the Alldata table, each holding a town, a route, a district and a
 * name, through Room's lower-level APIs. Writes come in two forms: a batch insert and a delete of
 * every row, each run inside its own transaction. Each of the twelve read methods binds its
 * arguments into a pooled query and wraps it in a ComputableLiveData. That object runs the query
 * on Room's query executor, turns each cursor row into an Alldata, and registers a table observer
 * so that any write to Alldata, including the two writes here, triggers a fresh query. Every read
 * uses the same cursor-to-object mapping and differs only in its WHERE and GROUP BY clauses.
 */
package com.lanvotix.butterfly.database.dao;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker.Observer;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanvotix.butterfly.database.entities.Alldata;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Implements Alldata_dao against one RoomDatabase passed in at construction; the insert adapter
 * and delete statement are built once and reused for the life of this object.
 */
@SuppressWarnings("unchecked")
public final class Alldata_dao_Impl implements Alldata_dao {
  /**
   * Database that supplies transactions, the query executor, the invalidation tracker and cursors
   * to every method below.
   */
  private final RoomDatabase __db;

  /**
   * Holds the compiled INSERT for Alldata, so repeated insertAlldata calls skip preparing the SQL
   * again.
   */
  private final EntityInsertionAdapter<Alldata> __insertionAdapterOfAlldata;

  /**
   * One compiled DELETE statement shared across calls; it must be acquired before use and released
   * afterwards, as deletealldata does.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeletealldata;

  /**
   * Only builds the insert adapter and delete statement; no SQL runs here, so constructing this
   * object touches no rows.
   */
  public Alldata_dao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAlldata = new EntityInsertionAdapter<Alldata>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new row id; any other id is
        // stored as given. OR ABORT makes a constraint conflict fail the statement with an
        // exception instead of replacing or skipping the row.
        return "INSERT OR ABORT INTO `Alldata`(`id`,`townId`,`townName`,`routeId`,`routeName`,`districtId`,`name`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Alldata value) {
        // Placeholders are 1-based and follow the column list above, so position 1 is id and
        // positions 2 to 7 are townId through name in that order.
        stmt.bindLong(1, value.getId());
        // bindString cannot take a Java null, so each nullable text field is bound as SQL NULL
        // instead; the same pattern repeats for the five fields below.
        if (value.getTownId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTownId());
        }
        if (value.getTownName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTownName());
        }
        if (value.getRouteId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRouteId());
        }
        if (value.getRouteName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRouteName());
        }
        if (value.getDistrictId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDistrictId());
        }
        if (value.getName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getName());
        }
      }
    };
    // The DELETE has no WHERE clause and no placeholders, so every row of Alldata is removed each
    // time it runs.
    this.__preparedStmtOfDeletealldata = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Alldata";
        return _query;
      }
    };
  }

  @Override
  public long[] insertAlldata(List<Alldata> list) {
    // One transaction wraps the whole batch: if any row fails, for example on an id conflict, the
    // exception skips setTransactionSuccessful and endTransaction rolls back every row already
    // inserted from the same list.
    __db.beginTransaction();
    try {
      // Returns one row id per list element, in list order; for an element whose id was 0 this is
      // the id SQLite just assigned. An empty list inserts nothing and yields an empty array.
      long[] _result = __insertionAdapterOfAlldata.insertAndReturnIdsArray(list);
      // Marks the work to commit; without this call endTransaction below would roll back the
      // inserted rows.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on both success and failure, so the transaction is always closed, committing or
      // rolling back according to the flag set above.
      __db.endTransaction();
    }
  }

  @Override
  public void deletealldata() {
    // Borrows the shared compiled statement; it is returned in the finally block so a later call
    // can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletealldata.acquire();
    __db.beginTransaction();
    try {
      // Returns the number of deleted rows, which this method discards; deleting from an empty
      // table is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction so the statement is handed back only once the delete
      // has committed or rolled back.
      __preparedStmtOfDeletealldata.release(_stmt);
    }
  }

  /**
   * Returns LiveData holding rows whose routeId equals the argument, reduced to one row per
   * townId; the list is filled when the LiveData gains an active observer and refreshed after each
   * change to Alldata.
   */
  @Override
  public LiveData<List<Alldata>> getdistrictfrimroute(String roteid) {
    // GROUP BY townId collapses the matches to one row per town; the other columns of that row
    // come from one row of its group, as SQLite does for bare columns. For example, three rows on
    // route R in towns A, A and B give two rows, one for A and one for B.
    final String _sql = "select DISTINCT * from Alldata where routeId=? group by townId";
    // Takes a query from Room's pool sized for one argument; it stays bound and is reused by every
    // recompute until finalize releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null route id binds SQL NULL, and routeId = NULL never matches in SQL, so a null argument
    // yields an empty list rather than an error.
    if (roteid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, roteid);
    }
    // compute runs on the database's query executor, not on the caller's thread, so this method
    // returns at once and the list arrives later through the LiveData.
    return new ComputableLiveData<List<Alldata>>(__db.getQueryExecutor()) {
      // Created lazily on the first compute and kept in this field; the field is what keeps the
      // observer reachable, since the tracker below holds it only weakly.
      private Observer _observer;

      @Override
      protected List<Alldata> compute() {
        // The null check registers the observer only once, on the first compute, so later
        // recomputes do not add duplicate observers.
        if (_observer == null) {
          // Watches only the Alldata table, so writes to other tables never trigger a reload of
          // this list.
          _observer = new Observer("Alldata") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Marks the cached list stale; ComputableLiveData then runs compute again and posts
              // the new list to the LiveData.
              invalidate();
            }
          };
          // Registration happens before the query runs, so a write that lands during the first
          // query still causes a recompute instead of being missed.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Runs the already-bound query; every call of compute re-executes the same SQL with the
        // same arguments, since they were bound once in the outer method.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up once per cursor instead of once per row;
          // getColumnIndexOrThrow throws if a column is missing from the result, which fails the
          // whole compute.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfTownId = _cursor.getColumnIndexOrThrow("townId");
          final int _cursorIndexOfTownName = _cursor.getColumnIndexOrThrow("townName");
          final int _cursorIndexOfRouteId = _cursor.getColumnIndexOrThrow("routeId");
          final int _cursorIndexOfRouteName = _cursor.getColumnIndexOrThrow("routeName");
          final int _cursorIndexOfDistrictId = _cursor.getColumnIndexOrThrow("districtId");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          // Sized from the row count so the list does not grow while filling; no matching rows
          // give an empty list, never null.
          final List<Alldata> _result = new ArrayList<Alldata>(_cursor.getCount());
          // moveToNext starts before the first row and returns false past the last, so each row is
          // visited exactly once.
          while (_cursor.moveToNext()) {
            final Alldata _item;
            final String _tmpTownId;
            // getString returns null for a NULL column, so any text field of the resulting Alldata
            // can be null.
            _tmpTownId = _cursor.getString(_cursorIndexOfTownId);
            final String _tmpTownName;
            _tmpTownName = _cursor.getString(_cursorIndexOfTownName);
            final String _tmpRouteId;
            _tmpRouteId = _cursor.getString(_cursorIndexOfRouteId);
            final String _tmpRouteName;
            _tmpRouteName = _cursor.getString(_cursorIndexOfRouteName);
            final String _tmpDistrictId;
            _tmpDistrictId = _cursor.getString(_cursorIndexOfDistrictId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            // The constructor takes the six text fields in table order but not the id, so the id
            // is set separately on the next line.
            _item = new Alldata(_tmpTownId,_tmpTownName,_tmpRouteId,_tmpRouteName,_tmpDistrictId,_tmpName);
            // The id is read with getInt, so a stored value outside the int range would not
            // survive the round trip intact.
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when a column lookup or row read throws, so a failed compute
          // does not leave it open.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is returned only when this LiveData holder is garbage collected,
        // because recomputes keep binding-free reuse of it until then.
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Returns every row whose townId equals the argument, with no grouping, so a town appearing on
   * several routes or districts yields one entry per stored row.
   */
  @Override
  public LiveData<List<Alldata>> getdistrictfrtown(String id) {
    // Without GROUP BY or DISTINCT, all matching rows come back; for example, four stored rows for
    // town T give a list of four.
    final String _sql = "select * from Alldata where townId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null town id binds SQL NULL, which no townId equals in SQL, so the list stays empty.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return new ComputableLiveData<List<Alldata>>(__db.getQueryExecutor()) {
      private Observer _observer;

      @Override
      protected List<Alldata> compute() {
        // Same one-time observer setup as the other reads; each returned LiveData owns its own
        // observer and pooled query.
        if (_observer == null) {
          _observer = new Observer("Alldata") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Re-executed on every invalidation of Alldata, with the town id bound once above.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfTownId = _cursor.getColumnIndexOrThrow("townId");
          final int _cursorIndexOfTownName = _cursor.getColumnIndexOrThrow("townName");
          final int _cursorIndexOfRouteId = _cursor.getColumnIndexOrThrow("routeId");
          final int _cursorIndexOfRouteName = _cursor.getColumnIndexOrThrow("routeName");
          final int _cursorIndexOfDistrictId = _cursor.getColumnIndexOrThrow("districtId");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          // An unknown town id gives an empty list here, not null.
          final List<Alldata> _result = new ArrayList<Alldata>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Alldata _item;
            final String _tmpTownId;
            _tmpTownId = _cursor.getString(_cursorIndexOfTownId);
            final String _tmpTownName;
            _tmpTownName = _cursor.getString(_cursorIndexOfTownName);
            final String _tmpRouteId;
            _tmpRouteId = _cursor.getString(_cursorIndexOfRouteId);
            final String _tmpRouteName;
            _tmpRouteName = _cursor.getString(_cursorIndexOfRouteName);
            final String _tmpDistrictId;
            _tmpDistrictId = _cursor.getString(_cursorIndexOfDistrictId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item = new Alldata(_tmpTownId,_tmpTownName,_tmpRouteId,_tmpRouteName,_tmpDistrictId,_tmpName);
            // As elsewhere, the id is applied after construction from the id column.
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases this method's own pooled query, independent of those held by the other reads.
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Returns rows of one district, collapsed to one row per townId, so the list carries one entry
   * per town found in that district.
   */
  @Override
  public LiveData<List<Alldata>> getfromdistrict(String district_id) {
    // For example, rows in district D for towns A, B, B and C give three rows, one each for A, B
    // and C, with the remaining columns taken from one row of each town's group.
    final String _sql = "select DISTINCT * from Alldata where districtId=? group by townId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Null district id binds SQL NULL and therefore matches nothing.
    if (district_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, district_id);
    }
    return new ComputableLiveData<List<Alldata>>(__db.getQueryExecutor()) {
      private Observer _observer;

      @Override
      protected List<Alldata> compute() {
        // One observer per returned LiveData, added on its first compute only.
        if (_observer == null) {
          _observer = new Observer("Alldata") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Runs with the district id bound before the LiveData was created.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfTownId = _cursor.getColumnIndexOrThrow("townId");
          final int _cursorIndexOfTownName = _cursor.getColumnIndexOrThrow("townName");
          final int _cursorIndexOfRouteId = _cursor.getColumnIndexOrThrow("routeId");
          final int _cursorIndexOfRouteName = _cursor.getColumnIndexOrThrow("routeName");
          final int _cursorIndexOfDistrictId = _cursor.getColumnIndexOrThrow("districtId");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          // Empty when the district has no rows.
          final List<Alldata> _result = new ArrayList<Alldata>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Alldata _item;
            final String _tmpTownId;
            _tmpTownId = _cursor.getString(_cursorIndexOfTownId);
            final String _tmpTownName;
            _tmpTownName = _cursor.getString(_cursorIndexOfTownName);
            final String _tmpRouteId;
            _tmpRouteId = _cursor.getString(_cursorIndexOfRouteId);
            final String _tmpRouteName;
            _tmpRouteName = _cursor.getString(_cursorIndexOfRouteName);
            final String _tmpDistrictId;
            _tmpDistrictId = _cursor.getString(_cursorIndexOfDistrictId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item = new Alldata(_tmpTownId,_tmpTownName,_tmpRouteId,_tmpRouteName,_tmpDistrictId,_tmpName);
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Hands the query back to Room's pool once this holder is collected.
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Despite the second parameter's name, it is compared with routeId in the SQL, so this returns
   * every row that matches both the given town and the given route, ungrouped.
   */
  @Override
  public LiveData<List<Alldata>> getdistrictfrtowndistrict(String townid, String districtid) {
    // Both conditions must hold; a row with the right town but another route is excluded.
    final String _sql = "select * from Alldata where townId=? AND routeId=?";
    // The pool entry is sized for two arguments, matching the two placeholders below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Argument 1 fills the townId placeholder; a null binds SQL NULL and empties the result.
    if (townid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, townid);
    }
    // Argument 2 fills the routeId placeholder; a null here also empties the result, since routeId
    // = NULL never matches.
    _argIndex = 2;
    if (districtid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, districtid);
    }
    return new ComputableLiveData<List<Alldata>>(__db.getQueryExecutor()) {
      private Observer _observer;

      @Override
      protected List<Alldata> compute() {
        // Observer setup is skipped on recomputes once the field is set.
        if (_observer == null) {
          _observer = new Observer("Alldata") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Both bindings persist across recomputes because they were set on the pooled query before
        // it was wrapped.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfTownId = _cursor.getColumnIndexOrThrow("townId");
          final int _cursorIndexOfTownName = _cursor.getColumnIndexOrThrow("townName");
          final int _cursorIndexOfRouteId = _cursor.getColumnIndexOrThrow("routeId");
          final int _cursorIndexOfRouteName = _cursor.getColumnIndexOrThrow("routeName");
          final int _cursorIndexOfDistrictId = _cursor.getColumnIndexOrThrow("districtId");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          // A town and route pair with no rows gives an empty list.
          final List<Alldata> _result = new ArrayList<Alldata>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Alldata _item;
            final String _tmpTownId;
            _tmpTownId = _cursor.getString(_cursorIndexOfTownId);
            final String _tmpTownName;
            _tmpTownName = _cursor.getString(_cursorIndexOfTownName);
            final String _tmpRouteId;
            _tmpRouteId = _cursor.getString(_cursorIndexOfRouteId);
            final String _tmpRouteName;
            _tmpRouteName = _cursor.getString(_cursorIndexOfRouteName);
            final String _tmpDistrictId;
            _tmpDistrictId = _cursor.getString(_cursorIndexOfDistrictId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item = new Alldata(_tmpTownId,_tmpTownName,_tmpRouteId,_tmpRouteName,_tmpDistrictId,_tmpName);
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the two-argument query to the pool on garbage collection of this holder.
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Returns rows matching both a district and a route, reduced to one row per townId, giving the
   * towns where that route passes through that district.
   */
  @Override
  public LiveData<List<Alldata>> getfromdistroutr(String did, String rid) {
    // For example, rows for district D on route R in towns A, A and B give two rows; rows for D on
    // another route are filtered out before grouping.
    final String _sql = "select DISTINCT * from Alldata where districtId=? AND routeId=? group by townId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // First argument binds districtId; null binds SQL NULL, which matches nothing.
    if (did == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, did);
    }
    // Second argument binds routeId, with the same null rule.
    _argIndex = 2;
    if (rid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, rid);
    }
    return new ComputableLiveData<List<Alldata>>(__db.getQueryExecutor()) {
      private Observer _observer;

      @Override
      protected List<Alldata> compute() {
        // The observer is set up only on this holder's first compute.
        if (_observer == null) {
          _observer = new Observer("Alldata") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Executes with district and route bound in that order.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfTownId = _cursor.getColumnIndexOrThrow("townId");
          final int _cursorIndexOfTownName = _cursor.getColumnIndexOrThrow("townName");
          final int _cursorIndexOfRouteId = _cursor.getColumnIndexOrThrow("routeId");
          final int _cursorIndexOfRouteName = _cursor.getColumnIndexOrThrow("routeName");
          final int _cursorIndexOfDistrictId = _cursor.getColumnIndexOrThrow("districtId");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          // Empty when no row matches both filters.
          final List<Alldata> _result = new ArrayList<Alldata>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Alldata _item;
            final String _tmpTownId;
            _tmpTownId = _cursor.getString(_cursorIndexOfTownId);
            final String _tmpTownName;
            _tmpTownName = _cursor.getString(_cursorIndexOfTownName);
            final String _tmpRouteId;
            _tmpRouteId = _cursor.getString(_cursorIndexOfRouteId);
            final String _tmpRouteName;
            _tmpRouteName = _cursor.getString(_cursorIndexOfRouteName);
            final String _tmpDistrictId;
            _tmpDistrictId = _cursor.getString(_cursorIndexOfDistrictId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item = new Alldata(_tmpTownId,_tmpTownName,_tmpRouteId,_tmpRouteName,_tmpDistrictId,_tmpName);
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when this holder is garbage collected.
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Returns every row matching both the district and the town, ungrouped, so duplicates across
   * routes are all kept.
   */
  @Override
  public LiveData<List<Alldata>> getfromdisttownid(String did, String id) {
    // A town in district D stored on three routes yields three rows here.
    final String _sql = "select * from Alldata where districtId=? AND townId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // District id binds position 1; a null makes the list empty.
    if (did == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, did);
    }
    // Town id binds position 2; a null likewise makes the list empty.
    _argIndex = 2;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return new ComputableLiveData<List<Alldata>>(__db.getQueryExecutor()) {
      private Observer _observer;

      @Override
      protected List<Alldata> compute() {
        // One-time observer registration, shared pattern with the other reads.
        if (_observer == null) {
          _observer = new Observer("Alldata") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Runs with both bound values each time it is recomputed.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfTownId = _cursor.getColumnIndexOrThrow("townId");
          final int _cursorIndexOfTownName = _cursor.getColumnIndexOrThrow("townName");
          final int _cursorIndexOfRouteId = _cursor.getColumnIndexOrThrow("routeId");
          final int _cursorIndexOfRouteName = _cursor.getColumnIndexOrThrow("routeName");
          final int _cursorIndexOfDistrictId = _cursor.getColumnIndexOrThrow("districtId");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          // Empty list when the pair is absent.
          final List<Alldata> _result = new ArrayList<Alldata>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Alldata _item;
            final String _tmpTownId;
            _tmpTownId = _cursor.getString(_cursorIndexOfTownId);
            final String _tmpTownName;
            _tmpTownName = _cursor.getString(_cursorIndexOfTownName);
            final String _tmpRouteId;
            _tmpRouteId = _cursor.getString(_cursorIndexOfRouteId);
            final String _tmpRouteName;
            _tmpRouteName = _cursor.getString(_cursorIndexOfRouteName);
            final String _tmpDistrictId;
            _tmpDistrictId = _cursor.getString(_cursorIndexOfDistrictId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item = new Alldata(_tmpTownId,_tmpTownName,_tmpRouteId,_tmpRouteName,_tmpDistrictId,_tmpName);
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Pool release tied to garbage collection of this holder.
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Returns rows on one route reduced to one row per districtId, so the list carries one entry per
   * district the route touches.
   */
  @Override
  public LiveData<List<Alldata>> getdistrictfrimroutedd(String roteid) {
    // Grouping here is by districtId rather than townId; for example, route R rows in districts
    // D1, D1 and D2 give two rows.
    final String _sql = "select DISTINCT * from Alldata where routeId=? group by districtId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Null route id binds SQL NULL and yields no rows.
    if (roteid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, roteid);
    }
    return new ComputableLiveData<List<Alldata>>(__db.getQueryExecutor()) {
      private Observer _observer;

      @Override
      protected List<Alldata> compute() {
        // Observer created and registered on the first compute only.
        if (_observer == null) {
          _observer = new Observer("Alldata") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Re-run after every change to Alldata.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfTownId = _cursor.getColumnIndexOrThrow("townId");
          final int _cursorIndexOfTownName = _cursor.getColumnIndexOrThrow("townName");
          final int _cursorIndexOfRouteId = _cursor.getColumnIndexOrThrow("routeId");
          final int _cursorIndexOfRouteName = _cursor.getColumnIndexOrThrow("routeName");
          final int _cursorIndexOfDistrictId = _cursor.getColumnIndexOrThrow("districtId");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          // Empty when the route has no rows.
          final List<Alldata> _result = new ArrayList<Alldata>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Alldata _item;
            final String _tmpTownId;
            _tmpTownId = _cursor.getString(_cursorIndexOfTownId);
            final String _tmpTownName;
            _tmpTownName = _cursor.getString(_cursorIndexOfTownName);
            final String _tmpRouteId;
            _tmpRouteId = _cursor.getString(_cursorIndexOfRouteId);
            final String _tmpRouteName;
            _tmpRouteName = _cursor.getString(_cursorIndexOfRouteName);
            final String _tmpDistrictId;
            _tmpDistrictId = _cursor.getString(_cursorIndexOfDistrictId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item = new Alldata(_tmpTownId,_tmpTownName,_tmpRouteId,_tmpRouteName,_tmpDistrictId,_tmpName);
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returned to the pool only on garbage collection.
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Returns rows of one town reduced to one row per districtId.
   */
  @Override
  public LiveData<List<Alldata>> getdistrictfrtowndd(String townId) {
    // A town stored under districts D1 and D2, with several rows each, gives exactly two rows.
    final String _sql = "select DISTINCT * from Alldata where townId=? group by districtId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Null town id binds SQL NULL and matches nothing.
    if (townId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, townId);
    }
    return new ComputableLiveData<List<Alldata>>(__db.getQueryExecutor()) {
      private Observer _observer;

      @Override
      protected List<Alldata> compute() {
        // One observer per holder, added on its first compute.
        if (_observer == null) {
          _observer = new Observer("Alldata") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Executes with the town id bound once above.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfTownId = _cursor.getColumnIndexOrThrow("townId");
          final int _cursorIndexOfTownName = _cursor.getColumnIndexOrThrow("townName");
          final int _cursorIndexOfRouteId = _cursor.getColumnIndexOrThrow("routeId");
          final int _cursorIndexOfRouteName = _cursor.getColumnIndexOrThrow("routeName");
          final int _cursorIndexOfDistrictId = _cursor.getColumnIndexOrThrow("districtId");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          // Empty for a town with no rows.
          final List<Alldata> _result = new ArrayList<Alldata>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Alldata _item;
            final String _tmpTownId;
            _tmpTownId = _cursor.getString(_cursorIndexOfTownId);
            final String _tmpTownName;
            _tmpTownName = _cursor.getString(_cursorIndexOfTownName);
            final String _tmpRouteId;
            _tmpRouteId = _cursor.getString(_cursorIndexOfRouteId);
            final String _tmpRouteName;
            _tmpRouteName = _cursor.getString(_cursorIndexOfRouteName);
            final String _tmpDistrictId;
            _tmpDistrictId = _cursor.getString(_cursorIndexOfDistrictId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item = new Alldata(_tmpTownId,_tmpTownName,_tmpRouteId,_tmpRouteName,_tmpDistrictId,_tmpName);
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released when this holder is collected.
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Returns rows matching both a town and a route, one row per districtId among them.
   */
  @Override
  public LiveData<List<Alldata>> getdistrictfrtowndistrictdd(String id, String rid) {
    // Filtering by town and route happens before grouping, so only rows that satisfy both
    // conditions are grouped by district.
    final String _sql = "select DISTINCT * from Alldata where townId=? AND routeId=?  group by districtId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // First argument binds townId; null yields an empty list.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Second argument binds routeId under the same null rule.
    _argIndex = 2;
    if (rid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, rid);
    }
    return new ComputableLiveData<List<Alldata>>(__db.getQueryExecutor()) {
      private Observer _observer;

      @Override
      protected List<Alldata> compute() {
        // Observer registration happens once per holder.
        if (_observer == null) {
          _observer = new Observer("Alldata") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Runs with both bound values on each recompute.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfTownId = _cursor.getColumnIndexOrThrow("townId");
          final int _cursorIndexOfTownName = _cursor.getColumnIndexOrThrow("townName");
          final int _cursorIndexOfRouteId = _cursor.getColumnIndexOrThrow("routeId");
          final int _cursorIndexOfRouteName = _cursor.getColumnIndexOrThrow("routeName");
          final int _cursorIndexOfDistrictId = _cursor.getColumnIndexOrThrow("districtId");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          // Empty when no row matches the pair.
          final List<Alldata> _result = new ArrayList<Alldata>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Alldata _item;
            final String _tmpTownId;
            _tmpTownId = _cursor.getString(_cursorIndexOfTownId);
            final String _tmpTownName;
            _tmpTownName = _cursor.getString(_cursorIndexOfTownName);
            final String _tmpRouteId;
            _tmpRouteId = _cursor.getString(_cursorIndexOfRouteId);
            final String _tmpRouteName;
            _tmpRouteName = _cursor.getString(_cursorIndexOfRouteName);
            final String _tmpDistrictId;
            _tmpDistrictId = _cursor.getString(_cursorIndexOfDistrictId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item = new Alldata(_tmpTownId,_tmpTownName,_tmpRouteId,_tmpRouteName,_tmpDistrictId,_tmpName);
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Pool release on garbage collection of this holder.
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * The parameter name suggests a route, but it is compared with townId, so this returns rows of
   * one town reduced to one row per routeId.
   */
  @Override
  public LiveData<List<Alldata>> getdistrictfrtownrr(String roteid) {
    // A town served by routes R1 and R2, with several rows each, gives two rows, one per route.
    final String _sql = "select DISTINCT * from Alldata where townId=? group by routeId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Null binds SQL NULL and produces an empty list.
    if (roteid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, roteid);
    }
    return new ComputableLiveData<List<Alldata>>(__db.getQueryExecutor()) {
      private Observer _observer;

      @Override
      protected List<Alldata> compute() {
        // One-time observer setup for this holder.
        if (_observer == null) {
          _observer = new Observer("Alldata") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Re-run after any write to Alldata.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfTownId = _cursor.getColumnIndexOrThrow("townId");
          final int _cursorIndexOfTownName = _cursor.getColumnIndexOrThrow("townName");
          final int _cursorIndexOfRouteId = _cursor.getColumnIndexOrThrow("routeId");
          final int _cursorIndexOfRouteName = _cursor.getColumnIndexOrThrow("routeName");
          final int _cursorIndexOfDistrictId = _cursor.getColumnIndexOrThrow("districtId");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          // Empty when the town has no rows.
          final List<Alldata> _result = new ArrayList<Alldata>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Alldata _item;
            final String _tmpTownId;
            _tmpTownId = _cursor.getString(_cursorIndexOfTownId);
            final String _tmpTownName;
            _tmpTownName = _cursor.getString(_cursorIndexOfTownName);
            final String _tmpRouteId;
            _tmpRouteId = _cursor.getString(_cursorIndexOfRouteId);
            final String _tmpRouteName;
            _tmpRouteName = _cursor.getString(_cursorIndexOfRouteName);
            final String _tmpDistrictId;
            _tmpDistrictId = _cursor.getString(_cursorIndexOfDistrictId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item = new Alldata(_tmpTownId,_tmpTownName,_tmpRouteId,_tmpRouteName,_tmpDistrictId,_tmpName);
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returned to the pool when this holder is collected.
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Returns rows of one district reduced to one row per routeId, one entry for each route in that
   * district.
   */
  @Override
  public LiveData<List<Alldata>> getfromdistrictrr(String district_id) {
    // For example, district D rows on routes R1, R1 and R2 give two rows.
    final String _sql = "select DISTINCT * from Alldata where districtId=? group by routeId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Null district id binds SQL NULL and matches no row.
    if (district_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, district_id);
    }
    return new ComputableLiveData<List<Alldata>>(__db.getQueryExecutor()) {
      private Observer _observer;

      @Override
      protected List<Alldata> compute() {
        // Observer added once, on the first compute.
        if (_observer == null) {
          _observer = new Observer("Alldata") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Executes with the district id bound above.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfTownId = _cursor.getColumnIndexOrThrow("townId");
          final int _cursorIndexOfTownName = _cursor.getColumnIndexOrThrow("townName");
          final int _cursorIndexOfRouteId = _cursor.getColumnIndexOrThrow("routeId");
          final int _cursorIndexOfRouteName = _cursor.getColumnIndexOrThrow("routeName");
          final int _cursorIndexOfDistrictId = _cursor.getColumnIndexOrThrow("districtId");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          // Empty for a district with no rows.
          final List<Alldata> _result = new ArrayList<Alldata>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Alldata _item;
            final String _tmpTownId;
            _tmpTownId = _cursor.getString(_cursorIndexOfTownId);
            final String _tmpTownName;
            _tmpTownName = _cursor.getString(_cursorIndexOfTownName);
            final String _tmpRouteId;
            _tmpRouteId = _cursor.getString(_cursorIndexOfRouteId);
            final String _tmpRouteName;
            _tmpRouteName = _cursor.getString(_cursorIndexOfRouteName);
            final String _tmpDistrictId;
            _tmpDistrictId = _cursor.getString(_cursorIndexOfDistrictId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item = new Alldata(_tmpTownId,_tmpTownName,_tmpRouteId,_tmpRouteName,_tmpDistrictId,_tmpName);
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released on garbage collection of this holder.
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Returns rows matching both district and town, reduced to one row per routeId.
   */
  @Override
  public LiveData<List<Alldata>> getfromdisttownidrr(String did, String id) {
    // A town in district D served by routes R1 and R2 gives two rows, whatever the number of
    // stored rows per route.
    final String _sql = "select DISTINCT * from Alldata where districtId=? AND townId=? group by routeId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // District id binds position 1; null yields an empty list.
    if (did == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, did);
    }
    // Town id binds position 2; null also yields an empty list.
    _argIndex = 2;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return new ComputableLiveData<List<Alldata>>(__db.getQueryExecutor()) {
      private Observer _observer;

      @Override
      protected List<Alldata> compute() {
        // Observer registered once per holder, on its first compute.
        if (_observer == null) {
          _observer = new Observer("Alldata") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Runs with district and town bound in that order.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfTownId = _cursor.getColumnIndexOrThrow("townId");
          final int _cursorIndexOfTownName = _cursor.getColumnIndexOrThrow("townName");
          final int _cursorIndexOfRouteId = _cursor.getColumnIndexOrThrow("routeId");
          final int _cursorIndexOfRouteName = _cursor.getColumnIndexOrThrow("routeName");
          final int _cursorIndexOfDistrictId = _cursor.getColumnIndexOrThrow("districtId");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          // Empty when the district and town pair has no rows.
          final List<Alldata> _result = new ArrayList<Alldata>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Alldata _item;
            final String _tmpTownId;
            _tmpTownId = _cursor.getString(_cursorIndexOfTownId);
            final String _tmpTownName;
            _tmpTownName = _cursor.getString(_cursorIndexOfTownName);
            final String _tmpRouteId;
            _tmpRouteId = _cursor.getString(_cursorIndexOfRouteId);
            final String _tmpRouteName;
            _tmpRouteName = _cursor.getString(_cursorIndexOfRouteName);
            final String _tmpDistrictId;
            _tmpDistrictId = _cursor.getString(_cursorIndexOfDistrictId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item = new Alldata(_tmpTownId,_tmpTownName,_tmpRouteId,_tmpRouteName,_tmpDistrictId,_tmpName);
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns this two-argument query to the pool once the holder is collected.
        _statement.release();
      }
    }.getLiveData();
  }
}
