/*
 * Drives a home screen RecyclerView with three fixed rows, built from one HomeMainBean: a banner
 * carousel, a paged grid of categories with dot indicators, and a list of nearby shops.
 * setHomeMainBean stores the data and rebinds every row, and each row handler reads its slice from
 * homeMainBean.data, so the bean must be set before any row binds. The category grids and the
 * near-shop list get this adapter as their HomeMainClickListener. Their clicks come back through
 * listener(type, object), which either opens a category web page or starts the business-account
 * flow. Banner auto-play is driven from outside through bannerAutoPlay and bannerStopAutoPlay,
 * which act only after the banner row has been bound.
 */
package com.solrorel.shq.baiye.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solrorel.shq.R;
import com.solrorel.shq.baiye.bean.HomeMainBean;
import com.solrorel.shq.baiye.dialog.RegisterBusinessDialog;
import com.solrorel.shq.baiye.holder.RecyclerViewHolder;
import com.solrorel.shq.baiye.interfaces.HomeMainClickListener;
import com.solrorel.shq.baiye.utils.GlideImageLoad;
import com.solrorel.shq.baiye.utils.LogUtils;
import com.solrorel.shq.baiye.utils.SharedPreferencesHelper;
import com.solrorel.shq.baiye.view.activity.HomeMainActivity;
import com.solrorel.shq.baiye.view.activity.WebBaseActivity;
import com.solrorel.shq.baiye.widget.MyViewPager;
import com.solrorel.shq.baiye.widget.SpaceItemDecoration;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class HomeMainAdapter extends RecyclerView.Adapter<RecyclerViewHolder> implements OnBannerListener ,HomeMainClickListener{
    private final int BANNER = 0;
    private final int CATEGORY = 1;
    private final int MENU = 2;//menu
    private final int NEAR_SHOP = 3;
    /**
     * One view type per adapter position. Its length is the item count, so the constructor's array
     * fixes the rows as banner, category, near shop, in that order.
     */
    private int[] typeArray;
    private Banner banner;
    private FragmentActivity activity;

    private List<HomeMainBean.DataBean.BannerBean> bannerBeanList = new ArrayList<>();
    private List<HomeMainBean.DataBean.CategoryBean> categoryBeanList = new ArrayList<>();
    private Context context;
    private HomeMainAdapterListener homeMainAdapterListener;
    MyViewPager viewPager;
    LinearLayout homeInstructions;
    private List<View> viewList = new ArrayList<>();
    private List<View> instrcutionList = new ArrayList<>();
    /**
     * Categories shown per ViewPager page; each page is a 5-column grid, so 10 items fill two
     * rows.
     */
    private int pagerSize = 10;
    private boolean isLoadMore = false;
    private RegisterBusinessDialog registerBusinessDialog;

    public HomeMainAdapter(Context context) {
        this.context = context;
        // Position 0 maps to BANNER, 1 to CATEGORY and 2 to NEAR_SHOP; getItemViewType indexes
        // this array directly.
        typeArray = new int[]{BANNER, CATEGORY, NEAR_SHOP};
        // Built once here and shown from judBusinessManage when a logged-in user is not yet a
        // business account.
        registerBusinessDialog=new RegisterBusinessDialog(context);
    }

    private String province, city, district;
    public void setAddress(String province, String city, String district) {
        this.province = province;
        this.city = city;
        this.district = district;
    }

    @Override
    public int getItemViewType(int position) {
        return typeArray[position];
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = null;
        switch (viewType) {
            case BANNER:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_home_banner, parent, false);
                break;
            case CATEGORY:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_home_category, parent, false);
                break;
            case MENU:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_home_menu, parent, false);
                break;
            case NEAR_SHOP:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_home_near_shop, parent, false);
                break;
        }

        return new RecyclerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        int viewType = getItemViewType(position);

        switch (viewType) {
            case BANNER:
                handleBanner(holder);
                break;
            case CATEGORY:
                handleCateGory(holder);
                break;
            case MENU:
                handleMenu(holder);
                break;
            case NEAR_SHOP:
                handleNearShop(holder);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Always 3 with the constructor's array, whether or not any data has been set.
        return typeArray == null ? 0 : typeArray.length;
    }

    private HomeMainBean homeMainBean;

    /**
     * The isLoadMore argument is not stored; the new bean replaces the old one and every row is
     * rebound from it.
     */
    public void setHomeMainBean(HomeMainBean homeMainBean, boolean isLoadMore) {
        this.homeMainBean = homeMainBean;
        notifyDataSetChanged();

    }

    private void handleBanner(RecyclerViewHolder holder) {
        // Keeps the bean's list so OnBannerClick can map a clicked index back to its entry.
        bannerBeanList = homeMainBean.data.banner;
        // The banner layout's root view is the Banner itself, and this reference is what the
        // auto-play methods act on.
        banner = (Banner) holder.getConvertView();
        //设置图片加载器
        if (bannerBeanList != null && bannerBeanList.size() > 0) {
            // Banner pages switch every 4 seconds, and clicks come back to OnBannerClick on this
            // adapter.
            banner.setImages(bannerBeanList)
                    .setImageLoader(new GlideImageLoad())
                    .setOnBannerListener(this)
                    .setDelayTime(4 * 1000)
                    .start();
        } else {
            // With no banner entries, a fixed drawable fills the banner instead.
            banner.setBackgroundResource(R.drawable.home_menu_1);
        }
    }

    /**
     * Does nothing until handleBanner has bound the banner row at least once.
     */
    public void bannerAutoPlay() {
        if (banner != null) {
            banner.startAutoPlay();
        }
    }

    public void bannerStopAutoPlay() {
        if (banner != null) {
            banner.stopAutoPlay();
        }
    }

    @Override
    public void OnBannerClick(int position) {

        // Indexes past the current list are ignored. The page opened is the clicked entry's
        // image_url, sent with action code 17.
        if (bannerBeanList != null && position<bannerBeanList.size()) {
            Intent intent = new Intent(context, WebBaseActivity.class);
            intent.putExtra("action", 17);
            intent.putExtra("url", bannerBeanList.get(position).image_url);
            context.startActivity(intent);
        }
    }



    private void handleCateGory(RecyclerViewHolder holder) {
        // The views are looked up before the null check so that the page-change listener below can
        // still be attached when there is no category list.
        categoryBeanList = homeMainBean.data.category;
        homeInstructions = (LinearLayout) holder.get(R.id.home_instructions);
        viewPager = (MyViewPager) holder.get(R.id.home_viewpage);
        if(categoryBeanList==null){
            return;
        }
        viewList.clear();
        // Page count is the ceiling of size / pagerSize; for example 23 categories give 2 + 1 = 3
        // pages, holding items 0–9, 10–19 and 20–22.
        if (categoryBeanList.size() > 0) {
            //创建其他的view
            int pagerchildsize = (categoryBeanList.size() / pagerSize) + (categoryBeanList.size() % pagerSize > 0 ? 1 : 0);
            // Dots and page views are rebuilt from scratch, so a rebind never leaves dots from an
            // earlier, larger list.
            homeInstructions.removeAllViews();
            instrcutionList.clear();
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A 15px right margin spaces the indicator dots apart.
            layoutParams.setMargins(0, 0, 15, 0);

            for (int ii = 0; ii < pagerchildsize; ii++) {
                // Horizontal scrolling is turned off in each grid so that horizontal swipes go to
                // the enclosing ViewPager.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 5) {
                    @Override
                    public boolean canScrollHorizontally() {
                        return false;
                    }
                };

                //禁止recyclerview滑动
                gridLayoutManager.setSpanCount(5);
                View v = LayoutInflater.from(context).inflate(R.layout.view_recyclerview, null);
                RecyclerView rv = (RecyclerView) v.findViewById(R.id.recyclerView);
                rv.setLayoutManager(gridLayoutManager);
                rv.setFocusableInTouchMode(false);
                rv.addItemDecoration(new SpaceItemDecoration(20, 0));
                List<HomeMainBean.DataBean.CategoryBean> tempList = new ArrayList<>();
                // Copies the slice [pagerSize * ii, pagerSize * (ii + 1)) and stops early at the
                // list end; for page 2 of 23 items that is indices 20, 21 and 22.
                for (int i = pagerSize * ii; i < (pagerSize * (ii+1)) && i<categoryBeanList.size(); i++) {
                    tempList.add(categoryBeanList.get(i));
                }
                // Each page has its own HomeCategoryAdapter, with this adapter as the click
                // target, so a category tap from any page reaches listener().
                HomeCategoryAdapter homeCategoryAdapter = new HomeCategoryAdapter(this);
                rv.setAdapter(homeCategoryAdapter);
                homeCategoryAdapter.setList(tempList);

                viewList.add(v);
                View instructionView = LayoutInflater.from(context).inflate(R.layout.view_imageview, null);
                instructionView.setLayoutParams(layoutParams);
                homeInstructions.addView(instructionView);
                instrcutionList.add(instructionView);
            }

            // The pager adapter is created once and is then given the new view list on later
            // binds.
            if (homeCategoryViewPageAdapter == null) {
                homeCategoryViewPageAdapter = new HomeCategoryViewPageAdapter(viewList);
            } else {
                homeCategoryViewPageAdapter.setRecyclerViewList(viewList);
            }
            viewPager.setAdapter(homeCategoryViewPageAdapter);

            // Each rebind returns to the first page and marks dot 0 as selected, whatever page was
            // shown before.
            viewPager.setCurrentItem(0);
            setHomeInstructionsState(0);

            LogUtils.e(" pagersize : ", viewPager.getChildCount() + " == " + viewList.size());
        }
        // The listener is replaced on every bind, including when the list is empty. It only
        // updates indicator selection for the new page.
        viewPager.removeOnPageChangeListener(categoryPageChangeListener);
        // The listener is kept in a field so that the next bind can remove it before adding a new
        // one, leaving one listener on the pager.
        viewPager.addOnPageChangeListener(categoryPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setHomeInstructionsState(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    HomeCategoryViewPageAdapter homeCategoryViewPageAdapter;
    private ViewPager.OnPageChangeListener categoryPageChangeListener;
    private void setHomeInstructionsState(int position) {
        // Marks only the dot at position as selected. A position at or beyond the dot count makes
        // the loop stop at once and leaves every dot as it was.
        for (int i = 0; i < instrcutionList.size() && position<instrcutionList.size(); i++) {
            if (i == position) {
                instrcutionList.get(i).setSelected(true);
            } else {
                instrcutionList.get(i).setSelected(false);
            }
        }
    }

    //handleMenu
    private void handleMenu(RecyclerViewHolder holder) {
    }
    /**
     * Created on the first non-empty bind and then reused; later binds only replace its list.
     */
    HomeNearShopAdapter homeNearShopAdapter;
    //mainhome near shop
    private void handleNearShop(RecyclerViewHolder holder) {
        // The default image is hidden first and shown again only in the empty case, because
        // holders are reused across binds.
        holder.getImageView(R.id.near_shop_defult).setVisibility(View.GONE);
        RecyclerView rv = (RecyclerView) holder.get(R.id.home_recyclerview);
        // A missing near_shop, a missing list or an empty list all show the default image. Tapping
        // that image starts the business-account flow instead of showing shops.
        if(homeMainBean.data.near_shop==null
                ||homeMainBean.data.near_shop.list==null
                ||homeMainBean.data.near_shop.list.size()<1){
           rv.setVisibility(View.GONE);
            holder.getImageView(R.id.near_shop_defult).setVisibility(View.VISIBLE);
            holder.getImageView(R.id.near_shop_defult).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    judBusinessManage();
                }
            });
            return;
        }
        rv.setVisibility(View.VISIBLE);
        if (homeNearShopAdapter == null) {
            rv.setAdapter(homeNearShopAdapter = new HomeNearShopAdapter(this));
        }
        // A fresh vertical LinearLayoutManager is set on every bind, even when the adapter is
        // reused.
        rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        homeNearShopAdapter.setNearShopBeanList(homeMainBean.data.near_shop.list);

    }

    //category dialog
    @Override
    public void listener(int type, Object object) {
        // Type 2 starts the business-account flow. Type 1 opens a category page and needs the
        // object to be an Integer category id. Any other type is ignored.
        switch (type){
            case 2:
                judBusinessManage();
                break;
            case 1:
                if (object != null) {
                    int categoryid = (Integer) object;
                    // Action code 14 with the category id and the address from setAddress. It is
                    // started for a result with CHANGE_ADDRESS, which needs the context to be an
                    // Activity.
                    Intent intent = new Intent(context, WebBaseActivity.class);
                    intent.putExtra("action", 14);
                    intent.putExtra("categoryid", categoryid);
                    intent.putExtra("province", province);
                    intent.putExtra("city", city);
                    intent.putExtra("district", district);
                    ((Activity) context).startActivityForResult(intent, CHANGE_ADDRESS);
                }
                break;
        }

    }
    //注册
    private void judBusinessManage() {
        // Nothing happens when no user is logged in. A user whose login type is 6 goes straight to
        // business management, which needs the context to be a HomeMainActivity.
        if(SharedPreferencesHelper.getLoginBean(context)!=null){
            if(SharedPreferencesHelper.getLoginBean(context).getType()==6){
                //已经登成为商家账户
                ((HomeMainActivity)context).setBusinessManage(true);
            }else{
                // Logged-in users of any other type get the registration dialog.
                registerBusinessDialog.show();
            }
        }
    }

    /**
     * Generic callback shape of an action code plus a payload.
     */
    public interface HomeMainAdapterListener<T> {
        void listener(int action, T object);
    }

    /**
     * Request code for the category page started from listener(); 0x102 is 258.
     */
    public final int CHANGE_ADDRESS = 0x102;
}
