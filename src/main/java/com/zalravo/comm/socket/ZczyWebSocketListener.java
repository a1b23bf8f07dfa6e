/*
 * Turns each socket event into an action: types 200 and 600 carry text that is parsed and stored,
 * type 400 calls onReconnect and type 500 calls onClose, while a null event or any other type is
 * ignored. Stored text is checked for its msgType field and saved under a matching content key in
 * the application context, so readers of that store see the message rather than this class.
 * Failures that reach onFail are dropped.
 */
package com.zalravo.comm.socket;

import android.text.TextUtils;

import com.calvidor.lib.AppCacheManager;
import com.calvidor.lib.exception.HandleException;
import com.calvidor.lib.rx.IResult;
import com.zalravo.comm.utils.JsonUtil;

import okhttp3.WebSocket;

public abstract class ZczyWebSocketListener implements IResult<ZczyWebSocketInfo> {

    @Override
    public void onSuccess(ZczyWebSocketInfo data) {
        if (data == null)
            return;
        switch (data.getType()) {
            case 200:
            case 600:
                handleMessageResult(data.getWebSocket(), data.getMessage());
                break;
            case 400:
                onReconnect();
                break;
            case 500:
                onClose();
                break;
        }
    }

    @Override
    public void onFail(HandleException e) {
    }

    public abstract void onReconnect();

    public abstract void onClose();


    /**
     * 处理接收的json
     */
    private void handleMessageResult(WebSocket webSocket,String jsonRes) {
        // An empty or null message ends here without any parsing.
        if(TextUtils.isEmpty(jsonRes)) return;
        MessageType messageType = null;
        try {
            // A null parse result makes the getMsgType call below throw; the catch logs it, so bad
            // text never escapes this method.
            messageType= JsonUtil.toJsonObject(jsonRes, MessageType.class);
            // Only the five listed msgType values are saved; for example msgType "corner" goes to
            // CornerMessageAdd, and any other value is dropped without a log.
            if (TextUtils.equals("1", messageType.getMsgType())) {
                UriMatcherType.TinOrderAdd.save(AppCacheManager.getApplication(), jsonRes);
            } else if (TextUtils.equals("corner", messageType.getMsgType())) {
                UriMatcherType.CornerMessageAdd.save(AppCacheManager.getApplication(), jsonRes);
            } else if (TextUtils.equals("handle", messageType.getMsgType())) {
                UriMatcherType.HandleCountAdd.save(AppCacheManager.getApplication(), jsonRes);
            } else if (TextUtils.equals("refresh", messageType.getMsgType())) {
                UriMatcherType.RefreshAdd.save(AppCacheManager.getApplication(), jsonRes);
            } else if (TextUtils.equals("popup", messageType.getMsgType())) {
                UriMatcherType.POPUP.save(AppCacheManager.getApplication(), jsonRes);
            }
        }catch (Exception e){
            ZczyWebsocket.log("处理接收到 解析json---:"+e.getMessage());
        }
    }
}
