/*
 * Shows a result screen after an errand action finishes. It picks the title, the message and two
 * action labels from an integer "type" read out of the launch bundle. When either action is
 * tapped, it sends a bottom-bar jump broadcast and closes. initBundle has to run before initView,
 * because the switch there reads type and orderId. Types 0 to 4 are handled, and any other value
 * leaves the texts as the layout defines them.
 */
package com.solrorel.shq.ui.activity.runningerrands.initiate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseStatusbarActivity;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * description 跑腿员------发单------已发单------额外业务成功界面
 */
public class REPostSuccessActivity extends BaseStatusbarActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_re_postsuccess1)
    TextView tv1;
    @BindView(R.id.tv_re_postsuccess2)
    TextView tv2;
    @BindView(R.id.tv_re_postsuccess3)
    TextView tv3;
    @BindView(R.id.tv_re_postsuccess4)
    TextView tv4;
    @BindView(R.id.tv_re_postsuccess5)
    TextView tv5;
    @BindView(R.id.tv_re_postsuccess6)
    TextView tv6;
    @BindView(R.id.ll_re_postsuccess1)
    LinearLayout ll1;
    /**
     * Bundle.getInt returns 0 when the key is absent, so a missing "type" shows the posted-order
     * variant (case 0).
     */
    private int type = 0;
    /**
     * Read only by case 0. A missing or null id is shown as the text "null", because of the
     * orderId+"" concatenation.
     */
    private String orderId;

    @Override
    public boolean initBundle(Bundle bundle) {
        type = bundle.getInt("type");
        orderId = bundle.getString("orderId");
        return super.initBundle(bundle);
    }

    @Override
    protected int  getLayoutId() {
        return R.layout.activity_re_postsuccess;
    }

    @Override
    protected void initView() {
        super.initView(this);
        ivBack.setVisibility(View.GONE);
        // Each case sets tvTitle, tv1, tv4, tv5 and tv6. Only case 0 also writes tv3 and makes the
        // ll1 row visible.
        switch (type){
            case 0://发单成功
                tvTitle.setText("发布");
                tv1.setText("发单成功");
                tv3.setText(orderId+"");
                ll1.setVisibility(View.VISIBLE);
                tv4.setText("您现在可以");
                tv5.setText("继续发单");
                tv6.setText("查看订单");
                break;
            case 1://评价订单成功
                tvTitle.setText("评价");
                tv1.setText(getResources().getString(R.string.re_initiate_appraisesuccess));
                tv4.setText("您现在可以");
                tv5.setText("继续发单");
                tv6.setText("查看订单");
                break;
            case 2://原订单发起投诉成功
                tvTitle.setText(getResources().getString(R.string.re_initiate_complaints));
                tv1.setText(getResources().getString(R.string.re_initiate_complaintssuccess));
                tv4.setText("您现在可以");
                tv5.setText("继续发单");
                tv6.setText("查看订单");
                break;
            case 3://抢单投诉成功
                tvTitle.setText(getResources().getString(R.string.re_snatch_complaints));
                tv1.setText(getResources().getString(R.string.re_snatch_complaintssuccess));
                tv4.setText("您现在可以");
                // Type 3 is the only case with different action labels: "back to my orders" and
                // "back to grabbing orders" instead of "keep posting" and "view order".
                tv5.setText("返回我的订单");
                tv6.setText("返回抢单");
                break;
            case 4://添加小费成功
                tvTitle.setText("添加小费");
                tv1.setText("添加小费成功");
                tv4.setText("您现在可以");
                tv5.setText("继续发单");
                tv6.setText("查看订单");
                break;
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * Both buttons send the same "INTENTFILTER_BOTTOMBARJUMP" action and differ only in the "type"
     * extra. For types other than 3, tv5 sends 0 and tv6 sends 1. Type 3 swaps them, so tv5 sends
     * 1 and tv6 sends 0.
     */
    @OnClick({R.id.tv_re_postsuccess5, R.id.tv_re_postsuccess6})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_re_postsuccess5:
                //发送广播跳转底部栏
                intent = new Intent();
                intent.setAction("INTENTFILTER_BOTTOMBARJUMP");
                if (type == 3){
                    intent.putExtra("type",1);
                }else {
                    intent.putExtra("type",0);
                }
                sendBroadcast(intent);
                // The screen closes right after the broadcast, so each tap sends exactly one jump
                // request before the activity goes away.
                finish();
                break;
            case R.id.tv_re_postsuccess6:
                //发送广播跳转底部栏
                intent = new Intent();
                intent.setAction("INTENTFILTER_BOTTOMBARJUMP");
                if (type == 3){
                    intent.putExtra("type",0);
                }else {
                    intent.putExtra("type",1);
                }
                sendBroadcast(intent);
                finish();
                break;
        }
    }
}
