/*
 * "我的" page: it wires eleven entries (settings, dial records, address, all orders, five order
 * states, collection and report) to one click handler and shows the user's name and getSeq value.
 * initView finds every view, registers this fragment as the listener and fills in the user fields
 * once. onClick dispatches by view id. Dial records, address and collection first check login and
 * open LoginActivity when the user is logged out. Settings opens with no check, and the order
 * entries and report only show a "敬请期待" toast.
 */
package com.solrorel.shq.ui.fragment.perimeter;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseFragment;
import com.solrorel.shq.ui.activity.LoginActivity;
import com.solrorel.shq.ui.activity.perimeter.PerDialRecordActivity;
import com.solrorel.shq.ui.activity.perimeter.PerMyCollectActivity;
import com.solrorel.shq.ui.activity.perimeter.PerSetActivity;
import com.solrorel.shq.ui.activity.setting.SettingAddressListActivity;
import com.solrorel.shq.utils.CircleImageView;
import com.solrorel.shq.utils.LoginUtil;

/**
 * @Description:周边——我的
 */
public class PerMyFragment extends BaseFragment implements View.OnClickListener {
    private TextView mSet_tv,mPer_dial_record,mPer_my_address,mPer_all_order_tv;
    private RelativeLayout mPer_stay_order_rl,mPer_campon_rl,mPer_completed_rl,mPer_stocks_rl,mPer_cancel_rl,
            mPer_my_collect,mPer_my_report;
    private CircleImageView per_my_iv_touxiang;
    private TextView per_my_name,per_my_phon;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_per_my;
    }
    @Override
    protected void initData() {
    }
    @Override
    protected void initView(View mParent) {

        mSet_tv=(TextView)mParent.findViewById(R.id.per_my_set);
        mSet_tv.setOnClickListener(this);
        //拨打记录
        mPer_dial_record=(TextView)mParent.findViewById(R.id.per_dial_record);
        mPer_dial_record.setOnClickListener(this);
        //我的地址
        mPer_my_address=(TextView)mParent.findViewById(R.id.per_my_address);
        mPer_my_address.setOnClickListener(this);

        //查看全部订单
        mPer_all_order_tv=(TextView)mParent.findViewById(R.id.per_all_order_tv);
        mPer_all_order_tv.setOnClickListener(this);
        //待付款
        mPer_stay_order_rl=(RelativeLayout)mParent.findViewById(R.id.per_stay_order_rl);
        mPer_stay_order_rl.setOnClickListener(this);
        //待接单
        mPer_campon_rl=(RelativeLayout)mParent.findViewById(R.id.per_campon_rl);
        mPer_campon_rl.setOnClickListener(this);
        //已完成
        mPer_completed_rl=(RelativeLayout)mParent.findViewById(R.id.per_completed_rl);
        mPer_completed_rl.setOnClickListener(this);
        ///退货
        mPer_stocks_rl=(RelativeLayout)mParent.findViewById(R.id.per_stocks_rl);
        mPer_stocks_rl.setOnClickListener(this);
        //已取消
        mPer_cancel_rl=(RelativeLayout)mParent.findViewById(R.id.per_cancel_rl);
        mPer_cancel_rl.setOnClickListener(this);
        //我的收藏
        mPer_my_collect=(RelativeLayout)mParent.findViewById(R.id.per_my_collect);
        mPer_my_collect.setOnClickListener(this);
        //我的报告
        mPer_my_report=(RelativeLayout)mParent.findViewById(R.id.per_my_report);
        mPer_my_report.setOnClickListener(this);
        //用户信息,头像，名字，电话
        per_my_name=(TextView)mParent.findViewById(R.id.per_my_name);
        per_my_phon=(TextView)mParent.findViewById(R.id.per_my_phon);
        per_my_iv_touxiang=(CircleImageView)mParent.findViewById(R.id.per_my_iv_touxiang);
        // An empty name shows the placeholder "暂无昵称". Putting the literal first means a null from
        // getUsername goes to the else branch instead of throwing.
        if("".equals(LoginUtil.getUsername(getActivity()))){
            per_my_name.setText("暂无昵称");
        }else{
            per_my_name.setText(LoginUtil.getUsername(getActivity()));
        }
        // The getSeq value fills the phone field, and an empty value leaves it blank.
        if("".equals(LoginUtil.getSeq(getActivity()))){
            per_my_phon.setText("");
        }else{
            per_my_phon.setText(LoginUtil.getSeq(getActivity()));
        }
    }

    @Override
    public void onClick(View v) {
        // Only the eleven ids registered in initView arrive here, and each one is matched below.
        switch (v.getId()){
            case R.id.per_my_set://设置
                startActivity(new Intent(getActivity(), PerSetActivity.class));
                break;

            case R.id.per_dial_record://拨打记录
                // A logged-out user lands on LoginActivity, and this code does not open the
                // dial-record screen afterwards; the user has to tap again.
                if (!LoginUtil.getIsLogin()) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), PerDialRecordActivity.class));
                }
                break;
            case R.id.per_my_address://我的地址
                if (!LoginUtil.getIsLogin()) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), SettingAddressListActivity.class));
                }
                break;

            case R.id.per_all_order_tv://查看全部订单
                // Order entries and the report share this same toast and open no screen.
                Toast.makeText(getActivity(),"敬请期待",Toast.LENGTH_SHORT).show();
                break;
            case R.id.per_stay_order_rl://待付款
                Toast.makeText(getActivity(),"敬请期待",Toast.LENGTH_SHORT).show();
                break;
            case R.id.per_campon_rl://待接单
                Toast.makeText(getActivity(),"敬请期待",Toast.LENGTH_SHORT).show();

                break;
            case R.id.per_completed_rl://已完成
                Toast.makeText(getActivity(),"敬请期待",Toast.LENGTH_SHORT).show();

                break;
            case R.id.per_stocks_rl://退货
                Toast.makeText(getActivity(),"敬请期待",Toast.LENGTH_SHORT).show();

                break;
            case R.id.per_cancel_rl://已取消
                Toast.makeText(getActivity(),"敬请期待",Toast.LENGTH_SHORT).show();

                break;
            case R.id.per_my_collect://我的收藏
                // Same login gate as dial records and address: logged-out users go to
                // LoginActivity instead of the collection screen.
                if (!LoginUtil.getIsLogin()) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), PerMyCollectActivity.class));
                }
                break;
            case R.id.per_my_report://我的报告
                Toast.makeText(getActivity(),"敬请期待",Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
