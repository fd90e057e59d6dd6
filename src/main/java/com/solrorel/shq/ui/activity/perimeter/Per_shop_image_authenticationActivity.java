/*
 * Lets the user choose or photograph one image for one of four document kinds, picked by the
 * "type" extra, and uploads it next to the image the server already holds. initView sets the title
 * and button text by type, and initData asks for the user's info; the handler then loads the
 * stored image for that type into imageView5. The upload button opens a gallery/camera chooser,
 * and onActivityResult decodes, scales and compresses the picked image, keeps it as a Base64 JPEG
 * in licenceString and enables the save text. Save sends that string to one of four upload
 * methods, each running UpLoadPhoto.MakeThumbnail in the background with a folder from
 * getPhotoPath and its own name tag.
 */
package com.solrorel.shq.ui.activity.perimeter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.myBean.UserInfoBean;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.utils.GlideImgManager;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.utils.UpLoadPhoto;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import me.leefeng.promptlibrary.PromptDialog;

public class Per_shop_image_authenticationActivity extends BaseActivity implements View.OnClickListener {


    private RelativeLayout mPer_shop_business;
    /**
     * Read from the "type" intent extra, defaulting to -1; only 0 to 3 set a title, choose an
     * image field and have an upload method, so any other value leaves save doing nothing.
     */
    private int type;
    private Button btn_save_uploads;
    /**
     * Agent grade from LoginUtil; getPhotoPath maps it to a folder name.
     */
    private String shopType;
    /**
     * User sequence, used both in the user-info query and in the upload folder path.
     */
    private String Seq;
    private ImageView imageView5;
    private TextView button;
    /**
     * Set again on every getPic call; the camera writes its photo to this file.
     */
    private Uri photoUri;
    /**
     * Absolute path of the same file, read by getBitmap when the camera returns no data intent.
     */
    private String cameraPath;
    private Bitmap bmLicence;
    /**
     * Base64 JPEG of the last picked image; all four upload methods send this same field.
     */
    private String licenceString;
    private PromptDialog mDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_per_shop_business_license;
    }
    @Override
    protected void initView() {
        mDialog = new PromptDialog(this);
        Intent intent = getIntent();
        type = intent.getIntExtra("type", -1);
        Seq = LoginUtil.getSeq(this);
        shopType = LoginUtil.getAgentgrade(this);
        mPer_shop_business = findViewById(R.id.per_shop_business);
        TextView tv_title = mPer_shop_business.findViewById(R.id.tv_title);
        btn_save_uploads = findViewById(R.id.btn_save_uploads);
        imageView5 = findViewById(R.id.imageView5);
        switch (type) {
            case 0:
                tv_title.setText("营业执照认证");
                btn_save_uploads.setText("上传营业执照");
                break;
            case 1:
                tv_title.setText("个人证件照认证");
                btn_save_uploads.setText("上传个人证件照");
                break;
            case 2:
                tv_title.setText("店铺门面照认证");
                btn_save_uploads.setText("上传店铺门面照");
                break;
            case 3:
                tv_title.setText("店铺详情照认证");
                btn_save_uploads.setText("上传店铺详情照");
                break;
        }
        btn_save_uploads.setOnClickListener(this);
        ImageView mIvBack = mPer_shop_business.findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        button = mPer_shop_business.findViewById(R.id.tv_right_text);
        button.setVisibility(View.VISIBLE);
        button.setText("保存");
        // Save stays disabled until onActivityResult handles a successful pick, so no upload
        // starts before an image has been chosen.
        button.setEnabled(false);
        button.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Request code 101 is the only code the handler's success callback acts on.
        String url = "http://api.example:90/rest/shopper/userInfo.json?seq=" + Seq;
        LogUtils.e("-----url基本信息-------", "url=" + url);
        OkhttpHelper.getInstance().doGetRequest(101, url, mHandlrer);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The save text dispatches on the same type as initView; an unknown type matches no
            // case and nothing is uploaded.
            case R.id.tv_right_text:
                switch (type) {
                    case 0:
                        uploadLicence();

                        break;
                    case 1:
                        uploadID();
                        break;
                    case 2:
                        uploadShopPhoto();
                        break;
                    case 3:
                        uploadOtherCerti();
                        break;
                }
                break;
            case R.id.btn_save_uploads:
                getPic();
                break;
        }
    }

    /**
     * 上传营业执照
     */

    private void uploadLicence() {
        // Only this upload shows the loading dialog; onPostExecute dismisses it when the task
        // ends.
        mDialog.showLoading("加载中...");
        AsyncTask<String, String, String> task = new AsyncTask<String, String, String>() {

            @Override
            protected String doInBackground(String... url) {
                // The folder is built on the background thread from shopType and Seq, both set in
                // initView.
                String shpath = getPhotoPath(shopType, Seq);
                String result = "";

                try {
                    // An exception leaves result as the empty string, which onPostExecute treats
                    // as failure; "zhizhao" is the name tag for this type.
                    result = UpLoadPhoto.MakeThumbnail(licenceString, shpath, 790, 0, "W", "zhizhao", ".jpg");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return result;

            }

            @Override
            protected void onPostExecute(String result) {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                // Only the exact string "1" counts as success; the activity then closes, and any
                // other result, including null, shows the failure toast and keeps the screen open.
                if ("1".equals(result)) {
                    Toast.makeText(Per_shop_image_authenticationActivity.this, "图片上传成功!", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(Per_shop_image_authenticationActivity.this, "图片上传失败!", Toast.LENGTH_SHORT).show();
                }
                super.onPostExecute(result);
            }

        };
        task.execute();
    }

    /**
     * 上传个人证件照
     */
    private void uploadID() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
        AsyncTask<String, String, String> task = new AsyncTask<String, String, String>() {

            @Override
            protected String doInBackground(String... url) {
                String shpath = getPhotoPath(shopType, Seq);
                String result = "";

                try {
                    // Same call as uploadLicence except for the "shenfeng" name tag.
                    result = UpLoadPhoto.MakeThumbnail(licenceString, shpath, 790, 0, "W", "shenfeng", ".jpg");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return result;

            }

            @Override
            protected void onPostExecute(String result) {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                if ("1".equals(result)) {
                    Toast.makeText(Per_shop_image_authenticationActivity.this, "图片上传成功!", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(Per_shop_image_authenticationActivity.this, "图片上传失败!", Toast.LENGTH_SHORT).show();
                }
                super.onPostExecute(result);
            }

        };
        task.execute();
    }

    /**
     * 店铺门面照
     */
    private void uploadShopPhoto() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
        AsyncTask<String, String, String> task = new AsyncTask<String, String, String>() {

            @Override
            protected String doInBackground(String... url) {
                String shpath = getPhotoPath(shopType, Seq);
                String result = "";

                try {
                    // Same call as the other uploads, with the "shop1" name tag.
                    result = UpLoadPhoto.MakeThumbnail(licenceString, shpath, 790, 0, "W", "shop1", ".jpg");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return result;

            }

            @Override
            protected void onPostExecute(String result) {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                if ("1".equals(result)) {
                    Toast.makeText(Per_shop_image_authenticationActivity.this, "图片上传成功!", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(Per_shop_image_authenticationActivity.this, "图片上传失败!", Toast.LENGTH_SHORT).show();
                }
                super.onPostExecute(result);
            }

        };
        task.execute();
    }

    /**
     * 其他证书照片
     */
    private void uploadOtherCerti() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
        AsyncTask<String, String, String> task = new AsyncTask<String, String, String>() {

            @Override
            protected String doInBackground(String... url) {
                String shpath = getPhotoPath(shopType, Seq);
                String result = "";

                try {
                    // Same call as the other uploads, with the "QTzheng" name tag.
                    result = UpLoadPhoto.MakeThumbnail(licenceString, shpath, 790, 0, "W", "QTzheng", ".jpg");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return result;

            }

            @Override
            protected void onPostExecute(String result) {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                if ("1".equals(result)) {
                    Toast.makeText(Per_shop_image_authenticationActivity.this, "图片上传成功!", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(Per_shop_image_authenticationActivity.this, "图片上传失败!", Toast.LENGTH_SHORT).show();

                }
                super.onPostExecute(result);
            }

        };
        task.execute();
    }

    private String getPhotoPath(String shopType, String seq) {
        String file = "";
        switch (shopType) {
            case "0":
                file = "picbh";
                break;
            case "1":
                file = "piccy";
                break;
            case "2":
                file = "picqt";
                break;
            case "3":
                file = "picsh";
                break;
            case "4":
                file = "piczg";
                break;
        }
        return "D://webcode/" + file + "//" + "shopperDoc/D" + seq + "/" + "zheng" + "/";
    }

    /**
     * Only onExecuteSSuccess does anything; download, OkHttp and execution failures are ignored,
     * so imageView5 is not loaded on those paths.
     */
    ResponseHandler mHandlrer = new ResponseHandler(new CallBack() {
        @Override
        public void onDownloading(int progress) throws Exception {

        }

        @Override
        public void onOkhttpFail(int code, String result) throws Exception {

        }

        @Override
        public void onExecuteFail(int code, String result) throws Exception {

        }

        @Override
        public void onExecuteSSuccess(int code, String result) throws Exception {
            Log.e("-----result----", "result=" + result);
            if (code == 101) {
                Gson gson = new Gson();
                String thumbImg = null;
                try {
                    UserInfoBean bean = gson.fromJson(result, UserInfoBean.class);
                    // A status other than 200 shows a network toast instead of loading an image.
                    if (bean.getStatus() == 200) {
                        UserInfoBean.DataBean data = bean.getData();
                        // Picks the stored image field matching the screen's type; for any other
                        // type thumbImg stays null when it is passed to GlideImgManager.
                        switch (type) {
                            case 0:
                                thumbImg = data.getZhizhao_img();
                                break;
                            case 1:
                                thumbImg = data.getShenfeng_img();
                                break;
                            case 2:
                                thumbImg = data.getShop_img();
                                break;
                            case 3:
                                thumbImg = data.getQita_img();
                                break;
                        }
                        // R.mipmap.no_image is passed for both placeholder arguments.
                        GlideImgManager.glideLoader(Per_shop_image_authenticationActivity.this, thumbImg, R.mipmap.no_image, R.mipmap.no_image, imageView5);
                    } else {
                        ToastUtils.makeText(Per_shop_image_authenticationActivity.this, "网络异常，请稍后再试！");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.e("tag", "------------解析异常------------");
                }
            }

        }


    });


    /**
     * 选择相册或者照相
     */
    private void getPic() {
        // The gallery pick is the chooser's main intent, and the camera capture is added through
        // EXTRA_INITIAL_INTENTS so both appear in one dialog.
        Intent intentFormGallery = new Intent(Intent.ACTION_PICK);
        intentFormGallery.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath();
        // A timestamped file name gives each capture its own file in the public Pictures
        // directory.
        File file = new File(path, System.currentTimeMillis() + ".jpg");
        cameraPath = file.getAbsolutePath();
        photoUri = Uri.fromFile(file);
        intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);

        Intent intent = Intent.createChooser(intentFormGallery, "选择相机或图库");
        intent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{intentFromCapture});
        // Request code 100 is the only one onActivityResult handles.
        startActivityForResult(intent, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            // The Bitmap and its Base64 form are built on the main thread; if getBitmap returns
            // null, imgToBase64 also returns null and the image view is cleared.
            bmLicence = getBitmap(data);
            licenceString = imgToBase64(bmLicence);
            imageView5.setImageBitmap(bmLicence);
            button.setEnabled(true);
        }
    }

    /**
     * A non-null intent is taken as a gallery result and its data URI is decoded. A null intent is
     * taken as a camera result, and the file at cameraPath is read, but only when external storage
     * is mounted. Each failure path shows a toast and returns null.
     */
    private Bitmap getBitmap(Intent intent) {
        Uri uri;
        Bitmap bitmap = null;
        if (intent != null) {
            uri = intent.getData();
            try {
                bitmap = getBitmapFormUri(this, uri);
                if (bitmap != null) {
                    return bitmap;
                } else {
                    Toast.makeText(this, "图片获取失败", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Toast.makeText(this, "图片获取失败", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            try {
                if (hasSdcard()) {
                    uri = Uri.fromFile(new File(cameraPath));
                    bitmap = getBitmapFormUri(this, uri);
                    if (bitmap != null) {
                        return bitmap;
                    } else {
                        ToastUtils.makeText(this, "图片获取失败");
                    }
                }
            } catch (Exception e) {
                Toast.makeText(this, "图片获取失败", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }

        }
        return null;
    }

    /**
     * 判断是否有有效的SD卡
     *
     * @return true表示SD卡可用；false表示SD卡不可用；
     */
    private boolean hasSdcard() {
        // Only MEDIA_MOUNTED counts as available; read-only or removed storage shows a toast and
        // returns false.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            ToastUtils.makeText(this, "没有是SD卡");
            return false;
        }
    }

    /**
     * 根据URI获取bitmap对象
     *
     * @param uri 图片的URI
     * @return 缩放并压缩后的图片，无法解析时为null
     * @throws FileNotFoundException
     * @throws IOException
     */
    public static Bitmap getBitmapFormUri(Activity ac, Uri uri) throws FileNotFoundException, IOException {
        // 首先获得原始图片的边界属性即宽高
        InputStream input1 = ac.getContentResolver().openInputStream(uri);// 获得输入流
        // The first pass only reads the size: with inJustDecodeBounds set, decodeStream fills
        // outWidth and outHeight without allocating pixels.
        BitmapFactory.Options onlyBoundsOptions = new BitmapFactory.Options();
        onlyBoundsOptions.inJustDecodeBounds = true;// 设置解码边界为true
        onlyBoundsOptions.inDither = true;// optional
        onlyBoundsOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;// optional
        BitmapFactory.decodeStream(input1, null, onlyBoundsOptions);// 只解析边界属性
        input1.close();
        input1 = null;
        int originalWidth = onlyBoundsOptions.outWidth;// 原始图片的宽
        int originalHeight = onlyBoundsOptions.outHeight;// 原始图片的高
        // The width and height stay -1 when the stream cannot be decoded as an image.
        if ((originalWidth == -1) || (originalHeight == -1))
            return null;
        // 适当的缩小图片的宽高
        float WIDTH = 800.0f;// 这里设置拟定宽度是800
        float HEIGHT = 800.0f;// 这里设置高度是800
        int sampleSize = 1;
        // The longer side is scaled toward 800 by integer division. For example, 3200x2400 gives
        // 3200/800 = 4, so the image decodes at 800x600; 1500 tall gives 1.875, which truncates to
        // 1. Width and height that are equal match neither branch and keep sampleSize 1.
        if (originalWidth > originalHeight && originalWidth > WIDTH) {// 如果宽度大的话根据宽度固定大小缩放
            sampleSize = (int) (originalWidth / WIDTH);
        } else if (originalWidth < originalHeight && originalHeight > HEIGHT) {// 如果高度高的话根据高度固定大小缩放
            sampleSize = (int) (originalHeight / HEIGHT);
        }
        if (sampleSize <= 0)
            sampleSize = 1;// 防止其值小于或等于0

        // 压缩图片
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        bitmapOptions.inSampleSize = sampleSize; // 设置缩放比例
        bitmapOptions.inDither = true;// optional
        bitmapOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;// optional
        // The stream was closed after the bounds pass, so it is opened again for the real decode.
        input1 = ac.getContentResolver().openInputStream(uri);
        Bitmap bitmap = BitmapFactory.decodeStream(input1, null, bitmapOptions);
        input1.close();

        // The sampled Bitmap then goes through JPEG quality reduction before being returned.
        return compressImage(bitmap);// 再进行质量压缩
    }

    /**
     * 质量压缩
     *
     * @param bitmap 原图
     * @return 压缩后的图片
     */
    public static Bitmap compressImage(Bitmap bitmap) {
        // Encodes at quality 100 first. Each loop pass re-encodes at the current quality and then
        // lowers it by 10, starting again at 100. The integer division means the loop keeps going
        // until the JPEG is at most 100 KB, counted in whole KB. The bytes are then decoded back,
        // so the returned Bitmap carries the quality loss but keeps the same pixel size.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);// 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        int options = 100;
        while (baos.toByteArray().length / 1024 > 100) { // 循环判断如果压缩后图片是否大于100kb,大于继续压缩
            baos.reset();// 重置baos即清空baos
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
            options -= 10;// 每次都减少10
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());// 把压缩后的数据baos存放到ByteArrayInputStream中
        Bitmap bitmap1 = BitmapFactory.decodeStream(isBm, null, null);// 把ByteArrayInputStream数据生成图片
        return bitmap1;
    }

    /**
     * 把图片转成JPEG格式的Base64字符串
     *
     * @param bitmap 图片
     * @return Base64字符串，失败时为null
     */
    public static String imgToBase64(Bitmap bitmap) {
        // A null Bitmap, for example from a failed pick, returns null instead of encoding.
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = null;
        try {
            out = new ByteArrayOutputStream();
            // Quality 100 JPEG; Base64.DEFAULT output includes line breaks.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();


            byte[] imgBytes = out.toByteArray();
            return Base64.encodeToString(imgBytes, Base64.DEFAULT);
        } catch (Exception e) {
            return null;
        } finally {

            try {
                // Closing a ByteArrayOutputStream a second time has no effect, so the repeat close
                // in finally is harmless.
                out.flush();
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
