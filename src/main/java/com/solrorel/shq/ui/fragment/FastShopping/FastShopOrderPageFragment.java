/*
 * Shows the signed-in user's orders as three swipeable pages (unfinished, finished, canceled),
 * each a FastShopOrderListPageFragment that learns its page from an "orderPage" int in its
 * arguments. The pager and its listeners are built only once LoginUtil reports a login; otherwise
 * LoginActivity is started, and onActivityResult either finishes the setup or sends the host
 * activity back to its first tab. Tab clicks move the pager, and the page change listener slides a
 * cursor image and recolors the labels, sharing current_index so the cursor math knows the settled
 * page. Becoming visible again resets to the first tab and rebuilds the pager.
 */
package com.solrorel.shq.ui.fragment.FastShopping;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseFragment;
import com.solrorel.shq.ui.activity.LoginActivity;
import com.solrorel.shq.ui.activity.fastShopping.FastShopIndexActivity;
import com.solrorel.shq.utils.LoginUtil;

import java.io.Serializable;

/**
 * 快速购物--我的订单
 */
public class FastShopOrderPageFragment extends BaseFragment {
	/**
	 * Tab labels: the selected one is drawn in #e43a3d and the others in #212121, and the click
	 * listener, the page listener and onHiddenChanged all apply the same colors.
	 */
	private TextView tv_my_order_unfinished, tv_my_order_finish, tv_order_canceled;

	// 定义滚动条、ViewPager及Adapter对象
	private ImageView ivCursor;
	private ViewPager vp_my_order;
	private FragmentAdapter adapter;

	// 定义滚动条当前偏移量及长度
	private int padLeft;
	/**
	 * The screen width in pixels and the first label's measured width, which together with padLeft
	 * feed the cursor margin computed in onPageScrolled.
	 */
	private int screenW;
	private int textWidth;
	// 定义当前页
	private int current_index = 0;
	/**
	 * Page positions, which are also written into each page's arguments under "orderPage" and
	 * matched in onPageSelected.
	 */
	public static final int UNFINISH = 0;
	public static final int FINISH = 1;
	public static final int CANCE = 2;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_order_page_fast_shop;
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void initView(View view) {
		tv_my_order_unfinished = (TextView) view.findViewById(R.id.tv_my_order_unfinished);
		tv_my_order_finish = (TextView) view.findViewById(R.id.tv_my_order_finish);
		tv_order_canceled = (TextView) view.findViewById(R.id.tv_order_canceled);
		ivCursor = (ImageView) view.findViewById(R.id.iv_cursor);
		vp_my_order = (ViewPager) view.findViewById(R.id.vp_my_order);
		// 获得文字宽度
		tv_my_order_unfinished.measure(0, 0);
		// Measuring with 0,0 (unspecified) gives the label's natural width before layout, and all
		// three labels are treated as being this wide.
		textWidth = tv_my_order_unfinished.getMeasuredWidth();
		// 设置游标宽度
		ViewGroup.LayoutParams lp = ivCursor.getLayoutParams();
		lp.width = textWidth;
		ivCursor.setLayoutParams(lp);
		// 计算游标偏移量
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenW = dm.widthPixels;
		// This is half the free space in one third of the screen, so the cursor sits centered
		// under the first label: with a width of 1080 and a label of 200, (1080 - 600) / 6 = 80,
		// and label i starts at 80 + i * 360.
		padLeft = (screenW - textWidth * 3) / 6;
		LinearLayout.LayoutParams slp = (LinearLayout.LayoutParams) ivCursor.getLayoutParams();
		slp.setMargins(padLeft, 0, 0, 0);
		ivCursor.setLayoutParams(slp);
		//判断是否登录
		if (LoginUtil.getIsLogin()) {
			initOrderData();
		} else {
			Intent intent = new Intent(mContext, LoginActivity.class);
			// Request code 100 is the code onActivityResult waits for before it builds the pager.
			startActivityForResult(intent, 100);
		}
	}

	private Bundle getBundle(int orderPage) {
		Bundle bundle = new Bundle();
		bundle.putInt("orderPage", orderPage);
		return bundle;
	}

	class OrderPagers implements Serializable {
		public Class<?> clx;
		public Bundle args;

		public OrderPagers(Class<?> clx, Bundle args) {
			this.clx = clx;
			this.args = args;
		}
	}

	private void initOrderData() {
		setAdapter();
		setListener();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a result of 3000 for request 100 counts; after a failed login the host activity's
		// tab host is switched to its first tab.
		if (resultCode == 3000) {
			if (requestCode == 100) {
				boolean isLogin = data.getBooleanExtra("isLogin", false);
				if (isLogin) {//判断是否登录
					FastShopHomePageFragment.isCollection = true;
					initOrderData();
				} else {
					((FastShopIndexActivity) getActivity()).mIndexTabHost.setCurrentTab(0);
				}
			}
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		if (!hidden) {
			// Returning to this page always starts on the unfinished tab, and initOrderData
			// installs a fresh adapter for the pager.
			current_index = 0;
			tv_my_order_unfinished.setTextColor(Color.parseColor("#e43a3d"));
			tv_my_order_finish.setTextColor(Color.parseColor("#212121"));
			tv_order_canceled.setTextColor(Color.parseColor("#212121"));
			if (LoginUtil.getIsLogin()) {
				initOrderData();
			} else {
				Intent intent = new Intent(getActivity(), LoginActivity.class);
				startActivityForResult(intent, 100);
			}
		}
	}

	private OrderPagers[] getPagers() {
		return new OrderPagers[]{
				new OrderPagers(FastShopOrderListPageFragment.class, getBundle(UNFINISH)),
				new OrderPagers(FastShopOrderListPageFragment.class, getBundle(FINISH)),
				new OrderPagers(FastShopOrderListPageFragment.class, getBundle(CANCE))};
	}

	/*
	 * 初始化ViewPager适配器
	 */
	private void setAdapter() {
		// The child fragment manager keeps the page fragments nested inside this fragment, and a
		// new adapter replaces any earlier one each time initOrderData runs.
		adapter = new FragmentAdapter(getChildFragmentManager(), getPagers());
		vp_my_order.setAdapter(adapter);
	}

	class FragmentAdapter extends FragmentPagerAdapter {

		private OrderPagers[] fragments;

		public FragmentAdapter(FragmentManager fm, OrderPagers[] fragments) {
			super(fm);
			this.fragments = fragments;
		}

		@Override
		public Fragment getItem(int position) {
			OrderPagers pager = fragments[position];
			// Each call creates a new page from the stored class name and its argument bundle.
			return Fragment.instantiate(mContext, pager.clx.getName(), pager.args);
		}

		@Override
		public int getCount() {
			return fragments.length;
		}
	}

	/**
	 * 注册监听
	 */
	private void setListener() {
		tv_my_order_unfinished.setOnClickListener(new MyOnClickListener(0));
		tv_my_order_finish.setOnClickListener(new MyOnClickListener(1));
		tv_order_canceled.setOnClickListener(new MyOnClickListener(2));
		// Clearing first keeps repeated initOrderData calls from stacking page listeners, each of
		// which would move the cursor again.
		vp_my_order.clearOnPageChangeListeners();
		vp_my_order.addOnPageChangeListener(new MyPageChangeListener());
	}

	/*
	 * 页卡事件
	 */
	public class MyOnClickListener implements View.OnClickListener {
		private int index = 0;

		public MyOnClickListener(int i) {
			index = i;
		}

		@Override
		public void onClick(View v) {
			// Colors and current_index are chosen by view id, while the page shown comes from
			// index; setCurrentItem then also fires onPageSelected, which repaints the same
			// colors.
			switch (v.getId()) {
			case R.id.tv_my_order_unfinished:
				tv_my_order_unfinished.setTextColor(Color.parseColor("#e43a3d"));
				tv_my_order_finish.setTextColor(Color.parseColor("#212121"));
				tv_order_canceled.setTextColor(Color.parseColor("#212121"));
				current_index = 0;
				break;
			case R.id.tv_my_order_finish:
				tv_my_order_unfinished.setTextColor(Color.parseColor("#212121"));
				tv_my_order_finish.setTextColor(Color.parseColor("#e43a3d"));
				tv_order_canceled.setTextColor(Color.parseColor("#212121"));
				current_index = 1;
				break;
			case R.id.tv_order_canceled:
				tv_my_order_unfinished.setTextColor(Color.parseColor("#212121"));
				tv_my_order_finish.setTextColor(Color.parseColor("#212121"));
				tv_order_canceled.setTextColor(Color.parseColor("#e43a3d"));
				current_index = 2;
				break;
			default:
				break;
			}
			vp_my_order.setCurrentItem(index);
		}
	}

	/*
	 * 定义页卡切换监听
	 */
	class MyPageChangeListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ivCursor.getLayoutParams();
			if (current_index == position) {
				// Swiping forward from the settled page: with screenW 1080 and padLeft 80, page 0
				// at offset 0.5 gives 80 + 0 + 180 = 260.
				lp.leftMargin = (int) (padLeft + (current_index * screenW / 3 + positionOffset * screenW / 3));
			} else if (current_index > position) {
				// Swiping back, position is the page to the left, so the cursor moves left from
				// the settled page: from page 1 at offset 0.75 this gives 80 + 360 - 90 = 350, and
				// any other case leaves the margin unchanged.
				lp.leftMargin = (int) (padLeft + (current_index * screenW / 3 - (1 - positionOffset) * screenW / 3));
			}
			ivCursor.setLayoutParams(lp);
		}

		@Override
		public void onPageSelected(int position) {
			// Sets current_index once a page settles, and the next onPageScrolled uses it as its
			// starting point.
			switch (position) {
			case UNFINISH:
				tv_my_order_unfinished.setTextColor(Color.parseColor("#e43a3d"));
				tv_my_order_finish.setTextColor(Color.parseColor("#212121"));
				tv_order_canceled.setTextColor(Color.parseColor("#212121"));
				current_index = 0;
				break;
			case FINISH:
				tv_my_order_unfinished.setTextColor(Color.parseColor("#212121"));
				tv_my_order_finish.setTextColor(Color.parseColor("#e43a3d"));
				tv_order_canceled.setTextColor(Color.parseColor("#212121"));
				current_index = 1;
				break;
			case CANCE:
				tv_my_order_unfinished.setTextColor(Color.parseColor("#212121"));
				tv_my_order_finish.setTextColor(Color.parseColor("#212121"));
				tv_order_canceled.setTextColor(Color.parseColor("#e43a3d"));
				current_index = 2;
				break;
			}
		}

		@Override
		public void onPageScrollStateChanged(int state) {

		}
	}
}
