/*
 * A text view reading "V" plus the installed version from PackageUtils; a tap starts
 * ZVersionManager's update check.
 */
package com.zalravo.version.sdk.app;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.zalravo.version.sdk.ZVersionManager;
import com.zalravo.version.sdk.utils.PackageUtils;

/**
 * 显示当前版本号，点击检查更新
 */
public class VersionSdkView extends AppCompatTextView {

    public VersionSdkView(Context context) {
        // Delegates so both constructors set the text and the click listener.
        this(context, null);
    }

    public VersionSdkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("V" + PackageUtils.getVersion(context));
        setOnClickListener(v -> ZVersionManager.getInstance().start());
    }
}
