/*
 * Shows one chat user's profile: the avatar and nickname come from a server lookup, and when
 * editing is enabled the user can replace the avatar. The avatar path runs from an avatar tap to a
 * bottom dialog, then a camera capture into a temp file or a gallery pick, then a square UCrop
 * into the cache directory. The picture-selected listener then records the cropped file path and
 * posts message 104, whose handling uploads the file as a multipart form with the seq. The OkHttp
 * callback reports back through the same handler with message codes 1, 2 or 3, so views are only
 * touched from the handler.
 */
package com.solrorel.shq.hxease.activity;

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
import com.solrorel.shq.AppContext;
import com.solrorel.shq.R;
import com.solrorel.shq.bean.myBean.HeadPortraitBean;
import com.solrorel.shq.bean.myBean.PersonalDataBean;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.ui.activity.my.ChangeNicknameActivity;
import com.solrorel.shq.utils.BottomSlideDialog;
import com.solrorel.shq.utils.ImageLoader;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.utils.view.Crop2Activity;
import com.hyphenate.chat.EMClient;
import com.kevin.crop.UCrop;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Activity that opens on the user given by the "username" extra, or on the logged-in user, and
 * handles every click on its own rows.
 */
public class UserProfileActivity extends com.solrorel.shq.base.BaseActivity implements View.OnClickListener {
    private ImageView headPhotoUpdate;
    private ImageView iconRightArrow;
    private TextView tvNickName;
    private ImageView headAvatar;
    private TextView tvUsername;
    private ImageView ivBack;
    private TextView tvTitle;
    private RelativeLayout rlNickName;
    private RelativeLayout rl_my_qr;
    private RelativeLayout tianjia_user;
    private RelativeLayout rl_personal_information_phone_number;
    private TextView tvPhone;
    /**
     * Avatar URL from the last successful profile lookup, also stored through
     * AppContext.setmImagerUrl.
     */
    private String mImagerUrl = "";
    private String username;
    private int chatType;
    /**
     * Nickname from the profile lookup; stays empty until a lookup succeeds, and is handed to the
     * nickname editor as the "name" extra.
     */
    private String name = "";
    private RequestManager requestManager;
    /**
     * Read by initListener as a fallback label and sent as the "add" extra to AddContactActivity.
     */
    private String seq;
    private Context mContext;
    /**
     * CAMERA_REQUEST_CODE and CAMERA_VALUE are both 1 but live in different spaces: the first is
     * an activity-result code, the second an EasyPermissions request code; the gallery uses result
     * code 0.
     */
    private static final int CAMERA_REQUEST_CODE = 1;
    private static final int GALLERY_REQUEST_CODE = 0;
    private static final int CAMERA_VALUE = 1;
    /**
     * Set in initView to photo.jpg on external storage; the camera writes there, the crop step
     * reads it, and it is deleted after any crop result or error.
     */
    private String mTempPhotoPath;
    /**
     * Crop output file in the app cache directory, named fresh for each crop.
     */
    private Uri mDestinationUri;
    /**
     * Decoded filesystem path of the cropped image, written by the picture listener and read when
     * message 104 is handled.
     */
    private String imagePath;
    private static final int HANADLER_TYPE_SHOW_RESULT = 104;
    /**
     * Built while the activity is constructed on the main thread, so it is bound to the main
     * looper and lets OkHttp worker threads hand results to the UI. Text travels under the "json"
     * key; for empty messages getData() returns an empty Bundle, so s is null in cases 3 and 104,
     * which don't use it.
     */
    Handler handlers = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                Bundle bundle = msg.getData();
                String s = bundle.getString("json");
                switch (msg.what) {
                    case 1:
                        // Message 1 carries the uploaded avatar URL returned by the server.
                        ImageLoader.loadImage(requestManager, headAvatar, s, R.mipmap.logo);
                        ToastUtils.makeText(mContext, "\u66f4\u6539\u5934\u50cf\u6210\u529f");
                        break;
                    case 2:
                        // Message 2 carries the server's own error text.
                        ToastUtils.makeText(mContext, s);

                        break;
                    case 3:
                        ToastUtils.makeText(mContext, "\u8bf7\u6c42\u5931\u8d25");

                        break;
                    case HANADLER_TYPE_SHOW_RESULT:
                        // Message 104 starts the upload of the cropped file, with the stored seq
                        // as the only extra form field.
                        File file = new File(imagePath);
                        Map<String, Object> map = new HashMap<>();
                        map.put("seq", LoginUtil.getSeq(mContext));
                        post_file("http://imq.server.example:60/rest/user/fileUpload", map, file);
                        break;
                }
            } catch (Exception e) {
                // Any failure while handling a message is only printed, so a bad payload can't
                // crash the screen.
                e.printStackTrace();
            }
        }
    };
    /**
     * Created anew by each showPortraitDialog call; pickFromGallery and takePhoto dismiss it, so
     * they need the dialog to have been shown first.
     */
    private BottomSlideDialog mBottomSlideDialog;
    /**
     * Starts true, but initBundle replaces it with the "setting" extra defaulting to false, so a
     * caller passing extras without "setting" gets a read-only screen.
     */
    private boolean enableUpdate = true;
    /**
     * Used with ActivityCompat.requestPermissions; these results are forwarded to EasyPermissions,
     * and no method here is annotated for 101 or 102, so granting them does not resume the pick or
     * capture by itself.
     */
    protected static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101;
    protected static final int REQUEST_STORAGE_WRITE_ACCESS_PERMISSION = 102;

    @Override
    public boolean initBundle(Bundle bundle) {
        // With extras, the user, chat type and edit flag come from them; without extras the screen
        // shows the logged-in user with editing left enabled.
        if (bundle != null) {
            username = bundle.getString("username");
            chatType = bundle.getInt("chat");
            enableUpdate = bundle.getBoolean("setting", false);
        } else {
            username = EMClient.getInstance().getCurrentUser();
        }
        return super.initBundle(bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.em_activity_user_profile;
    }

    @Override
    protected void initView() {
        // mContext must be set before the listeners and toasts below use it.
        mContext = this;
        requestManager = Glide.with(this);
        mTempPhotoPath = Environment.getExternalStorageDirectory() + File.separator + "photo.jpg";
        headPhotoUpdate = (ImageView) findViewById(R.id.user_head_headphoto_update);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        headAvatar = (ImageView) findViewById(R.id.user_head_avatar);
        tvUsername = (TextView) findViewById(R.id.user_username);
        rl_personal_information_phone_number = this.findViewById(R.id.rl_personal_information_phone_number);
        tvPhone = (TextView) findViewById(R.id.tv_personal_information_phone);
        rlNickName = (RelativeLayout) findViewById(R.id.rl_nickname);
        tvNickName = (TextView) findViewById(R.id.user_nickname);
        rl_my_qr = (RelativeLayout) findViewById(R.id.rl_my_qr);
        tianjia_user = (RelativeLayout) findViewById(R.id.tianjia_user);
        iconRightArrow = (ImageView) findViewById(R.id.ic_right_arrow);

        ivBack.setOnClickListener(this);
        headAvatar.setOnClickListener(this);
        rl_personal_information_phone_number.setOnClickListener(this);
        rlNickName.setOnClickListener(this);
        rl_my_qr.setOnClickListener(this);
        tianjia_user.setOnClickListener(this);

        tvTitle.setText("\u4e2a\u4eba\u8d44\u6599");

        tvPhone.setText(LoginUtil.getMobile(mContext));
        // Called by handleCropResult with the cropped file's URI. The encoded path is decoded, so
        // "%20" becomes a space, giving a plain file path for the upload. A null bitmap only shows
        // a toast: the upload still runs because it reads the file, not the bitmap.
        setOnPictureSelectedListener(new OnPictureSelectedListener() {
            @Override
            public void onPictureSelected(Uri fileUri, Bitmap bitmap) {
                imagePath = Uri.decode(fileUri.getEncodedPath());
                if (bitmap == null) ToastUtils.makeText(mContext, "\u56fe\u7247\u83b7\u53d6\u5931\u8d25");


                handlers.sendEmptyMessage(HANADLER_TYPE_SHOW_RESULT);

            }
        });
        // The lookup is asynchronous; its result fills the avatar and nickname after initListener
        // has set the initial state.
        loadHeadPortrait();
        initListener();
    }

    /**
     * In read-only mode the nickname row is disabled, the avatar click is removed, the username
     * stands in as nickname and the QR row is hidden. The later lookup response can still replace
     * the default avatar and the nickname, because it runs whatever the mode.
     */
    private void initListener() {
        if (enableUpdate) {
            headPhotoUpdate.setVisibility(View.VISIBLE);
            iconRightArrow.setVisibility(View.VISIBLE);
            headAvatar.setOnClickListener(this);
        } else {
            rlNickName.setEnabled(false);
            headAvatar.setOnClickListener(null);
            tvNickName.setText(username);
            rl_my_qr.setVisibility(View.GONE);
            headAvatar.setImageResource(R.drawable.em_default_avatar);
            headPhotoUpdate.setVisibility(View.GONE);
            iconRightArrow.setVisibility(View.INVISIBLE);
            tvNickName.setText(username);
        }
        // username is null only when extras were given without "username"; then the label falls
        // back to a non-empty seq, else the logged-in user.
        if (username == null) {
            if (seq != null && !"".equals(seq)) {
                tvUsername.setText(seq);
            } else {
                tvUsername.setText(EMClient.getInstance().getCurrentUser());
            }
        } else {
            tvUsername.setText(username);
        }

    }


    @Override
    protected void initData() {

    }

    /**
     * Crop errors are handled first, whatever the result code. Successful results are then routed
     * by request code: gallery and camera both lead into the crop step, 10 reloads the profile
     * after a nickname edit, and a finished crop goes on to the upload.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == UCrop.REQUEST_CROP && resultCode == UCrop.RESULT_ERROR) {
            try {
                handleCropError(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case GALLERY_REQUEST_CODE:
                    try {
                        // A gallery result carries the picked image URI in data; a null data is
                        // skipped quietly.
                        if (data != null) {
                            Uri originalUri = data.getData();
                            startCropActivity(originalUri);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case CAMERA_REQUEST_CODE:
                    try {
                        // The camera was told to write to mTempPhotoPath through EXTRA_OUTPUT, so
                        // the image is read from that file rather than from data.
                        if (mTempPhotoPath != null) {
                            File file = new File(mTempPhotoPath);
                            Uri fromFile = Uri.fromFile(file);
                            startCropActivity(fromFile);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // 10 is the request code used when the nickname editor is opened in onClick.
                case 10: {
                    try {

                        loadHeadPortrait();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                break;
                // crop finished
                case UCrop.REQUEST_CROP: {
                    try {
                        handleCropResult(data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
                // crop failed
                case 96: {
                    try {
                        handleCropError(data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding lets EasyPermissions call requestCaneraQermissions again once the camera
        // permissions for CAMERA_VALUE are all granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_nickname:
                // The current nickname is passed in so the editor can start from it; returning
                // with RESULT_OK triggers a fresh lookup.
                Intent intent = new Intent(mContext, ChangeNicknameActivity.class);
                intent.putExtra("name", name);
                startActivityForResult(intent, 10);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.user_head_avatar:
                showPortraitDialog();
                break;
            case R.id.rl_my_qr:
                intent = new Intent(UserProfileActivity.this, QRcodeActivity.class);
                // The QR screen gets the logged-in user id and whatever nickname text is currently
                // displayed.
                intent.putExtra("hxQRcodeLink", EMClient.getInstance().getCurrentUser());
                intent.putExtra("userName", tvNickName.getText());
                startActivity(intent);
                break;
            case R.id.tianjia_user:
                intent = new Intent(UserProfileActivity.this, AddContactActivity.class);
                intent.putExtra("add", seq);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Inflates the three-button sheet with the application context and builds a new dialog each
     * time, replacing the previous field value.
     */
    public void showPortraitDialog() {
        View.OnClickListener onClickListener = new MyOnClickListener();
        View view = View.inflate(getApplicationContext(), R.layout.dialog_portraint, null);
        Button cameraBt = view.findViewById(R.id.camera_bt);
        Button albumSelectionBt = view.findViewById(R.id.album_selection_bt);
        Button dismissBt = view.findViewById(R.id.dismiss_bt);
        albumSelectionBt.setOnClickListener(onClickListener);
        cameraBt.setOnClickListener(onClickListener);
        dismissBt.setOnClickListener(onClickListener);
        mBottomSlideDialog = new BottomSlideDialog(this, R.style.ActionSheetDialogStyle);
        mBottomSlideDialog.setContentView(view);
        mBottomSlideDialog.show();
    }

    /**
     * Handles the sheet's buttons: camera goes through the EasyPermissions check, album through a
     * direct permission check, dismiss just closes the sheet.
     */
    class MyOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.camera_bt:
                    requestCaneraQermissions();
                    break;
                case R.id.album_selection_bt:
                    pickFromGallery();
                    break;
                case R.id.dismiss_bt:
                    mBottomSlideDialog.dismiss();
                    break;
                default:
                    break;
            }
        }

        private void pickFromGallery() {
            // Only READ_EXTERNAL_STORAGE is checked, but the request also asks for CAMERA; while
            // the read permission is missing the sheet stays open and no picker starts.
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) && (ActivityCompat.checkSelfPermission(UserProfileActivity.this.mContext, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
                ActivityCompat.requestPermissions(UserProfileActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, REQUEST_STORAGE_READ_ACCESS_PERMISSION);
            } else {
                mBottomSlideDialog.dismiss();
                // The gallery result returns as GALLERY_REQUEST_CODE with the picked image URI in
                // data.
                Intent pickIntent = new Intent(Intent.ACTION_PICK, null);
                pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(pickIntent, GALLERY_REQUEST_CODE);
            }
        }

    }

    @AfterPermissionGranted(CAMERA_VALUE)
    public void requestCaneraQermissions() {
        String[] perms = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            takePhoto();
        } else {
            EasyPermissions.requestPermissions(this, "\u9700\u8981\u5f00\u542f\u76f8\u673a\u6743\u9650", CAMERA_VALUE, perms);
        }
    }

    private void takePhoto() {
        // A second check of the write permission through ActivityCompat; if it is missing, the
        // request uses code 102 and the sheet stays open.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) && (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, REQUEST_STORAGE_WRITE_ACCESS_PERMISSION);
        } else {
            mBottomSlideDialog.dismiss();
            Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            System.out.print("---mTempPhotoPath------" + mTempPhotoPath);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(mContext, "com.solrorel.shq.fileprovider", new File(mTempPhotoPath));
            } else {
                uri = Uri.fromFile(new File(mTempPhotoPath));
            }
            takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(takePhotoIntent, CAMERA_REQUEST_CODE);
        }
    }

    /**
     * Each crop gets its own destination named by the current milliseconds, such as 123456789.jpg,
     * so earlier crops are not overwritten. The result is limited to a 1:1 square of at most 512
     * by 512 pixels and returns as UCrop.REQUEST_CROP.
     */
    public void startCropActivity(@NonNull Uri uri) {
        if (uri != null) {
            String fileName = System.currentTimeMillis() + ".jpg";
            mDestinationUri = Uri.fromFile(new File(getCacheDir(), fileName));
            UCrop uCrop = UCrop.of(uri, mDestinationUri);
            uCrop.withAspectRatio(1, 1);
            uCrop.withMaxResultSize(512, 512);
            uCrop.withTargetActivity(Crop2Activity.class);
            uCrop.start(this);
        }
    }

    private void handleCropResult(@NonNull Intent result) {
        // The camera temp file is removed first, even after a gallery pick; the existence check in
        // deleteTempPhotoFile makes that harmless.
        deleteTempPhotoFile();
        if (result != null) {
            final Uri resultUri = UCrop.getOutput(result);
            if (null != resultUri && null != mOnPictureSelectedListener) {
                Bitmap bitmap = null;
                try {
                    // Decoding only tests that the crop is readable; on failure the bitmap stays
                    // null and is passed on as is.
                    bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mOnPictureSelectedListener.onPictureSelected(resultUri, bitmap);
            } else {
                Toast.makeText(UserProfileActivity.this, "\u65e0\u6cd5\u526a\u5207\u9009\u62e9\u56fe\u7247", Toast.LENGTH_SHORT).show();
            }
        }
    }

    protected void post_file(String url, Map<String, Object> params, File firstKeyFile) {
        OkHttpClient client = new OkHttpClient();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (firstKeyFile != null) {
            RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), firstKeyFile);
            builder.addFormDataPart("file", firstKeyFile.getName(), fileBody);
        }
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                builder.addFormDataPart(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
            }
        }
        Request request = new Request.Builder().url(url).post(builder.build()).tag(this).build();
        client.newBuilder()
                .readTimeout(5000, TimeUnit.MILLISECONDS)
                .build()
                .newCall(request)
                .enqueue(new Callback() {

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Connection failures and timeouts become message 3.
                        Log.i("ydp", "onFailure");
                        handlers.sendEmptyMessage(3);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        if (response.isSuccessful()) {
                            // The body can be read only once, so it is kept in str for both
                            // logging and parsing.
                            String str = response.body().string();
                            Log.i("ydp", response.message() + " , body " + str);
                            PersonalDataBean personalDataBean = new Gson().fromJson(str, PersonalDataBean.class);
                            // Gson yields null for an empty body; then no message is posted and no
                            // toast appears.
                            if (personalDataBean == null) return;
                            // Status 200 sends the returned data as message 1, which loads it as
                            // the avatar; any other status sends the server's msg as message 2.
                            if (personalDataBean.getStatus() == 200) {
                                Bundle bundle = new Bundle();
                                bundle.putString("json", personalDataBean.getData());
                                Message message = new Message();
                                message.setData(bundle);
                                message.what = 1;
                                handlers.sendMessage(message);
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putString("json", personalDataBean.getMsg());
                                Message message = new Message();
                                message.setData(bundle);
                                message.what = 2;
                                handlers.sendMessage(message);
                                System.out.print("---------------" + personalDataBean.getMsg());
                            }
                        } else {
                            // A non-2xx HTTP status also becomes message 3, the same as a network
                            // failure.
                            handlers.sendEmptyMessage(3);
                            Log.i("ydp", response.message() + " error : body " + response.body().string());
                        }
                    }
                });
    }


    /**
     * Receives the cropped image's URI and its decoded bitmap, which may be null.
     */
    public interface OnPictureSelectedListener {
        void onPictureSelected(Uri fileUri, Bitmap bitmap);
    }

    private OnPictureSelectedListener mOnPictureSelectedListener;

    public void setOnPictureSelectedListener(OnPictureSelectedListener onPictureSelectedListener) {
        mOnPictureSelectedListener = onPictureSelectedListener;
    }

    /**
     * Removes the camera temp file only if it exists as a regular file, so a gallery flow or a
     * repeat call does nothing.
     */
    private void deleteTempPhotoFile() {
        File tempFile = new File(mTempPhotoPath);
        if (tempFile.exists() && tempFile.isFile()) {
            tempFile.delete();
        }
    }


    /**
     * Shows the crop library's error message when one is attached, else a fixed text.
     */
    private void handleCropError(@NonNull Intent result) {
        deleteTempPhotoFile();
        final Throwable cropError = UCrop.getError(result);
        if (cropError != null) {
            Toast.makeText(UserProfileActivity.this, cropError.getMessage(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(UserProfileActivity.this, "\u65e0\u6cd5\u526a\u5207\u9009\u62e9\u56fe\u7247", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Receives the OkhttpHelper results; request id 0 is the profile lookup sent by
     * loadHeadPortrait, and no other id is handled.
     */
    ResponseHandler handler = new ResponseHandler(new CallBack() {
        @Override
        public void onExecuteSSuccess(int requestId, String result) {

            try {

                LogUtils.e("UserProfileActivity", "requestId == " + requestId + ", result == " + result);
                switch (requestId) {
                    case 0:
                        try {
                            Gson gson = new Gson();
                            // Only the first user in the response is used; an empty list throws
                            // inside the inner try, so the earlier URL and nickname stay
                            // unchanged.
                            HeadPortraitBean headPortraitBean = gson.fromJson(result, HeadPortraitBean.class);
                            if (headPortraitBean.getStatus() == 200) {
                                mImagerUrl = headPortraitBean.getData().getUsers().get(0).getUrl();
                                AppContext.setmImagerUrl(mImagerUrl);
                                name = headPortraitBean.getData().getUsers().get(0).getName();
                                ImageLoader.loadImage(requestManager, headAvatar, mImagerUrl, R.mipmap.logo);
                                // An empty server name leaves the nickname label as it was, such
                                // as the username in read-only mode.
                                if (!TextUtils.isEmpty(name)) {
                                    tvNickName.setText(name);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;


                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onOkhttpFail(int requestId, String msg) {

            try {
                // Transport failures show one fixed toast; server-side failures below show
                // another.
                ToastUtils.makeText(mContext, "\u7f51\u7edc\u6570\u636e\u51fa\u9519\uff01");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onExecuteFail(int requestId, String msg) {

            try {
                ToastUtils.makeText(mContext, "\u83b7\u53d6\u5934\u50cf\u5931\u8d25\uff01");
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onDownloading(int requestId) {
        }
    });

    @Override
    protected void onDestroy() {
        handler.setmCallback(handler);
        super.onDestroy();
    }

    private void loadHeadPortrait() {
        // Looks up the shown user, or the logged-in user when username is null, with the id
        // URL-encoded so special characters survive in the query; id 0 sends the reply to case 0
        // of the handler.
        String url = "http://imq.server.example:60/rest/user/findBySeqs?strs=" + Uri.encode(username != null ? username : EMClient.getInstance().getCurrentUser());
        OkhttpHelper.getInstance().doGetRequest(0, url, handler);
    }


}
