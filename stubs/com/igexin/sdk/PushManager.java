// Stand-in for the Getui push SDK (com.igexin): there is no push service here, so initializing only
// keeps the context, and alias binding and feedback are accepted and go nowhere.
package com.igexin.sdk;

import android.content.Context;

import com.igexin.base.api.GTBase;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        GTBase.context = context.getApplicationContext();
    }

    public boolean bindAlias(Context context, String alias) {
        return true;
    }

    public boolean unBindAlias(Context context, String alias, boolean isSeft) {
        return true;
    }

    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        return true;
    }
}
