package com.lanvotix.butterfly.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the mobile/login answer; isSuccess is a Boolean because LoginActivity tests it
 * directly, and data carries the facility user.
 */
public class Userresponse {

    /**
     * Boxed, so it is null when the key is absent. Unboxing null throws a NullPointerException.
     */
    @SerializedName("isSuccess")
    @Expose
    private Boolean isSuccess;
    @SerializedName("data")
    @Expose
    private Data data;
    @SerializedName("message")
    @Expose
    private String message;

    public Boolean getIsSuccess() {
        return isSuccess;
    }

    public Data getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

}
