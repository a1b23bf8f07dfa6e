/*
 * Port picker started for a result. It receives a port list in the "data" extra and hands it to
 * `ChoosePortViewPath3`. When that view reports a chosen list through `onChooseEPort`, the
 * activity returns the list under the key "port" with `RESULT_OK` and closes.
 */
package com.zalravo.shipping.waybill.module.changeWayBill;

import android.content.Intent;
import android.os.Bundle;
import androidx.core.content.ContextCompat;

import com.jaeger.library.StatusBarUtil;
import com.calvidor.lib.ui.AbstractLifecycleActivity;
import com.zalravo.comm.ui.UtilStatus;
import com.zalravo.shipping.waybill.R;
import com.zalravo.shipping.waybill.module.changeWayBill.model.ChangeWayBillModel;
import com.zalravo.comm.ui.widget.bean.EPort;
import com.zalravo.shipping.waybill.module.changeWayBill.widget.ChoosePortViewPath3;

import java.io.Serializable;
import java.util.List;

public class SelectPortActivity extends AbstractLifecycleActivity<ChangeWayBillModel> {
    /**
     * `type` is used as the request code, so the caller's `onActivityResult` receives it back. The
     * list is cast to `Serializable` to fit in the intent, so the list object passed in must
     * implement it at runtime.
     */
    public static void srart(InitiateChangeActivity context, List<EPort> portList, int type) {
        Intent intent = new Intent(context, SelectPortActivity.class);
        intent.putExtra("data", (Serializable) portList);
        context.startActivityForResult(intent, type);
    }

    private ChoosePortViewPath3 choosePortViewPath3;
    private List<EPort> data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.waybill_activity_select_port);
        UtilStatus.initStatus(this, ContextCompat.getColor(this, R.color.comm_title_bg));
        StatusBarUtil.setLightMode(SelectPortActivity.this);
        initView();
        initData();
    }

    private void initView() {
        choosePortViewPath3 = findViewById(R.id.port_path_3);
    }

    private void initData() {
        // The key "data" matches the extra that `srart` puts into the intent.
        data = (List<EPort>) getIntent().getSerializableExtra("data");
        choosePortViewPath3.setData(data);
        choosePortViewPath3.setListener(new ChoosePortViewPath3.Listener() {
            @Override
            public void onChooseEPort(List<EPort> listStation) {
                Intent intent = new Intent();
                // The key "port" and `RESULT_OK` are what `InitiateChangeActivity` checks for. Any
                // other result code makes it ignore the result.
                intent.putExtra("port", (Serializable) listStation);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onChooseData(List<? extends List<EPort>> lists) {

            }
        });
    }

}
