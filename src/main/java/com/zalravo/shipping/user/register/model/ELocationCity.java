/*
 * Area result of the address lookup: province, city and area codes with their names, plus
 * longitude and latitude. The model fills the coordinates from the device fix after the reply
 * arrives, and getName joins the names.
 */
package com.zalravo.shipping.user.register.model;

import android.text.TextUtils;

import com.zalravo.comm.http.entity.ResultData;

public class ELocationCity extends ResultData {

    String areaCode;
    String proNm;
    String proCode;
    String cityCode;
    String cityNm;
    String areaNm;
    String longitude;
    String latitude;

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getProNm() {
        return proNm;
    }

    public String getProCode() {
        return proCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCityNm() {
        return cityNm;
    }

    public String getAreaNm() {
        return areaNm;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setProNm(String proNm) {
        this.proNm = proNm;
    }

    public void setProCode(String proCode) {
        this.proCode = proCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityNm(String cityNm) {
        this.cityNm = cityNm;
    }

    public void setAreaNm(String areaNm) {
        this.areaNm = areaNm;
    }

    /**
     * Appends each non-empty name; province and city are followed by a space, but area is not. For
     * example, province P, city C and an empty area give "P C " with a trailing space, and all
     * names empty give an empty string.
     */
    public String getName() {
        // 20 is only a starting capacity; longer names make the builder grow.
        StringBuilder builder = new StringBuilder(20);
        if (!TextUtils.isEmpty(proNm)) {
            builder.append(proNm);
            builder.append(" ");
        }
        if (!TextUtils.isEmpty(cityNm)) {
            builder.append(cityNm);
            builder.append(" ");
        }
        if (!TextUtils.isEmpty(areaNm)) {
            builder.append(areaNm);
        }
        return builder.toString();
    }
}
