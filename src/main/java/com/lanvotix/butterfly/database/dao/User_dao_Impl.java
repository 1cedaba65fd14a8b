/*
 * Implements User_dao over the user table of the given RoomDatabase. The constructor builds an
 * insertion adapter, a delete-by-id adapter and five reusable SharedSQLiteStatements. Each method
 * that uses a shared statement acquires it, binds its arguments, runs it inside a transaction, and
 * releases it in finally after endTransaction. Plain reads acquire a pooled RoomSQLiteQuery per
 * call and map each cursor row to a User through its six-argument constructor plus setters for id
 * and the two selected fields. The two LiveData reads instead keep their query and rerun it on the
 * query executor whenever the user table changes.
 */
package com.lanvotix.butterfly.database.dao;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanvotix.butterfly.database.entities.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class User_dao_Impl implements User_dao {
  /**
   * The database that every statement, query and transaction in this class runs against.
   */
  private final RoomDatabase __db;

  /**
   * Shared by insertuser and insertmultipleuser, so both use the same INSERT text and binding.
   */
  private final EntityInsertionAdapter __insertionAdapterOfUser;

  /**
   * Matches rows on the entity's id alone; the other fields of the User passed in play no part in
   * the delete.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfUser;

  /**
   * A SharedSQLiteStatement reuses one compiled statement, so every acquire in this class is
   * paired with a release in a finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeletalluser;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSelectedRole;

  private final SharedSQLiteStatement __preparedStmtOfDeleteUser;

  private final SharedSQLiteStatement __preparedStmtOfUpdateuser;

  private final SharedSQLiteStatement __preparedStmtOfUpdateuserwithoutpass;

  /**
   * Only stores the database and builds the adapters and shared statements; the SQL of each one
   * comes from its createQuery.
   */
  public User_dao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT: a second user with the same user_name fails on the unique index.
        return "INSERT OR ABORT INTO `user`(`id`,`name`,`user_name`,`password`,`role`,`route`,`selected_role`,`selected_route`,`user_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // The id is bound as a long; with nullif(?, 0) in the SQL, an id of 0 becomes NULL and
        // SQLite picks the key, so a new User with id 0 gets the next rowid, while a User with id
        // 5 is inserted as 5.
        stmt.bindLong(1, value.getId());
        // Each nullable text column gets bindNull when the getter returns null and bindString
        // otherwise, so a null field is stored as SQL NULL.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getUser_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUser_name());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPassword());
        }
        if (value.getRole() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRole());
        }
        if (value.getRoute() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRoute());
        }
        // Position 7 is the selected_role column even though the getter is named
        // getSelected_roles; only the order of the column list ties the value to the column.
        if (value.getSelected_roles() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSelected_roles());
        }
        if (value.getSelected_route() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSelected_route());
        }
        if (value.getUser_id() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUser_id());
        }
      }
    };
    this.__deletionAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `user` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // Only the primary key is bound, matching the single placeholder in the DELETE.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeletalluser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSelectedRole = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameter 1 is the role text and parameter 2 the id, the same order in which
        // updateSelectedRole binds them.
        final String _query = "UPDATE user SET selected_role=? WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateuser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Five placeholders in order: name, password, role, route and then id; user_name,
        // selected_role, selected_route and user_id are left unchanged.
        final String _query = "UPDATE user SET name=?, password=?, role=?, route=? WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateuserwithoutpass = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Like the full update but without password, which keeps its stored value; the id moves to
        // placeholder 4.
        final String _query = "UPDATE user SET name=?, role=?, route=? WHERE id=?";
        return _query;
      }
    };
  }

  /**
   * Empties the whole user table in one transaction; on an already empty table no rows change and
   * nothing fails.
   */
  @Override
  public void deletalluser() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletalluser.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs before the statement is released; if executeUpdateDelete threw,
      // setTransactionSuccessful was skipped and the transaction is rolled back.
      __db.endTransaction();
      __preparedStmtOfDeletalluser.release(_stmt);
    }
  }

  /**
   * Returns the rowid of the new row; if the insert aborts, the exception leaves the try,
   * setTransactionSuccessful never runs and endTransaction rolls back, so no id is returned.
   */
  @Override
  public long insertuser(User user) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfUser.insertAndReturnId(user);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row whose id equals user.getId(); if no row has that id, nothing changes.
   */
  @Override
  public void delete(User user) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfUser.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All users go in under one transaction, so if any insert in the list aborts, endTransaction
   * rolls back the ones already inserted; an empty list inserts nothing.
   */
  @Override
  public void insertmultipleuser(List<User> mlist) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfUser.insert(mlist);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<User> userdata(int userid) {
    final String _sql = "SELECT * FROM user WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userid);
    return new ComputableLiveData<User>(__db.getQueryExecutor()) {
      // Created lazily on the first compute and then reused, so later recomputes do not register
      // it again.
      private InvalidationTracker.Observer _observer;

      @Override
      protected User compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("user") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // invalidate makes the LiveData run compute again on the query executor, so active
              // observers get a fresh User after any write to the user table.
              invalidate();
            }
          };
          // Registered as a weak observer, so the tracker alone does not keep it alive; the
          // _observer field holds it for as long as this LiveData object exists.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("user_name");
          final int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("password");
          final int _cursorIndexOfRole = _cursor.getColumnIndexOrThrow("role");
          final int _cursorIndexOfRoute = _cursor.getColumnIndexOrThrow("route");
          final int _cursorIndexOfSelectedRole = _cursor.getColumnIndexOrThrow("selected_role");
          final int _cursorIndexOfSelectedRoute = _cursor.getColumnIndexOrThrow("selected_route");
          final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
          final User _result;
          // Only the first row is read; if several rows matched the id, the rest would be ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpUser_name;
            _tmpUser_name = _cursor.getString(_cursorIndexOfUserName);
            final String _tmpPassword;
            _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            final String _tmpRole;
            _tmpRole = _cursor.getString(_cursorIndexOfRole);
            final String _tmpRoute;
            _tmpRoute = _cursor.getString(_cursorIndexOfRoute);
            final String _tmpUser_id;
            _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
            // The constructor takes six of the nine columns; id, selected_role and selected_route
            // are filled by setters afterwards.
            _result = new User(_tmpName,_tmpUser_name,_tmpPassword,_tmpRole,_tmpRoute,_tmpUser_id);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpSelected_role;
            _tmpSelected_role = _cursor.getString(_cursorIndexOfSelectedRole);
            _result.setSelected_roles(_tmpSelected_role);
            final String _tmpSelected_route;
            _tmpSelected_route = _cursor.getString(_cursorIndexOfSelectedRoute);
            _result.setSelected_route(_tmpSelected_route);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query stays bound across recomputes, so it goes back to the pool only when this
        // object is finalized, not after each read.
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Runs synchronously on the caller's thread and returns the first row with that user_name, or
   * null when none matches; a null username binds NULL, and since NULL = NULL is not true in SQL,
   * it matches no row.
   */
  @Override
  public User getuserdata(String username) {
    final String _sql = "SELECT * FROM user WHERE user_name=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (username == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, username);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("user_name");
      final int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("password");
      final int _cursorIndexOfRole = _cursor.getColumnIndexOrThrow("role");
      final int _cursorIndexOfRoute = _cursor.getColumnIndexOrThrow("route");
      final int _cursorIndexOfSelectedRole = _cursor.getColumnIndexOrThrow("selected_role");
      final int _cursorIndexOfSelectedRoute = _cursor.getColumnIndexOrThrow("selected_route");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final User _result;
      if(_cursor.moveToFirst()) {
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpUser_name;
        _tmpUser_name = _cursor.getString(_cursorIndexOfUserName);
        final String _tmpPassword;
        _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        final String _tmpRole;
        _tmpRole = _cursor.getString(_cursorIndexOfRole);
        final String _tmpRoute;
        _tmpRoute = _cursor.getString(_cursorIndexOfRoute);
        final String _tmpUser_id;
        _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
        _result = new User(_tmpName,_tmpUser_name,_tmpPassword,_tmpRole,_tmpRoute,_tmpUser_id);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpSelected_role;
        _tmpSelected_role = _cursor.getString(_cursorIndexOfSelectedRole);
        _result.setSelected_roles(_tmpSelected_role);
        final String _tmpSelected_route;
        _tmpSelected_route = _cursor.getString(_cursorIndexOfSelectedRoute);
        _result.setSelected_route(_tmpSelected_route);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed before the query is released, both in finally, so the pooled query is
      // returned even when mapping a row throws.
      _statement.release();
    }
  }

  /**
   * Uses the same recompute scheme as userdata, but with no arguments; it emits an empty list, not
   * null, while the table is empty.
   */
  @Override
  public LiveData<List<User>> getAllusers() {
    final String _sql = "SELECT * FROM user";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<User>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<User> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("user") {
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
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("user_name");
          final int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("password");
          final int _cursorIndexOfRole = _cursor.getColumnIndexOrThrow("role");
          final int _cursorIndexOfRoute = _cursor.getColumnIndexOrThrow("route");
          final int _cursorIndexOfSelectedRole = _cursor.getColumnIndexOrThrow("selected_role");
          final int _cursorIndexOfSelectedRoute = _cursor.getColumnIndexOrThrow("selected_route");
          final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
          // The list is sized from getCount to avoid regrowing; rows are added in cursor order,
          // and with no ORDER BY that order is whatever SQLite returns.
          final List<User> _result = new ArrayList<User>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final User _item;
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpUser_name;
            _tmpUser_name = _cursor.getString(_cursorIndexOfUserName);
            final String _tmpPassword;
            _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            final String _tmpRole;
            _tmpRole = _cursor.getString(_cursorIndexOfRole);
            final String _tmpRoute;
            _tmpRoute = _cursor.getString(_cursorIndexOfRoute);
            final String _tmpUser_id;
            _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
            _item = new User(_tmpName,_tmpUser_name,_tmpPassword,_tmpRole,_tmpRoute,_tmpUser_id);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpSelected_role;
            _tmpSelected_role = _cursor.getString(_cursorIndexOfSelectedRole);
            _item.setSelected_roles(_tmpSelected_role);
            final String _tmpSelected_route;
            _tmpSelected_route = _cursor.getString(_cursorIndexOfSelectedRoute);
            _item.setSelected_route(_tmpSelected_route);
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

  /**
   * Returns every row whose user_id equals id as a list, which is empty when none match; a null id
   * binds NULL and so always gives an empty list.
   */
  @Override
  public List<User> userdatabyAdmin(String id) {
    final String _sql = "SELECT * FROM user WHERE user_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("user_name");
      final int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("password");
      final int _cursorIndexOfRole = _cursor.getColumnIndexOrThrow("role");
      final int _cursorIndexOfRoute = _cursor.getColumnIndexOrThrow("route");
      final int _cursorIndexOfSelectedRole = _cursor.getColumnIndexOrThrow("selected_role");
      final int _cursorIndexOfSelectedRoute = _cursor.getColumnIndexOrThrow("selected_route");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final List<User> _result = new ArrayList<User>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final User _item;
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpUser_name;
        _tmpUser_name = _cursor.getString(_cursorIndexOfUserName);
        final String _tmpPassword;
        _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        final String _tmpRole;
        _tmpRole = _cursor.getString(_cursorIndexOfRole);
        final String _tmpRoute;
        _tmpRoute = _cursor.getString(_cursorIndexOfRoute);
        final String _tmpUser_id;
        _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
        _item = new User(_tmpName,_tmpUser_name,_tmpPassword,_tmpRole,_tmpRoute,_tmpUser_id);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpSelected_role;
        _tmpSelected_role = _cursor.getString(_cursorIndexOfSelectedRole);
        _item.setSelected_roles(_tmpSelected_role);
        final String _tmpSelected_route;
        _tmpSelected_route = _cursor.getString(_cursorIndexOfSelectedRoute);
        _item.setSelected_route(_tmpSelected_route);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the route of the first row with that user_name; both a missing row and a stored NULL
   * route give null, so callers cannot tell the two apart.
   */
  @Override
  public String getroutebyuser(String username) {
    final String _sql = "SELECT route FROM user WHERE user_name=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (username == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, username);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        final String _tmp;
        // Index 0 is the route, since the query selects only that column.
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

  /**
   * Works the same way as getroutebyuser but reads selected_role; null means either no such user
   * or no role stored.
   */
  @Override
  public String getuserselectedrole(String username) {
    final String _sql = "SELECT selected_role FROM user WHERE user_name=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (username == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, username);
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

  /**
   * Works the same way as getuserselectedrole but finds the row by id instead of user_name.
   */
  @Override
  public String getselectrole(int userId) {
    final String _sql = "SELECT selected_role FROM user WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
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

  /**
   * Overwrites selected_role for one id; a null role stores NULL, and an id with no row changes
   * nothing and raises no error.
   */
  @Override
  public void updateSelectedRole(int userId, String role) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSelectedRole.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (role == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, role);
      }
      _argIndex = 2;
      _stmt.bindLong(_argIndex, userId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSelectedRole.release(_stmt);
    }
  }

  /**
   * Index 0 is taken as the id only because id is the first column in the table's column order; a
   * null name or password binds NULL, which never compares equal, so the result is 0.
   */
  @Override
  public int isuserexist(String name, String password) {
    // Reads the first column (the id) of the matching row, 0 when none matches.
    final String _sql = "SELECT * FROM user WHERE user_name = ? and password = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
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

  /**
   * Deletes by id alone through the shared statement, so the caller needs no User object; an id
   * with no row changes nothing.
   */
  @Override
  public void deleteUser(int userID) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUser.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, userID);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUser.release(_stmt);
    }
  }

  /**
   * Returns the count from executeUpdateDelete, the number of rows whose id matched, so 0 means no
   * row had that id.
   */
  @Override
  public int updateuser(String name, String password, String role, String route, int userID) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateuser.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (name == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, name);
      }
      _argIndex = 2;
      if (password == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, password);
      }
      _argIndex = 3;
      if (role == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, role);
      }
      _argIndex = 4;
      if (route == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, route);
      }
      _argIndex = 5;
      _stmt.bindLong(_argIndex, userID);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateuser.release(_stmt);
    }
  }

  /**
   * Returns the changed-row count in the same way as updateuser; the stored password is left as it
   * was.
   */
  @Override
  public int updateuserwithoutpass(String name, String role, String route, int userID) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateuserwithoutpass.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (name == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, name);
      }
      _argIndex = 2;
      if (role == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, role);
      }
      _argIndex = 3;
      if (route == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, route);
      }
      _argIndex = 4;
      _stmt.bindLong(_argIndex, userID);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateuserwithoutpass.release(_stmt);
    }
  }
}
