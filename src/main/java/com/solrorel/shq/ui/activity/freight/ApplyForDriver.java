/*
 * Collects a driver applicant's details (name, ID number, emergency contact and phone, city,
 * address, invitation code and a head photo), checks them, and posts them as JSON to a
 * registration endpoint. When the login status is "0", initData first fetches the user's earlier
 * verification record as request type 1 and fills the form from it. The submit reply comes back as
 * type 0 through the same ResponseHandler, and on success the screen opens
 * FreightVehicleinformation with the city id and a verification string. Address and city come from
 * picker activities through onActivityResult, and photos go through Bese64 to an upload whose URL
 * comes back on a Handler.
 */
package com.solrorel.shq.ui.activity.freight;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.freight.FreightHeadURLBean;
import com.solrorel.shq.bean.freight.FreightRegisterRoot;
import com.solrorel.shq.bean.freight.UserVerifyRoot;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.inters.ImgPath2FileInterface;
import com.solrorel.shq.ui.activity.job.homepage.JobProvince_cityActivity;
import com.solrorel.shq.ui.activity.map.BaiduLocationActivity;
import com.solrorel.shq.utils.BottomSlideDialog;
import com.solrorel.shq.utils.CircleImageView;
import com.solrorel.shq.utils.ImageLoader;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.StatusBarUtils;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.utils.auditorium.ImageUtil;
import com.solrorel.shq.utils.fastshop.stickyheaders.Validator;
import com.solrorel.shq.utils.freight.Bese64;
import com.solrorel.shq.utils.freight.DataFormatUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import butterknife.BindView;
import butterknife.OnClick;
import me.leefeng.promptlibrary.PromptDialog;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class ApplyForDriver extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.RLcity)
    RelativeLayout RLcity;

    /**
     * Rebuilt on every call to alearDialogDelete, so each exit prompt is a fresh dialog.
     */
    private AlertDialog.Builder dialog;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    private PromptDialog promptDialog;
    @BindView(R.id.photo_head)
    CircleImageView photo_head;
    @BindView(R.id.Editext_name)
    EditText EditTextName;
    @BindView(R.id.rl_site)
    RelativeLayout RlSite;
    @BindView(R.id.site_et)
    TextView SiteEt;
    @BindView(R.id.city_tv)
    TextView CityTv;
    @BindView(R.id.Identity_Card_Number)
    EditText IdentityCardNumber;
    @BindView(R.id.Emergency_contact_et)
    EditText EmergencyContactEt;
    @BindView(R.id.Emergency_contact_phon)
    EditText EmergencyContactPhon;
    @BindView(R.id.next_step)
    Button NextStep;
    @BindView(R.id.et_Invitationcode)
    EditText etInvitationcCode;


    /**
     * Created anew in showPortraitDialog; takePhoto and pickFromGallery dismiss it, so they expect
     * that dialog to have been shown first.
     */
    private BottomSlideDialog mBottomSlideDialog;
    /*****
     * 城市
     ********/
    private String town;
    /**
     * Filled from the CityTv text at submit time and sent as "city"; the empty default fails the
     * first submit check.
     */
    private String city = "";
    private String citys;
    private String Province;
    /**
     * The three ids come from the city picker (request 103); only cityid is used later, sent as
     * cityEncoding and passed on to the next screen.
     */
    private String Provinceid;
    private String townid;
    private String cityid;
    private String realName = "";
    private String idCard = "";
    private String emergencyContact = "";
    private String contactPhone = "";
    private String usualAddr = "";
    /**
     * Stored as "lat,lng", either from the address picker or from the verification reply; stays
     * null until one of them sets it.
     */
    private String lngLat;
    /**
     * Raw JSON of the verification reply; it is forwarded to FreightVehicleinformation after a
     * successful submit when the status is "0".
     */
    private String UserVerifyresult;
    private String code = "";

    //上传图片变量
    private String mTempPhotoPath;
    /**
     * Glide manager tied to mContext; the upload handler uses it to show the returned head image.
     */
    private RequestManager requestManager;
    /**
     * Converts a picked image path to a file and uploads it; its listener, set in initData,
     * reports back through handler.
     */
    private Bese64 bese64;

    private static final int CAMERA_VALUE = 1;
    protected static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101;
    protected static final int REQUEST_STORAGE_WRITE_ACCESS_PERMISSION = 102;


    @Override
    protected void initView() {
        StatusBarUtils.setWindowStatusBarColor(ApplyForDriver.this, R.color.umeng_socialize_ucenter_bg);
        SiteEt = (TextView) findViewById(R.id.site_et);
        promptDialog = new PromptDialog(this);
        ivBack.setImageResource(R.drawable.per_back_left);
        ivBack.setBackground(null);
        tvTitle.setTextColor(getResources().getColor(R.color.per_title_color));
        rlTitle.setBackgroundColor(this.getResources().getColor(R.color.umeng_socialize_ucenter_bg));
        tvTitle.setText("司机加入");

    }

    @Override
    protected void initData() {
        System.out.println("----------" + LoginUtil.getStatus(mContext));
        // The verification record is requested only for status "0", tagged type 1 so mHandlrer
        // prefills the fields; the back handling repeats the same check to ask before leaving.
        if ("0".equals(LoginUtil.getStatus(mContext))) {
            String mHttpUrl = "http://api.example:24881/users/userVerify?seq=" + LoginUtil.getSeq(mContext);
            OkhttpHelper.getInstance().doGetRequest(1, mHttpUrl, mHandlrer);
        }

        //上传图片数据
        mTempPhotoPath = Environment.getExternalStorageDirectory() + File.separator + "photo.jpg";
        // Ties Glide to this screen's context, which loadImage in handler then uses.
        requestManager = Glide.with(mContext);
        bese64 = new Bese64();
        // Chain: imgPath2file calls onSuccessListener with the file, which starts uploadImg; the
        // upload ends in onResponse or onFailure. Each path posts a message to handler instead of
        // touching views directly.
        bese64.setInterface(new ImgPath2FileInterface() {
            @Override
            public void onSuccessListener(File file) {
                //转换成功后调用上传接口
                promptDialog.showLoading("正在获取图片...");
                bese64.uploadImg(file, mContext);
            }

            @Override
            public void onErrorListener(Throwable e) {
                // Conversion and upload failures both map to 1002, which only hides the loading
                // prompt.
                handler.sendEmptyMessage(1002);
            }

            @Override
            public void onFailure() {
                handler.sendEmptyMessage(1002);
            }

            @Override
            public void onResponse(String imgPath) {
                // Message 1001 carries the uploaded image URL in obj for handler to show.
                Message message = new Message();
                message.obj = imgPath;
                message.what = 1001;
                handler.sendMessage(message);
                System.out.println("------imgPath----" + imgPath);
            }
        });

    }

    /*图片上传结果处理: 1001 成功, 1002 失败*/
    private Handler handler = new Handler() {
        // Created on the thread that builds the activity, so the upload callbacks' view updates
        // run there.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1001:
                    // The URL goes to headImagePath and to the static
                    // FreightHeadURLBean.headImageUrl, a field that other classes can also read.
                    String org_imgPath = msg.obj.toString();
                    headImagePath = org_imgPath;
                    FreightHeadURLBean.headImageUrl = org_imgPath;
                    //加载图片
                    ImageLoader.loadImage(requestManager, photo_head, org_imgPath, R.mipmap.personal_infor);
                    promptDialog.dismiss();
                    break;
                // Failure keeps whatever image was shown before; it only ends the loading state.
                case 1002:
                    promptDialog.dismiss();
                    break;
            }
        }
    };
    private boolean canSlecteheadImage = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_applyfordriver;
    }

    /**
     * One dispatcher for the back arrow, photo, submit, address and city taps.
     */
    @OnClick({R.id.iv_back, R.id.head_photo, R.id.next_step, R.id.rl_site, R.id.rl_applyforcity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                //返回点击
                if ("0".equals(LoginUtil.getStatus(mContext))) {
                    // With status "0" a confirmation dialog decides whether to leave; otherwise
                    // the screen closes at once.
                    alearDialogDelete();
                } else
                    finish();
                break;
            /*填写司机信息提交**/
            case R.id.next_step:
                // All fields are re-read from the views on each submit, so changes made after the
                // prefill take effect.
                realName = EditTextName.getText().toString().trim();
                // Uppercasing turns a trailing check letter such as "x" into "X" before
                // Validator.isIDCard sees it.
                idCard = IdentityCardNumber.getText().toString().trim().toUpperCase();
                emergencyContact = EmergencyContactEt.getText().toString().trim();
                contactPhone = EmergencyContactPhon.getText().toString().trim();
                usualAddr = SiteEt.getText().toString().trim();
                city = CityTv.getText().toString().trim();
                code = etInvitationcCode.getText().toString().trim();
                //邀请码唔區分大小寫
                code = code.toLowerCase();
                code = code.toUpperCase();
                //兩個切換小心看
                if (TextUtils.isEmpty(city)) {
                    // Checks run in a fixed order (city, address, name, ID, contact, phone, code);
                    // the first failure shows a toast and returns without sending.
                    ToastUtils.makeText(mContext, "请选择所在城市");
                    return;
                }
                if (TextUtils.isEmpty(usualAddr)) {
                    ToastUtils.makeText(mContext, "请选择详细地址");
                    return;
                }
                if (TextUtils.isEmpty(realName)) {
                    ToastUtils.makeText(mContext, "请输入姓名");
                    return;
                } else {
                    // The class holds ASCII and full-width punctuation; find() rejects the name if
                    // any one of them occurs anywhere, e.g. "Li.Ming" fails on '.', while spaces
                    // and digits pass.
                    Pattern p = Pattern.compile("[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]");
                    Matcher m = p.matcher(realName);
                    if (m.find()) {
                        ToastUtils.makeText(mContext, "姓名不允许输入特殊符号!");
                        return;
                    }
                }
                if (TextUtils.isEmpty(idCard)) {
                    ToastUtils.makeText(mContext, "请输入身份证号码");
                    return;
                } else if (!Validator.isIDCard(idCard)) {
                    ToastUtils.makeText(mContext, "请输入正确身份证号码");
                    return;
                }
                if (TextUtils.isEmpty(emergencyContact)) {
                    ToastUtils.makeText(mContext, "请输入紧急联系人姓名");
                    return;
                } else {
                    // Same character class as for the applicant's name, applied to the contact's
                    // name.
                    Pattern p = Pattern.compile("[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]");
                    Matcher m = p.matcher(emergencyContact);
                    if (m.find()) {
                        ToastUtils.makeText(mContext, "姓名不允许输入特殊符号!");
                        return;
                    }
                }
                // The phone number is only checked for being non-empty; no format is enforced.
                if (TextUtils.isEmpty(contactPhone)) {
                    ToastUtils.makeText(mContext, "请输入紧急联系人電話");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.makeText(mContext, "请输入司机邀请码");
                    return;
                } else {

                    // The loading prompt is shown before the request, and each callback in
                    // mHandlrer dismisses it.
                    promptDialog.showLoading("正在提交...");
                    System.out.println("--------1");
                    PostdriverRegister();
                    System.out.println("--------1");
                }
                break;
            case R.id.head_photo://头像
                showPortraitDialog();
                break;
            case R.id.rl_site://地址

                // Request code 1 is handled by case 1 in onActivityResult, which sets lngLat and
                // the address text.
                Intent intentbaidu = new Intent(mContext, BaiduLocationActivity.class);
                startActivityForResult(intentbaidu, 1);
                break;
            case R.id.rl_applyforcity://城市
                // Request code 103 returns province, city and town names with their ids.
                Intent intentcitys = new Intent(mContext, JobProvince_cityActivity.class);
                startActivityForResult(intentcitys, 103);
                break;
        }
    }

    /**
     * Reused for each submit; PostdriverRegister clears it first so no value from an earlier
     * attempt remains.
     */
    private Map<String, String> map = new HashMap<>();

    private void PostdriverRegister() {
        map.clear();
        map.put("seq", LoginUtil.getSeq(mContext));
        map.put("idCard", idCard);
        // Sent as is, so it is null if neither the address picker nor the verification reply set
        // it.
        map.put("lngLat", lngLat);
        map.put("usualAddr", usualAddr);
        map.put("emergencyContact", emergencyContact);
        map.put("contactPhone", contactPhone);
        map.put("realName", realName);
        map.put("city", city);
        map.put("mobileNumber", LoginUtil.getMobile(mContext));
        // cityid comes from the city picker or the verification reply, whichever ran last.
        map.put("cityEncoding", cityid);
        map.put("code", code);


        System.out.println("--------" + map.keySet());
        String httpUrl = "http://api.example:24881/usersV2/driverRegister";
        System.out.println("--------" + httpUrl);
        // Type 0 tells mHandlrer this reply is the registration result rather than the
        // verification lookup.
        OkhttpHelper.getInstance().postString(0, httpUrl, new Gson().toJson(map), mHandlrer);
    }

    ResponseHandler mHandlrer = new ResponseHandler(new CallBack() {

        @Override
        public void onOkhttpFail(int type, String data) throws Exception {
            System.out.println("----------" + data);
            promptDialog.dismiss();
        }

        @Override
        public void onExecuteFail(int type, String data) throws Exception {
            System.out.println("----------" + data);
            promptDialog.dismiss();
        }

        @Override
        public void onExecuteSSuccess(int type, String data) throws Exception {
            promptDialog.dismiss();
            Gson gson = new Gson();
            System.out.println("----------" + data);
            if (0 == type) {
                System.out.println("----------" + data);
                // Success is judged by substring: any reply whose text contains both "200" and
                // "操作成功" counts as accepted.
                if (data.contains("200") && data.contains("操作成功")) {
                    // With status "0" the earlier verification JSON is forwarded; otherwise this
                    // submit reply itself is passed as UserVerifyresult.
                    if ("0".equals(LoginUtil.getStatus(mContext))) {
                        Intent intent = new Intent(mContext, FreightVehicleinformation.class);
                        intent.putExtra("cityid", cityid);
                        intent.putExtra("UserVerifyresult", UserVerifyresult);
                        startActivity(intent);
                        finish();
                    } else {
                        Intent intent = new Intent(mContext, FreightVehicleinformation.class);
                        intent.putExtra("UserVerifyresult", data);
                        intent.putExtra("cityid", cityid);
                        startActivity(intent);
                        finish();
                    }
                    canSlecteheadImage = false;
                } else {
                    // A rejected submit is parsed to show the server's code description as a
                    // toast.
                    FreightRegisterRoot root = gson.fromJson(data, FreightRegisterRoot.class);
                    ToastUtils.makeText(mContext, root.getCodeDesc());
                }
            } else if (1 == type) {
                // Type 1 is the verification lookup from initData; the JSON is kept for forwarding
                // after a later successful submit.
                UserVerifyresult = data;
                UserVerifyRoot root = gson.fromJson(data, UserVerifyRoot.class);
                canSlecteheadImage = false;
                // Fields are filled only when the lookup code is 200; any other code leaves the
                // form empty.
                if (root.getCode() == 200) {
                    EditTextName.setText(root.getData().getRealName());
                    IdentityCardNumber.setText(root.getData().getIdCard());
                    EmergencyContactEt.setText(root.getData().getEmergencyContact());
                    EmergencyContactPhon.setText(root.getData().getContactPhone());
                    SiteEt.setText(root.getData().getUsualAddr());
                    CityTv.setText(root.getData().getCity());
                    etInvitationcCode.setText(root.getData().getCode());
                    // Appending "" turns the encoding into a String whatever its type; a null
                    // value would become "null".
                    cityid = root.getData().getCityEncoding() + "";
                    lngLat = root.getData().getLngLat();
                    FreightHeadURLBean.headImageUrl = root.getData().getHeadPortrait();
                }
            }


        }

        @Override
        public void onDownloading(int type) throws Exception {
        }

    });
    /**
     * Written by the address picker result and combined into lngLat.
     */
    private double mLng;
    private double mLat;
    private String headImagePath = "";


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers return without RESULT_OK and change nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //地址返回
                case 1:
                    // The try guards against a null data intent or odd extras; a failure only
                    // prints the trace and leaves the old address.
                    try {
                        String briefAddress = data.getStringExtra("briefAddress");
                        String detailedAddress = data.getStringExtra("detailedAddress");
                        // Missing coordinates default to 0.0, giving "0.0,0.0" in lngLat.
                        mLng = data.getDoubleExtra("longitude", 0.0);
                        mLat = data.getDoubleExtra("latitude", 0.0);
                        String province = data.getStringExtra("province");
                        String city = data.getStringExtra("city");
                        String area = data.getStringExtra("area");
                        String street = data.getStringExtra("street");
                        String streetNo = data.getStringExtra("streetNo");
                        System.out.println("-------" + mLng + mLat);
                        System.out.println("-------" + province + city);
                        System.out.println("-------" + area + street);
                        // Latitude comes first, e.g. lat 30.5 and lng 114.3 give "30.5,114.3".
                        lngLat = mLat + "," + mLng;
                        // Both parts must be present and not the literal text "null"; otherwise
                        // the address field is cleared, which blocks submit.
                        if (briefAddress != null && !"null".equals(briefAddress) && detailedAddress != null && !"null".equals(detailedAddress))
                            SiteEt.setText(briefAddress + detailedAddress);
                        else SiteEt.setText("");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                //城市选择返回
                case 103:
                    Province = DataFormatUtil.cityPart(data.getStringExtra("Province"));
                    citys = DataFormatUtil.cityPart(data.getStringExtra("city"));
                    town = DataFormatUtil.cityPart(data.getStringExtra("town"));
                    Provinceid = data.getStringExtra("Provinceid");
                    cityid = data.getStringExtra("cityid");
                    townid = data.getStringExtra("townid");

                    // The shown text is what submit later sends as "city".
                    CityTv.setText(Province + citys + town);
                    System.out.println("-------" + Province + citys + town);
                    break;
                //相机拍照的回调
                case 10001:
                    // The camera wrote to mTempPhotoPath through EXTRA_OUTPUT, so the file is read
                    // from that path and the returned intent is ignored.
                    if (mTempPhotoPath != null) {
                        String imgPath = ImageUtil.getImageAbsolutePath(ApplyForDriver.this, Uri.fromFile(new File(mTempPhotoPath)));
                        bese64.imgPath2file(imgPath, mContext);
                    }
                    break;
                //图库选择图片的回调
                case 10002:

                    // The gallery returns a content Uri, which ImageUtil resolves to a file path
                    // before conversion.
                    if (data != null) {
                        String imgPath = ImageUtil.getImageAbsolutePath(ApplyForDriver.this, data.getData());
                        bese64.imgPath2file(imgPath, mContext);
                    }
                    break;
            }

        }
    }

    /**
     * Shown only while the status is "0"; Confirm closes the screen and Cancel just closes the
     * dialog.
     */
    private void alearDialogDelete() {
        dialog = new AlertDialog.Builder(mContext);
        dialog.setTitle("警告")
                .setMessage("注册尚没完成,是否退出？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled here, so the default back action never runs; false is returned after
        // prompting or finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //处理返回事件

            if ("0".equals(LoginUtil.getStatus(mContext))) {
                alearDialogDelete();
            } else
                finish();
            return false;
        } else
            return super.onKeyDown(keyCode, event);
    }

    /**
     * 检测输入内容是否含有特殊字符
     *
     * @param chars
     */
    private void compileExChar(String chars) {

        Pattern p = Pattern.compile("[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]");

        Matcher m = p.matcher(chars);

        if (m.find()) {

            ToastUtils.makeText(mContext, "不允许输入特殊符号!");
        }
    }


    /**
     * <p>显示dialog来选择头像的地址</>
     */
    public void showPortraitDialog() {
        //点击监听
        MyOnClickListener myOnClickListener = new MyOnClickListener();
        //加载dialog的视图view
        View outerView = View.inflate(getApplicationContext(), R.layout.dialog_portraint, null);
        //相册选择
        Button btn_album_selection = (Button) outerView.findViewById(R.id.album_selection_bt);
        //相机
        Button btn_camera = (Button) outerView.findViewById(R.id.camera_bt);
        //取消
        Button btn_dismiss = (Button) outerView.findViewById(R.id.dismiss_bt);
        //设置监听事件
        btn_album_selection.setOnClickListener(myOnClickListener);
        btn_camera.setOnClickListener(myOnClickListener);
        btn_dismiss.setOnClickListener(myOnClickListener);
        //dialog
        mBottomSlideDialog = new BottomSlideDialog(this, R.style.ActionSheetDialogStyle);
        // Each call makes a new bottom dialog and replaces the field, so dismiss calls act on the
        // latest one.
        mBottomSlideDialog.setContentView(outerView);

        //显示dialog
        mBottomSlideDialog.show();


    }


    /**
     * <p>点击事件的监听</>
     */
    public class MyOnClickListener implements View.OnClickListener {

        /**
         * Gallery and camera start their own flows and dismiss the dialog once permission is held;
         * Cancel only dismisses.
         */
        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.album_selection_bt://图库

                    pickFromGallery();
                    break;
                case R.id.camera_bt://相机

                    // Goes through the EasyPermissions check so that a grant of request 1 retries
                    // this same method.
                    requestCaneraQermissions();
                    break;
                case R.id.dismiss_bt://取消

                    mBottomSlideDialog.dismiss();
                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets EasyPermissions match request code 1 to the @AfterPermissionGranted
        // method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * After the user grants request 1, EasyPermissions calls this method again, which then reaches
     * takePhoto.
     */
    @AfterPermissionGranted(1)
    public void requestCaneraQermissions() {
        // Both storage write and camera are needed: the photo is saved under external storage
        // before upload.
        String[] otherPermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

        //判断是否有权限
        if (!EasyPermissions.hasPermissions(ApplyForDriver.this, otherPermissions)) {
            //暂无权限,给与提示并请求权限
            EasyPermissions.requestPermissions(ApplyForDriver.this, "需要开启相机权限", 1, otherPermissions);
        } else {
            //已经拥有权限,拍照
            takePhoto();
        }
    }

    private void takePhoto() {
        // The write permission is checked a second time; if it is still missing, a separate
        // request (code 102) is made instead of opening the camera.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && ActivityCompat
                .checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                    REQUEST_STORAGE_WRITE_ACCESS_PERMISSION);
        } else {
            mBottomSlideDialog.dismiss();
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            //指定调用相机拍照后照片的储存路径

            System.out.print("---mTempPhotoPath------" + mTempPhotoPath);
            // From Android N on, file Uris cannot be handed to another app, so a FileProvider
            // content Uri is used; its authority must match the provider the app declares.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(mContext, "com.solrorel.shq.fileprovider", new File(mTempPhotoPath)));
            } else {
                intent.putExtra(MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(new File(mTempPhotoPath)));
            }
            // 10001 brings the result back to the camera branch of onActivityResult.
            startActivityForResult(intent, 10001);
        }
    }

    private void pickFromGallery() {
        // Reading the gallery needs storage read access; without it a request with code 101 is
        // made and nothing else happens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && ActivityCompat
                .checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                    REQUEST_STORAGE_READ_ACCESS_PERMISSION);
        } else {
            mBottomSlideDialog.dismiss();
            Intent mIntent = new Intent(Intent.ACTION_PICK, null);
            // Limits the picker to images in external storage; the choice returns as request
            // 10002.
            mIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            //启动图库
            startActivityForResult(mIntent, 10002);
        }
    }


}
