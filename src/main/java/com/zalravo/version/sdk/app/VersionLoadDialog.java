/*
 * Shows a new app version as a dialog-styled activity and drives its download and install. start
 * can be called from any thread and hands over the mode as an enum name and the version as a
 * Parcelable; onCreate reads both back. Tapping the button downloads the file from versionPath and
 * keeps it in apk, which the permission and settings callbacks reuse. checkSize counts how often
 * the install permission was missing.
 */
package com.zalravo.version.sdk.app;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import androidx.core.app.ActivityCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zalravo.plugin.sdk.R;
import com.zalravo.version.sdk.ModeType;
import com.zalravo.version.sdk.ZVersionManager;
import com.zalravo.version.sdk.tasks.device.ApkCheckUtils;
import com.zalravo.version.sdk.tasks.download.HttpDownHelper;
import com.zalravo.version.sdk.tasks.download.LoadListener;
import com.zalravo.version.sdk.tasks.model.response.EVersion;
import com.zalravo.version.sdk.utils.threads.UI_I;

import java.io.File;

public class VersionLoadDialog extends Activity implements View.OnClickListener{

    private ModeType type;
    private EVersion version;

    private TextView tv_version ;
    private TextView tv_msg ;
    private TextView tv_ok ;
    private View iv_close;

    public static void start(final Context context , final ModeType type , final EVersion version){
        // startActivity is always issued on the main thread; off it, the same intent is built
        // inside a runnable posted through UI_I.
        if(UI_I.isMainUI()){
            Intent intent = new Intent(context , VersionLoadDialog.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("type" , type.name());
            intent.putExtra("data" , version);
            context.startActivity(intent);
        } else {
            UI_I.threadUI(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(context , VersionLoadDialog.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("type" , type.name());
                    intent.putExtra("data" , version);
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.apk_update_dialog);

        tv_version = (TextView) findViewById(R.id.tv_version);
        tv_msg = (TextView) findViewById(R.id.tv_msg);

        tv_ok = (TextView) findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(this);
        iv_close =  findViewById(R.id.iv_close);
        iv_close.setOnClickListener(this);

        version = getIntent().getParcelableExtra("data");
        type = ModeType.valueOf( getIntent().getStringExtra("type") );

        // Forced update: the close button becomes invisible but keeps its space, and with keys
        // swallowed the user can only update.
        if(TextUtils.equals("1", version.getForcedUpdate() )){
            iv_close.setVisibility(View.INVISIBLE);
        }

        tv_msg.setText(version.getUpdateInformation());
        tv_version.setText("V"+version.getVersionName() );
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key press is consumed, the back key included, so the dialog is not dismissed by
        // it.
        return true;
    }

    @Override
    public void onClick(View v) {
        if( tv_ok == v ){
            start();
        } else if( iv_close == v ){
            // 3 is the code the callback interface documents as the user closing the update
            // window.
            ZVersionManager.getInstance().noNewVersion(type , 3);
            finish();
        }

    }

    private void start(){
        // Both buttons stay disabled for the whole download so it cannot be started twice or left
        // midway; the completion callback enables them again.
        tv_ok.setEnabled(false);
        iv_close.setEnabled(false);
        tv_ok.setText("开始更新...");
        new HttpDownHelper(version.getVersionPath() ).setListener(new LoadListener() {
            @Override
            public void onProgress(long finish, float percent, float networkSpeed) {
                // Callbacks arriving after the activity began finishing are dropped, so no view of
                // a closing screen is updated.
                if( isFinishing() ){
                    return;
                }
                // The first argument is shown as the percentage, matching LoadListener's
                // documentation of it as percent done.
                tv_ok.setText("正在下载... ("+finish+"%)" );
            }

            @Override
            public void onComplete(boolean success, String message, File file) {
                if ( isFinishing() )
                    return;
                if( success ){
                    // Stored before checkInstallApk so the permission and settings callbacks can
                    // install the same file.
                    apk = file;
                    iv_close.setEnabled(true);
                    tv_ok.setEnabled(true);
                    tv_ok.setText("准备安装...");
                    checkInstallApk( file );
                    // After handing off the install the button again reads 立即更新; tapping it runs
                    // start and downloads anew.
                    tv_ok.setText("立即更新");
                } else {
                    System.out.println(" check apk load error  :" + message );
                    Toast.makeText(VersionLoadDialog.this , "下载失败："+message , Toast.LENGTH_SHORT).show();
                    tv_ok.setText("立即更新");
                    tv_ok.setEnabled(true);
                    iv_close.setEnabled(true);
                }
            }
        }).setModel(2).asyStart();
    }

    int checkSize = 0;
    private void checkInstallApk(File file) {
        // From API 26 installing needs the install-unknown-apps permission; older releases install
        // directly.
        if( Build.VERSION.SDK_INT >= 26 ){
            if(getPackageManager().canRequestPackageInstalls()) {
                ApkCheckUtils.installApk2(this, file, ZVersionManager.getInstance().getAuth());
            } else {// 弹出界面让用户选择同意权限
                // checkSize counts rounds without permission: 1 requests the permission, 2 or more
                // open the settings page, so a denied request that calls back here lands in
                // settings.
                checkSize++;
                if(checkSize >= 2){
                    Uri packageUri = Uri.parse("package:"+ getPackageName());
                    Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,packageUri);
                    startActivityForResult( intent , 1002);
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES}, INSTALL_APK_REQUESTCODE);
                }
            }
        } else {
            ApkCheckUtils.installApk2(this, file, ZVersionManager.getInstance().getAuth());
        }
    }


    int INSTALL_APK_REQUESTCODE = 17;
    private File apk;
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if( requestCode == INSTALL_APK_REQUESTCODE ){
            // A denial goes back through checkInstallApk, whose counter now sends the user to
            // settings.
            if(grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                ApkCheckUtils.installApk2 (this, apk, ZVersionManager.getInstance().getAuth());
            } else checkInstallApk(apk);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only retried when the permission was granted in settings; otherwise nothing happens
        // until the button is tapped again.
        if( 1002 == requestCode && Build.VERSION.SDK_INT >= 26 && getPackageManager().canRequestPackageInstalls() ){
            checkInstallApk(apk);
        }
    }
}
