// Stand-in for React Native (com.facebook.react). There is no JS engine here: creating the React
// context is recorded as started but never completes, so listeners are kept and never called.
package com.facebook.react;

import com.facebook.react.bridge.JSBundleLoader;

import java.util.ArrayList;
import java.util.List;

public class ReactInstanceManager {

    private JSBundleLoader mBundleLoader;
    private final List<ReactInstanceEventListener> listeners = new ArrayList<>();
    private boolean hasStartedCreatingInitialContext;

    ReactInstanceManager(JSBundleLoader bundleLoader) {
        mBundleLoader = bundleLoader;
    }

    public void addReactInstanceEventListener(ReactInstanceEventListener listener) {
        listeners.add(listener);
    }

    public boolean hasStartedCreatingInitialContext() {
        return hasStartedCreatingInitialContext;
    }

    public void createReactContextInBackground() {
        hasStartedCreatingInitialContext = true;
    }

    public void recreateReactContextInBackground() {
        hasStartedCreatingInitialContext = true;
    }
}
