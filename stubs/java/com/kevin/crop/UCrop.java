// Stand-in for the uCrop fork com.kevin.crop (UCrop builder), written from this app's calls.
package com.kevin.crop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Starts the crop screen for one image and reads its result. start() launches the target activity
 * for result with request code REQUEST_CROP and these extras: EXTRA_INPUT_URI, EXTRA_OUTPUT_URI,
 * and, when set, EXTRA_ASPECT_RATIO_X/Y and EXTRA_MAX_SIZE_X/Y. The target answers RESULT_OK with
 * EXTRA_OUTPUT_URI set to the written file, or RESULT_ERROR with EXTRA_ERROR (a Throwable).
 */
public class UCrop {
    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;

    private static final String EXTRA_PREFIX = "com.kevin.crop";
    public static final String EXTRA_INPUT_URI = EXTRA_PREFIX + ".InputUri";
    public static final String EXTRA_OUTPUT_URI = EXTRA_PREFIX + ".OutputUri";
    public static final String EXTRA_ERROR = EXTRA_PREFIX + ".Error";
    public static final String EXTRA_ASPECT_RATIO_X = EXTRA_PREFIX + ".AspectRatioX";
    public static final String EXTRA_ASPECT_RATIO_Y = EXTRA_PREFIX + ".AspectRatioY";
    public static final String EXTRA_MAX_SIZE_X = EXTRA_PREFIX + ".MaxSizeX";
    public static final String EXTRA_MAX_SIZE_Y = EXTRA_PREFIX + ".MaxSizeY";

    private final Bundle mExtras = new Bundle();
    private Class<? extends Activity> mTargetActivity;

    private UCrop(Uri source, Uri destination) {
        mExtras.putParcelable(EXTRA_INPUT_URI, source);
        mExtras.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        mExtras.putFloat(EXTRA_ASPECT_RATIO_X, x);
        mExtras.putFloat(EXTRA_ASPECT_RATIO_Y, y);
        return this;
    }

    public UCrop withMaxResultSize(int width, int height) {
        mExtras.putInt(EXTRA_MAX_SIZE_X, width);
        mExtras.putInt(EXTRA_MAX_SIZE_Y, height);
        return this;
    }

    public UCrop withTargetActivity(Class<? extends Activity> targetActivity) {
        mTargetActivity = targetActivity;
        return this;
    }

    public void start(Activity activity) {
        if (mTargetActivity == null) {
            throw new IllegalStateException("withTargetActivity must name the crop activity");
        }
        Intent intent = new Intent(activity, mTargetActivity);
        intent.putExtras(mExtras);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    public static Uri getOutput(Intent intent) {
        return intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    public static Throwable getError(Intent result) {
        return (Throwable) result.getSerializableExtra(EXTRA_ERROR);
    }
}
