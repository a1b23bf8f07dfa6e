/*
 * Lets a user record a spoken video, upload it and submit it as a face-recognition appeal, then
 * opens the detail screen. The start helpers pack identity and, for the phone-edit flow,
 * verification extras into the intent, and onCreate copies them into fields. initView builds the
 * sentence to speak from idName. When idName is empty, it asks the model for the user's brief
 * info, and onUserBriefInfoSuccess builds the sentence instead. A finished recording comes back in
 * onActivityResult, whose upload stores urlVideo and swaps the first panel for the second.
 * Submitting from the second panel needs urlVideo, and faceRecognitionAppealSuccess picks a
 * detail-screen start from idName and editPhone before finishing.
 */
package com.zalravo.certificate.pickverification;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.luck.lib.camerax.video.VideoPlay;
import com.luck.lib.camerax.video.VideoRecord;
import com.calvidor.lib.mvvm.annotation.LiveDataMatch;
import com.calvidor.lib.ui.AbstractLifecycleActivity;
import com.zalravo.certificate.R;
import com.zalravo.certificate.pickverification.model.VideoModel;
import com.zalravo.certificate.pickverification.req.ReqFaceRecognitionAppeal;
import com.zalravo.comm.CommServer;
import com.zalravo.comm.config.HttpURLConfig;
import com.zalravo.comm.data.entity.EUser;
import com.zalravo.comm.data.request.ReqUserBriefInfo;
import com.zalravo.comm.file.IFileServer;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.comm.http.entity.ResultData;
import com.zalravo.comm.permission.PermissionCallBack;
import com.zalravo.comm.permission.PermissionUtil;
import com.zalravo.comm.pluginserver.AMainServer;
import com.zalravo.comm.ui.UtilStatus;
import com.zalravo.comm.widget.AppToolber;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

// 申请人提出申诉
public class CommVidioApplyActivity extends AbstractLifecycleActivity<VideoModel> {

    /**
     * Views ending in _two belong to the second panel, which becomes visible only after a video
     * upload succeeds.
     */
    private TextView tv_name, tv_start_video, tv_online_service, tv_restart_video_two, tv_start_video_two, tv_online_service_two;
    TextView tv2;
    private ConstraintLayout cl_content, cl_content_two;
    private ImageView iv_video_paly;

    /**
     * Source tag from the intent. The value "1" makes the toolbar's right button change the main
     * menu before closing, and startForEditPhone sets it to "3".
     */
    private String FromFrag;
    private String isLogin;
    private String idCardNo;
    private String idName;
    private String faceReason;
    /**
     * Sentence the user must say, passed to VideoRecord.startRecord. It stays null until idName or
     * a brief-info reply with a non-empty member name fills it.
     */
    private String part2;
    private String userName;//用户名称
    private String phoneNumber;//请求返回的手机号
    /**
     * Server path of the uploaded video. It stays empty until an upload succeeds, and both the
     * submit check and the playback thumbnail read it.
     */
    private String urlVideo;//上传后的视频地址

    /**
     * Only startForEditPhone sets these four fields. When editPhone is empty, the appeal success
     * path uses the shorter detail-screen starts without them.
     */
    private String editPhone;
    private String editCode;
    private String editVerifyCodeType;
    private String editModuleType;

    /**
     * Launches without idName, so initView falls back to querying the user's brief info for the
     * name.
     */
    public static void start(Context context, String faceReason, String fromFrag, String isLogin, String idCardNo) {
        Intent intent = new Intent(context, CommVidioApplyActivity.class);
        intent.putExtra("faceReason", faceReason);
        intent.putExtra("FromFrag", fromFrag);
        intent.putExtra("isLogin", isLogin);
        intent.putExtra("idCardNo", idCardNo);
        context.startActivity(intent);
    }

    /**
     * Adds idName, which lets initView build the sentence at once and sends a successful appeal to
     * startFindCount.
     */
    public static void startFindAccount(Context context, String faceReason, String fromFrag, String isLogin, String idCardNo, String idName) {
        Intent intent = new Intent(context, CommVidioApplyActivity.class);
        intent.putExtra("faceReason", faceReason);
        intent.putExtra("FromFrag", fromFrag);
        intent.putExtra("isLogin", isLogin);
        intent.putExtra("idCardNo", idCardNo);
        intent.putExtra("idName", idName);
        context.startActivity(intent);
    }

    /**
     * Fixes faceReason "7", FromFrag "3", isLogin "0" and empty id fields, and starts for a result
     * with the caller's requestCode. Because idName is empty here, the name comes from the
     * brief-info query.
     */
    public static void startForEditPhone(Activity activity, int requestCode, String editPhone, String editCode,
                                         String editVerifyCodeType,
                                         String editModuleType) {
        Intent intent = new Intent(activity, CommVidioApplyActivity.class);
        intent.putExtra("faceReason", "7");
        intent.putExtra("FromFrag", "3");
        intent.putExtra("isLogin", "0");
        intent.putExtra("idCardNo", "");
        intent.putExtra("idName", "");
        intent.putExtra("editPhone", editPhone);
        intent.putExtra("editCode", editCode);
        intent.putExtra("editVerifyCodeType", editVerifyCodeType);
        intent.putExtra("editModuleType", editModuleType);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comm_video_apply_activity);
        UtilStatus.initStatus(this, Color.WHITE);
        // Extras missing from the intent come back null. TextUtils.isEmpty treats null and empty
        // alike, so the later checks cover both.
        faceReason = getIntent().getStringExtra("faceReason");
        FromFrag = getIntent().getStringExtra("FromFrag");
        isLogin = getIntent().getStringExtra("isLogin");
        idCardNo = getIntent().getStringExtra("idCardNo");
        idName = getIntent().getStringExtra("idName");
        editPhone = getIntent().getStringExtra("editPhone");
        editCode = getIntent().getStringExtra("editCode");
        editVerifyCodeType = getIntent().getStringExtra("editVerifyCodeType");
        editModuleType = getIntent().getStringExtra("editModuleType");
        // Must run after the extras are read, because it branches on idName.
        initView();
    }

    private void initView() {
        AppToolber appToolber = findViewById(R.id.appToolber);
        tv_name = findViewById(R.id.tv_name);
        tv2 = findViewById(R.id.tv2);
        tv_start_video = findViewById(R.id.tv_start_video);
        tv_online_service = findViewById(R.id.tv_online_service);
        cl_content_two = findViewById(R.id.cl_content_two);
        cl_content = findViewById(R.id.cl_content);
        iv_video_paly = findViewById(R.id.iv_video_paly);
        tv_restart_video_two = findViewById(R.id.tv_restart_video_two);
        tv_start_video_two = findViewById(R.id.tv_start_video_two);
        tv_online_service_two = findViewById(R.id.tv_online_service_two);

        // 我是XXX
        if (!TextUtils.isEmpty(idName)) {
            // Inserts idName into the spoken sentence and into the header. Html.fromHtml renders
            // the font tags so the name and sentence appear highlighted.
            part2 = "我是" + idName + "，现申请使用示例物流平台，并承诺由我本人真实操作";
            tv_name.setText(Html.fromHtml("请<font color =\"#5086FC\">" + idName + "</font>本人进行视频录制"));
            tv2.setText(Html.fromHtml("1.录制时说出“<font color =\"#5086FC\">" + part2 + "</font>。”"));
        } else {
            // Without a name, part2 stays null until onUserBriefInfoSuccess fills it. Recording
            // started before then gets a null prompt.
            getViewModel().queryUserBriefInfo(new ReqUserBriefInfo());
        }

        appToolber.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 来源为 1 时先切换主页菜单再关闭
                if (TextUtils.equals("1", FromFrag)) {
                    AMainServer server = AMainServer.getPluginServer();
                    // The plugin server may be absent. In that case the button only closes the
                    // screen.
                    if (server != null) {
                        server.changeMenu(CommVidioApplyActivity.this, 1);
                    }
                    finish();
                } else {
                    finish();
                }
            }
        });


        tv_online_service.setOnClickListener(v -> {
            AMainServer server = AMainServer.getPluginServer();
            if (server != null) {
                server.showLineServerPhone(this);
            }
        });
        tv_online_service_two.setOnClickListener(v -> {
            AMainServer server = AMainServer.getPluginServer();
            if (server != null) {
                server.showLineServerPhone(this);
            }
        });
        tv_start_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Recording starts only after PermissionUtil.openAlbum reports the permission as
                // granted. The retake button below calls startRecord directly without this check.
                PermissionUtil.openAlbum(CommVidioApplyActivity.this, new PermissionCallBack() {
                    @Override
                    public void onHasPermission() {
                        VideoRecord.startRecord(CommVidioApplyActivity.this, part2);
                    }
                });
            }
        });
        tv_start_video_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blocks submission until an upload has stored urlVideo.
                if (TextUtils.isEmpty(urlVideo)) {
                    showToast("请上传视频信息");
                    return;
                }
                // The appeal carries faceReason, the uploaded path and idCardNo, with an empty
                // string and null as the last two arguments.
                getViewModel().faceRecognitionAppeal(new ReqFaceRecognitionAppeal(faceReason, urlVideo, idCardNo, "", null));
            }
        });
        tv_restart_video_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VideoRecord.startRecord(CommVidioApplyActivity.this, part2);
            }
        });

        iv_video_paly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the player on the full URL that HttpURLConfig.getUrlImage builds from the
                // stored upload path.
                CommVidioPlayActivity.start(CommVidioApplyActivity.this, HttpURLConfig.getUrlImage(urlVideo), "申诉视频详情");
            }
        });
    }

    //申诉成功
    @LiveDataMatch
    public void faceRecognitionAppealSuccess(BaseRsp<ResultData> baseRsp) {
        // Two checks choose among four start variants. idName decides between startFindCount and
        // start, and editPhone decides whether the four phone-edit extras are passed along. For
        // example, startForEditPhone leaves idName empty and sets editPhone, so a success calls
        // start with those extras. The screen finishes only on success, while a failure toasts the
        // server message and stays open for another try.
        if (baseRsp.success()) {
            if (!TextUtils.isEmpty(idName)) {
                if (!TextUtils.isEmpty(editPhone)) {
                    //手机号修改 找回账号录制视频
                    CommVidioDetailActivity.startFindCount(this, faceReason, FromFrag, isLogin, idCardNo, idName,
                            editPhone, editCode, editVerifyCodeType, editModuleType
                    );
                } else {
                    CommVidioDetailActivity.startFindCount(this, faceReason, FromFrag, isLogin, idCardNo, idName);
                }
            } else {
                if (!TextUtils.isEmpty(editPhone)) {
                    //手机号修改 找回账号录制视频
                    CommVidioDetailActivity.start(this, faceReason, FromFrag, isLogin, idCardNo,
                            editPhone, editCode, editVerifyCodeType, editModuleType);
                } else {
                    CommVidioDetailActivity.start(this, faceReason, FromFrag, isLogin, idCardNo);
                }
            }
            finish();
        } else {
            showDialogToast(baseRsp.getMsg());
        }
    }

    //查询当前登录人的信息
    @LiveDataMatch
    public void onUserBriefInfoSuccess(BaseRsp<EUser> baseRsp) {
        // A failed reply is dropped without any message.
        if (baseRsp.success()) {
            // userName and phoneNumber change only when the returned member name is non-empty. The
            // prompt is rebuilt only in that case.
            if (!TextUtils.isEmpty(baseRsp.getData().getMemberName())) {
                userName = baseRsp.getData().getMemberName();
                phoneNumber = baseRsp.getData().getMobile();
                part2 = "我是" + userName + "，现申请使用示例物流平台，并承诺由我本人真实操作";
                tv_name.setText(Html.fromHtml("请<font color =\"#5086FC\">" + userName + "</font>本人进行视频录制"));
                // Same text as in initView, but the spoken sentence is highlighted in a different
                // color here.
                tv2.setText(Html.fromHtml("1.录制时说出“<font color =\"#FF602E\">" + part2 + "</font>。”"));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Takes the recorded file's path from the result. When that path is empty, nothing happens
        // and no loader is shown.
        String path = VideoRecord.obtainPathResult(this, resultCode, data);
        File file;
        if (!TextUtils.isEmpty(path)) {
            showLoading(false);
            file = new File(path);
            // The loader shown above is hidden in both upload callbacks.
            CommServer.getFileServer().update(file, new IFileServer.OnFileUploaderListener() {
                @Override
                public void onSuccess(File sourceFile, String path) {
                    hideLoading();
                    // An empty returned path leaves the first panel visible and urlVideo
                    // unchanged, with no message.
                    if (!TextUtils.isEmpty(path)) {
                        urlVideo = path;
                        try {
                            // urlVideo is assigned before this block. If the thumbnail load
                            // throws, the layout is still swapped below without a thumbnail.
                            iv_video_paly.setImageBitmap(VideoPlay.getWebVideoThumbnail(HttpURLConfig.getUrlImage(urlVideo)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                            // Hides the first panel and its start and service buttons and shows
                            // the second panel with submit and service. A retake returns through
                            // this same handler, so a new upload overwrites urlVideo.
                            cl_content.setVisibility(View.GONE);
                            tv_start_video.setVisibility(View.GONE);
                            tv_online_service.setVisibility(View.GONE);
                            cl_content_two.setVisibility(View.VISIBLE);
                            tv_start_video_two.setVisibility(View.VISIBLE);
                            tv_online_service_two.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(File sourceFile, String msg) {
                    hideLoading();
                    // A failed upload keeps any urlVideo from an earlier successful upload.
                    showToast("视频上传失败，请重新拍摄");
                }
            }, false);
        }
    }

    //保存图片到文件
    public static void saveImage(String path, Bitmap iv) {
        // Writes the bitmap to path as JPEG at quality 100. Errors are only printed, so callers
        // cannot tell whether the file was written.
        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(path));
            //设置保存图片的格式和质量，100代表不压缩
            iv.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
