/*
 * Builds a local-shopping home page: a RecyclerView whose header holds an address bar, an
 * auto-advancing image carousel, a hot-keyword row and menu shortcuts, followed by sections built
 * from paired resource arrays. It sends two JSON POST requests through OkhttpHelper, "guess you
 * like" as request type 0 and nearby shops (paged) as type 1, and mHandler routes each reply by
 * that type into the matching section bean before refreshing the adapter. A Handler drives the
 * carousel loop and delayed next-page loads. initData uses the adapter that initView creates, so
 * initView must run first. Static flags here and in CommodityDetailsActivity carry favourite
 * changes back into the nearby-shop list when the page resumes.
 */
package com.solrorel.shq.ui.fragment.FastShopping;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.cate.CateHomeKeyWordAdapter;
import com.solrorel.shq.adapter.fastshopping.FastShopCarouselFigureAdapter;
import com.solrorel.shq.adapter.fastshopping.FastShopHomePageAdapter;
import com.solrorel.shq.base.BaseFragment;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.base.adapters.RecyclerViewHolder;
import com.solrorel.shq.bean.SearchDatabean;
import com.solrorel.shq.bean.cate.CateHomeKeyWordDataBean;
import com.solrorel.shq.bean.fastshopping.FastShopHomeTypeBean;
import com.solrorel.shq.bean.fastshopping.GuessYouLikeBean;
import com.solrorel.shq.bean.fastshopping.GuessYouLikeGoods;
import com.solrorel.shq.bean.fastshopping.GuessYouLikeRoot;
import com.solrorel.shq.bean.fastshopping.NearbyShopBean;
import com.solrorel.shq.bean.fastshopping.NearbyShopRoot;
import com.solrorel.shq.bean.map.LocationData;
import com.solrorel.shq.db.SearchDatabase;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.inters.OnClickHomeShopListener;
import com.solrorel.shq.ui.activity.fastShopping.CommodityDetailsActivity;
import com.solrorel.shq.ui.activity.fastShopping.FastShopShopDeatilsActivity;
import com.solrorel.shq.ui.activity.search.SearchClassActivity;
import com.solrorel.shq.ui.activity.search.SeatchGoodsOrShopsListActivity;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.SharedPreferencesHelper;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.utils.UIHelper;
import com.solrorel.shq.utils.ValidateUtils;
import com.solrorel.shq.utils.map.LocationDataUtil;
import com.solrorel.shq.utils.map.LocationUtil;
import com.solrorel.shq.widget.RecyclerRefreshLayout;
import com.solrorel.shq.widget.autoScrollViewPager.AutoScrollViewPager;
import com.solrorel.shq.widget.autoScrollViewPager.viewPagerIndicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the adapter's header provider, the pull-to-refresh and load-more listener, and the
 * receiver of item clicks from both adapters.
 */
public class FastShopHomePageFragment extends BaseFragment implements BaseRecyclerAdapter.OnLoadingHeaderCallBack,
        RecyclerRefreshLayout.SuperRefreshLayoutListener, OnClickHomeShopListener {


    /**
     * One bean per resource title; index 1 receives the guess-you-like goods, and index 2 receives
     * nearby shops and carries the refreshing flag that decides whether goods are cleared, so the
     * arrays must yield at least three entries.
     */
    private List<FastShopHomeTypeBean> mFastShopHomeTypeBeen = new ArrayList<>();
    /**
     * Accumulates goods across guess-you-like replies; it is cleared only when section 2's
     * refreshing flag is set at reply time.
     */
    private List<GuessYouLikeGoods> mGuessYouLikeGoodses = new ArrayList<>();
    /**
     * All nearby-shop pages received so far; NEARBY_SHOP click positions, mPosition and the seq
     * matching in onResume all index into this list.
     */
    private List<NearbyShopBean> mNearbyShopBeanList = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private FastShopHomePageAdapter myFastShopHomePageAdapter;
    /**
     * Starts at 1, is reset to 1 by refresh, address change and re-showing, and grows by one per
     * load-more.
     */
    private int pageIndex =1;
    /**
     * Sent with every nearby-shop request and compared with the size of an empty reply page.
     */
    private int pageSize=10;
    private LinearLayout ll_home_page_address;
    private FastShopCarouselFigureAdapter fastShopCarouselFigureAdapter;
    private CateHomeKeyWordAdapter cateHomeKeyWordAdapter;

    /**
     * Read in onResume and compared as text with each nearby shop's seq; a match copies
     * CommodityDetailsActivity.att onto that shop.
     */
    public static String collectionShopSeq;

    /**
     * The array length bounds the carousel wrap-around: with four images the handler steps 0, 1,
     * 2, 3 and then back to 0.
     */
    private int[] imageResIds = new int[] { R.mipmap.fast_banana01, R.mipmap.fast_banana02, R.mipmap.fast_banana03,
            R.mipmap.fast_banana04};
    /**
     * View-type codes dispatched in onClickItemListener, alongside the literal cases 3, -1 and 0.
     */
    private static final int GUESS_YOU_LIKE =0x1;
    private static final int NEARBY_SHOP =0x2;
    /**
     * Keeps the auto-scroll loop from being started again each time the header is rebound.
     */
    private boolean fristBanana = true;//首次加载轮播图

    RecyclerView fast_shop_home_page_vecycler_view;
     RecyclerRefreshLayout rrl_refresh_fast_shop_home;
     LinearLayout ll_fast_shop_search;
     FloatingActionButton btn_top;
     RelativeLayout rl_search_home_page;

     /**
      * Coordinates are held as text, made by appending "" to the numbers, and sent that way in
      * both request bodies.
      */
     private String lat;
     private String lng;
     /**
      * Set in initView to the logged-in mobile or to "" otherwise, and sent as userName in both
      * requests.
      */
     private  String mobile;
     private AutoScrollViewPager vp_fast_shop_carousel;
    private String addressName;
    /**轮播图*/
    private Handler handler =new Handler(){
      @Override
      public void handleMessage(Message msg) {
          try {
              switch (msg.what) {
                  case 0:
                      // Example: current item 3 with four images gives 4, which exceeds 3, so the
                      // pager wraps to 0.
                      int index=vp_fast_shop_carousel.getCurrentItem()+1;
                      if(index > imageResIds.length -1){
                          index=0;
                      }
                      vp_fast_shop_carousel.setCurrentItem(index);
                      // Reposting is what keeps the loop alive; the touch listener and onDestroy
                      // stop it by removing every pending message.
                      handler.sendEmptyMessageDelayed(0,3000L);
                      break;
                  case 1:
                      requestNearbyShop();
                      break;
              }
          }catch (Exception e){
              e.printStackTrace();
          }
      }
  };
    @Override
    protected void initView(View view) {
        // Opened here and destroyed in onDestroyView and onDestroy.
        searchDatabase= new SearchDatabase(mContext,2);
        // Posting the runnable rather than calling it defers the history read until after initView
        // returns.
        getSearchInfo();
        // Without a saved LocationData, location tracking is started and coordinates are read
        // afterwards; otherwise the stored values are used. In both branches the address prefers
        // getAddressName and falls back to getAddrStr when that is empty.
        lat=LocationDataUtil.getLatitude(getActivity())+"";
        if(SharedPreferencesHelper.load(getActivity(), LocationData.class) == null){
            LocationUtil.start(getActivity());
            lat=LocationDataUtil.getLatitude(getActivity())+"";
            lng=LocationDataUtil.getLongitude(getActivity())+"";
            if(TextUtils.isEmpty(LocationDataUtil.getAddressName(getActivity()))){
                addressName=LocationDataUtil.getAddrStr(getActivity());
            }else {
                addressName=LocationDataUtil.getAddressName(getActivity());
            }
        }else {
            lng=LocationDataUtil.getLongitude(getActivity())+"";
            if(TextUtils.isEmpty(LocationDataUtil.getAddressName(getActivity()))){
                addressName=LocationDataUtil.getAddrStr(getActivity());
            }else {
                addressName=LocationDataUtil.getAddressName(getActivity());
            }
        }
        // One shared listener serves these buttons and the header views, dispatching on view id.
        btn_top.setOnClickListener(myItemListener);
        ll_fast_shop_search.setOnClickListener(myItemListener);

        //第一次加载设置为true ，第一次访问网络
        rrl_refresh_fast_shop_home.setRefreshing(true);
        layoutManager=new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false);

        fast_shop_home_page_vecycler_view.setLayoutManager(layoutManager);
        // The header row comes from this fragment through onCreateHeaderHolder and
        // onBindHeaderHolder, and section clicks arrive in onClickItemListener.
        myFastShopHomePageAdapter =new FastShopHomePageAdapter(getActivity());
        myFastShopHomePageAdapter.setOnLoadingHeaderCallBack(this);
        myFastShopHomePageAdapter.setItemOnClickListener(this);
        fast_shop_home_page_vecycler_view.setAdapter(myFastShopHomePageAdapter);
        rrl_refresh_fast_shop_home.setSuperRefreshLayoutListener(this);
        fast_shop_home_page_vecycler_view.addOnScrollListener(mOnScrollListener);
        //轮播图
        fastShopCarouselFigureAdapter=new FastShopCarouselFigureAdapter(mContext,imageResIds);
        if (LoginUtil.getIsLogin()) { //判断登陆
            mobile = LoginUtil.getMobile(getActivity());
        }
        if (TextUtils.isEmpty(mobile)){
            mobile="";
        }

    }



    /**
     * Appends the search-history entries to keyWorddata, or the default keywords when history is
     * null or empty, so the caller must clear the list first. If the header has not been created
     * yet, the keyword adapter is still null; onBindHeaderHolder later copies keyWorddata itself.
     */
    private void initKeyWordDatas(List<SearchDatabean> list,String[] key){
        if(list != null && list.size() > 0){
            for(SearchDatabean bean : list){
                CateHomeKeyWordDataBean dataBean = new CateHomeKeyWordDataBean();
                dataBean.setKeywordName(bean.getContext());
                keyWorddata.add(dataBean);
            }
        }else {
            for(String str : key){
                CateHomeKeyWordDataBean dataBean = new CateHomeKeyWordDataBean();
                dataBean.setKeywordName(str);
                keyWorddata.add(dataBean);
            }
        }

        if(ValidateUtils.isValidate(cateHomeKeyWordAdapter)){
            cateHomeKeyWordAdapter.clear();
            if(ValidateUtils.isValidate(keyWorddata)){
                cateHomeKeyWordAdapter.addAll(keyWorddata);
            }
        }
    }

    /**
     * Runs searchRunnable through the handler, both at startup and after a search screen returns
     * with request code 102.
     */
    private void getSearchInfo(){
        if(handler != null){
            handler.post(searchRunnable);
        }
    }

    @Override
    protected void initData() {


        // Titles and types are paired by index, so the int array must be at least as long as the
        // title array, or the loop throws ArrayIndexOutOfBoundsException.
        String[] mFastShopHomeTitle=mContext.getResources().getStringArray(R.array.fast_shop_home_title);

        int[] mFastShopHomeType=mContext.getResources().getIntArray(R.array.fast_shop_home_type);

        for (int i= 0 ;i< mFastShopHomeTitle.length ;i++){
            FastShopHomeTypeBean homeTypeBean =new FastShopHomeTypeBean();
            homeTypeBean.setTitle(mFastShopHomeTitle[i]);
            homeTypeBean.setType(mFastShopHomeType[i]);
            homeTypeBean.setFlag(false);
            homeTypeBean.setCutlineflag(true);
            mFastShopHomeTypeBeen.add(homeTypeBean);
        }
        mFastShopHomeTypeBeen.get(1).setFlag(true);//猜你喜欢
        mFastShopHomeTypeBeen.get(2).setCutlineflag(false);// 附近小店  不加分割线
        //页面进入访问数据
        myFastShopHomePageAdapter.addAll(mFastShopHomeTypeBeen);
        requestNearbyShop();
        requestGuessYouLikeData();
}

    /**
     * 附近小店
     */
    private void requestNearbyShop() {
        // The nearby-shop body carries the location, the current page and the user; each call
        // fetches only the page in pageIndex.
        Map<String, Object> map =new HashMap<>();
        map.put("lat",lat);
        map.put("lng",lng);
        map.put("address",addressName);
        map.put("dealGroupId",0);
        map.put("pageIndex",pageIndex);
        map.put("pageSize",pageSize);
        map.put("userName",mobile);
        Gson gson =new Gson();
        // Request type 1 routes the reply to the nearby-shop branch of mHandler.
        OkhttpHelper.getInstance().postString(1,"http://api.shop.example:92/localQuickPurchase/shopMongo/findBroundShop",gson.toJson(map),mHandler);
    }



    /**
     * 猜你喜欢
     */
    private void requestGuessYouLikeData() {
        // This request has no paging fields, and each reply holds a full list of goods.
        Map<String, Object> map =new HashMap<>();
        map.put("lat",lat);
        map.put("lng",lng);
        map.put("userName",mobile);
        Gson gson =new Gson();

       // Request type 0 routes the reply to the guess-you-like branch of mHandler.
       OkhttpHelper.getInstance().postString(0,"http://api.shop.example:92/localQuickPurchase/goodsMongo/guessYouLikeGoods",gson.toJson(map),mHandler);
    }

    /**
     * Filled by searchRunnable and shown in the header's keyword row; the -1 case of
     * onClickItemListener indexes into it by position.
     */
    private List<CateHomeKeyWordDataBean> keyWorddata =new ArrayList<>();//热词数据
    /**
     * Fallback hot words, used only when the search history is empty.
     */
    private String[] keyWord = new String[]{"水","蛋糕","水果","蔬菜","电器","手机","电脑"};

    private TextView tv_address_txt_bdkg;

    @Override
    public RecyclerView.ViewHolder onCreateHeaderHolder(ViewGroup parent) {
        // A new keyword adapter is built each time the header is created, and its clicks go to the
        // same onClickItemListener as the sections.
        cateHomeKeyWordAdapter=new CateHomeKeyWordAdapter(mContext);
        cateHomeKeyWordAdapter.setItemOnClickListener(this);
        View view= LayoutInflater.from(mContext).inflate(R.layout.fast_shop_home_page_rv_header_view,parent,false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindHeaderHolder(RecyclerView.ViewHolder holder, int positon) {
        // The cast holds because onCreateHeaderHolder always returns a RecyclerViewHolder.
        RecyclerViewHolder myHolder= (RecyclerViewHolder) holder;
        //热词
        RecyclerView   fast_shop_search_content_recycler = (RecyclerView) myHolder.get(R.id.recycler_view_fast_shop_search_content);
        LinearLayoutManager linearLayoutManager =new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false);
        fast_shop_search_content_recycler.setLayoutManager(linearLayoutManager);

        //地址
        tv_address_txt_bdkg = myHolder.getTextView(R.id.tv_address_txt_bdkg);
        tv_address_txt_bdkg.setOnClickListener(myItemListener);
        tv_address_txt_bdkg.setText(addressName);

        //返回
        ImageView img_return_back =myHolder.getImageView(R.id.img_return_back);
        img_return_back.setOnClickListener(myItemListener);
        // The scroll listener uses this row's bottom edge as the threshold for showing the pinned
        // search bar.
        ll_home_page_address=(LinearLayout) myHolder.get(R.id.ll_home_page_address);
        vp_fast_shop_carousel = (AutoScrollViewPager) myHolder.get(R.id.vp_fast_shop_carousel);
        CirclePageIndicator indicator = (CirclePageIndicator) myHolder.get(R.id.indicator);
        setBanana(indicator);
        // Rebinding refills the keyword adapter from keyWorddata, so keywords loaded before the
        // header existed still appear.
        cateHomeKeyWordAdapter.clear();
        cateHomeKeyWordAdapter.addAll(keyWorddata);
        fast_shop_search_content_recycler.setAdapter(cateHomeKeyWordAdapter);

        //选择地址
        myHolder.get(R.id.ib_address_pic_bdkg).setOnClickListener(myItemListener);
        myHolder.get(R.id.ll_fast_shop_home_page_title_address_select).setOnClickListener(myItemListener);
        myHolder.get(R.id.ll_search_bdkg).setOnClickListener(myItemListener);
        //功能菜单
        myHolder.get(R.id.ll_shopping_mall).setOnClickListener(myItemListener);
        myHolder.get(R.id.ll_famous_shop).setOnClickListener(myItemListener);
        myHolder.get(R.id.ll_characteristic_merchant).setOnClickListener(myItemListener);


    }

    /**
     * Setting section 2's refreshing flag makes the next guess-you-like reply replace goods rather
     * than append. Clearing the shop list and resetting pageIndex makes the nearby-shop list
     * restart from page 1.
     */
    @Override
    public void onRefreshing() {
        mFastShopHomeTypeBeen.get(2).setRefreshing(true);
        pageIndex =1;
        rrl_refresh_fast_shop_home.setOnLoading(true);
        mNearbyShopBeanList.clear();
        requestNearbyShop();
        requestGuessYouLikeData();
    }

    /**
     * Clearing the flag means the next guess-you-like reply appends. The page request waits 500 ms
     * through handler message 1, and the state passed is 5 while refreshing and 8 otherwise.
     */
    @Override
    public void onLoadMore() {
        mFastShopHomeTypeBeen.get(2).setRefreshing(false);
        pageIndex++;
        myFastShopHomePageAdapter.setState(rrl_refresh_fast_shop_home.isRefreshing()? 5 : 8, true);
        rrl_refresh_fast_shop_home.setCanLoadMore(true);
        if (handler != null) {
            handler.sendEmptyMessageDelayed(1, 500);
        }
    }

    /**
     * Binds the carousel pager and its indicator. The auto-advance loop starts only on the first
     * bind, because fristBanana is cleared here.
     */
    private void setBanana(CirclePageIndicator indicator){
        vp_fast_shop_carousel.setAdapter(fastShopCarouselFigureAdapter);
        vp_fast_shop_carousel.setScrollFactgor(5);
        indicator.setSnap(true);
        indicator.setViewPager(vp_fast_shop_carousel);
        if(handler != null && fristBanana){
            fristBanana = false;
            handler.sendEmptyMessageDelayed(0,3000L);
        }
        // Pauses auto-scroll while the user touches the pager and resumes it 3000 ms after release
        // or cancel; returning false lets the pager still handle the swipe.
        vp_fast_shop_carousel.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch(event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        // Passing null removes every pending message and runnable on this handler,
                        // including a delayed page request and a queued searchRunnable.
                        handler.removeCallbacksAndMessages(null);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        handler.sendEmptyMessageDelayed(0,3000L);
                        break;
                }
                return false;
            }
        });
    }


    /**
     * Dispatches clicks from both adapters by view type; the bundle is shared by the cases that
     * open shop lists.
     */
    @Override
    public void onClickItemListener(int viewType, int position) {
        Bundle bundle=new Bundle();
        switch (viewType){
            case GUESS_YOU_LIKE://猜你喜欢
                Intent intent =new Intent(mContext, FastShopShopDeatilsActivity.class);
                intent.putExtra("goodsId",mGuessYouLikeGoodses.get(position).goodsId);
                // seq is sent as text by prefixing "".
                intent.putExtra("mSeq",""+mGuessYouLikeGoodses.get(position).seq);
                startActivity(intent);
                break;
            case NEARBY_SHOP://附近小店
                // Remembered so the result for request 101 and onResume can update that shop's
                // att.
                mPosition=position;
                Intent intent01 =new Intent(mContext,CommodityDetailsActivity.class);
                int shopSeq = mNearbyShopBeanList.get(position).seq;
                intent01.putExtra("isFrom","BH");
                intent01.putExtra("seq",shopSeq);
                // The reply arrives in onActivityResult under request code 101.
                startActivityForResult(intent01,101);
                break;
            case 3:
                // Setting the refreshing flag makes the reply replace the current goods instead of
                // appending to them.
                mFastShopHomeTypeBeen.get(2).setRefreshing(true);
                requestGuessYouLikeData();
                break;
            case -1:
                bundle.clear();
                keyWorddata.get(position).setType(18);
                bundle.putSerializable("keywords", keyWorddata.get(position));
                UIHelper.goShopsDetails(mContext, -1, bundle, true);
                break;
            // The clicked position is passed straight through as the type argument, as the menu
            // buttons in MyItemListener pass 4, 5 and 6.
            case 0:
                bundle.clear();
                bundle.putString("shopping_type", "本地快购");
                UIHelper.goShopsDetails(mContext, position, bundle, true);
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Coordinates default to -1 when the extra is missing; they are turned into text and
        // parsed back, for example 30.5 becomes "30.5" and then 30.5. Saving the LocationData
        // means a later initView takes the stored-location branch. The list is then reset and
        // reloaded as in onRefreshing.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            addressName = data.getStringExtra("name");
            lat = data.getDoubleExtra("latitude", -1) + "";
            lng = data.getDoubleExtra("longitude", -1) + "";
            // tv_address_txt_bdkg is null until the header has been bound.
            tv_address_txt_bdkg.setText(addressName);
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
            SharedPreferencesHelper.save(getActivity(), locationData);
            mFastShopHomeTypeBeen.get(2).setRefreshing(true);
            pageIndex =1;
            rrl_refresh_fast_shop_home.setOnLoading(true);
            mNearbyShopBeanList.clear();
            requestNearbyShop();
            requestGuessYouLikeData();
        }else if (requestCode == 101 && resultCode==Activity.RESULT_OK){
            // After a favourite change, isCollection is cleared so onHiddenChanged skips its
            // reload, and the clicked shop's att is updated in place.
            int att = data.getIntExtra("att", -1);
            if (data.getBooleanExtra("collection", false)){
                isCollection=false;
                mNearbyShopBeanList.get(mPosition).att=att;
                mFastShopHomeTypeBeen.get(2).setNearbyShopBean(null);
                myFastShopHomePageAdapter.updateItem(3);
            }
        }else if(requestCode == 102 && resultCode==Activity.RESULT_OK){
            // A search screen opened by MyItemListener has returned, so the keyword row is rebuilt
            // from the history.
            getSearchInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Applies a favourite change made in CommodityDetailsActivity: first to the last
            // clicked shop when isCollection is set and mPosition is not -1, then to any shop
            // whose seq matches collectionShopSeq.
            if (CommodityDetailsActivity.collection){
                if (isCollection){
                    if (mPosition !=-1){
                        int att = CommodityDetailsActivity.att;
                        mNearbyShopBeanList.get(mPosition).att=att;
                        mFastShopHomeTypeBeen.get(2).setNearbyShopBean(null);
                        myFastShopHomePageAdapter.updateItem(3);
                    }
                }
                if (!TextUtils.isEmpty(collectionShopSeq)){
                    for ( int i = 0;i<mNearbyShopBeanList.size();i++){
                        int seq = mNearbyShopBeanList.get(i).seq;
                        // seq is compared as text, so seq 57 matches collectionShopSeq "57".
                        if (collectionShopSeq.equals(seq+"")){
                            mNearbyShopBeanList.get(i).att=CommodityDetailsActivity.att;
                            mFastShopHomeTypeBeen.get(2).setNearbyShopBean(null);
                            myFastShopHomePageAdapter.updateItem(3);
                            // Only the first matching shop is updated.
                            break;
                        }
                    }

                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }

    }


   private SearchDatabase searchDatabase;
    @Override
    public void onDestroyView() {
        mHandler.setmCallback(mHandler);
        if(searchDatabase != null){
            searchDatabase.destroy();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Removing every pending message stops the carousel loop and any delayed page request once
        // the fragment is destroyed.
        if(handler != null){
            handler.removeCallbacksAndMessages(null);
        }
        if(searchDatabase != null){
            searchDatabase.destroy();
        }
        super.onDestroy();
    }



    /**
     * Handles the fixed header and page buttons by id. Both search entries open
     * SearchClassActivity in fast-shopping mode under request code 102.
     */
    class MyItemListener implements View.OnClickListener{

        @Override
        public void onClick(View  v) {
            Bundle bundle =new Bundle();
            switch (v.getId()){
                case  R.id.ll_search_bdkg:
                case  R.id.ll_fast_shop_search:
                    Intent intent = new Intent(mContext, SearchClassActivity.class);
                    intent.putExtra(SeatchGoodsOrShopsListActivity.TYPE,SeatchGoodsOrShopsListActivity.FAST_SHOPPING);
                    startActivityForResult(intent,102);
                    break;
                case R.id.img_return_back:
                    getActivity().finish();
                    break;
                case R.id.btn_top:
                    // Position 0 is the header row.
                    fast_shop_home_page_vecycler_view.smoothScrollToPosition(0);
                    break;
                case R.id.ll_shopping_mall://商城
                    bundle.clear();
                    bundle.putString("shopping_type", "本地快购");
                    UIHelper.goShopsDetails(mContext, 4, bundle, true);
                    break;
                case R.id.ll_famous_shop://名店
                    bundle.clear();
                    bundle.putString("shopping_type", "本地快购");
                    UIHelper.goShopsDetails(mContext, 5, bundle, true);
                    break;
                case R.id.ll_characteristic_merchant://特色商家
                    bundle.clear();
                    bundle.putString("shopping_type", "本地快购");
                    UIHelper.goShopsDetails(mContext, 6, bundle, true);
                    break;
            }
        }
    }
    MyItemListener myItemListener=new MyItemListener();


    /**
     * Shows the pinned search bar once the header has scrolled past the bottom of the address row.
     * Example: with a bottom of 120 px, a header top of -50 gives 50, which is under 120, so the
     * bar is hidden; a top of -200 shows it. Once the header leaves the layout, firstView is null
     * and visibility stays as it was.
     */
    RecyclerView.OnScrollListener mOnScrollListener =new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        int height =ll_home_page_address.getBottom();//高
       View firstView =recyclerView.getLayoutManager().findViewByPosition(0);//顶部可见的View
        int lastScreenVisibleItemPosition = layoutManager.findLastVisibleItemPosition();//屏幕最后一个可见子条目的position
            if (firstView!=null){
                int scrollHeight=-firstView.getTop();//滑出可见界面的View的高
                if (scrollHeight>0&&scrollHeight<height){
                    rl_search_home_page.setVisibility(View.INVISIBLE);
                }else if(scrollHeight>0&&scrollHeight>=height){
                    rl_search_home_page.setVisibility(View.VISIBLE);
                }else if(scrollHeight==0){
                    rl_search_home_page.setVisibility(View.INVISIBLE);
                }
            }
            // The top button shows only while scrolling upward with the last visible position at 3
            // or more; any other scroll hides it.
            if (dy < 0 && lastScreenVisibleItemPosition >= 3) {
                btn_top.show();
            } else {
                btn_top.hide();
            }
        }
    };
    /**
     * 读取搜索记录作为热词，无记录时使用默认热词
     */
    Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            List<SearchDatabean> list = searchDatabase.query("");
            keyWorddata.clear();
            initKeyWordDatas(list,keyWord);
        };
    };
    /**
     * -1 means no nearby shop has been clicked yet; onResume checks for it before indexing.
     */
    private int mPosition=-1;
    /**
     * Receives both HTTP replies and branches on the request type given to postString: 0 for
     * guess-you-like, 1 for nearby shops.
     */
    ResponseHandler mHandler = new ResponseHandler(new CallBack() {
        @Override
        public void onOkhttpFail(int requestType, String errorMsg) {
          // Stops the spinner if the view exists and shows a network-failure toast.
          if (rrl_refresh_fast_shop_home!=null){
              rrl_refresh_fast_shop_home.onComplete();
          }
            ToastUtils.makeText(getActivity(),"网络连接失败,请检查网络状态!");
        }

        @Override
        public void onExecuteFail(int requestType, String errorMsg) {
            // Only stops the spinner, with no message to the user.
            try{
                rrl_refresh_fast_shop_home.onComplete();
            }catch (Exception e){
                e.printStackTrace();
            }

        }

        @Override
        public void onExecuteSSuccess(int requestType, String result) {
           try{
               rrl_refresh_fast_shop_home.setCanLoadMore(true);
               Gson gson =new Gson();
               if (requestType==0){//猜你喜欢
                   LogUtils.e("FastShopHomePageFragmen","猜你喜欢==="+result);
                   GuessYouLikeRoot guessYouLikeRoot =gson.fromJson(result, GuessYouLikeRoot.class);
                   if (guessYouLikeRoot!=null){
                       if (guessYouLikeRoot.code==200){//请求成功
                           // The flag is set by refresh, address change, click case 3 and
                           // re-showing, and cleared by load-more.
                           if (mFastShopHomeTypeBeen.get(2).isRefreshing()){
                               mGuessYouLikeGoodses.clear();
                           }
                           List<GuessYouLikeBean> guessYouLikeBeanList=guessYouLikeRoot.data;
                           if (guessYouLikeBeanList != null){
                               for (GuessYouLikeBean bean:guessYouLikeBeanList
                                    ) {
                                   // Copies the shop name onto each goods item; a missing goods or
                                   // shop object throws into the catch below, skipping the rest of
                                   // the list.
                                   bean.goods.shopName=bean.shop.shopName;
                                  mGuessYouLikeGoodses.add(bean.goods);
                               }
                           }
                           // Section 1 receives the whole accumulated list rather than just this
                           // reply.
                           mFastShopHomeTypeBeen.get(1).setGuessYouLikeBeen(mGuessYouLikeGoodses);
                           myFastShopHomePageAdapter.updateItem(2);
                       }else {
                           ToastUtils.makeText(mContext,"暂无数据");
                       }
                   }else {
                       ToastUtils.makeText(mContext,"暂无数据");
                   }
               }else if (requestType==1){//附近小店
                   // The spinner stops when the nearby-shop reply arrives, even if guess-you-like
                   // is still pending.
                   rrl_refresh_fast_shop_home.onComplete();
                   NearbyShopRoot nearbyShopRoot=gson.fromJson(result,NearbyShopRoot.class);
                   if (nearbyShopRoot!=null){
                       if (nearbyShopRoot.code==200){//请求成功
                           List<NearbyShopBean> nearbyShopBeanList=nearbyShopRoot.data;
                           if (nearbyShopBeanList!=null&&nearbyShopBeanList.size()>0){
                               // The full list gains the new page, while section 2 receives only
                               // this page.
                               mNearbyShopBeanList.addAll(nearbyShopBeanList);
                               mFastShopHomeTypeBeen.get(2).setNearbyShopBean(nearbyShopBeanList);
                               myFastShopHomePageAdapter.updateItem(3);
                           }else {
                               // In this branch the page is null or empty, so with pageSize 10 the
                               // condition selects 1.
                               myFastShopHomePageAdapter.setState(nearbyShopBeanList!=null&&nearbyShopBeanList.size()>=pageSize? 8 : 1, true);
                           }
                       }else {
                           ToastUtils.makeText(mContext,"暂无数据");
                       }
                   }else {
                       ToastUtils.makeText(mContext,"暂无数据");
                   }
               }
            }catch (Exception e){
                e.printStackTrace();
            }


        }
        @Override
        public void onDownloading(int progress) {
        }
    });

    /**
     * When shown again with isCollection still set, nearby shops reload from page 1;
     * guess-you-like is not requested here.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden && isCollection){ //防止从详情界面回来后收藏了以后还执行refresh
            mFastShopHomeTypeBeen.get(2).setRefreshing(true);
            pageIndex =1;
            rrl_refresh_fast_shop_home.setOnLoading(true);
            mNearbyShopBeanList.clear();
            requestNearbyShop();
        }
    }


    /**
     * 是否收藏
     */
    public static boolean isCollection=true;
    /**
     * The layout resource for the fragment's root view.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_page_fast_shop;
    }
}
