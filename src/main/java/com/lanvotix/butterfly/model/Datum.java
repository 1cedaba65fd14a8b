/*
 * Gson model for one record of bags and weights by colour category: seven Integer bag counts
 * (yellow, red, blue, white, cyto, others, empty) paired with seven Double weights, plus the
 * strings cTime and cbwtfDate. Every field has @Expose and a plain getter and setter, and no
 * method derives or checks a value, so totals and the match between a count and its weight are
 * left to callers.
 */
package com.lanvotix.butterfly.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

    /**
     * Counts use Integer and weights Double, so JSON such as {"redBag":3,"redWeight":1.5} yields
     * getRedBag() 3 and getRedWeight() 1.5 while every other bag and weight getter returns null.
     */
    @SerializedName("yellowBag")
    @Expose
    private Integer yellowBag;
    @SerializedName("redWeight")
    @Expose
    private Double redWeight;
    @SerializedName("blueWeight")
    @Expose
    private Double blueWeight;
    @SerializedName("redBag")
    @Expose
    private Integer redBag;
    @SerializedName("whiteWeight")
    @Expose
    private Double whiteWeight;
    @SerializedName("blueBag")
    @Expose
    private Integer blueBag;
    @SerializedName("cytoWeight")
    @Expose
    private Double cytoWeight;
    @SerializedName("whiteBag")
    @Expose
    private Integer whiteBag;
    @SerializedName("othersWeight")
    @Expose
    private Double othersWeight;
    @SerializedName("cytoBag")
    @Expose
    private Integer cytoBag;
    @SerializedName("emptyWeight")
    @Expose
    private Double emptyWeight;
    @SerializedName("othersBag")
    @Expose
    private Integer othersBag;
    @SerializedName("emptyBag")
    @Expose
    private Integer emptyBag;
    @SerializedName("yellowWeight")
    @Expose
    private Double yellowWeight;

    /**
     * cTime and cbwtfDate are kept as raw strings; nothing here parses or checks their format, so
     * callers must parse them and handle null.
     */
    @SerializedName("cTime")
    @Expose
    private String cTime;

    @SerializedName("cbwtfDate")
    @Expose
    private String cbwtfDate;

    /**
     * Returns the date string exactly as received, or null if the key was absent.
     */
    public String getCbwtfDate() {
        return cbwtfDate;
    }

    public void setCbwtfDate(String cbwtfDate) {
        this.cbwtfDate = cbwtfDate;
    }

    public String getcTime() {
        return cTime;
    }

    public void setcTime(String cTime) {
        this.cTime = cTime;
    }

    /**
     *
     * @return
     * The yellowWeight
     */
    public Double getYellowWeight() {
        // Returns the boxed value as stored; assigning it to a double when the key was missing
        // throws NullPointerException, so check for null first.
        return yellowWeight;
    }

    /**
     *
     * @param yellowWeight
     * The yellowWeight
     */
    public void setYellowWeight(Double yellowWeight) {
        // Passing null clears the value; Gson with default settings then leaves the key out when
        // serializing.
        this.yellowWeight = yellowWeight;
    }

    /**
     *
     * @return
     * The yellowBag
     */
    public Integer getYellowBag() {
        return yellowBag;
    }

    /**
     *
     * @param yellowBag
     * The yellowBag
     */
    public void setYellowBag(Integer yellowBag) {
        this.yellowBag = yellowBag;
    }

    /**
     *
     * @return
     * The redWeight
     */
    public Double getRedWeight() {
        return redWeight;
    }

    /**
     *
     * @param redWeight
     * The redWeight
     */
    public void setRedWeight(Double redWeight) {
        this.redWeight = redWeight;
    }

    /**
     *
     * @return
     * The redBag
     */
    public Integer getRedBag() {
        // A count of zero and an absent count differ here: zero comes back as 0, a missing key as
        // null.
        return redBag;
    }

    /**
     *
     * @param redBag
     * The redBag
     */
    public void setRedBag(Integer redBag) {
        this.redBag = redBag;
    }

    /**
     *
     * @return
     * The blueWeight
     */
    public Double getBlueWeight() {
        return blueWeight;
    }

    /**
     *
     * @param blueWeight
     * The blueWeight
     */
    public void setBlueWeight(Double blueWeight) {
        this.blueWeight = blueWeight;
    }

    /**
     *
     * @return
     * The blueBag
     */
    public Integer getBlueBag() {
        return blueBag;
    }

    /**
     *
     * @param blueBag
     * The blueBag
     */
    public void setBlueBag(Integer blueBag) {
        this.blueBag = blueBag;
    }

    /**
     *
     * @return
     * The whiteWeight
     */
    public Double getWhiteWeight() {
        return whiteWeight;
    }

    /**
     *
     * @param whiteWeight
     * The whiteWeight
     */
    public void setWhiteWeight(Double whiteWeight) {
        this.whiteWeight = whiteWeight;
    }

    /**
     *
     * @return
     * The whiteBag
     */
    public Integer getWhiteBag() {
        return whiteBag;
    }

    /**
     *
     * @param whiteBag
     * The whiteBag
     */
    public void setWhiteBag(Integer whiteBag) {
        this.whiteBag = whiteBag;
    }

    /**
     *
     * @return
     * The cytoWeight
     */
    public Double getCytoWeight() {
        // Like the other weights, this carries no unit or rounding; the value is whatever number
        // the JSON held.
        return cytoWeight;
    }

    /**
     *
     * @param cytoWeight
     * The cytoWeight
     */
    public void setCytoWeight(Double cytoWeight) {
        this.cytoWeight = cytoWeight;
    }

    /**
     *
     * @return
     * The cytoBag
     */
    public Integer getCytoBag() {
        return cytoBag;
    }

    /**
     *
     * @param cytoBag
     * The cytoBag
     */
    public void setCytoBag(Integer cytoBag) {
        this.cytoBag = cytoBag;
    }

    /**
     *
     * @return
     * The othersWeight
     */
    public Double getOthersWeight() {
        return othersWeight;
    }

    /**
     *
     * @param othersWeight
     * The othersWeight
     */
    public void setOthersWeight(Double othersWeight) {
        this.othersWeight = othersWeight;
    }

    /**
     *
     * @return
     * The othersBag
     */
    public Integer getOthersBag() {
        // Summing counts across categories, for example 2 yellow plus 3 red with the rest null,
        // must skip or zero the nulls to reach 5.
        return othersBag;
    }

    /**
     *
     * @param othersBag
     * The othersBag
     */
    public void setOthersBag(Integer othersBag) {
        this.othersBag = othersBag;
    }

    /**
     *
     * @return
     * The emptyWeight
     */
    public Double getEmptyWeight() {
        return emptyWeight;
    }

    /**
     *
     * @param emptyWeight
     * The emptyWeight
     */
    public void setEmptyWeight(Double emptyWeight) {
        this.emptyWeight = emptyWeight;
    }

    /**
     *
     * @return
     * The emptyBag
     */
    public Integer getEmptyBag() {
        // emptyBag and emptyWeight follow the same null rules as the colour categories; no code
        // here ties them to each other.
        return emptyBag;
    }

    /**
     *
     * @param emptyBag
     * The emptyBag
     */
    public void setEmptyBag(Integer emptyBag) {
        this.emptyBag = emptyBag;
    }

}
