/*
 * Shows a message title and content with an always-visible "去处理" button that opens the bill
 * management list through the "ComponentWaybill" component. It reuses the look fragment's layout
 * and keeps the parsed message only as a local, since the click needs no parameters.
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

public class MessageFreightReconciliationFragment extends Fragment {
        private TextView tvTitle;
        private TextView tvMessage;

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View root = inflater.inflate(R.layout.user_message_detail_look_fragment, container, false);
            initView(root);
            return root;
        }

        private void initView(View root) {
            tvTitle = root.findViewById(R.id.tv_title);
            tvMessage = root.findViewById(R.id.tv_message);
            TextView tvOption = root.findViewById(R.id.tv_option);
            // The button is shown before the data is checked, so with an empty "data" it stays
            // visible but has no listener and does nothing.
            tvOption.setVisibility(View.VISIBLE);
            tvOption.setText("去处理");
            String data = getArguments().getString("data");
            if (!TextUtils.isEmpty(data)) {
                // Only the title and content are used; the click below passes no field of the
                // message.
                RspTipsDetail detail = JsonUtil.toJsonObject(data, RspTipsDetail.class);
                tvTitle.setText(detail.getInformAppTitle());
                tvMessage.setText(detail.getInformAppContent());
                tvOption.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CC.obtainBuilder("ComponentWaybill")
                                .setContext(getContext())
                                .setActionName("openBillManagementListActivity")
                                .build()
                                .call();
                    }
                });
        }
    }
}
