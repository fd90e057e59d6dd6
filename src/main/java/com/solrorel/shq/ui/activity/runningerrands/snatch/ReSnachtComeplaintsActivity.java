/*
 * Lets the user file an appeal for a grabbed errand order, with a typed reason and up to two proof
 * images. Tapping an image slot sets imgType, checks camera and storage permissions, then offers
 * camera or gallery through toPic. The chosen image path goes to bese64, whose callbacks post
 * messages to handler: message 2 starts the upload, message 0 stores the returned URL in imageUrl1
 * or imageUrl2, and message 1 reports failure. Submitting joins the stored URLs with the remark
 * and orderId and posts them as JSON with request id 2; onExecuteSSuccess opens the success screen
 * when the code is 200. imgType and uri are shared across these async steps, so they must still
 * describe the pending image when message 0 arrives.
 */
package com.solrorel.shq.ui.activity.runningerrands.snatch;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseStatusbarActivity;
import com.solrorel.shq.bean.runningerrands.RESimpleBean;
import com.solrorel.shq.dialog.DialogHelper;
import com.solrorel.shq.https.HttpInfo;
import com.solrorel.shq.https.OkHttpUtil;
import com.solrorel.shq.https.RequestType;
import com.solrorel.shq.https.callback.CallBack;
import com.solrorel.shq.inters.ImgPath2FileInterface;
import com.solrorel.shq.ui.activity.runningerrands.initiate.REPostSuccessActivity;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.utils.auditorium.ImageUtil;
import com.solrorel.shq.utils.freight.Bese64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;
import me.leefeng.promptlibrary.PromptDialog;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 抢单申诉
 */
public class ReSnachtComeplaintsActivity extends BaseStatusbarActivity implements CallBack, EasyPermissions.PermissionCallbacks {
    TextView tvTitle;
    EditText etRemarks;
    TextView tvOrdercode;
    ImageView ivImg1;
    ImageView ivImg2;
    TextView tv_re_complaints_remarks;

    /**
     * Request body for the appeal, cleared and refilled on each submit.
     */
    private Map<String, Object> map = new HashMap<>();
    private Uri photoUri;
    private String orderId;
    private String orderCode;
    /**
     * Absolute path the camera is asked to write to; onActivityResult reads the photo back from
     * here rather than from the result Intent.
     */
    private String cameraPath;

    private static final int CAMERA_VALUE = 3;// 从拍照界面返回
    private static final int CAMERA_VALUE_1 = 2;// 从相册界面返回
    private static final int GALLERY_REQUEST_CODE = 0;
    protected static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101;
    /**
     * Uri of the image being uploaded; handler message 0 loads this into the slot picked by
     * imgType.
     */
    private Uri uri;
    private Bese64 bese64;
    /**
     * 0 targets the first image slot and URL, any other value the second.
     */
    private int imgType;//根据图片的view分别设定图片的type
    private String imageUrl;//图片链接集合
    /**
     * An empty string means the slot has no uploaded image; submit checks this when building
     * imageUrl.
     */
    private String imageUrl1 = "", imageUrl2 = "";

    //在Activity中创建Handler对象，重写handleMessage()方法。
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    try {
                        String imgUrl = (String) msg.obj;
                        promptDialog.dismiss();
                        // imgType is read at completion time, so tapping the other slot before an
                        // upload finishes sends the result to that other slot.
                        if (imgType == 0) {
                            getImageLoader().load(uri).into(ivImg1);
                            imageUrl1 = imgUrl;
                        } else {
                            getImageLoader().load(uri).into(ivImg2);
                            imageUrl2 = imgUrl;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    try {
                        promptDialog.dismiss();
                        ToastUtils.makeText(mContext, getResources().getString(R.string.re_initiate_imageuploadfail));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    File file = (File) msg.obj;
                    // The upload starts only after bese64 has produced a file from the chosen
                    // path.
                    uploadImg(file);
                    break;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_re_snacht_complaints;
    }

    @Override
    public boolean initBundle(Bundle bundle) {
        // orderCode is only displayed; orderId is sent with the appeal and passed on to the
        // success screen.
        orderId = bundle.getString("orderId");
        orderCode = bundle.getString("orderCode");
        return super.initBundle(bundle);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        super.initView(this);
        try {
            tvOrdercode.setText(orderCode);
            tv_re_complaints_remarks.setText("申诉原因:");
            tvTitle.setText(getResources().getString(R.string.re_snatch_complaints));
            bese64 = new Bese64();
            // Every bese64 outcome is turned into a handler message, so the view and field updates
            // happen in handleMessage.
            bese64.setInterface(new ImgPath2FileInterface() {
                @Override
                public void onSuccessListener(File file) {
                    handler.obtainMessage(2, file).sendToTarget();
                }

                @Override
                public void onErrorListener(Throwable error) {
                    handler.sendEmptyMessage(1);
                }

                @Override
                public void onFailure() {
                    handler.sendEmptyMessage(1);
                }

                @Override
                public void onResponse(String imgUrl) {
                    handler.obtainMessage(0, imgUrl).sendToTarget();
                }
            });
            // Asks for camera and storage access up front; a grant here opens nothing, because the
            // picker opens only from a slot tap.
            requestCaneraQermission();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Gallery result: data is null when the user backs out, and then nothing happens.
        if (requestCode == CAMERA_VALUE_1) {//从本地上传
            if (data != null) {
                try {
                    uri = data.getData();
                    // Turns the returned content Uri into a file path, because bese64 takes a
                    // path.
                    String imgPath = ImageUtil.getImageAbsolutePath(this, uri);
                    bese64.imgPath2file(imgPath, mContext);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.makeText(mContext, getResources().getString(R.string.re_initiate_imageuploadfail));
                }
            }
        } else if (requestCode == CAMERA_VALUE) {//从相机拍照来上传
            // Camera result: the file-exists check covers a cancelled capture, since no photo is
            // written to cameraPath in that case.
            try {
                if (hasSdcard()) {
                    //刷新一下系统相册  图片插入系统图库
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, photoUri));
                    File file = new File(cameraPath);
                    if (file.exists()) {
                        uri = Uri.fromFile(file);
                        String imgPath = ImageUtil.getImageAbsolutePath(this, uri);
                        bese64.imgPath2file(imgPath, mContext);
                    }
                } else {
                    ToastUtils.makeText(mContext, "没有SD卡,无法储存图片");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取bitmap
     *
     * @param activity 上下文
     * @param fileUri  图片路径
     * @return
     * @throws IOException IOException
     */
    public static Bitmap getBitmapFormUri(Activity activity, Uri fileUri) throws IOException {
        // Decodes twice: first only the bounds to choose a sample size, then the scaled bitmap.
        // The stream is closed and reopened between passes because the first decode consumes it.
        InputStream input = activity.getContentResolver().openInputStream(fileUri);
        BitmapFactory.Options onlyBoundsOptions = new BitmapFactory.Options();
        onlyBoundsOptions.inJustDecodeBounds = true;
        onlyBoundsOptions.inDither = true;// optional
        onlyBoundsOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;// optional
        BitmapFactory.decodeStream(input, null, onlyBoundsOptions);
        input.close();
        int originalWidth = onlyBoundsOptions.outWidth;
        int originalHeight = onlyBoundsOptions.outHeight;
        // BitmapFactory reports -1 for width or height when the stream cannot be decoded.
        if ((originalWidth == -1) || (originalHeight == -1))
            return null;
        //图片分辨率以480x800为标准
        float hh = 800f;//这里设置高度为800f
        float ww = 480f;//这里设置宽度为480f
        //缩放比例
        int be = 1;//be=1表示不缩放
        // Example: 3000x2000 is wider than 480, so be = (int)(3000/480) = 6; 2000x3000 gives
        // (int)(3000/800) = 3. A square image matches neither branch and keeps be = 1. The decoder
        // rounds inSampleSize down to a power of two, so 6 acts as 4.
        if (originalWidth > originalHeight && originalWidth > ww) {//如果宽度大的话根据宽度固定大小缩放
            be = (int) (originalWidth / ww);
        } else if (originalWidth < originalHeight && originalHeight > hh) {//如果高度高的话根据高度固定大小缩放
            be = (int) (originalHeight / hh);
        }
        if (be <= 0)
            be = 1;
        //比例压缩
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        bitmapOptions.inSampleSize = be;//设置缩放比例
        bitmapOptions.inDither = true;//optional
        bitmapOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;//optional
        input = activity.getContentResolver().openInputStream(fileUri);
        Bitmap bitmap = BitmapFactory.decodeStream(input, null, bitmapOptions);
        input.close();
        // The scaled bitmap is then run through JPEG quality compression.
        return compressImage(bitmap);//再进行质量压缩
    }

    /**
     * 质量压缩方法
     *
     * @param image 图片
     */
    public static Bitmap compressImage(Bitmap image) {
        // Re-encodes as JPEG, lowering quality by 10 per round until the encoded size in whole KB
        // is at most 100. The first round repeats quality 100 and then drops options to 90.
        // Because the division truncates, 103,423 bytes counts as 100 KB and stops the loop. The
        // returned bitmap is decoded from the final JPEG bytes.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 100;
        final double SIZE = 100D;
        final int BIT_NUM = 10;
        while (baos.toByteArray().length / 1024 > SIZE) {  //循环判断如果压缩后图片是否大于100kb,大于继续压缩
            baos.reset();//重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
            options -= BIT_NUM;//每次都减少10
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());//把压缩后的数据baos存放到ByteArrayInputStream中
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);//把ByteArrayInputStream数据生成图片
        return bitmap;
    }

    /**
     * 获取照片存放路径
     */
    public static String getCameraPath() {
        // The result ends with a slash, and toPic creates the folder if it is missing.
        StringBuilder builder = new StringBuilder();
        builder.append(Environment.getExternalStorageDirectory().getAbsolutePath());
        // 存放照片的文件夹
        builder.append("/DCIM/Camera/");
        return builder.toString();
    }

    /**
     * 更改文件的名称，使其有规则，易于用户寻找并识别该文件
     *
     * @return String 文件的当前时间
     */
    public static String getSaveImageFullName() {
        StringBuilder builder = new StringBuilder();
        // The timestamp has second resolution and gives names like IMG_yyyyMMdd_HHmmss.jpg.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        builder.append("IMG_").append(timeStamp).append(".jpg");
        return builder.toString();
    }

    /**
     * 判断SD卡是否存在
     *
     * @return boolean SD卡的存在性
     */
    private boolean hasSdcard() {
        // Only MEDIA_MOUNTED counts; read-only or unmounted storage returns false.
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Image taps record the target slot before the permission check, because the slot is read
     * again only when the upload returns.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_re_complaints_img1:
                imgType = 0;
                requestCaneraQermissions();
                break;
            case R.id.iv_re_complaints_img2:
                imgType = 1;
                requestCaneraQermissions();
                break;
            case R.id.tv_re_complaints_submit:
                // Joins the filled slots with ';': both filled gives "url1;url2", one filled gives
                // that URL alone, none gives "".
                if (!TextUtils.isEmpty(imageUrl1) && !TextUtils.isEmpty(imageUrl2)) {
                    imageUrl = imageUrl1 + ";" + imageUrl2;
                } else if (!TextUtils.isEmpty(imageUrl1) && TextUtils.isEmpty(imageUrl2)) {
                    imageUrl = imageUrl1;
                } else if (TextUtils.isEmpty(imageUrl1) && !TextUtils.isEmpty(imageUrl2)) {
                    imageUrl = imageUrl2;
                } else {
                    imageUrl = "";
                }
                submit();
                break;
        }
    }

    /**
     * 上传图片到服务器
     */
    public void uploadImg(File file) {
        // The loading dialog is dismissed by handler message 0 or 1.
        promptDialog.showLoading(getResources().getString(R.string.re_initiate_imageupload));
        bese64.uploadImg(file, mContext);
    }

    /**
     * Sends the appeal only when the trimmed remark is non-empty; otherwise it shows a toast and
     * sends nothing. Request id 2 routes the response in onExecuteSSuccess and onExecuteFail.
     */
    private void submit() {
        map.clear();
        map.put("userId", LoginUtil.getSeq(mContext));
        map.put("orderId", orderId);
        map.put("proofs", imageUrl);
        String remark = etRemarks.getText().toString().trim();
        if (!TextUtils.isEmpty(remark)) {
            promptDialog.showLoading(getResources().getString(R.string.re_initiate_submiting));
            map.put("remarks", remark);
            String url = "http://api.errands.example:21881/back/appeal";
            LogUtils.e(TAG, "url == " + url);
            LogUtils.e(TAG, "map == " + map.toString());
            // POST_JSON sends the map serialised by getMyGson() as the body; the tag names this
            // request.
            HttpInfo info = HttpInfo.Builder().setUrl(url)
                    .setRequesParamsType(RequestType.POST_JSON).setRequestId(2).setGson(getMyGson()).addParamJson(getMyGson().toJson(map)).setRequestTag("complaintssubmit").build();
            OkHttpUtil.Builder().build().doAsync(info, this);
        } else {
            ToastUtils.makeText(mContext, getString(R.string.re_snacht_complaints_remarks));
        }
    }

    @Override
    public void onExecuteSSuccess(HttpInfo info) {
        try {
            promptDialog.dismiss();
            int requestId = info.getRequestId();
            String retDetail = info.getRetDetail();
            LogUtils.e(TAG, "requestId == " + requestId + ", retDetail == " + retDetail);
            Gson myGson = info.myGson();

            if (requestId == 0) {
                String substring = retDetail.substring(1, retDetail.length() - 1);
                String[] iSubmit = substring.split(",~");
                imageUrl1 = "http://img.errands.example/" + iSubmit[1] + iSubmit[0];
            } else if (requestId == 1) {
                String substring = retDetail.substring(1, retDetail.length() - 1);
                String[] iSubmit = substring.split(",~");
                imageUrl2 = "http://img.errands.example/" + iSubmit[1] + iSubmit[0];
            } else if (requestId == 2) {
                RESimpleBean bean = myGson.fromJson(retDetail, RESimpleBean.class);
                // On code 200, opens REPostSuccessActivity with type 3 and the orderId, sets
                // result 9998 for the caller and closes this screen. Other codes show the server's
                // codeDesc.
                if (bean.getCode() == 200) {
                    Intent intent = new Intent(mContext, REPostSuccessActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 3);
                    bundle.putString("orderId", orderId);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    setResult(9998);
                    finish();
                } else {
                    ToastUtils.makeText(mContext, bean.getCodeDesc());
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Parse or index errors raise a toast only for the appeal request; image responses
            // fail silently.
            if (info.getRequestId() == 2) {
                ToastUtils.makeText(mContext, getResources().getString(R.string.re_initiate_networkerror));
            }
        }
    }

    @Override
    public void onExecuteFail(HttpInfo info) {
        try {
            promptDialog.dismiss();
            int requestId = info.getRequestId();
            int retCode = info.getRetCode();
            String retDetail = info.getRetDetail();
            LogUtils.e(TAG, "retCode == " + retCode + ", retDetail == " + retDetail);
            if (requestId == 0 || requestId == 1) {
                ToastUtils.makeText(mContext, getResources().getString(R.string.re_initiate_imageuploadfail));
            } else if (requestId == 2) {
                ToastUtils.makeText(mContext, getResources().getString(R.string.re_initiate_networkerror));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void toPic() {
        // This local sheet dialog is separate from the promptDialog field used for loading.
        final PromptDialog promptDialog = new PromptDialog(this);
        promptDialog.getAlertDefaultBuilder().sheetPressAlph(15).round(10).textSize(12).textColor(Color.GRAY);
        PromptButton cancleBtn = new PromptButton("取消", new PromptButtonListener() {
            @Override
            public void onClick(PromptButton button) {
                promptDialog.dismiss();
            }
        });
        cancleBtn.setTextColor(Color.RED);
        // The sheet offers cancel, camera capture into a new timestamped file, and gallery pick.
        promptDialog.showAlertSheet("", true, cancleBtn, new PromptButton("拍照", new PromptButtonListener() {
            @Override
            public void onClick(PromptButton button) {
                // 文件存放的路径
                String path = getCameraPath();
                // 创建路径文件
                File pathFile = new File(path);
                if (!pathFile.exists()) {
                    pathFile.mkdirs();
                }
                // 照片的文件名称
                String fileName = getSaveImageFullName();
                File fileFinal = new File(path, fileName);
                // Both values are stored before launching, because onActivityResult relies on them
                // and the camera result carries no path.
                cameraPath = fileFinal.getAbsolutePath();
                photoUri = Uri.fromFile(fileFinal);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);// 调用系统的拍照功能
                // 设置相机拍照后照片保存路径
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // authorities 需与 manifest 中声明的 FileProvider 一致
                    Uri uri = FileProvider.getUriForFile(mContext,
                            "com.solrorel.shq.fileprovider", fileFinal);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                } else {
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(fileFinal));
                }
                startActivityForResult(intent, CAMERA_VALUE);
            }
        }), new PromptButton("选取图片", new PromptButtonListener() {
            @Override
            public void onClick(PromptButton button) {
                // ACTION_PICK on the external images table returns the chosen image's content Uri
                // in the result data.
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, CAMERA_VALUE_1);
            }
        }));
    }


    /**
     * When access is granted, EasyPermissions calls this method again for request code 3, so the
     * picker opens right after the grant.
     */
    @AfterPermissionGranted(3)
    public void requestCaneraQermissions() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            toPic();
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "需要开启相机权限", 3, perms);
        }
    }

    /**
     * Request code 2 only asks for access; on a later call it does nothing once access is held.
     */
    @AfterPermissionGranted(2)
    public void requestCaneraQermission() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "需要开启相机权限", 2, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied and the matching @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    /**
     * Shows at most one dialog: break stops after the first denied camera or storage permission.
     * Confirming opens this app's system settings page.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        for (String permis : perms) {
            if (permis.equals(Manifest.permission.CAMERA) || permis.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                DialogHelper.getConfirmDialog(this, "温馨提示", "需要需要开启相机权限，是否现在开启", "去开启", "取消", false, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null));
                        startActivity(intent);
                    }
                }, null)
                        .show();
                break;
            }

        }
    }
}
