/*
 * Shows the device's current address and the nearby points of interest from the map location
 * utilities, reports the location to the host activity, and lets the user pick a nearby place or
 * request a reverse geocode. onAttach casts the host to both listener interfaces, so the host must
 * implement them. startLocation shows the progress state, and getData starts LocationUtil and
 * reads the address, coordinates and POI list straight away. getData then notifies the host and
 * sends message 100, which the handler turns into view updates. Relocation goes through
 * PermissionsUtil, whose grant callback starts the same sequence again.
 */
package com.solrorel.shq.ui.fragment.map;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.location.Poi;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.map.PoiAdapter;
import com.solrorel.shq.ui.activity.map.SearchPoiAndRecordsActivity;
import com.solrorel.shq.utils.map.LocationDataUtil;
import com.solrorel.shq.utils.map.LocationUtil;
import com.solrorel.shq.utils.map.PermissionsUtil;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class BaiduPoisFragment extends Fragment implements View.OnClickListener {

    /**
     * The permission request in onCreate goes through the activity, so its result reaches the
     * activity's callback. This fragment's onRequestPermissionsResult only acts on
     * PermissionsUtil.REQUEST_PERMISSION.
     */
    private static final int REQUEST_LOCATION_PERMISSION = 1;
    private TextView tvCurrentAddress;
    private ListView lvPois;
    /**
     * Coordinates from the last getData. A tap on the current address sends them to the host's
     * reverse geocode.
     */
    private double mLatitude;
    private double mLongitude;
    private ProgressBar pbLocation;
    private ImageView ivLocationIcon;
    private TextView tvNoAroundAddress;
    /**
     * Backing list handed to the adapter. It is cleared and refilled in place so
     * notifyDataSetChanged shows the new contents, and item clicks index into it.
     */
    private List<Poi> mPoiList = new ArrayList<>();
    private PoiAdapter mPoiAdapter;
    private String mCurrentAddress;
    private LocationLister mLocationLister;
    private ChooseAroundLocaton mChooseAroundLocaton;
    private MyPermissionCallback mPermissionCallback;
    /**
     * Created with the no-argument constructor, so it runs on the looper of the thread that builds
     * the fragment. Message 100 shows the address, swaps the spinner for the location icon and
     * reloads the POI list. A null pois hides the list and shows the no-nearby-address text, while
     * an empty but non-null list still shows the list.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 100) {
                tvCurrentAddress.setText(mCurrentAddress);
                pbLocation.setVisibility(View.GONE);
                ivLocationIcon.setVisibility(View.VISIBLE);

                mPoiList.clear();
                if (pois != null) {
                    lvPois.setVisibility(View.VISIBLE);
                    tvNoAroundAddress.setVisibility(View.GONE);
                    mPoiList.addAll(pois);
                    setAdapter(mPoiList);
                } else {
                    tvNoAroundAddress.setVisibility(View.VISIBLE);
                    lvPois.setVisibility(View.GONE);
                }
            }
            super.handleMessage(msg);
        }
    };

    public static BaiduPoisFragment newInstance() {
        return new BaiduPoisFragment();
    }

    /**
     * Latest list from LocationUtil.getPoiList. getData replaces it each time and it may become
     * null, which the handler checks.
     */
    private List<Poi> pois = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both casts fail with ClassCastException unless the host implements LocationLister and
        // ChooseAroundLocaton.
        mLocationLister = (LocationLister) context;
        mChooseAroundLocaton = (ChooseAroundLocaton) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On Android 6.0 and later this asks for fine location if it is not yet granted. It does
        // not wait for the answer before onCreateView starts locating.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!EasyPermissions.hasPermissions(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        REQUEST_LOCATION_PERMISSION);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_baidu_pois, container, false);

        tvCurrentAddress = (TextView) view.findViewById(R.id.tv_current_address);
        TextView tvReLocation = (TextView) view.findViewById(R.id.tv_relocation);
        lvPois = (ListView) view.findViewById(R.id.lv_pios);
        ivLocationIcon = (ImageView) view.findViewById(R.id.iv_location_icon);
        pbLocation = (ProgressBar) view.findViewById(R.id.pb_location);

        LinearLayout footerView = (LinearLayout) inflater.inflate(R.layout.footer_view_baidu_map_pois, null);
        lvPois.addFooterView(footerView);
        tvNoAroundAddress = (TextView) view.findViewById(R.id.tv_no_around_address);
        tvReLocation.setOnClickListener(this);
        ivLocationIcon.setOnClickListener(this);
        footerView.setOnClickListener(this);
        tvCurrentAddress.setOnClickListener(this);
        // Locating starts every time the view is created, not only on first attach.
        startLocation();

        lvPois.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String aroundLocation = mPoiList.get(position).getName();
                mChooseAroundLocaton.onAroundLocationChose(aroundLocation);
            }
        });
        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Requires the host to be SearchPoiAndRecordsActivity. It sets the host's
            // reGeoCodeType to 1 and runs the host's reverse geocode on the stored coordinates,
            // and the host handles the result.
            case R.id.tv_current_address:
                ((SearchPoiAndRecordsActivity) getActivity()).reGeoCodeType = 1;
                ((SearchPoiAndRecordsActivity) getActivity()).mSearch
                        .reverseGeoCode(new ReverseGeoCodeOption().location(new LatLng(mLatitude, mLongitude)));
                break;
            case R.id.tv_relocation:
            case R.id.iv_location_icon:
                //重新定位
                mPermissionCallback = new MyPermissionCallback();
                PermissionsUtil.chackPermission(getActivity(), mPermissionCallback, Manifest.permission.ACCESS_FINE_LOCATION);
                break;
        }
    }

    /**
     * Puts the views into the loading state before getData. If getData does not reach the handler,
     * the spinner stays visible.
     */
    private void startLocation() {
        try {
            tvNoAroundAddress.setVisibility(View.GONE);
            pbLocation.setVisibility(View.VISIBLE);
            ivLocationIcon.setVisibility(View.GONE);
            getData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getData() {
        try {
            LocationUtil.start(getActivity());
            String addrStr = LocationDataUtil.getAddrStr(getActivity());
            String province = LocationDataUtil.getProvince(getActivity());
            String city = LocationDataUtil.getCity(getActivity());
            String district = LocationDataUtil.getDistrict(getActivity());
            String street = LocationDataUtil.getStreet(getActivity());
            String streetNumber = LocationDataUtil.getStreetNumber(getActivity());
            mLatitude = LocationDataUtil.getLatitude(getActivity());
            mLongitude = LocationDataUtil.getLongitude(getActivity());
            pois = LocationUtil.getPoiList();
            // The host is notified and the views updated only when the address string, province
            // and city are all non-null. A non-empty address string is used as is. An empty one is
            // replaced by province, city, district, street and street number joined in that order.
            if (addrStr != null && province != null && city != null) {
                if (!TextUtils.isEmpty(addrStr)) {
                    mCurrentAddress = addrStr;
                } else {
                    mCurrentAddress = province + city + district + street + streetNumber;
                }

                //把结果返回给activity
                mLocationLister.onLocationCompleted(city, mCurrentAddress, mLatitude, mLongitude);

                // View changes are sent through the handler rather than made here.
                mHandler.sendEmptyMessage(100);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The adapter is created once, around the list passed on the first call. Later calls only
     * notify it, so they rely on that same list object having been refilled in place.
     */
    private void setAdapter(List<Poi> pois) {
        try {
            if (mPoiAdapter == null) {
                mPoiAdapter = new PoiAdapter(getActivity(), pois);
                lvPois.setAdapter(mPoiAdapter);
            } else {
                mPoiAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // A return from the settings screen is forwarded to PermissionsUtil with the stored
            // callback, which decides whether to grant.
            case PermissionsUtil.REQUEST_SETTINGS:
                PermissionsUtil.onActivityResult(getActivity(), mPermissionCallback);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Only PermissionsUtil's request code is handled here, always checked against fine
            // location.
            case PermissionsUtil.REQUEST_PERMISSION:
                PermissionsUtil.onRequestPermissionsResult(getActivity(), mPermissionCallback, Manifest.permission.ACCESS_FINE_LOCATION, grantResults);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Implemented by the host to receive the city, the displayed address and the coordinates after
     * a successful read.
     */
    public interface LocationLister {
        void onLocationCompleted(String city, String locationAddress, double latitude, double longitude);
    }

    /**
     * Implemented by the host to receive the name of the POI the user tapped.
     */
    public interface ChooseAroundLocaton {
        void onAroundLocationChose(String aroundLocation);
    }

    /**
     * Passed to PermissionsUtil. When permission is available, locating runs again.
     */
    class MyPermissionCallback implements PermissionsUtil.PermissionCallback {
        @Override
        public void grant() {
            startLocation();
        }
    }
}
