/*
 * Lets the user pick a province, then a city, then a district from three lists filled by server
 * GET requests, and returns the three chosen names to the caller. Every request goes through the
 * one shared handler with a request code (0 province, 1 city, 2 district), and that code decides
 * which list the parsed reply fills. A province tap loads its cities and empties the lower lists.
 * A city tap loads its districts, and a district tap packs the names into the result Intent and
 * closes. The fields province, city, mProvincePosition and mCityPosition carry the choice between
 * taps and drive the highlight in the adapters.
 */
package com.solrorel.shq.ui.activity.my;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.myBean.ProvinceBean;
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

public class AddressActivity extends BaseActivity implements ErrorLoadingView.ErrorLoadingCallBack {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_province)
    ListView lvProvince;
    @BindView(R.id.lv_city)
    ListView lvCity;
    @BindView(R.id.lv_district)
    ListView lvDistrict;
    @BindView(R.id.errorloadingview)
    ErrorLoadingView errorloadingview;
    /**
     * One Gson instance, shared by the three parse branches of handler.
     */
    private Gson gson = new Gson();
    /**
     * Rows of the three levels, all as ProvinceBean.Province because each level's reply parses
     * through the same bean. Each field is replaced, not filled, when its reply arrives, so the
     * adapters read these fields on every call instead of keeping their own reference.
     */
    private List<ProvinceBean.Province> mProvincelist = new ArrayList<>();
    private List<ProvinceBean.Province> mCityList = new ArrayList<>();
    private List<ProvinceBean.Province> mDistrictList = new ArrayList<>();
    private ProvinceAdapter mProvinceAdapter;
    private CityAdapter mCityAdapter;
    private DistrictAdapter mDistrictAdapter;
    /**
     * Names picked so far, set on taps and sent back as the result extras; a district tap sends
     * whatever province and city hold at that moment.
     */
    private String province;
    private String city;
    private String district;
    private PromptDialog promptDialog;
    /**
     * Selected row indexes used for highlighting, where -1 means nothing is picked at that level.
     */
    private int mProvincePosition = -1;
    private int mCityPosition = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address;
    }

    @Override
    protected void initView() {
        tvTitle.setText("地址选择");
        errorloadingview.setErrorLoadingCallBack(this);
        mProvinceAdapter = new ProvinceAdapter();
        mCityAdapter = new CityAdapter();
        mDistrictAdapter = new DistrictAdapter();
        promptDialog = new PromptDialog(this);
    }


    @Override
    protected void initData() {
        setData();
    }

    /**
     * Starts the flow from the province level: it hides any error layout, shows the loading
     * dialog, then sends request code 0. It runs both at start-up and from the retry callback.
     */
    private void setData() {
        errorloadingview.showMessage(ErrorLoadingView.HIDE_LAYOUT);
        if (promptDialog != null) {
            promptDialog.showLoading("加载中...");
        }
        String province_url = "http://address.example/DluserManage/Recommender/GetProvinceListJson";
        LogUtils.e(TAG, "--省province_url----=" + province_url);
        // Request code 0 routes the reply to the province branch of handler.
        OkhttpHelper.getInstance().doGetRequest(0, province_url, handler);
    }

    /**
     * Request code 2 routes the reply to the district branch, which replaces mDistrictList.
     */
    private void setDistrictData(String cityId) {
        String city_url = "http://address.example/DluserManage/Recommender/GetAreaListJson?cid=" + cityId;
        LogUtils.e(TAG, "--区city_url----=" + city_url);
        OkhttpHelper.getInstance().doGetRequest(2, city_url, handler);
    }

    /**
     * Request code 1 routes the reply to the city branch, which replaces mCityList for the given
     * province id.
     */
    private void setCityData(String provinceId) {
        String city_url = "http://address.example/DluserManage/Recommender/GetCityListJson?pid=" + provinceId;
        LogUtils.e(TAG, "--市city_url----=" + city_url);
        OkhttpHelper.getInstance().doGetRequest(1, city_url, handler);
    }

    /**
     * 加载失败后重新点击的回调
     */
    @Override
    public void OnClickListener() {
        // Retry always restarts from provinces, because onExecuteFail shows the error view
        // whatever the request code was.
        setData();
    }

    /**
     * Shared callback for all three levels. The int code passed to doGetRequest comes back here as
     * code and picks the branch.
     */
    ResponseHandler handler = new ResponseHandler(new CallBack() {
        @Override
        public void onDownloading(int progress) throws Exception {

        }

        @Override
        public void onOkhttpFail(int code, String message) throws Exception {

        }

        // Any failed request, whatever its code, dismisses the dialog and shows the data error
        // view, whose retry button leads to OnClickListener.
        @Override
        public void onExecuteFail(int code, String result) throws Exception {
            if (promptDialog != null) {
                promptDialog.dismiss();
            }
            if (errorloadingview != null) {
                errorloadingview.showMessage(ErrorLoadingView.TYPE_DATAERROR);
            }
        }

        @Override
        public void onExecuteSSuccess(int code, String result) throws Exception {
            if (promptDialog != null) {
                promptDialog.dismiss();
            }
            if (code == 0) {
                LogUtils.e(TAG, "--省result----=provinces:" + result);
                // The server text becomes the value of a provinces key so Gson can read it into
                // ProvinceBean; a reply R is parsed as {provinces:R}. The city and district
                // branches wrap their replies the same way.
                String provinceJson = "{provinces:" + result + "}";
                ProvinceBean provinceBean = gson.fromJson(provinceJson, ProvinceBean.class);
                mProvincelist = provinceBean.getProvincelist();
                LogUtils.e(TAG, "----省---" + mProvincelist.toString());
                // Setting the adapter, rather than notifying it, is what first shows the rows. The
                // click listener is attached at the same point, so taps only work once data has
                // loaded.
                lvProvince.setAdapter(mProvinceAdapter);
                lvProvince.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        String id = mProvincelist.get(i).getId();
                        province = mProvincelist.get(i).getName();
                        // The city request goes out before the lists are reset. Its reply arrives
                        // later on handler and replaces mCityList again.
                        setCityData(id);
                        mProvincePosition = i;
                        // The old city index pointed into the list being replaced, so it is reset
                        // to -1 and no row in the new city list is marked.
                        mCityPosition = -1;
                        // A fresh empty list plus a notify blanks the city column at once, so
                        // cities of the previous province can't be tapped while the new ones load.
                        // The district column is emptied too, and the province list is redrawn to
                        // move the highlight to row i.
                        mCityList = new ArrayList<>();
                        mCityAdapter.notifyDataSetChanged();
                        mDistrictList.clear();
                        mDistrictAdapter.notifyDataSetChanged();
                        mProvinceAdapter.notifyDataSetChanged();
                    }
                });
            } else if (code == 1) {
                LogUtils.e(TAG, "--市result----=mCityList:" + result);
                String cityJson = "{provinces:" + result + "}";
                ProvinceBean cityBean = gson.fromJson(cityJson, ProvinceBean.class);
                // The parsed list replaces the empty one set by the province tap. setAdapter then
                // redraws the column with the new cities.
                mCityList = cityBean.getProvincelist();
                lvCity.setAdapter(mCityAdapter);
                lvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        String id = mCityList.get(i).getId();
                        city = mCityList.get(i).getName();
                        setDistrictData(id);
                        // Marks the tapped city for highlighting and clears districts left over
                        // from an earlier city while the new ones load.
                        mCityPosition = i;
                        mCityAdapter.notifyDataSetChanged();
                        mDistrictList.clear();
                        mDistrictAdapter.notifyDataSetChanged();
                    }
                });
            } else if (code == 2) {
                LogUtils.e(TAG, "--区result----=mDistrictList:" + result);
                String districtJson = "{provinces:" + result + "}";
                ProvinceBean districtBean = gson.fromJson(districtJson, ProvinceBean.class);
                mDistrictList = districtBean.getProvincelist();
                lvDistrict.setAdapter(mDistrictAdapter);
                lvDistrict.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        String id = mDistrictList.get(i).getId();
                        district = mDistrictList.get(i).getName();
                        setDistrictData(id);
                        // Hands the province, city and district names back to the caller with
                        // RESULT_OK and closes the screen.
                        Intent intent = new Intent();
                        intent.putExtra("province", province);
                        intent.putExtra("city", city);
                        intent.putExtra("district", district);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
            }
        }
    });

    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        finish();
    }

    //省
    class ProvinceAdapter extends BaseAdapter {

        /**
         * Reads mProvincelist on each call, so a list swapped in by handler shows after setAdapter
         * or a notify. A null list counts as empty.
         */
        @Override
        public int getCount() {
            if (mProvincelist != null) {
                return mProvincelist.size();
            }
            return 0;
        }

        @Override
        public Object getItem(int i) {
            return mProvincelist.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The row position doubles as the id; the items' own ids are only read in the click
            // listeners.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A recycled row keeps its ViewHandler in the tag, so findViewById runs only when a
            // row is first inflated.
            ViewHandler viewHandler = null;
            if (view == null) {
                view = View.inflate(mContext, R.layout.item_merchants, null);
                viewHandler = new ViewHandler();
                viewHandler.tv_content = (TextView) view.findViewById(R.id.tv_content);
                viewHandler.rl_item = (RelativeLayout) view.findViewById(R.id.rl_item);
                viewHandler.iv_arrowhead = (ImageView) view.findViewById(R.id.iv_arrowhead);
                view.setTag(viewHandler);
            } else {
                viewHandler = (ViewHandler) view.getTag();
            }
            viewHandler.tv_content.setText(mProvincelist.get(i).getName());
            // Only the selected row gets main_color and the arrow. Every other row, including all
            // rows when nothing is selected, is reset to text_color, because a recycled row may
            // still carry an earlier highlight.
            if (mProvincePosition != -1) {
                if (mProvincePosition == i) {
                    //选中为对号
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
            return view;
        }

        /**
         * Holds the three child views looked up once for each inflated row.
         */
        private class ViewHandler {
            TextView tv_content;
            RelativeLayout rl_item;
            ImageView iv_arrowhead;
        }
    }

    //市
    class CityAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Same null-safe count as the province adapter, applied to mCityList.
            if (mCityList != null) {
                return mCityList.size();
            }
            return 0;
        }

        @Override
        public Object getItem(int i) {
            return mCityList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHandler viewHandler = null;
            if (view == null) {
                view = View.inflate(mContext, R.layout.item_merchants, null);
                viewHandler = new ViewHandler();
                viewHandler.tv_content = (TextView) view.findViewById(R.id.tv_content);
                viewHandler.rl_item = (RelativeLayout) view.findViewById(R.id.rl_item);
                viewHandler.iv_arrowhead = (ImageView) view.findViewById(R.id.iv_arrowhead);
                view.setTag(viewHandler);
            } else {
                viewHandler = (ViewHandler) view.getTag();
            }
            // City rows get the item_back background on each bind; the province adapter sets no
            // background.
            viewHandler.rl_item.setBackgroundColor(ContextCompat.getColor(mContext, R.color.item_back));
            viewHandler.tv_content.setText(mCityList.get(i).getName());
            // Same highlight rule as provinces, keyed on mCityPosition. For example, after a
            // province tap mCityPosition is -1, so every row of the new city list is drawn plain.
            if (mCityPosition != -1) {
                if (mCityPosition == i) {
                    //选中为对号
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
            return view;
        }

        private class ViewHandler {
            TextView tv_content;
            RelativeLayout rl_item;
            ImageView iv_arrowhead;
        }
    }

    //区
    class DistrictAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Same null-safe count, applied to mDistrictList, which a city tap clears before the
            // new districts load.
            if (mDistrictList != null) {
                return mDistrictList.size();
            }
            return 0;
        }

        @Override
        public Object getItem(int i) {
            return mDistrictList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHandler viewHandler = null;
            if (view == null) {
                view = View.inflate(mContext, R.layout.item_merchants, null);
                viewHandler = new ViewHandler();
                viewHandler.tv_content = (TextView) view.findViewById(R.id.tv_content);
                viewHandler.rl_item = (RelativeLayout) view.findViewById(R.id.rl_item);
                viewHandler.iv_arrowhead = (ImageView) view.findViewById(R.id.iv_arrowhead);
                view.setTag(viewHandler);
            } else {
                viewHandler = (ViewHandler) view.getTag();
            }
            // District rows are never highlighted because a tap ends the activity, so every row is
            // drawn plain with the arrow hidden.
            viewHandler.rl_item.setBackgroundColor(ContextCompat.getColor(mContext, R.color.wire));
            viewHandler.tv_content.setText(mDistrictList.get(i).getName());
            viewHandler.iv_arrowhead.setVisibility(View.GONE);
            viewHandler.tv_content.setTextColor(ContextCompat.getColor(mContext, R.color.text_color));
            return view;
        }

        private class ViewHandler {
            TextView tv_content;
            RelativeLayout rl_item;
            ImageView iv_arrowhead;
        }
    }

}
