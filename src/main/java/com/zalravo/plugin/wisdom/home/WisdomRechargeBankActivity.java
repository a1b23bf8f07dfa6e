/*
 * Hosts a web view screen for a bank recharge: startContentUI puts a URL in the "rechargeUrl"
 * extra, and onCreate loads it into the X5 web view. Before that, initView shows a progress dialog
 * and starts a background thread that hands a fixed parameter string to CcbNetPay.doStartH5.
 * Messages from the sync-message listener appear as a dialog toast. MyWebViewClient keeps http and
 * https pages in the view, sends other schemes to the system, and sets the toolbar title after
 * each page.
 */
package com.zalravo.plugin.wisdom.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.ccb.ccbnetpay.CcbNetPay;
import com.ccb.ccbnetpay.dialog.CCBProgressDialog;
import com.ccb.ccbnetpay.util.SyncMessageReminder;
import com.calvidor.lib.ui.AbstractLifecycleActivity;
import com.tencent.smtt.sdk.WebView;
import com.zalravo.comm.widget.AppToolber;
import com.zalravo.comm.x5.X5WebView;
import com.zalravo.comm.x5.X5WebViewClient;
import com.zalravo.plugin.wisdom.R;
import com.zalravo.plugin.wisdom.req.recharge.RspApplyRecharge;

/**
 * 银行充值跳转H5界面
 */
public class WisdomRechargeBankActivity extends AbstractLifecycleActivity implements
        SyncMessageReminder.OnSyncMessageReceivedListener{
    private AppToolber appToolber;
    private X5WebView wisdomRechargeWb;
    private SyncMessageReminder.OnSyncMessageReceivedListener listener;
    private String rechargeUrl;

    public static void startContentUI(Context context, String url){
        Intent intent = new Intent(context,WisdomRechargeBankActivity.class);
        intent.putExtra("rechargeUrl",url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wisdom_recharge_bank_activity);


        // initView runs first, so the payment thread starts before the URL is read and loaded.
        initView();
        rechargeUrl = getIntent().getStringExtra("rechargeUrl");
        wisdomRechargeWb.setWebViewClient(new MyWebViewClient());
        wisdomRechargeWb.getTitle();

        wisdomRechargeWb.loadUrl(rechargeUrl);
    }

    private void initView() {
        listener = this;
        appToolber = findViewById(R.id.appToolber);
        wisdomRechargeWb = findViewById(R.id.wisdom_recharge_wb);
        // The same dialog is shown here and handed to CcbNetPay inside the thread.
        final CCBProgressDialog dialog = new CCBProgressDialog(WisdomRechargeBankActivity.this);
        if (!dialog.isShowing()) {
            dialog.showDialog();
            Runnable runnable = new Runnable(){
                @Override
                public void run() {
                    RspApplyRecharge rspApplyRecharge = new RspApplyRecharge();
                    CcbNetPay pay = new CcbNetPay(WisdomRechargeBankActivity.this,dialog);
                    String Jason = "MERCHANTID=YOUR_MERCHANT_ID&POSID=YOUR_POS_ID&BRANCHID=YOUR_BRANCH_ID&ORDERID=46356&PAYMENT=0.01&CURCODE=01&TXCODE=520100&REMARK1=&REMARK2=&TYPE=1&GATEWAY=&CLIENTIP=203.0.113.1&REGINFO=demo_user&PROINFO=digital&REFERER=&THIRDAPPINFO=ccbappstore95533&MAC=YOUR_MAC&CallJs=0";
                    pay.doStartH5(Jason);
                }
            };
            // onCreate continues without waiting for doStartH5.
            new Thread(runnable).start();

            }
    }

    @Override
    public void receivedMessage(int type, String message) {
        showDialogToast(message);
    }

    class MyWebViewClient extends X5WebViewClient{

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            // Returning true for every URL keeps all navigation under this client: web links
            // reload in the same view and other schemes go to an ACTION_VIEW intent; if no
            // activity takes it, the exception is only printed and the page stays.
            if (s.startsWith("http://") || s.startsWith("https://")){
                wisdomRechargeWb.loadUrl(s);
            }else {
                try {
                    //非http(s)链接交给系统处理
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(s));
                    startActivity(intent);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            // The title is read from the finished page, so it follows each navigation.
            appToolber.setTitle(webView.getTitle());

        }
    }
}
