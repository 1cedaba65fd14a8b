package com.lanvotix.butterfly.database.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class UnEndorsedData implements Parcelable {
    /**
     * Generated by Room on insert and left at 0 by the public constructor. It is carried through
     * parcels, so a parcelled copy keeps its database id.
     */
    @PrimaryKey(autoGenerate = true)
    @NonNull
    private int id;

    @ColumnInfo(name = "clientId")
    private String clientId = "";

    @ColumnInfo(name = "collectionDate")
    private String collectionDate = "";

    @ColumnInfo(name = "collectionTime")
    private String collectionTime = "";


    @ColumnInfo(name = "endorsedDate")
    private String endorsedDate = "";


    @ColumnInfo(name = "endorsedTime")
    private String endorsedTime = "";


    public UnEndorsedData(String clientId, String collectionDate, String collectionTime, String endorsedDate,
                          String endorsedTime) {
        this.clientId = clientId;
        this.collectionDate = collectionDate;
        this.collectionTime = collectionTime;
        this.endorsedDate = endorsedDate;
        this.endorsedTime = endorsedTime;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getCollectionDate() {
        return collectionDate;
    }

    public void setCollectionDate(String collectionDate) {
        this.collectionDate = collectionDate;
    }

    public String getCollectionTime() {
        return collectionTime;
    }

    public void setCollectionTime(String collectionTime) {
        this.collectionTime = collectionTime;
    }

    public String getEndorsedDate() {
        return endorsedDate;
    }

    public void setEndorsedDate(String endorsedDate) {
        this.endorsedDate = endorsedDate;
    }

    public String getEndorsedTime() {
        return endorsedTime;
    }

    public void setEndorsedTime(String endorsedTime) {
        this.endorsedTime = endorsedTime;
    }

    /**
     * Must read fields in exactly the order writeToParcel writes them: one int, then clientId,
     * collectionDate, collectionTime, endorsedDate and endorsedTime. Reordering or adding a field
     * on only one side shifts every later value.
     */
    protected UnEndorsedData(Parcel in) {
        id = in.readInt();
        clientId = in.readString();
        collectionDate = in.readString();
        collectionTime = in.readString();
        endorsedDate = in.readString();
        endorsedTime = in.readString();
    }

    /**
     * Writes the id first, then the five strings. Parcel.writeString accepts null, and readString
     * gives null back for it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(clientId);
        dest.writeString(collectionDate);
        dest.writeString(collectionTime);
        dest.writeString(endorsedDate);
        dest.writeString(endorsedTime);
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field, which must be named CREATOR, to rebuild instances when
     * unparcelling. newArray returns an array of nulls for the framework to fill.
     */
    public static final Creator<UnEndorsedData> CREATOR = new Creator<UnEndorsedData>() {
        @Override
        public UnEndorsedData createFromParcel(Parcel in) {
            return new UnEndorsedData(in);
        }

        @Override
        public UnEndorsedData[] newArray(int size) {
            return new UnEndorsedData[size];
        }
    };
}
