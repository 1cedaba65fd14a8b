package com.lanvotix.butterfly;

import android.app.Application;

/**
 * The app's Application. checkforclear is shared between EndorseActivity and
 * EndorsestatusAdaptor; it starts as "true" so the adaptor can compare it before anything sets it.
 */
public class MyApplication extends Application {

    /**
     * Held only in memory, so a new process starts again at "true".
     */
    private String checkforclear = "true";

    public String getCheckforclear() {
        return checkforclear;
    }

    public void setCheckforclear(String checkforclear) {
        this.checkforclear = checkforclear;
    }
}
