/*
 * Login screen for account name and password. initData wires the click handlers and keeps the
 * login button enabled only while both fields hold text. It fills the account from the "phone"
 * argument or the cached "login_name", then fills the password from the remembered-accounts JSON
 * list cached under "remember_phone". Pressing login needs the protocol box ticked, or agreement
 * through a dialog, before doLogin sends the credentials to LoginAccountModel. The model answers
 * through the @LiveDataMatch methods: onLoginSuccess may save the account into the remembered list
 * and may ask for a password change or protocol agreement before passing the ELogin to
 * onChangeType. setOnChangeType must be called before gotoLoginSMS or onLoginSuccess fire, since
 * both call onChangeType directly.
 */
package com.zalravo.shipping.user.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.calvidor.lib.AppCacheManager;
import com.calvidor.lib.mvvm.annotation.LiveDataMatch;
import com.calvidor.lib.rx.ui.UtilRxView;
import com.calvidor.lib.ui.AbstractLifecycleFragment;
import com.calvidor.lib.ui.dialog.DialogBuilder;
import com.calvidor.lib.utils.UtilSoftKeyboard;
import com.calvidor.lib.utils.UtilTool;
import com.zalravo.comm.data.entity.ELogin;
import com.zalravo.comm.utils.CommUtils;
import com.zalravo.comm.utils.JsonUtil;
import com.zalravo.comm.widget.dialog.NormalInfoDialog;
import com.zalravo.shipping.R;
import com.zalravo.shipping.dialog.ProtocolDialog;
import com.zalravo.shipping.user.account.AccountRetrieveActivity;
import com.zalravo.shipping.user.info.UserEditPasswordctivity;
import com.zalravo.shipping.user.login.model.AccountInfo;
import com.zalravo.shipping.user.login.model.LoginAccountModel;
import com.zalravo.shipping.user.login.model.ReqLogin;
import com.zalravo.shipping.user.login.view.UserAccountRememberedDialog;
import com.zalravo.shipping.user.register.UserRegisterSelectActivity;
import com.zalravo.shipping.widget.ProtocolBottomView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class LoginAccountFragment extends AbstractLifecycleFragment<LoginAccountModel> implements View.OnClickListener {

    private EditText etAccount;
    private EditText etPwd;
    private Button btLogin;
    private ImageView tvLook;
    private ImageView tvMore;
    /**
     * Remember-password box; it is read only when login succeeds, to decide whether saveAccount
     * runs.
     */
    private CheckBox check_view;
    // 协议选择
    private ProtocolBottomView protocolView;
    /**
     * Host callback: onSelectType(1) switches to SMS login and onLoginSuccess hands the login
     * result over.
     */
    private UserLoginAccountActivity.OnChangeType onChangeType;
    /**
     * Remembered entry whose phone matches the current account; it is given to the
     * remembered-accounts dialog and replaced when the user picks another entry there.
     */
    private AccountInfo accountInfo;

    @Override
    public void initData(View savedInstanceState) {
        // The parameter is the inflated root view, not a saved state bundle; all views are found
        // on it.
        savedInstanceState.findViewById(R.id.tv_forget).setOnClickListener(this);//忘记密码
        savedInstanceState.findViewById(R.id.tvLook).setOnClickListener(this);//显示密码
        savedInstanceState.findViewById(R.id.tvChangeText).setOnClickListener(this);
        savedInstanceState.findViewById(R.id.tvChangePhone).setOnClickListener(this);//忘记手机号码
        savedInstanceState.findViewById(R.id.tv_1).setOnClickListener(this);//短信登录
        protocolView = (ProtocolBottomView) savedInstanceState.findViewById(R.id.agreementView);
        protocolView.setViewContentV1();
        etAccount = savedInstanceState.findViewById(R.id.etAccount);
        etPwd = savedInstanceState.findViewById(R.id.etPwd);
        btLogin = savedInstanceState.findViewById(R.id.btLogin);//登录
        tvLook = savedInstanceState.findViewById(R.id.tvLook);//显示密码
        tvMore = savedInstanceState.findViewById(R.id.tvMore);
        tvMore.setOnClickListener(this);
        check_view = savedInstanceState.findViewById(R.id.check_view);//记住密码

        // combineLatest emits the result of the lambda, which is true when either field is empty;
        // e.g. a filled account with an empty password gives true, so the button is disabled.
        putDisposable(Observable.combineLatest(RxTextView.textChanges(etAccount), RxTextView.textChanges(etPwd), (charSequence, charSequence2) -> TextUtils.isEmpty(charSequence) || TextUtils.isEmpty(charSequence2))
                .subscribe(aBoolean -> btLogin.setEnabled(!aBoolean)));
        // The handler hides the keyboard before any dialog or request; the 1000L is passed to
        // UtilRxView along with the button.
        putDisposable(UtilRxView.clicks(btLogin, 1000L, unit -> {
            UtilSoftKeyboard.hide(etAccount);
            // Without a ticked protocol box, login runs only if the user agrees in the dialog,
            // which also ticks the box; rejecting leaves it unticked and sends nothing.
            if (protocolView.getCheckState()) {
                doLogin();
            } else {
                new ProtocolDialog(getActivity()).setOnClickListener(new ProtocolDialog.ProtocolDialogOnClickListener() {
                    @Override
                    public void agree() {
                        protocolView.setCheckState(true);
                        doLogin();
                    }

                    @Override
                    public void reject() {
                        protocolView.setCheckState(false);
                    }
                }).show(LoginAccountFragment.this);
            }
        }));

        // An explicit "phone" argument wins over the cached "login_name"; getArguments() is
        // expected to be non-null here.
        String phone = getArguments().getString("phone");
        if (TextUtils.isEmpty(phone)) {
            String name = AppCacheManager.getCache("login_name", String.class, "");
            if (!TextUtils.isEmpty(name)) {
                etAccount.setText(name);
            }
        } else {
            etAccount.setText(phone);
        }
        String remember_phone = AppCacheManager.getCache("remember_phone", String.class);
        // No remembered accounts hides the switch-account icon; with exactly one remembered
        // account it keeps its layout visibility.
        if (TextUtils.isEmpty(remember_phone)) {
            tvMore.setVisibility(View.GONE);
        } else {
            List<AccountInfo> list = JsonUtil.toJsonArray(remember_phone, AccountInfo.class);
            if (list != null) {
                if (list.size() > 1) {
                    tvMore.setVisibility(View.VISIBLE);
                }
                // This compares with the account text set just above, so the prefill must run
                // first; the loop has no break, so the last matching entry fills the password and
                // hides the show-password toggle.
                for (int i = 0; i < list.size(); i++) {
                    if (TextUtils.equals(list.get(i).getPhone(), etAccount.getText())) {
                        accountInfo  = list.get(i);
                        etPwd.setText(list.get(i).getPassword());
                        tvLook.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    public int getLayout() {
        return R.layout.user_login_account_fragment;
    }

    public void setOnChangeType(UserLoginAccountActivity.OnChangeType onChangeType) {
        this.onChangeType = onChangeType;
    }

    private void doLogin() {
        // The raw text is sent without trimming.
        String phone = etAccount.getText().toString();
        String pwd = etPwd.getText().toString();
        ReqLogin.AccountBuilder accountBuilder = new ReqLogin.AccountBuilder();
        accountBuilder.setLoginName(phone);
        accountBuilder.setLoginPassword(pwd);
        getViewModel(LoginAccountModel.class).login(accountBuilder.bulder());
    }

    @LiveDataMatch
    public void onGoSwitchUserType(ELogin eLogin) {
        UserSwitchUserTypeActivity.start(getActivity());
        getActivity().finish();
    }

    @LiveDataMatch(tag = "去注册")
    public void onRegiester() {
        UserRegisterSelectActivity.start(getActivity(), etAccount.getText().toString());
        getActivity().finish();
    }

    /**
     * Any account text that is not a mobile number is dropped, so the forget-password page gets
     * either a mobile number or ""; e.g. "abc" becomes "".
     */
    @LiveDataMatch(tag = "忘记密码")
    public void onPassWord() {
        String phone = etAccount.getText().toString().trim();
        if (!TextUtils.isEmpty(phone) && !UtilTool.isMobile(phone)) {
            phone = "";
        }
        UserForgetActivity.start(getActivity(), phone);
    }

    @LiveDataMatch()
    public void gotoLoginSMS(String errorTxt) {
        // The OK button closes the dialog and switches the host to SMS login with onSelectType(1).
        DialogBuilder builder = new DialogBuilder();
        builder.setTitle("提示");
        builder.setMessage(errorTxt);
        builder.setOkListener((dialog, which) -> {
            dialog.dismiss();
            onChangeType.onSelectType(1);
        });
        showDialog(builder);
    }

    @LiveDataMatch(tag = "登录成功 or 新设备认证提示")
    public void onLoginSuccess(ELogin eLogin) {
        // 选中记住密码则 维护缓存中的账户/密码
        if (check_view.isChecked()) {
            // Saving happens before any follow-up dialog, so the account stays remembered even if
            // the user later rejects the protocol.
            saveAccount(etAccount.getText().toString(), etPwd.getText().toString());
        }
        // The password-change flag is checked before the protocol flag. The right button opens
        // password editing without finishing login; the left button completes login as usual.
        if (TextUtils.equals("1", eLogin.getWheterChangePassword())) {
            PwdUtilKt.showNeedEditPwdDialog(getActivity(), new NormalInfoDialog.NormalInfoDialogListener() {
                @Override
                public void onClickDefRightBtn(NormalInfoDialog normalInfoDialog) {
                    normalInfoDialog.dismiss();
                    UserEditPasswordctivity.startUI(getActivity());
                }

                @Override
                public void onClickLeftBtn(NormalInfoDialog normalInfoDialog) {
                    normalInfoDialog.dismiss();
                    // "login_name" is cached only on the paths that complete login, which is what
                    // initData reads to prefill the account next time.
                    AppCacheManager.putCache("login_name", etAccount.getText().toString());
                    onChangeType.onLoginSuccess(eLogin);
                }
            });
        } else if (TextUtils.equals("1", eLogin.getReadProtocol())) {
            // 未同意用户协议
            new ProtocolDialog(getActivity()).setOnClickListener(new ProtocolDialog.ProtocolDialogOnClickListener() {
                @Override
                public void agree() {
                    AppCacheManager.putCache("login_name", etAccount.getText().toString());
                    onChangeType.onLoginSuccess(eLogin);
                }

                @Override
                public void reject() {
                    // Rejecting drops the cached "LOGIN_KEY" and never notifies the host, so the
                    // user stays on this screen.
                    AppCacheManager.removeCache("LOGIN_KEY");
                }
            }).show(LoginAccountFragment.this);
        } else {
            AppCacheManager.putCache("login_name", etAccount.getText().toString());
            onChangeType.onLoginSuccess(eLogin);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_forget) {
            // Uses the same mobile-number filtering as onPassWord, but also closes the host
            // activity.
            String phone = etAccount.getText().toString().trim();
            if (!TextUtils.isEmpty(phone) && !UtilTool.isMobile(phone)) {
                phone = "";
            }
            UserForgetActivity.start(getActivity(), phone);
            getActivity().finish();
        } else if (v.getId() == R.id.tvLook) {
            // lookEditPassWord returns the new visibility state, and the eye icon is switched to
            // match it.
            boolean look = CommUtils.lookEditPassWord(etPwd);
            ((ImageView) v).setImageResource(look ? R.drawable.user_register_look_ok : R.drawable.user_register_look_no);
        } else if (v.getId() == R.id.tvChangePhone || v.getId() == R.id.tvChangeText) {
            AccountRetrieveActivity.start(getActivity());
        } else if (v.getId() == R.id.tv_1) {
            if (onChangeType != null) {
                onChangeType.onSelectType(1);
            }
        } else if (v.getId() == R.id.tvMore) {
            // The dialog gets the current entry. Deleting asks for confirmation, runs the dialog's
            // own removal through function.invoke(), then rechecks whether the switch icon should
            // still show.
            UserAccountRememberedDialog dialog = new UserAccountRememberedDialog(accountInfo);
            dialog.setCallback(new UserAccountRememberedDialog.Callback() {
                @Override
                public void onDel(String phone, Function0<Unit> function) {
                    DialogBuilder builder = new DialogBuilder();
                    builder.setTitle("确定删除账号吗？");
                    builder.setMessage("删除账号" + phone + "将无法快捷登录");
                    builder.setOKTextListener("删除", (di, which) -> {
                        di.dismiss();
                        function.invoke();
                        checkMoreAccount();
                    });
                    showDialog(builder);
                }

                @Override
                public void onSelect(AccountInfo accountInfo1) {
                    // Picking an entry replaces both fields and hides the show-password toggle, as
                    // the prefill in initData does.
                    accountInfo = accountInfo1;
                    etAccount.setText(accountInfo.getPhone());
                    etPwd.setText(accountInfo.getPassword());
                    tvLook.setVisibility(View.GONE);
                }

            });
            dialog.show(LoginAccountFragment.this);
        }
    }

    /**
     * 账号数量不大于1时、隐藏切换账号按钮
     */
    private void checkMoreAccount() {
        String remember_phone = AppCacheManager.getCache("remember_phone", String.class);
        if (TextUtils.isEmpty(remember_phone)) {
            tvMore.setVisibility(View.GONE);
        } else {
            List<AccountInfo> list = JsonUtil.toJsonArray(remember_phone, AccountInfo.class);
            if (list != null) {
                // Unlike initData, this also hides the icon when one or no account remains, e.g.
                // after deleting down to one.
                tvMore.setVisibility(list.size() > 1 ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Keeps at most 10 accounts with the most recent last. A known phone is removed and re-added
     * with the new password, so [A,B,C] saving B gives [A,C,B]. A new phone on a full list drops
     * index 0 first, keeping the size at 10. An empty cache starts a one-element list.
     */
    public void saveAccount(String phone, String password) {
        //保存登录帐号
        AccountInfo accountInfo = new AccountInfo();
        accountInfo.setPhone(phone);
        accountInfo.setPassword(password);
        String remember_phone = AppCacheManager.getCache("remember_phone", String.class);
        if (TextUtils.isEmpty(remember_phone)) {
            List<AccountInfo> list = new ArrayList<>();
            list.add(accountInfo);
            AppCacheManager.putCache("remember_phone", JsonUtil.toJson(list));
        } else {
            List<AccountInfo> list = JsonUtil.toJsonArray(remember_phone, AccountInfo.class);
            if (list != null) {
                boolean b = true;
                for (int i = 0; i < list.size(); i++) {
                    if (TextUtils.equals(list.get(i).getPhone(), phone)) {
                        list.remove(i);
                        list.add(accountInfo);
                        b = false;
                        break;
                    }
                }
                if (b) {
                    if (list.size() >= 10) {
                        list.remove(0);
                    }
                    list.add(accountInfo);
                }
            }
            AppCacheManager.putCache("remember_phone", JsonUtil.toJson(list));
        }
    }
}
