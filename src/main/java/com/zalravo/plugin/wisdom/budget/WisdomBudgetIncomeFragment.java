/*
 * Shows a paged list of budget income records, filtered by a date selection and a plate number,
 * with an income total from the response summary. bindView sets a default day range and wires item
 * clicks, the date dialog and a load listener. The load listener reads mRxDateSelect and
 * plateNumber to build each ReqQueryBudget. Responses reach the two @LiveDataMatch methods, which
 * update the list and the income label. A day-range confirm first saves the current selection in
 * mPrevRxDateSelect, so applyRxDateSelect can restore it when the range spans two years.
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
import com.zalravo.comm.widget.pulltorefresh.OnLoadingListener2;
import com.zalravo.plugin.wisdom.R;
import com.zalravo.plugin.wisdom.budget.adapter.WisdomBudgetIncomeAdapter;
import com.zalravo.shipping.waybill.module.billManagement.view.RxDateSelect;
import com.zalravo.plugin.wisdom.modle.budget.WisdomBudgetListModle;
import com.zalravo.plugin.wisdom.req.budget.ReqQueryBudget;
import com.zalravo.plugin.wisdom.rsp.PageListOrd;
import com.zalravo.plugin.wisdom.rsp.budget.RspBudgetIncome;

import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

public class WisdomBudgetIncomeFragment extends BaseFragment<WisdomBudgetListModle> {


    /**
     * Pull-to-refresh list that requests pages through the load listener and receives results via
     * onRefreshCompale or onLoadMoreFail.
     */
    private SwipeRefreshMoreLayout oilRecordListRefreshMoreLayout;

    private WisdomBudgetIncomeAdapter mAdapter;

    private LinearLayout selectDate;

    private TextView tvSelectDate;

    private TextView tvIncome;

    private TextView tvExpenditure;

    private ImageView ivCalendar;

    /**
     * Filter used by every page request; after a dialog confirm it holds either a month or a day
     * range, never both.
     */
    private RxDateSelect mRxDateSelect;

    /**
     * Selection held just before the latest day-range confirm; null until the first such confirm.
     */
    private RxDateSelect mPrevRxDateSelect;

    /**
     * Sent with each request; empty until setPlateNumber is called.
     */
    private String plateNumber = "";

    private boolean isDefaultDateRange = true; // 标记是否为默认日期区间


    public static WisdomBudgetIncomeFragment newFragmnet() {
        return new WisdomBudgetIncomeFragment();
    }

    @Override
    public int getLayout() {
        return R.layout.wisdom_budget_income_fragment;
    }

    @Override
    protected void bindView(View view, Bundle bundle) {
        oilRecordListRefreshMoreLayout = view.findViewById(R.id.lvContent);
        selectDate = view.findViewById(R.id.select_date);
        tvSelectDate = view.findViewById(R.id.tv_select_date);
        tvIncome = view.findViewById(R.id.tv_income);
        tvExpenditure = view.findViewById(R.id.tv_expenditure);
        ivCalendar = view.findViewById(R.id.iv_calendar);

        // The layout is shared with the expenditure fragment; here only the income label is shown.
        tvIncome.setVisibility(View.VISIBLE);
        tvExpenditure.setVisibility(View.GONE);

        // Default filter runs from CommFilterDateDialog.defaultStartYmd() to today in yyyy-MM-dd,
        // with no month.
        mRxDateSelect = new RxDateSelect();
        Date date = Calendar.getInstance().getTime();
        mRxDateSelect.setSelectDayStart(CommFilterDateDialog.defaultStartYmd());
        mRxDateSelect.setSelectDayEnd(DateUtil.getFormatTime(date, "yyyy-MM-dd"));
        isDefaultDateRange = true;
        updateDateDisplay();
        selectDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePickerDialog();
            }
        });

        mAdapter = new WisdomBudgetIncomeAdapter();
        oilRecordListRefreshMoreLayout.setAdapter(mAdapter, true);
        oilRecordListRefreshMoreLayout.addItemDecorationSize(8);
        oilRecordListRefreshMoreLayout.setEmptyView(CommEmptyView.creatorDef(getActivity()));
        oilRecordListRefreshMoreLayout.addOnItemListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items are cast to RspBudgetIncome; a null entry does nothing.
                RspBudgetIncome data = (RspBudgetIncome) adapter.getData().get(position);
                if (data == null) {
                    return;
                }
                String code = data.getOrdType();
                String codeId = data.getRecordId();
                // "1" and "2" each open a dedicated detail activity; every other ordType, null
                // included, opens WisdomBudgetDetailActivity.
                if(TextUtils.equals("1",code)){
                    WisdomRechargeDetailActivity.startContentUI(getActivity(), codeId,code);
                }else if(TextUtils.equals("2",code)){
                    WisdomCashDetailActivity.startContentUI(getActivity(), codeId,code);
                }else {
                    WisdomBudgetDetailActivity.startContentUI(getActivity(), codeId,code);
                }
            }
        });
        // Each page load builds a new request from the current fields, so filter changes apply
        // from the next load.
        oilRecordListRefreshMoreLayout.setOnLoadListener2(new OnLoadingListener2() {
            @Override
            public void onLoadUI(int pageIndex) {

                ReqQueryBudget reqQueryBudget = new ReqQueryBudget();
                reqQueryBudget.setNowPage(pageIndex);
                reqQueryBudget.setPageSize(10);
                // Finance type "1" with page size 10; the expenditure fragment differs only in
                // sending "2".
                reqQueryBudget.setFinanceType("1");
                // Empty selections are sent as null, so only the active mode, month or day range,
                // is filtered on.
                reqQueryBudget.setFinanceMonth(TextUtils.isEmpty(mRxDateSelect.getSelectMonth()) ? null : mRxDateSelect.getSelectMonth());
                reqQueryBudget.setFinanceDateS(TextUtils.isEmpty(mRxDateSelect.getSelectDayStart()) ? null : mRxDateSelect.getSelectDayStart());
                reqQueryBudget.setFinanceDateE(TextUtils.isEmpty(mRxDateSelect.getSelectDayEnd()) ? null : mRxDateSelect.getSelectDayEnd());

                reqQueryBudget.setPlateNumber(plateNumber);

                // The answer returns through getBudgetRecordListSuccess or
                // getBudgetRecordListError; this throws if getViewModel() is null.
                Objects.requireNonNull(getViewModel()).queryBudget(reqQueryBudget);
            }
        });
    }

    @Override
    protected void initData() {
        // First load runs with the default range set in bindView.
        oilRecordListRefreshMoreLayout.onAutoRefresh();
    }

    @LiveDataMatch
    public void getBudgetRecordListError(String error) {
        // Reports the failure to the layout; no message is shown here.
        oilRecordListRefreshMoreLayout.onLoadMoreFail();
    }

    @LiveDataMatch
    public void getBudgetRecordListSuccess(PageListOrd<RspBudgetIncome> data) {
        // Page 0 is passed on as page 1.
        if (data.getNowPage() == 0) {
            data.setNowPage(1);
        }
        oilRecordListRefreshMoreLayout.onRefreshCompale(data);
        // Shows 0.00 when the summary or its incomeMoney is null or empty; otherwise the string is
        // shown as received.
        if (data.getSummary() != null) {
            String incomeMoney = data.getSummary().incomeMoney;
            if (incomeMoney != null && !incomeMoney.isEmpty()) {
                tvIncome.setText("收入: " + incomeMoney + "元");
            } else {
                tvIncome.setText("收入: 0.00元");
            }
        } else {
            tvIncome.setText("收入: 0.00元");
        }
    }

    /**
     * Presets the dialog to the month when one is set, otherwise to the day range; returns early
     * with no activity.
     */
    private void showDatePickerDialog() {
        if (getActivity() == null) {
            return;
        }
        CommFilterDateDialog dialog = CommFilterDateDialog.instance();
        if (!TextUtils.isEmpty(mRxDateSelect.getSelectMonth())) {
            dialog.setInitialMonth(mRxDateSelect.getSelectMonth());
        } else {
            dialog.setInitialDayRange(mRxDateSelect.getSelectDayStart(), mRxDateSelect.getSelectDayEnd());
        }
        dialog.setListener(new CommFilterDateDialog.OnCommFilterDateListener() {
            @Override
            public void onConfirmMonth(String ym) {
                // A month confirm saves no previous selection: its null day bounds always pass the
                // year check, so there is never a rollback to do.
                mRxDateSelect = new RxDateSelect();
                mRxDateSelect.setSelectMonth(ym);
                mRxDateSelect.setSelectDayStart(null);
                mRxDateSelect.setSelectDayEnd(null);
                applyRxDateSelect();
            }

            @Override
            public void onConfirmDayRange(String startDay, String endDay) {
                // The current object is kept before replacement, so a rejected range can be
                // undone.
                mPrevRxDateSelect = mRxDateSelect;
                mRxDateSelect = new RxDateSelect();
                mRxDateSelect.setSelectMonth(null);
                mRxDateSelect.setSelectDayStart(startDay);
                mRxDateSelect.setSelectDayEnd(endDay);
                applyRxDateSelect();
            }

            @Override
            public void onClear() {

            }
        });
        dialog.show(getActivity());
    }

    private void applyRxDateSelect() {
        mRxDateSelect.getSelectMonth();
        String selectDayStart = mRxDateSelect.getSelectDayStart();
        String selectDayEnd = mRxDateSelect.getSelectDayEnd();
        // The first four characters, the yyyy part, of both bounds must match; a range crossing a
        // year boundary is refused with a dialog and no reload. Each bound must be at least four
        // characters long.
        if (!TextUtils.isEmpty(selectDayStart) && !TextUtils.isEmpty(selectDayEnd) &&
                !TextUtils.equals(selectDayStart.substring(0, 4), selectDayEnd.substring(0, 4))) {
            DialogBuilder builder = new DialogBuilder();
            builder.setMessage("开始时间和结束时间需在同一个自然年度");
            builder.setHideCancel(true);
            builder.setOKText("我知道了");
            showDialog(builder);
            // Restores the selection saved in onConfirmDayRange; label and list stay as they were
            // before the dialog.
            mRxDateSelect = mPrevRxDateSelect;
            return;
        }

        // 更新日期显示格式
        isDefaultDateRange = false; // 标记为非默认区间
        updateDateDisplay();
        // Reloads with the newly accepted selection.
        oilRecordListRefreshMoreLayout.onAutoRefresh();
    }

    /**
     * 更新日期显示格式
     */
    private void updateDateDisplay() {
        // Default mode shows the stored strings joined by 至; once a choice is applied, values are
        // rebuilt with 年, 月 and 日 unless the part count is wrong.
        if (isDefaultDateRange) {
            // 默认日期区间格式：yyyy-MM-dd至yyyy-MM-dd
            tvSelectDate.setText(mRxDateSelect.getSelectDayStart() + "至" + mRxDateSelect.getSelectDayEnd());
        } else {
            // 自定义日期区间格式：按月：yyyy年MM月，按天：yyyy年MM月dd日
            String selectMonth = mRxDateSelect.getSelectMonth();
            String selectDayStart = mRxDateSelect.getSelectDayStart();
            String selectDayEnd = mRxDateSelect.getSelectDayEnd();

            String displayText = "";

            // 情况1：按月选择
            if (!TextUtils.isEmpty(selectMonth)) {
                // 将 yyyy-MM 格式转换为 yyyy年MM月
                String[] parts = selectMonth.split("-");
                // Only a two-part value is reformatted; a full yyyy-MM-dd splits into three and is
                // shown as is.
                if (parts.length == 2) {
                    displayText = parts[0] + "年" + parts[1] + "月";
                } else {
                    displayText = selectMonth; // 如果格式不正确，直接显示原值
                }
            }
            // 情况2：按天选择
            else if (!TextUtils.isEmpty(selectDayStart) || !TextUtils.isEmpty(selectDayEnd)) {
                String startDateText = "";
                String endDateText = "";

                // 处理开始日期：将 yyyy-MM-dd 格式转换为 yyyy年MM月dd日
                if (!TextUtils.isEmpty(selectDayStart)) {
                    String[] parts = selectDayStart.split("-");
                    // Exactly three parts are required; anything else keeps the original text.
                    if (parts.length == 3) {
                        startDateText = parts[0] + "年" + parts[1] + "月" + parts[2] + "日";
                    } else {
                        startDateText = selectDayStart; // 如果格式不正确，直接显示原值
                    }
                }

                // 处理结束日期：将 yyyy-MM-dd 格式转换为 yyyy年MM月dd日
                if (!TextUtils.isEmpty(selectDayEnd)) {
                    String[] parts = selectDayEnd.split("-");
                    if (parts.length == 3) {
                        endDateText = parts[0] + "年" + parts[1] + "月" + parts[2] + "日";
                    } else {
                        endDateText = selectDayEnd; // 如果格式不正确，直接显示原值
                    }
                }

                // 拼接显示：如果只有开始或结束日期，也显示
                if (!TextUtils.isEmpty(startDateText) && !TextUtils.isEmpty(endDateText)) {
                    displayText = startDateText + "至" + endDateText;
                } else if (!TextUtils.isEmpty(startDateText)) {
                    displayText = startDateText;
                } else if (!TextUtils.isEmpty(endDateText)) {
                    displayText = endDateText;
                }
            }
            // 情况3：如果都没选择，显示默认日期区间（备用逻辑）
            else {
                // Used only when an applied selection has neither month nor day bounds; computed
                // from today instead of from mRxDateSelect.
                displayText = CommFilterDateDialog.defaultStartYmd() + "至" + DateUtil.getFormatTime(new Date(), "yyyy-MM-dd");
            }

            tvSelectDate.setText(displayText);
        }
    }

    /**
     * Replaces the plate filter and reloads at once; must follow bindView, where the layout field
     * is assigned.
     */
    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;

        oilRecordListRefreshMoreLayout.onAutoRefresh();
    }
}
