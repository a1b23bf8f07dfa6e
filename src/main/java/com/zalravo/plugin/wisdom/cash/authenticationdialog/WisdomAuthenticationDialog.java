package com.zalravo.plugin.wisdom.cash.authenticationdialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zalravo.comm.data.entity.ELogin;
import com.zalravo.comm.ui.BaseDialog;
import com.zalravo.plugin.wisdom.R;
import com.zalravo.plugin.wisdom.databinding.WisdomAuthenticationDialogBinding;

/**
 * 设备鉴权弹框: the wallet sent an SMS code to the login mobile (sendAuthenticationSMS) before it
 * shows this dialog. The user types the code into the four boxes; a full code goes to
 * Listener.onCommit with the login, which checks it on the server. "重新发送" is offered once the
 * countdown is over and asks the caller to send a new code (onReSendCode); closing calls onClose.
 * One instance is kept by its screen and shown again for every check.
 */
public class WisdomAuthenticationDialog extends BaseDialog {

    public interface Listener {

        void onReSendCode(ELogin data);

        void onCommit(ELogin data, String code);

        void onClose();
    }

    /** Seconds before another code may be asked for. */
    private static final int COUNT_SECONDS = 60;

    private Listener listener;
    private ELogin login;
    private WisdomAuthenticationDialogBinding binding;
    private CountDownTimer timer;

    public Listener getListener() {
        return listener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setLogin(ELogin login) {
        this.login = login;
        if (binding != null) {
            showMobile();
        }
    }

    public void showDialog(FragmentActivity activity) {
        show(activity);
    }

    public void showDialog(Fragment fragment) {
        show(fragment);
    }

    @Override
    protected int getDialogLayout() {
        return R.layout.wisdom_authentication_dialog;
    }

    @Override
    protected String getDialogTag() {
        return "WisdomAuthenticationDialog";
    }

    @Override
    protected boolean isCancelableOnTouchOutside() {
        return false;
    }

    @Override
    protected void bindView(@NonNull View view, @Nullable Bundle savedInstanceState) {
        binding = WisdomAuthenticationDialogBinding.bind(view);
        binding.tvTitle.setText("身份验证");
        showMobile();
        binding.btnCommit.setEnabled(false);
        binding.verifyCodeView.setListener((inputText, isFull) -> {
            binding.btnCommit.setEnabled(isFull);
            if (isFull) {
                commit(inputText);
            }
        });
        binding.btnCommit.setOnClickListener(v -> commit(binding.verifyCodeView.getInputValue()));
        binding.imgClose.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onClose();
            }
        });
        binding.tvMsgCode.setOnClickListener(v -> {
            if (timer != null) {
                return;
            }
            binding.verifyCodeView.clearText();
            startCount();
            if (listener != null && login != null) {
                listener.onReSendCode(login);
            }
        });
        // The code was sent just before the dialog is shown.
        startCount();
    }

    private void commit(String code) {
        if (code.length() == 4 && listener != null && login != null) {
            listener.onCommit(login, code);
        }
    }

    /** "验证码已发送至138****5678": the middle four digits of an 11-digit number are hidden. */
    private void showMobile() {
        String mobile = login == null ? null : login.getMobile();
        if (TextUtils.isEmpty(mobile)) {
            binding.tvMessage.setText("为保障您的资金安全，请输入短信验证码");
            return;
        }
        if (mobile.length() == 11) {
            mobile = mobile.substring(0, 3) + "****" + mobile.substring(7);
        }
        binding.tvMessage.setText("为保障您的资金安全，验证码已发送至" + mobile);
    }

    private void startCount() {
        stopCount();
        binding.tvMsgCode.setEnabled(false);
        binding.tvMsgCode.setText(COUNT_SECONDS + "s后重新发送");
        timer = new CountDownTimer(COUNT_SECONDS * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.tvMsgCode.setText(((millisUntilFinished + 999) / 1000) + "s后重新发送");
            }

            @Override
            public void onFinish() {
                timer = null;
                binding.tvMsgCode.setEnabled(true);
                binding.tvMsgCode.setText("重新发送");
            }
        }.start();
    }

    private void stopCount() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (listener != null) {
            listener.onClose();
        }
    }

    @Override
    public void onDestroyView() {
        stopCount();
        binding = null;
        super.onDestroyView();
    }
}
