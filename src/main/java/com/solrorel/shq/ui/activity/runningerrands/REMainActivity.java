/*
 * Hosts the errand screens under a bottom navigation fragment and, in courier mode (type 1), runs
 * a repeating 15-second location upload and tracks on/off-duty state. On start it asks the server
 * for the courier's work status (request 123), and a positive answer starts the shared countdown.
 * Each time the countdown ends, location tracking restarts, one position is uploaded through the
 * async client, and the countdown starts again. Results of the status, clock-on (id 2) and
 * clock-off (id 3) requests reach other screens as "freightIswork" broadcasts carrying a work flag
 * and a type. Child fragments register callbacks here so that a tab can be switched first and a
 * child page chosen after it.
 */
package com.solrorel.shq.ui.activity.runningerrands;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.Log;

import cn.iwgang.countdownview.CountdownView;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseStatusbarActivity;
import com.solrorel.shq.bean.LoginBean;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.https.HttpInfo;
import com.solrorel.shq.https.OkHttpUtil;
import com.solrorel.shq.https.RequestType;
import com.solrorel.shq.https.callback.CallBack;
import com.solrorel.shq.inters.nv.OnNvigationReselectListener;
import com.solrorel.shq.inters.nv.OnTabReselectListener;
import com.solrorel.shq.ui.fragment.runningerrands.RENavigationFragment;
import com.solrorel.shq.ui.fragment.runningerrands.initiate.REPersonalCenterFragment;
import com.solrorel.shq.ui.fragment.runningerrands.snatch.ReMyFragment;
import com.solrorel.shq.ui.nv.NavigationButton;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.SharedPreferencesHelper;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.utils.map.LocationDataUtil;
import com.solrorel.shq.utils.map.LocationUtil;

import java.util.HashMap;
import java.util.Map;

public class REMainActivity extends BaseStatusbarActivity implements OnNvigationReselectListener, ReMyFragment.OnClickCallBack
		, REPersonalCenterFragment.REOrderCallBack, CallBack, LocationUtil.MapCallBack, CountdownView.OnCountdownEndListener {

	/**
	 * Launch mode read from the bundle; only 1 creates the countdown and lets the status reply
	 * start it.
	 */
	private int type;
	private String orderId;
	RENavigationFragment navigation;
	BroadcastReceiver receiver;

	private Intent intent;
	private ChildPageCallBack pageCallBack;
	/**
	 * Static, so it is shared across instances; onDestroy clears it only when it was built with
	 * this activity's context, so a newer instance's timer survives an older one being destroyed.
	 */
	public static CountdownView countdownView;
	private Runnable runnable;
	private SharedPreferences sharedPreferences;
	/**
	 * Main-thread handler used to defer child page selection until after the tab switch has run.
	 */
	private Handler handler = new Handler();

	@Override
	public boolean initBundle(Bundle bundle) {
		// With no bundle, type stays 0 (ordering panel) and orderId stays null.
		if (null != bundle) {
			type = bundle.getInt("type");
			orderId = bundle.getString("orderId");
		}
		return super.initBundle(bundle);
	}

	@Override
	protected void initView() {
		super.initView(this);
		// 默认显示 面板 type 0 开始下单  1 我的-显示
		FragmentManager fragmentManager = getSupportFragmentManager();
		navigation = (RENavigationFragment) fragmentManager
				.findFragmentById(R.id.fragment_navigation);
		navigation.setup(this, type, fragmentManager
				, R.id.fl_recruitment_main_container, this);

		//个人中心跳转到订单页
		REPersonalCenterFragment.setOnPageViewCallBack(this);
		ReMyFragment.setOnPageViewCallBack(this);

		//个人中心跳转到订单类型页
		IntentFilter filter = new IntentFilter();
		filter.addAction("INTENTFILTER_BOTTOMBARJUMP");
		// Selects the tab given by the broadcast's "type" extra, falling back to tab 0 when it is
		// absent.
		receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				navigation.select(intent.getIntExtra("type", 0));
			}
		};
		getData();
		registerReceiver(receiver, filter);
		// The countdown exists only in courier mode, so in mode 0 the null checks below skip all
		// timer work unless another instance left one in the static field.
		if (type == 1) {
			countdownView = new CountdownView(mContext);
			countdownView.setOnCountdownEndListener(REMainActivity.this);
			if (!TextUtils.isEmpty(orderId)) {
				// complaintListener must already have been set through setComplaintListener when
				// an orderId arrives in courier mode.
				complaintListener.go2OrderDetails(orderId);
			}
		}
	}

	private void getData() {
		String url = "http://api.example:22881/lbs/getCourier/" + LoginUtil.getSeq(mContext);
		// Request id 123 routes the reply to the first branch of mHandlrer.
		OkhttpHelper.getInstance().doGetRequest(123, url, mHandlrer);
	}


	@Override
	protected void initData() {
		intent = new Intent();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_re_main;
	}

	@Override
	public void onReselect(NavigationButton navigationButton) {
		Fragment fragment = navigationButton.getFragment();
		// Only fragments implementing OnTabReselectListener are told about a reselect; the rest
		// are ignored.
		if (fragment != null && fragment instanceof OnTabReselectListener) {
			OnTabReselectListener onTabReselectListener = (OnTabReselectListener) fragment;
			onTabReselectListener.onTabReselect();
		}
	}

	/**
	 * 个人中心跳转 到订单页面 并选择状态
	 *
	 * @param index     tab index
	 * @param childView childPage index
	 */
	@Override
	public void onOrderListener(int index, final int childView) {
		navigation.select(1);
		// The post runs childPageSelect on a later main-loop pass, after navigation.select(1) has
		// returned; pageCallBack must have been registered through setChildPageCallBack by then.
		handler.post(new Runnable() {
			@Override
			public void run() {
				pageCallBack.childPageSelect(childView);
			}
		});
	}

	/**
	 * 跳转到订单类型页 并找到对应的订单类型
	 *
	 * @param index     tab index
	 * @param childView orderType index
	 */
	@Override
	public void mainPageCallBack(int index, final int childView) {
		// Same flow as onOrderListener: switch to tab 1, then choose the child page on the next
		// pass.
		navigation.select(1);
		handler.post(new Runnable() {
			@Override
			public void run() {
				pageCallBack.childPageSelect(childView);
			}
		});
	}

	public void setChildPageCallBack(ChildPageCallBack mChildPageCallBack) {
		pageCallBack = mChildPageCallBack;
	}

	/**
	 * Implemented by the order page so this activity can pick one of its child pages after
	 * switching tabs.
	 */
	public interface ChildPageCallBack {
		void childPageSelect(int childView);
	}

	@Override
	public void onExecuteFail(HttpInfo info) {
		String retDetail = info.getRetDetail();
		// Any failed async request re-arms the one-shot upload guard; only a failed clock-on (id
		// 2) also clears isWork and broadcasts work 0, type 0.
		isLocalCallBack = true;
		if (info.getRequestId() == 2) {
			ToastUtils.makeText(mContext, "上班失败,请重试");
			isWork = false;
			sendBroadcast(0, 0);
		}
	}

	@Override
	public void onExecuteSSuccess(HttpInfo info) {
		//获取requestID,用于判断哪个接口返回的数据
		int requestID = info.getRequestId();
		Gson gson = info.myGson();
		// Id 0 is the periodic location upload; its success only re-arms the guard so the next
		// countdown end can upload again.
		if (requestID == 0) {
			Log.e("-----dev------", "kaifa定位=" + info.toString());
			isLocalCallBack = true;
		} else if (requestID == 2) {
			System.out.println("---dev上班-----result=" + info.toString());
			String retDetail = info.getRetDetail();
			// Success is judged by substrings of the raw reply text, not by parsed fields.
			if (retDetail.contains("200")
					&& retDetail.contains("操作成功")) {
				if (requestID == 2) {
					isWork = true;
					// A confirmed clock-on starts the 15000 ms countdown and broadcasts work 1,
					// type 3.
					if (countdownView != null) countdownView.start(miao);
					sendBroadcast(1, 3);
				}
			} else {
				ToastUtils.makeText(mContext, "上班失败,请重试");
				isWork = false;
				sendBroadcast(0, 0);
			}
		}
	}

	/**
	 * One-shot guard: cleared when an upload is sent, set again by onEnd, by any failure and by an
	 * id 0 success.
	 */
	private boolean isLocalCallBack = true;// 默认只成功回调一次

	/**
	 * Arguments are longitude then latitude; type becomes the request id (0 periodic upload, 2
	 * clock-on). The JSON body carries userId, lng, lat and jobType "2".
	 */
	private void UpLocalInfo(double logtude, double latitude, int type) {
		Map<String, Object> map = new HashMap<>();
		map.put("userId", LoginUtil.getSeq(mContext));
		map.put("lng", logtude);
		map.put("lat", latitude);
		map.put("jobType", "2");//普通跑腿员
		String mapJson = this.getMyGson().toJson(map);
		HttpInfo info = getHttpInfo(type, "http://api.example:22881/lbs/uploadLoc", RequestType.POST_JSON)
				.addParamJson(mapJson)
				.setRequestTag(this)
				.build();
		OkHttpUtil.Builder()
				.build()
				.doAsync(info, this);
	}


	@Override
	public void successCallBack(double latitude, double longitude) {
		// The callback's own coordinates are not used; both values are read back from
		// LocationDataUtil.
		double latitude1 = LocationDataUtil.getLatitude(mContext);
		double longitude1 = LocationDataUtil.getLongitude(mContext);
		if (isLocalCallBack) {
			isLocalCallBack = false;
			UpLocalInfo(longitude1, latitude1, 0);
		}
	}

	@Override
	public void errorCallBack() {
		// A location error still uploads the last stored coordinates, so the cycle continues.
		double latitude = LocationDataUtil.getLatitude(mContext);
		double longitude = LocationDataUtil.getLongitude(mContext);
		if (isLocalCallBack) {
			isLocalCallBack = false;
			UpLocalInfo(longitude, latitude, 0);
		}
	}


	/**
	 * 15 * 1000 = 15000 ms between uploads.
	 */
	private final long miao = 15 * 1000;

	@Override
	public void onEnd(CountdownView cv) {
		//上传经纬度
		isLocalCallBack = true;
		// Re-arms the guard, restarts location, and restarts the same countdown, so the cycle
		// repeats every 15 s until stop() is called.
		LocationUtil.setLocationUtil(this);
		LocationUtil.start(this);
		cv.start(miao);
	}

	/**
	 * 投诉 查看订单详情
	 */
	public interface ComplaintListener {
		void go2OrderDetails(String orderId);
	}

	private ComplaintListener complaintListener;

	public void setComplaintListener(ComplaintListener complaintListener) {
		this.complaintListener = complaintListener;
	}


	/***********************上下班代码***************************/
	private boolean isWork = false;

	@Override
	public void onDestroy() {
		if (receiver != null) {
			unregisterReceiver(receiver);
		}
		if (runnable != null) {
			handler.removeCallbacks(runnable);
		}
		// Stops and clears the shared countdown only when it was created by this instance.
		if (countdownView != null && countdownView.getContext() == this) {
			countdownView.stop();
			countdownView = null;
		}
		super.onDestroy();
	}

	/// 定时定位
	public void isWork(boolean isWork) {
		this.isWork = isWork;
		LogUtils.e(" isWork ", " reMain " + isWork);
		// Going on duty is sent as a location upload with id 2, answered in onExecuteSSuccess;
		// going off duty posts status "0" as id 3, answered in mHandlrer.
		if (isWork) {
			UpLocalInfo(LocationDataUtil.getLongitude(mContext), LocationDataUtil.getLatitude(mContext), 2);
		} else {
			PostUpdateWorkStatus("0", 3);
		}
	}

	/**
	 * Handles OkhttpHelper replies for ids 123, 2 and 3; any other id is ignored.
	 */
	private ResponseHandler mHandlrer = new ResponseHandler(new com.solrorel.shq.http.CallBack() {
		@Override
		public void onExecuteSSuccess(int requestId, String result) throws Exception {
			if (requestId == 123) {
				System.out.println("------123----" + result);
				// Working status requires "200" and "\"status\":\"1\"" in the text; the countdown
				// starts only in courier mode.
				if (result.contains("200") && result.contains("\"status\":\"1\"")) {
					if (type == 1 && countdownView != null) {
						countdownView.start(miao);
						sendBroadcast(1, 0);
					}
					// Stored login status "4" overrides the start above: the timer is stopped and
					// work 0, type 0 is broadcast.
					if ("4".equals(SharedPreferencesHelper.load(mContext, LoginBean.DataBean.class).getStatus())) {
						if (countdownView != null) countdownView.stop();
						sendBroadcast(0, 0);
					}
				} else {
					if (countdownView != null) countdownView.stop();
					sendBroadcast(0, 0);
				}
			} else if (requestId == 2 || requestId == 3) {
				if (result.contains("200")
						&& result.contains("操作成功")) {
					System.out.println("---dev上班-----result=" + result.toString());
					// On success for id 2 or 3, "onandoffduty" is written as "0" in the "duty"
					// preferences; commit writes it synchronously.
					sharedPreferences = mContext.getSharedPreferences("duty", MODE_PRIVATE);
					SharedPreferences.Editor edit = sharedPreferences.edit();
					edit.putString("onandoffduty", "0");
					edit.commit();
					if (requestId == 3) {
						isWork = false;
						if (countdownView != null) countdownView.stop();
						sendBroadcast(0, 3);
					}
				} else {
					// A failed clock-off restores isWork to true and broadcasts work 1, type 0, so
					// listeners keep the on-duty state.
					if (requestId == 3) {
						isWork = true;
						sendBroadcast(1, 0);
						ToastUtils.makeText(mContext, "下班失败,请重试");
					}
				}
			}
		}

		@Override
		public void onExecuteFail(int requestId, String result) throws Exception {
			onWorkRequestFail(requestId);
		}

		@Override
		public void onDownloading(int progress) throws Exception {
		}

		@Override
		public void onOkhttpFail(int requestId, String result) throws Exception {
			onWorkRequestFail(requestId);
		}
	});

	/**
	 * Shared by both failure callbacks; ids other than 123 and 3 are ignored.
	 */
	private void onWorkRequestFail(int requestId) {
		if (requestId == 123) {
			if (countdownView != null) countdownView.stop();
			sendBroadcast(0, 0);
		} else if (requestId == 3) {
			isWork = true;
			sendBroadcast(1, 0);
			ToastUtils.makeText(mContext, "下班失败,请重试");
		}
	}

	/**
	 * Reused between posts and cleared at the start of each one.
	 */
	Map<String, String> map = new HashMap<>();

	/**
	 * The first argument is the status value sent; the second is the request id. For example,
	 * isWork(false) sends {"userId":…, "status":"0"} with id 3.
	 */
	public void PostUpdateWorkStatus(String type, int status) {//0 是下班  1是 上线
		map.clear();
		map.put("userId", LoginUtil.getSeq(mContext));
		map.put("status", type);
		System.out.println("--------" + map);
		System.out.println("--------" + "http://api.example:22881/lbs/updateWorkStatus");
		OkhttpHelper.getInstance().postString(status, "http://api.example:22881/lbs/updateWorkStatus", new Gson().toJson(map), mHandlrer);
	}

	/**
	 * Builds a "freightIswork" intent with "work" (0 or 1) and "type" extras, then hands it to
	 * Context.sendBroadcast(Intent).
	 */
	private void sendBroadcast(int isUpLocation, int type) {
		Intent intent = new Intent("freightIswork");
		intent.putExtra("work", isUpLocation);
		intent.putExtra("type", type);
		sendBroadcast(intent);
	}

}
