/*
 * Shares a web link through the Umeng social share board and saves bitmaps to the gallery.
 * startShare and startShares copy their arguments into static fields, build a web item with a
 * thumbnail, and open a board of five platforms whose taps go to shareBoardlistener. That listener
 * rebuilds the web item from the static fields and shares it to the tapped platform. For the first
 * custom button, it copies the stored url to the clipboard instead. The static activity must be
 * assigned before any share call. saveImageToGallery stands apart: it writes a JPEG into a public
 * Pictures subfolder and asks the media scanner to index it.
 */
package com.solrorel.shq.baiye.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;

import com.solrorel.shq.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ShareUtil {
    /**
     * Must be set before startShare, startShares or a board tap, since each uses it as the Context
     * for images, the share action and the clipboard service.
     */
    public static Activity activity;
    /**
     * These four fields hold the content of the most recent startShare or startShares call. The
     * board listener reads them at tap time, so a later call replaces what an already open board
     * would share.
     */
    static String shapeUrl;
    static String shapeTitle;
    static String shapeDigest;
    static String shapePic;


    /**
     * Receives taps on the share board. A null platform is treated as a custom button, told apart
     * by mKeyword. A real platform gets a fresh UMWeb built from the static fields, matching the
     * one the start methods built.
     */
    static ShareBoardlistener shareBoardlistener = new ShareBoardlistener() {
        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media ) {
            if (share_media == null) {
                // The first custom button puts the url from the last start call on the clipboard,
                // read through getCodeUrl.
                if (snsPlatform.mKeyword.equals("umeng_sharebutton_custom1")){
                    ClipboardManager cm = (ClipboardManager)activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("Label", getCodeUrl());
                    cm.setPrimaryClip(mClipData);


                }else if (snsPlatform.mKeyword.equals("umeng_sharebutton_custom2")){

                }

            } else {
                UMImage thumb;
                // isEmpty covers both null and empty, so a missing picture falls back to the
                // launcher icon.
                if (TextUtils.isEmpty(shapePic)){
                    thumb =  new UMImage(activity, R.mipmap.ic_launcher);
                } else {
                    thumb =  new UMImage(activity, shapePic);
                }
                UMWeb web = new UMWeb(shapeUrl);
                web.setTitle(shapeTitle);//标题
                web.setThumb(thumb);  //缩略图
                web.setDescription(shapeDigest);//描述
                // Shares straight to the tapped platform with shareListener as the result
                // callback, without opening another board.
                new ShareAction(activity).setPlatform(share_media)
                        .setCallback(shareListener)
                        .withMedia(web)
                        .share();
            }
        }
    };

    private static UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    /**
     * Opens the share board titled with title. Only an exact empty string is replaced by the
     * default text; a null title or digest passes through unchanged.
     */
    public static void startShare(String url, String title, String digest,String pic) {


        try {

            if ("".equals(title)){
                title = "爱之家商城分享";
            }
            if ("".equals(digest)){
                digest = "爱之家商城分享";
            }

            // Stored before the board opens so the click listener can rebuild the same content
            // later.
            shapeUrl = url;
            shapeTitle = title;
            shapeDigest = digest;
            shapePic = pic;



            // On API 23 and later the permission prompt is asynchronous, so the board opens right
            // away without waiting for the user's answer.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                String[] PERMISSIONS ={
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        android.Manifest.permission.ACCESS_FINE_LOCATION,
                        android.Manifest.permission.CALL_PHONE,
                        android.Manifest.permission.READ_LOGS,
                        android.Manifest.permission.READ_PHONE_STATE,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.SET_DEBUG_APP,
                        android.Manifest.permission.SYSTEM_ALERT_WINDOW,
                        android.Manifest.permission.WRITE_APN_SETTINGS};
                ActivityCompat.requestPermissions(activity, PERMISSIONS, 123);

            }

            UMImage thumb;
            // As in the listener, a null or empty pic uses the launcher icon as the thumbnail.
            if (TextUtils.isEmpty(pic)){
                thumb =  new UMImage(activity, R.mipmap.ic_launcher);
            } else {
                thumb =  new UMImage(activity, pic);
            }

            // Only this method passes a config, which carries the title onto the board;
            // startShares opens the board with its defaults.
            ShareBoardConfig config = new ShareBoardConfig();
            config.setTitleText(title);

            UMWeb web = new UMWeb(url);
            web.setTitle(title);//标题
            web.setThumb(thumb);  //缩略图
            web.setDescription(digest);//描述

            // The board lists five platforms, and setShareboardclickCallback routes each tap to
            // shareBoardlistener, which performs the share.
            new ShareAction(activity).withMedia(web)
                    .setDisplayList(SHARE_MEDIA.QQ,SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE,SHARE_MEDIA.SMS)
                        .setShareboardclickCallback(shareBoardlistener)
                    .open(config);

        } catch (Exception e) {
            // Any exception is only printed, so the caller gets no signal that the board did not
            // open.
            e.printStackTrace();
        }


    }

    /**
     * Same flow as startShare, with a different default text and no title config on the board.
     */
    public static void startShares(String url, String title, String digest,String pic) {


        try {

            if ("".equals(title)){
                title = "百业惠盟分享";
            }
            if ("".equals(digest)){
                digest = "百业惠盟分享";
            }

            shapeUrl = url;
            shapeTitle = title;
            shapeDigest = digest;
            shapePic = pic;



            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                String[] PERMISSIONS ={
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        android.Manifest.permission.ACCESS_FINE_LOCATION,
                        android.Manifest.permission.CALL_PHONE,
                        android.Manifest.permission.READ_LOGS,
                        android.Manifest.permission.READ_PHONE_STATE,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.SET_DEBUG_APP,
                        android.Manifest.permission.SYSTEM_ALERT_WINDOW,
                        android.Manifest.permission.WRITE_APN_SETTINGS};
                ActivityCompat.requestPermissions(activity, PERMISSIONS, 123);

            }

            UMImage thumb;
            if (TextUtils.isEmpty(pic)){
                thumb =  new UMImage(activity, R.mipmap.ic_launcher);
            } else {
                thumb =  new UMImage(activity, pic);
            }

            UMWeb web = new UMWeb(url);
            web.setTitle(title);//标题
            web.setThumb(thumb);  //缩略图
            web.setDescription(digest);//描述

            new ShareAction(activity).withMedia(web)
                    .setDisplayList(SHARE_MEDIA.QQ,SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE,SHARE_MEDIA.SMS)
                    .setShareboardclickCallback(shareBoardlistener)
                    .open();

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Returns the url stored by the last start call, or null if none has run yet.
     */
    public static String getCodeUrl() {
        return shapeUrl;
    }





















    //保存截屏图片
    public static File saveImageToGallery(Context context,Bitmap bmp) throws Exception {
        // Writes bmp as a JPEG at quality 100 into a folder under the public Pictures directory.
        // If the folder still does not exist after mkdirs, opening the stream throws
        // FileNotFoundException, which reaches the caller.
        File appDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsoluteFile(), "520SHQFile"); //指定存储的目录名称
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        // A millisecond timestamp name keeps successive saves distinct unless two land in the same
        // millisecond.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);//把bitmap对象压缩到文件输出流中


            fos.flush();

        } catch (FileNotFoundException e) {
            // A missing or unwritable file is rethrown. Other IO errors are only printed, and the
            // file is still scanned and returned.
            throw e;
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            // Closing in finally releases the stream on both the success and the failure paths.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // 最后通知图库更新
        context.sendBroadcast(new Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
                .fromFile(new File(file.getPath()))));

        return file;
    }

}
