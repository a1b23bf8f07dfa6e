/*
 * Runs the ship owner's home screen. initData(View) binds the header, count cards, menu grid and
 * banner, and wires taps to other screens. The view model sends its results back through the
 * @LiveDataMatch methods, which fill in names, badges, dialogs and identity choices. Delivery and
 * receipt counts are read through ReceiveCountSocketUtil: a ContentObserver registered in
 * initData(View) and removed in onDestroyView re-reads them and also posts them on the RxBus,
 * while onResume re-reads them without posting. Pull-to-refresh and onResume both ask the model to
 * refresh, and onShowUser ends the refresh. Banner data is drawn first from a cached JSON string
 * and then from the model's result.
 */
package com.zalravo.shipping.home.main;

import android.Manifest;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.billy.cc.core.component.CC;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.jaeger.library.StatusBarUtil;
import com.calvidor.lib.AppCacheManager;
import com.calvidor.lib.event.RxBusEvent;
import com.calvidor.lib.event.RxBusEventManager;
import com.calvidor.lib.mvvm.annotation.LiveDataMatch;
import com.calvidor.lib.rx.IResultSuccess;
import com.calvidor.lib.rx.ui.UtilRxView;
import com.calvidor.lib.ui.AbstractLifecycleFragment;
import com.calvidor.lib.ui.dialog.DialogBuilder;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.loader.ImageLoader;
import com.zalravo.apply.ShipApplyListActivity;
import com.zalravo.certificate.UserAuthenActivity;
import com.zalravo.certificate.pickverification.PickVerificationActivity;
import com.zalravo.certificate.ship.FillShipDataActivity;
import com.zalravo.certificate.ship.ShipCertificationSubmitActivity;
import com.zalravo.certificate.shipmanage.ShipDetailsActivity;
import com.zalravo.certificate.shipmanage.ShipManagementActivity;
import com.zalravo.certificate.shipmanage.ShipSupplementActivity;
import com.zalravo.certificate.shipmanage.ShipVertifyNopassActivity;
import com.zalravo.certificate.shipmanage.bean.RXSubmitSupplementLicense;
import com.zalravo.comm.CommServer;
import com.zalravo.comm.config.HttpURLConfig;
import com.zalravo.comm.data.entity.ELogin;
import com.zalravo.comm.data.entity.EUser;
import com.zalravo.comm.data.role.AutoHelper;
import com.zalravo.comm.data.role.ViewStatus;
import com.zalravo.comm.event.EventWaybillChangeList;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.comm.permission.PermissionCallBack;
import com.zalravo.comm.permission.PermissionUtil;
import com.zalravo.comm.socket.ContentObserverListener;
import com.zalravo.comm.socket.UriMatcherType;
import com.zalravo.comm.utils.JsonUtil;
import com.zalravo.comm.utils.LocationUtil;
import com.zalravo.comm.utils.imgloader.ImgUtil;
import com.zalravo.comm.utils.imgloader.Options;
import com.zalravo.lead.EnumLocation;
import com.zalravo.lead.ILeadDialog;
import com.zalravo.lib_zstatistics.sdk.ZStatistics;
import com.zalravo.plugin.wisdom.WisdomPluginServer;
import com.zalravo.plugin.wisdom.home.WisdomPolishingActivity;
import com.zalravo.shipping.R;
import com.zalravo.shipping.home.deposit.SecurityDepositCouponActivity;
import com.zalravo.shipping.home.main.adapter.HomeMenuAdapter;
import com.zalravo.shipping.home.main.dialog.SelectUserIdentityDialog;
import com.zalravo.shipping.home.main.dialog.ServerPhoneNewDialog;
import com.zalravo.shipping.home.main.model.CompanyMainFragmentModel;
import com.zalravo.shipping.home.main.model.MainFragmentModel;
import com.zalravo.shipping.home.main.model.ReceiveCount;
import com.zalravo.shipping.home.main.model.ReceiveCountSocketUtil;
import com.zalravo.shipping.home.main.model.RespMedalCountData;
import com.zalravo.shipping.home.main.notice.MyNoticeActivity;
import com.zalravo.shipping.home.main.req.AddMemberAppReq;
import com.zalravo.shipping.home.main.req.AddMemberAppResp;
import com.zalravo.shipping.home.main.req.EUserIdentityList;
import com.zalravo.shipping.home.main.req.QueryMemberTypeResp;
import com.zalravo.shipping.home.main.req.RspHomeBannerImageData;
import com.zalravo.shipping.home.main.req.RspWhetherShowSupplementLicenseBtn;
import com.zalravo.shipping.home.main.req.UserCenterPartyMemberStateResp;
import com.zalravo.shipping.home.main.rsp.EShippingLicense;
import com.zalravo.shipping.home.main.rsp.HomeMenuItem;
import com.zalravo.shipping.home.main.rsp.HomeMenuItemKt;
import com.zalravo.shipping.home.main.rsp.RspCornerMarker;
import com.zalravo.shipping.home.main.rsp.RspPendingTask;
import com.zalravo.shipping.home.main.view.HomeMessageView;
import com.zalravo.shipping.home.main.webpage.WebActivity;
import com.zalravo.shipping.oil.OilActivity;
import com.zalravo.shipping.overdue.CyrExpiredCertificateManagementActivity;
import com.zalravo.shipping.searchsource.SourceSearchMainActivity;
import com.zalravo.shipping.searchsource.req.PairingCargoCount;
import com.zalravo.shipping.searchsource.req.ReleaseManageCount;
import com.zalravo.shipping.user.info.UserInfoActivity;
import com.zalravo.shipping.user.info.UserSettingActivity;
import com.zalravo.shipping.user.login.model.AccountInfo;
import com.zalravo.shipping.user.message.UserMessageMainActivityV2;
import com.zalravo.shipping.user.message.model.req.RspQueryOrderCornerMarker;
import com.zalravo.shipping.user.message.model.rsp.RspAllMsgCount;
import com.zalravo.shipping.waybill.module.evaluate.req.RspQueryNotEvaluationCount;
import com.zalravo.shipping.waybill.module.list.ui.X5WebNoToolBarActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * Home fragment that serves as the click listener for most header views and as the pull-to-refresh
 * listener, so onClick branches on the clicked view's id.
 */
public class MainFragment extends AbstractLifecycleFragment<MainFragmentModel> implements View.OnClickListener, OnRefreshListener {
    /**
     * False while a pull-to-refresh is running. The scroll view's touch listener consumes every
     * touch while it is false, and onShowUser sets it back to true when user data arrives.
     */
    private boolean canScroll = true;
    private View tvAbnormalStateNum;
    private TextView tvAbnormalState;
    private ImageView iv_msg_size;
    private ImageView ivUserAuto;
    private TextView tvUrgeExamine;
    private TextView tvTips;
    private TextView tv2;
    private TextView tvName;
    private TextView tvAbnormalLook;
    private TextView tv_msg;
    private TextView tv_scan;
    private TextView tv_medal;
    private ImageView ivUser;
    private LinearLayout ll_auth_tips;
    private TextView tv_fa_huo_size;
    private TextView tv_shou_huo_size;
    private TextView tv_fa_huo_size_title;
    private TextView tv_shou_huo_size_title;
    private LinearLayout view_shou_huo;
    private LinearLayout view_fa_huo;
    private ConstraintLayout cl_change_model;
    private ImageView ivPartyMemberTag;
    private ImageView iconSoldier;
    private ImageView iv_hygh;


    private SwipeToLoadLayout swipeToLoadLayout;
    private ImageView ivShipIcon2;
    /**
     * Badges are created on the first non-zero count and reused after that: shipBadge1 sits on the
     * delivery count and shipBadge2 on the receipt count.
     */
    private Badge shipBadge1, shipBadge2, shipBadge3;
    /**
     * Badge on tv2 that shows the rejected-ship count. It is created on the first order
     * corner-marker result and hidden whenever that count is empty or "0".
     */
    private Badge shipNotPassView;
    private LinearLayout ll_daka;
    /**
     * Last user passed to onShowUser. The person-ship click reads it and does nothing while it is
     * null.
     */
    private EUser mEUser;
    private RecyclerView homeMenuRecyclerView;
    /**
     * Created with the fragment, so the badge helpers can call getData() before initToolbar fills
     * the list. They return early while the list is empty.
     */
    private HomeMenuAdapter homeMenuAdapter = new HomeMenuAdapter();
    private ImageView tvSupplement;
    private ImageView iv_person_ship;
    private HomeMessageView homeMessageView;
    private Banner banner;
    private ImageView ivToolbarBg;

    /**
     * Builds the fragment through Fragment.instantiate with an empty argument Bundle.
     */
    public static MainFragment instance(Context context) {
        return (MainFragment) Fragment.instantiate(context, MainFragment.class.getName(), new Bundle());
    }

    @Override
    public int getLayout() {
        return R.layout.home_main_fragment;
    }

    @Override
    public void initData(View rootView) {
        // Views must be bound before the first count refresh, because refreshShipMentsSocketCount
        // writes into the count views straight away.
        initToolbar(rootView);

        // Registered here and removed in onDestroyView, so the observer lives only as long as this
        // fragment's view.
        UriMatcherType.HandleCountAdd.registerContentObserverByQuery(getContext(), shipMentsSocketObserver);
        // Draws the current delivery and receipt counts at once and passes false, so nothing is
        // posted on the RxBus during setup.
        refreshShipMentsSocketCount(false);
    }

    @Override
    public void onDestroyView() {
        // Removed before the view is destroyed, which matches the registration in initData(View),
        // so later changes no longer reach this fragment.
        UriMatcherType.HandleCountAdd.unregisterContentObserver(getContext(), shipMentsSocketObserver);
        super.onDestroyView();
    }

    private void initToolbar(View rootView) {
        ll_daka = rootView.findViewById(R.id.ll_daka);
        ll_daka.setOnClickListener(this);

        tvAbnormalState = rootView.findViewById(R.id.tvAbnormalState);
        tvAbnormalStateNum = rootView.findViewById(R.id.tvAbnormalStateNum);
        tvAbnormalLook = rootView.findViewById(R.id.tvAbnormalLook);
        tvAbnormalLook.setOnClickListener(this);
        view_fa_huo = rootView.findViewById(R.id.view_fa_huo);
        tv_fa_huo_size_title = rootView.findViewById(R.id.tv_fa_huo_size_title);
        tv_fa_huo_size = rootView.findViewById(R.id.tv_fa_huo_size);
        view_shou_huo = rootView.findViewById(R.id.view_shou_huo);
        tv_shou_huo_size_title = rootView.findViewById(R.id.tv_shou_huo_size_title);
        tv_shou_huo_size = rootView.findViewById(R.id.tv_shou_huo_size);
        homeMenuRecyclerView = rootView.findViewById(R.id.homeMenuRecyclerView);
        // Four menu cells per row.
        homeMenuRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        homeMenuRecyclerView.setAdapter(homeMenuAdapter);
        // Starts with the person menu list. The badge methods later find items in this list by
        // title, and the click handler below also dispatches on title.
        homeMenuAdapter.setNewData(HomeMenuItemKt.initMenuDataPerson());
        // Dispatches on the tapped cell's title string. If a title in the menu list changes, its
        // case here must change too, otherwise the tap does nothing.
        homeMenuAdapter.setOnItemClickListener((adapter, view, position) -> {
            HomeMenuItem menuItem = homeMenuAdapter.getData().get(position);
            ELogin eLogin = CommServer.getUserServer().getLogin();
            String title = menuItem.getMenuTitle();
            switch (title) {
                case "船舶管理":
                    // Only examine type "1" may open ship management, passing "0". Any other
                    // value, including a null one, shows the refusal toast instead.
                    if(TextUtils.equals("1", eLogin.getExamineType())){
                        ShipManagementActivity.start(requireActivity(), "0");
                    } else {
                        showDialogToast("初级船舶会员，不可添加船舶管理");
                    }
                    break;
                // 变更承运 opens the change screen with tab 1, while 运单变更 and 变更管理 open the same
                // screen without a tab parameter.
                case "变更承运":
                    CC.obtainBuilder("ComponentWaybill")
                            .setContext(getContext())
                            .setActionName("ChangeManageActivity")
                            .addParam("tab",1)
                            .build().call();
                    break;
                case "滞期管理":
                    CC.obtainBuilder("ComponentWaybill")
                            .setContext(getContext())
                            .setActionName("DemurrageListActivity")
                            .build().call();
                    break;
                case "评价管理":
                    CC.obtainBuilder("ComponentWaybill")
                            .setContext(getContext())
                            .setActionName("EvaluateManagerActivity")
                            .build().call();
                    break;
                case "运费管理":
                    CC.obtainBuilder("ComponentWaybill")
                            .setContext(getContext())
                            .setActionName("FreightManageActivity")
                            .build().call();
                    break;
                case "运单变更":
                    CC.obtainBuilder("ComponentWaybill")
                            .setContext(getContext())
                            .setActionName("ChangeManageActivity")
                            .build().call();
                    break;
                case "变更管理":
                    CC.obtainBuilder("ComponentWaybill")
                            .setContext(getContext())
                            .setActionName("ChangeManageActivity")
                            .build().call();
                    break;
                case "证件管理":
                    CyrExpiredCertificateManagementActivity.jumpPage(getContext());
                    break;
                case "保障金/运力券":
                    SecurityDepositCouponActivity.start(requireActivity());
                    break;
                case "优惠加油":
                    OilActivity.startContentUI(getContext());
                    break;
                case "我的公告":
                    MyNoticeActivity.startContentUI(requireActivity());
                    break;
                // Opens the violation list with an empty orderId parameter.
                case "违约管理":
                    CC.obtainBuilder("ComponentWaybill")
                            .setContext(getContext())
                            .setActionName("waybillViolateListActivity")
                            .addParam("orderId", "")
                            .build().call();
                    break;
                case "我要找货":
                    // Besides opening the search screen, this records a click event under the same
                    // page key used by onResume and onPause.
                    SourceSearchMainActivity.jumpPage(requireContext());
                    ZStatistics.onViewClick("gzt","gzt_wyzh");
                    break;
                case "红运驿站":
                    // The current time is appended as _t, so each open loads a distinct URL. The
                    // page route comes after the # in the URL.
                    X5WebNoToolBarActivity.startContentUI(requireActivity(), HttpURLConfig.getWebUrlRedInn() + "form_h5/ship-owner-h5/index.html?_t=" + System.currentTimeMillis() + "#/partyBuild");
                    break;
            }
        });

        tvSupplement = rootView.findViewById(R.id.tvSupplement);
        NestedScrollView scrollView = rootView.findViewById(R.id.swipe_target);
        swipeToLoadLayout = rootView.findViewById(R.id.swipe_to_load_layout);
        ivShipIcon2 = rootView.findViewById(R.id.ivShipIcon2);
        swipeToLoadLayout.setOnRefreshListener(this);
        // Returning true consumes the touch, so the scroll view cannot scroll while a refresh is
        // running (canScroll false).
        scrollView.setOnTouchListener((view, motionEvent) -> !canScroll);

        rootView.findViewById(R.id.tv_set).setOnClickListener(this);
        rootView.findViewById(R.id.ll_ycclgl).setOnClickListener(this);
        ivShipIcon2.setOnClickListener(this);
        tvSupplement.setOnClickListener(this);
        iv_person_ship = rootView.findViewById(R.id.iv_person_ship);
        iv_person_ship.setOnClickListener(this);
        iv_msg_size = rootView.findViewById(R.id.iv_msg_size);
        tv_msg = rootView.findViewById(R.id.tv_msg);
        tv_msg.setOnClickListener(this);
        tv_scan = rootView.findViewById(R.id.tv_scan);
        tv_scan.setOnClickListener(this);
        rootView.findViewById(R.id.tv_customer_service).setOnClickListener(this);
        ivUser = rootView.findViewById(R.id.iv_user);
        ivUser.setOnClickListener(this);
        tvName = rootView.findViewById(R.id.tv_name);
        tvName.setOnClickListener(this);
        tv_medal = rootView.findViewById(R.id.tv_medal);
        tv_medal.setOnClickListener(v -> {
            // The medal page is a fixed route under the web base URL and opens without a title
            // bar.
            WebActivity.startNoTitleContentUI(getContext(), HttpURLConfig.getWebUrl() + "form_h5/h5_mobile/index.html#/medalCenter");
        });

        ivUserAuto = rootView.findViewById(R.id.iv_user_auto);
        tvUrgeExamine = rootView.findViewById(R.id.tvUrgeExamine);
        tvTips = rootView.findViewById(R.id.tvTips);
        tv2 = rootView.findViewById(R.id.tv2);
        tvUrgeExamine.setOnClickListener(this);
        View statusBarView = rootView.findViewById(R.id.sl_top_view);
        cl_change_model = rootView.findViewById(R.id.cl_change_model);
        cl_change_model.setOnClickListener(this);
        ivPartyMemberTag = rootView.findViewById(R.id.iv_party_member_tag);
        iconSoldier = rootView.findViewById(R.id.icon_soldier);
        iv_hygh = rootView.findViewById(R.id.iv_hygh);
        ll_auth_tips = rootView.findViewById(R.id.ll_auth_tips);
        banner = rootView.findViewById(R.id.banner);
        ivToolbarBg = rootView.findViewById(R.id.iv_toolbar_bg);

        // 先渲染缓存的Banner
        String cacheData = AppCacheManager.getCache("home_banner_cache", String.class, "");
        // The cached banner list is drawn before any network result arrives. If the JSON fails to
        // parse, the error is swallowed and the banner keeps its layout state until showHomeBanner
        // runs again.
        if (!TextUtils.isEmpty(cacheData)) {
            try {
                showHomeBanner(JsonUtil.toJsonArray(cacheData, RspHomeBannerImageData.class));
            } catch (Exception ignored) {
            }
        }

        ll_auth_tips.setOnClickListener(this);
        // Makes the status bar transparent behind the fragment's top view, so the toolbar image
        // shows through it.
        StatusBarUtil.setTransparentForImageViewInFragment(requireActivity(), statusBarView);

        // 初始打卡引导
        leadShow();

        // These calls come last because initData() wires click streams on views bound above, and
        // the message view must exist before its callback is set.
        initMessageView(rootView);
        initData();
    }

    /**
     * Shows the check-in guide only while the cache key is empty. The key is written before the
     * guide is built, so the guide is not shown again even if it is closed early.
     */
    private void leadShow() {
        String leadCache = AppCacheManager.getCache("daka_guide_persion", String.class, "");
        if (!TextUtils.isEmpty(leadCache)) {
            return;
        }
        AppCacheManager.putCache("daka_guide_persion", "daka_guide_persion");
        ILeadDialog.Builder.build(getContext())
                .setData(
                        new ILeadDialog.DataItem(R.layout.lead_daka_view, R.id.iv_next,
                                EnumLocation.CENTER, ll_daka, (dialog, item, viewRect, root) -> {
                            FrameLayout flLayout = root.findViewById(R.id.fl_guide_tip);
                            Point point = new Point(viewRect.left, viewRect.top);
                            RelativeLayout.LayoutParams tipParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            // The tip's top-left is placed 50 pixels above and 80 pixels left of
                            // the anchor's top-left corner. For example, an anchor at (300, 600)
                            // gives a left margin of 220 and a top margin of 550.
                            tipParams.topMargin = point.y - 50;
                            tipParams.leftMargin = point.x - 80;
                            flLayout.setLayoutParams(tipParams);
                        })
                ).showLead();

    }

    private void initMessageView(View rootView) {
        homeMessageView = rootView.findViewById(R.id.home_message_view);
        // Gives funcMessage to the message view as its click callback. Each task row is then
        // routed by its task type.
        homeMessageView.setOnClickListener(funcMessage);
    }

    /**
     * Wires the throttled card clicks and starts the medal-count and party-member queries.
     * initToolbar calls it once, after every view it uses is bound.
     */
    void initData() {
        // Each click stream ignores taps within 1000 ms of the previous one and is kept through
        // putDisposable. The delivery card posts EventWaybillChangeList(2) and the receipt card
        // posts EventWaybillChangeList(3), in each case only after location permission is granted.
        putDisposable(
                UtilRxView.clicks(view_fa_huo, 1000L, view -> PermissionUtil.location(requireActivity(), new PermissionCallBack() {
                    @Override
                    public void onHasPermission() {
                        RxBusEventManager.postEvent(new EventWaybillChangeList(2));
                    }
                })));
        putDisposable(
                UtilRxView.clicks(view_shou_huo, 1000L, view -> PermissionUtil.location(requireActivity(), new PermissionCallBack() {
                    @Override
                    public void onHasPermission() {
                        RxBusEventManager.postEvent(new EventWaybillChangeList(3));
                    }
                })));
        putDisposable(
                UtilRxView.clicks(ivUserAuto, 1000L, view -> UserAuthenActivity.start(getActivity())));
        // 获取用户勋章数量
        getViewModel().querryMedalCount();
        getViewModel().queryUserCenterPartyMemberState();
    }

    @Override
    public void onRefresh() {
        // Blocks scrolling until onShowUser reports the refreshed user. The null check covers the
        // case where getViewModel returns no model.
        canScroll = false;
        MainFragmentModel model = getViewModel(MainFragmentModel.class);
        if (model != null) {
            model.onRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the counts on every resume without posting them, then asks the model to refresh
        // the rest of the screen.
        refreshShipMentsSocketCount(false);
        MainFragmentModel model = getViewModel(MainFragmentModel.class);
        if (model != null) {
            model.onRefresh();
        }
        // Paired with onPageEventEnd in onPause, so the page event covers the time the screen is
        // resumed.
        ZStatistics.onPageEventStart("gzt");
    }

    @Override
    public void onPause() {
        super.onPause();
        ZStatistics.onPageEventEnd("gzt");
    }

    @LiveDataMatch(tag = "勋章数量")
    public void querryMedalCountSuccess(RespMedalCountData respMedalCountData) {
        if (respMedalCountData != null) {
            // Shows the medal count, for example "勋章: 3". A null result leaves the previous text
            // unchanged.
            tv_medal.setText("勋章: " + respMedalCountData.medalNum);
        }
    }

    @LiveDataMatch(tag = "我要找货角标")
    public void pairingCargoCountSuccess(PairingCargoCount counts){
        if (counts == null){
            return;
        }
        // Writes the count onto the 我要找货 item. The count is passed as the change payload, so only
        // that cell is rebound.
        HomeMenuItem menuItem = HomeMenuItemKt.refreshMenuCount(homeMenuAdapter.getData(),"我要找货",counts.getCount());
        if (menuItem != null){
            homeMenuAdapter.notifyItemChanged(menuItem.getIndex(),counts.getCount());
        }
    }

    @LiveDataMatch
    public void onAcquirerZyOilcardMoneySuccess(Boolean success) {
        // A null result is treated as false, so the oil item's badge is turned off rather than
        // left in its last state.
        boolean showNew = success != null && success;
        HomeMenuItem menuItem = HomeMenuItemKt.refreshOilConsumptionBadge(homeMenuAdapter.getData(), showNew);
        if (menuItem != null) {
            homeMenuAdapter.notifyItemChanged(menuItem.getIndex(), menuItem);
        }
    }

    @LiveDataMatch
    public void onQueryIndexCornerMarkerSuccess(RspCornerMarker rspCornerMarker) {
        // Replaces the message view's content with the root array from the corner-marker result.
        homeMessageView.setData(rspCornerMarker.getRootArray());
    }

    @LiveDataMatch
    public void showHomeBanner(final List<RspHomeBannerImageData> rspHomeBannerImageData) {
        // Guards calls that arrive before the banner view is bound.
        if (banner == null) {
            return;
        }
        // With no banner items, the banner is hidden and the toolbar background goes back to its
        // measured height.
        if (rspHomeBannerImageData == null || rspHomeBannerImageData.isEmpty()) {
            banner.setVisibility(View.GONE);
            updateToolbarBg(false);
            return;
        }
        // Converts 10 dp to pixels, rounding to nearest. For example, density 3.0 gives 30 + 0.5 =
        // 30.5, which truncates to 30 px of corner radius.
        final int radius = (int) (getResources().getDisplayMetrics().density * 10 + 0.5f);
        banner.setVisibility(View.VISIBLE);
        updateToolbarBg(true);
        // No page indicator, auto-play on, and a 5000 ms pause between slides.
        banner.setBannerStyle(BannerConfig.NOT_INDICATOR)
                .isAutoPlay(true)
                .setDelayTime(5000)
                .setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        // The banner hands back each element given to setImages, so the path is an
                        // RspHomeBannerImageData and its advert image is resolved against the
                        // image base URL.
                        RspHomeBannerImageData data = (RspHomeBannerImageData) path;
                        Glide.with(context).load(HttpURLConfig.getUrlImage(data.getAdvertImg()))
                                .dontAnimate()
                                .transform(new CenterCrop(), new RoundedCorners(radius))
                                .into(imageView);
                    }
                })
                .setOnBannerListener(position -> {
                    // The link is taken by position from the list captured here. A tap on a banner
                    // with an empty link does nothing.
                    String url = rspHomeBannerImageData.get(position).getBannerLink();
                    if (TextUtils.isEmpty(url)) {
                        return;
                    }
                    if (!url.startsWith("http://") && !url.startsWith("https://")) {
                        if (url.startsWith("/")) {
                            url = url.substring(1);
                        }
                        WebActivity.startKeepEmptyTitleContentUI(getContext(), HttpURLConfig.getWebUrl(url));
                    } else {
                        WebActivity.startKeepEmptyTitleContentUI(getContext(), url);
                    }
                })
                .setImages(rspHomeBannerImageData)
                .start();
    }

    /**
     * Height of the toolbar background the first time it was measured as positive. The banner
     * extra is always added to this value, so repeated calls never stack.
     */
    private int toolbarBgOriginHeight;

    private void updateToolbarBg(boolean hasBanner) {
        if (ivToolbarBg == null) {
            return;
        }
        // Posted so the view has been laid out and getHeight() is real. If the height is still 0,
        // the call does nothing and a later call tries again.
        ivToolbarBg.post(() -> {
            if (toolbarBgOriginHeight <= 0) {
                toolbarBgOriginHeight = ivToolbarBg.getHeight();
            }
            if (toolbarBgOriginHeight <= 0) {
                return;
            }
            // Adds 107 dp when a banner is shown. For example, at density 2.75 this is 294.25 +
            // 0.5, truncated to 294 px, so an original height of 200 becomes 494.
            int bannerAdd = hasBanner ? (int) (getResources().getDisplayMetrics().density * 107 + 0.5f) : 0;
            android.view.ViewGroup.LayoutParams lp = ivToolbarBg.getLayoutParams();
            int target = toolbarBgOriginHeight + bannerAdd;
            // Layout params are set only when the height actually changes, which avoids a needless
            // relayout.
            if (lp.height != target) {
                lp.height = target;
                ivToolbarBg.setLayoutParams(lp);
            }
        });
    }

    /**
     * Routes a tapped pending task to a screen by its task type code. It must return a Kotlin Unit
     * value, and returning null from Java is how this lambda ends.
     */
    private Function1<RspPendingTask, Unit> funcMessage = task -> {
        int taskCount;
        try {
            taskCount = Integer.parseInt(task.getTaskCount());
        } catch (Exception e) {
            e.printStackTrace();
            taskCount = 0;
        }
        // A count that fails to parse is treated as 0. A task with count 0, for example "0" or
        // "abc", opens nothing.
        if (taskCount == 0) {
            return null;
        }

        // Codes that are not listed fall out of the switch, and nothing opens.
        switch (task.getTaskType()) {
            case "46":
                ShipManagementActivity.start(requireActivity(), "3");
                break;
            case "48":
                ShipCertificationSubmitActivity.start(getActivity());
                break;
            case "47":
                ShipCertificationSubmitActivity.start(getActivity());
                break;
            case "18":
                ShipDetailsActivity.start(requireActivity(), task.getShippingId(), "0", "0", "", "", "", "");
                break;
            case "17":
                ShipVertifyNopassActivity.start(requireActivity(), task.getShippingId());
                break;
            case "49":
                Intent intent = new Intent();
                // The change screen is started by class name through a ComponentName, with tab 1
                // as an extra.
                ComponentName cn = new ComponentName(requireActivity(), "com.zalravo.shipping.waybill.module.changeManage.ChangeManageActivity");
                intent.setComponent(cn);
                intent.putExtra("tab", 1);
                startActivity(intent);
                break;
            case "60":
                WisdomPluginServer.getPluginServer().openRentalRecharge(getActivity());
                ZStatistics.onViewClick(requireActivity(), "MainFragment#tv_startWisdomBank");
                break;
            case "52":
                CC.obtainBuilder("ComponentWaybill")
                        .setContext(getContext())
                        .setActionName("DemurrageListActivity")
                        .build().call();
                break;
            case "41":
                FillShipDataActivity.start(getActivity());
                break;
            // Codes "7", "401" and "301" all open the expired-certificate screen.
            case "7":
            case "401":
            case "301":
                CyrExpiredCertificateManagementActivity.jumpPage(getContext());
                break;
        }
        return null;
    };

    @LiveDataMatch
    public void onQueryOrderCornerMarkerSuccess(RspQueryOrderCornerMarker rspShipTodoMsg) {
        // The rejected-ship count arrives as a string and may be empty.
        String numNotPass = rspShipTodoMsg.getShipRejectNum();
        // The badge is built once and bound to tv2 at its top end. Later results only change its
        // text or hide it.
        if (shipNotPassView == null) {
            shipNotPassView = new QBadgeView(getActivity())
                    .bindTarget(tv2)
                    .setBadgeGravity(Gravity.TOP | Gravity.END)
                    .setBadgeBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.file_home_read_size_bg))
                    .setGravityOffset(0, 0, true);
        }
        // The badge shows only for a non-empty count other than "0". Otherwise hide(false) removes
        // it without animation.
        if (!TextUtils.isEmpty(numNotPass) && !TextUtils.equals("0", numNotPass)) {
            shipNotPassView.setBadgeText(numNotPass);
        } else {
            shipNotPassView.hide(false);
        }
        // Writes the overdue count onto the 证件过期 item. If the current menu has no such title,
        // nothing is notified.
        HomeMenuItem menuItem = HomeMenuItemKt.refreshMenuCount(homeMenuAdapter.getData(), "证件过期", rspShipTodoMsg.getOverdueCount());
        if (menuItem != null) {
            homeMenuAdapter.notifyItemChanged(menuItem.getIndex(), rspShipTodoMsg.getOverdueCount());
        }
    }


    @LiveDataMatch
    public void onShowUser(EUser eUser) {
        // Stored before the null check, so a null user also clears mEUser. In either case the
        // spinner stops and scrolling is allowed again.
        this.mEUser = eUser;
        canScroll = true;
        swipeToLoadLayout.setRefreshing(false);
        if (eUser == null) {
            return;
        }
        // Prefers the member name and falls back to the plain name when the member name is empty.
        if (!TextUtils.isEmpty(eUser.getMemberName())) {
            tvName.setText(eUser.getMemberName());
        } else {
            tvName.setText(eUser.getName());
        }
        // With no head picture, the default avatar is shown. Otherwise the image is loaded as a
        // circle, with the default avatar as placeholder and error image.
        if (TextUtils.isEmpty(eUser.getUserHeadPic())) {
            ivUser.setImageResource(R.drawable.base_user_def);
        } else {
            ImgUtil.loadUrl(ivUser, HttpURLConfig.getUrlImage(eUser.getUserHeadPic()), Options.creator()
                    .setCircle(true)
                    .setError(R.drawable.base_user_def)
                    .setPlaceholder(R.drawable.base_user_def));
        }
        // One status value drives both the certification icon below and the tips bar.
        ViewStatus viewStatus = AutoHelper.checkViewStatus(eUser);
        //认证
        onAuthentShow(viewStatus);
        // 认证处理
        boolean autoed = viewStatus == ViewStatus.PASSCOMPLETE ||
                viewStatus == ViewStatus.PERSON2 ||
                viewStatus == ViewStatus.PERSON5
                || viewStatus == ViewStatus.AUTOED;
        // The tips bar shows only when the status is fully certified and verify status is not "1".
        // For example, AUTOED with verify status "0" shows it, while AUTOED with "1", or CHECK
        // with any value, hides it.
        boolean notAutoInfo = !TextUtils.equals("1", eUser.getVerifyStatus());
        if (!autoed || !notAutoInfo) {
            ll_auth_tips.setVisibility(View.GONE);
        } else {
            ll_auth_tips.setVisibility(View.VISIBLE);
        }
        // Updates the remembered-account list so the saved entry for this mobile number carries
        // the current avatar and display name.
        String phoneCacheJson = AppCacheManager.getCache("remember_phone", String.class);
        List<AccountInfo> phoneCache = JsonUtil.toJsonArray(phoneCacheJson, AccountInfo.class);
        // The list is rewritten only when two or more accounts are remembered. With one account or
        // none, the cache is left untouched.
        if (phoneCache != null && phoneCache.size() > 1) {
            for (int i = 0; i < phoneCache.size(); i++) {
                if (TextUtils.equals(phoneCache.get(i).getPhone(), eUser.getMobile())) {
                    AccountInfo accountInfo = phoneCache.get(i);
                    accountInfo.setHeadUrl(eUser.getUserHeadPic());
                    accountInfo.setUsername(TextUtils.isEmpty(eUser.getMemberName()) ? eUser.getName() : eUser.getMemberName());
                    phoneCache.set(i, accountInfo);
                }
            }
            AppCacheManager.putCache("remember_phone", JsonUtil.toJson(phoneCache));
        }
    }

    @LiveDataMatch(tag = "滞期费角标")
    public void onShipMentsApiCount(ReceiveCount receiveCount) {
        // Demurrage counts come from the API path and are drawn separately from the socket counts.
        renderShipMentsApiCount(receiveCount);
    }

    /**
     * 待处理数量变化时刷新界面并通过 RxBus 发送最新数量
     */
    private final ContentObserver shipMentsSocketObserver = new ContentObserverListener() {
        @Override
        public void onChangeNew(boolean selfChange) {
            // Passes true, so each observed change is drawn here and the same count is also posted
            // on the RxBus.
            refreshShipMentsSocketCount(true);
        }
    };

    /**
     * @param publishEventBus 是否通过 RxBus 发送最新数量
     */
    private void refreshShipMentsSocketCount(boolean publishEventBus) {
        Context context = getContext();
        // Returns when the fragment is no longer attached, because the observer callback and
        // onResume both read through the context.
        if (context == null) {
            return;
        }
        // The same snapshot is drawn and posted, so RxBus listeners receive exactly the counts
        // shown here.
        ReceiveCount count = ReceiveCountSocketUtil.fromSocket(context);
        renderShipMentsSocketCount(count);
        // The pending-matters text and the two menu badges read their own values through
        // ReceiveCountSocketUtil instead of taking them from count.
        refreshPendingMattersUi();
        refreshChangeManageBadge();
        refreshFreightManageBadge();
        if (publishEventBus) {
            RxBusEventManager.postEvent(count);
        }
    }

    /** 重绘「有待处理事项」提示 */
    private void refreshPendingMattersUi() {
        // Returns if called before the pending-matters views are bound.
        if (tvAbnormalLook == null || tvAbnormalStateNum == null) {
            return;
        }
        renderPendingMatters(ReceiveCountSocketUtil.hasPendingMatters(getContext()));
    }

    /** 变更管理角标 */
    private void refreshChangeManageBadge() {
        if (homeMenuAdapter == null) {
            return;
        }
        java.util.List<HomeMenuItem> data = homeMenuAdapter.getData();
        // Returns while the menu list is not yet filled, because there is no item to badge.
        if (data == null || data.isEmpty()) {
            return;
        }
        // The pending change count goes to the 变更管理 item, and only that cell is notified.
        HomeMenuItem menuItem = HomeMenuItemKt.refreshMenuCount(data,
                "变更管理", ReceiveCountSocketUtil.pendingChangeBadge(getContext()));
        if (menuItem != null) {
            homeMenuAdapter.notifyItemChanged(menuItem.getIndex(), menuItem);
        }
    }

    /** 运费管理角标 */
    private void refreshFreightManageBadge() {
        if (homeMenuAdapter == null) {
            return;
        }
        java.util.List<HomeMenuItem> data = homeMenuAdapter.getData();
        if (data == null || data.isEmpty()) {
            return;
        }
        // The pending freight count goes to the 运费管理 item, and only that cell is notified.
        HomeMenuItem menuItem = HomeMenuItemKt.refreshMenuCount(data,
                "运费管理", ReceiveCountSocketUtil.pendingFreightBadge(getContext()));
        if (menuItem != null) {
            homeMenuAdapter.notifyItemChanged(menuItem.getIndex(), menuItem);
        }
    }

    private void renderPendingMatters(boolean pending) {
        // With nothing pending, the dot is hidden and the text reads 暂无. Otherwise the dot shows
        // and the text reads 有待处理事项.
        if (!pending) {
            tvAbnormalStateNum.setVisibility(View.GONE);
            tvAbnormalLook.setText("暂无");
        } else {
            tvAbnormalStateNum.setVisibility(View.VISIBLE);
            tvAbnormalLook.setText("有待处理事项");
        }
    }

    private void renderShipMentsSocketCount(ReceiveCount count) {
        String deliverCount = count.deliverCount;
        // An empty or "0" delivery count greys the title, writes 暂无 and hides any existing badge.
        // For example, "5" instead colours the title, clears the text and shows a centered badge
        // reading 5.
        if (TextUtils.isEmpty(deliverCount) || TextUtils.equals("0", deliverCount)) {
            tv_fa_huo_size_title.setTextColor(getResources().getColor(R.color.color_333333));
            tv_fa_huo_size.setTextColor(getResources().getColor(R.color.color_777777));
            tv_fa_huo_size.setText("暂无");
            if (shipBadge1 != null) {
                shipBadge1.hide(false);
            }
        } else {
            tv_fa_huo_size_title.setTextColor(getResources().getColor(R.color.color_FF712E));
            tv_fa_huo_size.setTextColor(getResources().getColor(R.color.color_777777));
            tv_fa_huo_size.setText("");
            // The badge is bound to the count text view the first time a non-zero value arrives,
            // and it is reused after that.
            if (shipBadge1 == null) {
                shipBadge1 = new QBadgeView(getActivity())
                        .bindTarget(tv_fa_huo_size)
                        .setBadgeGravity(Gravity.CENTER)
                        .setBadgeBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.file_home_read_size_bg))
                        .setGravityOffset(0, 0, true);
            }
            shipBadge1.setBadgeText(deliverCount);
        }
        String receiveCount = count.receiveCount;
        // The receipt count follows the same rules as the delivery count, using shipBadge2.
        if (TextUtils.isEmpty(receiveCount) || TextUtils.equals("0", receiveCount)) {
            tv_shou_huo_size_title.setTextColor(getResources().getColor(R.color.color_333333));
            tv_shou_huo_size.setTextColor(getResources().getColor(R.color.color_777777));
            tv_shou_huo_size.setText("暂无");
            if (shipBadge2 != null) {
                shipBadge2.hide(false);
            }
        } else {
            tv_shou_huo_size_title.setTextColor(getResources().getColor(R.color.color_FF712E));
            tv_shou_huo_size.setTextColor(getResources().getColor(R.color.color_777777));
            tv_shou_huo_size.setText("");
            if (shipBadge2 == null) {
                shipBadge2 = new QBadgeView(getActivity())
                        .bindTarget(tv_shou_huo_size)
                        .setBadgeGravity(Gravity.CENTER)
                        .setBadgeBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.file_home_read_size_bg))
                        .setGravityOffset(0, 0, true);
            }
            shipBadge2.setBadgeText(receiveCount);
        }
    }

    private void renderShipMentsApiCount(ReceiveCount count) {
        //滞期
        HomeMenuItem demurrageItem = HomeMenuItemKt.refreshMenuCount(homeMenuAdapter.getData(), "滞期管理", count.demurrageCount);
        if (demurrageItem != null) {
            homeMenuAdapter.notifyItemChanged(demurrageItem.getIndex(), demurrageItem);
        }
    }

    @LiveDataMatch(tag = "获取证件过期回调")
    public void onGetShippingLicense(EShippingLicense eShippingLicense) {
        // If any one of the four flags is "1", the expiry dialog appears. Its confirm button
        // closes the dialog and opens the expired-certificate screen.
        if (TextUtils.equals(eShippingLicense.getShipCheckFlag(), "1") || TextUtils.equals(eShippingLicense.getShipHangFlag(), "1") ||
                TextUtils.equals(eShippingLicense.getShipOperateFlag(), "1") || TextUtils.equals(eShippingLicense.getShipProvFlag(), "1")) {
            showDialog(new DialogBuilder()
                    .setTitle("证件过期提醒")
                    .setMessageGravity("您的船舶证件已过期，请尽快处理", Gravity.CENTER)
                    .setOKTextColor("立即更新", R.color.text_blue)
                    .setCancelTextColor("关闭", R.color.text_blue)
                    .setOkListener((di, w) -> {
                        di.dismiss();
                        CyrExpiredCertificateManagementActivity.jumpPage(getContext());
                    })
            );
        }
    }

    @LiveDataMatch(tag = "获取所有消息数量")
    public void onRspAllMsgSuccess(RspAllMsgCount rspAllMsgCount) {
        // A missing result leaves the message dot as it was.
        if (rspAllMsgCount == null) return;
        String balanceM = rspAllMsgCount.getBalanceMsgNum();
        // An empty string counts as 0. For example, balance "0", recommend "", system "2" and
        // waybill "0" make the dot visible, because one count is above 0.
        int balance = TextUtils.isEmpty(balanceM) ? 0 : Integer.valueOf(balanceM);
        String recommendM = rspAllMsgCount.getRecommendMsgNum();
        int recommend = TextUtils.isEmpty(recommendM) ? 0 : Integer.valueOf(recommendM);
        String sysM = rspAllMsgCount.getSystemMsgNum();
        int system = TextUtils.isEmpty(sysM) ? 0 : Integer.valueOf(sysM);
        String wayM = rspAllMsgCount.getWaybillMsgNum();
        int waybill = TextUtils.isEmpty(wayM) ? 0 : Integer.valueOf(wayM);
        if (balance > 0 || recommend > 0 || system > 0 || waybill > 0) {
            iv_msg_size.setVisibility(View.VISIBLE);
        } else {
            iv_msg_size.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The exception-handling row and its 查看 text open the same screen.
        if (id == R.id.ll_ycclgl || id == R.id.tvAbnormalLook) {
            CC.obtainBuilder("ComponentWaybill")
                    .setContext(getContext())
                    .setActionName("ExceptionHandleActivity")
                    .build().call();

        } else if (id == R.id.ivShipIcon2) {
            ShipApplyListActivity.jumpPage(getContext());
        } else if (id == R.id.iv_user || id == R.id.tv_name) { // 点击头像
            UserInfoActivity.start(getActivity());
        } else if (id == R.id.tv_msg) {// 消息中心
            UserMessageMainActivityV2.start(MainFragment.this, 51);
        } else if (id == R.id.tv_scan) {
            // Scanning first asks for camera and storage permissions with an explanation text, and
            // opens the scanner only once they are granted.
            String[] permission = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            PermissionUtil.checkPermissions(getContext(), "示例平台需申请您的摄像头和文件存储权限,以便您通过扫一扫、上传照片实现扫码摘单服务。拒绝或取消授权不影响使用其他服务", permission, new PermissionCallBack() {
                @Override
                public void onHasPermission() {
                    UserScanHZActivity.start(getActivity());
                }
            });
        } else if (id == R.id.tv_customer_service) {
            ServerPhoneNewDialog.showDialogUI(getActivity());
        } else if (id == R.id.tv_set) {
            UserSettingActivity.start(getActivity());
        } else if (id == R.id.tvUrgeExamine) {

            // Urging review sends the urge request and opens the ship application list straight
            // away, without waiting for the request to finish.
            getViewModel().queryUserUrgeExamine();
            ShipApplyListActivity.jumpPage(getContext());
        } else if (id == R.id.ll_auth_tips) {
            PickVerificationActivity.start(getActivity());
        } else if (id == R.id.ll_daka) {
            // Check-in needs location permission and then takes a single location fix.
            PermissionUtil.location(getContext(), new PermissionCallBack() {
                @Override
                public void onHasPermission() {
                    LocationUtil.getSingleLocationClient(getContext(), new AMapLocationListener() {
                        @Override
                        public void onLocationChanged(AMapLocation aMapLocation) {
                            // A null fix or any non-zero error code shows the failure toast. A
                            // good fix is saved through the model.
                            if (aMapLocation == null || aMapLocation.getErrorCode() != 0) {
                                showDialogToast("打卡失败\n请检查网络或GPS是否开启，重新打卡");
                            } else {
                                getViewModel().saveCoordinate(aMapLocation);
                            }
                        }
                    });
                }
            });
        } else if (id == R.id.iv_person_ship) {
            // Does nothing until onShowUser has delivered a user.
            if (mEUser == null) {
                return;
            }
            // New examine type "2" shows the under-review toast instead of opening the page.
            if (TextUtils.equals("2", mEUser.getExamineNewType())) {
                showDialogToast("正在审核中!");
                return;
            }
            WisdomPolishingActivity.Companion.startContentUI(getActivity());
        } else if (id == R.id.cl_change_model) {
            // Switching identity first loads the list of identities. The choice is then handled in
            // queryCompanyShipPersonShipRelationSuccess.
            getViewModel(MainFragmentModel.class).queryCompanyShipPersonShipRelation();
        } else if (id == R.id.tvSupplement) {
            ShipSupplementActivity.start(getActivity());
        }
    }

    /**
     * Sets the certification icon for each status, and shows the urge button with its tip only
     * while a review is pending.
     */
    private void onAuthentShow(ViewStatus viewStatus) {
        // tvUrgeExamine and tvTips are visible only for RISK_CHECK, CHECK, PERSON4 and PERSON1. A
        // status not listed leaves all three views as they were.
        switch (viewStatus) {
            case AUTO:
            case UNAUTO:
                ivUserAuto.setImageResource(R.drawable.user_auto_no);
                tvUrgeExamine.setVisibility(View.GONE);
                tvTips.setVisibility(View.GONE);
                break;
            case RISK:
                ivUserAuto.setImageResource(R.drawable.user_auto_risk);
                tvUrgeExamine.setVisibility(View.GONE);
                tvTips.setVisibility(View.GONE);
                break;
            case RISK_CHECK:
                ivUserAuto.setImageResource(R.drawable.user_auto_risking);
                tvUrgeExamine.setVisibility(View.VISIBLE);
                tvTips.setVisibility(View.VISIBLE);
                break;
            case RISK_REJECT:
                ivUserAuto.setImageResource(R.drawable.user_risk_nopass);
                tvUrgeExamine.setVisibility(View.GONE);
                tvTips.setVisibility(View.GONE);
                break;
            case CHECK:
            case PERSON4:
            case PERSON1:
                ivUserAuto.setImageResource(R.drawable.user_auto_ing);
                tvUrgeExamine.setVisibility(View.VISIBLE);
                tvTips.setVisibility(View.VISIBLE);
                break;
            case PERSON2:
            case PERSON5:
            case PASSCOMPLETE:
            case AUTOED:
                ivUserAuto.setImageResource(R.drawable.user_auto_ok);
                tvUrgeExamine.setVisibility(View.GONE);
                tvTips.setVisibility(View.GONE);
                break;
            case PERSON6:
            case PERSON3:
            case NOPASS:
                ivUserAuto.setImageResource(R.drawable.user_auto_fail);
                tvUrgeExamine.setVisibility(View.GONE);
                tvTips.setVisibility(View.GONE);
                break;

        }
    }

    /**
     * Callback told which mode was chosen after an identity switch. While it is unset, a finished
     * switch changes neither the mode nor the cached mode keys.
     */
    public void setChangeModel(IChangeModel changeModel) {
        this.changeModel = changeModel;
    }

    private IChangeModel changeModel;

    @LiveDataMatch
    public void queryCompanyShipPersonShipRelationSuccess(EUserIdentityList userIdentityList) {
        // Opens the identity picker with the company-ship list from the result.
        SelectUserIdentityDialog identityDialog = new SelectUserIdentityDialog(getContext());
        identityDialog.setSubmitCallback(new SelectUserIdentityDialog.Callback() {
            @Override
            public void submitData(String id, String name) {
                // An empty id or name does not overwrite the previously stored value, but the
                // request below is still sent with the id from this call.
                if (!TextUtils.isEmpty(id)) {
                    selectUserIdentityId = id;
                }
                if (!TextUtils.isEmpty(name)) {
                    selectUserIdentityName = name;
                }
                // selectCompanyShipRelationSuccess later compares the stored id with the logged-in
                // user id to choose the mode.
                getViewModel(MainFragmentModel.class).selectCompanyShipRelation(id);
            }
        });
        identityDialog.show(userIdentityList.getCompanyShipList());
    }

    private String selectUserIdentityId;
    private String selectUserIdentityName;

    @LiveDataMatch
    public void selectCompanyShipRelationSuccess() {
        // A missing login gives a null user id, which never equals a non-null selected id.
        ELogin eLogin = CommServer.getUserServer().getLogin();
        String userId = eLogin != null ? eLogin.getUserId() : null;
        if (changeModel != null) {
            // If the chosen id is the user's own, mode 1 is selected and cached with an empty
            // value. Any other id selects mode 2, and the chosen name is cached as the value.
            if (TextUtils.equals(selectUserIdentityId, userId)) {
                changeModel.onSelectModel(1);
                AppCacheManager.putCache("IDENTITI_MODE", "1");// 个人模式
                AppCacheManager.putCache("IDENTITI_MODE_VALUE", "");
            } else {
                changeModel.onSelectModel(2);
                AppCacheManager.putCache("IDENTITI_MODE", "2");// 企业模式
                AppCacheManager.putCache("IDENTITI_MODE_VALUE", selectUserIdentityName);
            }
        }
    }

    @LiveDataMatch
    public void whetherShowSupplementLicenseBtnSuccess(RspWhetherShowSupplementLicenseBtn rspShowShipLicenseBtn) {
        // The supplement button shows only when the flag is exactly "1".
        if (TextUtils.equals("1", rspShowShipLicenseBtn.getShowSupplementLicenseBtn())) {
            tvSupplement.setVisibility(View.VISIBLE);
        } else {
            tvSupplement.setVisibility(View.GONE);
        }
    }

    @RxBusEvent(from = "补充资料成功")
    public void onRXSubmitSupplementLicense(RXSubmitSupplementLicense rxSubmitSupplementLicense) {
        // After supplementary data is submitted, the model is asked again whether the supplement
        // button should still show.
        getViewModel(MainFragmentModel.class).whetherShowSupplementLicenseBtn();
    }

    @LiveDataMatch
    public void onMainQueryNotEvaluationCount(RspQueryNotEvaluationCount rspQueryNotEvaluationCount) {
        if (rspQueryNotEvaluationCount == null) {
            return;
        }
        // Writes the unevaluated count onto the 评价管理 item, and only that cell is rebound.
        HomeMenuItem menuItem = HomeMenuItemKt.refreshMenuCount(homeMenuAdapter.getData(), "评价管理", rspQueryNotEvaluationCount.getData());
        if (menuItem != null) {
            homeMenuAdapter.notifyItemChanged(menuItem.getIndex(), menuItem);
        }
    }

    @LiveDataMatch
    public void queryMemberTypeSuccess(QueryMemberTypeResp resp) {
        // Result "1" opens a four-choice dialog and result "2" opens a yes/no dialog. Any other
        // value shows nothing.
        if (resp.getResultData().equals("1")) {
            Dialog dialog = new Dialog(getContext());

            View contentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_veteran_dy_dialog, null);
            // The four choices map to member types "1", "2", "3" and "4". Each one closes the
            // dialog before sending its request.
            contentView.findViewById(R.id.ll_dy).setOnClickListener(view -> {
                dialog.dismiss();
                addMemberApp("1");
            });
            contentView.findViewById(R.id.ll_veteran).setOnClickListener(view -> {
                dialog.dismiss();
                addMemberApp("2");
            });
            contentView.findViewById(R.id.ll_all).setOnClickListener(view -> {
                dialog.dismiss();
                addMemberApp("3");
            });
            contentView.findViewById(R.id.ll_all_not).setOnClickListener(view -> {
                dialog.dismiss();
                addMemberApp("4");
            });

            dialog.setContentView(contentView);
            // The dialog cannot be cancelled by tapping outside or pressing back, so the user has
            // to pick one of the options.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
        } else if (resp.getResultData().equals("2")) {
            Dialog dialog = new Dialog(getContext());

            View contentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_veteran_dialog, null);
            // Yes maps to member type "5" and no maps to "6".
            contentView.findViewById(R.id.ll_yes).setOnClickListener(view -> {
                dialog.dismiss();
                addMemberApp("5");
            });
            contentView.findViewById(R.id.ll_no).setOnClickListener(view -> {
                dialog.dismiss();
                addMemberApp("6");
            });
            dialog.setContentView(contentView);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
        }

    }


    /**
     * Sends the chosen member type with an empty second field. On success it opens the matching
     * web form, and on failure it shows the server message.
     */
    private void addMemberApp(String memberType) {
        getViewModel(CompanyMainFragmentModel.class).execute(true, new AddMemberAppReq(memberType, ""), new IResultSuccess<BaseRsp<AddMemberAppResp>>() {
            @Override
            public void onSuccess(BaseRsp<AddMemberAppResp> resp) throws Exception {
                if (resp.success()) {
                    // Type "1" opens the report form with memberType=1, types "2" and "5" open
                    // veteran certification, and type "3" opens the report form with memberType=2.
                    // Types "4" and "6" open nothing.
                    if (TextUtils.equals("1", memberType)) {
                        // The current time is added as _t, so each open loads a distinct URL.
                        X5WebNoToolBarActivity.startContentUI(getContext(), HttpURLConfig.getUrl("/form_h5/h5_inner/index.html?_t=" + System.currentTimeMillis() + "#/reportEdit?memberType=1&userType=10"));
                    } else if (TextUtils.equals("2", memberType) || TextUtils.equals("5", memberType)) {
                        X5WebNoToolBarActivity.startContentUI(getContext(), HttpURLConfig.getUrl("/form_h5/h5_inner/index.html?_t=" + System.currentTimeMillis() + "#/veteransCertification?userType=10"));
                    } else if (TextUtils.equals("3", memberType)) {
                        X5WebNoToolBarActivity.startContentUI(getContext(), HttpURLConfig.getUrl("/form_h5/h5_inner/index.html?_t=" + System.currentTimeMillis() + "#/reportEdit?memberType=2&userType=10"));
                    }
                } else {
                    showDialogToast(resp.getMsg());
                }
            }
        });
    }

    @LiveDataMatch
    public void queryUserCenterPartyMenberStateSuccess(UserCenterPartyMemberStateResp resp) {
        // The three tags are shown independently: the party tag follows the boolean result, while
        // the soldier and union icons show only when their flag equals 1.
        ivPartyMemberTag.setVisibility(resp.getResultData() ? View.VISIBLE : View.GONE);
        iconSoldier.setVisibility(resp.getVeteranFlag() == 1 ? View.VISIBLE : View.GONE);
        iv_hygh.setVisibility(resp.getUnionFlag() == 1 ? View.VISIBLE : View.GONE);
    }

    @LiveDataMatch(tag = "FBIS-30835【网货水运】保障金发放失败数据展示优化")
    public void queryNoReleaseManage(ReleaseManageCount releaseManageCount) {
        if (releaseManageCount == null) {
            return;
        }
        // A not-released total above 0 labels the item 发放失败, and 0 clears the label. The payload
        // passed to notifyItemChanged is the raw total.
        HomeMenuItem menuItem = HomeMenuItemKt.refreshMenuCount(homeMenuAdapter.getData(), "保障金/运力券", releaseManageCount.getJsonObject().getNoFfTotal() > 0 ? "发放失败" : "");
        if (menuItem != null) {
            homeMenuAdapter.notifyItemChanged(menuItem.getIndex(), releaseManageCount.getJsonObject().getNoFfTotal());
        }
    }

}
