/*
 * Shows the subcategories of one parent category in a grid and opens the goods screen for the one
 * tapped. initView binds the views, shows the progress bar, reads the parent code and title from
 * the arguments and creates the adapter; initData then requests the subcategories by that code. On
 * a 200 result the response callbacks replace subClassList and attach the adapter and tap handler;
 * on failure they show a toast instead.
 */
package com.solrorel.shq.ui.fragment.departmentstore;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseFragment;
import com.solrorel.shq.bean.departmentstore.SubclassificationBean;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.ui.activity.departmentstore.NearTheGoodsActivity;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SubClassFragment extends BaseFragment {

    /**
     * Bound by ButterKnife in initView; unbinder releases them in onDestroyView, after which they
     * are null and late callbacks skip their view work.
     */
    TextView tvTopTpye;
    GridView listView;
    ProgressBar fastShopClassProgressBar;
    Unbinder unbinder;
    private String mCode;
    private SubClassAdapter mClassIficationAdapter;
    /**
     * Replaced, not filled, on success; the adapter reads this field on every call, so the grid
     * sees the new list once setAdapter is called.
     */
    private List<SubclassificationBean.DataBean.TwoTypeBean> subClassList = new ArrayList<>();
    /**
     * Receives the results of the request made in initDataFromNet; every outcome first hides the
     * progress bar if it is still shown.
     */
    ResponseHandler handler = new ResponseHandler(new CallBack() {
        @Override
        public void onOkhttpFail(int requestCode, String info) throws Exception {
            try {
                if (fastShopClassProgressBar != null && fastShopClassProgressBar.isShown()) {
                    fastShopClassProgressBar.setVisibility(View.GONE);
                }
                ToastUtils.makeText(getActivity(), "网络异常");
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onExecuteFail(int requestCode, String info) throws Exception {
            try {
                if (fastShopClassProgressBar != null && fastShopClassProgressBar.isShown()) {
                    fastShopClassProgressBar.setVisibility(View.GONE);
                }
                ToastUtils.makeText(getActivity(), "请数据失败");
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onExecuteSSuccess(int requestCode, String info) throws Exception {
            try {
                if (fastShopClassProgressBar != null && fastShopClassProgressBar.isShown()) {
                    fastShopClassProgressBar.setVisibility(View.GONE);
                }
                // 0 is the request code initDataFromNet passes, so only that request is parsed
                // here.
                if (requestCode == 0) {
                    LogUtils.e("---小分类result-------", "result=" + info);
                    Gson gson = new Gson();
                    SubclassificationBean subclassificationBean = gson.fromJson(info, SubclassificationBean.class);
                    // Only a body code of 200 fills the grid, and only while the views are still
                    // bound.
                    if (subclassificationBean.getCode() == 200 && listView != null) {
                        subClassList = subclassificationBean.getData().getTwoType();
                        listView.setAdapter(mClassIficationAdapter);

                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                Intent intent = new Intent(mContext, NearTheGoodsActivity.class);
                                // The tapped subcategory's id goes to NearTheGoodsActivity as
                                // genreId.
                                intent.putExtra("genreId", subClassList.get(position).getId());
                                startActivity(intent);
                            }
                        });
                    }
                }
            } catch (JsonSyntaxException e) {
                // Only malformed JSON lands here; other exceptions leave the callback, which is
                // declared to throw.
                e.printStackTrace();
            }
        }

        @Override
        public void onDownloading(int progress) throws Exception {

        }
    });


    @Override
    protected int getLayoutId() {
        return R.layout.fast_shop_class_rigth_item;
    }

    @Override
    protected void initView(View view) {

        unbinder = ButterKnife.bind(this, view);
        fastShopClassProgressBar.setVisibility(View.VISIBLE);
        // The arguments must carry idCode, the parent code for the request, and idConext, the
        // title shown above the grid.
        mCode = getArguments().getString("idCode");
        String idConext = getArguments().getString("idConext");
        tvTopTpye.setText(idConext);
        mClassIficationAdapter = new SubClassAdapter();
    }

    @Override
    protected void initData() {
        initDataFromNet();
    }

    private void initDataFromNet() {
        // mCode is appended as the pId query value; request code 0 routes the response to the
        // parsing branch in onExecuteSSuccess.
        String SUBCLASSIFICATION = "http://shop.example:92/localQuickPurchase/productGenreMongo/findProductGenre?pId=" + mCode;
        LogUtils.e("-----小分类url-----", "url=" + SUBCLASSIFICATION);
        OkhttpHelper.getInstance().doGetRequest(0, SUBCLASSIFICATION, handler);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    private class SubClassAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // A null list from the response gives an empty grid instead of failing.
            if (subClassList != null) {
                return subClassList.size();
            } else {
                return 0;
            }
        }

        @Override
        public Object getItem(int position) {
            return subClassList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are just positions.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            HandlerView handlerView;
            // Inflates a row only when there is none to reuse, caching its text view in the tag so
            // recycled rows skip findViewById.
            if (convertView == null) {

                convertView = View.inflate(mContext, R.layout.list_item_dingdan, null);
                handlerView = new HandlerView();
                handlerView.dealerName = (TextView) convertView.findViewById(R.id.typename);
                convertView.setTag(handlerView);

            } else {
                handlerView = (HandlerView) convertView.getTag();
            }

            SubclassificationBean.DataBean.TwoTypeBean twoTypeBean = subClassList.get(position);
            handlerView.dealerName.setText((twoTypeBean.getName()));
            return convertView;
        }

        private class HandlerView {
            private TextView dealerName;

        }
    }
}
