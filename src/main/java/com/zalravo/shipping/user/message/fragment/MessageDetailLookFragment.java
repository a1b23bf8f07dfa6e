/*
 * Shows a message title and content, and decides from the template id or business id whether an
 * option button appears and what it says. onClick repeats similar checks to choose a target: a
 * profile screen, a web page, ship screens, the waybill company picker, a main-menu switch or the
 * certificate screen. For the menu switch, a delayed Runnable later posts a waybill-list change
 * event. onDestroy removes that Runnable if it is still pending.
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
import com.calvidor.lib.event.RxBusEventManager;
import com.calvidor.lib.utils.UtilLog;
import com.zalravo.certificate.perfect.DriverPerfectActivity;
import com.zalravo.certificate.ship.ShipCertificationSubmitActivity;
import com.zalravo.certificate.shipmanage.ShipManagementActivity;
import com.zalravo.comm.config.HttpURLConfig;
import com.zalravo.comm.event.EventWaybillChangeList;
import com.zalravo.comm.pluginserver.AMainServer;
import com.zalravo.comm.utils.json.JsonUtil;
import com.zalravo.comm.x5.X5WebActivity;
import com.zalravo.plugin.wisdom.home.WisdomPolishingActivity;
import com.zalravo.shipping.R;
import com.zalravo.shipping.overdue.CyrExpiredCertificateManagementActivity;
import com.zalravo.shipping.user.message.model.rsp.RspTipsDetail;

public class MessageDetailLookFragment extends Fragment implements View.OnClickListener {
    private TextView mTvTitle;
    private TextView mTvMessage;
    private TextView mTvOption;
    private RspTipsDetail detail;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.user_message_detail_look_fragment, container, false);
        initView(root);
        return root;
    }

    private void initView(View root) {
        mTvTitle = root.findViewById(R.id.tv_title);
        mTvMessage = root.findViewById(R.id.tv_message);
        mTvOption = root.findViewById(R.id.tv_option);
        mTvOption.setOnClickListener(this);
        String data = getArguments().getString("data");
        if (!TextUtils.isEmpty(data)) {
            detail = JsonUtil.toJsonObject(data, RspTipsDetail.class);
            mTvTitle.setText(detail.getInformAppTitle());
            mTvMessage.setText(detail.getInformAppContent());
            // Labels and visibility come from three groups: "去处理" for the first two groups and
            // "去查看" for the third. Any other message hides the button.
            if (TextUtils.equals(detail.getInformTemplateId(), "309") || TextUtils.equals("SLEF_100001", detail.getBusinessId())) {
                mTvOption.setText("去处理");
                mTvOption.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals(detail.getInformTemplateId(), "274")
                    || TextUtils.equals("SLEF_900001", detail.getBusinessId())
                    || TextUtils.equals(detail.getInformTemplateId(), "498")
                    || TextUtils.equals(detail.getInformTemplateId(), "499")
                    || TextUtils.equals(detail.getInformTemplateId(), "500")
                    || TextUtils.equals(detail.getInformTemplateId(), "501")
                    || TextUtils.equals(detail.getInformTemplateId(), "879")
                    || TextUtils.equals(detail.getInformTemplateId(), "880")) {
                mTvOption.setText("去处理");
                mTvOption.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals(detail.getInformTemplateId(), "556")
                    || TextUtils.equals(detail.getInformTemplateId(), "633")
                    || TextUtils.equals(detail.getInformTemplateId(), "378")) {
                mTvOption.setText("去查看");
                mTvOption.setVisibility(View.VISIBLE);
            } else {

                // Because the button is hidden here, onClick normally runs only for the ids listed
                // above.
                mTvOption.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void onClick(View v) {
        // The branches are tested in order, and the "H5-" prefix check comes before the template
        // checks. For example, template "500" with business id "H5-abc" opens a web page with
        // "abc" and not the ship management screen.
        if (TextUtils.equals(detail.getInformTemplateId(), "309") || TextUtils.equals("SLEF_100001", detail.getBusinessId())) {
            DriverPerfectActivity.start(getContext(), "", "PIC_TYPE_ID_CARD");

        } else if (TextUtils.equals(detail.getInformTemplateId(), "274") || TextUtils.equals("SLEF_900001", detail.getBusinessId())) {
            WisdomPolishingActivity.startContentUI(getActivity());

        } else if (!TextUtils.isEmpty(detail.getBusinessId()) && detail.getBusinessId().startsWith("H5-")) {
            // Strips the prefix and passes the rest as the page address: "H5-abc" becomes "abc".
            String cmsDriverUrl = detail.getBusinessId().substring("H5-".length());
            X5WebActivity.startContentUI(getActivity(), cmsDriverUrl);

        } else if (TextUtils.equals(detail.getInformTemplateId(), "500")
                || TextUtils.equals(detail.getInformTemplateId(), "501")) {
            ShipManagementActivity.start(getActivity(), "3");

        } else if (TextUtils.equals(detail.getInformTemplateId(), "498")
                || TextUtils.equals(detail.getInformTemplateId(), "499")) {
            ShipCertificationSubmitActivity.start(getActivity());

        } else if (TextUtils.equals(detail.getInformTemplateId(), "556")) {
            CC.obtainBuilder("ComponentWaybill")
                    .setContext(getContext())
                    .setActionName("openWaybillPickCompanyActivity")
                    .addParam("orderId", detail.getBusinessId())
                    .addParam("hugeFlag", "0")
                    .addParam("isAssign", true)
                    .build()
                    .call();

        } else if (TextUtils.equals(detail.getInformTemplateId(), "633")) {
            // The menu switch only happens when the main plugin server exists; without it, the tap
            // does nothing.
            AMainServer server = AMainServer.getPluginServer();
            if (server != null) {
                server.changeMenu(getContext(), 2);
                // The event is posted 300 ms after the menu change through the button's queue, so
                // onDestroy can cancel it through the same view.
                mTvOption.postDelayed(runnable, 300);
            }

        } else if (TextUtils.equals(detail.getInformTemplateId(), "879")
                || TextUtils.equals(detail.getInformTemplateId(), "880")) {
            CyrExpiredCertificateManagementActivity.jumpPage(getActivity());

        } else if (TextUtils.equals(detail.getInformTemplateId(), "378")) {
            // The current time is appended as "_t", so each tap requests a different URL for the
            // same page.
            String url = HttpURLConfig.getUrl("/form_h5/h5_addUnions/index.html?_t=" + System.currentTimeMillis() + "#/unionIntro");
            X5WebActivity.startContentUI(getActivity(), url);
        }
    }

    /**
     * Any exception while posting is logged and swallowed, so a failure in the delayed call does
     * not reach the main thread's looper.
     */
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                EventWaybillChangeList eventList = new EventWaybillChangeList();
                eventList.setType(2);
                RxBusEventManager.postEvent(eventList);
            } catch (Exception e) {
                UtilLog.d("Exception:", e.getMessage());
            }
        }
    };
    @Override
    public void onDestroy() {
        if (mTvOption != null) {
            // Removes a delayed event that has not run yet, so it does not fire after the fragment
            // is gone.
            mTvOption.removeCallbacks(runnable);
        }
        super.onDestroy();
    }
}
