/*
 * Fills one quick-adapter row per freeze or release record, copying text fields from the record
 * and choosing the amount label and its colour from the operation type.
 */
package com.zalravo.plugin.wisdom.earnest.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalravo.plugin.wisdom.R;
import com.zalravo.plugin.wisdom.earnest.modle.resp.RspQueryFreezeAndUnfreezeList;

public class WisdomEarnesrForzenAdapter extends BaseQuickAdapter<RspQueryFreezeAndUnfreezeList, BaseViewHolder> {
    public WisdomEarnesrForzenAdapter(){
        super(R.layout.earnesr_forzen_item_adapter);
    }
    @Override
    protected void convert(BaseViewHolder helper, RspQueryFreezeAndUnfreezeList item) {
        // The amount stays empty unless the operation type equals the freeze label or the release
        // label. For example, a freeze of 100 shows the freeze label, +100 and the yuan suffix; a
        // release uses a minus sign.
        String money = "";
        if (TextUtils.equals("冻结",item.getOperateType())){
            money = "冻结+" + item.getEarnestMoney() + "元";
        }else if (TextUtils.equals("释放",item.getOperateType())){
            money = "释放-" + item.getEarnestMoney() + "元";
        }

        helper.setText(R.id.tv_monty, money)
                .setText(R.id.tv_earnest_no, item.getEarnestNo())
                .setText(R.id.tv_tradeSerial_number, item.getTradeSerialNumber())
                .setText(R.id.tv_time, item.getCreateTime())
                .setText(R.id.tv_status, item.getOperateType())
                .setText(R.id.tv_order_id, item.getOrderId())
                .setText(R.id.tv_car, item.getPlateNumber())
                .setText(R.id.tv_car_key, TextUtils.equals("汽运",item.getOrderType()) ? "车牌号:": TextUtils.equals("水运",item.getOrderType()) ? "船名:" : "")
                .setText(R.id.tv_person,item.getCustomerName());
        // Freeze amounts are drawn in #FF602E, releases in #05AA46, and any other type in black.
        helper.setTextColor(R.id.tv_monty,Color.parseColor(TextUtils.equals("冻结",item.getOperateType()) ? "#FF602E" : TextUtils.equals("释放",item.getOperateType()) ? "#05AA46" :"#000000"));
    }
}
