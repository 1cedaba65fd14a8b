/*
 * Implements Role_dao over a RoomDatabase, mapping Role entities to the role table. Writes go
 * through a reusable insertion adapter and a pooled DELETE, each inside its own transaction.
 * getAllRole returns LiveData that runs its query again on the query executor whenever the
 * invalidation tracker reports a change to role. getrole reads at most one row synchronously.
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

import com.lanvotix.butterfly.database.entities.Role;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Role_dao_Impl implements Role_dao {
  private final RoomDatabase __db;

  /**
   * Binds id, role and role_id, in that order, for each Role inserted.
   */
  private final EntityInsertionAdapter __insertionAdapterOfRole;

  private final SharedSQLiteStatement __preparedStmtOfDeleterole;

  public Role_dao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRole = new EntityInsertionAdapter<Role>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL, and any conflict aborts the statement.
        return "INSERT OR ABORT INTO `role`(`id`,`role`,`role_id`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Role value) {
        stmt.bindLong(1, value.getId());
        if (value.getRole() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRole());
        }
        if (value.getRole_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRole_id());
        }
      }
    };
    this.__preparedStmtOfDeleterole = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM role";
        return _query;
      }
    };
  }

  @Override
  public long[] insertrole(List<Role> role) {
    __db.beginTransaction();
    try {
      // The ids come back only after every Role has been inserted. An exception skips
      // setTransactionSuccessful, and the whole batch is rolled back.
      long[] _result = __insertionAdapterOfRole.insertAndReturnIdsArray(role);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleterole() {
    // Clears the whole table; the pooled statement is released only after endTransaction.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleterole.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleterole.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Role>> getAllRole() {
    final String _sql = "SELECT * FROM role";
    // Acquired once, reused by every recompute, and released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<Role>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Role> compute() {
        // Registered once, on the first compute. The tracker holds it weakly, so this field keeps
        // it alive.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("role") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Any change to role, such as insertrole or deleterole, triggers a fresh compute on
              // the executor.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfRole = _cursor.getColumnIndexOrThrow("role");
          final int _cursorIndexOfRoleId = _cursor.getColumnIndexOrThrow("role_id");
          final List<Role> _result = new ArrayList<Role>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Role _item;
            final String _tmpRole;
            _tmpRole = _cursor.getString(_cursorIndexOfRole);
            final String _tmpRole_id;
            _tmpRole_id = _cursor.getString(_cursorIndexOfRoleId);
            // Role is built from role and role_id, and id is set afterwards.
            _item = new Role(_tmpRole,_tmpRole_id);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here, because the statement must survive for later
          // recomputes.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public Role getrole(String id) {
    final String _sql = "SELECT * FROM role WHERE role_id=?";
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
      final int _cursorIndexOfRole = _cursor.getColumnIndexOrThrow("role");
      final int _cursorIndexOfRoleId = _cursor.getColumnIndexOrThrow("role_id");
      final Role _result;
      // Only the first row is mapped. If several rows share the role_id the others are ignored,
      // and no rows gives null.
      if(_cursor.moveToFirst()) {
        final String _tmpRole;
        _tmpRole = _cursor.getString(_cursorIndexOfRole);
        final String _tmpRole_id;
        _tmpRole_id = _cursor.getString(_cursorIndexOfRoleId);
        _result = new Role(_tmpRole,_tmpRole_id);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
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
