package com.lanvotix.butterfly.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the mobileAccess answer; callers compare isSuccess with "false".
 */
public class AppStatus {

    /**
     * Kept as text, so callers test with a string comparison.
     */
    @SerializedName("isSuccess")
    @Expose
    private String isSuccess;

    public String getIsSuccess() {
        return isSuccess;
    }

}
