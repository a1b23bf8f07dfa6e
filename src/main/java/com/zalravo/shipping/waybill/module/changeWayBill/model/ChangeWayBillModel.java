/*
 * Wraps the network calls behind the carrier waybill-change screens on top of the inherited
 * request machinery. Each method hands a request object to the inherited execute. Some overloads
 * pass a caller's IResult straight through. Others use an inline handler that turns the response
 * into a toast, a dialog, or a setValue call under a fixed string key. Two check methods take a
 * Runnable that runs only on a success response, so a page can put its next step behind the server
 * check. The one field, selectData, is public state that pages reach directly.
 */
package com.zalravo.shipping.waybill.module.changeWayBill.model;

import android.content.Context;
import android.text.TextUtils;

import com.calvidor.lib.exception.HandleException;
import com.calvidor.lib.mvvm.service.BaseViewModel;
import com.calvidor.lib.rx.IResult;
import com.calvidor.lib.rx.IResultSuccess;
import com.calvidor.lib.ui.dialog.DialogBuilder;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.comm.http.entity.PageList;
import com.zalravo.comm.http.entity.ResultData;
import com.zalravo.comm.pluginserver.AMainServer;
import com.zalravo.shipping.waybill.R;
import com.zalravo.shipping.waybill.module.changeManage.model.ReqFranchiseChangeHandle;
import com.zalravo.shipping.waybill.module.changeManage.model.ReqQueryCarrierAllChangeList;
import com.zalravo.shipping.waybill.module.changeWayBill.model.req.ReqCarrierChangeApply;
import com.zalravo.shipping.waybill.module.changeWayBill.model.req.ReqCarrierChangeHandle;
import com.zalravo.shipping.waybill.module.changeWayBill.model.req.ReqCarrierOtherChangeHandle;
import com.zalravo.shipping.waybill.module.changeWayBill.model.req.ReqCheckAmountControl;
import com.zalravo.shipping.waybill.module.changeWayBill.model.req.ReqChooseCarrierChangeList;
import com.zalravo.shipping.waybill.module.changeWayBill.model.req.ReqGetPortInfoList;
import com.zalravo.shipping.waybill.module.changeWayBill.model.req.ReqListUserShipping;
import com.zalravo.shipping.waybill.module.changeWayBill.model.req.ReqQueryCarrierChangeInfo;
import com.zalravo.shipping.waybill.module.changeWayBill.model.req.ReqQueryCarrierChangeList;
import com.zalravo.shipping.waybill.module.changeWayBill.model.req.ReqQueryCarrierChangePendingCount;
import com.zalravo.shipping.waybill.module.changeWayBill.model.req.ReqQueryOtherCarrierChangeList;
import com.zalravo.shipping.waybill.module.changeWayBill.model.req.RspCheckAmountControl;
import com.zalravo.shipping.waybill.module.changeWayBill.model.req.RspGetPortInfoList;
import com.zalravo.shipping.waybill.module.changeWayBill.model.rsp.RspChooseCarrierChangeList;
import com.zalravo.shipping.waybill.module.changeWayBill.model.rsp.RspQueryCarrierChangeInfo;
import com.zalravo.shipping.waybill.module.changeWayBill.model.rsp.RspQueryCarrierChangeList;
import com.zalravo.shipping.waybill.module.changeWayBill.model.rsp.RspQueryCarrierChangePendingCount;
import com.zalravo.shipping.waybill.module.list.req.ReqCheckSignContractState;
import com.zalravo.shipping.waybill.module.list.req.RspCheckSignContractState;
import com.zalravo.shipping.waybill.module.pick.model.EShipowner;
import com.zalravo.shipping.waybill.module.pick.model.ReqQueryExpiredCertificateForCarrierChange;
import com.zalravo.shipping.waybill.req.ReqQueryOwnerCardList;
import com.zalravo.shipping.waybill.req.RspBank;

public class ChangeWayBillModel extends BaseViewModel {

    /**
     * Creates selectData here so it is non-null from construction onward. No method in this class
     * reassigns it afterwards.
     */
    public ChangeWayBillModel() {
        selectData = new RspBank();
    }

    /**
     * Pure pass-through on the overload without a flag. The caller's IResult gets both failure and
     * success, and this class adds no toast, dialog or setValue.
     */
    public void queryCarrierAllChangeList(ReqQueryCarrierAllChangeList ro, IResult<BaseRsp<PageList<RspQueryCarrierChangeList>>> iResult) {
        execute(ro, iResult);
    }

    /**
     * Uses the flagged execute with true. Both callbacks call hideLoading before anything else. A
     * success response shows the "操作成功" toast and fires the key with no payload. A business
     * failure shows the server message as a dialog toast and fires no key.
     */
    public void franchiseChangeHandle(ReqFranchiseChangeHandle req) {
        execute(true, req, new IResult<BaseRsp<ResultData>>() {
            @Override
            public void onFail(HandleException e) {
                hideLoading();
                showToast(e.getMsg());
            }

            @Override
            public void onSuccess(BaseRsp<ResultData> rsp) throws Exception {
                hideLoading();
                if (rsp.success()) {
                    showToast("操作成功");
                    setValue("franchiseChangeHandleSuccess");
                } else {
                    showDialogToast(rsp.getMsg());
                }
            }
        });
    }

    /**
     * Same request with the same flag as the handler version above, but every outcome is left to
     * the caller's IResult, including any hideLoading.
     */
    public void franchiseChangeHandle(ReqFranchiseChangeHandle req,IResult<BaseRsp<ResultData>> iResult) {
        execute(true, req, iResult);
    }

    /**
     * Transport failure gives a short toast, while a response with success() false gives a dialog
     * toast. Only success() true passes the PageList to setValue. The success branch does not call
     * hideLoading.
     */
    public void queryCarrierChangeList(ReqQueryCarrierChangeList ro) {
        execute(ro, new IResult<BaseRsp<PageList<RspQueryCarrierChangeList>>>() {
            @Override
            public void onFail(HandleException e) {
                hideLoading();
                showToast(e.getMsg());
            }

            @Override
            public void onSuccess(BaseRsp<PageList<RspQueryCarrierChangeList>> rsp) throws Exception {
                if (rsp.success()) {
                    setValue("queryCarrierChangeListSuccess", rsp.getData());
                } else {
                    showDialogToast(rsp.getMsg());
                }
            }
        });
    }

    /**
     * Same handling as queryCarrierChangeList, but it publishes under its own key. Both list
     * queries can therefore be observed at once without mixing results.
     */
    public void queryOtherCarrierChangeList(ReqQueryOtherCarrierChangeList rod) {
        execute(rod, new IResult<BaseRsp<PageList<RspQueryCarrierChangeList>>>() {
            @Override
            public void onFail(HandleException e) {
                hideLoading();
                showToast(e.getMsg());
            }

            @Override
            public void onSuccess(BaseRsp<PageList<RspQueryCarrierChangeList>> rsp) throws Exception {
                if (rsp.success()) {
                    setValue("queryOtherCarrierChangeListSuccess", rsp.getData());
                } else {
                    showDialogToast(rsp.getMsg());
                }
            }
        });
    }

    /**
     * The success key starts with lowercase "query" followed by "chooseCarrierChangeList".
     * Observers must match this exact string, because keys are plain literals with no shared
     * constant.
     */
    public void chooseCarrierChangeList(ReqChooseCarrierChangeList ro) {
        execute(ro, new IResult<BaseRsp<PageList<RspChooseCarrierChangeList>>>() {
            @Override
            public void onFail(HandleException e) {
                hideLoading();
                showToast(e.getMsg());
            }

            @Override
            public void onSuccess(BaseRsp<PageList<RspChooseCarrierChangeList>> rsp) throws Exception {
                if (rsp.success()) {
                    setValue("querychooseCarrierChangeList", rsp.getData());
                } else {
                    showDialogToast(rsp.getMsg());
                }
            }
        });
    }

    /**
     * Passes false as the execute flag, unlike franchiseChangeHandle, which passes true. The
     * failure paths match the list queries.
     */
    public void queryCarrierChangeInfo(ReqQueryCarrierChangeInfo ro) {
        execute(false, ro, new IResult<BaseRsp<RspQueryCarrierChangeInfo>>() {
            @Override
            public void onFail(HandleException e) {
                hideLoading();
                showToast(e.getMsg());
            }

            @Override
            public void onSuccess(BaseRsp<RspQueryCarrierChangeInfo> rsp) throws Exception {
                if (rsp.success()) {
                    setValue("queryCarrierChangeInfoSuccess", rsp.getData());
                } else {
                    showDialogToast(rsp.getMsg());
                }
            }
        });
    }

    /**
     * Both failure kinds surface as a dialog toast and neither calls hideLoading. Success is
     * judged by comparing the code with BaseRsp.SUCCESS_CODE rather than by calling success().
     */
    public void carrierChangeApply(ReqCarrierChangeApply ro) {
        execute(false, ro, new IResult<BaseRsp<ResultData>>() {
            @Override
            public void onFail(HandleException e) {
                showDialogToast(e.getMsg());
            }

            @Override
            public void onSuccess(BaseRsp<ResultData> rsp) throws Exception {
                // The page judges the resultCode itself (SCM0000005, SCM0000007); only a failed
                // code stops here.
                if (TextUtils.equals(BaseRsp.SUCCESS_CODE, rsp.getCode())) {
                    setValue("carrierChangeApplySuccess", rsp.getData());
                } else {
                    showDialogToast(rsp.getMsg());
                }
            }
        });
    }

    /**
     * onSuccess never checks the response code. The observer of this key gets rsp.getMsg() for
     * success and business failure alike, and has no flag to tell them apart.
     */
    public void queryCarrierChangeHandle(ReqCarrierChangeHandle ro) {
        execute(ro, new IResult<BaseRsp<ResultData>>() {
            @Override
            public void onFail(HandleException e) {
                hideLoading();
                showToast(e.getMsg());
            }

            @Override
            public void onSuccess(BaseRsp<ResultData> rsp) throws Exception {
                setValue("queryCarrierChangeHandleSuccess", rsp.getMsg());
            }
        });
    }

    /**
     * Overload that leaves all handling, including failures, to the caller's IResult.
     */
    public void queryCarrierChangeHandle(ReqCarrierChangeHandle req, IResult<BaseRsp<ResultData>> iResult) {
        execute(req, iResult);
    }

    /**
     * Failures stay silent. onFail only hides loading, and a response with success() false is
     * dropped, so the key fires only when a count arrives.
     */
    public void queryCarrierChangePendingCount(ReqQueryCarrierChangePendingCount ro) {
        execute(ro, new IResult<BaseRsp<RspQueryCarrierChangePendingCount>>() {
            @Override
            public void onFail(HandleException e) {
                hideLoading();
            }

            @Override
            public void onSuccess(BaseRsp<RspQueryCarrierChangePendingCount> rsp) throws Exception {
                if (rsp.success()) {
                    setValue("queryCarrierChangePendingCountSuccess", rsp.getData());
                }
            }
        });
    }

    /**
     * Raw overload for callers that need the count response even when it is not a success.
     */
    public void queryCarrierChangePendingCount(ReqQueryCarrierChangePendingCount ro, IResult<BaseRsp<RspQueryCarrierChangePendingCount>> iResult) {
        execute(ro, iResult);
    }

    /**
     * Sends a new ReqQueryOwnerCardList with no fields set here. Failures are silent in the same
     * way as the pending-count query, so the key fires only on success.
     */
    public void queryBank() {
        execute(false, new ReqQueryOwnerCardList(), new IResult<BaseRsp<PageList<RspBank>>>() {
            @Override
            public void onFail(HandleException e) {
                hideLoading();
            }

            @Override
            public void onSuccess(BaseRsp<PageList<RspBank>> rsp) throws Exception {
                if (rsp.success()) {
                    setValue("onQueryBankSuccess", rsp.getData());
                }
            }
        });
    }

    /**
     * The inner getData() call unwraps the list held inside the response body. A success response
     * is therefore assumed to carry a non-null body.
     */
    public void getPortInfoList() {
        execute(true, new ReqGetPortInfoList(), new IResult<BaseRsp<RspGetPortInfoList>>() {
            @Override
            public void onFail(HandleException e) {
                hideLoading();
                showToast(e.getMsg());
            }

            @Override
            public void onSuccess(BaseRsp<RspGetPortInfoList> rsp) throws Exception {
                if (rsp.success()) {
                    setValue("onGetPortInfoList", rsp.getData().getData());
                } else {
                    showDialogToast(rsp.getMsg());
                }
            }
        });
    }

    /**
     * The key fires on every outcome. On success it carries the PageList. On a transport failure
     * or business failure it fires with no payload after a toast. An observer is thus told each
     * time the call ends.
     */
    public void querylistUserShipping(ReqListUserShipping reqListUserShipping) {
        execute(reqListUserShipping, new IResult<BaseRsp<PageList<EShipowner>>>() {
            @Override
            public void onFail(HandleException e) {
                showToast(e.getMsg());
                setValue("onQuerylistUserShipping");
            }

            @Override
            public void onSuccess(BaseRsp<PageList<EShipowner>> rsp) throws Exception {
                if (rsp.success()) {
                    setValue("onQuerylistUserShipping", rsp.getData());
                } else {
                    showToast(rsp.getMsg());
                    setValue("onQuerylistUserShipping");
                }
            }
        });
    }

    /**
     * The Context is captured only by the dialog button's lambda. It is used only when the user
     * taps that button, to open the expired-certificate management screen through the plugin
     * server.
     */
    public void carrierOtherChangeHandle(ReqCarrierOtherChangeHandle req, Context context) {
        execute(false, req, new IResult<BaseRsp<ResultData>>() {
            @Override
            public void onFail(HandleException e) {
                showDialogToast(e.getMsg());
            }

            @Override
            public void onSuccess(BaseRsp<ResultData> rsp) throws Exception {
                if (rsp.success()) {
                    setValue("carrierOtherChangeHandleSuccess", rsp.getMsg());
                } else if (TextUtils.equals("SCM0000005", rsp.getCode())) {
                    DialogBuilder builder = new DialogBuilder();
                    builder.setTitle("温馨提示");
                    builder.setMessage(rsp.getMsg());
                    builder.setOKTextListener("去完善", (dialogInterface, i) -> {
                        dialogInterface.dismiss();
                        AMainServer.getPluginServer().openCyrExpiredCertificateManagementActivity(context);
                    });
                    showDialog(builder);
                } else {
                    showDialogToast(rsp.getMsg());
                }

            }
        });
    }

    /**
     * There are three outcomes. Success publishes the notice text from the response body. Code
     * SCM0000018 publishes the server message under a separate error key, so the page reacts
     * itself. Any other code shows a dialog toast.
     */
    public void checkAmountControl(ReqCheckAmountControl req) {
        execute(false, req, new IResult<BaseRsp<RspCheckAmountControl>>() {
            @Override
            public void onFail(HandleException e) {
                showDialogToast(e.getMsg());
            }

            @Override
            public void onSuccess(BaseRsp<RspCheckAmountControl> data) throws Exception {
                if (data.success()) {
                    setValue("checkAmountControlSuccess", data.getData().getNotice());
                } else if (TextUtils.equals("SCM0000018", data.getCode())) {
                    setValue("checkAmountControlError", data.getMsg());
                } else {
                    showDialogToast(data.getMsg());
                }
            }
        });
    }

    /**
     * Raw overload with the same false flag as the handler version.
     */
    public void checkAmountControl(ReqCheckAmountControl req, IResult<BaseRsp<RspCheckAmountControl>> result) {
        execute(false, req, result);
    }

    /**
     * next.run() is reached only on a success response. Code SCM0000005 shows a dialog whose
     * button opens expired-certificate management through the supplied Context. Any other business
     * failure shows a single-button dialog. A transport failure shows a dialog toast. On every
     * path except success, next never runs.
     */
    public void queryExpiredCertificateForCarrierChange(ReqQueryExpiredCertificateForCarrierChange req, Context context, Runnable next) {
        execute(false, req, new IResult<BaseRsp<ResultData>>() {
            @Override
            public void onFail(HandleException e) {
                showDialogToast(e.getMsg());
            }

            @Override
            public void onSuccess(BaseRsp<ResultData> resp) throws Exception {
                if (resp.success()) {
                    next.run();
                } else if (TextUtils.equals("SCM0000005", resp.getCode())) {
                    DialogBuilder builder = new DialogBuilder();
                    builder.setTitle("温馨提示");
                    builder.setMessage(resp.getMsg());
                    builder.setOKTextListener("去完善", (dialogInterface, i) -> {
                        dialogInterface.dismiss();
                        AMainServer.getPluginServer().openCyrExpiredCertificateManagementActivity(context);
                    });
                    showDialog(builder);
                } else {
                    // This fallback dialog has no action listener and its cancel button is hidden.
                    // The user can only acknowledge the message, and the flow stops there.
                    DialogBuilder builder = new DialogBuilder();
                    builder.setTitle("温馨提示");
                    builder.setMessage(resp.getMsg());
                    builder.setOKTextColor("我知道了", R.color.text_blue);
                    builder.setHideCancel(true);
                    showDialog(builder);
                }
            }
        });
    }

    /**
     * Only onSuccess is overridden, so transport failures are left to IResultSuccess's own
     * handling. For example, a response with code SCM0000013 calls setValue with the error key,
     * the response body and orderQueryType passed back unchanged, and next does not run.
     */
    public void checkSignContractState(ReqCheckSignContractState req, String orderQueryType, Runnable next) {
        execute(false, req, new IResultSuccess<BaseRsp<RspCheckSignContractState>>() {
            @Override
            public void onSuccess(BaseRsp<RspCheckSignContractState> data) throws Exception {
                if (data.success()) {
                    next.run();
                } else if (TextUtils.equals("SCM0000012", data.getCode())) {
                    setValue("onCheckSignContractStateError", data.getData(), orderQueryType);
                } else if (TextUtils.equals("SCM0000013", data.getCode())) {
                    setValue("onCheckSignContractStateError", data.getData(), orderQueryType);
                } else if (TextUtils.equals("SCM0000014", data.getCode())) {
                    setValue("onCheckSignContractStateError", data.getData(), orderQueryType);
                } else {
                    showDialogToast(data.getMsg());
                }
            }
        });
    }

    /**
     * Raw overload that passes the caller's IResult through with the false flag.
     */
    public void checkSignContractState(ReqCheckSignContractState req, IResult<BaseRsp<RspCheckSignContractState>> result) {
        execute(false, req, result);
    }
    /**
     * Public and mutable. It is set once in the constructor, and no method here reads or writes it
     * afterwards, so its later values come only from outside this class.
     */
    public RspBank selectData;

}
