/*
 * Shows a list of fixed text options selected by an integer type passed in the launch bundle, and
 * returns the tapped option to the caller. initBundle reads the type. initView colours the title
 * bar and attaches the adapter with a tap callback. initData picks the title and option array for
 * that type and fills the adapter. Tapping an option finishes the activity with the option text in
 * the "content" extra and the type itself as the result code.
 */
package com.solrorel.shq.ui.activity.job.resume;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solrorel.shq.R;
import com.solrorel.shq.adapter.job.JobBasicInformationSelectedAdapter;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.inters.job.JobPutStringInterface;
import com.solrorel.shq.utils.StatusBarUtils;
import com.solrorel.shq.widget.ErrorLoadingView;
import com.solrorel.shq.widget.job.JobConstants;

import java.util.ArrayList;
import java.util.List;

public class JobBasicInformationSelectedActivity extends BaseActivity {



    /**
     * Read from the launch bundle. It selects the title and options in initData and is also sent
     * back as the result code, so the caller can tell which chooser replied.
     */
    private int type;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.error_loading_view)
    ErrorLoadingView error_loading_view;
    private String[] strings;
    private List<String> list = new ArrayList<>();
    private JobBasicInformationSelectedAdapter adapter;
    @Override
    public boolean initBundle(Bundle bundle) {
        // getInt returns 0 when the key is absent, and 0 matches no branch in initData, so such a
        // launch shows an empty list.
        type = bundle.getInt("type");
        return super.initBundle(bundle);
    }

    @Override
    protected void initView() {
        // The status bar and the title bar share one colour resource.
        StatusBarUtils.setWindowStatusBarColor(this, R.color.job_btn_c81743);
        rlTitle.setBackgroundResource(R.color.job_btn_c81743);
        LinearLayoutManager linearLayoutManager= new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new JobBasicInformationSelectedAdapter(mContext);
        // The callback returns the tapped string as the "content" extra and finishes at once, so
        // each launch returns at most one value.
        adapter.setInterface(new JobPutStringInterface() {
            @Override
            public void onClickItemListener(String s) {
                Intent intent = new Intent();
                intent.putExtra("content",s);
                // The type doubles as the result code. If the user leaves with back, the caller
                // instead sees RESULT_CANCELED (0), since no result is set on that path.
                setResult(type,intent);
                finish();
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {

        // The selection type decides the title and the list of options shown
        if (type == 2001){
            tvTitle.setText("\u516c\u5f00\u7a0b\u5ea6");
            strings = JobConstants.STRINGS_OPENNESS;
        }else if (type == 2003){
            tvTitle.setText("\u9009\u62e9\u5de5\u4f5c\u5e74\u9650");
            strings = JobConstants.STRINGS_WORKINGLIFE;
        }else if (type == 2004){
            tvTitle.setText("\u9009\u62e9\u5a5a\u59fb\u72b6\u51b5");
            strings = JobConstants.STRINGS_MARITALSTATUS;
        }else if (type == 2005){
            tvTitle.setText("\u653f\u6cbb\u9762\u8c8c");
            strings = JobConstants.STRINGS_POLITICALOUTLOOK;
        }else if (type == 2006){
            tvTitle.setText("\u8bc1\u4ef6\u53f7");
            strings = JobConstants.STRINGS_TYPEOFIDCARD;
        }else if (type == 2007){
            tvTitle.setText("\u9009\u62e9\u6c42\u804c\u72b6\u6001");
            strings = JobConstants.STRINGS_JOBHUNTINGSTATUS;
        }else if (type == 2009){
            tvTitle.setText("\u5e01\u6c47\u79cd\u7c7b");
            strings = JobConstants.STRINGS_CURRENCYTYPE;
        }else if (type == 2010){
            tvTitle.setText("\u9009\u62e9\u76ee\u524d\u85aa\u8d44");
            strings = JobConstants.STRINGS_CURRENTSALARY;
        }else if (type == 2020){
            // Types 2010 and 2020 set the same title but different salary arrays, so the caller
            // chooses the array through the type.
            tvTitle.setText("\u9009\u62e9\u76ee\u524d\u85aa\u8d44");
            strings = JobConstants.STRINGS_CURRENTSALARY2;
        }else if (type == 2011){
            tvTitle.setText("\u56fd\u5bb6\u6216\u5730\u533a");
            strings = JobConstants.STRINGS_COUNTRYORAREA;
        }else if (type == 2012){
            tvTitle.setText("\u884c\u4e1a");
            strings = JobConstants.STRINGS_INDUSTRY;
        }else if (type == 2013){
            tvTitle.setText("\u5de5\u4f5c\u7c7b\u578b");
            strings = JobConstants.STRINGS_WORKINGTYPE;
        }else if (type == 2014){
            tvTitle.setText("\u5230\u5c97\u65f6\u95f4");
            strings = JobConstants.STRINGS_DUTYTIME;
        }else if (type == 2015){
            tvTitle.setText("\u5b66\u5386");
            strings = JobConstants.STRINGS_EDUCATIONALBACKGROUND;
        }else if (type == 2016){
            tvTitle.setText("\u6d77\u5916\u6c42\u5b66");
            strings = JobConstants.STRINGS_OVERSEASSTUDYEXPERIENCE;
        }else if (type == 2017){
            tvTitle.setText("\u516c\u53f8\u89c4\u6a21");
            strings = JobConstants.STRINGS_COMPANYSIZE;
        }else if (type == 2018){
            tvTitle.setText("\u516c\u53f8\u6027\u8d28");
            strings = JobConstants.STRINGS_NATUREOFTHECOMPANY;
        }else if (type == 2019){
            tvTitle.setText("\u804c\u4f4d");
            strings = JobConstants.STRINGS_POSITIONSELECT;
        }
        else {
            // Types with no branch, such as 2002 or 2008, land here. The title keeps its layout
            // text, the list stays empty, and the error view is still hidden below.
            strings =new String[0];
        }

        for (int i = 0;i < strings.length;i++){
            list.add(strings[i]);
        }
        // The adapter is created in initView, so this call fails on null if initData runs before
        // initView.
        adapter.addAll(list);
        error_loading_view.showMessage(ErrorLoadingView.HIDE_LAYOUT);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Only iv_back is handled; any other id is ignored.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_job_simple_listview;
    }


}
