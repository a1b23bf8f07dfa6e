/*
 * Shows an earnest-money order screen: the unit price comes from the launching intent, an amount
 * view sets the count and the total, and three rows choose one payment channel. Submitting sends
 * the channel code, unit price and count to the view model. The order reply in
 * onApplyEarenstSuccess is stored and opens that channel's payment flow: a WeChat mini program, a
 * web page or UnionPay. A dialog then lets the user leave or query the result by the stored trade
 * id. onActivityResult reads a UnionPay outcome under request code 10.
 */
package com.zalravo.plugin.wisdom.earnest;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.math.BigDecimal;

import com.calvidor.lib.mvvm.annotation.LiveDataMatch;
import com.calvidor.lib.mvvm.service.BaseViewModel;
import com.calvidor.lib.ui.AbstractLifecycleActivity;
import com.calvidor.lib.ui.dialog.DialogBuilder;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;
import com.zalravo.comm.CommServer;
import com.zalravo.comm.config.HttpURLConfig;
import com.zalravo.comm.pluginserver.AMainServer;
import com.zalravo.comm.utils.JsonUtil;
import com.zalravo.comm.widget.AppToolber;
import com.zalravo.comm.x5.X5WebActivity;
import com.zalravo.lib_zstatistics.sdk.ZStatistics;
import com.zalravo.plugin.wisdom.R;
import com.zalravo.plugin.wisdom.account.WisdomCutAccountCashActivity;
import com.zalravo.plugin.wisdom.earnest.modle.WisdomEarnserModle;
import com.zalravo.plugin.wisdom.earnest.modle.req.ReqAcquirerPaymentRes;
import com.zalravo.plugin.wisdom.earnest.modle.req.RspAcquirerPaymentRes;
import com.zalravo.plugin.wisdom.earnest.modle.resp.RspApplyEarenst;
import com.zalravo.plugin.wisdom.earnest.widget.AmountView;
import com.zalravo.plugin.wisdom.home.view.WisdomHomeBottomLayout;

public class WisdomEarnesrBuyActivity extends AbstractLifecycleActivity<WisdomEarnserModle> implements View.OnClickListener {

    private AppToolber appToolber;
    private AmountView mAmountView;
    private TextView tv_question_mark;
    private TextView tvFloatingWindow, tvFloatingWindow1;

    private TextView tv_money_one_value;
    private TextView tv_money_total;

    private RelativeLayout rlBank;
    private ConstraintLayout rlWx;
    private RelativeLayout rlZfb;
    private TextView bankPayTv;
    private TextView wxPayTv;
    private TextView zfbPayTv;
    private TextView tvCommit;
    private WisdomHomeBottomLayout customerLayout;


    /**
     * Unit price exactly as passed in the intent extra; shown as-is, parsed only when the count
     * changes, and sent unchanged with each order.
     */
    private String earenstMoney;
    /**
     * Starts at 1, so a submit without touching the amount view orders one unit, which matches the
     * total first shown.
     */
    int amountCount =1;
    Double totalMoey;

    /**
     * money becomes the unit price string; it must parse as a number once the amount view reports
     * a change.
     */
    public static void startContentUI(Context context, String money) {
        Intent intent = new Intent(context, WisdomEarnesrBuyActivity.class);
        intent.putExtra("earenstMoney", money);
        context.startActivity(intent);
    }

    /**
     * Same as startContentUI, but started for a result under the caller's requestCode.
     */
    public static void startForResultContentUI(Activity context,String money, int requestCode) {
        Intent intent = new Intent(context, WisdomEarnesrBuyActivity.class);
        intent.putExtra("earenstMoney", money);
        context.startActivityForResult(intent, requestCode);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initView must run after setContentView, since every findViewById lookup reads this
        // layout, and before initData, which writes into the views it finds.
        setContentView(R.layout.wisdom_earnser_buy_activity);

        initView();

        initData();

    }

    private void initData() {
        appToolber.setTitle("诚意金订单");
        mAmountView.setBox_storage(5);

        earenstMoney = getIntent().getStringExtra("earenstMoney");

        // Both labels start at the unit price, which is the total for the default count of 1.
        tv_money_one_value.setText("￥" + earenstMoney);
        tv_money_total.setText("￥" + earenstMoney);

        // The listener keeps amountCount in step with the view, so the submit sends the count on
        // screen; for "12.5" and amount 2 the total reads "￥25.0". parseDouble throws here if the
        // unit price is null or not numeric.
        mAmountView.setOnAmountChangeListener((view, amount) -> {
            amountCount = amount;
            // For example "100" with amount 3 gives 300.0, shown as "￥300.0". The decimal form
            // is multiplied exactly, so the digits shown follow the unit price.
            BigDecimal total = BigDecimal.valueOf(Double.parseDouble(earenstMoney)).multiply(BigDecimal.valueOf(amount));
            totalMoey = total.doubleValue();
            tv_money_total.setText("￥" + total.toPlainString());
        });
    }

    private void initView() {
        appToolber = findViewById(R.id.appToolber);
        mAmountView = findViewById(R.id.amount_view);
        tv_question_mark = findViewById(R.id.tv_question_mark);
        tvFloatingWindow = findViewById(R.id.tvFloatingWindow);
        tvFloatingWindow1 = findViewById(R.id.tvFloatingWindow1);

        tv_money_one_value = findViewById(R.id.tv_money_one_value);
        tv_money_total = findViewById(R.id.tv_money_total);

        rlBank = findViewById(R.id.rl_bank);
        rlWx = findViewById(R.id.rl_wx);
        rlZfb = findViewById(R.id.rl_zfb);

        bankPayTv = findViewById(R.id.bank_pay_tv);
        wxPayTv = findViewById(R.id.wx_pay_tv);
        zfbPayTv = findViewById(R.id.zfb_pay_tv);

        tvCommit = findViewById(R.id.tv_commit);

        rlBank.setOnClickListener(this);
        rlWx.setOnClickListener(this);
        rlZfb.setOnClickListener(this);
        tvCommit.setOnClickListener(this);

        // The question mark, visible only while WeChat pay is selected, opens the operation guide
        // page; the _t timestamp from the cache server makes each URL differ.
        tv_question_mark.setOnClickListener(v -> {
            long systemTime = CommServer.getCacheServer().getSystemTime();
            X5WebActivity.startNoTitleContentUI(this, HttpURLConfig.getWebUrl() + "form_h5/ship-owner-h5/index.html?_t=" + systemTime + "#/commonOperate");
        });

        customerLayout = (WisdomHomeBottomLayout) findViewById(R.id.customer_layout);
        // Customer service goes through the main plugin server when one is registered; with none,
        // the tap does nothing.
        customerLayout.setOnClickCustomerServiceListener(() -> {
            AMainServer mainServer = AMainServer.getPluginServer();
            if (null != mainServer) {
                mainServer.showLineServerPhone(this);
            }
        });

        // Opens the common-problem page in WisdomEarnesrWebActivity, whose page script can route
        // on to WisdomEarnesrActivity.
        appToolber.setRightOnClickListener(v -> {
            WisdomEarnesrWebActivity.startContentUI(this, HttpURLConfig.getWebUrl() + "form_h5/ship-owner-h5/index.html?_t=" + System.currentTimeMillis() + "#/commonProblem");
        });
    }

    /**
     * Asks for the status of the trade held in mRspApplyEarenst, so it needs an order reply first;
     * it is only called from the payment dialog that onApplyEarenstSuccess shows after storing
     * that reply.
     */
    private void queryPayResult() {
        ReqAcquirerPaymentRes res = new ReqAcquirerPaymentRes();
        res.setTradeImei(mRspApplyEarenst.getTradeImei());
        getViewModel(BaseViewModel.class).execute(res, reqObjResult -> {
            if (reqObjResult.success()) {
                RspAcquirerPaymentRes data = reqObjResult.getData();
                DialogBuilder dialogBuilder = new DialogBuilder();
                dialogBuilder.setHideCancel(true);
                // Flag "3" reports a failed or still-processing payment, "1" a result still being
                // queried, "2" success; any other flag shows the server's message. In every branch
                // the OK button also closes the screen.
                if(TextUtils.equals("3",data.getFlag())){
                    dialogBuilder.setTitle("支付失败");
                    dialogBuilder.setMessage("支付正在处理中，建议您稍后再试（如已支付成功，请勿重复支付）");
                }else if(TextUtils.equals("1",data.getFlag())){
                    dialogBuilder.setTitle("提示");
                    dialogBuilder.setMessage("支付结果查询中");
                }else if(TextUtils.equals("2",data.getFlag())){
                    dialogBuilder.setTitle("提示");
                    dialogBuilder.setMessage("支付成功");
                }else{
                    dialogBuilder.setTitle("提示");
                    dialogBuilder.setMessage(reqObjResult.getMsg());
                }
                dialogBuilder.setOKTextListener("我知道了", (dialog, id) -> {
                    dialog.dismiss();
                    finish();
                });
                this.showDialog(dialogBuilder);
            } else {
                // A failed query keeps the screen open and only toasts the message.
                showDialogToast(reqObjResult.getMsg());
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the order reply as JSON across state saves; nothing is written before an order
        // reply exists.
        if (mRspApplyEarenst != null) {
            outState.putString("mRspApplyEarenst", JsonUtil.toJson(mRspApplyEarenst));
        }
    }

    @Override
    public void onClick(View view) {
        // Each payment row toggles its own label and disables the other two, so at most one
        // channel is selected, and the submit reads the choice back from isEnabled. Tapping the
        // selected row again clears the selection.
        if (view.getId() == R.id.rl_bank) {
            tvFloatingWindow.setVisibility(View.GONE);
            tvFloatingWindow1.setVisibility(View.GONE);
            tv_question_mark.setVisibility(View.GONE);
            bankPayTv.setEnabled(!bankPayTv.isEnabled());
            wxPayTv.setEnabled(false);
            zfbPayTv.setEnabled(false);
        } else if (view.getId() == R.id.rl_wx) {
            // Only the WeChat row shows the floating hints and the question mark, and only while
            // it is selected; the other two rows hide them.
            wxPayTv.setEnabled(!wxPayTv.isEnabled());
            if(wxPayTv.isEnabled()){
                tvFloatingWindow.setVisibility(View.VISIBLE);
                tvFloatingWindow1.setVisibility(View.VISIBLE);
                tv_question_mark.setVisibility(View.VISIBLE);
            }else {
                tvFloatingWindow.setVisibility(View.GONE);
                tvFloatingWindow1.setVisibility(View.GONE);
                tv_question_mark.setVisibility(View.GONE);
            }
            zfbPayTv.setEnabled(false);
            bankPayTv.setEnabled(false);
        } else if (view.getId() == R.id.rl_zfb) {
            tvFloatingWindow.setVisibility(View.GONE);
            tvFloatingWindow1.setVisibility(View.GONE);
            tv_question_mark.setVisibility(View.GONE);
            zfbPayTv.setEnabled(!zfbPayTv.isEnabled());
            wxPayTv.setEnabled(false);
            bankPayTv.setEnabled(false);
        } else if (view.getId() == R.id.tv_commit) {
            if (TextUtils.isEmpty(tv_money_total.getText().toString())) {
                showDialogToast("请选择订单数量");
                return;
            }
            // Channel codes sent: "9" for the WeChat row, "8" for the zfb row, "1" for the bank
            // row; onApplyEarenstSuccess branches on the same codes. With no row selected nothing
            // is sent and a toast asks for a payment method.
            boolean wxType = wxPayTv.isEnabled();
            boolean zfbType = zfbPayTv.isEnabled();
            boolean bankType = bankPayTv.isEnabled();
            if (wxType || zfbType || bankType) {
                //提交订单
                if(wxType) {
                    getViewModel().applyEarenst("9", earenstMoney, String.valueOf(amountCount));
                }else if(zfbType){
                    getViewModel().applyEarenst("8", earenstMoney, String.valueOf(amountCount));
                }else{
                    getViewModel().applyEarenst("1", earenstMoney, String.valueOf(amountCount));
                }
            } else {
                showDialogToast("请选择一种支付方式");
            }


        }
    }

    /**
     * Launches the release build of the mini program whose original id is userName, at path url,
     * through the WeChat SDK; the return value of sendReq is not checked.
     */
    private void openWechatMini(String url, String userName) {
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");


        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName; // 填小程序原始id
        req.path = url;////拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    /**
     * Latest order reply; null until onApplyEarenstSuccess runs, then read by queryPayResult and
     * onSaveInstanceState.
     */
    private RspApplyEarenst mRspApplyEarenst = null;

    /**
     * Stores the reply, starts the payment flow for its channel type, then shows the payment
     * dialog in every case, including when no channel matched.
     */
    @LiveDataMatch
    public void onApplyEarenstSuccess(RspApplyEarenst rspApplyEarenst) {
        this.mRspApplyEarenst = rspApplyEarenst;
        String sCmbOrderId = rspApplyEarenst.getCmbOrderId();
        String orderId = rspApplyEarenst.getOrderId();
        String encryptedTradeInfo = rspApplyEarenst.getEncryptedTradeInfo();
        String merId = rspApplyEarenst.getMerId();
        String encryptedCmbOrderId = rspApplyEarenst.getEncryptedCmbOrderId();
        String rechargeUrl = rspApplyEarenst.getRechargeUrl();
        String bankShortNo = rspApplyEarenst.getRechargeBankShortNo();
        String tn = rspApplyEarenst.getTn();
        String tradeImei = rspApplyEarenst.getTradeImei();

        // For "9" the order fields are appended to the recharge URL as query parameters, and that
        // URL opens inside the mini program whose id the reply gives.
        if(TextUtils.equals("9",rspApplyEarenst.getChannelType())) {
            String url = HttpURLConfig.getRechargeUrl()
                    + "cmbOrderId=" + sCmbOrderId + "&orderId=" + orderId + "&encryptedTradeInfo=" + encryptedTradeInfo + "&merId=" + merId + "&encryptedCmbOrderId=" + encryptedCmbOrderId;
            openWechatMini(url, rspApplyEarenst.getCmbMiniAppId());
        }else if(TextUtils.equals("8",rspApplyEarenst.getChannelType())){
            // Channels "8" and "1" start nothing when their URL or tn is empty, but the dialog
            // below still appears.
            if (!TextUtils.isEmpty(rechargeUrl)) {
                WebActivityJuhe.jumpToWebActivity(this, rechargeUrl);
            }
        }else if(TextUtils.equals("1",rspApplyEarenst.getChannelType())){
            if (!TextUtils.isEmpty(tn)) { //银联支付
                upPayInit(tn);
            }
        }

        // The dialog offers three actions: leave the screen, query the result through
        // queryPayResult, or open the help page. The first two are also logged to statistics.
        EarnserPaymentDialog earnserPaymentDialog = new EarnserPaymentDialog();
        earnserPaymentDialog.setOnUnderstandClickListener(() -> {
            ZStatistics.onViewClick("WisdomEarnesrBuyActivity", "cancel_query_play");
            finish();
            return null;
        });
        earnserPaymentDialog.setOnQueryResultClickListener(() -> {
            ZStatistics.onViewClick("WisdomEarnesrBuyActivity", "query_play");
            queryPayResult();
            return null;
        });
        earnserPaymentDialog.setOnHelpLinkClickListener(() -> {
            long systemTime = CommServer.getCacheServer().getSystemTime();
            X5WebActivity.startNoTitleContentUI(this, HttpURLConfig.getWebUrl() + "form_h5/h5_inner/index.html?_t=" + systemTime + "#/commonOperate");
            return null;
        });
        earnserPaymentDialog.show(this);
    }

    @LiveDataMatch
    public void onQueryCloseError(String errorMsg) {
        // The dialog cannot be cancelled, so the only way out is the OK button, which also
        // finishes the activity.
        showDialog(new DialogBuilder().setMessage(errorMsg).setGravity(Gravity.CENTER).setHideCancel(true)
                .setCancelable(false)
                .setOKTextColor("我知道了", R.color.text_blue).setOkListener((dialog, which) -> {
                    dialog.dismiss();
                    finish();
                }));
    }

    @LiveDataMatch
    public void onQueryCloseSuccess(String ignored) {
        // Same dialog as onQueryCloseError; the text passed in is shown as the message.
        showDialog(new DialogBuilder().setMessage(ignored).setGravity(Gravity.CENTER).setHideCancel(true)
                .setCancelable(false)
                .setOKTextColor("我知道了", R.color.text_blue).setOkListener((dialog, which) -> {
                    dialog.dismiss();
                    finish();
                }));
    }

    @LiveDataMatch
    public void onApplyEarenstError(String errorMsg) {
        // The error text is read as HTML: its markup is dropped and its entities decoded.
        showDialogToast(Html.fromHtml(errorMsg).toString());
    }

    /**
     * Starts UnionPay with the order's tn. Any exception is only logged, which leaves the payment
     * dialog as the user's next step.
     */
    private void upPayInit(String tn) {
        try {
            UPPayAssistEx.startPay(this, null, null, tn, "00");
        } catch (Exception e) {
            Log.e("upPayInit", "upPayInit: " + e.getMessage());
        }
    }

    /**
     * Returns true when the UnionPay wallet app is installed; otherwise toasts a prompt to install
     * it and returns false.
     */
    private boolean checkUpInstall() {
        boolean upin = UPPayAssistEx.checkWalletInstalled(this);
        if (upin) {
            return true;
        } else {
            showDialogToast("请先安装云闪付APP");
            return false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results that carry data are handled; anything else returns silently.
        if (resultCode == RESULT_OK) {
            if (null == data) {
                return;
            }
            if (requestCode == 18) {
                // For request code 18, the result data goes to
                // WisdomCutAccountCashActivity.obtain.
                WisdomCutAccountCashActivity.obtain(data);
            } else if (requestCode == 10) { //银联支付回调

                Bundle bundle = data.getExtras();
                // Missing extras count as a cancelled payment; a Pay_result other than success,
                // fail or cancel shows nothing.
                if (bundle == null) {
                    showDialogToast(" 你已取消了本次订单的支付！ ");
                    return;
                }
                String str = data.getExtras().getString("Pay_result");
                if (TextUtils.equals("success", str)) {
                    showDialogToast(" 支付成功！ ");
                } else if (TextUtils.equals("fail", str)) {
                    showDialogToast(" 支付失败！ ");
                } else if (TextUtils.equals("cancel", str)) {
                    showDialogToast(" 你已取消了本次订单的支付！ ");
                }
            }
        }
    }


}
