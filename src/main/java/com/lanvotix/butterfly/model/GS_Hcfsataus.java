/*
 * Holds one client entry for a list: name, ids, coordinates, an optional subcenter code, a status
 * flag and a position. Two constructors fill the same fields from differently ordered arguments,
 * and two getters replace missing values with defaults and write the default back into the field.
 */
package com.lanvotix.butterfly.model;

public class GS_Hcfsataus {
    private String count;
    private String townID,routeID;
    private String coordinates;

    public void setClientID(String clientID) {
        this.clientID = clientID;
    }

    private String name,clientID;
    private String subcentercode;
    /**
     * status and pos are package-private, so code in the same package can read or change them
     * without the accessors.
     */
    boolean status = false ;
    int pos;

    /**
     * Here clientID is the second argument and subcentercode stays null, which getSubcentercode
     * later turns into an empty string.
     */
    public GS_Hcfsataus(String name, String clientID, boolean status, String townID, String routeID, int pos, String coordinates )
    {
        this.name = name;
        this.clientID = clientID;
        this.status = status;
        this.townID  = townID;
        this.routeID = routeID;
        this.pos = pos;
        this.coordinates = coordinates;

    }
    /**
     * The second argument is now subcentercode and clientID moves to the end; count is set by
     * neither constructor and stays null until setCount.
     */
    public GS_Hcfsataus(String name, String subcentercode, boolean status, String townID, String routeID, int pos, String coordinates , String clientID)
    {
        this.name = name;
        this.clientID = clientID;
        this.status = status;
        this.townID  = townID;
        this.routeID = routeID;
        this.pos = pos;
        this.subcentercode = subcentercode;
        this.coordinates = coordinates;

    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public String getSubcentercode() {
        if (subcentercode==  null)
        {
            subcentercode = "";
        }
        return subcentercode;
    }

    public void setSubcentercode(String subcentercode) {
        this.subcentercode = subcentercode;
    }

    /**
     * A value of "," or "" is replaced by "00.00,00.00" and stored, so later calls see the
     * default; coordinates must not be null here since equals is called on it.
     */
    public String getCoordinates() {
        if (coordinates.equals(",")||coordinates.equals(""))
        {
            coordinates= "00.00,00.00";
        }

        return coordinates;
    }

    public void setCoordinates(String coordinates) {
        this.coordinates = coordinates;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getTownID() {
        return townID;
    }

    public void setTownID(String townID) {
        this.townID = townID;
    }

    public String getRouteID() {
        return routeID;
    }

    public void setRouteID(String routeID) {
        this.routeID = routeID;
    }

    public String  getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getClientID() {
        return clientID;
    }



    public boolean   isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
