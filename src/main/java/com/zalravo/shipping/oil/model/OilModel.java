/*
 * Backs the oil station page with three independent requests: a paged station list, banner data,
 * and an oilcard money figure. Each request posts its result under its own key. Only the station
 * list reports failures; the banner and money queries post nothing on a rejected response.
 */
package com.zalravo.shipping.oil.model;

import android.content.Context;

import com.calvidor.lib.exception.HandleException;
import com.calvidor.lib.mvvm.service.BaseViewModel;
import com.calvidor.lib.rx.IResult;
import com.calvidor.lib.rx.IResultSuccessNoFail;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.shipping.oil.entity.EOilStationItem;
import com.zalravo.shipping.oil.entity.PageListOil;
import com.zalravo.shipping.oil.model.request.EOilcardMoney;
import com.zalravo.shipping.oil.model.request.ReqAcquirerZyOilcardMoney;
import com.zalravo.shipping.oil.model.request.ReqOilBannerData;
import com.zalravo.shipping.oil.model.request.ReqOilStationList;
import com.zalravo.shipping.oil.model.request.RspBannerData;

public class OilModel extends BaseViewModel {


    /**
     * Observers get "onPageListError" on a transport failure but a bare "onPageList" for a
     * rejected response, so a listener must accept "onPageList" with no data.
     */
    public void onRefreshUI(Context context, ReqOilStationList mRqlist) {
        execute(mRqlist, new IResult<BaseRsp<PageListOil<EOilStationItem>>>() {
            @Override
            public void onFail(HandleException e) {
                setValue("onPageListError");
                showToast(e.getMsg());
            }

            @Override
            public void onSuccess(BaseRsp<PageListOil<EOilStationItem>> stringBaseRsp) throws Exception {
                if (stringBaseRsp.success()) {
                    setValue("onPageList", stringBaseRsp.getData());
                } else {
                    setValue("onPageList");
                    showToast(stringBaseRsp.getMsg());
                }
            }
        });
    }

		public void queryOilBanner() {
        // Only onSuccess is overridden here; failure handling is left to IResultSuccessNoFail.
        execute(new ReqOilBannerData(), new IResultSuccessNoFail<BaseRsp<RspBannerData>>() {
            @Override
            public void onSuccess(BaseRsp<RspBannerData> baseRsp) throws Exception {
                if (baseRsp.success()) {
                    RspBannerData data = baseRsp.getData();
                    // Reads the banner array from the response data, which is assumed non-null
                    // whenever the response reports success.
                    setValue("showBanner", data.getBannerDataArr());
                }
            }
        });
    }
 	   public void queryAcquirerZyOilcardMoney() {
       execute(new ReqAcquirerZyOilcardMoney(), new IResultSuccessNoFail<BaseRsp<EOilcardMoney>>() {
           @Override
           public void onSuccess(BaseRsp<EOilcardMoney> result) throws Exception {
               if (result.success()) {
									  // Posts the whole EOilcardMoney object; a rejected response
									  // is dropped without a message.
									  setValue("onAcquirerZyOilcardMoneySuccess", result.getData());
               }
           }
       });
   }

}
