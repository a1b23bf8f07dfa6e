// Stand-in for the CC component bus (com.billy.cc): components are registered by name
// (CC.registerComponent); CC.obtainBuilder(name).setActionName(..).addParam(..).build().call()
// hands the call to that component's onCall, which answers with CC.sendCCResult(callId, result).
package com.billy.cc.core.component;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public class CC {

    private static final long DEFAULT_TIMEOUT_MS = 2000;
    private static final Map<String, IComponent> COMPONENTS = new ConcurrentHashMap<>();
    private static final Map<String, CC> RUNNING = new ConcurrentHashMap<>();
    private static final AtomicLong CALL_INDEX = new AtomicLong();

    private final String componentName;
    private final String actionName;
    private final Context context;
    private final Map<String, Object> params;
    private final String callId;
    private final CountDownLatch answered = new CountDownLatch(1);
    private volatile CCResult result;

    private CC(Builder builder) {
        this.componentName = builder.componentName;
        this.actionName = builder.actionName;
        this.context = builder.context;
        this.params = builder.params;
        this.callId = componentName + ":" + CALL_INDEX.incrementAndGet();
    }

    /** Makes the component callable under its getName(). */
    public static void registerComponent(IComponent component) {
        if (component != null && component.getName() != null) {
            COMPONENTS.put(component.getName(), component);
        }
    }

    public static void unregisterComponent(IComponent component) {
        if (component != null && component.getName() != null) {
            COMPONENTS.remove(component.getName(), component);
        }
    }

    public static Builder obtainBuilder(String componentName) {
        return new Builder(componentName);
    }

    /** The component's answer to the call with this id; the call returns it to its caller. */
    public static void sendCCResult(String callId, CCResult result) {
        CC cc = RUNNING.get(callId);
        if (cc != null) {
            cc.result = result == null ? CCResult.error(CCResult.CODE_ERROR_CALLBACK_NOT_INVOKED, "null result") : result;
            cc.answered.countDown();
        }
    }

    /** Calls the component and returns its result. */
    public CCResult call() {
        if (componentName == null || componentName.isEmpty()) {
            return CCResult.error(CCResult.CODE_ERROR_COMPONENT_NAME_EMPTY, "component name is empty");
        }
        IComponent component = COMPONENTS.get(componentName);
        if (component == null) {
            return CCResult.error(CCResult.CODE_ERROR_NO_COMPONENT_FOUND, "no component named " + componentName);
        }
        RUNNING.put(callId, this);
        try {
            boolean later = component.onCall(this);
            if (answered.getCount() > 0 && later) {
                try {
                    answered.await(DEFAULT_TIMEOUT_MS, TimeUnit.MILLISECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                if (answered.getCount() > 0) {
                    return CCResult.error(CCResult.CODE_ERROR_TIMEOUT, "timeout");
                }
            }
            if (result == null) {
                return CCResult.error(CCResult.CODE_ERROR_CALLBACK_NOT_INVOKED, "component sent no result");
            }
            return result;
        } finally {
            RUNNING.remove(callId);
        }
    }

    public String getCallId() {
        return callId;
    }

    public String getComponentName() {
        return componentName;
    }

    public String getActionName() {
        return actionName;
    }

    /** The caller's context, or the application when the caller gave none. */
    public Context getContext() {
        if (context != null) {
            return context;
        }
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    public Map<String, Object> getParams() {
        return params;
    }

    @SuppressWarnings("unchecked")
    public <T> T getParamItem(String key) {
        return (T) params.get(key);
    }

    public static class Builder {
        private final String componentName;
        private String actionName;
        private Context context;
        private final Map<String, Object> params = new HashMap<>();

        private Builder(String componentName) {
            this.componentName = componentName;
        }

        public Builder setActionName(String actionName) {
            this.actionName = actionName;
            return this;
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder addParam(String key, Object value) {
            params.put(key, value);
            return this;
        }

        public CC build() {
            return new CC(this);
        }
    }
}
