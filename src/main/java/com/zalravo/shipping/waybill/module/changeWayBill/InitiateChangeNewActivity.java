/*
 * Lets a user apply to change the carrier of one order, either by ship alone or by shipowner plus
 * ship. Picks come back through onActivityResult from SelectChooseShipownerActivity (request 1011)
 * and WaybillPickChooseShipActivity (request 1010) and are held in selectShipowner and
 * selectShipping, which every mode switch clears. On submit, users of type "4" first go through
 * checkAmountControl unless the cached "model_self" value is "2". The check's success or error
 * callback then leads to commitChange, which builds a ReqCarrierChangeApply and sends it through
 * carrierChangeApply. The reply arrives in carrierChangeApplySuccess, which picks a dialog by
 * success or result code.
 */
package com.zalravo.shipping.waybill.module.changeWayBill;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.jaeger.library.StatusBarUtil;
import com.calvidor.lib.AppCacheManager;
import com.calvidor.lib.mvvm.annotation.LiveDataMatch;
import com.calvidor.lib.ui.AbstractLifecycleActivity;
import com.calvidor.lib.ui.dialog.DialogBuilder;
import com.zalravo.comm.CommServer;
import com.zalravo.comm.data.entity.ELogin;
import com.zalravo.comm.http.entity.ResultData;
import com.zalravo.comm.pluginserver.AMainServer;
import com.zalravo.comm.ui.UtilStatus;
import com.zalravo.comm.utils.json.JsonUtil;
import com.zalravo.comm.widget.AppToolber;
import com.zalravo.shipping.waybill.R;
import com.zalravo.shipping.waybill.bean.EShipping;
import com.zalravo.shipping.waybill.module.changeWayBill.model.ChangeWayBillModel;
import com.zalravo.shipping.waybill.module.changeWayBill.model.req.ReqCarrierChangeApply;
import com.zalravo.shipping.waybill.module.changeWayBill.model.req.ReqCheckAmountControl;
import com.zalravo.shipping.waybill.module.changeWayBill.model.rsp.RspQueryCarrierChangeInfoChangeInfo;
import com.zalravo.shipping.waybill.module.pick.WaybillPickChooseShipActivity;
import com.zalravo.shipping.waybill.module.pick.model.EShipowner;

import java.util.ArrayList;

public class InitiateChangeNewActivity extends AbstractLifecycleActivity<ChangeWayBillModel> {

    RadioGroup rb_select;
    View ly_person, ly_ship;
    TextView tv_select_person, tv_select_ship;
    String orderId;
    /**
     * Current picks. Both are reset on a mode change, and picking a new shipowner also drops the
     * ship.
     */
    EShipowner selectShipowner;
    EShipping selectShipping;
    /**
     * Read once when the activity object is created, and the submit check uses this copy, while
     * commitChange reads the login again each time it runs.
     */
    ELogin login = CommServer.getUserServer().getLogin();

    /**
     * The order id travels as the "orderId" extra, is read in onCreate and is passed on to both
     * pickers.
     */
    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, InitiateChangeNewActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_initiate_change_new);
        UtilStatus.initStatus(this, ContextCompat.getColor(this, R.color.comm_title_bg));
        StatusBarUtil.setLightMode(this);
        orderId = getIntent().getStringExtra("orderId");
        initView();
    }

    private void initView() {
        AppToolber toolber = findViewById(R.id.appToolber);
        // The toolbar's right action opens ChangeWaybillActivity without closing this screen.
        toolber.setRightOnClickListener(v -> ChangeWaybillActivity.start(this));
        ly_person = findViewById(R.id.ly_person);
        ly_ship = findViewById(R.id.ly_ship);
        rb_select = findViewById(R.id.rb_select);
        rb_select.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Ship mode hides the shipowner row, and shipowner mode shows both rows. In either
                // case both labels and both picks are cleared, so a pick made under one mode is
                // never carried into the other.
                if (checkedId == R.id.rb_ship) {
                    ly_person.setVisibility(View.GONE);
                    ly_ship.setVisibility(View.VISIBLE);
                } else if (checkedId == R.id.rb_person) {
                    ly_person.setVisibility(View.VISIBLE);
                    ly_ship.setVisibility(View.VISIBLE);
                }
                // tv_select_ship and tv_select_person are assigned further down in initView, which
                // works because this listener only runs on a later change of the checked button.
                tv_select_ship.setText("");
                tv_select_person.setText("");
                selectShipping = null;
                selectShipowner = null;
            }
        });
        tv_select_person = findViewById(R.id.tv_select_person);
        tv_select_person.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1011 routes the chosen shipowner back to onActivityResult.
                SelectChooseShipownerActivity.start(InitiateChangeNewActivity.this, 1011, orderId);
            }
        });
        tv_select_ship = findViewById(R.id.tv_select_ship);
        tv_select_ship.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the shipowner row is visible, a shipowner must be picked first because its
                // id is passed to the ship picker. In ship mode an empty string goes in its place.
                if (ly_person.getVisibility() == View.VISIBLE && selectShipowner == null) {
                    showToast("请先选择船东");
                    return;
                }
                // Request code 1010 routes the chosen ship back to onActivityResult, and the
                // trailing "2" is passed to the picker as is.
                WaybillPickChooseShipActivity.start(InitiateChangeNewActivity.this, 1010,
                        selectShipowner == null ? "" : selectShipowner.getShipOwnerId(), orderId, "2");
            }
        });
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only user type "4" runs the amount check. Every other type goes straight to
                // commitChange, which does its own validation.
                if (TextUtils.equals("4", login.getUserType())) {
                    if (rb_select.getCheckedRadioButtonId() == R.id.rb_person && selectShipowner == null) {
                        showToast("请选择船东");
                    } else if (selectShipping == null) {
                        showToast("请选择船舶");
                    } else {
                        // A cached "model_self" of "2" skips the amount check, and with the
                        // default "" the check runs.
                        if (TextUtils.equals("2", AppCacheManager.getCache("model_self", String.class, ""))) {
                            commitChange();
                        } else {
                            // Operation "3" carries the new ship name and id. The carrier id is
                            // the chosen shipowner's in shipowner mode, and the logged-in user's
                            // otherwise, including when no mode is checked.
                            ReqCheckAmountControl param = new ReqCheckAmountControl();
                            param.setOrderId(orderId);
                            param.setOperation("3");
                            param.setShipNameNew(selectShipping.getShippingNm());
                            if (rb_select.getCheckedRadioButtonId() == R.id.rb_person) {
                                param.setCarrierUserId(selectShipowner.getShipOwnerId());
                            } else {
                                param.setCarrierUserId(login.getUserId());
                            }
                            param.setShipId(selectShipping.getShippingId());
                            getViewModel(ChangeWayBillModel.class).checkAmountControl(param);
                        }
                    }
                } else {
                    commitChange();
                }
            }
        });
    }

    /**
     * Reached from submit directly or from either amount-check callback, so it checks the picks
     * again for the checked mode before sending one change entry. With no mode checked it only
     * shows a toast.
     */
    private void commitChange() {
        if (rb_select.getCheckedRadioButtonId() == R.id.rb_ship) {
            if (selectShipping == null) {
                showToast("请选择船舶");
                return;
            }
            ReqCarrierChangeApply param = new ReqCarrierChangeApply();
            param.orderId = orderId;
            RspQueryCarrierChangeInfoChangeInfo changeInfo = new RspQueryCarrierChangeInfoChangeInfo();
            // Ship-only change: type 2, with the ship's id and name in item1.
            changeInfo.changeType = 2;
            changeInfo.item1Id = selectShipping.getShippingId();
            changeInfo.item1Name = selectShipping.getShippingNm();
            param.changeInfo = new ArrayList<>(1);
            param.changeInfo.add(changeInfo);
            // User types "16" and "5" post to the bigCarrier path, and every other type uses the
            // plain carrier path.
            boolean b = TextUtils.equals("16", CommServer.getUserServer().getLogin().getUserType()) || TextUtils.equals("5", CommServer.getUserServer().getLogin().getUserType());
            if (b) {
                param.setPath("ship-app/ship/bigCarrier/change/manage/bigCarrierChangeApply");
            } else {
                param.setPath("/ship-app/ship/change/manage/carrierChangeApply");
            }
            getViewModel(ChangeWayBillModel.class).carrierChangeApply(param);
        } else if (rb_select.getCheckedRadioButtonId() == R.id.rb_person) {
            if (selectShipowner == null) {
                showToast("请选择船东");
            } else if (selectShipping == null) {
                showToast("请选择船舶");
            } else {
                ReqCarrierChangeApply param = new ReqCarrierChangeApply();
                param.orderId = orderId;
                RspQueryCarrierChangeInfoChangeInfo changeInfo = new RspQueryCarrierChangeInfoChangeInfo();
                // Shipowner change: type 8, with the shipowner in item1 and the ship in item2.
                changeInfo.changeType = 8;
                changeInfo.item1Id = selectShipowner.getShipOwnerId();
                changeInfo.item1Name = selectShipowner.getUserName();
                changeInfo.item2Id = selectShipping.getShippingId();
                changeInfo.item2Name = selectShipping.getShippingNm();
                param.changeInfo = new ArrayList<>(1);
                param.changeInfo.add(changeInfo);
                boolean b = TextUtils.equals("16", CommServer.getUserServer().getLogin().getUserType()) || TextUtils.equals("5", CommServer.getUserServer().getLogin().getUserType());
                if (b) {
                    param.setPath("ship-app/ship/bigCarrier/change/manage/bigCarrierChangeApply");
                } else {
                    param.setPath("/ship-app/ship/change/manage/carrierChangeApply");
                }
                getViewModel(ChangeWayBillModel.class).carrierChangeApply(param);
           }
        } else {
            showToast("请选择变更方式");
        }
    }

    /**
     * A non-empty message asks the user to confirm before submitting, and an empty one submits at
     * once. Cancelling leaves the picks in place for another try.
     */
    @LiveDataMatch
    public void checkAmountControlSuccess(String data) {
        if (!TextUtils.isEmpty(data)) {
            DialogBuilder dialogBuilder = new DialogBuilder();
            dialogBuilder.setTitle("提示");
            dialogBuilder.setCancelText("取消变更");
            dialogBuilder.setOKTextColor("继续变更", R.color.text_blue);
            dialogBuilder.setMessageGravity(data, Gravity.CENTER);
            dialogBuilder.setOkListener((dialogInterface, i) -> {
                dialogInterface.dismiss();
                commitChange();
            });
            showDialog(dialogBuilder);
        } else {
            commitChange();
        }
    }

    /**
     * A failed check still lets the user continue, with the error text shown, and on OK the change
     * is submitted anyway.
     */
    @LiveDataMatch
    public void checkAmountControlError(String data) {
        DialogBuilder dialogBuilder = new DialogBuilder();
        dialogBuilder.setTitle("提示");
        dialogBuilder.setCancelText("取消变更");
        dialogBuilder.setOKTextColor("继续变更", R.color.text_blue);
        dialogBuilder.setMessageGravity(data, Gravity.CENTER);
        dialogBuilder.setOkListener((dialogInterface, i) -> {
            dialogInterface.dismiss();
            commitChange();
        });
        showDialog(dialogBuilder);
    }

    /**
     * On success, the result dialog is shown. For "SCM0000005", a button opens the screen behind
     * openCyrExpiredCertificateManagementActivity, and for "SCM0000007", a notice that cannot be
     * cancelled shows a single acknowledge button. Any other code is shown through
     * showDialogToast.
     */
    @LiveDataMatch
    public void carrierChangeApplySuccess(ResultData data) {
        if (data.success()) {
            showResultDialog(data.getResultMsg());
        } else if (TextUtils.equals("SCM0000005", data.getResultCode())) {
            DialogBuilder dialogBuilder = new DialogBuilder();
            dialogBuilder.setTitle("温馨提示");
            dialogBuilder.setMessage(data.getResultMsg());
            dialogBuilder.setOKTextListener("去完善", (dialogInterface, i) -> {
                dialogInterface.dismiss();
                AMainServer.getPluginServer().openCyrExpiredCertificateManagementActivity(this);
            });
            showDialog(dialogBuilder);
        } else if (TextUtils.equals("SCM0000007", data.getResultCode())) {
            DialogBuilder dialogBuilder = new DialogBuilder();
            dialogBuilder.setTitle("温馨提示");
            dialogBuilder.setMessage(data.getResultMsg());
            dialogBuilder.setCancelable(false);
            dialogBuilder.setHideCancel(true);
            dialogBuilder.setOKTextListener("我知道了", (dialogInterface, i) -> {
                dialogInterface.dismiss();
            });
            showDialog(dialogBuilder);
        } else showDialogToast(data.getResultMsg());
    }

    /**
     * Cannot be cancelled and hides its cancel button, so the only way out is OK. OK returns to
     * ChangeWaybillActivity with FLAG_ACTIVITY_CLEAR_TOP and finishes this screen.
     */
    private void showResultDialog(String message) {
        DialogBuilder dialogBuilder = new DialogBuilder();
        dialogBuilder.setCancelable(false);
        dialogBuilder.setHideCancel(true);
        dialogBuilder.setTitle("提示");
        dialogBuilder.setOKTextColor("确定", R.color.text_blue);
        dialogBuilder.setMessageGravity(message, Gravity.CENTER);
        dialogBuilder.setOkListener((dialogInterface, i) -> {
            dialogInterface.dismiss();
            ChangeWaybillActivity.start(this, Intent.FLAG_ACTIVITY_CLEAR_TOP);
            finish();
        });
        showDialog(dialogBuilder);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the current picks and labels untouched.
        if (resultCode != RESULT_OK)
            return;
        if (requestCode == 1010) {
            selectShipping = WaybillPickChooseShipActivity.obtain(data);
            tv_select_ship.setText(selectShipping.getShippingNm());
        } else if (requestCode == 1011) {
            // A new shipowner makes the earlier ship pick stale, so the ship is cleared before the
            // shipowner parsed from the JSON "Shipowner" extra is stored and shown.
            tv_select_ship.setText("");
            selectShipping = null;
            selectShipowner = JsonUtil.toJsonObject(data.getStringExtra("Shipowner"), EShipowner.class);
            tv_select_person.setText(selectShipowner.getUserName());
        }
    }
}
