// Stand-in for React Native (com.facebook.react), which has no engine here: told when a React context
// is ready.
package com.facebook.react;

import com.facebook.react.bridge.ReactContext;

public interface ReactInstanceEventListener {
    void onReactContextInitialized(ReactContext context);
}
