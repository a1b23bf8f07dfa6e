/*
 * Sends the deposit-related network requests and passes each outcome to observers through setValue
 * under a string key. Each method builds one request object and hands it to execute with an
 * IResult callback. When the reply arrives, the callback checks response.success(): a success
 * posts the data or message under a Success key, and a failure posts the message under the
 * matching Error key. drawbackEarnest, getBankData and acquireDrawbackWay show a dialog toast for
 * some or all failures instead, so those failures reach no key. The class keeps no state of its
 * own.
 */
package com.zalravo.plugin.wisdom.earnest.modle;

import com.calvidor.lib.exception.HandleException;
import com.calvidor.lib.mvvm.service.BaseViewModel;
import com.calvidor.lib.rx.IResult;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.comm.http.entity.PageList;
import com.zalravo.comm.http.entity.ResultData;
import com.zalravo.plugin.wisdom.earnest.modle.req.ReqAcquireDrawbackWay;
import com.zalravo.plugin.wisdom.earnest.modle.req.ReqAcquireTotalEarenst;
import com.zalravo.plugin.wisdom.earnest.modle.req.ReqApplyEarenst;
import com.zalravo.plugin.wisdom.earnest.modle.req.ReqDelReaenst;
import com.zalravo.plugin.wisdom.earnest.modle.req.ReqDrawbackEarnest;
import com.zalravo.plugin.wisdom.earnest.modle.req.ReqQueryFreezeAndUnfreezeList;
import com.zalravo.plugin.wisdom.earnest.modle.req.ReqQueryList;
import com.zalravo.plugin.wisdom.earnest.modle.req.ReqRechargeShut;
import com.zalravo.plugin.wisdom.earnest.modle.req.ReqVerifyEarenstCanConfig;
import com.zalravo.plugin.wisdom.earnest.modle.resp.RspAcquireDrawbackWay;
import com.zalravo.plugin.wisdom.earnest.modle.resp.RspAcquireTotalEarenst;
import com.zalravo.plugin.wisdom.earnest.modle.resp.RspApplyEarenst;
import com.zalravo.plugin.wisdom.earnest.modle.resp.RspDrawbackEarnest;
import com.zalravo.plugin.wisdom.earnest.modle.resp.RspQueryFreezeAndUnfreezeList;
import com.zalravo.plugin.wisdom.earnest.modle.resp.RspQueryList;
import com.zalravo.plugin.wisdom.earnest.modle.resp.RspVerifyEarenstCanConfig;
import com.zalravo.plugin.wisdom.reconciliation.req.ReqCashBankV1;
import com.zalravo.plugin.wisdom.rsp.bank.RspBankList;

/**
 * 保证金
 */
public class WisdomEarnserModle extends BaseViewModel {

    /**
     * 保证金交保证金查询
     */
    public void queryList(int page, String startTime, String endTime) {
        // Only the time range goes into the constructor, and the page number is set afterwards.
        // Callers must pass the page they want loaded.
        ReqQueryList reqQueryList = new ReqQueryList(startTime, endTime);
        reqQueryList.setNowPage(page);
        execute(reqQueryList, new IResult<BaseRsp<PageList<RspQueryList>>>() {
            @Override
            public void onFail(HandleException handleException) {
                // Transport failures and server rejections post under the same error key, so the
                // observer receives a message string in both cases.
                setValue("onQueryListError", handleException.getMessage());
            }

            @Override
            public void onSuccess(BaseRsp<PageList<RspQueryList>> response) throws Exception {
                if (response.success()) {
                    // Posts the whole PageList and leaves paging state to the observer.
                    setValue("onQueryListSuccess", response.getData());
                } else {
                    setValue("onQueryListError", response.getMsg());
                }
            }
        });
    }

    /**
     * 保证金汇总
     */
    public void acquireTotalEarenst() {
        // Sends an empty request, because the summary takes no parameters.
        execute(new ReqAcquireTotalEarenst(), new IResult<BaseRsp<RspAcquireTotalEarenst>>() {
            @Override
            public void onFail(HandleException handleException) {
                setValue("onAcquireTotalEarenstError", handleException.getMessage());
            }

            @Override
            public void onSuccess(BaseRsp<RspAcquireTotalEarenst> response) throws Exception {
                if (response.success()) {
                    setValue("onAcquireTotalEarenstSuccess", response.getData());
                } else {
                    setValue("onAcquireTotalEarenstError", response.getMsg());
                }
            }
        });
    }

    /**
     * 申请充值
     */
    public void applyEarenst(String orderId, String plate, String earnestMoney) {
        // Passes false as the first argument to execute, unlike the query calls; rechargeShut,
        // delReaenst and drawbackEarnest do the same.
        execute(false, new ReqApplyEarenst(orderId, plate,earnestMoney), new IResult<BaseRsp<RspApplyEarenst>>() {
            @Override
            public void onFail(HandleException handleException) {
                setValue("onApplyEarenstError", handleException.getMessage());
            }

            @Override
            public void onSuccess(BaseRsp<RspApplyEarenst> response) throws Exception {
                if (response.success()) {
                    setValue("onApplyEarenstSuccess", response.getData());
                } else {
                    setValue("onApplyEarenstError", response.getMsg());
                }
            }
        });
    }

    /**
     * 关闭保证金
     */
    public void rechargeShut(String earnestNo) {
        execute(false, new ReqRechargeShut(earnestNo), new IResult<BaseRsp<ResultData>>() {
            @Override
            public void onFail(HandleException handleException) {
                setValue("onQueryCloseError", handleException.getMessage());
            }

            @Override
            public void onSuccess(BaseRsp<ResultData> response) throws Exception {
                if (response.success()) {
                    // On success the server message is posted, not the data, so observers of
                    // onQueryCloseSuccess receive a String.
                    setValue("onQueryCloseSuccess", response.getMsg());
                } else {
                    setValue("onQueryCloseError", response.getMsg());
                }
            }
        });
    }

    /**
     * 删除保证金
     */
    public void delReaenst(String earnestNo) {
        execute(false, new ReqDelReaenst(earnestNo), new IResult<BaseRsp<ResultData>>() {
            @Override
            public void onFail(HandleException handleException) {
                setValue("onDelReaenstError", handleException.getMessage());
            }

            @Override
            public void onSuccess(BaseRsp<ResultData> response) throws Exception {
                if (response.success()) {
                    // Posts the ResultData body, whereas rechargeShut posts the message.
                    setValue("onDelReaenstSuccess", response.getData());
                } else {
                    setValue("onDelReaenstError", response.getMsg());
                }
            }
        });
    }

    /**
     * 保证金配置
     */
    public void verifyEarenstCanConfig() {
        execute(new ReqVerifyEarenstCanConfig(), new IResult<BaseRsp<RspVerifyEarenstCanConfig>>() {
            @Override
            public void onFail(HandleException handleException) {
                setValue("onVerifyEarenstCanConfigError", handleException.getMessage());
            }

            @Override
            public void onSuccess(BaseRsp<RspVerifyEarenstCanConfig> response) throws Exception {
                if (response.success()) {
                    setValue("onVerifyEarenstCanConfigSuccess", response.getData());
                } else {
                    setValue("onVerifyEarenstCanConfigError", response.getMsg());
                }
            }
        });
    }

    /**
     * 冻结与释放记录
     */
    public void queryFreezeAndUnfreezeList() {
        // No page or filter is set, so the request is sent with its default fields only.
        execute(new ReqQueryFreezeAndUnfreezeList(), new IResult<BaseRsp<PageList<RspQueryFreezeAndUnfreezeList>>>() {
            @Override
            public void onFail(HandleException handleException) {
                setValue("onQueryFreezeAndUnfreezeListError", handleException.getMessage());
            }

            @Override
            public void onSuccess(BaseRsp<PageList<RspQueryFreezeAndUnfreezeList>> response) throws Exception {
                if (response.success()) {
                    setValue("onQueryFreezeAndUnfreezeListSuccess", response.getData());
                } else {
                    setValue("onQueryFreezeAndUnfreezeListError", response.getMsg());
                }
            }
        });
    }

    /**
     * 保证金退款
     */
    public void drawbackEarnest(String orderId ,String orderType,String money) {
        // orderType and money are passed as given. The RspDrawbackEarnest body can come back with
        // both a successful and a rejected reply.
        execute(false, new ReqDrawbackEarnest(orderId, orderType,money), new IResult<BaseRsp<RspDrawbackEarnest>>() {
            @Override
            public void onFail(HandleException handleException) {
                // Transport failures go to a dialog toast instead of a key, so
                // onDrawbackEarnestError is never posted for them.
                showDialogToast(handleException.getMsg());
            }

            @Override
            public void onSuccess(BaseRsp<RspDrawbackEarnest> response) throws Exception {
                if (response.success()) {
                    setValue("onDrawbackEarnestSuccess", response.getData());
                } else {
                    // A rejection without data is shown as a toast. A rejection with data posts
                    // that body under the error key so the observer can read it.
                    if (response.getData()==null){
                        showDialogToast(response.getMsg());
                    }else {
                        setValue("onDrawbackEarnestError", response.getData());
                    }
                }
            }
        });
    }

    /**
     * 查询银行
     */
    public void getBankData() {
        // The loader is shown before the call, and onSuccess hides it before checking the reply.
        showLoading(true);
        this.execute(new ReqCashBankV1(), new IResult<BaseRsp<PageList<RspBankList>>>() {
            @Override
            public void onFail(HandleException e) {
                showDialogToast(e.getMsg());
            }

            @Override
            public void onSuccess(BaseRsp<PageList<RspBankList>> response) throws Exception {
                hideLoading();
                if (response.success()) {
                    // The bank list is posted only on success; a rejection shows the server
                    // message as a toast.
                    setValue("onQueryBankListSuccess", response.getData());
                }else {
                    showDialogToast(response.getMsg());
                }
            }
        });
    }

    /**
     * 获取保证金退款方式
     */
    public void acquireDrawbackWay(String orderId) {
        execute(new ReqAcquireDrawbackWay(orderId), new IResult<BaseRsp<RspAcquireDrawbackWay>>() {
            @Override
            public void onFail(HandleException handleException) {
                showDialogToast(handleException.getMessage());
            }

            @Override
            public void onSuccess(BaseRsp<RspAcquireDrawbackWay> response) throws Exception {
                // There are three outcomes. Success posts the refund-way data. A rejection with no
                // data shows the server message as a toast, and a rejection that carries data
                // shows its result message, so getResultMsg is read only when the data is
                // non-null.
                if (response.success()) {
                    setValue("onAcquireDrawbackWaySuccess", response.getData());
                } else if (response.getData() == null) {
                    showDialogToast(response.getMsg());
                } else {
                    showDialogToast(response.getData().getResultMsg());
                }
            }
        });
    }

}
