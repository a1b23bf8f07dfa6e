/*
 * Shows a view-only list of change records fetched with sourceFlag 3. The layout's load callback
 * builds a paged request, picks the big-carrier or the ordinary endpoint from the login user type,
 * and sends it through ChangeWayBillModel; the page comes back in queryCarrierChangeListSuccess.
 * Rows offer only a reason button, which opens a dialog with a close button. Unlike the pending
 * list, which sends sourceFlag 1, there is no row tap handler and no confirm or send-back action.
 */
package com.zalravo.shipping.waybill.module.changeWayBill.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calvidor.lib.mvvm.annotation.LiveDataMatch;
import com.calvidor.lib.ui.AbstractLifecycleFragment;
import com.calvidor.lib.ui.dialog.DialogBuilder;
import com.zalravo.comm.CommServer;
import com.zalravo.comm.http.entity.PageList;
import com.zalravo.comm.widget.pulltorefresh.CommEmptyView;
import com.zalravo.comm.widget.pulltorefresh.OnLoadingListener2;
import com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout;
import com.zalravo.shipping.waybill.R;
import com.zalravo.shipping.waybill.module.changeWayBill.adapter.ChangeWaybillMyAdapter;
import com.zalravo.shipping.waybill.module.changeWayBill.model.ChangeWayBillModel;
import com.zalravo.shipping.waybill.module.changeWayBill.model.req.ReqQueryCarrierChangeList;
import com.zalravo.shipping.waybill.module.changeWayBill.model.rsp.RspQueryCarrierChangeList;

/**
 * 变更运单列表页面
 **/
public class ChangeWaybillMyFragment extends AbstractLifecycleFragment<ChangeWayBillModel> implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Assigned in initData and then used by queryCarrierChangeListSuccess to show each page.
     */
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
                ReqQueryCarrierChangeList reqQueryCarrierChangeList = new ReqQueryCarrierChangeList();
                reqQueryCarrierChangeList.nowPage = nowPage;
                // sourceFlag 3 selects this list's records from the same endpoints the pending
                // list queries with 1.
                reqQueryCarrierChangeList.sourceFlag = 3;
                // User types "16" and "5" go to the big-carrier endpoint; all others, null
                // included, use the ordinary carrier endpoint.
                boolean isBigTruck = "16".equals(CommServer.getUserServer().getLogin().getUserType())
                        || "5".equals(CommServer.getUserServer().getLogin().getUserType());
                if (isBigTruck) {
                    reqQueryCarrierChangeList.setPath("/ship-app/ship/bigCarrier/change/manage/queryBigCarrierChangeList");
                }else{
                    reqQueryCarrierChangeList.setPath("/ship-app/ship/change/manage/queryCarrierChangeList");
                }
                getViewModel(ChangeWayBillModel.class).queryCarrierChangeList(reqQueryCarrierChangeList);
            }
        });

        // Only child-button taps are wired; a tap on the rest of a row does nothing here.
        swipeRefreshMoreLayout.addOnItemChildClickListener(this);
        // Loads the first page right after setup.
        swipeRefreshMoreLayout.onAutoRefresh();

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is read before the button is checked, and it is used only when the tapped view
        // is btn_reason.
        RspQueryCarrierChangeList rspQueryCarrierChangeList = (RspQueryCarrierChangeList) adapter.getItem(position);
        if (view.getId() == R.id.btn_reason) {
            showReasonDialog(rspQueryCarrierChangeList);
        }
    }


    /**
     * 查看原因Dialog
     */
    private void showReasonDialog(RspQueryCarrierChangeList rspQueryCarrierChangeList) {
        DialogBuilder dialogBuilder = new DialogBuilder();
        dialogBuilder.setTitle("查看原因");
        dialogBuilder.setCancelable(false);
        dialogBuilder.setHideCancel(true);
        dialogBuilder.setOKTextColor("关闭",R.color.text_blue);
        // The message joins rejectTypeName and reason with a colon; a null field appears as
        // "null".
        dialogBuilder.setMessage(rspQueryCarrierChangeList.rejectTypeName+":"+rspQueryCarrierChangeList.reason);
        dialogBuilder.setOkListener(new DialogBuilder.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogBuilder.DialogInterface dialog, int which) {
               // Unlike the pending list's reason dialog, closing this one posts no event.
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
    public void queryCarrierChangeListSuccess(PageList<RspQueryCarrierChangeList> page) {
        // Each page from queryCarrierChangeList is handed to the layout for display.
        swipeRefreshMoreLayout.onRefreshCompale(page);

    }

}
