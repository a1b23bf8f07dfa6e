package com.zalravo.comm.data.entity;

import android.text.TextUtils;

import com.zalravo.comm.http.entity.ResultData;

/**
 * Whether the server wants an image code before it sends an SMS code: showFlag "1" means yes.
 */
public class EShowVerifyCode extends ResultData {

    private String showFlag;

    public boolean show() {
        return TextUtils.equals("1", showFlag);
    }

    public boolean noShow() {
        return !show();
    }
}
