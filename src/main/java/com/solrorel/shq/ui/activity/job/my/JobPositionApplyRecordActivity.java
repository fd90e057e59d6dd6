/*
 * Shows the user's job position application records as a paged list inside a pull-to-refresh
 * layout, and lets the user delete a record after confirming. loadData posts the current page to a
 * remote endpoint as request 0, and delete sends a GET as request 1; one shared ResponseHandler
 * gets both results and uses the request id to pick the parser. The fields page and isClear decide
 * what the next list response does. Refresh and retry reset them to 1 and true, load-more sets
 * isClear to false, and each list response with status 200 advances page. A successful delete
 * reloads from page 1.
 */
package com.solrorel.shq.ui.activity.job.my;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.job.my.JobPositionApplyRecordAdapter;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.job.my.JobMyCollectBean;
import com.solrorel.shq.bean.registration.RegistrationGetCode;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.RequestInfo;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.inters.job.JobPositionApplyRecordInterface;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.StatusBarUtils;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.widget.ErrorLoadingView;
import com.solrorel.shq.widget.RecyclerRefreshLayout;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import me.leefeng.promptlibrary.PromptDialog;

/**
 * 我的===职位申请记录
 */

public class JobPositionApplyRecordActivity extends BaseActivity implements RecyclerRefreshLayout.SuperRefreshLayoutListener
{


	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.rl_title)
	RelativeLayout rlTitle;
	@BindView(R.id.error_loading_view)
	ErrorLoadingView error_loading_view;
	@BindView(R.id.mRefreshLayout)
	RecyclerRefreshLayout mRefreshLayout;
	@BindView(R.id.mRecyclerView)
	RecyclerView mRecyclerView;


	//用于接收解析后的数据
	private List<JobMyCollectBean.Listcoll> data;
	private JobPositionApplyRecordAdapter adapter;
	/**
	 * Next page number to request. It goes up only after a list response with status 200, so a
	 * failed load-more asks for the same page again.
	 */
	private int page = 1;
	/**
	 * When true, the next list response replaces the list; when false, it appends to it.
	 */
	private boolean isClear = true;
	/**
	 * Request parameters. The same map is reused and cleared on every loadData call.
	 */
	private Map<String, Object> map = new HashMap<>();
	private PromptDialog promptDialog;

	/**
	 * One builder is reused. Each showDeleteDialog call sets its title, message and buttons again
	 * before create().
	 */
	private AlertDialog.Builder deleteDialog;

	@Override
	protected void initView() {
		StatusBarUtils.setWindowStatusBarColor(this, R.color.job_btn_c81743);
		promptDialog = new PromptDialog(this);
		deleteDialog = new AlertDialog.Builder(mContext);

		tvTitle.setText("职位申请记录");
		rlTitle.setBackgroundResource(R.color.job_btn_c81743);

		LinearLayoutManager layoutManager1 = new LinearLayoutManager(mContext);
		layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
		mRecyclerView.setLayoutManager(layoutManager1);

		adapter = new JobPositionApplyRecordAdapter(mContext);
		adapter.setInterface(new JobPositionApplyRecordInterface() {
			@Override
			public void onDeleteListener(int id) {
				showDeleteDialog(id);
			}
		});
		mRecyclerView.setAdapter(adapter);
		mRefreshLayout.setSuperRefreshLayoutListener(this);
		mRefreshLayout.setColorSchemeResources(R.color.red, R.color.orange, R.color.green, R.color.blue);

		// The list starts empty, so the adapter shows nothing until the first response arrives.
		data = new ArrayList<>();
		adapter.addAll(data);

		error_loading_view.setErrorLoadingCallBack(new ErrorLoadingView.ErrorLoadingCallBack() {
			@Override
			public void OnClickListener() {
				try {
					// The retry does the same as onRefreshing: it restarts from page 1 and
					// replaces the list.
					mRefreshLayout.setOnLoading(true);
					page = 1;
					isClear = true;
					loadData();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

	}

	@Override
	protected void initData() {
		// The loading prompt is dismissed in each handler callback, whether the request succeeds
		// or fails.
		promptDialog.showLoading("加载中...");
		loadData();
	}

	@OnClick({R.id.iv_back})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_back:
				finish();

				break;
		}
	}

	/**
	 * 删除收藏的职位
	 */
	private void showDeleteDialog(final int id) {

		deleteDialog
				.setTitle("提示")
				.setMessage("您确定要删除收藏的职位么？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The confirm dialog is closed before delete() opens its own loading
						// prompt.
						dialog.dismiss();
						delete(id);
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				})
				.create().show();

	}

	private void loadData() {

		String seq = LoginUtil.getSeq(mContext);
		map.clear();
		map.put("SEQ", seq);
		// For example, after two successful loads page is 3, so this sends pageNumber "3" as a
		// string, while pageSize goes as the Integer 10.
		map.put("pageNumber", "" + page);
		map.put("pageSize", 10);
		LogUtils.e(TAG, "map == " + map.toString());


		RequestInfo requestInfo = RequestInfo.getRequestInfo();
		requestInfo.setUrl("http://api.example:90/rest/Qiutoudi/selectqiutoudi.json?");
		requestInfo.setParams(map);
		// Request id 0 tells the handler to parse the result as a list page.
		OkhttpHelper.getInstance().doPostRequestToJson(0, requestInfo, handler);
	}

	private void delete(int id) {

		promptDialog.showLoading("正在删除...");
		String url = "http://api.example:90/rest/Qiutoudi/deleteqiutoudi.json?id=" + id;
		// Request id 1 marks a delete; the record id goes in the query string.
		OkhttpHelper.getInstance().doGetRequest(1, url, handler);
	}

	ResponseHandler handler = new ResponseHandler(new CallBack() {
		@Override
		public void onOkhttpFail(int requestId, String result) {
			try {
				// Both failure callbacks treat the list request and the delete request alike, so a
				// failed delete also shows the data-error view.
				promptDialog.dismiss();
				ToastUtils.makeText(mContext, "网络连接失败，请重试！！！");
				error_loading_view.showMessage(ErrorLoadingView.TYPE_DATAERROR);
				mRefreshLayout.setRefreshing(false);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		@Override
		public void onExecuteFail(int requestId, String result) {

			try {
				promptDialog.dismiss();
				ToastUtils.makeText(mContext, "网络连接失败，请重试！！！");
				error_loading_view.showMessage(ErrorLoadingView.TYPE_DATAERROR);
				mRefreshLayout.setRefreshing(false);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onExecuteSSuccess(int requestId, String result) {
			try {
				LogUtils.e(TAG, "requestId == " + requestId + ", result == " + result);

				promptDialog.dismiss();

				// Load-more is enabled again after every successful response, including deletes
				// and empty pages.
				mRefreshLayout.setCanLoadMore(true);
				mRefreshLayout.onComplete();
				if (requestId == 0) {
					JobMyCollectBean myCollect = new Gson().fromJson(result, JobMyCollectBean.class);
					if (myCollect.getStatus() == 200) {
						error_loading_view.showMessage(ErrorLoadingView.HIDE_LAYOUT);
						page++;
						// For example, page 1 returns 10 items and load-more returns 10 more. With
						// isClear false, data grows to 20, and the adapter is cleared and refilled
						// with all 20.
						if (isClear) {
							data.clear();
						}
						data.addAll(myCollect.getData().getList());
						adapter.clear();
						adapter.addAll(data);
					} else {
						// Any status other than 200 means no more data here. On a first-page load
						// the list is emptied and the empty-list view is shown; on a load-more the
						// rows already shown stay and the adapter is put in its no-more state.
						if (isClear) {
							data.clear();
							adapter.clear();
							error_loading_view.showMessage(ErrorLoadingView.TYPE_DATALISTRROR);
						} else {
							adapter.setState(BaseRecyclerAdapter.STATE_NO_MORE, true);
						}

					}
				} else if (requestId == 1) {
					RegistrationGetCode getCode = new Gson().fromJson(result, RegistrationGetCode.class);
					if (getCode.getStatus() == 200) {
						ToastUtils.makeText(mContext, getCode.getMsg());
						// After a delete, the list reloads from page 1 so the removed record
						// disappears.
						page = 1;
						isClear = true;
						promptDialog.showLoading("刷新中...");
						loadData();
					} else {
						ToastUtils.makeText(mContext, "删除失败");
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onDownloading(int progress) {

		}
	});

	@Override
	public void onRefreshing() {
		try {
			mRefreshLayout.setOnLoading(true);
			page = 1;
			isClear = true;
			loadData();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onLoadMore() {
		try {
			// Picks one of two adapter state codes depending on whether a refresh is running. page
			// is not reset here, so this asks for the page after the last one that loaded.
			adapter.setState(mRefreshLayout.isRefreshing() ? 5 : 8, true);
			isClear = false;
			loadData();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		handler.setmCallback(handler);
		super.onDestroy();
	}

	@Override
	protected int getLayoutId() {
		// Layout that holds the title bar, error view, refresh layout and recycler view bound
		// above.
		return R.layout.activity_job_simple_listview;
	}
}
