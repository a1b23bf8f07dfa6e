/*
 * Binds a list of change properties to rows, some with editable values and the rest read-only. The
 * constructor makes a field-by-field copy of every item into requsetPropertyList. Each editable
 * row reads its starting text from that copy and writes typed text back into it, so the data items
 * keep their loaded values. Each EditText keeps its current TextWatcher in its tag, so a recycled
 * row can detach the watcher left by the row it showed before.
 */
package com.zalravo.shipping.waybill.module.changeWayBill.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalravo.shipping.waybill.R;
import com.zalravo.shipping.waybill.module.changeWayBill.model.rsp.RspQueryCarrierChangeInfoChangeInfo;

import java.util.ArrayList;
import java.util.List;

public class InitiateChangeAadpter extends BaseQuickAdapter<RspQueryCarrierChangeInfoChangeInfo, BaseViewHolder> {
    private Context mContext;
    /**
     * Runs parallel to the adapter data, with one copied entry per item at the same index. It
     * holds the edited item1Name values.
     */
    public List<RspQueryCarrierChangeInfoChangeInfo> requsetPropertyList;

    public InitiateChangeAadpter(List<RspQueryCarrierChangeInfoChangeInfo> data, Context context) {
        super(R.layout.initiate_change_adapter, data);
        this.mContext = context;
        requsetPropertyList = new ArrayList<>();
        // An empty data list gives an empty copy. The copies are new objects, so edits made to
        // them do not change the items in data.
        for (int i = 0; i < data.size(); i++) {
            RspQueryCarrierChangeInfoChangeInfo queryCarrierChangeInfoChangeInfo = new RspQueryCarrierChangeInfoChangeInfo();
            queryCarrierChangeInfoChangeInfo.properName = data.get(i).properName;
            queryCarrierChangeInfoChangeInfo.type = data.get(i).type;
            queryCarrierChangeInfoChangeInfo.requiredFlag = data.get(i).requiredFlag;
            queryCarrierChangeInfoChangeInfo.inputType = data.get(i).inputType;
            queryCarrierChangeInfoChangeInfo.inputLength = data.get(i).inputLength;
            queryCarrierChangeInfoChangeInfo.changeType = data.get(i).changeType;
            queryCarrierChangeInfoChangeInfo.item1Name = data.get(i).item1Name;
            queryCarrierChangeInfoChangeInfo.item1Id = data.get(i).item1Id;
            queryCarrierChangeInfoChangeInfo.item2Name = data.get(i).item2Name;
            queryCarrierChangeInfoChangeInfo.item2Id = data.get(i).item2Id;
            queryCarrierChangeInfoChangeInfo.item3Name = data.get(i).item3Name;
            queryCarrierChangeInfoChangeInfo.item3Id = data.get(i).item3Id;
            queryCarrierChangeInfoChangeInfo.itemAdditionalId = data.get(i).itemAdditionalId;
            requsetPropertyList.add(queryCarrierChangeInfoChangeInfo);
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, RspQueryCarrierChangeInfoChangeInfo queryCarrierChangeInfoChangeInfo) {
        EditText et_value = holder.getView(R.id.et_value);
        // A recycled view still carries the watcher from its previous row. If it were not removed,
        // typing would also write into that older position and watchers would pile up.
        if (et_value.getTag() instanceof TextWatcher) {
            et_value.removeTextChangedListener((TextWatcher) et_value.getTag());
        }
        // The six shipper and consignee name, phone and address properties show the edit field,
        // filled from the copy. Every other property shows only the read-only text view with the
        // server's item1Name. In this library's setGone, true means visible.
        if (TextUtils.equals(queryCarrierChangeInfoChangeInfo.properName, "发货人姓名") || TextUtils.equals(queryCarrierChangeInfoChangeInfo.properName, "发货人联系电话") || TextUtils.equals(queryCarrierChangeInfoChangeInfo.properName, "装货地址")
                || TextUtils.equals(queryCarrierChangeInfoChangeInfo.properName, "收货人姓名") || TextUtils.equals(queryCarrierChangeInfoChangeInfo.properName, "收货人联系电话") || TextUtils.equals(queryCarrierChangeInfoChangeInfo.properName, "卸货地址")) {
            holder.setGone(R.id.et_value, true);
            holder.setGone(R.id.tv_value, false);
            // The text is set before the new watcher is attached, so filling the field here does
            // not write back into the copy.
            holder.setText(R.id.et_value, requsetPropertyList.get(holder.getLayoutPosition()).item1Name);
        } else {
            holder.setGone(R.id.et_value, false);
            holder.setGone(R.id.tv_value, true);
            holder.setText(R.id.tv_value, queryCarrierChangeInfoChangeInfo.item1Name);
        }
        holder.setText(R.id.tv_name, queryCarrierChangeInfoChangeInfo.properName);
        holder.addOnClickListener(R.id.cl_item);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The position is looked up when the text changes, not at bind time, so the value
                // goes to the row the view shows now.
                requsetPropertyList.get(holder.getAdapterPosition()).item1Name = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        et_value.addTextChangedListener(watcher);
        et_value.setTag(watcher);
    }
}
