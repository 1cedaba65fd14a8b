/*
 * Implements the admin queries on one RoomDatabase handle passed to the constructor. Writes go
 * through a reused insertion adapter or shared prepared statements, each inside its own
 * transaction. Reads acquire a RoomSQLiteQuery, walk the Cursor, and release both in a finally
 * block.
 */
package com.lanvotix.butterfly.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanvotix.butterfly.database.entities.Admin;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class Admin_dao_Impl implements Admin_dao {
  private final RoomDatabase __db;

  // Builds one INSERT statement and binds each Admin field to it; the same adapter serves every
  // insert call.
  private final EntityInsertionAdapter __insertionAdapterOfAdmin;

  // Shared statements for delete and password update. acquire hands one out and release returns it
  // for reuse, which is why each method releases it in its finally block.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfUpdatepassword;

  public Admin_dao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAdmin = new EntityInsertionAdapter<Admin>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new rowid. For example, a
        // fresh Admin with id 0 gets the next id, while a nonzero id is stored as given. OR ABORT
        // makes a constraint clash fail the insert.
        return "INSERT OR ABORT INTO `admin`(`id`,`user_name`,`password`,`userId`,`roleId`,`name`,`town`,`code`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Admin value) {
        // Placeholders are bound by position in the INSERT column order. Text fields that are null
        // are bound as SQL NULL rather than as a string.
        stmt.bindLong(1, value.getId());
        if (value.getUser_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUser_name());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPassword());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserId());
        }
        if (value.getRoleId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRoleId());
        }
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        if (value.getTown() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTown());
        }
        if (value.getCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCode());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM admin";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatepassword = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE admin SET password=? WHERE id=?";
        return _query;
      }
    };
  }

  @Override
  public long insert(Admin admin) {
    // insertAndReturnId gives the new row's id. The transaction commits only if
    // setTransactionSuccessful runs before endTransaction, so an exception rolls the insert back.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfAdmin.insertAndReturnId(admin);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    // The statement is acquired before the transaction and released only after endTransaction, so
    // it is held for the whole delete, which removes every admin row.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void updatepassword(int id, String password) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatepassword.acquire();
    __db.beginTransaction();
    try {
      // Arguments bind in the SQL placeholder order, password first and then id. A null password
      // is written as NULL, and an id with no row updates nothing.
      int _argIndex = 1;
      if (password == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, password);
      }
      _argIndex = 2;
      _stmt.bindLong(_argIndex, id);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatepassword.release(_stmt);
    }
  }

  @Override
  public List<Admin> getAlladmin() {
    final String _sql = "SELECT * FROM admin";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("user_name");
      final int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("password");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfRoleId = _cursor.getColumnIndexOrThrow("roleId");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfTown = _cursor.getColumnIndexOrThrow("town");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      // Column indexes are looked up once by name before the loop; getColumnIndexOrThrow fails if
      // a column is missing from the result.
      final List<Admin> _result = new ArrayList<Admin>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Admin _item;
        final String _tmpUser_name;
        _tmpUser_name = _cursor.getString(_cursorIndexOfUserName);
        final String _tmpPassword;
        _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final String _tmpRoleId;
        _tmpRoleId = _cursor.getString(_cursorIndexOfRoleId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpTown;
        _tmpTown = _cursor.getString(_cursorIndexOfTown);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        // The constructor takes the seven text fields, so id is set afterward from its own column.
        _item = new Admin(_tmpUser_name,_tmpPassword,_tmpUserId,_tmpRoleId,_tmpName,_tmpTown,_tmpCode);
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
  public int isadminexist(String userName, String password) {
    // UPPER on both sides makes the user name match ignore case, so "Admin" finds "ADMIN"; the
    // password must match exactly.
    final String _sql = "SELECT * FROM admin WHERE UPPER(user_name) = UPPER(?) and password = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userName);
    }
    _argIndex = 2;
    if (password == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, password);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // Returns the first column of the first matching row as an int, or 0 when no row matches. A
      // null argument never equals a stored value, so it also yields 0.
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
