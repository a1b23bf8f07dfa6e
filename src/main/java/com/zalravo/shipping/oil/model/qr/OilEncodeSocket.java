/*
 * Gets payment QR codes over a websocket that reconnects, as an alternative to the HTTP channel.
 * open connects, keeps the current socket in mWebSocket, and sends each kind of server message to
 * its own handler. A code request holds card, location and transaction data plus an RSA-encrypted
 * user block. The reply is decrypted, drawn as a QR bitmap and passed to the listener, and the
 * first good image starts a refresh timer. Payment messages are forwarded to the listener, and a
 * closed connection is reported through onNext.
 */
package com.zalravo.shipping.oil.model.qr;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calvidor.lib.AppCacheManager;
import com.calvidor.lib.exception.HandleException;
import com.calvidor.lib.mvvm.service.BaseViewModel;
import com.calvidor.lib.rx.EmptyResult;
import com.calvidor.lib.rx.IResult;
import com.calvidor.lib.rx.RetrofitManager;
import com.calvidor.lib.ui.dialog.DialogBuilder;
import com.calvidor.lib.utils.UtilLog;
import com.calvidor.lib.utils.UtilTool;
import com.zalravo.comm.CommServer;
import com.zalravo.comm.ZczyApplication;
import com.zalravo.comm.config.HttpURLConfig;
import com.zalravo.comm.data.entity.ELogin;
import com.zalravo.comm.scan.scaner.RxQRCode;
import com.zalravo.comm.utils.json.JsonUtil;
import com.zalravo.shipping.oil.OilConfig;
import com.zalravo.shipping.oil.entity.EOilCrad;
import com.zalravo.shipping.oil.entity.ROilEncodeResult;
import com.zalravo.shipping.oil.entity.RspTOilEncode;
import com.zalravo.shipping.oil.model.RSAUtil;
import com.zalravo.shipping.oil.model.websocket.WSMessage;
import com.zalravo.shipping.oil.model.websocket.WebSocketSubscriber;
import com.zalravo.shipping.oil.model.websocket.WebsocketOnSubscribe;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.WebSocket;

public class OilEncodeSocket extends OilQRListener {
    private BaseViewModel viewModel;
    private OilQRReultListener listener;
    /**
     * Null whenever no usable connection exists; changeCardTyle, changeCodeType and the timer send
     * only while it is set.
     */
    private WebSocket mWebSocket;

    public OilEncodeSocket(BaseViewModel viewModel, OilQRReultListener listener) {
        this.viewModel = viewModel;
        this.listener = listener;
    }

    /**
     * Sets the fields read by the handlers and by later requests, then subscribes once to the
     * socket stream.
     */
    public void open(String txId, int mCodeTime, EOilCrad oilCrad, String mobileLat, String mobileLng, String shipName) {
        mOilCrad = oilCrad;
        this.mCodeTime = mCodeTime;
        this.mTxId = txId;
        this.mobileLat = mobileLat;
        this.mobileLng = mobileLng;
        this.shipName = shipName;
        // retry resubscribes after every error without limit, so the connection keeps being
        // rebuilt, and doOnDispose clears the socket so nothing is sent after disposal.
        Disposable disposable = RetrofitManager.executeSigin(Observable.create(new WebsocketOnSubscribe(HttpURLConfig.getOil() + "/oilcard-app/openws/qrsafe"))
                .retry()
                .doOnDispose(() -> mWebSocket = null)
                .doOnNext(webSocketInfo -> {
                    // Only a type 200 event supplies a socket to send on; any other type clears it
                    // until the next such event.
                    if (webSocketInfo.getType() == 200) {
                        mWebSocket = webSocketInfo.getWebSocket();
                    } else {
                        mWebSocket = null;
                    }
                }), new WebSocketSubscriber() {
            @Override
            public void sendQRCodeRequest(WebSocket webSocket, WSMessage message, String text) {
                // The server prompts for a code, and the request uses mOilCrad as it is at that
                // moment.
                sendEncodeMessage(webSocket, mOilCrad);
            }

            @Override
            public void buildQRCodeMessage(WebSocket webSocket, WSMessage message, String text) {
                runThreadUICode(message, text);
            }

            @Override
            public void buildQRScaningMessage(WebSocket webSocket, WSMessage message, String text) {
                viewModel.showToast("正在扫描，支付中...");
            }

            @Override
            public void buildQRPayMessage(WebSocket webSocket, WSMessage message, String text) {
                runThreadUIPay(text);
            }

            @Override
            public void buildQRException(WebSocket webSocket, WSMessage message, String text) {
                if (message != null) {
                    // Prefers the parsed message body over the raw frame text when a message was
                    // parsed.
                    text = message.getMessageBody().toString();
                }
                viewModel.showToast(text);
            }

            @Override
            public void onExitLogin(WebSocket webSocket, WSMessage message, String text) {
                ((ZczyApplication) (AppCacheManager.getApplication())).onLoseToken("","该用户在其他地方登陆,请重新登陆.如非本人操作,请修改密码或联系相关人员.");
            }

            @Override
            public void onClose() {
                // Uses the txId passed to open, which equals mTxId unless open runs again.
                listener.onNext(txId, OilEncodeSocket.this.mCodeTime, mOilCrad, "服务已断开,请重新进入油卡");
            }

            @Override
            public void onReconnect() {
                viewModel.showToast("服务重连中...");
            }
        });
        viewModel.putDisposable(disposable);
        // Kept so onCleared can end this connection; the view model also holds it.
        mSocketDisposable = disposable;
    }

    /**
     * Closes this channel's socket, so one replaced by a new card query stops reconnecting.
     */
    @Override
    public void onCleared() {
        // Disposes only the socket subscription; the refresh timer stays registered with the view
        // model.
        if (mSocketDisposable != null) {
            mSocketDisposable.dispose();
        }
    }

    /**
     * Stores the new card even without a socket, so the next server prompt or timer tick uses it.
     */
    public void changeCardTyle(EOilCrad oilCrad, String shipName) {
        this.mOilCrad = oilCrad;
        this.shipName = shipName;
        if (mWebSocket != null) {
            sendEncodeMessage(mWebSocket, mOilCrad);
        }
    }

    public void changeCodeType() {
        if (mWebSocket != null) {
            sendEncodeMessage(mWebSocket, mOilCrad);
        }
    }

    /**
     * Always returns true; the real outcome reaches the IResult callbacks later. An exception
     * thrown while building the message, such as from the login lookup, ends in onFail.
     */
    private boolean sendEncodeMessage(WebSocket webSocket, EOilCrad oilCrad) {
        Observable<Boolean> observable = Observable.create(emitter -> {
            ELogin login = CommServer.getUserServer().getLogin();
            WSMessage message = new WSMessage("REQUEST", login.getUserId());
            message.setBusinessCode("applyQrCode");
            message.setMac(login.getMac());
            Map<String, Object> data = new HashMap<>(6);

            data.put("openid", "OPENID_PLACEHOLDER");
            data.put("version", "2018051613");

            String qrType = "";
            if (oilCrad.mNowCode != null) {
                qrType = oilCrad.mNowCode.qrType;
            }
            data.put("qrType", qrType);
            data.put("businessCode", oilCrad.getBusinessCode());
            data.put("deviceId", login.getMac());
            data.put("appTypeName", "7");
            data.put("mobileLng", mobileLng);
            data.put("mobileLat", mobileLat);
            data.put("shipName", shipName);

            data.put("txId", mTxId);
            // The message gives the lifetime in seconds, so 5 minutes becomes 300.
            data.put("activeTime", mCodeTime * 60);

            Map<String, Object> m = new HashMap<>(3);
            m.put("userId", login.getUserId());
            m.put("clientType", "android");
            m.put("channelVersion", UtilTool.getVersion(AppCacheManager.getApplication()));


            // Encrypts the user block with the public key; replies are decrypted with
            // OilConfig.PRIVATE_KEY.
            data.put("data", RSAUtil.encrypt(OilConfig.PUBLIC_KEY, JsonUtil.toJson(m)));

            message.setMessageBody(data);
            String messageStr = JsonUtil.toJson(message);
            UtilLog.d(WebsocketOnSubscribe.class, "WebsocketClient----sendEncodeMessage---" + messageStr);
            // OkHttp's send returns false when the socket is closing or closed or its queue is
            // full.
            emitter.onNext(webSocket.send(messageStr));
        });
        viewModel.execute(observable, new IResult<Boolean>() {
            @Override
            public void onFail(HandleException e) {
                listener.onEncodeImage(null);
                viewModel.showDialogToast(e.getMsg());
            }

            @Override
            public void onSuccess(Boolean message) throws Exception {
                // A true result only means the message was queued. The image comes later in a code
                // message. On false, the OK button resends with the current socket and the same card.
                if (!message) {
                    listener.onEncodeImage(null);
                    DialogBuilder builder = new DialogBuilder();
                    builder.setMessage("请求二维码失败，请重新获取");
                    builder.setOkListener((d, which) -> {
                        d.dismiss();
                        if (mWebSocket != null) {
                            sendEncodeMessage(mWebSocket, oilCrad);
                        }
                    });
                    viewModel.showDialog(builder);
                }
            }
        });
        return true;
    }

    private void runThreadUICode(WSMessage<Object> message, String text) {
        viewModel.execute(Observable.create(emitter -> {
            // Parses the whole frame again with a typed body, since the handler receives the raw
            // text.
            WSMessage<RspTOilEncode> entity = new Gson().fromJson(text, new TypeToken<WSMessage<RspTOilEncode>>() {
            }.getType());
            RspTOilEncode rEncode = entity.getMessageBody();
            // A body the server marked as failed is passed on unchanged, and its result message is
            // shown.
            if (rEncode.success()) {
                String data = RSAUtil.decrypt(OilConfig.PRIVATE_KEY, entity.getMessageBody().getData());

                UtilLog.d("", "WebsocketClient----PstWebSocketOilEncode->请求二维码---:" + data);
                if (!TextUtils.isEmpty(data)) {
                    try {
                        // Re-reads the UTF-8 bytes as ISO-8859-1, so the QR builder gets one
                        // character per byte; the code side is 300.
                        Bitmap bitmap = RxQRCode.builder(new String(data.getBytes("UTF-8"),"ISO-8859-1")).codeSide(300).into();
                        rEncode.setBitmap(bitmap);
                        rEncode.setData(data);
                        // Starts the refresh only after a bitmap was built, and it starts once per
                        // instance.
                        autoRefreshEncode();
                    } catch (Exception e) {
                        rEncode.setResultCode("100");
                        rEncode.setResultMsg("二维码生成失败");
                    }
                } else {
                    // An empty decrypted text is marked as failed with code "100", so onSuccess
                    // shows the message and passes a null image.
                    rEncode.setResultCode("100");
                    rEncode.setResultMsg("解密失败,重新获取二维码");
                }
            }
            emitter.onNext(rEncode);
        }), new IResult<RspTOilEncode>() {
            @Override
            public void onSuccess(RspTOilEncode encodeImage) throws Exception {
                if (encodeImage.success()) {
                    listener.onEncodeImage(encodeImage.getBitmap());
                } else {
                    viewModel.showDialogToast(encodeImage.getResultMsg());
                    listener.onEncodeImage(null);
                }
            }

            @Override
            public void onFail(HandleException e) {
                viewModel.showDialogToast(e.getMsg());
                listener.onEncodeImage(null);
            }
        });
    }

    private void runThreadUIPay(String text) {
        viewModel.execute(Observable.create(e -> {
            Gson gson = new Gson();
            WSMessage<ROilEncodeResult> entity = gson.fromJson(text, new TypeToken<WSMessage<ROilEncodeResult>>() {
            }.getType());
            // Forwards the parsed payment body as it is and completes after that single item.
            e.onNext(entity.getMessageBody());
            e.onComplete();
        }), (ROilEncodeResult result) -> {
            listener.onPayEncodeState(result);
        });
    }

    private volatile boolean autoRefreshRunning;

    private void autoRefreshEncode() {
        if (autoRefreshRunning) return;
        autoRefreshRunning = true;
        // With mCodeTime 3, ticks come at 3, 6 and 9 minutes; a tick is skipped while there is no
        // socket.
        Disposable disposable = RetrofitManager.executeSigin(Observable.interval(mCodeTime, mCodeTime, TimeUnit.MINUTES)
                .filter(aLong -> mWebSocket != null)
                .map(aLong -> sendEncodeMessage(mWebSocket, mOilCrad)), new EmptyResult());
        viewModel.putDisposable(disposable);
    }

    /**
     * Set by open and disposed in onCleared.
     */
    private Disposable mSocketDisposable;
    private int mCodeTime;
    private String mTxId;
    private EOilCrad mOilCrad;
    private String mobileLat;
    private String mobileLng;
    private String shipName;
}
