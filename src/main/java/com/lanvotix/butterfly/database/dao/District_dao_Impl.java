/*
 * Implements District_dao over a RoomDatabase for the District table. The constructor creates the
 * insert adapter and a reusable delete-all statement. insertdistrict and deletedistrict each wrap
 * their statement in a transaction that commits only when the statement completes. getdistrictlist
 * returns LiveData that is recomputed on the query executor after any change to District, while
 * getdistrictname queries synchronously on the caller's thread.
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

import com.lanvotix.butterfly.database.entities.District;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class District_dao_Impl implements District_dao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfDistrict;

  private final SharedSQLiteStatement __preparedStmtOfDeletedistrict;

  public District_dao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDistrict = new EntityInsertionAdapter<District>(__db) {
      @Override
      public String createQuery() {
        // nullif stores an id of 0 as NULL rather than 0, while any other id is inserted as given;
        // OR ABORT makes a conflict throw.
        return "INSERT OR ABORT INTO `District`(`id`,`districtName`,`districtId`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, District value) {
        // Binding order matches the column list: 1 id, 2 districtName, 3 districtId, with a null
        // string bound as SQL NULL.
        stmt.bindLong(1, value.getId());
        if (value.getDistrictName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDistrictName());
        }
        if (value.getDistrictId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDistrictId());
        }
      }
    };
    this.__preparedStmtOfDeletedistrict = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM District";
        return _query;
      }
    };
  }

  @Override
  public void insertdistrict(final List<District> district) {
    // One transaction covers the whole list, so a conflict on any element rolls back the elements
    // inserted before it.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDistrict.insert(district);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletedistrict() {
    // The shared statement is acquired before the transaction and released after it ends, inside
    // finally, so it is returned even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletedistrict.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletedistrict.release(_stmt);
    }
  }

  @Override
  public LiveData<List<District>> getdistrictlist() {
    // GROUP BY districtId yields one row per districtId. When several rows share a districtId,
    // SQLite picks which row supplies the id and districtName.
    final String _sql = "select DISTINCT * from District group by districtId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<District>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<District> compute() {
        // A weak observer on District is registered the first time compute runs, so later writes
        // to the table call invalidate and trigger a recompute.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("District") {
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
          final int _cursorIndexOfDistrictName = _cursor.getColumnIndexOrThrow("districtName");
          final int _cursorIndexOfDistrictId = _cursor.getColumnIndexOrThrow("districtId");
          final List<District> _result = new ArrayList<District>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final District _item;
            final String _tmpDistrictName;
            _tmpDistrictName = _cursor.getString(_cursorIndexOfDistrictName);
            final String _tmpDistrictId;
            _tmpDistrictId = _cursor.getString(_cursorIndexOfDistrictId);
            // The District constructor takes the name and the districtId; id is read separately
            // and set through setId.
            _item = new District(_tmpDistrictName,_tmpDistrictId);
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

      // Every recompute reuses this query, so it is released here rather than after each compute.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public String getdistrictname(final String districtId) {
    // Returns the districtName of the first matching row, or null when no row matches. The result
    // is also null when the stored name is NULL, and a null districtId matches no row because "=
    // NULL" is never true.
    final String _sql = "select districtName from District where districtId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (districtId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, districtId);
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
}
