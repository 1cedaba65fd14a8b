/*
 * Gson maps the answer's isSuccess, message and messageNew keys onto these fields, with no other
 * processing.
 */
package com.lanvotix.butterfly.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the mobile/ReceiveBag answer; callers compare isSuccess with "true".
 */
public class Bagresponse {

    /**
     * Held as text, so a JSON boolean or string both arrive as characters, and an absent key
     * leaves null.
     */
    @SerializedName("isSuccess")
    @Expose
    private String isSuccess;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("messageNew")
    @Expose
    private String messageNew;

    public String getIsSuccess() {
        return isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public String getMessageNew() {
        return messageNew;
    }

}
