/*
 * Gson model for one client record: six string fields, each mapped to a JSON key and exposed
 * through a getter and setter. No method checks or converts its input, so every value, including
 * null, is stored and returned as given.
 */
package com.lanvotix.butterfly.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Clients {

    /**
     * The JSON key is spelled cordinates, so changing this annotation value would stop existing
     * payloads that use that spelling from filling the field.
     */
    @SerializedName("cordinates")
    @Expose
    private String cordinates;
    @SerializedName("clientId")
    @Expose
    private String clientId;
    @SerializedName("districtId")
    @Expose
    private String districtId;
    @SerializedName("routeId")
    @Expose
    private String routeId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("townId")
    @Expose
    private String townId;

    public String getCordinates() {
        return cordinates;
    }


    /**
     * The parameter is spelled coordinates while the field and key are cordinates; both hold the
     * same value.
     */
    public void setCordinates(String coordinates) {
        this.cordinates = coordinates;
    }
    /**
     *
     * @param clientId
     * The clientId
     */
    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    /**
     *
     * @return
     * The clientId
     */
    public String getClientId() {
        return clientId;
    }

    /**
     *
     * @param districtId
     * The districtId
     */
    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    /**
     *
     * @return
     * The districtId
     */
    public String getDistrictId() {
        return districtId;
    }

    /**
     *
     * @param routeId
     * The routeId
     */
    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    /**
     *
     * @return
     * The routeId
     */
    public String getRouteId() {
        return routeId;
    }

    /**
     *
     * @param name
     * The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     *
     * @return
     * The name
     */
    public String getName() {
        return name;
    }

    /**
     *
     * @param townId
     * The townId
     */
    public void setTownId(String townId) {
        this.townId = townId;
    }

    /**
     *
     * @return
     * The townId
     */
    public String getTownId() {
        return townId;
    }

}
