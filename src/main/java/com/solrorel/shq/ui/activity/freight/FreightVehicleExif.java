/*
 * Shows the list of photo categories for a vehicle and its driver; tapping a row opens
 * FreightPhoto with an int type extra that selects the category. The launching intent's extras are
 * read once in initData. When type is 1006, each row also forwards distinguish 1007 and the six
 * vehicle values, and a toast asks for the vehicle's 45-degree photo to be changed. Otherwise only
 * the category type is passed. The category numbers are fixed per row: ID front 0, handheld ID 1,
 * driving permit 2, driving licence 3, vehicle 45-degree photo 4, vehicle with combined
 * certificates 7, driving permit copy 8, driving licence copy 9.
 */
package com.solrorel.shq.ui.activity.freight;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.utils.StatusBarUtils;
import com.solrorel.shq.utils.ToastUtils;

import butterknife.BindView;
import butterknife.OnClick;

public class FreightVehicleExif extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    @BindView(R.id.rl_driving_license)
    RelativeLayout rlDrivingLicense;//驾驶证


    @BindView(R.id.rl_photo_against)
    RelativeLayout rlPhotoAgainst;//三证合照片


    @BindView(R.id.rl_identity_card_photo)
    RelativeLayout rlIdentityCardPhoto;//身份证正面照


    @BindView(R.id.rl_driving_photo)
    RelativeLayout rlDrivingPhoto;//行驶证

    @BindView(R.id.rl_vehicle_photo)
    RelativeLayout rlVehiclePhoto;//车辆45度照片

    @BindView(R.id.rl_hand_identity_card_photo)
    RelativeLayout rlHandIdentityCardPhoto;//手持身份证照

    @BindView(R.id.rl_driving_license_transcript)
    RelativeLayout rlDrivingLicenseTranscript;//驾驶证副本

    @BindView(R.id.rl_driving_photo_transcript)
    RelativeLayout rlDrivingPhotoTranscript;//行驶证副本




    /**
     * Copied from the launching intent in initData and forwarded unchanged only in mode 1006; key
     * holds the intent extra named carValId, and is forwarded under that same name.
     */
    private String carColor,carno,carTypeDesc,carId,key,carTypeId;
    /**
     * Defaults to -999 when the intent has no type extra; 1006 is the only value that changes
     * behaviour here.
     */
    private int type;

    @Override
    protected void initView() {
        //改变状态栏颜色
        StatusBarUtils.setWindowStatusBarColor(this, R.color.umeng_socialize_ucenter_bg);
        ivBack.setImageResource(R.drawable.per_back_left);
        ivBack.setBackground(null);
        tvTitle.setTextColor(getResources().getColor(R.color.per_title_color));
        rlTitle.setBackgroundColor(getResources().getColor(R.color.umeng_socialize_ucenter_bg));
        tvTitle.setText("照片信息");

    }

    @Override
    protected void initData() {
        carColor = getIntent().getStringExtra("carColor");
        carno = getIntent().getStringExtra("carno");
        carTypeDesc = getIntent().getStringExtra("carTypeDesc");
        carId = getIntent().getStringExtra("carId");
        key = getIntent().getStringExtra("carValId");
        carTypeId = getIntent().getStringExtra("carTypeId");
        type=getIntent().getIntExtra("type",-999);
        // In mode 1006 the user is told to change the vehicle's 45-degree photo.
        if(type==1006){
            ToastUtils.makeText(mContext,"请修改车辆45度角照片");
        }

        // Dumps every received value on one line, separated by semicolons, for inspection in the
        // console output.
        System.out.println("------"+carColor+";"+carno+";"+carTypeDesc+";"+carId+";"+key+";"+carTypeId+";"+type);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_freightvehicleexif;
    }


    @OnClick({R.id.iv_back, R.id.rl_driving_license,R.id.rl_identity_card_photo,R.id.rl_hand_identity_card_photo,R.id.rl_vehicle_photo,R.id.rl_photo_against,
            R.id.rl_driving_photo,R.id.rl_driving_license_transcript,R.id.rl_driving_photo_transcript})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;

            case R.id.rl_driving_license://驾驶证
                // Category 3; mode 1006 passes distinguish 1007 plus the six vehicle values so
                // FreightPhoto receives the vehicle details along with the category.
                if (type==1006) {
                    Intent intent=new Intent(mContext, FreightPhoto.class);
                    intent.putExtra("type",3);
                    intent.putExtra("distinguish",1007);
                    intent.putExtra("carColor",carColor);
                    intent.putExtra("carno",carno);
                    intent.putExtra("carTypeDesc",carTypeDesc);
                    intent.putExtra("carId",carId);
                    intent.putExtra("carValId",key);
                    intent.putExtra("carTypeId",carTypeId);
                    startActivity(intent);

                }else {
                    // Outside mode 1006 only the category number is sent, so FreightPhoto receives
                    // no vehicle values.
                    Intent intent=new Intent(mContext, FreightPhoto.class);
                    intent.putExtra("type",3);
                    startActivity(intent);
                }
                break;

            case R.id.rl_identity_card_photo://身份证正面照
                // Category 0, sent with the same vehicle values in mode 1006.
                if (type==1006) {
                    Intent intent=new Intent(mContext, FreightPhoto.class);
                    intent.putExtra("type",0);
                    intent.putExtra("distinguish",1007);
                    intent.putExtra("carColor",carColor);
                    intent.putExtra("carno",carno);
                    intent.putExtra("carTypeDesc",carTypeDesc);
                    intent.putExtra("carId",carId);
                    intent.putExtra("carValId",key);
                    intent.putExtra("carTypeId",carTypeId);
                    startActivity(intent);

                }else {
                    Intent intent=new Intent(mContext, FreightPhoto.class);
                    intent.putExtra("type",0);
                    startActivity(intent);
                }
                break;

            case R.id.rl_hand_identity_card_photo://手持身份证照
                // Category 1, sent with the same vehicle values in mode 1006.
                if (type==1006) {
                    Intent intent=new Intent(mContext, FreightPhoto.class);
                    intent.putExtra("type",1);
                    intent.putExtra("distinguish",1007);
                    intent.putExtra("carColor",carColor);
                    intent.putExtra("carno",carno);
                    intent.putExtra("carTypeDesc",carTypeDesc);
                    intent.putExtra("carId",carId);
                    intent.putExtra("carValId",key);
                    intent.putExtra("carTypeId",carTypeId);
                    startActivity(intent);

                }else {
                    Intent intent=new Intent(mContext, FreightPhoto.class);
                    intent.putExtra("type",1);
                    startActivity(intent);
                }
                break;


            case R.id.rl_vehicle_photo://车辆45度正面照
                // Category 4, the same photo the 1006 toast asks the user to change.
                if (type==1006) {
                    Intent intent=new Intent(mContext, FreightPhoto.class);
                    intent.putExtra("type",4);
                    intent.putExtra("distinguish",1007);
                    intent.putExtra("carColor",carColor);
                    intent.putExtra("carno",carno);
                    intent.putExtra("carTypeDesc",carTypeDesc);
                    intent.putExtra("carId",carId);
                    intent.putExtra("carValId",key);
                    intent.putExtra("carTypeId",carTypeId);
                    startActivity(intent);

                }else {
                    Intent intent=new Intent(mContext, FreightPhoto.class);
                    intent.putExtra("type",4);
                    startActivity(intent);
                }
                break;

            case R.id.rl_photo_against://车辆和三证合照
                // Category 7, sent with the same vehicle values in mode 1006.
                if (type==1006) {
                    Intent intent=new Intent(mContext, FreightPhoto.class);
                    intent.putExtra("type",7);
                    intent.putExtra("distinguish",1007);
                    intent.putExtra("carColor",carColor);
                    intent.putExtra("carno",carno);
                    intent.putExtra("carTypeDesc",carTypeDesc);
                    intent.putExtra("carId",carId);
                    intent.putExtra("carValId",key);
                    intent.putExtra("carTypeId",carTypeId);
                    startActivity(intent);

                }else {
                    Intent intent=new Intent(mContext, FreightPhoto.class);
                    intent.putExtra("type",7);
                    startActivity(intent);
                }
                break;

            case R.id.rl_driving_photo://行驶证（主页）
                // Category 2, sent with the same vehicle values in mode 1006.
                if (type==1006) {
                    Intent intent=new Intent(mContext, FreightPhoto.class);
                    intent.putExtra("type",2);
                    intent.putExtra("distinguish",1007);
                    intent.putExtra("carColor",carColor);
                    intent.putExtra("carno",carno);
                    intent.putExtra("carTypeDesc",carTypeDesc);
                    intent.putExtra("carId",carId);
                    intent.putExtra("carValId",key);
                    intent.putExtra("carTypeId",carTypeId);
                    startActivity(intent);

                }else {
                    Intent intent=new Intent(mContext, FreightPhoto.class);
                    intent.putExtra("type",2);
                    startActivity(intent);
                }
                break;

            case R.id.rl_driving_license_transcript://驾驶证副本照
                // Category 9; the copy of the licence uses a different number from the main
                // licence page (3).
                if (type==1006) {
                    Intent intent=new Intent(mContext, FreightPhoto.class);
                    intent.putExtra("type",9);
                    intent.putExtra("distinguish",1007);
                    intent.putExtra("carColor",carColor);
                    intent.putExtra("carno",carno);
                    intent.putExtra("carTypeDesc",carTypeDesc);
                    intent.putExtra("carId",carId);
                    intent.putExtra("carValId",key);
                    intent.putExtra("carTypeId",carTypeId);
                    startActivity(intent);

                }else {
                    Intent intent=new Intent(mContext, FreightPhoto.class);
                    intent.putExtra("type",9);
                    startActivity(intent);
                }
                break;

            case R.id.rl_driving_photo_transcript://行驶证副本照
                // Category 8; the copy of the driving permit uses a different number from its main
                // page (2).
                if (type==1006) {
                    Intent intent=new Intent(mContext, FreightPhoto.class);
                    intent.putExtra("type",8);
                    intent.putExtra("distinguish",1007);
                    intent.putExtra("carColor",carColor);
                    intent.putExtra("carno",carno);
                    intent.putExtra("carTypeDesc",carTypeDesc);
                    intent.putExtra("carId",carId);
                    intent.putExtra("carValId",key);
                    intent.putExtra("carTypeId",carTypeId);
                    startActivity(intent);

                }else {
                    Intent intent=new Intent(mContext, FreightPhoto.class);
                    intent.putExtra("type",8);
                    startActivity(intent);
                }
                break;
        }
    }
}
