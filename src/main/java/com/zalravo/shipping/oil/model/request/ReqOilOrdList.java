/*
 * Pages through card transaction records for one card type and card number. The short constructor
 * covers the plain list. The long one chains to it and adds filters for plate number, creation
 * date range, operation type and operation code, which stay null when the short form is used.
 */
package com.zalravo.shipping.oil.model.request;

import com.zalravo.comm.http.entity.BaseNewRequest;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.comm.http.entity.PageList;
import com.zalravo.shipping.oil.entity.EOilOrdRecord;

public class ReqOilOrdList extends BaseNewRequest<BaseRsp<PageList<EOilOrdRecord>>> {
    /**
     * 卡类型(1:武汉船王通 2:现惠Y码通)
     **/
    String oilcardType;
    /**
     * 加油卡卡号
     **/
    String bookNo;

    String plateNumber;
    String createDateS;
    String createDateE;
    String operType;
    String operateCode;

    /**
     * Defaults to the first page, but both constructors overwrite it with the caller's page;
     * pageSize stays fixed at 10.
     */
    int nowPage = 1;

    int pageSize = 10;

    public ReqOilOrdList(String oilcardType, String bookNo, int nowPage) {
        super("oilcard-app/oilcard/queryOrdList");
        this.nowPage = nowPage;
        this.oilcardType = oilcardType;
        this.bookNo = bookNo;
    }

    public ReqOilOrdList(String oilcardType, String bookNo, int nowPage, String plateNumber, String createDateS, String createDateE, String operType, String operateCode) {
        this(oilcardType, bookNo, nowPage);
        this.plateNumber = plateNumber;
        this.createDateS = createDateS;
        this.createDateE = createDateE;
        this.operType = operType;
        this.operateCode = operateCode;
    }

}
