/*
 * Shows a two-level store category picker. One GET fetches the category tree, top-level entries
 * whose name contains "线下服务" are dropped, the remaining parents fill the left list, and the
 * children of the selected parent fill the right list. The response handler parses the JSON into
 * macrotaxonomyList and subclassificationList, which both adapters read directly, and it installs
 * the click listeners only after data arrives. Tapping a parent swaps the child list. Tapping a
 * child returns both levels' ids and names to the caller and closes the screen.
 */
package com.solrorel.shq.ui.activity.my;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.myBean.ClassifysBean;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.widget.ErrorLoadingView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import me.leefeng.promptlibrary.PromptDialog;

public class MerchantsToCategorizesActivity extends BaseActivity implements ErrorLoadingView.ErrorLoadingCallBack {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lvParent)
    ListView lvParent;
    @BindView(R.id.lvSeed)
    ListView lvSeed;
    @BindView(R.id.errorloadingview)
    ErrorLoadingView errorloadingview;

    private MacrotaxonomyAdapter macrotaxonomyAdapter;
    private SubClassificationAdapter subClassificationAdapter;
    private PromptDialog promptDialog;
    /**
     * Both adapters read these fields on every call, so reassigning a field takes effect once the
     * adapter is set again or notified. The handler and the parent click replace the references
     * rather than editing the lists.
     */
    private List<ClassifysBean.ResultBean> macrotaxonomyList = new ArrayList<>();
    private List<ClassifysBean.ResultBean.ListDealerGroupVMBean> subclassificationList = new ArrayList<>();
    /**
     * Index of the highlighted parent row. It starts at 0, so the first parent is highlighted
     * before any tap, which matches the first group the handler loads into the child list. The
     * adapter treats -1 as "no highlight".
     */
    private int selectPosition;
    /**
     * itemCode and CN hold the selected parent's id and name; itemCode2 and CN2 hold the tapped
     * child's. All four are sent back in the result Intent.
     */
    private int itemCode;
    private int itemCode2;
    private String CN;
    private String CN2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchants_categorize;
    }

    @Override
    protected void initView() {
        tvTitle.setText(R.string.my_theStoreClassification);
        errorloadingview.setErrorLoadingCallBack(this);
        promptDialog = new PromptDialog(this);
        macrotaxonomyAdapter = new MacrotaxonomyAdapter();
        subClassificationAdapter = new SubClassificationAdapter();
    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {
        //加载框
        errorloadingview.showMessage(ErrorLoadingView.HIDE_LAYOUT);
        // The error layout is hidden first so a retry starts from a clean screen. The loading
        // dialog is dismissed in both the success and failure callbacks.
        if (promptDialog != null) {
            promptDialog.showLoading("加载中...");
        }
        String sPath = "http://api.example/api/DhApi/ModelDealerGroupVM";
        LogUtils.e("---分类url-----", "url=" + sPath);
        // Flag 0 tags this request, and onExecuteSSuccess only parses responses carrying flag 0.
        OkhttpHelper.getInstance().doGetRequest(0, sPath, handler);
    }

    /**
     * Only the parent adapter needs a refresh, because its getView compares each row with
     * selectPosition to choose colour and arrow.
     */
    private void setCheckPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        macrotaxonomyAdapter.notifyDataSetChanged();
    }

    /**
     * Every callback checks its views for null before touching them.
     */
    ResponseHandler handler = new ResponseHandler(new CallBack() {
        @Override
        public void onExecuteFail(int flag, String result) throws Exception {
            if (promptDialog != null) {
                promptDialog.dismiss();
            }
            if (errorloadingview != null) {
                errorloadingview.showMessage(ErrorLoadingView.TYPE_DATAERROR);
            }
        }

        @Override
        public void onExecuteSSuccess(int flag, String result) throws Exception {
            if (promptDialog != null) {
                promptDialog.dismiss();
            }
            if (flag == 0) {
                LogUtils.e("---分类result-----", "result=" + result);
                try {
                    ClassifysBean classifysBean = new Gson().fromJson(result, ClassifysBean.class);
                    macrotaxonomyList = classifysBean.getResult();
                    // Removing shifts later items left, so i is stepped back to re-check the same
                    // index. For example, [A, X线下服务, Y线下服务, B] removes index 1 twice and ends as
                    // [A, B].
                    for (int i = 0; i < macrotaxonomyList.size(); i++) {
                        String name = macrotaxonomyList.get(i).getName();
                        if (name.contains("线下服务")) {
                            macrotaxonomyList.remove(i);
                            i--;
                        }
                    }
                    // The first remaining parent becomes the default selection so the child list
                    // is filled before any tap. This needs at least one parent left after
                    // filtering, since get(0) on an empty list throws.
                    lvParent.setAdapter(macrotaxonomyAdapter);
                    itemCode = macrotaxonomyList.get(0).getId();
                    CN = macrotaxonomyList.get(0).getName();
                    subclassificationList = macrotaxonomyList.get(0).getListDealerGroupVM();
                    lvSeed.setAdapter(subClassificationAdapter);
                    // A parent tap updates the highlight and the current parent's id and name. It
                    // then points subclassificationList at that parent's children and sets the
                    // child adapter again so the right list shows the new group.
                    lvParent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            setCheckPosition(position);
                            CN = macrotaxonomyList.get(position).getName();
                            itemCode = macrotaxonomyList.get(position).getId();
                            subclassificationList = macrotaxonomyList.get(position).getListDealerGroupVM();
                            lvSeed.setAdapter(subClassificationAdapter);
                            subClassificationAdapter.notifyDataSetChanged();
                        }
                    });
                    // A child tap returns RESULT_OK with keys itemCode, CN, itemCode2 and CN2. The
                    // ids are turned into strings with + "", so a parent id of 7 arrives as "7".
                    lvSeed.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            itemCode2 = subclassificationList.get(position).getId();
                            CN2 = subclassificationList.get(position).getDealerName();
                            Intent intent = new Intent();
                            intent.putExtra("itemCode", itemCode + "");
                            intent.putExtra("CN", CN);
                            intent.putExtra("itemCode2", itemCode2 + "");
                            intent.putExtra("CN2", CN2);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    });
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    if (errorloadingview != null) {
                        errorloadingview.showMessage(ErrorLoadingView.TYPE_DATAERROR);
                    }
                }

            }
        }

        @Override
        public void onOkhttpFail(int flag, String result) throws Exception {

        }

        @Override
        public void onDownloading(int flag) throws Exception {

        }

    });

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * The error view's retry reloads the whole tree.
     */
    @Override
    public void OnClickListener() {
        getData();
    }

    /**
     * Left list of parents. getCount gives 0 while macrotaxonomyList is null, so an adapter set
     * before data arrives shows nothing.
     */
    private class MacrotaxonomyAdapter extends BaseAdapter {
        LayoutInflater mInflater = LayoutInflater.from(mContext);

        @Override
        public int getCount() {
            return macrotaxonomyList != null ? macrotaxonomyList.size() : 0;
        }

        @Override
        public ClassifysBean.ResultBean getItem(int position) {
            return macrotaxonomyList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHandler viewHandler;
            // A row is inflated only when none is recycled. Its child views are cached in the tag
            // so reused rows skip findViewById.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_merchants, parent, false);
                viewHandler = new ViewHandler();
                viewHandler.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
                viewHandler.rl_item = (RelativeLayout) convertView.findViewById(R.id.rl_item);
                viewHandler.iv_arrowhead = (ImageView) convertView.findViewById(R.id.iv_arrowhead);
                convertView.setTag(viewHandler);
            } else {
                viewHandler = (ViewHandler) convertView.getTag();
            }
            viewHandler.tv_content.setText(macrotaxonomyList.get(position).getName());

            // Each branch sets both text colour and arrow, because a recycled row keeps whatever a
            // previous position gave it.
            if (selectPosition != -1) {
                if (selectPosition == position) {
                    viewHandler.tv_content.setTextColor(ContextCompat.getColor(mContext, R.color.main_color));
                    viewHandler.iv_arrowhead.setVisibility(View.VISIBLE);
                } else {
                    viewHandler.tv_content.setTextColor(ContextCompat.getColor(mContext, R.color.text_color));
                    viewHandler.iv_arrowhead.setVisibility(View.GONE);
                }
            } else {
                viewHandler.tv_content.setTextColor(ContextCompat.getColor(mContext, R.color.text_color));
                viewHandler.iv_arrowhead.setVisibility(View.GONE);
            }

            return convertView;
        }

        private class ViewHandler {
            RelativeLayout rl_item;
            TextView tv_content;
            ImageView iv_arrowhead;

        }
    }

    /**
     * Right list of the current parent's children. It uses the same row layout as the parent list
     * but always draws the item_back background, plain text colour and no arrow, so child rows
     * carry no selection state.
     */
    private class SubClassificationAdapter extends BaseAdapter {
        LayoutInflater mInflater = LayoutInflater.from(mContext);

        @Override
        public int getCount() {
            return subclassificationList != null ? subclassificationList.size() : 0;
        }

        @Override
        public ClassifysBean.ResultBean.ListDealerGroupVMBean getItem(int position) {
            return subclassificationList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHandler viewHandler;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_merchants, parent, false);
                viewHandler = new ViewHandler();
                viewHandler.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
                viewHandler.rl_item = (RelativeLayout) convertView.findViewById(R.id.rl_item);
                viewHandler.iv_arrowhead = (ImageView) convertView.findViewById(R.id.iv_arrowhead);
                convertView.setTag(viewHandler);
            } else {
                viewHandler = (ViewHandler) convertView.getTag();
            }
            viewHandler.rl_item.setBackgroundColor(ContextCompat.getColor(mContext, R.color.item_back));

            viewHandler.tv_content.setText(subclassificationList.get(position).getDealerName());
            viewHandler.iv_arrowhead.setVisibility(View.GONE);
            viewHandler.tv_content.setTextColor(ContextCompat.getColor(mContext, R.color.text_color));

            return convertView;
        }

        private class ViewHandler {
            RelativeLayout rl_item;
            TextView tv_content;
            ImageView iv_arrowhead;

        }
    }

    @Override
    protected void onDestroy() {
        handler.setmCallback(handler);
        super.onDestroy();
    }
}
