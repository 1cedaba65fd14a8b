/*
 * Stores, deletes and reads TempBag rows in a Room-backed SQLite table through explicitly bound
 * statements. The constructor prepares one insertion adapter and four reusable delete statements,
 * all tied to the same database. Each write method acquires its statement, runs it inside a
 * transaction and releases it afterwards. Each read builds a pooled query, walks the cursor and
 * rebuilds TempBag objects, setting the id after construction.
 */
package com.lanvotix.butterfly.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanvotix.butterfly.database.entities.TempBag;

import java.util.ArrayList;
import java.util.List;

public final class TempBag_dao_Impl implements TempBag_dao {
  private final RoomDatabase __db;

  /**
   * Builds the INSERT text and binds all ten TempBag columns for insertTempbag.
   */
  private final EntityInsertionAdapter __insertionAdapterOfTempBag;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTempbagbyid;

  private final SharedSQLiteStatement __preparedStmtOfDeletelastentry;

  private final SharedSQLiteStatement __preparedStmtOfDeletetabel;

  private final SharedSQLiteStatement __preparedStmtOfDeletebymode;

  public TempBag_dao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTempBag = new EntityInsertionAdapter<TempBag>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL instead of 0. OR ABORT makes a constraint
        // conflict, such as a duplicate id, throw and undo only this statement.
        return "INSERT OR ABORT INTO `TempBag`(`id`,`completebarcode`,`colourcode`,`weight`,`barcode`,`mode`,`subcenter`,`selectedrole`,`tempbarcode`,`tempsubcenter`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TempBag value) {
        // The bind indexes must follow the column order in createQuery: id is 1 and tempsubcenter
        // is 10. Each nullable string is bound through bindNull, because
        // SupportSQLiteStatement.bindString does not accept null.
        stmt.bindLong(1, value.getId());
        if (value.getCompletebarcode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCompletebarcode());
        }
        if (value.getColourcode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getColourcode());
        }
        if (value.getWeight() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getWeight());
        }
        if (value.getBarcode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBarcode());
        }
        if (value.getMode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMode());
        }
        if (value.getSubcenter() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSubcenter());
        }
        if (value.getSelectedrole() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSelectedrole());
        }
        if (value.getTempbarcode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTempbarcode());
        }
        if (value.getTempsubcenter() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTempsubcenter());
        }
      }
    };
    this.__preparedStmtOfDeleteTempbagbyid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from TempBag WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeletelastentry = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only the row with the largest id is removed. On an empty table MAX(id) is NULL, and id =
        // NULL matches no row, so nothing is deleted.
        final String _query = "DELETE from TempBag WHERE id= (SELECT MAX(id) FROM TempBag)";
        return _query;
      }
    };
    this.__preparedStmtOfDeletetabel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every row in TempBag is removed.
        final String _query = "DELETE FROM TempBag";
        return _query;
      }
    };
    this.__preparedStmtOfDeletebymode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With a NULL argument, mode = NULL is never true, so no row is deleted.
        final String _query = "DELETE FROM TempBag WHERE mode=?";
        return _query;
      }
    };
  }

  @Override
  public long insertTempbag(TempBag bag) {
    // If the insert throws, endTransaction runs without setTransactionSuccessful and rolls the
    // transaction back. On success it commits and returns the row id that insertAndReturnId
    // reports.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfTempBag.insertAndReturnId(bag);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTempbagbyid(int id) {
    // acquire lends out the shared compiled statement. The finally block returns it with release
    // only after endTransaction, so later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTempbagbyid.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // The int id is widened to long. An id with no matching row simply deletes nothing.
      _stmt.bindLong(_argIndex, id);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTempbagbyid.release(_stmt);
    }
  }

  @Override
  public void deletelastentry() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletelastentry.acquire();
    __db.beginTransaction();
    try {
      // The affected-row count from executeUpdateDelete is discarded, so callers cannot tell
      // whether a row existed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletelastentry.release(_stmt);
    }
  }

  @Override
  public void deletetabel() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletetabel.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletetabel.release(_stmt);
    }
  }

  @Override
  public void deletebymode(String mode) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletebymode.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null mode binds NULL, which, as the query shows, matches no row.
      if (mode == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, mode);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletebymode.release(_stmt);
    }
  }

  @Override
  public List<TempBag> getalltempBag() {
    // Rows come back newest id first, for example ids 7, 5, 2.
    final String _sql = "select * from TempBag ORDER BY id DESC";
    // Takes a pooled query object with zero bind arguments. The finally block must release it back
    // to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException if the table lacks a column.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCompletebarcode = _cursor.getColumnIndexOrThrow("completebarcode");
      final int _cursorIndexOfColourcode = _cursor.getColumnIndexOrThrow("colourcode");
      final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("weight");
      final int _cursorIndexOfBarcode = _cursor.getColumnIndexOrThrow("barcode");
      final int _cursorIndexOfMode = _cursor.getColumnIndexOrThrow("mode");
      final int _cursorIndexOfSubcenter = _cursor.getColumnIndexOrThrow("subcenter");
      final int _cursorIndexOfSelectedrole = _cursor.getColumnIndexOrThrow("selectedrole");
      final int _cursorIndexOfTempbarcode = _cursor.getColumnIndexOrThrow("tempbarcode");
      final int _cursorIndexOfTempsubcenter = _cursor.getColumnIndexOrThrow("tempsubcenter");
      // The list is presized to the cursor's row count, so an empty table returns an empty list,
      // not null.
      final List<TempBag> _result = new ArrayList<TempBag>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpCompletebarcode;
        _tmpCompletebarcode = _cursor.getString(_cursorIndexOfCompletebarcode);
        final String _tmpColourcode;
        _tmpColourcode = _cursor.getString(_cursorIndexOfColourcode);
        final String _tmpWeight;
        _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
        final String _tmpBarcode;
        _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
        final String _tmpMode;
        _tmpMode = _cursor.getString(_cursorIndexOfMode);
        final String _tmpSubcenter;
        _tmpSubcenter = _cursor.getString(_cursorIndexOfSubcenter);
        final String _tmpSelectedrole;
        _tmpSelectedrole = _cursor.getString(_cursorIndexOfSelectedrole);
        final String _tmpTempbarcode;
        _tmpTempbarcode = _cursor.getString(_cursorIndexOfTempbarcode);
        final String _tmpTempsubcenter;
        _tmpTempsubcenter = _cursor.getString(_cursorIndexOfTempsubcenter);
        final TempBag _item;
        // The constructor's argument order differs from the column order. Colourcode comes first
        // and completebarcode fifth, and tempsubcenter comes before tempbarcode. Keep this call in
        // step with the TempBag constructor when fields change.
        _item = new TempBag(_tmpColourcode,_tmpWeight,_tmpBarcode,_tmpMode,_tmpCompletebarcode,_tmpSubcenter,_tmpSelectedrole,_tmpTempsubcenter,_tmpTempbarcode);
        final int _tmpId;
        // The id is read as an int and applied through setId, because the constructor takes no id.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to the pool even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TempBag> getalltempBag2(String mode) {
    // Uses the same row mapping as getalltempBag, restricted to one mode. A null mode binds NULL
    // and so yields an empty list.
    final String _sql = "select * from TempBag WHERE mode=? ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (mode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mode);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCompletebarcode = _cursor.getColumnIndexOrThrow("completebarcode");
      final int _cursorIndexOfColourcode = _cursor.getColumnIndexOrThrow("colourcode");
      final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("weight");
      final int _cursorIndexOfBarcode = _cursor.getColumnIndexOrThrow("barcode");
      final int _cursorIndexOfMode = _cursor.getColumnIndexOrThrow("mode");
      final int _cursorIndexOfSubcenter = _cursor.getColumnIndexOrThrow("subcenter");
      final int _cursorIndexOfSelectedrole = _cursor.getColumnIndexOrThrow("selectedrole");
      final int _cursorIndexOfTempbarcode = _cursor.getColumnIndexOrThrow("tempbarcode");
      final int _cursorIndexOfTempsubcenter = _cursor.getColumnIndexOrThrow("tempsubcenter");
      final List<TempBag> _result = new ArrayList<TempBag>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpCompletebarcode;
        _tmpCompletebarcode = _cursor.getString(_cursorIndexOfCompletebarcode);
        final String _tmpColourcode;
        _tmpColourcode = _cursor.getString(_cursorIndexOfColourcode);
        final String _tmpWeight;
        _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
        final String _tmpBarcode;
        _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
        final String _tmpMode;
        _tmpMode = _cursor.getString(_cursorIndexOfMode);
        final String _tmpSubcenter;
        _tmpSubcenter = _cursor.getString(_cursorIndexOfSubcenter);
        final String _tmpSelectedrole;
        _tmpSelectedrole = _cursor.getString(_cursorIndexOfSelectedrole);
        final String _tmpTempbarcode;
        _tmpTempbarcode = _cursor.getString(_cursorIndexOfTempbarcode);
        final String _tmpTempsubcenter;
        _tmpTempsubcenter = _cursor.getString(_cursorIndexOfTempsubcenter);
        final TempBag _item;
        _item = new TempBag(_tmpColourcode,_tmpWeight,_tmpBarcode,_tmpMode,_tmpCompletebarcode,_tmpSubcenter,_tmpSelectedrole,_tmpTempsubcenter,_tmpTempbarcode);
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
  public int getmodecount(String mode) {
    // COUNT(*) yields one row even when nothing matches, so a missing or null mode gives 0.
    final String _sql = "SELECT COUNT (*) FROM TempBag where mode=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (mode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mode);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // If the cursor has no first row, the result falls back to 0 rather than reading column 0 of
      // an empty cursor.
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
}
