/*
 * Shows a paged list of nearby businesses that match a keyword, within a chosen distance of a
 * stored or picked location, and lets the user narrow the list with two drop-down popups. The
 * keyword comes from the launching intent, the coordinates from LocationDataUtil or from a result
 * delivered to onActivityResult, and both feed one GET request whose reply arrives in
 * responseHandler under request code 100. The category popup loads its top list (code 113) and
 * then its sub list (code 112); choosing a sub item replaces the keyword and reloads the results.
 * Each filter change, location pick or pull-to-refresh resets pageIndex to 1 and sets isClean so
 * the next reply replaces the rows, while load-more appends.
 */
package com.solrorel.shq.ui.activity.perimeter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.perimeter.PerSeekAdapter;
import com.solrorel.shq.adapter.perimeter.PerSeekDistanceAdapter;
import com.solrorel.shq.adapter.perimeter.PerSeekResultAdapter;
import com.solrorel.shq.adapter.perimeter.PerSeekSecondAdapter;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.bean.map.LocationData;
import com.solrorel.shq.bean.perimeter.MenulistRoot;
import com.solrorel.shq.bean.perimeter.PerBigmenuRoot;
import com.solrorel.shq.bean.perimeter.SurroundingLifeBusinesses;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.utils.SharedPreferencesHelper;
import com.solrorel.shq.utils.map.LocationDataUtil;
import com.solrorel.shq.widget.RecyclerRefreshLayout;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Screen opened with an optional "search" string extra; it handles its own view clicks and the
 * pull-to-refresh and load-more events of RecyclerRefreshLayout.
 */
public class PerSeekResultActivity extends BaseActivity implements View.OnClickListener, RecyclerRefreshLayout.SuperRefreshLayoutListener {




    private ImageView ivBack;

    private ImageView ivPosition;

    private LinearLayout llContent;

    private ImageView ivDelete;

    private TextView tvSearchContent;

    private TextView tvResultNone;

    private RelativeLayout rlNearby;

    private RelativeLayout rlCategory;

    private ImageView ivNearby;

    private ImageView ivCategory;

    private TextView tvNearby;

    private TextView tvCategory;

    private ListView lvNearBy;
    private PopupWindow nearByPopupWindow;
    private PerSeekDistanceAdapter adapterDistance;

    private ListView lvCategory;

    private ListView lvCategoryDetail;
    private PopupWindow categoryPopupWindow;

    private RecyclerView recyclerView;
    //刷新布局
    private RecyclerRefreshLayout recyclerRefreshLayout;
    /**
     * Both coordinates stay 0.0 until initData finds a stored longitude or onActivityResult
     * delivers a pick; they are sent as they are in every result query.
     */
    private double lat;
    private double lng;

    //范围距离
    private String distance = "5000";
    /**
     * Keyword sent with each result query; it may be null, which encodeKeyword turns into an empty
     * parameter, and a sub-category pick overwrites it.
     */
    private String search;
    /**
     * 1-based page number; reset to 1 by each new query and advanced only by onLoadMore.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    //总数
    private int totalNumber;
    //判断是否是点击过筛选项，进行刷新数据
    private boolean isClean;
    /**
     * Result rows; item clicks open PerMerchantActivity with the row's SEQ as an extra.
     */
    private PerSeekResultAdapter adaper;





    /**
     * Top-level categories from the last code 113 reply; lvCategory positions index straight into
     * it, so it is replaced together with adapterBigmenu's names.
     */
    private List<PerBigmenuRoot.Data> data = new ArrayList<PerBigmenuRoot.Data>();
    private PerSeekAdapter adapterBigmenu;
    /**
     * Sub-categories from the last code 112 reply, indexed the same way as the lvCategoryDetail
     * rows.
     */
    private List<MenulistRoot.Data> Menulistdata = new ArrayList<MenulistRoot.Data>();
    private PerSeekSecondAdapter adapterMenulist;
    /**
     * Remembered across popup openings: a new top-level reply reloads the sub list for
     * categoryPosition, and a sub list reply re-highlights categoryDetailPosition. Picking a new
     * top-level item resets the detail index to 0.
     */
    private int categoryPosition = 0;
    private int categoryDetailPosition = 0;
    private RelativeLayout rlMore;
    private ImageView ivMore;
    private TextView tvMore;
    /**
     * Labels shown in the distance popup; the chosen label without its "米" suffix becomes the
     * distance parameter, so "2000米" gives "2000".
     */
    private String[] distances = {"520米", "1000米", "2000米", "3000米", "5000米", "10000米"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_per_seek_result;
    }




    @Override
    protected void initView() {
        ivBack = (ImageView) findViewById(R.id.iv_per_seek_result_back);
        ivBack.setOnClickListener(this);

        ivPosition = (ImageView) findViewById(R.id.iv_per_seek_result_position);
        ivPosition.setOnClickListener(this);

        llContent = (LinearLayout) findViewById(R.id.ll_per_seek_result_content);

        ivDelete = (ImageView) findViewById(R.id.iv_per_seek_result_delete);
        ivDelete.setOnClickListener(this);

        tvSearchContent = (TextView) findViewById(R.id.tv_per_seek_result_content);
        tvResultNone = (TextView) findViewById(R.id.tv_per_seek_result_none);

        // An empty or missing keyword hides the keyword bar; results are still queried, with an
        // empty keyword.
        search = getIntent().getStringExtra("search");
        if(TextUtils.isEmpty(search)){
            llContent.setVisibility(View.GONE);
        }else{
            tvSearchContent.setText(search);
        }
    }

    @Override
    protected void initData() {
        //获取经纬度
        if (0.0 != LocationDataUtil.getLongitude(mContext)) {
            // A stored longitude of exactly 0.0 counts as no stored location, which leaves lat and
            // lng at 0.0.
            lng = LocationDataUtil.getLongitude(mContext);
            lat = LocationDataUtil.getLatitude(mContext);
        }
        // Views, popups and adapters are all built before the first query, because its reply
        // writes into adaper, recyclerView and tvResultNone.
        initListView();
        initNavigation();
        initNearByPopupWindow();
        initCategoryPopupWindow();
        getSurroundingLifeData(search);
    }

    private void initListView() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerRefreshLayout = (RecyclerRefreshLayout) findViewById(R.id.rrv_per_seek_result);
        // Shows the refresh indicator for the first load; the code 100 reply or failure calls
        // onComplete to end it.
        recyclerRefreshLayout.setRefreshing(true);
        recyclerRefreshLayout.setSuperRefreshLayoutListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        adaper = new PerSeekResultAdapter(this, responseHandler);
        adaper.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, long id) {
                Intent intent = new Intent(PerSeekResultActivity.this, PerMerchantActivity.class);
                // Concatenating with "" turns the SEQ into a String extra.
                intent.putExtra("FMseq", ""+adaper.getItem(position).getSEQ());
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adaper);
    }


    private void initNavigation() {

        rlNearby = (RelativeLayout) findViewById(R.id.rl_per_seek_result_nearby);
        rlCategory = (RelativeLayout) findViewById(R.id.rl_per_seek_result_category);
        rlCategory.setOnClickListener(this);
        rlNearby.setOnClickListener(this);
        ivNearby = (ImageView) findViewById(R.id.iv_per_seek_result_nearby);
        ivCategory = (ImageView) findViewById(R.id.iv_per_seek_result_category);
        tvNearby = (TextView) findViewById(R.id.tv_per_seek_result_nearby);
        tvCategory = (TextView) findViewById(R.id.tv_per_seek_result_category);

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_per_seek_result_back:
                this.finish();
                break;
            case R.id.iv_per_seek_result_delete:
                // Hides the keyword bar only; search keeps its value and later queries still send
                // it.
                llContent.setVisibility(View.GONE);
                break;
            case R.id.rl_per_seek_result_nearby:
                changViewRed(1);

                // The distance list is cleared and refilled from distances each time the popup
                // opens, so rows do not pile up across openings.
                List strings = Arrays.asList(distances);
                adapterDistance.clean();
                adapterDistance.addAll(strings);
                // Drops the popup below the tab, shifted 5 pixels up.
                nearByPopupWindow.showAsDropDown(rlNearby, 0, -5);

                break;
            case R.id.rl_per_seek_result_category:
                changViewRed(2);
                // Categories are fetched again on every opening; the popup shows at once and its
                // lists fill when the code 113 and then 112 replies arrive.
                getBigmenu();
                categoryPopupWindow.showAsDropDown(rlCategory, 0, -5);

                break;
            default:
                break;
        }
    }

    /**
     * Marks tab 1 (distance) or tab 2 (category) as open with red text and an up arrow; any other
     * value does nothing. Each popup's dismiss listener restores the grey text and down arrow.
     */
    private void changViewRed(int position) {
        switch (position) {
            case 1:
                tvNearby.setTextColor(getResources().getColor(R.color.per_commodity_red_color));
                ivNearby.setImageResource(R.drawable.per_seek_up);
                break;
            case 2:
                tvCategory.setTextColor(getResources().getColor(R.color.per_commodity_red_color));
                ivCategory.setImageResource(R.drawable.per_seek_up);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Takes a picked place returned with request code 100 and an OK result.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            String name = data.getStringExtra("name");
            String location_address = data.getStringExtra("location_address");
            // -1 is the default when an extra is absent; it is checked below before reloading.
            lat= data.getDoubleExtra("latitude",-1);
            lng= data.getDoubleExtra("longitude",-1);
            String address = data.getStringExtra("address");
            String province = data.getStringExtra("province");
            String city = data.getStringExtra("city");
            String district = data.getStringExtra("district");
            String street = data.getStringExtra("street");
            String streetNumber = data.getStringExtra("streetNo");

            //存数据
            LocationData location = new LocationData();
            location.setName(name);
            location.setLatitude(lat);
            location.setLongitude(lng);
            location.setProvince(province);
            location.setCity(city);
            location.setAddrStr(address);
            location.setDistrict(district);
            location.setStreet(street);
            location.setStreetNumber(streetNumber);
            // The place is saved even when the coordinates are missing, but the list is reloaded
            // only when both are present.
            SharedPreferencesHelper.save(this, location);
            if (-1.0!=lat&&-1.0!=lng ) {
                recyclerRefreshLayout.setOnLoading(true);
                // Starts again from page 1 and replaces the rows, using the new coordinates with
                // the same keyword and distance.
                pageIndex =1;
                isClean = true;
                getSurroundingLifeData(search,distance);
            }
        }

    }



    /**
     * 附近的Popupwindow
     */
    private void initNearByPopupWindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.popupwindow_per_seek_result_scope, null);
        nearByPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background together with focusable and outside-touchable lets a tap outside or the
        // back key close the popup, which fires the dismiss listener that resets the tab look.
        nearByPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        nearByPopupWindow.setFocusable(true);
        nearByPopupWindow.setOutsideTouchable(true);
        nearByPopupWindow.update();

        //寻找listview
        lvNearBy = (ListView) view.findViewById(R.id.lv_popup_per_seek_result_location);

        adapterDistance = new PerSeekDistanceAdapter(this);
        // Pre-selects index 4 (6 - 2), the "5000米" row, which matches the default distance of
        // "5000".
        adapterDistance.setPosition(distances.length-2);
        lvNearBy.setAdapter(adapterDistance);
        /**
         * 点击时操作
         */
        lvNearBy.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Set before the query so that the reply clears the old rows instead of appending
                // to them.
                isClean = true;
                pageIndex = 1;
                adapterDistance.setPosition(position);
                adapterDistance.notifyDataSetChanged();
                if (nearByPopupWindow.isShowing()) {
                    nearByPopupWindow.dismiss();
                }
                // Kept in the field so that refresh, load-more and category queries use the same
                // range.
                distance = distances[position].replace("米", "");
                getSurroundingLifeData(search, distance);
            }

        });

        nearByPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //更改色
                tvNearby.setTextColor(Color.parseColor("#666666"));
                ivNearby.setImageResource(R.drawable.per_seek_down);
            }
        });
    }
    /**
     * 初始化分类Popupwindow
     */
    private void initCategoryPopupWindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.popupwindow_per_seek_result_category, null);
        categoryPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        categoryPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        categoryPopupWindow.setFocusable(true);
        categoryPopupWindow.setOutsideTouchable(true);
        categoryPopupWindow.update();

        //寻找listview
        lvCategory = (ListView) view.findViewById(R.id.lv_popup_per_seek_result_category);
        //分类适配器
        adapterBigmenu = new PerSeekAdapter(this);
        lvCategory.setAdapter(adapterBigmenu);
        /**
         * 点击时操作
         */
        lvCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //刷新数据 通过数据id
                //更新数据

                getMenulist(data.get(position).getCode());
                // The sub list for the tapped category's code is requested first; the highlight
                // moves at once while the sub rows arrive with the code 112 reply, and the popup
                // stays open for a sub pick.
                adapterBigmenu.setPosition(position);
                adapterBigmenu.notifyDataSetChanged();
                categoryPosition = position;
                categoryDetailPosition = 0;
            }
        });

        //寻找listview
        lvCategoryDetail = (ListView) view.findViewById(R.id.lv_popup_per_seek_result_category_detail);
        //分类适配器
        adapterMenulist = new PerSeekSecondAdapter(this);
        lvCategoryDetail.setAdapter(adapterMenulist);
        /**
         * 点击时操作
         */
        lvCategoryDetail.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //刷新数据 通过数据id
                //更新数据
                search =  Menulistdata.get(position).getCn();
                isClean = true;
                pageIndex = 1;
                adapterMenulist.setPosition(position);
                categoryDetailPosition = position;
                adapterMenulist.notifyDataSetChanged();
                if (categoryPopupWindow.isShowing()) {
                    categoryPopupWindow.dismiss();
                }

                // The bar is shown again if the delete icon or an empty start keyword had hidden
                // it.
                if(View.GONE == llContent.getVisibility()){
                    llContent.setVisibility(View.VISIBLE);
                }
                tvSearchContent.setText(search);
                getSurroundingLifeData(search,distance);


            }
        });
        categoryPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //更改色
                tvCategory.setTextColor(Color.parseColor("#666666"));
                ivCategory.setImageResource(R.drawable.per_seek_down);
            }
        });
    }

    /**
     * One-argument form used for the first load; it sends the current distance field, "5000"
     * unless the user changed it.
     */
    private void getSurroundingLifeData(String search) {
        getSurroundingLifeData(search,distance);
    }

    //获取附近生活服务
    private void getSurroundingLifeData(String search, String distance) {
        // Builds the query from current state: keyword, page, page size 10, distance in meters as
        // text, then lng and lat as plain double text. For page 2 at the default range this sends
        // pageIndex=2&pageSize=10&distance=5000.
        String url = "http://rest.shop.example:90/rest/shopperList.json"+"?keyword="+encodeKeyword(search)+"&pageIndex="+pageIndex+"&pageSize="+pageSize+"&distance="+distance+"&lng="+lng+"&lat="+lat;
        // Request code 100 routes the reply to the result branch of responseHandler.
        OkhttpHelper.getInstance().doGetRequest(100, url, responseHandler);
    }

    /**
     * Returns "" for null so the URL never contains the text "null"; otherwise it applies UTF-8
     * form encoding, so "a b" becomes "a+b". If the charset is rejected the raw keyword is used.
     */
    private String encodeKeyword(String keyword) {
        if (null == keyword) {
            return "";
        }
        try {
            return URLEncoder.encode(keyword, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return keyword;
        }
    }

    //获取Menulist 解析数据
    private void getMenulist(int code) {
        String url = "http://rest.shop.example:90/rest/menulist.json"+"?code="+code ;
        // Request code 112 routes the reply to the sub-category branch.
        OkhttpHelper.getInstance().doGetRequest(112, url, responseHandler);
    }

    //获取Bigmenu 解析数据
    private void getBigmenu() {
        String url = "http://rest.shop.example:90/rest/bigmenu.json" ;
        // Request code 113 routes the reply to the top-level category branch.
        OkhttpHelper.getInstance().doGetRequest(113, url, responseHandler);
    }

    /**
     * One callback serves all three requests; the int passed to doGetRequest (100 results, 112
     * sub-categories, 113 top-level categories) selects the branch.
     */
    ResponseHandler responseHandler = new ResponseHandler(new CallBack() {

        @Override
        public void onExecuteSSuccess(int code, String response) throws Exception {
            switch (code) {
                case 100:
                    // The refresh indicator is ended before parsing, so it stops even when the
                    // reply is empty or carries another status.
                    if (null != recyclerRefreshLayout) {
                        recyclerRefreshLayout.onComplete();
                    }

                    Gson gson = new Gson();
                    SurroundingLifeBusinesses surroundingLife = gson.fromJson(response, SurroundingLifeBusinesses.class);
                    Log.i("tag","SurroundingLifeBusinesses========="+surroundingLife);
                    if (null!=surroundingLife) {
                        // Only status 200 changes the list; any other status leaves the rows and
                        // views as they were.
                        if (200 == surroundingLife.getStatus()) {
                            Log.i("tag","surroundingLife.getData()========="+surroundingLife.getData());

                            // Kept for onLoadMore, which compares it against pageSize * pageIndex.
                            totalNumber = surroundingLife.getData().getTotal();
                            Log.i("tag","PerSeekResultActivity========="+"totalNumber:"+surroundingLife.getData().getTotal());

                            // Clears once per fresh query; load-more replies find isClean false
                            // and append to the existing rows.
                            if (isClean) {
                                adaper.clear();
                                isClean = false;
                            }
                            if(null!=surroundingLife.getData().getLists()){
                                Log.i("tag","PerSeekResultActivity========="+"surroundingLife.getData().getLists():"+surroundingLife.getData().getLists());
                                adaper.addAll(surroundingLife.getData().getLists());
                                // An empty page hides the list and shows tvResultNone; a non-empty
                                // page shows the list and sets the adapter footer to the no-more
                                // state.
                                if(0==surroundingLife.getData().getLists().size()){
                                    recyclerView.setVisibility(View.GONE);
                                    tvResultNone.setVisibility(View.VISIBLE);
                                    Log.i("tag","PerSeekResultActivity========="+"surroundingLife.getData().getLists().size():"+surroundingLife.getData().getLists().size());
                                }else{
                                    recyclerView.setVisibility(View.VISIBLE);
                                    tvResultNone.setVisibility(View.GONE);
                                    adaper.setState(BaseRecyclerAdapter.STATE_NO_MORE, true);
                                }
                            }else{
                                recyclerView.setVisibility(View.GONE);
                                tvResultNone.setVisibility(View.VISIBLE);
                            }

                        }
                    } else {
                        // A body that parses to null shows a toast and the empty view.
                        Toast.makeText(PerSeekResultActivity.this,"服务器繁忙",Toast.LENGTH_SHORT).show();
                        recyclerView.setVisibility(View.GONE);
                        tvResultNone.setVisibility(View.VISIBLE);
                    }
                    break;
                case 112:
                    MenulistRoot menulistRoot = new Gson().fromJson(response, MenulistRoot.class);
                    if (null != menulistRoot) {
                        // The field is replaced, not merged, so lvCategoryDetail positions index
                        // into this newest list.
                        Menulistdata = menulistRoot.getData();
                        List<String> names=new ArrayList<String>();
                        for (int i = 0; i < Menulistdata.size(); i++) {
                            names.add(Menulistdata.get(i).getCn());
                        }

                        adapterMenulist.clean();
                        adapterMenulist.addAll(names);
                        // Restores the remembered sub selection; after a new top-level pick it is
                        // 0, the first row.
                        adapterMenulist.setPosition(categoryDetailPosition);

                        adapterMenulist.notifyDataSetChanged();


                    }
                    break;
                case 113:
                    Gson bigmenRoottGson = new Gson();
                    PerBigmenuRoot bigmenuRoot = bigmenRoottGson.fromJson(response, PerBigmenuRoot.class);
                    if (null != bigmenuRoot) {
                        // Replaced as a whole so lvCategory positions match the new names.
                        data = bigmenuRoot.getData();
                        List<String> names=new ArrayList<String>();
                        for (int i = 0; i < data.size(); i++) {
                            names.add(data.get(i).getCn());
                        }

                        adapterBigmenu.clean();
                        adapterBigmenu.addAll(names);
                        adapterBigmenu.notifyDataSetChanged();

                        // Chains the sub list request for the remembered top-level index, so
                        // reopening the popup shows the same pair as before; on a fresh screen
                        // that is index 0.
                        getMenulist(data.get(categoryPosition).getCode());

                    }


                    break;
            }
        }

        @Override
        public void onDownloading(int code) throws Exception {

        }

        @Override
        public void onExecuteFail(int code, String response) throws Exception {
            // Only result-list failures end the indicator and show a toast; failures of the
            // category requests change nothing.
            if (100 == code && null != recyclerRefreshLayout) {
                recyclerRefreshLayout.onComplete();
                Toast.makeText(PerSeekResultActivity.this,"服务器繁忙",Toast.LENGTH_SHORT).show();
            }


        }

        @Override
        public void onOkhttpFail(int code, String response) throws Exception {
            // Same handling as onExecuteFail, for failures reported by the HTTP layer.
            if (100 == code && null != recyclerRefreshLayout) {
                recyclerRefreshLayout.onComplete();
                Toast.makeText(PerSeekResultActivity.this,"服务器繁忙",Toast.LENGTH_SHORT).show();
            }

        }
    });

    @Override
    public void onRefreshing() {
        // Pull-to-refresh restarts at page 1 and replaces the rows, keeping the keyword, distance
        // and coordinates.
        pageIndex = 1;
        isClean = true;
        recyclerRefreshLayout.setOnLoading(true);
        getSurroundingLifeData(search,distance);
    }

    @Override
    public void onLoadMore() {
        // Another page exists while the rows loaded so far fall short of the total: with 23
        // results, page 2 gives 20 < 23, so page 3 is requested; page 3 gives 30, which is not
        // below 23, so the footer shows no more.
        if (pageSize * pageIndex < totalNumber) { //如果当前页小于总页数
            //那就请求数据吧
            pageIndex++;
            // The footer state depends on whether a pull-to-refresh is still running; isClean
            // stays false, so this page is appended.
            adaper.setState(recyclerRefreshLayout.isRefreshing() ? 5 : 8, true);
            getSurroundingLifeData(search,distance);
        } else {
            //显示没有更多了
            adaper.setState(BaseRecyclerAdapter.STATE_NO_MORE, true);
        }
    }

    @Override
    protected void onDestroy() {
        responseHandler.setmCallback(responseHandler);
        super.onDestroy();
    }
}
