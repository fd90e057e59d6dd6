/*
 * Plays the video named by the "videoPath" intent extra in a VideoView with a MediaController. A
 * progress bar is visible until the player is prepared, and then playback starts automatically.
 * onPause saves the current position and onResume seeks back to it, so playback continues where it
 * stopped after the screen returns to the foreground.
 */
package com.solrorel.shq.ui.activity.fastShopping.pay;

import android.content.Intent;
import android.media.MediaPlayer;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.solrorel.shq.R;
import com.solrorel.shq.baiye.base.activity.BaseFragmentActivity;
import com.solrorel.shq.baiye.http.exception.ApiException;
import com.solrorel.shq.utils.StatusBarUtil;

import butterknife.BindView;
import butterknife.OnClick;

public class VideoPlayingActivity extends BaseFragmentActivity {

    @BindView(R.id.videoView)
    VideoView videoView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.iv_return)
    ImageView iv_return;
    private MediaController mediaController;

    private String videoPath;
    /**
     * -1 means there is no saved position. onPause stores a millisecond position, and onResume
     * uses it once and resets it.
     */
    private int intPositionWhenPause = -1;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_video_play;
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void init() {
        StatusBarUtil.immersive(this);
        StatusBarUtil.setMargin(this, iv_return);
        StatusBarUtil.darkMode(this);//状态栏字体变黑色
        Intent intent = getIntent();
        videoPath = intent.getStringExtra("videoPath");
        initVideoView();
    }

    /**
     * 初始化VideoView，相关配置
     */
    private void initVideoView() {
        mediaController = new MediaController(this);
        videoView.setMediaController(mediaController);
        // A timeout of 0 keeps the controller visible until it is hidden explicitly.
        mediaController.show(0);
        /*
         *设置VideoVIew播放完成的方法
         */
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {

            }
        });
        /*
         *设置播放发生错误触发的事件
         */
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {

            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {

                // Returning false leaves the error to VideoView's own handling instead of
                // consuming it here.
                return false;
            }
        });

        // 当视频加载完毕时，progressBar影藏，videoView开始播放
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Preparation is asynchronous after setVideoPath, so the spinner is hidden and
                // start() is called only once the player is ready.
                progressBar.setVisibility(View.GONE);

                videoView.start();
            }
        });

        videoView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Returning false passes the touch on to the view's default handling, which
                // includes showing the controller.
                return false;
            }
        });

        // 加载视频
        Log.e("videoPath", "videoPath=" + videoPath.toString());
        videoView.setVideoPath(videoPath);

        // 默认小屏
        setVideoViewLayoutParams(2);
    }

    /**
     * 设置视频全屏/小屏方法
     */
    public void setVideoViewLayoutParams(int layoutMode) {
        // Mode 1 makes the view match its parent and pins it to all four parent edges. Every other
        // mode sets an explicit size from the display metrics.
        if (1 == layoutMode) {
            // 全屏
            RelativeLayout.LayoutParams paramsLp = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);

            paramsLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            paramsLp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            paramsLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            paramsLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            videoView.setLayoutParams(paramsLp);

        } else {
            // 视频小屏大小
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            int height = dm.heightPixels;
            int width = dm.widthPixels;
            RelativeLayout.LayoutParams paramsLp = new RelativeLayout.LayoutParams(
                    width, height);

            paramsLp.addRule(RelativeLayout.ALIGN_TOP);

            videoView.setLayoutParams(paramsLp);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The position must be read before stopPlayback, which releases the player that
        // getCurrentPosition reads from.
        intPositionWhenPause = videoView.getCurrentPosition();
        videoView.stopPlayback();
        videoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The saved position is applied once and then cleared, so a later resume without a pause
        // does not jump back. resume() reopens the video after the earlier stopPlayback.
        if (intPositionWhenPause >= 0) {
            videoView.seekTo(intPositionWhenPause);
            intPositionWhenPause = -1;
        }
        videoView.resume();
    }


    @Override
    public void showResult(Object bean, String requestType) {

    }

    @Override
    public void showError(ApiException apiException, String requestType) {

    }

    @OnClick({R.id.iv_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            default:
                break;
        }
    }
}
