/*
 * Shows a company's jobs on two swipeable pages, the open positions and the company introduction,
 * below a header with the company name and address. initBundle copies the company details from the
 * launching intent into fields, and public getters expose some of them. The radio buttons and the
 * ViewPager are kept in step both ways: clicking rb1 or rb2 moves the pager, and a page change
 * checks the matching button. The phone icon opens the dialer with the company's mobile number, or
 * shows a toast when there is none.
 */
package com.solrorel.shq.ui.activity.job.homepage;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.adapter.job.MyFragmentPagerAdapter;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.ui.fragment.job.JobAllJobCompanyIntroduceFragment;
import com.solrorel.shq.ui.fragment.job.JobAllJobRecruitPositionFragment;
import com.solrorel.shq.utils.StatusBarUtils;
import com.solrorel.shq.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class JobAllJobActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
		@BindView(R.id.mViewPager)
		ViewPager mViewPager;
		@BindView(R.id.radioGroup)
		RadioGroup radioGroup;
    private String compSeq;
    private String shopname;
    private String address;
    private String dbname;
    private String mobile;
    private String companyIntroduction;
    private String serverfanwei;

    private List<Fragment> fragments;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_job_alljob;
    }

    @Override
    public boolean initBundle(Bundle bundle) {
        // Values are read from getIntent() rather than from the bundle parameter; any extra that
        // is absent leaves its field null.
        compSeq = getIntent().getStringExtra("compSeq");
        serverfanwei=getIntent().getStringExtra("serverfanwei");
        shopname = getIntent().getStringExtra("shopname");
        address = getIntent().getStringExtra("address");
        dbname = getIntent().getStringExtra("dbname");
        mobile = getIntent().getStringExtra("mobile");
        companyIntroduction=getIntent().getStringExtra("str");
        return super.initBundle(bundle);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        StatusBarUtils.setWindowStatusBarColor(this, R.color.job_btn_c81743);
        tvTitle.setText("该公司所有职位");
        rlTitle.setBackgroundResource(R.color.job_btn_c81743);
        tvName.setText(shopname);
        tvAddress.setText(address);

        // The order of adds fixes the page indexes, 0 for positions and 1 for the introduction,
        // which both the rb1/rb2 clicks and onPageSelected rely on.
        fragments = new ArrayList<>();
        JobAllJobRecruitPositionFragment recruitFrag=new JobAllJobRecruitPositionFragment();
        JobAllJobCompanyIntroduceFragment introduceFrag=new JobAllJobCompanyIntroduceFragment();
        fragments.add(recruitFrag);
        fragments.add(introduceFrag);

        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);
        // The page listener is attached after the adapter is set, and from then on keeps the radio
        // buttons in line with swipes.
        setListener();
    }

    @OnClick({R.id.iv_job_alljob_phone,R.id.iv_back, R.id.rb1, R.id.rb2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_job_alljob_phone:
                try {
                    // A null or empty number shows "暂无该公司电话" instead of starting the dialer.
                    if(mobile!=null&&!"".equals(mobile)){
                        // ACTION_VIEW with a tel: URI opens the dialer with the number filled in
                        // rather than placing the call; if starting it throws, the same toast is
                        // shown.
                        Intent intent =new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + mobile));
                        startActivity(intent);
                    }else {
                        ToastUtils.makeText(mContext,"暂无该公司电话");
                    }
                } catch (Exception e) {
                    ToastUtils.makeText(mContext,"暂无该公司电话");
                    e.printStackTrace();
                }
                break;
						case R.id.rb1:
								mViewPager.setCurrentItem(0);
								break;
						case R.id.rb2:
								mViewPager.setCurrentItem(1);
								break;
        }
    }

		/**
		 * Only positions 0 and 1 are handled, matching the two fragments added in initView.
		 */
		private void setListener() {
				//ViewPager的监听事件
				mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

						@Override
						public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

						}

						@Override
						public void onPageScrollStateChanged(int state) {

						}

						@Override
						public void onPageSelected(int position) {

								switch (position) {
										case 0:
												radioGroup.check(R.id.rb1);
												break;
										case 1:
												radioGroup.check(R.id.rb2);
												break;
								}
						}
				});

		}


    /**
     * These getters return the values copied in initBundle, or null when the launching intent
     * lacked the extra.
     */
    public String getDbname() {
        return dbname;
    }

    /**
     * Holds the intent extra "str", not an extra with a matching name.
     */
    public String getCompanyIntroduction() {
        return companyIntroduction;
    }
    public String getCompSeq(){
        return compSeq;
    }

}
