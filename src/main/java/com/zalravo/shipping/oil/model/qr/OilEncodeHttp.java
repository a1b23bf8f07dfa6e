/*
 * Requests a payment QR code over HTTP for one transaction and card, retrying each request up to
 * six times, and hands the resulting bitmap to the listener. After the first code that succeeds, a
 * timer requests a new code every mCodeTime minutes. A background poller also waits until the code
 * is scanned and then waits for the payment result. open must be called first, because it stores
 * the values that the change methods, the timer and the failure report read later. onCleared stops
 * the pollers through mRun.
 */
package com.zalravo.shipping.oil.model.qr;

import com.calvidor.lib.exception.HandleException;
import com.calvidor.lib.mvvm.service.BaseViewModel;
import com.calvidor.lib.rx.IResult;
import com.calvidor.lib.rx.RetrofitManager;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.shipping.oil.entity.EOilCrad;
import com.zalravo.shipping.oil.entity.EScanQrcode;
import com.zalravo.shipping.oil.entity.ROilEncodeResult;
import com.zalravo.shipping.oil.entity.RspTOilEncode;
import com.zalravo.shipping.oil.model.request.ReqApplyQrcode;
import com.zalravo.shipping.oil.model.request.ReqCheckScanQrcode;
import com.zalravo.shipping.oil.model.request.ReqQueryScanResult;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class OilEncodeHttp extends OilQRListener {
    private OilQRReultListener listener;
    private BaseViewModel viewModel;

    public OilEncodeHttp(BaseViewModel viewModel, OilQRReultListener listener) {
        this.viewModel = viewModel;
        this.listener = listener;
    }

    /**
     * Stores every argument in a field before the first request, because later refreshes and the
     * onNext failure report read them back from those fields.
     */
    public void open(String txId, int mCodeTime, EOilCrad oilCrad, String mobileLat, String mobileLng, String shipName) {
        mOilCrad = oilCrad;
        this.mCodeTime = mCodeTime;
        this.mTxId = txId;
        this.mobileLat = mobileLat;
        this.mobileLng = mobileLng;
        this.shipName = shipName;
        sendEncodeMessage(txId, mCodeTime, oilCrad, mobileLat, mobileLng, shipName);
    }

    /**
     * Replaces only the card and ship name and requests a code at once; the transaction, time and
     * location set by open are reused.
     */
    public void changeCardTyle(EOilCrad oilCrad, String shipName) {
        this.mOilCrad = oilCrad;
        this.shipName = shipName;
        sendEncodeMessage(mTxId, mCodeTime, oilCrad, mobileLat, mobileLng, shipName);
    }

    /**
     * Takes no arguments, so any new code type must already be set on the stored card's mNowCode,
     * which sendEncodeMessage reads.
     */
    public void changeCodeType() {
        sendEncodeMessage(mTxId, mCodeTime, mOilCrad, mobileLat, mobileLng, shipName);
    }

    private void sendEncodeMessage(String txId, int mCodeTime, EOilCrad oilCrad, String mobileLat, String mobileLng, String shipName) {
        // Stays empty when the card has no current code, and the request is still sent without a
        // type.
        String qrType = "";
        if (oilCrad.mNowCode != null) {
            qrType = oilCrad.mNowCode.qrType;
        }
        viewModel.execute(Observable.just(new ReqApplyQrcode(oilCrad.getBusinessCode(), txId, mCodeTime, qrType, mobileLat, mobileLng, shipName))
                .flatMap(qrcode -> {
                    BaseRsp<RspTOilEncode> result = null;
                    // Makes at most six attempts (i from 0 to 5) and stops at the first successful
                    // response. For example, a failure followed by a success makes two calls.
                    for (int i = 0; (result == null || !result.success()) && i <= 5; i++) {
                        try {
                            qrcode.setActiveTime(mCodeTime);
                            result = qrcode.sendRequest();
                        } catch (Exception e) {
                            result = new BaseRsp<>();
                            result.setCode("100");
                            result.setMsg(e.getMessage());
                        }
                    }
                    // Emits the last response even when all attempts failed, so onSuccess handles
                    // that case, not onFail.
                    return Observable.just(result);
                }), new IResult<BaseRsp<RspTOilEncode>>() {
            @Override
            public void onFail(HandleException e) {
                viewModel.showDialogToast(e.getMsg());
                listener.onEncodeImage(null);
            }

            @Override
            public void onSuccess(BaseRsp<RspTOilEncode> result) throws Exception {
                if (result.success()) {
                    // Starts the timer and the poller before the image is shown; later successful
                    // refreshes return early on autoRefreshRunning.
                    autoRefreshEncode();
                    listener.onEncodeImage(result.getData().getBitmap());
                } else {
                    // Ends the session through onNext with the stored transaction and time, the
                    // card this request used, and a fixed failure message.
                    listener.onNext(mTxId, OilEncodeHttp.this.mCodeTime, oilCrad, "服务请求失败,请重新进入油卡");
                }
            }
        });
    }

    /**
     * Becomes true on the first success and is never cleared, so each instance runs at most one
     * timer and one poller.
     */
    private volatile boolean autoRefreshRunning;

    private void autoRefreshEncode() {
        if (autoRefreshRunning) return;
        autoRefreshRunning = true;
        // The first tick comes after one period. With mCodeTime 5, new codes are requested at 5,
        // 10, 15 minutes and so on.
        Disposable disposable = RetrofitManager.executeSigin(Observable.interval(mCodeTime, mCodeTime, TimeUnit.MINUTES),
                new IResult<Long>() {

                    @Override
                    public void onSuccess(Long aLong) throws Exception {
                        // Reads the fields at each tick, so a card set through changeCardTyle is
                        // used by the next refresh.
                        sendEncodeMessage(mTxId, mCodeTime, mOilCrad, mobileLat, mobileLng, shipName);
                    }

                    @Override
                    public void onFail(HandleException e) {

                    }
                });
        viewModel.putDisposable(disposable);
        // Poll until the code has been scanned, then poll for the payment result
        disposable = RetrofitManager.executeSigin(Observable.just(new ReqCheckScanQrcode(mTxId))
                .map(qrcode -> {
                    EScanQrcode scanQrcode = null;
                    ROilEncodeResult qrPayResult = null;
                    // Checks every 3 seconds until a successful response carries scan data;
                    // failures and exceptions only lead to another wait.
                    while (mRun) {
                        try {
                            BaseRsp<EScanQrcode> result = qrcode.sendRequest();
                            if (result.success()) {
                                scanQrcode = result.getData();
                                if (scanQrcode != null) break;
                            }
                        } catch (Exception e) {
                        }
                        try {
                            TimeUnit.SECONDS.sleep(3);
                        } catch (Exception e) {
                        }
                    }
                    // Runs only with a non-null scanQrcode, because the first loop ends otherwise
                    // only when mRun is false, which also skips this loop. It checks every 2
                    // seconds.
                    while (mRun) {
                        try {
                            BaseRsp<ROilEncodeResult> basePayRsp = new ReqQueryScanResult(scanQrcode.getQrcode()).sendRequest();
                            if (basePayRsp.success()) {
                                qrPayResult = basePayRsp.getData();
                                if (qrPayResult != null) break;
                            }
                        } catch (Exception e) {
                        }
                        try {
                            TimeUnit.SECONDS.sleep(2);
                        } catch (Exception e) {
                        }
                    }
                    // Has no result only when mRun was cleared first; the listener is then not
                    // called.
                    return qrPayResult;
                }), new IResult<ROilEncodeResult>() {
            @Override
            public void onSuccess(ROilEncodeResult eOilPayResult) throws Exception {
                if (eOilPayResult != null) {
                    listener.onPayEncodeState(eOilPayResult);
                }
            }

            @Override
            public void onFail(HandleException e) {

            }
        });
        viewModel.putDisposable(disposable);
    }

    private int mCodeTime;
    private String mTxId;
    private EOilCrad mOilCrad;
    private String mobileLat;
    private String mobileLng;
    private String shipName;

    /**
     * Volatile because the polling loops read it on the worker thread while onCleared writes it.
     */
    private volatile boolean mRun = true;

    @Override
    public void onCleared() {
        // Stops both polling loops at their next check; the subscriptions themselves were handed
        // to viewModel.putDisposable.
        mRun = false;
        super.onCleared();
    }
}
