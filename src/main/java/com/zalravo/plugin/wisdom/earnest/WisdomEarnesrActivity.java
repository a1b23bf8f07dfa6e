/*
 * Shows a paged list of earnest-money records with the account's total and frozen amounts and
 * per-tab counts, plus actions to buy, refund, delete and copy records. The list is fed by
 * WisdomEarnserModle: the refresh layout's load listener calls queryList with the current
 * orderState, and each page that comes back is passed to the layout and triggers
 * acquireTotalEarenst. That result fills the header amounts and the tab counts. Two header views
 * are added to the adapter, and a separate sticky tab row in the activity layout mirrors the
 * header tabs; updateTabState keeps both rows styled alike, and a scroll listener decides when the
 * sticky row shows. A refund runs as a chain of asynchronous callbacks that share the fields
 * earenstNo, payType, actualDrawbackMoney, drawbackFailCause, isRepeat and drawBackWay: a tap
 * stores them, acquireDrawbackWay picks the route, and a bank-card check may come before the
 * refund screen opens.
 */
package com.zalravo.plugin.wisdom.earnest;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calvidor.lib.event.RxBusEvent;
import com.calvidor.lib.mvvm.annotation.LiveDataMatch;
import com.calvidor.lib.ui.AbstractLifecycleActivity;
import com.calvidor.lib.ui.dialog.DialogBuilder;
import com.calvidor.lib.utils.UtilTool;
import com.zalravo.comm.CommServer;
import com.zalravo.comm.config.HttpURLConfig;
import com.zalravo.comm.data.entity.ELogin;
import com.zalravo.comm.data.role.IRelation;
import com.zalravo.comm.http.entity.PageList;
import com.zalravo.comm.http.entity.ResultData;
import com.zalravo.comm.pluginserver.AOrderServer;
import com.zalravo.comm.ui.UtilStatus;
import com.zalravo.comm.utils.ex.ViewUtil;
import com.zalravo.comm.widget.pulltorefresh.CommEmptyView;
import com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout;
import com.zalravo.plugin.wisdom.R;
import com.zalravo.plugin.wisdom.earnest.adapter.WisdomEarnestAdapter;
import com.zalravo.plugin.wisdom.earnest.modle.WisdomEarnserModle;
import com.zalravo.plugin.wisdom.earnest.modle.resp.RspAcquireDrawbackWay;
import com.zalravo.plugin.wisdom.earnest.modle.resp.RspAcquireTotalEarenst;
import com.zalravo.plugin.wisdom.earnest.modle.resp.RspQueryList;
import com.zalravo.plugin.wisdom.earnest.modle.resp.RspVerifyEarenstCanConfig;
import com.zalravo.plugin.wisdom.earnest.widget.EarnserSelectPopWindow;
import com.zalravo.plugin.wisdom.home.WisdomX5WebActivity;
import com.zalravo.plugin.wisdom.reconciliation.req.RxBusPaySuccess;
import com.zalravo.plugin.wisdom.rsp.bank.RspBankList;
import com.zalravo.plugin.wisdom.util.WisdomAddBankUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the click listener for plain views and as the adapter's item-child listener, and
 * dispatches on the view id in both.
 */
public class WisdomEarnesrActivity extends AbstractLifecycleActivity<WisdomEarnserModle> implements View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener {
    private TextView tv_finish;
    private ImageView iv_volid_order_tips;
    private TextView tv_normal_question;
    private TextView tv_order_select;
    private TextView tv_buy;
    private TextView tv_valid_orders;
    private TextView tv_pending;
    private TextView tv_all;
    private TextView tv_order_num;
    /**
     * Owns the RecyclerView and its paging; its load listener is the only place in this class that
     * requests list pages.
     */
    private SwipeRefreshMoreLayout swipeRefreshMoreLayout;
    /**
     * Filter selections handed to EarnserFilterActivity; cleared on every tab switch, so a newly
     * chosen tab starts unfiltered.
     */
    private List<String> lastSelectItem;
    private WisdomEarnestAdapter windowsEarnesrAdapter;
    private TextView tv_money;
    private ConstraintLayout cl_money;
    private PageList<RspQueryList> data;
    private EarnserSelectPopWindow popupwindow;
    private TextView tv_forzen_money;
    private ConstraintLayout cl_forzen;
    private LinearLayout app_bar;
    /**
     * Tab row inside the second adapter header; its position in the list decides when the sticky
     * copy appears.
     */
    private ConstraintLayout cl_order_title;


    private ConstraintLayout cl_title;
    /**
     * Copy of the tab row in the activity layout, shown over the list once the header tab row has
     * scrolled away; its tabs go through the same onClick branches as the header tabs.
     */
    private ConstraintLayout cl_order_title_sticky;
    private TextView tv_valid_orders_sticky;
    private TextView tv_pending_sticky;
    private TextView tv_all_sticky;
    private TextView tv_order_select_sticky;
    /**
     * Starts the screen with a bare intent; onCreate reads no extras.
     */
    public static void startContentUI(Context context) {
        context.startActivity(new Intent(context, WisdomEarnesrActivity.class));
    }
    /**
     * These six fields carry one refund request across the asynchronous acquireDrawbackWay and
     * bank-list callbacks; a second refund tap made before the first chain finishes replaces their
     * values.
     */
    private String payType;
    private String drawBackWay;
    private String drawbackFailCause;
    private String actualDrawbackMoney;
    private String earenstNo;
    private boolean isRepeat;
    /**
     * Adapter position saved by a delete tap and read when the delete succeeds; -1 until a delete
     * is tapped.
     */
    private int position = -1;
    /**
     * Filter string sent to queryList; this default belongs to tab 0, which initView selects at
     * start.
     */
    private String orderState = "3,7,5";
    private String orderId = "";
    private int currentTabType = 0; // 当前选中的tab类型：0-有效订单，1-待处理，2-全部

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wisdom_earnser_activity);
        UtilStatus.initStatus(this, Color.parseColor("#5086fc"));
        // initView must run first, because initData triggers a refresh through
        // swipeRefreshMoreLayout, which initView assigns.
        initView();
        initData();
    }

    private void initData() {
        // The totals are also requested again after every list page arrives, in
        // onQueryListSuccess.
        getViewModel(WisdomEarnserModle.class).acquireTotalEarenst();
        // The auto refresh fires the load listener set in initView, which sends the first
        // queryList.
        swipeRefreshMoreLayout.onAutoRefresh();
    }

    private void initView(){
        tv_finish = findViewById(R.id.tv_finish);
        iv_volid_order_tips = findViewById(R.id.iv_volid_order_tips);
        tv_normal_question = findViewById(R.id.tv_normal_question);
        tv_order_select = findViewById(R.id.tv_order_select);
        tv_buy = findViewById(R.id.tv_buy);
        tv_valid_orders = findViewById(R.id.tv_valid_orders);
        tv_pending = findViewById(R.id.tv_pending);
        tv_all = findViewById(R.id.tv_all);

        // Without a login, tv_buy keeps the visibility set in the layout; with a login, it is
        // hidden only when the relation exists and isCys returns true.
        ELogin eLogin = CommServer.getUserServer().getLogin();
        if (eLogin != null){
            IRelation relation = eLogin.getRelation();
            if (relation != null&&relation.isCys()){
                ViewUtil.setVisible(tv_buy,false);
            }else {
                ViewUtil.setVisible(tv_buy,true);
            }
        }

        cl_title = findViewById(R.id.cl_title);
        cl_order_title_sticky = findViewById(R.id.cl_order_title_sticky);
        tv_valid_orders_sticky = findViewById(R.id.tv_valid_orders_sticky);
        tv_pending_sticky = findViewById(R.id.tv_pending_sticky);
        tv_all_sticky = findViewById(R.id.tv_all_sticky);
        tv_order_select_sticky = findViewById(R.id.tv_order_select_sticky);


        lastSelectItem = new ArrayList<>();
        windowsEarnesrAdapter = new WisdomEarnestAdapter();
        // The first header carries the total and frozen amounts and the tips icon;
        // iv_volid_order_tips, looked up in the activity layout above, is reassigned here to the
        // header's view.
        View headerView = View.inflate(this, R.layout.earnser_app_bar_header, null);
        app_bar = headerView.findViewById(R.id.app_bar);
        tv_money = headerView.findViewById(R.id.tv_money);
        tv_forzen_money = headerView.findViewById(R.id.tv_forzen_money);
        cl_money = headerView.findViewById(R.id.cl_money);
        cl_forzen = headerView.findViewById(R.id.cl_forzen);
        iv_volid_order_tips = headerView.findViewById(R.id.iv_volid_order_tips);


        // The second header carries the tab row; tv_valid_orders, tv_pending, tv_all and
        // tv_order_select are reassigned here in the same way, so the listeners and tab styling
        // below act on these header views.
        View header2 = View.inflate(this, R.layout.earnser_order_title_header, null);
        cl_order_title = header2.findViewById(R.id.cl_order_title);
        tv_valid_orders = header2.findViewById(R.id.tv_valid_orders);
        tv_pending = header2.findViewById(R.id.tv_pending);
        tv_all = header2.findViewById(R.id.tv_all);
        tv_order_select = header2.findViewById(R.id.tv_order_select);
        tv_order_num = header2.findViewById(R.id.tv_order_num);


        swipeRefreshMoreLayout = findViewById(R.id.swipeRefreshMoreLayout);
        // Keeps both headers on screen together with the empty view when a page has no records.
        windowsEarnesrAdapter.setHeaderAndEmpty(true);
        windowsEarnesrAdapter.addHeaderView(headerView);
        windowsEarnesrAdapter.addHeaderView(header2);
        swipeRefreshMoreLayout.setAdapter(windowsEarnesrAdapter, true);
        swipeRefreshMoreLayout.setEmptyView(CommEmptyView.creatorDef(this));
        // orderState is read each time a load fires, so a tab change takes effect on the next
        // refresh; the page value from the layout is passed through unchanged.
        swipeRefreshMoreLayout.setOnLoadListener2(orderPage -> getViewModel(WisdomEarnserModle.class).queryList(orderPage, null, orderState));
        swipeRefreshMoreLayout.addOnItemChildClickListener(this);
        tv_finish.setOnClickListener(this);
        tv_normal_question.setOnClickListener(this);
        tv_order_select.setOnClickListener(this);
        tv_buy.setOnClickListener(this);
        tv_valid_orders.setOnClickListener(this);
        tv_pending.setOnClickListener(this);
        tv_all.setOnClickListener(this);
        // The sticky views are null-checked one by one, so a layout that lacks any of them still
        // gets listeners on the rest.
        if (tv_valid_orders_sticky != null) {
            tv_valid_orders_sticky.setOnClickListener(this);
        }
        if (tv_pending_sticky != null) {
            tv_pending_sticky.setOnClickListener(this);
        }
        if (tv_all_sticky != null) {
            tv_all_sticky.setOnClickListener(this);
        }
        if (tv_order_select_sticky != null) {
            tv_order_select_sticky.setOnClickListener(this);
        }
        updateTabState(0); // 默认选中"有效订单"

        // Sticky visibility is recomputed only on scroll events, so before the first scroll it
        // stays as the layout sets it.
        swipeRefreshMoreLayout.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 根据第一个可见item和app_bar的位置，控制固钉title的显示
                updateStickyHeaderVisibility(recyclerView);
            }
        });
        popupwindow = new EarnserSelectPopWindow();
        if (cl_forzen != null) {
            cl_forzen.setOnClickListener(this);
        }
        if (iv_volid_order_tips != null) {
            iv_volid_order_tips.setOnClickListener(this);
        }

    }
    
    /**
     * 根据app_bar和cl_order_title的位置控制固钉title的显示
     */
    private void updateStickyHeaderVisibility(RecyclerView recyclerView) {
        // If any needed view is absent, the sticky row keeps its current visibility.
        if (app_bar == null || cl_order_title == null || cl_order_title_sticky == null || recyclerView == null) {
            return;
        }

        // 获取第一个可见的ViewHolder位置
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }

        // Positions 0 and 1 are taken to be the two headers added in initView; any larger index
        // means both headers have left the top.
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        
        // For example, a first visible position of 4 shows the sticky row at once, without
        // checking any view bounds.
        if (firstVisibleItemPosition > 1) {
            // 如果第一个可见的位置不是app_bar（位置0）和cl_order_title（位置1）
            // 说明已经滚动过，显示固钉
            cl_order_title_sticky.setVisibility(View.VISIBLE);
        } else if (firstVisibleItemPosition == 0) {
            // 如果第一个可见的是app_bar，检查是否被完全滚出
            View firstView = layoutManager.getChildAt(0);
            // The first attached child must be app_bar itself; if another view sits at the top,
            // the sticky row is hidden.
            if (firstView != null && firstView == app_bar) {
                // bottom <= 0 表示底部已经滚出屏幕上方
                if (app_bar.getBottom() <= 0) {
                    cl_order_title_sticky.setVisibility(View.VISIBLE);
                } else {
                    cl_order_title_sticky.setVisibility(View.GONE);
                }
            } else {
                cl_order_title_sticky.setVisibility(View.GONE);
            }
        } else if (firstVisibleItemPosition == 1) {
            // 如果第一个可见的是cl_order_title，检查是否被完全滚出
            View firstView = layoutManager.getChildAt(0);
            if (firstView != null && firstView == cl_order_title) {
                // 如果cl_order_title顶部已经不可见（滚出屏幕上方），显示固钉
                if (cl_order_title.getTop() <= 0) {
                    cl_order_title_sticky.setVisibility(View.VISIBLE);
                } else {
                    cl_order_title_sticky.setVisibility(View.GONE);
                }
            } else {
                // 默认显示固钉
                cl_order_title_sticky.setVisibility(View.VISIBLE);
            }
        } else {
            // Reached for negative positions, such as RecyclerView.NO_POSITION when no item is
            // laid out.
            cl_order_title_sticky.setVisibility(View.GONE);
        }
    }

    /**
     * 同步固钉的tab状态，与原有的tv_valid_orders、tv_pending、tv_all保持一致
     */
    private void syncStickyTabState(int selectedTab) {
        // Returns early when the sticky container is absent, even if some sticky tab views exist.
        if (cl_order_title_sticky == null) {
            return;
        }
        
        // 获取颜色
        int blueColor = getResources().getColor(R.color.color_5086fc);
        int grayColor = getResources().getColor(R.color.text_33);
        
        // 更新固钉的tab状态
        if (tv_valid_orders_sticky != null) {
            // Each sticky tab is checked on its own, so one absent view does not block the others;
            // only an index of 0, 1 or 2 gives any tab the selected style.
            if (selectedTab == 0) {
                tv_valid_orders_sticky.setBackgroundResource(R.drawable.earnser_tab_underline_selected);
                tv_valid_orders_sticky.setTextColor(blueColor);
            } else {
                tv_valid_orders_sticky.setBackgroundResource(R.drawable.earnser_tab_underline_unselected);
                tv_valid_orders_sticky.setTextColor(grayColor);
            }
        }
        if (tv_pending_sticky != null) {
            if (selectedTab == 1) {
                tv_pending_sticky.setBackgroundResource(R.drawable.earnser_tab_underline_selected);
                tv_pending_sticky.setTextColor(blueColor);
            } else {
                tv_pending_sticky.setBackgroundResource(R.drawable.earnser_tab_underline_unselected);
                tv_pending_sticky.setTextColor(grayColor);
            }
        }
        if (tv_all_sticky != null) {
            if (selectedTab == 2) {
                tv_all_sticky.setBackgroundResource(R.drawable.earnser_tab_underline_selected);
                tv_all_sticky.setTextColor(blueColor);
            } else {
                tv_all_sticky.setBackgroundResource(R.drawable.earnser_tab_underline_unselected);
                tv_all_sticky.setTextColor(grayColor);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The header and sticky copies of each tab share one branch, so tapping either copy
        // switches the tab.
        int viewId = v.getId();
        if(viewId == R.id.tv_finish){
            finish();
        }else if(viewId == R.id.tv_normal_question){
            // The current time is appended as _t, so each open requests a different URL.
            WisdomX5WebActivity.startContentUI(this, HttpURLConfig.getWebUrl() + "form_h5/h5_inner/index.html?_t=" + System.currentTimeMillis() + "#/commonProblem");
        } else if(viewId == R.id.tv_order_select || viewId == R.id.tv_order_select_sticky){
            showSelectPopWindow();
        }else if(viewId == R.id.tv_buy){
            // Nothing is bought here; the buy screen opens only if the verification callback
            // allows it.
            getViewModel(WisdomEarnserModle.class).verifyEarenstCanConfig();
        }else if(viewId == R.id.cl_forzen){
            WisdomEarnesrForzenActivity.startContentUI(this);
        }else if(viewId == R.id.tv_valid_orders || viewId == R.id.tv_valid_orders_sticky){
            // Tapping the tab that is already selected does nothing, so it neither clears the
            // filter nor reloads.
            if (currentTabType != 0) {
                onTabSelected(0);
            }
        }else if(viewId == R.id.tv_pending || viewId == R.id.tv_pending_sticky){
            if (currentTabType != 1) {
                onTabSelected(1);
            }
        }else if(viewId == R.id.tv_all || viewId == R.id.tv_all_sticky){
            if (currentTabType != 2) {
                onTabSelected(2);
            }
        }else if(viewId == R.id.iv_volid_order_tips){
            // The tips icon only hides itself, and nothing in this class shows it again while the
            // activity lives.
            iv_volid_order_tips.setVisibility(View.GONE);
        }
    }

    /**
     * 更新tab的选中状态
     */
    private void updateTabState(int selectedTab) {
        // Styles the header tabs, then the sticky tabs for the same index, so both rows show the
        // same selection.
        int blueColor = getResources().getColor(R.color.color_5086fc);
        int grayColor = getResources().getColor(R.color.text_33);
        
        if (tv_valid_orders != null) {
            if (selectedTab == 0) {
                tv_valid_orders.setBackgroundResource(R.drawable.earnser_tab_underline_selected);
                tv_valid_orders.setTextColor(blueColor);
            } else {
                tv_valid_orders.setBackgroundResource(R.drawable.earnser_tab_underline_unselected);
                tv_valid_orders.setTextColor(grayColor);
            }
        }
        if (tv_pending != null) {
            if (selectedTab == 1) {
                tv_pending.setBackgroundResource(R.drawable.earnser_tab_underline_selected);
                tv_pending.setTextColor(blueColor);
            } else {
                tv_pending.setBackgroundResource(R.drawable.earnser_tab_underline_unselected);
                tv_pending.setTextColor(grayColor);
            }
        }
        if (tv_all != null) {
            if (selectedTab == 2) {
                tv_all.setBackgroundResource(R.drawable.earnser_tab_underline_selected);
                tv_all.setTextColor(blueColor);
            } else {
                tv_all.setBackgroundResource(R.drawable.earnser_tab_underline_unselected);
                tv_all.setTextColor(grayColor);
            }
        }
        // 同步更新固钉的tab状态
        syncStickyTabState(selectedTab);
    }

    private void updateValidOrdersCount(String count) {
        // A null or empty count shows as 0; a count of "12" gives 有效订单(12) on both the header tab
        // and the sticky tab.
        String text = "有效订单(" + (TextUtils.isEmpty(count) ? "0" : count) + ")";
        if (tv_valid_orders != null) {
            tv_valid_orders.setText(text);
        }
        if (tv_valid_orders_sticky != null) {
            tv_valid_orders_sticky.setText(text);
        }
    }

    private void updateAllCount(String count) {
        // Written to both tab rows, so the sticky copy never shows an older count than the header.
        String text = "全部(" + (TextUtils.isEmpty(count) ? "0" : count) + ")";
        if (tv_all != null) {
            tv_all.setText(text);
        }
        if (tv_all_sticky != null) {
            tv_all_sticky.setText(text);
        }
    }

    private void updateWaitDealCount(String count) {
        String text = "待处理(" + (TextUtils.isEmpty(count) ? "0" : count) + ")";
        if (tv_pending != null) {
            tv_pending.setText(text);
        }
        if (tv_pending_sticky != null) {
            tv_pending_sticky.setText(text);
        }
    }

    /**
     * 处理tab选中事件
     */
    private void onTabSelected(int tabType) {
        // currentTabType is updated first so that onClick's reselect check compares against the
        // new tab.
        currentTabType = tabType;
        updateTabState(tabType);
        
        // 根据tab类型设置orderState
        // 有效订单: 3,7,5
        // 待处理: 8,2,4
        // 全部: 空字符串
        switch (tabType) {
            case 0: // 有效订单
                orderState = "3,7,5";
                break;
            case 1: // 待处理
                orderState = "8,2,4";
                break;
            case 2: // 全部
                orderState = "";
                break;
            default:
                orderState = "";
                break;
        }
        
        // 清空之前选择的筛选条件
        lastSelectItem.clear();
        
        // 刷新列表
        swipeRefreshMoreLayout.onAutoRefresh();
    }

    private void showSelectPopWindow() {
        // Opens the filter screen with the current selections; the returned data is not read here,
        // but a RESULT_OK return reloads through onActivityResult.
        EarnserFilterActivity.Companion.start(this,lastSelectItem);
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        int viewId = view.getId();
        // The item at the clicked position is used by the copy, order, refund and delete branches.
        RspQueryList item = (RspQueryList)adapter.getItem(position);
        if(viewId == R.id.tv_order_num_copy){
            UtilTool.setCopyText(this,"诚意金单号",item.getEarnestNo());
            showToast("复制成功");
        }else if(viewId == R.id.ll_ralation_order){
            AOrderServer pluginServer = AOrderServer.getPluginServer();
            if(pluginServer != null){
                pluginServer.openOrderDetails(this, item.getOrderId());
            }
        }else if(viewId == R.id.tv_refund){
            earenstNo = item.getEarnestNo();
            payType = item.getPayType();
            actualDrawbackMoney = item.getActualDrawbackMoney();
            // isRepeat false selects the first-time form of the refund screen later on;
            // drawbackFailCause keeps any older value but is not passed in that form.
            isRepeat = false;
            getViewModel(WisdomEarnserModle.class).acquireDrawbackWay(item.getEarnestNo());
        }else if(viewId == R.id.ll_refund_repeat){
            //退款失败
            earenstNo = item.getEarnestNo();
            payType = item.getPayType();
            actualDrawbackMoney = item.getActualDrawbackMoney();
            drawbackFailCause = item.getDrawbackFailCause();
            // isRepeat true makes the later refund screen receive drawbackFailCause as well.
            isRepeat = true;
            getViewModel(WisdomEarnserModle.class).acquireDrawbackWay(item.getEarnestNo());
        }else if(viewId == R.id.tv_delete){
            //删除
            this.position = position;
            String earnestNo = item.getEarnestNo();
            getViewModel(WisdomEarnserModle.class).delReaenst(earnestNo);
        }else if(viewId == R.id.cl_forzen){
            WisdomEarnesrForzenActivity.startContentUI(this);
        }else if(viewId == R.id.tv_order_select){
            showSelectPopWindow();
        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is accepted, so each screen that returns RESULT_OK here causes the list
        // and the totals to reload.
        if (resultCode == RESULT_OK){
            swipeRefreshMoreLayout.onAutoRefresh();
            getViewModel(WisdomEarnserModle.class).acquireTotalEarenst();
        }
    }

    @LiveDataMatch
    public void onQueryListSuccess(PageList<RspQueryList> data){
        // The page goes to the refresh layout first; the totals are then fetched again so the
        // header counts follow the list.
        swipeRefreshMoreLayout.onRefreshCompale(data);
        this.data = data;
        getViewModel(WisdomEarnserModle.class).acquireTotalEarenst();
    }

    @LiveDataMatch
    public void onQueryListError(String msg){
        this.showDialogToast(msg);
        // The failure is reported to the layout as a load-more failure, whichever page was
        // loading.
        swipeRefreshMoreLayout.onLoadMoreFail();
    }


    @LiveDataMatch
    public void onAcquireTotalEarenstSuccess(RspAcquireTotalEarenst data){
        if (tv_money != null) {
            // Amounts are shown exactly as the strings received, with no formatting.
            tv_money.setText(data.getTotalMoney());
        }
        if (tv_forzen_money != null) {
            tv_forzen_money.setText("冻结金额："+data.getFreezeMoney());
        }

        updateValidOrdersCount(data.getValidCount());
        updateWaitDealCount(data.getPendingCount());
        updateAllCount(data.getAllCount());
    }

    @LiveDataMatch
    public void onAcquireTotalEarenstError(String msg) {
        this.showDialogToast(msg);
    }

    @LiveDataMatch
    public void onDelReaenstError(String msg) {
        this.showDialogToast(msg);
    }

    @LiveDataMatch
    public void onDelReaenstSuccess(ResultData data) {
        // Shows the server's message, then removes the row at the position stored when delete was
        // tapped.
        this.showDialogToast(data.getResultMsg());
        windowsEarnesrAdapter.remove(position);
        windowsEarnesrAdapter.notifyItemChanged(position);
    }

    /**
     * 校验是否能购买诚意金
     */
    @LiveDataMatch
    public void onVerifyEarenstCanConfigSuccess(RspVerifyEarenstCanConfig data) {
        // Type "1" only shows a notice and opens no purchase screen; any other type opens the buy
        // screen with the returned amount.
        if (TextUtils.equals("1",data.getType())){
            this.showDialogToast("尊敬的用户，您当前为中储平台免保用户，交易过程中无需支付诚意金。");
        }else {
            WisdomEarnesrBuyActivity.startForResultContentUI(this, data.getEarnestMoney(), 1);
        }

    }

    /**
     * 校验是否能购买诚意金
     */
    @LiveDataMatch
    public void onVerifyEarenstCanConfigError(String msg) {
        this.showDialogToast(msg);
    }

    @LiveDataMatch
    public void onQueryBankListSuccess(PageList<RspBankList> data) {
        // A null rootArray ends the flow with nothing shown; an empty list asks the user to add a
        // bank card; otherwise the refund screen opens with the stored refund fields.
        List<RspBankList> rootArray = data.getRootArray();
        if (rootArray != null) {
            if (rootArray.size() <= 0) {
                showDialog(new DialogBuilder().setTitle("提示")
                        .setOKTextColor("去绑卡", R.color.color_5086fc)
                        .setMessage("您还未添加本人银行卡!")
                        .setCancelTextColor("取消",R.color.color_5086fc)
                        .setOkListener((dialog, which) -> {
                            dialog.dismiss();
                            WisdomAddBankUtil.addBank(this, "0");
                        }));
            } else {
                // isRepeat picks the start overload; the repeat form also passes
                // drawbackFailCause.
                if (isRepeat){
                    WisdomEarnserRefundActivity.start(this, drawBackWay, payType, earenstNo, true, drawbackFailCause,actualDrawbackMoney,1);
                }else {
                    WisdomEarnserRefundActivity.start(this, drawBackWay, payType, earenstNo, false, actualDrawbackMoney,1);
                }
            }
        }
    }

    /**
     * 获取退款途径成功
     */
    @LiveDataMatch
    public void onAcquireDrawbackWaySuccess(RspAcquireDrawbackWay rspAcquireDrawbackWay) {
        // drawBackWay is stored because the bank-card path reads it later; "2" checks bank cards
        // through getBankData first, "1" opens the refund screen here, and any other value does
        // nothing.
        drawBackWay = rspAcquireDrawbackWay.getDrawbackWay();
        if (TextUtils.equals("2", drawBackWay)) {
            getViewModel(WisdomEarnserModle.class).getBankData();
        } else if (TextUtils.equals("1", drawBackWay)) {
            if (isRepeat){
                WisdomEarnserRefundActivity.start(this, drawBackWay, payType, earenstNo, true, drawbackFailCause,actualDrawbackMoney,1);
            }else {
                WisdomEarnserRefundActivity.start(this, drawBackWay, payType, earenstNo, false, actualDrawbackMoney,1);
            }
        }
    }
    @RxBusEvent(from = "运费对账 支付成功")
    public void onPaySuccess(RxBusPaySuccess success) {
        // Only the list is refreshed here; the totals follow because onQueryListSuccess requests
        // them after the page arrives.
        if (success.getSuccess()) {
            swipeRefreshMoreLayout.onAutoRefresh();
        }
    }


}
