/*
 * Holds the app's push socket for a view model's lifetime. open first wipes stored socket
 * messages, then asks the server for a config entry and starts the socket only if the call
 * succeeds with value "1". The stream built in startWebsocke records the latest live socket in
 * mWebSocket, which sendMsg writes to and onCleared closes.
 */
package com.zalravo.comm.socket;

import android.text.TextUtils;

import com.calvidor.lib.AppCacheManager;
import com.calvidor.lib.mvvm.service.BaseViewModel;
import com.calvidor.lib.rx.IResultSuccessNoFail;
import com.calvidor.lib.rx.RetrofitManager;
import com.zalravo.comm.config.HttpURLConfig;
import com.zalravo.comm.data.entity.ELogin;
import com.zalravo.comm.http.entity.BaseRsp;

import io.reactivex.Observable;

import okhttp3.WebSocket;

public class ZczyWebSocketModel extends BaseViewModel {

    private WebSocket mWebSocket;

    public ZczyWebSocketModel() {
    }

    public void open(ELogin login) {
        // Clearing happens before the config check, so stale messages are wiped even when the
        // socket stays off.
        UriMatcherType.CLEARALL.save(AppCacheManager.getApplication(), "{}");
        execute(new WebSocketQuerySingleDictConfig(), new IResultSuccessNoFail<BaseRsp<TinDictConfig>>() {
            @Override
            public void onSuccess(BaseRsp<TinDictConfig> data) throws Exception {
                if (data.success() && TextUtils.equals("1", data.getData().getValue())) {
                    startWebsocke(login);
                }
            }
        });
    }


    private void startWebsocke(ELogin login) {
        putDisposable(RetrofitManager.executeSigin(Observable
                        .create(new ZczyWebsocket(HttpURLConfig.getSysWS(), login))
                        .retry(3)
                        .doOnNext(info -> {
                            if (info.getType() == 200) {
                                mWebSocket = info.getWebSocket();
                            } else if (info.getType() == 600) {
                                if (info.getWebSocket() != null)
                                    mWebSocket = info.getWebSocket();
                            } else {
                                mWebSocket = null;
                            }
                        }),
                new ZczyWebSocketListener() {
                    @Override
                    public void onReconnect() {

                    }

                    @Override
                    public void onClose() {

                    }
                }));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (mWebSocket != null) {
            mWebSocket.close(1000, "正常关闭链接");
        }
    }

    public void sendMsg(String msg) {
        // Messages sent before the socket opens, after it closes, or that are empty are dropped
        // without notice.
        if (mWebSocket != null && !TextUtils.isEmpty(msg)) {
            mWebSocket.send(msg);
        }
    }

}
