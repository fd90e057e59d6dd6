/*
 * Shows the invitation code that the starting screen passes in the "invitationCode" extra, and
 * lets the user copy it to the system clipboard. initView styles the title bar and fills the code
 * view once. The copy handler reads back whatever the view shows at that moment. The response
 * handler can replace that text: it parses a flag-0 reply and, on code 200, overwrites the shown
 * code, so a later copy takes the new value. Every callback path closes the shared loading dialog.
 */
package com.solrorel.shq.ui.activity.freight;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.freight.FreightInvitaioncodeRoot;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.utils.StatusBarUtils;

import butterknife.BindView;
import butterknife.OnClick;
import me.leefeng.promptlibrary.PromptDialog;

public class FreightInvitationcodeActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.TextVerificationCode)
    TextView TextVerificationCode;
    @BindView(R.id.copy_code)
    TextView copy_code;
    private PromptDialog promptDialog;

    private String invitationCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_freight_invitationcode;
    }

    @Override
    protected void initView() {
        promptDialog = new PromptDialog(this);
        //设置状态栏颜色
        StatusBarUtils.setWindowStatusBarColor(this, R.color.umeng_socialize_ucenter_bg);
        promptDialog = new PromptDialog(this);
        //设置返回按钮的图标
        ivBack.setImageResource(R.drawable.per_back_left);
        //设置返回按钮的背景为null
        ivBack.setBackground(null);
        //设置标题栏字体颜色
        tvTitle.setTextColor(getResources().getColor(R.color.per_title_color));
        //设置标题栏背景颜色
        rlTitle.setBackgroundColor(getResources().getColor(R.color.umeng_socialize_ucenter_bg));
        //设置标题栏的文字
        tvTitle.setText("我的邀请码");
        // When the extra is absent getStringExtra returns null and the view shows empty text,
        // which the copy handler then treats as nothing to copy.
        invitationCode = getIntent().getStringExtra("invitationCode");
        TextVerificationCode.setText(invitationCode);
    }

    @Override
    protected void initData() {
    }

    //事件绑定
    @OnClick({R.id.copy_code,R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
               finish();
                break;
            case R.id.copy_code:
                // Copies only when the view holds non-empty text. An empty code gives neither a
                // clipboard change nor a toast.
                if (!TextUtils.isEmpty(TextVerificationCode.getText().toString())) {
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // The text-based ClipboardManager call puts the view's current text on the
                    // clipboard as the clip.
                    clipboard.setText(TextVerificationCode.getText());
                    Toast.makeText(FreightInvitationcodeActivity.this, "内容已复制到剪贴板", Toast.LENGTH_LONG).show();
                }
            break;
            default:
        }
    }

    /**
     * Routes network replies by request flag. Both failure paths only log the body and close the
     * loading dialog, leaving the shown code as it was.
     */
    ResponseHandler mHandlrer = new ResponseHandler(new CallBack() {
        @Override
        public void onOkhttpFail(int flag, String body) throws Exception {
            System.out.println("----------"+body );
            promptDialog.dismiss();
        }

        @Override
        public void onExecuteFail(int flag, String body) throws Exception {
            System.out.println("----------"+body );
            promptDialog.dismiss();
        }

        @Override
        public void onExecuteSSuccess(int flag, String body) throws Exception {
            // The dialog is dismissed first so it closes even if the parsing below throws.
            promptDialog.dismiss();
            Gson gson=new Gson();
            System.out.println("----------"+body );
            if (flag==0){
                // Gson maps the body onto the root bean. A body that is not valid JSON makes
                // fromJson throw out of this callback.
                FreightInvitaioncodeRoot freightInvitaioncodeRoot = gson.fromJson(body, FreightInvitaioncodeRoot.class);
                // Only code 200 updates the view. Any other code keeps the code that came from the
                // intent.
                if (freightInvitaioncodeRoot.getCode()==200){
                   TextVerificationCode.setText(freightInvitaioncodeRoot.getData().getInvitationCode());
                }
            }
        }

        @Override
        public void onDownloading(int flag) throws Exception {

        }
    });

}
