package com.lanvotix.butterfly.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one entry of the blocked-client list; status is "block" or "unblock".
 */
public class BlockedUser {

    /**
     * clientId is kept as text. Gson leaves either field null if its key is missing.
     */
    @SerializedName("clientId")
    @Expose
    private String clientId;
    @SerializedName("status")
    @Expose
    private String status;

    public String getClientId() {
        return clientId;
    }

    public String getStatus() {
        return status;
    }

}
