/*
 * Implements SubCenter_dao on a Room database for the SubCenters table: a batch insert, a delete
 * of all rows, a name lookup by subcentercode and a live list filtered by clientID. Both writes
 * run inside a transaction on __db, so a failure rolls back the whole call. The filtered list
 * binds clientID once and reruns that same query whenever the SubCenters table is invalidated,
 * posting each fresh result to its LiveData.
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

import com.lanvotix.butterfly.database.entities.SubCenters;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class SubCenter_dao_Impl implements SubCenter_dao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfSubCenters;

  private final SharedSQLiteStatement __preparedStmtOfDeletesubcentere;

  public SubCenter_dao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSubCenters = new EntityInsertionAdapter<SubCenters>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL so the table supplies one; OR ABORT makes a
        // conflicting row throw and end the batch.
        return "INSERT OR ABORT INTO `SubCenters`(`id`,`clientID`,`name`,`subcentercode`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SubCenters value) {
        // Bind positions 1 to 4 follow the column order of the INSERT: id, clientID, name,
        // subcentercode.
        stmt.bindLong(1, value.getId());
        if (value.getClientID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getClientID());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getSubcentercode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSubcentercode());
        }
      }
    };
    this.__preparedStmtOfDeletesubcentere = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SubCenters";
        return _query;
      }
    };
  }

  @Override
  public void intserthcf(List<SubCenters> subCenters) {
    __db.beginTransaction();
    try {
      // Unlike insertroute, no ids are returned; a row that throws skips setTransactionSuccessful,
      // so the rows inserted before it roll back too.
      __insertionAdapterOfSubCenters.insert(subCenters);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletesubcentere() {
    // Taken before the transaction and returned in finally, so the shared statement is freed even
    // when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletesubcentere.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletesubcentere.release(_stmt);
    }
  }

  @Override
  public String getsubcenterbycode(String code) {
    final String _sql = "SELECT name FROM SubCenters WHERE subcentercode=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null code binds NULL, which subcentercode=? never matches, so the method then returns
    // null.
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final String _result;
      // Codes recur across HCFs; only the first matching row is read.
      if(_cursor.moveToFirst()) {
        final String _tmp;
        // Column 0 is name, the only column selected.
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
  public LiveData<List<SubCenters>> getsubcenterbyhcf(String clientID) {
    final String _sql = "SELECT * FROM SubCenters WHERE clientID=?";
    // clientID is bound here, once, so every recompute of the returned LiveData queries the same
    // client; a different clientID needs a new call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (clientID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, clientID);
    }
    return new ComputableLiveData<List<SubCenters>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<SubCenters> compute() {
        // Created on the first compute and held in this field, since the tracker keeps only a weak
        // reference to it.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("SubCenters") {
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
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfSubcentercode = _cursor.getColumnIndexOrThrow("subcentercode");
          final List<SubCenters> _result = new ArrayList<SubCenters>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SubCenters _item;
            final String _tmpClientID;
            _tmpClientID = _cursor.getString(_cursorIndexOfClientID);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpSubcentercode;
            _tmpSubcentercode = _cursor.getString(_cursorIndexOfSubcentercode);
            // The constructor order is name, clientID, subcentercode, not the column order;
            // swapping two of these would still compile because all three are Strings.
            _item = new SubCenters(_tmpName,_tmpClientID,_tmpSubcentercode);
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
        // The bound statement lives as long as this LiveData source and is released only here.
        _statement.release();
      }
    }.getLiveData();
  }
}
