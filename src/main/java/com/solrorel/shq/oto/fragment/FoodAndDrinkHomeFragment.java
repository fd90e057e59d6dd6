/*
 * Shows a food-and-drink home screen. It reads the current latitude, longitude and address name
 * from stored location data, shows the address, and asks the presenter for banner data. It then
 * builds two tabbed child pages, each given the current coordinates. Banner data arrives in
 * showResult under the tag "getBusinessSuper", which either fills the banner or falls back to a
 * static background. When a picked location comes back with request code 100, it replaces the
 * coordinates, is saved, and triggers setFragment again. The inner adapter removes old child
 * fragments by their recorded tags, so the rebuilt pages receive the new coordinates.
 */
package com.solrorel.shq.oto.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Outline;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.solrorel.shq.R;
import com.solrorel.shq.baiye.base.fragment.BaseFragment;
import com.solrorel.shq.baiye.http.exception.ApiException;
import com.solrorel.shq.bean.map.LocationData;
import com.solrorel.shq.oto.activity.RestaurantSearchActivity;
import com.solrorel.shq.oto.bean.BysunessSuperBean;
import com.solrorel.shq.oto.presenter.FoodAndDrinkPresenter;
import com.solrorel.shq.ui.activity.BaseWebActivity;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.SharedPreferencesHelper;
import com.solrorel.shq.utils.map.LocationDataUtil;
import com.solrorel.shq.utils.map.LocationUtil;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;

public class FoodAndDrinkHomeFragment extends BaseFragment {
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.xBanner)
    XBanner xBanner;
    @BindView(R.id.layoutTab)
    TabLayout layoutTab;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.cdlContainer)
    CoordinatorLayout cdlContainer;
    private String mobile;
    private FoodAndDrinkPresenter mFoodAndDrinkPresenter = new FoodAndDrinkPresenter(this, this);
    /**
     * This list and mTabName below are parallel: the adapter reads both by the same position, so
     * page i shows title i, and the two must be filled together in the same order.
     */
    private List<FoodAndDrinkFragment> mFoodAndDrinkFragments = new ArrayList<>();
    private List<String> mTabName = new ArrayList<>();
    /**
     * The coordinates are kept as text, built from doubles by string concatenation. They are
     * handed to every child page and to the search screen.
     */
    private String addressName, lat, lng;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_foodanddrink;
    }

    @Override
    protected void initBundleData() {

    }


    @Override
    public void showResult(Object result, String tag) {
        // Only the "getBusinessSuper" tag is acted on; every other tag is ignored.
        switch (tag) {
            case "getBusinessSuper":
                //判断轮播图
                final BysunessSuperBean bysunessSuperBean = (BysunessSuperBean) result;
                // The banner is filled only when data exists and the banner list is non-empty;
                // otherwise the static image in the else branch serves as its background.
                if (bysunessSuperBean.getData() != null && bysunessSuperBean.getData().getListBanner().size() > 0) {
                    // Auto-play is on only for more than one banner, e.g. a single banner stays
                    // still while two or more rotate.
                    xBanner.setAutoPlayAble(bysunessSuperBean.getData().getListBanner().size() > 1);
                    xBanner.setIsClipChildrenMode(false);
                    xBanner.setPointsIsVisible(true);
                    xBanner.setBannerData(bysunessSuperBean.getData().getListBanner());
                    // Each page image is loaded with Glide from the captured final bean, indexed
                    // by page position, rather than from the model argument.
                    xBanner.loadImage(new XBanner.XBannerAdapter() {
                        @Override
                        public void loadBanner(XBanner banner, Object model, View view, int position) {
                            Glide.with(mContext).load(bysunessSuperBean.getData().getListBanner().get(position).getImageUrl()).into((ImageView) view);
                        }
                    });

                    xBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                        @Override
                        public void onItemClick(XBanner banner, Object model, View view, int position) {
                            String url = bysunessSuperBean.getData().getListBanner().get(position).getJumpTarget();
                            // 跳转处理
                            if (TextUtils.isEmpty(bysunessSuperBean.getData().getListBanner().get(position).getXBannerTitle())) {
                                if (!TextUtils.isEmpty(url) && !url.contains("#")) {
                                    Intent intent = new Intent(mContext, BaseWebActivity.class);
                                    intent.putExtra("url", url);
                                    startActivity(intent);
                                }

                            }
                        }
                    });
                } else {
                    xBanner.setBackgroundResource(R.mipmap.sy_rotation_chart);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void showError(ApiException e, String tag) {

    }

    /**
     * Both branches read the same stored coordinates and address; the first one also starts
     * location lookup when no LocationData has been saved yet, then reads in the same pass.
     */
    @Override
    protected void init() {
        //判断是否定位
        if (SharedPreferencesHelper.load(mContext, LocationData.class) == null) {
            //定位
            LocationUtil.start(getActivity());
            lat = LocationDataUtil.getLatitude(mContext) + "";
            lng = LocationDataUtil.getLongitude(mContext) + "";
            // The stored address name is preferred; when it is empty, the address string is used
            // instead.
            if (TextUtils.isEmpty(LocationDataUtil.getAddressName(mContext))) {
                addressName = LocationDataUtil.getAddrStr(mContext);
            } else {
                addressName = LocationDataUtil.getAddressName(mContext);
            }
        } else {
            lat = LocationDataUtil.getLatitude(mContext) + "";
            lng = LocationDataUtil.getLongitude(mContext) + "";
            if (TextUtils.isEmpty(LocationDataUtil.getAddressName(mContext))) {
                addressName = LocationDataUtil.getAddrStr(mContext);
            } else {
                addressName = LocationDataUtil.getAddressName(mContext);
            }
        }

        tvAddress.setText(addressName);

        mFoodAndDrinkPresenter.getBusinessSuper(1005, 1);
        // Gives the banner a rounded-rectangle outline with a 60-pixel corner radius, sized to the
        // view's width and height each time the outline is requested; ViewOutlineProvider exists
        // only from API 21, hence the check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            xBanner.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 60);
                }
            });
        }
        // Must come after lat and lng are set, because each child page is created with them.
        setFragment();
    }

    //填充数据源
    private void setFragment() {
        // Clearing first makes repeated calls, such as after a new location is picked, rebuild
        // exactly two pages instead of appending more.
        mTabName.clear();
        mFoodAndDrinkFragments.clear();
        LogUtils.d("什么鬼", "type=00");
        mTabName.add("推荐店铺");
        mTabName.add("推荐套餐");
        // Type "1" pairs with the first title and type "2" with the second, matching the order
        // above.
        mFoodAndDrinkFragments.add(new FoodAndDrinkFragment().newInstance("1", lat, lng));
        mFoodAndDrinkFragments.add(new FoodAndDrinkFragment().newInstance("2", lat, lng));
        MyFragmentPagerAdapter fragmentPagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager());
        // With two pages and a limit of 1, the page not shown is kept alive instead of destroyed.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(fragmentPagerAdapter);
        // Old listeners are removed before setupWithViewPager so that repeated calls do not stack
        // another copy of the listener added below.
        layoutTab.clearOnTabSelectedListeners();
        layoutTab.setupWithViewPager(viewPager);
        layoutTab.setSelectedTabIndicator(getResources().getDrawable(R.mipmap.shq_home_icon_hx2));
        layoutTab.setTabMode(TabLayout.MODE_SCROLLABLE);
        layoutTab.setBackgroundColor(Color.TRANSPARENT);
        layoutTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Passing false jumps straight to the tapped page without a smooth-scroll
                // animation.
                viewPager.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Runs after setAdapter: it removes any child fragments whose tags this adapter has
        // recorded, then notifies the pager so that every page is rebuilt from the fresh lists.
        fragmentPagerAdapter.setNewFragments();
    }

    @OnClick({R.id.iv_return, R.id.ll_address, R.id.rl_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                getActivity().finish();
                break;
            case R.id.rl_search:
                // The search screen receives the current coordinates as the string extras "lat"
                // and "lng".
                startActivity(new Intent(getActivity(), RestaurantSearchActivity.class).putExtra("lat", lat).putExtra("lng",
                        lng));
                break;
        }
    }

    /**
     * The arguments bundle stays empty; initBundleData reads nothing.
     */
    public static FoodAndDrinkHomeFragment newInstance() {
        Bundle args = new Bundle();
        FoodAndDrinkHomeFragment fragment = new FoodAndDrinkHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 with RESULT_OK is handled. A missing latitude or longitude extra
        // defaults to -1, which becomes the string "-1.0" and parses back to -1.0 below.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            addressName = data.getStringExtra("name");
            lat = data.getDoubleExtra("latitude", -1) + "";
            lng = data.getDoubleExtra("longitude", -1) + "";
            tvAddress.setText(addressName);
            // Saving the picked place as LocationData means a later init finds stored data and
            // takes its else branch.
            LocationData locationData = new LocationData();
            locationData.setName(addressName);
            locationData.setLatitude(Double.valueOf(lat));
            locationData.setLongitude(Double.valueOf(lng));
            locationData.setProvince(data.getStringExtra("province"));
            locationData.setCity(data.getStringExtra("city"));
            locationData.setAddrStr(data.getStringExtra("address"));
            locationData.setDistrict(data.getStringExtra("district"));
            locationData.setStreet(data.getStringExtra("street"));
            locationData.setStreetNumber(data.getStringExtra("streetNo"));
            SharedPreferencesHelper.save(mContext, locationData);
            // Rebuilds both pages so they are created with the newly picked coordinates.
            setFragment();
        }
    }

    /**
     * Pager adapter over the outer fragment's two parallel lists. It records a tag for each page
     * it instantiates so that setNewFragments can remove those fragments before forcing a full
     * rebuild.
     */
    class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        private FragmentManager fragmentManager;
        private List<String> tags = new ArrayList<>();

        MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
            this.fragmentManager = fm;
        }

        @Override
        public Fragment getItem(int position) {
            return mFoodAndDrinkFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFoodAndDrinkFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTabName.get(position);
        }

        /**
         * Builds a tag of the form FragmentPagerAdapter uses; e.g. container id 42 and item id 0
         * give "android:switcher:42:0".
         */
        private String makeFragmentName(int viewId, long id) {
            return "android:switcher:" + viewId + ":" + id;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The tag is recorded before the super call. Because getItemId defaults to the
            // position, page 1 in container 42 records "android:switcher:42:1"; instantiating that
            // page again adds the same tag again.
            tags.add(makeFragmentName(container.getId(), getItemId(position)));
            Fragment f = (Fragment) super.instantiateItem(container, position);
            // The fragment is forced visible in its own transaction; commitAllowingStateLoss lets
            // this commit even after state has been saved.
            fragmentManager.beginTransaction().show(f).commitAllowingStateLoss();
            return f;
        }

        public void setNewFragments() {
            if (tags != null) {
                // All removals go into one transaction. executePendingTransactions runs it at
                // once, so the fragments are gone before notifyDataSetChanged has the pager
                // instantiate pages again.
                FragmentTransaction ft = fragmentManager.beginTransaction();
                for (int i = 0; i < tags.size(); i++) {
                    Fragment fragment = fragmentManager.findFragmentByTag(tags.get(i));
                    ft.remove(fragment);
                }
                ft.commit();
                fragmentManager.executePendingTransactions();
                tags.clear();
            }
            notifyDataSetChanged();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE marks every existing page as stale, so notifyDataSetChanged destroys
            // and re-instantiates all of them.
            return POSITION_NONE;
        }

    }
}
