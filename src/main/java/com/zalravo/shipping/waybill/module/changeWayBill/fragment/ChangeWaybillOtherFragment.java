/*
 * Lists change records from queryOtherCarrierChangeList, paging through SwipeRefreshMoreLayout and
 * receiving pages in queryOtherCarrierChangeListSuccess. Confirm and send-back are not handled on
 * this screen: both buttons open ChangeWaybillExamineActivity with the record id, the order id and
 * request code 1000. onActivityResult reloads the list only when that code returns RESULT_OK. The
 * reason button opens a dialog with a close button.
 */
package com.zalravo.shipping.waybill.module.changeWayBill.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calvidor.lib.mvvm.annotation.LiveDataMatch;
import com.calvidor.lib.ui.AbstractLifecycleFragment;
import com.calvidor.lib.ui.dialog.DialogBuilder;
import com.zalravo.comm.http.entity.PageList;
import com.zalravo.comm.widget.pulltorefresh.CommEmptyView;
import com.zalravo.comm.widget.pulltorefresh.OnLoadingListener2;
import com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout;
import com.zalravo.shipping.waybill.R;
import com.zalravo.shipping.waybill.module.changeWayBill.ChangeWaybillExamineActivity;
import com.zalravo.shipping.waybill.module.changeWayBill.adapter.ChangeWaybillMyAdapter;
import com.zalravo.shipping.waybill.module.changeWayBill.model.ChangeWayBillModel;
import com.zalravo.shipping.waybill.module.changeWayBill.model.req.ReqQueryOtherCarrierChangeList;
import com.zalravo.shipping.waybill.module.changeWayBill.model.rsp.RspQueryCarrierChangeList;

/**
 * 其他变更运单列表页面
 **/
public class ChangeWaybillOtherFragment extends AbstractLifecycleFragment<ChangeWayBillModel> implements BaseQuickAdapter.OnItemChildClickListener {

    private SwipeRefreshMoreLayout swipeRefreshMoreLayout;
    private ChangeWaybillMyAdapter changeWaybillMyAdapter;

    @Override
    public int getLayout() {
        return R.layout.fragment_waybill_change_my;
    }

    @Override
    public void initData(View rootView) {


        swipeRefreshMoreLayout = rootView.findViewById(R.id.swipeRefreshMoreLayout);
        swipeRefreshMoreLayout.addItemDecorationSize(20);
        changeWaybillMyAdapter = new ChangeWaybillMyAdapter();
        swipeRefreshMoreLayout.setEmptyView(CommEmptyView.creatorDef(getContext()));
        swipeRefreshMoreLayout.setAdapter(changeWaybillMyAdapter, true);
        swipeRefreshMoreLayout.setOnLoadListener2(new OnLoadingListener2() {
            @Override
            public void onLoadUI(int nowPage) {
                // This request type carries only the page number, with no sourceFlag or user-type
                // path choice like the other two lists.
                ReqQueryOtherCarrierChangeList reqQueryOtherCarrierChangeList = new ReqQueryOtherCarrierChangeList();
                reqQueryOtherCarrierChangeList.nowPage = nowPage;
                getViewModel(ChangeWayBillModel.class).queryOtherCarrierChangeList(reqQueryOtherCarrierChangeList);
            }
        });

        swipeRefreshMoreLayout.addOnItemChildClickListener(this);
        swipeRefreshMoreLayout.onAutoRefresh();

    }

    /**
     * The last record whose child button was tapped, overwritten on each tap.
     */
    RspQueryCarrierChangeList rsp;

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is stored before the view id is checked, so all three buttons read the same
        // record.
        rsp = (RspQueryCarrierChangeList) adapter.getItem(position);
        int viewId = view.getId();
        if (viewId == R.id.btn_reason) {
            showReasonDialog(rsp);
        } else if (viewId == R.id.btn_sure) {
            // Confirm and send-back open the same examine screen with the same arguments, so any
            // difference between them has to be made on that screen.
            ChangeWaybillExamineActivity.start(getActivity(), rsp.recordId, rsp.orderId, 1000);
        } else if (viewId == R.id.btn_repulse) {
            ChangeWaybillExamineActivity.start(getActivity(), rsp.recordId, rsp.orderId, 1000);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and RESULT_OK must match; a cancelled examine screen or another
        // request code leaves the list as it is.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            // Reloads so a record handled on the examine screen shows its new state.
            swipeRefreshMoreLayout.onAutoRefresh();
        }
    }

    /**
     * 查看原因Dialog
     */
    private void showReasonDialog(RspQueryCarrierChangeList rsp) {
        DialogBuilder dialogBuilder = new DialogBuilder();
        dialogBuilder.setTitle("查看原因");
        dialogBuilder.setCancelable(false);
        dialogBuilder.setHideCancel(true);
        dialogBuilder.setOKTextColor("关闭", R.color.text_blue);
        // The message joins rejectTypeName and reason with a colon; for example, "A" and "B" give
        // "A:B", and a null field shows as "null".
        dialogBuilder.setMessage(rsp.rejectTypeName + ":" + rsp.reason);
        dialogBuilder.setOkListener(new DialogBuilder.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogBuilder.DialogInterface dialog, int which) {
                // Closing posts no event; the dialog cannot be cancelled and has no cancel button,
                // so this button is the only way to close it.
                dialog.dismiss();
            }
        });
        showDialog(dialogBuilder);

    }

    /**
     * 查询变更列表成功
     *
     * @param page 列表
     */
    @LiveDataMatch
    public void queryOtherCarrierChangeListSuccess(PageList<RspQueryCarrierChangeList> page) {
        // Pages from queryOtherCarrierChangeList land here and are passed to the layout for
        // display.
        swipeRefreshMoreLayout.onRefreshCompale(page);

    }
}
