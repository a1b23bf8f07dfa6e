/*
 * Shows a ship audit failure message from a JSON argument and offers a button to resubmit ship
 * information. onCreateView inflates the shared message-detail layout and hands it to initView.
 * initView parses the "data" argument into an RspTipsDetail, fills the title and content, and
 * wires the option button to one of two ship screens chosen by the template id.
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

import com.zalravo.certificate.shipmanage.ShipDetailsActivity;
import com.zalravo.certificate.shipmanage.ShipVertifyNopassActivity;
import com.zalravo.comm.utils.json.JsonUtil;
import com.zalravo.shipping.R;
import com.zalravo.shipping.user.message.model.MessageType;
import com.zalravo.shipping.user.message.model.rsp.RspTipsDetail;

public class MessageShipAuditFailFragment extends Fragment {

    private TextView tvTitle;
    private TextView tvMessage;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View root = inflater.inflate(R.layout.user_message_detail_look_fragment, container, false);
        initView(root);
        return root;
    }

    private void initView(View root) {
        tvTitle = root.findViewById(R.id.tv_title);
        tvMessage = root.findViewById(R.id.tv_message);
        TextView tvOption = root.findViewById(R.id.tv_option);
        // Made visible before the argument is checked, so the button shows even when no data
        // arrives; in that case it has no click listener.
        tvOption.setVisibility(View.VISIBLE);
        tvOption.setText("重新提交船舶信息");


        // An empty or missing "data" string skips both the text filling and the click wiring.
        String json = getArguments().getString("data");
        if (!TextUtils.isEmpty(json)) {

            // Parsed once here; the listener below captures this detail, so every tap uses the
            // values from view creation.
            RspTipsDetail detail = JsonUtil.toJsonObject(json, RspTipsDetail.class);
            tvTitle.setText(detail.getInformAppTitle());
            tvMessage.setText(detail.getInformAppContent());

            tvOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // MessageType.MESSAGE_VEHICLE_AUDIT_FAILED ("347") opens the not-passed
                    // screen. Any other id opens ship details with fixed "0"
                    // and empty arguments.
                    if(TextUtils.equals(MessageType.MESSAGE_VEHICLE_AUDIT_FAILED, detail.getInformTemplateId())) {
                        ShipVertifyNopassActivity.start(getActivity(), detail.getBusinessId());
                    }else {
                        ShipDetailsActivity.start(getActivity(), detail.getBusinessId(), "0", "0", "", "", "", "");
                    }
                }
            });
        }
    }
}
