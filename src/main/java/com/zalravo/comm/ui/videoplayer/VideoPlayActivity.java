/*
 * Plays one video, named by the "videoUri" intent extra, full-screen. A tap on the video shows or
 * hides a control bar with a seek bar, a play/pause button and a back button. onCreate builds the
 * MediaPlayer and prepares it asynchronously. Once prepared, playback starts, the controls appear
 * and a Timer posts a message every second to RefreshHandler, which moves the seek bar to the
 * current position as a percentage. The player and seek bar are static so the static handler can
 * read them, and onDestroy cancels the timer, releases the player and nulls both.
 */
package com.zalravo.comm.ui.videoplayer;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zalravo.comm.R;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

public class VideoPlayActivity extends AppCompatActivity {
    private SurfaceView surfaceView;
    private ProgressBar progressBar;
    private SurfaceHolder surfaceHolder;
    /**
     * Static so the static RefreshHandler can reach it without an activity instance; onDestroy
     * releases it and sets it to null, and the handler skips its update when it is null.
     */
    private static MediaPlayer mediaPlayer;
    /**
     * Static for the same reason as mediaPlayer; it is set to null in onDestroy so a late refresh
     * does nothing.
     */
    private static SeekBar seekBar;
    private ImageView pause_continue;
    private TextView back;
    private RelativeLayout controller_container;
    private RelativeLayout video_parent;
    private RelativeLayout appToolber;

    /**
     * Created only once preparation succeeds, so it stays null if the video never prepares;
     * onDestroy checks for that.
     */
    private Timer timer = null;
    /**
     * Holds the activity weakly, but its update only reads the static player and seek bar fields.
     */
    private final RefreshHandler mHandler = new RefreshHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_video_play);
        surfaceView = (SurfaceView) findViewById(R.id.surfaceView);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        seekBar = (SeekBar) findViewById(R.id.seekBar);
        pause_continue = (ImageView) findViewById(R.id.pause_continue);
        controller_container = (RelativeLayout) findViewById(R.id.controller_container);
        video_parent = (RelativeLayout) findViewById(R.id.video_parent);
        appToolber = findViewById(R.id.appToolber);
        back = findViewById(R.id.back);

        Intent intent = getIntent();
        // Any failure while setting up the player below is reported to the user and closes the
        // screen.
        final String videoUri = intent.getStringExtra("videoUri");

        try {
            //初始化
            mediaPlayer = new MediaPlayer();
            //设置资源
            mediaPlayer.setDataSource(VideoPlayActivity.this, Uri.parse(videoUri));
            //设置视频比例
            mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);
            //异步的方式装载流媒体文件
            mediaPlayer.prepareAsync();
            //注册一个监听器
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    progressBar.setVisibility(View.GONE);
                    // Guards against a second start, so the controls are revealed and the refresh
                    // timer is created only on this first start.
                    if (!mediaPlayer.isPlaying()) {
                        mediaPlayer.start();
                        controller_container.setVisibility(View.VISIBLE);
                        appToolber.setVisibility(View.VISIBLE);

                        // Fires at once and then every 1000 ms on the timer's own thread; it only
                        // posts a message, so the seek bar is updated on the thread that owns
                        // mHandler.
                        timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                mHandler.sendEmptyMessage(10086);
                            }
                        }, 0, 1000);
                    }
                    // Set after start, so at the end of the video playback wraps to the beginning
                    // and the once-a-second refresh keeps running.
                    mediaPlayer.setLooping(true);
                }
            });

            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // reset returns the player to its idle state before the screen closes;
                    // returning false tells MediaPlayer the error was not handled.
                    mp.reset();
                    showPlaybackError();
                    return false;
                }
            });

            //得到显示屏SurfaceHolder对象
            surfaceHolder = surfaceView.getHolder();
            //这是一个回调方法,用于观察Surface的变化
            surfaceHolder.addCallback(new MyCallBack());

        } catch (Exception e) {
            e.printStackTrace();
            showPlaybackError();
        }

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // Maps the 0–100 seek bar value to milliseconds, e.g. progress 25 on a 200000
                    // ms video seeks to 200000 × 25 / 100 = 50000 ms. Only user drags seek, so the
                    // timer's setProgress calls never feed back into seekTo.
                    int pos = progress * mediaPlayer.getDuration() / 100;
                    mediaPlayer.seekTo(pos);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        video_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the control bar and the toolbar separately, so they stay in step
                // only while they share the same visibility, as they do after the prepared
                // listener shows both.
                if (controller_container.getVisibility() == View.VISIBLE) {
                    controller_container.setVisibility(View.GONE);
                } else {
                    controller_container.setVisibility(View.VISIBLE);
                }

                if (appToolber.getVisibility() == View.VISIBLE) {
                    appToolber.setVisibility(View.GONE);
                } else {
                    appToolber.setVisibility(View.VISIBLE);
                }
            }
        });

        pause_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon shows the action the next tap will take: a pause icon while playing, a
                // play icon while paused.
                if (!mediaPlayer.isPlaying()) {
                    mediaPlayer.start();
                    pause_continue.setImageResource(android.R.drawable.ic_media_pause);
                } else {
                    mediaPlayer.pause();
                    pause_continue.setImageResource(android.R.drawable.ic_media_play);
                }
            }
        });


        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when the video never finished preparing.
        if (timer != null) {
            timer.cancel();
        }
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Drops refresh messages still queued so none run after teardown.
        mHandler.removeCallbacksAndMessages(null);
        seekBar = null;
    }

    /**
     * Shared by setup exceptions and asynchronous player errors. It hides the spinner, shows a
     * short toast and finishes the activity, which leads to onDestroy's cleanup.
     */
    private void showPlaybackError() {
        progressBar.setVisibility(View.GONE);
        Toast.makeText(this, "视频无法播放", Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Hands the surface to the player only once the surface exists.
     */
    private class MyCallBack implements SurfaceHolder.Callback {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            //在Surface创建时激发
            mediaPlayer.setDisplay(holder);
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {

        }
    }

    /**
     * Static, with only a weak activity reference, so queued messages do not hold the activity. It
     * works entirely through the static player and seek bar fields.
     */
    public static class RefreshHandler extends Handler {
        private WeakReference<VideoPlayActivity> mActivity;

        public RefreshHandler(VideoPlayActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 10086) {
                if (mediaPlayer != null && seekBar != null) {
                    int progress = mediaPlayer.getCurrentPosition();
                    if (progress > 0) {
                        // Converts milliseconds to a 0–100 percentage with float division, e.g.
                        // 30000 ms of 120000 ms gives 0.25 × 100 = 25. A position of 0 skips the
                        // division and resets the bar.
                        progress = (int) ((progress / (float) mediaPlayer.getDuration()) * 100);
                        seekBar.setProgress(progress);
                    } else {
                        seekBar.setProgress(0);
                    }
                }
            }
        }
    }
}
