/*
 * Plays a web video whose URL and toolbar title come from intent extras. The back button and
 * onDestroy both release all Jzvd players.
 */
package com.zalravo.certificate.pickverification;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.luck.lib.camerax.video.VideoPlay;
import com.calvidor.lib.ui.AbstractLifecycleActivity;
import com.zalravo.certificate.R;
import com.zalravo.certificate.pickverification.model.VideoModel;
import com.zalravo.comm.ui.UtilStatus;
import com.zalravo.comm.widget.AppToolber;

/***
 * 播放视频
 */
public class CommVidioPlayActivity extends AbstractLifecycleActivity<VideoModel> {

    private String url;

    /**
     * Both extras are read in onCreate. The title is shown in the toolbar and the url is played.
     */
    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, CommVidioPlayActivity.class);
        intent.putExtra("url",url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comm_video_play_activity);
        UtilStatus.initStatus(this, Color.WHITE);
        AppToolber toolber = (AppToolber) this.findViewById(R.id.appToolber);
        toolber.setTitle(getIntent().getStringExtra("title"));
        url = getIntent().getStringExtra("url");
        VideoPlay.playWebVideo((JzvdStd) findViewById(R.id.jzVideo),url);
        toolber.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Players are released before finishing so playback stops at once. onDestroy
                // releases them again for other ways of leaving.
                Jzvd.releaseAllVideos();
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        Jzvd.releaseAllVideos();
        super.onDestroy();
    }
}
