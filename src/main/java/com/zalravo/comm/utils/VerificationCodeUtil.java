package com.zalravo.comm.utils;

import android.text.TextUtils;
import android.view.View;

import com.zalravo.comm.data.request.ReqSendCode;
import com.zalravo.comm.widget.RxTimeCountView;

/**
 * Drives the "get code" buttons of a phone screen: tvTime sends an SMS code (type "1"),
 * tvVoiceTime a voice code (type "2"). After a sent code its button counts down; the voice
 * option is offered once an SMS has been sent.
 */
public class VerificationCodeUtil implements View.OnClickListener {

    public interface IOnCallback {
        /** The number to send to. */
        String getPhone();

        /** Send [req] (mobile, type and moduleType are set). */
        void onClickCode(ReqSendCode req);

        void showToast(CharSequence toast);
    }

    public static final int COUNT_SECONDS = 60;

    private final String moduleType;
    private final IOnCallback callback;
    private RxTimeCountView tvTime;
    private RxTimeCountView tvVoiceTime;
    private View lyVoice;
    private boolean abled = true;

    public VerificationCodeUtil(String moduleType, IOnCallback callback) {
        this.moduleType = moduleType;
        this.callback = callback;
    }

    public VerificationCodeUtil build(RxTimeCountView tvTime, RxTimeCountView tvVoiceTime, View lyVoice) {
        this.tvTime = tvTime;
        this.tvVoiceTime = tvVoiceTime;
        this.lyVoice = lyVoice;
        if (tvTime != null) {
            tvTime.setOnClickListener(this);
        }
        if (tvVoiceTime != null) {
            tvVoiceTime.setOnClickListener(this);
        }
        return this;
    }

    @Override
    public void onClick(View v) {
        if (!abled || (v instanceof RxTimeCountView && ((RxTimeCountView) v).isCounting())) {
            return;
        }
        String phone = callback.getPhone();
        if (TextUtils.isEmpty(phone)) {
            callback.showToast("请输入手机号码");
            return;
        }
        ReqSendCode req = new ReqSendCode();
        req.setMobile(phone);
        req.setType(v != null && v == tvVoiceTime ? "2" : "1");
        req.setModuleType(moduleType);
        callback.onClickCode(req);
    }

    /** A sent code starts its button's countdown; a failed one leaves the buttons as they were. */
    public void onSendCodeResult(boolean success, String type) {
        if (!success) {
            return;
        }
        RxTimeCountView view = TextUtils.equals("2", type) ? tvVoiceTime : tvTime;
        if (view != null) {
            view.startInterval(COUNT_SECONDS);
        }
        if (lyVoice != null) {
            lyVoice.setVisibility(View.VISIBLE);
        }
    }

    /** Whether the buttons may send, e.g. only once a full phone number is typed. */
    public void setAbled(boolean abled) {
        this.abled = abled;
        if (tvTime != null && !tvTime.isCounting()) {
            tvTime.setEnabled(abled);
        }
        if (tvVoiceTime != null && !tvVoiceTime.isCounting()) {
            tvVoiceTime.setEnabled(abled);
        }
    }
}
