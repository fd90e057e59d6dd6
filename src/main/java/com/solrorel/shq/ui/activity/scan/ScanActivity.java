/*
 * Shows the rear camera preview and reads QR codes from its frames with ZXing, one frame at a
 * time. onResume opens the camera and onPause releases it. startPreview runs from both onResume
 * and surfaceCreated, so the preview starts once both the camera and the surface exist. A frame
 * with no code schedules the next frame request 300 ms later on decodeHandler; the finished flag
 * and the purge in onPause end that loop.
 */
package com.solrorel.shq.ui.activity.scan;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.utils.ToastUtils;

/**
 * QR code scanner: shows the camera preview and decodes its frames; the first code read is
 * returned to the caller as the extra "result" with RESULT_OK.
 */
public class ScanActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /**
     * Null outside onResume..onPause or when opening failed; every use checks for null first.
     */
    private Camera camera;
    private SurfaceHolder surfaceHolder;
    private final Handler decodeHandler = new Handler(Looper.getMainLooper());
    private final QRCodeReader reader = new QRCodeReader();
    /**
     * Set once a code is read; onPreviewFrame and the delayed re-request both check it.
     */
    private boolean finished;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("扫一扫");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        SurfaceView surfaceView = findViewById(R.id.sv_scan_preview);
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Camera.open() gives null when there is no back-facing camera and throws RuntimeException
        // when the camera is busy or denied; both paths show the toast and finish.
        try {
            camera = Camera.open();
        } catch (RuntimeException e) {
            camera = null;
        }
        if (camera == null) {
            ToastUtils.makeText(mContext, "无法打开相机，请检查相机权限");
            finish();
            return;
        }
        camera.setDisplayOrientation(90);
        startPreview();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Queued re-requests are purged first so none runs against a released camera.
        decodeHandler.removeCallbacksAndMessages(null);
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    private void startPreview() {
        if (camera == null) {
            return;
        }
        try {
            // Can throw while the surface is not ready yet; the error is only printed, and
            // surfaceCreated calls this method again.
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
            // One-shot: a single frame is delivered, then the callback is dropped until it is set
            // again.
            camera.setOneShotPreviewCallback(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes one preview frame; without a code the next frame is asked for a moment later.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        if (finished || data == null || cam == null) {
            return;
        }
        // For a 1280x720 preview, the decoder reads the first 921600 bytes as the luminance plane.
        Camera.Size size = cam.getParameters().getPreviewSize();
        String text = decode(data, size.width, size.height);
        if (text != null) {
            onScanned(text);
        } else {
            // No code found: ask for one more frame after 300 ms rather than decoding every frame.
            decodeHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (camera != null && !finished) {
                        camera.setOneShotPreviewCallback(ScanActivity.this);
                    }
                }
            }, 300);
        }
    }

    private String decode(byte[] data, int width, int height) {
        try {
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            // A missing or unreadable code ends as an exception, which this method turns into
            // null.
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (Exception e) {
            return null;
        } finally {
            // Reset in finally so one attempt's state never carries into the next.
            reader.reset();
        }
    }

    private void onScanned(String text) {
        finished = true;
        Intent intent = new Intent();
        intent.putExtra("result", text);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
