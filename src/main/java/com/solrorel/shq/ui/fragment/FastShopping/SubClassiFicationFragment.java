/*
 * Fetches the second-level categories for one business type and shows them in a grid, where
 * tapping a cell opens the category listing screen. The type code and title arrive as the fragment
 * arguments "idCode" and "idConext". onCreateView binds the views, wires an adapter over the
 * shared list and posts the request. The response callback parses the JSON, swaps in the new list,
 * refreshes the adapter and installs the click listener. The progress bar is shown on creation and
 * hidden when a success or failure callback arrives.
 */
package com.solrorel.shq.ui.fragment.FastShopping;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.fastshopping.ClassIficationAdapter;
import com.solrorel.shq.bean.fastshopping.BastSubClassiFication;
import com.solrorel.shq.bean.fastshopping.SubClassiFication;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.RequestInfo;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.ui.activity.fastShopping.CategoryListingsActivity;
import com.solrorel.shq.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 快速购物首页二级菜单页面
 */
public class SubClassiFicationFragment extends Fragment {

    @BindView(R.id.tv_top_tpye)
    TextView mTvTopTpye;
    @BindView(R.id.listView)
    GridView mListView;

    /**
     * The adapter and the click handler share this list; on success the field is replaced, and a
     * click reads whatever list the field holds at click time.
     */
    private List<SubClassiFication> subClassiFication = new ArrayList<>();
    private ClassIficationAdapter mClassIficationAdapter;

    Unbinder unbinder;
    private String mCode;
    /**
     * Request parameters are reused across calls and cleared first, so businessTypeId is the only
     * key sent.
     */
    private Map<String, Object> map = new HashMap<>();
    @BindView(R.id.fast_shop_class_progress_bar)
    ProgressBar mFastShopClassProgressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fast_shop_class_rigth_item, null);
        unbinder = ButterKnife.bind(this, view);
        //设置进度条可见
        mFastShopClassProgressBar.setVisibility(View.VISIBLE);
        // The code is sent as businessTypeId, and the title fills the header text view.
        mCode = getArguments().getString("idCode");
        String typeName = getArguments().getString("idConext");
        mTvTopTpye.setText(typeName);
        // The adapter starts with the empty shared list; on success setList hands it the parsed
        // list.
        mClassIficationAdapter = new ClassIficationAdapter(getContext(), subClassiFication);
        mListView.setAdapter(mClassIficationAdapter);

        initDataFromNet();
        return view;
    }

    private void initDataFromNet() {

        RequestInfo requestInfo = RequestInfo.getRequestInfo();
        requestInfo.setUrl("http://nbhs2.shop.example:92/localQuickPurchase/dealerGroupMongo/findDealerGroup?businessTypeId=");


        map.clear();
        map.put("businessTypeId", mCode);

        requestInfo.setParams(map);

        // The 0 passed here is the type that onExecuteSSuccess checks before it parses a reply.
        OkhttpHelper.getInstance().doPostRequestToJson(0, requestInfo, mHandler);
    }

    ResponseHandler mHandler = new ResponseHandler(new CallBack() {
        @Override
        public void onOkhttpFail(int type, String error) {
            if (mFastShopClassProgressBar != null && mFastShopClassProgressBar.isShown()) {
                mFastShopClassProgressBar.setVisibility(View.GONE);

            }
            ToastUtils.makeText(getActivity(), "网络连接失败,请稍后重试");
        }

        @Override
        public void onDownloading(int progress) {

        }

        @Override
        public void onExecuteFail(int type, String message) {
            if (mFastShopClassProgressBar != null && mFastShopClassProgressBar.isShown()) {
                mFastShopClassProgressBar.setVisibility(View.GONE);
            }

            ToastUtils.makeText(getActivity(), "请数据失败");
        }

        @Override
        public void onExecuteSSuccess(int type, String result) {
            // ButterKnife nulls bound fields on unbind, so a reply that arrives after the view is
            // destroyed is dropped here.
            if (mListView == null) {
                return;
            }
            if (mFastShopClassProgressBar != null && mFastShopClassProgressBar.isShown()) {
                mFastShopClassProgressBar.setVisibility(View.GONE);
            }
            if (type == 0) {
                BastSubClassiFication bean = new Gson().fromJson(result, BastSubClassiFication.class);
                // The list is emptied before the status check, so a reply with a code other than
                // 200 leaves it empty and shows nothing more.
                subClassiFication.clear();
                if (bean.getCode() == 200) {
                    // Null data becomes an empty list, which takes the "暂无数据" branch below.
                    subClassiFication = bean.getData() != null ? bean.getData() : new ArrayList<SubClassiFication>();
                    if (subClassiFication.size() > 0) {
                        mClassIficationAdapter.setList(subClassiFication);
                        mClassIficationAdapter.notifyDataSetChanged();


                        // The listener is set only when data exists and is replaced on each such
                        // load; position indexes the same list the adapter shows.
                        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                                Intent intent = new Intent(getActivity(), CategoryListingsActivity.class);
                                // The listing screen gets the source tag "BH" and the tapped
                                // category's id.
                                intent.putExtra("isFrom", "BH");
                                intent.putExtra("id", subClassiFication.get(position).getId());
                                startActivity(intent);

                            }
                        });
                    } else {
                        ToastUtils.makeText(getActivity(), "暂无数据");
                    }
                }
            }


        }
    });

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the bound fields are null, which the success callback checks for.
        unbinder.unbind();
    }
}
