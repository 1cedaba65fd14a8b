/*
 * Gson model for a route entry with town and district identifiers and names, all strings mapped to
 * JSON keys of the same names. It can be built through the all-args constructor or filled by Gson,
 * and each field has a plain getter and setter that store and return values unchanged.
 */
package com.lanvotix.butterfly.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RouteDetail {



    @SerializedName("townName")
    @Expose
    private String townName;

    @SerializedName("routeId")
    @Expose
    private String routeId;
    @SerializedName("districtId")
    @Expose
    private String districtId;
    @SerializedName("townId")
    @Expose
    private String townId;
    @SerializedName("routeName")
    @Expose
    private String routeName;

    /**
     * All five arguments are Strings, so the order townName, routeId, districtId, townId,
     * routeName must be kept; a swap compiles. Gson does not call this constructor when
     * deserializing, since the class has no no-argument constructor, so parsed fields come only
     * from JSON keys.
     */
    public RouteDetail(String townName,String routeId,String districtId,String townId,String routeName )
    {
        this.townName = townName;
        this.routeId = routeId;
        this.districtId = districtId;
        this.townId  = townId;
        this.routeName = routeName;

    }

    /**
     *
     * @param townName
     * The townName
     */
    public void setTownName(String townName) {
        this.townName = townName;
    }

    /**
     *
     * @return
     * The townName
     */
    public String getTownName() {
        return townName;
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

    /**
     *
     * @param routeName
     * The routeName
     */
    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    /**
     *
     * @return
     * The routeName
     */
    public String getRouteName() {
        return routeName;
    }



}
