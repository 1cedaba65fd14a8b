package com.lanvotix.butterfly.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the endorsement upload answer; callers compare isSuccess with "true".
 */
public class Endrose {

    /**
     * The flag is text compared with "true". The fields stay null if their keys are absent.
     */
    @SerializedName("isSuccess")
    @Expose
    private String isSuccess;
    @SerializedName("message")
    @Expose
    private String message;

    public String getIsSuccess() {
        return isSuccess;
    }

    public String getMessage() {
        return message;
    }

}
