/*
 * Records microphone audio to AMR-NB files with MediaRecorder and reports level and elapsed time
 * while recording. startRecord creates the file and recorder, then starts a loop in which
 * updateMicStatus reposts itself on a main-looper Handler every SPACE ms. A non-null
 * mMediaRecorder marks "recording"; release() cancels the loop and frees the recorder. stopRecord
 * hands the file to onStop, while cancelRecord deletes it.
 */
package com.solrorel.shq.utils.auditorium;

import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;

/**
 * 录音（AMR）：开始、结束、取消，录音中定时报告音量（分贝）和时长
 */
public class AudioRecoderUtils {

    private static final int SPACE = 100;// 报告间隔（毫秒）

    /**
     * The file name is appended directly, so the folder must end with a separator, as the default
     * "/record/" does.
     */
    private final String folderPath;
    private String filePath;
    private MediaRecorder mMediaRecorder;
    private long startTime;
    private OnAudioStatusUpdateListener audioStatusUpdateListener;
    /**
     * Bound to the main looper, so every update after the first runs on the main thread, whatever
     * thread started recording.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mUpdateMicStatusTimer = new Runnable() {
        @Override
        public void run() {
            updateMicStatus();
        }
    };

    public AudioRecoderUtils() {
        this(Environment.getExternalStorageDirectory() + "/record/");
    }

    public AudioRecoderUtils(String folderPath) {
        File path = new File(folderPath);
        if (!path.exists()) {
            path.mkdirs();
        }
        this.folderPath = folderPath;
    }

    public void setOnAudioStatusUpdateListener(OnAudioStatusUpdateListener listener) {
        this.audioStatusUpdateListener = listener;
    }

    /**
     * 开始录音，录到 folderPath 下以当前时间命名的 .amr 文件
     */
    public void startRecord() {
        // A second start while recording is ignored.
        if (mMediaRecorder != null) {
            return;
        }
        try {
            filePath = folderPath + TimeUtils.getCurrentTime() + ".amr";
            new File(filePath).createNewFile();
            mMediaRecorder = new MediaRecorder();
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mMediaRecorder.setOutputFile(filePath);
            // The recorder's limit is 1000 * 60 * 10 = 600,000 ms, or 10 minutes.
            mMediaRecorder.setMaxDuration(1000 * 60 * 10);
            mMediaRecorder.prepare();
            mMediaRecorder.start();
            // elapsedRealtime is taken after start(), so durations are measured from actual
            // recording and are unaffected by wall-clock changes.
            startTime = SystemClock.elapsedRealtime();
            updateMicStatus();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            // Any failure releases the half-built recorder and leaves mMediaRecorder null, so a
            // later startRecord can try again.
            release();
        }
    }

    /**
     * 结束录音，把文件交给 onStop
     *
     * @return 录音时长（毫秒）
     */
    public long stopRecord() {
        if (mMediaRecorder == null) {
            return 0L;
        }
        // The duration is taken before stop(), which can take time.
        long time = SystemClock.elapsedRealtime() - startTime;
        try {
            // stop() throws when no valid audio was captured, for example right after start; the
            // file is then deleted, 0 is returned and onStop is not called.
            mMediaRecorder.stop();
        } catch (RuntimeException e) {
            e.printStackTrace();
            release();
            new File(filePath).delete();
            filePath = "";
            return 0L;
        }
        // The recorder is released before onStop, so the listener receives a finished file.
        release();
        if (audioStatusUpdateListener != null) {
            audioStatusUpdateListener.onStop(filePath);
        }
        // Clearing the path keeps a later cancelRecord from deleting the file already handed to
        // onStop.
        filePath = "";
        return time;
    }

    /**
     * 取消录音，删掉文件
     */
    public void cancelRecord() {
        if (mMediaRecorder != null) {
            try {
                mMediaRecorder.stop();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            release();
        }
        // After a stop the path is "", so cancelling deletes nothing.
        if (filePath != null && !filePath.isEmpty()) {
            new File(filePath).delete();
        }
        filePath = "";
    }

    private void release() {
        mHandler.removeCallbacks(mUpdateMicStatusTimer);
        if (mMediaRecorder != null) {
            mMediaRecorder.reset();
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
    }

    private void updateMicStatus() {
        if (mMediaRecorder == null) {
            return;
        }
        // getMaxAmplitude gives the peak since the last call, 0 to 32767. A peak of 1000 gives 20
        // * 3 = 60 dB and 32767 gives about 90.3 dB; a peak of 1 or less is reported as 0.
        double ratio = (double) mMediaRecorder.getMaxAmplitude();
        double db = ratio > 1 ? 20 * Math.log10(ratio) : 0;
        if (audioStatusUpdateListener != null) {
            audioStatusUpdateListener.onUpdate(db, SystemClock.elapsedRealtime() - startTime);
        }
        // Reposts only while a recorder exists; release() removes any pending tick.
        mHandler.postDelayed(mUpdateMicStatusTimer, SPACE);
    }

    public interface OnAudioStatusUpdateListener {
        /**
         * @param db   当前音量（分贝）
         * @param time 已录时长（毫秒）
         */
        void onUpdate(double db, long time);

        void onStop(String filePath);
    }
}
