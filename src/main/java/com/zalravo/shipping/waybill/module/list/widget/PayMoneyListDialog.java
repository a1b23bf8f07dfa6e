/*
 * Lists payment nodes from a page result in a RecyclerView and lets the user pick one. It then
 * reports the choice together with confirm or cancel. The adapter holds the current selection.
 * onCreate preselects the first node, and a row tap replaces the selection. Both buttons hand the
 * selection to ICallback, and neither closes the dialog.
 */
package com.zalravo.shipping.waybill.module.list.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalravo.comm.http.entity.PageList;
import com.zalravo.shipping.waybill.R;
import com.zalravo.shipping.waybill.module.list.adapter.WaybillPayNodesAdapter;
import com.zalravo.shipping.waybill.module.list.req.RespCarrierPayMoneyList;

/**
 * 付款节点列表
 */

public class PayMoneyListDialog extends AlertDialog implements View.OnClickListener {

    /**
     * Its root array must contain at least one node, because onCreate reads element 0 to preselect
     * it.
     */
    PageList<RespCarrierPayMoneyList> list;

    WaybillPayNodesAdapter mAdapter;
    RecyclerView recyclerView;
    ICallback callback;

    public PayMoneyListDialog(Context context, PageList<RespCarrierPayMoneyList> list, ICallback callback) {
        super(context, R.style.UserBossDialog);
        this.callback = callback;
        this.list = list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_waybill_pay_money_list_dialog);

        tvNo = findViewById(R.id.tv_no);
        tvNo.setOnClickListener(this);
        recyclerView = findViewById(R.id.rv_list);
        mAdapter = new WaybillPayNodesAdapter();
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The data is set before the preselection below, so the adapter already holds the row that
        // gets marked.
        mAdapter.setNewData(list.getRootArray());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap only changes which node is selected; nothing is reported until a button is
                // pressed.
                mAdapter.setSelectDate(mAdapter.getItem(position));
            }
        });
        // Starts with the first node selected, so confirming at once returns it rather than
        // nothing.
        mAdapter.setSelectDate(list.getRootArray().get(0));
        findViewById(R.id.tv_ok).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_ok) {
            // Cancel also passes the current node, so the receiver must check confirm rather than
            // treat a non-null node as acceptance.
            callback.onClick(this, mAdapter.getSelectNode(), true);
        } else if (v.getId() == R.id.tv_no) {
            callback.onClick(this, mAdapter.getSelectNode(), false);
        }
    }

    public interface ICallback{
        void onClick(DialogInterface dialog, RespCarrierPayMoneyList node, boolean confirm);
    }

    private TextView tvOk;
    private TextView tvNo;
}
