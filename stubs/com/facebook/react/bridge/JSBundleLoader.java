// Stand-in for React Native (com.facebook.react), which has no engine here: where a JS bundle is read from.
package com.facebook.react.bridge;

import android.content.Context;

public class JSBundleLoader {

    private final String url;

    private JSBundleLoader(String url) {
        this.url = url;
    }

    public static JSBundleLoader createFileLoader(String fileName) {
        return new JSBundleLoader(fileName);
    }

    public static JSBundleLoader createAssetLoader(Context context, String assetUrl, boolean loadSynchronously) {
        return new JSBundleLoader(assetUrl);
    }

    public String getSourceUrl() {
        return url;
    }
}
