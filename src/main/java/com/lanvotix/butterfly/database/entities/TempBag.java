package com.lanvotix.butterfly.database.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity
public class TempBag implements Serializable {
    @PrimaryKey(autoGenerate = true)
    @NonNull
    private int id;


    @ColumnInfo(name = "completebarcode")
    private String completebarcode = "";


    @ColumnInfo(name = "colourcode")
    private String colourcode = "";

    @ColumnInfo(name = "weight")
    private String weight = "";

    @ColumnInfo(name = "barcode")
    private String barcode = "";

    @ColumnInfo(name = "mode")
    private String mode = "";


    @ColumnInfo(name = "subcenter")
    private String subcenter = "";

    @ColumnInfo(name = "selectedrole")
    private String selectedrole = "";


    /**
     * The only String field without an empty-string default. The constructor assigns every String
     * field anyway, so a null argument leaves any of them null alike.
     */
    @ColumnInfo(name = "tempsubcenter")
    private String tempsubcenter;


    @ColumnInfo(name = "tempbarcode")
    private String tempbarcode = "";

    /**
     * The argument order is not the field order: colourcode, weight, barcode and mode come first,
     * then completebarcode, subcenter, selectedrole, tempsubcenter and tempbarcode. All are
     * Strings, so a misordered call still compiles. The order also differs from Bag's constructor.
     */
    public TempBag(String colourcode, String weight, String barcode, String mode,
                   String completebarcode, String subcenter, String selectedrole, String tempsubcenter, String tempbarcode) {


        this.colourcode = colourcode;
        this.weight = weight;
        this.barcode = barcode;
        this.mode = mode;
        this.completebarcode = completebarcode;
        this.subcenter = subcenter;
        this.selectedrole = selectedrole;
        this.tempsubcenter = tempsubcenter;
        this.tempbarcode = tempbarcode;
    }

    /**
     * tempbarcode and tempsubcenter have getters only, so they can be set only through the
     * constructor.
     */
    public String getTempbarcode() {
        return tempbarcode;
    }

    public String getSelectedrole() {
        return selectedrole;
    }

    public void setSelectedrole(String selectedrole) {
        this.selectedrole = selectedrole;
    }

    public String getSubcenter() {
        return subcenter;
    }

    public void setSubcenter(String subcenter) {
        this.subcenter = subcenter;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCompletebarcode() {
        return completebarcode;
    }

    public void setCompletebarcode(String completebarcode) {
        this.completebarcode = completebarcode;
    }

    public String getColourcode() {
        return colourcode;
    }

    public void setColourcode(String colourcode) {
        this.colourcode = colourcode;
    }

    public String getTempsubcenter() {
        return tempsubcenter;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }


}
