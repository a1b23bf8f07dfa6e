/*
 * Shows one consignor payment request in a dialog and asks the user to approve or reject it. The
 * constructor only stores the request and the callback. onCreate builds the views and fills them
 * from the request, so the request must be set before the dialog is shown. Both buttons report
 * through the single ICallback, passing a boolean for approve or reject. A third control opens the
 * online service channel.
 */
package com.zalravo.shipping.waybill.module.list.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalravo.comm.pluginserver.AMainServer;
import com.zalravo.comm.utils.imageselector.ImageSelectView;
import com.zalravo.shipping.waybill.R;
import com.zalravo.shipping.waybill.module.changeWayBill.model.req.RspConsignorApplyToCaptain;

public class ConsignorApplyToCaptainHandleDialogV1 extends AlertDialog implements View.OnClickListener{

    public interface ICallback{
        /**
         * operatetype is true when tv_ok was tapped and false for tv_no; the dialog does not
         * dismiss itself, so the receiver gets the dialog reference to close it.
         */
        public void onClick(ConsignorApplyToCaptainHandleDialogV1 dialog, boolean operatetype);
    }

    TextView tv_node;
    TextView tv_payNo;
    TextView tv_actual_money;
    TextView tv_actual_money_title;
    TextView et_yuanin;
    ImageSelectView imageSelectView;
    /**
     * Read throughout onCreate, so it must be non-null by the time the dialog is shown.
     */
    RspConsignorApplyToCaptain captain;

    ICallback callback;

    public ConsignorApplyToCaptainHandleDialogV1(Context context, RspConsignorApplyToCaptain captain, ICallback callback) {
        super(context, R.style.UserBossDialog);
        this.captain = captain;
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.order_waybill_consignor_apply_to_dialog_v1);
        imageSelectView = findViewById(R.id.imageSelectView);
        et_yuanin = findViewById(R.id.et_yuanin);
        tv_node = findViewById(R.id.tv_node);
        tv_payNo = findViewById(R.id.tv_payNo);
        tv_actual_money_title = findViewById(R.id.tv_actual_money_title);
        tv_actual_money = findViewById(R.id.tv_actual_money);

        ((TextView)findViewById(R.id.tv_title)).setText("是否同意货主发起的"+captain.getPayNodeTypeTxt()+"?");

        tv_payNo.setText("批次号："+captain.getPayNo());
        // TextUtils.isEmpty treats null as empty, so the row is hidden when there is no batch
        // number, even though the text above it was already set.
        tv_payNo.setVisibility(TextUtils.isEmpty(captain.getPayNo()) ? View.GONE : View.VISIBLE);
        tv_node.setText(captain.getPayNodeTypeTxt());
        // The image picker is made read-only and only displays the images attached to the request.
        imageSelectView.setCanSelect(false);
        imageSelectView.setImgList(captain.imgList());

        ((TextView)findViewById(R.id.tv_start)).setText(captain.getDespatchWharf());
        ((TextView)findViewById(R.id.tv_end)).setText(captain.getDeliverWharf());
        ((TextView)findViewById(R.id.tv_vehicle_info)).setText(captain.getAllCargoName());
        tv_actual_money_title.setText("实际发起"+captain.getPayNodeTypeTxt()+"金额：");
        // The amount is shown exactly as the request supplies it, with no formatting.
        tv_actual_money.setText(captain.getNoTaxPayMoney());
        et_yuanin.setText(captain.getPayReason());

        findViewById(R.id.tv_no).setOnClickListener(this);
        findViewById(R.id.tv_ok).setOnClickListener(this);

        ((ImageView)findViewById(R.id.online_call)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When no plugin server is registered, the tap does nothing.
                AMainServer pluginServer = AMainServer.getPluginServer();
                if(pluginServer != null){
                    // Passes a fixed JSON parameter so the service session carries this dialog's
                    // context field.
                    pluginServer.openLineServerHaveParams(ConsignorApplyToCaptainHandleDialogV1.this.getContext(), "{\"customField24\":\"个体船东-尾款待处理\"}");
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Clicks from any other view fall through and are ignored.
        if(view.getId() == R.id.tv_ok){
            this.callback.onClick(this, true);
        }else if(view.getId() == R.id.tv_no){
            this.callback.onClick(this, false);
        }

    }
}
