/*
 * Second step of plate entry. It shows the prefix passed in the "plateNumber" extra and lets the
 * user type the rest. On confirm it broadcasts the joined plate under the "plateNumber" action and
 * closes, and that broadcast also makes FreightPlateNumberEdit finish.
 */
package com.solrorel.shq.ui.activity.freight;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.utils.ToastUtils;

public class FreightPlateNumberEditQure extends BaseActivity implements View.OnClickListener {

    EditText plate_number_edit;
    TextView plate_number_tv;
    TextView tv_right_text;
    TextView tv_title;

    private String plateNumberHead;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_freight_plate_number_edit_qure;
    }

    @Override
    protected void initView() {
        plate_number_edit = (EditText) findViewById(R.id.plate_number_edit);
        plate_number_tv = (TextView) findViewById(R.id.plate_number_tv);
        tv_right_text = (TextView) findViewById(R.id.tv_right_text);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_right_text.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        tv_right_text.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        tv_right_text.setText("完成");
        tv_title.setText("输入代号");
        // Kept in a field because onClick puts it in front of the typed code.
        plateNumberHead = getIntent().getStringExtra("plateNumber");
        plate_number_tv.setText(plateNumberHead);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_right_text://保存代号
                String s = plate_number_edit.getText().toString();
                // An empty code is rejected with a toast, and the screen stays open.
                if(s!=null&&!"".equals(s)){
                    Intent intent= new Intent();
                    // The full plate is the prefix plus the typed text, so "Pc" and "12345" give
                    // "Pc12345". The action set next is the one FreightPlateNumberEdit's receiver
                    // filters on.
                    intent.putExtra("plateNumber",plateNumberHead+ s);
                    intent.setAction("plateNumber");
                    sendBroadcast(intent);
                    finish();
                }else{
                    ToastUtils.makeText(this,"请输入代号");
                }
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
