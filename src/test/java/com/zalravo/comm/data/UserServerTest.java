/*
 * Checks that a login stored through the user server survives a rebuilt cache and is removed by
 * logout. setUp builds a fresh cache, the login is parsed from JSON with Gson, and a second cache
 * build over the same application store plays the part of an app restart before the stored fields
 * are checked.
 */
package com.zalravo.comm.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.calvidor.lib.AppCacheManager;
import com.google.gson.Gson;
import com.zalravo.comm.CommServer;
import com.zalravo.comm.data.entity.ELogin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserServerTest {

    @Before
    public void setUp() {
        new AppCacheManager.Builder(RuntimeEnvironment.getApplication(), null).build();
    }

    /**
     * Built from JSON rather than setters so the fields are filled as Gson maps their names;
     * ssoTokenId is always t1.
     */
    private static ELogin login(String userId, String userType) {
        return new Gson().fromJson("{\"userId\":\"" + userId + "\",\"userType\":\"" + userType + "\",\"ssoTokenId\":\"t1\"}", ELogin.class);
    }

    @Test
    public void loginIsKeptAcrossRestartAndClearedOnLogout() {
        IUserServer server = CommServer.getUserServer();
        // Relies on the cache built in setUp holding no login yet.
        assertFalse(server.isLogin());

        server.putCache(login("u42", "16"));

        // A new cache over the same store stands for the next start of the app.
        new AppCacheManager.Builder(RuntimeEnvironment.getApplication(), null).build();
        assertTrue(server.isLogin());
        assertEquals("u42", server.getLogin().getUserId());
        // FileServer and the login screens read the same key.
        assertEquals("t1", AppCacheManager.getCache("LOGIN_KEY", ELogin.class).getSsoTokenId());
        // Pins the mapping from userType 16 to a relation that reports boss.
        assertTrue(server.getLogin().getRelation().isBoss());

        server.loginOut();
        // After loginOut both the flag and the stored login are gone.
        assertFalse(server.isLogin());
        assertNull(server.getLogin());
    }
}
