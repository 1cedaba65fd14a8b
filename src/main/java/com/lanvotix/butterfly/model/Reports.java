/*
 * Gson fills categoryName, clientId, clientName, town and the data list from matching JSON keys;
 * nothing here checks or converts them.
 */
package com.lanvotix.butterfly.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the ReportCBWTF/GetHcfDate answer: the HCF and its collections of the day.
 */
public class Reports {

    @SerializedName("categoryName")
    @Expose
    private String categoryName;
    @SerializedName("clientId")
    @Expose
    private String clientId;
    @SerializedName("clientName")
    @Expose
    private String clientName;
    @SerializedName("town")
    @Expose
    private String town;
    /**
     * Null when the answer has no data key, and the getter returns the same list Gson built, so
     * changes to it alter this report.
     */
    @SerializedName("data")
    @Expose
    private List<Datum> data;

    public String getCategoryName() {
        return categoryName;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientName() {
        return clientName;
    }

    public String getTown() {
        return town;
    }

    public List<Datum> getData() {
        return data;
    }

}
