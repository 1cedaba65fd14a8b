package com.lanvotix.butterfly.testpkg;

import android.app.IntentService;
import android.content.Intent;

import com.lanvotix.butterfly.database.AppDatabase;

/**
 * IntentService whose onHandleIntent does nothing with the intent it receives.
 */
public class ServiceIntent extends IntentService {


    AppDatabase db;

    /**
     * Calls the super IntentService(String) constructor with a name for the worker thread.
     */
    public ServiceIntent() {
        super("ServiceIntent");
    }


    /**
     * Opens the database on the first call and returns the cached instance afterwards.
     */
    public AppDatabase getdb() {
        if (db == null) {
            db = AppDatabase.getAppDatabase(ServiceIntent.this);

        }
        return db;
    }
    /**
     * The IntentService calls this method from the default worker thread with
     * the intent that started the service. When this method returns, IntentService
     * stops the service, as appropriate.
     */
    @Override
    protected void onHandleIntent(Intent intent) {

    }
}
