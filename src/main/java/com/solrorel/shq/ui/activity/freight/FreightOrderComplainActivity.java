/*
 * Lets a user file a complaint about the driver of a freight order by choosing a complaint type,
 * writing remarks and attaching up to three photos from the gallery or camera. The order arrives
 * in the launching bundle under "detail". A chosen photo passes through onActivityResult to
 * Bese64, which turns the path into a file and uploads it. Its callbacks hop to the main thread,
 * store the returned URL in imageUrls at imagePosition and reveal the next photo slot. commit
 * validates the input, joins the URLs and posts everything as JSON, and the reply is handled by
 * mHandler.
 */
package com.solrorel.shq.ui.activity.freight;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.freight.FreightOrderDetail;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.inters.ImgPath2FileInterface;
import com.solrorel.shq.utils.BottomSlideDialog;
import com.solrorel.shq.utils.ImageLoader;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.utils.freight.Bese64;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * 用户投诉司机: 选择投诉类型, 填写投诉内容, 最多上传3张图片作为凭证
 */
public class FreightOrderComplainActivity extends BaseActivity {
    /**
     * The two request codes let onActivityResult tell a gallery pick from a camera capture.
     */
    private static final int GALLERY_REQUEST_CODE = 0;
    private static final int CAMERA_REQUEST_CODE = 1;

    /**
     * initView and the click handlers dereference these view fields without null checks, so they
     * must be populated before initView runs.
     */
    ImageView ivBack;
    TextView tvTitle;
    RelativeLayout rlTitle;
    TextView tvCategory;
    RelativeLayout rlCategory;
    EditText etEvaluate;
    TextView tvSerialNumber;
    TextView tvDriver;
    TextView tvCarCategory;
    ImageView ivIamge1;
    RelativeLayout rlIamge1;
    ImageView ivIamge2;
    RelativeLayout rlIamge2;
    ImageView ivIamge3;
    RelativeLayout rlIamge3;
    TextView tvAction;

    private FreightOrderDetail detail;
    /**
     * -1 means no type chosen yet; commit refuses to submit while it stays negative, and the type
     * dialog sets it to the picked item index, 0 or above.
     */
    private int complaintType = -1;
    private String complaintTypeDesc;
    /**
     * One slot per photo position; an empty string means that slot has no uploaded image, and
     * commit skips empty slots.
     */
    private final String[] imageUrls = {"", "", ""};
    /**
     * 当前选择图片的位置 0..2
     */
    private int imagePosition;
    /**
     * Set by takePhoto before the camera starts and read back in onActivityResult, because the
     * camera writes into this file instead of returning data.
     */
    private File photoFile;
    private Bese64 bese64;
    private BottomSlideDialog mBottomSlideDialog;
    /**
     * The Bese64 callbacks may arrive off the main thread, so they post through this handler
     * before touching dialogs or views.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public boolean initBundle(Bundle bundle) {
        if (bundle != null) {
            detail = (FreightOrderDetail) bundle.getSerializable("detail");
        }
        // Both detail and its data must be non-null because initView and commit read
        // detail.getData() without further checks.
        return detail != null && detail.getData() != null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_freight_order_complain;
    }

    @Override
    protected void initView() {
        tvTitle.setText(R.string.freight_complain_title);
        ivBack.setImageResource(R.drawable.per_back_left);
        FreightOrderDetail.Data data = detail.getData();
        // Falls back to the order id when the order code is null or empty; driver and car type
        // fall back to empty text instead of showing null.
        tvSerialNumber.setText("订单编号：" + (TextUtils.isEmpty(data.getOrderCode()) ? data.getOrderId() : data.getOrderCode()));
        tvDriver.setText("司机：" + (data.getSellerName() == null ? "" : data.getSellerName()));
        tvCarCategory.setText("车型：" + (data.getSellerCarType() == null ? "" : data.getSellerCarType()));
        bese64 = new Bese64();
        // Upload flow: imgPath2file reports a File through onSuccessListener, which then calls
        // uploadImg, and that call's result arrives in onResponse or onFailure.
        bese64.setInterface(new ImgPath2FileInterface() {
            @Override
            public void onSuccessListener(final File file) {
                // Posted to the main thread because the loading dialog is shown from there.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        promptDialog.showLoading("正在上传图片...");
                        bese64.uploadImg(file, mContext);
                    }
                });
            }

            @Override
            public void onErrorListener(Throwable e) {
                // Routes a conversion error through the same failure path, so the user sees one
                // retry message either way.
                onFailure();
            }

            @Override
            public void onResponse(final String response) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        promptDialog.dismiss();
                        // setImage reads the current imagePosition, so the URL lands in the slot
                        // the user tapped before picking.
                        setImage(response);
                    }
                });
            }

            @Override
            public void onFailure() {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        promptDialog.dismiss();
                        ToastUtils.makeText(mContext, "请重新获取该图片");
                    }
                });
            }
        });
    }

    @Override
    protected void initData() {
    }

    /**
     * Each image slot records its index 0, 1 or 2 before opening the picker, so the later upload
     * result knows which slot to fill.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_freigt_order_complain_category:
                showCategoryDialog();
                break;
            case R.id.rl_freigt_order_complain_iamge1:
                imagePosition = 0;
                showPortraitDialog();
                break;
            case R.id.rl_freigt_order_complain_iamge2:
                imagePosition = 1;
                showPortraitDialog();
                break;
            case R.id.rl_freigt_order_complain_iamge3:
                imagePosition = 2;
                showPortraitDialog();
                break;
            case R.id.tv_freigt_order_complain_action:
                commit();
                break;
        }
    }

    private void showCategoryDialog() {
        final String[] types = getResources().getStringArray(R.array.freight_complain_types);
        new AlertDialog.Builder(this)
                .setTitle(R.string.freight_complain_choose_type)
                .setItems(types, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the array index, so complaintType becomes 0 for the first
                        // entry, 1 for the second, and so on, with complaintTypeDesc holding the
                        // matching text.
                        complaintType = which;
                        complaintTypeDesc = types[which];
                        tvCategory.setText(complaintTypeDesc);
                    }
                })
                .show();
    }

    private void setImage(String url) {
        // Uploading into slot 0 stores the URL, shows it in ivIamge1 and makes slot 1 visible, so
        // slots are revealed one at a time up to three; re-uploading into a filled slot overwrites
        // its URL.
        imageUrls[imagePosition] = url;
        switch (imagePosition) {
            case 0:
                ImageLoader.loadImage(getImageLoader(), ivIamge1, url, R.mipmap.no_image);
                rlIamge2.setVisibility(View.VISIBLE);
                break;
            case 1:
                ImageLoader.loadImage(getImageLoader(), ivIamge2, url, R.mipmap.no_image);
                rlIamge3.setVisibility(View.VISIBLE);
                break;
            case 2:
                ImageLoader.loadImage(getImageLoader(), ivIamge3, url, R.mipmap.no_image);
                break;
        }
    }

    private void commit() {
        // Validation order is type first, then non-blank remarks; each failure shows a toast and
        // sends nothing.
        if (complaintType < 0) {
            ToastUtils.makeText(mContext, getString(R.string.freight_complain_choose_type));
            return;
        }
        String remarks = etEvaluate.getText().toString().trim();
        if (TextUtils.isEmpty(remarks)) {
            ToastUtils.makeText(mContext, getString(R.string.freight_complain_empty));
            return;
        }
        // Joins non-empty URLs with ";" and no trailing separator: slots {"a", "", "c"} give
        // "a;c", and no photos give an empty string.
        StringBuilder proofs = new StringBuilder();
        for (String url : imageUrls) {
            if (!TextUtils.isEmpty(url)) {
                if (proofs.length() > 0) {
                    proofs.append(";");
                }
                proofs.append(url);
            }
        }
        // The map is serialized with Gson into a JSON body, so complaintType is sent as a number
        // and proofs as one string.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", LoginUtil.getSeq(mContext));
        params.put("orderId", detail.getData().getOrderId());
        params.put("complaintType", complaintType);
        params.put("complaintTypeDesc", complaintTypeDesc);
        params.put("remarks", remarks);
        params.put("proofs", proofs.toString());
        promptDialog.showLoading("正在提交...");
        // 110 is the request id handed to OkhttpHelper; the callbacks below ignore their id
        // argument.
        OkhttpHelper.getInstance().postString(110, "http://freight.example:21881/back/postReport",
                new Gson().toJson(params), mHandler);
    }

    /**
     * Each result callback dismisses the loading dialog shown in commit, so no outcome leaves it
     * on screen.
     */
    private ResponseHandler mHandler = new ResponseHandler(new CallBack() {
        @Override
        public void onExecuteSSuccess(int id, String result) throws Exception {
            promptDialog.dismiss();
            JSONObject json = new JSONObject(result);
            // Only code 200 counts as success and closes the screen; otherwise the server's
            // codeDesc is shown, or the generic failure text when that field is absent.
            if (json.optInt("code") == 200) {
                ToastUtils.makeText(mContext, getString(R.string.freight_complain_success));
                finish();
            } else {
                ToastUtils.makeText(mContext, json.optString("codeDesc", getString(R.string.freight_complain_fail)));
            }
        }

        @Override
        public void onOkhttpFail(int id, String msg) throws Exception {
            promptDialog.dismiss();
            ToastUtils.makeText(mContext, getString(R.string.freight_complain_fail));
        }

        @Override
        public void onExecuteFail(int id, String msg) throws Exception {
            promptDialog.dismiss();
            ToastUtils.makeText(mContext, getString(R.string.freight_complain_fail));
        }

        @Override
        public void onDownloading(int progress) throws Exception {
        }
    });

    /**
     * 拍照或从相册选择
     */
    private void showPortraitDialog() {
        // Builds a bottom sheet with album, camera and cancel buttons; all three dismiss the sheet
        // first, and cancel does nothing else.
        View view = View.inflate(getApplicationContext(), R.layout.dialog_portraint, null);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSlideDialog.dismiss();
                if (v.getId() == R.id.album_selection_bt) {
                    // onActivityResult only handles a gallery result that carries
                    // GALLERY_REQUEST_CODE.
                    Bese64.pickFromGallery(FreightOrderComplainActivity.this, 101, GALLERY_REQUEST_CODE);
                } else if (v.getId() == R.id.camera_bt) {
                    takePhoto();
                }
            }
        };
        ((Button) view.findViewById(R.id.album_selection_bt)).setOnClickListener(listener);
        ((Button) view.findViewById(R.id.camera_bt)).setOnClickListener(listener);
        ((Button) view.findViewById(R.id.dismiss_bt)).setOnClickListener(listener);
        mBottomSlideDialog = new BottomSlideDialog(this, R.style.ActionSheetDialogStyle);
        mBottomSlideDialog.setContentView(view);
        mBottomSlideDialog.show();
    }

    private void takePhoto() {
        // Uses the external cache when available, else the internal cache; the millisecond
        // timestamp gives each capture a fresh file.
        photoFile = new File(getExternalCacheDir() == null ? getCacheDir() : getExternalCacheDir(), "complain_" + System.currentTimeMillis() + ".jpg");
        // The camera app receives a FileProvider content URI instead of a raw path; getUriForFile
        // throws if the authority does not match a declared provider.
        Uri uri = FileProvider.getUriForFile(mContext, "com.solrorel.shq.fileprovider", photoFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Grants the camera app write access to that URI so it can save the capture into
        // photoFile.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, CAMERA_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks and captures are ignored, leaving the slot unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == GALLERY_REQUEST_CODE && data != null && data.getData() != null) {
            // A gallery result is a content URI, not a path, so it is copied to a local file
            // before Bese64 gets a path.
            File copy = copyToCache(data.getData());
            if (copy != null) {
                bese64.imgPath2file(copy.getAbsolutePath(), mContext);
            }
        } else if (requestCode == CAMERA_REQUEST_CODE && photoFile != null) {
            bese64.imgPath2file(photoFile.getAbsolutePath(), mContext);
        }
    }

    /**
     * 把相册中的图片复制到缓存目录, 得到可读的文件路径
     */
    private File copyToCache(Uri uri) {
        // Each pick gets its own timestamped file in the internal cache.
        File file = new File(getCacheDir(), "complain_pick_" + System.currentTimeMillis() + ".jpg");
        try {
            InputStream in = getContentResolver().openInputStream(uri);
            // openInputStream can return null; returning null then makes onActivityResult skip the
            // upload.
            if (in == null) {
                return null;
            }
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                // Copies in 8 KB chunks until read reports no more bytes.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } finally {
                in.close();
                out.close();
            }
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.makeText(mContext, "请重新获取该图片");
            return null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.setmCallback(mHandler);
    }
}
