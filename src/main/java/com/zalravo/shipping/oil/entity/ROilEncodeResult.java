/*
 * Holds a payment result: order and payment trade numbers, title, customer, merchant, POS name,
 * amounts, time, a numeric state and a result text. It is Parcelable so it can be passed between
 * Android components. The Parcel constructor and writeToParcel must handle the same thirteen
 * fields in the same order. isPaySuccess turns the numeric state into a boolean.
 */
package com.zalravo.shipping.oil.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalravo.comm.http.entity.ResultData;

public class ROilEncodeResult extends ResultData implements Parcelable {

    private String orderTradeNo;
    private String payTradeNo;
    private String title;
    private String customerName;
    private String merchantName;
    private String posName;
    private String money;
    private String leftMoney;
    private String payTime;
    /**
     * An int, so a missing value reads as 0, which isPaySuccess treats as not paid.
     */
    private int payState;
    private String payResult;
    private String totalMoney;
    private String discountMoney;

    public int getPayState() {
        return payState;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public String getDiscountMoney() {
        return discountMoney;
    }

    public String getOrderTradeNo() {
        return orderTradeNo;
    }

    public void setOrderTradeNo(String orderTradeNo) {
        this.orderTradeNo = orderTradeNo;
    }

    public String getPayTradeNo() {
        return payTradeNo;
    }

    public void setPayTradeNo(String payTradeNo) {
        this.payTradeNo = payTradeNo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getPosName() {
        return posName;
    }

    public void setPosName(String posName) {
        this.posName = posName;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getLeftMoney() {
        return leftMoney;
    }

    public void setLeftMoney(String leftMoney) {
        this.leftMoney = leftMoney;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setPayState(int payState) {
        this.payState = payState;
    }

    public boolean isPaySuccess() {
        // Only state 2 counts as paid; 0, 1 or any other number gives false.
        return 2 == payState;
    }

    public String getPayResult() {
        return payResult;
    }

    public void setPayResult(String payResult) {
        this.payResult = payResult;
    }

    /**
     * Constructor for normal creation. The Parcel constructor is reached through CREATOR.
     */
    public ROilEncodeResult() {

    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A new field must go in at
     * the same position in both methods, or every later value shifts into the wrong field.
     */
    protected ROilEncodeResult(Parcel in) {
        orderTradeNo = in.readString();
        payTradeNo = in.readString();
        title = in.readString();
        customerName = in.readString();
        merchantName = in.readString();
        posName = in.readString();
        money = in.readString();
        leftMoney = in.readString();
        payTime = in.readString();
        // payState is tenth, between payTime and payResult, and is the only int in the stream, so
        // readInt must stay at this position.
        payState = in.readInt();
        payResult = in.readString();
        totalMoney = in.readString();
        discountMoney = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderTradeNo);
        dest.writeString(payTradeNo);
        dest.writeString(title);
        dest.writeString(customerName);
        dest.writeString(merchantName);
        dest.writeString(posName);
        dest.writeString(money);
        dest.writeString(leftMoney);
        dest.writeString(payTime);
        dest.writeInt(payState);
        dest.writeString(payResult);
        dest.writeString(totalMoney);
        dest.writeString(discountMoney);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

    /**
     * The static Creator that Android uses to rebuild the object from a Parcel and to allocate
     * typed arrays of it.
     */
    public static final Creator<ROilEncodeResult> CREATOR = new Creator<ROilEncodeResult>() {
        @Override
        public ROilEncodeResult createFromParcel(Parcel in) {
            return new ROilEncodeResult(in);
        }

        @Override
        public ROilEncodeResult[] newArray(int size) {
            return new ROilEncodeResult[size];
        }
    };
}
