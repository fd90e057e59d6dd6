/*
 * Lists the vehicle types for a city and returns the chosen type, together with a length picked on
 * a follow-up screen, to its caller. initData reads "cityid" from the launching intent and fetches
 * the types with request flag 0. The handler keeps the raw body in resul and binds the parsed list
 * to the ListView. Tapping a type that has at least one length opens FreightVehicleLength with
 * request code 3. When that screen returns OK, this one forwards its "Value" and "key" along with
 * the saved type id and description, then finishes.
 */
package com.solrorel.shq.ui.activity.freight;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.freight.FreightVehicleinAdapter;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.freight.FreightVehicleRoot;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class FreightMotorcycleType extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.motorcycletype_listvie)
    ListView MLL;
    /**
     * carTypeId and carTypeDesc are set only by a tap that opens the length screen.
     * onActivityResult reads them to build the reply.
     */
    String carTypeId;
    String carTypeDesc;

    /**
     * Starts empty and is replaced whole by each accepted response, so a tap position always
     * indexes the list the adapter currently shows.
     */
    private List<FreightVehicleRoot.Data> data=new ArrayList<>();
    private FreightVehicleinAdapter adapter;
    private String cityid;
    /**
     * Raw JSON body of the last type response, passed unchanged to the length screen as the
     * "result" extra.
     */
    private String resul;
    private String Value;
    private String Vehiclengthname;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_freightmotorcycletype;
    }

    @Override
    protected void initView() {
        //设置返回按钮的图标
        ivBack.setImageResource(R.drawable.per_back_left);
        //设置返回按钮的背景为null
        ivBack.setBackground(null);
        //设置标题栏字体颜色
        tvTitle.setTextColor(getResources().getColor(R.color.per_title_color));
        //设置标题栏背景颜色
        rlTitle.setBackgroundColor(getResources().getColor(R.color.umeng_socialize_ucenter_bg));
        //设置标题栏的文字
        tvTitle.setText("车辆类型");
        MLL.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The name is recorded before the length check, so it is overwritten even when the
                // tap is then rejected.
                Vehiclengthname=data.get(position).getTypeDesc();
                // A type whose length list is null or empty cannot go further: the user gets a
                // toast and no screen opens.
                if (data.get(position).getCarLengthType()==null||data.get(position).getCarLengthType().size()==0){
                    ToastUtils.makeText(mContext,"该车辆没有长度");
                }else {
                    carTypeId=data.get(position).getCarId();
                    carTypeDesc=data.get(position).getTypeDesc();

                    Intent intent=new Intent(mContext,FreightVehicleLength.class);
                    // The position is the index into the list parsed from resul, the same body
                    // sent alongside it.
                    intent.putExtra("position",position);
                    intent.putExtra("result", resul);
                    intent.putExtra("Vehiclename", Vehiclengthname);
                    startActivityForResult(intent,3);
                }
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent=getIntent();
        cityid = intent.getStringExtra("cityid");
        System.out.println("----------"+cityid );
        // cityid is appended as-is. A missing extra leaves it null, and string concatenation puts
        // the text "null" into the query.
        String url ="http://api.freight.example:21881/carTypes/types?cityCode="+cityid;
        OkhttpHelper.getInstance().doGetRequest(0,url,mHandlrer);
        System.out.println("----------"+url );
    }
    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                FreightMotorcycleType.this.finish();
                break;
        }
    }
    ResponseHandler mHandlrer=new ResponseHandler(new CallBack() {
        @Override
        public void onOkhttpFail(int flag, String body) throws Exception {

        }

        @Override
        public void onExecuteFail(int flag, String body) throws Exception {

        }

        @Override
        public void onExecuteSSuccess(int flag, String body) throws Exception {
            Gson gson=new Gson();
            if (flag==0){
                System.out.println("----------"+body );
                // The body is stored before parsing, so even a non-200 reply replaces what the
                // next length screen receives.
                resul=body;
                FreightVehicleRoot freightVehicleRoot=gson.fromJson(body, FreightVehicleRoot.class);
                if (freightVehicleRoot.getCode()==200){
                    // A non-200 code or null data keeps the previous list and adapter.
                    if (freightVehicleRoot.getData()!=null){
                        data = freightVehicleRoot.getData();
                            adapter=new FreightVehicleinAdapter(data,FreightMotorcycleType.this);
                            MLL.setAdapter(adapter);
                    }
                }
            }
        }

        @Override
        public void onDownloading(int flag) throws Exception {

        }
    });

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored and this screen stays open.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 3:
                    // Here data is the result Intent, which hides the list field of the same name.
                    Value = data.getStringExtra("Value");
                    Intent intent=new Intent();
                    intent.putExtra("Value",Value);
                    intent.putExtra("carTypeId",carTypeId);
                    intent.putExtra("carTypeDesc",carTypeDesc);
                    intent.putExtra("Vehiclengthname",Vehiclengthname);
                    // The key from the length screen is passed through untouched.
                    intent.putExtra("key",data.getStringExtra("key"));
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
            }
        }
    }
}
