/*
 * Implements the Bag_dao interface over the Bag table of a Room database: inserts, serverstatus
 * updates, deletes, and many filtered reads keyed on serverstatus, userId, localuserid, mode and
 * collectionDate. Writes go through one EntityInsertionAdapter and five SharedSQLiteStatement
 * holders built in the constructor. Each write method acquires its statement, binds it, runs it
 * inside a transaction on the shared RoomDatabase and releases it in finally. Synchronous reads
 * acquire a pooled RoomSQLiteQuery, bind it, copy each cursor row into a Bag column by column,
 * then close the cursor and release the query. The three LiveData reads keep their bound query for
 * the life of the returned LiveData and re-run it on the query executor whenever Room reports the
 * Bag table changed. Dates cross in both directions through DateConverter, so range filters
 * compare the same longs that inserts store.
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

import com.lanvotix.butterfly.database.entities.Bag;
import com.lanvotix.butterfly.database.type_converters.DateConverter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * Except for the LiveData computations, every method runs its SQL on the calling thread and blocks
 * until SQLite returns. Room rejects such calls on the main thread unless the database was built
 * to allow main-thread queries.
 */
public final class Bag_dao_Impl implements Bag_dao {
    /**
     * The one database whose connection, transactions, query executor and invalidation tracker
     * every method here uses; it is set once in the constructor and never replaced.
     */
    private final RoomDatabase __db;

    /**
     * Turns a Bag into a table row for both insert methods, so the column list and the bind order
     * are defined in one place and cannot drift apart between single and bulk inserts.
     */
    private final EntityInsertionAdapter<Bag> __insertionAdapterOfBag;

    /**
     * Reusable UPDATE of serverstatus by row id. A SharedSQLiteStatement lends its compiled
     * statement to one caller at a time, so each use must end with release, or every later acquire
     * compiles a fresh statement.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdatebagtoserver;

    /**
     * Sets serverstatus for every row of one mode, so a single execution can change many rows at
     * once.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateOfflineEndorsebagtoserver;

    /**
     * Holds exactly the same UPDATE text as the field above but is a separate holder, so each of
     * the two methods reuses its own compiled copy and neither blocks the other's statement.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateUnendorsebagstoserver;

    /**
     * Parameterless DELETE that empties the table; used only by deleteallbags.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteallbags;

    /**
     * DELETE limited to rows whose serverstatus equals the single bound value.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteallSENDbags;

    /**
     * Only builds the statement holders; each holder compiles its SQL lazily on first acquire, so
     * constructing this DAO does not touch the database file.
     */
    public Bag_dao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfBag = new EntityInsertionAdapter<Bag>(__db) {
            @Override
            public String createQuery() {
                // The column list and placeholder order must match the bind indexes 1 to 22 below.
                // OR ABORT makes a constraint conflict, such as a duplicate key, stop the
                // statement with an exception instead of replacing the stored row. nullif(?, 0)
                // turns an id of 0 into NULL, while any other id is inserted exactly as given.
                return "INSERT OR ABORT INTO `Bag`(`id`,`imeiCode`,`barcode`,`weight`,`clientId`,`colourcode`,`collectionDate`,`location`,`collectionType`,`mode`,`subcenter`,`completebarcode`,`serverstatus`,`userId`,`localuserid`,`selectedrole`,`usertype`,`tempsubcenter`,`tempbarcode`,`subcentername`,`isFrom`,`uid`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Bag value) {
                // Placeholder 1 always receives the id as a long; combined with nullif in the SQL,
                // a Bag whose id is still 0 is inserted with a NULL id, while a Bag with id 17 is
                // inserted with 17.
                stmt.bindLong(1, value.getId());
                // Nullable strings use bindNull rather than bindString, because SQLite statement
                // binding rejects a null string with an exception; the same null check repeats for
                // every text column through index 22.
                if (value.getImeiCode() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getImeiCode());
                }
                if (value.getBarcode() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getBarcode());
                }
                if (value.getWeight() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getWeight());
                }
                if (value.getClientId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getClientId());
                }
                if (value.getColourcode() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getColourcode());
                }
                // collectionDate is not a string, so it goes through DateConverter first; every
                // date filter in this class converts its arguments with the same converter, which
                // keeps stored and compared values in one representation.
                final Long _tmp;
                _tmp = DateConverter.toTimestamp(value.getCollectionDate());
                // When the converter yields null the column is stored as NULL, and such a row
                // never satisfies any of the BETWEEN date filters further down, since a comparison
                // with NULL is never true.
                if (_tmp == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, _tmp);
                }
                if (value.getLocation() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getLocation());
                }
                if (value.getCollectionType() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getCollectionType());
                }
                if (value.getMode() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getMode());
                }
                if (value.getSubcenter() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getSubcenter());
                }
                if (value.getCompletebarcode() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getCompletebarcode());
                }
                if (value.getServerstatus() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getServerstatus());
                }
                if (value.getUserId() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getUserId());
                }
                if (value.getLocaluserid() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getLocaluserid());
                }
                if (value.getSelectedrole() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getSelectedrole());
                }
                if (value.getUsertype() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getUsertype());
                }
                if (value.getTempsubcenter() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getTempsubcenter());
                }
                if (value.getTempbarcode() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getTempbarcode());
                }
                if (value.getSubcentername() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getSubcentername());
                }
                if (value.getIsFrom() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getIsFrom());
                }
                // uid is column 22, the last placeholder. Adding a column means extending the
                // INSERT text, this bind sequence and the cursor mapping in every read method
                // together.
                if (value.getUid() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getUid());
                }
            }
        };
        this.__preparedStmtOfUpdatebagtoserver = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholder 1 is the new serverstatus and placeholder 2 the row id;
                // updatebagtoserver binds them in that order even though its Java parameters come
                // as (id, status).
                final String _query = "Update Bag SET serverstatus=? where id=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateOfflineEndorsebagtoserver = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // No user, date or localuserid condition, so every row whose mode matches is
                // updated.
                final String _query = "Update Bag SET serverstatus=? where mode=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateUnendorsebagstoserver = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Same text as the statement above; results are identical for identical arguments.
                final String _query = "Update Bag SET serverstatus=? where mode=?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteallbags = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // No WHERE clause, so every row is removed while the table itself stays.
                final String _query = "DELETE from Bag";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteallSENDbags = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Rows whose serverstatus is NULL are never removed by this statement, because
                // equality against NULL is never true in SQL.
                final String _query = "DELETE from Bag WHERE serverstatus=?";
                return _query;
            }
        };
    }

    /**
     * Inserts the whole list inside one transaction. If any row throws, the success mark is
     * skipped and endTransaction rolls back, so no row from the list stays stored. Returns one row
     * id per element in list order; an empty list inserts nothing and returns an empty array.
     */
    @Override
    public long[] insertbag(final List<Bag> creatsheetrequest) {
        __db.beginTransaction();
        try {
            // Each array element is the row id SQLite reports for that insert, e.g. three new Bags
            // give three ids in the same positions as their list entries.
            long[] _result = __insertionAdapterOfBag.insertAndReturnIdsArray(creatsheetrequest);
            // Reached only if every insert returned normally; only then does endTransaction
            // commit.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            // Runs on both the normal path and after an exception; without the success mark it
            // rolls back everything done since beginTransaction.
            __db.endTransaction();
        }
    }

    /**
     * Inserts one Bag and discards the new row id. A key conflict throws out of insert, the
     * transaction is rolled back, and the table is left unchanged.
     */
    @Override
    public void insertsinglebag(final Bag creatsheetrequest) {
        __db.beginTransaction();
        try {
            // insert binds through the adapter's bind method above and executes the compiled
            // INSERT OR ABORT.
            __insertionAdapterOfBag.insert(creatsheetrequest);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updatebagtoserver(final int id, final String status) {
        // Acquired before the transaction begins so the finally block can always release this same
        // statement object, whatever happens inside the try.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatebagtoserver.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            // A null status binds NULL and clears serverstatus for that row; such a row then
            // matches none of the serverstatus=? reads in this class.
            if (status == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, status);
            }
            _argIndex = 2;
            // The int id is widened to a long. For example updatebagtoserver(42, "1") runs UPDATE
            // Bag SET serverstatus='1' WHERE id=42.
            _stmt.bindLong(_argIndex, id);
            // The method returns the number of changed rows, which is dropped here; callers cannot
            // learn from this method whether the id existed.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            // Commits when the success mark was set and rolls back otherwise; after a commit
            // Room's invalidation tracker can report Bag as changed, which makes the LiveData
            // reads here recompute.
            __db.endTransaction();
            // Returning the statement after the transaction ends lets the next call reuse the
            // compiled UPDATE instead of compiling a new one.
            __preparedStmtOfUpdatebagtoserver.release(_stmt);
        }
    }

    @Override
    public void updateOfflineEndorsebagtoserver(final String mode, final String status) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOfflineEndorsebagtoserver.acquire();
        __db.beginTransaction();
        try {
            // Placeholder 1 belongs to the SET clause; swapping the two binds would write the mode
            // value into serverstatus.
            int _argIndex = 1;
            if (status == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, status);
            }
            _argIndex = 2;
            // A null mode binds NULL, and mode=NULL is never true, so the update then touches no
            // rows at all.
            if (mode == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, mode);
            }
            // For example, with mode "X" and status "1", every row of mode X gets serverstatus 1
            // in one statement, and rows of other modes keep their status.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateOfflineEndorsebagtoserver.release(_stmt);
        }
    }

    @Override
    public void updateUnendorsebagstoserver(final String mode, final String status) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUnendorsebagstoserver.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            // status fills placeholder 1 although it is the second Java parameter; the bind order
            // follows the SQL text, not the signature.
            if (status == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, status);
            }
            _argIndex = 2;
            // As in the method above, a null mode matches nothing, so the call becomes a no-op
            // that still opens and commits a transaction.
            if (mode == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, mode);
            }
            // All matching rows change in one statement, so an error leaves either every matching
            // row updated or none.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateUnendorsebagstoserver.release(_stmt);
        }
    }

    @Override
    public void deleteallbags() {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteallbags.acquire();
        __db.beginTransaction();
        try {
            // There is nothing to bind; the statement runs as compiled.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Release happens even if the delete throws, so the holder is never left lent out.
            __preparedStmtOfDeleteallbags.release(_stmt);
        }
    }

    @Override
    public void deleteallSENDbags(final String status) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteallSENDbags.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            if (status == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, status);
            }
            // One statement removes all matching rows; for example with status "1" every row whose
            // serverstatus equals "1" goes, and rows with another status or with NULL remain.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteallSENDbags.release(_stmt);
        }
    }

    @Override
    public LiveData<List<Bag>> getallBag(final String mode, final String mode2) {
        final String _sql = "select * from Bag Where mode!=? AND mode!=?";
        // Acquired and bound once here; every later recomputation reuses this same bound query, so
        // the mode arguments stay fixed for the life of the returned LiveData and a new filter
        // needs a new call.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (mode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, mode);
        }
        _argIndex = 2;
        if (mode2 == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, mode2);
        }
        // The ComputableLiveData calls compute() on the executor and posts each returned list into
        // its LiveData.
        return new ComputableLiveData<List<Bag>>(__db.getQueryExecutor()) {
            private InvalidationTracker.Observer _observer;

            @Override
            protected List<Bag> compute() {
                // The observer is made on the first computation only, so repeated recomputations
                // never register a second observer for the same LiveData.
                if (_observer == null) {
                    // Watches the Bag table; onInvalidated marks the data stale, which schedules
                    // compute() again. For example, after insertbag commits, the list is re-read
                    // and now includes the new rows if their mode passes the filter.
                    _observer = new InvalidationTracker.Observer("Bag") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            invalidate();
                        }
                    };
                    // The tracker keeps only a weak reference; the _observer field keeps the
                    // observer reachable as long as this ComputableLiveData lives, after which it
                    // is dropped without an explicit removal.
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                // The cursor is read fully and closed inside this computation, but the query is
                // not released here, since the next recomputation needs it again.
                final Cursor _cursor = __db.query(_statement);
                try {
                    // Column positions are looked up by name once per query, not per row;
                    // getColumnIndexOrThrow throws IllegalArgumentException if the table lacks a
                    // column, as happens when the schema changes without this mapping.
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfImeiCode = _cursor.getColumnIndexOrThrow("imeiCode");
                    final int _cursorIndexOfBarcode = _cursor.getColumnIndexOrThrow("barcode");
                    final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("weight");
                    final int _cursorIndexOfClientId = _cursor.getColumnIndexOrThrow("clientId");
                    final int _cursorIndexOfColourcode = _cursor.getColumnIndexOrThrow("colourcode");
                    final int _cursorIndexOfCollectionDate = _cursor.getColumnIndexOrThrow("collectionDate");
                    final int _cursorIndexOfLocation = _cursor.getColumnIndexOrThrow("location");
                    final int _cursorIndexOfCollectionType = _cursor.getColumnIndexOrThrow("collectionType");
                    final int _cursorIndexOfMode = _cursor.getColumnIndexOrThrow("mode");
                    final int _cursorIndexOfSubcenter = _cursor.getColumnIndexOrThrow("subcenter");
                    final int _cursorIndexOfCompletebarcode = _cursor.getColumnIndexOrThrow("completebarcode");
                    final int _cursorIndexOfServerstatus = _cursor.getColumnIndexOrThrow("serverstatus");
                    final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
                    final int _cursorIndexOfLocaluserid = _cursor.getColumnIndexOrThrow("localuserid");
                    final int _cursorIndexOfSelectedrole = _cursor.getColumnIndexOrThrow("selectedrole");
                    final int _cursorIndexOfUsertype = _cursor.getColumnIndexOrThrow("usertype");
                    final int _cursorIndexOfTempsubcenter = _cursor.getColumnIndexOrThrow("tempsubcenter");
                    final int _cursorIndexOfTempbarcode = _cursor.getColumnIndexOrThrow("tempbarcode");
                    final int _cursorIndexOfSubcentername = _cursor.getColumnIndexOrThrow("subcentername");
                    final int _cursorIndexOfIsFrom = _cursor.getColumnIndexOrThrow("isFrom");
                    final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
                    // Pre-sized to the row count; with zero matching rows the loop never runs and
                    // an empty list, not null, is posted.
                    final List<Bag> _result = new ArrayList<Bag>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Bag _item;
                        final String _tmpImeiCode;
                        _tmpImeiCode = _cursor.getString(_cursorIndexOfImeiCode);
                        final String _tmpBarcode;
                        _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
                        final String _tmpWeight;
                        _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
                        final String _tmpClientId;
                        _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
                        final String _tmpColourcode;
                        _tmpColourcode = _cursor.getString(_cursorIndexOfColourcode);
                        final Date _tmpCollectionDate;
                        final Long _tmp;
                        // getLong cannot return null, so without this check a missing date would
                        // surface as a number rather than null; the null check lets
                        // DateConverter.toDate receive null for a NULL column.
                        if (_cursor.isNull(_cursorIndexOfCollectionDate)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfCollectionDate);
                        }
                        // Converts the stored long back with the same converter the insert used,
                        // so a Bag read here carries the date it was stored with.
                        _tmpCollectionDate = DateConverter.toDate(_tmp);
                        final String _tmpLocation;
                        _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
                        final String _tmpCollectionType;
                        _tmpCollectionType = _cursor.getString(_cursorIndexOfCollectionType);
                        final String _tmpMode;
                        _tmpMode = _cursor.getString(_cursorIndexOfMode);
                        final String _tmpSubcenter;
                        _tmpSubcenter = _cursor.getString(_cursorIndexOfSubcenter);
                        final String _tmpCompletebarcode;
                        _tmpCompletebarcode = _cursor.getString(_cursorIndexOfCompletebarcode);
                        final String _tmpServerstatus;
                        _tmpServerstatus = _cursor.getString(_cursorIndexOfServerstatus);
                        final String _tmpUserId;
                        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        final String _tmpLocaluserid;
                        _tmpLocaluserid = _cursor.getString(_cursorIndexOfLocaluserid);
                        final String _tmpSelectedrole;
                        _tmpSelectedrole = _cursor.getString(_cursorIndexOfSelectedrole);
                        final String _tmpUsertype;
                        _tmpUsertype = _cursor.getString(_cursorIndexOfUsertype);
                        final String _tmpTempsubcenter;
                        _tmpTempsubcenter = _cursor.getString(_cursorIndexOfTempsubcenter);
                        final String _tmpTempbarcode;
                        _tmpTempbarcode = _cursor.getString(_cursorIndexOfTempbarcode);
                        final String _tmpSubcentername;
                        _tmpSubcentername = _cursor.getString(_cursorIndexOfSubcentername);
                        final String _tmpIsFrom;
                        _tmpIsFrom = _cursor.getString(_cursorIndexOfIsFrom);
                        final String _tmpUid;
                        _tmpUid = _cursor.getString(_cursorIndexOfUid);
                        // Bag receives 21 column values in the order of its constructor
                        // parameters. The constructor takes subcentername before tempbarcode, the
                        // reverse of their column order, so any edit must keep each value in its
                        // matching parameter slot.
                        _item = new Bag(_tmpImeiCode,_tmpBarcode,_tmpWeight,_tmpClientId,_tmpColourcode,_tmpCollectionDate,_tmpLocation,_tmpCollectionType,_tmpMode,_tmpSubcenter,_tmpCompletebarcode,_tmpServerstatus,_tmpUserId,_tmpLocaluserid,_tmpSelectedrole,_tmpUsertype,_tmpTempsubcenter,_tmpSubcentername,_tmpTempbarcode,_tmpIsFrom,_tmpUid);
                        final int _tmpId;
                        // id is not a constructor argument, so it is read as an int and set
                        // afterwards; without this step the returned Bags would not carry their
                        // stored ids and updatebagtoserver could not target them.
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing in finally frees the cursor window even when a column lookup throws.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled query goes back only when this object is finalized, because every
                // recomputation needs it bound until then.
                _statement.release();
            }
        }.getLiveData();
    }

    @Override
    public String getbagvyid(final int id) {
        final String _sql = "select selectedrole from Bag where id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The only placeholder; the int id is bound as a long.
        _statement.bindLong(_argIndex, id);
        final Cursor _cursor = __db.query(_statement);
        try {
            final String _result;
            // moveToFirst is false for an empty result, e.g. id 99 with no such row yields null
            // rather than an exception.
            if(_cursor.moveToFirst()) {
                final String _tmp;
                // Column 0 is the single selected column, selectedrole.
                _tmp = _cursor.getString(0);
                _result = _tmp;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // Released after the cursor closes, returning the query object to Room's shared pool
            // for later calls.
            _statement.release();
        }
    }

    @Override
    public List<Bag> getallUnsendBagsofuser(final String user, final String status, final String localuserid,
            final String mode, final String mode2) {
        final String _sql = "select * from Bag Where userId=? AND serverstatus=? AND localuserid=? AND mode!=? AND mode!=?";
        // 5 is the number of placeholders; it must match the ? marks in the SQL and the highest
        // index bound below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
        // Binds follow the SQL order user, status, localuserid, mode, mode2, which here also
        // matches the Java parameter order.
        int _argIndex = 1;
        if (user == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, user);
        }
        _argIndex = 2;
        if (status == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, status);
        }
        _argIndex = 3;
        if (localuserid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, localuserid);
        }
        _argIndex = 4;
        if (mode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, mode);
        }
        _argIndex = 5;
        if (mode2 == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, mode2);
        }
        // Runs on the caller's thread and returns a fully built list; unlike getallBag, later
        // changes to the table do not update it.
        final Cursor _cursor = __db.query(_statement);
        try {
            // Looking columns up by name lets SELECT * work whatever the physical column order of
            // the table is.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfImeiCode = _cursor.getColumnIndexOrThrow("imeiCode");
            final int _cursorIndexOfBarcode = _cursor.getColumnIndexOrThrow("barcode");
            final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("weight");
            final int _cursorIndexOfClientId = _cursor.getColumnIndexOrThrow("clientId");
            final int _cursorIndexOfColourcode = _cursor.getColumnIndexOrThrow("colourcode");
            final int _cursorIndexOfCollectionDate = _cursor.getColumnIndexOrThrow("collectionDate");
            final int _cursorIndexOfLocation = _cursor.getColumnIndexOrThrow("location");
            final int _cursorIndexOfCollectionType = _cursor.getColumnIndexOrThrow("collectionType");
            final int _cursorIndexOfMode = _cursor.getColumnIndexOrThrow("mode");
            final int _cursorIndexOfSubcenter = _cursor.getColumnIndexOrThrow("subcenter");
            final int _cursorIndexOfCompletebarcode = _cursor.getColumnIndexOrThrow("completebarcode");
            final int _cursorIndexOfServerstatus = _cursor.getColumnIndexOrThrow("serverstatus");
            final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
            final int _cursorIndexOfLocaluserid = _cursor.getColumnIndexOrThrow("localuserid");
            final int _cursorIndexOfSelectedrole = _cursor.getColumnIndexOrThrow("selectedrole");
            final int _cursorIndexOfUsertype = _cursor.getColumnIndexOrThrow("usertype");
            final int _cursorIndexOfTempsubcenter = _cursor.getColumnIndexOrThrow("tempsubcenter");
            final int _cursorIndexOfTempbarcode = _cursor.getColumnIndexOrThrow("tempbarcode");
            final int _cursorIndexOfSubcentername = _cursor.getColumnIndexOrThrow("subcentername");
            final int _cursorIndexOfIsFrom = _cursor.getColumnIndexOrThrow("isFrom");
            final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
            // For example, with user "u1", status "0", localuserid "L1", mode "A" and mode2 "B", a
            // row (u1, 0, L1, mode C) is returned, while a row of mode A, or with a NULL mode, is
            // not.
            final List<Bag> _result = new ArrayList<Bag>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Bag _item;
                final String _tmpImeiCode;
                _tmpImeiCode = _cursor.getString(_cursorIndexOfImeiCode);
                final String _tmpBarcode;
                _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
                final String _tmpWeight;
                _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
                final String _tmpClientId;
                _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
                final String _tmpColourcode;
                _tmpColourcode = _cursor.getString(_cursorIndexOfColourcode);
                final Date _tmpCollectionDate;
                final Long _tmp;
                // Same NULL guard as in getallBag; a row without a date is still returned,
                // carrying whatever DateConverter.toDate gives for null.
                if (_cursor.isNull(_cursorIndexOfCollectionDate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfCollectionDate);
                }
                _tmpCollectionDate = DateConverter.toDate(_tmp);
                final String _tmpLocation;
                _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
                final String _tmpCollectionType;
                _tmpCollectionType = _cursor.getString(_cursorIndexOfCollectionType);
                final String _tmpMode;
                _tmpMode = _cursor.getString(_cursorIndexOfMode);
                final String _tmpSubcenter;
                _tmpSubcenter = _cursor.getString(_cursorIndexOfSubcenter);
                final String _tmpCompletebarcode;
                _tmpCompletebarcode = _cursor.getString(_cursorIndexOfCompletebarcode);
                final String _tmpServerstatus;
                _tmpServerstatus = _cursor.getString(_cursorIndexOfServerstatus);
                final String _tmpUserId;
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                final String _tmpLocaluserid;
                _tmpLocaluserid = _cursor.getString(_cursorIndexOfLocaluserid);
                final String _tmpSelectedrole;
                _tmpSelectedrole = _cursor.getString(_cursorIndexOfSelectedrole);
                final String _tmpUsertype;
                _tmpUsertype = _cursor.getString(_cursorIndexOfUsertype);
                final String _tmpTempsubcenter;
                _tmpTempsubcenter = _cursor.getString(_cursorIndexOfTempsubcenter);
                final String _tmpTempbarcode;
                _tmpTempbarcode = _cursor.getString(_cursorIndexOfTempbarcode);
                final String _tmpSubcentername;
                _tmpSubcentername = _cursor.getString(_cursorIndexOfSubcentername);
                final String _tmpIsFrom;
                _tmpIsFrom = _cursor.getString(_cursorIndexOfIsFrom);
                final String _tmpUid;
                _tmpUid = _cursor.getString(_cursorIndexOfUid);
                // Each row yields a new Bag object; nothing is cached or shared between calls.
                _item = new Bag(_tmpImeiCode,_tmpBarcode,_tmpWeight,_tmpClientId,_tmpColourcode,_tmpCollectionDate,_tmpLocation,_tmpCollectionType,_tmpMode,_tmpSubcenter,_tmpCompletebarcode,_tmpServerstatus,_tmpUserId,_tmpLocaluserid,_tmpSelectedrole,_tmpUsertype,_tmpTempsubcenter,_tmpSubcentername,_tmpTempbarcode,_tmpIsFrom,_tmpUid);
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // Query release follows cursor close in the same finally, so both happen even if
            // mapping a row throws.
            _statement.release();
        }
    }

    @Override
    public List<Bag> getallUnsendBagsofuserEndorse(final String user, final String status,
            final String localuserid, final String mode) {
        // The trailing spaces in the SQL text have no effect on the statement.
        final String _sql = "select * from Bag Where userId=? AND serverstatus=? AND localuserid=? AND mode=?  ";
        // Four placeholders, bound as user, status, localuserid and mode in that order.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        if (user == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, user);
        }
        _argIndex = 2;
        if (status == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, status);
        }
        _argIndex = 3;
        if (localuserid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, localuserid);
        }
        _argIndex = 4;
        // A null mode binds NULL, and mode=NULL never holds, so the list comes back empty.
        if (mode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, mode);
        }
        // The SQL has no ORDER BY, so the order of the returned rows is not defined; callers must
        // not rely on insertion order.
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfImeiCode = _cursor.getColumnIndexOrThrow("imeiCode");
            final int _cursorIndexOfBarcode = _cursor.getColumnIndexOrThrow("barcode");
            final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("weight");
            final int _cursorIndexOfClientId = _cursor.getColumnIndexOrThrow("clientId");
            final int _cursorIndexOfColourcode = _cursor.getColumnIndexOrThrow("colourcode");
            final int _cursorIndexOfCollectionDate = _cursor.getColumnIndexOrThrow("collectionDate");
            final int _cursorIndexOfLocation = _cursor.getColumnIndexOrThrow("location");
            final int _cursorIndexOfCollectionType = _cursor.getColumnIndexOrThrow("collectionType");
            final int _cursorIndexOfMode = _cursor.getColumnIndexOrThrow("mode");
            final int _cursorIndexOfSubcenter = _cursor.getColumnIndexOrThrow("subcenter");
            final int _cursorIndexOfCompletebarcode = _cursor.getColumnIndexOrThrow("completebarcode");
            final int _cursorIndexOfServerstatus = _cursor.getColumnIndexOrThrow("serverstatus");
            final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
            final int _cursorIndexOfLocaluserid = _cursor.getColumnIndexOrThrow("localuserid");
            final int _cursorIndexOfSelectedrole = _cursor.getColumnIndexOrThrow("selectedrole");
            final int _cursorIndexOfUsertype = _cursor.getColumnIndexOrThrow("usertype");
            final int _cursorIndexOfTempsubcenter = _cursor.getColumnIndexOrThrow("tempsubcenter");
            final int _cursorIndexOfTempbarcode = _cursor.getColumnIndexOrThrow("tempbarcode");
            final int _cursorIndexOfSubcentername = _cursor.getColumnIndexOrThrow("subcentername");
            final int _cursorIndexOfIsFrom = _cursor.getColumnIndexOrThrow("isFrom");
            final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
            // No match gives an empty list, never null.
            final List<Bag> _result = new ArrayList<Bag>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Bag _item;
                final String _tmpImeiCode;
                _tmpImeiCode = _cursor.getString(_cursorIndexOfImeiCode);
                final String _tmpBarcode;
                _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
                final String _tmpWeight;
                _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
                final String _tmpClientId;
                _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
                final String _tmpColourcode;
                _tmpColourcode = _cursor.getString(_cursorIndexOfColourcode);
                final Date _tmpCollectionDate;
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfCollectionDate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfCollectionDate);
                }
                _tmpCollectionDate = DateConverter.toDate(_tmp);
                final String _tmpLocation;
                _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
                final String _tmpCollectionType;
                _tmpCollectionType = _cursor.getString(_cursorIndexOfCollectionType);
                final String _tmpMode;
                _tmpMode = _cursor.getString(_cursorIndexOfMode);
                final String _tmpSubcenter;
                _tmpSubcenter = _cursor.getString(_cursorIndexOfSubcenter);
                final String _tmpCompletebarcode;
                _tmpCompletebarcode = _cursor.getString(_cursorIndexOfCompletebarcode);
                final String _tmpServerstatus;
                _tmpServerstatus = _cursor.getString(_cursorIndexOfServerstatus);
                final String _tmpUserId;
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                final String _tmpLocaluserid;
                _tmpLocaluserid = _cursor.getString(_cursorIndexOfLocaluserid);
                final String _tmpSelectedrole;
                _tmpSelectedrole = _cursor.getString(_cursorIndexOfSelectedrole);
                final String _tmpUsertype;
                _tmpUsertype = _cursor.getString(_cursorIndexOfUsertype);
                final String _tmpTempsubcenter;
                _tmpTempsubcenter = _cursor.getString(_cursorIndexOfTempsubcenter);
                final String _tmpTempbarcode;
                _tmpTempbarcode = _cursor.getString(_cursorIndexOfTempbarcode);
                final String _tmpSubcentername;
                _tmpSubcentername = _cursor.getString(_cursorIndexOfSubcentername);
                final String _tmpIsFrom;
                _tmpIsFrom = _cursor.getString(_cursorIndexOfIsFrom);
                final String _tmpUid;
                _tmpUid = _cursor.getString(_cursorIndexOfUid);
                // Same constructor-slot rule as in every read here: subcentername and tempbarcode
                // are passed in the constructor's order, not the column order.
                _item = new Bag(_tmpImeiCode,_tmpBarcode,_tmpWeight,_tmpClientId,_tmpColourcode,_tmpCollectionDate,_tmpLocation,_tmpCollectionType,_tmpMode,_tmpSubcenter,_tmpCompletebarcode,_tmpServerstatus,_tmpUserId,_tmpLocaluserid,_tmpSelectedrole,_tmpUsertype,_tmpTempsubcenter,_tmpSubcentername,_tmpTempbarcode,_tmpIsFrom,_tmpUid);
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
    public List<Bag> getallsendBagsofuserEndorseData(final String user, final String status,
            final String localuserid, final String mode) {
        final String _sql = "select * from Bag Where userId=? AND serverstatus=? AND localuserid=? AND mode=?  ";
        // The count 4 must agree with the four ? marks; a mismatch would leave a placeholder
        // unbound or exceed the statement's arguments.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        if (user == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, user);
        }
        _argIndex = 2;
        if (status == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, status);
        }
        _argIndex = 3;
        if (localuserid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, localuserid);
        }
        _argIndex = 4;
        if (mode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, mode);
        }
        // All four conditions must hold at once; a row with the same userId but another
        // localuserid is excluded.
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfImeiCode = _cursor.getColumnIndexOrThrow("imeiCode");
            final int _cursorIndexOfBarcode = _cursor.getColumnIndexOrThrow("barcode");
            final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("weight");
            final int _cursorIndexOfClientId = _cursor.getColumnIndexOrThrow("clientId");
            final int _cursorIndexOfColourcode = _cursor.getColumnIndexOrThrow("colourcode");
            final int _cursorIndexOfCollectionDate = _cursor.getColumnIndexOrThrow("collectionDate");
            final int _cursorIndexOfLocation = _cursor.getColumnIndexOrThrow("location");
            final int _cursorIndexOfCollectionType = _cursor.getColumnIndexOrThrow("collectionType");
            final int _cursorIndexOfMode = _cursor.getColumnIndexOrThrow("mode");
            final int _cursorIndexOfSubcenter = _cursor.getColumnIndexOrThrow("subcenter");
            final int _cursorIndexOfCompletebarcode = _cursor.getColumnIndexOrThrow("completebarcode");
            final int _cursorIndexOfServerstatus = _cursor.getColumnIndexOrThrow("serverstatus");
            final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
            final int _cursorIndexOfLocaluserid = _cursor.getColumnIndexOrThrow("localuserid");
            final int _cursorIndexOfSelectedrole = _cursor.getColumnIndexOrThrow("selectedrole");
            final int _cursorIndexOfUsertype = _cursor.getColumnIndexOrThrow("usertype");
            final int _cursorIndexOfTempsubcenter = _cursor.getColumnIndexOrThrow("tempsubcenter");
            final int _cursorIndexOfTempbarcode = _cursor.getColumnIndexOrThrow("tempbarcode");
            final int _cursorIndexOfSubcentername = _cursor.getColumnIndexOrThrow("subcentername");
            final int _cursorIndexOfIsFrom = _cursor.getColumnIndexOrThrow("isFrom");
            final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
            // Sized from the cursor count so the list does not grow while being filled.
            final List<Bag> _result = new ArrayList<Bag>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Bag _item;
                final String _tmpImeiCode;
                _tmpImeiCode = _cursor.getString(_cursorIndexOfImeiCode);
                final String _tmpBarcode;
                _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
                final String _tmpWeight;
                _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
                final String _tmpClientId;
                _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
                final String _tmpColourcode;
                _tmpColourcode = _cursor.getString(_cursorIndexOfColourcode);
                final Date _tmpCollectionDate;
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfCollectionDate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfCollectionDate);
                }
                _tmpCollectionDate = DateConverter.toDate(_tmp);
                final String _tmpLocation;
                _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
                final String _tmpCollectionType;
                _tmpCollectionType = _cursor.getString(_cursorIndexOfCollectionType);
                final String _tmpMode;
                _tmpMode = _cursor.getString(_cursorIndexOfMode);
                final String _tmpSubcenter;
                _tmpSubcenter = _cursor.getString(_cursorIndexOfSubcenter);
                final String _tmpCompletebarcode;
                _tmpCompletebarcode = _cursor.getString(_cursorIndexOfCompletebarcode);
                final String _tmpServerstatus;
                _tmpServerstatus = _cursor.getString(_cursorIndexOfServerstatus);
                final String _tmpUserId;
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                final String _tmpLocaluserid;
                _tmpLocaluserid = _cursor.getString(_cursorIndexOfLocaluserid);
                final String _tmpSelectedrole;
                _tmpSelectedrole = _cursor.getString(_cursorIndexOfSelectedrole);
                final String _tmpUsertype;
                _tmpUsertype = _cursor.getString(_cursorIndexOfUsertype);
                final String _tmpTempsubcenter;
                _tmpTempsubcenter = _cursor.getString(_cursorIndexOfTempsubcenter);
                final String _tmpTempbarcode;
                _tmpTempbarcode = _cursor.getString(_cursorIndexOfTempbarcode);
                final String _tmpSubcentername;
                _tmpSubcentername = _cursor.getString(_cursorIndexOfSubcentername);
                final String _tmpIsFrom;
                _tmpIsFrom = _cursor.getString(_cursorIndexOfIsFrom);
                final String _tmpUid;
                _tmpUid = _cursor.getString(_cursorIndexOfUid);
                _item = new Bag(_tmpImeiCode,_tmpBarcode,_tmpWeight,_tmpClientId,_tmpColourcode,_tmpCollectionDate,_tmpLocation,_tmpCollectionType,_tmpMode,_tmpSubcenter,_tmpCompletebarcode,_tmpServerstatus,_tmpUserId,_tmpLocaluserid,_tmpSelectedrole,_tmpUsertype,_tmpTempsubcenter,_tmpSubcentername,_tmpTempbarcode,_tmpIsFrom,_tmpUid);
                final int _tmpId;
                // Stored ids come back as ints, matching Bag's int id setter.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // Without this release the pooled query would not return to Room for reuse.
            _statement.release();
        }
    }

    @Override
    public int getUnSendBagsCount() {
        final String _sql = "SELECT COUNT(serverstatus) FROM Bag WHERE serverstatus = 0";
        // Zero placeholders, so nothing is bound before the query runs.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _result;
            // An aggregate without GROUP BY always returns exactly one row, so the else branch is
            // only a fallback; an empty table yields a row holding 0.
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

    @Override
    public List<Bag> getallUnsendBags(final String status, final String mode, final String mode2) {
        // The space in 'mode !=' makes no difference; SQLite reads it the same as 'mode!='.
        final String _sql = "select * from Bag Where serverstatus=? AND mode!=? AND mode !=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (status == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, status);
        }
        _argIndex = 2;
        if (mode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, mode);
        }
        _argIndex = 3;
        if (mode2 == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, mode2);
        }
        // Loads every match at once; for a large table the whole result sits in memory, whereas
        // getUnsendBagsBy10 caps the number of rows.
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfImeiCode = _cursor.getColumnIndexOrThrow("imeiCode");
            final int _cursorIndexOfBarcode = _cursor.getColumnIndexOrThrow("barcode");
            final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("weight");
            final int _cursorIndexOfClientId = _cursor.getColumnIndexOrThrow("clientId");
            final int _cursorIndexOfColourcode = _cursor.getColumnIndexOrThrow("colourcode");
            final int _cursorIndexOfCollectionDate = _cursor.getColumnIndexOrThrow("collectionDate");
            final int _cursorIndexOfLocation = _cursor.getColumnIndexOrThrow("location");
            final int _cursorIndexOfCollectionType = _cursor.getColumnIndexOrThrow("collectionType");
            final int _cursorIndexOfMode = _cursor.getColumnIndexOrThrow("mode");
            final int _cursorIndexOfSubcenter = _cursor.getColumnIndexOrThrow("subcenter");
            final int _cursorIndexOfCompletebarcode = _cursor.getColumnIndexOrThrow("completebarcode");
            final int _cursorIndexOfServerstatus = _cursor.getColumnIndexOrThrow("serverstatus");
            final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
            final int _cursorIndexOfLocaluserid = _cursor.getColumnIndexOrThrow("localuserid");
            final int _cursorIndexOfSelectedrole = _cursor.getColumnIndexOrThrow("selectedrole");
            final int _cursorIndexOfUsertype = _cursor.getColumnIndexOrThrow("usertype");
            final int _cursorIndexOfTempsubcenter = _cursor.getColumnIndexOrThrow("tempsubcenter");
            final int _cursorIndexOfTempbarcode = _cursor.getColumnIndexOrThrow("tempbarcode");
            final int _cursorIndexOfSubcentername = _cursor.getColumnIndexOrThrow("subcentername");
            final int _cursorIndexOfIsFrom = _cursor.getColumnIndexOrThrow("isFrom");
            final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
            // A status that matches nothing yields an empty list.
            final List<Bag> _result = new ArrayList<Bag>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Bag _item;
                final String _tmpImeiCode;
                _tmpImeiCode = _cursor.getString(_cursorIndexOfImeiCode);
                final String _tmpBarcode;
                _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
                final String _tmpWeight;
                _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
                final String _tmpClientId;
                _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
                final String _tmpColourcode;
                _tmpColourcode = _cursor.getString(_cursorIndexOfColourcode);
                final Date _tmpCollectionDate;
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfCollectionDate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfCollectionDate);
                }
                _tmpCollectionDate = DateConverter.toDate(_tmp);
                final String _tmpLocation;
                _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
                final String _tmpCollectionType;
                _tmpCollectionType = _cursor.getString(_cursorIndexOfCollectionType);
                final String _tmpMode;
                _tmpMode = _cursor.getString(_cursorIndexOfMode);
                final String _tmpSubcenter;
                _tmpSubcenter = _cursor.getString(_cursorIndexOfSubcenter);
                final String _tmpCompletebarcode;
                _tmpCompletebarcode = _cursor.getString(_cursorIndexOfCompletebarcode);
                final String _tmpServerstatus;
                _tmpServerstatus = _cursor.getString(_cursorIndexOfServerstatus);
                final String _tmpUserId;
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                final String _tmpLocaluserid;
                _tmpLocaluserid = _cursor.getString(_cursorIndexOfLocaluserid);
                final String _tmpSelectedrole;
                _tmpSelectedrole = _cursor.getString(_cursorIndexOfSelectedrole);
                final String _tmpUsertype;
                _tmpUsertype = _cursor.getString(_cursorIndexOfUsertype);
                final String _tmpTempsubcenter;
                _tmpTempsubcenter = _cursor.getString(_cursorIndexOfTempsubcenter);
                final String _tmpTempbarcode;
                _tmpTempbarcode = _cursor.getString(_cursorIndexOfTempbarcode);
                final String _tmpSubcentername;
                _tmpSubcentername = _cursor.getString(_cursorIndexOfSubcentername);
                final String _tmpIsFrom;
                _tmpIsFrom = _cursor.getString(_cursorIndexOfIsFrom);
                final String _tmpUid;
                _tmpUid = _cursor.getString(_cursorIndexOfUid);
                _item = new Bag(_tmpImeiCode,_tmpBarcode,_tmpWeight,_tmpClientId,_tmpColourcode,_tmpCollectionDate,_tmpLocation,_tmpCollectionType,_tmpMode,_tmpSubcenter,_tmpCompletebarcode,_tmpServerstatus,_tmpUserId,_tmpLocaluserid,_tmpSelectedrole,_tmpUsertype,_tmpTempsubcenter,_tmpSubcentername,_tmpTempbarcode,_tmpIsFrom,_tmpUid);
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
    public List<Bag> getUnsendBagsBy10(final String status, final String mode, final String mode2,
            final String limit) {
        // Placeholder 4 is the LIMIT value; its count is part of the query, not a filter on any
        // column.
        final String _sql = "select * from Bag Where serverstatus=? AND mode!=? AND mode !=? LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        if (status == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, status);
        }
        _argIndex = 2;
        if (mode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, mode);
        }
        _argIndex = 3;
        if (mode2 == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, mode2);
        }
        _argIndex = 4;
        // The limit arrives as a String and is bound as text. For example, limit "10" with 25
        // matching rows returns 10 of them; if the caller then changes those ten rows'
        // serverstatus, the next call with the same status returns up to 10 of the remaining 15.
        if (limit == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, limit);
        }
        // Runs synchronously; each batch is a separate query, so rows inserted between calls can
        // appear in a later batch.
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfImeiCode = _cursor.getColumnIndexOrThrow("imeiCode");
            final int _cursorIndexOfBarcode = _cursor.getColumnIndexOrThrow("barcode");
            final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("weight");
            final int _cursorIndexOfClientId = _cursor.getColumnIndexOrThrow("clientId");
            final int _cursorIndexOfColourcode = _cursor.getColumnIndexOrThrow("colourcode");
            final int _cursorIndexOfCollectionDate = _cursor.getColumnIndexOrThrow("collectionDate");
            final int _cursorIndexOfLocation = _cursor.getColumnIndexOrThrow("location");
            final int _cursorIndexOfCollectionType = _cursor.getColumnIndexOrThrow("collectionType");
            final int _cursorIndexOfMode = _cursor.getColumnIndexOrThrow("mode");
            final int _cursorIndexOfSubcenter = _cursor.getColumnIndexOrThrow("subcenter");
            final int _cursorIndexOfCompletebarcode = _cursor.getColumnIndexOrThrow("completebarcode");
            final int _cursorIndexOfServerstatus = _cursor.getColumnIndexOrThrow("serverstatus");
            final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
            final int _cursorIndexOfLocaluserid = _cursor.getColumnIndexOrThrow("localuserid");
            final int _cursorIndexOfSelectedrole = _cursor.getColumnIndexOrThrow("selectedrole");
            final int _cursorIndexOfUsertype = _cursor.getColumnIndexOrThrow("usertype");
            final int _cursorIndexOfTempsubcenter = _cursor.getColumnIndexOrThrow("tempsubcenter");
            final int _cursorIndexOfTempbarcode = _cursor.getColumnIndexOrThrow("tempbarcode");
            final int _cursorIndexOfSubcentername = _cursor.getColumnIndexOrThrow("subcentername");
            final int _cursorIndexOfIsFrom = _cursor.getColumnIndexOrThrow("isFrom");
            final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
            // At most the limit's number of rows, so the list stays small for batch sizes like 10.
            final List<Bag> _result = new ArrayList<Bag>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Bag _item;
                final String _tmpImeiCode;
                _tmpImeiCode = _cursor.getString(_cursorIndexOfImeiCode);
                final String _tmpBarcode;
                _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
                final String _tmpWeight;
                _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
                final String _tmpClientId;
                _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
                final String _tmpColourcode;
                _tmpColourcode = _cursor.getString(_cursorIndexOfColourcode);
                final Date _tmpCollectionDate;
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfCollectionDate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfCollectionDate);
                }
                _tmpCollectionDate = DateConverter.toDate(_tmp);
                final String _tmpLocation;
                _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
                final String _tmpCollectionType;
                _tmpCollectionType = _cursor.getString(_cursorIndexOfCollectionType);
                final String _tmpMode;
                _tmpMode = _cursor.getString(_cursorIndexOfMode);
                final String _tmpSubcenter;
                _tmpSubcenter = _cursor.getString(_cursorIndexOfSubcenter);
                final String _tmpCompletebarcode;
                _tmpCompletebarcode = _cursor.getString(_cursorIndexOfCompletebarcode);
                final String _tmpServerstatus;
                _tmpServerstatus = _cursor.getString(_cursorIndexOfServerstatus);
                final String _tmpUserId;
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                final String _tmpLocaluserid;
                _tmpLocaluserid = _cursor.getString(_cursorIndexOfLocaluserid);
                final String _tmpSelectedrole;
                _tmpSelectedrole = _cursor.getString(_cursorIndexOfSelectedrole);
                final String _tmpUsertype;
                _tmpUsertype = _cursor.getString(_cursorIndexOfUsertype);
                final String _tmpTempsubcenter;
                _tmpTempsubcenter = _cursor.getString(_cursorIndexOfTempsubcenter);
                final String _tmpTempbarcode;
                _tmpTempbarcode = _cursor.getString(_cursorIndexOfTempbarcode);
                final String _tmpSubcentername;
                _tmpSubcentername = _cursor.getString(_cursorIndexOfSubcentername);
                final String _tmpIsFrom;
                _tmpIsFrom = _cursor.getString(_cursorIndexOfIsFrom);
                final String _tmpUid;
                _tmpUid = _cursor.getString(_cursorIndexOfUid);
                _item = new Bag(_tmpImeiCode,_tmpBarcode,_tmpWeight,_tmpClientId,_tmpColourcode,_tmpCollectionDate,_tmpLocation,_tmpCollectionType,_tmpMode,_tmpSubcenter,_tmpCompletebarcode,_tmpServerstatus,_tmpUserId,_tmpLocaluserid,_tmpSelectedrole,_tmpUsertype,_tmpTempsubcenter,_tmpSubcentername,_tmpTempbarcode,_tmpIsFrom,_tmpUid);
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
    public List<Bag> unsentgetinbetweendata2(final String user, final Date startdate,
            final Date enddate, final String status, final String localuserid, final String mode,
            final String mode2) {
        final String _sql = "SELECT * FROM Bag WHERE collectionDate BETWEEN ? AND ? AND serverstatus=? AND userId=? AND localuserid=? AND mode!=? AND mode!=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
        int _argIndex = 1;
        final Long _tmp;
        // The start date goes through the same converter used on insert. A null converter result
        // binds NULL, and BETWEEN with a NULL bound matches no row.
        _tmp = DateConverter.toTimestamp(startdate);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, _tmp);
        }
        _argIndex = 2;
        final Long _tmp_1;
        // BETWEEN includes both ends, so a row stamped exactly at enddate is returned; if enddate
        // is earlier than startdate nothing matches.
        _tmp_1 = DateConverter.toTimestamp(enddate);
        if (_tmp_1 == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, _tmp_1);
        }
        _argIndex = 3;
        // status takes placeholder 3, after the two dates.
        if (status == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, status);
        }
        _argIndex = 4;
        // user goes to placeholder 4 although it is the method's first parameter; moving it would
        // compare userId against another argument.
        if (user == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, user);
        }
        _argIndex = 5;
        if (localuserid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, localuserid);
        }
        _argIndex = 6;
        // Placeholders 6 and 7 exclude two modes; rows whose mode is NULL are excluded as well,
        // since NULL != value is not true.
        if (mode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, mode);
        }
        _argIndex = 7;
        if (mode2 == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, mode2);
        }
        // Returns a fixed snapshot; rows entering the range later need a new call.
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfImeiCode = _cursor.getColumnIndexOrThrow("imeiCode");
            final int _cursorIndexOfBarcode = _cursor.getColumnIndexOrThrow("barcode");
            final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("weight");
            final int _cursorIndexOfClientId = _cursor.getColumnIndexOrThrow("clientId");
            final int _cursorIndexOfColourcode = _cursor.getColumnIndexOrThrow("colourcode");
            final int _cursorIndexOfCollectionDate = _cursor.getColumnIndexOrThrow("collectionDate");
            final int _cursorIndexOfLocation = _cursor.getColumnIndexOrThrow("location");
            final int _cursorIndexOfCollectionType = _cursor.getColumnIndexOrThrow("collectionType");
            final int _cursorIndexOfMode = _cursor.getColumnIndexOrThrow("mode");
            final int _cursorIndexOfSubcenter = _cursor.getColumnIndexOrThrow("subcenter");
            final int _cursorIndexOfCompletebarcode = _cursor.getColumnIndexOrThrow("completebarcode");
            final int _cursorIndexOfServerstatus = _cursor.getColumnIndexOrThrow("serverstatus");
            final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
            final int _cursorIndexOfLocaluserid = _cursor.getColumnIndexOrThrow("localuserid");
            final int _cursorIndexOfSelectedrole = _cursor.getColumnIndexOrThrow("selectedrole");
            final int _cursorIndexOfUsertype = _cursor.getColumnIndexOrThrow("usertype");
            final int _cursorIndexOfTempsubcenter = _cursor.getColumnIndexOrThrow("tempsubcenter");
            final int _cursorIndexOfTempbarcode = _cursor.getColumnIndexOrThrow("tempbarcode");
            final int _cursorIndexOfSubcentername = _cursor.getColumnIndexOrThrow("subcentername");
            final int _cursorIndexOfIsFrom = _cursor.getColumnIndexOrThrow("isFrom");
            final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
            final List<Bag> _result = new ArrayList<Bag>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Bag _item;
                final String _tmpImeiCode;
                _tmpImeiCode = _cursor.getString(_cursorIndexOfImeiCode);
                final String _tmpBarcode;
                _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
                final String _tmpWeight;
                _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
                final String _tmpClientId;
                _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
                final String _tmpColourcode;
                _tmpColourcode = _cursor.getString(_cursorIndexOfColourcode);
                final Date _tmpCollectionDate;
                // Named _tmp_2 because _tmp and _tmp_1 already hold the two bound range values in
                // this method's scope.
                final Long _tmp_2;
                if (_cursor.isNull(_cursorIndexOfCollectionDate)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getLong(_cursorIndexOfCollectionDate);
                }
                // The date read back uses the same converter that produced the range bounds, so a
                // returned Bag's date lies within the requested range.
                _tmpCollectionDate = DateConverter.toDate(_tmp_2);
                final String _tmpLocation;
                _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
                final String _tmpCollectionType;
                _tmpCollectionType = _cursor.getString(_cursorIndexOfCollectionType);
                final String _tmpMode;
                _tmpMode = _cursor.getString(_cursorIndexOfMode);
                final String _tmpSubcenter;
                _tmpSubcenter = _cursor.getString(_cursorIndexOfSubcenter);
                final String _tmpCompletebarcode;
                _tmpCompletebarcode = _cursor.getString(_cursorIndexOfCompletebarcode);
                final String _tmpServerstatus;
                _tmpServerstatus = _cursor.getString(_cursorIndexOfServerstatus);
                final String _tmpUserId;
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                final String _tmpLocaluserid;
                _tmpLocaluserid = _cursor.getString(_cursorIndexOfLocaluserid);
                final String _tmpSelectedrole;
                _tmpSelectedrole = _cursor.getString(_cursorIndexOfSelectedrole);
                final String _tmpUsertype;
                _tmpUsertype = _cursor.getString(_cursorIndexOfUsertype);
                final String _tmpTempsubcenter;
                _tmpTempsubcenter = _cursor.getString(_cursorIndexOfTempsubcenter);
                final String _tmpTempbarcode;
                _tmpTempbarcode = _cursor.getString(_cursorIndexOfTempbarcode);
                final String _tmpSubcentername;
                _tmpSubcentername = _cursor.getString(_cursorIndexOfSubcentername);
                final String _tmpIsFrom;
                _tmpIsFrom = _cursor.getString(_cursorIndexOfIsFrom);
                final String _tmpUid;
                _tmpUid = _cursor.getString(_cursorIndexOfUid);
                _item = new Bag(_tmpImeiCode,_tmpBarcode,_tmpWeight,_tmpClientId,_tmpColourcode,_tmpCollectionDate,_tmpLocation,_tmpCollectionType,_tmpMode,_tmpSubcenter,_tmpCompletebarcode,_tmpServerstatus,_tmpUserId,_tmpLocaluserid,_tmpSelectedrole,_tmpUsertype,_tmpTempsubcenter,_tmpSubcentername,_tmpTempbarcode,_tmpIsFrom,_tmpUid);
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
    public List<Bag> sentgetinbetweendata2(final String user, final Date startdate,
            final Date enddate, final String status, final String localuserid, final String mode,
            final String mode2) {
        // Seven placeholders: two dates, status, user, localuserid and two excluded modes.
        final String _sql = "SELECT * FROM Bag WHERE collectionDate BETWEEN ? AND ? AND serverstatus=? AND userId=? AND localuserid=? AND mode!=? AND mode!=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
        int _argIndex = 1;
        final Long _tmp;
        // A null startdate leaves the lower bound NULL, so the whole method returns an empty list.
        _tmp = DateConverter.toTimestamp(startdate);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, _tmp);
        }
        _argIndex = 2;
        final Long _tmp_1;
        _tmp_1 = DateConverter.toTimestamp(enddate);
        if (_tmp_1 == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, _tmp_1);
        }
        _argIndex = 3;
        if (status == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, status);
        }
        _argIndex = 4;
        // As in the method above, user is bound fourth despite being the first parameter.
        if (user == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, user);
        }
        _argIndex = 5;
        if (localuserid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, localuserid);
        }
        _argIndex = 6;
        if (mode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, mode);
        }
        _argIndex = 7;
        if (mode2 == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, mode2);
        }
        // All seven conditions combine with AND; a row failing any one is not returned.
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfImeiCode = _cursor.getColumnIndexOrThrow("imeiCode");
            final int _cursorIndexOfBarcode = _cursor.getColumnIndexOrThrow("barcode");
            final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("weight");
            final int _cursorIndexOfClientId = _cursor.getColumnIndexOrThrow("clientId");
            final int _cursorIndexOfColourcode = _cursor.getColumnIndexOrThrow("colourcode");
            final int _cursorIndexOfCollectionDate = _cursor.getColumnIndexOrThrow("collectionDate");
            final int _cursorIndexOfLocation = _cursor.getColumnIndexOrThrow("location");
            final int _cursorIndexOfCollectionType = _cursor.getColumnIndexOrThrow("collectionType");
            final int _cursorIndexOfMode = _cursor.getColumnIndexOrThrow("mode");
            final int _cursorIndexOfSubcenter = _cursor.getColumnIndexOrThrow("subcenter");
            final int _cursorIndexOfCompletebarcode = _cursor.getColumnIndexOrThrow("completebarcode");
            final int _cursorIndexOfServerstatus = _cursor.getColumnIndexOrThrow("serverstatus");
            final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
            final int _cursorIndexOfLocaluserid = _cursor.getColumnIndexOrThrow("localuserid");
            final int _cursorIndexOfSelectedrole = _cursor.getColumnIndexOrThrow("selectedrole");
            final int _cursorIndexOfUsertype = _cursor.getColumnIndexOrThrow("usertype");
            final int _cursorIndexOfTempsubcenter = _cursor.getColumnIndexOrThrow("tempsubcenter");
            final int _cursorIndexOfTempbarcode = _cursor.getColumnIndexOrThrow("tempbarcode");
            final int _cursorIndexOfSubcentername = _cursor.getColumnIndexOrThrow("subcentername");
            final int _cursorIndexOfIsFrom = _cursor.getColumnIndexOrThrow("isFrom");
            final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
            // For example, with dates covering one day, status "1", user "u1", localuserid "L1"
            // and modes "A" and "B", a u1/L1 row of mode C with status 1 stamped that day is
            // returned; the same row in mode A is not.
            final List<Bag> _result = new ArrayList<Bag>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Bag _item;
                final String _tmpImeiCode;
                _tmpImeiCode = _cursor.getString(_cursorIndexOfImeiCode);
                final String _tmpBarcode;
                _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
                final String _tmpWeight;
                _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
                final String _tmpClientId;
                _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
                final String _tmpColourcode;
                _tmpColourcode = _cursor.getString(_cursorIndexOfColourcode);
                final Date _tmpCollectionDate;
                final Long _tmp_2;
                if (_cursor.isNull(_cursorIndexOfCollectionDate)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getLong(_cursorIndexOfCollectionDate);
                }
                _tmpCollectionDate = DateConverter.toDate(_tmp_2);
                final String _tmpLocation;
                _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
                final String _tmpCollectionType;
                _tmpCollectionType = _cursor.getString(_cursorIndexOfCollectionType);
                final String _tmpMode;
                _tmpMode = _cursor.getString(_cursorIndexOfMode);
                final String _tmpSubcenter;
                _tmpSubcenter = _cursor.getString(_cursorIndexOfSubcenter);
                final String _tmpCompletebarcode;
                _tmpCompletebarcode = _cursor.getString(_cursorIndexOfCompletebarcode);
                final String _tmpServerstatus;
                _tmpServerstatus = _cursor.getString(_cursorIndexOfServerstatus);
                final String _tmpUserId;
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                final String _tmpLocaluserid;
                _tmpLocaluserid = _cursor.getString(_cursorIndexOfLocaluserid);
                final String _tmpSelectedrole;
                _tmpSelectedrole = _cursor.getString(_cursorIndexOfSelectedrole);
                final String _tmpUsertype;
                _tmpUsertype = _cursor.getString(_cursorIndexOfUsertype);
                final String _tmpTempsubcenter;
                _tmpTempsubcenter = _cursor.getString(_cursorIndexOfTempsubcenter);
                final String _tmpTempbarcode;
                _tmpTempbarcode = _cursor.getString(_cursorIndexOfTempbarcode);
                final String _tmpSubcentername;
                _tmpSubcentername = _cursor.getString(_cursorIndexOfSubcentername);
                final String _tmpIsFrom;
                _tmpIsFrom = _cursor.getString(_cursorIndexOfIsFrom);
                final String _tmpUid;
                _tmpUid = _cursor.getString(_cursorIndexOfUid);
                _item = new Bag(_tmpImeiCode,_tmpBarcode,_tmpWeight,_tmpClientId,_tmpColourcode,_tmpCollectionDate,_tmpLocation,_tmpCollectionType,_tmpMode,_tmpSubcenter,_tmpCompletebarcode,_tmpServerstatus,_tmpUserId,_tmpLocaluserid,_tmpSelectedrole,_tmpUsertype,_tmpTempsubcenter,_tmpSubcentername,_tmpTempbarcode,_tmpIsFrom,_tmpUid);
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
    public List<Bag> sentgetinbetweendata2Endorse(final String user, final Date startdate,
            final Date enddate, final String status, final String localuserid, final String mode) {
        // mode=? is an equality test here, the opposite of the mode!=? exclusions in the
        // seven-placeholder range reads.
        final String _sql = "SELECT * FROM Bag WHERE collectionDate BETWEEN ? AND ? AND serverstatus=? AND userId=? AND localuserid=? AND mode=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
        int _argIndex = 1;
        final Long _tmp;
        _tmp = DateConverter.toTimestamp(startdate);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, _tmp);
        }
        _argIndex = 2;
        final Long _tmp_1;
        // The end date is converted like the start; both must be non-null for any row to match.
        _tmp_1 = DateConverter.toTimestamp(enddate);
        if (_tmp_1 == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, _tmp_1);
        }
        _argIndex = 3;
        if (status == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, status);
        }
        _argIndex = 4;
        if (user == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, user);
        }
        _argIndex = 5;
        if (localuserid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, localuserid);
        }
        _argIndex = 6;
        // A null mode binds NULL and the list comes back empty.
        if (mode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, mode);
        }
        // Synchronous; the caller's thread waits for the whole result.
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfImeiCode = _cursor.getColumnIndexOrThrow("imeiCode");
            final int _cursorIndexOfBarcode = _cursor.getColumnIndexOrThrow("barcode");
            final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("weight");
            final int _cursorIndexOfClientId = _cursor.getColumnIndexOrThrow("clientId");
            final int _cursorIndexOfColourcode = _cursor.getColumnIndexOrThrow("colourcode");
            final int _cursorIndexOfCollectionDate = _cursor.getColumnIndexOrThrow("collectionDate");
            final int _cursorIndexOfLocation = _cursor.getColumnIndexOrThrow("location");
            final int _cursorIndexOfCollectionType = _cursor.getColumnIndexOrThrow("collectionType");
            final int _cursorIndexOfMode = _cursor.getColumnIndexOrThrow("mode");
            final int _cursorIndexOfSubcenter = _cursor.getColumnIndexOrThrow("subcenter");
            final int _cursorIndexOfCompletebarcode = _cursor.getColumnIndexOrThrow("completebarcode");
            final int _cursorIndexOfServerstatus = _cursor.getColumnIndexOrThrow("serverstatus");
            final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
            final int _cursorIndexOfLocaluserid = _cursor.getColumnIndexOrThrow("localuserid");
            final int _cursorIndexOfSelectedrole = _cursor.getColumnIndexOrThrow("selectedrole");
            final int _cursorIndexOfUsertype = _cursor.getColumnIndexOrThrow("usertype");
            final int _cursorIndexOfTempsubcenter = _cursor.getColumnIndexOrThrow("tempsubcenter");
            final int _cursorIndexOfTempbarcode = _cursor.getColumnIndexOrThrow("tempbarcode");
            final int _cursorIndexOfSubcentername = _cursor.getColumnIndexOrThrow("subcentername");
            final int _cursorIndexOfIsFrom = _cursor.getColumnIndexOrThrow("isFrom");
            final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
            // Empty when no row is in range, never null.
            final List<Bag> _result = new ArrayList<Bag>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Bag _item;
                final String _tmpImeiCode;
                _tmpImeiCode = _cursor.getString(_cursorIndexOfImeiCode);
                final String _tmpBarcode;
                _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
                final String _tmpWeight;
                _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
                final String _tmpClientId;
                _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
                final String _tmpColourcode;
                _tmpColourcode = _cursor.getString(_cursorIndexOfColourcode);
                final Date _tmpCollectionDate;
                final Long _tmp_2;
                if (_cursor.isNull(_cursorIndexOfCollectionDate)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getLong(_cursorIndexOfCollectionDate);
                }
                _tmpCollectionDate = DateConverter.toDate(_tmp_2);
                final String _tmpLocation;
                _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
                final String _tmpCollectionType;
                _tmpCollectionType = _cursor.getString(_cursorIndexOfCollectionType);
                final String _tmpMode;
                _tmpMode = _cursor.getString(_cursorIndexOfMode);
                final String _tmpSubcenter;
                _tmpSubcenter = _cursor.getString(_cursorIndexOfSubcenter);
                final String _tmpCompletebarcode;
                _tmpCompletebarcode = _cursor.getString(_cursorIndexOfCompletebarcode);
                final String _tmpServerstatus;
                _tmpServerstatus = _cursor.getString(_cursorIndexOfServerstatus);
                final String _tmpUserId;
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                final String _tmpLocaluserid;
                _tmpLocaluserid = _cursor.getString(_cursorIndexOfLocaluserid);
                final String _tmpSelectedrole;
                _tmpSelectedrole = _cursor.getString(_cursorIndexOfSelectedrole);
                final String _tmpUsertype;
                _tmpUsertype = _cursor.getString(_cursorIndexOfUsertype);
                final String _tmpTempsubcenter;
                _tmpTempsubcenter = _cursor.getString(_cursorIndexOfTempsubcenter);
                final String _tmpTempbarcode;
                _tmpTempbarcode = _cursor.getString(_cursorIndexOfTempbarcode);
                final String _tmpSubcentername;
                _tmpSubcentername = _cursor.getString(_cursorIndexOfSubcentername);
                final String _tmpIsFrom;
                _tmpIsFrom = _cursor.getString(_cursorIndexOfIsFrom);
                final String _tmpUid;
                _tmpUid = _cursor.getString(_cursorIndexOfUid);
                _item = new Bag(_tmpImeiCode,_tmpBarcode,_tmpWeight,_tmpClientId,_tmpColourcode,_tmpCollectionDate,_tmpLocation,_tmpCollectionType,_tmpMode,_tmpSubcenter,_tmpCompletebarcode,_tmpServerstatus,_tmpUserId,_tmpLocaluserid,_tmpSelectedrole,_tmpUsertype,_tmpTempsubcenter,_tmpSubcentername,_tmpTempbarcode,_tmpIsFrom,_tmpUid);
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
    public LiveData<List<String>> getclientids(final Date datefrom, final Date dateend) {
        final String _sql = "SELECT DISTINCT clientId FROM Bag WHERE collectionDate BETWEEN ? AND ?";
        // Bound once; the date range stays fixed for the life of the returned LiveData, so a new
        // range needs a new call.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        final Long _tmp;
        _tmp = DateConverter.toTimestamp(datefrom);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, _tmp);
        }
        _argIndex = 2;
        final Long _tmp_1;
        _tmp_1 = DateConverter.toTimestamp(dateend);
        if (_tmp_1 == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, _tmp_1);
        }
        // Runs on Room's query executor, not on the caller's thread.
        return new ComputableLiveData<List<String>>(__db.getQueryExecutor()) {
            private InvalidationTracker.Observer _observer;

            @Override
            protected List<String> compute() {
                // Registers the Bag-table observer lazily on the first computation, exactly as in
                // getallBag.
                if (_observer == null) {
                    _observer = new InvalidationTracker.Observer("Bag") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            // Any committed write to Bag, including writes outside the date range,
                            // triggers a full re-query of the distinct list.
                            invalidate();
                        }
                    };
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                final Cursor _cursor = __db.query(_statement);
                try {
                    // Each result row holds one column, read by position 0 as a String.
                    final List<String> _result = new ArrayList<String>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final String _item;
                        _item = _cursor.getString(0);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed per computation; the query stays bound for the
                    // next one.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The bound query is released when this LiveData object is finalized.
                _statement.release();
            }
        }.getLiveData();
    }

    @Override
    public LiveData<List<Bag>> getclientidsandsubcenters(final Date startdate, final Date enddate) {
        // DISTINCT compares whole rows including id, so it drops only rows that are identical in
        // every column.
        final String _sql = "SELECT DISTINCT * FROM Bag WHERE collectionDate BETWEEN ? AND ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        final Long _tmp;
        _tmp = DateConverter.toTimestamp(startdate);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, _tmp);
        }
        _argIndex = 2;
        final Long _tmp_1;
        _tmp_1 = DateConverter.toTimestamp(enddate);
        if (_tmp_1 == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, _tmp_1);
        }
        // Same recompute mechanism as getallBag: compute() on the query executor, re-run after
        // each invalidation of Bag.
        return new ComputableLiveData<List<Bag>>(__db.getQueryExecutor()) {
            private InvalidationTracker.Observer _observer;

            @Override
            protected List<Bag> compute() {
                if (_observer == null) {
                    _observer = new InvalidationTracker.Observer("Bag") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            invalidate();
                        }
                    };
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                // Each recomputation re-runs the whole query and rebuilds every Bag; the old list
                // object is not modified.
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfImeiCode = _cursor.getColumnIndexOrThrow("imeiCode");
                    final int _cursorIndexOfBarcode = _cursor.getColumnIndexOrThrow("barcode");
                    final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("weight");
                    final int _cursorIndexOfClientId = _cursor.getColumnIndexOrThrow("clientId");
                    final int _cursorIndexOfColourcode = _cursor.getColumnIndexOrThrow("colourcode");
                    final int _cursorIndexOfCollectionDate = _cursor.getColumnIndexOrThrow("collectionDate");
                    final int _cursorIndexOfLocation = _cursor.getColumnIndexOrThrow("location");
                    final int _cursorIndexOfCollectionType = _cursor.getColumnIndexOrThrow("collectionType");
                    final int _cursorIndexOfMode = _cursor.getColumnIndexOrThrow("mode");
                    final int _cursorIndexOfSubcenter = _cursor.getColumnIndexOrThrow("subcenter");
                    final int _cursorIndexOfCompletebarcode = _cursor.getColumnIndexOrThrow("completebarcode");
                    final int _cursorIndexOfServerstatus = _cursor.getColumnIndexOrThrow("serverstatus");
                    final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
                    final int _cursorIndexOfLocaluserid = _cursor.getColumnIndexOrThrow("localuserid");
                    final int _cursorIndexOfSelectedrole = _cursor.getColumnIndexOrThrow("selectedrole");
                    final int _cursorIndexOfUsertype = _cursor.getColumnIndexOrThrow("usertype");
                    final int _cursorIndexOfTempsubcenter = _cursor.getColumnIndexOrThrow("tempsubcenter");
                    final int _cursorIndexOfTempbarcode = _cursor.getColumnIndexOrThrow("tempbarcode");
                    final int _cursorIndexOfSubcentername = _cursor.getColumnIndexOrThrow("subcentername");
                    final int _cursorIndexOfIsFrom = _cursor.getColumnIndexOrThrow("isFrom");
                    final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
                    // Pre-sized from the row count; an empty range posts an empty list.
                    final List<Bag> _result = new ArrayList<Bag>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Bag _item;
                        final String _tmpImeiCode;
                        _tmpImeiCode = _cursor.getString(_cursorIndexOfImeiCode);
                        final String _tmpBarcode;
                        _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
                        final String _tmpWeight;
                        _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
                        final String _tmpClientId;
                        _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
                        final String _tmpColourcode;
                        _tmpColourcode = _cursor.getString(_cursorIndexOfColourcode);
                        final Date _tmpCollectionDate;
                        final Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfCollectionDate)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfCollectionDate);
                        }
                        // A stored NULL date never reaches this line for this query, because such
                        // rows fail BETWEEN; the guard above still handles it uniformly.
                        _tmpCollectionDate = DateConverter.toDate(_tmp);
                        final String _tmpLocation;
                        _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
                        final String _tmpCollectionType;
                        _tmpCollectionType = _cursor.getString(_cursorIndexOfCollectionType);
                        final String _tmpMode;
                        _tmpMode = _cursor.getString(_cursorIndexOfMode);
                        final String _tmpSubcenter;
                        _tmpSubcenter = _cursor.getString(_cursorIndexOfSubcenter);
                        final String _tmpCompletebarcode;
                        _tmpCompletebarcode = _cursor.getString(_cursorIndexOfCompletebarcode);
                        final String _tmpServerstatus;
                        _tmpServerstatus = _cursor.getString(_cursorIndexOfServerstatus);
                        final String _tmpUserId;
                        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        final String _tmpLocaluserid;
                        _tmpLocaluserid = _cursor.getString(_cursorIndexOfLocaluserid);
                        final String _tmpSelectedrole;
                        _tmpSelectedrole = _cursor.getString(_cursorIndexOfSelectedrole);
                        final String _tmpUsertype;
                        _tmpUsertype = _cursor.getString(_cursorIndexOfUsertype);
                        final String _tmpTempsubcenter;
                        _tmpTempsubcenter = _cursor.getString(_cursorIndexOfTempsubcenter);
                        final String _tmpTempbarcode;
                        _tmpTempbarcode = _cursor.getString(_cursorIndexOfTempbarcode);
                        final String _tmpSubcentername;
                        _tmpSubcentername = _cursor.getString(_cursorIndexOfSubcentername);
                        final String _tmpIsFrom;
                        _tmpIsFrom = _cursor.getString(_cursorIndexOfIsFrom);
                        final String _tmpUid;
                        _tmpUid = _cursor.getString(_cursorIndexOfUid);
                        _item = new Bag(_tmpImeiCode,_tmpBarcode,_tmpWeight,_tmpClientId,_tmpColourcode,_tmpCollectionDate,_tmpLocation,_tmpCollectionType,_tmpMode,_tmpSubcenter,_tmpCompletebarcode,_tmpServerstatus,_tmpUserId,_tmpLocaluserid,_tmpSelectedrole,_tmpUsertype,_tmpTempsubcenter,_tmpSubcentername,_tmpTempbarcode,_tmpIsFrom,_tmpUid);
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

            @Override
            protected void finalize() {
                // Kept bound until finalization for the same reason as in the other LiveData
                // reads.
                _statement.release();
            }
        }.getLiveData();
    }

    @Override
    public List<Bag> admingetallUnsendBagsofuser(final String user, final String status,
            final String mode, final String mode2) {
        // Four placeholders: userId, serverstatus and the two excluded modes.
        final String _sql = "select * from Bag Where userId=? AND serverstatus=? AND mode!=? AND mode!=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        if (user == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, user);
        }
        _argIndex = 2;
        if (status == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, status);
        }
        _argIndex = 3;
        if (mode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, mode);
        }
        _argIndex = 4;
        if (mode2 == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, mode2);
        }
        // Returns one list covering all localuserid values of this user.
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfImeiCode = _cursor.getColumnIndexOrThrow("imeiCode");
            final int _cursorIndexOfBarcode = _cursor.getColumnIndexOrThrow("barcode");
            final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("weight");
            final int _cursorIndexOfClientId = _cursor.getColumnIndexOrThrow("clientId");
            final int _cursorIndexOfColourcode = _cursor.getColumnIndexOrThrow("colourcode");
            final int _cursorIndexOfCollectionDate = _cursor.getColumnIndexOrThrow("collectionDate");
            final int _cursorIndexOfLocation = _cursor.getColumnIndexOrThrow("location");
            final int _cursorIndexOfCollectionType = _cursor.getColumnIndexOrThrow("collectionType");
            final int _cursorIndexOfMode = _cursor.getColumnIndexOrThrow("mode");
            final int _cursorIndexOfSubcenter = _cursor.getColumnIndexOrThrow("subcenter");
            final int _cursorIndexOfCompletebarcode = _cursor.getColumnIndexOrThrow("completebarcode");
            final int _cursorIndexOfServerstatus = _cursor.getColumnIndexOrThrow("serverstatus");
            final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
            final int _cursorIndexOfLocaluserid = _cursor.getColumnIndexOrThrow("localuserid");
            final int _cursorIndexOfSelectedrole = _cursor.getColumnIndexOrThrow("selectedrole");
            final int _cursorIndexOfUsertype = _cursor.getColumnIndexOrThrow("usertype");
            final int _cursorIndexOfTempsubcenter = _cursor.getColumnIndexOrThrow("tempsubcenter");
            final int _cursorIndexOfTempbarcode = _cursor.getColumnIndexOrThrow("tempbarcode");
            final int _cursorIndexOfSubcentername = _cursor.getColumnIndexOrThrow("subcentername");
            final int _cursorIndexOfIsFrom = _cursor.getColumnIndexOrThrow("isFrom");
            final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
            // For example, with user "u1" and status "0", u1 rows under localuserid L1 and L2 are
            // both returned, while getallUnsendBagsofuser with L1 would return only the first.
            final List<Bag> _result = new ArrayList<Bag>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Bag _item;
                final String _tmpImeiCode;
                _tmpImeiCode = _cursor.getString(_cursorIndexOfImeiCode);
                final String _tmpBarcode;
                _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
                final String _tmpWeight;
                _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
                final String _tmpClientId;
                _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
                final String _tmpColourcode;
                _tmpColourcode = _cursor.getString(_cursorIndexOfColourcode);
                final Date _tmpCollectionDate;
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfCollectionDate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfCollectionDate);
                }
                _tmpCollectionDate = DateConverter.toDate(_tmp);
                final String _tmpLocation;
                _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
                final String _tmpCollectionType;
                _tmpCollectionType = _cursor.getString(_cursorIndexOfCollectionType);
                final String _tmpMode;
                _tmpMode = _cursor.getString(_cursorIndexOfMode);
                final String _tmpSubcenter;
                _tmpSubcenter = _cursor.getString(_cursorIndexOfSubcenter);
                final String _tmpCompletebarcode;
                _tmpCompletebarcode = _cursor.getString(_cursorIndexOfCompletebarcode);
                final String _tmpServerstatus;
                _tmpServerstatus = _cursor.getString(_cursorIndexOfServerstatus);
                final String _tmpUserId;
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                final String _tmpLocaluserid;
                _tmpLocaluserid = _cursor.getString(_cursorIndexOfLocaluserid);
                final String _tmpSelectedrole;
                _tmpSelectedrole = _cursor.getString(_cursorIndexOfSelectedrole);
                final String _tmpUsertype;
                _tmpUsertype = _cursor.getString(_cursorIndexOfUsertype);
                final String _tmpTempsubcenter;
                _tmpTempsubcenter = _cursor.getString(_cursorIndexOfTempsubcenter);
                final String _tmpTempbarcode;
                _tmpTempbarcode = _cursor.getString(_cursorIndexOfTempbarcode);
                final String _tmpSubcentername;
                _tmpSubcentername = _cursor.getString(_cursorIndexOfSubcentername);
                final String _tmpIsFrom;
                _tmpIsFrom = _cursor.getString(_cursorIndexOfIsFrom);
                final String _tmpUid;
                _tmpUid = _cursor.getString(_cursorIndexOfUid);
                _item = new Bag(_tmpImeiCode,_tmpBarcode,_tmpWeight,_tmpClientId,_tmpColourcode,_tmpCollectionDate,_tmpLocation,_tmpCollectionType,_tmpMode,_tmpSubcenter,_tmpCompletebarcode,_tmpServerstatus,_tmpUserId,_tmpLocaluserid,_tmpSelectedrole,_tmpUsertype,_tmpTempsubcenter,_tmpSubcentername,_tmpTempbarcode,_tmpIsFrom,_tmpUid);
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
    public List<Bag> adminsentgetinbetweendata2(final String user, final Date startdate,
            final Date enddate, final String status, final String localuserid, final String mode,
            final String mode2) {
        // Unlike admingetallUnsendBagsofuser, this range query does filter on localuserid.
        final String _sql = "SELECT * FROM Bag WHERE collectionDate BETWEEN ? AND ? AND serverstatus=? AND userId=? AND localuserid=? AND mode!=? AND mode!=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
        int _argIndex = 1;
        final Long _tmp;
        _tmp = DateConverter.toTimestamp(startdate);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, _tmp);
        }
        _argIndex = 2;
        final Long _tmp_1;
        _tmp_1 = DateConverter.toTimestamp(enddate);
        if (_tmp_1 == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, _tmp_1);
        }
        _argIndex = 3;
        if (status == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, status);
        }
        _argIndex = 4;
        // user is bound fourth here too, after the dates and status.
        if (user == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, user);
        }
        _argIndex = 5;
        if (localuserid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, localuserid);
        }
        _argIndex = 6;
        if (mode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, mode);
        }
        _argIndex = 7;
        if (mode2 == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, mode2);
        }
        // A fixed snapshot of the range at call time.
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfImeiCode = _cursor.getColumnIndexOrThrow("imeiCode");
            final int _cursorIndexOfBarcode = _cursor.getColumnIndexOrThrow("barcode");
            final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("weight");
            final int _cursorIndexOfClientId = _cursor.getColumnIndexOrThrow("clientId");
            final int _cursorIndexOfColourcode = _cursor.getColumnIndexOrThrow("colourcode");
            final int _cursorIndexOfCollectionDate = _cursor.getColumnIndexOrThrow("collectionDate");
            final int _cursorIndexOfLocation = _cursor.getColumnIndexOrThrow("location");
            final int _cursorIndexOfCollectionType = _cursor.getColumnIndexOrThrow("collectionType");
            final int _cursorIndexOfMode = _cursor.getColumnIndexOrThrow("mode");
            final int _cursorIndexOfSubcenter = _cursor.getColumnIndexOrThrow("subcenter");
            final int _cursorIndexOfCompletebarcode = _cursor.getColumnIndexOrThrow("completebarcode");
            final int _cursorIndexOfServerstatus = _cursor.getColumnIndexOrThrow("serverstatus");
            final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
            final int _cursorIndexOfLocaluserid = _cursor.getColumnIndexOrThrow("localuserid");
            final int _cursorIndexOfSelectedrole = _cursor.getColumnIndexOrThrow("selectedrole");
            final int _cursorIndexOfUsertype = _cursor.getColumnIndexOrThrow("usertype");
            final int _cursorIndexOfTempsubcenter = _cursor.getColumnIndexOrThrow("tempsubcenter");
            final int _cursorIndexOfTempbarcode = _cursor.getColumnIndexOrThrow("tempbarcode");
            final int _cursorIndexOfSubcentername = _cursor.getColumnIndexOrThrow("subcentername");
            final int _cursorIndexOfIsFrom = _cursor.getColumnIndexOrThrow("isFrom");
            final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
            // Empty when nothing in the range matches all seven conditions.
            final List<Bag> _result = new ArrayList<Bag>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Bag _item;
                final String _tmpImeiCode;
                _tmpImeiCode = _cursor.getString(_cursorIndexOfImeiCode);
                final String _tmpBarcode;
                _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
                final String _tmpWeight;
                _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
                final String _tmpClientId;
                _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
                final String _tmpColourcode;
                _tmpColourcode = _cursor.getString(_cursorIndexOfColourcode);
                final Date _tmpCollectionDate;
                final Long _tmp_2;
                if (_cursor.isNull(_cursorIndexOfCollectionDate)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getLong(_cursorIndexOfCollectionDate);
                }
                _tmpCollectionDate = DateConverter.toDate(_tmp_2);
                final String _tmpLocation;
                _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
                final String _tmpCollectionType;
                _tmpCollectionType = _cursor.getString(_cursorIndexOfCollectionType);
                final String _tmpMode;
                _tmpMode = _cursor.getString(_cursorIndexOfMode);
                final String _tmpSubcenter;
                _tmpSubcenter = _cursor.getString(_cursorIndexOfSubcenter);
                final String _tmpCompletebarcode;
                _tmpCompletebarcode = _cursor.getString(_cursorIndexOfCompletebarcode);
                final String _tmpServerstatus;
                _tmpServerstatus = _cursor.getString(_cursorIndexOfServerstatus);
                final String _tmpUserId;
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                final String _tmpLocaluserid;
                _tmpLocaluserid = _cursor.getString(_cursorIndexOfLocaluserid);
                final String _tmpSelectedrole;
                _tmpSelectedrole = _cursor.getString(_cursorIndexOfSelectedrole);
                final String _tmpUsertype;
                _tmpUsertype = _cursor.getString(_cursorIndexOfUsertype);
                final String _tmpTempsubcenter;
                _tmpTempsubcenter = _cursor.getString(_cursorIndexOfTempsubcenter);
                final String _tmpTempbarcode;
                _tmpTempbarcode = _cursor.getString(_cursorIndexOfTempbarcode);
                final String _tmpSubcentername;
                _tmpSubcentername = _cursor.getString(_cursorIndexOfSubcentername);
                final String _tmpIsFrom;
                _tmpIsFrom = _cursor.getString(_cursorIndexOfIsFrom);
                final String _tmpUid;
                _tmpUid = _cursor.getString(_cursorIndexOfUid);
                _item = new Bag(_tmpImeiCode,_tmpBarcode,_tmpWeight,_tmpClientId,_tmpColourcode,_tmpCollectionDate,_tmpLocation,_tmpCollectionType,_tmpMode,_tmpSubcenter,_tmpCompletebarcode,_tmpServerstatus,_tmpUserId,_tmpLocaluserid,_tmpSelectedrole,_tmpUsertype,_tmpTempsubcenter,_tmpSubcentername,_tmpTempbarcode,_tmpIsFrom,_tmpUid);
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
    public List<Bag> adminunsentgetinbetweendata2(final String user, final Date startdate,
            final Date enddate, final String status, final String localuserid, final String mode,
            final String mode2) {
        // Every condition, including localuserid, must hold for a row to appear.
        final String _sql = "SELECT * FROM Bag WHERE collectionDate BETWEEN ? AND ? AND serverstatus=? AND userId=? AND localuserid=? AND mode!=? AND mode!=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
        int _argIndex = 1;
        final Long _tmp;
        _tmp = DateConverter.toTimestamp(startdate);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, _tmp);
        }
        _argIndex = 2;
        final Long _tmp_1;
        // Both bounds are inclusive, so a range whose start and end are the same instant returns
        // rows stamped at exactly that instant.
        _tmp_1 = DateConverter.toTimestamp(enddate);
        if (_tmp_1 == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, _tmp_1);
        }
        _argIndex = 3;
        if (status == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, status);
        }
        _argIndex = 4;
        if (user == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, user);
        }
        _argIndex = 5;
        if (localuserid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, localuserid);
        }
        _argIndex = 6;
        if (mode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, mode);
        }
        _argIndex = 7;
        if (mode2 == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, mode2);
        }
        // Runs on the caller's thread.
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfImeiCode = _cursor.getColumnIndexOrThrow("imeiCode");
            final int _cursorIndexOfBarcode = _cursor.getColumnIndexOrThrow("barcode");
            final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("weight");
            final int _cursorIndexOfClientId = _cursor.getColumnIndexOrThrow("clientId");
            final int _cursorIndexOfColourcode = _cursor.getColumnIndexOrThrow("colourcode");
            final int _cursorIndexOfCollectionDate = _cursor.getColumnIndexOrThrow("collectionDate");
            final int _cursorIndexOfLocation = _cursor.getColumnIndexOrThrow("location");
            final int _cursorIndexOfCollectionType = _cursor.getColumnIndexOrThrow("collectionType");
            final int _cursorIndexOfMode = _cursor.getColumnIndexOrThrow("mode");
            final int _cursorIndexOfSubcenter = _cursor.getColumnIndexOrThrow("subcenter");
            final int _cursorIndexOfCompletebarcode = _cursor.getColumnIndexOrThrow("completebarcode");
            final int _cursorIndexOfServerstatus = _cursor.getColumnIndexOrThrow("serverstatus");
            final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
            final int _cursorIndexOfLocaluserid = _cursor.getColumnIndexOrThrow("localuserid");
            final int _cursorIndexOfSelectedrole = _cursor.getColumnIndexOrThrow("selectedrole");
            final int _cursorIndexOfUsertype = _cursor.getColumnIndexOrThrow("usertype");
            final int _cursorIndexOfTempsubcenter = _cursor.getColumnIndexOrThrow("tempsubcenter");
            final int _cursorIndexOfTempbarcode = _cursor.getColumnIndexOrThrow("tempbarcode");
            final int _cursorIndexOfSubcentername = _cursor.getColumnIndexOrThrow("subcentername");
            final int _cursorIndexOfIsFrom = _cursor.getColumnIndexOrThrow("isFrom");
            final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
            // A list of zero rows is returned as an empty list.
            final List<Bag> _result = new ArrayList<Bag>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Bag _item;
                final String _tmpImeiCode;
                _tmpImeiCode = _cursor.getString(_cursorIndexOfImeiCode);
                final String _tmpBarcode;
                _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
                final String _tmpWeight;
                _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
                final String _tmpClientId;
                _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
                final String _tmpColourcode;
                _tmpColourcode = _cursor.getString(_cursorIndexOfColourcode);
                final Date _tmpCollectionDate;
                final Long _tmp_2;
                if (_cursor.isNull(_cursorIndexOfCollectionDate)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getLong(_cursorIndexOfCollectionDate);
                }
                _tmpCollectionDate = DateConverter.toDate(_tmp_2);
                final String _tmpLocation;
                _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
                final String _tmpCollectionType;
                _tmpCollectionType = _cursor.getString(_cursorIndexOfCollectionType);
                final String _tmpMode;
                _tmpMode = _cursor.getString(_cursorIndexOfMode);
                final String _tmpSubcenter;
                _tmpSubcenter = _cursor.getString(_cursorIndexOfSubcenter);
                final String _tmpCompletebarcode;
                _tmpCompletebarcode = _cursor.getString(_cursorIndexOfCompletebarcode);
                final String _tmpServerstatus;
                _tmpServerstatus = _cursor.getString(_cursorIndexOfServerstatus);
                final String _tmpUserId;
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                final String _tmpLocaluserid;
                _tmpLocaluserid = _cursor.getString(_cursorIndexOfLocaluserid);
                final String _tmpSelectedrole;
                _tmpSelectedrole = _cursor.getString(_cursorIndexOfSelectedrole);
                final String _tmpUsertype;
                _tmpUsertype = _cursor.getString(_cursorIndexOfUsertype);
                final String _tmpTempsubcenter;
                _tmpTempsubcenter = _cursor.getString(_cursorIndexOfTempsubcenter);
                final String _tmpTempbarcode;
                _tmpTempbarcode = _cursor.getString(_cursorIndexOfTempbarcode);
                final String _tmpSubcentername;
                _tmpSubcentername = _cursor.getString(_cursorIndexOfSubcentername);
                final String _tmpIsFrom;
                _tmpIsFrom = _cursor.getString(_cursorIndexOfIsFrom);
                final String _tmpUid;
                _tmpUid = _cursor.getString(_cursorIndexOfUid);
                _item = new Bag(_tmpImeiCode,_tmpBarcode,_tmpWeight,_tmpClientId,_tmpColourcode,_tmpCollectionDate,_tmpLocation,_tmpCollectionType,_tmpMode,_tmpSubcenter,_tmpCompletebarcode,_tmpServerstatus,_tmpUserId,_tmpLocaluserid,_tmpSelectedrole,_tmpUsertype,_tmpTempsubcenter,_tmpSubcentername,_tmpTempbarcode,_tmpIsFrom,_tmpUid);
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
    public int getallUnsendBagsofusercount(final String user, final String status,
            final String localuserid, final String mode, final String mode2) {
        final String _sql = "SELECT COUNT (*) FROM Bag Where userId=? AND serverstatus=? AND localuserid=? AND mode!=? AND mode!=?";
        // The five binds follow the same order as in getallUnsendBagsofuser, so the two methods
        // stay consistent only while their WHERE clauses match.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
        int _argIndex = 1;
        if (user == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, user);
        }
        _argIndex = 2;
        if (status == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, status);
        }
        _argIndex = 3;
        if (localuserid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, localuserid);
        }
        _argIndex = 4;
        if (mode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, mode);
        }
        _argIndex = 5;
        if (mode2 == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, mode2);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _result;
            // COUNT returns one row even when nothing matches, so the result is 0 rather than an
            // exception.
            if(_cursor.moveToFirst()) {
                // Column 0 holds the count.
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

    @Override
    public int admingetallUnsendBagsofusercount(final String user, final String status,
            final String mode, final String mode2) {
        // No localuserid condition, so the count spans every localuserid of the user.
        final String _sql = "select COUNT (*)  from Bag Where userId=? AND serverstatus=? AND mode!=? AND mode!=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        if (user == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, user);
        }
        _argIndex = 2;
        if (status == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, status);
        }
        _argIndex = 3;
        if (mode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, mode);
        }
        _argIndex = 4;
        if (mode2 == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, mode2);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _result;
            // An aggregate always yields a row; the 0 fallback only covers an empty cursor.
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

    @Override
    public List<Bag> admingetallUnsendBagsofuserEndorseData(final String user, final String status,
            final String mode) {
        final String _sql = "select * from Bag Where userId=? AND serverstatus=? AND mode=?  ";
        // Three placeholders bound as user, status, mode.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (user == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, user);
        }
        _argIndex = 2;
        if (status == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, status);
        }
        _argIndex = 3;
        if (mode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, mode);
        }
        // Synchronous snapshot of the matching rows.
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfImeiCode = _cursor.getColumnIndexOrThrow("imeiCode");
            final int _cursorIndexOfBarcode = _cursor.getColumnIndexOrThrow("barcode");
            final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("weight");
            final int _cursorIndexOfClientId = _cursor.getColumnIndexOrThrow("clientId");
            final int _cursorIndexOfColourcode = _cursor.getColumnIndexOrThrow("colourcode");
            final int _cursorIndexOfCollectionDate = _cursor.getColumnIndexOrThrow("collectionDate");
            final int _cursorIndexOfLocation = _cursor.getColumnIndexOrThrow("location");
            final int _cursorIndexOfCollectionType = _cursor.getColumnIndexOrThrow("collectionType");
            final int _cursorIndexOfMode = _cursor.getColumnIndexOrThrow("mode");
            final int _cursorIndexOfSubcenter = _cursor.getColumnIndexOrThrow("subcenter");
            final int _cursorIndexOfCompletebarcode = _cursor.getColumnIndexOrThrow("completebarcode");
            final int _cursorIndexOfServerstatus = _cursor.getColumnIndexOrThrow("serverstatus");
            final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
            final int _cursorIndexOfLocaluserid = _cursor.getColumnIndexOrThrow("localuserid");
            final int _cursorIndexOfSelectedrole = _cursor.getColumnIndexOrThrow("selectedrole");
            final int _cursorIndexOfUsertype = _cursor.getColumnIndexOrThrow("usertype");
            final int _cursorIndexOfTempsubcenter = _cursor.getColumnIndexOrThrow("tempsubcenter");
            final int _cursorIndexOfTempbarcode = _cursor.getColumnIndexOrThrow("tempbarcode");
            final int _cursorIndexOfSubcentername = _cursor.getColumnIndexOrThrow("subcentername");
            final int _cursorIndexOfIsFrom = _cursor.getColumnIndexOrThrow("isFrom");
            final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
            // With no match the result is an empty list.
            final List<Bag> _result = new ArrayList<Bag>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Bag _item;
                final String _tmpImeiCode;
                _tmpImeiCode = _cursor.getString(_cursorIndexOfImeiCode);
                final String _tmpBarcode;
                _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
                final String _tmpWeight;
                _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
                final String _tmpClientId;
                _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
                final String _tmpColourcode;
                _tmpColourcode = _cursor.getString(_cursorIndexOfColourcode);
                final Date _tmpCollectionDate;
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfCollectionDate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfCollectionDate);
                }
                _tmpCollectionDate = DateConverter.toDate(_tmp);
                final String _tmpLocation;
                _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
                final String _tmpCollectionType;
                _tmpCollectionType = _cursor.getString(_cursorIndexOfCollectionType);
                final String _tmpMode;
                _tmpMode = _cursor.getString(_cursorIndexOfMode);
                final String _tmpSubcenter;
                _tmpSubcenter = _cursor.getString(_cursorIndexOfSubcenter);
                final String _tmpCompletebarcode;
                _tmpCompletebarcode = _cursor.getString(_cursorIndexOfCompletebarcode);
                final String _tmpServerstatus;
                _tmpServerstatus = _cursor.getString(_cursorIndexOfServerstatus);
                final String _tmpUserId;
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                final String _tmpLocaluserid;
                _tmpLocaluserid = _cursor.getString(_cursorIndexOfLocaluserid);
                final String _tmpSelectedrole;
                _tmpSelectedrole = _cursor.getString(_cursorIndexOfSelectedrole);
                final String _tmpUsertype;
                _tmpUsertype = _cursor.getString(_cursorIndexOfUsertype);
                final String _tmpTempsubcenter;
                _tmpTempsubcenter = _cursor.getString(_cursorIndexOfTempsubcenter);
                final String _tmpTempbarcode;
                _tmpTempbarcode = _cursor.getString(_cursorIndexOfTempbarcode);
                final String _tmpSubcentername;
                _tmpSubcentername = _cursor.getString(_cursorIndexOfSubcentername);
                final String _tmpIsFrom;
                _tmpIsFrom = _cursor.getString(_cursorIndexOfIsFrom);
                final String _tmpUid;
                _tmpUid = _cursor.getString(_cursorIndexOfUid);
                _item = new Bag(_tmpImeiCode,_tmpBarcode,_tmpWeight,_tmpClientId,_tmpColourcode,_tmpCollectionDate,_tmpLocation,_tmpCollectionType,_tmpMode,_tmpSubcenter,_tmpCompletebarcode,_tmpServerstatus,_tmpUserId,_tmpLocaluserid,_tmpSelectedrole,_tmpUsertype,_tmpTempsubcenter,_tmpSubcentername,_tmpTempbarcode,_tmpIsFrom,_tmpUid);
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
    public List<Bag> adminunsentgetinbetweendata2EndorseData(final String user,
            final Date startdate, final Date enddate, final String status,
            final String localuserid, final String mode) {
        // The trailing space does not change the statement.
        final String _sql = "SELECT * FROM Bag WHERE collectionDate BETWEEN ? AND ? AND serverstatus=? AND userId=? AND localuserid=? AND mode=? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
        int _argIndex = 1;
        final Long _tmp;
        // A null converter result for the start date makes the range match nothing.
        _tmp = DateConverter.toTimestamp(startdate);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, _tmp);
        }
        _argIndex = 2;
        final Long _tmp_1;
        _tmp_1 = DateConverter.toTimestamp(enddate);
        if (_tmp_1 == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, _tmp_1);
        }
        _argIndex = 3;
        if (status == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, status);
        }
        _argIndex = 4;
        // user is placeholder 4, bound after status.
        if (user == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, user);
        }
        _argIndex = 5;
        if (localuserid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, localuserid);
        }
        _argIndex = 6;
        if (mode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, mode);
        }
        // All six conditions must hold for a row to appear.
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfImeiCode = _cursor.getColumnIndexOrThrow("imeiCode");
            final int _cursorIndexOfBarcode = _cursor.getColumnIndexOrThrow("barcode");
            final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("weight");
            final int _cursorIndexOfClientId = _cursor.getColumnIndexOrThrow("clientId");
            final int _cursorIndexOfColourcode = _cursor.getColumnIndexOrThrow("colourcode");
            final int _cursorIndexOfCollectionDate = _cursor.getColumnIndexOrThrow("collectionDate");
            final int _cursorIndexOfLocation = _cursor.getColumnIndexOrThrow("location");
            final int _cursorIndexOfCollectionType = _cursor.getColumnIndexOrThrow("collectionType");
            final int _cursorIndexOfMode = _cursor.getColumnIndexOrThrow("mode");
            final int _cursorIndexOfSubcenter = _cursor.getColumnIndexOrThrow("subcenter");
            final int _cursorIndexOfCompletebarcode = _cursor.getColumnIndexOrThrow("completebarcode");
            final int _cursorIndexOfServerstatus = _cursor.getColumnIndexOrThrow("serverstatus");
            final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
            final int _cursorIndexOfLocaluserid = _cursor.getColumnIndexOrThrow("localuserid");
            final int _cursorIndexOfSelectedrole = _cursor.getColumnIndexOrThrow("selectedrole");
            final int _cursorIndexOfUsertype = _cursor.getColumnIndexOrThrow("usertype");
            final int _cursorIndexOfTempsubcenter = _cursor.getColumnIndexOrThrow("tempsubcenter");
            final int _cursorIndexOfTempbarcode = _cursor.getColumnIndexOrThrow("tempbarcode");
            final int _cursorIndexOfSubcentername = _cursor.getColumnIndexOrThrow("subcentername");
            final int _cursorIndexOfIsFrom = _cursor.getColumnIndexOrThrow("isFrom");
            final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
            // Sized from the count of matching rows.
            final List<Bag> _result = new ArrayList<Bag>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Bag _item;
                final String _tmpImeiCode;
                _tmpImeiCode = _cursor.getString(_cursorIndexOfImeiCode);
                final String _tmpBarcode;
                _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
                final String _tmpWeight;
                _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
                final String _tmpClientId;
                _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
                final String _tmpColourcode;
                _tmpColourcode = _cursor.getString(_cursorIndexOfColourcode);
                final Date _tmpCollectionDate;
                final Long _tmp_2;
                if (_cursor.isNull(_cursorIndexOfCollectionDate)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getLong(_cursorIndexOfCollectionDate);
                }
                _tmpCollectionDate = DateConverter.toDate(_tmp_2);
                final String _tmpLocation;
                _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
                final String _tmpCollectionType;
                _tmpCollectionType = _cursor.getString(_cursorIndexOfCollectionType);
                final String _tmpMode;
                _tmpMode = _cursor.getString(_cursorIndexOfMode);
                final String _tmpSubcenter;
                _tmpSubcenter = _cursor.getString(_cursorIndexOfSubcenter);
                final String _tmpCompletebarcode;
                _tmpCompletebarcode = _cursor.getString(_cursorIndexOfCompletebarcode);
                final String _tmpServerstatus;
                _tmpServerstatus = _cursor.getString(_cursorIndexOfServerstatus);
                final String _tmpUserId;
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                final String _tmpLocaluserid;
                _tmpLocaluserid = _cursor.getString(_cursorIndexOfLocaluserid);
                final String _tmpSelectedrole;
                _tmpSelectedrole = _cursor.getString(_cursorIndexOfSelectedrole);
                final String _tmpUsertype;
                _tmpUsertype = _cursor.getString(_cursorIndexOfUsertype);
                final String _tmpTempsubcenter;
                _tmpTempsubcenter = _cursor.getString(_cursorIndexOfTempsubcenter);
                final String _tmpTempbarcode;
                _tmpTempbarcode = _cursor.getString(_cursorIndexOfTempbarcode);
                final String _tmpSubcentername;
                _tmpSubcentername = _cursor.getString(_cursorIndexOfSubcentername);
                final String _tmpIsFrom;
                _tmpIsFrom = _cursor.getString(_cursorIndexOfIsFrom);
                final String _tmpUid;
                _tmpUid = _cursor.getString(_cursorIndexOfUid);
                _item = new Bag(_tmpImeiCode,_tmpBarcode,_tmpWeight,_tmpClientId,_tmpColourcode,_tmpCollectionDate,_tmpLocation,_tmpCollectionType,_tmpMode,_tmpSubcenter,_tmpCompletebarcode,_tmpServerstatus,_tmpUserId,_tmpLocaluserid,_tmpSelectedrole,_tmpUsertype,_tmpTempsubcenter,_tmpSubcentername,_tmpTempbarcode,_tmpIsFrom,_tmpUid);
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
    public List<Bag> adminsentgetinbetweendata2EndorseData(final String user,
            final Date startdate, final Date enddate, final String status,
            final String localuserid, final String mode) {
        // Six placeholders: two dates, status, user, localuserid and one exact mode.
        final String _sql = "SELECT * FROM Bag WHERE collectionDate BETWEEN ? AND ? AND serverstatus=? AND userId=? AND localuserid=? AND mode=? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
        int _argIndex = 1;
        final Long _tmp;
        _tmp = DateConverter.toTimestamp(startdate);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, _tmp);
        }
        _argIndex = 2;
        final Long _tmp_1;
        _tmp_1 = DateConverter.toTimestamp(enddate);
        if (_tmp_1 == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, _tmp_1);
        }
        _argIndex = 3;
        if (status == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, status);
        }
        _argIndex = 4;
        if (user == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, user);
        }
        _argIndex = 5;
        if (localuserid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, localuserid);
        }
        _argIndex = 6;
        // A null mode matches nothing, since mode=NULL is never true.
        if (mode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, mode);
        }
        // Returns a fixed list for this call.
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfImeiCode = _cursor.getColumnIndexOrThrow("imeiCode");
            final int _cursorIndexOfBarcode = _cursor.getColumnIndexOrThrow("barcode");
            final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("weight");
            final int _cursorIndexOfClientId = _cursor.getColumnIndexOrThrow("clientId");
            final int _cursorIndexOfColourcode = _cursor.getColumnIndexOrThrow("colourcode");
            final int _cursorIndexOfCollectionDate = _cursor.getColumnIndexOrThrow("collectionDate");
            final int _cursorIndexOfLocation = _cursor.getColumnIndexOrThrow("location");
            final int _cursorIndexOfCollectionType = _cursor.getColumnIndexOrThrow("collectionType");
            final int _cursorIndexOfMode = _cursor.getColumnIndexOrThrow("mode");
            final int _cursorIndexOfSubcenter = _cursor.getColumnIndexOrThrow("subcenter");
            final int _cursorIndexOfCompletebarcode = _cursor.getColumnIndexOrThrow("completebarcode");
            final int _cursorIndexOfServerstatus = _cursor.getColumnIndexOrThrow("serverstatus");
            final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
            final int _cursorIndexOfLocaluserid = _cursor.getColumnIndexOrThrow("localuserid");
            final int _cursorIndexOfSelectedrole = _cursor.getColumnIndexOrThrow("selectedrole");
            final int _cursorIndexOfUsertype = _cursor.getColumnIndexOrThrow("usertype");
            final int _cursorIndexOfTempsubcenter = _cursor.getColumnIndexOrThrow("tempsubcenter");
            final int _cursorIndexOfTempbarcode = _cursor.getColumnIndexOrThrow("tempbarcode");
            final int _cursorIndexOfSubcentername = _cursor.getColumnIndexOrThrow("subcentername");
            final int _cursorIndexOfIsFrom = _cursor.getColumnIndexOrThrow("isFrom");
            final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
            // For example, a range over one week with status "1" and mode "X" returns that user's
            // and localuserid's mode-X rows with status 1 stamped within that week.
            final List<Bag> _result = new ArrayList<Bag>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Bag _item;
                final String _tmpImeiCode;
                _tmpImeiCode = _cursor.getString(_cursorIndexOfImeiCode);
                final String _tmpBarcode;
                _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
                final String _tmpWeight;
                _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
                final String _tmpClientId;
                _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
                final String _tmpColourcode;
                _tmpColourcode = _cursor.getString(_cursorIndexOfColourcode);
                final Date _tmpCollectionDate;
                final Long _tmp_2;
                if (_cursor.isNull(_cursorIndexOfCollectionDate)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getLong(_cursorIndexOfCollectionDate);
                }
                _tmpCollectionDate = DateConverter.toDate(_tmp_2);
                final String _tmpLocation;
                _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
                final String _tmpCollectionType;
                _tmpCollectionType = _cursor.getString(_cursorIndexOfCollectionType);
                final String _tmpMode;
                _tmpMode = _cursor.getString(_cursorIndexOfMode);
                final String _tmpSubcenter;
                _tmpSubcenter = _cursor.getString(_cursorIndexOfSubcenter);
                final String _tmpCompletebarcode;
                _tmpCompletebarcode = _cursor.getString(_cursorIndexOfCompletebarcode);
                final String _tmpServerstatus;
                _tmpServerstatus = _cursor.getString(_cursorIndexOfServerstatus);
                final String _tmpUserId;
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                final String _tmpLocaluserid;
                _tmpLocaluserid = _cursor.getString(_cursorIndexOfLocaluserid);
                final String _tmpSelectedrole;
                _tmpSelectedrole = _cursor.getString(_cursorIndexOfSelectedrole);
                final String _tmpUsertype;
                _tmpUsertype = _cursor.getString(_cursorIndexOfUsertype);
                final String _tmpTempsubcenter;
                _tmpTempsubcenter = _cursor.getString(_cursorIndexOfTempsubcenter);
                final String _tmpTempbarcode;
                _tmpTempbarcode = _cursor.getString(_cursorIndexOfTempbarcode);
                final String _tmpSubcentername;
                _tmpSubcentername = _cursor.getString(_cursorIndexOfSubcentername);
                final String _tmpIsFrom;
                _tmpIsFrom = _cursor.getString(_cursorIndexOfIsFrom);
                final String _tmpUid;
                _tmpUid = _cursor.getString(_cursorIndexOfUid);
                _item = new Bag(_tmpImeiCode,_tmpBarcode,_tmpWeight,_tmpClientId,_tmpColourcode,_tmpCollectionDate,_tmpLocation,_tmpCollectionType,_tmpMode,_tmpSubcenter,_tmpCompletebarcode,_tmpServerstatus,_tmpUserId,_tmpLocaluserid,_tmpSelectedrole,_tmpUsertype,_tmpTempsubcenter,_tmpSubcentername,_tmpTempbarcode,_tmpIsFrom,_tmpUid);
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
    public List<Bag> adminsentgetinbetweendata2Endorseoffline(final String user,
            final Date startdate, final Date enddate, final String status,
            final String localuserid, final String mode) {
        // Equality on mode, inclusive date range, and equality on status, user and localuserid.
        final String _sql = "SELECT * FROM Bag WHERE collectionDate BETWEEN ? AND ? AND serverstatus=? AND userId=? AND localuserid=? AND mode=? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
        int _argIndex = 1;
        final Long _tmp;
        _tmp = DateConverter.toTimestamp(startdate);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, _tmp);
        }
        _argIndex = 2;
        final Long _tmp_1;
        _tmp_1 = DateConverter.toTimestamp(enddate);
        if (_tmp_1 == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, _tmp_1);
        }
        _argIndex = 3;
        if (status == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, status);
        }
        _argIndex = 4;
        // user is bound at index 4, not 1.
        if (user == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, user);
        }
        _argIndex = 5;
        if (localuserid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, localuserid);
        }
        _argIndex = 6;
        if (mode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, mode);
        }
        // Runs synchronously on the caller's thread.
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfImeiCode = _cursor.getColumnIndexOrThrow("imeiCode");
            final int _cursorIndexOfBarcode = _cursor.getColumnIndexOrThrow("barcode");
            final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("weight");
            final int _cursorIndexOfClientId = _cursor.getColumnIndexOrThrow("clientId");
            final int _cursorIndexOfColourcode = _cursor.getColumnIndexOrThrow("colourcode");
            final int _cursorIndexOfCollectionDate = _cursor.getColumnIndexOrThrow("collectionDate");
            final int _cursorIndexOfLocation = _cursor.getColumnIndexOrThrow("location");
            final int _cursorIndexOfCollectionType = _cursor.getColumnIndexOrThrow("collectionType");
            final int _cursorIndexOfMode = _cursor.getColumnIndexOrThrow("mode");
            final int _cursorIndexOfSubcenter = _cursor.getColumnIndexOrThrow("subcenter");
            final int _cursorIndexOfCompletebarcode = _cursor.getColumnIndexOrThrow("completebarcode");
            final int _cursorIndexOfServerstatus = _cursor.getColumnIndexOrThrow("serverstatus");
            final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
            final int _cursorIndexOfLocaluserid = _cursor.getColumnIndexOrThrow("localuserid");
            final int _cursorIndexOfSelectedrole = _cursor.getColumnIndexOrThrow("selectedrole");
            final int _cursorIndexOfUsertype = _cursor.getColumnIndexOrThrow("usertype");
            final int _cursorIndexOfTempsubcenter = _cursor.getColumnIndexOrThrow("tempsubcenter");
            final int _cursorIndexOfTempbarcode = _cursor.getColumnIndexOrThrow("tempbarcode");
            final int _cursorIndexOfSubcentername = _cursor.getColumnIndexOrThrow("subcentername");
            final int _cursorIndexOfIsFrom = _cursor.getColumnIndexOrThrow("isFrom");
            final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
            // Empty, not null, when nothing matches.
            final List<Bag> _result = new ArrayList<Bag>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Bag _item;
                final String _tmpImeiCode;
                _tmpImeiCode = _cursor.getString(_cursorIndexOfImeiCode);
                final String _tmpBarcode;
                _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
                final String _tmpWeight;
                _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
                final String _tmpClientId;
                _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
                final String _tmpColourcode;
                _tmpColourcode = _cursor.getString(_cursorIndexOfColourcode);
                final Date _tmpCollectionDate;
                final Long _tmp_2;
                if (_cursor.isNull(_cursorIndexOfCollectionDate)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getLong(_cursorIndexOfCollectionDate);
                }
                _tmpCollectionDate = DateConverter.toDate(_tmp_2);
                final String _tmpLocation;
                _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
                final String _tmpCollectionType;
                _tmpCollectionType = _cursor.getString(_cursorIndexOfCollectionType);
                final String _tmpMode;
                _tmpMode = _cursor.getString(_cursorIndexOfMode);
                final String _tmpSubcenter;
                _tmpSubcenter = _cursor.getString(_cursorIndexOfSubcenter);
                final String _tmpCompletebarcode;
                _tmpCompletebarcode = _cursor.getString(_cursorIndexOfCompletebarcode);
                final String _tmpServerstatus;
                _tmpServerstatus = _cursor.getString(_cursorIndexOfServerstatus);
                final String _tmpUserId;
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                final String _tmpLocaluserid;
                _tmpLocaluserid = _cursor.getString(_cursorIndexOfLocaluserid);
                final String _tmpSelectedrole;
                _tmpSelectedrole = _cursor.getString(_cursorIndexOfSelectedrole);
                final String _tmpUsertype;
                _tmpUsertype = _cursor.getString(_cursorIndexOfUsertype);
                final String _tmpTempsubcenter;
                _tmpTempsubcenter = _cursor.getString(_cursorIndexOfTempsubcenter);
                final String _tmpTempbarcode;
                _tmpTempbarcode = _cursor.getString(_cursorIndexOfTempbarcode);
                final String _tmpSubcentername;
                _tmpSubcentername = _cursor.getString(_cursorIndexOfSubcentername);
                final String _tmpIsFrom;
                _tmpIsFrom = _cursor.getString(_cursorIndexOfIsFrom);
                final String _tmpUid;
                _tmpUid = _cursor.getString(_cursorIndexOfUid);
                _item = new Bag(_tmpImeiCode,_tmpBarcode,_tmpWeight,_tmpClientId,_tmpColourcode,_tmpCollectionDate,_tmpLocation,_tmpCollectionType,_tmpMode,_tmpSubcenter,_tmpCompletebarcode,_tmpServerstatus,_tmpUserId,_tmpLocaluserid,_tmpSelectedrole,_tmpUsertype,_tmpTempsubcenter,_tmpSubcentername,_tmpTempbarcode,_tmpIsFrom,_tmpUid);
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
    public List<Bag> adminunsentgetinbetweendata2EndorseDataoffline(final String user,
            final Date startdate, final Date enddate, final String status,
            final String localuserid, final String mode) {
        // Six placeholders in the order dates, status, user, localuserid, mode.
        final String _sql = "SELECT * FROM Bag WHERE collectionDate BETWEEN ? AND ? AND serverstatus=? AND userId=? AND localuserid=? AND mode=? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
        int _argIndex = 1;
        final Long _tmp;
        _tmp = DateConverter.toTimestamp(startdate);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, _tmp);
        }
        _argIndex = 2;
        final Long _tmp_1;
        // If the end date converts to a value before the start, BETWEEN matches nothing and the
        // list is empty.
        _tmp_1 = DateConverter.toTimestamp(enddate);
        if (_tmp_1 == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, _tmp_1);
        }
        _argIndex = 3;
        if (status == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, status);
        }
        _argIndex = 4;
        if (user == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, user);
        }
        _argIndex = 5;
        if (localuserid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, localuserid);
        }
        _argIndex = 6;
        if (mode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, mode);
        }
        // All conditions combine with AND.
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfImeiCode = _cursor.getColumnIndexOrThrow("imeiCode");
            final int _cursorIndexOfBarcode = _cursor.getColumnIndexOrThrow("barcode");
            final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("weight");
            final int _cursorIndexOfClientId = _cursor.getColumnIndexOrThrow("clientId");
            final int _cursorIndexOfColourcode = _cursor.getColumnIndexOrThrow("colourcode");
            final int _cursorIndexOfCollectionDate = _cursor.getColumnIndexOrThrow("collectionDate");
            final int _cursorIndexOfLocation = _cursor.getColumnIndexOrThrow("location");
            final int _cursorIndexOfCollectionType = _cursor.getColumnIndexOrThrow("collectionType");
            final int _cursorIndexOfMode = _cursor.getColumnIndexOrThrow("mode");
            final int _cursorIndexOfSubcenter = _cursor.getColumnIndexOrThrow("subcenter");
            final int _cursorIndexOfCompletebarcode = _cursor.getColumnIndexOrThrow("completebarcode");
            final int _cursorIndexOfServerstatus = _cursor.getColumnIndexOrThrow("serverstatus");
            final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
            final int _cursorIndexOfLocaluserid = _cursor.getColumnIndexOrThrow("localuserid");
            final int _cursorIndexOfSelectedrole = _cursor.getColumnIndexOrThrow("selectedrole");
            final int _cursorIndexOfUsertype = _cursor.getColumnIndexOrThrow("usertype");
            final int _cursorIndexOfTempsubcenter = _cursor.getColumnIndexOrThrow("tempsubcenter");
            final int _cursorIndexOfTempbarcode = _cursor.getColumnIndexOrThrow("tempbarcode");
            final int _cursorIndexOfSubcentername = _cursor.getColumnIndexOrThrow("subcentername");
            final int _cursorIndexOfIsFrom = _cursor.getColumnIndexOrThrow("isFrom");
            final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
            // The list holds one new Bag per matching row.
            final List<Bag> _result = new ArrayList<Bag>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Bag _item;
                final String _tmpImeiCode;
                _tmpImeiCode = _cursor.getString(_cursorIndexOfImeiCode);
                final String _tmpBarcode;
                _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
                final String _tmpWeight;
                _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
                final String _tmpClientId;
                _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
                final String _tmpColourcode;
                _tmpColourcode = _cursor.getString(_cursorIndexOfColourcode);
                final Date _tmpCollectionDate;
                final Long _tmp_2;
                if (_cursor.isNull(_cursorIndexOfCollectionDate)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getLong(_cursorIndexOfCollectionDate);
                }
                _tmpCollectionDate = DateConverter.toDate(_tmp_2);
                final String _tmpLocation;
                _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
                final String _tmpCollectionType;
                _tmpCollectionType = _cursor.getString(_cursorIndexOfCollectionType);
                final String _tmpMode;
                _tmpMode = _cursor.getString(_cursorIndexOfMode);
                final String _tmpSubcenter;
                _tmpSubcenter = _cursor.getString(_cursorIndexOfSubcenter);
                final String _tmpCompletebarcode;
                _tmpCompletebarcode = _cursor.getString(_cursorIndexOfCompletebarcode);
                final String _tmpServerstatus;
                _tmpServerstatus = _cursor.getString(_cursorIndexOfServerstatus);
                final String _tmpUserId;
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                final String _tmpLocaluserid;
                _tmpLocaluserid = _cursor.getString(_cursorIndexOfLocaluserid);
                final String _tmpSelectedrole;
                _tmpSelectedrole = _cursor.getString(_cursorIndexOfSelectedrole);
                final String _tmpUsertype;
                _tmpUsertype = _cursor.getString(_cursorIndexOfUsertype);
                final String _tmpTempsubcenter;
                _tmpTempsubcenter = _cursor.getString(_cursorIndexOfTempsubcenter);
                final String _tmpTempbarcode;
                _tmpTempbarcode = _cursor.getString(_cursorIndexOfTempbarcode);
                final String _tmpSubcentername;
                _tmpSubcentername = _cursor.getString(_cursorIndexOfSubcentername);
                final String _tmpIsFrom;
                _tmpIsFrom = _cursor.getString(_cursorIndexOfIsFrom);
                final String _tmpUid;
                _tmpUid = _cursor.getString(_cursorIndexOfUid);
                _item = new Bag(_tmpImeiCode,_tmpBarcode,_tmpWeight,_tmpClientId,_tmpColourcode,_tmpCollectionDate,_tmpLocation,_tmpCollectionType,_tmpMode,_tmpSubcenter,_tmpCompletebarcode,_tmpServerstatus,_tmpUserId,_tmpLocaluserid,_tmpSelectedrole,_tmpUsertype,_tmpTempsubcenter,_tmpSubcentername,_tmpTempbarcode,_tmpIsFrom,_tmpUid);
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
    public List<Bag> admingetallUnsendBagsofuserEndorseDataoffline(final String user,
            final String status, final String mode) {
        // Three placeholders: userId, serverstatus and mode, with no date or localuserid
        // condition.
        final String _sql = "select * from Bag Where userId=? AND serverstatus=? AND mode=?  ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (user == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, user);
        }
        _argIndex = 2;
        if (status == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, status);
        }
        _argIndex = 3;
        if (mode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, mode);
        }
        // Synchronous snapshot; later changes to the table are not reflected.
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfImeiCode = _cursor.getColumnIndexOrThrow("imeiCode");
            final int _cursorIndexOfBarcode = _cursor.getColumnIndexOrThrow("barcode");
            final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("weight");
            final int _cursorIndexOfClientId = _cursor.getColumnIndexOrThrow("clientId");
            final int _cursorIndexOfColourcode = _cursor.getColumnIndexOrThrow("colourcode");
            final int _cursorIndexOfCollectionDate = _cursor.getColumnIndexOrThrow("collectionDate");
            final int _cursorIndexOfLocation = _cursor.getColumnIndexOrThrow("location");
            final int _cursorIndexOfCollectionType = _cursor.getColumnIndexOrThrow("collectionType");
            final int _cursorIndexOfMode = _cursor.getColumnIndexOrThrow("mode");
            final int _cursorIndexOfSubcenter = _cursor.getColumnIndexOrThrow("subcenter");
            final int _cursorIndexOfCompletebarcode = _cursor.getColumnIndexOrThrow("completebarcode");
            final int _cursorIndexOfServerstatus = _cursor.getColumnIndexOrThrow("serverstatus");
            final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
            final int _cursorIndexOfLocaluserid = _cursor.getColumnIndexOrThrow("localuserid");
            final int _cursorIndexOfSelectedrole = _cursor.getColumnIndexOrThrow("selectedrole");
            final int _cursorIndexOfUsertype = _cursor.getColumnIndexOrThrow("usertype");
            final int _cursorIndexOfTempsubcenter = _cursor.getColumnIndexOrThrow("tempsubcenter");
            final int _cursorIndexOfTempbarcode = _cursor.getColumnIndexOrThrow("tempbarcode");
            final int _cursorIndexOfSubcentername = _cursor.getColumnIndexOrThrow("subcentername");
            final int _cursorIndexOfIsFrom = _cursor.getColumnIndexOrThrow("isFrom");
            final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
            // For example, user "u1", status "0" and mode "X" return every u1 row of mode X with
            // status 0, whatever its localuserid or date.
            final List<Bag> _result = new ArrayList<Bag>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Bag _item;
                final String _tmpImeiCode;
                _tmpImeiCode = _cursor.getString(_cursorIndexOfImeiCode);
                final String _tmpBarcode;
                _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
                final String _tmpWeight;
                _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
                final String _tmpClientId;
                _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
                final String _tmpColourcode;
                _tmpColourcode = _cursor.getString(_cursorIndexOfColourcode);
                final Date _tmpCollectionDate;
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfCollectionDate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfCollectionDate);
                }
                _tmpCollectionDate = DateConverter.toDate(_tmp);
                final String _tmpLocation;
                _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
                final String _tmpCollectionType;
                _tmpCollectionType = _cursor.getString(_cursorIndexOfCollectionType);
                final String _tmpMode;
                _tmpMode = _cursor.getString(_cursorIndexOfMode);
                final String _tmpSubcenter;
                _tmpSubcenter = _cursor.getString(_cursorIndexOfSubcenter);
                final String _tmpCompletebarcode;
                _tmpCompletebarcode = _cursor.getString(_cursorIndexOfCompletebarcode);
                final String _tmpServerstatus;
                _tmpServerstatus = _cursor.getString(_cursorIndexOfServerstatus);
                final String _tmpUserId;
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                final String _tmpLocaluserid;
                _tmpLocaluserid = _cursor.getString(_cursorIndexOfLocaluserid);
                final String _tmpSelectedrole;
                _tmpSelectedrole = _cursor.getString(_cursorIndexOfSelectedrole);
                final String _tmpUsertype;
                _tmpUsertype = _cursor.getString(_cursorIndexOfUsertype);
                final String _tmpTempsubcenter;
                _tmpTempsubcenter = _cursor.getString(_cursorIndexOfTempsubcenter);
                final String _tmpTempbarcode;
                _tmpTempbarcode = _cursor.getString(_cursorIndexOfTempbarcode);
                final String _tmpSubcentername;
                _tmpSubcentername = _cursor.getString(_cursorIndexOfSubcentername);
                final String _tmpIsFrom;
                _tmpIsFrom = _cursor.getString(_cursorIndexOfIsFrom);
                final String _tmpUid;
                _tmpUid = _cursor.getString(_cursorIndexOfUid);
                _item = new Bag(_tmpImeiCode,_tmpBarcode,_tmpWeight,_tmpClientId,_tmpColourcode,_tmpCollectionDate,_tmpLocation,_tmpCollectionType,_tmpMode,_tmpSubcenter,_tmpCompletebarcode,_tmpServerstatus,_tmpUserId,_tmpLocaluserid,_tmpSelectedrole,_tmpUsertype,_tmpTempsubcenter,_tmpSubcentername,_tmpTempbarcode,_tmpIsFrom,_tmpUid);
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // Releasing after closing keeps the pooled query available to the next read in this
            // class.
            _statement.release();
        }
    }
}
