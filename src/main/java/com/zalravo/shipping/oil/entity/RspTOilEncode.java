/*
 * Pairs a response string with a Bitmap; both are set and read through plain accessors.
 */
package com.zalravo.shipping.oil.entity;

import android.graphics.Bitmap;

import com.zalravo.comm.http.entity.ResultData;

public class RspTOilEncode extends ResultData {
    String data;
    Bitmap bitmap;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getData() {
        return data;
    }

    /**
     * Stores the bitmap reference as passed; this class never copies or recycles it.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setData(String data) {
        this.data = data;
    }
}
