// Stand-in for the video helpers of PictureSelector's camerax module (com.luck.lib.camerax.video):
// plays a web video in a JzvdStd player and takes a still frame from a web video.
package com.luck.lib.camerax.video;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.util.HashMap;

import cn.jzvd.JzvdStd;

public class VideoPlay {

    public static void playWebVideo(JzvdStd player, String url) {
        player.setUp(url, "");
        player.startVideo();
    }

    /** The first frame of the video at this URL, or null when it cannot be read. */
    public static Bitmap getWebVideoThumbnail(String url) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(url, new HashMap<String, String>());
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
