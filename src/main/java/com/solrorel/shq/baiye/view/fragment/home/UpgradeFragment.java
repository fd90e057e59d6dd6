/*
 * Shows the operator upgrade screen. Each time it resumes, it asks the presenter for the saved
 * user's upgrade info, and showResult fills in the level, notice and image when the returned code
 * is 0. Taps toggle an agreement flag, open the orders or agreement web pages, or start the
 * upgrade. The upgrade opens a web page chosen by the stored pay status, but only once the
 * agreement is ticked; otherwise a centred notice dialog is shown.
 */
package com.solrorel.shq.baiye.view.fragment.home;

import android.app.Dialog;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.solrorel.shq.R;
import com.solrorel.shq.baiye.base.fragment.BaseFragment;
import com.solrorel.shq.baiye.bean.BaiyeLoginBean;
import com.solrorel.shq.baiye.bean.UpdradeBean;
import com.solrorel.shq.baiye.http.exception.ApiException;
import com.solrorel.shq.baiye.presenter.MinePresenter;
import com.solrorel.shq.baiye.utils.SharedPreferencesHelper;
import com.solrorel.shq.baiye.view.activity.HomeMainActivity;
import com.solrorel.shq.baiye.view.activity.WebBaseActivity;

public class UpgradeFragment extends BaseFragment {

    ImageView img_choose;
    TextView tv_xieyi;
    TextView tv_notice;
    TextView tv_upgrade;
    TextView tv_right;
    TextView tv_title;
    RelativeLayout rl_return_back;
    TextView tv_level_name;
    ImageView img_upgrade;
    private MinePresenter minePresenter = new MinePresenter(this, (HomeMainActivity) getActivity());
    private UpdradeBean updradeBean;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_ng_upgrade;
    }

    /**
     * Starts false and is changed only by the img_choose tap; the upgrade tap checks it.
     */
    private boolean isread = false;//是否阅读协议
    @Override
    protected void init() {
        // The shared title bar is repurposed: back is hidden and the right-hand text becomes the
        // orders link handled in onViewClicked.
        rl_return_back.setVisibility(View.GONE);
        tv_title.setText("运营商升级");
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setBackground(null);
        tv_right.setText("订单");
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from a web page requests fresh data. Without a
        // saved login, no request is made and the views keep their last values.
        BaiyeLoginBean bean = SharedPreferencesHelper.load(getActivity(), BaiyeLoginBean.class);
        if (bean != null){
            minePresenter.upgrade(bean.getUserId());
        }
    }
    @Override
    public void showResult(Object result, String method) {
        // Only the "upgrade" method name is handled; results for any other name are ignored.
        switch (method){
            case "upgrade":
                 // Stored even when the code is not 0, so its pay status still steers the upgrade
                 // tap.
                 updradeBean = (UpdradeBean) result;
                // A non-zero code leaves the level, notice and image as they were.
                if (updradeBean.getCode() == 0){
                    tv_level_name.setText("当前等级 : " + updradeBean.getLevel());
                    tv_notice.setText(updradeBean.getNotice());

                    Glide.with(getActivity())
                            .load(updradeBean.getUpgradeUrl())
                            .into(img_upgrade);
                }

                break;
            default:
                break;

        }
    }

    /**
     * A single Butter Knife handler is bound to four view ids.
     */
    @OnClick({R.id.img_choose, R.id.tv_xieyi, R.id.tv_upgrade,R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_choose:
                // Each tap flips the flag and swaps the image to match its new value.
                if (isread) {
                    img_choose.setBackgroundResource(R.drawable.sfsj_icon_choose_01);
                    isread = false;
                } else {
                    img_choose.setBackgroundResource(R.drawable.sfsj_icon_choose_02);
                    isread = true;
                }

                break;
            case R.id.tv_right://  订单
                Intent intent = new Intent(getActivity(), WebBaseActivity.class);
                intent.putExtra("action", 19);
                startActivity(intent);
            break;
            case R.id.tv_xieyi: //  协议

                // Reuses the intent variable declared in the orders case; switch cases share one
                // scope, and each case assigns it before use.
                intent = new Intent(getActivity(), WebBaseActivity.class);
                intent.putExtra("action", 21);
                startActivity(intent);
                break;

            case R.id.tv_upgrade: // 升级，当协议全部阅读完后可以进行下一步
                if (isread) {
                     // Pay status 1 opens action 19, the same page as the orders link. A null bean
                     // or any other status opens action 20.
                     if (updradeBean != null && updradeBean.getIsPayStatus() == 1){
                         intent = new Intent(getActivity(), WebBaseActivity.class);
                         intent.putExtra("action", 19);
                         startActivity(intent);

                     }else{
                         intent = new Intent(getActivity(), WebBaseActivity.class);
                         intent.putExtra("action", 20);
                         startActivity(intent);
                     }
                } else {
                    showDialog();
                }

                break;
            default:
                break;
        }
    }


    private Dialog dialog;
    /**
     * Each call builds a new dialog and overwrites the dialog field.
     */
    private void showDialog() {
        // Because a parent is passed, inflate attaches the layout to the new LinearLayout and
        // returns that LinearLayout; the lookups below still find tv_msg and ll_bottom inside it.
        View view = getLayoutInflater().inflate(R.layout.dialog_buycard, new LinearLayout(getActivity()));
        TextView tv_msg = (TextView) view.findViewById(R.id.tv_msg);
        LinearLayout ll_bottom = (LinearLayout) view.findViewById(R.id.ll_bottom);
        // The bottom button row is hidden, so the dialog shows only the message.
        ll_bottom.setVisibility(View.GONE);
        tv_msg.setText("同意阅读相关协议才能升级身份");

        dialog = new Dialog(getActivity(), R.style.DialogStyle);
        dialog.setContentView(view);

        if (dialog.getWindow() != null) {
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // Example: on a screen 1080 px wide the dialog gets 1080 * 78 / 100 = 842 px. Multiplying
        // before dividing keeps the integer result close to 78 percent.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
// 设置Dialog在窗体的位置
        params.gravity = Gravity.CENTER;
// 此处可以设置dialog显示的位置为居中
        params.width = dm.widthPixels * 78 / 100;
// 宽度为屏宽的78%
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
// 高度为自适应
        dialog.onWindowAttributesChanged(params);
// 设置window属性
        dialog.setCanceledOnTouchOutside(false);
        // Touching outside does not close the dialog, but the back key still can, since cancelable
        // keeps its default.
        dialog.show();
    }
}
