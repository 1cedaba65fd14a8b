/*
 * Implements Normalwate_dao for Room: insertbag writes one Normalwaste row inside a transaction,
 * and allbags reads the whole table synchronously into a list. The insertion adapter, built once
 * in the constructor, supplies the INSERT SQL and binds an entity's fields to its placeholders.
 */
package com.lanvotix.butterfly.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanvotix.butterfly.database.entities.Normalwaste;

import java.util.ArrayList;
import java.util.List;

public final class Normalwate_dao_Impl implements Normalwate_dao {
  private final RoomDatabase __db;

  /**
   * Built once and reused by every insertbag call.
   */
  private final EntityInsertionAdapter __insertionAdapterOfNormalwaste;

  public Normalwate_dao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNormalwaste = new EntityInsertionAdapter<Normalwaste>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is sent as NULL through nullif, and colorcode, weight and barcode are all
        // bound as text.
        return "INSERT OR ABORT INTO `Normalwaste`(`id`,`colorcode`,`weight`,`barcode`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Normalwaste value) {
        stmt.bindLong(1, value.getId());
        if (value.getColorcode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getColorcode());
        }
        // weight is a String here, so it is bound with bindString and read back with getString.
        if (value.getWeight() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getWeight());
        }
        if (value.getBarcode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBarcode());
        }
      }
    };
  }

  @Override
  public void insertbag(Normalwaste normalwaste) {
    __db.beginTransaction();
    try {
      // Throws on a constraint conflict because of OR ABORT, and the finally block then ends the
      // transaction without committing.
      __insertionAdapterOfNormalwaste.insert(normalwaste);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Normalwaste> allbags() {
    final String _sql = "SELECT * from Normalwaste";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfColorcode = _cursor.getColumnIndexOrThrow("colorcode");
      final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("weight");
      final int _cursorIndexOfBarcode = _cursor.getColumnIndexOrThrow("barcode");
      // Sized from the cursor's row count, so no rows yields an empty list.
      final List<Normalwaste> _result = new ArrayList<Normalwaste>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Normalwaste _item;
        final String _tmpColorcode;
        _tmpColorcode = _cursor.getString(_cursorIndexOfColorcode);
        final String _tmpWeight;
        _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
        final String _tmpBarcode;
        _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
        // id is not a constructor argument, so it is copied in afterwards with setId.
        _item = new Normalwaste(_tmpColorcode,_tmpWeight,_tmpBarcode);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs whether the mapping completes or throws, closing the cursor before returning the
      // statement to its pool.
      _cursor.close();
      _statement.release();
    }
  }
}
