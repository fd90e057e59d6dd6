/*
 * Hosts the fast-shop section as four bottom tabs in a TabFragmentHost. Each tab pairs a label, a
 * fragment class and an icon selector taken from the same index of three parallel arrays. initView
 * registers with EventBus and builds the tabs. A FastShoppingOrderRefreshEvent then switches to
 * the order tab and passes the event's page index to the order fragment when it can be found.
 * onDestroy unregisters and resets the static isChangePage flag.
 */
package com.solrorel.shq.ui.activity.fastShopping;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.BindView;

import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.event.FastShoppingOrderRefreshEvent;
import com.solrorel.shq.ui.fragment.FastShopping.FastShopClassifyPageFragment;
import com.solrorel.shq.ui.fragment.FastShopping.FastShopHomePageFragment;
import com.solrorel.shq.ui.fragment.FastShopping.FastShopMyPageFragment;
import com.solrorel.shq.ui.fragment.bh_new_order.BHShopOrderPageFragment;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.ValidateUtils;
import com.solrorel.shq.widget.FastShop.TabFragmentHost;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FastShopIndexActivity extends BaseActivity {

    @BindView(R.id.index_tabcontent)
    FrameLayout mIndexTabcontent;
    @BindView(R.id.index_tabHost)
    public TabFragmentHost mIndexTabHost;
    /**
     * Labels double as tab tags, so mTextZhArray[2] is the tag the refresh handler uses to reach
     * the order tab. The three arrays must stay in the same order and be at least as long as
     * fragmentArray.
     */
    private String[] mTextZhArray = {"首页", "分类", "订单", "我的"};
    private Class<?>[] fragmentArray = {FastShopHomePageFragment.class, FastShopClassifyPageFragment.class,
            BHShopOrderPageFragment.class, FastShopMyPageFragment.class};
    private int[] mIvPicArray = {
            R.drawable.selector_fast_shop_index_menu_iv_homepic,
            R.drawable.selector_fast_shop_index_menu_iv_classpic,
            R.drawable.selector_fast_shop_index_menu_iv_orderpic,
            R.drawable.selector_fast_shop_index_menu_iv_mypic
    };
    /**
     * Static, so it is shared by every instance and outlives this one. It is set by the first
     * refresh event and cleared in onDestroy.
     */
    public static boolean isChangePage=false;

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy, so the bus does not keep delivering to a
        // destroyed activity.
        EventBus.getDefault().register(this);
        mIndexTabHost.setup(this, getSupportFragmentManager(), R.id.index_tabcontent);
        mIndexTabHost.getTabWidget().setDividerDrawable(R.color.white);
        // The loop bound comes from fragmentArray. Tab i gets label i as both tag and text,
        // fragment class i and icon i, and is added with no argument bundle.
        for (int i = 0; i < fragmentArray.length; i++) {
            TabHost.TabSpec mTabSpec = mIndexTabHost.newTabSpec(mTextZhArray[i]).setIndicator(getTabItemView(i));
            mIndexTabHost.addTab(mTabSpec, fragmentArray[i], null);
        }

    }

    @Override
    protected void initData() {

    }

    /**
     * MAIN thread mode keeps the tab and fragment changes on the UI thread, whichever thread posts
     * the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFastShoppingOrderRefreshEvent(FastShoppingOrderRefreshEvent event) {
        // The event's getTab is only logged; the switch below always targets index 2, the order
        // tab.
        LogUtils.e("刷新", "订单刷新跳转:" + event.getTab());
        //修改对应的页码还有tab
        mIndexTabHost.onTabChanged(mTextZhArray[2]);
        mIndexTabHost.setCurrentTab(2);

        // The fragment manager is searched by the selected tab's tag. If nothing is found, or the
        // fragment found is of another type, the page index is not passed on.
        String tag = mIndexTabHost.getCurrentTabTag();
        Fragment fragmentByTag = getSupportFragmentManager().findFragmentByTag(tag);
        if (ValidateUtils.isValidate(fragmentByTag) && fragmentByTag instanceof BHShopOrderPageFragment) {
            ((BHShopOrderPageFragment) fragmentByTag).setPageIndex(event.getPageTab());
        }
        if (!isChangePage){
            isChangePage = true;
        }

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Reset so that a later instance starts with the flag false.
        isChangePage = false;
    }

    /**
     * Builds one tab indicator: it inflates the menu button layout with the application context,
     * then fills its text and image from the arrays at index.
     */
    private View getTabItemView(int index) {
        View mVIew = View.inflate(getApplicationContext(), R.layout.fast_shop_index_meun_button_view, null);
        TextView textView = mVIew.findViewById(R.id.main_menu_zh_tv);
        textView.setText(mTextZhArray[index]);
        ImageView imageView = mVIew.findViewById(R.id.main_menu_en_iv);
        imageView.setImageResource(mIvPicArray[index]);
        return mVIew;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fast_shop_index;
    }
}
