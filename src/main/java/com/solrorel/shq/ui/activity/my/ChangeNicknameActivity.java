/*
 * Edits the user's nickname. The current name arrives as the name Intent extra and prefills the
 * field, and saving sends the trimmed new name to the server in a GET request. The reply returns
 * to handler under request code 0. A status of 200 in the parsed NickNameBean sets RESULT_OK and
 * closes the screen, while a failed request or a reply that won't parse shows a failure toast.
 */
package com.solrorel.shq.ui.activity.my;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.myBean.NickNameBean;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.ToastUtils;

import butterknife.BindView;
import butterknife.OnClick;
import me.leefeng.promptlibrary.PromptDialog;

public class ChangeNicknameActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_preserve)
    TextView tvPreserve;
    @BindView(R.id.et_name)
    EditText etName;
    private String mName;
    private PromptDialog promptDialog;
    /**
     * Original name from the Intent, possibly null; it is compared with mName to catch an
     * unchanged entry.
     */
    private String name;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_changenickname;
    }

    @Override
    protected void initView() {
        tvTitle.setText(R.string.my_changeNickname);
        promptDialog = new PromptDialog(this);
        name = getIntent().getStringExtra("name");
        if (!TextUtils.isEmpty(name)) {
            etName.setText(name);
        }
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_back, R.id.tv_preserve})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_preserve:
                //保存
                mName = etName.getText().toString().trim();
                // The input is trimmed first, so a field holding only spaces counts as empty and
                // is rejected here.
                if (TextUtils.isEmpty(mName)) {
                    ToastUtils.makeText(mContext, "昵称不能为空");
                    return;
                }
                // Rejects names over 8 characters and, when an original name exists, an unchanged
                // name. With original "Tom" and input "Tom" the inner test is true and the toast
                // shows. With no original and a 9-character input, the outer test is true through
                // the length, and the inner test stops at the length before it reaches the null
                // name.
                if (mName.length() > 8 || !TextUtils.isEmpty(name)) {
                    if (mName.length() > 8 || name.equals(mName)) {
                        ToastUtils.makeText(mContext, "名称未作出修改或者超出8个字");
                        return;
                    }
                }
                getData();
                break;
        }
    }

    private void getData() {
        if (promptDialog != null) {
            promptDialog.showLoading("加载中...");
        }
        // The name is Uri-encoded so spaces and non-ASCII characters survive in the query string.
        // The seq value comes from LoginUtil for the current login.
        String url = "http://user.example:60/rest/user/beiZhu?seq=" + LoginUtil.getSeq(mContext) + "&name=" + Uri.encode(mName);
        LogUtils.e("-----修改昵称url----", "url=" + url);
        OkhttpHelper.getInstance().doGetRequest(0, url, handler);
    }

    @Override
    protected void onDestroy() {
        handler.setmCallback(handler);
        super.onDestroy();
    }

    ResponseHandler handler = new ResponseHandler(new CallBack() {
        @Override
        public void onDownloading(int progress) {

        }

        @Override
        public void onOkhttpFail(int code, String message) {

        }

        @Override
        public void onExecuteFail(int code, String message) {
            if (promptDialog != null) {
                promptDialog.dismiss();
            }
            // Only request code 0 is sent from this screen, so only that code shows the failure
            // toast.
            if (code == 0) {
                LogUtils.e("-----修改昵称result失败----", "url=" + message);
                ToastUtils.makeText(mContext, "修改失败");
            }
        }

        @Override
        public void onExecuteSSuccess(int code, String result) {
            if (promptDialog != null) {
                promptDialog.dismiss();
            }
            if (code == 0) {
                try {
                    LogUtils.e("-----修改昵称result----", "url=" + result);
                    Gson gson = new Gson();
                    NickNameBean nickNameBean = gson.fromJson(result, NickNameBean.class);
                    int status = nickNameBean.getStatus();
                    // Only status 200 counts as success. Any other status has already dismissed
                    // the dialog and leaves the screen open with no message.
                    if (status == 200) {
                        ToastUtils.makeText(mContext, "修改成功");
                        setResult(RESULT_OK);
                        finish();
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    ToastUtils.makeText(mContext, "修改失败");
                }
            }

        }
    });
}
