/*
 * Implements LocalBarcodedata_dao against a RoomDatabase, mapping LocalBarCode entities to and
 * from the LocalBarCode table. Inserts and the delete each run inside a transaction, and the
 * delete reuses one pooled statement across calls. Both reads are synchronous: each acquires a
 * query, walks a cursor into a new list, and releases both before returning. A row's id is filled
 * in after construction through setId, since the constructor takes only the string columns.
 */
package com.lanvotix.butterfly.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanvotix.butterfly.database.entities.LocalBarCode;

import java.util.ArrayList;
import java.util.List;

public final class LocalBarcodedata_dao_Impl implements LocalBarcodedata_dao {
  private final RoomDatabase __db;

  /**
   * Shared by both insertbarcode overloads.
   */
  private final EntityInsertionAdapter __insertionAdapterOfLocalBarCode;

  private final SharedSQLiteStatement __preparedStmtOfDeletebarcode;

  public LocalBarcodedata_dao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocalBarCode = new EntityInsertionAdapter<LocalBarCode>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) writes an id of 0 as NULL, and any other id is written as given. OR ABORT
        // fails the statement on a constraint conflict.
        return "INSERT OR ABORT INTO `LocalBarCode`(`id`,`barcode`,`user_id`,`localuser_id`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalBarCode value) {
        // Each null string field is bound explicitly as SQL NULL.
        stmt.bindLong(1, value.getId());
        if (value.getBarcode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBarcode());
        }
        if (value.getUser_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUser_id());
        }
        if (value.getLocaluser_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLocaluser_id());
        }
      }
    };
    this.__preparedStmtOfDeletebarcode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // barcode=? with a NULL argument matches no rows, so deletebarcode(null) deletes nothing.
        final String _query = "DELETE FROM LocalBarCode WHERE barcode=?";
        return _query;
      }
    };
  }

  @Override
  public void insertbarcode(LocalBarCode localBarCode) {
    __db.beginTransaction();
    try {
      // If this throws, setTransactionSuccessful is skipped and the transaction ends without
      // committing.
      __insertionAdapterOfLocalBarCode.insert(localBarCode);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertbarcode(List<LocalBarCode> localBarCode) {
    __db.beginTransaction();
    try {
      // Returns one id per element, in list order. If any insert fails, the exception propagates,
      // no array is returned, and endTransaction rolls back the whole batch.
      long[] _result = __insertionAdapterOfLocalBarCode.insertAndReturnIdsArray(localBarCode);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletebarcode(String barcode) {
    // Acquired before the transaction and released in finally after it ends, so the pooled
    // statement goes back even if binding or execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletebarcode.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (barcode == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, barcode);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletebarcode.release(_stmt);
    }
  }

  @Override
  public List<LocalBarCode> getAllBarcodes() {
    final String _sql = "Select * from LocalBarCode";
    // Takes zero bind arguments. The statement comes from a shared pool, and finally releases it
    // after closing the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfBarcode = _cursor.getColumnIndexOrThrow("barcode");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfLocaluserId = _cursor.getColumnIndexOrThrow("localuser_id");
      // An empty table gives an empty list, not null.
      final List<LocalBarCode> _result = new ArrayList<LocalBarCode>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LocalBarCode _item;
        final String _tmpBarcode;
        _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
        final String _tmpUser_id;
        _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
        final String _tmpLocaluser_id;
        _tmpLocaluser_id = _cursor.getString(_cursorIndexOfLocaluserId);
        // The constructor covers barcode, user_id and localuser_id, while id is read separately
        // and applied with setId.
        _item = new LocalBarCode(_tmpBarcode,_tmpUser_id,_tmpLocaluser_id);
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

  @Override
  public List<LocalBarCode> getSingleBarcodes(String input_barcode) {
    // Uses the same mapping as getAllBarcodes, restricted by barcode. A null input is bound as
    // NULL and matches nothing, so the list comes back empty.
    final String _sql = "SELECT * FROM  LocalBarCode WHERE barcode=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (input_barcode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, input_barcode);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfBarcode = _cursor.getColumnIndexOrThrow("barcode");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfLocaluserId = _cursor.getColumnIndexOrThrow("localuser_id");
      // Every row with that barcode is returned, so a barcode stored twice appears as two entries.
      final List<LocalBarCode> _result = new ArrayList<LocalBarCode>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LocalBarCode _item;
        final String _tmpBarcode;
        _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
        final String _tmpUser_id;
        _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
        final String _tmpLocaluser_id;
        _tmpLocaluser_id = _cursor.getString(_cursorIndexOfLocaluserId);
        _item = new LocalBarCode(_tmpBarcode,_tmpUser_id,_tmpLocaluser_id);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both the cursor and the statement are released on every path, including when
      // getColumnIndexOrThrow throws.
      _cursor.close();
      _statement.release();
    }
  }
}
