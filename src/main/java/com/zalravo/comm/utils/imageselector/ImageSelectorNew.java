/*
 * Static entry points for picking images from the album or taking a photo, each overloaded for a
 * Context, Activity or Fragment host. Every method builds a PictureSelectorConfig for that host
 * and the caller's OnFileCallbackListener, then calls its open or openCamera. When the boolean
 * flag is true, that call runs only inside PermissionUtil.openAlbum's onHasPermission callback.
 * The chosen file paths reach the caller through the listener, which PictureSelectorConfig calls
 * on result or cancel.
 */
package com.zalravo.comm.utils.imageselector;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.zalravo.comm.permission.PermissionCallBack;
import com.zalravo.comm.permission.PermissionUtil;

public final class ImageSelectorNew {

    /**
     * 选择相册
     *
     * @param context
     * @param selectCount
     * @param isDisplayCamera    是否显示照相
     * @param checkPerssiom      是否校验权限
     * @param onFileCallbackListener
     */
    public static void open(Context context, int selectCount, boolean isDisplayCamera, boolean checkPerssiom, OnFileCallbackListener onFileCallbackListener) {
        // When false, no permission check runs here and the gallery opens at once.
        if (checkPerssiom) {
            PermissionUtil.openAlbum(context, new PermissionCallBack() {
                @Override
                public void onHasPermission() {
                    // The argument order is swapped for PictureSelectorConfig.open (camera flag
                    // first, then count). A count below 1 is raised to 1 there.
                    new PictureSelectorConfig(context, onFileCallbackListener).open(isDisplayCamera, selectCount);
                }
            });
        } else {
            new PictureSelectorConfig(context, onFileCallbackListener).open(isDisplayCamera, selectCount);
        }
    }

    /**
     * 选择相册
     *
     * @param activity
     * @param selectCount
     * @param isDisplayCamera    是否显示照相
     * @param checkPerssiom      是否校验权限
     * @param onFileCallbackListener
     */
    public static void open(Activity activity, int selectCount, boolean isDisplayCamera, boolean checkPerssiom, OnFileCallbackListener onFileCallbackListener) {
        if (checkPerssiom) {
            PermissionUtil.openAlbum(activity, new PermissionCallBack() {
                @Override
                public void onHasPermission() {
                    // The selector is launched from the Activity itself, not a plain Context.
                    new PictureSelectorConfig(activity, onFileCallbackListener).open(isDisplayCamera, selectCount);
                }
            });
        } else {
            new PictureSelectorConfig(activity, onFileCallbackListener).open(isDisplayCamera, selectCount);
        }
    }

    /**
     * 选择相册
     *
     * @param fragment
     * @param selectCount
     * @param isDisplayCamera    是否显示照相
     * @param checkPerssiom      是否校验权限
     * @param onFileCallbackListener
     */
    public static void open(Fragment fragment, int selectCount, boolean isDisplayCamera, boolean checkPerssiom, OnFileCallbackListener onFileCallbackListener) {
        if (checkPerssiom) {
            // The permission check uses the fragment's Context, which is null while the fragment
            // is detached. The selector itself is created from the fragment.
            PermissionUtil.openAlbum(fragment.getContext(), new PermissionCallBack() {
                @Override
                public void onHasPermission() {
                    new PictureSelectorConfig(fragment, onFileCallbackListener).open(isDisplayCamera, selectCount);
                }
            });
        } else {
            new PictureSelectorConfig(fragment, onFileCallbackListener).open(isDisplayCamera, selectCount);
        }
    }

    /**
     * 打开照相机
     *
     * @param context
     * @param isNeedCrop
     * @param onFileCallbackListener
     */
    public static void openCamera(Context context, boolean isNeedCrop, OnFileCallbackListener onFileCallbackListener) {
        // Here the flag only decides whether the permission request runs first. It uses the same
        // openAlbum request as the gallery methods, and nothing in this path sets up cropping.
        if (isNeedCrop) {
            PermissionUtil.openAlbum(context, new PermissionCallBack() {
                @Override
                public void onHasPermission() {
                    new PictureSelectorConfig(context, onFileCallbackListener).openCamera();
                }
            });
        } else {
            new PictureSelectorConfig(context, onFileCallbackListener).openCamera();
        }
    }

    /**
     * 打开照相机
     *
     * @param activity
     * @param isNeedCrop
     * @param onFileCallbackListener
     */
    public static void openCamera(Activity activity, boolean isNeedCrop, OnFileCallbackListener onFileCallbackListener) {
        // Same flow as the Context overload, but the selector is launched from the Activity.
        if (isNeedCrop) {
            PermissionUtil.openAlbum(activity, new PermissionCallBack() {
                @Override
                public void onHasPermission() {
                    new PictureSelectorConfig(activity, onFileCallbackListener).openCamera();
                }
            });
        } else {
            new PictureSelectorConfig(activity, onFileCallbackListener).openCamera();
        }
    }

    /**
     * 打开照相机
     *
     * @param fragment
     * @param isNeedCrop
     * @param onFileCallbackListener
     */
    public static void openCamera(Fragment fragment, boolean isNeedCrop, OnFileCallbackListener onFileCallbackListener) {
        // The permission check runs against fragment.getContext(), while the camera is launched
        // from the fragment.
        if (isNeedCrop) {
            PermissionUtil.openAlbum(fragment.getContext(), new PermissionCallBack() {
                @Override
                public void onHasPermission() {
                    new PictureSelectorConfig(fragment, onFileCallbackListener).openCamera();
                }
            });
        } else {
            new PictureSelectorConfig(fragment, onFileCallbackListener).openCamera();
        }
    }
}
