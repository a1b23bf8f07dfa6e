/*
 * Shows an order message's title, order number and content, and on tap routes by template id.
 * Templates "125" to "129" switch the main menu, "638" opens the common waybill detail, and any
 * other id asks the view model for the order state. onSuccess, marked @LiveDataMatch, takes a
 * RspMessageOrderInfoDetail and opens either the push-detail or the common-detail waybill screen
 * according to its deist value. Both the tap and the result handler do nothing unless the order
 * plugin server exists.
 */
package com.zalravo.shipping.user.message.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.billy.cc.core.component.CC;
import com.calvidor.lib.mvvm.annotation.LiveDataMatch;
import com.calvidor.lib.ui.AbstractLifecycleFragment;
import com.zalravo.comm.pluginserver.AMainServer;
import com.zalravo.comm.pluginserver.AOrderServer;
import com.zalravo.comm.utils.json.JsonUtil;
import com.zalravo.shipping.R;
import com.zalravo.shipping.user.message.model.UserMessageDetailOrderInfoModel;
import com.zalravo.shipping.user.message.model.rsp.RspMessageOrderInfoDetail;
import com.zalravo.shipping.user.message.model.rsp.RspTipsDetail;

public class MessageDetailOrderInfoFragment extends AbstractLifecycleFragment<UserMessageDetailOrderInfoModel> implements View.OnClickListener{

    private TextView mTvTitle;
    private TextView mTvOrder;
    private TextView mTvMessage;
    private TextView mTvOption;
    /**
     * The parsed message; onSuccess reads it as this.detail because its parameter shadows the
     * name.
     */
    private RspTipsDetail detail;

    @Override
    public int getLayout() {
        return R.layout.user_message_detail_order_info_fragment;
    }

    @Override
    public void initData(View root) {
        mTvTitle = root.findViewById(R.id.tv_title);
        mTvOrder = root.findViewById(R.id.tv_order);
        mTvMessage = root.findViewById(R.id.tv_message);
        mTvOption = root.findViewById(R.id.tv_option);
        mTvOption.setOnClickListener(this);
        // Parsing happens once here; an empty "data" leaves detail null, and the click guard then
        // ignores taps.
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
        // Without the order plugin server or a message a tap does nothing.
        if (AOrderServer.getPluginServer() == null || detail == null) {
            return;
        }
        if (TextUtils.equals("125", detail.getInformTemplateId())
                || TextUtils.equals("126", detail.getInformTemplateId())
                || TextUtils.equals("127", detail.getInformTemplateId())
                || TextUtils.equals("128", detail.getInformTemplateId())
                || TextUtils.equals("129", detail.getInformTemplateId())) {
            AMainServer server = AMainServer.getPluginServer();
            if (server != null) {
                server.changeMenu(getContext(), 2);
            }
        } else if (TextUtils.equals("638", detail.getInformTemplateId())) {
            CC.obtainBuilder("ComponentWaybill")
                    .setContext(getContext())
                    .setActionName("openWaybillDetailCommActivity")
                    .addParam("orderId", detail.getBusinessId())
                    .build()
                    .call();
        } else {
            // This branch does not navigate; it only starts the order-state query, and navigation
            // waits for onSuccess.
            getViewModel().queryOrderState(detail.getBusinessId());
        }
    }

    @LiveDataMatch
    public void onSuccess(RspMessageOrderInfoDetail detail) {
        if (detail == null) {
            return;
        }
        // The plugin server is checked again because the result may arrive some time after the
        // tap.
        if (AOrderServer.getPluginServer() == null) {
            return;
        }
        String deist = detail.getDeist();
        // Only a deist of exactly "0" opens the push detail, with hugeFlag "1" when the business
        // id starts with "80"; null or any other value opens the common detail.
        if (TextUtils.equals("0", deist)) {
            boolean isHuge = this.detail.getBusinessId().startsWith("80");
            CC.obtainBuilder("ComponentWaybill")
                    .setContext(getContext())
                    .setActionName("openWaybillDetailPushActivity")
                    .addParam("orderId", this.detail.getBusinessId())
                    .addParam("hugeFlag", isHuge ? "1" : "0")
                    .build()
                    .call();
        } else {
            CC.obtainBuilder("ComponentWaybill")
                    .setContext(getContext())
                    .setActionName("openWaybillDetailCommActivity")
                    .addParam("orderId", this.detail.getBusinessId())
                    .build()
                    .call();


        }
    }
}
