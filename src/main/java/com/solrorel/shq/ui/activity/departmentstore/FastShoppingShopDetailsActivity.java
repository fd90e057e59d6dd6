/*
 * Shows one shop's storefront: a header with the shop's name, picture, delivery type and
 * announcement, tabs for goods and reviews, and a bottom cart bar with a checkout button. Loading
 * is a fixed chain through one shared handler. getEvate fetches the review count, its success
 * calls getData for the shop details, and that success builds the tabs in setViewPage, which then
 * calls getCartDataFrom for the user's cart. The cart is kept in the static shoppingData, which
 * the goods fragment, the cart dialog and onRestart all read. setAnim flies a view from a given
 * window position toward the cart badge.
 */
package com.solrorel.shq.ui.activity.departmentstore;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.departmentstore.FastShoppingPersonAdapter;
import com.solrorel.shq.adapter.fastshopping.FastShopTabFragmentAdapter;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.departmentstore.FastShoppingCarBean;
import com.solrorel.shq.bean.departmentstore.FastShoppingCarLocalItems;
import com.solrorel.shq.bean.departmentstore.FastShoppingCarRoot;
import com.solrorel.shq.bean.departmentstore.FastShoppingChangeTotalPriceImpl;
import com.solrorel.shq.bean.departmentstore.GoodsDeleteBean;
import com.solrorel.shq.bean.fastshopping.AvaluateBast;
import com.solrorel.shq.bean.fastshopping.BusinessDetailsInFo;
import com.solrorel.shq.bean.fastshopping.CustomTypes;
import com.solrorel.shq.bean.fastshopping.FuJinCollectRoot;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.RequestInfo;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.ui.activity.fastShopping.FastShopBusinessDeatilsActivity;
import com.solrorel.shq.ui.activity.map.NaviActivity;
import com.solrorel.shq.ui.activity.umengShare;
import com.solrorel.shq.ui.fragment.FastShopping.FastShopCommentFragment;
import com.solrorel.shq.ui.fragment.departmentstore.FastShoppingGoodsFragment;
import com.solrorel.shq.utils.AnimationUtil;
import com.solrorel.shq.utils.AppBarStateChangeListener;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.utils.UMHelper;
import com.solrorel.shq.utils.map.LocationDataUtil;
import com.solrorel.shq.widget.ErrorLoadingView;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import me.leefeng.promptlibrary.PromptDialog;

/**
 * The public static fields are shared with other screens and are cleared in onDestroy only where
 * noted; the ErrorLoadingCallBack retry lands in OnClickListener().
 */
public class FastShoppingShopDetailsActivity extends BaseActivity implements ErrorLoadingView.ErrorLoadingCallBack {


	/**
	 * When this is 10, onRestart re-fetches the cart; getCartDataFrom sets it back to 0, so each
	 * 10 causes one reload.
	 */
	public static int Login;
	/**
	 * Total review count from the EVATE response, shown in the second tab title.
	 */
	public static int count;
	private int mType;
	/**
	 * Points at the live instance; onDestroy clears it only if it still points at the instance
	 * being destroyed.
	 */
	public static FastShoppingShopDetailsActivity activity;

	@BindView(R.id.activity_main)
	CoordinatorLayout activityMain;
	@BindView(R.id.it_KG_shopName)
	TextView itKGShopName;

	@BindView(R.id.tv_fast_shop_title)
	TextView tvFastShopTitle;
	@BindView(R.id.tv_fast_shop_navigation)
	TextView tvFastShopNavigation;
	@BindView(R.id.tv_DeliverType)
	TextView tvDeliverType;
	@BindView(R.id.tv_announcement)
	TextView tvAnnouncement;
	@BindView(R.id.ll_particulars)
	LinearLayout llParticulars;
	@BindView(R.id.tv_particulars)
	TextView tvParticulars;
	@BindView(R.id.tv_shopping_cart_number)
	TextView tvShoppingCartNumber;
	@BindView(R.id.tv_shop_details_go_pay)
	TextView tvShopDetailsGoPay;
	@BindView(R.id.tv_shop_details_shopping_cartNumber)
	TextView tvShopDetailsShoppingCartNumber;
	@BindView(R.id.rl)
	RelativeLayout rl;
	@BindView(R.id.iv_fast_shop_collect)
	ImageView ivFastShopCollect;
	@BindView(R.id.iv_share)
	ImageView ivShare;
	@BindView(R.id.errorloadingview)
	ErrorLoadingView mErrorLoadingView;
	@BindView(R.id.shopCartMain)
	RelativeLayout shopCartMain;
	@BindView(R.id.in_shopdetails)
	LinearLayout in_shopdetails;

	@BindView(R.id.iv_shopping_cart)
	ImageView ivShoppingCart;
	/**
	 * Set to true by both the add-favourite and remove-favourite responses.
	 */
	public static boolean collection;
	/**
	 * Cart from the last successful CART_FROM response; null until then and again after onDestroy.
	 */
	public static FastShoppingCarBean shoppingData;
	private ViewTreeObserver vto;
	/**
	 * Drives the cart bar's count, total, button and icon; the same instance goes to the goods
	 * fragment and the cart dialog so their changes reach this bar.
	 */
	private FastShoppingChangeTotalPriceImpl changeTotalprice;
	@BindView(R.id.iv_KG_shopPicture)
	ImageView ivKGShopPicture;
	@BindView(R.id.fast_shop_collapsing)
	CollapsingToolbarLayout fastShopCollapsing;
	@BindView(R.id.fast_shop_viewpager)
	ViewPager fastShopViewpager;
	@BindView(R.id.slidinglayout)
	TabLayout slidinglayout;
	AppBarLayout fastShoPappbar;
	@BindView(R.id.iv_fast_shop_searchreturn)
	ImageView ivFastShopSearchreturn;
	ImageView ivReturn;
	@BindView(R.id.fast_shop_toolbar)
	Toolbar fastShopToolbar;
	private PromptDialog mPromptDialog;
	/**
	 * Shop sequence from the "seq" extra, -1 if absent; it is put into every request URL and both
	 * fragments.
	 */
	private int mSeq;

	private int mComFrom = 1;
	private String mUserName;
	private List<Fragment> mFragments = new ArrayList<>();
	private FastShopTabFragmentAdapter tabFragmentAdapter;
	private FastShoppingGoodsFragment goodsFragment;
	private FastShopCommentFragment commentFragment;

	/**
	 * Product categories from the shop-details response, handed to the goods fragment in
	 * setViewPage.
	 */
	private List<CustomTypes> customTypes = new ArrayList<>();
	/**
	 * Tab titles, filled by the EVATE response; they must be present before setViewPage builds the
	 * adapter.
	 */
	private List<String> mTitles = new ArrayList<>();
	/**
	 * 0 shows the not-collected icon and makes a tap send a save request; any other value sends a
	 * delete request.
	 */
	public static int att;
	/**
	 * Request parameters, reused and cleared before each favourite request.
	 */
	private Map<String, Object> map = new HashMap<>();
	/**
	 * Shop coordinates from the shop-details response, used as the navigation destination and
	 * passed to the cart dialog.
	 */
	private double lng;
	private double lat;
	private String DeliverType;
	private String mAnnouncement;
	private String mShopName;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_commodity_details_fast_shop;
	}

	@Override
	protected void initView() {
		activity = this;
		mPromptDialog = new PromptDialog(this);
		// Dismissed by the first response or failure of any request.
		mPromptDialog.showLoading("加载数据中...");
		ivShare = (ImageView) findViewById(R.id.iv_share);
		mErrorLoadingView = (ErrorLoadingView) findViewById(R.id.errorloadingview);
		tvFastShopTitle = (TextView) findViewById(R.id.tv_fast_shop_title);
		itKGShopName = (TextView) findViewById(R.id.it_KG_shopName);//快购商家名字
		tvDeliverType = (TextView) findViewById(R.id.tv_DeliverType);//派送类型
		tvAnnouncement = (TextView) findViewById(R.id.tv_announcement);//公告
		fastShopViewpager = (ViewPager) findViewById(R.id.fast_shop_viewpager);
		tvFastShopNavigation = (TextView) findViewById(R.id.tv_fast_shop_navigation);//联网导航
		tvShopDetailsGoPay = (TextView) findViewById(R.id.tv_shop_details_go_pay);
		ivFastShopCollect = (ImageView) findViewById(R.id.iv_fast_shop_collect);

		in_shopdetails = (LinearLayout) findViewById(R.id.in_shopdetails);
		// Both extras default to -1; type 1 opens on the reviews tab and makes the details link
		// close this screen.
		mSeq = getIntent().getIntExtra("seq", -1);
		mType = getIntent().getIntExtra("type", -1);
		vto = fastShopCollapsing.getViewTreeObserver();
		// setListener below registers a pre-draw listener on vto, so vto must be assigned before
		// it runs.
		vto = fastShopToolbar.getViewTreeObserver();
		changeTotalprice = new FastShoppingChangeTotalPriceImpl(tvShopDetailsShoppingCartNumber, tvShoppingCartNumber, tvShopDetailsGoPay, ivShoppingCart);
		setListener();
		setCollsapsing();

		// The fragment order fixes the tab indices: 0 is goods and 1 is reviews, which
		// onPageSelected and the type-1 jump rely on.
		goodsFragment = new FastShoppingGoodsFragment();
		commentFragment = new FastShopCommentFragment();
		mFragments.add(goodsFragment);
		mFragments.add(commentFragment);

		// Starts the request chain; the shop details and the cart are requested only after this
		// response succeeds.
		getEvate();
	}

	private boolean hasMeasured = false;

	private void getEvate() {
		// Only one review is asked for because the response is used mainly for its total count.
		String url = "http://shop.example:92/localQuickPurchase/evaMongo/queryEVASeq?seq=" + mSeq + "&pageIndex=1&pageSize=1&eva=1";
		OkhttpHelper.getInstance().doGetRequest(EVATE, url, mHandler);
	}

	@Override
	protected void initData() {
		// Clears the person adapter's static map so this screen starts without choices left from
		// an earlier visit.
		FastShoppingPersonAdapter.map.clear();

	}

	/**
	 * Called from the GET_DATA success, when mTitles and customTypes are already filled; any
	 * exception is printed and the tabs stay unbuilt.
	 */
	private void setViewPage() {
		try {

			tabFragmentAdapter = new FastShopTabFragmentAdapter(getSupportFragmentManager(), mFragments, mTitles);

			LogUtils.e("---dbg2---", "customTypes=" + customTypes);
			goodsFragment.setCustomType(mSeq, customTypes, changeTotalprice);

			commentFragment.setEcaluate(mSeq);
			fastShopViewpager.setAdapter(tabFragmentAdapter);
			slidinglayout.setupWithViewPager(fastShopViewpager);
			fastShopViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
				@Override
				public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

				}

				@Override
				public void onPageSelected(int position) {
					// Slides the cart bar in on the goods tab and out on the reviews tab, by its
					// measured height.
					switch (position) {
						case 0:
							shopCartMain.startAnimation(AnimationUtil.createInAnimation(FastShoppingShopDetailsActivity.this, shopCartMain.getMeasuredHeight()));
							break;
						case 1:
							shopCartMain.startAnimation(AnimationUtil.createOutAnimation(FastShoppingShopDetailsActivity.this, shopCartMain.getMeasuredHeight()));
							break;
					}
				}

				@Override
				public void onPageScrollStateChanged(int state) {

				}
			});
			// The page listener is registered first, so this jump to reviews also runs the
			// slide-out.
			if (mType == 1) {
				fastShopViewpager.setCurrentItem(1);
			}
			// The cart is requested last, after the goods fragment has its categories, because the
			// cart response notifies that fragment.
			getCartDataFrom();
		}catch (Exception e){
			e.printStackTrace();
		}
	}


	@Override
	protected void onRestart() {
		super.onRestart();
		if (Login == 10) {
			getCartDataFrom();
		}
		// Redraws the cart bar and goods header from the shared cart, which other screens may have
		// changed while this one was stopped.
		if (shoppingData != null) {
			changeTotalprice.shopChangeTotalPrice(shoppingData.totalAmount, shoppingData.goodsPiece);
			goodsFragment.notyfyHeaderAdapter();
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 100 is the request code used by the checkout button; a successful checkout reloads shop
		// data and cart and resets the bar.
		if (requestCode == 100 && resultCode == RESULT_OK) {
			getData();
			getCartDataFrom();
			setCartState();
			// Clears quantities on the cart object held now, before the new cart response replaces
			// it, so the list redraws at zero right away.
			for (int i = 0; i < shoppingData.localItems.size(); i++) {
				shoppingData.localItems.get(i).quantity = 0;
			}
			FastShoppingGoodsFragment.mPersonAdapter.notifyDataSetChanged();
		}
	}

	private void setListener() {
		mErrorLoadingView.setErrorLoadingCallBack(this);
		ivFastShopSearchreturn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Returning true lets every draw go ahead; the measuring happens only while hasMeasured is
		// true.
		vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
			@Override
			public boolean onPreDraw() {
				if (hasMeasured) {
					toolHight = fastShopToolbar.getMeasuredHeight();
					height = fastShopCollapsing.getMeasuredHeight();
					hasMeasured = true;
				}

				return true;
			}
		});
		// Expanded shows the full header and hides the toolbar title; collapsed shows only the
		// title; between them the header stays at half opacity.
		fastShoPappbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
			@Override
			public void onStateChanged(AppBarLayout appBarLayout, State state, int i) {

				appBarLayout.getTotalScrollRange();
				if (state == State.EXPANDED) {
					in_shopdetails.setVisibility(View.VISIBLE);
					tvFastShopTitle.setVisibility(View.GONE);
					in_shopdetails.setAlpha(1.0f);

				} else if (state == State.COLLAPSED) {
					tvFastShopTitle.setVisibility(View.VISIBLE);
					in_shopdetails.setVisibility(View.GONE);
				} else {
					tvFastShopTitle.setVisibility(View.GONE);
					in_shopdetails.setVisibility(View.VISIBLE);
					in_shopdetails.setAlpha(0.5f);
				}
			}

		});
		llParticulars.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(FastShoppingShopDetailsActivity.this, FastShopBusinessDeatilsActivity.class);
				intent.putExtra("seq", mSeq);
				startActivity(intent);
				// When opened straight on reviews, this screen closes as the details screen opens.
				if (mType == 1) {
					FastShoppingShopDetailsActivity.this.finish();
				}
			}
		});
	}

	private void getCartDataFrom() {
		// Logged-out users get no cart request, so the bar keeps its layout state; the name falls
		// back to the mobile number when the username is empty.
		if (LoginUtil.getIsLogin()) {
			String userName = LoginUtil.getUsername(mContext);
			if (!TextUtils.isEmpty(userName)) {
				mUserName = userName;
			} else {
				mUserName = LoginUtil.getMobile(mContext);
			}
			// Resets the reload flag checked in onRestart.
			Login = 0;
			String url = "http://shop.example:92/localQuickPurchase/localCart/findCart?userName=" + mUserName + "&comefrom=1";
			OkhttpHelper.getInstance().doGetRequest(CART_FROM, url, mHandler);
        }

	}

	@Override
	protected void onDestroy() {
		mHandler.setmCallback(mHandler);
		// Another instance may already have taken the static slot; clearing it then would lose
		// that reference.
		if (activity == this) {
			activity = null;
		}
		super.onDestroy();
		// Empties the shared cart and adapter map so the next shop opened does not show this one's
		// cart.
		shoppingData = null;
		FastShoppingPersonAdapter.map.clear();
	}

	private void setCollsapsing() {
		fastShopCollapsing.setStatusBarScrimColor(2285861);
	}


	@Override
	public void OnClickListener() {
		getCartDataFrom();
	}

	private void setPopupListener() {

		// The checkout listener is attached only once a cart exists and is attached again after
		// each cart response.
		if (shoppingData != null) {
			tvShopDetailsGoPay.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					if (shoppingData != null && shoppingData.localItems != null) {
						List<FastShoppingCarLocalItems> localItems = shoppingData.localItems;
						for (int i = 0; i < localItems.size(); i++) {
							// Each cart line becomes a bean of goods id, shop seq and the user's
							// mobile; the list is sent to the order screen under "shoppingData".
							GoodsDeleteBean goodsDeleteBean = new GoodsDeleteBean(localItems.get(i).goodsId, localItems.get(i).shopSeq, LoginUtil.getMobile(mContext));
							goodsDeleteBeanList.add(goodsDeleteBean);
						}
						Intent intent = new Intent(FastShoppingShopDetailsActivity.this, DepartmentStoreOrderEttlementActivity.class);
						Bundle b = new Bundle();
						b.putSerializable("shoppingData", (Serializable) goodsDeleteBeanList);
						intent.putExtras(b);
						startActivityForResult(intent, 100);
						// Emptying the shared list keeps a second tap from adding the same lines
						// twice.
						goodsDeleteBeanList.clear();

					}
				}
			});
		}

		ivShoppingCart.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

					// showCart opens the dialog only when the cart holds at least one line.
					showCart();

			}
		});
	}

	/**
	 * Puts the bar in its empty-cart state: badge hidden, grey button, placeholder text, and icon
	 * and button not clickable.
	 */
	private void setCartState() {
		tvShoppingCartNumber.setVisibility(View.GONE);
		tvShopDetailsGoPay.setBackgroundColor(Color.parseColor("#666666"));
		tvShopDetailsShoppingCartNumber.setText("未选购商品");
		tvShopDetailsShoppingCartNumber.setTextColor(Color.parseColor("#CCCCCC"));
		ivShoppingCart.setImageResource(R.mipmap.fast_shopping_cart);
		ivShoppingCart.setClickable(false);
		tvShopDetailsGoPay.setClickable(false);
	}

	private void showCart() {
		if (shoppingData != null) {
			if (shoppingData.localItems != null) {
				if (shoppingData.localItems.size() > 0) {
					// The dialog shares changeTotalprice so edits made in it update this bar.
					FastShoppingShopCartDialog dialog = new FastShoppingShopCartDialog(this, mSeq, changeTotalprice, lng, lat, R.style.cartdialog);
					Window dialogWindow = dialog.getWindow();
					dialog.setCanceledOnTouchOutside(true);//点击外部可以取消
					dialog.setCancelable(true);
					dialog.show();
					// The window attributes are set after show(), giving a full-width bottom sheet
					// with a 50% dim.
					WindowManager.LayoutParams lp = dialogWindow.getAttributes();
					lp.width = WindowManager.LayoutParams.MATCH_PARENT;
					lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
					lp.gravity = Gravity.BOTTOM;
					lp.dimAmount = 0.5f;
					dialogWindow.setAttributes(lp);
				}
			}
		}
	}

	private void getData() {

		// The favourite icon is shown only to logged-in users, since the favourite requests send
		// mUserName.
		if (LoginUtil.getIsLogin()) {
			String userName = LoginUtil.getUsername(mContext);
			if (!TextUtils.isEmpty(userName)) {
				mUserName = userName;
			} else {
				mUserName = LoginUtil.getMobile(mContext);
			}
			ivFastShopCollect.setVisibility(View.VISIBLE);
		} else {
			ivFastShopCollect.setVisibility(View.GONE);
		}
		// The username is sent so the response's att reflects this user's favourite state.
		String url = "http://shop.example:92/localQuickPurchase/goodsMongo/queryByShopIdMP?seq=" + mSeq + "&userName=" + mUserName;
		LogUtils.e("------dbg-------", "url=" + url);
		OkhttpHelper.getInstance().doGetRequest(GET_DATA, url, mHandler);
	}

	private String mPicture_Url;
	/**
	 * The flags tag each request so the one handler below can tell responses apart.
	 */
	private static final int GET_DATA = 2;
	private static final int CART_FROM = 0;
	private static final int EVATE = 1;
	private static final int ADDGUANZHU = 3;
	private static final int DELETEGUANZHU = 4;

	/**
	 * Every request in this screen reports here; success branches by flag, and a JSON mismatch is
	 * caught and printed after the loading dialog and error view have been hidden.
	 */
	ResponseHandler mHandler = new ResponseHandler(new CallBack() {

		private AvaluateBast.AvaluateData mAvaluateData;
		private List<AvaluateBast.AvaluateData.EvaList> mEvaList = new ArrayList<>();

		@Override
		public void onExecuteSSuccess(int flag, String response) {

			try {
				if (mPromptDialog != null) {
					mPromptDialog.dismiss();
				}
				mErrorLoadingView.showMessage(ErrorLoadingView.HIDE_LAYOUT);
				// A non-200 code or null data leaves the cart and bar untouched.
				if (flag == CART_FROM) {
					FastShoppingCarRoot shoppingCarRoot = new Gson().fromJson(response, FastShoppingCarRoot.class);
					if (shoppingCarRoot.code == 200) {
						shoppingData = shoppingCarRoot.data;
						if (shoppingData != null) {
							if (shoppingData.localItems != null) {
								if (shoppingData.localItems.size() > 0) {
									ivShoppingCart.setImageResource(R.mipmap.red_shopping_cart);
									ivShoppingCart.setClickable(true);
									tvShopDetailsGoPay.setClickable(true);
								} else {
									setCartState();
								}
							} else {
								setCartState();
							}

							// Attached again on each cart response so the checkout button sees the
							// current cart.
							setPopupListener();
							goodsFragment.notyfyHeaderAdapter();
							// The piece count decides the final look: above zero shows the badge
							// and red button even if the first branch reset the bar.
							if (shoppingData.goodsPiece > 0) {
								tvShoppingCartNumber.setText(String.valueOf(shoppingData.goodsPiece));
								tvShoppingCartNumber.setVisibility(View.VISIBLE);
								tvShopDetailsGoPay.setBackgroundColor(Color.parseColor("#E43A3D"));
								// Two decimals always, so a total of 12.5 shows as 12.50 before
								// setPriceText styles it.
								DecimalFormat decimalFormat = new DecimalFormat("0.00");
								String money = decimalFormat.format(shoppingData.totalAmount);
								tvShopDetailsShoppingCartNumber.setText(setPriceText(money));
								tvShopDetailsShoppingCartNumber.setTextColor(Color.parseColor("#FFFFFF"));
								ivShoppingCart.setImageResource(R.mipmap.red_shopping_cart);
								ivShoppingCart.setClickable(true);
								tvShopDetailsGoPay.setClickable(true);
							} else {
								setCartState();
							}
						}

					}
				} else if (flag == EVATE) {
					AvaluateBast avaluateBast = new Gson().fromJson(response, AvaluateBast.class);
					if (avaluateBast.getCode() == 200) {
						mAvaluateData = avaluateBast.getData();
						mEvaList = avaluateBast.getData().getEvaList();
						count = mAvaluateData.getAllEvaSize();
						// Titles are appended on each successful EVATE response; a count of 12
						// gives a second title of 评价(12).
						mTitles.add("商品");
						mTitles.add("评价(" + count + ")");
						// Shop details are fetched only after the review count is known.
						getData();
					}

				} else if (flag == GET_DATA) {
					BusinessDetailsInFo businessDetailsInFo = new Gson().fromJson(response, BusinessDetailsInFo.class);
					if (businessDetailsInFo.getCode() == 200) {
						mShopName = businessDetailsInFo.getData().getShopInfo().getShopName();
						mPicture_Url = businessDetailsInFo.getData().getShopInfo().getShopHeadImgPath();
						mAnnouncement = businessDetailsInFo.getData().getShopInfo().getAnnouncement();
						att = businessDetailsInFo.getData().getAtt();
						lng = businessDetailsInFo.getData().getShopInfo().getLng();
						lat = businessDetailsInFo.getData().getShopInfo().getLat();
						DeliverType = businessDetailsInFo.getData().getShopInfo().getDeliverType();
						// Any att other than 0 or 1 leaves the icon as it is.
						if (att == 0) {

							ivFastShopCollect.setImageResource(R.mipmap.fast_shop_funjin_item_shouchuang);

						} else if (att == 1) {

							ivFastShopCollect.setImageResource(R.mipmap.fast_shop_huanxin);
						}
						final RequestInfo mRequestInfo = RequestInfo.getRequestInfo();
						// The click reads att at tap time, so the favourite responses below, which
						// flip att, change what the next tap sends.
						ivFastShopCollect.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								if (att == 0) {
									mRequestInfo.setUrl("http://shop.example:92/localQuickPurchase/attention/saveAttention?");
									map.clear();
									map.put("userName", mUserName);
									map.put("seq", mSeq);
									mRequestInfo.setParams(map);
									OkhttpHelper.getInstance().doPostRequestToJson(ADDGUANZHU, mRequestInfo, mHandler);
								} else {
									mRequestInfo.setUrl("http://shop.example:92/localQuickPurchase/attention/deleteBySeq?");
									map.clear();
									map.put("userName", mUserName);
									map.put("seq", mSeq);
									mRequestInfo.setParams(map);
									OkhttpHelper.getInstance().doPostRequestToJson(DELETEGUANZHU, mRequestInfo, mHandler);

								}
							}
						});
						customTypes = businessDetailsInFo.getData().getCustomTypes();
						LogUtils.e("---dbg3---","customTypes="+String.valueOf(customTypes));
						// Local lat and lng shadow the fields, so the shop's coordinates below are
						// read through the outer instance.
						tvFastShopNavigation.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								try {
									double lat = LocationDataUtil.getLatitude(mContext);
									double lng = LocationDataUtil.getLongitude(mContext);
									// When either coordinate is 0, both are read again through
									// their string form before use.
									if (lat == 0 || lng == 0) {
										String LatProvide = LocationDataUtil.getLatitude(mContext) + "";
										String LngProvide = LocationDataUtil.getLongitude(mContext) + "";
										if (!"".equals(LatProvide) && !"null".equals(LatProvide) && !"".equals(LngProvide) && !"null".equals(LngProvide)) {
											lat = Double.parseDouble(LatProvide);
											lng = Double.parseDouble(LngProvide);
										}
									}
									Intent intent = new Intent(FastShoppingShopDetailsActivity.this, NaviActivity.class);
									intent.putExtra("endLon", FastShoppingShopDetailsActivity.this.lng);
									intent.putExtra("endLat", FastShoppingShopDetailsActivity.this.lat);
									intent.putExtra("startLat", lat);
									intent.putExtra("startLng", lng);
									startActivity(intent);
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						});

						// An empty delivery type shows the default 自提 text.
						if (!TextUtils.isEmpty(DeliverType)) {
							tvDeliverType.setText(DeliverType);
						} else {
							tvDeliverType.setText("自提");
						}
						if (!TextUtils.isEmpty(mAnnouncement)) {
							tvAnnouncement.setText("公告：" + mAnnouncement);
						} else {
							tvAnnouncement.setText("公告：暂无公告");
						}
						if (!TextUtils.isEmpty(mShopName)) {
							itKGShopName.setText(mShopName);

							tvFastShopTitle.setText(mShopName);
						}
						// The shared link carries mSeq, so the shop page opened from the share
						// matches this screen.
						ivShare.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								umengShare.activity = FastShoppingShopDetailsActivity.this;
								UMHelper.Instance().startShare(FastShoppingShopDetailsActivity.this, "让生活更简单，让生意更简单。",
										mShopName, "http://shop.example:92/localQuickPurchase/generalStore/html/shoppingpage.jsp?seq=" + mSeq, mPicture_Url);
							}
						});
						// no_image shows while loading and whenever the picture fails to load.
						Glide.with(mContext).load(mPicture_Url).placeholder(R.mipmap.no_image).error(R.mipmap.no_image).crossFade().into(ivKGShopPicture);
						// The tabs are built only after the header and categories are filled.
						setViewPage();
					} else {
						// A non-200 response shows the data-list error page.
						mErrorLoadingView.setVisibility(View.VISIBLE);
						mErrorLoadingView.showMessage(ErrorLoadingView.TYPE_DATALISTRROR);
					}

				} else if (flag == ADDGUANZHU) {
					FuJinCollectRoot fujinCollect = new Gson().fromJson(response, FuJinCollectRoot.class);
					if (fujinCollect.getCode() == 200) {
						ToastUtils.makeText(mContext, "收藏成功");
					} else if (fujinCollect.getCode() == 300) {
						ToastUtils.makeText(mContext, "请勿重复收藏");
					}

					// The icon and att switch to collected after any parsed response, so 300
					// (already collected) ends in the same state as 200.
					ivFastShopCollect.setImageResource(R.mipmap.fast_shop_huanxin);
					att = 1;
					collection = true;
				}
				// Checked on its own, but flags are exclusive, so at most one branch runs.
				if (flag == DELETEGUANZHU) {
					FuJinCollectRoot fujinCollect = new Gson().fromJson(response, FuJinCollectRoot.class);
					if (fujinCollect.getCode() == 200) {
						ToastUtils.makeText(mContext, "取消收藏成功");
					} else if (fujinCollect.getCode() == 300) {
						ToastUtils.makeText(mContext, "请勿取消重复收藏");
					}

					// As with adding, any parsed response switches the icon and att back to not
					// collected.
					ivFastShopCollect.setImageResource(R.mipmap.fast_shop_funjin_item_shouchuang);
					att = 0;
					collection = true;

				}


			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onDownloading(int progress) {

		}

		@Override
		public void onOkhttpFail(int code, String msg) {
			// A network failure of any request, even the cart or favourite ones, replaces the
			// screen with the data error page.
			if (mPromptDialog != null) {
				mPromptDialog.dismiss();
			}
			mErrorLoadingView.setVisibility(View.VISIBLE);
			mErrorLoadingView.showMessage(ErrorLoadingView.TYPE_DATAERROR);
		}

		@Override
		public void onExecuteFail(int flag, String msg) {
			if (mPromptDialog != null) {
				mPromptDialog.dismiss();
			}

			// Server-side failures show the error page only for the shop-details request; for
			// other flags only the loading dialog is closed.
			if (flag == GET_DATA) {
				mErrorLoadingView.setVisibility(View.VISIBLE);
				mErrorLoadingView.showMessage(ErrorLoadingView.TYPE_DATAERROR);
			}

		}
	});
	private int height;
	private int toolHight;
	private ViewGroup anim_mask_layout;

	List<GoodsDeleteBean> goodsDeleteBeanList = new ArrayList<>();


	private Spannable setPriceText(String price) {
		// The span covers index 2 up to the last two characters: " ¥12.50" (length 7) enlarges
		// "12." by 1.3 and leaves the space, the ¥ and "50" at normal size.
		String s = " \u00A5" + price;
		Spannable txtSpan = new SpannableString(s);
		txtSpan.setSpan(new RelativeSizeSpan(1.3f), 2, txtSpan.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return txtSpan;
	}


	/**
	 * 外部开放的执行动画方法
	 */
	public void setAnim(final View v, int[] start_location) {
		// Each call adds a new full-window layer over the decor view and places v inside it at
		// start_location.
		anim_mask_layout = null;
		anim_mask_layout = createAnimLayout();
		anim_mask_layout.addView(v);//把动画小球添加到动画层
		final View view = addViewToAnimLayout(anim_mask_layout, v, start_location);
		int[] end_location = new int[2];
		tvShoppingCartNumber.getLocationInWindow(end_location);// 购物车数量角标在窗口中的坐标
		// The ball ends 60 px from the window's left edge: starting at x 500 gives endX -440.
		int endX = 0 - start_location[0] + 60;// 动画移动的X距离
		// The vertical move reaches the badge's row: start y 900 with the badge at y 1800 gives
		// endY 900.
		int endY = end_location[1] - start_location[1];// 动画移动的Y距离

		TranslateAnimation translateAnimationX = new TranslateAnimation(0, endX, 0, 0);
		translateAnimationX.setInterpolator(new LinearInterpolator());
		translateAnimationX.setRepeatCount(0);// 动画重复执行的次数
		translateAnimationX.setFillAfter(true);

		TranslateAnimation translateAnimationY = new TranslateAnimation(0, 0, 0, endY);
		translateAnimationY.setInterpolator(new AccelerateInterpolator());
		translateAnimationY.setRepeatCount(0);// 动画重复执行的次数
		translateAnimationY.setFillAfter(true);

		// false keeps each child's own interpolator, so the linear X move with the accelerating Y
		// move traces a falling curve.
		AnimationSet set = new AnimationSet(false);
		set.setFillAfter(false);
		set.addAnimation(translateAnimationY);
		set.addAnimation(translateAnimationX);
		// The set's 400 ms duration is applied to both moves, so they finish together.
		set.setDuration(400);// 动画的执行时间
		view.startAnimation(set);
		// 动画监听事件
		set.setAnimationListener(new Animation.AnimationListener() {
			// 动画的开始
			@Override
			public void onAnimationStart(Animation animation) {
				// The ball is visible only while flying and is hidden again when the move ends.
				v.setVisibility(View.VISIBLE);
			}

			// 动画的结束
			@Override
			public void onAnimationEnd(Animation animation) {
				v.setVisibility(View.GONE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		});

	}

	/**
	 * @Description: 创建动画层
	 */
	private ViewGroup createAnimLayout() {
		// The layer is added straight to the window's decor view, so it can draw above all the
		// activity's content.
		ViewGroup rootView = (ViewGroup) this.getWindow().getDecorView();
		LinearLayout animLayout = new LinearLayout(this);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		animLayout.setLayoutParams(lp);
		// Sets a fixed id on the new layer; each call to setAnim makes another layer with the same
		// id.
		animLayout.setId(Integer.MAX_VALUE - 1);
		animLayout.setBackgroundResource(android.R.color.transparent);
		rootView.addView(animLayout);
		return animLayout;
	}

	/**
	 * @param vg       动画层
	 * @param view     小球
	 * @param location 小球的坐标
	 * @return 小球
	 */
	private View addViewToAnimLayout(final ViewGroup vg, final View view, int[] location) {
		// Margins inside the full-window LinearLayout place the ball at its window coordinates
		// before it moves.
		int x = location[0];// 小球始点的X坐标
		int y = location[1];// 小球始点的Y坐标
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.leftMargin = x;
		lp.topMargin = y;
		view.setLayoutParams(lp);
		return view;
	}


}
