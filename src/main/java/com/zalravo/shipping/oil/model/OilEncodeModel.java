/*
 * Drives the payment QR code for an oil card. queryOilCards fetches the cards inside an observable
 * and picks the card flagged as the latest payment, or else the first one. It then builds a
 * two-link chain of QR channels, socket first and HTTP as fallback, and opens it with a random
 * transaction id and the refresh time. The model is also the channels' callback: onNext moves to
 * the next link when a channel gives up, and image and pay-state results go to observers. Location
 * and ship name are cached from the query and reused whenever a channel is opened or the card
 * changes.
 */
package com.zalravo.shipping.oil.model;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Pair;

import com.calvidor.lib.exception.HandleException;
import com.calvidor.lib.mvvm.service.BaseViewModel;
import com.calvidor.lib.rx.IResult;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.shipping.oil.entity.EOilCrad;
import com.zalravo.shipping.oil.entity.EQilList;
import com.zalravo.shipping.oil.entity.ROilEncodeResult;
import com.zalravo.shipping.oil.model.qr.OilEncodeHttp;
import com.zalravo.shipping.oil.model.qr.OilEncodeSocket;
import com.zalravo.shipping.oil.model.qr.OilQRListener;
import com.zalravo.shipping.oil.model.qr.OilQRReultListener;
import com.zalravo.shipping.oil.model.request.ReqOilCards;

import io.reactivex.Observable;

import java.security.SecureRandom;
import java.util.List;

public class OilEncodeModel extends BaseViewModel implements OilQRReultListener {

    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * Head of the current channel chain. onNext replaces it with its next link, and the old head
     * is cleared before a new chain is built.
     */
    OilQRListener oilQRListener;

    /**
     * QR refresh interval taken from the card-list response and passed to every channel's open.
     */
    int mCodeTime;

    /**
     * Card the QR code is drawn for. It is set during the query and by changeCardTyle, and read by
     * getOilCrad.
     */
    EOilCrad mOilCrad;


    private String mobileLat;

    private String mobileLng;

    private String shipName;

    /**
     * Six-digit transaction id, regenerated on every successful card query.
     */
    String mTxId;

    public void queryOilCards(ReqOilCards oilCards,String mobileLat,String mobileLng,String shipName) {
        this.mobileLat=mobileLat;
        this.mobileLng=mobileLng;
        this.shipName=shipName;
        // Card selection runs in the observable body before the response is emitted, so mOilCrad
        // is already set when onSuccess reads it.
        execute(Observable.create(emitter -> {
            BaseRsp<EQilList> stringBaseRsp = oilCards.sendRequest();
            if (stringBaseRsp.success()) {
                List<EOilCrad> cradList = stringBaseRsp.getData().getCradList();
                if (cradList != null && !cradList.isEmpty()) {
                    // Reset before scanning a non-empty list; with an empty or null list the
                    // previous card is kept. When several cards carry "1", the last one wins:
                    // A(1), B(0), C(1) picks C.
                    mOilCrad = null;
                    for (EOilCrad oilCrad : cradList) {
                        oilCrad.defaultCode();
                        if (TextUtils.equals("1", oilCrad.getIsLastestPayment())) {
                            mOilCrad = oilCrad;
                        }
                    }
                    if (mOilCrad == null){
                        mOilCrad = cradList.get(0);
                    }
                }
            }
            emitter.onNext(stringBaseRsp);
            emitter.onComplete();
        }), new IResult<BaseRsp<EQilList>>() {
            @Override
            public void onFail(HandleException e) {
                showDialogToast(e.getMsg());
            }

            @Override
            public void onSuccess(BaseRsp<EQilList> stringBaseRsp) throws Exception {
                if (stringBaseRsp.success()) {
                    if (mOilCrad != null){
                        mCodeTime = stringBaseRsp.getData().getQrfreshTime();
                        mTxId = randomNum();
                        // The previous chain is cleared first, so the old and new channels don't
                        // both run for this model.
                        if (oilQRListener != null) {
                            oilQRListener.onCleared();
                        }
                        oilQRListener = new OilEncodeSocket(OilEncodeModel.this, OilEncodeModel.this);
                        // If the socket channel reports failure through onNext, the HTTP channel
                        // is opened with the same arguments.
                        oilQRListener.next = new OilEncodeHttp(OilEncodeModel.this, OilEncodeModel.this);
                        oilQRListener.open(mTxId, mCodeTime, mOilCrad,mobileLat,mobileLng,shipName);
                    }
                    // Posted even when no card was chosen, with a null card and the full response
                    // data.
                    setValue("onOilCardList", mOilCrad, stringBaseRsp.getData());
                } else {
                    showDialogToast(stringBaseRsp.getMsg());
                }
            }
        });

    }

    public EOilCrad getOilCrad() {
        return mOilCrad;
    }

    public void changeCodeType(){
        if (mOilCrad!=null){
            // A null pair means no switch, and the channel and observers are left untouched.
            Pair<EOilCrad.Codes, EOilCrad.Codes> pair = mOilCrad.nextCode();
            if (pair != null) {
                if (oilQRListener != null) {
                    oilQRListener.changeCodeType();
                }
                setValue("onChangeTypeCode", pair.first, pair.second);
            }
        }
    }

    /**
     * Updates the card and ship name, and tells the live channel to redraw. Latitude and longitude
     * keep the values from the last query.
     */
    public void changeCardTyle(EOilCrad oilCrad,String shipName){
        this.shipName=shipName;
        this.mOilCrad = oilCrad;
        if (oilQRListener != null) {
            oilQRListener.changeCardTyle(this.mOilCrad,shipName);
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Releases whichever channel is currently the head when the view model is destroyed.
        if (oilQRListener != null) {
            oilQRListener.onCleared();
        }
    }

    private String randomNum() {
        // nextInt(900000) yields 0..899999, so the id spans 100000..999999 and always has six
        // digits; for example, 42 becomes "100042".
        return String.valueOf(100000 + RANDOM.nextInt(900000));
    }

    @Override
    public void onNext(String txId, int codeTime, EOilCrad oilCrad, String msg) {
        // fall back to the next QR channel, if any
        if (oilQRListener != null && oilQRListener.next != null) {
            // The failed link is dropped and the fallback becomes the head, so later
            // changeCodeType, changeCardTyle and onCleared calls reach it.
            oilQRListener = oilQRListener.next;
            oilQRListener.open(txId, codeTime, oilCrad,mobileLat,mobileLng,shipName);
        } else {
            showDialogToast(msg);
        }
    }

    @Override
    public void onEncodeImage(Bitmap bitmap) {
        setValue("onEncodeImage", bitmap);
    }

    @Override
    public void onPayEncodeState(ROilEncodeResult rOilEncodeResult) {
        setValue("onPayEncodeState", rOilEncodeResult);
    }
}
