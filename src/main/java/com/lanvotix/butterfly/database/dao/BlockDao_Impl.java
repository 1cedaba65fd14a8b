/*
 * Stores, deletes and reads rows of the Blocked table through a RoomDatabase to implement
 * BlockDao. The constructor prepares one insert adapter and two reusable delete statements, all
 * tied to the same database. Each write runs in its own transaction, which commits only if its
 * statement completes, so a failing statement leaves the table unchanged. Reads either return a
 * LiveData list that is recomputed on the query executor whenever Blocked changes, or run a single
 * lookup synchronously on the calling thread.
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

import com.lanvotix.butterfly.database.entities.Blocked;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class BlockDao_Impl implements BlockDao {
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT for Blocked; every insert goes through this one adapter, so its
   * compiled statement is reused.
   */
  private final EntityInsertionAdapter __insertionAdapterOfBlocked;

  /**
   * Deletes the rows whose clientId equals the bound argument.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeletedblockerUser;

  /**
   * Deletes every row of Blocked; the _1 suffix only tells it apart from the statement used by the
   * one-argument overload.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeletedblockerUser_1;

  public BlockDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBlocked = new EntityInsertionAdapter<Blocked>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a Blocked that still has the default id is
        // inserted with a NULL id instead of 0; OR ABORT makes any constraint conflict throw.
        return "INSERT OR ABORT INTO `Blocked`(`id`,`clientId`,`status`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Blocked value) {
        // Positions follow the column list of the query: 1 id, 2 clientId, 3 status. A null string
        // is bound as SQL NULL because bindString does not accept null.
        stmt.bindLong(1, value.getId());
        if (value.getClientId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getClientId());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStatus());
        }
      }
    };
    this.__preparedStmtOfDeletedblockerUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Blocked WHERE clientId =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeletedblockerUser_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Blocked";
        return _query;
      }
    };
  }

  @Override
  public void insertBlockeduser(final List<Blocked> blockedList) {
    // The whole list goes in under one transaction. If any row throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back the rows already inserted, so a duplicate key discards
    // the whole batch; an empty list changes nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBlocked.insert(blockedList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletedblockerUser(final String clientId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletedblockerUser.acquire();
    __db.beginTransaction();
    try {
      // A null clientId is bound as NULL, and because "clientId = NULL" is never true in SQL, the
      // call then deletes no rows.
      if (clientId == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, clientId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // The transaction is ended first and the statement released after it, inside finally, so the
      // shared statement is returned for reuse even when the delete throws.
      __db.endTransaction();
      __preparedStmtOfDeletedblockerUser.release(_stmt);
    }
  }

  @Override
  public void deletedblockerUser() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletedblockerUser_1.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletedblockerUser_1.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Blocked>> getdistrictlist() {
    // The query is acquired once here and reused by every recompute; it is released only in
    // finalize, when the computable object is collected.
    final String _sql = "select  * from Blocked ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<Blocked>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Blocked> compute() {
        // The observer is registered on the first compute only, on the query executor, and is held
        // weakly so it does not keep this object alive. Any write to Blocked calls invalidate,
        // which reruns compute and delivers a fresh list.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("Blocked") {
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
          final int _cursorIndexOfClientId = _cursor.getColumnIndexOrThrow("clientId");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          // Column indexes are looked up by name on each compute, and getColumnIndexOrThrow fails
          // if a column is absent. The list is sized to the row count, so an empty table yields an
          // empty list, not null.
          final List<Blocked> _result = new ArrayList<Blocked>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Blocked _item;
            final String _tmpClientId;
            _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            // Blocked is built from clientId and status; id is set afterwards because the
            // constructor takes no id.
            _item = new Blocked(_tmpClientId,_tmpStatus);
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
  public boolean isExistEntry(final String clientId) {
    // Runs synchronously on the calling thread and reads only the first matching row: its first
    // column is taken as an int, and the result is true when that value is non-zero. No matching
    // row gives false, and so does any call with a null clientId.
    final String _sql = "SELECT * FROM Blocked WHERE clientId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (clientId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, clientId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final boolean _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released in every case, including when reading throws.
      _cursor.close();
      _statement.release();
    }
  }
}
