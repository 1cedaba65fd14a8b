/*
 * Builds and runs the app's SQLite database through Room. A RoomOpenHelper delegate creates 21
 * tables plus Room's bookkeeping table on a new file, drops them for a destructive rebuild, and
 * after a migration checks that every table has the expected columns and indexes. It also hooks
 * invalidation tracking and registered callbacks into each open. createOpenHelper wires that
 * delegate into the configured helper factory, and createInvalidationTracker names the same 21
 * tables so observers can hear about writes to them. clearAllTables empties every table in one
 * transaction and then compacts the file, and each DAO accessor lazily builds one implementation
 * bound to this database.
 */
package com.lanvotix.butterfly.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.lanvotix.butterfly.database.dao.Admin_dao;
import com.lanvotix.butterfly.database.dao.Admin_dao_Impl;
import com.lanvotix.butterfly.database.dao.Alldata_dao;
import com.lanvotix.butterfly.database.dao.Alldata_dao_Impl;
import com.lanvotix.butterfly.database.dao.AssignDaysForMobile_dao;
import com.lanvotix.butterfly.database.dao.AssignDaysForMobile_dao_Impl;
import com.lanvotix.butterfly.database.dao.Bag_dao;
import com.lanvotix.butterfly.database.dao.Bag_dao_Impl;
import com.lanvotix.butterfly.database.dao.Barcodedata_dao;
import com.lanvotix.butterfly.database.dao.Barcodedata_dao_Impl;
import com.lanvotix.butterfly.database.dao.BlockDao;
import com.lanvotix.butterfly.database.dao.BlockDao_Impl;
import com.lanvotix.butterfly.database.dao.District_dao;
import com.lanvotix.butterfly.database.dao.District_dao_Impl;
import com.lanvotix.butterfly.database.dao.FullRouteClientsForMobile_dao;
import com.lanvotix.butterfly.database.dao.FullRouteClientsForMobile_dao_Impl;
import com.lanvotix.butterfly.database.dao.FullTripsClientsForMobile_dao;
import com.lanvotix.butterfly.database.dao.FullTripsClientsForMobile_dao_Impl;
import com.lanvotix.butterfly.database.dao.Hcf_dao;
import com.lanvotix.butterfly.database.dao.Hcf_dao_Impl;
import com.lanvotix.butterfly.database.dao.LocalBarcodedata_dao;
import com.lanvotix.butterfly.database.dao.LocalBarcodedata_dao_Impl;
import com.lanvotix.butterfly.database.dao.Normalwate_dao;
import com.lanvotix.butterfly.database.dao.Normalwate_dao_Impl;
import com.lanvotix.butterfly.database.dao.Role_dao;
import com.lanvotix.butterfly.database.dao.Role_dao_Impl;
import com.lanvotix.butterfly.database.dao.Route_dao;
import com.lanvotix.butterfly.database.dao.Route_dao_Impl;
import com.lanvotix.butterfly.database.dao.SubCenter_dao;
import com.lanvotix.butterfly.database.dao.SubCenter_dao_Impl;
import com.lanvotix.butterfly.database.dao.TempBag_dao;
import com.lanvotix.butterfly.database.dao.TempBag_dao_Impl;
import com.lanvotix.butterfly.database.dao.Town_dao;
import com.lanvotix.butterfly.database.dao.Town_dao_Impl;
import com.lanvotix.butterfly.database.dao.TripName_dao;
import com.lanvotix.butterfly.database.dao.TripName_dao_Impl;
import com.lanvotix.butterfly.database.dao.UnEndorsedData_dao;
import com.lanvotix.butterfly.database.dao.UnEndorsedData_dao_Impl;
import com.lanvotix.butterfly.database.dao.UnEndorsedTempData_dao;
import com.lanvotix.butterfly.database.dao.UnEndorsedTempData_dao_Impl;
import com.lanvotix.butterfly.database.dao.User_dao;
import com.lanvotix.butterfly.database.dao.User_dao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Concrete database behind AppDatabase; the unchecked-warning suppression covers the whole class.
 * Each DAO below is constructed with this instance as its database, so the schema, open helper and
 * tracker set up here are what every DAO is built against.
 */
@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Cached DAO instances, one per accessor, start null and are filled at most once under the lock
   * on this object. They are volatile so a thread taking the lock-free fast path sees a fully
   * built DAO rather than a half-published reference; the double-checked pattern in every accessor
   * depends on that. Nothing in this class sets any of them back to null, so each instance lives
   * as long as this database object.
   */
  private volatile Admin_dao _adminDao;

  private volatile User_dao _userDao;

  private volatile Role_dao _roleDao;

  /**
   * Backs getBlockedDao(); the accessor's name does not follow the lowercase naming of the others,
   * but its caching is the same.
   */
  private volatile BlockDao _blockDao;

  private volatile District_dao _districtDao;

  private volatile Route_dao _routeDao;

  private volatile Alldata_dao _alldataDao;

  private volatile Barcodedata_dao _barcodedataDao;

  private volatile LocalBarcodedata_dao _localBarcodedataDao;

  private volatile UnEndorsedData_dao _unEndorsedDataDao;

  private volatile UnEndorsedTempData_dao _unEndorsedTempDataDao;

  private volatile Normalwate_dao _normalwateDao;

  private volatile SubCenter_dao _subCenterDao;

  private volatile Bag_dao _bagDao;

  private volatile TempBag_dao _tempBagDao;

  private volatile Town_dao _townDao;

  private volatile Hcf_dao _hcfDao;

  private volatile TripName_dao _tripNameDao;

  private volatile AssignDaysForMobile_dao _assignDaysForMobileDao;

  private volatile FullTripsClientsForMobile_dao _fullTripsClientsForMobileDao;

  private volatile FullRouteClientsForMobile_dao _fullRouteClientsForMobileDao;

  /**
   * Returns a helper that has not opened the file yet. The delegate says what happens at create,
   * open and version change, the RoomOpenHelper wrapper decides which of those to run, and the
   * configuration's factory builds the actual helper, so storage is chosen by the builder
   * configuration rather than here.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 8 is the schema version the delegate reports. When the stored version is lower,
    // RoomOpenHelper applies the registered migrations and then calls validateMigration, or, where
    // destructive fallback is configured, rebuilds through dropAllTables and createAllTables. A
    // schema change here needs this version raised, and the identity string passed at the end of
    // this constructor kept equal to the one written into room_master_table below.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(8) {
      // Lays out the current schema on a new file, or again after dropAllTables during a
      // destructive rebuild. Every table gets an integer AUTOINCREMENT key. The other columns are
      // nullable TEXT apart from route's two NOT NULL integers and Bag's nullable INTEGER
      // collectionDate. Each statement must agree with the matching expectation in
      // validateMigration: a column added here but not there makes validation throw after the next
      // migration.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Eight columns, matching the eight entries checked for admin in validateMigration.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `admin` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_name` TEXT, `password` TEXT, `userId` TEXT, `roleId` TEXT, `name` TEXT, `town` TEXT, `code` TEXT)");
        // The unique index means a second admin row with the same non-null user_name fails with a
        // constraint error, while SQLite still allows several rows whose user_name is null. The
        // plain CREATE expects the index not to exist yet, which holds on a new file or after the
        // table was dropped.
        _db.execSQL("CREATE UNIQUE INDEX `index_admin_user_name` ON `admin` (`user_name`)");
        // Alldata carries no index, so lookups on its columns scan the whole table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Alldata` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `townId` TEXT, `townName` TEXT, `routeId` TEXT, `routeName` TEXT, `districtId` TEXT, `name` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BarcodeData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `barcode` TEXT, `status` TEXT)");
        // Same columns as UnEndorsedData plus `test`; the two tables are created, checked and
        // cleared separately, so a migration has to keep each in step on its own.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UnEndorsedTemData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `clientId` TEXT, `collectionDate` TEXT, `collectionTime` TEXT, `endorsedDate` TEXT, `endorsedTime` TEXT, `test` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `user_name` TEXT, `password` TEXT, `role` TEXT, `route` TEXT, `selected_role` TEXT, `selected_route` TEXT, `user_id` TEXT)");
        // Same uniqueness rule as admin, on the user table's user_name; validateMigration expects
        // it under exactly this index name.
        _db.execSQL("CREATE UNIQUE INDEX `index_user_user_name` ON `user` (`user_name`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `role` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `role` TEXT, `role_id` TEXT)");
        // isfullselected and istodayselected are the only NOT NULL columns in the schema apart
        // from the primary keys, so every insert into route must supply a value for both.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `route` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `route` TEXT, `route_id` TEXT, `isfullselected` INTEGER NOT NULL, `istodayselected` INTEGER NOT NULL, `selectedposition` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Normalwaste` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `colorcode` TEXT, `weight` TEXT, `barcode` TEXT)");
        // Bag is the widest table at 22 columns. collectionDate is INTEGER while every other Bag
        // column except id is TEXT, so whatever the entity stores there must map to an integer or
        // null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Bag` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `imeiCode` TEXT, `barcode` TEXT, `weight` TEXT, `clientId` TEXT, `colourcode` TEXT, `collectionDate` INTEGER, `location` TEXT, `collectionType` TEXT, `mode` TEXT, `subcenter` TEXT, `completebarcode` TEXT, `serverstatus` TEXT, `userId` TEXT, `localuserid` TEXT, `selectedrole` TEXT, `usertype` TEXT, `tempsubcenter` TEXT, `tempbarcode` TEXT, `subcentername` TEXT, `isFrom` TEXT, `uid` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `District` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `districtName` TEXT, `districtId` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Town` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `townname` TEXT, `townId` TEXT, `districtid` TEXT, `routeId` TEXT, `routeName` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UnEndorsedData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `clientId` TEXT, `collectionDate` TEXT, `collectionTime` TEXT, `endorsedDate` TEXT, `endorsedTime` TEXT)");
        // Column names here (`clientID`, `townID`, `routeID`, `cordinates`) differ in case or
        // spelling from similar columns in other tables; validation compares them exactly.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HCF` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `clientID` TEXT, `townID` TEXT, `name` TEXT, `routeID` TEXT, `districtId` TEXT, `cordinates` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TempBag` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `completebarcode` TEXT, `colourcode` TEXT, `weight` TEXT, `barcode` TEXT, `mode` TEXT, `subcenter` TEXT, `selectedrole` TEXT, `tempbarcode` TEXT, `tempsubcenter` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SubCenters` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `clientID` TEXT, `name` TEXT, `subcentercode` TEXT)");
        // TripNames and the two GetFull...ForMobile tables use `dbid` as the local key and keep
        // `id`/`ID` as an ordinary nullable TEXT column, so repeated or missing id values are
        // stored without a key conflict.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TripNames` (`dbid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ID` TEXT, `NAME` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GetFullRouteClientsForMobile` (`dbid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `routeId` TEXT, `sno` TEXT, `clientId` TEXT, `cordinates` TEXT, `name` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GetFullTripsClientsForMobile` (`dbid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `sno` TEXT, `clientId` TEXT, `name` TEXT, `tripScheduleId` TEXT, `cordinates` TEXT, `routeId` TEXT)");
        // `TripSheduleId` here and `tripScheduleId` in GetFullTripsClientsForMobile are different
        // strings; each table's check matches its own spelling.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AssignDaysForMobile` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `routeId` TEXT, `days` TEXT, `TripSheduleId` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Blocked` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `clientId` TEXT, `status` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LocalBarCode` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `barcode` TEXT, `user_id` TEXT, `localuser_id` TEXT)");
        // room_master_table holds the schema identity and is created without backticks or a Room
        // entity, so it is absent from the drop, clear and tracker lists.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // A fixed key with INSERT OR REPLACE keeps the table at a single row even if this runs
        // again. The stored string must equal the first hash passed to RoomOpenHelper below, or
        // opening this file later fails Room's identity check.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"3151c595f6c5709bbe7881e0ee9571bf\")");
      }

      // Drops the same 21 tables createAllTables makes but leaves room_master_table, which
      // createAllTables then overwrites. A table added there must also be added here, or a rebuild
      // keeps its old rows, and CREATE TABLE IF NOT EXISTS leaves its old shape in place.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `admin`");
        _db.execSQL("DROP TABLE IF EXISTS `Alldata`");
        _db.execSQL("DROP TABLE IF EXISTS `BarcodeData`");
        _db.execSQL("DROP TABLE IF EXISTS `UnEndorsedTemData`");
        _db.execSQL("DROP TABLE IF EXISTS `user`");
        _db.execSQL("DROP TABLE IF EXISTS `role`");
        _db.execSQL("DROP TABLE IF EXISTS `route`");
        _db.execSQL("DROP TABLE IF EXISTS `Normalwaste`");
        _db.execSQL("DROP TABLE IF EXISTS `Bag`");
        _db.execSQL("DROP TABLE IF EXISTS `District`");
        _db.execSQL("DROP TABLE IF EXISTS `Town`");
        _db.execSQL("DROP TABLE IF EXISTS `UnEndorsedData`");
        _db.execSQL("DROP TABLE IF EXISTS `HCF`");
        _db.execSQL("DROP TABLE IF EXISTS `TempBag`");
        _db.execSQL("DROP TABLE IF EXISTS `SubCenters`");
        _db.execSQL("DROP TABLE IF EXISTS `TripNames`");
        _db.execSQL("DROP TABLE IF EXISTS `GetFullRouteClientsForMobile`");
        _db.execSQL("DROP TABLE IF EXISTS `GetFullTripsClientsForMobile`");
        _db.execSQL("DROP TABLE IF EXISTS `AssignDaysForMobile`");
        _db.execSQL("DROP TABLE IF EXISTS `Blocked`");
        _db.execSQL("DROP TABLE IF EXISTS `LocalBarCode`");
      }

      // Runs after the tables are first created and forwards to the callbacks registered on the
      // builder, in registration order. mCallbacks is null when none were added, hence the guard;
      // the size is read once before the loop.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any create or migration. mDatabase is assigned and the
      // invalidation tracker is set up on this connection before the registered callbacks run, so
      // a callback that goes through Room finds both already in place.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // After migrations, each table's expected shape is rebuilt in memory and compared with what
      // TableInfo.read finds in the file. The first mismatch throws IllegalStateException with
      // both descriptions, which stops the open before any DAO runs against a wrong schema. Column
      // maps are keyed by name, so column order on disk does not matter, but the type, the
      // not-null flag and the primary-key position do.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Column arguments are name, type, not-null and primary-key position.
        // ("id","INTEGER",true,1) is a non-null column at key position 1, and
        // ("user_name","TEXT",false,0) is nullable and outside the key. The map's 8 is only a
        // capacity hint equal to admin's column count.
        final HashMap<String, TableInfo.Column> _columnsAdmin = new HashMap<String, TableInfo.Column>(8);
        _columnsAdmin.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsAdmin.put("user_name", new TableInfo.Column("user_name", "TEXT", false, 0));
        _columnsAdmin.put("password", new TableInfo.Column("password", "TEXT", false, 0));
        _columnsAdmin.put("userId", new TableInfo.Column("userId", "TEXT", false, 0));
        _columnsAdmin.put("roleId", new TableInfo.Column("roleId", "TEXT", false, 0));
        _columnsAdmin.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsAdmin.put("town", new TableInfo.Column("town", "TEXT", false, 0));
        _columnsAdmin.put("code", new TableInfo.Column("code", "TEXT", false, 0));
        // admin has no foreign keys, so an empty set is expected; a foreign key added to the table
        // without one here would fail the comparison.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdmin = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAdmin = new HashSet<TableInfo.Index>(1);
        // Must describe the unique index from createAllTables: its name, its uniqueness flag and
        // its single user_name column take part in the comparison.
        _indicesAdmin.add(new TableInfo.Index("index_admin_user_name", true, Arrays.asList("user_name")));
        final TableInfo _infoAdmin = new TableInfo("admin", _columnsAdmin, _foreignKeysAdmin, _indicesAdmin);
        final TableInfo _existingAdmin = TableInfo.read(_db, "admin");
        if (! _infoAdmin.equals(_existingAdmin)) {
          // The message names the table and its entity class and prints the expected and found
          // shapes side by side, which is the quickest way to see which column a migration got
          // wrong.
          throw new IllegalStateException("Migration didn't properly handle admin(com.lanvotix.butterfly.database.entities.Admin).\n"
                  + " Expected:\n" + _infoAdmin + "\n"
                  + " Found:\n" + _existingAdmin);
        }
        // Alldata: seven columns, no foreign keys or indexes.
        final HashMap<String, TableInfo.Column> _columnsAlldata = new HashMap<String, TableInfo.Column>(7);
        _columnsAlldata.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsAlldata.put("townId", new TableInfo.Column("townId", "TEXT", false, 0));
        _columnsAlldata.put("townName", new TableInfo.Column("townName", "TEXT", false, 0));
        _columnsAlldata.put("routeId", new TableInfo.Column("routeId", "TEXT", false, 0));
        _columnsAlldata.put("routeName", new TableInfo.Column("routeName", "TEXT", false, 0));
        _columnsAlldata.put("districtId", new TableInfo.Column("districtId", "TEXT", false, 0));
        _columnsAlldata.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAlldata = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAlldata = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAlldata = new TableInfo("Alldata", _columnsAlldata, _foreignKeysAlldata, _indicesAlldata);
        final TableInfo _existingAlldata = TableInfo.read(_db, "Alldata");
        if (! _infoAlldata.equals(_existingAlldata)) {
          throw new IllegalStateException("Migration didn't properly handle Alldata(com.lanvotix.butterfly.database.entities.Alldata).\n"
                  + " Expected:\n" + _infoAlldata + "\n"
                  + " Found:\n" + _existingAlldata);
        }
        // BarcodeData: id plus two nullable TEXT columns.
        final HashMap<String, TableInfo.Column> _columnsBarcodeData = new HashMap<String, TableInfo.Column>(3);
        _columnsBarcodeData.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsBarcodeData.put("barcode", new TableInfo.Column("barcode", "TEXT", false, 0));
        _columnsBarcodeData.put("status", new TableInfo.Column("status", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBarcodeData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBarcodeData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBarcodeData = new TableInfo("BarcodeData", _columnsBarcodeData, _foreignKeysBarcodeData, _indicesBarcodeData);
        final TableInfo _existingBarcodeData = TableInfo.read(_db, "BarcodeData");
        if (! _infoBarcodeData.equals(_existingBarcodeData)) {
          throw new IllegalStateException("Migration didn't properly handle BarcodeData(com.lanvotix.butterfly.database.entities.BarcodeData).\n"
                  + " Expected:\n" + _infoBarcodeData + "\n"
                  + " Found:\n" + _existingBarcodeData);
        }
        // Checked on its own, so a migration that alters UnEndorsedData without the same change
        // here, or drops `test`, fails at this block.
        final HashMap<String, TableInfo.Column> _columnsUnEndorsedTemData = new HashMap<String, TableInfo.Column>(7);
        _columnsUnEndorsedTemData.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsUnEndorsedTemData.put("clientId", new TableInfo.Column("clientId", "TEXT", false, 0));
        _columnsUnEndorsedTemData.put("collectionDate", new TableInfo.Column("collectionDate", "TEXT", false, 0));
        _columnsUnEndorsedTemData.put("collectionTime", new TableInfo.Column("collectionTime", "TEXT", false, 0));
        _columnsUnEndorsedTemData.put("endorsedDate", new TableInfo.Column("endorsedDate", "TEXT", false, 0));
        _columnsUnEndorsedTemData.put("endorsedTime", new TableInfo.Column("endorsedTime", "TEXT", false, 0));
        _columnsUnEndorsedTemData.put("test", new TableInfo.Column("test", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUnEndorsedTemData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUnEndorsedTemData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUnEndorsedTemData = new TableInfo("UnEndorsedTemData", _columnsUnEndorsedTemData, _foreignKeysUnEndorsedTemData, _indicesUnEndorsedTemData);
        final TableInfo _existingUnEndorsedTemData = TableInfo.read(_db, "UnEndorsedTemData");
        if (! _infoUnEndorsedTemData.equals(_existingUnEndorsedTemData)) {
          throw new IllegalStateException("Migration didn't properly handle UnEndorsedTemData(com.lanvotix.butterfly.database.entities.UnEndorsedTemData).\n"
                  + " Expected:\n" + _infoUnEndorsedTemData + "\n"
                  + " Found:\n" + _existingUnEndorsedTemData);
        }
        // user: nine columns plus the unique index index_user_user_name on user_name, checked the
        // same way as admin's.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(9);
        _columnsUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsUser.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsUser.put("user_name", new TableInfo.Column("user_name", "TEXT", false, 0));
        _columnsUser.put("password", new TableInfo.Column("password", "TEXT", false, 0));
        _columnsUser.put("role", new TableInfo.Column("role", "TEXT", false, 0));
        _columnsUser.put("route", new TableInfo.Column("route", "TEXT", false, 0));
        _columnsUser.put("selected_role", new TableInfo.Column("selected_role", "TEXT", false, 0));
        _columnsUser.put("selected_route", new TableInfo.Column("selected_route", "TEXT", false, 0));
        _columnsUser.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(1);
        _indicesUser.add(new TableInfo.Index("index_user_user_name", true, Arrays.asList("user_name")));
        final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(_db, "user");
        if (! _infoUser.equals(_existingUser)) {
          throw new IllegalStateException("Migration didn't properly handle user(com.lanvotix.butterfly.database.entities.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // role: id plus two nullable TEXT columns.
        final HashMap<String, TableInfo.Column> _columnsRole = new HashMap<String, TableInfo.Column>(3);
        _columnsRole.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsRole.put("role", new TableInfo.Column("role", "TEXT", false, 0));
        _columnsRole.put("role_id", new TableInfo.Column("role_id", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRole = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRole = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRole = new TableInfo("role", _columnsRole, _foreignKeysRole, _indicesRole);
        final TableInfo _existingRole = TableInfo.read(_db, "role");
        if (! _infoRole.equals(_existingRole)) {
          throw new IllegalStateException("Migration didn't properly handle role(com.lanvotix.butterfly.database.entities.Role).\n"
                  + " Expected:\n" + _infoRole + "\n"
                  + " Found:\n" + _existingRole);
        }
        // Here the two flag columns carry (true, 0): not null but outside the key. A migration
        // adding them with ALTER TABLE ADD COLUMN must give a DEFAULT as well, since SQLite
        // refuses to add a NOT NULL column without one.
        final HashMap<String, TableInfo.Column> _columnsRoute = new HashMap<String, TableInfo.Column>(6);
        _columnsRoute.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsRoute.put("route", new TableInfo.Column("route", "TEXT", false, 0));
        _columnsRoute.put("route_id", new TableInfo.Column("route_id", "TEXT", false, 0));
        _columnsRoute.put("isfullselected", new TableInfo.Column("isfullselected", "INTEGER", true, 0));
        _columnsRoute.put("istodayselected", new TableInfo.Column("istodayselected", "INTEGER", true, 0));
        _columnsRoute.put("selectedposition", new TableInfo.Column("selectedposition", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoute = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoute = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRoute = new TableInfo("route", _columnsRoute, _foreignKeysRoute, _indicesRoute);
        final TableInfo _existingRoute = TableInfo.read(_db, "route");
        if (! _infoRoute.equals(_existingRoute)) {
          throw new IllegalStateException("Migration didn't properly handle route(com.lanvotix.butterfly.database.entities.Route).\n"
                  + " Expected:\n" + _infoRoute + "\n"
                  + " Found:\n" + _existingRoute);
        }
        // Normalwaste: four columns. Its colour column is `colorcode`, while Bag and TempBag use
        // `colourcode`.
        final HashMap<String, TableInfo.Column> _columnsNormalwaste = new HashMap<String, TableInfo.Column>(4);
        _columnsNormalwaste.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsNormalwaste.put("colorcode", new TableInfo.Column("colorcode", "TEXT", false, 0));
        _columnsNormalwaste.put("weight", new TableInfo.Column("weight", "TEXT", false, 0));
        _columnsNormalwaste.put("barcode", new TableInfo.Column("barcode", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNormalwaste = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNormalwaste = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNormalwaste = new TableInfo("Normalwaste", _columnsNormalwaste, _foreignKeysNormalwaste, _indicesNormalwaste);
        final TableInfo _existingNormalwaste = TableInfo.read(_db, "Normalwaste");
        if (! _infoNormalwaste.equals(_existingNormalwaste)) {
          throw new IllegalStateException("Migration didn't properly handle Normalwaste(com.lanvotix.butterfly.database.entities.Normalwaste).\n"
                  + " Expected:\n" + _infoNormalwaste + "\n"
                  + " Found:\n" + _existingNormalwaste);
        }
        // Bag: 22 columns and no indexes. A migration that adds collectionDate as TEXT rather than
        // INTEGER fails here, even though every other non-key Bag column is TEXT.
        final HashMap<String, TableInfo.Column> _columnsBag = new HashMap<String, TableInfo.Column>(22);
        _columnsBag.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsBag.put("imeiCode", new TableInfo.Column("imeiCode", "TEXT", false, 0));
        _columnsBag.put("barcode", new TableInfo.Column("barcode", "TEXT", false, 0));
        _columnsBag.put("weight", new TableInfo.Column("weight", "TEXT", false, 0));
        _columnsBag.put("clientId", new TableInfo.Column("clientId", "TEXT", false, 0));
        _columnsBag.put("colourcode", new TableInfo.Column("colourcode", "TEXT", false, 0));
        _columnsBag.put("collectionDate", new TableInfo.Column("collectionDate", "INTEGER", false, 0));
        _columnsBag.put("location", new TableInfo.Column("location", "TEXT", false, 0));
        _columnsBag.put("collectionType", new TableInfo.Column("collectionType", "TEXT", false, 0));
        _columnsBag.put("mode", new TableInfo.Column("mode", "TEXT", false, 0));
        _columnsBag.put("subcenter", new TableInfo.Column("subcenter", "TEXT", false, 0));
        _columnsBag.put("completebarcode", new TableInfo.Column("completebarcode", "TEXT", false, 0));
        _columnsBag.put("serverstatus", new TableInfo.Column("serverstatus", "TEXT", false, 0));
        _columnsBag.put("userId", new TableInfo.Column("userId", "TEXT", false, 0));
        _columnsBag.put("localuserid", new TableInfo.Column("localuserid", "TEXT", false, 0));
        _columnsBag.put("selectedrole", new TableInfo.Column("selectedrole", "TEXT", false, 0));
        _columnsBag.put("usertype", new TableInfo.Column("usertype", "TEXT", false, 0));
        _columnsBag.put("tempsubcenter", new TableInfo.Column("tempsubcenter", "TEXT", false, 0));
        _columnsBag.put("tempbarcode", new TableInfo.Column("tempbarcode", "TEXT", false, 0));
        _columnsBag.put("subcentername", new TableInfo.Column("subcentername", "TEXT", false, 0));
        _columnsBag.put("isFrom", new TableInfo.Column("isFrom", "TEXT", false, 0));
        _columnsBag.put("uid", new TableInfo.Column("uid", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBag = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBag = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBag = new TableInfo("Bag", _columnsBag, _foreignKeysBag, _indicesBag);
        final TableInfo _existingBag = TableInfo.read(_db, "Bag");
        if (! _infoBag.equals(_existingBag)) {
          throw new IllegalStateException("Migration didn't properly handle Bag(com.lanvotix.butterfly.database.entities.Bag).\n"
                  + " Expected:\n" + _infoBag + "\n"
                  + " Found:\n" + _existingBag);
        }
        // District: id, districtName and districtId, all text apart from the key.
        final HashMap<String, TableInfo.Column> _columnsDistrict = new HashMap<String, TableInfo.Column>(3);
        _columnsDistrict.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsDistrict.put("districtName", new TableInfo.Column("districtName", "TEXT", false, 0));
        _columnsDistrict.put("districtId", new TableInfo.Column("districtId", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDistrict = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDistrict = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDistrict = new TableInfo("District", _columnsDistrict, _foreignKeysDistrict, _indicesDistrict);
        final TableInfo _existingDistrict = TableInfo.read(_db, "District");
        if (! _infoDistrict.equals(_existingDistrict)) {
          throw new IllegalStateException("Migration didn't properly handle District(com.lanvotix.butterfly.database.entities.District).\n"
                  + " Expected:\n" + _infoDistrict + "\n"
                  + " Found:\n" + _existingDistrict);
        }
        // Town spells the district column `districtid` in lowercase. Because the map keys are
        // case-sensitive Java strings, a migration that creates `districtId` here, as District and
        // Alldata do, would not match.
        final HashMap<String, TableInfo.Column> _columnsTown = new HashMap<String, TableInfo.Column>(6);
        _columnsTown.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTown.put("townname", new TableInfo.Column("townname", "TEXT", false, 0));
        _columnsTown.put("townId", new TableInfo.Column("townId", "TEXT", false, 0));
        _columnsTown.put("districtid", new TableInfo.Column("districtid", "TEXT", false, 0));
        _columnsTown.put("routeId", new TableInfo.Column("routeId", "TEXT", false, 0));
        _columnsTown.put("routeName", new TableInfo.Column("routeName", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTown = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTown = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTown = new TableInfo("Town", _columnsTown, _foreignKeysTown, _indicesTown);
        final TableInfo _existingTown = TableInfo.read(_db, "Town");
        if (! _infoTown.equals(_existingTown)) {
          throw new IllegalStateException("Migration didn't properly handle Town(com.lanvotix.butterfly.database.entities.Town).\n"
                  + " Expected:\n" + _infoTown + "\n"
                  + " Found:\n" + _existingTown);
        }
        // UnEndorsedData: six columns, the same set as UnEndorsedTemData without `test`.
        final HashMap<String, TableInfo.Column> _columnsUnEndorsedData = new HashMap<String, TableInfo.Column>(6);
        _columnsUnEndorsedData.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsUnEndorsedData.put("clientId", new TableInfo.Column("clientId", "TEXT", false, 0));
        _columnsUnEndorsedData.put("collectionDate", new TableInfo.Column("collectionDate", "TEXT", false, 0));
        _columnsUnEndorsedData.put("collectionTime", new TableInfo.Column("collectionTime", "TEXT", false, 0));
        _columnsUnEndorsedData.put("endorsedDate", new TableInfo.Column("endorsedDate", "TEXT", false, 0));
        _columnsUnEndorsedData.put("endorsedTime", new TableInfo.Column("endorsedTime", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUnEndorsedData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUnEndorsedData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUnEndorsedData = new TableInfo("UnEndorsedData", _columnsUnEndorsedData, _foreignKeysUnEndorsedData, _indicesUnEndorsedData);
        final TableInfo _existingUnEndorsedData = TableInfo.read(_db, "UnEndorsedData");
        if (! _infoUnEndorsedData.equals(_existingUnEndorsedData)) {
          throw new IllegalStateException("Migration didn't properly handle UnEndorsedData(com.lanvotix.butterfly.database.entities.UnEndorsedData).\n"
                  + " Expected:\n" + _infoUnEndorsedData + "\n"
                  + " Found:\n" + _existingUnEndorsedData);
        }
        // HCF: seven columns with uppercase-ID names and `cordinates`; each must appear on disk
        // with this exact spelling.
        final HashMap<String, TableInfo.Column> _columnsHCF = new HashMap<String, TableInfo.Column>(7);
        _columnsHCF.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsHCF.put("clientID", new TableInfo.Column("clientID", "TEXT", false, 0));
        _columnsHCF.put("townID", new TableInfo.Column("townID", "TEXT", false, 0));
        _columnsHCF.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsHCF.put("routeID", new TableInfo.Column("routeID", "TEXT", false, 0));
        _columnsHCF.put("districtId", new TableInfo.Column("districtId", "TEXT", false, 0));
        _columnsHCF.put("cordinates", new TableInfo.Column("cordinates", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHCF = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHCF = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHCF = new TableInfo("HCF", _columnsHCF, _foreignKeysHCF, _indicesHCF);
        final TableInfo _existingHCF = TableInfo.read(_db, "HCF");
        if (! _infoHCF.equals(_existingHCF)) {
          throw new IllegalStateException("Migration didn't properly handle HCF(com.lanvotix.butterfly.database.entities.HCF).\n"
                  + " Expected:\n" + _infoHCF + "\n"
                  + " Found:\n" + _existingHCF);
        }
        // TempBag: ten columns whose names all also appear in Bag; the two tables are still
        // validated independently.
        final HashMap<String, TableInfo.Column> _columnsTempBag = new HashMap<String, TableInfo.Column>(10);
        _columnsTempBag.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTempBag.put("completebarcode", new TableInfo.Column("completebarcode", "TEXT", false, 0));
        _columnsTempBag.put("colourcode", new TableInfo.Column("colourcode", "TEXT", false, 0));
        _columnsTempBag.put("weight", new TableInfo.Column("weight", "TEXT", false, 0));
        _columnsTempBag.put("barcode", new TableInfo.Column("barcode", "TEXT", false, 0));
        _columnsTempBag.put("mode", new TableInfo.Column("mode", "TEXT", false, 0));
        _columnsTempBag.put("subcenter", new TableInfo.Column("subcenter", "TEXT", false, 0));
        _columnsTempBag.put("selectedrole", new TableInfo.Column("selectedrole", "TEXT", false, 0));
        _columnsTempBag.put("tempbarcode", new TableInfo.Column("tempbarcode", "TEXT", false, 0));
        _columnsTempBag.put("tempsubcenter", new TableInfo.Column("tempsubcenter", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTempBag = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTempBag = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTempBag = new TableInfo("TempBag", _columnsTempBag, _foreignKeysTempBag, _indicesTempBag);
        final TableInfo _existingTempBag = TableInfo.read(_db, "TempBag");
        if (! _infoTempBag.equals(_existingTempBag)) {
          throw new IllegalStateException("Migration didn't properly handle TempBag(com.lanvotix.butterfly.database.entities.TempBag).\n"
                  + " Expected:\n" + _infoTempBag + "\n"
                  + " Found:\n" + _existingTempBag);
        }
        // SubCenters: four columns, with `clientID` in the same case as HCF.
        final HashMap<String, TableInfo.Column> _columnsSubCenters = new HashMap<String, TableInfo.Column>(4);
        _columnsSubCenters.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSubCenters.put("clientID", new TableInfo.Column("clientID", "TEXT", false, 0));
        _columnsSubCenters.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsSubCenters.put("subcentercode", new TableInfo.Column("subcentercode", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubCenters = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubCenters = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubCenters = new TableInfo("SubCenters", _columnsSubCenters, _foreignKeysSubCenters, _indicesSubCenters);
        final TableInfo _existingSubCenters = TableInfo.read(_db, "SubCenters");
        if (! _infoSubCenters.equals(_existingSubCenters)) {
          throw new IllegalStateException("Migration didn't properly handle SubCenters(com.lanvotix.butterfly.database.entities.SubCenters).\n"
                  + " Expected:\n" + _infoSubCenters + "\n"
                  + " Found:\n" + _existingSubCenters);
        }
        // TripNames is keyed on dbid at position 1, while ID and NAME are uppercase, nullable TEXT
        // columns.
        final HashMap<String, TableInfo.Column> _columnsTripNames = new HashMap<String, TableInfo.Column>(3);
        _columnsTripNames.put("dbid", new TableInfo.Column("dbid", "INTEGER", true, 1));
        _columnsTripNames.put("ID", new TableInfo.Column("ID", "TEXT", false, 0));
        _columnsTripNames.put("NAME", new TableInfo.Column("NAME", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTripNames = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTripNames = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTripNames = new TableInfo("TripNames", _columnsTripNames, _foreignKeysTripNames, _indicesTripNames);
        final TableInfo _existingTripNames = TableInfo.read(_db, "TripNames");
        if (! _infoTripNames.equals(_existingTripNames)) {
          throw new IllegalStateException("Migration didn't properly handle TripNames(com.lanvotix.butterfly.database.entities.TripNames).\n"
                  + " Expected:\n" + _infoTripNames + "\n"
                  + " Found:\n" + _existingTripNames);
        }
        // GetFullRouteClientsForMobile: dbid key plus six nullable TEXT columns, including its own
        // text `id`.
        final HashMap<String, TableInfo.Column> _columnsGetFullRouteClientsForMobile = new HashMap<String, TableInfo.Column>(7);
        _columnsGetFullRouteClientsForMobile.put("dbid", new TableInfo.Column("dbid", "INTEGER", true, 1));
        _columnsGetFullRouteClientsForMobile.put("id", new TableInfo.Column("id", "TEXT", false, 0));
        _columnsGetFullRouteClientsForMobile.put("routeId", new TableInfo.Column("routeId", "TEXT", false, 0));
        _columnsGetFullRouteClientsForMobile.put("sno", new TableInfo.Column("sno", "TEXT", false, 0));
        _columnsGetFullRouteClientsForMobile.put("clientId", new TableInfo.Column("clientId", "TEXT", false, 0));
        _columnsGetFullRouteClientsForMobile.put("cordinates", new TableInfo.Column("cordinates", "TEXT", false, 0));
        _columnsGetFullRouteClientsForMobile.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGetFullRouteClientsForMobile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGetFullRouteClientsForMobile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGetFullRouteClientsForMobile = new TableInfo("GetFullRouteClientsForMobile", _columnsGetFullRouteClientsForMobile, _foreignKeysGetFullRouteClientsForMobile, _indicesGetFullRouteClientsForMobile);
        final TableInfo _existingGetFullRouteClientsForMobile = TableInfo.read(_db, "GetFullRouteClientsForMobile");
        if (! _infoGetFullRouteClientsForMobile.equals(_existingGetFullRouteClientsForMobile)) {
          throw new IllegalStateException("Migration didn't properly handle GetFullRouteClientsForMobile(com.lanvotix.butterfly.database.entities.GetFullRouteClientsForMobile).\n"
                  + " Expected:\n" + _infoGetFullRouteClientsForMobile + "\n"
                  + " Found:\n" + _existingGetFullRouteClientsForMobile);
        }
        // GetFullTripsClientsForMobile has the route table's columns plus tripScheduleId, eight in
        // all.
        final HashMap<String, TableInfo.Column> _columnsGetFullTripsClientsForMobile = new HashMap<String, TableInfo.Column>(8);
        _columnsGetFullTripsClientsForMobile.put("dbid", new TableInfo.Column("dbid", "INTEGER", true, 1));
        _columnsGetFullTripsClientsForMobile.put("id", new TableInfo.Column("id", "TEXT", false, 0));
        _columnsGetFullTripsClientsForMobile.put("sno", new TableInfo.Column("sno", "TEXT", false, 0));
        _columnsGetFullTripsClientsForMobile.put("clientId", new TableInfo.Column("clientId", "TEXT", false, 0));
        _columnsGetFullTripsClientsForMobile.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsGetFullTripsClientsForMobile.put("tripScheduleId", new TableInfo.Column("tripScheduleId", "TEXT", false, 0));
        _columnsGetFullTripsClientsForMobile.put("cordinates", new TableInfo.Column("cordinates", "TEXT", false, 0));
        _columnsGetFullTripsClientsForMobile.put("routeId", new TableInfo.Column("routeId", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGetFullTripsClientsForMobile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGetFullTripsClientsForMobile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGetFullTripsClientsForMobile = new TableInfo("GetFullTripsClientsForMobile", _columnsGetFullTripsClientsForMobile, _foreignKeysGetFullTripsClientsForMobile, _indicesGetFullTripsClientsForMobile);
        final TableInfo _existingGetFullTripsClientsForMobile = TableInfo.read(_db, "GetFullTripsClientsForMobile");
        if (! _infoGetFullTripsClientsForMobile.equals(_existingGetFullTripsClientsForMobile)) {
          throw new IllegalStateException("Migration didn't properly handle GetFullTripsClientsForMobile(com.lanvotix.butterfly.database.entities.GetFullTripsClientsForMobile).\n"
                  + " Expected:\n" + _infoGetFullTripsClientsForMobile + "\n"
                  + " Found:\n" + _existingGetFullTripsClientsForMobile);
        }
        // AssignDaysForMobile: four columns, checked against the `TripSheduleId` spelling.
        final HashMap<String, TableInfo.Column> _columnsAssignDaysForMobile = new HashMap<String, TableInfo.Column>(4);
        _columnsAssignDaysForMobile.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsAssignDaysForMobile.put("routeId", new TableInfo.Column("routeId", "TEXT", false, 0));
        _columnsAssignDaysForMobile.put("days", new TableInfo.Column("days", "TEXT", false, 0));
        _columnsAssignDaysForMobile.put("TripSheduleId", new TableInfo.Column("TripSheduleId", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAssignDaysForMobile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAssignDaysForMobile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAssignDaysForMobile = new TableInfo("AssignDaysForMobile", _columnsAssignDaysForMobile, _foreignKeysAssignDaysForMobile, _indicesAssignDaysForMobile);
        final TableInfo _existingAssignDaysForMobile = TableInfo.read(_db, "AssignDaysForMobile");
        if (! _infoAssignDaysForMobile.equals(_existingAssignDaysForMobile)) {
          throw new IllegalStateException("Migration didn't properly handle AssignDaysForMobile(com.lanvotix.butterfly.database.entities.AssignDaysForMobile).\n"
                  + " Expected:\n" + _infoAssignDaysForMobile + "\n"
                  + " Found:\n" + _existingAssignDaysForMobile);
        }
        // Blocked: id, clientId and status. It is the last-but-one table checked, so a mismatch
        // here means every earlier table already passed.
        final HashMap<String, TableInfo.Column> _columnsBlocked = new HashMap<String, TableInfo.Column>(3);
        _columnsBlocked.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsBlocked.put("clientId", new TableInfo.Column("clientId", "TEXT", false, 0));
        _columnsBlocked.put("status", new TableInfo.Column("status", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBlocked = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBlocked = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBlocked = new TableInfo("Blocked", _columnsBlocked, _foreignKeysBlocked, _indicesBlocked);
        final TableInfo _existingBlocked = TableInfo.read(_db, "Blocked");
        if (! _infoBlocked.equals(_existingBlocked)) {
          throw new IllegalStateException("Migration didn't properly handle Blocked(com.lanvotix.butterfly.database.entities.Blocked).\n"
                  + " Expected:\n" + _infoBlocked + "\n"
                  + " Found:\n" + _existingBlocked);
        }
        // LocalBarCode is checked last; passing this block completes validation and lets the open
        // go on to onOpen.
        final HashMap<String, TableInfo.Column> _columnsLocalBarCode = new HashMap<String, TableInfo.Column>(4);
        _columnsLocalBarCode.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsLocalBarCode.put("barcode", new TableInfo.Column("barcode", "TEXT", false, 0));
        _columnsLocalBarCode.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0));
        _columnsLocalBarCode.put("localuser_id", new TableInfo.Column("localuser_id", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalBarCode = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalBarCode = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalBarCode = new TableInfo("LocalBarCode", _columnsLocalBarCode, _foreignKeysLocalBarCode, _indicesLocalBarCode);
        final TableInfo _existingLocalBarCode = TableInfo.read(_db, "LocalBarCode");
        if (! _infoLocalBarCode.equals(_existingLocalBarCode)) {
          throw new IllegalStateException("Migration didn't properly handle LocalBarCode(com.lanvotix.butterfly.database.entities.LocalBarCode).\n"
                  + " Expected:\n" + _infoLocalBarCode + "\n"
                  + " Found:\n" + _existingLocalBarCode);
        }
      }
    }, "3151c595f6c5709bbe7881e0ee9571bf", "ffa827c29c6d3706ab22d241d415037c");
    // Passes the file name and the callback to the helper configuration. In the framework helper a
    // null name gives an in-memory database. Nothing is created or validated until a connection is
    // first requested.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper is returned unopened. Room keeps it, and its callback reaches the delegate above
    // only when the file is actually opened.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Lists the 21 tables the tracker knows by name. The strings must match the table names created
   * above, since a table left out here is unknown to the tracker and its changes reach no
   * observer.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "admin","Alldata","BarcodeData","UnEndorsedTemData","user","role","route","Normalwaste","Bag","District","Town","UnEndorsedData","HCF","TempBag","SubCenters","TripNames","GetFullRouteClientsForMobile","GetFullTripsClientsForMobile","AssignDaysForMobile","Blocked","LocalBarCode");
  }

  /**
   * Empties every table but keeps their definitions and room_master_table, so the stored schema
   * identity survives. assertNotMainThread throws when called on the main thread unless
   * main-thread queries were allowed on the builder.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    // Getting the writable database may open the file first, which runs the create or migration
    // path above before any row is deleted.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All 21 deletes share one transaction. If any of them throws, setTransactionSuccessful is
      // skipped and endTransaction rolls every table back, so callers never see a partly cleared
      // database.
      super.beginTransaction();
      // DELETE without WHERE removes rows but leaves AUTOINCREMENT counters in sqlite_sequence as
      // they were. For example, if Bag ids had reached 57, the first Bag row inserted after
      // clearing gets 58, not 1.
      _db.execSQL("DELETE FROM `admin`");
      _db.execSQL("DELETE FROM `Alldata`");
      _db.execSQL("DELETE FROM `BarcodeData`");
      _db.execSQL("DELETE FROM `UnEndorsedTemData`");
      _db.execSQL("DELETE FROM `user`");
      _db.execSQL("DELETE FROM `role`");
      _db.execSQL("DELETE FROM `route`");
      _db.execSQL("DELETE FROM `Normalwaste`");
      _db.execSQL("DELETE FROM `Bag`");
      _db.execSQL("DELETE FROM `District`");
      _db.execSQL("DELETE FROM `Town`");
      _db.execSQL("DELETE FROM `UnEndorsedData`");
      _db.execSQL("DELETE FROM `HCF`");
      _db.execSQL("DELETE FROM `TempBag`");
      _db.execSQL("DELETE FROM `SubCenters`");
      _db.execSQL("DELETE FROM `TripNames`");
      _db.execSQL("DELETE FROM `GetFullRouteClientsForMobile`");
      _db.execSQL("DELETE FROM `GetFullTripsClientsForMobile`");
      _db.execSQL("DELETE FROM `AssignDaysForMobile`");
      _db.execSQL("DELETE FROM `Blocked`");
      _db.execSQL("DELETE FROM `LocalBarCode`");
      // Reached only if every delete succeeded; it has to stay the last statement in the try, or
      // work added after it could fail after the commit was already marked.
      super.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure alike: it commits when marked successful and rolls back
      // otherwise. The checkpoint and vacuum below run in both cases before any exception
      // propagates.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. When clearAllTables was called inside an outer
      // transaction, the deletes commit with that outer transaction and the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * The first call builds Admin_dao_Impl with this database, and later calls return the cached
   * instance without locking. The second null check inside the lock stops two threads that both
   * saw null from building two instances. The return inside the block reads the field after the
   * lock, so it cannot be null.
   */
  @Override
  public Admin_dao admindao() {
    if (_adminDao != null) {
      return _adminDao;
    } else {
      synchronized(this) {
        if(_adminDao == null) {
          _adminDao = new Admin_dao_Impl(this);
        }
        return _adminDao;
      }
    }
  }

  /**
   * Same lazy pattern. Every accessor locks on this same object, so first calls to different DAOs
   * briefly wait for each other, but only while a DAO is still being built.
   */
  @Override
  public User_dao userdao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new User_dao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public Role_dao roledao() {
    if (_roleDao != null) {
      return _roleDao;
    } else {
      synchronized(this) {
        if(_roleDao == null) {
          _roleDao = new Role_dao_Impl(this);
        }
        return _roleDao;
      }
    }
  }

  /**
   * Despite the different accessor name, it caches into _blockDao exactly as the others cache into
   * their own fields.
   */
  @Override
  public BlockDao getBlockedDao() {
    if (_blockDao != null) {
      return _blockDao;
    } else {
      synchronized(this) {
        if(_blockDao == null) {
          _blockDao = new BlockDao_Impl(this);
        }
        return _blockDao;
      }
    }
  }

  @Override
  public District_dao districtdao() {
    if (_districtDao != null) {
      return _districtDao;
    } else {
      synchronized(this) {
        if(_districtDao == null) {
          _districtDao = new District_dao_Impl(this);
        }
        return _districtDao;
      }
    }
  }

  @Override
  public Route_dao routedao() {
    if (_routeDao != null) {
      return _routeDao;
    } else {
      synchronized(this) {
        if(_routeDao == null) {
          _routeDao = new Route_dao_Impl(this);
        }
        return _routeDao;
      }
    }
  }

  /**
   * One instance per database object: a second AppDatabase_Impl built elsewhere gets its own
   * Alldata_dao_Impl, not this one.
   */
  @Override
  public Alldata_dao alldatadao() {
    if (_alldataDao != null) {
      return _alldataDao;
    } else {
      synchronized(this) {
        if(_alldataDao == null) {
          _alldataDao = new Alldata_dao_Impl(this);
        }
        return _alldataDao;
      }
    }
  }

  @Override
  public Barcodedata_dao barcodedata_dao() {
    if (_barcodedataDao != null) {
      return _barcodedataDao;
    } else {
      synchronized(this) {
        if(_barcodedataDao == null) {
          _barcodedataDao = new Barcodedata_dao_Impl(this);
        }
        return _barcodedataDao;
      }
    }
  }

  @Override
  public LocalBarcodedata_dao localbarcodedata_dao() {
    if (_localBarcodedataDao != null) {
      return _localBarcodedataDao;
    } else {
      synchronized(this) {
        if(_localBarcodedataDao == null) {
          _localBarcodedataDao = new LocalBarcodedata_dao_Impl(this);
        }
        return _localBarcodedataDao;
      }
    }
  }

  /**
   * UnEndorsedData_dao and UnEndorsedTempData_dao below are separate types with separate cached
   * fields, so asking for one never creates the other.
   */
  @Override
  public UnEndorsedData_dao unEndorsedDatadao() {
    if (_unEndorsedDataDao != null) {
      return _unEndorsedDataDao;
    } else {
      synchronized(this) {
        if(_unEndorsedDataDao == null) {
          _unEndorsedDataDao = new UnEndorsedData_dao_Impl(this);
        }
        return _unEndorsedDataDao;
      }
    }
  }

  @Override
  public UnEndorsedTempData_dao unEndorsedTempDatadao() {
    if (_unEndorsedTempDataDao != null) {
      return _unEndorsedTempDataDao;
    } else {
      synchronized(this) {
        if(_unEndorsedTempDataDao == null) {
          _unEndorsedTempDataDao = new UnEndorsedTempData_dao_Impl(this);
        }
        return _unEndorsedTempDataDao;
      }
    }
  }

  @Override
  public Normalwate_dao normalwate_dao() {
    if (_normalwateDao != null) {
      return _normalwateDao;
    } else {
      synchronized(this) {
        if(_normalwateDao == null) {
          _normalwateDao = new Normalwate_dao_Impl(this);
        }
        return _normalwateDao;
      }
    }
  }

  @Override
  public SubCenter_dao subCenter_dao() {
    if (_subCenterDao != null) {
      return _subCenterDao;
    } else {
      synchronized(this) {
        if(_subCenterDao == null) {
          _subCenterDao = new SubCenter_dao_Impl(this);
        }
        return _subCenterDao;
      }
    }
  }

  /**
   * Bag_dao_Impl is built only on first request, so opening the database does not depend on this
   * class being constructed until the Bag DAO is actually used.
   */
  @Override
  public Bag_dao bag_dao() {
    if (_bagDao != null) {
      return _bagDao;
    } else {
      synchronized(this) {
        if(_bagDao == null) {
          _bagDao = new Bag_dao_Impl(this);
        }
        return _bagDao;
      }
    }
  }

  /**
   * TempBag_dao has its own field and instance, independent of the Bag DAO above.
   */
  @Override
  public TempBag_dao tempBag_dao() {
    if (_tempBagDao != null) {
      return _tempBagDao;
    } else {
      synchronized(this) {
        if(_tempBagDao == null) {
          _tempBagDao = new TempBag_dao_Impl(this);
        }
        return _tempBagDao;
      }
    }
  }

  @Override
  public Town_dao town_dao() {
    if (_townDao != null) {
      return _townDao;
    } else {
      synchronized(this) {
        if(_townDao == null) {
          _townDao = new Town_dao_Impl(this);
        }
        return _townDao;
      }
    }
  }

  @Override
  public Hcf_dao hcf_dao() {
    if (_hcfDao != null) {
      return _hcfDao;
    } else {
      synchronized(this) {
        if(_hcfDao == null) {
          _hcfDao = new Hcf_dao_Impl(this);
        }
        return _hcfDao;
      }
    }
  }

  /**
   * TripName_dao follows the same pattern; a DAO built by the first caller is the one every later
   * thread receives.
   */
  @Override
  public TripName_dao tripName_dao() {
    if (_tripNameDao != null) {
      return _tripNameDao;
    } else {
      synchronized(this) {
        if(_tripNameDao == null) {
          _tripNameDao = new TripName_dao_Impl(this);
        }
        return _tripNameDao;
      }
    }
  }

  @Override
  public AssignDaysForMobile_dao assignDaysForMobile_dao() {
    if (_assignDaysForMobileDao != null) {
      return _assignDaysForMobileDao;
    } else {
      synchronized(this) {
        if(_assignDaysForMobileDao == null) {
          _assignDaysForMobileDao = new AssignDaysForMobile_dao_Impl(this);
        }
        return _assignDaysForMobileDao;
      }
    }
  }

  /**
   * FullTripsClientsForMobile_dao and FullRouteClientsForMobile_dao below are cached in separate
   * fields, so each is built on its own first request.
   */
  @Override
  public FullTripsClientsForMobile_dao fullTripsClientsForMobile_dao() {
    if (_fullTripsClientsForMobileDao != null) {
      return _fullTripsClientsForMobileDao;
    } else {
      synchronized(this) {
        if(_fullTripsClientsForMobileDao == null) {
          _fullTripsClientsForMobileDao = new FullTripsClientsForMobile_dao_Impl(this);
        }
        return _fullTripsClientsForMobileDao;
      }
    }
  }

  /**
   * The last accessor; like the others it never clears its field, so the DAO stays cached until
   * this database object is discarded.
   */
  @Override
  public FullRouteClientsForMobile_dao fullRouteClientsForMobile_dao() {
    if (_fullRouteClientsForMobileDao != null) {
      return _fullRouteClientsForMobileDao;
    } else {
      synchronized(this) {
        if(_fullRouteClientsForMobileDao == null) {
          _fullRouteClientsForMobileDao = new FullRouteClientsForMobile_dao_Impl(this);
        }
        return _fullRouteClientsForMobileDao;
      }
    }
  }
}
