/*
 * Lets the user pick a plate colour from four fixed entries; a tap returns the chosen text to the
 * caller under the "PlateNumber" extra with RESULT_OK and closes the screen.
 */
package com.solrorel.shq.ui.activity.freight;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class FreightPlateNumber extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.PnListview)
    ListView PnListview;
    private List<String> list = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_freightplatenumber;
    }

    @Override
    protected void initView() {
        ivBack.setImageResource(R.drawable.per_back_left);
        ivBack.setBackground(null);
        tvTitle.setTextColor(getResources().getColor(R.color.per_title_color));
        rlTitle.setBackgroundColor(getResources().getColor(R.color.umeng_socialize_ucenter_bg));
        tvTitle.setText("车牌颜色");
    }

    @Override
    protected void initData() {
        // List order is the position order the item click reads from.
        list.add("蓝牌");
        list.add("黄牌");
        list.add("绿牌");
        list.add("黄绿牌");
        ArrayAdapter adapter = new ArrayAdapter(mContext, android.R.layout.simple_list_item_1, list);
        PnListview.setAdapter(adapter);
        PnListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The extra holds the displayed text itself, not an index.
                Intent intent = new Intent();
                intent.putExtra("PlateNumber", list.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Closing this way sets no result, so the caller receives RESULT_CANCELED and no
                // extra.
                finish();
                break;
        }
    }
}
