/*
 * Receives WeChat SDK callbacks for this app. onCreate builds an IWXAPI from APP_ID, and each
 * launching intent is passed to handleIntent, which calls back into onResp. onResp branches on the
 * response type code: authorisation (1), share (2) or mini-program launch (19). For the first two
 * it shows a toast with a Chinese status message and closes the activity. For the third it only
 * closes the activity.
 */
package com.zalravo.shipping.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.calvidor.lib.ui.AbstractLifecycleActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信登录回调界面
 */
public class WXEntryActivity extends AbstractLifecycleActivity implements IWXAPIEventHandler {

    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent() in step with the intent that was just
        // delivered, not the one the activity was first created with.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    /**
     * Only types 1, 2 and 19 call finish(). A response of any other type leaves this activity
     * open.
     */
    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == 1) {//微信授权返回的状态码
            // This default text is shown when errCode matches none of the cases below, for example
            // an error code other than OK, cancel or denied.
            String result = "未知原因";
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    // The cast relies on type 1 being the authorisation response.
                    SendAuth.Resp authResp = (SendAuth.Resp) resp;
                    final String code = authResp.code;
                    result = "授权成功";
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    result = "取消授权";
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    result = "授权被拒绝";
                    break;
            }
            Toast.makeText(getApplicationContext(), result, Toast.LENGTH_SHORT).show();
            finish();
        } else if (resp.getType() == 2) {//微信分享返回的状态码
            String result = "未知原因";
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK://分享成功
                    result = "分享成功";
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL://取消分享
                    result = "取消分享";
                    break;
                case BaseResp.ErrCode.ERR_SENT_FAILED://分享失败
                    result = "分享失败";
                    break;
            }
            Toast.makeText(getApplicationContext(), result, Toast.LENGTH_SHORT).show();
            finish();
        } else if (resp.getType() == 19) {//微信小程序
            WXLaunchMiniProgram.Resp launchMiniProgramResp = (WXLaunchMiniProgram.Resp) resp;
            String extraData = launchMiniProgramResp.extMsg;
            finish();
        }
    }

}
