/*
 * Lets a user file a complaint against an errand order: pick a complaint type from a drop-down,
 * attach up to two photos, write remarks and submit. A photo comes from the camera or gallery in
 * onActivityResult, is turned into a file by the Bese64 helper, and is uploaded through that
 * helper. Each step's callback goes through the handler, which finally stores the returned image
 * path in imageMap under slot "0" or "1". submit joins the stored paths into one proofs string and
 * posts them with the order id and type. The success or failure of that post arrives in
 * onExecuteSSuccess or onExecuteFail as request id 2. The EventBus registration made in initView
 * is undone in onDestroy.
 */
package com.solrorel.shq.ui.activity.runningerrands.initiate;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.runningerrands.REComplaintsAdapter;
import com.solrorel.shq.base.BaseStatusbarActivity;
import com.solrorel.shq.bean.runningerrands.ImageDeleteBean;
import com.solrorel.shq.bean.runningerrands.RESimpleBean;
import com.solrorel.shq.bean.runningerrands.RESimpleTextSelect;
import com.solrorel.shq.dialog.DialogHelper;
import com.solrorel.shq.https.HttpInfo;
import com.solrorel.shq.https.OkHttpUtil;
import com.solrorel.shq.https.RequestType;
import com.solrorel.shq.https.callback.CallBack;
import com.solrorel.shq.inters.ImgPath2FileInterface;
import com.solrorel.shq.ui.activity.fastShopping.BigImageActivity;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.utils.auditorium.ImageUtil;
import com.solrorel.shq.utils.freight.Bese64;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Also receives HTTP results as a CallBack and permission results from EasyPermissions; both feed
 * back into the same two-slot image state and the shared loading dialog inherited from the base
 * class.
 */
public class REComplaintsActivity extends BaseStatusbarActivity implements CallBack, EasyPermissions.PermissionCallbacks {

    private static final int CAMERA_VALUE = 3;
    private static final int CAMERA_VALUE_1 = 2;
    protected static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101;
    private static final int GALLERY_REQUEST_CODE = 0;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_ordercode)
    TextView tvOrdercode;
    @BindView(R.id.et_remarks)
    EditText etRemarks;
    @BindView(R.id.iv_re_complaints_img1)
    ImageView ivImg1;
    @BindView(R.id.iv_re_complaints_img2)
    ImageView ivImg2;
    @BindView(R.id.tv_re_complaints_complainttype)
    TextView tvComplainttype;
    /**
     * Reused request body for submit; it is cleared on each call so values from an earlier attempt
     * never carry over.
     */
    private Map<String, Object> map = new HashMap<>();
    /**
     * Created lazily the first time the type field is tapped; after that it is only shown or
     * dismissed.
     */
    private PopupWindow mComplaintTypeWindow;
    private REComplaintsAdapter adapter;
    private List<RESimpleTextSelect> strings;
    /**
     * Index into strings of the chosen type, from 0 to 4; it starts at 0 to match the first entry,
     * which is built pre-selected, and complaintTypeDesc starts with that entry's text.
     */
    private int complaintType = 0;
    private String complaintTypeDesc = "货物受损";
    /**
     * Local URI of the most recently picked or captured photo; the handler loads it into the
     * slot's ImageView once the upload succeeds.
     */
    private Uri uri;
    private Uri photoUri;
    private String cameraPath;
    private String orderId;
    private String orderCode;
    /**
     * Scratch list rebuilt on every viewer launch from the non-empty slots of imageMap.
     */
    private ArrayList<String> imageList;
    private Bese64 bese64;
    /**
     * Slot, 0 or 1, that the photo now being fetched and uploaded belongs to; it is set before the
     * picker opens and read when the upload response arrives.
     */
    private int imgType;
    /**
     * Always holds keys "0" and "1"; an empty string means the slot has no uploaded image, which
     * decides whether tapping the slot picks a new photo or opens the viewer.
     */
    private Map<String, String> imageMap;
    /**
     * Proofs value built just before submit: both paths joined by ";", a single path, or empty.
     */
    private String imageUrl;

    @Override
    public boolean initBundle(Bundle bundle) {
        // orderCode is only displayed, while orderId is sent with the complaint and handed to the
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
            EventBus.getDefault().register(this);
            tvOrdercode.setText(orderCode);
            // The order of these entries matters: the tapped row's position becomes complaintType,
            // so the first entry maps to 0 and the last to 4.
            strings = new ArrayList<>();
            tvTitle.setText(getResources().getString(R.string.re_initiate_complaints));
            strings.add(new RESimpleTextSelect("货物受损", true));
            strings.add(new RESimpleTextSelect("货物缺失", false));
            strings.add(new RESimpleTextSelect("跑腿员乱收费", false));
            strings.add(new RESimpleTextSelect("跑腿员态度不好", false));
            strings.add(new RESimpleTextSelect("其他", false));
            imageList = new ArrayList<>();
            // Both slots are seeded with empty strings so the TextUtils.isEmpty checks treat them
            // as unfilled rather than relying on null.
            imageMap = new HashMap<>();
            imageMap.put("0", "");
            imageMap.put("1", "");
            bese64 = new Bese64();
            // The helper's callbacks are turned into handler messages: 2 carries the prepared file
            // to upload, 0 carries the upload response path, and 1 signals any failure.
            bese64.setInterface(new ImgPath2FileInterface() {
                @Override
                public void onSuccessListener(File file) {
                    handler.obtainMessage(2, file).sendToTarget();
                }

                @Override
                public void onErrorListener(Throwable e) {
                    handler.sendEmptyMessage(1);
                }

                @Override
                public void onFailure() {
                    handler.sendEmptyMessage(1);
                }

                @Override
                public void onResponse(String response) {
                    handler.obtainMessage(0, response).sendToTarget();
                }
            });
            // Asks for camera and storage access when the screen opens, so a later tap on a photo
            // slot usually finds the permissions already granted.
            requestCaneraQermission();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Created in a field initializer during activity construction, so it is bound to the main
     * thread's looper and its view updates run there even when a helper callback fires elsewhere.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Upload finished: imgType picks the ImageView and imageMap slot, so a response
                // that arrives after imgType changed would land in the newer slot.
                case 0:
                    try {
                        String path = (String) msg.obj;
                        promptDialog.dismiss();
                        if (imgType == 0) {
                            getImageLoader().load(uri).into(ivImg1);
                            imageMap.put("0", path);
                        } else {
                            getImageLoader().load(uri).into(ivImg2);
                            imageMap.put("1", path);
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
                // File preparation finished; the upload starts here and its outcome comes back as
                // message 0 or 1.
                case 2:
                    File file = (File) msg.obj;
                    uploadImg(file);
                    break;
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 2 is the gallery pick from toPic; the selected content URI is resolved to a
        // filesystem path before conversion.
        if (requestCode == 2) {
            if (data != null) {
                try {
                    uri = data.getData();
                    String imageAbsolutePath = ImageUtil.getImageAbsolutePath(this, uri);
                    bese64.imgPath2file(imageAbsolutePath, mContext);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == 3) {
            try {
                // Request code 3 is the camera capture; the photo was written to cameraPath, so
                // the result intent's data is not used.
                if (hasSdcard()) {
                    // Tells the media scanner about the new photo so it shows up in the device
                    // gallery.
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, photoUri));
                    File file = new File(cameraPath);
                    // If the capture was cancelled, no file exists at cameraPath and nothing is
                    // uploaded.
                    if (file.exists()) {
                        uri = Uri.fromFile(file);
                        String imageAbsolutePath = ImageUtil.getImageAbsolutePath(this, uri);
                        bese64.imgPath2file(imageAbsolutePath, mContext);
                    }
                } else {
                    ToastUtils.makeText(mContext, "没有SD卡,无法储存图片");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_re_complaints_img1, R.id.iv_re_complaints_img2, R.id.tv_re_complaints_complainttype, R.id.tv_re_complaints_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_re_complaints_img1:
                // An empty slot starts the permission check and the photo source sheet, while a
                // filled slot opens the full-screen viewer at that image.
                if (TextUtils.isEmpty(imageMap.get("0"))) {
                    imgType = 0;
                    requestCaneraQermissions();
                } else {
                    getImagePhoto(0);
                }
                break;
            case R.id.iv_re_complaints_img2:
                if (TextUtils.isEmpty(imageMap.get("1"))) {
                    imgType = 1;
                    requestCaneraQermissions();
                } else {
                    getImagePhoto(1);
                }
                break;
            case R.id.tv_re_complaints_complainttype:
                // A null adapter means the popup has never been built; afterwards a tap toggles
                // it, and setSelected drives the field's selected look until the dismiss listener
                // clears it.
                if (adapter == null) {
                    tvComplainttype.setSelected(true);
                    showComplaintType();
                } else {
                    if (mComplaintTypeWindow.isShowing()) {
                        mComplaintTypeWindow.dismiss();
                    } else {
                        tvComplainttype.setSelected(true);
                        mComplaintTypeWindow.showAsDropDown(tvComplainttype, 0, 5);
                    }
                }
                break;
            case R.id.tv_re_complaints_submit:
                // Example: slot 0 "a.jpg" and slot 1 "b.jpg" give "a.jpg;b.jpg"; only slot 1
                // filled gives "b.jpg"; neither gives an empty proofs value.
                if (!TextUtils.isEmpty(imageMap.get("0")) && !TextUtils.isEmpty(imageMap.get("1"))) {
                    imageUrl = imageMap.get("0") + ";" + imageMap.get("1");
                } else if (!TextUtils.isEmpty(imageMap.get("0")) && TextUtils.isEmpty(imageMap.get("1"))) {
                    imageUrl = imageMap.get("0");
                } else if (TextUtils.isEmpty(imageMap.get("0")) && !TextUtils.isEmpty(imageMap.get("1"))) {
                    imageUrl = imageMap.get("1");
                } else {
                    imageUrl = "";
                }
                submit();
                break;
        }
    }

    @Override
    public void onExecuteSSuccess(HttpInfo httpInfo) {
        try {
            promptDialog.dismiss();
            int requestId = httpInfo.getRequestId();
            String retDetail = httpInfo.getRetDetail();
            LogUtils.e(TAG, "requestId == " + requestId + ", retDetail == " + retDetail);
            Gson gson = httpInfo.myGson();
            // Request ids 0 and 1 stand for the two image slots; id 2 is the complaint post from
            // submit.
            if (requestId == 0) {
                // Strips the first and last character, then swaps the two parts around ",~". For
                // example, a body of "x.jpg,~dir/" in quotes becomes "x.jpg,~dir/", splits into
                // ["x.jpg", "dir/"], and is stored as the base address plus "dir/x.jpg".
                retDetail = retDetail.substring(1, retDetail.length() - 1);
                String[] split = retDetail.split(",~");
                imageMap.put("0", "http://img.example/" + split[1] + split[0]);
            } else if (requestId == 1) {
                retDetail = retDetail.substring(1, retDetail.length() - 1);
                String[] split = retDetail.split(",~");
                imageMap.put("1", "http://img.example/" + split[1] + split[0]);
            } else if (requestId == 2) {
                // Only a code of 200 counts as accepted; any other code shows the server's
                // description and leaves the screen open so the user can retry.
                RESimpleBean bean = gson.fromJson(retDetail, RESimpleBean.class);
                if (bean.getCode() == 200) {
                    Intent intent = new Intent(mContext, REPostSuccessActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 2);
                    bundle.putString("orderId", orderId);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    // Result code 9998 tells the launching screen the complaint went through
                    // before this screen closes.
                    setResult(9998);
                    finish();
                } else {
                    ToastUtils.makeText(mContext, bean.getCodeDesc());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onExecuteFail(HttpInfo httpInfo) {
        try {
            promptDialog.dismiss();
            int requestId = httpInfo.getRequestId();
            int retCode = httpInfo.getRetCode();
            String retDetail = httpInfo.getRetDetail();
            LogUtils.e(TAG, "retCode == " + retCode + ", retDetail == " + retDetail);
            // Failure toasts follow the same request ids as the success path, so image uploads and
            // the complaint post get different messages.
            if (requestId == 0 || requestId == 1) {
                ToastUtils.makeText(mContext, getResources().getString(R.string.re_initiate_imageuploadfail));
            } else if (requestId == 2) {
                ToastUtils.makeText(mContext, getResources().getString(R.string.re_initiate_networkerror));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds the drop-down once, sized to the measured width of the type field and shown 5 pixels
     * below it.
     */
    private void showComplaintType() {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View v = layoutInflater.inflate(R.layout.popupwindow_for_complaints, null);
        RelativeLayout layout = (RelativeLayout) v.findViewById(R.id.relativeLayout);
        ListView view = (ListView) v.findViewById(R.id.lv_re_complaints);
        view.setDividerHeight(0);
        // The adapter shares the strings list, so changing the select flags and calling
        // notifyDataSetChanged redraws the check marks.
        adapter = new REComplaintsAdapter(mContext, strings);
        view.setAdapter(adapter);
        view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Clears every flag first so exactly one type stays selected.
                for (int j = 0; j < strings.size(); j++) {
                    strings.get(j).setSelect(false);
                }
                strings.get(i).setSelect(true);
                adapter.notifyDataSetChanged();
                tvComplainttype.setText(strings.get(i).getText());
                // The row position becomes the type code, and the row text is both shown and sent
                // as the description.
                complaintType = i;
                complaintTypeDesc = strings.get(i).getText();
                mComplaintTypeWindow.dismiss();
            }
        });

        mComplaintTypeWindow = new PopupWindow(layout, tvComplainttype.getMeasuredWidth(), LinearLayout.LayoutParams.WRAP_CONTENT, true);
        mComplaintTypeWindow.setOutsideTouchable(true);
        mComplaintTypeWindow.setFocusable(true);
        // A background drawable is set so that outside touches, enabled above, can close the
        // popup.
        mComplaintTypeWindow.setBackgroundDrawable(new BitmapDrawable());
        mComplaintTypeWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvComplainttype.setSelected(false);
            }
        });
        mComplaintTypeWindow.showAsDropDown(tvComplainttype, 0, 5);
    }

    /**
     * Opens the viewer with only the filled slots and with type 1; deletions made there come back
     * through changeDelete.
     */
    private void getImagePhoto(int currentItem) {
        imageList.clear();
        if (!TextUtils.isEmpty(imageMap.get("0"))) {
            imageList.add(imageMap.get("0"));
        }
        if (!TextUtils.isEmpty(imageMap.get("1"))) {
            imageList.add(imageMap.get("1"));
        }
        Intent intent = new Intent(mContext, BigImageActivity.class);
        intent.putStringArrayListExtra("imgPathList", imageList);
        // When only slot 1 is filled, the list holds one item, so its index is 0; index 1 is used
        // only when both slots are filled and slot 1 was tapped.
        if (currentItem == 1 && imageList.size() == 2) {
            intent.putExtra("position", 1);
        } else {
            intent.putExtra("position", 0);
        }
        intent.putExtra("type", 1);
        startActivityForResult(intent, -1);
    }

    /**
     * Clears whichever slot holds the deleted URL and blanks its ImageView; a URL that matches
     * neither slot is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeDelete(ImageDeleteBean bean) {
        String imageurl = bean.getImageurl();
        if (imageurl.equals(imageMap.get("0"))) {
            imageMap.put("0", "");
            getImageLoader().load("").into(ivImg1);
        } else if (imageurl.equals(imageMap.get("1"))) {
            imageMap.put("1", "");
            getImageLoader().load("").into(ivImg2);
        }
    }

    /**
     * 调用拍照
     */
    private void toPic() {

        // This local sheet dialog shadows the inherited promptDialog, so dismissing it does not
        // affect the loading dialog used for uploads.
        final PromptDialog promptDialog = new PromptDialog(this);
        promptDialog.getAlertDefaultBuilder().sheetPressAlph(15).round(10)
                .textSize(12)
                .textColor(Color.GRAY);

        PromptButton cancle = new PromptButton("取消", new me.leefeng.promptlibrary.PromptButtonListener() {
            @Override
            public void onClick(PromptButton button) {
                promptDialog.dismiss();
            }
        });
        cancle.setTextColor(Color.RED);

        promptDialog.showAlertSheet("", true, cancle,
                new PromptButton("拍照", new me.leefeng.promptlibrary.PromptButtonListener() {
                    @Override
                    public void onClick(PromptButton button) {
                        //文件夹地址
                        String path = getCameraPath();
                        // The target folder is created before the camera writes into it, since the
                        // capture app cannot save into a missing directory.
                        File destDir = new File(path);
                        if (!destDir.exists()) {
                            destDir.mkdirs();
                        }
                        //文件地址
                        String fileName = getSaveImageFullName();
                        // cameraPath is kept in a field because the camera result does not return
                        // the file location.
                        File file = new File(path, fileName);
                        cameraPath = file.getAbsolutePath();
                        photoUri = Uri.fromFile(file);
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // From Android N on, handing a file URI to another app throws
                        // FileUriExposedException, so a FileProvider content URI is passed
                        // instead.
                        intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT,
                                Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(mContext, "com.solrorel.shq.fileprovider", file) : Uri.fromFile(file));
                        startActivityForResult(intent, 3);
                    }
                }),
                new PromptButton("选取图片", new me.leefeng.promptlibrary.PromptButtonListener() {
                    @Override
                    public void onClick(PromptButton button) {
                        // 调用相册
                        Intent intent = new Intent(Intent.ACTION_PICK);
                        // The picked image comes back as a content URI in onActivityResult under
                        // request code 2.
                        intent.setDataAndType(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                "image/*");

                        startActivityForResult(intent, 2);
                    }
                })
        );
    }


    /**
     * Camera folder on primary external storage; it ends with a slash, and the File constructor in
     * toPic joins it with the file name.
     */
    public static String getCameraPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera/";
    }

    /**
     * 获取保存的图片名
     *
     * @return String 图片名
     */
    public static String getSaveImageFullName() {
        // The name has only second precision, so two shots in the same second get the same name
        // and the later one overwrites the earlier.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String date = formatter.format(new Date());

        return "IMG_" + date + ".jpg";
    }


    /**
     * 判断sdcard是否被挂载
     */
    private boolean hasSdcard() {
        return Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * Shows the loading dialog that the handler dismisses when the upload succeeds or fails.
     */
    public void uploadImg(File file) {
        promptDialog.showLoading(getResources().getString(R.string.re_initiate_imageupload));
        bese64.uploadImg(file, mContext);
    }

    private void submit() {
        // The body carries user, order, proofs, remarks and the complaint type index and
        // description; remarks are trimmed and may be empty.
        map.clear();
        map.put("userId", LoginUtil.getSeq(mContext));
        map.put("orderId", orderId);
        map.put("proofs", imageUrl);
        String remarks = etRemarks.getText().toString().trim();
        promptDialog.showLoading(getResources().getString(R.string.re_initiate_submiting));
        map.put("remarks", remarks);
        map.put("complaintType", complaintType);
        map.put("complaintTypeDesc", complaintTypeDesc);
        LogUtils.e(TAG, "url == " + "http://api.example:21881/back/postReport");
        LogUtils.e(TAG, "map == " + map.toString());
        // Posted as JSON with request id 2 and this activity as the callback, so the result comes
        // back in onExecuteSSuccess or onExecuteFail.
        HttpInfo info = HttpInfo.Builder()
                .setUrl("http://api.example:21881/back/postReport")
                .setRequesParamsType(RequestType.POST_JSON)
                .setRequestId(2)
                .setGson(getMyGson())
                .addParamJson(getMyGson().toJson(map))
                .setRequestTag("complaintssubmit")
                .build();
        OkHttpUtil.Builder().build().doAsync(info, this);
    }

    /**
     * 获取读写权限
     */
    @AfterPermissionGranted(3)
    public void requestCaneraQermissions() {
        // Annotated to run again with request code 3 once EasyPermissions reports both permissions
        // granted, so a first-time grant goes straight on to the photo source sheet.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
            //有权限
            toPic();
        } else {
            //没权限，申请
            EasyPermissions.requestPermissions(this, "需要开启相机权限", 3, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        }
    }

    /**
     * 获取读写权限
     */
    @AfterPermissionGranted(2)
    public void requestCaneraQermission() {
        // Only requests the permissions and never opens the sheet; it uses request code 2,
        // separate from the photo-slot request.
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
            //没权限，申请
            EasyPermissions.requestPermissions(this, "需要开启相机权限", 2, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes results to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied and re-invokes the matching annotated method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The loop stops after the first camera or storage denial, so at most one settings dialog
        // appears per result.
        for (String s : perms) {
            if (s.equals(Manifest.permission.CAMERA) || s.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                DialogHelper.getConfirmDialog(this, "温馨提示", "需要需要开启相机权限，是否现在开启", "去开启", "取消", false, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null)));
                    }
                }, null).show();
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in initView; without it the bus would keep a reference to the
        // destroyed activity and keep delivering delete events to it.
        EventBus.getDefault().unregister(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_re_complaints;
    }
}
