/*
 * Lets the user pick a place on a map and returns it to the calling screen through setResult. The
 * map starts at the first device fix. The list below it shows places around the map center: for
 * the all tab they come from a reverse geocode's POI list, and for the other tabs from a keyword
 * nearby search; search mode instead shows typed-address suggestions. Replies from the geocoder,
 * POI search and suggestion search all arrive on this activity's listener callbacks. geoCoderType,
 * set by the last user action, decides what a reverse-geocode reply does: rebuild the nearby list,
 * fill the next suggestion's address, or return the tapped place and close. Lists reach the screen
 * through handler messages 0 and 1.
 */
package com.solrorel.shq.ui.activity.map;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.poi.PoiSortType;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.map.LocationAddressAdapter;
import com.solrorel.shq.adapter.map.LocationSuggestAdapter;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.map.LocationLocationInfo;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.utils.map.LocationDataUtil;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * 源码-->更多地址
 */
public class MoreAddressActivity extends BaseActivity implements View.OnClickListener,BaiduMap.OnMapStatusChangeListener,
        OnGetPoiSearchResultListener, OnGetSuggestionResultListener, OnGetGeoCoderResultListener {

    /**
     * Views bound from the layout ids; view1 to view4 are indicator views, one per tab button, and
     * setVisibility shows only the one under the selected tab.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.branch_shop_locations_mapView)
    MapView mMapView;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.iv_location_botton)
    ImageView ivRestart;
    @BindView(R.id.key_worlds)
    AutoCompleteTextView keyWorldsView;
    @BindView(R.id.btn_all)
    Button btnAll;
    @BindView(R.id.btn_office)
    Button btnOffice;
    @BindView(R.id.btn_quarters)
    Button btnQuarters;
    @BindView(R.id.btn_school)
    Button btnSchool;
    @BindView(R.id.lv_list)
    ListView lvList;
    @BindView(R.id.lv_suggest)
    ListView lvSuggest;
    @BindView(R.id.choice_city)
    Button btnChoiceCity;
    @BindView(R.id.tv_text)
    TextView tvToast;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.view4)
    View view4;

    /**
     * Name and address of the tapped nearby place; they are kept on the activity because in mode 3
     * the result Intent is built later, when the reverse-geocode reply arrives.
     */
    private String address;
    private boolean isCallBack = false;
    /**
     * Gets the formatted address of each mode-2 reverse-geocode reply, in the order the replies
     * arrive.
     */
    private List<String> addressList = new ArrayList<>();
    private int type = 1;//1全部，2写字楼，3小区，4学校
    private int geoCoderType = 1;//判断当前状态，1反地址解析，2建议地址搜索，3反地址解析后
    private String name;//显示名字
    //定位需要
    private BaiduMap mBaiduMap;
    private boolean isFirstLoc = true; // 是否首次定位
    private LocationClient mLocClient;
    private MyLocationListenner myListener = new MyLocationListenner();
    /**
     * Latest device fix, replaced on every location callback; the relocate button centers the map
     * on it.
     */
    private LatLng mCurrentLatLng;

    /**
     * Places shown in lvList, shared by the nearby POI search and the mode-1 reverse geocode; each
     * reply clears it first, and message 0 hands this same list to the adapter.
     */
    private List<PoiInfo> mList = new ArrayList<>();
    private LocationAddressAdapter mAdapter ;
    private LocationSuggestAdapter adapter;

    /**
     * Created in initPoiOrSuggestOrGeoSearch and released in onDestroy; requests go out through
     * these objects and their replies come back through this class's callbacks.
     */
    private PoiSearch mPoiSearch=null;
    private SuggestionSearch mSuggestionSearch=null;
    private GeoCoder geoCoder=null;
    /**
     * Point the nearby list is built around: the first fix, the map center after any move, or the
     * geocoded selected city. Tab clicks and cancel rerun the searches on it.
     */
    private LatLng moveLl;

    /**
     * Index of the suggestion whose address the mode-2 reverse-geocode chain is filling; it goes
     * back to 0 whenever a new suggestion reply arrives.
     */
    private int position = 0;
    private List<LocationLocationInfo> locationInfoList = new ArrayList<>();

    /**
     * Used only to delay each suggestion request by 2000 ms after a text change.
     */
    private Handler mhandler = new Handler();

    /**
     * Message codes: 0 pushes mList into the nearby adapter, 1 pushes locationInfoList into the
     * suggestion adapter, 100 writes city onto the city button. Created during field
     * initialization, so it is bound to the looper of the thread that builds the activity.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case 0:
                        mAdapter.setmList(mList);
                        mAdapter.notifyDataSetChanged();
                        break;
                    case 1:
                        adapter.setData(locationInfoList);
                        adapter.notifyDataSetChanged();
                        break;
                    case 100:
                        btnChoiceCity.setText(city);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
        // Shows either a not-found toast or the place's name and address joined by a colon.
        try {
            if (poiDetailResult.error != SearchResult.ERRORNO.NO_ERROR) {
                Toast.makeText(MoreAddressActivity.this, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(MoreAddressActivity.this, poiDetailResult.getName() + ": " + poiDetailResult.getAddress(), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 查询周边的事件
     * @param ll  中心点
     * @param key 查询关键字
     */
    public void getPoiSearchResult(LatLng ll, String key){
        try {
            // Requests the first page (pageNum 0) of up to 20 places matching key, within radius
            // 1000 of ll, nearest first; the reply comes to onGetPoiResult, which replaces mList.
            PoiNearbySearchOption nearBySearchOption = new PoiNearbySearchOption();
            nearBySearchOption.keyword(key)
                    .sortType(PoiSortType.distance_from_near_to_far)
                    .location(ll)//中心点
                    .radius(1000)//半径范围
                    .pageCapacity(20)//返回条数
                    .pageNum(0);
            mPoiSearch.searchNearby(nearBySearchOption);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 地址获取建议结果
     */
    @Override
    public void onGetSuggestionResult(SuggestionResult suggestionResult) {
        // In mode 2, meaning the reply follows typing, the soft keyboard is closed as soon as the
        // reply arrives.
        try {
            if (geoCoderType == 2) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(keyWorldsView.getWindowToken(), 0);
            }
            // A new batch starts here: the chain index resets and old entries are dropped, so the
            // list holds only this reply's suggestions.
            position = 0;
            locationInfoList.clear();

            // With no reply or no suggestions, message 1 still refreshes the adapter so the now
            // empty list is shown; the toast appears only in mode 2.
            if (suggestionResult == null || suggestionResult.getAllSuggestions() == null) {
                if (geoCoderType == 2)
                ToastUtils.makeText(mContext, "无搜索结果，请重新输入正确地址");
                if (handler!=null){
                    handler.sendEmptyMessage(1);
                }
                return;
            }
            List<SuggestionResult.SuggestionInfo> data = suggestionResult.getAllSuggestions();

            // Suggestions without a coordinate are skipped because each kept entry is later
            // reverse-geocoded by its pt. Example: 5 suggestions, 2 of them without pt, leave 3
            // entries.
            for (SuggestionResult.SuggestionInfo suggestionInfo : data) {
                LocationLocationInfo info = new LocationLocationInfo();
                if (suggestionInfo.pt != null) {
                    info.setSuggestionInfo(suggestionInfo);
                    locationInfoList.add(info);
                }
            }

            // Starts the chain with the first entry; onGetReverseGeoCodeResult then fills each
            // entry in turn, and the suggestion list is refreshed only once the last one is done.
            // If no entry had a point, the empty list is shown at once.
            if (locationInfoList.size() > 0) {
                SuggestionResult.SuggestionInfo suggestionInfo = locationInfoList.get(0).getSuggestionInfo();
                getReverseGeoCodeResult(suggestionInfo.pt);

            } else if (handler != null) {
                handler.sendEmptyMessage(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 地图状态开始改变时
     *
     * @param mapStatus
     */
    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {
    }

    /**
     * 地图状态开始改变时（带改变原因）
     *
     * @param mapStatus
     */
    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

    }

    /**
     * 地图状态改变时刷新标记和地址列表
     *
     * @param mapStatus
     */
    @Override
    public void onMapStatusChange(MapStatus mapStatus) {
        try {
            // A map move switches back to mode 1, so the following reverse-geocode reply rebuilds
            // the nearby list instead of continuing a suggestion chain or closing the screen.
            geoCoderType = 1;
            double lng = mapStatus.target.longitude;
            double lat = mapStatus.target.latitude;
            // The new center becomes moveLl and gets the marker; type then picks the reverse
            // geocode or a keyword nearby search around it.
            moveLl = new LatLng(lat, lng);
            addMarker(moveLl);
            switch (type) {//1全部，2写字楼，3小区，4学校
                case 1:
                    getReverseGeoCodeResult(moveLl);
                    break;
                case 2:
                    getPoiSearchResult(moveLl, "写字楼");
                    break;
                case 3:
                    getPoiSearchResult(moveLl, "小区");
                    break;
                case 4:
                    getPoiSearchResult(moveLl, "学校");
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 地图状态改变结束
     *
     * @param mapStatus
     */
    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
    }

    /**
     * 地址搜索结果
     * poiResult
     */
    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        try {
            // mList is emptied before any check, so a null or not-found reply leaves the list
            // empty, and tvToast replaces the list on screen.
            mList.clear();
            if (poiResult == null || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                tvToast.setVisibility(View.VISIBLE);
                lvList.setVisibility(View.INVISIBLE);
                return;
            }

            if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
                tvToast.setVisibility(View.INVISIBLE);
                lvList.setVisibility(View.VISIBLE);
                List<PoiInfo> poiInfoList = poiResult.getAllPoi();
                // The SDK's POI list is copied into mList, which the nearby adapter receives
                // through message 0.
                mList.addAll(poiInfoList);
                // Outside mode 1 the first result is also reverse-geocoded. What that reply does
                // depends on geoCoderType.
                if (geoCoderType != 1)
                    getReverseGeoCodeResult(mList.get(0).location);
                if (handler != null) {
                    handler.sendEmptyMessage(0);
                }
            } else if (poiResult.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {
                // Builds the toast from the suggested cities, each followed by a comma; cities A
                // and B give 在A,B,找到结果.
                String strInfo = "在";
                for (CityInfo cityInfo : poiResult.getSuggestCityList()) {
                    strInfo += cityInfo.city;
                    strInfo += ",";
                }
                strInfo += "找到结果";
                Toast.makeText(MoreAddressActivity.this, strInfo, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 地址搜索结果 室内
     * @param poiIndoorResult
     */
    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }


    /**
     * geo搜索结果
     * @param geoCodeResult
     */
    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        // Reply to the city geocode sent from onActivityResult: the city's location becomes
        // moveLl, gets the marker, and the map animates to it.
        if(geoCodeResult!=null){
            try {
                moveLl = new LatLng(geoCodeResult.getLocation().latitude, geoCodeResult.getLocation().longitude);
                addMarker(moveLl);
                setMapStatus(moveLl);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        // mList is emptied for every reply, in every mode; a null reply swaps the list for the
        // tvToast message and stops here.
        try {
            mList.clear();
            if (reverseGeoCodeResult != null) {
                tvToast.setVisibility(View.INVISIBLE);
                lvList.setVisibility(View.VISIBLE);
            } else {
                tvToast.setVisibility(View.VISIBLE);
                lvList.setVisibility(View.INVISIBLE);
                return;
            }
            // The mode is read when the reply arrives, not when the request was sent, so a mode
            // change in between changes what this reply does.
            switch (geoCoderType) {
                case 1://反地址解析
                    try {
                        // Mode 1: the city button and district come from the address detail, and
                        // the reply's own POI list becomes the nearby list, which is refreshed
                        // through message 0.
                        btnChoiceCity.setText(reverseGeoCodeResult.getAddressDetail().city);
                        district = reverseGeoCodeResult.getAddressDetail().district;
                        List<PoiInfo> poiInfoList = reverseGeoCodeResult.getPoiList();
                        mList.addAll(poiInfoList);
                        if (handler != null) {
                            handler.sendEmptyMessage(0);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                case 2:
                    // Mode 2 fills the entry at position, then requests the next one. With 3
                    // entries: reply 1 fills entry 0 and asks for entry 1, reply 2 fills entry 1,
                    // and reply 3 fills entry 2 and leaves position at 3. The bounds check keeps
                    // any further reply from indexing past the end.
                    addressList.add(reverseGeoCodeResult.getAddress());
                    if ((locationInfoList.size() > 0) && (position < locationInfoList.size())) {
                        locationInfoList.get(position).setAddr(reverseGeoCodeResult.getAddress());
                        locationInfoList.get(position).setCity(reverseGeoCodeResult.getAddressDetail().city);
                        locationInfoList.get(position).setProvince(reverseGeoCodeResult.getAddressDetail().province);
                        locationInfoList.get(position).setDistrict(reverseGeoCodeResult.getAddressDetail().district);
                        position++;
                        if (position < locationInfoList.size())
                            getReverseGeoCodeResult(locationInfoList.get(position).getSuggestionInfo().pt);
                    }
                    // Reached when the last entry has been filled, or for an empty list; message 1
                    // then shows the suggestion list with its addresses.
                    if (position == locationInfoList.size()) {
                        if (handler != null)
                            handler.sendEmptyMessage(1);

                    }

                    break;
                case 3://反地址解析后
                    try {
                        // Mode 3 returns the tapped place: coordinates, province, city, district,
                        // street and number come from this reply, and name and address from the
                        // fields saved by the click listener. finish then closes the screen.
                        Intent intent = new Intent();
                        intent.putExtra("latitude", reverseGeoCodeResult.getLocation().latitude);
                        intent.putExtra("longitude", reverseGeoCodeResult.getLocation().longitude);
                        intent.putExtra("name", name);
                        intent.putExtra("address", address);
                        intent.putExtra("province", reverseGeoCodeResult.getAddressDetail().province);
                        intent.putExtra("city", reverseGeoCodeResult.getAddressDetail().city);
                        intent.putExtra("district", reverseGeoCodeResult.getAddressDetail().district);
                        intent.putExtra("street", reverseGeoCodeResult.getAddressDetail().street);
                        intent.putExtra("streetNo", reverseGeoCodeResult.getAddressDetail().streetNumber);
                        setResult(RESULT_OK, intent);
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    /**
     * 配置view
     */
    private String city;
    /**
     * city is the first fix's city, shown through message 100 and given to the city picker as
     * locationCity. district is overwritten by every location fix and every mode-1 reply.
     * isPartTime comes from the launching Intent and selects how a tapped nearby place is
     * returned. province starts from LocationDataUtil.getCity and is replaced when a suggestion is
     * tapped.
     */
    private String district;
    private String isPartTime;
    private String province;
    @Override
    protected void initView() {
        try {
            isPartTime = getIntent().getStringExtra("isPartTime");
            province = LocationDataUtil.getCity(mContext);
            // The map must exist before setListeners registers the map status listener and before
            // startLocation enables the location layer on it.
            mBaiduMap = mMapView.getMap();
            setListeners();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends all click targets to onClick, sends map moves to onMapStatusChange and builds the
     * nearby adapter. The item and text listeners below sit outside the try, so they are attached
     * even if an earlier step throws.
     */
    private void setListeners() {
        try {
            btnAll.setOnClickListener(this);
            btnOffice.setOnClickListener(this);
            btnQuarters.setOnClickListener(this);
            btnSchool.setOnClickListener(this);
            btnChoiceCity.setOnClickListener(this);
            btnCancel.setOnClickListener(this);
            tvSearch.setOnClickListener(this);
            ivBack.setOnClickListener(this);
            ivRestart.setOnClickListener(this);

            mBaiduMap.setOnMapStatusChangeListener(this);

            mAdapter = new LocationAddressAdapter(this);


        } catch (Exception e) {
            e.printStackTrace();
        }
        //更多地址点击的的item
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                try {
                    address = mList.get(position).address;
                    // Mode 3 is set before the request so the reply goes to the result branch.
                    // Unless the caller passed isPartTime equal to "isPartTime", the point is
                    // reverse-geocoded so the result can carry province, city, district and street
                    // as well; otherwise only name, address and coordinates are returned at once.
                    geoCoderType = 3;
                    name = mList.get(position).name;
                    if (!"isPartTime".equals(isPartTime)) {
                        getReverseGeoCodeResult(mList.get(position).location);
                    LogUtils.e("","--------isPartTime---------");
                    } else {
                        Intent i = new Intent();
                        i.putExtra("name", name);
                        i.putExtra("address", mList.get(position).address);
                        i.putExtra("latitude", mList.get(position).location.latitude);
                        i.putExtra("longitude", mList.get(position).location.longitude);
                        LogUtils.e("-----lvList------", "-----name-------" + name);//点击的item的第一行的名称
                        LogUtils.e("-----lvList------", "------address-----" + mList.get(position).address);//后边的地址
                        LogUtils.e("-----lvList------", "------latitude------" + mList.get(position).location.latitude);//纬度
                        LogUtils.e("-----lvList------", "-------longitude-----" + mList.get(position).location.longitude);//经度

                        setResult(RESULT_OK, i);
                        finish();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        //建议地址点击的item
        lvSuggest.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                try {
                    // Entries here carry the address, city, district and province stored by the
                    // mode-2 chain; the suggestion's key becomes the returned name.
                    Intent i = new Intent();
                    i.putExtra("name",locationInfoList.get(position).getSuggestionInfo().key);
                    i.putExtra("address",locationInfoList.get(position).getAddr());
                    i.putExtra("latitude",locationInfoList.get(position).getSuggestionInfo().pt.latitude);
                    i.putExtra("longitude",locationInfoList.get(position).getSuggestionInfo().pt.longitude);
                    i.putExtra("city",locationInfoList.get(position).getCity());
                    i.putExtra("district",locationInfoList.get(position).getDistrict());
                    province = locationInfoList.get(position).getProvince();
                    i.putExtra("province",province);
                    LogUtils.e("lvSuggest", "------name-------" + locationInfoList.get(position).getSuggestionInfo().key);
                    LogUtils.e("lvSuggest", "------address-------" + locationInfoList.get(position).getAddr());
                    LogUtils.e("lvSuggest", "------latitude-------" + locationInfoList.get(position).getSuggestionInfo().pt.latitude);
                    LogUtils.e("lvSuggest", "-------longitude------" + locationInfoList.get(position).getSuggestionInfo().pt.longitude);
                    LogUtils.e("lvSuggest", "--------city-----" + locationInfoList.get(position).getCity());
                    LogUtils.e("lvSuggest", "------district-------" + locationInfoList.get(position).getDistrict());
                    LogUtils.e("lvSuggest", "-------province------" + province);
                    setResult(RESULT_OK,i);
                    finish();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        keyWorldsView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(final CharSequence charSequence, int i, int i1, int i2) {
                try {
                    // Each text change switches to mode 2 and schedules its own suggestion request
                    // 2000 ms later, limited to the city on the city button.
                    geoCoderType = 2;
                    String cityName = btnChoiceCity.getText().toString();
                    // Two special-region labels on the city button are replaced by the shorter
                    // names that are passed as the suggestion city.
                    if("香港特别行".equals(cityName)){
                        cityName = "香港";
                    }
                    if("澳门特别行".equals(cityName)){
                        cityName = "澳门";
                    }
                    final String cityName1 = cityName;
                    mhandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mSuggestionSearch.requestSuggestion((new SuggestionSearchOption())
                                    .keyword(charSequence.toString().trim())
                                    .city(cityName1));
                        }
                    }, 2000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        try {
            // Location starts first. mAdapter was built in setListeners, reached through initView,
            // and the suggestion adapter is built here; the three search objects are created last.
            startLocation();
            lvList.setAdapter(mAdapter);
            adapter = new LocationSuggestAdapter(this);
            lvSuggest.setAdapter(adapter);
            initPoiOrSuggestOrGeoSearch();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 创建search请求
     */
    private void initPoiOrSuggestOrGeoSearch() {
        try {
            // The activity is the listener for all three services, so every reply comes back to
            // the callbacks in this class.
            geoCoder = GeoCoder.newInstance();
            geoCoder.setOnGetGeoCodeResultListener(this);
            //周边POI搜索
            mPoiSearch = PoiSearch.newInstance();
            mPoiSearch.setOnGetPoiSearchResultListener(this);
            //建议地址搜索
            mSuggestionSearch = SuggestionSearch.newInstance();
            mSuggestionSearch.setOnGetSuggestionResultListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 定位SDK监听函数
     */
    public class MyLocationListenner extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            try {
                // map view 销毁后不在处理新接收的位置
                if (location == null || mMapView == null)
                    return;
                // Every fix, repeated at the 2000 ms scan span, updates the my-location layer
                // data, mCurrentLatLng and district.
                MyLocationData locData = new MyLocationData.Builder()
                        .accuracy(location.getRadius())
                        // 方向固定为0
                        .direction(0)
                        .latitude(location.getLatitude())
                        .longitude(location.getLongitude()).build();
                double currentLatitude = location.getLatitude();
                double currentLongitude = location.getLongitude();
                mCurrentLatLng = new LatLng(currentLatitude, currentLongitude);
                mBaiduMap.setMyLocationData(locData);
                district = location.getDistrict();
                // Only the first fix adds the marker, sets moveLl and city, updates the city
                // button through message 100, asks for a reverse geocode while the mode is still
                // the default 1, and centers the map. Later fixes leave the map where the user
                // moved it.
                if (isFirstLoc) {
                    isFirstLoc = false;
                    LatLng mLatLng = new LatLng(currentLatitude, currentLongitude);
                    addMarker(mLatLng);
                    moveLl = new LatLng(location.getLatitude(), location.getLongitude());
                    city = location.getCity();
                    handler.sendEmptyMessage(100);
                    getReverseGeoCodeResult(moveLl);
                    setMapStatus(moveLl);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public void onReceivePoi(BDLocation poiLocation) {
        }
    }

    /**
     * 配制定位
     */
    private void startLocation() {
        try {
            // 开启定位图层
            mBaiduMap.setMyLocationEnabled(true);
            // 定位初始化
            mLocClient = new LocationClient(this);
            // 设置定位监听
            mLocClient.registerLocationListener(myListener);
            // GPS on, bd09ll coordinates, an update every 2000 ms, and address plus nearby POI
            // data requested so each fix carries a city and district.
            LocationClientOption option = new LocationClientOption();
            option.setOpenGps(true);// 打开gps
            option.setCoorType("bd09ll"); // 设置坐标类型
            option.setScanSpan(2000);
            option.setIsNeedAddress(true);// 设置需要地址信息
            option.setIsNeedLocationPoiList(true);// 设置需要周边Poi信息
            mLocClient.setLocOption(option);
            mLocClient.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置中心点，缩放比例
     */
    private void setMapStatus(LatLng ll) {
        try {
            // Centers on ll at zoom 18 with animation; used for the first fix, the relocate button
            // and a geocoded city.
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(ll).zoom(18.0f);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    /**
     * 画标识物
     */
    private void addMarker(LatLng point) {
        try {
            // Clearing first leaves this marker as the only overlay, so each move replaces the old
            // marker instead of adding another.
            mBaiduMap.clear();//清除所有图层
            //构建Marker图标
            BitmapDescriptor bitmap = BitmapDescriptorFactory
                    .fromResource(R.mipmap.location_address_red);
            //构建MarkerOption，用于在地图上添加Marker
            OverlayOptions options = new MarkerOptions()
                    .position(point)
                    .icon(bitmap);
            //在地图上添加Marker，并显示
            mBaiduMap.addOverlay(options);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }







    /**
     * 释放搜索与定位资源
     */
    @Override
    protected void onDestroy() {
        // Search objects and the location client are released, and the map view destroyed, before
        // super.onDestroy. The listener is unregistered before the client stops, so no further fix
        // reaches MyLocationListenner.
        mPoiSearch.destroy();
        mSuggestionSearch.destroy();
        geoCoder.destroy();
        mLocClient.unRegisterLocationListener(myListener);
        mLocClient.stop();

        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
            super.onDestroy();
    }
    @Override
    protected void onPause() {
        try {
            // MapView needs the activity's pause and resume forwarded to it.
            mMapView.onPause();
            super.onPause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        mMapView.onResume();
        super.onResume();
    }

    /**
     * 设置按钮点击后的界面
     *
     * @param view
     */
    private void setVisibility(View view) {
        try {
            // The pressed tab is disabled and its indicator shown, and the other three are enabled
            // and hidden; a disabled button gets no clicks, so the current tab can't be pressed
            // again.
            switch (view.getId()) {
                case R.id.btn_all:
                    btnQuarters.setEnabled(true);
                    btnSchool.setEnabled(true);
                    btnOffice.setEnabled(true);
                    btnAll.setEnabled(false);
                    view1.setVisibility(View.VISIBLE);
                    view2.setVisibility(View.INVISIBLE);
                    view3.setVisibility(View.INVISIBLE);
                    view4.setVisibility(View.INVISIBLE);
                    break;
                case R.id.btn_office:
                    btnQuarters.setEnabled(true);
                    btnSchool.setEnabled(true);
                    btnOffice.setEnabled(false);
                    btnAll.setEnabled(true);
                    view1.setVisibility(View.INVISIBLE);
                    view2.setVisibility(View.VISIBLE);
                    view3.setVisibility(View.INVISIBLE);
                    view4.setVisibility(View.INVISIBLE);
                    break;
                case R.id.btn_quarters:
                    btnQuarters.setEnabled(false);
                    btnSchool.setEnabled(true);
                    btnOffice.setEnabled(true);
                    btnAll.setEnabled(true);
                    view1.setVisibility(View.INVISIBLE);
                    view2.setVisibility(View.INVISIBLE);
                    view3.setVisibility(View.VISIBLE);
                    view4.setVisibility(View.INVISIBLE);
                    break;
                case R.id.btn_school:
                    btnQuarters.setEnabled(true);
                    btnSchool.setEnabled(false);
                    btnOffice.setEnabled(true);
                    btnAll.setEnabled(true);
                    view1.setVisibility(View.INVISIBLE);
                    view2.setVisibility(View.INVISIBLE);
                    view3.setVisibility(View.INVISIBLE);
                    view4.setVisibility(View.VISIBLE);
                    break;
                case R.id.btn_cancel:
                    // geoCoderType is set to 1 only after setText, because clearing the text fires
                    // onTextChanged, which sets it to 2. The nearby list is then rebuilt around
                    // moveLl for the current tab.
                    keyWorldsView.setText("");
                    llContent.setVisibility(View.VISIBLE);
                    tvSearch.setVisibility(View.VISIBLE);
                    keyWorldsView.setVisibility(View.INVISIBLE);
                    btnCancel.setVisibility(View.GONE);
                    lvSuggest.setVisibility(View.INVISIBLE);
                    geoCoderType = 1;
                    switch (type) {
                        case 1:
                            getReverseGeoCodeResult(moveLl);
                            break;
                        case 2:
                            getPoiSearchResult(moveLl, "写字楼");
                            break;
                        case 3:
                            getPoiSearchResult(moveLl, "小区");
                            break;
                        case 4:
                            getPoiSearchResult(moveLl, "学校");
                            break;
                    }

                    break;
                case R.id.tv_search:
                    // Search mode hides the tab row and shows the input, the cancel button and the
                    // suggestion list.
                    tvSearch.setVisibility(View.INVISIBLE);
                    llContent.setVisibility(View.GONE);
                    keyWorldsView.setVisibility(View.VISIBLE);
                    btnCancel.setVisibility(View.VISIBLE);
                    lvSuggest.setVisibility(View.VISIBLE);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getReverseGeoCodeResult(LatLng ll) {
        try {
            // Only sends the request; the reply goes to onGetReverseGeoCodeResult, and what that
            // reply does depends on geoCoderType at that moment.
            ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
            reverseGeoCodeOption.location(ll);
            geoCoder.reverseGeoCode(reverseGeoCodeOption);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 实现OnClickListener接口重写的点击事件
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        try {
            // Each tab click first updates the tab views, then stores the type that later map
            // moves and cancel use, then reruns the nearby search around moveLl.
            switch (view.getId()) {
                case R.id.iv_back:
                    finish();
                    break;
                case R.id.btn_all:
                    setVisibility(btnAll);
                    type = 1;
                    getReverseGeoCodeResult(moveLl);
                    break;
                case R.id.btn_office:
                    setVisibility(btnOffice);
                    type = 2;
                    getPoiSearchResult(moveLl, "写字楼");
                    break;
                case R.id.btn_quarters:
                    setVisibility(btnQuarters);
                    type = 3;
                    getPoiSearchResult(moveLl, "小区");
                    break;
                case R.id.btn_school:
                    setVisibility(btnSchool);
                    type = 4;
                    getPoiSearchResult(moveLl, "学校");
                    break;
                case R.id.iv_location_botton:
                    // Recenters on the latest device fix instead of the point the user scrolled
                    // to.
                    setMapStatus(mCurrentLatLng);
                    break;
                case R.id.choice_city:
                    // Request code 100 is matched in onActivityResult; currentCity is the button
                    // text and locationCity the first fix's city.
                    Intent intent = new Intent(MoreAddressActivity.this, CitySelectActivity.class);
                    intent.putExtra("currentCity", btnChoiceCity.getText().toString());
                    intent.putExtra("locationCity", city);
                    startActivityForResult(intent, 100);
                    break;
                case R.id.tv_search:
                    setVisibility(tvSearch);
                    break;
                case R.id.btn_cancel:
                    setVisibility(btnCancel);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * 城市选择回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only request code 100 with RESULT_OK. The chosen name is geocoded with itself as
        // both city and address, and onGetGeoCodeResult then moves the marker and the map to it.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    try {
                        isCallBack = true;
                        String mCity = data.getStringExtra("cityName");
                        btnChoiceCity.setText(mCity);
                        geoCoder.geocode((new GeoCodeOption()).city(mCity).address(mCity));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    /**
     * 布局id
     *
     * @return 当前activity布局
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_address_location;
    }
}
