/*
 * Serves the oil order list, one order's details, and the business phone number for an order. The
 * model itself is the callback for list requests, so every page goes through the shared onFail and
 * onSuccess. The detail and phone lookups use their own anonymous callbacks and report problems in
 * a dialog toast. The list path shows no message on failure; it only posts an error key.
 */
package com.zalravo.shipping.oil.model;

import com.calvidor.lib.exception.HandleException;
import com.calvidor.lib.mvvm.service.BaseViewModel;
import com.calvidor.lib.rx.IResult;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.comm.http.entity.PageList;
import com.zalravo.shipping.oil.entity.EOilOrder;
import com.zalravo.shipping.oil.entity.EOilOrderInfo;
import com.zalravo.shipping.oil.model.request.ReqOilOrderInfo;
import com.zalravo.shipping.oil.model.request.ReqOilOrderList;
import com.zalravo.shipping.oil.model.request.ReqQueryOrderBizMobile;
import com.zalravo.shipping.oil.model.request.RspQueryOrderBizMobile;

public class OilOrderModel extends BaseViewModel implements IResult<BaseRsp<PageList<EOilOrder>>>{


    public void queryOrderList(int pageIndex){
       // Passing this routes the result into onFail and onSuccess below; every page request,
       // including overlapping ones, lands there.
       execute(new ReqOilOrderList(pageIndex),this);
    }

    @Override
    public void onFail(HandleException e) {
        // No message is shown, and observers get the bare error key.
        setValue("onOilRecordListError");
    }

    @Override
    public void onSuccess(BaseRsp<PageList<EOilOrder>> stringBaseRsp) throws Exception {
        if (stringBaseRsp.success()){
            setValue("onOilRecordListSuccess",stringBaseRsp.getData());
        }else {
            setValue("onOilRecordListError");
        }
    }

    public void queryOrderDetail(String orderNo,String orderType){
       ReqOilOrderInfo oilOrderInfo = new ReqOilOrderInfo(orderNo,orderType);
       // The detail and phone lookups differ only in this leading execute flag, their request type
       // and the key they post.
       execute(true,oilOrderInfo, new IResult<BaseRsp<EOilOrderInfo>>() {
           @Override
           public void onFail(HandleException e) {
               showDialogToast(e.getMsg());
           }

           @Override
           public void onSuccess(BaseRsp<EOilOrderInfo> stringBaseRsp) throws Exception {
               if (stringBaseRsp.success()){
                   // Only success posts data. A rejected response shows its message and posts
                   // nothing, so no key tells observers the lookup failed.
                   setValue("onInfoSuccess",stringBaseRsp.getData());
               }else{
                   showDialogToast(stringBaseRsp.getMsg());
               }
           }
       });
    }

    public void queryOrderBizMobile(String orderNo){
       ReqQueryOrderBizMobile r=  new ReqQueryOrderBizMobile(orderNo);
       execute(false,r, new IResult<BaseRsp<RspQueryOrderBizMobile>>() {
           @Override
           public void onFail(HandleException e) {
               showDialogToast(e.getMsg());
           }

           @Override
           public void onSuccess(BaseRsp<RspQueryOrderBizMobile> stringBaseRsp) throws Exception {
              if (stringBaseRsp.success()){
                  // Posts the whole RspQueryOrderBizMobile; failures are handled exactly as in the
                  // detail lookup.
                  setValue("onQueryOrderBizMobileSuccess", stringBaseRsp.getData());
              }else{
                  showDialogToast(stringBaseRsp.getMsg());
              }
           }
       });
    }


}
