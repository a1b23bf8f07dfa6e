package com.zalravo.comm.utils.imageselector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.zalravo.comm.permission.PermissionCallBack;
import com.zalravo.comm.permission.PermissionUtil;

import java.util.List;

/**
 * The request-code form of the picker: open the gallery or the camera, and read the picked paths
 * in onActivityResult with obtainPathResult. ImageSelectorNew is the callback form; both run on
 * PictureSelectorConfig.
 */
public final class ImageSelector {

    /** Path of the last photo taken through the Matisse camera. */
    public static String imageFile;

    private ImageSelector() {
    }

    /** Local paths picked, from the result Intent; empty for a null Intent. */
    public static List<String> obtainPathResult(Intent data) {
        return PictureSelectorConfig.forResult(data);
    }

    /**
     * Opens the gallery for up to maxCount images once storage may be read; the result comes to
     * the activity's onActivityResult under requestCode.
     */
    public static void open(Activity activity, int maxCount, boolean showCamera, int requestCode) {
        PermissionUtil.openAlbum(activity, new PermissionCallBack() {
            @Override
            public void onHasPermission() {
                new PictureSelectorConfig(activity, requestCode).open(showCamera, maxCount);
            }
        });
    }

    /** As open(Activity, …); the result comes to the fragment. */
    public static void open(Fragment fragment, int maxCount, boolean showCamera, int requestCode) {
        PermissionUtil.openAlbum(fragment.getContext(), new PermissionCallBack() {
            @Override
            public void onHasPermission() {
                new PictureSelectorConfig(fragment, requestCode).open(showCamera, maxCount);
            }
        });
    }

    /** As open(Activity, …) for a view's context, which must be an activity. */
    public static void open(Context context, int maxCount, boolean showCamera, int requestCode) {
        PermissionUtil.openAlbum(context, new PermissionCallBack() {
            @Override
            public void onHasPermission() {
                new PictureSelectorConfig(context, requestCode).open(showCamera, maxCount);
            }
        });
    }

    public static void openCamera(Activity activity, int requestCode) {
        PermissionUtil.openAlbum(activity, new PermissionCallBack() {
            @Override
            public void onHasPermission() {
                new PictureSelectorConfig(activity, requestCode).openCamera();
            }
        });
    }

    public static void openCamera(Fragment fragment, int requestCode) {
        PermissionUtil.openAlbum(fragment.getContext(), new PermissionCallBack() {
            @Override
            public void onHasPermission() {
                new PictureSelectorConfig(fragment, requestCode).openCamera();
            }
        });
    }

    /** Takes one photo with the camera, from a view's context (an activity). */
    public static void takePhoto(Context context, int requestCode) {
        PermissionUtil.openAlbum(context, new PermissionCallBack() {
            @Override
            public void onHasPermission() {
                new PictureSelectorConfig(context, requestCode).openCamera();
            }
        });
    }
}
