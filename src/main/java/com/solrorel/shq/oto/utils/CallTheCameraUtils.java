/*
 * A lazily created singleton that checks storage and camera permissions and opens the system
 * camera. The camera is told to write its photo to a fixed file in external storage. The file path
 * is kept in mTempPhotoPath so the caller can read the photo later with getUri or getFile, usually
 * after the activity result. Until takePhoto has reached the camera launch at least once, both
 * getters return null.
 */
package com.solrorel.shq.oto.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;

import java.io.File;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * @About 拍照并返回
 */
public class CallTheCameraUtils {
    /**
     * Shared instance, created on the first call to get().
     */
    private static CallTheCameraUtils mInstance;

    /**
     * Set only when the camera is launched. It keeps the same path for every later capture.
     */
    private String mTempPhotoPath;
    private static final int CAMERA_VALUE = 1;
    /**
     * Request code the caller's onActivityResult receives for the photo. It is separate from
     * CAMERA_VALUE, which is a permission request code.
     */
    private static final int FILECHOOSER_RESULTCODE = 1;

    public static CallTheCameraUtils get() {
        if (mInstance == null) {
            synchronized (CallTheCameraUtils.class) {
                if (mInstance == null)
                    mInstance = new CallTheCameraUtils();
            }
        }
        return mInstance;
    }

    /**
     * EasyPermissions uses this annotation to call takePhoto again once the permission request
     * with code CAMERA_VALUE is granted.
     */
    @AfterPermissionGranted(CAMERA_VALUE)
    public void takePhoto(Activity activity) {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        // All three permissions must be held before the camera opens. Otherwise the permissions
        // listed below are requested, and this call ends there.
        if (EasyPermissions.hasPermissions(activity, perms)) {
            takePhotot(activity);
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, CAMERA_VALUE);

        }
    }

    private void takePhotot(Activity activity) {

        //指定Camera拍照后照片存储的路径。
        mTempPhotoPath = Environment.getExternalStorageDirectory() + File.separator + "photo.jpg";
        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        System.out.print("---mTempPhotoPath------" + mTempPhotoPath);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                    FileProvider.getUriForFile(activity, "com.huaxiang.byhm.fileprovider", new File(mTempPhotoPath)));
        } else {
            openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(new File(mTempPhotoPath)));
        }
        // Each capture overwrites the same photo.jpg file.
        activity.startActivityForResult(openCameraIntent, FILECHOOSER_RESULTCODE);
    }


    /**
     * 获取uri
     */
    public Uri getUri() {
        Log.i(mTempPhotoPath, "getUri: " + mTempPhotoPath);
        // This is a plain file URI for reading the photo inside this app. It is not the content
        // URI given to the camera.
        return mTempPhotoPath != null ? Uri.fromFile(new File(mTempPhotoPath)) : null;
    }

    /**
     * 获取file
     */
    public File getFile() {
        return mTempPhotoPath != null ? new File(mTempPhotoPath) : null;
    }
}
