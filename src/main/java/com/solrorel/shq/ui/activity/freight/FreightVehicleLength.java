/*
 * Shows the car-length options of one vehicle type and hands the picked one back to the caller.
 * initData parses the JSON string in the "result" extra and uses the "position" extra to pick one
 * entry of its data list. That entry's car-length list feeds both the adapter and the row-click
 * listener. A tap returns that row's value and key as the activity result and closes the screen.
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
import com.solrorel.shq.adapter.freight.VehicleLengthAdapter;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.freight.FreightVehicleRoot;
import com.solrorel.shq.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 车长选择
 */

public class FreightVehicleLength extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.VLL)
    ListView VLL;
    /**
     * Index into the parsed data list, chosen by the caller; -1 when the extra is missing.
     */
    private int position;
    private String result;
    private VehicleLengthAdapter adapter;
    private String Vehiclename;
    /**
     * Starts empty and is replaced in initData; the click listener reads this same list, so a
     * tapped row index maps to the row the adapter shows.
     */
    private List<FreightVehicleRoot.CarLengthType> list = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_freightvehiclelength;
    }
    @Override
    protected void initView() {
        //设置沉浸式状态栏
        StatusBarUtils.setWindowStatusBarColor(this, R.color.umeng_socialize_ucenter_bg);
        ivBack.setImageResource(R.drawable.per_back_left);
        ivBack.setBackground(null);
        tvTitle.setTextColor(getResources().getColor(R.color.per_title_color));
        rlTitle.setBackgroundColor(getResources().getColor(R.color.umeng_socialize_ucenter_bg));
    }

    @Override
    protected void initData() {
        position = getIntent().getIntExtra("position", -1);
        result = getIntent().getStringExtra("result");
        Vehiclename = getIntent().getStringExtra("Vehiclename");
        tvTitle.setText(Vehiclename);
        FreightVehicleRoot freightVehicleRoot;
        Gson gson1 = new Gson();
        freightVehicleRoot =  gson1.fromJson(result, FreightVehicleRoot.class);
        System.out.println("-------" + position);
        System.out.println("-------" + result);
        System.out.println("-------" + Vehiclename);
        // Only the entry at the passed index is used; its car-length list becomes both adapter
        // data and click lookup source.
        list = freightVehicleRoot.getData().get(position).getCarLengthType();
        adapter = new VehicleLengthAdapter(list,FreightVehicleLength.this);
        VLL.setAdapter(adapter);
        VLL.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Intent intent = new Intent();
                intent.putExtra("Value", list.get(position).getValue());
                intent.putExtra("key",list.get(position).getKey());
                // The caller reads the "Value" and "key" extras only when the result code is
                // RESULT_OK.
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }
    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
