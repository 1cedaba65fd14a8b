/*
 * Gson model for a user record with string and integer identifiers plus a data URL. facilityId has
 * a getter but no setter, so only JSON fills it.
 */
package com.lanvotix.butterfly.model;

import com.google.gson.annotations.SerializedName;

public class Data {
    @SerializedName("dataUrl")
    private String dataUrl;

    @SerializedName("facilityId")
    private String facilityId;

    @SerializedName("code")
    private String code;

    @SerializedName("town")
    private String town;

    /**
     * roleId and userId are boxed and stay null when their keys are absent; unboxing them to int
     * then throws NullPointerException.
     */
    @SerializedName("roleId")
    private Integer roleId;

    @SerializedName("name")
    private String name;

    @SerializedName("userId")
    private Integer userId;

    public String getDataUrl() {
        return dataUrl;
    }

    public void setDataUrl(String dataUrl) {
        this.dataUrl = dataUrl;
    }

    public String getFacilityId() {
        return facilityId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public String getTown() {
        return town;
    }

    public void setRoleId(Integer roleId) {
        this.roleId = roleId;
    }

    public Integer getRoleId() {
        return roleId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getUserId() {
        return userId;
    }

}
