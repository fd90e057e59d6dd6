/*
 * Shows and edits a freight user's profile. initData parses the "results" extra as ReceivingMeRoot
 * and fills the fields. The right text toggles between "编辑" and "提交审核"; only the emergency contact
 * and contact phone become typeable, while city and usual address come from picker screens via
 * onActivityResult. On submit, the name is checked for symbols and the entries are compared with
 * the loaded values. If anything differs, postUpdateUser posts a JSON map with request code 0.
 * Fields carry state from the click handler and pickers into postUpdateUser: the copied entry
 * strings, mLat/mLng and cityid.
 */
package com.solrorel.shq.ui.activity.freight;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;
import com.solrorel.shq.AppContext;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.freight.ReceivingMeRoot;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.ui.activity.job.homepage.JobProvince_cityActivity;
import com.solrorel.shq.ui.activity.map.BaiduLocationActivity;
import com.solrorel.shq.utils.ImageLoader;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.utils.freight.DataFormatUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import butterknife.BindView;
import butterknife.OnClick;

public class FreightPersonaLcenter extends BaseActivity {
    /**
     * Success is judged by substring matching on the raw response text, not by parsing it. A body
     * that contains both "200" and "操作成功" anywhere counts as success. Failure callbacks only show
     * a toast.
     */
    ResponseHandler mHandlrer = new ResponseHandler(new CallBack() {
        @Override
        public void onOkhttpFail(int requset, String arg1) throws Exception {
            ToastUtils.makeText(mContext, "修改基本信息失败");
        }

        @Override
        public void onExecuteFail(int requset, String arg1) throws Exception {
            ToastUtils.makeText(mContext, "修改基本信息失败");
        }

        @Override
        public void onExecuteSSuccess(int requsetCode, String data) throws Exception {
            promptDialog.dismiss();
            System.out.println("----------" + data);
            if (requsetCode == 0) {
                System.out.println("----------" + data);
                if (data.contains("200") && data.contains("操作成功")) {
                    ToastUtils.makeText(mContext, "修改基本信息成功");
                } else {
                    ToastUtils.makeText(mContext, "修改基本信息失败");
                }
            }
        }


        @Override
        public void onDownloading(int requset) throws Exception {

        }
    });
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * Reused for every update and cleared first, so keys from an earlier submit never carry over.
     */
    private Map<String, String> map = new HashMap<>();
    private String results;
    private RequestManager requestManager;
    @BindView(R.id.iv_Freight_Persona_Lcenter_image)
    ImageView PersonaLcenterimage;
    @BindView(R.id.rl_exif)
    RelativeLayout RlExif;
    @BindView(R.id.rl_city)
    RelativeLayout RlCity;
    @BindView(R.id.rl_vehicle_information)
    RelativeLayout tvVehicleInformation;
    @BindView(R.id.rl_usualAddress)
    RelativeLayout RlUsualAddress;
    @BindView(R.id.tv_Freight_Lcenter_RealName_Et)
    EditText RealName_Et;
    @BindView(R.id.tv_Freight_Lcenter_IdCard_Et)
    EditText IdCard_Et;
    @BindView(R.id.tv_Freight_Lcenter_city)
    TextView Eity_Et;
    @BindView(R.id.tv_Freight_Lcenter_UsualAddress_Et)
    TextView UsualAddress_Et;
    @BindView(R.id.tv_Freight_Lcenter_ContactPhone_Et)
    EditText ContactPhone_Et;
    @BindView(R.id.et_Freight_Lcenter_EmergencyContact_Et)
    EditText EmergencyContact_Et;
    /**
     * Both stay 0.0 until the address picker returns. postUpdateUser sends them as "lat,lng", for
     * example "0.0,0.0" if no address was picked.
     */
    private double mLat,mLng;
    private String mImagerUrl;
    ReceivingMeRoot root;
    /**
     * Starts as a fixed id set in initData and is replaced by the city picker's result. It is sent
     * as cityEncoding and passed on to the vehicle information screen.
     */
    private String cityid;
    private String citys;
    private String town;

    @Override
    protected void initView() {
        ivBack.setImageResource(R.drawable.per_back_left);
        ivBack.setBackground(null);
        tvTitle.setTextColor(getResources().getColor(R.color.per_title_color));
        rlTitle.setBackgroundColor(getResources().getColor(R.color.umeng_socialize_ucenter_bg));
        tvRightText.setVisibility(View.VISIBLE);
        tvRightText.setTextColor(Color.parseColor("#e43a3d"));
        tvRightText.setText("编辑");

        tvTitle.setText("个人信息");
        requestManager = Glide.with(mContext);
        if ("".equals(AppContext.getmImagerUrl())) {
            mImagerUrl = "";
        } else {
            mImagerUrl = AppContext.getmImagerUrl();
        }
        ImageLoader.loadImage(requestManager, PersonaLcenterimage, mImagerUrl, R.mipmap.logo);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_freightpersonalcenter;
    }

    @Override
    protected void initData() {
        // Requires a "results" extra whose JSON holds a data object, since every field below reads
        // root.getData().
        results = getIntent().getStringExtra("results");
        Gson gson = new Gson();
        root = gson.fromJson(results, ReceivingMeRoot.class);
        cityid="124621";
        // Each field is set only when the loaded value is non-null, so a missing value keeps the
        // layout's default text.
        if (root.getData().getRealName() != null) {
            RealName_Et.setText("" + root.getData().getRealName());
        }
        if (root.getData().getIdCard() != null) {
            IdCard_Et.setText("" + root.getData().getIdCard());
        }
        if (root.getData().getCity() != null) {
            Eity_Et.setText("" + root.getData().getCity());
        }
        if (root.getData().getUsualAddress() != null) {
            UsualAddress_Et.setText("" + root.getData().getUsualAddress());
        }
        if (root.getData().getContactPhone() != null) {
            ContactPhone_Et.setText("" + root.getData().getContactPhone());
        }
        if (root.getData().getEmergencyContact() != null) {
            EmergencyContact_Et.setText("" + root.getData().getEmergencyContact());
        }
    }
    @OnClick({R.id.iv_back, R.id.tv_right_text, R.id.rl_city, R.id.rl_exif, R.id.rl_usualAddress, R.id.rl_vehicle_information})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back://退出
                finish();
                break;
            case R.id.tv_right_text://编辑
                // The mode is read from the label text, so changing either string breaks the
                // toggle. Submitting switches back to read-only only after the name passes
                // validation, so a rejected name leaves the fields editable.
                if (("编辑").equals(tvRightText.getText().toString())) {
                    tvRightText.setText("提交审核");
                    EmergencyContact_Et.setEnabled(true);
                    ContactPhone_Et.setEnabled(true);
                } else if (("提交审核").equals(tvRightText.getText().toString())) {
                    // Copied into fields because postUpdateUser reads these fields, not the views.
                    // Only the emergency contact is trimmed.
                    cityEt = Eity_Et.getText().toString();
                    UsualAddressEt = UsualAddress_Et.getText().toString();
                    EmergencyContactEt = EmergencyContact_Et.getText().toString().trim();
                    ContactPhoneEt = ContactPhone_Et.getText().toString();
                    if (TextUtils.isEmpty(EmergencyContactEt)) {
                        ToastUtils.makeText(mContext, "请输入紧急联系人姓名");
                        return;
                    }
                    // find() succeeds if any single character from the ASCII or full-width
                    // punctuation set appears anywhere. For example, a name ending in "!" or "，"
                    // is rejected.
                    Pattern pat = Pattern.compile( "[`~!@#$%^&*()+=|{}\':;\',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]" );
                    Matcher mat = pat.matcher(EmergencyContactEt);
                    boolean find = mat.find();
                    if (find) {
                        ToastUtils.makeText(mContext, "姓名不允许输入特殊符号!");
                        return;
                    }
                    tvRightText.setText("编辑");
                    EmergencyContact_Et.setEnabled(false);
                    ContactPhone_Et.setEnabled(false);
                    // The no-change check runs only when all six loaded values are non-null; if
                    // any is null, the update is always posted. Only city, address, phone and
                    // emergency contact are compared. The city is compared as displayed text, so a
                    // picker result must join to exactly the loaded string to count as unchanged.
                    if (root.getData().getRealName() != null && root.getData().getIdCard() != null && root.getData().getCity() != null
                            && root.getData().getUsualAddress() != null && root.getData().getContactPhone() != null &&
                            root.getData().getEmergencyContact() != null) {
                        if (root.getData().getCity().equals(cityEt) && root.getData().getUsualAddress().equals(UsualAddressEt) && root.getData().getContactPhone().equals(ContactPhoneEt)
                                && root.getData().getEmergencyContact().equals(EmergencyContactEt)) {
                            ToastUtils.makeText(mContext, "没有需要修改的信息");
                            return;
                        }
                    }
                    postUpdateUser();
                }
                break;
            case R.id.rl_city://常驻城市
                // Request code 103 is matched by the city branch in onActivityResult.
                startActivityForResult(new Intent(mContext, JobProvince_cityActivity.class), 103);
                break;
            case R.id.rl_exif:
                Intent intent = new Intent(mContext, FreightExif.class);
                intent.putExtra("type",0);
                startActivity(intent);
                break;
            case R.id.rl_usualAddress://常用地址
                Intent intent1 = new Intent(mContext, BaiduLocationActivity.class);
                // Request code 1 is matched by the address branch in onActivityResult.
                startActivityForResult(intent1, 1);
                break;
            case R.id.rl_vehicle_information://车辆信息
                Intent intent2 = new Intent(mContext, FreightVehicleinformation.class);
                intent2.putExtra("cityid",cityid);
                intent2.putExtra("type",0);
                startActivity(intent2);
                break;
        }
    }

    private String cityEt;
    private String UsualAddressEt;
    private String EmergencyContactEt;
    private String ContactPhoneEt;

    private void postUpdateUser() {
        map.clear();
        map.put("seq", LoginUtil.getSeq(mContext));
        map.put("city", cityEt);
        map.put("lngLat", mLat+","+mLng);
        map.put("contactPhone", ContactPhoneEt);
        map.put("emergencyContact", EmergencyContactEt);
        map.put("usualAddr", UsualAddressEt);
        map.put("cityEncoding", cityid);
        System.out.println("--------" + map);
        System.out.println("--------" + "http://freight.example:24881/users/updateUser");
        OkhttpHelper.getInstance().postString(0, "http://freight.example:24881/users/updateUser", new Gson().toJson(map), mHandlrer);

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any successful picker result switches to submit mode and enables the two editable fields
        // before its own branch runs. This lets the user submit straight after picking.
        if (resultCode == RESULT_OK) {
            tvRightText.setText("提交审核");
            EmergencyContact_Et.setEnabled(true);
            ContactPhone_Et.setEnabled(true);
            switch (requestCode) {
                case 1:
                    // Coordinates default to 0.0 when the extras are absent. The shown address is
                    // the brief and detailed parts joined with no separator. If data is null, the
                    // first read throws, the exception is printed, and the address and coordinates
                    // are left unchanged.
                    try {
                        String briefAddress = data.getStringExtra("briefAddress");
                        String detailedAddress = data.getStringExtra("detailedAddress");
                        mLng = data.getDoubleExtra("longitude", 0.0);
                        mLat = data.getDoubleExtra("latitude", 0.0);
                        String province_LA = data.getStringExtra("province");
                        String city_LA = data.getStringExtra("city");
                        String arear_LA = data.getStringExtra("area");
                        String streetname_LA = data.getStringExtra("street");
                        String streetno_LA = data.getStringExtra("streetNo");
                        UsualAddress_Et.setText(briefAddress + detailedAddress);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    break;
                case 103://常驻城市
                    // The picker can return null or the literal string "null", and such parts
                    // are shown as empty.
                    Province = DataFormatUtil.cityPart(data.getStringExtra("Province"));
                    citys = DataFormatUtil.cityPart(data.getStringExtra("city"));
                    town = DataFormatUtil.cityPart(data.getStringExtra("town"));
                    // cityid overrides its initial value and is sent on the next update. The
                    // province and town ids are only kept in fields.
                    Provinceid = data.getStringExtra("Provinceid");
                    cityid = data.getStringExtra("cityid");
                    townid = data.getStringExtra("townid");
                    // The parts are joined with no separator. This displayed string is what submit
                    // copies into cityEt and compares with the loaded city.
                    Eity_Et.setText(Province + citys + town);
                    System.out.println("-------" + Province + citys + town);
                    break;
            }
        }
    }

    private String Province;
    private String Provinceid;
    private String townid;

}
