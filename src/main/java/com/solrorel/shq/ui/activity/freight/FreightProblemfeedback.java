/*
 * Problem feedback screen whose type selector is a drop-down PopupWindow listing three fixed
 * categories. Picking one writes it into Problem_text and closes the popup. initView styles the
 * title bar and builds the popup, initData fills the category list, and onViewClicked either
 * closes the screen or shows the popup under rlEt.
 */
package com.solrorel.shq.ui.activity.freight;

import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class FreightProblemfeedback extends BaseActivity {

    ImageView ivBack;
    TextView tvTitle;
    TextView Problem_text;
    RelativeLayout rlEt;
    RelativeLayout rlTitle;
    private PopupWindow PopupWindow;
    private List<String> problem_type_data = new ArrayList<>(); //问题类型的数据


    protected int getLayoutId() {
        return R.layout.activity_freight__problem_feedback;
    }

    protected void initView() {
        //标题栏样式
        ivBack.setImageResource(R.drawable.per_back_left);
        ivBack.setBackground(null);
        tvTitle.setTextColor(getResources().getColor(R.color.per_title_color));
        rlTitle.setBackgroundColor(getResources().getColor(R.color.umeng_socialize_ucenter_bg));
        tvTitle.setText("问题反馈");
        PopupWindowShow();

    }

    protected void initData() {
        // These entries go into the same list the popup's ArrayAdapter wraps, so they are what the
        // drop-down shows when it opens.
        problem_type_data.add("基本问题");
        problem_type_data.add("订单问题");
        problem_type_data.add("费用问题");

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_essential_type:

                // Anchored below rlEt and shifted 5 pixels left and 10 pixels down.
                PopupWindow.showAsDropDown(rlEt, -5, 10);
                break;
        }
    }

    private void PopupWindowShow() {
        //初始化PopupWindow
        View view = LayoutInflater.from(this).inflate(R.layout.problempopupwindow, null);
        // The popup is focusable and as wide as its parent, and its height follows the list
        // content.
        PopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,true);
        // Giving the popup a non-null background lets a touch outside it or the back key dismiss
        // it.
        PopupWindow.setBackgroundDrawable(new BitmapDrawable());

        //问题类型列表
        ListView problem_type_lv = (ListView) view.findViewById(R.id.problem_type_listview);
        problem_type_lv.setAdapter(new ArrayAdapter(mContext, android.R.layout.simple_list_item_1,problem_type_data));
        problem_type_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes problem_type_data directly, because the adapter was built on
                // that list in the same order.
                Problem_text.setText(problem_type_data.get(position));
                PopupWindow.dismiss();
            }
        });

        PopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
    }
}
