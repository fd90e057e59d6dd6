/*
 * Static helpers that open app screens by integer code, format prices, distances and phone
 * numbers, size views and tabs, build dialogs, shrink and encode images, and prepare province,
 * city and area picker data. No instances are made. State is shared only through the static
 * QUICKBUYTAG field, the "wxxu" preferences file that goHomeTypeO reads and save writes, and the
 * static dealerGroupId on AmusementHomePageFragment. Some methods feed one another: parseData
 * builds the province list that initJsonData expands, and getBitmapFormUri passes its downscaled
 * bitmap to compressImage, whose result can then go to imgToBase64.
 */
package com.solrorel.shq.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.bean.cate.CateGoodsInfoBean;
import com.solrorel.shq.bean.runningerrands.pickerview.ProvinceCityAreaBean;
import com.solrorel.shq.ui.activity.departmentstore.DepartmentStoreMainActivity;
import com.solrorel.shq.ui.activity.LoginActivity;
import com.solrorel.shq.ui.activity.amusement.AmusementIndexActivity;
import com.solrorel.shq.ui.activity.cate.CateShopsDetailsActivity;
import com.solrorel.shq.ui.activity.cate.CateShopsOrderPayActivity;
import com.solrorel.shq.ui.activity.cate.CateUserCollectionActivity;
import com.solrorel.shq.ui.activity.cate.CateUserEvaluateActivity;
import com.solrorel.shq.ui.activity.cate.RestaurantActivity;
import com.solrorel.shq.ui.activity.common.SupplyDemandWebViewActivity;
import com.solrorel.shq.ui.activity.fastShopping.FastShopAddressManagerActivity;
import com.solrorel.shq.ui.activity.fastShopping.FastShopCustomerServiceActivity;
import com.solrorel.shq.ui.activity.fastShopping.FastShopIndexActivity;
import com.solrorel.shq.ui.activity.fastShopping.ShoppingListActivity;
import com.solrorel.shq.ui.activity.freight.FreightHomeReceive;
import com.solrorel.shq.ui.activity.freight.MyBill;
import com.solrorel.shq.ui.activity.freight.user.FreightOrderActivity;
import com.solrorel.shq.ui.activity.map.ShopListActivity;
import com.solrorel.shq.ui.activity.my.JoinInvestmentActivity;
import com.solrorel.shq.ui.activity.my.OrderingSystemActivity;
import com.solrorel.shq.ui.activity.perimeter.PerSeekResultActivity;
import com.solrorel.shq.ui.activity.perimeter.PerimeterHomeActivity;
import com.solrorel.shq.ui.activity.runningerrands.REQFristSelectActivity;
import com.solrorel.shq.ui.activity.runningerrands.initiate.REHelpActivity;
import com.solrorel.shq.ui.activity.runningerrands.initiate.REMyMessageActivity;
import com.solrorel.shq.ui.activity.runningerrands.snatch.ReSnachtReputationActivity;
import com.solrorel.shq.ui.activity.search.SeatchGoodsOrShopsListActivity;
import com.solrorel.shq.ui.fragment.amusement.AmusementHomePageFragment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;

/**
 * 界面帮助类
 */
public class UIHelper {

    /**
     * 教你，如何设置SwipeRefreshLayout
     */
    public static void recyclerRefresh(SwipeRefreshLayout mSwipeRefreshLayout) {
        // The same color is given four times, so every step of the spinner's color cycle shows the
        // main color.
        mSwipeRefreshLayout.setColorSchemeResources(R.color.main_color, R.color.main_color, R.color.main_color, R.color.main_color);
        // false means the spinner is not scaled. It starts 40 px from the top and comes to rest at
        // 200 px; these values are pixels, not dp.
        mSwipeRefreshLayout.setProgressViewOffset(false, 40, 200);
    }

    /**
     * 162****1111
     *
     * @param mobile
     * @return
     */
    public static String isEmptyMobile(String mobile) {
        // Characters at indices 3 to 6 are replaced, four in all, and the length stays the same,
        // so "16212341111" becomes "162****1111". Input of three characters or fewer comes back
        // unchanged. A null mobile throws from toCharArray.
        StringBuilder sb = new StringBuilder();
        char[] a = mobile.toCharArray();

        for (int i = 0; i < a.length; i++) {
            if (i >= 3 && i <= 6) {
                sb.append('*');
            } else {
                sb.append(a[i]);
            }
        }
        return sb.toString();
    }

    /**
     * 字符窜截取
     *
     * @param content
     * @param itemSize
     * @return
     */
    public static SpannableString toSpannableString(String content, AbsoluteSizeSpan itemSize) {
        // The BigNumber result is turned into a string. If that string uses exponent notation,
        // such as "1.5E+7", it is rewritten through BigDecimal.toPlainString so that the decimal
        // point search below works.
        String item = "" + BigNumber.toBigDecimal(content);
        if (item.indexOf("E") != -1) {
            item = new BigDecimal(item).toPlainString();
        }
        // With no point, ".00" is appended. When the part after the point is not exactly two
        // characters, one "0" is appended, so "12.5" becomes "12.50".
        if (item.indexOf(".") == -1) {
            item += ".00";
        } else if (item.length() - item.indexOf(".") != 3) {
            item += "0";
        }
        SpannableString ss = new SpannableString(item);
        // The span covers the last two characters, the cents. For "12.50" that is the range 3 to
        // 5, "50". The caller's AbsoluteSizeSpan object is attached directly, so reusing the same
        // instance elsewhere moves it.
        ss.setSpan(itemSize, item.length() - 2, item.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return ss;
    }


    /**
     * 进行界面跳转
     *
     * @param parameter parameter含义
     *                  0，进行推客APP下载
     *                  1，不做跳转
     *                  2，进行快购界面跳转
     *                  3, 进行加盟投资
     *                  4, 进行点餐界面跳转
     *                  5，娱乐电玩
     *                  6，进行美食界面跳转
     *                  7，进行讨价还价界面跳转
     *                  9，进行供需界面跳转
     *                  10,周边
     *                  11,无限消
     */
    public static int QUICKBUYTAG;

    /**
     * Passes a null bundle. The codes are the ones listed in the comment above QUICKBUYTAG.
     */
    public static void goHomeTypeO(Context mContext, int parameter) {
        goHomeTypeO(mContext, parameter, null);
    }

    /**
     * Values not listed, such as anything above 11, match no branch and do nothing. Values 7
     * and 9 open the login screen instead when the user is not logged in.
     */
    public static void goHomeTypeO(Context mContext, final int parameter, final Bundle bundle) {
        // If the helper package has a launch intent, that app opens. Otherwise a web page is
        // opened with ACTION_VIEW. Any exception, for example when no activity can handle the view
        // intent, is printed and swallowed.
        if (parameter == 0) {//进行推客APP下载
            try {
                // getLaunchIntentForPackage returns null when the package is not installed or has
                // no launcher entry, which selects the web fallback.
                Intent i2 = mContext.getPackageManager().getLaunchIntentForPackage("com.huaxiang.fenxiao");
                if (i2 != null) {
                    mContext.startActivity(i2);
                } else {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("http://android.myapp.com/myapp/detail.htm?apkName=com.huaxiang.fenxiao"));
                    mContext.startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (parameter == 1) {//不做跳转

        } else if (parameter == 2) {//进行快购界面跳转
            /**
             * 快购界面
             */
            mContext.startActivity(new Intent(mContext, FastShopIndexActivity.class));
            // QUICKBUYTAG records which shopping section was opened last: 1 here for quick-buy and
            // 2 for the department store under code 8. Nothing resets it.
            QUICKBUYTAG = 1;
        } else if (parameter == 3) {//进行加盟投资界面跳转
            mContext.startActivity(new Intent(mContext, JoinInvestmentActivity.class));
        } else if (parameter == 4) {//进行点餐界面跳转
            //点餐界面跳转
            mContext.startActivity(new Intent(mContext, OrderingSystemActivity.class));
        } else if (parameter == 5) {//进行娱乐界面跳转
            //娱乐界面跳转
            mContext.startActivity(new Intent(mContext, AmusementIndexActivity.class));
        } else if (parameter == 6) {//进行美食界面跳转
            //美食界面跳转
            mContext.startActivity(new Intent(mContext, RestaurantActivity.class));
        } else if (parameter == 7) {//进行讨价还价界面跳转
            // When the user is not logged in, only the login screen opens. This method does not
            // reopen the target after login succeeds.
            if (LoginUtil.getIsLogin()) {
                mContext.startActivity(new Intent(mContext, REQFristSelectActivity.class));//讨价还价
            } else {
                mContext.startActivity(new Intent(mContext, LoginActivity.class));
            }

        } else if (parameter == 8) {//百货界面跳转
            mContext.startActivity(new Intent(mContext, DepartmentStoreMainActivity.class));
            QUICKBUYTAG = 2;
        } else if (parameter == 9) {
            // This is the same login check with the branches swapped. A logged-in user gets the
            // web view with type "gx".
            if (!LoginUtil.getIsLogin()) {
                mContext.startActivity(new Intent(mContext, LoginActivity.class));//供需
            } else {
                mContext.startActivity(new Intent(mContext, SupplyDemandWebViewActivity.class)
                        .putExtra("type", "gx"));
            }
        } else if (parameter == 10) {
            mContext.startActivity(new Intent(mContext, PerimeterHomeActivity.class));//周边
        } else if (parameter == 11) {
            //无限消
            final SharedPreferences sp = mContext.getSharedPreferences("wxxu", Context.MODE_PRIVATE);
            if ("1".equals(sp.getString("statement", ""))) {
                mContext.startActivity(new Intent(mContext, SupplyDemandWebViewActivity.class).putExtra("type", "yh"));
            } else {
                // On first use a declaration dialog is shown. Only the confirm text stores the
                // flag and continues. The close icon just dismisses, so the dialog appears again
                // on the next call.
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                View view = View.inflate(mContext, R.layout.dialog_declaration_box, null);
                TextView tvRoger = (TextView) view.findViewById(R.id.tv_roger);
                ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
                builder.setView(view);
                final AlertDialog dialog = builder.create();
                Window dialogWindow = dialog.getWindow();
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                // Width and height are raw pixels, not dp, so the dialog's visible size changes
                // with screen density. They are set after create() so that the window exists.
                lp.width = 620;
                lp.height = 400;
                dialogWindow.setAttributes(lp);
                dialog.show();
                tvRoger.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        save("1", mContext);
                        dialog.dismiss();
                        mContext.startActivity(new Intent(mContext, SupplyDemandWebViewActivity.class).putExtra("type", "yh"));
                    }
                });
                ivClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        }
    }

    /**
     * Writes the key that goHomeTypeO checks. commit writes synchronously and its boolean result
     * is ignored.
     */
    public static void save(String string, Context context) {
        SharedPreferences sharedPre = context.getSharedPreferences("wxxu", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPre.edit();
        editor.putString("statement", string);
        editor.commit();
    }

    /**
     * For a logged-in user (isLogin == 1), flag sets the stored status and the screen. 0 opens the
     * user order screen; 1 to 4 and 6 open the driver receive screen; 5 only shows a toast; any
     * other flag does nothing. When isLogin is not 1, the user order screen opens whatever flag
     * is.
     */
    public static void go2Freight(Context mContext, int isLogin, int flag, int isReceive) {
        if (1 == isLogin) {
            switch (flag) {
                case 0://"正常 普通用户
                    // The status is stored as the flag's digit string before the screen starts, so
                    // the opened activity can read the current value.
                    LoginUtil.setStatus(mContext, "0");
                    mContext.startActivity(new Intent(mContext, FreightOrderActivity.class));
                    break;
                case 1: //正常 普通司机用户
                    LoginUtil.setStatus(mContext, "1");
                    mContext.startActivity(new Intent(mContext, FreightHomeReceive.class));
                    break;
                case 2://未实名
                    LoginUtil.setStatus(mContext, "2");
                    mContext.startActivity(new Intent(mContext, FreightHomeReceive.class));
                    break;
                case 3://未认证
                    LoginUtil.setStatus(mContext, "3");
                    mContext.startActivity(new Intent(mContext, FreightHomeReceive.class));
                    break;
                case 4://未签收合同

                    LoginUtil.setStatus(mContext, "4");
                    mContext.startActivity(new Intent(mContext, FreightHomeReceive.class));
                    break;
                case 5://冻结
                    // For a frozen account no status is stored and no screen opens; only the
                    // message is shown.
                    ToastUtils.makeText(mContext, "师傅您账号异常，可联系客服查询");
                    break;
                case 6://欠费
                    // An account in arrears still reaches the receive screen, with status "6",
                    // after the toast.
                    ToastUtils.makeText(mContext,"您已欠费，请到已取消订单支付！");
                    LoginUtil.setStatus(mContext, "6");
                    mContext.startActivity(new Intent(mContext, FreightHomeReceive.class));
                    break;
            }
        } else {
            mContext.startActivity(new Intent(mContext, FreightOrderActivity.class));
        }

    }

    /**
     * 跳转到店铺列表
     *
     * @param mContext       上下文
     * @param listOrSearch   0: 是列表显示 1: 是搜索显示
     * @param shopType       店铺的类型 0: 所以店铺 5:快购 6:美食
     * @param itemTitleStyle 搜索结果的显示样式
     */
    public static void goShopList(Context mContext, int listOrSearch, int shopType, String itemTitleStyle) {
        // Any exception from building or starting the intent is printed and swallowed, so the
        // caller gets no sign that navigation failed.
        try {

            Intent intent = new Intent(mContext, ShopListActivity.class);
            intent.putExtra("listOrSearchType", listOrSearch);
            intent.putExtra("shopType", shopType);
            intent.putExtra("typeName", itemTitleStyle);
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转到娱乐列表
     *
     * @param mContext 上下文
     */
    public static void goAmusementList(Context mContext, int dealerGroupId) {
        try {

            // The id travels twice: as an intent extra and as the static
            // AmusementHomePageFragment.dealerGroupId. The static field keeps its value until the
            // next call overwrites it.
            Intent intent = new Intent(mContext, AmusementIndexActivity.class);
            intent.putExtra("dealerGroupId", dealerGroupId);
            AmusementHomePageFragment.dealerGroupId = dealerGroupId;
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转店铺列表
     *
     * @param mContext       上下文
     * @param listOrSearch   0: 是列表显示 1: 是搜索显示
     * @param shopType       0: 所以店铺 5:快购 6:美食
     * @param keyWorkd       搜索结果
     * @param itemTitleStyle 搜索结果的显示样式
     */
    public static void goSearchToShopList(Context mContext, int listOrSearch, int shopType, String keyWorkd, String itemTitleStyle) {
        try {
            // This matches goShopList but also passes the search keyword under "keyWords".
            Intent intent = new Intent(mContext, ShopListActivity.class);
            intent.putExtra("listOrSearchType", listOrSearch);
            intent.putExtra("shopType", shopType);
            intent.putExtra("keyWords", keyWorkd);
            intent.putExtra("typeName", itemTitleStyle);
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 进行用户方面的跳转
     *
     * @param parameter 含义：
     *                  0，我的地址
     *                  1，我的收藏
     *                  2,  我的评价
     */
    public static void goCateUserClassify(Context mContext, int parameter) {
        // Passes a null bundle. Codes other than 0, 1 and 2 open nothing.
        goCateUserClassify(mContext, parameter, null);
    }

    public static void goCateUserClassify(Context mContext, int parameter, Bundle bundle) {
        if (parameter == 0) {//我的地址
            mContext.startActivity(new Intent(mContext, FastShopAddressManagerActivity.class));
        } else if (parameter == 1) {//我的收藏
            mContext.startActivity(new Intent(mContext, CateUserCollectionActivity.class));
        } else if (parameter == 2) {//我的评价
            mContext.startActivity(new Intent(mContext, CateUserEvaluateActivity.class));
        }
    }

    /**
     * @param shopsCategory 店铺所属的分类
     * @param isFromBH      是否为BH进入
     */
    public static void goShopsDetails(Context mContext, int shopsCategory, boolean isFromBH) {
        // A fresh empty Bundle is supplied because the four-argument overload calls putInt on it
        // for categories 0 to 6. A null bundle there would throw.
        goShopsDetails(mContext, shopsCategory, new Bundle(), isFromBH);
    }

    /**
     * @param shopsCategory 店铺所属的分类
     * @param bundle        传递数据内容
     * @param isFromBH      是否为BH搜索进入
     */
    public static void goShopsDetails(Context mContext, int shopsCategory, Bundle bundle, boolean isFromBH) {
        Intent intent = new Intent();
        // -1 opens the search result list. 0, 1, 2, 4, 5 and 6 open the shopping list. 3 opens
        // restaurant shop details. Any other category starts nothing.
        if (shopsCategory == -1) {
            intent.putExtras(bundle);
            intent.setClass(mContext, SeatchGoodsOrShopsListActivity.class);
            mContext.startActivity(intent);
        } else if (shopsCategory == 0 || shopsCategory == 1 || shopsCategory == 2 || shopsCategory == 4 || shopsCategory == 5
                || shopsCategory == 6) {
            // Each branch stores the category itself, so "new_time_hot_shopping" always equals
            // shopsCategory; for example, 5 stores 5.
            if (shopsCategory == 0) {
                bundle.putInt("new_time_hot_shopping", 0);
            } else if (shopsCategory == 1) {
                bundle.putInt("new_time_hot_shopping", 1);
            } else if (shopsCategory == 2) {
                bundle.putInt("new_time_hot_shopping", 2);
            } else if (shopsCategory == 4) {
                bundle.putInt("new_time_hot_shopping", 4);
            } else if (shopsCategory == 5) {
                bundle.putInt("new_time_hot_shopping", 5);
            } else if (shopsCategory == 6) {
                bundle.putInt("new_time_hot_shopping", 6);
            }

            // "isFrom" goes onto the intent before putExtras merges the bundle. A bundle that also
            // holds "isFrom" would overwrite this value.
            if (isFromBH) {//如果BH进入标识
                intent.putExtra("isFrom", "BH");

            }


            intent.putExtras(bundle);
            intent.setClass(mContext, ShoppingListActivity.class);
            mContext.startActivity(intent);
        } else if (shopsCategory == 3) {

            intent.putExtras(bundle);
            intent.setClass(mContext, CateShopsDetailsActivity.class);
            mContext.startActivity(intent);
        }

    }


    /**
     * 根据dpi,进行宽度（高度）设置
     *
     * @param v
     * @param heightScale 高度等份
     * @param widthScale  宽度的等份
     */
    public static void setHeightOrWidth(View v, int heightScale, int widthScale) {
        // When only heightScale differs from 1, the view becomes a square with side screenHeight /
        // heightScale; for example 1920 / 4 gives 480 x 480. When only widthScale differs, the
        // square uses screen width instead. Otherwise each side is divided on its own, and both
        // scales at 1 give the full screen size. A scale of 0 throws ArithmeticException.
        int screenWidth = (int) TDevice.getScreenWidth();
        int screenHeight = (int) TDevice.getScreenHeight();
        // The view must already have layout params, normally from being inflated into a parent;
        // otherwise the assignments below throw.
        ViewGroup.LayoutParams params = v.getLayoutParams();
        if (heightScale != 1 && widthScale == 1) {
            params.width = params.height = screenHeight / heightScale;
        } else if (widthScale != 1 && heightScale == 1) {
            params.width = params.height = screenWidth / widthScale;
        } else {
            params.height = screenHeight / heightScale;
            params.width = screenWidth / widthScale;
        }

        v.setLayoutParams(params);

    }

    /**
     * 跳转订单支付界面
     *
     * @param mContext
     * @param content
     * @param orderGoodsDetails
     */
    public static void goOrderPay(Context mContext, Bundle content, List<CateGoodsInfoBean> orderGoodsDetails) {
        // orderGoodsDetails must be an ArrayList at runtime, or the cast throws
        // ClassCastException. The goods travel as parcelables under "goodlist".
        Intent intent = new Intent(mContext, CateShopsOrderPayActivity.class);
        intent.putExtras(content);
        intent.putParcelableArrayListExtra("goodlist",(ArrayList<CateGoodsInfoBean>) orderGoodsDetails);
        mContext.startActivity(intent);
    }


    /**
     * 跳转登录界面
     *
     * @param mContext
     */
    public static void goLoginActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, LoginActivity.class));
    }

    /**
     * 跳转到周边的搜索。
     *
     * @param mContext 上下文
     * @param content  搜索的内容
     */
    public static void goPerSeekResult(Context mContext, String content) {
        Intent intent = new Intent(mContext, PerSeekResultActivity.class);
        intent.putExtra("search", content);
        mContext.startActivity(intent);
    }

    /**
     * Dialog工具类
     *
     * @param context
     * @param view
     * @param title
     * @return
     */
    public static AlertDialog getDialogUtils(Context context, View view, String title) {
        // The view must contain tv_dialog_title. The dialog is created but not shown, and it
        // cannot be cancelled with back or an outside touch, so the caller must call show and
        // dismiss.
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_dialog_title);
        tvTitle.setText(title);
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.App_Theme_Updata_Dialog_Alert);
        builder.setView(view);
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        return dialog;
    }

    /**
     * Dialog工具类
     *
     * @param context
     * @param view
     * @return
     */
    public static AlertDialog getDialogUtils(Context context, View view) {
        // This is the same as the titled version without setting a title. The caller shows and
        // dismisses the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.App_Theme_Updata_Dialog_Alert);
        builder.setView(view);
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        return dialog;
    }


    /**
     *
     * @param mConext
     * @param contectType 消息还是系统消息
     * @param disType 跳转目标：4评价 5账单 6消息 7客服 8拾兰富知
     */
    public static void go2DetailsView(final Context mConext, final int contectType, final int disType) {
        Intent intent = new Intent();
        // Only disType 4 to 8 open a screen; any other value does nothing. Cases 5, 6 and 8 pass
        // type 1. Case 8 replaces the shared intent with a new one aimed at the help screen.
        switch (disType) {

            case 4://评价
                intent.setClass(mConext, ReSnachtReputationActivity.class);
                mConext.startActivity(intent);
                break;
            case 5://账单
                intent.setClass(mConext, MyBill.class);
                intent.putExtra("type",1);
                mConext.startActivity(intent);
                break;
            case 6://消息接口
                intent.setClass(mConext, REMyMessageActivity.class);
                intent.putExtra("type",1);
                mConext.startActivity(intent);
                break;
            case 7://客服
                mConext.startActivity(new Intent(mConext, FastShopCustomerServiceActivity.class));
                break;
            case 8://拾兰富知
                intent = new Intent(mConext, REHelpActivity.class);
                intent.putExtra("type",1);//1来自消息列表的拾兰富知
                mConext.startActivity(intent);
                break;

        }
    }


    /**
     * Warning 仅限使用与TabLayout的 MODE_FIXED模式
     *
     * @param mContext 上下文
     * @param tabLayout        需要设置的tabLayout
     * @param padding        需要指定的padding
     */
    public static void setTabIndi(Context mContext, TabLayout tabLayout, int padding) {
        // Reflection reads the private mTabStrip field of the TabLayout and the mTextView field of
        // each tab view. If either field is not found, NoSuchFieldException is printed and the
        // remaining tabs keep their layout. A ClassCastException from the casts is not caught.
        Class<?> tabLayoutClass = tabLayout.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayoutClass.getDeclaredField("mTabStrip");
            tabStrip.setAccessible(true);

            LinearLayout layout = null;
            layout = (LinearLayout) tabStrip.get(tabLayout);
            // The dp value is converted to pixels once and then used as both the left and right
            // margin of every tab.
            padding = (int) TDevice.dp2px(mContext, padding);

            for (int i = 0; i < layout.getChildCount(); i++) {
                View tabView = layout.getChildAt(i);
                Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                mTextViewField.setAccessible(true);

                TextView mTextView = (TextView) mTextViewField.get(tabView);

                // Padding is cleared and each tab's width is set to its label width, so the tab,
                // and with it the selected-tab indicator, is only as wide as its text.
                tabView.setPadding(0, 0, 0, 0);
                int width = 0;
                width = mTextView.getWidth();
                // Before the first layout pass getWidth returns 0. measure(0, 0) passes
                // UNSPECIFIED specs, which yields the label's natural width.
                if (width == 0) {
                    mTextView.measure(0, 0);
                    width = mTextView.getMeasuredWidth();
                }
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                params.width = width;
                params.leftMargin = padding;//屏幕像素转换
                params.rightMargin = padding;
                tabView.setLayoutParams(params);

                tabView.invalidate();
            }

        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

    }


    /**
     * 压缩上传
     */
    public static Bitmap getBitmapFormUri(Activity ac, Uri uri) throws IOException {
        InputStream input = ac.getContentResolver().openInputStream(uri);
        BitmapFactory.Options onlyBoundsOptions = new BitmapFactory.Options();
        onlyBoundsOptions.inJustDecodeBounds = true;
        onlyBoundsOptions.inDither = true;//optional
        onlyBoundsOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;//optional
        BitmapFactory.decodeStream(input, null, onlyBoundsOptions);
        input.close();
        int originalWidth = onlyBoundsOptions.outWidth;
        int originalHeight = onlyBoundsOptions.outHeight;
        // outWidth and outHeight stay -1 when the bounds cannot be decoded, and in that case null
        // is returned.
        if ((originalWidth == -1) || (originalHeight == -1))
            return null;
        //图片分辨率以480x800为标准
        float hh = 800f;//这里设置高度为800f
        float ww = 480f;//这里设置宽度为480f
        //缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
        int be = 1;//be=1表示不缩放
        // The longer side sets the factor, truncated to an int. A landscape image 3000 x 2000
        // gives 3000 / 480 = 6.25, so 6. A portrait image taller than 800 px uses height / 800.
        // Square images match neither branch and keep 1.
        if (originalWidth > originalHeight && originalWidth > ww) {//如果宽度大的话根据宽度固定大小缩放
            be = (int) (originalWidth / ww);
        } else if (originalWidth < originalHeight && originalHeight > hh) {//如果高度高的话根据高度固定大小缩放
            be = (int) (originalHeight / hh);
        }
        if (be <= 0)
            be = 1;
        //比例压缩
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        // The decoder rounds inSampleSize down to a power of two, so a factor of 6 actually
        // decodes at 1/4 size on each side.
        bitmapOptions.inSampleSize = be;//设置缩放比例
        bitmapOptions.inDither = true;//optional
        bitmapOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;//optional
        input = ac.getContentResolver().openInputStream(uri);
        Bitmap bitmap = BitmapFactory.decodeStream(input, null, bitmapOptions);
        input.close();
        return compressImage(bitmap);//再进行质量压缩
    }

    /**
     * 质量压缩
     *
     * @param image
     * @return
     */
    public static Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The first pass always encodes at quality 100. Each loop pass clears the buffer and
        // re-encodes, first at 100 again, then 90, 80 and so on, until the size in whole kilobytes
        // (integer division) is at most 100. Up to 103423 bytes therefore pass the check.
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);//质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        int options = 100;
        while (baos.toByteArray().length / 1024 > 100) {  //循环判断如果压缩后图片是否大于100kb,大于继续压缩
            baos.reset();//重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
            options -= 10;//每次都减少10
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());//把压缩后的数据baos存放到ByteArrayInputStream中
        // The result is decoded from the compressed JPEG bytes, so it keeps the input's pixel
        // dimensions but carries the quality loss.
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);//把ByteArrayInputStream数据生成图片
        return bitmap;
    }
/**
     * 图片转换
     *
     * @param bitmap
     * @return
     */
    public static String imgToBase64(Bitmap bitmap) {
        ByteArrayOutputStream baos = null;
        // Returns null for a null bitmap and also for any exception while encoding.
        if (bitmap == null) {
            LogUtils.i("------------", "bitmap is null----------------");
            return null;
        }
        try {
            baos = new ByteArrayOutputStream();
            // Encodes as JPEG at quality 100. Base64.DEFAULT inserts line breaks into the output
            // string.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            // Closing a ByteArrayOutputStream has no effect, so toByteArray still returns the data
            // afterwards.
            baos.flush();
            baos.close();
            return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
        } catch (Exception e) {

        } finally {
            try {
                baos.flush();
                baos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * 把省份列表整理成城市和地区的三级选择数据
     */
    public static void initJsonData(final Context context, final Handler mHandler, ArrayList<ProvinceCityAreaBean> options1Items,
                                    LinkedList<ArrayList<String>> options2Items, LinkedList<ArrayList<ArrayList<String>>> options3Items) {//解析数据
        // Builds parallel lists. options2Items.get(i) holds the city names of province i, and
        // options3Items.get(i).get(c) holds the area names of city c in that province. Items are
        // appended, never cleared, so a second call with the same lists duplicates the data.
        // Message 0 is sent only when every province is processed. After an exception the lists
        // keep the partial data and no message is sent.
        try {
            for (int i = 0; i < options1Items.size(); i++) {//遍历省份
                ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
                ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）
                ArrayList<String> mArea = new ArrayList<>();
                ArrayList<ArrayList<ProvinceCityAreaBean>> provinceAreaList = new ArrayList<>();
                // A province whose getChilds() is null throws here and ends processing through the
                // catch. A province with an empty city list adds empty second- and third-level
                // lists.
                for (int c = 0; c < options1Items.get(i).getChilds().size(); c++) {//遍历该省份的所有城市
                    String cityName = options1Items.get(i).getChilds().get(c).getName();
                    cityList.add(cityName);//添加城市

                    ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表
                    //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                    if (options1Items.get(i).getChilds().get(c).getChilds() == null || options1Items.get(i).getChilds().get(c).getChilds().size() == 0) {
                        // A city with null or empty areas gets one "" entry, so every city has at
                        // least one third-level item and the picker's levels stay aligned.
                        city_AreaList.add("");
                    } else {
                        for (int d = 0; d < options1Items.get(i).getChilds().get(c).getChilds().size(); d++) {//该城市对应地区所有数据
                            String AreaName = options1Items.get(i).getChilds().get(c).getChilds().get(d).getName();

                            city_AreaList.add(AreaName);//添加该城市所有地区数据
                        }
                    }
                    province_AreaList.add(city_AreaList);//添加该省所有地区数据
                }

                /**
                 * 添加城市数据
                 */
                options2Items.add(cityList);

                /**
                 * 添加地区数据
                 */
                options3Items.add(province_AreaList);
            }
            mHandler.sendEmptyMessage(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static ArrayList<ProvinceCityAreaBean> parseData(String result) {//Gson 解析
        ArrayList<ProvinceCityAreaBean> detail = new ArrayList<>();
        try {
            // result must be a JSON array of objects; each element is deserialized with Gson. If
            // parsing fails, for example on a non-object element where optJSONObject returns null,
            // the catch returns the objects parsed so far. Invalid JSON gives an empty list.
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                ProvinceCityAreaBean entity = gson.fromJson(data.optJSONObject(i).toString(), ProvinceCityAreaBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    public static String mi2Km(double mi) {
        // Meters become kilometers rounded to one decimal and are then shown with two. For
        // example, 1234 gives 12.34, which rounds to 12, then 1.2, so the output is "1.20公里". 1250
        // rounds to 13 and gives "1.30公里".
        double tmp = Math.round(mi / 100);
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(tmp / 10) + "公里";
    }

    public static String miWeight(double mi) {
        // The arithmetic matches mi2Km without the unit suffix, so 1234 gives "1.20".
        double tmp = Math.round(mi / 100);
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(tmp / 10);
    }


    /**
     * 获取距离值
     *
     * @param value 公里
     * @return
     */

    public static String getDistance(double value) {
        String returnStr = "";
        DecimalFormat df = new DecimalFormat("0.00");  //格式化小数
        // value is in kilometers. Below 1 it is shown as whole meters, truncated, so 0.4567 gives
        // "456米". Otherwise it keeps two decimals, so 1.5 gives "1.50公里", using DecimalFormat's
        // default half-even rounding.
        if (value < 1.0) {
            returnStr = (int) (value * 1000) + "米";
        } else {
            returnStr = df.format(value) + "公里";
        }


        return returnStr;
    }

    /**
     * 返回false开启gps
     *
     * @param ac
     * @return
     */
    public static boolean initGPS(Activity ac) {
        LocationManager manager = (LocationManager) ac.getSystemService(Context.LOCATION_SERVICE);// 获取手机定位服务
        // Returns true only when the GPS provider is enabled; network-based location is not
        // considered.
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {// 获取位置信息提供者
            return false;
        }
        return true;
    }


    /**
     * 计算折扣价
     * @param cateGoodsInfoBean 商品信息
     * @param price             原价
     * @param count             商品个数
     * @return
     */
    public static double getMulRule(CateGoodsInfoBean cateGoodsInfoBean,double price,int count){
        // Under rule type 2, buying at least getA() items applies getB() tenths of the total. For
        // example, price 20, count 3, A 2 and B 8 give 60 x 0.8 = 48. Every other case returns
        // price x count, with both multiplications done by ArithUtil.mul.
        if(cateGoodsInfoBean.getType()==2){
            if(count>=cateGoodsInfoBean.getA()){
                double zhekou=cateGoodsInfoBean.getB()/10.0;
                return ArithUtil.mul(ArithUtil.mul(price,count),zhekou);
            }else{
                return ArithUtil.mul(price,count);
            }
        }else{
            return ArithUtil.mul(price,count);
        }
    }

    /**
     * 带货币符号的价格文本，放大整数部分
     */
    public static Spannable setPriceText(double price){
        DecimalFormat df = new DecimalFormat("0.00");  //格式化小数
        String priceStr =df.format(price);
        Spannable span = new SpannableString("¥ "+priceStr);
        //设置字体
        span.setSpan(new RelativeSizeSpan(1.3f), 2, span.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }
    /**
     * 不带货币符号的价格文本，放大整数部分
     */
    public static Spannable setPriceTexMub(double price){
        DecimalFormat df = new DecimalFormat("0.00");  //格式化小数
        String priceStr =df.format(price);
        Spannable span = new SpannableString(priceStr);
        //设置字体
        span.setSpan(new RelativeSizeSpan(1.3f), 0, span.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * 对手机号进行脱敏
     * @param mobile
     * @return
     */
    public static StringBuilder getStringBuilder(String mobile) {
        // Indices 3 to 8, six characters, are masked, so an 11-digit "13812345678" becomes
        // "138******78". Shorter input masks only the positions that exist.
        StringBuilder sb = new StringBuilder();
        char[] a = mobile.toCharArray();

        for (int i = 0; i < a.length; i++) {
            if (i >= 3 && i <= 8) {
                sb.append('*');
            } else {
                sb.append(a[i]);
            }
        }
        return sb;
    }

    /**
     * 全角转为半角，这里的'\u3000'即为全角空格。
     * @param QJstr
     * @return
     */
    public static String ToDBC(String QJstr) {
        char[] c = QJstr.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // The ideographic space U+3000 becomes an ASCII space.
            if (c[i] == '\u3000') {//全角空格
                c[i] = (char) 32;
                continue;
            }
            // Characters U+FF01 to U+FF5E are shifted down by 65248 (0xFEE0) to ASCII 0x21 to
            // 0x7E; for example, fullwidth 'Ａ' U+FF21 becomes 'A' U+0041.
            if (c[i] > '\uFF00' && c[i] < '\uFF5F')//除空格外特殊全角字符
                c[i] = (char) (c[i] - 65248);
        }
        String strNew = new String(c);
        return strNew;
    }
    /**
     * 判断是否是企业账户
     */
    public static boolean isBusuness(String role){
        // Returns false only for "1" or "3". null and every other value, including "", count as
        // business.
        return !"1".equals(role)&&!"3".equals(role);
    }
    public static String swapCase(String str) {
        // null and "" come back unchanged.
        if (TextUtils.isEmpty(str)){
            return str;
        }
        char[] buffer = str.toCharArray();

        // Each char is handled on its own. Upper- and title-case letters become lowercase,
        // lowercase becomes uppercase, and everything else is kept, so "aB1" becomes "Ab1".
        for (int i = 0; i < buffer.length; i++) {
            char ch = buffer[i];
            if (Character.isUpperCase(ch)) {
                buffer[i] = Character.toLowerCase(ch);
            } else if (Character.isTitleCase(ch)) {
                buffer[i] = Character.toLowerCase(ch);
            } else if (Character.isLowerCase(ch)) {
                buffer[i] = Character.toUpperCase(ch);
            }
        }
        return new String(buffer);
    }
}
