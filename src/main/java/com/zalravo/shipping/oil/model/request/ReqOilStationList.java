/*
 * Lists fuel stations with paging and filters, all set through setters and sent as fields. The
 * filters are search distance, sort order, position, comma-separated fuel keys, and an optional
 * chosen province, city and district. getPath picks the endpoint at send time from the inherited
 * code field. That lets the same object query either the favorites list or the ship station list.
 */
package com.zalravo.shipping.oil.model.request;

import android.text.TextUtils;

import com.zalravo.comm.http.entity.BaseNewRequest;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.shipping.oil.entity.EOilStationItem;
import com.zalravo.shipping.oil.entity.PageListOil;

public class ReqOilStationList extends BaseNewRequest<BaseRsp<PageListOil<EOilStationItem>>> {
    /**
     * Has no initializer, so it is 0 until setNowPage is called; pageSize stays fixed at 10.
     */
    int nowPage;
    int pageSize = 10;
    String geoDistance;//搜索距离
    int sortType;//排序规则
    String mobileLng;    //定位所用经度
    String mobileLat;    //定位所用纬度
    String oilFuelValues;      //以英文','分割的oilFuelkey串
    //选择的坐标的省
    String stationProvince;

    public String getStationProvince() {
        return stationProvince;
    }

    public void setStationProvince(String stationProvince) {
        this.stationProvince = stationProvince;
    }

    public String getStationCity() {
        return stationCity;
    }

    public void setStationCity(String stationCity) {
        this.stationCity = stationCity;
    }

    public String getStationDistrict() {
        return stationDistrict;
    }

    public void setStationDistrict(String stationDistrict) {
        this.stationDistrict = stationDistrict;
    }

    public String getSelectedStationFlag() {
        return selectedStationFlag;
    }

    public void setSelectedStationFlag(String selectedStationFlag) {
        this.selectedStationFlag = selectedStationFlag;
    }

    //选择的坐标的市
    String stationCity;
    //选择的坐标的区
    String stationDistrict;
    //是否是选择坐标搜索	1是 其他都代表否
    String selectedStationFlag;

    /**
     * 设置搜索距离
     * @param geoDistance 单位:千米
     */
    public void setGeoDistance(String geoDistance) {
        this.geoDistance = geoDistance;
    }

    /**
     * 0:按距离降序, 1:按距离升序, 2:按价格降序, 3:按价格升序
     */
    public int getSortType() {
        return sortType;
    }

    public void setNowPage(int nowPage) {
        this.nowPage = nowPage;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public String getMobileLng() {
        return mobileLng;
    }

    public String getMobileLat() {
        return mobileLat;
    }

    public void setMobileLng(String mobileLng) {
        this.mobileLng = mobileLng;
    }

    public void setMobileLat(String mobileLat) {
        this.mobileLat = mobileLat;
    }

    public void setOilFuelValues(String oilFuelValues) {
        this.oilFuelValues = oilFuelValues;
    }

    public int getNowPage() {
        return nowPage;
    }

    public String getOilFuelValues() {
        return oilFuelValues;
    }

    public ReqOilStationList() {
        super("oilcard-app/oilcard/queryShipStationList");
    }

    /**
     * Overwrites the inherited path on every call, so a path set elsewhere does not survive.
     * TextUtils.equals accepts null, so a null code picks the ship station list, as does any value
     * other than "100".
     */
    @Override
    public String getPath() {
        if (TextUtils.equals("100", code)){
            path = "oilcard-app/oilcard/queryFavoritesStationList";
        }else {
            path = "oilcard-app/oilcard/queryShipStationList";
        }
        return path;
    }

}
