/*
 * Picks or captures images for chat. inspectPermission launches the camera or gallery under
 * REQUEST_CODE. getImageAbsolutePath turns the returned Uri into a filesystem path through file,
 * own-FileProvider, document and media-store lookups. compressPicture downsamples that file into a
 * cache JPEG and reports through CompressedPictureCallBack. AUTHORITY is used both to hand the
 * camera a Uri and to recognise the app's own Uris on the way back.
 */
package com.solrorel.shq.utils.auditorium;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;

import com.solrorel.shq.inters.auditorium.CompressedPictureCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * 选图、拍照、取图片路径和压缩图片
 */
public class ImageUtil {

    /** 选图和拍照的请求码，AuditoriumChatPage.onActivityResult 按它处理 */
    public static final int REQUEST_CODE = 100;
    /**
     * Must equal the FileProvider authority declared for the app, or getUriForFile fails and own
     * Uris are not recognised.
     */
    private static final String AUTHORITY = "com.solrorel.shq.fileprovider";
    /** 压缩后最长边 */
    private static final int MAX_SIDE = 1280;

    /**
     * 检查权限后拍照（type 1）或从相册选图（其它）。没有权限时先申请，返回 null。
     *
     * @return 拍照时照片将写入的文件的 Uri；选图返回 null（结果在 onActivityResult 的 data 里）
     */
    public static Uri inspectPermission(Activity activity, int type) {
        String permission = type == 1 ? Manifest.permission.CAMERA : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            // The permission request reuses REQUEST_CODE, and WRITE_EXTERNAL_STORAGE is requested
            // with it; nothing is launched now, so the caller has to call again once permission is
            // granted.
            ActivityCompat.requestPermissions(activity, new String[]{permission, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE);
            return null;
        }
        if (type == 1) {
            // The external cache is preferred, with the internal cache as the fallback when no
            // external storage is available.
            File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
            File file = new File(dir, System.currentTimeMillis() + ".jpg");
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // From Android N, file Uris passed to other apps throw FileUriExposedException, so the
            // camera gets a content Uri; the write grant lets it fill the file.
            Uri output = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? FileProvider.getUriForFile(activity, AUTHORITY, file) : Uri.fromFile(file);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            activity.startActivityForResult(intent, REQUEST_CODE);
            // The caller gets a file Uri for the same file, whatever Uri the camera got, so
            // getImageAbsolutePath resolves it by its "file" scheme. The caller must keep it,
            // because a capture with EXTRA_OUTPUT may return no data.
            return Uri.fromFile(file);
        }
        // The gallery's choice comes back as the Uri in onActivityResult's data.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_CODE);
        return null;
    }

    /**
     * Uri 对应的文件路径（file、content、文档 Uri 和本应用 FileProvider 的 Uri），取不到时为 ""
     */
    public static String getImageAbsolutePath(Context context, Uri uri) {
        if (uri == null) {
            return "";
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if (!"content".equalsIgnoreCase(uri.getScheme())) {
            return "";
        }
        // Own FileProvider Uris are mapped back to files without a query.
        if (AUTHORITY.equals(uri.getAuthority())) {
            return fileProviderPath(context, uri);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            // Document ids look like "primary:DCIM/a.jpg" or "image:1234", so they are split on
            // ':' into a kind and a value.
            String[] split = docId.split(":");
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                // Only the primary volume is resolved: "primary:DCIM/a.jpg" becomes the external
                // storage root plus "/DCIM/a.jpg"; any other volume gives "".
                if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
                return "";
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                try {
                    // The downloads document id is parsed as a row number; a non-numeric id throws
                    // NumberFormatException and gives "".
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                    return dataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    return "";
                }
            } else if ("com.android.providers.media.documents".equals(uri.getAuthority()) && split.length > 1) {
                Uri contentUri;
                if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                } else {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                }
                // "image:1234" queries the images table with _id = 1234; any kind other than video
                // or audio is treated as an image.
                return dataColumn(context, contentUri, "_id=?", new String[]{split[1]});
            }
            return "";
        }
        // Any other content Uri is queried directly for its _data column.
        return dataColumn(context, uri, null, null);
    }

    /**
     * Expects a path of the form /<root>/<relative path>, with root one of external, files or
     * cache, matching the provider's declared path names; for example, "/cache/1700.jpg" maps to
     * getCacheDir()/1700.jpg.
     */
    private static String fileProviderPath(Context context, Uri uri) {
        String path = uri.getPath();
        if (path == null || path.length() < 2) {
            return "";
        }
        // Searching from index 1 skips the leading slash and finds the end of the root name.
        int slash = path.indexOf('/', 1);
        if (slash < 0) {
            return "";
        }
        String root = path.substring(1, slash);
        String rest = path.substring(slash + 1);
        File dir;
        if ("external".equals(root)) {
            dir = Environment.getExternalStorageDirectory();
        } else if ("files".equals(root)) {
            dir = context.getFilesDir();
        } else if ("cache".equals(root)) {
            dir = context.getCacheDir();
        } else {
            return "";
        }
        return new File(dir, rest).getAbsolutePath();
    }

    private static String dataColumn(Context context, Uri uri, String selection, String[] args) {
        Cursor cursor = null;
        try {
            // Only the _data column is requested, so it is read at index 0.
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, selection, args, null);
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                return path == null ? "" : path;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return "";
    }

    /**
     * 把图片缩到最长边不超过 1280 并存为 JPEG，结果交给 callBack（time 原样带回）
     */
    public static void compressPicture(String imagePath, String time, Context context, CompressedPictureCallBack callBack) {
        OutputStream out = null;
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            // This pass reads only the dimensions, without allocating pixels; an unreadable file
            // leaves them non-positive, which the check below rejects.
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, bounds);
            int side = Math.max(bounds.outWidth, bounds.outHeight);
            if (side <= 0) {
                callBack.onError(new IllegalArgumentException("not an image: " + imagePath));
                return;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            // The sample size doubles until the longest side fits. For a 4000 px side: 4000, then
            // 2000 at 2, then 1000 at 4, so the sample size is 4. Powers of two can land well
            // below 1280.
            while (side / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
            if (bitmap == null) {
                callBack.onError(new IllegalArgumentException("not an image: " + imagePath));
                return;
            }
            File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
            // The name comes only from time, so the same time overwrites the earlier file.
            File file = new File(dir, "compress_" + time + ".jpg");
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.flush();
            // The data is flushed before onSuccess; the stream is closed in finally once the
            // callback returns.
            callBack.onSuccess(file, time);
        } catch (Exception e) {
            // Every exception in the try block, including one thrown by callBack.onSuccess, is
            // passed to onError.
            callBack.onError(e);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
