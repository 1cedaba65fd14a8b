/*
 * Holds two strings that Gson reads from the JSON keys validUpTo and accessPermission; with no
 * setters or constructor, values arrive only through deserialization.
 */
package com.lanvotix.butterfly.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckSoSSattus {

    @SerializedName("validUpTo")
    @Expose
    private String validUpTo;
    @SerializedName("accessPermission")
    @Expose
    private String accessPermission;

    public String getAccessPermission() {
        return accessPermission;
    }


    public String getValidUpTo() {
        return validUpTo;
    }


}
