/*
 * Shows the user's avatar and nickname and lets the user replace the avatar or open the nickname
 * editor. A new avatar comes from the gallery or the camera, is cropped square by UCrop,
 * compressed by Luban, and posted as a multipart upload together with the seq extra. Background
 * callbacks from Luban and OkHttp never touch views; they post numbered messages to handlers,
 * which runs the next step or shows the result. A successful result from the nickname screen
 * refetches the user record by seq and refreshes both the avatar and the name. The fields
 * isCamare, imageUri, imagePath, mTempPhotoPath and imageFile carry state from one asynchronous
 * step to the next.
 */
package com.solrorel.shq.ui.activity.my;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.myBean.HeadPortraitBean;
import com.solrorel.shq.bean.myBean.PersonalDataBean;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.utils.BottomSlideDialog;
import com.solrorel.shq.utils.CircleImageView;
import com.solrorel.shq.utils.ImageLoader;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.utils.auditorium.ImageUtil;
import com.solrorel.shq.utils.view.Crop2Activity;
import com.kevin.crop.UCrop;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class PersonalDataActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * Request codes passed straight to ActivityCompat.requestPermissions in pickFromGallery and
     * takePhoto; neither is handled here again, so after granting, the user has to tap the button
     * once more.
     */
    protected static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101;
    protected static final int REQUEST_STORAGE_WRITE_ACCESS_PERMISSION = 102;
    private static final int CAMERA_REQUEST_CODE = 1;//调用照相机返回图片文件
    private static final int GALLERY_REQUEST_CODE = 0;//调用图库返回图片文件
    private static final int HANADLER_TYPE_SHOW_RESULT = 104;
    private BottomSlideDialog mBottomSlideDialog;
    private static final int CAMERA_VALUE = 1;
    /**
     * Compressed image produced by Luban in imgPath2file and read by the HANADLER_TYPE_SHOW_RESULT
     * branch of handlers to build the upload.
     */
    private File imageFile;
    private String mImagerUrl;
    private String name;
    ImageView ivBack;
    TextView tvTitle;
    CircleImageView ivHead;
    RelativeLayout rlHead;
    RelativeLayout rlNickname;
    private String mSeq;
    private Uri mDestinationUri;
    /**
     * Fixed camera output file on external storage; it is reused for every capture and deleted
     * once a crop finishes or fails.
     */
    private String mTempPhotoPath;
    private OnPictureSelectedListener mOnPictureSelectedListener;
    private Uri imageUri;
    /**
     * Picks the source handleImage compresses: the camera temp file when true, the gallery URI
     * when false; set in onActivityResult before cropping starts.
     */
    private boolean isCamare = true;
    private RequestManager requestManager;
    TextView tvNicknameText;

    /**
     * Created without an explicit Looper, so it is bound to the thread that builds the activity,
     * and messages from OkHttp and Luban worker threads are handled there. Codes: 1 carries the
     * new avatar URL under "json", 2 carries a server message, 3 means the request failed, and
     * HANADLER_TYPE_SHOW_RESULT starts the upload.
     */
    Handler handlers = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String result = msg.getData().getString("json");
            switch (msg.what) {
                case 1:
                    try {
                        ImageLoader.loadImage(requestManager,ivHead,result,R.mipmap.logo);
                        ToastUtils.makeText(mContext,"更改头像成功");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    ToastUtils.makeText(mContext,result);
                    break;
                case 3:
                    ToastUtils.makeText(mContext,"请求失败");
                    break;
                case HANADLER_TYPE_SHOW_RESULT:
                    try {
                        // If compression never assigned imageFile, the null dereference throws and
                        // ends up in the catch below, so no upload is attempted.
                        if (imageFile.exists()) {
                            Map<String, Object> params = new HashMap<>();
                            params.put("seq", mSeq);
                            post_file("http://api.example:60/rest/user/fileUpload", params, imageFile);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };
    /**
     * Local path of the image being compressed: the decoded path of the crop output, or the path
     * that handleImage resolves from a gallery URI.
     */
    String imagePath;
    /**
     * Callback for the user-record refetch issued after the nickname screen returns.
     */
    ResponseHandler handler = new ResponseHandler(new CallBack() {
        @Override
        public void onDownloading(int progress) {

        }

        @Override
        public void onExecuteSSuccess(int status, String result) {
            // Only status 0 is handled; onActivityResult issues its request with 0 as the first
            // argument to doGetRequest.
            if (status != 0) {
                return;
            }
            try {
                LogUtils.e("-----获取用户头像result----", "result=" + result);
                Gson mGson = new Gson();
                HeadPortraitBean mUserAccountBean = mGson.fromJson(result, HeadPortraitBean.class);
                if (mUserAccountBean.getStatus() == 200) {

                    // The request asks for a single seq, so the first user in the list is the one
                    // being shown.
                    mImagerUrl = mUserAccountBean.getData().getUsers().get(0).getUrl();
                    name = mUserAccountBean.getData().getUsers().get(0).getName();
                    ImageLoader.loadImage(Glide.with(mContext),ivHead,mImagerUrl,R.mipmap.logo);
                    if (!TextUtils.isEmpty(name)){
                        tvNicknameText.setText(name);
                    }
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onOkhttpFail(int status, String result) {
        }

        @Override
        public void onExecuteFail(int status, String result) {
            LogUtils.e("-----获取用户头像s失败----", "result=" + result);
        }
    });

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_data;
    }

    @Override
    protected void initView() {
        tvTitle.setText(R.string.my_personalData);
        // For example, when the storage root is /storage/emulated/0, the camera writes to
        // /storage/emulated/0/photo.jpg.
        mTempPhotoPath = Environment.getExternalStorageDirectory() + File.separator + "photo.jpg";
        name = getIntent().getStringExtra("name");
        mImagerUrl = getIntent().getStringExtra("mImagerUrl");
        // The caller's seq identifies the user for both the upload and the refetch; with no extra
        // it is null and is sent as the string "null".
        mSeq = getIntent().getStringExtra("seq");
        requestManager = Glide.with(mContext);
        if (!TextUtils.isEmpty(name)){
            tvNicknameText.setText(name);
        }
        if (!TextUtils.isEmpty(mImagerUrl)) {
            ImageLoader.loadImage(requestManager,ivHead,mImagerUrl,R.mipmap.logo);
        }
        // Receives the UCrop output. Uri.decode turns escaped characters in the encoded path, such
        // as %20, back into literal ones so the string works as a file path.
        setOnPictureSelectedListener(new OnPictureSelectedListener() {
            @Override
            public void onPictureSelected(Uri fileUri, Bitmap bitmap) {
                String s = fileUri.getEncodedPath();
                imagePath = Uri.decode(s);
                // A null bitmap only shows a toast; the cropped file is still compressed and uploaded.
                if (null == bitmap) {
                    ToastUtils.makeText(mContext, "图片获取失败");
                }
                imgPath2file(imagePath, mContext);
            }
        });
    }

    @Override
    protected void initData() {
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_head:
                showPortraitDialog();
                break;
            case R.id.rl_nickname:
                // Request code 10 is matched in onActivityResult to reload the name and avatar
                // from the server.
                Intent intent = new Intent(mContext, ChangeNicknameActivity.class);
                intent.putExtra("name", name);
                startActivityForResult(intent, 10);
                break;
        }
    }

    /**
     * A new dialog is inflated on every tap, and mBottomSlideDialog always points at the latest
     * one, which the listener and takePhoto dismiss.
     */
    public void showPortraitDialog() {

        MyOnClickListener mOnClickListener = new MyOnClickListener();

        View inflate = View.inflate(getApplicationContext(), R.layout.dialog_portraint, null);
        Button btdismiss = (Button) inflate.findViewById(R.id.dismiss_bt);
        btdismiss.setOnClickListener(mOnClickListener);
        Button btAlbum = (Button) inflate.findViewById(R.id.album_selection_bt);
        btAlbum.setOnClickListener(mOnClickListener);
        Button btCamera = (Button) inflate.findViewById(R.id.camera_bt);
        btCamera.setOnClickListener(mOnClickListener);
        mBottomSlideDialog = new BottomSlideDialog(this, R.style.ActionSheetDialogStyle);
        mBottomSlideDialog.setContentView(inflate);
        mBottomSlideDialog.show();
    }

    class MyOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.dismiss_bt:
                    mBottomSlideDialog.dismiss();
                    break;
                case R.id.album_selection_bt:
                    pickFromGallery();
                    break;
                case R.id.camera_bt:
                    requestCaneraQermissions();
                    break;
                default:
                    break;
            }
        }

        /**
         * When read access is missing, this only requests read and camera permissions and leaves
         * the dialog open; the gallery opens on the next tap once access is granted.
         */
        private void pickFromGallery() {
            // 验证SD卡读写权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                    && ActivityCompat.checkSelfPermission(PersonalDataActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(PersonalDataActivity.this, new String[]{
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA},
                        REQUEST_STORAGE_READ_ACCESS_PERMISSION);
            } else {
                mBottomSlideDialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, GALLERY_REQUEST_CODE);
            }
        }
    }

    /**
     * Sends the file under the form key "file", with its own name, followed by each param as a
     * text part. A fresh client with a 5000 ms read timeout is built for every call, and every
     * outcome comes back as a message to handlers.
     */
    protected void post_file(String url, Map<String, Object> params, File file) {
        OkHttpClient client = new OkHttpClient();
        MultipartBody.Builder requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
        //MediaType.parse() 里面是上传的文件类型。
        if (file != null) {
            RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
            //参数分别为， 请求key ，文件名称 ， RequestBody
            requestBody.addFormDataPart("file", file.getName(), body);
        }
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                // String.valueOf turns a null key or value into the text "null" rather than
                // failing.
                requestBody.addFormDataPart(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
            }
        }
        Request request = new Request.Builder().url(url).post(requestBody.build()).tag(this).build();

        client.newBuilder().readTimeout(5000, TimeUnit.MILLISECONDS).build().newCall(request).enqueue(new okhttp3.Callback() {
            @Override public void onFailure(Call call, IOException e) {
                Log.i("ydp", "onFailure");
                handlers.sendEmptyMessage(3);
            }

            @Override public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String body = response.body().string();
                    Log.i("ydp", response.message() + " , body " + body);
                    Gson mGson = new Gson();
                    PersonalDataBean info = mGson.fromJson(body, PersonalDataBean.class);
                    // Gson returns null for an empty body, and in that case no message is sent at
                    // all.
                    if (info == null)
                        return;
                    // A status other than 200 shows the server's msg text through message 2.
                    if (info.getStatus() == 200) {
                        Bundle mBundle = new Bundle();
                        mBundle.putString("json", info.getData());
                        Message mMessage = new Message();
                        mMessage.setData(mBundle);
                        mMessage.what = 1;
                        handlers.sendMessage(mMessage);
                    } else {
                        Bundle mBundle = new Bundle();
                        mBundle.putString("json", info.getMsg());
                        Message mMessage = new Message();
                        mMessage.setData(mBundle);
                        mMessage.what = 2;
                        handlers.sendMessage(mMessage);
                        System.out.print("---------------" + info.getMsg());
                    }
                } else {
                    // Any HTTP status outside 2xx is reported as message 3, the generic failure
                    // toast.
                    handlers.sendEmptyMessage(3);
                    Log.i("ydp", response.message() + " error : body " + response.body().string());
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions is what lets @AfterPermissionGranted call
        // requestCaneraQermissions again once CAMERA_VALUE is granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @AfterPermissionGranted(CAMERA_VALUE)
    public void requestCaneraQermissions() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            takePhoto();
        } else {
            EasyPermissions.requestPermissions(this, "需要开启相机权限", CAMERA_VALUE, perms);
        }
    }

    private void takePhoto() {
        // A second write-permission check under its own request code; it normally passes because
        // requestCaneraQermissions has already obtained WRITE_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA},
                    REQUEST_STORAGE_WRITE_ACCESS_PERMISSION);
        } else {
            mBottomSlideDialog.dismiss();
            Intent intent1 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            System.out.print("---mTempPhotoPath------" + mTempPhotoPath);
            intent1.putExtra(MediaStore.EXTRA_OUTPUT,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(mContext, "com.solrorel.shq.fileprovider", new File(mTempPhotoPath)) : Uri.fromFile(new File(mTempPhotoPath)));
            startActivityForResult(intent1, CAMERA_REQUEST_CODE);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case GALLERY_REQUEST_CODE:
                    if (data != null) {
                        isCamare = false;
                        imageUri = data.getData();
                        startCropActivity(data.getData());
                    }
                    break;
                case CAMERA_REQUEST_CODE:
                    if (mTempPhotoPath != null) {
                        isCamare = true;
                        // The crop reads the temp photo through a plain file URI because this app
                        // opens it itself.
                        startCropActivity(Uri.fromFile(new File(mTempPhotoPath)));
                    }
                    break;
                case UCrop.REQUEST_CROP: // crop finished
                    handleCropResult(data);
                    break;
                case UCrop.RESULT_ERROR: // crop failed
                    handleCropError(data);
                    break;
                case 10:
                    // Rebuilds the user lookup URL from mSeq, for example seq 42 gives
                    // ...findBySeqs?strs=42.
                    String headPortraitUrl = "http://api.example:60/rest/user/findBySeqs?strs=" + mSeq;// 地址
                    LogUtils.e("-----获取用户头像url----", "headPortraitUrl=" + headPortraitUrl);
                    OkhttpHelper.getInstance().doGetRequest(0, headPortraitUrl, handler);
                    break;
                default:
                    break;
            }
        } else if (resultCode == UCrop.RESULT_ERROR && requestCode == UCrop.REQUEST_CROP) { // crop failed
            handleCropError(data);
        } else if (resultCode == 100) {
            handleImage();
        }
    }

    private void handleImage() {
        if (isCamare) {
            imgPath2file(mTempPhotoPath, this);
        } else {
            // Also requires the crop listener, which initView always registers before any picture
            // can be chosen.
            if (!(imageUri != null && mOnPictureSelectedListener != null)) {
                Toast.makeText(this, "无法选择图片", Toast.LENGTH_SHORT).show();
                return;
            }
            try {
                // Resolves the gallery content URI to a filesystem path, because Luban loads from
                // a File.
                imgPath2file(imagePath = ImageUtil.getImageAbsolutePath(this, imageUri), this);
                LogUtils.e("图片裁剪",""+imagePath);
            } catch (Exception e) {
                e.printStackTrace();
            }
            deleteTempPhotoFile();
        }
    }

    /**
     * Compression runs asynchronously. putGear(1) selects Luban's compression level, onSuccess
     * hands the result to handlers through HANADLER_TYPE_SHOW_RESULT, and onError does nothing, so
     * a failed compression simply ends the flow. The toast only covers exceptions thrown while the
     * request is being set up.
     */
    public void imgPath2file(final String selectedImagePath, Context context) {
        try {
            Luban.with(context)
                    .load(new File(selectedImagePath))
                    .putGear(1)
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                            // 压缩开始前调用，可以在方法内启动 loading UI
                        }

                        @Override
                        public void onSuccess(File file) {
                            imageFile = file;
                            handlers.sendEmptyMessage(HANADLER_TYPE_SHOW_RESULT);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // 当压缩过程出现问题时调用
                        }
                    }).launch();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "无法选择图片", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    /**
     * Each crop writes to a new cache file named after the current millisecond time, such as
     * 1700000000000.jpg. The output is 1:1 and at most 512×512 pixels, the crop screen is
     * Crop2Activity, and the result comes back under UCrop.REQUEST_CROP.
     */
    public void startCropActivity(@NonNull Uri uri) {
        if (uri != null) {
            String destinationFileName = System.currentTimeMillis() + ".jpg";
            UCrop uCrop = UCrop.of(uri, mDestinationUri = Uri.fromFile(new File(getCacheDir(), destinationFileName)))
                    .withAspectRatio(1, 1)
                    .withMaxResultSize(512, 512);
            uCrop.withTargetActivity(Crop2Activity.class);
            uCrop.start(this);
        }
    }

    private void handleCropResult(Intent result) {
        // Runs first, so the camera temp file is removed even when the result is missing; a
        // gallery pick leaves nothing to delete.
        deleteTempPhotoFile();
        if (result == null) {
            return;
        }
        Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null && mOnPictureSelectedListener != null) {
            Bitmap bitmap = null;
            try {
                // A decode failure leaves bitmap null; the listener is still called, and it
                // uploads the file anyway.
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            mOnPictureSelectedListener.onPictureSelected(resultUri, bitmap);
        } else {
            Toast.makeText(this, "无法剪切选择图片", Toast.LENGTH_SHORT).show();
        }
    }

    private void deleteTempPhotoFile() {
        File tempFile = new File(mTempPhotoPath);
        // Checks isFile so a directory at that path is never deleted.
        if (tempFile.exists() && tempFile.isFile()) {
            tempFile.delete();
        }
    }

    public void setOnPictureSelectedListener(OnPictureSelectedListener listener) {
        this.mOnPictureSelectedListener = listener;
    }


    private void handleCropError(@NonNull Intent result) {
        deleteTempPhotoFile();
        // getError reads the Throwable that UCrop placed in the result intent; when there is none,
        // a generic toast is shown instead.
        final Throwable cropError = UCrop.getError(result);
        if (cropError != null) {
            Toast.makeText(this, cropError.getMessage(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, "无法剪切选择图片", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Receives the cropped image URI and its decoded bitmap, which may be null.
     */
    public interface OnPictureSelectedListener {
        void onPictureSelected(Uri fileUri, Bitmap bitmap);
    }

    @Override
    protected void onDestroy() {
        handler.setmCallback(handler);

        super.onDestroy();
    }

}
