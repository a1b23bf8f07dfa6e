/*
 * Hosts both login screens in one container and switches between the password login and SMS-code
 * login fragments. The switching goes through a single OnChangeType instance that each fragment
 * receives. The same instance decides where to go after a successful login, either the
 * registration change page or home, based on user type and examine state. An optional "phone"
 * extra is forwarded to whichever fragment is shown.
 */
package com.zalravo.shipping.user.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.calvidor.lib.AppCacheManager;
import com.calvidor.lib.ui.AbstractLifecycleActivity;
import com.calvidor.lib.utils.UtilTool;
import com.zalravo.comm.data.entity.ELogin;
import com.zalravo.comm.ui.UtilStatus;
import com.zalravo.shipping.R;
import com.zalravo.shipping.home.HomeActivity;
import com.zalravo.shipping.user.login.model.LoginAccountModel;
import com.zalravo.shipping.user.register.UserRegisterChangeActivity;

import java.util.Arrays;

public class UserLoginAccountActivity extends AbstractLifecycleActivity<LoginAccountModel> {

    /**
     * Inside this anonymous class, this refers to the OnChangeType itself, and that is what each
     * new fragment receives.
     */
    private UserLoginAccountActivity.OnChangeType onChangeType = new OnChangeType() {
        @Override
        public void onSelectType(int type) {
            // Each switch builds a fresh fragment with a new Bundle and replaces the container's
            // content, so no fragment state carries over between types.
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            Bundle bundle = new Bundle();
            String phone = getIntent().getStringExtra("phone");
            if (!TextUtils.isEmpty(phone)) {
                bundle.putString("phone", phone);
            }
            // 0 selects the password fragment; any other value selects the SMS-code fragment.
            if (type == 0) {
                LoginAccountFragment fragment = new LoginAccountFragment();
                fragment.setArguments(bundle);
                fragment.setOnChangeType(this);
                fragmentTransaction.replace(R.id.fy_conetnt, fragment);
            } else {
                LoginPhoneFragment fragment = new LoginPhoneFragment();
                fragment.setArguments(bundle);
                fragment.setOnChangeType(this);
                fragmentTransaction.replace(R.id.fy_conetnt, fragment);
            }
            // commitAllowingStateLoss lets the swap go through even after the activity's state has
            // been saved.
            fragmentTransaction.commitAllowingStateLoss();
        }

        @Override
        public void onLoginSuccess(ELogin login) {
            String userTypeCode = login.getUserType();
            String checkFlag = login.getExamineType();
            // For example, user type "3" with examine type "2" goes to the registration change
            // page, while "3" with "1" goes home. Types "7", "11" and "12" go there whatever the
            // examine type is.
            if (Arrays.asList("7", "11", "12").contains(userTypeCode) || ((userTypeCode.equals("2") || userTypeCode.equals("3") || userTypeCode.equals("10")) && (checkFlag.equals("0") || checkFlag.equals("2")))) {
                // 用户类型7/11/12，或用户类型2/3/10且审核状态为0/2时，进入注册变更页
                UserRegisterChangeActivity.start(UserLoginAccountActivity.this);
            } else {
                HomeActivity.start(UserLoginAccountActivity.this);
            }
            // Finishes in both cases, so back from the next screen does not return to login.
            finish();
        }
    };

    public static void start(Context context) {
        Intent intent = new Intent(context, UserLoginAccountActivity.class);
        context.startActivity(intent);
    }

    public static void start(Context cxt, String phone) {
        Intent intent = new Intent(cxt, UserLoginAccountActivity.class);
        intent.putExtra("phone", phone);
        cxt.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_login_account_new_activity);
        UtilStatus.initStatus(this, Color.WHITE);
        TextView tvVersion = findViewById(R.id.tv_version);
        tvVersion.setText("v " + UtilTool.getVersion(AppCacheManager.getApplication()));
        // The screen always opens on the password login fragment.
        onChangeType.onSelectType(0);

    }

    /**
     * Lets the login fragments call back into this activity, either to switch the shown fragment
     * or to report a finished login.
     */
    public interface OnChangeType {
        void onSelectType(int type);

        void onLoginSuccess(ELogin eLogin);
    }

}
