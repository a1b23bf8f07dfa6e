/*
 * Loads paged oil order records. The filtered order list, the cash rebate list and the
 * order-number search share one outcome protocol. Success posts the page under
 * "onOilRecordListSuccess". A transport failure or a rejected response shows a toast and posts
 * "onOilRecordListError". Because every query reports through the same keys, a result belongs to
 * whichever request finished, and observers can't tell the queries apart by key.
 */
package com.zalravo.shipping.oil.model;

import com.calvidor.lib.exception.HandleException;
import com.calvidor.lib.mvvm.service.BaseViewModel;
import com.calvidor.lib.rx.IResult;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.comm.http.entity.PageList;
import com.zalravo.shipping.oil.entity.EOilNoOrdRecord;
import com.zalravo.shipping.oil.entity.EOilOrdRecord;
import com.zalravo.shipping.oil.model.request.ReqOilOrdList;
import com.zalravo.shipping.oil.model.request.ReqOilOrdNoList;
import com.zalravo.shipping.oil.model.request.ReqQueryOilCashRebateList;

public class OilOrdModel extends BaseViewModel {

    /**
     * Short form with two dates and a page; every filter is passed as null.
     */
    public void queryOrderList(String startTime, String endTime, int pageIndex){
        queryOrderList(endTime,startTime,pageIndex,null,null,null,null,null);
    }

    /**
     * The records of one card type, page by page, with no card number or filter.
     */
    public void queryOrderList(String oilcardType, int pageIndex){
        // Passes oilcardType as the first string argument of the full form, with the second string
        // and every filter null.
        queryOrderList(oilcardType,null,pageIndex,null,null,null,null,null);
    }



    /**
     * Null arguments are forwarded unchanged into ReqOilOrdList.
     */
    public void queryOrderList(String startTime, String endTime, int pageIndex, String orderStatus, String payOrderType, String payCompanyName, String oilType, String searchParams){
        ReqOilOrdList r =  new ReqOilOrdList(startTime,endTime,pageIndex,orderStatus,payOrderType,payCompanyName,oilType,searchParams);
        execute(r, new IResult<BaseRsp<PageList<EOilOrdRecord>>>() {
            @Override
            public void onFail(HandleException e) {
                // Failure and rejection take the same path: toast the message, then post the error
                // key with no payload.
                showToast(e.getMsg());
                setValue("onOilRecordListError");
            }

            @Override
            public void onSuccess(BaseRsp<PageList<EOilOrdRecord>> stringBaseRsp) throws Exception {
                if (stringBaseRsp.success()){
                    setValue("onOilRecordListSuccess",stringBaseRsp.getData());
                }else {
                    showToast(stringBaseRsp.getMsg());
                    setValue("onOilRecordListError");
                }
            }
        });
    }


    /**
     * The caller builds the request, so paging and filters are set outside this method. The
     * response is read as a page of EOilOrdRecord, the same type as the order list.
     */
    public void queryOilCashRebateList(ReqQueryOilCashRebateList reqQueryOilCashRebateList){
        execute(reqQueryOilCashRebateList, new IResult<BaseRsp<PageList<EOilOrdRecord>>>() {
            @Override
            public void onFail(HandleException e) {
                showToast(e.getMsg());
                setValue("onOilRecordListError");
            }

            @Override
            public void onSuccess(BaseRsp<PageList<EOilOrdRecord>> stringBaseRsp) throws Exception {
                if (stringBaseRsp.success()){
                    setValue("onOilRecordListSuccess",stringBaseRsp.getData());
                }else {
                    showToast(stringBaseRsp.getMsg());
                    setValue("onOilRecordListError");
                }
            }
        });
    }



    public void queryOrderNoList(String searchParams, int pageIndex){
        // Results are EOilNoOrdRecord pages but are posted under the same success key as the
        // EOilOrdRecord lists, so an observer must know which query it sent before reading the
        // page.
        execute(new ReqOilOrdNoList(searchParams, pageIndex), new IResult<BaseRsp<PageList<EOilNoOrdRecord>>>() {
            @Override
            public void onFail(HandleException e) {
                showToast(e.getMsg());
                setValue("onOilRecordListError");
            }

            @Override
            public void onSuccess(BaseRsp<PageList<EOilNoOrdRecord>> stringBaseRsp) throws Exception {
                if (stringBaseRsp.success()){
                    setValue("onOilRecordListSuccess",stringBaseRsp.getData());
                }else {
                    showToast(stringBaseRsp.getMsg());
                    setValue("onOilRecordListError");
                }
            }
        });
    }


}
