/*
 * Shows one ship's details after a query by id, chooses which detail pages to show from expiry and
 * picture-risk flags, and lets the user delete the ship. onCreate reads the id and flags from the
 * launch Intent and asks the view model for details. onShipDetailSuccess copies the bean's flags
 * into fields, derives hasOverDue and hasRisk, and builds the fragments and tab titles. The
 * toolbar's right button confirms and requests deletion; success posts ShipDeleteVehicleEvent and
 * closes the screen, while an error message goes to showCallDialog. Activity results are forwarded
 * to the fragment on the current tab.
 */
package com.zalravo.certificate.shipmanage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.calvidor.lib.mvvm.annotation.LiveDataMatch;
import com.calvidor.lib.ui.AbstractLifecycleActivity;
import com.calvidor.lib.ui.dialog.DialogBuilder;
import com.zalravo.certificate.R;
import com.zalravo.certificate.shipmanage.bean.ShipDetailsBean;
import com.zalravo.certificate.shipmanage.fragment.ShippingDetailFragment;
import com.zalravo.certificate.shipmanage.fragment.ShippingDetailFragmentV1;
import com.zalravo.certificate.shipmanage.model.ShippingModel;
import com.zalravo.certificate.shipmanage.rxevent.ShipDeleteVehicleEvent;
import com.zalravo.comm.ui.UtilStatus;
import com.zalravo.comm.utils.PhoneUtil;
import com.zalravo.comm.widget.AppToolber;

import java.util.ArrayList;
import java.util.List;

public class ShipDetailsActivity extends AbstractLifecycleActivity<ShippingModel> {

    private AppToolber mAppToolber;

    private SlidingTabLayout tabLayout;
    private ViewPager mViewPager;
    
    private String shippingId; // 船舶id
    String shipOperateFlag; // 营运证过期
    String shipCheckFlag; // 验船证过期
    String shipHangFlag; // 适航证过期
    String shipProvFlag; // 资质证过期
    private String expireFlag;
    private String proveExpire;
    private String certificateExpire;
    private String nianshenExpire;
    private String riskFrom;
    /**
     * Both flags start false and are only ever set to true, in onShipDetailSuccess.
     */
    private boolean hasOverDue = false; // 是否有过期
    private boolean hasRisk = false; // 是否有风险

    String  freezeSource;
    private String  yingyunExpire;
    String  yingyunPicRisk;
    String  jianyanPicRisk;
    String  shihangPicRisk;
    String  chicunPicRisk;
    String  shirenPicRisk;
    String  nianshenPicRisk;
    String  frontPicRisk;
    String  personShipPicRisk;
    String  certPicRisk;
    String  aisPicRisk;
    private String riskAudit;

    /**
     * Tab titles, one per page in mFragmentList; this two-entry default stays only when both
     * overdue and risk apply.
     */
    private String[] mTitles = {"证件过期", "风险通过"};
    private List<Fragment> mFragmentList;

    public static void start(Activity context, String id, String expireFlag,
                             String riskFrom,
                             String shipOperateFlag, String shipCheckFlag,
                             String shipHangFlag, String shipProvFlag) {
        Intent intent = new Intent(context, ShipDetailsActivity.class);
        intent.putExtra("shippingId", id);
        intent.putExtra("expireFlag", expireFlag);
        intent.putExtra("riskFrom", riskFrom);
        intent.putExtra("shipOperateFlag", shipOperateFlag);
        intent.putExtra("shipCheckFlag", shipCheckFlag);
        intent.putExtra("shipHangFlag", shipHangFlag);
        intent.putExtra("shipProvFlag", shipProvFlag);
        context.startActivity(intent);
    }

    /**
     * Passes only the id, so the four ship*Flag fields stay null; TextUtils.equals(null, "1") is
     * false, so only the fetched bean decides hasOverDue.
     */
    public static void msgStart(Activity context, String id) {
        Intent intent = new Intent(context, ShipDetailsActivity.class);
        intent.putExtra("shippingId", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.manage_ship_details_activity);
        UtilStatus.initStatus(this, Color.WHITE);
        // Views are bound before initListener, which attaches a listener to mAppToolber.
        initView();
        initListener();
        shippingId = getIntent().getStringExtra("shippingId");
        shipOperateFlag = getIntent().getStringExtra("shipOperateFlag");
        shipCheckFlag = getIntent().getStringExtra("shipCheckFlag");
        shipHangFlag = getIntent().getStringExtra("shipHangFlag");
        shipProvFlag = getIntent().getStringExtra("shipProvFlag");
        expireFlag = getIntent().getStringExtra("expireFlag");
        riskFrom = getIntent().getStringExtra("riskFrom");
        // The query comes last so shippingId and the flags read by onShipDetailSuccess are already
        // set.
        getViewModel().queryShipDetail(shippingId);
    }

    @LiveDataMatch
    public void onShipDetailSuccess(ShipDetailsBean data){
        yingyunExpire = data.getYingyunExpire();
        nianshenExpire = data.getNianshenExpire();
        proveExpire = data.getProveExpire();
        certificateExpire = data.getCertificateExpire();
        freezeSource = data.getFreezeSource();
        yingyunPicRisk = data.getYingyunPicRisk();
        jianyanPicRisk =  data.getJianyanPicRisk();
        shihangPicRisk =  data.getShihangPicRisk();
        chicunPicRisk =  data.getChicunPicRisk();
        shirenPicRisk =  data.getShirenPicRisk();
        nianshenPicRisk =  data.getNianshenPicRisk();
        frontPicRisk =  data.getFrontPicRisk();
        personShipPicRisk =  data.getPersonShipPicRisk();
        certPicRisk =  data.getCertPicRisk();
        aisPicRisk =  data.getAisPicRisk();
        riskAudit = data.getRiskAudit();

        mAppToolber.setTitle("船舶详情");
        // A value equal to "1" counts as expired, whether it comes from the fetched bean or the
        // launch extras; null and every other value do not.
        if (TextUtils.equals(certificateExpire, "1")
                || TextUtils.equals(yingyunExpire, "1")
                || TextUtils.equals(nianshenExpire, "1")
                || TextUtils.equals(proveExpire, "1")
                || TextUtils.equals(shipOperateFlag, "1")
                || TextUtils.equals(shipCheckFlag, "1")
                || TextUtils.equals(shipHangFlag, "1")
                || TextUtils.equals(shipProvFlag, "1")) {
            hasOverDue = true;
        }
        if (isRisk(jianyanPicRisk)
                || isRisk(shihangPicRisk)
                || isRisk( chicunPicRisk)
                || isRisk( yingyunPicRisk)
                || isRisk( shirenPicRisk)
                || isRisk( nianshenPicRisk)
                || isRisk(frontPicRisk)
                || isRisk( personShipPicRisk)
                || isRisk( certPicRisk)
                || isRisk( aisPicRisk)) {
            hasRisk = true;
        }

        mFragmentList = new ArrayList<>();
        // Both flags give two ShippingDetailFragment pages in modes 1 and 2 with visible tabs.
        // Only overdue gives one ShippingDetailFragmentV1 in mode 1, and only risk gives one
        // ShippingDetailFragment in mode 2. Neither gives a ShippingDetailFragmentV1 in mode 3
        // under the title 证件过期. Single pages hide the tab strip.
        if (hasOverDue && hasRisk) {
            // 证件过期和风险都有，显示两个标签
            tabLayout.setVisibility(View.VISIBLE);
            ShippingDetailFragment detailFragment = ShippingDetailFragment.
                    newInstance((byte) 1, shippingId,data);
            ShippingDetailFragment detailFragmentSecond = ShippingDetailFragment.
                    newInstance((byte) 2, shippingId,data);
            mFragmentList.add(detailFragment);
            mFragmentList.add(detailFragmentSecond);

        } else {
            tabLayout.setVisibility(View.GONE);
            if (hasOverDue) {
                // 证件过期
                mTitles = new String[]{"证件过期"};
                ShippingDetailFragmentV1 fragment2 = ShippingDetailFragmentV1.
                        newInstance((byte) 1, shippingId,data);
                mFragmentList.add(fragment2);

            } else if (hasRisk) {
                // 风险通过
                mTitles = new String[]{"风险通过"};
                ShippingDetailFragment detailFragment = ShippingDetailFragment.
                        newInstance((byte) 2, shippingId,data);
                mFragmentList.add(detailFragment);

            } else {
                // 既无过期也无风险
                mTitles = new String[]{"证件过期"};
                ShippingDetailFragmentV1 fragment3 = ShippingDetailFragmentV1.
                        newInstance((byte) 3, shippingId,data);
                mFragmentList.add(fragment3);
            }
        }
        // Each single-page branch replaces mTitles with a one-element array, so titles and
        // fragments stay the same length. The raw cast passes the list as the ArrayList that this
        // SlidingTabLayout overload takes.
        tabLayout.setViewPager(mViewPager, mTitles, this, ( ArrayList ) mFragmentList);
        mViewPager.setCurrentItem(0);
    }

    private void initView() {
        mAppToolber = findViewById(R.id.appToolber);
        tabLayout = findViewById(R.id.tab_layout);
        mViewPager = findViewById(R.id.view_pager);
    }


    private void initListener(){
        mAppToolber.setRightOnClickListener(v -> {
            final DialogBuilder builder = new DialogBuilder();
            builder.setMessage("确认删除吗?");
            // On confirm the dialog is closed before the delete request is sent with the current
            // shippingId.
            builder.setOkListener((dialog, id) -> {
                dialog.dismiss();
                getViewModel().deleteVehicleInfo(shippingId);
            });
            showDialog(builder);
        });

    }

    @LiveDataMatch
    public void onDeleteShipSuccess(){
        // The event is posted before finishing so subscribers learn that this ship was removed.
        postEvent(new ShipDeleteVehicleEvent(true));
        finish();
    };

    @LiveDataMatch
    public void onDeleteShipError(String obj){
        showCallDialog(obj);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Only successful results are forwarded, and only to the fragment on the visible tab; this
        // relies on onShipDetailSuccess having already built mFragmentList.
        mFragmentList.get(tabLayout.getCurrentTab()).onActivityResult(requestCode, resultCode, data);

    }

    private boolean isRisk( String value) {
        // Only "1", "2" and "3" mean a risk: for example "2" returns true, while null, "" or "0"
        // return false.
        if (!TextUtils.isEmpty(value) && (value.equals("1")|| value.equals("2") || value.equals("3"))){
            return true;
        }else {
            return false;
        }
    }

    /**
     * 弹出是否呼叫电话的提示框
     */
    private void showCallDialog(String obj) {
        // If the error message contains "400", everything from its first "400" onward is replaced by
        // a tappable number that dials it. For "AB400CD" the dialog reads "AB" followed by the
        // number. Any other message goes to showDialogToast.
        if (obj.contains("400")){
            String startStr = obj.substring(0, obj.indexOf("400"));
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(startStr);
            // The number that is shown and dialled is fixed here, not taken from the message.
            SpannableString phone = new SpannableString("4001234567");
            phone.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    PhoneUtil.callPhone(ShipDetailsActivity.this, "4001234567");
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // Link colour without underline; super runs first so these settings override
                    // its defaults.
                    ds.setColor(Color.parseColor("#3c75ed"));
                    ds.setUnderlineText(false);
                }
            }, 0, phone.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append(phone);
            DialogBuilder dialogBuilder = new DialogBuilder();
            dialogBuilder.setMessage(spannableStringBuilder);
            // R.color.text_blue is a resource id, which setTextViewStyle resolves because it is
            // greater than 0.
            dialogBuilder.setOKTextColor("我知道了", R.color.text_blue);
            // With cancel hidden and no ok listener set, the single button just dismisses the
            // dialog in AreasIsRiskDailog.onClick.
            dialogBuilder.setHideCancel(true);
            // AreasIsRiskDailog is used because its message view has LinkMovementMethod, which
            // makes the span tappable.
            AreasIsRiskDailog.newToastDialog(this).show(dialogBuilder);
        }else {
            showDialogToast(obj);
        }
    }
}
