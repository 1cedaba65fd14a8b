/*
 * Gson fills isSuccess and message from the same-named JSON keys; isSuccess is kept as a String,
 * so it holds the reply's text, not a parsed Boolean.
 */
package com.lanvotix.butterfly.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the Excel upload answer.
 */
public class UploadExcelFileModel {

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
