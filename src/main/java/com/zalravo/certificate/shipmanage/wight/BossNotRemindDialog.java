/*
 * Dialog that shows scrollable styled text with a "don't remind again" checkbox and one confirm
 * button. On confirm, the fromTag chosen at construction decides which cache flag is written when
 * the box is checked. In the driver case it also opens the add-driver screen through the plugin
 * server, and every path ends by dismissing.
 */
package com.zalravo.certificate.shipmanage.wight;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.calvidor.lib.AppCacheManager;
import com.zalravo.certificate.R;
import com.zalravo.comm.pluginserver.AMainServer;

/**
 * 老板不再提醒弹窗
 */

public class BossNotRemindDialog extends AlertDialog implements View.OnClickListener {

    private Spanned content;
    /**
     * Also serves as the cache key: each tag handled in onClick stores true under that same
     * string.
     */
    private String fromTag;
    private Context mContext;
    private CheckBox tv_not_remind;

    public BossNotRemindDialog(Context context, Spanned content, String fromTag) {
        super(context, R.style.base_common_toast_dialog);
        this.content = content;
        this.fromTag = fromTag;
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.boss_widget_not_remind_dialog);
        findViewById(R.id.tvRightClick).setOnClickListener(this);
        TextView tvContent = $(R.id.tvContent);
        // Kept in a field because onClick reads its checked state; it is only set once onCreate
        // has run.
        tv_not_remind = $(R.id.tv_not_remind);
        // Lets content longer than the text view's height scroll within it.
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        tvContent.setText(content);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvRightClick) {
            if (TextUtils.equals(fromTag, "BOSS_ADD_VEHICLE")) {//添加船
                boolean checked = tv_not_remind.isChecked();
                if (checked) {
                    AppCacheManager.putCache("BOSS_ADD_VEHICLE", true);
                }
            } else if (TextUtils.equals(fromTag, "BOSS_ADD_DRIVER")) {//添加司机
                boolean checked = tv_not_remind.isChecked();
                if (checked) {
                    AppCacheManager.putCache("BOSS_ADD_DRIVER", true);
                }
                // The add-driver screen opens whether or not the box was checked; a failure in the
                // jump is only printed, and the dialog still dismisses.
                AMainServer server = AMainServer.getPluginServer();
                try {
                    server.jumpAddDriver(mContext);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached on any click, so a tag other than the two handled above just closes the dialog.
        dismiss();
    }


    @SuppressWarnings("unchecked") // cast is safe provided id is correct.
    private <T extends View> T $(int id) {
        return (T) super.findViewById(id);
    }

}
