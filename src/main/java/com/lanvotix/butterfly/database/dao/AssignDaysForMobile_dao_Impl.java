/*
 * Implements the AssignDaysForMobile queries on a RoomDatabase. Both insert methods share one
 * insertion adapter, the delete reuses a shared statement, and the lookup binds two arguments to a
 * RoomSQLiteQuery and reads one string. Each write runs inside its own transaction.
 */
package com.lanvotix.butterfly.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanvotix.butterfly.database.entities.AssignDaysForMobile;

import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AssignDaysForMobile_dao_Impl implements AssignDaysForMobile_dao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfAssignDaysForMobile;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAssignDaysForMobile;

  public AssignDaysForMobile_dao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAssignDaysForMobile = new EntityInsertionAdapter<AssignDaysForMobile>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL through nullif, letting SQLite assign the next rowid; OR ABORT
        // fails the insert on a constraint clash.
        return "INSERT OR ABORT INTO `AssignDaysForMobile`(`id`,`routeId`,`days`,`TripSheduleId`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AssignDaysForMobile value) {
        stmt.bindLong(1, value.getId());
        if (value.getRouteId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRouteId());
        }
        if (value.getDays() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDays());
        }
        if (value.getTripSheduleId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTripSheduleId());
        }
      }
    };
    this.__preparedStmtOfDeleteAssignDaysForMobile = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AssignDaysForMobile";
        return _query;
      }
    };
  }

  @Override
  public void insertAssignDaysForMobile(List<AssignDaysForMobile> assignDaysForMobiles) {
    // The whole list is inserted in one transaction, so an exception on any row also rolls back
    // the rows inserted before it.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAssignDaysForMobile.insert(assignDaysForMobiles);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void testinsertTripsnames(AssignDaysForMobile assignDaysForMobile) {
    __db.beginTransaction();
    try {
      // Uses the same adapter as the list insert, here for a single row in its own transaction.
      __insertionAdapterOfAssignDaysForMobile.insert(assignDaysForMobile);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAssignDaysForMobile() {
    // Acquired before the transaction and released after it ends, so the shared statement can be
    // handed out again.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAssignDaysForMobile.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAssignDaysForMobile.release(_stmt);
    }
  }

  @Override
  public String getTripfromrouteandday(String days, String routeId) {
    final String _sql = "select TripSheduleId from AssignDaysForMobile where routeId =? and days=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Binding follows the placeholder order in the SQL, routeId then days, not the method's
    // parameter order. Swapping them would search the wrong columns.
    int _argIndex = 1;
    if (routeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, routeId);
    }
    _argIndex = 2;
    if (days == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, days);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final String _result;
      // Only the first matching row is read. With no match, or with a null argument (which equals
      // nothing in SQL), the result is null.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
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
