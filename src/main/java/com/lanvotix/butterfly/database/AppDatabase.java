/*
 * Declares the app's single Room database. The entity list fixes its tables, the abstract
 * accessors hand out DAOs bound to it, and getAppDatabase builds the shared instance lazily on
 * first use. DAO implementations such as Hcf_dao_Impl take a database in their constructor and run
 * every query, transaction and change notification through it. DateConverter is registered for the
 * whole database, so every entity field or DAO parameter of the types it handles goes through it.
 * Callers reach the database through getAppDatabase, and destroyInstance only clears the static
 * reference.
 */
package com.lanvotix.butterfly.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.lanvotix.butterfly.database.dao.Admin_dao;
import com.lanvotix.butterfly.database.dao.Alldata_dao;
import com.lanvotix.butterfly.database.dao.AssignDaysForMobile_dao;
import com.lanvotix.butterfly.database.dao.Bag_dao;
import com.lanvotix.butterfly.database.dao.Barcodedata_dao;
import com.lanvotix.butterfly.database.dao.BlockDao;
import com.lanvotix.butterfly.database.dao.District_dao;
import com.lanvotix.butterfly.database.dao.FullRouteClientsForMobile_dao;
import com.lanvotix.butterfly.database.dao.FullTripsClientsForMobile_dao;
import com.lanvotix.butterfly.database.dao.Hcf_dao;
import com.lanvotix.butterfly.database.dao.LocalBarcodedata_dao;
import com.lanvotix.butterfly.database.dao.Normalwate_dao;
import com.lanvotix.butterfly.database.dao.Role_dao;
import com.lanvotix.butterfly.database.dao.Route_dao;
import com.lanvotix.butterfly.database.dao.SubCenter_dao;
import com.lanvotix.butterfly.database.dao.TempBag_dao;
import com.lanvotix.butterfly.database.dao.Town_dao;
import com.lanvotix.butterfly.database.dao.TripName_dao;
import com.lanvotix.butterfly.database.dao.UnEndorsedData_dao;
import com.lanvotix.butterfly.database.dao.UnEndorsedTempData_dao;
import com.lanvotix.butterfly.database.dao.User_dao;
import com.lanvotix.butterfly.database.entities.Admin;
import com.lanvotix.butterfly.database.entities.Alldata;
import com.lanvotix.butterfly.database.entities.AssignDaysForMobile;
import com.lanvotix.butterfly.database.entities.Bag;
import com.lanvotix.butterfly.database.entities.BarcodeData;
import com.lanvotix.butterfly.database.entities.Blocked;
import com.lanvotix.butterfly.database.entities.District;
import com.lanvotix.butterfly.database.entities.GetFullRouteClientsForMobile;
import com.lanvotix.butterfly.database.entities.GetFullTripsClientsForMobile;
import com.lanvotix.butterfly.database.entities.HCF;
import com.lanvotix.butterfly.database.entities.LocalBarCode;
import com.lanvotix.butterfly.database.entities.Normalwaste;
import com.lanvotix.butterfly.database.entities.Role;
import com.lanvotix.butterfly.database.entities.Route;
import com.lanvotix.butterfly.database.entities.SubCenters;
import com.lanvotix.butterfly.database.entities.TempBag;
import com.lanvotix.butterfly.database.entities.Town;
import com.lanvotix.butterfly.database.entities.TripNames;
import com.lanvotix.butterfly.database.entities.UnEndorsedData;
import com.lanvotix.butterfly.database.entities.UnEndorsedTemData;
import com.lanvotix.butterfly.database.entities.User;
import com.lanvotix.butterfly.database.type_converters.DateConverter;
import com.lanvotix.butterfly.utils.Constants;

/**
 * Each listed entity becomes a table. Adding, removing or changing one needs a higher version,
 * because Room checks the stored schema identity when opening and throws if it changed under the
 * same number. With the destructive fallback, such an upgrade loses the rows of every table, not
 * only the changed one.
 */
@Database(entities = {Admin.class, Alldata.class, BarcodeData.class, UnEndorsedTemData.class, User.class, Role.class,
        Route.class, Normalwaste.class, Bag.class, District.class, Town.class, UnEndorsedData.class, HCF.class,
        TempBag.class, SubCenters.class, TripNames.class, GetFullRouteClientsForMobile.class,
        GetFullTripsClientsForMobile.class, AssignDaysForMobile.class, Blocked.class, LocalBarCode.class}, version = 8)
@TypeConverters(DateConverter.class)
public abstract class AppDatabase extends RoomDatabase {

    // Guarded by the class lock: both methods that touch it are synchronized, so two threads
    // asking at once still get the same instance.
    private static AppDatabase INSTANCE;

    // Room supplies the bodies of these abstract accessors when the database is built; each
    // returns a DAO that works against this database.
    public abstract Admin_dao admindao();

    public abstract User_dao userdao();

    public abstract Role_dao roledao();

    public abstract BlockDao getBlockedDao();

    public abstract District_dao districtdao();

    public abstract Route_dao routedao();

    public abstract Alldata_dao alldatadao();

    public abstract Barcodedata_dao barcodedata_dao();

    public abstract LocalBarcodedata_dao localbarcodedata_dao();

    public abstract UnEndorsedData_dao unEndorsedDatadao();

    public abstract UnEndorsedTempData_dao unEndorsedTempDatadao();

    public abstract Normalwate_dao normalwate_dao();

    public abstract SubCenter_dao subCenter_dao();

    public abstract Bag_dao bag_dao();

    public abstract TempBag_dao tempBag_dao();

    public abstract Town_dao town_dao();

    public abstract Hcf_dao hcf_dao();

    public abstract TripName_dao tripName_dao();

    public abstract AssignDaysForMobile_dao assignDaysForMobile_dao();

    public abstract FullTripsClientsForMobile_dao fullTripsClientsForMobile_dao();

    public abstract FullRouteClientsForMobile_dao fullRouteClientsForMobile_dao();

    /**
     * One instance, built from the application context. Main-thread queries are allowed because the
     * screens run their DAO calls on the main thread. There are no migrations, so an older schema
     * version is dropped and recreated.
     */
    public static synchronized AppDatabase getAppDatabase(Context context) {
        if (INSTANCE == null) {
            // The application context is kept instead of the caller's, so the long-lived instance
            // keeps no activity alive.
            INSTANCE = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, Constants.DATABASE_NAME)
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return INSTANCE;
    }

    /**
     * Only drops the shared reference; the database stays open for the services and screens that
     * still hold it.
     */
    public static synchronized void destroyInstance() {
        // Anything still holding the old instance keeps using it; only callers of getAppDatabase
        // after this point get a newly built one.
        INSTANCE = null;
    }
}
