/*
 * Lets the user pick an address, by typing a keyword, by choosing a search record or nearby place,
 * or by choosing a city, and returns the chosen point and its address parts to the caller. Three
 * fragments share one container: pois, history and suggest, and focus and text changes decide
 * which one is shown. Typed keywords go to Baidu suggestion search, and each suggestion with a
 * point is then reverse geocoded in turn, one request at a time, before the filled list reaches
 * the suggest fragment. A chosen record or place is geocoded in the displayed city and then
 * reverse geocoded; that result is saved to SharedPreferences and returned through setResult
 * before the activity finishes. Both lookups use the one GeoCoder and its single listener, so
 * reGeoCodeType must be set before each reverse request to tell the two kinds of result apart.
 */
package com.solrorel.shq.ui.activity.map;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.solrorel.shq.R;
import com.solrorel.shq.bean.map.LocationData;
import com.solrorel.shq.bean.map.LocationLocationInfo;
import com.solrorel.shq.ui.fragment.map.BaiduPoisFragment;
import com.solrorel.shq.ui.fragment.map.BaiduSearchHistoryFragment;
import com.solrorel.shq.ui.fragment.map.BaiduSuggestFragment;
import com.solrorel.shq.utils.SharedPreferencesHelper;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.utils.map.SearchRecordsDao;

import java.util.ArrayList;
import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

/**
 * Implements the fragments' callback interfaces and the Baidu search listeners, so every search
 * result and user choice arrives at this one object.
 */
public class SearchPoiAndRecordsActivity extends AppCompatActivity implements BaiduPoisFragment.LocationLister,
        View.OnClickListener, View.OnFocusChangeListener, OnGetSuggestionResultListener, TextWatcher,
        BaiduSearchHistoryFragment.ChooseSearchRecords, BaiduPoisFragment.ChooseAroundLocaton
        , OnGetGeoCoderResultListener {
    /**
     * Created in onCreate and released in onDestroy; its only listener is this activity.
     */
    private SuggestionSearch mSuggestionSearch = null;
    private TextView tvSearchCity;
    private AutoCompleteTextView actv;
    private ImageView ivDeleteText;
    private Button btnSearch;
    private BaiduSuggestFragment mBaiduSuggestFragment;
    private BaiduSearchHistoryFragment mBaiduSearchHistoryFragment;
    private BaiduPoisFragment mBaiduPoisFragment;
    /**
     * Serves both forward geocoding (address to point) and reverse geocoding (point to address);
     * all results come back to this activity as its one listener.
     */
    public GeoCoder mSearch = null;
    /**
     * Set only from the city picker result; searches read the city from tvSearchCity's text, not
     * from this field.
     */
    private String searchCity;
    /**
     * Set by onLocationCompleted and passed to the city picker as the located city.
     */
    private String locationCity;
    /**
     * Together with latitude and longitude, this holds the point being chosen. It is overwritten
     * by the location callback, by a geocode result or by the fixed demo point, and the mode 1
     * reverse result reads latitude and longitude from here.
     */
    private String address;
    private double latitude;
    private double longitude;
    private SearchRecordsDao dao;
    /**
     * 1 means the next reverse result ends the activity with the chosen address; 2 means it feeds
     * the suggestion chain. Every text change sets 2, and each final lookup sets 1 just before it
     * sends its reverse request.
     */
    public int reGeoCodeType;

    private PromptDialog promptDialog;
    //逆地理编码链式请求中当前处理的建议下标
    private int position;
    //是否有逆地理编码请求尚未返回
    private boolean reGeoCodePending;
    //尚未返回的请求属于旧的建议列表
    private boolean staleChain;
    //处理城市名称改变回调
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 100 is posted by onLocationCompleted, so the city label is updated on the
            // thread that owns this handler's looper rather than in the callback itself.
            if (msg.what == 100) {
                tvSearchCity.setText(locationCity);
            }
        }
    };
    /**
     * Suggestions with a point, in result order. Each new suggestion result clears it; the reverse
     * chain fills entry [position] and removes entries whose lookup fails.
     */
    List<LocationLocationInfo> locationInfoList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_poi_and_records);
        // All setup runs in one try, so an exception is printed and the rest of setup is skipped.
        try {
        tvSearchCity = (TextView) findViewById(R.id.tv_search_city);
        actv = (AutoCompleteTextView) findViewById(R.id.actv_search);
        ivDeleteText = (ImageView) findViewById(R.id.iv_delete_text);
        btnSearch = (Button) findViewById(R.id.btn_search);
        ImageView ivBack = (ImageView) findViewById(R.id.iv_back);
        TextView tvTilte = (TextView) findViewById(R.id.tv_title);

            //Loading加载提示
             promptDialog = new PromptDialog(this);
            //可以修改默认样式
            promptDialog.getDefaultBuilder().touchAble(false).round(10);
        tvTilte.setText("地址选择");
        mSuggestionSearch = SuggestionSearch.newInstance();
        dao = new SearchRecordsDao(this);
        tvSearchCity.setOnClickListener(this);
        actv.setOnFocusChangeListener(this);
        ivBack.setOnClickListener(this);
        ivDeleteText.setOnClickListener(this);
        actv.addTextChangedListener(this);
        btnSearch.setOnClickListener(this);
        // The listener is set here, before any geocode or reverse request can be sent from the
        // callbacks below.
        mSearch = GeoCoder.newInstance();
        // 设置地理编码检索监听者
        mSearch.setOnGetGeoCodeResultListener(this);
        mSuggestionSearch.setOnGetSuggestionResultListener(this);

        // The fragments are created and added only on a fresh start. After the activity is
        // recreated from saved state, the three fragment fields are looked up by tag.
        if (savedInstanceState == null) {
            mBaiduPoisFragment = BaiduPoisFragment.newInstance();
            mBaiduSearchHistoryFragment = BaiduSearchHistoryFragment.newInstance();
            mBaiduSuggestFragment = BaiduSuggestFragment.newInstance();
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.fl_container, mBaiduPoisFragment, "pois");
            ft.add(R.id.fl_container, mBaiduSearchHistoryFragment, "history");
            ft.add(R.id.fl_container, mBaiduSuggestFragment, "suggest");
            // Only the pois fragment is visible at first; focus and text changes later swap in
            // history or suggest.
            ft.hide(mBaiduSearchHistoryFragment);
            ft.hide(mBaiduSuggestFragment);
            ft.commit();
        } else {
            FragmentManager fm = getSupportFragmentManager();
            mBaiduPoisFragment = (BaiduPoisFragment) fm.findFragmentByTag("pois");
            mBaiduSearchHistoryFragment = (BaiduSearchHistoryFragment) fm.findFragmentByTag("history");
            mBaiduSuggestFragment = (BaiduSuggestFragment) fm.findFragmentByTag("suggest");
        }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onLocationCompleted(String cityName, String address, double latitude, double longitude) {
        // Receives the located city, address and point from the pois fragment; the city label is
        // updated through mHandler.
        try {
            locationCity = cityName;
            mHandler.sendEmptyMessage(100);
            this.address = address;
            this.latitude = latitude;
            this.longitude = longitude;
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            // Opens the city picker with request code 100 and passes both the displayed city and
            // the located city; onActivityResult case 100 reads the choice.
            case R.id.tv_search_city:
                try {
                Intent intent = new Intent(SearchPoiAndRecordsActivity.this, CitySelectActivity.class);
                intent.putExtra("currentCity", tvSearchCity.getText().toString());
                intent.putExtra("locationCity", locationCity);
                startActivityForResult(intent, 100);
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            // Shows the pois fragment again, hides the keyboard and clears focus. Clearing focus
            // calls onFocusChange(false), which hides this button.
            case R.id.btn_search:
                try {
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.hide(mBaiduSearchHistoryFragment);
                ft.hide(mBaiduSuggestFragment);
                ft.show(mBaiduPoisFragment);
                ft.commit();
                InputMethodManager inputMethodManager = (InputMethodManager)
                        actv.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(SearchPoiAndRecordsActivity.this.getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    actv.clearFocus();
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case R.id.iv_delete_text:
                // The empty text reaches afterTextChanged, which hides this icon and shows the
                // history fragment again.
                actv.setText("");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        //销毁地理编码检索实例
        mSearch.destroy();
        // Releases both Baidu search instances, whose listeners point at this activity.
        mSuggestionSearch.destroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result with no data is ignored for every request code, including a cancelled city
        // pick.
        if (data == null) return;

        switch (requestCode) {
            // The new city is shown in tvSearchCity, which later suggestion and geocode requests
            // read.
            case 100:
                try {
                if (resultCode == RESULT_OK) {
                    searchCity = data.getStringExtra("cityName");
                    tvSearchCity.setText(searchCity);
                }
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            // Forwards the returned address fields as this activity's own result and then
            // finishes. A missing latitude or longitude becomes 0.0 here.
            case 200:
                try {
                if (resultCode == RESULT_OK) {
                    Intent intent = new Intent();
                    intent.putExtra("address", data.getStringExtra("address"));
                    intent.putExtra("latitude", data.getDoubleExtra("latitude", 0.0));
                    intent.putExtra("longitude", data.getDoubleExtra("longitude", 0.0));
                    intent.putExtra("city", data.getStringExtra("city"));
                    intent.putExtra("province", data.getStringExtra("province"));
                    intent.putExtra("district", data.getStringExtra("district"));
                    intent.putExtra("street", data.getStringExtra("street"));
                    intent.putExtra("streetNo", data.getStringExtra("streetNo"));


                    LocationData locationData = new LocationData();
                    locationData.setLatitude(data.getDoubleExtra("latitude", 0.0));
                    locationData.setLongitude(data.getDoubleExtra("longitude", 0.0));
                    locationData.setCity(data.getStringExtra("city"));
                    locationData.setAddrStr(data.getStringExtra("address"));
                    locationData.setDistrict(data.getStringExtra("district"));
                    locationData.setStreet(data.getStringExtra("street"));
                    locationData.setProvince(data.getStringExtra("province"));
                    locationData.setStreetNumber(data.getStringExtra("streetNo"));
                    // The location is stored only when a city is present; the result is returned
                    // either way.
                    if (data.getStringExtra("city") != null) {
                        SharedPreferencesHelper.save(this, locationData);
                    }
                    setResult(RESULT_OK, intent);
                    finish();
                }
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        try {
            // On focus the search button appears and pois is hidden; history is shown only if it
            // is hidden, and suggest is left as it is.
            if (hasFocus) {
                btnSearch.setVisibility(View.VISIBLE);
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.hide(mBaiduPoisFragment);
                if (mBaiduSearchHistoryFragment.isHidden()) {
                    ft.show(mBaiduSearchHistoryFragment);
                }
                ft.commit();
            } else {
                btnSearch.setVisibility(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onGetSuggestionResult(SuggestionResult res) {
        try {
            // A new result starts a new chain, so the index and the list reset before anything
            // else.
            position = 0;
            locationInfoList.clear();
            //获取在线建议检索结果
            if (res == null || res.getAllSuggestions() == null) {
                // A null result publishes the cleared list, which empties the suggest fragment.
                mBaiduSuggestFragment.setData(locationInfoList);
                return;
            }

            //根据sug自动补全结果获取有经纬度的POI
            List<SuggestionResult.SuggestionInfo> suggestionInfoList = res.getAllSuggestions();
            for (SuggestionResult.SuggestionInfo si : suggestionInfoList) {
                LocationLocationInfo locationInfo = new LocationLocationInfo();

                // Suggestions without a point are dropped because reverse geocoding needs one; for
                // example, 5 suggestions of which 2 lack pt give a list of 3 and a chain of 3
                // requests.
                if (si.pt != null) {
                    locationInfo.setSuggestionInfo(si);
                    locationInfoList.add(locationInfo);
                }
            }


            // Starts the chain with entry 0. Later entries are requested from
            // onGetReverseGeoCodeResult as each result arrives. If a request is still in flight,
            // the chain restarts when its result arrives.
            if (reGeoCodePending) {
                // The request in flight belongs to the old list; its result will restart the chain
                // at position 0 of this list.
                staleChain = true;
            } else if (locationInfoList.size() > 0) {
                staleChain = false;
                SuggestionResult.SuggestionInfo si = locationInfoList.get(0).getSuggestionInfo();
                // Reverse Geo Code检索配置
                reGeoCodePending = true;
                mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(si.pt));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        try {
            String keyword = s.toString().trim();
            String city = tvSearchCity.getText().toString().trim();
            // Mode 2 is set on every keystroke, so any reverse result that arrives after typing is
            // read as part of the suggestion chain.
            reGeoCodeType = 2;
            // A blank keyword sends no request, so the suggest fragment keeps its last list.
            if (!"".equals(keyword)) {
                mSuggestionSearch.requestSuggestion(new SuggestionSearchOption().keyword(keyword).city(city));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        try {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            // Empty text hides the delete icon, sets the button label to "取消" (cancel) and swaps
            // suggest for history; any other text shows suggest instead.
            if (s.toString().trim().length() == 0) {
                ivDeleteText.setVisibility(View.GONE);
                btnSearch.setText("取消");
                // These checks guard against fragment fields that could not be set.
                if (mBaiduSuggestFragment != null && mBaiduSearchHistoryFragment != null) {
                    ft.hide(mBaiduSuggestFragment);
                    ft.show(mBaiduSearchHistoryFragment);
                }
            } else {
                ivDeleteText.setVisibility(View.VISIBLE);
                if (mBaiduSuggestFragment != null && mBaiduSearchHistoryFragment != null) {
                    ft.hide(mBaiduSearchHistoryFragment);
                    ft.show(mBaiduSuggestFragment);
                }
            }
            ft.commit();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onSearchRecordsChose(String chosedRecords) {
        try {
        // The demo record skips forward geocoding: it sets fixed coordinates and the address
        // directly and sends a mode 1 reverse request for them.
        if (chosedRecords.equals("示例演示地点")){
            longitude =113.434439;
            latitude =23.135259;
            address ="示例演示地点";
            // Reverse Geo Code检索配置
            reGeoCodeType = 1;
            mSearch.reverseGeoCode(new ReverseGeoCodeOption().location( new LatLng(latitude,longitude)));
            promptDialog.showLoading("搜索中...");

        }else{
            String city = tvSearchCity.getText().toString().trim();
            // Geocodes the record text within the displayed city; onGetGeoCodeResult goes on with
            // a reverse request. The loading dialog stays until the reverse result or a geocode
            // failure.
            mSearch.geocode(new GeoCodeOption().city(city).address(chosedRecords));
            promptDialog.showLoading("搜索中...");
        }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onAroundLocationChose(String address) {
        try {
        // The chosen place is saved to the search records before the lookup, so it shows in
        // history even if the lookup fails.
        dao.saveRecords(address);
        if (address.equals("示例演示地点")){
            longitude =113.434439;
            latitude =23.135259;
            this.address ="示例演示地点";
            // Reverse Geo Code检索配置
            reGeoCodeType = 1;
            mSearch.reverseGeoCode(new ReverseGeoCodeOption().location( new LatLng(latitude,longitude)));
            promptDialog.showLoading("搜索中...");
        }else{
            String city = tvSearchCity.getText().toString().trim();
            mSearch.geocode(new GeoCodeOption().city(city).address(address));
            promptDialog.showLoading("搜索中...");
        }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 地理编码（根据地址找点）
     *
     * @param result 地理编码查询结果
     */
    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
        try {
            // A null or failed geocode shows a toast and closes the loading dialog; no reverse
            // request is sent and the activity stays open.
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                ToastUtils.makeText(SearchPoiAndRecordsActivity.this, "抱歉，未能找到结果");
                if (promptDialog != null) {
                    promptDialog.dismiss();
                }
                return;
            }
            longitude = result.getLocation().longitude;
            latitude = result.getLocation().latitude;
            address = result.getAddress();
            // Reverse Geo Code检索配置
            reGeoCodeType = 1;
            // The geocoded point is reverse geocoded in mode 1 to get the city, province,
            // district, street and number that are returned and saved.
            mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(result.getLocation()));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 逆地理编码（根据点找地址）
     *
     * @param result 反向地理编码查询结果
     */
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // The dialog is closed for every reverse result, in both modes.
        if (promptDialog != null) {
            promptDialog.dismiss();
        }
        // Cleared first, so a request sent later in this method can set it again and
        // onGetSuggestionResult sees whether one is in flight.
        reGeoCodePending = false;
        boolean ok = result != null && result.error == SearchResult.ERRORNO.NO_ERROR;
        // A null or failed result only closes the loading dialog in mode 1. In mode 2 the entry
        // is dropped and the chain moves on.
        if (ok || reGeoCodeType == 2) {
        // The result intent takes the point from the stored fields, but the address text from this
        // reverse result; the location is saved only when the result has a city.
        if (reGeoCodeType == 1) {
            try {
                Intent intent = new Intent();
                intent.putExtra("longitude", longitude);
                intent.putExtra("latitude", latitude);
                intent.putExtra("city", result.getAddressDetail().city);
                intent.putExtra("province", result.getAddressDetail().province);
                intent.putExtra("address", result.getAddress());
                intent.putExtra("district", result.getAddressDetail().district);
                intent.putExtra("street", result.getAddressDetail().street);
                intent.putExtra("streetNo", result.getAddressDetail().streetNumber);

                LocationData locationData = new LocationData();
                locationData.setLatitude(latitude);
                locationData.setLongitude(longitude);
                locationData.setAddrStr(result.getAddress());
                locationData.setStreetNumber(result.getAddressDetail().streetNumber);
                locationData.setCity(result.getAddressDetail().city);
                locationData.setDistrict(result.getAddressDetail().district);
                locationData.setStreet(result.getAddressDetail().street);
                locationData.setProvince(result.getAddressDetail().province);
                if (result.getAddressDetail().city != null) {
                    SharedPreferencesHelper.save(this, locationData);
                }
                setResult(Activity.RESULT_OK, intent);
                finish();
            }catch (Exception e){
                e.printStackTrace();
            }

        } else if (reGeoCodeType == 2) {
            // A result of an older list restarts the chain for the current list.
            if (staleChain) {
                staleChain = false;
                // position was reset to 0 by the newer suggestion result, so the restart begins at
                // the first entry; an empty new list sends nothing.
                if (position < locationInfoList.size()) {
                    reGeoCodePending = true;
                    mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(locationInfoList.get(position).getSuggestionInfo().pt));
                }
                return;
            }
            // A successful result fills the current entry with its address, city and province and
            // position moves on; a failed one drops the entry. Then the next entry's point is
            // sent. Each request waits for the previous result, so only one is in flight at a time.
            if (locationInfoList.size() > 0 && position < locationInfoList.size()) {
                if (ok) {
                    locationInfoList.get(position).setAddr(result.getAddress());
                    locationInfoList.get(position).setCity(result.getAddressDetail().city);
                    locationInfoList.get(position).setProvince(result.getAddressDetail().province);
                    position += 1;
                } else {
                    locationInfoList.remove(position);
                }
                if (position < locationInfoList.size()) {
                    reGeoCodePending = true;
                    mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(locationInfoList.get(position).getSuggestionInfo().pt));
                }
            }
            // The list is published only after the chain is done. For example, with 3 entries
            // whose results are ok, failed and ok: position goes to 1, entry 1 is removed leaving
            // 2, the old third entry is sent as position 1, its success moves position to 2, which
            // equals the size, so the 2 filled entries are published.
            if (position == locationInfoList.size()) {
                mBaiduSuggestFragment.setData(locationInfoList);
            }
        }
        }

    }

}
