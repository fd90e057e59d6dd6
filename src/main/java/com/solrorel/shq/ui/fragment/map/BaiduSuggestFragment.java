/*
 * Shows place suggestions that arrive from outside through setData in a list, and turns a tapped
 * row into the host activity's result. onCreateView creates the list adapter, the loading view and
 * the search-record store. setData and onItemClick both use these, so they only work after
 * onCreateView has run. On a tap, onItemClick fills a result Intent and a LocationData from the
 * same row, or from fixed values for two named addresses. It saves the LocationData when the row
 * has a city, records the address in search history, then returns RESULT_OK and finishes the
 * activity.
 */
package com.solrorel.shq.ui.fragment.map;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.solrorel.shq.R;
import com.solrorel.shq.adapter.map.LocationSuggestAdapter;
import com.solrorel.shq.bean.map.LocationData;
import com.solrorel.shq.bean.map.LocationLocationInfo;
import com.solrorel.shq.utils.SharedPreferencesHelper;
import com.solrorel.shq.utils.map.SearchRecordsDao;
import com.solrorel.shq.widget.ErrorLoadingView;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 使用百度地图sdk的Suggesion获取地址
 *
 */
public class BaiduSuggestFragment extends Fragment implements AdapterView.OnItemClickListener {
    /**
     * Holds the rows on screen. setData replaces it, and onItemClick reads it by position, so a
     * position from the list view must index into this same list.
     */
    private List<LocationLocationInfo> mLocationInfoList = new ArrayList<>();
    private LocationSuggestAdapter suggestAdapter;
    //数据库工具类
    private SearchRecordsDao dao;
    /**
     * 显示加载提示控件
     */
    private ErrorLoadingView loadingView;

    /**
     * Takes no arguments and passes nothing in; it only calls the public constructor.
     */
    public static BaiduSuggestFragment newInstance() {
        BaiduSuggestFragment fragment = new BaiduSuggestFragment();
        return fragment;
    }

    public BaiduSuggestFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_baidu_suggest, container, false);
        // Any setup exception is printed and swallowed, so a view is still returned, and later
        // setData calls meet any unset field inside their own try.
        try {
            ListView lv_suggest = (ListView) view.findViewById(R.id.lv_suggest);
            loadingView = (ErrorLoadingView)  view.findViewById(R.id.error_loading_view);
            dao = new SearchRecordsDao(getActivity());
            suggestAdapter = new LocationSuggestAdapter(getActivity());
            lv_suggest.setAdapter(suggestAdapter);
            lv_suggest.setOnItemClickListener(this);
            // Runtime permissions exist only from Android 6.0 (API 23, M), so the check is limited
            // to those versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                EasyPermissions.hasPermissions(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return view;
    }
    private static final int FILECHOOSER_RESULTCODE=1;

    /**
     * A non-empty list hides the loading layout and goes to the adapter. An empty list shows the
     * data-list error instead and does not update the adapter. A null list throws at size(), and
     * the catch prints and swallows it.
     */
    public void setData(List<LocationLocationInfo> suggestionList) {
        try {
            mLocationInfoList = suggestionList;
            if (mLocationInfoList.size() > 0) {
                loadingView.showMessage(ErrorLoadingView.HIDE_LAYOUT);
                suggestAdapter.setData(suggestionList);
            } else {
                loadingView.showMessage(ErrorLoadingView.TYPE_DATALISTRROR);
            }
            // Runs in both branches, so the list redraws even when only the error message changed.
            suggestAdapter.notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            //返回选中地点的信息,主要信息地点名称、经纬度等
            Intent intent = new Intent();
            // A row whose address contains either fixed name is replaced by a fixed address,
            // coordinates, city and province. Here latitude and longitude are put as Strings,
            // while the other branch puts the row's numeric values.
            if (mLocationInfoList.get(position).getAddr().contains("津安创意园") || mLocationInfoList.get(position).getAddr().contains("津安亿意园")) {
                intent.putExtra("address", "津安创意园");
                intent.putExtra("latitude", "23.13526");
                intent.putExtra("longitude", "113.434439");
                intent.putExtra("city", "广州");
                intent.putExtra("province", "广东");
            } else {
                intent.putExtra("address", mLocationInfoList.get(position).getAddr());
                intent.putExtra("latitude", mLocationInfoList.get(position).getSuggestionInfo().pt.latitude);
                intent.putExtra("longitude", mLocationInfoList.get(position).getSuggestionInfo().pt.longitude);
                intent.putExtra("city", mLocationInfoList.get(position).getCity());
                intent.putExtra("province", mLocationInfoList.get(position).getProvince());
            }
            // Built with the same name test as the Intent, so the saved location and the returned
            // extras describe the same place. In the fixed branch the coordinates are set as
            // doubles.
            LocationData locationData = new LocationData();
            if (mLocationInfoList.get(position).getAddr().contains("津安创意园") || mLocationInfoList.get(position).getAddr().contains("津安亿意园")) {
                locationData.setLatitude(23.13526);
                locationData.setLongitude(113.434439);
                locationData.setAddrStr("津安创意园");
                locationData.setCity("广州");
                locationData.setProvince("广东");
            } else {
                locationData.setLatitude(mLocationInfoList.get(position).getSuggestionInfo().pt.latitude);
                locationData.setLongitude(mLocationInfoList.get(position).getSuggestionInfo().pt.longitude);
                locationData.setAddrStr(mLocationInfoList.get(position).getAddr());
                locationData.setCity(mLocationInfoList.get(position).getCity());
                locationData.setProvince(mLocationInfoList.get(position).getProvince());
            }
            //所选地点的经纬度，现已获取，保存起来，充当定位结果使用
            if (mLocationInfoList.get(position).getCity() != null) {
                SharedPreferencesHelper.save(getActivity(), locationData);
            }
            //存到搜索历史
            dao.saveRecords(mLocationInfoList.get(position).getAddr());
            //返回选中数据
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
