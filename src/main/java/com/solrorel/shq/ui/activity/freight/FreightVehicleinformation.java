/*
 * Lets the user enter or review a vehicle's type, plate colour, plate number and length, in one of
 * two modes chosen by the "type" extra. With type 0 it loads the saved vehicle (request 1), fills
 * the fields and blocks plate editing. Its right-hand "下一步" text then opens FreightExif with 1007
 * when nothing changed, or with 1006 and closes this screen. Any other type pre-fills from an
 * optional UserVerifyresult JSON and posts the vehicle on the next-step button (request 0).
 * Sub-screens return type and length (code 2) and plate colour (code 1) through onActivityResult,
 * and a "plateNumber" broadcast replaces the plate text. All replies pass through mHandlrer, which
 * branches on request type.
 */
package com.solrorel.shq.ui.activity.freight;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.freight.FreightRegisterRoot;
import com.solrorel.shq.bean.freight.UserVerifyRoot;
import com.solrorel.shq.bean.freight.VehicleinRoot;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.StatusBarUtils;
import com.solrorel.shq.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import me.leefeng.promptlibrary.PromptDialog;

/**
 * 车辆信息：车型、车牌、车长
 */

public class FreightVehicleinformation extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rl_motorcycle_type)
    RelativeLayout Rmt;
    @BindView(R.id.rlplate_number)
    RelativeLayout Rpn;
    @BindView(R.id.next_step)
    Button NextStep;
    @BindView(R.id.nt_text)
    TextView Nt_text;

    @BindView(R.id.vehicle_name)
    TextView vehicle_name;

    @BindView(R.id.vehiclengthname_et)
    EditText VehiclengthnameEt;
    @BindView(R.id.license_plate_et)
    TextView LicensePlateEt;

    @BindView(R.id.Rl_topLayout)
    RelativeLayout RlTopLayout;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;

    @BindView(R.id.plate_simple)
    ImageView plate_simple;

    /**
     * 0 means review of an existing vehicle; any other value, including the -1 default, means the
     * registration flow.
     */
    private int type;
    private String cityid;
    private String UserVerifyresult;
    private String carColor;
    private String carno;
    /**
     * Empty until the request 1 reply sets it, so the intents built from it carry "" rather than
     * null before then.
     */
    private String carId = "";
    private String carTypeId;
    private String carTypeDesc;
    private Map<String, String> map = new HashMap<>();
    private PromptDialog promptDialog;

    /**
     * These four hold the values last loaded by request 1 and are compared with the on-screen text
     * to decide between 1007 and 1006.
     */
    private String TypeDesc;//车辆描述
    private String CarColor;//车牌颜色
    private String Carno;//车牌号
    /**
     * Stored already formatted as "整车长…米" so it can be compared directly with the length field's
     * text.
     */
    private String CarLength;//车长

    /**
     * key is sent as "carValId"; it starts as "" so the request 2 reply can tell that no vehicle
     * was chosen.
     */
    private String Value, Vehiclengthname,key="";

    /**
     * Set false in mode 0, where tapping the plate field does nothing.
     */
    private boolean canEditPlateNumber = true;//是否可以编辑车牌号
    private AlertDialog.Builder dialog;


    /**
     * 网络请求
     */
    ResponseHandler mHandlrer = new ResponseHandler(new CallBack() {
        @Override
        public void onOkhttpFail(int requestType, String msg) throws Exception {
            promptDialog.dismiss();
            ToastUtils.makeText(mContext, "网络连接失败");
        }

        @Override
        public void onExecuteFail(int requestType, String msg) throws Exception {
            promptDialog.dismiss();
            ToastUtils.makeText(mContext, "网络连接失败");
        }

        @Override
        public void onExecuteSSuccess(int requestType, String msg) throws Exception {
            promptDialog.dismiss();
            Gson gson1 = new Gson();
            System.out.println("----------" + msg);
            // Success is judged by substrings of the raw reply: it must contain both "200" and
            // "操作成功". Any other reply is parsed as FreightRegisterRoot to show its error text.
            if (requestType == 0) {
                if (msg.contains("200")&&msg.contains("操作成功")) {
                    // With login status "0" the raw reply travels on as "UserVerifyresult";
                    // otherwise FreightExif opens with no extras. Either way this screen closes.
                    if("0".equals(LoginUtil.getStatus(mContext))){
                        Intent intent = new Intent(mContext, FreightExif.class);
                        intent.putExtra("UserVerifyresult", msg);
                        startActivity(intent);
                        finish();

                    }else {
                        Intent intent = new Intent(mContext, FreightExif.class);
                        startActivity(intent);
                        finish();
                    }
                } else {
                FreightRegisterRoot freightRegisterRoot = gson1.fromJson(msg, FreightRegisterRoot.class);
                ToastUtils.makeText(mContext, freightRegisterRoot.getCodeDesc());
                }

            }
            if (requestType == 1) {
                System.out.println("----1------");
                VehicleinRoot vehicleinRoot = gson1.fromJson(msg, VehicleinRoot.class);
                    // Only the first data entry is used. Each field is set together with its
                    // snapshot, so the comparison in the right-text handler sees no change until
                    // the user edits something.
                    TypeDesc=vehicleinRoot.getData().get(0).getTypeDesc();
                    vehicle_name.setText(vehicleinRoot.getData().get(0).getTypeDesc());
                    CarColor=vehicleinRoot.getData().get(0).getCarColor();
                    Nt_text.setText(vehicleinRoot.getData().get(0).getCarColor());
                    Carno=vehicleinRoot.getData().get(0).getCarno();
                    LicensePlateEt.setText(vehicleinRoot.getData().get(0).getCarno());
                    // Example: a length of 9.6 gives "整车长9.6米", the same format onActivityResult
                    // writes after a new pick.
                    CarLength="整车长"+vehicleinRoot.getData().get(0).getCarLength()+"米";
                    VehiclengthnameEt.setText("整车长"+vehicleinRoot.getData().get(0).getCarLength()+"米");
                    // Appending "" turns the ids into strings for the intent extras and the
                    // request map.
                    carId = vehicleinRoot.getData().get(0).getCarId()+"";
                    carTypeId=vehicleinRoot.getData().get(0).getCarTypeId()+"";
            }

            if(requestType==2){
                if(msg.contains("200")&&msg.contains("操作成功")){
                    ToastUtils.makeText(mContext,"修改成功");
                    // Re-running initData re-reads the intent extras. In mode 0 it sends request 1
                    // again, so the fields and the snapshot reflect the saved data.
                    initData();
                    LoginUtil.setStatus(mContext, "0");
                    LoginUtil.setType(mContext, "1");
                }else if ("".equals(key)){
                    ToastUtils.makeText(mContext,"必须选择车辆信息");
                }else{
                    ToastUtils.makeText(mContext,"修改失败");
                }
                System.out.println("----2------"+msg);
            }

        }

        @Override
        public void onDownloading(int progress) throws Exception {

        }

    });

    @Override
    protected void initView() {
        //设置沉浸式状态栏
        StatusBarUtils.setWindowStatusBarColor(this, R.color.umeng_socialize_ucenter_bg);
        promptDialog = new PromptDialog(this);
        ivBack.setImageResource(R.drawable.per_back_left);
        ivBack.setBackground(null);
        tvTitle.setTextColor(getResources().getColor(R.color.per_title_color));
        rlTitle.setBackgroundColor(getResources().getColor(R.color.umeng_socialize_ucenter_bg));
        tvTitle.setText("车辆信息");

    }

    @Override
    protected void initData() {
        //获取传入的参数
        type = getIntent().getIntExtra("type",-1);
        cityid = getIntent().getStringExtra("cityid");
        System.out.println("----------"+cityid);
        System.out.println("-----UserVerifyresult-----"+UserVerifyresult);
        // Mode 0 hides the bottom button and top layout and uses the title bar's right text as the
        // next-step action.
        if(type==0){
            NextStep.setVisibility(View.GONE);
            RlTopLayout.setVisibility(View.GONE);
            plate_simple.setVisibility(View.GONE);
            tvRightText.setVisibility(View.VISIBLE);
            canEditPlateNumber = false;
            tvRightText.setTextColor(Color.parseColor("#e43a3d"));
            tvRightText.setText("下一步");
            // The query path ends with the user's seq from LoginUtil.
            String queryVehicleinformationUrl="http://freight.example:24881/cars/"+ LoginUtil.getSeq(mContext);
            OkhttpHelper.getInstance().doGetRequest(1,queryVehicleinformationUrl,mHandlrer);
            System.out.println("----1------"+queryVehicleinformationUrl);
        }else{
            LicensePlateEt.setEnabled(true);
            canEditPlateNumber = true;
            NextStep.setVisibility(View.VISIBLE);
            RlTopLayout.setVisibility(View.VISIBLE);
            UserVerifyresult=getIntent().getStringExtra("UserVerifyresult");
            System.out.println("----1------"+UserVerifyresult);

            // The verify JSON is optional, and each field is copied only when non-null so the
            // layout's defaults stay otherwise. Its carTypeId goes into key, not into carTypeId.
            if(UserVerifyresult!=null){
                UserVerifyRoot userVerifyRoot=new Gson().fromJson(UserVerifyresult,UserVerifyRoot.class);
                if(userVerifyRoot.getCode() == 200){
                    if(userVerifyRoot.getData().getCarno()!=null) {
                        LicensePlateEt.setText(userVerifyRoot.getData().getCarno());

                    }
                    if(userVerifyRoot.getData().getCarTypeId()!=null) {
                        key=userVerifyRoot.getData().getCarTypeId();

                    }
                    if(userVerifyRoot.getData().getCarColor()!=null) {
                        Nt_text.setText(userVerifyRoot.getData().getCarColor());
                    }

                }

            }
        }
    }

    private PlateNumberBroadcastReceiver plateNumberBroadcastReceiver;
    @Override
    protected void onResume() {
        super.onResume();
        //注册广播接收者 ，接收更改车码数据后 更改数据
        if(plateNumberBroadcastReceiver==null) {
            plateNumberBroadcastReceiver = new PlateNumberBroadcastReceiver();
            IntentFilter plateNumberFilter = new IntentFilter();
            plateNumberFilter.addAction("plateNumber");
            // From API 33 a runtime-registered receiver must state whether it is exported;
            // RECEIVER_NOT_EXPORTED keeps other apps from delivering to it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(plateNumberBroadcastReceiver, plateNumberFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(plateNumberBroadcastReceiver, plateNumberFilter);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取消注册 ，解除绑定
        if (plateNumberBroadcastReceiver != null) {
            unregisterReceiver(plateNumberBroadcastReceiver);
        }
    }

    /**
     * 车牌信息修改广播
     */
    private class PlateNumberBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("plateNumber".equals(intent.getAction())) {
                LicensePlateEt.setText(intent.getStringExtra("plateNumber"));
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.rl_motorcycle_type, R.id.rlplate_number, R.id.next_step,R.id.tv_right_text,R.id.license_plate_et})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_back:
                // In mode 0 back simply closes; in registration it asks first, because leaving
                // abandons the flow.
                if (type ==0){
                    finish();
                }else {
                 alearDialogDelete();
                }
                break;
            //车型
            case R.id.rl_motorcycle_type:
                intent = new Intent(mContext,FreightMotorcycleType.class);
                intent.putExtra("cityid",cityid);
                // Request code 2 matches the car-type case in onActivityResult; cityid is passed
                // on to the type picker.
                startActivityForResult(intent,2);
                break;
            // 车牌
            case R.id.rlplate_number:
                // Request code 1 matches the case that writes the returned value into the plate
                // colour text.
                startActivityForResult(new Intent(mContext,FreightPlateNumber.class),1);
                break;
            //下一步
            case R.id.next_step:
                carno = LicensePlateEt.getText().toString().trim();
                carColor = Nt_text.getText().toString();
                // Only the plate number is checked; type, colour and key may still be empty when
                // the request is sent.
                if(TextUtils.isEmpty(carno)){
                    ToastUtils.makeText(mContext, "请输入车牌号");
                    return;
                }
                // The loading dialog stays up until a mHandlrer callback dismisses it.
                promptDialog.showLoading("正在提交...");
                postAddCar();
                break;
            case R.id.license_plate_et: //车牌信息
                // Returns instead of breaking, so in mode 0 a tap on the plate field opens
                // nothing.
                if(!canEditPlateNumber){
                    return;
                }
                startActivity(new Intent(this, FreightPlateNumberEdit.class));
                break;
            case R.id.tv_right_text: //信息未改动时以 1007 打开，否则以 1006 打开并关闭本页
                String carColorStr = Nt_text.getText().toString();//车牌颜色
                String carnoStr = LicensePlateEt.getText().toString();//车牌号码
                String carTypeDescStr = vehicle_name.getText().toString();//车辆类型
                String carLength = VehiclengthnameEt.getText().toString();//车长
                // TextUtils.equals counts two nulls as equal, but view text is never null. Before
                // the request 1 reply arrives, the null snapshot differs from "" and the 1006 path
                // is taken.
                if(TextUtils.equals(TypeDesc, carTypeDescStr)&&TextUtils.equals(CarColor, carColorStr)&&TextUtils.equals(Carno, carnoStr)&&TextUtils.equals(CarLength, carLength)){
                    Intent intent12 = new Intent(mContext, FreightExif.class);
                    intent12.putExtra("carColor", carColorStr);
                    intent12.putExtra("carno", carnoStr);
                    intent12.putExtra("carTypeDesc", carTypeDescStr);
                    intent12.putExtra("carId", carId);
                    intent12.putExtra("carValId",key);
                    intent12.putExtra("carTypeId",carTypeId);
                    intent12.putExtra("type",1007);
                    System.out.println("------"+carColorStr+";"+carnoStr+";"+carTypeDescStr+";"+carId+";"+key+";"+carTypeId);
                    startActivity(intent12);
                }else{
                    Intent intent1 = new Intent(mContext, FreightExif.class);
                    intent1.putExtra("carColor", carColorStr);
                    intent1.putExtra("carno", carnoStr);
                    intent1.putExtra("carTypeDesc", carTypeDescStr);
                    intent1.putExtra("carId", carId);
                    intent1.putExtra("carValId",key);
                    intent1.putExtra("carTypeId",carTypeId);
                    intent1.putExtra("type",1006);
                    System.out.println("------"+carColorStr+";"+carnoStr+";"+carTypeDescStr+";"+carId+";"+key+";"+carTypeId);
                    startActivity(intent1);
                    finish();
                }
                break;
        }
    }

    /**
     * 修改车辆信息
     */

    private void postupdateCar(String carColor, String carno, String carTypeDesc) {
        map.clear();
        map.put("carId",carId);
        map.put("carValId",key);
        map.put("carColor",carColor);
        map.put("carno",carno);
        map.put("carTypeId",carTypeId);
        map.put("typeDesc",carTypeDesc);
        System.out.println("--------"+map);
        String uploademergencyUrl = "http://freight.example:24881/cars/" + "updateCar";
        System.out.println("--------"+uploademergencyUrl);
        OkhttpHelper.getInstance().postString(2, uploademergencyUrl, new Gson().toJson(map), mHandlrer);
    }

      /**
     * 添加车辆信息
     *
     */
    private void postAddCar() {
        // The map is shared, so it is cleared first to keep keys from an earlier request out of
        // this body.
        map.clear();
        map.put("seq",LoginUtil.getSeq(mContext));
        map.put("carno",carno);//车牌号码
        map.put("carValId",key);//车辆校验ID
        map.put("carColor",carColor);//车牌颜色
        map.put("carTypeId",carTypeId);//车型ID
        map.put("carTypeDesc",carTypeDesc);//车型描述
        System.out.println("--------"+map);
        // Request type 0 routes the reply to the branch that opens FreightExif on success.
        String url = "http://freight.example:24881/usersV2/" + "addCarRedis";
        System.out.println("--------"+url);
        OkhttpHelper.getInstance().postString(0, url, new Gson().toJson(map), mHandlrer);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as the user backing out, leaves the fields unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    //跳转车牌界面 成功后接收数据
                    Nt_text.setText(data.getStringExtra("PlateNumber"));
                    break;
                case 2:
                    //跳转车型界面 成功后接收数据
                    carTypeId=data.getStringExtra("carTypeId");
                    carTypeDesc=data.getStringExtra("carTypeDesc");
                    Value = data.getStringExtra("Value");
                    // key receives the chosen length's key and is later sent as carValId in the
                    // request bodies.
                    key = data.getStringExtra("key");
                    Vehiclengthname = data.getStringExtra("Vehiclengthname");
                    vehicle_name.setText(Vehiclengthname);
                    // Wrapped in the same "整车长…米" format used for loaded data, so the 1007
                    // comparison can match.
                    VehiclengthnameEt.setText("整车长" + Value + "米");
                    System.out.println("---------"+Value+";"+Vehiclengthname+";"+key);
                    System.out.println("---------"+carTypeId+";"+carTypeDesc);
                    break;
            }
        }
    }

    /**
     * 退出确认对话框
     */
    private void alearDialogDelete() {
        // Confirming closes the screen and resets the login status to "0"; cancelling only closes
        // the dialog.
        dialog = new AlertDialog.Builder(mContext);
        dialog.setTitle("警告")
                .setMessage("注册尚没完成,是否退出？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        finish();
                        LoginUtil.setStatus(mContext, "0");

                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();

    }
    /**
     * The back key follows the iv_back rules. It returns false without calling super, so super's
     * default back-key handling is skipped.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 按下键盘上返回按钮
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (type ==0){
                finish();
            }else {
                alearDialogDelete();
            }
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_freightvehicleinformation;
    }
}
