/*
 * Shows one dish's details fetched from the server and lets the user add it to a cart, keeping a
 * bottom cart bar (badge, total price, pay button) in step with the count. The int stored under
 * CATE_GOODS_DETAILS picks one of two modes. With 18, the goods bean comes from the bundle, and
 * cart changes go through a ShopsGoodsDetailsCallBack handed over by setShopsGoodsContent before
 * launch. Otherwise the cart is read from and written to the local GoodsData database for the
 * store and the logged-in user. initBundle and initView set up ids and state, initData fires the
 * detail request, and onExecuteSSuccess fills the views; the shared count and mGoodPrice fields
 * are turned into the cart bar by getPrice and changeState.
 */
package com.solrorel.shq.ui.activity.cate;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.cate.CateGoodsInfoBean;
import com.solrorel.shq.bean.cate.CateShopDateilsBean;
import com.solrorel.shq.bean.cate.CateShopGoodDetailsBean;
import com.solrorel.shq.bean.cate.CateShopGoodsEvaluateNumBean;
import com.solrorel.shq.bean.cate.SqlGoodsBean;
import com.solrorel.shq.bean.cate.SqlGoodsCountbean;
import com.solrorel.shq.db.GoodsData;
import com.solrorel.shq.https.HttpInfo;
import com.solrorel.shq.https.OkHttpUtil;
import com.solrorel.shq.https.RequestType;
import com.solrorel.shq.https.callback.CallBack;
import com.solrorel.shq.utils.ImageLoader;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.utils.UIHelper;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/*
 *    菜器商品详情
 * */
public class CateShopsGoodsDetailsActivity extends BaseActivity implements CallBack {


    @BindView(R.id.v_shop_details)
    View viewV;
    @BindView(R.id.ibtn_shop_details_back)
    ImageButton ibtnShopDetailsBack;
    @BindView(R.id.tv_shop_details_shop_name)
    TextView tvShopDetailsShopName;
    @BindView(R.id.ll_shop_details_shop_info)
    LinearLayout llShopDetailsShopInfo;
    @BindView(R.id.iv_shop_details_shop_icon)
    ImageView ivShopDetailsShopIcon;
    @BindView(R.id.tv_shop_details_trade_name)
    TextView tvShopDetailsTradeName;
    @BindView(R.id.tv_shop_details_content)
    TextView tvShopDetailsContent;
    @BindView(R.id.rl_shop_details_discount_layout)
    RelativeLayout rlShopDetailsDiscountLayout;
    @BindView(R.id.btn_shop_details_join_shopping_cart)
    Button btnShopDetailsJoinShoppingCart;
    @BindView(R.id.tv_shop_details_discount_details)
    TextView tvShopDetailsDiscountDetails;
    @BindView(R.id.ll_shop_details_shop_evaluate)
    LinearLayout llShopDetailsShopEvaluate;
    @BindView(R.id.tv_shop_details_present_price)
    TextView tvShopDetailsPresentPrice;
    @BindView(R.id.tv_shop_details_is_discount)
    TextView tvShopDetailsIsDiscount;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_shop_details_original_price)
    TextView tvShopDetailsOriginalPrice;
    @BindView(R.id.tv_shop_details_sales_volume)
    TextView tvShopDetailsSalesVolume;
    @BindView(R.id.rl_shop_details_root)
    RelativeLayout rlShopDetailsRoot;
    @BindView(R.id.tv_shop_details_evaluate)
    TextView tvShopDetailsEvaluate;
    @BindView(R.id.iv_shopping_cart)
    ImageView iv_shopping_cart;
    @BindView(R.id.tv_shop_category_order)
    TextView tv_shopping_cart_number;
    @BindView(R.id.tv_shop_details_go_pay)
    TextView tv_shop_details_go_pay;
    @BindView(R.id.cart_total_price)
    TextView cart_number_price;

    /**
     * Bundle key under which the launch type (mType) is read in initBundle.
     */
    public static final String CATE_GOODS_DETAILS = "CateShopsGoodsDetailsActivity";

    /* 页面跳转 类型 */
    private int mType;
    /* 页面跳转 数据 */
    private CateGoodsInfoBean goodsInfoBean;
    /**
     * Store details from the bundle; only its store status is used here, and it is forwarded
     * unchanged to the order-pay screen.
     */
    private CateShopDateilsBean.DataBean shopsBean;
    /**
     * Row index handed to the callback's getAddMinGoods so the caller can find the same goods in
     * its own list.
     */
    private int position;
    /* 远程 店铺 Id 商品 Id */
    private String goodsId, storeId;
    /* 商品原价 会员价 */
    private double price, net_price;

    /**
     * Store status read in initView and checked by UIHelper.isBusuness before any add-to-cart is
     * allowed; it stays null when no shopsBean was passed.
     */
    private String store_statu;

    /**
     * How many of this goods are in the cart; changeState shows it in the badge and getPrice
     * multiplies it into mGoodPrice.
     */
    private int count = 0;
    /* 菜品的总价格 */
    private double mGoodPrice = 0.0;
    /* 评价 */
    public CateShopGoodsEvaluateNumBean numBean;
    /* 数据库 */
    private GoodsData goodsDataDao;
   /* 用户 */
    private String userSeq;
    /* 数据库获取 所有商品 数据 */
    private List<SqlGoodsBean> sqlGoodsBeen;
    /* 底部 Cart */
    @BindView(R.id.include_bottom_shop_car)
    View includeBottomShopCar;
    /* 计算总价 */
    private List<CateGoodsInfoBean> goodsData = new ArrayList<>();
    /* dialog */
    private CateShopsCartDialog cartDialog;
    /*  回调 callBack */
    private ShopsGoodsDetailsCallBack mCallBack;
   /* 静态 callBack */
    private static volatile ShopsGoodsDetailsCallBack mDetailsCallBack;

    // 接口 类型
    public interface ShopsGoodsDetailsCallBack{
        /* 增减订单 数量 */
        public SqlGoodsCountbean getAddMinGoods(int type, int position);

        /* 获取到 同一 样的 个数 */
        public int getDBData();

        /* 数据库获取 所有商品 数据 */
        public List<SqlGoodsBean> getData();

        /**
         * Not called in this class; the callback is passed on to the cart dialog in showCart.
         */
        public List<CateGoodsInfoBean> getGoodsData();

       public GoodsData getSqlDataHelper();
    }


    /**
     * Takes the callback that setShopsGoodsContent parked in the static field and clears that
     * field, so each hand-off is used by exactly one new instance. The setter must run before the
     * activity is created, or mCallBack stays null and type 18 falls back to the database path.
     */
    public CateShopsGoodsDetailsActivity() {
        if (null != mDetailsCallBack) {
            mCallBack = mDetailsCallBack;
            mDetailsCallBack = null;
        }
    }

    /**
     * Reads the launch extras; on a null bundle every field keeps its default (type 0, ids null),
     * which selects database mode.
     */
    @Override
    public boolean initBundle(Bundle bundle) {
        if (null != bundle) {
            mType = bundle.getInt(CateShopsGoodsDetailsActivity.CATE_GOODS_DETAILS);
            goodsInfoBean = bundle.getParcelable("good");
            shopsBean = (CateShopDateilsBean.DataBean) bundle.getSerializable("shopsBean");
            position = bundle.getInt("position");
            /* 获取商品 ID STORE_ID */
            storeId = bundle.getString("StoreID");
            // storeId and goodsId from here are the values used in database mode; type 18
            // overwrites them from the goods bean in initView.
            goodsId = bundle.getString("goodsId");
        }
        return super.initBundle(bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cate_shops_goods_details;
    }

    /**
     * Runs after initBundle and before initData, so the ids it settles here are the ones the
     * detail URL is built from.
     */
    @Override
    protected void initView() {
        if (null != shopsBean) {//获取店铺详情，判断是否营业
            store_statu = shopsBean.getList().getStore_statu();
        }
        try {
            // Type 18: price, member price, count and ids all come from the passed bean, and the
            // cart bar is drawn at once without touching the database.
            if (18 == mType) {
                /* 所有商铺 */
                price = goodsInfoBean.getPrice();
                net_price = goodsInfoBean.getNet_price();
                count = goodsInfoBean.getCount();
                goodsId = goodsInfoBean.getGoods_id();
                storeId = goodsInfoBean.getStore_id();
                // Must run after count is set, since getPrice multiplies the unit price by count.
                getPrice();
                if (0 != count) {
                    // 改变状态
                    changeState(true, View.VISIBLE, R.color.main_color);
                } else {
                    changeState(false, View.GONE, R.color.color_666666);
                }
            } else {
                /* 单一店铺获取 */
                goodsDataDao = new GoodsData(mContext);
                userSeq = LoginUtil.getSeq(mContext);
                sqlGoodsBeen = goodsDataDao.queryGoods(storeId, userSeq);
                goodsInfoBean = new CateGoodsInfoBean();
            }
            // goodsData always holds this single bean; getChangeData reads it at index 0 and
            // go-pay sends the whole list to the order screen.
            goodsData.add(goodsInfoBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        /* 获取商品详情请求 */
        String url = "http://cy.shop.example:5202/services/toGoWaresDtl/get/" + goodsId + "/" + storeId;
        HttpInfo goodsDetailsInfo = HttpInfo.Builder().setUrl(url).setRequesParamsType(RequestType.GET_URL).setRequestId(1).setRequestTag("DTL").build();
        OkHttpUtil.Builder().build().doAsync(goodsDetailsInfo, this);
    }

    /**
     * Any failed request only shows a toast; the views keep their layout defaults.
     */
    @Override
    public void onExecuteFail(HttpInfo info) {
        ToastUtils.makeText(mContext, getString(R.string.get_failnet_data));
    }

    /**
     * Parses the detail JSON, fills the page, restores the cart count in database mode, and
     * computes the rating summary. Any exception is caught and printed, leaving the views partly
     * filled.
     */
    @Override
    public void onExecuteSSuccess(HttpInfo info) {
        try {
            Gson gson = new Gson();
            String result = info.getRetDetail();
            int requestId = info.getRequestId();
            switch (requestId) {
                case 1:
                    CateShopGoodDetailsBean goodDetailsBean = gson.fromJson(result, CateShopGoodDetailsBean.class);
                    // Only the first element of the data list is shown.
                    CateShopGoodDetailsBean dataBean = goodDetailsBean.getData().get(0);

                    String imgUrl = dataBean.getImg_url();
                    // These server prices replace the ones set in initView, so later getPrice
                    // calls use them.
                    net_price = dataBean.getNet_price();
                    price = dataBean.getPrice();
                    String goodsName = dataBean.getName();
                    String goodRule = dataBean.getRule();
                    String goodsStore = dataBean.getStoreName();

                    if (TextUtils.isEmpty(goodRule)) {
                        tvShopDetailsDiscountDetails.setText(getString(R.string.cate_shop_goods_no_rule));
                    } else {
                        tvShopDetailsDiscountDetails.setText(goodRule);
                    }

                    tvShopDetailsTradeName.setText(goodsName);
                    tvShopDetailsPresentPrice.setText("¥" + net_price + "/份");//会员价
                    tvShopDetailsOriginalPrice.setText("¥" + price + "/份");//原价
                    //原价
                    tvShopDetailsOriginalPrice.getPaint().setFlags(tvShopDetailsOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    tvShopDetailsSalesVolume.setText(getString(R.string.cate_shop_sales) + dataBean.getCount() + "份");
                    tvShopDetailsShopName.setText(getString(R.string.cate_shop_goods_store_name) + goodsStore);

                    ImageLoader.loadImage(getImageLoader(), ivShopDetailsShopIcon, imgUrl, R.mipmap.no_image);

                    /* 获取数据显示 数据库 */
                    if (null != sqlGoodsBeen && 0 != sqlGoodsBeen.size()) {
                        int sqlGoodsCount = 0;
                        for (SqlGoodsBean values : sqlGoodsBeen) {
                            // Should several rows match, the last one decides the count, the total
                            // and the bean's fields.
                            if (goodsId.equals(values.getGoodsId())) {
                                sqlGoodsCount = values.getCount();
                                // A non-zero member price is preferred; a zero member price falls
                                // back to the original price, the same rule as getPrice.
                                if (0 != net_price) {
                                    mGoodPrice = UIHelper.getMulRule(goodsInfoBean, net_price, sqlGoodsCount);
                                } else {
                                    mGoodPrice = UIHelper.getMulRule(goodsInfoBean, price, sqlGoodsCount);
                                }
                                goodsInfoBean.setGoods_id(goodsId);
                                goodsInfoBean.setCount(sqlGoodsCount);
                                goodsInfoBean.setNet_price(net_price);
                                goodsInfoBean.setPrice(price);
                                /* 状态 默认全选 */
                                goodsInfoBean.setSelect(true);
                            }
                        }
                        // The stored count becomes the page's count, so a later add starts from
                        // what is already in the cart.
                        count = sqlGoodsCount;
                        Spannable spannableRule = UIHelper.setPriceText(mGoodPrice);
                        if (0 != sqlGoodsCount) {
                            changeState(true, View.VISIBLE, R.color.main_color);
                            cart_number_price.setText(spannableRule.toString());
                        } else {
                            changeState(false, View.GONE, R.color.color_666666);
                            cart_number_price.setText(mContext.getResources().getString(R.string.cate_shop_goods_cart_null));
                        }
                        tv_shopping_cart_number.setText(String.valueOf(sqlGoodsCount));
                    }

                    /* 评价个数 */
                    int levelFive = dataBean.getXing5();
                    int levelFour = dataBean.getXing4();
                    int levelThree = dataBean.getXing3();
                    int levelTwo = dataBean.getXing2();
                    int levelOne = dataBean.getXing1();
                    int levelNum = levelOne + levelTwo + levelThree + levelFour + levelFive;
                    // Three to five stars count as positive.
                    int levelLike = levelThree + levelFour + levelFive;

                    // The zero case avoids dividing by zero when there are no reviews.
                    if (0 == levelNum) {
                        tvShopDetailsEvaluate.setText("商品评价:" + levelNum + "条");
                    } else {
                        // Example: 15 positive of 20 gives 15*100/20 = 75, shown as "75%"; 2 of 3
                        // gives 66.666…, which the default-locale number format rounds to three
                        // fraction digits, "66.667".
                        String precent = "条(好评率" + NumberFormat.getNumberInstance().format(levelLike * 100f / levelNum) + "%)";
                        String evaluateNum = "商品评价:" + levelNum + precent;
                        tvShopDetailsEvaluate.setText(evaluateNum);
                    }
                    break;
                // No request uses id -1 here, so this case does nothing.
                case -1:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @OnClick({R.id.ibtn_shop_details_back, R.id.ll_shop_details_shop_info, R.id.ll_shop_details_shop_evaluate
            , R.id.iv_shopping_cart, R.id.tv_shop_details_go_pay, R.id.btn_shop_details_join_shopping_cart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_shop_details_back://返回
                finish();
                break;
            // Going back to the store is done simply by closing this page.
            case R.id.ll_shop_details_shop_info://返回店铺
                finish();
                break;
            case R.id.ll_shop_details_shop_evaluate://跳转商品评价
                Intent intent = new Intent(mContext, CateShopsGoodsEvaluateActivity.class);
                // numBean is sent as it stands; nothing in this class assigns it.
                intent.putExtra("numBean", numBean);
                intent.putExtra("goodsId", goodsId);
                intent.putExtra("store_id", storeId);
                startActivity(intent);
                break;
            case R.id.btn_shop_details_join_shopping_cart://加入购物车
                // Adding is refused with a toast when UIHelper.isBusuness rejects the store
                // status.
                if (UIHelper.isBusuness(store_statu)) {
                    getChangeData(1, position);
                } else {
                    ToastUtils.makeText(mContext, getString(R.string.cate_shoping_time));
                }
                break;
            case R.id.iv_shopping_cart:
                /* 显示购物车 Dialog */
                showCart();
                break;
            case R.id.tv_shop_details_go_pay:
                // changeState makes this view clickable only while count is non-zero, so an empty
                // cart cannot open the order screen.
                if (tv_shop_details_go_pay.isClickable()) {
                    Bundle bundle = new Bundle();
                    // Total and count are passed as strings; the key CateShopsOrderPayActivity
                    // carries the launch type 9 for the order screen.
                    bundle.putString("totalPrice", mGoodPrice + "");
                    bundle.putString("goodsCount", count + "");
                    bundle.putSerializable("shopsBean", shopsBean);
                    bundle.putString("storeId", storeId);
                    bundle.putInt("CateShopsOrderPayActivity", 9);
                    // 传递 所有 商品
                    UIHelper.goOrderPay(mContext, bundle, goodsData);
                }
                break;
        }
    }

    /* 首页 商品状态改变  行号  改变数量 */
    /**
     * @param Type     1 加入购物车, 2 移出购物车
     * @param Position 修改商品位置
     */
    public SqlGoodsCountbean getChangeData(int Type, int Position) {

        // Stays null when no branch below assigns it, and is returned as null.
        SqlGoodsCountbean sqlGoodsCountbean = null;

            /* 商家进来 无 单个商品 返回 type */
        if (18 == mType && null != mCallBack) {
            // 商品
            sqlGoodsCountbean = mCallBack.getAddMinGoods(Type, Position);
            // On a null result count keeps its old value, but the bar is still redrawn from it.
            if (null != sqlGoodsCountbean) {
                count = sqlGoodsCountbean.getCount();
            }

            if (0 != count) {
                getPrice();

                changeState(true, View.VISIBLE, R.color.main_color);
            } else {
                changeState(false, View.GONE, R.color.color_666666);
            }
            // 获取
            CateGoodsInfoBean goodsBean = goodsData.get(0);
            // 商品详情 数据更新
            goodsBean.setSelect(true);
            goodsBean.setCount(count);

            return sqlGoodsCountbean;
        }

        // Database mode needs a user; without login it opens the login page and changes nothing.
        if (!LoginUtil.getIsLogin()) {
            UIHelper.goLoginActivity(mContext);
            return null;
        }
        // userSeq and goodsDataDao are filled lazily because initView only sets them in database
        // mode.
        if (TextUtils.isEmpty(userSeq)) {
            userSeq = LoginUtil.getSeq(mContext);
        }
        if (null == goodsDataDao) {
            goodsDataDao = new GoodsData(mContext);
        }

        // The row is keyed by goods, store and user; the DAO adds to or subtracts from any
        // existing row and returns the resulting count.
        SqlGoodsBean sqlGoodsBean = new SqlGoodsBean();
        sqlGoodsBean.setGoodsId(goodsId);
        sqlGoodsBean.setShopSeq(storeId);
        sqlGoodsBean.setUserSeq(userSeq);

        /* 加入购物车 */
        if (Type == 1) {
            sqlGoodsBean.setState(true);
            sqlGoodsBean.setCount(1);
            sqlGoodsCountbean = goodsDataDao.insertOrUpDateGoods(sqlGoodsBean);
            // count and the total are only taken over when the DAO reports a non-zero line;
            // otherwise the old count stays.
            if (0 != sqlGoodsCountbean.getLine()) {
                count = sqlGoodsCountbean.getCount();
                getPrice();

                sqlGoodsCountbean.setCount(count);
                sqlGoodsCountbean.setAllPrice(mGoodPrice);
            }
            /* 删除进入购物车 */
        } else if (Type == 2) {
            sqlGoodsBean.setState(false);
            sqlGoodsBean.setCount(0);
            sqlGoodsCountbean = goodsDataDao.upDateOrDeleteGoods(sqlGoodsBean);
            if (0 != sqlGoodsCountbean.getLine()) {
                count = sqlGoodsCountbean.getCount();
                getPrice();
                sqlGoodsCountbean.setCount(count);
                sqlGoodsCountbean.setAllPrice(mGoodPrice);
            }
        }

        // The bar is redrawn in every database-mode case, even when the DAO changed nothing.
        if (0 != count) {
            changeState(true, View.VISIBLE, R.color.main_color);
        } else {
            changeState(false, View.GONE, R.color.color_666666);
        }

        // Copies the current state into the bean held in goodsData so checkout and the cart dialog
        // see the same values.
        goodsInfoBean.setSelect(true);
        goodsInfoBean.setCount(count);
        goodsInfoBean.setGoods_id(goodsId);
        goodsInfoBean.setNet_price(net_price);
        goodsInfoBean.setPrice(price);

        return sqlGoodsCountbean;
    }

    /**
     * Sets mGoodPrice to UIHelper.getMulRule of the bean, the unit price and count; the member
     * price wins unless it is 0. If that throws, mGoodPrice keeps its previous value.
     */
    private void getPrice() {
        try {
            if (0 != net_price) {
                mGoodPrice = UIHelper.getMulRule(goodsInfoBean, net_price, count);
            } else {
                mGoodPrice = UIHelper.getMulRule(goodsInfoBean, price, count);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A new dialog is built on each tap. It is shown only while the cart icon is selected, which
     * changeState sets only when count is non-zero; with an empty cart the tap does nothing
     * visible.
     */
    private void showCart() {
        try {
            cartDialog = new CateShopsCartDialog(mContext);
            cartDialog.setShopsDetails(storeId);
            cartDialog.setCanceledOnTouchOutside(true);
            cartDialog.setCancelable(true);

            if (iv_shopping_cart.isSelected()) {
                // Gives the dialog this activity and the callback, so changes made in the dialog
                // can reach back through both.
                cartDialog.addActivity(this, mCallBack);
                cartDialog.show();
            } else {
                cartDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Queries the database again on each call; goodsDataDao must already exist, i.e. database mode
     * or an earlier getChangeData.
     */
    public List<SqlGoodsBean> getSqlGoodsData() {
        return goodsDataDao.queryGoods(storeId, userSeq);
    }

    public List<CateGoodsInfoBean> getGoodsData() {
        return goodsData;
    }

    public CateGoodsInfoBean getGoodsInfo() {
        return goodsInfoBean;
    }

    public GoodsData getSqlDataHelper() {
        return goodsDataDao;
    }

    /**
     * Re-checks whether the cart holds this goods and toggles the bar. The local count shadows the
     * field, so the field is untouched and the badge still shows the field's value.
     */
    public void getDBData() {
        try {
            int count = 0;
            if (null != mCallBack) {
                count = mCallBack.getDBData();
            } else {
                SqlGoodsBean sqlGoodsBean = new SqlGoodsBean();
                sqlGoodsBean.setShopSeq(storeId);
                sqlGoodsBean.setGoodsId(goodsId);
                sqlGoodsBean.setUserSeq(userSeq);
                // In database mode the number of rows matching goods, store and user stands in for
                // the count.
                List<SqlGoodsBean> queryGoods = goodsDataDao.queryTheSame(sqlGoodsBean);
                count = queryGoods.size();
            }
            if (0 != count) {
                changeState(true, View.VISIBLE, R.color.main_color);
            } else {
                changeState(false, View.GONE, R.color.color_666666);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws the cart bar: true shows the formatted total, a selected icon and a clickable pay
     * button; false shows the empty-cart text. The badge always shows count, but it is only
     * visible when View is VISIBLE. Callers set count and mGoodPrice before calling.
     */
    private void changeState(boolean Type, int View, int colorId) {
        if (Type) {
            Spannable spannable = UIHelper.setPriceText(mGoodPrice);
            // Only the plain text of the formatted price is kept, so any spans from
            // UIHelper.setPriceText are dropped.
            cart_number_price.setText(String.valueOf(spannable));
        } else {
            cart_number_price.setText(getString(R.string.cate_shop_goods_cart_null));
        }
        tv_shopping_cart_number.setText(String.valueOf(count));
        iv_shopping_cart.setSelected(Type);
        tv_shopping_cart_number.setVisibility(View);
        tv_shop_details_go_pay.setClickable(Type);
        tv_shop_details_go_pay.setBackgroundResource(colorId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Parks the callback in the volatile static field for the next instance's constructor to take;
     * call it right before starting this activity in type 18.
     */
    public static void setShopsGoodsContent(ShopsGoodsDetailsCallBack CallBack) {

        mDetailsCallBack = CallBack;
    }
}
