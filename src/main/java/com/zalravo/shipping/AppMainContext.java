package com.zalravo.shipping;

import android.content.Context;
import android.text.TextUtils;

import com.zalravo.comm.pluginserver.AMainServer;

/**
 * The app's main-process helpers that push messages reach.
 */
public final class AppMainContext {

    private AppMainContext() {
    }

    /**
     * Reads a push message aloud through the main plugin server; nothing when the text is empty or
     * no server is registered.
     */
    public static void readText(Context context, String text) {
        AMainServer server = AMainServer.getPluginServer();
        if (server != null && !TextUtils.isEmpty(text)) {
            server.readText(text);
        }
    }
}
