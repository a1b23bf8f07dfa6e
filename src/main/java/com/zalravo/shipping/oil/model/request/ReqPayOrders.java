/*
 * Carries one fuel payment: card type and number, station, calculation type, quantity, unit price,
 * amount, QR code, oil model, card password and coupon, plus location and ship name. Every field
 * starts null and is filled through its setter before the base class sends the request to the
 * payOrder path.
 */
package com.zalravo.shipping.oil.model.request;

import com.zalravo.comm.http.entity.BaseNewRequest;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.shipping.oil.entity.EPaySuccess;

public class ReqPayOrders extends BaseNewRequest<BaseRsp<EPaySuccess>> {
    //卡类型(1:武汉船王通 2:现惠Y码通)
    public String bookType;
    //加油卡卡号
    public String bookNo;
    //子款
    public String subsidiaryId;
    //加油站编号
    public String stationId;
    //计算类型(0:按照油量计算 1:按照金额计算)
    public String calculateType;
    //加油数量
    public String oilNumber;
    //加油单价
    public String oilPrice;
    //二维码
    public String qrcode;
    //加油金额
    public String money;
    //油品
    public String oilModel;
    //加油卡密码
    public String userPwd;
    //优惠券类型
    public String couponType;
    //优惠券编号
    public String couponNo;
    /**
     * 经度，位置信息
     **/
    private String mobileLng;
    /**
     * 纬度，位置信息
     **/
    private String mobileLat;
    /**
     * 船名
     */
    private String shipName;

    /**
     * Location and ship name are private fields with getters and setters, while the payment fields
     * above are public and have setters only.
     */
    public String getMobileLng() {
        return this.mobileLng;
    }

    public void setMobileLng(String mobileLng) {
        this.mobileLng = mobileLng;
    }

    public String getMobileLat() {
        return this.mobileLat;
    }

    public void setMobileLat(String mobileLat) {
        this.mobileLat = mobileLat;
    }

    public String getShipName() {
        return this.shipName;
    }

    public void setShipName(String shipName) {
        this.shipName = shipName;
    }


    public void setBookType(String bookType) {
        this.bookType = bookType;
    }

    public void setBookNo(String bookNo) {
        this.bookNo = bookNo;
    }

    public void setSubsidiaryId(String subsidiaryId) {
        this.subsidiaryId = subsidiaryId;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public void setCalculateType(String calculateType) {
        this.calculateType = calculateType;
    }

    public void setOilNumber(String oilNumber) {
        this.oilNumber = oilNumber;
    }

    public void setOilPrice(String oilPrice) {
        this.oilPrice = oilPrice;
    }


    /**
     * Takes no arguments, so every field stays null until its setter runs.
     */
    public ReqPayOrders() {
        super("oilcard-app/oilcard/payOrder");
    }

    /**
     * Ignores the given path and passes "oil" to the base getUrl.
     */
    @Override
    public String getUrl(String path) {
        return super.getUrl("oil");
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setOilModel(String oilModel) {
        this.oilModel = oilModel;
    }

    public void setUserPwd(String userPwd) {
        this.userPwd = userPwd;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public void setCouponNo(String couponNo) {
        this.couponNo = couponNo;
    }
}
