/*
 * Gson fills name, hcfId and code from the JSON keys of the same names; each getter returns null
 * when its key is absent from the reply.
 */
package com.lanvotix.butterfly.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one sub-centre of the mobile/getsubcentresformobile answer.
 */
public class SubCenter {

    @SerializedName("name")
    @Expose
    private String name;
    /**
     * hcfId is kept as a String.
     */
    @SerializedName("hcfId")
    @Expose
    private String hcfId;
    @SerializedName("code")
    @Expose
    private String code;

    public String getName() {
        return name;
    }

    public String getHcfId() {
        return hcfId;
    }

    public String getCode() {
        return code;
    }

}
