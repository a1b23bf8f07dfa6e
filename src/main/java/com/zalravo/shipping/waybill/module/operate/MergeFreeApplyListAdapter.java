/*
 * Lists payment apply items with multi-select. setSelect toggles an item in or out of a selection
 * list and redraws every row. convert shows a filled or empty check mark depending on whether the
 * item is in that list.
 */
package com.zalravo.shipping.waybill.module.operate;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalravo.shipping.waybill.R;
import com.zalravo.shipping.waybill.module.operate.model.EPayMoneyApplyListItem;

import java.util.ArrayList;
import java.util.List;

public class MergeFreeApplyListAdapter extends BaseQuickAdapter<EPayMoneyApplyListItem, BaseViewHolder> {

    int mPosition = -1;

    /**
     * Membership uses the item's equals, and the list is never cleared when new data is set.
     */
    private List<EPayMoneyApplyListItem> mSelectedItems = new ArrayList<>();

    public MergeFreeApplyListAdapter() {
        super(R.layout.merge_free_apply_selectlist_item);
        
    }

    @Override
    protected void convert(BaseViewHolder helper, EPayMoneyApplyListItem item) {
        helper.setText(R.id.tv_name, item.getPayNodeTypeName());

        if (mSelectedItems.contains(item)) {
            helper.setImageResource(R.id.iv_select, R.drawable.check_circle_filled);
        } else {
            helper.setImageResource(R.id.iv_select, R.drawable.popu_unselect);
        }
    }

    public void setSelect(EPayMoneyApplyListItem item) {
        if(mSelectedItems.contains(item)){
            // Toggles the item: selecting A, then B, then A again leaves only B selected.
            mSelectedItems.remove(item);
        }else {
            mSelectedItems.add(item);
        }
        // Redraws every row, since the changed item's position is not tracked.
        notifyDataSetChanged();
    }

    public List<EPayMoneyApplyListItem> getSelect(){
        // Returns the live list, so changes made by the caller alter the adapter's selection.
        return mSelectedItems;
    }
}
