/*
 * Lets the user pick a province, city and district and returns them as Intent extras with
 * RESULT_OK. Area lists come from ChooseAdressPresenter.getAllArea, starting with id "1", and
 * arrive in showResult under "allArea". There setDate sorts them by initial letter before the
 * adapter shows them. A click listener walks isselsect from 1 to 3, loading the children of the
 * tapped entry at each step and finishing on the third. Separately, a saved or freshly located
 * address fills tv_adress, and tapping it returns that address instead.
 */
package com.solrorel.shq.baiye.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.baiye.adapter.ChooseAdressAdapter;
import com.solrorel.shq.baiye.adapter.MyItemClickListener;
import com.solrorel.shq.baiye.base.activity.BaseActivity;
import com.solrorel.shq.baiye.bean.AdressBean;
import com.solrorel.shq.baiye.bean.AreaBean;
import com.solrorel.shq.baiye.bean.JsonBean;
import com.solrorel.shq.baiye.http.exception.ApiException;
import com.solrorel.shq.baiye.presenter.ChooseAdressPresenter;
import com.solrorel.shq.baiye.utils.AreaComparator;
import com.solrorel.shq.baiye.utils.Cn2Spell;
import com.solrorel.shq.baiye.utils.LocationUtil;
import com.solrorel.shq.baiye.utils.LogUtils;
import com.solrorel.shq.baiye.utils.SharedPreferencesHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;

import butterknife.BindView;
import butterknife.OnClick;

public class ChooseAdressActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rl_return_back)
    RelativeLayout rl_return_back;
    @BindView(R.id.ll_select)
    LinearLayout ll_select;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_adress)
    TextView tv_adress;
    @BindView(R.id.tv_choose)
    TextView tv_choose;
    @BindView(R.id.tv_location_again)
    TextView tv_location_again;
    @BindView(R.id.tv_selected_adress)
    TextView tv_selected_adress;
    @BindView(R.id.tv_selected_adress_city)
    TextView tv_selected_adress_city;
    /**
     * These fields hold the address behind tv_adress, taken from preferences or from location.
     * They are returned when tv_adress is tapped.
     */
    private String province;
    private String city;
    private String district;
    /**
     * These fields hold the names picked during the list walk. They feed the header labels and the
     * extras of the final step.
     */
    private String pickedProvince;
    private String pickedCity;
    private boolean locationRequested;
    private ChooseAdressAdapter madapter;
    private LinearLayoutManager linearLayoutManager;

    /**
     * Request codes for the two permission prompts. onRequestPermissionsResult only tells fine
     * apart from every other code.
     */
    private static final int REQUEST_FINE_LOCATION = 100;
    private static final int REQUEST_COARSE_LOCATION = 200;
    private ChooseAdressPresenter chooseAdressPresenter;
    /**
     * Must be the same list object the adapter shows, since clicks index into it by position.
     */
    private List<AreaBean.DataBean> datalist = new ArrayList<>();
    private int isselsect;//0未选择 1省份 2城市 3县区
    /**
     * Id of the last picked province, reused to reload its cities when the city label is tapped.
     */
    private String id;

    private int type;

    private ArrayList<JsonBean> jsonBean;
    private String JsonData;
    private ArrayList<String> provincelist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_choose_adress;
    }

    @Override
    protected void initBundleData() {
        chooseAdressPresenter = new ChooseAdressPresenter(this, this);
    }

    @Override
    protected void init() {
        tv_title.setText("选择地址");
        madapter = new ChooseAdressAdapter(this);
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(madapter);

        madapter.setListener(new MyItemClickListener() {
            List<JsonBean.CityBean> citydata;

            // position indexes datalist, which showResult replaces with each new level's list.
            @Override
            public void onClick(View v, int position) {
                AreaBean.DataBean dataBean = datalist.get(position);

                // Levels 1 and 2 clear the list and request the children of the tapped id; the
                // next allArea result fills it. Level 3 returns the picked names and closes the
                // screen. Any other value ignores the tap.
                switch (isselsect) {
                    case 1:
                        isselsect = 2;
                        pickedProvince = dataBean.getName();
                        setSelectVisible();
                        madapter.clearDate();
                        // Only the province id is kept; a city's id is used once for its districts
                        // and not stored.
                        id = dataBean.id;
                        chooseAdressPresenter.getAllArea(id);


                        break;
                    case 2:
                        isselsect = 3;
                        pickedCity = dataBean.getName();
                        setSelectVisible();
                        madapter.clearDate();
                        chooseAdressPresenter.getAllArea(dataBean.id);
                        break;
                    case 3:
                        // This overwrites the district field that tv_adress would return, but the
                        // screen finishes right after.
                        district = dataBean.getName();
                        setSelectVisible();

                        Intent intent = new Intent();

                        intent.putExtra("province", pickedProvince);
                        intent.putExtra("city", pickedCity);

                        intent.putExtra("district", district);

                        setResult(Activity.RESULT_OK, intent);
                        finish();
                        break;
                }
            }
        });

        // The first list requested uses id "1" and is treated as level 1.
        chooseAdressPresenter.getAllArea("1");

        isselsect = 1;
        setSelectVisible();


    }

    /**
     * Header labels follow the level. Level 2 shows the province, and level 3 adds the city, each
     * followed by " - ". For example, with picks P and C at level 3, the labels read "P - " and "C
     * - ". tv_choose shows the prompt for the current level.
     */
    private void setSelectVisible() {
        switch (isselsect) {
            case 1:

                tv_selected_adress.setText("");
                tv_selected_adress_city.setText("");
                tv_choose.setText("选择省份");
                break;
            case 2:

                tv_selected_adress.setText(pickedProvince + " - ");
                tv_selected_adress_city.setText("");
                tv_choose.setText("选择城市");
                break;
            case 3:

                tv_selected_adress.setText(pickedProvince + " - ");
                tv_selected_adress_city.setText(pickedCity + " - ");
                tv_choose.setText("选择县区");
                break;
        }
    }


    /**
     * A null list is ignored and leaves the adapter as it was. Each entry's catetory becomes the
     * upper-cased first letter of Cn2Spell's spelling of its name; for example, a spelling
     * "guangdong" gives 'G'.
     */
    public void setDate(List<AreaBean.DataBean> datebean) {


        if (datebean == null) {
            return;
        }
        for (AreaBean.DataBean bean : datebean) {

            String area = Cn2Spell.getInstance().getSelling(bean.name);
            if (area.equals("unknown")) {
                // 0xFFFF is the largest char value and stands in for any name whose spelling comes
                // back as "unknown".
                bean.catetory = (char) 0xFFFF;
            } else {
                //首字母大写
                String initial = area.substring(0, 1).toUpperCase();
                char start = initial.charAt(0);
                bean.catetory = start;
            }

        }

        //  对list进行排序
        Collections.sort(datebean, new AreaComparator());
        // Sorting is done in place on the very list stored in datalist, so click positions keep
        // matching the order the adapter shows.
        setAdapterDate(datebean);
    }

    /**
     * Scrolls back to the top so each newly loaded level starts at its first entry.
     */
    private void setAdapterDate(List<AreaBean.DataBean> datebean) {

        if (madapter != null) {
            madapter.setListDate(datebean);
        }
        recyclerView.scrollToPosition(0);
    }

    public ArrayList<JsonBean> parseData(String result) {//Gson 解析

        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A saved address always wins. Location is requested only when none is saved, and at
        // most once from here, although this check runs on every resume.
        AdressBean load = SharedPreferencesHelper.load(this, AdressBean.class);
        // Loading these fields lets a tap on tv_adress return the saved address even though no
        // location ran.
        if (load != null) {
            tv_adress.setText(load.getDistrict());

            province = load.getProvince();
            city = load.getCity();
            district = load.getDistrict();
        } else if (!locationRequested) {
            //这里进行定位
            locationRequested = true;
            startLocation();

        }


    }

    /**
     * Prefers the network provider and tries GPS only when network is off; with both off nothing
     * happens. Each branch asks for its permission first and locates only when that permission is
     * already granted.
     */
    private void startLocation() {

        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) == true) {

            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_COARSE_LOCATION);
            } else
                getLocation();
        } else if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) == true) {

            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_FINE_LOCATION);
            } else
                getLocation();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any other request code, including the coarse one, takes the else branch. A denied or
        // empty result does nothing.
        if (requestCode == REQUEST_FINE_LOCATION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getLocation();
            }
        } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            getLocation();
        }
    }

    /**
     * Shows a loading dialog that both callbacks dismiss. On success the district is shown and the
     * full address, with street and coordinates, is saved, so the next onResume loads it instead
     * of locating again.
     */
    private void getLocation() {
        if (promptDialog != null) {
            promptDialog.showLoading("");
        }
        new LocationUtil(getApplicationContext()).getLocation(new LocationUtil.LocationCallback() {
            @Override
            public void success(LocationUtil.LocationInfo locationInfo) {
                if (promptDialog != null) {
                    promptDialog.dismiss();
                }

                tv_adress.setText(locationInfo.getDistrict());

                AdressBean adressBean = new AdressBean();
                adressBean.setCity(locationInfo.getCity());
                adressBean.setProvince(locationInfo.getProvince());
                adressBean.setDistrict(locationInfo.getDistrict());
                adressBean.setStreet(locationInfo.getStreet());
                adressBean.setLatitude(locationInfo.getLatitude());
                adressBean.setLongitude(locationInfo.getLongitude());

                province = locationInfo.getProvince();
                city = locationInfo.getCity();
                district = locationInfo.getDistrict();

                // A failed save still leaves the new address on screen and in the fields, but
                // later resumes will not find it.
                boolean isOK = SharedPreferencesHelper.save(ChooseAdressActivity.this, adressBean);
                if (isOK) {
                    LogUtils.d("TAG", "保存地址成功");
                }

                LogUtils.d("TAG", "获取的地址是" + locationInfo.getProvince() + locationInfo.getCity() + locationInfo.getDistrict());

            }

            @Override
            public void fail() {
                if (promptDialog != null) {
                    promptDialog.dismiss();
                }
                LogUtils.d("TAG", "Location util get location fail!");
            }
        });

    }

    @Override
    public void showResult(Object object, String method) {
        switch (method) {
            case "allArea":
                // The cast assumes the presenter delivers a list of AreaBean.DataBean under
                // "allArea".
                datalist = (List<AreaBean.DataBean>) object;
                setDate(datalist);
                break;
        }
    }

    @Override
    public void showError(ApiException e, String method) {

    }

    @OnClick({R.id.rl_return_back, R.id.tv_adress, R.id.tv_location_again, R.id.tv_selected_adress, R.id.tv_selected_adress_city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_return_back:
                this.finish();
                break;
            // Returns the located or saved address, not the list picks; the extras are null if
            // neither has arrived yet.
            case R.id.tv_adress:

                Intent intent = new Intent();

                intent.putExtra("province", province);
                intent.putExtra("city", city);

                intent.putExtra("district", district);

                setResult(Activity.RESULT_OK, intent);

                finish();

                break;
            case R.id.tv_location_again:
                // Not gated by locationRequested, so each tap starts a fresh location attempt.
                startLocation();
                break;
            case R.id.tv_selected_adress:
                // Tapping the province label restarts at level 1 and reloads the first list.
                isselsect = 1;
                setSelectVisible();
                madapter.clearDate();
                chooseAdressPresenter.getAllArea("1");
                break;
            case R.id.tv_selected_adress_city:
                // Tapping the city label goes back to level 2 and reloads cities from the stored
                // province id.
                isselsect = 2;
                setSelectVisible();
                madapter.clearDate();
                chooseAdressPresenter.getAllArea(id);
                break;
        }
    }
}
