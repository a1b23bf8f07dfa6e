/*
 * Lists fee apply nodes, each row holding a nested list of its payment batches. A single selection
 * is shared across both levels in `select`, which holds either a parent item or a child
 * PayNodesItem. Choosing an enabled parent through setSelect, or tapping an enabled child,
 * replaces `select` and redraws the whole outer list. Each bind then builds new child adapters
 * that are given the new selection, which clears the old check mark.
 */
package com.zalravo.shipping.waybill.module.operate;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalravo.comm.CommServer;
import com.zalravo.shipping.waybill.R;
import com.zalravo.shipping.waybill.module.operate.model.EFreeApplyListItem;
import com.zalravo.shipping.waybill.module.operate.model.PayNodesItem;

public class WaybillFreeApplyListAdapter extends BaseQuickAdapter<EFreeApplyListItem, BaseViewHolder> {

    /**
     * Typed Object because it may hold either level of item; it is compared by reference, not
     * equals.
     */
    public Object select;

    WaybillFreeApplyListChildAdapter mAdapter;
    RecyclerView recycler_view;
    /**
     * Computed once when the adapter is created, from the logged-in user type being "16" or "5";
     * it controls the nested list's visibility in every row.
     */
    Boolean company = TextUtils.equals("16", CommServer.getUserServer().getLogin().getUserType()) ||
            TextUtils.equals("5", CommServer.getUserServer().getLogin().getUserType());
    public WaybillFreeApplyListAdapter() {
        super(R.layout.waybill_free_apply_selectlist_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, EFreeApplyListItem item) {
        helper.setText(R.id.tv_name, item.getPayNodeTypeName())
                .setText(R.id.tv_status, item.getPayApplyState())
                .setGone(R.id.tv_add, item.isPayNodeFlag())//1：可以继续新增
                .setGone(R.id.recycler_view, !company)
                .setText(R.id.tv_pay_no, "费用批次号：" + item.getPayNo())
                .setGone(R.id.tv_pay_no, !TextUtils.isEmpty(item.getPayNo()))
                .setGone(R.id.tv_tips, TextUtils.equals("尾款", item.getPayNodeTypeName()));
        // Reference comparison, so an equal but different instance is not shown as selected; null
        // means no row is checked.
        if(select != null && item == select){
            helper.setImageResource(R.id.iv_select, R.drawable.check_circle_filled_v2);
        }else {
            helper.setImageResource(R.id.iv_select, R.drawable.popu_unselect);
        }
        // Disabled items are greyed out but still drawn, and the selection logic ignores them.
        if (item.isEnable()) {
            helper.setTextColor(R.id.tv_name, Color.BLACK)
                    .setTextColor(R.id.tv_status, Color.parseColor("#1EB667"));
        } else {
            helper.setTextColor(R.id.tv_name, Color.parseColor("#999999"))
                    .setTextColor(R.id.tv_status, Color.parseColor("#999999"));
        }

        //处理列表
        recycler_view = helper.getView(R.id.recycler_view);
        // A new child adapter is built on each bind from the current selection; this field keeps
        // only the one from the last bound row.
        mAdapter = new WaybillFreeApplyListChildAdapter(select);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps on disabled children change nothing.
                if(((PayNodesItem)adapter.getData().get(position)).isEnable()){
                    select = adapter.getData().get(position);
                    // Refreshing the outer adapter rebinds every row, so each child list is
                    // rebuilt with the new selection.
                    notifyDataSetChanged();
                }
            }
        });
        recycler_view.setAdapter(mAdapter);
        mAdapter.setNewData(item.getPayNos());
        recycler_view.setLayoutManager(new LinearLayoutManager(mContext));
    }

    public void setSelect(EFreeApplyListItem item) {
        // A disabled item leaves the selection unchanged, but the list is still refreshed.
        if(item.isEnable()){
            select = item;
        }
        notifyDataSetChanged();
    }
}
