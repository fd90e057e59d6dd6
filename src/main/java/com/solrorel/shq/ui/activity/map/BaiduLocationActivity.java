/*
 * Shows a Baidu map centred on a stored position and reverse-geocodes whichever point is picked.
 * One GeoCoder callback serves two cases, told apart by chosenName. With chosenName null, a result
 * updates the address line and refills the nearby-place list; with a name set, the screen finishes
 * at once through returnPlace. A map tap goes through pick, which clears both earlier results
 * before the new lookup, and the confirm button works only once the current pick has a result. The
 * map view and the GeoCoder follow the activity lifecycle and are released in onDestroy.
 */
package com.solrorel.shq.ui.activity.map;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.map.LocationAddressAdapter;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.utils.map.LocationDataUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a place on the map: it starts at the current location, a tap on the map moves the pick,
 * and the places around the pick are listed. Choosing a listed place, or confirming the pick,
 * returns it: briefAddress (city and district), detailedAddress (street, number and place name),
 * longitude, latitude, province, city, area, street and streetNo.
 */
public class BaiduLocationActivity extends BaseActivity implements OnGetGeoCoderResultListener {

    private MapView mapView;
    private BaiduMap baiduMap;
    private GeoCoder geoCoder;
    private TextView tvAddress;
    private LocationAddressAdapter adapter;
    /**
     * The adapter is given this same list, so it is cleared and refilled in place and
     * notifyDataSetChanged shows the change.
     */
    private List<PoiInfo> pois = new ArrayList<>();
    /**
     * Point of the latest map pick; confirm returns this point, not the geocoded location.
     */
    private LatLng picked;
    /**
     * Null from each pick until that pick's lookup succeeds; the confirm button checks it.
     */
    private ReverseGeoCodeResult pickedResult;
    /** Name of the place chosen from the list while its address is looked up; null for the map pick. */
    private String chosenName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_baidu_location;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("选择位置");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvAddress = (TextView) findViewById(R.id.tv_location_address);
        mapView = (MapView) findViewById(R.id.bmapView);
        baiduMap = mapView.getMap();
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);
        ListView lvPois = (ListView) findViewById(R.id.lv_location_pois);
        adapter = new LocationAddressAdapter(this);
        adapter.setmList(pois);
        lvPois.setAdapter(adapter);
        lvPois.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PoiInfo poi = pois.get(position);
                // Set before the lookup, so the callback returns this place rather than treating
                // the result as a new map pick.
                chosenName = poi.name;
                geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(poi.location));
            }
        });
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng point) {
                pick(point);
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                // Returns false and does not call pick, so a tap on a map POI does not move the
                // pick.
                return false;
            }
        });
        findViewById(R.id.btn_location_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks a confirm before the lookup for the current point has returned, or after
                // it failed.
                if (pickedResult == null) {
                    ToastUtils.makeText(mContext, "请选择位置");
                    return;
                }
                returnPlace(picked, pickedResult, null);
            }
        });
    }

    @Override
    protected void initData() {
        // The first pick is the position LocationDataUtil returns, so the list fills without a
        // tap.
        pick(new LatLng(LocationDataUtil.getLatitude(this), LocationDataUtil.getLongitude(this)));
    }

    private void pick(LatLng point) {
        picked = point;
        // Clearing chosenName here means a failed lookup for a listed place cannot make the next
        // map tap's result be returned as that place.
        pickedResult = null;
        chosenName = null;
        // Zoom 17 is a street-level view around the picked point.
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(point).zoom(17).build()));
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(point));
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // On failure, the address line and the list keep their earlier contents; for a map pick,
        // pickedResult stays null, so confirm still refuses.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            ToastUtils.makeText(mContext, "抱歉，未能找到结果");
            return;
        }
        if (chosenName != null) {
            // For a listed place, the returned point is the geocoder's location, not the earlier
            // map pick.
            returnPlace(result.getLocation(), result, chosenName);
            return;
        }
        pickedResult = result;
        tvAddress.setText(result.getAddress());
        pois.clear();
        if (result.getPoiList() != null) {
            pois.addAll(result.getPoiList());
        }
        adapter.notifyDataSetChanged();
    }

    private void returnPlace(LatLng point, ReverseGeoCodeResult result, String placeName) {
        ReverseGeoCodeResult.AddressComponent detail = result.getAddressDetail();
        // Missing street parts become empty strings, so detailedAddress holds no "null" text. For
        // street "A Road", number "5" and place "B" it reads "A Road5B"; for a confirmed map pick
        // it reads just "A Road5".
        String street = detail.street == null ? "" : detail.street;
        String streetNo = detail.streetNumber == null ? "" : detail.streetNumber;
        Intent intent = new Intent();
        // City and district are joined with no separator.
        intent.putExtra("briefAddress", detail.city + detail.district);
        intent.putExtra("detailedAddress", street + streetNo + (placeName == null ? "" : placeName));
        intent.putExtra("longitude", point.longitude);
        intent.putExtra("latitude", point.latitude);
        intent.putExtra("province", detail.province);
        intent.putExtra("city", detail.city);
        intent.putExtra("area", detail.district);
        intent.putExtra("street", street);
        intent.putExtra("streetNo", streetNo);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        // The map view is paused before the activity. In onDestroy, the GeoCoder is released
        // before the map view.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        geoCoder.destroy();
        mapView.onDestroy();
        super.onDestroy();
    }
}
