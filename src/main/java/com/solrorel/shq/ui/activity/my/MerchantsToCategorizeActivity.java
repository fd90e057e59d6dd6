/*
 * Lets the user pick a store category in two levels, a big category and then a small category
 * inside it, and returns both to the calling screen. When the screen opens, it fetches the big
 * categories and preselects the first one, which triggers a fetch of that category's small
 * categories. A single ResponseHandler receives every response and tells them apart by request
 * code: 0 fills the left list, and the current small-request code fills the right list. Tapping a
 * left item refetches the right list, and tapping a right item puts both picks in the result
 * Intent and closes the screen.
 */
package com.solrorel.shq.ui.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.util.Log;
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
import com.solrorel.shq.bean.myBean.MerchantsBean;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.ToastUtils;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import me.leefeng.promptlibrary.PromptDialog;

public class MerchantsToCategorizeActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_parent)
    ListView lvParent;
    @BindView(R.id.lv_seed)
    ListView lvSeed;
    /**
     * Big categories from the last successful code-0 response; stays null until then, and the left
     * adapter's getCount reports 0 while it is null.
     */
    private List<MerchantsBean.DataBean> merchantsList;
    /**
     * Small categories of the currently chosen big category; it is replaced on every accepted
     * small-category response.
     */
    private List<MerchantsBean.DataBean> subclassiList;
    /**
     * Index of the highlighted big category; it starts at 0 so the first row is highlighted,
     * matching the itemCode and CN taken from index 0 after loading.
     */
    private int selectPosition;
    /**
     * Index of the tapped small category; -1 means none, so no right-hand row is highlighted until
     * the user taps one.
     */
    private int selectPositions = -1;
    private SubClassificationAdapter subClassificationAdapter;
    private MacrotaxonomyAdapter macrotaxonomyAdapter;
    /**
     * Created in the code-0 branch and reused by the small-category branch, which is safe only
     * because small requests are issued after a big-category response has been handled.
     */
    private Gson gson;
    /**
     * itemCode and CN belong to the chosen big category; itemCode2 and CN2 belong to the chosen
     * small category.
     */
    private int itemCode;
    private int itemCode2;
    private String CN;
    private String CN2;
    private PromptDialog promptDialog;
    /**
     * Counter for small-category request codes; for example, a first request goes out as 1 and a
     * tap on another big category sends 2, so a late reply tagged 1 no longer matches and is
     * dropped.
     */
    private int smallRequestCode = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchants_categorize;
    }

    @Override
    protected void initView() {
        tvTitle.setText(R.string.my_theStoreClassification);
        promptDialog = new PromptDialog(this);
    }

    @Override
    protected void initData() {
        getData();
    }

    /**
     * Shows the loading dialog only for the big-category fetch; the callbacks dismiss it on any
     * outcome, small-category ones included.
     */
    private void getData() {
        if (promptDialog != null) {
            promptDialog.showLoading("加载中...");
        }
        String url = "http://pubrest.shop.example:90/rest/user/loadBigMenu.json";//获取商家(主营项目分类的)大分类
        LogUtils.e("----获取大分类url----", "url=" + url);
        // Request code 0 marks the big-category response in the shared handler; getsmallData uses
        // a new code from 1 upward for each request, and only the latest one is applied.
        OkhttpHelper.getInstance().doGetRequest(0, url, handler);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Shared by both fetches; each callback branches on the request code, because that code is the
     * only thing linking a response to its request.
     */
    ResponseHandler handler = new ResponseHandler(new CallBack() {
        @Override
        public void onExecuteSSuccess(int requestCode, String result) {
            if (promptDialog != null) {
                promptDialog.dismiss();
            }
            if (requestCode == 0) {
                try {
                    LogUtils.e("----获取大分类result----", "result=" + result);
                    gson = new Gson();
                    MerchantsBean bean = gson.fromJson(result, MerchantsBean.class);
                    // Only status 200 updates the lists; any other status leaves the screen
                    // unchanged, with no message.
                    if (bean.getStatus() == 200) {
                        merchantsList = bean.getData();
                        macrotaxonomyAdapter = new MacrotaxonomyAdapter();
                        lvParent.setAdapter(macrotaxonomyAdapter);
                        // Preselects the first big category and loads its small categories right
                        // away, so the right list is filled without a tap.
                        itemCode = merchantsList.get(0).getITEM_CODE();
                        CN = merchantsList.get(0).getCN();
                        getsmallData();
                        // The click listener is attached only after data arrives, so
                        // setCheckPosition never runs while merchantsList is still null.
                        lvParent.setOnItemClickListener(new AdapterView.OnItemClickListener() {//点击 事件
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                setCheckPosition(position);
                            }
                        });
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            } else if (requestCode == smallRequestCode) {
                try {
                    LogUtils.e("----获取小分类result----", "result=" + result);
                    MerchantsBean bean = gson.fromJson(result, MerchantsBean.class);
                    if (bean.getStatus() == 200) {
                        subclassiList = bean.getData();
                        subClassificationAdapter = new SubClassificationAdapter();
                        lvSeed.setAdapter(subClassificationAdapter);
                        // Tapping a row ends the screen; see setSubPosition.
                        lvSeed.setOnItemClickListener(new AdapterView.OnItemClickListener() {//点击 事件
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                setSubPosition(position);
                            }
                        });
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onDownloading(int requestCode) {
        }

        // Only a failed big-category request shows a message; a failed small-category request just
        // dismisses the dialog.
        @Override
        public void onExecuteFail(int requestCode, String result) {
            if (promptDialog != null) {
                promptDialog.dismiss();
            }
            if (requestCode == 0) {
                LogUtils.e("----下一步result2----", "result2=" + result);
                ToastUtils.makeText(mContext, "数据提交失败");
            }
        }

        // Unlike onExecuteFail, this shows the message for any request code.
        @Override
        public void onOkhttpFail(int requestCode, String error) {
            if (promptDialog != null) {
                promptDialog.dismiss();
            }
            ToastUtils.makeText(mContext, "数据提交失败");
        }
    });

    /**
     * Highlights the tapped big category, records its code and name, and requests its small
     * categories with a fresh request code.
     */
    public void setCheckPosition(int position) {//设置第几项被点击
        selectPosition = position;
        // Redraws the left list so the highlight and arrow move to the new row.
        macrotaxonomyAdapter.notifyDataSetChanged();
        itemCode = merchantsList.get(selectPosition).getITEM_CODE();
        Log.e("-----itemCode-----", "itemCode=" + itemCode);
        CN = merchantsList.get(selectPosition).getCN();
        Log.e("-----CN-----", "CN=" + CN);
        getsmallData();
    }

    /**
     * Sends both picks back with RESULT_OK and closes the screen, so there is no second chance to
     * change the small category.
     */
    public void setSubPosition(int position) {//设置第几项被点击
        selectPositions = position;
        subClassificationAdapter.notifyDataSetChanged();
        itemCode2 = subclassiList.get(selectPositions).getITEM_CODE();
        CN2 = subclassiList.get(selectPositions).getCN();
        Intent data = new Intent();
        data.putExtra("itemCode", itemCode);//大分类
        data.putExtra("CN", CN);//大分类
        // The small code is sent as a String while the big code stays an int; for example,
        // itemCode 12 and itemCode2 305 give an int extra 12 and a String extra "305", so the
        // caller must read them with different getters.
        data.putExtra("itemCode2", itemCode2 + "");//小分类
        data.putExtra("CN2", CN2);//小分类
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    /**
     * 获取小分类
     */
    private void getsmallData() {
        // The small categories depend on the big category's code, so itemCode must be set before
        // this is called.
        String url = "http://pubrest.shop.example:90/rest/user/loadSmaMenu.json?ITEM_CODE=" + itemCode;//获取商家(主营项目分类的)小分类
        LogUtils.e("----获取小分类url----", "url=" + url);
        // Pre-increment makes the new value both the code of this request and the only one the
        // handler will still accept.
        OkhttpHelper.getInstance().doGetRequest(++smallRequestCode, url, handler);
    }

    /**
     * 二级分类列表适配器
     */
    private class SubClassificationAdapter extends BaseAdapter {
        /**
         * Right-hand list; it reads subclassiList live, so the list must be replaced together with
         * a new adapter or a notify call.
         */
        LayoutInflater mInflater;


        public SubClassificationAdapter() {
            mInflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            if (subclassiList != null) {
                return subclassiList.size();
            }
            return 0;
        }

        @Override
        public MerchantsBean.DataBean getItem(int position) {
            return subclassiList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses recycled rows through the tag holder, and resets color and visibility each time
         * so a reused row keeps nothing from its last position.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHandler handler;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_merchants, parent, false);
                handler = new ViewHandler();
                handler.tv_content = convertView.findViewById(R.id.tv_content);
                handler.rl_item = convertView.findViewById(R.id.rl_item);
                handler.iv_arrowhead = convertView.findViewById(R.id.iv_arrowhead);
                convertView.setTag(handler);
            } else {
                handler = (ViewHandler) convertView.getTag();
            }
            // Sets the background on every bind; this adapter does it, while the big-category
            // adapter leaves the layout's own background.
            handler.rl_item.setBackgroundColor(ContextCompat.getColor(mContext, R.color.item_back));
            handler.tv_content.setText(subclassiList.get(position).getCN());
            // In all three branches the arrow is hidden; only the text color tells the tapped row
            // apart.
            if (selectPositions != -1) {
                if (selectPositions == position) {
                    handler.tv_content.setTextColor(ContextCompat.getColor(mContext, R.color.main_color));
                    handler.iv_arrowhead.setVisibility(View.GONE);
                } else {
                    handler.tv_content.setTextColor(ContextCompat.getColor(mContext, R.color.text_color));
                    handler.iv_arrowhead.setVisibility(View.GONE);
                }
            } else {
                handler.tv_content.setTextColor(ContextCompat.getColor(mContext, R.color.text_color));
                handler.iv_arrowhead.setVisibility(View.GONE);
            }
            return convertView;
        }

        private class ViewHandler {
            TextView tv_content;
            RelativeLayout rl_item;
            ImageView iv_arrowhead;
        }

    }

    /**
     * 一级分类列表适配器
     */
    private class MacrotaxonomyAdapter extends BaseAdapter {
        /**
         * Left-hand list; its rows show an arrow on the selected big category.
         */
        LayoutInflater mInflater;


        public MacrotaxonomyAdapter() {
            mInflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            if (merchantsList != null) {
                return merchantsList.size();
            }
            return 0;
        }

        @Override
        public MerchantsBean.DataBean getItem(int position) {
            return merchantsList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHandler handler;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_merchants, parent, false);
                handler = new ViewHandler();
                handler.tv_content = convertView.findViewById(R.id.tv_content);
                handler.rl_item = convertView.findViewById(R.id.rl_item);
                handler.iv_arrowhead = convertView.findViewById(R.id.iv_arrowhead);
                convertView.setTag(handler);
            } else {
                handler = (ViewHandler) convertView.getTag();
            }
            handler.tv_content.setText(merchantsList.get(position).getCN());
            // Since selectPosition starts at 0 and is never set to -1, the else branch does not
            // run here; the selected row gets main_color and a visible arrow.
            if (selectPosition != -1) {
                if (selectPosition == position) {
                    handler.tv_content.setTextColor(ContextCompat.getColor(mContext, R.color.main_color));
                    handler.iv_arrowhead.setVisibility(View.VISIBLE);
                } else {
                    handler.tv_content.setTextColor(ContextCompat.getColor(mContext, R.color.text_color));
                    handler.iv_arrowhead.setVisibility(View.GONE);
                }
            } else {
                handler.tv_content.setTextColor(ContextCompat.getColor(mContext, R.color.text_color));
                handler.iv_arrowhead.setVisibility(View.GONE);
            }
            return convertView;
        }

        private class ViewHandler {
            TextView tv_content;
            RelativeLayout rl_item;
            ImageView iv_arrowhead;
        }
    }

    @Override
    protected void onDestroy() {
        handler.setmCallback(handler);
        super.onDestroy();
    }
}
