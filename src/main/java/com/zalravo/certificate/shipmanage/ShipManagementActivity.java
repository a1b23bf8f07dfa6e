/*
 * Shows the user's ships in four tabs, each backed by a ShippingFragment and linked to the
 * ViewPager through the SlidingTabLayout. The tab titles carry counts from
 * queryVehicleExamineTypeCount. That query runs once on creation and again whenever one of several
 * RxBus events asks for a refresh. The toolbar's right button starts a quantity check. Its
 * LiveData result decides whether to open ShipNewActivity directly, run a money pre-check first,
 * or show a limit dialog. The pre-check result in turn shows a dialog or opens ShipNewActivity.
 */
package com.zalravo.certificate.shipmanage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.calvidor.lib.event.RxBusEvent;
import com.calvidor.lib.mvvm.annotation.LiveDataMatch;
import com.calvidor.lib.ui.AbstractLifecycleActivity;
import com.calvidor.lib.ui.dialog.DialogBuilder;
import com.zalravo.certificate.R;
import com.zalravo.certificate.shipmanage.bean.ControlShippingBean;
import com.zalravo.certificate.shipmanage.bean.VehicleExamineTypeCount;
import com.zalravo.certificate.shipmanage.fragment.ShippingFragment;
import com.zalravo.certificate.shipmanage.model.ShippingModel;
import com.zalravo.certificate.shipmanage.rxevent.DriverCornerMarkerEvent;
import com.zalravo.certificate.shipmanage.rxevent.ShipApplyEvent;
import com.zalravo.certificate.shipmanage.rxevent.ShipDeleteVehicleEvent;
import com.zalravo.certificate.shipmanage.rxevent.ShipSaveOrUpdateVehicleEvent;
import com.zalravo.certificate.shipmanage.rxevent.ShipUpdateAttributeEvent;
import com.zalravo.comm.CommServer;
import com.zalravo.comm.data.entity.ELogin;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.comm.ui.UtilStatus;
import com.zalravo.comm.utils.ResUtil;
import com.zalravo.comm.widget.AppToolber;

import java.util.ArrayList;
import java.util.List;

/**
 * 船舶管理
 */
public class ShipManagementActivity extends AbstractLifecycleActivity<ShippingModel> {
    private AppToolber appToolber;
    private SlidingTabLayout tabLayout;
    private ViewPager viwepager;

    /**
     * The order must match the fragments added in initFragment, because the tabs are matched by
     * position; queryTypeCountSuccess also addresses these titles by index (0, 1, 3 plainly, 2
     * with a colour span).
     */
    private final String[] mTitles = new String[]{
            "已审核", "审核中", "未通过", "待完善"
    };
    private List<Fragment> mFragmentList;
    /**
     * Index of the tab to show first, kept as a string and parsed in initFragment; onCreate
     * replaces the default with the intent extra.
     */
    private String current = "0";

    /**
     * current is the tab index to open, as a string from "0" to "3", for example "3" to land on
     * the 待完善 tab.
     */
    public static void start(Activity activity, String current) {
        Intent intent = new Intent(activity, ShipManagementActivity.class);
        intent.putExtra("current", current);
        activity.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vehicle_management_activity);
        UtilStatus.initStatus(this, Color.WHITE);
        current = getIntent().getStringExtra("current");
        // initView must come first, since initFragment uses tabLayout and viwepager. The count
        // query runs last because its result writes into title views that exist only after
        // setViewPager.
        initView();
        initFragment();
        getViewModel().queryVehicleExamineTypeCount();
    }

    /**
     * 取消船舶申请
     */
    @RxBusEvent(from = "取消船舶申请")
    public void onCancelShippingApply(String rxEventData) {
        // Only the exact payload "onCancelShippingApply" triggers a refresh; any other string on
        // this channel is ignored.
        if (TextUtils.equals("onCancelShippingApply", rxEventData)) {//取消船舶申请
            getViewModel().queryVehicleExamineTypeCount();
        }
    }

    /**
     * 更新船信息
     */
    @RxBusEvent(from = "更新船信息成功")
    public void onRxEventSaveUpdateSuccess(ShipSaveOrUpdateVehicleEvent event) {
        if (event.isRefresh()) {
            getViewModel().queryVehicleExamineTypeCount();
        }
    }

    /**
     * 发送船舶删除消息
     */
    @RxBusEvent(from = "删除发送消息成功")
    public void onRxEvnetDeleteSuccess(ShipDeleteVehicleEvent event) {
        if (event.isRefresh()) {
            getViewModel().queryVehicleExamineTypeCount();
        }
    }

    /**
     * Follows the same pattern as the other events: refresh the counts only when the event asks
     * for it.
     */
    @RxBusEvent(from = "修改船属性")
    public void onRxEventUpdateAttributeSuccess(ShipUpdateAttributeEvent event) {
        if (event.isRefresh()) {
            getViewModel().queryVehicleExamineTypeCount();
        }
    }


    /**
     * 刷新角标
     */
    @RxBusEvent(from = "车辆管理列表")
    public void onRxEventCornerMarkerSuccess(DriverCornerMarkerEvent event) {
        if (event.isRefresh()) {
            getViewModel().queryVehicleExamineTypeCount();
        }
    }

    @RxBusEvent(from = "船舶申请")
    public void onRxEventApplySuccess(ShipApplyEvent event) {
        if (event.isRefresh()) {
            // Jumps to the 待完善 tab (index 3) without re-querying the counts.
            viwepager.setCurrentItem(3);
        }
    }

    @LiveDataMatch
    public void queryTypeCountSuccess(BaseRsp<VehicleExamineTypeCount> baseRsp) {
        // Each count arrives as a string; an empty value or "0" selects the *_empty resource, and
        // any other value selects the normal one, both formatted with the count.
        VehicleExamineTypeCount message = baseRsp.getData();
        if (TextUtils.isEmpty(message.getPass()) || TextUtils.equals("0", message.getPass())) {
            tabLayout.getTitleView(0).setText(ResUtil.getResString(R.string.vehicle_audited_empty, message.getPass()));
        } else {
            tabLayout.getTitleView(0).setText(ResUtil.getResString(R.string.vehicle_audited, message.getPass()));
        }

        if (TextUtils.isEmpty(message.getIng()) || TextUtils.equals("0", message.getIng())) {
            tabLayout.getTitleView(1).setText(ResUtil.getResString(R.string.vehicle_inaudit_empty, message.getIng()));
        } else {
            tabLayout.getTitleView(1).setText(ResUtil.getResString(R.string.vehicle_inaudit, message.getIng()));
        }

        if (TextUtils.isEmpty(message.getImprove()) || TextUtils.equals("0", message.getImprove())) {
            tabLayout.getTitleView(3).setText(ResUtil.getResString(R.string.vehicle_perfect_empty, message.getImprove()));
        } else {
            tabLayout.getTitleView(3).setText(ResUtil.getResString(R.string.vehicle_perfect, message.getImprove()));
        }

        // The rejected tab also gets a colour. For example, reject "2" parses to 2, uses
        // vehicle_notpass and is painted #FF602E; "0" or an empty value uses vehicle_notpass_empty
        // in #333333.
        String reject = message.getReject();
        if (!TextUtils.isEmpty(reject)) {
            int rejectCount = Integer.parseInt(reject);
            if (rejectCount > 0) {
                SpannableString spannableString = new SpannableString(ResUtil.getResString(R.string.vehicle_notpass, reject));
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FF602E"));
                // The span covers the whole formatted title, from 0 to its length.
                spannableString.setSpan(colorSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tabLayout.getTitleView(2).setText(spannableString);
            } else {
                SpannableString spannableString = new SpannableString(ResUtil.getResString(R.string.vehicle_notpass_empty, reject));
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#333333"));
                spannableString.setSpan(colorSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tabLayout.getTitleView(2).setText(spannableString);
            }
        } else {
            SpannableString spannableString = new SpannableString(ResUtil.getResString(R.string.vehicle_notpass_empty, reject));
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#333333"));
            spannableString.setSpan(colorSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tabLayout.getTitleView(2).setText(spannableString);
        }
    }


    private void initView() {
        appToolber = findViewById(R.id.appToolber);
        tabLayout = findViewById(R.id.tab_layout);
        viwepager = findViewById(R.id.viwepager);
        // The click result arrives later in onQuantityControlShipping through LiveData.
        appToolber.setRightOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                getViewModel().quantityControlShipping();
            }
        });
    }

    //初始化fragment页面
    private void initFragment() {
        // Each fragment receives its status code through newInstance. Positions 0 to 3 get codes
        // "1", "2", "3" and "5" and pair with mTitles by index, so the add order sets the tab
        // order.
        mFragmentList = new ArrayList<>();
        ShippingFragment deleteFragment = ShippingFragment.newInstance("1");
        ShippingFragment inAuditFragment = ShippingFragment.newInstance("2");
        ShippingFragment notPassFragment = ShippingFragment.newInstance("3");
        ShippingFragment perfectFragment = ShippingFragment.newInstance("5");

        mFragmentList.add(deleteFragment);
        mFragmentList.add(inAuditFragment);
        mFragmentList.add(notPassFragment);
        mFragmentList.add(perfectFragment);


        // The cast holds because mFragmentList was created as an ArrayList just above.
        tabLayout.setViewPager(viwepager, mTitles, ShipManagementActivity.this, (ArrayList<Fragment>) mFragmentList);
        // Runs after setViewPager so the pager already has its adapter when the starting tab is
        // selected.
        viwepager.setCurrentItem(Integer.parseInt(current));

    }

    @LiveDataMatch
    public void onQuantityControlShipping(ControlShippingBean controlVehicleBean) {
        // Only "1" lets adding go ahead; any other value shows the "上限" dialog below.
        String ashDisposal = controlVehicleBean.getAshDisposal();
        ELogin eLogin = CommServer.getUserServer().getLogin();
        // Stays empty when there is no login, and is then passed as-is to the pre-check.
        String userId = "";
        if (eLogin != null) {
            userId = eLogin.getUserId();
        }
        if (TextUtils.equals("1", ashDisposal)) {
            // User types "16" and "5" skip the money pre-check and go straight to ShipNewActivity;
            // every other user type, or a missing login, goes through addShippingPreCheckMoney.
            if (eLogin != null && (TextUtils.equals("16", eLogin.getUserType()) || TextUtils.equals("5", eLogin.getUserType()))) {
                ShipNewActivity.start(this);

            } else {
                getViewModel().addShippingPreCheckMoney(userId);
            }
        } else {
            DialogBuilder dialogBuilder = new DialogBuilder()
                    .setTitle("提示")
                    .setOKTextColor("知道了", R.color.certification_noidcard)
                    .setMessage("船舶添加已达上限，无法添加！!");
            dialogBuilder.setHideCancel(true);
            showDialog(dialogBuilder);
        }
    }

    @LiveDataMatch
    public void onAddShippingPreCheckMoneyError(String message) {
        DialogBuilder dialogBuilder = new DialogBuilder()
                .setTitle("温馨提示")
                .setOKTextColor("知道了", R.color.certification_noidcard).setMessage(message);
        dialogBuilder.setCancelable(false);
        dialogBuilder.setOkListener(new DialogBuilder.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogBuilder.DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        showDialog(dialogBuilder);
    }

    @LiveDataMatch
    public void onAddShippingPreCheckMoneySuccess(String message) {
        if (!TextUtils.isEmpty(message)) {
            DialogBuilder dialogBuilder = new DialogBuilder()
                    .setTitle("温馨提示")
                    .setOKTextColor("确认添加", R.color.certification_noidcard).setMessage(message);
            dialogBuilder.setCancelTextColor("取消", R.color.certification_noidcard);
            dialogBuilder.setCancelable(false);
            dialogBuilder.setOkListener(new DialogBuilder.DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogBuilder.DialogInterface dialog, int which) {
                    dialog.dismiss();
                    ShipNewActivity.start(ShipManagementActivity.this);

                }
            });
            showDialog(dialogBuilder);
        } else {
            ShipNewActivity.start(ShipManagementActivity.this);

        }
    }


}
