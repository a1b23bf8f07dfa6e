/*
 * Shows a message detail with its title, its business id as the order number and its content.
 * Tapping the option button opens the waybill push-detail screen for that id through the
 * "ComponentWaybill" component. The message arrives as a JSON string under the "data" argument and
 * is parsed once in initView.
 */
package com.zalravo.shipping.user.message.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.billy.cc.core.component.CC;
import com.zalravo.comm.utils.json.JsonUtil;
import com.zalravo.shipping.R;
import com.zalravo.shipping.user.message.model.rsp.RspTipsDetail;

public class MessageDetailCargoInfoFragment extends Fragment implements View.OnClickListener{
    private TextView mTvTitle;
    private TextView mTvOrder;
    private TextView mTvMessage;
    private TextView mTvOption;
    /**
     * Stays null when the "data" argument is empty; onClick checks for that.
     */
    private RspTipsDetail detail;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.user_message_detail_order_violate_fragment, container, false);
        initView(root);
        return root;
    }

    private void initView(View root) {
        mTvTitle = root.findViewById(R.id.tv_title);
        mTvOrder = root.findViewById(R.id.tv_order);
        mTvMessage = root.findViewById(R.id.tv_message);
        mTvOption = root.findViewById(R.id.tv_option);
        mTvOption.setOnClickListener(this);
        // The fragment must be created with an arguments bundle; if "data" is null or empty, the
        // views keep their layout text and detail stays null, so clicks do nothing.
        String data = getArguments().getString("data");
        if (!TextUtils.isEmpty(data)) {
            detail = JsonUtil.toJsonObject(data, RspTipsDetail.class);
            mTvTitle.setText(detail.getInformAppTitle());
            mTvOrder.setText("单号：" + detail.getBusinessId());
            mTvMessage.setText(detail.getInformAppContent());
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_option && detail != null) {
            // Only the hugeFlag differs between the branches: a business id such as "80123" sends
            // "1", and one such as "12345" sends "0". A null business id would fail here.
            if (detail.getBusinessId().startsWith("80")) {
                CC.obtainBuilder("ComponentWaybill")
                        .setContext(getContext())
                        .setActionName("openWaybillDetailPushActivity")
                        .addParam("orderId", detail.getBusinessId())
                        .addParam("hugeFlag", "1")
                        .build()
                        .call();
            } else {
                CC.obtainBuilder("ComponentWaybill")
                        .setContext(getContext())
                        .setActionName("openWaybillDetailPushActivity")
                        .addParam("orderId", detail.getBusinessId())
                        .addParam("hugeFlag", "0")
                        .build()
                        .call();
            }
        }

    }
}
