/*
 * Shows the user's questions and answers as two swipeable pages, with a RadioGroup acting as tabs.
 * onCreate inflates the layout, binds the views, then runs initView for the title and listeners
 * and initData to attach the fragment adapter. The radio listener and the page listener keep each
 * other in step: checking a button moves the pager, and swiping to a page checks the matching
 * button. Questions sit at index 0 and answers at index 1, and both switches depend on that order.
 */
package com.solrorel.shq.ui.activity.job.my;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrorel.shq.R;
import com.solrorel.shq.adapter.ViewPagerAdapter;
import com.solrorel.shq.ui.fragment.job.JobAnswersFragment;
import com.solrorel.shq.ui.fragment.job.JobQuestionsFragment;
import com.solrorel.shq.utils.StatusBarUtils;

import java.util.ArrayList;

/**
 * 我的==== 我的问答
 */

public class JobQuestionsAndAnswersActivity extends FragmentActivity {

	@BindView(R.id.iv_back)
	ImageView ivBack;
	@BindView(R.id.tv_title)
	TextView tv_title;
	@BindView(R.id.rl_title)
	RelativeLayout rl_title;
	@BindView(R.id.vpQuestionsAnswers)
	ViewPager vpQuestionsAnswers;
	@BindView(R.id.rg_questions_answers)
	RadioGroup rg_questions_answers;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_job_questions_and_answers);
		// Binding must come before initView, because initView and setListeners use the bound
		// fields.
		ButterKnife.bind(this);
		initView();
		initData();

	}

	private void initView() {
		StatusBarUtils.setWindowStatusBarColor(this, R.color.job_btn_c81743);
		rl_title.setBackgroundResource(R.color.job_btn_c81743);
		tv_title.setText("我的问答");
		setListeners();
	}

	private void setListeners() {
		/**
		 * 单击Radio切换fragment事件处理
		 */
		rg_questions_answers.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Maps each radio button to a pager index that matches the order fragments are
				// added in initData. An id not listed leaves the pager where it is.
				switch (checkedId) {
					case R.id.rb_questions:
						vpQuestionsAnswers.setCurrentItem(0);
						break;
					case R.id.rb_answers:
						vpQuestionsAnswers.setCurrentItem(1);
						break;
				}
			}
		});
		/**
		 * ViewPager滑动事件处理
		 */
		vpQuestionsAnswers.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				switch (position) {//切换ViewPager标题页
					case 0://我的问题
						// Checking a button here fires onCheckedChanged, which sets the pager to
						// the page it already shows, so the two listeners do not keep calling each
						// other.
						rg_questions_answers.check(R.id.rb_questions);
						break;
					case 1://我的回答
						rg_questions_answers.check(R.id.rb_answers);
						break;
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});

		ivBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/**
	 * 将Fragment和数据源相关联
	 */
	private void initData() {
		try {
			JobAnswersFragment answersFragment = new JobAnswersFragment();//我的回答
			JobQuestionsFragment questionsFragment = new JobQuestionsFragment();//我的问题
			ArrayList<Fragment> list = new ArrayList<Fragment>();
			// The order of adding sets the page indices: questions is page 0 and answers is page
			// 1, even though the answers fragment is created first.
			list.add(questionsFragment);
			list.add(answersFragment);
			// An exception while building the adapter is only printed, which leaves the pager
			// without pages.
			ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), list);
			vpQuestionsAnswers.setAdapter(adapter);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
