/*
 * Holds one date-range choice (a month, a start day and an end day) plus a type string, all as
 * strings. It is Parcelable, so it can travel between Android components in a Bundle or Intent.
 * The parcel constructor must read the fields in the same order that writeToParcel writes them:
 * type, month, start day, end day.
 */
package com.zalravo.shipping.waybill.module.billManagement.view;

import android.os.Parcel;
import android.os.Parcelable;

public class RxDateSelect implements Parcelable {

    /**
     * Android finds the static CREATOR field when rebuilding the object. createFromParcel hands
     * the parcel to the protected constructor, and newArray only allocates an array of nulls.
     */
    public static final Creator<RxDateSelect> CREATOR = new Creator<RxDateSelect>() {
        @Override
        public RxDateSelect createFromParcel(Parcel source) {
            return new RxDateSelect(source);
        }

        @Override
        public RxDateSelect[] newArray(int size) {
            return new RxDateSelect[size];
        }
    };

    /**
     * 选择的日期：月
     */
    private String selectMonth;
    /**
     * 选择的日期：开始日
     */
    private String selectDayStart;
    /**
     * 选择的日期：结束日
     */
    private String selectDayEnd;
    /**
     * 期号
     */
    private String type;

    public RxDateSelect() {

    }

    /**
     * The read order is type, month, start, end, not the order the fields are declared in.
     * Reordering either this method or writeToParcel alone would put values into the wrong fields.
     */
    protected RxDateSelect(Parcel in) {
        this.type = in.readString();
        this.selectMonth = in.readString();
        this.selectDayStart = in.readString();
        this.selectDayEnd = in.readString();
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSelectMonth() {
        return selectMonth;
    }

    public void setSelectMonth(String selectMonth) {
        this.selectMonth = selectMonth;
    }

    public String getSelectDayStart() {
        return selectDayStart;
    }

    public void setSelectDayStart(String selectDayStart) {
        this.selectDayStart = selectDayStart;
    }

    public String getSelectDayEnd() {
        return selectDayEnd;
    }

    public void setSelectDayEnd(String selectDayEnd) {
        this.selectDayEnd = selectDayEnd;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.selectMonth);
        dest.writeString(this.selectDayStart);
        dest.writeString(this.selectDayEnd);
    }

    @Override
    public int describeContents() {
        // Returns 0 because only plain strings are written and no file descriptors.
        return 0;
    }
}
