/*
 * Shows the runner registration service agreement. It reads the asset text file
 * "re_registration.txt" line by line into a single string and puts it in tvAgreement. The back
 * button closes the screen.
 */
package com.solrorel.shq.ui.activity.runningerrands.initiate;

import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * description 注册跑腿员------注册跑腿员服务协议界面
 */
public class RERegistrationAgreementActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_re_agreement)
    TextView tvAgreement;

    @Override
    protected int  getLayoutId() {
        return R.layout.activity_re_agreement;
    }

    @Override
    protected void initView() {
        tvTitle.setText("注册跑腿员服务协议");
    }

    @Override
    protected void initData() {
        try {
            // 获取输入流
            InputStream is = getAssets().open("re_registration.txt");
            String results = readTextFromSDcard(is);
            tvAgreement.setText(results);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * 从asset路径下读取对应文件转String输出
     *
     * @param is
     * @return
     */
    private String readTextFromSDcard(InputStream is) throws Exception {
        // readLine drops line terminators, so each line gets "\n" appended. A non-empty file
        // therefore always ends with a newline, and an empty file yields "". The reader decodes
        // with the platform's default charset.
        InputStreamReader reader = new InputStreamReader(is);
        BufferedReader bufferedReader = new BufferedReader(reader);
        StringBuffer buffer = new StringBuffer("");
        String str;
        while ((str = bufferedReader.readLine()) != null) {
            buffer.append(str);
            buffer.append("\n");
        }
        // Only the stream passed in is closed.
        is.close();
        return buffer.toString();
    }
}
