/*
 * Gson fills the single field from the JSON key "message"; getMessage returns null when the reply
 * has no such key.
 */
package com.lanvotix.butterfly.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the mobile/hcfLocation answer.
 */
public class Setlocationmodel {

    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }

}
