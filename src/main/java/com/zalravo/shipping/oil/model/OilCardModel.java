/*
 * Fetches the user's oil card list once and posts the result under the "onPageList" key. A
 * successful response posts the card list as its payload. A transport failure or a rejected
 * response shows its message as a toast and posts "onPageList" with no payload, so observers hear
 * back in every outcome.
 */
package com.zalravo.shipping.oil.model;

import com.calvidor.lib.exception.HandleException;
import com.calvidor.lib.mvvm.service.BaseViewModel;
import com.calvidor.lib.rx.IResult;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.shipping.oil.entity.EQilList;
import com.zalravo.shipping.oil.model.request.ReqOilCards;

public class OilCardModel extends BaseViewModel {

    public void queryOilCards(){
        ReqOilCards oilCards = new ReqOilCards(false);
        execute(oilCards, new IResult<BaseRsp<EQilList>>() {
            @Override
            public void onFail(HandleException e) {
                showToast(e.getMsg());
                setValue("onPageList");
            }

            @Override
            public void onSuccess(BaseRsp<EQilList> stringBaseRsp) throws Exception {
                if (stringBaseRsp.success()){
                    // The list from getCradList is posted as returned, with no empty or null
                    // check.
                    setValue("onPageList",stringBaseRsp.getData().getCradList());
                }else {
                    showToast(stringBaseRsp.getMsg());
                    setValue("onPageList");
                }
            }
        });
    }

}
