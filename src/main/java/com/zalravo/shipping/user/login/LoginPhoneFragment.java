/*
 * Builds the SMS-code login screen. A phone field's length gates the login button, and a protocol
 * view must be checked before the user can continue. Links switch to account login or open the
 * lost-phone flow. Tapping login passes the typed number to LoginInputSMSActivity and finishes the
 * host activity; this fragment sends no request itself. The field is first filled from the "phone"
 * argument and then from the cached login phone.
 */
package com.zalravo.shipping.user.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.calvidor.lib.AppCacheManager;
import com.calvidor.lib.rx.ui.UtilRxView;
import com.calvidor.lib.ui.AbstractLifecycleFragment;
import com.calvidor.lib.utils.UtilSoftKeyboard;
import com.zalravo.comm.utils.SpannableHepler;
import com.zalravo.shipping.R;
import com.zalravo.shipping.user.account.AccountRetrieveActivity;
import com.zalravo.shipping.user.login.model.LoginCodeModel;
import com.zalravo.shipping.widget.ProtocolBottomView;

/**
 * 验证码登录
 */
public class LoginPhoneFragment extends AbstractLifecycleFragment<LoginCodeModel> implements TextWatcher {

    private Button btLogin;
    private EditText etAccount;
    /**
     * Set by the host through setOnChangeType. Until then it is null, and the switch link does
     * nothing.
     */
    private UserLoginAccountActivity.OnChangeType onChangeType;
    private ProtocolBottomView protocolView;

    @Override
    public int getLayout() {
        return R.layout.user_login_phone_fragment;
    }

    @Override
    public void initData(View convertView) {
        protocolView = convertView.findViewById(R.id.agreementView);
        // Adds the auto-registration notice after the protocol text that the view supplies.
        protocolView.setViewContent(protocolView.getProtocolStr().append("未注册的手机号将自动注册"));
        etAccount = convertView.findViewById(R.id.etAccount);
        btLogin = convertView.findViewById(R.id.btLogin);

        convertView.findViewById(R.id.tv_2).setOnClickListener(v -> {
            if (onChangeType != null) {
                // Type 0 asks the host to swap in the account/password login fragment.
                onChangeType.onSelectType(0);
            }
        });
        TextView tvChangePhone = convertView.findViewById(R.id.tvChangePhone);
        tvChangePhone.setText(new SpannableHepler()
                .append(new SpannableHepler.Txt("原手机已不用？", "#999999"))
                .append("点击更换")
                .builder());
        tvChangePhone.setOnClickListener(v -> AccountRetrieveActivity.start(getActivity()));
        etAccount.addTextChangedListener(this);
        putDisposable(UtilRxView.clicks(btLogin, 1000, o -> {
            // The keyboard is hidden first. If the protocol is not checked, only a toast is shown
            // and no navigation happens.
            UtilSoftKeyboard.hide(etAccount);
            if (protocolView.getCheckState()) {
                String account = etAccount.getText().toString();
                LoginInputSMSActivity.start(getActivity(), account);
                getActivity().finish();
            } else {
                showToast("请先勾选同意后再登录");
            }
        }));
        String phone = getArguments().getString("phone");
        if (!TextUtils.isEmpty(phone)) {
            etAccount.setText(phone);
        }
        // This is read after the argument, so a non-empty cached phone overwrites the argument
        // phone. An empty cache leaves the argument value in place.
        phone = AppCacheManager.getCache("login_name_phone", String.class, "");
        if (!TextUtils.isEmpty(phone)) {
            etAccount.setText(phone);
        }
    }

    public void setOnChangeType(UserLoginAccountActivity.OnChangeType onChangeType) {
        this.onChangeType = onChangeType;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Login is enabled only at 11 or more characters: 10 digits keep it disabled and 11 enable
        // it. The watcher is attached before the setText calls in initData, so a prefilled
        // 11-digit number enables login at once.
        if (TextUtils.isEmpty(s.toString())) {
            btLogin.setEnabled(false);
        } else if (s.length() >= 11) {
            btLogin.setEnabled(true);
        } else {
            btLogin.setEnabled(false);
        }
    }

}
