/*
 * Gson maps the districtName and districtId keys onto these fields; a key missing from the answer
 * leaves its field null.
 */
package com.lanvotix.butterfly.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one district of the mobile/getdistrictsformobile answer.
 */
public class Districts {

    @SerializedName("districtName")
    @Expose
    private String districtName;
    /**
     * Kept as text even if the server sends a number, since Gson's string reading accepts numeric
     * tokens.
     */
    @SerializedName("districtId")
    @Expose
    private String districtId;

    public String getDistrictName() {
        return districtName;
    }

    public String getDistrictId() {
        return districtId;
    }

}
