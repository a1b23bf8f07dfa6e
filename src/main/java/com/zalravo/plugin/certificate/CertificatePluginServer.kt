/*
 * Implements the certificate plugin server by forwarding each request to open ship management to
 * ShipManagementActivity.start, passing context and currect unchanged.
 */
package com.zalravo.plugin.certificate

import android.app.Activity
import com.zalravo.certificate.shipmanage.ShipManagementActivity
import com.zalravo.comm.pluginserver.ACertificateServer

class CertificatePluginServer : ACertificateServer() {

    override fun openShipManagementActivity(context: Activity?, currect: String?) {
        ShipManagementActivity.start(context, currect)
    }

}
