/*
 * Drives a company account's home screen, which shows the user header with an authentication
 * badge, a banner carousel, a four-column grid menu with count badges, a pending-matters strip and
 * a clock-in entry. initData binds every view, shows the cached banner straight away, asks the
 * view model for the first results and registers a content observer for socket counts. Results
 * come back through the @LiveDataMatch callbacks, which mostly feed count badges into the menu
 * adapter or toggle header views. Pull-to-refresh, onResume and the socket observer all re-run the
 * same refresh helpers, and onDestroyView removes the observer that initData registered.
 */
package com.zalravo.shipping.home.main;

import android.Manifest;
import android.content.Context;
import android.database.ContentObserver;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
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
import com.calvidor.lib.rx.ui.UtilRxView;
import com.calvidor.lib.ui.AbstractLifecycleFragment;
import com.calvidor.lib.ui.dialog.DialogBuilder;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;
import com.zalravo.certificate.UserAuthenActivity;
import com.zalravo.certificate.ship.FillShipDataActivity;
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
import com.zalravo.shipping.R;
import com.zalravo.shipping.home.main.adapter.HomeMenuAdapter;
import com.zalravo.shipping.home.main.dialog.ServerPhoneNewDialog;
import com.zalravo.shipping.home.main.model.CompanyMainFragmentModel;
import com.zalravo.shipping.home.main.model.ReceiveCountSocketUtil;
import com.zalravo.shipping.home.main.model.RespMedalCountData;
import com.zalravo.shipping.home.main.notice.MyNoticeActivity;
import com.zalravo.shipping.home.main.req.AccountConfirmingSumDto;
import com.zalravo.shipping.home.main.req.RspConfirmQuerySum;
import com.zalravo.shipping.home.main.req.RspGetExpiredCertificateCount;
import com.zalravo.shipping.home.main.req.RspHomeBannerImageData;
import com.zalravo.shipping.home.main.req.RspWhetherShowSupplementLicenseBtn;
import com.zalravo.shipping.home.main.rsp.EShippingLicense;
import com.zalravo.shipping.home.main.rsp.HomeMenuItem;
import com.zalravo.shipping.home.main.rsp.HomeMenuItemKt;
import com.zalravo.shipping.home.main.rsp.RspCornerMarker;
import com.zalravo.shipping.home.main.rsp.RspPendingTask;
import com.zalravo.shipping.waybill.module.changeWayBill.model.rsp.RspQueryCarrierChangePendingCount;
import com.zalravo.shipping.home.main.view.HomeMessageView;
import com.zalravo.shipping.home.main.webpage.WebActivity;
import com.zalravo.shipping.oil.OilActivity;
import com.zalravo.shipping.overdue.CyrExpiredCertificateManagementActivity;
import com.zalravo.shipping.searchsource.SourceSearchMainActivity;
import com.zalravo.shipping.shipowner.ShipownerManageActivity;
import com.zalravo.shipping.user.info.UserInfoActivity;
import com.zalravo.shipping.user.info.UserSettingActivity;
import com.zalravo.shipping.user.login.model.AccountInfo;
import com.zalravo.shipping.user.message.UserMessageMainActivityV2;
import com.zalravo.shipping.user.message.model.req.RspQueryOrderCornerMarker;
import com.zalravo.shipping.user.message.model.rsp.RspAllMsgCount;
import com.zalravo.shipping.waybill.module.evaluate.req.RspQueryNotEvaluationCount;
import com.zalravo.shipping.waybill.module.list.ui.X5WebNoToolBarActivity;
import com.zalravo.shipping.waybill.module.pick.model.RspDataCheckEletcSignContract;
import com.zalravo.shipping.waybill.module.pick.model.RspEletcSignContract;
import com.zalravo.shipping.waybill.module.pick.model.RspGetTempToken;
import com.zalravo.shipping.waybill.module.pick.widget.ElectSignContractDialog;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import q.rorbin.badgeview.Badge;

public class CompanyMainFragment extends AbstractLifecycleFragment<CompanyMainFragmentModel> implements View.OnClickListener, OnRefreshListener {
    private Banner banner;
    /**
     * Holds the electronic-contract signing dialog built in onCheckEletcSignContractSuccess, so
     * that the later signing and token callbacks can dismiss the same instance.
     */
    private ElectSignContractDialog dialog;
    private TextView tvAbnormalState;
    private TextView tvAbnormalLook;
    private LinearLayout ll_daka;
    private TextView tvName;
    private ImageView ivUser;
    private ImageView ivUserAuto;
    private TextView tvUrgeExamine;
    private TextView tvTips;
    private ImageView tvSupplement;
    private TextView tv_scan;
    private SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Cleared when a pull-to-refresh starts and set again in onShowUser; while it is false the
     * scroll view's touch listener consumes every touch, so the page cannot be scrolled
     * mid-refresh.
     */
    private boolean canScroll = true;

    @Override
    public int getLayout() {
        return R.layout.home_company_main_fragment;
    }

    private RecyclerView homeMenuRecyclerView;
    /**
     * Created with the field, before any view exists, so the refresh helpers can read its data at
     * any time; each badge helper looks rows up by menu title in this adapter's list.
     */
    private HomeMenuAdapter homeMenuAdapter = new HomeMenuAdapter();
    private ImageView ivToolbarBg;
    /**
     * Toolbar background height before any banner space is added; it stays 0 until the first
     * laid-out measurement is captured in updateToolbarBg.
     */
    private int toolbarBgOriginHeight;

    /**
     * Binds the views and listeners, seeds the menu, starts the first requests and registers the
     * socket-count observer; the observer must be registered here because onDestroyView removes
     * it.
     */
    @Override
    public void initData(View root) {

        NestedScrollView nestedScrollView = (NestedScrollView) root.findViewById(R.id.swipe_target);
        swipeToLoadLayout = (SwipeToLoadLayout) root.findViewById(R.id.swipe_to_load_layout);

        ll_daka = (LinearLayout) root.findViewById(R.id.ll_daka);
        ll_daka.setOnClickListener(this);
        tvAbnormalStateNum = root.findViewById(R.id.tvAbnormalStateNum);
        tvAbnormalState = (TextView) root.findViewById(R.id.tvAbnormalState);
        tvAbnormalLook = (TextView) root.findViewById(R.id.tvAbnormalLook);
        tvAbnormalLook.setOnClickListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        // Returning true consumes the touch event, so the scroll view only scrolls while canScroll
        // is true.
        nestedScrollView.setOnTouchListener((v, event) -> !canScroll);

        root.findViewById(R.id.tv_set).setOnClickListener(this);
        root.findViewById(R.id.ll_ycclgl).setOnClickListener(this);
        banner = root.findViewById(R.id.banner);
        ivToolbarBg = root.findViewById(R.id.iv_toolbar_bg);
        // Renders the last banner list cached as JSON so the carousel appears before the network
        // answers; a parse failure is swallowed and the banner is simply left for the live result.
        String cacheBanner = com.calvidor.lib.AppCacheManager.getCache("home_banner_cache", String.class, "");
        if (!TextUtils.isEmpty(cacheBanner)) {
            try {
                showHomeBanner(JsonUtil.toJsonArray(cacheBanner, RspHomeBannerImageData.class));
            } catch (Exception ignored) {
            }
        }

        homeMenuRecyclerView = root.findViewById(R.id.homeMenuRecyclerView);

        homeMenuRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        homeMenuRecyclerView.setAdapter(homeMenuAdapter);
        // Rows come from the Kotlin menu helper; every title-based branch below and every badge
        // refresh depends on the titles it produces.
        homeMenuAdapter.setNewData(HomeMenuItemKt.initMenuData());
        // Dispatches on the menu title text rather than on the position, so reordering the rows
        // keeps working but renaming a title silently disables its action.
        homeMenuAdapter.setOnItemClickListener((adapter, view, position) -> {
            HomeMenuItem data = homeMenuAdapter.getData().get(position);
            ELogin login = CommServer.getUserServer().getLogin();
            switch (data.getMenuTitle()){
                case "合同管理":
                    // Requests a temporary token for the contract page; the URL ends in "token="
                    // because onGetTempToken appends the token value directly to it.
                    getViewModel(CompanyMainFragmentModel.class).getTempToken(HttpURLConfig.getWebUrl2("mobile/customer/#/home?token="));
                    break;
                case "优惠加油":
                    OilActivity.startContentUI(getContext());
                    break;
                case "船舶管理":
                    // Returning from the lambda only ends this click; without a login nothing
                    // opens. An examine type of "1" is required to manage ships, and any other
                    // value shows a refusal toast instead.
                    if (login == null) return;
                    if (TextUtils.equals("1", login.getExamineType())) {
                        ShipManagementActivity.start(getActivity(), "0");
                    } else {
                        showDialogToast("初级企业船东，不可添加船舶");
                    }
                    break;
                case "证件管理":
                    CyrExpiredCertificateManagementActivity.jumpPage(getContext());
                    break;
                case "船东管理":
                    if (login == null) return;
                    if (TextUtils.equals("1", login.getExamineType())) {
                        ShipownerManageActivity.start(getContext());
                    } else {
                        showDialogToast("初级企业船东，不可添加船东");
                    }
                    break;
                case "我的公告":
                    MyNoticeActivity.startContentUI(getContext());
                    break;
                case "我要找货":
                    SourceSearchMainActivity.jumpPage(getContext());
                    break;
                // Three titles share one destination, so whichever of them the menu data uses
                // opens the same change-management screen.
                case "变更管理":
                case "运单变更":
                case "变更承运":
                    CC.obtainBuilder("ComponentWaybill")
                            .setContext(getContext())
                            .setActionName("ChangeManageActivity")
                            .build()
                            .call();
                    break;
                case "评价管理":
                    CC.obtainBuilder("ComponentWaybill")
                            .setContext(getContext())
                            .setActionName("EvaluateManagerActivity")
                            .build()
                            .call();
                    break;
                case "运费管理":
                    CC.obtainBuilder("ComponentWaybill")
                            .setContext(getContext())
                            .setActionName("FreightManageActivity")
                            .build()
                            .call();
                    break;
                case "滞期管理":
                    CC.obtainBuilder("ComponentWaybill")
                            .setContext(getContext())
                            .setActionName("DemurrageListActivity")
                            .build()
                            .call();
                    break;
                case "账单管理":
                    CC.obtainBuilder("ComponentWaybill")
                            .setContext(getContext())
                            .setActionName("BillManagementActivity")
                            .build()
                            .call();
                    break;
                // Passes an empty orderId, which opens the violation list without narrowing it to
                // one order.
                case "违约管理":
                    CC.obtainBuilder("ComponentWaybill")
                            .setContext(getContext())
                            .setActionName("waybillViolateListActivity")
                            .addParam("orderId", "")
                            .build()
                            .call();
                    break;
            }
        });


        tvSupplement = root.findViewById(R.id.tvSupplement);
        iv_msg_size = root.findViewById(R.id.iv_msg_size);
        tvMsg = (TextView) root.findViewById(R.id.tv_msg);
        tvMsg.setOnClickListener(this);
        ivUser = (ImageView) root.findViewById(R.id.iv_user);
        ivUser.setOnClickListener(this);
        tvName = (TextView) root.findViewById(R.id.tv_name);
        tvName.setOnClickListener(this);
        tv_scan = (TextView) root.findViewById(R.id.tv_scan);
        tv_scan.setOnClickListener(this);
        root.findViewById(R.id.tv_customer_service).setOnClickListener(this);
        tvSupplement.setOnClickListener(this);
        tv_medal = root.findViewById(R.id.tv_medal);
        tv_medal.setOnClickListener((v) -> {
            WebActivity.startNoTitleContentUI(getContext(), HttpURLConfig.getWebUrl() + "form_h5/h5_mobile/index.html#/medalCenter");
        });

        ivUserAuto = root.findViewById(R.id.iv_user_auto);
        // Throttled click with a 1000 ms window, so a fast double tap opens the authentication
        // screen once.
        putDisposable(UtilRxView.clicks(ivUserAuto, 1000L, aVoid -> {
            UserAuthenActivity.start(getActivity());
        }));
        tvUrgeExamine = root.findViewById(R.id.tvUrgeExamine);
        tvTips = root.findViewById(R.id.tvTips);
        tvUrgeExamine.setOnClickListener(this);

        View slTopView = root.findViewById(R.id.sl_top_view);
        // Makes the status bar transparent and offsets the top view so the header image can sit
        // under it.
        StatusBarUtil.setTransparentForImageViewInFragment(getActivity(), slTopView);

        homeMessageView = root.findViewById(R.id.home_message_view);
        homeMessageView.setOnClickListener(funcMessage);
        // First requests of the page: the medal count and the electronic-contract state; their
        // results arrive in querryMedalCountSuccess and onCheckEletcSignContractSuccess.
        getViewModel().querryMedalCount();
        getViewModel(CompanyMainFragmentModel.class).checkEletcSignContract();
        // Shows the clock-in guide only on the very first visit; see leadShow.
        leadShow();

        UriMatcherType.HandleCountAdd.registerContentObserverByQuery(getContext(), shipMentsSocketObserver);
        // Draws the pending strip and both socket-fed badges from the current stored counts, since
        // the observer only fires on the next change.
        refreshPendingMattersUi();
        refreshChangeManageBadge();
        refreshFreightManageBadge();
    }

    private TextView tv_medal;

    private ImageView iv_msg_size;
    private TextView tvMsg;
    Badge shipNotPassView;
    private View tvAbnormalStateNum;
    private HomeMessageView homeMessageView;

    /**
     * Fires when the socket count content changes: it broadcasts the fresh counts on the Rx bus
     * for other screens, then redraws this page's pending strip and both socket-fed badges.
     */
    private final ContentObserver shipMentsSocketObserver = new ContentObserverListener() {
        @Override
        public void onChangeNew(boolean selfChange) {
            RxBusEventManager.postEvent(ReceiveCountSocketUtil.fromSocket(getContext()));
            refreshPendingMattersUi();
            refreshChangeManageBadge();
            refreshFreightManageBadge();
        }
    };


    /**
     * Click handler for the home message view; it receives the tapped pending task and opens the
     * screen that matches its task type, with several types sharing the certificate page.
     */
    private Function1<RspPendingTask, Unit> funcMessage = data -> {
        int count = 0;
        try {
            // A missing or non-numeric count leaves count at 0, so such a task is treated as empty
            // and ignored.
            count = Integer.parseInt(data.getTaskCount());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Nothing opens for a task whose count is zero; the function returns null because Kotlin
        // expects Unit and the value is unused.
        if (count == 0) return null;
        switch (data.getTaskType()) {
            case "7":
            case "9":
                CyrExpiredCertificateManagementActivity.jumpPage(getContext());
                break;
            case "41":
                FillShipDataActivity.start(getActivity());
                break;
            case "17":
                // Types 17 and 18 open a ship screen and need the task's shipping id; the
                // remaining types open list pages without any id.
                ShipVertifyNopassActivity.start(getActivity(), data.getShippingId());
                break;
            case "18":
                ShipDetailsActivity.start(getActivity(), data.getShippingId(), "0", "0", "", "", "", "");
                break;
            case "42":
            case "301":
                CyrExpiredCertificateManagementActivity.jumpPage(getContext());
                break;
            case "401":
                CyrExpiredCertificateManagementActivity.jumpPage(getContext());
                break;
            case "52":
                CC.obtainBuilder("ComponentWaybill")
                        .setContext(getContext())
                        .setActionName("DemurrageListActivity")
                        .build()
                        .call();
                break;
        }
        return null;
    };


    /**
     * Shows a one-time guide that highlights the clock-in entry. The cache key stores itself as
     * the marker, and it is written before the guide is shown, so the guide never appears again
     * even if this first showing is closed early.
     */
    private void leadShow() {
        final String key = "daka_guide_company";
        String cache = AppCacheManager.getCache(key, String.class, "");
        if (!TextUtils.isEmpty(cache)) {
            return;
        }
        AppCacheManager.putCache(key, key);
        ILeadDialog.Builder.build(getContext())
                .setData(
                        new ILeadDialog.DataItem(R.layout.lead_daka_view, R.id.iv_next, EnumLocation.CENTER, ll_daka, (dialog, view, retc, root) -> {
                            FrameLayout fl_tip = (FrameLayout) root.findViewById(R.id.fl_guide_tip);
                            // Places the tip frame relative to the top-left corner of the
                            // highlighted view's rectangle, shifted up by 45 and left by 80, so a
                            // view at (300, 900) puts the tip's margins at left 220 and top 855.
                            Point point = new Point(retc.left, retc.top);
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            layoutParams.topMargin = point.y - 45;
                            layoutParams.leftMargin = point.x - 80;
                            fl_tip.setLayoutParams(layoutParams);
                        })
                )
                .showLead();
    }

    /**
     * Pull-to-refresh: locks scrolling, reloads through the view model and redraws the two
     * socket-fed badges at once from stored counts; onShowUser later ends the refresh and unlocks
     * scrolling.
     */
    @Override
    public void onRefresh() {
        canScroll = false;
        CompanyMainFragmentModel viewModel = getViewModel(CompanyMainFragmentModel.class);
        if (viewModel != null) viewModel.onRefresh();
        refreshChangeManageBadge();
        refreshFreightManageBadge();
    }

    /**
     * Reloads the page each time it becomes visible, including redrawing the pending strip, so
     * counts changed on other screens show up on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        CompanyMainFragmentModel viewModel = getViewModel(CompanyMainFragmentModel.class);
        if (viewModel != null) viewModel.onRefresh();
        refreshPendingMattersUi();
        refreshChangeManageBadge();
        refreshFreightManageBadge();
    }

    /**
     * Fills the carousel from a banner list; initData also calls it directly with the cached list.
     * A null or empty list hides the banner and shrinks the toolbar background back to its
     * measured height.
     */
    @LiveDataMatch
    public void showHomeBanner(final List<RspHomeBannerImageData> bannerImageDatas) {
        if (banner == null) {
            return;
        }
        if ((bannerImageDatas == null || bannerImageDatas.isEmpty())) {
            banner.setVisibility(View.GONE);
            updateToolbarBg(false);
            return;
        }
        // Ten dp of corner radius converted to pixels and rounded; at density 3 this is 30 + 0.5,
        // truncated to 30.
        final int radius = (int) (getResources().getDisplayMetrics().density * 10 + 0.5f);
        banner.setVisibility(View.VISIBLE);
        updateToolbarBg(true);
        // Auto-plays every 5000 ms; the image loader receives each list element as its path object
        // and loads that element's image URL with a center crop and rounded corners.
        banner.setBannerStyle(0)
                .isAutoPlay(true)
                .setDelayTime(5000)
                .setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        RspHomeBannerImageData imageData = (RspHomeBannerImageData) path;
                        Glide.with(context).load(HttpURLConfig.getUrlImage(imageData.getAdvertImg())).dontAnimate().transform(new CenterCrop(), new RoundedCorners(radius)).into(imageView);
                    }
                })
                .setOnBannerListener(position -> {
                    // Empty links do nothing. Absolute http or https links open unchanged, while
                    // relative links lose one leading slash and are resolved against the web base
                    // URL, so "/act/page" becomes getWebUrl("act/page").
                    String pageUrl = bannerImageDatas.get(position).getBannerLink();
                    if (!TextUtils.isEmpty(pageUrl)) {
                        if (pageUrl.startsWith("http://") || pageUrl.startsWith("https://")) {
                            WebActivity.startKeepEmptyTitleContentUI(CompanyMainFragment.this.getContext(), pageUrl);
                        } else {
                            if (pageUrl.startsWith("/")) {
                                pageUrl = pageUrl.substring(1);
                            }
                            WebActivity.startKeepEmptyTitleContentUI(CompanyMainFragment.this.getContext(), HttpURLConfig.getWebUrl(pageUrl));
                        }
                    }
                })
                .setImages(bannerImageDatas).start();
    }


    /**
     * Stretches the toolbar background down behind the banner when one is shown and restores it
     * when not. The work is posted so that it runs after layout, when the view has a real height.
     */
    private void updateToolbarBg(boolean hasBanner) {
        ImageView ivToolbarBg = this.ivToolbarBg;
        if (ivToolbarBg == null) {
            return;
        }

        ivToolbarBg.post(() -> {
            // The first positive height is kept as the base, so later calls add banner space to
            // the original height and never grow it twice.
            if (toolbarBgOriginHeight <= 0) {
                toolbarBgOriginHeight = ivToolbarBg.getHeight();
            }
            // If the view still has not been laid out, nothing changes; the next call measures
            // again.
            if (toolbarBgOriginHeight <= 0) {
                return;
            }

            int bannerHeight = 0;
            if (hasBanner) {
                // 97 dp in pixels; at density 2 this is 194, so a 300-pixel base becomes 494 with
                // a banner and returns to 300 without one.
                bannerHeight = (int) (getResources().getDisplayMetrics().density * 97 + 0.5f);
            }
            ViewGroup.LayoutParams layoutParams = ivToolbarBg.getLayoutParams();
            int targetHeight = toolbarBgOriginHeight + bannerHeight;
            // Layout params are only reset when the height really changes, which avoids needless
            // relayouts.
            if (layoutParams.height != targetHeight) {
                layoutParams.height = targetHeight;
                ivToolbarBg.setLayoutParams(layoutParams);
            }
        });
    }

    /**
     * Updates the fuel row's badge from a nullable Boolean, and null counts as no balance; only
     * the returned row is redrawn, using the item as the change payload.
     */
    @LiveDataMatch
    public void onAcquirerZyOilcardMoneySuccess(Boolean listRspBalance) {
        final boolean hasOilBalance = listRspBalance != null && listRspBalance;
        HomeMenuItem item = HomeMenuItemKt.refreshOilConsumptionBadge(homeMenuAdapter.getData(), hasOilBalance);
        if (item != null) {
            homeMenuAdapter.notifyItemChanged(item.getIndex(), item);
        }
    }

    /**
     * Shows the medal count in the header; a null result leaves the previous text in place.
     */
    @LiveDataMatch(tag = "勋章数量")
    public void querryMedalCountSuccess(RespMedalCountData data) {
        if (data != null) {
            tv_medal.setText("勋章: " + data.medalNum);
        }
    }

    /**
     * Applies two counts from one response: ship rejections to the ship-management row and the
     * overdue count to the row titled "证件过期". Each row redraws only when the helper returns it.
     */
    @LiveDataMatch
    public void onQueryOrderCornerMarkerSuccess(RspQueryOrderCornerMarker data) {
        List<HomeMenuItem> menuData = homeMenuAdapter.getData();
        HomeMenuItem item = HomeMenuItemKt.refreshMenuCount(menuData, "船舶管理", data.getShipRejectNum());
        if (item != null) {
            homeMenuAdapter.notifyItemChanged(item.getIndex(), item);
        }
        HomeMenuItem overdueItem = HomeMenuItemKt.refreshMenuCount(menuData, "证件过期", data.getOverdueCount());
        if (overdueItem != null) {
            homeMenuAdapter.notifyItemChanged(overdueItem.getIndex(), overdueItem);
        }
    }

    /**
     * Ends any running pull-to-refresh and unlocks scrolling before the null check, so even an
     * empty user result stops the spinner.
     */
    @LiveDataMatch
    public void onShowUser(EUser user) {
        canScroll = true;
        swipeToLoadLayout.setRefreshing(false);
        if (user == null) {
            return;
        }
        // The member name wins and the plain name is the fallback; the same rule sets the saved
        // account's username below.
        if (!TextUtils.isEmpty(user.getMemberName())) {
            tvName.setText(user.getMemberName());
        } else {
            tvName.setText(user.getName());
        }
        // Without a head picture the default avatar is set directly; otherwise it loads as a
        // circle with that same default as placeholder and error image.
        if (TextUtils.isEmpty(user.getUserHeadPic())) {
            ivUser.setImageResource(R.drawable.base_user_def);
        } else {
            ImgUtil.loadUrl(ivUser, HttpURLConfig.getUrlImage(user.getUserHeadPic()), Options.creator().setCircle(true).setError(R.drawable.base_user_def).setPlaceholder(R.drawable.base_user_def));
        }

        // Turns the user's authentication state into a ViewStatus that drives the badge icon and
        // the urge-review views.
        ViewStatus status = AutoHelper.checkViewStatus(user);
        onAuthentShow(status);
        List<AccountInfo> accountInfos = JsonUtil.toJsonArray(com.calvidor.lib.AppCacheManager.getCache("remember_phone", String.class), AccountInfo.class);
        // The remembered-account list is only rewritten when it holds more than one entry; entries
        // whose phone equals the user's mobile get the current avatar and display name, and the
        // whole list is saved back as JSON.
        if (accountInfos != null && accountInfos.size() > 1) {
            for (int i = 0; i < accountInfos.size(); i++) {
                if (TextUtils.equals(accountInfos.get(i).getPhone(), user.getMobile())) {
                    accountInfos.get(i).setHeadUrl(user.getUserHeadPic());
                    accountInfos.get(i).setUsername(!TextUtils.isEmpty(user.getMemberName()) ? user.getMemberName() : user.getName());
                }
            }
            com.calvidor.lib.AppCacheManager.putCache("remember_phone", JsonUtil.toJson(accountInfos));
        }

    }

    /**
     * Offers the expired-certificate dialog when any one of the four ship flags equals "1"; the OK
     * button dismisses it and opens certificate management.
     */
    @LiveDataMatch(tag = "获取证件过期回调")
    public void onGetShippingLicense(EShippingLicense entity) {
        if (TextUtils.equals(entity.getShipCheckFlag(), "1") || TextUtils.equals(entity.getShipHangFlag(), "1") || TextUtils.equals(entity.getShipOperateFlag(), "1") || TextUtils.equals(entity.getShipProvFlag(), "1")) {
            showDialog(new DialogBuilder().setTitle("证件过期提醒").setMessageGravity("您的船舶证件已过期，请尽快处理!", Gravity.CENTER)
                    .setOKTextColor("立即更新", R.color.text_blue)
                    .setCancelTextColor("关闭", R.color.text_blue)
                    .setOkListener((dialog, which) -> {
                        dialog.dismiss();
                        CyrExpiredCertificateManagementActivity.jumpPage(getContext());
                    }));
        }
    }

    /**
     * Shows the message dot when any of the four category counts is above zero; an empty or null
     * count string is read as 0.
     */
    @LiveDataMatch(tag = "获取所有消息数量")
    public void onRspAllMsgSuccess(RspAllMsgCount rspAllMsgCount) {
        if (rspAllMsgCount == null) {
            return;
        }
        String balanceMsgNumStr = rspAllMsgCount.getBalanceMsgNum();
        String recommendMsgNumStr = rspAllMsgCount.getRecommendMsgNum();
        String systemMsgNumStr = rspAllMsgCount.getSystemMsgNum();
        String waybillMsgNumStr = rspAllMsgCount.getWaybillMsgNum();

        int balanceMsgNum = TextUtils.isEmpty(balanceMsgNumStr) ? 0 : Integer.valueOf(balanceMsgNumStr);
        int recommendMsgNum = TextUtils.isEmpty(recommendMsgNumStr) ? 0 : Integer.valueOf(recommendMsgNumStr);
        int systemMsgNum = TextUtils.isEmpty(systemMsgNumStr) ? 0 : Integer.valueOf(systemMsgNumStr);
        int waybillMsgNum = TextUtils.isEmpty(waybillMsgNumStr) ? 0 : Integer.valueOf(waybillMsgNumStr);

        if (balanceMsgNum > 0 || recommendMsgNum > 0 || systemMsgNum > 0 || waybillMsgNum > 0) {
            iv_msg_size.setVisibility(View.VISIBLE);
        } else {
            iv_msg_size.setVisibility(View.GONE);
        }
    }

    /**
     * Only the demurrage count from this response is used, as the badge of the demurrage row.
     */
    @LiveDataMatch
    public void queryBigCarrierChangePendingCountSuccess(RspQueryCarrierChangePendingCount data) {
        String demurrageCount = data.demurrageCount;
        HomeMenuItem homeMenuItem = HomeMenuItemKt.refreshMenuCount(homeMenuAdapter.getData(), "滞期管理", demurrageCount);
        if (homeMenuItem != null) {
            homeMenuAdapter.notifyItemChanged(homeMenuItem.getIndex(), homeMenuItem);
        }
    }


    /**
     * The bill row's badge takes the pack count sum nested inside the account-confirming DTO.
     */
    @LiveDataMatch(tag = "账单管理数量")
    public void queryConfirmQuerySumSuccess(RspConfirmQuerySum rspConfirmQuerySum) {
        AccountConfirmingSumDto accountConfirmingSumDto = rspConfirmQuerySum.getAccountConfirmingSumDto();
        String packCountSum = accountConfirmingSumDto.getPackCountSum();
        HomeMenuItem homeMenuItem = HomeMenuItemKt.refreshMenuCount(homeMenuAdapter.getData(), "账单管理", packCountSum);
        if (homeMenuItem != null) {
            homeMenuAdapter.notifyItemChanged(homeMenuItem.getIndex(), homeMenuItem);
        }
    }

    /**
     * The certificate row's badge takes the consignor expired count; a null response changes
     * nothing.
     */
    @LiveDataMatch
    public void onGetExpiredCertificateCountSuccess(RspGetExpiredCertificateCount rspGetExpiredCertificateCount) {
        if (rspGetExpiredCertificateCount == null) {
            return;
        }
        String consignorExpiredCount = rspGetExpiredCertificateCount.getConsignorExpiredCount();
        HomeMenuItem homeMenuItem = HomeMenuItemKt.refreshMenuCount(homeMenuAdapter.getData(), "证件管理", consignorExpiredCount);
        if (homeMenuItem != null) {
            homeMenuAdapter.notifyItemChanged(homeMenuItem.getIndex(), homeMenuItem);
        }
    }

    /**
     * Handles the header, strip and toolbar buttons; the braces around some cases only scope the
     * blocks, and every case ends with its own break.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_set: {
                UserSettingActivity.start(getActivity());
            }
            break;
            case R.id.iv_user:
            case R.id.tv_name: {
                UserInfoActivity.start(getActivity());
            }
            break;
            // Clock-in: after the location permission is granted, a single location fix is taken;
            // error code 0 saves the coordinate through the view model, and a null fix or any
            // other code shows a failure toast.
            case R.id.ll_daka:
                PermissionUtil.location(getContext(), new PermissionCallBack() {
                    @Override
                    public void onHasPermission() {
                        LocationUtil.getSingleLocationClient(getContext(), new AMapLocationListener() {
                            @Override
                            public void onLocationChanged(AMapLocation aMapLocation) {
                                if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                                    getViewModel().saveCoordinate(aMapLocation);
                                } else {
                                    showDialogToast("打卡失败\n请检查网络或GPS是否开启，重新打卡");
                                }
                            }
                        });
                    }
                });
                break;
            // The strip container and its look button share one destination, the
            // exception-handling screen.
            case R.id.ll_ycclgl:
            case R.id.tvAbnormalLook: {
                CC.obtainBuilder("ComponentWaybill")
                        .setContext(getContext())
                        .setActionName("ExceptionHandleActivity")
                        .build()
                        .call();
            }

            break;
            case R.id.tvSupplement: {
                ShipSupplementActivity.start(getActivity());
            }
            break;
            case R.id.tvUrgeExamine: {
                getViewModel().queryUserUrgeExamine();
            }
            break;
            // Scanning needs camera and both storage permissions; the scan screen opens only from
            // the granted callback.
            case R.id.tv_scan:
                String[] permissions = new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                };
                PermissionUtil.checkPermissions(getContext(),
                        "海川物流需申请您的摄像头和文件存储权限,以便您通过扫一扫、上传照片实现扫描二维码服务。拒绝或取消授权不影响使用其他服务",
                        permissions, new PermissionCallBack() {
                            @Override
                            public void onHasPermission() {
                                UserScanHZActivity.start(getActivity());
                            }
                        });

                break;
            case R.id.tv_customer_service:
                ServerPhoneNewDialog.showDialogUI(getActivity());
                break;
            case R.id.tv_msg:
                // Opens the message centre with 51 passed from this fragment.
                UserMessageMainActivityV2.start(this, 51);
                break;
        }
    }

    /**
     * Sets the authentication badge icon and shows the urge-review button and its tip only for
     * CHECK, PERSON1, PERSON4 and RISK_CHECK; every other listed status hides both.
     */
    private void onAuthentShow(ViewStatus status) {
        switch (status) {
            case UNAUTO:
            case AUTO: {
                ivUserAuto.setImageResource(R.drawable.user_auto_no);
                tvUrgeExamine.setVisibility(View.GONE);
                tvTips.setVisibility(View.GONE);
            }
            break;
            case CHECK:
            case PERSON1:
            case PERSON4: {
                ivUserAuto.setImageResource(R.drawable.user_auto_ing);
                tvUrgeExamine.setVisibility(View.VISIBLE);
                tvTips.setVisibility(View.VISIBLE);
            }
            break;
            case RISK:
                ivUserAuto.setImageResource(R.drawable.user_auto_risk);
                tvUrgeExamine.setVisibility(View.GONE);
                tvTips.setVisibility(View.GONE);
                break;
            case RISK_REJECT:
                ivUserAuto.setImageResource(R.drawable.user_risk_nopass);
                tvUrgeExamine.setVisibility(View.GONE);
                tvTips.setVisibility(View.GONE);
                break;
            case RISK_CHECK:
                ivUserAuto.setImageResource(R.drawable.user_auto_risking);
                tvUrgeExamine.setVisibility(View.VISIBLE);
                tvTips.setVisibility(View.VISIBLE);
                break;
            case PASSCOMPLETE:
            case PERSON2:
            case PERSON5:
            case AUTOED: {
                ivUserAuto.setImageResource(R.drawable.user_auto_ok);
                tvUrgeExamine.setVisibility(View.GONE);
                tvTips.setVisibility(View.GONE);
            }
            break;
            case NOPASS:
            case PERSON3:
            case PERSON6: {
                ivUserAuto.setImageResource(R.drawable.user_auto_fail);
                tvUrgeExamine.setVisibility(View.GONE);
                tvTips.setVisibility(View.GONE);
            }
            break;
        }
    }

    @LiveDataMatch
    public void whetherShowSupplementLicenseBtnSuccess(RspWhetherShowSupplementLicenseBtn data) {
        //0 不显示 1 显示
        if (TextUtils.equals("1", data.getShowSupplementLicenseBtn())) {
            tvSupplement.setVisibility(View.VISIBLE);
        } else {
            tvSupplement.setVisibility(View.GONE);
        }
    }


    /**
     * After the supplementary documents are submitted, the button's visibility is queried again,
     * so the entry can disappear without a full reload.
     */
    @RxBusEvent(from = "补充资料成功")
    public void onRXSubmitSupplementLicense(RXSubmitSupplementLicense data) {
        CompanyMainFragmentModel viewModel = getViewModel(CompanyMainFragmentModel.class);
        viewModel.whetherShowSupplementLicenseBtn();
    }

    @LiveDataMatch
    public void onQueryIndexCornerMarkerSuccess(final RspCornerMarker data) {

    }

    /**
     * Puts the not-yet-evaluated count on the evaluation row; a null response changes nothing.
     */
    @LiveDataMatch
    public void onMainQueryNotEvaluationCount(RspQueryNotEvaluationCount rsp) {
        if (rsp == null) {
            return;
        }
        String count = rsp.getData();
        HomeMenuItem homeMenuItem = HomeMenuItemKt.refreshMenuCount(homeMenuAdapter.getData(), "评价管理", count);
        if (homeMenuItem != null) {
            homeMenuAdapter.notifyItemChanged(homeMenuItem.getIndex(), homeMenuItem);
        }
    }

    /**
     * Returns when the strip views are not bound yet; otherwise it asks the socket count store
     * whether anything is pending and redraws the strip.
     */
    private void refreshPendingMattersUi() {
        if (tvAbnormalLook == null || tvAbnormalStateNum == null) {
            return;
        }
        renderPendingMatters(ReceiveCountSocketUtil.hasPendingMatters(getContext()));
    }

    /**
     * Takes the change-management badge from the locally stored socket counts instead of the
     * network; it does nothing until the menu has rows.
     */
    private void refreshChangeManageBadge() {
        HomeMenuAdapter adapter = homeMenuAdapter;
        if (adapter == null) {
            return;
        }
        List<HomeMenuItem> menuData = adapter.getData();
        if (menuData == null || menuData.isEmpty()) {
            return;
        }
        HomeMenuItem item = HomeMenuItemKt.refreshMenuCount(
                menuData,
                "变更管理",
                ReceiveCountSocketUtil.pendingChangeBadge(getContext())
        );
        if (item != null) {
            adapter.notifyItemChanged(item.getIndex(), item);
        }
    }

    /**
     * Same pattern as refreshChangeManageBadge, applied to the freight row and its own stored
     * count.
     */
    private void refreshFreightManageBadge() {
        HomeMenuAdapter adapter = homeMenuAdapter;
        if (adapter == null) {
            return;
        }
        List<HomeMenuItem> menuData = adapter.getData();
        if (menuData == null || menuData.isEmpty()) {
            return;
        }
        HomeMenuItem item = HomeMenuItemKt.refreshMenuCount(
                menuData,
                "运费管理",
                ReceiveCountSocketUtil.pendingFreightBadge(getContext())
        );
        if (item != null) {
            adapter.notifyItemChanged(item.getIndex(), item);
        }
    }

    /**
     * With nothing pending the red indicator is hidden and the look text shows "暂无"; otherwise the
     * indicator is shown with the pending text.
     */
    private void renderPendingMatters(boolean hasPending) {
        if (!hasPending) {
            tvAbnormalStateNum.setVisibility(View.GONE);
            tvAbnormalLook.setText("暂无");
        } else {
            tvAbnormalStateNum.setVisibility(View.VISIBLE);
            tvAbnormalLook.setText("有待处理事项");
        }
    }

    /**
     * Unregisters the observer before the view goes away, so socket changes no longer reach views
     * that have been destroyed.
     */
    @Override
    public void onDestroyView() {
        UriMatcherType.HandleCountAdd.unregisterContentObserver(getContext(), shipMentsSocketObserver);
        super.onDestroyView();
    }

    /**
     * No dialog for a null response or for a sign state of "1". Otherwise the signing dialog's
     * confirm callback starts signing through the view model, and its second callback does
     * nothing.
     */
    @LiveDataMatch
    public void onCheckEletcSignContractSuccess(RspDataCheckEletcSignContract rsp) {
        if (rsp == null || TextUtils.equals("1", rsp.getContractSignState())) {
            return;
        }
        dialog = new ElectSignContractDialog(rsp, false, getViewModel(CompanyMainFragmentModel.class), signContract -> {
            CompanyMainFragmentModel model = getViewModel(CompanyMainFragmentModel.class);
            model.eletcSignContract(signContract);
            return null;
        }, () -> {
            return null;
        });
        dialog.show(this);
    }

    /**
     * An empty redirect URL means signing was started by SMS, so the dialog closes with a toast.
     * With a URL, the dialog stays open until onGetTempToken opens that page.
     */
    @LiveDataMatch
    public void onEletcSignContract(RspEletcSignContract rsp) {
        if (rsp == null) {
            return;
        }
        if (TextUtils.isEmpty(rsp.getRedirectUrl())) {
            dialog.dismiss();
            showToast("发起签署成功，短信链接已发送到该手机号");
        } else {
            // 获取电子签署合同token
            CompanyMainFragmentModel model = getViewModel(CompanyMainFragmentModel.class);
            model.getTempToken(rsp.getRedirectUrl());
        }
    }

    /**
     * The token is appended directly to h5Url, followed by an origin parameter, so h5Url must end
     * where the token value belongs; for example "…token=" plus token "abc" gives
     * "…token=abc&originFrom=app_android". A null response leaves the dialog open and opens
     * nothing.
     */
    @LiveDataMatch
    public void onGetTempToken(RspGetTempToken rsp, String h5Url) {
        if (rsp != null) {
            if (dialog != null) {
                dialog.dismiss();
            }
            X5WebNoToolBarActivity.startContentUI(getContext(), h5Url + rsp.getToken() + "&originFrom=app_android");
        }
    }
}
