package com.lanvotix.butterfly.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the Masters/GetDateTime answer; data is the server's date-time text.
 */
public class Servertime {

    /**
     * This is text here, unlike the Boolean isSuccess in Userresponse.
     */
    @SerializedName("isSuccess")
    @Expose
    private String isSuccess;
    /**
     * Utils.isrighttime parses Constants.SERVERTIME with "yyyy-MM-dd HH:mm", so nothing after the
     * minutes counts.
     */
    @SerializedName("data")
    @Expose
    private String data;

    public String getIsSuccess() {
        return isSuccess;
    }

    public String getData() {
        return data;
    }

}
