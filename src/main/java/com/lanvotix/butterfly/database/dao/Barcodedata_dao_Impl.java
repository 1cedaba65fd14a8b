/*
 * Implements BarcodeData access on a RoomDatabase. Inserts use a shared insertion adapter and
 * deletes use a shared statement, each in a transaction. getAllBarcodes returns LiveData that
 * reruns its query whenever the invalidation tracker reports that the BarcodeData table changed.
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

import com.lanvotix.butterfly.database.entities.BarcodeData;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class Barcodedata_dao_Impl implements Barcodedata_dao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfBarcodeData;

  private final SharedSQLiteStatement __preparedStmtOfDeletebarcode;

  public Barcodedata_dao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBarcodeData = new EntityInsertionAdapter<BarcodeData>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) lets a row with id 0 get a rowid from SQLite; OR ABORT fails the insert on
        // a constraint clash.
        return "INSERT OR ABORT INTO `BarcodeData`(`id`,`barcode`,`status`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BarcodeData value) {
        stmt.bindLong(1, value.getId());
        if (value.getBarcode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBarcode());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStatus());
        }
      }
    };
    this.__preparedStmtOfDeletebarcode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM BarcodeData";
        return _query;
      }
    };
  }

  @Override
  public void insertbarcode(List<BarcodeData> barcodeData) {
    // One transaction covers the whole list, so a failure part-way leaves none of the list stored.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBarcodeData.insert(barcodeData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletebarcode() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletebarcode.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletebarcode.release(_stmt);
    }
  }

  @Override
  public LiveData<List<BarcodeData>> getAllBarcodes() {
    final String _sql = "Select * from BarcodeData";
    // The query is acquired once per LiveData and reused by every recompute. It is released only
    // when the ComputableLiveData is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<BarcodeData>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<BarcodeData> compute() {
        // The observer is created on the first compute, on the query executor. It is registered
        // weakly so the tracker does not keep this LiveData alive. onInvalidated calls invalidate,
        // which schedules compute to run again.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("BarcodeData") {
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
          final int _cursorIndexOfBarcode = _cursor.getColumnIndexOrThrow("barcode");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          // The list is sized to the cursor's row count; an empty table yields an empty list, not
          // null.
          final List<BarcodeData> _result = new ArrayList<BarcodeData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BarcodeData _item;
            final String _tmpBarcode;
            _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            // id is not a constructor argument, so it is set from the cursor after the object is
            // built.
            _item = new BarcodeData(_tmpBarcode,_tmpStatus);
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

      // finalize runs when the garbage collector reclaims this object, and it hands the query back
      // to Room's pool.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }
}
