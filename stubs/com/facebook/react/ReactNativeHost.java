// Stand-in for React Native (com.facebook.react), which has no engine here: holds the application's
// ReactInstanceManager, made on first use with the bundle from getJSBundleFile().
package com.facebook.react;

import android.app.Application;

import com.facebook.react.bridge.JSBundleLoader;

public abstract class ReactNativeHost {

    private final Application mApplication;
    private ReactInstanceManager mReactInstanceManager;

    protected ReactNativeHost(Application application) {
        mApplication = application;
    }

    public ReactInstanceManager getReactInstanceManager() {
        if (mReactInstanceManager == null) {
            String file = getJSBundleFile();
            mReactInstanceManager = new ReactInstanceManager(file == null ? null : JSBundleLoader.createFileLoader(file));
        }
        return mReactInstanceManager;
    }

    protected final Application getApplication() {
        return mApplication;
    }

    protected String getJSBundleFile() {
        return null;
    }
}
