/*
 * Hosts the app's home screen, where one of two bottom bars is shown depending on a cached
 * identity mode, and tab switches go through a shared IChangeModel. onCreate picks the bar, wires
 * both bars to the same listener and handles any intent extras through openUI. Later launches go
 * through start or changeMenu and arrive in onNewIntent. Login data, advert data and the
 * pay-reject prompt arrive through annotated LiveData handlers, and waybill counts arrive from a
 * content observer or a bus event. Most handlers use whichever bar is visible to tell the modes
 * apart, because the waybill tab sits at index 2 on one bar and index 0 on the other.
 */
package com.zalravo.shipping.home;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.ContentObserver;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.billy.cc.core.component.CC;
import com.igexin.sdk.PushManager;
import com.calvidor.lib.AppCacheManager;
import com.calvidor.lib.event.RxBusEvent;
import com.calvidor.lib.event.RxBusEventManager;
import com.calvidor.lib.mvvm.annotation.LiveDataMatch;
import com.calvidor.lib.rx.IResultSuccessNoFail;
import com.calvidor.lib.ui.AbstractLifecycleActivity;
import com.calvidor.lib.ui.dialog.DialogBuilder;
import com.tencent.bugly.crashreport.CrashReport;
import com.zalravo.certificate.UserAuthenActivity;
import com.zalravo.comm.CommServer;
import com.zalravo.comm.config.HttpURLConfig;
import com.zalravo.comm.data.entity.ELogin;
import com.zalravo.comm.event.EventWaybillChangeList;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.comm.socket.ContentObserverListener;
import com.zalravo.comm.socket.UriMatcherType;
import com.zalravo.comm.socket.ZczyWebSocketModel;
import com.zalravo.lib_zstatistics.sdk.center.event.ConfigEvent;
import com.zalravo.shipping.R;
import com.zalravo.shipping.home.main.ChangeModelImpl;
import com.zalravo.shipping.home.main.IChangeModel;
import com.zalravo.shipping.home.main.dialog.AdvertDialog;
import com.zalravo.shipping.home.main.model.HomeModel;
import com.zalravo.shipping.home.main.model.ReceiveCount;
import com.zalravo.shipping.home.main.model.ReceiveCountSocketUtil;
import com.zalravo.shipping.home.main.rsp.EAllAdvert;
import com.zalravo.shipping.home.main.view.HomeBottomBar;
import com.zalravo.shipping.home.main.view.HomeBottomBarNew;
import com.zalravo.shipping.home.main.view.OnBottomBarListener;
import com.zalravo.shipping.location.LocationService;
import com.zalravo.shipping.user.info.UserForceEditPasswordctivity;
import com.zalravo.shipping.user.info.model.ReqQueryPasswordGuardInfo;
import com.zalravo.shipping.user.info.model.RspPasswordGuardInfo;
import com.zalravo.shipping.user.login.UserSwitchUserTypeActivity;
import com.zalravo.shipping.user.message.PushIntentService;
import com.zalravo.shipping.user.message.UserMessageDetailActivity;
import com.zalravo.shipping.user.register.UserRegisterChangeActivity;
import com.zalravo.shipping.widget.CompanyAutoToastDialog;

import java.util.Arrays;

public class HomeActivity extends AbstractLifecycleActivity<HomeModel> {

    /**
     * Registered in onCreate and unregistered in onDestroy. On each change it reads the latest
     * count through ReceiveCountSocketUtil and shares the rendering path with
     * onShipMentsSocketCount.
     */
    private final ContentObserver shipMentsSocketObserver = new ContentObserverListener() {
        @Override
        public void onChangeNew(boolean selfChange) {
            renderWaybillTabSocketCount(ReceiveCountSocketUtil.fromSocket(HomeActivity.this));
        }
    };

    private HomeBottomBar homeBottomBar;
    private HomeBottomBarNew homeBottomBarNew;

    private IChangeModel iChangeModel;

    /**
     * CLEAR_TOP together with SINGLE_TOP makes Android finish the activities above an existing
     * HomeActivity in the task and deliver the intent to onNewIntent instead of creating a second
     * instance.
     */
    public static void start(Context content) {
        Intent intent = new Intent(content, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        content.startActivity(intent);
    }

    private static final String MENU_FLAG = "MENU_FLAG";

    /**
     * Same launch flags as start, plus a menu flag that onNewIntent maps to a tab; for example,
     * flag 3 selects tab index 1.
     */
    public static void changeMenu(Context content, int curMenuFlag) {
        Intent intent = new Intent(content, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(MENU_FLAG, curMenuFlag);
        content.startActivity(intent);
    }

    /**
     * Written from the cache in onCreate and read again from the cache on every intercept call, so
     * intercept sees the current cached mode.
     */
    private String usetIndetityMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity);

        //运单数量
        UriMatcherType.HandleCountAdd.registerContentObserverByQuery(this, shipMentsSocketObserver);

        // The two flags use separate bits, so adding them gives the same value as OR-ing them: the
        // keyboard starts hidden and the window pans instead of resizing.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN + WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        //个人版
        homeBottomBar = findViewById(R.id.home_bottom_bar);
        // onBottomBarListener is an instance field initializer, so it is already set when onCreate
        // runs, even though it is declared further down.
        homeBottomBar.setOnBottomBarListener(onBottomBarListener);
        //企业版
        homeBottomBarNew = findViewById(R.id.home_bottom_bar_new);
        homeBottomBarNew.setOnBottomBarListener(onBottomBarListener);

        // Must be created after both bars are found, because the overridden onSelectModel changes
        // their visibility.
        iChangeModel = new ChangeModelImpl(this) {
            @Override
            public void onSelectModel(int index) {
                super.onSelectModel(index);
                // Index 1 shows only the first bar, and any other index shows only the second, so
                // after this call exactly one bar is visible. The other methods rely on that.
                if (index == 1) {
                    homeBottomBar.setVisibility(View.VISIBLE);
                    homeBottomBarNew.setVisibility(View.GONE);
                } else {
                    homeBottomBarNew.setVisibility(View.VISIBLE);
                    homeBottomBar.setVisibility(View.GONE);
                }
            }
        };
        usetIndetityMode = AppCacheManager.getCache("IDENTITI_MODE", String.class);
        // A null or missing cache value counts as not "2", so it falls to onSelectModel(1).
        if (TextUtils.equals(usetIndetityMode, "2")) {
            //企业
            iChangeModel.onSelectModel(2);
        } else {
            //个人
            iChangeModel.onSelectModel(1);
        }

        PushManager.getInstance().initialize(this);
        getViewModel().init();
        // Handles the openType extras of the intent that created the activity; onNewIntent does
        // the same for later intents.
        openUI();

        getViewModel(ZczyWebSocketModel.class).open(CommServer.getUserServer().getLogin());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the model and re-checks the account on every resume, so
        // UserRegisterChangeActivity is started again each time the condition still holds.
        getViewModel().onRefresh();
        openChangeTypeUserAuthen();
    }

    private void openChangeTypeUserAuthen() {
        ELogin login = CommServer.getUserServer().getLogin();
        String userType = login.getUserType();
        String examineType = login.getExamineType();
        // && binds tighter than ||, so this matches user type 7, 11 or 12 with any examine type,
        // or user type 2, 3 or 10 with examine type 0 or 2. For example, type "3" with examine "1"
        // does not match.
        if (Arrays.asList("7", "11", "12").contains(userType) ||
                (TextUtils.equals(userType, "2") || TextUtils.equals(userType, "3") || TextUtils.equals(userType, "10"))
                        && (TextUtils.equals(examineType, "0")
                        || TextUtils.equals(examineType, "2"))) {
            UserRegisterChangeActivity.start(this);
        }
    }

    /**
     * Returns true for Back so the key is consumed; the activity only finishes when the user
     * confirms in the dialog.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //退出程序提示
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            DialogBuilder dialogBuilder = new DialogBuilder();
            dialogBuilder.setMessage("确定退出当前应用吗?");
            showDialog(dialogBuilder);
            dialogBuilder.setOkListener((dialog, which) -> {
                dialog.dismiss();
                finish();
            });
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent in openUI would still return the first intent and read
        // stale extras.
        setIntent(intent);

        int curMenuFlag = intent.getIntExtra(MENU_FLAG, -1);
        // Maps the menu flag to a bar index: 1 to 0, 2 to 2, 3 to 1 and 4 to 3. A missing flag
        // gives -1, and the default case leaves the tab unchanged.
        switch (curMenuFlag) {
            case 1:
                onBottomBarListener.onCheckChange(0);
                break;
            case 2:
                onBottomBarListener.onCheckChange(2);
                break;
            case 3:
                onBottomBarListener.onCheckChange(1);
                break;
            case 4:
                onBottomBarListener.onCheckChange(3);
                break;
            default:
                break;
        }
        openUI();
    }

    /**
     * Push alias is the configured prefix, the user id, an underscore and the child id or nothing;
     * for example, user 42 with no child id gives prefix + "42_".
     */
    @LiveDataMatch(tag = "登录信息")
    public void onLoginInfo(ELogin login) {
        //绑定推送别名
        PushIntentService.initJPushAlias(this, true, HttpURLConfig.getPushAlias() + login.getUserId() + "_" + (TextUtils.isEmpty(login.getChildId()) ? "" : login.getChildId()));
        //查看是否升级
        getViewModel(HomeModel.class).queryVersion();
        getViewModel(HomeModel.class).queryAllAdvert();
        //开启定位
        LocationService.startLocationSever(this, "START");

        //未选择身份时要求用户选择身份
        if (TextUtils.isEmpty(login.getUserType()) && TextUtils.equals("1", login.getNotUserType())) {
            UserSwitchUserTypeActivity.start(this);
        }
        //bugly监控
        CrashReport.setUserId(login.getMobile());
        //行为分析
        new ConfigEvent().setUserId(login.getUserId(), login.getMobile()).send();
        //判断是否需要强制修改密码
        queryPasswordGuardInfo();
        //查询支付驳回提示
        getViewModel(HomeModel.class).queryPayMoneyRejectPrompt();
    }

    /**
     * Only the success callback is handled. The forced password screen opens when the response
     * succeeds and its data reports openUI() as true.
     */
    private void queryPasswordGuardInfo() {
        getViewModel(HomeModel.class).execute(new ReqQueryPasswordGuardInfo(), new IResultSuccessNoFail<BaseRsp<RspPasswordGuardInfo>>() {
            @Override
            public void onSuccess(BaseRsp<RspPasswordGuardInfo> rspPasswordGuardInfoBaseRsp) throws Exception {
                if (rspPasswordGuardInfoBaseRsp.success() && rspPasswordGuardInfoBaseRsp.getData().openUI()) {
                    UserForceEditPasswordctivity.startUI(HomeActivity.this, rspPasswordGuardInfoBaseRsp.getData());
                }
            }
        });
    }

    /**
     * Not cancelable. OK removes the prompt on the server side, moves to the waybill tab of the
     * visible bar (index 2 on the first bar, 0 on the second), then posts a list-change event with
     * value 5.
     */
    @LiveDataMatch(tag = "onShowPayRejectPrompt")
    public void onShowPayRejectPrompt() {
        DialogBuilder dialogBuilder = new DialogBuilder();
        dialogBuilder.setTitle("温馨提示")
                .setMessage("您有运单费用申请被驳回，请及时处理")
                .setCancelText("关闭").setCancelTextColor("关闭", R.color.color_b2b2b2)
                .setOKTextColor("去处理", R.color.color_5086fc)
                .setCancelable(false)
                .setOkListener((dialog, which) -> {
                    dialog.dismiss();
                    getViewModel(HomeModel.class).delPayMoneyRejectPrompt();
                    if (homeBottomBar.getVisibility() == View.VISIBLE) {
                        homeBottomBar.setCheckIndex(2);
                        iChangeModel.switchTab(getSupportFragmentManager().beginTransaction(), 2, null);
                    } else if (homeBottomBarNew.getVisibility() == View.VISIBLE) {
                        iChangeModel.switchTab(getSupportFragmentManager().beginTransaction(), 0, null);
                        homeBottomBarNew.setCheckIndex(0);
                    }
                    //切换到支付驳回的运单
                    RxBusEventManager.postEvent(new EventWaybillChangeList(5));
                })
                .setCancelListener((dialog, which) -> dialog.dismiss());
        showDialog(dialogBuilder);
    }

    /**
     * Shared by both bars. It receives their tab changes and also handles the indexes replayed by
     * onNewIntent.
     */
    OnBottomBarListener onBottomBarListener = new OnBottomBarListener() {

        @Override
        public void onCheckChange(int index) {
            // Switches the fragment first and then updates the highlight, but only on the visible
            // bar. Selecting index 0 on either bar re-queries the pay-reject prompt.
            iChangeModel.switchTab(getSupportFragmentManager().beginTransaction(), index, null);
            if (homeBottomBar.getVisibility() == View.VISIBLE) {
                homeBottomBar.setCheckIndex(index);
                if (index == 0) {
                    //首页需进行支付驳回提示
                    getViewModel(HomeModel.class).queryPayMoneyRejectPrompt();
                }
            } else if (homeBottomBarNew.getVisibility() == View.VISIBLE) {
                homeBottomBarNew.setCheckIndex(index);

                if (index == 0) {
                    //支付驳回提示
                    getViewModel(HomeModel.class).queryPayMoneyRejectPrompt();
                }
            }
        }

        // Returns true only when it shows a dialog instead of allowing the tab. Indexes other than
        // 1 and 3 always return false.
        @Override
        public boolean intercept(int status, int index) {
            usetIndetityMode = AppCacheManager.getCache("IDENTITI_MODE", String.class);
            // In mode "2", index 1 always returns false. Otherwise user type "16", or any examine
            // type other than "1", shows the company toast dialog.
            if (index == 1) {
                if (TextUtils.equals(usetIndetityMode, "2")) {
                    //企业 运单可切换
                    return false;
                } else {
                    //个人
                    if (TextUtils.equals("16", CommServer.getUserServer().getLogin().getUserType())) {
                        new CompanyAutoToastDialog().show(HomeActivity.this);
                        return true;
                    } else if (!TextUtils.equals("1", CommServer.getUserServer().getLogin().getExamineType())) {
                        new CompanyAutoToastDialog().show(HomeActivity.this);
                        return true;
                    }
                }
            } else if (index == 3) {
                if (TextUtils.equals("1", CommServer.getUserServer().getLogin().getExamineType())) {
                    //已认证可切换
                    return false;
                } else {
                    DialogBuilder dialogBuilder = new DialogBuilder();
                    dialogBuilder.setTitle("提示").setMessage("您需要升级高级会员才可使用该功能")
                            .setCancelText("暂不升级")
                            .setCancelTextColor("暂不升级", R.color.color_5086fc)
                            .setOKTextColor("去升级", R.color.color_5086fc)
                            .setOkListener((dialog, which) -> {
                                dialog.dismiss();
                                UserAuthenActivity.start(HomeActivity.this);
                            }).setCancelListener((dialog, which) -> dialog.dismiss());
                    showDialog(dialogBuilder);
                    return true;
                }
            }
            return false;
        }
    };


    /**
     * 菜单项运单数量
     */
    @RxBusEvent(from = "菜单项运单数量")
    public void onShipMentsSocketCount(ReceiveCount data) {
        renderWaybillTabSocketCount(data);
    }

    /**
     * Only the first bar shows a count, at position 2. An empty or non-numeric count (for example
     * "abc", which makes Integer.valueOf throw) passes -1, and "5" passes 5. Nothing is drawn
     * while the second bar is visible.
     */
    private void renderWaybillTabSocketCount(ReceiveCount data) {
        if (homeBottomBar.getVisibility() == View.VISIBLE) {
            try {
                if (TextUtils.isEmpty(data.orderCount)) {
                    homeBottomBar.showSize(2, -1);
                } else {
                    int count = Integer.valueOf(data.orderCount);
                    homeBottomBar.showSize(2, count);
                }
            } catch (Exception e) {
                homeBottomBar.showSize(2, -1);
            }
        }

    }

    /**
     * Uses the same index split as the pay-reject dialog and passes the event on to switchTab so
     * the waybill tab receives it.
     */
    @RxBusEvent(from = "运单 切换列表")
    public void onWaybillChangeList(EventWaybillChangeList event) {
        if (homeBottomBar.getVisibility() == View.VISIBLE) {
            homeBottomBar.setCheckIndex(2);
            iChangeModel.switchTab(getSupportFragmentManager().beginTransaction(), 2, event);
        } else if (homeBottomBarNew.getVisibility() == View.VISIBLE) {
            iChangeModel.switchTab(getSupportFragmentManager().beginTransaction(), 0, event);
            homeBottomBarNew.setCheckIndex(0);
        }
    }


    /**
     * openType 1 opens a message detail by contentId. openType 2 cuts orderId at the first "+":
     * "80123+x" becomes "80123", which starts with "80", so hugeFlag is "1". Any other openType
     * does nothing.
     */
    private void openUI() {
        Intent intent = getIntent();
        if (null == intent) {
            return;
        }
        int type = intent.getIntExtra("openType", -1);
        if (type == 1) {
            String contentId = intent.getStringExtra("contentId");
            UserMessageDetailActivity.start(this, contentId);
        } else if (type == 2) {
            String orderId = getIntent().getStringExtra("orderId");
            orderId = orderId.substring(0, orderId.indexOf("+"));
            boolean isHuge = orderId.startsWith("80");
            CC.obtainBuilder("ComponentWaybill")
                    .setContext(this)
                    .setActionName("openWaybillDetailPushActivity")
                    .addParam("orderId", orderId)
                    .addParam("hugeFlag", isHuge ? "1" : "0")
                    .build()
                    .call();
        }
    }


    @Override
    protected void onDestroy() {
        // Unregisters before super so the observer stops calling renderWaybillTabSocketCount once
        // the activity is being torn down.
        UriMatcherType.HandleCountAdd.unregisterContentObserver(this, shipMentsSocketObserver);
        super.onDestroy();
    }

    /**
     * Shows the advert dialog with the received data; its dismiss callback does nothing.
     */
    @LiveDataMatch
    public void onAllAdvert(EAllAdvert eAllAdvert) {
        AdvertDialog.showDialogUI(HomeActivity.this, eAllAdvert, new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
    }
}
