/*
 * Serializable record of bag counts and weights per colour (blue, red, yellow, cyto, others,
 * white) with totals, a store date and time, and an ischecked flag. Every value except the flag is
 * a String, and each field has @Expose, a JSON key equal to its name, and a plain getter and
 * setter. The all-args constructor only copies its arguments; no method computes totals or checks
 * that a count or weight is numeric.
 */
package com.lanvotix.butterfly.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * All fields are Strings or a boolean, so Java serialization of an instance needs no extra
 * handling.
 */
public class Enrole implements Serializable {

    public void setBlueWeight(String blueWeight) {
        this.blueWeight = blueWeight;
    }

    public String getBlueWeight() {
        return blueWeight;
    }


    public void setBlueBag(String blueBag) {
        this.blueBag = blueBag;
    }


    public String getBlueBag() {
        return blueBag;
    }


    public void setYellowWeight(String yellowWeight) {
        this.yellowWeight = yellowWeight;
    }

    public String getYellowWeight() {
        return yellowWeight;
    }


    public void setWhiteWeight(String whiteWeight) {
        this.whiteWeight = whiteWeight;
    }

    public String getWhiteWeight() {
        return whiteWeight;
    }


    public void setWhiteBag(String whiteBag) {
        this.whiteBag = whiteBag;
    }


    public String getWhiteBag() {
        return whiteBag;
    }

    /**
     * Fields are declared between the accessors rather than at the top; Gson maps each one by its
     * key, so this placement does not change which key fills which field.
     */
    @Expose
    @SerializedName("blueWeight")
    private String blueWeight ;

    public void setCytoBag(String cytoBag) {
        this.cytoBag = cytoBag;
    }

    public String getCytoBag() {
        return cytoBag;
    }


    public void setRedBag(String redBag) {
        this.redBag = redBag;
    }

    public String getRedBag() {
        return redBag;
    }


    /**
     * totalBag is stored as given and is not updated when a colour count changes, so callers must
     * keep it in step.
     */
    public void setTotalBag(String totalBag) {
        this.totalBag = totalBag;
    }


    public String getTotalBag() {
        return totalBag;
    }


    public void setOthersBag(String othersBag) {
        this.othersBag = othersBag;
    }

    public String getOthersBag() {
        return othersBag;
    }




    @Expose
    @SerializedName("blueBag")
    private String blueBag ;

    public void setStoreTime(String storeTime) {
        this.storeTime = storeTime;
    }

    public String getStoreTime() {
        return storeTime;
    }


    public void setCytoWeight(String cytoWeight) {
        this.cytoWeight = cytoWeight;
    }

    public String getCytoWeight() {
        return cytoWeight;
    }


    public void setTotalWeight(String totalWeight) {
        this.totalWeight = totalWeight;
    }


    public String getTotalWeight() {
        return totalWeight;
    }


    public void setYellowBag(String yellowBag) {
        this.yellowBag = yellowBag;
    }

    public String getYellowBag() {
        return yellowBag;
    }


    public void setRedWeight(String redWeight) {
        this.redWeight = redWeight;
    }

    public String getRedWeight() {
        return redWeight;
    }


    public void setStoreDate(String storeDate) {
        this.storeDate = storeDate;
    }

    public String getStoreDate() {
        return storeDate;
    }


    public void setOthersWeight(String othersWeight) {
        this.othersWeight = othersWeight;
    }

    public String getOthersWeight() {
        return othersWeight;
    }

@Expose
@SerializedName("yellowBag")
private String yellowBag;
    /**
     * ischecked is a primitive boolean, so it reads false when its key is absent and, being
     * exposed, is written into JSON along with the measurements.
     */
    public boolean isIschecked() {
        return ischecked;
    }

    public void setIschecked(boolean ischecked) {
        this.ischecked = ischecked;
    }

    @Expose
    @SerializedName("redWeight")
    private String redWeight;

    @Expose
    @SerializedName("redBag")
    private String redBag;

    @Expose
    @SerializedName("yellowWeight")
    private String yellowWeight;



    @Expose
    @SerializedName("cytoBag")
    private String cytoBag;

    @Expose
    @SerializedName("cytoWeight")
    private String cytoWeight;


    @Expose
    @SerializedName("storeDate")
    private String storeDate;

    @Expose
    @SerializedName("othersBag")
    private String othersBag;

    @Expose
    @SerializedName("othersWeight")
    private String othersWeight;

    @Expose
    @SerializedName("whiteBag")
    private String whiteBag;

    @Expose
    @SerializedName("whiteWeight")
    private String whiteWeight;

    @Expose
    @SerializedName("storeTime")
    private String storeTime;

    /**
     * No relation to the per-colour values is enforced; for example blue "2.5" and red "1.0" do
     * not by themselves make totalWeight "3.5".
     */
    @Expose
    @SerializedName("totalWeight")
    private String totalWeight;

    @Expose
    @SerializedName("totalBag")
    private String totalBag;


    @Expose
    @SerializedName("ischecked")
    private boolean ischecked ;
    /**
     * All arguments but the last are Strings and the order is irregular: blue gives weight then
     * bag, but red, yellow, cyto, others and white give bag then weight, storeTime precedes
     * storeDate, and totalWeight precedes totalBag. A swapped pair still compiles, so match this
     * order exactly.
     */
    public Enrole(String blueWeight, String blueBag, String redBag, String redWeight, String yellowBag, String yellowWeight, String cytoBag, String cytoWeight, String othersBag, String othersWeight, String whiteBag, String whiteWeight, String storeTime, String storeDate, String totalWeight, String totalBag, boolean ischecked )
    {

        this.blueWeight = blueWeight;
        this.blueBag = blueBag;
        this.redBag = redBag;
        this.redWeight =redWeight;
        this.yellowBag = yellowBag;
        this.yellowWeight = yellowWeight;
        this.cytoBag = cytoBag;
        this.cytoWeight = cytoWeight;
        this.othersBag = othersBag;
        this.othersWeight = othersWeight;
        this.whiteBag = whiteBag;
        this.whiteWeight = whiteWeight;
        this.storeDate = storeDate;
        this.storeTime = storeTime;
        this.totalWeight = totalWeight;
        this.totalBag = totalBag;
        this.ischecked = ischecked;

    }

}
