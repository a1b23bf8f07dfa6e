/*
 * Helpers around a downloaded APK. One checks that the archive holds the usual signing, manifest,
 * resource and dex entries. Another opens the file with the system package installer. A third
 * replaces the StrictMode VM policy so that a file URI can be passed in an install Intent. The
 * methods are independent static calls whose only shared state is the fixed set of entry names.
 */
package com.zalravo.version.sdk.tasks.device;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import androidx.core.content.FileProvider;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

public class ApkCheckUtils {

    private ApkCheckUtils() {

    }

    /**
     * Exact entry names an archive must contain for isLegalApk to accept it. The static block
     * fills the set once and it is only read afterwards. Matching is by full path, so an APK whose
     * signature files use another name, such as META-INF/KEY.RSA, fails the check.
     */
    private static Set<String> fileItemList = new HashSet<>();

    static {
        fileItemList.add("META-INF/CERT.RSA");
        fileItemList.add("META-INF/CERT.SF");
        fileItemList.add("META-INF/MANIFEST.MF");
        fileItemList.add("AndroidManifest.xml");
        fileItemList.add("resources.arsc");
        fileItemList.add("classes.dex");
    }

    public static boolean isLegalApk(String apkPath) {
        boolean result = false;
        ZipInputStream zipInputStream = null;
        ZipFile zipFile = null;
        try {
            File file = new File(apkPath);
            // Opening a ZipFile throws for a missing or non-zip file, which lands in the catch and
            // leaves the result false before any entry is scanned.
            zipFile = new ZipFile(file);
            zipInputStream = new ZipInputStream(new FileInputStream(file));
            // A set, so an entry that appears twice in the stream still counts once.
            Set<String> foundItems = new HashSet<>();
            while (true) {
                ZipEntry zipEntry = zipInputStream.getNextEntry();
                if (null == zipEntry) {
                    break;
                }
                String fileName = zipEntry.getName();
                if (fileItemList.contains(fileName)) {
                    foundItems.add(fileName);
                }
            }
            // True only when all six required names were seen; finding five of them gives 5 != 6
            // and false.
            result = foundItems.size() == fileItemList.size();
        } catch (Exception ex) {
            // Any I/O or zip error leaves result false.
            ex.printStackTrace();
        } finally {
            if (zipInputStream != null) {
                try {
                    zipInputStream.close();
                } catch (Exception ex) {
                }
            }
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (Exception ex) {
                }
            }
        }
        return result;
    }

    /**
     * 安装应用
     */
    public static void installApk2(Context context, File file, String auth) {
        if (file.exists()) {
            try {
                Uri uri = Uri.fromFile(file);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // From Android 7.0 the installer gets a content URI from FileProvider under the
                // given authority, with read permission granted to it; earlier versions get the
                // raw file URI built above.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {// 安卓7.0
                    // getUriForFile throws if auth names no declared provider or the file lies
                    // outside that provider's paths, and the catch then shows the authority in a
                    // toast.
                    Uri apkUri = FileProvider.getUriForFile(context, auth, file);
                    // 添加这一句表示对目标应用临时授权该Uri所代表的文件
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                } else {
                    intent.setDataAndType(uri, "application/vnd.android.package-archive");
                }
                // Checks that some activity can handle the install intent before starting it, so a
                // device without one shows a toast instead of throwing ActivityNotFoundException.
                List<ResolveInfo> resInfoList = context.getPackageManager().queryIntentActivities(intent, 0);
                if (resInfoList.size() > 0) {
                    context.startActivity(intent);
                } else {
                    Toast.makeText(context, "安装失败:" + file.getAbsolutePath(), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Toast.makeText(context, "安装失败auth:" + auth + "; exception:" + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context, "应用文件不存在:" + file.getAbsolutePath(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 适配Android 7.0 崩溃异常
     * android.os.FileUriExposedException: file:///storage/emulated/0/xxx.apk exposed beyond app through Intent.getData()
     */
    public static void initAppInstallUriExposure() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }
    }

}
