package com.zalravo.comm.widget;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zalravo.comm.R;
import com.zalravo.comm.config.HttpURLConfig;

/**
 * Picture check before an SMS code is sent: shows the server's picture code for the phone
 * number (a tap loads a new one) and hands the typed code to CodeCallback; the screen then asks
 * for the SMS code with it.
 */
public class ImageCodeDialog extends Dialog {

    /** Server path of the picture code; the phone number and a time stamp are added as parameters. */
    static final String IMAGE_CODE_PATH = "mms-app/mms/verifyCode/getImageVerifyCode";

    public interface CodeCallback {
        void onClickCode(ImageCodeDialog dialog, String code);
    }

    private final String phone;
    private final CodeCallback callback;
    private ImageView ivCode;
    private EditText etCode;

    public ImageCodeDialog(@NonNull Context context, String phone, CodeCallback callback) {
        super(context, R.style.comm_base_dialog);
        this.phone = phone;
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comm_image_code_dialog);
        if (getWindow() != null) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8f);
            params.gravity = Gravity.CENTER;
            getWindow().setAttributes(params);
        }
        ivCode = findViewById(R.id.iv_image_code);
        etCode = findViewById(R.id.et_image_code);
        ivCode.setOnClickListener(v -> loadCode());
        findViewById(R.id.tv_image_code_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_image_code_ok).setOnClickListener(v -> {
            String code = etCode.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                Toast.makeText(getContext(), "请输入图形验证码", Toast.LENGTH_SHORT).show();
                return;
            }
            if (callback != null) {
                callback.onClickCode(this, code);
            }
            dismiss();
        });
        loadCode();
    }

    /** The address of a new picture code for the phone. */
    String codeUrl() {
        return Uri.parse(HttpURLConfig.getUrl(IMAGE_CODE_PATH)).buildUpon()
                .appendQueryParameter("mobile", phone == null ? "" : phone)
                .appendQueryParameter("t", String.valueOf(System.currentTimeMillis()))
                .build().toString();
    }

    private void loadCode() {
        etCode.setText("");
        Glide.with(getContext()).load(codeUrl())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(ivCode);
    }
}
