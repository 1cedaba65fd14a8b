/*
 * Implements UnEndorsedTempData_dao over one RoomDatabase. Writes are wrapped in their own
 * transaction, with the insert adapter and delete-all statement built once in the constructor. The
 * full read returns LiveData that requeries on the database's query executor whenever the
 * UnEndorsedTemData table is invalidated. The count and client-id lookups run a one-shot query on
 * the calling thread and release their statement before returning.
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

import com.lanvotix.butterfly.database.entities.UnEndorsedTemData;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class UnEndorsedTempData_dao_Impl implements UnEndorsedTempData_dao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfUnEndorsedTemData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteUnEndorsedTemData;

  public UnEndorsedTempData_dao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUnEndorsedTemData = new EntityInsertionAdapter<UnEndorsedTemData>(__db) {
      @Override
      public String createQuery() {
        // The insert binds seven columns, one more than UnEndorsedData, with test last; nullif
        // again stores an unset id of 0 as NULL.
        return "INSERT OR ABORT INTO `UnEndorsedTemData`(`id`,`clientId`,`collectionDate`,`collectionTime`,`endorsedDate`,`endorsedTime`,`test`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnEndorsedTemData value) {
        stmt.bindLong(1, value.getId());
        if (value.getClientId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getClientId());
        }
        if (value.getCollectionDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCollectionDate());
        }
        if (value.getCollectionTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCollectionTime());
        }
        if (value.getEndorsedDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEndorsedDate());
        }
        if (value.getEndorsedTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEndorsedTime());
        }
        // test follows the same null rule as the other strings and is bound to the seventh
        // placeholder.
        if (value.getTest() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTest());
        }
      }
    };
    this.__preparedStmtOfDeleteUnEndorsedTemData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM UnEndorsedTemData";
        return _query;
      }
    };
  }

  @Override
  public void insertUnEndorsedTemData(UnEndorsedTemData endorsedData) {
    // A single row still gets its own transaction, so a failed insert is not committed.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUnEndorsedTemData.insert(endorsedData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteUnEndorsedTemData() {
    // Acquire before the transaction and release after endTransaction in finally, so the shared
    // statement is always returned to the pool.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUnEndorsedTemData.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUnEndorsedTemData.release(_stmt);
    }
  }

  @Override
  public LiveData<List<UnEndorsedTemData>> getallUnEndorsedTemData() {
    final String _sql = "select * from UnEndorsedTemData ";
    // The statement is acquired once here and reused by every recomputation of the LiveData, so it
    // is not released per query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<UnEndorsedTemData>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<UnEndorsedTemData> compute() {
        // The observer is registered lazily on the first compute and only once; it is weak, so the
        // tracker does not keep this LiveData alive, and any change to UnEndorsedTemData calls
        // invalidate(), which schedules a fresh compute.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("UnEndorsedTemData") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Each compute runs a new cursor over the same statement, so observers always receive a
        // freshly built list.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfClientId = _cursor.getColumnIndexOrThrow("clientId");
          final int _cursorIndexOfCollectionDate = _cursor.getColumnIndexOrThrow("collectionDate");
          final int _cursorIndexOfCollectionTime = _cursor.getColumnIndexOrThrow("collectionTime");
          final int _cursorIndexOfEndorsedDate = _cursor.getColumnIndexOrThrow("endorsedDate");
          final int _cursorIndexOfEndorsedTime = _cursor.getColumnIndexOrThrow("endorsedTime");
          final int _cursorIndexOfTest = _cursor.getColumnIndexOrThrow("test");
          final List<UnEndorsedTemData> _result = new ArrayList<UnEndorsedTemData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UnEndorsedTemData _item;
            final String _tmpClientId;
            _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
            final String _tmpCollectionDate;
            _tmpCollectionDate = _cursor.getString(_cursorIndexOfCollectionDate);
            final String _tmpCollectionTime;
            _tmpCollectionTime = _cursor.getString(_cursorIndexOfCollectionTime);
            final String _tmpEndorsedDate;
            _tmpEndorsedDate = _cursor.getString(_cursorIndexOfEndorsedDate);
            final String _tmpEndorsedTime;
            _tmpEndorsedTime = _cursor.getString(_cursorIndexOfEndorsedTime);
            // The constructor takes the five shared string columns; id and test are not
            // constructor arguments and are set through setters afterwards.
            _item = new UnEndorsedTemData(_tmpClientId,_tmpCollectionDate,_tmpCollectionTime,_tmpEndorsedDate,_tmpEndorsedTime);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpTest;
            _tmpTest = _cursor.getString(_cursorIndexOfTest);
            _item.setTest(_tmpTest);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per compute; the statement stays open for the next
          // recomputation.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when this object is finalized, tying its lifetime to the
        // garbage collection of the computable.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public int getallUnEndorsedTemDatacount() {
    final String _sql = "SELECT COUNT (*) FROM UnEndorsedTemData";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // COUNT(*) yields one row, so moveToFirst normally succeeds; the else branch falls back to 0
      // if no row comes back.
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
  public String getclentidTemData() {
    // DISTINCT gives one row per client id and only the first row is read, so with rows for ids A
    // and B the result is one of them, with no ORDER BY to fix which; an empty table returns null.
    final String _sql = "SELECT Distinct clientId FROM UnEndorsedTemData";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final String _result;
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
}
