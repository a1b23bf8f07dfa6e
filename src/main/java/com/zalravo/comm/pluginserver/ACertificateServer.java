/*
 * Abstract contract for the certificate plugin: getPluginServer casts BaseServer's result for a
 * fixed class-name string to this type, which exposes one screen-opening action.
 */
package com.zalravo.comm.pluginserver;

import android.app.Activity;

public abstract class ACertificateServer extends BaseServer {
    private static final String ORDER_SERVER = "com.zalravo.plugin.certificate.CertificatePluginServer";

    public static ACertificateServer getPluginServer() {
        return (ACertificateServer) getPluginServer(ORDER_SERVER);
    }

    /**
     * 打开船舶资质管理
     *
     * @param activity 上下文
     */
    public abstract void openShipManagementActivity(Activity activity, String flag);
}
