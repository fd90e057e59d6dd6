package com.solrorel.shq.utils.map;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Runs an action once a runtime permission is held. chackPermission asks for it with request code
 * 1001 when it is missing; the caller forwards the answer to onRequestPermissionsResult. A refusal
 * offers the app's system settings page (request code 1002), and the caller forwards that return
 * to onActivityResult, which checks again.
 */
public class PermissionsUtil {
    public static final int REQUEST_PERMISSION = 1001;
    public static final int REQUEST_SETTINGS = 1002;

    /** The permission last asked for, checked again when the user comes back from the settings. */
    private static String lastPermission;

    public interface PermissionCallback {
        /** The permission is held. */
        void grant();
    }

    public static void chackPermission(Activity activity, PermissionCallback callback, String permission) {
        lastPermission = permission;
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            if (callback != null) {
                callback.grant();
            }
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, REQUEST_PERMISSION);
        }
    }

    public static void onRequestPermissionsResult(final Activity activity, PermissionCallback callback, String permission, int[] grantResults) {
        lastPermission = permission;
        if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (callback != null) {
                callback.grant();
            }
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("权限申请")
                .setMessage("定位权限未开启，请在设置中打开")
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null));
                        activity.startActivityForResult(intent, REQUEST_SETTINGS);
                    }
                })
                .show();
    }

    public static void onActivityResult(Activity activity, PermissionCallback callback) {
        if (lastPermission != null && callback != null
                && ContextCompat.checkSelfPermission(activity, lastPermission) == PackageManager.PERMISSION_GRANTED) {
            callback.grant();
        }
    }
}
