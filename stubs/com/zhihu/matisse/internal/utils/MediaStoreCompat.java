// Stand-in for Matisse (com.zhihu.matisse): takes a photo with the camera app into a new file in the
// app's pictures folder and remembers that file's path.
package com.zhihu.matisse.internal.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MediaStoreCompat {

    private final Activity activity;
    private String currentPhotoPath;

    public MediaStoreCompat(Activity activity) {
        this.activity = activity;
    }

    /** Starts the camera app to shoot into a new file; the file is shared through the app's "<package>.fileprovider". */
    public void dispatchCaptureIntent(int requestCode) {
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = activity.getFilesDir();
        }
        String name = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".jpg";
        File photo = new File(dir, name);
        try {
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", photo);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            currentPhotoPath = photo.getAbsolutePath();
            activity.startActivityForResult(intent, requestCode);
        } catch (IllegalArgumentException | ActivityNotFoundException e) {
            currentPhotoPath = null;
        }
    }

    public String getCurrentPhotoPath() {
        return currentPhotoPath;
    }
}
