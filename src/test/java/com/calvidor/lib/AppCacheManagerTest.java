/*
 * Checks that values stored through AppCacheManager survive a rebuild of the manager in its other
 * storage mode. The test stores a plain string and a notice object, rebuilds with
 * setUseNewMMKV(true), and then reads both back.
 */
package com.calvidor.lib;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.zalravo.shipping.home.main.notice.req.RspNoticeList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppCacheManagerTest {

    @Test
    public void cacheKeepsValuesAcrossNewManager() {
        Application app = RuntimeEnvironment.getApplication();
        // The manager is built before any put, so the first values go into the store created by
        // this build.
        new AppCacheManager.Builder(app, null).build();
        RspNoticeList notice = new RspNoticeList();
        notice.setTitle("停航通知");
        AppCacheManager.putCache("login_name", "13800000000");
        AppCacheManager.putCache("notice", notice);

        // A new build makes a new cache server over the store; the other mode reads the same store.
        new AppCacheManager.Builder(app, null).setUseNewMMKV(true).build();

        assertEquals("13800000000", AppCacheManager.getCache("login_name", String.class, ""));
        // The test compares the title instead of the instance, so it holds whether the object is
        // returned as stored or decoded afresh.
        assertEquals("停航通知", AppCacheManager.getCache("notice", RspNoticeList.class).getTitle());
    }
}
