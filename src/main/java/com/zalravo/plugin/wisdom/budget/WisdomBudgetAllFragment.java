/*
 * Shows a paged list of all settlement income and expenditure records, filtered by a date range or
 * a month and by plate number, with income and expense totals above it. bindView seeds a default
 * range from the dialog's default start date to today, routes item taps to one of three detail
 * screens by record type, and registers a page loader that builds each query from the current date
 * selection and plate number. Results come back through the two LiveDataMatch callbacks, which
 * feed the refresh layout and the totals. Confirming dates in the filter dialog replaces the
 * selection, checks the same-year rule, relabels the header and triggers a refresh.
 */
package com.zalravo.plugin.wisdom.budget;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.calvidor.lib.mvvm.annotation.LiveDataMatch;
import com.calvidor.lib.ui.dialog.DialogBuilder;
import com.zalravo.comm.ui.BaseFragment;
import com.zalravo.comm.ui.CommFilterDateDialog;
import com.zalravo.comm.utils.ex.DateUtil;
import com.zalravo.comm.widget.pulltorefresh.CommEmptyView;
import com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout;
import com.zalravo.plugin.wisdom.R;
import com.zalravo.plugin.wisdom.budget.adapter.WisdomBudgetAllAdapter;
import com.zalravo.shipping.waybill.module.billManagement.view.RxDateSelect;
import com.zalravo.plugin.wisdom.modle.budget.WisdomBudgetListModle;
import com.zalravo.plugin.wisdom.req.budget.ReqQueryBudget;
import com.zalravo.plugin.wisdom.rsp.PageListOrd;
import com.zalravo.plugin.wisdom.rsp.budget.RspBudgetIncome;

import java.util.Calendar;
import java.util.Date;

//智慧结算 全部收支记录
public class WisdomBudgetAllFragment extends BaseFragment<WisdomBudgetListModle> {

    /**
     * Takes no arguments, so a new instance starts with an empty plate number and the default date
     * range set in bindView.
     */
    public static WisdomBudgetAllFragment newFragmnet() {
        return new WisdomBudgetAllFragment();
    }

    private LinearLayout selectDate;
    private TextView tvSelectDate;
    private TextView tvIncome;
    private TextView tvExpenditure;
    private ImageView ivCalendar;
    private SwipeRefreshMoreLayout oilRecordListRefreshMoreLayout;
    private WisdomBudgetAllAdapter mAdapter;
    /**
     * Current filter: either a month, with both day fields null, or a start and end day, with the
     * month null. Every page request reads it afresh.
     */
    private RxDateSelect mRxDateSelect;
    /**
     * Selection held before the last day-range confirmation, restored when the new range fails the
     * same-year check.
     */
    private RxDateSelect mPrevRxDateSelect;
    //车牌号
    private String plateNumber = "";
    /** 是否为默认日期范围，用于未选时的日期显示 */
    private boolean isDefaultDateRange = true;


    @Override
    public int getLayout() {
        return R.layout.wisdom_budget_income_fragment;
    }

    @Override
    protected void bindView(View v, Bundle savedInstanceState) {
        oilRecordListRefreshMoreLayout = (SwipeRefreshMoreLayout) v.findViewById(R.id.lvContent);
        selectDate = (LinearLayout) v.findViewById(R.id.select_date);
        tvSelectDate = (TextView) v.findViewById(R.id.tv_select_date);
        tvIncome = v.findViewById(R.id.tv_income);
        tvExpenditure = v.findViewById(R.id.tv_expenditure);
        ivCalendar = v.findViewById(R.id.iv_calendar);
        tvIncome.setVisibility(View.VISIBLE);
        tvExpenditure.setVisibility(View.VISIBLE);

        // The default range leaves the month empty, so the loader sends a null month plus the two
        // day bounds.
        mRxDateSelect = new RxDateSelect();
        Date date = Calendar.getInstance().getTime();
        // 未选时按默认起始日期至今天请求
        mRxDateSelect.setSelectDayStart(CommFilterDateDialog.defaultStartYmd());
        mRxDateSelect.setSelectDayEnd(DateUtil.getFormatTime(date, "yyyy-MM-dd"));
        isDefaultDateRange = true;
        updateDateDisplay();

        selectDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDatePickerDialog();
            }
        });


        mAdapter = new WisdomBudgetAllAdapter();
        oilRecordListRefreshMoreLayout.setAdapter(mAdapter, true);
        oilRecordListRefreshMoreLayout.addItemDecorationSize(8);
        oilRecordListRefreshMoreLayout.setEmptyView(CommEmptyView.creatorDef(getActivity()));

        oilRecordListRefreshMoreLayout.addOnItemListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter q, View v, int position) {
                RspBudgetIncome rspBudgetIncome = (RspBudgetIncome) q.getData().get(position);
                if (rspBudgetIncome == null) {
                    return;
                }
                //类型
                String ordType = rspBudgetIncome.getOrdType();
                //id
                String recordId = rspBudgetIncome.getRecordId();
                // A type of "1" opens the recharge detail and "2" opens the withdrawal detail. Any
                // other value, including null, falls through to the general income and expenditure
                // detail.
                if (TextUtils.equals("1", ordType)){
                    //充值
                    WisdomRechargeDetailActivity.startContentUI(getActivity(),recordId,ordType);
                }else if (TextUtils.equals("2", ordType)){
                    //提现
                    WisdomCashDetailActivity.startContentUI(getActivity(),recordId,ordType);
                }else {
                    //收支详情
                    WisdomBudgetDetailActivity.startContentUI(getActivity(),recordId,ordType);
                }

            }
        });

        // The layout supplies indexPage for both refresh and load-more. Because the date fields
        // and plate number are read here rather than captured earlier, a new selection takes
        // effect on the next refresh.
        oilRecordListRefreshMoreLayout.setOnLoadListener2(indexPage -> {

                ReqQueryBudget req = new ReqQueryBudget();
                req.setNowPage(indexPage);
                req.setPageSize(10);
                // 全部：类型传空
                req.setFinanceType("");
                // 未选时传 null
                req.setFinanceMonth(TextUtils.isEmpty(mRxDateSelect.getSelectMonth()) ? null : mRxDateSelect.getSelectMonth());
                req.setFinanceDateS(TextUtils.isEmpty(mRxDateSelect.getSelectDayStart()) ? null : mRxDateSelect.getSelectDayStart());
                req.setFinanceDateE(TextUtils.isEmpty(mRxDateSelect.getSelectDayEnd()) ? null : mRxDateSelect.getSelectDayEnd());
                req.setPlateNumber(plateNumber);
                getViewModel().queryBudget(req);
        });
    }

    @Override
    protected void initData() {
        // First load uses the default range and the loader registered in bindView, so both must
        // already be in place.
        oilRecordListRefreshMoreLayout.onAutoRefresh();
    }

    @LiveDataMatch
    public void getBudgetRecordListError(String msg) {
        showToast(msg);
        // A failed request shows the message and marks the load as failed on the layout.
        oilRecordListRefreshMoreLayout.onLoadMoreFail();
    }

    @LiveDataMatch
    public void getBudgetRecordListSuccess(PageListOrd<RspBudgetIncome> data) {
        //刷新完成
        if (data.getNowPage() == 0) {
            data.setNowPage(1);
        }
        oilRecordListRefreshMoreLayout.onRefreshCompale(data);
        // 更新收入和支出
        if (data.getSummary() != null) {
            String incomeMoney = data.getSummary().incomeMoney;
            String outcomeMoney = data.getSummary().outcomeMoney;
            if (incomeMoney != null&& !incomeMoney.isEmpty()){
                tvIncome.setText("收入: " +incomeMoney  + "元");
            }else {
                tvIncome.setText("收入: " + "0.00" + "元");
            }
            if (outcomeMoney!=null && !outcomeMoney.isEmpty()){
                tvExpenditure.setText("支出: " + outcomeMoney+ "元");
            }else {
                tvExpenditure.setText("支出: " + "0.00" + "元");
            }

        }else {
            tvIncome.setText("收入: " + "0.00" + "元");
            tvExpenditure.setText("支出: " + "0.00" + "元");
        }
    }

    private void showDatePickerDialog() {
        // Returns before building the dialog once the fragment has no activity, since the dialog
        // needs one to show.
        if (getActivity() == null) {
            return;
        }
        CommFilterDateDialog dialog = CommFilterDateDialog.instance();
        // Opens the dialog on the current month when one is set, otherwise on the current day
        // range, which includes the default range.
        if (!TextUtils.isEmpty(mRxDateSelect.getSelectMonth())) {
            dialog.setInitialMonth(mRxDateSelect.getSelectMonth());
        } else {
            dialog.setInitialDayRange(mRxDateSelect.getSelectDayStart(), mRxDateSelect.getSelectDayEnd());
        }
        dialog.setListener(new CommFilterDateDialog.OnCommFilterDateListener() {
            @Override
            public void onConfirmMonth(String yearMonth) {
                // Replaces the selection with a month only. Its day fields are null, so the year
                // check in applyRxDateSelect cannot reject it.
                mRxDateSelect = new RxDateSelect();
                mRxDateSelect.setSelectMonth(yearMonth);
                mRxDateSelect.setSelectDayStart(null);
                mRxDateSelect.setSelectDayEnd(null);
                applyRxDateSelect();
            }

            @Override
            public void onConfirmDayRange(String startDate, String endDate) {
                // Keeps the old selection so applyRxDateSelect can put it back if the two dates
                // fall in different years.
                mPrevRxDateSelect = mRxDateSelect;
                mRxDateSelect = new RxDateSelect();
                mRxDateSelect.setSelectMonth(null);
                mRxDateSelect.setSelectDayStart(startDate);
                mRxDateSelect.setSelectDayEnd(endDate);
                applyRxDateSelect();
            }

            @Override
            public void onClear() {
            }
        });
        dialog.show(getActivity());
    }

    /** 校验起止日期在同一自然年后刷新列表 */
    private void applyRxDateSelect() {
        String start = mRxDateSelect.getSelectDayStart();
        String end = mRxDateSelect.getSelectDayEnd();
        // Compares the first four characters of each date, meaning the year of a yyyy-MM-dd
        // string. "2024-12-20" to "2025-01-05" gives "2024" against "2025", so the notice is shown
        // and the previous selection is restored. The header and list stay as they were.
        if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(end) && !TextUtils.equals(start.substring(0, 4), end.substring(0, 4))) {
            DialogBuilder builder = new DialogBuilder();
            builder.setMessage("开始时间和结束时间需在同一个自然年度");
            builder.setHideCancel(true);
            builder.setOKText("我知道了");
            showDialog(builder);
            mRxDateSelect = mPrevRxDateSelect;
            return;
        }
        // Leaves the default state, so the header now shows the chosen month or range in
        // year/month/day wording.
        isDefaultDateRange = false;
        updateDateDisplay();
        oilRecordListRefreshMoreLayout.onAutoRefresh();
    }

    /** 根据未选/已选状态更新日期展示文案 */
    private void updateDateDisplay() {
        // The default range is shown as the raw yyyy-MM-dd strings joined by "至", with no
        // reformatting.
        if (isDefaultDateRange) {
            tvSelectDate.setText(mRxDateSelect.getSelectDayStart() + "至" + mRxDateSelect.getSelectDayEnd());
            return;
        }
        String month = mRxDateSelect.getSelectMonth();
        String dayStart = mRxDateSelect.getSelectDayStart();
        String dayEnd = mRxDateSelect.getSelectDayEnd();
        if (!TextUtils.isEmpty(month)) {
            // Splits on "-". "2024-03" becomes "2024年03月", and any other shape is shown unchanged.
            String[] ym = month.split("-");
            if (ym.length == 2) {
                tvSelectDate.setText(ym[0] + "年" + ym[1] + "月");
            } else {
                tvSelectDate.setText(month);
            }
        } else if (!TextUtils.isEmpty(dayStart) && !TextUtils.isEmpty(dayEnd)) {
            // Each bound with exactly three parts is reformatted. "2024-03-01" and "2024-03-15"
            // show as "2024年03月01日至2024年03月15日".
            String[] startParts = dayStart.split("-");
            String[] endParts = dayEnd.split("-");
            String startStr = startParts.length == 3 ? startParts[0] + "年" + startParts[1] + "月" + startParts[2] + "日" : dayStart;
            String endStr = endParts.length == 3 ? endParts[0] + "年" + endParts[1] + "月" + endParts[2] + "日" : dayEnd;
            tvSelectDate.setText(startStr + "至" + endStr);
        } else if (!TextUtils.isEmpty(dayStart)) {
            String[] parts = dayStart.split("-");
            if (parts.length == 3) {
                tvSelectDate.setText(parts[0] + "年" + parts[1] + "月" + parts[2] + "日");
            } else {
                tvSelectDate.setText(dayStart);
            }
        } else if (!TextUtils.isEmpty(dayEnd)) {
            String[] parts = dayEnd.split("-");
            if (parts.length == 3) {
                tvSelectDate.setText(parts[0] + "年" + parts[1] + "月" + parts[2] + "日");
            } else {
                tvSelectDate.setText(dayEnd);
            }
        } else {
            // Falls back to the default start date through today when neither a month nor a day is
            // set.
            tvSelectDate.setText(CommFilterDateDialog.defaultStartYmd() + "至" + DateUtil.getFormatTime(new Date(), "yyyy-MM-dd"));
        }
    }

    /**
     * Stores the plate number used by later page requests and reloads at once. It must only be
     * called after bindView has assigned the refresh layout.
     */
    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
        oilRecordListRefreshMoreLayout.onAutoRefresh();
    }
}
