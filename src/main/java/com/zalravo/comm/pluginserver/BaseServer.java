package com.zalravo.comm.pluginserver;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the plugin entry points. Each A*Server names its implementation by class name; the
 * first lookup creates it through its no-argument constructor and later lookups get the same
 * instance. A name that is not in the app, or cannot be created, gives null.
 */
public abstract class BaseServer {

    private static final Map<String, BaseServer> SERVERS = new HashMap<>();

    protected static BaseServer getPluginServer(String className) {
        synchronized (SERVERS) {
            if (SERVERS.containsKey(className)) {
                return SERVERS.get(className);
            }
            BaseServer server = null;
            try {
                Class<?> type = Class.forName(className);
                if (BaseServer.class.isAssignableFrom(type)) {
                    server = (BaseServer) type.getDeclaredConstructor().newInstance();
                }
            } catch (Exception | LinkageError e) {
                server = null;
            }
            SERVERS.put(className, server);
            return server;
        }
    }

    /** The main plugin, which owns login and identity checks; null when it is not in the app. */
    public static BaseServer getLoginPluginServer() {
        return AMainServer.getPluginServer();
    }

    /** 打开登录. Only the main plugin opens it; other plugins do nothing. */
    public void openLogin(Context context) {
    }

    /** 用户认证. Only the main plugin opens it; other plugins do nothing. */
    public void userAuthent(Context context) {
    }
}
