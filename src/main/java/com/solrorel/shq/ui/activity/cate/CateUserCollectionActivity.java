/*
 * Lists the user's saved shops in a pull-to-refresh, paged RecyclerView. Views are found by hand
 * in initView, and each load goes through getData: request type 0 restarts at page 1, and type 1
 * fetches the next page. Replies arrive in the shared ResponseHandler, which parses them with Gson
 * and then replaces or appends the adapter's rows, or shows an error state. On a failed load-more
 * the page counter is stepped back. The same handler delays load-more requests, and its queue is
 * cleared in onDestroy.
 */
package com.solrorel.shq.ui.activity.cate;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.cate.CateUserCollectionAdapter;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.bean.cate.CateUserCollectionBean;
import com.solrorel.shq.bean.cate.CateUserCollectionShopsBean;
import com.solrorel.shq.bean.cate.CateUserCollectionshopsInfoBean;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.UIHelper;
import com.solrorel.shq.utils.map.LocationDataUtil;
import com.solrorel.shq.widget.ErrorLoadingView;
import com.solrorel.shq.widget.RecyclerRefreshLayout;

import java.util.List;

/**
 * 我的收藏
 */
public class CateUserCollectionActivity extends BaseActivity implements RecyclerRefreshLayout.SuperRefreshLayoutListener, BaseRecyclerAdapter.OnItemClickListener {


  /**
   * These views are assigned by findViewById in initView and must not be used before it runs.
   */
  RecyclerView recyclerview;
  RecyclerRefreshLayout recyclerrefreshlayout;
  TextView tv_title;
  ErrorLoadingView errorloadingview;
  private CateUserCollectionAdapter collectionAdapter;
  private String seq = "";
  /**
   * Page number sent to the server. It starts at 1 and goes up by one for each load-more.
   */
  private int page = 1;
  /**
   * Defaults to 0.0. It is replaced from stored location data only when the stored longitude is
   * not 0.0, and the latitude is taken together with it.
   */
  private double lng;
  private double lat;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_cate_cillection;
  }

  @Override
  protected void initView() {
    recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
    recyclerrefreshlayout = (RecyclerRefreshLayout) findViewById(R.id.recyclerrefreshlayout);
    tv_title = (TextView) findViewById(R.id.tv_title);
    errorloadingview = (ErrorLoadingView) findViewById(R.id.errorloadingview);
    // Tapping the error view retries a full reload from page 1.
    errorloadingview.setErrorLoadingCallBack(() -> getData(0));
    findViewById(R.id.iv_back).setOnClickListener(this::onViewClicked);
    // Any exception during setup is only printed, so a failure here can leave the adapter or
    // listeners unset.
    try {
      tv_title.setText("我的收藏");

      seq = LoginUtil.getSeq(mContext);
      // If there is no stored longitude, lng and lat stay 0.0 and that value is sent in the URL.
      if (0.0 != LocationDataUtil.getLongitude(mContext)) {
        lng = LocationDataUtil.getLongitude(mContext);
        lat = LocationDataUtil.getLatitude(mContext);
      }
      recyclerrefreshlayout.setSuperRefreshLayoutListener(this);
      UIHelper.recyclerRefresh(recyclerrefreshlayout);
      LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
      recyclerview.setLayoutManager(manager);
      collectionAdapter = new CateUserCollectionAdapter(mContext);
      recyclerview.setAdapter(collectionAdapter);
      collectionAdapter.setOnItemClickListener(this);

    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  @Override
  protected void initData() {
    promptDialog.showLoading("数据加载中");
    getData(0);
  }

  /**
   * For example: initData sends page 1, the first load-more sends 2, and if that call fails the
   * handler lowers page back to 1.
   */
  private void getData(int reqType) {
    if (reqType == 0) {
      page = 1;
    } else {
      page++;
    }
    // Builds the URL as seq, page, longitude and latitude path segments, such as .../seq/2/lng/lat
    // for the second page.
    String urlString = "http://cy.example:5204/services/userCollect/selectUserCollectApp/" + seq + "/" + page + "/" + lng + "/" + lat;

    // reqType is passed along so the callbacks can tell a refresh (0) from a load-more (1).
    OkhttpHelper.getInstance().doGetRequest(reqType, urlString, handler);

  }

  /**
   * The two failure callbacks do the same thing: they undo a load-more page increment, stop the
   * spinner, close the loading dialog and show the data-error view.
   */
  ResponseHandler handler = new ResponseHandler(new CallBack() {
    @Override
    public void onOkhttpFail(int requestType, String message) {
      if (requestType == 1) {
        page--;
      }
      recyclerrefreshlayout.onComplete();
      promptDialog.dismiss();
      errorloadingview.showMessage(ErrorLoadingView.TYPE_DATAERROR);

    }

    @Override
    public void onExecuteFail(int requestType, String message) {
      if (requestType == 1) {
        page--;
      }
      recyclerrefreshlayout.onComplete();
      promptDialog.dismiss();
      errorloadingview.showMessage(ErrorLoadingView.TYPE_DATAERROR);

    }

    @Override
    public void onExecuteSSuccess(int reqType, String result) {
      try {
        // The error overlay is hidden first, and setErrorShow may show it again further down.
        errorloadingview.showMessage(ErrorLoadingView.HIDE_LAYOUT);
        recyclerrefreshlayout.onComplete();
        Gson gson = new Gson();
        // Only replies to request types 0 and 1 are parsed; any other type just reaches the dialog
        // dismiss.
        if (reqType == 0 || reqType == 1) {

          CateUserCollectionBean collectionBean = gson.fromJson(result, CateUserCollectionBean.class);
          if (collectionBean == null || 200 != collectionBean.getStatus()) {
            setErrorShow(reqType);
          } else {
            CateUserCollectionBean data = collectionBean.getData();
            if (data != null) {
              int pageSize = data.getPageSize();
              List<CateUserCollectionShopsBean> list = data.getList();
              if (list != null && list.size() != 0) {
                // A refresh clears the old rows before adding the new ones, while a load-more
                // appends to the current list.
                if (reqType == 0) {
                  collectionAdapter.clear();
                }
                collectionAdapter.addAll(list);
                // A page that holds at least pageSize items sets state 8, and a shorter page sets
                // state 1.
                collectionAdapter.setState(list.size() >= pageSize && list != null ? 8 : 1, true);
              } else {
                setErrorShow(reqType);
              }
            } else {
              setErrorShow(reqType);
            }
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
        errorloadingview.showMessage(ErrorLoadingView.TYPE_DATAERROR);
      }

      // The dialog is dismissed on every path, including after a parse exception.
      promptDialog.dismiss();

    }

    @Override
    public void onDownloading(int i) {

    }
  });

  /**
   * An empty or failed first page shows the list-error view, while an empty or failed later page
   * only marks the footer as having no more items.
   */
  private void setErrorShow(int reqType) {
    if (reqType == 0) {
      errorloadingview.showMessage(ErrorLoadingView.TYPE_DATALISTRROR);

    } else {
      collectionAdapter.setState(BaseRecyclerAdapter.STATE_NO_MORE, true);

    }
  }

  @Override
  public void onRefreshing() {
    // The loading flag is set before the refresh request starts.
    recyclerrefreshlayout.setOnLoading(true);
    getData(0);
  }

  @Override
  public void onLoadMore() {
    recyclerrefreshlayout.setCanLoadMore(true);
    // The next page is requested after a 500 ms delay on the response handler. onDestroy removes
    // this post if it is still pending.
    handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        getData(1);
      }
    }, 500);
  }

  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        finish();

        break;
    }
  }

  @Override
  public void onItemClick(int position, long realId) {
    try {
      CateUserCollectionShopsBean shopsBean = (CateUserCollectionShopsBean) collectionAdapter.getItem(position);
      List<CateUserCollectionshopsInfoBean> shopsInfo = shopsBean.getShopsInfo();
      // Only the first shop in the saved entry's shop list is used to open the details page.
      CateUserCollectionshopsInfoBean shopsInfoBean = shopsInfo.get(0);
      String store_id = shopsInfoBean.getStore_id();
      Bundle bundle = new Bundle();
      //这里需要用当前定位
      bundle.putDouble("userLat", lat);
      bundle.putDouble("userLng", lng);

      bundle.putSerializable("StoreID", store_id);
      UIHelper.goShopsDetails(mContext, 3, bundle, false);
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  @Override
  protected void onDestroy() {
    handler.setmCallback(handler);
    // Clearing the handler's queue drops a pending delayed load-more, so it cannot run after the
    // activity is destroyed.
    handler.removeCallbacksAndMessages(null);
    super.onDestroy();
  }
}
