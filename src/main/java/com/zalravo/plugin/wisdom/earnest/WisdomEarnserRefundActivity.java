/*
 * Screen for sending a deposit refund, started for a result through either start overload, which
 * pack the refund mode, pay type, serial number, repeat flag, amount and, in the second overload,
 * the last failure cause into extras. onCreate binds the views and then fills them from those
 * extras. In mode "1" only the amounts and order are shown; in mode "2" a bank card must be
 * chosen, so the view model is asked for the bank list. Submitting calls drawbackEarnest with the
 * chosen card id. The @LiveDataMatch handlers then react to success, error codes and bank lists,
 * sharing mRspBank and showBankDialog.
 */
package com.zalravo.plugin.wisdom.earnest;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvidor.lib.mvvm.annotation.LiveDataMatch;
import com.calvidor.lib.ui.AbstractLifecycleActivity;
import com.calvidor.lib.ui.dialog.DialogBuilder;
import com.zalravo.comm.config.HttpURLConfig;
import com.zalravo.comm.http.entity.PageList;
import com.zalravo.comm.pluginserver.AMainServer;
import com.zalravo.comm.utils.imgloader.ImgUtil;
import com.zalravo.comm.widget.AppToolber;
import com.zalravo.plugin.wisdom.R;
import com.zalravo.plugin.wisdom.earnest.modle.WisdomEarnserModle;
import com.zalravo.plugin.wisdom.earnest.modle.resp.RspDrawbackEarnest;
import com.zalravo.plugin.wisdom.home.FaceRecognitionActivity;
import com.zalravo.plugin.wisdom.home.view.WisdomHomeBottomLayout;
import com.zalravo.plugin.wisdom.rsp.bank.RspBankList;
import com.zalravo.plugin.wisdom.widget.SelectBankDialog;

import java.util.List;

/**
 * action : showDialog-有弹出对话框，showDialogToast-只是用toast提示
 */
public class WisdomEarnserRefundActivity extends AbstractLifecycleActivity<WisdomEarnserModle> implements SelectBankDialog.OnClickSubmitListener {

    private LinearLayout rl_tips,ll_pay_way,ll_refund_bank;
    private AppToolber appToolber;
    private ImageView iv_close_tips,iv_bank;
    private TextView tv_money_tips,tv_money_symbol,tv_pay_way_symbol,tv_order_symbol,tv_refund_fail_reason,tv_commit,tv_bank_title,tv_bank_num;
    private WisdomHomeBottomLayout customerLayout;
    private RelativeLayout rl_bank;

    /**
     * Chooses what a bank-list result does: false auto-selects a card, true opens the picker. Once
     * set by a tap on rl_bank it is never reset, so every later list result opens the picker.
     */
    private boolean showBankDialog = false;
    /**
     * Starts as an empty object so getCid can be read before any card is chosen; the commit check
     * relies on its cid being empty until a card is picked.
     */
    private RspBankList mRspBank = new RspBankList();

    /**
     * Same extras as the other overload minus drawbackFailCause, so initData reads that cause as
     * null. The result reaches the caller under requstCode.
     */
    public static void start(Activity context,String isOriginalRoadDrawback,String payType,String earenstNo,boolean isRepeat,String earnestMoney,int requstCode) {
        Intent intent = new Intent(context, WisdomEarnserRefundActivity.class);
        intent.putExtra("isOriginalRoadDrawback", isOriginalRoadDrawback);
        intent.putExtra("payType", payType);
        intent.putExtra("earenstNo", earenstNo);
        intent.putExtra("isRepeat", isRepeat);
        intent.putExtra("earnestMoney",earnestMoney);
        context.startActivityForResult(intent,requstCode);
    }

    /**
     * 重复转出使用这个，因为要显示原因
     * @param context
     * @param isOriginalRoadDrawback
     * @param payType
     * @param earenstNo
     * @param isRepeat
     * @param drawbackFailCause
     * @param earnestMoney
     * @param requstCode
     */
    public static void start(Activity context,String isOriginalRoadDrawback,String payType,String earenstNo,boolean isRepeat,String drawbackFailCause,String earnestMoney,int requstCode) {
        Intent intent = new Intent(context, WisdomEarnserRefundActivity.class);
        intent.putExtra("isOriginalRoadDrawback", isOriginalRoadDrawback);
        intent.putExtra("payType", payType);
        intent.putExtra("earenstNo", earenstNo);
        intent.putExtra("isRepeat", isRepeat);
        intent.putExtra("drawbackFailCause", drawbackFailCause);
        intent.putExtra("earnestMoney",earnestMoney);
        context.startActivityForResult(intent,requstCode);
    }

    /**
     * initView must run before initData, because initData writes straight into the views that
     * initView looks up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wisdom_earnser_refund);
        initView();
        initData();
    }

    /**
     * Copied from the intent in initData and reused later by the commit click handler.
     */
    private String isOriginalRoadDrawback, earenstNo;
    private boolean isRepeat;
    /**
     * 通过参数来判断是使用通道转出还是只能打款到银行卡
     */
    private void initData() {
        isOriginalRoadDrawback = getIntent().getStringExtra("isOriginalRoadDrawback");     //是否原路返款
        String payType = getIntent().getStringExtra("payType");   //支付方式
        earenstNo = getIntent().getStringExtra("earenstNo");   //保证金支付流水号
        isRepeat = getIntent().getBooleanExtra("isRepeat", false);
        String drawbackFailCause = getIntent().getStringExtra("drawbackFailCause");   //上次转出失败原因
        String earnestMoney = getIntent().getStringExtra("earnestMoney");            //保证金金额
        // The repeat branch runs first, so in mode "1" rl_tips is made visible again below even
        // though it was hidden here.
        if (isRepeat){
            tv_refund_fail_reason.setVisibility(View.VISIBLE);
            rl_tips.setVisibility(View.GONE);
            tv_refund_fail_reason.setText("上次结算失败原因："+drawbackFailCause);
        }else {
            tv_refund_fail_reason.setVisibility(View.GONE);
        }
        // Only "1" and "2" are handled; any other value, including null, leaves the layout as
        // inflated and fetches no banks.
        if (TextUtils.equals("1", isOriginalRoadDrawback)) {
            rl_tips.setVisibility(View.VISIBLE);
            tv_money_tips.setText("退款金额");
            tv_money_symbol.setText("￥"+earnestMoney);
            tv_pay_way_symbol.setText(payType);
            tv_order_symbol.setText(earenstNo);
        }else if(TextUtils.equals("2", isOriginalRoadDrawback)){
            rl_tips.setVisibility(View.GONE);
            tv_money_tips.setText("待退款金额");
            tv_money_symbol.setText("￥"+earnestMoney);
            ll_pay_way.setVisibility(View.GONE);
            tv_order_symbol.setText(earenstNo);
            ll_refund_bank.setVisibility(View.VISIBLE);
            // Fetches the bank list with showBankDialog still false, so the result preselects a
            // card instead of opening the picker.
            getViewModel().getBankData();
        }
    }

    private void initView() {
        rl_tips = findViewById(R.id.rl_tips);
        appToolber = findViewById(R.id.appToolber);
        iv_close_tips = findViewById(R.id.iv_close_tips);
        tv_money_tips = findViewById(R.id.tv_money_tips);
        tv_money_symbol = findViewById(R.id.tv_money_symbol);
        ll_pay_way = findViewById(R.id.ll_pay_way);
        tv_pay_way_symbol = findViewById(R.id.tv_pay_way_symbol);
        tv_order_symbol = findViewById(R.id.tv_order_symbol);
        ll_refund_bank = findViewById(R.id.ll_refund_bank);
        tv_refund_fail_reason = findViewById(R.id.tv_refund_fail_reason);
        tv_commit = findViewById(R.id.tv_commit);
        iv_bank = findViewById(R.id.iv_bank);
        tv_bank_title = findViewById(R.id.tv_bank_title);
        tv_bank_num = findViewById(R.id.tv_bank_num);
        rl_bank = findViewById(R.id.rl_bank);
        rl_bank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before the request so the list that comes back opens SelectBankDialog
                // anchored to rl_bank.
                showBankDialog = true;
                getViewModel().getBankData();
            }
        });

        iv_close_tips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rl_tips.setVisibility(View.GONE);
            }
        });
        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mode "2" cannot submit until a card with a non-empty cid is chosen. Mode "1"
                // submits straight away, passing the cid of the still-empty mRspBank.
                if (TextUtils.equals("2", isOriginalRoadDrawback)&&TextUtils.isEmpty(mRspBank.getCid())){
                    showDialogToast("请选择银行卡!");
                }else {
                    getViewModel().drawbackEarnest(earenstNo,isOriginalRoadDrawback,mRspBank.getCid());
                }
            }
        });

        customerLayout =  findViewById(R.id.customer_layout);
        // Does nothing if no plugin server is registered.
        customerLayout.setOnClickCustomerServiceListener(() -> {
            AMainServer pluginServer = AMainServer.getPluginServer();
            if (pluginServer != null) {
                pluginServer.showLineServerPhone(WisdomEarnserRefundActivity.this);
            }
        });
        //点击跳转到h5的常见问题查询页面
        appToolber.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The millisecond timestamp in the _t parameter makes each opened URL differ.
                WisdomEarnesrWebActivity.startContentUI(WisdomEarnserRefundActivity.this, HttpURLConfig.getWebUrl()+""+"form_h5/ship-owner-h5/index.html?_t=" + System.currentTimeMillis() + "#/commonProblem");
            }
        });
    }

    /**
     * Shows the result message both as a toast and in a dialog. Only its OK button sets RESULT_OK
     * and closes the screen, which hands the result back to the activity that called start.
     */
    @LiveDataMatch
    public void onDrawbackEarnestSuccess(RspDrawbackEarnest bean) {
        showDialogToast(bean.getResultMsg());
        showDialog(new DialogBuilder()
                .setMessage(bean.getResultMsg())
                .setOkListener(new DialogBuilder.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogBuilder.DialogInterface di, int which) {
                        di.dismiss();
                        setResult(RESULT_OK);
                        finish();
                    }
                }));
    }



    /**
     * @param bean
     *  根据2,3,6,7  code判断，其余不是弹出对话框提示操作的，就使用toast提示内容
     */
    @LiveDataMatch
    public void onDrawbackEarnestError(RspDrawbackEarnest bean) {
        // Codes 2, 3, 6 and 7 each get a dedicated dialog; any other code, including null, falls
        // through to a toast of the server message.
        String cause = bean.getResultCode();
        if (TextUtils.equals("2", cause)) {
            showDialog(new DialogBuilder()
                    .setTitle("提示")
                    .setOKTextColor("马上人脸识别", R.color.color_5086fc)
                    .setMessage("请先完成人脸识别后才能进行转出！")
                    .setCancelTextColor("取消", R.color.color_5086fc)
                    .setOkListener((di, which) -> {
                        di.dismiss();
                        // Face recognition is started only when a plugin server is present;
                        // otherwise OK just dismisses the dialog.
                        AMainServer pluginServer = AMainServer.getPluginServer();
                        if (pluginServer != null) {
                            FaceRecognitionActivity.start(WisdomEarnserRefundActivity.this);
                        }
                    }));
        } else if (TextUtils.equals("3", cause)) {
            showDialog(new DialogBuilder().setTitle("提示").setHideCancel(true)
                    .setOKTextColor("知道了", R.color.color_5086fc)
                    .setMessage("你的补录资料正在审核中，我们将尽\n快审核完毕，请耐心等待"));
        } else if (TextUtils.equals("6", cause)) {
            showDialog(new DialogBuilder().setTitle("提示").setHideCancel(true)
                    .setOKTextColor("知道了", R.color.color_5086fc)
                    .setMessage("人脸识别审核中"));
        } else if (TextUtils.equals("7", cause)) {
            showDialog(new DialogBuilder().setTitleColor("提示", R.color.color_333333)
                    .setMessageGravity("应国家税务局要求，需要补全身份和车辆\n信息后方可转出，谢谢您的理解和支持", Gravity.CENTER)
                    .setHideCancel(true)
                    .setCancelTextColor("取消", R.color.color_5086fc)
                    .setOKTextColor("补齐资料", R.color.color_5086fc)
                    .setOkListener((di, which) -> {
                        di.dismiss();
                        AMainServer.getPluginServer();
                    }));
        } else {
            showDialogToast(bean.getResultMsg());
        }
    }

    /**
     * 查询所有银行列表的信息
     * @param pageBankList
     */
    @LiveDataMatch
    public void onQueryBankListSuccess(PageList<RspBankList> pageBankList) {
        // In picker mode the list is handed to SelectBankDialog as received, even if it is null or
        // empty. The user's choice comes back through onClickSubmitListener.
        List<RspBankList> rootArray = pageBankList.getRootArray();
        if (showBankDialog){
            SelectBankDialog dialog = new SelectBankDialog(this,rootArray,this);
            dialog.show(rl_bank);
        }else if (rootArray!=null&&rootArray.size()>0){
            // The loop does not stop at the first match, so if several cards are marked default
            // the last one wins.
            for (RspBankList bank:rootArray){
                if (TextUtils.equals(bank.isDefault(),"1")){
                    mRspBank = bank;
                    showBankData(bank);
                }
            }
            // Falls back to the first card when no default was found. If mRspBank already held a
            // cid from an earlier choice, that choice is kept instead.
            if (TextUtils.isEmpty(mRspBank.getCid())){
                mRspBank = rootArray.get(0);
                showBankData(mRspBank);
            }
        }
    }

    private void showBankData(RspBankList bank){
        tv_bank_title.setText(bank.getBankName());
        String num = bank.getBankCardNo();
        // Shows only the last four digits, e.g. "6222000012345678" gives "5678", displayed as
        // "尾号5678" plus the card type. Numbers of four characters or fewer leave tv_bank_num
        // unchanged.
        if (!TextUtils.isEmpty(num)&&num.length()>4){
            num = num.substring(num.length()-4);
            tv_bank_num.setText("尾号"+num+bank.getCardType());
        }
        // The logo is loaded only when the bank has a non-empty background color; otherwise
        // iv_bank keeps whatever image it had.
        if (!TextUtils.isEmpty(bank.getBackgroundColor())){
            ImgUtil.loadViewUrl(iv_bank, HttpURLConfig.getUrlImage(bank.getLogo()));
        }
    }

    @Override
    public void onClickSubmitListener(RspBankList bank) {
        // Callback from SelectBankDialog. The picked card replaces mRspBank, so the next commit
        // sends its cid.
        mRspBank= bank;
        showBankData(bank);
    }
}
