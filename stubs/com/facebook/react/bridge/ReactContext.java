// Stand-in for React Native (com.facebook.react), which has no engine here: the context a running
// React instance gives its listeners. None is ever created here.
package com.facebook.react.bridge;

import android.content.Context;
import android.content.ContextWrapper;

public class ReactContext extends ContextWrapper {
    public ReactContext(Context base) {
        super(base);
    }
}
