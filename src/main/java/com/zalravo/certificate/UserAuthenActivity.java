/*
 * Acts as an invisible router for the certification flow: when created it asks the view model for
 * the current user, and once the result arrives it opens the one screen that matches the user's
 * state and then closes itself. Users whose type is "16" or "5" are routed by their examine type
 * to the company certification screens. All other users are routed by the carrier status that
 * AutoHelper derives from the user. A failed request instead shows a blocking dialog whose only
 * button closes the activity.
 */
package com.zalravo.certificate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;

import com.calvidor.lib.mvvm.annotation.LiveDataMatch;
import com.calvidor.lib.ui.AbstractLifecycleActivity;
import com.calvidor.lib.ui.dialog.DialogBuilder;
import com.zalravo.certificate.company.CompanyCertificationActivity;
import com.zalravo.certificate.company.CompanyCertificationFailedActivity;
import com.zalravo.certificate.company.CompanyCertificationSubmitActivity;
import com.zalravo.certificate.company.CompanyCertificationSubmitSuccessActivity;
import com.zalravo.certificate.model.UserAuthentModel;
import com.zalravo.certificate.ship.FillShipDataActivity;
import com.zalravo.certificate.ship.ShipCertificationActivity;
import com.zalravo.certificate.ship.ShipCertificationSubmitActivity;
import com.zalravo.certificate.ship.ShipCertificationSubmitSuccessActivity;
import com.zalravo.comm.data.entity.EUser;
import com.zalravo.comm.data.role.AutoHelper;
import com.zalravo.comm.data.role.CarrierStatus;

/**
 * 用户认证页面
 * <p>
 * 此页面用来分发 用户的认证状态， 根据认证状态来执行跳转页面
 */
public class UserAuthenActivity extends AbstractLifecycleActivity<UserAuthentModel> {

    /**
     * Needs no extras, because all routing data is fetched after the activity starts.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, UserAuthenActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.userauthen_frame_layout);
        // The result comes back through the two @LiveDataMatch handlers below, one for success and
        // one for failure.
        getViewModel().getUserInfo();
        // The content is made fully transparent so the router shows nothing of its own while it
        // waits for the user info.
        findViewById(R.id.layout_content).setAlpha(0);
    }

    @LiveDataMatch
    public void onUserInfoFailed(String message) {
        showCommDialog(message);
    }

    @LiveDataMatch
    public void onUserInfoSuccess(EUser userInfo) {
        // With no user there is nothing to route on, so the activity just closes and opens
        // nothing.
        if (userInfo == null) {
            finish();
            return;
        }
        if (TextUtils.equals("16", userInfo.getUserType()) || TextUtils.equals("5", userInfo.getUserType())) {
            // An examine type other than "0" to "3" matches no case, so no screen is opened and
            // finish below returns the user to the previous screen.
            switch (userInfo.getExamineType()) {
                case "1": // 企业认证：审核中
                    CompanyCertificationSubmitActivity.start(this);
                    break;
                case "2": // 企业认证：认证失败，重新提交认证
                    CompanyCertificationFailedActivity.start(this);
                    break;
                case "0": // 企业认证：提交成功
                    CompanyCertificationSubmitSuccessActivity.start(this);
                    break;
                case "3": // 企业无认证信息状态
                    CompanyCertificationActivity.start(this);
                    break;
            }
            finish();
            return;
        }

        CarrierStatus firstPersonStatus = AutoHelper.checkCarrierAutoStatus(userInfo);
        // Statuses not named in this chain open no screen, but the finish call below still closes
        // the router. For PERSON_0 and PERSON_3, a verify status of "2" opens the submit screen
        // instead of the certification form.
        if (firstPersonStatus == CarrierStatus.PERSON_0 || firstPersonStatus == CarrierStatus.PERSON_3) {
            // 需要认证  （含：个人认证验证失败）
            if (TextUtils.equals("2",userInfo.getVerifyStatus())) {
                ShipCertificationSubmitActivity.start(this);
            } else {
                ShipCertificationActivity.start(this);
            }
        } else if (firstPersonStatus == CarrierStatus.PERSON_2 || firstPersonStatus == CarrierStatus.PERSON_10) {
            // 需要填写船舶数据
            FillShipDataActivity.start(this);
        } else if (firstPersonStatus == CarrierStatus.PERSON_4) {
            ShipCertificationSubmitSuccessActivity.start(this);
        } else if (firstPersonStatus == CarrierStatus.PERSON_6) {
            ShipCertificationSubmitActivity.start(this);
        } else if (firstPersonStatus == CarrierStatus.PERSON_9 || firstPersonStatus == CarrierStatus.PERSON_5 || firstPersonStatus == CarrierStatus.RISK) {
            ShipVerifiedActivity.start(this);
        }
        finish();
    }

    /**
     * The dialog cannot be cancelled and has no cancel button, so OK is the only way out, and it
     * closes this activity as well.
     */
    private void showCommDialog(String message) {
        DialogBuilder builder = new DialogBuilder();
        builder.setCancelable(false);
        builder.setHideCancel(true);
        builder.setMessageGravity(message, Gravity.CENTER);
        builder.setOkListener((dialog, which) -> {
                dialog.dismiss();
                finish();
        });
        showDialog(builder);
    }
}
