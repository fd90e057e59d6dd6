/*
 * Reads the input picture once while setting up data and keeps it in source; the confirm button
 * then crops it using the UCrop extras of the starting intent, read again at crop time. Every exit
 * is setResult followed by finish: back gives RESULT_CANCELED, a read or write failure goes
 * through fail, and a written file gives RESULT_OK.
 */
package com.solrorel.shq.utils.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.kevin.crop.UCrop;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Crop screen that UCrop starts: shows the picked picture and, on confirm, writes its centred part
 * of the requested aspect ratio, scaled down to the maximum size, as a JPEG to the output URI. The
 * caller gets RESULT_OK with the output URI, or UCrop.RESULT_ERROR with the error.
 */
public class Crop2Activity extends BaseActivity {
    /**
     * Decoded full-size input picture; null only when decoding failed, and the screen has then
     * already been finished.
     */
    private Bitmap source;
    private Uri outputUri;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_crop2;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("裁剪");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        findViewById(R.id.tv_crop_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                crop();
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        Uri inputUri = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        outputUri = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // Try-with-resources closes the stream either way, and any exception while opening or
        // decoding is handled like an undecodable picture.
        try (InputStream in = getContentResolver().openInputStream(inputUri)) {
            source = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            source = null;
        }
        if (source == null) {
            fail(new IOException("无法读取图片"));
            return;
        }
        ((ImageView) findViewById(R.id.iv_crop_image)).setImageBitmap(source);
    }

    private void crop() {
        Intent intent = getIntent();
        float ratioX = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0);
        float ratioY = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0);
        int width = source.getWidth();
        int height = source.getHeight();
        // A zero or missing ratio keeps the whole picture; otherwise the too-long side is
        // shortened. For 4000x3000 at 1:1, 4000*1 > 3000*1, so width becomes 3000.
        if (ratioX > 0 && ratioY > 0) {
            if (width * ratioY > height * ratioX) {
                width = Math.round(height * ratioX / ratioY);
            } else {
                height = Math.round(width * ratioY / ratioX);
            }
        }
        // The crop window is centred: in the 4000x3000 example it starts at x = (4000-3000)/2 =
        // 500, y = 0.
        Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2, width, height);
        int maxX = intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0);
        int maxY = intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0);
        // Scales only when both maxima are set and a side exceeds them, with one factor for both
        // sides: 3000x3000 with a 1080x1080 maximum gives 0.36 and 1080x1080. Math.max keeps each
        // side at least 1 pixel.
        if (maxX > 0 && maxY > 0 && (width > maxX || height > maxY)) {
            float scale = Math.min((float) maxX / width, (float) maxY / height);
            cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)), true);
        }
        // A file URI is written by its path; other schemes go through the content resolver.
        try (OutputStream out = "file".equals(outputUri.getScheme())
                ? new FileOutputStream(outputUri.getPath()) : getContentResolver().openOutputStream(outputUri)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            fail(e);
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, outputUri));
        finish();
    }

    private void fail(Throwable error) {
        setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, error));
        finish();
    }
}
