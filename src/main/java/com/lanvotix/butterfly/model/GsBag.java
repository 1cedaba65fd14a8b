/*
 * Plain holder for one bag colour entry: three descriptive strings, a bag count and a weight, set
 * through the constructor or setters with no checks.
 */
package com.lanvotix.butterfly.model;

public class GsBag  {

    String colorname ;

    public String getColorname() {
        return colorname;
    }

    public void setColorname(String colorname) {
        this.colorname = colorname;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getColorcode() {
        return colorcode;
    }

    public void setColorcode(String colorcode) {
        this.colorcode = colorcode;
    }

    public int getBagcount() {
        return bagcount;
    }

    public void setBagcount(int bagcount) {
        this.bagcount = bagcount;
    }

    public Double getWeight() {
        return weight;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }

    String color ;

    String colorcode;
    int bagcount;

    /**
     * weight is a boxed Double and may be null, unlike the int bagcount, which defaults to 0;
     * unboxing a null weight throws.
     */
    Double weight ;



    /**
     * The first three arguments are all Strings, so colorname, color and colorcode must be passed
     * in that order.
     */
    public GsBag(String colorname,String color, String colorcode, int bagcount, Double weight)

    {
        this.colorname = colorname;
        this.color = color;
        this.colorcode = colorcode;
        this.bagcount = bagcount;
        this.weight = weight;
    }

}
