/*
 * Implements UnEndorsedData_dao against one RoomDatabase, which every statement and transaction
 * below runs on. The constructor builds the insert adapter, the delete-by-id adapter and the
 * shared delete-all statement once, and each call reuses them. Every write opens a transaction,
 * marks it successful only after the statement returns, and ends it in finally, so an exception
 * leaves the write uncommitted. The read runs a plain query without a transaction and maps each
 * cursor row to an UnEndorsedData by column name.
 */
package com.lanvotix.butterfly.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanvotix.butterfly.database.entities.UnEndorsedData;

import java.util.ArrayList;
import java.util.List;

/**
 * Room-style DAO for the UnEndorsedData table: bulk insert, delete-all, delete by id and a full
 * read, each write wrapped in its own transaction.
 */
public final class UnEndorsedData_dao_Impl implements UnEndorsedData_dao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfUnEndorsedData;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfUnEndorsedData;

  /**
   * A single pooled statement shared across calls; every acquire must be matched by a release, or
   * later calls cannot reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteUnendorsedata;

  public UnEndorsedData_dao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUnEndorsedData = new EntityInsertionAdapter<UnEndorsedData>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL rather than as key 0, so an entity whose id was
        // never set does not carry 0 into the table; OR ABORT makes a conflicting row fail the
        // statement.
        return "INSERT OR ABORT INTO `UnEndorsedData`(`id`,`clientId`,`collectionDate`,`collectionTime`,`endorsedDate`,`endorsedTime`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnEndorsedData value) {
        // The id is bound as a long; with id 7 the row gets 7, and with id 0 nullif turns it into
        // NULL.
        stmt.bindLong(1, value.getId());
        // Each string column takes bindNull when the getter returns null, so a missing value is
        // stored as SQL NULL rather than passed to bindString.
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
      }
    };
    this.__deletionAdapterOfUnEndorsedData = new EntityDeletionOrUpdateAdapter<UnEndorsedData>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `UnEndorsedData` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnEndorsedData value) {
        // Only the id is bound, so rows are matched by key alone and the other fields of the
        // passed entity play no part.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteUnendorsedata = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM UnEndorsedData";
        return _query;
      }
    };
  }

  /**
   * The whole list is inserted inside one transaction, so if any row aborts, none of the list is
   * committed; an empty list commits an empty transaction.
   */
  @Override
  public void insertUnendorsedata(List<UnEndorsedData> endorsedData) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfUnEndorsedData.insert(endorsedData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteUnendorsedata() {
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUnendorsedata.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUnendorsedata.release(_stmt);
    }
  }

  @Override
  public void deleteUnendorsedata(List<UnEndorsedData> sent) {
    __db.beginTransaction();
    try {
      // Each entity is deleted by its id; an id with no matching row deletes nothing and does not
      // throw.
      __deletionAdapterOfUnEndorsedData.handleMultiple(sent);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<UnEndorsedData> getallUnendorsedata() {
    final String _sql = "select * from UnEndorsedData ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // getColumnIndexOrThrow throws if a column is missing from the result, and the finally below
      // still closes the cursor and releases the query.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfClientId = _cursor.getColumnIndexOrThrow("clientId");
      final int _cursorIndexOfCollectionDate = _cursor.getColumnIndexOrThrow("collectionDate");
      final int _cursorIndexOfCollectionTime = _cursor.getColumnIndexOrThrow("collectionTime");
      final int _cursorIndexOfEndorsedDate = _cursor.getColumnIndexOrThrow("endorsedDate");
      final int _cursorIndexOfEndorsedTime = _cursor.getColumnIndexOrThrow("endorsedTime");
      // The list is pre-sized to the row count, so an empty table returns an empty list, never
      // null.
      final List<UnEndorsedData> _result = new ArrayList<UnEndorsedData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UnEndorsedData _item;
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
        // The constructor takes only the five string columns, so the id is read separately and
        // applied through setId after construction.
        _item = new UnEndorsedData(_tmpClientId,_tmpCollectionDate,_tmpCollectionTime,_tmpEndorsedDate,_tmpEndorsedTime);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The query object goes back to Room's pool only after the cursor is closed.
      _statement.release();
    }
  }
}
