/*
 * Lets the user write a block of text under a title from the caller and returns it. The bundle
 * gives the title and any starting text, and a counter under the field shows the current length.
 * The confirm button returns the trimmed text as the "content" extra with result code 2201.
 */
package com.solrorel.shq.ui.activity.job.resume;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.utils.StatusBarUtils;
import com.solrorel.shq.utils.ToastUtils;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 文件描述：编辑内容界面
 */

public class JobWriteContentActivity extends BaseActivity {

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private String title;
    private String string;

    @Override
    public boolean initBundle(Bundle bundle) {
        title = bundle.getString("title");
        string = bundle.getString("String");
        return super.initBundle(bundle);
    }

    @Override
    protected void initView() {
        StatusBarUtils.setWindowStatusBarColor(this,R.color.job_btn_c81743);
        tvTitle.setText(title);
        tvRightText.setVisibility(View.VISIBLE);
        tvRightText.setText("确定");
        rlTitle.setBackgroundResource(R.color.job_btn_c81743);
        // The watcher is attached before the setText below, so prefilled text also updates the
        // counter.
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    // Counts the untrimmed text, so trailing spaces are counted too; the 100 is
                    // display text only and this code does not stop typing past it.
                    int length = etContent.getText().toString().length();
                    tvCount.setText(length + "/100");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        etContent.setText(string);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_back, R.id.tv_right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right_text:
                // Text that is only whitespace counts as empty and is refused with a toast.
                if ("".equals(etContent.getText().toString().trim())) {
                    ToastUtils.makeText(mContext, "内容不能为空");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("content", etContent.getText().toString().trim());
                    setResult(2201, intent);
                    finish();
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_job_writecontent;
    }
}
