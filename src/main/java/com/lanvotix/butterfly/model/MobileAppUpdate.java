package com.lanvotix.butterfly.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the app update answer; version is compared with the installed version code.
 */
public class MobileAppUpdate {

    /**
     * Boxed, so it stays null when the answer has no version key.
     */
    @SerializedName("version")
    @Expose
    private Integer version;
    @SerializedName("url")
    @Expose
    private String url;

    public Integer getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }

}
