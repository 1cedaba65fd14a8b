/*
 * Gson maps routeName and routeId onto the two fields; an absent key leaves its field null, so
 * callers reading them must allow for null.
 */
package com.lanvotix.butterfly.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one route of the mobile/getroutesformobile answer.
 */
public class Routes {

    @SerializedName("routeName")
    @Expose
    private String routeName;
    @SerializedName("routeId")
    @Expose
    private String routeId;

    public String getRouteName() {
        return routeName;
    }

    public String getRouteId() {
        return routeId;
    }

}
