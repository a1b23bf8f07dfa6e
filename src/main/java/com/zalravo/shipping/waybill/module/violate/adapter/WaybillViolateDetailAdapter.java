/*
 * Binds each ViolateDetailItem row to the violate_item layout and shows the item's content text in
 * its tv_content view. BaseQuickAdapter creates and recycles the holders, so convert only has to
 * fill in that one view.
 */
package com.zalravo.shipping.waybill.module.violate.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalravo.shipping.waybill.R;
import com.zalravo.shipping.waybill.module.violate.ViolateDetailItem;

public class WaybillViolateDetailAdapter extends BaseQuickAdapter<ViolateDetailItem, BaseViewHolder> {

    public WaybillViolateDetailAdapter() {
        super(R.layout.violate_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ViolateDetailItem item) {
        helper.setText(R.id.tv_content, item.getContent());
    }
}
