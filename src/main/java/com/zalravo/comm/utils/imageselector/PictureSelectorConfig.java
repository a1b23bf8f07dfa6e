/*
 * Configures and launches the PictureSelector library's image gallery or camera for one host, then
 * turns the media it returns into lists of file paths. An instance pairs a host (Activity,
 * Fragment or plain Context) with either an OnFileCallbackListener or a request code. create()
 * picks the host to launch from. open and openCamera send results to this object's onResult and
 * onCancel when a listener is set, or through the host's activity result under requestCode
 * otherwise; the static forResult(Intent) reads that second route. Both routes drop media that has
 * no positive width or height or is not an image, and return real paths. Camera output goes to a
 * "Sandbox" folder inside the app's external files directory.
 */
package com.zalravo.comm.utils.imageselector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.luck.picture.lib.basic.PictureSelectionCameraModel;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.style.BottomNavBarStyle;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;
import com.luck.picture.lib.utils.DensityUtil;
import com.zalravo.ui.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PictureSelectorConfig implements OnResultCallbackListener<LocalMedia> {

    /**
     * At most one of activity and fragment is set, depending on the constructor. context is set by
     * every constructor; it comes from fragment.getContext() for fragments, which is null while a
     * fragment is detached.
     */
    private Activity activity;
    private Context context;
    private Fragment fragment;
    private OnFileCallbackListener onFileCallbackListener;
    /**
     * Used only when onFileCallbackListener is null. The listener constructors leave it at -1.
     */
    private int requestCode = -1;

    public PictureSelectorConfig(Activity activity, int requestCode) {
        this.activity = activity;
        this.context = activity;
        this.requestCode = requestCode;
        this.onFileCallbackListener = null;
    }

    public PictureSelectorConfig(Activity activity, OnFileCallbackListener onFileCallbackListener) {
        this.activity = activity;
        this.context = activity;
        this.onFileCallbackListener = onFileCallbackListener;
        this.requestCode = -1;
    }

    /**
     * The Context constructors leave activity and fragment null, so create() launches from the
     * plain Context.
     */
    public PictureSelectorConfig(Context context, int requestCode) {
        this.context = context;
        this.requestCode = requestCode;
        this.onFileCallbackListener = null;
    }

    public PictureSelectorConfig(Context context, OnFileCallbackListener onFileCallbackListener) {
        this.context = context;
        this.onFileCallbackListener = onFileCallbackListener;
        this.requestCode = -1;
    }

    public PictureSelectorConfig(Fragment fragment, int requestCode) {
        this.fragment = fragment;
        this.context = fragment.getContext();
        this.requestCode = requestCode;
        this.onFileCallbackListener = null;
    }

    public PictureSelectorConfig(Fragment fragment, OnFileCallbackListener onFileCallbackListener) {
        this.fragment = fragment;
        this.context = fragment.getContext();
        this.onFileCallbackListener = onFileCallbackListener;
        this.requestCode = -1;
    }

    private PictureSelector create() {
        // Checked in priority order: activity, then fragment, then context.
        if (activity != null) {
            return PictureSelector.create(activity);
        }
        if (fragment != null) {
            return PictureSelector.create(fragment);
        }
        return PictureSelector.create(context);
    }

    /**
     * @param selectCount        多选
     * @param isDisplayCamera    是否显示照相
     */
    public void open(boolean isDisplayCamera, int selectCount) {
        // Gallery limited to images, with multiple selection and Glide loading. The camera output
        // folder and the sandbox query folder are the same, so photos taken from the gallery's
        // camera cell show up in the list. The max count is clamped: selectCount 0 or -3 becomes
        // 1, and 9 stays 9.
        PictureSelectionModel pictureSelectionModel = create().openGallery(SelectMimeType.ofImage())
                .setSelectorUIStyle(getWeChatStyle(context))
                .setImageEngine(GlideEngine.createGlideEngine())
                .isUseSystemVideoPlayer(true)
                .isPageSyncAlbumCount(true)

                .setSelectionMode(SelectModeConfig.MULTIPLE)
                // 跟随系统语言
                .setLanguage(-2)
                .setOutputCameraDir(getSandboxCameraOutputPath(context))
                .setQuerySandboxDir(getSandboxCameraOutputPath(context))
                .isPageStrategy(false)
                .isDisplayCamera(isDisplayCamera)
                .isFastSlidingSelect(true)
                .isWithSelectVideoImage(true)
                .isPreviewFullScreenMode(true)
                .isPreviewZoomEffect(true)
                .isPreviewImage(true)
                .isMaxSelectEnabledMask(false)
                .isDirectReturnSingle(false)
                .setMaxSelectNum(selectCount < 1 ? 1 : selectCount)
                .setRecyclerAnimationMode(-1)
                .isGif(true);
        // With a listener, results come back to onResult and onCancel below. Without one, the
        // selector starts for a result under requestCode, and the host reads the Intent with
        // forResult(Intent).
        if (onFileCallbackListener != null) {
            pictureSelectionModel.forResult(PictureSelectorConfig.this);
        } else {
            pictureSelectionModel.forResult(requestCode);
        }
    }

    /**
     * 打开照相
     */
    public void openCamera() {
        // Image-only capture. The audio output folder is pointed at the same sandbox path as the
        // camera output.
        PictureSelectionCameraModel pictureSelectionCameraModel = create().openCamera(SelectMimeType.ofImage())
                // 跟随系统语言
                .setLanguage(-2)
                .setOutputCameraDir(getSandboxCameraOutputPath(context))
                .setOutputAudioDir(getSandboxCameraOutputPath(context));
        if (onFileCallbackListener != null) {
            pictureSelectionCameraModel.forResultActivity(this);
        } else {
            pictureSelectionCameraModel.forResultActivity(requestCode);
        }
    }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        // Without a listener the result is dropped. With one, the listener is called even when
        // nothing passes the filters: a null result gives an empty list.
        if (onFileCallbackListener != null) {
            List<String> paths = new ArrayList<>();
            if (result != null) {
                for (LocalMedia media : result) {
                    // Skipped only when both sides are non-positive. For example, width 0 with
                    // height 100 is kept, while 0 by 0 is dropped.
                    if (media.getWidth() <= 0 && media.getHeight() <= 0) {
                        continue;
                    }
                    // Drops anything whose MIME type is not an image, such as a video.
                    if (!PictureMimeType.isHasImage(media.getMimeType())) {
                        continue;
                    }
                    // Uses the real file path on the device, not a content URI string.
                    paths.add(media.getRealPath());
                }
            }
            onFileCallbackListener.onResult(paths);
        }
    }

    @Override
    public void onCancel() {
        if (onFileCallbackListener != null) {
            onFileCallbackListener.onCancel();
        }
    }

    /**
     * 创建相机输出目录
     *
     * @param context
     * @return
     */
    private String getSandboxCameraOutputPath(Context context) {
        // The empty type name gives the root of the app-specific external files directory. The
        // returned path ends with a separator, for example ".../files/Sandbox/".
        File externalFilesDir = context.getExternalFilesDir("");
        File customFile = new File(externalFilesDir.getAbsolutePath(), "Sandbox");
        if (!customFile.exists()) {
            customFile.mkdirs();
        }
        return customFile.getAbsolutePath() + File.separator;
    }

    /**
     * 获取缺省UI
     *
     * @param context
     * @return
     */
    private PictureSelectorStyle getWeChatStyle(Context context) {
        // 相册主题
        SelectMainStyle mainStyle = new SelectMainStyle();
        // 是否显示数字风格
        mainStyle.setSelectNumberStyle(true);
        // The grid shows numbered selection marks, but the preview screen uses the checkbox
        // background instead of numbers.
        mainStyle.setPreviewSelectNumberStyle(false);
        mainStyle.setPreviewDisplaySelectGallery(true);
        mainStyle.setSelectBackground(R.drawable.ps_default_num_selector);
        mainStyle.setPreviewSelectBackground(R.drawable.ps_preview_checkbox_selector);
        mainStyle.setSelectNormalBackgroundResources(R.drawable.ps_select_complete_normal_bg);
        mainStyle.setSelectNormalTextColor(ContextCompat.getColor(context, R.color.ps_color_53575e));
        // ps_send labels the confirm button in its normal state. ps_send_num (set below) is the
        // label for the selected state.
        mainStyle.setSelectNormalText(R.string.ps_send);
        mainStyle.setAdapterPreviewGalleryBackgroundResource(R.drawable.ps_preview_gallery_bg);
        // Preview strip item size is 52dp converted to pixels for this context. Text sizes such as
        // the 14 below are passed as plain numbers.
        mainStyle.setAdapterPreviewGalleryItemSize(DensityUtil.dip2px(context, 52));
        mainStyle.setPreviewSelectText(R.string.ps_select);
        mainStyle.setPreviewSelectTextSize(14);
        mainStyle.setPreviewSelectTextColor(ContextCompat.getColor(context, R.color.ps_color_white));
        mainStyle.setPreviewSelectMarginRight(DensityUtil.dip2px(context, 6));
        mainStyle.setSelectBackgroundResources(R.drawable.ps_select_complete_bg);
        mainStyle.setSelectText(R.string.ps_send_num);
        mainStyle.setSelectTextColor(ContextCompat.getColor(context, R.color.ps_color_white));
        mainStyle.setMainListBackgroundColor(ContextCompat.getColor(context, R.color.ps_color_black));
        mainStyle.setCompleteSelectRelativeTop(true);
        mainStyle.setPreviewSelectRelativeBottom(true);
        mainStyle.setAdapterItemIncludeEdge(false);

        // 头部TitleBar 风格
        TitleBarStyle titleBarStyle = new TitleBarStyle();
        // 隐藏取消按钮
        titleBarStyle.setHideCancelButton(true);
        // 标题栏相对位置左侧
        titleBarStyle.setAlbumTitleRelativeLeft(true);
        // Title bar: no cancel button, album title on the left with an album background, and a
        // grey arrow beside it.
        titleBarStyle.setTitleAlbumBackgroundResource(R.drawable.ps_album_bg);
        titleBarStyle.setTitleDrawableRightResource(R.drawable.ps_ic_grey_arrow);
        titleBarStyle.setPreviewTitleLeftBackResource(R.drawable.ps_ic_normal_back);

        // 底部NavBar 风格
        BottomNavBarStyle bottomNavBarStyle = new BottomNavBarStyle();
        // Bottom bar in preview: a half-grey background, with the preview label switching from
        // ps_preview to ps_preview_num once items are selected.
        bottomNavBarStyle.setBottomPreviewNarBarBackgroundColor(ContextCompat.getColor(context, R.color.ps_color_half_grey));
        bottomNavBarStyle.setBottomPreviewNormalText(R.string.ps_preview);
        bottomNavBarStyle.setBottomPreviewNormalTextColor(ContextCompat.getColor(context, R.color.ps_color_9b));
        bottomNavBarStyle.setBottomPreviewNormalTextSize(16);
        bottomNavBarStyle.setCompleteCountTips(false);
        bottomNavBarStyle.setBottomPreviewSelectText(R.string.ps_preview_num);
        bottomNavBarStyle.setBottomPreviewSelectTextColor(ContextCompat.getColor(context, R.color.ps_color_white));

        // Combines the three styles into the single object that setSelectorUIStyle takes.
        PictureSelectorStyle selectorStyle = new PictureSelectorStyle();
        selectorStyle.setTitleBarStyle(titleBarStyle);
        selectorStyle.setBottomBarStyle(bottomNavBarStyle);
        selectorStyle.setSelectMainStyle(mainStyle);

        return selectorStyle;
    }

    /**
     * 返回图片路径
     *
     * @param data
     * @return
     */
    public static List<String> forResult(Intent data) {
        // Reads the selection from the Intent delivered for requestCode, using the same size and
        // image filters as onResult. A null Intent gives an empty list.
        List<String> paths = new ArrayList<>();
        if (data != null) {
            for (LocalMedia media : PictureSelector.obtainSelectorList(data)) {
                if (media.getWidth() <= 0 && media.getHeight() <= 0) {
                    continue;
                }
                if (!PictureMimeType.isHasImage(media.getMimeType())) {
                    continue;
                }
                paths.add(media.getRealPath());
            }
        }
        return paths;
    }
}
