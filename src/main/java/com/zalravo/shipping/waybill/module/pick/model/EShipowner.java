/*
 * Parcelable value object for one shipowner row, carried as the "Shipowner" extra in the picker's
 * result intent. writeToParcel writes the five string fields in a fixed order, and the Parcel
 * constructor reads them back in that same order. Adding or reordering a field therefore means
 * changing both places together. CREATOR is the static hook Android uses to rebuild instances and
 * arrays.
 */
package com.zalravo.shipping.waybill.module.pick.model;

import android.os.Parcel;
import android.os.Parcelable;

public class EShipowner implements Parcelable {
    String relId;
    String shipOwnerId;
    String userName;
    String mobile;
    String addTime;

    /**
     * getName, getPhone and getTime return the same fields as getUserName, getMobile and
     * getAddTime, so each of those fields has two getters.
     */
    public String getName() {
        return userName;
    }

    public String getPhone() {
        return mobile;
    }

    public String getTime() {
        return addTime;
    }

    public String getRelId() {
        return relId;
    }

    public void setRelId(String relId) {
        this.relId = relId;
    }

    public String getShipOwnerId() {
        return shipOwnerId;
    }

    public void setShipOwnerId(String shipOwnerId) {
        this.shipOwnerId = shipOwnerId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    @Override
    public int describeContents() {
        // Zero says the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.relId);
        dest.writeString(this.shipOwnerId);
        dest.writeString(this.userName);
        dest.writeString(this.mobile);
        dest.writeString(this.addTime);
    }

    public EShipowner() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; if the two orders differ, values land in
     * the wrong fields without any error.
     */
    protected EShipowner(Parcel in) {
        this.relId = in.readString();
        this.shipOwnerId = in.readString();
        this.userName = in.readString();
        this.mobile = in.readString();
        this.addTime = in.readString();
    }

    public static final Parcelable.Creator<EShipowner> CREATOR = new Parcelable.Creator<EShipowner>() {
        @Override
        public EShipowner createFromParcel(Parcel source) {
            return new EShipowner(source);
        }

        @Override
        public EShipowner[] newArray(int size) {
            return new EShipowner[size];
        }
    };
}
