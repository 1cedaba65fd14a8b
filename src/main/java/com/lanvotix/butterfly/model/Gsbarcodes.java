/*
 * Plain holder pairing a barcode with its colour code, a primitive double weight and a subcenter
 * string; values are stored as given with no validation.
 */
package com.lanvotix.butterfly.model;

public class Gsbarcodes {



    public String getColorcode() {
        return colorcode;
    }

    public void setColorcode(String colorcode) {
        this.colorcode = colorcode;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public double getWeight() {
        return weight;
    }



    /**
     * Three String arguments surround the weight, so colorcode, barcode and subcenter must not be
     * swapped, since the compiler will not catch it.
     */
    public Gsbarcodes(String colorcode, String barcode, double weight, String subcenter)
    {
        this.colorcode = colorcode;
        this.barcode = barcode;
        this.weight = weight;
        this.subcenter = subcenter ;
    }


    public void setWeight(double weight) {
        this.weight = weight;
    }


    public String getSubcenter() {
        return subcenter;
    }

    public void setSubcenter(String subcenter) {
        this.subcenter = subcenter;
    }

    String  colorcode ;
    String barcode ;
    double weight ;
    String subcenter;

}
