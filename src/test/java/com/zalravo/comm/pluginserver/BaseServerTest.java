/*
 * Checks lookup of a plugin server by class name. A known AWisdomServer subclass yields an
 * instance, and a second lookup returns that same instance. An unknown name or a class outside the
 * server hierarchy yields null. Runs as plain JUnit without Robolectric.
 */
package com.zalravo.comm.pluginserver;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BaseServerTest {

    /** Stands for a plugin implementation the app names by its class name. */
    public static class ProbeServer extends AWisdomServer {
        /**
         * Empty bodies suffice because the lookup only needs a concrete subclass it can
         * instantiate.
         */
        @Override public void tryItNow(android.content.Context context) { }
        @Override public void openAddBank(android.content.Context context, String bankChinese) { }
        @Override public void openRentalRecharge(android.content.Context context) { }
        @Override public void initHueSdk() { }
        @Override public void forgetPwd(android.content.Context context, String realName) { }
        @Override public void wisdomEarnesrBuy(android.content.Context context, String id) { }
        @Override public void goRecharge(android.content.Context context) { }
        @Override public Class<?> getMenuFragment() { return null; }
    }

    @Test
    public void findsPluginServerByClassNameOnceAndCachesIt() {
        BaseServer first = BaseServer.getPluginServer(ProbeServer.class.getName());
        assertTrue(first instanceof ProbeServer);
        // assertSame proves the first instance is cached, not merely that an equal one is built
        // again.
        assertSame(first, BaseServer.getPluginServer(ProbeServer.class.getName()));
    }

    @Test
    public void unknownOrForeignClassGivesNull() {
        assertNull(BaseServer.getPluginServer("com.zalravo.NoSuchPluginServer"));
        // String loads but is not a BaseServer, so the lookup gives null rather than failing on a
        // cast.
        assertNull(BaseServer.getPluginServer(String.class.getName()));
    }
}
