// Stand-in for the video helpers of PictureSelector's camerax module (com.luck.lib.camerax.video):
// records a video with the camera app into a new file and, in onActivityResult, gives that file's
// path. The camera app cannot show the sentence to read (tip); it is kept for the caller only.
package com.luck.lib.camerax.video;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

public class VideoRecord {

    public static final int REQUEST_CODE_RECORD = 0x3A1;
    private static String pendingPath;

    /** Starts recording; the file is shared through the app's "<package>.fileprovider". */
    public static void startRecord(Activity activity, String tip) {
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        if (dir == null) {
            dir = activity.getFilesDir();
        }
        File video = new File(dir, "VID_" + System.currentTimeMillis() + ".mp4");
        try {
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", video);
            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            pendingPath = video.getAbsolutePath();
            activity.startActivityForResult(intent, REQUEST_CODE_RECORD);
        } catch (IllegalArgumentException | ActivityNotFoundException e) {
            pendingPath = null;
        }
    }

    /** The recorded file's path after a successful recording, else null. */
    public static String obtainPathResult(Activity activity, int resultCode, Intent data) {
        String path = pendingPath;
        if (resultCode != Activity.RESULT_OK || path == null || !new File(path).exists()) {
            return null;
        }
        pendingPath = null;
        return path;
    }
}
