/*
 * Asks for runtime permissions and reports the outcome to a PermissionCallBack. checkPermissions
 * drops what is already granted and answers at once if nothing is left. Otherwise it finds the
 * FragmentActivity behind the context, shows the reason dialog when a hint is given, and then
 * request adds a PermissionFragment that carries the callback. The fragment asks the system,
 * removes itself, and calls onHasPermission only when every result is granted, or onCancel
 * otherwise. location and openAlbum are shortcuts with fixed reasons and permission sets.
 */
package com.zalravo.comm.permission;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions. What is already granted answers at once; otherwise the reason is shown,
 * then the system asks, and the answer comes back through a headless fragment of the activity.
 */
public class PermissionUtil {

    private static final String TAG = "PermissionUtil";

    private static final String LOCATION_TXT = "需申请您的定位权限,以便为您提供位置相关服务。拒绝或取消授权不影响使用其他服务";
    private static final String OPEN_ALBUM_TXT = "需申请您的文件存储权限,以便您可以选择和上传照片。拒绝或取消授权不影响使用其他服务";

    private PermissionUtil() {
    }

    /**
     * Returns the same reason text that openAlbum shows before asking.
     */
    public static String getOpenalbum_txt() {
        return OPEN_ALBUM_TXT;
    }

    /**
     * Asks for both fine and coarse location; onHasPermission comes only if both are granted,
     * because the fragment requires every result to be granted.
     */
    public static void location(Context context, PermissionCallBack callBack) {
        checkPermissions(context, LOCATION_TXT, new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, callBack);
    }

    public static void openAlbum(Context context, PermissionCallBack callBack) {
        // From API level 33, images are read through READ_MEDIA_IMAGES, written here as a string
        // literal; older versions ask for READ_EXTERNAL_STORAGE.
        String storage = Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES" : Manifest.permission.READ_EXTERNAL_STORAGE;
        checkPermissions(context, OPEN_ALBUM_TXT, new String[]{storage}, callBack);
    }

    /**
     * Asks for [permissions] with [hint] as the reason. Without an activity to ask from, only an
     * already granted set succeeds.
     */
    public static void checkPermissions(Context context, String hint, String[] permissions, PermissionCallBack callBack) {
        // Without a context or a callback nothing happens, and no callback is called.
        if (context == null || callBack == null) {
            return;
        }
        // Only permissions not yet granted are asked for, so a partly granted set asks just for
        // the rest; null permissions give an empty list and so an immediate onHasPermission.
        List<String> missing = missing(context, permissions);
        if (missing.isEmpty()) {
            callBack.onHasPermission();
            return;
        }
        // A finishing activity counts as no activity; the callback then gets onCancel rather than
        // nothing.
        FragmentActivity activity = findActivity(context);
        if (activity == null || activity.isFinishing()) {
            callBack.onCancel();
            return;
        }
        String[] ask = missing.toArray(new String[0]);
        // An empty or null hint skips the reason dialog and goes straight to the system prompt.
        if (TextUtils.isEmpty(hint)) {
            request(activity, ask, callBack);
            return;
        }
        // The dialog cannot be closed by back or an outside tap, so one of its two buttons always
        // decides between onCancel and request.
        new AlertDialog.Builder(activity)
                .setTitle("权限申请")
                .setMessage(hint)
                .setCancelable(false)
                .setNegativeButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                    callBack.onCancel();
                })
                .setPositiveButton("确定", (dialog, which) -> {
                    dialog.dismiss();
                    request(activity, ask, callBack);
                })
                .show();
    }

    /** Opens this app's page in the system settings, where permissions can be switched on. */
    public static void startSettingPermissionActivity(Context context) {
        // The package URI points the settings screen at this app; NEW_TASK lets a context that is
        // not an activity start it.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static List<String> missing(Context context, String[] permissions) {
        List<String> list = new ArrayList<>();
        if (permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    list.add(permission);
                }
            }
        }
        return list;
    }

    private static FragmentActivity findActivity(Context context) {
        // Unwraps ContextWrapper layers until a FragmentActivity appears; an application context
        // or an activity that is not a FragmentActivity ends with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private static void request(FragmentActivity activity, String[] permissions, PermissionCallBack callBack) {
        FragmentManager manager = activity.getSupportFragmentManager();
        // Once the manager's state is saved, the request is not started and the caller gets
        // onCancel.
        if (manager.isStateSaved()) {
            callBack.onCancel();
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        // The callback lives only in this field and not in the arguments, so a recreated fragment
        // has none and onCreate removes it.
        fragment.callBack = callBack;
        Bundle args = new Bundle();
        args.putStringArray("permissions", permissions);
        fragment.setArguments(args);
        // The fragment is added under TAG with no view; the permission list travels in its
        // arguments under the key that onCreate reads.
        manager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
    }

    /** Asks the system once and removes itself with the answer. */
    public static class PermissionFragment extends Fragment {

        private static final int REQUEST_CODE = 0x5a;
        PermissionCallBack callBack;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            String[] permissions = getArguments() == null ? null : getArguments().getStringArray("permissions");
            if (callBack == null || permissions == null) {
                // Recreated after the process died: the caller is gone, nothing to answer.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            // Results for other request codes are ignored here.
            if (requestCode != REQUEST_CODE) {
                return;
            }
            // An empty result array counts as refused; otherwise a single denied entry makes the
            // whole set refused.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            // The callback is cleared before removal so a second result cannot answer twice, and
            // the fragment is gone before the caller runs.
            PermissionCallBack back = callBack;
            callBack = null;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (back != null) {
                if (granted) {
                    back.onHasPermission();
                } else {
                    back.onCancel();
                }
            }
        }
    }
}
