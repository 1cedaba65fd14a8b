package com.lanvotix.butterfly.model;

import java.util.Date;

/**
 * One row of the history lists: the collection date-time, the HCF name and the time as "HH:mm".
 */
public class History {

    private Date dd;
    private String name;
    private String time;

    /**
     * time is stored as given. Nothing here checks that it agrees with dd.
     */
    public History(Date dd, String name, String time) {
        this.dd = dd;
        this.name = name;
        this.time = time;
    }

    /**
     * Returns the stored Date itself, so a caller changing it changes this row.
     */
    public Date getDd() {
        return dd;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

}
