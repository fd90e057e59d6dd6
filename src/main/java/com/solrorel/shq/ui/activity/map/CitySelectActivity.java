/*
 * Shows a city picker, sorted by the first letter of each name's pinyin and jumpable from a letter
 * side bar, and hands the chosen name back to the caller as the "cityName" result extra. initView
 * must run before initData, because initData uses the region DAO, parser and comparator that
 * initView creates. initData loads two region lists, turns them into letter-tagged models, sorts
 * them, then wires the adapters and listeners. A relocate button restarts the shared
 * LocationHelper, whose success callback writes the new city into the header text on the main
 * thread, and onDestroy stops that helper.
 */
package com.solrorel.shq.ui.activity.map;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.adapter.map.LocationSortAdapter;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.map.LocationSortModel;
import com.solrorel.shq.bean.map.RegionInfo;
import com.solrorel.shq.utils.map.CharacterParser;
import com.solrorel.shq.utils.map.LocationHelper;
import com.solrorel.shq.utils.map.PinyinComparator;
import com.solrorel.shq.utils.map.RegionDAO;
import com.solrorel.shq.widget.PinnedHeaderListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CitySelectActivity extends BaseActivity implements View.OnClickListener,LocationHelper.LocationCallBack{



    PinnedHeaderListView sortListView;
    ListView sideBar;
    ImageView iv_back;
    TextView tv_title;
    TextView tvRelocation, tvLocationCity;
    ProgressBar pbLocation;
    ImageView ivLocationIcon;

    /**
     * Side bar labels, with "#" first. Each tap index maps straight into this array, so its order
     * must match the side bar adapter built from it. A letter with no matching city gives no jump.
     */
    private String[] sections = new String[]{"#", "A", "B", "C", "D", "E", "F", "G", "H", "J", "K", "L", "M", "N", "P", "Q", "R", "S", "T", "W", "X", "Y", "Z"};
    private LocationSortAdapter adapter;

    private CharacterParser characterParser;

    /**
     * Sorted models shown by the main list. Both the pinned-header adapter and the item click read
     * it by list position.
     */
    private List<LocationSortModel> SourceDateList;

    private PinyinComparator pinyinComparator;

    private List<RegionInfo> provinceList;
    private RegionDAO dao;

    private LocationHelper helper;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_city_select_location;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        intent.getStringExtra("currentCity");
        String location = intent.getStringExtra("locationCity");
        tv_title.setText("选择城市");
        tvLocationCity.setText(location);
        dao = new RegionDAO(this);
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        helper = LocationHelper.getInstance();
    }

    @Override
    protected void initData() {
        // The second query's rows are appended to the first's, so both kinds of region appear in
        // one list before sorting.
        provinceList = dao.getProvencesOrCity(1);
        /* 加载市或区县数据 */
        provinceList.addAll(dao.getProvencesOrCity(2));
        SourceDateList = filledData(provinceList);
        // 根据a-z进行排序源数据
        Collections.sort(SourceDateList, pinyinComparator);
        setAdapter();
        setListener();
    }

    /**
     * The side bar adapter is rebuilt on every call. The list adapter is created only once and
     * also serves as the scroll listener that drives the pinned header; any later call just
     * refreshes it.
     */
    private void setAdapter() {
        try {
            ArrayAdapter<String> adapter1 = new ArrayAdapter<>(this, R.layout.location_item_lv_side_bar, sections);
            sideBar.setAdapter(adapter1);
            if (adapter == null) {
                adapter = new LocationSortAdapter(this, SourceDateList);
                sortListView.setAdapter(adapter);
                sortListView.setOnScrollListener(adapter);
                View header = LayoutInflater.from(this).inflate(R.layout.location_header_city_selector, sortListView, false);
                sortListView.setPinnedHeaderView(header);
            } else
                adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /******
     * 设置listener
     ****/
    private void setListener() {
        sideBar.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // "#" always scrolls to the top. Any other letter asks the adapter for the first
                // position under that letter, and -1 means there is none, so the list stays where
                // it is.
                String section = sections[i];
                if ("#".equals(section))
                    sortListView.setSelection(0);
                else {
                    int position = adapter.getPositionForSection(section.charAt(0));
                    if (position != -1)
                        sortListView.setSelection(position);
                }
            }
        });
        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent intent = new Intent();
                // The item comes from the adapter, not from SourceDateList, so it matches the
                // sorted row the user tapped.
                LocationSortModel t = (LocationSortModel) adapter.getItem(position);
                intent.putExtra("cityName", t.getName());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        iv_back.setOnClickListener(this);
        tvRelocation.setOnClickListener(this);
    }

    /**
     * 为ListView填充数据
     */
    private List<LocationSortModel> filledData(List<RegionInfo> date) {
        List<LocationSortModel> mSortList = new ArrayList<>();
        for (int i = 0; i < date.size(); i++) {
            LocationSortModel sortModel = new LocationSortModel();
            sortModel.setName(date.get(i).getName());
            // 汉字转换成拼音
            String pinyin = characterParser.getSelling(date.get(i).getName());
            String sortString = pinyin.substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortModel.setSortLetters(sortString.toUpperCase());
            } else {
                sortModel.setSortLetters("#");
            }
            mSortList.add(sortModel);
        }
        return mSortList;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_relocation:
                reLocation();
                break;
        }
    }

    /**
     * Shows the spinner in place of the location icon until the success callback swaps them back.
     * The callback is registered before start so the result is not missed.
     */
    private void reLocation() {
        pbLocation.setVisibility(View.VISIBLE);
        ivLocationIcon.setVisibility(View.GONE);
        helper.setLocationCallBack(this);
        helper.start(CitySelectActivity.this);
    }

    @Override
    public void successLocationCallBack(String country, String province, double longitude, double latitude, String address, String street, String city, String cityCode) {

        // The update is posted to the main looper so the views are changed on the UI thread,
        // whichever thread delivers the location result.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                tvLocationCity.setText(city);
                pbLocation.setVisibility(View.GONE);
                ivLocationIcon.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void errorLocationCallBack() {

    }
    @Override
    protected void onDestroy() {
        // The helper is stopped before the activity is torn down so location updates end with this
        // screen.
        helper.stop();
        super.onDestroy();
    }
}
