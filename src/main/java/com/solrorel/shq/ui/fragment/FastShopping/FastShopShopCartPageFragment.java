/*
 * Shows the signed-in user's shopping cart as a grouped list that stays expanded, with an edit
 * toggle and an error view that can retry. A GET request is sent when the page is created, resumed
 * or shown while LoginUtil reports a login; otherwise LoginActivity is started and a successful
 * result sends the request. The response callback parses the JSON with Gson into ShopCatRoot,
 * stores the list in mShopCatDatas and posts message 1 to handler, which either shows the
 * empty-cart text or hands the list to FastShopShopCartAdapter and expands every group. Network
 * and parse failures dismiss the loading dialog and show ErrorLoadingView, whose retry callback
 * reloads the cart.
 */
package com.solrorel.shq.ui.fragment.FastShopping;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.fastshopping.FastShopShopCartAdapter;
import com.solrorel.shq.base.BaseFragment;
import com.solrorel.shq.bean.fastshopping.ShopCatData;
import com.solrorel.shq.bean.fastshopping.ShopCatRoot;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.ui.activity.LoginActivity;
import com.solrorel.shq.ui.activity.fastShopping.FastShopIndexActivity;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.widget.ErrorLoadingView;

import java.util.ArrayList;
import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

/**
 * 快速购物购物车界面类
 */
public class FastShopShopCartPageFragment extends BaseFragment
		implements ErrorLoadingView.ErrorLoadingCallBack {

	ExpandableListView exExpListView;
	TextView tvCompile, tvNoData;
	private FastShopShopCartAdapter mFastShopShopCartAdapter;
	private List<ShopCatData> mShopCatDatas = new ArrayList<>();
	/**
	 * This is true while not editing, when the button reads 编辑; the toggle flips it, and the
	 * adapter is told of each change and on each data refresh.
	 */
	private Boolean isFrists = true;

	private PromptDialog mDialog;
	private ErrorLoadingView mErrorLoadView;
	/**
	 * Sent as the comFrom query value.
	 */
	private int comFrom;
	private String mUserName;

	//主线程handler
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				// An empty or missing list hides both the list and the edit button and shows the
				// no-data text instead.
				if (mShopCatDatas == null || mShopCatDatas.size() <= 0) {
					tvNoData.setVisibility(View.VISIBLE);
					exExpListView.setVisibility(View.GONE);
					tvCompile.setVisibility(View.GONE);
				} else {
					mFastShopShopCartAdapter.setData(mShopCatDatas);
					mFastShopShopCartAdapter.setIsFirst(isFrists);
					// Groups are expanded after setData so that getGroupCount reflects the new
					// list.
					for (int i = 0; i < mFastShopShopCartAdapter.getGroupCount(); i++) {//ExpandableListView自动展开
						exExpListView.expandGroup(i);
					}
					mFastShopShopCartAdapter.notifyDataSetChanged();
					tvNoData.setVisibility(View.GONE);
					exExpListView.setVisibility(View.VISIBLE);
					tvCompile.setVisibility(View.VISIBLE);
				}
				break;
			}
		}
	};

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_shop_cart_fast_shop;
	}

	@Override
	protected void initData() {
		if (LoginUtil.getIsLogin()) {
			initDataFromNet();
		}
	}

	@Override
	protected void initView(View view) {
		mErrorLoadView = (ErrorLoadingView) view.findViewById(R.id.errorloadingview);
		mDialog = new PromptDialog(getActivity());
		//判断是否为登录
		if (LoginUtil.getIsLogin()) {
			initDataFromNet();
		} else {
			Intent intent = new Intent(getActivity(), LoginActivity.class);
			startActivityForResult(intent, 100);
		}
		mFastShopShopCartAdapter = new FastShopShopCartAdapter(getActivity());
		exExpListView.setAdapter(mFastShopShopCartAdapter);
		//ExpandableListView受OnGroupClickListener的控制
		exExpListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			@Override
			public boolean onGroupClick(ExpandableListView expandableListView, View view, int i,
			                            long l) {
				// Consuming every group click keeps the groups from collapsing, so they stay as
				// the handler expanded them.
				return true;//返回false时 ExpandableListView可以被收缩
			}
		});
		//编辑修改
		tvCompile.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (isFrists) {
					tvCompile.setText("取消");
					isFrists = false;
					mFastShopShopCartAdapter.setIsFirst(isFrists);
				} else {
					tvCompile.setText("编辑");
					isFrists = true;
					mFastShopShopCartAdapter.setIsFirst(isFrists);
				}
			}
		});
		mErrorLoadView.setErrorLoadingCallBack(this);
	}

	/***
	 * 刷新页面
	 */
	@Override
	public void onResume() {
		super.onResume();
		if (LoginUtil.getIsLogin()) {
			initDataFromNet();
		}
	}

	/***
	 * 获取服务器数据
	 */
	private void initDataFromNet() {
		//获取用户名
		String mobile = LoginUtil.getMobile(getActivity());
		// The phone number is preferred as the cart's user name, with the stored username used
		// when the number is empty.
		if (!TextUtils.isEmpty(mobile)) {
			mUserName = mobile;
		} else {
			mUserName = LoginUtil.getUsername(getActivity());
		}
		String path = "http://shop.example:92/" +
				"localQuickPurchase/shoppingCartMongo/myShoppingCart?userName=" +
				mUserName + "&comFrom=" + comFrom;
		System.out.println("------------url---------------" + path);
		// Request code 0 is the only code that onExecuteSSuccess handles.
		OkhttpHelper.getInstance().doGetRequest(0, path, mResponseHandler);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// This follows the same contract as the login result in FastShopOrderPageFragment: result
		// 3000 for request 100, with the outcome in the "isLogin" extra.
		if (resultCode == 3000) {
			if (requestCode == 100) {
				boolean isLogin = data.getBooleanExtra("isLogin", false);
				//判断是否登录
				if (isLogin) {
					FastShopHomePageFragment.isCollection = true;
					initDataFromNet();
				} else {
					((FastShopIndexActivity) getActivity()).mIndexTabHost.setCurrentTab(0);
				}
			}
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		if (!hidden) {
			//判断是否登录
			if (LoginUtil.getIsLogin()) {
				initDataFromNet();
			} else {
				Intent intent = new Intent(getActivity(), LoginActivity.class);
				startActivityForResult(intent, 100);
			}
		}
	}

	/***
	 * 网络请求回调接口
	 */
	ResponseHandler mResponseHandler = new ResponseHandler(new CallBack() {
		@Override
		public void onOkhttpFail(int reqCode, String url) {
			// Both failure paths dismiss any loading dialog left by a retry and show the data
			// error message, and any exception here is swallowed.
			try {
				if (mDialog != null) {
					mDialog.dismiss();
				}
				//网络错误信息提示
				mErrorLoadView.setVisibility(View.VISIBLE);
				mErrorLoadView.showMessage(ErrorLoadingView.TYPE_DATAERROR);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onDownloading(int progress) {
		}

		@Override
		public void onExecuteFail(int reqCode, String errorCode) {
			try {
				if (mDialog != null) {
					mDialog.dismiss();
				}
				//网络错误信息提示
				mErrorLoadView.setVisibility(View.VISIBLE);
				mErrorLoadView.showMessage(ErrorLoadingView.TYPE_DATAERROR);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		@Override
		public void onExecuteSSuccess(int reqCode, String response) {
			System.out.println("------------result---------------" + response);
			try {
				if (mDialog != null) {
					mDialog.dismiss();
				}
				// The error view is hidden before parsing, so a stale error from an earlier
				// failure disappears on any successful response.
				mErrorLoadView.showMessage(ErrorLoadingView.HIDE_LAYOUT);
				if (reqCode == 0) {
					ShopCatRoot mShopCatRoot = new Gson().fromJson(response, ShopCatRoot.class);
					// Only code 200 with non-null data updates the cart; any other code or null
					// data shows the cart error instead.
					if (mShopCatRoot != null && mShopCatRoot.getCode() == 200
							&& mShopCatRoot.getData() != null) {
						mShopCatDatas = mShopCatRoot.getData();
						// The list is stored before the message is sent, so handleMessage reads
						// the new data.
						handler.sendEmptyMessage(1);
					} else {
						//错误信息提示
						mErrorLoadView.setVisibility(View.VISIBLE);
						mErrorLoadView.showMessage(ErrorLoadingView.TYPE_DATACATRROR);
					}
				}
			} catch (Exception e) {
				// A Gson parse failure lands here and shows the same cart error as a bad response
				// code.
				e.printStackTrace();
				if (mErrorLoadView != null) {
					mErrorLoadView.setVisibility(View.VISIBLE);
					mErrorLoadView.showMessage(ErrorLoadingView.TYPE_DATACATRROR);
				}
			}

		}
	});

	/***
	 * 页面点击刷新
	 */
	@Override
	public void OnClickListener() {
		// Retry hides the error view and shows a loading dialog, which the request callbacks
		// dismiss.
		mErrorLoadView.showMessage(ErrorLoadingView.HIDE_LAYOUT);
		if (mDialog != null) {
			mDialog.showLoading("加载中...");
		}
		initDataFromNet();
	}

}
