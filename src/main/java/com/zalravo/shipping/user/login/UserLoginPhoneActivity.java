/*
 * Phone-number-plus-code login screen. Text watchers turn code sending on once the number reaches
 * 11 characters and turn the login button on once both fields have text. A login click needs the
 * protocol box ticked, or agreement in a dialog, before doLogin sends a code login request to
 * LoginCodeModel. Code sending goes through VerificationCodeUtil, which hands each request here so
 * the model can first show an image captcha; model results come back through the @LiveDataMatch
 * methods. After a successful login the number is cached and the user is sent either home or to
 * the identity selection screen.
 */
package com.zalravo.shipping.user.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calvidor.lib.AppCacheManager;
import com.calvidor.lib.exception.HandleException;
import com.calvidor.lib.mvvm.annotation.LiveDataMatch;
import com.calvidor.lib.rx.IResult;
import com.calvidor.lib.rx.RetrofitManager;
import com.calvidor.lib.rx.ui.UtilRxView;
import com.calvidor.lib.ui.AbstractLifecycleActivity;
import com.calvidor.lib.ui.dialog.DialogBuilder;
import com.calvidor.lib.utils.UtilSoftKeyboard;
import com.calvidor.lib.utils.UtilTool;
import com.zalravo.comm.data.entity.ELogin;
import com.zalravo.comm.data.request.ReqSendCode;
import com.zalravo.comm.ui.UtilStatus;
import com.zalravo.comm.utils.VerificationCodeUtil;
import com.zalravo.comm.widget.AppToolber;
import com.zalravo.comm.widget.ImageCodeDialog;
import com.zalravo.comm.widget.RxTimeCountView;
import com.zalravo.shipping.R;
import com.zalravo.shipping.dialog.ProtocolDialog;
import com.zalravo.shipping.home.HomeActivity;
import com.zalravo.shipping.user.account.AccountRetrieveActivity;
import com.zalravo.shipping.user.login.model.LoginCodeModel;
import com.zalravo.shipping.user.login.model.ReqLogin;
import com.zalravo.shipping.user.register.UserRegisterChangeActivity;
import com.zalravo.shipping.user.register.UserRegisterSelectActivity;
import com.zalravo.shipping.widget.ProtocolBottomView;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.Arrays;

/**
 * 用户登录
 */
public class UserLoginPhoneActivity extends AbstractLifecycleActivity<LoginCodeModel> implements TextWatcher {

    /**
     * Opens with an empty account field unless initData fills it from the cached last-used number.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, UserLoginPhoneActivity.class));
    }

    /**
     * The number is read from the "phone" extra in initData, but a cached last-used number is
     * written after it and replaces it when present.
     */
    public static void start(Context context, String phone) {
        Intent intent = new Intent(context, UserLoginPhoneActivity.class);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    private EditText etAccount;
    private EditText etPwd;
    private Button btLogin;
    private RxTimeCountView tvTime;
    private LinearLayout lyVoice;
    private RxTimeCountView tvVoiceTime;
    /**
     * Type of the most recently requested code, taken from the send request in onClickCode;
     * doLogin passes whether it equals "1". Starting at "1" covers a login with no code sent in
     * this session.
     */
    private String mCodeType = "1";
    private ImageView ivIcon;
    /**
     * Last measured height hidden below the visible window frame, kept so the icon margin is
     * recomputed only when this height changes.
     */
    int mHeightDifference;

    private AppToolber appToolber;
    private ProtocolBottomView protocolView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_login_phone_activity);
        UtilStatus.initStatus(this, -1);
        // initData looks up views, so it must run after setContentView.
        initData();
    }

    public void initData() {

        etAccount = findViewById(R.id.etAccount);
        etPwd = findViewById(R.id.etPwd);
        btLogin = findViewById(R.id.btLogin);

        tvTime = findViewById(com.zalravo.ui.R.id.tvTime);
        lyVoice = findViewById(com.zalravo.ui.R.id.lyVoice);
        tvVoiceTime = findViewById(com.zalravo.ui.R.id.tvVoiceTime);
        ivIcon = findViewById(R.id.ivIcon);

        appToolber = findViewById(com.zalravo.libtools.R.id.appToolber);
        protocolView = findViewById(R.id.protocolView);

        // Switching to account login finishes this screen so the two login screens do not stack.
        findViewById(R.id.tvChangeLogin).setOnClickListener(view -> {
            UserLoginAccountActivity.start(UserLoginPhoneActivity.this);
            finish();
        });

        findViewById(R.id.tvChangePhone).setOnClickListener(v -> {
            AccountRetrieveActivity.start(this);
        });

        appToolber.setRightOnClickListener(view -> {
            UserRegisterSelectActivity.start(this, etAccount.getText().toString());
            finish();
        });

        // Both fields share this activity as watcher; afterTextChanged tells them apart by
        // comparing the Editable.
        etAccount.addTextChangedListener(this);
        etPwd.addTextChangedListener(this);

        findViewById(R.id.ly).getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);

        protocolView.setViewContentV1();

        //去登录
        putDisposable(UtilRxView.clicks(btLogin, 1000L, view -> {
            // Clicks are throttled to one per 1000 ms. With the box unticked, a dialog asks first:
            // agreeing ticks it and logs in, rejecting leaves it unticked and sends nothing.
            if (!protocolView.getCheckState()) {
                new ProtocolDialog(this).setOnClickListener(new ProtocolDialog.ProtocolDialogOnClickListener() {

                    @Override
                    public void agree() {
                        protocolView.setCheckState(true);
                        doLogin();
                    }

                    @Override
                    public void reject() {
                        protocolView.setCheckState(false);
                    }
                }).show(this);

            } else {
                doLogin();
            }

        }));

        // codeUtil drives tvTime, tvVoiceTime and lyVoice and reads the phone from the account
        // field; on a send tap it passes the request here, where its type is remembered and the
        // model is asked to show the image captcha. It must exist before any setText below,
        // because afterTextChanged calls codeUtil.setAbled.
        codeUtil = new VerificationCodeUtil("9", new VerificationCodeUtil.IOnCallback() {

            @Override
            public String getPhone() {
                return etAccount.getText().toString();
            }

            @Override
            public void onClickCode(ReqSendCode reqSendCode) {
                mCodeType = reqSendCode.getType();
                reqSendCode.setPlateFormType("-1");
                getViewModel(LoginCodeModel.class)
                        .showImageVerifyCode(reqSendCode);
            }

            @Override
            public void showToast(CharSequence message) {
                DialogBuilder dialogBuilder = new DialogBuilder();
                dialogBuilder.setTitle("提示");
                dialogBuilder.setMessage(message);
                dialogBuilder.setHideCancel(true);
                showDialog(dialogBuilder);
            }
        }).build(tvTime, tvVoiceTime, lyVoice);

        // Each setText fires afterTextChanged, so a prefilled number of 11 or more characters
        // enables code sending and moves focus to the code field at once.
        String phone = getIntent().getStringExtra("phone");
        if (!TextUtils.isEmpty(phone)) {
            etAccount.setText(phone);
        }


        // The version is read inside an Observable run through RetrofitManager and shown as "v "
        // plus the version; on failure the label is left as laid out.
        putDisposable(RetrofitManager.executeSigin(Observable.just(1).map(new Function<Integer, String>() {
            @Override
            public String apply(Integer integer) throws Exception {
                return UtilTool.getVersion(AppCacheManager.getApplication());
            }
        }), new IResult<String>() {
            @Override
            public void onSuccess(String data) throws Exception {
                ((TextView) findViewById(R.id.tv_version)).setText("v " + data);
            }

            @Override
            public void onFail(HandleException e) {

            }
        }));


        //上次使用手机号登录的账号
        String loginName = AppCacheManager.getCache("login_name_phone", String.class,"");
        // Written last, so the cached number wins over one passed in the intent.
        if (!TextUtils.isEmpty(loginName)) {
            etAccount.setText(loginName);
        }
    }

    private VerificationCodeUtil codeUtil;

    /**
     * Estimates keyboard height as root height minus the visible frame bottom and lifts the icon
     * by a third of it. Example: root 2000 px, visible bottom 1400 px gives 600, so the top margin
     * becomes login_icon_top minus 200 px; when the frame grows back the margin returns.
     */
    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            View rootView = getWindow().getDecorView();
            rootView.getWindowVisibleDisplayFrame(r);
            int heightDiff = rootView.getRootView().getHeight() - r.bottom;
            if (mHeightDifference != heightDiff) {
                mHeightDifference = heightDiff;
                ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) ivIcon.getLayoutParams();
                lp.topMargin = -mHeightDifference / 3 + getResources().getDimensionPixelOffset(R.dimen.login_icon_top);
                ivIcon.setLayoutParams(lp);
            }
        }
    };


    /**
     * A code shorter than 6 characters stops here with a dialog; otherwise the keyboard is hidden
     * and the request is built, with the code type flag true only when mCodeType is "1".
     */
    private void doLogin() {
        String name = etAccount.getText().toString();
        String pwd = etPwd.getText().toString();
        if (pwd.length() < 6) {
            showDialogToast("请输入6位验证码");
            return;
        }
        UtilSoftKeyboard.hide(etAccount);
        ReqLogin.CodeBuilder codeBuilder = new ReqLogin.CodeBuilder();
        codeBuilder.setLoginName(name);
        codeBuilder.setLoginCode(pwd);
        codeBuilder.setCodeType(TextUtils.equals("1", mCodeType));
        getViewModel(LoginCodeModel.class).login(codeBuilder.bulder());
    }

    /**
     * Passes the send outcome and code type on to codeUtil.
     */
    @LiveDataMatch(tag = "图片验证码结果")
    public void onSendCodeRelust(boolean is, String type) {
        codeUtil.onSendCodeResult(is, type);
    }

    /**
     * Shows the image captcha dialog for the current number; the entered image code is set on the
     * same request before sendVerifyCode is called.
     */
    @LiveDataMatch(tag = "显示图片验证码")
    public void onShowImageVerifyCode(ReqSendCode reqSendCode) {
        String loginName = etAccount.getText().toString();
        new ImageCodeDialog(this, loginName, (dialog, imageCode) -> {
            reqSendCode.setImageCode(imageCode);
            getViewModel(LoginCodeModel.class)
                    .sendVerifyCode(reqSendCode);
        }).show();
    }


    /**
     * When getReadProtocol is "1" the protocol dialog must be answered first: agreeing caches the
     * number, routes the user and finishes; rejecting removes the "LOGIN_KEY" cache entry and
     * stays here. Any other value runs the agree steps directly.
     */
    @LiveDataMatch(tag = "登录成功 or 新设备认证提示")
    public void onLoginSuccess(ELogin login) {

        //是否阅读了协议,等于 1 需要阅读协议
        if (TextUtils.equals( "1", login.getReadProtocol())) {
            //跳转至协议弹窗
            new ProtocolDialog(this).setOnClickListener(new ProtocolDialog.ProtocolDialogOnClickListener() {

                @Override
                public void agree() {
                    AppCacheManager.putCache("login_name_phone", etAccount.getText().toString());
                    startToHomeOrToCarrier(login);

                    finish();

                }

                @Override
                public void reject() {
                    AppCacheManager.removeCache("LOGIN_KEY");
                }
            }).show(this);

        } else {
            AppCacheManager.putCache("login_name_phone", etAccount.getText().toString());
            startToHomeOrToCarrier(login);
            finish();
        }
    }

    /**
     * 跳转到主页面或身份选择页面
     */
    public void startToHomeOrToCarrier(ELogin login) {
        // Goes to the identity selection screen when userType is "7", "11" or "12", or when
        // userType is "2", "3" or "10" and examineType is "0" or "2"; all other combinations go
        // home. Example: userType "3" with examineType "1" goes home, with "2" goes to selection.
        String userType = login.getUserType();
        //实名认证状态 企业/货主返回类型  货主 & 企业 根据 ExamineType 判断 等于0|2 才需要进行认证流程
        String examineType = login.getExamineType();

        if (!(Arrays.asList("7", "11", "12").contains(userType)
                || (
                (
                        userType.equals("2")
                                || userType.equals("3")
                                || userType.equals("10")
                )
                        && (
                        examineType.equals("0")
                                || examineType.equals("2")
                )))) {
            HomeActivity.start(UserLoginPhoneActivity.this);
        } else {
            //只显示身份选择页面
            UserRegisterChangeActivity.start(this);
        }

    }

    /**
     * Opens the user type switch screen for this login result and closes the login screen.
     */
    @LiveDataMatch
    public void onGoSwitchUserType(ELogin login){
        UserSwitchUserTypeActivity.start(this);
        finish();
    }


    @LiveDataMatch(tag = "去注册")
    public void onRegiester() {
        UserRegisterSelectActivity.start(UserLoginPhoneActivity.this, etAccount.getText().toString());
        finish();
    }

    @LiveDataMatch(tag = "忘记密码")
    public void onPassWord() {
        String s = etAccount.getText().toString().trim();
        // Passes the trimmed input only when UtilTool.isMobile rejects it; empty input or input it
        // accepts as a mobile number passes "".
        UserForgetActivity.start(UserLoginPhoneActivity.this, TextUtils.isEmpty(s) ? "" : UtilTool.isMobile(s) ? "" : s);
    }


    @Override
    protected void onDestroy() {
        // Removes the listener added in initData so it no longer changes ivIcon once the activity
        // is destroyed.
        findViewById(R.id.ly).getViewTreeObserver().removeGlobalOnLayoutListener(onGlobalLayoutListener);
        super.onDestroy();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Fewer than 11 characters disables code sending; 11 or more enables it and moves focus to
        // the code field with the cursor after any existing text.
        if (s == etAccount.getText()) {
            String t = s.toString();
            if (TextUtils.isEmpty(t) || t.length() < 11) {
                codeUtil.setAbled(false);
            } else {
                String pwd = etPwd.getText().toString();
                etPwd.requestFocus();
                etPwd.setSelection(TextUtils.isEmpty(pwd) ? 0 : pwd.length());
                codeUtil.setAbled(true);
            }
        }

        // Runs for edits in either field: the button is enabled only when both fields are
        // non-empty.
        String name = etAccount.getText().toString();
        String pwd = etPwd.getText().toString();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(pwd)) {
            btLogin.setEnabled(false);
        } else {
            btLogin.setEnabled(true);
        }

    }
}
