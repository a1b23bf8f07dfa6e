/*
 * Shows the user's profile: head image, name, masked phone and authentication status. onResume
 * asks the model for fresh data each time, and the result arrives in onUserInfoSuccess through
 * @LiveDataMatch. That method stores the user in mUser and chooses which rows are visible. User
 * types "16" and "5" get the city and company-auth rows. Other users get the identity and face
 * rows, unless the cached IDENTITI_MODE is "2", which hides all four. Tapping the head opens the
 * image selector (request 1000) or a preview (request 10009), and onActivityResult hands the
 * result to saveHead.
 */
package com.zalravo.shipping.user.info;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvidor.lib.AppCacheManager;
import com.calvidor.lib.mvvm.annotation.LiveDataMatch;
import com.calvidor.lib.ui.AbstractLifecycleActivity;
import com.zalravo.certificate.UserAuthenActivity;
import com.zalravo.certificate.pickverification.PickVerificationActivity;
import com.zalravo.comm.config.HttpURLConfig;
import com.zalravo.comm.data.entity.EImage;
import com.zalravo.comm.data.entity.EUser;
import com.zalravo.comm.data.role.AutoHelper;
import com.zalravo.comm.data.role.ViewStatus;
import com.zalravo.comm.ui.UtilStatus;
import com.zalravo.comm.utils.imageselector.ImagePreviewActivity;
import com.zalravo.comm.utils.imageselector.ImageSelector;
import com.zalravo.comm.utils.imgloader.ImgUtil;
import com.zalravo.comm.utils.imgloader.Options;
import com.zalravo.shipping.R;
import com.zalravo.shipping.user.info.model.UserInfoModel;

import java.util.ArrayList;
import java.util.List;

public class UserInfoActivity extends AbstractLifecycleActivity<UserInfoModel> implements View.OnClickListener {

    public static void start(Context context) {
        context.startActivity(new Intent(context, UserInfoActivity.class));
    }

    /**
     * View references cached in onCreate; tvName resolves its id from the comm module's R rather
     * than this module's.
     */
    private ImageView ivHead;
    private TextView tvName;
    private TextView tvPhone;
    private View lyFaceAuto;
    private TextView tvFaceAuto;
    private TextView tvIdentityAuto;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_info_activity);

        UtilStatus.initStatus(this, Color.WHITE);

        ivHead = findViewById(R.id.ivHead);
        tvName = findViewById(com.zalravo.comm.R.id.tvName);
        tvPhone = findViewById(R.id.tvPhone);
        lyFaceAuto = findViewById(R.id.lyFaceAuto);
        tvFaceAuto = findViewById(R.id.tvFaceAuto);
        tvIdentityAuto = findViewById(R.id.tvIdentityAuto);

        // tvCompanyAuto is not registered here; onUserInfoSuccess attaches this listener only in
        // the company-user branch.
        ivHead.setOnClickListener(this);
        tvPhone.setOnClickListener(this);
        tvIdentityAuto.setOnClickListener(this);
        tvFaceAuto.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Querying in onResume rather than onCreate refreshes the data after returning from the
        // phone, authentication, face or image screens started from here.
        getViewModel().queryInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //修改头像
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            List<String> listPath = ImageSelector.obtainPathResult(data);
            getViewModel().saveHead(listPath.get(0));
        } else if (requestCode == 10009 && resultCode == Activity.RESULT_OK) {
            getViewModel().saveHead("");
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivHead) {
            onClickHeader(v);
        } else if (v.getId() == R.id.tvPhone) {
            UserEditPhoneOneActivity.start(this);
        } else if (v.getId() == R.id.tvIdentityAuto || v.getId() == R.id.tvCompanyAuto) {
            UserAuthenActivity.start(this);
        } else if (v.getId() == R.id.tvFaceAuto) {
            PickVerificationActivity.start(this);
        }

    }

    /**
     * Stays null until the first onUserInfoSuccess; onClickHeader ignores taps until then.
     */
    private EUser mUser;

    private void onClickHeader(View v) {
        if (mUser == null) return;
        // Without a stored head picture the selector opens; otherwise a one-item preview list is
        // built from the picture id and opened at index 0.
        if (TextUtils.isEmpty(mUser.getUserHeadPic())) {
            ImageSelector.open(this, 1, true, 1000);
        } else {
            EImage imgae = new EImage();
            imgae.setImageId(mUser.getUserHeadPic());
            List<EImage> image = new ArrayList<>(1);
            image.add(imgae);
            ImagePreviewActivity.start(this, image, 0, true, 10009);
        }
    }

    @LiveDataMatch
    public void onUserInfoSuccess(EUser user) {
        mUser = user;
        // An empty picture id shows the default drawable directly. Otherwise the id is turned into
        // a URL by HttpURLConfig.getUrlImage and loaded as a circle, with the default drawable as
        // placeholder and error image.
        if (TextUtils.isEmpty(user.getUserHeadPic())) {
            ivHead.setImageResource(R.drawable.base_user_def);
        } else {
            ImgUtil.loadUrl(ivHead, HttpURLConfig.getUrlImage(user.getUserHeadPic()), Options
                    .creator()
                    .setCircle(true)
                    .setError(R.drawable.base_user_def)
                    .setPlaceholder(R.drawable.base_user_def));
        }
        tvName.setText(user.getUserName());

        // An empty mobile shows empty text; otherwise characters 0–2 and 7–10 are kept, so
        // "12345678901" becomes "123****8901".
        tvPhone.setText(TextUtils.isEmpty(user.getMobile()) ? "" : user.getMobile()
                .substring(0, 3) + "****" + user
                .getMobile().substring(7, 11));
        // Types "16" and "5" hide identity and face, show city and company, and derive the company
        // label from the same ViewStatus used for identity.
        if(TextUtils.equals("16",user.getUserType()) || TextUtils.equals("5",user.getUserType()) ){
            findViewById(R.id.lyIdentityAuto).setVisibility(View.GONE);
            findViewById(R.id.lyFaceAuto).setVisibility(View.GONE);
            findViewById(R.id.lyCity).setVisibility(View.VISIBLE);
            findViewById(R.id.lyCompanyAuto).setVisibility(View.VISIBLE);
            ((TextView)findViewById(R.id.tv_city)).setText(user.getCity());
            TextView tvCompanyAuto = findViewById(R.id.tvCompanyAuto);
            tvCompanyAuto.setOnClickListener(this);
            onCompanyAuthentShow(tvCompanyAuto, AutoHelper.checkViewStatus(user));
        }else{
            // With a cached IDENTITI_MODE of "2" all four rows are hidden and getAutohName is
            // skipped, so the auth texts are not updated.
            String identitiMode = AppCacheManager.getCache("IDENTITI_MODE", String.class);
            if (TextUtils.equals(identitiMode, "2")) {
                findViewById(R.id.lyIdentityAuto).setVisibility(View.GONE);
                findViewById(R.id.lyFaceAuto).setVisibility(View.GONE);
                findViewById(R.id.lyCity).setVisibility(View.GONE);
                findViewById(R.id.lyCompanyAuto).setVisibility(View.GONE);
            } else {
                findViewById(R.id.lyIdentityAuto).setVisibility(View.VISIBLE);
                findViewById(R.id.lyFaceAuto).setVisibility(View.VISIBLE);
                findViewById(R.id.lyCity).setVisibility(View.GONE);
                findViewById(R.id.lyCompanyAuto).setVisibility(View.GONE);
                getAutohName(user);
            }
        }

    }

    /**
     * The identity label is set first; onAuthentShow may hide lyFaceAuto, so the face row shows
     * only after identity passes. An empty verifyStatus or "2" shows "未通过" with warning and arrow
     * and stays tappable. "1" shows "已通过" with no icons and is disabled. Any other value leaves
     * the previous face text unchanged.
     */
    private void getAutohName(EUser eUser) {
        ViewStatus viewStatus = AutoHelper.checkViewStatus(eUser);
        onAuthentShow(viewStatus);
        if(TextUtils.isEmpty(eUser.getVerifyStatus())){
            tvFaceAuto.setText("未通过");
            tvFaceAuto.setCompoundDrawablesWithIntrinsicBounds(R.drawable.base_warning, 0, R.drawable.base_right_arrow_gray, 0);
            tvFaceAuto.setEnabled(true);
        }
        if (TextUtils.equals("1", eUser.getVerifyStatus())){
            tvFaceAuto.setText("已通过");
            tvFaceAuto.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0,0);
            tvFaceAuto.setEnabled(false);
        }else if(TextUtils.equals("2", eUser.getVerifyStatus()) ){
            tvFaceAuto.setText("未通过");
            tvFaceAuto.setCompoundDrawablesWithIntrinsicBounds(R.drawable.base_warning, 0, R.drawable.base_right_arrow_gray, 0);
            tvFaceAuto.setEnabled(true);
        }
    }


    /**
     * Maps the status to a label and to the face row's visibility. The face row is shown only for
     * PASSCOMPLETE, PERSON2, PERSON5 and AUTOED, and hidden for every other listed case. Warning
     * and arrow icons are set only in the unauthenticated, failed and RISK cases; the other cases
     * leave earlier icons in place. The default case changes nothing.
     */
    private void onAuthentShow(ViewStatus viewStatus) {
        switch (viewStatus) {
            case UNAUTO:
            case AUTO:
                tvIdentityAuto.setText("未认证");
                tvIdentityAuto.setCompoundDrawablesWithIntrinsicBounds(R.drawable.base_warning, 0, R.drawable.base_right_arrow_gray, 0);
                lyFaceAuto.setVisibility(View.GONE);
                break;
            case PERSON3:
            case NOPASS:
            case PERSON6:
                tvIdentityAuto.setText("认证失败");
                tvIdentityAuto.setText("不通过");
                tvIdentityAuto.setCompoundDrawablesWithIntrinsicBounds(R.drawable.base_warning, 0, R.drawable.base_right_arrow_gray, 0);
                lyFaceAuto.setVisibility(View.GONE);
                break;
            case PERSON1:
            case PERSON4:
            case CHECK:
                tvIdentityAuto.setText("审核中");
                lyFaceAuto.setVisibility(View.GONE);
                break;
            case RISK_CHECK:
                tvIdentityAuto.setText("风险审核中");
                lyFaceAuto.setVisibility(View.GONE);
                break;
            case RISK_REJECT:
                tvIdentityAuto.setText("风险不通过");
                lyFaceAuto.setVisibility(View.GONE);
                break;
            case RISK:
                tvIdentityAuto.setText("风险通过");
                tvIdentityAuto.setCompoundDrawablesWithIntrinsicBounds(R.drawable.base_warning, 0, R.drawable.base_right_arrow_gray, 0);
                lyFaceAuto.setVisibility(View.GONE);
                break;
            case PASSCOMPLETE:
            case PERSON2:
            case PERSON5:
            case AUTOED:
                tvIdentityAuto.setText("已认证");
                lyFaceAuto.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Same status-to-label mapping as onAuthentShow, applied to the company row; it has no face
     * row to toggle.
     */
    private void onCompanyAuthentShow(TextView textView, ViewStatus viewStatus) {
        switch (viewStatus) {
            case UNAUTO:
            case AUTO:
                textView.setText("未认证");
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.base_warning, 0, R.drawable.base_right_arrow_gray, 0);
                break;
            case PERSON3:
            case NOPASS:
            case PERSON6:
                textView.setText("不通过");
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.base_warning, 0, R.drawable.base_right_arrow_gray, 0);
                break;
            case PERSON1:
            case PERSON4:
            case CHECK:
                textView.setText("审核中");
                break;
            case RISK_CHECK:
                textView.setText("风险审核中");
                break;
            case RISK_REJECT:
                textView.setText("风险不通过");
                break;
            case RISK:
                textView.setText("风险通过");
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.base_warning, 0, R.drawable.base_right_arrow_gray, 0);
                break;
            case PASSCOMPLETE:
            case PERSON2:
            case PERSON5:
            case AUTOED:
                textView.setText("已认证");
                break;
            default:
                break;
        }
    }

}
