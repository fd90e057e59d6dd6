/*
 * Shows a fixed agreement text read from the bundled asset re_initiateagreement.txt, and the back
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

public class REInitiateAgreementActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_re_agreement;
    }

    @Override
    protected void initView() {
        tvTitle.setText("爱跑腿货物托运服务协议");
    }

    @Override
    protected void initData() {
        // If the asset cannot be opened or read, the exception is printed and the text view keeps
        // whatever the layout gave it.
        try {
            String s = readTextFromSDcard(this.getAssets().open("re_initiateagreement.txt"));
            tvAgreement.setText(s);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }


    /**
     * 读取txt文本数据*/
    private String readTextFromSDcard(InputStream is) throws Exception {
        InputStreamReader reader=new InputStreamReader(is);
        BufferedReader bufferedReader=new BufferedReader(reader);
        StringBuffer buffer=new StringBuffer("");
        String str;
        while ((str=bufferedReader.readLine())!=null) {
            buffer.append(str);
            buffer.append("\n");
        }
        is.close();
        return buffer.toString();
    }
}
