/*
 * Fluent builder that collects a target component, flags, extras and options, then starts an
 * activity from a fragment or activity in start(). In the default mode the launch goes through a
 * headless RouterActivityForResult fragment, so the result is forwarded to the router's callback
 * if it has one. In INTERFACE mode, which witchRouterCallback sets, it calls startActivity
 * directly and keeps the callback in a static registry keyed by requestCode. That entry lives
 * until the initiator's lifecycle reaches DESTROYED, and withRouterCallback lets other code fetch
 * it by a string whose hashCode is the key.
 */
package com.calvidor.lib.router;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;

public class ZCRouter {

    /**
     * 发起者可以是fragment/activity
     */
    public Fragment fromFragment;
    /**
     * Only one of the two initiators is set, by the matching newIntent factory; getContext prefers
     * this one.
     */
    public FragmentActivity fromActivity;

    public ComponentName to;
    /**
     * Created lazily by getBundleData; data() replaces it, dropping values added earlier by the
     * put methods.
     */
    public Bundle data;
    /**
     * Stays -1 unless setRequestCode or witchRouterCallback changes it, and it is passed back
     * unchanged in onActivityForResult.
     */
    public int requestCode = -1;
    public Interceptor beforeInterceptor;
    /**
     * Built once in the constructor so addFlags can accumulate flags; start fills in the component
     * and extras.
     */
    public Intent intent;
    public RouterCallback mRouterCallback;


    // 默认跳转方式
    public ModeType modeType = ModeType.NORMAL;
    // 全局KEY
    private static SparseArray<CallbackLeft> sCallbackArrays = new SparseArray<>();


    private ZCRouter() {
        intent = new Intent();
    }

    public static ZCRouter newIntent(FragmentActivity context) {
        ZCRouter router = new ZCRouter();
        router.fromActivity = context;
        return router;
    }

    public static ZCRouter newIntent(Fragment context) {
        ZCRouter router = new ZCRouter();
        router.fromFragment = context;
        return router;
    }

    public ZCRouter to(ComponentName to) {
        this.to = to;
        return this;
    }

    public ZCRouter to(String packageName, String className) {
        this.to = new ComponentName(packageName, className);
        return this;
    }

    /**
     * The package name comes from getContext, so a fragment initiator must already be attached to
     * an activity.
     */
    public ZCRouter to(String className) {
        this.to = new ComponentName(getContext(), className);
        return this;
    }

    public ZCRouter to(@NonNull Class<?> targetActivity) {
        this.to = new ComponentName(getContext(), targetActivity);
        return this;
    }

    public ZCRouter addFlags(int flags) {
        if (intent != null) {
            intent.addFlags(flags);
        }
        return this;
    }

    /**
     * The given Bundle becomes the extras itself, so later put calls write into that same object.
     */
    public ZCRouter data(Bundle arguments) {
        data = arguments;
        return this;
    }

    /**
     * Each put method goes through getBundleData, so the first one creates the extras Bundle.
     */
    public ZCRouter putBundle(@NonNull String key, @Nullable Bundle value) {
        getBundleData().putBundle(key, value);
        return this;
    }

    public ZCRouter putByte(@NonNull String key, byte value) {
        getBundleData().putByte(key, value);
        return this;
    }

    public ZCRouter putChar(@NonNull String key, char value) {
        getBundleData().putChar(key, value);
        return this;
    }

    public ZCRouter putInt(@NonNull String key, int value) {
        getBundleData().putInt(key, value);
        return this;
    }

    public ZCRouter putString(@NonNull String key, @Nullable String value) {
        getBundleData().putString(key, value);
        return this;
    }

    public ZCRouter putShort(@NonNull String key, short value) {
        getBundleData().putShort(key, value);
        return this;
    }

    public ZCRouter putFloat(@NonNull String key, float value) {
        getBundleData().putFloat(key, value);
        return this;
    }

    public ZCRouter putDouble(@NonNull String key, double value) {
        getBundleData().putDouble(key, value);
        return this;
    }

    public ZCRouter putBoolean(@NonNull String key, boolean value) {
        getBundleData().putBoolean(key, value);
        return this;
    }

    public ZCRouter putCharSequence(@NonNull String key, @Nullable CharSequence value) {
        getBundleData().putCharSequence(key, value);
        return this;
    }

    public ZCRouter putParcelable(@NonNull String key, @Nullable Parcelable value) {
        getBundleData().putParcelable(key, value);
        return this;
    }

    public ZCRouter putParcelableArray(@NonNull String key, @Nullable Parcelable[] value) {
        getBundleData().putParcelableArray(key, value);
        return this;
    }

    public ZCRouter putParcelableArrayList(@NonNull String key, @Nullable ArrayList<? extends Parcelable> value) {
        getBundleData().putParcelableArrayList(key, value);
        return this;
    }

    public ZCRouter putIntegerArrayList(@NonNull String key, @Nullable ArrayList<Integer> value) {
        getBundleData().putIntegerArrayList(key, value);
        return this;
    }

    public ZCRouter putStringArrayList(@NonNull String key, @Nullable ArrayList<String> value) {
        getBundleData().putStringArrayList(key, value);
        return this;
    }

    public ZCRouter putCharSequenceArrayList(@NonNull String key, @Nullable ArrayList<CharSequence> value) {
        getBundleData().putCharSequenceArrayList(key, value);
        return this;
    }

    public ZCRouter putSerializable(@NonNull String key, @Nullable Serializable value) {
        getBundleData().putSerializable(key, value);
        return this;
    }

    /**
     * 注意：参数序列化采用Gson转成json字符串
     */
    public <T> ZCRouter putObjectToJson(String key, T value) {
        // The object is stored as a JSON string under the key, so the receiver must read it as a
        // String and parse it with Gson.
        getBundleData().putString(key, new Gson().toJson(value));
        return this;
    }

    public ZCRouter setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    /**
     * An interceptor that returns true stops start before anything is launched, and no callback is
     * notified.
     */
    public ZCRouter setBeforeInterceptor(Interceptor interceptor) {
        beforeInterceptor = interceptor;
        return this;
    }


    /**
     * 注册回调，按requestCode全局保存，发起者生命周期销毁时移除
     */
    public ZCRouter witchRouterCallback(int requestCode, RouterCallback routerCallback) {
        // Example: with requestCode 7 and no entry, a new CallbackLeft stores itself under 7 and
        // observes the initiator's lifecycle; a second call with 7 only swaps the callback and
        // adds no observer. With no initiator, nothing is registered, but the mode still changes
        // to INTERFACE.
        mRouterCallback = routerCallback;
        this.requestCode = requestCode;
        this.modeType = ModeType.INTERFACE;

        Lifecycle lifecycle = null;
        if (fromActivity != null) {
            lifecycle = fromActivity.getLifecycle();
        } else if (fromFragment != null) {
            lifecycle = fromFragment.getLifecycle();
        }

        if (lifecycle != null) {
            CallbackLeft callback = sCallbackArrays.get(requestCode);
            if (callback == null) {
                lifecycle.addObserver(new CallbackLeft(requestCode, routerCallback));
            } else if (callback.routerCallback != routerCallback) {
                callback.routerCallback = routerCallback;
            }
        }

        return this;
    }

    /**
     * The string's hashCode is the lookup key, so it only matches a callback registered with that
     * same int; otherwise a no-op Empty is returned, so callers never need a null check.
     */
    public static RouterCallback withRouterCallback(String requestCode) {
        CallbackLeft callbackLeft = sCallbackArrays.get(requestCode.hashCode());
        return callbackLeft != null ? callbackLeft.routerCallback : new RouterCallback.Empty();
    }

    /**
     * Its constructor registers it in the static array, so creating one is itself the
     * registration.
     */
    class CallbackLeft implements LifecycleEventObserver {
        private int key;
        private RouterCallback routerCallback;

        public CallbackLeft(int key, RouterCallback routerCallback) {
            this.key = key;
            this.routerCallback = routerCallback;
            sCallbackArrays.put(key, this);
        }

        @Override
        public void onStateChanged(@NonNull LifecycleOwner owner, @NonNull Lifecycle.Event event) {
            // Once the owner is destroyed, the observer is detached and the entry is dropped, so
            // withRouterCallback falls back to Empty from then on.
            if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                owner.getLifecycle().removeObserver(this);
                sCallbackArrays.remove(key);
            }
        }
    }


    /**
     * Any exception thrown during interception, intent setup or launching is caught below and
     * passed to onActivityStartError instead of reaching the caller.
     */
    public void start() {
        try {
            // 拦截处理
            if (beforeInterceptor != null && beforeInterceptor.onInterceptor(this)) {
                return;
            }

            // The context is used only in the INTERFACE branch, for the direct startActivity call.
            Context context = getContext();
            // A null target leaves the intent with no explicit component.
            intent.setComponent(to);
            // 参数通过extras传递给目标页面
            intent.putExtras(getBundleData());

            // Only INTERFACE mode skips the fragment; NORMAL and any other mode launch through it.
            if (modeType != ModeType.INTERFACE) {
                FragmentManager fragmentManager = getFragmentManager();
                // The tag lets each FragmentManager reuse one headless fragment for later
                // launches.
                Fragment router = fragmentManager.findFragmentByTag("RouterActivityForResult");
                if (router != null) {
                    ((RouterActivityForResult) router).onStartActivityForResult(this);
                } else {
                    RouterActivityForResult routerActivity = new RouterActivityForResult();
                    // The new fragment has no launcher yet, so this only stores the router;
                    // commitNow runs the add at once, and onCreate then registers the launcher and
                    // launches.
                    routerActivity.onStartActivityForResult(this);
                    fragmentManager.beginTransaction().
                    add(routerActivity,"RouterActivityForResult").commitNow();
                }
            } else {
                // A plain start, so no result returns through this path; callers reach the
                // callback through the static registry instead.
                context.startActivity(intent);
            }

            // Runs right after the launch is requested, not after the target activity has
            // appeared.
            if (mRouterCallback != null)
                mRouterCallback.onActivityAfterStartup(this);
        } catch (Exception e) {
            if (mRouterCallback != null)
                mRouterCallback.onActivityStartError(this, e);
        }
    }

    /**
     * 发起者为fragment时使用其子FragmentManager，否则使用activity的
     */
    private FragmentManager getFragmentManager() {
        // A fragment initiator uses its child manager, which ties the headless fragment to that
        // fragment rather than to the whole activity.
        return fromFragment != null ? fromFragment.getChildFragmentManager() : fromActivity.getSupportFragmentManager();
    }

    private Bundle getBundleData() {
        if (data == null) {
            data = new Bundle();
        }
        return data;
    }

    private Context getContext() {
        // For a fragment initiator this is its host activity, which is null when the fragment is
        // detached.
        return fromActivity == null ? fromFragment.getActivity() : fromActivity;
    }

}
